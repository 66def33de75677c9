/*
 * Answers remote requests to start the return-of-period export. process accepts one function name
 * only and rejects any other with application exception 1305. It picks the key-less or the keyed
 * export by application type and runs it through VoltaCompetenciaExpBO. It then returns a
 * RetornoOKChave that carries a result code and the unit's released period, read afterwards from a
 * new CompetenciaBO.
 */
package br.gov.sc.tce.esfinge.model.voltaCompetencia;

import br.gov.sc.tce.esfinge.common.entidades.chave.RetornoOKChave;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe implementada para a resposta das requisicoes remotas de exportar a volta de
 * competencia<BR>
 * 
 */
public class VoltaCompetenciaExpImpl extends SfingeManager implements IRemoteManager {

	public VoltaCompetenciaExpImpl() throws RemoteException {
		super("VoltaCOmpetenciaImpl");
	}

	public RetornoOK process(Entrada entrada) throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException {

		String function = entrada.getFunction();

		// The match is exact and case-sensitive; any other function value falls through to the
		// else branch and throws.
		if (function.equals("SUB_INICIA_EXPORTACAO_VOLTA_COMPETENCIA")) {

			int tipoAplic = entrada.getTipoAplicacao();

			// tipo de aplicacao 9 exporta sem chave
			if (tipoAplic == 9) {

				// Result code 22115 marks the key-less branch; the keyed branch below uses 22110
				// instead.
				RetornoOKChave retorno = new RetornoOKChave(22115);

				VoltaCompetenciaExpBO voltaCompetenciaExpBO = new VoltaCompetenciaExpBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
				// Both periods come from the request parameters, and the requesting user's name is
				// passed as nomeUsuario.
				voltaCompetenciaExpBO.exportar(entrada.getParameterString("competenciaAtual"), entrada.getParameterString("competenciaRetorno"), entrada.getUser().getNome());

				// The released period is read only after the export returns, so the response shows
				// the state the export left behind. If the export throws, no response is built.
				retorno.setCompetencia(this.getCompetenciaBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getCompetenciaLiberado(
						entrada.getIdentificadorUnidadeGestora()));
				return retorno;
			} else {

				RetornoOKChave retorno = new RetornoOKChave(22110);

				VoltaCompetenciaExpBO voltaCompetenciaExpBO = new VoltaCompetenciaExpBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());
				// Same flow as the type 9 branch, except that the chave request parameter is also
				// forwarded.
				voltaCompetenciaExpBO.exportar(entrada.getParameterString("chave"), entrada.getParameterString("competenciaAtual"), entrada.getParameterString("competenciaRetorno"),
						entrada.getUser().getNome());

				retorno.setCompetencia(this.getCompetenciaBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getCompetenciaLiberado(
						entrada.getIdentificadorUnidadeGestora()));
				return retorno;
			}

		} else {
			throw new SfingeApplicationException(1305);
		}
	}

	/**
	 * Builds a helper bound to the given session and unit for each call.
	 */
	private CompetenciaBO getCompetenciaBO(String sessionID, int identificadorUG) throws SfingeHibernateException {
		return new CompetenciaBO(sessionID, identificadorUG);

	}

}
