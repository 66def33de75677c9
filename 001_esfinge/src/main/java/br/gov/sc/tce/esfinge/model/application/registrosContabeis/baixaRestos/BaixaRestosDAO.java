/*
 * Reads BaixaPagamentoRestosAPagar rows for one management unit. It uses either native SQL built
 * in a StringBuffer, mapped back to the entity through the alias br, or Criteria queries made of
 * equality restrictions. Every public finder takes the unit identifier as a filter, and none of
 * them writes to the database. All queries run on the session returned by
 * AbstractDAO.getHibernateSession, and the constructor hands its session id to AbstractDAO.
 * Hibernate failures are wrapped as SfingeApplicationException with code 1303, and a failed
 * Class.forName on the entity name becomes NoClassDefFoundError.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * DAO for BaixaPagamentoRestosAPagar records. Every query here is filtered by the management unit
 * identifier passed in by the caller.
 */
public class BaixaRestosDAO extends AbstractDAO {
    /**
     * Joins each write-off to its RestosAPagar and keeps a row only when both sides belong to the
     * unit and the RestosAPagar has indicativoPrestacaoContas equal to 1, so a unit id present on
     * just one side drops the row.
     */
    public List getLstBaixaRestosPagar(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer(); 
            sql.append("SELECT {br.*} FROM BaixaPagamentoRestosAPagar br, RestosAPagar rp");
            sql.append(" WHERE br.identificadorRestosAPagar = rp.identificador");
            // The unit id is an int, so appending it yields only digits; for unit 42 the fragment
            // becomes " AND   br.identificadorUnidadeGestora = 42".
            sql.append(new StringBuffer(" AND   br.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" AND   rp.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString()); 
            sql.append(" AND   rp.indicativoPrestacaoContas = 1");
            // The alias br must match the {br.*} placeholder in the SELECT, which Hibernate
            // expands to the mapped columns of BaixaPagamentoRestosAPagar so each row comes back
            // as an entity.
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "br",Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            List list = sqlQuery.list();
            for(Iterator iter = list.iterator(); iter.hasNext();) {
                BaixaPagamentoRestosAPagar pagar = (BaixaPagamentoRestosAPagar)iter.next();
            }
            return list;
        } catch (HibernateException e) {
            e.printStackTrace();
            // Only this method prints the stack trace before wrapping; the others wrap the
            // HibernateException silently with the same code.
            throw new SfingeApplicationException(1303L,e);
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException can only come from Class.forName on the fixed entity name, so
            // it is rethrown as an Error that callers are not required to declare or catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
        
    }

    /**
     * Looks up the row by identificador and unit and copies its mapped properties into the given
     * object, which is left unchanged when no row matches.
     */
    public void findByPk(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar baixarestos, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            Criteria crt = super.getHibernateSession().createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            // The key comes from the object's own identificador, while the unit comes from the
            // parameter, so a row is found only when both match.
            crt.add( Expression.eq("identificador", new Integer(baixarestos.getIdentificador())));
            crt.add( Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            // uniqueResult gives null when nothing matches and throws a HibernateException when
            // several rows match, which surfaces here as code 1303.
            preencher(baixarestos, crt.uniqueResult());
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * With a null RestosAPagar only the unit restriction is added, so every row of the unit is
     * returned.
     */
    public List getListBaixaRestos(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar restosapagar, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            Criteria crt = super.getHibernateSession().createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            // The unit restriction is always added first, so even the unfiltered case never
            // crosses units.
            crt.add( Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            if (restosapagar != null) {
                // Compares the restosapagar association with the given entity, which Hibernate
                // matches on the associated entity's identifier.
                crt.add( Expression.eq("restosapagar", restosapagar)); 
            }
            List baixapagamentorestosapagar = crt.list();
            return baixapagamentorestosapagar;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Gives the same rows as getListBaixaRestos with a null RestosAPagar: every record of the
     * unit, with no ordering requested.
     */
    public List getList(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            Criteria crt = super.getHibernateSession().createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            crt.add( Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            List baixapagamentorestosapagar = crt.list();
            return baixapagamentorestosapagar;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * SfingeHibernateException raised while AbstractDAO sets up the session propagates unchanged
     * to whoever builds the DAO.
     */
    public BaixaRestosDAO(String sessionId) throws SfingeHibernateException {
        super(sessionId);
    }
    
	/**
	 * Matches rows whose competencia equals numCompetencia, appended as digits. The unit column
	 * has no br. prefix, which still resolves because only one table is in the FROM clause.
	 */
	public List getLstBaixaRestosPorID(long numCompetencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
            StringBuffer sql = new StringBuffer(); 
            sql.append("SELECT {br.*} FROM BaixaPagamentoRestosAPagar br");
            sql.append(new StringBuffer(" WHERE br.competencia = ").append(numCompetencia).toString());
            sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "br",Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
	}   
	
	/**
	 * Returns the write-offs of one RestosAPagar within the unit, testing the
	 * identificadorRestosAPagar column directly instead of going through the restosapagar
	 * association.
	 */
	public List getBaixaPagamentoPorRestosaPagar(int idRestosaPagar, int idUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

        try {
            StringBuffer sql = new StringBuffer(); 
            sql.append("SELECT {br.*} FROM BaixaPagamentoRestosAPagar br");
            sql.append(new StringBuffer(" WHERE br.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
            sql.append(new StringBuffer(" AND   br.identificadorRestosAPagar = ").append(idRestosaPagar).toString());
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "br",Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }	    
	}
	
    /**
     * Runs the same filter as getLstBaixaRestosPorID, but with an int competencia and the unit
     * column qualified by br.
     */
    public List getBaixaPagamento(int competencia, int idUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer(); 
            sql.append("SELECT {br.*} FROM BaixaPagamentoRestosAPagar br");
            sql.append(new StringBuffer(" WHERE br.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" AND   br.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "br",Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }   
    }
    
	public List getBaixaPorDataBaixa(String dataBaixa, int idUnidadeGestora, int idRestosaPagar) throws SfingeApplicationException,SfingeHibernateException {
		try {
            StringBuffer sql = new StringBuffer(); 
            sql.append("SELECT {br.*} FROM BaixaPagamentoRestosaPagar br");
            // a data chega como texto e vai como parâmetro, não concatenada
            sql.append(" WHERE  br.databaixa = :dataBaixa");
            sql.append(new StringBuffer(" and    br.identificadorUnidadeGestora = ").append(idUnidadeGestora).toString());
            sql.append(new StringBuffer(" AND    br.identificadorRestosAPagar = ").append(idRestosaPagar).toString());
            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "br",Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"));
            // setString binds the text as given, so dataBaixa must already be in a form the
            // database can compare with the databaixa column.
            sqlQuery.setString("dataBaixa", dataBaixa);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L,e);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }   
	}
	
	/**
	 * Fetches the single row identified by databaixa, notaLiquidacao, RestosAPagar and unit, or
	 * null when none matches. A null notaLiquidacao becomes an IS NULL test because an equality
	 * with null matches no row. idRestosAPagar is cast to int, so 2147483648 would wrap to
	 * -2147483648.
	 */
	public br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar getChaveUnica(java.util.Date dataBaixa, String notaLiquidacao, long idRestosAPagar, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try { 
			BaixaPagamentoRestosAPagar baixarestos = null;
            baixarestos = (BaixaPagamentoRestosAPagar) super.getHibernateSession().createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"))
                                                                             .add(Expression.eq("databaixa", dataBaixa))
                                                                             .add( notaLiquidacao != null ? Expression.eq("notaLiquidacao", notaLiquidacao) : Expression.isNull("notaLiquidacao"))
                                                                             .add( Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                                                                             .add( Expression.eq("restosapagar.id", new Integer((int)idRestosAPagar)))
                                                                             .uniqueResult();
			return baixarestos;
		} catch (HibernateException e) {
	            throw new SfingeApplicationException(1303L,e);
		} catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
    /**
     * Lists every row of the unit whose databaixa equals the given Date, returning an empty list
     * when none match.
     */
    public List getListBaixaPagamentoPorData(java.util.Date dataBaixa, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        try { 
			List list = null;
			list = super.getHibernateSession().createCriteria(Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar"))
                                             		  .add( Expression.eq("databaixa", dataBaixa))
                                             		  .add( Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                                             		  .list();
			return list;
		} catch (HibernateException e) {
	            throw new SfingeApplicationException(1303L,e);
		} catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
