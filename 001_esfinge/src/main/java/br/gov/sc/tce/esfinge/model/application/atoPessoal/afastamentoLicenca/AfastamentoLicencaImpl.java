/*
 * Serves remote requests for afastamento/licença records by reading the function name from an
 * Entrada and dispatching to a fresh AfastamentoLicencaBO built with the request's session ID and
 * unidade gestora. Listing returns the records in a RetornoOKAfastamentoLicenca with code 5.
 * Inclusion and change return the bean passed in, with codes 5100 and 5101, and removal returns
 * code 5102 with no bean. Any other function name raises application error 1305, and BO exceptions
 * pass straight through to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class AfastamentoLicencaImpl extends SfingeManager implements
		IRemoteManager {

	public AfastamentoLicencaImpl() throws RemoteException {
		super("AfastamentoLicencaManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		String function = entrada.getFunction();
		AfastamentoLicenca afastamentoLicenca;
		RetornoOKAfastamentoLicenca retorno;
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_LIST_PRI_AFASTAMENTO_LICENCA")) {
			retorno = new RetornoOKAfastamentoLicenca( 5L );
			retorno.setLstAfastamentoLicenca( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora ).getLstAfastamentoLicenca());
			return retorno;

		} else if (function.equals("SUB_INCLUIR_AFASTAMENTO_LICENCA")) {
			// The bean is read from the parameter named afastamentoLicenca, and the cast fails if
			// another type is stored there.
			afastamentoLicenca = (AfastamentoLicenca) entrada.getParameterObject("afastamentoLicenca");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora ).incluiAfastamentoLicenca(afastamentoLicenca);
			retorno = new RetornoOKAfastamentoLicenca( 5100L );
			// Returns the same bean object the BO changed, so the id and unit set during the
			// insert reach the caller.
			retorno.setAfastamentoLicenca( afastamentoLicenca );
			return retorno;
			
		} else if (function.equals("SUB_ALTERAR_AFASTAMENTO_LICENCA")) {
			afastamentoLicenca = (AfastamentoLicenca) entrada.getParameterObject("afastamentoLicenca");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora ).alteraAfastamentoLicenca(afastamentoLicenca);
			retorno = new RetornoOKAfastamentoLicenca( 5101L );
			retorno.setAfastamentoLicenca( afastamentoLicenca );
			return retorno;
		} else if (function.equals("SUB_REMOVER_AFASTAMENTO_LICENCA")) {
			afastamentoLicenca = (AfastamentoLicenca) entrada.getParameterObject("afastamentoLicenca");
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora ).removeAfastamentoLicenca( afastamentoLicenca );
			return new RetornoOKAfastamentoLicenca( 5102L );
		} else {
			throw new SfingeApplicationException(
			1305L);
		}
	}
	
	/**
	 * A new BO for each request means its cached DAO and AtoPessoalBO are never shared between
	 * requests.
	 */
	private AfastamentoLicencaBO getNewInstanceBO( String sessionID, int identificadorUnidadeGestora ) {
		return new AfastamentoLicencaBO( sessionID, identificadorUnidadeGestora );
	}

}
