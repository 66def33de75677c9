package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Relatórios da execução orçamentária, pela função GERAR_RELATORIO da tela de relatórios, para o
 * bimestre 1 de 2011 com empenho, subempenho, liquidação e pagamento gravados.
 */
public class RelatorioExecucaoTest
{
	private static final String SESSAO = "RelatorioExecucaoTest";

	private static final String PACOTE = "br.gov.sc.tce.esfinge.model.application.relatorio.";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		Empenho empenho = EmpenhoJobTest.incluir(ExecucaoTeste.novoEmpenho(987, "06/01/2011", 4321.0, 3));
		Subempenho subempenho = EmpenhoJobTest.novoSubempenho(empenho, 1, "07/01/2011", 321.0);
		EmpenhoJobTest.incluirSubempenho(subempenho);
		LiquidacaoPagamentoJobTest.incluirLiquidacao(LiquidacaoPagamentoJobTest.novaLiquidacao(empenho, "NL-987", "08/01/2011", 1000.0));
		LiquidacaoPagamentoJobTest.incluirPagamento(LiquidacaoPagamentoJobTest.novoPagamento(empenho, "NL-987", "09/01/2011", 1000.0));
	}

	static JasperPrint gerar(String gerador) throws Exception
	{
		Entrada entrada = new Entrada("SUB_GERAR_RELATORIO", SESSAO, ExecucaoTeste.UG);
		entrada.addParameter("boClass", PACOTE + gerador);
		entrada.addParameter("bimestre", "1");
		entrada.addParameter("ano", "2011");
		RetornoOKRelatorio retorno = (RetornoOKRelatorio) SfingeDispatcher.executar(entrada);
		assertEquals(6904L, retorno.getMessageCode());
		assertNotNull(retorno.getJasperPrint());
		return retorno.getJasperPrint();
	}

	static List textos(JasperPrint print)
	{
		List textos = new ArrayList();
		for (Iterator paginas = print.getPages().iterator(); paginas.hasNext();)
		{
			for (Iterator elementos = ((JRPrintPage) paginas.next()).getElements().iterator(); elementos.hasNext();)
			{
				JRPrintElement elemento = (JRPrintElement) elementos.next();
				if (elemento instanceof JRPrintText)
				{
					textos.add(((JRPrintText) elemento).getFullText());
				}
			}
		}
		return textos;
	}

	@Test
	public void relatorioDeEmpenho() throws Exception
	{
		List textos = textos(gerar("RelatorioEmpenhoBO"));
		assertTrue(textos.toString(), textos.contains("987"));
	}

	@Test
	public void relatorioDeSubempenho() throws Exception
	{
		List textos = textos(gerar("RelatorioSubEmpenhoBO"));
		assertTrue(textos.toString(), textos.contains("987"));
	}

	@Test
	public void relatorioDeLiquidacao() throws Exception
	{
		List textos = textos(gerar("RelatorioLiquidacaoBO"));
		assertTrue(textos.toString(), textos.contains("987"));
	}

	@Test
	public void relatorioDePagamento() throws Exception
	{
		List textos = textos(gerar("RelatorioPagamentoEmpenhoBO"));
		assertTrue(textos.toString(), textos.contains("987"));
	}

	@Test
	public void demaisRelatorios() throws Exception
	{
		String[] geradores = { "RelatorioDespesaPorNaturezaBO", "RelatorioReforcoEmpenhoBO", "RelatorioEstornoEmpenhoBO",
				"RelatorioEstornoSubEmpenhoBO", "RelatorioEstornoLiquidacaoBO", "RelatorioEstornoPagamentoBO", "RelatorioDesembolsoBO",
				"RelatorioPrecatorioBO", "RelatorioDespesaEspecialPessoalBO", "RelatorioDespesaLiquidadaNaoEmpenhadaBO",
				"RelatorioPrestacaoContasRecursoAntecipadoBO" };
		StringBuffer falhas = new StringBuffer();
		for (int i = 0; i < geradores.length; i++)
		{
			try
			{
				gerar(geradores[i]);
			}
			catch (Throwable e)
			{
				falhas.append(geradores[i]).append(": ").append(e).append(e.getCause() != null ? " / " + e.getCause() : "").append("\n");
			}
		}
		assertEquals("", falhas.toString());
	}
}
