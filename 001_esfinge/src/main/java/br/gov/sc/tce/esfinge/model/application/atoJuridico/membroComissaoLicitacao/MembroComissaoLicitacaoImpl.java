/*
 * Handles an Entrada request by reading its function name and management unit, then dispatching to
 * a new MembroComissaoLicitacaoBO built for the request's session and unit. Five function names
 * are recognised, and each maps to one BO call. Each returns a RetornoOKMembroComissaoLicitacao
 * that carries a fixed message code and, where relevant, the member list or the member object
 * involved. Any other name raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.membroComissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKMembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Manager de membros de comissão de licitação. Despacha as funções recebidas
 * na entrada para o BO correspondente.
 * 
 * @see SfingeManager
 */
public class MembroComissaoLicitacaoImpl extends SfingeManager implements IRemoteManager {
 
	/**
	 * Construtor da classe MembroComissaoLicitacaoImpl
	 * 
	 * @throws RemoteException
	 */
	public MembroComissaoLicitacaoImpl() throws RemoteException {
		// Registers this manager with SfingeManager under the name MembroComissaoLicitacaoManager.
		super("MembroComissaoLicitacaoManager");
	}

	/**
	 * Function names are compared by string equality in a fixed chain, so a null function name
	 * throws NullPointerException at the first equals.
	 */
	public RetornoOK process(Entrada entrada)throws RemoteException, SfingeApplicationException,SfingeBusinessException, SfingeHibernateException {

		String function = entrada.getFunction();
		// The unit id goes into every BO constructor, which is why the BO calls below take no unit
		// argument.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
	
		if (function
				.equals("SUB_GET_MEMBRO_COMISSAO_LICITACAO")) {
			RetornoOKMembroComissaoLicitacao retorno = new RetornoOKMembroComissaoLicitacao(
					5L);
			// The lookup returns a list, which is placed in the response with code 5.
			List membroComissaoLicitacao = getNewInstanceBO(entrada
					.getSessionID(), identificadorUnidadeGestora)
					.getMembroComissaoLicitacao((entrada
							.getParameterLong("idMembroComissaoLicitacao")));

			retorno.setLstMembroComissaoLicitacao(membroComissaoLicitacao);
			return retorno;

		}

		else if (function
				.equals("SUB_INCLUIR_MEMBRO_COMISSAO_LICITACAO")) {
			// The member object arrives already built in the request parameters. The same
			// reference passed to the BO is placed in the response with code 2411.
			MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) entrada
					.getParameterObject("membroComissaoLicitacao");

			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.incluirMembroComissaoLicitacao(membroComissaoLicitacao);

			RetornoOKMembroComissaoLicitacao retorno = new RetornoOKMembroComissaoLicitacao(
					2411L);

			retorno.setMembroComissaoLicitacao(membroComissaoLicitacao);
			
			return retorno;

		}else if (function
				.equals("SUB_PRI_LIST_MEMBRO_COMISSAO_P")){
		 

			// idComissao selects whose members are listed; code 5 is reused from the single-member
			// lookup branch.
			long idComissao = entrada.getParameterLong("idComissao");

			  
			RetornoOKMembroComissaoLicitacao retorno = new RetornoOKMembroComissaoLicitacao(
					5L);
			List lstMembroComissaoLicitacao = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.getListaMembroComissaoLicitacao(idComissao);
			
			retorno.setLstMembroComissaoLicitacao(lstMembroComissaoLicitacao);
			
			return retorno;
 
	}else if (function.equals("SUB_ALTERAR_MEMBRO_COMISSAO_LICITACAO")){
			
			// Follows the same pattern as inclusion, except that the BO is asked to alter the
			// member and the response uses code 2414.
			MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) 
							entrada.getParameterObject("membroComissaoLicitacao");
			
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
					.alteraMembroComissaoLicitacao(membroComissaoLicitacao);
			
			RetornoOKMembroComissaoLicitacao retorno = 
							new RetornoOKMembroComissaoLicitacao(2414L);
			
			retorno.setMembroComissaoLicitacao(membroComissaoLicitacao);
			
			return retorno;

	}else if (function.equals("SUB_REMOVER_MEMBRO_COMISSAO_LICITACAO")){
				
			MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) 
						entrada.getParameterObject("membroComissaoLicitacao");
				
			// Removal passes the whole member object and the literal true to the BO. The response
			// carries only code 2413, with no member attached.
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).removeMembroComissaoLicitacao(membroComissaoLicitacao,true);
			
			return new RetornoOKMembroComissaoLicitacao(2413L);
		}
		
		// Reached only when none of the five function names matched.
		throw new SfingeApplicationException(1305L);

			
	}

	/**
	 * A fresh BO is created on every call, so no BO instance is shared between requests.
	 */
	private MembroComissaoLicitacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new MembroComissaoLicitacaoBO(sessionID, identificadorUnidadeGestora);
	}
}
