package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/** Relatorio MovimentoBens. */
public class RelatorioMovimentoBens implements Serializable {

    // Ano da criacao da conta patrimonial
    private int anoCriacaoContabil = 0;

    // Codigo da conta patrimonial
    private String codigoConta = null;

    // Tipo do movimento do bem
    private int codigoTipoMovimentoBens = 0;

    // Mes/ano de competencia do saldo contabil
    private String anoMesCompentencia = null;

    // Valor do movimento
    private String valorMovimento = null;

    /** Construtor. */
    public RelatorioMovimentoBens() {

    }

    /**
     * Construtor.
     * 
     * @param anoCriacaoContabil
     * @param codigoConta
     * @param codigoTipoMovimentoBens
     * @param anoMesCompentencia
     * @param valorMovimento
     */
    public RelatorioMovimentoBens(int anoCriacaoContabil, String codigoConta, int codigoTipoMovimentoBens,
            String anoMesCompentencia, String valorMovimento) {
        // Fields are assigned directly and not through the setters.
        this.anoCriacaoContabil = anoCriacaoContabil;
        this.codigoConta = codigoConta;
        this.codigoTipoMovimentoBens = codigoTipoMovimentoBens;
        // The year and month are kept as one string in whatever format the caller supplies;
        // nothing here parses them.
        this.anoMesCompentencia = anoMesCompentencia;
        // The amount is stored already formatted for the report.
        this.valorMovimento = valorMovimento;
    }

    /**
     * Retorna a anoCriacaoContabil.
     * 
     * @return the anoCriacaoContabil
     */
    public int getAnoCriacaoContabil() {
        // A primitive int, so zero means the year was never set.
        return this.anoCriacaoContabil;
    }

    /**
     * Seta a anoCriacaoContabil.
     * 
     * @param anoCriacaoContabil the anoCriacaoContabil to set
     */
    public void setAnoCriacaoContabil(int anoCriacaoContabil) {
        this.anoCriacaoContabil = anoCriacaoContabil;
    }

    /**
     * Retorna a anoMesCompentencia.
     * 
     * @return the anoMesCompentencia
     */
    public String getAnoMesCompentencia() {
        // Returns the text unchanged; the report decides how to show it.
        return this.anoMesCompentencia;
    }

    /**
     * Seta a anoMesCompentencia.
     * 
     * @param anoMesCompentencia the anoMesCompentencia to set
     */
    public void setAnoMesCompentencia(String anoMesCompentencia) {
        this.anoMesCompentencia = anoMesCompentencia;
    }

    /**
     * Retorna a codigoConta.
     * 
     * @return the codigoConta
     */
    public String getCodigoConta() {
        return this.codigoConta;
    }

    /**
     * Seta a codigoConta.
     * 
     * @param codigoConta the codigoConta to set
     */
    public void setCodigoConta(String codigoConta) {
        this.codigoConta = codigoConta;
    }

    /**
     * Retorna a codigoTipoMovimentoBens.
     * 
     * @return the codigoTipoMovimentoBens
     */
    public int getCodigoTipoMovimentoBens() {
        // The movement type is a bare code, and nothing in this bean restricts its range.
        return this.codigoTipoMovimentoBens;
    }

    /**
     * Seta a codigoTipoMovimentoBens.
     * 
     * @param codigoTipoMovimentoBens the codigoTipoMovimentoBens to set
     */
    public void setCodigoTipoMovimentoBens(int codigoTipoMovimentoBens) {
        this.codigoTipoMovimentoBens = codigoTipoMovimentoBens;
    }

    /**
     * Retorna a valorMovimento.
     * 
     * @return the valorMovimento
     */
    public String getValorMovimento() {
        return this.valorMovimento;
    }

    /**
     * Seta a valorMovimento.
     * 
     * @param valorMovimento the valorMovimento to set
     */
    public void setValorMovimento(String valorMovimento) {
        this.valorMovimento = valorMovimento;
    }

}
