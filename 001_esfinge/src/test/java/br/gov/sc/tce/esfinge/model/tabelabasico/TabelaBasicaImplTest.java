/*
 * Calls the basic-table actions through SfingeDispatcher the way screens do. Each call builds an
 * Entrada with the action name, a session name and unit 1, then reads the rows from the
 * ListTableRetornoOK reply.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeDispatcher;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As consultas às tabelas básicas das telas, pelo despachante.
 */
public class TabelaBasicaImplTest
{
	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	@Test
	public void listaSexo() throws Exception
	{
		ListTableRetornoOK retorno = (ListTableRetornoOK) SfingeDispatcher.executar(new Entrada("SUB_LIST_SEXO", "TabelaBasicaImplTest", 1));
		List lista = retorno.getListResults();
		// The expected order is Masculino first, and the second row has code 2.
		assertEquals(2, lista.size());
		assertEquals("Masculino", ((Sexo) lista.get(0)).getDescricaoSexo());
		assertEquals(2, ((Sexo) lista.get(1)).getCodigoSexo());
	}

	@Test
	public void elementoDespesaPeloCodigo() throws Exception
	{
		Entrada entrada = new Entrada("SUB_GET_ELEMENTO_DESPESA", "TabelaBasicaImplTest", 1);
		// The element code is passed as a String here and as an Integer below. The action accepts
		// both.
		entrada.addParameter("idElementoDespesa", "39");
		List lista = ((ListTableRetornoOK) SfingeDispatcher.executar(entrada)).getListResults();
		ElementoDespesa elemento = (ElementoDespesa) lista.get(0);
		assertEquals("39", elemento.getCodigoElementoFormatado());
		assertEquals("Outros Serviços de Terceiros - Pessoa Jurídica", elemento.getDescricaoElementoDespesa());

		// The same Entrada is reused with the key set to 98. When nothing matches, the reply is a
		// one-element list holding null, not an empty list.
		entrada.addParameter("idElementoDespesa", new Integer(98));
		lista = ((ListTableRetornoOK) SfingeDispatcher.executar(entrada)).getListResults();
		assertEquals(1, lista.size());
		assertNull(lista.get(0));
	}
}
