/*
 * Serves remote requests under the manager name "TipoMovimentoContabilManager" and answers only
 * the function code SUB_LIST_TIPO_MOVIMENTO_CONTABIL. For that code, process builds a fresh
 * TipoMovimentoContabilBO from the entrada's session ID and unidade gestora, takes its
 * getListNaturezaSaldo result and returns it inside a ListTableRetornoOK. Any other function code
 * fails with SfingeApplicationException 1305, and errors from the BO propagate unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.util.List;

public class TipoMovimentoContabilImpl extends SfingeManager implements
		IRemoteManager {

	public TipoMovimentoContabilImpl() throws java.rmi.RemoteException {
		super("TipoMovimentoContabilManager");
	}

	public RetornoOK process(Entrada entrada) throws java.rmi.RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		// The function code must match this exact string, and equals is called on it, so a null
		// function cannot reach the else branch.
		if (entrada.getFunction().equals("SUB_LIST_TIPO_MOVIMENTO_CONTABIL")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// Both values come from the current entrada, so each request is scoped to its own
			// session and unidade gestora.
			TipoMovimentoContabilBO tipoMovimentoContabilBO = getNewInstanceBO(
					entrada.getSessionID(), entrada
							.getIdentificadorUnidadeGestora());
			List tipoPessoa = tipoMovimentoContabilBO.getListNaturezaSaldo();
			retorno.setListResults(tipoPessoa);
			return retorno;
		} else {
			// Code 1305 marks a function code that this manager does not handle.
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * A new BO is created on each call, with the session ID and unidade gestora of the current
	 * entrada.
	 */
	private TipoMovimentoContabilBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		return new TipoMovimentoContabilBO(sessionID,
				identificadorUnidadeGestora);
	}

}
