/*
 * Reads and writes MembroDiretoriaEmpresa records through the Hibernate session supplied by
 * SfingeBusinessDAO. Reads use native SQL with {alias.*} placeholders that Hibernate expands into
 * the entity's columns, or a Criteria query for the unique key. Every read and delete filters by
 * the unidade gestora identifier, and the writes pass that identifier to the superclass salvar,
 * update and delete. No method here commits. A HibernateException is wrapped as
 * SfingeApplicationException with code 1303 for reads, 1304 for insert, 1310 for update and 1309
 * for deletes, leaving transaction control to a caller such as MembroDiretoriaEmpresaBO.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.membroDiretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class MembroDiretoriaEmpresaDAO extends SfingeBusinessDAO {
	
	//Construtor
    public MembroDiretoriaEmpresaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }
	
	/**
     * Retorna uma Lista de Membro da Diretoria da Empresa
     * @param idDiretoria
     * @param identificadorUnidadeGestora
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaMembroDiretoriaEmpresa(final long idDiretoria, final int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        try {
            final StringBuffer sql = new StringBuffer();
            // The braced alias must match the "membroDiretoriaEmpresa" alias given to
            // createSQLQuery, so that Hibernate can map the selected columns back onto
            // MembroDiretoriaEmpresa.
            sql.append("SELECT {membroDiretoriaEmpresa.*} FROM MembroDiretoriaEmpresa {membroDiretoriaEmpresa} ");
            // The numeric parameters are appended as digits. For example, diretoria 7 and unit 3
            // give "WHERE membroDiretoriaEmpresa.identificadorDiretoriaEmpresa = 7 AND
            // membroDiretoriaEmpresa.identificadorUnidadeGestora = 3".
            sql.append(new StringBuffer(" WHERE membroDiretoriaEmpresa.identificadorDiretoriaEmpresa = ").append(idDiretoria).toString());
            sql.append(new StringBuffer(" AND   membroDiretoriaEmpresa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            final Session hibernateSession = super.getHibernateSession();
            // Returns a raw List of MembroDiretoriaEmpresa entities, which is empty when no row
            // matches.
            return  hibernateSession.createSQLQuery(sql.toString(), "membroDiretoriaEmpresa", MembroDiretoriaEmpresa.class).list();   
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Recupera uma lista de Membros da diretoria de empresa de uma Unidade Gestora
     * @param identificadorUnidadeGestora
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaMembroDiretoriaEmpresaPorCompetencia(final long competencia, final int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {membroDiretoriaEmpresa.*} FROM MembroDiretoriaEmpresa {membroDiretoriaEmpresa} ");
            // Filters on an exact match of the competencia column, together with the unit.
            sql.append(new StringBuffer(" WHERE membroDiretoriaEmpresa.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" AND   membroDiretoriaEmpresa.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            final Session hibernateSession = super.getHibernateSession();
            return  hibernateSession.createSQLQuery(sql.toString(), "membroDiretoriaEmpresa", MembroDiretoriaEmpresa.class).list();   
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Exclui um membro de diretoria por Id
     * @param identificador - Identificador da diretoria
     * @param identificadorUnidadeGestora
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void excluirMembroDiretoriaEmpresaPorId(long identificador, final int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
        try {
            // Builds an HQL query over the entity rather than the table and passes it to
            // Session.delete(String). That call loads every matching object and deletes each one,
            // so all members of the given diretoria within the unit are removed; no commit happens
            // here.
            final String sql = new StringBuffer("select membroDiretoriaEmpresa from MembroDiretoriaEmpresa membroDiretoriaEmpresa")
            .append(" where IdentificadorDiretoriaEmpresa = ").append(identificador)
            .append(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
            .toString();
            
            getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }
	
	/** 
     * Inclui um Membro Diretoria
     * @param MembroDiretoriaEmpresa
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException	
     */
    public MembroDiretoriaEmpresa incluirMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The superclass save receives the unit identifier, and the same object that was
            // passed in is returned.
            super.salvar(membroDiretoriaEmpresa, identificadorUnidadeGestora);
            return membroDiretoriaEmpresa;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
        }
    } 
    
    /**
     * Altera um Membro da Diretoria de uma Empresa
     * @param IdentificadorUnidadeGestora
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
	public MembroDiretoriaEmpresa alterarMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
	    try {
            // Delegates to the superclass update with the unit identifier and returns the object
            // that was passed in.
            super.update(membroDiretoriaEmpresa, identificadorUnidadeGestora);
            return membroDiretoriaEmpresa;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310L, e);
        }
	}
	
	/**
	 * Exclui um Membro da Diretoria da Empresa
	 * @param MembroDiretoriaEmpresa
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
	 */
	public MembroDiretoriaEmpresa excluirMembroDiretoriaEmpresa(MembroDiretoriaEmpresa membroDiretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
	    try {
            // Delegates to the superclass delete with the unit identifier, and the removed object
            // is handed back to the caller.
            super.delete(membroDiretoriaEmpresa, identificadorUnidadeGestora);
            return membroDiretoriaEmpresa;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
	}
		
	public MembroDiretoriaEmpresa getChaveUnica(long numeroCpf, Date dataPosse, long IdentificadorDiretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
	    try {
	    	MembroDiretoriaEmpresa membroDiretoriaEmpresa = null;
	        final Session hibernateSession = super.getHibernateSession();
	      
	        // The four restrictions are combined with AND, and "diretoriaEmpresa.id" compares the
	        // associated diretoria's identifier. The primitives are boxed because Expression.eq
	        // takes objects. uniqueResult yields null when nothing matches and throws
	        // HibernateException when more than one row matches, which surfaces here as 1303.
	        membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) hibernateSession.createCriteria(MembroDiretoriaEmpresa.class).
	        	add(Expression.eq("numeroCpf", new Long(numeroCpf))).
	        	add(Expression.eq("dataPosse", dataPosse)).
	        	add(Expression.eq("diretoriaEmpresa.id", new Long(IdentificadorDiretoriaEmpresa))).
	        	add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
	        return membroDiretoriaEmpresa;
	    } catch (HibernateException e) {
	        throw new SfingeApplicationException(1303L, e);
	    }
	}

	/**
	 * Obtém a lista de Membros da Diretoria da Unidade Gestora
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListMembroDiretoria(final int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Starts as an empty list and is replaced by the query result; on failure the method
		// throws rather than returning this empty list.
		List list = new ArrayList();
		try {
			final StringBuffer sql = new StringBuffer();
			sql.append("select {membroDiretoriaEmpresa.*} from MembroDiretoriaEmpresa membroDiretoriaEmpresa ");
			// Only the unit filter applies, so the result spans every diretoria and competência of
			// the unit; the BO uses its size to test whether any member exists.
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			final Session hibernateSession = super.getHibernateSession();
			Query q = hibernateSession.createSQLQuery(sql.toString(), "membroDiretoriaEmpresa", MembroDiretoriaEmpresa.class);
			list = q.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return list;
	}	
	
}
