package br.gov.sc.tce.esfinge.model.application.registrosContabeis.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO da entidade Subempenho
 * @see AbstractDAO
 * @see SubempenhoBO
 */
public class SubempenhoDAO extends AbstractDAO {
	/**
	 * Construtor
	 * @param sessionId
	 * @throws SfingeHibernateException
	 */
  public SubempenhoDAO(String sessionId) throws SfingeHibernateException {
	super(sessionId);
  }
  
	/**
	 * Retorna a lista de Subempenho conforme o Empenho e a Unidade Gestora passados como parâmetro
	 * @param empenho
	 * @param identificadorUnidadeGestora
	 * @return <code>List</code>
	 */
	public List getListSubempenho(Empenho empenho,int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List result = null;
		Criteria crt;
		try {
			crt = getHibernateSession().createCriteria(Subempenho.class);
			// The empenho is compared as an entity, so it must be a persistent or identifiable
			// instance.
			crt.add(Expression.eq("empenho",empenho));
			// The int is boxed because the Criteria API in this Hibernate version takes objects.
			crt.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			// When nothing matches, the result is an empty list, not null.
			result = crt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
		return result;
	 }		
}
