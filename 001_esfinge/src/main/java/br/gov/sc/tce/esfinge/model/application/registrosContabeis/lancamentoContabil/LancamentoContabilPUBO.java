/*
 * Handles the accounting entries (LancamentoContabilPlanoUnico) of one management unit. It saves
 * and deletes single entries, validates them on save and import, and runs a batch of consistency
 * rules that compare ledger sums with commitments, liquidations and reversals. All data access
 * goes through a DAO and helper BOs that are created lazily, once per instance, from the session
 * ID and unit identifier held by SfingeBusinessBO. The batch rules in verificarRegraNegocioRem
 * report problems by appending SfingeBusinessException objects to a caller-supplied list instead
 * of throwing. The con200 to con204 checks must run between the DAO's preCon200aCon204 and
 * posCon200aCon204 calls.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt2013;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.SistemaContas;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContratoConvenio;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DividaFundada;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.Empenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.controleCompetencia.FrameworkControleCompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoEmpenho.EstornoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoLiquidacao.EstornoLiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.liquidacao.LiquidacaoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.ContaBancariaExtBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.divida.DividaBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.sistemaContas.SistemaContasBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoContabil.TipoMovimentoContabilDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

import org.apache.log4j.Logger;

public class LancamentoContabilPUBO extends SfingeBusinessBO {
	
	private static final Logger log = Logger.getLogger(LancamentoContabilPUBO.class);

	/**
	 * Created on first use by getInstanceDAO and reused by every data-access method of this
	 * instance, so it stays bound to the session ID in force at that first call.
	 */
	private LancamentoContabilPUDAO lancamentoContabilDAO = null;
	
	/**
	 * Used by getInstanceCompetenciaBO. It is a separate object from competenciaBO below, although
	 * both are built from the same session and unit.
	 */
	private CompetenciaBO	instanceCompetenciaBO	= null;
	
	private EmpenhoBO instanceEmpenhoBO = null;
	
	private SubempenhoBO instanceSubempenhoBO = null;
	
	/**
	 * getContasContabeis returns this map when it is non-null; it maps formatted account codes to
	 * ContaContabilPlanoUnico.
	 */
	private HashMap contas = null;
	
	/**
	 * Competence numbers (Integer) of the current year, built once by listCompetencias and then
	 * returned on every later call.
	 */
	private List competencias = null;
	
	/**
	 * Last released competence loaded by getCompetencia; it keeps its previous value when a reload
	 * fails.
	 */
	private ICompetencia competencia = null;
	
    private TipoMovimentoContabilDAO instanceTipoMovimentoContabilDAO = null;
	
	/**
	 * Returned by getCompetenciaBO; verificarRegraNegocioRem and the con checks read the released
	 * competence through this instance.
	 */
	private CompetenciaBO competenciaBO = null;
	
	/**
	 * Row index for credit totals in the 2 x n array built by somaValoresLancamentos; entries
	 * whose posting type code is 1 go to this row.
	 */
	private static final int SALDO_CREDOR = 0;
	
	/**
	 * Row index for debit totals in the same array; every posting type code other than 1 goes to
	 * this row.
	 */
	private static final int SALDO_DEVEDOR = 1;
	
	/**
	 * Validates one entry before saving. It returns true whenever no exception is thrown, so
	 * saveProcess proceeds unless a check throws.
	 */
	public boolean businessValidation(Object object,int action) throws
			SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// The control-number reuse check runs only for action 2, the same action value that
		// insereImportacao passes to saveData.
		if (action == 2) {
			this.verificaReusoNumeroControle(object);
		}
		// Only entries that carry a revenue/expense account code get their current-account
		// components checked; verificaContaCorrente throws SfingeBusinessException on the first
		// failed rule.
		if(((LancamentoContabilPlanoUnico)object).getCodigoContaReceitaDespesa()!=null){
			ContaCorrente contaReceitaDespesa = ContaContabilPUBO
					.extraiContaReceitaDespesa(((LancamentoContabilPlanoUnico)object).getCodigoContaReceitaDespesaFormatada());
			this.verificaContaCorrente(contaReceitaDespesa);
		}
		return true;
	}

	/**
	 * Rejects an entry whose control number already appears in this unit's entries returned by
	 * getLancamentoComDataDiff for that number and date. The error reports the stored entry's
	 * control number and formatted date.
	 */
	private void verificaReusoNumeroControle(Object object) throws
			SfingeHibernateException, SfingeApplicationException {
		LancamentoContabilPlanoUnico lc = (LancamentoContabilPlanoUnico)object;
		List listaLC = getInstanceDAO().getLancamentoComDataDiff(lc.getNumeroControle(), lc.getDataLancamento(), super.getIdentificadorUnidadeGestora());
		// Only the first returned entry is reported, even when several match.
		if (listaLC != null && listaLC.size() > 0) {
			LancamentoContabilPlanoUnico lcBD = (LancamentoContabilPlanoUnico)listaLC.get(0);
			throw new SfingeApplicationException(51418,
				new String[] {
					lcBD.getNumeroControle(),
					DateUtils.formatDate(lcBD.getDataLancamento())
				});
		}
	}

	/**
	 * Deletes through the DAO, scoped to this unit's identifier; nothing is validated first.
	 */
	public void deleteProcess(Object object) throws
			SfingeApplicationException, SfingeHibernateException {
		getInstanceDAO().deleteData(object, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Validates, then saves. Validation exceptions propagate unchanged, so nothing reaches the DAO
	 * when a rule fails.
	 */
	public void saveProcess(Object object, int action) throws
			SfingeBusinessException, SfingeApplicationException,
			SfingeHibernateException {
		if (this.businessValidation(object, action)) {
			try {
				getInstanceDAO().saveData(object, action, super.getIdentificadorUnidadeGestora());
			}
			catch (SfingeApplicationException e) {
				// DAO error 20002 is turned into 1643, the code that verificarChaveUnica and
				// insereImportacao also raise for a duplicate key; any other application error is
				// rethrown as is.
				if (e.getErrorCode() == 20002) {
					throw new SfingeApplicationException(1643);
				}
				else {
					throw e;
				}
			}
		}

	}

	/**
	 * Lists this unit's entries for the given account. DAO application errors are wrapped under
	 * code 1303.
	 */
	public List getListLancamentoContabil(ContaContabilPlanoUnico contacontabil) throws
			SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListLancamentoContabil(contacontabil, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
		finally {
			// The Hibernate session is closed on success and on failure alike, so the caller
			// receives the list after the session that loaded it has closed.
			super.closeHibernateSession();
		}
	}

	/**
	 * Same as the overload above, with the query also restricted to one competence number.
	 */
	public List getListLancamentoContabil(ContaContabilPlanoUnico contacontabil, int competencia) throws
			SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListLancamentoContabil(contacontabil, competencia, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
		finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Lazy single DAO per BO instance. The check and the assignment are not synchronized.
	 */
	public LancamentoContabilPUDAO getInstanceDAO() throws
			SfingeApplicationException, SfingeHibernateException {
		if (lancamentoContabilDAO == null) {
			lancamentoContabilDAO = new LancamentoContabilPUDAO(super.getSessionID());
		}
		return lancamentoContabilDAO;
	}

	/**
	 * Lazy CompetenciaBO used by most rule methods to read the released competence.
	 */
	private CompetenciaBO getInstanceCompetenciaBO() throws
    		SfingeApplicationException, SfingeHibernateException {
		if (instanceCompetenciaBO == null) {
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	/**
	 * Construtor do BO.
	 * @param sessionID is the user's session ID
	 * @param identificadorUnidadeGestora identificador da unidade gestora
	 */
	public LancamentoContabilPUBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	
	/**
	 * Lista os lançamentos contábeis da competência informada.
	 * @return lista de lançamentos contábeis
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public List getLancamentoContabil(long competencia) throws SfingeApplicationException,  SfingeHibernateException{
		// Application errors are wrapped as 1303 and the session is always closed, matching
		// getListLancamentoContabil.
		try {
			return getInstanceDAO().getLancamentoContabil(competencia, getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
		finally {
			super.closeHibernateSession();
		}
	}
	
	/**
	 * Adds nothing to lstErro; it only writes a trace line to standard output.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		System.out.println("\t\t------>>>Estou entrando aqui......................");
		
	}

	/**
	 * Always returns false.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}

	/**
	 * Runs every batch consistency rule for the released competence and collects the findings in
	 * lstErro. Units with esfera type 1 or unit type 5 are skipped entirely.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		try {
	        if ((this.getCodigoTipoEsfera() == 1) || (this.getCodigoTipoUnidade() == 5)) {
	            return;
	        }
	        
	        // These nine checks run in sequence. Several declare checked exceptions, so one that
	        // throws skips the checks after it and lands in the outer catch, which adds error
	        // 51143.
	        this.verificaContabilizacaoDespesaEmpenhada(lstErro);
	        this.verificaApuracaoResultadoDespesaOrcamentaria(lstErro);
	        this.verificaDespesaEmpenhadaNaoLiquidada(lstErro);
	        this.verificaDotacaoEmpenhoContabilizadaComoCreditoDisponivel(lstErro);
	        this.verificaMovimentoContabilPossiuEmpenho(lstErro);
	        this.verificaBalanceamentoLancamentosContabeis(lstErro);
	        this.verificaBalanceamentoLancamentoAberturaEncerramento(lstErro);
	        this.verificaExistenciaLancamento(lstErro);
	        this.verificaBalanceamentoLancamentoSistema(lstErro);
	        
	        // The pre step prepares DAO state for con200 to con204. If it throws
	        // SfingeBusinessException, the catch further down records it and all five con checks
	        // are skipped.
	        try {
	        	 getInstanceDAO().preCon200aCon204(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
		            try {
						// Each con check has its own catch for SfingeBusinessException, so one
						// failing check still lets the next ones run.
						this.con200(lstErro);
					} catch (SfingeBusinessException e) {
						lstErro.add(e);
						e.printStackTrace();
					}
					
					try {
						this.con201(lstErro);
					} catch (SfingeBusinessException e) {
						lstErro.add(e);
						e.printStackTrace();
					}
					
					try {
						this.con202(lstErro);
					} catch (SfingeBusinessException e) {
						lstErro.add(e);
						e.printStackTrace();
					}
					
					try {
						this.con203(lstErro);
					} catch (SfingeBusinessException e) {
						lstErro.add(e);
						e.printStackTrace();
					}
					try {
						this.con204(lstErro);
					} catch (SfingeBusinessException e) {
						lstErro.add(e);
						e.printStackTrace();
					}
				} catch (SfingeBusinessException e) {
				        lstErro.add(e);
				        e.printStackTrace();
				    }
				
		        
		        try {
		        	// Runs after the con block, whether or not the pre step or the checks failed
		        	// with business exceptions, so the DAO can undo what the pre step set up.
		        	getInstanceDAO().posCon200aCon204();
		        } catch (SfingeBusinessException e) {
		        	lstErro.add(e);
		        	e.printStackTrace();
		        } 
	        
			// The two text-file checks apply only when the released competence is 201206, and only
			// to units with esfera type 2 and a unit type other than 5. Any exception here is
			// added to lstErro as is.
			try {
				IUnidadeGestora ug = super.getUnidadeGestora();
				ICompetencia comp = this.getCompetenciaBO().getCompetenciaLiberado();
				if(comp.getNumeroCompetencia() == 201206) {
					if ((ug.getEnte().getTipoEsfera().getTipoEsfera() == 2) && (ug.getTipoUnidade().getIdentificador() != 5)) {
						this.conArquivoEstornoLancamento(lstErro);
						this.conArquivoSaldoContabilFonteRecurso(lstErro);
					}
				}
			} catch (Exception e) {
				lstErro.add(e);
		        e.printStackTrace();
			}
	        
		} catch (Exception e) {
			e.printStackTrace();
			lstErro.add(new SfingeBusinessException(51143, 0));
		}
	    
	    
	}
	
	/**
	 * The DAO returns rows as double arrays. Each row becomes one 51478 error with both values
	 * formatted as currency; an empty result adds nothing.
	 */
	private void con200(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Para CON200, devemos executar na competência 06
        if (!this.inCompetencia(6)) {
            return;
        }
        
        // The released competence comes from getCompetenciaBO, the same instance preCon200aCon204
        // was given.
        List retorno = this.getInstanceDAO().con200(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
        Iterator iterator = retorno.iterator();
        
        while (iterator.hasNext()) {
            double[] registro = (double[]) iterator.next();
            
            lstErro.add(new SfingeBusinessException(51478, 
            		new String[] {
                    Util.formataCurrency(registro[0]),
                    Util.formataCurrency(registro[1])
                    }, 1));
        }
    }
	
	/**
	 * Same pattern as con200 with error 51479: it runs only in month 06 and reports two currency
	 * values per DAO row.
	 */
	private void con201(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Para CON201, devemos executar na competência 06
        if (!this.inCompetencia(6)) {
            return;
        }
        
        List retorno = this.getInstanceDAO().con201(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
        Iterator iterator = retorno.iterator();
        
        while (iterator.hasNext()) {
            double[] registro = (double[]) iterator.next();
            
            lstErro.add(new SfingeBusinessException(51479, 
            		new String[] {
                    Util.formataCurrency(registro[0]),
                    Util.formataCurrency(registro[1])
                    }, 1));
        }
    }

    /**
     * Runs in every month; each DAO row gives one 51480 error carrying two currency values.
     */
    private void con202(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Para CON202, devemos executar em qualquer competência
        List retorno = this.getInstanceDAO().con202(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
        Iterator iterator = retorno.iterator();
        
        while (iterator.hasNext()) {
            double[] registro = (double[]) iterator.next();
            
            lstErro.add(new SfingeBusinessException(51480, 
            		new String[] {
                    Util.formataCurrency(registro[0]),
                    Util.formataCurrency(registro[1])
                    }, 1));
        }
    }
    
    /**
     * Runs in every month; each DAO row gives one 51481 error carrying two currency values.
     */
    private void con203(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Para CON203, devemos executar em qualquer competência
        List retorno = this.getInstanceDAO().con203(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
        Iterator iterator = retorno.iterator();
        
        while (iterator.hasNext()) {
            double[] registro = (double[]) iterator.next();
            
            lstErro.add(new SfingeBusinessException(51481, 
            		new String[] {
                    Util.formataCurrency(registro[0]),
                    Util.formataCurrency(registro[1])
                    }, 1));
        }
    }

    /**
     * Unlike the other con checks, each row here carries a single value, so only registro[0] is
     * read for error 51482.
     */
    private void con204(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Para CON204, devemos executar na competência 06
        if (!this.inCompetencia(6)) {
            return;
        }
        
        List retorno = this.getInstanceDAO().con204(super.getIdentificadorUnidadeGestora(), this.getCompetenciaBO().getCompetenciaLiberada());
        Iterator iterator = retorno.iterator();
        
        while (iterator.hasNext()) {
            double[] registro = (double[]) iterator.next();
            
            lstErro.add(new SfingeBusinessException(51482, 
            		new String[] {
                    Util.formataCurrency(registro[0])
                    }, 1));
        }
    }
    
    /**
     * Requires the reversal text file in the unit's text directory, found from its abbreviation
     * through Constants.getPathTextos.
     */
    private void conArquivoEstornoLancamento(List lstErro) {
        String siglaUG = this.getUnidadeGestora().getSiglaUnidade();
        File arqEstornoLCPU = new File(Constants.getPathTextos(siglaUG) + "EstornoLancamentoContabilPlanoUnico.txt");
        // A missing file and a zero-byte file both count as absent; either one adds error 51483
        // with no message arguments.
        if (!arqEstornoLCPU.exists() || arqEstornoLCPU.length() < 1) {
        	 lstErro.add(new SfingeBusinessException(51483, new String[]{}, 0));
        }
    }

    /**
     * Same test as conArquivoEstornoLancamento for the source-of-funds balance file; a missing or
     * empty file adds 51484.
     */
    private void conArquivoSaldoContabilFonteRecurso(List lstErro) {
        String siglaUG = this.getUnidadeGestora().getSiglaUnidade();
        File arqEstornoLCPU = new File(Constants.getPathTextos(siglaUG) + "SaldoContabilFonteRecurso.txt");
        if (!arqEstornoLCPU.exists() || arqEstornoLCPU.length() < 1) {
        	 lstErro.add(new SfingeBusinessException(51484, new String[]{}, 0));
        }
    }

	/**
	 * Import-time key check. It first runs the control-number reuse test, which throws
	 * SfingeApplicationException 51418, then the duplicate test, which throws
	 * SfingeUniqueKeyException 1643.
	 */
	public void verificarChaveUnica(Object obj) throws
			SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		LancamentoContabilPlanoUnico lancamentocontabil = (LancamentoContabilPlanoUnico)obj;
		this.verificaReusoNumeroControle(obj);
		// The unique key is the control number plus the sequential number within this unit, so two
		// lines of one control number differ only in numeroSequencial.
		if (getChaveUnica(lancamentocontabil.getNumeroControle(), lancamentocontabil.getNumeroSequencial()) !=
			null) {
			throw new SfingeUniqueKeyException(1643);
		}
	}
	
	/**
	 * Collects import errors for one entry without throwing, so a single entry can produce several
	 * errors.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		LancamentoContabilPlanoUnico lc = (LancamentoContabilPlanoUnico)bean;
		
		// Error 20351 when Util.verificaPeriodoCompetencia rejects the entry's date for its
		// competence.
		if (!(Util.verificaPeriodoCompetencia(lc.getCompetencia(), lc.getDataLancamento()))) {
            lstErro.add(new SfingeBusinessException(20351));
        }
		
		// Verifica se a conta é analítica; a raiz da despesa, da receita ou da dedução leva a
		// natureza em codigoContaReceitaDespesa
		ContaContabilPlanoUnico contaContabilPU = 
			lc.getContaContabilPlanoUnico();
		
		// A synthetic (non-analytic) account is accepted only when the entry also carries a
		// revenue/expense code; otherwise error 51102 is added.
		if (!contaContabilPU.getIndicativoContaAnalitica() && lc.getCodigoContaReceitaDespesa() == null) {
			lstErro.add(new SfingeBusinessException(51102));
		}
		
		// If the released competence cannot be read, this stays 0, so the 201301 test below is
		// false and rule 51487 is skipped silently.
		int numeroCompetencia = 0;
		try {
			ICompetencia competencia = getInstanceCompetenciaBO().getCompetenciaLiberado();
			
			numeroCompetencia = competencia.getNumeroCompetencia();
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
		}
		
		// Se o sistema de contas associado à conta contábil do lançamento é do tipo 'M',
		// a partir da competência 201301 o sistema de contas associado ao lançamento
		// deve ser 2 ou 3
		if (numeroCompetencia >= 201301 && 
			contaContabilPU.getSistemaContas().getCodigoSistemaContas() == 'M' &&
			((lc.getSistemaContas().getIdentificador() != 2) && (lc.getSistemaContas().getIdentificador() != 3))) {
			
            // Example: competence 201305, account system code 'M' and an entry system identifier
            // of 4 add 51487; identifier 2 or 3 adds nothing, and competence 201212 skips the
            // rule.
            lstErro.add(new SfingeBusinessException(51487));
        }
	}
	
	/**
	 * Looks up the stored entry with this control and sequential number in the current unit; it
	 * returns null when none exists.
	 */
	public LancamentoContabilPlanoUnico getChaveUnica(String numeroControle, int numeroSequencial) throws
			SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroControle, numeroSequencial, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Saves an imported entry with action 2 directly through the DAO, without running
	 * businessValidation.
	 */
	public void insereImportacao(Object obj) throws
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		try {
			getInstanceDAO().saveData(obj, 2, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e) {
			// Unique-key violations reported by the DAO become SfingeBusinessException 1643; other
			// application errors are rethrown.
			if (SfingeBusinessDAO.isUniqueError(e)) {
				throw new SfingeBusinessException(1643);
			}
			else {
				throw e;
			}
		}
		catch (java.lang.ClassCastException e) {
			// Thrown when saveData receives an object of a type it cannot cast to; it is reported
			// as business error 1312 with the cause attached.
			throw new SfingeBusinessException(1312, e);
		}
	}
	
	
	/**
	 * Builds a map from formatted account code to account, taken from the accounts that
	 * ContaContabilPUBO lists for accounting movements. Synchronized, so concurrent callers on one
	 * instance build it one at a time.
	 */
	private synchronized HashMap getContasContabeis() {
	    if (this.contas != null) {
	        return contas;
	    }

	    HashMap hm = null;
	    List list = null;

	    // A failure while loading is logged at debug level only. The list then stays null and the
	    // method returns null.
	    try {
	        list = (new ContaContabilPUBO(super.getSessionID(),
	        		super.getIdentificadorUnidadeGestora()))
	        		.getListContaContabilMovimentoContabil();
	    } catch (Exception e) {
	    	log.debug(e.getMessage());
	    }

	    if (list != null) {
	        Iterator it = list.iterator();
	        hm = new HashMap();
	        while (it.hasNext()) {
	            ContaContabilPlanoUnico contaContabilPU = (ContaContabilPlanoUnico) it.next();
	            // With duplicate formatted codes, the account put last replaces the earlier one.
	            hm.put(contaContabilPU.getCodigoFormatado(), contaContabilPU);
	        }
	        return hm;
	    } else {
	        return hm;
	    }
	}

	/**
	 * Busca a conta contábil pelo seu código formatado.
	 * @param codigoContaContabil
	 * @return a conta, ou null se não encontrada. 
	 */
	public ContaContabilPlanoUnico getContaContabilPlanoUnico(String codigoContaContabil) {
		// Returns null when no account has this formatted code.
		return (ContaContabilPlanoUnico) this.getContasContabeis().get(codigoContaContabil);
	}

	

	/**
	 * Checks that a current account's components are valid for the released competence and that
	 * the record it points to exists. Data-access failures are rethrown as SfingeBusinessException
	 * with the same error code.
	 */
	public void verificaContaCorrente(ContaCorrente contaCorrente) throws SfingeBusinessException
	{
		try {
			// The generic component check runs first for every subtype; the existence checks below
			// apply only to the subtypes tested.
			contaCorrente.verificaComponentes(getSessionID(), getInstanceCompetencia().getCompetenciaLiberada(), getUnidadeGestora());
			if (contaCorrente instanceof ContaBancariaExt) {
				ContaBancariaExt contaBancariaExt = (ContaBancariaExt) contaCorrente;
				ContaBancariaExtBO contaBancariaExtBO = new ContaBancariaExtBO(sessionID, new Long(getUnidadeGestora().getId()).intValue());
				// A bank account is accepted only when bank, agency and account number match a
				// stored bank account; otherwise error 51351.
				if (contaBancariaExtBO.getChaveUnica(contaBancariaExt.getCodigoBanco(), contaBancariaExt.getCodigoAgenciaBancaria(), contaBancariaExt.getCodigoContaBancaria()) == null) {	
					throw new SfingeBusinessException(51351);
				}
			} else if (contaCorrente instanceof ContaBancariaExt2013) {
				ContaBancariaExt2013 contaBancariaExt = (ContaBancariaExt2013) contaCorrente;
				ContaBancariaExtBO contaBancariaExtBO = new ContaBancariaExtBO(sessionID, new Long(getUnidadeGestora().getId()).intValue());
				if (contaBancariaExtBO.getChaveUnica(contaBancariaExt.getCodigoBanco(), contaBancariaExt.getCodigoAgenciaBancaria(), contaBancariaExt.getCodigoContaBancaria()) == null) {	
					throw new SfingeBusinessException(51351);
				}
			} else if (contaCorrente instanceof ContratoConvenio) {
				// Legal-text type 8 is checked against contracts (ContratoBO) and type 6 against
				// agreements (ConvenioBO); any other type passes without a lookup.
				ContratoConvenio contratoConvenio = (ContratoConvenio) contaCorrente;
				int tipoTextoJuridico = contratoConvenio.getTipoTextoJuridico();
				String numContratoConvenio = contratoConvenio.getNumeroContratoConvenio();
				if (tipoTextoJuridico == 8) {
					ContratoBO contratoBO = new ContratoBO(sessionID, new Long(getUnidadeGestora().getId()).intValue());
					// No contract with this number gives 1025. Contracts with the number exist but
					// none signed in the given year gives 51492.
					List listaNumContrato = contratoBO.getListContratoPorNumero(numContratoConvenio, (int) getUnidadeGestora().getId());
					if (listaNumContrato.size() < 1) {
						throw new SfingeBusinessException(1025);
					}
					// Several contracts can share a number, so the loop accepts the first one
					// whose signing year equals contratoConvenio.getAno().
					boolean anoCorreto = false;
					Iterator it = listaNumContrato.iterator();
					while (it.hasNext()) {
						Contrato item = (Contrato) it.next();
						if (item.getAnoAssinatura().intValue() == contratoConvenio.getAno()) {
							anoCorreto = true;
							break;
						}
					}
					if (!anoCorreto) {
						throw new SfingeBusinessException(51492, new String[] {"Ano Contrato/Convênio"});
					}
				} else if (tipoTextoJuridico == 6) {
					ConvenioBO convenioBO = new ConvenioBO(sessionID, new Long(getUnidadeGestora().getId()).intValue());
					// Unlike the contract lookup, the agreement lookup passes only the number; the
					// agreement BO is created with the unit ID.
					List listaNumConvenio = convenioBO.getListaConvenioPorNumero(numContratoConvenio);
					// No agreement with this number gives 1029; a wrong year gives the same 51492
					// used for contracts.
					if (listaNumConvenio.size() < 1) {
						throw new SfingeBusinessException(1029);
					}
					boolean anoCorreto = false;
					Iterator it = listaNumConvenio.iterator();
					while (it.hasNext()) {
						Convenio item = (Convenio) it.next();
						if (item.getAnoAssinatura().intValue() == contratoConvenio.getAno()) {
							anoCorreto = true;
							break;
						}
					}
					if (!anoCorreto) {
						throw new SfingeBusinessException(51492, new String[] {"Ano Contrato/Convênio"});
					}
				}
			} else if (contaCorrente instanceof DividaFundada) {
				DividaFundada dividaFundada = (DividaFundada) contaCorrente;
				// Funded debt is matched against this unit's debts listed by contract number; an
				// empty list gives 1648.
				DividaBO dividaBO = new DividaBO(sessionID, new Long(getUnidadeGestora().getId()).intValue());
				
				List listaDivida = dividaBO.getListDividaPor(dividaFundada.getNumeroContrato(), (int) getUnidadeGestora().getId());	
				if (listaDivida.size() < 1) {
					throw new SfingeBusinessException(1648);
				}

				boolean existeContrato = false;
				
				Iterator it = listaDivida.iterator();
				// A debt matches only when both its authorizing-law number and its law year equal
				// the current account's law number and contract year. Debts with no law year are
				// skipped.
				while (it.hasNext() && !existeContrato) {
					Divida item = (Divida) it.next();
					if (item.getNumeroleiautorizativa().equals(dividaFundada.getNumeroLeiAutorizativa()) &&
							item.getAnoLeiAutorizativa() != null && 
							item.getAnoLeiAutorizativa().intValue() == dividaFundada.getAnoContrato()) {
						existeContrato = true;
					}
				}
				if (!existeContrato) {
					// The message carries the contract year as text and the authorizing-law
					// number.
					throw new SfingeBusinessException(51493, new String[] {"" + dividaFundada.getAnoContrato(), dividaFundada.getNumeroLeiAutorizativa()});
				}
			}
		} catch (SfingeHibernateException she) {
			she.printStackTrace();
			// The original exception becomes the cause, and its error code is kept.
			throw new SfingeBusinessException(she.getErrorCode(), she);
		} catch (SfingeApplicationException sae) {
			sae.printStackTrace();
			throw new SfingeBusinessException(sae.getErrorCode(), sae);
		}
	}
	
	/**
	 * Unlike the getList methods above, this call neither wraps errors nor closes the session.
	 */
	public List listLancamentoContabilPU(int competencia) throws SfingeHibernateException, SfingeApplicationException {
		return getInstanceDAO().listLancamentoContabilPU(competencia, super.getIdentificadorUnidadeGestora());
	}
	
	/**
	 * Reports unbalanced control numbers in the released competence. It does no arithmetic itself;
	 * every row the DAO returns is treated as a mismatch.
	 */
	public void verificaBalanceamentoLancamentosContabeis(List lstErro) {
		 try {
	            /** verifica, para cada número de controle da competência informada, se o total
	             * dos lançamentos de débito é igual ao total dos lançamentos de crédito.
	             */

	            List list = null;
	            ICompetencia competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberado();
	            int numeroCompetencia = competencia.getNumeroCompetencia();

	            /*
	             * Para cada lançamento não balanceado gera o erro CON145. 
	             */
	            list = getInstanceDAO().verificaDiferencaCreditoDebito(numeroCompetencia, super.getIdentificadorUnidadeGestora());
	            // List[ [<numero_controle>, <valor credito>, <valor debito>], [... outro ...], [...] ...]
	            for (int i = 0; i < list.size(); i++) {
	            	
	            	// Each DAO row is an Object array of control number, credit total and debit
	            	// total, in that order.
	            	String numeroControle = null;
	            	double credito = 0;
	            	double debito = 0;
	            	
	            	Object[] objects = (Object[]) list.get(i);
	            	numeroControle = (String)objects[0];
	            	credito = ((Double) objects[1]).doubleValue();
	            	debito = ((Double) objects[2]).doubleValue();
	                // The message lists debit before credit, the reverse of the row order.
	                lstErro.add(new SfingeBusinessException(51421,
	                        new String[] {
	                        "CON145",
	                        Util.formataCurrency(debito),
	                        Util.formataCurrency(credito),
	                        numeroControle}, 0));
	            }
		 } catch (Exception e) {
			 // Any failure, including a row with an unexpected shape, adds the generic 51143 and
			 // ends the check.
			 lstErro.add(new SfingeBusinessException(51143));
		 }
	}
	
	/**
	 * For the released competence's entries selected with filter value 7, this checks that the
	 * commitment named in each entry's current account exists (CON144).
	 */
	public void verificaMovimentoContabilPossiuEmpenho(List lstErro) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException, HibernateException {
        
        int compAtual = this.getInstanceCompetenciaBO().getCompetenciaLiberado().getNumeroCompetencia();
        // The positional null arguments leave those filters unset. The same eight-argument pattern
        // is used by the other listaLancamentoContabil calls below.
        List listaLancamentos = this.getInstanceDAO().listaLancamentoContabil(
                new int[] { compAtual },
                super.getIdentificadorUnidadeGestora(),
                null,
                null,
                new int[] {7},
                null,
                null,
                null);
        
        if ((listaLancamentos == null) || (listaLancamentos.size() == 0)) {
            return;
        }
        
        Iterator it = listaLancamentos.iterator();
        while (it.hasNext()) {
            LancamentoContabilPlanoUnico lancamento = (LancamentoContabilPlanoUnico) it.next();
            // The current-account text is split into commitment components by the Empenho
            // current-account type.
            Empenho empenhoString = new Empenho(lancamento.getContaCorrente());
            
            // Each component is trimmed and parsed as a number; non-numeric text throws
            // NumberFormatException, which reaches verificarRegraNegocioRem's outer catch.
            int codigoUnidOrca = Integer.parseInt(empenhoString.get(IConstantes.UNIDADE_ORCAMENTARIA).toString().trim());
            int codigoAno = Integer.parseInt(empenhoString.get(IConstantes.ANO).toString().trim());
            long codigoEmpenho = Long.parseLong(empenhoString.get(IConstantes.COMPONENTE_EMPENHO).toString().trim());
            long codigoSubEmpenho = Long.parseLong(empenhoString.get(IConstantes.COMPONENTE_SUBEMPENHO).toString().trim());
            
            // Se o ano do empenho for menor que 2012 não verifica
            if (codigoAno > 2011) {
                // Commitments are looked up by number, budget unit and year; with the year test
                // above, one from 2011 or earlier is never looked up.
                br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho empenho = this.getInstanceEmpenhoBO().getChaveUnica(codigoEmpenho, codigoUnidOrca, codigoAno);
                if (empenho == null) {
                    lstErro.add(new SfingeBusinessException(51422,
                        new String[] {
                        "CON144",
                        empenhoString.toStringCON118(),
                        lancamento.getNumeroControle(),
                        "" + lancamento.getNumeroSequencial(),
                        lancamento.getContaContabilPlanoUnico().getCodigoFormatado()
                        }, 1));
                } else {
                	// Subcommitment number 0 means the entry refers to the commitment alone, so
                	// only a non-zero number triggers the subcommitment lookup.
                	if (codigoSubEmpenho != 0L) {
                        Subempenho subempenho = this.getInstanceSubempenhoBO().getChaveUnica(codigoSubEmpenho, empenho.getId());
                        // A subcommitment that is missing, or whose competence is before 200601,
                        // adds the same CON144 error as a missing commitment.
                        if ((subempenho == null) || (subempenho.getCompetencia() < 200601)) {
                            lstErro.add(new SfingeBusinessException(51422,
                                    new String[] {
                                    "CON144",
                                    empenhoString.toStringCON118(),
                                    lancamento.getNumeroControle(),
                                    "" + lancamento.getNumeroSequencial(),
                                    lancamento.getContaContabilPlanoUnico().getCodigoFormatado()
                                    }, 1));
                        }
                    }
                }
            }
        }
    }
	
	/**
	 * Lazy commitment BO shared by the CON144 check and listEmpenhos.
	 */
	private EmpenhoBO getInstanceEmpenhoBO() {
        if (instanceEmpenhoBO == null) {
        	instanceEmpenhoBO = new EmpenhoBO(sessionID, getIdentificadorUnidadeGestora());
        }
        return instanceEmpenhoBO;
    }
	
	/**
	 * Lazy subcommitment BO used only by the CON144 check.
	 */
	private SubempenhoBO getInstanceSubempenhoBO() {
        if (instanceSubempenhoBO == null) {
        	instanceSubempenhoBO = new SubempenhoBO(sessionID, getIdentificadorUnidadeGestora());
        }
        return instanceSubempenhoBO;
    }	
	
	/**
	 * CON139: compares the expense recorded in the ledger for the year so far with commitments
	 * minus reversals.
	 */
	private void verificaContabilizacaoDespesaEmpenhada(List lstErro) {
        try {
            // If the unit type cannot be read, 51233 is added and the rule still goes on to the
            // month test.
            if (this.getCodigoTipoUnidade() == 5) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            lstErro.add(new SfingeBusinessException(51233, 1));
        }
        
        // Essa regra é executada somente na competência 06
        if (!this.inCompetencia(6)) {
            return;
        }
        
        // DESPESA CONTABILIZADA que deve ser igual a EMPENHO menos ESTORNO
        double valorApurado1 = 0.0D;
        // EMPENHO menos ESTORNO
        double valorApurado2 = 0.0D;
        double somaEmpenho = 0.0D;
        double somaEstorno = 0.0D;
        double diferenca = 0.0D;
        double[][] valores = (double[][]) null;
        // All competences of the current year; the sums below cover the whole year, not only the
        // released month.
        List numeroCompetencia = listCompetencias(lstErro);
        // Movement type 2 is summed as debit minus credit; type 3 is then added as debit only.
        Tipomovimentocontabil tpMovCont = new Tipomovimentocontabil();
        tpMovCont.setIdentificador(2);
        
        int ugID = this.getIdentificadorUnidadeGestora();
        try {
            // Entries of unit type 5 are excluded by the DAO query.
            List lstLancContabil = this.getInstanceDAO().listarExcetoTipoUnidade(numeroCompetencia, tpMovCont, 5, ugID);
            int[] codConta = {3};
            // Prefix 3 selects accounts whose 9-digit code starts with 3 (see
            // somaValoresLancamentos).
            valores = this.somaValoresLancamentos(lstLancContabil, codConta);
            // Example: type 2 debits of 1,000 and credits of 100 give 900; type 3 debits of 50
            // then make valorApurado1 950.
            valorApurado1 = valores[SALDO_DEVEDOR][0] - valores[SALDO_CREDOR][0];

            tpMovCont = new Tipomovimentocontabil();
            tpMovCont.setIdentificador(3);
            lstLancContabil = this.getInstanceDAO().listarExcetoTipoUnidade(numeroCompetencia, tpMovCont, 5, ugID);
            valores = this.somaValoresLancamentos(lstLancContabil, codConta);
            valorApurado1 += valores[SALDO_DEVEDOR][0];

            List empenhosList = this.listEmpenhos(numeroCompetencia);
            br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho empenho = null;

            Iterator iter = empenhosList.iterator();
            while (iter.hasNext()) {
                empenho = (br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho) iter.next();
                somaEmpenho += empenho.getValorEmpenho();
            }

            List estornoList = this.listEstornosEmpenho(numeroCompetencia);
            Iterator iter1 = estornoList.iterator();
            while (iter1.hasNext()) {
                EstornoEmpenho estorno = (EstornoEmpenho) iter1.next();
                somaEstorno += estorno.getValorEstorno();
            }

            // Example: commitments of 1,200 and reversals of 250 give 950, which balances the
            // ledger figure above.
            valorApurado2 = somaEmpenho - somaEstorno;

            // Both sides are compared in absolute value, so a sign difference alone never raises
            // CON139.
            if (!Util.movimentoBalanceado(Math.abs(valorApurado1), Math.abs(valorApurado2))) {
                // Whichever branch runs, the reported difference is made positive again below.
                // Example: 950 against 1,000 is reported as 50.
                if (valorApurado2 > valorApurado1) {
                    diferenca = Math.abs(valorApurado2) - Math.abs(valorApurado1);
                }
                else {
                    diferenca = Math.abs(valorApurado1) - Math.abs(valorApurado2);
                }

                // Formats values with thousands grouping and two decimals, e.g. 1234.5 becomes
                // 1,234.50 under the default locale's symbols.
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51108,
                        new String[] {
                        "CON139",
                        df.format(Math.abs(valorApurado1)),
                        df.format(Math.abs(valorApurado2)),
                        df.format(Math.abs(Math.abs(diferenca)))}, 0));
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51107, 0));
            e.printStackTrace();
        }
    }

    /**
     * Sums entry values by account-code prefix into a 2 x n array: row SALDO_CREDOR holds credits,
     * row SALDO_DEVEDOR holds debits, and column i belongs to codConta[i]. An empty prefix array
     * returns null.
     */
    private double[][] somaValoresLancamentos(List lancContabilList, int[] codConta) {
        int len = codConta.length;

        if (len == 0) {
            return null;
        }

        // Java already zeroes a new double array, so the loop below only restates the zero start.
        double[][] saldo = new double[2][len];
        for (int i = 0; i < len; i++) {
            saldo[SALDO_CREDOR][i] = 0.0;
            saldo[SALDO_DEVEDOR][i] = 0.0;
        }

        LancamentoContabilPlanoUnico lancCont = null;
        long tipo = 0;
        int codigo = 0;
        int divisor = 0;
        int cod = 0;

        Iterator iter = lancContabilList.iterator();
        while (iter.hasNext()) {
            lancCont = (LancamentoContabilPlanoUnico) iter.next();
            codigo = lancCont.getContaContabilPlanoUnico().getCodigo();
            tipo = lancCont.getTipoLancamento().getCodigo();
            for (int i = 0; i < len; i++) {
                // The divisor strips the code down to as many leading digits as the prefix has,
                // assuming 9-digit codes. Prefix 3 gives 10^8, so 311100000 / 10^8 = 3; prefix 511
                // gives 10^6, so 511200000 / 10^6 = 511.
                divisor = (int) Math.pow(10, 9 - (int) Math.ceil(Math.log(codConta[i]) / Math.log(10)));
                cod = codigo / divisor;
                if (cod == codConta[i]) {
                    int j = 0;
                    // Posting type code 1 counts as credit and anything else as debit, the same
                    // convention the abertura/encerramento check uses with its filter values 1 and
                    // 2.
                    if (tipo == 1) {
                        j = SALDO_CREDOR;
                    }
                    else {
                        j = SALDO_DEVEDOR;
                    }
                    saldo[j][i] += lancCont.getValorLancamento();
                    // An entry is added under the first matching prefix only, so overlapping
                    // prefixes never count one entry twice.
                    break;
                }
            }
        }
        return saldo;
    }
    
    /**
     * Tests the month of the released competence. Example: 201206 becomes the string "201206",
     * whose characters 4 to 6 are "06", so level 6 returns true.
     */
    private boolean inCompetencia(long level) {
        ICompetencia competencia = null;
        try {
            competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberado();
        } catch (Exception e) {
        }
        // Relies on competence numbers in year-month form, yyyymm.
        String  numeroCompetencia = "" + competencia.getNumeroCompetencia();
        long  mesCompetencia = Long.parseLong(numeroCompetencia.substring(4, 6));

        if (level == mesCompetencia) {
            return true;
        }
        return false;
    }
    
    /**
     * Lazily builds the list of competence numbers of the released competence's year for this
     * unit.
     */
    private List listCompetencias(List lstErro) {
        if (this.competencias != null) {
            return this.competencias;
        }
        
        List compNums = null;
        try {
            // A lookup failure adds an error with the failure's code and returns null without
            // caching.
            compNums = this.getInstanceCompetenciaBO().getCompenciasAno(this.getIdentificadorUnidadeGestora(), this.getCompetencia().getAnoCompetencia());
        } catch (SfingeSuperException e) {
            lstErro.add(new SfingeBusinessException(e.getErrorCode(), 0));
            e.printStackTrace();
            return null;
        }

        Iterator i = compNums.iterator();
        while (i.hasNext()) {
            FrameworkControleCompetencia comp = (FrameworkControleCompetencia)i.next();
            // When the year has no competences, the field stays null and the next call queries
            // again.
            if (competencias == null) {
                competencias = new ArrayList();
            }
            competencias.add(new Integer(comp.getCompetencia().getNumeroCompetencia()));
        }
        return competencias;
    }
    
    /**
     * Reloads the released competence on every call and also stores it in the competencia field.
     */
    protected ICompetencia getCompetencia() {
        try {
            this.competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberado();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return this.competencia;
    }
    
    /**
     * Obtendo a lista de empenhos da unidade gestora a partir das competencias
     * @param competencias Coleção de competencias
     * @return Coleção de empenhos
     * @throws SfingeApplicationException
     * @throws SfingeHibernateException
     */
    private List listEmpenhos(List competencias) throws SfingeApplicationException, SfingeHibernateException {
        // Loads commitments of the given competences and keeps only those whose unit identifier
        // equals this BO's unit.
        List lista = new ArrayList();
        List lstEmpenhoCompetencia = this.getInstanceEmpenhoBO().getLstEmpenhoCompetencia(competencias);

        br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho empenho = null;
        
        Iterator iter = lstEmpenhoCompetencia.iterator(); 
        while (iter.hasNext()) {
            empenho = (br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho) iter.next();
            // Commitments of other units returned by getLstEmpenhoCompetencia are dropped here.
            if (empenho.getIdentificadorUnidadeGestora() == getIdentificadorUnidadeGestora()) {
                lista.add(empenho);
            }
        }
        return lista;
    }
    
    /**
     * Commitment reversals for the given competences, with no extra unit filter applied here.
     */
    private List listEstornosEmpenho(List competencias) throws SfingeApplicationException, SfingeHibernateException {
    	return (new EstornoEmpenhoBO(sessionID, getIdentificadorUnidadeGestora()))
    			.getListEstornoEmpenhoPorCompetencias(competencias);
    }
    
    /**
     * CON140: compares expense accounts (prefix 3) with the budget-expense account prefix 511 over
     * the competence range ending at the current one.
     */
    private void verificaApuracaoResultadoDespesaOrcamentaria(List lstErro) {
        // Essa regra é executada somente na competência 06
        if (!this.inCompetencia(6)) {
            return;
        }

        double valorApurado1 = 0.0;
        double valorApurado2 = 0.0;
        double[][] valores = (double[][]) null;

        try {
            int competenciaAtual = this.getCompetencia().getNumeroCompetencia();
            int ugID = super.getIdentificadorUnidadeGestora();

            // Despesas acumuladas no exercicio totalizadas a partir de todas as suas contas contabeis (simulando o despesas orcamentarias de conteudo 5.1.1.2.0.0.0.0.0.0.0.00000)
            int[] despesa = {3};
            // Util.rangeCompetencia supplies the competences to sum; an empty result leaves the
            // value at 0.
            List lancamentos = this.getInstanceDAO().listaLancamentoContabil(Util.rangeCompetencia(competenciaAtual), ugID, new long[]{2}, despesa, null, null, null, null);
            if (lancamentos != null && lancamentos.size() > 0) {
                valores = this.somaValoresLancamentos(lancamentos, despesa);
                // Regular movements count as debit minus credit, and closing movements (type 3)
                // add their debit only.
                valorApurado1 = valores[SALDO_DEVEDOR][0] - valores[SALDO_CREDOR][0];
            }

            long[] encerramento = new long[1];
            encerramento[0] = 3L;

            // Same prefix-3 query restricted to movement type 3, the type the code labels
            // encerramento.
            lancamentos = this.getInstanceDAO().listaLancamentoContabil(Util.rangeCompetencia(competenciaAtual), ugID,encerramento,despesa,null,null,null,null);

            if (lancamentos != null && lancamentos.size() > 0) {
                valores = this.somaValoresLancamentos(lancamentos, despesa);
                valorApurado1 = valorApurado1 + valores[SALDO_DEVEDOR][0];
            }

            int[] despesaOrcamentaria = {511};
            // Only closing debits on prefix 511 make up the second value.
            lancamentos = this.getInstanceDAO().listaLancamentoContabil(Util.rangeCompetencia(competenciaAtual),ugID,encerramento,despesaOrcamentaria,null,null,null,null);
            
            if (lancamentos != null && lancamentos.size() > 0) {
                valores = this.somaValoresLancamentos(lancamentos, despesaOrcamentaria);
                // Example: prefix 3 debits of 5,000, credits of 200 and closing debits of 0 give
                // 4,800; closing debits of 4,800 on 511 balance it.
                valorApurado2 = valores[SALDO_DEVEDOR][0];
            }

            if (!Util.movimentoBalanceado(valorApurado1, valorApurado2)) {
                // Unlike CON139, the difference keeps its sign and the values are compared without
                // Math.abs.
                double diferenca = valorApurado1 - valorApurado2;
                DecimalFormat df = new DecimalFormat("#,###,##0.00");
                lstErro.add(new SfingeBusinessException(51328,
                        new String[] {
                        "CON140",
                        df.format(valorApurado1),
                        df.format(valorApurado2),
                        df.format(diferenca)}, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            lstErro.add(new SfingeBusinessException(51109, 0));
        }
    }

	/**
	 * CON142: every commitment of the released competence must have an expense cell among the
	 * current accounts of the competence's entries on account 29211.
	 */
	public void verificaDotacaoEmpenhoContabilizadaComoCreditoDisponivel(List lstErro) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        /*
         * Esta regra não se aplica a entidades do tipo Unidade Gestora (UG) 
         * de Competência.
         */
        if (this.getCodigoTipoUnidade() == 5) {
            return;
        }
        
        int compAtual = this.getCompetencia().getNumeroCompetencia();
        // Only the current competence is read, not the year, and no movement-type filter is
        // applied.
        List listaMovimentos = this.getInstanceDAO().listaLancamentoContabil(
                new int[] { compAtual }, 
                super.getIdentificadorUnidadeGestora(), 
                null, 
                new int[] { 29211 }, 
                null, 
                null, 
                null, 
                null);
        List contasCorrentes = new ArrayList();
        Iterator it = listaMovimentos.iterator();
        
        while (it.hasNext()) {
            LancamentoContabilPlanoUnico lancamento = (LancamentoContabilPlanoUnico) it.next();
            // Each entry's current-account text is turned into a typed current account for its
            // account and competence, so it can be compared with the cells built below.
            contasCorrentes.add(ContaContabilPUBO.extraiContaCorrente(lancamento.getContaCorrente(),
                    lancamento.getContaContabilPlanoUnico(),
                    lancamento.getCompetencia()));
        }
        
        List compAtualList = new ArrayList();
        compAtualList.add(new Integer(compAtual));
        // Only commitments of this unit are compared.
        List empenhos = this.listEmpenhos(compAtualList);
        it = empenhos.iterator();
        
        while (it.hasNext()) {
            br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho empenho = (br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho) it.next();
            // Builds the cell from the commitment's budget unit, action type, project/activity,
            // economic category, nature group, application modality, element, usage indicator,
            // source group, source specification and destination detail.
            CelulaDespesa cd = new CelulaDespesa(
                    new Integer(empenho.getCodigoUnidadeOrcamentaria()),
                    new Long(empenho.getTipoAcao().getTipoAcao()),
                    empenho.getNumeroProjetoAtividade(),
                    new Integer(empenho.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica()),
                    new Integer(empenho.getGrupoNaturezaDespesa().getCodigoGrupoNatureza()),
                    new Integer(empenho.getModalidadeAplicacao().getCodigoModalidadeAplicacao()),
                    new Integer(empenho.getElementoDespesa().getCodigoElemento()),
                    new Integer(empenho.getIndicadorUso().getCodigoIndicadorUso()),
                    new Integer(empenho.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos()),
                    new Integer(empenho.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso()),
                    new Integer(empenho.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso()));
            
            // The match depends on how the current-account types implement equals.
            if (!contasCorrentes.contains(cd)) {
                // The message also shows the commitment as budget unit, year of its date, number
                // and the number of the commitment it references, or null when it references none.
                lstErro.add(new SfingeBusinessException(51329,
                        new String[] {
                        "CON142",
                        cd.toStringCON118(),
                        (new Empenho (
                                new Integer(empenho.getCodigoUnidadeOrcamentaria()),
                                new Integer(br.gov.sc.tce.esfinge.util.date.DateUtils.getYearFromDate(empenho.getDataEmpenho())),
                                new Long(empenho.getNumeroEmpenho()),
                                (empenho.getEmpenho() == null) ? null : new Long(empenho.getEmpenho().getNumeroEmpenho()) )).toStringCON118()
                        }, 0));
            }
        }
    }

    /**
     * CON141: year-to-date commitments not yet liquidated must equal the balance of account
     * 2921301 for movement type 2.
     */
    public void verificaDespesaEmpenhadaNaoLiquidada(List lstErro) throws 
            SfingeApplicationException, SfingeHibernateException {
        
        // Esta regra não se aplica a entidades do tipo Unidade Gestora (UG) de Competência.
        if (this.getCodigoTipoUnidade() == 5) {
            return;
        }
        
        double valorEmpenho = 0D;
        double valorLiquidacao = 0D;
        double valorNaoLiquidado = 0D;
        double saldoEmpenhoALiquidar = 0D;
        double diferenca = 0D; 
        
        DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
        int compAtual = this.getCompetencia().getNumeroCompetencia();
        List liquidacoes;
        List estornos;
        // The totals cover every competence of the year, while the ledger side below uses
        // Util.rangeCompetencia of the current competence.
        List compAtualList = listCompetencias(lstErro);

        try {
            List empenhos = this.listEmpenhos(compAtualList);
            Iterator it = empenhos.iterator();
            
            // Totaliza os empenhos do periodo
            while (it.hasNext()) {
                br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho empenho = (br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho) it.next();
                // Net commitment is commitments minus their reversals; net liquidation is
                // liquidations minus their reversals.
                valorEmpenho += empenho.getValorEmpenho();
            }
            
            estornos = this.listEstornosEmpenho(compAtualList);
            it = estornos.iterator();

            // Diminui dos empenhos os estornos do periodo
            while (it.hasNext()) {
                EstornoEmpenho estorno = (EstornoEmpenho) it.next();
                valorEmpenho -= estorno.getValorEstorno();
            }
            
            liquidacoes = this.listLiquidacoes(compAtualList);
            it = liquidacoes.iterator();
            
            /*
             *  Totaliza todas as liquidações efetuadas no período.
             */
            while (it.hasNext()) {
                Liquidacao liquidacao = (Liquidacao) it.next();
                valorLiquidacao += liquidacao.getValorLiquidacao();
            }
            
            estornos = this.listEstornosLiquidacao(compAtualList);
            it = estornos.iterator();

            // Diminui das liquidações os estornos do periodo
            while (it.hasNext()) {
                EstornoLiquidacao estorno = (EstornoLiquidacao) it.next();
                valorLiquidacao -= estorno.getValorEstornoLiquidacao();
            }
            
            // Soma os empenhos menos as liquidações (empenhos não baixados/liquidados)
            valorNaoLiquidado = valorEmpenho - valorLiquidacao;

            // The ledger balance of account 2921301 counts credits as positive and debits as
            // negative.
            List lancamentos = this.getInstanceDAO().listaLancamentoContabil(
                    Util.rangeCompetencia(compAtual), 
                    super.getIdentificadorUnidadeGestora(), 
                    new long[] { 2 }, 
                    new int[] { 2921301 }, 
                    null, 
                    null, 
                    null, 
                    null);

            it = lancamentos.iterator();
            while (it.hasNext()) {
                LancamentoContabilPlanoUnico lancamento = (LancamentoContabilPlanoUnico) it.next();
                // Posting type 1 is treated as credit, as in somaValoresLancamentos.
                if (lancamento.getTipoLancamento().getCodigo() == 1) {
                    saldoEmpenhoALiquidar += lancamento.getValorLancamento();
                }
                else {
                    saldoEmpenhoALiquidar -= lancamento.getValorLancamento();
                }
            }

            // Example: commitments 10,000 minus reversals 1,000, less liquidations 6,000 minus
            // reversals 500, give 3,500; credits of 4,000 and debits of 500 give 3,500, so nothing
            // is reported.
            if (!Util.movimentoBalanceado(valorNaoLiquidado, saldoEmpenhoALiquidar)) {
                diferenca = valorNaoLiquidado - saldoEmpenhoALiquidar;

                lstErro.add(new SfingeBusinessException(51333,
                        new String[] {
                        "CON141",
                        df.format(valorNaoLiquidado),
                        df.format(saldoEmpenhoALiquidar),
                        df.format(diferenca)}, 0));
            }
        } catch (Exception e) {
            lstErro.add(new SfingeBusinessException(51107, 0));
            e.printStackTrace();
        }
    }

    /**
     * Liquidations of this unit for the given competences.
     */
    private List listLiquidacoes(List competencias) throws SfingeApplicationException, SfingeHibernateException {
        return (new LiquidacaoBO(this.sessionID, this.getIdentificadorUnidadeGestora())).listLiquidacaoPorCompetencias(competencias);
    }

    /**
     * Liquidation reversals for the given competences.
     */
    private List listEstornosLiquidacao(List competencias) throws SfingeApplicationException, SfingeHibernateException {
    	return (new EstornoLiquidacaoBO(sessionID, getIdentificadorUnidadeGestora())).listEstornoLiquidacaoPorCompetencias(competencias);
	}
    
    /**
     * CON146: in the released competence, the closing (type 3) and opening (type 1) movements must
     * each have equal credit and debit totals.
     */
    public void verificaBalanceamentoLancamentoAberturaEncerramento(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
        int competencia = 0;

        try {
            // The four sums differ only in movement type and in the filter value 1 for credit or 2
            // for debit.
            competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberada();
            
            // Encerramento - CREDITO
            Double somaEncerramentoCredito = this.getInstanceDAO().somaLancamentoContabil(
                    new int[] { competencia },
                    super.getIdentificadorUnidadeGestora(),
                    new long[] { 3 },
                    null,
                    null,
                    new Integer(1),
                    null,
                    null);
            
            // Encerramento - DEBITO
            Double somaEncerramentoDebito = this.getInstanceDAO().somaLancamentoContabil(
                    new int[] { competencia },
                    super.getIdentificadorUnidadeGestora(),
                    new long[] { 3 },
                    null,
                    null,
                    new Integer(2),
                    null,
                    null);
            
            // Abertura - CREDITO
            Double somaAberturaCredito = this.getInstanceDAO().somaLancamentoContabil(
                    new int[] { competencia },
                    super.getIdentificadorUnidadeGestora(),
                    new long[] { 1 },
                    null,
                    null,
                    new Integer(1),
                    null,
                    null);
            
            // Abertura - DEBITO
            Double somaAberturaDebito = this.getInstanceDAO().somaLancamentoContabil(
                    new int[] { competencia },
                    super.getIdentificadorUnidadeGestora(),
                    new long[] { 1 },
                    null,
                    null,
                    new Integer(2),
                    null,
                    null);

            // Each unbalanced pair adds one 51424 error, debit before credit, labelled fechamento
            // or abertura; both can be reported in one run.
            if (!Util.movimentoBalanceado(somaEncerramentoCredito, somaEncerramentoDebito)) {
                lstErro.add(new SfingeBusinessException(51424,
                        new String[] {
                        "CON146",
                        df.format(somaEncerramentoDebito),
                        df.format(somaEncerramentoCredito),
                        "fechamento"
                        }));
            }

            if (!Util.movimentoBalanceado(somaAberturaCredito, somaAberturaDebito)) {
                lstErro.add(new SfingeBusinessException(51424,
                        new String[] {
                        "CON146",
                        df.format(somaAberturaDebito),
                        df.format(somaAberturaCredito),
                        "abertura"
                        }));
            }
        } catch (Exception e) {
            // Any failure in the four sums or the comparison adds 51119 instead of the cause.
            lstErro.add(new SfingeBusinessException(51119));
        }
    }
    
    /**
     * CON147: each year-month of the released competence must have at least one entry.
     */
    public void verificaExistenciaLancamento(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        int competencia = 0;
        int contaLancamento;

        try {
            competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberada();
            // With the same competence as start and end, this yields the year-months that
            // competence spans.
            Object[] anoMeses = Util.rangeAnoMesEntreCompetencias(competencia, competencia);
            for (int a = 0; a < anoMeses.length; a++) {
                int anoMes = ((Integer) anoMeses[a]).intValue();
                // Counts entries of the competence restricted to one year-month.
                contaLancamento = this.getInstanceDAO().contaLancamentoContabil(
                		new int[] { competencia },
                        super.getIdentificadorUnidadeGestora(),
                        null, null, null, null, new int[] { anoMes }, null);
                if (contaLancamento == 0) {
                	// An empty month is reported with final argument 0 when the unit's type code
                	// is 1, and with 1 for every other type.
                	if (this.getUnidadeGestora().getTipoUnidade().getCodigoTipoUnidade() == 1 /* UG */) {
                		lstErro.add(new SfingeBusinessException(51425,
                			new String[] {
                				"CON147",
                				br.gov.sc.tce.esfinge.util.date.DateUtils.getAnoMesAsString(String.valueOf(anoMes))
                			}, 0));
                	} else {
                    	lstErro.add(new SfingeBusinessException(51425,
                    		new String[] {
                    			"CON147",
                    			br.gov.sc.tce.esfinge.util.date.DateUtils.getAnoMesAsString(String.valueOf(anoMes))
                    		}, 1));
                	}
                }
            }
        } catch (Exception e) {
            // Any failure adds 51233 and stops the remaining months.
            lstErro.add(new SfingeBusinessException(51233, 1));
        }
    }
    
    /**
     * CON148: for every year-month of the competence and every account system, regular (type 2)
     * credits must equal debits.
     */
    public void verificaBalanceamentoLancamentoSistema(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        int competencia = 0;
        List sistemas = null;
        DecimalFormat df = new DecimalFormat("#,###,###,##0.00");
        
        try {
            competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberada();
            // Account systems are loaded once and reused for every month.
            sistemas = (new SistemaContasBO(super.getSessionID())).listSistemaContas();
            Object[] anoMeses = Util.rangeAnoMes(competencia);
            
            // The type-2 description is read only to be shown in the message.
            Tipomovimentocontabil tipoMovimentoContabil =
                this.getInstanceTipoMovimentoContabilDAO().get(2);
            
            for (int a = 0; a < anoMeses.length; a++) {
                int anoMes = ((Integer) anoMeses[a]).intValue();
                
                Iterator sit = sistemas.iterator();
                // Issues two sum queries per month and system; for example, 3 months and 4 systems
                // make 24 queries.
                while (sit.hasNext()) {
                    SistemaContas sistema = (SistemaContas) sit.next();
    
                    // The last two filters limit the sum to the current year-month and to this
                    // account system.
                    Double somaCredito = this.getInstanceDAO().somaLancamentoContabil(
                            new int[] { competencia },
                            super.getIdentificadorUnidadeGestora(),
                            new long[] { 2 },
                            null,
                            null,
                            new Integer(1),
                            new int[] { anoMes },
                            new int[] { sistema.getIdentificador() });
    
                    Double somaDebito = this.getInstanceDAO().somaLancamentoContabil(
                            new int[] { competencia },
                            super.getIdentificadorUnidadeGestora(),
                            new long[] { 2 },
                            null,
                            null,
                            new Integer(2),
                            new int[] { anoMes },
                            new int[] { sistema.getIdentificador() });
    
                    // The message begins with the system's description and carries debit, credit,
                    // the formatted year-month and the movement type description.
                    if (!Util.movimentoBalanceado(somaCredito, somaDebito)) {
                        lstErro.add(new SfingeBusinessException(51120,
                                new String[] {
                                "CON148 - No " + sistema.getDescricao() + ", a s",
                                df.format(somaDebito),
                                df.format(somaCredito),
                                br.gov.sc.tce.esfinge.util.date.DateUtils.getAnoMesAsString(String.valueOf(anoMes)),
                                tipoMovimentoContabil.getDescricaotipomovimentocontabil()
                        }));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the remaining months and systems and adds 51119 with final
            // argument 1.
            lstErro.add(new SfingeBusinessException(51119, 1));
        }
    }
    
    /**
     * Lazy DAO for movement types, reused on later calls.
     */
    public TipoMovimentoContabilDAO getInstanceTipoMovimentoContabilDAO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.instanceTipoMovimentoContabilDAO == null) {
            this.instanceTipoMovimentoContabilDAO = new TipoMovimentoContabilDAO(super.getSessionID());
        }
        return this.instanceTipoMovimentoContabilDAO;
    }    
    
    /**
     * Lazy CompetenciaBO used by verificarRegraNegocioRem and the con checks.
     */
    public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException {
        if (this.competenciaBO == null) {
            this.competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        
        return this.competenciaBO;
    }
    
    /**
     * Standalone entry point that probes fixed file paths, some differing only in letter case, and
     * prints whether each exists. The output shows whether the file system matches names
     * regardless of case, which affects the exists() tests in the conArquivo checks.
     */
    public static void main(String[] bla)
    {
    	File f = new File("C:\\E-Sfinge\\FMS\\textos\\EstornoLancamentoContabilPlanoUnico.txt");
    	existeArquivo(f);
    	
    	f = new File("C:\\E-Sfinge\\FMS\\textos\\estornoLancaMENtoContabilPlanoUnICO.txt");
    	existeArquivo(f);
    	
    	f = new File("C:\\E-Sfinge\\FMS\\textos\\SaldoContabilFonteRecurso.txt");
    	existeArquivo(f);
    	
    	f = new File("C:\\E-Sfinge\\FMS\\textos\\saldocontABilFoNTeRecurso.txt");
    	existeArquivo(f);
    	
    	f = new File("C:\\e-sfinge\\fmS\\tEXTos\\SaldoContabilFonteRecurso.txt");
    	existeArquivo(f);
    }
    
    /**
     * Prints one line saying whether the given file exists.
     */
    public static void existeArquivo(File f)
    {
    	if(f.exists())
    	{
    		System.out.println("Arquivo " + f + " existe");
    	}
    	else
    	{
    		System.out.println("ARQUIVO " + f + " NAO EXISTE!");
    	}
    }
}
