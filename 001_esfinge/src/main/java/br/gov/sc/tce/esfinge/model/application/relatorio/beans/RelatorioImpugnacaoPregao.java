package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Registra os dados de impugnacao de pregao para relatorio.
 */
public class RelatorioImpugnacaoPregao implements Serializable {

    // Numero do processo licitatorio
    private String numeroProcessoLicitatorio = null;

    // Data de apresentacao da impugnacao
    private Date dataImpugnacao = null;

    // Data de julgamento da impugnacao
    private Date dataJulgamentoImpugnacao = null;

    /** Construtor. */
    public RelatorioImpugnacaoPregao() {

    }

    /**
     * Construtor.
     * 
     * @param numeroProcessoLicitatorio
     * @param dataImpugnacao
     * @param dataJulgamentoImpugnacao
     */
    public RelatorioImpugnacaoPregao(String numeroProcessoLicitatorio, Date dataImpugnacao, Date dataJulgamentoImpugnacao) {
        // Goes through the setters rather than the fields, so any rule later added to a setter
        // also applies when the object is built here.
        this.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
        this.setDataImpugnacao(dataImpugnacao);
        this.setDataJulgamentoImpugnacao(dataJulgamentoImpugnacao);
    }

    /**
     * Retorna a dataImpugnacao.
     * 
     * @return the dataImpugnacao
     */
    public Date getDataImpugnacao() {
        // Returns the stored reference itself, so a caller that changes this Date also changes the
        // date held by this bean.
        return this.dataImpugnacao;
    }

    /**
     * Seta a dataImpugnacao.
     * 
     * @param dataImpugnacao the dataImpugnacao to set
     */
    public void setDataImpugnacao(Date dataImpugnacao) {
        // Keeps the caller's Date reference and accepts null, which the report receives as an
        // empty date.
        this.dataImpugnacao = dataImpugnacao;
    }

    /**
     * Retorna a dataJulgamentoImpugnacao.
     * 
     * @return the dataJulgamentoImpugnacao
     */
    public Date getDataJulgamentoImpugnacao() {
        // Null is the field's starting value, so this also returns null when the judgment date was
        // never set.
        return this.dataJulgamentoImpugnacao;
    }

    /**
     * Seta a dataJulgamentoImpugnacao.
     * 
     * @param dataJulgamentoImpugnacao the dataJulgamentoImpugnacao to set
     */
    public void setDataJulgamentoImpugnacao(Date dataJulgamentoImpugnacao) {
        this.dataJulgamentoImpugnacao = dataJulgamentoImpugnacao;
    }

    /**
     * Retorna a numeroProcessoLicitatorio.
     * 
     * @return the numeroProcessoLicitatorio
     */
    public String getNumeroProcessoLicitatorio() {
        return this.numeroProcessoLicitatorio;
    }

    /**
     * Seta a numeroProcessoLicitatorio.
     * 
     * @param numeroProcessoLicitatorio the numeroProcessoLicitatorio to set
     */
    public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
    }

}
