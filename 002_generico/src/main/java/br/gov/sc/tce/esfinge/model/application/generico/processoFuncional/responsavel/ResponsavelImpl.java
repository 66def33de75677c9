/*
 * Serves one remote request: for the function SUB_LIST_RESPONSAVEL, a ResponsavelBO built from the
 * entry's session and managing unit supplies the list, which is returned inside a
 * ListTableRetornoOK.
 */
package br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Consulta dos responsáveis da unidade gestora: SUB_LIST_RESPONSAVEL.
 */
public class ResponsavelImpl extends SfingeManager implements IRemoteManager {

	public ResponsavelImpl() throws RemoteException {
		super("ResponsavelManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// Because equals is called on getFunction(), an entry with a null function raises
		// NullPointerException instead of the 1305 error.
		if (entrada.getFunction().equals("SUB_LIST_RESPONSAVEL")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			retorno.setListResults(new ResponsavelBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getListResponsavel());
			return retorno;
		}
		// Reached for every function name other than SUB_LIST_RESPONSAVEL.
		throw new SfingeApplicationException(1305);
	}
}
