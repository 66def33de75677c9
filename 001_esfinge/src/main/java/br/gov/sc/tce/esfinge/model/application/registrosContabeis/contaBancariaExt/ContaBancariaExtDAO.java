/*
 * Data access for external bank accounts, built on the Hibernate session obtained from AbstractDAO
 * for the given Sfinge session ID. Reads are native SQL against table ContaBancaria, mapped onto
 * ContaBancariaExt under the alias contaBancariaExt, and each one is filtered by the management
 * unit. Writes go through AbstractDAO's salvar and update with the unit ID. Nothing here commits;
 * the BO decides when to commit or roll back. Hibernate failures are wrapped as
 * SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for update.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class ContaBancariaExtDAO extends AbstractDAO {
    
    public ContaBancariaExtDAO(String sfingeSessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sfingeSessionID);
    }
    
    @SuppressWarnings("unchecked")
	public List getListContaBancariaExt(int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
        	
        	StringBuffer sql = new StringBuffer();
        	// The {contaBancariaExt.*} placeholder is expanded by Hibernate into the mapped
        	// columns of the alias passed to createSQLQuery, so the alias text must match that
        	// argument.
        	sql.append("SELECT {contaBancariaExt.*}").append(" FROM ContaBancaria {contaBancariaExt} ");
        	// The int is appended as digits; unit 42 yields " WHERE identificadorUnidadeGestora =
        	// 42".
        	sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        	
        	Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "contaBancariaExt", ContaBancariaExt.class);
        	
            // Returns every account of the unit; an empty list when it has none.
            return query.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Saves through the superclass with the unit ID and returns the same object it received, so
     * callers see whatever the save set on it.
     */
    public ContaBancariaExt incluirContaBancariaExt(ContaBancariaExt contaBancariaExt, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.salvar(contaBancariaExt, identificadorUnidadeGestora);
            
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304, e);
        }
        return contaBancariaExt;
    }
    
    /**
     * Updates through the superclass with the unit ID; the object passed in is returned as is.
     */
    public ContaBancariaExt alterarContaBancariaExt(ContaBancariaExt contaBancariaExt, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(contaBancariaExt, identificadorUnidadeGestora);
            
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310, e);
        } 
        return contaBancariaExt;
    }
    
    /**
     * Looks up one account by its identifier inside the unit. setMaxResults(1) keeps uniqueResult
     * to at most one row, and uniqueResult yields null when no row matches.
     */
    public ContaBancariaExt getContaBancariaExtPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
        	StringBuffer sql = new StringBuffer();
        	sql.append("SELECT {contaBancariaExt.*}").append(" FROM ContaBancaria contaBancariaExt ");
        	sql.append(new StringBuffer(" WHERE identificador = ").append(identificador).toString());
        	sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        	
            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "contaBancariaExt", ContaBancariaExt.class);
            query.setMaxResults(1);
            
            return  (ContaBancariaExt)query.uniqueResult();
            
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }
    
    /**
     * Finds an account by its composite key within the unit. For bank 1, agency 1234 and unit 42
     * the SQL reads "WHERE codigoBanco = 1 AND codigoAgenciaBancaria = 1234 AND
     * CodigoContaBancaria = :contaBancaria AND identificadorUnidadeGestora = 42". A null result
     * means the key is unused, which the BO's verificarChaveUnica relies on.
     */
    public ContaBancariaExt getChaveUnica(int codigoBanco, int codigoAgenciaBancaria, String contaBancaria, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
        	StringBuffer sql = new StringBuffer();
        	sql.append("SELECT {contaBancariaExt.*}").append(" FROM ContaBancaria contaBancariaExt ");
        	sql.append(new StringBuffer(" WHERE codigoBanco = ").append(codigoBanco).toString());
        	sql.append(new StringBuffer(" AND codigoAgenciaBancaria = ").append(codigoAgenciaBancaria).toString());
        	sql.append(" AND CodigoContaBancaria = :contaBancaria");
        	sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "contaBancariaExt", ContaBancariaExt.class);
            // the account number is bound as a parameter instead of being concatenated
            query.setString("contaBancaria", contaBancaria);
            query.setMaxResults(1);
            
            return  (ContaBancariaExt)query.uniqueResult();

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }
    
    /**
     * Lists the unit's accounts whose competencia column equals the given long, appended as digits
     * just like the unit ID.
     */
    public List getListContaBancariaExt(long competenciaLiberada, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
        	
        	StringBuffer sql = new StringBuffer();
        	sql.append("SELECT {contaBancariaExt.*}").append(" FROM ContaBancaria {contaBancariaExt} ");
        	sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        	sql.append(new StringBuffer(" AND competencia = ").append(competenciaLiberada).toString());
        	
        	Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "contaBancariaExt", ContaBancariaExt.class);
        	
            return query.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }
   
}
