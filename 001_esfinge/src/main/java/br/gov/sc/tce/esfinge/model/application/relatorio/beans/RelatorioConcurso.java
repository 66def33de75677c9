/*
 * Holds one report row for a concurso: an nrEdital, a tpEdital code, three dates (dtHomRes,
 * dtValCon, dtProCon) and vlPer kept as text. The values can be set through the full constructor
 * or one at a time through the setters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioConcurso implements Serializable {

	private String nrEdital = null;
	private long tpEdital;
	private Date dtHomRes = null;
	private Date dtValCon = null;
	private Date dtProCon = null;
	/**
	 * vlPer has no initializer but still starts null like the other object fields, while tpEdital
	 * starts at 0.
	 */
	private String vlPer;

	public RelatorioConcurso() {
	}

	/**
	 * Passes each argument to its setter in declaration order. The three Date parameters share a
	 * type and can be swapped without a compile error, so keep the order dtHomRes, dtValCon,
	 * dtProCon.
	 */
	public RelatorioConcurso(String nrEdital, long tpEdital, Date dtHomRes, Date dtValCon, Date dtProCon, String vlPer) {

		setNrEdital(nrEdital);
		setTpEdital(tpEdital);
		setDtHomRes(dtHomRes);
		setDtValCon(dtValCon);
		setDtProCon(dtProCon);
		setVlPer(vlPer);
	}

	public Date getDtHomRes() {
		return dtHomRes;
	}

	public void setDtHomRes(Date dtHomRes) {
		this.dtHomRes = dtHomRes;
	}

	public Date getDtProCon() {
		return dtProCon;
	}

	public void setDtProCon(Date dtProCon) {
		this.dtProCon = dtProCon;
	}

	public Date getDtValCon() {
		return dtValCon;
	}

	public void setDtValCon(Date dtValCon) {
		this.dtValCon = dtValCon;
	}

	public String getNrEdital() {
		return nrEdital;
	}

	public void setNrEdital(String nrEdital) {
		this.nrEdital = nrEdital;
	}

	public long getTpEdital() {
		return tpEdital;
	}

	public void setTpEdital(long tpEdital) {
		this.tpEdital = tpEdital;
	}

	public String getVlPer() {
		return vlPer;
	}

	public void setVlPer(String vlPer) {
		this.vlPer = vlPer;
	}

}
