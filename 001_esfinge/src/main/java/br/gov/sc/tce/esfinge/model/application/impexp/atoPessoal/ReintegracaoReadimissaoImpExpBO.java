/*
 * Converts reintegration/readmission records between beans and fixed-layout text lines for an
 * import/export and remittance framework. iniciar registers the seventeen fields and creates the
 * domain ReintegracaoReadimissaoBO that most other methods delegate to, so it must run first. On
 * import, gerarBean reads a map of field values, resolves each code to an entity or lookup-table
 * row, and builds a ReintegracaoReadmissao linked to a new AtoPessoal; the checking and inclusion
 * methods then hand that bean to the domain BO. On export, getListaRegistro fetches the records
 * for a competence and gerarLinha writes one line per bean in the same field order. Lookup tables
 * are loaded on demand and then reused by the instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.demissaoExoneracao.DemissaoExoneracaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.reintegracaoReadimissao.ReintegracaoReadimissaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Supplies field layout, bean building and line writing for reintegration/readmission records, and
 * forwards validation and persistence to ReintegracaoReadimissaoBO.
 */
public class ReintegracaoReadimissaoImpExpBO extends ImpExpConfigBO implements
	IRemConfigBO {

    /**
     * Intermediate file name that getNomeArquivoIntermediario returns.
     */
    public static final String REINTEGRACAOREADMISSAO = "REINTEGRACAOREADMISSAO.TXT";
    /**
     * Field keys. iniciar uses them to register the layout and gerarBean uses them to read values
     * from the parsed map, so renaming one here changes both.
     */
    private static final String CAMPO_NUMERO_ATO = "numeroAto";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
    private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
    private static final String CAMPO_DESCRICAO_FUNDAMENTO_LEGAL = "descricaoFundamentoLegal";
    private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
    private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
    private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
    private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
    private static final String CAMPO_TIPO_DECISAO = "tipoDecisao";
    private static final String CAMPO_DESCRICAO_FATOR_MOTIVADOR = "descricaoFatorMotivador";
    private static final String CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO = "descricaoCargoAnteriorOcupado";
    private static final String CAMPO_DESCRICAO_HABILITACAO = "descricaoHabilitacao";
    private static final String CAMPO_VALOR_VENCIMENTO = "valorVencimento";
    private static final String CAMPO_CODIGO_DECISAO = "codigoDecisao";
    /**
     * Named exactly like its type. It stays null until iniciar runs, so every delegating method
     * below throws NullPointerException if it is called earlier.
     */
    private ReintegracaoReadimissaoBO ReintegracaoReadimissaoBO;
    /**
     * Lookup-table caches, each built by its getter on first use and reused afterwards.
     */
    private TabelaBasicaCacheBO tipoQuadroPessoalBO;
    private TabelaBasicaCacheBO tipoAtoPessoalBO;
    private TabelaBasicaCacheBO tipoDecisaoReintegracaoBO;

    @SuppressWarnings("unchecked")
    public ReintegracaoReadimissaoImpExpBO(String sessionID,
	    int identificadorUnidadeGestora) {
	// Only passes the session and management unit to the superclass. No field is set here.
	super(sessionID, identificadorUnidadeGestora);
    }

    @Override
    public void iniciar() throws ImpExpException {
	// Uses the same session and unit as this object, so domain checks and inserts apply to the
	// same unit.
	ReintegracaoReadimissaoBO = new ReintegracaoReadimissaoBO(
		super.getSessionID(), super.getIdentificadorUnidadeGestora());
	// Each entry gives a key, a value type, a width and two flags. gerarLinha adds its values in
	// the same order as these entries, so changing one order means changing the other.
	super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER,
		16, true, true));
	super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO,
		ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO,
		ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	super.add(new ImpExpConfig(CAMPO_DESCRICAO_FUNDAMENTO_LEGAL,
		ImpExpConfig.TIPO_CARACTER, 255, false, false));
	super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA,
		ImpExpConfig.TIPO_CARACTER, 16, true, true));
	super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,
		ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
	super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO,
		ImpExpConfig.TIPO_CARACTER, 16, true, false));
	super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,
		ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO,
		ImpExpConfig.TIPO_CARACTER, 16, true, false));
	super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA,
		ImpExpConfig.TIPO_CARACTER, 16, true, false));
	super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL,
		ImpExpConfig.TIPO_CARACTER, 16, true, false));
	super.add(new ImpExpConfig(CAMPO_TIPO_DECISAO,
		ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
	super.add(new ImpExpConfig(CAMPO_DESCRICAO_FATOR_MOTIVADOR,
		ImpExpConfig.TIPO_CARACTER, 255, false, false));
	super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO,
		ImpExpConfig.TIPO_CARACTER, 100, true, false));
	super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO,
		ImpExpConfig.TIPO_CARACTER, 100, false, false));
	super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO,
		ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	// The last column holds the act-type code. gerarBean looks up TipoAtoPessoal with it, and
	// gerarLinha fills it from TipoAtoPessoal.
	super.add(new ImpExpConfig(CAMPO_CODIGO_DECISAO,
		ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
    }

    @Override
    public void verificarRegraNegocioImp(Object bean, List lstErro)
	    throws SfingeHibernateException, SfingeApplicationException {
	// Business rules for imported records live in the domain BO.
	this.ReintegracaoReadimissaoBO.verificarRegraImportacao(bean, lstErro);
    }

    @Override
    public void verificarChaveUnica(Object bean)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeUniqueKeyException {
	// Raises SfingeUniqueKeyException through the domain BO when the record's unique key already
	// exists.
	this.ReintegracaoReadimissaoBO.verificarChaveUnica(bean);
    }

    @Override
    public void incluir(Object bean) throws SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {
	// Persistence is done by the domain BO's import insert.
	this.ReintegracaoReadimissaoBO.insereImportacao(bean);
    }

    /**
     * Has nothing to release because no resources are opened here.
     */
    @Override
    public void finalizar() throws ImpExpException {
    }

    @Override
    public List getListaRegistro() throws NumberFormatException,
	    SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	// Lists only the records of the competence that the superclass reports as released.
	return this.ReintegracaoReadimissaoBO
		.getLstReintegracaoReadmissaoPorCompetencia(super
			.getCompetenciaLiberada());
    }

    @Override
    public String gerarLinha(Object bean) throws SfingeApplicationException,
	    SfingeBusinessException, SfingeHibernateException {

	// Fails with ClassCastException for any other bean type. The chained getters below also need
	// atoPessoal, its servidor, cargo, cargo's tipoQuadroPessoal, vencimentoCargo, tipoAtoPessoal
	// and the bean's tipoDecisaoReintegracao to be non-null.
	ReintegracaoReadmissao reintegracaoReadimissao = (ReintegracaoReadmissao) bean;

	super.criarLinha();

	super.addCampo(reintegracaoReadimissao.getAtoPessoal().getNumeroAto());

	// gerarBean stores the act's start date in AtoPessoal's dataInicioVigenciaCargo, so reading it
	// back here gives the act start date for the second column.
	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getDataInicioVigenciaCargo());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getDataPublicacao());

	super.addCampo(reintegracaoReadimissao.getDescricaoFundamentoLegal());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal().getServidor()
		.getNumeroMatricula());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal().getCargo()
		.getTipoQuadroPessoal().getCodigoTipoQuadro());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal().getCargo()
		.getCodigoCargo());

	// Unlike the second column, this is the cargo's own validity date, which gerarBean uses to
	// find the Cargo.
	super.addCampo(reintegracaoReadimissao.getAtoPessoal().getCargo()
		.getDataInicioVigenciaCargo());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getVencimentoCargo().getCodigoGrupo());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getVencimentoCargo().getCodigoReferencia());

	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getVencimentoCargo().getCodigoNivel());

	super
		.addCampo(reintegracaoReadimissao.getTipoDecisaoReintegracao()
			.getCodigoTipoDecisao());

	super.addCampo(reintegracaoReadimissao.getDescricaoFatorMotivador());

	super.addCampo(reintegracaoReadimissao
		.getDescricaoCargoAnteriorOcupado());

	super.addCampo(reintegracaoReadimissao.getDescricaoHabilitacao());

	super.addCampo(reintegracaoReadimissao.getValorVencimento());

	// Fills the codigoDecisao slot, which completes the mirror of the layout in iniciar.
	super.addCampo(reintegracaoReadimissao.getAtoPessoal()
		.getTipoAtoPessoal().getCodigoTipoAtoPessoal());

	return super.getLinha();
    }

    @Override
    public Object gerarBean(Map map, List lstErro)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {

	// Built on each call with this object's session and unit. Each one is used for one lookup
	// below.
	CargoBO cargoBO = new CargoBO(super.getSessionID(),
		super.getIdentificadorUnidadeGestora());

	ServidorBO servidorBO = new ServidorBO(super.getSessionID(),
		super.getIdentificadorUnidadeGestora());

	DemissaoExoneracaoBO demissaoExoneracaoBO = new DemissaoExoneracaoBO(
		super.getSessionID(), super.getIdentificadorUnidadeGestora());

	VencimentoCargoBO vencimentoCargoBO = new VencimentoCargoBO(super
		.getSessionID(), super.getIdentificadorUnidadeGestora());

	ReintegracaoReadmissao reintegracaoReadmissao = new ReintegracaoReadmissao();
	AtoPessoal atoPessoal = new AtoPessoal();

	// Every field is read before any check. The two dates are needed by the date checks, the
	// salary lookup and the cargo lookup.
	String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
	Date dataInicioVigenciaAto = super.getValorDate(map,
		CAMPO_DATA_INICIO_VIGENCIA_ATO);
	Date dataPublicacaoAto = super.getValorDate(map,
		CAMPO_DATA_PUBLICACAO_ATO);
	String descricaoFundamentoLegal = super.getValorString(map,
		CAMPO_DESCRICAO_FUNDAMENTO_LEGAL);
	String numeroMatricula = super.getValorString(map,
		CAMPO_NUMERO_MATRICULA);
	long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);
	String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
	Date dataInicioVigenciaCargo = super.getValorDate(map,
		CAMPO_DATA_INICIO_VIGENCIA_CARGO);
	String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
	String codigoReferencia = super.getValorString(map,
		CAMPO_CODIGO_REFERENCIA);
	String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
	long tipoDecisao = super.getValorLong(map, CAMPO_TIPO_DECISAO);
	String descricaoFatorMotivador = super.getValorString(map,
		CAMPO_DESCRICAO_FATOR_MOTIVADOR);
	String descricaoCargoAnteriorOcupado = super.getValorString(map,
		CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO);
	String descricaoHabilitacao = super.getValorString(map,
		CAMPO_DESCRICAO_HABILITACAO);
	double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
	int codigoDecisao = super.getValorInt(map, CAMPO_CODIGO_DECISAO);

	// The released competence is stamped on both the act and the record.
	long competencia = super.getCompetenciaLiberada();

	// Date checks and lookup checks pass their result with lstErro. Nothing here tests that
	// result, so a bean is still built and returned when a check fails, possibly holding null
	// references.
	super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato",
		lstErro);

	super.verificarData(dataPublicacaoAto, "Publicação Ato", lstErro);

	// TipoAtoPessoal

	TipoAtoPessoal tipoAtoPessoalBean = (TipoAtoPessoal) this
		.getTipoAtoPessoalCacheBO().get(codigoDecisao);

	// Keyed by codigoDecisao from the last column, not by tipoDecisao.
	super.verificarBean(tipoAtoPessoalBean, 1031L, lstErro);

	// VencimentoCargo

	VencimentoCargo vencimentoCargoBean = vencimentoCargoBO
		.getVencimentoCargoAtoPessoal(codigoGrupo, codigoReferencia,
			codigoNivel, dataInicioVigenciaAto);

	// Looked up with the act's start date, not the cargo date. The message argument joins the
	// three codes. For example, group "1", reference "2" and level "3" give "1/2/3 de " followed
	// by the formatted date.
	super.verificarBean(vencimentoCargoBean, 4412L, lstErro,
		new String[] { codigoGrupo + "/" + codigoReferencia + "/"
			+ codigoNivel + " de "
			+ Util.formataDataDDMMAAAA(dataInicioVigenciaAto) });

	// Servidor

	Servidor servidorBean = servidorBO.getChaveUnica(numeroMatricula);

	// The server is resolved by registration number alone, and the same number is used in the
	// message.
	super.verificarBean(servidorBean, 3020L, lstErro,
		new String[] { numeroMatricula });

	// TipoQuadroPessoal

	TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) this
		.getTipoQuadroPessoalCacheBO().get(tipoQuadro);

	// The numeric table code becomes a message argument through string concatenation. For example,
	// 5 becomes "5".
	super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro,
		new String[] { "" + tipoQuadro });

	// Cargo

	Cargo cargoBean = null;
	// The cargo lookup needs the staff-table id, so it is skipped when that table row is missing.
	// cargoBean then stays null and the check below reports it with code 3322.
	if (tipoQuadroPessoalBean != null) {
	    // Any exception from the lookup is printed and otherwise swallowed, leaving cargoBean
	    // null, so the check below reports it instead of the exception reaching the caller.
	    try {
		cargoBean = cargoBO.getChaveUnica(codigoCargo,
			tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	}
	// For example, cargo "10" in table 1 gives "10/1 de " followed by the formatted cargo date.
	super.verificarBean(cargoBean, 3322L, lstErro,
		new String[] { codigoCargo
			+ "/"
			+ tipoQuadro
			+ " de "
			+ Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });

	// TipoDecisaoReintegracao

	TipoDecisaoReintegracao tipoDecisaoReintegracaoBean = (TipoDecisaoReintegracao) this
		.getTipoDecisaoReintegracaoCacheBO().get((int) tipoDecisao);

	// tipoDecisao is read as long but narrowed to int for the lookup. A width-2 value fits without
	// loss.
	super.verificarBean(tipoDecisaoReintegracaoBean, 1037L,
		lstErro);

	// Demissao Exoneracao

	DemissaoExoneracao demissaoExoneracaoBean = demissaoExoneracaoBO
		.getDemissaoExoneracaoAtoPessoal(numeroMatricula);

	// The earlier dismissal is found by registration number only, without any date.
	super.verificarBean(demissaoExoneracaoBean, 1657L, lstErro);

	atoPessoal.setNumeroAto(numeroAto);
	atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
	atoPessoal.setDataPublicacao(dataPublicacaoAto);
	// The lotação description is not part of this layout, so it is cleared explicitly.
	atoPessoal.setDescricaoLotacao(null);
	atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
	atoPessoal.setVencimentoCargo(vencimentoCargoBean);
	atoPessoal.setServidor(servidorBean);
	atoPessoal.setCargo(cargoBean);
	// The long competence is narrowed to int, and the record gets the same value below.
	atoPessoal.setCompetencia((int) competencia);

	reintegracaoReadmissao
		.setDescricaoFatorMotivador(descricaoFatorMotivador);
	reintegracaoReadmissao
		.setDescricaoFundamentoLegal(descricaoFundamentoLegal);
	reintegracaoReadmissao
		.setDescricaoHabilitacao(descricaoHabilitacao);
	reintegracaoReadmissao
		.setDescricaoCargoAnteriorOcupado(descricaoCargoAnteriorOcupado);
	reintegracaoReadmissao.setValorVencimento(valorVencimento);
	reintegracaoReadmissao
		.setTipoDecisaoReintegracao(tipoDecisaoReintegracaoBean);
	reintegracaoReadmissao
		.setDemissaoExoneracao(demissaoExoneracaoBean);
	reintegracaoReadmissao.setAtoPessoal(atoPessoal);
	reintegracaoReadmissao.setCompetencia((int) competencia);

	return reintegracaoReadmissao;
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#getNomeArquivoIntermediario()
     */
    public String getNomeArquivoIntermediario() {
	// Name of the intermediate file for this record type.
	return REINTEGRACAOREADMISSAO;
    }

    /*
     * (non-Javadoc)
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object,
     *      java.util.List)
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
	// Remittance checks for a single bean are delegated to the domain BO.
	this.ReintegracaoReadimissaoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
	// Reports whether the domain BO wants per-record checks. That choice is made entirely by the
	// domain BO.
	return this.ReintegracaoReadimissaoBO.verificarRegraIndividual();

    }

    public void verificarRegraNegocioRem(List lstErro)
	    throws SfingeHibernateException, SfingeApplicationException {
	// Remittance checks over the whole set are delegated to the domain BO, with only the error
	// list passed.
	this.ReintegracaoReadimissaoBO.verificarRegraNegocioRem(lstErro);
    }

    /**
     * Unlike the no-argument overload, this lists records for any given competence rather than
     * only the released one.
     */
    @SuppressWarnings("unchecked")
    public List getListaRegistro(int competencia)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	return this.ReintegracaoReadimissaoBO
		.getLstReintegracaoReadmissaoPorCompetencia(competencia);
    }

    // Classes

    static Class tipoQuadroPessoalClass;
    /**
     * Class objects are resolved by name on first use and kept in static fields, so every instance
     * shares them.
     */
    static Class tipoAtoPessoalClass;
    static Class tipoDecisaoReintegracaoClass;

    public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO()
	    throws SfingeHibernateException, SfingeApplicationException,
	    SfingeBusinessException {

	// The cache is built once per instance with the competence released at that moment. A later
	// change of competence does not rebuild it.
	if (this.tipoQuadroPessoalBO == null) {

	    Class cls = tipoQuadroPessoalClass;
	    if (cls == null) {
		try {
		    cls = Class
			    .forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
		} catch (ClassNotFoundException ex) {
		    // A missing class becomes NoClassDefFoundError, an Error, so callers that catch only
		    // the declared exceptions do not see it.
		    throw new NoClassDefFoundError(ex.getMessage());
		}
		tipoQuadroPessoalClass = cls;
	    }

	    this.tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super
		    .getSessionID(), cls, super.getCompetenciaLiberada());
	}

	return this.tipoQuadroPessoalBO;
    }

    /**
     * Same lazy pattern as the staff-table cache, for act types looked up by codigoDecisao.
     */
    public TabelaBasicaCacheBO getTipoAtoPessoalCacheBO()
	    throws SfingeHibernateException, SfingeApplicationException,
	    SfingeBusinessException {

	if (this.tipoAtoPessoalBO == null) {

	    // The static slot is checked first, so Class.forName runs only until some instance has
	    // stored the class.
	    Class cls = tipoAtoPessoalClass;
	    if (cls == null) {
		try {
		    cls = Class
			    .forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal");
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
		tipoAtoPessoalClass = cls;
	    }

	    this.tipoAtoPessoalBO = new TabelaBasicaCacheBO(super
		    .getSessionID(), cls, super.getCompetenciaLiberada());
	}

	return this.tipoAtoPessoalBO;
    }

    /**
     * Same lazy pattern, for reintegration decision types looked up by the narrowed tipoDecisao.
     */
    public TabelaBasicaCacheBO getTipoDecisaoReintegracaoCacheBO()
	    throws SfingeHibernateException, SfingeApplicationException,
	    SfingeBusinessException {

	if (this.tipoDecisaoReintegracaoBO == null) {

	    Class cls = tipoDecisaoReintegracaoClass;
	    if (cls == null) {
		try {
		    cls = Class
			    .forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao");
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
		tipoDecisaoReintegracaoClass = cls;
	    }

	    // Like the other caches, this one is tied to the competence released when it is first
	    // requested.
	    this.tipoDecisaoReintegracaoBO = new TabelaBasicaCacheBO(super
		    .getSessionID(), cls, super.getCompetenciaLiberada());
	}

	return this.tipoDecisaoReintegracaoBO;
    }


    
}
