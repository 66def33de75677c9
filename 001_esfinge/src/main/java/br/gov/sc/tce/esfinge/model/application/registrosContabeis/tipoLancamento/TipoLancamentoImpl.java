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
            TipoLancamentoBO tipoLancamentoBO = this.getNewInstanceBO(entrada.getSessionID());
            List listValores = tipoLancamentoBO.getListTipoLancamento();
            retorno.setListResults(listValores);
            return retorno;
        }else{
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * The first BO is cached on this manager and reused for every later request. It keeps the
     * session ID of the first caller, and later session IDs are ignored.
     */
    private TipoLancamentoBO getNewInstanceBO(String sessionID) {
        if (tipoLancamentoBO == null) {
            tipoLancamentoBO = new TipoLancamentoBO(sessionID);
        }
        return tipoLancamentoBO;
    }
    private TipoLancamentoBO tipoLancamentoBO = null;
}
