/*
 * Looks up one SistemaContas record by its code with a Hibernate Criteria query on the session
 * from the inherited DAO, and turns Hibernate failures into SfingeApplicationException code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.sistemaContas;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaDAO;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO da entidade SistemaContas
 * @see TabelaBasicaDAO
 * @see SistemaContasBO
 */
public class SistemaContasDAO extends TabelaBasicaDAO {

	/**
	 * Construtor
	 * @param sessionID
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public SistemaContasDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public SistemaContas getChaveUnica(int codigoSistemaContas)throws SfingeApplicationException, SfingeHibernateException {
		SistemaContas sistemaContas = null;
		try{
			// uniqueResult gives null when no row has the code and throws HibernateException when
			// several do, which the catch below rewraps.
			sistemaContas = (SistemaContas) super.getHibernateSession().createCriteria(SistemaContas.class).add(Expression.eq("codigoSistemaContas", new Integer(codigoSistemaContas))).uniqueResult();
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303,e);
		}
		// Null here means no record has that code.
		return sistemaContas;
	}
}
