/*
 * Stores the five values of one report row tied to an nrCont: a tpCert code, the nrCert and the
 * dtEmi and dtVal dates. They can be set together through the full constructor or one at a time
 * through the setters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioCertidaoContratado implements Serializable{
	private String nrCont = null;
	private long tpCert;
	private String nrCert = null;
	private Date dtEmi = null;
	private Date dtVal = null;
	
	public RelatorioCertidaoContratado() {		
	}
	
	/**
	 * Forwards each argument to its setter, so the result equals a bean built empty and filled
	 * setter by setter in the same order. No check relates dtEmi to dtVal.
	 */
	public RelatorioCertidaoContratado(String nrCont, long tpCert, String nrCert, Date dtEmi, Date dtVal) {
		
		setNrCont(nrCont);
		setTpCert(tpCert);
		setNrCert(nrCert);
		setDtEmi(dtEmi);
		setDtVal(dtVal);		
	}
	
	public Date getDtEmi() {
		return dtEmi;
	}
	public void setDtEmi(Date dtEmi) {
		this.dtEmi = dtEmi;
	}
	public Date getDtVal() {
		return dtVal;
	}
	public void setDtVal(Date dtVal) {
		this.dtVal = dtVal;
	}
	public String getNrCert() {
		return nrCert;
	}
	public void setNrCert(String nrCert) {
		this.nrCert = nrCert;
	}
	public String getNrCont() {
		return nrCont;
	}
	public void setNrCont(String nrCont) {
		this.nrCont = nrCont;
	}
	public long getTpCert() {
		return tpCert;
	}
	public void setTpCert(long tpCert) {
		this.tpCert = tpCert;
	}
}
