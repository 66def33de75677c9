/*
 * Handles the business rules for the participants of a convenio, called a convenio below: it
 * checks a value cap before inserts and updates, deletes dependent certidões before a participant,
 * and offers lookups, import validation and relationship counts. Every operation scopes its DAO
 * calls to the BO's gestora unit. The participant DAO, certidão DAO and certidão BO are created
 * lazily on first use and bound to this BO's session id. Interactive operations commit or roll
 * back and close the Hibernate session in finally blocks. The import and competência methods
 * neither commit nor close the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado.CertidaoConveniadoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado.CertidaoConveniadoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ParticipantesConvenioBO extends SfingeBusinessBO
{
	
	/**
	 * Created on first call of getInstanceDAO and reused for the life of this BO.
	 */
	private ParticipantesConvenioDAO participantesConvenioDAO;
	private CertidaoConveniadoDAO instanceCertidaoConveniadoDAO;
	

	/**
	 * Used only when deleting a participant, so that each certidão goes through that BO's own
	 * deletion logic.
	 */
	private CertidaoConveniadoBO instanceCertidaoConveniadoBO;
	
  public ParticipantesConvenioBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  } 
  public ParticipantesConvenioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
  {
    if (participantesConvenioDAO == null)
    {
      participantesConvenioDAO = new ParticipantesConvenioDAO(super.getSessionID());
    }
    return participantesConvenioDAO;
  }
  
  
  /**
   * DAO application errors are rethrown as code 1303 with the cause kept, and the session is
   * closed whether or not the query succeeds.
   */
  public List getTipoParticipacaoConvenio() throws SfingeApplicationException, SfingeHibernateException
  {
	  try
		{
			return getInstanceDAO().getTipoParticipacaoConvenio();

		} catch (SfingeApplicationException exception)
		{
			throw new SfingeApplicationException(1303, exception);
		} finally
		{
			super.closeHibernateSession();
		}
  }
  
  
  /**
   * Reads the current participation total for the convenio, adds this participant's value and
   * inserts only if the total does not exceed valorConvenio. For example, an existing total of 600
   * plus a new 300 gives 900 ≤ 1000, so the row is inserted; a new 500 gives 1100, so error 2023
   * is thrown.
   */
  public ParticipanteConvenio incluirParticipantesConvenio(ParticipanteConvenio participantesConvenio, double valorConvenio, double valorParticipacao, long idConvenio) 
		throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
    double somaValorParticipacao;
    try 
    {
      somaValorParticipacao = getInstanceDAO().getValorParticipacao(participantesConvenio.getConvenio().getId(),super.getIdentificadorUnidadeGestora());
    }
    catch (SfingeApplicationException exception)
    {
      throw new SfingeApplicationException(1303, exception);
    }
    finally
    {
      // The session is closed after the total is read, before the insert starts.
      closeHibernateSession();
    }
    
    somaValorParticipacao = somaValorParticipacao + participantesConvenio.getValorParticipacao();
    if(somaValorParticipacao <= valorConvenio)
    {
	    try
			{
	    	participantesConvenio = getInstanceDAO().incluirParticipantesConvenio(participantesConvenio,super.getIdentificadorUnidadeGestora());
	    	super.commit();
		    return participantesConvenio;
			} catch (HibernateException exception)
			{
				// Rolls back before mapping the error: a unique violation becomes 2012, while a
				// foreign-key error or any other failure becomes 1304.
				super.rollback();
				if (super.isForeignKeyError(exception))
					throw new SfingeApplicationException(1304);
				else if (super.isUniqueError(exception))
					throw new SfingeApplicationException(2012);
				
				throw new SfingeApplicationException(1304);
			} finally
			{
				super.closeHibernateSession();
			}
			
	    }
	    else
	    {
	    	throw new SfingeApplicationException(2023);
	    }
	}
  
  
  /**
   * valorObjeto is taken to be this participant's stored value, so it is removed from the total
   * before the new value is added. For example, a total of 900 that includes an old 300 changed to
   * 400 gives 900 - 300 + 400 = 1000 ≤ 1000, so the update is accepted.
   */
  public ParticipanteConvenio alterarParticipantesConvenio(ParticipanteConvenio participantesConvenio, double valorConvenio, double valorParticipacao, long idConvenio, double valorObjeto) 
  	throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
  	// This read sits outside any try, so its exceptions propagate unwrapped and no session close
  	// follows them.
  	double somaValorParticipacao = getInstanceDAO().getValorParticipacao(participantesConvenio.getConvenio().getId(),super.getIdentificadorUnidadeGestora());
    
    somaValorParticipacao = somaValorParticipacao - valorObjeto;
    somaValorParticipacao = somaValorParticipacao + participantesConvenio.getValorParticipacao();
    if(somaValorParticipacao <= valorConvenio)
    {
	    try
			{
	    	participantesConvenio = getInstanceDAO().alterarParticipantesConvenio(participantesConvenio, super.getIdentificadorUnidadeGestora());
	    	super.commit();
		    return participantesConvenio;
			} catch (HibernateException exception)
			{
				// Every Hibernate failure maps to the same code 1310, whatever its kind.
				super.rollback();
				if (super.isForeignKeyError(exception))
					throw new SfingeApplicationException(1310);
				else if (super.isUniqueError(exception))
					throw new SfingeApplicationException(1310);
				
				throw new SfingeApplicationException(1310);
			} finally
			{
				super.closeHibernateSession();
			}
	    }
	    else
	    {
	    	throw new SfingeApplicationException(2023);
	    }
	}
  
  
  /**
   * The participant's certidões are deleted first, then the participant, and both deletions are
   * committed together. If either step fails, both are rolled back and code 1309 is raised.
   */
  public ParticipanteConvenio excluirParticipanteConvenioObjeto(ParticipanteConvenio participantesConvenio) 
  	throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException{
  	try
		{
  		getInstanceCertidaoConveniadoDAO().excluirCertidaoConveniadoPorParticipante(participantesConvenio.getId(), super.getIdentificadorUnidadeGestora());
      getInstanceDAO().excluirParticipanteConvenio(participantesConvenio.getId(),super.getIdentificadorUnidadeGestora());
      super.commit();
      return participantesConvenio;
		} catch (HibernateException exception)
		{
			super.rollback();
			if (super.isForeignKeyError(exception))
				throw new SfingeApplicationException(1309);
			else if (super.isUniqueError(exception))
				throw new SfingeApplicationException(1309);
			
			throw new SfingeApplicationException(1309);
		} finally
		{
			super.closeHibernateSession();
		}
	}
  
  
  public List getLstParticipantesConvenio(long idConvenio) throws SfingeApplicationException, SfingeHibernateException
  {
  	try
		{
  		return getInstanceDAO().getLstParticipantesConvenio(idConvenio, super.getIdentificadorUnidadeGestora());
  	} catch (SfingeApplicationException exception)
		{
  		throw new SfingeApplicationException(1303, exception);
  	} finally{
  		closeHibernateSession();
  	}
  }
  
  
  /**
   * Unlike the list readers, this wraps the failure in 1303 without keeping the original cause.
   */
  public List getParticipanteConvenio(long id) throws SfingeApplicationException, SfingeHibernateException
  {
  	try
		{
      return getInstanceDAO().getParticipanteConvenio(id, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException exception)
		{
			throw new SfingeApplicationException(1303);
		} finally
		{
			closeHibernateSession();
		}	
  }
  
  
  /**
   * When isCommit is false, the caller owns the transaction: this method then never commits, rolls
   * back or closes the session. That lets it join a larger deletion.
   */
  public void excluirParticipanteConvenio(ParticipanteConvenio participanteConvenio, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
  	List lstCertidaoConveniado = null;
  	try {
			lstCertidaoConveniado = getInstanceCertidaoConveniadoDAO().getListaCertidaoConveniado(participanteConvenio.getId(),super.getIdentificadorUnidadeGestora());
			// A null certidão list skips straight to deleting the participant.
			if (lstCertidaoConveniado != null) {
				for (int i=0; i<lstCertidaoConveniado.size(); i++){
					// Passes false so the certidão BO also defers committing to this method or its
					// caller.
					getInstanceCertidaoConveniadoBO().excluirCertidaoConveniado(((CertidaoConveniado)lstCertidaoConveniado.get(i)).getId(), false);
				}
			}
      getInstanceDAO().excluirParticipanteConvenio(participanteConvenio.getId(),super.getIdentificadorUnidadeGestora());
      if(isCommit) {
      	super.commit();
      }
		} 
  	catch (HibernateException exception) {
  		if(isCommit) {
  			super.rollback();
  		}
			throw new SfingeApplicationException(1309);
		} 
  	finally {
  		if(isCommit) {
  			super.closeHibernateSession();
  		}	
  	}
	}
    
  /**
   * Lazily created with this BO's session id and reused afterwards.
   */
  public CertidaoConveniadoDAO getInstanceCertidaoConveniadoDAO() throws SfingeApplicationException, SfingeHibernateException{
  	if (instanceCertidaoConveniadoDAO == null) {
  		instanceCertidaoConveniadoDAO = new CertidaoConveniadoDAO(super.getSessionID());
  	}
  	return instanceCertidaoConveniadoDAO;
  }
  
  /**
   * Built with the same session id and gestora unit as this BO, on first use only.
   */
  public CertidaoConveniadoBO getInstanceCertidaoConveniadoBO() throws SfingeApplicationException, SfingeHibernateException{
  	if (instanceCertidaoConveniadoBO == null) {
  		instanceCertidaoConveniadoBO = new CertidaoConveniadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
  	}
  	return instanceCertidaoConveniadoBO;
  }
  
	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
	}
	
	
	/**
	 * Always answers false.
	 */
	public boolean verificarRegraIndividual(){
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}
	
	
	/**
	 * Validates the participant's CNPJ only when it is positive; zero or a negative code skips the
	 * check. A failed check adds business error 2016 to lstErro instead of throwing.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		ParticipanteConvenio participanteConvenio = (ParticipanteConvenio)bean;
		
		if (participanteConvenio.getCodigoCnpjParticipante() > 0) {
			if (!Util.validaCGC(String.valueOf(participanteConvenio.getCodigoCnpjParticipante())))
				lstErro.add(new SfingeBusinessException(2016));
		}
	}

	
	/**
	 * Wraps application errors in 1303 but has no finally block, so the session is not closed
	 * here.
	 */
	public List getParticipanteConvenioPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListParticipantesConvenio(competencia, super.getIdentificadorUnidadeGestora());
  	} catch (SfingeApplicationException exception) {
  		throw new SfingeApplicationException(1303, exception);
  	}
	}
	
	
	/**
	 * Applies the same cap as incluirParticipantesConvenio, but reads the limit from the bean's
	 * own convenio. It neither commits nor closes the session.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		ParticipanteConvenio participantesConvenio;
    
    try
    {
      participantesConvenio = (ParticipanteConvenio)obj;
    }
    catch (ClassCastException e)
    {
      // A bean of the wrong type is reported as business error 1312 rather than a raw
      // ClassCastException.
      throw new SfingeBusinessException(1312, e);
    }
    
		double somaValorParticipacao;
    
		try  {
      somaValorParticipacao = getInstanceDAO().getValorParticipacao(participantesConvenio.getConvenio().getId(),super.getIdentificadorUnidadeGestora());
    }
    catch (SfingeApplicationException exception)
    {
      throw new SfingeApplicationException(1303, exception);
    }

    
    
    somaValorParticipacao = somaValorParticipacao + participantesConvenio.getValorParticipacao();
    if(somaValorParticipacao <= participantesConvenio.getConvenio().getValorConvenio())
    {
	    try
			{
	    	participantesConvenio = getInstanceDAO().incluirParticipantesConvenio(participantesConvenio,super.getIdentificadorUnidadeGestora());
	    	
			} catch (SfingeApplicationException e)
			{
				// A unique-key violation on import becomes business error 2035; any other
				// application error is rethrown unchanged.
				if(SfingeBusinessDAO.isUniqueError(e))
				{
					throw new SfingeBusinessException(2035);
				}
				throw e;
			}
			
	    }
	    else
	    {
	    	throw new SfingeApplicationException(2023);
	    }		
	}

	public ParticipanteConvenio getChaveUnica(long codigoCnpjParticipante, long idConvenio) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(codigoCnpjParticipante, idConvenio,super.getIdentificadorUnidadeGestora());
	}

  /**
   * Any participant already found for the same CNPJ and convenio in this gestora unit is reported
   * as SfingeUniqueKeyException 2035.
   */
  public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException  {
  	ParticipanteConvenio participanteConvenio = (ParticipanteConvenio)obj;
  	
  	if (getChaveUnica(participanteConvenio.getCodigoCnpjParticipante(), participanteConvenio.getConvenio().getId()) != null) {
  		throw new SfingeUniqueKeyException(2035);
  	}
  }
  
	/**
	 * Returns a map keyed by the CertidaoConveniado class, whose value is the size that
	 * ExclusaoUtil computes for that participant's certidão list.
	 */
	public Map countRelacionamentos(ParticipanteConvenio participanteConvenio) throws SfingeApplicationException, SfingeHibernateException {
		Map retorno = new HashMap();
		 
		List listaCertidaoConveniado = null;
		listaCertidaoConveniado = getInstanceCertidaoConveniadoDAO().getLstCertidaoConveniado(participanteConvenio.getId(), super.getIdentificadorUnidadeGestora());
		
		// The class is looked up by name once and then cached in the static field; a failed lookup
		// becomes NoClassDefFoundError.
		Class classe = classeCertidaoConveniado;
		if (classe == null) {
			try {
				classe = Class.forName("br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			classeCertidaoConveniado = classe;
		}
		retorno.put(classe, ExclusaoUtil.getTamanhoLista(listaCertidaoConveniado));

		
		
		return retorno;
	}
	 /**
	  * Static, so the cached class is shared by all instances once any of them has filled it.
	  */
	 static Class classeCertidaoConveniado;
}
