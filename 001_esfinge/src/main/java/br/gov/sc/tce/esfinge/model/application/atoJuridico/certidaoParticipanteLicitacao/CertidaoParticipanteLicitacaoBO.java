package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * This class have the business services methods for the business classes
 * CertidaoParticipanteLicitacao
 * <p>
 */
public class CertidaoParticipanteLicitacaoBO extends SfingeBusinessBO {
   
   //O atributo certidaoParticipanteLicitacaoDAO obtém e mantém dados das 
   // entidades CertidaoParticipanteLicitacao do banco de dados
   private CertidaoParticipanteLicitacaoDAO certidaoParticipanteLicitacaoDAO;
   
   //O Atributo processoLicitatorio guarda o último ProcessoLicitatorio
   // informado na inclusão ou alteração.
   private  ProcessoLicitatorio processoLicitatorio;     
   
    private String sessionId=null;

    /**
     * The session id is kept both here and in the superclass; the DAO is built from
     * super.getSessionID(), not from this field.
     */
    public CertidaoParticipanteLicitacaoBO(String sessionID, int aIdentificadorUnidadeGestora) {
        super(sessionID, aIdentificadorUnidadeGestora);
        sessionId = sessionID;
    }
   
	/**
	 * Método usado para listar certidões de participantes licitação de um determinado participante.
	 * @return List contendo as certidões encontradas na base de dados
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */  
	public List getListCertidaoParticipanteLicitacao(long idParticipante) throws SfingeHibernateException, SfingeApplicationException {
		try{
			return getInstanceDAO().getListCertidaoParticipanteLicitacao(idParticipante, true, super.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException ae){
			throw new SfingeApplicationException(1303,ae);
		}
		finally {
			// The Hibernate session is closed after every listing, on success or failure.
			closeHibernateSession();
		}
	}
 
    /**
     * Método usado para listar CertidaoParticipanteLicitacao
     * @return List contendo os CertidaoParticipanteLicitacao encontrados na base de dados
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     * @throws SfingeApplicationException Classe responsável por guardar a exceção
     */
    public List getListCertidaoParticipanteLicitacao() 
    throws SfingeHibernateException, SfingeApplicationException
	{
		try{
			return getInstanceDAO().getListCertidaoParticipanteLicitacao(super.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException ae){
			throw new SfingeApplicationException(1303,ae);
		}
		finally {
			closeHibernateSession();
		}
	}

	/**
	 *Inclui uma nova certidaoParticipanteLicitacao na base de dados
	 * @param bean Classe responsável por guardar a informação a ser persistida no banco de dados
	 * @param proc Objeto com o Processo Licitatorio a ser utilizado.
	 * @throws SfingeApplicationException  Classe responsável por guardar a exceção
	 * @throws SfingeHibernateException Classe responsável por guardar a exceção
	 */
	public CertidaoParticipanteLicitacao incluirCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao bean, ProcessoLicitatorio proc)
	    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        // The date rule runs before the transaction, so a rejected certificate leaves nothing to
        // roll back and is never saved.
        DtEmissaoCertidaoMenorIgualCERTAME(bean,proc);

		try {
          // The process is remembered even if the save fails, since it is stored before the DAO
          // call.
          processoLicitatorio = proc; 
          bean = this.getInstanceDAO().incluirCertidaoParticipanteLicitacao(bean, super.getIdentificadorUnidadeGestora());
          this.commit();
        } catch (HibernateException e) {
			this.rollback();
            // A unique-key failure turns into 2514; any other Hibernate failure into 1304.
            if (super.isUniqueError(e)){
                throw new SfingeApplicationException(2514);
            }
            throw new SfingeApplicationException(1304, e);
        } 
        finally {
            closeHibernateSession();
        }
        return bean;
	}
	
    /**
     * Altera uma certidaoParticipanteLicitacao existente na base de dados passada por parâmetro
     * 
     * @param bean Classe responsável por guardar a informação a ser persistida no banco de dados
     * @param proc Objeto com o Processo Licitatorio a ser utilizado.
     * @throws SfingeApplicationException  Classe responsável por guardar a exceção
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     */
    public CertidaoParticipanteLicitacao alterarCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao bean, ProcessoLicitatorio proc)
        throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
        
        DtEmissaoCertidaoMenorIgualCERTAME(bean,proc);

        try {
            processoLicitatorio = proc;
            bean = this.getInstanceDAO().alterarCertidaoParticipanteLicitacao(bean,super.getIdentificadorUnidadeGestora());
            this.commit();
        } catch (HibernateException e) {
            this.rollback();
            // Every Hibernate failure, including a duplicate key, is reported as 1310 after
            // rollback.
            throw new SfingeApplicationException(1310);
        } 
        finally {
            closeHibernateSession();
        }
        return bean;
    }
    
    /**
     * Exclue uma certidaoParticipanteLicitacao existente na base de dados passada por parâmetro
     * @param bean Classe responsável por guardar a informação a ser persistida no banco de dados
     * @param isCommit Se for efetuar um commit ou não
     * @throws SfingeApplicationException  Classe responsável por guardar a exceção
     * @throws SfingeHibernateException Classe responsável por guardar a exceção
     */
    public void excluirCertidaoParticipanteLicitacao(CertidaoParticipanteLicitacao bean, boolean isCommit)
        throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        // When isCommit is false the caller owns the transaction and session: nothing is
        // committed, rolled back or closed here, so the delete can join a larger unit of work.
        try {
            this.getInstanceDAO().excluirCertidaoParticipanteLicitacao(bean.getId(), super.getIdentificadorUnidadeGestora());
            if(isCommit)
                this.commit();
        } catch (HibernateException e) {
            if (isCommit)
                this.rollback();
            throw new SfingeApplicationException(1309);
        } 
        finally {
            if (isCommit)
                this.closeHibernateSession();
        }
    }
    	
	/**
	 * Retorna uma instância do objeto certidaoParticipanteLicitacaoDAO
	 * @return CertidaoParticipanteLicitacaoDAO
	 * @throws SfingeApplicationException Classe responsável por guardar a exceção
	 */
	public CertidaoParticipanteLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		 // The DAO is created once per BO and reused, so it keeps the session id the BO had at
		 // first use.
		 if (certidaoParticipanteLicitacaoDAO == null) 
			 certidaoParticipanteLicitacaoDAO =
             new CertidaoParticipanteLicitacaoDAO(super.getSessionID());
		 return certidaoParticipanteLicitacaoDAO;
	}

    /**
     * Verifica se a Data de validade da certidão não é anterior à Data de Abertura do Certame
     * @throws SfingeBusinessException Classe responsável por guardar a exceção 
     *
     */
    public void DtEmissaoCertidaoMenorIgualCERTAME(CertidaoParticipanteLicitacao bean,
                                                   ProcessoLicitatorio proc) throws SfingeBusinessException {
      
       // Dates become yyyyMMdd numbers so only the calendar day is compared, ignoring time of day;
       // e.g. 2 March 2020 becomes 20200302, which is less than 20200315.
       SimpleDateFormat aFormatador = new SimpleDateFormat("yyyyMMdd");
		 
       // Both certificate dates must be set, since formatting a null date throws before any rule
       // is checked.
       long aDtEmissaoCertidao = 
         Long.parseLong(aFormatador.format(bean.getDataEmissaoCertidao()));
          
       long aDtValidadeCertidao = 
          Long.parseLong(aFormatador.format(bean.getDataValidadeCertidao()));
          
       // With no opening date the bound is 0, so any validity date passes and the check never
       // fails for that process.
       long aDtAberturaCertame =          
          (proc.getDataAberturaCertame() == null)?0: 
             Long.parseLong(aFormatador.format(proc.getDataAberturaCertame()));
          
          // Validity on the same day as the opening is accepted; only a strictly earlier day
          // raises 2517. The issue date is computed but never compared.
          if (aDtValidadeCertidao < aDtAberturaCertame) throw new SfingeBusinessException(2517); 
          
       }
       
       /** Método usado para listar CertidaoParticipanteLicitacao para uma competência
         * @return List contendo os CertidaoParticipanteLicitacao encontrados na base de dados
         * @throws SfingeHibernateException Classe responsável por guardar a exceção
         * @throws SfingeApplicationException Classe responsável por guardar a exceção
         */
	public List getListCertidaoParticipanteLicitacaoPorCompetencia(long competencia) throws SfingeHibernateException, SfingeApplicationException{
		try{
			return getInstanceDAO().getListCertidaoParticipanteLicitacaoPorCompetencia(competencia,super.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException ae){
			throw new SfingeApplicationException(1303,ae);
		}
		finally {
			closeHibernateSession();
		}
	}

	@Override
	public void verificarRegraNegocioRem(Object bean, List acao)
	{
	}

	@Override
	public boolean verificarRegraIndividual()
	{
		// Returning false tells the framework this entity has no individual rule to check.
		return false;
	}

	@Override
	public void verificarRegraNegocioRem(List acao)
	{
	}

	/**
	 * Método usado para aplicar regras de importação específicas; não há regras para esta entidade.
	 * 
	 * @param bean CertidaoParticipanteLicitacao 
	 * @param erros Lista de erros
	 */
	public void verificarRegraImportacao(Object bean, List erros) {
	}
	
	//Insere no banco o registro importado, após verificar as datas da certidão
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			// Import skips the commit and session close; the caller must commit. The process comes
			// from the participant, so the bean must have a participant.
			DtEmissaoCertidaoMenorIgualCERTAME((CertidaoParticipanteLicitacao)obj,
                      ((CertidaoParticipanteLicitacao)obj).getParticipanteLicitacao().getProcessoLicitatorio());			
			this.getInstanceDAO().incluirCertidaoParticipanteLicitacao((CertidaoParticipanteLicitacao)obj, super.getIdentificadorUnidadeGestora());

		}catch(SfingeApplicationException e){
		  // A duplicate key during import becomes business error 2514, matching the message used
		  // by the interactive insert.
		  if(SfingeBusinessDAO.isUniqueError(e))
			 throw new SfingeBusinessException(2514);
		  else
			 throw e;
		}catch(ClassCastException e){
			// A wrong object type is reported as business error 1312 instead of leaking the cast
			// failure.
			throw new SfingeBusinessException(1312,e);
		}
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,SfingeHibernateException, SfingeUniqueKeyException{
		CertidaoParticipanteLicitacao bean = (CertidaoParticipanteLicitacao)obj;
		// A match found by the DAO lookup counts as a duplicate and blocks the record with 2514.
		if(this.getInstanceDAO().findJDBC(bean, super.getIdentificadorUnidadeGestora())){
			throw new SfingeUniqueKeyException(2514);
		}
	}

	//	busca por chave única 
	public CertidaoParticipanteLicitacao getChaveUnica( long aIdTipoCertidao,
														long aIdParticipanteLicitacao,
														String aNumeroCertidao)
	throws SfingeApplicationException, SfingeHibernateException {
		
		return this.getInstanceDAO().getChaveUnica(aIdTipoCertidao, aIdParticipanteLicitacao, aNumeroCertidao, super.getIdentificadorUnidadeGestora());
		
	}
	
}
