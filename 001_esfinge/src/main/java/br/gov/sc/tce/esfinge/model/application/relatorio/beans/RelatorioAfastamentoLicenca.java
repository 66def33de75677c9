/*
 * Stores one report record of a licence absence as plain values, filled by the full constructor or
 * by setters and read through getters with no checks. The constructor writes each field through
 * its public setter rather than assigning directly. A subclass that overrides a setter therefore
 * also changes what construction stores.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioAfastamentoLicenca implements Serializable {
	
	private String nrAto = null;
	private Date dtIniVigAto = null;
	private Date dtPubAto = null;
	private String desFunLeg = null;
	private String nrMat = null;
	private Date dtFimLic = null;
	/**
	 * cdMotLic and tpQuadro have no initializer, so they default to 0; every other field defaults
	 * to null.
	 */
	private int cdMotLic;
	private String desMotLic = null;
	private long tpQuadro;
	private String cdCargo = null;
	/**
	 * dtIniVig is a separate value from dtIniVigAto, and the constructor takes it as its last
	 * argument, after cdCargo.
	 */
	private Date dtIniVig = null;
	
	//Construtor vazio
	public RelatorioAfastamentoLicenca() {super();}
	
	public RelatorioAfastamentoLicenca(String nrAto, Date dtIniVigAto,
			Date dtPubAto, String desFunLeg, String nrMat, Date dtFimLic,
			int cdMotLic, String desMotLic, long tpQuadro, String cdCargo,
			Date dtIniVig) {
		super();
		// The setters run in parameter order, but none reads another field, so reordering them
		// would not change the stored result.
		setNrAto(nrAto);
		setDtIniVigAto(dtIniVigAto);
		setDtPubAto(dtPubAto);
		setDesFunLeg(desFunLeg);
		setNrMat(nrMat);
		setDtFimLic(dtFimLic);
		setCdMotLic(cdMotLic);
		setDesMotLic(desMotLic);
		setTpQuadro(tpQuadro);
		setCdCargo(cdCargo);
		setDtIniVig(dtIniVig);
	}
	
	public String getCdCargo() {
		return cdCargo;
	}

	public void setCdCargo(String cdCargo) {
		this.cdCargo = cdCargo;
	}

	public int getCdMotLic() {
		return cdMotLic;
	}

	public void setCdMotLic(int cdMotLic) {
		this.cdMotLic = cdMotLic;
	}

	public String getDesFunLeg() {
		return desFunLeg;
	}

	public void setDesFunLeg(String desFunLeg) {
		this.desFunLeg = desFunLeg;
	}

	public String getDesMotLic() {
		return desMotLic;
	}

	public void setDesMotLic(String desMotLic) {
		this.desMotLic = desMotLic;
	}

	public Date getDtFimLic() {
		return dtFimLic;
	}

	public void setDtFimLic(Date dtFimLic) {
		this.dtFimLic = dtFimLic;
	}

	public Date getDtIniVig() {
		return dtIniVig;
	}

	public void setDtIniVig(Date dtIniVig) {
		this.dtIniVig = dtIniVig;
	}

	public Date getDtIniVigAto() {
		return dtIniVigAto;
	}

	public void setDtIniVigAto(Date dtIniVigAto) {
		this.dtIniVigAto = dtIniVigAto;
	}

	public Date getDtPubAto() {
		return dtPubAto;
	}

	public void setDtPubAto(Date dtPubAto) {
		this.dtPubAto = dtPubAto;
	}

	public String getNrAto() {
		return nrAto;
	}

	public void setNrAto(String nrAto) {
		this.nrAto = nrAto;
	}

	public String getNrMat() {
		return nrMat;
	}

	public void setNrMat(String nrMat) {
		this.nrMat = nrMat;
	}

	public long getTpQuadro() {
		return tpQuadro;
	}

	public void setTpQuadro(long tpQuadro) {
		this.tpQuadro = tpQuadro;
	}
	

}
