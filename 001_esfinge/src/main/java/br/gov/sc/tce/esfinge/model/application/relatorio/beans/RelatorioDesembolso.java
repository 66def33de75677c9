/*
 * Holds eight values of one report row in a Serializable bean whose only constructor takes all of
 * them, so no instance exists before every field has been supplied. Setters can later replace any
 * value, and getters return what is stored without conversion.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDesembolso implements Serializable {

    /**
     * None of the fields has an initializer, and the constructor assigns every one of them, so the
     * Java defaults are never observed.
     */
    private int unidadeOrcamentaria;

    private long numeroEmpenho;

    private long numeroSubEmpenho;

    private Date dataPagamento;

    private int anoContaContabil;

    private String codigoContaContabil;

    /**
     * valorDesembolso and contaCorrente are plain text, so amounts pass through exactly as given,
     * without parsing or formatting.
     */
    private String valorDesembolso;
    
    private String contaCorrente;

    public RelatorioDesembolso(int unidadeOrcamentaria, long numeroEmpenho, long numeroSubEmpenho,
            Date dataPagamento, int anoContaContabil, String codigoContaContabil, String valorDesembolso,
            String contaCorrente) {

        // Fields are assigned in parameter order. numeroEmpenho and numeroSubEmpenho are both
        // long, two parameters are int and three are Strings, so swapping same-typed arguments
        // compiles without warning.
        this.unidadeOrcamentaria = unidadeOrcamentaria;
        this.numeroEmpenho = numeroEmpenho;
        this.numeroSubEmpenho = numeroSubEmpenho;
        // The Date is kept by reference, so later changes to the caller's Date show through
        // getDataPagamento.
        this.dataPagamento = dataPagamento;
        this.anoContaContabil = anoContaContabil;
        this.codigoContaContabil = codigoContaContabil;
        this.valorDesembolso = valorDesembolso;
        this.contaCorrente = contaCorrente; 

    }

    public int getAnoContaContabil() {
        return anoContaContabil;
    }

    public void setAnoContaContabil(int anoContaContabil) {
        this.anoContaContabil = anoContaContabil;
    }

    public String getCodigoContaContabil() {
        return codigoContaContabil;
    }

    public void setCodigoContaContabil(String codigoContaContabil) {
        this.codigoContaContabil = codigoContaContabil;
    }

    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    public long getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(long numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    public long getNumeroSubEmpenho() {
        return numeroSubEmpenho;
    }

    public void setNumeroSubEmpenho(long numeroSubEmpenho) {
        this.numeroSubEmpenho = numeroSubEmpenho;
    }

    public int getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
        this.unidadeOrcamentaria = unidadeOrcamentaria;
    }

    public String getValorDesembolso() {
        return valorDesembolso;
    }

    public void setValorDesembolso(String valorDesembolso) {
        this.valorDesembolso = valorDesembolso;
    }

    public String getContaCorrente() {
        return contaCorrente;
    }

    public void setContaCorrente(String contaCorrente) {
        this.contaCorrente = contaCorrente;
    }

}
