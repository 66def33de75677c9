package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Registra as informacoes da liquidacao.
 */
public class RelatorioLiquidacao implements Serializable {

    // Unidade Orcamentaria
    private int unidadeOrcamentaria = 0;

    // Numero do Empenho
    private long numeroEmpenho = 0;

    // Data da Liquidacao
    private java.util.Date dataLiquidacao = null;

    // Valor da Liquidacao
    private String valorLiquidacao = null;

    // Numero do Subempenho
    private long numeroSubempenho = 0;

    /** Construtor. */
    public RelatorioLiquidacao() {
    }

    /**
     * Construtor.
     * 
     * @param unidadeOrcamentaria
     * @param numeroEmpenho
     * @param dataLiquidacao
     * @param valorLiquidacao
     * @param numeroSubempenho
     */
    public RelatorioLiquidacao(int unidadeOrcamentaria, long numeroEmpenho, java.util.Date dataLiquidacao,
            String valorLiquidacao, long numeroSubempenho) {
        // Values go through the setters, so the constructor and the setters keep the same rules.
        this.setUnidadeOrcamentaria(unidadeOrcamentaria);
        // The commitment number is a primitive long, so a missing value reads as zero.
        this.setNumeroEmpenho(numeroEmpenho);
        this.setDataLiquidacao(dataLiquidacao);
        // The amount is stored as text already formatted for the report and is never converted
        // back to a number here.
        this.setValorLiquidacao(valorLiquidacao);
        // Zero is also the default, so a zero here cannot be told apart from a sub-commitment that
        // was never set.
        this.setNumeroSubempenho(numeroSubempenho);
    }

    /**
     * Retorna a dataLiquidacao.
     * 
     * @return the dataLiquidacao
     */
    public Date getDataLiquidacao() {
        // Returns the caller's Date reference, so changing it outside also changes this bean.
        return this.dataLiquidacao;
    }

    /**
     * Seta a dataLiquidacao.
     * 
     * @param dataLiquidacao the dataLiquidacao to set
     */
    public void setDataLiquidacao(Date dataLiquidacao) {
        this.dataLiquidacao = dataLiquidacao;
    }

    /**
     * Retorna a numeroEmpenho.
     * 
     * @return the numeroEmpenho
     */
    public long getNumeroEmpenho() {
        return this.numeroEmpenho;
    }

    /**
     * Seta a numeroEmpenho.
     * 
     * @param numeroEmpenho the numeroEmpenho to set
     */
    public void setNumeroEmpenho(long numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    /**
     * Retorna a unidadeOrcamentaria.
     * 
     * @return the unidadeOrcamentaria
     */
    public int getUnidadeOrcamentaria() {
        return this.unidadeOrcamentaria;
    }

    /**
     * Seta a unidadeOrcamentaria.
     * 
     * @param unidadeOrcamentaria the unidadeOrcamentaria to set
     */
    public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
        this.unidadeOrcamentaria = unidadeOrcamentaria;
    }

    /**
     * Retorna a valorLiquidacao.
     * 
     * @return the valorLiquidacao
     */
    public String getValorLiquidacao() {
        return this.valorLiquidacao;
    }

    /**
     * Seta a valorLiquidacao.
     * 
     * @param valorLiquidacao the valorLiquidacao to set
     */
    public void setValorLiquidacao(String valorLiquidacao) {
        this.valorLiquidacao = valorLiquidacao;
    }

    /**
     * Retorna a numeroSubempenho.
     * 
     * @return the numeroSubempenho
     */
    public long getNumeroSubempenho() {
        return this.numeroSubempenho;
    }

    /**
     * Seta a numeroSubempenho.
     * 
     * @param numeroSubempenho the numeroSubempenho to set
     */
    public void setNumeroSubempenho(long numeroSubempenho) {
        this.numeroSubempenho = numeroSubempenho;
    }

}
