package br.gov.sc.tce.esfinge.common.interfaces;

/**
 * Tabela básica de motivo do desligamento, vista pela tela de lista.
 */
public interface IMotivoDesligamento {

	/** Largura das colunas da lista (código, descrição). */
	public static final int[] TAMANHO_COLUNAS = {200, 800};
}
