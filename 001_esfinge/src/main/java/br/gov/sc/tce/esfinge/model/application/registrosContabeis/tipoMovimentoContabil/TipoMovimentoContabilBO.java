/*
 * Business object for movimento contábil types, bound to a session ID and an unidade gestora.
 * getListNaturezaSaldo gives the inherited getAvailableValores only the Tipomovimentocontabil
 * class, with no competência, so the filtering depends on the TabelaBasicaCompetenciaBO parent and
 * the values passed to its constructor. getChaveUnica delegates to a TipoMovimentoContabilDAO
 * created on first use and then reused. The bean class is resolved by name once and cached in a
 * static field.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaCompetenciaBO;

import java.util.List;

public class TipoMovimentoContabilBO extends
		TabelaBasicaCompetenciaBO {

	public List getListNaturezaSaldo() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		Class classe = classeTipomovimentocontabil;
		if (classe == null) {
			try {
				classe = Class
						.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
			} catch (ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			classeTipomovimentocontabil = classe;
		}
		// Unlike the bens BO, no competência is passed here; the unidade gestora given to the
		// constructor reaches the parent only.
		return getAvailableValores(classe);
	}

	public TipoMovimentoContabilBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, 2, identificadorUnidadeGestora);
	}

	public Tipomovimentocontabil getChaveUnica(int codigoTipoMovimento)
			throws SfingeApplicationException, SfingeHibernateException {
		// The lookup is by codigotipomovimentocontabil, not by identificador, and gives null when
		// no row matches.
		return getInstanceDAO().getChaveUnica(codigoTipoMovimento);
	}

	public TipoMovimentoContabilDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is built lazily on first use and reused, so it keeps the session ID that this BO
		// had at that time.
		if (this.tipoMovimentoContabilDAO == null)
			this.tipoMovimentoContabilDAO = new TipoMovimentoContabilDAO(super
					.getSessionID());
		return this.tipoMovimentoContabilDAO;
	}

	private TipoMovimentoContabilDAO tipoMovimentoContabilDAO = null;

	// Bean class, resolved by name on first use
	static Class classeTipomovimentocontabil;
}
