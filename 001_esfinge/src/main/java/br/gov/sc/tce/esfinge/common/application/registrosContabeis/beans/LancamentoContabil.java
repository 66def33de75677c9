/*
 * Holds one accounting entry: slip and sequence numbers, a date and amount, its Tipolancamento,
 * ContaContabil and Tipomovimentocontabil, and the competencia and unit identifiers. The
 * constructors route every argument through the setters, so any logic later added to a setter also
 * runs at construction. The class implements ILancamentocontabil, is Serializable, and through
 * IObjectIdentifier reports its key property by name.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class LancamentoContabil implements Serializable, IObjectIdentifier, ILancamentocontabil {
	/**
	 * Plain int key, which is 0 on an instance built with the no-arg constructor until
	 * setIdentificador is called.
	 */
	private int identificador; // unica chave

	private String numeroslip;

	private int numerosequencial;

	private Date datalancamento;

	private double valorlancamento;

	private int competencia;

	private Tipolancamento tipolancamento = null;

	private ContaContabil contacontabil = null;

	private Tipomovimentocontabil tipomovimentocontabil = null;
	
	/**
	 * No constructor takes this value, so it stays 0 until setIdentificadorUnidadeGestora is
	 * called.
	 */
	private int identificadorUnidadeGestora = 0;

	/**
	 * Leaves all numbers at 0 and all references at null; callers then fill the fields through the
	 * setters.
	 */
	public LancamentoContabil() {
	}

	/**
	 * This overload takes no competencia, so competencia stays 0; use the next constructor when
	 * the period is known.
	 */
	public LancamentoContabil(int identificador, String numeroslip, int numerosequencial, java.util.Date datalancamento, double valorlancamento,
			Tipolancamento tipolancamento, ContaContabil contacontabil, Tipomovimentocontabil tipomovimentocontabil) {
		this.setIdentificador(identificador);
		this.setNumeroslip(numeroslip);
		this.setNumerosequencial(numerosequencial);
		this.setDatalancamento(datalancamento);
		this.setValorlancamento(valorlancamento);
		this.setTipolancamento(tipolancamento);
		this.setContacontabil(contacontabil);
		this.setTipomovimentocontabil(tipomovimentocontabil);
	}

	/**
	 * Same as the previous constructor plus competencia, which is set after the amount and before
	 * the three references.
	 */
	public LancamentoContabil(int identificador, String numeroslip, int numerosequencial, java.util.Date datalancamento, double valorlancamento,
			int competencia, Tipolancamento tipolancamento, ContaContabil contacontabil, Tipomovimentocontabil tipomovimentocontabil) {
		this.setIdentificador(identificador);
		this.setNumeroslip(numeroslip);
		this.setNumerosequencial(numerosequencial);
		this.setDatalancamento(datalancamento);
		this.setValorlancamento(valorlancamento);
		this.setCompetencia(competencia);
		this.setTipolancamento(tipolancamento);
		this.setContacontabil(contacontabil);
		this.setTipomovimentocontabil(tipomovimentocontabil);
	}

	public int getCompetencia() {
		return this.competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public ContaContabil getContacontabil() {
		return this.contacontabil;
	}

	public void setContacontabil(ContaContabil contacontabil) {
		this.contacontabil = contacontabil;
	}

	public java.util.Date getDatalancamento() {
		return this.datalancamento;
	}

	/**
	 * Stores the caller's Date reference without copying it, so later changes to that Date object
	 * show through this entry.
	 */
	public void setDatalancamento(java.util.Date datalancamento) {
		this.datalancamento = datalancamento;
	}

	public int getIdentificador() {
		return this.identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getNumerosequencial() {
		return this.numerosequencial;
	}

	public void setNumerosequencial(int numerosequencial) {
		this.numerosequencial = numerosequencial;
	}

	public String getNumeroslip() {
		return this.numeroslip;
	}

	public void setNumeroslip(String numeroslip) {
		this.numeroslip = numeroslip;
	}

	public Tipolancamento getTipolancamento() {
		return this.tipolancamento;
	}

	public void setTipolancamento(Tipolancamento tipolancamento) {
		this.tipolancamento = tipolancamento;
	}

	public Tipomovimentocontabil getTipomovimentocontabil() {
		return this.tipomovimentocontabil;
	}

	public void setTipomovimentocontabil(Tipomovimentocontabil tipomovimentocontabil) {
		this.tipomovimentocontabil = tipomovimentocontabil;
	}

	public double getValorlancamento() {
		return this.valorlancamento;
	}

	public void setValorlancamento(double valorlancamento) {
		this.valorlancamento = valorlancamento;
	}

	/**
	 * Returns the literal name of the key field, so renaming identificador requires changing this
	 * string as well.
	 */
	public String getIdentificadorAttributeName() {
    	return "identificador";
    }

	public int getIdentificadorUnidadeGestora() {
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}	

}
