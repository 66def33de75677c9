package br.gov.sc.tce.esfinge.model.framework.dao;

import br.gov.sc.tce.IBuildQuery;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;
import br.gov.sc.tce.esfinge.model.framework.config.BancoDados;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.JDBCException;
import net.sf.hibernate.Session;

/**
 * Base dos DAOs. Cada identificador de sessão tem, em cada linha de execução, uma sessão
 * Hibernate, aberta no primeiro uso e reaberta depois de fechada (a remessa, a validação e a
 * importação em segundo plano não usam a sessão que o despachante fecha no fim da chamada); os DAOs não fazem commit: o objeto de negócio decide.
 */
public class SfingeBusinessDAO
{
	/** Código de erro do HSQLDB para chave única violada. */
	private static final int ERRO_CHAVE_UNICA = -104;

	/** Códigos de erro do HSQLDB para registro ainda referenciado e para referência sem registro. */
	private static final int ERRO_REFERENCIA = -8;

	private static final int ERRO_SEM_REFERENCIA = -177;

	/**
	 * Maps "sessionID@threadId" to a Session. Every DAO shares this map, and it is touched only
	 * inside the synchronized static methods.
	 */
	private static Hashtable sessions = new Hashtable();

	private String sessionID = null;

	/**
	 * Only stores the identifier. No session is opened until first use.
	 */
	public SfingeBusinessDAO(String sessionID) throws SfingeHibernateException
	{
		this.sessionID = sessionID;
	}

	public Session getHibernateSession() throws SfingeHibernateException
	{
		return getSession(this.sessionID);
	}

	public void closeHibernateSession() throws SfingeHibernateException
	{
		closeSession(this.sessionID);
	}

	/**
	 * A sessão Hibernate registrada para o identificador, aberta se preciso.
	 */
	public static synchronized Session getSession(String sessionID) throws SfingeHibernateException
	{
		Session session = (Session) sessions.get(chave(sessionID));
		// A session closed elsewhere is replaced, not reused. A DAO that outlives the dispatcher's
		// close therefore gets a fresh session.
		if (session == null || !session.isOpen())
		{
			try
			{
				session = BancoDados.getSessionFactory().openSession();
			}
			catch (HibernateException e)
			{
				throw new SfingeHibernateException(1303, e);
			}
			sessions.put(chave(sessionID), session);
		}
		return session;
	}

	public static synchronized boolean isSessionOpen(String sessionID)
	{
		Session session = (Session) sessions.get(chave(sessionID));
		return session != null && session.isOpen();
	}

	private static String chave(String sessionID)
	{
		// For example, "abc" on thread 12 gives "abc@12". The same identifier on another thread
		// gets its own session, so one session is never shared between threads.
		return sessionID + "@" + Thread.currentThread().getId();
	}

	/**
	 * Fecha a sessão do identificador; o trabalho não gravado com commit é desfeito.
	 */
	public static synchronized void closeSession(String sessionID) throws SfingeHibernateException
	{
		// The entry is removed before closing, so it is gone even if the rollback or close throws.
		// The next getSession then opens a new session.
		Session session = (Session) sessions.remove(chave(sessionID));
		if (session != null && session.isOpen())
		{
			try
			{
				// The rollback discards uncommitted work before the close. A missing or already
				// closed session is skipped.
				session.connection().rollback();
				session.close();
			}
			catch (Exception e)
			{
				throw new SfingeHibernateException(1303, e);
			}
		}
	}

	/**
	 * Inclui o bean na unidade gestora.
	 */
	public void salvar(IObjectIdentifier bean, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException
	{
		bean.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		// The unit is set before save, so the inserted row carries it.
		getHibernateSession().save(bean);
	}

	/**
	 * Altera o bean na unidade gestora; o objeto pode vir de fora da sessão.
	 */
	public void update(IObjectIdentifier bean, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException
	{
		bean.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		// saveOrUpdateCopy copies the bean's state onto the session's instance, or inserts it. The
		// bean passed in stays outside the session.
		getHibernateSession().saveOrUpdateCopy(bean);
	}

	public void delete(IObjectIdentifier bean, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException
	{
		bean.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		Session session = getHibernateSession();
		// The delete acts on the persistent copy, so a detached bean can be deleted even when the
		// session already holds an instance with the same id.
		session.delete(session.saveOrUpdateCopy(bean));
	}

	/**
	 * Verdadeiro quando a consulta devolve alguma linha.
	 */
	public boolean executeQueryJDBC(String sql)
	{
		try
		{
			Statement statement = getHibernateSession().connection().createStatement();
			try
			{
				ResultSet rs = statement.executeQuery(sql);
				// Only the presence of a first row is checked. Any exception, including a SQL
				// error, also returns false.
				return rs.next();
			}
			finally
			{
				statement.close();
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Verdadeiro quando a tabela do bean (o nome simples da classe) já tem, na unidade gestora,
	 * uma linha com os valores que o bean informa nas suas colunas.
	 */
	public boolean findJDBC(IBuildQuery bean, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException
	{
		String[] colunas = bean.getListaColuna();
		Object[] valores = bean.getListaValor();
		// The table name is the simple class name; for example, a bean of class a.b.Empenho
		// queries the table Empenho. Column names go into the SQL text, while values are bound as
		// parameters.
		StringBuffer sql = new StringBuffer("select 1 from ").append(bean.getClass().getName().substring(bean.getClass().getName().lastIndexOf('.') + 1));
		sql.append(" where identificadorUnidadeGestora = ?");
		for (int i = 0; i < colunas.length; i++)
		{
			sql.append(" and ").append(colunas[i]).append(" = ?");
		}
		try
		{
			PreparedStatement statement = getHibernateSession().connection().prepareStatement(sql.toString());
			try
			{
				statement.setInt(1, identificadorUnidadeGestora);
				for (int i = 0; i < valores.length; i++)
				{
					// Parameter 1 is the unit, so values start at index 2. colunas and valores
					// must have the same length and order.
					statement.setObject(i + 2, valores[i]);
				}
				return statement.executeQuery().next();
			}
			finally
			{
				statement.close();
			}
		}
		catch (HibernateException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
		catch (SQLException e)
		{
			throw new SfingeApplicationException(1303, e);
		}
	}

	public static boolean isUniqueError(HibernateException e)
	{
		return getCodigoErro(e) == ERRO_CHAVE_UNICA;
	}

	public static boolean isUniqueError(SfingeApplicationException e)
	{
		// The database code lives on the wrapped cause, not on the application exception itself.
		return getCodigoErro(e.getCause()) == ERRO_CHAVE_UNICA;
	}

	public static boolean isForeignKeyError(HibernateException e)
	{
		int codigo = getCodigoErro(e);
		return codigo == ERRO_REFERENCIA || codigo == ERRO_SEM_REFERENCIA;
	}

	public static boolean isForeignKeyError(SfingeApplicationException e)
	{
		int codigo = getCodigoErro(e.getCause());
		return codigo == ERRO_REFERENCIA || codigo == ERRO_SEM_REFERENCIA;
	}

	/**
	 * Código do banco da primeira SQLException na cadeia de causas, ou 0.
	 */
	private static int getCodigoErro(Throwable e)
	{
		while (e != null)
		{
			// The SQLException is read from the JDBCException directly, since it may not appear as
			// the Throwable cause.
			if (e instanceof JDBCException)
			{
				SQLException sql = ((JDBCException) e).getSQLException();
				if (sql != null)
				{
					return sql.getErrorCode();
				}
			}
			if (e instanceof SQLException)
			{
				return ((SQLException) e).getErrorCode();
			}
			e = e.getCause();
		}
		// 0 matches none of the constants, so every check returns false for errors that are not
		// from the database.
		return 0;
	}
}
