/*
 * Remote entry point that passes the name TipoEspecificacaoUnidadeGestoraManager to SfingeManager
 * and dispatches requests by their function string. Each handled request builds a fresh BO from
 * the request's session ID and unit identifier, calls it, and wraps the rows in a
 * ListTableRetornoOK. An unknown function raises SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoEspecificacaoUnidadeGestora;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class TipoEspecificacaoUnidadeGestoraImpl extends SfingeManager
        implements IRemoteManager {

    public TipoEspecificacaoUnidadeGestoraImpl() throws RemoteException {
        super("TipoEspecificacaoUnidadeGestoraManager");
    }

    @Override
    public RetornoOK process(Entrada entrada)
            throws RemoteException, SfingeApplicationException, 
                   SfingeBusinessException, SfingeHibernateException {

        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        // Function names are matched exactly and case-sensitively.
        if (function.equals("SUB_LIST_TIPO_ESPECIFICACAO_UG")) {

            ListTableRetornoOK retorno = new ListTableRetornoOK();
            TipoEspecificacaoUnidadeGestoraBO bo = getInstanceTipoEspecificacaoUnidadeGestoraBO(entrada.getSessionID(), identificadorUnidadeGestora);
            // Uses the undated read, so every type is returned whatever its activation and
            // deactivation dates.
            List tipo = bo.getTipoEspecificacaoUnidadeGestora();
            retorno.setListResults(tipo);
            return retorno;

            
        }else if (function.equals("SUB_GET_TIPO_ESPECIFICACAO_UG_BY_CODIGO")) {

            ListTableRetornoOK retorno = new ListTableRetornoOK();
            TipoEspecificacaoUnidadeGestoraBO bo = getInstanceTipoEspecificacaoUnidadeGestoraBO(entrada.getSessionID(), identificadorUnidadeGestora);
            // The code must arrive as an Integer under this parameter name; if the parameter is
            // absent, intValue throws NullPointerException.
            Integer codigo = (Integer) entrada.getParameterObject("codigoTipoEspecificacaoUG");
            List lista = new ArrayList();
            TipoEspecificacaoUnidadeGestora tcc = bo.getChaveUnica(codigo.intValue());
            // The single result is still sent as a list; when no type has the code, the list holds
            // one null element.
            lista.add(tcc);
            retorno.setListResults(lista);
            return retorno;

  
        }else{
            throw new SfingeApplicationException(1305L);
        }

    }


   

    /**
     * Nothing is cached here: each request gets its own BO and, through it, its own DAO.
     */
    private TipoEspecificacaoUnidadeGestoraBO getInstanceTipoEspecificacaoUnidadeGestoraBO(String sessionID, int identificadorUnidadeGestora) {
        return new TipoEspecificacaoUnidadeGestoraBO(sessionID, identificadorUnidadeGestora);
    }

    
}
