/*
 * Serves remote requests for write-offs of RestosAPagar. process reads the function name and unit
 * from Entrada, builds a new BaixaRestosBO for that session and unit, and wraps the BO's result in
 * a return object. The three list functions return a ListTableRetornoOK. Include and alter return
 * a BaixarestosRetornoOk carrying a message code and the saved object, and delete returns one with
 * no object. Any other function name fails with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.BaixarestosRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote entry point that dispatches on the function name in Entrada and delegates the work to a
 * BaixaRestosBO built for each call.
 */
public class BaixaRestosImpl extends SfingeManager implements IRemoteManager{
    
    /**
     * A new BO is created on every call, bound to that caller's session and unit.
     */
    private BaixaRestosBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
     
        return new BaixaRestosBO(sessionID,identificadorUnidadeGestora);
    }
    
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        
    //  Primeiramente pega o identificador da unidade gestora
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        // Function names are compared with equals, so spelling and case must match exactly, and a
        // null function name throws NullPointerException here.
        if (entrada.getFunction().equals("SUB_LIST_BAIXA_RESTOS")) {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            RestosAPagar restosapagar = (RestosAPagar)entrada.getParameterObject("restosaPagar");
            List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListBaixaRestos(restosapagar);
            retorno.setListResults(tipoPessoa);
            return retorno;
        }  else if(entrada.getFunction().equals("SUB_LIST_BAIXA_RESTOS_NP")){
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // Passing null makes the DAO skip the RestosAPagar filter, so this function lists every
            // record of the management unit.
            List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListBaixaRestos(null);
            retorno.setListResults(tipoPessoa);
            return retorno;
        }  else if(entrada.getFunction().equals("SUB_LIST_BAIXA_RESTOS_PC")){
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // This variant calls the BO's getLstBaixaRestosPagar, which takes no RestosAPagar
            // argument, so only the unit given to the BO narrows the result.
            List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstBaixaRestosPagar();
            retorno.setListResults(tipoPessoa);
            return retorno;
        } else {
            try {
                BaixarestosRetornoOk ok = null;
                // saveObject is read before the function is checked, so it is fetched on every
                // write-side call, including the relationship request, which uses baixaRestos
                // instead.
                BaixaPagamentoRestosAPagar baixapagamentorestosapagar = (BaixaPagamentoRestosAPagar) entrada.getParameterObject("saveObject");
                if(entrada.getFunction().equals("SUB_BAIXA_RESTOS_INCLUIR")) {
                    // The message code is fixed before saving; if saveProcess throws, ok is
                    // discarded and the exception propagates.
                    ok = new BaixarestosRetornoOk(20960L);
                    
                    // Include passes 2 and alter passes 0 as the second saveProcess argument; that
                    // value is interpreted inside BaixaRestosBO.
                    getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(baixapagamentorestosapagar, 2);
                    // The same instance given to saveProcess is returned, so any values the BO set
                    // on it reach the caller.
                    ok.setObject(baixapagamentorestosapagar); 
                    return ok;
                } else if(entrada.getFunction().equals("SUB_BAIXA_RESTOS_ALTERAR")) {
                    ok = new BaixarestosRetornoOk(20970L);
                    getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(baixapagamentorestosapagar, 0);
                    ok.setObject(baixapagamentorestosapagar); 
                    return ok;
                } else if(entrada.getFunction().equals("SUB_BAIXA_RESTOS_EXCLUIR")) {
                    ok = new BaixarestosRetornoOk(20980L);
                    getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).deleteProcess(baixapagamentorestosapagar);
                    ok.setObject(null); 
                    return ok;
                }  
                else if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_BAIXARESTOS")) {
                	BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar)entrada.getParameterObject("baixaRestos");
                    BaixarestosRetornoOk retorno = new BaixarestosRetornoOk(5L);
                    // The return object carries whatever countRelacionamentos reports for the
                    // record read from baixaRestos, under message code 5.
                    retorno.setRelacionamento(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).countRelacionamentos(baixa));
                    return retorno;
                } 
                else {
                    // Reached for any function name not matched by the list branches or by the
                    // branches above.
                    throw new SfingeApplicationException(1305L);
                }
            } catch (SfingeValidateException e) {
                // Only the validation exception's error code is kept in the new exception. This
                // catch covers only the write-side branches, not the three list functions.
                throw new SfingeApplicationException(e.getErrorCode());
            }
        }
    }
    
    public BaixaRestosImpl() throws RemoteException {
        // The name BaixaRestosManager is passed to SfingeManager, and a RemoteException from that
        // constructor propagates.
        super("BaixaRestosManager");
    }
}
