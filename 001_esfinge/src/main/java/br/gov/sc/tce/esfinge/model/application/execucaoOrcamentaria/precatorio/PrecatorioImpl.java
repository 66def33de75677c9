/*
 * Dispatches remote precatorio requests by function name to a new PrecatorioBO bound to the
 * request's session ID and unit. Each matching branch returns at once. List branches answer with
 * either a generic ListTableRetornoOK or a RetornoOKPrecatorio. Write branches answer with a
 * RetornoOKPrecatorio built with a branch-specific code. A name matching no branch ends in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrecatorio;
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

public class PrecatorioImpl extends SfingeManager implements IRemoteManager {
    
    public PrecatorioImpl() throws RemoteException {
        // Passes the manager name "PrecatorioManager" to SfingeManager.
        super("PrecatorioManager");
    }
    
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        Precatorio precatorio;
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        if (function.equals("SUB_LIST_PRECATORIO")) {
        	// This branch answers with the generic list table wrapper, while
        	// SUB_PRI_LIST_PRECATORIO returns the same BO list in a RetornoOKPrecatorio.
        	ListTableRetornoOK oRetorno = new ListTableRetornoOK();
            List lst = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstPrecatorio();
            oRetorno.setListResults( lst );            
            return oRetorno;
        }
        if (function.equals("SUB_PRI_LIST_PRECATORIO")) {
            RetornoOKPrecatorio oRetorno = new RetornoOKPrecatorio(5);
            oRetorno.setLstPrecatorio( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstPrecatorio() );
            return oRetorno;
        }
        if (function.equals("SUB_INCLUIR_PRECATORIO")) {
            precatorio = (Precatorio) entrada.getParameterObject("precatorio");
            RetornoOKPrecatorio oRetorno = new RetornoOKPrecatorio(5601);
            // The response carries the object returned by incluirPrecatorio, which may throw 5606
            // on a duplicate key or 1304 on other failures.
            oRetorno.setPrecatorio(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirPrecatorio(precatorio));
            return oRetorno;
        }
        if (function.equals("SUB_ALTERAR_PRECATORIO")) {
            precatorio = (Precatorio) entrada.getParameterObject("precatorio");
            RetornoOKPrecatorio oRetorno = new RetornoOKPrecatorio(5602);
            oRetorno.setPrecatorio(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarPrecatorio(precatorio));
            return oRetorno;
        }
        if (function.equals("SUB_EXCLUIR_PRECATORIO")) {
            RetornoOKPrecatorio oRetorno = new RetornoOKPrecatorio(5603);
            precatorio = (Precatorio) entrada.getParameterObject("precatorio");
            // With isCommit true the BO commits the cascade deletion and closes the session
            // itself. The response carries no precatorio.
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirPrecatorio(precatorio, true);
            return oRetorno;
        }
        // Only this last test has an else, so the 1305 error is reached only when no earlier
        // branch matched and returned.
        if (entrada.getFunction().equals("SUB_MAP_RELACIONAMENTO_PRECATORIO")) {
            Precatorio oPrecatorio = (Precatorio) entrada.getParameterObject("precatorio");
            RetornoOKPrecatorio oRetorno = new RetornoOKPrecatorio(5);
            oRetorno.setRelacionamentoPrecatorio( getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(oPrecatorio) );
            return oRetorno;
        } else {
            throw new SfingeApplicationException(1305);
        }
    }
    
    /**
     * Builds a new BO per call, so its lazily created DAOs live only for one request.
     */
    private PrecatorioBO getNewInstanceBO(String id, int identificadorUnidadeGestora ) {
        return new PrecatorioBO(id, identificadorUnidadeGestora);
    }
}
