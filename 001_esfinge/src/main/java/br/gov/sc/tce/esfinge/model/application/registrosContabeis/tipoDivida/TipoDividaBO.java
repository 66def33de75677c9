/*
 * Business operations for tipo dívida records, built on TabelaBasicaCompetenciaBO, which receives
 * the unidade gestora when the BO is constructed. Listing goes through the base class's
 * getAvailableValores and closes the Hibernate session afterwards, whether it succeeds or fails.
 * Lookup by code goes through a TipoDividaDAO that is created on first use and bound to the BO's
 * session ID.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaCompetenciaBO;

import java.util.List;

public class TipoDividaBO extends TabelaBasicaCompetenciaBO {

	private TipoDividaDAO tipoDivida = null;
	// Bean class, resolved by name on first use and cached
	static Class beanClass;

	public List getListTipoDivida() throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		try {
			Class clazz = beanClass;

			if (clazz == null) {
				try {
					clazz = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipodivida");
				} catch (ClassNotFoundException e) {
					// This Error is not caught by the catch below, but the finally block still
					// closes the session.
					throw new NoClassDefFoundError(e.getMessage());
				}
				beanClass = clazz;
			}
			return super.getAvailableValores(clazz);
		} catch (SfingeApplicationException e) {
			// Only SfingeApplicationException is rewrapped, with code 1303;
			// SfingeHibernateException and SfingeBusinessException from the base class propagate
			// unchanged.
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public TipoDividaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, 2, identificadorUnidadeGestora);
	}

	public Tipodivida getChaveUnica(int codigoTipoDivida)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(codigoTipoDivida);
	}

	public TipoDividaDAO getInstanceDAO() throws SfingeApplicationException,
			SfingeHibernateException {
		if (tipoDivida == null) {
			tipoDivida = new TipoDividaDAO(super.getSessionID());
		}
		return tipoDivida;
	}
}
