/*
 * Hibernate persistence for pension beneficiaries, using the session that the superclass resolves
 * from the session ID. Reads use native SQL, where the {beneficiarioPensao.*} placeholder maps the
 * aliased columns onto the entity, or use a Criteria query. Every read and write carries the
 * management unit. Except for excluirBeneficiarioPensaoPorObjeto, each method turns a
 * HibernateException into a SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for
 * update and 1309 for delete. Nothing here commits; the BO decides when.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

public class BeneficiarioPensaoDAO extends SfingeBusinessDAO {

    public BeneficiarioPensaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     * The pension and unit ids are appended to the SQL as numeric literals. The result is every
     * beneficiary row of that pension in that unit, or an empty list.
     */
    public List getListaBeneficiarioPensao(long idPensao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {beneficiarioPensao.*} FROM BeneficiarioPensao {beneficiarioPensao} ");
            sql.append(new StringBuffer(" WHERE beneficiarioPensao.identificadorPensaoPorMorte = ").append(idPensao).toString());
            sql.append(new StringBuffer(" AND   beneficiarioPensao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "beneficiarioPensao", BeneficiarioPensao.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Persists through the superclass's salvar with the unit id and returns the same instance it
     * received.
     */
    public BeneficiarioPensao incluirBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.salvar(beneficiarioPensao, identificadorUnidadeGestora);
            return beneficiarioPensao;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
        }
    }

    /**
     * Updates through the superclass with the unit id and returns the instance it received.
     */
    public BeneficiarioPensao alterarBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(beneficiarioPensao, identificadorUnidadeGestora);
            return beneficiarioPensao;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310L, e);
        }
    }

    /**
     * Session.delete(String) runs this HQL, which uses entity property names, and deletes every
     * object it returns. When nothing matches, nothing is deleted. The deleted count it returns is
     * ignored.
     */
    public void excluirBeneficiarioPensao(long idBeneficiarioPensao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT b");
            sql.append(" FROM  BeneficiarioPensao b");
            sql.append(new StringBuffer(" WHERE identificador = ").append(idBeneficiarioPensao).toString());
            sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            this.getHibernateSession().delete(sql.toString());
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

    /**
     * Deletes the given entity through the superclass. A HibernateException propagates unwrapped,
     * unlike in the other methods.
     */
    public void excluirBeneficiarioPensaoPorObjeto(BeneficiarioPensao beneficiarioPensao, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        super.delete(beneficiarioPensao, identificadorUnidadeGestora);
    }

    /**
     * Matches the parameter against the identificadorPensaoPorMorte column. setMaxResults(1) keeps
     * uniqueResult from failing when several rows match, so it returns one of them, or null when
     * none match.
     */
    public BeneficiarioPensao getBeneficiarioPensaoPorId(long identificador, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(new StringBuffer("SELECT {beneficiarioPensao.*}").append(" FROM BeneficiarioPensao beneficiarioPensao").append(" where identificadorPensaoPorMorte = ").append(identificador).toString());
            sql.append(new StringBuffer(" AND identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "beneficiarioPensao", BeneficiarioPensao.class);
            sqlQuery.setMaxResults(1);
            return (BeneficiarioPensao) sqlQuery.uniqueResult();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Joins each beneficiary to the AtoPessoal whose identificador equals its pension id, then
     * narrows the result to one pension, one competency value and one unit on both tables.
     */
    public List getListaBeneficiarioPorCompetencia(long competencia, long idPensaoMote, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {beneficiarioPensao.*} FROM BeneficiarioPensao beneficiarioPensao, AtoPessoal atoPessoal ");
            sql.append(new StringBuffer(" WHERE beneficiarioPensao.identificadorpensaopormorte = ").append(idPensaoMote).toString());
            sql.append(" and beneficiarioPensao.identificadorpensaopormorte = atoPessoal.identificador");
            sql.append(new StringBuffer(" and atoPessoal.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and beneficiarioPensao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "beneficiarioPensao", BeneficiarioPensao.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Returns every beneficiary registered under the unit, across all pensions.
     */
    public List getBeneficiarioPensao(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT {beneficiarioPensao.*} FROM BeneficiarioPensao beneficiarioPensao ");
            sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "beneficiarioPensao", BeneficiarioPensao.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Same join as the overload above but without the pension filter, so it returns all of the
     * unit's beneficiaries whose act has the given competency.
     * BeneficiarioPensaoBO.getBeneficiarioPensaoPorCompetencia uses this version.
     */
    public List getListaBeneficiarioPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            sql.append(" SELECT {beneficiarioPensao.*} FROM BeneficiarioPensao beneficiarioPensao, AtoPessoal atoPessoal ");
            sql.append(" WHERE beneficiarioPensao.identificadorpensaopormorte = atoPessoal.identificador");
            sql.append(new StringBuffer(" and atoPessoal.competencia = ").append(competencia).toString());
            sql.append(new StringBuffer(" and atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            sql.append(new StringBuffer(" and beneficiarioPensao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

            Query sqlQuery = this.getHibernateSession().createSQLQuery(sql.toString(), "beneficiarioPensao", BeneficiarioPensao.class);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * Matches on the quota number, the id of the associated pensaoMorte and the unit. The
     * primitives are boxed because Expression.eq takes objects. The result is null when nothing
     * matches. More than one match makes uniqueResult fail, and that failure surfaces as 1303.
     */
    public BeneficiarioPensao getChaveUnica(int numeroSequencialCota, long idPensaoMorte, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            BeneficiarioPensao beneficiarioPensao = null;

            beneficiarioPensao = (BeneficiarioPensao) this.getHibernateSession().createCriteria(BeneficiarioPensao.class).add(Expression.eq("numeroSequencialCota", new Integer(numeroSequencialCota))).add(Expression.eq("pensaoMorte.id", new Long(idPensaoMorte))).add(
                    Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
            return beneficiarioPensao;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

}
