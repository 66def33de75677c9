/*
 * Checks what a freshly started database holds for the configured unit and competence. The unit is
 * loaded by its configured identifier, with its acronym, type, and the sphere of its ente. The
 * business object derives its municipal and state flags from those, and CompetenciaBO must return
 * the configured initial competence by every getter. The session is closed after each test.
 */
package br.gov.sc.tce.esfinge.model.framework.entidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Um banco novo traz a unidade gestora da configuração, com o ente, a esfera e o tipo,
 * e a competência liberada da configuração.
 */
public class BancoNovoEntidadesTest
{
	private static final String SESSAO = "BancoNovoEntidadesTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	@After
	public void fechar() throws Exception
	{
		// Closes the session so each test opens a fresh one under the same name.
		SfingeBusinessDAO.closeSession(SESSAO);
	}

	@Test
	public void unidadeGestoraDaConfiguracao() throws Exception
	{
		IUnidadeGestora ug = new UnidadeGestoraBO(SESSAO).get(Constants.getIdentificadorUnidadeGestora());
		assertNotNull(ug);
		assertEquals(1L, ug.getId());
		assertEquals(1, ug.getIdentificador());
		assertEquals("PMEX", ug.getSiglaUnidade());
		assertEquals(1, ug.getTipoUnidade().getCodigoTipoUnidade());
		assertTrue(ug.getTipoUnidade().getIndicativoRepresentantePoderOrgao());
		assertEquals(2, ug.getEnte().getTipoEsfera().getTipoEsfera());
		assertEquals(2, ug.getEnte().getTipoEsfera().getIdentificador());
		// For this unit, with sphere 2 and type 1, the application type derived from the unit is
		// 4.
		assertEquals(4, new TipoAplicacao(ug).getTipoAplicacao());
	}

	@Test
	public void unidadeInexistente() throws Exception
	{
		// An unknown unit gives null here, not an exception.
		assertEquals(null, new UnidadeGestoraDAO(SESSAO).get(999));
	}

	@Test
	public void objetoDeNegocioVeUnidadeMunicipal() throws Exception
	{
		SfingeBusinessBO bo = new SfingeBusinessBO(SESSAO, 1);
		// Sphere 2 makes the unit municipal, so both state flags are false.
		assertEquals(2, bo.getCodigoTipoEsfera());
		assertEquals(1, bo.getCodigoTipoUnidade());
		assertTrue(bo.isUGMunicipal());
		assertFalse(bo.isUGEstadual());
		assertFalse(bo.isUGEstadualModular());
	}

	@Test
	public void competenciaLiberadaDaConfiguracao() throws Exception
	{
		CompetenciaBO bo = new CompetenciaBO(SESSAO, 1);
		// The released, current and configured competences all agree on a new database.
		assertEquals(Constants.getCompetenciaInicial(), bo.getCompetenciaLiberada());
		assertEquals(Constants.getCompetenciaInicial(), bo.getCompetenciaLiberado().getNumeroCompetencia());
		assertEquals(Constants.getCompetenciaInicial(), bo.getCompetenciaAtual().getNumeroCompetencia());
		assertTrue(bo.getCompetencia(Constants.getCompetenciaInicial()).getIdentificador() > 0);
		// Looking up an unknown competence returns null, whereas liberarCompetencia throws for the
		// same number.
		assertEquals(null, bo.getCompetencia(199901));
	}
}
