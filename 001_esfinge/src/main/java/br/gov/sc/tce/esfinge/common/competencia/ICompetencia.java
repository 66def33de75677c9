package br.gov.sc.tce.esfinge.common.competencia;

import java.util.Date;

/**
 * Competência: o bimestre de trabalho, como o inteiro aaaaBB (BB = bimestre 01..06).
 */
public interface ICompetencia
{
	/**
	 * The year and the bimestre both come from this one number: 202403 is the third bimestre of
	 * 2024.
	 */
	int getNumeroCompetencia();

	int getAnoCompetencia();

	/**
	 * Primeiro dia do bimestre.
	 */
	Date getInicioCompetencia();

	/**
	 * Último dia do bimestre.
	 */
	Date getFinalCompetencia();
}
