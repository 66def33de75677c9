package br.gov.sc.tce.esfinge.model.framework.tabelaBasica;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * DAO genérico das tabelas básicas (classes que estendem TabelaBasica).
 * Uma linha vale numa data quando a data de ativação é nula ou não é posterior a ela e a
 * data de desativação é nula ou não é anterior a ela.
 */
public class TabelaBasicaDAO extends SfingeBusinessDAO {

	public TabelaBasicaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna as linhas da tabela básica válidas na data informada, ordenadas pelo código.
	 * @param classe classe da tabela básica
	 * @param data data final da competência
	 * @return <code>java.util.List</code>
	 */
	public List getAvailableValores(Class classe, Date data) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Criteria crt = getHibernateSession().createCriteria(classe);
			adicionaVigencia(crt, data);
			// Rows come back in code order.
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Retorna a linha da tabela básica com o código informado, válida na data; null se não houver.
	 */
	public Object getChaveUnica(Class classe, int codigo, Date data) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Criteria crt = getHibernateSession().createCriteria(classe);
			// The code is wrapped as an Integer to match the "codigo" property.
			crt.add(Expression.eq("codigo", new Integer(codigo)));
			adicionaVigencia(crt, data);
			List lista = crt.list();
			// When several rows with this code are valid on the date, the first one returned is
			// used. No order is set here.
			if (lista.isEmpty()) {
				return null;
			}
			return lista.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Retorna a linha da tabela básica com o código informado, sem olhar a vigência; null se não houver.
	 */
	public Object getChaveUnica(Class classe, int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lista = getHibernateSession().createCriteria(classe)
				.add(Expression.eq("codigo", new Integer(codigo)))
				.addOrder(Order.desc("id"))
				.list();
			if (lista.isEmpty()) {
				return null;
			}
			return lista.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Retorna a linha da tabela básica pelo identificador; null se não houver.
	 */
	public Object get(Class classe, int identificador) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session session = getHibernateSession();
			// A chave é int ou long conforme o mapeamento da tabela.
			if (Long.class.equals(session.getSessionFactory().getClassMetadata(classe).getIdentifierType().getReturnedClass())) {
				return session.get(classe, new Long(identificador));
			}
			return session.get(classe, new Integer(identificador));
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Restringe o critério às linhas válidas na data.
	 */
	protected void adicionaVigencia(Criteria crt, Date data) {
		// Both bounds are inclusive, and a null bound is open. A row activated or deactivated
		// exactly on the date is valid.
		crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", data)));
		crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", data)));
	}
}
