/*
 * Data access for accounting entries (LancamentoContabil), always restricted to one managing unit
 * (identificadorUnidadeGestora) passed in by the caller. Lookups go through Hibernate Criteria,
 * native SQL mapped back to the entity, HQL, or plain JDBC for sums and per-slip totals.
 * Entity-returning Criteria and native queries share the static lancamentoContabilClass, which the
 * first such call loads by name. Every HibernateException, and every SQLException from the JDBC
 * paths, is rethrown as SfingeApplicationException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/** 
 * 
 * DAO responsavel pelo acesso da base de dados a entidade lancamentoContabil. 
 */
public class LancamentoContabilDAO extends AbstractDAO{

	/**
	 * Recupera um objeto do tipo LancamentoContabil, conforme o filtro pela chave primária
	 *
	 * @param  pLancamentoContabil Objeto do tipo LancamentoContabil com as informações chaves preechidas.
	 * @throws SfingeApplicationException Caso ocorra algum erro na comunicação com o banco de dadados.
	 */
	public void findByPk(LancamentoContabil pLancamentoContabil, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			Session xSession = getHibernateSession();
	    	// Loaded lazily once and kept in the static field, so later calls on any instance
	    	// reuse the same Class object; a missing class becomes a NoClassDefFoundError rather
	    	// than a checked exception.
	    	if (lancamentoContabilClass == null) { 
	    		try {
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			Criteria xCriteria = xSession.createCriteria(lancamentoContabilClass);
			// Matches on the identifier already set in the argument, which doubles as the output
			// object.
			xCriteria.add(Expression.eq("identificador", new Integer(pLancamentoContabil.getIdentificador())));
			// Verifica se a unidade gestora logada é a mesma da secao
			xCriteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(pIdentificadorUnidadeGestora)));
			// uniqueResult throws a HibernateException if more than one row matches identificador
			// and unit, and returns null when none does; a found row's mapped properties are
			// copied into pLancamentoContabil.
			preencher(pLancamentoContabil, xCriteria.uniqueResult());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Lists the entries of one accounting account for the unit; an account with no entries yields
	 * an empty list.
	 */
	public List getListLancamentoContabil(ContaContabil pContaContabil, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			Session xSession = getHibernateSession();

	    	if (lancamentoContabilClass == null) { 
	    		try { 
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			Criteria xCriteria = xSession.createCriteria(lancamentoContabilClass);
			// Compares the mapped association property against the given account entity, so
			// pContaContabil must carry the key Hibernate uses to match it.
			xCriteria.add(Expression.eq("contacontabil", pContaContabil));
			xCriteria.add(Expression.eq("identificadorUnidadeGestora", new Integer(pIdentificadorUnidadeGestora)));
			return xCriteria.list(); 
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}//fim do getListLancamentoContabil()
	
	/** Carrega todos os lancamentos contabeis de uma competencia, ordenando pelo numero slip 
	 * @param pCompetencia
	 * @throws SfingeApplicationException
	 * @return
	 */
	public List getLancamentoContabil(long pCompetencia, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List xResults = new ArrayList();
		try {
			// Cria uma query
			StringBuffer vQuery = new StringBuffer();
			// In a native SQL query, {lancamentocontabil.*} is expanded by Hibernate to all
			// columns mapped for the alias given to createSQLQuery, so each row can be built as a
			// LancamentoContabil.
			vQuery.append("SELECT {lancamentocontabil.*} FROM LancamentoContabil lancamentocontabil");
			// Numeric arguments are appended straight into the SQL text; only numeric types reach
			// this query.
			vQuery.append(new StringBuffer(" WHERE competencia = ").append(pCompetencia).toString());
			vQuery.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());
			// Ordering by slip number keeps the entries of a slip together in the returned list.
			vQuery.append(" ORDER BY numeroslip");
			// cria uma sessao com o Hibernate
			Session xSession = super.getHibernateSession(); 
			// Cria uma SQLQuere com o tipo de entrada
	    	if (lancamentoContabilClass == null) { 
	    		try { 
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			// Cria a Query baseada no SQL e na Classe de entrada
			Query xQuery = xSession.createSQLQuery(vQuery.toString(), "lancamentocontabil", lancamentoContabilClass);
			// Carrega a lista de resultados como LancamentoContabil
			xResults =  xQuery.list();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResults;
	}

	/**
	 * Returns the entries of one slip with the given entry type for the unit, as
	 * LancamentoContabil objects.
	 */
	public List getLancamentoContabilPorTipo(String pNumeroSlip, long pTipo, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List xResults = new ArrayList();
		try {
			// Cria uma query
			StringBuffer vQuery = new StringBuffer();
			// The slip number is a string, so it is bound as positional parameter 0 rather than
			// concatenated; the numeric filters are appended directly.
			vQuery.append("SELECT {lancamentocontabil.*} FROM LancamentoContabil lancamentocontabil where numeroslip = ?");
			vQuery.append(new StringBuffer(" AND   identificadorTipoLancamento = ").append(pTipo).toString());
			vQuery.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());
			// cria uma sessao com o Hibernate
			Session xSession = super.getHibernateSession(); 
			// Cria uma SQLQuere com o tipo de entrada
	    	if (lancamentoContabilClass == null) { 
	    		try { 
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			// Cria a Query baseada no SQL e na Classe de entrada
			Query xQuery = xSession.createSQLQuery(vQuery.toString(), "lancamentocontabil", lancamentoContabilClass);
			xQuery.setString(0, pNumeroSlip);
			// Carrega a lista de resultados como LancamentoContabil
			xResults =  xQuery.list();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResults;
	}

  	/** Retorna um lancamento contabil precisamente identificado pela chave primaria composta. 
	 * @param pNumeroSlip,
	 * @param pNumeroSequencial,
	 * @param pCompetencia
	 * @throws SfingeApplicationException
	 * @return
	 */
	public LancamentoContabil getChaveUnica(String pNumeroSlip, int pNumeroSequencial, int pCompetencia, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Stays null when no row matches the four key values, and null is then returned to the
		// caller.
		LancamentoContabil xLancamentoContabil = null;
		try {
			Session xSession = super.getHibernateSession();
	    	if (lancamentoContabilClass == null) { 
	    		try { 
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			// Slip number, sequence number, competencia and unit together form the unique key, so
			// uniqueResult normally gets zero or one row; more than one raises HibernateException,
			// which becomes code 1303.
			xLancamentoContabil = (LancamentoContabil) xSession.createCriteria(lancamentoContabilClass).add(Expression.eq("numeroslip", pNumeroSlip)).add(Expression.eq("numerosequencial", new Integer(pNumeroSequencial))).add(Expression.eq("competencia", new Integer(pCompetencia))).add(Expression.eq("identificadorUnidadeGestora", new Integer(pIdentificadorUnidadeGestora))).uniqueResult();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xLancamentoContabil;
	}//fim do getChaveUnica()

	/**
	 * Sums valorlancamento over one account, entry type and movement type for the unit, with the
	 * period filter chosen by pTipoSelect, and returns 0.0 when no value comes back.
	 */
	public double getSomatorioLancamentoContabilRelatorio(long pIdentificadorContaContabil, long pIdentificadorTipoLancamento, long pIdentificadorTipoMovimento, long pCompetenciaAtual, long pCompetenciaAnterior, int pTipoSelect, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		Double xSomatorio = null;
		try {
			long t1 = System.currentTimeMillis();
			// Cria uma query
			StringBuffer vQuery = new StringBuffer();
			// Table and column names here are database names, not mapped properties, because the
			// text runs through JDBC below, not through Hibernate.
			vQuery.append("SELECT SUM(valorlancamento) FROM LancamentoContabil");
			vQuery.append(" WHERE");
			vQuery.append(new StringBuffer(" identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());
			vQuery.append(new StringBuffer(" AND identificadorContaContabil = ").append(pIdentificadorContaContabil).toString());
			vQuery.append(new StringBuffer(" AND identificadorTipoLancamento = ").append(pIdentificadorTipoLancamento).toString());
			vQuery.append(new StringBuffer(" AND identificadorTipoMovimentoContabil = ").append(pIdentificadorTipoMovimento).toString());
			// Case 1 keeps rows whose Competencia shares its first four characters with
			// pCompetenciaAtual; if that is 202305, LEFT gives 2023. Case 2 also caps Competencia
			// at pCompetenciaAnterior. Case 3 needs an exact match. Any other value adds no period
			// filter, so every period is summed.
			switch (pTipoSelect){
				case 1: {			
					vQuery.append(new StringBuffer(" AND   LEFT(Competencia, 4) = LEFT(").append(pCompetenciaAtual).append(", 4)").toString());
					break;
				}
				case 2: {
					vQuery.append(new StringBuffer(" AND   LEFT(Competencia, 4) = LEFT(").append(pCompetenciaAtual).append(", 4)").toString());
					vQuery.append(new StringBuffer(" AND   Competencia <= ").append(pCompetenciaAnterior).toString());
					break;	
				}
				case 3: {
					vQuery.append(new StringBuffer(" AND   Competencia = ").append(pCompetenciaAtual).toString());
					break;
				}
					
			}/* switch */
			// Uses the JDBC connection behind the Hibernate session, so the query runs in the same
			// connection the session works on.
			Connection xConnection = getHibernateSession().connection();
			Statement xStatement = null;
			ResultSet xResultSet = null;
			try {
				xStatement = xConnection.createStatement();
				xResultSet = xStatement.executeQuery(vQuery.toString());
				// An aggregate without GROUP BY returns one row even when nothing matches; SUM is
				// then SQL NULL, which getDouble reads as 0.
				if (xResultSet.next())
					xSomatorio = new Double(xResultSet.getDouble(1));
			} finally {
				// The result set and statement are closed in finally, so they are released even
				// when executeQuery or reading the row throws.
				if (xResultSet != null) {
					xResultSet.close();
				}
				if (xStatement != null) {
					xStatement.close();
				}
			}
			long t2 = System.currentTimeMillis() - t1;
			// Prints the elapsed milliseconds of building and running the query to standard output
			// on each call.
			System.out.println(new StringBuffer("getSomatorioLancamentoContabilRelatorio: ").append(t2).toString());
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch(SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		// Null only when the result set had no row at all; the caller always receives a primitive
		// double.
		return xSomatorio == null ? 0.0d : xSomatorio.doubleValue();
	}

	/**
	 * Fetches every entry of the account whose numeric identifier is given, for the unit, with no
	 * ordering clause.
	 */
	public List getLancamentoContabilPorContaContabil(int pCodigoContaconrtabil, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List xResults = new ArrayList();
		try {
			// Cria uma query
			StringBuffer vQuery = new StringBuffer();
			vQuery.append("SELECT {lancamentocontabil.*} FROM LancamentoContabil lancamentocontabil ");
			vQuery.append(new StringBuffer(" where   identificadorContaContabil = ").append(pCodigoContaconrtabil).toString());
			vQuery.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());

			// cria uma sessao com o Hibernate
			Session xSession = super.getHibernateSession(); 
			// Cria uma SQLQuere com o tipo de entrada
	    	if (lancamentoContabilClass == null) { 
	    		try { 
	    			lancamentoContabilClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil");
	    		} catch (ClassNotFoundException e) {
	    			throw new NoClassDefFoundError(e.getMessage());
	    		}
	    	}
			// Cria a Query baseada no SQL e na Classe de entrada
			Query xQuery = xSession.createSQLQuery(vQuery.toString(), "lancamentocontabil", lancamentoContabilClass);

			// Carrega a lista de resultados como LancamentoContabil
			xResults =  xQuery.list();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResults;
	}

	/**
	 * Construtor padrão
	 * @param pSessionID
	 */
	public LancamentoContabilDAO(String pSessionID) throws SfingeHibernateException {
		// The session id goes to AbstractDAO, which supplies the Hibernate session used by each
		// query here.
		super(pSessionID);
	}
	
	/**
	 * Returns one element per distinct slip number in the competencia for the unit, sorted
	 * ascending; GROUP BY removes duplicates from slips with several entries.
	 */
	public List getNumeroSlip(long pCompetencia, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List xResult;
		try {
			StringBuffer vQuery = new StringBuffer();
			// HQL, not native SQL: LancamentoContabil is the mapped entity name and the list holds
			// slip number values, not entities.
			vQuery.append("SELECT l.numeroslip FROM LancamentoContabil l ");
			vQuery.append(new StringBuffer(" WHERE competencia = ").append(pCompetencia).toString());
			vQuery.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());
			vQuery.append(" GROUP BY l.numeroslip");
			vQuery.append(" ORDER BY l.numeroslip");
			Query xQuery = super.getHibernateSession().createQuery(vQuery.toString());
			xResult = xQuery.list();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResult;
	}
	
	/**
	 * Totals the entry values of one slip and entry type for the unit.
	 */
	public double getSomatorioValorLancamento(String pNumeroSlip, long pIdentificadorTipoLancamento, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		Double xResult;
		try {
			StringBuffer vQuery = new StringBuffer();
			vQuery.append("SELECT SUM(l.valorlancamento) FROM LancamentoContabil l ");
			vQuery.append(" WHERE ");
			vQuery.append(new StringBuffer(" identificadorUnidadeGestora = ").append(pIdentificadorUnidadeGestora).toString());
			vQuery.append(" AND numeroslip = ?");
			vQuery.append(new StringBuffer(" AND identificadorTipoLancamento = ").append(pIdentificadorTipoLancamento).toString());
			// Because the slip number is fixed by the parameter, grouping by it yields at most one
			// row, which lets uniqueResult be used; with no matching entries it returns null and
			// the method returns 0.0.
			vQuery.append(" GROUP BY l.numeroslip");
			Query xQuery = super.getHibernateSession().createQuery(vQuery.toString());
			xQuery.setString(0, pNumeroSlip);
			xResult = (Double) xQuery.uniqueResult();
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResult == null ? 0.0d : xResult.doubleValue();
	}
	
	/**
	 * Finds the slips of a competencia for the unit whose credit and debit totals differ by more
	 * than 0.01, returning one Object[3] per slip: slip number as String, credit total and debit
	 * total as Double.
	 */
	public List verificaDiferencaCreditoDebito(int pCompetencia, int pIdentificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		ArrayList xResult = new ArrayList();
		StringBuffer vQuery = new StringBuffer();
		String SQL = new String();
		vQuery.append("select * from ");
		// Within each slip, entries of type 1 add to CREDITO and type 2 to DEBITO; entries of any
		// other type add 0 to both.
		vQuery.append("(select numeroslip, SUM(CASE WHEN IDENTIFICADORTIPOLANCAMENTO = 1 THEN VALORLANCAMENTO else 0  END)  as CREDITO, SUM(CASE WHEN IDENTIFICADORTIPOLANCAMENTO = 2 THEN VALORLANCAMENTO else 0  END)  as DEBITO ");
		vQuery.append("from LancamentoContabil ");
		vQuery.append(new StringBuffer("where identificadorunidadegestora = ").append(pIdentificadorUnidadeGestora).toString());
		vQuery.append(new StringBuffer(" and competencia = ").append(pCompetencia).toString());
		vQuery.append(" GROUP by numeroslip) ");
		// The 0.01 tolerance absorbs rounding: credits 100.00 against debits 99.995 differ by
		// 0.005 and are left out, while 100.00 against 99.98 differ by 0.02 and are returned.
		vQuery.append("as LC where ABS(CREDITO - DEBITO) > 0.01 ");
		
		SQL = vQuery.toString();
		try{
			Connection xConnection = getHibernateSession().connection();
			Statement xStatement = null;
			ResultSet xResultSet = null;
			try {
				xStatement = xConnection.createStatement();
				xResultSet = xStatement.executeQuery(SQL);
				// No ordering is requested, so the order of slips in the list is whatever the
				// database returns.
				while (xResultSet.next()){
					Object[] objec = new Object[3];
					objec[0] = xResultSet.getString(1);
					objec[1] = new Double(xResultSet.getDouble(2));
					objec[2] = new Double(xResultSet.getDouble(3));
					xResult.add(objec);
				}
			} catch (SQLException e) {
				// SQL errors while running or reading the query are wrapped here; the outer
				// SQLException handler covers failures from close() in the finally block.
				throw new SfingeApplicationException(1303L, e);
			} finally {
				if (xStatement != null) {
					xStatement.close();
					xStatement = null;
				}
				if (xResultSet != null) {
					xResultSet.close();
					xResultSet = null;
				}
			}
		} catch(HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch(SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}
		return xResult; 
	}
	
	/**
	 * Static, so it is shared by every DAO instance; it stays null until the first method that
	 * needs it assigns it.
	 */
	static Class lancamentoContabilClass;
}
