/*
 * Serializable disbursement record linking a PagamentoEmpenho to a ContaContabil, with an amount,
 * a competencia and a unit identifier. The id is stored as a long and is also exposed as an int
 * through the IObjectIdentifier methods, under the attribute name returned by
 * getIdentificadorAttributeName. validate checks only the account and the amount.
 * getContaContabilComun exposes the same account through the common account interface.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContaContabilComum;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class Desembolso implements Serializable, IListTableObject, IObjectIdentifier, IDesembolso {
	private long id;
	
	private int identificadorUnidadeGestora;
	
	private PagamentoEmpenho pagamentoEmpenho;
	
	private ContaContabil contaContabil;
	
	private double valorDesembolso;

	private int competencia;
	
	public ContaContabil getContaContabil()
	{
		return contaContabil;
	}

	public void setContaContabil(ContaContabil contaContabil)
	{
		this.contaContabil = contaContabil;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public int getIdentificador() {
		// Narrows the long id to int, so an id above Integer.MAX_VALUE wraps to a different value;
		// setIdentificador widens the int back without loss.
		return (int) this.id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public PagamentoEmpenho getPagamentoEmpenho() {
		return pagamentoEmpenho;
	}

	public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		this.pagamentoEmpenho = pagamentoEmpenho;
	}

	public double getValorDesembolso() {
		return valorDesembolso;
	}

	public void setValorDesembolso(double valorDesembolso) {
		this.valorDesembolso = valorDesembolso;
	}

	/**
	 * Both table methods return null, so this record supplies no row values or column names to
	 * table views.
	 */
	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	/**
	 * Checks run in order and the first failure throws. A zero amount, including -0.0, counts as
	 * missing, while negative amounts pass.
	 */
	public void validate() throws SfingeValidateException {
		if (contaContabil == null) throw new SfingeValidateException(MSG_CODIGO_CONTA_OBRIGATORIO);
		if (valorDesembolso == 0) throw new SfingeValidateException(MSG_VALOR_DESEMBOLSO_OBRIGATORIO);
	}

	public IContaContabilComum getContaContabilComun() 
	{
		return this.contaContabil;
	}

	/**
	 * Always empty here, unlike DesembolsoPlanoUnico, which stores a contaCorrente.
	 */
	public String getContaCorrente() 
	{
		return "";
	}
}
