package br.gov.sc.tce.esfinge.model.application.generico.critica;

/**
 * Falha na crítica dos dados de uma unidade gestora.
 */
public class CriticaException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no cause is attached.
	 */
	public CriticaException(String mensagem)
	{
		super(mensagem);
	}
}
