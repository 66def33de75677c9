/*
 * Reads and writes RecebimentoDisposicao records through the Hibernate session of the
 * SfingeBusinessDAO parent, and every query is limited to one identificadorUnidadeGestora. The two
 * list methods use native SQL mapped onto the bean class, removal uses a Hibernate query-string
 * delete, and getChaveUnica uses Criteria. Read methods wrap HibernateException into
 * SfingeApplicationException 1303. Insert, update and remove let it propagate, so
 * RecebimentoDisposicaoBO can roll back and tell unique-key violations apart. Commit, rollback and
 * closing the session are done by RecebimentoDisposicaoBO, not here.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.recebimentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Acesso aos dados do bean RecebimentoDisposicao.
 */

public class RecebimentoDisposicaoDAO extends SfingeBusinessDAO{
	/**
	 * Construtor.
	 * @param sessionID
	 * @throws SfingeHibernateException
	 */
	public RecebimentoDisposicaoDAO(String sessionID) throws SfingeHibernateException{
		super(sessionID);
	}
	/**
	 * Retorna lista de recebimentoDisposicao.
	 * @return List
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListRecebimentoDisposicao( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException{
		try{
			StringBuffer sql = new StringBuffer();
			
			// Hibernate expands the {recebimentoDisposicao.*} placeholder into the mapped columns
			// of the alias given to createSQLQuery, so each row comes back as a
			// RecebimentoDisposicao.
			sql.append( "SELECT {recebimentoDisposicao.*} " );
			sql.append( "FROM RecebimentoDisposicao recebimentoDisposicao" );
			// The leading space is needed because the previous fragment ends without one. For unit
			// 42 the clause reads " where identificadorUnidadeGestora = 42".
			sql.append( new StringBuffer( " where identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			
			Session hibernateSession = super.getHibernateSession();
			// The alias "recebimentoDisposicao" must match the placeholder name used in the
			// SELECT, or Hibernate cannot bind the columns to the class.
			Query sqlQuery = hibernateSession.createSQLQuery( sql.toString(), "recebimentoDisposicao", RecebimentoDisposicao.class );
			return sqlQuery.list();
		}
		catch( HibernateException e ){
			// The BO catches this and wraps it again with the same code 1303.
			throw new SfingeApplicationException( 1303L, e );
		}
	}
	/**
	 * Inclui um recebimentoDisposicao.
	 * @param recebimentoDisposicao
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void incluiRecebimentoDisposicao( RecebimentoDisposicao recebimentoDisposicao, int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException{
		// HibernateException is not caught so the BO can roll back and use isUniqueError to report
		// a duplicate as business error 3601.
		super.salvar( recebimentoDisposicao, identificadorUnidadeGestora );	
	}
	/**
	 * Remove um recebimentoDisposicao.
	 * @param id
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void removeRecebimentoDisposicao( long id, int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException{
		// The unit filter keeps an id that belongs to another unit from being removed. For id 7
		// and unit 42 the query is "select r from RecebimentoDisposicao r where r.id = 7 and
		// r.identificadorUnidadeGestora = 42".
		String sql = new StringBuffer( "select r from RecebimentoDisposicao r where r.id = " ).append( id ).append( " and r.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString();
		// In Hibernate 2, Session.delete(String) loads each object the query matches and deletes
		// it. If nothing matches, nothing is deleted and no exception is raised.
		super.getHibernateSession().delete( sql );
	}
	/**
	 * Altera um recebimentoDisposicao.
	 * @param recebimentoDisposicao
	 * @param identificadorUnidadeGestora
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void alteraRecebimentoDisposicao( RecebimentoDisposicao recebimentoDisposicao, int identificadorUnidadeGestora ) throws HibernateException,SfingeHibernateException{
			// Exceptions propagate to the BO, which maps a unique-key violation to 3601 and any
			// other Hibernate error to 1310.
			super.update( recebimentoDisposicao, identificadorUnidadeGestora );
	}
	/**
	 * Obtem a lista de recebimentos à disposição por competencia
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getRecebimentoDisposicaoPorCompetencia( long competencia, int identificadorUnidadeGestora )throws SfingeApplicationException, SfingeHibernateException{
		try{
			StringBuffer sql = new StringBuffer();
			
			sql.append( "SELECT {recebimentoDisposicao.*} " );
			sql.append( "FROM  RecebimentoDisposicao recebimentoDisposicao ");
			// A record matches only when both its competencia and its unit equal the arguments.
			sql.append( new StringBuffer("WHERE recebimentoDisposicao.competencia = ").append( competencia ).toString() );
			sql.append( new StringBuffer(" and recebimentoDisposicao.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery( sql.toString(), "recebimentoDisposicao", RecebimentoDisposicao.class );
			return sqlQuery.list();
		}
		catch( HibernateException e ){
			throw new SfingeApplicationException( 1303L, e );
		}
	}
	/**
	 * Verifica se o dado colocado em variaveis já existe no bd.
	 * @param numeroCpf
	 * @param dataInicioDisposicao
	 * @param identificadorUnidadeGestora
	 * @return RecebimentoDisposicao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public RecebimentoDisposicao getChaveUnica(long numeroCpf, Date dataInicioDisposicao,int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException{
		try{
            RecebimentoDisposicao recebimentoDisposicao = null;
            // The three restrictions are ANDed. The primitives are boxed by hand because
            // Expression.eq takes an Object. uniqueResult gives null when no row matches, and the
            // BO reads that as the key being free. It throws HibernateException when more than one
            // row matches, which then surfaces as error 1303.
            recebimentoDisposicao = (RecebimentoDisposicao) super.getHibernateSession().createCriteria(RecebimentoDisposicao.class)            
                .add(Expression.eq("codigoCpf",new Long(numeroCpf)))
                .add(Expression.eq("dataInicioDisposicao",dataInicioDisposicao))
                .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
                .uniqueResult();
		return recebimentoDisposicao;
		}
		catch(HibernateException e){
			throw new SfingeApplicationException(1303L,e);
		}
	}
}
