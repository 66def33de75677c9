/*
 * Business object for the contas contábeis of one unidade gestora. It validates accounts before
 * saving, checks imported rows and collects their errors in a list, counts and cascades the
 * deletion of records that reference an account, and wraps list queries of ContaContabilDAO. Every
 * query is scoped by the session ID and unidade gestora identifier given to the constructor and
 * kept by SfingeBusinessBO. Collaborating DAOs and BOs are created lazily and cached in fields,
 * except the lancamento and movimento BOs, which are built anew on each call. Save-time checks
 * throw coded exceptions, while import checks add coded exceptions to the caller's list, and
 * several list methods close the Hibernate session in a finally block even on success.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.config.TipoAplicacao;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensDAO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.competencia.CompetenciaDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContaContabilBO extends SfingeBusinessBO {

	/**
	 * Each collaborator field starts null and is built on first request by its getter with this
	 * BO's session ID, so one instance of each is shared by all later calls on the same object.
	 */
	private ContaContabilDAO contaContabilDAO = null;

	private CompetenciaDAO instanceCompetenciaDAO = null;

	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;

	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;

	private LancamentoContabilDAO instanceLancamentoDAO = null;

	private MovimentoBensDAO instanceMovimentoBensDAO = null;

	private MovimentoContabilDAO instanceMovimentoContabilDAO = null;

	private DesembolsoBO instanceDesembolsoBO = null;

	private AplicacaoFinanceiraBO instanceAplicacaoBO = null;
	
	/**
	 * Cache of Tipocontacontabil rows; getTipoContaContabilCacheBO builds it with the competência
	 * released at first use and keeps it for the life of this object.
	 */
	private TabelaBasicaCacheBO instanceTipoContaContabilBO;

	private CompetenciaBO competenciaBO = null;

	private PagamentoEmpenhoBO instancePagamentoEmpenhoBO = null;

	/**
	 * Returns true or throws; no path returns false. Checks run in this order: the elenco link of
	 * analytic accounts, posted movements on a synthetic account (action 0), creation year against
	 * the competência year, and bank-data change against existing payments (action 0).
	 */
	public boolean businessValidation(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException {

		ContaContabil contacontabil = (ContaContabil) object;

		IUnidadeGestora unidadeGestora = MainRegistrosContabeis.loadUnidadeGestora(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// An analytic account outside esfera 1 and outside unit type 5 must point to an elenco
		// account unless the application type is 7 or 8; otherwise error 20090 is thrown.
		if (unidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() != 1L) {
			if (unidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() != 1L) {
				if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) {
					if (contacontabil.isIndicativocontaanalitica()) {
						if (contacontabil.getElencocontapadrao() == null) {
							TipoAplicacao tipoAplicacao = new TipoAplicacao(unidadeGestora);
							if (tipoAplicacao.getTipoAplicacao() != 7 && tipoAplicacao.getTipoAplicacao() != 8) {
								throw new SfingeValidateException(20090);
							}
						}
					}
				}
			}
		}

		// For action 0 an account marked synthetic may not already have lancamentos, movimentos de
		// bens or movimentos contábeis, as checked by verificaContaAnalitica; otherwise 20045.
		if (action == 0) {
			if (!contacontabil.isIndicativocontaanalitica()) {
				if (verificaContaAnalitica(contacontabil.getIdentificador()))
					throw new SfingeValidateException(20045);
			}
		}

		// The first four digits of the competência are the year: competência 201203 gives 2012, so
		// an account created in 2013 fails with 20015 while one created in 2012 passes.
		int anoCompetencia = (Integer.parseInt(String.valueOf(contacontabil.getCompetencia()).substring(0, 4)));
		if (contacontabil.getDataanocriacao() > anoCompetencia) {
			throw new SfingeValidateException(20015);
		}

		if (action == 0) {

			// Under action 0 a change of bank, agency or account number is refused with 20183 when
			// payments are already registered under the previous bank data.
			if (!verificarContaBancariaRelacionada(action, contacontabil)) {
				throw new SfingeValidateException(20183);
			}
		}

		return true;
	}

	/**
	 * Pode existir uma associao entre uma conta contbil analtica e uma
	 * conta padro do Elenco. Esse mtodo verifica se este relacionamento est
	 * OK. Deve ser sobrescrito para gerar mensagens de advertncia para as
	 * unidades que usam Elenco e relacionamento de conta contbil com conta
	 * padro do Elenco.
	 * 
	 * @param lstErro -
	 *            Lista que contm as mensagens.
	 */
	protected void verificaAssociacaoDeContasContabeis(List lstErro) {

	}

	/**
	 * Returns false when empenho payments registered under the bank data block the account's
	 * change. Action 0 looks payments up by the previous bank data, action 4 by the current data,
	 * and any other action returns true without a lookup.
	 */
	private boolean verificarContaBancariaRelacionada(int action, ContaContabil contacontabil) throws SfingeHibernateException, SfingeApplicationException {

		List listaPagamentoEmpenho = null;
		int codigoBanco = 0;
		int codigoAgenciaBancaria = 0;
		String codigoContaBancaria = null;

		switch (action) {

			case 0:

				// With bank, agency and account number all equal to their previous values nothing
				// changed, so no lookup is needed.
				if (contacontabil.getCodigobanco() == contacontabil.getCodigoBancoAnterior() && contacontabil.getCodigoagenciabancaria() == contacontabil.getCodigoAgenciaBancariaAnterior() && contacontabil.getCodigocontabancaria().equals(contacontabil.getCodigoContaBancariaAnterior())) {
					return true;
				}

				codigoBanco = contacontabil.getCodigoBancoAnterior();
				codigoAgenciaBancaria = contacontabil.getCodigoAgenciaBancariaAnterior();
				codigoContaBancaria = String.valueOf(contacontabil.getCodigoContaBancariaAnterior());

				break;

			case 4:

				codigoBanco = contacontabil.getCodigobanco();
				codigoAgenciaBancaria = contacontabil.getCodigoagenciabancaria();
				codigoContaBancaria = String.valueOf(contacontabil.getCodigocontabancaria());

				break;

			default:
				return true;
		}

		// Example: action 0 with the bank changed from 1 to 2 looks up payments under bank 1; if
		// any exist, the bank comparison below returns false.
		listaPagamentoEmpenho = getInstancePagamentoEmpenhoBO().getLstPagamentoEmpenho(codigoBanco, codigoAgenciaBancaria, codigoContaBancaria);

		if (listaPagamentoEmpenho != null && listaPagamentoEmpenho.size() > 0) {

			// Under action 4 an analytic account of type 1 or 2 that has payments is refused
			// outright; the later branches compare current and previous bank data for either
			// action.
			if (action == 4 && contacontabil.isIndicativocontaanalitica() && (contacontabil.getTipocontacontabil().getCodigotipocontacontabil() == 2L || contacontabil.getTipocontacontabil().getCodigotipocontacontabil() == 1L)) {
				return false;

			} else if (contacontabil.getCodigobanco() != contacontabil.getCodigoBancoAnterior() || contacontabil.getCodigoagenciabancaria() != contacontabil.getCodigoAgenciaBancariaAnterior()) {
				return false;

			} else if (contacontabil.getCodigoContaBancariaAnterior() != null && !contacontabil.getCodigocontabancaria().equals(contacontabil.getCodigoContaBancariaAnterior())) {
				return false;
			}
		}

		return true;
	}

	private PagamentoEmpenhoBO getInstancePagamentoEmpenhoBO() {

		if (instancePagamentoEmpenhoBO == null) {
			instancePagamentoEmpenhoBO = new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}

		return instancePagamentoEmpenhoBO;
	}

	/**
	 * Returns true as soon as one source lists a record for this account in the unidade gestora,
	 * checking lancamentos, then movimentos de bens, then movimentos contábeis, and false only
	 * when all three are null or empty. Each call builds new BOs for the lookups.
	 */
	public boolean verificaContaAnalitica(int idContaContabil) throws SfingeApplicationException, SfingeHibernateException {

		LancamentoContabilBO lancamentoContabilBO = getLancamentoContabilBO();
		List list = new ArrayList();
		list = lancamentoContabilBO.getInstanceDAO().getLancamentoContabilPorContaContabil(idContaContabil, super.getIdentificadorUnidadeGestora());
		if (list != null && list.size() > 0)
			return true;

		MovimentoBensBO movimentoBensBO = getMovimentoBensBO();
		List listbens = new ArrayList();
		listbens = movimentoBensBO.getInstanceDAO().getMovimentoBensPorContaContabil(idContaContabil, super.getIdentificadorUnidadeGestora());
		if (listbens != null && listbens.size() > 0)
			return true;

		MovimentoContabilBO movimentoContabilBO = getMovimentoContabilBO();
		List listconta = new ArrayList();
		listconta = movimentoContabilBO.getInstanceDAO().getMovimentoContabilporContaContabil(idContaContabil, super.getIdentificadorUnidadeGestora());
		if (listconta != null && listconta.size() > 0)
			return true;

		return false;
	}

	/**
	 * Deletes an account and what references it, depth first: child accounts are removed by
	 * recursion, then this account's lancamentos, movimentos de bens, movimentos contábeis,
	 * desembolsos and aplicações financeiras, and the account row goes last so no dependent still
	 * points at it. For a chain A, B, C of superior links, C is deleted first, then B, then A.
	 */
	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {

		// verificaContaFilha returns null rather than an empty list, hence the null checks.
		List lista = verificaContaFilha(((ContaContabil) object).getIdentificador());
		if (lista != null) {
			for (int i = 0; i < lista.size(); i++) {
				deleteProcess(lista.get(i));
			}
		}

		List list = getLancamentoContabilBO().getInstanceDAO().getLancamentoContabilPorContaContabil(((ContaContabil) object).getIdentificador(), super.getIdentificadorUnidadeGestora());
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				// getLancamentoContabilBO returns a new BO on every call, so each record here is
				// deleted through its own instance; the same holds for the two loops below.
				getLancamentoContabilBO().deleteProcess((LancamentoContabil) list.get(i));
			}
		}

		List listbens = getMovimentoBensBO().getInstanceDAO().getMovimentoBensPorContaContabil(((ContaContabil) object).getIdentificador(), super.getIdentificadorUnidadeGestora());
		if (listbens != null) {
			for (int i = 0; i < listbens.size(); i++) {
				getMovimentoBensBO().deleteProcess((MovimentoBens) listbens.get(i));
			}
		}

		List listconta = getMovimentoContabilBO().getInstanceDAO().getMovimentoContabilporContaContabil(((ContaContabil) object).getIdentificador(), super.getIdentificadorUnidadeGestora());
		if (listconta != null) {
			for (int i = 0; i < listconta.size(); i++) {
				getMovimentoContabilBO().deleteProcess((MovimentoContabil) listconta.get(i));
			}
		}

		List listDesembolso = getInstanceDesembolsoBO().getInstanceDesembolsoDAO().getListDesembolso((ContaContabil)object, super.getIdentificadorUnidadeGestora());
		if (listDesembolso != null){
			for (int i = 0; i < listDesembolso.size(); i++) {
				getInstanceDesembolsoBO().excluir((Desembolso) listDesembolso.get(i));
			}
		}		
		
		List listAplicacao = getInstanceAplicacaoBO().listarPorContaContabil((ContaContabil)object);
		if (listAplicacao != null){
			for (int i = 0; i < listAplicacao.size(); i++) {
				getInstanceAplicacaoBO().excluir((AplicacaoFinanceira) listAplicacao.get(i));
			}
		}
		
		getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());

	}

	/**
	 * Returns the direct children whose superior is the given account, or null when there are
	 * none; it never returns an empty list.
	 */
	public List verificaContaFilha(int idContaContabil) throws SfingeApplicationException, SfingeHibernateException {

		List listconsu = new ArrayList();
		listconsu = getInstanceDAO().getContaContabilPorContaSuperior(idContaContabil, super.getIdentificadorUnidadeGestora());
		if (listconsu != null && listconsu.size() > 0) {
			return listconsu;
		}
		return null;
	}

	/**
	 * As in the other wrapped list queries, an SfingeApplicationException is rethrown with code
	 * 1303 and the Hibernate session is closed whether or not the query succeeds.
	 */
	public List getListContaContabilIndicativo() throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getListContaContabilIndicativo(super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} 
		finally {
			super.closeHibernateSession();
		}
	}

	public List getListContaContabilAnalitica(boolean filtraCompetencia) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		try {

			// A fresh CompetenciaBO is built here rather than the cached one, and the released
			// competência is read on both paths though only the filtered query uses it.
			CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			int numeroCompetencia = competenciaBO.getCompetenciaLiberada();

			if (filtraCompetencia) {
				return getInstanceDAO().getListContaContabilAnalitica(numeroCompetencia, super.getIdentificadorUnidadeGestora());
			}

			return getInstanceDAO().getListContaContabilAnalitica(super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} 
		finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Finds the account by identifier among the analytic accounts of the released competência with
	 * a linear scan; the Hibernate session is already closed by getListContaContabilAnalitica when
	 * the scan runs.
	 */
	protected boolean verificaReferenciaContaAnalitica(ContaContabil ctaContabil) throws Exception {

		List lstContaAnalitica = getListContaContabilAnalitica(true);
		Iterator iter = lstContaAnalitica.iterator();

		ContaContabil ctaContAnalitica = null;

		while (iter.hasNext()) {

			ctaContAnalitica = (ContaContabil) iter.next();

			if (ctaContabil.getIdentificador() == ctaContAnalitica.getIdentificador())
				return true;
		}

		return false;
	}

	/**
	 * Saves after businessValidation passes; for action 2 an account with the same creation year,
	 * code and analytic flag in this unidade gestora is rejected with 1633 before the DAO write.
	 */
	public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		ContaContabil Contacontabil = (ContaContabil) object;

		if (businessValidation(object, action)) {
			if (action == 2) {
				if ((getInstanceDAO().getChaveUnicaAnalitica(Contacontabil.getDataanocriacao(), Contacontabil.getCodigoconta(), Contacontabil.isIndicativocontaanalitica(), super.getIdentificadorUnidadeGestora())) != null)
					throw new SfingeBusinessException(1633);
			}

			getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
		}
	}

	public List getListContaContabilParent(ContaContabil contacontabil) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getListContaContabilParent(contacontabil, super.getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} 
		finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Units of esfera 1 get the list ordered by elenco and all others the plain list; unlike the
	 * neighbouring list methods, this one does not close the Hibernate session.
	 */
	public List getListContaContabil() throws SfingeApplicationException, SfingeHibernateException {

		IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());

		if (unidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == 1L) {
			return getInstanceDAO().getListContaContabilOrderElenco(super.getIdentificadorUnidadeGestora());
		} 
		else {
			return getInstanceDAO().getListContaContabil(super.getIdentificadorUnidadeGestora());
		}
	}

	/**
	 * The DAO getters pass only the session ID, since DAO methods take the unidade gestora per
	 * call, while the BO getters pass both.
	 */
	public ContaContabilDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (contaContabilDAO == null) {
			contaContabilDAO = new ContaContabilDAO(super.getSessionID());
		}
		return contaContabilDAO;
	}

	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceValidacaoMensagemDAO == null) {
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return instanceValidacaoMensagemDAO;
	}

	public CompetenciaDAO getInstanceCompetenciaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceCompetenciaDAO == null) {
			instanceCompetenciaDAO = new CompetenciaDAO(super.getSessionID());
		}
		return instanceCompetenciaDAO;
	}

	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceUnidadeGestoraDAO == null) {
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		return instanceUnidadeGestoraDAO;
	}

	public LancamentoContabilDAO getInstanceLancamentoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceLancamentoDAO == null) {
			instanceLancamentoDAO = new LancamentoContabilDAO(super.getSessionID());
		}
		return instanceLancamentoDAO;
	}

	public MovimentoBensDAO getInstanceMovimentoBensDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceMovimentoBensDAO == null) {
			instanceMovimentoBensDAO = new MovimentoBensDAO(super.getSessionID());
		}
		return instanceMovimentoBensDAO;
	}

	public MovimentoContabilDAO getInstanceMovimentoContabilDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceMovimentoContabilDAO == null) {
			instanceMovimentoContabilDAO = new MovimentoContabilDAO(super.getSessionID());
		}
		return instanceMovimentoContabilDAO;
	}
	
	public DesembolsoBO getInstanceDesembolsoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceDesembolsoBO == null) {
			instanceDesembolsoBO = new DesembolsoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceDesembolsoBO;
	}
	
	public AplicacaoFinanceiraBO  getInstanceAplicacaoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceAplicacaoBO == null) {
			instanceAplicacaoBO = new AplicacaoFinanceiraBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAplicacaoBO;
	}

	/**
	 * Binds this BO to a session and unidade gestora; every query below reads both through super.
	 */
	public ContaContabilBO(String sessionID, int identificadorUnidadeGestora) {

		//parmetros na orientaao defunidade gestora e sessao
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Atravs da cmpeteencia contabil e do bimestre contbil, verifica se a
	 * conta contbil existe se existir nao havera mensagem se estiver vazio havera
	 * mensagem de erro.
	 * 
	 * @param lstErro
	 *            Lista em que so adicionadas as mensagens de erro.
	 */
	public void verificaContaContabil(List lstErro) {

		// Only the first period of a year is checked: competência 201201 yields the suffix 01 and
		// triggers the lookup, while 201202 yields 02 and adds nothing. An empty account list adds
		// 20191 with argument 1, and any failure, including a competência shorter than four
		// digits, adds 20189.
		try {
			//obter competencia liberada
			int competencia = getCompetenciaBO().getCompetenciaLiberada();

			//formatar a competencia
			String strCompetencia = String.valueOf(competencia);
			String strBimestreCompetencia = strCompetencia.substring(4, strCompetencia.length());

			if ("01".equals(strBimestreCompetencia)) {
				//consultar contas contabeis
				List listContaContabil = getInstanceDAO().getContaContabil(super.getIdentificadorUnidadeGestora());
				//verificar se a lista de contas esta vazia
				if (listContaContabil.size() == 0) {
					//atribuir o erro a lista
					lstErro.add(new SfingeBusinessException(20191, 1));
				}
			} 
		} 
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException(20189));
		}
	}

	/**
	 * Built anew on each call, unlike the cached collaborators; the same holds for the two helpers
	 * below.
	 */
	private LancamentoContabilBO getLancamentoContabilBO() {

		return new LancamentoContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}

	private MovimentoBensBO getMovimentoBensBO() {

		return new MovimentoBensBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

	}

	private MovimentoContabilBO getMovimentoContabilBO() {

		return new MovimentoContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

	}

	public List getContaContabilPorCompetenciaRelat(long competencia) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getContaContabilPorCompetenciaRelat(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Does nothing for a single bean; the account checks for remittance run through the list-only
	 * overload below.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	/**
	 * Verifica as regras de negocio da implantacao de contas contabeis
	 * que podem ser feitas avulso.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		// The association hook runs first and is empty in this class, so any entries a subclass
		// adds precede the competência check's.
		verificaAssociacaoDeContasContabeis(lstErro);
		verificaContaContabil(lstErro);
	}

	/**
	 * Uses the same key as saveProcess for action 2, but reports a clash as
	 * SfingeUniqueKeyException 1633 instead of SfingeBusinessException.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

		ContaContabil contaContabil = (ContaContabil) obj;

		if (getChaveUnicaAnalitica(contaContabil.getDataanocriacao(), contaContabil.getCodigoconta(), contaContabil.isIndicativocontaanalitica()) != null) {
			throw new SfingeUniqueKeyException(1633);
		}
	}

	public ContaContabil getChaveUnicaAnalitica(int anoCriacao, String codigoConta, boolean indicativoContaAnalitica) throws SfingeApplicationException, SfingeHibernateException {

		return getInstanceDAO().getChaveUnicaAnalitica(anoCriacao, codigoConta, indicativoContaAnalitica, super.getIdentificadorUnidadeGestora());
	}

	public ContaContabil getChaveUnica(int anoCriacao, String codigoConta) throws SfingeApplicationException, SfingeHibernateException {

		return getInstanceDAO().getChaveUnica(anoCriacao, codigoConta, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Verifica as regras de negocio da importacao de contas contabeis.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {

		// Errors are added to lstErro instead of thrown, so one row can report several codes; the
		// last step may also create a synthetic parent account and re-point the row to it.
		ContaContabil contabil = (ContaContabil) bean;

		long codigoTipoConta = contabil.getTipocontacontabil().getCodigotipocontacontabil();
		int anoCriacao = contabil.getDataanocriacao();
		int nivelContaSuperior = 0;
		CompetenciaBO competenciaBO = null;
		Date dataAnoCriacao = null;

		try{
			// For account types 1 and 2 in a municipal unit, a zero agency, a zero bank and an
			// empty account number are each reported separately as 20140, 20130 and 20150.
			if ((codigoTipoConta == 1L || codigoTipoConta == 2L) && isUGMunicipal()){
				if (contabil.getCodigoagenciabancaria() == 0)
					lstErro.add(new SfingeBusinessException(20140));
				if (contabil.getCodigobanco() == 0)
					lstErro.add(new SfingeBusinessException(20130));
				if (contabil.getCodigocontabancaria().equals(""))
					lstErro.add(new SfingeBusinessException(20150));
			}
		}
		catch (SfingeSuperException e) {
			lstErro.add(e);
		}

		if (contabil.getContasuperior() != null) {
			nivelContaSuperior = contabil.getContasuperior().getNumeronivel();
			// A parent must have a lower level number: parent level 3 with child level 3 or 2
			// gives 51122, while parent level 2 with child level 3 passes.
			if (nivelContaSuperior >= contabil.getNumeronivel()) {
				lstErro.add(new SfingeBusinessException(51122));
			}
		}

		try {
			// The year alone parses as 1 January of that year and is compared with the end of the
			// released competência's period; a parse or lookup failure also reports 20015.
			dataAnoCriacao = new SimpleDateFormat("yyyy").parse(String.valueOf(anoCriacao));

			if (Util.isDataMaiorFimPeriodoCompetencia(getCompetenciaBO().getCompetenciaLiberada(), dataAnoCriacao)) {
				lstErro.add(new SfingeBusinessException(20015));
			}
		} 
		catch (Exception e) {
			lstErro.add(new SfingeBusinessException(20015));
		}

		if (contabil.isIndicativocontaanalitica()) {

			try {

				UnidadeGestoraBO unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());

				TipoAplicacao tipoAplicacao = new TipoAplicacao(unidadeGestoraBO.get(super.getIdentificadorUnidadeGestora()));

				int tipoEsfera = unidadeGestoraBO.get(super.getIdentificadorUnidadeGestora()).getEnte().getTipoEsfera().getTipoEsfera();

				// Application types 7 and 8 and esfera 1 skip the elenco check; otherwise an
				// analytic row needs an elenco account (20090) that is itself analytic (20185).
				// Any exception while loading the unit is reported as 20090.
				if (tipoAplicacao.getTipoAplicacao() != 7 && tipoAplicacao.getTipoAplicacao() != 8) {
					if (tipoEsfera != 1L) {
						if (contabil.getElencocontapadrao() == null) {
							lstErro.add(new SfingeBusinessException(20090));
						} 
						else {
							if (!contabil.getElencocontapadrao().isIndicativocontaanalitica()) {
								lstErro.add(new SfingeBusinessException(20185));
							}
						}
					}
				}
			}
			catch (Exception e) {
				lstErro.add(new SfingeBusinessException(20090));
			}
		} 
		else if (codigoTipoConta == 1L || codigoTipoConta == 2L) {
			// An account of type 1 or 2 that is not analytic is reported as 51242.
			lstErro.add(new SfingeBusinessException(51242));
		}

		// An analytic parent is accepted only in an estadual modular unit, where the row is
		// re-pointed to a synthetic account with the parent's year and code; other units get
		// 20188.
		if (contabil.getContasuperior() != null && contabil.getContasuperior().isIndicativocontaanalitica()) {

			try {

				// Creation runs only while lstErro is empty, counting entries the caller put there
				// before; a modular unit with errors keeps the analytic parent and adds nothing
				// here.
				if (isUGEstadualModular() && lstErro.size()==0) {

					ContaContabil novaConta = new ContaContabil();

					// The synthetic twin is looked up by the parent's year, code and analytic flag
					// false. If absent, it is built from the parent's fields with type 9 from the
					// cache and saved through saveProcess with action 2, which reruns
					// businessValidation and the unique-key check.
					if (getChaveUnicaAnalitica(contabil.getContasuperior().getDataanocriacao(), contabil.getContasuperior().getCodigoconta(), false) == null) {

						novaConta.setCodigoagenciabancaria(contabil.getContasuperior().getCodigoagenciabancaria());
						novaConta.setCodigoAgenciaBancariaAnterior(contabil.getContasuperior().getCodigoAgenciaBancariaAnterior());
						novaConta.setCodigobanco(contabil.getContasuperior().getCodigobanco());
						novaConta.setCodigoconta(contabil.getContasuperior().getCodigoconta());
						novaConta.setCodigocontabancaria(contabil.getContasuperior().getCodigocontabancaria());
						novaConta.setCodigoContaBancariaAnterior(contabil.getContasuperior().getCodigoContaBancariaAnterior());
						novaConta.setCompetencia(contabil.getContasuperior().getCompetencia());
						novaConta.setContasuperior(contabil.getContasuperior().getContasuperior());
						novaConta.setDataanocriacao(contabil.getContasuperior().getDataanocriacao());
						novaConta.setDescricaoconta(contabil.getContasuperior().getDescricaoconta());
						novaConta.setIdentificadorUnidadeGestora(contabil.getContasuperior().getIdentificadorUnidadeGestora());
						novaConta.setIndicativocontaanalitica(false);
						novaConta.setNaturezasaldo(contabil.getContasuperior().getNaturezasaldo());
						novaConta.setNomeconta(contabil.getContasuperior().getNomeconta());
						novaConta.setNumeronivel(contabil.getContasuperior().getNumeronivel());

						novaConta.setTipocontacontabil((Tipocontacontabil) getTipoContaContabilCacheBO().get(9L));

						saveProcess(novaConta, 2);
						
					} else {

						// An existing synthetic twin is fetched again by the same key and reused.
						novaConta = getChaveUnicaAnalitica(contabil.getContasuperior().getDataanocriacao(), contabil.getContasuperior().getCodigoconta(), false);
					}

					// The caller's bean is changed in place: its superior becomes the synthetic
					// account instead of the analytic parent.
					contabil.setContasuperior(novaConta);
					
				} else if (!isUGEstadualModular()) {

					lstErro.add(new SfingeBusinessException(20188));
				}

			}
			catch (SfingeSuperException e) {
				// SfingeSuperException failures from the lookup or the save are added to the list
				// rather than thrown.
				lstErro.add(e);
			}
		}

	}

	/**
	 * Inserts an imported account through the DAO with action 2, without running
	 * businessValidation; a unique-key violation becomes business error 1633 and a bean of the
	 * wrong type becomes 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		try {
			getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {

			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1633);
			} 
			else {
				throw e;
			}
		}
		catch (ClassCastException e) {
			throw new SfingeBusinessException(1312, e);
		}
	}

	public List getContaContabilPorContaSintetica(String contaSintetica) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getContaContabilPorContaSintetica(contaSintetica, getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} 
		finally {
			super.closeHibernateSession();
		}
	}
	
	/**
	* Obtem lista de Contas Contabeis atraves do
	* Ano de Criacao.
	*
	* @param anoCriacao - Ano de Criacao da Conta Contabil.
	* @return List de contas contabeis
	**/
 	public List getContaContabilPorAnoCriacao(int anoCriacao) throws SfingeApplicationException, SfingeHibernateException {

 		try {
 			return getInstanceDAO().getContaContabilPorAnoCriacao(anoCriacao, getIdentificadorUnidadeGestora());
 		}
 		catch (SfingeApplicationException e) {
 			throw new SfingeApplicationException(1303, e);
 		} 
 		finally {
 			super.closeHibernateSession();
 		}
 	}

	/**
	 * Counts, per dependent class, the records that reference the account, keyed by the Class
	 * object. It first refuses with 20184 when the bank-data check for action 4 fails, so such
	 * accounts get no counts. The keys cover the kinds deleteProcess removes: child accounts,
	 * lancamentos, movimentos de bens, movimentos contábeis, desembolsos and aplicações.
	 */
	public Map countRelacionamentos(ContaContabil contaContabil) throws SfingeHibernateException, SfingeApplicationException, SfingeValidateException {

		Map retorno = new HashMap();

		List listaContaSuperior = null;
		List listaLancamento = null;
		List listaMovimentoBen = null;
		List listaMovimentoContabil = null;
		List listaDesembolso = null;
		List listaAplicacao = null;

		if (!verificarContaBancariaRelacionada(4, contaContabil)) {
			throw new SfingeValidateException(20184);
		}

		listaContaSuperior = getInstanceDAO().getContaContabilPorContaSuperior(contaContabil.getIdentificador(), super.getIdentificadorUnidadeGestora());
		// ExclusaoUtil.getTamanhoLista turns each list into the count stored in the map.
		retorno.put(ContaContabil.class, ExclusaoUtil.getTamanhoLista(listaContaSuperior));

		listaLancamento = getInstanceLancamentoDAO().getListLancamentoContabil(contaContabil, super.getIdentificadorUnidadeGestora());
		retorno.put(LancamentoContabil.class, ExclusaoUtil.getTamanhoLista(listaLancamento));

		listaMovimentoBen = getInstanceMovimentoBensDAO().getListMovimentoBen(contaContabil, super.getIdentificadorUnidadeGestora());
		retorno.put(MovimentoBens.class, ExclusaoUtil.getTamanhoLista(listaMovimentoBen));

		listaMovimentoContabil = getInstanceMovimentoContabilDAO().getListMovimentoContabil(contaContabil, super.getIdentificadorUnidadeGestora());
		retorno.put(MovimentoContabil.class, ExclusaoUtil.getTamanhoLista(listaMovimentoContabil));

		listaDesembolso = getInstanceDesembolsoBO().getInstanceDesembolsoDAO().getListDesembolso(contaContabil, super.getIdentificadorUnidadeGestora());
		retorno.put(Desembolso.class, ExclusaoUtil.getTamanhoLista(listaDesembolso));

		listaAplicacao = getInstanceAplicacaoBO().listarPorContaContabil(contaContabil);
		retorno.put(AplicacaoFinanceira.class, ExclusaoUtil.getTamanhoLista(listaAplicacao));

		return retorno;
	}

	public List getListContaContabilTipoContaBancaria() throws SfingeHibernateException, SfingeApplicationException {

		try {
			// Analytic accounts of types 2 and 1 only, the same type codes that
			// verificarContaBancariaRelacionada and verificarRegraImportacao check against bank
			// data.
			return getInstanceDAO().getListContaContabil(true, new int[] { 2, 1 }, getIdentificadorUnidadeGestora());
		} 
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} 
		finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Cached per BO and used by verificaContaContabil, the import checks and the type cache below.
	 */
	public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (competenciaBO == null) {
			competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return competenciaBO;
	}
	
	public TabelaBasicaCacheBO getTipoContaContabilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

		if (instanceTipoContaContabilBO == null) {
			// The released competência is read once here; later calls reuse this cache even if
			// another competência is released in the meantime.
			instanceTipoContaContabilBO = new TabelaBasicaCacheBO(super.getSessionID(), Tipocontacontabil.class, getCompetenciaBO().getCompetenciaLiberada());
		}

		return instanceTipoContaContabilBO;
	}
}
