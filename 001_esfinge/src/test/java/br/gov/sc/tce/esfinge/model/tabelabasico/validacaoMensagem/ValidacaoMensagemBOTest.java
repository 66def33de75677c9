/*
 * Reads messages by code through ValidacaoMensagemBO for unit 1, closing the session after each
 * test. A code with no row still yields a MensagemErro instead of null.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Mensagens lidas por código da tabela de mensagens.
 */
public class ValidacaoMensagemBOTest
{
	private static final String SESSAO = "ValidacaoMensagemBOTest";

	@BeforeClass
	public static void iniciar()
	{
		BancoDados.iniciar();
	}

	@After
	public void fechar() throws Exception
	{
		SfingeBusinessDAO.closeSession(SESSAO);
	}

	@Test
	public void mensagemPorCodigo()
	{
		MensagemErro mensagem = new ValidacaoMensagemBO(SESSAO, 1).getMensagem(1321);
		// The {0} placeholder comes back unfilled, and the action for this code is an empty
		// string.
		assertEquals("A competência {0} não existe na tabela de competências.", mensagem.getMensagem());
		assertEquals("", mensagem.getAcao());
		mensagem = new ValidacaoMensagemBO(SESSAO, 1).getMensagem(20001);
		// Code 20001 carries an action text.
		assertEquals("Exclua antes os registros que dependem dele.", mensagem.getAcao());
	}

	@Test
	public void codigoSemMensagem()
	{
		// For an unknown code the text is the number between exclamation marks, 987654321 becoming
		// !987654321!, and the action is an empty string, not null.
		MensagemErro mensagem = new ValidacaoMensagemBO(SESSAO, 1).getMensagem(987654321L);
		assertEquals("!987654321!", mensagem.getMensagem());
		assertEquals("", mensagem.getAcao());
	}
}
