/*
 * Reads ReceitaArrecadada records belonging to one management unit (identificadorUnidadeGestora)
 * through the Hibernate session that getHibernateSession, inherited from AbstractDAO, provides for
 * the session id given to the constructor. Some lookups use Criteria queries and others use native
 * SQL queries. Every method first resolves the ReceitaArrecadada Class and caches it in the shared
 * static field, so only the first call does the lookup. A HibernateException from any query is
 * rethrown as SfingeApplicationException with code 1303. Single-record lookups use uniqueResult,
 * so no match gives null and more than one match is an error.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class ReceitaArrecadadaDAO extends AbstractDAO {
	/**
	 * Shared by all instances and by every method below. It is null until the first method runs,
	 * and each method stores the resolved Class here. Concurrent first calls may each run
	 * Class.forName before one of them stores the result.
	 */
	static Class receitaArrecadadaClass;

	/**
	 * Looks up a single record by its own identificador, read from the bean passed in, and by the
	 * unit. The bean is used both as the source of the key and as the target of the result.
	 */
	public void findByPk(ReceitaArrecadada receitaarrecadada, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = getHibernateSession();
			Class beanClass = receitaArrecadadaClass;
			// A missing class is turned into NoClassDefFoundError. That is an Error, so the
			// HibernateException handler below does not catch it and it reaches the caller
			// unwrapped.
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				receitaArrecadadaClass = beanClass;
			}
			Criteria crt = hibernateSession.createCriteria(beanClass);
			
		    // Criteria values must be objects, so the int keys are wrapped. Both restrictions are
		    // ANDed into a single WHERE clause.
		    crt.add(Expression.eq("identificador", new Integer(receitaarrecadada.getIdentificador() )));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			
			// The found row's mapped properties are copied into receitaarrecadada, which is left
			// unchanged when nothing matches. uniqueResult fails with a HibernateException when
			// more than one row matches.
			preencher(receitaarrecadada, crt.uniqueResult());
		} catch (HibernateException e) {
			// Callers see only code 1303, with the Hibernate exception kept as the cause.
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Returns every record of the unit through a Criteria query on the mapped
	 * identificadorUnidadeGestora property. Rows are in no stated order, because no ordering is
	 * added.
	 */
	public List getListReceitaArrecadada(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List list;
		try {
			Session hibernateSession = getHibernateSession();
			Class beanClass = receitaArrecadadaClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				receitaArrecadadaClass = beanClass;
			}
			Criteria crt = hibernateSession.createCriteria(beanClass);
			
		    crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
		    
			    list = crt.list();
			    
		} catch (HibernateException e){
		throw new SfingeApplicationException(1303, e);
	    }
		return list;
	}
	
	/**
	 * Selects the same rows as getListReceitaArrecadada but through native SQL. Hibernate expands
	 * {receitaarrecadada.*} into the mapped columns of the alias given to createSQLQuery, so the
	 * alias in the text and the alias argument must be spelled the same.
	 */
	public List getReceitaArrecadada(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List list = new ArrayList();
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {receitaarrecadada.*} FROM ReceitaArrecadada receitaarrecadada ");
			// The int is appended straight into the SQL text. For example, unit 42 yields " WHERE
			// identificadorUnidadeGestora = 42".
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());	
			
			Session hibernateSession = super.getHibernateSession();
			
            String s = sql.toString();
            Class beanClass = receitaArrecadadaClass;
            if (beanClass == null) {
            	try {
            		beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
            	} catch (ClassNotFoundException e) {
            		throw new NoClassDefFoundError(e.getMessage());
            	}
            	receitaArrecadadaClass = beanClass;
            }
            // Each result row is built as a ReceitaArrecadada from the columns under alias
            // receitaarrecadada.
            Query sqlQuery = hibernateSession.createSQLQuery(s, "receitaarrecadada", beanClass);
            list = sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		return list;
	}

	/**
	 * Filters by the anomes column and the unit. The anoMes value is compared as given, with no
	 * conversion.
	 */
	public List getReceitaArrecadadaPorAnoMes(int anoMes, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {receitaarrecadada.*} FROM ReceitaArrecadada receitaarrecadada");
			// The previous append ends without a space, so this fragment supplies the leading
			// space that keeps the table alias and WHERE apart.
			sql.append(new StringBuffer(" WHERE anomes = ").append(anoMes).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			
            String s = sql.toString();
            Class beanClass = receitaArrecadadaClass;
            if (beanClass == null) {
            	try {
            		beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
            	} catch (ClassNotFoundException e) {
            		throw new NoClassDefFoundError(e.getMessage());
            	}
            	receitaArrecadadaClass = beanClass;
            }
            Query sqlQuery = hibernateSession.createSQLQuery(s, "receitaarrecadada", beanClass);
            list = sqlQuery.list();
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		return list;
	}

	public ReceitaArrecadadaDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	/**
	 * Filters by the competencia column, which takes a long, and by the unit. The query text
	 * qualifies both columns with the alias receitaArrecadada, which must match the alias passed
	 * below.
	 */
	public List getReceitaArrecadadaCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {receitaArrecadada.*} FROM ReceitaArrecadada receitaArrecadada");
			sql.append(new StringBuffer(" WHERE receitaArrecadada.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   receitaArrecadada.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			
            String s = sql.toString();
            Class beanClass = receitaArrecadadaClass;
            if (beanClass == null) {
            	try {
            		beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
            	} catch (ClassNotFoundException e) {
            		throw new NoClassDefFoundError(e.getMessage());
            	}
            	receitaArrecadadaClass = beanClass;
            }
            // The alias here is receitaArrecadada, with a capital A, to match the query text. It
            // differs from the lowercase alias used by the other SQL methods.
            Query sqlQuery = hibernateSession.createSQLQuery(s, "receitaArrecadada", beanClass);
			return sqlQuery.list();
			
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Returns the unit's records whose competencia lies in a range, sorted by the code of the
	 * linked EspecificacaoReceita. EspecificacaoReceita is joined only to supply the sort key, and
	 * only rA columns are mapped into the results.
	 */
	public List getReceitaArrecadadaPorAnoCompetencia(long compIni, long compFim, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {rA.*} FROM ReceitaArrecadada rA, EspecificacaoReceita eR");
			
			// BETWEEN includes both ends. For example, compIni 1 and compFim 12 also match rows
			// with competencia exactly 1 or 12. If compIni is greater than compFim, no row
			// matches.
			sql.append(new StringBuffer(" WHERE rA.competencia BETWEEN ").append(compIni).append(" AND ").append(compFim).toString());
			sql.append("   AND rA.identificadorEspecificacaoReceita = eR.identificador");
			sql.append(new StringBuffer("   AND rA.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" ORDER BY eR.codigoEspecificacaoReceita");
			
			Session hibernateSession = super.getHibernateSession();
			
            String s = sql.toString();
            Class beanClass = receitaArrecadadaClass;
            if (beanClass == null) {
            	try {
            		beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
            	} catch (ClassNotFoundException e) {
            		throw new NoClassDefFoundError(e.getMessage());
            	}
            	receitaArrecadadaClass = beanClass;
            }
            // Only alias rA is mapped to the entity class, so the columns of eR are not loaded
            // into the results.
            Query sqlQuery = hibernateSession.createSQLQuery(s, "rA", beanClass);
			return sqlQuery.list();
			
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Finds the one record identified by month, four associated ids and unit. It returns null when
	 * none matches, and a HibernateException (wrapped as 1303) when several match. The association
	 * ids are compared as Long through "association.id" paths, while anomes and the unit are
	 * compared as Integer.
	 */
	public ReceitaArrecadada getChaveUnica(int anoMes, 
			int identificadorEspecificacaoReceita, 
			int identificadorEspecificacaoFonte, 
			int identificadorGrupoFonteRecurso, 
			int identificadorIndicadorUso, 
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ReceitaArrecadada receitaarrecadada = null;
			Session hibernateSession = super.getHibernateSession();
			Class beanClass = receitaArrecadadaClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				receitaArrecadadaClass = beanClass;
			}
			receitaarrecadada = (ReceitaArrecadada) hibernateSession.createCriteria(beanClass)
				.add(Expression.eq("anomes", new Integer(anoMes)))
				.add(Expression.eq("especificacaoreceita.id", new Long(identificadorEspecificacaoReceita)))
				.add(Expression.eq("especificacaofonterecurso.id", new Long(identificadorEspecificacaoFonte)))
				.add(Expression.eq("grupofontesrecurso.id", new Long(identificadorGrupoFonteRecurso)))
				.add(Expression.eq("indicadoruso.id", new Long(identificadorIndicadorUso)))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.uniqueResult();
			return receitaarrecadada;
		
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	/**
	 * Adds a fifth part to the key: the linked detalhamentoDestinacaoRecurso must have
	 * codigoDetalhamentoDestinacaoRecurso equal to idDetalhamentoDestinacaoRecurso. That value is
	 * compared to a code column, not to an id.
	 */
	public ReceitaArrecadada getChaveUnica(int anoMes, 
			int identificadorEspecificacaoReceita, 
			int identificadorEspecificacaoFonte, 
			int identificadorGrupoFonteRecurso, 
			int identificadorIndicadorUso, 
			int idDetalhamentoDestinacaoRecurso, 
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ReceitaArrecadada receitaarrecadada = null;
			Session hibernateSession = super.getHibernateSession();
			Class beanClass = receitaArrecadadaClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				receitaArrecadadaClass = beanClass;
			}
			// createCriteria on the association opens a joined subcriteria. uniqueResult on it
			// runs the whole query and returns the root ReceitaArrecadada, not the detail row.
			receitaarrecadada = (ReceitaArrecadada) hibernateSession.createCriteria(beanClass)
				.add(Expression.eq("anomes", new Integer(anoMes)))
				.add(Expression.eq("especificacaoreceita.id", new Long(identificadorEspecificacaoReceita)))
				.add(Expression.eq("especificacaofonterecurso.id", new Long(identificadorEspecificacaoFonte)))
				.add(Expression.eq("grupofontesrecurso.id", new Long(identificadorGrupoFonteRecurso)))
				.add(Expression.eq("indicadoruso.id", new Long(identificadorIndicadorUso)))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.createCriteria("detalhamentoDestinacaoRecurso")
					.add(Expression.eq("codigoDetalhamentoDestinacaoRecurso", new Integer(idDetalhamentoDestinacaoRecurso))).uniqueResult();
			
			return receitaarrecadada;
		
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		
	}

	/**
	 * Extends the previous key with a deduction-type condition, so records that differ only in
	 * deduction type resolve to different rows.
	 */
	public ReceitaArrecadada getChaveUnica(int anoMes, 
			int identificadorEspecificacaoReceita, 
			int identificadorEspecificacaoFonte, 
			int identificadorGrupoFonteRecurso, 
			int identificadorIndicadorUso, 
			int idDetalhamentoDestinacaoRecurso, 
			int identificadorTipoDeducaoRecurso, 
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ReceitaArrecadada receitaarrecadada = null;
			Session hibernateSession = super.getHibernateSession();
			Class beanClass = receitaArrecadadaClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				receitaArrecadadaClass = beanClass;
			}
			Criteria criteria = hibernateSession.createCriteria(beanClass)
				.add(Expression.eq("anomes", new Integer(anoMes)))
				.add(Expression.eq("especificacaoreceita.id", new Long(identificadorEspecificacaoReceita)))
				.add(Expression.eq("especificacaofonterecurso.id", new Long(identificadorEspecificacaoFonte)))
				.add(Expression.eq("grupofontesrecurso.id", new Long(identificadorGrupoFonteRecurso)))
				.add(Expression.eq("indicadoruso.id", new Long(identificadorIndicadorUso)))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			
			// The returned subcriteria is not kept, but its restriction still belongs to the same
			// query, which is run by the later criteria.uniqueResult call.
			criteria.createCriteria("detalhamentoDestinacaoRecurso")
				.add(Expression.eq("codigoDetalhamentoDestinacaoRecurso", new Integer(idDetalhamentoDestinacaoRecurso)));
			
			// A positive value joins tipoDeducaoReceita and matches its codigo. Zero or a negative
			// value selects only records with no deduction type at all. For example, 0 finds the
			// row without a deduction, and 3 finds the row whose deduction codigo is 3.
			if (identificadorTipoDeducaoRecurso > 0){
				criteria.createCriteria("tipoDeducaoReceita")
					.add(Expression.eq("codigo", new Integer(identificadorTipoDeducaoRecurso)));
			} else {
				criteria.add(Expression.isNull("tipoDeducaoReceita"));
			}
			
			receitaarrecadada = (ReceitaArrecadada)criteria.uniqueResult();
			return receitaarrecadada;
		
		} catch (HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		
	}
}
