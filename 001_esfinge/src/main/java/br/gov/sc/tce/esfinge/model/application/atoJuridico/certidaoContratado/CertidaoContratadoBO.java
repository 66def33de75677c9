package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Classe para implementações de regras de negócio para Certidoes do Contratado
 */
public class CertidaoContratadoBO extends SfingeBusinessBO {

    /**
     * Created lazily by getInstanceDAO and reused for the life of this BO, so every call on one BO
     * shares the same DAO and its Hibernate session.
     */
    private CertidaoContratadoDAO instanceCertidaoContratadoDAO;
    
    /**
     * Método construtor.
     */
    public CertidaoContratadoBO(String sessionID, int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * Builds the DAO on first use with this BO's session ID; later calls return the same instance.
     */
    public CertidaoContratadoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
        if(instanceCertidaoContratadoDAO == null){
            instanceCertidaoContratadoDAO = new CertidaoContratadoDAO(super.getSessionID());
        }
        return instanceCertidaoContratadoDAO;
    }
    
    /**
     * Método de inclusão de certidãoContratado.
     * 
     * @param CertidaoContratado - certidaoContratado a ser incluso.
     */
    public void incluirCertidaoContratado(CertidaoContratado certidaoContratado) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        // Runs before any database work, so a rule failure here leaves nothing to roll back.
        verificaDataAssinaturaContrato(certidaoContratado);
        
        try {
            // The DAO wraps HibernateException from salvar in SfingeApplicationException, so a
            // unique-key clash on save arrives in the first catch and leaves as a generic error,
            // not as 2906.
            getInstanceDAO().incluirCertidaoContratado(certidaoContratado, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (SfingeApplicationException e) {
            // Every failure path rolls back before rethrowing so the shared session holds no
            // half-written insert.
            super.rollback();
            throw e;
        } catch (HibernateException e) {
            super.rollback();            
            // A unique-key violation becomes business error 2906, the same code used by
            // insereImportacao and verificarChaveUnica; any other Hibernate failure becomes 1304.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(2906L);
            } else {
                throw new SfingeApplicationException(1304L, e);
            }        
        } finally {
            // The session is closed on success and failure alike, so each call to this method is
            // one complete unit of work.
            closeHibernateSession();
        }
    }
    
    /**
     * Retorna todos os registros de certidaoContratado para o contrato passado como parâmetro
     * 
     * @param idContrato identificador do contrato
     * @return List composta por objetos do tipo CertidaoContratado
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstCertidaoContratado(long idContrato) throws SfingeApplicationException, SfingeHibernateException {
        // Read-only, so there is no commit or rollback, but the session is still closed
        // afterwards.
        try {
            return getInstanceDAO().getLstCertidaoContratado(
                    idContrato, 
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            // The DAO's own error is wrapped again under the same code 1303 it already carries.
            throw new SfingeApplicationException(1303L, e);
        } finally {
            closeHibernateSession();
        }        
    }
    
    /**
     * Remove o registro certidaoContratado informado do banco de dados.
     * 
     * @param certidaoContratado - certidaoContratado a ser removida.
     */
    public void removeCertidaoContratado(CertidaoContratado certidaoContratado) throws SfingeHibernateException, SfingeApplicationException {
        // Only the id of the given object is used; the record is deleted only if it also belongs
        // to this BO's unidade gestora.
        try {
            getInstanceDAO().removeCertidaoContratado(certidaoContratado.getId(), super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();
            // The Hibernate cause is not attached to this exception.
            throw new SfingeApplicationException(1309L);
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Altera o registro certidaoContratado informado no banco de dados.
     * 
     * @param certidaoContratado - certidaoContratado a ser alterado.
     */
    public void alteraCertidaoContratado(CertidaoContratado certidaoContratado) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        
        // Same pre-check as on insert, run before touching the database.
        verificaDataAssinaturaContrato(certidaoContratado);
        
        try {
            getInstanceDAO().alteraCertidaoContratado(certidaoContratado, super.getIdentificadorUnidadeGestora());
            super.commit();
        } catch (HibernateException e) {
            super.rollback();            
            // An update that breaks the unique key maps to the same 2906 as an insert; any other
            // failure becomes 1310.
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(2906L);
            } else {
                throw new SfingeApplicationException(1310L);
            }                        
        } finally {
            super.closeHibernateSession();
        }
    }
    
    /**
     * Validação da data de assinatura do contrato; atualmente nenhuma regra é aplicada.
     */
    public void verificaDataAssinaturaContrato(CertidaoContratado certidaoContratado) throws SfingeBusinessException {
    }
    
    /**
     * Verifica se determinado objeto está de acordo com as regras de negócio impostas
     * pelo sistema. Este método é usado a parte, geralmente, quando há necessidade de
     * aplicar uma regra de negócio sem que, necessariamente, ocorra uma requisição do usuário.
     * Normalmente este método é chamado antes que o objeto seja enviado ao servidor.
     * Este método é opcional e cada manager pode tratá-lo de uma forma diferente, inclusive deixá-lo vazio.
     * 
     * @param bean Objeto fonte da validação.
     * @param lstErro Lista de erros.
     */
    public void verificarRegraNegocioRem(
            Object bean,
            List lstErro) {

    }

    /**
     * Verifica se a classe possui alguma regra individual que deve ser capturada
     * durante a importação de dados.
     * 
     * @return Retorna true, caso uma regra individual existe nesta classe, ou false se não houver nenhuma.
     */
    public boolean verificarRegraIndividual() {
        // No individual rule is declared, so callers of the import flow skip per-record rules for
        // this class.
        return false;
    }    
    
    /**
      * Verifica se determinado objeto está de acordo com as regras de negócio impostas
     * pelo sistema. Este método é usado a parte, geralmente, quando há necessidade de
     * aplicar uma regra de negócio sem que, necessariamente, ocorra uma requisição do usuário.
     * Normalmente este método é chamado antes que o objeto seja enviado ao servidor.
     * Este método é opcional e cada manager pode tratá-lo de uma forma diferente, inclusive deixá-lo vazio.
     * 
     * @param lstErro Lista de erros.
     */
    public void verificarRegraNegocioRem(List lstErro) {

    }    
    
    /**
     * Verifica se o objeto CertidaoContratado está pronto para ser inserido na base de dados.
     * Nenhuma verificação é aplicada nesta classe.
     *
     * @param bean Uma instância do objeto remoto.
     * @param lstErro Lista de erros.
     */
    public void verificarRegraImportacao(Object bean, List lstErro) {}

    /**
     * Recupera os registros da classe associados a competencia passada.
     * 
     * @param competencia código da competência.
     * @return lista de objetos CertidaoContratado associados.
     * @throws SfingeApplicationException caso ocorra algum erro de acesso a dados.    
     */
    public List getCertidaoContratadoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        // Unlike the other read methods, this one neither commits nor closes the session, leaving
        // both to the caller, as in the import flow.
        try {
            return getInstanceDAO().getLstCertidaoContratadoPorCompetencia(
                    competencia, 
                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        }        
    }    
    
    /**
     * Insere um objeto na base de dados durante a importação de dados. 
     * 
     * @param obj Objeto a ser inserido.
     * @throws SfingeApplicationException Caso ocorra algum problema genérico de aplicação.
     * @throws SfingeHibernateException Caso ocorra algum problema de acesso a base de dados.
     * @throws SfingeBusinessException Caso ocorra alguma validação negocial.
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // No commit, rollback or session close here; the import caller owns the transaction and
        // decides when it ends.
        try {
            // The cast sits inside the try so a wrong type is reported as business error 1312, not
            // as a raw ClassCastException.
            CertidaoContratado certidaoContratado = (CertidaoContratado) obj;
            verificaDataAssinaturaContrato(certidaoContratado);
            getInstanceDAO().incluirCertidaoContratado(certidaoContratado, super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e) {
            // Only unique-key failures are turned into 2906; every other application error is
            // rethrown unchanged.
            if(SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(2906L); 
            }
            throw e;
        } catch (ClassCastException e) {
            throw new SfingeBusinessException(1312L, e); // argument of bad class
        }            
    }    
    
    /**
     * Recupera uma instância pela "chave única" de CertidaoContratado.
     * 
     * @param numeroCertidao - número da certidão procurada.
     * @param idTipoCertidao - id do tipo da certidão.
     * @param idContrato - id do contrato.
     * @return o objeto CertidaoContratado.
     * @throws SfingeApplicationException Caso ocorra algum problema.
     * @throws SfingeHibernateException 
     */
    public CertidaoContratado getChaveUnica(String numeroCertidao, long idTipoCertidao, long idContrato) throws SfingeApplicationException, SfingeHibernateException {
        
        return getInstanceDAO().getChaveUnica(
                numeroCertidao, 
                idTipoCertidao, 
                idContrato, 
                super.getIdentificadorUnidadeGestora());
    }
    
    /**
     * Verifica se existe outro registro do objeto na base de dados, similar a
     * um objeto passado em parâmetro. Se houver algum registro igual, será
     * aberta uma exceção.
     *
     * @param obj Um objeto do tipo da classe.
     * @throws SfingeApplicationException Caso ocorra algum problema.
     * @throws SfingeUniqueKeyException Caso exista outro registro (aberção).
     * @throws SfingeHibernateException 
     */
    public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        // Fails on a null tipoCertidao or contrato, and on an object that is not a
        // CertidaoContratado.
        CertidaoContratado certidaoContratado = (CertidaoContratado) obj;
        // The lookup always includes this BO's unidade gestora, so the same number under another
        // unit does not count as a duplicate.
        if (getChaveUnica(
                certidaoContratado.getNumeroCertidao(), 
                certidaoContratado.getTipoCertidao().getId(), 
                certidaoContratado.getContrato().getId()) != null) {
            throw new SfingeUniqueKeyException(2906L);
        }
    }    
}
