/*
 * verificarData accepts a typed date with a four-digit year, and it accepts null. A date typed as
 * "15/03/11" has year 11 and fails with code 1313, whose only message parameter is the field name
 * given.
 */
package br.gov.sc.tce.esfinge.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import org.junit.Test;

/**
 * Uma data digitada com ano fora de 1900 a 2100 é recusada com o nome do campo.
 */
public class DateUtilsTest
{
	@Test
	public void anoForaDaFaixa() throws Exception
	{
		DateUtils.verificarData(DateUtils.formatDate("15/03/2011"), "Bloqueio");
		DateUtils.verificarData(null, "Bloqueio");
		try
		{
			DateUtils.verificarData(DateUtils.formatDate("15/03/11"), "Bloqueio");
			fail("o ano 11 foi aceito");
		}
		catch (SfingeValidateException e)
		{
			assertEquals(1313, e.getErrorCode());
			// The field name goes into the message parameters, so the user is told which field to
			// correct.
			assertArrayEquals(new String[] {"Bloqueio"}, e.getMessageParameters());
		}
	}
}
