/*
 * Feeds single fixed-width lines to ImportacaoBO.importarLinha with a text-layout configuration
 * and checks the list of errors it returns. A good line gives an empty list, and the record is
 * then found by its unique key. A repeated key, wrong length, non-numeric field, missing required
 * field, unknown type reference or a table the layout does not maintain each yield a
 * SfingeSuperException. Lines are built by padding fields with campo and joining them in linha,
 * and importar prepares the configuration again before each line.
 */
package br.gov.sc.tce.esfinge.model.application.remessa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.VereadorImpExpBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.TextoJuridicoImpExpBO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Conferência de uma linha importada (ImportacaoBO.importarLinha) com o leiaute do texto jurídico:
 * a linha certa é gravada; tamanho, formato, referência e chave repetida recusam a linha com o
 * código da mensagem.
 */
public class ImportacaoLinhaTest
{
	private static final String SESSAO = "ImportacaoLinhaTest";

	/**
	 * The database is started once before any test, since every import reads from or writes to it.
	 */
	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Right-pads with spaces up to tamanho, for example "AB" with 4 becomes "AB" plus two spaces.
	 * A longer value is returned whole, not cut, so it would lengthen the line.
	 */
	private static String campo(String valor, int tamanho)
	{
		StringBuffer texto = new StringBuffer(valor);
		while (texto.length() < tamanho) {
			texto.append(' ');
		}
		return texto.toString();
	}

	/**
	 * With two-character type and nature codes the line is 16 + 2 + 2 + 640 = 660 characters: the
	 * number padded to 16, the type code, the nature code and the summary padded to 640.
	 */
	private static String linha(String numero, String tipo, String natureza)
	{
		return campo(numero, 16) + tipo + natureza + campo("Ementa importada", 640);
	}

	private static List importar(ImpExpConfigBO impExpConfigBO, String linha) throws Exception
	{
		// iniciar is called on the configuration before each import, so every line is checked
		// against a freshly prepared configuration.
		impExpConfigBO.iniciar();
		return new ImportacaoBO(SESSAO, 1).importarLinha(impExpConfigBO, linha);
	}

	/**
	 * Casts the i-th list item to SfingeSuperException; an exception here means the list did not
	 * hold the expected error.
	 */
	private static long codigo(List lstErro, int i)
	{
		return ((SfingeSuperException) lstErro.get(i)).getErrorCode();
	}

	@Test
	public void linhaCertaGravadaERepetidaRecusada() throws Exception
	{
		List lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("LN-1/2011", "01", "01"));
		// The list itself is the failure message, so any unexpected errors are shown.
		assertTrue(lstErro.toString(), lstErro.isEmpty());
		// The unique-key lookup uses the number plus type code 1, matching the "01" written in the
		// line.
		assertEquals("Ementa importada", new TextoJuridicoBO(SESSAO, 1).getChaveUnica("LN-1/2011", 1).getEmenta());

		// The identical line sent again is refused only by its unique key, yielding a single
		// SfingeUniqueKeyException.
		lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("LN-1/2011", "01", "01"));
		assertEquals(1, lstErro.size());
		assertTrue(lstErro.get(0) instanceof SfingeUniqueKeyException);
	}

	@Test
	public void tamanhoEFormatoRecusados() throws Exception
	{
		List lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("LN-2/2011", "01", "01") + "X");
		assertEquals(ImpExpConfigBO.ERRO_TAMANHO_LINHA, codigo(lstErro, 0));

		// "AB" in the numeric type field gives one error, whose second message parameter is the
		// bad value.
		lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("LN-2/2011", "AB", "01"));
		assertEquals(1, lstErro.size());
		assertEquals(ImpExpConfigBO.ERRO_CAMPO_NUMERICO, codigo(lstErro, 0));
		assertEquals("AB", ((SfingeSuperException) lstErro.get(0)).getMessageParameters()[1]);

		// An empty number is padded to 16 spaces, which the required-field check refuses.
		lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("", "01", "01"));
		assertEquals(ImpExpConfigBO.ERRO_CAMPO_OBRIGATORIO, codigo(lstErro, 0));
	}

	@Test
	public void referenciaInexistenteRecusada() throws Exception
	{
		// Type code 99 has no match, so the error names "99" as its first parameter and nothing is
		// stored under that key.
		List lstErro = importar(new TextoJuridicoImpExpBO(SESSAO, 1), linha("LN-3/2011", "99", "01"));
		assertEquals(1, lstErro.size());
		assertEquals(TextoJuridicoImpExpBO.ERRO_TIPO_TEXTO_JURIDICO, codigo(lstErro, 0));
		assertEquals("99", ((SfingeSuperException) lstErro.get(0)).getMessageParameters()[0]);
		assertEquals(null, new TextoJuridicoBO(SESSAO, 1).getChaveUnica("LN-3/2011", 99));
	}

	@Test
	public void tabelaNaoMantidaRecusada() throws Exception
	{
		// Even an empty line is refused for this layout with ERRO_TABELA_NAO_MANTIDA. getTextoErro
		// renders the error as the bracketed code followed by the file name.
		List lstErro = importar(new VereadorImpExpBO(SESSAO, 1), "");
		assertEquals(VereadorImpExpBO.ERRO_TABELA_NAO_MANTIDA, codigo(lstErro, 0));
		assertEquals("[7123] VEREADOR.TXT", ImportacaoBO.getTextoErro(lstErro.get(0)));
	}
}
