/*
 * Reads and writes Precatorio rows through the Hibernate session supplied by SfingeBusinessDAO for
 * the given session ID. Every query filters on identificadorUnidadeGestora, so results stay within
 * one unit. Each HibernateException becomes a SfingeApplicationException: 1303 for reads, 1304 for
 * inserts, 1310 for updates and 1309 for deletes. Nothing here commits; PrecatorioBO commits or
 * rolls back around these calls.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

public class PrecatorioDAO extends SfingeBusinessDAO {
    
    /** Creates a new instance of PrecatorioDAO */
    public PrecatorioDAO(String colunaId) throws SfingeApplicationException, SfingeHibernateException {
        
        super(colunaId);
    }
    
    public List getLstPrecatorio( int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer oSQLQuery = new StringBuffer();
            oSQLQuery.append( "SELECT {precatorio.*} FROM Precatorio {precatorio} ");
            oSQLQuery.append( new StringBuffer( " WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
            // The {precatorio.*} placeholder and the alias "precatorio" let Hibernate map each
            // native SQL row to a Precatorio instance.
            Query query = super.getHibernateSession().createSQLQuery(oSQLQuery.toString(), "precatorio", Precatorio.class);
            return query.list();
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1303, oEx);
        }
    }
    
    public Precatorio incluirPrecatorio(Precatorio oPrecatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {            
            // The superclass save receives the unit identifier alongside the entity, and the same
            // instance is returned unchanged.
            super.salvar( oPrecatorio, identificadorUnidadeGestora );
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1304, oEx);
        }
        return oPrecatorio;
    }
    
    public Precatorio alterarPrecatorio(Precatorio oPrecatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The unit identifier goes to the superclass update together with the entity.
            super.update( oPrecatorio, identificadorUnidadeGestora );
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1310, oEx);
        }
        return oPrecatorio;
    }
    
    public void excluirPrecatorio(Precatorio oPrecatorio, int identificadorUnidadeGestora ) throws SfingeHibernateException, SfingeApplicationException {
        try {
            StringBuffer oSQLQuery = new StringBuffer();
            // The HQL text is passed to session.delete, which deletes every object the query
            // returns. The filter on both id and unit narrows it to at most the one record with
            // that id in this unit.
            oSQLQuery.append("SELECT precatorio FROM Precatorio precatorio ");
            oSQLQuery.append(new StringBuffer( "WHERE precatorio.id = ").append(oPrecatorio.getId()).toString() );
            oSQLQuery.append(new StringBuffer(" AND  precatorio.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            super.getHibernateSession().delete(oSQLQuery.toString());
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1309, oEx);
        }
        
    }
    
    public List getLstPrecatorioPorCompetencia(long competencia, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer oSQLQuery = new StringBuffer();
            oSQLQuery.append("SELECT {precatorio.*} FROM Precatorio precatorio ");
            // competencia is a long here, while getChaveUnica takes an int.
            oSQLQuery.append(new StringBuffer( "WHERE competencia = ").append(competencia).toString() );
            oSQLQuery.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Query query = super.getHibernateSession().createSQLQuery(oSQLQuery.toString(), "precatorio", Precatorio.class);
            return query.list();
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1303, oEx);
        }
    }
    
    /**
     * Buscando o precatório através da CompetenciaPrecatorio e NumeroPrecatorio - (CHAVE ÚNICA)
     * @param competencia 
     * @param numeroPrecatorio 
     * @return Precatorio
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Precatorio getChaveUnica(int competencia, String numeroPrecatorio, int identificadorUnidadeGestora  ) throws SfingeApplicationException, SfingeHibernateException {
        try {
        	Precatorio precatorio = null;
        	
            // uniqueResult returns null when no row matches. More than one match raises a
            // HibernateException, which is reported as 1303.
            precatorio = (Precatorio) this.getHibernateSession().createCriteria( Precatorio.class )
            .add( Expression.eq( "competencia"              , new Integer(competencia)   ) )
            .add( Expression.eq( "numeroPrecatorio"         , numeroPrecatorio           ) )
            .add( Expression.eq( "identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)) ).uniqueResult();
            
            return precatorio;
        } catch (HibernateException oEx) {
            throw new SfingeApplicationException(1303, oEx);
        }
    }

    public Precatorio getPrecatorioPorNumero( String numeroPrecatorio, int identificadorUnidadeGestora ) throws SfingeApplicationException, SfingeHibernateException {
        try {
        	Precatorio precatorio = null;

        	// Ordering by ascending id and keeping one row lets uniqueResult succeed even when a
        	// number repeats. For example, rows with ids 7 and 12 for the same number return the
        	// one with id 7.
        	precatorio = (Precatorio) this.getHibernateSession().createCriteria( Precatorio.class )
	        .add( Expression.eq( "identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora) ) )
	        .add( Expression.eq( "numeroPrecatorio", numeroPrecatorio ) ) 
	        .addOrder(Order.asc("id") )
	        .setMaxResults( 1 )	
	        .uniqueResult();
	        return precatorio;
        }catch(HibernateException e) {
	    	throw new SfingeApplicationException(1303,e);
	    }
    }
    
}
