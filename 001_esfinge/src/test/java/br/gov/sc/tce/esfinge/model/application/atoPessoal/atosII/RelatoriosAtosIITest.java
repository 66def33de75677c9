package br.gov.sc.tce.esfinge.model.application.atoPessoal.atosII;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalTeste;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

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
 * Os relatórios dos atos de pessoal II, impressos pelo gerente dos relatórios para o 1º bimestre de 2011.
 */
public class RelatoriosAtosIITest
{
	private static final String SESSAO = "RelatoriosAtosIITest";

	private static final String PACOTE = "br.gov.sc.tce.esfinge.model.application.relatorio.";

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		AdmissaoNomeacaoJobTest.incluir(AtosIITeste.ato(AtosIITeste.servidor("RA-1", "Wagner Pinto"), "RA-10/2011", 1, "01/03/2011"));
	}

	private static List textos(String gerador) throws Exception
	{
		RetornoOKRelatorio retorno = (RetornoOKRelatorio) AtoPessoalTeste.executar(SESSAO, "GERAR_RELATORIO", new Object[] { "boClass", PACOTE + gerador, "bimestre", "1", "ano", "2011" });
		assertEquals(gerador, 6904L, retorno.getMessageCode());
		JasperPrint print = retorno.getJasperPrint();
		assertNotNull(gerador, print);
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
	public void admissaoNomeacao() throws Exception
	{
		List textos = textos("RelatorioAdmissaoNomeacaoBO");
		assertTrue(textos.toString(), textos.contains("RA-10/2011"));
	}

	/**
	 * Cada gerador dos atos de pessoal II produz o seu relatório (vazio ou não) sem erro.
	 */
	@Test
	public void todosGeram() throws Exception
	{
		String[] geradores = { "RelatorioAfastamentoDisposicaoBO", "RelatorioAfastamentoLicencaBO", "RelatorioAlteracaoAposentadoriaBO",
				"RelatorioAposentadoriaBO", "RelatorioBeneficiarioPensaoBO", "RelatorioContratacaoBO", "RelatorioDemissaoExoneracaoBO",
				"RelatorioDesligamentoBO", "RelatorioFalecimentoBO", "RelatorioPensaoMorteBO", "RelatorioProventosBO",
				"RelatorioRecebimentoDisposicaoBO", "RelatorioReenquadramentoBO", "RelatorioReintegracaoReadmissaoBO",
				"RelatorioReversaoAposentadoriaBO" };
		for (int i = 0; i < geradores.length; i++)
		{
			textos(geradores[i]);
		}
	}
}
