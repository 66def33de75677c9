/*
 * Reads and writes DespesaLiquidadaNaoEmpenhada rows through the Hibernate session that
 * SfingeBusinessDAO resolves from a session ID. Reads use native SQL mapped onto the bean, or a
 * Criteria for the unique key, and every query is limited to one identificadorUnidadeGestora.
 * Inserts and updates go through inherited salvar and update, and deletes through an HQL query
 * string. Each HibernateException is wrapped in SfingeApplicationException with a per-operation
 * code: 1303 for reads, 1304 for insert, 1310 for update and 1309 for delete. No method here
 * commits or closes the session; that is left to the BO.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * <p><b>Title:</b>DespesaLiquidadaNaoEmpenhadaDAO</p>
 * *
 * <p><b>Description:</b> DAO da DespesaLiquidadaNaoEmpenhada</p>
 * *
 *
 */
public class DespesaLiquidadaNaoEmpenhadaDAO extends SfingeBusinessDAO {

    /**
     * Construtor
     * @param	String sessionID
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     */
    public DespesaLiquidadaNaoEmpenhadaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        // Declared to throw, so building the DAO can fail while the session is being obtained from
        // the ID.
        super(sessionID);
    }

    /**
     * M?todo para selecionar os registros de DespesaLiquidadaNaoEmpenhada
     *
     * @return	List
     * @param	int identificadorUnidadeGestora
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public List getListaDespesaLiquidadaNaoEmpenhada(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            List resultado = null;
            StringBuffer sql = new StringBuffer();

            // Hibernate expands the braced alias into the bean's mapped columns; the alias text
            // must match the alias argument passed to createSQLQuery.
            sql.append("SELECT {despesaLiquidadaNaoEmpenhada.*} FROM DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada");
            // The unit identifier is an int appended as text, so unit 42 gives the clause " WHERE
            // identificadorUnidadeGestora = 42".
            sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "despesaLiquidadaNaoEmpenhada", DespesaLiquidadaNaoEmpenhada.class);

            // No matching rows gives an empty list.
            resultado = query.list();

            return resultado;

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * M?todo para selecionar os registros de despesa liquidada nao empenhada por competencia
     *
     * @return	List
     * @param	long competencia
     * @param	int identificadorUnidadeGestora
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public List getListaDespesaLiquidadaNaoEmpenhadaPorEmpenho(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        // Filters on the competencia column and the unit, producing the same query as
        // getListDespesaLiquidadaNaoEmpenhadaPorCompetencia.
        try {
            List resultado = null;
            StringBuffer sql = new StringBuffer();

            // The trailing space keeps the alias apart from the WHERE appended next; competencia 7
            // and unit 3 give "... WHERE despesaLiquidadaNaoEmpenhada.competencia = 7 AND
            // despesaLiquidadaNaoEmpenhada.identificadorUnidadeGestora = 3".
            sql.append("SELECT {despesaLiquidadaNaoEmpenhada.*} FROM DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada ");
            sql.append(new StringBuffer("WHERE despesaLiquidadaNaoEmpenhada.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" AND  despesaLiquidadaNaoEmpenhada.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "despesaLiquidadaNaoEmpenhada", DespesaLiquidadaNaoEmpenhada.class);

            resultado = query.list();

            return resultado;

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * M?todo para inserir um objeto DespesaLiquidadaNaoEmpenhada
     *
     * @return	DespesaLiquidadaNaoEmpenhada
     * @param	DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada
     * @param	int identificadorUnidadeGestora
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public DespesaLiquidadaNaoEmpenhada incluirDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // The unit identifier goes to the inherited salvar with the bean, and the same bean
            // instance is returned.
            super.salvar(despesaLiquidadaNaoEmpenhada, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            // The BO's insereImportacao inspects this wrapped exception to detect a unique-key
            // violation, so the cause must stay attached.
            throw new SfingeApplicationException(1304L, e);
        }
        return despesaLiquidadaNaoEmpenhada;
    }

    /**
     * M?todo para alterar um objeto DespesaLiquidadaNaoEmpenhada
     *
     * @return	DespesaLiquidadaNaoEmpenhada
     * @param	DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada
     * @param	int identificadorUnidadeGestora
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public DespesaLiquidadaNaoEmpenhada alterarDespesaLiquidadaNaoEmpenhada(DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada, int identificadorUnidadeGestora) throws SfingeHibernateException,
            SfingeApplicationException {
        try {
            // Same pattern as the insert, through the inherited update, with failures reported as
            // 1310.
            super.update(despesaLiquidadaNaoEmpenhada, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310L, e);
        }
        return despesaLiquidadaNaoEmpenhada;
    }

    /**
     * M?todo para excluir um objeto DespesaLiquidadaNaoEmpenhada
     *
     * @param	long idDespesaLiquidadaNaoEmpenhada
     * @param	int identificadorUnidadeGestora
     * @throws	SfingeApplicationException, SfingeHibernateException
     */
    public void excluirDespesaLiquidadaNaoEmpenhada(long idDespesaLiquidadaNaoEmpenhada, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            StringBuffer sql = new StringBuffer();

            // HQL over the mapped class rather than SQL: the query selects entity objects, which
            // the session then deletes.
            sql.append("SELECT despesaLiquidadaNaoEmpenhada FROM DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada ");
            sql.append(new StringBuffer("WHERE despesaLiquidadaNaoEmpenhada.id = ").append(idDespesaLiquidadaNaoEmpenhada).toString());
            sql.append(new StringBuffer(" AND  despesaLiquidadaNaoEmpenhada.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            // Hibernate 2 loads every object the query returns and deletes each one; zero matches
            // delete nothing and raise no error, and the returned count is not used.
            super.getHibernateSession().delete(sql.toString());
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

    /**
     * M?todo para selecionar os registros de despesa liquidada nao empenhada por
     * competencia
     *
     * @return List
     * @param long competencia
     * @param int identificadorUnidadeGestora
     * @throws SfingeApplicationException, SfingeHibernateException
     */
    public List getListDespesaLiquidadaNaoEmpenhadaPorCompetencia(long competencia, int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {

        try {
            List resultado = null;
            StringBuffer sql = new StringBuffer();

            // SQL keywords are case-insensitive, so "Where" and "and" behave like the uppercase
            // forms used elsewhere.
            sql.append("SELECT {despesaLiquidadaNaoEmpenhada.*} FROM DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada ");
            sql.append(new StringBuffer("Where despesaLiquidadaNaoEmpenhada.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and  despesaLiquidadaNaoEmpenhada.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "despesaLiquidadaNaoEmpenhada", DespesaLiquidadaNaoEmpenhada.class);

            resultado = query.list();

            return resultado;

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Retorna a chave unica da Despesa Liquidada Nao Empenhada
     *
     * @param int dataAnoMes
     * @param int sequencial
     * @param int identificadorUnidadeGestora
     *
     * @return DespesaLiquidadaNaoEmpenhada
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public DespesaLiquidadaNaoEmpenhada getChaveUnica(int dataAnoMes, int sequencial, int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {

        try {
            DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = null;

            // Matches on the bean's mapped property names, with the int arguments boxed as Integer
            // to compare against those properties.
            Criteria criteria = super.getHibernateSession().createCriteria(DespesaLiquidadaNaoEmpenhada.class).add(Expression.eq("dataAnoMes", new Integer(dataAnoMes)))
                    .add(Expression.eq("sequencial", new Integer(sequencial))).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));

            // Yields null when nothing matches; more than one match raises a HibernateException,
            // which is reported as 1303.
            despesaLiquidadaNaoEmpenhada = (DespesaLiquidadaNaoEmpenhada) criteria.uniqueResult();

            return despesaLiquidadaNaoEmpenhada;

        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
}
