/*
 * Reads and writes CertidaoConveniado records through the Hibernate session held by
 * SfingeBusinessDAO, always restricted to one management unit. Writes go through the superclass
 * save and update methods, lookups use native SQL or a Criteria query, and deletes pass a query
 * string to the session. Hibernate failures are mostly wrapped as SfingeApplicationException with
 * a code: 1304 for insert, 1310 for update, 1303 for reads and 1309 for deleting by participant.
 * No method commits; the caller owns the transaction and closes the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * Classe de Acesso ao Banco de Dados de Entidade do Book de Código CertidaoConveniado
 */
public class CertidaoConveniadoDAO extends SfingeBusinessDAO {
	/**
	 * Construtor
	 * @param sfingeSessionID, sessao
	 * @throws SfingeApplicationException, SfingeHibernateException
	 */	
	public CertidaoConveniadoDAO(String sfingeSessionID) throws SfingeApplicationException,SfingeHibernateException { 
		// The session ID tells the superclass which Hibernate session and transaction this DAO
		// works in.
		super(sfingeSessionID);
	}
	
	public void incluirCertidaoConveniado(CertidaoConveniado certidaoConveniado, int identificadorUnidadeGestora) throws SfingeHibernateException ,SfingeApplicationException{
		try {
			// The management unit is passed to the superclass save along with the record, and the
			// caller commits afterwards.
			super.salvar(certidaoConveniado,identificadorUnidadeGestora);
		} catch (HibernateException e) {
            throw new SfingeApplicationException(1304L, e);
		}
	}
	
	/**
	 * HibernateException is listed in the signature, but any raised by the update is caught and
	 * rethrown as code 1310.
	 */
	public void alterarCertidaoConveniado(CertidaoConveniado certidaoConveniado, int identificadorUnidadeGestora) throws SfingeHibernateException, HibernateException, SfingeApplicationException{
        try{
            super.update(certidaoConveniado,identificadorUnidadeGestora);
        }catch(HibernateException e){
            throw new SfingeApplicationException(1310L, e);
        }
    }
	
	public List getLstCertidaoConveniado(long idParticipante, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		List certidaoConveniado = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			// Hibernate replaces {certidaoConveniado.*} with every mapped column of the alias
			// registered in createSQLQuery below, so the rows come back as CertidaoConveniado
			// objects.
			sql.append("SELECT {certidaoConveniado.*} FROM CertidaoConveniado certidaoConveniado ");
			// The numeric IDs are appended to the SQL text directly rather than bound as
			// parameters; a participant of 42 in unit 7 yields "WHERE
			// IdentificadorParticipanteConvenio = 42 and identificadorUnidadeGestora = 7".
			sql.append(new StringBuffer("WHERE IdentificadorParticipanteConvenio = ").append(idParticipante).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query q = super.getHibernateSession().createSQLQuery(sql.toString(), "certidaoConveniado", CertidaoConveniado.class);
			certidaoConveniado  = q.list() ;    
		} catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
		}
		// No row matching yields an empty list; a failure never reaches this line because it is
		// rethrown as code 1303.
		return certidaoConveniado;
	}
	
	/**
	 * Runs the same native query as getLstCertidaoConveniado and returns the list directly.
	 */
	public List getListaCertidaoConveniado(long idParticipante, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {     
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {certidaoConveniado.*} FROM CertidaoConveniado certidaoConveniado ");
			sql.append(new StringBuffer("WHERE IdentificadorParticipanteConvenio = ").append(idParticipante).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query q = super.getHibernateSession().createSQLQuery(sql.toString(), "certidaoConveniado", CertidaoConveniado.class);
			return q.list() ;  
		} catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
		}
	}
	
	
	public void excluirCertidaoConveniado(long idCertidao, int identificadorUnidadeGestora) throws SfingeHibernateException, HibernateException {
		StringBuffer strSql = new StringBuffer();
		// The query is HQL, so it filters on the mapped properties id and
		// identificadorUnidadeGestora; a certificate belonging to another unit is not matched.
		strSql.append(new StringBuffer("Select certidao From CertidaoConveniado certidao Where certidao.id = ").append(idCertidao).toString());
		strSql.append(new StringBuffer(" and certidao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	    // Session.delete with a query string loads every matching object and deletes each one, so
	    // an ID with no match deletes nothing and raises no error. Any HibernateException
	    // propagates unwrapped to the caller.
	    super.getHibernateSession().delete(strSql.toString());
    }

	
	public void excluirCertidaoConveniadoPorParticipante(long idParticipante, int identificadorUnidadeGestora) throws SfingeHibernateException ,SfingeApplicationException{
		try{
			// Builds an HQL query matching all certificates of one participant within the unit, so
			// a single call may delete several records.
			String sql = new StringBuffer("select certidaoConveniado from CertidaoConveniado certidaoConveniado where identificadorParticipanteConvenio = " ).append(idParticipante).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
    	    super.getHibernateSession().delete(sql);
    	} catch (HibernateException e) {
             throw new SfingeApplicationException(1309L, e);
 		}
	}
	
	public List getListCertidaoConveniado(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException,SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {certidaoConveniado.*} FROM CertidaoConveniado certidaoConveniado ");
			// Filters on the competencia column alone, so every participant's certificates for
			// that period in the unit are returned.
			sql.append(new StringBuffer("WHERE competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query q = super.getHibernateSession().createSQLQuery(sql.toString(), "certidaoConveniado", CertidaoConveniado.class);
			return q.list();    
		} catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
		}	        
	}

    public List verificaExistenciaCertidaoConveniado(ParticipanteConvenio participanteConvenio, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
    	try {
	        StringBuffer sql = new StringBuffer();
	        // The inner join with Competencia keeps only certificates whose competencia matches a
	        // numeroCompetencia row, and a certificate appears once for each matching row.
	        sql.append("SELECT {cC.*} FROM CertidaoConveniado cC, Competencia c");
	        sql.append(new StringBuffer(" WHERE cC.identificadorParticipanteConvenio = ").append(participanteConvenio.getId()).toString());
	        sql.append("   AND cC.competencia = c.numeroCompetencia"); 
	        sql.append(new StringBuffer(" and cC.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Query q = super.getHibernateSession().createSQLQuery(sql.toString(), "cC", CertidaoConveniado.class);
            return q.list();
		} catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
		}
    	
    }
    
	public CertidaoConveniado getChaveUnica (String numeroCertidao, long idTipoCertidao, long idParticipanteConvenio,int identificadorUnidadeGestora)throws SfingeApplicationException,SfingeHibernateException{
		try {
			CertidaoConveniado certidaoConveniado = null;
			// The four equalities form the unique key: certificate number, certificate type,
			// participant and management unit. The long and int values are boxed because
			// Expression.eq takes objects.
			certidaoConveniado =(CertidaoConveniado)super.getHibernateSession().createCriteria(CertidaoConveniado.class)
			.add(Expression.eq("numeroCertidao",numeroCertidao))
			.add(Expression.eq("tipoCertidao.id",new Long(idTipoCertidao)))
			.add(Expression.eq("participanteConvenio.id",new Long(idParticipanteConvenio)))
			.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora))).uniqueResult();
			// uniqueResult gives null when nothing matches, and the BO treats any non-null result
			// as a key conflict. More than one match raises a HibernateException, which is
			// rethrown as code 1303.
			return certidaoConveniado ;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
	}
}
