package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/** Armazena informacoes para report. */
public class RelatorioLancamentoContabil implements Serializable {

    /**
     * Money is kept as formatted text and dates as Date, so the report prints values without doing
     * any number formatting of its own.
     */
    private String numeroslip;
    private int numerosequencial;
    private int codigotipolancamento;
    private int codigotipomovimentocontabil;
    /**
     * Holds a year number, for example 2015, and not a full date.
     */
    private int dataanocriacao;
    private String codigoconta;
    private Date datalancamento;
    private String valorlancamento;

    /** Constructor. */
    public RelatorioLancamentoContabil() {

    }

    /**
     * Constructor.
     * 
     * @param numeroslip
     * @param numerosequencial
     * @param codigotipolancamento
     * @param codigotipomovimentocontabil
     * @param dataanocriacao
     * @param codigoconta
     * @param datalancamento
     * @param valorlancamento
     */
    public RelatorioLancamentoContabil(String numeroslip, int numerosequencial, int codigotipolancamento,
            int codigotipomovimentocontabil, int dataanocriacao, String codigoconta, Date datalancamento,
            String valorlancamento) {
        super();
        this.numeroslip = numeroslip;
        this.numerosequencial = numerosequencial;
        this.codigotipolancamento = codigotipolancamento;
        this.codigotipomovimentocontabil = codigotipomovimentocontabil;
        this.dataanocriacao = dataanocriacao;
        this.codigoconta = codigoconta;
        this.datalancamento = datalancamento;
        this.valorlancamento = valorlancamento;
    }

    /**
     * Constructor.
     * 
     * @param lancContabil object
     */
    public RelatorioLancamentoContabil(Object lancContabil) {
        super();
        // Only the two record types tested below are copied; for any other object, including null,
        // every field keeps its default (null or zero).
        if (lancContabil instanceof br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil) {
            LancamentoContabil lc = (LancamentoContabil) lancContabil;
            this.numeroslip = lc.getNumeroslip();
            this.numerosequencial = lc.getNumerosequencial();
            // These chained getters assume the entry's type, movement and account are all set; if
            // any of them is null, a NullPointerException is thrown.
            this.codigotipolancamento = lc.getTipolancamento().getCodigotipolancamento();
            this.codigotipomovimentocontabil = lc.getTipomovimentocontabil().getCodigotipomovimentocontabil();
            this.dataanocriacao = lc.getContacontabil().getDataanocriacao();
            this.codigoconta = lc.getContacontabil().getCodigoconta();
            this.datalancamento = lc.getDatalancamento();
            // The amount is turned into a currency string here, so later code never sees the
            // numeric value.
            this.valorlancamento = Util.formataCurrency(lc.getValorlancamento());
        } else if (lancContabil instanceof br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico) {
            LancamentoContabilPlanoUnico lc = (LancamentoContabilPlanoUnico) lancContabil;
            // In this record type the control number is stored in the numeroslip field.
            this.numeroslip = lc.getNumeroControle();
            this.numerosequencial = lc.getNumeroSequencial();
            this.codigotipolancamento = lc.getTipoLancamento().getCodigotipolancamento();
            this.codigotipomovimentocontabil = lc.getTipoMovimentoContabil().getCodigotipomovimentocontabil();
            // Calendar uses the default time zone, so the year taken from the activation date
            // follows that zone.
            Calendar dtAtivacao = Calendar.getInstance();
            // Fails with a NullPointerException if the account or its activation date is null.
            dtAtivacao.setTime(lc.getContaContabilPlanoUnico().getDataAtivacao());
            // Keeps only the year of the activation date; for example, an activation in March 2018
            // gives 2018.
            this.dataanocriacao = dtAtivacao.get(Calendar.YEAR);
            // Uses the formatted account code, so the value may contain separators, unlike the
            // plain code taken in the first branch.
            this.codigoconta = lc.getContaContabilPlanoUnico().getCodigoFormatado();
            this.datalancamento = lc.getDataLancamento();
            this.valorlancamento = Util.formataCurrency(lc.getValorLancamento());
        }
    }

    /**
     * Retorna a codigoconta.
     * 
     * @return the codigoconta
     */
    public String getCodigoconta() {
        return this.codigoconta;
    }

    /**
     * Seta a codigoconta.
     * 
     * @param codigoconta the codigoconta to set
     */
    public void setCodigoconta(String codigoconta) {
        this.codigoconta = codigoconta;
    }

    /**
     * Retorna a codigotipolancamento.
     * 
     * @return the codigotipolancamento
     */
    public int getCodigotipolancamento() {
        return this.codigotipolancamento;
    }

    /**
     * Seta a codigotipolancamento.
     * 
     * @param codigotipolancamento the codigotipolancamento to set
     */
    public void setCodigotipolancamento(int codigotipolancamento) {
        this.codigotipolancamento = codigotipolancamento;
    }

    /**
     * Retorna a codigotipomovimentocontabil.
     * 
     * @return the codigotipomovimentocontabil
     */
    public int getCodigotipomovimentocontabil() {
        return this.codigotipomovimentocontabil;
    }

    /**
     * Seta a codigotipomovimentocontabil.
     * 
     * @param codigotipomovimentocontabil the codigotipomovimentocontabil to set
     */
    public void setCodigotipomovimentocontabil(int codigotipomovimentocontabil) {
        this.codigotipomovimentocontabil = codigotipomovimentocontabil;
    }

    /**
     * Retorna a dataanocriacao.
     * 
     * @return the dataanocriacao
     */
    public int getDataanocriacao() {
        return this.dataanocriacao;
    }

    /**
     * Seta a dataanocriacao.
     * 
     * @param dataanocriacao the dataanocriacao to set
     */
    public void setDataanocriacao(int dataanocriacao) {
        this.dataanocriacao = dataanocriacao;
    }

    /**
     * Retorna a datalancamento.
     * 
     * @return the datalancamento
     */
    public Date getDatalancamento() {
        return this.datalancamento;
    }

    /**
     * Seta a datalancamento.
     * 
     * @param datalancamento the datalancamento to set
     */
    public void setDatalancamento(Date datalancamento) {
        this.datalancamento = datalancamento;
    }

    /**
     * Retorna a numerosequencial.
     * 
     * @return the numerosequencial
     */
    public int getNumerosequencial() {
        return this.numerosequencial;
    }

    /**
     * Seta a numerosequencial.
     * 
     * @param numerosequencial the numerosequencial to set
     */
    public void setNumerosequencial(int numerosequencial) {
        this.numerosequencial = numerosequencial;
    }

    /**
     * Retorna a numeroslip.
     * 
     * @return the numeroslip
     */
    public String getNumeroslip() {
        return this.numeroslip;
    }

    /**
     * Seta a numeroslip.
     * 
     * @param numeroslip the numeroslip to set
     */
    public void setNumeroslip(String numeroslip) {
        this.numeroslip = numeroslip;
    }

    /**
     * Retorna a valorlancamento.
     * 
     * @return the valorlancamento
     */
    public String getValorlancamento() {
        return this.valorlancamento;
    }

    /**
     * Seta a valorlancamento.
     * 
     * @param valorlancamento the valorlancamento to set
     */
    public void setValorlancamento(String valorlancamento) {
        this.valorlancamento = valorlancamento;
    }

}
