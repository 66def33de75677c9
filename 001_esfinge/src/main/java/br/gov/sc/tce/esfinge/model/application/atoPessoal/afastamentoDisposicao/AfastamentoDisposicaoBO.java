/*
 * Stores, changes, deletes and lists afastamento/disposição records, each of which shares its
 * identifier with an AtoPessoal record that is written first. Inserts save the AtoPessoal, copy
 * its generated id into the afastamento record, then save that record; deletion removes the
 * afastamento record before its AtoPessoal. The DAOs and the helper AtoPessoalBO are created
 * lazily, once per BO instance, all from this BO's session ID. The manager-facing operations
 * finish the work themselves with the base class's commit or rollback and closeHibernateSession.
 * insereImportacao does none of these, so the import caller keeps control of the transaction.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Classe de entidade de neg&oacute;cio do Afastamento/Disposicao.
 */
public class AfastamentoDisposicaoBO extends SfingeBusinessBO implements IImportacaoBO {
    /**
     * Vari&aacute;vel de classe "inst&acirc;ncia DAO do AfastamentoDisposicao".
     */
    private AfastamentoDisposicaoDAO instanceAfastamentoDisposicaoDAO;
    
    /**
     * Helper used only for AtoPessoal unique-key checks; getInstanceAtoPessoalBO builds it with
     * this BO's session ID and unidade gestora.
     */
    private AtoPessoalBO instanceAtoPessoalBO;
    
    private AtoPessoalDAO instanceAtoPessoalDAO;
    
    /**
     * Used only by insereImportacao, to reload the Servidor before the afastamento record is
     * saved.
     */
    private ServidorDAO instanceServidorDAO;

    /**
     * Construtor utilizado pela classe.
     * 
     * @param sessionID - String
     * @param identificadorUnidadeGestora
     */
	public AfastamentoDisposicaoBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID, identificadorUnidadeGestora );
	}

	/**
	 * 
	 * @return AfastamentoDisposicaoDAO - Objeto DAO do AfastamentoDisposicao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AfastamentoDisposicaoDAO getInstanceAfastamentoDisposicaoDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Built on first use and reused afterwards, so every call on one BO goes through the same
		// DAO, created from this BO's session ID.
		if( this.instanceAfastamentoDisposicaoDAO == null ){
			this.instanceAfastamentoDisposicaoDAO = new AfastamentoDisposicaoDAO(super.getSessionID());
		}
		return this.instanceAfastamentoDisposicaoDAO;
	}    

    public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
        if(this.instanceAtoPessoalDAO == null) {
            this.instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
        }
    
        return this.instanceAtoPessoalDAO;
    }

    /**
     * @return instanceServidorDAO
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException, SfingeHibernateException {
        if(this.instanceServidorDAO == null) {
            this.instanceServidorDAO = new ServidorDAO(super.getSessionID());
        }
    
        return this.instanceServidorDAO;
    }

    /**
     * @return lstAfastamentoDisposicao
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstAfastamentoDisposicao() throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Returns only the records of this BO's unidade gestora. The finally block closes the
            // session whether the query succeeds or fails.
            return this.getInstanceAfastamentoDisposicaoDAO().getLstAfastamentoDisposicao(super.getIdentificadorUnidadeGestora());
        }
        catch (SfingeApplicationException e) {
            // Application failures are rewrapped under code 1303 with the cause kept; a
            // SfingeHibernateException passes through unchanged.
            throw new SfingeApplicationException(1303L, e);
        }
        finally {
            this.closeHibernateSession();
        }
    }

    /**
     * @param afastamentoDisposicao
     * @param atoPessoal
     * @return afastamentoDisposicao
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException
     * @throws SfingeHibernateException
     */
    public AfastamentoDisposicao incluirAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao, AtoPessoal atoPessoal) throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        try {
            afastamentoDisposicao.setAtoPessoal(atoPessoal);
            
            // The unique key is checked with the flag true before anything is written, whereas
            // alterarAfastamentoDisposicao checks with false after writing.
            this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, true);
            
            // The AtoPessoal must be inserted first, because the returned object carries the
            // identifier that the afastamento record reuses as its own id.
            atoPessoal = this.getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());

            afastamentoDisposicao.setAtoPessoal(atoPessoal);
            // The DAO copies the id again from getAtoPessoal(), so both calls give the same value.
            afastamentoDisposicao.setId(atoPessoal.getId());
            afastamentoDisposicao.setIdentificadorUnidadeGestora( super.getIdentificadorUnidadeGestora() );
            afastamentoDisposicao = this.getInstanceAfastamentoDisposicaoDAO().incluirAfastamentoDisposicao(afastamentoDisposicao);
            
            // A single commit after both inserts means a failure in either one rolls back both.
            super.commit();
            
            return afastamentoDisposicao;
        }
        catch (Exception e) {
            super.rollback();
            // Every exception rolls back first. Duplicate-key errors (NonUniqueResultException or
            // SfingeUniqueKeyException) become code 2041, and every other error becomes 1304;
            // neither keeps the original cause.
            if((e instanceof NonUniqueResultException) || (e instanceof SfingeUniqueKeyException)){
                throw new SfingeApplicationException(2041L);
            }
            else{
                throw new SfingeApplicationException(1304L);
            }
        }
        finally {
            super.closeHibernateSession();
        }
    }

    public AfastamentoDisposicao alterarAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao, AtoPessoal atoPessoal) throws SfingeBusinessException,
            SfingeApplicationException, SfingeHibernateException {
        try {
            // Order: the AtoPessoal is updated, then the afastamento record, then the unique key
            // is checked with false. A NonUniqueResultException from any step rolls back both
            // updates and surfaces as SfingeUniqueKeyException 4513; other exceptions become 1303,
            // which wraps the cause.
            atoPessoal = this.getInstanceAtoPessoalDAO().alterarAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
            afastamentoDisposicao.setAtoPessoal(atoPessoal);
            
            afastamentoDisposicao = this.getInstanceAfastamentoDisposicaoDAO().alterarAfastamentoDisposicao( afastamentoDisposicao, super.getIdentificadorUnidadeGestora() );
            
            this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, false);
            
            super.commit();
        }
        catch (Exception e) {
            super.rollback();

            if (e instanceof NonUniqueResultException) {
                throw new SfingeUniqueKeyException(4513L);
            }
            else {
                throw new SfingeApplicationException(1303L, e);
            }
        }
        finally {
            this.closeHibernateSession();
        }
        // Reached only when the try block completes, because each catch path throws.
        return afastamentoDisposicao;
    }

    /**
     * Remove o objeto Afastamento Disposicao.
     * @param afastamentoDisposicao
     * @param isCommit
     * @return afastamentoDisposicao
     * @throws SfingeBusinessException
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public AfastamentoDisposicao excluirAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao, boolean isCommit) throws SfingeBusinessException,
            SfingeApplicationException, SfingeHibernateException {
        try {
            // The afastamento record is deleted before its AtoPessoal. The AtoPessoal id is read
            // from the object the DAO returns, so the argument must have its AtoPessoal set.
            afastamentoDisposicao = this.getInstanceAfastamentoDisposicaoDAO().excluirAfastamentoDiposicao(afastamentoDisposicao, super.getIdentificadorUnidadeGestora());

            this.getInstanceAtoPessoalDAO().excluirAtoPessoal(afastamentoDisposicao.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
            
            // With isCommit false, this method does not commit, roll back or close the session,
            // which lets a caller fold the deletion into a larger transaction. The manager passes
            // true.
            if (isCommit) {
				super.commit();
            }

        }
        catch (HibernateException e) {
            if (isCommit) {
				 super.rollback();
            }
            throw new SfingeApplicationException(1309L);
        }
        finally {
            if (isCommit) {
				 closeHibernateSession();
            }
        }

        return afastamentoDisposicao;
    }

    /**
     * M&eacute;todo para inser&ccedil;&atilde;o em massa.<br>
     * Ser&aacute;o inseridos na tabela AfastamentoDisposicao e AtoPessoal
     * @param obj
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        Servidor servidor;
        AtoPessoal atoPessoal;
        AfastamentoDisposicao afastamentoDisposicao;
        // Bulk-import path: it never commits, rolls back or closes the session, so the importer
        // decides when the batch ends.
        try {
            afastamentoDisposicao = (AfastamentoDisposicao) obj;
            
            atoPessoal = afastamentoDisposicao.getAtoPessoal();

            // Inserted first so the generated AtoPessoal id can become the afastamento record's
            // id.
            atoPessoal = this.getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
            
            afastamentoDisposicao.setId( atoPessoal.getId() );
            
            // The Servidor is reloaded by id within this unidade gestora and the loaded object
            // replaces the one on the AtoPessoal. The imported AtoPessoal must therefore already
            // carry a Servidor with its id.
            servidor = this.getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
            atoPessoal.setServidor( servidor );
            afastamentoDisposicao.setAtoPessoal( atoPessoal );
            afastamentoDisposicao.setIdentificadorUnidadeGestora( super.getIdentificadorUnidadeGestora() );
            
            this.getInstanceAfastamentoDisposicaoDAO().incluirAfastamentoDisposicao(afastamentoDisposicao);
        }
        catch (SfingeApplicationException e) {
            // Unique-key violations recognised by SfingeBusinessDAO.isUniqueError become business
            // error 2041, so the importer can report them as data errors; any other application
            // error is rethrown as it is.
            if(SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(2041L);
            } else {
                throw e;
            }
        }
        catch (ClassCastException cce) {
            // An object that is not an AfastamentoDisposicao is reported as business error 1312.
            throw new SfingeBusinessException(1312L, cce);
        }
    }

    public void verificarChaveUnica( Object obj ) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
		// No ClassCastException handling here: a wrong type propagates to the caller.
		AfastamentoDisposicao afastamentoDisposicao = (AfastamentoDisposicao)obj;
		
		// A true result from the JDBC check is treated as an existing key and raised as
		// SfingeUniqueKeyException 2041.
		if( this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(afastamentoDisposicao.getAtoPessoal()) ){
			throw new SfingeUniqueKeyException( 2041L );
		}
    }
    
    public boolean verificarRegraIndividual() {
    	return false;
    }
    
    public void verificarRegraNegocioRem( Object obj, List lstErro ){
    	// Não necessário
    }
    
    public void verificarRegraNegocioRem( List lstErro ){
    	// Não necessário
    }
    
    /**
     * No import-specific validation for this entity; lstErro is left unchanged.
     */
    public void verificarRegraImportacao( Object obj, List lstErro ){
    	
    }
    
    /**
     * @param competencia
     * @return lstAfastamentoDisposicao
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstAfastamentoDisposicaoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
        try {
            // Same session handling and 1303 wrapping as getLstAfastamentoDisposicao, with the
            // competência as an extra filter.
            return this.getInstanceAfastamentoDisposicaoDAO().getLstAfastamentoDisposicaoPorCompetencia(competencia, this.getIdentificadorUnidadeGestora());
        }
        catch(SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
        }
        finally {
            super.closeHibernateSession();
        }
    }

    public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
    	if( this.instanceAtoPessoalBO == null ){
    		// Gets the same session ID and unidade gestora as this BO, so its checks run for the
    		// same unit.
    		this.instanceAtoPessoalBO = new AtoPessoalBO( super.getSessionID(), super.getIdentificadorUnidadeGestora());
    	}
    	return this.instanceAtoPessoalBO;
    }
	
}
