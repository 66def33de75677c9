/*
 * Reads, inserts, updates and deletes ComissaoLicitacao records through the Hibernate session
 * supplied by the SfingeBusinessDAO parent. Every operation except the plain updates is filtered
 * by the management unit identifier. Reads use HQL, native SQL with an entity alias, or a Criteria
 * query; inserts and updates go through the parent's salvar and update. Each HibernateException is
 * rethrown as SfingeApplicationException with a numeric code: 1303 for every read, 1304 for
 * insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;


public class ComissaoLicitacaoDAO extends SfingeBusinessDAO {

    /**
     * The session identifier goes to the parent constructor, and every getHibernateSession call
     * below uses the parent built here.
     */
    public ComissaoLicitacaoDAO(String sessionID)
	    throws SfingeApplicationException, SfingeHibernateException {
	super(sessionID);
    }

    /**
     * Runs an HQL query that matches both the entity id and the unit, concatenating the two
     * numeric arguments straight into the text. For id 7 and unit 42 the text is "SELECT c FROM
     * ComissaoLicitacao c WHERE c.id = 7 and c.identificadorUnidadeGestora = 42". The result is an
     * empty list when nothing matches.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getListComissaoLicitacao(long idComissao,
	    int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {

	List<Object> listComissaoLicitacao = new ArrayList<Object>();

	try {
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT c FROM ComissaoLicitacao c ");
	    sql.append(new StringBuffer("WHERE c.id = ").append(idComissao).
		    append(" and c.identificadorUnidadeGestora = ").
		    append(identificadorUnidadeGestora).toString());

	    // iterate yields entities one at a time, so the loop drains the iterator into the
	    // ArrayList and returns a plain list.
	    Iterator<Object> it = super.getHibernateSession()
		    .iterate(sql.toString());
	    while (it.hasNext()) {
		listComissaoLicitacao.add(it.next());
	    }

	    return listComissaoLicitacao;
	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}
    }

    /**
     * This is native SQL. Hibernate expands the {comissaoLicitacao.*} placeholder into the mapped
     * columns of the alias bound to ComissaoLicitacao.class in createSQLQuery, so rows come back
     * as entities. Only the unit is filtered, so every commission of that unit is returned.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getListComissaoLicitacao(int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {

	// This empty list is replaced by the result of sqlQuery.list(), so it is returned only if the
	// query itself returns it.
	List<Object> listLicitacao = new ArrayList<Object>();

	try {
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT {comissaoLicitacao.*} " +
	    		"FROM ComissaoLicitacao comissaoLicitacao ");
	    sql.append(new StringBuffer(" where identificadorUnidadeGestora = ")
		    .append(identificadorUnidadeGestora).toString());


	    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    sql.toString(), "comissaoLicitacao",
		    ComissaoLicitacao.class);

	    listLicitacao = sqlQuery.list();

	    return listLicitacao;
	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}
    }

    /**
     * Uses the same unit filter as the method above, but the FROM clause also writes the alias as
     * {comissaoLicitacao}, which Hibernate replaces with its generated alias for the entity. The
     * query's list is returned directly.
     */
    @SuppressWarnings("unchecked")	
    public List<Object> getListaComissaoLicitacao(int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {

	try {
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT {comissaoLicitacao.*} " +
	    		"FROM ComissaoLicitacao {comissaoLicitacao} ");
	    sql.append(new StringBuffer(" where identificadorUnidadeGestora = ")
		    .append(identificadorUnidadeGestora).toString());

	    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    sql.toString(), "comissaoLicitacao",
		    ComissaoLicitacao.class);

	    return sqlQuery.list();

	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}
    }

    /**
     * Saves through the parent with the unit identifier and returns the same instance it was
     * given, not a reloaded copy.
     */
    public ComissaoLicitacao incluirComissaoLicitacao(
	    ComissaoLicitacao comissaoLicitacao, int identificadorUnidadeGestora)
	    throws SfingeHibernateException, SfingeApplicationException {
	try {
	    super.salvar(comissaoLicitacao, identificadorUnidadeGestora);
	    return comissaoLicitacao;

	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1304l, e);
	}
    }

    /**
     * Updates through the parent and returns the argument instance itself.
     */
    public ComissaoLicitacao alterarComissaoLicitacao(
	    ComissaoLicitacao comissaoLicitacao, int identificadorUnidadeGestora)
	    throws SfingeHibernateException, SfingeApplicationException {
	try {
	    super.update(comissaoLicitacao, identificadorUnidadeGestora);
	    return comissaoLicitacao;
	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1310l, e);
	}
    }

    /**
     * Builds an HQL query that selects the record by id and unit. Session.delete(String) removes
     * each object that query returns, so an id with no match deletes nothing.
     */
    public void excluirComissaoLicitacao(long idComissaoLicitacao,
	    int identificadorUnidadeGestora)
	    throws SfingeHibernateException, SfingeApplicationException {

	try {

	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT comissaoLicitacao FROM ComissaoLicitacao comissaoLicitacao ");
	    sql.append(new StringBuffer("WHERE comissaoLicitacao.id = ").
		    append(idComissaoLicitacao).toString());
	    sql.append(new StringBuffer(" and comissaoLicitacao.identificadorUnidadeGestora = ").
		    append(identificadorUnidadeGestora).toString());

	    super.getHibernateSession().delete(sql.toString());

	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1309l, e);
	}

    }

    /**
     * Native SQL filtered on the competencia column and the unit. For competencia 5 and unit 42 it
     * appends "Where comissaoLicitacao.competencia = 5 and
     * comissaoLicitacao.identificadorUnidadeGestora = 42".
     */
    @SuppressWarnings("unchecked")
    public List<Object> getListComissaoLicitacaoPorCompetencia(long competencia,
	    int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {

	try {
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT {comissaoLicitacao.*} " +
	    		"FROM ComissaoLicitacao comissaoLicitacao ");
	    sql.append(new StringBuffer(
	    		"Where comissaoLicitacao.competencia = ").
		    append(competencia).toString());
	    sql.append(new StringBuffer(" and comissaoLicitacao.identificadorUnidadeGestora = ").
		    append(identificadorUnidadeGestora).toString());

	    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    sql.toString(), "comissaoLicitacao",
		    ComissaoLicitacao.class);

	    return sqlQuery.list();

	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}
    }
    /**
     * Like the previous query, but it filters on the identificador column and returns a list of
     * zero or more matches rather than a single entity.
     */
    @SuppressWarnings("unchecked")
    public List<Object> getLstComissaoLicitacaoPorID(long idComissao,
	    int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {

	try {
	    StringBuffer sql = new StringBuffer();
	    sql.append("SELECT {comissaoLicitacao.*} " +
	    		"FROM ComissaoLicitacao comissaoLicitacao ");
	    sql.append(new StringBuffer(
	    		"Where comissaoLicitacao.identificador = ").
		    append(idComissao).toString());
	    sql.append(new StringBuffer(" and comissaoLicitacao.identificadorUnidadeGestora = ").
		    append(identificadorUnidadeGestora).toString());

	    Query sqlQuery = super.getHibernateSession().createSQLQuery(
		    sql.toString(), "comissaoLicitacao",
		    ComissaoLicitacao.class);

	    return sqlQuery.list();

	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}
    }
    
    /**
     * Looks up a record by designation date, sequence number and unit through a Criteria query,
     * boxing the int arguments into Integer for the eq comparisons. uniqueResult gives null when
     * nothing matches, and more than one match raises a HibernateException that is rethrown with
     * code 1303.
     */
    public ComissaoLicitacao getChaveUnica(Date dataDesignacaoComissao,
	    int numeroSequencial, int identificadorUnidadeGestora)
	    throws SfingeApplicationException, SfingeHibernateException {
	try {
	    ComissaoLicitacao comissaoLicitacao = null;

	    comissaoLicitacao = (ComissaoLicitacao) super
		    .getHibernateSession().createCriteria(
			    ComissaoLicitacao.class).
		    add(Expression.eq("dataDesignacaoComissao",
			    dataDesignacaoComissao)).
		    add(Expression.eq("numeroSequencial",
			    new Integer(numeroSequencial))).
		    add(Expression.eq("identificadorUnidadeGestora",
			    new Integer(identificadorUnidadeGestora))).
		    uniqueResult();
	    return comissaoLicitacao;
	} catch (HibernateException e) {
	    throw new SfingeApplicationException(1303l, e);
	}

    }
}
