/*
 * Checked exception whose three constructors forward the error code, cause or message parameters
 * unchanged to SfingeSuperException.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

public class SfingeValidateException extends SfingeSuperException
{
	public SfingeValidateException(long errorCode)
	{
		super(errorCode);
	}

	public SfingeValidateException(long errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	public SfingeValidateException(long errorCode, String[] messageParameters)
	{
		super(errorCode, messageParameters);
	}
}
