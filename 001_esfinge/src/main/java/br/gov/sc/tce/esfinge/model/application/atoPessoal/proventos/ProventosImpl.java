/*
 * Remote entry point for Proventos. process reads the function name, session and unit from an
 * Entrada, builds a fresh ProventosBO and forwards to its list, insert, update or delete method. A
 * successful call returns a RetornoOKProventos with a result code and either the list or the bean
 * the BO returned. An unknown function name raises application error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKProventos;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ProventosImpl extends SfingeManager implements IRemoteManager {

    public ProventosImpl() throws RemoteException {
        super("ProventosManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        // Read for every function, though only the list branch passes it on.
        long idAtoPessoal = entrada.getParameterLong("idAtoPessoal");
        RetornoOKProventos retorno = null;

        // Result codes are 5 for list, 4003 for insert, 4005 for update and 4006 for delete.
        // Exceptions from the BO reach the remote caller unchanged.
        if (function.equals("SUB_PRI_LIST_PROVENTOS")) {
            retorno = new RetornoOKProventos(5L);
            retorno.setLstProventos(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaProventos(idAtoPessoal));
            return retorno;
        } else if (function.equals("SUB_INCLUIR_PROVENTOS")) {
            Proventos proventos = null;
            RetornoOKProventos retornoOk = null;
            // The bean comes from the proventos parameter, and the one the BO returns is sent
            // back.
            proventos = (Proventos) entrada.getParameterObject("proventos");
            proventos = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluiProventos(proventos);
            retornoOk = new RetornoOKProventos(4003L);
            retornoOk.setProventos(proventos);
            return retornoOk;
        } else if (function.equals("SUB_ALTERAR_PROVENTOS")) {
            Proventos proventos = null;
            RetornoOKProventos retornoOk = null;
            proventos = (Proventos) entrada.getParameterObject("proventos");
            proventos = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraProventos(proventos);
            retornoOk = new RetornoOKProventos(4005L);
            retornoOk.setProventos(proventos);
            return retornoOk;
        } else if (function.equals("SUB_EXCLUIR_PROVENTOS")) {
            Proventos proventos = null;
            RetornoOKProventos retornoOk = null;
            proventos = (Proventos) entrada.getParameterObject("proventos");
            proventos = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluiProventos(proventos);
            retornoOk = new RetornoOKProventos(4006L);
            retornoOk.setProventos(proventos);
            return retornoOk;
        } else {
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * A new BO per request means no BO or DAO instance is reused between calls.
     */
    private ProventosBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new ProventosBO(sessionID, identificadorUnidadeGestora);
    }
}
