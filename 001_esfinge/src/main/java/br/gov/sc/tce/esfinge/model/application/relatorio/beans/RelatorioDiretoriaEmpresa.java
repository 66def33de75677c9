/*
 * Holds four dates for one report entry in a mutable, serializable bean that is built either empty
 * or from all four values at once.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDiretoriaEmpresa implements Serializable {

	private Date dataInicioGestao = null;
	private Date dataFimGestao = null;
	private Date dataEleicao = null;
	private Date dataPosse = null;

	public RelatorioDiretoriaEmpresa() {
		super();
	}

	/**
	 * All four parameters are Date, so the compiler cannot catch arguments given in the wrong
	 * order; callers must follow this exact sequence.
	 */
	public RelatorioDiretoriaEmpresa(Date dataInicioGestao, Date dataFimGestao,
			Date dataEleicao, Date dataPosse) {
		super();
		// The Date references are stored as they are and the getters return the same objects, so a
		// caller that mutates a Date it passed in or got back changes the value this bean holds.
		this.dataInicioGestao = dataInicioGestao;
		this.dataFimGestao = dataFimGestao;
		this.dataEleicao = dataEleicao;
		this.dataPosse = dataPosse;
	}


	public Date getDataEleicao() {
		return dataEleicao;
	}

	public void setDataEleicao(Date dataEleicao) {
		this.dataEleicao = dataEleicao;
	}

	public Date getDataFimGestao() {
		return dataFimGestao;
	}

	public void setDataFimGestao(Date dataFimGestao) {
		this.dataFimGestao = dataFimGestao;
	}

	public Date getDataInicioGestao() {
		return dataInicioGestao;
	}

	public void setDataInicioGestao(Date dataInicioGestao) {
		this.dataInicioGestao = dataInicioGestao;
	}

	public Date getDataPosse() {
		return dataPosse;
	}

	public void setDataPosse(Date dataPosse) {
		this.dataPosse = dataPosse;
	}

}
