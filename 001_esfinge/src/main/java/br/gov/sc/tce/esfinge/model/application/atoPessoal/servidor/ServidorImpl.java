/*
 * Serves as the remote entry point for servant operations. process reads the function name and
 * unit identifier from an Entrada, builds a fresh ServidorBO bound to that request's session ID
 * and unit, calls the matching business method and wraps the result in a RetornoOK subtype. No
 * state is kept between calls. An unrecognised function name raises SfingeApplicationException
 * 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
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

public class ServidorImpl extends SfingeManager implements IRemoteManager {

	public ServidorImpl()throws RemoteException{
		// The name "ServidorManager" is passed to SfingeManager.
		super("ServidorManager");

	} // ServidorImpl

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
	SfingeBusinessException, SfingeHibernateException {

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		// Function names are matched exactly and are case-sensitive.
		if (function.equals("SUB_LIST_SERVIDOR")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			// Both list functions call getListServidor; this one wraps the list in
			// ListTableRetornoOK, while SUB_PRI_LIST_SERVIDOR returns a RetornoOKServidor with
			// code 5 and the list in lstServidor.
			List list = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).
			getListServidor();
			retorno.setListResults(list);

			return retorno;
		}else if (function.equals("SUB_PRI_LIST_SERVIDOR")) {

			RetornoOKServidor retorno = new RetornoOKServidor(5L);
			retorno.setLstServidor(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListServidor());
			return retorno;

		}else if(function.equals("SUB_INCLUIR_SERVIDOR"))  {
			RetornoOKServidor retorno = new RetornoOKServidor(3012L);
			// The servant arrives as the "servidor" parameter and is cast, and the stored instance
			// is returned to the caller.
			retorno.setServidor(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirServidor((Servidor)entrada.getParameterObject("servidor")));
			return retorno;

		}else if(function.equals("SUB_ALTERAR_SERVIDOR"))  {
			RetornoOKServidor retorno = new RetornoOKServidor(3019L);
			retorno.setServidor(this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarServidor((Servidor)entrada.getParameterObject("servidor")));
			return retorno;
		}else if (function.equals("SUB_LIST_SERVIDOR_FALECIMENTO")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).
			getListServidorFalecimento();
			retorno.setListResults(list);

			return retorno;
		}else if (function.equals("SUB_LIST_SERVIDOR_APOSENTADORIA")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List list = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).
			getListServidorAposentadoria();
			retorno.setListResults(list);

			return retorno;
		}else if(function.equals("SUB_EXCLUIR_SERVIDOR"))  {
			RetornoOKServidor retorno = new RetornoOKServidor(3012L);
			// Exclusion sets no servant on the reply; only the return code is sent back.
			this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).excluir((Servidor)entrada.getParameterObject("servidor"));
			return retorno;
		}//else if
		else{
			// Reached for any function not listed above.
			throw new SfingeApplicationException(1305L);
		}
	} // process

	/**
	 * Passa uma ServidorBO através da sessionID
	 * @param sessionID
	 * @return ServidorBO
	 */
	private ServidorBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora) {
		// A new BO is built on every call, so nothing is shared between requests or units.
		return new ServidorBO(sessionID,identificadorUnidadeGestora);
	} // getNewInstanceBO

}
