/*
 * Carries out the business rules and transaction handling for payment reversals (EstornoPagamento)
 * of one management unit, and delegates storage to EstornoPagamentoDAO. Insert and update first
 * check that the reversal date is not before the payment date, then call the DAO and commit. On a
 * Hibernate failure they roll back and raise a SfingeApplicationException with a fixed code. Every
 * call uses the session id and unit id given at construction. Import hooks validate beans into an
 * error list, reject a duplicate date, payment and unit key, and write without committing.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class EstornoPagamentoBO extends SfingeBusinessBO
{
  /**
   * Built on the first getInstanceDAO call and then reused, so all DAO calls of this BO share one
   * DAO bound to the constructor's session id.
   */
  private EstornoPagamentoDAO instanceEstornoPagamentoDAO;

  public EstornoPagamentoBO(String sessionID, int identificadorUnidadeGestora)
  {
    super(sessionID, identificadorUnidadeGestora);
  }

  public EstornoPagamentoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
  {
    if (instanceEstornoPagamentoDAO == null)
    {
      instanceEstornoPagamentoDAO = new EstornoPagamentoDAO(super.getSessionID());
    }
    return instanceEstornoPagamentoDAO;
  }
  
  /**
   * A HibernateException from the query becomes code 1303, and the finally block closes the
   * session on both the success and the failure path.
   */
  public List getLstEstornoPagamento(PagamentoEmpenho pagamento) throws SfingeApplicationException, SfingeHibernateException
  {
    List lstEstorno = null;
    
    try
    {
      lstEstorno = getInstanceDAO().getLstEstornoPagamento(pagamento.getId(), getIdentificadorUnidadeGestora());
    }
    catch (HibernateException e)
    {
      throw new SfingeApplicationException(1303, e);
    }
    finally
    {
      closeHibernateSession();
    }
    
    return lstEstorno;
  }
  
  public EstornoPagamento incluirEstornoPagamento(EstornoPagamento estornoPagamento) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
  {
    try
    {
      // Runs before the DAO, so a reversal dated before its payment raises business error 5608 and
      // nothing is written or committed.
      dtEstornoPagamentoMaiorIgualDataPagamento(estornoPagamento);
      
      estornoPagamento = getInstanceDAO().incluirEstornoPagamento(estornoPagamento, getIdentificadorUnidadeGestora());
      
      super.commit();
      return estornoPagamento;
    }
    catch (HibernateException e)
    {
      // Undoes the pending work before the error is mapped: unique-key violations become 5611, the
      // same code verificarChaveUnica uses, while foreign-key and other failures become 1304.
      super.rollback();

      if (super.isForeignKeyError(e))
        {
          throw new SfingeApplicationException(1304);
        }
      else if (super.isUniqueError(e))
        {
          throw new SfingeApplicationException(5611);
        }

      throw new SfingeApplicationException(1304);
    }
    finally
    {
      super.closeHibernateSession();
    }
  }
  
  public EstornoPagamento alterarEstornoPagamento(EstornoPagamento estornoPagamento) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
  {
    try
    {
      dtEstornoPagamentoMaiorIgualDataPagamento(estornoPagamento);
      
      estornoPagamento = getInstanceDAO().alterarEstornoPagamento(estornoPagamento, getIdentificadorUnidadeGestora());
      
      super.commit();
    }
    catch (HibernateException e)
    {
      super.rollback();
      throw new SfingeApplicationException(1310);
    }
    finally
    {
      closeHibernateSession();
    }
    return estornoPagamento;
  }
  
  /**
   * With isCommit false the method only issues the delete, and the caller must commit, roll back
   * and close the session itself, which lets this delete join a larger unit of work.
   */
  public void excluirEstornoPagamento(EstornoPagamento estornoPagamento, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
  {
    try
    {
      getInstanceDAO().excluirEstornoPagamento(estornoPagamento, getIdentificadorUnidadeGestora());
      
      if (isCommit) super.commit();
    }
    catch (HibernateException e)
    {
      if (isCommit) super.rollback();
      throw new SfingeApplicationException(1309);
    }
    finally
    {
      if (isCommit) closeHibernateSession();
    }
  }
  
  /**
   * Compares calendar days only: each Date is formatted as yyyyMMdd and parsed as a number, whose
   * order follows date order for four-digit years. A reversal at 09:00 and a payment at 17:00 of
   * the same day give equal numbers and pass; only an earlier day throws.
   */
  public void dtEstornoPagamentoMaiorIgualDataPagamento(EstornoPagamento estornoPagamento) throws SfingeBusinessException
  {
    SimpleDateFormat formatYyyyMmDd = new SimpleDateFormat("yyyyMMdd");
    
    long dtEstorno = Long.parseLong(formatYyyyMmDd.format(estornoPagamento.getDataEstorno()));
    long dtPagamento = Long.parseLong(formatYyyyMmDd.format(estornoPagamento.getPagamentoEmpenho().getDataPagamento()));
    
    if (dtEstorno < dtPagamento)
    {
      throw new SfingeBusinessException(5608);
    }
  }
  
  public void verificarRegraNegocioRem(List lstErro)
  {
  }

  public void verificarRegraNegocioRem(Object bean, List lstErro)
  {
  }
  
  /**
   * Collects errors instead of throwing: a failing validate adds a SfingeBusinessException with
   * the validation's error code to lstErro, so the caller can gather errors across many beans.
   */
  public void verificarRegraImportacao(Object bean, List lstErro)
  {
    EstornoPagamento estornoPagamento = (EstornoPagamento) bean;
    try
    {
      estornoPagamento.validate();
    }
    catch (SfingeValidateException e)
    {
      lstErro.add(new SfingeBusinessException(e.getErrorCode()));
    }
  }
  
  /**
   * Goes through the DAO's saveOrUpdateCopy path, which inserts or updates, and leaves commit and
   * session close to the import caller; a bean that is not an EstornoPagamento becomes business
   * error 1312.
   */
  public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
  {
    try
    {
      getInstanceDAO().alterarEstornoPagamento((EstornoPagamento)obj, getIdentificadorUnidadeGestora());
    }
    catch (ClassCastException e)
    {
      throw new SfingeBusinessException(1312, e);
    }
  }
  
  public List getListaEstornoPagamentoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
  {
    List lstEstorno = getInstanceDAO().getListaEstornoPagamentoPorCompetencia(competencia, getIdentificadorUnidadeGestora());
    
    // Closed only after the query returns; the DAO has already turned Hibernate failures into code
    // 1303.
    super.closeHibernateSession();
    
    return lstEstorno;
  }
  
  public EstornoPagamento getChaveUnica(Date dataEstorno, long identificadorPagamentoEmpenho) throws SfingeApplicationException, SfingeHibernateException
  {
    return getInstanceDAO().getChaveUnica(dataEstorno, identificadorPagamentoEmpenho, getIdentificadorUnidadeGestora());
  }
  
  /**
   * Throws SfingeUniqueKeyException 5611 when a stored reversal of this unit already has the same
   * reversal date and payment id; a null from getChaveUnica means the key is free.
   */
  public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
  {
    EstornoPagamento estornoPagamento = (EstornoPagamento)obj;

    EstornoPagamento estornoPagamentoDb = getChaveUnica(estornoPagamento.getDataEstorno(), estornoPagamento.getPagamentoEmpenho().getId());
    
    if (estornoPagamentoDb != null)
    {
      throw new SfingeUniqueKeyException(5611);
    }
  }

  public boolean verificarRegraIndividual()
  {
    return false;
  }
}
