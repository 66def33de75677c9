/*
 * Reads DetalhamentoElementoDespesa rows through a Hibernate Criteria. The query filters by sphere
 * type, applies the validity restriction inherited from TabelaBasicaDAO for the date, and sorts
 * ascending by code. Hibernate failures become SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * DAO da tabela básica DetalhamentoElementoDespesa (as linhas são por tipo de esfera).
 */
public class DetalhamentoElementoDespesaDAO extends TabelaBasicaDAO {

	public DetalhamentoElementoDespesaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna as linhas do tipo de esfera válidas na data, ordenadas pelo código.
	 */
	public List getAvailableValores(int identificadorTipoEsfera, Date data) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Criteria crt = getHibernateSession().createCriteria(DetalhamentoElementoDespesa.class);
			// Rows of other sphere types are excluded here, before the date filter is added.
			crt.add(Expression.eq("identificadorTipoEsfera", new Integer(identificadorTipoEsfera)));
			// The validity condition comes from the superclass, so this table follows the same
			// date rule as the other basic tables; callers pass the competence's final date.
			super.adicionaVigencia(crt, data);
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
}
