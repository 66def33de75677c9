package br.gov.sc.tce.esfinge.model.framework.config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;
import net.sf.hibernate.tool.hbm2ddl.SchemaExport;

/**
 * Abre o banco do programa. Num banco novo cria as tabelas a partir dos mapeamentos
 * e carrega os dados iniciais (dados-iniciais.sql).
 */
public class BancoDados
{
	private static final String DADOS_INICIAIS = "/dados-iniciais.sql";

	private static SessionFactory sessionFactory = null;

	public static synchronized SessionFactory getSessionFactory()
	{
		if (sessionFactory == null)
		{
			iniciar();
		}
		return sessionFactory;
	}

	/**
	 * Abre o banco da configuração; cria o esquema e os dados iniciais se ele é novo.
	 */
	public static synchronized void iniciar()
	{
		if (sessionFactory != null)
		{
			return;
		}
		String url = Constants.getUrlBanco();
		try
		{
			Configuration configuration = new Configuration().configure("/hibernate.cfg.xml");
			configuration.setProperty("hibernate.connection.url", url);
			Class.forName(configuration.getProperty("hibernate.connection.driver_class"));
			Connection connection = DriverManager.getConnection(url, configuration.getProperty("hibernate.connection.username"), "");
			try
			{
				// o programa sai por System.exit, sem SHUTDOWN: cada commit vai logo ao disco
				connection.createStatement().execute("SET WRITE_DELAY FALSE");
				if (isBancoNovo(connection))
				{
					new SchemaExport(configuration).create(false, true);
					executarScript(connection, DADOS_INICIAIS);
					liberarCompetenciaInicial(connection);
				}
			}
			finally
			{
				connection.close();
			}
			sessionFactory = configuration.buildSessionFactory();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Banco " + url + " não pôde ser aberto", e);
		}
	}

	/**
	 * Grava como liberada, para a unidade gestora da configuração, a competência inicial da
	 * configuração.
	 */
	private static void liberarCompetenciaInicial(Connection connection) throws SQLException
	{
		PreparedStatement statement = connection.prepareStatement(
				"INSERT INTO FrameworkControleCompetencia (identificadorUnidadeGestora, numeroCompetencia, indicativoLiberada) VALUES (?, ?, ?)");
		try
		{
			statement.setInt(1, Constants.getIdentificadorUnidadeGestora());
			statement.setInt(2, Constants.getCompetenciaInicial());
			statement.setBoolean(3, true);
			statement.executeUpdate();
			if (!connection.getAutoCommit())
			{
				connection.commit();
			}
		}
		finally
		{
			statement.close();
		}
	}

	private static boolean isBancoNovo(Connection connection) throws SQLException
	{
		ResultSet rs = connection.getMetaData().getTables(null, null, "UNIDADEGESTORA", null);
		boolean existe = rs.next();
		rs.close();
		return !existe;
	}

	/**
	 * Executa os comandos do arquivo, separados por ';' no fim da linha; linhas que começam
	 * por "--" são comentários.
	 */
	private static void executarScript(Connection connection, String arquivo) throws Exception
	{
		InputStream in = BancoDados.class.getResourceAsStream(arquivo);
		if (in == null)
		{
			return;
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		Statement statement = connection.createStatement();
		try
		{
			StringBuffer comando = new StringBuffer();
			String linha;
			while ((linha = reader.readLine()) != null)
			{
				if (linha.trim().startsWith("--") || linha.trim().length() == 0)
				{
					continue;
				}
				comando.append(linha).append('\n');
				if (linha.trim().endsWith(";"))
				{
					String sql = comando.toString().trim();
					statement.execute(sql.substring(0, sql.length() - 1));
					comando = new StringBuffer();
				}
			}
			if (!connection.getAutoCommit())
			{
				connection.commit();
			}
		}
		finally
		{
			statement.close();
			reader.close();
		}
	}
}
