/*
 * Routes one remote request on PrestacaoContasRecursoAntecipado records, choosing the operation by
 * the exact function text in Entrada. process builds a new PrestacaoContasRecursoAntecipadoBO
 * through getNewInstanceBO from the session ID and management unit identifier. It calls one list,
 * include, alter or delete method on it and answers with a
 * RetornoOKPrestacaoContasRecursoAntecipado built with a numeric code per branch.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class PrestacaoContasRecursoAntecipadoImpl extends SfingeManager implements IRemoteManager {
	
	public PrestacaoContasRecursoAntecipadoImpl() throws RemoteException
	{
		super("PrestacaoContasRecursoAntecipadoManager");
	}
	
	/**
	 * A function text matching no branch ends in SfingeApplicationException 1305, and a null
	 * function fails with NullPointerException at the first equals.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			
			SfingeApplicationException, 
			SfingeBusinessException, 
			SfingeHibernateException
	{

		String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if(function.equals("SUB_PRI_LIST_PRESTACAOCONTAS"))
		{
			// The listing is filtered by the request's idPagamentoEmpenho parameter.
			RetornoOKPrestacaoContasRecursoAntecipado retorno = new RetornoOKPrestacaoContasRecursoAntecipado((long)5);
			retorno.setLstPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstPrestacaoContas(entrada.getParameterLong("idPagamentoEmpenho")));
            return retorno;
		}
		else if(function.equals("SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"))
		{
			// The cast assumes the prestacaoContas parameter holds a
			// PrestacaoContasRecursoAntecipado, or ClassCastException is thrown before any BO
			// exists.
			PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) entrada.getParameterObject("prestacaoContas");
			
			RetornoOKPrestacaoContasRecursoAntecipado retorno = new RetornoOKPrestacaoContasRecursoAntecipado((long)5903);
			// The return holds what the BO's include method gives back.
			retorno.setPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirPrestacaoContas(prestacaoContas));
            return retorno;
		}
		else if(function.equals("SUB_ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"))
		{
			PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) entrada.getParameterObject("prestacaoContas");
			
			RetornoOKPrestacaoContasRecursoAntecipado retorno = new RetornoOKPrestacaoContasRecursoAntecipado((long)5904);
			retorno.setPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarPrestacaoContas(prestacaoContas));
            return retorno;
		}
		else if(function.equals("SUB_EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"))
		{
			PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) entrada.getParameterObject("prestacaoContas");
			
			// Deletion runs before the return is built, so a thrown failure leaves no return, and
			// the return carries only its code.
			getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).excluirPrestacaoContas(prestacaoContas, true);
			RetornoOKPrestacaoContasRecursoAntecipado retorno = new RetornoOKPrestacaoContasRecursoAntecipado((long)5905);
            return retorno;
		}
		else
		{
			/*
			 * Nenhum subFunction localizado
			 */
			throw new SfingeApplicationException(1305L); 
		}		
	}
	
	/**
	 * A new BO per call keeps sessions from being shared between requests.
	 */
	private PrestacaoContasRecursoAntecipadoBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora)
	{
		return new PrestacaoContasRecursoAntecipadoBO(sessionID,identificadorUnidadeGestora);
	}

	
}
