/*
 * Reads the accounting movement records (MovimentoContabilPlanoUnico) of a managing unit through
 * the Hibernate session that AbstractDAO provides for the session id given to the constructor.
 * Some methods build native SQL text with StringBuffer and map the rows back to the bean through
 * the "mcpu" alias. The others use Criteria queries over mapped property names. The Criteria
 * methods resolve the bean's Class by name once and cache it in a static field they all share.
 * Each query method wraps a HibernateException in SfingeApplicationException with code 1303, so
 * callers handle a single application error type.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Conjunction;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * Has no instance state of its own; getHibernateSession and preencher come from AbstractDAO, and
 * the only fields are the two static Class caches below.
 */
public class MovimentoContabilPUDAO extends AbstractDAO {

	/**
	 * The session id goes straight to AbstractDAO, which owns the Hibernate session every query
	 * below runs in.
	 */
	public MovimentoContabilPUDAO(final String sessionId) throws SfingeHibernateException {
		super(sessionId);

	}

	/**
	 * Native SQL filtered by competencia and unit, with both values appended as numeric text. The
	 * {mcpu.*} placeholder plus the "mcpu" alias and bean class let Hibernate expand the column
	 * list and build one MovimentoContabilPlanoUnico per row. No matching rows gives an empty
	 * list.
	 */
	public List getListMovimentoContabil(long competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {mcpu.*} FROM MovimentoContabilPlanoUnico mcpu");
			// With competencia 5 and unit 12 the text becomes "... WHERE mcpu.competencia = 5 AND
			// identificadorUnidadeGestora = 12".
			sql.append(new StringBuffer(" WHERE mcpu.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
					.toString());

			Session sess = super.getHibernateSession();

			Query consulta = sess.createSQLQuery(sql.toString(), "mcpu", MovimentoContabilPlanoUnico.class);

			list = consulta.list();

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return list;
	}

	/**
	 * Applies the same two filters as the long-competencia overload, but takes the unit first and
	 * competencia second, both as int, so swapped arguments still compile. Rows come back sorted
	 * by identificadortipomovimentocontabil.
	 */
	public List getMovimentoContabil(int identificadorUnidadeGestora, int competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {mcpu.*} FROM MovimentoContabilPlanoUnico mcpu");
			sql.append(new StringBuffer(" WHERE identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
					.toString());
			sql.append(new StringBuffer(" AND competencia = ").append(competencia).toString());
			// The ORDER BY must stay after the WHERE clauses, because the fragments are joined in
			// append order.
			sql.append(" ORDER BY identificadortipomovimentocontabil");
			Session sess = super.getHibernateSession();

			Query consulta = sess.createSQLQuery(sql.toString(), "mcpu", MovimentoContabilPlanoUnico.class);

			list = consulta.list();

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return list;
	}

	/**
	 * Filters on the anoMes column instead of competencia, and adds the movement type identifier.
	 * All three values are spliced into the SQL as numbers.
	 */
	public List getListMovimentoContabilPorTipoMovimento(int idTipoMovimento, int anoMes, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {mcpu.*} FROM MovimentoContabilPlanoUnico mcpu");
			sql.append(new StringBuffer(" WHERE identificadorTipoMovimentoContabil = ").append(idTipoMovimento)
					.toString());
			sql.append(new StringBuffer(" AND   anoMes = ").append(anoMes).toString());
			sql.append(new StringBuffer(" AND   identificadorUnidadeGestora = ").append(identificadorUnidadeGestora)
					.toString());

			Session sess = super.getHibernateSession();

			Query consulta = sess.createSQLQuery(sql.toString(), "mcpu", MovimentoContabilPlanoUnico.class);

			list = consulta.list();

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return list;
	}

	/**
	 * Shared by every instance and every Criteria method. Two threads that find it null at once
	 * both resolve the same class name, so a race only repeats the lookup.
	 */
	static Class movimentoContabilPlanoUnicoClass;

	static Class unidadeGestoraClass;

	/**
	 * Returns nothing and instead fills the caller's bean. The match uses the bean's current
	 * identificador together with the given unit, so the identificador must be set before the
	 * call.
	 */
	public void findByPk(MovimentoContabilPlanoUnico movimentocontabil, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session sess = getHibernateSession();
			Class beanClass = movimentoContabilPlanoUnicoClass;
			// A failed lookup is rethrown as NoClassDefFoundError, an Error, so the
			// HibernateException handler below does not catch it and it reaches the caller
			// unwrapped.
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			Criteria crt = sess.createCriteria(beanClass);
			crt.add(Expression.eq("identificador", new Integer(movimentocontabil.getIdentificador())));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			// The found row's mapped properties are copied into movimentocontabil. A missing row
			// leaves it unchanged, and a duplicate makes uniqueResult throw.
			preencher(movimentocontabil, crt.uniqueResult());

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
	}

	/**
	 * Lista os movimentos contabeis de uma conta contabil na unidade gestora.
	 * 
	 * @param contacontabil
	 * @param identificadorUnidadeGestora
	 */
	public List getListMovimentoContabil(ContaContabilPlanoUnico contacontabil, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Lists every movement of one account in the unit, in no defined order.
		try {
			Session sess = getHibernateSession();

			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			Criteria crt = sess.createCriteria(beanClass);
			// Compares the association with the given account entity, which Hibernate matches
			// through that entity's identifier.
			crt.add(Expression.eq("contaContabilPlanoUnico", contacontabil));
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			List movimentosContabeis = crt.list();
			return movimentosContabeis;
		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
	}

	/**
	 * Orders by every name in order, in array sequence. The first name is the primary sort key,
	 * and one direction flag applies to all of them.
	 */
	public List getListMovimentoContabil(int identificadorUnidadeGestora, int competencia, String[] order,
			int direction) throws SfingeApplicationException, SfingeHibernateException {
		try {
			Session sess = getHibernateSession();

			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			Criteria crt = sess.createCriteria(beanClass);
			crt.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			crt.add(Expression.eq("competencia", new Integer(competencia)));

			// direction 1 ordena de forma ascendente, qualquer outro valor descendente
			if (direction == 1) {
				// For example, order {"anoMes", "identificador"} with direction 1 sorts by anoMes
				// ascending, then by identificador ascending within equal anoMes.
				for (int i = 0; i < order.length; i++) {
					crt.addOrder(Order.asc(order[i]));
				}
			}
			else {
				for (int i = 0; i < order.length; i++) {
					crt.addOrder(Order.desc(order[i]));
				}
			}
			List movimentosContabeis = crt.list();
			return movimentosContabeis;
		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
	}

	/**
	 * Filters movements by unit, movement type and anoMes, then keeps only those whose account
	 * belongs to the sistemaID accounting system.
	 */
	public List listMovimentoContabil(int tipoMovimentoID, int anoMes, int ugID, int sistemaID)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			Session sess = getHibernateSession();

			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}

			// createCriteria("contaContabilPlanoUnico") opens a subcriteria on the account
			// association, so the final sistemaContas.id restriction applies to the joined
			// account, not to the movement. The list still holds movement beans, and the
			// subcriteria's inner join drops movements that have no account.
			Criteria crt = sess.createCriteria(beanClass)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(ugID)))
					.add(Expression.eq("tipoMovimentoContabil.id", new Integer(tipoMovimentoID)))
					.add(Expression.eq("anoMes", new Integer(anoMes))).createCriteria("contaContabilPlanoUnico")
					.add(Expression.eq("sistemaContas.id", new Integer(sistemaID)));

			list = crt.list();

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return list;
	}

	/**
	 * Le todos os lancamentos/movimentos contabeis que atendem a todos os
	 * criterios itemizados no HashMap. As chaves do HashMap devem corresponder
	 * exatamente aos atributos do Bean MovimentoContabilPlanoUnico.
	 * Opcionalmente estas recebem o prefixo "not " para indicar tal comparador
	 * de igualdade ou desigualdade
	 * 
	 * @param HashMap
	 *            critérios de seleção/filtro de dados
	 * @return List lista dos lançamentos
	 */
	public List getListMovimentoContabil(HashMap parameters, String[] orderColumns, int[] orderDirections)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			Session sess = getHibernateSession();

			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			Criteria crt = sess.createCriteria(beanClass);

			// adiciona todos os criterios
			Iterator it = parameters.keySet().iterator();
			while (it.hasNext()) {
				String column = (String) it.next();
				Object value = parameters.get(column);
				// The key "sql", in any case, adds its value as a raw SQL condition. A key
				// starting with "not " has those four characters removed and is negated: {"NOT
				// competencia": Integer(3)} adds not(competencia = 3). Any other key is a plain
				// equality. All criteria are ANDed, so the HashMap's iteration order does not
				// change the result.
				if (column.equalsIgnoreCase("sql")) {
					crt.add(Expression.sql((String) value));
				}
				else if (column.toLowerCase().startsWith("not ")) {
					crt.add(Expression.not(Expression.eq(column.substring(4), value)));
				}
				else {
					crt.add(Expression.eq(column, value));
				}
			}

			// ordena o resultado se requerido
			if (orderColumns != null && orderDirections != null) {
				for (int i = 0; i < orderColumns.length; i++) {
					if (orderDirections[i] == 1) {
						crt.addOrder(Order.asc(orderColumns[i]));
					}
					else {
						crt.addOrder(Order.desc(orderColumns[i]));
					}
				}
			}

			list = crt.list();
		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return list;
	}

	/**
	 * Restricts anoMes to the values in the array through SQL IN, along with the unit and movement
	 * type.
	 */
	public List listaMovimentoContabilByAnoMes(Object[] anoMes, int identificadorUnidadeGestora,
			long identificadorTipoMovimentoContabil) throws SfingeApplicationException, SfingeHibernateException {
		List lista = null;
		Criteria criteria = null;

		try {
			Session sess = getHibernateSession();
			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			criteria = sess.createCriteria(beanClass)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("tipoMovimentoContabil.id", new Integer(new StringBuffer().append(
							identificadorTipoMovimentoContabil).toString()))).add(Expression.in("anoMes", anoMes));
			lista = criteria.list();
		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return lista;
	}

	/**
	 * Passes null for codigoContaCorrente, which makes the full overload skip the
	 * current-account-type filter.
	 */
	public List listaMovimentoContabil(Object[] anoMes, int ugID, long[] tipoID, int[] prefixo)
			throws SfingeApplicationException, SfingeHibernateException {
		return listaMovimentoContabil(anoMes, ugID, tipoID, prefixo, null);
	}

	/**
	 * Joins movements to their accounts through a WHERE equality and adds one AND group per
	 * non-empty array, each group ORing equalities. A null or empty array adds no condition. For
	 * example, tipoID {3, 5} adds " AND ((mcpu.identificadorTipoMovimentoContabil = 3) OR
	 * (mcpu.identificadorTipoMovimentoContabil = 5))".
	 */
	public List listaMovimentoContabil(Object[] anoMes, int ugID, long[] tipoID, int[] prefixo, int[] codigoContaCorrente)
			throws SfingeApplicationException, SfingeHibernateException {
		List lista = null;

		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT {mcpu.*} FROM MovimentoContabilPlanoUnico mcpu");
			sql.append(", ContaContabilPlanoUnico cc ");
			sql.append(new StringBuffer(" WHERE mcpu.identificadorUnidadeGestora = ").append(ugID).toString());
			sql.append(" and mcpu.identificadorContaContabilPlanoUnico = cc.identificador ");
			if (tipoID != null && tipoID.length > 0) {
				sql.append(new StringBuffer(" AND ((mcpu.identificadorTipoMovimentoContabil = ").append(tipoID[0])
						.append(")").toString());
				for (int i = 1; i < tipoID.length; i++) {
					sql.append(new StringBuffer(" OR (mcpu.identificadorTipoMovimentoContabil = ")
							.append(tipoID[i]).append(")").toString());
				}
				sql.append(")");
			}

			if (anoMes != null && anoMes.length > 0) {
				// anoMes holds Objects, so each element goes into the SQL as its toString text.
				sql.append(new StringBuffer(" AND ((mcpu.anoMes = ").append(anoMes[0]).append(")").toString());
				for (int i = 1; i < anoMes.length; i++) {
					sql.append(new StringBuffer(" OR (mcpu.anoMes = ").append(anoMes[i]).append(")").toString());
				}
				sql.append(")");
			}

			if (prefixo != null && prefixo.length > 0) {
				// The prefix is matched against the leading digits of a 9-digit account code. The
				// digit count is the length of the prefix's decimal text. For example, prefix 112
				// has 3 digits and a divisor of 10^(9-3) = 1,000,000; codigoConta 112345678
				// / 1000000 then yields 112 in the comparison.
				int divisor = (int) Math.pow(10, (9 - String.valueOf(prefixo[0]).length()));
				// The first prefix opens the group with a leading " AND (". The later prefixes are
				// appended with OR, and the parenthesis appended after the loop closes the group.
				sql.append(new StringBuffer(" AND (((cc.codigoConta/").append(divisor).append(") = ")
						.append(prefixo[0]).append(")").toString());
				for (int i = 1; i < prefixo.length; i++) {
					divisor = (int) Math.pow(10, (9 - String.valueOf(prefixo[i]).length()));
					sql.append(new StringBuffer("OR ((cc.codigoConta/").append(divisor).append(") = ").append(
							prefixo[i]).append(")").toString());
				}
				sql.append(")");
			}

			// Keeps accounts whose current-account type is one of the TIPOCONTACORRENTE rows with
			// a listed code. The codes are ORed inside the subquery, and the final "))" closes
			// both the subquery and the AND group.
			if (codigoContaCorrente != null && codigoContaCorrente.length > 0) {
				sql
						.append(
								new StringBuffer(
										" AND (cc.iDENTIFICADORTIPOCONTACORRENTE in (select IDENTIFICADOR from TIPOCONTACORRENTE where (CODIGOTIPOCONTACORRENTE = ")
										.append(codigoContaCorrente[0]).append(")").toString());
				for (int i = 1; i < codigoContaCorrente.length; i++) {
					sql.append(new StringBuffer(" OR (CODIGOTIPOCONTACORRENTE = ").append(codigoContaCorrente[i])
							.append(")").toString());
				}
				sql.append("))");
			}

			// The session is fetched only after the SQL text is complete, and the query runs in
			// that session.
			Session sess = super.getHibernateSession();

			Query consulta = sess.createSQLQuery(sql.toString(), "mcpu", MovimentoContabilPlanoUnico.class);

			lista = consulta.list();

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
		return lista;
	}

	/**
	 * Filters by unit, movement type and competencia. This is the one method that catches
	 * Exception rather than HibernateException, so a NumberFormatException from the type
	 * conversion is also wrapped with code 1303.
	 */
	public List listaMovimentoContabilBySequencial(int competencia, int identificadorUnidadeGestora,
			long identificadorTipoMovimentoContabil, Object[] sequenciais) throws SfingeApplicationException,
			SfingeHibernateException {
		List lista = null;

		try {
			Session sess = getHibernateSession();
			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			lista = sess
					.createCriteria(beanClass)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("tipoMovimentoContabil.id", new Integer(new StringBuffer().append(
							identificadorTipoMovimentoContabil).toString())))
					.add(Expression.eq("competencia", new Integer(competencia))).list();
		} catch (Exception hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}

		return lista;
	}

	/**
	 * Looks up the single movement identified by anoMes, account, movement type and unit, with
	 * contaCorrente and codigoContaReceitaDespesa as optional extra filters. It returns null when
	 * nothing matches.
	 */
	public MovimentoContabilPlanoUnico getChaveUnica(int anoMes, int identificadorContaContabil,
			int identificadorTipoMovimentoContabil, String contaCorrente, Integer codigoContaReceitaDespesa,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			MovimentoContabilPlanoUnico movimentocontabil = null;
			Session sess = super.getHibernateSession();

			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}

			Criteria criteria = sess
					.createCriteria(beanClass)
					.add(Expression.eq("anoMes", new Integer(anoMes)))
					.add(Expression.eq("contaContabilPlanoUnico.identificador",
							new Integer(identificadorContaContabil)))
					.add(Expression.eq("tipoMovimentoContabil.id", new Integer(identificadorTipoMovimentoContabil)))
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)));
			// A null argument drops that filter rather than matching null columns, so rows with
			// any contaCorrente value still qualify.
			if (contaCorrente != null)
				criteria.add(Expression.eq("contaCorrente", contaCorrente));
			if (codigoContaReceitaDespesa != null)
				criteria.add(Expression.eq("codigoContaReceitaDespesa", codigoContaReceitaDespesa));
			// If more than one row matches, uniqueResult throws HibernateException, which the
			// handler reports as error 1303.
			movimentocontabil = (MovimentoContabilPlanoUnico) criteria.uniqueResult();
			return movimentocontabil;

		} catch (HibernateException hibernateException) {
			throw new SfingeApplicationException(1303, hibernateException);
		}
	}

	/**
	 * Retorna os movimentos contabeis de uma unidade gestora nas competencias
	 * informadas, com o tipo de movimento contabil informado, desde que a
	 * unidade gestora nao seja do tipo de unidade informado.
	 * 
	 * @param competencias
	 *            List
	 * @param tipoMov
	 *            Tipomovimentocontabil
	 * @param tipoUnidade
	 *            int
	 * @param unidadeGestora
	 *            int
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 * @return List
	 */
	public List listarPorTipoUg(List competencias, Tipomovimentocontabil tipoMov, int tipoUnidade, int unidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		List list = new ArrayList();
		try {
			Session session = super.getHibernateSession();
			Class beanClass = movimentoContabilPlanoUnicoClass;
			if (beanClass == null) {
				try {
					beanClass = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				movimentoContabilPlanoUnicoClass = beanClass;
			}
			Criteria criteria = session.createCriteria(beanClass);
			// The conjunction ANDs the unit, type and competencia filters, which gives the same
			// result as adding them to the criteria one by one. competencias feeds an SQL IN list.
			Conjunction any = Expression.conjunction();
			any.add(Expression.eq("identificadorUnidadeGestora", new Integer(unidadeGestora)));
			any.add(Expression.eq("tipoMovimentoContabil", tipoMov));
			any.add(Expression.in("competencia", competencias));
			criteria.add(any);
			List mov = criteria.list();
			Session hibernateSession = super.getHibernateSession();
			Class ugClass = unidadeGestoraClass;
			if (ugClass == null) {
				try {
					ugClass = Class.forName("br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora");
				}
				catch (ClassNotFoundException x) {
					throw new NoClassDefFoundError(x.getMessage());
				}
				unidadeGestoraClass = ugClass;
			}
			// Loads every UnidadeGestora whose tipoUnidade code differs from tipoUnidade, joining
			// through the tipoUnidade association.
			List unidades = hibernateSession.createCriteria(ugClass).createCriteria("tipoUnidade").add(
					Expression.not(Expression.eq("codigoTipoUnidade", new Integer(tipoUnidade)))).list();
			// Keeps each movement whose unit id matches a unit loaded above. Each unit match adds
			// the movement again, and the cost is movements times units. Every movement already
			// belongs to unidadeGestora, so the result holds either all of them or none. For
			// example, if unit 12 has type code 4, passing tipoUnidade 4 returns an empty list and
			// passing 2 returns every movement found.
			Iterator it = mov.iterator();
			while (it.hasNext()) {
				MovimentoContabilPlanoUnico movi = (MovimentoContabilPlanoUnico) it.next();
				Iterator itU = unidades.iterator();
				while (itU.hasNext()) {
					UnidadeGestora unid = (UnidadeGestora) itU.next();
					if (unid.getId() == movi.getIdentificadorUnidadeGestora()) {
						list.add(movi);
					}
				}
			}
		} catch (HibernateException hiber) {
			throw new SfingeApplicationException(1303, hiber);
		}
		return list;
	}

}
