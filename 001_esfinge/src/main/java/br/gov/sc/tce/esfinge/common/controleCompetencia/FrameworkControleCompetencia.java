/*
 * Holds one competence-control row: which unidade gestora (by int id), which aaaaBB number and
 * whether that row is the one released. getCompetencia turns the stored number into the dates of
 * the bimestre.
 */
package br.gov.sc.tce.esfinge.common.controleCompetencia;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;

import java.io.Serializable;

/**
 * Competência aberta por uma unidade gestora. Cada unidade tem uma linha por competência
 * em que já trabalhou; a que está liberada (indicativoLiberada) é a competência em aberto.
 */
public class FrameworkControleCompetencia implements Serializable
{
	private int identificador;

	private int identificadorUnidadeGestora;

	/**
	 * Stored as the aaaaBB integer, year times 100 plus bimestre; 202403 means the third bimestre
	 * of 2024.
	 */
	private int numeroCompetencia;

	private boolean indicativoLiberada;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public int getIdentificadorUnidadeGestora()
	{
		return this.identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public int getNumeroCompetencia()
	{
		return this.numeroCompetencia;
	}

	public void setNumeroCompetencia(int numeroCompetencia)
	{
		this.numeroCompetencia = numeroCompetencia;
	}

	public boolean getIndicativoLiberada()
	{
		return this.indicativoLiberada;
	}

	public void setIndicativoLiberada(boolean indicativoLiberada)
	{
		this.indicativoLiberada = indicativoLiberada;
	}

	public ICompetencia getCompetencia()
	{
		// A new FrameworkCompetencia is built on each call from the current number, so a later
		// setNumeroCompetencia shows up at once. For 202403 the result starts on May 1 and ends on
		// June 30, 2024.
		return new FrameworkCompetencia(this.numeroCompetencia);
	}
}
