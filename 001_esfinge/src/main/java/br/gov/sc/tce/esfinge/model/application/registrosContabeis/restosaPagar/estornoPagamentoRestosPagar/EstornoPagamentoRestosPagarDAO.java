/*
 * Saves and looks up EstornoPagamentoRestosPagar records through Hibernate 2 for the BO in this
 * package. The write methods pass the bean and the unit identifier to the inherited salvar, update
 * and delete helpers. The lookups build Criteria queries on the session taken from the superclass,
 * and every query except get is limited to one identificadorUnidadeGestora. No method here
 * commits, rolls back or closes the session; the BO's incluir, alterar and excluir commit or roll
 * back after calling in. Each HibernateException is wrapped in SfingeApplicationException with the
 * code the BO also uses for that operation: 1304 for insert, 1310 for update, 1309 for delete and
 * 1303 for any read.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * <font color="green"><b>DAO do Esfinge.</b></font>
 * 
 * @see br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar
 * @see br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO
 */

public class EstornoPagamentoRestosPagarDAO extends SfingeBusinessDAO {

	/**
	 * The BO builds one instance from its own session ID the first time it needs one and reuses it
	 * for every later call, so all calls from that BO share it.
	 */
	public EstornoPagamentoRestosPagarDAO(String sfingeSessionID) throws SfingeHibernateException {super(sfingeSessionID);}

	/**
	 * Insere uma EstornoPagamentoRestosPagar.
	 * @param estornoPagamentoRestosPagar
	 * @param identificadorUnidadeGestora
	 * @return EstornoPagamentoRestosPagar
	 */
	public EstornoPagamentoRestosPagar incluir(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException   {

		try  {
			// The unit identifier is passed next to the bean, not read from it. The method returns
			// the same reference it received, so the caller sees whatever state salvar left on the
			// bean.
			super.salvar(estornoPagamentoRestosPagar,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			// The cause is kept inside the wrapper, so the Hibernate detail can still be reached
			// from code 1304.
			throw new SfingeApplicationException(1304,e);
		}

		return estornoPagamentoRestosPagar;
	}

	/**
	 * Altera uma EstornoPagamentoRestosPagar.
	 * @param estornoPagamentoRestosPagar
	 * @param identificadorUnidadeGestora
	 * @return EstornoPagamentoRestosPagar
	 */
	public EstornoPagamentoRestosPagar alterar(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException   {
		try  {
			// Like incluir, this passes the unit to the inherited helper and returns the caller's
			// own reference, so no separate copy is returned.
			super.update(estornoPagamentoRestosPagar,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310,e);
		}
		return estornoPagamentoRestosPagar;
	}

	/**
	 * Remove uma EstornoPagamentoRestosPagar.
	 * @param estornoPagamentoRestosPagar
	 * @param identificadorUnidadeGestora
	 */
	public void excluir(EstornoPagamentoRestosPagar estornoPagamentoRestosPagar, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException   {
		try  {
			// Nothing is returned. A failure reaches the caller only as the wrapped 1309
			// exception.
			super.delete(estornoPagamentoRestosPagar,identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309,e);
		}
	}

	/**
	 * Retorna um EstornoPagamentoRestosPagar relativo a baixaPagamentoRestosAPagar,dataEstorno e identificadorUnidadeGestora.
	 * 
	 * @param baixaPagamentoRestosAPagar
	 * @param dataEstorno 
	 * @param identificadorUnidadeGestora 
	 * 
	 * @return EstornoPagamentoRestosPagar
	 * 
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * 
	 */
	public EstornoPagamentoRestosPagar getChaveUnica(
			BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar, Date dataEstorno, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {

		// All three conditions must match together, which forms the duplicate key that the BO's
		// verificarChaveUnica checks before an import.
		try {
			EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = null;

			Session hibernateSession = super.getHibernateSession();

			// uniqueResult returns null when no row matches, and the BO reads that as the key
			// being free. It throws HibernateException when more than one row matches, which comes
			// out as code 1303. The identifiers are boxed in Integer because Expression.eq takes
			// an Object.
			estornoPagamentoRestosPagar =
				(EstornoPagamentoRestosPagar) hibernateSession
						.createCriteria(EstornoPagamentoRestosPagar.class)
						.add(Expression.eq("baixaPagamentoRestosAPagar",baixaPagamentoRestosAPagar))
						.add(Expression.eq("dataEstorno",dataEstorno))
						.add(Expression.eq("identificadorUnidadeGestora",new Integer(identificadorUnidadeGestora)))
						.uniqueResult();
			return estornoPagamentoRestosPagar;			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303,e);
		}
	}

	/**
	 * Retorna um EstornoPagamentoRestosPagar relativo a identificador.
	 * 
	 * @param identificador 
	 * 
	 * @return EstornoPagamentoRestosPagar
	 * 
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * 
	 */
	public EstornoPagamentoRestosPagar get(int identificador) throws SfingeApplicationException, SfingeHibernateException {
		EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			// The match is on identificador alone, and the unit is not part of this criteria. The
			// result is null when no record has that identificador.
			estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) hibernateSession
					.createCriteria(EstornoPagamentoRestosPagar.class)
					.add(Expression.eq("identificador", new Integer(identificador)))
					.uniqueResult();

			return estornoPagamentoRestosPagar;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}

	}
	
	/**
	 * Lista EstornoPagamentoRestosPagar por competencia e identificadorUnidadeGestora.
	 * 
	 * @param competencia
	 * @param identificadorUnidadeGestora 
	 * 
	 * @return List
	 * 
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * 
	 */
	public List listar(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List resultado = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			// Both the unit and competencia must match. list() returns an empty list rather than
			// null when nothing matches, so callers can iterate without a null check.
			resultado = hibernateSession
					.createCriteria(EstornoPagamentoRestosPagar.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("competencia", new Integer(competencia)))
					.list();
			return resultado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

    /**
     * Lista EstornoPagamentoRestosPagar por identificadorUnidadeGestora.
     * 
     * @param identificadorUnidadeGestora 
     * 
     * @return List
     * 
     * @throws SfingeApplicationException 
     * @throws SfingeHibernateException 
     * 
     */
    public List listar(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
        List resultado = null;
        try {
            Session hibernateSession = super.getHibernateSession();
            // Returns every record of the unit with no competencia filter. The BO's no-argument
            // listar reaches this overload.
            resultado = hibernateSession.createCriteria(EstornoPagamentoRestosPagar.class).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
                    .list();
            return resultado;
        } catch (HibernateException e) {
            throw new SfingeApplicationException(1303, e);
        }
    }
    
	/**
	 * Lista EstornoPagamentoRestosPagar por baixaPagamentoRestosAPagar identificadorUnidadeGestora.
	 * 
	 * @param baixaPagamentoRestosAPagar 
	 * @param identificadorUnidadeGestora 
	 * 
	 * @return List
	 * 
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * 
	 */
	public List listarPorBaixaPagamentoRestosAPagar(BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		List resultado = null;
		try {
			Session hibernateSession = super.getHibernateSession();
			// Only the unit's records that are linked to the given BaixaPagamentoRestosAPagar are
			// returned. The Impl's list sub-routine reaches this method through the BO.
			resultado = hibernateSession
					.createCriteria(EstornoPagamentoRestosPagar.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("baixaPagamentoRestosAPagar", baixaPagamentoRestosAPagar))
					.list();
			return resultado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}
}
