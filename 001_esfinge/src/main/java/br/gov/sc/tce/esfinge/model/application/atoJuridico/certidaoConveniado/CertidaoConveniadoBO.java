package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Classe de Negócio de Entidade do Book de Código CertidaoConveniado
 */
public class CertidaoConveniadoBO extends SfingeBusinessBO {
	/**
	 * Both DAOs are built lazily, once per BO instance, from this BO's session id.
	 */
	private CertidaoConveniadoDAO certidaoConveniadoDAO;
	private ConvenioDAO convenioDAO;
	private String sessionId = null;
	
	
	public CertidaoConveniadoBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);		
		sessionId = sessionID;
	}
	
	
	/**
	 * Inclui a certidao do conveniado apos validar suas datas contra a assinatura do convenio
	 * @return (CertidaoConveniado) a certidao incluida
	 * @throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	 */
	public CertidaoConveniado incluirCertidaoConveniado(CertidaoConveniado certidaoConveniado) throws SfingeApplicationException,SfingeHibernateException ,SfingeBusinessException {
		try {
			Convenio convenio = null;
			// An empty convenio list makes get(0) throw IndexOutOfBoundsException, which no catch
			// here handles. The finally block still closes the session.
			convenio =(Convenio) getInstanceConvenioDAO().getLstConvenio(certidaoConveniado.getParticipanteConvenio().getConvenio().getId(),false,super.getIdentificadorUnidadeGestora()).get(0);
			// Both date checks run before anything is saved, so a rejected date writes nothing.
			// Their SfingeBusinessException is not caught here: no rollback, but the session is
			// still closed.
			DtEmissaoCertMenorIgualDtAssConvenio(certidaoConveniado,convenio);
			DtValidCertidaoMaiorIgualDtaAssinaturaConv(certidaoConveniado,convenio);
			getInstanceDAO().incluirCertidaoConveniado(certidaoConveniado,super.getIdentificadorUnidadeGestora());
			// Commit happens only after the DAO save returns without error.
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// A unique-key violation becomes business code 2506, the same code verificarChaveUnica
			// uses. Any other Hibernate error becomes 1304.
			if (SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(2506L);
            throw new SfingeApplicationException(1304L, e);	
        }catch ( SfingeApplicationException e) {
        	super.rollback();
			throw e;
        } finally {
        	closeHibernateSession();
        }
		return certidaoConveniado;
	}
	/**
	 * Runs the same date validation as inclusion. Only HibernateException triggers a rollback; an
	 * SfingeApplicationException from the DAO passes through without one.
	 */
	public void alterarCertidaoConveniado(CertidaoConveniado certidaoConveniado) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {
		try {
			Convenio convenio = null;
			convenio =(Convenio) getInstanceConvenioDAO().getLstConvenio(certidaoConveniado.getParticipanteConvenio().getConvenio().getId(),false,super.getIdentificadorUnidadeGestora()).get(0);
			DtEmissaoCertMenorIgualDtAssConvenio(certidaoConveniado,convenio);
			DtValidCertidaoMaiorIgualDtaAssinaturaConv(certidaoConveniado,convenio);
			getInstanceDAO().alterarCertidaoConveniado(certidaoConveniado,super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
				super.rollback();
				if (SfingeBusinessDAO.isUniqueError(e))
					throw new SfingeBusinessException(2506L);
	            throw new SfingeApplicationException(1310L, e);
	        } finally {
	            closeHibernateSession();
	        }
	    }
	/**
	 * With isCommit false, the deletion joins the caller's transaction: no commit, rollback or
	 * session close happens here. A HibernateException becomes 1309 without its cause attached.
	 */
	public void excluirCertidaoConveniado(long idCertidao, boolean isCommit) throws SfingeApplicationException,SfingeHibernateException ,SfingeBusinessException {
	    try {
	        getInstanceDAO().excluirCertidaoConveniado(idCertidao,super.getIdentificadorUnidadeGestora());
	        if( isCommit ){
	            super.commit();
	        }
	    } catch (HibernateException e) {
	        if( isCommit ){
	            super.rollback();
	        }
	        throw new SfingeApplicationException(1309L);
	    } finally {
	        if( isCommit ){
	            closeHibernateSession();
	        }
	    }
	}
	public CertidaoConveniadoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(certidaoConveniadoDAO==null){
			certidaoConveniadoDAO = new CertidaoConveniadoDAO(super.getSessionID());
		}
		return certidaoConveniadoDAO;
	}
	
	public ConvenioDAO getInstanceConvenioDAO() throws SfingeApplicationException, SfingeHibernateException{
		if(convenioDAO==null){
			convenioDAO = new ConvenioDAO(super.getSessionID());
		}
		return convenioDAO;
	}
	/**
	 * The session is closed after listing, so the returned entities are no longer attached to it.
	 */
	public List getLstCertidaoConveniado(long idParticipante) throws SfingeApplicationException,SfingeHibernateException {     
		try {
			return getInstanceDAO().getLstCertidaoConveniado(idParticipante, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
            throw new SfingeApplicationException(1303L, e);
		} finally {		
			 closeHibernateSession();
		}
	}
	/**
	 * Verifica se a data de emissao da certidao eh menor ou igual a data de assinatura do convenio
	 * @param certidaoConveniado, convenio
	 * @throws SfingeBusinessException
	 */
	public void DtEmissaoCertMenorIgualDtAssConvenio(CertidaoConveniado certidaoConveniado, Convenio convenio)throws SfingeBusinessException{
				
		// Configura o padrão da data (ano, mês e dia)
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		
		// Obtem a data de emissao da certidao
		long dtEmissao = Long.parseLong(formatador.format(certidaoConveniado.getDataEmissaoCertidao()));
		
		// Obtem a data da assinatura do convenio
		long dtAssConvenio = Long.parseLong(formatador.format(convenio.getDataAssinatura()));
		
		// verifica se a data de emissao da certidao eh maior que a data de assinatura do convenio
		if(dtEmissao>dtAssConvenio){
			// Rejects a certidao issued after the convenio was signed.
			throw new SfingeBusinessException(2512L);
		}
		
	}
	/**
	 * Verifica se a data de validade da certidao  eh maior ou igual a data de assinatura do convenio
	 * @param certidaoConveniado, convenio
	 * @throws SfingeBusinessException
	 */
	public void DtValidCertidaoMaiorIgualDtaAssinaturaConv(CertidaoConveniado certidaoConveniado, Convenio convenio)throws SfingeBusinessException{
		
		// Configura o padrão da data (ano, mês e dia)
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		
		// Obtem a data de validade da certidao
		long dtValidade = Long.parseLong(formatador.format(certidaoConveniado.getDataValidadeCertidao()));
		
		// Obtem a data da assinatura do convenio
		long dtAssConvenio = Long.parseLong(formatador.format(convenio.getDataAssinatura()));
		
		// verifica se a data de validade da certidao eh menor que a data de assinatura do convenio
		if(dtValidade<dtAssConvenio){
			// Rejects a certidao whose validity ends before the convenio's signing day.
			throw new SfingeBusinessException(2513L);
		}
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {}

	public void verificarRegraImportacao(Object bean, List lstErro) {}
	
	/**
	 * Returns certidoes filtered by competencia. Unlike the listing above, this does not close the
	 * session.
	 */
	public List getConvenioPorCompetencia(long competencia)throws SfingeApplicationException, SfingeHibernateException{
		try{
			return getInstanceDAO().getListCertidaoConveniado(competencia, super.getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
            throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Import path: there is no commit, rollback or session close here, so the caller owns the
	 * transaction. An object that is not a CertidaoConveniado becomes 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException,SfingeHibernateException ,SfingeBusinessException{
		Convenio convenio = null;
		CertidaoConveniado certidaoConveniado = null;
		try{
			certidaoConveniado=(CertidaoConveniado)obj;
			convenio = (Convenio)getInstanceConvenioDAO().getLstConvenio(certidaoConveniado.getParticipanteConvenio().getConvenio().getId(), false,super.getIdentificadorUnidadeGestora()).get(0);
			DtEmissaoCertMenorIgualDtAssConvenio(certidaoConveniado,convenio);
			DtValidCertidaoMaiorIgualDtaAssinaturaConv(certidaoConveniado,convenio);			
			getInstanceDAO().incluirCertidaoConveniado(certidaoConveniado,super.getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			// A unique-key failure wrapped by the DAO is turned into 2506. Every other application
			// error is rethrown as is.
			if (SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(2506L);
	        throw e;
		}catch(ClassCastException e){
			throw new SfingeBusinessException(1312L,e);
		}
	}
	
	
	public CertidaoConveniado getChaveUnica(String numeroCertidao, long idTipoCertidao, long idParticipanteConvenio )throws SfingeApplicationException,SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroCertidao,idTipoCertidao,idParticipanteConvenio,super.getIdentificadorUnidadeGestora());  
	}
	
	/**
	 * Regra de Negócio para verificação das chaves únicas
	 * @param obj
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeUniqueKeyException
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,SfingeHibernateException,SfingeUniqueKeyException {
		// Throws 2506 when this unidade gestora already has a certidao with the same number, type
		// and participant.
		CertidaoConveniado certidaoConveniado = (CertidaoConveniado)obj;   
		if (getChaveUnica(certidaoConveniado.getNumeroCertidao(),certidaoConveniado.getTipoCertidao().getId(),certidaoConveniado.getParticipanteConvenio().getId()) != null){
			throw new SfingeUniqueKeyException(2506L);
		}		
    }
}
