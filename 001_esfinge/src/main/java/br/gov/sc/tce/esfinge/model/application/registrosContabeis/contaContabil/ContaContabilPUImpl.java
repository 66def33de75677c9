/*
 * Remote entry point that turns a request's function name into a list query on a freshly built
 * ContaContabilPUBO and returns the rows wrapped in a ListTableRetornoOK. process reads the
 * session id and management unit from the Entrada and passes both to the BO. Each recognised
 * function maps to one BO list method called with no arguments; any other name ends in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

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

public class ContaContabilPUImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Passes the manager name ContaContabilPUManager to SfingeManager.
	 */
	public ContaContabilPUImpl() throws RemoteException {
		super("ContaContabilPUManager");		
	}
	/**
	 * Each call builds a BO for the given session id and unit.
	 */
	private ContaContabilPUBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora)  {
		return new ContaContabilPUBO(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Function names are compared by calling equals on entrada.getFunction(), so a null function
	 * throws NullPointerException before any branch runs. The BO list methods take no arguments,
	 * so nothing beyond the session id and unit is passed from the request.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		List list = null;
		RetornoOK retorno = null;
		
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_TIPO_APLICACAO_FINANCEIRA_PU")) {
			// Every branch creates the same result type and fills it with the BO's list, so
			// supporting a new function means adding one more branch of this shape.
			retorno = new ListTableRetornoOK();
			list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaContabilAplicacaoFinanceira();
			((ListTableRetornoOK) retorno).setListResults(list);
		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_PU")) {
			retorno = new ListTableRetornoOK();
			list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaContabil();
			((ListTableRetornoOK) retorno).setListResults(list);
        } else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_BENS_PU")) {
			retorno = new ListTableRetornoOK();
			list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaContabilMovimentoBens();
			((ListTableRetornoOK) retorno).setListResults(list);
		} else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_TIPO_MOVIMENTO_CONTABIL_PU")) {
			retorno = new ListTableRetornoOK();
			list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaContabilMovimentoContabil();
			((ListTableRetornoOK) retorno).setListResults(list);
        } else if (entrada.getFunction().equals("SUB_LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU")) {
			retorno = new ListTableRetornoOK();
			list = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListContaContabilDesembolso();
			((ListTableRetornoOK) retorno).setListResults(list);
		} else {
			// Reached for any unrecognised function name; no BO is created in that case.
			throw new SfingeApplicationException(1305);
		}
		
		return retorno;		
	}
}
