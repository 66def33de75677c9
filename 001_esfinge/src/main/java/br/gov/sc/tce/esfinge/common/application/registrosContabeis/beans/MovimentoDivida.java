/*
 * Serializable bean for one movement on a debt: the linked Divida, the movement date, the amount,
 * the debt movement type, the competence and the managing unit. Both constructors pass their
 * values through setters. One of them omits competence. Neither sets the managing unit, which
 * stays zero until its setter is called.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 *  Contains the movimento divida information. 
 * GENERICO CONTAGEO

 */
public class MovimentoDivida implements Serializable, IObjectIdentifier,IMovimentodivida {
    private int identificador;
    /*REF_FROM - Divida*/
    private Divida divida = null;
    /**
     * Stores the Date reference given to the setter or constructor as is, so changing that Date
     * object elsewhere changes this movement too.
     */
    private Date dataMovimento;
    private double valorMovimentacao;
    /*REF_FROM - Tipomovimentodivida*/
    private Tipomovimentodivida tipomovimentodivida = null;
    private int competencia;
    private int identificadorUnidadeGestora=0;

    public MovimentoDivida() {
    }

    /**
     * Leaves competencia at its default of zero; use the six-argument constructor when the
     * competence is known.
     */
    public MovimentoDivida(int identificador, Date dataMovimento,
        double valorMovimentacao, Divida divida,
        Tipomovimentodivida tipomovimentodivida) {
        this.setIdentificador(identificador);
        this.setDataMovimento(dataMovimento);
        this.setValorMovimentacao(valorMovimentacao);
        this.setDivida(divida);
        this.setTipomovimentodivida(tipomovimentodivida);
    }
    
    /**
     * Same as above plus competencia, which comes between the amount and the debt.
     */
    public MovimentoDivida(int identificador, Date dataMovimento,
            double valorMovimentacao, int competencia, Divida divida,
            Tipomovimentodivida tipomovimentodivida) {
            this.setIdentificador(identificador);
            this.setDataMovimento(dataMovimento);
            this.setValorMovimentacao(valorMovimentacao);
            this.setCompetencia(competencia);
            this.setDivida(divida);
            this.setTipomovimentodivida(tipomovimentodivida);
        }

    /*Methods*/
    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    public Date getDataMovimento() {
        return this.dataMovimento;
    }

    public void setDataMovimento(Date dataMovimento) {
        this.dataMovimento = dataMovimento;
    }

    /*Relationships Methods*/
    public Divida getDivida() {
        return this.divida;
    }

    public void setDivida(Divida divida) {
        this.divida = divida;
    }

    public int getIdentificador() {
        return this.identificador;
    }

    public void setIdentificador(int identificador) {
        this.identificador = identificador;
    }

   /*Relationships Methods*/
    public Tipomovimentodivida getTipomovimentodivida() {
        return this.tipomovimentodivida;
    }

    public void setTipomovimentodivida(Tipomovimentodivida tipomovimentodivida) {
        this.tipomovimentodivida = tipomovimentodivida;
    }

    public double getValorMovimentacao() {
        return this.valorMovimentacao;
    }

    public void setValorMovimentacao(double valorMovimentacao) {
        this.valorMovimentacao = valorMovimentacao;
    }
    
    /**
     * Names the key field for IObjectIdentifier; must match identificador.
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
