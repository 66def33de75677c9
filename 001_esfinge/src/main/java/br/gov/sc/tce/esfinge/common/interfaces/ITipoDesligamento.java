package br.gov.sc.tce.esfinge.common.interfaces;

/**
 * Tabela básica de tipo de desligamento, vista pela tela de lista.
 */
public interface ITipoDesligamento {

	/** Largura das colunas da lista (código, descrição). */
	public static final int[] TAMANHO_COLUNAS = {200, 800};
}
