/*
 * Loads the program settings once, from esfinge.properties in the working directory or else from
 * the classpath root, and answers each setting with a built-in default when it is absent; every
 * getter goes through getPropriedade, which replaces ${user.home} with the user's home folder.
 */
package br.gov.sc.tce.esfinge.model.framework.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Configuração do programa, lida do arquivo esfinge.properties da pasta de trabalho
 * ou, se ali não houver, do classpath.
 */
public class Constants
{
	public static final String ARQUIVO_CONFIGURACAO = "esfinge.properties";

	/**
	 * Stays null until a load succeeds; a failed read leaves it null, so the next call tries
	 * again.
	 */
	private static Properties configuracao = null;

	public static synchronized Properties getConfiguracao()
	{
		if (configuracao == null)
		{
			Properties arquivo = new Properties();
			try
			{
				File local = new File(ARQUIVO_CONFIGURACAO);
				// The working-directory file wins; when neither file exists the stream is null and
				// an empty set is kept, so every getter returns its default.
				InputStream in = local.exists() ? new FileInputStream(local) : Constants.class.getResourceAsStream("/" + ARQUIVO_CONFIGURACAO);
				if (in != null)
				{
					arquivo.load(in);
					in.close();
				}
			}
			catch (IOException e)
			{
				throw new IllegalStateException("Arquivo " + ARQUIVO_CONFIGURACAO + " ilegível", e);
			}
			configuracao = arquivo;
		}
		return configuracao;
	}

	/**
	 * Valor da configuração, com ${user.home} trocado pela pasta do usuário.
	 */
	public static String getPropriedade(String chave, String padrao)
	{
		String valor = getConfiguracao().getProperty(chave, padrao);
		// Null only when the key is absent and the default passed is null.
		return valor == null ? null : valor.replace("${user.home}", System.getProperty("user.home"));
	}

	public static String getUrlBanco()
	{
		return getPropriedade("banco.url", "jdbc:hsqldb:file:${user.home}/esfinge/banco/esfinge");
	}

	public static int getIdentificadorUnidadeGestora()
	{
		return Integer.parseInt(getPropriedade("unidadeGestora.identificador", "1").trim());
	}

	public static int getCompetenciaInicial()
	{
		return Integer.parseInt(getPropriedade("competencia.inicial", "201101").trim());
	}

	public static String getUsuario()
	{
		return getPropriedade("usuario.nome", System.getProperty("user.name"));
	}

	/**
	 * Pasta dos arquivos texto da unidade gestora, terminada pelo separador.
	 */
	public static String getPathTextos(String siglaUG)
	{
		String pasta = getPropriedade("pasta.textos", "${user.home}/esfinge/textos");
		File dir = new File(pasta, siglaUG);
		dir.mkdirs();
		// Example: siglaUG ABC with the default gives the home folder plus /esfinge/textos/ABC and
		// a trailing separator; the folders are created on each call.
		return dir.getPath() + File.separator;
	}
}
