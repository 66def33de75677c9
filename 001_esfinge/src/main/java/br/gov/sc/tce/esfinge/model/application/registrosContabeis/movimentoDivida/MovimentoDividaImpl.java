/*
 * Serves remote requests for debt movements by matching the function name in Entrada and
 * delegating to a new MovimentoDividaBO built from the request's session ID and unit. A list
 * request returns the movements of the given Divida inside a ListTableRetornoOK. Include, alter
 * and delete requests take the bean stored under "saveObject" and return a
 * MovimentodividaRetornoOk holding a message code and the saved bean, or null after a delete.
 * Validation failures in those three come back as SfingeApplicationException carrying the
 * validation code.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentodividaRetornoOk;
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

public class MovimentoDividaImpl extends SfingeManager implements IRemoteManager {
	public MovimentoDividaImpl() throws RemoteException {
		super("MovimentoDividaManager");
	}
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();		
		
		// This case is handled before the try, so it reads no saveObject and any exception it
		// raises passes through without being mapped.
		if (entrada.getFunction().equals("SUB_LIST_MOVIMENTO_DIVIDA")) {
			ListTableRetornoOK listResults = new ListTableRetornoOK();
			Divida divida = (Divida) entrada.getParameterObject("divida");
			List List_MovimentoDivida = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListMovimentoDivida(divida);
			listResults.setListResults(List_MovimentoDivida);
			return listResults;
        }
        
        try {
			MovimentodividaRetornoOk retorno = null;
			// This is read before any function name is matched, so even an unknown function casts
			// this parameter, and a value of another type throws ClassCastException before code
			// 1305 is reached.
			MovimentoDivida Movimentodivida = (MovimentoDivida) entrada.getParameterObject("saveObject");
			
			if (entrada.getFunction().equals("SUB_MOVIMENTO_DIVIDA_INCLUIR")){
			   	retorno = new MovimentodividaRetornoOk(20630L);
                // Operation 2 is used for inclusion and 0 for alteration, the same pair that
                // NaoProcesParaProcesBO.insereImportacao chooses for a zero and a nonzero
                // identificador.
                getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(Movimentodivida, 2);
				retorno.setObject(Movimentodivida);
		   	return retorno;
            }

			if (entrada.getFunction().equals("SUB_MOVIMENTO_DIVIDA_ALTERAR")){
		   		retorno = new MovimentodividaRetornoOk(20640L);

				
                getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(Movimentodivida, 0);
				retorno.setObject(Movimentodivida);
				return retorno;
			}
			
			if (entrada.getFunction().equals("SUB_MOVIMENTO_DIVIDA_EXCLUIR")){
				retorno = new MovimentodividaRetornoOk(20650L);
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(Movimentodivida);
				retorno.setObject(null);
				return retorno;
			}
            // Reached only when the function matches none of the three names above.
            throw new SfingeApplicationException(1305L);
        } catch (SfingeValidateException e) {
			// Keeps the validation error code but drops the original exception as cause.
			throw new SfingeApplicationException(e.getErrorCode());
		}
    }
	/**
	 * A new BO is created for each call with that caller's session and unit.
	 */
	private MovimentoDividaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		return new MovimentoDividaBO(sessionID, identificadorUnidadeGestora);
	}

}
