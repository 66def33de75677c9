/*
 * Hibernate data access for advance-resource accountability records, with every query and write
 * restricted to a management unit id. List reads use native SQL mapped to the bean, deletes pass
 * an HQL select to Session.delete, and single-key lookups use Criteria with uniqueResult. Inserts
 * and updates go through the inherited salvar and update. Nothing here commits or closes the
 * session; the BO does that. Hibernate failures are wrapped in SfingeApplicationException with
 * code 1303 for reads, 1304 for insert, 1310 for update and 1309 for deletes.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class PrestacaoContasRecursoAntecipadoDAO extends SfingeBusinessDAO{
    
    public PrestacaoContasRecursoAntecipadoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException{
	super(sessionID);
    }
    
    /**
     * Returns every record of one pagamentoEmpenho in the unit, or an empty list when there is
     * none.
     */
    public List getLstPrestacaoContas(long idPagamentoEmpenho,
				      int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
	
	try {
	    
	    // Both numeric ids are appended directly into the SQL text rather than bound as
	    // parameters.
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT {prestacao.*} FROM PrestacaoContasRecursoAntecipado prestacao");
            sql.append(new StringBuffer(" WHERE prestacao.identificadorPagamentoEmpenho = ").append(idPagamentoEmpenho).toString());
	    sql.append(new StringBuffer(" and prestacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	    
	    // The {prestacao.*} placeholder expands to the mapped columns of the alias "prestacao", so
	    // each row comes back as a PrestacaoContasRecursoAntecipado.
	    Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(),
								       "prestacao",
								       PrestacaoContasRecursoAntecipado.class);
	    return sqlQuery.list();
	} catch (HibernateException e){
	    throw new SfingeApplicationException(1303L, e);
	}
    }
  
    /**
     * Returns the same instance that was passed in once salvar has run.
     */
    public PrestacaoContasRecursoAntecipado incluirPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas,
					     int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
	
	try {
	    // Both salvar and update receive the unit id as well as the bean.
	    super.salvar(prestacaoContas, identificadorUnidadeGestora);
	    return prestacaoContas;
	} catch (HibernateException e){
	    throw new SfingeApplicationException(1304L, e);
	}
    }
  
    /**
     * Any Hibernate failure during the update is wrapped with code 1310.
     */
    public PrestacaoContasRecursoAntecipado alterarPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas,
					     int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
	
	try {
	    super.update(prestacaoContas, identificadorUnidadeGestora);
	    return prestacaoContas;
	} catch (HibernateException e){
	    throw new SfingeApplicationException(1310L, e);
	}
    }
  
    /**
     * Deletes by id, but only within the given unit, so an id belonging to another unit matches
     * nothing.
     */
    public void excluirPrestacaoContas(long idPrestacaoContas,
				       int identificadorUnidadeGestora)
	throws SfingeHibernateException, SfingeApplicationException {
	
	try {
	    StringBuffer sql = new StringBuffer();
	    
	    // This is an HQL select, not SQL: Session.delete(String) runs it, loads the matches and
	    // deletes each one. With no match, nothing is deleted and no error is raised.
	    sql.append("SELECT prestacaoContas FROM PrestacaoContasRecursoAntecipado prestacaoContas ");
	    sql.append(new StringBuffer("WHERE prestacaoContas.id = ").append(idPrestacaoContas).toString());
	    
	    sql.append(new StringBuffer(" and prestacaoContas.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	    
	    super.getHibernateSession().delete(sql.toString());
	    
	} catch (HibernateException e){
	    throw new SfingeApplicationException(1309L, e);
	}
    }
    
    /**
     * Uses the same delete-by-query approach, but can remove several records, one for each
     * accountability linked to the pagamentoEmpenho in the unit.
     */
    public void excluirPrestacaoContasRecursoAntecipadoPorPagEmp(long idPagamentoEmpenho,
                                          int identificadorUnidadeGestora)
        throws SfingeHibernateException, SfingeApplicationException {
    try {
	String sql = new StringBuffer("Select prestacaocontasrecursoantecipado from PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado where ")
            .append("IdentificadorPagamentoEmpenho = ").append(idPagamentoEmpenho)
            .append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
        getHibernateSession().delete(sql);

    } catch (HibernateException e) {
        throw new SfingeApplicationException(1309L, e);
    }
}

    /**
     * Native SQL filtered on the competencia column and the unit, mapped through the "p" alias.
     */
    public List getListPrestacaoContasRecursoAntecipadoPorCompetencia (long competencia,
						      int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
	
	try {
	    StringBuffer sql = new StringBuffer();
	    
	    // {p.*} has to match the alias string passed to createSQLQuery below for the column
	    // mapping to work.
	    sql.append("select {p.*} ");
	    sql.append("from PrestacaoContasRecursoAntecipado p ");
	    sql.append(new StringBuffer("where p.competencia = ").append(competencia).toString());
	    sql.append(new StringBuffer(" and p.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	    
	    Query query = this.getHibernateSession().createSQLQuery(sql.toString(),
								    "p",
								    PrestacaoContasRecursoAntecipado.class);
	    return query.list();
	} catch (HibernateException e){
	    throw new SfingeApplicationException(1303L, e);
	}
    }

    /**
     * Returns null when no row matches. When more than one row matches, uniqueResult fails, and
     * that failure surfaces as 1303.
     */
    public PrestacaoContasRecursoAntecipado getChaveUnica(long idPagamentoEmpenho,
					     int identificadorUnidadeGestora)
	throws SfingeApplicationException, SfingeHibernateException {
	
	try{
	   PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
	    Session hibernateSession = this.getHibernateSession();
	    
	    // pagamentoEmpenho.id reaches into the associated entity's id, so no join needs to be
	    // written here.
	    prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) hibernateSession.createCriteria(PrestacaoContasRecursoAntecipado.class)
		.add(Expression.eq("pagamentoEmpenho.id", new Long(idPagamentoEmpenho)))
		.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
		.uniqueResult();
	    
	    return prestacaoContasRecursoAntecipado;
	} catch(HibernateException e){
	    throw new SfingeApplicationException(1303L, e);
	}
    }
    
    /**
     * The BO's duplicate checks use this key: the same pagamentoEmpenho, date and unit.
     */
    public PrestacaoContasRecursoAntecipado getChaveUnica(long idPagamentoEmpenho, Date dataPrestacaoContas,
                                                          int identificadorUnidadeGestora)
        throws SfingeApplicationException, SfingeHibernateException {

        try{
           PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
            Session hibernateSession = this.getHibernateSession();

            // The date is compared for equality with the stored value, so only records on that
            // exact date count as duplicates.
            prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) hibernateSession.createCriteria(PrestacaoContasRecursoAntecipado.class)
                .add(Expression.eq("pagamentoEmpenho.id", new Long(idPagamentoEmpenho)))
                .add(Expression.eq("dataPrestacaoContas", dataPrestacaoContas))
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .uniqueResult();

            return prestacaoContasRecursoAntecipado;
        } catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }
    }


    /**
     * The long id is converted to Integer through its string form. For example, 42 becomes "42"
     * and then 42. A value outside int range, such as 3000000000, makes new Integer throw
     * NumberFormatException, which the catch block does not wrap.
     */
    public PrestacaoContasRecursoAntecipado getChaveUnicaBaixa(long idBaixaPagamento,
                                             int identificadorUnidadeGestora)
        throws SfingeApplicationException, SfingeHibernateException {
        
        try{
           PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
            Session hibernateSession = this.getHibernateSession();
            
            prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) hibernateSession.createCriteria(PrestacaoContasRecursoAntecipado.class)
                .add(Expression.eq("baixarestos.identificador", new Integer(String.valueOf(idBaixaPagamento))))
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .uniqueResult();
            
            return prestacaoContasRecursoAntecipado;
        } catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * The baixarestos counterpart of the dated getChaveUnica, used by the BO when a baixarestos
     * link is set.
     */
    public PrestacaoContasRecursoAntecipado getChaveUnicaBaixa(long idBaixaPagamento, Date dataPrestacaoContas,
                                             int identificadorUnidadeGestora)
    throws SfingeApplicationException, SfingeHibernateException {

        try{
           PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
            Session hibernateSession = this.getHibernateSession();

            // Uses the same long-to-Integer conversion and the same single-result rule as the
            // undated variant.
            prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) hibernateSession.createCriteria(PrestacaoContasRecursoAntecipado.class)
                .add(Expression.eq("baixarestos.identificador", new Integer(String.valueOf(idBaixaPagamento))))
                .add(Expression.eq("dataPrestacaoContas", dataPrestacaoContas))
                .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                .uniqueResult();

            return prestacaoContasRecursoAntecipado;
        } catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }
    }
  
}
