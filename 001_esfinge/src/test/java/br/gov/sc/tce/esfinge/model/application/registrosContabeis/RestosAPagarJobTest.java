/*
 * Drives the restos a pagar actions through RegistrosContabeisTeste under one session name and
 * checks each returned message code or the error code of a refusal. It covers inscription with or
 * without a system empenho, then baixas and cancellations against an inscription. Most tests start
 * from inscrever, which includes an inscription and hands back the saved bean, and novaBaixa
 * builds unsaved baixas for it. Each test uses its own empenho number, so the
 * duplicate-inscription rule does not reject another test's data. One test calls BaixaRestosBO
 * directly to check that its list is limited to the requesting unit.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.EmpenhoJobTest;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.ExecucaoTeste;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;

import java.util.List;

import org.junit.Test;

/**
 * Restos a pagar de empenhos do sistema (FrmInscricaoRestos) e de exercícios anteriores
 * (FrmInscricaoRestosAnteriores) e a sua movimentação
 * (FrmMovimentacaoRestos: baixa e cancelamento) pelas ações das telas, e as regras que os objetos
 * de negócio conferem.
 */
public class RestosAPagarJobTest
{
	/**
	 * Session name shared by every action and query of this class.
	 */
	private static final String SESSAO = "RestosAPagarJobTest";

	/**
	 * Builds and includes an inscription for a 2009 empenho of unit 1, subempenho 0, with
	 * processed 1000 and unprocessed 500, and asserts inclusion code 1665. Only the empenho number
	 * and the accountability flag vary, so two calls with the same number hit the duplicate rule
	 * (see inscricaoRepetidaRecusada). A new test must pick a number no other test uses.
	 */
	private RestosAPagar inscrever(long numeroEmpenho, boolean prestacaoContas) throws Exception
	{
		RestosAPagar restos = new RestosAPagar();
		restos.setAnoempenho(2009);
		restos.setCodigoUnidadeOrcamentaria(1);
		restos.setNumeroEmpenho(numeroEmpenho);
		restos.setNumeroSubempenho(0);
		restos.setCodigocic(12345678909L);
		restos.setNomecredor("Fornecedor de " + numeroEmpenho);
		restos.setTipopessoa((TipoPessoa) RegistrosContabeisTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setIndicativoprestacaocontas(prestacaoContas);
		restos.setValorprocessado(1000);
		restos.setValornaoprocessado(500);
		restos.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });
		assertEquals(1665, retorno.getMessageCode());
		return restos;
	}

	/**
	 * Builds an unsaved baixa of 300 for the given inscription. The deadline and the
	 * advanced-resource type are set only when limite is not null. The nota de liquidação is NL
	 * plus the first two characters of data, so the two baixas of baixaECancelamento get NL10 and
	 * NL20.
	 */
	private BaixaPagamentoRestosAPagar novaBaixa(RestosAPagar restos, String data, String limite) throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = new BaixaPagamentoRestosAPagar();
		baixa.setRestosapagar(restos);
		baixa.setDatabaixa(RegistrosContabeisTeste.data(data));
		if (limite != null)
		{
			baixa.setDatalimiteprestacaocontas(RegistrosContabeisTeste.data(limite));
			baixa.setTiporecursoantecipado((TipoRecursoAntecipado) RegistrosContabeisTeste.carregar(TipoRecursoAntecipado.class, new Integer(1)));
		}
		baixa.setValorbaixa(300);
		baixa.setNotaLiquidacao("NL" + data.substring(0, 2));
		baixa.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		return baixa;
	}

	@Test
	public void inscricaoIncluirListarAlterarRemover() throws Exception
	{
		RestosAPagar primeiro = inscrever(101, false);
		RestosAPagar segundo = inscrever(102, false);
		// The inclusion leaves a positive identifier on the bean, which the later reload and
		// exclusion use.
		assertTrue(primeiro.getIdentificador() > 0);
		// The listing is unfiltered, so the check is at least two rows, not exactly two.
		assertTrue(RegistrosContabeisTeste.listar(SESSAO, "LIST_RESTOS_A_PAGAR_B", new Object[0]).size() >= 2);

		primeiro.setValorprocessado(1200);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_ALTERAR", new Object[] { "saveObject", primeiro });
		assertEquals(1666, retorno.getMessageCode());
		// Reloads from the store so the 1200 check reads the altered value, compared as a double
		// within 0.001.
		RestosAPagar lido = (RestosAPagar) RegistrosContabeisTeste.carregar(RestosAPagar.class, new Integer(primeiro.getIdentificador()));
		assertEquals(1200, lido.getValorprocessado(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_EXCLUIR", new Object[] { "saveObject", segundo });
		assertEquals(1667, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(RestosAPagar.class, new Integer(segundo.getIdentificador())));
	}

	@Test
	public void inscricaoDeEmpenhoIncluirListarAlterarRemover() throws Exception
	{
		// Creates a real empenho first through EmpenhoJobTest and copies its unit, credor CIC and
		// name into the inscription. This path answers with codes 20700, 20710 and 20720 instead
		// of the 1665 to 1667 of the plain inscription, and its removal uses
		// RESTOS_A_PAGAR_EXCLUIR_A.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(99001, "05/01/2011", 3000, 1));
		RestosAPagar restos = new RestosAPagar();
		restos.setEmpenho(empenho);
		restos.setAnoempenho(2011);
		restos.setCodigoUnidadeOrcamentaria(empenho.getCodigoUnidadeOrcamentaria());
		restos.setCodigocic(empenho.getCodigoCicCredor());
		restos.setNomecredor(empenho.getNomeCredor());
		restos.setTipopessoa((TipoPessoa) RegistrosContabeisTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setValorprocessado(3000);
		restos.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });
		assertEquals(20700, retorno.getMessageCode());
		assertTrue(RegistrosContabeisTeste.listar(SESSAO, "LIST_RESTOS_A_PAGAR_A", new Object[0]).size() >= 1);

		restos.setValorprocessado(2500);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_ALTERAR", new Object[] { "saveObject", restos });
		assertEquals(20710, retorno.getMessageCode());
		retorno = RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_EXCLUIR_A", new Object[] { "saveObject", restos });
		assertEquals(20720, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(RestosAPagar.class, new Integer(restos.getIdentificador())));
	}

	@Test
	public void inscricaoRepetidaRecusada() throws Exception
	{
		inscrever(103, false);
		try
		{
			// The second inscription of empenho 103 must throw code 1628. If nothing is thrown,
			// fail raises an AssertionError, which is not a SfingeSuperException, so the test
			// fails.
			inscrever(103, false);
			fail("a inscrição repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(1628, e.getErrorCode());
		}
	}

	@Test
	public void baixaECancelamento() throws Exception
	{
		RestosAPagar restos = inscrever(104, false);
		BaixaPagamentoRestosAPagar baixa = novaBaixa(restos, "10/02/2011", null);
		// The first baixa has no deadline (limite null), so it carries no advanced-resource type
		// either.
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", baixa });
		assertEquals(20960, retorno.getMessageCode());
		BaixaPagamentoRestosAPagar outra = novaBaixa(restos, "20/02/2011", null);
		RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", outra });
		List baixas = RegistrosContabeisTeste.listar(SESSAO, "LIST_BAIXA_RESTOS", new Object[] { "restosaPagar", restos });
		// Exactly two, because the list is filtered by this test's own inscription of empenho 104.
		assertEquals(2, baixas.size());

		baixa.setValorbaixa(250);
		// Alters the first baixa from 300 to 250; the returned code is the only check.
		retorno = RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_ALTERAR", new Object[] { "saveObject", baixa });
		assertEquals(20970, retorno.getMessageCode());
		retorno = RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_EXCLUIR", new Object[] { "saveObject", outra });
		assertEquals(20980, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(BaixaPagamentoRestosAPagar.class, new Integer(outra.getIdentificador())));

		// The cancellation takes 100 of the processed value and none of the unprocessed; its list,
		// filtered by the inscription, must then hold exactly this one.
		CancelamentoRestosAPagar cancelamento = new CancelamentoRestosAPagar();
		cancelamento.setRestosapagar(restos);
		cancelamento.setDatacancelamento(RegistrosContabeisTeste.data("25/02/2011"));
		cancelamento.setDescricaomotivocancelamento("Serviço não prestado");
		cancelamento.setValorprocessado(100);
		cancelamento.setValornaoprocessado(0);
		cancelamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "CANCELA_RESTOS_INCLUIR", new Object[] { "saveObject", cancelamento });
		assertEquals(20880, retorno.getMessageCode());
		assertEquals(1, RegistrosContabeisTeste.listar(SESSAO, "LIST_CANCELA_RESTOS", new Object[] { "restosaPagar", restos }).size());

		// a inscrição sai com a baixa e o cancelamento
		RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_EXCLUIR", new Object[] { "saveObject", restos });
		// Loading by the saved identifiers must give null for both the remaining baixa and the
		// cancellation.
		assertNull(RegistrosContabeisTeste.carregar(BaixaPagamentoRestosAPagar.class, new Integer(baixa.getIdentificador())));
		assertNull(RegistrosContabeisTeste.carregar(CancelamentoRestosAPagar.class, new Integer(cancelamento.getIdentificador())));
	}

	@Test
	public void baixaDepoisDoLimiteDaPrestacaoRecusada() throws Exception
	{
		// Inscription with the accountability flag on; the baixa's deadline falls ten days before
		// its own date, and the inclusion is handed to RegistrosContabeisTeste.recusa with code
		// 21033.
		RestosAPagar restos = inscrever(105, true);
		RegistrosContabeisTeste.recusa(SESSAO, 21033, "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", novaBaixa(restos, "20/02/2011", "10/02/2011") });
	}

	/**
	 * Sem inscrição (SUB_LIST_BAIXA_RESTOS_NP), a lista traz as baixas da unidade que pede e não as
	 * de outra unidade.
	 */
	@Test
	public void baixasSemInscricaoSoDaUnidade() throws Exception
	{
		// A baixa with only unit 2 set is saved with RegistrosContabeisTeste.salvar instead of
		// BAIXA_RESTOS_INCLUIR, so the store holds a row of another unit that the list must leave
		// out.
		BaixaPagamentoRestosAPagar alheia = new BaixaPagamentoRestosAPagar();
		alheia.setIdentificadorUnidadeGestora(2);
		RegistrosContabeisTeste.salvar(alheia);
		// Passing null asks for the list without an inscription; every returned baixa must belong
		// to RegistrosContabeisTeste.UG.
		List baixas = new BaixaRestosBO(SESSAO, RegistrosContabeisTeste.UG).getListBaixaRestos(null);
		for (int i = 0; i < baixas.size(); i++)
		{
			assertEquals(RegistrosContabeisTeste.UG, ((BaixaPagamentoRestosAPagar) baixas.get(i)).getIdentificadorUnidadeGestora());
		}
	}
}
