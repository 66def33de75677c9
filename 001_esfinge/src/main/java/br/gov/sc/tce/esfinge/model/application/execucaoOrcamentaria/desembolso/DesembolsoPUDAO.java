/*
 * Hibernate data access for DesembolsoPlanoUnico records. Writes delegate to the inherited salvar,
 * update and delete, passing the unidade gestora id. Reads build Criteria queries on the session
 * from getHibernateSession, and all of them filter by unidade gestora except get by identificador.
 * Each HibernateException is wrapped in a SfingeApplicationException: 1304 for insert, 1310 for
 * update, 1309 for delete and 1303 for every query. Nothing is committed here; DesembolsoPUBO
 * commits or rolls back and closes the session.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DesembolsoPUDAO extends SfingeBusinessDAO {
	
	public DesembolsoPUDAO(String sfingeSessionID) throws SfingeHibernateException {
        super(sfingeSessionID);
    }

    /**
     * Returns the very bean passed in after the inherited save, not a reloaded copy.
     */
    public DesembolsoPlanoUnico incluir(DesembolsoPlanoUnico desembolsoPU, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.salvar(desembolsoPU, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
        }
        return desembolsoPU;
    }

    public DesembolsoPlanoUnico alterar(DesembolsoPlanoUnico desembolsoPU, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.update(desembolsoPU, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1310L, e);
        }
        return desembolsoPU;
    }

    public void excluir(DesembolsoPlanoUnico desembolsoPU, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            super.delete(desembolsoPU, identificadorUnidadeGestora);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

    /**
     * Builds an HQL query matching the desembolsos of one pagamento empenho within one unidade
     * gestora, and Session.delete(String) removes every object it returns. Both ids are numeric
     * primitives, so they are appended as plain numbers. Example: ids 42 and 7 give a where clause
     * of IdentificadorPagamentoEmpenho = 42 and identificadorUnidadeGestora = 7.
     */
    public void excluirDesembolsoPorPagEmp(long idPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            String sql = new StringBuffer("Select desembolsoPU from DesembolsoPlanoUnico desembolsoPU where ").append("IdentificadorPagamentoEmpenho = ").append(idPagamentoEmpenho).append(" and ").append("identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
            super.getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }

    /**
     * Finds the record keyed by pagamento empenho, conta contabil and, when given, conta corrente,
     * within the unidade gestora; uniqueResult returns null when nothing matches. A null
     * contaCorrente widens the match to any conta corrente.
     */
    public DesembolsoPlanoUnico getChaveUnica(PagamentoEmpenho pagamentoEmpenho, ContaContabilPlanoUnico contaContabilPU, String contaCorrente, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            DesembolsoPlanoUnico desembolsoPU = null;
            Criteria criteria = super.getHibernateSession().createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("pagamentoEmpenho", pagamentoEmpenho)).add(Expression.eq("contaContabilPlanoUnico", contaContabilPU));
            if (contaCorrente != null)
            	criteria = criteria.add(Expression.eq("contaCorrente", contaCorrente));
            desembolsoPU = (DesembolsoPlanoUnico) criteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).uniqueResult();
            return desembolsoPU;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    public DesembolsoPlanoUnico get(int identificador) throws SfingeApplicationException, SfingeHibernateException {
        DesembolsoPlanoUnico desembolsoPU = null;
        try {
            // Matches on the identificador alone, with no unidade gestora filter.
            desembolsoPU = (DesembolsoPlanoUnico) super.getHibernateSession().createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("identificador", new Integer(identificador))).uniqueResult();
            return desembolsoPU;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    public List listar(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        List resultado = null;
        try {
            // Every record of one competencia for the unidade gestora, or an empty list when there
            // are none.
            resultado = super.getHibernateSession().createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(Expression.eq("competencia", new Integer(competencia))).list();
            return resultado;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    public List listarPorPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        List resultado = null;
        try {
            // All desembolsos linked to the given pagamento empenho within the unidade gestora.
            resultado = super.getHibernateSession().createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(Expression.eq("pagamentoEmpenho", pagamentoEmpenho)).list();
            return resultado;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    /**
     * All records that use the given conta contabil within the unidade gestora.
     */
    public List getListDesembolso(ContaContabilPlanoUnico contaContabilPU, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            Session sessao = super.getHibernateSession();
            Criteria crt = sessao.createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("contaContabilPlanoUnico", contaContabilPU)).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
            return crt.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }

    public List listarPorContaContabil(ContaContabilPlanoUnico contaContabilPU, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        List resultado = null;
        try {
            resultado = super.getHibernateSession().createCriteria(br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico.class).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).add(Expression.eq("contaContabilPlanoUnico", contaContabilPU)).list();
            return resultado;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
}
