/*
 * Serves remote requests for updates of cargo grupo referência nível by dispatching on the
 * function name carried in Entrada. Each recognised function builds a new
 * AtualizacaoCargoGrupoReferenciaNivelBO for the request's session ID and unit. It then calls one
 * of that BO's lookups with a parameter taken from the Entrada and places the resulting list in a
 * RetornoOKAtualizacaoCargoGrupoReferenciaNivel. Nothing is kept between calls apart from the
 * manager name given to SfingeManager.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * @class AtualizacaoCargoGrupoReferenciaNivelImpl
 * @extends SfingeManager
 * @interfaces IRemoteManager<br>
 * 
 * Esta classe caracteriza-se pelo 
 * "Gerenciamento das Atualizações de Cargo Grupo de Referência".
 * 
 */
public class AtualizacaoCargoGrupoReferenciaNivelImpl extends SfingeManager
		implements IRemoteManager {

	/**
	 * Construtor padrão (Sem argumentos)
	 */

	public AtualizacaoCargoGrupoReferenciaNivelImpl() throws RemoteException {
		    super("AtualizacaoCargoGrupoReferenciaNivelManager");
	}

	/**
	 * Método responsável pela gerenciamento das atualizações de Cargo Grupo
	 * Referência.
	 * 
	 * @param entrada
	 * @return RetornoOK
	 * @throws RemoteException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 * @throws SfingeHibernateException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		RetornoOK retorno;
		// A null function name makes the first equals call throw NullPointerException; matching is
		// exact and case-sensitive.
		String function = entrada.getFunction();
		// The unit identifier from the request is handed to each BO so its lookups stay within
		// that unit.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_LIST_GRUPO_PRI")) {

			// Every branch builds its result with the same constructor argument 5L and differs
			// only in which BO lookup fills the list.
			retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(5L);
			((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) retorno)
					.setLstAtualizacaoCargoGrupoReferenciaNivel(this
							.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora)
							.getLstAtualizacaoCargoGrupoReferenciaNivel(entrada
									.getParameterLong("idCargo")));

		} else if (function.equals("SUB_LIST_PRI_ATUALIZAR_GRUPO_REFERENCIA_NIVEL")) {

			// The parameter object is cast without a check, so a value of another type fails with
			// ClassCastException.
			retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(5L);
			((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) retorno)
					.setLstAtualizacaoCargoGrupoReferenciaNivel(this
							.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora)
							.getLstAtualizacaoCargoGrupoReferenciaNivel(
									(CargoGrupoReferenciaNivel) entrada
											.getParameterObject("cargoGrupoReferenciaNivel")));

		} else if (function.equals("SUB_LIST_ATUALIZACAO_CARGO_GRUPO_REFERENCIA_NIVEL")) {

			// Looks up a single update by its own id; the result is still a list, set through the
			// same setter as in the other branches.
			long idAtualizacaoCargoGrupo = entrada.getParameterLong("idAtualizacaoCargoGrupo");

			retorno = new RetornoOKAtualizacaoCargoGrupoReferenciaNivel(5L);
			((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) retorno)
					.setLstAtualizacaoCargoGrupoReferenciaNivel(this
							.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora)
							.getAtualizacaoCargoGrupoReferenciaNivel(
									idAtualizacaoCargoGrupo));
		} else {

			// Any other function name is rejected with code 1305.
			throw new SfingeApplicationException(1305L);

		}
		return retorno;
	}

	/**
	 * Método responsável por retornar uma instancia de
	 * AtualizacaoCargoGrupoReferenciaNivelBO
	 * 
	 * @param SessionID
	 * @return AtualizacaoCargoGrupoReferenciaNivelBO
	 */
	private AtualizacaoCargoGrupoReferenciaNivelBO getNewInstanceBO(
			String SessionID, int identificadorUnidadeGestora) {
		// A fresh BO is built on every call, so no BO state is shared between requests.
		return new AtualizacaoCargoGrupoReferenciaNivelBO(SessionID,identificadorUnidadeGestora);
	}
}
