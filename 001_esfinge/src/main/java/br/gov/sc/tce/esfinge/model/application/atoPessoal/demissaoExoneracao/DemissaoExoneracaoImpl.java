/*
 * Serves remote requests by dispatching on the function name carried in an Entrada. Each branch
 * builds a new DemissaoExoneracaoBO for the request's session ID and unit, reads named parameters
 * from the Entrada and calls one BO method. It returns the result inside a RetornoOK subclass
 * created with a numeric code. A name that matches no branch ends in an
 * SfingeApplicationException, and no BO is reused between calls.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria.AposentadoriaBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class DemissaoExoneracaoImpl extends SfingeManager implements IRemoteManager {
	public DemissaoExoneracaoImpl() throws RemoteException {
		// Registers this manager with SfingeManager under the name "DemissaoExoneracaoManager".
		super("DemissaoExoneracaoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The name is compared with equals, so matching is exact and case-sensitive, and a null
		// function throws NullPointerException before any branch runs.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_PRI_LIST_DEMISSAO_EXONERACAO")) {
			RetornoOKDemissaoExoneracao retorno = new RetornoOKDemissaoExoneracao(5L);

			DemissaoExoneracaoBO demissaoExoneracaoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);			
			// The requested act type is read as a long and passed to the BO as the filter for the
			// listing.
			long tipoDemissaoDispensaExoneracao = entrada.getParameterLong("tipoDemissaoDispensaExoneracao");
			retorno.setLstExoneracao(demissaoExoneracaoBO.getLstDemissaoDispensaExoneracao(tipoDemissaoDispensaExoneracao));

			return retorno;
		}
		else if (function.equals("SUB_LIST_DEMISSAO_EXONERACAO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();

			List lista = new ArrayList();

			// The server parameter is optional. When it is absent the branch returns an empty list
			// and skips the BO.
			Servidor servidor = (Servidor) entrada.getParameterObject("servidor");
		
			if (servidor != null) {
				 
				// Only the server's identificador is passed, because the unit was already fixed
				// when the BO was created.
				lista = getNewInstanceBO(entrada.getSessionID(),
						identificadorUnidadeGestora).getLstDemissaoExoneracaoPorTipo(servidor.getIdentificador());
			}

			retorno.setListResults(lista);

			return retorno;
		}
		else if (function.equals("SUB_INCLUIR_DEMISSAO_EXONERACAO")) {
			RetornoOKDemissaoExoneracao retorno = new RetornoOKDemissaoExoneracao(2527L);

			DemissaoExoneracaoBO demissaoExoneracaoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);

			// The cast throws ClassCastException if the parameter holds another type, and the same
			// holds for the act read next.
			DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) entrada.getParameterObject("demissaoExoneracao");

			AtoPessoal atoPessoal = (AtoPessoal) entrada.getParameterObject("atoPessoal");

			// The BO receives both the record and its act, and the value it returns becomes the
			// response payload.
			retorno.setExoneracao(demissaoExoneracaoBO.incluirDemissaoExoneracao(demissaoExoneracao, atoPessoal));

			return retorno;
		}

		else if (function.equals("SUB_ALTERAR_DEMISSAO_EXONERACAO")) {
			RetornoOKDemissaoExoneracao retorno = new RetornoOKDemissaoExoneracao(2538L);

			DemissaoExoneracaoBO demissaoExoneracaoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);

			DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) entrada.getParameterObject("demissaoExoneracao");

			AtoPessoal atoPessoal = (AtoPessoal) entrada.getParameterObject("atoPessoal");

			// Follows the insert pattern, but with the update method and its own return code.
			retorno.setExoneracao(demissaoExoneracaoBO.alterarDemissaoExoneracao(demissaoExoneracao, atoPessoal));

			return retorno;
		}
		else if (function.equals("SUB_EXCLUIR_DEMISSAO_EXONERACAO")) {
			RetornoOKDemissaoExoneracao retorno = new RetornoOKDemissaoExoneracao(2539L);

			DemissaoExoneracaoBO demissoExoneracaoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);

			DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) entrada.getParameterObject("demissaoExoneracao");

			AtoPessoal atoPessoal = (AtoPessoal) entrada.getParameterObject("atoPessoal");

			// Follows the insert pattern, but with the delete method and its own return code.
			retorno.setExoneracao(demissoExoneracaoBO.excluirDemissaoExoneracao(demissaoExoneracao, atoPessoal));

			return retorno;
		}
		
		else if (function.equals("SUB_MAP_RELACIONAMENTO_DEMISSAOEXONERACAO")) {
			
			// This branch reads its parameter under the capitalised key "DemissaoExoneracao",
			// unlike the other branches, so callers must use that exact key.
			DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) entrada.getParameterObject("DemissaoExoneracao");
			RetornoOKDemissaoExoneracao retorno = new RetornoOKDemissaoExoneracao(5L);
			
			DemissaoExoneracaoBO demissoExoneracaoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
			// The BO's countRelacionamentos result is placed in the response under its own setter.
			retorno.setRelacionamentoDemissaoExoneracao(demissoExoneracaoBO.countRelacionamentos(demissaoExoneracao));
			
			return retorno;
		}
		

		// Reached only when no name matched, because every branch above returns.
		throw new SfingeApplicationException(1305L);
	}


	private AposentadoriaBO getNewInstanceAposentadoriaBO(String sessionID, int identificadorUnidadeGestora) {
		return new AposentadoriaBO(sessionID, identificadorUnidadeGestora);
	}

	private DemissaoExoneracaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		// Creating the BO on each call ties it to the current request's session ID and unit.
		return new DemissaoExoneracaoBO(sessionID, identificadorUnidadeGestora);
	}
}
