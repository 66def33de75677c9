package br.gov.sc.tce.esfinge.model.tabelabasico.naturezaDespesaTipica;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaDespesaTipica;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO da tabela básica NaturezaDespesaTipica (código = categoria, grupo, modalidade e elemento
 * sem separadores, ex. 339039).
 */
public class NaturezaDespesaTipicaDAO extends TabelaBasicaDAO {

	public NaturezaDespesaTipicaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna as naturezas de despesa típicas com o código informado.
	 */
	public List getLstNaturezaDespesaTipica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Without a competência, every row with this code comes back whatever its vigência.
			// The list may hold several rows, or none.
			return getHibernateSession().createCriteria(NaturezaDespesaTipica.class)
				.add(Expression.eq("codigo", new Integer(codigo)))
				.list();
		} catch (HibernateException e) {
			// HibernateException is rewrapped with code 1303, so callers deal with a single
			// exception type.
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Retorna as naturezas de despesa típicas com o código informado, válidas na competência (aaaaBB).
	 */
	public List getLstNaturezaDespesaTipica(int codigo, int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Criteria crt = getHibernateSession().createCriteria(NaturezaDespesaTipica.class);
			crt.add(Expression.eq("codigo", new Integer(codigo)));
			// The vigência is checked at the date from getFinalCompetencia rather than at the
			// start of the competência. The competência must be in the aaaaBB form
			// FrameworkCompetencia reads.
			super.adicionaVigencia(crt, new FrameworkCompetencia(competencia).getFinalCompetencia());
			return crt.list();
		} catch (HibernateException e) {
			// Both overloads wrap failures with code 1303.
			throw new SfingeApplicationException(1303, e);
		}
	}
}
