package br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Business object for TempoServico, bound to one session id and one unidade gestora, which every
 * DAO call below is filtered by.
 */
public class TempoServicoBO extends SfingeBusinessBO {
  
  private TempoServicoDAO          instanceTempoServicoDAO;
  
  private AtoPessoalDAO      instanceAtoPessoalDAO;

  public TempoServicoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }
  
  //Retorna objeto TempoServicoDAO, que fornece acesso ao tempoServico na base de dados
  public TempoServicoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException 
  {
    // The DAO is created lazily once per BO and reused, so every call on this instance shares the
    // same session id.
    if (instanceTempoServicoDAO == null)
      instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
    return (instanceTempoServicoDAO);
  }
  
  //Retorna objeto AtoPessoalDAO, que fornece acesso ao atoPessoal na base de dados
  public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException {
    // Built lazily like the TempoServico DAO; nothing in this class calls this getter.
    if (instanceAtoPessoalDAO == null)
        instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
    return (instanceAtoPessoalDAO);
  }
  
  /**
   * @throws SfingeHibernateException 
   * @throws SfingeApplicationException 
   */
  public List getListaTempoServico(long idAtoPessoal) throws SfingeApplicationException, SfingeHibernateException {
    try {
      // Only records of the BO's own unidade gestora are returned; the session is closed in the
      // finally block even when the query fails.
      return (getInstanceDAO().getListaTempoServico(idAtoPessoal, super.getIdentificadorUnidadeGestora()));
    } catch (SfingeApplicationException e) {
      // Any DAO failure is rethrown with code 1303, the original kept as the cause.
      throw new SfingeApplicationException(1303L, e);
    } finally {
      this.closeHibernateSession();
    }
  }
  
  /**
   * @throws SfingeApplicationException 
   * @throws SfingeBusinessException 
   * @throws SfingeHibernateException 
   */
  public TempoServico incluiTempoServico(TempoServico tempoServico) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
    try {
      //o id do atoPessoal é trocado ao salvar pelo id gerado do tempoServico (um por ato e origem)
      tempoServico.setId(tempoServico.getAtoPessoal().getId());
      // The unidade gestora always comes from the BO, overriding whatever the caller sent.
      tempoServico.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
      getInstanceDAO().incluiTempoServico(tempoServico, super.getIdentificadorUnidadeGestora());
      // The commit comes only after the save succeeds; on a HibernateException the catch rolls
      // back instead.
      super.commit();
      return (tempoServico);
    } catch (net.sf.hibernate.HibernateException e) {
      super.rollback();
      // A unique-key violation becomes business error 3804, shown to the user; any other Hibernate
      // failure becomes application error 1304.
      if (SfingeBusinessDAO.isUniqueError(e)) {
        throw new SfingeBusinessException(3804L);
      }
      throw new SfingeApplicationException(1304L);
    } finally {
      super.closeHibernateSession();
    }
  }
  
  /**
   * @throws SfingeApplicationException 
   * @throws SfingeBusinessException 
   * @throws SfingeHibernateException 
   */
  public TempoServico alteraTempoServico(TempoServico tempoServico) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
    try {
      // The unidade gestora is taken from the BO, not from the bean, when updating.
      getInstanceDAO().alteraTempoServico(tempoServico, super.getIdentificadorUnidadeGestora());
      super.commit();
      return (tempoServico);
    } catch (HibernateException e) {
      super.rollback();
      if (SfingeBusinessDAO.isUniqueError(e)) {
        throw new SfingeBusinessException(3804L);
      }
      // Same pattern as inclusion, but a non-unique failure is reported as code 1310.
      throw new SfingeApplicationException(1310L);
    } finally {
      super.closeHibernateSession();
    }
  }
  
  /**
   * @throws SfingeApplicationException 
   */
  public TempoServico excluiTempoServico(TempoServico tempoServico) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
    try {
      // Deletion is keyed on the bean id and the BO's unidade gestora; a non-unique failure is
      // reported as 1309.
      getInstanceDAO().excluiTempoServico(tempoServico, super.getIdentificadorUnidadeGestora());
      super.commit();
      return (tempoServico);
    } catch (HibernateException e) {
      super.rollback();
      if (SfingeBusinessDAO.isUniqueError(e)) {
        throw new SfingeBusinessException(3804L);
      }
      throw new SfingeApplicationException(1309L);
    } finally {
      super.closeHibernateSession();
    }
  }
  
  /**
   * Retorna o número de relacionamentos (entidades com relacionamento) de um TempoServico cadastrado no sistema
   * 
   * @param pensaoMorte
   * @return
   * @throws SfingeApplicationException
   * @throws SfingeHibernateException
   */
  public Map countRelacionamentos(PensaoMorte pensaoMorte) throws SfingeApplicationException, SfingeHibernateException {
    // O mapa é obedecer ao padrão Key = Classe (relacionamento); Value = Número de relacionamentos
    Map retorno = new HashMap();
    // The list is looked up by pensaoMorte.getId() used as the AtoPessoal id, which only works
    // because PensaoMorte shares the AtoPessoal id as its own.
    List listaTempoServico = null;
    // Lista TempoServico: se vazia não existe relacionamento
    listaTempoServico = getInstanceDAO().getListaTempoServico(pensaoMorte.getId(),super.getIdentificadorUnidadeGestora());
    // Colocando a lista do tempo de serviço no mapa em caso informa apenas se ele existe ou não, 
    // eu não preciso do tamanho dela.
    retorno.put(TempoServico.class, ExclusaoUtil.getTamanhoLista(listaTempoServico));
    // The map has a single key, TempoServico.class; this method neither commits nor closes the
    // session.
    return retorno;
  }
  
  @Override
  public boolean verificarRegraIndividual() {
    // Returning false means this BO has no individual rule check.
    return false;
  }
  
  @Override
  public void verificarRegraNegocioRem(List lstErro) {
    // não há regras de remoção
  }

  public void verificarRegraNegocioRem(Object bean, List lstErro) {
    // não há regras de remoção
  }
  
  public void verificarRegraImportacao(Object bean, List lstErro) {
  	// não há regras de importação
  }

  public List getLstTempoServicoCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
		try {
			// Both the act and the TempoServico must belong to the BO's unidade gestora; see the
			// DAO query.
			return (getInstanceDAO().getTempoServicoPorCompetencia(competencia, super
					.getIdentificadorUnidadeGestora()));
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
      this.closeHibernateSession();
			
		}    	
    }
  
  /**
   * Import path: saves with the same id rules as incluiTempoServico but never commits or closes
   * the session, so the caller owns the transaction.
   */
  public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		try {
				TempoServico tempoServico = (TempoServico) obj;
				tempoServico.setId(tempoServico.getAtoPessoal().getId());
				tempoServico.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
				getInstanceDAO().incluiTempoServico(tempoServico, super.getIdentificadorUnidadeGestora());
		}  catch (SfingeApplicationException e){
			// A duplicate during import becomes error 3804; other application errors pass through
			// unchanged.
			if (SfingeBusinessDAO.isUniqueError(e)){
        throw new SfingeBusinessException(3804L);
            }
			throw e;
		} catch (java.lang.ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		} catch (net.sf.hibernate.HibernateException e) {
			throw new SfingeBusinessException(1312L, e);
		}

	}
  
  /**
   * @throws SfingeApplicationException 
   * @throws SfingeHibernateException 
   */
  public TempoServico getChaveUnica(long idOrigemTempoServico, long idAtoPessoal) throws SfingeApplicationException, SfingeHibernateException {
    return getInstanceDAO().getChaveUnica(idOrigemTempoServico, idAtoPessoal,super.getIdentificadorUnidadeGestora());    
  }
  
  /**
   * @throws SfingeHibernateException 
   * @throws SfingeApplicationException 
   * @throws SfingeUniqueKeyException 
   */
  public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
    TempoServico tempoServico = (TempoServico)obj;
     // A null origemTempoServico or atoPessoal on the bean causes a NullPointerException here, not
     // a key error.
     if (getChaveUnica(tempoServico.getOrigemTempoServico().getId(),tempoServico.getAtoPessoal().getId())!= null) {
      // A match on origem, act and unidade gestora means the record already exists, so this raises
      // the same code 3804 used for database unique-key errors.
      throw new SfingeUniqueKeyException(3804L);
    }
  }
  
}
