/*
 * Remote manager that dispatches financial-application requests by function name to a new
 * AplicacaoFinanceiraBO. Include, alter and delete read the bean from the aplicacaoFinanceira
 * parameter. They answer with a RetornoOKAplicacaoFinanceira built with code 5, which holds the
 * saved bean except after delete. Listing reads the contaContabil parameter and returns the unit's
 * records for that account in a ListTableRetornoOK. Any other function fails with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class AplicacaoFinanceiraImpl extends SfingeManager implements IRemoteManager {

    public AplicacaoFinanceiraImpl() throws RemoteException {
        super("AplicacaoFinanceiraManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException,
            SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        //Parâmetros de identificação
        String function = entrada.getFunction();
		// Each BO below is created with this unit, so inserts, updates, deletes and listings run
		// for the unit named in the request.
		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        //Objetos
        AplicacaoFinanceira aplicacaoFinanceira = null;
        RetornoOKAplicacaoFinanceira retorno = null;
        ListTableRetornoOK retornoLista = null;
        List lista = null;

        if (function.equals("SUB_INCLUIR_APLICACAO_FINANCEIRA")) {

            retorno = new RetornoOKAplicacaoFinanceira(5L);

            // A parameter that is not an AplicacaoFinanceira fails this cast with
            // ClassCastException before the BO is reached.
            aplicacaoFinanceira = (AplicacaoFinanceira) entrada
                    .getParameterObject("aplicacaoFinanceira");

            // incluir commits and closes its session before returning, so the reply is built only
            // after the commit.
            retorno.setAplicacaoFinanceira(this.getInstanceAplicacaoFinanceiraBO(entrada.getSessionID(),identificadorUnidadeGestora).incluir(aplicacaoFinanceira));
        }
        else if (function.equals("SUB_ALTERAR_APLICACAO_FINANCEIRA")) {

            retorno = new RetornoOKAplicacaoFinanceira(5L);

            aplicacaoFinanceira = (AplicacaoFinanceira) entrada
                    .getParameterObject("aplicacaoFinanceira");
            retorno.setAplicacaoFinanceira(this.getInstanceAplicacaoFinanceiraBO(entrada.getSessionID(),identificadorUnidadeGestora).alterar(aplicacaoFinanceira));
        }
        else if (function.equals("SUB_EXCLUIR_APLICACAO_FINANCEIRA")) {

            retorno = new RetornoOKAplicacaoFinanceira(5L);

            aplicacaoFinanceira = (AplicacaoFinanceira) entrada
                    .getParameterObject("aplicacaoFinanceira");
            // Delete yields no bean, so the reply carries only the code.
            this.getInstanceAplicacaoFinanceiraBO(entrada.getSessionID(),identificadorUnidadeGestora).excluir(aplicacaoFinanceira);
        }
        else if (function.equals("SUB_LIST_APLICACAO_FINANCEIRA")) {

            retornoLista = new ListTableRetornoOK();

            lista = this.getInstanceAplicacaoFinanceiraBO(entrada.getSessionID(),identificadorUnidadeGestora)
            .listarPorContaContabil((ContaContabil)entrada.getParameterObject("contaContabil"));

            retornoLista.setListResults(lista);
            // Returned directly because the list reply is a different type from retorno.
            return retornoLista;
        }
        else{
        	throw new SfingeApplicationException(1305L);
        }
        return retorno;
    }

    /**
     * Builds a fresh BO on each call, so the DAO it caches lasts only for one request.
     */
    private AplicacaoFinanceiraBO getInstanceAplicacaoFinanceiraBO(String sessionID, int identificadorUnidadeGestora) {
		return new AplicacaoFinanceiraBO(sessionID, identificadorUnidadeGestora);
	}

    private ContaContabilBO getInstanceContaContabilBO(String sessionID, int identificadorUnidadeGestora) {
		return new ContaContabilBO(sessionID, identificadorUnidadeGestora) ;
	}
}
