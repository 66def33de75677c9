/*
 * Remote entry point for balance natures that serves only SUB_LIST_NATUREZA_SALDO: it builds a
 * NaturezaSaldoBO for the caller's session and returns its available-values list inside a
 * ListTableRetornoOK. Any other function name is rejected with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.naturezaSaldo;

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

public class NaturezaSaldoImpl  extends SfingeManager implements IRemoteManager {
	
	public NaturezaSaldoImpl() throws RemoteException {
		// Passes the manager name "NaturezaSaldoManager" to SfingeManager.
		super("NaturezaSaldoManager");
	}

	public RetornoOK process(Entrada entrada) 
	throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		//Função que não trabalha com retorno OK
		if(entrada.getFunction().equals("SUB_LIST_NATUREZA_SALDO")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// Only the session ID is taken from the Entrada; the management unit used for the
			// competence lookup comes from the business object's superclass.
			List tipoPessoa = getNewInstanceBO(entrada.getSessionID()).getListNaturezaSaldo();
			retorno.setListResults(tipoPessoa);					
			return retorno;			
	    }else{
			throw new SfingeApplicationException(1305);
	    }
	}
	
	/**
	 * Created on every call with the session ID of that call.
	 */
	private NaturezaSaldoBO getNewInstanceBO(String sessionID){
		return new NaturezaSaldoBO(sessionID);
	}
}
