package br.gov.sc.tce.esfinge.model.framework.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;

import org.junit.Test;

/**
 * Uma função que nenhum gerente atende termina com o erro 1305.
 */
public class SfingeDispatcherTest
{
	@Test
	public void acaoDesconhecida() throws Exception
	{
		try
		{
			SfingeDispatcher.executar(new Entrada("SUB_ACAO_QUE_NAO_EXISTE", "SfingeDispatcherTest", 1));
			fail("a ação desconhecida foi aceita");
		}
		catch (SfingeApplicationException e)
		{
			assertEquals(1305, e.getErrorCode());
		}
	}
}
