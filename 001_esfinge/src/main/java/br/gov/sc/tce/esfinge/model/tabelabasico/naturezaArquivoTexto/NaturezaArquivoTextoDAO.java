/*
 * Fetches the NaturezaArquivoTexto rows whose codigo is in the given array, using a Criteria query
 * on the inherited Hibernate session, sorted by codigo ascending.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.naturezaArquivoTexto;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaArquivoTexto;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * DAO da tabela básica NaturezaArquivoTexto.
 */
public class NaturezaArquivoTextoDAO extends TabelaBasicaDAO {

	public NaturezaArquivoTextoDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna as naturezas de arquivo de texto com os códigos informados, ordenadas pelo código.
	 */
	public List getListNaturezaArquivoTexto(Integer[] codigos) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Codes with no row are left out of the result. A code repeated in the array still
			// yields its row once, because the in restriction matches each row only once.
			return getHibernateSession().createCriteria(NaturezaArquivoTexto.class)
				.add(Expression.in("codigo", codigos))
				.addOrder(Order.asc("codigo"))
				.list();
		} catch (HibernateException e) {
			// Wraps the Hibernate failure as application error 1303 and keeps the original
			// exception as the cause.
			throw new SfingeApplicationException(1303, e);
		}
	}
}
