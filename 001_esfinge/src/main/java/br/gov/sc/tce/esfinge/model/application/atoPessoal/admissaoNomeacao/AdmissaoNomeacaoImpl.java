/*
 * Serves remote requests by dispatching an Entrada by its function name to a new
 * AdmissaoNomeacaoBO, built from the request's session ID and management unit. Each recognised
 * function (list, include, alter, delete) places the business object's result in a
 * RetornoOKAdmissaoNomeacao carrying its own code (5, 4501, 4502 or 4503). Any other name raises
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
* Classe Remote da entidade AdmissaoNomeacao.
*/
public class AdmissaoNomeacaoImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Construtor
	 * @throws RemoteException
	 */
	public AdmissaoNomeacaoImpl() throws RemoteException {
		super("AdmissaoNomeacaoManager");
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(br.gov.sc.tce.esfinge.common.model.beans.Entrada)
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The function name is matched with equals, so the match is case-sensitive and a missing
		// function name fails with NullPointerException.
		String function = entrada.getFunction();

		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		// Selecionar uma lista de objetos  
		if (function.equals("SUB_LIST_ADMISSAO_NOMEACAO")) {
			RetornoOKAdmissaoNomeacao retorno = new RetornoOKAdmissaoNomeacao(5L);
			// The list takes no filter beyond the unit the business object was built with.
			retorno.setLstAdmissaoNomeacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstAdmissaoNomeacao());
			return retorno;
		}
		// Incluir um novo objeto 
		else if (function.equals("SUB_INCLUIR_ADMISSAO_NOMEACAO")) {
			RetornoOKAdmissaoNomeacao retorno = new RetornoOKAdmissaoNomeacao(4501L);
			// Parameters are fetched by the keys "admissaoNomeacao" and "atoPessoal" and then
			// cast, so a value of another type fails with ClassCastException.
			retorno.setAdmissaoNomeacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirAdmissaoNomeacao((AdmissaoNomeacao) entrada.getParameterObject("admissaoNomeacao"),(AtoPessoal) entrada.getParameterObject("atoPessoal")));
			return retorno;
		}
		// Alterar o objeto 
		else if (function.equals("SUB_ALTERAR_ADMISSAO_NOMEACAO")) {
			RetornoOKAdmissaoNomeacao retorno = new RetornoOKAdmissaoNomeacao(4502L);
			retorno.setAdmissaoNomeacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarAdmissaoNomeacao((AdmissaoNomeacao) entrada.getParameterObject("admissaoNomeacao"),(AtoPessoal) entrada.getParameterObject("atoPessoal")));
			return retorno;
		}
		// Excluir o objeto 
		else if (function.equals("SUB_EXCLUIR_ADMISSAO_NOMEACAO")) {
			RetornoOKAdmissaoNomeacao retorno = new RetornoOKAdmissaoNomeacao(4503L);
			// Deletion needs only the "admissaoNomeacao" parameter; the result is still placed in
			// the return object.
			retorno.setAdmissaoNomeacao(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirAdmissaoNomeacao((AdmissaoNomeacao) entrada.getParameterObject("admissaoNomeacao")));
			return retorno;
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}

	/**
	 * Obter a instacia do Negocio da Entidade
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 * @return AdmissaoNomeacaoBO
	 */
	private AdmissaoNomeacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		// A new business object is created for every request, so no state is kept between calls.
		return new AdmissaoNomeacaoBO(sessionID,identificadorUnidadeGestora);
	}

}
