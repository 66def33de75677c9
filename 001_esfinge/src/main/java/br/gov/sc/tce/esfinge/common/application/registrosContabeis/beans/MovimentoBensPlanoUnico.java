/*
 * Serializable bean for one movement of goods under the unified chart of accounts. It holds the
 * amount, a year-month value, the competence, the linked account, a free current-account text, the
 * movement type and the managing unit. The full constructor assigns fields directly rather than
 * through setters, so code added to a setter does not run on construction. Objects are keyed for
 * IObjectIdentifier by identificador.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Contains the movimento bens information.
 * GENERICO CONTAGEO
 */
public class MovimentoBensPlanoUnico implements Serializable, IObjectIdentifier {
    /**
     * Key named by getIdentificadorAttributeName; zero until set.
     */
    private int identificador;
    private double valorMovimento;
    private int anoMes;
    /*TIPO: CODIGO_ANO*/
    private int competencia;
    
    /**
     * The account is a ContaContabilPlanoUnico, while the current account is kept apart as plain
     * text in contaCorrente.
     */
    private ContaContabilPlanoUnico contaContabilPlanoUnico;
    
    private String contaCorrente;
    
    /*REF_FROM - TipoMovimentoBens*/
    private TipoMovimentoBens tipoMovimentoBens;
    
    /**
     * Unlike the defaults of the primitive fields, this is filled by the full constructor, so
     * objects built that way carry their managing unit at once.
     */
    private int identificadorUnidadeGestora;

    public MovimentoBensPlanoUnico() {
    }

    /**
     * Sets every field, including the managing unit, so an object built this way needs no further
     * setter calls to be complete.
     */
    public MovimentoBensPlanoUnico(int identificador, double valorMovimento,
        int anoMes, int competencia,
        ContaContabilPlanoUnico contaContabilPlanoUnico,
        String contaCorrente, TipoMovimentoBens tipoMovimentoBens,
        int identificadorUnidadeGestora){
        this.identificador = identificador;
        this.valorMovimento = valorMovimento;
        this.anoMes = anoMes;
        this.competencia = competencia;
        this.contaContabilPlanoUnico = contaContabilPlanoUnico;
        this.contaCorrente = contaCorrente;
        this.tipoMovimentoBens = tipoMovimentoBens;
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    /*Methods*/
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

    public TipoMovimentoBens getTipoMovimentoBens() {
        return tipoMovimentoBens;
    }

    public void setTipoMovimentoBens(TipoMovimentoBens tipoMovimentoBens) {
        this.tipoMovimentoBens = tipoMovimentoBens;
    }

    public double getValorMovimento() {
        return valorMovimento;
    }

    public void setValorMovimento(double valorMovimento) {
        this.valorMovimento = valorMovimento;
    }
    
    public String getContaCorrenteFormatada(){
        String cc = getContaCorrente();
        if( cc!= null && !cc.equalsIgnoreCase("") ){
        	return "";
        }else{
            return "";
        }
    }

    /**
     * Returns the key field's name; it must match identificador if that field is renamed.
     */
    public String getIdentificadorAttributeName() {
        return "identificador";
    }
}
