/*
 * Converts accounting movements between MovimentoContabil beans and fixed-field lines of
 * MOVIMENTOCONTABIL.TXT for one session and management unit. iniciar must run before anything that
 * delegates to movimentoContabilBO, because it is the only place that BO is created; it also
 * registers the six field layouts. gerarLinha writes those fields in the order iniciar registers
 * them. gerarBean reads them back by name, resolves the referenced account and movement type, and
 * reports failed lookups through the caller's error list. The account BO and the movement-type
 * cache are built lazily on first use and dropped again by finalizar.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipocontacontabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

public class MovimentoContabilImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    /**
     * File name that getNomeArquivoIntermediario reports for this record type.
     */
    public static final String MOVIMENTOCONTABIL = "MOVIMENTOCONTABIL.TXT";

    /**
     * Keys under which gerarBean reads each value from the parsed map; iniciar registers the
     * layouts under the same names.
     */
    private static final String CAMPO_ANO_CRIACAO_CONTA = "anoCriacaoConta";
    private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";
    private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";
    private static final String CAMPO_ANO_MES = "anoMes";
    private static final String CAMPO_VALOR_DEBITO = "valorDebito";
    private static final String CAMPO_VALOR_CREDITO = "valorCredito";

    /**
     * Assigned only in iniciar, and every delegating method dereferences it, so calling them
     * before iniciar raises NullPointerException.
     */
    private MovimentoContabilBO movimentoContabilBO;
    /**
     * Movement-type lookup table, built on first use with the released competencia and cleared by
     * finalizar.
     */
    private TabelaBasicaCacheBO instanceTipoMovimentoContabilBO;
    /**
     * Created on first use by getContaContabilBO and cleared by finalizar.
     */
    private ContaContabilBO instanceContaContabilBO = null;

	public MovimentoContabilImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lists stored movements for the competencia currently released in the base class.
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.movimentoContabilBO
				.getListMovimentoContabil(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.movimentoContabilBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.movimentoContabilBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.movimentoContabilBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same listing, but for a competencia chosen by the caller.
	 */
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.movimentoContabilBO.getListMovimentoContabil(competencia);
	}

	/**
	 * Fields go out in the order registered in iniciar. The bean's account and movement type must
	 * be non-null, since their codes are read directly.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		MovimentoContabil movimentocontabil = (MovimentoContabil) bean;
		super.criarLinha();
		super.addCampo(movimentocontabil.getContacontabil().getDataanocriacao()); // anoCriacaoConta
		super.addCampo(movimentocontabil.getContacontabil().getCodigoconta()); // CodigoContaContabil
		super.addCampo(movimentocontabil.getTipomovimentocontabil().getCodigotipomovimentocontabil()); // tipoMovimento
		super.addCampo(movimentocontabil.getAnomes()); // anoMes
		super.addCampo(movimentocontabil.getValordebito()); // valordebito
		super.addCampo(movimentocontabil.getValorcredito()); // valorcredito
		return super.getLinha();
	}

	/**
	 * Layout widths: 4 for the account creation year, 50 for the account code, 2 for the movement
	 * type, 6 for year-month and 16 for each amount.
	 */
	public void iniciar() throws ImpExpException {
		this.movimentoContabilBO = new MovimentoContabilBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO_CONTA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL,
				ImpExpConfig.TIPO_CARACTER, 50, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_ANO_MES,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_DEBITO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_CREDITO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	/**
	 * Drops the lazily built helpers so the next use rebuilds them, the type cache against the
	 * competencia released at that time; movimentoContabilBO is kept.
	 */
	public void finalizar() throws ImpExpException {
		this.instanceContaContabilBO = null;
		this.instanceTipoMovimentoContabilBO = null;
	}

	public String getNomeArquivoIntermediario() {
		return MOVIMENTOCONTABIL;
	}

    /**
     * Builds the type cache once per instance. The Class object is loaded by name once and kept in
     * the static field shared by every instance. A missing class surfaces as NoClassDefFoundError,
     * an Error that the checked catches of callers do not intercept.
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

	public ContaContabilBO getContaContabilBO() {
		if (this.instanceContaContabilBO == null){
			this.instanceContaContabilBO = new ContaContabilBO(sessionID, super.getIdentificadorUnidadeGestora());
		}
		return this.instanceContaContabilBO;
	}

	/**
	 * Gerar um movimento contabil
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		MovimentoContabil movimentocontabil = new MovimentoContabil();
		// Values are read by the names registered in iniciar.
		int anoCriacao = super.getValorInt(map, CAMPO_ANO_CRIACAO_CONTA);
		String codigoContaContabil = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);
		int anoMes = super.getValorInt(map, CAMPO_ANO_MES);
		double valorDebito = super.getValorDouble(map, CAMPO_VALOR_DEBITO);
		double valorCredito = super.getValorDouble(map, CAMPO_VALOR_CREDITO);
		long competencia = super.getCompetenciaLiberada();
		ContaContabil contacontabilBean = null;
		// Any exception from this first lookup is swallowed and leaves the account null, so the
		// fallbacks below still get their chance.
		try {
                  contacontabilBean = this.getContaContabilBO().getChaveUnica(anoCriacao, codigoContaContabil);
		} catch (Exception e) {
			// Se deu erro, deixa o bean NULL.
		}		
		
		// Se for UG estadual modular, tenta achar a conta contabil de 2008
	      if ( contacontabilBean == null){
	          // First fallback for estadual modular units: the same code with creation year 2008.
	          // For example, a line with year 2011 and code C that finds nothing is retried as
	          // (2008, C).
	          if (this.isUGEstadualModular()){
	              contacontabilBean = this.getContaContabilBO().getChaveUnica(2008,codigoContaContabil);
	          }
	      }		
		
		// Se for UG estadual modular, tenta achar a conta contabil analitica e
		// criar uma nova conta analitica a partir dela
        if (contacontabilBean == null) {
        	if (this.isUGEstadualModular()){
        		// Last fallback: an analitica lookup for the original year. A hit is copied field
        		// by field into a new account flagged analitica, with its type taken from the
        		// account-type cache, and the copy is saved before it is used.
        		contacontabilBean = this.getContaContabilBO().getChaveUnicaAnalitica(anoCriacao, codigoContaContabil, false);
        		if (contacontabilBean != null){
        			ContaContabil novaConta = new ContaContabil();
        			novaConta.setCodigoagenciabancaria(contacontabilBean.getCodigoagenciabancaria());
        			novaConta.setCodigoAgenciaBancariaAnterior(contacontabilBean.getCodigoAgenciaBancariaAnterior());
        			novaConta.setCodigobanco(contacontabilBean.getCodigobanco());
        			novaConta.setCodigoconta(contacontabilBean.getCodigoconta());
        			novaConta.setCodigocontabancaria(contacontabilBean.getCodigocontabancaria());
        			novaConta.setCodigoContaBancariaAnterior(contacontabilBean.getCodigoContaBancariaAnterior());
        			novaConta.setCompetencia(contacontabilBean.getCompetencia());
        			novaConta.setContasuperior(contacontabilBean.getContasuperior());
        			novaConta.setDataanocriacao(contacontabilBean.getDataanocriacao());
        			novaConta.setDescricaoconta(contacontabilBean.getDescricaoconta());
        			novaConta.setIdentificadorUnidadeGestora(contacontabilBean.getIdentificadorUnidadeGestora());
        			novaConta.setIndicativocontaanalitica(true);
        			novaConta.setNaturezasaldo(contacontabilBean.getNaturezasaldo());
        			novaConta.setNomeconta(contacontabilBean.getNomeconta());
        			novaConta.setNumeronivel(contacontabilBean.getNumeronivel());
        			novaConta.setTipocontacontabil((Tipocontacontabil)this.getContaContabilBO().getTipoContaContabilCacheBO().get(9L));
        			try {
						// If saving fails, its error code is added to lstErro and the account goes
						// back to null for the check below.
						this.getContaContabilBO().saveProcess(novaConta, 2);
						contacontabilBean = novaConta;
					} catch (SfingeSuperException e) {
        				contacontabilBean = null;
        				lstErro.add(new SfingeBusinessException(e.getErrorCode()));
					}
        		}
        	}        
        }
		// The resolved account, possibly null, goes to the base-class check with message 1640 and
		// the movement label.
		super.verificarBean(contacontabilBean, 1640L, lstErro, new String[] { "Movimento Cont\u00e1bil" });
		// Busca o tipo de movimento contabil
		Tipomovimentocontabil tipomovimentocontabilBean = (Tipomovimentocontabil)this.getTipoMovimentoContabilCacheBO().get(tipoMovimento);
		super.verificarBean(tipomovimentocontabilBean, 1644L, lstErro);
		// Carrega o movimento contabil
		movimentocontabil.setContacontabil(contacontabilBean);
		movimentocontabil.setTipomovimentocontabil(tipomovimentocontabilBean);
		movimentocontabil.setAnomes(anoMes);
		movimentocontabil.setValordebito(valorDebito);
		movimentocontabil.setValorcredito(valorCredito);
		// The released competencia is narrowed from long to int.
		movimentocontabil.setCompetencia((int)competencia);
		// Retorna
		return movimentocontabil;
	}

	/**
	 * Unique-key check, delegated to the movement BO.
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		this.movimentoContabilBO.verificarChaveUnica(bean);
	}

	/**
	 * Import-time business rules, delegated to the BO, which adds its findings to lstErro.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.movimentoContabilBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persists an imported bean through the movement BO.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		this.movimentoContabilBO.insereImportacao(bean);
	}

    /**
     * Static, so the loaded Tipomovimentocontabil class is shared by every instance.
     */
    static Class tipoMovimentoContabilClass;

}
