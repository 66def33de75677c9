package br.gov.sc.tce.esfinge.common.model.exceptions;

/**
 * Erro de regra de negócio. Quando os erros são colecionados (remessa, fechamento),
 * o indicativo diz se o erro impede (1) ou só adverte (0).
 */
public class SfingeBusinessException extends SfingeSuperException
{
	/**
	 * Defaults to 1, so every constructor without an indicativo makes an error that blocks.
	 */
	private int indicativo = 1;

	public SfingeBusinessException(long errorCode)
	{
		super(errorCode);
	}

	/**
	 * No constructor takes both a cause and an indicativo, so wrapped causes always block.
	 */
	public SfingeBusinessException(long errorCode, Throwable cause)
	{
		super(errorCode, cause);
	}

	public SfingeBusinessException(long errorCode, String[] messageParameters)
	{
		super(errorCode, messageParameters);
	}

	public SfingeBusinessException(long errorCode, String[] messageParameters, int indicativo)
	{
		super(errorCode, messageParameters);
		this.indicativo = indicativo;
	}

	public SfingeBusinessException(long errorCode, int indicativo)
	{
		super(errorCode);
		this.indicativo = indicativo;
	}
}
