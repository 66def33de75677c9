/*
 * Routes remote requests for cotacao operations by the function name carried in Entrada, building
 * a new CotacaoBO from the request's session id and unit for each call. Include, alter and delete
 * take a Cotacao from the parameter "cotacao", while the two listings take long parameters. Each
 * branch answers with a RetornoOKCotacao holding a numeric code and, where relevant, the saved
 * cotacao or a list. An unrecognised function raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCotacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class CotacaoImpl extends SfingeManager implements IRemoteManager {

	public CotacaoImpl() throws RemoteException {
		// Passes the name CotacaoManager to SfingeManager.
		super("CotacaoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		// The function comparison is exact and case-sensitive, and a null function throws
		// NullPointerException before any branch runs.
		if (function.equals("SUB_INCLUIR_COTACAO")) {
			RetornoOKCotacao retorno = new RetornoOKCotacao(1538);
			retorno
					.setCotacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirCotacao(
							(Cotacao) entrada.getParameterObject("cotacao")));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_COTACAO")) {
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarCotacao(
					(Cotacao) entrada.getParameterObject("cotacao"));
			return new RetornoOKCotacao(1589);
		} else if (function.equals("SUB_EXCLUIR_COTACAO")) {
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirCotacao(
					(Cotacao) entrada.getParameterObject("cotacao"), true);
			return new RetornoOKCotacao(1590);
		} else if (function.equals("SUB_PRI_LIST_COTACAO")) {
			
			//--- Parametros recebidos
			long idParticipante = entrada.getParameterLong("idParticipante");
			long idItem = entrada.getParameterLong("idItem");
			
			RetornoOKCotacao retorno = new RetornoOKCotacao(5);
			// Both ids come from Entrada parameters, while the unit comes from the request itself
			// and is fixed into the BO.
			retorno.setListCotacao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaCotacao(idParticipante, idItem) );
			return retorno;

		} else if (function.equals("SUB_GET_COTACAO_POR_ID")) {

			//--- Parametros recebidos
			long idCotacao = entrada.getParameterLong("idCotacao");
			
			RetornoOKCotacao retorno = new RetornoOKCotacao(5);
			// Returns a list instead of a single cotacao, in the same listCotacao field used by
			// the listing branch.
			retorno.setListCotacao( this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getCotacao(idCotacao) );
			return retorno;

		} else {
			throw new SfingeApplicationException(1305);
		}
	}

	/**
	 * A new BO is built per request, so no BO state carries over between calls.
	 */
	private CotacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new CotacaoBO(sessionID, identificadorUnidadeGestora);
	}

}
