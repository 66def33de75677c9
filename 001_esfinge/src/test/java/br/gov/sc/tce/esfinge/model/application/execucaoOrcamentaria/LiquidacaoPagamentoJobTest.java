/*
 * Tests liquidations, liquidation reversals, payments and payment reversals by sending action
 * names to ExecucaoTeste.executar under this class's session name. Each test includes its own
 * empenho with a number no other test uses (201 to 220), then builds liquidations and payments on
 * it with the helpers here. novoPagamento and incluirPagamento are public so other test classes
 * can build payments the same way. Each step is checked by the returned message code or by the
 * error code of the exception thrown. The last test also runs EmpenhoBO's remittance check
 * directly and looks for the error raised on its empenho.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Liquidações e pagamentos (FrmLiqPagamentoPri): liquidação, estorno de liquidação, pagamento e
 * estorno de pagamento pelas ações que as telas mandam.
 */
public class LiquidacaoPagamentoJobTest
{
	/**
	 * Session name passed on every action of this class.
	 */
	private static final String SESSAO = "LiquidacaoPagamentoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		// Runs once before the first test so the helpers can reach the database.
		BancoDados.iniciar();
	}

	static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		return ExecucaoTeste.executar(SESSAO, acao, parametros);
	}

	static Liquidacao novaLiquidacao(Empenho empenho, String nota, String data, double valor) throws Exception
	{
		// Builds the liquidation in memory; the note and date are what liquidacaoRepetidaRecusada
		// repeats to trigger the duplicate refusal.
		Liquidacao liquidacao = new Liquidacao();
		liquidacao.setEmpenho(empenho);
		liquidacao.setNotaLiquidacao(nota);
		liquidacao.setDataLiquidacao(ExecucaoTeste.data(data));
		liquidacao.setValorLiquidacao(valor);
		liquidacao.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return liquidacao;
	}

	public static Liquidacao incluirLiquidacao(Liquidacao liquidacao) throws Exception
	{
		// Validates locally with argument 1 before sending, the same call
		// liquidacaoForaDaCompetenciaRecusada uses to get 5509, so a field error fails here first.
		liquidacao.validate(1);
		RetornoOKLiquidacao retorno = (RetornoOKLiquidacao) executar("INCLUIR_LIQUIDACAO", new Object[] { "liquidacao", liquidacao });
		// Any code other than 5501 fails the calling test; the returned liquidation is the saved
		// one, usable for reversals.
		assertEquals(5501, retorno.getMessageCode());
		return retorno.getLiquidacao();
	}

	static List liquidacoes(Empenho empenho) throws Exception
	{
		// The parameter key is "Empenho" with a capital E, and the bean itself is passed, not its
		// id.
		RetornoOKLiquidacao retorno = (RetornoOKLiquidacao) executar("LIST_LIQUIDACAO_EMPENHO", new Object[] { "Empenho", empenho });
		return retorno.getLstLiquidacao();
	}

	public static PagamentoEmpenho novoPagamento(Empenho empenho, String nota, String data, double valor) throws Exception
	{
		// Fixed bank, agency, account and order number; the note ties the payment to a liquidation
		// note, and date and value come from the caller.
		PagamentoEmpenho pagamento = new PagamentoEmpenho();
		pagamento.setEmpenho(empenho);
		pagamento.setNotaLiquidacao(nota);
		pagamento.setDataPagamento(ExecucaoTeste.data(data));
		pagamento.setValorPagamento(valor);
		pagamento.setCodigoBanco(1);
		pagamento.setCodigoAgencia(1234);
		pagamento.setNumeroContaBancariaPagadora("5678");
		pagamento.setNumeroOrdemBancaria(1);
		pagamento.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return pagamento;
	}

	public static PagamentoEmpenho incluirPagamento(PagamentoEmpenho pagamento) throws Exception
	{
		// The key is "pagamentoempenho" in lower case. Any code other than 5802 fails the caller,
		// and the saved payment is returned so prestacoes can use its id.
		RetornoOKPagamentoEmpenho retorno = (RetornoOKPagamentoEmpenho) executar("INCLUIR_PAGAMENTOS", new Object[] { "pagamentoempenho", pagamento });
		assertEquals(5802, retorno.getMessageCode());
		return retorno.getPagamentoEmpenho();
	}

	static List pagamentos(Empenho empenho) throws Exception
	{
		// This list action takes the empenho id wrapped in a Long, so the empenho must already be
		// saved.
		RetornoOKPagamentoEmpenho retorno = (RetornoOKPagamentoEmpenho) executar("PRI_LIST_PAGAMENTOEMPENHO", new Object[] { "idEmpenho", new Long(empenho.getId()) });
		return retorno.getLstPagamentoEmpenho();
	}

	@Test
	public void liquidacaoEEstornoDeLiquidacao() throws Exception
	{
		// Two liquidations, 1000 and 500. The first listed is raised to 1200, gets a reversal of
		// 100 that is altered to 150 and then deleted, and finally the second liquidation is
		// deleted.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(201, "04/01/2011", 3000.0, 1));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-1", "10/01/2011", 1000.0));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-2", "11/01/2011", 500.0));
		List lista = liquidacoes(empenho);
		assertEquals(2, lista.size());

		Liquidacao liquidacao = (Liquidacao) lista.get(0);
		liquidacao.setValorLiquidacao(1200.0);
		RetornoOKLiquidacao retorno = (RetornoOKLiquidacao) executar("ALTERAR_LIQUIDACAO", new Object[] { "liquidacao", liquidacao });
		assertEquals(5502, retorno.getMessageCode());

		EstornoLiquidacao estorno = new EstornoLiquidacao();
		estorno.setLiquidacao(liquidacao);
		estorno.setDataEstorno(ExecucaoTeste.data("20/01/2011"));
		estorno.setValorEstornoLiquidacao(100.0);
		estorno.setDescricaoMotivo("Glosa");
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		estorno.validate();
		// Inclusion and alteration of a reversal send both the reversal and its liquidation;
		// exclusion sends only the reversal.
		RetornoOKEstornoLiquidacao retornoEstorno = (RetornoOKEstornoLiquidacao) executar("INCLUIR_ESTORNO_LIQUIDACAO", new Object[] { "estornoLiquidacao", estorno, "liquidacao", liquidacao });
		assertEquals(2549, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoLiquidacao) executar("LIST_ESTORNOLIQ_POR_LIQUIDACAO", new Object[] { "Liquidacao", liquidacao });
		assertEquals(1, retornoEstorno.getLstEstornoLiquidacao().size());
		estorno = (EstornoLiquidacao) retornoEstorno.getLstEstornoLiquidacao().get(0);
		estorno.setValorEstornoLiquidacao(150.0);
		retornoEstorno = (RetornoOKEstornoLiquidacao) executar("ALTERAR_ESTORNO_LIQUIDACAO", new Object[] { "estornoLiquidacao", estorno, "liquidacao", liquidacao });
		assertEquals(2550, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoLiquidacao) executar("EXCLUIR_ESTORNO_LIQUIDACAO", new Object[] { "estornoLiquidacao", estorno });
		assertEquals(2551, retornoEstorno.getMessageCode());

		// Deletes the second liquidation returned by the first listing and lists again to confirm
		// one remains.
		RetornoOK exclusao = executar("EXCLUIR_LIQUIDACAO", new Object[] { "liquidacao", lista.get(1) });
		assertEquals(5503, exclusao.getMessageCode());
		assertEquals(1, liquidacoes(empenho).size());
	}

	@Test
	public void liquidacoesDoSubempenhoIncluemAsSemSubempenho() throws Exception
	{
		// a tabela de liquidações de um subempenho mostra também as do empenho sem subempenho
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(205, "04/01/2011", 3000.0, 3));
		// Empenho 205 is of type 3, and a subempenho numbered 1 for 1000 is added before the
		// liquidations.
		Subempenho subempenho = EmpenhoJobTest.incluirSubempenho(EmpenhoJobTest.novoSubempenho(empenho, 1, "05/01/2011", 1000.0));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-A", "10/01/2011", 300.0));
		Liquidacao doSubempenho = novaLiquidacao(empenho, "NL-B", "11/01/2011", 200.0);
		doSubempenho.setSubEmpenho(subempenho);
		// NL-A has no subempenho and NL-B belongs to the subempenho; a listing by subempenho of 2
		// shows both rows are returned.
		incluirLiquidacao(doSubempenho);
		RetornoOKLiquidacao retorno = (RetornoOKLiquidacao) executar("LIST_LIQUIDACAO_SUBEMPENHO_ISNULL", new Object[] { "subEmpenho", subempenho });
		assertEquals(2, retorno.getLstLiquidacao().size());
	}

	@Test
	public void liquidacaoRepetidaRecusada() throws Exception
	{
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(202, "04/01/2011", 3000.0, 1));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-9", "10/01/2011", 100.0));
		try
		{
			// Same note NL-9 and date as the first liquidation, only the value differs. The
			// refusal comes from the action as a thrown 5504, after local validation has passed.
			incluirLiquidacao(novaLiquidacao(empenho, "NL-9", "10/01/2011", 200.0));
			fail("a liquidação repetida foi aceita");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(5504, e.getErrorCode());
		}
	}

	@Test
	public void liquidacaoForaDaCompetenciaRecusada() throws Exception
	{
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(203, "04/01/2011", 3000.0, 1));
		try
		{
			// A March date on a new liquidation, where the January dates of the other tests pass;
			// validate(1) alone must throw 5509.
			novaLiquidacao(empenho, "NL-1", "10/03/2011", 100.0).validate(1);
			fail("a liquidação fora da competência foi aceita");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(5509, e.getErrorCode());
		}
	}

	@Test
	public void estornoDeLiquidacaoAnteriorRecusado() throws Exception
	{
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(204, "04/01/2011", 3000.0, 1));
		// Liquidation dated 20/01 and its reversal dated 10/01; a reversal earlier than its
		// liquidation must be refused with 2554.
		Liquidacao liquidacao = incluirLiquidacao(novaLiquidacao(empenho, "NL-1", "20/01/2011", 100.0));
		EstornoLiquidacao estorno = new EstornoLiquidacao();
		estorno.setLiquidacao(liquidacao);
		estorno.setDataEstorno(ExecucaoTeste.data("10/01/2011"));
		estorno.setValorEstornoLiquidacao(10.0);
		estorno.setDescricaoMotivo("Data anterior");
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		ExecucaoTeste.recusa(SESSAO, 2554, "INCLUIR_ESTORNO_LIQUIDACAO", new Object[] { "estornoLiquidacao", estorno, "liquidacao", liquidacao });
	}

	@Test
	public void pagamentoEEstornoDePagamento() throws Exception
	{
		// Liquidations of 1000 and 800, each followed by a payment with the same note, value and a
		// later date.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(210, "04/01/2011", 3000.0, 1));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-1", "10/01/2011", 1000.0));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-2", "11/01/2011", 800.0));
		incluirPagamento(novoPagamento(empenho, "NL-1", "15/01/2011", 1000.0));
		incluirPagamento(novoPagamento(empenho, "NL-2", "16/01/2011", 800.0));
		List lista = pagamentos(empenho);
		assertEquals(2, lista.size());

		PagamentoEmpenho pagamento = (PagamentoEmpenho) lista.get(0);
		// Only the bank order number changes, from 1 to 77; the alteration must return 5803.
		pagamento.setNumeroOrdemBancaria(77);
		RetornoOKPagamentoEmpenho retorno = (RetornoOKPagamentoEmpenho) executar("ALTERAR_PAGAMENTOS", new Object[] { "pagamentoempenho", pagamento });
		assertEquals(5803, retorno.getMessageCode());

		EstornoPagamento estorno = new EstornoPagamento();
		estorno.setPagamentoEmpenho(pagamento);
		estorno.setDataEstorno(ExecucaoTeste.data("25/01/2011"));
		// Reversal of 50, validated locally, included (5610), listed by payment, raised to 60
		// (6023), then deleted (6024).
		estorno.setValorEstornoPagamento(50.0);
		estorno.setCompetencia(ExecucaoTeste.COMPETENCIA);
		estorno.validate();
		RetornoOKEstornoPagamento retornoEstorno = (RetornoOKEstornoPagamento) executar("INCLUIR_ESTORNO_PAGAMENTO", new Object[] { "estornoPagamento", estorno });
		assertEquals(5610, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoPagamento) executar("LIST_ESTORNOPAGAMENTO_PAGAMENTO", new Object[] { "pagamento", pagamento });
		assertEquals(1, retornoEstorno.getLstEstornoPagamento().size());
		estorno = (EstornoPagamento) retornoEstorno.getLstEstornoPagamento().get(0);
		estorno.setValorEstornoPagamento(60.0);
		retornoEstorno = (RetornoOKEstornoPagamento) executar("ALTERAR_ESTORNO_PAGAMENTO", new Object[] { "estornoPagamento", estorno });
		assertEquals(6023, retornoEstorno.getMessageCode());
		retornoEstorno = (RetornoOKEstornoPagamento) executar("EXCLUIR_ESTORNO_PAGAMENTO", new Object[] { "estornoPagamento", estorno });
		assertEquals(6024, retornoEstorno.getMessageCode());

		// Deletes the second payment from the first listing; the one altered above stays, and the
		// new listing shows a single payment.
		retorno = (RetornoOKPagamentoEmpenho) executar("EXCLUIR_PAGAMENTOS", new Object[] { "pagamentoempenho", lista.get(1) });
		assertEquals(5804, retorno.getMessageCode());
		assertEquals(1, pagamentos(empenho).size());
		// The altered payment came from the database listing, so it carries a positive id.
		assertTrue(pagamento.getId() > 0);
	}

	@Test
	public void pagamentoRepetidoRecusado() throws Exception
	{
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(211, "04/01/2011", 3000.0, 1));
		// No liquidation is included; the second payment repeats note NL-1 and date 15/01 with a
		// new value and is refused with 5801.
		incluirPagamento(novoPagamento(empenho, "NL-1", "15/01/2011", 100.0));
		try
		{
			incluirPagamento(novoPagamento(empenho, "NL-1", "15/01/2011", 200.0));
			fail("o pagamento repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(5801, e.getErrorCode());
		}
	}
	/**
	 * A verificação da remessa (EmpenhoBO.verificarRegraNegocioRem) aponta o empenho cujo valor
	 * liquidado passa do valor empenhado.
	 */
	@Test
	public void liquidacaoAcimaDoEmpenhoApontadaNaRemessa() throws Exception
	{
		// Empenho 220 is worth 500 and receives an 800 liquidation, 300 above the amount
		// committed.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(220, "04/01/2011", 500.0, 1));
		incluirLiquidacao(novaLiquidacao(empenho, "NL-220", "10/01/2011", 800.0));
		List erros = new ArrayList();
		// Runs the check directly on the business object for the test unit, which appends each
		// rule failure to the list instead of throwing.
		new EmpenhoBO(SESSAO, ExecucaoTeste.UG).verificarRegraNegocioRem(erros);
		boolean apontado = false;
		// Other empenhos in the same database may raise errors too, so the loop searches for code
		// 51129 with "220" as the third message parameter instead of counting errors.
		for (int i = 0; i < erros.size(); i++)
		{
			SfingeSuperException erro = (SfingeSuperException) erros.get(i);
			if (erro.getErrorCode() == 51129 && "220".equals(erro.getMessageParameters()[2]))
			{
				apontado = true;
			}
		}
		// The error list is the failure message, so a miss shows what the check did report.
		assertTrue(erros.toString(), apontado);
	}
}
