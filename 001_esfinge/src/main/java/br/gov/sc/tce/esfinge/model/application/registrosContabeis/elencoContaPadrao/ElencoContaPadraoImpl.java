/*
 * Serves the remote listing of the elenco de contas padrão: the one recognised function returns
 * the BO's ordered list in a ListTableRetornoOK, and any other function raises
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.elencoContaPadrao;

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

public class ElencoContaPadraoImpl extends SfingeManager implements IRemoteManager {

	public ElencoContaPadraoImpl() throws RemoteException {
		super("ElencoContaPadraoManager");
	}

	private ElencoContaPadraoBO getNewInstanceBO(String sessionID) {
		// The BO is created once and kept in a field, so it holds the session ID of the first
		// listing request, and later requests with other session IDs reuse it, unlike the per-call
		// BO in DividaImpl.
		if (naturezaSaldoBO == null) {
			naturezaSaldoBO = new ElencoContaPadraoBO(sessionID);
		}
		return naturezaSaldoBO;
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		if (entrada.getFunction().equals("SUB_LIST_ELENCO_CONTA_PADRAO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List list = getNewInstanceBO(entrada.getSessionID()).getListNaturezaSaldo();
			retorno.setListResults(list);
			return retorno;
		}

		throw new SfingeApplicationException(1305L);
	}

	/**
	 * <p>
	 * <b>Atributos da Class </b>
	 * </p>
	 */
	private ElencoContaPadraoBO naturezaSaldoBO = null;

}
