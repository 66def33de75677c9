/*
 * Routes a remote request to a ComissaoLicitacaoBO operation chosen by the function name in the
 * Entrada, then wraps the outcome in a RetornoOK subtype. Each branch builds a fresh BO from the
 * request's session id and management unit id, so nothing is kept between calls. Reads return the
 * list inside ListTableRetornoOK or RetornoOKComissaoLicitacao. Writes return
 * RetornoOKComissaoLicitacao with a fixed numeric code and, for insert and update, the entity the
 * BO hands back. An unrecognized function raises SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKComissaoLicitacao;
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


public class ComissaoLicitacaoImpl extends SfingeManager implements IRemoteManager {

    public ComissaoLicitacaoImpl() throws RemoteException {
        super("ComissaoLicitacaoManager");
    }

    /**
     * Branches are chosen with String.equals on the function name, so matching is exact and
     * case-sensitive, and a null function throws NullPointerException before any branch is tried.
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        String function = entrada.getFunction();
        ComissaoLicitacao comissaoLicitacao;
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        if(function.equals("SUB_LIST_COMISSAO_LICITACAO")){
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            List<Object> list = this.getNewInstanceBO(entrada.getSessionID(),
        	identificadorUnidadeGestora).getListComissaoLicitacao();
            retorno.setListResults(list);
            return retorno;
        } else if (function.equals("SUB_GET_COMISSAO_LICITACAO")) {
            // Reads idComissao as a long and passes it to the BO lookup; the result is still
            // returned as a list.
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            List<Object> list = this.getNewInstanceBO(entrada.getSessionID(),
        	identificadorUnidadeGestora).getListComissaoLicitacao(
        	entrada.getParameterLong("idComissao"));
            retorno.setListResults(list);
            return retorno;
        } else if(function.equals("SUB_PRI_LIST_COMISSOES_P")){
            // Code 5 is also used by the relationship-count branch below.
            RetornoOKComissaoLicitacao retorno = 
        	new RetornoOKComissaoLicitacao(5L);
            retorno.setLstComissaoLicitacao(
            	this.getNewInstanceBO(entrada.getSessionID(),
        	identificadorUnidadeGestora).getListaComissaoLicitacao());
            return retorno;
        } else if (function
                .equals("SUB_INCLUIR_COMISSAO_LICITACAO")) {
            // Whatever is stored under "comissaoLicitacao" is cast to ComissaoLicitacao, so an
            // object of another type throws ClassCastException here, before the BO is built.
            comissaoLicitacao = (ComissaoLicitacao) entrada
                    .getParameterObject("comissaoLicitacao");
            RetornoOKComissaoLicitacao retorno = new RetornoOKComissaoLicitacao(
                    2726L);
            retorno.setComissaoLicitacao(this.getNewInstanceBO(
        	    entrada.getSessionID(), identificadorUnidadeGestora).
        	    incluirComissaoLicitacao(comissaoLicitacao));
            return retorno;
        } else if (function
                .equals("SUB_ALTERAR_COMISSAO_LICITACAO")) {
            comissaoLicitacao = (ComissaoLicitacao) entrada
                    .getParameterObject("comissaoLicitacao");
            RetornoOKComissaoLicitacao retorno = new RetornoOKComissaoLicitacao(
                    2738L);
            retorno.setComissaoLicitacao(this.getNewInstanceBO(
        	    entrada.getSessionID(), identificadorUnidadeGestora).
        	    alterarComissaoLicitacao(comissaoLicitacao));
            return retorno;
        } else if (function
                .equals("SUB_EXCLUIR_COMISSAO_LICITACAO")) {
            // The BO receives the entity and the flag true, and the reply carries only code 2739,
            // with no entity.
            this.getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).
            	excluirComissaoLicitacao((ComissaoLicitacao) 
                	entrada.getParameterObject("comissaoLicitacao"),true);
            return new RetornoOKComissaoLicitacao(2739L);
        } else if (function
                .equals("SUB_MAP_RELACIONAMENTO_COMISSAOLICITACAO")) {
            // This branch reads the key "ComissaoLicitacao" with an initial capital, unlike the
            // other branches, and places the BO's countRelacionamentos result on the reply.
            comissaoLicitacao = (ComissaoLicitacao) entrada.getParameterObject("ComissaoLicitacao");
            RetornoOKComissaoLicitacao retorno = new RetornoOKComissaoLicitacao(
                    5L);
            retorno.setRelacionamentoComissaoLicitacao(this
                    .getNewInstanceBO(entrada.getSessionID(),
                            identificadorUnidadeGestora)
                    .countRelacionamentos(comissaoLicitacao));
            return retorno;
        } else {
            // Reached for any function name not matched above.
            throw new SfingeApplicationException(
                    1305L);
        }
    }

    /**
     * Each call creates a new BO bound to the given session and unit; no instance is cached or
     * reused.
     */
    private ComissaoLicitacaoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new ComissaoLicitacaoBO(sessionID, identificadorUnidadeGestora);
    }
}
