/*
 * Receives remote requests and dispatches them on the request's function string to a fresh
 * EstornoEmpenhoBO built from the request's session ID and management unit ID. Each recognised
 * function lists, inserts, alters or removes empenho refunds and returns a RetornoOKEstornoEmpenho
 * carrying a result code. Any unrecognised function ends in a SfingeApplicationException.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class EstornoEmpenhoImpl extends SfingeManager implements
		IRemoteManager {
	public EstornoEmpenhoImpl() throws RemoteException {
		super("EstornoEmpenhoManager");
	}

	/**
	 * Function names are compared with case-sensitive equals, so a null function raises
	 * NullPointerException before any branch runs.
	 */
	public RetornoOK process(Entrada i_oEntrada) throws RemoteException,
	
			SfingeApplicationException, SfingeBusinessException,SfingeHibernateException {
		String function = i_oEntrada.getFunction(); 
		int identificadorUnidadeGestora= i_oEntrada.getIdentificadorUnidadeGestora();
		if (function.equals("SUB_PRI_LIST_ESTORNO_EMPENHO")) {
			RetornoOKEstornoEmpenho rltEstornoEmpenho = new RetornoOKEstornoEmpenho(5L);
			// The BO receives only idEmpenho here; the management unit ID reaches it through the
			// constructor instead.
			rltEstornoEmpenho.setLstEstornoEmpenho(this.getNewInstanceBO(i_oEntrada.getSessionID(), identificadorUnidadeGestora).getLstEstornoEmpenho(i_oEntrada.getParameterLong("idEmpenho")));				
			return rltEstornoEmpenho;
		}
		else 
		if (function.equals("SUB_INCLUIR_ESTORNO_EMPENHO")) {
			EstornoEmpenho estornoEmpenho = (EstornoEmpenho) i_oEntrada.getParameterObject("estornoEmpenho");				
			// The same bean object handed to the BO is placed in the reply, so the caller sees
			// whatever state it holds after the insert.
			this.getNewInstanceBO(i_oEntrada.getSessionID(), identificadorUnidadeGestora).incluiEstornoEmpenho(estornoEmpenho);
			RetornoOKEstornoEmpenho rltEstornoEmpenho = new RetornoOKEstornoEmpenho(5200L);
			rltEstornoEmpenho.setEstornoEmpenho(estornoEmpenho);
			return rltEstornoEmpenho;
		} 
		else if (function.equals("SUB_ALTERAR_ESTORNO_EMPENHO")) {
			EstornoEmpenho estornoEmpenho = (EstornoEmpenho) i_oEntrada.getParameterObject("estornoEmpenho");
			this.getNewInstanceBO(i_oEntrada.getSessionID(), identificadorUnidadeGestora).alteraEstornoEmpenho(estornoEmpenho);
			RetornoOKEstornoEmpenho rltEstornoEmpenho = new RetornoOKEstornoEmpenho(5201L);
			rltEstornoEmpenho.setEstornoEmpenho(estornoEmpenho);
			return rltEstornoEmpenho;
		} 
		else if (function.equals("SUB_REMOVER_ESTORNO_EMPENHO")) {			
			// Removal passes the whole bean rather than an ID, and the reply carries only the code
			// 5203 with no bean.
			this.getNewInstanceBO(i_oEntrada.getSessionID(), identificadorUnidadeGestora).removeEstornoEmpenho((EstornoEmpenho) i_oEntrada.getParameterObject("estornoEmpenho"));
			return new RetornoOKEstornoEmpenho(5203L);
		}
		// Reached by any function string not matched above, including one that differs only in
		// letter case.
		throw new SfingeApplicationException(1305L);
	}		

	/**
	 * Cria uma instância de {@link EstornoEmpenhoBO}.
	 * 
	 * @return instância de {@link EstornoEmpenhoBO}.
	 */
	private EstornoEmpenhoBO getNewInstanceBO(String sessionID, int identUnidadeGestora) {
		// A new BO is built for every request, so this manager keeps no BO state between calls.
		return new EstornoEmpenhoBO(sessionID, identUnidadeGestora);
	}
}
