/*
 * Serializable bean for one accounting movement: separate debit and credit amounts, a year-month
 * value, the competence, the linked ContaContabil, the movement type and the managing unit. Two
 * constructors differ only in whether they take the competence. Both pass values through the
 * setters. Neither sets the managing unit, which stays zero until setIdentificadorUnidadeGestora
 * is called.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 *  Contains the movimento contabil information. 
 * GENERICO CONTAGEO

 */
public class MovimentoContabil implements Serializable, IObjectIdentifier,
        IMovimentocontabil {
    private int identificador;
    /**
     * Debit and credit are stored side by side rather than as one signed amount, so a movement can
     * carry both at once.
     */
    private double valordebito;
    private double valorcredito;
    private int anomes;
    private int competencia;
    /* REF_FROM - ContaContabil */
    private ContaContabil contacontabil = null;
    private Tipomovimentocontabil tipomovimentocontabil = null;
    private int identificadorUnidadeGestora = 0;

    public MovimentoContabil() {
    }

    /**
     * The int named datamesano is stored in anomes; competencia is not taken and keeps its default
     * of zero.
     */
    public MovimentoContabil(int identificador, double valordebito,
        double valorcredito, int datamesano, ContaContabil contacontabil,
        Tipomovimentocontabil tipomovimentocontabil) {
        this.setIdentificador(identificador);
        this.setValordebito(valordebito);
        this.setValorcredito(valorcredito);
        this.setAnomes(datamesano);
        this.setContacontabil(contacontabil);
        this.setTipomovimentocontabil(tipomovimentocontabil);
    }
    
    /**
     * Like the previous constructor but also sets competencia, which comes right after the
     * year-month; two adjacent ints can be swapped without a compile error, so keep the order.
     */
    public MovimentoContabil(int identificador, double valordebito,
    		double valorcredito, int datamesano, int competencia, ContaContabil contacontabil, 
    		Tipomovimentocontabil tipomovimentocontabil) {
    	this.setIdentificador(identificador);
    	this.setValordebito(valordebito);
    	this.setValorcredito(valorcredito);
    	this.setAnomes(datamesano);
    	this.setCompetencia(competencia);
    	this.setContacontabil(contacontabil);
    	this.setTipomovimentocontabil(tipomovimentocontabil);
    }

    /* Simple Get&Set Methods */

    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    /*
     * Relationships Methods
     */

    public ContaContabil getContacontabil() {
        return this.contacontabil;
    }

    public void setContacontabil(ContaContabil contacontabil) {
        this.contacontabil = contacontabil;
    }

    public int getAnomes() {
        return this.anomes;
    }

    /**
     * The parameter name differs, but the value is the same year-month held in anomes.
     */
    public void setAnomes(int datamesano) {
        this.anomes = datamesano;
    }

    public int getIdentificador() {
        return this.identificador;
    }

    public void setIdentificador(int identificador) {
        this.identificador = identificador;
    }

    /*
     * Relationships Methods
     */

    public Tipomovimentocontabil getTipomovimentocontabil() {
        return this.tipomovimentocontabil;
    }

    public void setTipomovimentocontabil(
        Tipomovimentocontabil tipomovimentocontabil) {
        this.tipomovimentocontabil = tipomovimentocontabil;
    }

    public double getValorcredito() {
        return this.valorcredito;
    }

    public void setValorcredito(double valorcredito) {
        this.valorcredito = valorcredito;
    }

    public double getValordebito() {
        return this.valordebito;
    }

    public void setValordebito(double valordebito) {
        this.valordebito = valordebito;
    }
    
    /**
     * Names the key field for IObjectIdentifier; keep it equal to the field name identificador.
     */
    public String getIdentificadorAttributeName() {
        return "identificador";
    }

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

}
