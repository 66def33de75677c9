/*
 * Serializable bean for one movement of goods: amount, year-month value, competence, linked
 * accounting account, movement type and managing unit, exposed through accessors for
 * IObjectIdentifier and IMovimentoben.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Contains the movimento bens information. <br>
 * GENERICO CONTAGEO
 */
public class MovimentoBens implements Serializable, IObjectIdentifier,
		IMovimentoben {

	private int identificador;
	/* REF_FROM - ContaContabil */
	private ContaContabil contacontabil = null;
	private double valormovimento;
	private TipoMovimentoBens tipomovimentoben = null;
	private int anomes;
	private int competencia;
	/**
	 * Starts at zero and is not taken by the full constructor, so it stays zero unless
	 * setIdentificadorUnidadeGestora is called.
	 */
	private int identificadorUnidadeGestora = 0;

	public MovimentoBens() {
	}

	/**
	 * Routes every argument through its setter, so any logic added to a setter also runs on
	 * construction.
	 */
	public MovimentoBens(int identificador, double valormovimento, int anomes,
			int competencia, ContaContabil contacontabil,
			TipoMovimentoBens tipomovimentoben) {
		this.setIdentificador(identificador);
		this.setValormovimento(valormovimento);
		this.setAnomes(anomes);
		this.setCompetencia(competencia);
		this.setContacontabil(contacontabil);
		this.setTipomovimentoben(tipomovimentoben);
	}

	/* Simple Get&Set Methods */

	public int getAnomes() {
		return this.anomes;
	}

	public void setAnomes(int anomes) {
		this.anomes = anomes;
	}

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

	public int getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	/*
	 * Relationships Methods
	 */

	public TipoMovimentoBens getTipomovimentoben() {
		return this.tipomovimentoben;
	}

	public void setTipomovimentoben(TipoMovimentoBens tipomovimentoben) {
		this.tipomovimentoben = tipomovimentoben;
	}

	public double getValormovimento() {
		return this.valormovimento;
	}

	public void setValormovimento(double valormovimento) {
		this.valormovimento = valormovimento;
	}

	/**
	 * Names the key field for IObjectIdentifier; it must stay equal to the field name
	 * identificador.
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
