/*
 * A remote manager, registered with SfingeManager as "PensaoMorteManager", that dispatches each
 * Entrada request by its function string. Each branch builds a fresh PensaoMorteBO from the
 * request's session ID and unit, calls one operation on it, and wraps any result in a
 * RetornoOKPensaoMorte carrying a numeric code. A function that matches no branch raises
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKPensaoMorte;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class PensaoMorteImpl extends SfingeManager implements IRemoteManager {

	public PensaoMorteImpl()
		throws RemoteException {
		super("PensaoMorteManager");
	}
	
	public RetornoOK process(Entrada entrada) 
        throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		
		// The function is compared with equals, so a null function raises NullPointerException
		// before any branch runs.
		String function 	= entrada.getFunction();
		// The unit id is read once here and passed to the BO of whichever branch runs.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if (function.equals("SUB_PRI_LIST_PENSAO_MORTE")) {
			// The list branch always calls getListaPensaoMorteTodasCompetencias, so no competencia
			// is read from the request. Code 5 is also used by the relationship-count branch.
			RetornoOKPensaoMorte retornoGenericObject = new RetornoOKPensaoMorte(5); 
			retornoGenericObject.setLstPensaoMorte(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaPensaoMorteTodasCompetencias());
			return retornoGenericObject;
		}
		
		else if (function.equals("SUB_INCLUIR_PENSAO_MORTE")) {
			RetornoOKPensaoMorte retornoGenericObject = new RetornoOKPensaoMorte(3701);
			// The "pensaoMorte" parameter is cast directly, so a missing value reaches the BO as
			// null, and an object of another type raises ClassCastException.
			retornoGenericObject.setPensaoMorte(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirPensaoMorte((PensaoMorte) entrada.getParameterObject("pensaoMorte")));
			return retornoGenericObject;
		}

		else if (function.equals("SUB_ALTERAR_PENSAO_MORTE")){

			PensaoMorte pensaoMorte = (PensaoMorte) entrada.getParameterObject("pensaoMorte");
			RetornoOKPensaoMorte retornoGenericObject = new RetornoOKPensaoMorte(3707);
			retornoGenericObject.setPensaoMorte(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarPensaoMorte(pensaoMorte));
			return retornoGenericObject;
		}
		
		else if (function.equals("SUB_EXCLUIR_PENSAO_MORTE")){
			// The BO is called with true as its second argument, and the reply carries only code
			// 3708, with no PensaoMorte.
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirPensaoMorte((PensaoMorte) entrada.getParameterObject("pensaoMorte"), true);
			return new RetornoOKPensaoMorte(3708);
		}
		
		else if (function.equals("SUB_MAP_RELACIONAMENTO_PENSAOMORTE")){
			PensaoMorte pensaoMorte = (PensaoMorte) entrada.getParameterObject("pensaoMorte");
			RetornoOKPensaoMorte retorno = new RetornoOKPensaoMorte(5);
			// The count result from the BO is stored in the reply through
			// setRelacionamentoPensaoMorte, under code 5.
			retorno.setRelacionamentoPensaoMorte(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(pensaoMorte));
			return retorno;
		}

		
		else {
			throw new SfingeApplicationException(1305);
		}
	}	
	

	
	/**
	 * Each call builds a new BO, so no BO state carries over from one request to the next.
	 */
	private PensaoMorteBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new PensaoMorteBO(sessionID, identificadorUnidadeGestora);
	}
	
}
