/*
 * Includes, lists, alters and removes declarations of unfitness for creditors through the
 * dispatcher, and checks two rules. The same creditor with the same publication date in one
 * competência is refused, and validate refuses an end of term before publication. inidoneidade
 * builds an unsaved bean for the managing unit AtoJuridicoTeste.UG. BancoDados.iniciar runs before
 * the tests.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico;

import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.carregar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.data;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.executar;
import static br.gov.sc.tce.esfinge.model.application.atoJuridico.AtoJuridicoTeste.recusa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKInidoneidade;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoInidoneidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Inidoneidade de credores, pelo despachante das telas.
 */
public class InidoneidadeJobTest
{
	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Only the creditor code and the publication date vary; the name is derived from the code, so
	 * two calls with the same pair describe the same declaration.
	 */
	public static Inidoneidade inidoneidade(long cic, String publicacao) throws Exception
	{
		Inidoneidade inidoneidade = new Inidoneidade();
		inidoneidade.setTipoPessoa((TipoPessoa) carregar(TipoPessoa.class, new Integer(2)));
		inidoneidade.setCodigoCicCredor(new Long(cic));
		inidoneidade.setNome("Credor " + cic);
		inidoneidade.setDataPublicacao(data(publicacao));
		inidoneidade.setTipoInidoneidade((TipoInidoneidade) carregar(TipoInidoneidade.class, new Integer(1)));
		inidoneidade.setUnidadeGestora((UnidadeGestora) carregar(UnidadeGestora.class, new Long(AtoJuridicoTeste.UG)));
		inidoneidade.setCompetencia(201101);
		return inidoneidade;
	}

	@Test
	public void incluiListaAlteraRemove() throws Exception
	{
		int antes = ((RetornoOKInidoneidade) executar("LIST_INIDONEIDADE_PRI", new Object[0])).getLstInidoneidade().size();
		// Different creditor codes keep these two inclusions clear of the duplicate rule checked
		// in regras.
		Inidoneidade primeira = ((RetornoOKInidoneidade) executar("INCLUIR_INIDONEIDADE", new Object[] {"inidoneidade", inidoneidade(11222333000181L, "10/01/2011")})).getInidoneidade();
		executar("INCLUIR_INIDONEIDADE", new Object[] {"inidoneidade", inidoneidade(44555666000172L, "11/01/2011")});
		assertEquals(antes + 2, ((RetornoOKInidoneidade) executar("LIST_INIDONEIDADE_PRI", new Object[0])).getLstInidoneidade().size());

		primeira.setNome("Credor Alterado");
		// The alteration must answer 51468; the reload is keyed by an Integer identifier, not a
		// Long id as with the other beans here.
		assertEquals(51468, executar("ALTERAR_INIDONEIDADE", new Object[] {"inidoneidade", primeira}).getMessageCode());
		assertEquals("Credor Alterado", ((Inidoneidade) carregar(Inidoneidade.class, new Integer(primeira.getIdentificador()))).getNome());
		executar("REMOVER_INIDONEIDADE", new Object[] {"inidoneidade", primeira});
		assertNull(carregar(Inidoneidade.class, new Integer(primeira.getIdentificador())));
	}

	@Test
	public void regras() throws Exception
	{
		// Stored first, so the identical bean on the next line meets a stored twin and gets 51451.
		executar("INCLUIR_INIDONEIDADE", new Object[] {"inidoneidade", inidoneidade(77888999000155L, "12/01/2011")});
		// o mesmo credor com a mesma publicação na competência
		recusa(51451, "INCLUIR_INIDONEIDADE", new Object[] {"inidoneidade", inidoneidade(77888999000155L, "12/01/2011")});

		// Publication 12/01/2011 and end of term 01/01/2011, eleven days earlier; validate on the
		// bean alone must answer 51453.
		Inidoneidade prazoInvertido = inidoneidade(11222333000181L, "12/01/2011");
		prazoInvertido.setDataFimPrazoInidoneidade(data("01/01/2011"));
		try
		{
			prazoInvertido.validate();
			fail("fim do prazo antes da publicação");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(51453, e.getErrorCode());
		}
	}
}
