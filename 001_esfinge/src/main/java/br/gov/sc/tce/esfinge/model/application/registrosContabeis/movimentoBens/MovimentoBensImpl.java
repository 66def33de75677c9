/*
 * Answers remote calls for goods movements. A listing request returns the entries of one
 * accounting account in a table result. Include, alter and delete requests pass one bean to a
 * freshly built business object and return a result tagged with a fixed code per operation.
 * Validation failures leave as application exceptions with the same error code, and an unknown
 * function name fails with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentobenRetornoOk;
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
 * Remote manager that dispatches movimento de bens requests by the function name carried in the
 * Entrada, delegating to a business object built for that call.
 */
public class MovimentoBensImpl extends SfingeManager implements IRemoteManager  {
	
	/**
	 * The business object is built on every call with that caller's session and unidade gestora.
	 */
	private MovimentoBensBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		return new MovimentoBensBO(sessionID, identificadorUnidadeGestora);
	}
	
	public MovimentoBensImpl ()throws RemoteException {
		super("MovimentoBensManager");
	}
	
	/**
	 * The unidade gestora identifier read here is passed, together with the session ID, to each
	 * business object built below.
	 */
	public RetornoOK process (Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{

		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		// The listing branch reads the contaContabil parameter. The three writing branches share
		// the movimentoBens parameter, which is read once before they are told apart.
		if  (entrada.getFunction().equals("SUB_LIST_MOVIMENTO_BENS")){	
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			ContaContabil contacontabil = (ContaContabil) entrada.getParameterObject("contaContabil");
			List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListMovimentoBens(contacontabil);
			retorno.setListResults(list);
			return retorno;
		}else{
			try{
				MovimentobenRetornoOk ok = null;
				MovimentoBens movimentoben = (MovimentoBens) entrada.getParameterObject("movimentoBens");
				if  (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_INCLUIR")){
					ok = new MovimentobenRetornoOk(20370);
					// saveProcess takes action 2 for inclusion and 0 for alteration. The same bean
					// instance that was saved is put into the result.
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentoben, 2);
					ok.setMovimentoben(movimentoben);
					return ok;
				}else if  (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_ALTERAR")){
					ok = new MovimentobenRetornoOk(20380);
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).saveProcess(movimentoben, 0);
					ok.setMovimentoben(movimentoben);
					return ok;
				}else if  (entrada.getFunction().equals("SUB_MOVIMENTO_BENS_EXCLUIR")){
					ok = new MovimentobenRetornoOk(20390);
					getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).deleteProcess(movimentoben);
					// After a deletion no bean is sent back, only the operation code.
					ok.setMovimentoben(null);
					return ok;
				}else{
					throw new SfingeApplicationException(1305);
				}
			}catch(SfingeValidateException e){
				throw new SfingeApplicationException(e.getErrorCode());
			}
		}
	}

}
