/*
 * Applies the business rules for advance-resource accountability records
 * (PrestacaoContasRecursoAntecipado) of one management unit. It checks for duplicate keys, hands
 * persistence to a lazily created DAO bound to the same session ID, and then commits, rolls back
 * and closes the Hibernate session. A record can be linked to a pagamentoEmpenho, to a baixarestos
 * entry, or to both, and each link set on the bean gets its own duplicate lookup on link id,
 * accountability date and unit. Insert, update and committing deletes finish the transaction
 * themselves, while insereImportacao, verificarRegraImportacao and the getChaveUnica lookups leave
 * it to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class PrestacaoContasRecursoAntecipadoBO extends SfingeBusinessBO {

    /**
     * Stays null until getInstanceDAO first runs, then is reused for every later call on this
     * object.
     */
    private PrestacaoContasRecursoAntecipadoDAO instancePrestacaoContasRecursoAntecipadoDAO;
    private CompetenciaBO competenciaBO = null;

    public PrestacaoContasRecursoAntecipadoBO(String sessionID,
					      int identificadorUnidadeGestora){
	super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Every data access in this class goes through here, so all calls share one DAO and therefore
     * one session ID.
     */
    public PrestacaoContasRecursoAntecipadoDAO getInstanceDAO()
	throws SfingeApplicationException, SfingeHibernateException {
	if(instancePrestacaoContasRecursoAntecipadoDAO==null){
	    instancePrestacaoContasRecursoAntecipadoDAO = new PrestacaoContasRecursoAntecipadoDAO(super.getSessionID());
	}
	return instancePrestacaoContasRecursoAntecipadoDAO;
    }

    /**
     * The session is closed in finally whether the query succeeds or fails, so the returned list
     * is detached from it.
     */
    public List getLstPrestacaoContas(long idPagamentoEmpenho)
	throws SfingeApplicationException, SfingeHibernateException {
	try {
	    return getInstanceDAO().getLstPrestacaoContas(idPagamentoEmpenho,
							  super.getIdentificadorUnidadeGestora());
	} catch (SfingeApplicationException e){
	    // The DAO already wraps Hibernate failures as code 1303; this rewraps any application
	    // error with the same code.
	    throw new SfingeApplicationException(1303L,e);
	} finally {
	    this.closeHibernateSession();
	}
    }

    /**
     * If both links are set, both keys must be free before the insert runs, and a match on either
     * one stops it with 5902.
     */
    public PrestacaoContasRecursoAntecipado incluirPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	try {
	    if (prestacaoContas.getPagamentoEmpenho() != null){
		PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnica(prestacaoContas.getPagamentoEmpenho().getId(),
												   prestacaoContas.getDataPrestacaoContas(),
												   super.getIdentificadorUnidadeGestora());
		if (prestContasBanco != null){
		    throw new SfingeUniqueKeyException(5902L);
		}
	    }
	    if (prestacaoContas.getBaixarestos() != null){
		PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnicaBaixa(prestacaoContas.getBaixarestos().getIdentificador(),
													prestacaoContas.getDataPrestacaoContas(),
													super.getIdentificadorUnidadeGestora());
		if (prestContasBanco != null){
		    throw new SfingeUniqueKeyException(5902L);
		}
	    }
	    // The write is reached only after both lookups pass, and the commit follows it directly.
	    prestacaoContas = getInstanceDAO().incluirPrestacaoContas(prestacaoContas,
								      super.getIdentificadorUnidadeGestora());
	    super.commit();
	} catch (HibernateException e){
	    super.rollback();
	    // A unique-constraint violation that reaches commit is reported with the same 5902 code as
	    // the lookups above, so callers see one duplicate message either way.
	    if (super.isUniqueError(e)){
		throw new SfingeApplicationException(5902L);
	    }
	    throw new SfingeApplicationException(1304L, e);
	} finally {
	    this.closeHibernateSession();
	}
	return prestacaoContas;
    }

    public PrestacaoContasRecursoAntecipado alterarPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	// The same duplicate checks as on insert apply here, except that a match on the record
	// itself is not treated as a duplicate.
	try {
	    if (prestacaoContas.getPagamentoEmpenho() != null ){
		PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnica(prestacaoContas.getPagamentoEmpenho().getId(),
												   prestacaoContas.getDataPrestacaoContas(),
												   super.getIdentificadorUnidadeGestora());
		// Ids are compared as strings, so a match counts as a duplicate only when it is a
		// different record. For example, editing record 7 and finding record 7 passes, but finding
		// record 9 throws 5902.
		if (prestContasBanco != null && !String.valueOf(prestContasBanco.getId()).equals(String.valueOf(prestacaoContas.getId()))) {
		    throw new SfingeUniqueKeyException(5902L);
		}
	    }
	    if (prestacaoContas.getBaixarestos() != null){
		PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnicaBaixa(prestacaoContas.getBaixarestos().getIdentificador(),
													prestacaoContas.getDataPrestacaoContas(),
													super.getIdentificadorUnidadeGestora());
		if (prestContasBanco != null && !String.valueOf(prestContasBanco.getId()).equals(String.valueOf(prestacaoContas.getId()))) {
		    throw new SfingeUniqueKeyException(5902L);
		}
	    }
	    prestacaoContas = getInstanceDAO().alterarPrestacaoContas(prestacaoContas,
								      super.getIdentificadorUnidadeGestora());
	    super.commit();
	} catch (HibernateException e){
	    super.rollback();
	    throw new SfingeApplicationException(1310L);
	} finally {
	    this.closeHibernateSession();
	}
	return prestacaoContas;
    }

    /**
     * With isCommit false the delete joins the caller's transaction: there is no commit and no
     * rollback, and the session is left open for the caller to finish.
     */
    public void excluirPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas,
				       boolean isCommit)
	throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
	try {
	    getInstanceDAO().excluirPrestacaoContas(prestacaoContas.getId(),
						    super.getIdentificadorUnidadeGestora());
	    if (isCommit) {
		super.commit();
	    }
	} catch (HibernateException e){
	    if (isCommit) {
		super.rollback();
	    }
	    throw new SfingeApplicationException(1309L);
	} finally {
	    if (isCommit) {
		this.closeHibernateSession();
	    }
	}
    }

    /**
     * This is the import path. It runs no duplicate lookup, no commit and no session close, so the
     * caller owns the transaction. A bean of the wrong type becomes business error 1312, a unique
     * violation becomes 5902, and any other application error is rethrown unchanged.
     */
    public void insereImportacao(Object obj)
        throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        try{
            getInstanceDAO().incluirPrestacaoContas((PrestacaoContasRecursoAntecipado) obj,
                                                    super.getIdentificadorUnidadeGestora());
        } catch (SfingeApplicationException e){
            if (SfingeBusinessDAO.isUniqueError(e)) {
                throw new SfingeBusinessException(5902L);
            } else {
                throw e;
            }
        } catch (ClassCastException e){
            throw new SfingeBusinessException(1312L,
                                              e);
        }
    }

    public List getListPrestacaoContasRecursoAntecipadoPorCompetencia (long competencia)
    throws SfingeApplicationException, SfingeHibernateException {
	List result =
	    getInstanceDAO().getListPrestacaoContasRecursoAntecipadoPorCompetencia(competencia,
										   super.getIdentificadorUnidadeGestora());
	// The close is outside a finally, so it runs only when the query returns normally.
	super.closeHibernateSession();
	return result;
    }

    /**
     * Matches on pagamentoEmpenho and unit only, ignoring the date, and leaves the session open.
     */
    public PrestacaoContasRecursoAntecipado getChaveUnica(long idPagamentoEmpenho)
	throws SfingeApplicationException, SfingeHibernateException {
	return getInstanceDAO().getChaveUnica(idPagamentoEmpenho,
					      super.getIdentificadorUnidadeGestora());
    }

     /**
      * Same as getChaveUnica, but keyed on the baixarestos identifier.
      */
     public PrestacaoContasRecursoAntecipado getChaveUnicaBaixa(long idBaixaPagamento)
        throws SfingeApplicationException, SfingeHibernateException {
        return getInstanceDAO().getChaveUnicaBaixa(idBaixaPagamento,
                                                  super.getIdentificadorUnidadeGestora());
    }

    /**
     * Runs the insert-time duplicate checks on their own, without the self-match exclusion used by
     * alterarPrestacaoContas, and throws at the first link already taken. The cast means a
     * non-bean argument raises ClassCastException.
     */
    public void verificarChaveUnica(Object obj)
        throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) obj;
          if (prestacaoContasRecursoAntecipado.getPagamentoEmpenho() != null) {
	    PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnica(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getId(),
							prestacaoContasRecursoAntecipado.getDataPrestacaoContas(),
							super.getIdentificadorUnidadeGestora());
	    if (prestContasBanco != null){
		throw new SfingeUniqueKeyException(5902L);
	    }
          }
          if (prestacaoContasRecursoAntecipado.getBaixarestos() != null) {
	    PrestacaoContasRecursoAntecipado prestContasBanco = getInstanceDAO().getChaveUnicaBaixa(prestacaoContasRecursoAntecipado.getBaixarestos().getIdentificador(),
												     prestacaoContasRecursoAntecipado.getDataPrestacaoContas(),
												     super.getIdentificadorUnidadeGestora());
	    if (prestContasBanco != null){
		throw new SfingeUniqueKeyException(5902L);
	    }
          }        
    }

    /**
     * These remittance-rule hooks perform no checks for this record type, and
     * verificarRegraIndividual reports false.
     */
    public void verificarRegraNegocioRem(Object bean,
					 List lstErro) {}

    public boolean verificarRegraIndividual() {
	return false;
    }

    public void verificarRegraNegocioRem(List lstErro) {}
    
    
    /**
     * Created on first use with this object's session ID and unit; the import rules read the
     * released competencia from it.
     */
    public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException{
        if ( competenciaBO == null ) {
            competenciaBO = new CompetenciaBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        }
        return competenciaBO;
    }

    /**
     * Errors are collected in lstErro instead of thrown, so several failed rules on one bean are
     * reported together. The codes are 5917 when the date is past the released competencia period,
     * 51248 when the baixa date is after its limit date, 5916 when the payment is after the
     * accountability date, and 51289 when the empenho is not marked for accountability.
     */
    public void verificarRegraImportacao(Object bean, List lstErro){
        PrestacaoContasRecursoAntecipado contasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) bean;
        try{
            if (Util.isDataMaiorFimPeriodoCompetencia(this.getCompetenciaBO().getCompetenciaLiberada(), contasRecursoAntecipado.getDataPrestacaoContas())){
                lstErro.add(new SfingeBusinessException(5917L));
            }
            // The limit date is null-checked but databaixa is not, so a null databaixa throws and
            // is caught below.
            if (contasRecursoAntecipado.getBaixarestos() != null &&
                contasRecursoAntecipado.getBaixarestos().getDatalimiteprestacaocontas() != null && 
              contasRecursoAntecipado.getBaixarestos().getDatabaixa().after(contasRecursoAntecipado.getBaixarestos().getDatalimiteprestacaocontas())){  
                lstErro.add(new SfingeBusinessException(51248L));
            }
            if (contasRecursoAntecipado.getPagamentoEmpenho() != null){
                // Uses a strict after(), so a payment on the same date as the accountability
                // passes.
                if (contasRecursoAntecipado.getPagamentoEmpenho().getDataPagamento().after(contasRecursoAntecipado.getDataPrestacaoContas())){
                    lstErro.add(new SfingeBusinessException(5916L));
                }
                if (!contasRecursoAntecipado.getPagamentoEmpenho().getEmpenho().isIndicativoPrestacaoContas()){
                    lstErro.add(new SfingeBusinessException(51289L));
                }
                
            }
        }catch(Exception e){
            lstErro.add(new SfingeBusinessException(5917L));
        }        
    }

}
