/*
 * Handles the business side of hiring records, where each Contratacao is stored as an AtoPessoal
 * row plus a Contratacao row that takes the act's id. DAOs and a helper AtoPessoalBO are created
 * lazily and bound to this BO's session ID and management unit. Insert, update and delete commit
 * on success and roll back on failure. Every public method except the lookups and rule stubs
 * closes the Hibernate session in a finally block. The rule-check methods do not throw; they
 * append SfingeBusinessException entries to a caller-supplied list.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.contratacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class ContratacaoBO extends SfingeBusinessBO
{
	/**
	 * These four instances are created on first use by their getters and then reused for the life
	 * of this BO.
	 */
	private ContratacaoDAO instanceContratacaoDAO;
	private AtoPessoalBO instanceAtoPessoalBO;	
	private AtoPessoalDAO instanceAtoPessoalDAO;
	private ServidorDAO instanceServidorDAO;

	public ContratacaoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Creates the DAO once with this BO's session ID and returns the same instance on later calls.
	 */
	public ContratacaoDAO getInstanceContratacaoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceContratacaoDAO == null)
		{
			instanceContratacaoDAO = new ContratacaoDAO(super.getSessionID());
		}
		return instanceContratacaoDAO;
	}		
	
	public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceAtoPessoalDAO == null)
		{
			instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		}        
		return instanceAtoPessoalDAO;
	}
	
	public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceServidorDAO == null)
		{
			instanceServidorDAO = new ServidorDAO(super.getSessionID());
		}
		return instanceServidorDAO;
	}
		
	/**
	 * Only SfingeApplicationException is rewrapped with code 1303. The session is closed whether
	 * the query succeeds or fails.
	 */
	public List getLstContratacao() throws SfingeApplicationException, SfingeHibernateException
	{		
		try
		{
			return getInstanceContratacaoDAO().getLstContratacao(super.getIdentificadorUnidadeGestora());
		}
		catch(SfingeApplicationException e)
		{			
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			super.closeHibernateSession();			
		}
	}
	
	public Contratacao incluirContratacao(Contratacao contratacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{			
		// This check sits outside the try, so a missing start date reaches the caller as code 5011
		// with no rollback and no wrapping.
		if(verificaDataPublicacao(contratacao)) //falta a data de inicio de vigencia do vencimento
			throw new SfingeBusinessException(5011L);
		try 
		{					
			// Uniqueness is checked before anything is written, passing true as its second
			// argument.
			getInstanceAtoPessoalBO().verificarChaveUnica(contratacao.getAtoPessoal(), true);
			// A servidor whose id is 0 is inserted first, ahead of the act that holds it. A
			// nonzero id is used as it is.
			if ( contratacao.getAtoPessoal().getServidor().getId() == 0 )		
				getInstanceServidorDAO().incluirServidor(contratacao.getAtoPessoal().getServidor(),super.getIdentificadorUnidadeGestora());
			getInstanceAtoPessoalDAO().incluirAtoPessoal(contratacao.getAtoPessoal(), super.getIdentificadorUnidadeGestora());			
			// The contratação takes the act's id, so this line must run after incluirAtoPessoal.
			contratacao.setId(contratacao.getAtoPessoal().getId());
			contratacao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			getInstanceContratacaoDAO().incluirContratacao(contratacao);						
			super.commit();					
			return contratacao;
		
		}
		catch (Exception e) 
		{			
			// Any exception from the steps above rolls back the whole insert. Unique-key failures
			// become business code 1653, and everything else is wrapped as application code 1304.
			super.rollback();
			if ( e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException ) 
			{
				throw new SfingeBusinessException(1653L);
			}						
			throw new SfingeApplicationException(1304L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}		
	}
	
	public void alterarContratacao(Contratacao contratacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{			
		if(verificaDataPublicacao(contratacao)) //falta a data de inicio de vigencia do vencimento
			throw new SfingeBusinessException(5011L);
		try
		{						
			// Both rows are updated before the uniqueness check, which passes false. A duplicate
			// found afterwards lands in the catch and is rolled back.
			getInstanceAtoPessoalDAO().alterarAtoPessoal(contratacao.getAtoPessoal(), super.getIdentificadorUnidadeGestora());			
			getInstanceContratacaoDAO().alterarContratacao(contratacao, super.getIdentificadorUnidadeGestora());				
			getInstanceAtoPessoalBO().verificarChaveUnica(contratacao.getAtoPessoal(), false);
			super.commit();					
		} 
		catch ( Exception e ) 
		{			
			super.rollback();
			// Here a NonUniqueResultException is reported as an application exception with code
			// 1653. Every other failure is wrapped as code 1310.
			if ( e instanceof NonUniqueResultException )
				throw new SfingeApplicationException(1653L);
			throw new SfingeApplicationException(1310L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	public void excluirContratacao(Contratacao contratacao) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{						
		try	
		{					
			// The Contratacao row is deleted before the AtoPessoal row whose id it shares.
			getInstanceContratacaoDAO().excluirContratacao(contratacao.getId(), super.getIdentificadorUnidadeGestora());			
			getInstanceAtoPessoalDAO().excluirAtoPessoal(contratacao.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
			super.commit();	
		}
		catch (HibernateException e) 
		{					
			super.rollback();
			if (super.isForeignKeyError(e)) {
				throw new SfingeApplicationException(1309L);	
			}							
			throw new SfingeApplicationException(1309L);
		}		
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Returns true, meaning an error, only when the act's vencimentoCargo or its start date of
	 * validity is absent. Each present date is formatted as dd/MM/yyyy and then reordered to
	 * yyyyMMdd: characters 6–10 give the year, 3–5 the month and 0–2 the day.
	 */
	private boolean verificaDataPublicacao(Contratacao contratacao){/** Verifica se tem data de vigencia ou vencimento.**/
		String dataPublicacao = "";
		String dataInicVigVenc = "";									
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");				
				
		if(contratacao.getAtoPessoal() != null &&
		   contratacao.getAtoPessoal().getDataPublicacao() != null){	
			dataPublicacao = formador.format(contratacao.getAtoPessoal().getDataPublicacao());
			dataPublicacao = new StringBuffer(String.valueOf(dataPublicacao.substring(6, 10))).append(dataPublicacao.substring(3, 5)).append(dataPublicacao.substring(0, 2)).toString();
		}		
				
		if(contratacao.getAtoPessoal().getVencimentoCargo() != null && 
		   contratacao.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento() != null){				
			dataInicVigVenc = formador.format(contratacao.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento());
			dataInicVigVenc = new StringBuffer(String.valueOf(dataInicVigVenc.substring(6, 10))).append(dataInicVigVenc.substring(3, 5)).append(dataInicVigVenc.substring(0, 2)).toString();
		}	
		//sem data de inicio de vigencia do vencimento retorna true (erro)
		if(dataInicVigVenc.equals(""))
			return true;		
		
		return false;
	}
	
	/**
	 * Lists the contratações of the given competência number within this BO's unit, and closes the
	 * session afterwards.
	 */
	public List getContratacao(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try
		{				
		    return getInstanceContratacaoDAO().getContratacaoporCompetencia(competencia, getIdentificadorUnidadeGestora());			
		}
		catch(SfingeApplicationException e){			
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {}
	
	public boolean verificarRegraIndividual() {return false;}	
	
	/**
	 * The age rule runs for every unit type. CON157 runs only for the type codes listed, which all
	 * fall through to the single block, so no break is needed.
	 */
	public void verificarRegraNegocioRem(List lstErro)
	{
		this.verificaIdadeServidor(lstErro);
		switch (getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade()) {
			case  1	:
			case  2	:
			case  3	:
			case 11	:
			case 10 :
			case  6	:
			case  7	:
			case  8 :
			case  9 :
			case 17	:{
            	this.con157(lstErro);//ira verificar para os tipo de unidades 1 2 3 11 10 6 7 8 9 17
			}
		}
	}

	
	/**.
	 * Metodo para verificar se a idade do servidor esteja correta [idade menor que 18 anos] 
	 * @param lstErro
	 */
	public void verificaIdadeServidor(List lstErro){
		try {						
			// Only contratações of the current competência are checked.
			ICompetencia competencia = this.getInstanceCompetencia().getCompetenciaAtual();
			List contratacoes = 
				getInstanceContratacaoDAO().getContratacaoporCompetencia(competencia.getNumeroCompetencia(), getIdentificadorUnidadeGestora());
			
			for ( int i=0; i < contratacoes.size(); i++ )
			{
				Contratacao contratacao = (Contratacao) contratacoes.get(i);
				Servidor servidor = contratacao.getAtoPessoal().getServidor();
				
				if (servidor != null) {						
					// Age is computed from the birth date to the start date of the post, both
					// first formatted as dd/MM/yyyy strings.
					int idade = br.gov.sc.tce.esfinge.common.Util.calculaIdade(
						br.gov.sc.tce.esfinge.common.Util.formataDataDDMMAAAA(servidor.getDataNascimento()),
						br.gov.sc.tce.esfinge.common.Util.formataDataDDMMAAAA(contratacao.getAtoPessoal().getDataInicioVigenciaCargo())
							);
					// Each under-age servidor adds one error with code 51427, tagged CON150,
					// carrying the name, birth date and start date as parameters.
					if (idade < 18) {							
						String dataNasc = br.gov.sc.tce.esfinge.common.Util.formataDataDDMMAAAA(servidor.getDataNascimento());
						String dataPosse = br.gov.sc.tce.esfinge.common.Util.formataDataDDMMAAAA(contratacao.getAtoPessoal().getDataInicioVigenciaCargo());
						lstErro.add(new SfingeBusinessException(51427L, 
								new String[]{"CON150",servidor.getNomeServidor(),dataNasc,dataPosse}, 
								1));							
					}
				}
			}
		} catch (SfingeSuperException e) {
			e.printStackTrace();			
			lstErro.add(new SfingeBusinessException(51306L, 1));
		}
	}
		
	/**
	 * The argument must be a Contratacao. A true result from the JDBC uniqueness check on its act
	 * is raised as SfingeUniqueKeyException with code 1653.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		if (getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(((Contratacao) obj).getAtoPessoal()))
		{
			throw new SfingeUniqueKeyException(1653L);
		}
	}

	/**
	 * Looks up an act by number and act type within this BO's unit.
	 */
	public AtoPessoal getChaveUnica(String numeroAto, long tipoAtoPessoal) throws SfingeApplicationException, SfingeHibernateException
	{
		return getInstanceAtoPessoalDAO().getChaveUnica(numeroAto, tipoAtoPessoal, super.getIdentificadorUnidadeGestora());
	}
			
	public void verificarRegraImportacao(Object bean, List lstErro){}
	
	/**
	 * Follows the same insert order as incluirContratacao but does no uniqueness pre-check, and
	 * neither commits, rolls back nor closes the session.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		try {	
			Contratacao contratacao = (Contratacao) obj;
			if(verificaDataPublicacao(contratacao)) //falta a data de inicio de vigencia do vencimento
				throw new SfingeBusinessException(5011L);
			if ( contratacao.getAtoPessoal().getServidor().getId() == 0 ) {	
				getInstanceServidorDAO().incluirServidor(contratacao.getAtoPessoal().getServidor(), super.getIdentificadorUnidadeGestora());
			}
			getInstanceAtoPessoalDAO().incluirAtoPessoal(contratacao.getAtoPessoal(), super.getIdentificadorUnidadeGestora());			
			contratacao.setId(contratacao.getAtoPessoal().getId());
			contratacao.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			getInstanceContratacaoDAO().incluirContratacao(contratacao);			
		} catch (SfingeApplicationException e) {
			// Application errors that SfingeBusinessDAO.isUniqueError recognises become business
			// code 1653. Other application errors are rethrown unchanged.
			if ( SfingeBusinessDAO.isUniqueError(e) ) {
				throw new SfingeBusinessException(1653L);
			}
			throw e;
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}		
	}
	
	/**
	 * The helper BO shares this BO's session ID and management unit.
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceAtoPessoalBO == null)
		{
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}		
	
	/**.
	 * Metodo para verificar se contem informacao do campo parecer do controle interno
	 * @param lstErro
	 */
	private void con157(List lstErro){
		try {						
			List list = this.getInstanceContratacaoDAO().getLstContratacaoSemParecerControleInterno(
				this.getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(),
				this.getIdentificadorUnidadeGestora());			
			
			for(int i = 0; i < list.size(); i++)
			{
				Contratacao contratacao = (Contratacao) list.get(i);
				lstErro.add(new SfingeBusinessException(51443L, 
						new String[]
						 	{"CON157",
				 			contratacao.getAtoPessoal().getNumeroAto(),
							contratacao.getAtoPessoal().getServidor().getNomeServidor(),
							contratacao.getAtoPessoal().getServidor().getNumeroMatricula()
						 	}, 
						 	1));
			}
		} catch (SfingeSuperException e) {
			// A failure adds a single general error with code 51438. Errors already added are
			// kept.
			e.printStackTrace();			
			lstErro.add(new SfingeBusinessException(51438L, 1));
		}
	}
}
