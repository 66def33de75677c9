/*
 * Reads and writes CargoGrupoReferenciaNivel rows through the Hibernate session inherited from
 * SfingeBusinessDAO, and every query is filtered by identificadorUnidadeGestora. Most lookups
 * build native SQL with the {alias.*} placeholder so Hibernate maps the columns back to the bean;
 * they bind string codes as positional parameters and append numeric ids directly. getChaveUnica
 * uses a Criteria instead. Each HibernateException is rethrown as SfingeApplicationException with
 * a numeric code: 1303 for every read, and a separate code for each write. Only the insert opens
 * its own transaction and closes the session in a finally block.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.expression.Expression;

public class CargoGrupoReferenciaNivelDAO extends SfingeBusinessDAO{

	/**
	 * The session ID goes to the superclass constructor; getHibernateSession(), used by every
	 * method below, comes from that superclass.
	 */
	public CargoGrupoReferenciaNivelDAO(String sessionID)throws SfingeApplicationException, SfingeHibernateException{
		super(sessionID);
	}

	/**
	 * Both ids are numbers concatenated into the SQL, so no parameters are bound. For idCargo 7
	 * and unit 3 the WHERE clause reads IdentificadorCargo = 7 AND identificadorUnidadeGestora =
	 * 3.
	 */
	public List getListCargoGrupoReferencia(long idCargo, boolean isCommit, int identificadorUnidadeGestora) throws SfingeApplicationException,
	SfingeHibernateException{
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {cargoGrupoReferenciaNivel.*} FROM CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel ");
			sql.append(new StringBuffer("where IdentificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			// createSQLQuery expands {cargoGrupoReferenciaNivel.*} into the mapped columns for
			// that alias and returns CargoGrupoReferenciaNivel instances.
			Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(),"cargoGrupoReferenciaNivel",CargoGrupoReferenciaNivel.class);
			list = sqlQuery.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Same query without the cargo filter, so it returns every row of the unit. The leading space
	 * before WHERE keeps the clause apart from the alias.
	 */
	public List getListCargoGrupoReferencia(int identificadorUnidadeGestora) throws SfingeApplicationException,
	SfingeHibernateException{
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {cargoGrupoReferenciaNivel.*} FROM CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel ");
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(),"cargoGrupoReferenciaNivel",CargoGrupoReferenciaNivel.class);
			list = sqlQuery.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}	
	
	/**
	 * Matches the three codes plus cargo and unit, and returns a list rather than one object, so
	 * callers see zero or more matches.
	 */
	public List getListCargoGrupoReferenciaNivelPorUnique(String codigoGrupo, String codigoReferencia, String codigoNivel, long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException,
	SfingeHibernateException{
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {cargoGrupoReferenciaNivel.*} FROM CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel ");
			sql.append("where codigoGrupo = ? and codigoReferencia = ?");
			sql.append(new StringBuffer(" and codigoNivel = ? and identificadorCargo = ").append(idCargo).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(),"cargoGrupoReferenciaNivel",CargoGrupoReferenciaNivel.class);
			// Indexes 0 to 2 follow the order of the ? marks: grupo, referencia, nivel. The cargo
			// and unit ids are already literal in the SQL.
			sqlQuery.setString(0, codigoGrupo);
			sqlQuery.setString(1, codigoReferencia);
			sqlQuery.setString(2, codigoNivel);
			list = sqlQuery.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	public CargoGrupoReferenciaNivel incluirCargoGrupoReferenciaNivel (CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel,
		int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try{
			// The transaction wraps only the save, and the commit runs before the session is
			// closed in finally.
			Transaction tx = getHibernateSession().beginTransaction();
			super.salvar(cargoGrupoReferenciaNivel,identificadorUnidadeGestora);
			tx.commit();
		}catch (HibernateException e) {
			// isUniqueError separates duplicate-key failures, reported as 2045, from every other
			// insert failure, reported as 1304.
			if (isUniqueError(e))
				throw new SfingeApplicationException(2045L,e);
			else
				throw new SfingeApplicationException(1304L,e);
		}finally{
			// Runs whether the commit succeeded or threw.
			super.closeHibernateSession();
		}
		// Returns the argument object itself.
		return cargoGrupoReferenciaNivel;
	}
	
	public CargoGrupoReferenciaNivel alterarCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel,
		int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException{
		try {
			// Delegates to the inherited update with the unit id; any HibernateException becomes
			// code 1310.
			super.update(cargoGrupoReferenciaNivel,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L,e);
		}
		return cargoGrupoReferenciaNivel;
	}

	/**
	 * Session.delete(String) runs the HQL query and deletes every object it returns, so an id with
	 * no match in the unit deletes nothing and raises no error.
	 */
	public void excluirCargoGrupoReferenciaNivel(long idCargoGrupo, int identificadorUnidadeGestora) throws SfingeHibernateException,SfingeApplicationException{
		try {
			StringBuffer sql = new StringBuffer();
			// This is HQL, not SQL: it names the entity and its property identificador.
			sql.append("SELECT cargoGrupo FROM CargoGrupoReferenciaNivel cargoGrupo ");
			sql.append(new StringBuffer("WHERE identificador = ").append(idCargoGrupo).toString());
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L,e);
		}
	}
	
	/**
	 * Like getListCargoGrupoReferenciaNivelPorUnique but across all cargos of the unit. The codes
	 * bind in the order grupo, referencia, nivel.
	 */
	public List getListCargoGrupoReferenciaNivel(String grupo, String referencia, String nivel, boolean isClose,
		int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException{
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {cargoGrupoReferenciaNivel.*} FROM CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel ");
			sql.append("where codigoGrupo = ? and codigoReferencia = ? and codigoNivel = ?");
			sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());			
			Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(),"cargoGrupoReferenciaNivel",CargoGrupoReferenciaNivel.class);
			sqlQuery.setString(0, grupo);
			sqlQuery.setString(1, referencia);
			sqlQuery.setString(2, nivel);
			list = sqlQuery.list();
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * The parameter order here is grupo, nivel, referencia, unlike the list methods. The Criteria
	 * filters by property names, so cargo.id goes through the cargo association; uniqueResult
	 * yields null when nothing matches.
	 */
	public CargoGrupoReferenciaNivel getChaveUnica(String codigoGrupo, String codigoNivel, String codigoReferencia,long idCargo,
		int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException{
		try {
			CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
				// The ids are wrapped in Long and Integer because Expression.eq takes Object
				// values.
				cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel)getHibernateSession().
					createCriteria(CargoGrupoReferenciaNivel.class)
					.add(Expression.eq("codigoGrupo",codigoGrupo))
					.add(Expression.eq("codigoNivel",codigoNivel))
					.add(Expression.eq("codigoReferencia",codigoReferencia))
					.add(Expression.eq("cargo.id",new Long(idCargo)))
					.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
					.uniqueResult();
			return cargoGrupoReferenciaNivel;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}	
}
