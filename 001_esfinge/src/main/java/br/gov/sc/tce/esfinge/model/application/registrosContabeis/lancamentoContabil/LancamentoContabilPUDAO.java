/*
 * Reads and reports on the accounting entries (LancamentoContabilPlanoUnico) of one management
 * unit, identified by identificadorUnidadeGestora. Simple lookups use Hibernate Criteria, or
 * native SQL mapped back to the entity. The report methods instead take the JDBC connection behind
 * the Hibernate session and read column values directly. Two report flows depend on call order
 * over session temporary tables: balanceteRazaoPre fills W_BalanceteBimestral and
 * listarBalanceteRazao reads it, while preCon200aCon204 fills tmp_ComparativoSaldosControleDFR for
 * con200 to con204 and posCon200aCon204 drops it. Most failures come out as
 * SfingeApplicationException or SfingeBusinessException with code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteDespesaPorElemento;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteDespesaPorFonte;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteRazao;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioBalanceteReceitaArrecadada;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioComparativoSaldosControleDisponibilidade;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioControleDisponibilidadePorFonteRecurso;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Conjunction;
import net.sf.hibernate.expression.Expression;

public class LancamentoContabilPUDAO extends AbstractDAO {

	/**
	 * Queries by the identifier already set on lancamentocontabil plus the given unit, and hands
	 * the result to preencher together with the caller's object; the method itself returns
	 * nothing. uniqueResult yields null when no row matches, and that null is what preencher
	 * receives. More than one match raises a HibernateException, which is rethrown as
	 * SfingeApplicationException 1303.
	 */
	public void findByPk(LancamentoContabilPlanoUnico lancamentocontabil, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			Session hibernateSession = getHibernateSession();

			Criteria crt = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class);
			// The int identifiers are wrapped in Integer because Criteria comparisons take
			// objects, not primitives.
			crt.add(Expression.eq("identificador", new Integer(lancamentocontabil.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			preencher(lancamentocontabil, crt.uniqueResult());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Returns every entry of the given account for the unit, across all competencias and in no set
	 * order. The account is matched as an entity, so Hibernate compares it by its mapped
	 * identifier rather than by its other fields.
	 */
	public List getListLancamentoContabil(ContaContabilPlanoUnico contacontabil, int identificadorUnidadeGestora)  throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = getHibernateSession();

			Criteria crt = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class);
			crt.add(Expression.eq("contaContabilPlanoUnico", contacontabil));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			List lancamentoContabil = crt.list();

			return lancamentoContabil;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}


	/**
	 * Same filter as the two-argument overload plus an exact competencia, which narrows the list
	 * to a single period.
	 */
	public List getListLancamentoContabil(ContaContabilPlanoUnico contacontabil, int competencia, int identificadorUnidadeGestora)  throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session hibernateSession = getHibernateSession();

			Criteria crt = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class);
			crt.add(Expression.eq("contaContabilPlanoUnico", contacontabil));
			crt.add(Expression.eq("competencia", new Integer(competencia)));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			List lancamentoContabil = crt.list();

			return lancamentoContabil;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLancamentoContabil (long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List list = new ArrayList();
		try {

			StringBuffer sql = new StringBuffer();
			// The {lancamentocontabil.*} placeholder lets Hibernate expand the alias into the
			// entity's mapped columns, so each row comes back as a LancamentoContabilPlanoUnico
			// object.
			sql.append("SELECT {lancamentocontabil.*} FROM LancamentoContabilPlanoUnico lancamentocontabil");
			// The numbers are written into the SQL text, so competencia 5 and unit 12 produce
			// "WHERE competencia = 5 AND identificadorUnidadeGestora = 12".
			sql.append(new StringBuffer(" WHERE competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			sql.append(" ORDER BY numeroControle");

			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"lancamentocontabil",LancamentoContabilPlanoUnico.class);
			// The result replaces the initial empty list; it is sorted by numeroControle as text
			// or number, depending on the column type.
			list =  sqlQuery.list();

			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}


	}

	/**
	 * Finds the unit's entries with one control number and one entry type
	 * (identificadorTipoLancamento, the 1 or 2 that other queries here sum as credit or debit).
	 * Only the control number is bound; the type and unit are appended as text.
	 */
	public List getLancamentoContabilPorTipo (String numeroControle, long idTipoLancamento, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List list = new ArrayList();
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {lancamentocontabil.*} FROM LancamentoContabilPlanoUnico lancamentocontabil where numeroControle = ?");
			sql.append(new StringBuffer(" AND   identificadorTipoLancamento = ").append(idTipoLancamento).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());			

			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"lancamentocontabil",LancamentoContabilPlanoUnico.class);
			// Hibernate Query positions start at 0, unlike JDBC's 1, so index 0 is the single ? in
			// the WHERE clause.
			sqlQuery.setString(0, numeroControle);
			list =  sqlQuery.list();

			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}


	}


	/**
	 * Passes sessionId to AbstractDAO, whose getHibernateSession() gives every method here its
	 * session and, through it, the JDBC connection.
	 */
	public LancamentoContabilPUDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}


	/**
	 * Looks an entry up by the triple numeroControle, numeroSequencial and unit, and returns null
	 * when none matches. uniqueResult throws HibernateException if the stored data holds the
	 * triple more than once, and that surfaces as SfingeApplicationException 1303.
	 */
	public LancamentoContabilPlanoUnico getChaveUnica(String numeroControle,  int numeroSequencial , int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			LancamentoContabilPlanoUnico lancamentocontabil = null;

			Session hibernateSession = super.getHibernateSession();
			Criteria crt = hibernateSession.createCriteria(br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico.class);
			crt.add(Expression.eq("numeroControle", numeroControle));			
			crt.add(Expression.eq("numeroSequencial", new Integer(numeroSequencial)));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			lancamentocontabil = (LancamentoContabilPlanoUnico) crt.uniqueResult();

			return lancamentocontabil;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}


	/**
	 * Lista os lançamentos com o número de controle e a data de lançamento informados.
	 *
	 * @param numeroControle
	 * @param dataLancamento
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException 
	 */
	public List getByNumeroControleDataLancamento(String numeroControle, Date dataLancamento, int identificadorUnidadeGestora) throws SfingeApplicationException {
		// getHibernateSession can throw SfingeHibernateException, and it is caught here as well.
		// That is why the method declares only SfingeApplicationException. The matching rows come
		// back in no set order.
		try {
			Session hibernateSession = super.getHibernateSession();
			// dataLancamento is compared for equality in the database, so the Date must hold
			// exactly the stored value for an entry to match.
			List lancamentoscontabis = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class)
					.add(Expression.eq("numeroControle", numeroControle))
					.add(Expression.eq("dataLancamento", dataLancamento))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

			return lancamentoscontabis;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SfingeHibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	

	/**
	 * Lista os lançamentos com o número de controle informado e data de lançamento diferente da informada.
	 *
	 * @param numeroControle
	 * @param dataLancamento
	 * @param identificadorUnidadeGestora
	 * @throws SfingeApplicationException 
	 */
	public List getLancamentoComDataDiff(String numeroControle, Date dataLancamento, int identificadorUnidadeGestora) throws SfingeApplicationException {
		// Complement of getByNumeroControleDataLancamento, with the same control number and unit
		// but a different date. Under SQL's three-valued logic, not(dataLancamento = x) is unknown
		// when dataLancamento is null. Entries with no date are therefore returned by neither
		// method.
		List lancamentosContabeis = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			lancamentosContabeis = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class)
					.add(Expression.not(Expression.eq("dataLancamento", dataLancamento)))
					.add(Expression.eq("numeroControle", numeroControle))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).list();

			return lancamentosContabeis;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SfingeHibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	


	/**
	 * All entries of one competencia and unit, unordered. Unlike the lookups just above, a
	 * SfingeHibernateException from getHibernateSession is passed through unchanged and is not
	 * wrapped.
	 */
	public List listLancamentoContabilPU(int competencia, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {

		try {
			List lancamentosContabeis = null;

			Session hibernateSession = super.getHibernateSession();
			lancamentosContabeis = hibernateSession.createCriteria(LancamentoContabilPlanoUnico.class)
					.add(Expression.eq("competencia", new Integer(competencia)))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))					
					.list();
			return lancamentosContabeis;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}


	/**
	 * Returns one Object[] per control number and entry date whose type-1 sum (CREDITO) and type-2
	 * sum (DEBITO) differ by more than 0.01. Element 0 is NUMEROCONTROLE, 1 is the credit sum as a
	 * Double and 2 the debit sum. Example: credits 100.00 and debits 99.98 differ by 0.02 and the
	 * pair is returned; 100.00 against 99.995 differs by 0.005 and it is not.
	 */
	public List verificaDiferencaCreditoDebito (int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		List list = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append("select * from ");
		sb.append("(select NUMEROCONTROLE, SUM(CASE WHEN IDENTIFICADORTIPOLANCAMENTO = 1 THEN VALORLANCAMENTO else 0  END) as CREDITO, SUM(CASE WHEN IDENTIFICADORTIPOLANCAMENTO = 2 THEN VALORLANCAMENTO else 0  END) as DEBITO ");
		sb.append("from LancamentoContabilPlanoUnico ");
		sb.append(new StringBuffer("where identificadorunidadegestora = ").append(identificadorUnidadeGestora).toString());
		sb.append(new StringBuffer(" and competencia = ").append(competencia).toString());
		// Grouping also by DATALANCAMENTO checks each date of a control number on its own, so a
		// control number posted on two dates can appear twice in the result.
		sb.append(" GROUP by NUMEROCONTROLE, DATALANCAMENTO) ");
		sb.append("as LC where ABS(CREDITO - DEBITO) > 0.01 ");	

		// Any exception from connecting, executing or reading is printed and swallowed. The caller
		// then receives the rows collected before the failure, possibly none, and never an
		// exception.
		try {
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;
			try {

				stmt = conn.createStatement();			
				rs = stmt.executeQuery(sb.toString());

				while (rs.next()) {

					Object [] objec = new Object[3];
					objec[0] = rs.getString(1);
					objec[1] = new Double(rs.getDouble(2));
					objec[2] = new Double(rs.getDouble(3));

					list.add(objec);			
				}
				return list;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (stmt != null) {
					stmt.close();
					stmt = null;
				}
				if (rs != null) {
					rs.close();
					rs = null;
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}



		return list;
	}


	/**
	 * Lista os lançamentos que atendem aos filtros informados.
	 *
	 * @param competencias
	 * @param ugID
	 * @param tipoID
	 * @param prefixo
	 * @return 
	 * @exception SfingeApplicationException, SfingeHibernateException
	 */
	public List listaLancamentoContabil(int[] competencias, int ugID, long[] tipoID, int[] prefixo, int[] codTipoContaCorrente, Integer idTipoLancamento,int[] anoMes, int[] idSistema) throws SfingeApplicationException, SfingeHibernateException{
		// The native query maps alias lcpu back to the entity. geraSqlFromWhere supplies FROM and
		// WHERE, joining ContaContabilPlanoUnico as cc, so filters can test account fields while
		// only lcpu columns are selected. listaLancamentoContabil, somaLancamentoContabil and
		// contaLancamentoContabil share that builder. For the same arguments, the list, the sum
		// and the count therefore cover the same rows.
		List lista = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {lcpu.*} ");

			geraSqlFromWhere(competencias, ugID, tipoID, prefixo, codTipoContaCorrente, idTipoLancamento, anoMes, idSistema, sql);

			/*** Ordenação ***/
			sql.append(" ORDER BY NUMEROCONTROLE, NUMEROSEQUENCIAL");

			Session hibernateSession = super.getHibernateSession();
			// Sorting by control number and then sequence keeps the lines of one control number
			// together and in order.
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(),"lcpu", LancamentoContabilPlanoUnico.class);
			lista =  sqlQuery.list();

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Soma o valor dos lançamentos que atendem aos filtros informados.
	 *
	 * @param competencias
	 * @param ugID
	 * @param tipoID
	 * @param prefixo
	 * @return 
	 * @exception SfingeApplicationException, SfingeHibernateException
	 */
	public Double somaLancamentoContabil(int[] competencias, int ugID, long[] tipoID, int[] prefixo, int[] codTipoContaCorrente, Integer idTipoLancamento,int[] anoMes, int[] idSistema) throws SfingeApplicationException, SfingeHibernateException{
		// Sums valorLancamento through plain JDBC over the rows selected by geraSqlFromWhere.
		Double soma = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT sum(valorLancamento) ");

			geraSqlFromWhere(competencias, ugID, tipoID, prefixo, codTipoContaCorrente, idTipoLancamento, anoMes, idSistema, sql);


			/*** JDBC ***/
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql.toString());
			// An aggregate without GROUP BY always returns one row, and getDouble reads SQL NULL
			// as 0. With no matching entries the result is therefore 0.0, not null; null would
			// only come back from an empty result set.
			if (rs.next()) {
				soma = new Double(rs.getDouble(1));
			}

			return soma;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Conta os lançamentos que atendem aos filtros informados.
	 *
	 * @param competencias
	 * @param ugID
	 * @param tipoID
	 * @param prefixo
	 * @return 
	 * @exception SfingeApplicationException, SfingeHibernateException
	 */
	public int contaLancamentoContabil(int[] competencias, int ugID, long[] tipoID, int[] prefixo, int[] codTipoContaCorrente,Integer idTipoLancamento, int[] anoMes, int[] idSistema) throws SfingeApplicationException, SfingeHibernateException{
		// Same filter as somaLancamentoContabil, but with count(*); when nothing matches, the
		// single row holds 0.
		int soma = 0;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT count(*) ");

			geraSqlFromWhere(competencias, ugID, tipoID, prefixo, codTipoContaCorrente, idTipoLancamento, anoMes, idSistema, sql);


			/*** JDBC ***/
			Connection conn = this.getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;

			stmt = conn.createStatement();
			rs = stmt.executeQuery(sql.toString());
			if (rs.next()) {
				soma = rs.getInt(1);
			}

			return soma;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	

	/**
	 * Monta as cláusulas FROM e WHERE da consulta de lançamentos a partir dos filtros informados.
	 *
	 * @param competencias
	 * @param ugID
	 * @param tipoID
	 * @param prefixo
	 * @param sql
	 */
	private void geraSqlFromWhere(int[] competencias, int ugID, long[] tipoID, int[] prefixo, int[] codTipoContaCorrente, Integer idTipoLancamento, int[] anoMes, int[] idSistema, StringBuffer sql) {
		/*** From e Where ***/
		sql.append(" FROM LancamentoContabilPlanoUnico lcpu");
		// The unit and the implicit join lcpu.identificadorContaContabilPlanoUnico =
		// cc.identificador are the only fixed conditions. Each array filter below is skipped when
		// null or empty. Within one filter the values are OR-ed inside a single AND group, and
		// different filters are AND-ed. Example: tipoID {1, 2} appends " AND
		// ((lcpu.identificadorTipoMovimentoContabil = 1) OR
		// (lcpu.identificadorTipoMovimentoContabil = 2))".
		sql.append(", ContaContabilPlanoUnico cc ");
		sql.append(new StringBuffer(" WHERE lcpu.identificadorUnidadeGestora = ").append(ugID).toString());
		sql.append(" and lcpu.identificadorContaContabilPlanoUnico = cc.identificador ");


		/*** Tipo Movimento ***/
		if (tipoID != null && tipoID.length > 0) {
			// The first value opens the extra parenthesis that the ")" after the loop closes;
			// every array filter below follows the same pattern.
			sql.append(new StringBuffer(" AND ((lcpu.identificadorTipoMovimentoContabil = ").append(tipoID[0]).append(")").toString());
			for (int i = 1; i < tipoID.length; i++) {
				sql.append(new StringBuffer(" OR (lcpu.identificadorTipoMovimentoContabil = ").append(tipoID[i]).append(")").toString());
			}
			sql.append(")");
		}

		/*** Competências ***/
		if (competencias != null && competencias.length > 0) {
			// competencias match lcpu.COMPETENCIA exactly, so passing several values selects
			// several whole periods.
			sql.append(new StringBuffer(" AND ((lcpu.COMPETENCIA = ").append(competencias[0]).append(")").toString());
			for (int i = 1; i < competencias.length; i++) {
				sql.append(new StringBuffer(" OR (lcpu.COMPETENCIA = ").append(competencias[i]).append(")").toString());
			}
			sql.append(")");
		}

		/*** Prefixo Conta Contábil ***/
		int divisor = 0;
		// A prefix matches when integer division of the account code leaves exactly the prefix
		// digits, with nine-digit codes assumed. Prefix 112 has length 3, giving 10^(9-3) =
		// 1000000, and 112345678 / 1000000 = 112 matches. A nine-digit prefix gives divisor 1, an
		// exact match. A longer prefix makes pow return a fraction that the int cast turns into 0,
		// so prefixes must have at most nine digits.
		if (prefixo != null && prefixo.length > 0) {
			/* padronização da quantidade de 0's  */
			divisor = (int)	java.lang.Math.pow(10, 9 - String.valueOf(prefixo[0]).length());							
			sql.append(new StringBuffer(" AND (((cc.codigoConta/").append(divisor).append(") = ").append(prefixo[0]).append(")").toString());
			for (int i = 1; i < prefixo.length; i++) {
				/* padronização da quantidade de 0's  */
				divisor = (int)	java.lang.Math.pow(10, 9 - String.valueOf(prefixo[i]).length());							
				// The divisor was recomputed for this prefix just above, so prefixes of different
				// lengths can be mixed. For example, {1, 21} tests codigoConta/100000000 = 1 or
				// codigoConta/10000000 = 21.
				sql.append(new StringBuffer("OR ((cc.codigoConta/").append(divisor).append(") = ").append(prefixo[i]).append(")").toString());
			}
			sql.append(")");
		}

		/*** Identificador do Sistema de Plano de Contas ***/
		if (idSistema != null && idSistema.length > 0){
			// idSistema restricts the join to accounts of the listed IDENTIFICADORSISTEMACONTAS
			// values.
			sql.append(new StringBuffer(" AND ((cc.IDENTIFICADORSISTEMACONTAS = ").append(idSistema[0]).append(")").toString());
			for (int i = 1; i < idSistema.length; i++) {
				sql.append(new StringBuffer(" OR (cc.IDENTIFICADORSISTEMACONTAS = ").append(idSistema[i]).append(")").toString());
			}
			sql.append(")");			
		}

		/*** Tipo Lançamento (Débito/Crédito) ***/
		if (idTipoLancamento != null)
			sql.append(new StringBuffer("AND (lcpu.IDENTIFICADORTIPOLANCAMENTO = ").append(idTipoLancamento).append(")").toString());

		/*** Código Tipo Conta-Corrente ***/
		if (codTipoContaCorrente != null && codTipoContaCorrente.length > 0)
		{
			// codTipoContaCorrente holds codes from TIPOCONTACORRENTE, not identifiers, so a
			// subquery maps them to the identifiers stored on the account. The "))" after the loop
			// closes the IN subquery and then the AND group.
			sql.append(new StringBuffer(" AND (cc.iDENTIFICADORTIPOCONTACORRENTE in (select IDENTIFICADOR from TIPOCONTACORRENTE where (CODIGOTIPOCONTACORRENTE = ").append(codTipoContaCorrente[0]).append(")").toString());
			for (int i = 1; i < codTipoContaCorrente.length; i++) {
				sql.append(new StringBuffer(" OR (CODIGOTIPOCONTACORRENTE = ").append(codTipoContaCorrente[i]).append(")").toString());
			}
			sql.append("))");
		}

		/*** Ano/Mês do Lançamento ***/
		if (anoMes != null && anoMes.length > 0)
		{
			// Builds the entry's year-month from YEAR and MONTH of DATALANCAMENTO, inserting '0'
			// for months 1 to 9 so the month always takes two digits, and compares it with each
			// anoMes value.
			sql.append(new StringBuffer(" AND ((YEAR(lcpu.DATALANCAMENTO) + case WHEN MONTH(lcpu.DATALANCAMENTO) <= 9 then '0' else '' end  + MONTH(lcpu.DATALANCAMENTO) = ").append(anoMes[0]).append(")").toString());
			for (int i = 1; i < anoMes.length; i++) {
				sql.append(new StringBuffer(" OR (YEAR(lcpu.DATALANCAMENTO) + case WHEN MONTH(lcpu.DATALANCAMENTO) <= 9 then '0' else '' end  + MONTH(lcpu.DATALANCAMENTO) = ").append(anoMes[i]).append(")").toString());
			}
			sql.append(")");
		}
	}
	
	/**
	 * Returns the unit's entries of one movement type within the listed competencias, but only
	 * when the unit belongs to a tipoUnidade whose code differs from tipoUnidade. Every fetched
	 * entry has identificadorUnidadeGestora = unidadeGestora, so the filter below keeps either all
	 * of them or none.
	 */
	public List listarExcetoTipoUnidade(List competencias, Tipomovimentocontabil tipoMov, int tipoUnidade, int unidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        List list = new ArrayList();	    
		try {
			/*** Lançamentos ***/
			Session session = super.getHibernateSession();
		    Criteria criteria = session.createCriteria(LancamentoContabilPlanoUnico.class);
		    // The Conjunction requires all three conditions. competencias goes into an SQL IN, so
		    // it must hold the competencia values to include.
		    Conjunction any = Expression.conjunction();
		    any.add(Expression.eq("identificadorUnidadeGestora", new Integer(unidadeGestora)));
		    any.add(Expression.eq("tipoMovimentoContabil", tipoMov));
		    any.add(Expression.in("competencia", competencias));
		    criteria.add(any);
		    List lancamentos = criteria.list();
		    /*** Unidades ***/
			Session hibernateSession = super.getHibernateSession();
			// Loads every unit of another tipoUnidade code across the whole table; the list serves
			// only as the membership test below.
			List unidades = hibernateSession.createCriteria(br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora.class).createCriteria("tipoUnidade").add(Expression.not(Expression.eq("codigoTipoUnidade", new Integer(tipoUnidade)))).list();

			/*** Mantém apenas lançamentos de unidades de outro tipo ***/
			Iterator it = lancamentos.iterator();
			while (it.hasNext()) {
				LancamentoContabilPlanoUnico lancamento = (LancamentoContabilPlanoUnico) it.next();
				Iterator itU = unidades.iterator();
				while (itU.hasNext()) {
					UnidadeGestora unid = (UnidadeGestora) itU.next();
					if (unid.getId() == lancamento.getIdentificadorUnidadeGestora())
						list.add(lancamento);
				}

			}
			
			return list;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	
	
	/**
	 * Groups by characters 3 and 4 of CONTACORRENTE, aliased codigoEspecificacaoFonteRecurso, and
	 * sums the unit's year-to-date entries on the analytical accounts 193290201, 193290202 and
	 * 193290203. Type 2 counts positive and type 1 negative, and movement types 3 and above are
	 * excluded. Example: type 2 of 500 and type 1 of 200 on 193290201 give aUtilizar 300. The
	 * fourth sum covers the first two accounts together, so it equals aUtilizar plus comprometida.
	 */
	public List listarControleDisponibilidadePorFonteRecurso(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();
		//Obtem a primeira competencia do exercício
    	long primeiraCompAno = obtemPrimeiraCompetenciaAno(competencia);
    	
		try {
			String sql = "select mc.identificadorunidadegestora, " +
						"substring(mc.CONTACORRENTE,3,2) codigoEspecificacaoFonteRecurso, " +
						"sum( " +
						"case when cc.CODIGOCONTA = 193290201 and mc.identificadortipolancamento = 2 " +
						"then mc.valorLancamento " +
						"when cc.CODIGOCONTA = 193290201 and mc.identificadortipolancamento = 1 " +
						"then mc.valorLancamento * (-1) " +
						"else 0 " +
						"end) as aUtilizar, " +
						"sum( " +
						"case when cc.CODIGOCONTA = 193290202 and mc.identificadortipolancamento = 2 " +
						"then mc.valorLancamento " +
						"when cc.CODIGOCONTA = 193290202 and mc.identificadortipolancamento = 1 " +
						"then mc.valorLancamento * (-1) " +
						"else 0 " +
						"end) as comprometida, " +
						"sum( " +
						"case when cc.CODIGOCONTA = 193290203 and mc.identificadortipolancamento = 2 " +
						"then mc.valorLancamento " +
						"when cc.CODIGOCONTA = 193290203 and mc.identificadortipolancamento = 1 " +
						"then mc.valorLancamento * (-1) " +
						"else 0 " +
						"end) as utilizada, " +
						"sum( " +
						"case when cc.CODIGOCONTA in (193290201, 193290202) and mc.identificadortipolancamento = 2 " +
						"then mc.valorLancamento " +
						"when cc.CODIGOCONTA in (193290201, 193290202) and mc.identificadortipolancamento = 1 " +
						"then mc.valorLancamento * (-1) " +
						"else 0 " +
						"end) as aUtilizarEcomprometida " +
						"from lancamentocontabilplanounico mc " +
						"join ContaContabilPlanoUnico cc on " +
						"cc.IDENTIFICADOR = mc.IdentificadorCONTACONTABILPLANOUNICO " +
						"and cc.CODIGOCONTA between 193290201 and 193290203 " +
						"and cc.INDICATIVOCONTAANALITICA = 1 " +
						"where mc.identificadorunidadegestora = ? " +
						"and mc.competencia between ? and ? " +
						"and mc.identificadorTipoMovimentoContabil < 3 " +
						"group by mc.identificadorunidadegestora, " +
	                    "substring(mc.CONTACORRENTE,3,2) " +
	                    "order by codigoEspecificacaoFonteRecurso";			
			
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement ps = null;
			ResultSet rs = null;

			// Parameters: 1 is the unit; 2 and 3 are the first competencia of the year, from
			// obtemPrimeiraCompetenciaAno, and the requested one, forming an inclusive BETWEEN
			// range.
			ps = conn.prepareStatement(sql);
			ps.setInt(1, identificadorUnidadeGestora);
			ps.setLong(2, primeiraCompAno);
			ps.setLong(3, competencia);
			rs = ps.executeQuery();
						
			// One report bean per source code, in the query's ascending order of that
			// two-character code.
			while (rs.next()) {				
				String fonteRecursos = rs.getString("codigoEspecificacaoFonteRecurso");
				double dfrUtilizar = rs.getDouble("aUtilizar");
				double dfrComprometida = rs.getDouble("comprometida");
				double dfrUtilizada = rs.getDouble("utilizada");
				double totalUtilizarEComprometida = rs.getDouble("aUtilizarEcomprometida");
				
				lista.add(new RelatorioControleDisponibilidadePorFonteRecurso(fonteRecursos,dfrUtilizar,dfrComprometida,dfrUtilizada,totalUtilizarEComprometida));
			}
			
			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Returns at most one RelatorioComparativoSaldosControleDisponibilidade for the unit, because
	 * the query groups by the single unit it filters on. The list is empty when the unit has no
	 * entries on the joined accounts in the range.
	 */
	public List listarComparativoSaldosControleDisponibilidade(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List lista = new ArrayList();
		//Obtem a primeira competencia do exercício
    	long primeiraCompAno = obtemPrimeiraCompetenciaAno(competencia);
				
		try {
			// controleDFReUtilizada equals controleDFR minus DFRutilizada, and resultadoFinanceiro
			// equals ativoFinanceiro minus passivoFinanceiro, because each combined sum uses the
			// sign of its first part. For example, ativo 1000 and passivo 400 give resultado 600.
			// The four control sums skip movement types 3 and above, while the three financial
			// sums include them. The ON clause admits codes from 110000000 to 129999999 only in
			// the 111, 112, 114, 115 and 120–129 subranges with IDENTIFICADORSISTEMACONTAS 2, so
			// codes starting 113 or 116 to 119 never reach ativoFinanceiro.
			String sql = "select mc.identificadorunidadegestora, " +
			                   "sum( case when cc.CODIGOCONTA in (193290201, 193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 " +
					                "then mc.valorlancamento " +
					                "when cc.CODIGOCONTA in (193290201, 193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 " +
					                "then mc.valorlancamento * (-1) " +
					                "else 0 end) as aUtilizarEcomprometida, " +
                               "sum( case when cc.CODIGOCONTA in (293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento " +
				                    "when cc.CODIGOCONTA in (293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as controleDFR, " +
                               "sum( case when cc.CODIGOCONTA in (193290203) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento " +
				                    "when cc.CODIGOCONTA in (193290203) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as DFRutilizada, " +
                               "sum( case when cc.CODIGOCONTA in (193290203, 293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento " +
				                    "when cc.CODIGOCONTA in (193290203, 293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as controleDFReUtilizada, " +
                               "sum( case when cc.CODIGOCONTA between 110000000 and 129999999 AND mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento " +
				                    "when cc.CODIGOCONTA between 110000000 and 129999999 AND mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as ativoFinanceiro, " +
                               "sum( case when cc.CODIGOCONTA between 210000000 and 221999999 AND mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento " +
				                    "when cc.CODIGOCONTA between 210000000 and 221999999 AND mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as passivoFinanceiro, " +
                               "sum( case when (cc.CODIGOCONTA between 110000000 and 129999999 or cc.CODIGOCONTA between 210000000 and 221999999) AND mc.identificadortipolancamento = 2 " +
				                    "then mc.valorlancamento " +
				                    "when (cc.CODIGOCONTA between 110000000 and 129999999 or cc.CODIGOCONTA between 210000000 and 221999999) AND mc.identificadortipolancamento = 1 " +
				                    "then mc.valorlancamento * (-1) " +
				                    "else 0 end) as resultadoFinanceiro " +
                          "from lancamentoContabilplanounico mc " +
                          "join ContaContabilPlanoUnico cc on cc.IDENTIFICADOR = mc.IdentificadorCONTACONTABILPLANOUNICO " +
	                                "and ( cc.CODIGOCONTA between 193290201 and 193290203 or " +
	                                  "cc.CODIGOCONTA = 293290000 or " +
		                              "( cc.IDENTIFICADORSISTEMACONTAS = 2 and " +
		                                "( cc.CODIGOCONTA between 111000000 and 111999999 or " +
		  	                              " cc.CODIGOCONTA between 112000000 and 112999999 or " +
		  	                              " cc.CODIGOCONTA between 114000000 and 114999999 or " +
		  	                              " cc.CODIGOCONTA between 115000000 and 115999999 or " +
		  	                              " cc.CODIGOCONTA between 120000000 and 129999999 or " +
		  	                              " cc.CODIGOCONTA between 210000000 and 221999999 ) ) ) " +
	                      "where mc.identificadorunidadegestora = ? " +
	                      "and mc.competencia between ? and ? " +
	                      "group by mc.identificadorunidadegestora";
			
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement ps = null;
			ResultSet rs = null;

			// Same binding as the source-of-funds report: 1 is the unit, and 2 and 3 are the
			// inclusive competencia range from the start of the year.
			ps = conn.prepareStatement(sql);
			ps.setInt(1, identificadorUnidadeGestora);
			ps.setLong(2, primeiraCompAno);
			ps.setLong(3, competencia);
			rs = ps.executeQuery();
						
			// An if is enough because the grouping yields one row at most.
			if (rs.next()) {
				double dfrUtilizarComprometida = rs.getDouble("aUtilizarEcomprometida");
				double controleDfr = rs.getDouble("controleDFR");
				double dfrUtilizada = rs.getDouble("DFRutilizada");
				double controleDfrUtilizada = rs.getDouble("controleDFReUtilizada");
				double saldoAtivoFinanceiro = rs.getDouble("ativoFinanceiro");
				double saldoPassivoFinanceiro = rs.getDouble("passivoFinanceiro");
				double resultadoFinanceiro = rs.getDouble("resultadoFinanceiro");
				lista.add(new RelatorioComparativoSaldosControleDisponibilidade(dfrUtilizarComprometida,controleDfr,dfrUtilizada,controleDfrUtilizada,saldoAtivoFinanceiro,saldoPassivoFinanceiro,resultadoFinanceiro));
			}

			return lista;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}		  
	}

	/**
	 * This fills the session temp table W_BalanceteBimestral that listarBalanceteRazao reads. The
	 * calls must stay in this order: create, raw rows, non-class 3 rollups, class 3 rollups,
	 * contacorrente totals, names, then D/C flags and absolute values. Each step depends on the rows
	 * the previous ones left. The unit is used only by pass 1.
	 */
	public void balanceteRazaoPre(int identificadorUnidadeGestora, long competencia) throws SfingeApplicationException{
		// The table is dropped and recreated first, so every call starts empty and a second call
		// in the same session discards the rows of the first report.
		balanceteRazaoPreCriaTabelaTemp();
		long competenciaInicial = obtemPrimeiraCompetenciaAno(competencia);
		// competenciaAnterior is the upper bound of the AteBimestre sums in pass 1, so those
		// totals stop before the requested competencia, while the NoBimestre sums cover that
		// competencia alone.
		long competenciaAnterior = obtemCompetenciaAnterior(competencia);
		balanceteRazaoPrePasso1(identificadorUnidadeGestora, competenciaInicial, competencia, competenciaAnterior);
		balanceteRazaoPrePasso2(competencia);
		balanceteRazaoPrePasso4(competencia);
		balanceteRazaoPrePasso3(competencia);
		balanceteRazaoPrePasso5();
		balanceteRazaoPrePasso6();
	}
	
	/**
	 * Because the table is temporary, it belongs to the database connection that created it, so
	 * listarBalanceteRazao must use the same session's connection to see the rows.
	 */
	private void balanceteRazaoPreCriaTabelaTemp() throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			Statement st = null;			
			// Remove a tabela de uma execução anterior, se existir
			try{
				st = conn.createStatement();
				// The drop is tried first and any error, such as the table not existing yet, is
				// ignored, so the first call in a session still reaches the CREATE.
				st.execute("drop table W_BalanceteBimestral"); 
			}catch (Exception e) {
			}
			sb.append("CREATE temp TABLE W_BalanceteBimestral ("); 
			// id is an identity column that every insert below leaves to the database.
			// codigoContaOriginal is written only by pass 1, so later updates can use it to tell
			// raw rows from roll-ups.
			sb.append("    id int GENERATED BY DEFAULT AS IDENTITY primary key,"); 
			sb.append("    identificadorunidadegestora int,");
			sb.append("    competencia int,");
			sb.append("    codigoConta int,");
			sb.append("    nomeConta varchar(100),");
			sb.append("    contaCorrente varchar(100),");
			sb.append("    codigoReceitaDespesa int,");
			sb.append("    codigoContaOriginal int,");
			sb.append("    saldoInicial double,");
			sb.append("    tipoSaldoInicial char(1),");
			sb.append("    debitoAteBimestre double,");
			sb.append("    creditoAteBimestre double,");
			sb.append("    debitoNoBimestre double,");
			sb.append("    creditoNoBimestre double,");
			sb.append("    saldoFinalAntesEncerramento double,");
			sb.append("    tiposaldoFinalAntesEncerramento char(1),");
			sb.append("    debitoEncerramento double,");
			sb.append("    creditoEncerramento double,");
			sb.append("    saldoFinalAposEncerramento double,");
			sb.append("    tiposaldoFinalAposEncerramento char(1)");
			sb.append(");");
			st = conn.createStatement();
			st.execute(sb.toString());
			st = conn.createStatement();			
			// The index leads with codigoConta and contaCorrente, the keys that the roll-up
			// groupings and listarBalanceteRazao's sort use.
			st.execute("create index ix_W_BalanceteBimestral on W_BalanceteBimestral (codigoConta, contaCorrente, codigoReceitaDespesa);");
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Inserts one raw row per unit, effective account code, account name, contacorrente,
	 * receita/despesa code and original account over the year range. For classes 3, 4 and 9, taken
	 * from code / 100000000, codigoContaOriginal keeps the chart code while
	 * codigocontareceitadespesa becomes codigoConta. For example, 311901100 / 100000000 = 3
	 * selects the receita/despesa code.
	 */
	private void balanceteRazaoPrePasso1(int identificadorUnidadeGestora, long competenciaInicial, long competenciaFinal, long competenciaAnterior) throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;
			sb.append("insert into W_BalanceteBimestral(");
			sb.append("identificadorunidadegestora,");
			sb.append("competencia,");
			sb.append("codigoConta,");
			sb.append("nomeConta,");
			sb.append("contaCorrente,");
			sb.append("codigoReceitaDespesa,");
			sb.append("codigoContaOriginal,");
			sb.append("saldoInicial,");
			sb.append("debitoAteBimestre,");
			sb.append("creditoAteBimestre,");
			sb.append("debitoNoBimestre,");
			sb.append("creditoNoBimestre,");
			sb.append("saldoFinalAntesEncerramento,");
			sb.append("debitoEncerramento,");
			sb.append("creditoEncerramento,");
			sb.append("saldoFinalAposEncerramento");
			sb.append(")");
			sb.append("select \ta.identificadorunidadegestora,");
			sb.append("\t? as competencia,");
			sb.append("\tcase \twhen b.codigoconta / 100000000 in (3,4,9)");
			sb.append("\t\tthen a.codigocontareceitadespesa");
			sb.append("\telse");
			sb.append("\t\tb.codigoconta");
			sb.append("\tend as codigoconta,");
			sb.append("\tb.nomeconta,");
			sb.append("\ta.contacorrente,");
			sb.append("\ta.codigocontareceitadespesa,");
			sb.append("\tb.codigoconta as codigoContaOriginal,");
			sb.append("\tSUM(");
			// saldoInicial counts only movement type 1 within the range, with type 2 positive and
			// type 1 negative. Every balance in this table uses that sign convention, and pass 6
			// later turns the sign into a D or C flag.
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 1 and a.identificadortipolancamento = 2");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\twhen a.identificadortipomovimentocontabil = 1 and a.identificadortipolancamento = 1 and a.valorlancamento <> 0");
			sb.append("\t\t\tthen a.valorlancamento * (-1)");
			sb.append("\t\telse 0");
			sb.append("\tend) as saldoInicial,");
			sb.append("\tSUM(");
			// AteBimestre sums take type-2 movements from the first competencia through
			// competenciaAnterior (parameters 2 to 5). The NoBimestre sums take only the requested
			// competencia (parameters 6 and 7).
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 2 and a.identificadortipolancamento = 2 and competencia between ? and ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as debitoAteBimestre,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 2 and a.identificadortipolancamento = 1 and competencia between ? and ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as creditoAteBimestre,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 2 and a.identificadortipolancamento = 2 and competencia = ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as debitoNoBimestre,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 2 and a.identificadortipolancamento = 1 and competencia = ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as creditoNoBimestre,");
			sb.append("\tSUM(");
			// saldoFinalAntesEncerramento takes movement types 1 and 2 up to the requested
			// competencia. The Encerramento debit and credit take type 3 alone. The last sum takes
			// every movement type, closing ones included.
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil < 3 and a.identificadortipolancamento = 2 and competencia between ? and ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\twhen a.identificadortipomovimentocontabil < 3 and a.identificadortipolancamento = 1 and competencia between ? and ? and a.valorlancamento <> 0");
			sb.append("\t\t\tthen a.valorlancamento * (-1)");
			sb.append("\t\telse 0");
			sb.append("\tend) as saldoFinalAntesEncerramento,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 3 and a.identificadortipolancamento = 2");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as debitoEncerramento,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipomovimentocontabil = 3 and a.identificadortipolancamento = 1");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\telse 0");
			sb.append("\tend) as creditoEncerramento,");
			sb.append("\tSUM(");
			sb.append("\tcase \twhen a.identificadortipolancamento = 2 and competencia between ? and ?");
			sb.append("\t\t\tthen a.valorlancamento");
			sb.append("\t\twhen a.identificadortipolancamento = 1 and competencia between ? and ? and a.valorlancamento <> 0");
			sb.append("\t\t\tthen a.valorlancamento * (-1)");
			sb.append("\t\telse 0");
			// Its alias differs from the target column saldoFinalAposEncerramento. That is
			// harmless because INSERT ... SELECT maps columns by position, but the select list
			// must keep the insert list's order.
			sb.append("\tend) as saldoFinalEncerramento ");
			sb.append("from lancamentocontabilplanounico a ");
			sb.append("\tjoin contacontabilplanounico b ");
			sb.append("\ton b.identificador = a.identificadorcontacontabilplanounico ");
			sb.append("where a.identificadorunidadegestora = ? ");
			sb.append("and a.competencia between ? and ? ");
			sb.append("group by ");
			sb.append("\ta.identificadorunidadegestora, ");
			sb.append("\tcase \twhen b.codigoconta / 100000000 in (3,4,9)");
			sb.append("\t\tthen a.codigocontareceitadespesa");
			sb.append("\telse");
			sb.append("\t\tb.codigoconta ");
			sb.append("\tend,");
			sb.append("\tb.nomeconta,");
			sb.append("\ta.contacorrente,");
			sb.append("\ta.codigocontareceitadespesa,");
			sb.append("\tb.codigoconta;");
			
			pst = conn.prepareStatement(sb.toString());
			
			// Parameter map: 1 is the stored competencia; 2 to 5 are the AteBimestre ranges; 6 and
			// 7 are the NoBimestre competencia; 8 to 11 and 12 to 15 are the two final balances;
			// 16 is the unit; 17 and 18 are the WHERE range. Adding or moving a ? shifts every
			// later index.
			pst.setLong(1,competenciaFinal);
			pst.setLong(2,competenciaInicial);
			pst.setLong(3,competenciaAnterior);
			pst.setLong(4,competenciaInicial);
			pst.setLong(5,competenciaAnterior);
			pst.setLong(6,competenciaFinal);
			pst.setLong(7,competenciaFinal);
			pst.setLong(8,competenciaInicial);
			pst.setLong(9,competenciaFinal);
			pst.setLong(10,competenciaInicial);
			pst.setLong(11,competenciaFinal);
			pst.setLong(12,competenciaInicial);
			pst.setLong(13,competenciaFinal);
			pst.setLong(14,competenciaInicial);
			pst.setLong(15,competenciaFinal);
			pst.setInt(16,identificadorUnidadeGestora);
			pst.setLong(17,competenciaInicial);
			pst.setLong(18,competenciaFinal);
			pst.execute();
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Rolls non-class-3 rows up one code level per insert, clearing the lowest nonzero digits at
	 * each step. Each insert reads the table including earlier inserts, so totals cascade:
	 * 112345678 becomes 112345600, then 112340000, 112300000, 112000000, 110000000 and 100000000.
	 * Roll-up rows get no name, contacorrente or codigoContaOriginal; pass 5 names them.
	 */
	private void balanceteRazaoPrePasso2(long competencia) throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;
			sb.append(
				"insert into W_BalanceteBimestral" +
				" (identificadorunidadegestora, competencia,codigoConta,"	+
				"saldoInicial,"+
				"debitoAteBimestre,"+
				"creditoAteBimestre,"+
				"debitoNoBimestre,"+
				"creditoNoBimestre,"+
				"saldoFinalAntesEncerramento,"+
				"debitoEncerramento,"+
				"creditoEncerramento,"+
				"saldoFinalAposEncerramento) "+
				"select a.identificadorunidadegestora,"+
				"	? competencia,"+
				"	a.codigoconta / 100 * 100 as contasuperior,"+
				"	sum(saldoInicial) as saldoInicial,"+
				"	sum(debitoAteBimestre) as debitoAteBimestre,"+
				"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
				"	sum(debitoNoBimestre) as debitoNoBimestre,"+
				"	sum(creditoNoBimestre) as creditoNoBimestre,"+
				"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
				"	sum(debitoEncerramento) as debitoEncerramento,"+
				"	sum(creditoEncerramento) as creditoEncerramento,"+
				"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
				"from W_BalanceteBimestral a "+
				"where mod(a.codigoconta, 100) > 0 "+
				"and a.codigoconta / 100000000 <> 3 "+
				"group by identificadorunidadegestora, competencia,(a.codigoconta / 100 * 100);");
			// The grouping leaves out contacorrente, so raw rows sharing a code but differing in
			// contacorrente merge into one roll-up total. Parameter 1 is the competencia stored on
			// the new rows.
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.execute();
			
			sb = new StringBuffer();

			// This level reads rows ending in 00 but not 0000. Those are the rows the first insert
			// just added plus any raw row already at this level, so no amount is counted twice.
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select "+ 	
					"	a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta / 10000 * 10000 as contasuperior,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"where mod(a.codigoconta, 10000) > 0 "+
					"and mod(a.codigoconta, 100) = 0 "+
					"and a.codigoconta / 100000000 <> 3 "+
					"group by identificadorunidadegestora, competencia,(a.codigoconta / 10000 * 10000);");
				pst = conn.prepareStatement(sb.toString());
				pst.setLong(1,competencia);
				pst.execute();

				sb = new StringBuffer();
				sb.append(
						"insert into W_BalanceteBimestral" +
						" (identificadorunidadegestora, competencia,codigoConta,"	+
						"saldoInicial,"+
						"debitoAteBimestre,"+
						"creditoAteBimestre,"+
						"debitoNoBimestre,"+
						"creditoNoBimestre,"+
						"saldoFinalAntesEncerramento,"+
						"debitoEncerramento,"+
						"creditoEncerramento,"+
						"saldoFinalAposEncerramento) "+
						"select "+
						"	a.identificadorunidadegestora,"+
						"	? competencia,"+
						"	a.codigoconta / 100000 * 100000 as contasuperior,"+
						"	sum(saldoInicial) as saldoInicial,"+
						"	sum(debitoAteBimestre) as debitoAteBimestre,"+
						"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
						"	sum(debitoNoBimestre) as debitoNoBimestre,"+
						"	sum(creditoNoBimestre) as creditoNoBimestre,"+
						"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
						"	sum(debitoEncerramento) as debitoEncerramento,"+
						"	sum(creditoEncerramento) as creditoEncerramento,"+
						"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
						"from W_BalanceteBimestral a "+
						"where mod(a.codigoconta, 100000) > 0 "+
						"and mod(a.codigoconta, 10000) = 0 "+
						"and a.codigoconta / 100000000 <> 3 "+
						"group by identificadorunidadegestora, competencia,(a.codigoconta / 100000 * 100000);");
				// Same cascade one level up: rows ending in 0000 but not 00000 become totals
				// ending in 00000.
				pst = conn.prepareStatement(sb.toString());
				pst.setLong(1,competencia);
				pst.execute();
	
				sb = new StringBuffer();
				sb.append(
						"insert into W_BalanceteBimestral" +
						" (identificadorunidadegestora, competencia,codigoConta,"	+
						"saldoInicial,"+
						"debitoAteBimestre,"+
						"creditoAteBimestre,"+
						"debitoNoBimestre,"+
						"creditoNoBimestre,"+
						"saldoFinalAntesEncerramento,"+
						"debitoEncerramento,"+
						"creditoEncerramento,"+
						"saldoFinalAposEncerramento) "+
						"select "+ 	
						"	a.identificadorunidadegestora,"+
						"	? competencia,"+
						"	a.codigoconta / 1000000 * 1000000 as contasuperior,"+
						"	sum(saldoInicial) as saldoInicial,"+
						"	sum(debitoAteBimestre) as debitoAteBimestre,"+
						"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
						"	sum(debitoNoBimestre) as debitoNoBimestre,"+
						"	sum(creditoNoBimestre) as creditoNoBimestre,"+
						"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
						"	sum(debitoEncerramento) as debitoEncerramento,"+
						"	sum(creditoEncerramento) as creditoEncerramento,"+
						"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
						"from W_BalanceteBimestral a "+
						"where mod(a.codigoconta, 1000000) > 0 "+
						"and mod(a.codigoconta, 100000) = 0 "+
						"and a.codigoconta / 100000000 <> 3 "+
						"group by identificadorunidadegestora, competencia,(a.codigoconta / 1000000 * 1000000);");
				pst = conn.prepareStatement(sb.toString());
				pst.setLong(1,competencia);
				pst.execute();

				sb = new StringBuffer();
				sb.append(
						"insert into W_BalanceteBimestral" +
						" (identificadorunidadegestora, competencia,codigoConta,"	+
						"saldoInicial,"+
						"debitoAteBimestre,"+
						"creditoAteBimestre,"+
						"debitoNoBimestre,"+
						"creditoNoBimestre,"+
						"saldoFinalAntesEncerramento,"+
						"debitoEncerramento,"+
						"creditoEncerramento,"+
						"saldoFinalAposEncerramento) "+
						"select "+ 	
						"	a.identificadorunidadegestora,"+
						"	? competencia,"+
						"	a.codigoconta / 10000000 * 10000000 as contasuperior,"+
						"	sum(saldoInicial) as saldoInicial,"+
						"	sum(debitoAteBimestre) as debitoAteBimestre,"+
						"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
						"	sum(debitoNoBimestre) as debitoNoBimestre,"+
						"	sum(creditoNoBimestre) as creditoNoBimestre,"+
						"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
						"	sum(debitoEncerramento) as debitoEncerramento,"+
						"	sum(creditoEncerramento) as creditoEncerramento,"+
						"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
						"from W_BalanceteBimestral a "+
						"where mod(a.codigoconta, 10000000) > 0 "+
						"and mod(a.codigoconta, 1000000) = 0 "+
						"and a.codigoconta / 100000000 <> 3 "+
						"group by identificadorunidadegestora, competencia,(a.codigoconta / 10000000 * 10000000);");
				// The last two inserts produce the first-two-digit and first-digit totals, e.g.
				// 110000000 and 100000000 for 112345678.
				pst = conn.prepareStatement(sb.toString());
				pst.setLong(1,competencia);
				pst.execute();
				sb = new StringBuffer();
				sb.append(
						"insert into W_BalanceteBimestral" +
						" (identificadorunidadegestora, competencia,codigoConta,"	+
						"saldoInicial,"+
						"debitoAteBimestre,"+
						"creditoAteBimestre,"+
						"debitoNoBimestre,"+
						"creditoNoBimestre,"+
						"saldoFinalAntesEncerramento,"+
						"debitoEncerramento,"+
						"creditoEncerramento,"+
						"saldoFinalAposEncerramento) "+
						"select "+
						"	a.identificadorunidadegestora,"+
						"	? competencia,"+
						"	a.codigoconta / 100000000 * 100000000 as contasuperior,"+
						"	sum(saldoInicial) as saldoInicial,"+
						"	sum(debitoAteBimestre) as debitoAteBimestre,"+
						"	sum(creditoAteBimestre) as creditoAteBimestre,"+
						"	sum(debitoNoBimestre) as debitoNoBimestre,"+
						"	sum(creditoNoBimestre) as creditoNoBimestre,"+
						"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
						"	sum(debitoEncerramento) as debitoEncerramento,"+
						"	sum(creditoEncerramento) as creditoEncerramento,"+
						"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
						"from W_BalanceteBimestral a "+
						"where mod(a.codigoconta, 100000000) > 0 "+
						"and mod(a.codigoconta, 10000000) = 0 "+
						"and a.codigoconta / 100000000 <> 3 "+
						"group by identificadorunidadegestora, competencia,(a.codigoconta / 100000000 * 100000000);");
				pst = conn.prepareStatement(sb.toString());
				pst.setLong(1,competencia);
				pst.execute();
				
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}

	}
	
	/**
	 * Grouping by nomeconta as well as code means that raw rows sharing a code but carrying
	 * different names produce separate totals. An empty contacorrente counts the same as null and
	 * is left out.
	 */
	private void balanceteRazaoPrePasso3(long competencia) throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;
			// Pass 3 runs after passes 2 and 4, so it sums only the contacorrente detail rows. It adds
			// one total per account code and name with no contacorrente. Its output is not rolled up
			// again, because passes 2 and 4 have already run.
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta,"+
					"	a.nomeconta,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"where a.contacorrente is not null and a.contacorrente <> '' "+
					"group by identificadorunidadegestora, competencia,a.codigoconta, a.nomeconta;");
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.execute();
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Rolls class-3 rows up five levels, taking names from lookup tables active in the year that
	 * obtemAnoCompetencia gives. Element comes from code/100 mod 100, modality from code/10000 mod
	 * 100, group from code/1000000 mod 10, category from code/10000000 mod 10, and the top level
	 * is 'Despesa'. Example 312345678: 312345600 with element 56, 312340000 with modality 34,
	 * 312000000 with group 2, 310000000 with category 1, then 300000000.
	 */
	private void balanceteRazaoPrePasso4(long competencia) throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		
		int ano = this.obtemAnoCompetencia(competencia);
		
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;

			// The lookups are inner joins, so a code with no active entry for the year is dropped
			// from that level and from every level built on it. If two entries are active, the
			// totals split, one row per description.
			sb.append(
			"insert into W_BalanceteBimestral" +
			" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
			"saldoInicial,"+
			"debitoAteBimestre,"+
			"creditoAteBimestre,"+
			"debitoNoBimestre,"+
			"creditoNoBimestre,"+
			"saldoFinalAntesEncerramento,"+
			"debitoEncerramento,"+
			"creditoEncerramento,"+
			"saldoFinalAposEncerramento) "+
			"select "+
			"	a.identificadorunidadegestora,"+
			"	? competencia,"+
			"	a.codigoconta / 100 * 100 as contasuperior,"+
			"	b.descricaoelementodespesa as nomeconta,"+
			"	sum(saldoInicial) as saldoInicial,"+
			"	sum(debitoAteBimestre) as debitoAteBimestre,"+
			"	sum(creditoAteBimestre) as creditoAteBimestre,"+
			"	sum(debitoNoBimestre) as debitoNoBimestre,"+
			"	sum(creditoNoBimestre) as creditoNoBimestre,"+
			"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
			"	sum(debitoEncerramento) as debitoEncerramento,"+
			"	sum(creditoEncerramento) as creditoEncerramento,"+
			"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
			"from W_BalanceteBimestral a "+
			"	join elementodespesa b "+
			"	on b.codigoelementodespesa = mod((a.codigoconta / 100), 100) "+
			"	and ? between year(b.dataativacao) and year(b.datadesativacao) "+
			"where mod(a.codigoconta, 100) > 0 "+
			"and a.codigoconta / 100000000 = 3 "+
			"group by b.descricaoelementodespesa,identificadorunidadegestora, competencia,(a.codigoconta / 100 * 100);");
			// Parameter 1 is the competencia stored on new rows; parameter 2 is the year that each
			// lookup's activation and deactivation years must span.
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.setInt(2,ano);
			pst.execute();
			
			sb = new StringBuffer();
			// Reads class-3 rows whose last two digits are zero, which includes the rows the
			// previous insert added.
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select "+
					"	a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta / 10000 * 10000 as contasuperior,"+
					"	b.descricaomodalidadeaplicacao as nomeconta,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"	join modalidadeaplicacao b "+
					"	on b.codigomodalidadeaplicacao = mod((a.codigoconta / 10000), 100) "+
					"	and ? between year(b.dataativacao) and year(b.datadesativacao) "+
					"where a.codigoconta / 100000000 = 3 "+
					"and mod(a.codigoconta, 100) = 0 "+
					"group by identificadorunidadegestora, competencia,(a.codigoconta / 10000 * 10000), b.descricaomodalidadeaplicacao;");
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.setInt(2,ano);
			pst.execute();

			sb = new StringBuffer();
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select "+ 	
					"	a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta / 1000000 * 1000000 as contasuperior,"+
					"	b.descricaogruponaturezadespesa as nomeconta,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"	join gruponaturezadespesa b "+
					"	on b.codigogruponaturezadespesa = mod((a.codigoconta / 1000000), 10) "+
					"	and ? between year(b.dataativacao) and year(b.datadesativacao) "+
					"where a.codigoconta / 100000000 = 3 "+
					"and mod(a.codigoconta, 10000) = 0 "+
					"group by identificadorunidadegestora, competencia,(a.codigoconta / 1000000 * 1000000), b.descricaogruponaturezadespesa;");
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.setInt(2,ano);
			pst.execute();

			sb = new StringBuffer();
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select "+ 	
					"	a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta / 10000000 * 10000000 as contasuperior,"+
					"	b.descricaocategoriaeconomicadespesa as nomeconta,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"	join categoriaeconomicadespesa b "+
					"	on b.codigocategoriaeconomicadespesa = mod((a.codigoconta / 10000000), 10) "+
					"	and ? between year(b.dataativacao) and year(b.datadesativacao) "+
					"where  a.codigoconta / 100000000 = 3 "+
					"and mod(a.codigoconta, 1000000) = 0 "+
					"group by identificadorunidadegestora, competencia,(a.codigoconta / 10000000 * 10000000), b.descricaocategoriaeconomicadespesa;");
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.setInt(2,ano);
			pst.execute();

			sb = new StringBuffer();
			sb.append(
					"insert into W_BalanceteBimestral" +
					" (identificadorunidadegestora, competencia,codigoConta,nomeconta,"	+
					"saldoInicial,"+
					"debitoAteBimestre,"+
					"creditoAteBimestre,"+
					"debitoNoBimestre,"+
					"creditoNoBimestre,"+
					"saldoFinalAntesEncerramento,"+
					"debitoEncerramento,"+
					"creditoEncerramento,"+
					"saldoFinalAposEncerramento) "+
					"select "+ 	
					"	a.identificadorunidadegestora,"+
					"	? competencia,"+
					"	a.codigoconta / 100000000 * 100000000 as contasuperior,"+
					"	'Despesa' as nomeconta,"+
					"	sum(saldoInicial) as saldoInicial,"+
					"	sum(debitoAteBimestre) as debitoAteBimestre,"+
					"	sum(creditoAteBimestre) as  creditoAteBimestre,"+
					"	sum(debitoNoBimestre) as debitoNoBimestre,"+
					"	sum(creditoNoBimestre) as creditoNoBimestre,"+
					"	sum(saldoFinalAntesEncerramento) as saldoFinalAntesEncerramento,"+
					"	sum(debitoEncerramento) as debitoEncerramento,"+
					"	sum(creditoEncerramento) as creditoEncerramento,"+
					"	sum(saldoFinalAposEncerramento) as saldoFinalAposEncerramento "+
					"from W_BalanceteBimestral a "+
					"where  a.codigoconta / 100000000 = 3 "+
					"and mod(a.codigoconta, 10000000) = 0 "+
					"group by identificadorunidadegestora, competencia,(a.codigoconta / 100000000 * 100000000);");
			// The top level has no lookup join, so only the competencia is bound.
			pst = conn.prepareStatement(sb.toString());
			pst.setLong(1,competencia);
			pst.execute();
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Pass 5 names rows. The first update fills any row still without a name from the chart entry
	 * with the same code active in year competencia / 100. A code with no such entry stays null,
	 * and several matches make the scalar subquery fail with an SQLException.
	 */
	private void balanceteRazaoPrePasso5() throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;
			sb.append("update w_balancetebimestral a set a.nomeconta = ");
			sb.append("\t(select b.nomeconta from contacontabilplanounico b ");
			sb.append("\t\twhere a.codigoconta = b.codigoconta and (a.competencia / 100)");
			sb.append("\t\tbetween year(b.dataativacao) and year(b.datadesativacao)) ");
			sb.append("where a.nomeconta is null;");
			pst = conn.prepareStatement(sb.toString());
			pst.execute();	
			
			sb = new StringBuffer();
			// Renames raw rows whose chart account was 300000000, reading the last four digits of
			// codigoreceitadespesa as element times 100 plus detail. For example, ...1105 looks up
			// element 11, detail 5, among details with identificadortipoesfera 2. Roll-ups have a
			// null codigoContaOriginal, so they keep their names.
			sb.append("update w_balancetebimestral c set c.nomeconta = ");
			sb.append("\t(select a.descricaodetalhamentoelementodespesa ");
			sb.append("\tfrom detalhamentoelementodespesa a ");
			sb.append("\t\tjoin elementodespesa b ");
			sb.append("\t\ton a.identificadorelementodespesa = b.identificador ");
			sb.append("\twhere a.identificadortipoesfera = 2 ");
			sb.append("\tand  (b.codigoelementodespesa *100 + a.codigodetalhamentoelementodespesa) = mod(codigoreceitadespesa,10000)");
			sb.append("\t)");
			sb.append("where c.codigocontaORIGINAL = 300000000;");
			pst = conn.prepareStatement(sb.toString());
			pst.execute();				
			
			sb = new StringBuffer();
			// Overwrites the name of every row coded 410000000–499999999 or 910000000–999999999,
			// including roll-ups and pass 3 totals. The name comes from
			// especificacaoreceitaintegral by the code's last eight digits (code mod 100000000);
			// no match sets it to null.
			sb.append("update w_balancetebimestral c set c.nomeconta = ");
			sb.append("\t(select a.descricaoespecificacaoreceita ");
			sb.append("\tfrom especificacaoreceitaintegral a ");
			sb.append("\twhere  a.codigoespecificacaoreceita = mod(c.codigoconta, 100000000)");
			sb.append("\t)");
			sb.append("where (c.codigoconta between 410000000 and 499999999) or (c.codigoconta between 910000000 and 999999999);");
			pst = conn.prepareStatement(sb.toString());
			pst.execute();				
			
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	
	/**
	 * Flags are set first and absolute values second; the order matters because the flags read the
	 * signed balances. A balance of at least 0.01 is 'D', one of -0.01 or less is 'C', and
	 * anything between gets ''. Example: saldoinicial -150.00 gets 'C' and then becomes 150.00,
	 * while 0.004 gets '' and stays 0.004. Debit and credit columns are left untouched.
	 */
	private void balanceteRazaoPrePasso6() throws SfingeApplicationException{
		StringBuffer sb = new StringBuffer();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement pst = null;
			sb.append("update w_balancetebimestral ");
			sb.append("set tiposaldoinicial = case when saldoinicial >= 0.01 then 'D'");
			sb.append("\t\twhen saldoinicial <= -0.01 then 'C' else '' end,");
			sb.append("tiposaldofinalantesencerramento = case when saldofinalantesencerramento >= 0.01 then 'D'");
			sb.append("\t\twhen saldofinalantesencerramento <= -0.01 then 'C' else '' end,");
			sb.append("tiposaldofinalaposencerramento = case when saldofinalaposencerramento >= 0.01 then 'D'");
			sb.append("\t\twhen saldofinalaposencerramento <= -0.01 then 'C' else '' end;");
			pst = conn.prepareStatement(sb.toString());
			pst.execute();	
			
			sb = new StringBuffer();
			sb.append("update w_balancetebimestral ");
			sb.append("set saldoinicial = case when saldoinicial < 0 then saldoinicial * (-1)");
			sb.append("\t\telse saldoinicial  end,");
			sb.append("saldofinalantesencerramento = case when saldofinalantesencerramento < 0 then saldofinalantesencerramento  * (-1)");
			sb.append("\t\telse saldofinalantesencerramento end,");
			sb.append("saldofinalaposencerramento = case when saldofinalaposencerramento < 0 then saldofinalaposencerramento * (-1)");
			sb.append("\t\telse saldofinalaposencerramento  end;");
			pst = conn.prepareStatement(sb.toString());
			pst.execute();				
			
		}catch(SQLException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Lists the rows the last balanceteRazaoPre call in this session left in W_BalanceteBimestral,
	 * one RelatorioBalanceteRazao per row.
	 */
	public List listarBalanceteRazao(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			List lista =  new  ArrayList();
			Connection conn = this.getHibernateSession().connection();
			StringBuffer sql = new StringBuffer();


			PreparedStatement ps = null;
			ResultSet rs = null;
			/* Consulta a tabela temporária preenchida por balanceteRazaoPre */
			sql.append("\tselect ");
			// A detail row with a contacorrente prints a null code and shows the contacorrente in
			// the name column. The untouched codigoConta and contaCorrente are selected again
			// under aux aliases only so the query can sort by them.
			sql.append("case when (contaCorrente IS not null and contacorrente <> '') then null else codigoConta end as codigocontaImpressao,");
			sql.append("case when (contaCorrente IS not null and contacorrente <> '') then contaCorrente else nomeConta end as nomecontaImpressao,");
			sql.append("saldoInicial,");
			sql.append("tipoSaldoInicial,");
			sql.append("debitoAteBimestre,");
			sql.append("creditoAteBimestre,");
			sql.append("debitoNoBimestre,");
			sql.append("creditoNoBimestre,");
			sql.append("saldoFinalAntesEncerramento,");
			sql.append("tiposaldoFinalAntesEncerramento,");
			sql.append("debitoEncerramento,");
			sql.append("creditoEncerramento,");
			sql.append("saldoFinalAposEncerramento,");
			sql.append("tiposaldoFinalAposEncerramento,");
			sql.append("codigoConta as codigocontaaux,");
			sql.append("contaCorrente as contacorrenteaux "); 
			sql.append("from W_BalanceteBimestral a ");
			// Detail rows of the listed account codes are hidden, while their totals, which have
			// no contacorrente, remain. coalesce makes null and '' behave alike.
			sql.append("where not (coalesce(contaCorrente, '') <> '' ");
			sql.append("and codigoconta in(191110000,191210100,191219900,192110101,192110301,192130101,192190209,193290201,193290202,193290203,199119900,"); 
			sql.append("212110100,212110200,212120100,212120200,212120301,212130100,212130200,212130300,212160202,212160203,212199900,"); 
			sql.append("291110000,291210100,291219900,292110000,623310500) ");
			sql.append(")");
			// Sorting by the raw code and then the contacorrente keeps each account's detail rows
			// next to its total.
			sql.append("order by codigoContaaux, contaCorrenteaux ");


			ps = conn.prepareStatement(sql.toString());		
			rs = ps.executeQuery();		


			while (rs.next()) {
				String codigoConta = rs.getString("codigocontaImpressao");
				String nomeConta = rs.getString("nomecontaImpressao");
				double saldoInicial = rs.getDouble("saldoInicial");
				String tipoSaldoInicial = rs.getString("tipoSaldoInicial");
				double debitoAteBimestre = rs.getDouble("debitoAteBimestre");
				double creditoAteBimestre = rs.getDouble("creditoAteBimestre");
				double debitoNoBimestre = rs.getDouble("debitoNoBimestre");
				double creditoNoBimestre = rs.getDouble("creditoNoBimestre");
				double saldoFinalAntesEncerramento = rs.getDouble("saldoFinalAntesEncerramento");
				String tipoSaldoFinalAntesEncerramento = rs.getString("tipoSaldoFinalAntesEncerramento");
				double debitoEncerramento = rs.getDouble("debitoEncerramento");
				double creditoEncerramento = rs.getDouble("creditoEncerramento");
				double saldoFinalAposEncerramento = rs.getDouble("saldoFinalAposEncerramento");
				String tipoSaldoFinalAposEncerramento = rs.getString("tipoSaldoFinalAposEncerramento");
				
				lista.add(new RelatorioBalanceteRazao(codigoConta, nomeConta, saldoInicial, tipoSaldoInicial, debitoAteBimestre, creditoAteBimestre, debitoNoBimestre, creditoNoBimestre, saldoFinalAntesEncerramento, tipoSaldoFinalAntesEncerramento, debitoEncerramento, creditoEncerramento, saldoFinalAposEncerramento, tipoSaldoFinalAposEncerramento));
			}				
			return lista;						
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}catch(SfingeHibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}		  
	}	
	
	/**
	 * Receita arrecadada do ano até a competência (como listarBalanceteRazao), por natureza da
	 * receita, destinação de recursos e tipo de dedução. Soma as linhas da receita arrecadada e, da
	 * UG que lança no plano único, os lançamentos das contas de receita (classe 4) e de dedução da
	 * receita (classe 9), crédito positivo e débito negativo (na dedução, débito positivo, como na
	 * tela), fora os de encerramento; a natureza, a destinação e o tipo de dedução vêm da célula da
	 * receita na conta corrente.
	 */
	public List listarBalanceteReceitaArrecadada(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		try {
			List lista =  new  ArrayList();
			long primeiraCompAno = obtemPrimeiraCompetenciaAno(competencia);
			StringBuffer sql = new StringBuffer();
			// The two sources are combined with UNION ALL and summed per receita code, destination
			// parts, fonte description and deduction. max(descricaoReceita) keeps a single
			// description when the two sources name the same code differently, so they merge into
			// one row.
			sql.append("select codigoReceita, max(descricaoReceita) as descricaoReceita, iduso, grupo, fonte, detalhamento, descricaoFonte, deducao, sum(valor) as valorArrecadado from (");
			sql.append("select er.codigoEspecificacaoReceita as codigoReceita, er.descricaoEspecificacaoReceita as descricaoReceita, ");
			sql.append("iu.codigoIndicadorUso as iduso, gf.codigoGrupoFontesRecursos as grupo, ef.codigoEspecificacaoFonteRecurso as fonte, ");
			sql.append("dd.codigoDetalhamentoDestinacaoRecurso as detalhamento, ef.descricaoEspecificacaoFonteRecurso as descricaoFonte, ");
			sql.append("td.descricaoTipoDeducaoReceita as deducao, ra.valorArrecadado as valor ");
			sql.append("from ReceitaArrecadada ra ");
			sql.append("join EspecificacaoReceita er on er.identificador = ra.identificadorEspecificacaoReceita ");
			sql.append("left join IndicadorUso iu on iu.identificador = ra.identificadorIndicadorUso ");
			sql.append("left join GrupoFontesRecursos gf on gf.identificador = ra.identificadorGrupoFontesRecursos ");
			sql.append("left join EspecificacaoFonteRecurso ef on ef.identificador = ra.identificadorEspecificacaoFonteRecurso ");
			sql.append("left join DetalhamentoDestinacaoRecurso dd on dd.identificador = ra.identificadorDetalhamentoDestinacaoRecurso ");
			sql.append("left join TipoDeducaoReceita td on td.identificador = ra.identificadorTipoDeducaoReceita ");
			sql.append("where ra.identificadorUnidadeGestora = ? and ra.competencia between ? and ? ");
			sql.append("union all ");
			// Célula da receita: tipo de dedução (2, em branco se não há), especificação (8), uso
			// (1), grupo (1), especificação da fonte (2) e detalhamento (6).
			sql.append("select c.codigoReceita, er.descricaoEspecificacaoReceita, c.iduso, c.grupo, c.fonte, c.detalhamento, ");
			sql.append("ef.descricaoEspecificacaoFonteRecurso, td.descricaoTipoDeducaoReceita, c.valor from (");
			sql.append("select cast(substring(a.contaCorrente, 3, 8) as int) as codigoReceita, ");
			sql.append("cast(substring(a.contaCorrente, 11, 1) as int) as iduso, cast(substring(a.contaCorrente, 12, 1) as int) as grupo, ");
			sql.append("cast(substring(a.contaCorrente, 13, 2) as int) as fonte, cast(substring(a.contaCorrente, 15, 6) as int) as detalhamento, ");
			// Two blanks in positions 1 and 2 mean no deduction and leave deducao null.
			sql.append("case when substring(a.contaCorrente, 1, 2) <> '  ' then cast(substring(a.contaCorrente, 1, 2) as int) end as deducao, ");
			// Compares two booleans. With no deduction, a type-1 entry adds +valor and a type-2
			// entry -valor. With a deduction, both sides change, so a type-2 entry adds +valor.
			sql.append("case when (a.identificadorTipoLancamento = 1) = (substring(a.contaCorrente, 1, 2) = '  ') then a.valorLancamento else a.valorLancamento * (-1) end as valor ");
			sql.append("from LancamentoContabilPlanoUnico a ");
			sql.append("join ContaContabilPlanoUnico b on b.identificador = a.identificadorContaContabilPlanoUnico ");
			sql.append("where a.identificadorUnidadeGestora = ? and a.competencia between ? and ? ");
			sql.append("and a.identificadorTipoMovimentoContabil < 3 and b.codigoConta / 100000000 in (4, 9)) c ");
			// Left joins keep an entry whose code, fonte or deduction has no match in the lookup
			// tables; its description is then null.
			sql.append("left join EspecificacaoReceitaIntegral er on er.codigoEspecificacaoReceita = c.codigoReceita ");
			sql.append("left join EspecificacaoFonteRecurso ef on ef.codigoEspecificacaoFonteRecurso = c.fonte ");
			sql.append("left join TipoDeducaoReceita td on td.codigoTipoDeducaoReceita = c.deducao ");
			sql.append(") r group by codigoReceita, iduso, grupo, fonte, detalhamento, descricaoFonte, deducao ");
			sql.append("order by codigoReceita, iduso, grupo, fonte, detalhamento, deducao");

			Connection conn = this.getHibernateSession().connection();
			PreparedStatement ps = conn.prepareStatement(sql.toString());
			// Unidade e intervalo do ano, uma vez para cada origem.
			for (int i = 0; i < 6; i += 3) {
				// i = 0 binds 1 to 3 for ReceitaArrecadada and i = 3 binds 4 to 6 for the
				// accounting entries. Each triple is unit, first competencia of the year, then
				// competencia.
				ps.setInt(i + 1, identificadorUnidadeGestora);
				ps.setLong(i + 2, primeiraCompAno);
				ps.setLong(i + 3, competencia);
			}
			ResultSet rs = ps.executeQuery();

			while (rs.next()) {
				// getInt reads SQL NULL as 0, so an arrecadada row with no indicator, group or
				// fonte shows 0 in that part of the destination code.
				String cdReceita = Util.formataNatureza(rs.getInt("codigoReceita"));
				String cdDestinacaoRecursos = new StringBuffer().append(rs.getInt("iduso")).append(".").append(rs.getInt("grupo")).append(".").append(Util.formataZeroEsquerda(rs.getInt("fonte"), 2)).append(".").append(Util.formataZeroEsquerda(rs.getInt("detalhamento"), 6)).toString();
				lista.add(new RelatorioBalanceteReceitaArrecadada(cdReceita, rs.getString("descricaoReceita"), cdDestinacaoRecursos, rs.getString("descricaoFonte"), rs.getDouble("valorArrecadado"), rs.getString("deducao")));
			}
			return lista;
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}	
	
	/**
	 * Despesa do ano até a competência por natureza (categoria, grupo, modalidade e elemento).
	 */
	public List listarBalanceteDespesaPorElemento(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		// The columns passed to consultaExecucaoDespesa serve as select, group and order keys. The
		// four codes are joined with dots, with modality and element passed through
		// Util.formataZeroEsquerda at width 2, and the description is read by position 5. The
		// joins are inner, so an empenho missing any of the four classifications is left out.
		try {
			List lista =  new  ArrayList();
			ResultSet rs = consultaExecucaoDespesa(
					"c.codigoCategoriaEconomicaDespesa, g.codigoGrupoNaturezaDespesa, m.codigoModalidadeAplicacao, el.codigoElementoDespesa, el.descricaoElementoDespesa",
					"join CategoriaEconomicaDespesa c on c.identificador = e.identificadorCategoriaEconomicaDespesa " +
					"join GrupoNaturezaDespesa g on g.identificador = e.identificadorGrupoNaturezaDespesa " +
					"join ModalidadeAplicacao m on m.identificador = e.identificadorModalidadeAplicacao " +
					"join ElementoDespesa el on el.identificador = e.identificadorElementoDespesa ",
					competencia, identificadorUnidadeGestora);
			while (rs.next()) {
				String cdDespesa = new StringBuffer().append(rs.getInt(1)).append(".").append(rs.getInt(2)).append(".").append(Util.formataZeroEsquerda(rs.getInt(3), 2)).append(".").append(Util.formataZeroEsquerda(rs.getInt(4), 2)).toString();
				lista.add(new RelatorioBalanceteDespesaPorElemento(cdDespesa, rs.getString(5), rs.getDouble("valorEmpenhado"), rs.getDouble("valorLiquidacoes"), rs.getDouble("valorPago")));
			}
			return lista;
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}	

	/**
	 * Despesa do ano até a competência por especificação da fonte de recursos.
	 */
	public List listarBalanceteDespesaPorFonte(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		// One row per fonte, labelled as the fonte code, "- " and its description, carrying the
		// committed, liquidated and paid sums.
		try {
			List lista =  new  ArrayList();
			ResultSet rs = consultaExecucaoDespesa("f.codigoEspecificacaoFonteRecurso, f.descricaoEspecificacaoFonteRecurso",
					"join EspecificacaoFonteRecurso f on f.identificador = e.identificadorEspecificacaoFonteRecurso ",
					competencia, identificadorUnidadeGestora);
			while (rs.next()) {
				lista.add(new RelatorioBalanceteDespesaPorFonte(new StringBuffer().append(rs.getInt(1)).append("- ").append(rs.getString(2)).toString(), rs.getDouble("valorEmpenhado"), rs.getDouble("valorLiquidacoes"), rs.getDouble("valorPago")));
			}
			return lista;
		} catch (SQLException e) {
			throw new SfingeApplicationException(1303L, e);
		}catch(HibernateException e){
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Soma, agrupados pelas colunas informadas, os empenhos da unidade do ano até a competência
	 * menos os seus estornos, as liquidações menos os estornos de liquidação e os pagamentos menos
	 * os estornos de pagamento, cada um pela sua competência no mesmo intervalo (os estornos
	 * descontados como em RelatorioDespesaPorNaturezaBO).
	 */
	private ResultSet consultaExecucaoDespesa(String colunas, String juncao, long competencia, int identificadorUnidadeGestora) throws SQLException, HibernateException, SfingeHibernateException{
		// Each movement table is summed per empenho in a derived table before the join, so an
		// empenho with several liquidações or payments still joins a single row and is not
		// multiplied. Missing movements count as 0 through ifnull. Example: an empenho of 1000
		// with estornos of 200 adds 800 to valorEmpenhado. The ResultSet is returned open for the
		// caller to read.
		long primeiraCompAno = obtemPrimeiraCompetenciaAno(competencia);
		StringBuffer sql = new StringBuffer();
		sql.append("select ").append(colunas).append(", ");
		sql.append("sum(e.valorEmpenho - ifnull(ee.valor, 0)) as valorEmpenhado, ");
		sql.append("sum(ifnull(li.valor, 0)) as valorLiquidacoes, ");
		sql.append("sum(ifnull(pg.valor, 0)) as valorPago ");
		sql.append("from Empenho e ").append(juncao);
		sql.append("left join (select identificadorEmpenho, sum(valorEstorno) as valor from EstornoEmpenho ");
		sql.append("where competencia between ? and ? group by identificadorEmpenho) ee on ee.identificadorEmpenho = e.identificador ");
		sql.append("left join (select l.identificadorEmpenho, sum(l.valorLiquidacao - ifnull(el.valor, 0)) as valor from Liquidacao l ");
		sql.append("left join (select identificadorLiquidacao, sum(valorEstornoLiquidacao) as valor from EstornoLiquidacao ");
		sql.append("where competencia between ? and ? group by identificadorLiquidacao) el on el.identificadorLiquidacao = l.identificador ");
		sql.append("where l.competencia between ? and ? group by l.identificadorEmpenho) li on li.identificadorEmpenho = e.identificador ");
		sql.append("left join (select p.identificadorEmpenho, sum(p.valorPagamento - ifnull(ep.valor, 0)) as valor from PagamentoEmpenho p ");
		sql.append("left join (select identificadorPagamentoEmpenho, sum(valorEstornoPagamento) as valor from EstornoPagamento ");
		sql.append("where competencia between ? and ? group by identificadorPagamentoEmpenho) ep on ep.identificadorPagamentoEmpenho = p.identificador ");
		sql.append("where p.competencia between ? and ? group by p.identificadorEmpenho) pg on pg.identificadorEmpenho = e.identificador ");
		// The empenho's own competencia must also fall in the year range, so movements on earlier
		// empenhos are not counted.
		sql.append("where e.identificadorUnidadeGestora = ? and e.competencia between ? and ? ");
		sql.append("group by ").append(colunas).append(" order by ").append(colunas);

		PreparedStatement ps = this.getHibernateSession().connection().prepareStatement(sql.toString());
		// Os cinco primeiros pares são o intervalo do ano de cada estorno, liquidação e pagamento.
		for (int i = 1; i <= 10; i += 2) {
			// The pairs in ? order are (1,2) estorno de empenho, (3,4) estorno de liquidação,
			// (5,6) liquidação, (7,8) estorno de pagamento and (9,10) pagamento.
			ps.setLong(i, primeiraCompAno);
			ps.setLong(i + 1, competencia);
		}
		ps.setInt(11, identificadorUnidadeGestora);
		ps.setLong(12, primeiraCompAno);
		ps.setLong(13, competencia);
		return ps.executeQuery();
	}
	
	/**
	 * Call before con200 to con204. It rebuilds tmp_ComparativoSaldosControleDFR for the unit from
	 * the year's first competencia through competencia, and the int competencia widens to long for
	 * obtemPrimeiraCompetenciaAno.
	 */
	public void preCon200aCon204(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		preCon200aCon204CriaTabelaTemp();
		long competenciaInicial = obtemPrimeiraCompetenciaAno(competencia);
		preCon200aCon204PopulaTabelaTemp(identificadorUnidadeGestora, competenciaInicial, competencia);
	}	

	/**
	 * Cria a tabela temporária que armazena os dados do relatório RelatorioComparativoSaldosControleDisponibilidade,
	 * removendo antes a de uma execução anterior.
	 * 
	 * @throws SfingeHibernateException
	 * @throws SfingeBusinessException
	 */
	private void preCon200aCon204CriaTabelaTemp() throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sb = new StringBuffer();
		// posCon200aCon204 swallows the error raised when no table exists yet, so the first run
		// still reaches the CREATE; failures here are printed before being rethrown as
		// SfingeBusinessException 1303.
		this.posCon200aCon204();
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement ps = null;
			sb.append("create temp table tmp_ComparativoSaldosControleDFR (");
			sb.append("identificadorUnidadeGestora int,");
			sb.append("competenciaAtual int,");
			sb.append("DFRaUtilizar float,");
			sb.append("DFRcomprometida float,");
			sb.append("DFRutilizadaEncerramentoExercicio float,");
			sb.append("aUtilizarEcomprometida float,");
			sb.append("controleDFR float,");
			sb.append("DFRutilizada float,");
			sb.append("controleDFReUtilizada float,");
			sb.append("ativoFinanceiro float,");
			sb.append("passivoFinanceiro float,");
			sb.append("resultadoFinanceiro float");
			sb.append(")");
					
			ps = conn.prepareStatement(sb.toString());
			ps.execute();
		}catch(HibernateException e){
			e.printStackTrace();
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new SfingeBusinessException(1303L, e);
		}
	}
	
	/**
	 * Busca os lançamentos das contas contábeis e popula a tabela temporária de onde são obtidos os dados do relatório
	 * RelatorioComparativoSaldosControleDisponibilidade.
	 * 
	 * @param identificadorUnidadeGestora
	 * @param competenciaInicial
	 * @param competencia
	 * @throws SfingeBusinessException
	 */
	private void preCon200aCon204PopulaTabelaTemp(int identificadorUnidadeGestora, long competenciaInicial, long competencia) throws SfingeBusinessException{
		// The INSERT has no column list, so the select order must match the column order in
		// preCon200aCon204CriaTabelaTemp; a column added to one needs the same position in the
		// other. Grouping by the filtered unit gives at most one row, and none when the unit has
		// no entries on the joined accounts. The last seven sums repeat
		// listarComparativoSaldosControleDisponibilidade's expressions.
		StringBuffer sb = new StringBuffer();
		
		try{
			Connection conn = this.getHibernateSession().connection();
			PreparedStatement ps = null;
			
			sb.append("insert into tmp_ComparativoSaldosControleDFR ");
			sb.append("select mc.identificadorunidadegestora, ");
			sb.append("? as competenciaAtual, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (193290201) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290201) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as DFRaUtilizar, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as DFRcomprometida, ");
			sb.append("sum(");
			// DFRutilizadaEncerramentoExercicio is the only control sum without a movement-type
			// filter, so unlike DFRutilizada it includes type-3 movements.
			sb.append("case when cc.CODIGOCONTA in (193290203) AND mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290203) AND mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as DFRutilizadaEncerramentoExercicio, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (193290201, 193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290201, 193290202) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as aUtilizarEcomprometida, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as controleDFR, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (193290203) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290203) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as DFRutilizada, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA in (193290203, 293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA in (193290203, 293290000) AND mc.identificadorTipoMovimentoContabil < 3 and mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as controleDFReUtilizada, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA between 110000000 and 129999999 AND mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA between 110000000 and 129999999 AND mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as ativoFinanceiro, ");
			sb.append("sum(");
			sb.append("case when cc.CODIGOCONTA between 210000000 and 221999999 AND mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when cc.CODIGOCONTA between 210000000 and 221999999 AND mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as passivoFinanceiro, ");
			sb.append("sum(");
			sb.append("case when (cc.CODIGOCONTA between 110000000 and 129999999 or ");
			sb.append("cc.CODIGOCONTA between 210000000 and 221999999) AND mc.identificadortipolancamento = 2 ");
			sb.append("then mc.valorlancamento ");
			sb.append("when (cc.CODIGOCONTA between 110000000 and 129999999 or ");
			sb.append("cc.CODIGOCONTA between 210000000 and 221999999) AND mc.identificadortipolancamento = 1 ");
			sb.append("then mc.valorlancamento * (-1) ");
			sb.append("else 0 ");
			sb.append("end) as resultadoFinanceiro ");
			sb.append("from lancamentoContabilplanounico mc ");
			sb.append("join ContaContabilPlanoUnico cc ");
			sb.append("on cc.IDENTIFICADOR = mc.IdentificadorCONTACONTABILPLANOUNICO ");
			sb.append("and ");
			sb.append("(");
			sb.append("cc.CODIGOCONTA between 193290201 and 193290203 or ");
			sb.append("cc.CODIGOCONTA = 293290000 or ");
			sb.append("(");
			sb.append("cc.IDENTIFICADORSISTEMACONTAS = 2 and ");
			sb.append("(");
			sb.append("cc.CODIGOCONTA between 111000000 and 111999999 or ");
			sb.append("cc.CODIGOCONTA between 112000000 and 112999999 or ");
			sb.append("cc.CODIGOCONTA between 114000000 and 114999999 or ");
			sb.append("cc.CODIGOCONTA between 115000000 and 115999999 or ");
			sb.append("cc.CODIGOCONTA between 120000000 and 129999999 or ");
			sb.append("cc.CODIGOCONTA between 210000000 and 221999999");
			sb.append(")");
			sb.append(")");
			sb.append(")");
			sb.append("where mc.identificadorunidadegestora = ? ");
			sb.append("and mc.competencia between ? and ? ");
			sb.append("group by mc.identificadorunidadegestora;");
			ps = conn.prepareStatement(sb.toString());
			// Parameter 1 is stored as competenciaAtual, 2 is the unit, and 3 and 4 are the
			// inclusive competencia range.
			ps.setLong(1,competencia);
			ps.setInt(2,identificadorUnidadeGestora);
			ps.setLong(3,competenciaInicial);
			ps.setLong(4,competencia);
			ps.execute();			
				
		}catch(SfingeHibernateException e){
			e.printStackTrace();
			throw new SfingeBusinessException(1303L, e);
		}catch(HibernateException e){
			e.printStackTrace();
			throw new SfingeBusinessException(1303L, e);
		}catch (SQLException e) {
			e.printStackTrace();
			throw new SfingeBusinessException(1303L, e);
		}		
	}
	
	/**
	 * Drops the temp table and ignores any failure, including a missing table, so it works both
	 * before a new run and after the checks.
	 */
	public void posCon200aCon204() throws SfingeHibernateException, SfingeBusinessException{
		Connection conn = null;
		Statement st = null;
		try{
			conn = this.getHibernateSession().connection();
			st = conn.createStatement();
			st.execute("drop table tmp_ComparativoSaldosControleDFR;");
		}catch(HibernateException e){
		} catch (SQLException e) {
		}
	}
	
	/**
	 * Compares DFRaUtilizar with resultadoFinanceiro and returns a double[2] of both for the row
	 * when they differ by at least 0.01 either way. Example: 500.00 against 499.50 is returned,
	 * while 500.00 against 500.005 is not. An empty list means the values agree or no row was
	 * built.
	 */
	public List con200(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sql = new StringBuffer();
		List retorno = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
		
		try{
			Connection conn = this.getHibernateSession().connection();
			sql.append("select a.DFRaUtilizar, a.resultadoFinanceiro ");
			sql.append("from tmp_ComparativoSaldosControleDFR a ");
			sql.append("where a.DFRaUtilizar - a.resultadoFinanceiro >= 0.01 ");
			sql.append("or a.resultadoFinanceiro - a.DFRaUtilizar >= 0.01");
			st = conn.createStatement();
			rs = st.executeQuery(sql.toString());
            while (rs.next()) {
				double [] registro = new double[2];
				registro[0] = rs.getDouble(1);
				registro[1] = rs.getDouble(2);
				retorno.add(registro);
	        }
			return retorno;
		}catch(HibernateException e){
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeBusinessException(1303L, e);
		}
	}
	
	/**
	 * Same check as con200 for DFRcomprometida against passivoFinanceiro, returned in that order.
	 */
	public List con201(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sql = new StringBuffer();
		List retorno = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
		
		try{
			Connection conn = this.getHibernateSession().connection();
			sql.append("select a.DFRcomprometida , a.passivoFinanceiro ");
			sql.append("from tmp_ComparativoSaldosControleDFR a ");
			sql.append("where a.DFRcomprometida - a.passivoFinanceiro >= 0.01 ");
			sql.append("or a.passivoFinanceiro - a.DFRcomprometida >= 0.01");
			st = conn.createStatement();
			rs = st.executeQuery(sql.toString());
            while (rs.next()) {
				double [] registro = new double[2];
				registro[0] = rs.getDouble(1);
				registro[1] = rs.getDouble(2);
				retorno.add(registro);
	        }
			return retorno;
		}catch(HibernateException e){
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeBusinessException(1303L, e);
		}
	}
	
	/**
	 * Same check for aUtilizarEcomprometida against ativoFinanceiro, returned in that order.
	 */
	public List con202(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sql = new StringBuffer();
		List retorno = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
		
		try{
			Connection conn = this.getHibernateSession().connection();
			sql.append("select aUtilizarEcomprometida, a.ativoFinanceiro ");
			sql.append("from tmp_ComparativoSaldosControleDFR a ");
			sql.append("where aUtilizarEcomprometida - a.ativoFinanceiro >= 0.01 ");
			sql.append("or a.ativoFinanceiro - aUtilizarEcomprometida >= 0.01");
			st = conn.createStatement();
			rs = st.executeQuery(sql.toString());
            while (rs.next()) {
				double [] registro = new double[2];
				registro[0] = rs.getDouble(1);
				registro[1] = rs.getDouble(2);
				retorno.add(registro);
	        }
			return retorno;
		}catch(HibernateException e){
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeBusinessException(1303L, e);
		}
	}
	
	/**
	 * Same check for controleDFReUtilizada against ativoFinanceiro, returned in that order.
	 */
	public List con203(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sql = new StringBuffer();
		List retorno = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
		
		try{
			Connection conn = this.getHibernateSession().connection();
			sql.append("select controleDFReUtilizada, a.ativoFinanceiro ");
			sql.append("from tmp_ComparativoSaldosControleDFR a ");
			sql.append("where controleDFReUtilizada - a.ativoFinanceiro >= 0.01 ");
			sql.append("or a.ativoFinanceiro - controleDFReUtilizada >= 0.01");
			st = conn.createStatement();
			rs = st.executeQuery(sql.toString());
            while (rs.next()) {
				double [] registro = new double[2];
				registro[0] = rs.getDouble(1);
				registro[1] = rs.getDouble(2);
				retorno.add(registro);
	        }
			return retorno;
		}catch(HibernateException e){
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeBusinessException(1303L, e);
		}
	}
	
	/**
	 * Returns a double[1] when DFRutilizadaEncerramentoExercicio, times 100 and cast to bigint, is
	 * non-zero. Example: 0.25 gives 25 and is returned, while 0.0 is not.
	 */
	public List con204(int identificadorUnidadeGestora, int competencia) throws SfingeHibernateException, SfingeBusinessException{
		StringBuffer sql = new StringBuffer();
		List retorno = new ArrayList();
		Statement st = null;
		ResultSet rs = null;
	
		try{
			Connection conn = this.getHibernateSession().connection();
			sql.append("select a.DFRutilizadaEncerramentoExercicio ");
			sql.append("from tmp_ComparativoSaldosControleDFR a ");
			sql.append("where cast(a.DFRutilizadaEncerramentoExercicio * 100 as bigint) <> 0");
			st = conn.createStatement();
			rs = st.executeQuery(sql.toString());
			while (rs.next()) {
				double [] registro = new double[1];
				registro[0] = rs.getDouble(1);
				retorno.add(registro);
			}
			return retorno;
		}catch(HibernateException e){
			throw new SfingeBusinessException(1303L, e);
		} catch (SQLException e) {
			throw new SfingeBusinessException(1303L, e);
		}
	}
}
