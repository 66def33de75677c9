package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios dos registros contábeis pelo gerente dos relatórios (GERAR_RELATORIO), no
 * bimestre 1 de 2011, que tem conta, lançamento e movimento contábil gravados.
 */
public class RelatoriosContabeisTest
{
	private static final String SESSAO = "RelatoriosContabeisTest";

	private static final String PACOTE = "br.gov.sc.tce.esfinge.model.application.relatorio.";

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

	private void gera(String relatorio) throws Exception
	{
		RetornoOKRelatorio retorno = (RetornoOKRelatorio) RegistrosContabeisTeste.executar(SESSAO, "GERAR_RELATORIO",
				new Object[] { "boClass", PACOTE + relatorio + "BO", "bimestre", "1", "ano", "2011" });
		assertEquals(6904L, retorno.getMessageCode());
		assertNotNull(relatorio, retorno.getJasperPrint());
	}

	@Test
	public void planoContas() throws Exception
	{
		gera("RelatorioPlanoContas");
	}

	@Test
	public void contaContabil() throws Exception
	{
		gera("RelatorioContaContabil");
	}

	@Test
	public void saldosContabeis() throws Exception
	{
		gera("RelatorioSaldosContabeis");
	}

	@Test
	public void lancamentoContabil() throws Exception
	{
		gera("RelatorioLancamentoContabil");
	}

	@Test
	public void movimentoContabil() throws Exception
	{
		gera("RelatorioMovimentoContabil");
	}

	@Test
	public void movimentoBens() throws Exception
	{
		gera("RelatorioMovimentoBens");
	}

	@Test
	public void receitaArrecadada() throws Exception
	{
		gera("RelatorioReceitaArrecadada");
	}

	@Test
	public void receitaPorNatureza() throws Exception
	{
		gera("RelatorioReceitaPorNatureza");
	}

	@Test
	public void balanceteRazao() throws Exception
	{
		gera("RelatorioBalanceteRazao");
	}

	@Test
	public void balanceteReceitaArrecadada() throws Exception
	{
		gera("RelatorioBalanceteReceitaArrecadada");
	}

	@Test
	public void balanceteDespesaPorElemento() throws Exception
	{
		gera("RelatorioBalanceteDespesaPorElemento");
	}

	@Test
	public void balanceteDespesaPorFonte() throws Exception
	{
		gera("RelatorioBalanceteDespesaPorFonte");
	}

	@Test
	public void controleDisponibilidadePorFonteRecurso() throws Exception
	{
		gera("RelatorioControleDisponibilidadePorFonteRecurso");
	}

	@Test
	public void extratosMovimento() throws Exception
	{
		gera("RelatorioExtratosMovimento");
	}
}
