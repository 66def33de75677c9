package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoContratado;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Classe para acesso a serviços externos relacionados a Certidoes do Contratado
 */
public class CertidaoContratadoImpl extends SfingeManager implements IRemoteManager {
    /**
     * Construtor.
     *
     * @throws RemoteException RemoteException
     */
    public CertidaoContratadoImpl() throws RemoteException {
        // The name under which this manager is known to the remote framework.
        super("CertidaoContratadoManager");
    }

    /**
     * Processa as requisicoes do manager. É executado no servidor, quando recebe uma chamada remota especifica.
     * A funcao a ser executada é definida pelo atributo function da classe Entrada
     *
     * @param entrada Entrada enviada ao servidor
     * @return RetornoOK
     * @throws RemoteException RemoteException
     * @throws SfingeBusinessException SfingeBusinessException
     * @throws SfingeApplicationException SfingeApplicationException
     */
    public RetornoOK process(Entrada entrada)
                      throws RemoteException, SfingeApplicationException,
                             SfingeBusinessException, SfingeHibernateException {
        RetornoOKCertidaoContratado retornoOK = null;
        // A null function name throws NullPointerException on the first comparison below.
        String strFuncao = entrada.getFunction();
        int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
        long idContrato;        
        
        // Each branch builds a new BO, and each BO call closes its session, so separate requests
        // never share a session.
        if (strFuncao.equals("SUB_INCLUIR_CERTIDAO_CONTRATADO")) {
            CertidaoContratado certidaoContratado = (CertidaoContratado) entrada.getParameterObject("certidaoContratado");
            
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirCertidaoContratado(certidaoContratado);
            
            // Return codes: 2905 on insert, 5 on listing, 2907 on update, 2908 on removal.
            retornoOK = new RetornoOKCertidaoContratado(2905L);
            // The same object that was saved is sent back, so the caller can read any values the
            // save filled in.
            retornoOK.setCertidaoContratado(certidaoContratado);            
        } else if (strFuncao.equals("SUB_PRI_LIST_CERTIDAO_CONTRATADO_P")) {
            idContrato = entrada.getParameterLong("idContrato");
            retornoOK = new RetornoOKCertidaoContratado(5L);
            retornoOK.setLstCertidaoContratado(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstCertidaoContratado(idContrato));
        } else if (strFuncao.equals("SUB_ALTERAR_CERTIDAO_CONTRATADO")) {
            CertidaoContratado certidaoContratado = (CertidaoContratado) entrada.getParameterObject("certidaoContratado");            
            
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alteraCertidaoContratado(certidaoContratado);            
            
            retornoOK = new RetornoOKCertidaoContratado(2907L);
            retornoOK.setCertidaoContratado(certidaoContratado);            
        } else if (strFuncao.equals("SUB_REMOVER_CERTIDAO_CONTRATADO")) {
            CertidaoContratado certidaoContratado = (CertidaoContratado) entrada.getParameterObject("certidaoContratado");            
            
            getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).removeCertidaoContratado(certidaoContratado);                        
            // Removal returns only the code, with no object attached.
            retornoOK = new RetornoOKCertidaoContratado(2908L); 
            
        } else {
            // Any function name not listed above is rejected with 1305.
            throw new SfingeApplicationException(1305L);
        }
        
        return retornoOK;
    }
    
    /**
     * Método para obter uma nova instância de uma classe BO da classe de negócio.
     * 
     * @param sessionID Id de sessao
     * @return Uma nova instância com a classe mais específica.
     */
    private CertidaoContratadoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
        return new CertidaoContratadoBO(sessionID, identificadorUnidadeGestora);
    }
}
