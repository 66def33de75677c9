/*
 * Declares the business contract for a payment reversal bean. It holds message codes, accessors
 * for the reversal date, value and linked PagamentoEmpenho, the shared identifier members, and
 * validate, which reports invalid state by throwing SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IEstornoPagamento {
	/**
	 * The codes start in the 56xx block and continue at 6023, so the list is not contiguous; check
	 * for collisions before adding a code.
	 */
	public static final long MSG_DATA_ESTORNO_OBRIGATORIO = 5607L;
	public static final long MSG_DATA_ESTORNO_MENOR_DATA_PAGAMENTO = 5608L;
	public static final long MSG_VALOR_ESTORNO_PAGAMENTO_OBRIGATORIO = 5609L;
	public static final long MSG_INSERIDO_SUCESSO = 5610L;
	public static final long MSG_UNICIDADE_REGISTRO = 5611L;
	public static final long MSG_ESTORNO_PAGAMENTO_ALTERADO_SUCESSO = 6023L;
	public static final long MSG_ESTORNO_PAGAMENTO_EXCLUIDO_SUCESSO = 6024L;
	public static final long MSG_DATA_ESTORNO_FORA_COMPETENCIA = 6025L;
	
	/**
	 * Competencia is a long here, while IEstornoEmpenho, IEstornoLiquidacao and IEstornoSubempenho
	 * use int, so a value read here needs an explicit cast to pass to them.
	 */
	public long getCompetencia();
	
	public void setCompetencia(long competencia);
	
	public Date getDataEstorno();
	
	public void setDataEstorno(Date dataEstorno);
	
	public long getId();
	
	public void setId(long id);

	public PagamentoEmpenho getPagamentoEmpenho();

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);
	
	public double getValorEstornoPagamento();
	
	public void setValorEstornoPagamento(double valorEstornoPagamento);
	
	public int getIdentificador();
	public void setIdentificador(int identificador);
	public String getIdentificadorAttributeName();
	public int getIdentificadorUnidadeGestora();
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);


	/**
	 * 
	 *             Valida estado atual dos atributos do bean
	 */
	public void validate() throws SfingeValidateException;
}
