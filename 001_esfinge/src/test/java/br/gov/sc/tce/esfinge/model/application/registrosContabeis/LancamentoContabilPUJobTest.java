/*
 * Exercises the plan-único accounting entry actions end to end by sending named actions through
 * RegistrosContabeisTeste under one session name and checking the returned message codes or the
 * SfingeSuperException error codes. Each test first picks an account from the same account query
 * the entry screen uses (contaDaConsulta) and builds entries with novo. It then includes, lists,
 * alters, removes or reports on those entries. List checks use lower bounds, because several tests
 * of the class post to the same account in the same competence.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Elemento;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Lançamentos contábeis do plano único (o item de menu da UG municipal a partir de 2010):
 * incluir, listar, alterar e remover pelas ações de FrmLancamentoContabilPU, e a regra do número
 * de controle usado em outra data.
 */
public class LancamentoContabilPUJobTest
{
	/**
	 * Session name passed to every action and query of this class, so all its tests run under the
	 * same session.
	 */
	private static final String SESSAO = "LancamentoContabilPUJobTest";

	/**
	 * Builds an unsaved entry with a fixed value of 40 and a fixed history, competence,
	 * non-reversal flag, account system and movement type, loading the two lookups by id. Only the
	 * account, control number, sequence, date and entry-type id vary. The date string goes through
	 * RegistrosContabeisTeste.data in the day/month/year form the callers pass. Callers that need
	 * another value or account system, such as incluir, overwrite those fields afterwards.
	 */
	private LancamentoContabilPlanoUnico novo(ContaContabilPlanoUnico conta, String controle, int sequencial, String data, int tipoLancamento) throws Exception
	{
		LancamentoContabilPlanoUnico lancamento = new LancamentoContabilPlanoUnico();
		lancamento.setContaContabilPlanoUnico(conta);
		lancamento.setNumeroControle(controle);
		lancamento.setNumeroSequencial(sequencial);
		lancamento.setDataLancamento(RegistrosContabeisTeste.data(data));
		lancamento.setValorLancamento(40.0);
		lancamento.setHistorico("Lançamento de teste");
		lancamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		lancamento.setIndicativoEstornoLancamento(Boolean.FALSE);
		lancamento.setSistemaContas((SistemaContas) RegistrosContabeisTeste.carregar(SistemaContas.class, new Integer(2)));
		lancamento.setTipoLancamento((Tipolancamento) RegistrosContabeisTeste.carregar(Tipolancamento.class, new Integer(tipoLancamento)));
		lancamento.setTipoMovimentoContabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(2)));
		return lancamento;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		// The debit and credit below share control number C-1 and the same date, with sequences 1
		// and 2. They differ only in entry-type id (2 and 1), so the control-number rule of
		// numeroDeControleEmOutraDataRecusado lets both in.
		ContaContabilPlanoUnico conta = contaDaConsulta(111110100);
		LancamentoContabilPlanoUnico debito = novo(conta, "C-1", 1, "10/01/2011", 2);
		LancamentoContabilPlanoUnico credito = novo(conta, "C-1", 2, "10/01/2011", 1);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", debito });
		assertEquals(20270, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", credito });

		// Filters by account and competence; at least two rows, not exactly two, because the other
		// tests also post to account 111110100 in the same competence.
		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_LANCAMENTO_CONTABIL_PU",
				new Object[] { "contaContabil", conta, "competencia", new Integer(RegistrosContabeisTeste.COMPETENCIA) });
		assertTrue(lista.size() >= 2);

		debito.setHistorico("Lançamento corrigido");
		retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_ALTERAR_PU", new Object[] { "lancamentoContabil", debito });
		assertEquals(20280, retorno.getMessageCode());
		// Reads the stored entry back by debito's identifier, so the history check shows the
		// alteration reached the store and not just the bean.
		LancamentoContabilPlanoUnico lido = (LancamentoContabilPlanoUnico) RegistrosContabeisTeste.carregar(LancamentoContabilPlanoUnico.class, new Integer(debito.getIdentificador()));
		assertEquals("Lançamento corrigido", lido.getHistorico());

		retorno = RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_EXCLUIR_PU", new Object[] { "lancamentoContabil", credito });
		assertEquals(20290, retorno.getMessageCode());
		// After the exclusion, loading by credito's identifier must give null.
		assertNull(RegistrosContabeisTeste.carregar(LancamentoContabilPlanoUnico.class, new Integer(credito.getIdentificador())));
	}

	/**
	 * Conta oferecida pela consulta de contas da tela de lançamento.
	 */
	private ContaContabilPlanoUnico contaDaConsulta(int codigo) throws Exception
	{
		// Takes the whole account list with no filter parameters and returns the first account
		// whose numeric code matches. The returned bean is the one the screen query built.
		List contas = RegistrosContabeisTeste.listar(SESSAO, "LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU", new Object[0]);
		for (int i = 0; i < contas.size(); i++)
		{
			ContaContabilPlanoUnico conta = (ContaContabilPlanoUnico) contas.get(i);
			if (conta.getCodigo() == codigo)
			{
				return conta;
			}
		}
		// An account missing from the query fails the test here; the following return null only
		// meets Java's need for a return, since fail throws.
		fail("a conta " + codigo + " não está na consulta de contas da tela");
		return null;
	}

	/**
	 * Sets value, nature code and current-account cell on an entry from novo and replaces its
	 * account system with the account's own before inclusion. Passing null for nature and cell, as
	 * the cash entry does, sets both to null. The inclusion's return code is not checked, so only
	 * an exception stops the test.
	 */
	private void incluir(LancamentoContabilPlanoUnico lancamento, double valor, Integer natureza, String celula) throws Exception
	{
		lancamento.setValorLancamento(valor);
		lancamento.setCodigoContaReceitaDespesa(natureza);
		lancamento.setContaCorrente(celula);
		lancamento.setSistemaContas(lancamento.getContaContabilPlanoUnico().getSistemaContas());
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", lancamento });
	}

	/**
	 * A consulta de contas oferece as raízes da despesa, da receita e da dedução; os lançamentos
	 * nelas levam a natureza em codigoContaReceitaDespesa (a receita e a dedução com uma destinação
	 * só deste teste na célula) e o balancete razão de 1/2011 os lista pelo código completo, com o
	 * nome da natureza, ao lado do caixa; a despesa, abaixo do seu elemento.
	 */
	@Test
	public void contasRaizNoBalanceteRazao() throws Exception
	{
		ContaContabilPlanoUnico despesa = contaDaConsulta(300000000);
		ContaContabilPlanoUnico receita = contaDaConsulta(400000000);
		ContaContabilPlanoUnico deducao = contaDaConsulta(900000000);
		// All five entries share control number R-9 and one date, with sequences 1 to 5; the cash
		// entry's 1300 equals the two revenue amounts, 900 + 400.
		incluir(novo(receita, "R-9", 1, "13/01/2011", 1), 900.0, new Integer(411120200), "  11120200" + "0100000000");
		incluir(novo(receita, "R-9", 2, "13/01/2011", 1), 400.0, new Integer(411130500), "  11130500" + "0100000000");
		incluir(novo(deducao, "R-9", 3, "13/01/2011", 2), 90.0, new Integer(911120200), "0111120200" + "0100000000");
		incluir(novo(despesa, "R-9", 4, "13/01/2011", 2), 300.0, new Integer(331901101), "0000101000001319011" + "0100000000");
		incluir(novo(contaDaConsulta(111110100), "R-9", 5, "13/01/2011", 2), 1300.0, null, null);

		// Renders the razão trial balance for month 1 of 2011 and flattens it to its texts in
		// report order, which the sublist searches below depend on.
		List textos = RegistrosContabeisTeste.textos(RegistrosContabeisTeste.relatorio(SESSAO, "RelatorioBalanceteRazaoBO", "1", "2011"));
		String[][] linhas = {
				{ "111110100", "Caixa" },
				{ "331901100", "Vencimentos e Vantagens Fixas - Pessoal Civil" },
				{ "331901101", "Despesa" },
				{ "411120200", "Imposto sobre a Propriedade Predial e Territorial Urbana" },
				{ "411130500", "Imposto sobre Serviços de Qualquer Natureza" },
				{ "911120200", "Imposto sobre a Propriedade Predial e Territorial Urbana" } };
		for (int i = 0; i < linhas.length; i++)
		{
			// Each expected pair must appear as two adjacent texts, code immediately followed by
			// name, somewhere in the report.
			assertTrue(Arrays.asList(linhas[i]) + " não está em " + textos, Collections.indexOfSubList(textos, Arrays.asList(linhas[i])) >= 0);
		}
		// O elemento soma a despesa uma vez só: os mesmos valores da linha dela.
		int elemento = Collections.indexOfSubList(textos, Arrays.asList(linhas[1])) + 2;
		// Both indexes skip the code and name texts to land on the first value field. The twelve
		// texts from there on the element line must equal those on the expense-nature line, so the
		// element repeats its single 300 entry rather than adding it twice.
		int natureza = Collections.indexOfSubList(textos, Arrays.asList(linhas[2])) + 2;
		assertEquals(textos.subList(natureza, natureza + 12), textos.subList(elemento, elemento + 12));
	}

	@Test
	public void numeroDeControleEmOutraDataRecusado() throws Exception
	{
		ContaContabilPlanoUnico conta = contaDaConsulta(111110100);
		// First entry under control number C-7; its return code is not checked, only that no
		// exception is thrown.
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", novo(conta, "C-7", 1, "11/01/2011", 2) });
		try
		{
			// Same account and control number, but dated the next day; the inclusion must throw
			// 51418 with C-7 as the first message parameter. If nothing is thrown, fail raises an
			// AssertionError, which the catch does not intercept, so the test fails.
			RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", novo(conta, "C-7", 2, "12/01/2011", 1) });
			fail("o número de controle foi aceito em outra data");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51418, e.getErrorCode());
			assertEquals("C-7", e.getMessageParameters()[0]);
		}
	}

	/**
	 * O elemento de despesa vazio da conta corrente é recusado como ausente (51316).
	 */
	@Test
	public void elementoVazioRecusado() throws Exception
	{
		// Sets up the database configuration, because this test calls the component check directly
		// instead of going through RegistrosContabeisTeste.
		BancoDados.iniciar();
		try
		{
			// The last argument is passed as null; only the empty element code is under test.
			new Elemento("").verificaComponente(SESSAO, RegistrosContabeisTeste.COMPETENCIA, null);
			fail("o elemento vazio foi aceito");
		}
		catch (SfingeSuperException e)
		{
			assertEquals(51316, e.getErrorCode());
		}
	}
}
