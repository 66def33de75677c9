/*
 * Reads and writes company board rows for one management unit through Hibernate, using the session
 * tied to the session id given to the constructor. The list queries are native SQL whose
 * {diretoriaEmpresa.*} placeholder Hibernate expands to the mapped columns, so rows come back as
 * DiretoriaEmpresa beans. The exact-date lookup uses a Criteria query, and writes go through the
 * inherited salvar and update or through an HQL delete. Each method wraps a HibernateException in
 * a SfingeApplicationException with a fixed code: 1303 for reads, 1304 for insert, 1310 for update
 * and 1309 for delete. None of these methods commits or rolls back.
 */
package br.gov.sc.tce.esfinge.model.application.atoEmpresa.diretoriaEmpresa;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
* Classe que representa a camada de Acesso aos dados de DiretoriaEmpresa
*/
public class DiretoriaEmpresaDAO extends SfingeBusinessDAO {
    /**
     * Contrutor da classe
     * @param sessionID
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public DiretoriaEmpresaDAO(String sessionID)
        throws SfingeApplicationException, SfingeHibernateException {
        super(sessionID);
    }

    /**
     * Lista as diretorias da unidade gestora.
     * @return List<DiretoriaEmpresa>
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListaDiretoriaEmpresa(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    	try {
    		StringBuffer sql = new StringBuffer();
    		List retorno = null;
    		
    		sql.append("SELECT {diretoriaEmpresa.*} FROM DiretoriaEmpresa {diretoriaEmpresa} ");
    		// The unit id is appended into the SQL text as an int, which limits the result to that
    		// unit's rows.
    		sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
    		
    		Session hibernateSession = super.getHibernateSession();
    		// The alias passed here must match the name in braces in the SQL so that Hibernate can
    		// map each row to a DiretoriaEmpresa.
    		Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "diretoriaEmpresa", DiretoriaEmpresa.class);
    		retorno = sqlQuery.list();
    		
    		return retorno;
    	} catch (HibernateException e) {
    		throw new SfingeApplicationException(1303, e);
    	}
    }
    
    public DiretoriaEmpresa incluirDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
    	try {
    		// salvar receives the unit id alongside the bean, and the same bean reference is
    		// returned after saving.
    		super.salvar(diretoriaEmpresa, identificadorUnidadeGestora);
    		return diretoriaEmpresa;
    	} catch (HibernateException e){
    		throw new SfingeApplicationException(1304, e);
    	}    		
    }

    public DiretoriaEmpresa alterarDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
    	try {
    		super.update(diretoriaEmpresa, identificadorUnidadeGestora);
    		return diretoriaEmpresa;
    	} catch (HibernateException e){
    		throw new SfingeApplicationException(1310, e);
    	}    		
    }

    public void excluirDiretoriaEmpresa(long identificador, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
    	try{
    		// This is HQL rather than SQL: Session.delete(String) loads every object the query
    		// selects and deletes each one, so zero matches delete nothing and raise no error.
    		String sql = new StringBuffer("select diretoriaEmpresa from DiretoriaEmpresa diretoriaEmpresa where Identificador = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
    		getHibernateSession().delete(sql);
    	} catch (HibernateException e){
            throw new SfingeApplicationException(1309, e);
        }  
    }
    
    public List getLstDiretoriaEmpresaCompetencia(long numCompetencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    	try {
			StringBuffer sql = new StringBuffer();
			List retorno = null;
			
	        sql.append("SELECT {diretoriaEmpresa.*}");
	        sql.append(" FROM  DiretoriaEmpresa {diretoriaEmpresa}");
	        // Both filters are numeric values appended into the SQL text, so only boards of that
	        // competencia in this unit are returned.
	        sql.append(new StringBuffer(" WHERE competencia = ").append(numCompetencia).toString());
	        sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	        
	        Session hibernateSession = super.getHibernateSession();
	        Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "diretoriaEmpresa", DiretoriaEmpresa.class);
	        
	        retorno = sqlQuery.list();
	        
	        return retorno;  
    	} catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    } 
    
	public DiretoriaEmpresa getChaveUnica(Date dataInicioGestao, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			DiretoriaEmpresa diretoriaEmpresa = null;
	        // uniqueResult returns null when nothing matches. More than one board with the same
	        // start date in the unit raises a HibernateException, which surfaces as error 1303.
	        diretoriaEmpresa = (DiretoriaEmpresa) super.getHibernateSession()
				.createCriteria(DiretoriaEmpresa.class)
				.add(Expression.eq("dataInicioGestao", dataInicioGestao))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.uniqueResult();
	        return diretoriaEmpresa;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	public List getDiretoriaEmpresa(Date dataPosse, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		
		try {
			StringBuffer sql = new StringBuffer();
			List retorno = null;
			
	        sql.append("SELECT {diretoriaEmpresa.*}");
	        sql.append(" FROM  DiretoriaEmpresa {diretoriaEmpresa}");
	        sql.append(new StringBuffer(" where   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
	        // Selects boards whose period contains dataPosse: begun on or before it, and either
	        // ended on or after it or still open with a null end date. For example, a board begun
	        // before that day with no end date matches, while one starting the day after does not.
	        // The date is formatted by Util.formataDataAAAAMMDD and compared as a quoted literal.
	        sql.append(new StringBuffer(" and ((dataInicioGestao <= '").append(Util.formataDataAAAAMMDD(dataPosse)).append("' and ").toString());
	        sql.append(new StringBuffer(" dataFimGestao >= '").append(Util.formataDataAAAAMMDD(dataPosse)).append("') or ").toString());
	        sql.append(new StringBuffer(" (dataInicioGestao <= '").append(Util.formataDataAAAAMMDD(dataPosse)).append("' and dataFimGestao is null)) ").toString());
	        
	        Session hibernateSession = super.getHibernateSession();
	        Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "diretoriaEmpresa", DiretoriaEmpresa.class);
	        
	        retorno = sqlQuery.list();
	        
	        return retorno;  
    
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}

}
