/*
 * Lists and looks up debt-movement type records through a DAO that is created lazily on first use
 * and then reused, bound to this object's session ID. The list call always closes the Hibernate
 * session in its finally block, whether the query succeeds or fails. The single-key lookup leaves
 * the session open.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentodivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

public class TipoMovimentoDividaBO extends SfingeBusinessBO {

	public List getListTipoMovimentoDivida() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListTipoMovimentoDivida();
		} catch (SfingeApplicationException exc) {
			throw new SfingeApplicationException(1303L, exc);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public TipoMovimentoDividaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is built only once per business object, so every later call reuses the same DAO
		// and session ID.
		if(tipoMovimetoDividaDAO == null) {
			tipoMovimetoDividaDAO = new TipoMovimentoDividaDAO(super.getSessionID());
		}
		return tipoMovimetoDividaDAO;
	}
	
	public TipoMovimentoDividaBO(String sessionID) {
		super(sessionID);
	}
	private TipoMovimentoDividaDAO tipoMovimetoDividaDAO = null;
	
	public Tipomovimentodivida getChaveUnica(int codigoTipoDivida) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(codigoTipoDivida);
	}
}
