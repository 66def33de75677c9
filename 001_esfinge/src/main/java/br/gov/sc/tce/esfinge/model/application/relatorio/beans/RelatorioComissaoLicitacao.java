/*
 * Stores one commission record for a report row: a designation date, a sequential number, the end
 * date of the designation term, a purpose text and a tipoComissaoEquipeApoio code. The full
 * constructor assigns the fields directly, and the setters let each value be replaced afterwards
 * without validation.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioComissaoLicitacao implements Serializable {

	private Date dataDesignacaoComissao = null;
	private int numeroSequencial = 0;
	private Date dataFimPrazoDesignacao = null;
	private String descricaoFinalidade = null;
	/**
	 * This int has no initializer, so it starts at 0, the same value numeroSequencial is given
	 * explicitly.
	 */
	private int tipoComissaoEquipeApoio;

	public RelatorioComissaoLicitacao() {
	}

	/**
	 * Stores the dates as given. Nothing checks that dataFimPrazoDesignacao falls after
	 * dataDesignacaoComissao, or that either date is non-null.
	 */
	public RelatorioComissaoLicitacao(Date dataDesignacaoComissao, int numeroSequencial, Date dataFimPrazoDesignacao, String descricaoFinalidade, int tipoComissaoEquipeApoio) {
		
		this.dataDesignacaoComissao = dataDesignacaoComissao;
		this.numeroSequencial = numeroSequencial;
		this.dataFimPrazoDesignacao = dataFimPrazoDesignacao;
		this.descricaoFinalidade = descricaoFinalidade;
		this.tipoComissaoEquipeApoio = tipoComissaoEquipeApoio;
	}

	public Date getDataDesignacaoComissao() {
		return dataDesignacaoComissao;
	}

	public void setDataDesignacaoComissao(Date dataDesignacaoComissao) {
		this.dataDesignacaoComissao = dataDesignacaoComissao;
	}

	public Date getDataFimPrazoDesignacao() {
		return dataFimPrazoDesignacao;
	}

	public void setDataFimPrazoDesignacao(Date dataFimPrazoDesignacao) {
		this.dataFimPrazoDesignacao = dataFimPrazoDesignacao;
	}

	public String getDescricaoFinalidade() {
		return descricaoFinalidade;
	}

	public void setDescricaoFinalidade(String descricaoFinalidade) {
		this.descricaoFinalidade = descricaoFinalidade;
	}

	public int getNumeroSequencial() {
		return numeroSequencial;
	}

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
	}

	public int getTipoComissaoEquipeApoio() {
		return tipoComissaoEquipeApoio;
	}

	public void setTipoComissaoEquipeApoio(int tipoComissaoEquipeApoio) {
		this.tipoComissaoEquipeApoio = tipoComissaoEquipeApoio;
	}

}
