package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Date;

/**
 * Contract for cancelling restos a pagar, with separate processed and unprocessed amounts.
 */
public interface ICancelamentoRestosAPagar {

	/**
	 * Competência da ocorrência
	 * @return int
	 */
	public int getCompetencia();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getCompetencia()
	 * @param competencia
	 */
	public void setCompetencia(int competencia);
	/**
	 * Data do cancelamento
	 * @return date
	 */
	public Date getDatacancelamento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getDatacancelamento()
	 * @param datacancelamento
	 */
	public void setDatacancelamento(java.sql.Date datacancelamento);
	/**
	 * Descricao do motivo de cancelamento
	 * @return String
	 */
	public String getDescricaomotivocancelamento();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getDescricaomotivocancelamento()
	 * @param descricaomotivocancelamento
	 */
	public void setDescricaomotivocancelamento(String descricaomotivocancelamento);
	/**
	 * Identificador da instancia do registro
	 * @return int
	 */
	public int getIdentificador();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getIdentificador()
	 * @param identificador
	 */
	public void setIdentificador(int identificador);
	/**
	 * Relacionamento n:1 com a tabela restosapagar
	 * @return restosapagar
	 */
	public RestosAPagar getRestosapagar();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getRestosapagar()
	 * @param restosapagar
	 */
	public void setRestosapagar(RestosAPagar restosapagar);
	/**
	 * Valor não processado
	 * @return double
	 */
	public double getValornaoprocessado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getValornaoprocessado()
	 * @param valornaoprocessado
	 */
	public void setValornaoprocessado(double valornaoprocessado);
	/**
	 * Valor processado
	 * @return double
	 */
	public double getValorprocessado();
	/**
	 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ICancelamentoRestosAPagar#getValorprocessado()
	 * @param valorprocessado
	 */
	public void setValorprocessado(double valorprocessado);
	/**
	 * Names the key property that callers look up by string.
	 */
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Message code raised when a required value is left blank. Unlike the other codes, it is
	 * outside the 51xxx range.
	 */
	public static final int MSG_ERRO_VALOR_EM_BRANCO =  20921;
	
}
