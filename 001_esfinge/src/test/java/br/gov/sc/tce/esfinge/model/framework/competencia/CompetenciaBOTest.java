/*
 * Exercises CompetenciaBO for unit 1 on the shared in-memory database started by
 * BancoDados.iniciar. The tests read the released competence, advance it, set it back, list the
 * competences of a year, and check the error codes for an unknown competence and for a unit with
 * none released. Every test works under the session name SESSAO. restaurar runs after each test
 * and commits the configured initial competence again, so no test depends on what an earlier one
 * left behind.
 */
package br.gov.sc.tce.esfinge.model.framework.competencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A competência liberada da unidade gestora e a sua passagem para outra competência.
 */
public class CompetenciaBOTest
{
	private static final String SESSAO = "CompetenciaBOTest";

	/**
	 * Only liberaProximaEVolta sets this field. JUnit builds a new instance for each test, so the
	 * value never carries over to another test.
	 */
	private int inicial;

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Devolve a liberada à competência inicial, para os outros testes do mesmo banco.
	 */
	@After
	public void restaurar() throws Exception
	{
		// Closes whatever the test left open under SESSAO, so the restore works in a session of
		// its own.
		SfingeBusinessDAO.closeSession(SESSAO);
		CompetenciaBO bo = new CompetenciaBO(SESSAO, 1);
		bo.liberarCompetencia(Constants.getCompetenciaInicial());
		// Without this commit the reset would not persist, and the next test would start from the
		// advanced or rewound competence.
		bo.commit();
		bo.closeHibernateSession();
	}

	/**
	 * Reads through a separate session name, and callers close their writing session first. The
	 * value checked is therefore the one committed, not one still held in the test's session.
	 */
	private int liberadaGravada() throws Exception
	{
		CompetenciaBO bo = new CompetenciaBO("CompetenciaBOTest-leitura", 1);
		try
		{
			return bo.getCompetenciaLiberada();
		}
		finally
		{
			bo.closeHibernateSession();
		}
	}

	@Test
	public void liberaProximaEVolta() throws Exception
	{
		CompetenciaBO bo = new CompetenciaBO(SESSAO, 1);
		inicial = bo.getCompetenciaLiberada();
		// Competences are numbered year times 100 plus the bimester, so 201101 is the first
		// bimester of 2011, which is the configured start.
		assertEquals(201101, inicial);

		bo.liberarProximaCompetencia();
		bo.commit();
		bo.closeHibernateSession();
		// One advance from 201101 gives 201102, and this is visible only because commit ran before
		// the read.
		assertEquals(201102, liberadaGravada());

		bo = new CompetenciaBO(SESSAO, 1);
		assertEquals(201102, bo.getCompetenciaLiberado(1).getNumeroCompetencia());
		// The year's control records list 201101 and then 201102, and the year 2010 returns an
		// empty list.
		List competencias = bo.getCompenciasAno(1, 2011);
		List numeros = new ArrayList();
		for (int i = 0; i < competencias.size(); i++)
		{
			numeros.add(new Integer(((FrameworkControleCompetencia) competencias.get(i)).getCompetencia().getNumeroCompetencia()));
		}
		assertEquals(new Integer(201101), numeros.get(0));
		assertEquals(new Integer(201102), numeros.get(1));
		assertEquals(0, bo.getCompenciasAno(1, 2010).size());

		// volta de competência
		bo.liberarCompetencia(201101);
		// Going back to an earlier bimester is allowed, and it is committed like an advance.
		bo.commit();
		bo.closeHibernateSession();
		assertEquals(201101, liberadaGravada());
		// a competência já aberta não se repete
		assertEquals(numeros.size(), new CompetenciaBO(SESSAO, 1).getCompenciasAno(1, 2011).size());
	}

	/**
	 * Bimester 06 is the last of the year. Advancing from 201106 gives 201201 (year plus one,
	 * bimester 01), not 201107.
	 */
	@Test
	public void ultimoBimestrePassaAoAnoSeguinte() throws Exception
	{
		CompetenciaBO bo = new CompetenciaBO(SESSAO, 1);
		bo.liberarCompetencia(201106);
		bo.liberarProximaCompetencia();
		assertEquals(201201, bo.getCompetenciaLiberada());
		bo.commit();
	}

	/**
	 * Rollback discards the advance, so the separately read value stays 201101.
	 */
	@Test
	public void semCommitNadaMuda() throws Exception
	{
		CompetenciaBO bo = new CompetenciaBO(SESSAO, 1);
		bo.liberarProximaCompetencia();
		bo.rollback();
		bo.closeHibernateSession();
		assertEquals(201101, liberadaGravada());
	}

	/**
	 * 199901 has no row in the competence table, so liberarCompetencia throws instead of
	 * returning.
	 */
	@Test
	public void competenciaForaDaTabela() throws Exception
	{
		try
		{
			new CompetenciaBO(SESSAO, 1).liberarCompetencia(199901);
			fail();
		}
		catch (SfingeBusinessException e)
		{
			assertEquals(CompetenciaBO.COMPETENCIA_INEXISTENTE, e.getErrorCode());
		}
	}

	/**
	 * Unit 999 has no released competence, so reading it throws rather than returning null.
	 */
	@Test
	public void unidadeSemCompetenciaLiberada() throws Exception
	{
		try
		{
			new CompetenciaBO(SESSAO, 999).getCompetenciaLiberado();
			fail();
		}
		catch (SfingeBusinessException e)
		{
			assertEquals(CompetenciaBO.SEM_COMPETENCIA_LIBERADA, e.getErrorCode());
		}
	}
}
