/*
 * Converts accounting entries (LancamentoContabil) to and from fixed-field lines of the
 * intermediate file LANCAMENTOCONTABIL.TXT. iniciar registers the eight-field layout and creates
 * the LancamentoContabilBO and the account cache, so it must run before any method that delegates
 * to them. On export, getListaRegistro loads entries for a competência and gerarLinha writes their
 * fields in layout order. On import, gerarBean reads the same fields from a map, resolves the
 * account, entry type and movement type, passes each to checks that receive lstErro, and builds
 * the entity that incluir then persists. Business-rule checks for both directions are delegated to
 * LancamentoContabilBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits the field-layout, line-building and value-reading helpers from ImpExpConfigBO and
 * supplies the IRemConfigBO methods used on export.
 */
public class LancamentoContabilImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	/**
	 * Nome do arquivo para o intermediário.
	 */
	public static final String LANCAMENTOCONTABIL = "LANCAMENTOCONTABIL.TXT";

	/**
	 * These names serve both as the layout field names registered in iniciar and as the map keys
	 * read in gerarBean, so changing one changes both directions.
	 */
	private static final String CAMPO_NUMERO_SLIP = "numeroSlip";

	private static final String CAMPO_NUMERO_SEQUENCIAL = "numeroSequencial";

	private static final String CAMPO_TIPO_LANCAMENTO = "tipoLancamento";

	private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";

	private static final String CAMPO_ANO_CRIACAO_CONTA = "anoCriacaoConta";

	private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";

	private static final String CAMPO_DATA_LANCAMENTO = "dataLancamento";

	private static final String CAMPO_VALOR_LANCAMENTO = "valorLancamento";

	/**
	 * Created on the first call to its getter and bound to the competência liberada in effect at
	 * that moment.
	 */
	private TabelaBasicaCacheBO instanceTipoMovimentoContabilBO;

	private TabelaBasicaCacheBO instanceTipoLancamentoBO;

	/**
	 * Created lazily by getContaContabilBO and reused for every account lookup of this instance.
	 */
	private ContaContabilBO instanceContaContabilBO = null;

	/**
	 * Assigned only in iniciar; every delegating method dereferences it and fails with
	 * NullPointerException if iniciar has not run.
	 */
	private LancamentoContabilBO lancamentoContabilBO;

	Date inicio;

	/**
	 * Key is the int year concatenated with the account code, e.g. 2020 and "1.1.1" give
	 * "20201.1.1"; only found accounts are stored, so a missing account is looked up in the
	 * database again for each record that names it.
	 */
	Map contas;

	public LancamentoContabilImpExpBO(final String sessionID,
			final int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Uses the competência liberada from the configuration; the overload below takes it as an
	 * argument.
	 */
	@SuppressWarnings("unchecked")
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.lancamentoContabilBO.getLancamentoContabil(
				this.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.lancamentoContabilBO.verificarRegraNegocioRem(bean, lstErro);

	}

	public boolean verificarRegraIndividual() {
		return this.lancamentoContabilBO.verificarRegraIndividual();
	}

	/**
	 * List-level check, unlike the per-bean overload above; both only delegate.
	 */
	@SuppressWarnings("unchecked")
	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.lancamentoContabilBO.verificarRegraNegocioRem(lstErro);
	}

	@SuppressWarnings("unchecked")
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return this.lancamentoContabilBO.getLancamentoContabil(competencia);
	}

	/**
	 * The bean's tipolancamento, tipomovimentocontabil and contacontabil are dereferenced, so each
	 * must be non-null or this throws NullPointerException.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		LancamentoContabil lancamentocontabil = (LancamentoContabil) bean;

		// Starts a fresh line; the addCampo calls must follow the order of the add calls in
		// iniciar, because each value fills the field at the same position.
		super.criarLinha();
		super.addCampo(lancamentocontabil.getNumeroslip());
		super.addCampo(lancamentocontabil.getNumerosequencial());
		super.addCampo(lancamentocontabil.getTipolancamento()
				.getCodigotipolancamento());
		super.addCampo(lancamentocontabil.getTipomovimentocontabil()
				.getCodigotipomovimentocontabil());
		super.addCampo(lancamentocontabil.getContacontabil().getDataanocriacao());
		super.addCampo(lancamentocontabil.getContacontabil().getCodigoconta());
		super.addCampo(lancamentocontabil.getDatalancamento());
		super.addCampo(lancamentocontabil.getValorlancamento());

		return super.getLinha();
	}

	/**
	 * {@inheritDoc}
	 */
	public void iniciar() throws ImpExpException {
		this.inicio = new Date();
		this.contas = new HashMap();
		// Built here rather than in the constructor, which is why this method must run first.
		this.lancamentoContabilBO = new LancamentoContabilBO(
				this.getSessionID(), this.getIdentificadorUnidadeGestora());

		// Each add appends one field, so call order fixes its position (shown by the trailing
		// index comments 0 to 7); the number is the field width, e.g. 16 characters for the slip
		// and 8 for the date.
		super.add(new ImpExpConfig(CAMPO_NUMERO_SLIP,
				ImpExpConfig.TIPO_CARACTER, 16, true, true)); // 0

		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 8, true, true)); // 1
		super.add(new ImpExpConfig(CAMPO_TIPO_LANCAMENTO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false)); // 2
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false)); // 3
		super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO_CONTA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false)); // 4
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL,
				ImpExpConfig.TIPO_CARACTER, 50, true, false)); // 5
		super.add(new ImpExpConfig(CAMPO_DATA_LANCAMENTO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false)); // 6
		super.add(new ImpExpConfig(CAMPO_VALOR_LANCAMENTO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO, 16, true, false)); // 7

	}

	/**
	 * {@inheritDoc}
	 */
	public void finalizar() throws ImpExpException {

	}

	/**
	 * {@inheritDoc}
	 */
	public String getNomeArquivoIntermediario() {
		return LANCAMENTOCONTABIL;
	}

	/**
	 * On the first call this builds the BO from the sessionID field and the unit identifier, then
	 * returns the same instance.
	 */
	public ContaContabilBO getContaContabilBO() {
		if (this.instanceContaContabilBO == null) {
			this.instanceContaContabilBO = new ContaContabilBO(this.sessionID,
					this.getIdentificadorUnidadeGestora());
		}
		return this.instanceContaContabilBO;
	}

	/**
	 * Static, so the Class loaded by name is shared by every instance after the first load.
	 */
	static Class classeTipoMovimentoContabil;

	/**
	 * TabelaBasicaCacheBO do tipo de movimento contábil
	 */
	public TabelaBasicaCacheBO getTipoMovimentoContabilCacheBO()
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		// After the first call the cache stays bound to the competência read here, even if the
		// configured competência changes later.
		if (this.instanceTipoMovimentoContabilBO == null) {

			String sessionID = this.getSessionID();

			Class classe = classeTipoMovimentoContabil;
			try {
				if (classe == null) {
					classe = classeTipoMovimentoContabil = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipomovimentocontabil");
				}

			} catch (ClassNotFoundException e) {
				// Rethrown as an Error, so a missing bean class escapes the declared checked
				// exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			this.instanceTipoMovimentoContabilBO = new TabelaBasicaCacheBO(
					sessionID, classe, this.getCompetenciaLiberada());
		}

		return this.instanceTipoMovimentoContabilBO;

	}

	static Class classeTipoLancamento;

	/**
	 * TabelaBasicaCacheBO do tipo de lançamento
	 */
	public TabelaBasicaCacheBO getTipoLancamentoCacheBO()
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		// Same lazy pattern as the movement-type cache, with its own static Class field.
		if (this.instanceTipoLancamentoBO == null) {

			String sessionID = this.getSessionID();

			Class classe = classeTipoLancamento;
			try {
				if (classe == null) {
					classe = classeTipoLancamento = Class
							.forName("br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Tipolancamento");
				}

			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			this.instanceTipoLancamentoBO = new TabelaBasicaCacheBO(sessionID,
					classe, this.getCompetenciaLiberada());
		}

		return this.instanceTipoLancamentoBO;

	}

	@SuppressWarnings("unchecked")
	public Object gerarBean(final Map map, final List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		LancamentoContabil lancamentocontabil = new LancamentoContabil();

		String numeroSlip = super.getValorString(map, CAMPO_NUMERO_SLIP);

		int numeroSequencial = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL);
		int tipoLancamento = super.getValorInt(map, CAMPO_TIPO_LANCAMENTO);
		int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);
		int anoCriacao = super.getValorInt(map, CAMPO_ANO_CRIACAO_CONTA);
		String codigoContaContabil = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		Date dataLancamento = super.getValorDate(map, CAMPO_DATA_LANCAMENTO);
		double valorLancamento = super.getValorDouble(map,
				CAMPO_VALOR_LANCAMENTO);

		// Taken from the configuration, not from the file, and stored on the entity as an int.
		long competencia = this.getCompetenciaLiberada();
		// The date check and the three bean checks below receive lstErro; this method never reads
		// lstErro itself and builds the bean whatever was recorded.
		this.verificarData(dataLancamento, "Data do Lançamento Contábil",
				lstErro);

		//Verificando se a conta contábil já foi verificada
		ContaContabil contacontabilBean = (ContaContabil) this.contas.get(anoCriacao + codigoContaContabil);

		// Cache miss: looks up the account by its unique key of creation year and code.
		if (contacontabilBean == null) {
			//não existe... verificar no banco
			contacontabilBean = this.getContaContabilBO()
					.getChaveUnica(anoCriacao,codigoContaContabil);

			//se o código existir armazenar para futuras rodadas
			if (contacontabilBean != null) {
				this.contas.put(anoCriacao + codigoContaContabil,
						contacontabilBean);
			}
		}

		//verificar se o TIPO EXISTE
		Tipolancamento tipolancamentoBean = (Tipolancamento) this
				.getTipoLancamentoCacheBO().get(tipoLancamento);
		

		Tipomovimentocontabil tipomovimentocontabilBean = (Tipomovimentocontabil) this
				.getTipoMovimentoContabilCacheBO().get(tipoMovimento);

		// Each of the three lookups is passed to verificarBean with its own message code; a null
		// bean is still assigned to the entity afterwards.
		super.verificarBean(contacontabilBean, 1640L, lstErro,
				new String[] {"Lançamento Contábil"});	
		super.verificarBean(tipolancamentoBean, 1641L, lstErro);
		super.verificarBean(tipomovimentocontabilBean, 1642L, lstErro);

		lancamentocontabil.setNumeroslip( numeroSlip );
		lancamentocontabil.setNumerosequencial( numeroSequencial);
		lancamentocontabil.setTipolancamento( tipolancamentoBean );
		lancamentocontabil.setTipomovimentocontabil( tipomovimentocontabilBean );
		lancamentocontabil.setContacontabil( contacontabilBean );
		lancamentocontabil.setDatalancamento( dataLancamento );
		lancamentocontabil.setValorlancamento( valorLancamento );
		lancamentocontabil.setCompetencia( (int)competencia );
		
				
		return lancamentocontabil;
	}

	public void verificarChaveUnica(final Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {

	}

	/**
	 * Import-side rules, distinct from the verificarRegraNegocioRem checks used on export.
	 */
	@SuppressWarnings("unchecked")
	public void verificarRegraNegocioImp(final Object bean, final List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.lancamentoContabilBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(final Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Persistence is left to LancamentoContabilBO.insereImportacao; nothing here checks
		// lstErro before inserting.
		this.lancamentoContabilBO.insereImportacao(bean);
	}
}
