/*
 * Reads, writes and checks Empenho records through the Hibernate session that SfingeBusinessDAO
 * resolves from the session id given to the constructor. Most lookups build native SQL text, put
 * the unit, competencia or other filters straight into it, and map the rows back to Empenho
 * through Hibernate's {alias.*} placeholders. Some lookups use Criteria, and the sum and maximum
 * queries run HQL through Session.iterate. The verifica methods bypass the mapping and run raw
 * JDBC on the session's connection, turning each result row into an Object[]; most of them take
 * their SQL from a private builder chosen by a tabela code. Most methods wrap a HibernateException
 * as SfingeApplicationException with code 1303, and most queries are limited to one
 * identificadorUnidadeGestora.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * The class declares no fields of its own, so all state lives in the Hibernate session that the
 * superclass holds and in the database; each method asks getHibernateSession() afresh.
 */
public class EmpenhoDAO extends SfingeBusinessDAO {

	/**
	 * Construtor padrão da classe. Recebe como parâmetro de entrada a identificação da seção de acesso do usuário à aplicação utilizado para recuperação da sessão de acesso ao banco de dados
	 * (hibernate).
	 * 
	 * @param sessionID
	 *            identificação da sessão de acesso do usuário à aplicação.
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public EmpenhoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		// The superclass looks up the database session from sessionID, and any failure there
		// reaches the caller as one of the declared exceptions before the DAO can be used.
		super(sessionID);
	}
	
	

	/**
	 * @param numeroEmpenho
	 * @param codigoUnidadeOrcamentaria
	 * @param dataEmpenho
	 * @param identificadorUnidadeGestora
	 * @return Empenho
	 * @throws SfingeHibernateException
	 */
	public Empenho getChaveUnica( long numeroEmpenho, int codigoUnidadeOrcamentaria, Date dataEmpenho, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {

		try {
			// The year is read with the JVM's default calendar and time zone. A null dataEmpenho
			// makes setTime throw NullPointerException before any query is built.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime( dataEmpenho );
			int ano = calendar.get( Calendar.YEAR );

			Criteria criteria;
			Empenho empenho = null;
			// Four restrictions are ANDed. The year test is raw SQL because it compares only part
			// of the stored date. Hibernate replaces {alias} with the root table alias and binds
			// ano as an INTEGER parameter, so two dates from the same year both match the same
			// ano.
			criteria = super.getHibernateSession().createCriteria( Empenho.class).add(
					Expression.eq( "numeroEmpenho", new Long( numeroEmpenho ) ) ).add(
					Expression.eq( "codigoUnidadeOrcamentaria", new Integer( codigoUnidadeOrcamentaria ) ) ).add(
					Expression.sql("year({alias}.dataEmpenho) = ?",new Integer(ano),Hibernate.INTEGER)).add(
					Expression.eq( "identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora ) ) );

			// uniqueResult gives null when nothing matches, so a caller must expect a null Empenho
			// for an unknown key.
			empenho = (Empenho) criteria.uniqueResult();

			return empenho;

		} catch ( HibernateException e ) {
			// Hibernate failures are wrapped with code 1303, the code shared by the query methods
			// of this class.
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	
	/**
	 * Returns every Empenho of the unit whose element identifier is 91 or 92, across all
	 * competencias, because no competencia or date filter is applied.
	 */
	public List getLstEmpenho(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// {empenho.*} expands to every mapped column of Empenho and {empenho} to its table
			// alias. Both are tied to the alias name "empenho" passed to createSQLQuery below, so
			// the two names must stay equal.
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
				
			// The unit id is concatenated into the text, not bound as a parameter; an int can only
			// render as a plain integer literal.
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			sql.append(" and (identificadorelementodespesa  = 91 or identificadorelementodespesa  = 92) " );
				
			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}


	/**
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoLista(int identificadorUnidadeGestora,int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Same shape as getLstEmpenho(int), but keyed on one exact competencia instead of the
			// element identifiers.
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
				
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			sql.append(new StringBuffer(" AND competencia = ").append(competencia).toString() );
			// The ORDER BY gives an ascending listing by numeroEmpenho; most other list queries
			// here set no order and return rows as the database delivers them.
			sql.append(" order by numeroEmpenho " );
				
			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * 
	 * @param numCompetencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoARegularizar(long numCompetencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			// Lists the unit's empenhos from the whole four-character prefix of numCompetencia,
			// not only from that one competencia.
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
				

			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			// LEFT works on the values as text, so numCompetencia 123405 matches stored
			// competencias 123401 and 123411 alike, since both start with "1234". The result
			// equals getLstEmpenhoPorAnoCompetencia for the same arguments.
			sql.append(new StringBuffer(" AND LEFT(empenho.competencia, 4) = LEFT(").append(numCompetencia).append(", 4)").toString());

			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	
	/**
	 * 
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoElementoDespesaEspecialPessoal(int compInicial, int compFinal, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
			
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			// The parentheses keep the OR from escaping the AND chain; without them, any row with
			// element identifier 92 would match regardless of unit or competencia.
			sql.append(" AND (identificadorElementoDespesa = 91");
			sql.append(" OR identificadorElementoDespesa = 92) ");
			// BETWEEN includes both ends, so compInicial 100 and compFinal 105 return competencias
			// 100 and 105 as well as those in between; a compInicial above compFinal returns no
			// rows.
			sql.append(new StringBuffer(" AND competencia BETWEEN ").append(compInicial).append(" AND ").append(compFinal).toString());
			
			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param identificadorUnidadeGestora
	 * @param competencia
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoPrestacaoContas(int identificadorUnidadeGestora,int competencia) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();

			sql.append( "SELECT {empenho.*} FROM Empenho {empenho}" );
				
			// The flag is compared with the literal true, so only flagged empenhos of the given
			// unit and competencia are listed.
			sql.append( " WHERE empenho.indicativoPrestacaoContas = true" );
				

			sql.append(new StringBuffer(" AND   empenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(new StringBuffer(" AND   empenho.competencia = ").append(competencia).toString());
			
			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param id
	 * @return retorna o empenho identificado por id
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public Empenho getEmpenho( long id,int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		// Here the alias is written plainly in FROM and the braces appear only in the select list.
		// There is no try block, so a HibernateException reaches the caller unwrapped, as the
		// signature declares.
		StringBuffer sql = new StringBuffer();
		sql.append( "select {empenho.*} " );
		sql.append( "from Empenho empenho " );
			
		sql.append(new StringBuffer( "where empenho.identificador = " ).append( id ).toString());
		sql.append(new StringBuffer( " and  empenho.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString());
		Query sqlQuery = 
			super.getHibernateSession().createSQLQuery(sql.toString(),"empenho",Empenho.class);
	
		// The unit filter means an id that belongs to another unidade gestora also yields null,
		// the same as an id that does not exist.
		return (Empenho) sqlQuery.uniqueResult();
	}

	/**
	 * Inclui um novo empenho.
	 * 
	 * @param empenho
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void incluiEmpenho( Empenho empenho,int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		// Saving is delegated to the superclass's salvar, together with the unit id; this method
		// adds no checks of its own.
		super.salvar(empenho,identificadorUnidadeGestora);
	}

	/**
	 * Altera o empenho.
	 * 
	 * @param empenho
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void alteraEmpenho( Empenho empenho,int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		// Updating is delegated to the superclass's update, with the unit id; no checks are done
		// here.
		super.update(empenho,identificadorUnidadeGestora);
	}

	/**
	 * @param id
	 *            do empenho a ser excluido
	 * @throws HibernateException
	 * @throws SfingeHibernateException
	 */
	public void removeEmpenho( long id,int identificadorUnidadeGestora ) throws HibernateException, SfingeHibernateException {
		// Session.delete(String) runs the HQL, loads each object it matches and deletes them one
		// by one. EstornoEmpenho and ReforcoEmpenho rows point at the Empenho through e.empenho,
		// so they are removed first and no longer refer to it when the Empenho itself is deleted.
		String sql = new StringBuffer( "select e from EstornoEmpenho e where e.empenho.id = " ).append(id).append(" and e.empenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
		super.getHibernateSession().delete(sql);	
		sql = new StringBuffer( "select e from ReforcoEmpenho e where e.empenho.id = " ).append(id).append(" and e.empenho.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();
		super.getHibernateSession().delete(sql);	
		// Every step carries the unit filter, so an id owned by another unidade gestora deletes
		// nothing at any step.
		sql = new StringBuffer( "select e from Empenho e where e.id = " ).append(id).append(" and e.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();		
		super.getHibernateSession().delete(sql);
	}

	/**
	 * 
	 * @param contrato
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getEmpenhoPorContrato( Contrato contrato, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
				
			// Only contrato.getId() is used; a null contrato throws NullPointerException before
			// any query is built.
			sql.append( new StringBuffer( "where e.identificadorContrato = " ).append( contrato.getId() ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );

			Query query =
				super.getHibernateSession().createSQLQuery(sql.toString(),"e",Empenho.class);

			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	/**
	 * 
	 * @param convenio
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getEmpenhoPorConvenio( Convenio convenio, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
	
			// Only the Convenio's id is read; the result is all of the unit's empenhos whose
			// identificadorConvenio column holds it.
			sql.append( new StringBuffer( "where e.identificadorConvenio = " ).append( convenio.getId() ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getEmpenhoPorCompetencia( Competencia competencia, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
	
			// Only numeroCompetencia is taken from the Competencia, so this returns the same rows
			// as getLstEmpenhoCompetencia(long, int) for that number.
			sql.append( new StringBuffer( "where e.competencia = " ).append( competencia.getNumeroCompetencia() ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param numCompetencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstEmpenhoCompetencia( long numCompetencia, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
	
			// Exact match on one competencia for the unit; rows come back unordered.
			sql.append( new StringBuffer( "where e.competencia = " ).append( numCompetencia ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	/**
	 * @param competencias
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstEmpenhoCompetencia( List competencias, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
	        Criteria criteria;
	
			// Uses a Criteria query instead of SQL text. The competencias list supplies the values
			// of an IN restriction, which is ANDed with the unit restriction.
			criteria = this.getHibernateSession().createCriteria( Empenho.class);
	        criteria.add(Expression.eq( "identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora ) ))
	            .add(Expression.in( "competencia", competencias ));
	
	        return criteria.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param numCompetencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getLstEmpenhoPorAnoCompetencia( long numCompetencia, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "SELECT {e.*} FROM Empenho e " );
	
			// The year-prefix match is the same as in getLstEmpenhoARegularizar: numCompetencia
			// 123405 selects every competencia starting with "1234".
			sql.append( new StringBuffer( "WHERE  LEFT(e.competencia, 4) = LEFT(" ).append( numCompetencia ).append(", 4)").toString() );
			sql.append( new StringBuffer( " AND   e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}	

	/**
	 * @param ano
	 * @param condicao
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getSomaValorEmpenhoPorAno( long ano, String condicao, int identificadorUnidadeGestora ) throws SfingeHibernateException,
	SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );

			// condicao follows the year with no separator, so it has to start with its own space
			// and connective. For example, ano 1234 with " and e.indicativoPrestacaoContas = true"
			// gives "= 1234 and e.indicativoPrestacaoContas = true". An empty condicao adds
			// nothing. Substring(…, 1, 4) takes the first four characters of competencia.
			sql.append( new StringBuffer( "where Substring(e.competencia, 1, 4) = " ).append( ano ).append( condicao ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );

			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );

			// Returns the matching Empenho entities themselves; the total for the same filter is
			// computed by getSomatorioValorEmpenhoPorAno.
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}


	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getSomaValorEmpenho( long competencia, String condicao, int identificadorUnidadeGestora ) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
	
			// Same contract for condicao as the yearly version: it is glued directly after the
			// competencia value and has to carry its own leading space and AND.
			sql.append( new StringBuffer( "where e.competencia = " ).append( competencia ).append( condicao ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param processoLicitatorio
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getEmpenhoPorProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );
	
			// Only the id of the ProcessoLicitatorio is used, compared with the empenho column
			// identificadorProcessoLicitatorio.
			sql.append( new StringBuffer( "where e.identificadorProcessoLicitatorio = " ).append( processoLicitatorio.getId() ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );
	
			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}	

	/**
	 * @param empenho
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List getEmpenhoPorIdentificadorEmpenho(Empenho empenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "select {e.*} from Empenho e " );

			// The filter is on the column identificadorEmpenho, so the rows returned are those
			// whose identificadorEmpenho holds the given Empenho's id, not the row whose own
			// identificador equals it.
			sql.append( new StringBuffer( "where e.identificadorEmpenho = " ).append( empenho.getId() ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );

			Query query = super.getHibernateSession().createSQLQuery( sql.toString(), "e", Empenho.class );

			return query.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}

	/**
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoPorUnidadeOrcamentaria(int unidadeOrcamentaria, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
				
			// No competencia or year filter is applied, so every year of the budget unit comes
			// back.
			sql.append(new StringBuffer(" WHERE codigoUnidadeOrcamentaria = ").append(unidadeOrcamentaria).toString() );
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
			
			Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
			return sqlQuery.list();
		} catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}


	/**
	 * @param unidadeOrcamentaria
	 * @param numeroEmpenho
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenhoUnidadeOrcamentariaNumEmpenho(	int unidadeOrcamentaria, long numeroEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
	    try {
				StringBuffer sql = new StringBuffer();
				sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
					
				sql.append(new StringBuffer(" WHERE codigoUnidadeOrcamentaria = ").append(unidadeOrcamentaria).toString() );
				sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
				// Unlike getChaveUnica, no year is tested, so every row with this number in the
				// budget unit is returned, whatever its date; hence a List.
				sql.append(new StringBuffer(" AND   numeroEmpenho = ").append(numeroEmpenho).toString() );
					
				Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
				return sqlQuery.list();
			} 
			catch ( HibernateException e ) 
			{
				throw new SfingeApplicationException(1303, e);
			}

	}


	/**
	 * @param parameters
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenho(HashMap parameters) throws SfingeApplicationException, SfingeHibernateException  
	{
		try 
		{
			StringBuffer sql = new StringBuffer();
			sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
				
			//Adiciona dinamicamente os parâmetros à consulta sql
			String column = null;
			String value = null;
			StringBuffer whereClause = new StringBuffer();
			// Each map key is used as a column name and its value as the compared literal.
			// Conditions are joined in the map's iteration order, which HashMap does not fix; the
			// order does not change the result.
			Iterator iter = parameters.keySet().iterator();
			while(iter.hasNext())
			{
				column = (String)iter.next();
				// The value is turned into text without quoting, so a string value must already
				// carry its SQL quotes. A null value becomes the text null, giving "column =
				// null", which matches no row in SQL.
				value = new StringBuffer().append(parameters.get(column)).toString();

				// The first pair opens the WHERE and later ones are prefixed with AND. For
				// example, {competencia=123405, identificadorUnidadeGestora=7} gives "WHERE
				// competencia = 123405 AND identificadorUnidadeGestora = 7", possibly in the other
				// order. An empty map leaves no WHERE, and the query returns the Empenho rows of
				// every unit.
				if (whereClause.length() == 0)
				{
					whereClause.append(new StringBuffer("WHERE ").append(column).append(" = ").append(value).toString());
				}
				else
				{
					whereClause.append(new StringBuffer(" AND ").append(column).append(" = ").append(value).toString());
				}
			}				
			sql.append(whereClause.toString());
				
			Query sqlQuery = super.getHibernateSession().createSQLQuery(sql.toString(), "empenho", Empenho.class  );
			
			return sqlQuery.list();
		} 
		catch ( HibernateException e ) {
			throw new SfingeApplicationException(1303, e);
		}
	}



	/**
	 * @param unidadeOrcamentaria
	 * @param indicativoPrestacaoContas
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstEmpenho(int unidadeOrcamentaria, boolean indicativoPrestacaoContas, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
	    try {
				StringBuffer sql = new StringBuffer();
				sql.append( "SELECT {empenho.*} FROM Empenho {empenho} " );
					
				sql.append(new StringBuffer(" WHERE codigoUnidadeOrcamentaria = ").append(unidadeOrcamentaria).toString() );
				sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString() );
				// The boolean renders as the literal true or false in the SQL.
				sql.append(new StringBuffer(" AND   indicativoPrestacaoContas = ").append(indicativoPrestacaoContas).toString() );
					
				Query sqlQuery = super.getHibernateSession().createSQLQuery( sql.toString(),"empenho",Empenho.class  );
				return sqlQuery.list();
			} 
			catch ( HibernateException e ) 
			{
				throw new SfingeApplicationException(1303, e);
			}

	}



	/**
	 * Criteria query over all Empenho of one unit, unordered. Unlike most methods here, a
	 * HibernateException is wrapped as SfingeHibernateException rather than
	 * SfingeApplicationException.
	 */
	public List getAll(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException 
	{
		try {
			Criteria criteria;
			criteria = super.getHibernateSession().createCriteria( Empenho.class).add(
					Expression.eq( "identificadorUnidadeGestora", new Integer( identificadorUnidadeGestora ) ) );
			return criteria.list();
		} 
		catch ( HibernateException e ) 
		{
			throw new SfingeHibernateException(1303,e);
		}
	}
	

	public double getSomatorioValorEmpenho( long competencia, String condicao, int identificadorUnidadeGestora) throws SfingeHibernateException,
				SfingeApplicationException {
		try 
		{
			StringBuffer sql = new StringBuffer();
			// This is HQL, not native SQL, so Empenho and e.valorEmpenho are the mapped entity and
			// property names. Any condicao text must therefore use property names too.
			sql.append("SELECT SUM(e.valorEmpenho) FROM Empenho e");
			sql.append(new StringBuffer(" WHERE e.competencia = ").append( competencia ).append( condicao ).toString() );
			sql.append(new StringBuffer( " AND e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
	    	// An aggregate yields one row, but if iterate returns none the method still answers 0.
	    	Iterator iterator = super.getHibernateSession().iterate( sql.toString() );
	    	if (!iterator.hasNext()) 
			{
	            return (double)0;
	        }
	        
	    	Object obj = iterator.next();
	    	
	        // SUM over no matching rows comes back as null, which fails the instanceof test, so an
	        // empty selection gives 0. A numeric result of any type other than Double also gives
	        // 0.
	        if (obj instanceof Double) 
	        { 
	        	Double somatorio = (Double) obj;
	            return somatorio.doubleValue();
	        }
	        else
	        {
	            return (double)0;
	        }
		}
		catch ( HibernateException e ) 
		{
			// The trace is printed in addition to being carried inside the wrapped exception.
			e.printStackTrace();
			throw new SfingeApplicationException(1303, e);
		}		
	}
	

	public String getIdsSomatorioValorEmpenho( long competencia, String condicao, int identificadorUnidadeGestora) throws SfingeHibernateException,
				SfingeApplicationException {
		try 
		{
			StringBuffer sql = new StringBuffer();
			// Applies the same WHERE text as getSomatorioValorEmpenho, but as native SQL returning
			// the rows, so condicao is read against column names here.
			sql.append("SELECT {e.*} FROM Empenho e");
			sql.append(new StringBuffer(" WHERE e.competencia = ").append( competencia ).append( condicao ).toString() );
			sql.append(new StringBuffer( " AND e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
	    	Query query =
	    		super.getHibernateSession().createSQLQuery(sql.toString(),"e",Empenho.class);
	
	    	List list = query.list();
	    	String str = "";
	    	
	    	for (int i = 0; i < list.size(); i++)
			{
				Empenho element = (Empenho)list.get(i);
	    		// A comma follows every id except the last. Ids 5, 9 and 12 give "5,9,12", a
	    		// single id gives "5", and no rows leave the empty string.
	    		if (i == list.size() - 1)
				{
					str = new StringBuffer(str).append(element.getId()).toString();
				}
				else
				{
					str = new StringBuffer(str).append(element.getId()).append(",").toString();
				}
			}
	    	
	    	return str;
		}
		catch ( HibernateException e ) 
		{
			e.printStackTrace();
			throw new SfingeApplicationException(1303, e);
		}		
	}
	
	
	public double getSomatorioValorEmpenhoPorAno( long ano, String condicao, int identificadorUnidadeGestora) throws SfingeHibernateException,
	SfingeApplicationException {
		try 
		{
			StringBuffer sql = new StringBuffer();
			// HQL sum over the rows whose competencia starts with ano, using the same condicao
			// rules as getSomaValorEmpenhoPorAno.
			sql.append( "select SUM(e.valorEmpenho) from Empenho e " );
			sql.append( new StringBuffer( "where Substring(e.competencia, 1, 4) = " ).append( ano ).append( condicao ).toString());
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString());
			
			Iterator iterator = super.getHibernateSession().iterate( sql.toString() );

			if (!iterator.hasNext()) 
			{
				return (double)0;
			}
			else
			{
				Object obj = iterator.next();
				
				// A null SUM, from no matching rows, or a non-Double result falls through to 0, so
				// 0 does not tell an empty selection from a real zero total.
				if (obj instanceof Double) 
				{
					Double somatorio = (Double) obj;
					return somatorio.doubleValue();
				}
				else
				{
					return (double)0;
				}
			}
		
		}
		catch ( HibernateException e ) 
		{
			throw new SfingeApplicationException(1303, e);
		}		
	}
	
	public String getIdsSomatorioValorEmpenhoPorAno( long ano, String condicao, int identificadorUnidadeGestora) throws SfingeHibernateException,
				SfingeApplicationException {
		try 
		{
			StringBuffer sql = new StringBuffer();
			sql.append("select {e.*} from Empenho e ");
			// Same filter text as getSomatorioValorEmpenhoPorAno, run as native SQL; the ids are
			// joined below exactly as in getIdsSomatorioValorEmpenho.
			sql.append(new StringBuffer("where Substring(e.competencia, 1, 4) = ").append( ano ).append( condicao ).toString() );
			sql.append(new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
	
	    	Query query =
	    		super.getHibernateSession().createSQLQuery(sql.toString(),"e",Empenho.class);
	    	
	    	List list = query.list();
	    	String str = "";
	    	
	    	for (int i = 0; i < list.size(); i++)
			{
				Empenho element = (Empenho)list.get(i);
	    		// The last id gets no trailing comma; an empty result returns "".
	    		if (i == list.size() - 1)
				{
					str = new StringBuffer(str).append(element.getId()).toString();
				}
				else
				{
					str = new StringBuffer(str).append(element.getId()).append(",").toString();
				}
			}
	    	
	    	return str;
		}
		catch ( HibernateException e ) 
		{
			throw new SfingeApplicationException(1303, e);
		}		
	}

	
	public List verificaClassificacaoTipicaDespesaEmpenho(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException{
		try {
			StringBuffer str = new StringBuffer();	
			// The comma joins with the WHERE equalities act as inner joins, so an empenho lacking
			// any of its four classification links is left out entirely.
			str.append(" select {empenho.*} from  Empenho empenho, CategoriaEconomicaDespesa as b, GrupoNaturezaDespesa as c, ModalidadeAplicacao as d, ElementoDespesa as e");
			// The leading \t in each appended fragment is the only whitespace between clauses;
			// dropping it would run the words of two clauses together.
			str.append("\twhere empenho.identificadorcategoriaeconomicadespesa = b.identificador");
			str.append("\tand empenho.identificadorgruponaturezadespesa = c.identificador");
			str.append("\tand empenho.identificadormodalidadeaplicacao = d.identificador");
			str.append("\tand empenho.identificadorelementodespesa = e.identificador");
			str.append(new StringBuffer("\tand identificadorunidadegestora = ").append(identificadorUnidadeGestora).toString());
			str.append(new StringBuffer("\tand competencia = ").append(competencia).toString());
			str.append("\tand not exists ("); 
			str.append("\t\tselect * from naturezadespesatipica as f");
			// The four codes are combined into one number, categoria*100000 + grupo*10000 +
			// modalidade*100 + elemento. For example, 3, 1, 90 and 11 give 300000 + 10000 + 9000 +
			// 11 = 319011, which is compared with codigoNaturezaDespesaTipica.
			str.append("\t\t\twhere (b.codigoCategoriaEconomicaDespesa*100000 + c.codigoGrupoNaturezaDespesa*10000 + d.codigoModalidadeAplicacao*100 + e.codigoElementoDespesa) =  codigoNaturezaDespesaTipica"); 
			// A matching typical code counts only when dataempenho lies in its activation window,
			// both ends included. NOT EXISTS keeps the empenhos for which no such row is found.
			str.append("\t\t\tand (dataempenho between f.dataativacao and f.datadesativacao)");
			str.append("\t\t)");
			
				Query query =
				super.getHibernateSession().createSQLQuery(str.toString(),"empenho",Empenho.class);
				
				List list = query.list();
								
				return list;
		} 
		catch ( HibernateException e ) 
		{
			e.printStackTrace();
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	
	/**
	 * Verifica se o valor da Liquidação, Pagamento e SubEmpenho é maior que o do Empenho.
	 * @param tabela
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List verificaLiquidacaoPagamentoSubEmpenho(int tabela, int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		List list = new ArrayList();
		// Stays the empty string if tabela is not 1, 2 or 3.
		String query = new String();
		
		// tabela selects the SQL builder: 1 calls the liquidação check, 2 the pagamento check and
		// 3 the subempenho check.
		if (tabela == 1)
		{
			query = this.getSQLVerificaLiquidacaoEmpenho(competencia, identificadorUnidadeGestora);
		}
		else if (tabela == 2)
		{
			query = this.getSQLVerificaPagamentoEmpenho(competencia, identificadorUnidadeGestora);
		}
		else if (tabela == 3)
		{
			query = this.getSQLVerificaSubEmpenho(competencia, identificadorUnidadeGestora);
		}
		
		try
		{
			// This is the JDBC connection behind the Hibernate session. Only the Statement and
			// ResultSet are closed here; the connection stays with the session.
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				stmt = conn.createStatement();
				rs = stmt.executeQuery(query);
				
				while(rs.next())
				{
					// Each row becomes an Object[7] in select order: numeroempenho as Long,
					// codigounidadeorcamentaria as Integer, then valorempenho, valorestorno, the
					// summed total, diferenca and valorReforco as Double. getDouble returns 0 for
					// SQL NULL, so an empenho with no estorno shows valorestorno 0.0.
					Object objec[] = new Object[7];
					objec[0] = new Long(rs.getLong(1));
					objec[1] = new Integer(rs.getInt(2));
					objec[2] = new Double(rs.getDouble(3));
					objec[3] = new Double(rs.getDouble(4));
					objec[4] = new Double(rs.getDouble(5));
					objec[5] = new Double(rs.getDouble(6));
					objec[6] = new Double(rs.getDouble(7));
					
					list.add(objec);
				}				
				return list;
			}
			catch(Exception e)
			{
				// Any failure while executing or reading, SQLException included, is wrapped with
				// code 1303; the finally block still runs first.
				throw new SfingeApplicationException(1303, e);
			}
			finally
			{
		        // Closing a Statement under JDBC also closes its current ResultSet.
		        if (stmt != null)
				{
		        	stmt.close();   
		        	stmt = null; 
		        }
		        if (rs != null)
		        {
		        	rs.close();  
		        	rs = null; 
		        }
			}		
		}
		catch(SfingeApplicationException e)
		{
			// Rethrown unchanged so the generic catch below does not absorb it.
			throw e;
		}
		catch(Exception e)
		{
			// Other failures, such as getting the connection or closing the statement, are only
			// printed. The method then returns whatever rows were collected, possibly none.
			e.printStackTrace();
		}
		
		return list;
	}	
	
	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaLiquidacaoEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// diferenca = valorempenho − estornos + reforços − liquidated total. For example, an
		// empenho of 1000 with 100 reversed, 50 reinforced and liquidações of 700 and 400, of
		// which 50 was reversed, gives 1000 − 100 − (700 + 350) + 50 = −100, so it is listed.
		sql.append(" select  numeroempenho, codigounidadeorcamentaria, valorempenho, valorestorno, valorliquidacaoempenho, valorempenho - ifnull(valorestorno,0) -  valorliquidacaoempenho  + ifnull(valorReforco, 0) as diferenca, ifnull(valorReforco, 0) as valorReforco");
		// liq reduces liquidacao to distinct (unit, empenho, competencia) triples. After the unit
		// and competencia filters below, it holds one row per empenho with a liquidação in that
		// competencia, so each empenho appears once.
		sql.append(" from (select distinct identificadorunidadegestora, identificadorempenho, competencia from liquidacao) liq ");
		// le totals, for each empenho, every liquidação's value minus that liquidação's summed
		// estornos. It covers all of the empenho's liquidações, not only those of the filtered
		// competencia.
		sql.append(" join (select identificadorempenho, sum(valorLiquidacao - ifnull(valorestornoliquidacao,0)) valorliquidacaoempenho ");
		sql.append(" from liquidacao le ");
		sql.append(" left join (select identificadorliquidacao, sum(valorEstornoLiquidacao) valorestornoliquidacao ");
		sql.append(" from EstornoLiquidacao ");
		sql.append(" group by identificadorLiquidacao) ele ");
		sql.append(" on ele.identificadorLiquidacao = le.identificador ");
		sql.append(" group by identificadorempenho ) le ");
		sql.append(" on liq.identificadorempenho = le.identificadorempenho ");
		sql.append(" join empenho e ");
		sql.append(" on liq.identificadorempenho = e.identificador ");
		// ee and re are left joins because an empenho may have no estorno or reforço; ifnull in
		// the select turns those missing sums into 0.
		sql.append(" left join (select identificadorempenho, sum(valorestorno) valorestorno from estornoempenho ");
		sql.append(" group by identificadorempenho) ee ");
		sql.append(" on e.identificador = ee.identificadorempenho ");
		sql.append(" left join (select identificadorempenho, sum(valorreforco) valorreforco from REFORCOEMPENHO ");
		sql.append(" group by identificadorempenho) re  on e.identificador = re.identificadorempenho  ");
		sql.append(new StringBuffer(" where  liq.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" ").toString());
		// The closing parenthesis ends the derived table, which is what lets the outer WHERE test
		// the diferenca alias; an alias defined in a select list cannot be used in the same
		// level's WHERE.
		sql.append(new StringBuffer(" and  liq.competencia = ").append(competencia).append(") ").toString());
		// Rounding to two places keeps tiny float residues from being reported: −0.004 rounds to
		// 0.00 and is skipped, while −0.02 stays negative and is listed.
		sql.append(" where round(diferenca, 2)  < 0 ");
		
		return sql.toString();
	}
	

	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaPagamentoEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// Same arithmetic with payments. An empenho of 800, no estorno or reforço, and payments of
		// 500 and 400 gives 800 − 900 = −100 and is listed.
		sql.append(" select  numeroempenho, codigounidadeorcamentaria, valorempenho, valorestorno, valorpagamentoempenho, valorempenho - ifnull(valorestorno,0) -  valorpagamentoempenho + ifnull(valorReforco, 0) as diferenca, ifnull(valorReforco, 0) as valorReforco ");
		// pag plays the role liq has in the liquidação check, picking the empenhos with a payment
		// in the given unit and competencia; le sums each payment minus its own estornos.
		sql.append(" from (select distinct identificadorunidadegestora, identificadorempenho, competencia from pagamentoEmpenho) pag ");
		sql.append(" join (select identificadorempenho, sum(valorPagamento - ifnull(valorEstornoPagamento,0)) valorpagamentoempenho ");
		sql.append(" from pagamentoempenho le ");
		sql.append(" left join (select identificadorpagamentoempenho, sum(valorEstornoPagamento) valorestornopagamento ");
		sql.append(" from EstornoPagamento ");
		sql.append(" group by identificadorPagamentoEmpenho) ele ");
		sql.append(" on ele.identificadorPagamentoEmpenho = le.identificador ");
		sql.append(" group by identificadorempenho ) le ");
		sql.append(" on pag.identificadorempenho = le.identificadorempenho ");
		sql.append(" join empenho e ");
		sql.append(" on pag.identificadorempenho = e.identificador ");
		sql.append(" left join (select identificadorempenho, sum(valorestorno) valorestorno from estornoempenho ");
		sql.append(" group by identificadorempenho) ee ");
		sql.append(" on e.identificador = ee.identificadorempenho ");
		sql.append(" left join (select identificadorempenho, sum(valorreforco) valorreforco from REFORCOEMPENHO ");
		sql.append(" group by identificadorempenho) re  on e.identificador = re.identificadorempenho  ");
		sql.append(new StringBuffer(" where  pag.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" ").toString());
		sql.append(new StringBuffer(" and  pag.competencia = ").append(competencia).append(") ").toString());
		sql.append(" where round(diferenca, 2)  < 0 ");
		
		return sql.toString();
	}

	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaSubEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// Same arithmetic with subempenhos. An empenho of 600 with a 100 reforço and subempenhos
		// of 400 and 350 gives 600 + 100 − 750 = −50 and is listed.
		sql.append(" select  numeroempenho, codigounidadeorcamentaria, valorempenho, valorestorno, valorSubEmpenho, valorempenho - ifnull(valorestorno,0) -  valorSubEmpenho + ifnull(valorReforco, 0) as diferenca, ifnull(valorReforco, 0) as valorReforco  ");
		// sub picks the empenhos with a subempenho in the unit and competencia; the le totals
		// still cover every subempenho of those empenhos.
		sql.append(" from ( select distinct identificadorunidadegestora, identificadorempenho, competencia from subEmpenho) sub ");
		sql.append(" join (select identificadorempenho, sum(valorSubempenho - ifnull(valorEstornoSubEmpenho,0)) valorSubEmpenho ");
		sql.append(" from subEmpenho le ");
		sql.append(" left join (select identificadorSubEmpenho, sum(valorEstornoSubEmpenho) valorEstornoSubEmpenho ");
		sql.append(" from EstornoSubEmpenho ");
		sql.append(" group by identificadorSubEmpenho) ele ");
		sql.append(" on ele.identificadorSubEmpenho = le.identificador ");
		sql.append(" group by identificadorempenho ) le ");
		sql.append(" on sub.identificadorempenho = le.identificadorempenho ");
		sql.append(" join empenho e ");
		sql.append(" on sub.identificadorempenho = e.identificador ");
		sql.append(" left join (select identificadorempenho, sum(valorestorno) valorestorno ");
		sql.append(" from estornoempenho ");
		sql.append(" group by identificadorempenho) ee ");
		sql.append(" on e.identificador = ee.identificadorempenho ");
		sql.append(" left join (select identificadorempenho, sum(valorreforco) valorreforco from REFORCOEMPENHO ");
		sql.append(" group by identificadorempenho) re  on e.identificador = re.identificadorempenho  ");
		sql.append(new StringBuffer(" where  sub.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" ").toString());
		sql.append(new StringBuffer(" and  sub.competencia = ").append(competencia).append(") ").toString());
		sql.append(" where round(diferenca, 2)  < 0 ");
		
		return sql.toString();
	}
	
	
	/**
	 * Verifica se o valor de Estorno da Liquidação, Estorno de Pagamento e Estorno de SubEmpenho é maior que o da Liquidação, Pagamento e SubEmpenho.
	 * @param tabela
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List verificaEstornoLiquidacaoPagamentoSubEmpenho(int tabela, int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		List list = new ArrayList();
		// Stays empty unless tabela is 4, 5 or 6.
		String query = new String();
		
		if (tabela == 4) // Estorno Liquidação
		{
			query = this.getSQLVerificaEstornoLiquidacaoEmpenho(competencia, identificadorUnidadeGestora);
		}
		else if (tabela == 5) // Estorno Pagamento
		{
			query = this.getSQLVerificaEstornoPagamentoEmpenho(competencia, identificadorUnidadeGestora);
		}
		else if (tabela == 6) // Estorno SubEmpenho
		{
			query = this.getSQLVerificaEstornoSubEmpenho(competencia, identificadorUnidadeGestora);
		}
		
		try
		{
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				stmt = conn.createStatement();
				rs = stmt.executeQuery(query);
				
				while(rs.next())
				{
					// The array has room for six values, but only tabela 6 fills the sixth. The
					// other two queries return five columns, so reading a sixth would fail, and
					// objec[5] stays null for them.
					Object objec[] = new Object[6];
					// The first five values are numeroempenho, codigoUnidadeOrcamentaria, the
					// original value, its summed estornos and diferenca, in select order.
					objec[0] = new Long(rs.getLong(1));
					objec[1] = new Integer(rs.getInt(2));
					objec[2] = new Double(rs.getDouble(3));
					objec[3] = new Double(rs.getDouble(4));
					objec[4] = new Double(rs.getDouble(5));
					
					if (tabela == 6)
					{
						objec[5] = new Long(rs.getLong(6));
					}
					
					list.add(objec);
				}				
				return list;
			}
			catch(Exception e)
			{
				throw new SfingeApplicationException(1303, e);
			}
			finally
			{
		        if (stmt != null)
				{
		        	stmt.close();   
		        	stmt = null; 
		        }
		        if (rs != null)
		        {
		        	rs.close();  
		        	rs = null; 
		        }
			}		
		}
		catch(SfingeApplicationException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}	
	
	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaEstornoLiquidacaoEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// Compares one liquidação with the sum of its own estornos. A liquidação of 300 with
		// estornos of 200 and 150 gives 300 − 350 = −50 and is listed.
		sql.append(" select numeroempenho, codigoUnidadeOrcamentaria, valorliquidacao, valorestornoliquidacao, valorliquidacao - valorestornoliquidacao as diferenca ");
		// eliq gives one row per liquidação that has an estorno in the given unit and competencia;
		// the unit and competencia tested are those of the estorno, not of the liquidação.
		sql.append(" from\t(select distinct identificadorunidadegestora, identificadorliquidacao, competencia ");
		sql.append(" from estornoliquidacao) eliq ");
		sql.append(" join\t(select identificadorempenho, identificador, dataliquidacao, valorliquidacao, valorestornoliquidacao ");
		sql.append(" from liquidacao le ");
		sql.append(" left join (select identificadorliquidacao, sum(valorEstornoLiquidacao) valorestornoliquidacao ");
		sql.append(" from EstornoLiquidacao ");
		sql.append(" group by identificadorLiquidacao) ele ");
		// Each liquidação reaching the eliq join has at least one estorno row, so ele supplies a
		// sum for it, which is why no ifnull appears here.
		sql.append(" on ele.identificadorLiquidacao = le.identificador) le ");
		sql.append(" on eliq.identificadorliquidacao = le.identificador ");
		sql.append(" join empenho e ");
		// Rows are per liquidação, so an empenho with several over-reversed liquidações appears
		// once for each.
		sql.append(" on le.identificadorempenho = e.identificador ");
		sql.append(new StringBuffer(" where \teliq.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" and ").toString());
		sql.append(new StringBuffer(" eliq.competencia = ").append(competencia).append(") ").toString());
		sql.append(" where round(diferenca, 2) < 0 ");
		
		return sql.toString();
	} 
	
	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaEstornoPagamentoEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// Same test for one payment and its summed EstornoPagamento values. A payment of 200 with
		// estornos of 120 and 90 gives −10 and is listed.
		sql.append(" select numeroempenho, codigoUnidadeOrcamentaria, valorPagamento, valorEstornoPagamento, valorPagamento - valorEstornoPagamento as diferenca ");
		sql.append(" from\t(select distinct identificadorunidadegestora, identificadorPagamentoEmpenho, competencia ");
		sql.append(" from EstornoPagamento) eliq ");
		sql.append(" join\t(select identificadorempenho, identificador, valorPagamento, valorEstornoPagamento ");
		sql.append(" from PagamentoEmpenho le ");
		sql.append(" left join (select identificadorPagamentoEmpenho, sum(valorEstornoPagamento) valorEstornoPagamento ");
		sql.append(" from EstornoPagamento ");
		sql.append(" group by identificadorPagamentoEmpenho) ele ");
		sql.append(" on ele.identificadorPagamentoEmpenho = le.identificador) le ");
		sql.append(" on eliq.identificadorPagamentoEmpenho = le.identificador ");
		sql.append(" join empenho e ");
		sql.append(" on le.identificadorempenho = e.identificador ");
		sql.append(new StringBuffer(" where \teliq.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" and ").toString());
		sql.append(new StringBuffer(" eliq.competencia = ").append(competencia).append(" ) ").toString());
		sql.append(" where round(diferenca, 2) < 0 ");
		
		return sql.toString();
	} 
	
	
	/**
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 */
	private String getSQLVerificaEstornoSubEmpenho(int competencia, int identificadorUnidadeGestora)
	{
		StringBuffer sql = new StringBuffer();
		sql.append(" select * from ( ");
		// Same test for one subempenho. numeroSubEmpenho is added as the sixth column, which the
		// caller reads only for tabela 6.
		sql.append(" select numeroempenho, codigoUnidadeOrcamentaria, valorSubEmpenho, valorEstornoSubEmpenho, valorSubEmpenho - valorEstornoSubEmpenho as diferenca, numeroSubEmpenho ");
		sql.append(" from (select distinct identificadorunidadegestora, identificadorSubEmpenho, competencia ");
		sql.append(" from EstornoSubEmpenho) eliq ");
		sql.append(" join (select identificadorempenho, identificador, numeroSubEmpenho, valorSubEmpenho, valorEstornoSubEmpenho ");
		sql.append(" from SubEmpenho le ");
		sql.append(" left join (select identificadorSubEmpenho, sum(valorEstornoSubEmpenho) valorEstornoSubEmpenho ");
		sql.append(" from EstornoSubEmpenho ");
		sql.append(" group by identificadorSubEmpenho) ele ");
		sql.append(" on ele.identificadorSubEmpenho = le.identificador) le ");
		sql.append(" on eliq.identificadorSubEmpenho = le.identificador ");
		sql.append(" join empenho e ");
		sql.append(" on le.identificadorempenho = e.identificador ");
		sql.append(new StringBuffer(" where \teliq.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" ").toString());
		sql.append(new StringBuffer(" and eliq.competencia = ").append(competencia).append(") ").toString());
		sql.append(" where round(diferenca, 2) < 0 ");
		
		return sql.toString();
	}
	
	
	/**
	 * Verifica se o Estorno do Empenho é maior que o próprio valor do Empenho menos a liquidação.
	 * 
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public List verificaEstornoEmpenho(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException
	{
		List list = new ArrayList();
		String query = new String();
		
		StringBuffer str = new StringBuffer();
		// The SQL is inline here rather than in a private builder, and is run through the same
		// JDBC read as the tabela-based checks.
		str.append(" select * from ( ");
		// diferenca = valorempenho − estornos − net liquidated + reforços. An empenho of 500 with
		// estornos of 300, 250 liquidated and no reforço gives 500 − 300 − 250 = −50 and is
		// listed.
		str.append(" select numeroempenho, codigounidadeorcamentaria, valorempenho, valorestorno, ifnull(valorliquidacaoempenho,0),  valorempenho - valorestorno -  ifnull(valorliquidacaoempenho,0) + ifnull(valorReforco, 0) as diferenca, ifnull(valorReforco, 0) as valorReforco ");
		// est picks the empenhos having an estorno in the given unit and competencia. Its inner
		// join with ee guarantees a valorestorno sum, so that column carries no ifnull.
		str.append(" from (select distinct identificadorunidadegestora, identificadorempenho, competencia ");
		str.append(" from estornoempenho) est ");
		str.append(" join (select identificadorempenho, sum(valorestorno) valorestorno ");
		str.append(" from estornoempenho ");
		str.append(" group by identificadorempenho) ee ");
		str.append(" on est.identificadorempenho = ee.identificadorempenho ");
		str.append(" join empenho e ");
		str.append(" on est.identificadorempenho = e.identificador ");
		// le is a left join here, so an empenho with estornos but no liquidação still appears,
		// with its liquidated total counted as 0.
		str.append(" left join (select identificadorempenho, sum(valorLiquidacao - ifnull(valorestornoliquidacao,0)) valorliquidacaoempenho ");
		str.append(" from liquidacao le ");
		str.append(" left join (select identificadorliquidacao, sum(valorEstornoLiquidacao) valorestornoliquidacao ");
		str.append(" from EstornoLiquidacao ");
		str.append(" group by identificadorLiquidacao) ele ");
		str.append(" on ele.identificadorLiquidacao = le.identificador ");
		str.append(" group by identificadorempenho ) le ");
		str.append(" on est.identificadorempenho = le.identificadorempenho ");
		str.append(" left join (select identificadorempenho, sum(valorreforco) valorreforco from REFORCOEMPENHO ");
		str.append(" group by identificadorempenho) re  on e.identificador = re.identificadorempenho  ");
		str.append(new StringBuffer(" where \test.identificadorunidadegestora = ").append(identificadorUnidadeGestora).append(" ").toString());
		str.append(new StringBuffer(" and est.competencia = ").append(competencia).append(") ").toString());
		str.append(" where round(diferenca, 2) < 0 ");
		
		query = str.toString();
		
		try
		{
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;
			try
			{
				stmt = conn.createStatement();
				rs = stmt.executeQuery(query);
				
				while(rs.next())
				{
					// Layout as in the liquidação check: the fifth value is the net liquidated
					// total, the sixth diferenca and the seventh valorReforco.
					Object objec[] = new Object[7];
					objec[0] = new Long(rs.getLong(1));
					objec[1] = new Integer(rs.getInt(2));
					objec[2] = new Double(rs.getDouble(3));
					objec[3] = new Double(rs.getDouble(4));
					objec[4] = new Double(rs.getDouble(5));
					objec[5] = new Double(rs.getDouble(6));
					objec[6] = new Double(rs.getDouble(7));
					
					list.add(objec);
				}				
				
				return list;
			}
			catch(Exception e)
			{
				throw new SfingeApplicationException(1303, e);
			}
			finally
			{
		        if (stmt != null)
				{
		        	stmt.close();   
		        	stmt = null; 
		        }
		        if (rs != null)
		        {
		        	rs.close();  
		        	rs = null; 
		        }
			}		
		}
		catch(SfingeApplicationException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return list;
	}
	
	
	/**
	 * Dado um número de competência, obtém o último número de empenho no ano desta competência.
	 * 
	 * @param competencia
	 * @param identificadorUnidadeGestora
	 * @return
	 * @throws SfingeApplicationException
	 */
	public long getUltimoNumeroEmpenho(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException {
		try 
		{
			// Builds the first competencia of the same four-character prefix: 123405 becomes
			// "123401". A competencia with fewer than four digits makes substring throw, and that
			// is wrapped below with code 1303.
			String competenciaInicio = new StringBuffer(String.valueOf(String.valueOf(competencia).substring(0, 4))).append("01").toString();
			
			StringBuffer sql = new StringBuffer();
			// HQL max over the mapped numeroEmpenho property, restricted below to one prefix range
			// and one unit.
			sql.append( "select max(e.numeroEmpenho) from Empenho e " );
			
			sql.append( new StringBuffer( "where e.competencia >= " ).append( competenciaInicio ).toString() );
			// The upper bound is strict, so only competencias before the given one count. For
			// 123405 that means 123401 through 123404, and for 123401 the range is empty.
			sql.append( new StringBuffer( " and e.competencia < " ).append( competencia ).toString() );
			sql.append( new StringBuffer( " and  e.identificadorUnidadeGestora = " ).append( identificadorUnidadeGestora ).toString() );
			
			Iterator iterator = super.getHibernateSession().iterate( sql.toString() );

			if (!iterator.hasNext()) 
			{
				return (long)0;
			}
			else
			{
				Object obj = iterator.next();
				
				// An empty range makes MAX null, which fails the instanceof test, so 0 means no
				// earlier empenho was found.
				if (obj instanceof Long) 
				{
					Long numeroEmpenho = (Long) obj;
					return numeroEmpenho.longValue();
				}
				else
				{
					return (long)0;
				}
			}
		
		}
		catch ( Exception e )
		{
			// Catches every Exception, not only HibernateException, so the substring failure above
			// is wrapped too.
			throw new SfingeApplicationException(1303, e);
		}
		
	}

}
