/*
 * Business layer for goods movements under the unified chart of accounts. It checks a record's
 * rules and uniqueness, then hands persistence to a DAO that is created on first use from the
 * caller's session, scoped by unidade gestora. Both interactive inserts (saveProcess with action
 * 2) and imported ones (insereImportacao) first stamp the current competência on the bean.
 * Interactive inserts look up the unique key beforehand, while imports rely on the database's
 * unique-constraint error. Import rows go through verificarRegraImportacao, which collects errors
 * in the caller's list instead of throwing. The listing methods close the Hibernate session
 * whether or not the query succeeded.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class MovimentoBensPUBO extends SfingeBusinessBO {

	private MovimentoBensPUDAO movimentoBensPUDAO;

	private final static Logger log = Logger
			.getLogger(AplicacaoFinanceiraPUBO.class);
	
	public MovimentoBensPUBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Returns true every time, so saveProcess is never stopped by this check.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException {
		return true;
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException{
		this.getMovimentoBensPUDAO().deleteData(object, super.getIdentificadorUnidadeGestora());
	}

	public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException{

		MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico) object;

		if(businessValidation(object)){
			// Only action 2 gets the competência stamp and the unique-key check. Any other action
			// goes straight to saveData.
			if(action == 2){
				((MovimentoBensPlanoUnico) object).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
				// The key combines anoMes, account, movement type, unidade gestora and conta
				// corrente. If conta corrente is null that term is dropped, so any row matching
				// the other four blocks the insert.
				if(this.getChaveUnica(movimentoben.getAnoMes(), movimentoben.getContaContabilPlanoUnico().getIdentificador(), movimentoben.getTipoMovimentoBens().getIdentificador(), movimentoben.getContaCorrente()) != null){
					throw new SfingeUniqueKeyException(1645L);
				}
			}
			this.getMovimentoBensPUDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
		}
	}

	public List getListMovimentoBens (ContaContabilPlanoUnico contaContabilPU) throws SfingeApplicationException, SfingeHibernateException{
		try {
			return this.getMovimentoBensPUDAO().getListMovimentoBen(contaContabilPU, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// DAO failures are rewrapped with code 1303 and the cause kept. The finally block
			// closes the session after a successful return too.
			throw new SfingeApplicationException(1303L, e);
		} finally{
			super.closeHibernateSession();
		}
	}

	public MovimentoBensPUDAO getMovimentoBensPUDAO() throws SfingeApplicationException, SfingeHibernateException{
		// Built once per business object and reused by every later call on it.
		if(movimentoBensPUDAO == null){
			movimentoBensPUDAO = new MovimentoBensPUDAO(super.getSessionID());
		}
		return movimentoBensPUDAO;
	}

	public List getMovimentoBensporCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
		try{
			return this.getMovimentoBensPUDAO().getMovimentoBensporCompetencia(competencia, getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			throw new SfingeApplicationException(1303L, e);
		}finally{
			super.closeHibernateSession();
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {		
	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {		
	}

	/**
	 * Same key check as the insert branch of saveProcess, callable on its own. It does not stamp
	 * the competência first.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico)obj;
		if(getChaveUnica(movimentoben.getAnoMes(), movimentoben.getContaContabilPlanoUnico().getIdentificador(), movimentoben.getTipoMovimentoBens().getIdentificador(), movimentoben.getContaCorrente()) != null)
			throw new SfingeUniqueKeyException(1645L);
	}

	public MovimentoBensPlanoUnico getChaveUnica(int anoMes, int identificadorContaContabil, int identificadorTipoMovimentoBen, String contaCorrente) throws SfingeApplicationException, SfingeHibernateException {
		return this.getMovimentoBensPUDAO().getChaveUnica(anoMes, identificadorContaContabil, identificadorTipoMovimentoBen, super.getIdentificadorUnidadeGestora(), contaCorrente);
	}
	public ContaContabilPlanoUnico getContaContabilPlanoUnico(String codigoContaContabil)
	{
		// Looks up by formatted account code. Returns null when the code is absent from the map.
		return (ContaContabilPlanoUnico)getContasContabeis().get(codigoContaContabil);
	}

	private static HashMap contas = null;
	/**
	 * Returns the static map when it is set. Otherwise it builds a map from formatted code to
	 * account, using the accounts listed for goods movements. If that load throws, the exception
	 * is only logged at debug level and null is returned.
	 */
	private synchronized HashMap getContasContabeis(){
		if(contas != null)
			return contas;
		HashMap hm = null;
		java.util.List list = null;
		try{
			list = new ContaContabilPUBO(getSessionID(), getIdentificadorUnidadeGestora()).getListContaContabilMovimentoBens();	
		}catch (Exception e) {
			this.log.debug(e.getMessage());
		}
		if (list != null){
			Iterator it = list.iterator();
			hm = new HashMap();
			while(it.hasNext()){
				ContaContabilPlanoUnico contaContabilPU = (ContaContabilPlanoUnico)it.next();
				hm.put(contaContabilPU.getCodigoFormatado(), contaContabilPU);
			}
			return hm;
		}
		else 
			return hm;
	}
	
	public static boolean hasContaCorrente ( ContaContabilPlanoUnico contaContabilPlanoUnico) {
		return false;
	}
	
	/**
	 * Adds errors to lstErro rather than throwing, so one row can report several problems.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		MovimentoBensPlanoUnico movimentoBensPU = (MovimentoBensPlanoUnico)bean;
		ContaContabilPlanoUnico contaContabilPU = movimentoBensPU.getContaContabilPlanoUnico();
		
		//verificação para ano/mês	
		String anoMes = String.valueOf(movimentoBensPU.getAnoMes());
	    CompetenciaBO competenciaBO = null;
	    Date anoMesData = null;
		// anoMes comes from an int. For example, 20241 has five characters and fails here with
		// 51097, while 202413 passes the length but fails the month check.
		if (anoMes.length() != 6) //deve ter 6 caracteres
			lstErro.add(new SfingeBusinessException(51097));
		else{
			if (!(Integer.parseInt(anoMes.substring(4))>=1 && Integer.parseInt(anoMes.substring(4))<=12)) //os valores válidos são entre 1 e 12
				lstErro.add(new SfingeBusinessException(51097));
			else{
				// A failure loading the competência, a parse failure and a period outside the
				// released competência all report 51100.
				try {
					competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
					anoMesData = (new SimpleDateFormat("yyyyMM")).parse(anoMes);
					if (!Util.verificaPeriodoCompetencia(competenciaBO.getCompetenciaLiberada(),anoMesData))
						lstErro.add(new SfingeBusinessException(51100));	
				}catch (Exception e) {
					//deu exceção ou o período é diferente do mês de trabalho
					lstErro.add(new SfingeBusinessException(51100));
				}
			}
		}				
			
		// The account must be analytic, and its code divided by 100000 must be 1421 or 1429. For
		// example, 142110000 / 100000 = 1421 passes, while 142300000 gives 1423 and adds 51099.
		// The && binds tighter than ||.
		if (!contaContabilPU.getIndicativoContaAnalitica() || contaContabilPU.getCodigo()/100000 != 1421 && contaContabilPU.getCodigo()/100000 != 1429)
			lstErro.add(new SfingeBusinessException(51099));
		
	}
	
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		try{
			((MovimentoBensPlanoUnico) obj).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
			// There is no prior key lookup here. A unique-constraint error from the database
			// becomes code 1645, and other application errors pass through unchanged.
			this.getMovimentoBensPUDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		}catch(SfingeApplicationException e){
			if(SfingeBusinessDAO.isUniqueError(e))
				throw new SfingeBusinessException(1645L);
			else
				throw e;
		}catch(ClassCastException e){
			// A bean of the wrong type becomes business error 1312.
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	public ContaCorrente extraiContaCorrente(String formatoContaCorrente, ContaContabilPlanoUnico contaContabilPU, int competencia ) throws SfingeBusinessException{			
		return ContaContabilPUBO.extraiContaCorrente(formatoContaCorrente, contaContabilPU, competencia );
	}
	
	public void verificaContaCorrente(ContaCorrente contaCorrente ) throws SfingeBusinessException{			
		try{
			// Components are checked against the released competência and the unit. Hibernate and
			// application failures are printed and rethrown as business exceptions that keep their
			// error codes.
			contaCorrente.verificaComponentes( this.getSessionID(), this.getInstanceCompetencia().getCompetenciaLiberada(), this.getUnidadeGestora() );		
		}catch (SfingeHibernateException she){
			she.printStackTrace();
			throw new SfingeBusinessException(she.getErrorCode(), she);
		}catch (SfingeApplicationException sae){
			sae.printStackTrace();
			throw new SfingeBusinessException(sae.getErrorCode(), sae);
		}
		
	}
}
