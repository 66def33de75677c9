/*
 * Routes each remote request for PrestacaoContasRecursoAntecipado records by the function name
 * carried in the Entrada. Two list functions return a ListTableRetornoOK, and three write
 * functions (include, alter, delete) return a PrestacaocontasantecipadoRetornoOk whose numeric
 * code tells which operation ran. Every branch builds a fresh BO from the request's session ID and
 * unit identifier, so no BO state survives between calls. Validation failures on the write path
 * come back as application exceptions with the same error code.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.prestacaoContasAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk.PrestacaocontasantecipadoRetornoOk;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class PrestacaoContasAntecipadoImpl extends SfingeManager implements IRemoteManager {
	
    /**
     * A new BO is built on every call, using the session ID and unit passed to that call.
     */
    private PrestacaoContasAntecipadoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new PrestacaoContasAntecipadoBO(sessionID,identificadorUnidadeGestora);
    }
	
    /**
     * Compares getFunction() with equals on the returned value, so a request without a function
     * name fails with NullPointerException before any branch runs.
     */
    public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        
		if (entrada.getFunction().equals("SUB_LIST_PRESTACAO_CONTAS_ANTECIPADO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getListPrestacaoContasRecursoAntecipado();
			retorno.setListResults(tipoPessoa);
			return retorno;
		}else if (entrada.getFunction().equals("SUB_LIST_PRESTACAO_CONTAS_ANTECIPADO_BR")) {
			// This list variant is filtered by the BaixaPagamentoRestosAPagar stored under
			// "baixaRestos"; any other stored type makes the cast throw ClassCastException.
			BaixaPagamentoRestosAPagar baixarestos = (BaixaPagamentoRestosAPagar)entrada.getParameterObject("baixaRestos");
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			List tipoPessoa = getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstPrestacaoContasRecursoAntecipado(baixarestos);
			retorno.setListResults(tipoPessoa);
			return retorno;
		}else{		
		
        try{
            PrestacaocontasantecipadoRetornoOk ok = null;
            // Read once for all three write branches; the delete branch passes it to deleteProcess
            // rather than saving it.
            PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado) entrada.getParameterObject("saveObject");
     
			// acao 2 = inclusao, acao 0 = alteracao
			if (entrada.getFunction().equals("SUB_PRESTACAO_CONTAS_ANTECIPADO_INCLUIR")) {
			    // The result is built before the BO call, so if saveProcess throws, no result is
			    // returned and the caller sees only the exception.
			    ok = new PrestacaocontasantecipadoRetornoOk(21040);
				getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(prestacaocontasrecursoantecipado, 2);
			    ok.setObject(prestacaocontasrecursoantecipado);
			    return ok;
			} else
			if (entrada.getFunction().equals("SUB_PRESTACAO_CONTAS_ANTECIPADO_ALTERAR")) {
			    ok = new PrestacaocontasantecipadoRetornoOk(21050);
				getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).saveProcess(prestacaocontasrecursoantecipado, 0);
			    ok.setObject(prestacaocontasrecursoantecipado);
			    return ok;
			} else
			if (entrada.getFunction().equals("SUB_PRESTACAO_CONTAS_ANTECIPADO_EXCLUIR")) {
			    ok = new PrestacaocontasantecipadoRetornoOk(21060);
				getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).deleteProcess(prestacaocontasrecursoantecipado);
			    // The delete result carries no object, unlike include and alter, which echo the
			    // saved bean back.
			    ok.setObject(null);
			    return ok;
			} else {
			    // Unknown write function names end here with 1305; this is not a
			    // SfingeValidateException, so the catch below lets it through unchanged.
			    throw new SfingeApplicationException(1305L);
			}
		}catch (SfingeValidateException e) {
			// Only validation failures are converted, keeping their error code; business and
			// Hibernate exceptions pass out as thrown.
			throw new SfingeApplicationException(e.getErrorCode());
		}
       }
    }
	
    public PrestacaoContasAntecipadoImpl() throws RemoteException{
		 // Registers this remote manager with its superclass under a fixed name; the superclass
		 // constructor may throw RemoteException.
		 super("PrestacaoContasAntecipadoManager");
    }
	
}
