/*
 * Business layer for AlteracaoAposentadoria records, each of which shares its primary key with an
 * AtoPessoal row. Every operation goes through DAOs and an AtoPessoalBO that are created lazily
 * and bound to the session ID and identificadorUnidadeGestora given to the constructor. Include
 * and update write the AtoPessoal first and the dependent record second. Delete works the other
 * way, removing children first. These three commit or roll back through the inherited transaction
 * methods and then close the Hibernate session. insereImportacao writes the same rows but leaves
 * the transaction open, and countRelacionamentos counts the linked rows of the kinds that
 * excluirAlteracaoAposentadoria removes.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.IImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class AlteracaoAposentadoriaBO extends SfingeBusinessBO implements IImportacaoBO {
	/**
	 * Each collaborator is created on first use by its getInstance getter and then reused for the
	 * life of this BO, so all of them work on the same session ID.
	 */
	private AtoPessoalBO instanceAtoPessoalBO;
	private AlteracaoAposentadoriaDAO instanceAlteracaoAposentadoriaDAO;
	private AtoPessoalDAO instanceAtoPessoalDAO;
	private TempoServicoDAO instanceTempoServicoDAO;
	private ProventosDAO instanceProventosDAO;
	
	/**
	 * The session ID selects the Hibernate session used by every DAO created here, and
	 * identificadorUnidadeGestora is stamped on new records and passed to every query and write.
	 */
	public AlteracaoAposentadoriaBO(String sessionID,int identificadorUnidadeGestora){
		super(sessionID,identificadorUnidadeGestora);	
	}
	
	public AlteracaoAposentadoriaDAO getInstanceDAO()throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAlteracaoAposentadoriaDAO == null) {
			instanceAlteracaoAposentadoriaDAO = new AlteracaoAposentadoriaDAO(super.getSessionID());
        }
        return instanceAlteracaoAposentadoriaDAO;
	}
	
	public AtoPessoalBO getInstanceAtoPessoalBO()throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAtoPessoalBO == null) {
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return instanceAtoPessoalBO;
	}
	
	public ProventosDAO getInstanceProventosDAO()throws SfingeApplicationException, SfingeHibernateException {
		if (instanceProventosDAO == null) {
			instanceProventosDAO = new ProventosDAO(super.getSessionID());
        }
        return instanceProventosDAO;
	}
	public TempoServicoDAO getInstanceTempoServicoDAO()throws SfingeApplicationException, SfingeHibernateException {
		if (instanceTempoServicoDAO == null) {
			instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
        }
        return instanceTempoServicoDAO;
	}
	
	/**
	 * The session is closed in finally on success as well as on failure, and a DAO failure is
	 * rewrapped as 1303 with its cause kept.
	 */
	public List getListaAlteracaoAposentadoria() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getListaAlteracaoAposentadoria(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException aex) {
			throw new SfingeApplicationException(1303L, aex);
		} finally {
			closeHibernateSession();
		}
	}

	public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException{
		if (instanceAtoPessoalDAO == null) {
			instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		}
		return instanceAtoPessoalDAO;
	}
	/**
	 * Runs as one transaction. The unique-key check (flag true) happens before any insert. The
	 * AtoPessoal is inserted first so its id can become this record's id, and only then is the
	 * dependent row saved and committed.
	 */
	public AlteracaoAposentadoria incluirAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		AtoPessoal atoPessoal = null;
		
		try {
			// Verifica a chave única da tabela referente ao bean
			this.getInstanceAtoPessoalBO().verificarChaveUnica(alteracaoAposentadoria.getAtoPessoal(), true);
			
			// Inclui o Ato Pessoal
			atoPessoal = getInstanceAtoPessoalDAO().incluirAtoPessoal(alteracaoAposentadoria.getAtoPessoal(), super.getIdentificadorUnidadeGestora());
			// The returned AtoPessoal replaces the input so the id read next comes from the
			// persisted object.
			alteracaoAposentadoria.setAtoPessoal(atoPessoal);
			
			// Atribui o identificador do ato pessoal e a unidade gestora à alteração de aposentadoria
			alteracaoAposentadoria.setId(alteracaoAposentadoria.getAtoPessoal().getId());
			alteracaoAposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
						
			alteracaoAposentadoria = this.getInstanceDAO().incluirAlteracaoAposentadoria(alteracaoAposentadoria);
			
			super.commit();
		} catch (Exception e) {
			super.rollback();
			
			// A duplicate found by the key check and a non-unique query result are both reported
			// as 4602. Every other failure becomes 1304 without the original exception attached;
			// both rows have already been rolled back.
			if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException ) {
				throw new SfingeApplicationException(4602L);
			} 
			else {
				throw new SfingeApplicationException(1304L);
			}	
		} finally {
			super.closeHibernateSession();
		}
		
		
		
		return alteracaoAposentadoria;
	}
	
	
	/**
	 * Updates the AtoPessoal, then this record, and only afterwards re-checks the unique key (flag
	 * false, unlike true on insert). A clash introduced by the edit is therefore caught while the
	 * transaction can still be rolled back.
	 */
	public AlteracaoAposentadoria alterarAlteracaoAposentadoria (AlteracaoAposentadoria alteracaoAposentadoria) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		try {
			// Altera o atoPessoal
			alteracaoAposentadoria.setAtoPessoal(this.getInstanceAtoPessoalDAO().alterarAtoPessoal(alteracaoAposentadoria.getAtoPessoal(),
          		                      super.getIdentificadorUnidadeGestora()));
			
			// Altera o alteracaoAposentadoria
			alteracaoAposentadoria = this.getInstanceDAO().alterarAlteracaoAposentadoria(alteracaoAposentadoria, super.getIdentificadorUnidadeGestora());
						
			this.getInstanceAtoPessoalBO().verificarChaveUnica(alteracaoAposentadoria.getAtoPessoal(), false);
			
			super.commit();
		} catch (Exception e) {		    
			super.rollback();
			// Only NonUniqueResultException maps to 4602 here; any other failure becomes 1303 with
			// the cause attached.
			if (e instanceof NonUniqueResultException) {				
				throw new SfingeApplicationException(4602L);
			} else {				
				throw new SfingeApplicationException(1303L, e);
			}
		} finally {				
			super.closeHibernateSession();
		}
				
		return alteracaoAposentadoria;
	}
	
	/**
	 * Deletes in child-to-parent order: the act's proventos and tempos de serviço, then this
	 * record, then the AtoPessoal. With isCommit false nothing is committed, rolled back or closed
	 * here, so the delete can run inside a transaction the caller manages.
	 */
	public void excluirAlteracaoAposentadoria(AlteracaoAposentadoria alteracaoAposentadoria, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		
		int x = 0;
		int i = 0;
		
		try{
			// Exclui os proventos, se houver 
			List listaProventos = this.getInstanceProventosDAO().getListaProventos(alteracaoAposentadoria.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
			// A null list skips deletion; each element is removed one at a time through the DAO.
			if(listaProventos != null){				
				x = listaProventos.size();
				for(i = 0; i < x; i++) 
					getInstanceProventosDAO().excluiProventos((Proventos)listaProventos.get(i), super.getIdentificadorUnidadeGestora());
			}
			
			// Exclui os tempos de serviço, se houver 
			List listaTempo = this.getInstanceTempoServicoDAO().getListaTempoServico(alteracaoAposentadoria.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
			if(listaTempo != null){
				x = listaTempo.size();
				for(i = 0; i < x; i++) 
						getInstanceTempoServicoDAO().excluiTempoServico((TempoServico)listaTempo.get(i), super.getIdentificadorUnidadeGestora());
			}
			
			
			// Exclui o AlteracaoAposentadoria
			this.getInstanceDAO().excluirAlteracaoAposentadoria(alteracaoAposentadoria, super.getIdentificadorUnidadeGestora());
		
			// Exclui o atoPessoal			
			this.getInstanceAtoPessoalDAO().excluirAtoPessoal(alteracaoAposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			// The AtoPessoal above is deleted by this record's own id, which
			// incluirAlteracaoAposentadoria set equal to the act's id. The commit only happens
			// when this call owns the transaction.
			if (isCommit){
				super.commit();
			}
			}catch(HibernateException hEx){
				if (isCommit){
					super.rollback();
				}
				throw new SfingeApplicationException(1309L);
			} finally {
				if (isCommit){
					closeHibernateSession();
				}
			}
	}
	
	/*
	 * Formata as datas de publicação e de início de vigência do vencimento 
	 * do ato pessoal no formato aaaammdd. 
	 * @param					alteracaoAposentadoria - Objeto contendo os dados para inserção
	 * @return 					boolean verdadeiro se não houver data de início de vigência do vencimento
	 */		
	private boolean verificaDataPublicacao(AlteracaoAposentadoria alteracaoAposentadoria) {
		String dataPublicacao = "";
		String dataInicVigVenc = "";
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
		
		if (alteracaoAposentadoria.getAtoPessoal() != null && alteracaoAposentadoria.getAtoPessoal().getDataPublicacao() != null){
			dataPublicacao = formador.format(alteracaoAposentadoria.getAtoPessoal().getDataPublicacao());
			// The dd/MM/yyyy text is reordered by fixed substrings into yyyyMMdd, for example
			// 25/03/2010 gives 2010 + 03 + 25 = 20100325.
			dataPublicacao = new StringBuffer().append(dataPublicacao.substring(6, 10)).append(dataPublicacao.substring(3, 5)).append(dataPublicacao.substring(0, 2)).toString();				

		}
		
		if (alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo() != null && alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento() != null) {
			dataInicVigVenc = formador.format(alteracaoAposentadoria.getAtoPessoal().getVencimentoCargo().getDataInicioVigenciaVencimento());
			dataInicVigVenc = new StringBuffer().append(dataInicVigVenc.substring(6, 10)).append(dataInicVigVenc.substring(3, 5)).append(dataInicVigVenc.substring(0, 2)).toString();
		}		
		// The result depends only on the start-of-validity date. It is empty when there is no
		// VencimentoCargo or it has no start date, which is the case insereImportacao rejects.
		if (dataInicVigVenc.equals(""))
			return true;
		
		return false;
	}
	/**
	 * Unlike getListaAlteracaoAposentadoria, this leaves the Hibernate session open; DAO failures
	 * are rewrapped as 1303 with the cause.
	 */
	public List getAlteracaoAposentadoriaPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getListaAlteracaoAposentadoriaPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException aex) {
			throw new SfingeApplicationException(1303L, aex);
		}
	}

	/**
	 * These IImportacaoBO rule hooks add no errors, and verificarRegraIndividual returns false.
	 */
	public void verificarRegraNegocioRem(Object bean, List listaErros){		
		
	}
	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List list) {		
	}

	public void verificarRegraImportacao(Object bean, List listaErrosImportacao) {
				
	}
	/**
	 * Rejects a record without a start-of-validity date with business error 5011 before anything
	 * is written. Otherwise it saves the AtoPessoal and then this record as
	 * incluirAlteracaoAposentadoria does, but with no unique-key check, commit, rollback or
	 * session close, so the transaction stays open.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			
			AlteracaoAposentadoria alteracaoAposentadoria = (AlteracaoAposentadoria)obj;
			// Rejeita o ato sem data de início de vigência do vencimento
			if( this.verificaDataPublicacao(alteracaoAposentadoria)){
					throw new SfingeBusinessException(5011L);
			}
			alteracaoAposentadoria.setAtoPessoal(getInstanceAtoPessoalDAO().incluirAtoPessoal(alteracaoAposentadoria.getAtoPessoal(), 
					super.getIdentificadorUnidadeGestora()));
			alteracaoAposentadoria.setId(alteracaoAposentadoria.getAtoPessoal().getId());
			alteracaoAposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			
			alteracaoAposentadoria = this.getInstanceDAO().incluirAlteracaoAposentadoria(alteracaoAposentadoria);
		} catch(SfingeApplicationException aex){
			// Unique-constraint violations reported through SfingeApplicationException become
			// business error 4602; other application errors are rethrown as they are.
			if (SfingeBusinessDAO.isUniqueError(aex)) {
				throw new SfingeBusinessException(4602L);
			} else{
				throw aex;
			}
		} catch(ClassCastException ccEx){
			throw new SfingeBusinessException(1312L, ccEx);
		}		
	}	

	/**
	 * Builds a read-only map from entity class (AtoPessoal, Proventos, TempoServico) to the number
	 * of rows linked to this record's act id. It neither commits nor closes the session.
	 */
	public Map countRelacionamentos (AlteracaoAposentadoria alteracaoAposentadoria) throws SfingeHibernateException, SfingeApplicationException{
	
		Map retorno = new HashMap();
		List listaAto = new ArrayList();		
		List listaProventos = null; 
		List listaTempo = null;
		
		
		// listaAto holds exactly one element, whatever the lookup returns, null included; the
		// count that yields is decided by ExclusaoUtil.getTamanhoLista.
		listaAto.add(getInstanceAtoPessoalDAO().getAtoPessoalPorId(alteracaoAposentadoria.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora()));		
		retorno.put(AtoPessoal.class, ExclusaoUtil.getTamanhoLista(listaAto));
		
		listaProventos = this.getInstanceProventosDAO().getListaProventos(alteracaoAposentadoria.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
		retorno.put(Proventos.class, ExclusaoUtil.getTamanhoLista(listaProventos));
		
		listaTempo = this.getInstanceTempoServicoDAO().getListaTempoServico(alteracaoAposentadoria.getAtoPessoal().getId(), super.getIdentificadorUnidadeGestora());
		retorno.put(TempoServico.class, ExclusaoUtil.getTamanhoLista(listaTempo));
		
		return retorno;
	}
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		          
        // Uses the JDBC variant of the AtoPessoal key check, where true means the key is taken and
        // raises 4602. An argument of another type fails the cast with ClassCastException.
        if (this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(((AlteracaoAposentadoria)obj).getAtoPessoal()))
          throw new SfingeUniqueKeyException(4602L);  
	}
	
}
