/*
 * Looks up the message row for a numeric code through the Hibernate session inherited from
 * SfingeBusinessDAO. The constructor needs the session ID that ValidacaoMensagemBO passes in. A
 * Hibernate failure becomes an application exception with code 1303.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;

/**
 * Leitura da tabela de mensagens por código.
 */
public class ValidacaoMensagemDAO extends SfingeBusinessDAO
{
	public ValidacaoMensagemDAO(String sessionID) throws SfingeHibernateException
	{
		super(sessionID);
	}

	/**
	 * A mensagem do código, ou null se a tabela não a tem.
	 */
	public ValidacaoMensagem getValidacaoMensagem(long codigo) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// The code is bound as a Hibernate LONG parameter. If several rows share a code, only
			// the first one returned is used.
			List lista = getHibernateSession().find("from " + ValidacaoMensagem.class.getName() + " v where v.codigo = ?", new Long(codigo), Hibernate.LONG);
			// An empty list gives null, and ValidacaoMensagemBO then shows the "!codigo!" text.
			return lista.isEmpty() ? null : (ValidacaoMensagem) lista.get(0);
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
