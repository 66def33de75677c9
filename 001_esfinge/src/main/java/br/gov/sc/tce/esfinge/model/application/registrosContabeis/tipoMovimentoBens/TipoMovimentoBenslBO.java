/*
 * Business object for movimento bens types, bound to one session ID. getListMovimentoBens loads
 * the competência for the session and its unidade gestora through MainRegistrosContabeis, then
 * passes it with the bean class to the inherited getAvailableValores. getChaveUnica delegates to a
 * TipoMovimentoBensDAO that is created on first use and reused for later calls on the same BO. The
 * bean class is resolved by name once and cached in a static field.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

import java.util.List;

public class TipoMovimentoBenslBO extends TabelaBasicaBO {
	public List getListMovimentoBens() throws SfingeApplicationException,
			SfingeHibernateException {
		Class classe = classeTipoMovimentoBens;
		if (classe == null) {
			try {
				classe = Class
						.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens");
			} catch (ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			classeTipoMovimentoBens = classe;
		}

		// The competência is loaded again on every call, so the list reflects the session's
		// current competência and unidade gestora.
		return getAvailableValores(classe, MainRegistrosContabeis
				.loadCompetencia(super.getSessionID(), super
						.getIdentificadorUnidadeGestora()));
	}

	public TipoMovimentoBenslBO(String sessionID) {
		super(sessionID, 2);
	}

	public TipoMovimentoBens getChaveUnica(int codigoTipoMovimentoBens)
			throws SfingeApplicationException, SfingeHibernateException {
		// The DAO exceptions propagate unchanged; a code with no match gives null.
		return getInstanceDAO().getChaveUnica(codigoTipoMovimentoBens);
	}

	public TipoMovimentoBensDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is created on the first call and then reused, so every lookup on this BO shares
		// one DAO and its session ID.
		if (this.tipoMovimentoBensDAO == null)
			this.tipoMovimentoBensDAO = new TipoMovimentoBensDAO(super
					.getSessionID());
		return this.tipoMovimentoBensDAO;
	}

	private TipoMovimentoBensDAO tipoMovimentoBensDAO = null;

	// Bean class, resolved by name on first use
	static Class classeTipoMovimentoBens;

}
