package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe (VO) que transporta os dados do convenio para a geracao dos relatorios.
 */
public class RelatorioConvenio implements Serializable {

	//atributos do VO
	private String nrConvenio = "";
	/**
	 * This class declares no serialVersionUID, so the runtime computes one from its members. Any
	 * change to the members changes that value and breaks reading of instances serialized before
	 * the change.
	 */
	private int tpConvenio = 0;
	/**
	 * Text fields default to "" and tpConvenio to 0, so a bean built with the no-argument
	 * constructor yields no null text. Passing null to the constructor or a setter replaces that
	 * default.
	 */
	private String descrObjeto = "";
	private String nomeRespJuridico = "";
	/**
	 * Dates start as null, not empty, and are kept by reference, so later changes to the caller's
	 * Date show up here.
	 */
	private Date dtAssinatura = null;
	private Date dtFimVigencia = null;
	/**
	 * The amount is carried as text and is not parsed here.
	 */
	private String vlConvenio = "";
	private Date dtAutExecutivo = null;
	private String convenioSuperior = "";
	private String numeroEmpenho = "";

	public RelatorioConvenio() {
	}

	/**
	 * @param nrConvenio
	 * @param convenioSuperior
	 * @param tpConvenio
	 * @param descrObjeto
	 * @param nomeRespJuridico
	 * @param dtAssinatura
	 * @param dtFimVigencia
	 * @param vlConvenio
	 * @param dtAutExecutivo
	 * @param numeroEmpenho
	 */
	public RelatorioConvenio(String nrConvenio, String convenioSuperior, int tpConvenio, String descrObjeto, String nomeRespJuridico, Date dtAssinatura, Date dtFimVigencia, String vlConvenio, Date dtAutExecutivo, String numeroEmpenho) {
	
		// This constructor goes through the setters, unlike the direct assignments in the other
		// beans. A subclass that overrides a setter therefore has its override run during
		// construction, before the subclass's own fields are initialised. Parameter order also
		// differs from field order: convenioSuperior comes second.
		setNrConvenio(nrConvenio);
		setConvenioSuperior(convenioSuperior);
		setTpConvenio(tpConvenio);
		setDescrObjeto(descrObjeto);
		setNomeRespJuridico(nomeRespJuridico);
		setDtAssinatura(dtAssinatura);
		setDtFimVigencia(dtFimVigencia);
		setVlConvenio(vlConvenio);
		setDtAutExecutivo(dtAutExecutivo);
		setNumeroEmpenho(numeroEmpenho);
	}

	/**
	 * @return the descrObjeto
	 */
	public String getDescrObjeto() {
		return descrObjeto;
	}

	/**
	 * @param descrObjeto the descrObjeto to set
	 */
	public void setDescrObjeto(String descrObjeto) {
		this.descrObjeto = descrObjeto;
	}

	/**
	 * @return the dtAssinatura
	 */
	public Date getDtAssinatura() {
		return dtAssinatura;
	}

	/**
	 * @param dtAssinatura the dtAssinatura to set
	 */
	public void setDtAssinatura(Date dtAssinatura) {
		this.dtAssinatura = dtAssinatura;
	}

	/**
	 * @return the dtAutExecutivo
	 */
	public Date getDtAutExecutivo() {
		return dtAutExecutivo;
	}

	/**
	 * @param dtAutExecutivo the dtAutExecutivo to set
	 */
	public void setDtAutExecutivo(Date dtAutExecutivo) {
		this.dtAutExecutivo = dtAutExecutivo;
	}

	/**
	 * @return the dtFimVigencia
	 */
	public Date getDtFimVigencia() {
		return dtFimVigencia;
	}

	/**
	 * @param dtFimVigencia the dtFimVigencia to set
	 */
	public void setDtFimVigencia(Date dtFimVigencia) {
		this.dtFimVigencia = dtFimVigencia;
	}

	/**
	 * @return the nomeRespJuridico
	 */
	public String getNomeRespJuridico() {
		return nomeRespJuridico;
	}

	/**
	 * @param nomeRespJuridico the nomeRespJuridico to set
	 */
	public void setNomeRespJuridico(String nomeRespJuridico) {
		this.nomeRespJuridico = nomeRespJuridico;
	}

	/**
	 * @return the nrConvenio
	 */
	public String getNrConvenio() {
		return nrConvenio;
	}

	/**
	 * @param nrConvenio the nrConvenio to set
	 */
	public void setNrConvenio(String nrConvenio) {
		this.nrConvenio = nrConvenio;
	}

	/**
	 * @return the tpConvenio
	 */
	public int getTpConvenio() {
		return tpConvenio;
	}

	/**
	 * @param tpConvenio the tpConvenio to set
	 */
	public void setTpConvenio(int tpConvenio) {
		this.tpConvenio = tpConvenio;
	}

	/**
	 * @return the vlConvenio
	 */
	public String getVlConvenio() {
		return vlConvenio;
	}

	/**
	 * @param vlConvenio the vlConvenio to set
	 */
	public void setVlConvenio(String vlConvenio) {
		this.vlConvenio = vlConvenio;
	}

	/**
	 * @return the convenioSuperior
	 */
	public String getConvenioSuperior() {
		return convenioSuperior;
	}

	/**
	 * @param convenioSuperior the convenioSuperior to set
	 */
	public void setConvenioSuperior(String convenioSuperior) {
		this.convenioSuperior = convenioSuperior;
	}

	/**
	 * @return the numeroEmpenho
	 */
	public String getNumeroEmpenho() {
		return numeroEmpenho;
	}

	/**
	 * @param numeroEmpenho the numeroEmpenho to set
	 */
	public void setNumeroEmpenho(String numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	
}
