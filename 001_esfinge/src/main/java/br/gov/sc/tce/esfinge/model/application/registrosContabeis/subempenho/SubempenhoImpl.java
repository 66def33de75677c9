package br.gov.sc.tce.esfinge.model.application.registrosContabeis.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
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

/**
 * Implementação dos métodos remotos da Entidade Subempenho.
 * @see br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager
 */
public class SubempenhoImpl extends SfingeManager implements IRemoteManager {
	/** Construtor padrão */
	public SubempenhoImpl() throws RemoteException {
		super("SubempenhoUGManager");
	}
	/** 
	 * Método remoto que executa a função solicitada na entrada.
	 * @see br.gov.sc.tce.esfinge.common.model.beans.Entrada
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		// A null function would throw NullPointerException here, before the unknown-function error
		// 1305 can be raised.
		if (function.equals("SUB_LIST_SUBEMPENHO_UG")){ 
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			Empenho empenho = (Empenho)entrada.getParameterObject("empenho");
			// A BO is created for each call with the session ID and management unit of this entrada.
			List result = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListSubempenho(empenho);
			retorno.setListResults(result);
			return retorno;
		}		
		else{
			// Any function name other than the one above is rejected with error 1305.
			throw new SfingeApplicationException(1305);
		}
	}
	/**
	 * Retorna uma nova instância do Business Object a cada chamada
	 * @return SubempenhoBO
	 */	
	private SubempenhoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		// Each call gets its own BO, bound to the caller's session and unit.
		return new SubempenhoBO(sessionID, identificadorUnidadeGestora);
	}
}
