package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.LancamentocontabilRetornoOk;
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
 * Prover o manager de negocio para o escopo LancamentoContabil
 * 
 */
public class LancamentoContabilImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Obtem uma instancia ativa do e-business LancamentoContabilBO
	 * 	 
	 * @param appReference
	 */
	private LancamentoContabilBO getNewInstanceBO(String appReference, int pIdentificadorUnidadeGestora){
		// The BO is created for each call with that caller's session id and unit.
		return new LancamentoContabilBO(appReference, pIdentificadorUnidadeGestora);
	}
		
	/**
	 * Processa a <i>Request</i>, passada via uma instancia do tipo <code>Entrada</code>, redirecionando o fluxo para os métodos apropriados de acordo com o valor do atributo <code>function</code>. 
	 * 
	 * @param pRequest Instancia do tipo <code>Entrada</code>
	 * @return Instancia do tipo <code>RetornoOK</code> retornando o resultado do processamento. 
	 * @throws RemoteException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * 
	 */
	public RetornoOK process(Entrada pRequest) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		// Inicializa variaves para uso multiplo
		int pIdentificadorUnidadeGestora = pRequest.getIdentificadorUnidadeGestora();
		// The list function is handled before the try, so a SfingeValidateException from it is not
		// translated below.
		if (pRequest.getFunction().equals ("SUB_LIST_LANCAMENTO_CONTABIL")){
			ContaContabil pContaConabil;
			ListTableRetornoOK xReturnObject = new ListTableRetornoOK();
			pContaConabil = (ContaContabil) pRequest.getParameterObject("contaContabil");
			List result = getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).getListLancamentoContabil(pContaConabil);
			xReturnObject.setListResults(result);
			return (RetornoOK) xReturnObject;		
		}
		
		try {			
			LancamentoContabil pLancamentoContabil;
			LancamentocontabilRetornoOk xReturnObject = null;
			pLancamentoContabil = (LancamentoContabil) pRequest.getParameterObject("lancamentoContabil");
			// Verifica qual a função que deve ser executada
			if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_INCLUIR")){	
				xReturnObject = new LancamentocontabilRetornoOk(20270L);	
				// Executar a chamada ao bo para fazer a operacao de inserir
				getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).saveProcess(pLancamentoContabil, 2);
				
				xReturnObject.setLancamentocontabil(pLancamentoContabil);					
				// Retorna o sucesso da operacao
				return (RetornoOK) xReturnObject;
			}
			else if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_ALTERAR")){
				xReturnObject = new LancamentocontabilRetornoOk(20280L);
				// Executar a chamada ao bo para fazer a operacao de update
				getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).saveProcess(pLancamentoContabil, 0);

				xReturnObject.setLancamentocontabil(pLancamentoContabil);					
				// Retorna o sucesso da operacao
				return (RetornoOK) xReturnObject;	
			}
			else if (pRequest.getFunction().equals ("SUB_LANCAMENTO_CONTABIL_EXCLUIR")){	
				xReturnObject = new LancamentocontabilRetornoOk(20290L);	
				// Executar a chamada ao bo para fazer a operacao de delete
				getNewInstanceBO(pRequest.getSessionID(), pIdentificadorUnidadeGestora).deleteProcess(pLancamentoContabil);

				xReturnObject.setLancamentocontabil(null);
				// Retorna o sucesso da operacao
				return (RetornoOK) xReturnObject;
			}
			// Senao se nao nenhuma operacao nao se aplica aa função
			else throw new SfingeApplicationException (1305L);
		}
		catch (SfingeValidateException e) {throw new SfingeApplicationException (e.getErrorCode());}
	}// fim de function process()


	public LancamentoContabilImpl() throws RemoteException {
		super("LancamentoContabilManager");
	}

}
