/*
 * Reads and writes QuadroVagas rows for one management unit through the Hibernate session
 * inherited from SfingeBusinessDAO, and lists the Cargo rows that lack a QuadroVagas row for a
 * given competência. Lookups use Criteria or native SQL, and update and delete go through the base
 * class together with the unit identifier. Nothing here commits: QuadroVagasBO calls these
 * methods, then commits or rolls back and closes the session. Every method except
 * incluirQuadroVagas turns a HibernateException into a SfingeApplicationException.
 * incluirQuadroVagas lets it through, so QuadroVagasBO.insereImportacao can test the raw exception
 * with isUniqueError.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.expression.Expression;

/**
 * Classe que implementa os métodos de persistência da entidade QuadroVagas
 */
public class QuadroVagasDAO extends SfingeBusinessDAO {
	
    
    /**
     * Construtor Padrão da Classe
     * @param sessionID
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public QuadroVagasDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
   		super(sessionID);
    }

    
    /**
     * Método getListQuadroVagas
     * @param identificadorUnidadeGestora
     * @param cargo
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListQuadroVagas(int identificadorUnidadeGestora, Cargo cargo) throws SfingeApplicationException, SfingeHibernateException{
    	try{
	    	// Both filters are equality tests, on the cargo association and on the unit
	    	// identifier, so the result is every row of that cargo within the unit, and an empty
	    	// list when there is none. The int is boxed by hand because Expression.eq takes an
	    	// Object.
	    	return (super.getHibernateSession().createCriteria(QuadroVagas.class)
	    			    .add(Expression.eq("cargo",cargo))
	    			    .add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
	    			    .list());
    	}catch(HibernateException e){
    		throw new SfingeApplicationException(1303L,e);
    	}	
    }

    /**
     * Método getListQuadroVagasPorCompetencia
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getListQuadroVagasPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
    	try{
	    	StringBuffer sql = new StringBuffer();
	    	// The {quadroVagas.*} placeholder is expanded by Hibernate into the mapped columns of
	    	// the alias registered in createSQLQuery below. The unit and competência are primitive
	    	// numbers appended straight into the SQL text.
	    	sql.append("SELECT {quadroVagas.*} FROM QUADROVAGAS quadroVagas ")
	    	   .append(new StringBuffer(" where quadroVagas.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString())
	    	   .append(new StringBuffer("   and quadroVagas.competencia = ").append(competencia).toString());
			 
			// The alias "quadroVagas" must match the name inside the braces, or Hibernate cannot
			// map the selected columns onto QuadroVagas.
			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "quadroVagas", QuadroVagas.class);
			
			return sqlQuery.list();
	    		    		
    	}catch(HibernateException e){
    		throw new SfingeApplicationException(1303L,e);
    	}	
    }
    
    /**
     * Método incluirQuadroVagas
     * @param quadroVagas
     * @return
     * @throws HibernateException
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public QuadroVagas incluirQuadroVagas(QuadroVagas quadroVagas) throws HibernateException, SfingeHibernateException, SfingeApplicationException{
    	// There is no try here, so a HibernateException from save reaches the caller.
    	// QuadroVagasBO.incluirQuadroVagas maps NonUniqueResultException and
    	// SfingeUniqueKeyException to its own code, and insereImportacao checks isUniqueError.
    	getHibernateSession().save(quadroVagas);
        return quadroVagas;
    }
    
    /**
     * Método alterarQuadroVagas
     * @param quadroVagas
     * @param identificadorUnidadeGestora
     * @return
     * @throws HibernateException
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public QuadroVagas alterarQuadroVagas (QuadroVagas quadroVagas,int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException, SfingeApplicationException {
    	try {
    		// Only a HibernateException is rewrapped. A SfingeApplicationException from the base
    		// update passes through unchanged to QuadroVagasBO, which rolls back.
    		super.update(quadroVagas, identificadorUnidadeGestora);
    		return quadroVagas;
        } catch (HibernateException e) {
        	throw new SfingeApplicationException(1310L,e);
    	}
    }

    /**
     * Método removerQuadroVagas
     * @param quadroVagas
     * @param identificadorUnidadeGestora
     * @throws HibernateException
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     */
    public void removerQuadroVagas (QuadroVagas quadroVagas, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException, SfingeApplicationException {
    	try {
    		// The delete is scoped to the unit identifier in the same way as the update above, and
    		// its errors are wrapped the same way.
    		super.delete(quadroVagas, identificadorUnidadeGestora);
        } catch (HibernateException e) {
        	throw new SfingeApplicationException(1310L,e);
    	}
        
    }
    
    /**
     * Método verificarChaveUnica
     * @param quadroVagas
     * @param identificadorUnidadeGestora
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public boolean verificarChaveUnica(QuadroVagas quadroVagas, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
        try {
            // uniqueResult returns null when no row has this cargo, competência and unit. With
            // more than one match it throws NonUniqueResultException, a HibernateException, which
            // the catch below wraps.
            QuadroVagas q = (QuadroVagas) super.getHibernateSession().createCriteria(QuadroVagas.class)
                													.add(Expression.eq("cargo",quadroVagas.getCargo()))
                													.add(Expression.eq("competencia",new Integer(quadroVagas.getCompetencia())))
                													.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                													.uniqueResult();																	
            // True means the key is taken, and QuadroVagasBO.verificarChaveUnica then throws
            // SfingeUniqueKeyException.
            return !(q == null);
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303L, e);
        }
    }
    
    /**
     * Método getLstCargoSemQuadroVagas
     * @param competencia
     * @param identificadorUnidadeGestora
     * @return
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    public List getLstCargoSemQuadroVagas(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
    	try{
	        StringBuffer sql = new StringBuffer();
	        // Selects the unit's cargos that have no end date, whose tipo-cargo identifier is 1 to
	        // 4 and whose competência is at or before the given one, and that have no QuadroVagas
	        // row for exactly that competência. For example, with competência 5, a cargo from
	        // competência 3 that has a row only for competência 4 is returned.
	        sql.append("SELECT {cargo.*} ")
	           .append("  FROM CARGO cargo ")
	           .append("     , UNIDADEGESTORA unidadegestora")
	           .append(" WHERE cargo.DATAFIMVIGENCIACARGO IS NULL")
	           .append("   AND cargo.IDENTIFICADORUNIDADEGESTORA = ").append(identificadorUnidadeGestora)
	           .append("   AND cargo.IDENTIFICADORUNIDADEGESTORA = UNIDADEGESTORA.identificador")
	           .append("   and cargo.IDENTIFICADORTIPOCARGO in (1,2,3,4)")
	           .append("   AND cargo.COMPETENCIA <= ").append(competencia)
	           .append("   AND NOT EXISTS (SELECT 1")
	           .append("                     FROM QUADROVAGAS quadroVagas")
	           .append("                    WHERE quadroVagas.identificadorcargo = cargo.identificador")
		       .append("                      AND quadroVagas.COMPETENCIA = ").append(competencia)
		       .append("   AND unidadegestora.identificador = cargo.identificadorUnidadeGestora")
	           .append(");");
	        
	        // The alias "cargo" maps {cargo.*} onto the Cargo entity.
	        Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "cargo", Cargo.class);
	        
	        // QuadroVagasBO.con152 adds one CON152 error for each cargo in this list.
	        return sqlQuery.list();
    	}catch(HibernateException e){
    		throw new SfingeApplicationException(1303L,e);
    	}
    }

}
