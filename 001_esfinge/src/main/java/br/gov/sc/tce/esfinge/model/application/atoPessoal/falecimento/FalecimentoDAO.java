package br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

/**
 * DAO for Falecimento rows. Every query and delete is restricted to the given Unidade Gestora, so
 * rows of another UG are never returned or removed by these methods.
 */
public class FalecimentoDAO extends SfingeBusinessDAO {

    public FalecimentoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     * Obtem todos os Falecimento da Unidade Gestora.
     *
     * @param identificadorUnidadeGestora identificador da UG
     * @return List lst referência de Falecimento
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstFalecimento(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {falecimento.*} FROM Falecimento {falecimento} ");
            // Numeric ids are concatenated straight into the SQL; only primitive int and long
            // values are appended this way, so the text cannot carry quotes.
            sql.append( new StringBuffer(" WHERE identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );

            // The alias "falecimento" must match the {falecimento.*} placeholder so Hibernate can
            // expand the columns and map each row to Falecimento.
            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "falecimento", Falecimento.class);
            final List lst = query.list();

            return lst;

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1303L,  hibernateException);
        }
    }

    /**
     * Obtem os Falecimento do Servidor que ainda não possuem Pensão por Morte.
     *
     * @param idServidor identificador do Servidor
     * @param identificadorUnidadeGestora identificador da UG
     * @return List lst referência de falecimento
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstFalecimentoServidor(long idServidor,  int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {a.*} FROM Falecimento a, AtoPessoal b ");
            // Joins through AtoPessoal because the servidor is recorded on the act, not on the
            // death record.
            sql.append( new StringBuffer("where  b.identificadorServidor = ").append( idServidor ).toString() );
            sql.append  ("  and  a.identificador = b.identificador");
            sql.append( new StringBuffer("  and  a.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            sql.append( new StringBuffer("  and  b.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            // Excludes deaths already referenced by a PensaoMorte of the same UG, so a death
            // yields at most one pension. If any identificadorFalecimento in that subquery is
            // NULL, NOT IN matches no rows and the list comes back empty.
            sql.append( new StringBuffer("  and  a.identificador not in(select c.identificadorFalecimento from PensaoMorte c where" +
                    " c.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).append(")").toString() );

            // Alias "a" must match the {a.*} placeholder in the select.
            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "a", Falecimento.class);
            final List lst = query.list();

            return lst;

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1303L,  hibernateException);
        }
    }

    /**
     * Inclui o Falecimento no Banco de Dados.
     * 
     * Regra de Negócio:
     *      Obtem a identificação do AtoPessoal.
     *
     * @param falecimento referência de Falecimento
     * @return Falecimento bean Falecimento
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public Falecimento incluirFalecimento(final Falecimento falecimento) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // A Falecimento shares its primary key with its AtoPessoal: the id is copied from the
            // act before saving, so the AtoPessoal must already carry its id. A null AtoPessoal
            // fails here with a NullPointerException, which the catch below does not translate.
            falecimento.setId(falecimento.getAtoPessoal().getId());
            // Save only registers the object in the session; the insert is written when the
            // session is flushed or its transaction commits, so database errors may surface later
            // than this call.
            getHibernateSession().save(falecimento);
            return falecimento;
        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1304L, hibernateException);
        }
    }

    /**
     * Altera o Falecimento no Banco de Dados.
     * 
     * @param falecimento referência de Falecimento
     * @return Falecimento bean Falecimento
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Falecimento alterarFalecimento(final Falecimento falecimento, int identificadorUnidadeGestora) throws SfingeHibernateException,
            SfingeApplicationException {
        try {

            // The UG is passed to the base update so the change is applied in the context of that
            // Unidade Gestora.
            super.update(falecimento, identificadorUnidadeGestora);
            return falecimento;

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1310L, hibernateException);
        }
    }

    /**
     * Exclui o Falecimento do Banco de Dados.
     * 
     * @param identificador identificador do Falecimento
     * @param identificadorUnidadeGestora identificador da UG
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void excluirFalecimento(long identificador, final int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {

        try {

            // Session.delete(String) runs this as an HQL query and deletes every object it
            // returns; when nothing matches, nothing is deleted and no error is raised.
            final String sql = new StringBuffer("select falecimento from Falecimento falecimento where Identificador = ").append(identificador).
                    append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

            super.getHibernateSession().delete(sql);

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1309L, hibernateException);
        }
    }

    /**
     * Obtem todos os Falecimento por Competência.
     *
     * @param competencia referência long
     * @param identificadorUnidadeGestora referência int
     * @return List Lista de Falecimentos
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstFalecimentoPorCompetencia(final long competencia, final int identificadorUnidadeGestora) throws SfingeApplicationException,
            SfingeHibernateException {

        try {

            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {falecimento.*} FROM Falecimento falecimento, AtoPessoal atoPessoal ");
            sql.append("where falecimento.identificador = atoPessoal.identificador ");
            // Competência is compared on the AtoPessoal, not on the death record; both tables are
            // also filtered by UG.
            sql.append( new StringBuffer("and atoPessoal.competencia = ").append( competencia ).toString() );
            sql.append( new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            sql.append( new StringBuffer(" and falecimento.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );

            final Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "falecimento", Falecimento.class);

            return query.list();

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1303L, hibernateException);
        }
    }

    /**
     * Obtem todos os Falecimento por Cargo.
     *
     * @param idCargo referência long
     * @param identificadorUnidadeGestora identificador da UG
     * @return List Lista de Falecimentos
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstFalecimentoPorCargo(long idCargo,  int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

        try {
            final StringBuffer sql = new StringBuffer();
            sql.append("SELECT {a.*} FROM Falecimento a, AtoPessoal b ");
            sql.append( new StringBuffer("where  b.identificadorCargo = ").append( idCargo ).toString() );
            sql.append  ("  and  a.identificador = b.identificador");
            sql.append( new StringBuffer("  and  a.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            sql.append( new StringBuffer("  and  b.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "a", Falecimento.class);
            final List lst = query.list();

            return lst;

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1303L,  hibernateException);
        }
    }

    /**
     * Obter um Falecimento pelo número e tipo do Ato Pessoal.
     *
     * @param numeroAto número do Ato Pessoal
     * @param idTipoAtoPessoal identificador do tipo de Ato Pessoal
     * @param identificadorUnidadeGestora identificador da UG
     * @return Falecimento
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public Falecimento getChaveUnica(final String numeroAto, final long idTipoAtoPessoal, final int identificadorUnidadeGestora) throws SfingeHibernateException,
            SfingeApplicationException {

        try {

            final StringBuffer sql = new StringBuffer();

            sql.append("select {falecimento.*} ");
            sql.append("from  Falecimento falecimento, AtoPessoal atoPessoal ");
            sql.append("where falecimento.identificador = atoPessoal.identificador");
            // numeroAto is a string and goes in as a bound parameter rather than concatenated
            // text.
            sql.append(" and  atoPessoal.numeroAto = :numeroAto");
            sql.append( new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append( idTipoAtoPessoal ).toString() );
            sql.append( new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            sql.append( new StringBuffer(" and  falecimento.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "falecimento", Falecimento.class);
            query.setString("numeroAto", numeroAto);
            // uniqueResult returns null when no row matches and throws when more than one does, so
            // number, type and UG are expected to identify at most one act.
            return (Falecimento) query.uniqueResult();

        } catch (HibernateException hibernateException) {
            // Unlike the other methods, the Hibernate cause is not attached to this exception.
            throw new SfingeApplicationException(1303L);
        }
    }

    /**
     * Obter um Falecimento pelo número e tipo do Ato Pessoal e pela matrícula do Servidor.
     */
    public Falecimento getChaveUnica(String numeroAto, long idTipoAtoPessoal, String numeroMatricula, int identificadorUnidadeGestora)
        throws SfingeApplicationException, SfingeHibernateException {

        try {
            final StringBuffer sql = new StringBuffer();

            sql.append(" SELECT {falecimento.*} ");
            sql.append(" from Falecimento falecimento, AtoPessoal atoPessoal, Servidor servidor ");
            sql.append(" where falecimento.identificador = atoPessoal.identificador ");
            sql.append(" and atoPessoal.numeroAto = :numeroAto");
            sql.append( new StringBuffer(" and atoPessoal.identificadorTipoAtoPessoal = ").append( idTipoAtoPessoal ).toString() );
            sql.append( new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append( identificadorUnidadeGestora ).toString() );
            // Uses the Servidor table to match by matrícula, again limited to the same UG. Only
            // servidor and atoPessoal are filtered by UG here; the falecimento row is reached
            // through the shared identifier.
            sql.append(" and atoPessoal.identificadorservidor = servidor.identificador");
            sql.append(" and servidor.numeroMatricula = :numeroMatricula");
            sql.append( new StringBuffer(" and servidor.identificadorunidadegestora = ").append( identificadorUnidadeGestora ).toString() );

            Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "falecimento", Falecimento.class);
            query.setString("numeroAto", numeroAto);
            query.setString("numeroMatricula", numeroMatricula);
            return (Falecimento) query.uniqueResult();

        } catch (HibernateException hibernateException) {
            throw new SfingeApplicationException(1303L,  hibernateException);
        }
    }


}
