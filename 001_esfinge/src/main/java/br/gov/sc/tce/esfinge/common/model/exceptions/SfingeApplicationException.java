/*
 * Checked exception declared by IRemoteManager.process. Each constructor only forwards the error
 * code, cause or message parameters to SfingeSuperException.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

public class SfingeApplicationException extends SfingeSuperException
{
	public SfingeApplicationException(long errorCode)
	{
		super(errorCode);
	}

	public SfingeApplicationException(long errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	public SfingeApplicationException(long errorCode, String[] messageParameters)
	{
		super(errorCode, messageParameters);
	}
}
