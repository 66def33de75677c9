package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Date;

/**
 * 
 * Interface com as referência à consistencia de dados
 * de Lançamento Contábil
 * 
 */
public interface ILancamentocontabil {

	/**
	 * Message code for an entry whose debit total differs from its credit total.
	 */
	public static final long MSG_SOMA_DEB_DIF_SOMA_CRED = 51142L;
	public static final long MSG_ERRO_VERIFICACAO_LANC_CONTABIL = 51143L;
	/**
	 * The MSG_CON_ codes follow one another from 51478 to 51484.
	 */
	public static final long MSG_CON_200 = 51478L;	
	public static final long MSG_CON_201 = 51479L;
	public static final long MSG_CON_202 = 51480L;
	public static final long MSG_CON_203 = 51481L;
	public static final long MSG_CON_204 = 51482L;
	public static final long MSG_CON_205 = 51483L;	
	/**
	 * Has the same value as MSG_CON_205, so a handler that switches on the code cannot tell the
	 * two apart.
	 */
	public static final long MSG_CON_EstornoLancamento = 51483L;
	public static final long MSG_CON_SaldoContabilFR = 51484L;
	
	/**
	 * Competência da ocorrência
	 * @return integer
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * Relacionamento n:1 com a tabela contacontabil
	 * @return contacontabil
	 */
	public ContaContabil getContacontabil();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getContacontabil()
	 * @param contacontabil
	 */
	public void setContacontabil(ContaContabil contacontabil);
	/**
	 * Data do lançamento
	 * @return date
	 */
	public Date getDatalancamento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getDatalancamento()
	 * @param datalancamento
	 */
	public void setDatalancamento(Date datalancamento);
	/**
	 * ID da instancia
	 * @return int ID do lançamento
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Numero sequencial do lançamento
	 * @return int
	 */
	public int getNumerosequencial();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getNumerosequencial()
	 * @param numerosequencial
	 */
	public void setNumerosequencial(int numerosequencial);
	/**
	 * Número do SLIP
	 * @return String
	 */
	public String getNumeroslip();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getNumeroslip()
	 * @param numeroslip
	 */
	public void setNumeroslip(String numeroslip);
	/**
	 * Relacionamento n:1 com a tabela tipolancamento
	 * @return tipolancamento
	 */
	public Tipolancamento getTipolancamento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getTipolancamento()
	 * @param tipolancamento
	 */
	public void setTipolancamento(Tipolancamento tipolancamento);
	/**
	 * Relacionamento n:1 com a tabela tipomovimentocontabil
	 * @return tipomovimentocontabil
	 */
	public Tipomovimentocontabil getTipomovimentocontabil();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getTipomovimentocontabil()
	 * @param tipomovimentocontabil
	 */
	public void setTipomovimentocontabil(Tipomovimentocontabil tipomovimentocontabil);
	/**
	 * Valor do lançamento
	 * @return double
	 */
	public double getValorlancamento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ILancamentocontabil#getValorlancamento()
	 * @param valorlancamento
	 */
	public void setValorlancamento(double valorlancamento);
	/**
	 * Key property name and management-unit accessors, alongside the accounting fields.
	 */
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
}
