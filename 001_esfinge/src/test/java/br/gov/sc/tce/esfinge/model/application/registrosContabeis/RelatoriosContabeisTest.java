/*
 * Stores January 2011 data for several report generators and then checks their output texts. dados
 * stores an account with a posting and a movement; a commitment with its reversal, its liquidation
 * and payment, and their reversals; and collected revenue from both the revenue screen and
 * single-chart postings. Each test asks RegistrosContabeisTeste.relatorio for a bimester and year,
 * flattens the result with textos, and looks for expected runs of texts whose amounts are
 * formatted by valor. The static detalhamento is read once from the first listed destination
 * detail. Both revenue helpers and the revenue-balance test share it, and the test rebuilds the
 * destination label from it.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.EmpenhoJobTest;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.ExecucaoTeste;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.LiquidacaoPagamentoJobTest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos registros contábeis pelo gerente dos relatórios (GERAR_RELATORIO), no
 * bimestre 1 de 2011, que tem conta, lançamento e movimento contábil gravados, e os balancetes da
 * despesa e da receita com um empenho (elemento 39, fonte 88) e uma receita (17240000) só deles.
 */
public class RelatoriosContabeisTest
{
	private static final String SESSAO = "RelatoriosContabeisTest";

	/**
	 * Assigned in dados before any revenue is stored. receitaArrecadada, lancamentoReceita and
	 * balanceteReceitaArrecadada all read it, so it must be set before any of them runs.
	 */
	private static DetalhamentoDestinacaoRecurso detalhamento;

	@BeforeClass
	public static void dados() throws Exception
	{
		// The posting and the movement on this account are both 75.
		// saldosContabeisComMovimentoDoBimestre finds this account's row by its code.
		ContaContabil conta = RegistrosContabeisTeste.incluirConta(SESSAO, "1.1.1.1.91", "Caixa dos relatórios");
		LancamentoContabil lancamento = new LancamentoContabil();
		lancamento.setContacontabil(conta);
		lancamento.setNumeroslip("R-1");
		lancamento.setNumerosequencial(1);
		lancamento.setDatalancamento(RegistrosContabeisTeste.data("20/01/2011"));
		lancamento.setValorlancamento(75.0);
		lancamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		lancamento.setTipolancamento((Tipolancamento) RegistrosContabeisTeste.carregar(Tipolancamento.class, new Integer(2)));
		lancamento.setTipomovimentocontabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(2)));
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR", new Object[] { "lancamentoContabil", lancamento });
		MovimentoContabil movimento = new MovimentoContabil();
		movimento.setContacontabil(conta);
		movimento.setAnomes(201101);
		movimento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		movimento.setValordebito(75.0);
		movimento.setTipomovimentocontabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(2)));
		RegistrosContabeisTeste.executar(SESSAO, "MOVIMENTO_CONTABIL_INCLUIR", new Object[] { "movimentoContabil", movimento });

		// Empenho de 5.000 com estorno de 500, liquidação de 3.000 com estorno de 200 e pagamento
		// de 2.000 com estorno de 300.
		Empenho empenho = ExecucaoTeste.novoEmpenho(939, "05/01/2011", 5000.0, 1);
		empenho.setElementoDespesa((ElementoDespesa) RegistrosContabeisTeste.carregar(ElementoDespesa.class, new Integer(39)));
		empenho.setEspecificacaoFonteRecurso((EspecificacaoFonteRecurso) RegistrosContabeisTeste.carregar(EspecificacaoFonteRecurso.class, new Integer(88)));
		// EmpenhoJobTest.incluir returns a commitment that replaces the local one, so the
		// reversal, liquidation and payment all refer to the returned bean.
		empenho = EmpenhoJobTest.incluir(empenho);
		EstornoEmpenho estornoEmpenho = new EstornoEmpenho();
		estornoEmpenho.setEmpenho(empenho);
		estornoEmpenho.setNumeroEstorno(1);
		estornoEmpenho.setDataEstorno(RegistrosContabeisTeste.data("06/01/2011"));
		estornoEmpenho.setValorEstorno(500.0);
		estornoEmpenho.setDescricaoMotivoEstorno("Anulação parcial");
		estornoEmpenho.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_EMPENHO", new Object[] { "estornoEmpenho", estornoEmpenho });
		Liquidacao liquidacao = new Liquidacao();
		liquidacao.setEmpenho(empenho);
		liquidacao.setNotaLiquidacao("NL-939");
		liquidacao.setDataLiquidacao(RegistrosContabeisTeste.data("10/01/2011"));
		liquidacao.setValorLiquidacao(3000.0);
		liquidacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		// Liquidation is replaced by the bean returned from incluirLiquidacao before its reversal
		// refers to it.
		liquidacao = LiquidacaoPagamentoJobTest.incluirLiquidacao(liquidacao);
		EstornoLiquidacao estornoLiquidacao = new EstornoLiquidacao();
		estornoLiquidacao.setLiquidacao(liquidacao);
		estornoLiquidacao.setDataEstorno(RegistrosContabeisTeste.data("12/01/2011"));
		estornoLiquidacao.setValorEstornoLiquidacao(200.0);
		estornoLiquidacao.setDescricaoMotivo("Glosa");
		estornoLiquidacao.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		// This action receives the liquidation under its own key, alongside the reversal.
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_LIQUIDACAO", new Object[] { "estornoLiquidacao", estornoLiquidacao, "liquidacao", liquidacao });
		// The payment uses the same note NL-939 as the liquidation. Net of reversals, the data
		// gives 5000-500 = 4500 committed, 3000-200 = 2800 liquidated and 2000-300 = 1700 paid.
		PagamentoEmpenho pagamento = LiquidacaoPagamentoJobTest.incluirPagamento(LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-939", "15/01/2011", 2000.0));
		EstornoPagamento estornoPagamento = new EstornoPagamento();
		estornoPagamento.setPagamentoEmpenho(pagamento);
		estornoPagamento.setDataEstorno(RegistrosContabeisTeste.data("20/01/2011"));
		estornoPagamento.setValorEstornoPagamento(300.0);
		estornoPagamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		RegistrosContabeisTeste.executar(SESSAO, "INCLUIR_ESTORNO_PAGAMENTO", new Object[] { "estornoPagamento", estornoPagamento });

		// Pela tela da receita arrecadada, receita de 1.000 e dedução (tipo 1) de 100 da 17240000; no
		// plano único, na conta de receita, créditos de 250 da 17240000, 300 do IPTU e 200 do ISS e
		// débito de 50 da dedução, a natureza só na célula, todos com a mesma destinação.
		detalhamento = (DetalhamentoDestinacaoRecurso) RegistrosContabeisTeste.listar(SESSAO, "LIST_DETALHAMENTO_DESTINACAO_RECURSO", new Object[0]).get(0);
		// Without a deduction, 1000 of specification 17240000; with deduction type 1, 100. The
		// detalhamento assignment just above must run first, because both helpers read it.
		receitaArrecadada(1000.0, null);
		receitaArrecadada(100.0, (TipoDeducaoReceita) RegistrosContabeisTeste.carregar(TipoDeducaoReceita.class, new Integer(1)));
		// Sequentials 1 to 4 keep the four postings apart under the shared control number R-939. A
		// cell without a deduction starts with two spaces, so it keeps the same ten-character
		// nature prefix as 0117240000.
		lancamentoReceita(1, "  17240000", 1, 250.0);
		lancamentoReceita(2, "  11120200", 1, 300.0);
		lancamentoReceita(3, "  11130500", 1, 200.0);
		// This is the only posting with tipoLancamento 2, and its cell starts with 01 before the
		// specification.
		lancamentoReceita(4, "0117240000", 2, 50.0);
	}

	/**
	 * Always month 201101 and source specification 18. A null deducao yields a row whose deduction
	 * column is empty in the revenue balance.
	 */
	private static void receitaArrecadada(double valor, TipoDeducaoReceita deducao) throws Exception
	{
		ReceitaArrecadada receita = new ReceitaArrecadada();
		receita.setAnomes(201101);
		receita.setValorarrecadado(valor);
		receita.setTipoDeducaoReceita(deducao);
		receita.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		receita.setEspecificacaoreceita((EspecificacaoReceita) RegistrosContabeisTeste.carregar(EspecificacaoReceita.class, new Integer(17240000)));
		receita.setEspecificacaofonterecurso((EspecificacaoFonteRecurso) RegistrosContabeisTeste.carregar(EspecificacaoFonteRecurso.class, new Integer(18)));
		receita.setGrupofontesrecurso((GrupoFontesRecursos) RegistrosContabeisTeste.carregar(GrupoFontesRecursos.class, new Integer(1)));
		receita.setIndicadoruso((IndicadorUso) RegistrosContabeisTeste.carregar(IndicadorUso.class, new Integer(1)));
		receita.setDetalhamentoDestinacaoRecurso(detalhamento);
		RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_INCLUIR", new Object[] { "receitaArrecadada", receita });
	}

	/**
	 * Lançamento na conta de receita do plano único como a tela o grava para ela: sem código de
	 * receita, a natureza só na célula (dedução e especificação) seguida da destinação.
	 */
	private static void lancamentoReceita(int sequencial, String deducaoEspecificacao, int tipoLancamento, double valor) throws Exception
	{
		LancamentoContabilPlanoUnico lancamento = new LancamentoContabilPlanoUnico();
		// Uses existing single-chart account 7, which is loaded rather than created.
		lancamento.setContaContabilPlanoUnico((ContaContabilPlanoUnico) RegistrosContabeisTeste.carregar(ContaContabilPlanoUnico.class, new Integer(7)));
		// The cell is the nature part, then 1, 1, 18 and the detail code padded to six digits.
		// With a detail code of 5 and '  17240000' it reads '  172400001118000005'. The same
		// digits appear dotted as 1.1.18.000005 in the destination that balanceteReceitaArrecadada
		// expects.
		lancamento.setContaCorrente(deducaoEspecificacao + "1" + "1" + "18" + new DecimalFormat("000000").format(detalhamento.getCodigo()));
		lancamento.setNumeroControle("R-939");
		lancamento.setNumeroSequencial(sequencial);
		lancamento.setDataLancamento(RegistrosContabeisTeste.data("20/01/2011"));
		lancamento.setValorLancamento(valor);
		lancamento.setHistorico("Receita do plano único");
		lancamento.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		// Every posting is marked as not a reversal and uses accounts system 1 and movement type
		// 2.
		lancamento.setIndicativoEstornoLancamento(Boolean.FALSE);
		lancamento.setSistemaContas((SistemaContas) RegistrosContabeisTeste.carregar(SistemaContas.class, new Integer(1)));
		lancamento.setTipoLancamento((Tipolancamento) RegistrosContabeisTeste.carregar(Tipolancamento.class, new Integer(tipoLancamento)));
		lancamento.setTipoMovimentoContabil((Tipomovimentocontabil) RegistrosContabeisTeste.carregar(Tipomovimentocontabil.class, new Integer(2)));
		RegistrosContabeisTeste.executar(SESSAO, "LANCAMENTO_CONTABIL_INCLUIR_PU", new Object[] { "lancamentoContabil", lancamento });
	}

	/**
	 * Textos de uma linha do relatório do bimestre, a partir do primeiro texto dela.
	 */
	private static List linha(String gerador, String bimestre, String primeiro, int colunas) throws Exception
	{
		// Each call generates the whole report again.
		List textos = RegistrosContabeisTeste.textos(RegistrosContabeisTeste.relatorio(SESSAO, gerador, bimestre, "2011"));
		// indexOf finds only the first occurrence of the text. subList then takes colunas texts
		// from that point and throws if fewer remain.
		int i = textos.indexOf(primeiro);
		assertTrue(primeiro + " não está em " + textos, i >= 0);
		return textos.subList(i, i + colunas);
	}

	private static String valor(double valor)
	{
		// Uses Brazilian grouping and decimal marks, so 4500 gives 4.500,00 and 0 gives 0,00,
		// matching the report texts.
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR"))).format(valor);
	}

	/**
	 * A despesa por elemento do bimestre 2 soma o ano até ele, líquida dos estornos; um ano sem
	 * dados dá o relatório só com título, cabeçalhos e rodapé.
	 */
	@Test
	public void balanceteDespesaPorElemento() throws Exception
	{
		// Asks for bimester 2, yet the January data still counts because the year is summed up to
		// that bimester. The expected row is 4500, 2800 and 1700 net of reversals.
		assertEquals(Arrays.asList(new String[] { "3.1.20.39", "Outros Serviços de Terceiros - Pessoa Jurídica", valor(4500), valor(2800), valor(1700) }),
				linha("RelatorioBalanceteDespesaPorElementoBO", "2", "3.1.20.39", 5));
		// Bimester 6 of 2000 has no data, which leaves exactly 10 texts.
		assertEquals(10, RegistrosContabeisTeste.textos(RegistrosContabeisTeste.relatorio(SESSAO, "RelatorioBalanceteDespesaPorElementoBO", "6", "2000")).size());
	}

	@Test
	public void balanceteDespesaPorFonte() throws Exception
	{
		// Bimester 1 holds all of the January data, so the same three net totals appear under
		// source 88.
		assertEquals(Arrays.asList(new String[] { "88- Outros Recursos Vinculados", valor(4500), valor(2800), valor(1700) }),
				linha("RelatorioBalanceteDespesaPorFonteBO", "1", "88- Outros Recursos Vinculados", 4));
	}

	/**
	 * A receita arrecadada soma a da tela e a do lançamento do plano único, com a natureza da
	 * célula, uma linha por natureza; a dedução tem o mesmo sinal nas duas origens.
	 */
	@Test
	public void balanceteReceitaArrecadada() throws Exception
	{
		// Rebuilds the destination from the same digits that lancamentoReceita puts in the cell,
		// dotted and with the detail code padded to six digits.
		String destinacao = "1.1.18." + new DecimalFormat("000000").format(detalhamento.getCodigo());
		String fonte = "Transferências do FUNDEB - Remuneração do Magistério";
		String fundeb = "Transferências de Recursos do FUNDEB";
		// IPTU 300 and ISS 200 come only from postings. For 17240000, the screen's 1000 plus the
		// posting's 250 gives 1250, and the deduction adds the screen's 100 to the posting's 50
		// for 150. Rows without a deduction end with an empty text.
		String[][] linhas = {
				{ "1.1.1.2.02.00", "Imposto sobre a Propriedade Predial e Territorial Urbana", destinacao, fonte, valor(300), "" },
				{ "1.1.1.3.05.00", "Imposto sobre Serviços de Qualquer Natureza", destinacao, fonte, valor(200), "" },
				{ "1.7.2.4.00.00", fundeb, destinacao, fonte, valor(1250), "" },
				{ "1.7.2.4.00.00", fundeb, destinacao, fonte, valor(150), "Dedução da Receita para Formação do FUNDEB" } };
		List textos = RegistrosContabeisTeste.textos(RegistrosContabeisTeste.relatorio(SESSAO, "RelatorioBalanceteReceitaArrecadadaBO", "1", "2011"));
		for (int i = 0; i < linhas.length; i++)
		{
			// Each row must appear as a contiguous run of texts. The order of the rows relative to
			// each other is not checked.
			assertTrue(Arrays.asList(linhas[i]) + " não está em " + textos, Collections.indexOfSubList(textos, Arrays.asList(linhas[i])) >= 0);
		}
	}

	/**
	 * Na UG que não é de tipo 5 nem 14 os saldos vêm dos movimentos: o débito de 75 do bimestre sai
	 * no bimestre, até o bimestre e no saldo atual.
	 */
	@Test
	public void saldosContabeisComMovimentoDoBimestre() throws Exception
	{
		List textos = RegistrosContabeisTeste.textos(RegistrosContabeisTeste.relatorio(SESSAO, "RelatorioSaldosContabeisBO", "1", "2011"));
		int i = textos.indexOf("1.1.1.1.91");
		// Requiring at least 9 texts before the code lets the nine preceding columns of the row be
		// taken.
		assertTrue("1.1.1.1.91 não está em " + textos, i >= 9);
		// Colunas do modelo: até o bimestre, nome, no bimestre, saldo atual e exercício anterior
		// (credor e devedor), e o código da conta por último.
		assertEquals(Arrays.asList(new String[] { valor(0), valor(75), "Caixa dos relatórios", valor(0), valor(75), valor(0), valor(75), valor(0), valor(0), "1.1.1.1.91" }),
				textos.subList(i - 9, i + 1));
	}

	/**
	 * Cada relatório dos registros contábeis é gerado sem erro.
	 */
	@Test
	public void relatoriosGeram() throws Exception
	{
		// RelatorioSaldosContabeisBO, RelatorioBalanceteReceitaArrecadadaBO and both expense
		// balances also have their texts checked in the tests above.
		RegistrosContabeisTeste.confereRelatorios(SESSAO, new String[] {
				"RelatorioPlanoContasBO", "RelatorioContaContabilBO", "RelatorioSaldosContabeisBO", "RelatorioLancamentoContabilBO",
				"RelatorioMovimentoContabilBO", "RelatorioMovimentoBensBO", "RelatorioReceitaArrecadadaBO", "RelatorioReceitaPorNaturezaBO",
				"RelatorioBalanceteRazaoBO", "RelatorioBalanceteReceitaArrecadadaBO", "RelatorioBalanceteDespesaPorElementoBO",
				"RelatorioBalanceteDespesaPorFonteBO", "RelatorioControleDisponibilidadePorFonteRecursoBO", "RelatorioExtratosMovimentoBO" });
	}
}
