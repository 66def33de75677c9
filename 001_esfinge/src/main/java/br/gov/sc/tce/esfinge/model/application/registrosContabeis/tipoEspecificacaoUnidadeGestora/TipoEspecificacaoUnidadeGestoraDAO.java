/*
 * Data access for unit specification types, over the Hibernate session that the base DAO provides
 * for a session ID. It offers three reads: types in force on a competence date through HQL, a
 * single type by code through Criteria, and every row through a native SQL query mapped to the
 * entity. Each read turns a HibernateException into SfingeApplicationException with code 1303,
 * keeping the original as its cause.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoEspecificacaoUnidadeGestora;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoEspecificacaoUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

public class TipoEspecificacaoUnidadeGestoraDAO extends TabelaBasicaDAO {

    public TipoEspecificacaoUnidadeGestoraDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     * A row counts as in force when its activation is on or before the given date and its
     * deactivation is on or after it or absent, so both bounds are inclusive. The date is bound
     * once, as text, to the named parameter that appears twice in the query.
     */
    public List getTipoEspecificacaoUnidadeGestora (String strDataCompetencia) throws SfingeApplicationException, SfingeHibernateException {
        StringBuffer strSql = new StringBuffer();
        List list = new ArrayList();

        try{

            strSql.append("Select t From TipoEspecificacaoUnidadeGestora t ");
            strSql.append("where t.dataAtivacao <= :dataCompetencia");
            strSql.append(" and (t.dataDesativacao >= :dataCompetencia");
            strSql.append("  or t.dataDesativacao is null )");

            Query query = super.getHibernateSession().createQuery(strSql.toString());
            query.setString("dataCompetencia", strDataCompetencia);
            // iterate() fetches the rows lazily while the session is open; copying them into an
            // ArrayList lets the caller keep using them after the BO closes the session.
            Iterator it = query.iterate();
            while (it.hasNext()) {
                list.add(it.next());
            }

        }catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }

        return list;

    }


    public TipoEspecificacaoUnidadeGestora getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {

        try{

            TipoEspecificacaoUnidadeGestora tipoEspecificacaoUnidadeGestora = null;
            // uniqueResult gives null when no row has the code and throws when several do; that
            // exception then surfaces as code 1303.
            tipoEspecificacaoUnidadeGestora = (TipoEspecificacaoUnidadeGestora)
                    super.getHibernateSession().createCriteria(TipoEspecificacaoUnidadeGestora.class)
                    .add(Expression.eq("codigo", new Integer(codigo)))
                    .uniqueResult();

            return tipoEspecificacaoUnidadeGestora;

        }catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    public List getTipoEspecificacaoUnidadeGestora() throws SfingeHibernateException, SfingeApplicationException {
        try{

            StringBuffer sql = new StringBuffer();
            // Hibernate expands {obj.*} into the entity's mapped columns for alias obj, so the
            // result is a list of entities with no date filter.
            sql.append("SELECT {obj.*}");
            sql.append(" FROM TipoEspecificacaoUnidadeGestora obj");

            Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "obj", TipoEspecificacaoUnidadeGestora.class);
            return sqlQuery.list();

        }catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }
    }


   
}
