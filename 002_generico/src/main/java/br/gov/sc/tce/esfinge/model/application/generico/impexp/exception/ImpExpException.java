package br.gov.sc.tce.esfinge.model.application.generico.impexp.exception;

/**
 * Falha ao iniciar ou finalizar o processamento de um arquivo intermediário.
 */
public class ImpExpException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept, no cause.
	 */
	public ImpExpException(String mensagem)
	{
		super(mensagem);
	}
}
