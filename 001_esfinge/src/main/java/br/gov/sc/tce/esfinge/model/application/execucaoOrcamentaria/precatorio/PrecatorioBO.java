/*
 * Holds the business rules for Precatorio records of one unit, whose identifier comes from the
 * SfingeBusinessBO superclass. DAOs are created lazily from the session ID and reused within one
 * BO instance. Include and alter commit on success, and on a HibernateException they roll back and
 * map the failure to an application error code. Both close the Hibernate session in finally.
 * Exclusion first deletes every dependent DespesaEspecialPessoal through its own BO without
 * committing, then deletes the precatorio. When the caller asks, it commits all of this at once.
 * Import insertion and the unique-key lookup neither commit nor close the session.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.JDBCException;

public class PrecatorioBO extends SfingeBusinessBO {
    
	/**
	 * Created on the first getInstanceDAO call and reused by every later method of this BO
	 * instance.
	 */
	private PrecatorioDAO instancePrecatorioDAO;
	/**
	 * Separate from the DAO inside getDespesaEspecialPessoalBO; only countRelacionamentos uses
	 * this one.
	 */
	private DespesaEspecialPessoalDAO instanceDespesaDAO;
    
    /** Creates a new instance of PrecatorioBO */
    public PrecatorioBO(String colunaId, int identificadorUnidadeGestora) {
    	super(colunaId, identificadorUnidadeGestora);
    }
    
    /**
     * Lazy creation: the first call builds the DAO with the current session ID, and later calls
     * return that same object.
     */
    public PrecatorioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(instancePrecatorioDAO == null){
			instancePrecatorioDAO = new PrecatorioDAO(super.getSessionID());
		}
		return instancePrecatorioDAO;
	}
    public DespesaEspecialPessoalDAO getInstanceDespesaDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(instanceDespesaDAO == null){
			instanceDespesaDAO = new DespesaEspecialPessoalDAO(super.getSessionID());
		}
		return instanceDespesaDAO;
	}
    
    /**
     * Application errors from the DAO are rewrapped as 1303 with the original as cause. The
     * session is closed in finally, on success as well as on failure.
     */
    public List getLstPrecatorio() throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getInstanceDAO().getLstPrecatorio(super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException oEx) {
            throw new SfingeApplicationException(1303, oEx);
        } finally {
            closeHibernateSession();
        }
    }
    
    private DespesaEspecialPessoalBO getDespesaEspecialPessoalBO() {
		// A fresh DespesaEspecialPessoalBO each call, sharing this BO's session ID and unit.
		return new DespesaEspecialPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}
    
    /**
     * Método utilizado para Importação de arquivos.
     */
    public void insereImportacao(Object oBean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try{
            // No commit or session close happens here, unlike incluirPrecatorio. The cast fails
            // with ClassCastException when oBean is not a Precatorio.
            getInstanceDAO().incluirPrecatorio( (Precatorio) oBean, super.getIdentificadorUnidadeGestora() );
        }catch(SfingeApplicationException sfingeApplicationException){
            // A unique-key violation becomes business exception 5606, the same code
            // verificarChaveUnica uses. Other application errors are rethrown unchanged.
            if (SfingeBusinessDAO.isUniqueError( sfingeApplicationException )){
                throw new SfingeBusinessException(5606);
            }
            throw sfingeApplicationException;
        }catch(ClassCastException classCastException){
            // A bean of the wrong type is reported as business exception 1312, with the cast
            // failure kept as its cause.
            throw new SfingeBusinessException(1312, classCastException);
        }
    }
    
    public Precatorio incluirPrecatorio(Precatorio oPrecatorio) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {        
        try {
            oPrecatorio = getInstanceDAO().incluirPrecatorio( oPrecatorio, super.getIdentificadorUnidadeGestora() );
            // The commit runs only after the DAO save returns, so a failed save never reaches it.
            super.commit();
        } catch (HibernateException oEx) {
            // The rollback comes before the error mapping, so the failed insert is discarded
            // whichever code is thrown: 5606 for a unique-key error, otherwise 1304.
            super.rollback();
            if (super.isUniqueError(oEx))
                throw new SfingeApplicationException(5606);             
            throw new SfingeApplicationException(1304, oEx);
        } finally {
            closeHibernateSession();
        }
	    // The DAO returns the instance it was given, so this is the same object the caller passed
	    // in.
	    return oPrecatorio;
    }
    
    public Precatorio alterarPrecatorio(Precatorio oPrecatorio) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
            oPrecatorio = getInstanceDAO().alterarPrecatorio( oPrecatorio, super.getIdentificadorUnidadeGestora() );
            super.commit();
        } catch (HibernateException oEx) {
            super.rollback();
            // Every Hibernate failure here maps to 1310, and the original exception is not
            // attached.
            throw new SfingeApplicationException(1310);
        } finally {
            closeHibernateSession();
        }
        return oPrecatorio;
    }
    
    /**
     * With isCommit true this call owns the transaction: it commits, rolls back and closes the
     * session itself. With false it leaves all three to the caller, as this method does when
     * deleting dependents.
     */
    public void excluirPrecatorio(Precatorio oPrecatorio, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        try {
        	List lstDespesaPessoal = null;
	        
	    	DespesaEspecialPessoalBO oDespesaEspecialPessoalBO = getDespesaEspecialPessoalBO();
	        // Dependent despesas are looked up through the despesa BO's own DAO, filtered by this
	        // precatorio and unit.
	        lstDespesaPessoal = oDespesaEspecialPessoalBO.getInstanceDAO().getDespesaEspecialPessoalPorPrecatorio( oPrecatorio, super.getIdentificadorUnidadeGestora());
	        if (lstDespesaPessoal != null) {
				for (int i = 0; i < lstDespesaPessoal.size(); i++) {
					// Each dependent is deleted with isCommit false so it joins this transaction.
					// For example, a precatorio with three despesas yields three deletes, the
					// precatorio delete and then a single commit.
					oDespesaEspecialPessoalBO.excluirDespesaEspecialPessoal( (DespesaEspecialPessoal) lstDespesaPessoal.get(i), false);
				}
			}
	        
	        // The precatorio is removed only after its dependents; the commit follows only when
	        // isCommit is true.
	        getInstanceDAO().excluirPrecatorio(oPrecatorio, super.getIdentificadorUnidadeGestora());
	        if(isCommit)
	        	super.commit();
        }
        catch (HibernateException oEx) {
        	if(isCommit)
        		super.rollback();
            // The exception is cast to JDBCException so its vendor error code can be read. Code -8
            // maps to 5612, and anything else maps to 1309.
            if (((JDBCException)oEx).getErrorCode() == -8) {
                throw new SfingeApplicationException(5612);
            } else {
                throw new SfingeApplicationException(1309);
            }
        }
        finally {
        	// The session is closed only when this call owns the transaction, so a caller passing
        	// false keeps using its session.
        	if(isCommit)
        		closeHibernateSession();
        }
        
    }
    
    /**
     * Adds nothing to lstErrosImportacao; precatorio imports have no rule checks here.
     */
    public void verificarRegraImportacao(Object bean, List lstErrosImportacao) {
    }
    
    public boolean verificarRegraIndividual() {
        // This always returns false.
        return false;
    }

    public List getLstPrecatorioPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
    {
        // DAO failures already come back as 1303, so nothing is wrapped here. The session is
        // closed only after the query succeeds.
        List lstPrecatorio = getInstanceDAO().getLstPrecatorioPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
        super.closeHibernateSession();
        return lstPrecatorio;
    }
    
    /**
     * Retornando o precatório através da CompetenciaPrecatorio e NumeroPrecatorio - (CHAVE ÚNICA)
     * @param competencia 
     * @param numeroPrecatorio
     * @return Precatorio
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Precatorio getChaveUnica(int competencia, String numeroPrecatorio ) throws SfingeApplicationException, SfingeHibernateException {
        // Does not close the session, so verificarChaveUnica can run on it and leave it open.
        return getInstanceDAO().getChaveUnica( competencia, numeroPrecatorio, super.getIdentificadorUnidadeGestora() );
    }
    
    /**
     * Verificando se o Precatorio possui CHAVE UNICA
     * @param bean o Precatório.
     * @throws SfingeApplicationException 
     * @throws SfingeUniqueKeyException 
     */
    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        Precatorio oPrecatorio = (Precatorio) bean;
        // A non-null result means the unit already has a precatorio with this competencia and
        // number, reported as SfingeUniqueKeyException 5606.
        if( getChaveUnica( oPrecatorio.getCompetencia(), oPrecatorio.getNumeroPrecatorio() ) != null) {
            throw new SfingeUniqueKeyException(5606);
        }
    }

    /**
     * Neither overload adds anything to lstErros.
     */
    public void verificarRegraNegocioRem(List lstErros) {

    }
    
    public void verificarRegraNegocioRem(Object bean, List lstErros) {

    }
    
    /**
     * Returns a map with one entry keyed by DespesaEspecialPessoal.class, valued by
     * ExclusaoUtil.getTamanhoLista of the dependent list. The session is not closed here.
     */
    public Map countRelacionamentos( Precatorio precatorio ) throws SfingeHibernateException, SfingeApplicationException{
		Map retorno = new HashMap();
				
		List lista = null;
		lista = getInstanceDespesaDAO().getDespesaEspecialPessoalPorPrecatorio(precatorio, super.getIdentificadorUnidadeGestora());
        retorno.put(DespesaEspecialPessoal.class, ExclusaoUtil.getTamanhoLista(lista));
		
		return retorno; 
	}
    
    public Precatorio getPrecatorioPorNumero( String numeroPrecatorio ) throws SfingeApplicationException, SfingeHibernateException{
		// Failures are rewrapped as 1303, and the session is closed in finally.
		try{
			return getInstanceDAO().getPrecatorioPorNumero( numeroPrecatorio, super.getIdentificadorUnidadeGestora() );
		} catch(SfingeApplicationException applicationException) {
			throw new SfingeApplicationException(1303, applicationException);
		} finally {
			closeHibernateSession();
		}
	}
    
}
