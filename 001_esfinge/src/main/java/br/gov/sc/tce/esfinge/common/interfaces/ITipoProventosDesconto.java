package br.gov.sc.tce.esfinge.common.interfaces;

/**
 * Tabela básica de tipo de provento ou desconto, vista pela tela de lista.
 */
public interface ITipoProventosDesconto {

	/** Largura das colunas da lista (código, descrição). */
	public static final int[] TAMANHO_COLUNAS = {200, 800};
}
