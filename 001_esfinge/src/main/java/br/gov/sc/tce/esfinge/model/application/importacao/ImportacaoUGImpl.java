/*
 * Remote entry point that starts a management-unit import. For SUB_INICIA_IMPORTACAO it prepares
 * an ImpUGBO on the caller's thread, so errors from that step reach the caller. It then starts the
 * import on a new thread and returns an empty list result at once, before the import has finished.
 * Any other function fails with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.importacao;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ImportacaoUGImpl extends SfingeManager implements IRemoteManager{

	public ImportacaoUGImpl() throws RemoteException{
		super("ImportacaoUGImpl");
	}


	public RetornoOK process(Entrada entrada) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
	// Parâmetros de identificação
		String function = entrada.getFunction();

	// Objetos
		ListTableRetornoOK retorno = null; //NOPMD

		if (function.equals("SUB_INICIA_IMPORTACAO")) {
			retorno = new ListTableRetornoOK();
			ImpUGBO importacaoUGBO = new ImpUGBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());

			// Must run before the thread starts, because run uses the factory this call creates.
			importacaoUGBO.importar(entrada.getUser().getNome());

			// A importação roda em segundo plano
			Thread thread = new Thread(importacaoUGBO);

			try {
				thread.start();
			} catch (Exception e) {
			}

			return retorno;
        }
        throw new SfingeApplicationException(1305L);
	}
}
