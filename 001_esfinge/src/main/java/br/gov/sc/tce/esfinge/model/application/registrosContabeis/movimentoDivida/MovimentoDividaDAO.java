/*
 * Reads MovimentoDivida rows through the Hibernate session that AbstractDAO supplies, and every
 * query is limited to one identificadorUnidadeGestora. Two lookups use Criteria on mapped
 * properties. Two run native SQL whose {alias.*} placeholder Hibernate expands to the entity's
 * columns. Each query method resolves the entity class through the lazily filled static
 * movimentoDividaClass. A missing class becomes NoClassDefFoundError, and any HibernateException
 * is wrapped in SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * The session ID given to the constructor goes to AbstractDAO, which hands back the Hibernate
 * session that each query method opens with getHibernateSession.
 */
public class MovimentoDividaDAO extends AbstractDAO {

	/**
	 * Filters on the identificador read from the given bean plus the unit, so the bean must carry
	 * its identifier before the call; uniqueResult yields null on no match and fails on several,
	 * which surfaces as 1303.
	 */
	public void findByPk(MovimentoDivida Movimentodivida, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
 		try{
			Session hbSession = super.getHibernateSession();
			Criteria crt = null;
			// The first call fills the static movimentoDividaClass with Class.forName, and later
			// calls in any instance reuse it; the same expression recurs in every query method.
			crt = hbSession.createCriteria(movimentoDividaClass == null ? movimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida") : movimentoDividaClass);
			crt.add(Expression.eq("identificador", new Integer(Movimentodivida.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			Movimentodivida = (MovimentoDivida) crt.uniqueResult();

 		} catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } catch (HibernateException e) {
 			throw new SfingeApplicationException(1303L, e);
 		}
	}

	/**
	 * Hibernate binds the Divida association by its identifier; the result holds every movement of
	 * that debt in the unit, and is an empty list when there are none.
	 */
	public List getListMovimentoDivida(Divida divida, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
 		try{
			Session hbSession = super.getHibernateSession();
			Criteria crt = null;
			crt = hbSession.createCriteria(movimentoDividaClass == null ? movimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida") : movimentoDividaClass);
			crt.add(Expression.eq("divida", divida));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			List result = crt.list();

			return result;
 		} catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
        } catch (HibernateException e) {
 			throw new SfingeApplicationException(1303L, e);
 		}
	}
    
    /**
     * The three numbers are appended straight into the SQL text, e.g. idDivida 7, competencia 5
     * and unit 15 give WHERE identificadorDivida = 7 AND competencia = 5 and
     * identificadorUnidadeGestora = 15.
     */
    public List getMovimentoDivida(long idDivida, long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List listResults = new ArrayList();
        try{
            StringBuffer sql = new StringBuffer();
            // Hibernate replaces {movimentodivida.*} with the mapped columns under the alias
            // passed to createSQLQuery, so the two alias strings must stay identical.
            sql.append("SELECT {movimentodivida.*} FROM MovimentoDivida movimentodivida");
            sql.append(new StringBuffer(" WHERE identificadorDivida = ").append(idDivida).toString());
            sql.append(new StringBuffer(" AND   competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
    
            Session session = super.getHibernateSession(); 
            try {
                 Query sqlQuery = session.createSQLQuery(sql.toString(), "movimentodivida", (movimentoDividaClass == null ? movimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida") : movimentoDividaClass));
                 listResults = sqlQuery.list();
             } catch (ClassNotFoundException e) {
                 throw new NoClassDefFoundError(e.getMessage());
             } 
        } catch (HibernateException e) {
 			throw new SfingeApplicationException(1303L, e);
 		}
		return listResults;
    }
    
	public MovimentoDividaDAO(String sessionID) throws SfingeHibernateException{
		super(sessionID);
	}

    /**
     * Uses the same native-SQL pattern without the debt filter, returning all movements of one
     * competencia in the unit under the alias movimentoDivida.
     */
    public List getMovimentoDividaCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

            try{
                StringBuffer sql = new StringBuffer("SELECT {movimentoDivida.*} FROM MovimentoDivida movimentoDivida ");
                sql.append(new StringBuffer("WHERE movimentoDivida.competencia = ").append(competencia).toString());
                sql.append(new StringBuffer(" AND movimentoDivida.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        
                Session session = super.getHibernateSession();
                Query sqlQuery = session.createSQLQuery(sql.toString(), "movimentoDivida", (movimentoDividaClass == null ? movimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida") : movimentoDividaClass));
                return sqlQuery.list();
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            } catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
            } 
        
    }
    
    /**
     * Returns the one movement sharing date, debt, movement type and unit with a candidate, or
     * null; the debt and type are matched through their identificador properties with dotted
     * paths.
     */
    public MovimentoDivida getChaveUnica(Date dataMovimento, int identificadorDivida, int identificadorTipoMovimentoDivida, int identificadorUnidadeGestora)throws SfingeApplicationException, SfingeHibernateException{
        try{
            MovimentoDivida MovimentoDivida = null;
            Session session = super.getHibernateSession();
            MovimentoDivida = (MovimentoDivida) session.createCriteria((movimentoDividaClass == null ? movimentoDividaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida") : movimentoDividaClass))
                                                                        .add(Expression.eq("dataMovimento", dataMovimento))
                                                                        .add(Expression.eq("divida.identificador", new Integer(identificadorDivida)))
                                                                        .add(Expression.eq("tipomovimentodivida.identificador", new Integer(identificadorTipoMovimentoDivida)))
                                                                        .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                                                                        .uniqueResult();
            return MovimentoDivida;
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        } 	
    }

	/**
	 * Shared by all instances, and null until the first query fills it.
	 */
	static Class movimentoDividaClass;
}
