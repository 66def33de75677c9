/*
 * Answers remote requests about cargo updates by reading the function name from the Entrada and
 * dispatching to one of two queries. Each query reads the idAtualizacaoCargo parameter, runs it
 * through a new AtualizacaoCargoBO built from the request's session ID and unit identifier, and
 * returns the resulting list inside a RetornoOKAtualizacaoCargo. Any other function name raises
 * error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class AtualizacaoCargoImpl extends SfingeManager implements IRemoteManager {

	public AtualizacaoCargoImpl() throws RemoteException {
		super("AtualizacaoCargoManager");
	}

	public RetornoOK process(Entrada oEntrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// The function is compared with equals on this value, so a request without a function
		// fails with a NullPointerException before any branch is chosen.
		String function = oEntrada.getFunction();
		int identificadorUnidadeGestora = oEntrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_LIST_PRI_ATUALIZACAO_CARGO")){
			long idAtualizacaoCargo = oEntrada.getParameterLong("idAtualizacaoCargo");
			RetornoOKAtualizacaoCargo oRetornoOK = new RetornoOKAtualizacaoCargo(5);
			oRetornoOK.setLstAtualizacaoCargo(getNewInstanceBO(oEntrada.getSessionID(), identificadorUnidadeGestora).getLstAtualizacaoCargo(idAtualizacaoCargo));
			return oRetornoOK;
		}
		else if (function.equals("SUB_LIST_ATUALIZACAO_CARGO")){
			long idAtualizacaoCargo = oEntrada.getParameterLong("idAtualizacaoCargo");
			RetornoOKAtualizacaoCargo oRetornoOK = new RetornoOKAtualizacaoCargo(5);
			// Differs from the branch above only in calling getAtualizacaoCargo instead of
			// getLstAtualizacaoCargo, with the same id.
			oRetornoOK.setLstAtualizacaoCargo(getNewInstanceBO(oEntrada.getSessionID(), identificadorUnidadeGestora).getAtualizacaoCargo(idAtualizacaoCargo));
			return oRetornoOK;
		}
		else{
			throw new SfingeApplicationException(1305);
		}
	}
	
	private AtualizacaoCargoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
		return new AtualizacaoCargoBO(sessionID, identificadorUnidadeGestora);
	}
		
}
