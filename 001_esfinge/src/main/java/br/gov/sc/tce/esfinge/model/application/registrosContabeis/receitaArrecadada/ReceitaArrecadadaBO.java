/*
 * Validates, stores and queries ReceitaArrecadada records for one unit, reaching the database
 * through DAOs created lazily from the same session ID. Saving checks a unique key only on
 * insertion, and the key fields depend on year thresholds reported by the superclass. The list
 * queries close the Hibernate session whether they succeed or fail. The rule checks append errors
 * to a caller-supplied list instead of throwing: they report which months of the released bimester
 * have no record, and whether an imported row has a valid yyyyMM value inside the released period.
 * Imported rows are inserted directly, and a database unique violation maps to the same error code
 * as the unique-key check.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.ente.EnteDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.competencia.CompetenciaDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * ReceitaArrecadada BO
 */
public class ReceitaArrecadadaBO extends SfingeBusinessBO{
	
    /**
     * Created on first use by getInstanceCompetenciaBO and then reused; it supplies the released
     * competencia for both rule checks.
     */
    private CompetenciaBO instanceCompetenciaBO;
    
	/**
	 * Always true, so saveProcess never skips a save on business grounds.
	 */
	public boolean businessValidation(Object object) throws SfingeValidateException {
		return true;
	}

	public void deleteProcess(Object object) throws SfingeApplicationException, SfingeHibernateException {
		getInstanceDAO().deleteData(object,super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Action 2 (insertion) runs the unique-key lookup before saving, so a duplicate throws
	 * SfingeUniqueKeyException and nothing is written. Other actions save straight away. The cast
	 * throws ClassCastException for any other bean type.
	 */
	public void saveProcess(Object object, int action) throws SfingeValidateException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada)object;
		if (businessValidation(object)) {
			// chave unica verificada apenas na inclusao
			if(action == 2) {
				verificarChaveUnica(object); 
			}
			getInstanceDAO().saveData(object,action,super.getIdentificadorUnidadeGestora());
		}
	}
	
	public List getListReceitaArrecadada() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListReceitaArrecadada(super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			// Runs on success and on failure alike, so every call leaves the Hibernate session
			// closed. Application errors are rewrapped as 1303 with the cause kept.
			super.closeHibernateSession();
		}
	}
	
	public ReceitaArrecadadaDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		// Built once per BO and reused by every later call on this BO.
		if (receitaArrecadadaDAO == null) {
			receitaArrecadadaDAO = new ReceitaArrecadadaDAO(super.getSessionID());
		}
		return receitaArrecadadaDAO;
	}
	
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException{
		if (instanceValidacaoMensagemDAO == null) {
			instanceValidacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return instanceValidacaoMensagemDAO;
	}

    public CompetenciaDAO getInstanceCompetenciaDAO() throws SfingeApplicationException, SfingeHibernateException{
        if (instanceCompetenciaDAO == null) {
            instanceCompetenciaDAO = new CompetenciaDAO(super.getSessionID());
        }
        return instanceCompetenciaDAO;
    }
    
    public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException{
        if (instanceUnidadeGestoraDAO == null) {
            instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
        }
        return instanceUnidadeGestoraDAO;
    }
    
    public EnteDAO getInstanceEnteDAO() throws SfingeApplicationException, SfingeHibernateException{
        if (instanceEnteDAO == null) {
            instanceEnteDAO = new EnteDAO(super.getSessionID());
        }
        return instanceEnteDAO;
    }
	
	public ReceitaArrecadadaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
    }
	
    public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException{
        if (instanceCompetenciaBO == null) {
        	instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(),super.getIdentificadorUnidadeGestora());
        }
        return instanceCompetenciaBO;
    }
    
    // Avisa quais meses do bimestre liberado nao possuem receita arrecadada
    public void verificaReceitaArrecadada(List lstErro) {
    	int competencia = 0;
    	String bimestre = new String();
    	String mes = new String();
    	String ano = new String();
    	String mensagem = new String();
    	IUnidadeGestora unidadeGestora = null;
    	ReceitaArrecadada receitaArrecadada = null;
    	boolean primeiraOcorrencia = false;
    	boolean segundaOcorrencia = false;
    	List listaReceita = new ArrayList();
		try {
			// Any failure from here on, including a null unit or ente from the lookup, lands in
			// the catch below and adds 20522 instead of a month list.
			competencia = getInstanceCompetenciaBO().getCompetenciaLiberada();
			unidadeGestora = getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
			// Only units whose type identifier is 1 and whose ente sphere identifier is 2 are
			// checked; all others add nothing to lstErro.
			if (unidadeGestora.getTipoUnidade().getIdentificador() == 1 && 
				unidadeGestora.getEnte().getTipoEsfera().getIdentificador() == 2L) {
				listaReceita = getInstanceDAO().getReceitaArrecadadaCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		        // For a competencia of 202403, bimestre is "03" and ano is "2024", so months 05
		        // and 06 are the ones looked for.
		        bimestre = String.valueOf(competencia).substring(4);
		        ano = String.valueOf(competencia).substring(0,4);
				for (int i = 0; i < listaReceita.size(); i++) {
					receitaArrecadada = (ReceitaArrecadada) listaReceita.get(i);
					mes = String.valueOf(receitaArrecadada.getAnomes()).substring(4);
					
					// Bimestre n covers months 2n-1 and 2n. The first flag marks the earlier month
					// and the second flag marks the later one. Records for other months, or a
					// bimestre outside 01–06, set neither flag.
					if (bimestre.equals("01")) {
						if (mes.equals("01")) 
							primeiraOcorrencia = true;
						if (mes.equals("02")) 
							segundaOcorrencia = true;
					}else if (bimestre.equals("02")) {
						if (mes.equals("03")) 
							primeiraOcorrencia = true;
						if (mes.equals("04")) 
							segundaOcorrencia = true;
					}else if (bimestre.equals("03")){
						if (mes.equals("05")) 
							primeiraOcorrencia = true;
						if (mes.equals("06")) 
							segundaOcorrencia = true;
					}else if (bimestre.equals("04")) {
						if (mes.equals("07")) 
							primeiraOcorrencia = true;
						if (mes.equals("08")) 
							segundaOcorrencia = true;
					}else if (bimestre.equals("05")) {
						if (mes.equals("09")) 
							primeiraOcorrencia = true;
						if (mes.equals("10")) 
							segundaOcorrencia = true;
					}else if (bimestre.equals("06")) {
						if (mes.equals("11")) 
							primeiraOcorrencia = true;
						if (mes.equals("12")) 
							segundaOcorrencia = true;
					}
				}
				// With both flags false for bimestre "03", the message becomes "05 / 2024 , 06 /
				// 2024". If only the first month is missing, it ends with a trailing " , ".
				if (bimestre.equals("01")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("01").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("02").append(" / ").append(ano).toString();
				} else if (bimestre.equals("02")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("03").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("04").append(" / ").append(ano).toString();
				} else if (bimestre.equals("03")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("05").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("06").append(" / ").append(ano).toString();
				} else if (bimestre.equals("04")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("07").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("08").append(" / ").append(ano).toString();
				} else if (bimestre.equals("05")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("09").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("10").append(" / ").append(ano).toString();
				} else if (bimestre.equals("06")) {
					if (primeiraOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("11").append(" / ").append(ano).append(" , ").toString();
					if (segundaOcorrencia == false)
						mensagem = new StringBuffer().append(mensagem).append("12").append(" / ").append(ano).toString();
				}
		        // The error is added only when at least one month is missing. It is passed 20521,
		        // the month text as its single parameter, and 1.
		        if (!mensagem.trim().equals("")) {
		        	lstErro.add(new SfingeBusinessException(20521L,new String[] {mensagem}, 1));
		        }
			}
		} catch (Exception e) {
			// Every exception is swallowed into 20522, so this method never throws to its caller.
			lstErro.add(new SfingeBusinessException(20522L,0));
		}     	
    }
    
	
	//Responsavel pela referencia dos DAO
	private ReceitaArrecadadaDAO receitaArrecadadaDAO = null;
	/**
	 * Each DAO reference stays null until its getter first runs, and is shared by all later calls
	 * on this BO.
	 */
	private CompetenciaDAO instanceCompetenciaDAO = null;
	private ValidacaoMensagemDAO instanceValidacaoMensagemDAO = null;
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;    
	private EnteDAO instanceEnteDAO = null;
			
	/**
	 * Same pattern as getListReceitaArrecadada: scoped to this unit, application errors rewrapped
	 * as 1303, and the session closed in every case.
	 */
	public List getReceitaArrecadadaCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getReceitaArrecadadaCompetencia(competencia, this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L,e);
		} finally {
			super.closeHibernateSession();
		}
	}
	
	/**
	 * The per-bean overload adds no errors. Record-level validation runs only through the
	 * list-only overload below, which does the month check.
	 */
	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {	
	}

	@Override
	public boolean verificarRegraIndividual() {
		return false;
	}
	
	@Override
	public void verificarRegraNegocioRem(List lstErro) {
		verificaReceitaArrecadada(lstErro);
	}
	
	public void verificarChaveUnica(Object obj)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada) obj;
		ReceitaArrecadada chaveUnica = null;
		// The key shape depends on the year thresholds. From 2008 it has seven fields, with tipo
		// de dedução as 0 when absent. From 2007 it has six fields, adding the detalhamento code.
		// Before 2007 it has five fields. The unit identifier is always added by the overloads.
		// Any other nested getter returning null throws NullPointerException.
		if (super.isMaiorIgual2007()) {
			if(isMaiorIgual2008())
				chaveUnica = getChaveUnica(
						receitaarrecadada.getAnomes(),
						receitaarrecadada.getEspecificacaoreceita()
								.getIdentificador(),
						receitaarrecadada.getEspecificacaofonterecurso()
								.getIdentificador(),
						receitaarrecadada.getGrupofontesrecurso()
								.getIdentificador(),
						receitaarrecadada.getIndicadoruso().getIdentificador(),
						receitaarrecadada.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso(),
						receitaarrecadada.getTipoDeducaoReceita() == null ? 0 : receitaarrecadada.getTipoDeducaoReceita().getCodigo());
			else
				chaveUnica = getChaveUnica(
						receitaarrecadada.getAnomes(),
						receitaarrecadada.getEspecificacaoreceita().getIdentificador(),
						receitaarrecadada.getEspecificacaofonterecurso().getIdentificador(),
						receitaarrecadada.getGrupofontesrecurso().getIdentificador(),
						receitaarrecadada.getIndicadoruso().getIdentificador(),
						receitaarrecadada.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso());
		} else {
			chaveUnica = getChaveUnica(
					receitaarrecadada.getAnomes(),
					receitaarrecadada.getEspecificacaoreceita().getIdentificador(),
					receitaarrecadada.getEspecificacaofonterecurso().getIdentificador(),
					receitaarrecadada.getGrupofontesrecurso().getIdentificador(),
					receitaarrecadada.getIndicadoruso().getIdentificador());
		}
		// Any existing record with the same key rejects the insertion with 1650.
		if (chaveUnica != null) {
			throw new SfingeUniqueKeyException(1650L);
		}
	}
	
	// Retorna um objeto usando como chave
	public ReceitaArrecadada getChaveUnica(int anoMes,
			int identificadorEspecificacaoReceita,
			int identificadorEspecificacaoFonte,
			int identificadorGrupoFonteRecurso, int identificadorIndicadorUso)
			throws SfingeApplicationException, SfingeHibernateException {
		// Each getChaveUnica overload forwards its fields to the DAO and appends this BO's unit
		// identifier, so duplicates are searched only within the unit.
		return getInstanceDAO().getChaveUnica(anoMes,
				identificadorEspecificacaoReceita,
				identificadorEspecificacaoFonte, identificadorGrupoFonteRecurso,
				identificadorIndicadorUso,
				super.getIdentificadorUnidadeGestora());
	}
	
	// Retorna um objeto usando como chave
	public ReceitaArrecadada getChaveUnica(int anoMes,
			int identificadorEspecificacaoReceita,
			int identificadorEspecificacaoFonte,
			int identificadorGrupoFonteRecurso, int identificadorIndicadorUso,
			int idDetalhamentoDestinacaoRecurso, int identificadorTipoDeducaoRecurso)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(anoMes,
				identificadorEspecificacaoReceita,
				identificadorEspecificacaoFonte, identificadorGrupoFonteRecurso,
				identificadorIndicadorUso, idDetalhamentoDestinacaoRecurso, identificadorTipoDeducaoRecurso, 
				super.getIdentificadorUnidadeGestora());
	}
	
	// Retorna um objeto usando como chave
	public ReceitaArrecadada getChaveUnica(int anoMes,
			int identificadorEspecificacaoReceita,
			int identificadorEspecificacaoFonte,
			int identificadorGrupoFonteRecurso, int identificadorIndicadorUso, int idDetalhamentoDestinacaoRecurso)
			throws SfingeApplicationException, SfingeHibernateException{
		return getInstanceDAO().getChaveUnica(anoMes,
				identificadorEspecificacaoReceita,
				identificadorEspecificacaoFonte, identificadorGrupoFonteRecurso,
				identificadorIndicadorUso, idDetalhamentoDestinacaoRecurso, super.getIdentificadorUnidadeGestora());
	}

    @Override
    public void verificarRegraImportacao(Object bean, List lstErro) {
		ReceitaArrecadada receitaArrecadada = (ReceitaArrecadada)bean;
		// The value is taken from an int, so a leading-zero or short value such as 20241 has
		// length 5 and fails with 51097.
		String anoMes = String.valueOf(receitaArrecadada.getAnomes());

		if(anoMes.length() != 6){
			lstErro.add(new SfingeBusinessException(51097L));
		}else if(Integer.parseInt(anoMes.substring(4)) < 1 || Integer.parseInt(anoMes.substring(4)) > 12){
			lstErro.add(new SfingeBusinessException(51098L));
		}
		
		try{

			// The value is parsed as yyyyMM and compared with the released competencia. A parse
			// failure, or any failure getting the competencia, also ends in 51100 through the
			// catch.
			if(!Util.verificaPeriodoCompetencia(getInstanceCompetenciaBO().getCompetenciaLiberada(), new SimpleDateFormat("yyyyMM").parse(anoMes))){
				lstErro.add(new SfingeBusinessException(51100L));
			}
			
		}catch(Exception e){
			lstErro.add(new SfingeBusinessException(51100L));
		}
    }

    @Override
    public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        try{
        	
            // Always inserted with action 2 and without verificarChaveUnica. Duplicates are caught
            // only as a database unique error, which is mapped to the same 1650 code.
            this.getInstanceDAO().saveData(obj, 2,super.getIdentificadorUnidadeGestora());
            
        }catch(SfingeApplicationException e){
        	if(SfingeBusinessDAO.isUniqueError(e))
        		throw new SfingeBusinessException(1650L);
        	else
        		throw e;
        }catch(ClassCastException e){
            // A bean of the wrong type surfaces as business error 1312 with the cause kept.
            throw new SfingeBusinessException(1312L,e);
        }
    
    }

}
