/*
 * Serializable bean for one accounting movement under the unified chart of accounts. It holds
 * separate debit and credit amounts, a year-month value, competence, the linked
 * ContaContabilPlanoUnico, current-account text, an optional revenue or expense code, movement
 * type and managing unit. The full constructor assigns fields directly and does not take the
 * revenue or expense code, which must be set afterwards. Two display helpers format the current
 * account using the type of the linked account, and the revenue or expense code. Each helper
 * returns an empty string when its inputs are missing.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 *  Contains the movimento contabil information.
 * GENERICO CONTAGEO
 */
public class MovimentoContabilPlanoUnico implements Serializable, IObjectIdentifier {
    private int identificador;
    private double valorDebito;
    private double valorCredito;
    private int anoMes;
    /*TIPO: CODIGO_ANO*/
    private int competencia;
    private ContaContabilPlanoUnico contaContabilPlanoUnico;
    private String contaCorrente;
    
    /**
     * Nullable; when null, getCodigoContaReceitaDespesaFormatada returns an empty string.
     */
    private Integer codigoContaReceitaDespesa;
    
    /*REF_FROM - Tipomovimentocontabil */
    private Tipomovimentocontabil tipoMovimentoContabil;
    
    private int identificadorUnidadeGestora;

    public MovimentoContabilPlanoUnico() {
    }

	/**
	 * Fields are set directly, not through setters; codigoContaReceitaDespesa stays null after
	 * this constructor.
	 */
	public MovimentoContabilPlanoUnico(int identificador, double valorDebito,
		double valorCredito, int anoMes, int competencia,
		ContaContabilPlanoUnico contaContabilPlanoUnico,
		String contaCorrente, Tipomovimentocontabil tipoMovimentoContabil,
		int identificadorUnidadeGestora)
	{
        this.identificador = identificador;
        this.valorDebito = valorDebito;
        this.valorCredito = valorCredito;
        this.anoMes = anoMes;
        this.competencia = competencia;
        this.contaContabilPlanoUnico = contaContabilPlanoUnico;
        this.contaCorrente = contaCorrente;
        this.tipoMovimentoContabil = tipoMovimentoContabil;
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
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

    public String getContaCorrente() {
        return contaCorrente;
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

    public int getIdentificadorUnidadeGestora() {
        return identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    public Tipomovimentocontabil getTipoMovimentoContabil() {
        return tipoMovimentoContabil;
    }

    public void setTipoMovimentoContabil(Tipomovimentocontabil tipoMovimentoContabil) {
        this.tipoMovimentoContabil = tipoMovimentoContabil;
    }

    public double getValorCredito() {
        return valorCredito;
    }

    public void setValorCredito(double valorCredito) {
        this.valorCredito = valorCredito;
    }

    public double getValorDebito() {
        return valorDebito;
    }

    public void setValorDebito(double valorDebito) {
        this.valorDebito = valorDebito;
    }

    public Integer getCodigoContaReceitaDespesa() {
        return codigoContaReceitaDespesa;
    }

    public void setCodigoContaReceitaDespesa(Integer codigoContaReceitaDespesa) {
        this.codigoContaReceitaDespesa = codigoContaReceitaDespesa;
    }

    /**
     * Both the linked account and its current-account type are needed; the short-circuit check
     * stops at the first null, so a movement without an account yields an empty string instead of
     * a NullPointerException.
     */
    public String getContaCorrenteFormatada() {
        if (this.getContaContabilPlanoUnico() != null &&
            this.getContaContabilPlanoUnico().getTipoContaCorrente() != null) {
            
            // ContaBancaria formats the raw contaCorrente text, which may be null, according to
            // the code of the account's current-account type.
            return ContaBancaria.getContaCorrenteFormatada(getContaCorrente(),
                this.getContaContabilPlanoUnico().getTipoContaCorrente()
                    .getCodigo());
        } else {
            return "";
        }
    }

    /**
     * Delegates to ContaContabilPlanoUnico.formataCodigo, so the code is shown in the same format
     * that class gives its own codes.
     */
    public String getCodigoContaReceitaDespesaFormatada() {
        if (this.getCodigoContaReceitaDespesa() != null) {
            return ContaContabilPlanoUnico.formataCodigo(
                this.getCodigoContaReceitaDespesa());
        } else {
            return "";
        }
    }

    /**
     * Names the key field for IObjectIdentifier; must match identificador.
     */
    public String getIdentificadorAttributeName() {
        return "identificador";
    }
}
