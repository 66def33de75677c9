/*
 * Holds a reversal of a PagamentoEmpenho: date, amount, competencia and unit, with the
 * identificador methods mapped onto the long id. validate throws SfingeValidateException at the
 * first failure among a missing date, a date outside the competencia period and a zero amount. It
 * has no reason field and no table columns.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean que representa os valores estornados de um pagamento.
 */

public class EstornoPagamento implements Serializable, IObjectIdentifier, IEstornoPagamento
{

	private long id = 0;

	private Date dataEstorno = null;

	private double valorEstornoPagamento = 0;

	/**
	 * Kept as a long; validate casts it to int for the period check.
	 */
	private long competencia = 0;
	
	private PagamentoEmpenho pagamentoEmpenho;
	
	private int identificadorUnidadeGestora;

	public long getCompetencia()
	{
		return this.competencia;
	}

	public void setCompetencia(long newCompetencia)
	{
		this.competencia = newCompetencia;
	}

	public Date getDataEstorno()
	{
		return this.dataEstorno;
	}

	public void setDataEstorno(Date newDataEstorno)
	{
		this.dataEstorno = newDataEstorno;
	}

	public long getId()
	{
		return this.id;
	}

	public void setId(long newId)
	{
		this.id = newId;
	}

	public PagamentoEmpenho getPagamentoEmpenho()
	{
		return this.pagamentoEmpenho;
	}

	public void setPagamentoEmpenho(PagamentoEmpenho newPagamentoEmpenho)
	{
		this.pagamentoEmpenho = newPagamentoEmpenho;
	}

	public double getValorEstornoPagamento()
	{
		return this.valorEstornoPagamento;
	}

	public void setValorEstornoPagamento(double newValorEstornoPagamento)
	{
		this.valorEstornoPagamento = newValorEstornoPagamento;
	}
	
	
	/**
	 * Narrows the long id to int, keeping only the low 32 bits of larger values.
	 */
	public int getIdentificador() {
		return (int)this.id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;		
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}
	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public void validate() throws SfingeValidateException{
		if(this.getDataEstorno() == null){
			throw new SfingeValidateException(MSG_DATA_ESTORNO_OBRIGATORIO);
		}
		
		// The null check above must come first, so the period test never sees a missing date.
		if( !Util.verificaPeriodoCompetencia( (int)this.competencia , this.getDataEstorno())) {
			throw new SfingeValidateException(MSG_DATA_ESTORNO_FORA_COMPETENCIA);
		}
		
		// Only exact 0 is rejected; since there is no set-flag, an amount that was never set also
		// fails here.
		if(this.getValorEstornoPagamento() == 0){
			throw new SfingeValidateException(MSG_VALOR_ESTORNO_PAGAMENTO_OBRIGATORIO);
		}
		
	}
}
