/*
 * Reads and writes EtapaConcurso rows through the Hibernate session the superclass obtains for a
 * session ID, and every query restricts rows to one managing unit. Lists come from native SQL
 * mapped back to EtapaConcurso, inserts and updates go through inherited salvar and update, and
 * deletes pass a query string to Session.delete, which loads the matching objects and deletes
 * each. None of these methods commits; the calling business object does. Each HibernateException
 * is wrapped in SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for update and
 * 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * Classe: EtapaConcursoDAO <br>
 */

public class EtapaConcursoDAO extends SfingeBusinessDAO {

    public EtapaConcursoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     * For idConcurso 42 and unit 7 the query ends with "WHERE etapaConcurso.identificadorConcurso
     * = 42 AND etapaConcurso.identificadorUnidadeGestora = 7"; numeric values are appended
     * directly.
     */
    public List getListaEtapaConcurso(long idConcurso, int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();

            sql.append("SELECT {etapaConcurso.*} FROM EtapaConcurso {etapaConcurso} ");
            sql.append(new StringBuffer(" WHERE etapaConcurso.identificadorConcurso = ").append(idConcurso).toString());
            sql.append(new StringBuffer(" AND   etapaConcurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            // The alias etapaConcurso must match the braces in the SQL so Hibernate can map each
            // column set onto EtapaConcurso.
            Query sqlQuery = super.getHibernateSession().createSQLQuery(
                    sql.toString(), "etapaConcurso", EtapaConcurso.class);
            
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Same query shape as getListaEtapaConcurso, filtered by competencia instead of the concurso
     * identifier.
     */
    public List getLstaEtapaConcurso(long competencia, int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();

            sql.append("SELECT {etapaConcurso.*} FROM EtapaConcurso {etapaConcurso} ");
            sql.append(new StringBuffer(" WHERE etapaConcurso.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" AND   etapaConcurso.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            Query sqlQuery = super.getHibernateSession().createSQLQuery(
                    sql.toString(), "etapaConcurso", EtapaConcurso.class);
          
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    public EtapaConcurso incluirEtapaConcurso(EtapaConcurso etapaConcurso, int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The managing-unit identifier is passed to salvar together with the bean; the same
            // instance is returned.
            super.salvar(etapaConcurso, identificadorUnidadeGestora);
            
            return etapaConcurso;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
        }
    }

    public EtapaConcurso alterarEtapaConcurso(EtapaConcurso etapaConcurso, int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(etapaConcurso, identificadorUnidadeGestora);
            
            return etapaConcurso;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310L, e);
        }
    }

    /**
     * Only the bean's id is used, and the unit filter limits deletion to rows owned by that unit.
     */
    public void excluirEtapaConcurso(EtapaConcurso etapaConcurso, int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            String sql = new StringBuffer(
                    "select etapaConcurso from EtapaConcurso etapaConcurso where Identificador = ").append(
                    etapaConcurso.getId()).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

            super.getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

    /**
     * Deletes every stage of the given concurso for this unit in one call.
     */
    public void excluiPorConcurso(long identificador, int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            String sql = new StringBuffer(
                    "select etapaConcurso from EtapaConcurso etapaConcurso where IdentificadorConcurso = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

            getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }
    
    public EtapaConcurso getChaveUnica(int numeroSequencialEtapa, long idConcurso, int identificadorUnidadeGestora)
    		throws SfingeApplicationException, SfingeHibernateException {
        try {
        	EtapaConcurso etapaConcurso = null;
        
            // The concurso.id path filters on the associated concurso's id; uniqueResult gives
            // null when nothing matches and raises HibernateException, wrapped as 1303, when more
            // than one row matches.
            etapaConcurso = (EtapaConcurso) this.getHibernateSession().createCriteria(EtapaConcurso.class)
            	.add(Expression.eq("numeroSequencialEtapa", new Integer(numeroSequencialEtapa)))
            	.add(Expression.eq("concurso.id", new Long(idConcurso)))
            	.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                    .uniqueResult();
            
            return etapaConcurso;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    
}
