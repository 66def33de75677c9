/*
 * Deletes one TextoJuridico, matched by both its ID and its managing unit, through the Hibernate
 * session supplied by the superclass.
 */
package br.gov.sc.tce.esfinge.model.application.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

public class TextoJuridicoDAO extends SfingeBusinessDAO {
	public TextoJuridicoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}
	
	/**
	 * Builds an HQL query from the two numeric values. Hibernate's Session.delete(String) loads
	 * each object the query returns and deletes it, so an ID from another unit deletes nothing. A
	 * HibernateException is rethrown as SfingeApplicationException with code 1309.
	 */
	public void excluirTextoJuridico(long id, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("select texto from TextoJuridico texto where texto.id = ").append(id).
								append(" and texto.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).
								toString();
			super.getHibernateSession().delete(sql);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
}
