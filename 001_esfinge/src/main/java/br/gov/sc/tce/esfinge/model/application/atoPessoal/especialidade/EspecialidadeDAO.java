/*
 * Hibernate access for Especialidade rows, with every query limited to the
 * identificadorUnidadeGestora the caller passes. List lookups build native SQL by appending
 * numeric ids to a StringBuffer, and createSQLQuery maps the {alias.*} columns onto the
 * Especialidade bean. The key lookup uses a Criteria, and deletions hand an HQL select to
 * Session.delete. The bean class is resolved once by name into the static
 * classeEspecialidadeCache, shared by all methods. Each HibernateException is wrapped in a
 * SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for update and 1309 for
 * deletes.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * @see Especialidade
 */
public  class EspecialidadeDAO extends SfingeBusinessDAO {

	/**
	 * Construtor
	 *
	 * @param pSessionId
	 */
	public EspecialidadeDAO(String pSessionId)
		throws SfingeApplicationException, SfingeHibernateException {

		// Only the session ID goes to the base class; each method takes the unidade gestora as a
		// parameter instead.
		super(pSessionId);
	}

	/**
	 * Retorna a lista de EspecialidadeEntity de um ConcursoEntity.
	 * @param idConcurso
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getListaEspecialidade(long idConcurso, int identificadorUnidadeGestora)
		throws SfingeApplicationException , SfingeHibernateException {

		try {

    	    // For idConcurso 7 and unidade 42 the text becomes SELECT {especialidade.*} FROM
    	    // Especialidade {especialidade}  WHERE especialidade.identificadorConcurso = 7 AND
    	    // especialidade.identificadorUnidadeGestora = 42, and Hibernate expands the braces
    	    // into the mapped columns.
    	    StringBuffer sql = new StringBuffer();
    	    sql.append("SELECT {especialidade.*} FROM Especialidade {especialidade} ");
    	    sql.append(new StringBuffer(" WHERE especialidade.identificadorConcurso = ").append(idConcurso).toString());
    	    sql.append(new StringBuffer(" AND   especialidade.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

    	    Session hibernateSession = super.getHibernateSession();
    	    String sqlText = sql.toString();
    	    // The class is resolved by name on the first call and then cached. A missing class
    	    // becomes NoClassDefFoundError, which is unchecked and escapes the HibernateException
    	    // handler.
    	    Class classeEspecialidade = classeEspecialidadeCache;
    	    if (classeEspecialidade == null) {
    	        try {
    	            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
    	        } catch (ClassNotFoundException e){
    	            throw new NoClassDefFoundError(e.getMessage());
    	        }
    	        classeEspecialidadeCache = classeEspecialidade;
    	    }
    		// The alias given here must match the {especialidade} placeholder in the text, so that
    		// each row is built as an Especialidade bean.
    		Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "especialidade", classeEspecialidade);

			// No ORDER BY is added, so rows come back in the database's order, and no match gives
			// an empty list.
			return sqlQuery.list();

		} catch (HibernateException e) {

            // The original exception stays attached as the cause.
            throw new SfingeApplicationException(1303L,e);
        }
	}

	/**
	 * @param Especialidade
	 * @param identificadorUnidadeGestora
	 * @return Especialidade
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public Especialidade incluirEspecialidade(Especialidade especialidade, int identificadorUnidadeGestora)
		throws SfingeHibernateException , SfingeApplicationException {

		try {

			// The save goes through the base class with the unidade gestora, and the method
			// returns the very object it received.
			super.salvar(especialidade, identificadorUnidadeGestora);

		   	return especialidade;

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1304L,e);
		}
	}

	/**
	 * @param Especialidade
	 * @param identificadorUnidadeGestora
	 * @return Especialidade
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public Especialidade alterarEspecialidade(Especialidade especialidade, int identificadorUnidadeGestora)
		throws SfingeHibernateException , SfingeApplicationException {

		try {

			// The contract matches incluirEspecialidade, but this method calls update and reports
			// failures as code 1310.
			super.update(especialidade, identificadorUnidadeGestora);

		   	return especialidade;

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1310L,e);
		}
	}

	/**
	 * @param idEspecialidade
	 * @param identificadorUnidadeGestora
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirEspecialidade(long idEspecialidade, int identificadorUnidadeGestora)
		throws SfingeHibernateException , SfingeApplicationException {

		try {
			// Session.delete(String) runs this HQL select and deletes each object it returns. The
			// unidade gestora condition leaves a matching id in another unidade untouched, and
			// zero matches delete nothing and raise no error.
			String sql = (new StringBuffer("select especialidade from Especialidade especialidade where identificador = ").append(idEspecialidade).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)).toString();
			getHibernateSession().delete(sql);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1309L,e);
		}
	}

	/**
	 * Metodo para excluir uma lista de especialidades a partir do seu concurso
	 *
	 * @param identificador
	 * @param identificadorUnidadeGestora
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluiPorConcurso(long identificador, int identificadorUnidadeGestora)
		throws SfingeHibernateException , SfingeApplicationException {

		try {
			// Every especialidade of one concurso in the current unidade gestora is removed by the
			// same select-then-delete route, and only Especialidade objects are deleted by this
			// method.
			String sql = (new StringBuffer("select especialidade from Especialidade especialidade where IdentificadorConcurso = ").append(identificador).append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)).toString();
			getHibernateSession().delete(sql);

		} catch (HibernateException e) {

			throw new SfingeApplicationException(1309L,e);
		}
	}

	/**
	 * Retorna a lista de EspecialidadeEntity de um CompetenciaEntity.
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getEspecialidadePorCompetencia(long competencia, int identificadorUnidadeGestora)
		throws SfingeApplicationException , SfingeHibernateException {

		try {

    	    StringBuffer sql = new StringBuffer();
    	    sql.append("SELECT {especialidade.*} FROM Especialidade {especialidade} ");
    	    // The shape matches getListaEspecialidade but filters on the competencia column; for
    	    // example, competencia 5 gives WHERE especialidade.competencia = 5.
    	    sql.append(new StringBuffer(" WHERE especialidade.competencia = ").append(competencia).toString());
    	    sql.append(new StringBuffer(" AND   especialidade.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

    	    Session hibernateSession = super.getHibernateSession();
    	    String sqlText = sql.toString();
    	    Class classeEspecialidade = classeEspecialidadeCache;
    	    if (classeEspecialidade == null) {
    	        try {
    	            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
    	        } catch (ClassNotFoundException e){
    	            throw new NoClassDefFoundError(e.getMessage());
    	        }
    	        classeEspecialidadeCache = classeEspecialidade;
    	    }
    		Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "especialidade", classeEspecialidade);

			return sqlQuery.list();

		} catch (HibernateException e) {

            throw new SfingeApplicationException(1303L,e);
        }
	}

	/**
	 * Método para recuperar uma entidade através da chave única
	 * @param idConcurso
	 * @param numeroEspecialidade
	 * @param idCargoGrupoReferenciaNivel
	 * @param identificadorUnidadeGestora
	 * @return EspecialidadeEntity
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public Especialidade getChaveUnica(long idConcurso, long numeroEspecialidade, long idCargoGrupoReferenciaNivel, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {

		try {
		    Especialidade especialidade = null;
		    Session hibernateSession = super.getHibernateSession();
		    Class classeEspecialidade = classeEspecialidadeCache;
		    if (classeEspecialidade == null) {
		        try {
		            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
		        } catch (ClassNotFoundException e){
			        throw new NoClassDefFoundError(e.getMessage());
			    }
		        classeEspecialidadeCache = classeEspecialidade;
		    }
		    // Four equality filters form the key, and the values are boxed because Expression.eq
		    // takes objects. uniqueResult gives null when nothing matches and throws
		    // HibernateException when more than one row does, which reaches the caller as code
		    // 1303.
		    especialidade = (Especialidade)hibernateSession.createCriteria(classeEspecialidade)
				.add(Expression.eq("Concurso.id", new Long(idConcurso)))
				.add(Expression.eq("numeroEspecialidade", new Long(numeroEspecialidade)))
				.add(Expression.eq("cargoGrupoReferenciaNivel.id", new Long(idCargoGrupoReferenciaNivel)))
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.uniqueResult();

			return especialidade;

		} catch (HibernateException e) {

            throw new SfingeApplicationException(1303L,e);
        }
	}

	/**
	 * Each especialidade is joined to its CargoGrupoReferenciaNivel row, and only those whose
	 * cargo is idCargo are kept. Both tables are filtered by the unidade gestora, so the join
	 * cannot cross unidades.
	 */
	public List getLstEspecialidadePorCargo(long idCargo, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

		    StringBuffer sql = new StringBuffer();
		    sql.append("SELECT {e.*}");
		    sql.append(" FROM Especialidade e, CargoGrupoReferenciaNivel c");
		    sql.append(" WHERE e.identificadorCargoGrupoReferenciaNivel = c.identificador");
		    sql.append(new StringBuffer(" AND   c.identificadorCargo = ").append(idCargo).toString());
		    sql.append(new StringBuffer(" AND   e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		    sql.append(new StringBuffer(" AND   c.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

		    Session hibernateSession = super.getHibernateSession();
		    String sqlText = sql.toString();
		    Class classeEspecialidade = classeEspecialidadeCache;
		    if (classeEspecialidade == null) {
		        try {
		            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
		        } catch (ClassNotFoundException e){
			        throw new NoClassDefFoundError(e.getMessage());
			    }
		        classeEspecialidadeCache = classeEspecialidade;
		    }
			// The alias here is e, matching {e.*}, so only the Especialidade columns are mapped
			// and the joined table serves as a filter.
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "e", classeEspecialidade);

			return sqlQuery.list();

		} catch (HibernateException e) {

            throw new SfingeApplicationException(1303L,e);
        }
	}

	/**
	 * Método que retorna uma lista de especialidades de um cargogrupo
	 *
	 * @param idCargoGrupo
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEspecialidadePorCargoGrupo(long idCargoGrupo, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {

		    StringBuffer sql = new StringBuffer();
		    sql.append("SELECT {e.*}");
		    sql.append(" FROM Especialidade e");
		    // The id is compared with identificadorCargoGrupoReferenciaNivel directly, with no
		    // join, so it must be the identificador of that referenced row.
		    sql.append(new StringBuffer(" WHERE e.identificadorCargoGrupoReferenciaNivel = ").append(idCargoGrupo).toString());
		    sql.append(new StringBuffer(" AND   e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

		    Session hibernateSession = super.getHibernateSession();
		    String sqlText = sql.toString();
		    Class classeEspecialidade = classeEspecialidadeCache;
		    if (classeEspecialidade == null) {
		        try {
		            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
		        } catch (ClassNotFoundException e){
			        throw new NoClassDefFoundError(e.getMessage());
			    }
		        classeEspecialidadeCache = classeEspecialidade;
		    }
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "e", classeEspecialidade);

			return sqlQuery.list();

		} catch (HibernateException e) {

            throw new SfingeApplicationException(1303L,e);
        }
	}

	/**
	 * Método que retorna as especialidades correspondentes ao CargoGruponReferência e ao Concurso passados como parâmetro
	 *
	 * @param idConcurso
	 * @param idCargoGrupoReferenciaNivel
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getEspecialidadePorConcurso(long idConcurso, long idCargoGrupoReferenciaNivel, int identificadorUnidadeGestora)
	throws SfingeApplicationException , SfingeHibernateException {

	    try {

    	    StringBuffer sql = new StringBuffer();
    	    // Several rows can match, and EspecialidadeBO.getEspecialidadePorConcurso keeps only
    	    // the first.
    	    sql.append("SELECT {especialidade.*} FROM Especialidade {especialidade} ");
    	    sql.append(new StringBuffer(" WHERE especialidade.identificadorConcurso = ").append(idConcurso).toString());
    	    sql.append(new StringBuffer(" AND especialidade.identificadorCargoGrupoReferenciaNivel = ").append(idCargoGrupoReferenciaNivel).toString());
    	    sql.append(new StringBuffer(" AND   especialidade.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

    	    Session hibernateSession = super.getHibernateSession();
    	    String sqlText = sql.toString();
    	    Class classeEspecialidade = classeEspecialidadeCache;
    	    if (classeEspecialidade == null) {
    	        try {
    	            classeEspecialidade = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade");
    	        } catch (ClassNotFoundException e){
    	            throw new NoClassDefFoundError(e.getMessage());
    	        }
    	        classeEspecialidadeCache = classeEspecialidade;
    	    }
    		Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "especialidade", classeEspecialidade);

			return sqlQuery.list();

        } catch (HibernateException e) {

            throw new SfingeApplicationException(1303L,e);
        }
    }

  /**
   * The cache is shared by every method and instance, and it stays null until the first query
   * resolves the Especialidade class by name.
   */
  static Class classeEspecialidadeCache;
}
