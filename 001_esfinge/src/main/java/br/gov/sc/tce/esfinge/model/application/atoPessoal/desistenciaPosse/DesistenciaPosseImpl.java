/*
 * Remote entry point that routes each Entrada request to DesistenciaPosseBO by its function name
 * and wraps the outcome in RetornoOKDesistenciaPosse. Each request builds a fresh BO for the
 * caller's session ID and unidade gestora, so no DAO or BO state carries over between calls. The
 * BO commits and closes the session itself.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class DesistenciaPosseImpl extends SfingeManager implements IRemoteManager {
	public DesistenciaPosseImpl() throws RemoteException {
		super("DesistenciaPosseManager");
	}

	/**
	 * Compares function against four fixed names, and any other name throws
	 * SfingeApplicationException 1305. Each branch builds its return object with a numeric code,
	 * then stores the BO result in it. A BO exception propagates, so no return object reaches the
	 * caller on failure.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		// Read for every request, though only the list branch passes it on.
		long idResultadoConcurso = entrada.getParameterLong("idResultadoConcurso");
		// --------------------------------------------------------------------------------------------
		// Desistencia Posse
		// --------------------------------------------------------------------------------------------
		if (function.equals("SUB_INCLUIR_DESISTENCIA_POSSE")) {
			RetornoOKDesistenciaPosse retorno = new RetornoOKDesistenciaPosse(4202);
			retorno.setDesistenciaPosse(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirDesistenciaPosse((DesistenciaPosse) entrada.getParameterObject("desistenciaposse")));
			return retorno;

		} else if (function.equals("SUB_ALTERAR_DESISTENCIA_POSSE")) {
			RetornoOKDesistenciaPosse retorno = new RetornoOKDesistenciaPosse(4205);
			retorno.setDesistenciaPosse(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarDesistenciaPosse((DesistenciaPosse) entrada.getParameterObject("desistenciaposse")));
			return retorno;

		} else if (function.equals("SUB_EXCLUIR_DESISTENCIA_POSSE")) {
			RetornoOKDesistenciaPosse retorno = new RetornoOKDesistenciaPosse(4206);
			// Passes isCommit true, so the BO commits, rolls back and closes the session itself,
			// like the include and alter branches.
			retorno.setDesistenciaPosse(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirDesistenciaPosse(((DesistenciaPosse) entrada.getParameterObject("desistenciaposse")), true));
			return retorno;

		} else if (function.equals("SUB_PRI_LIST_DESISTENCIA_POSSE")) {
			RetornoOKDesistenciaPosse retorno = new RetornoOKDesistenciaPosse(5);
			// The list comes from the BO, which closes the session after the query.
			retorno.setLstDesistenciaPosse(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaDesistenciaPosse(idResultadoConcurso));
			return retorno;

		} else {
			throw new SfingeApplicationException(1305);
		}
	}

	/**
	 * Returns a new BO on every call; nothing is cached on this manager.
	 */
	private DesistenciaPosseBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new DesistenciaPosseBO(sessionID, identificadorUnidadeGestora);
	}

}
