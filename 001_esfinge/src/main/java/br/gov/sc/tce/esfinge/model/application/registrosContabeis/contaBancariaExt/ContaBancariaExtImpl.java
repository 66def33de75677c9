/*
 * Remote entry point, registered with SfingeManager under the name "ContaBancariaExtManager", for
 * the external bank account screens. process matches the function string from the Entrada against
 * fixed constants. The matching branch builds a fresh BO from the Entrada's session ID and
 * management unit, runs one operation and wraps the result in a reply bean with a message code. A
 * function that matches no branch raises 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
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

public class ContaBancariaExtImpl extends SfingeManager implements IRemoteManager {

    public ContaBancariaExtImpl() throws RemoteException {
		super("ContaBancariaExtManager");
	}
    
    public RetornoOK process(Entrada entrada) 
        throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

    	// equals is called on this value, so the Entrada must carry a non-null function name.
    	String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        if(function.equals("SUB_LIST_CONTA_BANCARIA_EXT")) {
        	// Reply with message code 5 carrying the unit's full account list.
        	RetornoOKContaBancariaExt retorno = new RetornoOKContaBancariaExt(5);
            retorno.setListContaBancariaExt(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaBancariaExt());
            return retorno;
        }

        if(function.equals("SUB_INCLUIR_CONTA_BANCARIA_EXT")) {
        	// The "ContaBancariaExt" parameter must hold a ContaBancariaExt, otherwise the cast
        	// throws ClassCastException before the BO runs.
        	ContaBancariaExt contaBancariaExt = (ContaBancariaExt)entrada.getParameterObject("ContaBancariaExt");
        	RetornoOKContaBancariaExt retorno = new RetornoOKContaBancariaExt(51343);
            retorno.setContaBancariaExt(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirContaBancariaExt(contaBancariaExt));
            return retorno;
        }
        if(function.equals("SUB_ALTERAR_CONTA_BANCARIA_EXT")) {
        	ContaBancariaExt contaBancariaExt = (ContaBancariaExt)entrada.getParameterObject("ContaBancariaExt");
        	RetornoOKContaBancariaExt retorno = new RetornoOKContaBancariaExt(51344);
            retorno.setContaBancariaExt(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarContaBancariaExt(contaBancariaExt));
            return retorno;
        } 
        

        // Only the bank code, agency code and account number of the incoming object are read. The
        // stored account with that key, or null when none exists, is returned.
        if(function.equals("SUB_LOAD_CONTA_BANCARIA")) {
        	ContaBancariaExt contaBancariaExt = (ContaBancariaExt)entrada.getParameterObject("ContaBancariaExt");
        	RetornoOKContaBancariaExt retorno = new RetornoOKContaBancariaExt(51344);
            retorno.setContaBancariaExt(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
            .getChaveUnica(
            		contaBancariaExt.getCodigoBanco(),
            		contaBancariaExt.getCodigoAgenciaBancaria(),
            		contaBancariaExt.getCodigoContaBancaria()));
            return retorno;
        }  
        
        if(function.equals("SUB_EXCLUIR_CONTA_BANCARIA_EXT")) {
        	ContaBancariaExt contaBancariaExt = (ContaBancariaExt)entrada.getParameterObject("ContaBancariaExt");
            // Passing true makes the BO commit, roll back on failure and close the session itself;
            // the reply carries only message code 51345.
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirContaBancariaExt(contaBancariaExt, true);
            return new RetornoOKContaBancariaExt(51345);
        }   
        
        // Same list as SUB_LIST_CONTA_BANCARIA_EXT, placed in a ListTableRetornoOK via
        // setListResults for the lookup table view.
        if(function.equals("SUB_LIST_CONTA_BANCARIA_EXT_LUPA")) {
        	ListTableRetornoOK retorno = new ListTableRetornoOK();
            List listContaBancariaExt = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaBancariaExt();
            retorno.setListResults(listContaBancariaExt);
            return retorno;
        }  
        
        throw new SfingeApplicationException(1305);
    }

    
    /**
     * A new BO per call, so its cached DAO and session last for a single request.
     */
    private ContaBancariaExtBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) { 
    	return new ContaBancariaExtBO(sessionID, identificadorUnidadeGestora);
    }
    
}
