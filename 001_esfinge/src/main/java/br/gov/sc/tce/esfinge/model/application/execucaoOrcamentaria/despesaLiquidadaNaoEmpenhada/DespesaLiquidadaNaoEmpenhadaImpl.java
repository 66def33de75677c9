/*
 * Serves remote requests by reading the function name from an Entrada and calling the matching
 * operation on a BO built for that request's session ID and unit. List, insert and update results
 * travel back in a RetornoOKDespesaLiquidadaNaoEmpenhada carrying a per-operation message code,
 * and a delete returns one with its code but no data. An unrecognized function name raises
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * <p><b>Title:</b>DespesaLiquidadaNaoEmpenhadaImpl</p>
 * *
 * <p><b>Description:</b> Gerenciador de DespesaLiquidadaNaoEmpenhada</p>
 * *
 *
 */
public class DespesaLiquidadaNaoEmpenhadaImpl extends SfingeManager implements IRemoteManager{
    /**
     * Construtor
     */
    public DespesaLiquidadaNaoEmpenhadaImpl() throws RemoteException {
        // The manager name is handed to SfingeManager, and construction may throw RemoteException
        // as declared.
        super("DespesaLiquidadaNaoEmpenhadaManager");
    }
    
    /**
     * Controla A exeucao dos m?todos do DespesaLiquidadaNaoEmpenhada
     *
     * @return	RetornoOK
     * @param	Entrada entrada
     * @throws	RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        // Function names are matched exactly and case-sensitively, one branch per operation.
        if (function.equals("SUB_PRI_LIST_DESPESA_LIQUIDADA_NAO_EMPENHADA")){
            // Message code 5 goes with the listing; the list covers only the request's unit.
            RetornoOKDespesaLiquidadaNaoEmpenhada retorno = new RetornoOKDespesaLiquidadaNaoEmpenhada(5L);
            retorno.setLstDespesaLiquidadaNaoEmpenhada(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaDespesaLiquidadaNaoEmpenhada());
            return retorno;
        }
        if (function.equals("SUB_INCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA")){
            // The bean arrives under the parameter key "despesaLiquidadaNaoEmpenhada"; a value of
            // another type fails the cast here with ClassCastException.
            DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) entrada.getParameterObject("despesaLiquidadaNaoEmpenhada");
            RetornoOKDespesaLiquidadaNaoEmpenhada retorno = new RetornoOKDespesaLiquidadaNaoEmpenhada(5710L);
            // The BO commits and closes the session before returning the saved bean, which is sent
            // back with code 5710.
            retorno.setDespesaLiquidadaNaoEmpenhada(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada));
            return retorno;
        }
        if (function.equals("SUB_ALTERAR_DESPESA_LIQUIDADA_NAO_EMPENHADA")){
            DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) entrada.getParameterObject("despesaLiquidadaNaoEmpenhada");
            RetornoOKDespesaLiquidadaNaoEmpenhada retorno = new RetornoOKDespesaLiquidadaNaoEmpenhada(5711L);
            // Same flow as the insert, with code 5711.
            retorno.setDespesaLiquidadaNaoEmpenhada(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada));
            return retorno;
        }
        if (function.equals("SUB_EXCLUIR_DESPESA_LIQUIDADA_NAO_EMPENHADA")){
            DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) entrada.getParameterObject("despesaLiquidadaNaoEmpenhada");
            // Passing true makes the BO commit, roll back and close the session itself; only the
            // bean's id is used for the delete.
            this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirDespesaLiquidadaNaoEmpenhada(despesaLiquidadaNaoEmpenhada, true);
            return new RetornoOKDespesaLiquidadaNaoEmpenhada(5712L);
        }
        // Reached only when none of the four function names matched.
        throw new SfingeApplicationException(1305L);
    }
    
    /**
     * Retorna um Objeto novo do tipo DespesaLiquidadaNaoEmpenhadaBO
     *
     * @return	DespesaLiquidadaNaoEmpenhadaBO
     * @param	String sessionID
     * @param	int identificadorUnidadeGestora
     */
    private DespesaLiquidadaNaoEmpenhadaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
        // Each call gets a new BO, so each request gets its own cached DAO and its own unit scope.
        return new DespesaLiquidadaNaoEmpenhadaBO(sessionID, identificadorUnidadeGestora);
    }
}
