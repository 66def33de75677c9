/*
 * Dispatches remote requests for convenio participants. process reads the function name and unit
 * identifier from the Entrada and builds a fresh ParticipantesConvenioBO for that session and
 * unit. It then calls the matching BO method with parameters pulled from the Entrada by key and
 * wraps the result in a RetornoOKParticipanteConvenio tagged with a numeric code. An unrecognised
 * function name raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class ParticipantesConvenioImpl extends SfingeManager implements
		IRemoteManager {

	public ParticipantesConvenioImpl() throws RemoteException {
		super("ParticipantesConvenioManager");
	}

	/**
	 * function must be non-null, because equals is called on it. The comparison is exact and
	 * case-sensitive, and the first matching branch returns.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		RetornoOKParticipanteConvenio retorno;

		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		// Insert passes the participant plus the convenio value, the participation value and the
		// convenio id to the BO; the returned participant goes into the reply with code 2013.
		if (function.equals("SUB_INCLUIR_PARTICIPANTES_CONVENIO")) {
			retorno = new RetornoOKParticipanteConvenio(2013);
			retorno.setParticipantesConvenio((getNewInstanceBO(
					entrada.getSessionID(),identificadorUnidadeGestora))
					.incluirParticipantesConvenio(
							(ParticipanteConvenio) entrada
									.getParameterObject("participantesConvenio"),
							entrada.getParameterDouble("valorConvenio"),
							entrada.getParameterDouble("valorParticipacao"),
							entrada.getParameterLong("idConvenio")));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_PARTICIPANTES_CONVENIO")) {
			// Update sends the same parameters as insert plus valorObjeto; reply code 2031.
			retorno = new RetornoOKParticipanteConvenio(2031);
			retorno
					.setParticipantesConvenio((getNewInstanceBO(
							entrada.getSessionID(),identificadorUnidadeGestora))
							.alterarParticipantesConvenio((ParticipanteConvenio) entrada
									.getParameterObject("participantesConvenio"),
									entrada.getParameterDouble("valorConvenio"),entrada.getParameterDouble("valorParticipacao"),entrada.getParameterLong("idConvenio"),entrada.getParameterDouble("valorObjeto")));
			return retorno;
		} else if (function.equals("SUB_EXCLUIR_PARTICIPANTES_CONVENIO")) {
			// Delete passes only the participant object to the BO; reply code 2032.
			retorno = new RetornoOKParticipanteConvenio(2032);
			retorno.setParticipantesConvenio((getNewInstanceBO(
					entrada.getSessionID(),
					identificadorUnidadeGestora))
					.excluirParticipanteConvenioObjeto((ParticipanteConvenio) entrada
							.getParameterObject("participantesConvenio")));
			return retorno;
		} else if (function.equals("SUB_PRI_LIST_PARTICIPANTES_CONVENIO")) {
			entrada.getParameterLong("idConvenio");
			// Both list branches use reply code 5 and store the BO's list in the reply's list
			// field.
			retorno = new RetornoOKParticipanteConvenio(5);
			List participanteConvenio;
			participanteConvenio = (getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora))
					.getLstParticipantesConvenio(entrada.getParameterLong("idConvenio"));
			retorno.setListParticipantesConvenio(participanteConvenio);
			return retorno;
		} else if (function.equals("SUB_GET_PARTICIPANTE_CONVENIO_POR_ID")) {
			// Expects the participant id under the key idParticipante.
			long idParticipante = entrada.getParameterLong("idParticipante");
			retorno = new RetornoOKParticipanteConvenio(5);
			retorno.setListParticipantesConvenio((getNewInstanceBO(entrada
					.getSessionID(),identificadorUnidadeGestora))
					.getParticipanteConvenio(idParticipante));
			return retorno;
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_PARTICIPANTECONVENIO")) {
			// This branch reads the key ParticipanteConvenio with a capital P, unlike the
			// participantesConvenio key used above, so callers must send that exact name. The BO's
			// countRelacionamentos result goes into the relacionamento field.
			ParticipanteConvenio participanteConvenio = (ParticipanteConvenio) entrada
					.getParameterObject("ParticipanteConvenio");
			retorno = new RetornoOKParticipanteConvenio(5);
			retorno.setRelacionamentoParticipanteConvenio((getNewInstanceBO(
					entrada.getSessionID(),
					identificadorUnidadeGestora))
					.countRelacionamentos(participanteConvenio));
			return retorno;
		} else {
			throw new SfingeApplicationException(1305);
		}

	}

	/**
	 * Creates a new BO on every call, so no BO state carries over between requests.
	 */
	private ParticipantesConvenioBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ParticipantesConvenioBO(sessionID, identificadorUnidadeGestora);
	}

}
