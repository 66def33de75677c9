package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.Date;
import java.util.List;

/**
 * Business rules for LancamentoContabil, scoped to one unidade gestora.
 */
public class LancamentoContabilBO extends SfingeBusinessBO {

	public LancamentoContabilBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Valida o tipo da conta contabil e o tipo de movimento contabil do lancamento.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException {
		LancamentoContabil vo = (LancamentoContabil) object;
		// This passes when the movement type code is not 6, or
		// when the account type code is 1 or 2.
		if (vo.getContacontabil().getTipocontacontabil().getCodigotipocontacontabil() == 1L
				|| vo.getContacontabil().getTipocontacontabil().getCodigotipocontacontabil() == 2L
				|| vo.getTipomovimentocontabil().getCodigotipomovimentocontabil() != 6L) {
			return true;
		}
		throw new SfingeValidateException(21120L);
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
		getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());
	}

	public void saveProcess(Object object, int action) throws SfingeBusinessException, SfingeValidateException, SfingeApplicationException, SfingeHibernateException {
		if (businessValidation(object)) {
			try {
				getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
			} catch (SfingeApplicationException e) {
				// Error 20002 from the DAO is reported as 1643, the same code used for a duplicate
				// key.
				if (e.getErrorCode() == 20002L) {
					throw new SfingeApplicationException(1643L);
				}
				throw e;
			}
		}
	}

	/**
	 * Define se é para fazer ou não alguma implentação na instancia da regra de negocio
	 *  
	 */

	public boolean verificarRegraIndividual() {
		// método não precisa ser implementado para esse processo
		return false;
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// método não precisa ser implementado para esse processo
	}

	/**
	 * Unlike the per-bean overload, this whole-set check runs the debit/credit balance
	 * verification.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		verificaBalanceamentoLancamentosContabeis(lstErro);
	}

	private LancamentoContabilDAO lancamentoContabilDAO = null;
	private CompetenciaBO instanceCompetenciaBO = null;

	/**
	 * -1 means the value has not been loaded yet; the first read caches it for the lifetime of
	 * this BO.
	 */
	private int competenciaLiberada = -1;

	/**
	 * Retorna a instancia do DAO da classe <code>LancamentoContabilBO</code>.
	 */
	public LancamentoContabilDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (lancamentoContabilDAO == null) {
			lancamentoContabilDAO = new LancamentoContabilDAO(super.getSessionID());
		}
		return lancamentoContabilDAO;
	}

	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;

	/**
	 * Retorna a instancia do <code>ValidacaoMensagemDAO</code>.
	 */
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceValidacaoMensagemDAO == null) {
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return instanceValidacaoMensagemDAO;
	}

	/**
	 * Retorna uma instancia do <code>CompetenciaBO</code>.
	 */

	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceCompetenciaBO == null) {
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	private int getCompetenciaLiberada() throws SfingeBusinessException, SfingeHibernateException, SfingeApplicationException {
		// The competencia is loaded only once, so later changes are not seen by this instance.
		if (competenciaLiberada == -1) {
			competenciaLiberada = getInstanceCompetenciaBO().getCompetenciaLiberada();
		}
		return competenciaLiberada;
	}

	/**
	 * Get a <code>List</code> de LancamentoContabil da conta contabil informada.
	 * 
	 * @param contacontabil
	 *            conta contabil dos lancamentos
	 * @return List of LancamentoContabil
	 */
	public List getListLancamentoContabil(ContaContabil contacontabil) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListLancamentoContabil(contacontabil, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * realiza a verificacao do tipo de unidade gestora: retorna true se o tipo
	 * de aplicacao for 7 ou 8.
	 * 
	 * @return boolean
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public boolean validaUnidadeGestora() throws SfingeHibernateException, SfingeApplicationException {
		IUnidadeGestora unidadeGestora = getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
		int tipoAplicacao = 0;
		if (unidadeGestora == null) {
			throw new SfingeApplicationException(1303L);
		}
		tipoAplicacao = new TipoAplicacao(unidadeGestora).getTipoAplicacao();
		if (tipoAplicacao == 7 || tipoAplicacao == 8) {
			return true;
		}
		return false;
	}

	/**
	 * Retorna uma instancia do <code>UnidadeGestoraDAO</code>.
	 */
	private UnidadeGestoraDAO getUnidadeGestoraDAO() throws SfingeHibernateException, SfingeApplicationException {
		// A new DAO is built on every call instead of being cached.
		return new UnidadeGestoraDAO(super.getSessionID());
	}

	/**
	 * Faz a validação de balanceamento entre debito e crédito nos lancamentos
	 * contábeis da competência, adicionando os erros encontrados em lstErro.
	 */
	public void verificaBalanceamentoLancamentosContabeis(List lstErro) {
		try {
			List list = null;
			Date inicio = new Date();
			// The balance check uses the released competencia, and this call can throw before any
			// row is read.
			ICompetencia competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
			int numeroCompetencia = competencia.getNumeroCompetencia();
			
			list = getInstanceDAO().verificaDiferencaCreditoDebito(numeroCompetencia, super.getIdentificadorUnidadeGestora());

			for (int i = 0; i < list.size(); i++) {
				String numeroSlip = null;
				double valorDebito = 0;
				double valorCredito = 0;
				// Each row is read as [numeroSlip, debit total, credit total]; every row returned
				// is recorded as one unbalanced slip.
				Object[] objects = (Object[]) list.get(i);
				numeroSlip = (String) objects[0];
				valorDebito = ((Double) objects[1]).doubleValue();
				valorCredito = ((Double) objects[2]).doubleValue();
				// Message 51142 receives the formatted debit, the formatted credit and the slip
				// number, in that order.
				lstErro.add(new SfingeBusinessException(51142L, new String[] { Util.formataCurrency(valorDebito), Util.formataCurrency(valorCredito), numeroSlip }));
			}

			Date fim = new Date();

			// The start and end times of the check are printed to standard output.
			System.out.println("########################");
			System.out.println(Util.formataDataHora(inicio));
			System.out.println(Util.formataDataHora(fim));
			System.out.println("########################");

		} catch (Exception e) {
			// Any failure, including a null list or an unexpected row type, is recorded as error
			// 51143 and is not thrown.
			lstErro.add(new SfingeBusinessException(51143L));
		}

	}

	/**
	 * verificar chave única nos lançamentos contábeis
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		LancamentoContabil lancamentocontabil = (LancamentoContabil) obj;
		// A slip number, sequence and competencia that already exist for this unidade gestora
		// count as a duplicate, error 1643.
		if (getChaveUnica(lancamentocontabil.getNumeroslip(), lancamentocontabil.getNumerosequencial(),lancamentocontabil.getCompetencia()) != null)
			throw new SfingeUniqueKeyException(1643L);
	}

	/**
	 * verificar regras de negócio para a importção dos registros contábeis
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		LancamentoContabil lancamentoContabil = (LancamentoContabil) bean;
		Date dataLancamento = lancamentoContabil.getDatalancamento();

		// The analytic-account check is skipped when there is no conta contabil.
		if (lancamentoContabil.getContacontabil() != null) {
			if (!lancamentoContabil.getContacontabil().isIndicativocontaanalitica()) {
				lstErro.add(new SfingeBusinessException(51235L));
			}
		}

		try {
			// The entry date must fall within the released competencia; a failed lookup gives the
			// same error 20351.
			if (!Util.verificaPeriodoCompetencia(getCompetenciaLiberada(), dataLancamento)) {
				lstErro.add(new SfingeBusinessException(20351L));
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(20351L));
		}
		
	}

	/**
	 * busca registro e/ou lista de registro na tabela de lancamento contabil
	 * 
	 * @param competencia
	 *            long
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLancamentoContabil(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLancamentoContabil(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Carrega o objeto através da chave composta formada pelo <code>numeroslip</code>,
	 * o <code>numerosequencial</code> e a <code>competencia</code>.
	 * 
	 * @param numeroSlip
	 * @param numeroSequencial
	 * @param competencia
	 * @return LancamentoContabil
	 */
	public LancamentoContabil getChaveUnica(String numeroSlip, int numeroSequencial,int competencia) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroSlip, numeroSequencial, competencia, super.getIdentificadorUnidadeGestora());
	}

	public void insereImportacao(Object obj)  throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			// Imports always insert, using action 2.
			getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// Unique-key violations become business error 1643; other application errors are
			// rethrown unchanged.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1643L);
			} else {
				throw e;
			}
		} catch(ClassCastException e){
			// A bean that is not of the expected type is reported as error 1312.
			throw new SfingeBusinessException(1312L,e);			
		}
	}

}
