/*
 * Business object for debt movements (MovimentoDivida), tied to one session ID and one managing
 * unit. Saving, deleting and listing go through a lazily created MovimentoDividaDAO; inserts are
 * checked against a unique key of movement date, debt and movement type and are stamped with the
 * current competence. Remittance and import checks add SfingeBusinessException entries to a
 * caller's error list instead of throwing. Two balance checks compare the net debt movement of the
 * released competence with accounting movements, one on the legacy chart and one on the unified
 * chart. Helper BOs are cached per instance and share its session and unit.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilPUBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MovimentoDividaBO extends SfingeBusinessBO {

	/**
	 * Cached on first use by getCompetenciaBO and reused by both balance checks.
	 */
	private CompetenciaBO competenciaBO = null;

	private CompetenciaBO getCompetenciaBO() throws SfingeHibernateException {
		if (competenciaBO == null) {
			competenciaBO = new CompetenciaBO(sessionID, super.getIdentificadorUnidadeGestora());
		}
		return competenciaBO;
	}

	/**
	 * Always returns true, so saveProcess never skips the save on account of this method.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException {
		return true;
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
		this.getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Only action 2 gets the duplicate check and the competence stamp; any other action saves the
	 * bean as it came in.
	 */
	public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

		if (this.businessValidation(object)) {
			if (action == 2) {
				MovimentoDivida movimentodivida = (MovimentoDivida) object;
				// The key is the trio of date, debt identifier and movement type; any existing
				// match rejects the insert with 1649. getDivida() and getTipomovimentodivida()
				// must be non-null or this throws a NullPointerException.
				if (getChaveUnica(movimentodivida.getDataMovimento(), movimentodivida.getDivida().getIdentificador(), movimentodivida.getTipomovimentodivida().getIdentificador()) != null) {
					throw new SfingeUniqueKeyException(1649L);
				}
				((MovimentoDivida) object).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
			}
			// Runs for every action once businessValidation passes, which is always.
			this.getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());

		}

	}

	/**
	 * DAO application errors are rewrapped as 1303, and the finally block closes the Hibernate
	 * session on success as well as failure.
	 */
	public List getListMovimentoDivida(Divida divida) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getListMovimentoDivida(divida, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}

	}

	/**
	 * Created on first call to getInstanceDAO and reused for the life of this BO.
	 */
	private MovimentoDividaDAO movimentoDividaDAO = null;

	public MovimentoDividaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (movimentoDividaDAO == null) {
			movimentoDividaDAO = new MovimentoDividaDAO(super.getSessionID());
		}
		return movimentoDividaDAO;
	}

	public MovimentoDividaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Same wrap-and-close pattern as getListMovimentoDivida, filtered by competence number instead
	 * of debt.
	 */
	public List getMovimentoDividaCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getMovimentoDividaCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		return;

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	/**
	 * When getCodigoTipoEsfera() is 2 and isMaiorIgual2008() holds, no check runs here; every
	 * other combination runs the legacy-chart balance check. The unified-chart variant is not
	 * called from this method.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		if (!(this.getCodigoTipoEsfera() == 2 && this.isMaiorIgual2008()))
			this.verificarMovimentacaoDivida(lstErro);
	}

	/**
	 * Same unique-key test saveProcess applies on insert, offered on its own for callers that
	 * check before saving.
	 */
	public void verificarChaveUnica(Object object) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		MovimentoDivida movimentodivida = (MovimentoDivida) object;
		if (getChaveUnica(movimentodivida.getDataMovimento(), movimentodivida.getDivida().getIdentificador(), movimentodivida.getTipomovimentodivida().getIdentificador()) != null) {
			throw new SfingeUniqueKeyException(1649L);
		}
	}

	/**
	 * Returns null when no movement matches the trio, which is what the callers test for.
	 */
	public MovimentoDivida getChaveUnica(Date dataMovimento, int identificadorDivida, int identificadorTipoMovimentoDivida) throws SfingeApplicationException, SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(dataMovimento, identificadorDivida, identificadorTipoMovimentoDivida, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Builds its own CompetenciaBO rather than using the cached field. Any exception inside, such
	 * as a missing debt or date, is reported under the same code 20651 as the period rule.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {

		MovimentoDivida movimentoDivida = (MovimentoDivida) bean;
		CompetenciaBO competenciaBO = null;
		try {
			competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			// Movement dates past the end of the released competence's period are rejected.
			if (Util.isDataMaiorFimPeriodoCompetencia(competenciaBO.getCompetenciaLiberada(), movimentoDivida.getDataMovimento())) {
				lstErro.add(new SfingeBusinessException(20651L));
			}

			// a data do movimento não pode ser anterior à data da lei autorizativa
			if (movimentoDivida.getDivida().getDataleiautorizativa().after(movimentoDivida.getDataMovimento())) {
				lstErro.add(new SfingeBusinessException(20652L));
			}

		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(20651L));
		}

	}

	/**
	 * Inserts with action 2 without calling getChaveUnica first; a duplicate is caught only when
	 * the DAO reports a unique-constraint error, which is mapped to 1649. A wrong bean type and
	 * Hibernate failures both become 1304, and other application errors are rethrown unchanged.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		try {
			((MovimentoDivida) obj).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
			this.getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1649L);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1304L, e);

		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			throw new SfingeBusinessException(1304L, e);
		}

	}

	/**
	 * Objetivo deste método é validar o saldo das dívidas com o valor de
	 * movimento das contas, conforme condições em cada uma.
	 * 
	 * @param lstErro
	 */

	public void verificarMovimentacaoDivida(List lstErro) {
		// Running totals; both stay 0 when the lists are empty, so two empty lists are compared as
		// 0 against 0.
		double valorMovimentoDivida = 0;
		double valorMovimentoContabil = 0;
		List listMovimentoDivida = null;
		List listMovimentoContabil = null;

		try {
			long competencia = getCompetenciaBO().getCompetenciaLiberado().getNumeroCompetencia();
			IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraBO().get(super.getIdentificadorUnidadeGestora());

			// The check only runs when the sphere identifier is not 1 and the unit type code is
			// not 5; otherwise the method returns without adding any error.
			if ((unidadeGestora.getEnte().getTipoEsfera().getIdentificador() != 1L) && (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5)) {
				listMovimentoDivida = getInstanceDAO().getMovimentoDividaCompetencia(competencia, super.getIdentificadorUnidadeGestora());
				listMovimentoContabil = getInstanceMovimentoContabilBO().getListMovimentoContabil(competencia);
				for (Iterator iter = listMovimentoDivida.iterator(); iter.hasNext();) {
					MovimentoDivida element = (MovimentoDivida) iter.next();

					// Types 1, 2, 3 and 8 add to the debt total and 4, 5 and 9 subtract; any other
					// type is ignored. Example: a type 1 movement of 1000 and a type 4 of 300 give
					// 700.
					if (element.getTipomovimentodivida().getCodigo() == 1 || element.getTipomovimentodivida().getCodigo() == 2 || element.getTipomovimentodivida().getCodigo() == 3 || element.getTipomovimentodivida().getCodigo() == 8) {
						valorMovimentoDivida = valorMovimentoDivida + element.getValorMovimentacao();
					}
					if (element.getTipomovimentodivida().getCodigo() == 4 || element.getTipomovimentodivida().getCodigo() == 5 || element.getTipomovimentodivida().getCodigo() == 9) {
						valorMovimentoDivida = valorMovimentoDivida - element.getValorMovimentacao();
					}
				}

				for (Iterator iter = listMovimentoContabil.iterator(); iter.hasNext();) {
					MovimentoContabil element = (MovimentoContabil) iter.next();
					// Only accounting movements of type 2 on accounts whose standard-list
					// identifier is 124 to 127 count, each adding credit minus debit. Example:
					// credit 700 and debit 0 adds 700, matching the 700 debt total above.
					if ((element.getTipomovimentocontabil().getCodigo() == 2) && ((element.getContacontabil().getElencocontapadrao().getIdentificador() == 124) || (element.getContacontabil().getElencocontapadrao().getIdentificador() == 125) || (element.getContacontabil().getElencocontapadrao().getIdentificador() == 126) || (element.getContacontabil().getElencocontapadrao().getIdentificador() == 127))) {
						valorMovimentoContabil += element.getValorcredito() - element.getValordebito();
					}
				}
				// When Util.movimentoBalanceado rejects the pair, both totals are formatted as
				// currency and passed as message arguments for 51275.
				if (!Util.movimentoBalanceado(valorMovimentoDivida, valorMovimentoContabil)) {
					String valorMovDivida = Util.formataCurrency(valorMovimentoDivida);
					String valorMovContabil = Util.formataCurrency(valorMovimentoContabil);
					lstErro.add(new SfingeBusinessException(51275L, new String[] { valorMovDivida, valorMovContabil }, 1));
				}
			}

		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(1303L));
		}
	}

	/**
	 * Objetivo deste método é validar o saldo das dívidas com o valor de
	 * movimento das contas, conforme condições em cada uma.
	 * 
	 * @param lstErro
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void verificarMovimentacaoDividaMunicipio2008(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		

		// Exits before any lookup when this BO's unit type code is 5; the loaded unit's type is
		// checked again below along with its sphere.
		if (this.getCodigoTipoUnidade() == 5) {
			return;
		}

		double valorMovimentoDivida = 0;
		double valorMovimentoContabil = 0;
		List listMovimentoDivida = null;
		List listMovimentoContabil = null;

		try {
			long competencia = getCompetenciaBO().getCompetenciaLiberado().getNumeroCompetencia();
			IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraBO().get(super.getIdentificadorUnidadeGestora());

			if ((unidadeGestora.getEnte().getTipoEsfera().getIdentificador() != 1L) && (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5)) {
				listMovimentoDivida = getInstanceDAO().getMovimentoDividaCompetencia(competencia, super.getIdentificadorUnidadeGestora());
				// Unified-chart movements come from the PU BO, so the elements are
				// MovimentoContabilPlanoUnico, not MovimentoContabil.
				listMovimentoContabil = getInstanceMovimentoContabilPUBO().listMovimentoContabil(competencia);
				for (Iterator iter = listMovimentoDivida.iterator(); iter.hasNext();) {
					MovimentoDivida element = (MovimentoDivida) iter.next();

					// Same signed sum of debt movement types as the legacy-chart check.
					if (element.getTipomovimentodivida().getCodigo() == 1 || element.getTipomovimentodivida().getCodigo() == 2 || element.getTipomovimentodivida().getCodigo() == 3 || element.getTipomovimentodivida().getCodigo() == 8) {
						valorMovimentoDivida = valorMovimentoDivida + element.getValorMovimentacao();
					}
					if (element.getTipomovimentodivida().getCodigo() == 4 || element.getTipomovimentodivida().getCodigo() == 5 || element.getTipomovimentodivida().getCodigo() == 9) {
						valorMovimentoDivida = valorMovimentoDivida - element.getValorMovimentacao();
					}
				}

				for (Iterator iter = listMovimentoContabil.iterator(); iter.hasNext();) {
					MovimentoContabilPlanoUnico element = (MovimentoContabilPlanoUnico) iter.next();

					// Integer division keeps the leading digits of the account code; for example
					// 222110100 / 100000 gives 2221.
					long refValue = element.getContaContabilPlanoUnico().getCodigo() / 100000;
					// Counts type 2 movements in accounting system 'P' whose code starts with one
					// of the listed prefixes, or that equal 212191200 exactly, adding credit minus
					// debit for each.
					if (element.getTipoMovimentoContabil().getCodigo() == 2 && 
							element.getContaContabilPlanoUnico().getSistemaContas().getCodigoSistemaContas() == 'P' &&  (
							refValue == 2221 || 
							refValue == 2222 ||
							refValue == 2223 ||
							refValue == 2224 || 
							refValue == 2122 || 
							refValue == 2123 || 
							element.getContaContabilPlanoUnico().getCodigo() == 212191200
							)) {
						valorMovimentoContabil += element.getValorCredito() - element.getValorDebito();
						
					}
				}
				if (!Util.movimentoBalanceado(valorMovimentoDivida, valorMovimentoContabil)) {
					String valorMovDivida = Util.formataCurrency(valorMovimentoDivida);
					String valorMovContabil = Util.formataCurrency(valorMovimentoContabil);
					// Uses message 51324 with "CON117" as the first argument ahead of the two
					// formatted totals.
					lstErro.add(new SfingeBusinessException(51324L, new String[] { "CON117", valorMovDivida, valorMovContabil }, 1));
				}
			}

		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(1303L));
		}
	}

	/**
	 * Helper BOs cached on first use by the getInstance methods below and built with this BO's
	 * session ID; the two accounting BOs also get its unit.
	 */
	private UnidadeGestoraBO unidadeGestoraBO = null;
	private MovimentoContabilBO movimentoContabilBO = null;
	private MovimentoContabilPUBO movimentoContabilPUBO;
	

	/**
	 * Constroi uma instância de da BO de Unidade Gestora caso não exista
	 * 
	 * @return UnidadeGestoraBO
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public UnidadeGestoraBO getInstanceUnidadeGestoraBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.unidadeGestoraBO == null) {
			unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());
		}
		return unidadeGestoraBO;
	}

	public MovimentoContabilBO getInstanceMovimentoContabilBO() throws SfingeApplicationException, SfingeHibernateException {
		if (movimentoContabilBO == null) {
			movimentoContabilBO = new MovimentoContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return movimentoContabilBO;
	}
	
	/**
	 * Lazily builds the unified-chart accounting BO that verificarMovimentacaoDividaMunicipio2008
	 * reads movements from.
	 */
	public MovimentoContabilPUBO getInstanceMovimentoContabilPUBO() throws SfingeApplicationException, SfingeHibernateException {
		if (movimentoContabilPUBO == null) {
			movimentoContabilPUBO = new MovimentoContabilPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return movimentoContabilPUBO;
	}
}
