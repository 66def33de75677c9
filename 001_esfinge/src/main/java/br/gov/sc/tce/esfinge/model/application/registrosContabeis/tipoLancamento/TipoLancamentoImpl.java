/*
 * Remote entry point, passing the name TipoLancamentoManager to SfingeManager, that answers a
 * single function. It lists entry types through a new BO built for the caller's session and
 * returns them in a ListTableRetornoOK. Any other function string raises
 * SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoLancamento;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class TipoLancamentoImpl extends SfingeManager implements IRemoteManager {

    public TipoLancamentoImpl() throws RemoteException {
        super("TipoLancamentoManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        //Recebe a função a ser executada vinda através da entrada
        String function = entrada.getFunction();

        if (function.equals("SUB_LIST_TIPO_LANCAMENTO")) {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // The BO is built from the session ID alone, and it reads the unit identifier through
            // its base class when it loads the competence.
            TipoLancamentoBO tipoLancamentoBO = this.getNewInstanceBO(entrada.getSessionID());
            List listValores = tipoLancamentoBO.getListTipoLancamento();
            retorno.setListResults(listValores);
            return retorno;
        }else{
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * A new BO is created for every request, bound to the session ID of that request's caller.
     */
    private TipoLancamentoBO getNewInstanceBO(String sessionID) {
        return new TipoLancamentoBO(sessionID);
    }
}
