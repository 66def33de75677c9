package br.gov.sc.tce.esfinge.common.model.exceptions;

/**
 * Base das exceções do Sfinge: leva o código da mensagem de erro e,
 * quando houver, os parâmetros que completam o texto dessa mensagem.
 */
public class SfingeSuperException extends Exception
{
	private long errorCode = 0;

	private String[] messageParameters = null;

	public SfingeSuperException(long errorCode)
	{
		// The message is the code as text, so getMessage() and stack traces show the number, not
		// the wording.
		super(String.valueOf(errorCode));
		this.errorCode = errorCode;
	}

	public SfingeSuperException(long errorCode, Throwable cause)
	{
		super(String.valueOf(errorCode), cause);
		this.errorCode = errorCode;
	}

	public SfingeSuperException(long errorCode, String[] messageParameters)
	{
		// Delegates to the code-only constructor, so this form never records a cause. The array is
		// kept by reference, not copied.
		this(errorCode);
		this.messageParameters = messageParameters;
	}

	public long getErrorCode()
	{
		return this.errorCode;
	}

	public String[] getMessageParameters()
	{
		return this.messageParameters;
	}
}
