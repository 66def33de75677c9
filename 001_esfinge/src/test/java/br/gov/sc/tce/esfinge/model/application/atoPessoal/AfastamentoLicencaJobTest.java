/*
 * Tests leave of absence through AtoPessoalTeste.executar: inclusion answers 5100, removal 5102,
 * and a second identical leave for the same servidor is refused with error 5109. incluir builds
 * the leave around a given act with reason id 1 and a fixed legal basis. listar returns the main
 * list, which the tests search by id.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Afastamento por licença (FrmAfastamentoLicencaPri, FrmCadAfastamentoLicenca).
 */
public class AfastamentoLicencaJobTest
{
	private static final String SESSAO = "AfastamentoLicencaJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	static RetornoOKAfastamentoLicenca incluir(AtoPessoal atoPessoal) throws Exception
	{
		AfastamentoLicenca afastamentoLicenca = new AfastamentoLicenca();
		afastamentoLicenca.setAtoPessoal(atoPessoal);
		afastamentoLicenca.setMotivoLicenca((MotivoLicenca) AtosServidorTeste.carregar(MotivoLicenca.class, 1));
		afastamentoLicenca.setDescricaoFundamentoLegal("Estatuto, art. 10");
		return (RetornoOKAfastamentoLicenca) AtoPessoalTeste.executar(SESSAO, "INCLUIR_AFASTAMENTO_LICENCA", new Object[] { "afastamentoLicenca", afastamentoLicenca });
	}

	static RetornoOKAfastamentoLicenca listar() throws Exception
	{
		return (RetornoOKAfastamentoLicenca) AtoPessoalTeste.executar(SESSAO, "LIST_PRI_AFASTAMENTO_LICENCA", new Object[0]);
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		RetornoOKAfastamentoLicenca retorno = incluir(AtosServidorTeste.ato(AtosServidorTeste.servidor("AL-1", "Marta Dias"), "AL-10/2011", 11, "01/03/2011"));
		assertEquals(5100, retorno.getMessageCode());
		AfastamentoLicenca afastamento = retorno.getAfastamentoLicenca();
		assertTrue(AtosServidorTeste.contem(listar().getLstAfastamentoLicenca(), afastamento.getId()));

		// Removal is sent the saved afastamento returned by inclusion, not a locally built bean.
		assertEquals(5102, AtoPessoalTeste.executar(SESSAO, "REMOVER_AFASTAMENTO_LICENCA", new Object[] { "afastamentoLicenca", afastamento }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listar().getLstAfastamentoLicenca(), afastamento.getId()));
		// The AtoPessoal is looked up with the afastamento's own id, and null is expected once the
		// leave is removed.
		assertEquals(null, AtoPessoalTeste.carregar(AtoPessoal.class, new Long(afastamento.getId())));
	}

	/**
	 * A mesma licença (número e tipo de ato) duas vezes para o servidor é recusada (5109).
	 */
	@Test
	public void segundaLicencaIgualRecusada() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AL-2", "Renato Melo");
		assertEquals(5100, incluir(AtosServidorTeste.ato(servidor, "AL-20/2011", 11, "01/03/2011")).getMessageCode());
		try
		{
			// Only the date differs from the first act: the same number "AL-20/2011" and type 11
			// is what 5109 refuses. The fail below raises AssertionError, which escapes the catch.
			incluir(AtosServidorTeste.ato(servidor, "AL-20/2011", 11, "01/05/2011"));
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(5109, e.getErrorCode());
		}
	}
}
