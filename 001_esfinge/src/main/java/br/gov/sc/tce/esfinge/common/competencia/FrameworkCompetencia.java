package br.gov.sc.tce.esfinge.common.competencia;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Competência calculada do seu número aaaaBB: o bimestre BB vai do primeiro dia do mês
 * 2 * BB - 1 ao último dia do mês 2 * BB do ano aaaa.
 */
public class FrameworkCompetencia implements ICompetencia, Serializable
{
	private int numeroCompetencia;

	/**
	 * The no-argument constructor leaves the number at 0, which gives year 0 and bimestre 0. Set
	 * the number before asking for dates.
	 */
	public FrameworkCompetencia()
	{
	}

	public FrameworkCompetencia(int numeroCompetencia)
	{
		this.numeroCompetencia = numeroCompetencia;
	}

	public int getNumeroCompetencia()
	{
		return this.numeroCompetencia;
	}

	public void setNumeroCompetencia(int numeroCompetencia)
	{
		this.numeroCompetencia = numeroCompetencia;
	}

	public int getAnoCompetencia()
	{
		return this.numeroCompetencia / 100;
	}

	/**
	 * Bimestre (1..6) da competência.
	 */
	public int getBimestreCompetencia()
	{
		// Nothing checks the range. Calendar is lenient by default, so a bimestre of 7 rolls into
		// January of the next year.
		return this.numeroCompetencia % 100;
	}

	public Date getInicioCompetencia()
	{
		Calendar calendario = Calendar.getInstance();
		// clear() drops the current time of day, so the date falls at midnight.
		calendario.clear();
		// Calendar months start at 0. For 202403 the month index is 4 (May), so the start is 1 May
		// 2024.
		calendario.set(getAnoCompetencia(), (getBimestreCompetencia() - 1) * 2, 1);
		return calendario.getTime();
	}

	public Date getFinalCompetencia()
	{
		Calendar calendario = Calendar.getInstance();
		calendario.clear();
		calendario.set(getAnoCompetencia(), getBimestreCompetencia() * 2 - 1, 1);
		// getActualMaximum follows the month and leap years: 202401 ends 29 Feb 2024 and 202403
		// ends 30 June 2024. The time stays at midnight, so later moments of that last day fall
		// after it.
		calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendario.getTime();
	}

	public String toString()
	{
		return String.valueOf(this.numeroCompetencia);
	}
}
