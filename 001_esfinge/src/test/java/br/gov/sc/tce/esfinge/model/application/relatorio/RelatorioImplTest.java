/*
 * Tests report generation at three levels. The GERAR_RELATORIO manager is reached through
 * SfingeDispatcher with an Entrada naming the generator class, bimestre and year.
 * RelatorioGenerator fills a named template from a list of row beans, and relatorio() shows the
 * preview of several generators. The manager tests check the error code for each invalid input;
 * one test inserts rows with plain JDBC, runs a generator through the dispatcher and looks for the
 * values among the report texts. The database is set up once before all tests.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioExtratosMovimento;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;
import br.gov.sc.tce.esfinge.teste.BancoTeste;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.Session;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * O gerente dos relatórios (função GERAR_RELATORIO) e o gerador dos modelos.
 */
public class RelatorioImplTest
{
	/**
	 * Session name used for every request, generator and preview of this class.
	 */
	private static final String SESSAO = "RelatorioImplTest";

	/**
	 * An existing generator, used where only the bimestre or the year should make the request
	 * fail.
	 */
	private static final String GERADOR = "br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioPensaoMorteBO";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Every parameter goes in as a string, so the manager has to parse bimestre and year itself;
	 * the "x" and empty cases below rely on that.
	 */
	private Entrada getEntrada(String boClass, String bimestre, String ano)
	{
		Entrada entrada = new Entrada("SUB_GERAR_RELATORIO", SESSAO, 1);
		entrada.addParameter("boClass", boClass);
		entrada.addParameter("bimestre", bimestre);
		entrada.addParameter("ano", ano);
		return entrada;
	}

	/**
	 * Runs the request and returns the code of whichever of the two exception types it throws; a
	 * request that succeeds fails the test. The trailing return 0 is never reached, since fail
	 * throws.
	 */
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
		// Above the range, below it and non-numeric all give 6900.
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "7", "2011")));
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "0", "2011")));
		assertEquals(6900L, erroDe(getEntrada(GERADOR, "x", "2011")));
	}

	@Test
	public void anoAntesDe1900() throws Exception
	{
		// A year of 1899 and an empty year both give 6901.
		assertEquals(6901L, erroDe(getEntrada(GERADOR, "1", "1899")));
		assertEquals(6901L, erroDe(getEntrada(GERADOR, "1", "")));
	}

	@Test
	public void classeGeradoraInexistente() throws Exception
	{
		// A class name that does not exist gives 6902, unlike the 6903 below for a class that
		// exists but does not generate reports.
		assertEquals(6902L, erroDe(getEntrada("br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioInexistenteBO", "1", "2011")));
	}

	@Test
	public void classeQueNaoGeraRelatorio() throws Exception
	{
		assertEquals(6903L, erroDe(getEntrada("br.gov.sc.tce.esfinge.model.application.relatorio.AltamenteGenerico", "1", "2011")));
	}

	/**
	 * Um relatório do primeiro commit (tempo de serviço), do gerente ao modelo preenchido: a
	 * linha gravada na competência 201103 aparece no relatório do bimestre 3 de 2011.
	 */
	@Test
	public void geraRelatorioTempoServico() throws Exception
	{
		// Opens its own Hibernate session to write fixture rows over its JDBC connection and
		// commits them before dispatching, so the report run can read them. The inner finally
		// deletes TempoServico before the AtoPessoal it points to and commits; the outer finally
		// closes the session even if the setup throws.
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			Connection connection = session.connection();
			long idAtoPessoal = 987001;
			// Competence 201103 is what the report for bimestre 3 of 2011 must pick up and print
			// as 03/2011.
			executa(connection, "INSERT INTO AtoPessoal (identificador, numeroAto, competencia, identificadorUnidadeGestora) VALUES (?, ?, ?, ?)", new Object[] { new Long(idAtoPessoal), "777/2011", new Integer(201103), new Integer(1) });
			executa(connection, "INSERT INTO TempoServico (identificador, quantidadeDias, competencia, identificadorUnidadeGestora, identificadorOrigemTempoServico, identificadorAtoPessoal) VALUES (?, ?, ?, ?, ?, ?)",
					new Object[] { new Long(987001), new Integer(4321), new Long(201103), new Integer(1), new Integer(1), new Long(idAtoPessoal) });
			connection.commit();
			try
			{
				// Success returns a RetornoOKRelatorio with code 6904 and a filled JasperPrint;
				// its texts must include the title, the competence, the act number and the day
				// count 4321.
				RetornoOKRelatorio retorno = (RetornoOKRelatorio) SfingeDispatcher.executar(getEntrada("br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioTempoServicoBO", "3", "2011"));
				assertEquals(6904L, retorno.getMessageCode());
				assertNotNull(retorno.getJasperPrint());
				List textos = BancoTeste.textos(retorno.getJasperPrint());
				assertTrue(textos.toString(), textos.contains("Tempo Serviço"));
				assertTrue(textos.toString(), textos.contains("03/2011"));
				assertTrue(textos.toString(), textos.contains("777/2011"));
				assertTrue(textos.toString(), textos.contains("4321"));
			}
			finally
			{
				executa(connection, "DELETE FROM TempoServico WHERE identificador = ?", new Object[] { new Long(987001) });
				executa(connection, "DELETE FROM AtoPessoal WHERE identificador = ?", new Object[] { new Long(idAtoPessoal) });
				connection.commit();
			}
		}
		finally
		{
			session.close();
		}
	}

	private void executa(Connection connection, String sql, Object[] valores) throws Exception
	{
		// Binds the values in order to the 1-based placeholders with setObject, which leaves the
		// mapping of each Java type to the driver, then runs one update.
		PreparedStatement comando = connection.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++)
		{
			comando.setObject(i + 1, valores[i]);
		}
		comando.executeUpdate();
		comando.close();
	}

	@Test
	public void preencheModeloComAsLinhas() throws RelatrioException
	{
		// Two rows of RelatorioExtratosMovimento, the same name as the template passed to
		// gerarRelatorio, plus title, timestamp, competence and a classpath logo stream as
		// parameters. The two short rows must fit on a single page.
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

	/**
	 * A prévia (relatorio()) de um gerador novo mostra numa janela o relatório da competência liberada.
	 */
	@Test
	public void previaDaCompetenciaLiberada() throws Exception
	{
		// Skipped when there is no display, since each preview opens a window.
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		// Records the frames that exist before the previews, so only new ones are counted.
		List antes = Arrays.asList(Frame.getFrames());
		try
		{
			new RelatorioContaContabilBO(SESSAO, 1).relatorio();
			new RelatorioDespesaPorNaturezaBO(SESSAO, 1).relatorio();
			new RelatorioReversaoAposentadoriaBO(SESSAO, 1).relatorio();
			new RelatorioBeneficiarioPensaoBO(SESSAO, 1).relatorio();
			new RelatorioSituacaoDeCargosBO(SESSAO, 1).relatorio();
			new RelatorioComissaoLicitacaoBO(SESSAO, 1).relatorio();
		}
		finally
		{
			// Closes the session the generators used under SESSAO, even if one of them throws.
			SfingeBusinessDAO.closeSession(SESSAO);
		}
		int previas = 0;
		Frame[] janelas = Frame.getFrames();
		for (int i = 0; i < janelas.length; i++)
		{
			// Each new visible frame counts as one preview and is disposed; six generators must
			// give six windows.
			if (!antes.contains(janelas[i]) && janelas[i].isVisible())
			{
				previas++;
				janelas[i].dispose();
			}
		}
		assertEquals(6, previas);
	}

	@Test(expected = RelatrioException.class)
	public void modeloInexistente() throws RelatrioException
	{
		// An unknown template name must raise RelatrioException, here with empty parameters and
		// rows.
		new RelatorioGenerator(SESSAO, 1).gerarRelatorio("RelatorioInexistente", new HashMap(), new ArrayList());
	}
}
