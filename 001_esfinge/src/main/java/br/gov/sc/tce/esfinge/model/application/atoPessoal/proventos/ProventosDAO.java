/*
 * Data access for Proventos. Each query and write is filtered by the management unit passed in, so
 * records of other units are neither read nor changed. Reads use either Hibernate criteria on
 * mapped properties or native SQL with the numeric arguments appended to the statement text, and
 * read failures are wrapped as application error 1303. Writes throw raw HibernateException so the
 * business layer can roll back and detect unique-key violations, and nothing here commits.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * <p>
 * Objetivo da classe : Efetuar o acesso a dados da tabela Proventos.</p>
 *
 *
 */
public class ProventosDAO extends SfingeBusinessDAO {

    /**
     * Método construtor.
     *
     * @param sessionID
     * @throws SfingeApplicationException
     */
    public ProventosDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    public List getListaProventos(long idAtoPessoal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            return getHibernateSession().createCriteria(Proventos.class).
                    add(Expression.eq("atoPessoal.id", new Long(idAtoPessoal))).
                    add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).
                    list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Native SQL mapped through the {proventos.*} alias, with the given identifier matched against
     * the identificadorAtoPessoal column. setMaxResults(1) keeps uniqueResult from failing when
     * several rows match, so it returns the first row or null.
     */
    public Proventos getProventosPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(new StringBuffer("SELECT {proventos.*} FROM Proventos proventos WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and identificadorAtoPessoal = ").append(identificador).toString());

            Query query = getHibernateSession().createSQLQuery(sql.toString(), "proventos", Proventos.class);
            query.setMaxResults(1);
            return (Proventos) query.uniqueResult();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Delegates to the inherited salvar with the unit, and any HibernateException reaches the
     * caller unwrapped.
     */
    public Proventos incluiProventos(Proventos proventos, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        salvar(proventos, identificadorUnidadeGestora);
        return proventos;
    }

    /**
     * Inherited update with the unit passed along; the caller commits.
     */
    public Proventos alteraProventos(Proventos proventos, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        super.update(proventos, identificadorUnidadeGestora);
        return proventos;
    }

    /**
     * Hibernate's Session.delete(String) loads every object the query returns and deletes each
     * one. Filtering on both unit and id limits this to the one record of this unit, and nothing
     * is deleted when no row matches.
     */
    public Proventos excluiProventos(Proventos proventos, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        StringBuffer sql = new StringBuffer();
        sql.append(new StringBuffer("SELECT b FROM  Proventos b WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
        sql.append(new StringBuffer(" AND identificador = ").append(proventos.getId()).toString());
        getHibernateSession().delete(sql.toString());
        return proventos;
    }

    /**
     * For competencia 202403, unit 15 and act 7, the statement ends in WHERE proventos.competencia
     * = 202403 and proventos.identificadorUnidadeGestora = 15 and
     * proventos.identificadoratopessoal = 7.
     */
    public List getListaProventosPorCompetencia(long competencia, long idAtoPessoal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(new StringBuffer("SELECT {proventos.*} FROM Proventos {proventos} WHERE proventos.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and proventos.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and proventos.identificadoratopessoal = ").append(idAtoPessoal).toString());
            Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(), "proventos", Proventos.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Same as the overload above without the act filter, so it returns every record of the month
     * for the unit.
     */
    public List getListaProventosPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {proventos.*} FROM Proventos {proventos} ");
            sql.append(new StringBuffer(" WHERE proventos.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and proventos.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(), "proventos", Proventos.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * All five equalities must hold and the result is null when nothing matches. More than one
     * match makes uniqueResult throw a HibernateException, which is reported as 1303.
     */
    public Proventos getChaveUnica(int sequencialProventoDesconto, long idTipoProventos, long idAtoPessoal, int anoMesReferencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            Proventos proventos = null;
            proventos = (Proventos) getHibernateSession().createCriteria(Proventos.class).
                    add(Expression.eq("anoMesReferencia", new Integer(anoMesReferencia))).
                    add(Expression.eq("atoPessoal.id", new Long(idAtoPessoal))).
                    add(Expression.eq("tipoProventosDesconto.id", new Long(idTipoProventos))).
                    add(Expression.eq("sequencialProventoDesconto", new Integer(sequencialProventoDesconto))).
                    add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
            return proventos;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Keeps the month's records whose act's position started in the same month and year as the
     * given date, ignoring the day.
     */
    public List getListaProventosPorMesDtInicioVigenciaAto(Date dataInicioVigenciaCargo, int idUnidadeGestora, int competencia) throws SfingeApplicationException {
        try {
           
            List returnList = new ArrayList();
            SimpleDateFormat sdf = new SimpleDateFormat("MMyyyy");
            // Both dates go through the same MMyyyy format, so 15 March 2024 gives the string
            // 032024 and the int 32024. The lost leading zero does no harm because both sides are
            // converted the same way.
            int dtInicioVigencia = Integer.parseInt(sdf.format(dataInicioVigenciaCargo));
            int dtProvento = 0;
            List lstProventos = getHibernateSession().createCriteria(Proventos.class).
                add(Expression.eq("identificadorUnidadeGestora", new Integer(idUnidadeGestora))).               
                add(Expression.eq("competencia", new Integer(competencia))).createAlias("atoPessoal", "atoPessoal")
                .list();
                 
            for ( java.util.Iterator iter = lstProventos.iterator(); iter.hasNext(); ) {
                Proventos provento = (Proventos)iter.next();               
                dtProvento = Integer.parseInt(sdf.format(provento.getAtoPessoal().getDataInicioVigenciaCargo()));
                if(dtInicioVigencia == dtProvento)
                   returnList.add(provento);
            }                
            

            return returnList;
        } catch (Exception e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
}
