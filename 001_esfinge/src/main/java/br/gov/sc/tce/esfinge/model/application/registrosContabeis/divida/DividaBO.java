/*
 * Business layer for debt (Divida) records of the current management unit. It builds on
 * SfingeBusinessBO, which supplies the session ID and unit identifier that every DAO and helper
 * here is created with or filters by. Most query methods delegate to a lazily created DividaDAO,
 * close the Hibernate session in a finally block and rewrap application errors under code 1303.
 * Saving checks that the contract number is unique before an action-2 save, and deleting removes
 * the debt's movements through MovimentoDividaBO before removing the debt itself. The validation
 * hooks add SfingeBusinessException entries to a list the caller passes in, instead of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.MainRegistrosContabeis;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida.MovimentoDividaBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoDivida.MovimentoDividaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DividaBO extends SfingeBusinessBO {
	
   
	/**
	 * Cached unit DAO, created on the first getInstanceUnidadeGestoraDAO call and reused
	 * afterwards.
	 */
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;

	
	/**
	 * Accepts every object, so saveProcess never skips a save because of this check.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException {
		return true;
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
		MovimentoDividaBO movimentoDividaBO = getMovimentoDividaBO();
		List list = new ArrayList(); 

		// Movements are looked up by the debt's identifier and competencia within the current
		// unit; the result replaces the empty list created above.
		list = movimentoDividaBO.getInstanceDAO().getMovimentoDivida(((Divida) object).getIdentificador(), ((Divida) object).getCompetencia(), super.getIdentificadorUnidadeGestora());

		if (list != null) {
			// Each movement goes through MovimentoDividaBO.deleteProcess, so that class's own
			// delete steps run; all movements are handled before the debt row is deleted below.
			for (int i = 0; i < list.size(); i++)
				movimentoDividaBO.deleteProcess(list.get(i));
		}

		getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());

	}

	public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		if (businessValidation(object)) {
			// Only action 2, the same value insereImportacao passes to saveData, stamps the loaded
			// competencia and rejects a contract number already present in this unit with code
			// 1636; other actions save the object as given.
			if (action == 2) {
				((Divida) object).setCompetencia(MainRegistrosContabeis.loadCompetencia(super.getSessionID(), super.getIdentificadorUnidadeGestora()));
				
				Divida divida = (Divida)object;
				if (getChaveUnica(divida.getNumerocontratodivida()) != null) {
					throw new SfingeUniqueKeyException(1636L);
				}
			}

			getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
		}
	}

	public List getListDivida() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListDivida(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			// The session is closed whether the query succeeds or throws; the other query methods
			// repeat this pattern.
			super.closeHibernateSession();
		}
	}
	
	
	public List getListDividaPorTextoJuridico(long identificadorTextoJuridico, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListDividaPorTextoJuridico(identificadorTextoJuridico, identificadorUnidadeGestora);
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public List getListDividaPor(String numLeiAutorizativa, int ano, String numContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Turns a year into a half-open range: for ano 2010 the bounds are 1 January 2010 00:00:00
		// and 1 January 2011 00:00:00 (Calendar month 0 is January). The DAO applies ge to the
		// lower bound and lt to the upper, so law dates inside that year match.
		Calendar cal = Calendar.getInstance();
		cal.set(ano,0,1,0,0,0);
		Date dataInferior = cal.getTime();
		cal.set(ano+1,0,1,0,0,0);
		Date dataSuperior = cal.getTime();
		
		try {
			return getInstanceDAO().getListDividaPor(numLeiAutorizativa,dataInferior, dataSuperior, numContrato, identificadorUnidadeGestora);
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	public List getListDividaPor(String numLeiAutorizativa, Date dataLeiAutInferior, Date dataLeiAutSuperior, String numContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListDividaPor(numLeiAutorizativa,dataLeiAutInferior, dataLeiAutSuperior, numContrato, identificadorUnidadeGestora);
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public List getListDividaPor(String numContrato, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListDividaPor(numContrato, identificadorUnidadeGestora);
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Created on first use and cached in dividaDAO for the life of this BO, bound to the session
	 * ID at that moment.
	 */
	public DividaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if ( dividaDAO == null ){
			dividaDAO = new DividaDAO(super.getSessionID());
		}
		return dividaDAO;
	}

	private DividaDAO dividaDAO = null;


	/**
	 * Lazily created like the DAOs, with both the session ID and the unit identifier.
	 */
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceCompetenciaBO == null) {
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	public MovimentoDividaDAO getInstanceMovimentoDividaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceMovimentoDividaDAO == null) {
			instanceMovimentoDividaDAO = new MovimentoDividaDAO(super.getSessionID());
		}
		return instanceMovimentoDividaDAO;
	}

	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceValidacaoMensagemDAO == null) {
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO( super.getSessionID());
		}

		return instanceValidacaoMensagemDAO;
	}

	public DividaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID,identificadorUnidadeGestora);
	}
	
	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (instanceUnidadeGestoraDAO == null) {
			instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		return instanceUnidadeGestoraDAO;
	}
	
	

	/**
	 * Adds error 51140, with the contract number as its parameter, for each debt of the released
	 * competencia that has no movement in that competencia.
	 */
	public void verificaMovimentoDivida(List lstErro){
		try {

			List listDivida = null;
			List listMovimento = null;

			ICompetencia competencia = null;


			try{
				competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberado();
			}catch(SfingeBusinessException e){
				// The business error is rethrown with the same code, and the outer catch then
				// reports it as a single 51141 entry.
				throw new SfingeApplicationException(e.getErrorCode());
			}

			
			IUnidadeGestora unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
			// Units whose type identifier is 5 get no errors. Because this runs after the
			// competencia lookup, a failed lookup still reports 51141 for them.
			if (unidadeGestora.getTipoUnidade().getIdentificador() == 5)
			{
				return;
			}
			
			long numeroCompetencia = competencia.getNumeroCompetencia();


			listDivida = this.getInstanceDAO().getDivida(numeroCompetencia, super.getIdentificadorUnidadeGestora());

			for (int i=0 ; i<listDivida.size() ; i++){
				listMovimento = this.getInstanceMovimentoDividaDAO().getMovimentoDivida(((Divida)listDivida.get(i)).getIdentificador(), numeroCompetencia, super.getIdentificadorUnidadeGestora());
				// No movement rows for this debt in this competencia counts as an error; each debt
				// is checked independently.
				if (listMovimento.size() == 0){
					lstErro.add( new SfingeBusinessException(51140L, new String[] {((Divida)listDivida.get(i)).getNumerocontratodivida()},1));
				}
			}
		} catch ( Exception e ) {
			 // Any failure adds one 51141 entry; entries already added for earlier debts stay in
			 // the list.
			 e.printStackTrace();
			 lstErro.add(new SfingeBusinessException(51141L,1));
		}

	}
	
	private CompetenciaBO instanceCompetenciaBO = null;
	private MovimentoDividaDAO instanceMovimentoDividaDAO = null;
	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;
	
	/**
	 * Static cache for the MovimentoDivida class literal, filled on the first countRelacionamentos
	 * call.
	 */
	static Class movimentoDividaClass;



	/**
	 * Returns a new instance on every call, unlike the cached helpers above.
	 */
	private MovimentoDividaBO getMovimentoDividaBO() {
		return new MovimentoDividaBO( super.getSessionID(),super.getIdentificadorUnidadeGestora());
	}

	public List getDivida(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getDivida( competencia, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
		    throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Per-bean rule hook with no checks for debts.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro){
	}

	public boolean verificarRegraIndividual() {
		// Returning false tells callers no per-record rule applies; the list-based overload below
		// does the checking.
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {
		verificaMovimentoDivida(lstErro);
	}

	/**
	 * Same uniqueness rule and code 1636 as the action-2 path in saveProcess, without saving
	 * anything.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		Divida divida = (Divida)obj;
		if (getChaveUnica(divida.getNumerocontratodivida()) != null) {
			throw new SfingeUniqueKeyException(1636L);
		}
	}

	/**
	 * Import checks: the contractor document number and the law date against the released
	 * competencia, with each failure added to lstErro.
	 */
	public void verificarRegraImportacao(Object bean,List lstErro) {
		Divida divida = (Divida)bean;
		ICompetencia competencia = null;
		long numeroCompetencia = 0;

		try{
			competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberado();
			numeroCompetencia = competencia.getNumeroCompetencia();
		}catch(SfingeBusinessException e){
			lstErro.add(new SfingeBusinessException(0L));
		} catch (SfingeApplicationException e) {
			lstErro.add(new SfingeBusinessException(0L));
		} catch (SfingeHibernateException e) {
			lstErro.add(new SfingeBusinessException(0L));
		}

		// If the competencia lookup failed, numeroCompetencia stays 0 and the older branch below
		// runs. From 201101 on, a number that passes either Util.validaCGC or Util.validaCPF is
		// accepted (otherwise 20601); before that, only Util.validaCGC is accepted (otherwise
		// 20600).
		if ( numeroCompetencia >= 201101L ){
			if ( !Util.validaCGC( String.valueOf(divida.getNumerocnpjcontratado())) && !Util.validaCPF( String.valueOf(divida.getNumerocnpjcontratado()) )) {
				lstErro.add(new SfingeBusinessException(20601L));
			}
		} else {
			if ( !Util.validaCGC( String.valueOf(divida.getNumerocnpjcontratado())) ) {
				lstErro.add(new SfingeBusinessException(20600L));
			}
		}

		// The competencia is narrowed to int for Util.isDataMaiorFimPeriodoCompetencia; a true
		// result adds 1426.
		if ( Util.isDataMaiorFimPeriodoCompetencia( (int)numeroCompetencia, divida.getDataleiautorizativa() ) ) {
			lstErro.add(new SfingeBusinessException(1426L));
		}

	}


	/**
	 * Returns the debt with this contract number in the current unit, or null if there is none;
	 * the session is not closed here.
	 */
	public Divida getChaveUnica(String numeroContrato) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica( numeroContrato, this.getIdentificadorUnidadeGestora());
	}


	/**
	 * Saves with action 2 without the getChaveUnica pre-check. A duplicate is instead detected
	 * from the DAO error and mapped to the same code 1636.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try{
			((Divida)obj).setCompetencia(MainRegistrosContabeis.loadCompetencia( super.getSessionID(), super.getIdentificadorUnidadeGestora()));
		    getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// Only unique-key failures become a business error; any other application error is
			// rethrown unchanged.
			if ( SfingeBusinessDAO.isUniqueError(e) ) {
				throw new SfingeBusinessException(1636L);
			} else {
				throw e;
			}
		}catch ( ClassCastException e ){
			// Raised when obj is not a Divida, mapped to code 1312.
			throw new SfingeBusinessException( 1312L,e);
		}
	}


	/**
	 * Map from the MovimentoDivida class to the size, via ExclusaoUtil.getTamanhoLista, of the
	 * movement list linked to this debt.
	 */
	public Map countRelacionamentos(Divida divida) throws SfingeHibernateException, SfingeApplicationException {
		Map retorno = new HashMap();
		List lista = null;

		lista = getInstanceMovimentoDividaDAO().getListMovimentoDivida(divida, super.getIdentificadorUnidadeGestora());
        retorno.put(movimentoDividaClass != null? movimentoDividaClass:(movimentoDividaClass = br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoDivida.class), ExclusaoUtil.getTamanhoLista(lista));

		return retorno;
    }
}
