/*
 * Answers remote requests for transfers of unprocessed to processed payables by dispatching on the
 * function name carried in the Entrada. The listing function reads a RestosAPagar parameter and
 * returns the business object's list inside a ListTableRetornoOK. The include, change and delete
 * functions read the record under "saveObject", hand it to a fresh NaoProcesParaProcesBO and
 * return a TransferencianaoprocessadoprocessadoRetornoOk built with a code for that function.
 * Validation failures from the business object become application exceptions with the same error
 * code, and an unknown function ends in code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.TransferencianaoprocessadoprocessadoRetornoOk;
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

/**
 * Remote manager for the transfer of unprocessed to processed payables. It routes each request by
 * its function name to a business object built for that request.
 */
public class NaoProcesParaProcesImpl  extends SfingeManager implements IRemoteManager {

	/**
	 * A new business object is built on every call, using the session ID and management unit
	 * passed by that call.
	 */
	private NaoProcesParaProcesBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora){
		return new NaoProcesParaProcesBO(sessionID,identificadorUnidadeGestora);
	}
	
		//Override method process
		public RetornoOK process(Entrada entrada) 
				throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
			
			//Identificador da Unidade Gestora
			int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
	 
			//Função que não trabalha com retorno OK
			if(entrada.getFunction().equals("SUB_LIST_NAO_PROCES_PARA_PROCES")){
				// The listing branch returns before the try block below, so its errors bypass the
				// SfingeValidateException translation.
				ListTableRetornoOK retorno = new ListTableRetornoOK();
				RestosAPagar restosapagar  =(RestosAPagar) entrada.getParameterObject("restosaPagar");												
				// A fresh business object, bound to this call's session and management unit, is
				// asked for the transfers of the given payable.
				List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListTransferenciaNaoProcessadoProcessado(restosapagar);
				retorno.setListResults(tipoPessoa);					
				return retorno;			
		    } 
				
				        
	try{
	TransferencianaoprocessadoprocessadoRetornoOk ok = null;
	// The record is read and cast before the function is checked, so this happens on every
	// non-list call, including ones that end in 1305; a delete request also needs its record under
	// "saveObject".
	TransferenciaNaoProcessadoProcessado transferencianaoprocessadoprocessado =  (TransferenciaNaoProcessadoProcessado) entrada.getParameterObject("saveObject");
	 
	if(entrada.getFunction().equals("SUB_NAO_PROCES_PARA_PROCES_INCLUIR")){ 
	       		// Inclusion passes action 2 to saveProcess and the change branch passes 0; the
	       		// reply carries code 20820 here, 20830 for change and 20840 for delete.
	       		ok = new TransferencianaoprocessadoprocessadoRetornoOk(20820);
	       		getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(transferencianaoprocessadoprocessado,2);
	       		// The same instance given to saveProcess is returned, so any change saveProcess
	       		// makes to it shows in the reply.
	       		ok.setObject(transferencianaoprocessadoprocessado);
	       		return ok;
	} else if(entrada.getFunction().equals("SUB_NAO_PROCES_PARA_PROCES_ALTERAR")){
		 		ok = new TransferencianaoprocessadoprocessadoRetornoOk(20830);
		 		getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(transferencianaoprocessadoprocessado,0);
		 		ok.setObject(transferencianaoprocessadoprocessado);
		 		return ok;
	} else if(entrada.getFunction().equals("SUB_NAO_PROCES_PARA_PROCES_EXCLUIR")){
		 		ok = new TransferencianaoprocessadoprocessadoRetornoOk(20840);
		 		getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).deleteProcess(transferencianaoprocessadoprocessado);
		 		// Delete replies with its code only and no object.
		 		ok.setObject(null);
		 		return ok;
    } else {
    	// Any function name other than the listing one and the three above is rejected with code
    	// 1305.
    	throw new SfingeApplicationException(1305);
    } 	
	
	
		}catch(SfingeValidateException e){
			// Only the error code is kept; the validation exception is not attached as a cause.
			throw new SfingeApplicationException(e.getErrorCode());
		}
	}
	
	public NaoProcesParaProcesImpl() throws RemoteException {
		// Passes the manager name "NaoProcesParaProcesManager" to SfingeManager.
		super("NaoProcesParaProcesManager");
	}

}
