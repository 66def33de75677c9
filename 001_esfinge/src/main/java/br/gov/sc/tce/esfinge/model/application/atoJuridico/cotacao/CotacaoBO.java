/*
 * Manages quotation (Cotacao) records for one management unit, passing the unit identifier to
 * every DAO call and reaching persistence through a CotacaoDAO bound to the session ID. Insert and
 * update first ask the DAO whether a conflicting quotation exists, then write and commit, and turn
 * database failures into numbered business or application exceptions. On foreign-key failures they
 * use the participant DAO to choose between two error codes. Insert, update and the two plain
 * queries close the Hibernate session in finally blocks, while deletion can leave commit, rollback
 * and closing to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.cotacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class CotacaoBO extends SfingeBusinessBO {

  /**
   * Created on the first getInstanceDAO call and reused by every later call on this BO instance.
   */
  CotacaoDAO cotacaoDAO = null;

  public CotacaoBO(String sessionID, int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  public Cotacao incluirCotacao(Cotacao cotacao) throws SfingeHibernateException, SfingeApplicationException,
      SfingeBusinessException {
    // A conflicting quotation found here skips the write entirely and ends in code 1543.
    if (!getInstanceDAO().existeCotacao(cotacao, super.getIdentificadorUnidadeGestora())) {
      try {
        getInstanceDAO().incluirCotacao(cotacao, super.getIdentificadorUnidadeGestora());

        super.commit();
        return cotacao;
      } catch (SfingeApplicationException e) {
        // A unique-key violation reported by the DAO becomes business error 1539, the same code
        // the Hibernate branch and verificarChaveUnica use.
        if (SfingeBusinessDAO.isUniqueError(e)) {
          throw new SfingeBusinessException(1539);
        } else if (SfingeBusinessDAO.isForeignKeyError(e)) {
          List list = null;
          list =
                 getParticipanteLicitacaoDAO().getParticipanteLicitacao(cotacao.getParticipanteLicitacao().getId(), super
                        .getIdentificadorUnidadeGestora());
          // An empty lookup means the quotation's participant is not found for this unit, giving
          // 1545; if the participant is found, 1546 is thrown instead.
          if (list.isEmpty()) {
            throw new SfingeApplicationException(1545);
          } else {
            throw new SfingeApplicationException(1546);
          }
        } else {
          // Any other application failure is rethrown unchanged, still passing through the finally
          // block that closes the session.
          throw e;
        }
      } catch (HibernateException e) {
        // Rolling back before translating the error discards the partial insert.
        super.rollback();
        if (super.isUniqueError(e)) {
          throw new SfingeBusinessException(1539);
        } else {
          throw new SfingeApplicationException(1304, e);
        }
      } finally {
        closeHibernateSession();
      }
    } else {
      throw new SfingeBusinessException(1543);
    }
  }

  public void alterarCotacao(Cotacao cotacao) throws SfingeHibernateException, SfingeApplicationException,
      SfingeBusinessException {
    // The duplicate check for an update receives both the classification order number and the
    // record's own id.
    if (!getInstanceDAO().existeCotacao(
         cotacao.getNumeroOrdemClassificacao(), cotacao.getId(), super.getIdentificadorUnidadeGestora())) {
      try {

        getInstanceDAO().alterarCotacao(cotacao, super.getIdentificadorUnidadeGestora());

        super.commit();
      } catch (HibernateException e) {
        // Rolls back first, then classifies the failure the same way the insert does.
        super.rollback();
        if (SfingeBusinessDAO.isUniqueError(e)) {
          throw new SfingeBusinessException(1539);
        } else if (SfingeBusinessDAO.isForeignKeyError(e)) {
          List list = null;
          list =
                 getParticipanteLicitacaoDAO().getParticipanteLicitacao(cotacao.getParticipanteLicitacao().getId(), super
                        .getIdentificadorUnidadeGestora());
          if (list.isEmpty()) {
            throw new SfingeApplicationException(1545);
          } else {
            throw new SfingeApplicationException(1546);
          }
        } else {
          // Other Hibernate failures become 1310, and the original exception is not attached as
          // the cause.
          throw new SfingeApplicationException(1310);
        }
      } finally {
        closeHibernateSession();
      }
    } else {
      throw new SfingeBusinessException(1543);
    }
  }

  public CotacaoDAO getInstanceDAO() throws SfingeHibernateException {
    // Lazy creation, so the DAO and its session binding come into being only when first needed.
    if (cotacaoDAO == null) {
      cotacaoDAO = new CotacaoDAO(super.getSessionID());
    }

    return cotacaoDAO;
  }

  public ParticipanteLicitacaoDAO getParticipanteLicitacaoDAO() throws SfingeHibernateException,
      SfingeApplicationException {
    // Each call builds a new ParticipanteLicitacaoBO with the same session ID and unit and returns
    // its DAO.
    return new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
  }

  public List getCotacao(long id) throws SfingeHibernateException, SfingeApplicationException {
    try {
      return getInstanceDAO().getCotacao(id, super.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      // Unlike getListaCotacao, the caught exception is not passed on as the cause of 1303.
      throw new SfingeApplicationException(1303);
    } finally {
      closeHibernateSession();
    }
  }

  public List getListaCotacao(long idParticipante, long idItem) throws SfingeApplicationException,
      SfingeHibernateException {
    try {

      return getInstanceDAO().getListaCotacao(idParticipante, idItem, super.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      throw new SfingeApplicationException(1303, e);
    } finally {
      closeHibernateSession();
    }
  }

  /**
   * With isCommit false the deletion joins the caller's transaction, and the caller must then
   * commit or roll back and close the session itself.
   */
  public void excluirCotacao(Cotacao cotacao, boolean isCommit) throws SfingeApplicationException,
      SfingeHibernateException, SfingeBusinessException {
    try {
      CotacaoDAO dao = getInstanceDAO();
      dao.excluirCotacao(cotacao.getId(), super.getIdentificadorUnidadeGestora());
      if (isCommit) {
        super.commit();
      }
    } catch (HibernateException e) {
      // Rollback and session closing follow isCommit, so a caller-owned transaction is left for
      // the caller to handle.
      if (isCommit) {
        super.rollback();
      }
      throw new SfingeApplicationException(1309);
    } finally {
      if (isCommit) {
        closeHibernateSession();
      }
    }
  }

  @Override
  public void verificarRegraNegocioRem(Object obj, List listaErros) {
  }

  /**
   * Reports false, and the neighbouring rule hooks have empty bodies, so this BO adds no checks of
   * its own.
   */
  @Override
  public boolean verificarRegraIndividual() {
    return false;
  }

  @Override
  public void verificarRegraNegocioRem(List listaErros) {
  }

  @Override
  public void verificarRegraImportacao(Object obj, List listaErros) {
  }

  @SuppressWarnings("unchecked")
  public List getCotacaoPorCompetencia(long competencia) throws SfingeApplicationException,
      SfingeHibernateException {
    try {
      // This query has no finally block, so the session stays open after it returns.
      return getInstanceDAO().getCotacaoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
    } catch (SfingeApplicationException e) {
      throw new SfingeApplicationException(1303, e);
    }
  }

  @Override
  public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException,
      SfingeBusinessException {
    // The import path inserts without committing or closing the session, leaving the transaction
    // to the import process; a non-Cotacao argument fails the cast.
    Cotacao cotacao = (Cotacao) obj;
    getInstanceDAO().incluirCotacao(cotacao, super.getIdentificadorUnidadeGestora());
  }

  public Cotacao getChaveUnica(long idParticipanteLicitacao, long idItemLicitacao) throws SfingeApplicationException,
      SfingeHibernateException {
    // Looks up the single quotation for a participant and item pair within this unit.
    return getInstanceDAO().getChaveUnica(
                                          idParticipanteLicitacao,
                                          idItemLicitacao,
                                          super.getIdentificadorUnidadeGestora());

  }

  public boolean existeCotacaoJDBC(long idParticipanteLicitacao, long idItemLicitacao) throws SfingeApplicationException,
      SfingeHibernateException {
    // Answers whether a quotation exists for the participant and item pair in this unit,
    // delegating to the DAO's JDBC-based check.
    return getInstanceDAO().existeCotacaoJDBC(
                                              idParticipanteLicitacao,
                                              idItemLicitacao,
                                              super.getIdentificadorUnidadeGestora());

  }

  @Override
  public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,
      SfingeUniqueKeyException {
    Cotacao cotacao = (Cotacao) obj;
    // A non-null result means another quotation already holds this participant and item pair, so
    // the unique-key error 1539 is thrown.
    if (getInstanceDAO().getChaveUnica(
              cotacao.getParticipanteLicitacao().getId(),
              cotacao.getItemLicitacao().getId(),
              getIdentificadorUnidadeGestora()) != null) {
      throw new SfingeUniqueKeyException(1539);
    }

  }

}
