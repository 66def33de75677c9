/*
 * Checks the static period helpers on AbstractDAO, where a period is the year followed by a
 * two-digit bimester. 201101 steps back to 201006 and 201104 to 201103; any 2011 period starts at
 * 201101 and yields the year 2011.
 */
package br.gov.sc.tce.esfinge.model.application.hibernateDefault;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * As contas de competência de que o balancete bimestral depende (LancamentoContabilPUDAO).
 */
public class AbstractDAOTest
{
	@Test
	public void competenciaAnteriorVoltaAoSextoBimestreDoAnoAnterior()
	{
		assertEquals(201006L, AbstractDAO.obtemCompetenciaAnterior(201101));
		assertEquals(201103L, AbstractDAO.obtemCompetenciaAnterior(201104));
	}

	@Test
	public void primeiraCompetenciaEAnoDaCompetencia()
	{
		assertEquals(201101L, AbstractDAO.obtemPrimeiraCompetenciaAno(201104));
		assertEquals(201101L, AbstractDAO.obtemPrimeiraCompetenciaAno(201101));
		assertEquals(2011, AbstractDAO.obtemAnoCompetencia(201106));
	}
}
