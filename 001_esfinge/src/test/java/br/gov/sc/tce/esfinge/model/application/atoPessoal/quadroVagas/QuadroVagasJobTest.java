/*
 * Checks the quadro de vagas of a cargo through its service operations. novoQuadro builds and
 * validates a bean locally, incluir sends it and asserts the success code, and listar reads back
 * the quadros of one cargo. Each test creates its own cargo with CargoJobTest.criarCargo, so its
 * counts cover only that cargo. The tests cover inclusion, alteration, removal, the refusal of a
 * second quadro for the same cargo and competência, the local refusal of zero vagas fixadas, and
 * the menu check.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKQuadroVagas;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKMenu;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Quadro de vagas dos cargos por competência (FrmQuadroVagasPri, FrmCadQuadroVagas).
 */
public class QuadroVagasJobTest
{
	private static final String SESSAO = "QuadroVagasJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	static QuadroVagas novoQuadro(Cargo cargo, int competencia, int fixadas, int ocupadas) throws Exception
	{
		QuadroVagas quadroVagas = new QuadroVagas();
		quadroVagas.setCargo(cargo);
		quadroVagas.setCompetencia(competencia);
		// Zero here fails validate with 51434, which vagasFixadasObrigatorias relies on.
		quadroVagas.setQuantidadeFixadaLei(new Integer(fixadas));
		quadroVagas.setQuantidadeVagasOcupadas(ocupadas);
		quadroVagas.setIdentificadorUnidadeGestora(AtoPessoalTeste.UG);
		quadroVagas.validate();
		return quadroVagas;
	}

	static QuadroVagas incluir(QuadroVagas quadroVagas) throws Exception
	{
		RetornoOKQuadroVagas retorno = (RetornoOKQuadroVagas) AtoPessoalTeste.executar(SESSAO, "INCLUIR_QUADRO_VAGAS", new Object[] { "quadroVagas", quadroVagas });
		assertEquals(5, retorno.getMessageCode());
		return retorno.getQuadroVagas();
	}

	static List listar(Cargo cargo) throws Exception
	{
		// Filtered by the cargo bean, so each test counts only the quadros of its own cargo.
		RetornoOKQuadroVagas retorno = (RetornoOKQuadroVagas) AtoPessoalTeste.executar(SESSAO, "LIST_QUADRO_VAGAS_PRI", new Object[] { "cargo", cargo });
		return retorno.getLstQuadroVagas();
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		Cargo cargo = CargoJobTest.criarCargo("QV-1", "Agente de Saúde", "LEI-QV-1").getCargo();
		QuadroVagas primeiro = incluir(novoQuadro(cargo, 201101, 20, 5));
		// The second quadro differs from the first only by competência, 201102, and by occupied
		// vagas, 7.
		incluir(novoQuadro(cargo, 201102, 20, 7));
		assertTrue(primeiro.getIdentificador() > 0);
		assertEquals(2, listar(cargo).size());

		// Occupied vagas go from 5 to 6 on the bean the service returned.
		primeiro.setQuantidadeVagasOcupadas(6);
		RetornoOKQuadroVagas retorno = (RetornoOKQuadroVagas) AtoPessoalTeste.executar(SESSAO, "ALTERAR_QUADRO_VAGAS", new Object[] { "quadroVagas", primeiro });
		assertEquals(4502, retorno.getMessageCode());

		retorno = (RetornoOKQuadroVagas) AtoPessoalTeste.executar(SESSAO, "REMOVER_QUADRO_VAGAS", new Object[] { "quadroVagas", primeiro });
		assertEquals(51472, retorno.getMessageCode());
		List lista = listar(cargo);
		assertEquals(1, lista.size());
		// 7 belongs to the 201102 quadro, so the one removed was the first.
		assertEquals(7, ((QuadroVagas) lista.get(0)).getQuantidadeVagasOcupadas());
	}

	@Test
	public void competenciaRepetidaRecusada() throws Exception
	{
		Cargo cargo = CargoJobTest.criarCargo("QV-2", "Enfermeiro", "LEI-QV-2").getCargo();
		incluir(novoQuadro(cargo, 201101, 8, 3));
		try
		{
			// Same cargo and competência 201101; the other numbers differ, yet the inclusion is
			// refused with 1304.
			incluir(novoQuadro(cargo, 201101, 9, 4));
			fail("o quadro de vagas repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(1304, e.getErrorCode());
		}
		// Nothing of the refused inclusion remains.
		assertEquals(1, listar(cargo).size());
	}

	@Test
	public void vagasFixadasObrigatorias() throws Exception
	{
		Cargo cargo = CargoJobTest.criarCargo("QV-3", "Médico", "LEI-QV-3").getCargo();
		try
		{
			// Fails inside novoQuadro's validate, so no service call is made.
			novoQuadro(cargo, 201101, 0, 1);
			fail("o quadro sem vagas fixadas em lei foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(51434, e.getErrorCode());
		}
	}

	/**
	 * O item do menu aparece para a prefeitura a partir de 2011 (regra do MenuImpl).
	 */
	@Test
	public void itemDoMenuExibido() throws Exception
	{
		// No parameters are sent; the answer only says whether the menu item shows.
		RetornoOKMenu retorno = (RetornoOKMenu) AtoPessoalTeste.executar(SESSAO, "VERIFICA_QUADRO_VAGAS", new Object[0]);
		assertTrue(retorno.isShowMenuItem());
	}
}
