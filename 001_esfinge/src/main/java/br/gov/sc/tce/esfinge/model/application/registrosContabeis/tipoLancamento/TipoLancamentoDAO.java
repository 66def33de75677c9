/*
 * Looks up one entry type by its code through a Hibernate Criteria query on the session that the
 * base DAO provides for a session ID. The entity class is resolved by name once and cached in a
 * static field. Hibernate errors become SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoLancamento;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.tabelaBasica.TabelaBasicaDAO;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

public class TipoLancamentoDAO extends TabelaBasicaDAO{

   static Class classeCache;

    public TipoLancamentoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    public Tipolancamento getChaveUnica(int codigoTipoLancamento) throws SfingeApplicationException, SfingeHibernateException {

        try{

            Tipolancamento tipoLancamento = null;
            Class classe = classeCache;
            if (classe == null) {
                try {
                    classe = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                classeCache = classe;
            }
            // The property name codigotipolancamento is all lower case and must match the mapping
            // exactly. uniqueResult returns null when no row matches, and throws when several do,
            // which surfaces as code 1303.
            tipoLancamento = (Tipolancamento)
                super.getHibernateSession().createCriteria(classe)
                    .add(Expression.eq("codigotipolancamento", new Integer(codigoTipoLancamento)))
                    .uniqueResult();

            return tipoLancamento;
 
        }catch(HibernateException e){
            throw new SfingeApplicationException(1303L, e);
        }

    }

}
