/*
 * Serves remote requests for CertidaoConveniado by reading the function name from the Entrada and
 * forwarding the request to a new CertidaoConveniadoBO. Each branch wraps the outcome in a
 * RetornoOKCertidaoConveniado carrying a message code. The BO commits, rolls back and closes the
 * session, so this class only routes requests and builds replies.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoConveniado;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe para acessar Classe de Negócio de Entidade do Book de Código CertidaoConveniado
 */ 
public class CertidaoConveniadoImpl extends SfingeManager implements IRemoteManager {
  /**
   * The name passed to SfingeManager is the manager's registration name.
   */
  public CertidaoConveniadoImpl() throws RemoteException{
    super("CertidaoConveniadoManager");
  }
 
	/**Processa a função solicitada de acordo com o objeto passado na entrada
	 * @param entrada	Objeto de entrada da transação
	 * @return Objeto de Retorno com ok Group de acordo com a função passada
	 * @throws SfingeBusinessException, RemoteException
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,SfingeBusinessException, SfingeHibernateException {
		
			// The function is compared with equals on this value, so an Entrada without a function
			// fails with a NullPointerException before any branch runs.
			String function = entrada.getFunction();
			int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
			
			if (function.equals ("SUB_INCLUIR_CERTIDAO_CONVENIADO")){
				RetornoOKCertidaoConveniado retorno = new RetornoOKCertidaoConveniado(2507L);
				// The BO validates the dates against the agreement's signing date and commits
				// before the saved bean is placed in the reply under code 2507.
				retorno.setCertidaoConveniado(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).incluirCertidaoConveniado((CertidaoConveniado)entrada.getParameterObject("certidaoconveniado")));
          		return retorno;
			}else if (function.equals("SUB_ALTERAR_CERTIDAO_CONVENIADO")){
				   // Both insert and update read the bean under the lowercase key
				   // "certidaoconveniado".
				   CertidaoConveniado certidaoConveniado = (CertidaoConveniado)entrada.getParameterObject("certidaoconveniado");
				   getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).alterarCertidaoConveniado(certidaoConveniado);
				   RetornoOKCertidaoConveniado retorno = new RetornoOKCertidaoConveniado(2534L);
				   retorno.setCertidaoConveniado(certidaoConveniado);
				   return retorno;
			}else if (function.equals("SUB_EXCLUIR_CERTIDAO_CONVENIADO")){
			   long idCertidao = entrada.getParameterLong("idCertidao");
               // Passing true makes the BO commit, roll back and close the session itself, because
               // no outer transaction exists here.
               getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).excluirCertidaoConveniado(idCertidao,true);
               return new RetornoOKCertidaoConveniado(2535L);
			} else if (function.equals("SUB_PRI_LIST_CERTIDAO_CONVENIADO")){
			   long idParticipante = entrada.getParameterLong("idParticipante");
               RetornoOKCertidaoConveniado retorno = new RetornoOKCertidaoConveniado(5L);
               retorno.setLstCertidaoConveniados(getNewInstanceBO(entrada.getSessionID(),identificadorUnidadeGestora).getLstCertidaoConveniado(idParticipante));
               return retorno;
			}else{
				// Any function name not matched above is rejected with code 1305.
				throw new SfingeApplicationException(1305L);
		  
			}
		}
		/**
		 * A fresh BO per request means its cached DAOs last only for that request's session ID and
		 * unit.
		 */
		private CertidaoConveniadoBO getNewInstanceBO(String sessionID,int identificadorUnidadeGestora) {
			return new CertidaoConveniadoBO(sessionID,identificadorUnidadeGestora);
		}
}
