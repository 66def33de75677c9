/*
 * Exercises exoneração/desligamento actions against the class-wide database. incluir builds a
 * DemissaoExoneracao with motivo 1 and sends it together with its ato pessoal, and listar fetches
 * the list filtered by type 16. Tests check message codes, the stored ato type and list membership
 * by id. One test calls DemissaoExoneracaoBO directly to look up by matrícula. Each test uses its
 * own matrículas and ato numbers, so rows left by other tests in the same database do not
 * interfere.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Exoneração / desligamento (FrmDemissaoExoneracaoPri, FrmCadExoneracao): desde 2006 o tipo do ato é sempre 16.
 */
public class DesligamentoJobTest
{
	private static final String SESSAO = "DesligamentoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * The desligamento and its ato pessoal go as separate parameters and the ato is not set on the
	 * bean here, yet incluiListaRemove reads the ato back from the returned bean.
	 */
	public static RetornoOKDemissaoExoneracao incluir(AtoPessoal atoPessoal) throws Exception
	{
		DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
		demissaoExoneracao.setMotivoDesligamento((MotivoDesligamento) AtosServidorTeste.carregar(MotivoDesligamento.class, 1));
		demissaoExoneracao.setCompetencia(201101);
		return (RetornoOKDemissaoExoneracao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_DEMISSAO_EXONERACAO",
				new Object[] { "demissaoExoneracao", demissaoExoneracao, "atoPessoal", atoPessoal });
	}

	static RetornoOKDemissaoExoneracao listar() throws Exception
	{
		// Filters by type 16, the value incluiListaRemove expects on the stored ato, so only
		// desligamentos of that type are listed.
		return (RetornoOKDemissaoExoneracao) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_DEMISSAO_EXONERACAO", new Object[] { "tipoDemissaoDispensaExoneracao", new Long(16) });
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		RetornoOKDemissaoExoneracao retorno = incluir(AtosServidorTeste.ato(AtosServidorTeste.servidor("DE-1", "Jorge Nunes"), "DE-10/2011", 4, "30/04/2011"));
		assertEquals(2527, retorno.getMessageCode());
		DemissaoExoneracao desligamento = retorno.getExoneracao();
		// Whatever type the ato was built with, the stored one must be 16.
		assertEquals(16, desligamento.getAtoPessoal().getTipoAtoPessoal().getId());
		assertTrue(AtosServidorTeste.contem(listar().getLstExoneracao(), desligamento.getId()));

		// Removal also needs the ato pessoal, taken from the saved bean so it matches what was
		// stored.
		retorno = (RetornoOKDemissaoExoneracao) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_DEMISSAO_EXONERACAO",
				new Object[] { "demissaoExoneracao", desligamento, "atoPessoal", desligamento.getAtoPessoal() });
		assertEquals(2539, retorno.getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listar().getLstExoneracao(), desligamento.getId()));
	}

	/**
	 * Um segundo desligamento com o mesmo número de ato para o mesmo servidor é recusado (2526).
	 */
	@Test
	public void segundoDesligamentoRecusado() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("DE-2", "Lúcia Prado");
		assertEquals(2527, incluir(AtosServidorTeste.ato(servidor, "DE-20/2011", 4, "30/04/2011")).getMessageCode());
		try
		{
			// Same servidor and ato number with different other arguments: the repeat is refused
			// with 2526 even though the first inclusion passed.
			incluir(AtosServidorTeste.ato(servidor, "DE-20/2011", 3, "30/05/2011"));
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(2526, e.getErrorCode());
		}
	}

	/**
	 * A busca pela matrícula (reintegração importada) traz o desligamento desse servidor, não o de outro.
	 */
	@Test
	public void buscaPelaMatricula() throws Exception
	{
		// A desligamento for another servidor is stored first, so the lookup has a wrong candidate
		// to avoid.
		incluir(AtosServidorTeste.ato(AtosServidorTeste.servidor("DE-3", "Ivo Lima"), "DE-30/2011", 4, "30/04/2011"));
		DemissaoExoneracao desligamento = incluir(AtosServidorTeste.ato(AtosServidorTeste.servidor("DE-4", "Ana Melo"), "DE-40/2011", 4, "30/04/2011")).getExoneracao();
		// Looking up matrícula "DE-4" must return the second desligamento's id, not the one added
		// just before.
		assertEquals(desligamento.getId(), new DemissaoExoneracaoBO(SESSAO, AtoPessoalTeste.UG).getDemissaoExoneracaoAtoPessoal("DE-4").getId());
	}
}
