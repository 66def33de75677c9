/*
 * Remote entry point that routes a request for financial application records by its function
 * string. Each request goes to a new AplicacaoFinanceiraPUBO built for the request's session and
 * unit. Include and alter return the saved bean inside a RetornoOKAplicacaoFinanceiraPU. Exclude
 * returns the same type with no bean set. List returns the given ledger account's records in a
 * ListTableRetornoOK, and any other function string is rejected with an application error.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.RetornoOKAplicacaoFinanceiraPU;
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

public class AplicacaoFinanceiraPUImpl extends SfingeManager implements IRemoteManager {

    public AplicacaoFinanceiraPUImpl() throws RemoteException {
        super("AplicacaoFinanceiraPUManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        // function is compared with equals, so a null function throws NullPointerException before
        // any branch is chosen.
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = null;

        RetornoOKAplicacaoFinanceiraPU retorno = null;
        ListTableRetornoOK retornoLista = null;

        List lista = null;

        /** Manutenção dados associados das contas contábeis do plano único */
        if (function.equals("SUB_INCLUIR_APLICACAO_FINANCEIRA_PU")) {

            retorno = new RetornoOKAplicacaoFinanceiraPU(5L);

            // The bean is read from the parameter named aplicacaoFinanceira; a value of another
            // type fails here with ClassCastException.
            aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) entrada
                    .getParameterObject("aplicacaoFinanceira");

            retorno.setAplicacaoFinanceira(getInstanceAplicacaoFinanceiraPUBO(entrada.getSessionID(),
                    identificadorUnidadeGestora).incluir(aplicacaoFinanceira));

            return retorno;

        } else if (function.equals("SUB_ALTERAR_APLICACAO_FINANCEIRA_PU")) {

            retorno = new RetornoOKAplicacaoFinanceiraPU(5L);

            aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) entrada
                    .getParameterObject("aplicacaoFinanceira");

            retorno.setAplicacaoFinanceira(getInstanceAplicacaoFinanceiraPUBO(entrada.getSessionID(),
                    identificadorUnidadeGestora).alterar(aplicacaoFinanceira));

            return retorno;

        } else if (function.equals("SUB_EXCLUIR_APLICACAO_FINANCEIRA_PU")) {

            retorno = new RetornoOKAplicacaoFinanceiraPU(5L);

            aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico) entrada
                    .getParameterObject("aplicacaoFinanceira");

            // No bean is set on the reply, so the caller gets back only the status object.
            getInstanceAplicacaoFinanceiraPUBO(entrada.getSessionID(), identificadorUnidadeGestora)
                    .excluir(aplicacaoFinanceira);

            return retorno;

        }

        else if (function.equals("SUB_LIST_APLICACAO_FINANCEIRA_PU")) {

            retornoLista = new ListTableRetornoOK();

            // The account comes from the parameter named contaContabil. The business object only
            // reads, so nothing is committed.
            lista = getInstanceAplicacaoFinanceiraPUBO(entrada.getSessionID(),
                    identificadorUnidadeGestora)
                    .listarPorContaContabil(
                            (ContaContabilPlanoUnico) entrada.getParameterObject("contaContabil"));

            retornoLista.setListResults(lista);

            return retornoLista;

        }

        else { // operação inválida.......
            // Reached for any function name not matched above, including ones that differ only in
            // case.
            throw new SfingeApplicationException(1305L);
        }
    }

    private AplicacaoFinanceiraPUBO getInstanceAplicacaoFinanceiraPUBO(String sessionID,
            int identificadorUnidadeGestora) {
        // A new business object per call, so its lazily created DAO is never shared between
        // requests.
        return (new AplicacaoFinanceiraPUBO(sessionID, identificadorUnidadeGestora));
    }

}
