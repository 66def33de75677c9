/*
 * Deletes a legal text only when no other record still points to it, and counts its attached
 * ArquivoTexto and Publicidade records so a caller can see what a deletion would remove. Every
 * collaborator is created lazily by a getInstance getter from this object's session ID, and the
 * business objects among them also receive the managing-unit identifier given to the constructor.
 * The deletion method runs all dependency checks first, then removes the attached records and the
 * text itself, then commits. Its finally block closes the Hibernate session on every path.
 */
package br.gov.sc.tce.esfinge.model.application.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioDAO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo.AtualizacaoCargoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargoGrupoReferenciaNivel.AtualizacaoCargoGrupoReferenciaNivelDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.arquivoTexto.ArquivoTextoDAO;
import br.gov.sc.tce.esfinge.model.application.generico.publicidade.PublicidadeDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class TextoJuridicoBO extends SfingeBusinessBO {
	/**
	 * These collaborator fields start null and are assigned only inside their matching getters, so
	 * code in this class should go through the getters instead of reading the fields directly.
	 */
	private TextoJuridicoDAO textoJuridicoDAO;
	private ArquivoTextoDAO arquivoTextoDAO;
	private PublicidadeDAO publicidadeDAO;
	private ConcursoBO instanceConcursoBO;
	private ConcursoDAO instanceConcursoDAO;
	private AtualizacaoCargoDAO atualizacaoCargoDAO;
    private AtualizacaoCargoGrupoReferenciaNivelDAO atualizacaoCargoGrupoReferenciaNivelDAO;
    private ConvenioBO instanceConvenioBO;
    private ConvenioDAO instanceConvenioDAO;
    private ContratoBO instanceContratoBO;
    private ContratoDAO instanceContratoDAO;
    private ProcessoLicitatorioBO instanceProcessoLicitatorioBO;
    private ProcessoLicitatorioDAO instanceProcessoLicitatorioDAO;
    private DividaBO	instanceDividaBO;
    
    /**
     * Static caches of the Class objects that countRelacionamentos uses as map keys; they are
     * resolved by name on first use and then shared by every instance of this class.
     */
    static Class classArquivoTexto;
    static Class classPublicidade;

	/**
	 * The superclass keeps the session ID and managing-unit identifier; every getter and query
	 * below reads them from there, so all lookups are scoped to that one unit.
	 */
	public TextoJuridicoBO(String sessionID,int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}
	
	/**
	 * Lazy getter: the first call builds the DAO with the current session ID, and later calls
	 * return that same object. The other getInstance methods follow this pattern; those returning
	 * BOs also pass the managing-unit identifier.
	 */
	public TextoJuridicoDAO getInstanceTextoJuridicoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (textoJuridicoDAO == null) {
			textoJuridicoDAO = new TextoJuridicoDAO(super.getSessionID());
		}
		return textoJuridicoDAO;
	}
	
	public ArquivoTextoDAO getInstanceArquivoTextoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (arquivoTextoDAO == null) {
			arquivoTextoDAO = new ArquivoTextoDAO(super.getSessionID());
		}
		return arquivoTextoDAO;
	}
	
	public ContratoDAO getInstanceContratoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceContratoDAO == null) {
			instanceContratoDAO = new ContratoDAO(super.getSessionID());
		}
		return instanceContratoDAO;
	}
	
	public ProcessoLicitatorioDAO getInstanceProcessoLicitatorioDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceProcessoLicitatorioDAO == null) {
			instanceProcessoLicitatorioDAO = new ProcessoLicitatorioDAO(super.getSessionID());
		}
		return instanceProcessoLicitatorioDAO;
	}
	
	public PublicidadeDAO getInstancePublicidadeDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (publicidadeDAO == null) {
			publicidadeDAO = new PublicidadeDAO(super.getSessionID());
		}
		return publicidadeDAO;
	}
	
	public ConcursoBO getInstanceConcursoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceConcursoBO == null) {
			instanceConcursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceConcursoBO;
	}

	public ConvenioBO getInstanceConvenioBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceConvenioBO == null) {
			instanceConvenioBO = new ConvenioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceConvenioBO;
	}
	
	public ConvenioDAO getInstanceConvenioDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceConvenioDAO == null) {
			instanceConvenioDAO = new ConvenioDAO(super.getSessionID());
		}
		return instanceConvenioDAO;
	}
	
	public ContratoBO getInstanceContratoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceContratoBO == null) {
			instanceContratoBO = new ContratoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceContratoBO;
	}
	
	public ProcessoLicitatorioBO getInstanceProcessoLicitatorioBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceProcessoLicitatorioBO == null) {
			instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoLicitatorioBO;
	}
	
	public ConcursoDAO getInstanceConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceConcursoDAO == null) {
			instanceConcursoDAO = new ConcursoDAO(super.getSessionID());
		}
		return instanceConcursoDAO;
	}
	
	public AtualizacaoCargoDAO getInstanceAtualizacaoCargoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (atualizacaoCargoDAO == null) {
			atualizacaoCargoDAO = new AtualizacaoCargoDAO(super.getSessionID());
		}
		return atualizacaoCargoDAO;
	}
	
	public AtualizacaoCargoGrupoReferenciaNivelDAO getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (atualizacaoCargoGrupoReferenciaNivelDAO == null) {
			atualizacaoCargoGrupoReferenciaNivelDAO = new AtualizacaoCargoGrupoReferenciaNivelDAO(super.getSessionID());
		}
		return atualizacaoCargoGrupoReferenciaNivelDAO;
	}
	
	/**
	 * The debt check goes through a BO rather than a DAO, unlike the other dependency lookups.
	 */
	public DividaBO getInstanceDividaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDividaBO == null) {
			instanceDividaBO = new DividaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceDividaBO;
	}
	
	/**
	 * Deletes the given legal text for this object's managing unit and returns the same object
	 * that was passed in. Seven dependency lists are fetched in a fixed order:
	 * ProcessoLicitatorio, Convenio, Contrato, Concurso, AtualizacaoCargo,
	 * AtualizacaoCargoGrupoReferenciaNivel, then Divida. The first non-empty list stops the method
	 * with its own error code, and a null list counts as empty. The textoJuridico argument must be
	 * non-null because its ID is read at once.
	 */
	public TextoJuridico excluirTextoJuridico(TextoJuridico textoJuridico, String strTelaExclusao)
										throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		
		List lstConcurso  			  		= null;
		List lstConvenio  			  		= null;
		List lstProcessoLicitatorio	  		= null;
		List lstContrato  			  		= null;
		List lstAtualizacaoCargo 	  		= null;
		List lstAtualizacaoGRNivel   		= null;
		List lstDivida						= null;
		
		// All checks run before any deletion, so a refusal leaves the data untouched. A refusal is
		// a SfingeApplicationException, not a HibernateException, so it skips the rollback below
		// and propagates after the finally block closes the session.
		try {
			lstProcessoLicitatorio = this.getInstanceProcessoLicitatorioDAO().getListaProcessoLicitatorioPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstProcessoLicitatorio != null && lstProcessoLicitatorio.size() > 0) {
				throw new SfingeApplicationException(7013);
			}
	
			lstConvenio = this.getInstanceConvenioDAO().getListaConvenioPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstConvenio != null && lstConvenio.size() > 0) {
				throw new SfingeApplicationException(7014);
			}
			
			lstContrato = this.getInstanceContratoDAO().getListaContratoPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstContrato != null && lstContrato.size() > 0) {
				throw new SfingeApplicationException(7015);
			}

			lstConcurso = this.getInstanceConcursoDAO().getListaConcursoPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstConcurso != null && lstConcurso.size() > 0) {
				throw new SfingeApplicationException(7018);
			}

			lstAtualizacaoCargo = this.getInstanceAtualizacaoCargoDAO().getListaAtualizacaoCargoPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstAtualizacaoCargo != null && lstAtualizacaoCargo.size() > 0) {
				throw new SfingeApplicationException(7016);
			}

			lstAtualizacaoGRNivel = this.getInstanceAtualizacaoCargoGrupoReferenciaNivelDAO().getListaAtualizacaoCargoGrupoReferenciaNivelPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstAtualizacaoGRNivel != null && lstAtualizacaoGRNivel.size() > 0) {
				throw new SfingeApplicationException(7017);
			}
			
			lstDivida = this.getInstanceDividaBO().getListDividaPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			if (lstDivida != null && lstDivida.size() > 0) {
				throw new SfingeApplicationException(51288);
			}

			// The attached ArquivoTexto and Publicidade records of this text are removed first,
			// and the text itself is deleted last.
			this.getInstanceArquivoTextoDAO().excluiArquivoTextoPorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			this.getInstancePublicidadeDAO().excluiPublicidadePorTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
			this.getInstanceTextoJuridicoDAO().excluirTextoJuridico(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());

			// The commit is reached only after the three removal calls above return normally.
			super.commit();
			return textoJuridico;

	     } catch (HibernateException e) {
 			  // Rolls back, then rethrows under code 1309 with the Hibernate cause attached; the
 			  // finally block still closes the session afterwards.
 			  super.rollback();
			  throw new SfingeApplicationException(1309, e);
		   } finally {
			  super.closeHibernateSession();
		   }
     }
	
	/**
	 * Returns a map with two entries: the ArquivoTexto class mapped to
	 * ExclusaoUtil.getTamanhoLista of that list, and the Publicidade class mapped to the same for
	 * its list, both for this text in this managing unit. Unlike the deletion method, it neither
	 * commits nor closes the session.
	 */
	public Map countRelacionamentos(TextoJuridico textoJuridico) throws SfingeApplicationException, SfingeHibernateException {

		Map retorno = new HashMap();
		List listaArquivoTexto  = null;
		List listaPublicidade  = null;

		listaArquivoTexto = this.getInstanceArquivoTextoDAO().getListArquivoTexto(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
    	// The first call resolves the class by name and stores it in the static field, and later
    	// calls reuse it. A missing class surfaces as NoClassDefFoundError, an Error, so callers
    	// catching only the declared checked exceptions will not see it.
    	if (classArquivoTexto  == null) {
        	try {
        		classArquivoTexto = Class.forName("br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.ArquivoTexto");
        	} catch (ClassNotFoundException e) {
        		throw new NoClassDefFoundError(e.getMessage());
        	}
    	}  
    	retorno.put(classArquivoTexto, ExclusaoUtil.getTamanhoLista(listaArquivoTexto));

		// Same steps for Publicidade: fetch the list, resolve and cache the class, then store the
		// list's size under that key.
		listaPublicidade = this.getInstancePublicidadeDAO().getListPublicidade(textoJuridico.getId(), super.getIdentificadorUnidadeGestora());
    	if (classPublicidade  == null) {
        	try {
        		classPublicidade = Class.forName("br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.Publicidade");
        	} catch (ClassNotFoundException e) {
        		throw new NoClassDefFoundError(e.getMessage());
        	}
    	}  
    	retorno.put(classPublicidade, ExclusaoUtil.getTamanhoLista(listaPublicidade));

		return retorno;
	}
}
