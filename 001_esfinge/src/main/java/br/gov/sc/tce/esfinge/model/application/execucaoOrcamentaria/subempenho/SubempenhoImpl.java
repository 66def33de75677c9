/*
 * Serves remote subempenho requests. process reads the function name from the Entrada, calls the
 * matching SubempenhoBO operation, and wraps the outcome in a RetornoOKSubempenho built with a
 * result code. A fresh SubempenhoBO is created for each request from the caller's session id and
 * unidade gestora, so no business object outlives a call. The listing and relationship-count
 * branches return data; include and alter echo back the subempenho they received; removal returns
 * only its code. Unrecognised function names fail with application error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class SubempenhoImpl extends SfingeManager implements IRemoteManager {

    /**
     * The name passed up is the one SfingeManager is constructed with.
     */
    public SubempenhoImpl() throws RemoteException {
        // passa tipo dos objetos
        super("SubempenhoManager");
    }

    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
                                                                      SfingeBusinessException, SfingeHibernateException {
        // Every branch that does not throw assigns this before the final return.
        RetornoOK retornoOK = null;

        // pega o nome da transacao
        String function = entrada.getFunction();

        // pega os parametros
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();

        // Function names are compared exactly and case-sensitively, and a null function throws
        // NullPointerException here. The unidade gestora read above applies to every branch.
        if (function.equals("SUB_PRI_LIST_SUBEMPENHO")) {
            // instancia objeto de retorno
            RetornoOKSubempenho retornoOKSubempenho = new RetornoOKSubempenho(5);
            // pega o parametro
            SubempenhoBO subempenhoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            // The empenho id comes from the "idEmpenho" parameter. The list goes back under code
            // 5, the same code the relationship branch uses.
            retornoOKSubempenho.setLstSubempenho(subempenhoBO.getLstSubempenho(entrada.getParameterLong("idEmpenho")));
            retornoOK = retornoOKSubempenho;
        } else if (function.equals("SUB_INCLUIR_SUBEMPENHO")) {
            // pega o parametro
            Subempenho subempenho = (Subempenho) entrada.getParameterObject("subempenho");

            SubempenhoBO subempenhoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            // The object read from the Entrada is the one put into the reply, so whatever state it
            // has after the BO call is what the client receives.
            subempenhoBO.incluiSubempenho(subempenho);
            // instancia objeto de retorno
            RetornoOKSubempenho retornoOKSubempenho = new RetornoOKSubempenho(5217);
            retornoOKSubempenho.setSubempenho(subempenho);
            retornoOK = retornoOKSubempenho;
        } else if (function.equals("SUB_ALTERAR_SUBEMPENHO")) {
            // pega o parametro
            Subempenho subempenho = (Subempenho) entrada.getParameterObject("subempenho");

            SubempenhoBO subempenhoBO = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora);
            // As with inclusion, the reply carries the same object that was passed to
            // alteraSubempenho, under code 5218.
            subempenhoBO.alteraSubempenho(subempenho);
            // instancia objeto de retorno
            RetornoOKSubempenho retornoOKSubempenho = new RetornoOKSubempenho(5218);
            retornoOKSubempenho.setSubempenho(subempenho);
            retornoOK = retornoOKSubempenho;
        } else if (function.equals("SUB_REMOVER_SUBEMPENHO")) {
            // pega o parametro
            Subempenho subempenho = (Subempenho) entrada.getParameterObject("subempenho");

            // pega o negocio
            SubempenhoBO subempenhoBO = getNewInstanceBO(entrada.getSessionID(),
                    identificadorUnidadeGestora);

            // remove
            subempenhoBO.removeSubempenho(subempenho, true);

            // instancia objeto de retorno
            RetornoOKSubempenho retornoOKSubempenho = new RetornoOKSubempenho(5219);

            // Removal replies with code 5219 only, with no subempenho attached.
            retornoOK = retornoOKSubempenho;
        } else if (function.equals("SUB_MAP_RELACIONAMENTO_SUBEMPENHO")) {
            // pega o parametro
            Subempenho subempenho = (Subempenho) entrada.getParameterObject("subempenho");

            // cria o retorno
            RetornoOKSubempenho retornoOKRelacionamentoEmpenho = new RetornoOKSubempenho(5);

            // pega o negocio
            SubempenhoBO subempenhoBO = getNewInstanceBO(entrada.getSessionID(),
                    identificadorUnidadeGestora);

            // seta no objeto de retorno
            retornoOKRelacionamentoEmpenho.setRelacionamentoSubempenho(subempenhoBO
                    .countRelacionamentos(subempenho));
            // The reply carries the result of countRelacionamentos for the given subempenho, under
            // code 5.
            retornoOK = retornoOKRelacionamentoEmpenho;
        } else {
            // transacao nao encontrada
            throw new SfingeApplicationException(1305);
        }

        return retornoOK;
    }

    /**
     * Cria um novo BO
     * @return
     */
    private SubempenhoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        // Each call yields a new BO bound to the given session and unidade gestora.
        return new SubempenhoBO(sessionID, identificadorUnidadeGestora);
    }
}
