/*
 * Converts single-plan accounting movements between MovimentoContabilPlanoUnico beans and
 * fixed-field lines of MOVIMENTOCONTABILPLANOUNICO.TXT. iniciar registers six field layouts;
 * gerarLinha writes them in that order and gerarBean reads them back by name. Unlike
 * MovimentoContabilImpExpBO, the movement BO here is created lazily by getMovimentoContabilPUBO,
 * so listing, rule checks and insertion do not depend on iniciar. On import, an account code that
 * embeds a revenue or expense code is split: the plain plan account is looked up and the
 * revenue/expense code is stored on the bean. On export, that stored code is formatted back in
 * place of the account's own code.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilPUBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

public class MovimentoContabilPUImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    /**
     * File name that getNomeArquivoIntermediario reports for this record type.
     */
    public static final String MOVIMENTO_CONTABIL_PLANO_UNICO = "MOVIMENTOCONTABILPLANOUNICO.TXT";
    
    /**
     * Keys under which gerarBean reads each value; iniciar registers the layouts under the same
     * names.
     */
    private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";
    private static final String CAMPO_CONTA_CORRENTE_CONTABIL = "contaCorrenteContabil";
    private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";
    private static final String CAMPO_ANO_MES = "anoMes";
    private static final String CAMPO_VALOR_DEBITO = "valorDebito";
    private static final String CAMPO_VALOR_CREDITO = "valorCredito";

    private MovimentoContabilPUBO movimentoContabilPUBO;
    /**
     * Lookup caches and the account BO, all built on first use by their getters.
     */
    private TabelaBasicaCacheBO instanceTipoMovimentoContabilBO;
    private TabelaBasicaCacheBO instanceTipoContaContabilBO;
    private ContaContabilPUBO instanceContaContabilPUBO = null;

	public MovimentoContabilPUImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lists stored movements for the competencia currently released in the base class.
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.getMovimentoContabilPUBO()
				.listMovimentoContabil(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.getMovimentoContabilPUBO().verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.getMovimentoContabilPUBO().verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.getMovimentoContabilPUBO().verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same listing, but for a competencia chosen by the caller.
	 */
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.getMovimentoContabilPUBO().listMovimentoContabil(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		MovimentoContabilPlanoUnico movimentoContabilPU = (MovimentoContabilPlanoUnico) bean;
		super.criarLinha();
		// Gerar o código da conta contábil de acordo com a situação
		super.addCampo(this.gerarCodigoContaContabilPlanoUnico(movimentoContabilPU.getContaContabilPlanoUnico(), movimentoContabilPU.getCodigoContaReceitaDespesa()));	// codigocontacontabilplanounico
		super.addCampo(movimentoContabilPU.getContaCorrente()); 					// contacorrente
		super.addCampo(movimentoContabilPU.getTipoMovimentoContabil().getCodigotipomovimentocontabil()); 	// tipoMovimento
		super.addCampo(movimentoContabilPU.getAnoMes()); 							// anoMes
		super.addCampo(movimentoContabilPU.getValorDebito()); 						// valordebito
		super.addCampo(movimentoContabilPU.getValorCredito()); 						// valorcredito
		return super.getLinha();
	}

	/**
	 * Returns the formatted revenue/expense code when gerarBean stored one, and otherwise the
	 * account's own formatted code. contaContabilPU is dereferenced only in the second case, so
	 * the round trip reproduces the split code read on import.
	 */
	private String gerarCodigoContaContabilPlanoUnico(ContaContabilPlanoUnico contaContabilPU, Integer codigoReceitaDespesa){

		return (codigoReceitaDespesa != null) 
							? ContaContabilPlanoUnico.formataCodigo(codigoReceitaDespesa.intValue())
							: contaContabilPU.getCodigoFormatado();	
	}

	public void iniciar() throws ImpExpException {
		// Widths: 21 for the account code, 50 for the conta corrente, 2 for the movement type, 6
		// for year-month and 16 for each amount. The conta corrente entry differs from the others
		// in its first flag.
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 21, true, true));
		super.add(new ImpExpConfig(CAMPO_CONTA_CORRENTE_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, false, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_ANO_MES, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_DEBITO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_CREDITO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	/**
	 * Clears the account BO and the movement-type cache; the account-type cache and the movement
	 * BO survive across calls.
	 */
	public void finalizar() throws ImpExpException {
		this.instanceContaContabilPUBO = null;
		this.instanceTipoMovimentoContabilBO = null;
	}

	public String getNomeArquivoIntermediario() {
		return MOVIMENTO_CONTABIL_PLANO_UNICO;
	}

    /**
     * Builds the type cache once per instance against the released competencia. The Class object
     * is loaded once and stored in a static field shared by every instance, and a missing class
     * becomes NoClassDefFoundError.
     */
    public TabelaBasicaCacheBO getTipoMovimentoContabilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        if (this.instanceTipoMovimentoContabilBO == null) {
            String sessionID = super.getSessionID();
            Class c = this.tipoMovimentoContabilClass;
            if (c == null) {
				try {
					c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				this.tipoMovimentoContabilClass = c;
            }
            this.instanceTipoMovimentoContabilBO = new TabelaBasicaCacheBO(sessionID,c, super.getCompetenciaLiberada());
        }
        return this.instanceTipoMovimentoContabilBO;
     }

	/**
	 * Created on first call and reset to null by finalizar.
	 */
	public ContaContabilPUBO getContaContabilPUBO() {
		if (this.instanceContaContabilPUBO == null){
			this.instanceContaContabilPUBO = new ContaContabilPUBO(sessionID, super.getIdentificadorUnidadeGestora());
		}
		return this.instanceContaContabilPUBO;
	}
	
	/**
	 * Same lazy pattern for account types, with its own static Class field; finalizar does not
	 * reset this cache.
	 */
	public TabelaBasicaCacheBO getTipoContaContabilCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		
        if (this.instanceTipoContaContabilBO == null) {
        	String sessionID = super.getSessionID();
            Class c = tipoContaContabilClass;
            if (c == null) {
				try {
					c = Class.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				tipoContaContabilClass = c;
            }
            this.instanceTipoContaContabilBO = new TabelaBasicaCacheBO(sessionID,c, super.getCompetenciaLiberada());
        }
        return this.instanceTipoContaContabilBO;	
	
	}	

	/**
	 * Gerar um movimento contabil de plano único
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		MovimentoContabilPlanoUnico movimentoContabilPU = new MovimentoContabilPlanoUnico();
		// This code may still embed a revenue/expense part, which is stripped below before the
		// account lookup.
		String codigoContaContabilPU = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		
		//verifica se é uma conta de despesa ou receita
		ContaCorrente contaReceitaDespesa = ContaContabilPUBO.extraiContaReceitaDespesa(codigoContaContabilPU); 
		MovimentoContabilPUBO mcPUBO = this.getMovimentoContabilPUBO();
		if (contaReceitaDespesa != null) {
			mcPUBO.verificaContaCorrente(contaReceitaDespesa);
			
			// desformata o código da conta contábil
			codigoContaContabilPU = ContaContabilPUBO.extraiContaContabilPlanoUnico(codigoContaContabilPU);
		}	
		// Read with getRawString rather than getValorString; whether it is blank is decided below
		// with trim.
		String contaCorrenteContabil = super.getRawString(map, CAMPO_CONTA_CORRENTE_CONTABIL);
		int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);
		int anoMes = super.getValorInt(map, CAMPO_ANO_MES);
		double valorDebito = super.getValorDouble(map, CAMPO_VALOR_DEBITO);
		double valorCredito = super.getValorDouble(map, CAMPO_VALOR_CREDITO);
		long competencia = super.getCompetenciaLiberada();
		// Verifica contas contábeis
		ContaContabilPlanoUnico contaContabilPU = this.getMovimentoContabilPUBO().getContaContabilPlanoUnico(codigoContaContabilPU);
		super.verificarBean(contaContabilPU, 1640L, lstErro, new String[] { "Movimento Cont\u00e1bil" });
		// Busca o tipo de movimento contabil
		Tipomovimentocontabil tipomovimentocontabilBean = (Tipomovimentocontabil)this.getTipoMovimentoContabilCacheBO().get(tipoMovimento);
		super.verificarBean(tipomovimentocontabilBean, 1644L, lstErro);
		// Verifica se a conta precisa (ou não) da conta corrente.
		boolean hasContaCorrente = ContaContabilPUBO.hasContaCorrente(contaContabilPU);
		// Para validar conta corrente.
		if (hasContaCorrente && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0)) {
			throw new SfingeBusinessException(51315L, new String[] { "conta corrente" });
		} else if (hasContaCorrente) {
			// The raw text is parsed against the account and the competencia, verified, and stored
			// in its toString form. Accounts that need no conta corrente get an empty string
			// instead of null, so gerarLinha still writes a field.
			ContaCorrente contaCorrente = mcPUBO.extraiContaCorrente(contaCorrenteContabil,contaContabilPU,(int)competencia);
			mcPUBO.verificaContaCorrente(contaCorrente);
			// Define a conta corrente do movimento
			movimentoContabilPU.setContaCorrente(contaCorrente.toString());
		} else{
			// Para conta contabil sem conta corrente, envia conta corrente vazia.
			movimentoContabilPU.setContaCorrente("");
		}
		// Se foi receita ou despesa
		if(contaReceitaDespesa != null){
			// Keeps the revenue/expense code as an Integer parsed from its string form, for
			// gerarCodigoContaContabilPlanoUnico to format on export.
			movimentoContabilPU.setCodigoContaReceitaDespesa(new Integer(contaReceitaDespesa.toString()));
		}
		// Carrega o movimento contabil
		movimentoContabilPU.setContaContabilPlanoUnico(contaContabilPU);
		movimentoContabilPU.setTipoMovimentoContabil(tipomovimentocontabilBean);
		movimentoContabilPU.setAnoMes(anoMes);
		movimentoContabilPU.setValorDebito(valorDebito);
		movimentoContabilPU.setValorCredito(valorCredito);
		// The released competencia is narrowed from long to int.
		movimentoContabilPU.setCompetencia((int)competencia);
		return movimentoContabilPU;
	}

	/**
	 * Unique-key check, delegated to the movement BO.
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		this.getMovimentoContabilPUBO().verificarChaveUnica(bean);
	}

	/**
	 * Import-time business rules, delegated to the BO, which adds its findings to lstErro.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.getMovimentoContabilPUBO().verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persists an imported bean through the movement BO.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		this.getMovimentoContabilPUBO().insereImportacao(bean);
	}

    /**
     * Static Class fields shared by every instance, filled on the first cache build.
     */
    static Class tipoMovimentoContabilClass;
    static Class tipoContaContabilClass;
    
    /**
     * Creates the movement BO on first call; every delegating method reaches the BO through here.
     */
    private MovimentoContabilPUBO getMovimentoContabilPUBO(){
    	if(this.movimentoContabilPUBO == null){
    		this.movimentoContabilPUBO = new MovimentoContabilPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
    	}
    	return this.movimentoContabilPUBO;
    }

}
