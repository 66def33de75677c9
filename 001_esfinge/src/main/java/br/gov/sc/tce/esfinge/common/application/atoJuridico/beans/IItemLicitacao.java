/*
 * Defines an item of a ProcessoLicitatorio: long MSG_ constants, accessors for its homologation
 * date, description, lot number, sequence number, requested quantity, estimated value and
 * identifiers, and a validate method that throws SfingeValidateException. Most methods are marked
 * abstract, which adds nothing in an interface, since its non-default methods are abstract anyway.
 * The estimated value is a boxed Double, unlike the primitive doubles elsewhere, so it may be
 * null, and unboxing a null throws NullPointerException.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IItemLicitacao {
	
	public static long MSG_DT_HOMOLOG_MAIOR_IGUAL_DT_ABERT = 2601L;
	public static long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 2602L;
	public static long MSG_NUM_SEQ_ITEM_OBRIGATORIO = 2603L;
	public static long MSG_NUMERO_SEQ_ITEM_ERRO_UNICIDADE = 2604L;
	public static long MSG_CADASTRADO_SUCESSO = 2605L;
	public static long MSG_ITEM_LICITACAO_EXPURGADO = 2606L;
	public static long MSG_DESCRICAO_ITEM_OBRIGATORIO = 2607L;
	public static long MSG_QUANTIDADE_SOLICITADA_OBRIGATORIO = 2608L;
	public static long MSG_NUMERO_LOTE_OBRIGATORIO = 2609L;
	public static long MSG_ITEM_LICITACAO_ALTERADO_SUCESSO = 2610L;
	public static long MSG_ITEM_LICITACAO_EXCLUIDO_SUCESSO = 2611L;
	
	/**
	 * The not-found codes differ by interface: 1024 here, 1029 in IConvenio, 1030 in
	 * IParticipanteConvenio and 1023 in IParticipanteLicitacao, so the constant name alone does
	 * not fix the value.
	 */
	public static long MSG_REGISTRO_NAO_ENCONTRADO = 1024L;
	
	public static long MSG_DATA_HOMOLOGACAO_MAIOR_DATA_COMPETENCIA = 2612L;
	public static long MSG_VALOR_ESTIMADO_POR_ITEM_OBRIGATORIO = 51462L;
	
	

	/**
	 * Competence is a long here but an int in the sibling interfaces, so moving a value from here
	 * into one of them needs a narrowing cast.
	 */
	public abstract long getCompetencia();

	public abstract void setCompetencia(long competencia);

	public abstract Date getDataHomologacaoItem();

	public abstract void setDataHomologacaoItem(Date dataHomologacaoItem);

	public abstract String getDescricaoItemLicitacao();

	public abstract void setDescricaoItemLicitacao(
			String descricaoItemLicitacao);

	public abstract long getId();

	public abstract void setId(long id);

	public abstract int getNumeroLote();

	public abstract void setNumeroLote(int numeroLote);

	/**
	 * The sequence number is also a long, while the lot number above it is an int.
	 */
	public abstract long getNumeroSequencialItem();

	public abstract void setNumeroSequencialItem(long numeroSequencialItem);

	public abstract ProcessoLicitatorio getProcessoLicitatorio();

	public abstract void setProcessoLicitatorio(
			ProcessoLicitatorio processoLicitatorio);

	public abstract double getQuantidadeItemLicitado();

	public abstract void setQuantidadeItemLicitado(double quantidadeItemLicitado);

	public abstract int getIdentificador();

	public abstract void setIdentificador(int identificador);

	public abstract String getIdentificadorAttributeName();

	public abstract int getIdentificadorUnidadeGestora();

	public abstract void setIdentificadorUnidadeGestora(
			int identificadorUnidadeGestora);
	
	/**
	 * @param valorEstimadoPorItem
	 */
	public void setValorEstimadoPorItem(Double valorEstimadoPorItem);
	
	/**
	 * @return Campo valorEstimadoPorItem
	 */
	public Double getValorEstimadoPorItem();
	
	/**
	 * It takes no arguments, so any field it checks must be set on the object beforehand.
	 */
	public void validate() throws SfingeValidateException;

	
	
	
}
