/*
 * Dispatches remote requests for concurso stages by function string to a new EtapaConcursoBO built
 * from the request's session ID and managing unit. Listing, insert, update and relationship-count
 * branches return a RetornoOKEtapaConcurso holding the BO's result under a branch-specific code.
 * Deletion asks the BO to commit itself and returns a response with only its code. Unknown
 * functions raise SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEtapaConcurso;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe: EtapaConcursoImpl <br>
 */

public class EtapaConcursoImpl extends SfingeManager implements IRemoteManager {

    public EtapaConcursoImpl() throws RemoteException {
        super("EtapaConcursoManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException,
            SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {
    	RetornoOKEtapaConcurso retorno;

        String function = entrada.getFunction();
        // Read before dispatch for every function, although only the listing branch uses it.
        long idConcurso = entrada.getParameterLong("idConcurso");
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

		if (function.equals("SUB_PRI_LIST_ETAPA_CONCURSO")) {
            retorno = new RetornoOKEtapaConcurso(5L);

            retorno.setLstEtapaConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaEtapaConcurso(idConcurso));

            return retorno;
		} else if (function.equals("SUB_INCLUIR_ETAPA_CONCURSO")) {
            retorno = new RetornoOKEtapaConcurso(4614L);

            retorno.setEtapaConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirEtapaConcurso((EtapaConcurso) entrada.getParameterObject("etapaConcurso")));

            return retorno;
        } else if (function.equals("SUB_ALTERAR_ETAPA_CONCURSO")) {
        	EtapaConcurso etapaConcurso = (EtapaConcurso) entrada.getParameterObject("etapaConcurso");
			retorno = new RetornoOKEtapaConcurso(4710L);

            retorno.setEtapaConcurso(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora)
            	.alterarEtapaConcurso(etapaConcurso));

            return retorno;
        } else if (function.equals("SUB_EXCLUIR_ETAPA_CONCURSO")) {
            // Passing true makes the BO commit, roll back on failure and close the Hibernate
            // session itself.
            this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirEtapaConcurso(
                    (EtapaConcurso) entrada.getParameterObject("etapaConcurso"), true);
			     
            // No bean is attached; the caller receives only the code.
            return new RetornoOKEtapaConcurso(4711L);
		} else if (function.equals("SUB_MAP_RELACIONAMENTO_ETAPACONCURSO")) {
			EtapaConcurso etapaConcurso = (EtapaConcurso) entrada.getParameterObject("etapaConcurso");
			
			retorno = new RetornoOKEtapaConcurso(5L);
			
			retorno.setRelacionamentoEtapaConcurso(getNewInstanceBO(
        			entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(etapaConcurso));
            
        	return retorno;
		}

        // Reached only when no branch matched the function string.
        throw new SfingeApplicationException(1305L);
    }

    /**
     * A new BO per request means its lazily created DAOs are never reused across calls.
     */
    private EtapaConcursoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new EtapaConcursoBO(sessionID, identificadorUnidadeGestora);
    }
}
