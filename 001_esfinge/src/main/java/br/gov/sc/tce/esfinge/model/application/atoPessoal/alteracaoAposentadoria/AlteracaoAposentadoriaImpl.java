/*
 * Serves remote requests for retirement-alteration records by dispatching on the function name
 * carried in the Entrada: list, insert, update, delete, or count relationships. Each branch builds
 * a fresh AlteracaoAposentadoriaBO for the request's session ID and unit identifier through
 * getNewInstanceBO. It then calls one BO method and wraps the result in a
 * RetornoOKAlteracaoAposentadoria built with a numeric code. The class keeps no fields of its own,
 * so nothing carries over from one call to the next. A function name that matches no branch ends
 * in SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class AlteracaoAposentadoriaImpl extends SfingeManager implements
        IRemoteManager {

    /**
     * Cria um novo objeto AlteracaoAposentadoriaImpl.
     * 
     * @throws RemoteException
     */
    public AlteracaoAposentadoriaImpl() throws RemoteException {
        // The manager name string is the only thing this constructor supplies, and any
        // RemoteException from the inherited constructor is passed on to the caller.
        super("AlteracaoAposentadoriaManager");
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(br.gov.sc.tce.esfinge.common.model.beans.Entrada)
     */
    public RetornoOK process(Entrada paramEntrada) throws RemoteException,
            SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {

        // Each branch tests this value with equals, so a null function name throws
        // NullPointerException before any branch runs, and matching is exact and case-sensitive.
        String function = paramEntrada.getFunction(); // Função para a entrada
        // Read once and handed unchanged to every BO created below, together with the session ID.
        int identificadorUnidadeGestora = paramEntrada
                .getIdentificadorUnidadeGestora();

        // ********************************************************************************************************
        // F5 Pri Consultar
        // ********************************************************************************************************

        if (function.equals("SUB_PRI_LIST_ALTERACAO_APOSENTADORIA")) { // F5 -
            // Obter
            // os
            // dados
            // da
            // tela

            RetornoOKAlteracaoAposentadoria ret = new RetornoOKAlteracaoAposentadoria(
                    5L);
            // Listing needs no request parameters beyond the session and unit, and the BO's list
            // is stored through setLstAlteracaoAposentadoria under code 5.
            ret
                    .setLstAlteracaoAposentadoria(getNewInstanceBO(
                            paramEntrada.getSessionID(),
                            identificadorUnidadeGestora)
                            .getListaAlteracaoAposentadoria());

            return ret;
        }

        // ********************************************************************************************************
        // Incluir
        // ********************************************************************************************************

        else if (function.equals("SUB_INCLUIR_ALTERACAO_APOSENTADORIA")) {

            RetornoOKAlteracaoAposentadoria ret = new RetornoOKAlteracaoAposentadoria(
                    4601L);
            // The cast lets a missing 'alteracaoAposentadoria' parameter reach the BO as null, and
            // an object of another type raises ClassCastException. The reply carries the object
            // returned by the BO, not the one sent in.
            ret
                    .setAlteracaoAposentadoria(getNewInstanceBO(
                            paramEntrada.getSessionID(),
                            identificadorUnidadeGestora)
                            .incluirAlteracaoAposentadoria(
                                    (AlteracaoAposentadoria) paramEntrada
                                            .getParameterObject("alteracaoAposentadoria")));

            return ret;
        }

        // ********************************************************************************************************
        // Alterar
        // ********************************************************************************************************
        else if (function.equals("SUB_ALTERAR_ALTERACAO_APOSENTADORIA")) {

            // Read under the same 'alteracaoAposentadoria' key as the insert, delete and
            // relationship branches.
            AlteracaoAposentadoria o = (AlteracaoAposentadoria) paramEntrada
                    .getParameterObject("alteracaoAposentadoria");

            RetornoOKAlteracaoAposentadoria ret = new RetornoOKAlteracaoAposentadoria(
                    4607L);

            ret
                    .setAlteracaoAposentadoria(getNewInstanceBO(
                            paramEntrada.getSessionID(),
                            identificadorUnidadeGestora)
                            .alterarAlteracaoAposentadoria(o));

            return ret;
        }

        // ********************************************************************************************************
        // Excluir
        // ********************************************************************************************************

        else if (function.equals("SUB_EXCLUIR_ALTERACAO_APOSENTADORIA")) {

            AlteracaoAposentadoria o = (AlteracaoAposentadoria) paramEntrada
                    .getParameterObject("alteracaoAposentadoria");

            AlteracaoAposentadoriaBO objBO = getNewInstanceBO(paramEntrada
                    .getSessionID(), identificadorUnidadeGestora);
            // If the BO throws, no reply is built, so code 4608 is only returned after the delete
            // call completes. The reply carries no object, because excluirAlteracaoAposentadoria
            // returns nothing.
            objBO.excluirAlteracaoAposentadoria(o, true);

            RetornoOKAlteracaoAposentadoria ret = new RetornoOKAlteracaoAposentadoria(
                    4608L);

            return ret;
        }

        // ********************************************************************************************************
        // Verificar relacionamentos
        // ********************************************************************************************************

        else if (function.equals("SUB_MAP_RELACIONAMENTO_ALTERACAOAPOSENTADORIA")) {

            AlteracaoAposentadoria o = (AlteracaoAposentadoria) paramEntrada
                    .getParameterObject("alteracaoAposentadoria");
            AlteracaoAposentadoriaBO objBO = getNewInstanceBO(paramEntrada
                    .getSessionID(), identificadorUnidadeGestora);

            RetornoOKAlteracaoAposentadoria ret = new RetornoOKAlteracaoAposentadoria(
                    5L);

            // The value from countRelacionamentos is stored on the reply, which uses code 5, the
            // same code as the listing branch.
            ret.setRelacionamentoAlteracaoAposentadoria(objBO
                    .countRelacionamentos(o));

            return ret;
        }
        
        
        // Reached only when none of the five function names matched.
        throw new SfingeApplicationException(1305L);

    }

    /**
     * Método retorna um novo objeto AlteracaoAposentadoriaBO para a sessão e
     * a unidade gestora informadas.
     * 
     * @param sessionID
     * @param identificadorUnidadeGestora
     * @return AlteracaoAposentadoriaBO
     */
    private AlteracaoAposentadoriaBO getNewInstanceBO(String sessionID,
            int identificadorUnidadeGestora) {

        // A new BO per call, so each request's session ID and unit stay fixed in its own BO and
        // nothing is reused between requests.
        return new AlteracaoAposentadoriaBO(sessionID,
                identificadorUnidadeGestora);
    }
}
