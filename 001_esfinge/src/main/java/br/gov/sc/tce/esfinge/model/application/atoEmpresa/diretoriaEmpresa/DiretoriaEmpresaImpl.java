/*
 * Dispatches remote requests for company boards by the function name in Entrada, reading the
 * session id, the unit id and any bean parameter from it. Each recognised function builds a fresh
 * DiretoriaEmpresaBO and calls one of its methods. The result is wrapped in a
 * RetornoOKDiretoriaEmpresa created with a numeric code specific to that function. An unrecognised
 * name raises application error 1305, and business, application and Hibernate exceptions from the
 * BO are passed on unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.RetornoOKDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
* Classe para processar as requisições de DiretoriaEmpresa.
*/
public class DiretoriaEmpresaImpl extends SfingeManager implements IRemoteManager {
	public DiretoriaEmpresaImpl() throws RemoteException {
        super("DiretoriaEmpresaManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        // A null function name fails at the first equals call with a NullPointerException before
        // any branch runs.
        String function = entrada.getFunction();
        
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
        /*
         * Listar diretorias
         */
        if (function.equals("SUB_PRI_LIST_DIRETORIA_EMPRESA")) {
            RetornoOKDiretoriaEmpresa retorno = new RetornoOKDiretoriaEmpresa(5);
            // The BO reads the list with the unit id taken from the request and closes its session
            // afterwards.
            List listaUsuario = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaDiretoriaEmpresa();
            retorno.setLstDiretoriaEmpresa(listaUsuario);
            return retorno;
        }
        /*
         * Incluir uma nova diretoria
         */
        if (function.equals("SUB_INCLUIR_DIRETORIA_EMPRESA")) {
        	RetornoOKDiretoriaEmpresa retorno = new RetornoOKDiretoriaEmpresa(2732);
            // The bean is read from the parameter named diretoriaEmpresa, and the instance the BO
            // returns is the one placed in the response.
            DiretoriaEmpresa diretoriaEmpresaInsert = (DiretoriaEmpresa)entrada.getParameterObject("diretoriaEmpresa");
            diretoriaEmpresaInsert = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirDiretoriaEmpresa(diretoriaEmpresaInsert);
            retorno.setDiretoriaEmpresa(diretoriaEmpresaInsert);
            return retorno;           
        }  
    	/*
         * Alterar uma diretoria
         */
        if (function.equals("SUB_ALTERAR_DIRETORIA_EMPRESA")) {
        	RetornoOKDiretoriaEmpresa retorno = new RetornoOKDiretoriaEmpresa(2740);
        	DiretoriaEmpresa diretoriaEmpresaUpdate = (DiretoriaEmpresa)entrada.getParameterObject("diretoriaEmpresa");
            diretoriaEmpresaUpdate = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarDiretoriaEmpresa(diretoriaEmpresaUpdate); 
            retorno.setDiretoriaEmpresa(diretoriaEmpresaUpdate);
            return retorno;            
        } 
        /*
         * Excluir uma diretoria
         */
        if (function.equals("SUB_EXCLUIR_DIRETORIA_EMPRESA")) {
        	RetornoOKDiretoriaEmpresa retorno = new RetornoOKDiretoriaEmpresa(2741);
        	DiretoriaEmpresa diretoriaEmpresaDel = (DiretoriaEmpresa)entrada.getParameterObject("diretoriaEmpresa");
            // Passing true makes the BO commit, roll back on failure and close its session itself.
            diretoriaEmpresaDel = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirDiretoriaEmpresa(diretoriaEmpresaDel, true);
            retorno.setDiretoriaEmpresa(diretoriaEmpresaDel);
            return retorno;
        }  
        
        if (function.equals("SUB_MAP_RELACIONAMENTO_DIRETORIAEMPRESA")) {
        	// This branch reads the parameter key DiretoriaEmpresa with a capital D, unlike the
        	// other branches, so a request must use that exact key.
        	DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) entrada.getParameterObject("DiretoriaEmpresa");        	                
            RetornoOKDiretoriaEmpresa retorno = new RetornoOKDiretoriaEmpresa(5);
            Map mapRelacionamentos = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(diretoriaEmpresa);
            retorno.setRelacionamentoDiretoriaEmpresa(mapRelacionamentos);
            return retorno;
        }
        
        // Função não reconhecida
        throw new SfingeApplicationException(1305);
    }
    /**
     * A new BO is built for each request, so its lazily built DAOs are never reused across
     * requests.
     */
    private DiretoriaEmpresaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new DiretoriaEmpresaBO(sessionID, identificadorUnidadeGestora);
    }
}
