package br.gov.sc.tce.esfinge.common.util;

/**
 * Falha ao ler um arquivo XML de configuração.
 */
public class XMLReaderException extends Exception
{
	/**
	 * causa is null when the file is missing.
	 */
	public XMLReaderException(String mensagem, Throwable causa)
	{
		super(mensagem, causa);
	}
}
