package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * Linha do extrato de movimento: o assunto, a quantidade de registros, o valor totalizado
 * e o campo que foi totalizado.
 */
public class RelatorioExtratosMovimento implements Serializable {

	private String assunto = null;
	private Long quantidade = null;
	private String valorTotalizado = null;
	private String campoTotalizado = null;

	/**
	 * No setters, so the row is fixed here. quantidade may be null, and valorTotalizado is kept as
	 * text and printed as given.
	 */
	public RelatorioExtratosMovimento(String assunto, Long quantidade, String valorTotalizado,
			String campoTotalizado) {
		this.assunto = assunto;
		this.quantidade = quantidade;
		this.valorTotalizado = valorTotalizado;
		this.campoTotalizado = campoTotalizado;
	}

	public String getAssunto() {
		return assunto;
	}

	public Long getQuantidade() {
		return quantidade;
	}

	public String getValorTotalizado() {
		return valorTotalizado;
	}

	public String getCampoTotalizado() {
		return campoTotalizado;
	}
}
