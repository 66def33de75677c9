/*
 * Serializable bean for an investment record tied to a ContaContabilPlanoUnico and a raw
 * current-account string, with the same period and amount fields as AplicacaoFinanceira but keyed
 * by an int. It can be filled field by field after the no-arg constructor, or in one step through
 * the full constructor. getContaCorrenteFormatada reads the account's current-account type to
 * format the raw string, so formatted output depends on the account being set first.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class AplicacaoFinanceiraPlanoUnico implements Serializable, IObjectIdentifier {
	private int identificador;
	private int identificadorUnidadeGestora;
	private ContaContabilPlanoUnico contaContabilPlanoUnico;
	/**
	 * Raw, unformatted current-account value; getContaCorrenteFormatada returns the formatted view
	 * of it.
	 */
	private String contaCorrente;
	private int anoMes;
	private Double valorAplicado;		
	private Double valorResgatado;		
	private Double valorRendimento;
	private int competencia;	
	public AplicacaoFinanceiraPlanoUnico() {
	}	
	
	/**
	 * Construtor alternativo 
	 * @param identificador o identificador da aplicacao financeira (a chave primaria)
	 * @param identificadorUnidadeGestora a unidade gestora da aplicacao financeira
	 * @param contaContabilPlanoUnico a conta contabil relacionada a aplicacao financeira
	 * @param anoMes o ano e mes da competencia da aplicacao financeira
	 * @param valorAplicado o valor aplicado na aplicacao financeira
	 * @param valorResgatado o valor resgatado da aplicacao financeira
	 * @param valorRendimento o valor rendido da aplicacao financeira
	 * @param competencia a competencia da aplicacao financeira
	 */
	public AplicacaoFinanceiraPlanoUnico(long identificador , int identificadorUnidadeGestora, ContaContabilPlanoUnico contaContabilPlanoUnico, int anoMes, Double valorAplicado, Double valorResgatado, Double valorRendimento, int competencia, String contaCorrente) {
		// The long argument is narrowed to the int field, so an id outside int range would wrap.
		this.identificador = (int) identificador;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
		this.contaContabilPlanoUnico = contaContabilPlanoUnico;
		this.anoMes = anoMes;
		this.valorAplicado = valorAplicado;
		this.valorResgatado = valorResgatado;
		this.valorRendimento = valorRendimento;
		this.competencia = competencia;
		// contaCorrente comes last in the argument list, after competencia, so callers must pass
		// it in that position.
		this.contaCorrente = contaCorrente;
	}
	
	public int getAnoMes() {
		return anoMes;
	}
	
	public void setAnoMes(int anoMes) {
		this.anoMes = anoMes;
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
	
	public void setContaContabilPlanoUnico(ContaContabilPlanoUnico contaContabilPlanoUnico) {
		this.contaContabilPlanoUnico = contaContabilPlanoUnico;
	}
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}
	
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	public Double getValorAplicado() {
		return valorAplicado;
	}
	
	public void setValorAplicado(Double valorAplicado) {
		this.valorAplicado = valorAplicado;
	}
	
	public Double getValorRendimento() {
		return valorRendimento;
	}
	
	public void setValorRendimento(Double valorRendimento) {
		this.valorRendimento = valorRendimento;
	}
	
	public Double getValorResgatado() {
		return valorResgatado;
	}
	
	public void setValorResgatado(Double valorResgatado) {
		this.valorResgatado = valorResgatado;
	}

	public String getContaCorrente() {
		return contaCorrente;
	}
	
	/**
	 * Formats only when both the account and its current-account type are present, passing the raw
	 * string and the type's code to ContaCorrente. For example, a record with no account set, or
	 * one whose account has no type, yields an empty string rather than null.
	 */
	public String getContaCorrenteFormatada() {
		if (this.getContaContabilPlanoUnico() != null && this.getContaContabilPlanoUnico().getTipoContaCorrente() != null)
			return ContaCorrente.getContaCorrenteFormatada(this.getContaCorrente(), this.getContaContabilPlanoUnico().getTipoContaCorrente().getCodigo());
		else 
			return "";
	}

	public void setContaCorrente(String contaCorrente) {
		this.contaCorrente = contaCorrente;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	/**
	 * Matches the name of the int key field, unlike the "id" returned by AplicacaoFinanceira.
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
	}	
	
}
