/*
 * Stores and looks up personnel act (AtoPessoal) records, with every query restricted to one
 * management unit identifier passed in by the caller. Inserts, updates and deletes go through the
 * Hibernate session inherited from SfingeBusinessDAO. Reads use native SQL whose {alias.*}
 * placeholder Hibernate maps back onto AtoPessoal, a Criteria query, or plain JDBC existence
 * checks. None of these methods commits or rolls back, so the transaction stays with whoever owns
 * the session, as AtoPessoalBO does around incluirAtoPessoal. Hibernate failures become
 * SfingeApplicationException with a numeric code: 1303 for reads, 1304 insert, 1309 delete and
 * 1310 update.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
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
import net.sf.hibernate.expression.Expression;

public class AtoPessoalDAO extends SfingeBusinessDAO {

	/**
	 * The session ID is handed to SfingeBusinessDAO, whose getHibernateSession and
	 * executeQueryJDBC every method below relies on.
	 */
	public AtoPessoalDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}
	
	// duplica as aspas simples para uso seguro dentro de literais SQL
	private static String escaparAspas(String valor) {
		// Each single quote is doubled, so O'Neil becomes O''Neil and stays one value inside the
		// quoted literals of findJDBC. Null comes back as null, and StringBuffer.append then
		// writes the four letters null between the quotes.
		return valor == null ? null : valor.replace("'", "''");
	}
	
	public AtoPessoal incluirAtoPessoal(AtoPessoal atoPessoal ,int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		// The unit is stamped on the bean before saving, so the stored row belongs to the caller's
		// unit whatever unit the bean carried before.
		atoPessoal.setIdentificadorUnidadeGestora(identificadorUnidadeGestora);
		
		try {
			// The same instance is returned, so callers get back the object the session has just
			// saved.
			super.getHibernateSession().save(atoPessoal);
		}catch(HibernateException he) {
			throw new SfingeApplicationException(1304L, he);
		}
		return atoPessoal;
	}
	
	public AtoPessoal alterarAtoPessoal(AtoPessoal atoPessoal ,int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Unlike the insert, the unit is not set on the bean here; it is passed to the
			// superclass update together with the bean.
			super.update(atoPessoal, identificadorUnidadeGestora);
		}catch(HibernateException he) {
			throw new SfingeApplicationException(1310L, he);
		}
		return atoPessoal;
	}	
	
	public void excluirAtoPessoal(long idAtoPessoal ,int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT atoPessoal FROM AtoPessoal atoPessoal ");
			// This is a Hibernate query string, not table SQL: Session.delete(String) loads every
			// object it matches and deletes each one. For id 42 and unit 3 it reads "...WHERE
			// atoPessoal.id = 42 and atoPessoal.identificadorUnidadeGestora = 3". An id owned by
			// another unit matches nothing, so nothing is removed.
			sql.append(new StringBuffer("WHERE atoPessoal.id = ")						  .append(idAtoPessoal).toString());
			sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ")  .append(identificadorUnidadeGestora).toString());
			
			super.getHibernateSession().delete(sql.toString());
		}catch(HibernateException he) {
			throw new SfingeApplicationException(1309L, he);
		}
	}	
	
	public List getListAtoPessoal(long id, boolean isClose, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		List list=new ArrayList();
		
		try {

			StringBuffer sql = new StringBuffer();
			// Hibernate expands {atoPessoal.*} into the mapped columns of the alias atoPessoal,
			// which createSQLQuery binds to the AtoPessoal class. For id 15 and unit 3 the text is
			// "...where identificadorVencimentoCargo = 15 and identificadorUnidadeGestora = 3".
			// When no row matches, the list is empty.
			sql.append(new StringBuffer("SELECT {atoPessoal.*} FROM AtoPessoal atoPessoal where identificadorVencimentoCargo = ")                               .append(id).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ")															.append(identificadorUnidadeGestora).toString());
			
			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
				sql.toString(), "atoPessoal", Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			
			list = sqlQuery.list();
						
		} catch (ClassNotFoundException e) {
			// A missing bean class from Class.forName is rethrown as an Error, so it passes by
			// callers that catch only the Sfinge exceptions.
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return list;
	}
	
	public List getListAtoPessoalPorServidor(long idServidor, boolean isClose, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		List list=new ArrayList();
		
		try {

			StringBuffer sql = new StringBuffer();
			// This has the same shape as the query by vencimento cargo, but filters on the
			// servidor's identifier instead.
			sql.append(new StringBuffer("SELECT {atoPessoal.*} FROM AtoPessoal atoPessoal where identificadorServidor = ")                               .append(idServidor).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ")															.append(identificadorUnidadeGestora).toString());
			
			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
				sql.toString(), "atoPessoal", Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			
			list = sqlQuery.list();
						
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return list;
	}

	public AtoPessoal getAtoPessoal(String numeroAto,long codigoTipoAtoPessoal,int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select {a.*} ");
			// The join to TipoAtoPessoal lets the caller match on the type's code
			// (codigoTipoAtoPessoal). The getChaveUnica methods instead compare the type's
			// identifier directly.
			sql.append("from AtoPessoal a, TipoAtoPessoal t ");
			sql.append("where a.numeroAto = :numeroAto ");
			sql.append("and a.identificadorTipoAtoPessoal = t.identificador ");
			sql.append(new StringBuffer("and t.codigoTipoAtoPessoal = ").append(codigoTipoAtoPessoal).toString());
			sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ")							.append(identificadorUnidadeGestora).toString());

			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "a",Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			// Only numeroAto is bound as a named parameter; the numeric code and unit are appended
			// into the text.
			sqlQuery.setString("numeroAto", numeroAto);

			// uniqueResult gives null when no row matches. When several rows match it throws a
			// HibernateException, which is rethrown with code 1303.
			return ((AtoPessoal) sqlQuery.uniqueResult());

		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public AtoPessoal getAtoPessoalPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		try {
			StringBuffer sql = new StringBuffer();
			sql.append(new StringBuffer("SELECT {atoPessoal.*} FROM AtoPessoal atoPessoal where Identificador = ")                               						.append(identificador).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ")																					.append(identificadorUnidadeGestora).toString());

			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
				sql.toString(), "atoPessoal", Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			
			// Limiting the fetch to one row keeps uniqueResult from failing if more than one row
			// shares this Identificador.
			sqlQuery.setMaxResults(1);
			
			return (AtoPessoal) sqlQuery.uniqueResult();
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public AtoPessoal getChaveUnica(String numeroAto, long idTipoAtoPessoal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
	
		try {
			AtoPessoal atoPessoal=null;
			// Criteria uses mapped property names, such as tipoAtoPessoal.id, rather than column
			// names. The long and int values are wrapped because Expression.eq takes objects.
			// AtoPessoalBO calls this key for 2005.
			atoPessoal = (AtoPessoal) super.getHibernateSession()
									.createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"))
									.add(Expression.eq("numeroAto",	numeroAto))
									.add(Expression.eq("tipoAtoPessoal.id", new Long(idTipoAtoPessoal)))
									.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
									.uniqueResult();
			return atoPessoal;
		}catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
        }catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
	}
	public AtoPessoal getChaveUnica(String numeroAto, long idTipoAtoPessoal, String numeroMatricula, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select {atoPessoal.*} ");
			// This is the key used from 2006 on, which adds the servidor's registration number.
			// The servidor must also be in the same unit, so an equal registration number in
			// another unit does not match.
			sql.append("from  AtoPessoal atoPessoal, Servidor servidor ");
			sql.append(" where atoPessoal.numeroAto = :numeroAto");
			sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
			sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" and  atoPessoal.identificadorservidor = servidor.identificador");
			sql.append(" and  servidor.numeroMatricula = :numeroMatricula");
			sql.append(new StringBuffer(" and  servidor.identificadorunidadegestora = ").append(identificadorUnidadeGestora).toString());

			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
				sql.toString(), "atoPessoal", Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			sqlQuery.setString("numeroAto", numeroAto);
			sqlQuery.setString("numeroMatricula", numeroMatricula);
			
			return (AtoPessoal) sqlQuery.uniqueResult();
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public List getListAtoPessoalPorCargo(long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {a.*}");
			sql.append(" FROM AtoPessoal a");
			// Both the cargo id and the unit are appended as numbers, so the whole statement is
			// fixed text with no bound parameters.
			sql.append(new StringBuffer(" WHERE a.identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" AND   a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// cria o sqlQuery
			Query sqlQuery = super.getHibernateSession().createSQLQuery(
				sql.toString(), "a", Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal"));
			
			return sqlQuery.list();
			
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
	}
	
	public boolean existe(String numeroAto, long idTipoAto,int identificadorUnidadeGestora) throws SfingeHibernateException
	{
				
		Connection				conn		=	null;	
		PreparedStatement		stmt		=	null;
		ResultSet 				rs			=	null;
		StringBuffer			sql			=	new StringBuffer();
		
		try {
			
			// The JDBC connection is taken from the Hibernate session, so this check runs on the
			// same connection as the session's other work.
			conn =	super.getHibernateSession().connection();
		
			// Here numeroAto is a ? parameter, set below, while the unit and type id are appended
			// as numbers. For unit 3 and type 7 the text is "select * from atoPessoal where
			// identificadorUnidadeGestora = 3 and numeroAto = ? and identificadorTipoAtoPessoal =
			// 7".
			sql.append("select * from atoPessoal where ").append(" identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
				.append(" and numeroAto = ?").append(" and identificadorTipoAtoPessoal = ")
				.append(idTipoAto);
			
			stmt		= conn.prepareStatement(sql.toString());
			stmt.setString(1, numeroAto);
			rs = stmt.executeQuery();
			
			// Returns true as soon as at least one row exists; the row's columns are never read.
			return rs.next();		
		} catch (SQLException e) {
			e.printStackTrace();
			// Both SQL and Hibernate failures leave as SfingeHibernateException with code 1303,
			// after the stack trace is printed.
			throw new SfingeHibernateException(1303L, e);
		} catch (HibernateException e) {
			e.printStackTrace();
			throw new SfingeHibernateException(1303L, e);
		} finally {
			// Only the statement is closed here, and a failure while closing is printed rather
			// than thrown.
			try {
				if(stmt != null)
					stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean findJDBC(String numeroAto, long tipoAtoPessoal,
			String numeroMatricula, int identificadorUnidadeGestora) {
		StringBuffer sql = new StringBuffer();
		
		// The values are written into the text as quoted literals after escaping, and the result
		// of executeQueryJDBC is returned as is. The subquery after = expects a single servidor
		// for each registration number and unit.
		sql.append("SELECT 1 FROM ATOPESSOAL A");
		sql.append(new StringBuffer(" WHERE A.NUMEROATO = '")					.append(escaparAspas(numeroAto)).append("'").toString());
		sql.append(new StringBuffer(" AND A.IDENTIFICADORTIPOATOPESSOAL = ")	.append(tipoAtoPessoal).toString());
		sql.append(new StringBuffer(" AND A.IDENTIFICADORUNIDADEGESTORA = ")	.append(identificadorUnidadeGestora).toString());
		sql.append(" AND A.IDENTIFICADORSERVIDOR = (");
		sql.append(" \tSELECT S.IDENTIFICADOR FROM SERVIDOR S");
		sql.append(new StringBuffer(" \tWHERE S.NUMEROMATRICULA = '")			.append(escaparAspas(numeroMatricula)).append("'").toString());
		sql.append(new StringBuffer(" \tAND S.IDENTIFICADORUNIDADEGESTORA = ")	.append(identificadorUnidadeGestora)
				.append(")").toString());
		
		return super.executeQueryJDBC(sql.toString());
	}
	
	public boolean findJDBC(String numeroAto, long tipoAtoPessoal, int identificadorUnidadeGestora) {
		StringBuffer sql = new StringBuffer();
		
		// This is the variant without a servidor, matching AtoPessoalBO's 2005 branch: act number,
		// type identifier and unit only.
		sql.append("SELECT 1 FROM ATOPESSOAL A ");
		sql.append(new StringBuffer(" WHERE A.NUMEROATO = '")					.append(escaparAspas(numeroAto)).append("'").toString());
		sql.append(new StringBuffer(" AND A.IDENTIFICADORTIPOATOPESSOAL = ")	.append(tipoAtoPessoal).toString());
		sql.append(new StringBuffer(" AND A.IDENTIFICADORUNIDADEGESTORA = ")	.append(identificadorUnidadeGestora).toString());
		
		return super.executeQueryJDBC(sql.toString());
	}
}
