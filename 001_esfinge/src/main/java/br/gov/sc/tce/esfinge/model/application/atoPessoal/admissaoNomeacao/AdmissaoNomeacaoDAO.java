/*
 * Reads and writes AdmissaoNomeacao records through the Hibernate session inherited from
 * SfingeBusinessDAO, with nearly every query scoped to one management unit
 * (identificadorUnidadeGestora). Most reads build native SQL in which numeric filters are appended
 * as text and string filters are bound as named parameters. Hibernate's {alias.*} placeholder then
 * maps the rows onto the bean class; one read uses the Criteria API instead. Every read resolves
 * the bean class once and keeps it in the shared static field for later calls. Hibernate failures
 * become SfingeApplicationException (1303 for reads, 1309 for the bulk delete, 1310 for update),
 * while incluir and excluir let HibernateException propagate.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Classe de Acesso a Dados (DAO - Data Access Object) da entidade AdmissaoNomeacao
 */
public class AdmissaoNomeacaoDAO extends SfingeBusinessDAO {

	/**
	 * Construtor
	 * @param sessionID
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public AdmissaoNomeacaoDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		// Hands the session ID to SfingeBusinessDAO; every method below obtains its session
		// through the inherited getHibernateSession().
		super(sessionID);
	}

	/**
	 * Class object for AdmissaoNomeacao, shared by all instances. It stays null until the first
	 * query method fills it, which is why every query method checks it before use.
	 */
	static Class admissaoNomeacaoClass;


	/**
	 * Retorna uma lista de   AdmissaoNomeacao
	 */
	public List getLstAdmissaoNomeacao(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// In native SQL, {admissaoNomeacao.*} is expanded by Hibernate into the mapped columns
			// of the alias given to createSQLQuery. For example, unit 12 yields "... where
			// admissaoNomeacao.identificadorUnidadeGestora = 12".
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {admissaoNomeacao.*} FROM AdmissaoNomeacao admissaoNomeacao ");
			sql.append(new StringBuffer("where admissaoNomeacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			// Lazy resolution of the bean class. A lookup failure is rethrown as
			// NoClassDefFoundError, an Error, so it is not caught by the HibernateException
			// handler below.
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			// The alias "admissaoNomeacao" must match the name inside the {…} placeholder, or
			// Hibernate cannot map the selected columns.
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "admissaoNomeacao", beanClass);
			// Returns every matching row; the list is empty when there is none.
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}


	/**
	 * Retorna uma lista de   AdmissaoNomeacao
	 */
	public List getLstAdmissaoNomeacao(long id,  boolean isClose, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Filters by concurso result and unit. For example, id 40 and unit 12 give "... where
			// identificadorResultadoConcurso = 40 and admissaoNomeacao.identificadorUnidadeGestora
			// = 12".
			sql.append(new StringBuffer("SELECT {admissaoNomeacao.*} FROM AdmissaoNomeacao admissaoNomeacao where identificadorResultadoConcurso = ").append(id).toString());
			sql.append(new StringBuffer(" and admissaoNomeacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "admissaoNomeacao", beanClass);
			return sqlQuery.list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	/**
	 * Grava uma instancia de   AdmissaoNomeacao
	 */
	public AdmissaoNomeacao incluirAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao) throws HibernateException, SfingeHibernateException, SfingeApplicationException {
		// AdmissaoNomeacao takes its primary key from its AtoPessoal, so the AtoPessoal must be
		// set and already hold its id before this call. The read queries rely on this same shared
		// identificador to join the two tables.
		admissaoNomeacao.setId(admissaoNomeacao.getAtoPessoal().getId());
		// Saved in the current session. HibernateException is not wrapped here, unlike in
		// alterarAdmissaoNomeacao.
		getHibernateSession().save(admissaoNomeacao);
		return admissaoNomeacao;
	}

	/**
	 * Altera uma instancia de   AdmissaoNomeacao
	 */
	public AdmissaoNomeacao alterarAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try{
			// Delegates to the inherited update together with the unit. A HibernateException is
			// converted to code 1310.
			super.update(admissaoNomeacao,identificadorUnidadeGestora);
			return admissaoNomeacao;
		}catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}

	/**
	 * Exclui uma instancia de   AdmissaoNomeacao
	 */
	public void excluirAdmissaoNomeacao(AdmissaoNomeacao admissaoNomeacao, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException, HibernateException {
		// Builds an object query and passes it to Session.delete(String), which deletes each
		// object the query returns. For example, id 7 and unit 12 give "SELECT an FROM
		// AdmissaoNomeacao an WHERE identificador = 7 AND   identificadorUnidadeGestora = 12".
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT an");
		sql.append(" FROM  AdmissaoNomeacao an");
		sql.append(new StringBuffer(" WHERE identificador = ").append(admissaoNomeacao.getId()).toString());
		sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
		getHibernateSession().delete(sql.toString());
	}
	
	/**
	 * Exclui um ou mais instancia de AdmissaoNomeacao referenciando o ResultadoConcurso
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirPorResultadoConcurso(long idResultadoConcurso, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			// Uses the same delete-by-query mechanism, removing every record tied to the concurso
			// result within the unit through the property path unidadeGestora.id. When nothing
			// matches, nothing is deleted.
			sql.append(new StringBuffer("select admissaoNomeacao from AdmissaoNomeacao admissaoNomeacao where identificadorResultadoConcurso = ").append(idResultadoConcurso).toString());
			sql.append(new StringBuffer(" and admissaoNomeacao.unidadeGestora.id = ").append(identificadorUnidadeGestora).toString());
			getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			// Delete failures use their own code, 1309.
			throw new SfingeApplicationException(1309L, e);
		}
	}	
	

	/**
	 * Retorna uma lista de entidades AdmissaoNomeacao vinculadas a um AtoPessoal pela Competencia 
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return Lista de entidades AdmissaoNomeacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAdmissaoNomeacaoPorCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Joins each admission to its AtoPessoal on the shared identificador and applies the
			// unit filter to both tables. The competencia filter is on the ato side.
			sql.append("select {adm.*}");
			sql.append(" from AdmissaoNomeacao adm, AtoPessoal ato");
			sql.append(" where adm.identificador = ato.identificador");
			sql.append(new StringBuffer(" and adm.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and ato.competencia = ").append(competencia).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			// This query uses the alias "adm", so the placeholder in the SQL is {adm.*}.
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "adm", beanClass);
			return sqlQuery.list();
		}
		catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Retorna uma lista transiente de entidades AdmissaoNomeacao por Cargo
	 * @param idCargo
	 * @param identificadorUnidadeGestora
	 * @return 
	 *            Lista de entidades AdmissaoNomeacao preenchidas
	 * @throws SfingeApplicationException
	 *            Nao prevista.
	 * @throws SfingeHibernateException
	 *            Nao prevista.
	 */
	public List getLstAdmissaoNomeacaoPorCargo( long idCargo, int identificadorUnidadeGestora )
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// The fixed pieces end with a space and the appended filters start with one. The
			// doubled spaces this produces are harmless in SQL. For example, idCargo 5 adds " and
			// ato.identificadorCargo = 5".
			sql.append("select {adm.*} ");
			sql.append("from AdmissaoNomeacao adm, AtoPessoal ato ");
			sql.append("where adm.identificador = ato.identificador ");
			sql.append(new StringBuffer(" and adm.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and ato.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and ato.identificadorCargo = ").append(idCargo).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName( "br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch ( ClassNotFoundException e ) {
					throw new NoClassDefFoundError( e.getMessage() );
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "adm", beanClass);
			return sqlQuery.list();
		} 
		catch ( HibernateException e ) {
			throw new SfingeApplicationException( 1303L, e );
		}
	}
	
	/**
	 * Consulta alguma instância da classe para validar a chave única
	 * 
	 * @param numeroAto
	 * @param idTipoAtoPessoal
	 * @param identificadorUnidadeGestora
	 * @return uma instancia de AdmissaoNomeacao
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public AdmissaoNomeacao getChaveUnica(String numeroAto, long idTipoAtoPessoal, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select {admissaoNomeacao.*} ");
			sql.append("from  AdmissaoNomeacao admissaoNomeacao, AtoPessoal atoPessoal ");
			sql.append("where admissaoNomeacao.identificador = atoPessoal.identificador");
			// numeroAto is a string and is bound as the named parameter :numeroAto, while the
			// numeric filters are written into the text.
			sql.append(" and  atoPessoal.numeroAto = :numeroAto");
			sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
			sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and  admissaoNomeacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "admissaoNomeacao", beanClass);
			// The parameter must be bound before the query runs, or Hibernate rejects it.
			sqlQuery.setString("numeroAto", numeroAto);
			// uniqueResult returns null when no row matches, so null means the key is free. More
			// than one match raises a HibernateException, which becomes code 1303.
			return (AdmissaoNomeacao)sqlQuery.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L);
		}
	}
	
	/**
	 * Consulta alguma instância da classe para validar a chave única
	 * 
	 * @param numeroAto
	 * @param idTipoAtoPessoal
	 * @param numeroMatricula
	 * @param identificadorUnidadeGestora
	 * @return uma instancia de AdmissaoNomeacao
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public AdmissaoNomeacao getChaveUnica(String numeroAto, long idTipoAtoPessoal, String numeroMatricula, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("select {admissaoNomeacao.*} ");
			// Same uniqueness check as the overload above, with Servidor added to the join so that
			// the registration number (numeroMatricula) is also part of the key.
			sql.append("from  AdmissaoNomeacao admissaoNomeacao, AtoPessoal atoPessoal, Servidor servidor ");
			sql.append("where admissaoNomeacao.identificador = atoPessoal.identificador");
			sql.append(" and  atoPessoal.numeroAto = :numeroAto");
			sql.append(new StringBuffer(" and  atoPessoal.identificadorTipoAtoPessoal = ").append(idTipoAtoPessoal).toString());
			sql.append(new StringBuffer(" and  atoPessoal.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" and  admissaoNomeacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" and  atoPessoal.identificadorservidor = servidor.identificador");
			sql.append(" and  servidor.numeroMatricula = :numeroMatricula");
			sql.append(new StringBuffer(" and  servidor.identificadorunidadegestora = ").append(identificadorUnidadeGestora).toString());
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery(sqlText, "admissaoNomeacao", beanClass);
			sqlQuery.setString("numeroAto", numeroAto);
			// Both named parameters, :numeroAto and :numeroMatricula, must be bound before
			// uniqueResult runs.
			sqlQuery.setString("numeroMatricula", numeroMatricula);
			return (AdmissaoNomeacao)sqlQuery.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L);
		}
	}


	/**
	 * Retorna uma sublista de entidades AdmissaoNomeacao vinculadas a um AtoPessoal pela Competencia
	 * filtrado pelo identificador do AtoPessoal
	 * 
	 * @param competencia
	 * @param identificadorAtoPessoal
	 * @param identificadorUnidadeGestora
	 * @return Lista de entidades AdmissaoNomeacao
	 * @throws SfingeApplicationException
	 */
	public List getLstAdmissaoNomeacaoPorCompetencia( int competencia,
			                                              int identificadorAtoPessoal,
			                                              int identificadorUnidadeGestora )
			throws SfingeApplicationException {
		// Narrows the competencia query to a single AtoPessoal, so at most the admissions sharing
		// that ato's identificador are returned.
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {adm.*}" );
			sql.append( " from AdmissaoNomeacao adm, AtoPessoal ato" );
			sql.append( " where adm.identificador = ato.identificador" );
			sql.append( new StringBuffer( " and adm.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			sql.append( new StringBuffer( " and ato.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			sql.append( new StringBuffer( " and ato.competencia = " ).append( competencia ).toString() );
			sql.append( new StringBuffer( " and ato.identificador = " ).append( identificadorAtoPessoal ).toString() );
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if ( beanClass == null ) {
				try {
					beanClass = Class.forName( "br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao" );
				}
				catch ( ClassNotFoundException e ) {
					throw new NoClassDefFoundError( e.getMessage() );
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery( sqlText,
					"adm", beanClass );
			return sqlQuery.list();
		}
		catch ( Exception e ) {
			// Catching Exception lets the method declare only SfingeApplicationException. A
			// SfingeHibernateException from getHibernateSession is also wrapped as 1303, but a
			// NoClassDefFoundError is an Error and still escapes.
			throw new SfingeApplicationException( 1303L, e );
		}
	}
	
	
	/**
	 * Retorna uma lista de entidades AdmissaoNomeacao no registro da aposentadoria
	 * filtrado por servidor
	 * 
	 * @param competencia
	 * @param identificadorServidor
	 * @param identificadorUnidadeGestora
	 * @return 
	 *            Lista de entidades AdmissaoNomeacao preenchidas
	 * @throws SfingeApplicationException
	 */
	public List getLstAdmissaoNomeacaoNoRegistroAposentadoria( final int competencia, 
                                                              final int identificadorServidor, 
                                                              final int identificadorUnidadeGestora )
   throws SfingeApplicationException {

		// Result list built up in memory; it is returned empty, never null, when no admission
		// belongs to the servidor.
		List retornoValores = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {adm.*}" );
			sql.append( " from AdmissaoNomeacao adm, AtoPessoal ato" );
			sql.append( " where adm.identificador = ato.identificador" );
			sql.append( new StringBuffer( " and adm.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			sql.append( new StringBuffer( " and ato.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			sql.append( new StringBuffer( " and ato.competencia = " ).append( competencia ).toString() );
			Session hibernateSession = super.getHibernateSession();
			String sqlText = sql.toString();
			Class beanClass = admissaoNomeacaoClass;
			if ( beanClass == null ) {
				try {
					beanClass = Class.forName( "br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao" );
				}
				catch ( ClassNotFoundException e ) {
					throw new NoClassDefFoundError( e.getMessage() );
				}
				admissaoNomeacaoClass = beanClass;
			}
			Query sqlQuery = hibernateSession.createSQLQuery( 
                      sqlText, "adm", beanClass );
			// Loads every admission of the unit for the competencia, with no servidor filter in
			// the SQL. The filtering happens in the loop below.
			List lstAdmissao = sqlQuery.list();
			
			for (Iterator iter = lstAdmissao.iterator(); iter.hasNext();) {
				
				AdmissaoNomeacao admissao = (AdmissaoNomeacao) iter.next();
				// Navigates AtoPessoal to Servidor for each row. For example, with rows for
				// servidores 8, 9 and 8 and identificadorServidor 8, two admissions are kept. A
				// missing ato or servidor causes an exception that is wrapped as 1303.
				if (admissao.getAtoPessoal().getServidor().getIdentificador() == identificadorServidor) {
					retornoValores.add(admissao);
				}
				
			}
			
			return retornoValores;
		}
		catch ( Exception e ) {
			throw new SfingeApplicationException( 1303L, e );
		}
	}
	
	
	/**
	 * Retorna uma lista de AdmissaoNomeacao sem parecer do controle interno
	 * de acordo com o filtro informado.
	 * 
	 * @param numeroCompetencia Competencia
	 * @param identificadorUnidadeGestora
	 * @return Lista de entidades AdmissaoNomeacao
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstAdmissaoNomeacaoSemParecerControleInterno(int numeroCompetencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = super.getHibernateSession();
			Class beanClass = admissaoNomeacaoClass;
			if (beanClass == null) {
				try {
					beanClass = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				admissaoNomeacaoClass = beanClass;
			}
			
			// Restringe aos codigos de tipo de unidade aceitos
			Criteria crt = hibernateSession.createCriteria(beanClass)
			      .add(Expression.ge("competencia",new Integer(numeroCompetencia)))
	          .add(Expression.eq("unidadeGestora.id",new Long(identificadorUnidadeGestora)))
			      .add(Expression.isNull("indicativoParecerControleInterno"))
			      .createCriteria("unidadeGestora")
			      .createCriteria("tipoUnidade")
			      .add(Expression.in("codigoTipoUnidade", new Object[] { new Integer(1),
                    new Integer(2),
                    new Integer(11),
                    new Integer(10),
                    new Integer(6),
                    new Integer(7),
                    new Integer(8),
                    new Integer(9),
                    new Integer(17),
                    new Integer(3)
                    }));
			
			// Runs the criteria; the result is empty when nothing qualifies.
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	
	
	
	
}
