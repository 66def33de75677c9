/*
 * Holds one pension-act row for a report, with four String fields and four Date fields, all set
 * either through the full constructor or through setters. The full constructor delegates to the
 * setters, so any logic later added to a setter also applies at construction. Getters return
 * stored values unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioPensaoMorte implements Serializable {

	/**
	 * String fields start as empty strings only when the no-argument constructor is used; the full
	 * constructor stores whatever it receives, including null, so getters can still return null.
	 * Dates start as null in both cases.
	 */
	private String nrAto = "";
	private Date dtInicioVigenciaAto = null;
	private String nrMatricula = "";
	private Date dtPublicacaoAto = null;
	private String nrCertidaoObito = "";
	private Date dtFalecimento = null;
	/**
	 * The pension value is a String, so no arithmetic or formatting is done here and its format is
	 * the caller's.
	 */
	private String vlGlobalPensao = "";
	private String descrFundamentoLegal = "";

	public RelatorioPensaoMorte() {
	}

	/**
	 * Five parameters alternate between String and Date, and the last two are adjacent Strings, so
	 * vlGlobalPensao and descrFundamentoLegal can be swapped without a compile error.
	 */
	public RelatorioPensaoMorte(String nrAto, Date dtInicioVigenciaAto, String nrMatricula, Date dtPublicacaoAto,
			                    String nrCertidaoObito, Date dtFalecimento, String vlGlobalPensao, 
			                    String descrFundamentoLegal) {
		this.setNrAto(nrAto);
		this.setDtInicioVigenciaAto(dtInicioVigenciaAto);
		this.setNrMatricula(nrMatricula);
		this.setDtPublicacaoAto(dtPublicacaoAto);
		this.setNrCertidaoObito(nrCertidaoObito);
		this.setDtFalecimento(dtFalecimento);
		this.setVlGlobalPensao(vlGlobalPensao);
		this.setDescrFundamentoLegal(descrFundamentoLegal);
	}

	public String getDescrFundamentoLegal() {
		return descrFundamentoLegal;
	}

	public void setDescrFundamentoLegal(String descrFundamentoLegal) {
		this.descrFundamentoLegal = descrFundamentoLegal;
	}

	public Date getDtFalecimento() {
		return dtFalecimento;
	}

	public void setDtFalecimento(Date dtFalecimento) {
		this.dtFalecimento = dtFalecimento;
	}

	public Date getDtInicioVigenciaAto() {
		return dtInicioVigenciaAto;
	}

	public void setDtInicioVigenciaAto(Date dtInicioVigenciaAto) {
		this.dtInicioVigenciaAto = dtInicioVigenciaAto;
	}

	public Date getDtPublicacaoAto() {
		return dtPublicacaoAto;
	}

	public void setDtPublicacaoAto(Date dtPublicacaoAto) {
		this.dtPublicacaoAto = dtPublicacaoAto;
	}

	public String getNrAto() {
		return nrAto;
	}

	public void setNrAto(String nrAto) {
		this.nrAto = nrAto;
	}

	public String getNrCertidaoObito() {
		return nrCertidaoObito;
	}

	public void setNrCertidaoObito(String nrCertidaoObito) {
		this.nrCertidaoObito = nrCertidaoObito;
	}

	public String getNrMatricula() {
		return nrMatricula;
	}

	public void setNrMatricula(String nrMatricula) {
		this.nrMatricula = nrMatricula;
	}

	public String getVlGlobalPensao() {
		return vlGlobalPensao;
	}

	public void setVlGlobalPensao(String vlGlobalPensao) {
		this.vlGlobalPensao = vlGlobalPensao;
	}

}
