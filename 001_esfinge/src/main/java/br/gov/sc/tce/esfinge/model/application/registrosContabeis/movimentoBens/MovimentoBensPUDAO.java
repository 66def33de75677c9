/*
 * Hibernate queries for MovimentoBensPlanoUnico rows, each one restricted to a single unidade
 * gestora. They cover a lookup by identifier, lists by account object, by account identifier and
 * by competência, and a unique-key lookup used before inserts. Every HibernateException is
 * converted into SfingeApplicationException with code 1303, keeping the cause.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class MovimentoBensPUDAO extends AbstractDAO {
	public MovimentoBensPUDAO(String sessionID) throws SfingeHibernateException{
		super(sessionID);
	}

	public void findByPk(MovimentoBensPlanoUnico movimentoben, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try{
				Session hibernateSession = super.getHibernateSession();
				Criteria crt = hibernateSession.createCriteria(MovimentoBensPlanoUnico.class);
				crt.add(Expression.eq("identificador",  new Integer(movimentoben.getIdentificador())));
				// With both restrictions, an identifier that belongs to another unit finds
				// nothing.
				crt.add(Expression.eq("identificadorUnidadeGestora",  new Integer(identificadorUnidadeGestora)));
				// A found row's mapped properties are copied into movimentoben.
				preencher(movimentoben, crt.uniqueResult());
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	public List getListMovimentoBen( ContaContabilPlanoUnico contacontabil, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException{
		try{
			
			Session hibernateSession = super.getHibernateSession();

			Criteria crt = hibernateSession.createCriteria(MovimentoBensPlanoUnico.class);
			// Matches on the account entity itself, so Hibernate compares by that entity's
			// identifier.
			crt.add(Expression.eq("contaContabilPlanoUnico",  contacontabil));
			crt.add(Expression.eq("identificadorUnidadeGestora",  new Integer(identificadorUnidadeGestora)));
			
			List list = crt.list();
			
			return list;

		}catch(HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}		
	}	

	public List getMovimentoBensporCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try{
			StringBuffer sql = new StringBuffer();

			// Native SQL: Hibernate expands {mB.*} into the mapped columns of the alias mB
			// declared in createSQLQuery, so rows come back as MovimentoBensPlanoUnico entities.
			// Both values are numbers appended directly into the text.
			sql.append( "SELECT {mB.*} FROM MovimentoBensPlanoUnico mB" );
			sql.append (new StringBuffer(" WHERE mB.competencia = ").append(competencia).toString());
			sql.append (new StringBuffer(" AND   mB.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();

			Query sqlQuery = hibernateSession.createSQLQuery( sql.toString(), "mB", MovimentoBensPlanoUnico.class );

			return sqlQuery.list();

		}catch(HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}
		
	}	

	public List getMovimentoBensPorContaContabil(int idContaContabil, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try{
			StringBuffer sql = new StringBuffer();

			// HQL run through createQuery. The path contaContabilPlanoUnico.identificador makes
			// Hibernate join to the account.
			sql.append( "SELECT mB FROM MovimentoBensPlanoUnico mB" );
			sql.append (new StringBuffer(" WHERE mB.contaContabilPlanoUnico.identificador = ").append(idContaContabil).toString());
			sql.append (new StringBuffer(" AND   mB.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();

			Query sqlQuery = hibernateSession.createQuery( sql.toString() );

			return sqlQuery.list();

		}catch(HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}		
	}

	public MovimentoBensPlanoUnico getChaveUnica(int anoMes, int identificadorContaContabil, int identificadorTipoMovimentoBen, int identificadorUnidadeGestora, String contaCorrente) throws SfingeApplicationException, SfingeHibernateException {
		try{
			MovimentoBensPlanoUnico movimentoben = null;

			Session hibernateSession = super.getHibernateSession();

		    Criteria cc = hibernateSession.createCriteria(MovimentoBensPlanoUnico.class);
		    
		    cc.add(Expression.eq("anoMes", new Integer(anoMes))).
		       add(Expression.eq("contaContabilPlanoUnico.identificador", new Integer(identificadorContaContabil))).
		       add(Expression.eq("tipoMovimentoBens.identificador", new Integer(identificadorTipoMovimentoBen))).
		       add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
		    // With a null conta corrente this term is left out, so the match ignores conta
		    // corrente entirely instead of requiring a null column.
		    if (contaCorrente != null)
		    	cc.add(Expression.eq("contaCorrente", contaCorrente));

		    // uniqueResult gives null when nothing matches. More than one match makes Hibernate
		    // throw, which surfaces as code 1303.
		    movimentoben = (MovimentoBensPlanoUnico)cc.uniqueResult();
		    
		    return movimentoben;
			
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303, e);
		}		
	}
}
