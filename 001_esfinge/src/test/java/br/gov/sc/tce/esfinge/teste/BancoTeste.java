package br.gov.sc.tce.esfinge.teste;

import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.io.Serializable;

import net.sf.hibernate.Session;

/**
 * Leitura direta do banco para conferir o que os jobs gravaram.
 */
public class BancoTeste
{
	/**
	 * Lê o registro pela chave; um número é convertido para o tipo da chave mapeada (int ou long).
	 */
	public static Object carregar(Class classe, Serializable id) throws Exception
	{
		if (id instanceof Number && Long.class.equals(BancoDados.getSessionFactory().getClassMetadata(classe).getIdentifierType().getReturnedClass()))
		{
			id = new Long(((Number) id).longValue());
		}
		Session session = BancoDados.getSessionFactory().openSession();
		try
		{
			return session.get(classe, id);
		}
		finally
		{
			session.close();
		}
	}
}
