package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.reforcoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Data access for reforço de empenho; every query also filters on identificadorUnidadeGestora so
 * one unidade cannot reach another's records.
 */
public class ReforcoEmpenhoDAO extends SfingeBusinessDAO {

	
public ReforcoEmpenhoDAO(String sfingeSessionID) throws SfingeHibernateException {
	super(sfingeSessionID);
} 

/**
 * Retorna uma coleção de reforco de empenho
 * @return List
 * @param idEmpenho , identificadorUnidadeGestora
 */
public List getLstEstornoEmpenho(long idEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

	try {
		Session session = super.getHibernateSession();

			Criteria criteria = session.createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho.class);
			// The filter goes through the empenho association's id, so results belong to one
			// empenho only.
			criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.eq("empenho.id", new Long(idEmpenho)));
			
			return criteria.list();
	} catch (HibernateException hibernateException) {
		throw new SfingeApplicationException(1303L, hibernateException);
	}
	
	
}

/**
 * Salva um reforco de empenho.
 * 
 * @param ReforcoEmpenho
 * @throws HibernateException
 */
public void incluiReforcoEmpenho(ReforcoEmpenho reforcoEmpenho, int identificadorUnidadeGestora)	throws HibernateException,SfingeHibernateException, SfingeApplicationException {
		super.salvar(reforcoEmpenho,identificadorUnidadeGestora);
}

/**
 * Altera um Reforco de Empenho existente no banco.
 * 
 * @param ReforcoEmpenho
 * @throws HibernateException
 */
public void alteraReforcoEmpenho(ReforcoEmpenho reforcoEmpenho,int identificadorUnidadeGestora) throws HibernateException,SfingeHibernateException {
	super.update(reforcoEmpenho,identificadorUnidadeGestora);
}
/**
 * Remove um Reforco de Empenho da base.
 * 
 * @param id 
 */
public void removeReforcoEmpenho(long id,int identificadorUnidadeGestora) throws HibernateException,SfingeHibernateException {
	// The query is built by concatenating numeric values; id is a long and the unidade an int, so
	// only digits enter the text.
	String query = new StringBuffer("select e from ReforcoEmpenho e where e.id = ").append(id).append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
	// Hibernate's delete(String) loads every match of the query and deletes each; with no match
	// nothing is removed and no error is raised.
	super.getHibernateSession().delete(query);
	
}
/**
 * Recupera os Reforcos de Empenho de um empenho. 
 * @param id identificador do empenho
 * @param identificadorUnidadeGestora
 * @return List
 * @throws HibernateException
 */
public List getReforcoEmpenho(long id, int identificadorUnidadeGestora) throws HibernateException,SfingeHibernateException
{
	StringBuffer query = new StringBuffer();
	// Native SQL against the table columns; {e.*} is expanded by Hibernate into the mapped columns
	// of alias e.
	query.append(new StringBuffer("select {e.*}\t from ReforcoEmpenho e where e.identificadorEmpenho = ").append(id).toString());
	query.append(new StringBuffer(" and  e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());	
	Query q = super.getHibernateSession().createSQLQuery(query.toString(),"e",br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho.class);
	return q.list();
}

/**
 * getListReforcoEmpenhoPorCompetencia(long competencia, int identificadorUnidadeGestora) <br>
 * Método que retorna uma lista de Reforços de Empenho de acordo com a competência e Identificador de Unidade Gestora
 * @param competencia
 * @param identificadorUnidadeGestora
 * @return List
 * @throws SfingeApplicationException
 * @throws SfingeHibernateException
 */
public List getListReforcoEmpenhoPorCompetencia(long competencia, int identificadorUnidadeGestora)  throws SfingeApplicationException, SfingeHibernateException
{
		try {
			StringBuffer query = new StringBuffer();
			// The alias reforcoEmpenho in {reforcoEmpenho.*} must match the alias passed to
			// createSQLQuery below, or the mapping fails.
			query.append("SELECT {reforcoEmpenho.*} FROM ReforcoEmpenho reforcoEmpenho ");
			query.append(new StringBuffer("Where reforcoEmpenho.competencia = ").append(competencia).toString());
			query.append(new StringBuffer(" and  reforcoEmpenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());  
			Session session = super.getHibernateSession();
			Query sql = session.createSQLQuery(query.toString(),"reforcoEmpenho",br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho.class);
	
			return sql.list();
		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303L, hibernateException);
		}	
}

/**
 * getChaveUnica(long, long, int)<br>
 * Retorna uma instância de Reforco de Empenho pelo numeroReforco, identificacaoEmpenho e identificadorUnidadeGestora, todos passados por parâmetro.
 * @param numeroReforco
 * @param identificacaoEmpenho
 * @param identificadorUnidadeGestora
 * @return ReforcoEmpenho
 * @throws SfingeApplicationException
 * @throws SfingeHibernateException
 */
public ReforcoEmpenho getChaveUnica(long numeroReforco, long identificacaoEmpenho, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException{
	try {
		ReforcoEmpenho reforco = null;
		Session session = super.getHibernateSession();
		reforco =(ReforcoEmpenho) session.createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho.class)
									.add(Expression.eq("numeroReforco",new Long(numeroReforco)))
									.add(Expression.eq("empenho.id",new Long(identificacaoEmpenho)))
                                    .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
									.uniqueResult();
		return reforco;
	} catch (HibernateException hibernateException) {
		throw new SfingeApplicationException(1303L, hibernateException);
	}	

}






}
