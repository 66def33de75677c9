package br.gov.sc.tce.esfinge.desktop.framework.exception;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;

/**
 * Erro de tela. Quando vem de uma ação enviada ao gerente, leva a exceção do modelo
 * (negócio, validação ou aplicação), cujo código diz a mensagem mostrada.
 */
public class SfingeScreenException extends Exception
{
	private SfingeSuperException sfingeException = null;

	public SfingeScreenException(String mensagem)
	{
		super(mensagem);
	}

	public SfingeScreenException(SfingeSuperException sfingeException)
	{
		// The message is the model's error code as text, and the model exception is kept as the
		// cause. A null argument throws NullPointerException here.
		super(String.valueOf(sfingeException.getErrorCode()), sfingeException);
		this.sfingeException = sfingeException;
	}

	/**
	 * Exceção do modelo que originou este erro; nula num erro só da tela.
	 */
	public SfingeSuperException getSfingeException()
	{
		return this.sfingeException;
	}
}
