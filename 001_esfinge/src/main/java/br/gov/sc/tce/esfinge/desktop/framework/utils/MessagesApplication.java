package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Textos das telas, lidos do arquivo messages.properties (UTF-8) ao lado desta classe.
 * Uma chave que não está no arquivo aparece como !chave!.
 */
public class MessagesApplication
{
	private static final String BUNDLE_NAME = "messages.properties";

	private static Properties textos = null;

	private MessagesApplication()
	{
	}

	/**
	 * Loads the file once. If it is missing or fails to load, the empty or partial table is kept
	 * and never reloaded, so keys show as !key!.
	 */
	private static synchronized Properties getTextos()
	{
		if (textos == null)
		{
			textos = new Properties();
			InputStream in = MessagesApplication.class.getResourceAsStream(BUNDLE_NAME);
			if (in != null)
			{
				try
				{
					// Read through a UTF-8 reader because Properties.load on a plain stream
					// assumes ISO-8859-1 and would garble accented text.
					textos.load(new InputStreamReader(in, "UTF-8"));
					in.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return textos;
	}

	public static String getString(String key)
	{
		String texto = getTextos().getProperty(key);
		if (texto == null)
		{
			return '!' + key + '!';
		}
		return texto;
	}
}
