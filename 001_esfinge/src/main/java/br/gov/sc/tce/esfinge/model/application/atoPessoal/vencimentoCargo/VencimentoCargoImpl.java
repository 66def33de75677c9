/*
 * Dispatches a remote request, chosen by its function name, to one of seven operations on
 * vencimento-cargo records. Each operation is served by a new VencimentoCargoBO built from the
 * request's session ID and unidade gestora identifier. Read branches take string or int parameters
 * from the Entrada, while write branches take the VencimentoCargo object stored under
 * "vencimentocargo". Every branch wraps the BO's answer in a return bean, and an unknown function
 * name ends in SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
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

public class VencimentoCargoImpl extends SfingeManager implements IRemoteManager{

    public VencimentoCargoImpl() throws RemoteException
    {
        super("VencimentoCargoManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
    {
        // A null function name throws NullPointerException at the first equals, before any BO is
        // created.
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        if (function.equals("SUB_LIST_VENCIMENTO_CARGO"))
        {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // The four filters are passed as strings in this order: group, reference, level and
            // publication date, so the date also arrives unparsed.
            List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListVencimentoCargo(
                    entrada.getParameterString("codigoGrupo"),
                    entrada.getParameterString("codigoReferencia"),
                    entrada.getParameterString("codigoNivel"),
                    entrada.getParameterString("dtPublicacao"));
            retorno.setListResults(list);            
            return retorno;
        }
        else if (function.equals("SUB_LIST_VENCIMENTO_CARGO_POR_ID")){
	        // Each branch gives its return bean a fixed code: 5 for the two reads into
	        // RetornoOKVencimentoCargo, and 4402, 4403 and 4404 for insert, update and delete.
	        RetornoOKVencimentoCargo retorno = new RetornoOKVencimentoCargo(5L);
	        retorno.setVencimentoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getVencimentoCargo(entrada.getParameterInt("identificador")));
	        return retorno;
        }
        else if (function.equals("SUB_LIST_VENCIMENTO"))
        {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // This listing takes no parameters from the Entrada besides the session and unidade
            // gestora used to build the BO.
            List list = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListVencimentoCargoMenorData();
            retorno.setListResults(list);
            return retorno;
        }
        else if (function.equals("SUB_PRI_LIST_VENCIMENTO_CARGO"))
        {
	    	RetornoOKVencimentoCargo retorno = new RetornoOKVencimentoCargo(5L);
	        retorno.setLstVencimentoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListVencimentoCargo());
	        return retorno;
        }
        else if (function.equals("SUB_INCLUIR_VENCIMENTO_CARGO"))
        {
	    	RetornoOKVencimentoCargo retorno = new RetornoOKVencimentoCargo(4402L);
	        // The cast fails with ClassCastException if the "vencimentocargo" parameter holds
	        // another type; the same holds in the update and delete branches.
	        retorno.setVencimentoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirVencimentoCargo((VencimentoCargo)entrada.getParameterObject("vencimentocargo")));
	        return retorno;
        }
        else if (function.equals("SUB_ALTERAR_VENCIMENTO_CARGO"))
        {
	    	RetornoOKVencimentoCargo retorno = new RetornoOKVencimentoCargo(4403L);
	        retorno.setVencimentoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarVencimentoCargo((VencimentoCargo)entrada.getParameterObject("vencimentocargo")));
	        return retorno;        
        }
        else if (function.equals("SUB_EXCLUIR_VENCIMENTO_CARGO"))
        {
	    	RetornoOKVencimentoCargo retorno = new RetornoOKVencimentoCargo(4404L);
	        // The second argument to excluirVencimentoCargo is always true here; callers of this
	        // dispatcher cannot send false.
	        retorno.setVencimentoCargo(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirVencimentoCargo((VencimentoCargo)entrada.getParameterObject("vencimentocargo"), true));
	        return retorno;        
        }
        else
        {
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * Builds a new BO on every call, so nothing held in a BO instance carries over from one
     * request to the next.
     */
    private VencimentoCargoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora)
    {
        return new VencimentoCargoBO(sessionID, identificadorUnidadeGestora);
    }
    
    
}
