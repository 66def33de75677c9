/*
 * Serializable disbursement record with the same shape as Desembolso, but tied to a
 * ContaContabilPlanoUnico and carrying its own contaCorrente string. It can be built empty and
 * filled through setters, or built in one step with the all-field constructor. The account is
 * exposed generically through getContaContabilComun, and the id is also reachable as an int
 * through the IObjectIdentifier methods. No field is checked on the way in.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContaContabilComum;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class DesembolsoPlanoUnico implements Serializable, IListTableObject, IObjectIdentifier, IDesembolso {
	
	private long id;
	
	private int identificadorUnidadeGestora;
	
	private PagamentoEmpenho pagamentoEmpenho;
	
	private ContaContabilPlanoUnico contaContabilPlanoUnico;
	
	private String contaCorrente;
	
	private double valorDesembolso;

	private int competencia;
	
	/**
	 * Leaves every reference null and every number zero until setters fill them.
	 */
	public DesembolsoPlanoUnico() {}

	/**
	 * Copies each argument straight into its field with no checks, so a null account or
	 * contaCorrente is stored as given.
	 */
	public DesembolsoPlanoUnico(long id, int identificadorUnidadeGestora,
			PagamentoEmpenho pagamentoEmpenho,
			ContaContabilPlanoUnico contaContabilPlanoUnico,
			String contaCorrente, double valorDesembolso, int competencia) {
		super();
		this.id = id;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
		this.pagamentoEmpenho = pagamentoEmpenho;
		this.contaContabilPlanoUnico = contaContabilPlanoUnico;
		this.contaCorrente = contaCorrente;
		this.valorDesembolso = valorDesembolso;
		this.competencia = competencia;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
	
	public ContaContabilPlanoUnico getContaContabilPlanoUnico() {
		return contaContabilPlanoUnico;
	}

	public void setContaContabilPlanoUnico(
			ContaContabilPlanoUnico contaContabilPlanoUnico) {
		this.contaContabilPlanoUnico = contaContabilPlanoUnico;
	}

	public String getContaCorrente() {
		return contaCorrente;
	}

	public void setContaCorrente(String contaCorrente) {
		this.contaCorrente = contaCorrente;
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
	 * Narrows the long id to int, so ids outside the int range wrap; setIdentificador widens the
	 * int back into the long.
	 */
	public int getIdentificador() {
		return (int) this.id;
	}

	/**
	 * Both table methods return null, providing no row values or column names.
	 */
	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}
	/**
	 * Returns the plano unico account typed as the common interface, so callers can handle both
	 * disbursement kinds alike; null when no account is set.
	 */
	public IContaContabilComum getContaContabilComun() 
	{
		return this.getContaContabilPlanoUnico();
	}

}
