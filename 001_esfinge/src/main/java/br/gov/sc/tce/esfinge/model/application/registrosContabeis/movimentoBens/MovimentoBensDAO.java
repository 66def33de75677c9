/*
 * Hibernate data access for MovimentoBens rows, with every query restricted to one management
 * unit. Criteria lookups match by identifier, by ContaContabil, or by the anomes, ContaContabil
 * and tipomovimentoben key. The per-competencia and per-ContaContabil reads use native SQL with
 * the alias mB. Each Hibernate error is rethrown as SfingeApplicationException 1303, and sessions
 * come from the inherited getHibernateSession and are not closed here.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.metadata.ClassMetadata;

public class MovimentoBensDAO extends AbstractDAO
{
	public void findByPk( MovimentoBens movimentoBens, int identificadorUnidadeGestora  ) throws SfingeApplicationException, SfingeHibernateException
	{
	    try
	    {
		    Session session = this.getHibernateSession();
		    Criteria criteria = session.createCriteria( MovimentoBens.class );
		    // Matches by identifier and management unit; the loaded state is copied into the
		    // instance passed in.
		    criteria.add( Expression.eq( "identificador" 				,new Integer( movimentoBens.getIdentificador() ) ));
		    criteria.add( Expression.eq( "identificadorUnidadeGestora"	,new Integer( identificadorUnidadeGestora ) ));
		    // uniqueResult throws, ending in 1303, if more than one row matches. It returns null
		    // when none does, which leaves the passed instance untouched.
		    MovimentoBens encontrado = (MovimentoBens) criteria.uniqueResult();
		    if( encontrado != null )
		    {
		        ClassMetadata metadata = session.getSessionFactory().getClassMetadata( MovimentoBens.class );
		        // The identifier and the property values are copied through the class metadata
		        // because the caller keeps its own instance rather than receiving the loaded one.
		        metadata.setIdentifier( movimentoBens, metadata.getIdentifier( encontrado ) );
		        metadata.setPropertyValues( movimentoBens, metadata.getPropertyValues( encontrado ) );
		    }
	    }
	    catch( HibernateException e )
	    {
	        throw new SfingeApplicationException( 1303L, e );
	    }
	}
	
	public List getListMovimentoBen(ContaContabil contaContabil, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			Session session = this.getHibernateSession();
			Criteria criteria = session.createCriteria(MovimentoBens.class);
			// Compares the association with the given ContaContabil entity, so Hibernate matches
			// on that entity's identifier.
			criteria.add(Expression.eq("contacontabil", contaContabil));
			criteria.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)));
			return criteria.list();
		}
		catch (HibernateException e) 
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public MovimentoBensDAO(String sessionID) throws SfingeHibernateException 
	{
		super(sessionID);
	}
	public List getMovimentoBensporCompetencia( long competencia, int identificadorUnidadeGestora ) 
	throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			StringBuffer sql = new StringBuffer();
			
			// Hibernate expands {mB.*} to the MovimentoBens columns under alias mB, which must
			// match the alias passed to createSQLQuery.
			sql.append("SELECT {mB.*} FROM MovimentoBens mB"); 
			// Both values are primitive numbers appended as text instead of bound as parameters.
			// With competencia 7 and unit 5, the tail reads WHERE mB.competencia = 7 AND
			// mB.identificadorUnidadeGestora = 5.
			sql.append(new StringBuffer(" WHERE mB.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   mB.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session session = super.getHibernateSession();
			return session.createSQLQuery(sql.toString(),"mB",MovimentoBens.class).list();
		}
		catch (HibernateException e) 
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
	public List getMovimentoBensPorContaContabil(int idContaContabil, int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {mB.*} FROM MovimentoBens mB"); 
			// Filters on the identificadorcontacontabil column directly, rather than through the
			// association that getListMovimentoBen uses.
			sql.append(new StringBuffer(" WHERE mB.identificadorcontacontabil = ").append(idContaContabil).toString());
			sql.append(new StringBuffer(" AND   mB.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session session = super.getHibernateSession();
			return session.createSQLQuery(sql.toString(),"mB",MovimentoBens.class).list();
		}
		catch (HibernateException e) 
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public MovimentoBens getChaveUnica(int anoMes
									  ,int identificadorContaContabil
									  ,int identificadorTipoMovimentoBen
									  ,int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException 
	{
		try 
		{
			MovimentoBens movimentoBens = null;
			Session session = super.getHibernateSession();
			
			// The .id paths compare the identifiers of the contacontabil and tipomovimentoben
			// associations. A null result means the key is free, and more than one match throws
			// and becomes 1303.
			movimentoBens = (MovimentoBens)session.createCriteria(MovimentoBens.class)
				                                  .add(Expression.eq("anomes",new Integer(anoMes)))
												  .add(Expression.eq("contacontabil.id",new Integer(identificadorContaContabil)))
												  .add(Expression.eq("tipomovimentoben.id",new Integer(identificadorTipoMovimentoBen)))
												  .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
												  .uniqueResult();
			return movimentoBens;
		}
		catch (HibernateException e) 
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}
	}
