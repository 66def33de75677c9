/*
 * Exercises the disposal screens against the test database: an afastamento is attached to a fresh
 * server's act, a server received from another body is registered, and each is listed and removed
 * through named actions, with the message code of each step asserted. One test calls validate() on
 * the bean directly, so the date rules are checked without any action. Actions take their
 * parameters as an Object array of alternating names and values, and every call in the class uses
 * the same session name.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOkRecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Afastamento por disposição (FrmAfastamentoDisposicaoPri) e recebimento por disposição (FrmRecebimentoDisposicaoPri).
 */
public class DisposicaoJobTest
{
	private static final String SESSAO = "DisposicaoJobTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	static RetornoOKAfastamentoDisposicao listarAfastamentos() throws Exception
	{
		return (RetornoOKAfastamentoDisposicao) AtoPessoalTeste.executar(SESSAO, "LIST_AFASTAMENTO_DISPOSICAO", new Object[0]);
	}

	static RetornoOkRecebimentoDisposicao listarRecebimentos() throws Exception
	{
		return (RetornoOkRecebimentoDisposicao) AtoPessoalTeste.executar(SESSAO, "PRI_LIST_RECEBIMENTO_DISPOSICAO", new Object[0]);
	}

	@Test
	public void afastamentoIncluiListaRemove() throws Exception
	{
		// Server AD-1 is saved at once, but its act is only sent inside the inclusion parameters,
		// next to the afastamento.
		AtoPessoal atoPessoal = AtosServidorTeste.ato(AtosServidorTeste.servidor("AD-1", "Vera Lopes"), "AD-10/2011", 12, "01/03/2011");
		AfastamentoDisposicao afastamento = new AfastamentoDisposicao();
		afastamento.setNomeOrgaoCedente("Prefeitura");
		afastamento.setNomeOrgaoCessionario("Secretaria de Estado da Saúde");
		afastamento.setDataFimPrevistoDisposicao(AtoPessoalTeste.data("31/12/2011"));
		afastamento.setIndicativoOnusOrigem(true);
		afastamento.setDescricaoFundamentoLegal("Convênio de cessão");
		afastamento.setCompetencia(201101);
		RetornoOKAfastamentoDisposicao retorno = (RetornoOKAfastamentoDisposicao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_AFASTAMENTO_DISPOSICAO",
				new Object[] { "afastamentoDisposicao", afastamento, "atoPessoal", atoPessoal });
		// The id is taken from the bean in the return, not from the one sent, so both the list
		// check and the exclusion use the returned copy.
		assertEquals(2040, retorno.getMessageCode());
		afastamento = retorno.getAfastamentoDisposicao();
		assertTrue(AtosServidorTeste.contem(listarAfastamentos().getLstAfastamentoDisposicao(), afastamento.getId()));

		assertEquals(2049, AtoPessoalTeste.executar(SESSAO, "EXCLUIR_AFASTAMENTO_DISPOSICAO", new Object[] { "afastamentoDisposicao", afastamento }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarAfastamentos().getLstAfastamentoDisposicao(), afastamento.getId()));
	}

	/**
	 * Com a data de fim da disposição informada, a falta do início de vigência é recusada (2052) e o fim
	 * anterior ao início também (2026).
	 */
	@Test
	public void afastamentoComFimConfereInicioDeVigencia() throws Exception
	{
		AfastamentoDisposicao afastamento = new AfastamentoDisposicao();
		// Nothing is saved here; server, act and cargo are given as bare fields and the
		// publication as a yyyyMMdd string, enough for validate() to reach the date rules.
		afastamento.idServidor = 1;
		afastamento.numeroAto = "AD-30/2011";
		afastamento.setDtPublicacao("20110301");
		afastamento.idCargo = 1;
		afastamento.cargo = "Professor";
		afastamento.setNomeOrgaoCedente("Prefeitura");
		afastamento.setNomeOrgaoCessionario("Secretaria de Estado da Saúde");
		afastamento.setDataFimPrevistoDisposicao(AtoPessoalTeste.data("31/12/2011"));
		try
		{
			// With an end date set and no vigência start, validate() must throw 2052; fail() fires
			// if it returns normally.
			afastamento.validate();
			fail();
		}
		catch (SfingeValidateException e)
		{
			assertEquals(2052, e.getErrorCode());
		}

		// Start 2012-01-01 lies after the expected end 2011-12-31, so the second validate() must
		// stop with 2026.
		afastamento.setDtInicioVigencia("20120101");
		try
		{
			afastamento.validate();
			fail();
		}
		catch (SfingeValidateException e)
		{
			assertEquals(2026, e.getErrorCode());
		}
	}

	/**
	 * Every call uses matrícula EXT-1 and the same CPF, with the act publication on the start
	 * date, so two calls with the same inicio build records that clash on CPF and start.
	 */
	static RecebimentoDisposicao novoRecebimento(String nome, String inicio) throws Exception
	{
		RecebimentoDisposicao recebimento = new RecebimentoDisposicao();
		recebimento.setNomeServidor(nome);
		recebimento.setNumeroMatricula("EXT-1");
		recebimento.setCodigoCpf(52998224725L);
		recebimento.setDataInicioDisposicao(AtoPessoalTeste.data(inicio));
		recebimento.setDataFimDisposicao(AtoPessoalTeste.data("31/12/2011"));
		recebimento.setNomeOrgaoCedente("Governo do Estado");
		recebimento.setNomeOrgaoCessionario("Prefeitura");
		recebimento.setNumeroAtoOrigem("PORT-5/2011");
		recebimento.setDataPublicacaoAto(AtoPessoalTeste.data(inicio));
		recebimento.setCompetencia(201101);
		return recebimento;
	}

	/**
	 * Inclui, lista e remove o servidor recebido; o mesmo CPF com a mesma data de início é recusado (3601).
	 */
	@Test
	public void recebimentoIncluiListaRemove() throws Exception
	{
		RecebimentoDisposicao recebimento = novoRecebimento("Otávio Ramos", "01/03/2011");
		RetornoOkRecebimentoDisposicao retorno = (RetornoOkRecebimentoDisposicao) AtoPessoalTeste.executar(SESSAO, "INCLUIR_RECEBIMENTO_DISPOSICAO", new Object[] { "recebimentoDisposicao", recebimento });
		assertEquals(3600, retorno.getMessageCode());
		// The id is read from the bean that was sent, not from the return, so this check relies on
		// the inclusion writing the new id back into that object.
		assertTrue(AtosServidorTeste.contem(listarRecebimentos().getLstRecebimentoDisposicao(), recebimento.getId()));
		try
		{
			// The first record is still stored at this point, so a second one with the same CPF
			// and start 01/03/2011 is refused with 3601; the removal comes only afterwards.
			AtoPessoalTeste.executar(SESSAO, "INCLUIR_RECEBIMENTO_DISPOSICAO", new Object[] { "recebimentoDisposicao", novoRecebimento("Otávio Ramos", "01/03/2011") });
			fail();
		}
		catch (SfingeSuperException e)
		{
			assertEquals(3601, e.getErrorCode());
		}

		assertEquals(3608, AtoPessoalTeste.executar(SESSAO, "REMOVER_RECEBIMENTO_DISPOSICAO", new Object[] { "recebimentoDisposicao", recebimento }).getMessageCode());
		assertTrue(!AtosServidorTeste.contem(listarRecebimentos().getLstRecebimentoDisposicao(), recebimento.getId()));
	}
}
