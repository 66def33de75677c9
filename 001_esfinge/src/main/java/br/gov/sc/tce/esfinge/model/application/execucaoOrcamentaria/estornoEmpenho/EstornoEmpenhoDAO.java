package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Data access for EstornoEmpenho rows. Every query and delete below filters by
 * identificadorUnidadeGestora as well as by its own key, so a row from another unit is not read or
 * removed by these methods.
 */
public class EstornoEmpenhoDAO extends SfingeBusinessDAO {
	/**
	 * Constructor for EstornoEmpenhoDAO.
	 * @param sfingeSessionID
	 * @throws SfingeHibernateException 
	 */
	public EstornoEmpenhoDAO(String sfingeSessionID) throws SfingeHibernateException {
		super(sfingeSessionID);	  
	}
	
	/**
	 * Método responsável por Listar estorno_empenho.
	 * 
	 * @param: idEmpenho - long
	 *         identificadorUnidadeGestora - int
	 * 
	 * @return: List(EstornoEmpenho) List que contém todos os EstornoEmpenho
	 *          do empenho passado como parâmetro.
	 */
	public List getLstEstornoEmpenho(long idEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		List returnList = null;
		try {
		StringBuffer sql = new StringBuffer();
		// The {estornoEmpenho.*} placeholder must use the same alias passed to createSQLQuery, or
		// Hibernate cannot map the columns onto EstornoEmpenho.
		sql.append("SELECT {estornoEmpenho.*} FROM EstornoEmpenho estornoEmpenho ");		
		// Both ids are appended as numbers, so no quoting is needed. Each fragment starts with a
		// space to keep the words of the query apart.
		sql.append(new StringBuffer("WHERE estornoEmpenho.identificadorEmpenho = ").append(idEmpenho).toString());
		sql.append(new StringBuffer(" AND  estornoEmpenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		
		Session hibernateSession = getHibernateSession();
		Query q  = hibernateSession.createSQLQuery(sql.toString(),"estornoEmpenho",EstornoEmpenho.class);
		returnList = q.list();

		
		} catch (HibernateException he) {
			// Any Hibernate failure is wrapped as application error 1303, the same code the other
			// read methods here use.
			throw new SfingeApplicationException(1303L, he);			
		}
		return returnList;
	}//getlstestornoempenho
	
	/**
	 * Método responsável por Listar Estorno_Empenho por
	 * Competencia.
	 * 
	 * @param: competencia - long
	 *            identificadorUnidadeGestora - int
	 * 
	 * @return: List - EstornoEmpenho List que contém todos
	 *          EstornoEmpenho da competencia passada nos parámetros
	 */
	
	public List getLstEstornoEmpenhoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {



		List returnList = null;
		try {
			StringBuffer sql = new StringBuffer();
			// This builds the same query as getListEstornoEmpenhoPorCompetencia, so a change to
			// one should be mirrored in the other.
			sql.append("SELECT {estornoEmpenho.*} FROM EstornoEmpenho estornoEmpenho ");
			sql.append(new StringBuffer("WHERE estornoEmpenho.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND  estornoEmpenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query q  = getHibernateSession().createSQLQuery(sql.toString(),"estornoEmpenho", EstornoEmpenho.class);
			returnList = q.list();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}
		return returnList;
	}
	
	/**
	 * Este m&eacute;todo tem por objetivo receber um bean EstornoEmpenho, e
	 * invocar um comando para armazená-lo no banco de dados.
	 * 
	 * @param estornoEmpenho
	 *            Bean que cont&eacute;m os dados do ESTORNO DO EMPENHO.
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 *             &aacute; Exce&ccedil;&atilde;o do Hibernate.
	 */
	public void incluiEstornoEmpenho(EstornoEmpenho estornoEmpenho, int identificadorUnidadeGestora)
		throws HibernateException,SfingeHibernateException, SfingeApplicationException {				
		salvar(estornoEmpenho, identificadorUnidadeGestora);
	}

	/**
	 * Este m&eacute;todo tem por objetivo receber um bean EstornoEmpenho, e
	 * invocar um comando para atualizá-lo no banco de dados.
	 * 
	 * @param estornoEmpenho
	 *            Bean que cont&eacute;m os dados do ESTORNO DO EMPENHO.
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 *             &aacute; Exce&ccedil;&atilde;o do Hibernate.
	 */
	public void alteraEstornoEmpenho(EstornoEmpenho estornoEmpenho, int identificadorUnidadeGestora)
		throws HibernateException, SfingeHibernateException {		
		update(estornoEmpenho, identificadorUnidadeGestora);
	}

	/**
	 * Este m&eacute;todo tem por objetivo receber um bean EstornoEmpenho,
	 * através de sua chave primária, e invocar um comando para removê-lo no
	 * banco de dados.
	 * 
	 * @param id
	 *            Chave primária do bean que cont&eacute;m os dados do ESTORNO
	 *            DO EMPENHO.
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 *             &aacute; Exce&ccedil;&atilde;o do Hibernate.
	 */
	public void removeEstornoEmpenho(long id, int identificadorUnidadeGestora)
		throws HibernateException, SfingeHibernateException {
			// This string is an HQL query, not an id. Session.delete(String) loads every object
			// the query selects and deletes each one. A row whose unit does not match is left in
			// place, and the returned count is ignored, so no match raises no error.
			String sql = new StringBuffer("select e from EstornoEmpenho e where e.id = ").append(id)
			.append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
			// Unlike the read methods, HibernateException is not wrapped here and reaches the
			// caller as is.
			super.getHibernateSession().delete(sql);
	}

	/**
	 * Este m&eacute;todo tem por objetivo buscar no banco de dados os
	 * estornos do empenho cujo identificador é passado por parâmetro.
	 * 
	 * @param id
	 *            Identificador do empenho cujos estornos são buscados
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 *             &aacute; Exce&ccedil;&atilde;o do Hibernate.
	 */
	public List getEstornoEmpenho(long id, int identificadorUnidadeGestora)
		throws HibernateException, SfingeHibernateException {
		StringBuffer sql = new StringBuffer();
		// The tab after {e.*} is only whitespace. Alias "e" must match the one given to
		// createSQLQuery. The result is the same as getLstEstornoEmpenho, but without exception
		// wrapping.
		sql.append(new StringBuffer("select {e.*}\t from EstornoEmpenho e where e.identificadorEmpenho = ").append(id).toString());		
		sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		
		Query q = getHibernateSession().createSQLQuery(sql.toString(),"e",EstornoEmpenho.class);	
		return q.list();		
	}
	
	/**
	 * Método responsável por obter a soma do Valor de todos os Estornos do Empenho 
	 * cadastrados referente ao empenho passado por parâmetro. 
	 * 
	 * @param empenho Empenho cujo identificador é utilizado para montar a query
	 * 		  identificadorUnidadeGestora
	 * @return double com a soma do Empenho
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public double getSomaValorEstornoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora) 	throws SfingeHibernateException, SfingeApplicationException {

		try {

		StringBuffer sql = new StringBuffer();	
		// This is HQL, not SQL: e.empenho.id navigates the mapped association. The empenho
		// argument must not be null, because getId() is read directly.
		sql.append("select sum(e.valorEstorno) ");
		sql.append("from EstornoEmpenho e ");
		sql.append(new StringBuffer("where e.empenho.id = ").append(empenho.getId()).toString());
		sql.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		 
		Iterator iterator = getHibernateSession().iterate(sql.toString());	
            
		if (! iterator.hasNext()) {
			return 0;
		}
		
		Object object = iterator.next();
		// SUM over no matching rows yields null, which fails instanceof. An empenho with no
		// estornos therefore gives 0 instead of an error, as does any result that is not a Double.
		if (! (object instanceof Double)) {
			return 0;
		}
		return ((Double) object).doubleValue();

		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);			
		}

	}
	
	/**
	 * Soma o valor dos estornos do empenho que atendem à condição HQL
	 * passada, anexada diretamente à consulta.
	 */
	public double getSomaValorEstornoCondicao(Empenho empenho, String condicao,
			int identificadorUnidadeGestora) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT SUM(e.valorEstorno) ");
			sql.append("FROM   EstornoEmpenho e ");
			sql.append(new StringBuffer("WHERE  e.empenho.id = ").append(empenho.getId()).toString());
			// condicao is appended verbatim right after the empenho filter. It must start with a
			// space and a connective, use alias e, and end where the unit filter can follow.
			// Example: " AND e.competencia = 202301".
			sql.append(condicao);
			sql.append(new StringBuffer(" AND   e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Iterator iterator = getHibernateSession().iterate(sql.toString());
			if (!iterator.hasNext()) {
				return 0d;
			}
			Object object = iterator.next();
			if (!(object instanceof Double)) {
				return 0d;
			}
			return ((Double) object).doubleValue();
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);
		}
	}
	
	/**
	 * Método responsável por obter a lista de todos estornos de Empenho pela
	 * competência passada por parâmetro.
	 * 
	 * @param competencia
	 *            Competencia pela qual é feita a busca
	 * @param identificadorUnidadeGestora @ return List : resultado da pesquisa
	 *            feita na base de dados.
	 */
	public List getListEstornoEmpenhoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {

		List returnList = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {estornoEmpenho.*} FROM EstornoEmpenho estornoEmpenho ");
			sql.append(new StringBuffer("Where estornoEmpenho.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and  estornoEmpenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Query q  = getHibernateSession().createSQLQuery(sql.toString(),"estornoEmpenho", EstornoEmpenho.class);
			returnList = q.list();
			
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);			
		}
		return returnList;		
	}
	
	/**
	 * Método responsável por obter o estorno de Empenho pela sua chave única.
	 * 
	 * @param numeroEstorno
	 *            Número do estorno
	 * @param identificadorEmpenho
	 *            Identificador do empenho
	 * @param identificadorUnidadeGestora @ return Bean : resultado da pesquisa
	 *            feita na base de dados.
	 */
	public EstornoEmpenho getChaveUnica(long numeroEstorno, long identificadorEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		
		EstornoEmpenho estornoEmpenho = null;
		
		try {
		
			// The three fields are treated as a unique key. uniqueResult returns null when nothing
			// matches and throws a HibernateException when several rows match, which is wrapped as
			// 1303. Long and Integer wrappers are needed because Expression.eq takes an Object.
			estornoEmpenho = (EstornoEmpenho) getHibernateSession()
		    .createCriteria(EstornoEmpenho.class)
			.add(Expression.eq("numeroEstorno", new Long(numeroEstorno)))
			.add(Expression.eq("empenho.id", new Long(identificadorEmpenho)))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();
		   		    
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);			
		}
		return estornoEmpenho;	
	}
	
	/**
	 * Método responsavel por obter o somatório de estorno_empenhos para um ou
	 * mais empenhos desde que eles obedeçam uma condição passada por parâmetro.
	 * 
	 * @param idEmpenho
	 *            - Ids de Empenho
	 * @param condicaoEstornoEmpenho
	 *            - Condição desejada
	 * @param identificadorUnidadeGestora
	 *            : identificador da unidade gestora do registro
	 * @return double - Somatorio de Vlr_Estorno de Estorno_Empenho.
	 */
	public double getSomatorioValorEstornoCondicao(String idEmpenho,
			String condicaoEstornoEmpenho, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {

		try {
			
			StringBuffer hql = new StringBuffer();
			hql.append("SELECT SUM(es.valorEstorno) FROM EstornoEmpenho es");
			// idEmpenho is a comma-separated list of ids placed inside IN (...). For example, "10,
			// 11" gives "es.empenho.id IN (10, 11) ".
			hql.append(new StringBuffer(" WHERE  es.empenho.id IN (").append(idEmpenho).append(") ").toString());
			// The condition must use alias es and begin with a connective such as " AND", because
			// it follows the IN clause directly.
			hql.append(condicaoEstornoEmpenho);
			hql.append(new StringBuffer(" AND es.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Iterator iterator = getHibernateSession().iterate(hql.toString());
			
			if (!iterator.hasNext())
				return 0d;
			Object object = iterator.next();
			if (!(object instanceof Double))
				return 0d;

			return ((Double) object).doubleValue();
		
		} catch (HibernateException he) {
			// This method prints the stack trace before wrapping the exception, unlike the other
			// methods.
			he.printStackTrace();
			throw new SfingeApplicationException(1303L, he);			
		}
	}
	
	/**
	 * Método responsável por obter a lista de todos estornos de Empenho das
	 * competências passadas por parâmetro.
	 * 
	 * @param competencias Competências pelas quais é feita a busca
	 * @param identificadorUnidadeGestora
	 * @ return List : resultado da pesquisa feita na base de dados.
	 */
	public List getListEstornoEmpenhoPorCompetencias(List competencias, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		List returnList = null;

		try {
			
			Criteria criteria = getHibernateSession().createCriteria(EstornoEmpenho.class);
			
			criteria
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.in("competencia", competencias));
			
			returnList = criteria.list();
			
		} catch (HibernateException he) {
			throw new SfingeApplicationException(1303L, he);			
		}
		return returnList;		
	}
    
}
