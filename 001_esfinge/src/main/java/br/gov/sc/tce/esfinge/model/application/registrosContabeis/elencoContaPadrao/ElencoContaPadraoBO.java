/*
 * Reads the elenco de contas padrão through a per-instance ElencoContaPadraoDAO, created lazily on
 * first use with this BO's session ID. The ordered list call closes the Hibernate session when it
 * finishes, while the single-key lookup and the cache build leave it open. The cache maps each
 * entry's numerosequencial to its bean.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.elencoContaPadrao;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ElencoContaPadrao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ElencoContaPadraoBO extends SfingeBusinessBO {

	public ElencoContaPadraoBO(String sessionID) {
		super(sessionID);
	}

	/**
	 * Get a <code>List</code> de ElencoContaPadrao ordenada pelo codigo da conta
	 */
	public List getListNaturezaSaldo() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListElencoContaPadrao();
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			// Runs on success and on failure, after the DAO result has been obtained or the
			// wrapped 1303 error has been thrown.
			super.closeHibernateSession();
		}
	}

	private ElencoContaPadraoDAO elencoContaPadraoDAO = null;

	/**
	 * Retorna a instancia do DAO da classe <code>ElencoContaPadraoBO</code>.
	 */
	public ElencoContaPadraoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (elencoContaPadraoDAO == null) {
			elencoContaPadraoDAO = new ElencoContaPadraoDAO(super.getSessionID());
		}
		return elencoContaPadraoDAO;
	}

	public ElencoContaPadrao getChaveUnica(int numeroSequencial) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroSequencial);
	}

	/**
	 * Popula o objeto cache do ElencoContaPadrao
	 */
	public HashMap getCache() {
		HashMap hashMap = new HashMap();
		List lista = new ArrayList();
		try {
			lista = getInstanceDAO().getElencoContaPadrao();
			Iterator iter = lista.iterator();
			while (iter.hasNext()) {
				ElencoContaPadrao bean = (ElencoContaPadrao) iter.next();
				// A later bean with the same numerosequencial replaces the earlier one in the map,
				// and an empty table yields an empty map.
				hashMap.put(new Integer(bean.getNumerosequencial()), bean);
			}
			return hashMap;
		} catch (Exception e) {
			// Any failure, including a DAO error, yields null rather than a partly filled map, so
			// callers must check for null.
			return null;
		}
	}
}
