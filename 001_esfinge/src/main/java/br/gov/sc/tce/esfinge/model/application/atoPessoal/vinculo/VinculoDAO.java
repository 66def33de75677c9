/*
 * Reads and writes Vinculo records through the Hibernate session from SfingeBusinessDAO. Most
 * failures are rethrown as SfingeApplicationException with a code per operation: 1309 for delete,
 * 1304 for insert and 1303 for list. Only the list method closes the session afterwards; delete,
 * insert and update leave it open.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.vinculo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Vinculo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

public class VinculoDAO extends SfingeBusinessDAO
{  
  public VinculoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException 
  {
  	super(sessionID);
  }

	public void excluirVinculo(long idServidor) throws SfingeHibernateException, SfingeApplicationException
  {
	  try
	  {
	  	StringBuffer  sql = new StringBuffer();
	  	// Session.delete(String) runs this HQL query and deletes every Vinculo it returns, so a
	  	// servidor id of 12 removes all of that servidor's vinculos. When nothing matches, nothing
	  	// is deleted.
	  	sql.append("select vinculo from Vinculo vinculo where ");
	  	sql.append("IdentificadorServidor = " + idServidor);
	  	
	  	super.getHibernateSession().delete(sql.toString());
  	
  	}
  	catch(HibernateException ex)
  	{
  		throw new SfingeApplicationException(1309L, ex);
  	}
  }

	public void incluirVinculo(Vinculo vinculo) throws SfingeHibernateException, SfingeApplicationException
  {
    try
	  {
    	super.getHibernateSession().save(vinculo);
	  }
	  catch (HibernateException ex)
	  {
	    throw new SfingeApplicationException(1304L, ex);
	  }
  }
  
	public List listVinculosServidor(long idServidor) throws SfingeHibernateException, SfingeApplicationException
  {
  	try
  	{
  		StringBuffer  sql = new StringBuffer();
  		// {vinculo.*} lets createSQLQuery map the columns of the vinculo alias onto Vinculo.
  		sql.append("select {vinculo.*} ");
  		sql.append("from Vinculo vinculo, Servidor servidor, Cargo cargo ");
  		sql.append("where vinculo.identificadorServidor = "+ idServidor +" ");
			sql.append("and servidor.identificador = vinculo.identificadorServidor ");
			// These joins to Servidor and Cargo drop any vinculo whose servidor or cargo row is
			// missing.
			sql.append("and cargo.identificador = vinculo.identificadorCargo");
			  		
  		Query query = super.getHibernateSession().createSQLQuery(sql.toString(),"vinculo",  br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Vinculo.class);
      return query.list();
  	}
  	catch(HibernateException ex)
  	{
  		throw new SfingeApplicationException(1303L);
  	}
  	finally
  	{
  		// Runs after the return as well as after an exception, so the session is closed either
  		// way.
  		super.closeHibernateSession();
  	}
  }
  
  /**
   * Unlike the other methods, this one lets HibernateException escape unwrapped.
   */
  public void alteraVinculo(Vinculo vinculo) throws SfingeHibernateException, HibernateException
	{
	  super.getHibernateSession().update(vinculo);
	}  
}
