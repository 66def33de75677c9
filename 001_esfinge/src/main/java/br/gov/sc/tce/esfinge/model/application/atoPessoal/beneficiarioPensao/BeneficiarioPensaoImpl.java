/*
 * Remote entry point, registered with the superclass as BeneficiarioPensaoManager, that serves
 * beneficiary requests by the function name carried in an Entrada. Each request builds a new BO
 * from the request's session ID and unit, runs one BO operation and wraps the result in a
 * RetornoOKBeneficiarioPensao built with a fixed code per function. No BO, DAO or session state
 * survives between calls.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKBeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class BeneficiarioPensaoImpl extends SfingeManager implements IRemoteManager {

	public BeneficiarioPensaoImpl() throws RemoteException {
		super("BeneficiarioPensaoManager");
	}

	/**
	 * Dispatches on the exact function string. Listing uses the idPensao parameter, and the other
	 * three functions cast the beneficiariopensao parameter to a bean. The result codes are 5 for
	 * listing, 3902 for inclusion, 3905 for alteration and 3906 for exclusion. Exclusion passes
	 * true so the BO commits and closes the session itself. Any other name throws 1305.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();
		long idPensao = entrada.getParameterLong("idPensao");
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_PRI_LIST_BENEFICIARIO_PENSAO")) {
			RetornoOKBeneficiarioPensao retorno = new RetornoOKBeneficiarioPensao(5L);
			retorno.setLstBeneficiarioPensao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaBeneficiarioPensao(idPensao));
			return retorno;
		} else if (function.equals("SUB_INCLUIR_BENEFICIARIO_PENSAO")) {
			RetornoOKBeneficiarioPensao retorno = new RetornoOKBeneficiarioPensao(3902L);
			retorno.setBeneficiarioPensao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirBeneficiarioPensao((BeneficiarioPensao) entrada.getParameterObject("beneficiariopensao")));
			return retorno;
		} else if (function.equals("SUB_ALTERAR_BENEFICIARIO_PENSAO")) {
			RetornoOKBeneficiarioPensao retorno = new RetornoOKBeneficiarioPensao(3905L);
			retorno.setBeneficiarioPensao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarBeneficiarioPensao((BeneficiarioPensao) entrada.getParameterObject("beneficiariopensao")));
			return retorno;
		} else if (function.equals("SUB_EXCLUIR_BENEFICIARIO_PENSAO")) {
			RetornoOKBeneficiarioPensao retorno = new RetornoOKBeneficiarioPensao(3906L);
			retorno.setBeneficiarioPensao(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirBeneficiarioPensao((BeneficiarioPensao) entrada.getParameterObject("beneficiariopensao"), true));
			return retorno;
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * A fresh BO per request means its lazily created DAO is tied only to that request's session
	 * ID.
	 */
	private BeneficiarioPensaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new BeneficiarioPensaoBO(sessionID, identificadorUnidadeGestora);
	}
}
