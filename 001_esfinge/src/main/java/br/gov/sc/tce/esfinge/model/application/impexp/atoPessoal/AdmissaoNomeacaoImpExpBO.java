/*
 * Converts personnel admission and appointment records (AdmissaoNomeacao with its AtoPessoal) to
 * and from fixed-layout text lines for the ImpExpConfigBO import/export framework. iniciar
 * registers the column layout, gerarLinha writes a record's values in that same column order, and
 * gerarBean reads parsed values from a map keyed by the column names. gerarBean resolves each
 * referenced entity through lazily created BOs and hands every lookup result to verificarBean so
 * failures can be reported in lstErro. Rule checks, unique-key checks, insertion and listing go to
 * an AdmissaoNomeacaoBO that iniciar assigns, so iniciar has to run before any of those delegating
 * methods.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.admissaoNomeacao.AdmissaoNomeacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoAtoPessoal.TipoAtoPessoalBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Extending ImpExpConfigBO supplies the line building, value parsing and competence helpers used
 * below; the IRemConfigBO methods are the remessa-side checks and the listing by an explicit
 * competence.
 */
public class AdmissaoNomeacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * These BOs start as null and are created once per instance by the private getters at the end
	 * of the class, each with this instance's session ID and unit identifier.
	 */
	private CargoBO cargoBO;
	private ConcursoBO concursoBO;
	private ResultadoConcursoBO resultadoConcursoBO;
	private ServidorBO servidorBO;
	private TextoJuridicoBO textoJuridicoBO;
	private VencimentoCargoBO vencimentoCargoBO;
	private CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO;
	/**
	 * Loaded once by getTipoAtoAdmissao and reused for every bean that gerarBean builds.
	 */
	private TipoAtoPessoal tipoAtoPessoal;
	/**
	 * Despite its name, this field holds a TabelaBasicaCacheBO over TipoQuadroPessoal, created by
	 * getTipoQuadroPessoalCacheBO on first use.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO;
	/**
	 * Intermediate file name handed to the framework through getNomeArquivoIntermediario.
	 */
	public static final String ADMISSAONOMEACAO = "ADMISSAONOMEACAO.TXT";

	/**
	 * Each name serves both as a column name in iniciar and as the map key read in gerarBean, so
	 * renaming one affects both directions.
	 */
	private static final String CAMPO_NUMERO_ATO = "numeroAto";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_ATO = "dataInicioVigenciaAto";
	private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";
	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";
	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";
	private static final String CAMPO_DESCRICAO_LOTACAO = "descricaoLotacao";
	private static final String CAMPO_TIPO_EDITAL_CONCURSO = "tipoEditalConcurso";
	private static final String CAMPO_NUMERO_EDITAL = "numeroEdital";
	private static final String CAMPO_NUMERO_INSCRICAO_APROVADO = "numeroInscricaoAprovado";
	private static final String CAMPO_DATA_POSSE = "dataPosse";
	private static final String CAMPO_DATA_PRORROGACAO_POSSE = "dataProrrogacaoPosse";
	private static final String CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO = "descricaoCargoAnteriorOcupado";
	private static final String CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR = "dataDesligamentoCargoAnterior";
	private static final String CAMPO_VALOR_VENCIMENTO = "valorVencimento";

	/**
	 * Null until iniciar runs; every delegating method dereferences it.
	 */
	private AdmissaoNomeacaoBO admissaoNomeacaoBO;

	/**
	 * The session ID and unit identifier kept by the superclass are reused for every BO this class
	 * creates.
	 */
	public AdmissaoNomeacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() throws ImpExpException {

		// The delegate is created here rather than in the constructor, so a fresh one is made each
		// time iniciar is called.
		admissaoNomeacaoBO = new AdmissaoNomeacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// The order of these add calls defines the column order. gerarLinha appends its values in
		// exactly this order, so adding or moving a column means changing both places. The
		// arguments are the column name, the value type, the width, and two flags as ImpExpConfig
		// defines them.
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 100, false, false));

		// These three columns identify the contest result. gerarBean treats an
		// approved-inscription number of 0 as "no contest" and skips all three lookups.
		super.add(new ImpExpConfig(CAMPO_TIPO_EDITAL_CONCURSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO_APROVADO, ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PRORROGACAO_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		// The salary value uses the financial type constant, which the base class provides as
		// TIPO_VALOR_FINACEIRO.
		super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	}

	/**
	 * Import-side rule validation is done entirely by AdmissaoNomeacaoBO, which writes any
	 * violations into lstErro.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		admissaoNomeacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		admissaoNomeacaoBO.verificarChaveUnica(bean);
	}

	/**
	 * Persists a bean produced by gerarBean through the delegate's import insert.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		admissaoNomeacaoBO.insereImportacao(bean);
	}

	/**
	 * No end-of-run work is done; the cached BOs and lookup beans stay on the instance.
	 */
	public void finalizar() throws ImpExpException {
	}

	/**
	 * Export lists the records of the competence the superclass reports as released.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return admissaoNomeacaoBO.getLstAdmissaoNomeacaoPorCompetencia(super.getCompetenciaLiberada());
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// The cast throws ClassCastException if the framework passes any other bean type.
		AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) bean;

		// criarLinha starts a new line in the superclass, and each addCampo appends the next
		// column in layout order.
		super.criarLinha();
		super.addCampo(admissaoNomeacao.getAtoPessoal().getNumeroAto());
		// The dataInicioVigenciaAto column is filled from AtoPessoal's getDataInicioVigenciaCargo,
		// because gerarBean stores the act's start date in that same property.
		super.addCampo(admissaoNomeacao.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getDataPublicacao());

		super.addCampo(admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula());
		// This getter chain requires the act to have a servidor, a cargo and the cargo's
		// TipoQuadroPessoal.
		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());

		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getDescricaoLotacao());

		// With no contest result, the placeholders 0, "" and 0 fill the edital type, edital number
		// and inscription columns. Re-importing such a line reads inscription 0, so gerarBean
		// again leaves the result null.
		if (admissaoNomeacao.getResultadoConcurso() == null) {
			super.addCampo(0);
			super.addCampo("");
			super.addCampo(0);
		} else {
			// The edital number column is taken from the legal text of the contest. gerarBean
			// reverses this by looking up TextoJuridico by that number.
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital().getCodigoTipoEdital());
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getNumeroInscricaoAprovado());
		}

		// The remaining columns come from AdmissaoNomeacao itself, still in layout order.
		super.addCampo(admissaoNomeacao.getDataPosse());
		super.addCampo(admissaoNomeacao.getDataProrrogacaoPosse());
		super.addCampo(admissaoNomeacao.getDescricaoCargoAnteriorOcupado());
		super.addCampo(admissaoNomeacao.getDataDesligamentoCargoAnterior());
		super.addCampo(admissaoNomeacao.getValorVencimento());

		return super.getLinha();
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		// Missing references do not stop the build. Each lookup result is passed to verificarBean
		// together with a message code and the searched keys, and the bean is returned even when
		// some references are null.
		AdmissaoNomeacao admissaoNomeacao = new AdmissaoNomeacao();
		AtoPessoal atoPessoal = new AtoPessoal();

		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);

		// The code is read as a long and narrowed to int for the cache lookup and for the error
		// text.
		long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);

		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);

		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		String descricaoLotacao = super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);
		long tipoEditalConcurso = super.getValorLong(map, CAMPO_TIPO_EDITAL_CONCURSO);
		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		long numeroInscricaoAprovado = super.getValorLong(map, CAMPO_NUMERO_INSCRICAO_APROVADO);
		Date dataPosse = super.getValorDate(map, CAMPO_DATA_POSSE);
		Date dataProrrogacaoPosse = super.getValorDate(map, CAMPO_DATA_PRORROGACAO_POSSE);
		String descricaoCargoAnteriorOcupado = super.getValorString(map, CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO);
		Date dataDesligamentoCargoAnterior = super.getValorDate(map, CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR);
		double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
		// The released competence is stamped on both the act and the admission at the end of the
		// method.
		long competencia = super.getCompetenciaLiberada();

		// The act type always comes from getTipoAtoAdmissao, never from the line.
		TipoAtoPessoal tipoAtoPessoalBean = getTipoAtoAdmissao();
		// The TipoQuadroPessoal cache is keyed by the integer code from the line. The null check
		// further down decides whether the cargo can be looked up at all.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO().get((int) tipoQuadro);

		super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[] { tipoQuadro + "" });

		// The salary table is looked up by group, reference and level at the act's start date, not
		// the cargo's start date.
		VencimentoCargo vencimentoCargoBean = getVencimentoCargoBO().getVencimentoCargoAtoPessoal(codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto);
		super.verificarBean(vencimentoCargoBean, 4413L, lstErro, new String[] { codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel });

		// The servidor is found by its registration number alone.
		Servidor servidorBean = getServidorBO().getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean, 3020L, lstErro, new String[] { numeroMatricula });

		// The cargo lookup runs only when the quadro type resolved. Any exception from the lookup
		// is printed and swallowed, which leaves cargoBean null so that verificarBean below
		// reports it instead of aborting the line.
		Cargo cargoBean = null;
		if (tipoQuadroPessoalBean != null) {
			try {
				cargoBean = getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// For example, cargo "123" with quadro 2 is reported as "123/2 de " followed by the start
		// date formatted by Util.formataDataDDMMAAAA.
		super.verificarBean(cargoBean, 3322L, lstErro, new String[] { codigoCargo + "/" + tipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });

		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;

		// This getChaveUnica takes level before reference, unlike the salary lookup above, and it
		// needs the resolved cargo's id.
		if (cargoBean != null) {
			try {
				cargoGrupoReferenciaNivel = getCargoGrupoReferenciaNivelBO().getChaveUnica(codigoGrupo, codigoNivel, codigoReferencia, cargoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The report uses the stored cargo code when the cargo was found, and otherwise the raw
		// code from the line.
		super.verificarBean(cargoGrupoReferenciaNivel, 2077L, lstErro, new String[] { codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel + "/" + (cargoBean != null ? cargoBean.getCodigoCargo() : codigoCargo) });

		TextoJuridico textoJuridicoBean = null;
		Concurso concursoBean = null;
		ResultadoConcurso resultadoConcursoBean = null;

		// Only a nonzero inscription triggers the chain legal text, then contest, then result.
		// Each step runs only if the previous one found a bean, so with inscription 0 all three
		// stay null and the admission carries no contest result.
		if (numeroInscricaoAprovado != 0) {
			textoJuridicoBean = getTextoJuridicoBO().getChaveUnica(numeroEdital, 4L);
			// This check passes no message parameters, unlike the other verificarBean calls.
			super.verificarBean(textoJuridicoBean, 7010L, lstErro);

			if (textoJuridicoBean != null) {
				try {
					concursoBean = getConcursoBO().getChaveUnica(textoJuridicoBean.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			super.verificarBean(concursoBean, 6806L, lstErro, new String[] { numeroEdital });

			// The contest result is matched by inscription number within the found contest's id;
			// lookup exceptions are swallowed and leave it null.
			if (concursoBean != null) {
				try {
					resultadoConcursoBean = getResultadoConcursoBO().getResultadoConcursoAdmissaoNomeacao(numeroInscricaoAprovado, concursoBean.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// For example, edital "05/2010" with inscription 17 is reported as "05/2010/17".
			super.verificarBean(resultadoConcursoBean, 6808L, lstErro, new String[] { numeroEdital + "/" + numeroInscricaoAprovado });

		}

		// Assembly uses whatever the lookups returned, including nulls, so a caller must consult
		// lstErro before persisting via incluir.
		atoPessoal.setNumeroAto(numeroAto);
		// The act's start date is stored in the DataInicioVigenciaCargo property, which gerarLinha
		// reads back for the act start column.
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacaoAto);
		atoPessoal.setDescricaoLotacao(null);
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoalBean);
		atoPessoal.setVencimentoCargo(vencimentoCargoBean);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		atoPessoal.setCompetencia((int) competencia);
		atoPessoal.setDescricaoLotacao(descricaoLotacao);

		admissaoNomeacao.setDataPosse(dataPosse);
		admissaoNomeacao.setDataProrrogacaoPosse(dataProrrogacaoPosse);
		admissaoNomeacao.setDescricaoCargoAnteriorOcupado(descricaoCargoAnteriorOcupado);
		admissaoNomeacao.setDataDesligamentoCargoAnterior(dataDesligamentoCargoAnterior);
		// Null whenever the inscription was 0 or any step of the contest chain failed.
		admissaoNomeacao.setResultadoConcurso(resultadoConcursoBean);
		admissaoNomeacao.setAtoPessoal(atoPessoal);
		admissaoNomeacao.setCompetencia((int) competencia);
		admissaoNomeacao.setValorVencimento(valorVencimento);

		return admissaoNomeacao;
	}

	/**
	 * Names the intermediate file the framework reads from or writes to.
	 */
	public String getNomeArquivoIntermediario() {
		return ADMISSAONOMEACAO;
	}

	/**
	 * Per-bean remessa validation, delegated to AdmissaoNomeacaoBO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		admissaoNomeacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * The delegate decides whether the per-bean remessa checks apply.
	 */
	public boolean verificarRegraIndividual() {
		return admissaoNomeacaoBO.verificarRegraIndividual();
	}

	/**
	 * Whole-batch remessa validation with no single bean, also delegated.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		admissaoNomeacaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Unlike the no-argument overload, the competence is supplied by the caller instead of taken
	 * from the released competence.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return admissaoNomeacaoBO.getLstAdmissaoNomeacaoPorCompetencia(competencia);
	}

	/**
	 * Fetched once by the fixed key 1 and reused for every later gerarBean call on this instance.
	 */
	private TipoAtoPessoal getTipoAtoAdmissao() throws SfingeApplicationException, SfingeHibernateException {
		if (tipoAtoPessoal == null) {
			TipoAtoPessoalBO tipoAtoPessoalBO = new TipoAtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
			tipoAtoPessoal = tipoAtoPessoalBO.getChaveUnica(1);
		}
		return tipoAtoPessoal;
	}

	/**
	 * The cache is created with the competence released at first call. Later calls on the same
	 * instance reuse it even if the released competence changes.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if (tipoQuadroPessoalBO == null) {
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}

	/**
	 * Each getter below creates its BO once, on first use, with this instance's session and unit,
	 * so only the lookups gerarBean actually reaches get a BO.
	 */
	private CargoBO getCargoBO() {
		if (cargoBO == null) {
			cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoBO;
	}

	private ConcursoBO getConcursoBO() {
		if (concursoBO == null) {
			concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return concursoBO;
	}

	private CargoGrupoReferenciaNivelBO getCargoGrupoReferenciaNivelBO() {
		if (cargoGrupoReferenciaNivelBO == null) {
			cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoGrupoReferenciaNivelBO;
	}

	private ResultadoConcursoBO getResultadoConcursoBO() {
		if (resultadoConcursoBO == null) {
			resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return resultadoConcursoBO;
	}

	private ServidorBO getServidorBO() {
		if (servidorBO == null) {
			servidorBO = new ServidorBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return servidorBO;
	}

	private TextoJuridicoBO getTextoJuridicoBO() {
		if (textoJuridicoBO == null) {
			textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return textoJuridicoBO;
	}

	private VencimentoCargoBO getVencimentoCargoBO() {
		if (vencimentoCargoBO == null) {
			vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return vencimentoCargoBO;
	}

}
