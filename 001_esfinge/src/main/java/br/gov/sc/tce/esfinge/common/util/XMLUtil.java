package br.gov.sc.tce.esfinge.common.util;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Leitura de arquivos XML do classpath.
 */
public class XMLUtil
{
	/**
	 * O documento XML do recurso do classpath (caminho começando por "/").
	 */
	public static Document loadDocument(String caminho) throws XMLReaderException
	{
		// A name without a leading "/" is resolved relative to this class's package.
		InputStream in = XMLUtil.class.getResourceAsStream(caminho);
		if (in == null)
		{
			throw new XMLReaderException("Arquivo XML não encontrado: " + caminho, null);
		}
		try
		{
			try
			{
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			finally
			{
				// Closed whether parse succeeds or fails; a close failure also becomes
				// XMLReaderException.
				in.close();
			}
		}
		catch (Exception e)
		{
			throw new XMLReaderException("Arquivo XML ilegível: " + caminho, e);
		}
	}
}
