/*
 * Checks that a FrameworkCompetencia built from aaaaNN gives its year and the midnight first and
 * last days of its bimester. It also checks Competencia's table date, its isAtual comparison, and
 * the list of bimester months not yet seen, which is kept in a boolean pair that the caller owns.
 */
package br.gov.sc.tce.esfinge.common.competencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Primeiro e último dia do bimestre e os utilitários estáticos de Competencia.
 */
public class FrameworkCompetenciaTest
{
	private static String data(Date data)
	{
		// The time is part of the format, so each assert also checks that the bounds fall at
		// 00:00:00.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data);
	}

	@Test
	public void datasDoBimestre()
	{
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(201101);
		assertEquals(2011, competencia.getAnoCompetencia());
		assertEquals("2011-01-01 00:00:00", data(competencia.getInicioCompetencia()));
		assertEquals("2011-02-28 00:00:00", data(competencia.getFinalCompetencia()));

		assertEquals("2012-01-01 00:00:00", data(new FrameworkCompetencia(201201).getInicioCompetencia()));
		// The leap year makes bimester 201201 end on 29 February 2012.
		assertEquals("2012-02-29 00:00:00", data(new FrameworkCompetencia(201201).getFinalCompetencia()));
		assertEquals("2009-05-01 00:00:00", data(new FrameworkCompetencia(200903).getInicioCompetencia()));
		assertEquals("2009-06-30 00:00:00", data(new FrameworkCompetencia(200903).getFinalCompetencia()));
		assertEquals("2010-11-01 00:00:00", data(new FrameworkCompetencia(201006).getInicioCompetencia()));
		assertEquals("2010-12-31 00:00:00", data(new FrameworkCompetencia(201006).getFinalCompetencia()));
	}

	@Test
	public void competenciaDaTabela()
	{
		Competencia competencia = new Competencia();
		competencia.setNumeroCompetencia(200602L);
		// The table date is the last day of the bimester, written as yyyy-MM-dd.
		assertEquals("2006-04-30", competencia.getDataCompetencia());
		assertTrue(Competencia.isAtual(201101, 201101));
		assertFalse(Competencia.isAtual(201006, 201101));
	}

	@Test
	public void mesesFaltantesDoBimestre()
	{
		// One flag for each month of the bimester. getMesAno lists the months whose flag is still
		// false; bimester 03 of 2009 is May and June.
		boolean[] ocorrencia = new boolean[2];
		assertEquals("05/2009, 06/2009", Competencia.getMesAno("03", "2009", "", ocorrencia));
		// Marking May leaves only June; marking June as well leaves an empty list.
		Competencia.setPrimeiraSegundaOcorrencia("03", "05", ocorrencia);
		assertEquals("06/2009", Competencia.getMesAno("03", "2009", "", ocorrencia));
		Competencia.setPrimeiraSegundaOcorrencia("03", "06", ocorrencia);
		assertEquals("", Competencia.getMesAno("03", "2009", "", ocorrencia));
	}
}
