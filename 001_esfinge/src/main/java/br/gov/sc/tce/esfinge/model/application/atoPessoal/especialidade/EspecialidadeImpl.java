/*
 * Routes one remote request to the Especialidade business layer according to the request's
 * function string, using the session ID and managing-unit identifier carried by the Entrada. Each
 * branch creates a fresh EspecialidadeBO, calls one of its operations and stores the result in a
 * RetornoOKEspecialidade built with a branch-specific numeric code. A function that matches no
 * branch ends in SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEspecialidade;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe: EspecialidadeImpl <br>
 */

public class EspecialidadeImpl extends SfingeManager implements
        IRemoteManager {

    public EspecialidadeImpl() throws RemoteException {
        super("EspecialidadeManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException,
            SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {
        RetornoOKEspecialidade retorno;

        String function = entrada.getFunction();
        // Read once, before dispatch, and handed together with the session ID to every business
        // object created below.
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        // The request's function is the receiver of equals, so a null function fails here with
        // NullPointerException instead of reaching the final exception.
        if (function.equals("SUB_PRI_LIST_ESPECIALIDADE")) {
            // Only the listing branch reads idConcurso, so other functions do not need this
            // parameter.
            long idConcurso = entrada.getParameterLong("idConcurso");

            // The listing and relationship-count branches both use code 5; include, delete and
            // update each use their own code.
            retorno = new RetornoOKEspecialidade(5L);

            retorno.setLstEspecialidade(getNewInstanceBO(
                    entrada.getSessionID(), identificadorUnidadeGestora)
                    .getListaEspecialidade(idConcurso));

            return retorno;
        } else if (function.equals("SUB_INCLUIR_ESPECIALIDADE")) {
            retorno = new RetornoOKEspecialidade(2544L);

            retorno.setEspecialidade(getNewInstanceBO(entrada.getSessionID(),
                    identificadorUnidadeGestora).incluirEspecialidade(
                    (Especialidade) entrada.getParameterObject("especialidade")));

            return retorno;
        } else if (function.equals("SUB_EXCLUIR_ESPECIALIDADE")) {
            retorno = new RetornoOKEspecialidade(2547L);

            retorno.setEspecialidade(getNewInstanceBO(
                    entrada.getSessionID(), identificadorUnidadeGestora).excluirEspecialidade(
                    (Especialidade) entrada.getParameterObject("especialidade"),
                    true));

            return retorno;
        } else if (function.equals("SUB_ALTERAR_ESPECIALIDADE")) {
            retorno = new RetornoOKEspecialidade(2546L);

            retorno.setEspecialidade(getNewInstanceBO(
                    entrada.getSessionID(), identificadorUnidadeGestora).alterarEspecialidade(
                    (Especialidade) entrada.getParameterObject("especialidade")));

            return retorno;
        } else if (function.equals("SUB_MAP_RELACIONAMENTO_ESPECIALIDADE")) {
        	// The bean is cast from the generic parameter map, so a value of another type fails
        	// with ClassCastException before the business object is created.
        	Especialidade especialidade = (Especialidade) entrada.getParameterObject("especialidade");
        	
        	retorno = new RetornoOKEspecialidade(5L);
        	
        	retorno.setRelacionamentoEspecialidade(getNewInstanceBO(
        			entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(especialidade));
            
        	return retorno;
        }

        // Reached only when none of the five function strings matched.
        throw new SfingeApplicationException(1305L);
    }

    /**
     * A new EspecialidadeBO is built for each request, so this manager keeps no business state
     * between calls.
     */
    private EspecialidadeBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new EspecialidadeBO(sessionID, identificadorUnidadeGestora);
    }
}
