/*
 * Business layer for one procurement process record and everything attached to it, run under one
 * Hibernate session ID and one managing-unit identifier taken from the superclass. Public methods
 * wrap ProcessoLicitatorioDAO for reads, insert, update and a cascading delete, and close the
 * session in their finally blocks. Other methods only append SfingeBusinessException entries to a
 * caller's list: per-record import checks, submission-wide checks over the released competência,
 * and required-attachment checks that match a record's text files against fixed natureza lists.
 * Every DAO and helper BO built here is created with the same session ID, so reads, writes, commit
 * and rollback all share one session.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ImpugnacaoPregao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaArquivoTexto;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ArquivoTexto;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario.BloqueioOrcamentarioDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao.CadastroParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado.CertidaoContratadoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao.CertidaoParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao.ConvidadoLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao.CotacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.impugnacaoPregao.ImpugnacaoPregaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao.ItemLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao.ItemLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.arquivoTexto.ArquivoTextoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.naturezaArquivoTexto.NaturezaArquivoTextoDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Holds no entity state of its own. Its fields are lazily created collaborators plus three cached
 * natureza lists, all valid for the life of this instance and its one session ID.
 */
public class ProcessoLicitatorioBO extends SfingeBusinessBO
{
	//DAOs
	private ProcessoLicitatorioDAO processoLicitatorioDAO;
	private BloqueioOrcamentarioDAO bloqueioOrcamentarioDAO;
	private ConvidadoLicitacaoDAO convidadoLicitacaoDAO;
	private ContratoDAO contratoDAO;
	private ItemLicitacaoDAO itemLicitacaoDAO;
	private ImpugnacaoPregaoDAO impugnacaoDAO;
	private ParticipanteLicitacaoDAO participanteLicitacaoDAO;
	private CotacaoDAO cotacaoDAO;
	private EmpenhoDAO empenhoDAO;
	private CadastroParticipanteLicitacaoDAO cadastroParticipanteLicitacaoDAO;
	private CertidaoParticipanteLicitacaoDAO certidaoParticipanteLicitacaoDAO;
	private CertidaoContratadoDAO certidaoContratadoDAO;
	private ValidacaoMensagemDAO validacaoMensagemDAO;
	
	//Businesses
	private ParticipanteLicitacaoBO instanceParticipanteLicitacaoBO;
	private ItemLicitacaoBO instanceItemLicitacaoBO;
	private ContratoBO instanceContratoBO;
	/**
	 * Used by the per-record verificaExistencia checks; the submission-wide checks use the
	 * separate competenciaBO field, so one instance can hold two CompetenciaBO objects.
	 */
	private CompetenciaBO instanceCompetenciaBO;
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;
	
	/**PublicidadeBO**/
	private PublicidadeBO publicidadeBO = null;
	
	/**COMPETENCIA**/
	private CompetenciaBO competenciaBO = null;

	/** COMPETENCIA 2011 **/
	
	/** CON153 CON154 CON155 **/
	private ArquivoTextoDAO arquivoTextoDAO;
	private NaturezaArquivoTextoDAO naturezaArquivoTextoDAO;
	/**
	 * Filled at most once per instance by getRequeredFilesCon153/154/155 and reused for every
	 * record checked afterwards.
	 */
	private List lstRequeredNaturezaArquivoTextoCon153;
	private List lstRequeredNaturezaArquivoTextoCon154;
	private List lstRequeredNaturezaArquivoTextoCon155;
	
	
	/**
	 * Construtor 
	 * 
	 * @param sessionID ID da sessão hibernate.
	 * @param identificadorUnidadeGestora Identificador da unidade gestora.
	 */
	public ProcessoLicitatorioBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Getter do InstanceDAO do Participante Licitação.
	 * 
	 * @return Retorna uma instância de ParticipanteLicitacaoBO.
	 */
	public ParticipanteLicitacaoBO getInstanceParticipanteLicitacaoBO()
	{
		// Built on first use with this BO's session ID and managing unit, so the helper works in
		// the same session and unit scope.
		if (instanceParticipanteLicitacaoBO == null)
		{
			instanceParticipanteLicitacaoBO = new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return instanceParticipanteLicitacaoBO;	
	}
	
	/**
	 * Getter do InstanceDAO do Item Licitação.
	 * 
	 * @return Retorna uma instância de ItemLicitacaoBO.
	 */
	public ItemLicitacaoBO getInstanceItemLicitacaoBO()
	{
		if (instanceItemLicitacaoBO == null)
		{
			instanceItemLicitacaoBO = new ItemLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return instanceItemLicitacaoBO;	
	}
	
	/**
	 * Lazily builds the CompetenciaBO that verificaExistenciaCotacao,
	 * verificaExistenciaConvidados, verificaExistenciaBloqueio and
	 * verificaExistenciaCertidoesNegativas use to read the released competência.
	 */
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeHibernateException
	{
		if (instanceCompetenciaBO == null)
		{
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}		
		return instanceCompetenciaBO;	
	}
	
	public ContratoBO getInstanceContratoBO()
	{
		if (instanceContratoBO == null)
		{
			instanceContratoBO = new ContratoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return instanceContratoBO;	
	}
	
	/**
	 * Lazily builds the main DAO; every query and write on the process record goes through this
	 * single instance and its session.
	 */
	public ProcessoLicitatorioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (processoLicitatorioDAO == null)
		{
			processoLicitatorioDAO = new ProcessoLicitatorioDAO(super.getSessionID());
		}
		return processoLicitatorioDAO;
	}
	
	public BloqueioOrcamentarioDAO getInstanceBloqueioDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (bloqueioOrcamentarioDAO == null)
		{
			bloqueioOrcamentarioDAO = new BloqueioOrcamentarioDAO(super.getSessionID());
		}
		return bloqueioOrcamentarioDAO;
	}
	
	public ConvidadoLicitacaoDAO getInstanceConvidadoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (convidadoLicitacaoDAO == null)
		{
			convidadoLicitacaoDAO = new ConvidadoLicitacaoDAO(super.getSessionID());
		}
		return convidadoLicitacaoDAO;
	}
	
	public ContratoDAO getInstanceContratoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (contratoDAO == null)
		{
			contratoDAO = new ContratoDAO(super.getSessionID());
		}
		return contratoDAO;
	}
	
	public ItemLicitacaoDAO getInstanceItemLicitacaoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (itemLicitacaoDAO == null)
		{
			itemLicitacaoDAO = new ItemLicitacaoDAO(super.getSessionID());
		}
		return itemLicitacaoDAO;
	}
	
	public ImpugnacaoPregaoDAO getInstanceImpugnacaoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (impugnacaoDAO == null)
		{
			impugnacaoDAO = new ImpugnacaoPregaoDAO(super.getSessionID());
		}
		return impugnacaoDAO;
	}
	
	public CotacaoDAO getInstanceCotacaoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (cotacaoDAO == null)
		{
			cotacaoDAO = new CotacaoDAO(super.getSessionID());
		}
		return cotacaoDAO;
	}
	
	public EmpenhoDAO getInstanceEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (empenhoDAO == null)
		{
			empenhoDAO = new EmpenhoDAO(super.getSessionID());
		}
		return empenhoDAO;
	}
	
	public CertidaoParticipanteLicitacaoDAO getInstanceCertidaoParticipanteLicitacaoDAO() 
				throws SfingeApplicationException, SfingeHibernateException
	{
		if (certidaoParticipanteLicitacaoDAO == null)
		{
			certidaoParticipanteLicitacaoDAO = new CertidaoParticipanteLicitacaoDAO(super.getSessionID());
		}
		return certidaoParticipanteLicitacaoDAO;
	}
	
	public CertidaoContratadoDAO getInstanceCertidaoContratadoDAO() 
				throws SfingeApplicationException, SfingeHibernateException
	{
		if (certidaoContratadoDAO == null)
		{
			certidaoContratadoDAO = new CertidaoContratadoDAO(super.getSessionID());
		}
		return certidaoContratadoDAO;
	}
	
	public CadastroParticipanteLicitacaoDAO getInstanceCadastroParticipanteLicitacaoDAO() 
				throws SfingeApplicationException, SfingeHibernateException
	{
		if (cadastroParticipanteLicitacaoDAO == null)
		{
			cadastroParticipanteLicitacaoDAO = new CadastroParticipanteLicitacaoDAO(super.getSessionID());
		}
		return cadastroParticipanteLicitacaoDAO;
	}
	
	public ParticipanteLicitacaoDAO getInstanceParticipanteLicitacaoDAO() 
					throws SfingeApplicationException, SfingeHibernateException
	{
		if (participanteLicitacaoDAO == null)
		{
			participanteLicitacaoDAO = new ParticipanteLicitacaoDAO(super.getSessionID());
		}
		return participanteLicitacaoDAO;
	}
	
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO()
			throws SfingeApplicationException, SfingeHibernateException
	{
		if (validacaoMensagemDAO == null)
		{
			validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return validacaoMensagemDAO;
	}
	/**PublicidadeBO**/
	public PublicidadeBO getPublicidadeBO()
	{
		if (publicidadeBO == null)
		{
			publicidadeBO = new PublicidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return publicidadeBO;
	}
	
	
	/**
	 * Pesquisa os processos pelo id.
	 * 
	 * @param idProcessoLicitatorio Id do Processo Licitatório
	 * @return List Processo Licitatório.
	 * @throws SfingeApplicationException Erro ao consultar o processo licitatório ou problema ao fechar a conexão com o banco de dados.
	 * @throws SfingeHibernateException Erro ao consultar o processo licitatório.
	 */
	public List getListProcessoLicitatorio(long idProcessoLicitatorio) throws SfingeApplicationException, SfingeHibernateException
	{
		// Read methods here share one shape: SfingeApplicationException is rewrapped as error
		// 1303, SfingeHibernateException passes through unchanged, and the session is closed in
		// finally whether the query succeeds or fails.
		try
		{
			return getInstanceDAO().getListProcessoLicitatorio(idProcessoLicitatorio, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			// The DAO's exception is passed as the cause, so the 1303 error keeps the original
			// failure for logging.
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			// Runs after the return value has been computed, so the caller gets a result that is
			// no longer bound to an open session.
			closeHibernateSession();
		}
	}
	
	/**
	 * Pesquisa o processo.
	 * 
	 * @param idProcessoLicitatorio Id do Processo Licitatório
	 * @return ProcessoLicitatorio Processo Licitatório.
	 * @throws SfingeApplicationException Erro ao consultar o processo licitatório ou problema ao fechar a conexão com o banco de dados.
	 * @throws SfingeHibernateException Erro ao consultar o processo licitatório.
	 */
	public ProcessoLicitatorio getProcessoLicitatorio(long idProcessoLicitatorio) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getProcessoLicitatorio(idProcessoLicitatorio, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	/**
	 * Returns the processes for a given text type within this managing unit, following the same
	 * 1303 wrapping and session close as the other reads.
	 */
	public List getProcessoLicitatorioTexto(long tipoTexto) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getProcessoLicitatorioTexto(tipoTexto, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	/**
	 * Same as getProcessoLicitatorioTexto but also filters by competência and modality in the DAO
	 * query.
	 */
	public List getProcessoLicitatorioTextoModalidade(long tipoTexto, int competencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getProcessoLicitatorioTextoModalidade(tipoTexto, super.getIdentificadorUnidadeGestora(), competencia);
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	/**TEXTO JURIDICO**/
	/**
	 * Valida e inclui ProcessoLicitatorio.
	 * 
	 * @param processoLicitatorio Processo Licitatório a ser incluído.
	 * @return ProcessoLicitatorio Processo Licitatório Incluído.
	 * @throws SfingeBusinessException Erro das regras de negócio de @link {@link ProcessoLicitatorio}.
	 * @throws SfingeApplicationException Erro ao incluir o {@link ProcessoLicitatorio} ou fechar a conexão com o 
	 * banco de dados.
	 * @throws SfingeHibernateException Erro ao incluir o ProcessoLicitatorio.
	 */
	public ProcessoLicitatorio incluirProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) 
		throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		// The validation sits inside the try so that the finally below closes the session even
		// when error 2720 is thrown.
		try{
			
			/**Data limite de entrega das propostas não pode ser anterior à primeira publicação**/
			List list = getPublicidadeBO().getListMenorDataPublicidade( processoLicitatorio.getTextoJuridico().getId());
			
			// Keeps the earliest publication date found. For example, publications at times 10, 4
			// and 7 leave 4; an empty list leaves null and skips the check.
			Date dataPublicacao = null;
			for(int j=0; j<list.size(); j++)
			{
				if(dataPublicacao == null)
				{
				    dataPublicacao = ((Publicidade)list.get(j)).getDataPublicacao();
				}
				else if(dataPublicacao.after(((Publicidade)list.get(j)).getDataPublicacao()))
				{
					dataPublicacao = ((Publicidade)list.get(j)).getDataPublicacao();
				}
			}
			
			// The check needs both dates: with no publication or no proposal deadline the record
			// is accepted. A deadline at time 3 against an earliest publication at 4 is before it
			// and raises 2720.
			if(dataPublicacao != null)
			{
				if (processoLicitatorio.getDataLimiteEntregaPropostas() != null)
				{
					if(processoLicitatorio.getDataLimiteEntregaPropostas().before(dataPublicacao))
					{
						throw new SfingeBusinessException(2720L);
					}
				}
			}
			
			// The DAO returns the stored instance, which replaces the argument so the caller gets
			// the persisted state.
			processoLicitatorio = getInstanceDAO().incluirProcessoLicitatorio(processoLicitatorio, super.getIdentificadorUnidadeGestora());
			
			// Commit happens only after a successful insert; a HibernateException skips it and
			// goes to the rollback below.
			super.commit();
			return processoLicitatorio;
		}
		catch (HibernateException e)
		{
			// Rollback comes first so the failed insert is undone before the error is classified.
			super.rollback();
			// A unique-key violation becomes business error 2302, which is reported to the user;
			// any other Hibernate failure becomes application error 1304 and keeps its cause.
			if (SfingeBusinessDAO.isUniqueError(e))
			{
				throw new SfingeBusinessException(2302L);
			}
			else
			{
				throw new SfingeApplicationException(1304L, e);
			}
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Faz a validação, alteração e retorna o processo licitatório alterado na base de dados.
	 * 
	 * @param processoLicitatorio Processo Licitatório a ser alterado.
	 * @return ProcessoLicitatorio Processo Licitatório alterado.
	 * @throws SfingeBusinessException Erro das regras de negócio de @link {@link ProcessoLicitatorio}.
	 * @throws SfingeApplicationException Erro ao alterar o {@link ProcessoLicitatorio} ou fechar a conexão com o 
	 * banco de dados.
	 * @throws SfingeHibernateException Erro ao alterar o {@link ProcessoLicitatorio}.
	 */
	public ProcessoLicitatorio alterarProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) 
		throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		// Same earliest-publication rule as the insert, but it runs before the try, so error 2720
		// and the two checks below leave this method without reaching the rollback or the session
		// close in the handlers.
		List list = getPublicidadeBO().getListMenorDataPublicidade(processoLicitatorio.getTextoJuridico().getId());
		
		Date dataPublicacao = null;
		for(int j=0; j<list.size(); j++)
		{
			if(dataPublicacao == null)
			{
			    dataPublicacao = ((Publicidade)list.get(j)).getDataPublicacao();
			}
			else if(dataPublicacao.after(((Publicidade)list.get(j)).getDataPublicacao()))
			{
				dataPublicacao = ((Publicidade)list.get(j)).getDataPublicacao();
			}
		}

		// Null publication date or null proposal deadline skips the rule; otherwise a deadline
		// earlier than the first publication raises 2720.
		if(dataPublicacao != null)
		{
			if (processoLicitatorio.getDataLimiteEntregaPropostas() != null)
			{
				if(processoLicitatorio.getDataLimiteEntregaPropostas().before(dataPublicacao))
				{
					throw new SfingeBusinessException(2720L);
				}
			}
		}
		
		/**Validar alteração do processo, caso exista impugnação relacionada, não é possível realizar a alteração.**/
		if(processoLicitatorio.getModalidadeLicitacao().getIdentificador() != 7L &&
		   processoLicitatorio.getModalidadeLicitacao().getIdentificador() != 6L)
		{
			// Runs only when the modality identificador is neither 6 nor 7. Any impugnação linked
			// to this process in its competência then blocks the update with 2758.
			if (verificaImpugnacaoPregao(processoLicitatorio))
			{
				throw new SfingeBusinessException(2758L);
			}
		}
		
		// Any modality identificador other than 1 is rejected with 2759 if convidados are still
		// linked; identificador 1 skips this check.
		if (processoLicitatorio.getModalidadeLicitacao().getIdentificador() != 1L)
		{
			if (verificarConvidadosRelacionado(processoLicitatorio))
			{
				throw new SfingeBusinessException(2759L);
			}	
		}
			
		// Only the DAO update and commit are covered by the rollback; the business checks above
		// have already passed by this point.
		try
		{
			
			/**Atualiza o processo licitatório**/
			processoLicitatorio = getInstanceDAO().alterarProcessoLicitatorio(processoLicitatorio, super.getIdentificadorUnidadeGestora());
			
			super.commit();
			return processoLicitatorio;
		}
		catch (HibernateException e)
		{
			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(e))
			{
				throw new SfingeBusinessException(2302L);
			}
			else
			{
				// Non-unique Hibernate failures on update use code 1310, where the insert uses
				// 1304.
				throw new SfingeApplicationException(1310L, e);
			}
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	/**TEXTO JURIDICO**/
	/**
	 * Faz validações "light" da instância do "Ciclo de Vida" da licitação.
	 * 
	 * @param processoLicitatorio - Instância do "Ciclo de Vida" da licitação.
	 * @return List lstErro - Lista com os erros encontrados.
	 * @throws SfingeBusinessException se ocorrer alguma falha de regra de negócio
	 */
	public List validarTextoJuridico(ProcessoLicitatorio processoLicitatorio) throws SfingeBusinessException
	{
		// Errors are collected rather than thrown, so the caller receives every missing-attachment
		// problem at once; an empty list means the record passed.
		List lstErro = new ArrayList();
		
		verificaRegistroArquivoTextoJuridico(processoLicitatorio, lstErro);
		
		return lstErro;
	}
	
	/**
	 * Faz validações para excluir um "Ciclo de Vida" da licitação.
	 * 
	 * @param processoLicitatorio - Instância do "Ciclo de Vida" da licitação.
	 * @param isCommit - boolean que indica se realiza commit/rollback do Hibernate.
	 * @return ProcessoLicitatorio - Instância do "Ciclo de Vida" da licitação.
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ProcessoLicitatorio excluirProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio, boolean isCommit) 
	throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		// Empenho checks run before any delete, so a blocked deletion throws while nothing has yet
		// been removed.
		try {
			
			// Any empenho tied directly to the process blocks deletion with 2305; null or an empty
			// list lets it continue.
			List lstEmpenho = getInstanceEmpenhoDAO().getEmpenhoPorProcessoLicitatorio(processoLicitatorio, super.getIdentificadorUnidadeGestora());
			if (lstEmpenho != null && lstEmpenho.size() > 0)
			{
				throw new SfingeApplicationException(2305L);
			}
			
			/**Bloqueio exclusão de processos com empenho cadastrados no Sfinge**/
			lstEmpenho = null;
			
			// The same block applies one level down: an empenho on any contract of the process
			// raises 2746. A null contract list skips this loop.
			List listContrato = getInstanceContratoDAO().getContratoPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			
			if(listContrato!=null)
			{
				for(int x= 0; x<listContrato.size(); x++)
				{
					lstEmpenho = getInstanceEmpenhoDAO().getEmpenhoPorContrato((Contrato)listContrato.get(x), super.getIdentificadorUnidadeGestora());
							
					if (lstEmpenho != null && lstEmpenho.size() > 0)
					{
						throw new SfingeApplicationException(2746L);
					}
				}
			}
			
			// These resets have no effect on the later steps; the contract list is fetched again
			// before contracts are deleted.
			listContrato = null;
			listContrato = new ArrayList();
			lstEmpenho = null;
			
			
			// Dependent rows are removed before the process row itself, which is deleted last.
			// Bloqueios, convidados and impugnações go through single bulk DAO calls by process
			// id.
			getInstanceBloqueioDAO().excluirBloqueioOrcamentarioPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			getInstanceConvidadoDAO().excluirConvidadoLicitacaoPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			getInstanceImpugnacaoDAO().excluirImpugnacaoPregaoPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			
			//Item Licitação
			List itItemLicit = getInstanceItemLicitacaoDAO().getListaItemLicitacao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			// Each item is removed through ItemLicitacaoBO rather than the DAO, so that BO's own
			// deletion logic runs per item. The BO is a new instance and receives true as its
			// second argument.
			ItemLicitacaoBO itemLicitacaoBO = getItemLicitacaoBO(); 
			for(int i = 0;i<itItemLicit.size();i++)
			{
				itemLicitacaoBO.excluirItemLicitacao((ItemLicitacao)itItemLicit.get(i), true);
			}
			
			//Participante Licitação
			List itParticLicit = getInstanceParticipanteLicitacaoDAO().getListaParticipanteLicitacao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			// Participants are deleted one at a time through their BO, with the same true argument
			// as the items.
			ParticipanteLicitacaoBO participanteLicitacaoBO = getParticipanteLicitacaoBO(); 
			for(int i = 0;i<itParticLicit.size();i++)
			{
				participanteLicitacaoBO.excluirParticipanteLicitacao((ParticipanteLicitacao)itParticLicit.get(i), true);
			}
			
			//Contrato
			List itContrato = getInstanceContratoDAO().getContratoPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			// The contract list is read again here rather than reusing the one from the empenho
			// check above.
			ContratoBO contratoBO = getContratoBO(); 
			for(int i = 0;i<itContrato.size();i++)
			{
				contratoBO.excluirContrato((Contrato)itContrato.get(i), true);
			}
			
			// Deleting the process row last means a failure in any earlier step leaves this row
			// untouched.
			getInstanceDAO().excluirProcessoLicitatorio(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
			
			// With isCommit false this method neither commits, rolls back nor closes the session,
			// so the caller owns the transaction; this lets the deletion run inside a larger one.
			if (isCommit)
			{
				super.commit();
			}
			
			return processoLicitatorio;
			
		} 
		catch (HibernateException e)
		{
			// Rollback only happens when this call owns the transaction; otherwise the
			// HibernateException is still rewrapped as 1309 and the caller decides what to roll
			// back.
			if (isCommit)
			{
				super.rollback();
			}
			throw new SfingeApplicationException(1309L, e);
		}
		finally
		{
			// The session is closed only when this call owns it, so a caller passing false can
			// keep using it after this method returns.
			if (isCommit)
			{
				super.closeHibernateSession();
			}
		}
	}
	
	/**
	 * Lists every process of the managing unit, with the 1303 wrapping and session close used by
	 * the other reads.
	 */
	public List getLstProcessoLicitatorio() throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getLstProcessoLicitatorio(super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}

	/**
	 * Same as getLstProcessoLicitatorio but calls the DAO query that also filters by modality.
	 */
	public List getLstProcessoLicitatorioModalidade() throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getLstProcessoLicitatorioModalidade(super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	/**
	 * Lista de ProcessLicitatorio para preencher o combo box de processos e licitação
	 */
	public List getProcessosLicitatoriosParaEmpenho() throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			// The branch picks between two DAO queries depending on whether isMaiorIgual2011
			// reports a competência from 2011 onward; both are scoped to the same managing unit.
			if(isMaiorIgual2011())
			{
				return getInstanceDAO().getProcessosLicitatoriosParaEmpenho2011(super.getIdentificadorUnidadeGestora());
			}
			else
			{
				return getInstanceDAO().getProcessosLicitatoriosParaEmpenho(super.getIdentificadorUnidadeGestora());
			}
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	/**
	 * Lista de processo licitatório para preencher o componente
	 */
	public List getProcessosLicitatoriosParaContrato() throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			if(isMaiorIgual2011())
			{
				return getInstanceDAO().getProcessosLicitatoriosParaContrato(super.getIdentificadorUnidadeGestora());
			}
			else
			{
				// Before 2011 the full process list is used and a placeholder entry is put in
				// front of it.
				List processosLicitatorios = getInstanceDAO().getLstProcessoLicitatorio(super.getIdentificadorUnidadeGestora());
				ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
				// The placeholder has a fixed label and id -1 and is not persisted; it exists only
				// so the list shown to the user offers that choice.
				processoLicitatorio.setNumeroProcessoLicitatorio("Licita\u00e7\u00e3o oriunda de outra UG");
				processoLicitatorio.setId(-1L);
				
				// Index 0 puts the placeholder first, ahead of every real process.
				processosLicitatorios.add(0,processoLicitatorio);
				
				return processosLicitatorios;
			}
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			closeHibernateSession();
		}
	}
	
	
	/**
	 * Adds error 2757 to lstErro when a process of modality code 1, 2, 3, 5, 6 or 7 has no cotação
	 * in the released competência. Nothing is thrown: any failure is recorded as 2756 instead.
	 */
	public void verificaExistenciaCotacao(ProcessoLicitatorio processoLicitatorio, List lstErro) 
	{
		try {
			// The competência comes from the released period, not from the process record, so the
			// DAO checks for cotações in that period.
			int competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();

            //Caso alguma modalidade (CARONA,CONVITE,CONCORRENCIA,TOMADA DE PREÇO,PREGÃO,PREGÃO ELETRÔNICO), o processo licitatório deve possuir pelo menos uma cotacao registrada.
			int modalidade = processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade();
			
			// The modality is compared through getCodigoModalidade; codes 4 and any other value
			// fall through with no check.
			if(modalidade == 1L || modalidade == 2L || modalidade == 3L
			   || modalidade == 5L || modalidade == 6L || modalidade == 7L)
			{
				List lstCotacao = getInstanceCotacaoDAO().verificaExistenciaCotacao(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia); 
				// Only an empty result counts; the number of cotações beyond one does not matter.
				if(lstCotacao.size() == 0)
				{
					lstErro.add(new SfingeBusinessException(2757L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}	
			
		}catch (Exception e) {
			// Exceptions are printed and turned into a generic 2756 entry so the caller's
			// validation run continues with the next check.
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	
	/**
	 * Adds error 2752 when a process of modality code 1 has fewer than three convidados in the
	 * released competência; any failure adds 2756.
	 */
	public void verificaExistenciaConvidados(ProcessoLicitatorio processoLicitatorio, List lstErro) 
	{
		try {
			int competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();

	           //Caso a modalidade (CONVITE), o processo licitatório deve possuir pelo menos três convidados registrados.
			if(processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade() == 1L)
			{
				// The DAO returns a count rather than a list. For example, 2 convidados is below 3
				// and adds 2752, while 3 or more pass.
				int qtdConvidados = getInstanceConvidadoDAO().verificaExistenciaConvidadosLicitacao(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia); 
				if(qtdConvidados < 3)
				{
					lstErro.add(new SfingeBusinessException(2752L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}	
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceUnidadeGestoraDAO == null)
		{
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		
		return instanceUnidadeGestoraDAO;	
	}
	
	
	/**
	 * Método para verificar a existência de um Bloqueio Orçamentário.
	 * @param processoLicitatorio
	 * @param lstErro
	 */
	public void verificaExistenciaBloqueio(ProcessoLicitatorio processoLicitatorio, List lstErro) 
	{
		try 
		{
			// Loads the managing unit so its type can be tested before any bloqueio query runs.
			IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
			
			// Units whose type identificador is 5 are exempt: the method returns with nothing
			// added.
			if (unidadeGestora.getTipoUnidade().getIdentificador() == 5)
			{
				return;
			}
			
			// The competência is read only after the exemption test, so exempt units skip this
			// lookup too.
			int competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();

            //Caso alguma modalidade (CARONA,CONVITE,CONCORRENCIA,TOMADA DE PREÇO,PREGÃO,PREGÃO ELETRÔNICO), o processo licitatório deve possuir pelo menos um bloqueio orçamentário registrado.
			int modalidade = processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade();
			
			// Same six modality codes as the cotação check; a process without any bloqueio in the
			// released competência adds 2753.
			if(modalidade == 1L || modalidade == 2L || modalidade == 3L
			   || modalidade == 5L || modalidade == 6L || modalidade == 7L)
			{
				List lstBloqueioOrcamentario = getInstanceBloqueioDAO().verificaExistenciaBloqueioOrcamentario(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia); 
				if(lstBloqueioOrcamentario.size() == 0)
				{
					lstErro.add(new SfingeBusinessException(2753L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}	
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
		
	
	/**
	 * For the listed modalities it first requires linked participants, then at least one certidão
	 * or cadastro for the process in the released competência.
	 */
	public void verificaExistenciaCertidoesNegativas(ProcessoLicitatorio processoLicitatorio, List lstErro) 
	{
		try {
			int competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();

            //Caso alguma modalidade (CARONA,CONVITE,CONCORRENCIA,TOMADA DE PREÇO,PREGÃO,PREGÃO ELETRÔNICO), 
			//verificar os participantes vinculados ao processo (multiplos participantes), 
			//para cada um deve existir pelo menos uma CERTIDÃO NEGATIVA DO FUNDO DE GARANTIA(FGTS) válida.
			int modalidade = processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade();
			
			if(modalidade == 1L || modalidade == 2L || modalidade == 3L
			   || modalidade == 5L || modalidade == 6L || modalidade == 7L)
			{
				// An empty participant list adds 2760 and the certidão test is skipped.
				List lstParticipanteLicitacao = getInstanceParticipanteLicitacaoDAO().verificaExistenciaProcessoLicitatorioParticipanteLicitacao(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia); 
				if(lstParticipanteLicitacao.size() != 0)
				{
					List lstCertidaoParticipanteLicitacao = getInstanceCertidaoParticipanteLicitacaoDAO().verificaExistenciaCertidaoProcessoLicitatorio(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia); 
					List lstCadastroParticipanteLicitacao = getInstanceCadastroParticipanteLicitacaoDAO().verificaExistenciaCadastroProcessoLicitatorio(processoLicitatorio, super.getIdentificadorUnidadeGestora(), competencia);
					
					// Either list being non-empty is enough; error 2754 is added only when both
					// the certidão list and the cadastro list are empty.
					if(lstCertidaoParticipanteLicitacao.size() == 0 && lstCadastroParticipanteLicitacao.size() == 0)
					{
						lstErro.add(new SfingeBusinessException(2754L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
					}
				}
				else
				{
					lstErro.add(new SfingeBusinessException(2760L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
				
			}	
			
		}catch (Exception e) {
			// Unlike the other checks, this handler does not print the stack trace; it only adds
			// 2756.
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	/**
	 * Returns a new ItemLicitacaoBO on every call instead of the cached one, so each caller gets
	 * its own helper instance.
	 */
	public ItemLicitacaoBO getItemLicitacaoBO()
	{
		return new ItemLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}
	
	public ParticipanteLicitacaoBO getParticipanteLicitacaoBO()
	{
		return new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}
	
	public ContratoBO getContratoBO()
	{
		return new ContratoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Verifica as regras de importação do processo licitatório.
	 * @param bean - Instância de @link {@link ProcessoLicitatorio}.
	 * @param lstErro - Lista para acumular erros.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) 
	{
		// The cast fails with ClassCastException if a different bean type is passed.
		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)bean;
		
		// Competência is compared as a plain integer: 201101 and later only run the bean's
		// validate; 200901 to 201100 run the cleanup and checks below; anything earlier adds no
		// errors.
		if (processoLicitatorio.getCompetencia() >= 201101)
		{
			try
			{
				processoLicitatorio.validate();
			}
			catch (SfingeValidateException e)
			{
				// Only the first validation failure is reported, mapped to a business error
				// carrying the same code.
				lstErro.add(new SfingeBusinessException(e.getErrorCode()));
			}
		}
		else if (processoLicitatorio.getCompetencia() >= 200901)
		{	
			// This branch tests modalidade.getId(), while the other checks in this class use the
			// codigo or the identificador, so the numbers here refer to a different field.
			ModalidadeLicitacao modalidade = processoLicitatorio.getModalidadeLicitacao();

			// Fields are cleared on the bean itself before validation, so the later validate call
			// does not see data that does not belong to these modalities.
			if(modalidade.getId() == 8L || modalidade.getId() == 9L)
			{
				processoLicitatorio.setValorGarantiaProposta(0);
				processoLicitatorio.setDataHomologacaoPregoeiro(null);
				processoLicitatorio.setIndicativoRegistroPreco(false);
			}
			
			if(modalidade.getId() == 3L || modalidade.getId() == 2L)
			{
				processoLicitatorio.setResponsavel(null);
				processoLicitatorio.setDataHomologacaoPregoeiro(null);
			}
			
			// Id 1 also matches the next block, which clears the same two fields again, so the
			// result is unchanged.
			if(modalidade.getId() == 1L)
			{
				processoLicitatorio.setIndicativoRegistroPreco(false);
				processoLicitatorio.setDataHomologacaoPregoeiro(null);
			}

			if(modalidade.getId() == 1L || 
			   modalidade.getId() == 4L)
			{
				processoLicitatorio.setIndicativoRegistroPreco(false);
				processoLicitatorio.setDataHomologacaoPregoeiro(null);
			}

			// Id 5 clears the most fields, including responsavel and tipoCotacao.
			if(modalidade.getId() == 5L) 
			{
				processoLicitatorio.setIndicativoRegistroPreco(false);
				processoLicitatorio.setDataHomologacaoPregoeiro(null);
				processoLicitatorio.setResponsavel(null);
				processoLicitatorio.setTipoCotacao(null);
			}
			

		
			try 
			{
				
				/**Exigir NaturezaTexto (10, 15 e 16)**/
				TipoNatureza naturezaTexto = processoLicitatorio.getTextoJuridico().getTipoNatureza();
				
				// A text natureza code other than 10, 15 or 16 adds 51353. Validation still runs
				// afterwards, so one record can collect both errors.
				if(naturezaTexto.getCodigo() != 10L &&
				   naturezaTexto.getCodigo() != 15L &&	
				   naturezaTexto.getCodigo() != 16L)
				{
					lstErro.add(new SfingeBusinessException(51353L));
				}
				// If the natureza check above throws instead, for example on a null text, validate
				// is skipped for this record.
				processoLicitatorio.validate();
			} 
			catch (SfingeValidateException ex) 
			{
				lstErro.add(new SfingeBusinessException(ex.getErrorCode()));			
			} 

			/**CPF**/
			if (processoLicitatorio.getNumeroCpfPregoeiro() > 0 && !Util.validaCPF(String.valueOf(processoLicitatorio.getNumeroCpfPregoeiro())))
			{
				// A CPF of zero or less is treated as absent and skips the check; a positive
				// number that fails Util.validaCPF adds 2407.
				lstErro.add(new SfingeBusinessException(2407L));
			}
		}
	}

	/**
	 * Verifica se o registro já existe.
	 * @param obj Instância de @link {@link ProcessoLicitatorio}.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		// Throws 2306 when any record of this managing unit already has the same process number; a
		// null result means the number is free.
		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)obj;
		if (getChaveUnica(processoLicitatorio.getNumeroProcessoLicitatorio()) != null)
		{
			throw new SfingeUniqueKeyException(2306L);
		}
	}

	/**
	 * Retorna o processo licitatório com o número informado.
	 */
	public ProcessoLicitatorio getChaveUnica(String numeroProcessoLicitatorio) throws SfingeApplicationException, SfingeHibernateException
	{
		// The lookup is scoped to this managing unit, so the same number in another unit does not
		// count as a duplicate.
		return getInstanceDAO().getChaveUnica(numeroProcessoLicitatorio, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Método que retorna o registro que será importado.
	 */
	public ProcessoLicitatorio get(String numeroProcessoLicitatorio) throws SfingeApplicationException, SfingeHibernateException
	{
		// Fetches the stored record with the given number in this managing unit, using the same
		// DAO as getChaveUnica.
		return getInstanceDAO().get(numeroProcessoLicitatorio, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Método para inserir o registro que foi importado.
	 * @param obj registro importado.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		try
		{
			// The insert goes straight to the DAO and skips the publication-date check done in
			// incluirProcessoLicitatorio; this method neither commits nor closes the session.
			getInstanceDAO().incluirProcessoLicitatorio((ProcessoLicitatorio)obj, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			// A unique violation is turned into business error 2306, the same code
			// verificarChaveUnica uses; any other application error is rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(e))
			{
				throw new SfingeBusinessException(2306L);
			}
			throw e;
		}
		catch (ClassCastException e)
		{
			// Raised when obj is not a ProcessoLicitatorio; the cast happens inside the DAO call
			// argument.
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	/**
	 * Lists the managing unit's processes for one competência, with the usual 1303 wrapping and
	 * session close.
	 */
	public List getLstProcessoLicitatorioCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getLstProcessoLicitatorioPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Returns the homologated processes of one competência; con153(List) uses the same DAO query
	 * for the current competência.
	 */
	public List getLstProcessoLicitatorioHomologadaPorCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceDAO().getLstProcessoLicitatorioHomologadaPorCompetencia(competencia, getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Cache de <code>ProcessoLicitatorio</code>
	 */
	public HashMap getCache()
	{
		//Retorna um cache de ProcessoLicitatorio
		HashMap hashMap = new HashMap();
		// Builds a number-to-record map of this unit's processes. For duplicate numbers the later
		// record in the list replaces the earlier one. An empty list gives an empty map, while any
		// exception gives null, so callers must tell these two apart.
		List lista = new ArrayList();
		try
		{
			// This DAO overload takes only the managing unit, unlike the competência-filtered one
			// used in getLstProcessoLicitatorioCompetencia.
			lista = getInstanceDAO().getLstProcessoLicitatorioPorCompetencia(getIdentificadorUnidadeGestora());
			Iterator iter = lista.iterator();
			while (iter.hasNext()) {
				ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) iter.next();
				hashMap.put(processoLicitatorio.getNumeroProcessoLicitatorio(),processoLicitatorio);
			}
		}
		catch (Exception e)
		{
			// The session is not closed here, neither on this path nor on success.
			return null;
		}
		return hashMap;
	}
	
	/**
	 * Always false; this class does not define a per-record rule.
	 */
	public boolean verificarRegraIndividual()
	{
		//Não deverá ser implementado, somente quando existir relacionamento genérico
		return false;
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		// Per-record submission check: only records of competência 201101 or later get the
		// attachment checks; earlier ones add nothing.
		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)bean;

		if (processoLicitatorio.getCompetencia() >= 201101)
		{
			verificaRegistroArquivoTextoJuridico(processoLicitatorio, lstErro);
		}
	}
	
	/**
	 * Executa as verificações de regras de negócio da remessa para os processos licitatórios.
	 * @param lstErro - Mensagem
	 */
	public void verificarRegraNegocioRem(List lstErro)
	{
			// The six checks run in this fixed order, each one catching its own failures as 2756,
			// so a failure in one does not stop the others.
			verificaListaPublicidade(lstErro);
			verificaExistenciaConvidados(lstErro);
			verificaExistenciaBloqueio(lstErro);
			verificaExistenciaCertidoesNegativas(lstErro);
			verificaExistenciaCotacao(lstErro);
			verificaExistenciaComissaoInvalida(lstErro);
			
		    /**2011**/
			try {
				// The CON153/154/155 passes depend on the current competência from the superclass,
				// not on the released competência the checks above use.
				if(super.getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia() >= 201101)
				{
					//validações
					con153(lstErro);
					con154(lstErro);
					con155(lstErro);
				}
			} catch (SfingeApplicationException e) {
				// Failures while reading the competência are only printed, so lstErro gets no
				// entry for them and the call returns normally.
				e.printStackTrace();
			} catch (SfingeBusinessException e) {
				e.printStackTrace();
			} catch (SfingeHibernateException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The DAO returns the processes of the released competência that break the publicity rule for
	 * their modality; each one becomes a 28213 entry.
	 */
	public void verificaListaPublicidade(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			list = getInstanceDAO().verificaListaPublicidadeModalidade(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					// The two message parameters are the legal text type's description and its
					// legislation number, so the message points to the text rather than the
					// process number.
					lstErro.add(new SfingeBusinessException(28213L, new String[]{new StringBuffer(String.valueOf(processoLicitatorio.getTextoJuridico().getTipoTextoJuridico().getDescricao())).toString(),processoLicitatorio.getTextoJuridico().getNumeroLegislacao()}));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	public void verificaExistenciaConvidados(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			// The DAO does the filtering for the whole competência; each process it returns adds
			// 2752, the same code the single-record convidado check uses.
			list = getInstanceDAO().verificaExistenciaConvidados(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					lstErro.add(new SfingeBusinessException(2752L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	
	public void verificaExistenciaBloqueio(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			// Each returned process adds 2753, matching the single-record bloqueio check; the
			// unit-type exemption there is not applied in this variant.
			list = getInstanceDAO().verificaExistenciaBloqueio(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					lstErro.add(new SfingeBusinessException(2753L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	public void verificaExistenciaCertidoesNegativas(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			// Each returned process adds 2760, the code the single-record check uses when a
			// process has no participants.
			list = getInstanceDAO().verificaExistenciaCertidoesNegativasParticipanteLicitacao(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					lstErro.add(new SfingeBusinessException(2760L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	public void verificaExistenciaCotacao(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			// Each process returned by the DAO adds 2757, the same code as the single-record
			// cotação check.
			list = getInstanceDAO().verificaExistenciaCotacao(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					lstErro.add(new SfingeBusinessException(2757L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	
	/**
	 * Separate lazy cache from instanceCompetenciaBO; the submission-wide checks read the released
	 * competência through this one.
	 */
	public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (competenciaBO == null)
		{
			competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return (competenciaBO);	
	}
	
	public Map countRelacionamentos(ProcessoLicitatorio processoLicitatorio) throws SfingeApplicationException, SfingeHibernateException 
	{
		// Returns a map keyed by entity class to the count of related rows, which includes the
		// nested counts of participants, items and contracts merged in through
		// ExclusaoUtil.addMap.
		Map retorno = new HashMap();
		List listaParticipanteLicitacao = null;
		List listaItemLicitacao = null;
		List listaBloqueioOrcamentario = null;
		List listaConvidadoLicitacao = null;
		List listaContrato = null;
		List listaImpugnacaoPregao = null;

		/**ParticipanteLicitacao**/
		listaParticipanteLicitacao = getInstanceParticipanteLicitacaoDAO().getListaParticipanteLicitacao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		// The direct count is stored first, then each participant's own relationship counts are
		// merged into the same map.
		retorno.put(ParticipanteLicitacao.class, ExclusaoUtil.getTamanhoLista(listaParticipanteLicitacao));
			
		if(listaParticipanteLicitacao != null) {
			for (int i = 0; i < listaParticipanteLicitacao.size(); i++) 
			{
				// Uses the cached ParticipanteLicitacaoBO, so one helper instance serves every
				// participant in the loop.
				Map map = getInstanceParticipanteLicitacaoBO().countRelacionamentos((ParticipanteLicitacao) listaParticipanteLicitacao.get(i));
				ExclusaoUtil.addMap(retorno, map);
			}
		}
		
			
		/**ItemLicitacao**/
		listaItemLicitacao = getInstanceItemLicitacaoDAO().getListaItemLicitacao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		retorno.put(ItemLicitacao.class, ExclusaoUtil.getTamanhoLista(listaItemLicitacao));

		if(listaItemLicitacao != null) {
			for (int i = 0; i < listaItemLicitacao.size(); i++) 
			{
				Map map = getInstanceItemLicitacaoBO().countRelacionamentos((ItemLicitacao) listaItemLicitacao.get(i));
				ExclusaoUtil.addMap(retorno, map);
			}
		}
			
		/**BloqueioOrcamentario**/
		listaBloqueioOrcamentario = getInstanceBloqueioDAO().getLstBloqueioOrcamentario(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		// Bloqueios, convidados and impugnações are counted only, with no nested counts.
		retorno.put(BloqueioOrcamentario.class, ExclusaoUtil.getTamanhoLista(listaBloqueioOrcamentario));
		
		/**Convidados**/
		
		listaConvidadoLicitacao = getInstanceConvidadoDAO().getListConvidadoLicitacao (processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		retorno.put(ConvidadoLicitacao.class, ExclusaoUtil.getTamanhoLista(listaConvidadoLicitacao));
		
		
		/**Contrato**/
		listaContrato = getInstanceContratoDAO().getListaContratoPorProcesso(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		
		// This count uses getListaContratoPorProcesso, while the deletion path reads contracts
		// with getContratoPorProcesso.
		retorno.put(Contrato.class, ExclusaoUtil.getTamanhoLista(listaContrato));
		
		if(listaContrato != null) {
			for (int i = 0; i < listaContrato.size(); i++) 
			{
				// Each contract's nested counts are merged into the same map, so counts for a
				// class reached by several routes are combined by ExclusaoUtil.addMap.
				Map map = getInstanceContratoBO().countRelacionamentos((Contrato) listaContrato.get(i));
				ExclusaoUtil.addMap(retorno, map);
			}
		}

		
		/**ImpugnacaoPregao**/
		listaImpugnacaoPregao = getInstanceImpugnacaoDAO().getLstImpugnacaoPregao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		retorno.put(ImpugnacaoPregao.class, ExclusaoUtil.getTamanhoLista(listaImpugnacaoPregao));
		
		
		return retorno;
	}

	/**
	 * Verifica se alguma impugnação de pregão da competência pertence ao processo licitatório.
	 * @param processoLicitatorio
	 * @return
	 * @throws SfingeBusinessException
	 */
	private boolean verificaImpugnacaoPregao(ProcessoLicitatorio processoLicitatorio) throws SfingeBusinessException 
	{
		// Loads every impugnação of the process's competência in this managing unit and looks for
		// one whose process identificador equals this one.
		boolean existePregao = false;	
		try{
			List impugnacao = getInstanceImpugnacaoDAO().getImpugnacaoPregaoPorCompetencia(processoLicitatorio.getCompetencia(),super.getIdentificadorUnidadeGestora());
			
			Iterator iter = impugnacao.iterator();
			while(iter.hasNext())
			{
				ImpugnacaoPregao impugnacaoPregao = (ImpugnacaoPregao)iter.next();
				
				// The first impugnação of the process ends the search; an empty list yields false.
				if(processoLicitatorio.getIdentificador() == impugnacaoPregao.getProcessoLicitatorio().getIdentificador())
				{
					existePregao = true;
					break;
				}
				else
				{
					existePregao = false;
				}
			}	
			
			return existePregao;
				
		}catch(Exception e){
			// Any failure, including a null process on an impugnação, is reported as 1310 with no
			// cause attached.
			throw new SfingeBusinessException(1310L);
		}
			
	
	}
	
	
	/**
	 * Verifica se existem convidados relacionados ao processo licitatório.
	 * @param processoLicitatorio
	 * @return
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	private boolean verificarConvidadosRelacionado(ProcessoLicitatorio processoLicitatorio) throws SfingeApplicationException, SfingeHibernateException 
	{
		// True only when the list is non-null and non-empty; alterarProcessoLicitatorio uses it to
		// block edits with 2759.
		boolean existeConvidado = false;
		
		List lista = getInstanceConvidadoDAO().getListConvidadoLicitacao(processoLicitatorio.getId(), super.getIdentificadorUnidadeGestora());
		
		if(lista != null && lista.size() > 0)
		{
			existeConvidado = true;
		}
		else
		{
			existeConvidado = false;
		}
		
		return existeConvidado;
	}
	
	/**ComissaoLicitacao**/
	public void verificaExistenciaComissaoInvalida(List lstErro) 
	{
		try {
			
			List list = null;
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			// Each process the DAO reports with an invalid commission in the released competência
			// adds 51296.
			list = getInstanceDAO().getLstProcessoLicitatorioPorComissaoInvalida(competencia, super.getIdentificadorUnidadeGestora()); 
				
			if(list != null && list.size() > 0)
			{
				for(int i=0; i<list.size(); i++)
				{	
					ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio)list.get(i);
					
					lstErro.add(new SfingeBusinessException(51296L, new String[]{processoLicitatorio.getNumeroProcessoLicitatorio()}, 1));
				}
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
		}
		
	}
	
	
	/**COMPETENCIA 2011**/
	private void verificaRegistroArquivoTextoJuridico(ProcessoLicitatorio processoLicitatorio, List lstErro)
	{
		/**CON153 CON154 CON155**/
		try
		{
			
		/** CON 153 - 154 - 155 **/
			int codigoModalidade = processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade();
	
			// Attachment checks apply to modality codes 1 to 7; any other code adds no errors.
			if (codigoModalidade == 1L || 
				codigoModalidade == 2L || 
				codigoModalidade == 3L ||
				codigoModalidade == 4L || 
				codigoModalidade == 5L || 
				codigoModalidade == 6L ||
				codigoModalidade == 7L)
			{
				processoLicitatorio.getTextoJuridico();
				
				/**CON153**/
				con153(processoLicitatorio, lstErro);
				
				/**CON154**/
				con154(processoLicitatorio, lstErro);
				
				/**CON 155**/
				if (processoLicitatorio.getTipoLicitacao().getCodigoTipoLicitacao() == 3L)
				{
					// CON155 is checked only when the tipo de licitação code is 3; CON153 and
					// CON154 run for every matching modality.
					con155(processoLicitatorio, lstErro);
				}
			}
		}
		catch (SfingeApplicationException e)
		{
			// Errors loading the required natureza lists are only printed, so the record may come
			// back with no attachment errors.
			e.printStackTrace();
		}
		catch (SfingeHibernateException e)
		{
			e.printStackTrace();
		}
	}
	
	/**ArquivoTexto**/
	private boolean con153(ProcessoLicitatorio processoLicitatorio, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		// CON153 passes 0 as the error type, where CON154 and CON155 pass 1.
		return validateRequeredFiles(processoLicitatorio, getRequeredFilesCon153(), lstErro, "CON153",0);
	}
	
	private boolean con154(ProcessoLicitatorio processoLicitatorio, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		return validateRequeredFiles(processoLicitatorio, getRequeredFilesCon154(), lstErro, "CON154",1);
	}
	
	private boolean con155(ProcessoLicitatorio processoLicitatorio, List lstErro) throws SfingeApplicationException, SfingeHibernateException
	{
		return validateRequeredFiles(processoLicitatorio, getRequeredFilesCon155(), lstErro, "CON155",1);
	}
	
	/**Rem - Verificações**/
	private boolean con153(List lstErro)
	{
		try
		{
			// Checks CON153 on every homologated process of the current competência; the first
			// failure to read the list adds 2756 and returns false.
			List list = getInstanceDAO().getLstProcessoLicitatorioHomologadaPorCompetencia(getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(), getIdentificadorUnidadeGestora());
			for (int i=0; i<list.size(); i++)
			{
				con153((ProcessoLicitatorio)list.get(i), lstErro);
			}
		}
		catch (SfingeSuperException e)
		{
			e.printStackTrace();
			// This path adds 2756 with 0 as the second argument, where the CON154 and CON155 paths
			// pass 1.
			lstErro.add(new SfingeBusinessException(2756L, 0));
			return false;
		}
		return true;
	}
	
	private boolean con154(List lstErro)
	{
		try
		{
			// The DAO receives modality values 1 to 7 as Long objects, the same set
			// verificaRegistroArquivoTextoJuridico accepts for a single record.
			List list = getInstanceDAO().getLstProcessoLicitatorioHomologadaComModalidadeXPorCompetencia(
					getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(), 
					getIdentificadorUnidadeGestora(), new Object[] {new Long(6L),
																	 new Long(7L),
																	 new Long(5L),
																	 new Long(4L),
																	 new Long(3L),
																	 new Long(2L),
																	 new Long(1L)} );
			// Each record is checked on its own, so one record's failure inside
			// validateRequeredFiles does not stop the loop.
			for (int i=0; i<list.size(); i++)
			{
				con154((ProcessoLicitatorio)list.get(i), lstErro);
			}
		}
		catch (SfingeSuperException e)
		{
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
			return false;
		}
		return true;
	}
	
	private boolean con155(List lstErro)
	{
		try
		{
			// The DAO selects the processes that the single-record path reaches with tipo de
			// licitação code 3, restricted to the same seven modality values.
			List list = getInstanceDAO().getLstProcessoLicitatorioPorCompetenciaTecnicaPrecoComModalidadeX(
					getInstanceCompetencia().getCompetenciaAtual().getNumeroCompetencia(), 
					getIdentificadorUnidadeGestora(), new Object[] {new Long(6L),
																    new Long(7L),
																    new Long(5L),
																    new Long(4L),
																    new Long(3L),
																    new Long(2L),
																    new Long(1L)} );
			for (int i=0; i<list.size(); i++)
			{
				con155((ProcessoLicitatorio)list.get(i), lstErro);
			}
		}
		catch (SfingeSuperException e)
		{
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(2756L, 1));
			return false;
		}
		return true;
	}
	
	/**
	 * Método privado para validação de arquivos obrigatórios para os CON153, CON154 e CON155
	 * 
	 * @param processoLicitatorio Objeto {@link ProcessoLicitatorio}
	 * @param lstNaturezaArquivoTexto Lista de objetos {@link NaturezaArquivoTexto}
	 * @param lstErro Lista de erros
	 * @param con CON a ser verificado
	 * @param errorType Tipo do erro registrado para arquivos ausentes
	 * @return false caso ocorra erro durante a verificação
	 */
	private boolean validateRequeredFiles(ProcessoLicitatorio processoLicitatorio, List lstNaturezaArquivoTexto, List lstErro, String con, int errorType)
	{
		try
		{
			// Loads every text file of the process's legal text once, then scans it for each
			// required natureza.
			List lstArquivoTexto = getInstanceArquivoTextoDAO().getListArquivoTexto(
					processoLicitatorio.getTextoJuridico(), 
					super.getIdentificadorUnidadeGestora());
		
			// An empty required list adds nothing and returns true. For example, CON154 requires
			// two naturezas; if only the first is present, exactly one 51445 is added, for the
			// second.
			Iterator iteratorNatureza = lstNaturezaArquivoTexto.iterator();
			while (iteratorNatureza.hasNext())
			{
				NaturezaArquivoTexto naturezaArquivoTexto = (NaturezaArquivoTexto)iteratorNatureza.next();

				boolean ok = false;
				Iterator iteratorArquivoTexto = lstArquivoTexto.iterator();
				while (iteratorArquivoTexto.hasNext())
				{
					ArquivoTexto arquivoTexto = (ArquivoTexto)iteratorArquivoTexto.next();
					// Natures are matched by identificador; a file without a natureza matches none.
					if (arquivoTexto.getNaturezaArquivoTexto() != null &&
						arquivoTexto.getNaturezaArquivoTexto().getIdentificador() == naturezaArquivoTexto.getIdentificador())
					{
						ok = true;
						break;
					}
				}
				// The message parameters identify the check, the missing natureza's description,
				// the legislation number and the modality description.
				if (!ok)
				{
					lstErro.add(new SfingeBusinessException(51445L, 
						new String[] {	con, 
										naturezaArquivoTexto.getDescricaoNaturezaArquivoTexto(),
										processoLicitatorio.getTextoJuridico().getNumeroLegislacao(),
										processoLicitatorio.getModalidadeLicitacao().getDescricaoModalidade()},
					errorType));
				}
			}
			// True means the scan finished, not that nothing was missing; missing files are
			// reported only through lstErro.
			return true;
		}
		catch (Exception e)
		{
			// Any failure, such as a null text or a null required list, adds a parameterless
			// 51445. Entries already added for earlier naturezas remain in the list.
			lstErro.add(new SfingeBusinessException(51445L));
			return false;
		}
	}
	
	/**
	 * Getter da instância do DAO de ArquivoTexto.
	 * 
	 * @return Instância do DAO de ArquivoTexto
	 */
	private ArquivoTextoDAO getInstanceArquivoTextoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		// Built once per BO with its session ID and reused by every validateRequeredFiles call.
		if (arquivoTextoDAO == null)
		{
			arquivoTextoDAO = new ArquivoTextoDAO(super.getSessionID());
		}
		return arquivoTextoDAO;	
	}

	/**
	 * Getter da instância do DAO de NaturezaArquivoTexto.
	 * 
	 * @return Instância do DAO de NaturezaArquivoTexto.
	 */
	private NaturezaArquivoTextoDAO getInstanceNaturezaArquivoTextoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (naturezaArquivoTextoDAO == null)
		{
			naturezaArquivoTextoDAO = new NaturezaArquivoTextoDAO(super.getSessionID());
		}
		return naturezaArquivoTextoDAO;	
	}
	
	/**
	 * Getter da lista de objetos NaturezaArquivoTexto
	 * 
	 * @return Lista de objetos NaturezaArquivoTexto
	 */
	private List getRequeredFilesCon153() throws SfingeApplicationException, SfingeHibernateException
	{
		// Loaded once per instance; if the DAO returns null the field stays null and the load is
		// retried on the next call.
		if (lstRequeredNaturezaArquivoTextoCon153 == null)
		{
			Integer[] requeredFiles = new Integer[] {new Integer(8) };
			lstRequeredNaturezaArquivoTextoCon153 = getInstanceNaturezaArquivoTextoDAO().getListNaturezaArquivoTexto(requeredFiles);
		}
		return lstRequeredNaturezaArquivoTextoCon153;
	}
	
	/**
	 * Getter da lista de objetos NaturezaArquivoTexto
	 * 
	 * @return Lista de objetos NaturezaArquivoTexto
	 */
	private List getRequeredFilesCon154() throws SfingeApplicationException, SfingeHibernateException
	{
		if (lstRequeredNaturezaArquivoTextoCon154 == null)
		{
			// CON154 requires two naturezas, so each record can add up to two missing-file errors.
			Integer[] requeredFiles = new Integer[] 
			            {
					      new Integer(13), 
					      new Integer(15)
			            };
			
			lstRequeredNaturezaArquivoTextoCon154 = getInstanceNaturezaArquivoTextoDAO().getListNaturezaArquivoTexto(requeredFiles);
		}
		return lstRequeredNaturezaArquivoTextoCon154;
	}
	
	/**
	 * Getter da lista de objetos NaturezaArquivoTexto
	 * 
	 * @return Lista de objetos NaturezaArquivoTexto
	 */
	private List getRequeredFilesCon155() throws SfingeApplicationException, SfingeHibernateException
	{
		if (lstRequeredNaturezaArquivoTextoCon155 == null)
		{
			// Same lazy single load as the other two lists; the result is shared by every record
			// checked with this instance.
			Integer[] requeredFiles = new Integer[] {new Integer(14) };
			lstRequeredNaturezaArquivoTextoCon155 = getInstanceNaturezaArquivoTextoDAO().getListNaturezaArquivoTexto(requeredFiles);
		}
		return lstRequeredNaturezaArquivoTextoCon155;
	}
}
