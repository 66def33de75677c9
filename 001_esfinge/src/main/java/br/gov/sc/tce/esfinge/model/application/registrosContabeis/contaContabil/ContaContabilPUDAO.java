/*
 * Reads chart-of-accounts rows (ContaContabilPlanoUnico) through Hibernate Criteria queries. A
 * method either fetches a single account by code or returns a list filtered by account state at
 * the end of a competence. Every method takes the mapped class from the lazily filled static
 * cache, gets a session from AbstractDAO and adds restrictions; list methods also order by codigo
 * ascending. List methods build a FrameworkCompetencia from the number passed in and compare
 * dataAtivacao and dataDesativacao against its getFinalCompetencia value. Any HibernateException
 * is rethrown as SfingeApplicationException with code 1303 and the cause attached.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.hibernateDefault.AbstractDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

public class ContaContabilPUDAO extends AbstractDAO {

	
	/**
	 * Class objects cached for all instances. The field is null until the first query loads the
	 * class with Class.forName and stores it here; later calls reuse it. A missing class surfaces
	 * as NoClassDefFoundError, which the HibernateException handlers do not catch.
	 */
	static Class contaContabilClass;
	/**
	 * Filled in the same lazy way, but only by getListContaContabilDesembolso.
	 */
	static Class sistemaContasClass;

	
	/**
	 * The session id goes to AbstractDAO, which supplies the Hibernate session used by every query
	 * in this class.
	 */
	public ContaContabilPUDAO(String sessionId) throws SfingeHibernateException {
		super(sessionId);
	}	

	/**
	 * Finds the analytic account whose codigo equals the given code. uniqueResult yields null when
	 * nothing matches, and throws a HibernateException when more than one row matches, which is
	 * rethrown with code 1303.
	 */
	public ContaContabilPlanoUnico getContaAnalitica(String codigoConta) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ContaContabilPlanoUnico contaContabilPU = null;
			Session hibernateSession = super.getHibernateSession();
			
			// Reads the cache into a local; on first use it is null, so the class is loaded and
			// written back before the query is built.
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}

			contaContabilPU =  (ContaContabilPlanoUnico) hibernateSession.createCriteria(contaClass)
								.add(Expression.eq("codigo", codigoConta))
								.add(Expression.eq("indicativocontaanalitica", new Boolean(true)))
								.uniqueResult();

			return contaContabilPU;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}

	}
	
	/**
	 * Lists analytic accounts active at the end of the competence whose code is either in the
	 * fixed set below or in one of three code ranges picked out by integer division.
	 */
	public List getListContaContabilAplicacaoFinanceira(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		
		// The HashSet drops any duplicate codes; the set feeds an IN restriction on codigo.
		Collection contas = new HashSet();
		contas.add(new Integer("115220100"));
		contas.add(new Integer("115230000"));
		contas.add(new Integer("115260100"));
		contas.add(new Integer("115260200"));
		contas.add(new Integer("115270000"));
		contas.add(new Integer("115290000"));
		contas.add(new Integer("115320000"));
		contas.add(new Integer("115400000"));
		contas.add(new Integer("115510000"));
		contas.add(new Integer("115590000"));
		contas.add(new Integer("115800000"));
		
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);
			// OR of four tests. Integer division strips trailing digits: for non-negative codes,
			// codigoconta / 100000 = 1151 holds for 115100000 through 115199999, and codigoconta /
			// 10000 = 11521 holds for 115210000 through 115219999. The Expression.sql fragments
			// are passed as raw SQL, so codigoconta is a column name not qualified by the query
			// alias.
			crt.add(Expression.or(Expression.in("codigo", contas),
									Expression.or(Expression.sql("(codigoconta / 100000) = 1151"), 
													Expression.or(Expression.sql("(codigoconta / 10000) = 11521"), 
																Expression.sql("(codigoconta / 100000) = 1111")))));
			
			crt.add(Expression.sql("indicativoContaAnalitica = true"));
			// Activation test at the end of the period: the account passes if it has no activation
			// date or was activated on or before that date. An account activated after the end is
			// excluded.
			crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())));
			// Deactivation test: no deactivation date, or deactivated on or after the end. An
			// account deactivated exactly on the end date still counts as active.
			crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));
			
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	/**
	 * Unlike the other list methods, this one checks only the deactivation date and ignores the
	 * analytic flag. Accounts activated after the competence end are therefore still returned.
	 */
	public List listContaContabil(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);
			crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));
			
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	
	/**
	 * Returns every account, analytic or synthetic, that passes the same activation and
	 * deactivation tests as the other active lists.
	 */
	public List getListContaContabilAtivas(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);
			crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())));
			crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));
			
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	
	
	/**
	 * The complement of the active list: activation after the period end, or deactivation
	 * before it; an account with both dates null is not included.
	 */
	public List getListContaContabilDesativas(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);
			// Either comparison alone is enough. A null date makes its comparison false in SQL, so
			// an account activated after the end with no deactivation date is still listed.
			crt.add(Expression.or(Expression.gt("dataAtivacao", competencia.getFinalCompetencia()), Expression.lt("dataDesativacao", competencia.getFinalCompetencia())));
			
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	
	
	/**
	 * Lists active analytic accounts that fall in the two code ranges tested below.
	 */
	public List getListContaContabilMovimentoBens(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
	
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
	
			
			try {
				Session hibernateSession = getHibernateSession();
				
				Class contaClass = contaContabilClass;
				
				if (contaClass == null){
					try {
						contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					contaContabilClass = contaClass;
				}
				Criteria crt = hibernateSession.createCriteria(contaClass);
				// codigoconta / 100000 equal to 1421 or 1429 selects codes 142100000 through
				// 142199999 and 142900000 through 142999999.
				crt.add(Expression.sql("((codigoconta / 100000) = 1421 or (codigoconta / 100000) = 1429)"));
				crt.add(Expression.sql("indicativoContaAnalitica = true"));
				crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())));
				crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));
	
				crt.addOrder(Order.asc("codigo"));
				return crt.list();
				
			} catch (HibernateException e) {
				throw new SfingeApplicationException(1303, e);
			}
	}

	/**
	 * Uses the same active-date filter as getListContaContabilMovimentoBens, but only the 1421
	 * range and without the analytic test, so synthetic accounts in that range are included.
	 */
	public List listContaContabilMovimentoBens(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
	
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
	
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);
			crt.add(Expression.sql("(codigoconta / 100000) = 1421"));
			crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())));
			crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));

			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
	
	/**
	 * Lists active accounts that are analytic, plus the synthetic accounts whose codigo is one of
	 * the three values listed below.
	 */
	public List getListContaContabilMovimentoContabil(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);

		ArrayList contasAnaliticas = new ArrayList();
		contasAnaliticas.add(new Integer(300000000));
		contasAnaliticas.add(new Integer(400000000));
		contasAnaliticas.add(new Integer(900000000));
		
		try {
			Session hibernateSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = hibernateSession.createCriteria(contaClass);

			crt.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())));
			crt.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())));
			// A synthetic account whose code is not in the list is dropped. A row whose flag is
			// null matches neither branch and is also dropped.
			crt.add(Expression.or(Expression.eq("indicativoContaAnalitica", new Boolean(true)),
								  Expression.and( Expression.eq("indicativoContaAnalitica", new Boolean(false)),
										  Expression.in("codigo", contasAnaliticas)
								  )));
			
			crt.addOrder(Order.asc("codigo"));
			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	/**
	 * Lists active analytic accounts that belong to the SistemaContas with code 'F' and fall in
	 * code ranges chosen by the competence number.
	 */
	public List  getListContaContabilDesembolso(int numeroCompetencia) throws SfingeHibernateException, SfingeApplicationException {
		
		FrameworkCompetencia competencia = new FrameworkCompetencia();
		competencia.setNumeroCompetencia(numeroCompetencia);
		
		try {
			Session hibernateSession = getHibernateSession();
			
			
			Class sistemaContasClassLocal = sistemaContasClass;
			if (sistemaContasClassLocal == null) {
				try {
					sistemaContasClassLocal = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				sistemaContasClass = sistemaContasClassLocal;
			}
			
			// uniqueResult returns null if no SistemaContas has code 'F' and throws a
			// HibernateException if several do. The resulting object is then used as an equality
			// restriction on the accounts.
			SistemaContas financ = (SistemaContas) hibernateSession.createCriteria(sistemaContasClassLocal)
			.add(Expression.eq("codigoSistemaContas", new Character('F')))
			.uniqueResult();

			Session contaSession = getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}
			Criteria crt = contaSession.createCriteria(contaClass);
			
			// Competences above 201106 get a fourth range, since codigoconta / 100000000 = 4 holds
			// for 400000000 through 499999999. Competence 201106 itself, and anything below it,
			// uses only the 12, 11 and 211 prefixes.
			if (numeroCompetencia > 201106){
				crt.add(Expression.or(Expression.sql("(codigoconta / 10000000) = 12"), 
						Expression.or(Expression.sql("(codigoconta / 10000000) = 11"), 
								Expression.or(Expression.sql("(codigoconta / 1000000) = 211"),
										Expression.sql("(codigoconta / 100000000) = 4")   ))));
				
			}else{
				crt.add(Expression.or(Expression.sql("(codigoconta / 10000000) = 12"), 
						Expression.or(Expression.sql("(codigoconta / 10000000) = 11"),
								Expression.sql("(codigoconta / 1000000) = 211"   ))));
			}
			// These restrictions apply to both branches and are chained onto the same Criteria
			// before the list is run.
			crt.add(Expression.eq("sistemaContas",financ))
			.add(Expression.sql("indicativoContaAnalitica = true"))
			.add(Expression.or(Expression.isNull("dataAtivacao"), Expression.le("dataAtivacao", competencia.getFinalCompetencia())))
			.add(Expression.or(Expression.isNull("dataDesativacao"), Expression.ge("dataDesativacao", competencia.getFinalCompetencia())))
			.addOrder(Order.asc("codigo"));

			return crt.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	
	
	
	/**
	 * Looks up the analytic account with the given code within one management unit. A missing
	 * match returns null and multiple matches fail with code 1303, as in getContaAnalitica.
	 */
	public ContaContabilPlanoUnico getChaveUnica(String codigoConta, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ContaContabilPlanoUnico contacontabilPU = null;
			Session hibernateSession = super.getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}

			contacontabilPU =  (ContaContabilPlanoUnico) hibernateSession.createCriteria(contaClass)
								.add(Expression.eq("codigoconta", codigoConta))
								.add(Expression.eq("indicativocontaanalitica", new Boolean(true)))
								.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
								.uniqueResult();

			return contacontabilPU;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}

	} 
	
	/**
	 * Works like getChaveUnica, but the caller supplies the analytic flag, so a synthetic account
	 * can be looked up as well.
	 */
	public ContaContabilPlanoUnico getChaveUnicaAnalitica(String codigoConta, boolean indicativoContaAnalitica, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{

		try {
			ContaContabilPlanoUnico contaContabilPU = null;
			Session hibernateSession = super.getHibernateSession();
			
			Class contaClass = contaContabilClass;
			
			if (contaClass == null){
				try {
					contaClass = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				contaContabilClass = contaClass;
			}

			contaContabilPU =  (ContaContabilPlanoUnico) hibernateSession.createCriteria(contaClass)
								.add(Expression.eq("codigoconta", codigoConta))
								.add(Expression.eq("indicativocontaanalitica", new Boolean(indicativoContaAnalitica)))
								.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
								.uniqueResult();

			return contaContabilPU;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}

	}
}
