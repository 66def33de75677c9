/*
 * Serves remote requests for time-of-service records, registered under "TempoServicoManager". It
 * reads the function name from the Entrada and runs the matching TempoServicoBO operation on a new
 * BO bound to the request's session ID and managing unit. The result goes back in a
 * RetornoOKTempoServico whose message code tells which operation succeeded. Include, alter and
 * delete echo back the bean from the "tempoServico" parameter, and an unknown function raises code
 * 1305.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKTempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class TempoServicoImpl extends SfingeManager implements IRemoteManager {
  
  
  
  public TempoServicoImpl() throws RemoteException {
    super("TempoServicoManager");
  }

  public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
    String function = entrada.getFunction();
    // This is read for every function, but only the list branch uses it.
    long idAtoPessoal = entrada.getParameterLong("idAtoPessoal");
    int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
    if (function.equals("SUB_PRI_LIST_TEMPO_SERVICO")) {
      // Code 5 marks a list result, while 3803, 3805 and 3806 below mark include, alter and
      // delete.
      RetornoOKTempoServico retorno = new RetornoOKTempoServico(5L);
      retorno.setLstTempoServico(this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getListaTempoServico(idAtoPessoal));
      return retorno;
    } else if (function.equals("SUB_INCLUIR_TEMPO_SERVICO")) {
      TempoServico tempoServico = null;
      RetornoOKTempoServico retornoOk = null;
      tempoServico = (TempoServico) entrada.getParameterObject("tempoServico");
      // The BO overwrites the bean's id with its act's id and sets the unit, so the returned bean
      // carries those values.
      tempoServico = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluiTempoServico(tempoServico);
      retornoOk = new RetornoOKTempoServico(3803L);
      retornoOk.setTempoServico(tempoServico);
      return retornoOk;
    } else if (function.equals("SUB_ALTERAR_TEMPO_SERVICO")) {
      TempoServico tempoServico = null;
      RetornoOKTempoServico retornoOk = null;
      tempoServico = (TempoServico) entrada.getParameterObject("tempoServico");
      tempoServico = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraTempoServico(tempoServico);
      retornoOk = new RetornoOKTempoServico(3805L);
      retornoOk.setTempoServico(tempoServico);
      return retornoOk;
    } else if (function.equals("SUB_EXCLUIR_TEMPO_SERVICO")) {
      TempoServico tempoServico = null;
      RetornoOKTempoServico retornoOk = null;
      tempoServico = (TempoServico) entrada.getParameterObject("tempoServico");
      tempoServico = this.getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluiTempoServico(tempoServico);
      retornoOk = new RetornoOKTempoServico(3806L);
      retornoOk.setTempoServico(tempoServico);
      return retornoOk;
    } else {
      throw new SfingeApplicationException(1305L);
    }
  }
  
  /**
   * Each call builds a new BO, so its lazily created DAOs and session binding belong to that one
   * request.
   */
  private TempoServicoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
    return new TempoServicoBO(sessionID, identificadorUnidadeGestora);
  }
  
}
