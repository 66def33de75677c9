package br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao.AdmissaoNomeacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.alteracaoAposentadoria.AlteracaoAposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reversaoAposentadoria.ReversaoAposentadoriaDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

public class AposentadoriaBO extends SfingeBusinessBO {

	/**
	 * @uml.property  name="instanceAposentadoriaDAO"
	 * @uml.associationEnd  
	 */
	private AposentadoriaDAO instanceAposentadoriaDAO;
	/**
	 * @uml.property  name="instanceAtoPessoalBO"
	 * @uml.associationEnd  
	 */
	private AtoPessoalBO instanceAtoPessoalBO;
	/**
	 * @uml.property  name="instanceAtoPessoalDAO"
	 * @uml.associationEnd  
	 */
	private AtoPessoalDAO instanceAtoPessoalDAO;
	/**
	 * @uml.property  name="instanceServidorDAO"
	 * @uml.associationEnd  
	 */
	private ServidorDAO instanceServidorDAO;
	
	/**
	 * @uml.property  name="instanceReversaoAposentadoriaDAO"
	 * @uml.associationEnd  
	 */
	private ReversaoAposentadoriaDAO instanceReversaoAposentadoriaDAO;
	
	/**
	 * @uml.property  name="instanceAlteracaoAposentadoriaDAO"
	 * @uml.associationEnd  
	 */
	private AlteracaoAposentadoriaDAO instanceAlteracaoAposentadoriaDAO;

	/**
	 * @uml.property  name="instanceTempoServicoDAO"
	 * @uml.associationEnd  
	 */
	private TempoServicoDAO instanceTempoServicoDAO;
	
	/**
	 * @uml.property  name="instanceProventosDAO"
	 * @uml.associationEnd  
	 */
	
	private ProventosDAO instanceProventosDAO;
	
	/**
	 * @uml.property  name="instanceCargoDAO"
	 * @uml.associationEnd  
	 */
	private CargoDAO instanceCargoDAO;
	
	/**
	 * @uml.property  name="instanceVencimentoCargoDAO"
	 * @uml.associationEnd  
	 */
	private VencimentoCargoDAO instanceVencimentoCargoDAO;
	
	/**
	 * @uml.property  name="instanceValidacaoMensagemDAO"
	 * @uml.associationEnd  
	 */
	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO;
	
	/**
	 * @uml.property  name="instanceCompetenciaBO"
	 * @uml.associationEnd  
	 */
	private CompetenciaBO instanceCompetenciaBO;

	/**
	 * @uml.property  name="instanceAdmissaoNomeacaoDAO"
	 * @uml.associationEnd  
	 */
	private AdmissaoNomeacaoDAO instanceAdmissaoNomeacaoDAO;

	static Class classeAlteracaoAposentadoria;
	static Class classeReversaoAposentadoria;
	static Class classeAtoPessoal;
	static Class classeProventos;
	static Class classeTempoServico;

	
	public AposentadoriaBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}	
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */         	
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO () throws SfingeApplicationException, SfingeHibernateException {
		// Each DAO and BO is created lazily, once per instance, on this BO's session id, so all of
		// them share one Hibernate session.
		if (this.instanceValidacaoMensagemDAO == null) {
			this.instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return this.instanceValidacaoMensagemDAO;
	}	
	
	/**
	 * Metodo responsavel pro recuperar o BO local.  
	 */        	
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException,SfingeHibernateException{
		if(instanceCompetenciaBO == null){
			instanceCompetenciaBO =  new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */         
    public VencimentoCargoDAO getInstanceVencimentoCargoDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (instanceVencimentoCargoDAO == null) {
        	instanceVencimentoCargoDAO = new VencimentoCargoDAO(super.getSessionID());
        } 
        return instanceVencimentoCargoDAO;
	}

	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */        	
	public AposentadoriaDAO getInstanceDAO () throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceAposentadoriaDAO == null) {
			this.instanceAposentadoriaDAO = new AposentadoriaDAO(super.getSessionID());
		}
		return this.instanceAposentadoriaDAO;
	}

	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */        	
	public AtoPessoalDAO getInstanceAtoPessoalDAO () throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAtoPessoalDAO == null) {
			instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		}
		return instanceAtoPessoalDAO;
	}

	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */        	
	public ServidorDAO getInstanceServidorDAO () throws SfingeApplicationException, SfingeHibernateException {
		if (instanceServidorDAO == null) {
			instanceServidorDAO = new ServidorDAO(super.getSessionID());
		}
		return instanceServidorDAO;
	}
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */        	
	public ReversaoAposentadoriaDAO getInstanceReversaoAposentadoriaDAO () throws SfingeApplicationException, SfingeHibernateException {
		if (instanceReversaoAposentadoriaDAO == null) {
			instanceReversaoAposentadoriaDAO = new ReversaoAposentadoriaDAO(super.getSessionID());
		}
		return instanceReversaoAposentadoriaDAO;
	}
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */         	
	public AlteracaoAposentadoriaDAO getInstanceAlteracaoAposentadoriaDAO () throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAlteracaoAposentadoriaDAO == null) {
			instanceAlteracaoAposentadoriaDAO = new AlteracaoAposentadoriaDAO(super.getSessionID());
		}
		return instanceAlteracaoAposentadoriaDAO;
	}
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */         	
	public ProventosDAO getInstanceProventosDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceProventosDAO == null) {
			instanceProventosDAO = new ProventosDAO(super.getSessionID());
		}
		return instanceProventosDAO;
	}
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */             	
	public TempoServicoDAO getInstanceTempoServicoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceTempoServicoDAO == null) {
			instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
		}
		return instanceTempoServicoDAO;
	}
	
	/**
	 * Metodo que retorna todos os registros de aposentadoria. 
	 */
	public List getListaAposentadoria() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getAll(super.getIdentificadorUnidadeGestora());
		} catch (Exception e) {
			throw new SfingeApplicationException (1303L,e);
		} finally {
			// The session is closed after every call, whether it succeeds or fails.
			// getAposentadoriaAll leaves it open, and exceptions propagate unwrapped.
			closeHibernateSession();
		}
	}
	
	/**
	 * Metodo que retorna todos os registros de aposentadoria. 
	 */
	public List getAposentadoriaAll() throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getAll(super.getIdentificadorUnidadeGestora());
	}	
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */    	
	public AposentadoriaDAO getInstanceAposentadoriaDAO() throws SfingeApplicationException, SfingeHibernateException {
		// This returns the same field as getInstanceDAO, so the two methods can be used
		// interchangeably.
		if (instanceAposentadoriaDAO == null) {
			instanceAposentadoriaDAO = new AposentadoriaDAO(super.getSessionID());
		}
		return instanceAposentadoriaDAO;
	}
	
	/**
	 * Metodo responsavel pro recuperar o DAO local.  
	 */ 
	public CargoDAO getInstanceCargoDAO() throws  SfingeApplicationException, SfingeHibernateException  {
		if (instanceCargoDAO == null) {
			instanceCargoDAO =  new CargoDAO(super.getSessionID());
		}
		return instanceCargoDAO;
	}	
	
	/**
	 * Metodo responsavel pela busca das aposentadoria cujo o servidor foi identificado pelo idServidor. 
	 */ 	
	public List getLstAposentadoriaServidor(long idServidor) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceAposentadoriaDAO().getLstAposentadoriaServidor(idServidor, super.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}finally {	
			closeHibernateSession();	
		}	
	}

	/**
	 * Metodo responsavel pela busca das aposentadoria (Alteração) cujo o servidor foi identificado pelo idServidor. 
	 */
	public List getLstAposentadoriaServidorAlt(long idServidor) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceAposentadoriaDAO().getLstAposentadoriaServidorAlt(idServidor, super.getIdentificadorUnidadeGestora());
		}catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Metodo responsavel pela inclusao de aposentadoria.  
	 */      	
	public Aposentadoria incluirAposentadoria(Aposentadoria aposentadoria, AtoPessoal atoPessoal) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {

		// incluir Ato Pessoal
        Servidor servidor;
        try {
        	
        	//-- Se o ato já nao existe na base de dados
        	getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, true);
        	
 			//-- Recupera o VencimentoCargo do AtoPessoal 
			VencimentoCargo vencimentoCargo = getInstanceVencimentoCargoDAO().getVencimentoCargo(atoPessoal.getVencimentoCargo().getId(), super.getIdentificadorUnidadeGestora());
			
			//-- Verifica se a data de inicio de vigência do vencimento cargo esta de acordo os ps> data de publicação do Ato, se for retorna um aviso para a rotina que levanta a mensagem
			if (verificaDataPublicacao(vencimentoCargo, atoPessoal)) {
				throw new SfingeBusinessException(51430L);

			}
        	// The retirement shares the id of the act that was just inserted, so the act must be
        	// persisted first.
        	atoPessoal = getInstanceAtoPessoalDAO().incluirAtoPessoal (atoPessoal, super.getIdentificadorUnidadeGestora());
        	aposentadoria.setId(atoPessoal.getId()); 
        	servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			aposentadoria.setAtoPessoal(atoPessoal);
			aposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			aposentadoria = getInstanceDAO().incluirAposentadoria(aposentadoria);
			// The cargo reload happens after the commit. A failure there still lands in the catch
			// and calls rollback, but the inserted rows are already committed.
			super.commit();
			
			//Atualiza o cargo do atoPessoal que acabou de ser incluido, 
			//pois há informação redundante no objeto AtoPessoal 
			Cargo cargo = getInstanceCargoDAO().getCargo(atoPessoal.getCargo().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setCargo(cargo);
			aposentadoria.setAtoPessoal(atoPessoal);
			
		} catch(Exception e) {
			super.rollback();
			// A duplicate key maps to 1032, a business rule to 51430, and anything else to 1304.
			// The original cause is dropped in all three cases.
			if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException) {
				throw new SfingeApplicationException(1032L);
			}else if (e instanceof SfingeBusinessException) {
 				throw new SfingeBusinessException(51430L);
 			} else {
				throw new SfingeApplicationException(1304L);				
			}
		}finally {
			super.closeHibernateSession();	
		}		
		return aposentadoria;
	}
	
	/**
	 * Metodo responsavel pela alteração de aposentadoria.  
	 */      		
	public Aposentadoria alterarAposentadoria(Aposentadoria aposentadoria, AtoPessoal atoPessoal) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {	
        try {
 			//-- Recupera o VencimentoCargo do AtoPessoal 
			VencimentoCargo vencimentoCargo = getInstanceVencimentoCargoDAO().getVencimentoCargo(atoPessoal.getVencimentoCargo().getId(), super.getIdentificadorUnidadeGestora());
			
			//-- Verifica se a data de inicio de vigência do vencimento cargo esta de acordo os ps> data de publicação do Ato, se for retorna um aviso para a rotina que levanta a mensagem
			if (verificaDataPublicacao(vencimentoCargo, atoPessoal)) {
				throw new SfingeBusinessException(51430L);

			}
        	atoPessoal = getInstanceAtoPessoalDAO().alterarAtoPessoal (atoPessoal, super.getIdentificadorUnidadeGestora());
        	aposentadoria.setId(atoPessoal.getId());
        	Servidor servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			
			//Atualiza o cargo do atoPessoal que acabou de ser alterado, 
			//pois há informação redundante no objeto AtoPessoal 
			Cargo cargo = getInstanceCargoDAO().getCargo(atoPessoal.getCargo().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setCargo(cargo);
			aposentadoria.setAtoPessoal(atoPessoal);
			// The uniqueness check runs after the update, in the same transaction. A conflict
			// found here is undone by the rollback in the catch.
			aposentadoria = getInstanceDAO().alterarAposentadoria(aposentadoria, super.getIdentificadorUnidadeGestora());
			
			//--Se este ato é referente a uma correção
			getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, false);
			super.commit();
		} catch(Exception e) {
			super.rollback();
			// A duplicate key maps to 1032, a business rule is passed on as is, and anything
			// else maps to 1303.
			if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException) {
				throw new SfingeApplicationException(1032L);
			} else if (e instanceof SfingeBusinessException) {
				throw (SfingeBusinessException) e;
			} else {
				throw new SfingeApplicationException(1303L, e);
			}
		}finally {
			super.closeHibernateSession();	
		}		
		return aposentadoria;
	}
	
	/**
	 * Metodo responsavel pela exclusão de aposentadoria.  
	 */    	
	public Aposentadoria excluirAposentadoria(Aposentadoria aposentadoria, AtoPessoal atoPessoal) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {	
		List listaAlteracaoAposentadoria;
		try {
			// Dependents are deleted before their parents. For each alteration, its proventos and
			// service time go first, then the alteration and its act. Reversals and their acts are
			// deleted next, and the retirement and its own act come last. Reversing this order
			// would leave child rows pointing at deleted parents.
			listaAlteracaoAposentadoria  = getInstanceAlteracaoAposentadoriaDAO().
				getListaAlteracaoAposentadoriaPorAposentadoria(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			
			if (listaAlteracaoAposentadoria != null) {			
				for (int i = 0; i < listaAlteracaoAposentadoria.size(); i++) {
					excluirProventos (((AlteracaoAposentadoria)listaAlteracaoAposentadoria.get(i)).getId());
					excluirTempoServico (((AlteracaoAposentadoria)listaAlteracaoAposentadoria.get(i)).getId());
					getInstanceAlteracaoAposentadoriaDAO().excluirAlteracaoAposentadoria((AlteracaoAposentadoria)listaAlteracaoAposentadoria.get(i), super.getIdentificadorUnidadeGestora());
					getInstanceAtoPessoalDAO().excluirAtoPessoal(((AlteracaoAposentadoria)listaAlteracaoAposentadoria.get(i)).getId(), super.getIdentificadorUnidadeGestora());
				}
			}
			List listaReversaoAposentadoria = getInstanceReversaoAposentadoriaDAO().
				getListaReversaoAposentadoriaPorAposentadoria(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());

			if (listaReversaoAposentadoria != null) {
				for (int i = 0; i < listaReversaoAposentadoria.size(); i++) {
					getInstanceReversaoAposentadoriaDAO().excluirReversaoAposentadoria((ReversaoAposentadoria)listaReversaoAposentadoria.get(i), super.getIdentificadorUnidadeGestora());
					getInstanceAtoPessoalDAO().excluirAtoPessoal(((ReversaoAposentadoria)listaReversaoAposentadoria.get(i)).getId(), super.getIdentificadorUnidadeGestora());
				}
			}
			excluirProventos (aposentadoria.getId());
			excluirTempoServico (aposentadoria.getId());
			getInstanceDAO().excluirAposentadoria(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());		
			getInstanceAtoPessoalDAO().excluirAtoPessoal(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());                    
            super.commit();
		}
		catch(HibernateException e){
			super.rollback();			
			throw new SfingeApplicationException(1309L, e);
		} 
		 finally {
			super.closeHibernateSession();
		}			
		return aposentadoria;
	}
	
	/**
	 * Metodo responsavel pela exclusão de provento.  
	 */ 	
	private void excluirProventos(long id) throws 	SfingeBusinessException, SfingeApplicationException, SfingeHibernateException, 
				HibernateException {
		List listaProventos = getInstanceProventosDAO().getListaProventos(id, super.getIdentificadorUnidadeGestora());			
		
		if (listaProventos != null) {
			for (int i = 0; i < listaProventos.size(); i++) {
				getInstanceProventosDAO().excluiProventos((Proventos)listaProventos.get(i), super.getIdentificadorUnidadeGestora());
			}
		}
	}
	
	/**
	 * Metodo responsavel pela exclusão de tempo de serviço cadastrado.  
	 */ 	
	private void excluirTempoServico(long id) throws SfingeBusinessException, SfingeApplicationException, 
			SfingeHibernateException, HibernateException {
		List listaTempoServico  = 	getInstanceTempoServicoDAO().getListaTempoServico(id, super.getIdentificadorUnidadeGestora());
		
		if (listaTempoServico != null) {
			for (int i = 0; i < listaTempoServico.size(); i++) {
				getInstanceTempoServicoDAO().excluiTempoServico((TempoServico)listaTempoServico.get(i), super.getIdentificadorUnidadeGestora());	
			}
		}
	}
	
	/**
	 * Metodo responsavel por verificar se a data de publicação do Ato é anterior à data de inicio de vigência do vencimento cargo; se for, retorna true para a 
	 * rotina que levanta a mensagem 51430. 
	 */ 	
	private boolean verificaDataPublicacao (VencimentoCargo vencimentoCargo, AtoPessoal atoPessoal) {		
		
 		String dataPublicacao = "";
 		String dataInicVigVenc = "";

 		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
 		
 		if(atoPessoal != null &&
 				atoPessoal.getDataPublicacao() != null) {
        	dataPublicacao = formador.format(atoPessoal.getDataPublicacao());
        	// Reorders the dd/MM/yyyy text into year, month and day. The substring offsets depend
        	// on the exact "dd/MM/yyyy" pattern above, so changing that pattern breaks them.
        	dataPublicacao = (dataPublicacao.substring(6,10) +
        			dataPublicacao.substring(3,5) +
        			dataPublicacao.substring(0,2));
        }

 		if(vencimentoCargo != null &&
 				vencimentoCargo.getDataInicioVigenciaVencimento() != null) {
 			dataInicVigVenc = formador.format(vencimentoCargo.getDataInicioVigenciaVencimento());
 			dataInicVigVenc = (dataInicVigVenc.substring(6,10) +
 					dataInicVigVenc.substring(3,5) +
 					dataInicVigVenc.substring(0,2));
 		}

 		// Both dates are rebuilt as yyyyMMdd digits so that integer order matches calendar order,
 		// e.g. 15/03/2009 becomes 20090315. A missing date leaves its string empty and parseInt
 		// then throws NumberFormatException; callers that wrap this in a catch turn it into an
 		// error code.
 		if(Integer.parseInt(dataPublicacao) < Integer.parseInt(dataInicVigVenc)) {
 			return true;
 		} else {
 			return false;
 		}
   	}	

	/**
	 * Metodo verifica se há proventos cadastrado a partir da competencia do ato aposentatorio. Se nao existir deve ser gerado um aviso.
	 * Esta verificação nao é feita se o tipo de aposentadoria for de RGPS.
	 */
	public void verificaProventosAtoAposentatorio (Aposentadoria aposentadoria, List lstErro, List proventosLst) {
		boolean achou = false;
		AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();
		// This parse happens outside the try block. A null act or a null start date throws out of
		// the method instead of adding 51205 to lstErro.
		int anoMesAposentadoria = Integer.parseInt(new SimpleDateFormat("yyyyMM").format(atoPessoal.getDataInicioVigenciaCargo()));
		
		try{
			if (aposentadoria.getModalidadeAposentadoria().isRGPS()) {
				return;
			}
			
			Iterator iterator = proventosLst.iterator();
			while (iterator.hasNext()) {
				Proventos proventos = (Proventos)iterator.next();
				
				int anoMesProvento = proventos.getAnoMesReferencia();
				// A single provento in the act's month or any later month is enough. Both values
				// are compared as yyyyMM integers, e.g. 200903 >= 200903.
				if (anoMesProvento >= anoMesAposentadoria) {
					achou = true;
					break;
				}
			}
			if (!achou) {
				lstErro.add(new SfingeBusinessException (51205L, new String[]{String.valueOf(atoPessoal.getNumeroAto()), atoPessoal.getServidor().getNomeServidor()}, 1) );
			}
		}
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException (51205L, new String[]{String.valueOf(atoPessoal.getNumeroAto()), atoPessoal.getServidor().getNomeServidor()}, 1) );
		}
 	}
	
	/**
	 * Verifica se a informação de tempo de serviço foi cadastrada para todas as aposentadorias do ano de referencia
	 */
	public void verificaExistenciaTempoServicoNaAposentadoria(List lstErro) {
		List lstTempo = null;
		ICompetencia competencia = null;

		try {
			competencia  = getInstanceCompetenciaBO().getCompetenciaLiberado();
			List lstAposentadoria = getInstanceDAO().getListaAposentadoriaPorCompetencia(competencia.getNumeroCompetencia(), super.getIdentificadorUnidadeGestora());
			// RGPS retirements are skipped. Every other retirement in the released competencia
			// that has no service-time rows yields 51207, and any failure along the way yields the
			// single error 51213.
			if(lstAposentadoria.size() > 0){
				for(int i = 0; i < lstAposentadoria.size();i++){
					//Aposentadorias do RGPS nao sao verificadas
					if (((Aposentadoria)lstAposentadoria.get(i)).getModalidadeAposentadoria().isRGPS()) {
						continue;
					}
				
					lstTempo = getInstanceTempoServicoDAO().getListaTempoServico(((Aposentadoria)lstAposentadoria.get(i)).getId(),super.getIdentificadorUnidadeGestora());
					if (lstTempo.size() == 0) {
						AtoPessoal atoPessoal = getInstanceAtoPessoalDAO().getAtoPessoalPorId(((Aposentadoria)lstAposentadoria.get(i)).getId(), super.getIdentificadorUnidadeGestora());
						Servidor servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
						lstErro.add(new SfingeBusinessException(51207L, new String[]{atoPessoal.getNumeroAto(), servidor.getNomeServidor()}, 1));
					}
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51213L));
		}	
	}

	/**
	 * Recupera lista de aposentadoria por competencia.
	 */		
	public List getAposentadoriaPorCompetencia (long competencia) throws SfingeApplicationException, SfingeHibernateException  {
		try {
			// Unlike the other list readers, this one leaves the session open for the caller.
			return getInstanceDAO().getListaAposentadoriaPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		}		
	}
	
	/**
	 * Metodo responsavel pela insercao de Aposentadoria na importacao
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException,SfingeHibernateException, SfingeBusinessException {

		// incluir Ato Pessoal
        
       try{
       	    Aposentadoria aposentadoria = (Aposentadoria)obj;
			AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();
			
 			//-- Recupera o VencimentoCargo do AtoPessoal 
			VencimentoCargo vencimentoCargo = getInstanceVencimentoCargoDAO().getVencimentoCargo(atoPessoal.getVencimentoCargo().getId(), super.getIdentificadorUnidadeGestora());
			
			//-- Verifica se a data de inicio de vigência do vencimento cargo esta de acordo os ps> data de publicação do Ato, se for retorna um aviso para a rotina que levanta a mensagem
			if (verificaDataPublicacao(vencimentoCargo, atoPessoal)) {
				throw new SfingeBusinessException(51430L);

			}
			
			atoPessoal = getInstanceAtoPessoalDAO().incluirAtoPessoal (atoPessoal, super.getIdentificadorUnidadeGestora());
        	aposentadoria.setId(atoPessoal.getId()); 
        	Servidor servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			aposentadoria.setAtoPessoal(atoPessoal);
			aposentadoria.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			getInstanceDAO().incluirAposentadoria(aposentadoria);
       	}catch(SfingeApplicationException e){
       		// Import neither commits nor closes the session. Transaction control belongs to the
       		// import caller, and duplicate-key failures become business error 1032.
       		if(SfingeBusinessDAO.isUniqueError(e)){
       			throw new SfingeBusinessException(1032L);
       		}else{
       			throw e;
       		}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	/**
	 * Metodo responsavel por verificar a regras de negocio
	 */
 	public void verificarRegraNegocioRem(Object bean, List lstErro) {
 		
 		Aposentadoria aposentadoria = (Aposentadoria)bean;
		AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();

		// ProventosBO is built on the same session id and unidade gestora as this BO.
		ProventosBO proventosBO = new ProventosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Recupera a lista de proventos pelo Ato Pessoal
		if (atoPessoal != null) {
			try {
				List proventosLst = proventosBO.getListaProventos(atoPessoal.getIdentificador());

				verificaProventosAtoAposentatorio(aposentadoria, lstErro, proventosLst);
				
				verificaProventosMesAnteriorAtoAposentatorio(aposentadoria, lstErro, proventosLst);

				// The salary-contribution and compulsory-retirement checks only apply from 2009
				// onward. Any exception thrown by the checks in this block is reported as 51115.
				if (isMaiorIgual2009()) {
					verificaSalarioContribuicao(aposentadoria,lstErro, proventosLst);
					verificaAposentadoriaCompulsoria(aposentadoria,lstErro);
				}
				
			} catch(Exception e) {
				lstErro.add(new SfingeBusinessException(51115L,1));
			}
		}
	}
	
	/**
	 * 	Verifica a data de ocorrencia da forma de desligamento Aposentadoria Compulsoria
	 *  Se a data de ocorrencia for diferente da data em que o servidor completar 70 anos de idade, gerar mensagem de erro 
	 */
	private void verificaAposentadoriaCompulsoria (Aposentadoria aposentadoria,List lstErro) {
		
 		// Only modality code 5 is checked. The start date of the cargo must equal the birth date
 		// plus 70 years, compared as formatted day, month and year text.
 		if (aposentadoria.getModalidadeAposentadoria().getCodigo() != 5) {
 			return;
 		}
		
 		if (aposentadoria.getAtoPessoal() == null || aposentadoria.getAtoPessoal().getServidor() == null) {
			lstErro.add(new SfingeBusinessException(51389L, new String[]{}, 1));
 		} else {
			AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();
	        Calendar data70anos = Calendar.getInstance();

	        // This assumes the servidor has a birth date. A null value throws here, and the caller
	        // reports it as 51115.
	        data70anos.setTime(atoPessoal.getServidor().getDataNascimento());
	        data70anos.add(Calendar.YEAR, 70);
	
	        String strDt70Anos = Util.formataDataDDMMAAAA(data70anos.getTime());
	        String strVigenciaCargo = Util.formataDataDDMMAAAA(atoPessoal.getDataInicioVigenciaCargo());
	        if (!strDt70Anos.equalsIgnoreCase(strVigenciaCargo)) {
	    		lstErro.add(new SfingeBusinessException(51388L, new String[]{atoPessoal.getNumeroAto(), atoPessoal.getServidor().getNomeServidor(), strVigenciaCargo, strDt70Anos}, 1));
	        }
 		}
	}
	
	/**
	 * 	Para as modalidades 1, 2, 3, 4, 5 e 10, verifica se existe provento do tipo 3 na lista de proventos;
	 * 	caso não exista, gera mensagem de aviso.
	 */
	private void verificaSalarioContribuicao (Aposentadoria aposentadoria, List lstErro, List proventosLst) {
		
 		if (aposentadoria.getModalidadeAposentadoria() == null || 
 				(aposentadoria.getModalidadeAposentadoria().getCodigo() != 1 && 
 				 aposentadoria.getModalidadeAposentadoria().getCodigo() != 2 && 
 				 aposentadoria.getModalidadeAposentadoria().getCodigo() != 3 && 
 				 aposentadoria.getModalidadeAposentadoria().getCodigo() != 4 && 
 				 aposentadoria.getModalidadeAposentadoria().getCodigo() != 5 && 
 				 aposentadoria.getModalidadeAposentadoria().getCodigo() != 10)) {
 			return;
 		}

 		AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();
		if (atoPessoal == null) {
			lstErro.add(new SfingeBusinessException(51389L, new String[]{}, 1));
			return;
		}

		try {
			boolean achou = false;
			
			Iterator iterator = proventosLst.iterator();
			while (iterator.hasNext()) {
				Proventos proventos = (Proventos)iterator.next();
				
				// Code 3 must appear on at least one provento. An empty list, or no match, yields
				// warning 51384.
				if (proventos.getTipoProventosDesconto().getCodigo() == 3) {
					achou = true;
					break;
				}
			}
			if (!achou) {
				lstErro.add(new SfingeBusinessException (51384L, new String[]{atoPessoal.getNumeroAto(),atoPessoal.getServidor().getNomeServidor()}, 1));
			}
		}
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException (51385L, 1));
 		}
 	}
 	
	/**
	 * Verifica a existencia do registro de proventos no mes imediatamente anterior ao mes do ato aposentatorio, ou seja, 
	 * p/ato apos. na competencia 03/2007 um proventos lançado obrigatoriamente na competencia 02/2007.
	 * Esta verificação nao é feita se o tipo de aposentadoria for de RGPS.
	 */
	public void verificaProventosMesAnteriorAtoAposentatorio (Aposentadoria aposentadoria, List lstErro, List proventosLst) {
		try{
			boolean achou = false;

			AtoPessoal atoPessoal = aposentadoria.getAtoPessoal();
			// The yyyyMM date is parsed before the RGPS check. A null start date throws here and
			// is reported as 51115, even for RGPS acts.
			int anoMesAposentadoria = Integer.parseInt(new SimpleDateFormat("yyyyMM").format(atoPessoal.getDataInicioVigenciaCargo()));
			if (aposentadoria.getModalidadeAposentadoria().isRGPS()) {
				return;
			}
			
			Iterator iterator = proventosLst.iterator();
			while (iterator.hasNext()) {
				Proventos proventos = (Proventos)iterator.next();
				
				// The previous month depends only on the act's month, so this value is the same on
				// every pass of the loop.
				int anoMesAnteriorAposentadoria = 0;
				int anoMesProvento = proventos.getAnoMesReferencia();
				
				// January rolls back to December of the previous year, e.g. 200901 becomes 200812.
				// For any other month, subtracting 1 is enough, e.g. 200703 becomes 200702.
				if(String.valueOf(anoMesAposentadoria).substring(4).equals("01")) {
					anoMesAnteriorAposentadoria = Integer.parseInt(new StringBuffer().append(Integer.parseInt(String.valueOf(anoMesAposentadoria).substring(0,4))-1).append("12").toString());						
				} else {
					anoMesAnteriorAposentadoria = anoMesAposentadoria - 1;
				}
				
				if (anoMesProvento == anoMesAnteriorAposentadoria) {
					achou = true;
					break;
				}
			}
			if (!achou) {
				lstErro.add(new SfingeBusinessException(51118L, new String[]{atoPessoal.getNumeroAto(),atoPessoal.getServidor().getNomeServidor()}, 1));
			}
		}
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51115L, 1));
		}
	}

	
	/**
	 * Metodo responsavel por verificar a regras de negocio conjuntas
	 */
	public void verificarRegraNegocioRem(List lstErro)  {
		verificaExistenciaTempoServicoNaAposentadoria(lstErro);
	}
	/**
	 * Metodo responsavel por verificar a regras de negocio
	 */
 	public void verificarRegraImportacao (Object bean, List lstErro)  {
 		//-- Valida se existe o cargo com o grupo, referencia e nivel do vencimento
		Aposentadoria aposentadoria = (Aposentadoria)bean;
		
    	try {
 			Cargo cargo = aposentadoria.getAtoPessoal().getCargo();
 			VencimentoCargo vencimentoCargo = aposentadoria.getAtoPessoal().getVencimentoCargo();
 			List list = null;

 			CargoGrupoReferenciaNivelBO nivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
 			list = nivelBO.getListCargoGrupoReferenciaNivelPorUnique(vencimentoCargo.getCodigoGrupo(), vencimentoCargo.getCodigoReferencia(), vencimentoCargo.getCodigoNivel(), cargo.getId());
	       	
				if (list.size() == 0) {
					lstErro.add(new SfingeBusinessException(3404L));
				}
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
		}


		//Validação programatica do conteúdo do bean. (validate)
		if(aposentadoria.getCompetencia() >= 200901){
			try {
				aposentadoria.validate();
			} catch(SfingeValidateException ex){
				lstErro.add(new SfingeBusinessException(ex.getErrorCode()));
			}
		}
	}
	
	/**
	 * Verifica se o ato pessoal já existe na base
	 * @param obj
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @throws SfingeUniqueKeyException
	 */
	
	public void verificarChaveUnica (Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		
		AtoPessoal atoPessoal = ((Aposentadoria)obj).getAtoPessoal();
		boolean existe = getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(atoPessoal);
		
		if (existe) {
			throw new SfingeUniqueKeyException(1032L);
		}
	}
	
	/**
	 * Retorna o numero de campos relacionados
	 * 
	 * @param aposentadoria
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Map countRelacionamentos(Aposentadoria aposentadoria) throws SfingeApplicationException, SfingeHibernateException {
		Map retorno = new HashMap();
			int numeroAtoPessoal = 1; 
			List listaAlteracaoAposentadoria = null;
			List listaReversaoAposentadoria = null;
			List listaProventos = null; 
			List listaTempoServico = null;
			
			//Recuperando dados do Banco
			listaAlteracaoAposentadoria = getInstanceAlteracaoAposentadoriaDAO().getListaAlteracaoAposentadoriaPorAposentadoria(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			
			// The Class object is looked up once and cached in a static field. Unsynchronized
			// threads may each do the lookup, but they store the same value.
			Class classeAlteracao = classeAlteracaoAposentadoria;
			if (classeAlteracao == null) {
				try {
					classeAlteracao = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria");			
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeAlteracaoAposentadoria = classeAlteracao;
			}
			
			retorno.put(classeAlteracao, ExclusaoUtil.getTamanhoLista(listaAlteracaoAposentadoria));
			
			listaReversaoAposentadoria = getInstanceReversaoAposentadoriaDAO().getListaReversaoAposentadoriaPorAposentadoria( aposentadoria.getId(), super.getIdentificadorUnidadeGestora() );
			
			Class classeReversao = classeReversaoAposentadoria;
			if (classeReversao == null) {
				try {
					classeReversao = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria");			
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeReversaoAposentadoria = classeReversao;
			}
		
			retorno.put(classeReversao, ExclusaoUtil.getTamanhoLista(listaReversaoAposentadoria));
			
			// The count starts at 1 for the retirement's own act and adds one act per alteration
			// and per reversal. The AtoPessoal entry is only added when at least one of them
			// exists. This reads size() directly, so a null list from either DAO throws
			// NullPointerException.
			numeroAtoPessoal += (listaAlteracaoAposentadoria.size() + listaReversaoAposentadoria.size());									
			if (numeroAtoPessoal > 1) {
				Class classeAtoPessoalLocal = classeAtoPessoal;
				if (classeAtoPessoalLocal == null) {
					try {
						classeAtoPessoalLocal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal");			
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					classeAtoPessoal = classeAtoPessoalLocal;
				}

				retorno.put(classeAtoPessoalLocal, new Integer(numeroAtoPessoal));
			}
			
			listaProventos = getInstanceProventosDAO().getListaProventos(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			
			Class classeProventosLocal = classeProventos;
			if (classeProventosLocal == null) {
				try {
					classeProventosLocal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos");			
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeProventos = classeProventosLocal;
			}
			
			retorno.put(classeProventosLocal, ExclusaoUtil.getTamanhoLista(listaProventos));
			
			listaTempoServico = getInstanceTempoServicoDAO().getListaTempoServico(aposentadoria.getId(), super.getIdentificadorUnidadeGestora());
			
			Class classeTempo = classeTempoServico;
			if (classeTempo == null) {
				try {
					classeTempo = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico");			
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTempoServico = classeTempo;
			}
			
			retorno.put(classeTempo, ExclusaoUtil.getTamanhoLista(listaTempoServico));
		return retorno;
	}
	
	/**
	 * Metodo responsavel pela recuperação de uma aposentadória pela chave única do ato pessoal
	 */
	public Aposentadoria getChaveUnica(String numeroAto, long idTipoAtoPessoal, String numeroMatricula) throws SfingeApplicationException, SfingeHibernateException  {
		Aposentadoria aposentadoria = null;
		// 2005 keys on the act number and type only. From 2006 on, the matricula is part of the
		// key. For any other year, null is returned.
		if (super.is2005()) {
			aposentadoria = getInstanceDAO().getChaveUnica(numeroAto, idTipoAtoPessoal, super.getIdentificadorUnidadeGestora());
		}else
		if (super.isMaiorIgual2006()) { 
			aposentadoria = getInstanceDAO().getChaveUnica(numeroAto, idTipoAtoPessoal, numeroMatricula, super.getIdentificadorUnidadeGestora());
		}
		
		return aposentadoria;
	}

	/**
	 * Recupera a instância única AtoPessoalBO
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAtoPessoalBO == null) {
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}
}
