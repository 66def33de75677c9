/*
 * Serves remote requests for budget blocks by reading the function name from an Entrada and
 * dispatching to a BloqueioOrcamentarioBO built for the caller's session and management unit.
 * Listing, insert, update and delete each wrap the BO's result in a RetornoOKBloqueioOrcamentario
 * built with a number specific to that function. A function name matching none of the four ends in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKBloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

/**
 * Classe principal para comunicacao entre os beans de acao e os seus beans de
 * negocio.
 * 
 */
public class BloqueioOrcamentarioImpl extends SfingeManager implements
        IRemoteManager {

    public BloqueioOrcamentarioImpl() throws java.rmi.RemoteException {
        super("BloqueioOrcamentarioManager");
    }

    public RetornoOK process(Entrada input) throws java.rmi.RemoteException,
            SfingeApplicationException, SfingeBusinessException,
            SfingeHibernateException {

        // function must be set, since a null name throws NullPointerException at the first equals.
        // The unit id is read once and given to the BO, so the BO methods take no unit argument.
        String function = input.getFunction();
        int identificadorUnidadeGestora = input.getIdentificadorUnidadeGestora();

        if (function.equals("SUB_LIST_BLOQUEIO_ORCAMENTARIO")) {
            // The value stored under idBloqueioOrcamentario is passed unchanged to the BO's list
            // lookup.
            long idBloqueioOrcamentario = input.getParameterLong("idBloqueioOrcamentario");
            RetornoOKBloqueioOrcamentario retornoOk = new RetornoOKBloqueioOrcamentario(
                    5);
            retornoOk.setLstBloqueioOrcamentario(this
                    .getNewInstanceBO(input.getSessionID(),
                            identificadorUnidadeGestora).getLstBloqueioOrcamentario(
                            idBloqueioOrcamentario));
            return retornoOk;

        } else if (function.equals("SUB_INCLUIR_BLOQUEIO_ORCAMENTARIO")) {
            RetornoOKBloqueioOrcamentario retornoOk = new RetornoOKBloqueioOrcamentario(
                    3214);
            // The parameter is cast to BloqueioOrcamentario, so any other object stored under
            // bloqueioOrcamentario fails with ClassCastException before the BO method runs.
            retornoOk.setBloqueioOrcamentario(this
                    .getNewInstanceBO(input.getSessionID(),
                            identificadorUnidadeGestora).incluirBloqueioOrcamentario(
                            (BloqueioOrcamentario) input.getParameterObject("bloqueioOrcamentario")));
            return retornoOk;

        } else if (function.equals("SUB_ALTERAR_BLOQUEIO_ORCAMENTARIO")) {
            RetornoOKBloqueioOrcamentario retornoOk = new RetornoOKBloqueioOrcamentario(
                    3216);
            retornoOk.setBloqueioOrcamentario(this
                    .getNewInstanceBO(input.getSessionID(),
                            identificadorUnidadeGestora).alterarBloqueioOrcamentario(
                            (BloqueioOrcamentario) input.getParameterObject("bloqueioOrcamentario")));
            return retornoOk;

        } else if (function.equals("SUB_EXCLUIR_BLOQUEIO_ORCAMENTARIO")) {
            RetornoOKBloqueioOrcamentario retornoOk = new RetornoOKBloqueioOrcamentario(
                    3217);
            // Delete also puts the BO's returned object in the response, and passes true as the
            // second argument to excluirBloqueioOrcamentario.
            retornoOk.setBloqueioOrcamentario(this
                    .getNewInstanceBO(input.getSessionID(),
                            identificadorUnidadeGestora).excluirBloqueioOrcamentario(
                            (BloqueioOrcamentario) input.getParameterObject("bloqueioOrcamentario"),
                            true));
            return retornoOk;
        }

        // Reached only when function equals none of the four names above; the comparison is
        // case-sensitive.
        throw new SfingeApplicationException(1305);
    }

    /**
     * A new BO is made for every request, so no state carries over from one call of process to the
     * next.
     */
    private BloqueioOrcamentarioBO getNewInstanceBO(String sessionID,
            int identificadorUnidadeGestora) {
        return new BloqueioOrcamentarioBO(sessionID,
                identificadorUnidadeGestora);
    }
}
