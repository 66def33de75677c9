/*
 * Remote entry point for cancellation requests: process reads the function name from an Entrada
 * and dispatches to a new CancelaRestosBO bound to that request's session ID and unidade gestora.
 * The listing function returns a ListTableRetornoOK with the cancellations of the bean passed as
 * "restosaPagar". The include, alter and delete functions take the bean passed as "saveObject" and
 * return a CancelarestosRetornoOk with a message code and, except for delete, that same bean. An
 * unrecognised function name raises error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.CancelarestosRetornoOk;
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

public class CancelaRestosImpl extends SfingeManager implements
		IRemoteManager {

	/**
	 * A new BO is built for each call, bound to the session ID and unidade gestora
	 * carried by that request.
	 */
	private CancelaRestosBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		return new CancelaRestosBO(sessionID,
				identificadorUnidadeGestora);
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
	SfingeApplicationException, SfingeBusinessException,
	SfingeHibernateException {
		int identificadorUnidadeGestora = entrada
		.getIdentificadorUnidadeGestora();
		// Listing is handled before the try and reads a different parameter, so saveObject is
		// never read for it.
		if (entrada.getFunction().equals("SUB_LIST_CANCELA_RESTOS")) {
			ListTableRetornoOK retOk = new ListTableRetornoOK();
			List lst;
			RestosAPagar restosapagarBean = (RestosAPagar) entrada
			.getParameterObject("restosaPagar");
			lst = this.getNewInstanceBO(entrada.getSessionID(),
					identificadorUnidadeGestora)
					.getListCancelamentoRestosaPagarPagar(restosapagarBean);
			retOk.setListResults(lst);
			return retOk;
		}

		try {
			CancelarestosRetornoOk retOk = null;
			// The cast runs for every non-listing call before the function name is checked.
			CancelamentoRestosAPagar cancelamentorestosapagarBean = (CancelamentoRestosAPagar) entrada
			.getParameterObject("saveObject");
			if (entrada.getFunction().equals("SUB_CANCELA_RESTOS_INCLUIR")) {
				// The reply is built with its message code before saving, and it is discarded if
				// saveProcess throws.
				retOk = new CancelarestosRetornoOk(20880L);

				this.getNewInstanceBO(entrada.getSessionID(),
						identificadorUnidadeGestora).saveProcess(
								(Object) cancelamentorestosapagarBean,
								2);
				retOk.setObject(cancelamentorestosapagarBean);

				return retOk;
			} else if (entrada.getFunction().equals(
			"SUB_CANCELA_RESTOS_ALTERAR")) {
				retOk = new CancelarestosRetornoOk(20890L);

				// Type 0 skips the same-day check and passes the bean straight to the DAO.
				this.getNewInstanceBO(entrada.getSessionID(),
						identificadorUnidadeGestora).saveProcess(
								(Object) cancelamentorestosapagarBean,
								0);
				retOk.setObject(cancelamentorestosapagarBean);

				return retOk;
			} else if (entrada.getFunction().equals(
			"SUB_CANCELA_RESTOS_EXCLUIR")) {
				retOk = new CancelarestosRetornoOk(20900L);
				this.getNewInstanceBO(entrada.getSessionID(),
						identificadorUnidadeGestora).deleteProcess(
								(Object) cancelamentorestosapagarBean);
				// Delete answers with the message code only and no bean.
				retOk.setObject(null);

				return retOk;
			} else {
				throw new SfingeApplicationException(
						1305L);
			}
		} catch (SfingeValidateException e) {
			// Validation failures are converted into SfingeApplicationException with the same
			// error code; other exceptions pass through unchanged.
			throw new SfingeApplicationException(e.getErrorCode());
		}
	}

	public CancelaRestosImpl() throws RemoteException {
		super("CancelaRestosManager");
	}

}
