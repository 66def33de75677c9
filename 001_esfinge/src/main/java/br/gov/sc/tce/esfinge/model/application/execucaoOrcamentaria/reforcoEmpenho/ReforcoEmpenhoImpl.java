/*
 * Dispatches remote requests on ReforcoEmpenho records to ReforcoEmpenhoBO, which validates,
 * writes through ReforcoEmpenhoDAO, commits or rolls back, and then closes its Hibernate session.
 * process picks the branch by exact function text and builds a new BO per call. It answers with a
 * RetornoOKReforcoEmpenho carrying a numeric code per branch, and unknown functions throw
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.reforcoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ReforcoEmpenhoImpl extends SfingeManager  implements IRemoteManager{

	private ReforcoEmpenhoBO reforcoBO;
	
	public ReforcoEmpenhoImpl() throws RemoteException {
		super("ReforcoEmpenhoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, 
			SfingeBusinessException, 
			SfingeHibernateException{
		
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();		 
		
		if(function.equals("SUB_PRI_LIST_REFORCO_EMPENHO"))
		{
			RetornoOKReforcoEmpenho retorno = new RetornoOKReforcoEmpenho((long)5);
			// The BO filters by this empenho id and the request's unit and closes its session even
			// when the query fails, raising SfingeApplicationException 1303.
			retorno.setLstReforcoEmpenho(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstReforcoEmpenho(entrada.getParameterLong("idEmpenho")));
            return retorno;
		}
		else if(function.equals("SUB_INCLUIR_REFORCO_EMPENHO"))
		{
			ReforcoEmpenho reforco = (ReforcoEmpenho) entrada.getParameterObject("reforcoEmpenho");
			// Before saving, the BO rejects a reforço dated on an earlier day than its empenho
			// with SfingeBusinessException 51412. A unique-key clash becomes
			// SfingeBusinessException 51409, and other Hibernate failures become 1304.
			getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluiReforcoEmpenho(reforco); 
			RetornoOKReforcoEmpenho retorno = new RetornoOKReforcoEmpenho((long)51406);
			// The return holds the same instance handed to the BO.
			retorno.setReforcoEmpenho(reforco);
            return retorno;
		}
		else if(function.equals("SUB_ALTERAR_REFORCO_EMPENHO"))
		{
			ReforcoEmpenho reforco = (ReforcoEmpenho) entrada.getParameterObject("reforcoEmpenho");
			// The same date check applies, and Hibernate failures become
			// SfingeApplicationException 1310.
			getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alteraReforcoEmpenho(reforco); 
			RetornoOKReforcoEmpenho retorno = new RetornoOKReforcoEmpenho((long)51407);
			retorno.setReforcoEmpenho(reforco);
            return retorno;
		}
		else if(function.equals("SUB_REMOVER_REFORCO_EMPENHO"))
		{
			// Only the object's id is used, since the BO deletes by id and unit, and failures
			// become SfingeApplicationException 1309.
			getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).removeReforcoEmpenho((ReforcoEmpenho) entrada.getParameterObject("reforcoEmpenho")); 
			RetornoOKReforcoEmpenho retorno = new RetornoOKReforcoEmpenho((long)51408);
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


	private ReforcoEmpenhoBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora){
		return new ReforcoEmpenhoBO(sessionID, identificadorUnidadeGestora);
	}
		
}
