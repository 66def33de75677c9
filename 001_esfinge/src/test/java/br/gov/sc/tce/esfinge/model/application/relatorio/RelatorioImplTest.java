package br.gov.sc.tce.esfinge.model.application.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioExtratosMovimento;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O gerente dos relatórios (função GERAR_RELATORIO) e o gerador dos modelos.
 */
public class RelatorioImplTest
{
	private static final String SESSAO = "RelatorioImplTest";

	private static final String GERADOR = "br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioPensaoMorteBO";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	private Entrada getEntrada(String boClass, String bimestre, String ano)
	{
		Entrada entrada = new Entrada("SUB_GERAR_RELATORIO", SESSAO, 1);
		entrada.addParameter("boClass", boClass);
		entrada.addParameter("bimestre", bimestre);
		entrada.addParameter("ano", ano);
		return entrada;
	}

	private long erroDe(Entrada entrada) throws Exception
	{
		try
		{
			SfingeDispatcher.executar(entrada);
		}
		catch (SfingeBusinessException e)
		{
			return e.getErrorCode();
		}
		catch (SfingeApplicationException e)
		{
			return e.getErrorCode();
		}
		fail("o relatório deveria ser recusado");
		return 0;
	}

	@Test
	public void bimestreForaDe1a6() throws Exception
	{
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "7", "2011")));
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "0", "2011")));
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "x", "2011")));
	}

	@Test
	public void anoAntesDe1900() throws Exception
	{
		assertEquals(6901L, erroDe(getEntrada(GERADOR, "1", "1899")));
		assertEquals(6901L, erroDe(getEntrada(GERADOR, "1", "")));
	}

	@Test
	public void classeGeradoraInexistente() throws Exception
	{
		assertEquals(6902L, erroDe(getEntrada("br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioInexistenteBO", "1", "2011")));
	}

	@Test
	public void classeQueNaoGeraRelatorio() throws Exception
	{
		assertEquals(6903L, erroDe(getEntrada("br.gov.sc.tce.esfinge.model.application.relatorio.AltamenteGenerico", "1", "2011")));
	}

	@Test
	public void preencheModeloComAsLinhas() throws RelatrioException
	{
		List linhas = new ArrayList();
		linhas.add(new RelatorioExtratosMovimento("Empenho", new Long(3), "35,50", "Valor"));
		linhas.add(new RelatorioExtratosMovimento("Liquidação", new Long(1), "10,00", "Valor"));
		Map parametros = new HashMap();
		parametros.put("tituloRelatorio", "Extratos de Movimento");
		parametros.put("dataHoraAtual", "12/12/2026 - 10:00");
		parametros.put("competencia", "03/2011");
		parametros.put("logo_image", RelatorioImplTest.class.getResourceAsStream("/br/gov/sc/tce/esfinge/desktop/images/logo.jpg"));
		JasperPrint relatorio = new RelatorioGenerator(SESSAO, 1).gerarRelatorio("RelatorioExtratosMovimento", parametros, linhas);
		assertNotNull(relatorio);
		assertEquals(1, relatorio.getPages().size());
	}

	@Test(expected = RelatrioException.class)
	public void modeloInexistente() throws RelatrioException
	{
		new RelatorioGenerator(SESSAO, 1).gerarRelatorio("RelatorioInexistente", new HashMap(), new ArrayList());
	}
}
