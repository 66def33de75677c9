/*
 * Routes a remote request to an empenho operation chosen by the function string carried in the
 * Entrada. Each branch builds a fresh EmpenhoBO for the request's session ID and unidade gestora,
 * calls one BO method, and wraps the outcome in either a RetornoOKEmpenho with a fixed numeric
 * code or a ListTableRetornoOK holding a list. No state is kept between calls. A function string
 * that matches no branch ends in an SfingeApplicationException with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEmpenho;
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

public class EmpenhoImpl extends SfingeManager implements IRemoteManager {

    public EmpenhoImpl() throws RemoteException {
        super("EmpenhoManager");
    }

    /**
     * The function string is compared with exact, case-sensitive equals in a fixed top-to-bottom
     * order, so it must be non-null; the BO's checked exceptions pass straight through to the
     * remote caller.
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        String function = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        if (function.equals("SUB_PRI_LIST_EMPENHO")) {
            // The "competencia" parameter is read as an Integer and unboxed here, so this branch
            // needs it to be present.
            Integer competencia = (Integer) entrada.getParameterObject("competencia");
            RetornoOKEmpenho retorno = new RetornoOKEmpenho(5L);
            retorno.setLstEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEmpenhoCompetencia(competencia.intValue()));
            return retorno;
        } else if (function.equals("SUB_LIST_EMPENHO")) {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // This branch uses no request parameters beyond the session and unidade gestora.
            List empenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEmpenhoARegularizar();
            retorno.setListResults(empenho);
            return retorno;
        } else if (function.equals("SUB_LIST_EMPENHO_PRESTACAOCONTAS")) {
            Integer competencia = (Integer) entrada.getParameterObject("competencia");
            RetornoOKEmpenho retorno = new RetornoOKEmpenho(5L);
            // Unlike the first branch, the Integer is passed on as is rather than unboxed.
            retorno.setLstEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEmpenhoPrestacaoContas(competencia));
            return retorno;
        } else if (function.equals("SUB_INCLUIR_EMPENHO")) {
            Empenho empenho = (Empenho) entrada.getParameterObject("empenho");
            // The same Empenho instance goes into the reply, so whatever state incluiEmpenho
            // leaves on it reaches the client.
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluiEmpenho(empenho);
            RetornoOKEmpenho retorno = new RetornoOKEmpenho(6701L);
            retorno.setEmpenho(empenho);
            return retorno;
        } else if (function.equals("SUB_ALTERAR_EMPENHO")) {
            Empenho empenho = (Empenho) entrada.getParameterObject("empenho");
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraEmpenho(empenho);
            RetornoOKEmpenho retorno = new RetornoOKEmpenho(6702L);
            retorno.setEmpenho(empenho);
            return retorno;
        } else if (function.equals("SUB_EXCLUIR_EMPENHO")) {
            // The reply carries only the code 6703 and no empenho.
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).removeEmpenho((Empenho) entrada.getParameterObject("empenho"), true);
            return new RetornoOKEmpenho(6703L);
        } else if (function.equals("SUB_MAP_RELACIONAMENTO_EMPENHO")) {
            Empenho empenho = (Empenho) entrada.getParameterObject("empenho");
            RetornoOKEmpenho retorno = new RetornoOKEmpenho(5L);
            // The relationship count for the given empenho is the only payload of this reply.
            retorno.setRelacionamentoEmpenho(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).countRelacionamentos(empenho));
            return retorno;
        } else if (function.equals("SUB_LIST_EMPENHO_UNIDADE_ORCAMENTARIA")) {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            // Both filters come from named request parameters: "unidadeOrcamentaria" as an int and
            // "anoEmpenho" as a string.
            List empenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEmpenhoPorUnidadeOrcamentariaEAno(entrada.getParameterInt("unidadeOrcamentaria"), entrada.getParameterString("anoEmpenho"));
            retorno.setListResults(empenho);
            return retorno;
        } else if (function.equals("SUB_LIST_EMPENHO_DESPESA_ESPECIAL_PESSOAL")) {
            ListTableRetornoOK retorno = new ListTableRetornoOK();
            List empenho = getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstEmpenhoElementoDespesaEspecialPessoal();
            retorno.setListResults(empenho);
            return retorno;
        } else {
            throw new SfingeApplicationException(1305L);
        }
    }

    /**
     * A new BO is built for every request, so nothing held by a BO outlives a single call to
     * process.
     */
    private EmpenhoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new EmpenhoBO(sessionID, identificadorUnidadeGestora);
    }
}
