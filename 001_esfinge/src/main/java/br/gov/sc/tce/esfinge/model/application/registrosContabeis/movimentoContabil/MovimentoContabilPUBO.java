/*
 * Business object for MovimentoContabilPlanoUnico records of one session and one management unit
 * (UG). It saves, deletes and lists them through a DAO created on first use, checks imported
 * records field by field, and runs cross-checks that compare movement totals with budget execution
 * records: empenhos, liquidações, their estornos, restos a pagar and receita arrecadada. Each
 * cross-check appends SfingeBusinessException entries to a list the caller passes in, and
 * verificarRegraNegocioRem(List) runs most of them in a fixed order. The helper BOs, DAOs and the
 * year's competencia list are created on first use and then reused for the life of the object.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.EstornoPagamentoRestosPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.estornoPagamentoRestosPagar.EstornoPagamentoRestosPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.sistemaContas.SistemaContasBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil.TipoMovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.util.date.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

import org.apache.log4j.Logger;

/**
 * Unit-scoped BO: every query and save passes the inherited UG identifier, so one instance never
 * mixes data from different units.
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class MovimentoContabilPUBO extends SfingeBusinessBO {

	// Overwritten by every getCompetencia call; it keeps the last value that loaded successfully,
	// or null if none has loaded yet.
	private ICompetencia competencia = null;

	// Created on first use by getInstanceDAO and bound to this BO's session id; most queries and
	// saves in the class go through it.
	private MovimentoContabilPUDAO movimentoContabilPUDAO = null;

	// The CompetenciaBO supplies the released competencia that nearly every check uses as its
	// period; it is created by getInstanceCompetenciaBO.
	private CompetenciaBO instanceCompetenciaBO = null;
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;
	private TipoMovimentoContabilDAO instanceTipoMovimentoContabilDAO = null;

	// Created on first use by getInstanceReceitaArrecadadaDAO and used only by
	// verificaReceitaArrecadada.
	private ReceitaArrecadadaDAO receitaArrecadadaDAO;

	private static final Logger log = Logger

	.getLogger(MovimentoContabilPUBO.class);

	// Returned as-is by getContasContabeis when it is not null; otherwise that method builds a
	// fresh map.
	private HashMap contas = null;
	
	private MovimentoContabilDAO movimentoContabilDAO;

	private MovimentoContabilBO movimentoContabilBO;
	
	// Helper BOs, each created on first use with this session and UG by its private getInstance…
	// method and reused afterwards.
	private EmpenhoBO instanceEmpenhoBO        = null;
	private SubempenhoBO instanceSubempenhoBO  = null;
	private RestosaPagarBO instanceRestosaPagarBO = null;
	private EstornoPagamentoRestosPagarBO instanceEstornoPagamentoRestosPagarBO = null;
	private CancelaRestosBO instanceCancelaRestosBO = null;
	private BaixaRestosBO instanceBaixaRestosBO = null;

	// Builds a map from each account's formatted code to the account, using ContaContabilPUBO's
	// movement-account list. If two accounts share a formatted code, the later one replaces the
	// earlier. If the lookup throws, the error is only logged at debug level and the method
	// returns null. Synchronized on this BO.
	private synchronized HashMap getContasContabeis() {
		if (contas != null)
			return contas;

		HashMap hm = null;

		List list = null;

		try {
			ContaContabilPUBO contaContabilPUBO = new ContaContabilPUBO(
					getSessionID(), getIdentificadorUnidadeGestora());
			list = contaContabilPUBO.getListContaContabilMovimentoContabil();
		} catch (Exception e) {
			// The failure is swallowed here, so callers see a null map rather than an exception.
			log.debug(e.getMessage());
		}

		if (list != null) {
			Iterator it = list.iterator();
			hm = new HashMap();
			while (it.hasNext()) {
				ContaContabilPlanoUnico contaContabilPU = (ContaContabilPlanoUnico) it
						.next();
				hm.put(contaContabilPU.getCodigoFormatado(), contaContabilPU);
			}
			return hm;
		}

		return hm;
	}

	// Only stores the session id and UG in the superclass; every DAO and helper BO is created
	// later, on first use.
	public MovimentoContabilPUBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	// Always returns true, so saveProcess always goes on to the duplicate check and the save.
	public boolean businessValidation(Object object)
			throws SfingeValidateException, SfingeApplicationException,
			SfingeHibernateException {

		return true;
	}

	// Looks up an existing movement by its unique key fields plus this BO's UG. It returns null
	// when there is none, and both saveProcess and verificarChaveUnica test for that null.
	public MovimentoContabilPlanoUnico getChaveUnica(int anoMes,
			int identificadorContaContabil,
			int identificadorTipoMovimentoContabil, String contaCorrente,
			Integer codigoContaReceitaDespesa)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(anoMes, identificadorContaContabil,
				identificadorTipoMovimentoContabil, contaCorrente,
				codigoContaReceitaDespesa,
				super.getIdentificadorUnidadeGestora());
	}

	// Delegates to the DAO with this BO's UG; no business check runs before the delete.
	public void deleteProcess(Object object) throws SfingeApplicationException,
			SfingeHibernateException {

		getInstanceDAO().deleteData(object,
				super.getIdentificadorUnidadeGestora());
	}


	// Asks CompetenciaBO for the released competencia on every call and caches it in the field. If
	// the lookup throws, it prints the stack trace and returns the previous field value, which is
	// null on the first call. Callers then call getNumeroCompetencia on the result directly.
	protected ICompetencia getCompetencia() {

		try {
			competencia = this.getInstanceCompetenciaBO()
					.getCompetenciaLiberado();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return competencia;
	}

	// Casts the object to MovimentoContabilPlanoUnico, so any other type fails with
	// ClassCastException. Only action 2 gets the duplicate check; every other action goes straight
	// to the DAO.
	public void saveProcess(Object object, int action)
			throws SfingeValidateException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		if (businessValidation(object)) {
			MovimentoContabilPlanoUnico movimentocontabil = (MovimentoContabilPlanoUnico) object;

			// action 2 = insert: reject duplicates of the unique key
			if ((action == 2)
					&& (null != getInstanceDAO().getChaveUnica(
							movimentocontabil.getAnoMes(),
							movimentocontabil.getContaContabilPlanoUnico()
									.getIdentificador(),
							movimentocontabil.getTipoMovimentoContabil()
									.getIdentificador(),
							movimentocontabil.getContaCorrente(),
							movimentocontabil.getCodigoContaReceitaDespesa(),
							super.getIdentificadorUnidadeGestora())))
				throw new SfingeBusinessException(1646);

			// The DAO receives the action code unchanged and decides from it how to persist the
			// record.
			getInstanceDAO().saveData(object, action,
					super.getIdentificadorUnidadeGestora());
		}
	}

	// DAO application errors are rewrapped with code 1303. The finally block closes the Hibernate
	// session on every exit path, including success, so the list is returned after the session has
	// closed.
	public List listMovimentoContabil(
			ContaContabilPlanoUnico contaContabilPlanoUnico)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListMovimentoContabil(
					contaContabilPlanoUnico,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {

			super.closeHibernateSession();
		}
	}

	// None of these lazy getters is synchronized; each one checks for null and then creates a
	// single instance bound to this BO's session id.
	public MovimentoContabilPUDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (movimentoContabilPUDAO == null) {
			movimentoContabilPUDAO = new MovimentoContabilPUDAO(
					super.getSessionID());
		}
		return movimentoContabilPUDAO;
	}

	public MovimentoContabilDAO getInstanceMovimentoContabilDAO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (movimentoContabilDAO == null) {
			movimentoContabilDAO = new MovimentoContabilDAO(
					super.getSessionID());
		}
		return movimentoContabilDAO;
	}

	public MovimentoContabilBO getInstanceMovimentoContabilBO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (movimentoContabilBO == null) {
			movimentoContabilBO = new MovimentoContabilBO(super
					.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return movimentoContabilBO;
	}

	
	// Helper BOs are built from the superclass's sessionID field and this BO's UG, so their
	// queries are scoped to the same unit.
	private EmpenhoBO getInstanceEmpenhoBO(){

		if(instanceEmpenhoBO==null)
			instanceEmpenhoBO = new EmpenhoBO(super.sessionID, getIdentificadorUnidadeGestora());
		
		return instanceEmpenhoBO;
	
	}
	
	private SubempenhoBO getInstanceSubempenhoBO(){
        
		if(instanceSubempenhoBO==null)
        	instanceSubempenhoBO = new SubempenhoBO(super.sessionID, getIdentificadorUnidadeGestora());
		
		return instanceSubempenhoBO;
	}
	
	private RestosaPagarBO getInstanceRestosaPagarBO(){
		if(instanceRestosaPagarBO==null)
		    instanceRestosaPagarBO = new RestosaPagarBO(super.sessionID, getIdentificadorUnidadeGestora());
		return instanceRestosaPagarBO;
	}
	
	private EstornoPagamentoRestosPagarBO getInstanceEstornoPagamentoRestosPagarBO(){
		if(instanceEstornoPagamentoRestosPagarBO==null)
		    instanceEstornoPagamentoRestosPagarBO = new EstornoPagamentoRestosPagarBO(super.sessionID,getIdentificadorUnidadeGestora());
		return instanceEstornoPagamentoRestosPagarBO;
	}

	private CancelaRestosBO getInstanceCancelaRestosBO(){
		if(instanceCancelaRestosBO==null)
			instanceCancelaRestosBO = new CancelaRestosBO(super.sessionID, getIdentificadorUnidadeGestora());
		return instanceCancelaRestosBO;
	}

	private BaixaRestosBO getInstanceBaixaRestosBO(){
		if(instanceBaixaRestosBO==null)
			instanceBaixaRestosBO = new BaixaRestosBO(super.sessionID,getIdentificadorUnidadeGestora());
		return instanceBaixaRestosBO;
	}
	
	// Returns one CompetenciaBO per instance; getCompetencia, inCompetencia, listCompetencias and
	// the balance checks all read the released competencia through it.
	public CompetenciaBO getInstanceCompetenciaBO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (instanceCompetenciaBO == null) {
			instanceCompetenciaBO = new CompetenciaBO(
					super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	// Makes the same DAO call as listMovimentoContabil(ContaContabilPlanoUnico), with the same
	// 1303 rewrap and the same session close in finally.
	public List listMovimentoContabilPU(
			ContaContabilPlanoUnico contaContabilPlanoUnico)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListMovimentoContabil(
					contaContabilPlanoUnico,
					super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {

			super.closeHibernateSession();
		}
	}

	// Lists by competencia number instead of by account; it also closes the Hibernate session
	// afterwards.
	public List listMovimentoContabil(long competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListMovimentoContabil(competencia,
					getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	// Per-bean REM rules are empty here; the list-only overload further down performs this BO's
	// REM checks.
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	// Returning false tells the caller that this BO has no individual-rule check.
	public boolean verificarRegraIndividual() {
		return false;
	}

	// Checks one imported movement and appends every failed rule to lstErro instead of stopping at
	// the first one, so a single record can report several errors. Example: anoMes 20093 has 5
	// characters and gets 51097; anoMes 200913 has 6 characters but month 13, so it also gets
	// 51097.
	public void verificarRegraImportacao(Object bean, List lstErro) {
		MovimentoContabilPlanoUnico movimentoContabilPU = (MovimentoContabilPlanoUnico) bean;
		String anoMes = String.valueOf(movimentoContabilPU.getAnoMes());
		ICompetencia competencia = null;
		long numeroCompetencia = 0;
		// SimpleDateFormat is lenient by default, so "200913" still parses (as January of the next
		// year) and reaches the period check below.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		if (anoMes.length() != 6) {
			lstErro.add(new SfingeBusinessException(51097));
		} else {
			// Runs only for 6-character values; the last two digits must be a month from 1 to 12.
			if (Integer.parseInt(anoMes.substring(4)) < 1
					|| Integer.parseInt(anoMes.substring(4)) > 12) {
				lstErro.add(new SfingeBusinessException(51097));
			}
		}
		// Any failure to load the released competencia or parse anoMes is reported as 51100, the
		// same code used when the date falls outside the competencia period.
		try {
			competencia = this.getInstanceCompetenciaBO()
					.getCompetenciaLiberado();
			// The competencia number is cast to int for Util.verificaPeriodoCompetencia, which
			// compares it with the parsed year and month.
			numeroCompetencia = competencia.getNumeroCompetencia();
			if (!Util.verificaPeriodoCompetencia((int) numeroCompetencia, sdf
					.parse(anoMes))) {
				lstErro.add(new SfingeBusinessException(51100));
			}
		} catch (SfingeBusinessException e) {
			lstErro.add(new SfingeBusinessException(51100));
		} catch (SfingeApplicationException e) {
			lstErro.add(new SfingeBusinessException(51100));
		} catch (SfingeHibernateException e) {
			lstErro.add(new SfingeBusinessException(51100));
		} catch (ParseException e) {
			lstErro.add(new SfingeBusinessException(51100));
		}
		ContaContabilPlanoUnico contaContabilPU = movimentoContabilPU.getContaContabilPlanoUnico();
		// Skipped when the record has no account, so the other checks still report. A raiz da
		// despesa, da receita ou da dedução leva a natureza em codigoContaReceitaDespesa.
		if (contaContabilPU != null && !contaContabilPU.getIndicativoContaAnalitica() && movimentoContabilPU.getCodigoContaReceitaDespesa() == null) {
			lstErro.add(new SfingeBusinessException(51102));
		}
		// Error 51208 is added only when both values are exactly zero; a record with a nonzero
		// credit or a nonzero debit passes.
		if (movimentoContabilPU.getValorCredito() == 0
				&& movimentoContabilPU.getValorDebito() == 0) {
			lstErro.add(new SfingeBusinessException(51208));
		}
		if (contaContabilPU != null) {
			long codigoConta = contaContabilPU.getCodigo();
		}
	}

	// Import path. It attaches the competencia loaded by MainRegistrosContabeis and inserts with
	// action 2. Unlike saveProcess it runs no duplicate lookup first: it relies on the DAO's
	// unique-constraint error, which is mapped to the same code, 1646. A ClassCastException
	// becomes 1312, and other application errors are rethrown unchanged.
	public void insereImportacao(Object obj) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		try {
			MovimentoContabilPlanoUnico movimentoContabilPU = (MovimentoContabilPlanoUnico) obj;
			movimentoContabilPU.setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super
					.getIdentificadorUnidadeGestora()));

			getInstanceDAO().saveData(obj, 2,
					super.getIdentificadorUnidadeGestora());

		} catch (SfingeApplicationException e) {
			// SfingeBusinessDAO.isUniqueError tells a unique-key violation apart from any other
			// persistence failure.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1646);
			} else {
				throw e;
			}
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312, e);
		}

	}

	// Runs the REM cross-checks in order. verificaMovimentoContabil always runs. Receita
	// arrecadada is checked only for competencias numbered below 200901. The remaining seven
	// checks run only when the inherited esfera code is not 1.
	public void verificarRegraNegocioRem(List lstErro) {
		verificaMovimentoContabil(lstErro);
		
		// Several checks catch their own errors, but
		// verificaDotacaoEmpenhoContabilizadaComoCreditoDisponivel and
		// verificaMovimentoContabilPossiuEmpenho do not. An exception from either of those, or
		// from the lookups some checks make before their own try, lands here, adds 51104, and
		// skips every check after it.
		try {
			if (getCompetencia().getNumeroCompetencia() < 200901) {
				verificaReceitaArrecadada(lstErro);
			}
			if(  getCodigoTipoEsfera() !=	 1 ){
				verificaBalanceamentoMovimentoSistema(lstErro);
				verificaDespesaEmpenhada(lstErro);
				verificarApuracaoResultadoDespesaOrc(lstErro);
				verificaDotacaoEmpenhoContabilizadaComoCreditoDisponivel(lstErro);
				verificaDespesaEmpenhadaNaoLiquidada(lstErro);
				verificaMovimentoContabilPossiuEmpenho(lstErro);
				verificaBalanceamentoMovimento(lstErro);
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51104, 1));
	}	
		
		
	}
	
	// Reports error 51139 (CON111) when the Competencia helper builds a non-blank message from the
	// months found in this competencia's movements. Any exception is reported as 51233. It adds
	// nothing when the unit-type code is 5.
	public void verificaMovimentoContabil(List lstErro) {

		// Two flags, one for each month of the bimester; Competencia.setPrimeiraSegundaOcorrencia
		// sets them from the months it is given.
		boolean primeiraSegundaOcorrencia[] = new boolean[2];

		try {
            if(getCodigoTipoUnidade() == 5 )
            	return;
            
			int competencia = getInstanceCompetenciaBO()
					.getCompetenciaLiberada();
			List movimentos = getInstanceDAO().getMovimentoContabil(
					super.getIdentificadorUnidadeGestora(), competencia);

			// Example: competencia 200903 gives bimestre "03" and ano "2009".
			String bimestre = String.valueOf(competencia).substring(4);
			String ano = String.valueOf(competencia).substring(0, 4);
			Iterator it = movimentos.iterator();
			while (it.hasNext()) {
				MovimentoContabilPlanoUnico movimento = (MovimentoContabilPlanoUnico) it
						.next();
				// Takes the month part of each movement's anoMes; for example, 200905 gives "05",
				// which is paired with the bimestre.
				String mes = String.valueOf(movimento.getAnoMes()).substring(4);
				Competencia.setPrimeiraSegundaOcorrencia(bimestre, mes,
						primeiraSegundaOcorrencia);
			}
			String mensagem = Competencia.getMesAno(bimestre, ano, "",
					primeiraSegundaOcorrencia);

			if (!mensagem.trim().equals("")) {
				lstErro.add(new SfingeBusinessException(51139, new String[] {
						"CON111", mensagem }, 1));
			}

		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51233,
					1));
		}

	}

	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (instanceUnidadeGestoraDAO == null) {
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		return instanceUnidadeGestoraDAO;
	}


	// For each accounts system and each movement type except codes 1 and 3, sums the credits and
	// debits of each month of the bimester. Any pair that Util.movimentoBalanceado rejects adds
	// 51120, naming the system, the two totals, the month and the type. It adds nothing when the
	// unit-type code is 5.
	public void verificaBalanceamentoMovimentoSistema(List lstErro)
	throws SfingeHibernateException, SfingeApplicationException {
       
		if(getCodigoTipoUnidade() == 5 )
        	return;
		
		DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
		List tiposMovimento = null;
		List movimentos = null;
		List sistemas = null;
		int competencia = 0;
		double somaCredito = 0;
		double somaDebito = 0;

		try {
			competencia = getInstanceCompetenciaBO()
					.getCompetenciaLiberada();

			sistemas = new SistemaContasBO(super.getSessionID())
					.listSistemaContas();

			tiposMovimento = getInstanceTipoMovimentoContabilDAO()
					.getListaTipoMovimentoContabil(super.getIdentificadorUnidadeGestora());
			
			// A missing systems or types list is reported as 51119, the same code the catch-all
			// below uses.
			if ((sistemas == null) || (tiposMovimento == null)) {
				lstErro.add(new SfingeBusinessException(51119));
				return;
			}
			
			// Calendar months are zero-based, so 1 is added to get the competencia's month digits
			// back.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
			Date dataCompentencia = sdf.parse(String.valueOf(competencia));
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dataCompentencia);
			int anoCompetencia = calendar.get(Calendar.YEAR);
			int mesCompetencia = calendar.get(Calendar.MONTH) + 1;
			
			Iterator sit = sistemas.iterator();
			while (sit.hasNext()){
				
				SistemaContas sistema = (SistemaContas) sit.next();
				
				Iterator tit = tiposMovimento.iterator();
				
				while (tit.hasNext()) {
					Tipomovimentocontabil tipoMovimentoContabil = (Tipomovimentocontabil) tit.next();

					// Types 1 and 3 are left to verificaBalanceamentoMovimento, which checks them
					// together.
					if (tipoMovimentoContabil.getCodigo() == 3 || 
							tipoMovimentoContabil.getCodigo()==1)
						continue;
					
					// the competencia number holds a bimester: check both of its months
					for (int i = 0; i < 2; i++) {
						
						// Example: competencia 200903 gives mes 5 and then 6, so the queries use
						// anoMes 200905 and 200906.
						int mes = mesCompetencia * 2 - 1 + i;
						int anoMes = anoCompetencia * 100 + mes;
						
						movimentos = getInstanceDAO().listMovimentoContabil(tipoMovimentoContabil.getIdentificador(),
								anoMes, super.getIdentificadorUnidadeGestora(), sistema.getIdentificador());

						if (movimentos == null || movimentos.size() == 0) {
							continue;
						}
						
						MovimentoContabilPlanoUnico movimentoContabilPU = null;

						Iterator mit = movimentos.iterator();
						while (mit.hasNext()) {
							movimentoContabilPU = (MovimentoContabilPlanoUnico) mit.next();
							somaCredito += movimentoContabilPU.getValorCredito();
							somaDebito += movimentoContabilPU.getValorDebito();
						}
						
						// Each system, type and month gets its own error, so one unbalanced
						// competencia can add several 51120 entries.
						if (!Util.movimentoBalanceado(somaCredito, somaDebito)) {
							lstErro
									.add(new SfingeBusinessException(
											51120,
											new String[] {
													new StringBuffer("CON112 - No ")
														.append(sistema.getDescricao())
														.append(", a s").toString(),
													df.format(somaDebito),
													df.format(somaCredito),
													DateUtils.getAnoMesAsString(String.valueOf(anoMes)),
													tipoMovimentoContabil.getDescricaotipomovimentocontabil()
											}));
						}
						// The totals are reset after every month so that one month's sums never
						// carry into the next month's or the next type's check.
						somaCredito = 0;
						somaDebito = 0;
					}
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51119));
		}
	}
	
	// For each month of the bimester, adds up the movements of types 3 and 1 together and checks
	// that the combined credits and debits balance. Failures add 51335 (CON103); any exception
	// adds 51119. It adds nothing when the unit-type code is 5.
	public void verificaBalanceamentoMovimento(List lstErro)
	throws SfingeHibernateException, SfingeApplicationException {

		if(getCodigoTipoUnidade() == 5 )
			return;
		
		DecimalFormat df     = new DecimalFormat("#,###,###,##0.00");
		List movimentos   = null;
		int competencia   = 0;
		double somaCredito = 0;
		double somaDebito  = 0;

		try {
			competencia = getInstanceCompetenciaBO()
					.getCompetenciaLiberada();

			SimpleDateFormat sdf = 
				new SimpleDateFormat("yyyyMM");
			
			Date dataCompentencia = sdf.parse(String.valueOf(competencia));
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dataCompentencia);
			int anoCompetencia = calendar.get(Calendar.YEAR);
			int mesCompetencia = calendar.get(Calendar.MONTH) + 1;
			
			
			for (int i = 0; i < 2; i++) {
				
				// Same month derivation as in verificaBalanceamentoMovimentoSistema; for example,
				// 200906 gives anoMes 200911 and 200912.
				int mes = mesCompetencia * 2 - 1 + i;
				int anoMes = anoCompetencia * 100 + mes;
				
				movimentos = getInstanceDAO().getListMovimentoContabilPorTipoMovimento(3, anoMes, 
						super.getIdentificadorUnidadeGestora());
				
				// Appends the type 1 movements to the list the DAO returned for type 3, so both
				// types share one balance test.
				movimentos.addAll ( getInstanceDAO().getListMovimentoContabilPorTipoMovimento(1, anoMes, 
						super.getIdentificadorUnidadeGestora()) );

				if (movimentos == null || movimentos.size() == 0) {
					continue;
				}
				
				MovimentoContabilPlanoUnico movimentoContabilPU = null;

				Iterator mit = movimentos.iterator();
				while (mit.hasNext()) {
					movimentoContabilPU = (MovimentoContabilPlanoUnico) mit.next();
					somaCredito += movimentoContabilPU.getValorCredito();
					somaDebito += movimentoContabilPU.getValorDebito();
				}
				
				if (!Util.movimentoBalanceado(somaCredito, somaDebito)) {
					lstErro
							.add(new SfingeBusinessException(
									51335,
									new String[] {
											"CON103",
											df.format(somaDebito),
											df.format(somaCredito),
											DateUtils.getAnoMesAsString(String.valueOf(anoMes)),
									}));
				}
				// The totals are reset so that the second month is summed from zero.
				somaCredito = 0;
				somaDebito = 0;
			}
				
			
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51119));
		}
	}
	public TipoMovimentoContabilDAO getInstanceTipoMovimentoContabilDAO()
			throws SfingeApplicationException, SfingeHibernateException {

		if (instanceTipoMovimentoContabilDAO == null) {
			instanceTipoMovimentoContabilDAO = new TipoMovimentoContabilDAO(
					super.getSessionID());
		}
		return instanceTipoMovimentoContabilDAO;
	}
	
	// Compares the credit-minus-debit balance of the type 2 movements for this competencia, on
	// accounts whose codigoconta divided by 100000000 is 4 or 9, with the total valorarrecadado of
	// receita arrecadada for the same competencia. A mismatch adds 51323 (CON113); any exception
	// adds 51104.
	public void verificaReceitaArrecadada(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
        
		if(getCodigoTipoUnidade() == 5 )
        	return;
		
		double valorApurado1 = 0;
		double valorApurado2 = 0;
		
		List movContabilList = null;
		// These parameters are read by the DAO's map-based getListMovimentoContabil; the "sql"
		// entry is a raw restriction on the movement's account identifier.
		HashMap parameters = new HashMap();
		Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
		tpMovCont.setIdentificador(2);
		parameters.put("competencia",
				new Integer(getCompetencia().getNumeroCompetencia()));
		parameters.put("identificadorUnidadeGestora", new Integer(
				getIdentificadorUnidadeGestora()));
		try {
			parameters.put("tipoMovimentoContabil", tpMovCont);
			parameters.put("sql",
					"IDENTIFICADORCONTACONTABILPLANOUNICO in (select " +
					"identificador from CONTACONTABILPLANOUNICO where " +
					"((codigoconta / 100000000) = 4) or ((codigoconta / 100000000) = 9))");
			
			movContabilList = getInstanceDAO().getListMovimentoContabil(
					parameters, null, null);
			// With no movements, or a balance of exactly zero (below), the method returns without
			// reading receita arrecadada at all.
			if (movContabilList == null || movContabilList.size() == 0)
				return;

			valorApurado1 = apuraSaldoCmenosD(movContabilList);
			
			if(valorApurado1 == 0D){
				return;
			}
			
			List receitaArrecadadaList = getInstanceReceitaArrecadadaDAO()
					.getReceitaArrecadadaCompetencia(
							this.getCompetencia().getNumeroCompetencia(),
							getIdentificadorUnidadeGestora());

			Iterator iter = receitaArrecadadaList.iterator();
			while (iter.hasNext()) {
				ReceitaArrecadada recArr = (ReceitaArrecadada) iter.next();
				
				valorApurado2 += recArr.getValorarrecadado();
			}
			
			if (!Util.movimentoBalanceado(valorApurado1,valorApurado2)) {
				DecimalFormat df = new DecimalFormat("#,###,##0.00");
				long tipoException = 51323;
				
				lstErro.add(new SfingeBusinessException(
								tipoException,
									new String[] {"CON113",
												  df.format(valorApurado1),
												  df.format(valorApurado2),
												  df.format(Math.abs(Math.abs(valorApurado1) - Math.abs(valorApurado2)))
										}, 1));								
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51104, 1));
		}
	}

	// Sums credit minus debit over the list; for example, credits 100 and 50 with debit 30 give
	// 120. An empty list gives 0.
	private double apuraSaldoCmenosD(List movimentos) {
		double saldo = 0;
		Iterator iter = movimentos.iterator();
		while (iter.hasNext()) {
			MovimentoContabilPlanoUnico movimento = (MovimentoContabilPlanoUnico) iter
					.next();
			saldo += (movimento.getValorCredito() - movimento.getValorDebito());
		}
		return saldo;
	}

	// Mirror of apuraSaldoCmenosD, giving debit minus credit; verificarApuracaoResultadoDespesaOrc
	// takes its absolute value.
	private double apuraSaldoDmenosC(List movimentos) {
		double saldo = 0;
		Iterator iter = movimentos.iterator();
		while (iter.hasNext()) {
			MovimentoContabilPlanoUnico movimento = (MovimentoContabilPlanoUnico) iter
					.next();
			saldo += (movimento.getValorDebito() - movimento.getValorCredito());
		}
		return saldo;
	}
	
	private ReceitaArrecadadaDAO getInstanceReceitaArrecadadaDAO()
			throws SfingeHibernateException {
		if (receitaArrecadadaDAO == null) {
			receitaArrecadadaDAO = new ReceitaArrecadadaDAO(super
					.getSessionID());
		}
		return receitaArrecadadaDAO;
	}

	// true when the released competencia's period number (digits 5-6) equals the given level
	private boolean inCompetencia(long level){
		// A lookup failure is ignored here; the competencia number is still read from the result.
		// Example: 200906 gives substring "06", so inCompetencia(6) is true.
		ICompetencia competencia = null;
		try {
			competencia             = getInstanceCompetenciaBO().getCompetenciaLiberado();
		} catch (Exception e) {
		}
		String numeroCompetencia    = new StringBuffer( String.valueOf(competencia.getNumeroCompetencia()) ).toString();
		long mesCompetencia         = Long.parseLong( numeroCompetencia.substring(4,6) );
		
		if( level == mesCompetencia ){
			return true;
		}else{
			return false;
		}
		
	}
	
	// Integer competencia numbers of the current year for this UG, built by listCompetencias and
	// kept for the life of the BO.
	private List competencias = null;
	
	// Loads the year's competencias through CompetenciaBO, keyed by the released competencia's
	// year. A lookup error is added to lstErro with its own code and level 0, and the method
	// returns null without caching it, so a later call tries again. A year with no competencias
	// also leaves the cache null.
	private List listCompetencias(List lstErro){
		 if(competencias!=null)
			 return competencias;
        
		List compNums = null;
		
		try {
			compNums = getInstanceCompetenciaBO().getCompenciasAno(getIdentificadorUnidadeGestora(), getCompetencia().getAnoCompetencia());
		} catch (SfingeSuperException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode(),0));
			e.printStackTrace();
			return null;
		}	
		
		Iterator i = compNums.iterator();
		
		while( i.hasNext() ){
			FrameworkControleCompetencia comp = (FrameworkControleCompetencia) i.next();
			if(competencias==null)
				competencias = new ArrayList();
			competencias.add( new Integer(comp.getCompetencia().getNumeroCompetencia()) );
		}
        return competencias;
	}
	
	// Runs only when the released competencia's period digits are 06, and covers every competencia
	// of that year. It compares the type 2 and type 3 movement figures on accounts whose code
	// divided by 100000000 is 3 with total empenhos minus their estornos. A mismatch adds 51108
	// (CON115) with level 0; any exception adds 51107.
	public void verificaDespesaEmpenhada(List lstErro) 
		throws SfingeHibernateException, SfingeApplicationException {
		
		if(getCodigoTipoUnidade() == 5 )
        	return;
	
		if( !inCompetencia(6) ){
			return;
		}
		
		double valorApurado1  = 0;
		double valorApurado2  = 0;
		double somaEmpenho    = 0;
		double somaEstorno    = 0;
		double diferenca      = 0;
		
		// If this returns null, the DAO and BO calls below receive null as their competencia list.
		List numeroCompetencia = listCompetencias(lstErro);

		Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
		tpMovCont.setIdentificador(2);
		
		try{

			// The listing uses movement type 2 and the value 5 together with this UG;
			// calculaValorApurado1_CON115 then keeps only accounts whose code divided by 100000000
			// is 3.
			List lstMovContabil = getInstanceDAO().listarPorTipoUg(numeroCompetencia, tpMovCont, 5, getIdentificadorUnidadeGestora());
			
			valorApurado1 = calculaValorApurado1_CON115(lstMovContabil);
			
	
			tpMovCont = new Tipomovimentocontabil();
			tpMovCont.setIdentificador(3);
			
			lstMovContabil = getInstanceDAO().listarPorTipoUg(numeroCompetencia, tpMovCont, 5, getIdentificadorUnidadeGestora());
			
			double valorMovimentoTipo3 = 0;
			Iterator iter = lstMovContabil.iterator();
			while( iter.hasNext() ){
				MovimentoContabilPlanoUnico movCont = (MovimentoContabilPlanoUnico)iter.next();
				// Example: account code 311000000 divided by 100000000 is 3, so its debit is
				// added; 411000000 gives 4 and is skipped.
				if( movCont.getContaContabilPlanoUnico().getCodigo() / 100000000 == 3 ){
					valorMovimentoTipo3 += movCont.getValorDebito();
				}
			}
			valorApurado1 = valorApurado1 + valorMovimentoTipo3;
			 
			
			List empenhosList = listEmpenhos(numeroCompetencia);
			
			Iterator iter1 = empenhosList.iterator();
			Empenho empenho = null;
			while( iter1.hasNext() ){
				empenho     = (Empenho) iter1.next();
				somaEmpenho += empenho.getValorEmpenho();
			}
			
			List estornoList = listEstornosEmpenho(numeroCompetencia);
			
			Iterator iter2     = estornoList.iterator();
			EstornoEmpenho estorno = null;
			while( iter2.hasNext() ){
				estorno      = (EstornoEmpenho) iter2.next();
				somaEstorno += estorno.getValorEstorno();
			}
			// valorApurado2 is the net empenhado over the year: for example, 10,000.00 empenhado
			// minus 400.00 estornado gives 9,600.00.
			valorApurado2 = somaEmpenho - somaEstorno;
			
			// The check compares absolute values. Both branches give the gap between the
			// magnitudes: 9,600.00 against 9,000.00 gives 600.00 whichever side is larger.
			if( ! ( Util.movimentoBalanceado(Math.abs(valorApurado1),Math.abs(valorApurado2)) ) ){
				
				if( valorApurado2 > valorApurado1 ){
					diferenca = Math.abs(valorApurado2) - Math.abs(valorApurado1);
				}else{
					diferenca = Math.abs(valorApurado1) - Math.abs(valorApurado2);
				}
				
				DecimalFormat df = new DecimalFormat("#,###,##0.00");
				
				lstErro.add(new SfingeBusinessException(
								51108,
								new String[] {"CON115",
											  df.format(Math.abs(valorApurado1)),
											  df.format(Math.abs(valorApurado2)),
											  df.format(Math.abs(Math.abs(diferenca)))}
								, 0));
			}
			
		}catch(Exception e){
			  lstErro.add( new SfingeBusinessException(51107, 0));
			  e.printStackTrace();
		}
	}
	
  // Compares the amount empenhado but not yet liquidado across the year's competencias with the
  // credit-minus-debit balance of movements in the current competencia's range, filtered by {2}
  // and {2921301}. A mismatch adds 51333 (CON101) with the signed difference; any exception inside
  // the try adds 51107. It adds nothing when the unit-type code is 5.
  public void verificaDespesaEmpenhadaNaoLiquidada(List lstErro)
	throws SfingeApplicationException, SfingeHibernateException {
	 
      if(getCodigoTipoUnidade() == 5)
      	return;
      
	double valorEmpenho             = 0;
	double valorLiquidacao          = 0;
	double valorNaoLiquidado        = 0;
	double saldoEmpenhoALiquidar    = 0;
	double diferenca                = 0;
	
	DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
	
	// These two lookups run outside the try, so any exception they raise reaches the caller
	// instead of becoming 51107.
	int compAtual                   = getCompetencia().getNumeroCompetencia();
	List compAtualList              = listCompetencias(lstErro);
    
	try {
	    	List empenhos            = listEmpenhos( compAtualList );
			Iterator it              = empenhos.iterator();
			Empenho empenho          = null;
			Liquidacao liquidacao    = null;
			EstornoEmpenho estorno   = null;
			EstornoLiquidacao estornoLiquidacao   = null;
			while(it.hasNext()){
				empenho         = (Empenho)it.next();
				valorEmpenho    += empenho.getValorEmpenho();
			}

			List estornos            = listEstornosEmpenho( compAtualList );
			it                       = estornos.iterator();
			while(it.hasNext()){
				estorno              = (EstornoEmpenho)it.next();
				valorEmpenho         -= estorno.getValorEstorno();
			}
			
			List liquidacoes         = listLiquidacoes( compAtualList );
			it                       = liquidacoes.iterator();
			while(it.hasNext()){
				liquidacao          = (Liquidacao)it.next();
				valorLiquidacao     += liquidacao.getValorLiquidacao();
			}
			estornos                 = listEstornosLiquidacao( compAtualList );
			it                       = estornos.iterator();
			while(it.hasNext()){
				estornoLiquidacao    = (EstornoLiquidacao)it.next();
				valorLiquidacao      -= estornoLiquidacao.getValorEstornoLiquidacao();
			}

			// Example: empenhos 500 minus estornos 50 gives 450; liquidações 300 minus estornos 20
			// gives 280; so 170 is not yet liquidado.
			valorNaoLiquidado         = valorEmpenho - valorLiquidacao;
			
			List movimentos   = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMes(compAtual),
					                                                    super.getIdentificadorUnidadeGestora(),
					                                                    new long[]{2},
					                                                    new int[]{2921301});
			it =  movimentos.iterator();
		    MovimentoContabilPlanoUnico movimento = null;
			while ( it.hasNext() ) {
				movimento    = (MovimentoContabilPlanoUnico)it.next();
				saldoEmpenhoALiquidar += ( movimento.getValorCredito() - movimento.getValorDebito());
			}
			
			if(!Util.movimentoBalanceado(valorNaoLiquidado,saldoEmpenhoALiquidar)){
				// The difference keeps its sign: a 170 not-liquidado amount against a 200 balance
				// is reported as -30.
				diferenca = valorNaoLiquidado - saldoEmpenhoALiquidar;
				lstErro.add(new SfingeBusinessException(51333,	new String[] {"CON101", df.format(valorNaoLiquidado),
							df.format(saldoEmpenhoALiquidar), df.format(diferenca)},0));				
			}
			
		}catch(Exception e) {
			lstErro.add(new SfingeBusinessException(51107,0));	
			e.printStackTrace();
			}
  }
	
	// Sums debit minus credit only for movements whose account code divided by 100000000 is 3; all
	// other accounts add nothing.
	private double calculaValorApurado1_CON115(List movContabilList) {
		double saldo = 0;
		Iterator iter = movContabilList.iterator();
		while( iter.hasNext() ){
			MovimentoContabilPlanoUnico movCont = (MovimentoContabilPlanoUnico)iter.next();
			if( movCont.getContaContabilPlanoUnico().getCodigo() / 100000000 == 3 ){
				saldo +=  movCont.getValorDebito() - movCont.getValorCredito();
			}
		}
		return saldo;
	}
	
	// Keeps only the empenhos whose UG identifier equals this BO's UG, even though the list comes
	// from an EmpenhoBO created for the same UG.
	private List listEmpenhos(List competencias) throws SfingeApplicationException, SfingeHibernateException {
		List lista ;
		lista = new ArrayList();
		List lstEmpenhoCompetencia = getInstanceEmpenhoBO().getLstEmpenhoCompetencia(competencias);
		
		Iterator iter = lstEmpenhoCompetencia.iterator();
		while(iter.hasNext()){
			Empenho empenho = (Empenho)iter.next();
			if(empenho.getIdentificadorUnidadeGestora() == super.getIdentificadorUnidadeGestora() )
				lista.add(empenho);
		}
		return lista;
	}
	
	// A new EstornoEmpenhoBO is built on each call and is not cached like the empenho helper; the
	// same holds for the two liquidação helpers below.
	private List listEstornosEmpenho(List competencias) throws SfingeApplicationException, SfingeHibernateException {
		
		EstornoEmpenhoBO estornoEmpenhoBO = new EstornoEmpenhoBO(sessionID, super.getIdentificadorUnidadeGestora());	
		List estornoEmpenhoList = estornoEmpenhoBO.getListEstornoEmpenhoPorCompetencias(competencias);
		
		return estornoEmpenhoList;
	}
	
	private List listEstornosLiquidacao(List numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException {
		
		EstornoLiquidacaoBO estornolLiquidacaoBO = new EstornoLiquidacaoBO(sessionID, super.getIdentificadorUnidadeGestora());	
		List estornoLiquidacaoList               = estornolLiquidacaoBO.listEstornoLiquidacaoPorCompetencias(numeroCompetencia);
		
		return estornoLiquidacaoList;
	}
	
	
	private List listLiquidacoes(List numeroCompetencia) throws SfingeApplicationException, SfingeHibernateException {
		
		LiquidacaoBO liquidacaoBO = new LiquidacaoBO(sessionID, super.getIdentificadorUnidadeGestora());	
		List liquidacaoEmpenhoList = liquidacaoBO.listLiquidacaoPorCompetencias(numeroCompetencia);
		
		return liquidacaoEmpenhoList;
	}
	
	
	// Runs only in period 06. It takes the absolute debit-minus-credit balance of movements
	// filtered by {2} and {3}, adds the debits of those filtered by {3} and {3}, and compares the
	// result with the debits of movements filtered by {3} and {511}. A mismatch adds 51328
	// (CON116) with the signed difference; any exception adds 51109. Unlike most checks, it does
	// not test the unit-type code.
	public void verificarApuracaoResultadoDespesaOrc(List lstErro){
		
		if( ! inCompetencia(6) ){
			return;
		}
		
		double valorApurado1 = 0;
		double valorApurado2 = 0;
		
		try {
			int competenciaAtual = getCompetencia().getNumeroCompetencia();
			
			List movContList1 = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMes(competenciaAtual),
					                                                  super.getIdentificadorUnidadeGestora(),
					                                                  new long[]{2},
					                                                  new int[]{3});
			
			// When the first query returns nothing, the method returns without reporting anything,
			// even if the {511} movements have values.
			if (movContList1 == null || movContList1.size() == 0)
				return;
			
			valorApurado1 = Math.abs(apuraSaldoDmenosC(movContList1));			

			movContList1 = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMes(competenciaAtual),
					                                                  super.getIdentificadorUnidadeGestora(),
					                                                  new long[]{3},
					                                                  new int[]{3});
            double valorMovimentoTipo3 = 0;
			Iterator iter = movContList1.iterator();
			while( iter.hasNext() ){
				MovimentoContabilPlanoUnico movCont = (MovimentoContabilPlanoUnico)iter.next();
				valorMovimentoTipo3 += movCont.getValorDebito();
			}
			valorApurado1 = valorApurado1 + valorMovimentoTipo3;
			
			// This query takes its range from Util.rangeAnoMesEntreCompetencias with the same
			// competencia at both ends, while the other two use Util.rangeAnoMes.
			List movContList2 = getInstanceDAO().listaMovimentoContabil(
														Util.rangeAnoMesEntreCompetencias(competenciaAtual,competenciaAtual),
														super.getIdentificadorUnidadeGestora(),
														new long[]{3},
														new int[]{511});
			
			Iterator iter1 = movContList2.iterator();
			while( iter1.hasNext() ){
				MovimentoContabilPlanoUnico movCont = (MovimentoContabilPlanoUnico)iter1.next();
				valorApurado2 += movCont.getValorDebito();
			}
			
			if(!Util.movimentoBalanceado(valorApurado1,valorApurado2)){
				double diferenca = valorApurado1 - valorApurado2;
				
				DecimalFormat df = new DecimalFormat("#,###,##0.00");
				lstErro.add(new SfingeBusinessException(
						51328,
                        new String[] {"CON116",
								      df.format(valorApurado1),
								      df.format(valorApurado2),
								      df.format(diferenca),
								      },0));	
			}
			
		} catch( Exception e ) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(51109, 0));
		}
	}
	
	// Thin instance wrapper over the static ContaContabilPUBO.extraiContaCorrente, so callers
	// holding this BO can parse a conta corrente string for an account and competencia.
	public ContaCorrente extraiContaCorrente( String formatoContaCorrente, ContaContabilPlanoUnico contaContabilPU, int competencia )
			throws SfingeBusinessException{
			
			return ContaContabilPUBO.extraiContaCorrente(formatoContaCorrente, contaContabilPU, competencia);	
		}
	
	// Raises SfingeUniqueKeyException 1646 when a movement with the same anoMes, account, type,
	// conta corrente and receita/despesa code already exists for this UG. The code is the same as
	// in saveProcess, but the exception type is different.
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,SfingeHibernateException, SfingeUniqueKeyException {
		
		MovimentoContabilPlanoUnico movimentoContabilPU = (MovimentoContabilPlanoUnico)obj;
		
		MovimentoContabilPlanoUnico retorno = getChaveUnica(movimentoContabilPU.getAnoMes(),
												            movimentoContabilPU.getContaContabilPlanoUnico().getIdentificador(),
												            movimentoContabilPU.getTipoMovimentoContabil().getIdentificador(),
												            movimentoContabilPU.getContaCorrente(),
												            movimentoContabilPU.getCodigoContaReceitaDespesa());
		
		if(retorno != null){
			throw new SfingeUniqueKeyException(1646);
		}
		
	}
	
	// Looks up an account by its formatted code in the map from getContasContabeis; an unknown
	// code gives null.
	public ContaContabilPlanoUnico getContaContabilPlanoUnico(String codigoContaContabil) {
		return (ContaContabilPlanoUnico) getContasContabeis().get(codigoContaContabil);
	}
	
	// Validates the conta corrente's components against the released competencia and this unit.
	// For a ContaBancariaExt it also requires that the bank, agency and account combination
	// exists, otherwise it throws 51351. Hibernate and application errors are rethrown as
	// SfingeBusinessException with the same error code.
	public void verificaContaCorrente(ContaCorrente contaCorrente) throws SfingeBusinessException {
		try {
			contaCorrente.verificaComponentes(getSessionID(), getInstanceCompetencia().getCompetenciaLiberada(), getUnidadeGestora());
			if(contaCorrente instanceof ContaBancariaExt) {
				ContaBancariaExt contaBancariaExt = (ContaBancariaExt)contaCorrente;
				ContaBancariaExtBO contaBancariaExtBO = new ContaBancariaExtBO(getSessionID(),	
																			   new Long(getUnidadeGestora().getId()).intValue());
				if(contaBancariaExtBO.getChaveUnica(contaBancariaExt.getCodigoBanco(),
													contaBancariaExt.getCodigoAgenciaBancaria(),
													contaBancariaExt.getCodigoContaBancaria()) == null) {
					throw new SfingeBusinessException(51351);
				}
			}
		} catch (SfingeHibernateException she) {
			she.printStackTrace();
			throw new SfingeBusinessException(she.getErrorCode(), she);
		} catch (SfingeApplicationException sae) {
			sae.printStackTrace();
			throw new SfingeBusinessException(sae.getErrorCode(), sae);
		}
	}
	
	// Collects the conta corrente of every movement in the current competencia's range filtered by
	// {29211}. It then requires each empenho of the current competencia alone to have a matching
	// CelulaDespesa among them, and adds 51329 (CON118) for each empenho without one. There is no
	// try block, so extraction or lookup failures reach the caller. It adds nothing when the
	// unit-type code is 5.
	public void verificaDotacaoEmpenhoContabilizadaComoCreditoDisponivel(List lstErro)
			throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		if(getCodigoTipoUnidade() == 5)
        	return;
		
		int compAtual = getCompetencia().getNumeroCompetencia();
		List listaMovimentos = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMes(compAtual)
																	  ,super.getIdentificadorUnidadeGestora()
																	  ,null
																	  ,new int[]{29211});
		
		List contasCorrentes = new ArrayList();
		Iterator it = listaMovimentos.iterator();
		while(it.hasNext()){
			MovimentoContabilPlanoUnico movimento = (MovimentoContabilPlanoUnico)it.next();
			
			contasCorrentes.add(extraiContaCorrente(movimento.getContaCorrente(), 
												  movimento.getContaContabilPlanoUnico(), 
												  movimento.getCompetencia()));
		}
		
		// Only the current competencia is passed here, unlike the year-wide list the CON115 and
		// CON101 checks use.
		List compAtualList = new ArrayList();
		compAtualList.add(new Integer(compAtual));
		
		List empenhos = listEmpenhos( compAtualList );
		it            = empenhos.iterator();
		
		while(it.hasNext()){
			Empenho empenho = (Empenho)it.next();
			
			// The cell is built from the empenho's eleven classification codes, in the same order
			// the extracted conta corrente is expected to hold them.
			CelulaDespesa cd = new CelulaDespesa(new Integer(empenho.getCodigoUnidadeOrcamentaria())
												,new Long(empenho.getTipoAcao().getTipoAcao())
												,empenho.getNumeroProjetoAtividade()
												,new Integer(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica())
												,new Integer(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza())
												,new Integer(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao())
												,new Integer(empenho.getElementoDespesa().getCodigoElemento())
												,new Integer(empenho.getIndicadorUso().getCodigoIndicadorUso())
												,new Integer(empenho.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos())
												,new Integer(empenho.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso())
												,new Integer(empenho.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso()));
			
			// contains depends on the equals of the extracted ContaCorrente objects matching this
			// CelulaDespesa; a match on a different type would never count.
			if( ! contasCorrentes.contains(cd) ){
				lstErro.add(new SfingeBusinessException(51329,new String[]{"CON118",
				   													 cd.toStringCON118(),
				   													 new br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho(new Integer(empenho.getCodigoUnidadeOrcamentaria()),
				   													 	                                      new Integer(DateUtils.getYearFromDate(empenho.getDataEmpenho())),
				   													 	                                      new Long(empenho.getNumeroEmpenho()),
				   													                                          empenho.getEmpenho() == null ? null : new Long(empenho.getEmpenho().getNumeroEmpenho())
				   											                                                               ).toStringCON118()}, 0 ));
			}
		}
	}
	
	// For each movement selected by the filter {7} in the current competencia, parses the conta
	// corrente as an empenho reference. For years after 2006 it requires the empenho to exist, and
	// requires any nonzero subempenho to exist with a competencia of at least 200601. Either
	// failure adds 51331 (CON120) with level 1. Parse errors are not caught. It adds nothing when
	// the unit-type code is 5.
	public void verificaMovimentoContabilPossiuEmpenho(List lstErro)
	          throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException, HibernateException {
		
		if(getCodigoTipoUnidade() == 5)
        	return;

			int compAtual           = getCompetencia().getNumeroCompetencia();
			List listaMovimentos    = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMesEntreCompetencias(compAtual,compAtual)
														  ,super.getIdentificadorUnidadeGestora()
														  ,null
														  ,null
														  ,new int[]{7});
			if(listaMovimentos == null || listaMovimentos.size() == 0)
				return;

			Iterator it = listaMovimentos.iterator();
			while(it.hasNext()){
				MovimentoContabilPlanoUnico movimento  = (MovimentoContabilPlanoUnico)it.next();
				
			    br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho empenhoString = 
					new br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho(movimento.getContaCorrente());
			    
			    // Each component is trimmed before parsing; a non-numeric component throws
			    // NumberFormatException, which ends the whole check.
			    int codigoUnidOrca    = Integer.parseInt( empenhoString.get(IConstantes.UNIDADE_ORCAMENTARIA).toString().trim() );
			    int codigoAno         = Integer.parseInt( empenhoString.get(IConstantes.ANO).toString().trim() );
			    long codigoEmpenho    = Long.parseLong( empenhoString.get(IConstantes.COMPONENTE_EMPENHO).toString().trim() );
			    long codigoSubEmpenho = Long.parseLong( empenhoString.get(IConstantes.COMPONENTE_SUBEMPENHO).toString().trim() );
			    
			    // References with a year of 2006 or earlier are skipped without any lookup.
			    if( codigoAno > 2006 ){
				    Empenho empenho = getInstanceEmpenhoBO().getChaveUnica(codigoEmpenho, codigoUnidOrca, codigoAno);
				    if( empenho == null ){
				    	lstErro.add( new SfingeBusinessException(51331, new String[]{"CON120",
				    																 empenhoString.toStringCON118(),
				    																 new StringBuffer(String.valueOf(DateUtils.retornaMesAno(movimento.getAnoMes()) ))
				    								                                                        .append("/")
				    								                                                        .append(movimento.getContaContabilPlanoUnico().getCodigoFormatado())	
				    								                                                        .toString()}, 1 ));
				    }else{
				    	// A subempenho component of 0 means the movement refers to the empenho
				    	// alone, so no subempenho lookup is made.
				    	if( codigoSubEmpenho != 0 ){
					    	Subempenho subempenho = getInstanceSubempenhoBO().getChaveUnica(codigoSubEmpenho, empenho.getId());
					    	if(subempenho == null || subempenho.getCompetencia() < 200601){
					    		lstErro.add( new SfingeBusinessException(51331, new String[]{"CON120",
					    																	 empenhoString.toStringCON118(),
					    																	 new StringBuffer(String.valueOf(DateUtils.retornaMesAno(movimento.getAnoMes()) ))
					    								                                                        .append("/")
					    								                                                        .append(movimento.getContaContabilPlanoUnico().getCodigoFormatado())	
					    								                                                        .toString()}, 1 ));
					    	} 
				    	}
				    }
			    }
			}
			
	}
	
	// In period 06 only, compares the restos a pagar balance with the credit-minus-debit balance
	// of system 'F' movements filtered by {2121}. The restos balance is the inscribed processado
	// plus não processado amounts, plus payment estornos, minus cancelamentos and baixas. A
	// mismatch adds 51332 (CON102) with the signed difference. It adds nothing when the unit-type
	// code is 5.
	public void verificaContabRestosAPagar(List lstErro)
	throws SfingeHibernateException, SfingeApplicationException {
		
		if(getCodigoTipoUnidade() == 5)
        	return;
		
		if(!inCompetencia(6)){
			return;
		}
			
		double saldoObrigacoesAPagar = 0;
		List listaMovimentos         = getInstanceDAO().listaMovimentoContabil(Util.rangeAnoMes(getCompetencia().getNumeroCompetencia())
												  ,super.getIdentificadorUnidadeGestora()
												  ,null
												  ,new int[]{2121}
				                                  ,null);
		Iterator iter = listaMovimentos.iterator();
		while( iter.hasNext() ){
			MovimentoContabilPlanoUnico movCont = (MovimentoContabilPlanoUnico)iter.next();
			// Only movements whose account belongs to the accounts system coded 'F' add to the
			// obligations balance; the other systems' movements from the same query are ignored.
			if(movCont.getContaContabilPlanoUnico().getSistemaContas().getCodigoSistemaContas() == 'F'){
			    saldoObrigacoesAPagar += movCont.getValorCredito() - movCont.getValorDebito();
			}
		}
		
		double saldoRestosAPagar = 0;
        List listRestosapagar = getInstanceRestosaPagarBO().getListRestosapagar();
        Iterator iter1 = listRestosapagar.iterator();
        for(;iter1.hasNext();){
        	RestosAPagar restosAPagar = (RestosAPagar) iter1.next();
        	// Example: inscribed 800 processado plus 200 não processado gives 1,000. A 100
        	// estorno, a 200 cancelamento and a 300 baixa then bring it to 600.
        	saldoRestosAPagar += (restosAPagar.getValorprocessado() + restosAPagar.getValornaoprocessado());
        }
        
        List listEstornoPagamentoRestosPagar = getInstanceEstornoPagamentoRestosPagarBO().listar();
		Iterator iter2 = listEstornoPagamentoRestosPagar.iterator();
		for(;iter2.hasNext();){
			EstornoPagamentoRestosPagar estornoPagamentoRestosPagar = (EstornoPagamentoRestosPagar) iter2.next();
			saldoRestosAPagar += estornoPagamentoRestosPagar.getValorEstornoPagamentoRestosPagar();
		}
		
		List listCancelamentoRestosAPagar = getInstanceCancelaRestosBO().getLstCancelamento();
		Iterator iter3 = listCancelamentoRestosAPagar.iterator();
		for(;iter3.hasNext();){
			CancelamentoRestosAPagar cancelamentoRestosAPagar = (CancelamentoRestosAPagar) iter3.next();
			saldoRestosAPagar -= (cancelamentoRestosAPagar.getValornaoprocessado() + cancelamentoRestosAPagar.getValorprocessado());
		}
		
		List listBaixaPagamentoRestosAPagar = getInstanceBaixaRestosBO().getList();
		Iterator iter4 = listBaixaPagamentoRestosAPagar.iterator();
		for(;iter4.hasNext();){
			BaixaPagamentoRestosAPagar baixaPagamentoRestosAPagar = (BaixaPagamentoRestosAPagar) iter4.next();
			saldoRestosAPagar -= baixaPagamentoRestosAPagar.getValorbaixa();
		}
		
		// The order of arguments matches the error text: the restos balance first, then the
		// accounting balance, then restos minus accounting.
		if( ! ( Util.movimentoBalanceado(saldoRestosAPagar,saldoObrigacoesAPagar) ) ){
			
			DecimalFormat df = new DecimalFormat("#,###,##0.00");
			
			lstErro.add(new SfingeBusinessException(
							51332,
							new String[] {"CON102",
										  df.format(saldoRestosAPagar),
										  df.format(saldoObrigacoesAPagar),
										  df.format(saldoRestosAPagar - saldoObrigacoesAPagar)}
							, 1));
		}
			
		
	}
	
	


}
