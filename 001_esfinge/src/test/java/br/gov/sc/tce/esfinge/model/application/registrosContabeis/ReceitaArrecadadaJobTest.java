/*
 * Checks the collected-revenue actions. nova builds a revenue from fixed reference rows and the
 * first listed resource destination detail. The tests include, list, alter and remove such rows
 * and check the returned codes and the reloaded values. Revenues carry no account, so the listing
 * is unfiltered and also holds rows stored by other tests. The second test checks that repeating a
 * month and revenue specification is refused with code 1650.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;

import java.util.List;

import org.junit.Test;

/**
 * Receita arrecadada: incluir, listar, alterar e remover pelas ações de FrmReceitaArrecadada /
 * FrmCadReceitaArrecadada, e a chave única de ReceitaArrecadadaBO.
 */
public class ReceitaArrecadadaJobTest
{
	private static final String SESSAO = "ReceitaArrecadadaJobTest";

	/**
	 * Source specification, source group and use indicator are always id 1, and the detail is
	 * element 0 of a fresh listing, so only month, specification and value vary between calls. An
	 * empty detail listing would make get(0) throw before anything is stored.
	 */
	private ReceitaArrecadada nova(int anoMes, int especificacaoReceita, double valor) throws Exception
	{
		ReceitaArrecadada receita = new ReceitaArrecadada();
		receita.setAnomes(anoMes);
		receita.setValorarrecadado(valor);
		receita.setCompetencia(RegistrosContabeisTeste.COMPETENCIA);
		receita.setEspecificacaoreceita((EspecificacaoReceita) RegistrosContabeisTeste.carregar(EspecificacaoReceita.class, new Integer(especificacaoReceita)));
		receita.setEspecificacaofonterecurso((EspecificacaoFonteRecurso) RegistrosContabeisTeste.carregar(EspecificacaoFonteRecurso.class, new Integer(1)));
		receita.setGrupofontesrecurso((GrupoFontesRecursos) RegistrosContabeisTeste.carregar(GrupoFontesRecursos.class, new Integer(1)));
		receita.setIndicadoruso((IndicadorUso) RegistrosContabeisTeste.carregar(IndicadorUso.class, new Integer(1)));
		List detalhamentos = RegistrosContabeisTeste.listar(SESSAO, "LIST_DETALHAMENTO_DESTINACAO_RECURSO", new Object[0]);
		receita.setDetalhamentoDestinacaoRecurso((DetalhamentoDestinacaoRecurso) detalhamentos.get(0));
		return receita;
	}

	@Test
	public void incluirListarAlterarRemover() throws Exception
	{
		// Different specifications and months, so these two inclusions cannot repeat each other.
		ReceitaArrecadada iptu = nova(201101, 11120200, 1000.0);
		ReceitaArrecadada iss = nova(201102, 11130500, 800.0);
		RetornoOK retorno = RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_INCLUIR", new Object[] { "receitaArrecadada", iptu });
		// The include answers 20440. Alter and remove below expect 20450 and 20460.
		assertEquals(20440, retorno.getMessageCode());
		RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_INCLUIR", new Object[] { "receitaArrecadada", iss });

		List lista = RegistrosContabeisTeste.listar(SESSAO, "LIST_RECEITA_ARRECADADA", new Object[0]);
		// Checks at least 2 rather than exactly 2, because the listing has no filter and other
		// tests store revenues as well.
		assertTrue(lista.size() >= 2);

		iptu.setValorarrecadado(1100.0);
		retorno = RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_ALTERAR", new Object[] { "receitaArrecadada", iptu });
		assertEquals(20450, retorno.getMessageCode());
		// Reloads by the identifier set at inclusion to confirm that the stored value is 1100.
		ReceitaArrecadada lida = (ReceitaArrecadada) RegistrosContabeisTeste.carregar(ReceitaArrecadada.class, new Integer(iptu.getIdentificador()));
		assertEquals(1100.0, lida.getValorarrecadado(), 0.001);

		retorno = RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_EXCLUIR", new Object[] { "receitaArrecadada", iss });
		assertEquals(20460, retorno.getMessageCode());
		assertNull(RegistrosContabeisTeste.carregar(ReceitaArrecadada.class, new Integer(iss.getIdentificador())));
	}

	@Test
	public void receitaRepetidaRecusada() throws Exception
	{
		// Within this class, specification 11210000 is used only in this test, so only the second
		// call can count as a repeat.
		RegistrosContabeisTeste.executar(SESSAO, "RECEITA_ARRECADADA_INCLUIR", new Object[] { "receitaArrecadada", nova(201101, 11210000, 10.0) });
		// Same month 201101 and specification, with value 20.0 instead of 10.0. The test expects
		// code 1650.
		RegistrosContabeisTeste.recusa(SESSAO, 1650, "RECEITA_ARRECADADA_INCLUIR", new Object[] { "receitaArrecadada", nova(201101, 11210000, 20.0) });
	}
}
