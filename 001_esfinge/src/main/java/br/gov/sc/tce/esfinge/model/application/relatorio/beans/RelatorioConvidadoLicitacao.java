/*
 * Holds one report row of five values as a mutable Serializable bean. It is either filled at once
 * by the full constructor, or created empty and then filled through the setters. Each getter
 * returns exactly what was last stored, with no validation, conversion or copying.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioConvidadoLicitacao implements Serializable {

    /**
     * Starts at 0 and stays 0 when the bean comes from the no-arg constructor and setTipoPessoa is
     * never called, so a 0 here cannot be told apart from an unset value.
     */
    private int tipoPessoa = 0;

    private String codigoCicConvidado = null;

    private String numeroProcessoLicitatorio = null;

    private String nomeConvidado = null;

    /**
     * The Date reference is stored and returned as is, so a caller that mutates the returned Date
     * also changes this bean's value.
     */
    private Date dataRecebimento = null;

    public RelatorioConvidadoLicitacao() {
    }

    /**
     * Full constructor.
     */
    public RelatorioConvidadoLicitacao(int tipoPessoa, String codigoCicConvidado,
            String numeroProcessoLicitatorio, String nomeConvidado, Date dataRecebimento) {

        this.tipoPessoa = tipoPessoa;
        this.codigoCicConvidado = codigoCicConvidado;
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
        this.nomeConvidado = nomeConvidado;
        this.dataRecebimento = dataRecebimento;

    }

    public String getCodigoCicConvidado() {
        return codigoCicConvidado;
    }

    public void setCodigoCicConvidado(String codigoCicConvidado) {
        this.codigoCicConvidado = codigoCicConvidado;
    }

    public Date getDataRecebimento() {
        return dataRecebimento;
    }

    public void setDataRecebimento(Date dataRecebimento) {
        this.dataRecebimento = dataRecebimento;
    }

    public String getNomeConvidado() {
        return nomeConvidado;
    }

    public void setNomeConvidado(String nomeConvidado) {
        this.nomeConvidado = nomeConvidado;
    }

    public String getNumeroProcessoLicitatorio() {
        return numeroProcessoLicitatorio;
    }

    public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
    }

    public int getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(int tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

}
