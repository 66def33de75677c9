package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoDivida;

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

public class TipoDividaImpl extends SfingeManager implements IRemoteManager {

	public TipoDividaImpl() throws RemoteException {
		super("TipoDividaManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		// Any function name other than this exact string is rejected with error 1305.
		if (entrada.getFunction().equals("SUB_LIST_TIPO_DIVIDA")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The unidade gestora comes from the request and is set into a BO built for this
			// request.
			List list = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getListTipoDivida();
			retorno.setListResults(list);
			return retorno;
		} else {
			throw new SfingeApplicationException(1305);
		}
	}

	private TipoDividaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		// Each request gets its own BO with its own session ID and unidade gestora.
		return new TipoDividaBO(sessionID, identificadorUnidadeGestora);
	}

}
