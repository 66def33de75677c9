/*
 * Remote manager registered under the name "TipoRecursoAntecipadoManager" that serves one
 * function, "SUB_LIST_TIPO_RECURSO_ANTECIPADO". For that function it builds a business object for
 * the request's session, asks it for the available TipoRecursoAntecipado values and returns them
 * inside a ListTableRetornoOK. Any other function name raises SfingeApplicationException code
 * 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class TipoRecursoAntecipadoImpl extends SfingeManager implements IRemoteManager {

	public TipoRecursoAntecipadoImpl() throws RemoteException {
		super("TipoRecursoAntecipadoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// A null function string makes this equals call throw a NullPointerException before the
		// 1305 branch is reached.
		if (entrada.getFunction().equals("SUB_LIST_TIPO_RECURSO_ANTECIPADO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID()).getListTipoRecursoAntecipado();
			retorno.setListResults(list);
			return retorno;
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}
	
	/**
	 * A new BO is created for each request, so it always carries the caller's session ID.
	 */
	private TipoRecursoAntecipadoBO getNewInstanceBO(String sessionID) {
		return new TipoRecursoAntecipadoBO(sessionID);
	}
}
