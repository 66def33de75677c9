/*
 * Remote entry point for desembolso operations; it passes the name DesembolsoPUManager to
 * SfingeManager. process reads the function name from the Entrada and dispatches to a new
 * DesembolsoPUBO built from the request's session ID and unidade gestora, so no BO or DAO state
 * carries over between requests. Insert, update and delete answer with a RetornoOKDesembolsoPU,
 * listing by pagamento empenho answers with a ListTableRetornoOK, and any other function name
 * raises code 1305. Exceptions from the BO propagate unchanged to the remote caller.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolsoPU;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class DesembolsoPUImpl extends SfingeManager implements IRemoteManager {
	
    public DesembolsoPUImpl() throws RemoteException {
    	super("DesembolsoPUManager");
    }

    @Override
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        DesembolsoPlanoUnico desembolso = null;
        RetornoOKDesembolsoPU retorno = null;
        ListTableRetornoOK retornoLista = null;
        List lista = null;
        
        // Insert and update put the bean returned by the BO into the reply, so the caller receives
        // the stored state.
        if (function.equals("SUB_INCLUIR_DESEMBOLSO_PU")) {
            retorno = new RetornoOKDesembolsoPU(5L);
            desembolso = (DesembolsoPlanoUnico) entrada.getParameterObject("desembolso");
            retorno.setDesembolso(getInstanceDesembolsoBO(entrada.getSessionID(), identificadorUnidadeGestora).incluir(desembolso));
            return retorno;
        }

        if (function.equals("SUB_ALTERAR_DESEMBOLSO_PU")) {
            retorno = new RetornoOKDesembolsoPU(5L);
            desembolso = (DesembolsoPlanoUnico) entrada.getParameterObject("desembolso");
            retorno.setDesembolso(getInstanceDesembolsoBO(entrada.getSessionID(), identificadorUnidadeGestora).alterar(desembolso));
            return retorno;
        }

        // Delete replies with a RetornoOKDesembolsoPU that has no desembolso set.
        if (function.equals("SUB_EXCLUIR_DESEMBOLSO_PU")) {
            retorno = new RetornoOKDesembolsoPU(5L);
            desembolso = (DesembolsoPlanoUnico) entrada.getParameterObject("desembolso");
            getInstanceDesembolsoBO(entrada.getSessionID(), identificadorUnidadeGestora).excluir(desembolso);
            return retorno;
        }

        // Expects the PagamentoEmpenho under the key pagamentoEmpenho. The reply lists its
        // desembolsos for this unidade gestora.
        if (function.equals("SUB_LIST_DESEMBOLSO_PU")) {
            retornoLista = new ListTableRetornoOK();
            lista = getInstanceDesembolsoBO(entrada.getSessionID(), identificadorUnidadeGestora).listarPorPagamentoEmpenho((PagamentoEmpenho)entrada.getParameterObject("pagamentoEmpenho"));
            retornoLista.setListResults(lista);
            return retornoLista;
        }

        throw new SfingeApplicationException(1305L);
    }

    private PagamentoEmpenhoBO getInstancePagamentoEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
        return new PagamentoEmpenhoBO(sessionID, identificadorUnidadeGestora);
    }

    /**
     * A new BO per call also means a new DAO, since the DAO is kept only inside the BO instance.
     */
    private DesembolsoPUBO getInstanceDesembolsoBO(String sessionID, int identificadorUnidadeGestora) {
        return new DesembolsoPUBO(sessionID, identificadorUnidadeGestora);
    }
}
