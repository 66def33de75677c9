/*
 * Tests the disbursements of a payment and the accountability reports for an advanced-resource
 * payment by sending action names to ExecucaoTeste.executar under this class's session name. Each
 * test builds its own chain: an empenho with a number used by no other test (401 to 405), then a
 * payment on it through the LiquidacaoPagamentoJobTest helpers, then the disbursements or reports
 * under test. Inclusions, alterations and exclusions are checked by the message code they return.
 * Rule failures are checked by the error code of the exception, either from a local validate()
 * call or from the action itself. The database is started once, before any test runs.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolsoPU;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;


import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Desembolsos do pagamento (FrmCadPagamentos → FrmCadDesembolso) e prestação de contas de
 * recurso antecipado (FrmPrestacaoContasPri).
 */
public class DesembolsoPrestacaoContasJobTest
{
	/**
	 * Session name passed on every action of this class, so its calls are grouped apart from other
	 * test classes.
	 */
	private static final String SESSAO = "DesembolsoPrestacaoContasJobTest";

	@BeforeClass
	public static void iniciar()
	{
		// Runs once before the first test; every helper below reaches the database, so nothing
		// works until this has run.
		BancoDados.iniciar();
	}

	static RetornoOK executar(String acao, Object[] parametros) throws Exception
	{
		// Fixes the session so the tests only name the action and its key/value parameter pairs.
		return ExecucaoTeste.executar(SESSAO, acao, parametros);
	}

	/**
	 * Conta contábil analítica da unidade gestora, gravada direto no banco (o cadastro é dos registros contábeis).
	 */
	static ContaContabil contaContabil(String codigo) throws Exception
	{
		// Builds an analytic account created in 2011 for the test unit; the code given must differ
		// per call, since the tests rely on two accounts being distinct.
		ContaContabil conta = new ContaContabil();
		conta.setCodigoconta(codigo);
		conta.setNomeconta("Conta " + codigo);
		conta.setDataanocriacao(2011);
		conta.setIndicativocontaanalitica(true);
		conta.setIdentificadorUnidadeGestora(ExecucaoTeste.UG);
		// Returns the instance salvar gives back, so callers hold the saved account and not the
		// one built here.
		return (ContaContabil) ExecucaoTeste.salvar(conta);
	}

	static Desembolso novoDesembolso(PagamentoEmpenho pagamento, ContaContabil conta, double valor)
	{
		// Builds the disbursement in memory only; nothing is validated or saved here, and null
		// payment or account is allowed so desembolsoSemContaRecusado can use it.
		Desembolso desembolso = new Desembolso();
		desembolso.setPagamentoEmpenho(pagamento);
		desembolso.setContaContabil(conta);
		desembolso.setValorDesembolso(valor);
		desembolso.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return desembolso;
	}

	static List desembolsos(PagamentoEmpenho pagamento) throws Exception
	{
		// The list is filtered by the payment bean itself, not by its id; the raw list holds
		// Desembolso objects that callers cast.
		ListTableRetornoOK retorno = (ListTableRetornoOK) executar("LIST_DESEMBOLSO", new Object[] { "pagamentoEmpenho", pagamento });
		return retorno.getListResults();
	}

	@Test
	public void desembolsosDoPagamento() throws Exception
	{
		// Empenho 401 of type 1 worth 3000, with one payment of 1000 under note NL-1; the two
		// accounts get different codes so both inclusions pass the one-account-per-payment rule.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(401, "04/01/2011", 3000.0, 1));
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.incluirPagamento(LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-1", "15/01/2011", 1000.0));
		ContaContabil banco = contaContabil("1111101");
		ContaContabil caixa = contaContabil("1111102");

		// The two disbursements, 600 and 400, add up to the payment's 1000.
		Desembolso a = novoDesembolso(pagamento, banco, 600.0);
		// Validating locally first makes a field error fail here, before the action is sent.
		a.validate();
		RetornoOKDesembolso retorno = (RetornoOKDesembolso) executar("INCLUIR_DESEMBOLSO", new Object[] { "desembolso", a });
		assertEquals(5, retorno.getMessageCode());
		retorno = (RetornoOKDesembolso) executar("INCLUIR_DESEMBOLSO", new Object[] { "desembolso", novoDesembolso(pagamento, caixa, 400.0) });
		assertEquals(5, retorno.getMessageCode());
		List lista = desembolsos(pagamento);
		assertEquals(2, lista.size());

		// a mesma conta duas vezes no mesmo pagamento é recusada
		try
		{
			// Reuses the caixa account on the same payment, so this third inclusion must throw
			// instead of returning a code.
			executar("INCLUIR_DESEMBOLSO", new Object[] { "desembolso", novoDesembolso(pagamento, caixa, 10.0) });
			fail("o desembolso repetido foi aceito");
		}
		catch (SfingeSuperException e)
		{
			// a chave única do banco recusa a linha no commit; o objeto de negócio responde com o código da regra
			assertEquals(51266, e.getErrorCode());
		}

		// Which row comes first depends on the list order; the test only needs one row to alter
		// (600 or 400 becomes 650) and the other to delete, leaving one.
		Desembolso gravado = (Desembolso) lista.get(0);
		gravado.setValorDesembolso(650.0);
		retorno = (RetornoOKDesembolso) executar("ALTERAR_DESEMBOLSO", new Object[] { "desembolso", gravado });
		assertEquals(5, retorno.getMessageCode());
		retorno = (RetornoOKDesembolso) executar("EXCLUIR_DESEMBOLSO", new Object[] { "desembolso", lista.get(1) });
		assertEquals(5, retorno.getMessageCode());
		// Lists again from the database, so the count reflects the exclusion and not the list held
		// above.
		assertEquals(1, desembolsos(pagamento).size());
	}

	/**
	 * Conta do plano único, analítica, gravada direto no banco (tabela do plano de contas).
	 */
	static ContaContabilPlanoUnico contaPlanoUnico(int codigo) throws Exception
	{
		// Unlike contaContabil, the code is an integer and no unit is set on the account.
		ContaContabilPlanoUnico conta = new ContaContabilPlanoUnico();
		conta.setCodigo(codigo);
		conta.setNomeConta("Conta " + codigo);
		conta.setIndicativoContaAnalitica(true);
		return (ContaContabilPlanoUnico) ExecucaoTeste.salvar(conta);
	}

	static DesembolsoPlanoUnico novoDesembolsoPU(PagamentoEmpenho pagamento, ContaContabilPlanoUnico conta, String contaCorrente, double valor)
	{
		// The current-account text is stored exactly as passed; the tests vary only its last '#'
		// part to tell two rows apart.
		DesembolsoPlanoUnico desembolso = new DesembolsoPlanoUnico();
		desembolso.setPagamentoEmpenho(pagamento);
		desembolso.setContaContabilPlanoUnico(conta);
		desembolso.setContaCorrente(contaCorrente);
		desembolso.setValorDesembolso(valor);
		desembolso.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return desembolso;
	}

	/**
	 * Unidade gestora municipal a partir de 2008: o pagamento abre o desembolso do plano único
	 * (FrmCadDesembolsoPU).
	 */
	@Test
	public void desembolsosDoPlanoUnico() throws Exception
	{
		// Empenho 404 with a 1000 payment, the same shape as the regular disbursement test, but
		// going through the _PU actions.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(404, "04/01/2011", 3000.0, 1));
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.incluirPagamento(LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-1", "15/01/2011", 1000.0));
		ContaContabilPlanoUnico conta = contaPlanoUnico(111110100);

		// Both rows use the same account but different current-account texts, and both inclusions
		// are expected to succeed; 700 + 300 again match the 1000 payment.
		RetornoOKDesembolsoPU retorno = (RetornoOKDesembolsoPU) executar("INCLUIR_DESEMBOLSO_PU", new Object[] { "desembolso", novoDesembolsoPU(pagamento, conta, "001#1234#5678", 700.0) });
		assertEquals(5, retorno.getMessageCode());
		retorno = (RetornoOKDesembolsoPU) executar("INCLUIR_DESEMBOLSO_PU", new Object[] { "desembolso", novoDesembolsoPU(pagamento, conta, "001#1234#9999", 300.0) });
		assertEquals(5, retorno.getMessageCode());
		ListTableRetornoOK lista = (ListTableRetornoOK) executar("LIST_DESEMBOLSO_PU", new Object[] { "pagamentoEmpenho", pagamento });
		assertEquals(2, lista.getListResults().size());

		// Alters the first listed row to 710, deletes the second, then lists again and expects a
		// single row.
		DesembolsoPlanoUnico gravado = (DesembolsoPlanoUnico) lista.getListResults().get(0);
		gravado.setValorDesembolso(710.0);
		retorno = (RetornoOKDesembolsoPU) executar("ALTERAR_DESEMBOLSO_PU", new Object[] { "desembolso", gravado });
		assertEquals(5, retorno.getMessageCode());
		retorno = (RetornoOKDesembolsoPU) executar("EXCLUIR_DESEMBOLSO_PU", new Object[] { "desembolso", lista.getListResults().get(1) });
		assertEquals(5, retorno.getMessageCode());
		lista = (ListTableRetornoOK) executar("LIST_DESEMBOLSO_PU", new Object[] { "pagamentoEmpenho", pagamento });
		assertEquals(1, lista.getListResults().size());
	}

	@Test
	public void desembolsoSemContaRecusado() throws Exception
	{
		try
		{
			// No payment and no account; validate() must throw 51263 on its own, with no database
			// call.
			novoDesembolso(null, null, 10.0).validate();
			fail("o desembolso sem conta foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(51263, e.getErrorCode());
		}
	}

	static PrestacaoContasRecursoAntecipado novaPrestacao(PagamentoEmpenho pagamento, String data) throws Exception
	{
		// Builds the report in memory; the date string goes through ExecucaoTeste.data in the same
		// dd/MM/yyyy form as the other dates here.
		PrestacaoContasRecursoAntecipado prestacao = new PrestacaoContasRecursoAntecipado();
		prestacao.setPagamentoEmpenho(pagamento);
		prestacao.setDataPrestacaoContas(ExecucaoTeste.data(data));
		prestacao.setCompetencia(ExecucaoTeste.COMPETENCIA);
		return prestacao;
	}

	static List prestacoes(PagamentoEmpenho pagamento) throws Exception
	{
		// This list action takes the payment id wrapped in a Long under "idPagamentoEmpenho", not
		// the bean, so the payment must already be saved.
		RetornoOKPrestacaoContasRecursoAntecipado retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("PRI_LIST_PRESTACAOCONTAS", new Object[] { "idPagamentoEmpenho", new Long(pagamento.getId()) });
		return retorno.getLstPrestacaoContasRecursoAntecipado();
	}

	@Test
	public void prestacaoDeContasDoRecursoAntecipado() throws Exception
	{
		// Empenho 402 has the accountability flag set before incluir, so the saved empenho carries
		// it.
		Empenho empenho = ExecucaoTeste.novoEmpenho(402, "04/01/2011", 3000.0, 1);
		empenho.setIndicativoPrestacaoContas(true);
		empenho = EmpenhoJobTest.incluir(empenho);
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-1", "10/01/2011", 1000.0);
		// The payment takes the first advanced-resource type row before being included.
		pagamento.setTipoRecursoAntecipado((TipoRecursoAntecipado) ExecucaoTeste.primeiro(TipoRecursoAntecipado.class));
		pagamento = LiquidacaoPagamentoJobTest.incluirPagamento(pagamento);

		// Two reports dated 20/01 and 25/01, both after the 10/01 payment, each expected to return
		// 5903.
		RetornoOKPrestacaoContasRecursoAntecipado retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", novaPrestacao(pagamento, "20/01/2011") });
		assertEquals(5903, retorno.getMessageCode());
		retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", novaPrestacao(pagamento, "25/01/2011") });
		assertEquals(5903, retorno.getMessageCode());
		List lista = prestacoes(pagamento);
		assertEquals(2, lista.size());

		// a mesma data para o mesmo pagamento é recusada
		ExecucaoTeste.recusa(SESSAO, 5902, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", novaPrestacao(pagamento, "25/01/2011") });

		// Moving the first report to 21/01 keeps it apart from the 25/01 one, so the alteration
		// returns 5904 rather than the duplicate refusal.
		PrestacaoContasRecursoAntecipado gravada = (PrestacaoContasRecursoAntecipado) lista.get(0);
		gravada.setDataPrestacaoContas(ExecucaoTeste.data("21/01/2011"));
		retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", gravada });
		assertEquals(5904, retorno.getMessageCode());
		// Deleting the second listed report returns 5905 and leaves one, which the fresh list
		// confirms.
		retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", lista.get(1) });
		assertEquals(5905, retorno.getMessageCode());
		assertEquals(1, prestacoes(pagamento).size());
	}

	@Test
	public void prestacaoAlteradaSemMudarADataAceita() throws Exception
	{
		// a própria prestação gravada não conta como repetida ao alterá-la
		Empenho empenho = ExecucaoTeste.novoEmpenho(405, "04/01/2011", 3000.0, 1);
		// Same setup as prestacaoDeContasDoRecursoAntecipado, on empenho 405, with a single report
		// dated 20/01.
		empenho.setIndicativoPrestacaoContas(true);
		empenho = EmpenhoJobTest.incluir(empenho);
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-1", "10/01/2011", 1000.0);
		pagamento.setTipoRecursoAntecipado((TipoRecursoAntecipado) ExecucaoTeste.primeiro(TipoRecursoAntecipado.class));
		pagamento = LiquidacaoPagamentoJobTest.incluirPagamento(pagamento);
		executar("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", novaPrestacao(pagamento, "20/01/2011") });
		PrestacaoContasRecursoAntecipado gravada = (PrestacaoContasRecursoAntecipado) prestacoes(pagamento).get(0);
		// Sends the saved report back unchanged, so its date equals the one already stored for
		// that payment; 5904 shows the repeated-date check skips the record itself.
		RetornoOKPrestacaoContasRecursoAntecipado retorno = (RetornoOKPrestacaoContasRecursoAntecipado) executar("ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", new Object[] { "prestacaoContas", gravada });
		assertEquals(5904, retorno.getMessageCode());
	}

	@Test
	public void prestacaoAntesDoPagamentoRecusada() throws Exception
	{
		// Neither the empenho nor the payment is saved; only the in-memory dates matter to
		// validate().
		Empenho empenho = ExecucaoTeste.novoEmpenho(403, "04/01/2011", 3000.0, 1);
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-1", "20/01/2011", 1000.0);
		try
		{
			// The report is dated 10/01 and the payment 20/01; a report dated before its payment
			// must fail validation with 5916.
			novaPrestacao(pagamento, "10/01/2011").validate();
			fail("a prestação anterior ao pagamento foi aceita");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(5916, e.getErrorCode());
		}
	}
}
