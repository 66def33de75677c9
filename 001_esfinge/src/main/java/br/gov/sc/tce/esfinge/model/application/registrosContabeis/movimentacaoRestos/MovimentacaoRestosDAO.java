/*
 * Runs Hibernate Criteria queries over ContaContabil, each filtered by the management unit passed
 * in. Hibernate errors are rethrown as SfingeApplicationException code 1303. The session comes
 * from the inherited getHibernateSession, and no method here closes it.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentacaoRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class MovimentacaoRestosDAO extends AbstractDAO
{
	public void findByPk( ContaContabil contaContabil, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
	    try
	    {
	        Session session = this.getHibernateSession();
		    Criteria criteria = session.createCriteria( ContaContabil.class );
		    // Both keys must match, so an identifier that belongs to another unit finds nothing.
		    criteria.add(Expression.eq( "identificador" 				, new Integer( contaContabil.getIdentificador() ) ));
		    criteria.add(Expression.eq( "identificadorUnidadeGestora"	, new Integer( identificadorUnidadeGestora )));
		    // The loaded row's properties are copied into the caller's object; uniqueResult
		    // throws if more than one row matches.
		    preencher(contaContabil, criteria.uniqueResult());
	    }
	    catch( HibernateException e )
	    {
	        throw new SfingeApplicationException( 1303L, e );
	    }
	}
	
	public List getListContaContabil( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			Session session = this.getHibernateSession();
			Criteria criteria = session.createCriteria( ContaContabil.class );
			// Keeps rows whose indicativocontaanalitica is not false. Under SQL comparison rules a
			// row where it is null also drops out, because negating an unknown result still gives
			// unknown.
			criteria.add(Expression.not(Expression.eq("indicativocontaanalitica",new Boolean(false))));
			criteria.add(Expression.eq( "identificadorUnidadeGestora"	, new Integer(identificadorUnidadeGestora )));
			// Returns an empty list, not null, when nothing matches.
			return criteria.list();
		}
		catch (HibernateException e) 
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public MovimentacaoRestosDAO(String sessionID) throws SfingeHibernateException 
	{
		super(sessionID);
	}
}
