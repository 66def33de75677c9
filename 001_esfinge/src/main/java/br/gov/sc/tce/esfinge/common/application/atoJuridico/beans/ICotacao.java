/*
 * Defines a cotacao record that links a ParticipanteLicitacao to an ItemLicitacao, with its quoted
 * quantity, total value, ranking position, winner indicator and identifiers. It also declares long
 * MSG_ constants and a validate method that throws SfingeValidateException when a rule fails.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

public interface ICotacao {

	public static long MSG_INSERIDO_SUCESSO = 1538L;
	public static long MSG_ERRO_UNICIDADE = 1539L;
	public static long MSG_QUANTIDADE_ITEM_COTADO_OBRIGATORIO = 1540L;
	public static long MSG_VALOR_TOTAL_ITEM_COTADO_OBRIGATORIO = 1541L;
	public static long MSG_NUMERO_ORDEM_CLASSIFICACAO_OBRIGATORIO = 1542L;
	public static long MSG_NUMERO_ORDEM_CLASSIFICACAO_REPETIDO = 1543L;
	public static long MSG_INDICATIVO_VENCEDOR_OBRIGATORIO = 1544L;
	public static long MSG_ERRO_INTEGRIDADE_PARTICIPANTE_LICITACAO = 1545L;
	public static long MSG_ERRO_INTEGRIDADE_ITEM_LICITACAO = 1546L;
	public static long MSG_COTACAO_EXPURGADA = 1547L;	
	/**
	 * Constants 1538 to 1547 run in sequence, and the update and delete codes jump to 1589 and
	 * 1590.
	 */
	public static long MSG_ALTERADO_SUCESSO = 1589L;
	public static long MSG_EXCLUIDO_SUCESSO = 1590L;

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public long getId();
	
	public void setId(long id);
	
	/**
	 * The winner indicator is an int, not a boolean, so the interface itself does not limit it to
	 * two values.
	 */
	public int getIndicativoVencedor();

	public void setIndicativoVencedor(int indicativoVencedor);

	public ItemLicitacao getItemLicitacao();

	public void setItemLicitacao(ItemLicitacao itemLicitacao);

	public int getNumeroOrdemClassificacao();

	public void setNumeroOrdemClassificacao(int numeroOrdemClassificacao);

	public double getQuantidadeItemCotado();

	public void setQuantidadeItemCotado(double quantidadeItemCotado);

	public double getValorTotalCotadoItem();

	public void setValorTotalCotadoItem(double valorTotalCotadoItem);

	public ParticipanteLicitacao getParticipanteLicitacao();

	public void setParticipanteLicitacao(
			ParticipanteLicitacao participanteLicitacao);	

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public int getIdentificadorUnidadeGestora();
	
	/**
	 * It is declared without public, but interface methods are implicitly public, so
	 * implementations must still declare it public.
	 */
	void validate() throws SfingeValidateException;
	
}
