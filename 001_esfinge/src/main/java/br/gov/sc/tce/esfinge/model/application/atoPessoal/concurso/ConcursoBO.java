/*
 * Manages concurso records for one unidade gestora. Each operation gets its collaborators from
 * lazily built DAOs and BOs that share the session ID and unit identifier given to the
 * constructor. It hands the data work to them, then commits, rolls back or closes the Hibernate
 * session through the superclass. Deletion removes especialidades and etapas before the concurso
 * itself, and countRelacionamentos walks the same tree to count dependants per bean class. The
 * validation hooks check the unique key, the range of the disability-vacancy percentage, and that
 * each concurso of the current competência has a result.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso.EtapaConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso.EtapaConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class ConcursoBO extends SfingeBusinessBO{

		/**
		 * Each collaborator starts null and is built on first request by its getter, so one
		 * ConcursoBO reuses a single instance of each for its whole life.
		 */
		private ConcursoDAO instanceConcursoDAO = null;
		private EspecialidadeDAO instanceEspecialidadeDAO = null;
		private EspecialidadeBO instanceEspecialidadeBO = null;
		private EtapaConcursoDAO instanceEtapaConcursoDAO = null;
		private EtapaConcursoBO instanceEtapaConcursoBO = null;
		private CompetenciaBO instanceCompetenciaBO = null;
		private ResultadoConcursoDAO instanceResultadoConcursoDAO = null;
		private TextoJuridicoDAO instanceTextoJuridicoDAO = null;
		private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;
		
		
		/**
		 * Both values are kept by the superclass and read back by every getter below, and every
		 * query passes the unit identifier as a filter.
		 */
		public ConcursoBO(String sessionID,int identificadorUnidadeGestora){
			super(sessionID,identificadorUnidadeGestora);
		}
		
		/**
		 * The DAO getters pass only the session ID, while CompetenciaBO, EspecialidadeBO and
		 * EtapaConcursoBO also receive the unit identifier.
		 */
		public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO()throws SfingeApplicationException,SfingeHibernateException {
		    if (this.instanceValidacaoMensagemDAO == null)
		       this.instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		    return this.instanceValidacaoMensagemDAO;
			}	
		
		public ResultadoConcursoDAO getInstanceResultadoConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceResultadoConcursoDAO == null){ 
				this.instanceResultadoConcursoDAO = new ResultadoConcursoDAO (super.getSessionID());
			}
			return this.instanceResultadoConcursoDAO;
		}	
		
		public TextoJuridicoDAO getInstanceTextoJuridicoDAO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceTextoJuridicoDAO == null){ 
				this.instanceTextoJuridicoDAO = new TextoJuridicoDAO(super.getSessionID());
			}
			return this.instanceTextoJuridicoDAO;
		}
		
		public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceCompetenciaBO == null){ 
				this.instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
			}
			return this.instanceCompetenciaBO;
		}		
		
		/**
		 * The single ConcursoDAO used by every concurso read and write in this class.
		 */
		public ConcursoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceConcursoDAO == null){ 
				this.instanceConcursoDAO = new ConcursoDAO(super.getSessionID());
			}
			return this.instanceConcursoDAO;
		}
		
		public EtapaConcursoDAO getInstanceEtapaConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceEtapaConcursoDAO == null){ 
				this.instanceEtapaConcursoDAO = new EtapaConcursoDAO(super.getSessionID());
			}
			return this.instanceEtapaConcursoDAO;
		}
		
		public EspecialidadeDAO getInstanceEspecialidadeDAO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceEspecialidadeDAO == null){ 
				this.instanceEspecialidadeDAO = new EspecialidadeDAO(super.getSessionID());
			}
			return this.instanceEspecialidadeDAO;
		}
		
		public EspecialidadeBO getInstanceEspecialidadeBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceEspecialidadeBO == null){ 
				this.instanceEspecialidadeBO = new EspecialidadeBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
			}
			return this.instanceEspecialidadeBO;
		}
		
		public EtapaConcursoBO getInstanceEtapaConcursoBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceEtapaConcursoBO == null){ 
				this.instanceEtapaConcursoBO = new EtapaConcursoBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
			}
			return this.instanceEtapaConcursoBO;
		}
		

		/**
		 * A DAO failure is rethrown as error 1303 with its cause kept, and the session is closed
		 * in finally whether the query succeeds or not.
		 */
		public List getListaConcurso() throws SfingeApplicationException, SfingeHibernateException{
			try {
				return this.getInstanceDAO().getListaConcurso(super.getIdentificadorUnidadeGestora());
			} catch (SfingeApplicationException e){
				throw new SfingeApplicationException(1303,e);
			} finally {
				this.closeHibernateSession();
			}
		} 
		
		
		/**
		 * Método responsável por inserir o concurso no repositório de dados.
		 */
		public Concurso incluirConcurso(Concurso concurso) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
			// The commit follows the DAO save inside the same try, so a HibernateException raised
			// at commit time is rolled back before it is translated.
			try {
				concurso = this.getInstanceDAO().incluirConcurso(concurso,super.getIdentificadorUnidadeGestora());
				super.commit();
			} catch (HibernateException e){
				super.rollback();
				// Only unique-key violations become error 4809. Any other HibernateException is
				// rolled back and reported as error 1304.
				if (super.isUniqueError(e)){
					throw new SfingeApplicationException(4809);
				}
				throw new SfingeApplicationException(1304, e);
			} finally {
				this.closeHibernateSession();
			}
			// The DAO returns the instance it received, so the caller gets back its own object.
			return concurso;
		}
		
		/**
		 * Método responsável por alterar o concurso no repositório de dados.
		 */
		public Concurso alterarConcurso(Concurso concurso) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
			try {
				
				// Any HibernateException here is rolled back and reported as error 1310 without
				// its cause, whereas incluirConcurso keeps the cause for 1304.
				concurso = this.getInstanceDAO().alterarConcurso(concurso, super.getIdentificadorUnidadeGestora());
				super.commit();
			} catch (HibernateException e){
				super.rollback();
				throw new SfingeApplicationException(1310);
			} 
			finally {
				this.closeHibernateSession();
			}
			return concurso;
		}
		
		/**
		 * Método responsável por excluir o concurso do repositório de dados. Exclui antes as especialidades
		 * e etapas dependentes.
		 */
		public void excluirConcurso(Concurso concurso, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
			// isCommit lets this deletion run inside a larger transaction: when it is false,
			// nothing here commits, rolls back or closes the session, and the caller owns all
			// three.
			List lstEspecialidade = null;
			List lstEtapaConcurso = null;
			try {
				
				//Verifica, através do ID, se há especialidades para ser excluidas
				lstEspecialidade = getInstanceEspecialidadeDAO()
					.getListaEspecialidade(concurso.getId(),super.getIdentificadorUnidadeGestora());
				// Especialidades go first, through EspecialidadeBO with isCommit false, so their
				// own dependants are removed in this same transaction; a null list counts as none.
				if (lstEspecialidade != null){
					for(int i=0;i < lstEspecialidade.size();i++){
						this.getInstanceEspecialidadeBO().excluirEspecialidade((Especialidade)lstEspecialidade.get(i),false);
					}
				}	
				
				//Verifica, através do ID, se há etapasConcurso para ser excluidas
				lstEtapaConcurso = getInstanceEtapaConcursoDAO()
				.getListaEtapaConcurso(concurso.getId(),super.getIdentificadorUnidadeGestora());
				// Etapas are deleted directly through EtapaConcursoDAO, one call per etapa, with
				// the unit identifier.
				if (lstEtapaConcurso != null){
					for(int i=0;i < lstEtapaConcurso.size();i++){
						this.getInstanceEtapaConcursoDAO().excluirEtapaConcurso((EtapaConcurso)lstEtapaConcurso.get(i),super.getIdentificadorUnidadeGestora());
					}
				}
				
								
				// The concurso is deleted only after both dependant sets, so its especialidades
				// and etapas are already gone when its own row is removed.
				this.getInstanceDAO().excluirConcurso(concurso, super.getIdentificadorUnidadeGestora());
				if (isCommit)super.commit();	
			} catch (HibernateException e){
				// Only a HibernateException becomes error 1309. Exceptions from the nested BO and
				// DAO calls propagate unchanged, and when isCommit is false the caller must do the
				// rollback.
				if (isCommit)super.rollback();
				throw new SfingeApplicationException(1309);
			} finally {
				if (isCommit) this.closeHibernateSession();
			}
		}
		
		
		
		/**
		 * Para unidades gestoras fora da esfera 1, registra um erro para cada concurso da competência liberada
		 * que não possua resultado na mesma competência.
		 */
		public void verificaConsistenciaConcurso(List lstErro) {
			List listResultadoConcurso = null;
			ICompetencia competencia = null;
			try{
				// The check uses the competência returned by getCompetenciaLiberado and loads this
				// unit to read its ente's esfera type.
				competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
				
				IUnidadeGestora unidadeGestora = this.getInstanceUnidadeGestoraBO().get(this.getIdentificadorUnidadeGestora());
				
				// Units whose esfera type identifier is 1 skip the whole check and add no errors.
				if(unidadeGestora.getEnte().getTipoEsfera().getIdentificador()!= 1){
					List listComp = this.getInstanceDAO().getListaConcursoPorCompetencia(competencia.getNumeroCompetencia(),super.getIdentificadorUnidadeGestora());
					
					if(listComp.size() != 0){
						
						for (int i=0 ; i<listComp.size();i++){
							
							// For each concurso of the competência, results are looked up in that
							// same competência; an empty list means the concurso is reported.
							listResultadoConcurso = getInstanceResultadoConcursoDAO().getListaResultadoConcursoPorCompetencia(competencia.getNumeroCompetencia(),((Concurso)listComp.get(i)).getId(),super.getIdentificadorUnidadeGestora());		
							if (listResultadoConcurso.size()==0){
								// The error message carries the numeroLegislacao of the concurso's
								// texto jurídico, taken from the first row. If this lookup is
								// empty, get(0) throws and the catch below records 51216 instead.
								List listTextoJuridico = getInstanceTextoJuridicoDAO().getTextoJuridico(((Concurso)listComp.get(i)).getTextoJuridico().getId(),super.getIdentificadorUnidadeGestora());
								listResultadoConcurso = null;
								lstErro.add(new SfingeBusinessException(51204,new String[]{((TextoJuridico)listTextoJuridico.get(0)).getNumeroLegislacao()}));
								
							}
						}
					}	
				}
			}catch(Exception e){
				// Any exception in the whole check is recorded as the single error 51216. Errors
				// already added for earlier concursos stay in lstErro.
				lstErro.add(new SfingeBusinessException(51216));
			}
		}

		/**
		 * Passes straight through to the DAO: no session close and no rewrapping of exceptions.
		 */
		public Concurso getChaveUnica(long idTextoJuridico) throws SfingeApplicationException,SfingeHibernateException {
			return this.getInstanceDAO().getChaveUnica(idTextoJuridico,super.getIdentificadorUnidadeGestora());
			
		}

		/**
		 * Saves without commit or session close, leaving the transaction to the caller. obj must
		 * be a Concurso, or the cast throws ClassCastException.
		 */
		public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
			this.getInstanceDAO().incluirConcurso((Concurso )obj, super.getIdentificadorUnidadeGestora());
		}

		/**
		 * The unique key is the texto jurídico within the unit. An existing concurso for the same
		 * texto jurídico id raises 4809, the same code incluirConcurso uses for a database
		 * unique-key violation.
		 */
		public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{
			Concurso concurso = (Concurso) obj;
			if (this.getChaveUnica(concurso.getTextoJuridico().getId()) != null){
				throw new SfingeUniqueKeyException(4809);
			}
			
		}
		
		
		/**
		 * Always returns false.
		 */
		public boolean verificarRegraIndividual() {
			return false;
		}
		
		/**
		 * This per-bean overload adds no errors; the list-only overload runs
		 * verificaConsistenciaConcurso.
		 */
		public void verificarRegraNegocioRem(Object bean, List lstErro) {
			
		}

		public void verificarRegraNegocioRem(List lstErro) {
			this.verificaConsistenciaConcurso(lstErro);
		}
		
		public void verificarRegraImportacao(Object bean, List lstErro) {
			//O percentual de vagas para portadores de deficiência deve estar entre 0 e 100.
			Concurso concurso = (Concurso) bean;
			// The range is inclusive: 0 and 100 pass, while -0.5 or 100.5 add error 4805. Both
			// sides are compared numerically after unboxing.
			if(concurso.getValorPercentualVagasPortadorDeficiencia() < new Double(0) || concurso.getValorPercentualVagasPortadorDeficiencia() > new Double(100)){
				lstErro.add(new SfingeBusinessException(4805));
			}
		} 

		/**
		 * Pesquisa e retorna a lista de concursos da competência informada para a unidade gestora.
		 * @param  competencia - número da competência.
		 * @return lista de concursos
		 * @throws SfingeHibernateException 
		 * @throws SfingeApplicationException 
		 */
		public List getLstConcursoCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
			try {
				// Same error and session handling as getListaConcurso(), limited to one
				// competência number.
				return this.getInstanceDAO().getListaConcursoPorCompetencia(competencia,this.getIdentificadorUnidadeGestora());
			} catch (SfingeApplicationException e){
				throw new SfingeApplicationException(1303,e);
			} finally {
				super.closeHibernateSession();
			}
		} 
		
		/**
		 * Builds a map from bean Class to count. It holds the etapas and especialidades of this
		 * concurso, plus whatever each child's own countRelacionamentos reports, merged in by
		 * ExclusaoUtil.addMap.
		 */
		public Map countRelacionamentos(Concurso concurso) throws SfingeHibernateException, SfingeApplicationException  {
			Map retorno = new HashMap();
			List listaEtapa = null;
			List listaEspecialidade = null;
			
			//etapasConcurso
			listaEtapa = this.getInstanceEtapaConcursoDAO().getListaEtapaConcurso(concurso.getId(),super.getIdentificadorUnidadeGestora());
			// The Class is looked up by name once and kept in a static field shared by all
			// instances; a ClassNotFoundException becomes NoClassDefFoundError.
			Class classeEtapa = this.cacheClasseEtapaConcurso;
			if (classeEtapa == null) {
				 try {
					classeEtapa = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				this.cacheClasseEtapaConcurso = classeEtapa;
				
			}
			// The count for this level goes in before the children's maps are merged. For a
			// concurso with 2 etapas, EtapaConcurso maps to getTamanhoLista of that list, then
			// each etapa's map is added in turn.
			retorno.put(classeEtapa,ExclusaoUtil.getTamanhoLista(listaEtapa));//quantidade deste nó
			if (listaEtapa != null){
				
				for(int i=0; i<listaEtapa.size();i++){
					Map map = this.getInstanceEtapaConcursoBO().countRelacionamentos((EtapaConcurso)listaEtapa.get(i));
					ExclusaoUtil.addMap(retorno,map);
				}
			}
			// Especialidades follow the same pattern as etapas, with their own cached Class key
			// and EspecialidadeBO for the nested counts.
			listaEspecialidade = this.getInstanceEspecialidadeDAO().getListaEspecialidade(concurso.getId(),super.getIdentificadorUnidadeGestora());
			Class classeEspecialidade = this.cacheClasseEspecialidade;
			if (classeEspecialidade == null) {
				 try {
					classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				this.cacheClasseEspecialidade = classeEspecialidade;
			}
			retorno.put(classeEspecialidade,ExclusaoUtil.getTamanhoLista(listaEspecialidade));//quantidade deste nó
			if (listaEspecialidade != null){
				
				for(int i=0; i<listaEspecialidade.size();i++){
					Map map = this.getInstanceEspecialidadeBO().countRelacionamentos((Especialidade)listaEspecialidade.get(i));
					ExclusaoUtil.addMap(retorno,map);
				}
			}else
				return retorno;
			
			return retorno ;
		}
		
		/**
		 * Returns the first concurso matching tipo de edital, texto jurídico and unit, or null
		 * when the DAO returns null or an empty list; this method leaves the session open.
		 */
		public Concurso getListaConcurso(long idTipoEdital,long idTextoJuridico)throws SfingeApplicationException, SfingeHibernateException {
			try {
			List lstConcurso = this.getInstanceDAO().getListaConcurso(idTipoEdital,idTextoJuridico,super.getIdentificadorUnidadeGestora());
				if(lstConcurso == null || lstConcurso.size() == 0)
					return null;
				else
					return (Concurso)lstConcurso.get(0);
			} catch (SfingeApplicationException e){
				throw new SfingeApplicationException(1303,e);
			}
		} 
		
		
		/**
		 * Built lazily like the other collaborators, but with the session ID only;
		 * verificaConsistenciaConcurso uses it to load the unit.
		 */
		private UnidadeGestoraBO unidadeGestoraBO = null;
		
		public UnidadeGestoraBO getInstanceUnidadeGestoraBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.unidadeGestoraBO == null)
				this.unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());
			return this.unidadeGestoraBO;
		}
		
		/**
		 * Filled on first use by countRelacionamentos and shared by every ConcursoBO instance.
		 */
		static Class cacheClasseEtapaConcurso;
		static Class cacheClasseEspecialidade;
}
