package br.gov.sc.tce.esfinge.model.framework.relatorio;

/**
 * Falha ao compilar ou preencher o modelo de um relatório.
 */
public class RelatrioException extends Exception
{
	/**
	 * Used when there is no underlying cause, such as a missing template.
	 */
	public RelatrioException(String mensagem)
	{
		super(mensagem);
	}

	public RelatrioException(String mensagem, Throwable causa)
	{
		super(mensagem, causa);
	}
}
