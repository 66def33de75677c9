/*
 * Dispatches a remote request to one participant-of-licitation operation, chosen by the function
 * name carried in Entrada, and reads that operation's parameters from the same object. Each branch
 * builds a fresh ParticipanteLicitacaoBO from the request's session id and unit id, calls one
 * method on it and wraps the result in a RetornoOKParticipanteLicitacao carrying a numeric code.
 * An unknown function name raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ParticipanteLicitacaoImpl extends SfingeManager implements
		IRemoteManager {

	public ParticipanteLicitacaoImpl() throws RemoteException {
		super("ParticipanteLicitacaoManager");
	}
	
	/**
	 * Recebe e verifica qual função será processada
	 *  
	 * @throws RemoteException 
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		// function.equals is called on the received value, so a null function throws
		// NullPointerException before any branch is tried.
		String function = entrada.getFunction();
		// The unit id is read once and passed to every BO, so each branch works within that unit.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		// Retorna Lista de Participate de licitação
		if (function.equals("SUB_PRI_LIST_PARTICIPANTE_LICITACAO")) {

			// The two read branches both return code 5, with the BO result placed in the list
			// field.
			long idLicitacao = entrada.getParameterLong("idLicitacao");
                
		    RetornoOKParticipanteLicitacao retorno = new RetornoOKParticipanteLicitacao (5L);
		    retorno.setLstParticipanteLicitacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaParticipanteLicitacao(
					idLicitacao));
		    
                    return retorno;

		}if (function.equals("SUB_GET_PARTICIPANTE_LICITACAO_POR_ID")) {

			long idParticipanteLicitacao = entrada.getParameterLong("idParticipanteLicitacao");

			RetornoOKParticipanteLicitacao retorno = new RetornoOKParticipanteLicitacao (5L);
			retorno.setLstParticipanteLicitacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getParticipanteLicitacao(
					idParticipanteLicitacao));

			return retorno;

		}else if (function.equals("SUB_INCLUIR_PARTICIPANTE_LICITACAO")) {
			ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) entrada
					.getParameterObject("participanteLicitacao");

			// Insert and update put the object returned by the BO into setParticipanteLicitacao,
			// with codes 2810 and 2813 respectively.
			RetornoOKParticipanteLicitacao retorno = new RetornoOKParticipanteLicitacao (2810L);
			retorno.setParticipanteLicitacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                                                                 .incluirParticipanteLicitacao(participanteLicitacao));
			return retorno;

		}else if (function.equals("SUB_ALTERAR_PARTICIPANTE_LICITACAO")) {
			ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) entrada
					.getParameterObject("participanteLicitacao");
		
			RetornoOKParticipanteLicitacao retorno = new RetornoOKParticipanteLicitacao (2813L);
			retorno.setParticipanteLicitacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                                                                 .alterarParticipanteLicitacao(participanteLicitacao));
			return retorno;

		}else if (function.equals("SUB_EXCLUIR_PARTICIPANTE_LICITACAO")) {
			ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) entrada
					.getParameterObject("participanteLicitacao");
			// Deletion receives the whole object rather than an id, plus the flag true, and only
			// code 2814 comes back, with no object attached.
			this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirParticipanteLicitacao(
					participanteLicitacao, true);
			return new RetornoOKParticipanteLicitacao(2814L);
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_PARTICIPANTELICITACAO")) {
			// This branch reads the object under the key ParticipanteLicitacao with a capital P,
			// whereas the other branches use participanteLicitacao, so the caller must store it
			// under exactly this key.
			ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) entrada
					.getParameterObject("ParticipanteLicitacao");

			RetornoOKParticipanteLicitacao retorno = new RetornoOKParticipanteLicitacao(
					5L);

			retorno.setRelacionamentoParticipanteLicitacao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                                                               .countRelacionamentos(participanteLicitacao));
			return retorno;
		}
		else{
			throw new SfingeApplicationException(1305L);
		}
	}
	
	/** 
	 * Cria uma nova instancia do SBO
	 * @return ParticipanteLicitacaoBO 
	 */
	private ParticipanteLicitacaoBO getNewInstanceBO(String SessionID, int identificadorUnidadeGestora) {
		// The BO is not cached, so each request gets its own instance tied to that request's
		// session id and unit.
		return new ParticipanteLicitacaoBO(SessionID, identificadorUnidadeGestora);
	}

}
