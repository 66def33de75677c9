package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos registros contábeis pelo gerente dos relatórios (GERAR_RELATORIO), no
 * bimestre 1 de 2011, que tem conta, lançamento e movimento contábil gravados.
 */
public class RelatoriosContabeisTest
{
	private static final String SESSAO = "RelatoriosContabeisTest";

	@BeforeClass
	public static void dados() throws Exception
	{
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
	}

	/**
	 * Cada relatório dos registros contábeis é gerado sem erro.
	 */
	@Test
	public void relatoriosGeram() throws Exception
	{
		RegistrosContabeisTeste.confereRelatorios(SESSAO, new String[] {
				"RelatorioPlanoContasBO", "RelatorioContaContabilBO", "RelatorioSaldosContabeisBO", "RelatorioLancamentoContabilBO",
				"RelatorioMovimentoContabilBO", "RelatorioMovimentoBensBO", "RelatorioReceitaArrecadadaBO", "RelatorioReceitaPorNaturezaBO",
				"RelatorioBalanceteRazaoBO", "RelatorioBalanceteReceitaArrecadadaBO", "RelatorioBalanceteDespesaPorElementoBO",
				"RelatorioBalanceteDespesaPorFonteBO", "RelatorioControleDisponibilidadePorFonteRecursoBO", "RelatorioExtratosMovimentoBO" });
	}
}
