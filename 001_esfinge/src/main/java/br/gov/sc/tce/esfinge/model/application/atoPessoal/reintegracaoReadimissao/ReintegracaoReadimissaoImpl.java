/*
 * Serves remote requests for reintegration/readmission records by dispatching on the function name
 * in the Entrada. It handles four functions: list, include, alter and exclude. Each request builds
 * a new ReintegracaoReadimissaoBO bound to the caller's session ID and management unit, then wraps
 * the outcome in a RetornoOKReintegracaoReadimissao carrying a message id. For the three write
 * operations, that id depends on whether the act's type id is 9.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReintegracaoReadimissao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ReintegracaoReadimissaoImpl extends SfingeManager implements IRemoteManager{			

	public ReintegracaoReadimissaoImpl() throws RemoteException {
		// Registers this manager with SfingeManager under the name
		// "ReintegracaoReadimissaoManager".
		super("ReintegracaoReadimissaoManager");
	}

	/**
	 * Each branch compares the function name and returns at once on a match. A name that matches
	 * no branch falls through to the exception at the end. The unit read here is passed to every
	 * BO that is created.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora(); 

		if(function.equals("SUB_PRI_LIST_REINTEGRACAO_READIMISSAO")){		
			long tipoReintegracaoReadmissao = entrada.getParameterLong("tipoReintegracaoReadmissao");
			
			// The list response always uses the fixed message id 5, whatever the type asked for.
			RetornoOKReintegracaoReadimissao retorno = new RetornoOKReintegracaoReadimissao(5);
			retorno.setLstReintegracaoReadimissao(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListaReintegracaoReadimissao(tipoReintegracaoReadmissao));
			return retorno;
		}
		
		if(function.equals("SUB_INCLUIR_REINTEGRACAO_READMISSAO")){			
			ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) entrada.getParameterObject("reintegracaoReadmissao");
			
			long idMensagem;
			// The message depends only on the act's type id. A record of type 9 gets 3510, any
			// other type gets 3509. A null AtoPessoal or type fails here, before any BO is
			// created.
			if( reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() == 9){
				idMensagem = 3510L;
			}else{
				idMensagem = 3509L;//outros tipo reintegracaoReadimissao				
			}
			RetornoOKReintegracaoReadimissao retorno = new RetornoOKReintegracaoReadimissao(idMensagem);
			retorno.setReintegracaoReadimissao(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirReintegracaoReadmissao(reintegracaoReadmissao));
			return retorno;
		}						
		
		if(function.equals("SUB_ALTERAR_REINTEGRACAO_READMISSAO")){ 		
			ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) entrada.getParameterObject("reintegracaoReadmissao");

			long idMensagem;
			// Same choice as for inclusion, with its own pair of ids: type 9 gives 3515, every
			// other type gives 3514.
			if( reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() ==  9){
				idMensagem = 3515L;
			}else{
				idMensagem = 3514L; //outros tipo reintegracaoReadimissao				 			
			}
			RetornoOKReintegracaoReadimissao retorno = new RetornoOKReintegracaoReadimissao(idMensagem);
			retorno.setReintegracaoReadimissao(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarReintegracaoReadmissao(reintegracaoReadmissao));
			return retorno;		
		}

		if(function.equals("SUB_EXCLUIR_REINTEGRACAO_READMISSAO")){
			ReintegracaoReadmissao reintegracaoReadmissao = (ReintegracaoReadmissao) entrada.getParameterObject("reintegracaoReadmissao");
			
			long idMensagem;
			// Type 9 gives 3513 and every other type gives 3512.
			if( reintegracaoReadmissao.getAtoPessoal().getTipoAtoPessoal().getId() ==  9){
				idMensagem = 3513L;
			}else{
				idMensagem = 3512L; //outros tipo reintegracaoReadimissao				 
			}
			// The BO is called with true as its second argument. The response carries only the
			// message id, with no record attached.
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirReintegracaoReadmissao(reintegracaoReadmissao, true);
			return new RetornoOKReintegracaoReadimissao(idMensagem);
			
		}
	    // Reached only when the function name matches none of the four branches.
	    throw new SfingeApplicationException(1305);		
	}

	/**
	 * No BO is reused: each call creates a new instance bound to the given session and unit.
	 */
	private ReintegracaoReadimissaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {		
		return new ReintegracaoReadimissaoBO(sessionID,identificadorUnidadeGestora );	
	}

}
