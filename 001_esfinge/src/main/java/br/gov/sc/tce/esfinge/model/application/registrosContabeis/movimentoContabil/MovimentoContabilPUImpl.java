/*
 * Routes a remote request by its function string to a MovimentoContabilPUBO built for that call.
 * The list function reads the "contaContabil" parameter and returns that account's movements
 * inside a ListTableRetornoOK. The include, alter and delete functions take the
 * "movimentoContabil" parameter, run the matching BO operation and return a
 * MovimentoContabilPURetornoOk holding the bean, or null after a delete. Validation failures from
 * those three come back as SfingeApplicationException with the same error code, and any other
 * function string raises code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.MovimentoContabilPURetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote manager for the unified-chart accounting movement; dispatches on entrada.getFunction()
 * and delegates every operation to a MovimentoContabilPUBO built for that call.
 */
public class MovimentoContabilPUImpl extends SfingeManager implements IRemoteManager {

	/**
	 * A new BO is built for each call, so it carries that call's session ID and unit identifier.
	 */
	private MovimentoContabilPUBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora) {
		return new MovimentoContabilPUBO(sessionID,identificadorUnidadeGestora);
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		// The list branch runs before and outside the try, so nothing it throws goes through the
		// SfingeValidateException conversion below.
		if (entrada.getFunction().equals("SUB_LIST_MOVIMENTO_CONTABIL_PU")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			ContaContabilPlanoUnico contacontabil = (ContaContabilPlanoUnico) entrada.getParameterObject("contaContabil");
			List movimentoContabil = this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).listMovimentoContabil(contacontabil);
			retorno.setListResults(movimentoContabil);
			return retorno;
		}
		try {
			MovimentoContabilPURetornoOk ok = null;
			// Read and cast once for all three write functions; an unknown function still reads it
			// before reaching the final else.
			MovimentoContabilPlanoUnico movimentocontabil = (MovimentoContabilPlanoUnico) entrada.getParameterObject("movimentoContabil");
			if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_INCLUIR_PU")) {
				// The result object is built before the save, so if saveProcess throws, it is
				// dropped and the exception propagates instead.
				ok = new MovimentoContabilPURetornoOk(20190L);
				this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(movimentocontabil, 2);
				// Returns the same bean instance passed to saveProcess, so the caller sees
				// whatever state the save left on it.
				ok.setMovimentocontabil(movimentocontabil);
				return ok;
			} else if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_ALTERAR_PU")) {
				ok = new MovimentoContabilPURetornoOk(20200L);
				// Action 0 is passed here and action 2 on include; in MovimentoDividaBO only
				// action 2 takes the unique-key and competence path, so this BO's handling of 0 is
				// what separates alter from insert.
				this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(movimentocontabil, 0);
				ok.setMovimentocontabil(movimentocontabil);
				return ok;
			} else if (entrada.getFunction().equals("SUB_MOVIMENTO_CONTABIL_EXCLUIR_PU")) {
				ok = new MovimentoContabilPURetornoOk(20210L);
				this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).deleteProcess(movimentocontabil);
				ok.setMovimentocontabil(null);
				return ok;
			} else {
				throw new SfingeApplicationException(1305L);
			}
		} catch (SfingeValidateException e) {
			// Keeps the validation error code but changes the exception type, since process does
			// not declare SfingeValidateException.
			throw new SfingeApplicationException(e.getErrorCode());
		}
	}

	public MovimentoContabilPUImpl() throws RemoteException {
		super("MovimentoContabilManager");
	}

}
