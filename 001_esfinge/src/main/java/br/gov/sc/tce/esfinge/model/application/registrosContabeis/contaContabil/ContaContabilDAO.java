/*
 * Looks up ContaContabil accounts, almost always within one management unit
 * (identificadorUnidadeGestora), and returns the matches as a List or a single entity. Each public
 * method first resolves the ContaContabil Class through the shared static contaContabilClass
 * cache. It then gets a Session through the inherited getHibernateSession and builds either a
 * Hibernate Criteria on mapped property names or a native SQL query on table and column names. The
 * SQL methods write numeric and boolean arguments straight into the text and bind only string
 * values through ?. Most methods wrap a HibernateException in SfingeApplicationException with code
 * 1303L, but getListContaContabilRel and getListContaContabilPorCompetencia let it propagate.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

public class ContaContabilDAO extends AbstractDAO
{

	/**
	 * Shared by every instance and every method. It stays null until the first query resolves
	 * ContaContabil by name, and after that each method reuses the stored Class instead of calling
	 * Class.forName again.
	 */
	static Class	contaContabilClass;	
	
	/**
	 * Fills the given bean instead of returning a value. Its identificador plus the unit id select
	 * at most one row, and the uniqueResult (null when no row matches) is passed to the inherited
	 * preencher together with the bean. More than one matching row makes uniqueResult throw
	 * HibernateException, which surfaces as SfingeApplicationException 1303L.
	 */
	public void findByPk( ContaContabil contacontabil,int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		try {
			Session hibernateSession = getHibernateSession();
			Class classe = contaContabilClass;
			// Lazy load of the entity class. A missing class becomes NoClassDefFoundError, an
			// Error that the HibernateException handler below does not catch, so it reaches the
			// caller unwrapped.
			if (classe == null) {

				try {
				classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			// The restrictions added to one Criteria are ANDed. identificador is read from the
			// bean, so it must be set before this method is called.
			Criteria crt = hibernateSession.createCriteria(classe);
			// Add expressions to criteria
				crt.add(Expression.eq("identificador", new Integer(contacontabil.getIdentificador())));crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			
			preencher(contacontabil, crt.uniqueResult());
			
		}catch (HibernateException e) {
				// Every wrapped failure in this DAO carries the same code 1303L, so the code alone
				// does not tell which query failed.
				throw new SfingeApplicationException(1303L, e);
		}
	}

    /**
     * Returns every synthetic account (indicativocontaanalitica false) of the unit whose
     * numeronivel is strictly below the given account's level, unordered. This is not limited to
     * the accounts on that account's own chain of superiors. For an account at level 3, all
     * non-analytic accounts of the unit at levels 1 and 2 come back, including those under other
     * branches.
     */
    public List getListContaContabilParent( ContaContabil contacontabil,int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil =null;
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Criteria crt = hibernateSession.createCriteria(classe);
            // Add expressions to criteria

	         crt.add(
		Expression.and(
		Expression.eq("indicativocontaanalitica",new Boolean("false")),
		Expression.lt("numeronivel",new Integer(contacontabil.getNumeronivel()))
		)
	);crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            
            
            
            contaContabil=crt.list();
            
            

            return contaContabil;
        }catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Lists only the unit's analytic accounts (indicativocontaanalitica true) through Criteria,
     * with no ordering.
     */
    public List getListContaContabilIndicativo( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil =null;
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Criteria crt = hibernateSession.createCriteria(classe);
            // Add expressions to criteria
        crt.add(Expression.eq("indicativocontaanalitica",new Boolean("true")));crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            
            
            contaContabil=crt.list();
            
            

            return contaContabil;
        }catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Uses the same unit filter as getListContaContabil(int) but sorts ascending by the id of the
     * associated elencocontapadrao, so accounts that share an elenco entry end up next to each
     * other.
     */
    public List getListContaContabilOrderElenco( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil =null;
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Criteria crt = hibernateSession.createCriteria(classe);
            // Add expressions to criteria
        crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).addOrder(Order.asc("elencocontapadrao.id"));
            
            
            contaContabil=crt.list();
            
            

            return contaContabil;
        }catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Returns all accounts of the unit with no ordering; getContaContabil(int) returns the same
     * selection through native SQL.
     */
    public List getListContaContabil( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil =null;
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Criteria crt = hibernateSession.createCriteria(classe);
            // Add expressions to criteria
        crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            
            
            contaContabil=crt.list();
            
            

            return contaContabil;
        }catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
        }

    }

    /**
     * Generic filter in which each map entry becomes an equality restriction on the property named
     * by its key, and all restrictions are ANDed. Unlike the other methods, it adds no unit
     * restriction unless the map carries identificadorUnidadeGestora itself, so an empty map
     * returns every ContaContabil row. parameters must not be null, or keySet() throws
     * NullPointerException.
     */
    public List getListContaContabil(HashMap parameters, String[] orderColumns, int[] orderDirections ) throws SfingeApplicationException, SfingeHibernateException
    {
        List l = new ArrayList();
        
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Criteria crt = hibernateSession.createCriteria(classe);
            // HashMap iteration order is unspecified, but this does not change the result because
            // every restriction is ANDed.
            Iterator it=parameters.keySet().iterator();
            while(it.hasNext())
            {
               // Keys must be Strings or the cast throws ClassCastException. For a key starting
               // with "not " in any letter case, the property name is whatever follows the first
               // four characters, so "NOT codigoconta" filters codigoconta != val, while a second
               // space would stay in the name.
               String key=(String)it.next();
               Object val=parameters.get(key);
               // keys prefixed with "not " are negated
               if(key.toLowerCase().startsWith("not "))
                   crt.add(Expression.not(Expression.eq(key.substring(4),val)));
               else
                   crt.add(Expression.eq(key,val));
            }
            // Ordering is applied only when both arrays are non-null, and orderDirections must be
            // at least as long as orderColumns or indexing fails. Direction 1 means ascending and
            // any other value means descending, so columns {codigoconta, competencia} with
            // directions {1, 0} sort by codigoconta ascending and then competencia descending.
            if(orderColumns!=null && orderDirections!=null)
            {
                for(int i=0;i<orderColumns.length;i++)
                {
                    if(orderDirections[i]==1)
                        crt.addOrder(Order.asc(orderColumns[i]));
                    else
                        crt.addOrder(Order.desc(orderColumns[i]));                
                }
            }
            l=crt.list();
            
            

            return l;
        }catch (HibernateException he) {
                throw new SfingeApplicationException(1303L, he);
        }        
    }
	
	/**
	 * Native SQL counterpart of getListContaContabil(int). Hibernate expands the {contacontabil.*}
	 * placeholder to the mapped columns of the alias passed to createSQLQuery, so the alias in the
	 * text and the second createSQLQuery argument must stay identical.
	 */
	public List getContaContabil(int identificadorUnidadeGestora) 
	throws SfingeApplicationException, SfingeHibernateException {
		List contaContabil=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*} FROM ContaContabil contacontabil");
				// The int unit id is appended as a numeric literal, so no parameter needs binding
				// before list().
				sql.append(new StringBuffer(" where   identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
                
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			contaContabil = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return contaContabil;
	}	
	
	/**
	 * Returns analytic accounts of the unit that have no identificadorelencocontapadrao and whose
	 * competencia equals the argument exactly. The long is written into the text as a numeric
	 * literal, and the rows come back unordered.
	 */
	public List getContaContabilPorCompetencia( long competencia, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List contaContabil=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*} FROM ContaContabil contacontabil");
			sql.append(new StringBuffer(" WHERE indicativoContaAnalitica = true and identificadorelencocontapadrao is null and competencia = ").append( competencia ).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
            
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			contaContabil = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return contaContabil;
    }	
    
	/**
	 * Returns every account of the unit for one competencia, with no analytic or elenco filter and
	 * no ordering. getListContaContabilPorCompetencia selects the same rows sorted by codigoConta,
	 * but lets HibernateException through unwrapped.
	 */
	public List getContaContabilPorCompetenciaRelat( long competencia, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List contaContabil=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*} FROM ContaContabil contacontabil");
			sql.append(new StringBuffer(" WHERE competencia = ").append( competencia ).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
            
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			contaContabil = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return contaContabil;
	}	
	
	/**
	 * Returns accounts of the unit whose linked ElencoContaPadrao row has the given analytic flag
	 * and that have movements in the unit, sorted by codigoconta. The flag is read from
	 * elencoConta rather than from the account, and the inner join drops accounts with no
	 * identificadorElencoContaPadrao.
	 */
	public List getContaContabilCompetenciaMovimento( long numCompetencia, boolean indCtaAnalitica, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List l=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*}");
			sql.append(" FROM  ContaContabil contacontabil, ElencoContaPadrao elencoConta");
				// StringBuffer.append(boolean) writes the word true or false into the statement.
				sql.append(new StringBuffer(" WHERE   elencoConta.indicativoContaAnalitica = ").append( indCtaAnalitica ).toString());
				sql.append(" AND   contacontabil.identificadorElencoContaPadrao = elencoConta.identificador");
				sql.append(new StringBuffer(" AND   contacontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
				// Keeps only accounts that have at least one MovimentoContabil row in the same
				// unit and in the year of numCompetencia. Because IN is used, an account appears
				// once however many movements it has.
				sql.append(" AND  contacontabil.identificador IN (");
					sql.append(" SELECT movimentocontabil.identificadorcontacontabil");
					sql.append(" FROM MovimentoContabil movimentocontabil");
						sql.append(new StringBuffer(" WHERE  movimentocontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
						// This is the only ? in the statement, filled by setString(0, ...) below.
						// Both sides keep their first four characters, so with numCompetencia
						// 123456 movements whose competencia starts with 1234 qualify.
						sql.append(" AND   LEFT(movimentocontabil.competencia, 4) = LEFT(?, 4)");
				sql.append(" )");
			sql.append(" order by contacontabil.codigoconta");
            
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			// Binding numCompetencia as text lets LEFT work on its characters. Index 0 refers to
			// the single placeholder, so adding another ? before it would shift this index.
			sqlQuery.setString(0, String.valueOf(numCompetencia));
			
			l = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return l;
    }	
	
	/**
	 * Has the same shape as getContaContabilCompetenciaMovimento but looks in LancamentoContabil.
	 * The analytic flag is taken from the account's own indicativoContaAnalitica, and with no
	 * ElencoContaPadrao join, accounts without an elenco entry are kept.
	 */
	public List getContaContabilCompetenciaLancamento( long numCompetencia, boolean indCtaAnalitica, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List l=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*}");
			sql.append(" FROM  ContaContabil contacontabil");
				sql.append(new StringBuffer(" WHERE contacontabil.indicativoContaAnalitica = ").append( indCtaAnalitica ).toString());
				sql.append(new StringBuffer(" AND   contacontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
				sql.append(" AND  contacontabil.identificador IN (");
					sql.append(" SELECT lancamentocontabil.identificadorcontacontabil");
					sql.append(" FROM LancamentoContabil lancamentocontabil");
						sql.append(new StringBuffer(" WHERE  lancamentocontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
						// Unlike the movement query, numCompetencia goes into the text as a
						// numeric literal instead of a bound string, so LEFT is applied by the
						// database to a number.
						sql.append(new StringBuffer(" AND   LEFT(lancamentocontabil.competencia, 4) = LEFT(").append( numCompetencia ).append(", 4)").toString());
				sql.append(" )");
			sql.append(" order by contacontabil.codigoconta");
            
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			l = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return l;
    }	
	
	/**
	 * Returns analytic accounts of the unit whose ElencoContaPadrao entry has numeroSequencial 63
	 * or 64, for any competencia and unordered. The join excludes accounts without an elenco link.
	 */
	public List getListContaContabilAnalitica( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List l=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*}");
			sql.append(" FROM  ContaContabil contacontabil, ElencoContaPadrao elencoConta");
            sql.append(" WHERE   contacontabil.indicativoContaAnalitica = true");
            sql.append(" AND   contacontabil.identificadorElencoContaPadrao = elencoConta.identificador");
            sql.append(" AND   elencoConta.numeroSequencial IN (63, 64)");
            sql.append(new StringBuffer(" AND   contacontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			l = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return l;
	}
	
	/**
	 * Same selection as the one-argument overload, plus an exact match on the account's
	 * competencia.
	 */
	public List getListContaContabilAnalitica( long numCompetencia, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
	{
		List l=new ArrayList();
		
		try
		{
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {contacontabil.*}");
			sql.append(" FROM  ContaContabil contacontabil, ElencoContaPadrao elencoConta");
			sql.append(new StringBuffer(" WHERE contacontabil.competencia = ").append( numCompetencia ).toString());
			sql.append(" AND   contacontabil.indicativoContaAnalitica = true");
            sql.append(" AND   contacontabil.identificadorElencoContaPadrao = elencoConta.identificador");
            sql.append(" AND   elencoConta.numeroSequencial IN (63, 64)");
			sql.append(new StringBuffer(" AND   contacontabil.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
			Session hibernateSession=super.getHibernateSession();
			String sqlText=sql.toString();
			
			Class classe = contaContabilClass;
			if (classe == null) {


				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = classe;
			}
			Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "contacontabil", classe);
			
			l = sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(
					1303L, e);
		}

		return l;
	}
	
	/**
	 * Returns every account of the unit ordered by codigoConta. It declares HibernateException and
	 * lets it reach the caller unwrapped. It uses alias c, so the {c.*} placeholder and the
	 * createSQLQuery alias must agree.
	 */
	public List getListContaContabilRel( int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException
	{
		
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT {c.*} ");
		sql.append(" FROM  ContaContabil c ");
			sql.append(new StringBuffer(" WHERE c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
           sql.append(" ORDER BY c.codigoConta");
           
		Session hibernateSession=super.getHibernateSession();
		String sqlText=sql.toString();
	
		Class classe = contaContabilClass;
		if (classe == null) {
			try {
				classe = Class
						.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			contaContabilClass = classe;
		}
		Query query = hibernateSession.createSQLQuery(sqlText, "c", classe);
		
		return query.list();
	}
    
	/**
	 * Returns the unit's accounts for one exact competencia, sorted by codigoConta. As in
	 * getListContaContabilRel, a HibernateException is not wrapped.
	 */
	public List getListContaContabilPorCompetencia( long competencia, int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException
	{
		
		
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT {c.*} ");
		sql.append(" FROM  ContaContabil c ");
			sql.append(new StringBuffer(" WHERE c.competencia = ").append( competencia ).toString());
			sql.append(new StringBuffer(" AND   c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
           sql.append(" ORDER BY c.codigoConta");
           
		Session hibernateSession=super.getHibernateSession();
		String sqlText=sql.toString();
	
		Class classe = contaContabilClass;
		if (classe == null) {
			try {
				classe = Class
						.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			contaContabilClass = classe;
		}
		Query query = hibernateSession.createSQLQuery(sqlText, "c", classe);
		
		return query.list();
	}
	
    /**
     * getContaContabilPorContaSuperior
     *
     *@param identificadorContaSuperior
     *@param identificadorUnidadeGestora
     * @return List
     *@throws SfingeApplicationException
     *@throws SfingeHibernateException
     */
    public List getContaContabilPorContaSuperior( int identificadorContaSuperior, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contacontaContabils=new ArrayList();
        
        try
        {
            // Selects only the direct children of one account: rows in the unit whose
            // identificadorcontasuperior equals the given id, sorted by codigoConta. Accounts
            // further down the hierarchy are not included.
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {c.*} ");
            sql.append(" FROM  ContaContabil c ");
                sql.append(new StringBuffer(" WHERE c.identificadorcontasuperior = ").append( identificadorContaSuperior ).toString());
                sql.append(new StringBuffer(" AND   c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
           sql.append(" ORDER BY c.codigoConta");
           
            Session hibernateSession=super.getHibernateSession();
            String sqlText=sql.toString();
            
            Class classe = contaContabilClass;
            if (classe == null) {


                try {
                    classe = Class
                            .forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "c", classe);
            
            contacontaContabils = sqlQuery.list();
        } catch (HibernateException e) {
                throw new SfingeApplicationException(
                        1303L, e);
        }

        return contacontaContabils;
    }    
    
    /**
     * Passes sessionId to AbstractDAO; every query method then obtains its Session through the
     * inherited getHibernateSession.
     */
    public ContaContabilDAO( String sessionId )  throws SfingeHibernateException
    {
        super(sessionId);
    }	
	
    /**
     * Looks up one account by creation year, code, analytic flag and unit through Criteria
     * property names. It returns null when nothing matches. Two or more matches make uniqueResult
     * throw, which surfaces as SfingeApplicationException 1303L.
     */
    public ContaContabil getChaveUnicaAnalitica( int anoCriacao, String codigoConta, boolean indicativoContaAnalitica, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        
            ContaContabil contacontabil=null;
        
        try
        {
            
            Session hibernateSession=super.getHibernateSession();
            
            
        Class classe = contaContabilClass;
    if (classe == null) {
        try {
        classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
        } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
        }
        contaContabilClass = classe;
    }
            contacontabil=(ContaContabil)hibernateSession.createCriteria(classe).add(Expression.eq("dataanocriacao", new Integer(anoCriacao))).add(Expression.eq("codigoconta", codigoConta)).add(Expression.eq("indicativocontaanalitica", new Boolean(indicativoContaAnalitica))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
            
        }catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
        
        return contacontabil;
    }
    
   
    /**
     * Same lookup as getChaveUnicaAnalitica with indicativocontaanalitica fixed to true. A
     * synthetic account with this year and code is therefore never returned, and the method yields
     * null instead.
     */
    public ContaContabil getChaveUnica( int anoCriacao, String codigoConta, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        
            ContaContabil contacontabil=null;
        
        try
        {
            
            Session hibernateSession=super.getHibernateSession();
            
            
        Class classe = contaContabilClass;
    if (classe == null) {
        try {
        classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
        } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
        }
        contaContabilClass = classe;
    }
            contacontabil=(ContaContabil)hibernateSession.createCriteria(classe).add(Expression.eq("dataanocriacao", new Integer(anoCriacao))).add(Expression.eq("codigoconta", codigoConta)).add(Expression.eq("indicativocontaanalitica", new Boolean(true))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
            
        }catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
        
        return contacontabil;
    }

    
    /**
     * Matches codigoconta exactly against codigoContaSintetica, bound through the single ? rather
     * than written into the text. It returns only the unit's accounts that carry that code, with
     * no prefix matching, so accounts beneath the code are not included.
     */
    public List getContaContabilPorContaSintetica( String codigoContaSintetica, int identificadorUnidadeGestora )
            throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil=new ArrayList();
        
        try
        {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {c.*} ");
            sql.append(" FROM  ContaContabil c ");
                sql.append(" WHERE c.codigoconta = ?");
                sql.append(new StringBuffer(" AND   c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
           sql.append(" ORDER BY c.codigoConta");
           
            Session hibernateSession=super.getHibernateSession();
            String sqlText=sql.toString();
            
            Class classe = contaContabilClass;
            if (classe == null) {


                try {
                    classe = Class
                            .forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "c", classe);
            // Index 0 binds the only placeholder in the statement.
            sqlQuery.setString(0, codigoContaSintetica);
            
            contaContabil = sqlQuery.list();
        } catch (HibernateException e) {
                throw new SfingeApplicationException(
                        1303L, e);
        }

        return contaContabil;
    }
    

  /**
   * Returns accounts of the unit created strictly before anoCriacao. With anoCriacao 10, rows with
   * dataanocriacao 9 are returned and rows with 10 are not.
   */
  public List getContaContabilPorAnoCriacao( int anoCriacao, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        List contaContabil=new ArrayList();
        
        try
        {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {c.*} ");
            sql.append(" FROM  ContaContabil c ");
                sql.append(new StringBuffer(" WHERE c.dataanocriacao < ").append( anoCriacao ).toString());
                sql.append(new StringBuffer(" AND   c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
           sql.append(" ORDER BY c.codigoConta");
           
            Session hibernateSession=super.getHibernateSession();
            String sqlText=sql.toString();
            
            Class classe = contaContabilClass;
            if (classe == null) {


                try {
                    classe = Class
                            .forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            Query sqlQuery=hibernateSession.createSQLQuery(sqlText, "c", classe);
            
            contaContabil = sqlQuery.list();
        } catch (HibernateException e) {
                throw new SfingeApplicationException(
                        1303L, e);
        }

        return contaContabil;
    }
  


    /**
     * getListContaContabil
     *
     * @return List
     *@throws SfingeApplicationException
     *@throws SfingeHibernateException
     */
    public List getListContaContabil( boolean indicativoContaAnalitica, int[] tipoConta, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException
    {
        try {
            Session hibernateSession = getHibernateSession();
            Class classe = contaContabilClass;
            if (classe == null) {

                try {
                classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil");
                } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
                }
                contaContabilClass = classe;
            }
            // createCriteria("tipocontacontabil") opens a sub-criteria joined to the account's
            // type association. The IN restriction applies to that type's codigotipocontacontabil,
            // while crt.list() still returns ContaContabil rows from the root. tipoConta is
            // converted by Util.toArrayInteger before it reaches Expression.in.
            Criteria crt = hibernateSession.createCriteria(classe);
            // Add expressions to criteria
        crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(Expression.eq("indicativocontaanalitica",new Boolean(indicativoContaAnalitica))).createCriteria("tipocontacontabil").add(Expression.in("codigotipocontacontabil",br.gov.sc.tce.esfinge.common.Util.toArrayInteger(tipoConta)));
            
            // The rows match the unit, the analytic flag and one of the tipoConta codes, all
            // ANDed, with no ordering.
            return crt.list();
        }catch (HibernateException e) {
                throw new SfingeApplicationException(1303L, e);
        }
    }
    
}
