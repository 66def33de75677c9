package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/** Relatorio MovimentoContabil. */
public class RelatorioMovimentoContabil implements Serializable {

    // Ano de criacao da conta contabil
    private int anoCriacaoContaContabil = 0;

    // Codigo da conta contabil
    private String codigoContaContabil = null;

    // Tipo do movimento contabil
    private int tipoMovimentoContabil = 0;

    // Ano/mes da competencia contabil
    private String anoMesCompetencia = null;

    // Valor do debito
    private String valorDebito = null;

    // Valor do credito
    private String valorCredito = null;

    // Conta corrente
    private String contaCorrente;

    /** Construtor. */
    public RelatorioMovimentoContabil() {

    }

    /**
     * Construtor.
     * 
     * @param anoCriacaoContaContabil
     * @param codigoContaContabil
     * @param tipoMovimentoContabil
     * @param anoMesCompetencia
     * @param valorDebito
     * @param valorCredito
     * @param contaCorrente
     */
    public RelatorioMovimentoContabil(int anoCriacaoContaContabil, String codigoContaContabil, int tipoMovimentoContabil,
            String anoMesCompetencia, String valorDebito, String valorCredito, String contaCorrente) {
        // Fields are assigned directly, so this constructor does not go through the setters.
        this.anoCriacaoContaContabil = anoCriacaoContaContabil;
        this.codigoContaContabil = codigoContaContabil;
        this.tipoMovimentoContabil = tipoMovimentoContabil;
        this.anoMesCompetencia = anoMesCompetencia;
        // Debit and credit are two separate formatted strings; this bean never nets them against
        // each other.
        this.valorDebito = valorDebito;
        this.valorCredito = valorCredito;
        // May be null when the movement has no current account.
        this.contaCorrente = contaCorrente;
    }

    /**
     * Retorna a anoCriacaoContaContabil.
     * 
     * @return the anoCriacaoContaContabil
     */
    public int getAnoCriacaoContaContabil() {
        // A primitive int that defaults to zero.
        return this.anoCriacaoContaContabil;
    }

    /**
     * Seta a anoCriacaoContaContabil.
     * 
     * @param anoCriacaoContaContabil the anoCriacaoContaContabil to set
     */
    public void setAnoCriacaoContaContabil(int anoCriacaoContaContabil) {
        this.anoCriacaoContaContabil = anoCriacaoContaContabil;
    }

    /**
     * Retorna a anoMesCompetencia.
     * 
     * @return the anoMesCompetencia
     */
    public String getAnoMesCompetencia() {
        // The text is kept exactly as the caller supplied it.
        return this.anoMesCompetencia;
    }

    /**
     * Seta a anoMesCompetencia.
     * 
     * @param anoMesCompetencia the anoMesCompetencia to set
     */
    public void setAnoMesCompetencia(String anoMesCompetencia) {
        this.anoMesCompetencia = anoMesCompetencia;
    }

    /**
     * Retorna a codigoContaContabil.
     * 
     * @return the codigoContaContabil
     */
    public String getCodigoContaContabil() {
        return this.codigoContaContabil;
    }

    /**
     * Seta a codigoContaContabil.
     * 
     * @param codigoContaContabil the codigoContaContabil to set
     */
    public void setCodigoContaContabil(String codigoContaContabil) {
        this.codigoContaContabil = codigoContaContabil;
    }

    /**
     * Retorna a tipoMovimentoContabil.
     * 
     * @return the tipoMovimentoContabil
     */
    public int getTipoMovimentoContabil() {
        return this.tipoMovimentoContabil;
    }

    /**
     * Seta a tipoMovimentoContabil.
     * 
     * @param tipoMovimentoContabil the tipoMovimentoContabil to set
     */
    public void setTipoMovimentoContabil(int tipoMovimentoContabil) {
        this.tipoMovimentoContabil = tipoMovimentoContabil;
    }

    /**
     * Retorna a valorCredito.
     * 
     * @return the valorCredito
     */
    public String getValorCredito() {
        // Formatted text, so sorting it gives text order rather than numeric order.
        return this.valorCredito;
    }

    /**
     * Seta a valorCredito.
     * 
     * @param valorCredito the valorCredito to set
     */
    public void setValorCredito(String valorCredito) {
        this.valorCredito = valorCredito;
    }

    /**
     * Retorna a valorDebito.
     * 
     * @return the valorDebito
     */
    public String getValorDebito() {
        return this.valorDebito;
    }

    /**
     * Seta a valorDebito.
     * 
     * @param valorDebito the valorDebito to set
     */
    public void setValorDebito(String valorDebito) {
        this.valorDebito = valorDebito;
    }

    /**
     * Retorna a contaCorrente.
     * 
     * @return the contaCorrente
     */
    public String getContaCorrente() {
        // Unlike the other fields, this one has no explicit starting value, but it still starts as
        // null.
        return this.contaCorrente;
    }

    /**
     * Seta a contaCorrente.
     * 
     * @param contaCorrente the contaCorrente to set
     */
    public void setContaCorrente(String contaCorrente) {
        this.contaCorrente = contaCorrente;
    }
}
