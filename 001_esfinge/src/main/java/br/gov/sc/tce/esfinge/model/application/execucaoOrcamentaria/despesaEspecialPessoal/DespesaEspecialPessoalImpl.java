/*
 * Serves remote service requests for the special personnel expense by reading the function name
 * from the Entrada and running the matching list, insert, update or delete operation. Each branch
 * builds a fresh DespesaEspecialPessoalBO bound to the request's session ID and management unit,
 * and that BO opens, commits or rolls back and closes the Hibernate session itself. The result is
 * wrapped in a RetornoOKDespesaEspecialPessoal carrying a fixed numeric code per operation, and an
 * unknown function ends in an exception.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Implementacao da interface de servicos para DespesaEspecialPessoal<br>
 * 
 */
public class DespesaEspecialPessoalImpl 
extends SfingeManager
implements IRemoteManager {    


    /**
     * Este construtor repassa para o construtor de sua superclasse <CODE>SfingeManager</CODE> 
     * o nome do gerenciador.
     * @throws RemoteException
     */
    public DespesaEspecialPessoalImpl()
    throws RemoteException{
        // The manager name is handed to SfingeManager unchanged; the branches below do not read
        // it.
        super("DespesaEspecialPessoalManager");
    }


    /**
     * Executa a requisicao solicitada.
     *
     * @param entrada
     * @return RetornoOK
     * @throws RemoteException
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException
     * @throws SfingeHibernateException
     */
    public RetornoOK process(Entrada entrada) 
    throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        // The function string picks the branch by exact, case-sensitive equals; the first match
        // returns, so at most one operation runs per call.
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();


        if (function.equals("SUB_PRI_LIST_DESPESA_ESPECIAL_PESSOAL")){


            RetornoOKDespesaEspecialPessoal retorno =
                new RetornoOKDespesaEspecialPessoal(5);

            retorno.setLstDespesaEspecialPessoal(        		
                    getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaDespesaEspecialPessoal());

            return retorno;
        }	


        if (function.equals("SUB_INCLUIR_DESPESA_ESPECIAL_PESSOAL")){

            // The cast happens before any BO exists, so a parameter of another type fails with
            // ClassCastException without touching the session.
            DespesaEspecialPessoal despesaEspecialPessoal = (DespesaEspecialPessoal)entrada.getParameterObject("despesaEspecialPessoal");

            RetornoOKDespesaEspecialPessoal retorno =
                new RetornoOKDespesaEspecialPessoal(5305);

            // If the insert hits a unique-key violation the BO rolls back and throws code 5304, so
            // this retorno is never returned.
            retorno.setDespesaEspecialPessoal(                
                    getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).
                    incluirDespesaEspecialPessoal(despesaEspecialPessoal));

            return retorno;
        }        


        if (function.equals("SUB_ALTERAR_DESPESA_ESPECIAL_PESSOAL")){

            DespesaEspecialPessoal despesaEspecialPessoal  = (DespesaEspecialPessoal)entrada.getParameterObject("despesaEspecialPessoal");

            RetornoOKDespesaEspecialPessoal retorno =
                new RetornoOKDespesaEspecialPessoal(5306);

            retorno.setDespesaEspecialPessoal(                
                    getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).
                    alterarDespesaEspecialPessoal(despesaEspecialPessoal));

            return retorno;
        } 


        if (function.equals("SUB_EXCLUIR_DESPESA_ESPECIAL_PESSOAL")){

            DespesaEspecialPessoal despesaEspecialPessoal  = (DespesaEspecialPessoal)entrada.getParameterObject("despesaEspecialPessoal");

            // Passing true makes the BO commit, or roll back on HibernateException, and close the
            // session; with false the caller would own those steps.
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).
            excluirDespesaEspecialPessoal(despesaEspecialPessoal, true);

            return new RetornoOKDespesaEspecialPessoal(5307); 

        } 


        // Reached only when none of the four function names matched.
        throw new SfingeApplicationException(1305);

    }


    /**
     * Este método retorna uma intancia da classe DespesaEspecialPessoalBO.
     * @param sessionID
     * @param identificadorUnidadeGestora
     * @return <CODE>DespesaEspecialPessoalBO</CODE>
     */
    private DespesaEspecialPessoalBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora){
        // A new BO per request keeps its cached DAO and session ID from being shared between
        // calls.
        return new DespesaEspecialPessoalBO(sessionID, identificadorUnidadeGestora);
    }


}
