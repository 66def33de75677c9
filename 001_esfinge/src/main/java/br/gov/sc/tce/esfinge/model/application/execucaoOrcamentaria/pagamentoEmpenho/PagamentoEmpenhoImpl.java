/*
 * Routes each remote request to a payment operation by comparing the request's function name
 * against fixed strings. Each branch builds a new PagamentoEmpenhoBO from the request's session ID
 * and unit identifier. It calls one BO method and wraps the result in a RetornoOKPagamentoEmpenho
 * built with a branch-specific code. The result is a payment list, a single payment or a
 * relationship map. A function name that matches no branch ends in SfingeApplicationException
 * 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class PagamentoEmpenhoImpl extends SfingeManager implements IRemoteManager{
    
    public PagamentoEmpenhoImpl() throws RemoteException {
        // The manager name "PagamentoEmpenhoManager" goes to SfingeManager, and any
        // RemoteException from that constructor propagates to the caller.
        super("PagamentoEmpenhoManager");
    }
    
    /**
     * The branches are tested in order and each returns at once, so at most one BO call happens
     * per request. A null function name fails at the first equals call with a
     * NullPointerException.
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        PagamentoEmpenho pagamentoEmpenho;
        String function = entrada.getFunction();
        // Read once and passed to every BO, so each operation runs against the unit named by the
        // request.
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        if( function.equals("SUB_PRI_LIST_PAGAMENTOEMPENHO") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5);
            // The empenho id comes from the request parameter "idEmpenho", read as a long, and is
            // the only filter passed to the BO.
            oRetorno.setLstPagamentoEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstPagamentoEmpenho(entrada.getParameterLong("idEmpenho")));
            return oRetorno;
        }
        else if( function.equals("SUB_LIST_PAGAMENTOEMPENHO") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5);
            // Unlike the branch above, this one passes both "idEmpenho" and "idSubEmpenho" to a
            // different BO method.
            oRetorno.setLstPagamentoEmpenho( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaPagamentoEmpenho(entrada.getParameterLong("idEmpenho"), entrada.getParameterLong("idSubEmpenho")));
            return oRetorno;
        }
        else if( function.equals("SUB_LIST_PAGAMENTOSUBEMPENHO_ISNULL") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5);
            // The "subEmpenho" parameter is cast to Subempenho, so a value of another type fails
            // here with ClassCastException. A literal true selects the two-argument BO overload.
            oRetorno.setLstPagamentoEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstPagamentoEmpenho( (Subempenho) entrada.getParameterObject("subEmpenho"), true));
            return oRetorno;
        }
        else if( function.equals("SUB_INCLUIR_PAGAMENTOS") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5802);
            pagamentoEmpenho = (PagamentoEmpenho) entrada.getParameterObject("pagamentoempenho");
            // The object the BO returns replaces the one read from the request, so the response
            // carries the BO's result rather than the input.
            pagamentoEmpenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirPagamentoEmpenho(pagamentoEmpenho);
            oRetorno.setPagamentoEmpenho(pagamentoEmpenho);
            return oRetorno;
        }
        else if( function.equals("SUB_ALTERAR_PAGAMENTOS") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5803);
            pagamentoEmpenho = (PagamentoEmpenho) entrada.getParameterObject("pagamentoempenho");
            pagamentoEmpenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarPagamentoEmpenho(pagamentoEmpenho);
            oRetorno.setPagamentoEmpenho(pagamentoEmpenho);
            return oRetorno;
        }
        else if( function.equals("SUB_EXCLUIR_PAGAMENTOS") ) {
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5804);
            pagamentoEmpenho = (PagamentoEmpenho) entrada.getParameterObject("pagamentoempenho");
            // The delete passes a literal true as its second argument, and whatever the BO returns
            // goes back in the response.
            pagamentoEmpenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirPagamentoEmpenho(pagamentoEmpenho, true);
            oRetorno.setPagamentoEmpenho(pagamentoEmpenho);
            return oRetorno;
        }
        else if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_PAGAMENTO")) {
            // This branch reads its bean from the key "pagamento", not "pagamentoempenho" as the
            // three write branches do.
            PagamentoEmpenho oPagamentoEmpenho = (PagamentoEmpenho) entrada.getParameterObject("pagamento");
            RetornoOKPagamentoEmpenho oRetorno = new RetornoOKPagamentoEmpenho(5);
            oRetorno.setRelacionamentoPagamentoEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(oPagamentoEmpenho));
            return oRetorno;
        }
        else
            throw new SfingeApplicationException(1305);
    }
    
    /**
     * A new BO per call means no BO state carries over between requests. The session ID arrives
     * here under the parameter name colunaId.
     */
    private PagamentoEmpenhoBO getNewInstanceBO(String colunaId, int identificadorUnidadeGestora) {
        return new PagamentoEmpenhoBO(colunaId, identificadorUnidadeGestora);
    }
}
