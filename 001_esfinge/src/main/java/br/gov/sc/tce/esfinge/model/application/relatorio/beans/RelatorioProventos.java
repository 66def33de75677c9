/*
 * Carries one RelatorioProventos report record as a Serializable bean with nine private fields,
 * each with a getter and setter, plus an empty and a full constructor. The full constructor
 * assigns the fields directly rather than through the setters, so overriding a setter in a
 * subclass does not change what construction stores. Nothing is validated or derived. The amount
 * is kept as text, and the reference period, type, sequence and code are kept as ints.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

/**
 * All nine fields are String or int, so serialization needs no extra handling.
 */
public class RelatorioProventos implements Serializable {

//  *******************************
//      Atributos
    private String numeroAto = null;
    private String numeroMatricula = null;
    /**
     * Stored as a single int with no enforced format or range; a bean from the empty constructor
     * reports 0.
     */
    private int anoMesReferencia = 0;
    private int tipoProventoDesconto = 0;
    private int sequencialProventoDesconto = 0;
    private int codigoProventoDesconto = 0;
    private String nomeProventoDesconto = null;
    private String descricaoProventoDesconto = null;
    /**
     * The amount is kept as the caller's text, unparsed, so numeric comparisons or totals need a
     * conversion first.
     */
    private String valorProventoDesconto = null;

//  *******************************
//      Construtores
    public RelatorioProventos() {
        super();
    } // Cons. Vazio

    /**
     * Parameters are positional and follow the field declaration order; the four adjacent ints
     * from anoMesReferencia to codigoProventoDesconto can be swapped without any compile error.
     */
    public RelatorioProventos(String numeroAto, String numeroMatricula,
            int anoMesReferencia, int tipoProventoDesconto,
            int sequencialProventoDesconto, int codigoProventoDesconto,
            String nomeProventoDesconto, String descricaoProventoDesconto,
            String valorProventoDesconto) {
        super();
        // Direct assignment here bypasses the setters below, so construction is unaffected by any
        // setter override.
        this.numeroAto = numeroAto;
        this.numeroMatricula = numeroMatricula;
        this.anoMesReferencia = anoMesReferencia;
        this.tipoProventoDesconto = tipoProventoDesconto;
        this.sequencialProventoDesconto = sequencialProventoDesconto;
        this.codigoProventoDesconto = codigoProventoDesconto;
        this.nomeProventoDesconto = nomeProventoDesconto;
        this.descricaoProventoDesconto = descricaoProventoDesconto;
        this.valorProventoDesconto = valorProventoDesconto;
    } // Cons. Parâmetros.

//  **********************************
//      Acess's & Mutat's
    public int getAnoMesReferencia() {
        return anoMesReferencia;
    }

    /**
     * Setters store any value without checks, and the String ones accept null.
     */
    public void setAnoMesReferencia(int anoMesReferencia) {
        this.anoMesReferencia = anoMesReferencia;
    }

    public int getCodigoProventoDesconto() {
        return codigoProventoDesconto;
    }

    public void setCodigoProventoDesconto(int codigoProventoDesconto) {
        this.codigoProventoDesconto = codigoProventoDesconto;
    }

    public String getDescricaoProventoDesconto() {
        return descricaoProventoDesconto;
    }

    public void setDescricaoProventoDesconto(String descricaoProventoDesconto) {
        this.descricaoProventoDesconto = descricaoProventoDesconto;
    }

    public String getNomeProventoDesconto() {
        return nomeProventoDesconto;
    }

    public void setNomeProventoDesconto(String nomeProventoDesconto) {
        this.nomeProventoDesconto = nomeProventoDesconto;
    }

    public String getNumeroAto() {
        return numeroAto;
    }

    public void setNumeroAto(String numeroAto) {
        this.numeroAto = numeroAto;
    }

    public String getNumeroMatricula() {
        return numeroMatricula;
    }

    public void setNumeroMatricula(String numeroMatricula) {
        this.numeroMatricula = numeroMatricula;
    }

    public int getSequencialProventoDesconto() {
        return sequencialProventoDesconto;
    }

    public void setSequencialProventoDesconto(int sequencialProventoDesconto) {
        this.sequencialProventoDesconto = sequencialProventoDesconto;
    }

    public int getTipoProventoDesconto() {
        return tipoProventoDesconto;
    }

    public void setTipoProventoDesconto(int tipoProventoDesconto) {
        this.tipoProventoDesconto = tipoProventoDesconto;
    }

    public String getValorProventoDesconto() {
        return valorProventoDesconto;
    }

    public void setValorProventoDesconto(String valorProventoDesconto) {
        this.valorProventoDesconto = valorProventoDesconto;
    }

} // Classe
