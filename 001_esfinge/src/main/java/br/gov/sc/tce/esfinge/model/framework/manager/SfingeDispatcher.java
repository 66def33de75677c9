package br.gov.sc.tce.esfinge.model.framework.manager;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Entrega cada Entrada ao gerente que atende a sua função. O arquivo acoes.properties,
 * ao lado desta classe, liga cada ação (a função sem o prefixo "SUB_") à classe do gerente;
 * cada classe tem uma só instância, criada no primeiro uso.
 */
public class SfingeDispatcher
{
	/**
	 * Loaded once, on the first call; changes to acoes.properties need a restart.
	 */
	private static Properties acoes = null;

	/**
	 * Maps each class name to its single manager. All calls and threads share a manager, so a
	 * manager must not keep per-call state.
	 */
	private static Hashtable gerentes = new Hashtable();

	/**
	 * Envia a entrada ao gerente da sua função e devolve a resposta dele.
	 * Uma função sem gerente no arquivo termina com o erro 1305, como nos gerentes.
	 */
	public static RetornoOK executar(Entrada entrada) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		String acao = entrada.getFunction();
		if (acao.startsWith("SUB_"))
		{
			// For example, "SUB_LIST_SEXO" is looked up as "LIST_SEXO". The manager still receives
			// the full function name, prefix included.
			acao = acao.substring(4);
		}
		String classe = getAcoes().getProperty(acao);
		if (classe == null)
		{
			throw new SfingeApplicationException(1305);
		}
		try
		{
			// The trim tolerates spaces after the class name in the file.
			return getGerente(classe.trim()).process(entrada);
		}
		catch (RemoteException e)
		{
			throw new SfingeApplicationException(1305, e);
		}
		finally
		{
			// Cada chamada é uma unidade de trabalho: o que o gerente não gravou com commit é desfeito.
			SfingeBusinessDAO.closeSession(entrada.getSessionID());
		}
	}

	private static synchronized IRemoteManager getGerente(String classe) throws SfingeApplicationException
	{
		IRemoteManager gerente = (IRemoteManager) gerentes.get(classe);
		if (gerente == null)
		{
			try
			{
				// The class needs a public no-argument constructor. On failure nothing is cached,
				// so the next call tries again.
				gerente = (IRemoteManager) Class.forName(classe).newInstance();
			}
			catch (Exception e)
			{
				throw new SfingeApplicationException(1305, e);
			}
			gerentes.put(classe, gerente);
		}
		return gerente;
	}

	private static synchronized Properties getAcoes() throws SfingeApplicationException
	{
		if (acoes == null)
		{
			Properties arquivo = new Properties();
			try
			{
				InputStream in = SfingeDispatcher.class.getResourceAsStream("acoes.properties");
				arquivo.load(in);
				in.close();
			}
			catch (IOException e)
			{
				throw new SfingeApplicationException(1305, e);
			}
			acoes = arquivo;
		}
		return acoes;
	}
}
