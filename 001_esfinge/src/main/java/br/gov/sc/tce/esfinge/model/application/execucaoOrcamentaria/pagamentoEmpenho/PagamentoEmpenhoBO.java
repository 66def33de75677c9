/*
 * Business logic for payments made against an empenho, layered over Hibernate DAOs that are built
 * lazily and bound to this object's session ID and managing unit. The write methods validate
 * first, call a DAO, then commit or roll back and close the Hibernate session, turning
 * HibernateException into SfingeApplicationException codes. The remessa checks instead add
 * SfingeBusinessException objects to a caller's list. They compare each payment in the released
 * competence with the sum of its disbursements and run the con160/con161 queries between
 * preCon160Con161 and posCon160Con161. countRelacionamentos and excluirPagamentoEmpenho deal with
 * the records that depend on a payment.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoPUDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento.EstornoPagamentoDAO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class PagamentoEmpenhoBO extends SfingeBusinessBO {
    
	/**
	 * Each collaborator below starts null and is built on first use by its getter, then reused for
	 * the life of this object, so all of them share one session ID.
	 */
	private PagamentoEmpenhoDAO pagamentoEmpenhoDAO = null;
	private EstornoPagamentoDAO estornoPagamentoDAO = null;
	private DesembolsoDAO       desembolsoDAO       = null;
	private PrestacaoContasRecursoAntecipadoDAO prestacaoDAO = null;
	private UnidadeGestoraBO unidadeGestoraBO = null;
	private DesembolsoBO desembolsoBO = null;
	private DesembolsoPUDAO desembolsoPUDAO;
	private CompetenciaBO competenciaBO = null;
	/**
	 * Cached number of the released competence; 0 means not loaded yet, and getNumeroCompetencia
	 * fills it on demand.
	 */
	protected int competencia;

	public PagamentoEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Lazy getter. The unit BO gets only the session ID, while the DAOs and DesembolsoBO below
	 * also receive the managing unit at construction or on each call.
	 */
	private UnidadeGestoraBO getUnidadeGestoraBO(){
		if (unidadeGestoraBO == null) {
			unidadeGestoraBO = new UnidadeGestoraBO(super.getSessionID());
		}
		return unidadeGestoraBO;
	}
	
	private DesembolsoBO getDesembolsoBO() {
		if (desembolsoBO == null) {
			desembolsoBO = new DesembolsoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}

		return desembolsoBO;
	}
	
	public PagamentoEmpenhoDAO getInstanceDAO() throws SfingeHibernateException {
		if (pagamentoEmpenhoDAO	== null) {
			pagamentoEmpenhoDAO	= new PagamentoEmpenhoDAO(super.getSessionID());
		}
		return pagamentoEmpenhoDAO;
	}
	
	public EstornoPagamentoDAO getInstanceEstornoPagamentoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (estornoPagamentoDAO == null) {
			estornoPagamentoDAO = new EstornoPagamentoDAO(super.getSessionID());
		}
		return estornoPagamentoDAO;
	}
		
	public PrestacaoContasRecursoAntecipadoDAO getInstancePrestacaoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (prestacaoDAO == null){
			prestacaoDAO = new PrestacaoContasRecursoAntecipadoDAO(super.getSessionID());
		}
		return prestacaoDAO;
	}
	
	public DesembolsoDAO getInstanceDesembolsoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (desembolsoDAO == null) {
			desembolsoDAO = new DesembolsoDAO(super.getSessionID());
		}
		return desembolsoDAO;
	}
	
	private DesembolsoPUDAO getInstanceDesembolsoPUDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (desembolsoPUDAO == null) {
			desembolsoPUDAO = new DesembolsoPUDAO(super.getSessionID());
		}
		return desembolsoPUDAO;
	}
	
	/**
	 * The session is closed in finally even on success, so the returned list is detached from it.
	 * A SfingeApplicationException from the DAO is rewrapped as code 1303 with the original as
	 * cause.
	 */
	public List getLstPagamentoEmpenho(long idEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		List retorno = null;
		try {
			retorno = getInstanceDAO().getLstPagamentoEmpenho(idEmpenho, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
		return retorno;
	}
	
	public List getListaPagamentoEmpenho(long idEmpenho, long idSubEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		List retorno = null;
		try {
			retorno = getInstanceDAO().getListaPagamentoEmpenho(idEmpenho, idSubEmpenho, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
		return retorno;
	}
	
	/**
	 * Unlike the two lookups above, this one catches HibernateException and raises 1303 without
	 * the cause attached.
	 */
	public List getLstPagamentoEmpenho(Subempenho subempenho, boolean subEmpenhoIsNull) throws SfingeApplicationException, SfingeHibernateException {
		List retorno = null;
		try {
			retorno = getInstanceDAO().getLstPagamentoEmpenho(subempenho, subEmpenhoIsNull, super.getIdentificadorUnidadeGestora());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L);
		} finally {
			closeHibernateSession();
		}
		return retorno;
	}
	
	/**
	 * The unique key check runs first. The session is then closed so the insert starts on a fresh
	 * session. A unique constraint violation at insert time maps to 5801, the same code the
	 * pre-check uses. Any other HibernateException is rolled back and reported as 1304.
	 */
	public PagamentoEmpenho incluirPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho)  throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			verificarChaveUnica(pagamentoEmpenho);
			super.closeHibernateSession();
			pagamentoEmpenho = getInstanceDAO().incluirPagamentoEmpenho(pagamentoEmpenho, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(5801L);
			}
			throw new SfingeApplicationException(1304L, e);
		} finally {
			super.closeHibernateSession();
		}
		return pagamentoEmpenho;
	}
	
	/**
	 * Same flow as incluirPagamentoEmpenho, with the prestacao de contas rule checked first. Any
	 * HibernateException, including a unique violation at update time, is rolled back and reported
	 * as 1310 without a cause.
	 */
	public PagamentoEmpenho alterarPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			verificaIndicadorPrestacaoContas(pagamentoEmpenho);
			verificarChaveUnica(pagamentoEmpenho);
			
			// Closing after the checks means the update runs on a fresh session, not the one the
			// unique key lookup used.
			super.closeHibernateSession();
			
			pagamentoEmpenho = getInstanceDAO().alterarPagamentoEmpenho(pagamentoEmpenho, super.getIdentificadorUnidadeGestora());
			super.commit();
			
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L);
		} finally {
			super.closeHibernateSession();
		}
		return pagamentoEmpenho;
	}
	
	/**
	 * Removes a payment and everything that points to it: estornos, prestacao de contas records,
	 * disbursements and plano unico disbursements, in that order, then the payment itself. With
	 * isCommit false the caller owns the transaction and session: nothing is committed, rolled
	 * back or closed here, and a failure only raises 1309.
	 */
	public PagamentoEmpenho excluirPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho, boolean isCommit) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			//exclui os registros dependentes antes do proprio pagamento
			EstornoPagamentoDAO instanceEstornoPagamentoDAO = new EstornoPagamentoDAO(super.getSessionID());
			instanceEstornoPagamentoDAO.excluirEstornoPagamentoPorPagEmp(pagamentoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
			
			PrestacaoContasRecursoAntecipadoDAO instancePrestacaoContasRecursoAntecipadoDAO = new PrestacaoContasRecursoAntecipadoDAO(super.getSessionID());
			instancePrestacaoContasRecursoAntecipadoDAO.excluirPrestacaoContasRecursoAntecipadoPorPagEmp(pagamentoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
			
			DesembolsoDAO instanceDesembolsoDAO = new DesembolsoDAO(super.getSessionID());
			instanceDesembolsoDAO.excluirDesembolsoPorPagEmp(pagamentoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
			
			DesembolsoPUDAO instanceDesembolsoPUDAO = new DesembolsoPUDAO(super.getSessionID());
			instanceDesembolsoPUDAO.excluirDesembolsoPorPagEmp(pagamentoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
			
			// The payment goes last so that no dependent row still refers to it when it is
			// deleted.
			getInstanceDAO().excluirPagamentoEmpenho(pagamentoEmpenho.getId(), super.getIdentificadorUnidadeGestora());
			
			if(isCommit) {
				super.commit();
			}

			
		} catch (HibernateException e) {
			if(isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309L); 
		} finally {
			if(isCommit) {
				super.closeHibernateSession();
			}
		}
		return pagamentoEmpenho;
	}

	
    /**
     * Adds error 51137 when no payment exists in the released competence, and skips units whose
     * type code is 5. The third constructor argument is 0 for unit type 1 and 1 for every other
     * type. Any exception, including a failure inside formataCompetencia, is turned into one 51228
     * error, so this method never throws.
     */
    public void verificaPagamentoEmpenho(List lstErro){
    	try{
	    	IUnidadeGestora unidadeGestora = getUnidadeGestoraBO().get(super.getIdentificadorUnidadeGestora());
	    	if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade()!= 5) {
		    	int competencia = getCompetenciaBO().getCompetenciaLiberada();
		    	List lstPagamentoEmpenho = getInstanceDAO().getPrimeiroPagamentoEmpenhoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		    	if(lstPagamentoEmpenho.size() == 0){
		    		if (getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 1) {
		    			lstErro.add(new SfingeBusinessException(51137L, new String[] { formataCompetencia(new StringBuffer().append(this.getNumeroCompetencia()).toString()) }, 0));
		    		} else {
		    			lstErro.add(new SfingeBusinessException(51137L, new String[] {formataCompetencia(new StringBuffer().append(this.getNumeroCompetencia()).toString()) }, 1));
		    		}
		    	}
	    	}
    	}catch(Exception e){
    		lstErro.add(new SfingeBusinessException(51228L, 1));
    	}
    }
    
    /**
     * A failed lookup is swallowed and leaves the field at 0, so the next call tries again;
     * callers may receive 0.
     */
    protected int getNumeroCompetencia() {
    	if (competencia == 0) { // numero default
			try {
				competencia = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora()).getCompetenciaLiberada();
			} catch (Exception ignore) {}
		}
		return competencia;
    }
    
    /**
     * Maps the last digit of the competence number to a two-month label and appends the first four
     * characters. Example: "20103" ends in 3, giving "Mai/Jun-20103".substring... more precisely
     * "Mai/Jun" plus "-" plus "2010", so "Mai/Jun-2010". A last digit outside 1 to 6 gives just
     * "-2010". An input shorter than four characters makes substring throw.
     */
    private String formataCompetencia(String numeroCompetencia) {
		String retorno = "";
		if (numeroCompetencia.endsWith("1")) {
			retorno="Jan/Fev";
		} else if (numeroCompetencia.endsWith("2")) {
			retorno ="Mar/Abr";
		} else if(numeroCompetencia.endsWith("3")) {
			retorno ="Mai/Jun";
		} else if(numeroCompetencia.endsWith("4")) {
			retorno ="Jul/Ago";
		} else if(numeroCompetencia.endsWith("5")) {
			retorno ="Set/Out";
		} else if(numeroCompetencia.endsWith("6")) {
			retorno ="Nov/Dez";
		}
		
		retorno = new StringBuffer(String.valueOf(retorno)).append("-").append(numeroCompetencia.substring(0, 4)).toString();
		return retorno;
	}
    
    /**
     * Only an empenho flagged for prestacao de contas needs a tipo de recurso antecipado; when one
     * is missing, 5809 is raised. getEmpenho must not be null here.
     */
    public void verificaIndicadorPrestacaoContas(PagamentoEmpenho pagamentoEmpenho) throws SfingeBusinessException {
    	if (pagamentoEmpenho.getEmpenho().isIndicativoPrestacaoContas()){
    		if (pagamentoEmpenho.getTipoRecursoAntecipado() == null){
    			throw new SfingeBusinessException(5809L);	
    		}
    	}
    }
	
	/**
	 * Unlike getNumeroCompetencia, this getter does not cache the competence number itself, so
	 * each getCompetenciaLiberada call below goes back to the CompetenciaBO.
	 */
	public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if(competenciaBO == null) {
			competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		
		return competenciaBO;
	}
	
	
	private ValidacaoMensagemBO getValidacaoMensagemBO() {
		return new ValidacaoMensagemBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Class objects used as map keys by countRelacionamentos. They are loaded by name on first use
	 * and shared by all instances.
	 */
	static Class classeEstornoPagamento;
	static Class classePrestacaoContas;
	static Class classeDesembolso;

	/**
	 * Runs the bean's own validation for import. Only SfingeValidateException is caught, and its
	 * error code becomes a business error in lstErro, so one bean adds at most one error.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		PagamentoEmpenho pagamento = (PagamentoEmpenho) bean;
		try {
			pagamento.validate(false, 0L, this.getCodigoTipoEsfera());
			
		} catch (SfingeValidateException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode()));
		}
	}

	/**
	 * Inserts through the DAO with no unique key check, commit or session close, so the import
	 * caller has to handle all three. A bean of the wrong type becomes business error 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			getInstanceDAO().incluirPagamentoEmpenho((PagamentoEmpenho) obj, super.getIdentificadorUnidadeGestora());
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	public List getLstPagamentoEmpenhoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		List list = getInstanceDAO().getLstPagamentoEmpenhoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return list;
	}
	
	/**
	 * Does not close the session. incluirPagamentoEmpenho and alterarPagamentoEmpenho close it
	 * right after verificarChaveUnica returns.
	 */
	public PagamentoEmpenho getChaveUnica(Date dataPagamento, Long idEmpenho, Long idSubempenho, String notaLiquidacao) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(dataPagamento, idEmpenho, idSubempenho, notaLiquidacao, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Looks up an existing payment with the same date, empenho, subempenho and nota de liquidacao.
	 * A missing empenho or subempenho is passed as a null id. A match with the bean's own
	 * identifier is the record itself, as in an update, and passes. Example: editing payment 42
	 * finds payment 42 and passes, but finding payment 17 raises 5801.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		PagamentoEmpenho pagamentoEmpenho = (PagamentoEmpenho) obj;
		Empenho empenho = pagamentoEmpenho.getEmpenho();
		Subempenho subempenho = pagamentoEmpenho.getSubempenho();
		Long idEmpenho = null;
		Long idSubempenho = null;	
		
		if (empenho != null) {
			idEmpenho = new Long(empenho.getIdentificador());
		}
		if (subempenho != null) {
			idSubempenho = new Long(subempenho.getIdentificador());
		}
		
		PagamentoEmpenho cadastrado = getChaveUnica(pagamentoEmpenho.getDataPagamento(), idEmpenho, idSubempenho, pagamentoEmpenho.getNotaLiquidacao());	
		if (cadastrado != null) {
			if (cadastrado.getIdentificador() != pagamentoEmpenho.getIdentificador()) {
				throw new SfingeUniqueKeyException(5801L);
			}
		}
	}
	
	private void verificaDesembolso(Object bean, List lstErro) {
		PagamentoEmpenho pagamentoEmpenho = (PagamentoEmpenho)bean;
		List listaDesembolso = null;
		IUnidadeGestora unidadeGestora = null;
		
		double valorPagamento = pagamentoEmpenho.getValorPagamento();
		
		double valorTotalDesembolso = 0;
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		try{
			unidadeGestora = getUnidadeGestoraBO().get(super.getIdentificadorUnidadeGestora());			
			if (unidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != 5) {
				listaDesembolso = getDesembolsoBO().listarPorPagamentoEmpenho(pagamentoEmpenho);
				
				Iterator iter = listaDesembolso.iterator();
				
				while (iter.hasNext()) {
					Desembolso desembolso = (Desembolso) iter.next();
					valorTotalDesembolso += desembolso.getValorDesembolso();
				}
				
				if (!Util.movimentoBalanceado(valorPagamento, valorTotalDesembolso)) {
					String numeroEmpenho = String.valueOf(pagamentoEmpenho.getEmpenho().getNumeroEmpenho());
					String unidadeOrcamentaria = String.valueOf(pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria());
					String dataPagamento = sdf.format(pagamentoEmpenho.getDataPagamento());
					
					String [] parametro = {Util.formataDouble(valorTotalDesembolso), Util.formataDouble(valorPagamento), numeroEmpenho, unidadeOrcamentaria, dataPagamento };
					
					lstErro.add(new SfingeBusinessException(51267L, parametro));
				}
			}
		}catch (Exception e){
			lstErro.add(new SfingeBusinessException(51267L));
		}	
	}
	
	/**
	 * For each payment the DAO returns for the released competence, sums its disbursements and
	 * adds 51267 when Util.movimentoBalanceado rejects the pair. Example: a payment of 1000.00
	 * with disbursements of 600.00 and 300.00 gives a total of 900.00. The error parameters are
	 * then the total, the payment value, the empenho number, the unidade orcamentaria and the
	 * payment date. Any exception ends the loop, keeps the errors already added and adds one 51267
	 * error with no parameters.
	 */
	private void verificaDesembolso(List lstErro) {
		try {
			List list = null;
			
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			list = getInstanceDAO().verificaDesembolso(competencia, super.getIdentificadorUnidadeGestora());
			
			if (list != null && list.size() > 0) {
			
				for (int i = 0; i < list.size(); i++) {
					StringBuffer parm = new StringBuffer();
					
					double valorTotalDesembolso = 0;
					
					PagamentoEmpenho pagamentoEmpenho = (PagamentoEmpenho)list.get(i);
					
					double valorPagamento = pagamentoEmpenho.getValorPagamento();
									
					List listaDesembolso = getDesembolsoBO().listarPorPagamentoEmpenho(pagamentoEmpenho);
					
					Iterator iter = listaDesembolso.iterator();
				
					while (iter.hasNext()) {
						Desembolso desembolso = (Desembolso) iter.next();
						valorTotalDesembolso += desembolso.getValorDesembolso();
					}
					
					if (!Util.movimentoBalanceado(valorTotalDesembolso, valorPagamento)) {
						
						String numeroEmpenho = String.valueOf(pagamentoEmpenho.getEmpenho().getNumeroEmpenho());
						String unidadeOrcamentaria = String.valueOf(pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria());
						String dataPagamento = Util.formataDataDDMMAAAA(pagamentoEmpenho.getDataPagamento());
						String [] parametro = {Util.formataDouble(valorTotalDesembolso), Util.formataDouble(valorPagamento), numeroEmpenho, unidadeOrcamentaria, dataPagamento };
						lstErro.add(new SfingeBusinessException(51267L, parametro));
					}
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51267L));
		}
	}

	/**
	 * Per-bean hook left empty. verificarRegraIndividual returns false, and the remessa rules live
	 * in the list-based overload below.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public boolean verificarRegraIndividual() {
		return false;
	}
	
	/**
	 * Runs the remessa checks in a fixed order. First the payment presence check, always. Then,
	 * except in 2005 and for unit type 5, one disbursement check: the plano unico variant for
	 * municipal units from 2008 on, otherwise the regular one. From 2011 on, state units also run
	 * con160 and con161. Only SfingeBusinessException is caught around those two, so other
	 * exceptions propagate to the caller.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		verificaPagamentoEmpenho(lstErro);
		try {
			if(!super.is2005() && getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() != 5) {
				if (isMaiorIgual2008() && isUGMunicipal() ) {
					verificaDesembolsoPU(lstErro);
				} else {
					verificaDesembolso(lstErro);
				}				
			}
		} catch (SfingeSuperException e) {
			lstErro.add(new SfingeBusinessException(51267L));
			e.printStackTrace();
		}
			
		if (super.isMaiorIgual2011() && super.isUGEstadual()) {
			try {
				// preCon160Con161 must run before the two queries. If it throws, con160 is
				// skipped, but con161 still runs in the next block.
				getInstanceDAO().preCon160Con161(super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
				
				// con160
				con160(lstErro);
			} catch (SfingeBusinessException e) {
				lstErro.add(e);
				e.printStackTrace();
			}
			
			try {
				// con161
				con161(lstErro);
				
				// posCon160Con161 shares the try with con161, so it runs only after con161
				// finishes without a SfingeBusinessException.
				getInstanceDAO().posCon160Con161();
			} catch (SfingeBusinessException e) {
				lstErro.add(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each row is an Object[] of at least seven columns. Column 0 is a String, columns 3 and 6 are
	 * Dates, and columns 1/2 and 4/5 are joined with "/". Example: a row with 12 and 2011 in
	 * columns 1 and 2 yields the parameter "12/2011". One 51464 error is added per row.
	 */
	private void con160(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		List retorno = getInstanceDAO().con160(super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
		
		for (Iterator iterator = retorno.iterator(); iterator.hasNext();) {
			Object[] registro = (Object[]) iterator.next();
			
			lstErro.add(new SfingeBusinessException(51464L, new String[] { 
					(String) registro[0], 
					new StringBuffer().append(registro[1]).append("/").append(registro[2]).toString(),
					Util.formataDataDDMMAAAA((Date) registro[3]), 
					new StringBuffer().append(registro[4]).append("/").append(registro[5]).toString(), 
					Util.formataDataDDMMAAAA((Date) registro[6]) }, 1));
		}
	}
	
	/**
	 * Adds one 51465 error for each payment the DAO returns, using the payment's gerarChave text
	 * as the only parameter.
	 */
	private void con161(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		List pagamentos = getInstanceDAO().con161(super.getIdentificadorUnidadeGestora(), getCompetenciaBO().getCompetenciaLiberada());
		
		for (Iterator iterator = pagamentos.iterator(); iterator.hasNext();) {
			PagamentoEmpenho pagamento = (PagamentoEmpenho) iterator.next();
			lstErro.add(new SfingeBusinessException(51465L, new String[] {pagamento.gerarChave()}, 1));
		}
	}

	/**
	 * Builds a map from bean Class to the count of related estornos, prestacao de contas records
	 * and disbursements for this payment, with ExclusaoUtil.getTamanhoLista giving each count.
	 * Each Class is resolved by name once, cached in the static field and reused. A class that
	 * cannot be found surfaces as NoClassDefFoundError.
	 */
	public Map countRelacionamentos(PagamentoEmpenho pagamento) throws  SfingeHibernateException, SfingeApplicationException {
		Map retorno = new HashMap();
		
		List lista = null;
			
		lista = getInstanceEstornoPagamentoDAO().getEstornoPagamentoPorPagamentoEmpenho(pagamento, super.getIdentificadorUnidadeGestora());
		
		Class classeEstorno = classeEstornoPagamento;
		
		if (classeEstorno == null) {
			try {
				classeEstorno = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			
			classeEstornoPagamento = classeEstorno;
		}
		
		retorno.put(classeEstorno, ExclusaoUtil.getTamanhoLista(lista));
		
		lista = getInstancePrestacaoDAO().getLstPrestacaoContas(pagamento.getId(), super.getIdentificadorUnidadeGestora());
		
		Class classePrestacao = classePrestacaoContas;
		
		if (classePrestacao == null) {
			try {
				classePrestacao = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			
			classePrestacaoContas = classePrestacao;
		}
		
		retorno.put(classePrestacao, ExclusaoUtil.getTamanhoLista(lista));
		
		lista = getInstanceDesembolsoDAO().listarPorPagamentoEmpenho(pagamento, super.getIdentificadorUnidadeGestora());
		
		Class classeDesembolsoBean = classeDesembolso; 
				
		if (classeDesembolsoBean == null) {
			try {
				classeDesembolsoBean = Class.forName("br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Desembolso");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			
			classeDesembolso = classeDesembolsoBean;
		}
				
		retorno.put(classeDesembolsoBean, ExclusaoUtil.getTamanhoLista(lista));

		return retorno;
		
	}
	
	public List getLstPagamentoEmpenho(int codigoBanco, int codigoAgencia, String numeroConta) throws SfingeHibernateException, SfingeApplicationException{
		return getInstanceDAO().getListPagamentoEmpenho(codigoBanco, codigoAgencia, numeroConta, super.getIdentificadorUnidadeGestora());	
	}
	
	public List getLstPagamentoEmpenhoPorData(String dataPagamento, int identificadorEmpenho) throws SfingeHibernateException, SfingeApplicationException{
		return getInstanceDAO().getListPagamentoEmpenhoPorData(super.getIdentificadorUnidadeGestora(), dataPagamento, identificadorEmpenho);	
	}
	
	
	/**
	 * Retorna um mapa com a lista de todos os pagamentos dos subempenhos, separados por unidade orcamentaria e data de pagamento
	 */
	public Map mapPagamentosSubEmpenho(int ugID, int ano) throws SfingeHibernateException, SfingeApplicationException{
		// Uses the ugID argument, not this object's managing unit. It returns null rather than an
		// empty map when the year has no payments.
		List pgtos = getInstanceDAO().listPagamentoEmpenhoPorAno(ugID, ano);
		
		if (pgtos == null || pgtos.size() == 0){
			return null;
		}
		
		HashMap mapPagamentos = new HashMap();
		
		// Groups payments into unidade orcamentaria code, then payment date, then a list of
		// payments. Example: two payments of UO 3 on the same date end up in one list under
		// map[3][date]. A date is matched by Date.equals, so a different time of day makes a
		// separate key. A payment equal to one already in the list is not added twice.
		for (Iterator it = pgtos.iterator(); it.hasNext();) {
			PagamentoEmpenho pagamento = (PagamentoEmpenho) it.next();
			
			Integer codUO = Integer.valueOf(pagamento.getEmpenho().getCodigoUnidadeOrcamentaria());
			
			if (!mapPagamentos.containsKey(codUO)){
				mapPagamentos.put(codUO, new HashMap());	
			}
			
			HashMap unidadeOrcamentariaPagamentos = null;
			
			Date dataPagamento = pagamento.getDataPagamento();
			
			if (!(unidadeOrcamentariaPagamentos = (HashMap) mapPagamentos.get(codUO)).containsKey(pagamento.getDataPagamento())){
				unidadeOrcamentariaPagamentos.put(dataPagamento, new ArrayList());
			}
			
			List pagamentos = null;
			
			if (!(pagamentos = (List) unidadeOrcamentariaPagamentos.get(dataPagamento)).contains(pagamento)){
				pagamentos.add(pagamento);
			}
		}
		
		return mapPagamentos;
	}
	
	/**
	 * Same balance check as the regular verificaDesembolso, but the payments and the
	 * DesembolsoPlanoUnico disbursements come from the plano unico DAOs. verificarRegraNegocioRem
	 * uses this variant for municipal units from 2008 on. Any exception likewise ends the loop and
	 * adds one 51267 error with no parameters.
	 */
	private void verificaDesembolsoPU(List lstErro) {
		try {
			List list = null;
			
			int competencia = getCompetenciaBO().getCompetenciaLiberada();
			
			list = getInstanceDAO().verificaDesembolsoPU(competencia, super.getIdentificadorUnidadeGestora());
			
			if (list != null && list.size() > 0) {
			
				for (int i = 0; i < list.size(); i++) {
					StringBuffer parm = new StringBuffer();
					
					double valorTotalDesembolso = 0;
					
					PagamentoEmpenho pagamentoEmpenho = (PagamentoEmpenho)list.get(i);
					
					double valorPagamento = pagamentoEmpenho.getValorPagamento();
									
					List listaDesembolso = getInstanceDesembolsoPUDAO().listarPorPagamentoEmpenho(pagamentoEmpenho, this.getIdentificadorUnidadeGestora());
					
					Iterator iter = listaDesembolso.iterator();
				
					while (iter.hasNext()) {
						DesembolsoPlanoUnico desembolso = (DesembolsoPlanoUnico) iter.next();
						valorTotalDesembolso += desembolso.getValorDesembolso();
					}
					
					if (!Util.movimentoBalanceado(valorTotalDesembolso, valorPagamento)) {
						
						String numeroEmpenho = String.valueOf(pagamentoEmpenho.getEmpenho().getNumeroEmpenho());
						String unidadeOrcamentaria = String.valueOf(pagamentoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria());
						String dataPagamento = Util.formataDataDDMMAAAA(pagamentoEmpenho.getDataPagamento());
						String [] parametro = {Util.formataDouble(valorTotalDesembolso), Util.formataDouble(valorPagamento), numeroEmpenho, unidadeOrcamentaria, dataPagamento };
						lstErro.add(new SfingeBusinessException(51267L, parametro));
					}
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51267L));
		}
	}

}
