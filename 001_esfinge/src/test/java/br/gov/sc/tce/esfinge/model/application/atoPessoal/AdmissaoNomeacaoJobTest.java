/*
 * Tests admission by nomination through AtoPessoalTeste.executar in the session named by SESSAO,
 * covering inclusion, listing, exclusion and refusal of a repeated act for the same servidor.
 * Success codes are read from the returned RetornoOK, while refusals arrive as
 * SfingeSuperException carrying the error code. Each test uses its own matrícula and act numbers,
 * so data saved by one test does not meet the duplicate rule in another.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Admissão por nomeação (FrmAdmissaoNomeacaoPri, FrmCadAdmissaoNomeacao).
 */
public class AdmissaoNomeacaoJobTest
{
	private static final String SESSAO = "AdmissaoNomeacaoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	/**
	 * Builds an unsaved admission with fixed dates, salary, 40-hour workload and the sphere loaded
	 * by id 2; the act it belongs to is passed separately at inclusion.
	 */
	static AdmissaoNomeacao novaAdmissao() throws Exception
	{
		AdmissaoNomeacao admissaoNomeacao = new AdmissaoNomeacao();
		admissaoNomeacao.setDataPosse(AtoPessoalTeste.data("01/03/2011"));
		admissaoNomeacao.setDatadoAto(AtoPessoalTeste.data("20/02/2011"));
		admissaoNomeacao.setValorVencimento(1500.0);
		admissaoNomeacao.setQuantidadeCargaHoraria(new Integer(40));
		admissaoNomeacao.setTipoEsfera((TipoEsfera) AtoPessoalTeste.carregar(TipoEsfera.class, new Integer(2)));
		return admissaoNomeacao;
	}

	static RetornoOKAdmissaoNomeacao incluir(AtoPessoal atoPessoal) throws Exception
	{
		return (RetornoOKAdmissaoNomeacao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_ADMISSAO_NOMEACAO",
				new Object[] { "admissaoNomeacao", novaAdmissao(), "atoPessoal", atoPessoal });
	}

	@Test
	public void incluiListaRemove() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AN-1", "Carlos Lima");
		RetornoOKAdmissaoNomeacao retorno = incluir(AtosServidorTeste.ato(servidor, "AN-10/2011", 1, "01/03/2011"));
		assertEquals(4501, retorno.getMessageCode());
		AdmissaoNomeacao admissao = retorno.getAdmissaoNomeacao();
		// The admission is stored with the same id as its AtoPessoal, which is why the admission's
		// id is later used to load the AtoPessoal.
		assertEquals(admissao.getAtoPessoal().getId(), admissao.getId());

		retorno = (RetornoOKAdmissaoNomeacao) AtoPessoalTeste.executar(SESSAO, "LIST_ADMISSAO_NOMEACAO", new Object[0]);
		assertTrue(AtosServidorTeste.contem(retorno.getLstAdmissaoNomeacao(), admissao.getId()));

		retorno = (RetornoOKAdmissaoNomeacao) AtoPessoalTeste.executar(SESSAO, "EXCLUIR_ADMISSAO_NOMEACAO", new Object[] { "admissaoNomeacao", admissao });
		assertEquals(4503, retorno.getMessageCode());
		retorno = (RetornoOKAdmissaoNomeacao) AtoPessoalTeste.executar(SESSAO, "LIST_ADMISSAO_NOMEACAO", new Object[0]);
		assertTrue(!AtosServidorTeste.contem(retorno.getLstAdmissaoNomeacao(), admissao.getId()));
		// Exclusion removes the AtoPessoal too: loading it by the shared id returns null.
		assertEquals(null, AtoPessoalTeste.carregar(AtoPessoal.class, new Long(admissao.getId())));
	}

	/**
	 * O mesmo número e tipo de ato para o mesmo servidor é recusado (4513); outro número passa.
	 */
	@Test
	public void segundoAtoIgualRecusado() throws Exception
	{
		Servidor servidor = AtosServidorTeste.servidor("AN-2", "Beatriz Rocha");
		assertEquals(4501, incluir(AtosServidorTeste.ato(servidor, "AN-20/2011", 1, "01/03/2011")).getMessageCode());
		try
		{
			// Same number "AN-20/2011" and type 1 as the first act, only the date differs, so this
			// must be refused with 4513.
			incluir(AtosServidorTeste.ato(servidor, "AN-20/2011", 1, "01/04/2011"));
			// fail throws AssertionError, which the catch below does not take, so a missing
			// refusal fails the test.
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(4513, e.getErrorCode());
		}
		// Changing only the number to "AN-21/2011" is accepted, and a positive id shows the row
		// was saved.
		assertTrue(incluir(AtosServidorTeste.ato(servidor, "AN-21/2011", 1, "01/04/2011")).getAdmissaoNomeacao().getId() > 0);
	}
}
