/*
 * Routes a remote request to one FalecimentoBO operation, chosen by the function name carried in
 * the Entrada, and wraps the result in a reply object. Each branch builds a fresh FalecimentoBO
 * bound to the request's session ID and unidade gestora identifier, so no BO state carries over
 * between requests. Most results go into a RetornoOKFalecimento, while the per-servidor list goes
 * into a ListTableRetornoOK. A function name that matches no branch ends in an exception.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKFalecimento;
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

public class FalecimentoImpl extends SfingeManager implements IRemoteManager {

    public FalecimentoImpl() throws RemoteException {
        // The string passed up names this manager to SfingeManager.
        super("FalecimentoManager");
    }

    /**
     * Despacha a função solicitada na entrada para o FalecimentoBO.
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        // The function is compared with equals on this value, so a null function throws
        // NullPointerException before any branch runs.
        final String function = entrada.getFunction();
        final int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        if (function.equals("SUB_PRI_LIST_FALECIMENTO")) {

            // Each RetornoOKFalecimento is built with a numeric code fixed per branch: 5 here,
            // 3401 for include, 3425 for alter and 3426 for exclude.
            final RetornoOKFalecimento retorno = new RetornoOKFalecimento(5L);
            retorno.setLstFalecimento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstFalecimento());
            return retorno;

        } else if (function.equals("SUB_INCLUIR_FALECIMENTO")) {

            final RetornoOKFalecimento retorno = new RetornoOKFalecimento(3401L);
            // Include, alter and exclude all read both the "falecimento" and "atoPessoal"
            // parameters, and the bean the BO returns becomes the reply's falecimento.
            retorno.setFalecimento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                    .incluirFalecimento((Falecimento) entrada.getParameterObject("falecimento"), (AtoPessoal) entrada.getParameterObject("atoPessoal")));
            return retorno;

        } else if (function.equals("SUB_ALTERAR_FALECIMENTO")) {

            final RetornoOKFalecimento retorno = new RetornoOKFalecimento(3425L);
            retorno.setFalecimento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                    .alterarFalecimento((Falecimento) entrada.getParameterObject("falecimento"), (AtoPessoal) entrada.getParameterObject("atoPessoal")));
            return retorno;

        } else if (function.equals("SUB_EXCLUIR_FALECIMENTO")) {

            final RetornoOKFalecimento retorno = new RetornoOKFalecimento(3426L);
            retorno.setFalecimento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
                    .excluirFalecimento((Falecimento) entrada.getParameterObject("falecimento"), (AtoPessoal) entrada.getParameterObject("atoPessoal")));
            return retorno;

        } else if (function.equals("SUB_LIST_FALECIMENTO")) {

            final ListTableRetornoOK retorno = new ListTableRetornoOK();

            // Only idServidor comes from the request; the unidade gestora scope is already fixed
            // in the BO.
            final List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstFalecimentoServidor(entrada.getParameterLong("idServidor"));
            retorno.setListResults(list);
            return retorno;

        } else if (function.equals(("SUB_MAP_RELACIONAMENTO_FALECIMENTO"))) {

            // The bean is read under the key "Falecimento", and the BO's relationship count goes
            // into the reply.
            final Falecimento falecimento = (Falecimento) entrada.getParameterObject("Falecimento");
            final RetornoOKFalecimento retorno = new RetornoOKFalecimento(5L);
            retorno.setRelacionamentoFalecimento(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(falecimento));
            return retorno;

        }

        // Reached only when no branch matched, so each new function needs its own equals test
        // above.
        throw new SfingeApplicationException(1305L);
    }

    private FalecimentoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new FalecimentoBO(sessionID, identificadorUnidadeGestora);
    }
}
