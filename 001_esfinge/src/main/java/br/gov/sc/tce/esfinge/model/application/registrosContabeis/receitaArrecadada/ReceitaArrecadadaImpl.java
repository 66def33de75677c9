/*
 * Receives remote Entrada requests for collected-revenue records and dispatches them by function
 * name to a ReceitaArrecadadaBO. A new BO is built for each request from the request's session id
 * and unit. The listing function returns a ListTableRetornoOK. Include, alter and delete read the
 * "receitaArrecadada" parameter, call the BO, and return a ReceitaarrecadadaRetornoOk carrying a
 * message code. An unknown function yields error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.ReceitaarrecadadaRetornoOk;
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

public class ReceitaArrecadadaImpl
extends SfingeManager
implements IRemoteManager {

	
	/**
	 * A new BO is created on every call for the sessionID and unit given.
	 */
	private ReceitaArrecadadaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {		
		return new ReceitaArrecadadaBO(sessionID, identificadorUnidadeGestora);
	}

  public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
	  
	  int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
    // The listing branch runs before the try block, so a SfingeValidateException raised here is
    // not converted below.
    if (entrada.getFunction().equals("SUB_LIST_RECEITA_ARRECADADA")) {
      ListTableRetornoOK retorno = new ListTableRetornoOK();
      List receitaArrecada = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListReceitaArrecadada();
      retorno.setListResults(receitaArrecada);
      return retorno;
    }

    try {
      ReceitaarrecadadaRetornoOk ok = null;
      // The parameter is read and cast before the function is checked, so an unknown function
      // still needs either no parameter or a ReceitaArrecadada one to reach the 1305 error.
      ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada)entrada.getParameterObject("receitaArrecadada");

      if (entrada.getFunction().equals("SUB_RECEITA_ARRECADADA_INCLUIR"))
      {
        ok = new ReceitaarrecadadaRetornoOk(20440);
        // Include passes 2 and alter passes 0 as saveProcess's second argument. Either way, the
        // same bean object handed to the BO is placed in the reply.
        getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(receitaarrecadada, 2);
        ok.setReceitaarrecadada(receitaarrecadada);
        return ok;
      }if (entrada.getFunction().equals("SUB_RECEITA_ARRECADADA_ALTERAR"))
      {
        ok = new ReceitaarrecadadaRetornoOk(20450);
        getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(receitaarrecadada, 0);
        ok.setReceitaarrecadada(receitaarrecadada);
        return ok;
      }if (entrada.getFunction().equals("SUB_RECEITA_ARRECADADA_EXCLUIR"))
      {
        ok = new ReceitaarrecadadaRetornoOk(20460);
        getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(receitaarrecadada);
        // After deletion the reply carries no record, only the message code.
        ok.setReceitaarrecadada(null);
        return ok;
      }

      throw new SfingeApplicationException(1305);
    } catch (SfingeValidateException e) {
      // Only the validation error code is passed on. The SfingeValidateException itself is not
      // attached to the new exception.
      throw new SfingeApplicationException(e.getErrorCode());
    }
  }

  public ReceitaArrecadadaImpl()
    throws RemoteException
  {
    // Registers this manager with SfingeManager under the name "ReceitaArrecadadaManager".
    super("ReceitaArrecadadaManager");
  }

}
