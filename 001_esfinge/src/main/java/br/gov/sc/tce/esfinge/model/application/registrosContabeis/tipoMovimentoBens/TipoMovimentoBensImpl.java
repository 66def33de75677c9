/*
 * Serves remote requests under the manager name "TipoMovimentoBensManager" and answers only the
 * function code SUB_LIST_TIPO_MOVIMENTO_BENS. For that code, process builds a fresh
 * TipoMovimentoBenslBO from the entrada's session ID, asks it for the list of movimento bens and
 * returns that list inside a ListTableRetornoOK. Every other function code fails with
 * SfingeApplicationException 1305, so callers must send exactly this string.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoBens;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.util.List;

public class TipoMovimentoBensImpl extends SfingeManager implements
		IRemoteManager {

	public TipoMovimentoBensImpl() throws java.rmi.RemoteException {
		super("TipoMovimentoBensManager");
	}

	public RetornoOK process(Entrada entrada) throws java.rmi.RemoteException,
			SfingeApplicationException, SfingeBusinessException, SfingeHibernateException  {
		// equals is called on the function value, so the entrada must carry a non-null function
		// code.
		if (entrada.getFunction().equals("SUB_LIST_TIPO_MOVIMENTO_BENS")) {
			
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			TipoMovimentoBenslBO tipoMovimentoBenslBO = getNewInstanceBO(entrada
					.getSessionID());
			List tipoPessoa = tipoMovimentoBenslBO.getListMovimentoBens();
			// The list goes back unchanged, in the order the BO returned it.
			retorno.setListResults(tipoPessoa);
			return retorno;
		} else {
			// Code 1305 marks a function code that this manager does not handle.
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * A new BO is built on every call, using the session ID that the entrada carries.
	 */
	private TipoMovimentoBenslBO getNewInstanceBO(String sessionID) {
		return new TipoMovimentoBenslBO(sessionID);
	}

}
