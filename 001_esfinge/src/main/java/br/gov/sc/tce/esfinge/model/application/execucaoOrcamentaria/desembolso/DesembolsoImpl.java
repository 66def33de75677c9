/*
 * Remote entry point for Desembolso operations. process reads a function name from an Entrada and
 * dispatches to a new DesembolsoBO built from the request's session ID and management-unit
 * identifier. Single-record operations return a RetornoOKDesembolso, the list operation returns a
 * ListTableRetornoOK, and an unrecognised name raises SfingeApplicationException 1305. Exceptions
 * from the BO reach the remote caller unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDesembolso;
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

/**
 * Camada Impl de Desembolso. 
 * @see br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso
 */
public class DesembolsoImpl extends SfingeManager implements IRemoteManager
{
    
    public DesembolsoImpl() throws RemoteException
    {
        // Passes the manager name DesembolsoManager to SfingeManager.
        super("DesembolsoManager");
    }
                                         
    /*
    * (non-Javadoc)
    * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(br.gov.sc.tce.esfinge.common.model.beans.Entrada)
    */  
    public RetornoOK process(Entrada entrada)
        throws  RemoteException,
                SfingeApplicationException,
                SfingeBusinessException,
                SfingeHibernateException
    {
        // A null function name makes the first equals call throw NullPointerException before any
        // branch is tried.
        String function = entrada.getFunction();       
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        Desembolso desembolso               = null;
        RetornoOKDesembolso retorno         = null;
        ListTableRetornoOK retornoLista     = null;
        List lista                          = null;
                 
        // Each branch builds a fresh BO, so each request gets its own lazily created DAO.
        if (function.equals("SUB_INCLUIR_DESEMBOLSO"))
        {
            // 5L is given to the RetornoOKDesembolso constructor in all three single-record
            // branches; the stored desembolso is the instance incluir returns.
            retorno = new RetornoOKDesembolso(5L);
            desembolso = (Desembolso)entrada.getParameterObject("desembolso");       
            retorno.setDesembolso(getInstanceDesembolsoBO(entrada.getSessionID(),identificadorUnidadeGestora).incluir(desembolso));      
            return retorno;
            
        }
        else if (function.equals("SUB_ALTERAR_DESEMBOLSO"))
        {
            retorno = new RetornoOKDesembolso(5L);
            desembolso = (Desembolso)entrada.getParameterObject("desembolso");
            retorno.setDesembolso(getInstanceDesembolsoBO(entrada.getSessionID(),identificadorUnidadeGestora).alterar(desembolso));            
            return retorno;
            
        }
        else if (function.equals("SUB_EXCLUIR_DESEMBOLSO"))
        {
            // excluir returns nothing, so no desembolso is set on this RetornoOKDesembolso.
            retorno = new RetornoOKDesembolso(5L);
            desembolso = (Desembolso)entrada.getParameterObject("desembolso");
            getInstanceDesembolsoBO(entrada.getSessionID(),identificadorUnidadeGestora).excluir(desembolso);            
            return retorno;
            
        }
        else if (function.equals("SUB_LIST_DESEMBOLSO"))
        {
            retornoLista = new ListTableRetornoOK();                                       
            // The pagamentoEmpenho parameter is the only filter taken from the request; the BO
            // adds the request's unit.
            lista = getInstanceDesembolsoBO(entrada.getSessionID(),identificadorUnidadeGestora).listarPorPagamentoEmpenho((PagamentoEmpenho)entrada.getParameterObject("pagamentoEmpenho"));
            retornoLista.setListResults(lista);            
            return retornoLista; 
        }
        else
        {
            // Any function name not matched above ends here with code 1305.
            throw new SfingeApplicationException(1305);
        }
    }   
    
    /**
     * @param sessionID
     * @return PagamentoEmpenhoBO
     */
    private PagamentoEmpenhoBO getInstancePagamentoEmpenhoBO(String sessionID,int identificadorUnidadeGestora)
    {
        return new PagamentoEmpenhoBO(sessionID,identificadorUnidadeGestora);
    }
    
    /**
     * @param sessionID
     * @return DesembolsoBO
     *
     */
    private DesembolsoBO getInstanceDesembolsoBO(String sessionID,int identificadorUnidadeGestora)
    {
        // A new BO for every call; the BO creates its DAO on first use.
        return new DesembolsoBO(sessionID,identificadorUnidadeGestora);
    }    
}
