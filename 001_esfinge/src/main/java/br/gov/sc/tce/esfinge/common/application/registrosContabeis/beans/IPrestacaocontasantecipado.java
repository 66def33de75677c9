/*
 * Accountability record for an advance. It links a PagamentoEmpenho and a
 * BaixaPagamentoRestosAPagar with the accountability date, a boolean flag, and competencia and
 * unit identifiers.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;

import java.sql.Date;

public interface IPrestacaocontasantecipado {

	public BaixaPagamentoRestosAPagar getBaixapagamentorestosapagar();

	public void setBaixapagamentorestosapagar(
			BaixaPagamentoRestosAPagar baixapagamentorestosapagar);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	/**
	 * Uses java.sql.Date rather than the java.util.Date used by most sibling interfaces, so a
	 * caller holding a java.util.Date must convert it before calling the setter.
	 */
	public Date getDataPrestacaoContas();

	public void setDataPrestacaoContas(Date dataPrestacaoContas);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public PagamentoEmpenho getPagamentoEmpenho();

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);

	public boolean getIndicativoprestacaorestosapagar();

	public void setIndicativoprestacaorestosapagar(
			boolean Indicativoprestacaorestosapagar);
	
    public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

}
