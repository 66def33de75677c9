package br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO da tabela básica TipoPessoa.
 */
public class TipoPessoaDAO extends TabelaBasicaDAO {

	public TipoPessoaDAO(String sessionID) throws SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Retorna a lista com o tipo de pessoa do identificador informado (vazia se não houver).
	 */
	public List getTipoPessoa(long id) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The result is a list rather than a single object: no match gives an empty list,
			// never null. The id is bound as a Long.
			return getHibernateSession().createCriteria(TipoPessoa.class)
				.add(Expression.eq("id", new Long(id)))
				.list();
		} catch (HibernateException e) {
			// HibernateException becomes SfingeApplicationException with code 1303.
			throw new SfingeApplicationException(1303, e);
		}
	}
}
