package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.LancamentoContabilPURetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Provê o manager de negócio para o Lançamento Contábil do Plano Único
 */
public class LancamentoContabilPUImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Obtém uma instância ativa do BO do Lançamento Contábil do Plano Único	 
	 */
	private LancamentoContabilPUBO getNewInstanceBO(String appReference, int pIdentificadorUnidadeGestora){
		// Created for each request with that request's session id and unit.
		return new LancamentoContabilPUBO(appReference, pIdentificadorUnidadeGestora);
	}
		
	/**
	 * Processa a <i>Request</i>, passada via uma instancia do tipo <code>Entrada</code>, redirecionando o fluxo para os métodos apropriados de acordo com o valor do atributo <code>function</code>. 
	 * 
	 * @param pRequest Instancia do tipo <code>Entrada</code>
	 * @return Instancia do tipo <code>RetornoOK</code> retornando o resultado do processamento. 
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * 
	 */
	public RetornoOK process(Entrada pRequest) throws SfingeApplicationException, SfingeBusinessException{
		
		// Inicializa variaves para uso multiplo
		int pIdentificadorUnidadeGestora = pRequest.getIdentificadorUnidadeGestora();
		LancamentoContabilPlanoUnico pLancamentoContabil;
		LancamentoContabilPURetornoOk xReturnObject = null;
		// Read before the function is checked, so it is null for the list function, which does not
		// use it.
		pLancamentoContabil = (LancamentoContabilPlanoUnico) pRequest.getParameterObject("lancamentoContabil");
		
		try {						
			if (pRequest.getFunction().equals ("SUB_LIST_LANCAMENTO_CONTABIL_PU")){
				ListTableRetornoOK retorno = new ListTableRetornoOK();
				try {
					ContaContabilPlanoUnico contaContabil = (ContaContabilPlanoUnico) pRequest.getParameterObject("contaContabil");
					int competencia = pRequest.getParameterInt("competencia");
					List result = getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).getListLancamentoContabil(contaContabil, competencia);
					retorno.setListResults(result);					
				} catch (SfingeSuperException e) {
					// Errors in listing are returned as a message code on the result rather than
					// thrown.
					retorno.setMessageCode(e.getErrorCode()); 	
				}
				return retorno;
			}
			
			else if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_INCLUIR_PU")){	
				xReturnObject = new LancamentoContabilPURetornoOk(20270L);	
				
				getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).saveProcess(pLancamentoContabil, 2);				
				xReturnObject.setLancamentocontabil(pLancamentoContabil);										
			}
			else if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_ALTERAR_PU")){
				try {				
					xReturnObject = new LancamentoContabilPURetornoOk(20280L);
					
					getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).saveProcess(pLancamentoContabil, 0);					
					xReturnObject.setLancamentocontabil(pLancamentoContabil);	
				} catch (SfingeSuperException e) {xReturnObject.setMessageCode(e.getErrorCode()); }
			}
			else if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_EXCLUIR_PU")){	
				xReturnObject = new LancamentoContabilPURetornoOk(20290L);	
				
				getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).deleteProcess(pLancamentoContabil);
				xReturnObject.setLancamentocontabil(null);	
			}
			// Retorna o sucesso da operacao
			return xReturnObject;	
		} catch (SfingeApplicationException e) {
			throw e;
		} catch (SfingeBusinessException e) {
			throw e;
		} catch (SfingeHibernateException e) {
			// Hibernate exceptions are turned into application exceptions with the same error
			// code.
			throw new SfingeApplicationException (e.getErrorCode());
		}
	}// fim de function process()


	/**
	 * Construtor.
	 * 
	 * @throws RemoteException
	 */
	public LancamentoContabilPUImpl() throws RemoteException {
		// Registers under the same manager name as LancamentoContabilImpl.
		super("LancamentoContabilManager");
	}

}
