/*
 * Records two law texts through TextoJuridicoBO, with publications in different months. It then
 * scans the export list of TextoJuridicoImpExpBO, turns one record into a fixed-width line and
 * parses that line back into a bean. The publicity layout is fed hand-written lines and reports
 * its errors into a list. The database is set up once for the class, and each test uses its own
 * law numbers, so their records do not collide.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TEXTOJURIDICO.TXT e PUBLICIDADE.TXT: o texto publicado na competência liberada (201101) é
 * exportado, a sua linha lida de volta gera o mesmo texto (já gravado: chave única) e a publicação
 * de um texto que não existe é recusada com o erro 7010.
 */
public class TextoJuridicoImpExpBOTest
{
	/**
	 * Session name given to every BO built here, always with 1 as the second argument.
	 */
	private static final String SESSAO = "TextoJuridicoImpExpBOTest";

	@BeforeClass
	public static void iniciar()
	{
		// Runs once before both tests; every test writes through the BOs, so the database must be
		// ready before the first one.
		BancoDados.iniciar();
	}

	/**
	 * Records a text of type code 2 and nature code 1 with one publication on the given dd/MM/yyyy
	 * date, and returns what incluirTextoJuridico returns. A date in another format makes parse
	 * throw before anything is recorded.
	 */
	private TextoJuridico incluir(String numero, String data) throws Exception
	{
		TabelaBasicaBO tabelaBasicaBO = new TabelaBasicaBO(SESSAO, 1);
		TextoJuridico textoJuridico = new TextoJuridico();
		textoJuridico.setNumeroLegislacao(numero);
		textoJuridico.setEmenta("Dispõe sobre o plano de cargos.");
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) tabelaBasicaBO.getInstanceTabelaBasicaDAO().getChaveUnica(TipoTextoJuridico.class, 2));
		textoJuridico.setTipoNatureza((TipoNatureza) tabelaBasicaBO.getInstanceTabelaBasicaDAO().getChaveUnica(TipoNatureza.class, 1));
		Publicidade publicidade = new Publicidade();
		publicidade.setDataPublicacao(new SimpleDateFormat("dd/MM/yyyy").parse(data));
		return new TextoJuridicoBO(SESSAO, 1).incluirTextoJuridico(textoJuridico, publicidade);
	}

	@Test
	public void exportaELeDeVoltaOTextoDaCompetencia() throws Exception
	{
		incluir("LC-55/2011", "10/02/2011");
		incluir("LC-56/2011", "10/03/2011");

		TextoJuridicoImpExpBO leiaute = new TextoJuridicoImpExpBO(SESSAO, 1);
		// The layout is started before its record list is read, and the list is read only after
		// both inclusions.
		leiaute.iniciar();
		List registros = leiaute.getListaRegistro();
		TextoJuridico exportado = null;
		for (int i = 0; i < registros.size(); i++)
		{
			TextoJuridico texto = (TextoJuridico) registros.get(i);
			// The text published in March must be absent from the released period, while the
			// February one is picked out for export. If nothing matches, exportado stays null and
			// gerarLinha receives null.
			assertTrue("texto publicado fora da competência 201101", !texto.getNumeroLegislacao().equals("LC-56/2011"));
			if (texto.getNumeroLegislacao().equals("LC-55/2011"))
			{
				exportado = texto;
			}
		}
		String linha = leiaute.gerarLinha(exportado);
		// The line must be exactly the layout width. Its prefix is LC-55/2011 (10 characters)
		// padded with 6 spaces to 16, then 02 for the type, 01 for the nature, then the ementa.
		assertEquals(leiaute.getTamanhoLinha(), linha.length());
		assertTrue(linha.startsWith("LC-55/2011      0201Dispõe sobre o plano de cargos."));

		List lstErro = new ArrayList();
		// Errors are collected in lstErro instead of thrown, so an empty list means both the parse
		// and the bean build succeeded.
		Map map = leiaute.lerLinha(linha, lstErro);
		TextoJuridico lido = (TextoJuridico) leiaute.gerarBean(map, lstErro);
		assertTrue(lstErro.isEmpty());
		assertEquals("LC-55/2011", lido.getNumeroLegislacao());
		assertEquals(2, lido.getTipoTextoJuridico().getCodigo());
		assertEquals(1, lido.getTipoNatureza().getCodigo());
		try
		{
			// The re-read bean repeats the stored number and type, so the check must throw;
			// reaching fail means the duplicate passed.
			leiaute.verificarChaveUnica(lido);
			fail("o texto já gravado passou pela chave única");
		}
		catch (SfingeUniqueKeyException e)
		{
			assertEquals(TextoJuridicoBO.ERRO_CHAVE_UNICA, e.getErrorCode());
		}
	}

	@Test
	public void publicacaoDeTextoInexistenteERecusada() throws Exception
	{
		incluir("LC-57/2011", "11/02/2011");
		PublicidadeImpExpBO leiaute = new PublicidadeImpExpBO(SESSAO, 1);
		leiaute.iniciar();
		List lstErro = new ArrayList();
		// The law number is padded to 16 characters, then 02, then the date 11022011 written as
		// ddMMyyyy, the same day as the inclusion.
		Map map = leiaute.lerLinha("LC-57/2011      0211022011", lstErro);
		Publicidade publicidade = (Publicidade) leiaute.gerarBean(map, lstErro);
		assertTrue(lstErro.isEmpty());
		assertEquals("LC-57/2011", publicidade.getTextoJuridico().getNumeroLegislacao());

		// This line carries a number that was never recorded. lstErro is reused and was still
		// empty after the valid line, so exactly one entry means only the missing text was
		// reported.
		map = leiaute.lerLinha("LC-99/2011      0211022011", lstErro);
		leiaute.gerarBean(map, lstErro);
		assertEquals(1, lstErro.size());
		assertEquals(7010L, ((SfingeBusinessException) lstErro.get(0)).getErrorCode());
	}
}
