/*
 * Runs HQL queries on Responsavel through the session given to the constructor, and every query
 * filters by the unit identifier the caller passes in. Parameters are bound by position with
 * explicit Hibernate types, and any HibernateException is rethrown as application error 1303. The
 * lists come back as Hibernate returns them, ordered by name where the query says so.
 */
package br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Consultas da tabela Responsavel, limitadas à unidade gestora.
 */
public class ResponsavelDAO extends SfingeBusinessDAO {

	public ResponsavelDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Responsáveis informados na competência (AAAABB), por nome.
	 */
	public List getListResponsavelPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The long competence is cast to int so that it can be bound as an INTEGER parameter
			// next to the unit identifier.
			return super.getHibernateSession().find("from Responsavel responsavel where responsavel.competencia = ? and responsavel.identificadorUnidadeGestora = ? order by responsavel.nomeResponsavel",
					new Object[] { new Integer((int) competencia), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.INTEGER, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Responsáveis da unidade gestora, por nome.
	 */
	public List getListResponsavel(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// This form of find binds a single value, the unit identifier, as an INTEGER.
			return super.getHibernateSession().find("from Responsavel responsavel where responsavel.identificadorUnidadeGestora = ? order by responsavel.nomeResponsavel",
					new Integer(identificadorUnidadeGestora), Hibernate.INTEGER);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * Responsáveis com o CPF informado.
	 */
	public List getChaveUnica(long numeroCpf, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The CPF is bound as LONG; the list can hold zero or more rows, and
			// ResponsavelBO.getChaveUnica uses only the first.
			return super.getHibernateSession().find("from Responsavel responsavel where responsavel.numeroCpf = ? and responsavel.identificadorUnidadeGestora = ?",
					new Object[] { new Long(numeroCpf), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
}
