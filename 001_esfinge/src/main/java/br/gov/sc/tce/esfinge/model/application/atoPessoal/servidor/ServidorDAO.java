/*
 * Reads and writes Servidor records for one unit (identificadorUnidadeGestora), using the
 * Hibernate session that SfingeBusinessDAO provides for the session ID given at construction. Most
 * lookups build native SQL text with the ids appended directly and map rows back to Servidor
 * through the {servidor.*} alias. getChaveUnica uses a Criteria query instead, and existe uses a
 * JDBC PreparedStatement on the session's connection. Every method takes the unit identifier, and
 * Hibernate failures are rethrown as Sfinge exceptions carrying a numeric code.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class ServidorDAO extends SfingeBusinessDAO{

	/**Cria um construtor da classe controlador e passa o id da sessao para o construtor
	 * da superclasse SfingeBusinessDAO.
	 * @param sessionID
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ServidorDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		// The session ID is handed to SfingeBusinessDAO, whose getHibernateSession() every method
		// below uses.
		super(sessionID);

	} /*fim do metodo ServidorDAO*/

		/** Metodo responsavel por retornar uma instancia da
		 * classe Servidor atraves do seu id.
		 * @param idServidor
		 * @fields	columnList = Lista das colunas null
		 * @fields	sql = StringBuffer para montar a query null
		 * @fields	connection = Session criada com os dados da conexao null
		 * @fields	sqlQuery = query null
		 * @return Servidor
		 * @exception SfingeApplicationException
		 * @throws SfingeHibernateException */

	public Servidor getServidorPorId(long idServidor, int identificadorUnidadeGestora) throws
						SfingeApplicationException, SfingeHibernateException  {
		try {
			String columnList = new String("{servidor.*}");

			StringBuffer sql = new StringBuffer();

			// Hibernate expands {servidor.*} into the mapped columns of Servidor under the alias
			// "servidor", so idServidor 7 and unit 3 yield SELECT {servidor.*} FROM Servidor
			// servidor where Identificador = 7 and identificadorUnidadeGestora = 3.
			sql.append(new StringBuffer("SELECT ").append(columnList)
					.append(" FROM ").append(
					"Servidor servidor where Identificador = ")
					.append(idServidor).toString());

			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());




			Session connection = this.getHibernateSession();

			Query sqlQuery = connection.createSQLQuery(
					sql.toString(), "servidor", Servidor.class);
			// Capping the result at one row keeps uniqueResult from throwing if duplicate rows
			// match; when nothing matches it returns null, which is returned as is.
			sqlQuery.setMaxResults(1);
			Servidor servidor = (Servidor)(sqlQuery.uniqueResult());

			return servidor;

		} catch (HibernateException e) {
			// Every read method reports Hibernate failures with code 1303.
			throw new SfingeApplicationException(1303L,e);
		}
	}

	/** Metodo responsavel por retornar a lista de servidores
	 * da unidade gestora.
	 * @fields	columnList = Lista das colunas null
	 * @fields	sql = StringBuffer para montar a query null
	 * @fields	connection = Session criada com os dados da conexao null
	 * @fields	listServidor = lista dos servidores encontrados null
	 * @fields	sqlQuery = query null
	 * @return List listServidor<Servidor>
	 * @exception SfingeHibernateException SfingeApplicationException
	 **/

	public List getListServidor(int identificadorUnidadeGestora) throws
	SfingeApplicationException, SfingeHibernateException {
		List listServidor = new ArrayList();

		try {
			String columnList = new String("{servidor.*}");

			StringBuffer sql = new StringBuffer();

			sql.append(new StringBuffer("SELECT ").append(columnList)
					.append(" FROM ").append(
					"Servidor servidor ")
					.toString()
			);
			sql.append(new StringBuffer(" where identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());


			Session connection = this.getHibernateSession();

			Query sqlQuery = connection.createSQLQuery(sql.toString(), "servidor", Servidor.class);

			// The ArrayList created above is replaced by Hibernate's list, which is empty when the
			// unit has no servants.
			listServidor = (sqlQuery.list());

			return listServidor;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	} /* fim do metodo getListServidor*/


	public List getListaServidor(long competencia,int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
		List listServidor = new ArrayList();

		try {
			String columnList = new String("{servidor.*}");

			StringBuffer sql = new StringBuffer();

			// The derived table serv2 holds the unit's servants that have at least one AtoPessoal
			// in the given competencia, grouped so each appears once; joining it back to Servidor
			// returns each such servant a single time, even if they have several acts in that
			// period.
			sql.append(new StringBuffer("SELECT ").append(columnList)
					.append(" FROM ").append(
			"Servidor servidor, (select atoPessoal.identificadorServidor, serv.identificador from AtoPessoal atoPessoal, Servidor serv ").toString()
					);
			sql.append(new StringBuffer(" where serv.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
					.append(" and atoPessoal.identificadorServidor = serv.identificador and atoPessoal.competencia = ").append(competencia).toString());
			sql.append(" group by atoPessoal.identificadorServidor, serv.identificador) serv2  ");
			sql.append(" where servidor.identificador = serv2.identificador ");


			Session connection = this.getHibernateSession();

			Query sqlQuery = connection.createSQLQuery(sql.toString(), "servidor", Servidor.class);

			listServidor = (sqlQuery.list());

			return listServidor;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	} /* fim do metodo getListaServidor*/





	public Servidor incluirServidor(Servidor servidor,int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
		try {
			servidor.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
			// The unit is stamped before save, so the stored row belongs to the caller's unit;
			// save assigns the identifier to this same object, which is then returned.
			super.getHibernateSession().save(servidor);

			return servidor;

		} catch (HibernateException e) {
			// Insert failures use code 1304, after the trace is printed.
			e.printStackTrace();
			throw new SfingeApplicationException(1304L, e);
		}

	} /*fim do metodo incluirServidor*/
	public Servidor alterarServidor(Servidor servidor,int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The unit identifier goes to the superclass update along with the object; the same
			// instance is returned, and failures use code 1310.
			super.update(servidor,identificadorUnidadeGestora);

			return servidor;

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1310L, e);
		}

	} /* fim do metodo alterarServidor*/



	public void excluirServidor(long idServidor,int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(new StringBuffer("SELECT servidor FROM Servidor servidor WHERE Identificador = ")
					.append(idServidor).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
					.toString());



			// Hibernate's delete(String) runs the text as an HQL query and deletes each object it
			// loads, so an id from another unit, or a missing id, deletes nothing without raising
			// an error.
			super.getHibernateSession().delete(sql.toString());

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	} /*fim do metodo excluirServidor*/

	/**
	 * Shared by all instances: it is filled on the first call to getChaveUnica and reused
	 * afterwards.
	 */
	static Class cachedServidorClass;

	public Servidor getChaveUnica( String numeroMatricula, int identificadorUnidadeGestora )
	throws SfingeApplicationException, SfingeHibernateException {
		try {
			Servidor servidor = null;

			Session hibernateSession = super.getHibernateSession();
			Class servidorClass = cachedServidorClass;
			if (servidorClass == null) {
				try {
					// A missing class becomes NoClassDefFoundError, an Error, so the
					// HibernateException handler below does not catch it.
					servidorClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				cachedServidorClass = servidorClass;
			}
			// Both equalities must hold; the unit is boxed as Integer because Expression.eq takes
			// an Object. No match returns null, and more than one match makes uniqueResult throw,
			// which is reported as 1303.
			servidor = (Servidor) hibernateSession.createCriteria(servidorClass)
			.add( Expression.eq ("numeroMatricula" , numeroMatricula ) ) . add( Expression.eq ("identificadorUnidadeGestora" , new Integer(identificadorUnidadeGestora) ) ) . uniqueResult ();

			return servidor;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	} /* fim do metodo getChaveUnica*/

	public List getServidor(long competencia,int identificadorUnidadeGestora) throws
	SfingeApplicationException, SfingeHibernateException {
		List listServidor = new ArrayList();

		try {
			String columnList = new String("{servidor.*}");
			StringBuffer sql = new StringBuffer();

			sql.append(new StringBuffer("SELECT ").append(columnList)
					.append(" FROM ").append(
					"Servidor servidor ").toString()
					);

			// This filters on a competencia column of Servidor itself, unlike getListaServidor,
			// which finds the period through AtoPessoal.
			sql.append(new StringBuffer(" where competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			Session connection = this.getHibernateSession();

			Query sqlQuery = connection.createSQLQuery(sql.toString(), "servidor", Servidor.class);

			listServidor = (sqlQuery.list());

			return listServidor;

		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Verifica se existe servidor com a matrícula informada na unidade gestora.
	 * @param numeroMatricula
	 * @return
	 * @throws SfingeHibernateException
	 */
	public boolean existe(String numeroMatricula, int identificadorUnidadeGestora) throws SfingeHibernateException {


		Servidor retorno = null;
		Connection conn = null;
		PreparedStatement stmt = null;

		StringBuffer sql = new StringBuffer();

		try {

			// This uses the JDBC connection owned by the Hibernate session, so only the statement
			// is closed in finally and the connection stays with the session.
			conn = super.getHibernateSession().connection();
			sql.append("select * from servidor where ")
			.append(" numeroMatricula = ?")
			.append(" and identificadorUnidadeGestora = ?");
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, numeroMatricula);
			stmt.setInt(2, identificadorUnidadeGestora);
			ResultSet rs = stmt.executeQuery();
			// The result is true when at least one row matches. rs.next() runs before the finally
			// block closes the statement, and closing the statement also closes this result set.
			return rs.next();


		}  catch (SQLException e) {
			e.printStackTrace();
			// Both SQL and Hibernate failures become SfingeHibernateException with code 1303,
			// unlike the other methods, which throw SfingeApplicationException.
			throw new SfingeHibernateException(1303L,e);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new SfingeHibernateException(1303L ,e);
		} finally {
			// A close failure is only printed, so it cannot replace the returned value or the
			// exception already in flight.
			try { if (stmt != null) stmt.close(); } catch (SQLException sqle1) {
				sqle1.printStackTrace();
			}
		}
	}


} /* fim da classe ServidorDAO*/
