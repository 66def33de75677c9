/*
 * Reduces Liquidacao.validate to its error code, with 0 meaning accepted. Each test can then
 * compare a single number for a competence and a liquidation date.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * A liquidação só é aceita com data dentro do bimestre da sua competência (Liquidacao.validate).
 */
public class PeriodoCompetenciaTest
{
	private static long erro(int competencia, int ano, int mes, int dia)
	{
		Liquidacao liquidacao = new Liquidacao();
		liquidacao.setCompetencia(competencia);
		liquidacao.setDataLiquidacao(new GregorianCalendar(ano, mes - 1, dia).getTime());
		// A note number is filled in so that an empty note does not give its own error in place of
		// the date check.
		liquidacao.setNotaLiquidacao("NL1");
		try
		{
			liquidacao.validate(1);
			return 0;
		}
		catch (SfingeValidateException e)
		{
			return e.getErrorCode();
		}
	}

	@Test
	public void dataNoBimestre()
	{
		assertEquals(0, erro(201102, 2011, 3, 1));
		assertEquals(0, erro(201102, 2011, 4, 30));
	}

	@Test
	public void dataForaDoBimestre()
	{
		assertEquals(5509, erro(201102, 2011, 2, 28));
		assertEquals(5509, erro(201102, 2011, 5, 1));
	}

	@Test
	public void anoInvalido()
	{
		// Year 11 gives 1313, the out-of-range year code, and not the bimester error 5509.
		assertEquals(1313, erro(201102, 11, 3, 1));
	}
}
