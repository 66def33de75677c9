/*
 * Answers remote requests for TipoContaBancaria by reading the function name from the Entrada,
 * building a fresh BO for the caller's session and management unit, and wrapping the BO's result
 * in a ListTableRetornoOK. Two function names are handled: one returns the whole available list,
 * and the other returns a single record found by code. Any other name raises
 * SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoContaBancaria;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementação dos métodos remotos da Entidade TipoContaBancaria
 * @see br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager
 */
public class TipoContaBancariaImpl extends SfingeManager implements IRemoteManager {
	/** Construtor padrão */
	public TipoContaBancariaImpl() throws RemoteException {
		super("TTipoContaBancariaManager");
	}
	public RetornoOK process(Entrada entrada)throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		if(function.equals("SUB_LIST_TIPO_CONTA_BANCARIA")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			TipoContaBancariaBO bo = getInstanceTipoContaBancariaBO(entrada.getSessionID(),identificadorUnidadeGestora);
			List tipoCargo = bo.getListTipoContaBancaria();
			retorno.setListResults(tipoCargo);
			return retorno;
		}
		else if(function.equals("SUB_GET_TIPO_CONTA_BANCARIA_BY_CODIGO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			TipoContaBancariaBO bo = getInstanceTipoContaBancariaBO(entrada.getSessionID(),identificadorUnidadeGestora);
			
			// The entrada must carry an Integer under this key, because the cast and the intValue
			// call below depend on it.
			Integer codigo = (Integer)entrada.getParameterObject("codigoTipoContaBancaria");
			List lista = new ArrayList();
			TipoContaBancaria tcc = bo.getChaveUnica(codigo.intValue());
			// The list always holds exactly one element. That element is null when getChaveUnica
			// returns null, so callers see a one-element list even when the lookup failed.
			lista.add(tcc);
			retorno.setListResults(lista);
			return retorno;
		}
		else {
			throw new SfingeApplicationException(1305);
		}
	}
	
	/**
	 * Retorna o Business Object
	 */	
	private TipoContaBancariaBO getInstanceTipoContaBancariaBO(String sessionID, int identificadorUnidadeGestora){
		// A new BO for each call keeps one request's session, unit and cached DAO apart from
		// another request's.
		return new TipoContaBancariaBO(sessionID,identificadorUnidadeGestora);
	}
}
