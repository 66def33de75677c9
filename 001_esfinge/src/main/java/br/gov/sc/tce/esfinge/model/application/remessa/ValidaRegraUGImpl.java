/*
 * Remote dispatcher for rule validation: process accepts only SUB_INICIA_VALIDA_REGRA, building a
 * RemessaUGBO for the request's session and UG and starting its threaded validation under the
 * user's name. Every other function name raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.remessa;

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

public class ValidaRegraUGImpl extends SfingeManager implements IRemoteManager {
	
	public ValidaRegraUGImpl() throws RemoteException {
		super("ValidaRegraUGImpl");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		String function = entrada.getFunction();

		if (function.equals("SUB_INICIA_VALIDA_REGRA")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List lstLog = null;
			RemessaUGBO remessaUGBO = new RemessaUGBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
			// The reply is the ListTableRetornoOK created above, returned unchanged once
			// validarThread has been called, and any exception from that call propagates to the
			// remote caller instead.
			remessaUGBO.validarThread(entrada.getUser().getNome());
			return retorno;
		}
		else{
			throw new SfingeApplicationException(1305);
		}
		
	}

}
