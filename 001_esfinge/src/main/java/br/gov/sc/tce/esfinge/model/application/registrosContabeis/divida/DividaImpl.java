/*
 * Serves remote requests for dívida records by reading the function code from the Entrada and
 * dispatching to a DividaBO built for that request's session and unidade gestora. Listing returns
 * the BO's list in a ListTableRetornoOK. Include, alter and delete pass the saveObject Divida to
 * the BO and echo it back in a DividaRetornoOk carrying a function-specific code. The relationship
 * query returns the BO's count for the divida parameter, and unknown functions end in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.DividaRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class DividaImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Constructor of Remote Interface Implement
	 */
	public DividaImpl() throws java.rmi.RemoteException {
		super("DividaManager");
	}

	/**
	 * Return a new instance of DividaBO
	 */
	private DividaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		// The BO is created for each call with the caller's session ID and unidade gestora.
		return new DividaBO(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Implements the interface method process
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// getFunction() is compared without a null check, so an Entrada with no function fails
		// here with a NullPointerException.
		if (entrada.getFunction().equals("SUB_LIST_DIVIDA")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListDivida();
			retorno.setListResults(list);
			return retorno;
		}

		else {
			try {
				DividaRetornoOk retorno = null;
				// The cast runs before the function is matched, so for every non-list function,
				// including an unknown one, a saveObject of another type throws ClassCastException
				// first; a null saveObject passes the cast.
				Divida divida = (Divida) entrada.getParameterObject("saveObject");
				if (entrada.getFunction().equals("SUB_DIVIDA_INCLUIR")) {
					retorno = new DividaRetornoOk(20530L);
					// The reply object is created before the BO call but is only returned if
					// saveProcess completes; action 2 here and 0 on the alter branch are the only
					// difference between the two saves.
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(divida, 2);
					retorno.setObject(divida);
					return retorno;
				} else if (entrada.getFunction().equals("SUB_DIVIDA_ALTERAR")) {
					retorno = new DividaRetornoOk(20540L);
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(divida, 0);
					retorno.setObject(divida);
					return retorno;
				} else if (entrada.getFunction().equals("SUB_DIVIDA_EXCLUIR")) {
					retorno = new DividaRetornoOk(20550L);
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(divida);
					retorno.setObject(null);
					return retorno;
				} else if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_DIVIDA")) {
					Divida dividaExclusao = (Divida) entrada.getParameterObject("divida");
					retorno = new DividaRetornoOk(5L);
					retorno.setRelacionamento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(dividaExclusao));
					return retorno;
				}
				throw new SfingeApplicationException(1305L);

			} catch (SfingeValidateException e) {
				// Only validation failures are converted here, keeping their error code; other
				// exceptions from the BO propagate unchanged.
				throw new SfingeApplicationException(e.getErrorCode());
			}
		}
	}

}
