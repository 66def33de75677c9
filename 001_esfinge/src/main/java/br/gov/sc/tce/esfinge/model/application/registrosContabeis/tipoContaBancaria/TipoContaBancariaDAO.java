/*
 * Queries the TipoContaBancaria rows that have a given code and are in force at the end of a given
 * competência number, ordered by code. Hibernate failures become SfingeApplicationException code
 * 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaBancaria;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * DAO da Entidade TipoContaBancaria.
 */
public class TipoContaBancariaDAO extends SfingeBusinessDAO {
	public TipoContaBancariaDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}

	public List getByCodigo(int codigo, int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		// The competência object only turns the number into the cutoff date returned by
		// getFinalCompetencia.
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		Criteria crt;
		try {
			crt = getHibernateSession().createCriteria(TipoContaBancaria.class);
			crt.add(Expression.eq("codigo",new Integer(codigo)));
			// A row passes when it has no activation date or was activated on or before the
			// cutoff. It must also have no deactivation date or be deactivated on or after the
			// cutoff, so a row deactivated exactly on the cutoff still passes.
			crt.add(Expression.or(Expression.isNull("dataAtivacao"),Expression.le("dataAtivacao",competencia.getFinalCompetencia())));
			crt.add(Expression.or(Expression.isNull("dataDesativacao"),Expression.ge("dataDesativacao",competencia.getFinalCompetencia())));
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
	}
}
