/*
 * Holds one accounting entry under the unified chart of accounts as a serializable bean. It
 * carries the control and sequence numbers, date, amount, competence, entry and movement types,
 * linked account, current-account text, history, optional revenue or expense code, managing unit,
 * reversal flag and source or target system. Besides plain accessors, it offers two display
 * helpers that turn the current account and the revenue or expense code into strings. Each helper
 * returns an empty string when its data is absent. Nothing here validates or links the fields;
 * callers fill them through setters.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains the lancamento contabil information. <br>
 * REFERENCE - GENERICO CONTAGEO
 */
public class LancamentoContabilPlanoUnico implements Serializable, IObjectIdentifier {

	private static final long serialVersionUID = 1L;
	/**
	 * Object key named by getIdentificadorAttributeName; as an int it is zero until set.
	 */
	private int identificador;
	// Numero de controle do lancamento.
	private String numeroControle;
	// Numero sequencial do lancamento.
	private int numeroSequencial;
	private Date dataLancamento;
	private double valorLancamento;
	private int competencia;
	/**
	 * Entry type and movement type start as null, so callers must check them before reading their
	 * contents.
	 */
	private Tipolancamento tipoLancamento = null;
	private Tipomovimentocontabil tipoMovimentoContabil = null;
	
	private ContaContabilPlanoUnico contaContabilPlanoUnico;
	private String contaCorrente;
	private String historico;

	//se for receita ou despesa deve registrar as contas orcamentarias
	private Integer codigoContaReceitaDespesa;

	private int identificadorUnidadeGestora;
	
	/**
	 * Boxed Boolean with three states: null when never set, besides true and false; unboxing it
	 * while null throws NullPointerException.
	 */
	private Boolean indicativoEstornoLancamento;
	
	// Sistema Origem/Destino
	private SistemaContas sistemaContas;
	
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * Returns the name of the field that holds the key, so this string must change if
	 * identificador is renamed.
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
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

	public Date getDataLancamento() {
		return dataLancamento;
	}

	public void setDataLancamento(Date dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public String getHistorico() {
		return historico;
	}

	public void setHistorico(String historico) {
		this.historico = historico;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getNumeroSequencial() {
		return numeroSequencial;
	}

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
	}

	public Tipolancamento getTipoLancamento() {
		return tipoLancamento;
	}

	public void setTipoLancamento(Tipolancamento tipoLancamento) {
		this.tipoLancamento = tipoLancamento;
	}

	public Tipomovimentocontabil getTipoMovimentoContabil() {
		return tipoMovimentoContabil;
	}

	public void setTipoMovimentoContabil(Tipomovimentocontabil tipoMovimentoContabil) {
		this.tipoMovimentoContabil = tipoMovimentoContabil;
	}

	public double getValorLancamento() {
		return valorLancamento;
	}

	public void setValorLancamento(double valorLancamento) {
		this.valorLancamento = valorLancamento;
	}
	
	public String getContaCorrenteFormatada(){
		// Both the linked account and its current-account type must be present; the short-circuit
		// check stops at the first null, so a missing account gives an empty string instead of a
		// NullPointerException.
		if(this.getContaContabilPlanoUnico()!= null && this.getContaContabilPlanoUnico().getTipoContaCorrente() != null ){
			// The raw contaCorrente text, which may itself be null, is formatted by ContaBancaria
			// according to the type code of the linked account's current-account type.
			return ContaBancaria.getContaCorrenteFormatada(getContaCorrente(), this.getContaContabilPlanoUnico().getTipoContaCorrente().getCodigo());
		}else{
			return "";
		}
	}
	public String getCodigoContaReceitaDespesaFormatada(){
		// The code is a nullable Integer; when it is null the method returns an empty string
		// instead of formatting.
		if(this.getCodigoContaReceitaDespesa() != null){
			 return ContaContabilPlanoUnico.formataCodigo(this.getCodigoContaReceitaDespesa());
		}else{
			return "";
		}
	}
	public Integer getCodigoContaReceitaDespesa() {
		return codigoContaReceitaDespesa;
	}

	public void setCodigoContaReceitaDespesa(Integer codigoContaReceitaDespesa) {
		this.codigoContaReceitaDespesa = codigoContaReceitaDespesa;
	}
	public String getNumeroControle() {
		return numeroControle;
	}
	/**
	 * Gives numeroSequencial as decimal text, e.g. 42 becomes "42" and an unset value gives "0".
	 */
	public String getNumeroSequencia(){
		return new StringBuffer().append(numeroSequencial).toString();
	}

	public void setNumeroControle(String numeroControle) {
		this.numeroControle = numeroControle;
	}
	public Boolean getIndicativoEstornoLancamento() {
		return indicativoEstornoLancamento;
	}

	public void setIndicativoEstornoLancamento(Boolean indicativoEstornoLancamento) {
		this.indicativoEstornoLancamento = indicativoEstornoLancamento;
	}

	public SistemaContas getSistemaContas() {
		return sistemaContas;
	}

	public void setSistemaContas(SistemaContas sistemaContas) {
		this.sistemaContas = sistemaContas;
	}
	
}
