/*
 * Routes a remote request, by its function string, to one of five operations on participant
 * certificates of a bidding process: include, alter, delete, list all, or list by participant.
 * Each branch reads its inputs from the Entrada by parameter name and builds a fresh
 * CertidaoParticipanteLicitacaoBO for the request's session ID and unit identifier. It calls one
 * BO method and wraps the outcome in a RetornoOKCertidaoParticipanteLicitacao built with a numeric
 * code. Any other function string ends in a SfingeApplicationException. The class keeps no state
 * of its own between calls.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class CertidaoParticipanteLicitacaoImpl extends SfingeManager implements IRemoteManager {


	public CertidaoParticipanteLicitacaoImpl() throws RemoteException {
		// The superclass receives this manager name as its only constructor argument.
		super("CertidaoParticipanteLicitacaoManager");
	}
	
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException
	{

		// A null function fails with NullPointerException at the first comparison, before any
		// branch runs.
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();	
		
		// The branches compare exact, case-sensitive strings, and the first match wins.
		if (function.equals("SUB_INCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO")) {
			ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) entrada.getParameterObject("processoLicitatorio");
			CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = (CertidaoParticipanteLicitacao)  entrada.getParameterObject("certidaoParticipanteLicitacao");
			RetornoOKCertidaoParticipanteLicitacao retorno = new RetornoOKCertidaoParticipanteLicitacao(2515L);			
			// The returned certificate is whatever the BO's include call gives back, not the
			// object sent in.
			retorno.setCertidaoParticipanteLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirCertidaoParticipanteLicitacao(certidaoParticipanteLicitacao, processoLicitatorio));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_CERTIDAO_PARTICIPANTE_LICITACAO")) {
			ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) entrada.getParameterObject("processoLicitatorio");
			CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = (CertidaoParticipanteLicitacao)  entrada.getParameterObject("certidaoParticipanteLicitacao");
			RetornoOKCertidaoParticipanteLicitacao retorno = new RetornoOKCertidaoParticipanteLicitacao(2536L);
			retorno.setCertidaoParticipanteLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarCertidaoParticipanteLicitacao(certidaoParticipanteLicitacao, processoLicitatorio));
			return retorno;
		} else if (function.equals("SUB_EXCLUIR_CERTIDAO_PARTICIPANTE_LICITACAO")) {
			CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = (CertidaoParticipanteLicitacao)  entrada.getParameterObject("certidaoParticipanteLicitacao");
			// The second argument is passed as true. Unlike the other mutating branch, only the
			// code is returned here, with no certificate attached.
			getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirCertidaoParticipanteLicitacao(certidaoParticipanteLicitacao, true);
			return new RetornoOKCertidaoParticipanteLicitacao(2537L);
		} else if (function.equals("SUB_LIST_CERTIDAO_PARTICIPANTE_LICITACAO")) {
			RetornoOKCertidaoParticipanteLicitacao retorno = new RetornoOKCertidaoParticipanteLicitacao(5L);
			retorno.setLstCertidaoParticipanteLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListCertidaoParticipanteLicitacao());
			return retorno;
		} else if (function.equals("SUB_LIST_CERTIDAO_PARTICIPANTE_LICITACAO_POR_PARTICIPANTE")) {
			RetornoOKCertidaoParticipanteLicitacao retorno = new RetornoOKCertidaoParticipanteLicitacao(5L);
			// The participant identifier is read as a long under "idParticipante" and selects the
			// BO overload filtered by participant. The plain list branch above uses the same
			// return code.
			retorno.setLstCertidaoParticipanteLicitacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListCertidaoParticipanteLicitacao(entrada.getParameterLong("idParticipante")));
			return retorno;
		} else {
			// Reached for any unmatched function.
			throw new SfingeApplicationException(1305L);
		}
	}
	
	/**
	 * A new BO is built on every call, so nothing is shared through this class between branches or
	 * requests.
	 */
	private CertidaoParticipanteLicitacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new CertidaoParticipanteLicitacaoBO(sessionID, identificadorUnidadeGestora);
	}

}
