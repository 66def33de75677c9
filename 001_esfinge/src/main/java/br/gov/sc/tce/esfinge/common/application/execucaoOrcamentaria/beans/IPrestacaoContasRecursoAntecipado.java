/*
 * Declares the contract for a prestação de contas of an antecipated resource linked to one
 * PagamentoEmpenho: message codes for its date and uniqueness rules, accessors for the date,
 * competencia and restos a pagar flag, table-row methods, and validate, which throws
 * SfingeValidateException on a broken rule.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IPrestacaoContasRecursoAntecipado {

	public static final long MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO = 5901L;
	public static final long MSG_PRESTACAO_CONTAS_ERRO_UNICIDADE = 5902L;
	public static final long MSG_PRESTACAO_CONTAS_INSERIDO_SUCESSO = 5903L;
	public static final long MSG_PRESTACAO_CONTAS_ALTERADO_SUCESSO = 5904L;
	public static final long MSG_PRESTACAO_CONTAS_EXCLUIDO_SUCESSO = 5905L;
	public static final long MSG_DATA_PRESTACAO_INFERIOR_PAGAMENTO_EMPENHO = 5916L;
	public static final long MSG_DATA_PRESTACAO_INFERIOR_BAIXA_PAGAMENTO = 51248L;
	public static final long MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL = 5917L;
	public static final long MSG_DATA_PRESTACAO_JA_UTILIZADA = 5918L;
	/**
	 * Code 51429 uses the 51xxx numbering that also appears in IPagamentoEmpenho, while the other
	 * codes here stay in the 59xx block.
	 */
	public static final long MSG_DATA_PRESTACAO_DISPENSADA_MAIOR_2010 = 51429L;

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataPrestacaoContas();

	public void setDataPrestacaoContas(Date dataPrestacaoContas);

	public long getId();

	public void setId(long id);

	public boolean isIndicativoPrestacaoRestosAPagar();

	public void setIndicativoPrestacaoRestosAPagar(boolean indicativoPrestacaoRestosAPagar);

	/**
	 * Typed with the concrete PagamentoEmpenho class, not IPagamentoEmpenho, so implementations
	 * are bound to that class.
	 */
	public PagamentoEmpenho getPagamentoEmpenho();

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	public String[] getValuesForTable();

	public String[] getColumnNamesForTable();

	public void validate() throws SfingeValidateException;

}
