package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;

/**
 * Resposta de um gerente: o código da mensagem que a tela mostra.
 */
public class RetornoOK implements Serializable
{
	private long messageCode = 0;

	/**
	 * Leaves messageCode at 0. Subclasses without a code constructor, like RetornoOKMenu, start
	 * there.
	 */
	public RetornoOK()
	{
	}

	public RetornoOK(long messageCode)
	{
		this.messageCode = messageCode;
	}

	public long getMessageCode()
	{
		return this.messageCode;
	}

	public void setMessageCode(long messageCode)
	{
		this.messageCode = messageCode;
	}
}
