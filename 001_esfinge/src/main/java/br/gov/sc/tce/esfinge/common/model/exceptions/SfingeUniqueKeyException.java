package br.gov.sc.tce.esfinge.common.model.exceptions;

/**
 * Chave única já existente na base.
 */
public class SfingeUniqueKeyException extends SfingeBusinessException
{
	/**
	 * Has only the code constructor, so the indicativo stays 1.
	 */
	public SfingeUniqueKeyException(long errorCode)
	{
		super(errorCode);
	}
}
