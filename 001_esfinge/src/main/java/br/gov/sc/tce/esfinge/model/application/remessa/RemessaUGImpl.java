/*
 * Remote dispatcher for remessa requests: process reads the function name from the Entrada and
 * routes it to a RemessaUGBO built for the request's session and UG. SUB_INICIA_REMESSA starts the
 * threaded export under the user's name and answers with a new ListTableRetornoOK.
 * SUB_GERAR_PACOTE wraps the result of gerarPacote in a RetornoOkRemessa with the released
 * competence attached. Any other function raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.remessa;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.RetornoOkRemessa;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class RemessaUGImpl extends SfingeManager implements IRemoteManager {
	
	public RemessaUGImpl() throws RemoteException {
		super("RemessaUGImpl");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		// A null function would fail at the first equals call below with a NullPointerException.
		String function = entrada.getFunction();

		if (function.equals("SUB_INICIA_REMESSA")){
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			RemessaUGBO remessaUGBO = new RemessaUGBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
			// The returned list is created before the export starts and is not filled by this
			// branch.
			remessaUGBO.exportarThread(entrada.getUser().getNome());
			return retorno;
		}else if (function.equals("SUB_GERAR_PACOTE")){
			RemessaUGBO remessaUGBO = new RemessaUGBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
			RetornoOkRemessa retorno = new RetornoOkRemessa(remessaUGBO.gerarPacote());
			// The competence comes from a separately built CompetenciaBO, not the one cached
			// inside remessaUGBO.
			retorno.setCompetencia(getCompetenciaBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getCompetenciaLiberado(entrada.getIdentificadorUnidadeGestora()));
			return retorno;
		} 
		
		else{
			throw new SfingeApplicationException(1305);
		}
		
	}
	
	/**
	 * Builds a new CompetenciaBO for the given session and UG on every call.
	 */
	private CompetenciaBO getCompetenciaBO(String sessionID, int identificadorUG) throws SfingeHibernateException {
		return new CompetenciaBO(sessionID, identificadorUG);
	}

}
