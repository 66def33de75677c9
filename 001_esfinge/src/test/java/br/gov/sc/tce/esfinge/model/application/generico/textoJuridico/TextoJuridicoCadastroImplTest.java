/*
 * Drives text-law registration through SfingeDispatcher by function name, the same path a screen
 * takes. Each call builds an Entrada with the function and session, adds named parameters and
 * casts the RetornoOK it returns. Type and nature objects are taken from the dispatcher's own
 * lists before a text is included. The tests then cover listing by type, inclusion, alteration,
 * exclusion and lookup by unique key. All tests share one session and one database set up once for
 * the class, so each uses its own law numbers.
 */
package br.gov.sc.tce.esfinge.model.application.generico.textoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Cadastro do texto jurídico pelo despachante, como a tela FrmCadTextoJuridico o faz: inclusão
 * com a publicação, listas por tipo e exclusão.
 */
public class TextoJuridicoCadastroImplTest
{
	private static final String SESSAO = "TextoJuridicoCadastroImplTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	private Entrada getEntrada(String funcao)
	{
		// Every request carries this session and the constant 1.
		return new Entrada(funcao, SESSAO, 1);
	}

	private List listar(String funcao) throws Exception
	{
		// Only for list functions: the result is cast to ListTableRetornoOK, so a function that
		// answers another RetornoOK type throws ClassCastException.
		return ((ListTableRetornoOK) SfingeDispatcher.executar(getEntrada(funcao))).getListResults();
	}

	/**
	 * Linear search by code that returns null when no code matches. Any item that is not a
	 * TipoTextoJuridico is cast to TipoNatureza, so the list must hold only those two types.
	 */
	private Object getPorCodigo(List lista, int codigo)
	{
		for (Iterator it = lista.iterator(); it.hasNext();)
		{
			Object item = it.next();
			int codigoItem = item instanceof TipoTextoJuridico ? ((TipoTextoJuridico) item).getCodigo() : ((TipoNatureza) item).getCodigo();
			if (codigoItem == codigo)
			{
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns true on the first text whose number equals the argument; every item must be a
	 * TextoJuridico with a non-null number.
	 */
	private boolean contemNumero(List lista, String numero)
	{
		for (Iterator it = lista.iterator(); it.hasNext();)
		{
			if (((TextoJuridico) it.next()).getNumeroLegislacao().equals(numero))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Inclui um texto jurídico do tipo e natureza informados, com uma publicação na data.
	 */
	private TextoJuridico incluir(int codigoTipo, int codigoNatureza, String numero, String data) throws Exception
	{
		// Type and nature are looked up fresh from the dispatcher lists on every call. A code
		// absent from its list leaves null on the text.
		TextoJuridico textoJuridico = new TextoJuridico();
		textoJuridico.setTipoTextoJuridico((TipoTextoJuridico) getPorCodigo(listar("SUB_LIST_TIPO_TEXTO"), codigoTipo));
		textoJuridico.setTipoNatureza((TipoNatureza) getPorCodigo(listar("SUB_LIST_TIPO_NATUREZA"), codigoNatureza));
		textoJuridico.setNumeroLegislacao(numero);
		textoJuridico.setEmenta("Ementa do texto " + numero);
		Publicidade publicidade = new Publicidade();
		publicidade.setDataPublicacao(new SimpleDateFormat("dd/MM/yyyy").parse(data));

		Entrada entrada = getEntrada("SUB_INCLUIR_TEXTOJURIDICO");
		entrada.addParameter("textoJuridico", textoJuridico);
		entrada.addParameter("publicidade", publicidade);
		// The dispatcher receives this same object, and the test expects it to gain a non-zero id,
		// so the returned text is the stored one.
		RetornoOK retorno = SfingeDispatcher.executar(entrada);
		assertEquals(TextoJuridicoBO.MSG_INCLUIDO, retorno.getMessageCode());
		assertTrue(textoJuridico.getId() != 0);
		return textoJuridico;
	}

	@Test
	public void incluiComPublicacaoEListaPorTipo() throws Exception
	{
		// Type 6 with nature 5 must appear only in the convenio list, and type 1 with nature 1
		// only in the cargo list.
		TextoJuridico convenio = incluir(6, 5, "CV-001/2011", "15/01/2011");
		TextoJuridico lei = incluir(1, 1, "LEI-100/2011", "20/02/2011");

		List convenios = listar("SUB_LIST_TEXTO_JURIDICO_CONVENIO");
		assertTrue(contemNumero(convenios, "CV-001/2011"));
		assertTrue(!contemNumero(convenios, "LEI-100/2011"));

		List leis = listar("SUB_LIST_TEXTO_JURIDICO_CARGO");
		assertTrue(contemNumero(leis, "LEI-100/2011"));
		assertTrue(!contemNumero(leis, "CV-001/2011"));

		// The earliest-publication list for the convenio holds its single publication, read back
		// with the date it was included with.
		Entrada entrada = getEntrada("SUB_LIST_MENOR_DATA_PUBLICIDADE");
		entrada.addParameter("idTextoJuridico", new Long(convenio.getId()));
		List publicacoes = ((ListTableRetornoOK) SfingeDispatcher.executar(entrada)).getListResults();
		assertEquals(1, publicacoes.size());
		Publicidade publicidade = (Publicidade) publicacoes.get(0);
		assertEquals(convenio.getId(), publicidade.getTextoJuridico().getId());
		assertEquals("15/01/2011", new SimpleDateFormat("dd/MM/yyyy").format(publicidade.getDataPublicacao()));

		// getChaveUnica takes the number and the type code. For the law included with type 1, it
		// returns the stored row with that same id.
		assertNotNull(new TextoJuridicoBO(SESSAO, 1).getChaveUnica("LEI-100/2011", 1));
		assertEquals(lei.getId(), new TextoJuridicoBO(SESSAO, 1).getChaveUnica("LEI-100/2011", 1).getId());
	}

	@Test
	public void recusaNumeroRepetidoDoMesmoTipo() throws Exception
	{
		incluir(3, 1, "DEC-7/2011", "01/03/2011");
		try
		{
			// Same number and type 3 as the first inclusion, differing only in the date. The
			// rejection with the unique-key code shows the date is not part of the key.
			incluir(3, 1, "DEC-7/2011", "02/03/2011");
			fail("O segundo texto com o mesmo número e tipo foi incluído");
		}
		catch (SfingeBusinessException e)
		{
			assertEquals(TextoJuridicoBO.ERRO_CHAVE_UNICA, e.getErrorCode());
		}
	}

	@Test
	public void alteraEmentaEPublicacao() throws Exception
	{
		TextoJuridico portaria = incluir(5, 1, "PORT-12/2011", "03/01/2011");
		// A new object carrying the stored id and the same type, nature and number; only the
		// ementa and the publication date change.
		TextoJuridico alterado = new TextoJuridico();
		alterado.setId(portaria.getId());
		alterado.setTipoTextoJuridico(portaria.getTipoTextoJuridico());
		alterado.setTipoNatureza(portaria.getTipoNatureza());
		alterado.setNumeroLegislacao("PORT-12/2011");
		alterado.setEmenta("Ementa corrigida");
		Publicidade publicidade = new Publicidade();
		publicidade.setDataPublicacao(new SimpleDateFormat("dd/MM/yyyy").parse("04/01/2011"));

		Entrada entrada = getEntrada("SUB_ALTERAR_TEXTOJURIDICO");
		entrada.addParameter("textoJuridico", alterado);
		entrada.addParameter("publicidade", publicidade);
		assertEquals(TextoJuridicoBO.MSG_ALTERADO, SfingeDispatcher.executar(entrada).getMessageCode());

		// The lookup by number and type 5 must see the new ementa. The text must still have
		// exactly one publication, now with the new date, so the publication is replaced, not
		// added.
		assertEquals("Ementa corrigida", new TextoJuridicoBO(SESSAO, 1).getChaveUnica("PORT-12/2011", 5).getEmenta());
		entrada = getEntrada("SUB_LIST_PUBLICIDADE");
		entrada.addParameter("idTextoJuridico", new Long(portaria.getId()));
		List publicacoes = ((ListTableRetornoOK) SfingeDispatcher.executar(entrada)).getListResults();
		assertEquals(1, publicacoes.size());
		assertEquals("04/01/2011", new SimpleDateFormat("dd/MM/yyyy").format(((Publicidade) publicacoes.get(0)).getDataPublicacao()));
	}

	@Test
	public void excluiTextoJuridicoESuasPublicacoes() throws Exception
	{
		TextoJuridico convenio = incluir(6, 5, "CV-900/2011", "10/01/2011");
		assertTrue(contemNumero(listar("SUB_LIST_TEXTO_JURIDICO_CONVENIO"), "CV-900/2011"));

		Entrada entrada = getEntrada("SUB_EXCLUIR_TEXTOJURIDICO");
		entrada.addParameter("textoJuridico", convenio);
		// telaExclusao names the calling screen. For this screen the test expects message code
		// 1422, the text gone from the convenio list and no publications left for its id.
		entrada.addParameter("telaExclusao", "FrmCadConvenio");
		assertEquals(1422L, SfingeDispatcher.executar(entrada).getMessageCode());

		assertTrue(!contemNumero(listar("SUB_LIST_TEXTO_JURIDICO_CONVENIO"), "CV-900/2011"));
		entrada = getEntrada("SUB_LIST_PUBLICIDADE");
		entrada.addParameter("idTextoJuridico", new Long(convenio.getId()));
		assertEquals(0, ((ListTableRetornoOK) SfingeDispatcher.executar(entrada)).getListResults().size());
	}
}
