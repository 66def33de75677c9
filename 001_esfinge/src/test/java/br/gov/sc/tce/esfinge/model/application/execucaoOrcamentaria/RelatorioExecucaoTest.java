/*
 * Checks the budget-execution reports against rows seeded once for the class. iniciar reuses the
 * inclusion helpers of EmpenhoJobTest and LiquidacaoPagamentoJobTest to save empenho 987, then its
 * subempenho, liquidation and payment, in that order. Every report test reads that shared data,
 * and despesaPorNaturezaAteOBimestre adds its own empenhos under an element no other test uses.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Relatórios da execução orçamentária, pela função GERAR_RELATORIO da tela de relatórios, para o
 * bimestre 1 de 2011 com empenho, subempenho, liquidação e pagamento gravados.
 */
public class RelatorioExecucaoTest
{
	private static final String SESSAO = "RelatorioExecucaoTest";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		// The empenho must be saved first because the subempenho, liquidation and payment all
		// point to it; the payment reuses liquidation number NL-987.
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(987, "06/01/2011", 4321.0, 3));
		Subempenho subempenho = EmpenhoJobTest.novoSubempenho(empenho, 1, "07/01/2011", 321.0);
		EmpenhoJobTest.incluirSubempenho(subempenho);
		LiquidacaoPagamentoJobTest.incluirLiquidacao(LiquidacaoPagamentoJobTest.novaLiquidacao(empenho, "NL-987", "08/01/2011", 1000.0));
		LiquidacaoPagamentoJobTest.incluirPagamento(LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-987", "09/01/2011", 1000.0));
	}

	/**
	 * Os relatórios de empenho, subempenho, liquidação e pagamento trazem o empenho 987.
	 */
	@Test
	public void relatoriosDoEmpenho() throws Exception
	{
		// Each entry pairs a report business object with the empenho number seeded in iniciar.
		ExecucaoTeste.confereRelatorios(SESSAO, new String[][] {
				{ "RelatorioEmpenhoBO", "987" },
				{ "RelatorioSubEmpenhoBO", "987" },
				{ "RelatorioLiquidacaoBO", "987" },
				{ "RelatorioPagamentoEmpenhoBO", "987" } });
	}

	/**
	 * A despesa por natureza do bimestre 1 não soma no valor até o bimestre o empenho do bimestre
	 * 2 do mesmo elemento (52, só deste teste).
	 */
	@Test
	public void despesaPorNaturezaAteOBimestre() throws Exception
	{
		// Empenho 988, 100.0 in January, goes through the normal inclusion action.
		Empenho primeiro = ExecucaoTeste.novoEmpenho(988, "06/01/2011", 100.0, 1);
		primeiro.setElementoDespesa((ElementoDespesa) ExecucaoTeste.carregar(ElementoDespesa.class, new Integer(52)));
		EmpenhoJobTest.incluir(primeiro);
		// Empenho 989, 50.0 in March, shares the element but has competence 201102; it is saved
		// directly, with its own unit and no contract or convênio.
		Empenho seguinte = ExecucaoTeste.novoEmpenho(989, "10/03/2011", 50.0, 1);
		seguinte.setElementoDespesa(primeiro.getElementoDespesa());
		seguinte.setCompetencia(201102);
		seguinte.setIdentificadorUnidadeGestora(ExecucaoTeste.UG);
		seguinte.setContrato(null);
		seguinte.setConvenio(null);
		ExecucaoTeste.salvar(seguinte);
		// Asks for bimestre "1" of "2011" and turns the report into its list of texts in order.
		List textos = ExecucaoTeste.textos(ExecucaoTeste.relatorio(SESSAO, "RelatorioDespesaPorNaturezaBO", "1", "2011"));
		int i = textos.indexOf("Equipamentos e Material Permanente");
		// The two values after the element's label are both 100,00, so only empenho 988 counts;
		// adding 989 would give 150,00.
		assertEquals(Arrays.asList(new String[] { "100,00", "100,00" }), textos.subList(i + 1, i + 3));
	}

	@Test
	public void demaisRelatorios() throws Exception
	{
		// These reports are listed only by name, with no expected value.
		ExecucaoTeste.confereRelatorios(SESSAO, new String[] {
				"RelatorioDespesaPorNaturezaBO", "RelatorioReforcoEmpenhoBO", "RelatorioEstornoEmpenhoBO", "RelatorioEstornoSubEmpenhoBO",
				"RelatorioEstornoLiquidacaoBO", "RelatorioEstornoPagamentoBO", "RelatorioDesembolsoBO", "RelatorioPrecatorioBO",
				"RelatorioDespesaEspecialPessoalBO", "RelatorioDespesaLiquidadaNaoEmpenhadaBO",
				"RelatorioPrestacaoContasRecursoAntecipadoBO" });
	}
}
