/*
 * Covers refunds and advance-accounting records that depend on a paid restos a pagar. A helper
 * includes the restos and its baixa through named actions, and each test then attaches estornos or
 * prestações de contas to that baixa. Each test passes its own empenho number, so baixas and their
 * child lists stay apart although the session is shared. Refusals are checked through
 * RegistrosContabeisTeste.recusa with the expected code. One test writes rows straight through
 * salvar, outside the actions, and the last reads menu flags from RetornoOKMenu.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKMenu;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;

import org.junit.Test;

/**
 * Estorno do pagamento de restos a pagar (FrmCadEstornoPagamentoRestosPagar) e prestação de contas
 * do recurso antecipado pago como resto (FrmPrestacaoContasAntecipado), e as regras que os objetos
 * de negócio conferem; por fim os itens do menu que MenuImpl decide.
 */
public class MovimentacaoRestosJobTest
{
	private static final String SESSAO = "MovimentacaoRestosJobTest";

	/**
	 * Includes a restos of 800 processed for the given empenho, flagged for prestação de contas,
	 * then a baixa of the full 800 with a deadline for the prestação. The returned baixa is the
	 * parent of every record these tests create.
	 */
	private BaixaPagamentoRestosAPagar baixaComPrestacao(long numeroEmpenho) throws Exception
	{
		RestosAPagar restos = new RestosAPagar();
		restos.setAnoempenho(2010);
		restos.setCodigoUnidadeOrcamentaria(2);
		restos.setNumeroEmpenho(numeroEmpenho);
		restos.setCodigocic(12345678909L);
		restos.setNomecredor("Servidor suprido");
		restos.setTipopessoa((TipoPessoa) RegistrosContabeisTeste.carregar(TipoPessoa.class, new Integer(1)));
		restos.setIndicativoprestacaocontas(true);
		restos.setValorprocessado(800);
		restos.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		// Included before the baixa, which refers to this restos.
		RegistrosContabeisTeste.executar(SESSAO, "RESTOS_A_PAGAR_INCLUIR", new Object[] { "saveObject", restos });

		BaixaPagamentoRestosAPagar baixa = new BaixaPagamentoRestosAPagar();
		baixa.setRestosapagar(restos);
		baixa.setDatabaixa(RegistrosContabeisTeste.data("05/01/2011"));
		baixa.setDatalimiteprestacaocontas(RegistrosContabeisTeste.data("28/02/2011"));
		baixa.setTiporecursoantecipado((TipoRecursoAntecipado) RegistrosContabeisTeste.carregar(TipoRecursoAntecipado.class, new Integer(1)));
		baixa.setValorbaixa(800);
		// The liquidation note is built from the empenho, so 201 gives NL201 and each test's baixa
		// has a different note.
		baixa.setNotaLiquidacao("NL" + numeroEmpenho);
		baixa.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "BAIXA_RESTOS_INCLUIR", new Object[] { "saveObject", baixa });
		return baixa;
	}

	/**
	 * Builds an estorno that is not yet saved; the date and value are the parts the tests vary.
	 */
	private EstornoPagamentoRestosPagar novoEstorno(BaixaPagamentoRestosAPagar baixa, String data, double valor) throws Exception
	{
		EstornoPagamentoRestosPagar estorno = new EstornoPagamentoRestosPagar();
		estorno.setBaixaPagamentoRestosAPagar(baixa);
		estorno.setDataEstorno(RegistrosContabeisTeste.data(data));
		estorno.setValorEstornoPagamentoRestosPagar(valor);
		estorno.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		return estorno;
	}

	/**
	 * Builds a prestação for the baixa on the given date, marked as a restos prestação; the date
	 * is what repeats in the refusal tests.
	 */
	private PrestacaoContasRecursoAntecipado novaPrestacao(BaixaPagamentoRestosAPagar baixa, String data) throws Exception
	{
		PrestacaoContasRecursoAntecipado prestacao = new PrestacaoContasRecursoAntecipado();
		prestacao.setBaixarestos(baixa);
		prestacao.setDataPrestacaoContas(RegistrosContabeisTeste.data(data));
		prestacao.setIndicativoPrestacaoRestosAPagar(true);
		prestacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		return prestacao;
	}

	@Test
	public void estornoIncluirListarAlterarRemover() throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = baixaComPrestacao(201);
		EstornoPagamentoRestosPagar primeiro = novoEstorno(baixa, "10/01/2011", 100);
		EstornoPagamentoRestosPagar segundo = novoEstorno(baixa, "12/01/2011", 50);
		// Two estornos on different dates for the same baixa; the listing by baixa must return
		// exactly both.
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", primeiro });
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", segundo });
		assertTrue(primeiro.getId() > 0);
		assertEquals(2, RegistrosContabeisTeste.listar(SESSAO, "LIST_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "baixaPagamentoRestosAPagar", baixa }).size());

		primeiro.setValorEstornoPagamentoRestosPagar(120);
		RegistrosContabeisTeste.executar(SESSAO, "ALTERAR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", primeiro });
		// Reloaded so the assertion sees the stored value of 120 rather than the bean in memory.
		EstornoPagamentoRestosPagar lido = (EstornoPagamentoRestosPagar) RegistrosContabeisTeste.carregar(EstornoPagamentoRestosPagar.class, new Long(primeiro.getId()));
		assertEquals(120, lido.getValorEstornoPagamentoRestosPagar(), 0.001);

		RegistrosContabeisTeste.executar(SESSAO, "EXCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", segundo });
		assertNull(RegistrosContabeisTeste.carregar(EstornoPagamentoRestosPagar.class, new Long(segundo.getId())));
	}

	@Test
	public void estornoRepetidoNaDataRecusado() throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = baixaComPrestacao(202);
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", novoEstorno(baixa, "10/01/2011", 10) });
		// Same baixa and same date with a different value, refused with code 51281, so the value
		// does not make the two distinct.
		RegistrosContabeisTeste.recusa(SESSAO, 51281, "INCLUIR_ESTORNO_PAGAMENTO_RESTOS_PAGAR", new Object[] { "saveObject", novoEstorno(baixa, "10/01/2011", 20) });
	}

	@Test
	public void prestacaoContasIncluirListarAlterarRemover() throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = baixaComPrestacao(203);
		// At least one baixa is listed for prestação, and baixas from other tests may appear too.
		assertTrue(RegistrosContabeisTeste.listar(SESSAO, "LIST_BAIXA_RESTOS_PC", new Object[0]).size() >= 1);

		PrestacaoContasRecursoAntecipado prestacao = novaPrestacao(baixa, "20/02/2011");
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR", new Object[] { "saveObject", prestacao });
		// Inclusion, alteration and exclusion of a prestação answer 21040, 21050 and 21060.
		assertEquals(21040, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR", new Object[] { "saveObject", novaPrestacao(baixa, "25/02/2011") });
		assertEquals(2, RegistrosContabeisTeste.listar(SESSAO, "LIST_PRESTACAO_CONTAS_ANTECIPADO_BR", new Object[] { "baixaRestos", baixa }).size());

		// a baixa com prestação de contas não sai
		RegistrosContabeisTeste.recusa(SESSAO, 51091, "MAP_RELACIONAMENTO_BAIXARESTOS", new Object[] { "baixaRestos", baixa });

		// The prestação keeps its id from inclusion, so ALTERAR updates that row; the second
		// prestação added above stays in place.
		prestacao.setDataPrestacaoContas(RegistrosContabeisTeste.data("21/02/2011"));
		retorno = RegistrosContabeisTeste.executar(SESSAO, "PRESTACAO_CONTAS_ANTECIPADO_ALTERAR", new Object[] { "saveObject", prestacao });
		assertEquals(21050, retorno.getMessageCode());
		retorno = RegistrosContabeisTeste.executar(SESSAO, "PRESTACAO_CONTAS_ANTECIPADO_EXCLUIR", new Object[] { "saveObject", prestacao });
		assertEquals(21060, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(PrestacaoContasRecursoAntecipado.class, new Long(prestacao.getId())));
	}

	@Test
	public void prestacaoRepetidaNaDataRecusada() throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = baixaComPrestacao(204);
		RegistrosContabeisTeste.executar(SESSAO, "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR", new Object[] { "saveObject", novaPrestacao(baixa, "20/02/2011") });
		// A second prestação on the same baixa and date is refused with code 5918.
		RegistrosContabeisTeste.recusa(SESSAO, 5918, "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR", new Object[] { "saveObject", novaPrestacao(baixa, "20/02/2011") });
	}

	@Test
	public void prestacaoComConsultaDaChaveEmErroRecusada() throws Exception
	{
		BaixaPagamentoRestosAPagar baixa = baixaComPrestacao(205);
		// Two identical prestações are written with salvar, each with the unidade gestora set by
		// hand. With two rows already on that baixa and date, the next inclusion is refused with
		// code 1303 instead of the 5918 a single repeat gets.
		for (int i = 0; i < 2; i++)
		{
			PrestacaoContasRecursoAntecipado repetida = novaPrestacao(baixa, "20/02/2011");
			repetida.setIdentificadorUnidadeGestora(RegistrosContabeisTeste.UG);
			RegistrosContabeisTeste.salvar(repetida);
		}
		RegistrosContabeisTeste.recusa(SESSAO, 1303, "PRESTACAO_CONTAS_ANTECIPADO_INCLUIR", new Object[] { "saveObject", novaPrestacao(baixa, "20/02/2011") });
	}

	private boolean exibe(String funcao) throws Exception
	{
		// Menu functions take no parameters, and the answer must be a RetornoOKMenu.
		return ((RetornoOKMenu) RegistrosContabeisTeste.executar(SESSAO, funcao, new Object[0])).isShowMenuItem();
	}

	@Test
	public void itensDoMenuParaPrefeituraEm2011() throws Exception
	{
		// Expected for this session: the 2009 bank-account item and the 2008 accounting item are
		// shown, while the investment item and the 2008 restos item are hidden.
		assertTrue(exibe("VERIFICA_EXIBICAO_MENU_CONTA_BANCARIA_2009"));
		assertTrue(exibe("VERIFICA_EXIBICAO_MENU_CONTABIL_2008"));
		assertFalse(exibe("VERIFICA_EXIBICAO_MENU_APLICACAO_FINANCEIRA"));
		assertFalse(exibe("VERIFICA_EXIBICAO_MENU_RESTOS_A_PAGAR_2008"));
	}
}
