/*
 * Reads and writes afastamento/disposição records through the Hibernate session supplied by the
 * base class, always scoped to one unidade gestora. The reads build native SQL with the numeric
 * filters appended into the text. Hibernate maps the results back to AfastamentoDisposicao through
 * the alias "afastamentoDisposicao". The writes never commit; the calling BO does that. A
 * HibernateException becomes a SfingeApplicationException whose code depends on the operation:
 * 1303 for reads, 1304 insert, 1310 update, 1309 delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

/**
 * Classe DAO respons&aacute;vel por gerenciar os acessos e transa&ccedil;&otilde;es com o <i>BD do Afastamento/Disposicao</i>.
 */
public class AfastamentoDisposicaoDAO extends SfingeBusinessDAO {

    /**
     * Construtor utilizado pela classe.
     * 
     * @param sessionID - String
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public AfastamentoDisposicaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }



	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAfastamentoDisposicaoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		Query sqlQuery = null;

	    try {
	        StringBuffer sql = new StringBuffer();
	        // {afastamentoDisposicao.*} is Hibernate's placeholder for all mapped columns of the
	        // class registered under that alias in createSQLQuery, so the alias there must match.
	        sql.append("SELECT {afastamentoDisposicao.*} ");        
	        sql.append("FROM AfastamentoDisposicao afastamentoDisposicao, ");
	        
	        // Derived table of the AtoPessoal identifiers for the requested competência and unit,
	        // joined on identificador, which an afastamento record shares with its AtoPessoal. For
	        // competencia 3 and unit 5, the appended text is "WHERE atoPessoal.competencia = 3 and
	        // atoPessoal.identificadorUnidadeGestora = 5) atoPessoal ".
	        sql.append("( SELECT atoPessoal.identificador ");
	        sql.append("FROM AtoPessoal atoPessoal ");        
	        sql.append(new StringBuffer("  WHERE atoPessoal.competencia = ").append(competencia).append(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(") atoPessoal ").toString());
	        sql.append("WHERE afastamentoDisposicao.identificador = atoPessoal.identificador");
	        	        
	        // The outer query also filters on the unit, so both sides of the join belong to the
	        // same unidade gestora.
	        sql.append(new StringBuffer(" and afastamentoDisposicao.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString());
        	
	        sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "afastamentoDisposicao", AfastamentoDisposicao.class);

	        // Hibernate returns an empty list when no row matches.
	        return sqlQuery.list();
	    }
	    catch (HibernateException e) {
	        throw new SfingeApplicationException(1303L, e);
	    }
	}

    /**
     * @return lstAfastamentoDisposicao
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstAfastamentoDisposicao(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        Query sqlQuery = null;

        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {afastamentoDisposicao.*} ");
            sql.append("FROM AfastamentoDisposicao afastamentoDisposicao");

            // Only the unit filter is applied, so every competência of that unidade gestora is
            // returned.
            sql.append(new StringBuffer(" where afastamentoDisposicao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "afastamentoDisposicao", AfastamentoDisposicao.class);

            return sqlQuery.list();
        }
        catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * @param afastamentoDisposicao
     * @return afastamentoDisposicao
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public AfastamentoDisposicao incluirAfastamentoDisposicao(AfastamentoDisposicao afastamentoDisposicao) throws SfingeHibernateException, SfingeApplicationException {
        try {

            // The id is taken from the linked AtoPessoal, so getAtoPessoal() must be non-null and
            // already persisted with an id.
            afastamentoDisposicao.setId(afastamentoDisposicao.getAtoPessoal().getId());
            // save only registers the object in the session; the row is written to the database by
            // the caller's commit.
            super.getHibernateSession().save(afastamentoDisposicao);

            return afastamentoDisposicao;
        }
        catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
        }
    }

    public AfastamentoDisposicao alterarAfastamentoDisposicao( AfastamentoDisposicao afastamentoDisposicao, int identificadorUnidadeGestora ) throws SfingeHibernateException, SfingeApplicationException{
		try {
			// Delegates to the base class update, passing the unit; a HibernateException becomes
			// code 1310.
			super.update(afastamentoDisposicao, identificadorUnidadeGestora);
			return afastamentoDisposicao;		
	    }
	    catch (HibernateException e) {
	        throw new SfingeApplicationException(1310L, e);
	    }
    }
    
    /**
     * @param afastamentoDisposicao
     * @return afastamentoDisposicao
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public AfastamentoDisposicao excluirAfastamentoDiposicao(AfastamentoDisposicao afastamentoDisposicao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {

            // Delegates to the base class delete, passing the unit; the same object is returned so
            // the BO can reach its AtoPessoal afterwards.
            super.delete(afastamentoDisposicao, identificadorUnidadeGestora);

            return afastamentoDisposicao;
        }
        catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

}
