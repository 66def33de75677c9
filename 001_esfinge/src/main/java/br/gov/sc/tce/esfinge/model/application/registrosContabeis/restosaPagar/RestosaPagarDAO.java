/*
 * Reads RestosAPagar records through Hibernate, and every query is limited to one
 * identificadorUnidadeGestora. The lookups by competencia or by a linked Empenho or Subempenho
 * build native SQL, and Hibernate expands the {restosapagar.*} placeholder into the entity's
 * mapped columns. The other lists and the getChaveUnica key lookups use Criteria. The key lookups
 * match a record by year, numbers, budget unit code and optional Empenho or Subempenho links, and
 * they return null when no row matches. Each method gets its session from the inherited
 * getHibernateSession and rethrows any HibernateException as SfingeApplicationException with code
 * 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Data Access Object para a classe RestosAPagar.
 */

public class RestosaPagarDAO extends AbstractDAO {

	/**
	 * Busca resto a pagar pelo identificador.
	 * @param restosapagar	Objeto com identificador preenchido
	 */
	public void findByPk(RestosAPagar restosapagar, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
	
		try {
			net.sf.hibernate.Session hibernateSession = getHibernateSession();
			
			net.sf.hibernate.Criteria crt = hibernateSession.createCriteria(RestosAPagar.class);
			// Both the key and the unit must match, so a record that belongs to another unit is
			// not found even when its identificador is right.
			crt.add(net.sf.hibernate.expression.Expression.eq("identificador", new Integer(restosapagar.getIdentificador())));
			crt.add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			
			// uniqueResult throws HibernateException if more than one row matches, and that is
			// reported as error 1303. A found row's mapped properties are copied into restosapagar.
			preencher(restosapagar, crt.uniqueResult());
							
		} catch (HibernateException e) {
			// The Hibernate cause is kept inside the application exception, and callers see only
			// code 1303.
			throw new SfingeApplicationException(1303L,e);
		}		
	}

	/**
	 * Busca restos a pagar cadastrados em uma determinada competencia.
	 */
	public List getRestosapagar(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

		// The empty list is replaced by the query result, and on failure an exception is thrown
		// instead of a list being returned.
		List list =new ArrayList();
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {restosapagar.*} FROM RestosAPagar restosapagar");
			// The numbers are appended as literals, so competencia 202 and unit 15 give "WHERE
			// competencia = 202 AND identificadorUnidadeGestora = 15".
			sql.append(new StringBuffer(" WHERE competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			net.sf.hibernate.Query sqlQuery;
	        net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
	        
	        // The alias "restosapagar" must match both the placeholder and the FROM alias, so
	        // Hibernate can map each row to a RestosAPagar.
	        sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"restosapagar",RestosAPagar.class);
	        
	        list = sqlQuery.list();									
				
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		return list;
	}
	
/**
 * Lists the unit's records whose identificadorSubEmpenho column equals the id of the given
 * Subempenho, and subempenho must be non-null because its id is read while the SQL is built.
 */
public List getRestosapagarSubEmpenho(Subempenho subempenho, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

		
		List list =new ArrayList();
		try{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {restosapagar.*} FROM RestosAPagar restosapagar");
			// For a Subempenho with id 42, this appends " where
			// restosapagar.identificadorSubEmpenho = 42".
			sql.append(new StringBuffer(" where restosapagar.identificadorSubEmpenho = ").append(subempenho.getId()).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			net.sf.hibernate.Query sqlQuery;
	        net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
	        
	        sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"restosapagar",RestosAPagar.class);
	        
	        list = sqlQuery.list();									
				
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		return list;
	}

/**
 * Same as the Subempenho lookup, but it filters on the identificadorEmpenho column, and empenho
 * must be non-null.
 */
public List getRestosapagarEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

	
	List list =new ArrayList();
	try{
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT {restosapagar.*} FROM RestosAPagar restosapagar");
		sql.append(new StringBuffer(" where restosapagar.identificadorEmpenho = ").append(empenho.getId()).toString());
		sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

		net.sf.hibernate.Query sqlQuery;
        net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
        
        sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"restosapagar",RestosAPagar.class);
        
        list = sqlQuery.list();									
			
	} catch (HibernateException e) {
		throw new SfingeApplicationException(1303L,e);
	}
	return list;
}

	/**
	 * Retorna todos os Resto a Pagar por organograma.
	 * @return restosList
	 */	
	public List getListRestosapagar(int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		
			try{
			net.sf.hibernate.Session hibernateSession = getHibernateSession();
			net.sf.hibernate.Criteria crt = hibernateSession.createCriteria(RestosAPagar.class);		
			// The unit is the only filter, so every record of the unit is returned, with or
			// without an Empenho.
			crt.add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));

			return crt.list();			
								
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Retorna todos os Resto a Pagar por organograma e competencia.
	 * 
	 * @return restosList
	 */
	public List getTodosRegRestosaPagar(int idUnidadeGestora, int competencia) throws SfingeApplicationException,SfingeHibernateException {
		// Returns the same records as getRestosapagar, but it takes competencia as an int and
		// qualifies each column with the alias.
		List list = new ArrayList();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {restosapagar.*} FROM RestosAPagar restosapagar ");
			// The leading space was written at the end of the FROM clause, so this fragment starts
			// directly with WHERE.
			sql.append(new StringBuffer("WHERE restosapagar.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
			sql.append(new StringBuffer(" AND restosapagar.competencia = ").append(competencia).toString());

			net.sf.hibernate.Query sqlQuery;
	        net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
	        
	        sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"restosapagar",RestosAPagar.class);
	        
	        list = sqlQuery.list();									
								
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
		return list;
	}

	/**
	 * Retorna todos os Resto a Pagar por organograma.
	 * @return restosListA
	 */
	public List getListRestosapagarA(int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		
			try{
			net.sf.hibernate.Session hibernateSession = getHibernateSession();
			net.sf.hibernate.Criteria crt = hibernateSession.createCriteria(RestosAPagar.class);		
			//adiciona apenas restos a pagar com empenho
			crt.add(net.sf.hibernate.expression.Expression.isNotNull("empenho"));
			// The Empenho filter and the unit filter are combined with AND, which gives the unit's
			// records that have an Empenho.
			crt.add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			
			return crt.list();
								
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Retorna todos os Resto a Pagar por organograma.
	 * @return restosListB
	 */
	public List getListRestosapagarB(int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		
			try{
			net.sf.hibernate.Session hibernateSession = getHibernateSession();
			net.sf.hibernate.Criteria crt = hibernateSession.createCriteria(RestosAPagar.class);		
			//adiciona apenas restos a pagar sem empenho
			crt.add(net.sf.hibernate.expression.Expression.isNull("empenho"));
			crt.add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			return crt.list();					
								
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	
	/**
	 * Construtor do DAO.
	 * 
	 * @param sessionId
	 *            ID da sessao
	 * @throws SfingeHibernateException
	 */
	public RestosaPagarDAO(String sessionId) throws SfingeHibernateException {
		// The session id goes to AbstractDAO, which supplies the Hibernate session that every
		// query here uses.
		super(sessionId);
	}

	/**
	 * Matches all six key fields by equality. When empenho or subempenho is null, the record must
	 * have no such link.
	 */
	public RestosAPagar getChaveUnica(Subempenho subempenho, int anoEmpenho, Empenho empenho, long numeroEmpenho, long numeroSubEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		RestosAPagar restosapagar = null;

		try {

			// The ids stay null when no link is given, and a null id makes the query below require
			// an empty link instead of matching an id.
			Long idEmpenho = null;
			Long idSubempenho = null;

			if (empenho != null)
				idEmpenho = new Long(empenho.getId());
			
			if (subempenho != null)
				idSubempenho = new Long(subempenho.getId());			

			if (new Long(numeroEmpenho) == null) 
				numeroEmpenho = 0;

			if (new Long(numeroSubEmpenho) == null) 
				numeroSubEmpenho = 0;

			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			// The chained criteria are ANDed. For example, an Empenho with id 7, no Subempenho,
			// year 3 and numbers 10 and 0 match only a row with empenho.id 7, an empty subempenho,
			// anoempenho 3, numeroEmpenho 10, numeroSubempenho 0 and the same unit. More than one
			// match makes uniqueResult throw, and that is reported as 1303.
			restosapagar = (RestosAPagar) hibernateSession.createCriteria(RestosAPagar.class).add(idSubempenho != null ? net.sf.hibernate.expression.Expression.eq("subempenho.id", idSubempenho) : net.sf.hibernate.expression.Expression.isNull("subempenho")).add(net.sf.hibernate.expression.Expression.eq("anoempenho", new Integer(anoEmpenho))).add(idEmpenho != null ? net.sf.hibernate.expression.Expression.eq("empenho.id", idEmpenho) : net.sf.hibernate.expression.Expression.isNull("empenho")).add(net.sf.hibernate.expression.Expression.eq("numeroEmpenho", new Long(numeroEmpenho))).add(net.sf.hibernate.expression.Expression.eq("numeroSubempenho", new Long(numeroSubEmpenho))).add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();

			return restosapagar;	
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Matches a record by year, budget unit code, numbers, Empenho and Subempenho links and unit,
	 * and it also accepts anoEmpenho -1 when the year is not to be used.
	 */
	public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, Empenho empenho, long numeroEmpenho, Subempenho subEmpenho, long numeroSubEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {  
		
		RestosAPagar restosAPagar = null;

		try {  
		   
			// With a real year, each field must match exactly, and a null Empenho or Subempenho
			// requires the record to have no such link.
			if (anoEmpenho != -1) {
				net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
				restosAPagar = (RestosAPagar) hibernateSession.createCriteria(RestosAPagar.class).add(net.sf.hibernate.expression.Expression.eq("anoempenho", new Integer(anoEmpenho))).add(net.sf.hibernate.expression.Expression.eq("numeroEmpenho", new Long(numeroEmpenho))).add(net.sf.hibernate.expression.Expression.eq("numeroSubempenho", new Long(numeroSubEmpenho))).add(empenho != null ? net.sf.hibernate.expression.Expression.eq("empenho.id", new Long(empenho.getId())) : net.sf.hibernate.expression.Expression.isNull("empenho")).add(subEmpenho != null ? net.sf.hibernate.expression.Expression.eq("subempenho.id", new Long(subEmpenho.getId())) : net.sf.hibernate.expression.Expression.isNull("subempenho")).add(net.sf.hibernate.expression.Expression.eq("codigoUnidadeOrcamentaria", new Integer(codigoUnidadeOrcamentaria))).add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
			}
			else {
				net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
				// With year -1, the year is ignored, and a given link also accepts records that
				// have none. For example, an Empenho with id 7 matches rows whose empenho is 7 or
				// empty, while a null Empenho still matches only empty ones.
				restosAPagar = (RestosAPagar) hibernateSession.createCriteria(RestosAPagar.class).add(net.sf.hibernate.expression.Expression.eq("numeroEmpenho", new Long(numeroEmpenho))).add(net.sf.hibernate.expression.Expression.eq("numeroSubempenho", new Long(numeroSubEmpenho))).add(empenho != null ? net.sf.hibernate.expression.Expression.or(net.sf.hibernate.expression.Expression.eq("empenho.id", new Long(empenho.getId())),net.sf.hibernate.expression.Expression.isNull("empenho")) : net.sf.hibernate.expression.Expression.isNull("empenho")).add(subEmpenho != null ? net.sf.hibernate.expression.Expression.or(net.sf.hibernate.expression.Expression.eq("subempenho.id", new Long(subEmpenho.getId())),net.sf.hibernate.expression.Expression.isNull("subempenho")) : net.sf.hibernate.expression.Expression.isNull("subempenho")).add(net.sf.hibernate.expression.Expression.eq("codigoUnidadeOrcamentaria", new Integer(codigoUnidadeOrcamentaria))).add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
			}

			return restosAPagar;
			
		} catch (HibernateException e) {  
			throw new SfingeApplicationException(1303L,e); 
		}
	}
	
	/**
	 * Looks up the record of a given Empenho and Subempenho pair with both numbers fixed at 0, and
	 * a null argument requires that link to be empty.
	 */
	public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, Empenho empenho, Subempenho subEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		RestosAPagar restosAPagar = null;

		try {
				net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
				// Fixing numeroEmpenho and numeroSubempenho at 0L means that records carrying any
				// other number never match here.
				restosAPagar = (RestosAPagar) hibernateSession.createCriteria(RestosAPagar.class).add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(net.sf.hibernate.expression.Expression.eq("anoempenho", new Integer(anoEmpenho))).add(net.sf.hibernate.expression.Expression.eq("codigoUnidadeOrcamentaria", new Integer(codigoUnidadeOrcamentaria))).add(empenho != null ? net.sf.hibernate.expression.Expression.eq("empenho.id", new Long(empenho.getId())) : net.sf.hibernate.expression.Expression.isNull("empenho")).add(subEmpenho != null ? net.sf.hibernate.expression.Expression.eq("subempenho.id", new Long(subEmpenho.getId())) : net.sf.hibernate.expression.Expression.isNull("subempenho")).add(net.sf.hibernate.expression.Expression.eq("numeroEmpenho", new Long(0L))).add(net.sf.hibernate.expression.Expression.eq("numeroSubempenho", new Long(0L))).uniqueResult();
			return restosAPagar;
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
	
	/**
	 * Counterpart for records with no linked entities, where both links must be empty and the
	 * match comes from the year, budget unit code and the two numbers.
	 */
	public RestosAPagar getChaveUnica(int anoEmpenho, int codigoUnidadeOrcamentaria, long numeroEmpenho, long numeroSubempenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		
		RestosAPagar restosAPagar = null;
		
		try {
			net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
			restosAPagar = (RestosAPagar) hibernateSession.createCriteria(RestosAPagar.class).add(net.sf.hibernate.expression.Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(net.sf.hibernate.expression.Expression.eq("anoempenho", new Integer(anoEmpenho))).add(net.sf.hibernate.expression.Expression.eq("codigoUnidadeOrcamentaria", new Integer(codigoUnidadeOrcamentaria))).add(net.sf.hibernate.expression.Expression.isNull("empenho")).add(net.sf.hibernate.expression.Expression.isNull("subempenho")).add(net.sf.hibernate.expression.Expression.eq("numeroEmpenho", new Long(numeroEmpenho))).add(net.sf.hibernate.expression.Expression.eq("numeroSubempenho", new Long(numeroSubempenho))).uniqueResult();
			
			return restosAPagar; 
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L,e);
		}
	}
}
