package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/** Relatorio MovimentoDivida. */
public class RelatorioMovimentoDivida implements Serializable {

    // Numero do contrato
    private String numeroContrato = null;

    // Data do movimento
    private Date dataMovimento = null;

    // Tipo do movimento de divida
    private int tipoMovimentoDivida = 0;

    // Valor da movimentacao
    private String valorMovimentacao = null;

    /** Construtor. */
    public RelatorioMovimentoDivida() {

    }

    /**
     * Construtor.
     * 
     * @param numeroContrato
     * @param dataMovimento
     * @param tipoMovimentoDivida
     * @param valorMovimentacao
     */
    public RelatorioMovimentoDivida(String numeroContrato, Date dataMovimento, int tipoMovimentoDivida,
            String valorMovimentacao) {
        // Fields are assigned directly, not through the setters.
        this.numeroContrato = numeroContrato;
        // The caller's Date reference is kept, not copied.
        this.dataMovimento = dataMovimento;
        // The movement type is a bare code, and nothing here checks its range.
        this.tipoMovimentoDivida = tipoMovimentoDivida;
        // The amount is stored as already-formatted text.
        this.valorMovimentacao = valorMovimentacao;
    }

    /**
     * Retorna a dataMovimento.
     * 
     * @return the dataMovimento
     */
    public Date getDataMovimento() {
        // Returns the stored Date reference itself.
        return this.dataMovimento;
    }

    /**
     * Seta a dataMovimento.
     * 
     * @param dataMovimento the dataMovimento to set
     */
    public void setDataMovimento(Date dataMovimento) {
        this.dataMovimento = dataMovimento;
    }

    /**
     * Retorna a numeroContrato.
     * 
     * @return the numeroContrato
     */
    public String getNumeroContrato() {
        return this.numeroContrato;
    }

    /**
     * Seta a numeroContrato.
     * 
     * @param numeroContrato the numeroContrato to set
     */
    public void setNumeroContrato(String numeroContrato) {
        this.numeroContrato = numeroContrato;
    }

    /**
     * Retorna a tipoMovimentoDivida.
     * 
     * @return the tipoMovimentoDivida
     */
    public int getTipoMovimentoDivida() {
        // Zero is also the default on the empty constructor.
        return this.tipoMovimentoDivida;
    }

    /**
     * Seta a tipoMovimentoDivida.
     * 
     * @param tipoMovimentoDivida the tipoMovimentoDivida to set
     */
    public void setTipoMovimentoDivida(int tipoMovimentoDivida) {
        this.tipoMovimentoDivida = tipoMovimentoDivida;
    }

    /**
     * Retorna a valorMovimentacao.
     * 
     * @return the valorMovimentacao
     */
    public String getValorMovimentacao() {
        return this.valorMovimentacao;
    }

    /**
     * Seta a valorMovimentacao.
     * 
     * @param valorMovimentacao the valorMovimentacao to set
     */
    public void setValorMovimentacao(String valorMovimentacao) {
        this.valorMovimentacao = valorMovimentacao;
    }

}
