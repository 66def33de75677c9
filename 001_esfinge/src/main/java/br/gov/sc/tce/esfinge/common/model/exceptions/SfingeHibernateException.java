/*
 * Checked exception declared by IRemoteManager.process. Its constructors forward the error code,
 * cause or message parameters to SfingeSuperException.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

public class SfingeHibernateException extends SfingeSuperException
{
	public SfingeHibernateException(long errorCode)
	{
		super(errorCode);
	}

	public SfingeHibernateException(long errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	public SfingeHibernateException(long errorCode, String[] messageParameters)
	{
		super(errorCode, messageParameters);
	}
}
