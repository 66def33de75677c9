/*
 * Runs business operations on subempenho records for one managing unit
 * (identificadorUnidadeGestora) and one Hibernate session id: listing, insert, update, cascading
 * removal, import checks and counting dependent records. Every DAO and BO it builds is bound to
 * the same session id, so their work shares one session. The public insert and update methods
 * commit or roll back and close the session themselves. The removal methods take isCommit, so a
 * caller can run them inside a larger transaction. Removal first deletes dependent pagamentos,
 * liquidações and estornos through their own BOs with commit turned off, then deletes the
 * subempenho itself.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class SubempenhoBO extends SfingeBusinessBO {

	/**
	 * These DAOs are created lazily and then cached, so repeated calls on one BO instance reuse
	 * the same DAO objects for this session id.
	 */
	private SubempenhoDAO 				instanceSubempenhoDAO 			= null;
	private PagamentoEmpenhoDAO 		instancePagamentoDAO 			= null;
	private LiquidacaoDAO 				instanceLiquidacaoDAO 			= null;
	private EstornoSubempenhoDAO 		instanceEstornoSubEmpenhoDAO	= null;
	
	/**
	 * These cached BOs are used only by countRelacionamentos; the removal methods build a fresh BO
	 * on each call through the private helpers further down.
	 */
	private PagamentoEmpenhoBO 			instancePagamentoBO				= null;
	private LiquidacaoBO 				instanceLiquidacaoBO			= null;

	public SubempenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Creates the DAO on the first call and returns that same instance afterwards; the accessors
	 * below follow the same pattern.
	 */
	public SubempenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceSubempenhoDAO == null) {
			instanceSubempenhoDAO = new SubempenhoDAO(super.getSessionID());
		}
		return instanceSubempenhoDAO;
	}

	public PagamentoEmpenhoDAO getInstancePagamentoEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException {

		if (instancePagamentoDAO == null) {
			instancePagamentoDAO = new PagamentoEmpenhoDAO(super.getSessionID());
		}
		return instancePagamentoDAO;

	}

	public LiquidacaoDAO getInstanceLiquidacaoDAO() throws SfingeApplicationException, SfingeHibernateException {

		if (instanceLiquidacaoDAO == null) {
			instanceLiquidacaoDAO = new LiquidacaoDAO(super.getSessionID());
		}
		return instanceLiquidacaoDAO;

	}

	public EstornoSubempenhoDAO getInstanceEstornoSubEmpenhoDAO() throws SfingeApplicationException, SfingeHibernateException {

		if (instanceEstornoSubEmpenhoDAO == null) {
			instanceEstornoSubEmpenhoDAO = new EstornoSubempenhoDAO(super.getSessionID());
		}

		return instanceEstornoSubEmpenhoDAO;
	}
	
	private PagamentoEmpenhoBO getInstancePagamentoBO() {
		if (instancePagamentoBO == null) {
			instancePagamentoBO = new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instancePagamentoBO;
	}
	
	private LiquidacaoBO getInstanceLiquidacaoBO() {
		if (instanceLiquidacaoBO == null) {
			instanceLiquidacaoBO = new LiquidacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceLiquidacaoBO;
	}

	/**
	 * Failures are rewrapped as code 1303 with the cause kept, and the session is closed in
	 * finally whether or not the query succeeds.
	 */
	public List getLstSubempenho(long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		List listSubempenho;
		try {
			listSubempenho = getInstanceDAO().getLstSubempenho(idEmpenho, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
		return listSubempenho;
	}

	public void incluiSubempenho(Subempenho subempenho) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {

			// The empenho is reloaded by id within this unit. Outside estadual units, a type code
			// other than 2 or 3 is rejected with 5227; for example, code 1 in a municipal unit
			// fails. If no empenho is found, this check is skipped.
			Empenho empenho = getEmpenhoDAO().getEmpenho(subempenho.getEmpenho().getId(), super.getIdentificadorUnidadeGestora());
			if (empenho != null && empenho.getTipoEmpenho().getCodigoTipoEmpenho() != 3 && empenho.getTipoEmpenho().getCodigoTipoEmpenho() != 2 && !isUGEstadual()) {
				throw new SfingeBusinessException(5227L);
			}
			
			// Both dates are formatted as yyyyMMdd integers, so time of day is ignored: two values
			// on the same calendar day compare equal and pass. The empenho date comes from the
			// bean passed in, not from the reloaded empenho.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

			int dataEmpenho = Integer.parseInt(df.format(subempenho.getEmpenho().getDataEmpenho()));
			int dataEmissao = Integer.parseInt(df.format(subempenho.getDataEmissao()));

			if (dataEmissao < dataEmpenho)
				throw new SfingeBusinessException(5224L);

			// Business exceptions thrown above happen before any write, so they reach the caller
			// without a rollback. Hibernate failures roll back, and unique-key violations become
			// 5220 while every other failure becomes 1304.
			getInstanceDAO().incluiSubempenho(subempenho, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {

			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(5220L);
			else
				throw new SfingeApplicationException(1304L);
		} finally {
			// Errors from closing the session are swallowed, so they cannot hide the exception
			// already in flight.
			try {
				super.closeHibernateSession();
			} catch (Exception e1) {
			}
		}

	}

	/**
	 * Applies the same day-level date rule as incluiSubempenho but skips the empenho type check;
	 * any Hibernate failure rolls back and becomes 1310, with no unique-key mapping.
	 */
	public void alteraSubempenho(Subempenho subempenho) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {

			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

			int dataEmpenho = Integer.parseInt(df.format(subempenho.getEmpenho().getDataEmpenho()));
			int dataEmissao = Integer.parseInt(df.format(subempenho.getDataEmissao()));

			if (dataEmissao < dataEmpenho)
				throw new SfingeBusinessException(5224L);

			getInstanceDAO().alteraSubempenho(subempenho, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {

			super.rollback();
			throw new SfingeApplicationException(1310L);

		} finally {
			try {
				super.closeHibernateSession();
			} catch (Exception e1) {
			}
		}

	}

	/**
	 * A subempenho referenced by any restos a pagar record is refused with 5230 before anything is
	 * deleted. When isCommit is false, this method does no commit, rollback or session close, and
	 * the caller owns all three.
	 */
	public void removeSubempenho(Subempenho subempenho, boolean isCommit) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

		try {
			List list = null;

			list = getRestosAPagarDAO().getRestosapagarSubEmpenho(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null && list.size() > 0) {
				throw new SfingeBusinessException(5230);
			}

			// Each dependent BO deletes with its own commit turned off, so its deletions stay in
			// this transaction until the commit below.
			PagamentoEmpenhoBO pagamentoEmpenhoBO = getPagamentoEmpenhoBO();
			list = pagamentoEmpenhoBO.getInstanceDAO().getPagamentoEmpenho(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {

					pagamentoEmpenhoBO.excluirPagamentoEmpenho((PagamentoEmpenho) list.get(i), false);
				}
			}

			LiquidacaoBO liquidacaoBO = getLiquidacaoBO();
			list = liquidacaoBO.getInstanceDAO().getLiquidacao(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					liquidacaoBO.excluirLiquidacao((Liquidacao) list.get(i), false);
				}
			}

			// Estornos are removed last among the dependents, after pagamentos and liquidações.
			EstornoSubempenhoBO estornoSubempenhoBO = getEstornoSubempenhoBO();
			list = estornoSubempenhoBO.getInstanceDAO().getEstornoSubempenho(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					estornoSubempenhoBO.removeEstornoSubempenho((EstornoSubempenho) list.get(i), false);

				}
			}

			// The subempenho row is deleted only after all of its dependents, which keeps no child
			// row pointing at a removed parent.
			getInstanceDAO().removeSubempenho(subempenho.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {

			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309);
		} finally {
			try {
				if (isCommit) {
					super.closeHibernateSession();
				}
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * Runs the same cascade as removeSubempenho but without the restos a pagar check, and deletes
	 * liquidações before pagamentos. The lookups use DAOs from separate BO instances, all sharing
	 * this session id.
	 */
	public void removeSubempenhoEmpenho(Subempenho subempenho, boolean isCommit) throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {

		try {
			List list = null;

			LiquidacaoBO liquidacaoBO = getLiquidacaoBO();
			list = getLiquidacaoDAO().getLiquidacao(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					liquidacaoBO.excluirLiquidacao((Liquidacao) list.get(i), false);
				}
			}

			PagamentoEmpenhoBO pagamentoEmpenhoBO = getPagamentoEmpenhoBO();
			list = getPagamentoEmpenhoDAO().getPagamentoEmpenho(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					pagamentoEmpenhoBO.excluirPagamentoEmpenho((PagamentoEmpenho) list.get(i), false);
				}
			}

			EstornoSubempenhoBO estornoSubempenhoBO = getEstornoSubempenhoBO();
			list = estornoSubempenhoBO.getInstanceDAO().getEstornoSubempenho(subempenho, super.getIdentificadorUnidadeGestora());

			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					estornoSubempenhoBO.removeEstornoSubempenho((EstornoSubempenho) list.get(i), false);

				}
			}

			getInstanceDAO().removeSubempenho(subempenho.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {

			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309);
		} finally {
			try {
				if (isCommit) {
					super.closeHibernateSession();
				}
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * These helpers create a new BO on every call, unlike the cached accessors above.
	 */
	private EstornoSubempenhoBO getEstornoSubempenhoBO() {
		return new EstornoSubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	private PagamentoEmpenhoDAO getPagamentoEmpenhoDAO() throws SfingeHibernateException {
		return new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	private RestosaPagarDAO getRestosAPagarDAO() throws SfingeHibernateException, SfingeApplicationException {
		return new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	private LiquidacaoDAO getLiquidacaoDAO() throws SfingeHibernateException, SfingeApplicationException {
		return new LiquidacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	private EmpenhoDAO getEmpenhoDAO() throws SfingeHibernateException, SfingeApplicationException {
		return new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getInstanceDAO();
	}

	private LiquidacaoBO getLiquidacaoBO() {
		return new LiquidacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	private PagamentoEmpenhoBO getPagamentoEmpenhoBO() {
		return new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Adds errors to lstErro instead of throwing, and every check runs. Here the date check uses
	 * Date.after, so time of day counts: an empenho later on the same day as the emissão adds 5224
	 * here but passes in incluiSubempenho.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException {
		Subempenho subempenho = (Subempenho) bean;
		
		Empenho empenho = subempenho.getEmpenho();
		if (empenho.getDataEmpenho().after(subempenho.getDataEmissao())) {
			lstErro.add(new SfingeBusinessException(5224L));
		}
		
		// This reads getCodigo() rather than getCodigoTipoEmpenho() as incluiSubempenho does; code
		// 1 outside estadual units adds 5235.
		if ((empenho.getTipoEmpenho().getCodigo() == 1) && !isUGEstadual())	 {
			lstErro.add(new SfingeBusinessException(5235));
		}
		
		try {
			// A validation failure is converted into a business error that carries the same code.
			subempenho.validate();
		} catch (SfingeValidateException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode()));
		}
	}

	/**
	 * Looks up a subempenho by its number and empenho id within this unit, leaving the session
	 * open; verificarChaveUnica treats a non-null result as a duplicate.
	 */
	public Subempenho getChaveUnica(long numeroSubempenho,long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroSubempenho,idEmpenho, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Used during import, so there is no commit or close here. A unique-key failure becomes 5220,
	 * a bean that is not a Subempenho becomes 1312, and a Hibernate failure becomes 1304.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().incluiSubempenho((Subempenho) obj, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {

			if (SfingeBusinessDAO.isUniqueError(e) == true)
				throw new SfingeBusinessException(5220L);
			 else
				throw e;
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		} catch (HibernateException e) {
			throw new SfingeBusinessException(1304L, e);
		}

	}

	/**
	 * Closes the session after the query returns, so the returned list is read before the close.
	 */
	public List getLstSubempenhoCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		List lstSubempenho = null;
		lstSubempenho = getInstanceDAO().getLstSubempenhoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return lstSubempenho;
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		Subempenho subempenho = (Subempenho) obj;
		// Any existing row with the same number under the same empenho raises 5220 as a unique-key
		// exception.
		if (getChaveUnica(subempenho.getNumeroSubempenho(),subempenho.getEmpenho().getId()) != null) {
			throw new SfingeUniqueKeyException(5220);
		}
	}

	/**
	 * No removal rules apply to subempenho here: both overloads leave lstCriticas unchanged.
	 */
	public void verificarRegraNegocioRem(Object obj, List lstCriticas) {
	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstCriticas) {
	}
	
	/**
	 * Builds a map from each bean class to a count of records that depend on this subempenho,
	 * going down more than one level. Pagamentos and liquidações are counted directly, and each
	 * one's own related counts are then merged in with ExclusaoUtil.addMap. Estornos are counted
	 * directly only. On a HibernateException the stack trace is printed and the map built so far
	 * is returned.
	 */
	public Map countRelacionamentos(Subempenho subempenho) throws SfingeHibernateException, SfingeApplicationException {
		Map retorno = new HashMap();
		List listaPagamento = null;
		List listaLiquidacao = null;
		List listaEstornoSubEmpenho = null;

		try {
			listaPagamento = getInstancePagamentoEmpenhoDAO().getLstPagamentoEmpenho(subempenho, false, super.getIdentificadorUnidadeGestora());
			retorno.put(PagamentoEmpenho.class, ExclusaoUtil.getTamanhoLista(listaPagamento));

			if (listaPagamento != null) {
				for (int i = 0; i < listaPagamento.size(); i++) {
					Map map = getInstancePagamentoBO().countRelacionamentos((PagamentoEmpenho) listaPagamento.get(i));
					ExclusaoUtil.addMap(retorno, map);
				}
			}

			listaLiquidacao = getInstanceLiquidacaoDAO().getLiquidacao(subempenho, false, super.getIdentificadorUnidadeGestora());
			retorno.put(Liquidacao.class, ExclusaoUtil.getTamanhoLista(listaLiquidacao));

			if (listaLiquidacao != null) {
				for (int i = 0; i < listaLiquidacao.size(); i++) {
					Map map = getInstanceLiquidacaoBO().countRelacionamentos((Liquidacao) listaLiquidacao.get(i));
					ExclusaoUtil.addMap(retorno, map);
				}
			}

			listaEstornoSubEmpenho = getInstanceEstornoSubEmpenhoDAO().getEstornoSubempenho(subempenho, super.getIdentificadorUnidadeGestora());
			retorno.put(EstornoSubempenho.class, ExclusaoUtil.getTamanhoLista(listaEstornoSubEmpenho));
		}
		catch (HibernateException e) {
			e.printStackTrace();
		}
		
		return retorno;
	}
}
