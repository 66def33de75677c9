package br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

/**
 * Objeto de negócio das mensagens por código.
 */
public class ValidacaoMensagemBO extends SfingeBusinessBO
{
	/**
	 * Created on first use by getInstanceDAO and then kept for the life of this object, so every
	 * lookup goes through the same DAO and session ID.
	 */
	private ValidacaoMensagemDAO validacaoMensagemDAO = null;

	public ValidacaoMensagemBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	private ValidacaoMensagemDAO getInstanceDAO() throws SfingeHibernateException
	{
		if (this.validacaoMensagemDAO == null)
		{
			this.validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return this.validacaoMensagemDAO;
	}

	/**
	 * O texto e a ação da mensagem do código. Um código sem linha na tabela (ou que não pôde
	 * ser lido) dá o texto "!codigo!" e a ação vazia.
	 */
	public MensagemErro getMensagem(long codigo)
	{
		// The placeholder is set first, so any early exit, including an exception from the DAO,
		// still returns "!codigo!" with an empty action and never null.
		MensagemErro mensagemErro = new MensagemErro();
		mensagemErro.setMensagem("!" + codigo + "!");
		mensagemErro.setAcao("");
		try
		{
			ValidacaoMensagem validacaoMensagem = getInstanceDAO().getValidacaoMensagem(codigo);
			if (validacaoMensagem != null)
			{
				mensagemErro.setMensagem(validacaoMensagem.getMensagem());
				// A null action from the table becomes an empty string, so callers never get null
				// for it.
				mensagemErro.setAcao(validacaoMensagem.getAcao() == null ? "" : validacaoMensagem.getAcao());
			}
		}
		catch (Exception e)
		{
			// Failures are only printed, and the caller still gets the placeholder.
			e.printStackTrace();
		}
		return mensagemErro;
	}
}
