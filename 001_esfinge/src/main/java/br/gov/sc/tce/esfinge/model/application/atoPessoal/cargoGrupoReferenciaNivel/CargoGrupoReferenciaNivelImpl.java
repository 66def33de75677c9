/*
 * Serves remote requests for CargoGrupoReferenciaNivel records by dispatching on the Entrada
 * function name. Each request gets a CargoGrupoReferenciaNivelBO created for its session ID and
 * unit. The list functions read their parameters from Entrada and return the BO's list inside a
 * ListTableRetornoOK. The include, alter and exclude functions pass an
 * AtualizacaoCargoGrupoReferenciaNivel object and return the BO's result in a
 * RetornoOKAtualizacaoCargoGrupoReferenciaNivel built with a function-specific code. An
 * unrecognised function name ends in SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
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

public class CargoGrupoReferenciaNivelImpl extends SfingeManager implements IRemoteManager {
	
	public CargoGrupoReferenciaNivelImpl()throws RemoteException {
		super("CargoGrupoReferenciaNivelManager");
	}
	
	/**
	 * Checks each known function name in turn and returns from the first match. Names are compared
	 * exactly and case-sensitively, and a null function throws NullPointerException at the first
	 * equals.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		
		String function = entrada.getFunction();
		// The unit id comes from the request itself, not from its parameters, and is given to
		// every BO created below.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if(function.equals("SUB_LIST_CARGO_GRUPO_REFERENCIA_NIVEL")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// Only idCargo is read here, because the unit is already handed to the BO constructor.
			List list  = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListCargoGrupoReferencia(
					entrada.getParameterLong("idCargo"));
			retorno.setListResults(list);		
			return retorno;		
		}
		if(function.equals("SUB_LIST_TODOS_CARGO_GRUPO_REFERENCIA_NIVEL")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// No request parameters are read, and the BO call takes none.
			List list  = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListCargoGrupoReferencia();
			retorno.setListResults(list);		
			return retorno;		
		}		
		if(function.equals("SUB_LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The values are passed in the order grupo, referencia, nivel, cargo.
			List list  = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListCargoGrupoReferenciaNivelPorUnique(
					entrada.getParameterString("codigoGrupo"),
					entrada.getParameterString("codigoReferencia"),
					entrada.getParameterString("codigoNivel"),
					entrada.getParameterLong("idCargo"));
			retorno.setListResults(list);		
			return retorno;		
		}
		if(function.equals("SUB_INCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL")){
			// The cast throws ClassCastException if the request holds another type under this key.
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel)entrada.getParameterObject("atualizacaoCargoGrupoReferenciaNivel");
			// Code 2044 is set before the BO call. If the BO throws, the exception propagates and
			// this response is discarded.
			RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(2044L);
			retorno.setAtualizacaoCargoGrupoReferenciaNivel(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel));
			return retorno;
		}
		if(function.equals("SUB_ALTERAR_CARGO_GRUPO_REFERENCIA_NIVEL")){
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel)entrada.getParameterObject("atualizacaoCargoGrupoReferenciaNivel");
			// Same pattern as include, with code 2050.
			RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(2050L);
			retorno.setAtualizacaoCargoGrupoReferenciaNivel(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel));
			return retorno;
		}	
		
		if(function.equals("SUB_EXCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL")){
			AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel)entrada.getParameterObject("atualizacaoCargoGrupoReferenciaNivel");
			// The exclude path also returns the BO's result object, here under code 2051, through
			// the same setter as include and alter.
			RetornoOKAtualizacaoCargoGrupoReferenciaNivel retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(2051L);
			retorno.setAtualizacaoCargoGrupoReferenciaNivel(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).excluirCargoGrupoReferencia(atualizacaoCargoGrupoReferenciaNivel));
			return retorno;
		}
		// Reached only when no branch above matched.
		throw new SfingeApplicationException(1305L);	
	}
	
	/**
	 * A new BO is built on each call, so no BO state carries over between requests on this
	 * manager.
	 */
	private CargoGrupoReferenciaNivelBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora){
		return new CargoGrupoReferenciaNivelBO(sessionID,identificadorUnidadeGestora);
	}
}
