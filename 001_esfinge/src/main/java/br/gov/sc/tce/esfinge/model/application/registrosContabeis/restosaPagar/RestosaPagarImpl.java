/*
 * Serves remote RestosAPagar requests by dispatching on the function name in the Entrada. Each
 * branch builds a fresh RestosaPagarBO for the request's session id and unit, so nothing carries
 * over between calls. The list functions wrap the BO's list in ListTableRetornoOK, and the
 * relationship count returns a RestosapagarRetornoOk with code 5. Include, alter and delete read
 * the "saveObject" parameter and pick their return code by whether the record has an Empenho.
 * Validation errors from those operations are rethrown with their own code, and a function that
 * matches no branch ends with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RestosapagarRetornoOk;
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

public class RestosaPagarImpl extends SfingeManager implements IRemoteManager {

	private RestosaPagarBO restosaPagarBO = null;

	// Cria um novo BO com a sessao e a unidade gestora de cada chamada
	private RestosaPagarBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new RestosaPagarBO(sessionID, identificadorUnidadeGestora);
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// Each BO created below is scoped to this unit, so every list and save applies to the
		// requesting unit only.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		//-------------------------------------------------
		// Tratamento da function que retorna todos os 
		// Resto a Pagar de um determinado organograma
		//-------------------------------------------------
		if (entrada.getFunction().equals("SUB_LIST_RESTOS_A_PAGAR")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListRestosapagar();
			retorno.setListResults(list);
			return retorno;
		}	
		
		//----------------------------------------------------------------
		// Tratamento da function que retorna todos os Resto a Pagar com 
		// empenho de um determinado organograma
		//----------------------------------------------------------------
		if (entrada.getFunction().equals("SUB_LIST_RESTOS_A_PAGAR_A")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListRestosapagarA();
			retorno.setListResults(list);
			return retorno;
		}
		
		//--------------------------------------------------------------------
		// Tratamento da function que retorna todos os Resto a Pagar sem 
		// empenho de um determinado organograma
		//--------------------------------------------------------------------
		if (entrada.getFunction().equals("SUB_LIST_RESTOS_A_PAGAR_B")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListRestosapagarB();
			retorno.setListResults(list);
			return retorno;
		}

		//----------------------------------------------------------------
		// Tratamento da function que retorna o nro de REGISTROS
		// relacionados a Restos a Pagar 
		//----------------------------------------------------------------
		if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_RESTOSAPAGAR")) {

			// The "restos" parameter is passed straight to the BO, which computes the relationship
			// count stored in the return object.
			RestosAPagar restos = (RestosAPagar) entrada.getParameterObject("restos");
			RestosapagarRetornoOk retorno = new RestosapagarRetornoOk(5L);
			retorno.setRelacionamento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(restos));
			return retorno;
		}
		
		//----------------------------
		// Operacoes basicas
		//----------------------------
		try {
			RestosapagarRetornoOk ok = null;
			// The object is read once for all four operations and must be present, because each
			// branch calls getEmpenho on it.
			RestosAPagar restosapagar = (RestosAPagar) entrada.getParameterObject("saveObject");						
						
			// Incluir Restos a Pagar
			if (entrada.getFunction().equals("SUB_RESTOS_A_PAGAR_INCLUIR")) {
				
				// The return code depends on the Empenho: 1665 when there is none and 20700 when
				// there is one. The same pattern gives 1666 and 20710 for alter and 1667 and 20720
				// for delete.
				if (restosapagar.getEmpenho() == null)
					ok = new RestosapagarRetornoOk(1665L);
				else
					ok = new RestosapagarRetornoOk(20700L);	
				
				// Argument 2 is passed for include and 0 for alter, and the BO decides what each
				// value does. The return object is created first but is used only when the save
				// does not throw.
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(restosapagar, 2);
				// The object passed to saveProcess is sent back to the caller inside the return.
				ok.setObject(restosapagar);
				return ok;
			}

			// Alterar Restos a Pagar
			if (entrada.getFunction().equals("SUB_RESTOS_A_PAGAR_ALTERAR")) {
				
				if (restosapagar.getEmpenho() == null)
					ok = new RestosapagarRetornoOk(1666L);
				else
					ok = new RestosapagarRetornoOk(20710L);		
				
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(restosapagar, 0);
				ok.setObject(restosapagar);
				return ok;
			}
			
			// Excluir Restos a Pagar
			if (entrada.getFunction().equals("SUB_RESTOS_A_PAGAR_EXCLUIR")) {
				
				if (restosapagar.getEmpenho() == null)
					ok = new RestosapagarRetornoOk(1667L);
				else
					ok = new RestosapagarRetornoOk(20720L);

				getNewInstanceBO(entrada.getSessionID(),  identificadorUnidadeGestora).deleteProcess(restosapagar);
				// The object is cleared because the record was deleted and there is nothing to
				// return.
				ok.setObject(null);
				return ok;
			}
			
			// Excluir Restos a Pagar - A
			if (entrada.getFunction().equals("SUB_RESTOS_A_PAGAR_EXCLUIR_A")) {

				if (restosapagar.getEmpenho() == null)
					ok = new RestosapagarRetornoOk(1667L);
				else
					ok = new RestosapagarRetornoOk(20720L);

				// deleteProcessA removes the record through a different BO path, but it reports
				// the same codes as a plain delete.
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcessA(restosapagar);
				ok.setObject(null);
				return ok;
			}

			// This is reached only when the function name matches none of the branches above.
			throw new SfingeApplicationException(1305L);
		} catch (SfingeValidateException e) {
			// Only errors raised inside this try are converted, and the validation error code is
			// kept in the new exception.
			throw new SfingeApplicationException(e.getErrorCode());
		}
	}

	public RestosaPagarImpl() throws RemoteException {
		// This is the manager name passed to SfingeManager.
		super("RestosaPagarManager");
}
}
