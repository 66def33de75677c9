package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Classe para implementações de dados relacionadas a Certidoes do Contratado
 */
public class CertidaoContratadoDAO extends SfingeBusinessDAO {
    
    /**
     * Método construtor.
     */
    public CertidaoContratadoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }
    
    /**
     * Método de inclusão de certidãoContratado.
     * 
     * @param certidaoContratado - certidaoContratado a ser incluso.
     */
    public void incluirCertidaoContratado(CertidaoContratado certidaoContratado, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            // Any HibernateException, unique-key clash included, leaves here as
            // SfingeApplicationException 1304, which is why callers test that type for unique
            // errors.
            super.salvar(certidaoContratado, identificadorUnidadeGestora);
        } catch (HibernateException e) {
           throw new SfingeApplicationException(1304L, e);
        }
    }
    
    /**
     * Retorna todos os registros de certidaoContratado para o contrato passado como parâmetro
     * 
     * @param idContrato identificador do contrato
     * @param identificadorUnidadeGestora identificador da UG
     * @return List composta por objetos do tipo CertidaoContratado
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstCertidaoContratado(long idContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        // Starts as an empty list, so a query that finds nothing returns an empty list, not null.
        List certidaoContratado = new ArrayList();
        
        try {
            StringBuffer sql = new StringBuffer();
            
            sql.append("SELECT {certidaoContratado.*} FROM CertidaoContratado certidaoContratado ");
            // Ids are numeric and appended straight into the SQL text, for example contract 15 in
            // unit 3 gives "WHERE IdentificadorContrato = 15 and IdentificadorUnidadeGestora = 3".
            sql.append(new StringBuffer("WHERE IdentificadorContrato = ").append(idContrato).append(" and IdentificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            // The alias "certidaoContratado" must match the {certidaoContratado.*} placeholder so
            // Hibernate maps the columns onto CertidaoContratado; the class is cached in the
            // static field on first use.
            Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(), "certidaoContratado", certidaoContratadoClass==null?certidaoContratadoClass=br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado.class:certidaoContratadoClass);
            
            certidaoContratado = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
        
        return certidaoContratado;
    }
    
    /**
     * Método para remoção do CertidaoContratado do banco de dados.
     * 
     * @param identificador - identificador do contrato utilizado como parâmetro para a remoção.
     */
    public void excluirPorContrato(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
        try {
            String sql = new StringBuffer("select certidaoContratado from CertidaoContratado certidaoContratado where IdentificadorContrato = ").append(identificador).append(" and IdentificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
            // Session.delete with a query string loads every matching object and deletes each one,
            // so zero matches deletes nothing and raises no error.
            getHibernateSession().delete(sql);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1309L, e);
        }
    }
    
    /**
     * Remove a certidãoContratado do banco de dados.
     * 
     * @param id identificador da certidãoContratado. 
     */
    public void removeCertidaoContratado(long id, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        // HQL on mapped properties (c.id, c.identificadorUnidadeGestora), not on column names as
        // in the SQL queries above.
        String sql = new StringBuffer("select c from CertidaoContratado c where c.id = ").append(id).append(" and c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
        // HibernateException is not caught here; the BO rolls back and reports 1309.
        super.getHibernateSession().delete(sql);
    }
    
    /**
     * Altera a certidãoContratado no banco de dados.
     * 
     * @param certidaoContratado certidãoContratado a ser alterada
     */
    public void alteraCertidaoContratado(CertidaoContratado certidaoContratado, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
        // HibernateException is passed through so the BO can tell a unique-key violation from
        // other failures.
        super.update(certidaoContratado, identificadorUnidadeGestora);
    }
    
    /**
     * Verifica existencia de CertidaoContratado para o contrato informado
     * 
     * @param contrato
     * @return List lista de certidoes;
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List verificaExistenciaCertidaoContratado(Contrato contrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            StringBuffer sql = new StringBuffer();
            // The join with Competencia drops certidões whose competencia has no matching
            // numeroCompetencia.
            sql.append("SELECT {cC.*} FROM CertidaoContratado cC, Competencia c");
            sql.append(new StringBuffer(" WHERE cC.identificadorContrato = ").append(contrato.getId()).toString());
            sql.append("   AND cC.competencia = c.numeroCompetencia");
            sql.append(new StringBuffer(" and cC.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            // The alias "cC" must match the {cC.*} placeholder in the SELECT.
            Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(), "cC", certidaoContratadoClass==null?certidaoContratadoClass=br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado.class:certidaoContratadoClass);
            return sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Retorna todos os registros de certidaoContratado para a competencia passada como parâmetro
     * 
     * @param competencia identificador da competencia
     * @return List composta por objetos do tipo CertidaoContratado
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstCertidaoContratadoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        List certidaoContratado = new ArrayList();
        
        try {
            StringBuffer sql = new StringBuffer();
            
            sql.append("SELECT {certidaoContratado.*} FROM CertidaoContratado certidaoContratado ");
            // Filters by competencia number and unidade gestora only, across all contracts.
            sql.append(new StringBuffer("WHERE competencia = ").append(competencia).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
            
            Query sqlQuery = getHibernateSession().createSQLQuery(sql.toString(), "certidaoContratado", certidaoContratadoClass==null?certidaoContratadoClass=br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado.class:certidaoContratadoClass);
            
            certidaoContratado = sqlQuery.list();
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
        
        return certidaoContratado;
    } 

    /**
     * Recupera uma instância pela "chave única" de CertidaoContratado.
     * 
     * @param numeroCertidao - número da certidão procurada.
     * @param idTipoCertidao - id do objeto associado ao tipo da certidão.
     * @param idContrato - id do contrato.
     * @param identificadorUnidadeGestora - identificador da unidade gestora.
     * @return objeto CertidaoContratado.
     * @throws SfingeApplicationException Caso ocorra algum problema.
     */
    public CertidaoContratado getChaveUnica(String numeroCertidao, long idTipoCertidao, long idContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            
            CertidaoContratado certidaoContratado = null;
            
            // uniqueResult returns null when nothing matches and throws HibernateException,
            // reported as 1303, if more than one row matches.
            certidaoContratado = (CertidaoContratado) getHibernateSession().createCriteria(certidaoContratadoClass==null?certidaoContratadoClass=br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado.class:certidaoContratadoClass)
                    .add(Expression.eq("numeroCertidao", numeroCertidao))
                    .add(Expression.eq("tipoCertidao.id", new Long(idTipoCertidao)))
                    .add(Expression.eq("contrato.id", new Long(idContrato)))
                    .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                    .uniqueResult();
            
            return certidaoContratado;
            
        } catch (HibernateException e) {
           throw new SfingeApplicationException(1303L, e);
        }
    }    
    
    /**
     * Classe CertidaoContratado usada nas consultas, guardada após o primeiro uso.
     */
    static Class certidaoContratadoClass;
}
