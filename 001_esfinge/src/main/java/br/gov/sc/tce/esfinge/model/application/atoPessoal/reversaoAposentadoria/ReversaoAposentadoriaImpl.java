/*
 * Remote manager that dispatches a request by the function name carried in its Entrada. Each
 * branch builds a new ReversaoAposentadoriaBO from the request's session id and management unit,
 * then calls list, insert, update or delete on it. The result is returned in a
 * RetornoOKReversaoAposentadoria tagged with a message code: 5, 4101, 4107 or 4108. An
 * unrecognised function name raises code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ReversaoAposentadoriaImpl extends SfingeManager implements IRemoteManager{

	public ReversaoAposentadoriaImpl()
	throws RemoteException {
		super("ReversaoAposentadoriaManager");
	}

	public RetornoOK process(Entrada entradaValues)
	throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		String function = entradaValues.getFunction();
		int    identificadorUnidadeGestora = entradaValues.getIdentificadorUnidadeGestora();

		if (function.equals( "SUB_LIST_PRI_REVERSAO_APOSENTADORIA" )){
			RetornoOKReversaoAposentadoria retorno = new RetornoOKReversaoAposentadoria(5L);
			retorno.setLstReversaoAposentadoria(getNewInstanceBO(entradaValues.getSessionID(), identificadorUnidadeGestora).getLstReversaoAposentadoria());
			return retorno;
		}else if (function.equals( "SUB_INCLUIR_REVERSAO_APOSENTADORIA" )){
			RetornoOKReversaoAposentadoria retorno = new RetornoOKReversaoAposentadoria(4101L);
			// The parameter named "reversaoAposentadoria" is cast directly, so a missing entry
			// passes null to the insert and a wrong type fails with ClassCastException.
			retorno.setReversaoAposentadoria( getNewInstanceBO(entradaValues.getSessionID(), identificadorUnidadeGestora).incluirReversaoAposentadoria( (ReversaoAposentadoria) entradaValues.getParameterObject("reversaoAposentadoria") ) );
			return retorno;
		}else if (function.equals( "SUB_ALTERAR_REVERSAO_APOSENTADORIA" )){
			ReversaoAposentadoria reversaoAposentadoria = (ReversaoAposentadoria) entradaValues.getParameterObject("reversaoAposentadoria");
			RetornoOKReversaoAposentadoria retorno = new RetornoOKReversaoAposentadoria(4107L);
			retorno.setReversaoAposentadoria( getNewInstanceBO(entradaValues.getSessionID(), identificadorUnidadeGestora).alterarReversaoAposentadoria(reversaoAposentadoria) );
			return retorno;
		}else if (function.equals( "SUB_EXCLUIR_REVERSAO_APOSENTADORIA" )){
			// Passing true makes the business object commit, roll back on failure and close the
			// session itself. No result object is returned, only the success code.
			getNewInstanceBO(entradaValues.getSessionID(), identificadorUnidadeGestora).excluirReversaoAposentadoria((ReversaoAposentadoria) entradaValues.getParameterObject("reversaoAposentadoria"), true);
			return new RetornoOKReversaoAposentadoria(4108L);
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * A new business object per request keeps its lazily cached DAOs tied to this request's
	 * session id. None of them are reused across calls.
	 */
	private ReversaoAposentadoriaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ReversaoAposentadoriaBO(sessionID, identificadorUnidadeGestora);
	}
}
