/*
 * Remote entry point that dispatches each request on its function name to a new ResultadoEtapaBO
 * and wraps the outcome in a RetornoOKResultadoEtapa. Each request builds its BO from the
 * request's session ID and unit, so no DAO instance carries over between calls. Listing,
 * inclusion, change and deletion are handled, and any other function name raises code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class ResultadoEtapaImpl extends SfingeManager implements IRemoteManager
{
    public ResultadoEtapaImpl() throws RemoteException
    {
        super("ResultadoEtapaManager");
    }

    public RetornoOK process(Entrada in) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
    {
        String function = in.getFunction();
        // Both ids are read for every request, though only the listing branch uses them.
        long idEspecialidade = in.getParameterLong("idEspecialidade");
        long idEtapaConcurso = in.getParameterLong("idEtapaConcurso");
        int identificadorUnidadeGestora = in.getIdentificadorUnidadeGestora();

        // Each branch returns at once and passes its own numeric code to RetornoOKResultadoEtapa.
        if (function.equals("SUB_PRI_LIST_RESULTADO_ETAPA"))
        {
            RetornoOKResultadoEtapa retorno = new RetornoOKResultadoEtapa(5);
            retorno.setLstResultadoEtapa(this.getNewInstanceBO(in.getSessionID(), identificadorUnidadeGestora).getListaResultadoEtapa(idEspecialidade, idEtapaConcurso));
            return retorno;
        }

        if (function.equals("SUB_INCLUIR_RESULTADO_ETAPA"))
        {
            RetornoOKResultadoEtapa retorno = new RetornoOKResultadoEtapa(5401);
            retorno.setResultadoEtapa(this.getNewInstanceBO(in.getSessionID(), identificadorUnidadeGestora).incluirResultadoEtapa((ResultadoEtapa) in.getParameterObject("resultadoEtapa")));
            return retorno;
        }

        if (function.equals("SUB_ALTERAR_RESULTADO_ETAPA"))
        {
            // Include, change and delete all read the record from the parameter key
            // resultadoEtapa.
            ResultadoEtapa resultadoEtapa = (ResultadoEtapa) in.getParameterObject("resultadoEtapa");
            RetornoOKResultadoEtapa retorno = new RetornoOKResultadoEtapa(5402);
            retorno.setResultadoEtapa(this.getNewInstanceBO(in.getSessionID(), identificadorUnidadeGestora).alterarResultadoEtapa(resultadoEtapa));
            return retorno;
        }

        if (function.equals("SUB_EXCLUIR_RESULTADO_ETAPA"))
        {
            // Passing true makes the BO commit, roll back on failure and close the session itself.
            // Only the code comes back, with no record attached.
            this.getNewInstanceBO(in.getSessionID(), identificadorUnidadeGestora).excluirResultadoEtapa((ResultadoEtapa) in.getParameterObject("resultadoEtapa"), true);
            return new RetornoOKResultadoEtapa(5403);
        }

        throw new SfingeApplicationException(1305);
    }

    /**
     * A new BO per call, bound to the request's session and unit.
     */
    private ResultadoEtapaBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora)
    {
        return new ResultadoEtapaBO(sessionID, identificadorUnidadeGestora);
    }
}
