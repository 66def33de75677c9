/*
 * Remote manager, registered with SfingeManager as "TipoContaContabilManager", that answers
 * requests by function name. The only function handled is SUB_LIST_TIPO_CONTA_CONTABIL, which
 * builds a fresh TipoContaContabilBO for the request's session and returns its list inside a
 * ListTableRetornoOK. Any other function name raises SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaContabil;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class TipoContaContabilImpl extends SfingeManager implements
		IRemoteManager {

	public TipoContaContabilImpl() throws RemoteException {
		super("TipoContaContabilManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		// A null function name throws NullPointerException here instead of reaching the 1305
		// branch.
		if (entrada.getFunction().equals("SUB_LIST_TIPO_CONTA_CONTABIL")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The BO takes the unidade gestora from its own base class, not from the Entrada.
			List tipoPessoa = getNewInstanceBO(entrada.getSessionID())
					.getListTipoContaContabil();
			retorno.setListResults(tipoPessoa);
			return retorno;
		} else {
			throw new SfingeApplicationException(1305);
		}

	}

	private TipoContaContabilBO getNewInstanceBO(String sessionID) {
		// A new BO is created for each call, bound to the session ID passed in.
		return new TipoContaContabilBO(sessionID);
	}

	
}
