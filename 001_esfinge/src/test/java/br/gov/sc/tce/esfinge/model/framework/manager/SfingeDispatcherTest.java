package br.gov.sc.tce.esfinge.model.framework.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.Session;

import org.junit.Test;

/**
 * Uma função que nenhum gerente atende termina com o erro 1305; o fim de uma chamada não fecha a
 * sessão que um trabalho em segundo plano (remessa, validação, importação) abriu na sua linha.
 */
public class SfingeDispatcherTest
{
	@Test
	public void acaoDesconhecida() throws Exception
	{
		try
		{
			// No manager serves this action.
			SfingeDispatcher.executar(new Entrada("SUB_ACAO_QUE_NAO_EXISTE", "SfingeDispatcherTest", 1));
			fail("a ação desconhecida foi aceita");
		}
		catch (SfingeApplicationException e)
		{
			assertEquals(1305, e.getErrorCode());
		}
	}

	@Test
	public void fimDaChamadaNaoFechaSessaoDoSegundoPlano() throws Exception
	{
		// A one-slot array lets the anonymous Runnable hand its session back to this thread.
		final Session[] sessao = new Session[1];
		Thread linha = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					sessao[0] = SfingeBusinessDAO.getSession("SfingeDispatcherTest");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		linha.start();
		// join makes sessao[0] visible before it is checked.
		linha.join();
		// Closing under the same name from this thread must leave the other thread's session open.
		SfingeBusinessDAO.closeSession("SfingeDispatcherTest");
		assertTrue(sessao[0].isOpen());
		// Closed here by hand, since nothing else closes it.
		sessao[0].close();
	}
}
