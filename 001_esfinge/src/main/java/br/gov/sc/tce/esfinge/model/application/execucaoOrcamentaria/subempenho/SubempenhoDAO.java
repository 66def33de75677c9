/*
 * Reads and writes subempenho records scoped to one unidade gestora, through the Hibernate session
 * that SfingeBusinessDAO supplies. The lookups by empenho or competencia build native SQL with the
 * {alias.*} placeholder and map each row to the Subempenho class. The unique-key check instead
 * uses a Criteria query on mapped property names. Every query method resolves the bean class
 * through the shared static subempenhoClass cache. Include and alter hand the bean to the base
 * class's salvar and update.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

public class SubempenhoDAO extends SfingeBusinessDAO {

    /**
     * Shared by all instances and filled by whichever query method runs first; later calls reuse
     * it instead of calling Class.forName again. If two calls both find it empty, each loads the
     * class and stores the same Class object.
     */
    private static Class subempenhoClass;

    /**
     * Construtor
     * @param sessionID
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public SubempenhoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        // The session id goes to SfingeBusinessDAO, whose getHibernateSession supplies the session
        // used by every method here.
        super(sessionID);
    }

    /**
     * Lista todos do empenho parametrizados
     * @param idEmpenho
     * @return List
     */
    public List getLstSubempenho(long idEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            // {subempenho.*} and {subempenho} are Hibernate placeholders. The alias passed to
            // createSQLQuery must match them, and Hibernate expands the first into the mapped
            // columns of Subempenho.
            sql.append("SELECT {subempenho.*} FROM Subempenho {subempenho} ");
            // The trailing space after {subempenho} and the leading space of " and" keep the
            // clauses apart. For idEmpenho 10 and unidade 7 the text ends "WHERE
            // subempenho.identificadorEmpenho = 10 and subempenho.identificadorUnidadeGestora =
            // 7".
            sql.append(new StringBuffer("WHERE subempenho.identificadorEmpenho = ")
                    .append(idEmpenho).toString());
            sql.append(new StringBuffer(" and subempenho.identificadorUnidadeGestora = ")
                    .append(identificadorUnidadeGestora).toString());

            // cria a query
            net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();

            Class beanClass = subempenhoClass;
            // On the first call the cache is empty, so the class is loaded by name and stored. A
            // missing class becomes NoClassDefFoundError, an Error that the HibernateException
            // handler below does not catch.
            if (beanClass == null) {
                try
                {
                    beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho");
                } catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                subempenhoClass = beanClass;
            }

            // The alias "subempenho" ties the braces in the SQL to beanClass, so each row comes
            // back as a Subempenho; no matching rows gives an empty list.
            Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "subempenho", beanClass);
            return sqlQuery.list();
        } catch (HibernateException e) {
            // Any Hibernate failure, whether building or running the query, reaches the caller as
            // application error 1303.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Lista todos da competencia parametrizada
     * @param competencia
     * @return List
     */
    public List getLstSubempenhoCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {subempenho.*} FROM Subempenho {subempenho} ");
            // Same shape as getLstSubempenho, but filtered by competencia instead of the empenho
            // id. For competencia 5 and unidade 7 the clause reads "WHERE subempenho.competencia =
            // 5 and subempenho.identificadorUnidadeGestora = 7".
            sql.append(new StringBuffer("WHERE subempenho.competencia = ")
                    .append(competencia).toString());
            sql.append(new StringBuffer(" and subempenho.identificadorUnidadeGestora = ")
                    .append(identificadorUnidadeGestora).toString());

            // cria a query
            net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();

            Class beanClass = subempenhoClass;
            if (beanClass == null) {
                try
                {
                    beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho");
                } catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                subempenhoClass = beanClass;
            }

            Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "subempenho", beanClass);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * @throws SfingeApplicationException
     */
    public List getSubempenho(long idEmpenho, int identificadorUnidadeGestora) throws HibernateException, SfingeApplicationException, SfingeHibernateException {
        // Builds the same query as getLstSubempenho but has no HibernateException handler.
        // Hibernate failures therefore reach the caller as HibernateException, not as code 1303.
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT {subempenho.*} FROM Subempenho {subempenho} ");
        sql.append(new StringBuffer("WHERE subempenho.identificadorEmpenho = ")
                .append(idEmpenho).toString());
        sql.append(new StringBuffer(" and subempenho.identificadorUnidadeGestora = ")
                .append(identificadorUnidadeGestora).toString());

        // cria a query
        net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
        String sqlText = sql.toString();

        Class beanClass = subempenhoClass;
        if (beanClass == null) {
            try
            {
                beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho");
            } catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
            subempenhoClass = beanClass;
        }

        Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "subempenho", beanClass);
        return sqlQuery.list();
    }

    /**
     * Inclui o Subempenho parametrizado
     * @param subempenho
     * @throws HibernateException
     */
    public void incluiSubempenho(Subempenho subempenho, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        // Persistence is left to the base class's salvar together with the unidade gestora.
        // Exceptions are declared rather than wrapped, so HibernateException propagates unchanged.
        super.salvar(subempenho, identificadorUnidadeGestora);
    }

    /**
     * Altera o Subempenho parametrizado
     * @param subempenho
     * @throws HibernateException
     */
    public void alteraSubempenho(Subempenho subempenho, int identificadorUnidadeGestora) throws HibernateException,
            SfingeHibernateException {
        // Like incluiSubempenho, but goes through the base class's update; exceptions likewise
        // propagate unwrapped.
        super.update(subempenho, identificadorUnidadeGestora);
    }

    /**
     * Remove o Subempenho parametrizado
     * @param id
     * @throws HibernateException
     */
    public void removeSubempenho(long id, int identificadorUnidadeGestora) throws HibernateException,
            SfingeHibernateException {
        // cria a query
        StringBuffer sql = new StringBuffer("select s from Subempenho s ")
                .append("where s.id = ").append(id)
                .append(" and s.identificadorUnidadeGestora = ")
                .append(identificadorUnidadeGestora);

        // executa a exclusao do subempenho
        super.getHibernateSession().delete(sql.toString());
    }

    /**
     * Buscar subempenhos de um empenho
     * @param empenho
     * @param identificadorUnidadeGestora
     * @return List
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public List getSubempenhoPorEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // prepara o SQL
            StringBuffer sql = new StringBuffer();
            // Here the FROM clause uses the plain table alias s, written in braces only in the
            // select list. createSQLQuery below receives "s" so Hibernate can expand {s.*}.
            sql.append("select {s.*} ");
            sql.append("from Subempenho s ");
            // empenho must be non-null, since only its getId() value is placed in the filter.
            sql.append(new StringBuffer("where s.identificadorEmpenho = ").append(empenho.getId()).toString());
            sql.append(new StringBuffer(" and s.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            // cria a query
            net.sf.hibernate.Session hibernateSession = super.getHibernateSession();
            String sqlText = sql.toString();

            Class beanClass = subempenhoClass;
            if (beanClass == null) {
                try
                {
                    beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho");
                } catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                subempenhoClass = beanClass;
            }

            // Returns the Subempenho objects for that empenho id and unidade gestora, or an empty
            // list when none match.
            Query query = hibernateSession.createSQLQuery(sqlText, "s", beanClass);
            return query.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Verifica se o subempenho possui chave composta(ID = numeroSubempenho + identificadorEmpenho + identificadorUnidadeGestora)
     * @param numeroSubempenho
     * @param idEmpenho
     * @param identificadorUnidadeGestora
     * @return obhjeto subempenho se ja existe,null se não existe
     */
    public Subempenho getChaveUnica(long numeroSubempenho, long idEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        // Stays null when no row matches, and the caller then receives null.
        Subempenho subempenho = null;
        try {
            net.sf.hibernate.Session hibernateSession = super.getHibernateSession();

            Class beanClass = subempenhoClass;
            if (beanClass == null) {
                try
                {
                    beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho");
                } catch (ClassNotFoundException e)
                {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                subempenhoClass = beanClass;
            }

            // Criteria filters on mapped property names, not column names, and "empenho.id"
            // reaches the id of the associated Empenho. The primitives are boxed because
            // Expression.eq takes objects. For numero 3, empenho 10 and unidade 7, uniqueResult
            // gives the matching Subempenho or null. More than one match makes Hibernate throw,
            // which surfaces as code 1303.
            subempenho = (Subempenho) hibernateSession.createCriteria(beanClass)
                    .add(Expression.eq("numeroSubempenho", new Long(numeroSubempenho)))
                    .add(Expression.eq("empenho.id", new Long(idEmpenho)))
                    .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                    .uniqueResult();
            return subempenho;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }

}
