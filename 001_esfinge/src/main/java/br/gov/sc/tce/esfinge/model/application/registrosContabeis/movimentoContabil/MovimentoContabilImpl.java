/*
 * Routes one remote request on MovimentoContabil records by its function string: one list query by
 * account, then include, alter and delete. Each branch delegates to a MovimentoContabilBO made
 * from the request's session ID and unit identifier. Writes return a MovimentocontabilRetornoOk
 * with a per-function code. BO validation errors become SfingeApplicationException with the same
 * code, and an unmatched function ends in error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentocontabilRetornoOk;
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

public class MovimentoContabilImpl extends SfingeManager implements IRemoteManager {
	
	
	/**
	 * Created on each call, so every call uses its own session and unit.
	 */
	private MovimentoContabilBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {

		return new MovimentoContabilBO(sessionID, identificadorUnidadeGestora);

	}
		
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
	
		
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		
		// getFunction() must not return null, since equals is called on it before any branch runs.
		if (entrada.getFunction().equals("SUB_LIST_MOVIMENTO_CONTABIL")){			
			
			
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The list path reads only contaContabil and needs no movimentoContabil parameter.
			ContaContabil contacontabil = (ContaContabil) entrada.getParameterObject("contaContabil");
			
			List movimentoContabil = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListMovimentoContabil(contacontabil);
			
			retorno.setListResults(movimentoContabil);
			return retorno;
			
		}else{
			// The list branch lies outside this try, so a SfingeValidateException there is not
			// converted.
			try {   

				MovimentocontabilRetornoOk ok = null;
			
				// Cast for every non-list function, including ones that match no branch below.
				MovimentoContabil movimentocontabil = (MovimentoContabil) entrada.getParameterObject("movimentoContabil");
			
				if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_INCLUIR")){
			
			
					ok = new MovimentocontabilRetornoOk(20190L); // grava
			
					// The second saveProcess argument is 2 here and 0 in the alter branch; no
					// other input differs between the two calls.
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentocontabil, 2);
			
					ok.setMovimentocontabil(movimentocontabil); 
			
					return ok;	
			
				}
			
				if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_ALTERAR")){
			
			
				
					ok = new MovimentocontabilRetornoOk(20200L);
			
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentocontabil, 0);
			
					ok.setMovimentocontabil(movimentocontabil); 
			
					return ok;
			
				}
			
			
				if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_EXCLUIR")){
            
					ok = new MovimentocontabilRetornoOk(20210L);
					
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(movimentocontabil);
					
					// After delete, the reply holds no record; the caller gets only code 20210.
					ok.setMovimentocontabil(null);
					
					return ok;
			
				}				
				
				
			} catch (SfingeValidateException e) {
				// The original exception is not kept as the cause; only its error code reaches the
				// caller.
				throw new SfingeApplicationException(e.getErrorCode());
			}	
			
		}
		
		// Nenhuma subfunção reconhecida
		throw new SfingeApplicationException(1305L);
		
	}		


		/**
		 * Declares RemoteException and passes the manager name string to the SfingeManager
		 * constructor.
		 */
		public MovimentoContabilImpl() throws RemoteException {
			super("MovimentoContabilManager");
		}
		
		
}
