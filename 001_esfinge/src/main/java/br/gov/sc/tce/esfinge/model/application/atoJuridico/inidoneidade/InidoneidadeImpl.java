/*
 * Remote manager registered as "InidoneidadeManager". It reads the function name from an Entrada
 * and dispatches the request to a new InidoneidadeBO built from the request's session and unit
 * identifier. The list, insert and update branches wrap the BO result in a RetornoOKInidoneidade
 * carrying a message code. Removal returns its own response object. An unknown function name
 * raises error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKInidoneidade;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class InidoneidadeImpl extends SfingeManager implements IRemoteManager {


	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 5249549730186259086L;

	public InidoneidadeImpl() throws RemoteException {
		super("InidoneidadeManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// function is compared with equals below, so a null function name fails with a
		// NullPointerException before any branch runs.
		String sessionID = entrada.getSessionID();
        String function = entrada.getFunction();
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		InidoneidadeBO boInidoneidade = null;
		Inidoneidade inidoneidade = null;
		RetornoOKInidoneidade retornoOKInidoneidade = null;

		/*
		 * Lista as inidoneidades da unidade gestora
		 */
		if (function.equals("SUB_LIST_INIDONEIDADE_PRI")) {
			retornoOKInidoneidade = new RetornoOKInidoneidade(5L);
			retornoOKInidoneidade.setLstInidoneidade(getNewInstanceBO(sessionID, identificadorUnidadeGestora).getListInidoneidade());
		}
		/*
		 * Inclui a inidoneidade
		 */
		else if (function.equals("SUB_INCLUIR_INIDONEIDADE")) {
			retornoOKInidoneidade = new RetornoOKInidoneidade(51467L);
			boInidoneidade = getNewInstanceBO(sessionID, identificadorUnidadeGestora);
			// The object stored under "inidoneidade" is cast directly, so any other type throws
			// ClassCastException here, before the BO is called.
			inidoneidade = (Inidoneidade) entrada.getParameterObject("inidoneidade");

			retornoOKInidoneidade.setInidoneidade(boInidoneidade.incluirInidoneidade(inidoneidade));
		}
		/*
		 * Altera as informações da inidoneidade
		 */
		else if (function.equals("SUB_ALTERAR_INIDONEIDADE")) {
			retornoOKInidoneidade = new RetornoOKInidoneidade(51468L);
			boInidoneidade = getNewInstanceBO(sessionID, identificadorUnidadeGestora);
			inidoneidade = (Inidoneidade) entrada.getParameterObject("inidoneidade");

			retornoOKInidoneidade.setInidoneidade(boInidoneidade.alterarInidoneidade(inidoneidade));
		}
		/*
		 * Remove a inidoneidade
		 */
		else if (function.equals("SUB_REMOVER_INIDONEIDADE")) {
			// This branch returns a RetornoOKCertidaoContratado with code 51469 and exits early,
			// so it never reaches the shared return below.
			boInidoneidade = getNewInstanceBO(sessionID, identificadorUnidadeGestora);
			inidoneidade = (Inidoneidade) entrada.getParameterObject("inidoneidade");

			boInidoneidade.removerInidoneidade(inidoneidade);
			return new RetornoOKCertidaoContratado(51469L);
		}
		else {
			// Function names match exactly and are case-sensitive, so any other string ends here.
			throw new SfingeApplicationException(1305L);
		}

		return retornoOKInidoneidade;
	}

	/**
	 * Método para solicitar uma nova instância da classe InidoneidadeBO
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private InidoneidadeBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora) {
		// Each request gets its own BO, and so its own lazily created DAO and session state,
		// because the BO is never cached in this manager.
		return new InidoneidadeBO(sessionID,identificadorUnidadeGestora);
	}
}
