/*
 * Keeps one report record of a change to a retirement act as plain values. The full constructor or
 * the setters fill the fields, and the getters return them as stored. String fields start as empty
 * text and dates as null. The constructor routes every argument through its setter, so passing
 * null replaces the empty-text default with null.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioAlteracaoAposentadoria implements Serializable{

	private String nrAto = "";
	private Date dtInicioVigenciaAto = null;
	private Date dtPublicacaoAto = null;
	private String descrFundamentoLegal = "";
	private String descrMotivoAlteracao = "";
	/**
	 * nrAtoApos is a separate value from nrAto. Both are free text with no format check, so the
	 * constructor's adjacent String parameters can be swapped without a compile error.
	 */
	private String nrAtoApos = "";
	private String nrMatricula = "";
	private Date dtRegAposTce = null;
	
	public RelatorioAlteracaoAposentadoria() { }

	public RelatorioAlteracaoAposentadoria(String nrAto,
			Date dtInicioVigenciaAto,
			Date dtPublicacaoAto,
			String descrFundamentoLegal,
			String descrMotivoAlteracao,
			String nrAtoApos,
			String nrMatricula,
			Date dtRegAposTce) {

		// Because construction goes through overridable setters, an overriding setter in a
		// subclass runs here, before any of that subclass's own field initializers have executed.
		setNrAto(nrAto);
		setDtInicioVigenciaAto(dtInicioVigenciaAto);
		setDtPublicacaoAto(dtPublicacaoAto);
		setDescrFundamentoLegal(descrFundamentoLegal);
		setDescrMotivoAlteracao(descrMotivoAlteracao);
		setNrAtoApos(nrAtoApos);
		setNrMatricula(nrMatricula);
		setDtRegAposTce(dtRegAposTce);
	}

	public String getDescrFundamentoLegal() {
		return descrFundamentoLegal;
	}

	public void setDescrFundamentoLegal(String descrFundamentoLegal) {
		this.descrFundamentoLegal = descrFundamentoLegal;
	}

	public String getDescrMotivoAlteracao() {
		return descrMotivoAlteracao;
	}

	public void setDescrMotivoAlteracao(String descrMotivoAlteracao) {
		this.descrMotivoAlteracao = descrMotivoAlteracao;
	}

	public Date getDtInicioVigenciaAto() {
		return dtInicioVigenciaAto;
	}

	public void setDtInicioVigenciaAto(Date dtIncioVigenciaAto) {
		this.dtInicioVigenciaAto = dtIncioVigenciaAto;
	}

	public Date getDtPublicacaoAto() {
		return dtPublicacaoAto;
	}

	public void setDtPublicacaoAto(Date dtPublicacaoAto) {
		this.dtPublicacaoAto = dtPublicacaoAto;
	}

	public Date getDtRegAposTce() {
		return dtRegAposTce;
	}

	public void setDtRegAposTce(Date dtRegAposTce) {
		this.dtRegAposTce = dtRegAposTce;
	}

	public String getNrAto() {
		return nrAto;
	}

	public void setNrAto(String nrAto) {
		this.nrAto = nrAto;
	}

	public String getNrAtoApos() {
		return nrAtoApos;
	}

	public void setNrAtoApos(String nrAtoApos) {
		this.nrAtoApos = nrAtoApos;
	}

	public String getNrMatricula() {
		return nrMatricula;
	}

	public void setNrMatricula(String nrMatricula) {
		this.nrMatricula = nrMatricula;
	}




}
