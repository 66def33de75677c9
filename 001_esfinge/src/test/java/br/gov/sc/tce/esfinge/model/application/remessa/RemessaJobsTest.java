/*
 * Drives the remittance jobs through SfingeDispatcher with Entrada objects, as the menu screens
 * would. The jobs are: exporting a period, importing into another unit, validating rules, building
 * the remittance and the package with its report, and going back a period. Setup points the text,
 * package and import folders at a temporary directory and inserts a second, empty unit with a
 * liberated period. Background jobs are checked by polling for the log file they write
 * (esperarLog), so tests delete that log beforehand where one could already exist. Tests that
 * redirect a folder property put it back in a finally block, because the configuration is shared.
 */
package br.gov.sc.tce.esfinge.model.application.remessa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.entidades.chave.RetornoOKChave;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.beans.Usuario;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.RetornoOkRemessa;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.pacoteGerado.PacoteGeradoBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.RemessaBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.ValidarRegraBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioExtratoRemessaBO;
import br.gov.sc.tce.esfinge.model.framework.chave.retorno.ChaveRetornoBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;
import br.gov.sc.tce.esfinge.teste.BancoTeste;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os trabalhos da remessa pelo despachante, como as telas de MENU_REMESSA os pedem: exportação,
 * importação (com linha recusada), validação das regras, remessa e pacote com o extrato, e volta
 * de competência (com chave recusada e sem chave no tipo de aplicação 9). A unidade 1 tem os
 * registros; a unidade 2, criada aqui vazia, recebe a importação, o pacote e a volta.
 */
public class RemessaJobsTest
{
	/**
	 * Session name; getEntrada appends the unit number to it, so each unit runs under its own
	 * session name.
	 */
	private static final String SESSAO = "RemessaJobsTest";

	/**
	 * Identifier and code of the unit created in setup with no records of its own.
	 */
	private static final int UG_VAZIA = 2;

	/**
	 * Temporary root holding the textos, pacotes and entrada folders used by the jobs.
	 */
	private static File pasta;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		BancoDados.iniciar();
		// The three folder properties are set before any job runs, so exported texts, packages and
		// import input all land under this temporary directory.
		pasta = Files.createTempDirectory("remessa").toFile();
		Constants.getConfiguracao().setProperty("pasta.textos", new File(pasta, "textos").getPath());
		Constants.getConfiguracao().setProperty("pasta.remessa", new File(pasta, "pacotes").getPath());
		Constants.getConfiguracao().setProperty("pasta.importacao", new File(pasta, "entrada").getPath());
		// The unit row is inserted with plain JDBC on the session connection and committed
		// explicitly, with type and entity identifiers fixed at 1.
		Connection conexao = SfingeBusinessDAO.getSession(SESSAO).connection();
		PreparedStatement comando = conexao.prepareStatement("INSERT INTO UnidadeGestora (identificador, codigoUnidade, nomeUnidade, siglaUnidade, identificadorTipoUnidade, identificadorEnte) VALUES (?, ?, ?, ?, 1, 1)");
		comando.setInt(1, UG_VAZIA);
		comando.setInt(2, UG_VAZIA);
		comando.setString(3, "Unidade de Teste da Remessa");
		comando.setString(4, "UGTR");
		comando.executeUpdate();
		comando.close();
		conexao.commit();
		// A period is liberated for the new unit so later jobs find a current period; committing
		// and closing the session finish that step before the tests start.
		CompetenciaBO competenciaBO = new CompetenciaBO(SESSAO, UG_VAZIA);
		competenciaBO.liberarCompetencia(201101);
		competenciaBO.commit();
		competenciaBO.closeHibernateSession();
	}

	/**
	 * Builds a new Entrada for the function name and unit, with a user set, for the dispatcher to
	 * run.
	 */
	private static Entrada getEntrada(String funcao, int ug)
	{
		Entrada entrada = new Entrada(funcao, SESSAO + ug, ug);
		entrada.setUser(new Usuario("Teste"));
		return entrada;
	}

	/**
	 * Espera o trabalho em segundo plano escrever o seu arquivo de resultado e o devolve.
	 */
	private static List esperarLog(File log) throws Exception
	{
		// Polls every 100 ms for up to 600 tries, about one minute, then fails if the file never
		// appeared. The extra 200 ms pause gives the job time to finish writing before all lines
		// are read.
		for (int i = 0; i < 600 && !log.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue("Sem resultado: " + log, log.exists());
		Thread.sleep(200);
		return Files.readAllLines(log.toPath());
	}

	private static File getPastaTextos(String sigla)
	{
		// Folder of a unit's exported texts, derived by Constants from the configured textos
		// folder and the unit abbreviation.
		return new File(Constants.getPathTextos(sigla));
	}

	private static void escrever(File arquivo, String texto) throws Exception
	{
		// Creates missing parent folders and writes with ImportacaoBO.CODIFICACAO, the same
		// encoding the tests use to read exported files.
		arquivo.getParentFile().mkdirs();
		Writer escritor = new OutputStreamWriter(new FileOutputStream(arquivo), ImportacaoBO.CODIFICACAO);
		escritor.write(texto);
		escritor.close();
	}

	private static Object getPorCodigo(List lista, int codigo)
	{
		for (Iterator it = lista.iterator(); it.hasNext();) {
			Object item = it.next();
			// An item that is not a TipoTextoJuridico is cast to TipoNatureza, so a list of any
			// other type throws ClassCastException. Null is returned when no code matches.
			int codigoItem = item instanceof TipoTextoJuridico ? ((TipoTextoJuridico) item).getCodigo() : ((TipoNatureza) item).getCodigo();
			if (codigoItem == codigo) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Inclui na unidade um texto jurídico publicado no início da competência liberada.
	 */
	private static void incluirTextoJuridico(String numero, int ug) throws Exception
	{
		// The publication date is the first day of the unit's liberated period, so the record
		// falls inside the period that is exported or sent next.
		int competencia = new CompetenciaBO(SESSAO, ug).getCompetenciaLiberada();
		TextoJuridico textoJuridico = new TextoJuridico();
		// Type and nature come from the dispatcher's own listings, picked by code 1; if that code
		// is absent, null is put in the bean.
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) getPorCodigo(((ListTableRetornoOK) SfingeDispatcher.executar(getEntrada("SUB_LIST_TIPO_TEXTO", ug))).getListResults(), 1));
		textoJuridico.setTipoNatureza((TipoNatureza) getPorCodigo(((ListTableRetornoOK) SfingeDispatcher.executar(getEntrada("SUB_LIST_TIPO_NATUREZA", ug))).getListResults(), 1));
		textoJuridico.setNumeroLegislacao(numero);
		textoJuridico.setEmenta("Lei exportada pela remessa");
		Publicidade publicidade = new Publicidade();
		publicidade.setDataPublicacao(new FrameworkCompetencia(competencia).getInicioCompetencia());
		Entrada entrada = getEntrada("SUB_INCLUIR_TEXTOJURIDICO", ug);
		entrada.addParameter("textoJuridico", textoJuridico);
		entrada.addParameter("publicidade", publicidade);
		SfingeDispatcher.executar(entrada);
	}

	@Test
	public void exportaCompetenciaEImportaNaUnidadeVazia() throws Exception
	{
		incluirTextoJuridico("REM-1/2011", 1);
		int competencia = new CompetenciaBO(SESSAO, 1).getCompetenciaLiberada();
		Entrada entrada = getEntrada("SUB_INICIA_EXPORTACAO", 1);
		entrada.addParameter("competencia", new Integer(competencia));
		RetornoOK retorno = SfingeDispatcher.executar(entrada);
		// The export runs in the calling thread: its result code comes back directly and the files
		// exist right after it.
		assertEquals(50030L, retorno.getMessageCode());

		// Unit 1's texts are read from the PMEX folder. The exported file must contain the new
		// number, and PUBLICIDADE.TXT must be written alongside it.
		File arquivo = new File(getPastaTextos("PMEX"), "TEXTOJURIDICO.TXT");
		String texto = new String(Files.readAllBytes(arquivo.toPath()), ImportacaoBO.CODIFICACAO);
		assertTrue(texto, texto.indexOf("REM-1/2011") >= 0);
		assertTrue(new File(getPastaTextos("PMEX"), "PUBLICIDADE.TXT").exists());

		File entradaImp = new File(pasta, "entrada");
		entradaImp.mkdirs();
		// The exported file is copied into the import folder, replacing any earlier copy, so the
		// empty unit imports exactly what unit 1 exported.
		Files.copy(arquivo.toPath(), new File(entradaImp, "TEXTOJURIDICO.TXT").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		File log = new File(entradaImp, ImportacaoBO.ARQUIVO_LOG);
		// A log left from an earlier run would end esperarLog at once, so it is deleted before the
		// import starts.
		log.delete();
		SfingeDispatcher.executar(getEntrada("SUB_INICIA_IMPORTACAO", UG_VAZIA));
		List recusadas = esperarLog(log);
		// An empty log means no line was refused, and the imported record must belong to the empty
		// unit rather than to unit 1.
		assertTrue(recusadas.toString(), recusadas.isEmpty());
		TextoJuridico importado = new TextoJuridicoBO(SESSAO, UG_VAZIA).getChaveUnica("REM-1/2011", 1);
		assertNotNull(importado);
		assertEquals(UG_VAZIA, importado.getIdentificadorUnidadeGestora());

		// After the export, the period listing for unit 1 is expected to start with the exported
		// period.
		ListTableRetornoOK competencias = (ListTableRetornoOK) SfingeDispatcher.executar(getEntrada("SUB_LISTA_COMPETENCIA", 1));
		assertEquals(new Integer(competencia), competencias.getListResults().get(0));
	}

	@Test
	public void exportacaoQueFalhaNaoConcluiNemVolta() throws Exception
	{
		// Um arquivo no lugar da pasta dos textos: a exportação não consegue escrever.
		File bloqueio = new File(pasta, "bloqueio");
		bloqueio.createNewFile();
		// The original folder is kept so that finally can restore it for the other tests.
		String textos = Constants.getConfiguracao().getProperty("pasta.textos");
		Constants.getConfiguracao().setProperty("pasta.textos", bloqueio.getPath());
		int liberada = new CompetenciaBO(SESSAO, 1).getCompetenciaLiberada();
		try {
			Entrada exportacao = getEntrada("SUB_INICIA_EXPORTACAO", 1);
			exportacao.addParameter("competencia", new Integer(liberada));
			try {
				SfingeDispatcher.executar(exportacao);
				fail("Exportação concluída sem escrever os arquivos");
			} catch (SfingeApplicationException e) {
				assertEquals(ImportacaoBO.ERRO_ARQUIVO, e.getErrorCode());
			}
			Entrada volta = getEntrada("SUB_INICIA_EXPORTACAO_VOLTA_COMPETENCIA", 1);
			// Application type 9 needs no return key, so the failing write is the only obstacle,
			// and it must raise ERRO_ARQUIVO again.
			volta.setTipoAplicacao(9);
			volta.addParameter("competenciaAtual", String.valueOf(liberada));
			volta.addParameter("competenciaRetorno", "200506");
			try {
				SfingeDispatcher.executar(volta);
				fail("Volta de competência sem a exportação da competência atual");
			} catch (SfingeApplicationException e) {
				assertEquals(ImportacaoBO.ERRO_ARQUIVO, e.getErrorCode());
			}
			// Neither failed job may move the liberated period.
			assertEquals(liberada, new CompetenciaBO(SESSAO, 1).getCompetenciaLiberada());
		} finally {
			Constants.getConfiguracao().setProperty("pasta.textos", textos);
		}
	}

	@Test
	public void linhaRuimRecusadaComMensagem() throws Exception
	{
		File entradaImp = new File(pasta, "entrada-ruim");
		// A separate import folder keeps this bad file away from the folder the export test fills;
		// finally resets the property.
		Constants.getConfiguracao().setProperty("pasta.importacao", entradaImp.getPath());
		try {
			// An 11-character line is checked against the 660-character layout. The log line
			// records the file, the line number, the bracketed error code and both lengths.
			escrever(new File(entradaImp, "TEXTOJURIDICO.TXT"), "LINHA CURTA\r\n");
			File log = new File(entradaImp, ImportacaoBO.ARQUIVO_LOG);
			SfingeDispatcher.executar(getEntrada("SUB_INICIA_IMPORTACAO", UG_VAZIA));
			List recusadas = esperarLog(log);
			assertTrue(recusadas.toString(), ((String) recusadas.get(0)).startsWith("TEXTOJURIDICO.TXT linha 1: [7101] 660 | 11"));
		} finally {
			Constants.getConfiguracao().setProperty("pasta.importacao", new File(pasta, "entrada").getPath());
		}
	}

	@Test
	public void validacaoListaRegraQuebrada() throws Exception
	{
		// The validation log is written in the UGTR folder, which belongs to the empty unit.
		File log = new File(getPastaTextos("UGTR"), ValidarRegraBO.ARQUIVO_LOG);
		log.delete();
		SfingeDispatcher.executar(getEntrada("SUB_INICIA_VALIDA_REGRA", UG_VAZIA));
		List erros = esperarLog(log);
		// A unidade sem empenho na competência quebra a regra do empenho.
		assertTrue(erros.toString(), erros.contains("EMPENHO.TXT: [51126] 201101"));
	}

	@Test
	public void pacoteGeradoExtratoEVoltaDeCompetencia() throws Exception
	{
		// The unit needs a text in its liberated period so that the remittance and the package
		// have content.
		incluirTextoJuridico("REM-2/2011", UG_VAZIA);
		File log = new File(new File(getPastaTextos("UGTR"), "remessa"), RemessaBO.ARQUIVO_LOG);
		log.delete();
		// The remittance runs in the background; waiting for its log ensures the texts exist
		// before the package is built.
		SfingeDispatcher.executar(getEntrada("SUB_INICIA_REMESSA", UG_VAZIA));
		esperarLog(log);

		// Package generation runs in the calling thread and returns a RetornoOkRemessa; the zip is
		// named after the unit abbreviation and the period.
		RetornoOK retorno = SfingeDispatcher.executar(getEntrada("SUB_GERAR_PACOTE", UG_VAZIA));
		assertTrue(retorno instanceof RetornoOkRemessa);
		assertEquals(RemessaBO.PACOTE_GERADO, retorno.getMessageCode());
		File pacote = new File(new File(pasta, "pacotes"), "UGTR_201101.zip");
		assertTrue(pacote.exists());
		ZipFile zip = new ZipFile(pacote);
		// The first line of the zipped text file must be the record added above, read with the
		// same encoding.
		assertTrue(new Scanner(zip.getInputStream(zip.getEntry("TEXTOJURIDICO.TXT")), ImportacaoBO.CODIFICACAO).nextLine().startsWith("REM-2/2011"));
		zip.close();
		CompetenciaBO competenciaBO = new CompetenciaBO(SESSAO, UG_VAZIA);
		// Generating the package advances the liberated period to the next one and records a
		// generation date for the packaged period.
		assertEquals(201102, competenciaBO.getCompetenciaLiberada());
		assertNotNull(new PacoteGeradoBO(SESSAO, UG_VAZIA).getDatePacoteGerado(competenciaBO.getCompetencia(201101).getIdentificador()));

		RetornoOKRelatorio extrato = new RelatorioExtratoRemessaBO(SESSAO, UG_VAZIA).geraRelatorio(201101);
		assertNotNull(extrato.getJasperPrint());
		// BancoTeste.textos lists the report's texts in order, so the entry right after each
		// section label is that section's record count, one each here.
		List textos = BancoTeste.textos(extrato.getJasperPrint());
		assertEquals("1", textos.get(textos.indexOf("    Texto Jurídico") + 1));
		assertEquals("1", textos.get(textos.indexOf("    Publicidade") + 1));

		// Sem a remessa da competência liberada, o pacote não leva os arquivos da anterior.
		try {
			// The newly liberated period has no remittance yet, so a second package attempt fails
			// with ERRO_ARQUIVO_AUSENTE instead of reusing the earlier files.
			SfingeDispatcher.executar(getEntrada("SUB_GERAR_PACOTE", UG_VAZIA));
			fail("Pacote gerado sem a remessa da competência");
		} catch (SfingeBusinessException e) {
			assertEquals(RemessaBO.ERRO_ARQUIVO_AUSENTE, e.getErrorCode());
		}

		Entrada comChave = getEntrada("SUB_INICIA_EXPORTACAO_VOLTA_COMPETENCIA", UG_VAZIA);
		// Application type 4 takes a return key. This key must be refused, named as the first
		// message parameter, and the period must stay unchanged.
		comChave.setTipoAplicacao(4);
		comChave.addParameter("chave", "ABCD-1234");
		comChave.addParameter("competenciaAtual", "201102");
		comChave.addParameter("competenciaRetorno", "201101");
		try {
			SfingeDispatcher.executar(comChave);
			fail("A chave de retorno foi aceita");
		} catch (SfingeBusinessException e) {
			assertEquals(ChaveRetornoBO.ERRO_CHAVE_RECUSADA, e.getErrorCode());
			assertEquals("ABCD-1234", e.getMessageParameters()[0]);
		}
		assertEquals(201102, new CompetenciaBO(SESSAO, UG_VAZIA).getCompetenciaLiberada());

		Entrada semChave = getEntrada("SUB_INICIA_EXPORTACAO_VOLTA_COMPETENCIA", UG_VAZIA);
		// With type 9 no key is passed; the period goes back to the one just packaged, and the job
		// returns a RetornoOKChave with code 22115.
		semChave.setTipoAplicacao(9);
		semChave.addParameter("competenciaAtual", "201102");
		semChave.addParameter("competenciaRetorno", "201101");
		RetornoOKChave retornoChave = (RetornoOKChave) SfingeDispatcher.executar(semChave);
		assertEquals(22115L, retornoChave.getMessageCode());
		assertEquals(201101, new CompetenciaBO(SESSAO, UG_VAZIA).getCompetenciaLiberada());
	}
}
