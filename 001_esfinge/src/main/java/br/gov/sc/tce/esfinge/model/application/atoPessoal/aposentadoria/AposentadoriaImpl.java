/*
 * Serves remote requests for retirement (Aposentadoria) records, choosing a branch by the exact
 * function name in the Entrada. Each branch creates a new AposentadoriaBO for the request's
 * session ID and unit identifier, then calls one BO method and wraps its result. The two
 * list-by-servidor branches answer with a ListTableRetornoOK, and the others with a
 * RetornoOKAposentadoria carrying a numeric code. Insert, update and delete pass both the
 * aposentadoria and its atoPessoal to the BO. An unmatched function name ends in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAposentadoria;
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

/**
 * Functions being implemented in this class:
 * <ul>
 * <li>SUB_PRI_LIST_APOSENTADORIA - LIST SCREEN
 * <li>SUB_LIST_APOSENTADORIA - LIST SCREEN
 * <li>SUB_LIST_APOSENTADORIA_ALT - LIST SCREEN
 * <li>SUB_INCLUIR_APOSENTADORIA - INSERT FUNCTION
 * <li>SUB_ALTERAR_APOSENTADORIA - UPDATE FUNCTION
 * <li>SUB_EXCLUIR_APOSENTADORIA - DELETE FUNCTION
 * <li>SUB_MAP_RELACIONAMENTO_APOSENTADORIA - RELATIONSHIP FUNCTION
 * </ul>
 */
public class AposentadoriaImpl extends SfingeManager implements IRemoteManager {

    public AposentadoriaImpl() throws RemoteException {
        super("AposentadoriaManager");
    }

    /**
     * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(br.gov.sc.tce.esfinge.common.model.beans.Entrada)
     */
    public RetornoOK process(final Entrada paramEntrada) throws RemoteException, SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        // Each branch tests this value with equals, so a null function name throws
        // NullPointerException at the first comparison.
        final String function = paramEntrada.getFunction();

        final int identificadorUnidadeGestora = paramEntrada.getIdentificadorUnidadeGestora();

        if (function.equals("SUB_PRI_LIST_APOSENTADORIA")) {
            final RetornoOKAposentadoria ret = new RetornoOKAposentadoria(5L);

            // getAposentadoriaAll takes no arguments, so the listing depends only on the session
            // and unit the BO was built with, and it is returned under code 5.
            ret.setLstAposentadoria(getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora).getAposentadoriaAll());

            return ret;
        } else if (function.equals("SUB_LIST_APOSENTADORIA")) {
            final ListTableRetornoOK ret = new ListTableRetornoOK();

            // The servidor id comes from the 'idServidor' parameter, and the list goes back in a
            // ListTableRetornoOK with no numeric code set here.
            final List list = getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .getLstAposentadoriaServidor(paramEntrada.getParameterLong("idServidor"));

            ret.setListResults(list);

            return ret;
        } else if (function.equals("SUB_LIST_APOSENTADORIA_ALT")) {
            final ListTableRetornoOK ret = new ListTableRetornoOK();

            // Same as SUB_LIST_APOSENTADORIA except that it calls the BO's
            // getLstAposentadoriaServidorAlt.
            final List list = getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .getLstAposentadoriaServidorAlt(paramEntrada.getParameterLong("idServidor"));
            ret.setListResults(list);

            return ret;
        } else if (function.equals("SUB_INCLUIR_APOSENTADORIA")) {
            final RetornoOKAposentadoria ret = new RetornoOKAposentadoria(3414L);
            // Both objects go to the BO together. Each cast passes a missing parameter through as
            // null and raises ClassCastException for an object of another type.
            ret.setAposentadoria(getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .incluirAposentadoria((Aposentadoria) paramEntrada.getParameterObject("aposentadoria"),
                            (AtoPessoal) paramEntrada.getParameterObject("atoPessoal")));

            return ret;
        }

        else if (function.equals("SUB_ALTERAR_APOSENTADORIA")) {
            final RetornoOKAposentadoria ret = new RetornoOKAposentadoria(3415L);
            // Same pair of parameters as insert. The object returned by the BO is sent back under
            // code 3415.
            ret.setAposentadoria(getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .alterarAposentadoria((Aposentadoria) paramEntrada.getParameterObject("aposentadoria"),
                            (AtoPessoal) paramEntrada.getParameterObject("atoPessoal")));

            return ret;
        }

        else if (function.equals("SUB_EXCLUIR_APOSENTADORIA")) {
            final RetornoOKAposentadoria ret = new RetornoOKAposentadoria(3416L);
            // The delete call also returns an Aposentadoria, which is set on the reply under code
            // 3416.
            ret.setAposentadoria(getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .excluirAposentadoria((Aposentadoria) paramEntrada.getParameterObject("aposentadoria"),
                            (AtoPessoal) paramEntrada.getParameterObject("atoPessoal")));

            return ret;
        }
        
        else if (function.equals("SUB_MAP_RELACIONAMENTO_APOSENTADORIA")) {
            // Reads the key 'Aposentadoria' with a capital A, unlike the other branches'
            // 'aposentadoria', so callers of this function send the object under this spelling.
            final Aposentadoria objeto = (Aposentadoria) paramEntrada.getParameterObject("Aposentadoria");
            final RetornoOKAposentadoria ret = new RetornoOKAposentadoria(5L);
            ret.setRelacionamentoAposentadoria(getNewInstanceBO(paramEntrada.getSessionID(), identificadorUnidadeGestora)
                    .countRelacionamentos(objeto));

            return ret;
        } 
        
        // Reached only when none of the seven function names matched.
        throw new SfingeApplicationException(1305L);
    }

    /**
     * Retorna um novo objeto AposentadoriaBO para a sessão e a unidade gestora
     * informadas.
     * 
     * @param sessionID
     * @param identificadorUnidadeGestora
     * @return AposentadoriaBO
     */
    private AposentadoriaBO getNewInstanceBO(final String sessionID, final int identificadorUnidadeGestora) {
        // A new BO per call, so this class shares nothing between requests.
        return new AposentadoriaBO(sessionID, identificadorUnidadeGestora);
    }
}
