/*
 * Reads and writes retirement (Aposentadoria) rows through the Hibernate session that
 * SfingeBusinessDAO supplies. Most lookups are native SQL run with createSQLQuery: the {alias.*}
 * placeholder is expanded to the mapped columns, and each row becomes an Aposentadoria. These
 * lookups join AtoPessoal on a shared identificador, because incluirAposentadoria gives each
 * Aposentadoria the id of its AtoPessoal. Every query is limited to one unit identifier. Hibernate
 * failures are rethrown with a numeric code: 1303 for reads, 1304 for insert, 1310 for update and
 * 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class AposentadoriaDAO extends SfingeBusinessDAO {

    /**
     * Cria um novo objeto AposentadoriaDAO.
     *
     * @param sessionID
     *
     * @throws SfingeApplicationException
     */
    public AposentadoriaDAO(final String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        // The session ID goes to SfingeBusinessDAO, and every method here then obtains its
        // Hibernate session through the inherited getHibernateSession.
        super(sessionID);
    }

    /**
     * Retorna a aposentadoria.
     * 
     * @return List
     */

    public List getListaAposentadoria(final int identificadorUnidadeGestora, final int competencia)
            throws SfingeApplicationException, SfingeHibernateException {

        // Filters on the Aposentadoria table's own competencia column, unlike
        // getListaAposentadoriaPorCompetencia, which filters on AtoPessoal.competencia. Both ints
        // are appended as literals, so unit 12 and competencia 3 give 'where
        // aposentadoria.identificadorUnidadeGestora = 12 and aposentadoria.competencia = 3'.
        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {aposentadoria.*} FROM Aposentadoria aposentadoria ");
            sql.append(new StringBuffer("where aposentadoria.identificadorUnidadeGestora = ").append(
                    identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and aposentadoria.competencia = ").append(competencia).toString());

            final Session hibernateSession = super.getHibernateSession();

            final Query sqlQuery;

            // The alias 'aposentadoria' must match the name inside the {aposentadoria.*}
            // placeholder, or Hibernate cannot map the selected columns onto Aposentadoria.
            sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "aposentadoria",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);

            return sqlQuery.list();
        } catch (final HibernateException e) {
            // Lança exceção de Negócio 2 - Falha ao consultar o banco de dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Retorna somente as aposentadorias do servidor que ainda não
     * tenham sido desativadas por uma reversão.
     * 
     * @param idServidor
     *            identificador do servidor
     * @param identificadorUnidadeGestora
     * @return List
     */

    public List getLstAposentadoriaServidor(final long idServidor, final int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            final StringBuffer sql = new StringBuffer();
            // AtoPessoal carries the servidor link. The join on identificador works because an
            // Aposentadoria is saved with the same id as its AtoPessoal.
            sql.append("SELECT {a.*} FROM Aposentadoria a, AtoPessoal b ");
            sql.append("where ");
            sql.append(new StringBuffer(" b.identificadorServidor = ").append(idServidor).toString());
            sql.append("  and ");
            sql.append(" a.identificador = b.identificador");
            // The NOT IN subquery drops any aposentadoria referenced by a ReversaoAposentadoria of
            // the same unit, which is the only difference from getLstAposentadoriaServidorAlt.
            // Each appended piece starts with spaces, which keeps the SQL keywords from running
            // together.
            sql.append(new StringBuffer(
                    "  and  a.identificador "
                            + "not in(select c.identificadorAposentadoria from ReversaoAposentadoria c "
                            + "where c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).append(
                    ")").toString());
            // Both tables are restricted to the unit, so the servidor's acts recorded under other
            // units are left out.
            sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());
            sql.append(new StringBuffer(" and b.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            final Session hibernateSession = super.getHibernateSession();

            final Query query;
            // The alias 'a' matches the {a.*} placeholder in the SELECT.
            query = hibernateSession.createSQLQuery(sql.toString(), "a",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);

            return query.list();
        } catch (final HibernateException e) {
            // Lança exceção de Negócio F5 - Falha ao consultar o banco de
            // dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Retorna todas as aposentadorias do servidor, inclusive as que já
     * tenham sido revertidas.
     * 
     * @param idServidor
     *            identificador do servidor
     * @param identificadorUnidadeGestora
     * @return List
     */

    public List getLstAposentadoriaServidorAlt(final long idServidor, final int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            final StringBuffer sql = new StringBuffer();
            // Same query as getLstAposentadoriaServidor without the reversal subquery, so
            // retirements that a ReversaoAposentadoria points to are included.
            sql.append("SELECT {a.*} FROM Aposentadoria a, AtoPessoal b ");
            sql.append("where ");
            sql.append(new StringBuffer(" b.identificadorServidor = ").append(idServidor).toString());
            sql.append("  and ");
            sql.append(" a.identificador = b.identificador");
            sql.append(new StringBuffer(" and a.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());
            sql.append(new StringBuffer(" and b.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            final Session hibernateSession = super.getHibernateSession();

            final Query query;
            query = hibernateSession.createSQLQuery(sql.toString(), "a",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);

            return query.list();
        } catch (final HibernateException e) {
            // Lança exceção de Negócio F5 - Falha ao consultar o banco de
            // dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Incluir uma aposentadoria
     * 
     * @param aposentadoria
     * @return Aposentadoria
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Aposentadoria incluirAposentadoria(final Aposentadoria aposentadoria) throws SfingeHibernateException,
            SfingeApplicationException {

        try {
            // Copies the AtoPessoal id before saving so the two rows share identificador, which
            // every join in this class relies on. A null AtoPessoal throws NullPointerException
            // here, before anything is saved.
            aposentadoria.setId(aposentadoria.getAtoPessoal().getId());
            // save registers the object in the Hibernate session, and the same object passed in is
            // returned, now holding the copied id.
            this.getHibernateSession().save(aposentadoria);

            return aposentadoria;
        } catch (final HibernateException e) {
            throw new SfingeApplicationException(1304, e);
        }
    }

    /**
     * Metodo que faz o update no banco de dados
     * 
     * @param aposentadoria
     * @param identificadorUnidadeGestora
     * @return a aposentadoria alterada
     */

    public Aposentadoria alterarAposentadoria(final Aposentadoria aposentadoria, final int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            // Delegates to the inherited update together with the unit identifier, and returns the
            // object passed in as it is.
            super.update(aposentadoria, identificadorUnidadeGestora);

            return aposentadoria;
        } catch (final HibernateException e) {

            throw new SfingeApplicationException(1310, e);
        }
    }

    /**
     * Excluindo a Aposentadoria.
     */
    public void excluirAposentadoria(final long idAposentadoria, final int identificadorUnidadeGestora)
            throws SfingeHibernateException, SfingeApplicationException {
        try {
            final StringBuffer sql = new StringBuffer();
            // This is HQL rather than native SQL: property names appear without the {}
            // placeholder, and the text is given to the Hibernate delete(String) call below.
            sql.append("SELECT aposentadoria FROM Aposentadoria aposentadoria ");
            sql.append(new StringBuffer("WHERE identificador = ").append(idAposentadoria).toString());
            sql.append(new StringBuffer(" AND  identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            // Hibernate loads each object matched by the query and deletes it. A query that
            // matches nothing deletes nothing and raises no error. The count of deleted objects
            // that delete returns is not used.
            this.getHibernateSession().delete(sql.toString());

        } catch (final HibernateException e) {
            // Lança exceção de Negócio 9 - Falha ao Excluir do Banco de Dados.
            throw new SfingeApplicationException(1309, e);
        }
    }

    /**
     * Retorna Aposentadoria de acordo com a competencia.
     * 
     * @return List
     */

    public List getListaAposentadoriaPorCompetencia(final long competencia, final int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {
        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {aposentadoria.*} FROM Aposentadoria aposentadoria, AtoPessoal atoPessoal ");
            // Here competencia comes from AtoPessoal and is a long, and the aposentadoria's own
            // competencia column is not consulted.
            sql.append(new StringBuffer(" where atoPessoal.competencia = ").append(competencia).toString());
            sql.append(" and aposentadoria.identificador = atoPessoal.identificador");
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(
                    identificadorUnidadeGestora).toString());
            // Both tables must belong to the same unit, matching the filters of the other joined
            // lookups.
            sql.append(new StringBuffer(" and aposentadoria.identificadorUnidadeGestora = ").append(
                    identificadorUnidadeGestora).toString());

            final Session hibernateSession = super.getHibernateSession();
            final Query sqlQuery;

            sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "aposentadoria",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);

            return sqlQuery.list();
        } catch (final HibernateException e) {
            // Lança exceção de Negócio 2 - Falha ao consultar o banco de dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Retorna uma lista de Aposentadorias de acordo com o id do Cargo
     * (identificadorCargo).
     * 
     * @param idCargo
     *            identificador do cargo
     * @return List
     * @throws SfingeApplicationException
     *             lança exceção caso ocorra falha ao obter dados do banco.
     */

    public List getListaAposentadoriaPorCargo(final long idCargo, final int identificadorUnidadeGestora)
            throws SfingeApplicationException, SfingeHibernateException {

        StringBuffer sql;

        try {
            sql = new StringBuffer();

            // Finds retirements whose act refers to the given cargo, with both tables restricted
            // to the unit.
            sql.append("SELECT {apo.*} ");
            sql.append("from Aposentadoria apo, AtoPessoal ato ");
            sql.append("where apo.identificador = ato.identificador ");
            sql.append(new StringBuffer("and ato.identificadorCargo = ").append(idCargo).toString());
            sql.append(new StringBuffer(" and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());
            sql.append(new StringBuffer(" and apo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            final Session hibernateSession = super.getHibernateSession();
            final Query sqlQuery;

            sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "apo",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);

            return sqlQuery.list();
        } catch (final HibernateException e) {
            // Lança exceção de Negócio F5 - Falha ao consultar o banco de
            // dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Looks up the one retirement identified by act number and act type within a unit. The act
     * number is bound to the ? placeholder as a string, while the numeric filters are appended as
     * literals. No match returns null, and more than one row makes uniqueResult throw a
     * HibernateException, which becomes code 1303.
     */
    public Aposentadoria getChaveUnica(final String numeroAto, final long idTipoAtoPessoal,
            final int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

        Aposentadoria aposentadoria;
        StringBuffer sql = null;

        try {
            sql = new StringBuffer();

            sql.append(" SELECT {apo.*} ");
            sql.append(" from Aposentadoria apo, AtoPessoal ato ");
            sql.append(" where apo.identificador = ato.identificador ");
            sql.append(" and ato.numeroAto = ?");
            sql.append(new StringBuffer(" and ato.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
            sql.append(new StringBuffer(" and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());
            sql.append(new StringBuffer(" and apo.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
                    .toString());

            final Session hibernateSession = super.getHibernateSession();
            final Query sqlQuery;
            sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "apo",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);
            // Index 0 refers to the only ? in this query text.
            sqlQuery.setString(0, numeroAto);
            aposentadoria = (Aposentadoria) sqlQuery.uniqueResult();

            return aposentadoria;
        } catch (final HibernateException e) {
            // Lança exceção de Negócio F5 - Falha ao consultar o banco de
            // dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Same lookup as the three-argument getChaveUnica, narrowed further by the servidor's
     * matricula through a join with Servidor. In this version the unit filter is applied to
     * AtoPessoal only. An empty result gives null, and several rows raise code 1303.
     */
    public Aposentadoria getChaveUnica(final String numeroAto, final long idTipoAtoPessoal,
            final String numeroMatricula, final int identificadorUnidadeGestora) throws SfingeApplicationException,
            SfingeHibernateException {

        Aposentadoria aposentadoria;
        StringBuffer sql = null;

        try {
            sql = new StringBuffer();

            sql.append(" SELECT {apo.*} ");
            sql.append(" from Aposentadoria apo, AtoPessoal atoPessoal, Servidor servidor ");
            sql.append(" where apo.identificador = atoPessoal.identificador ");
            sql.append(" and atoPessoal.numeroAto = ?");
            sql.append(new StringBuffer(" and atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal)
                    .toString());
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(
                    identificadorUnidadeGestora).toString());
            sql.append(" and atoPessoal.identificadorservidor = servidor.identificador");
            sql.append(" and servidor.numeroMatricula = ?");

            final Session hibernateSession = super.getHibernateSession();
            final Query sqlQuery;
            sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "apo",
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class);
            // Binding is by position: numeroAto fills the first ? and numeroMatricula the second,
            // so reordering the appended clauses means these indexes must change to match.
            sqlQuery.setString(0, numeroAto);
            sqlQuery.setString(1, numeroMatricula);
            aposentadoria = (Aposentadoria) sqlQuery.uniqueResult();

            return aposentadoria;
        } catch (final HibernateException e) {
            // Lança exceção de Negócio F5 - Falha ao consultar o banco de
            // dados.
            throw new SfingeApplicationException(1303, e);
        }
    }

    /**
     * Retorna uma lista de objetos Aposentadoria do banco de dados.
     * 
     * @return List lista de objetos Aposentadoria.
     * 
     * @exception SfingeHibernateException
     */
    public List getAll(final int identificadorUnidadeGestora) throws SfingeHibernateException {
        try {
            final Session hibernateSession = super.getHibernateSession();
            // Uses the Criteria API instead of SQL. Expression.eq compares the mapped property
            // identificadorUnidadeGestora, and the int is boxed in an Integer because the
            // criterion takes an object value.
            final List lista = hibernateSession.createCriteria(
                    br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria.class).add(
                    Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

            return lista;
        } catch (final HibernateException e) {
            // Unlike the other methods, a failure here is thrown as SfingeHibernateException,
            // though it uses the same code 1303 as the other reads.
            throw new SfingeHibernateException(1303, e);
        }
    }

}
