/*
 * Converts stage results of a public competition (ResultadoEtapa) to and from fixed-layout text
 * records in RESULTADOETAPA.TXT. iniciar creates the ResultadoEtapaBO and registers thirteen
 * fields; every other delegating method dereferences that BO, so iniciar must run first. For
 * export, getListaRegistro loads the results of a competence and gerarLinha writes each one in the
 * registered field order. For import, gerarBean reads one record's fields and resolves the related
 * entities one after another, feeding each lookup into the next and reporting misses through
 * lstErro; validation and insertion are then delegated to ResultadoEtapaBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso.EtapaConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ResultadoEtapaImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	public final static String RESULTADOETAPA = "RESULTADOETAPA.TXT";

	private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";

	private static final String CAMPO_NUMERO_SEQUENCIAL_ETAPA = "codigoTipoEdital";

	private static final String CAMPO_NUMERO_ESPECIALIDADE = "numeroEspecialidade";

	private static final String CAMPO_NUMERO_INSCRICAO_APROVADO = "numeroInscricaoAprovado";

	private static final String CAMPO_TIPO_QUADRO = "codigoTipoQuadroPessoal";

	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";

	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";

	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

	private static final String CAMPO_NUMERO_CPF_APROVADO = "numeroCpfAprovado";

	private static final String CAMPO_NOME_APROVADO = "nomeAprovado";

	private static final String CAMPO_NUMERO_CLASSIFICACAO_APROVADO_ETAPA = "numeroClassificacaoAprovadoEtapa";

	// BO's
	private ResultadoEtapaBO resultadoEtapaBO;

	/**
	 * Cache of the TipoQuadroPessoal table. It starts null and is built on first use by
	 * getTipoQuadroPessoalCacheBO, then shared by every later gerarBean call on this instance.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

	public ResultadoEtapaImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Builds the delegate BO before registering the layout. The add calls follow the column order
	 * of a record. Each field gets a name, a type, a width, and two flags. The last flag is true
	 * for the first ten fields and false for the CPF, name and classification fields.
	 */
	public void iniciar() throws ImpExpException {

		resultadoEtapaBO = new ResultadoEtapaBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_ETAPA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO_APROVADO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 7, true, true));

		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));

		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));

		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF_APROVADO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, false));

		super.add(new ImpExpConfig(CAMPO_NOME_APROVADO,
				ImpExpConfig.TIPO_CARACTER, 100, true, false));

		super.add(new ImpExpConfig(
				CAMPO_NUMERO_CLASSIFICACAO_APROVADO_ETAPA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 7, true, false));
	}

	/**
	 * Import-side checks and persistence are all passed straight to ResultadoEtapaBO. They run on
	 * the bean produced by gerarBean.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {

		resultadoEtapaBO.verificarRegraImportacao(bean, lstErro);

	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		resultadoEtapaBO.verificarChaveUnica(bean);

	}

	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		resultadoEtapaBO.insereImportacao(bean);

	}

	/**
	 * Nothing is set up outside iniciar, so there is nothing to release here.
	 */
	public void finalizar() throws ImpExpException {

	}

	/**
	 * Export source: the results of the competence currently released in the superclass.
	 * getListaRegistro(int) below takes the competence explicitly instead.
	 */
	public List getListaRegistro() throws java.lang.NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		return resultadoEtapaBO.getLstResultadoEtapaCompetencia(super
				.getCompetenciaLiberada());
	}

	/**
	 * Writes one export line with the addCampo calls in the same order as the fields registered in
	 * iniciar. The bean must hold an especialidade with its concurso and legal text, and a
	 * cargo-grupo-referência-nível with a cargo and a tipo quadro. A null anywhere in those chains
	 * throws NullPointerException.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		ResultadoEtapa resultadoEtapa = (ResultadoEtapa) bean;

		super.criarLinha();

		// The edital number written here is the legal text's numeroLegislacao, reached through
		// especialidade and concurso.
		super.addCampo(resultadoEtapa.getEspecialidade().getConcurso()
				.getTextoJuridico().getNumeroLegislacao());
		super.addCampo(resultadoEtapa.getEtapaConcurso()
				.getNumeroSequencialEtapa());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getNumeroEspecialidade());
		super.addCampo(resultadoEtapa.getNumeroInscricaoAprovado());
		super
				.addCampo(resultadoEtapa.getEspecialidade()
						.getCargoGrupoReferenciaNivel().getCargo()
						.getTipoQuadroPessoal().getCodigoTipoQuadro());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getCargoGrupoReferenciaNivel().getCargo()
				.getDataInicioVigenciaCargo());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getCargoGrupoReferenciaNivel().getCodigoGrupo());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getCargoGrupoReferenciaNivel().getCodigoReferencia());
		super.addCampo(resultadoEtapa.getEspecialidade()
				.getCargoGrupoReferenciaNivel().getCodigoNivel());
		super.addCampo(resultadoEtapa.getNumeroCpfAprovado());
		super.addCampo(resultadoEtapa.getNomeAprovado());
		super.addCampo(resultadoEtapa
				.getNumeroClassificacaoAprovadoEtapa());

		return super.getLinha();
	}

	/**
	 * Turns one parsed record map into a ResultadoEtapa. Each foreign key is resolved only when
	 * the entity it depends on was found: legal text, then concurso, then tipo quadro, then cargo,
	 * then grupo/referência/nível, then especialidade and etapa. Each lookup that throws is caught
	 * and printed, which leaves its bean null. Every result, found or null, goes to verificarBean
	 * with an error code and lstErro. A bean is returned even when some links could not be
	 * resolved.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		// The helper BOs are created per call with the same session and unidade gestora as this
		// instance.
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());

		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		CargoBO cargoBO = new CargoBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());

		CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());

		EspecialidadeBO especialidadeBO = new EspecialidadeBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());

		EtapaConcursoBO etapaConcursoBO = new EtapaConcursoBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());

		ResultadoEtapa resultadoEtapa = new ResultadoEtapa();

		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);

		int numeroSequencialEtapa = super.getValorInt(map,
				CAMPO_NUMERO_SEQUENCIAL_ETAPA);

		long numeroEspecialidade = super.getValorLong(map,
				CAMPO_NUMERO_ESPECIALIDADE);

		int numeroInscricao = super.getValorInt(map,
				CAMPO_NUMERO_INSCRICAO_APROVADO);

		long codigoTipoQuadroPessoal = super.getValorLong(map,
				CAMPO_TIPO_QUADRO);

		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);

		Date dataInicioVigenciaCargo = super.getValorDate(map,
				CAMPO_DATA_INICIO_VIGENCIA_CARGO);

		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);

		String codigoReferencia = super.getValorString(map,
				CAMPO_CODIGO_REFERENCIA);

		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);

		long numeroCpf = super.getValorLong(map, CAMPO_NUMERO_CPF_APROVADO);

		String nomeAprovado = super.getValorString(map,
				CAMPO_NOME_APROVADO);

		int numeroClassificacao = super.getValorInt(map,
				CAMPO_NUMERO_CLASSIFICACAO_APROVADO_ETAPA);

		// Read once here and stored on the result further down.
		long competencia = super.getCompetenciaLiberada();

		// recupera o bean Texto Juridico
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(
				numeroEdital, 4L);

		// Only a found legal text lets the concurso be looked up by its id.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		Concurso concursoBean = null;
		// recupera o bean Concurso
		if (textoJuridicoBean != null) {
			try {
				concursoBean = concursoBO.getChaveUnica(textoJuridicoBean
						.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// testa se o concurso Existe
		super.verificarBean(concursoBean, 6806L, lstErro,
				new String[] { numeroEdital });

		// recupera tipo quadro pessoal
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO()
				.get(codigoTipoQuadroPessoal);

		// testa se tipoQuadro existe
		super.verificarBean(tipoQuadroPessoalBean,2079L, lstErro,
				new String[] { "" + codigoTipoQuadroPessoal });

		// A cargo is keyed by its code, the tipo quadro id and its vigência start date, so a
		// missing tipo quadro skips the lookup.
		Cargo cargoBean = null;
		// recupera o bean Cargo
		if (tipoQuadroPessoalBean != null) {
			try {
				cargoBean = cargoBO.getChaveUnica(codigoCargo,
						tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// testa se o cargo existe
		super.verificarBean(cargoBean,3322L, lstErro,
				new String[] { "" + codigoCargo + "/" + codigoTipoQuadroPessoal
						+ " de "
						+ Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });

		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
		// recupera o bean CargoGrupoReferenciaNivel
		if (cargoBean != null) {
			try {
				cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO
						.getChaveUnica(codigoGrupo, codigoNivel,
								codigoReferencia, cargoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// testa se o cargoGrupoReferenciaNivelBean existe
		super.verificarBean(cargoGrupoReferenciaNivelBean,2077L,
				lstErro, new String[] { "" + codigoGrupo + "/"
						+ codigoReferencia + "/" + codigoNivel + "/"
						+ (cargoBean != null ? cargoBean.getCodigoCargo()
								: codigoCargo) });

		// Especialidade needs both the concurso and the grupo/referência/nível. A failure in
		// either chain leaves it null.
		Especialidade especialidadeBean = null;
		// recupera o bean Especialidade
		if (concursoBean != null && cargoGrupoReferenciaNivelBean != null) {
			try {
				especialidadeBean = especialidadeBO.getChaveUnica(
						concursoBean.getId(), numeroEspecialidade,
						cargoGrupoReferenciaNivelBean.getId());
			}catch(Exception e){
				e.printStackTrace();
			}		
		}

		// testa se a especialidadeBean existe
		super.verificarBean(especialidadeBean,6805L, lstErro);

		// The etapa depends only on the concurso, so it can resolve even when the especialidade
		// did not.
		EtapaConcurso etapaConcursoBean = null;
		if (concursoBean != null) {
			try {
				etapaConcursoBean = etapaConcursoBO.getChaveUnica(
						numeroSequencialEtapa, concursoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// testa se a etapa existe
		super.verificarBean(etapaConcursoBean,6807L, lstErro);

		// The setters may receive null especialidade or etapa beans when the lookups failed. The
		// caller learns of this through lstErro.
		resultadoEtapa.setEspecialidade(especialidadeBean);

		resultadoEtapa.setEtapaConcurso(etapaConcursoBean);

		resultadoEtapa.setNumeroInscricaoAprovado(numeroInscricao);

		resultadoEtapa.setNumeroCpfAprovado(numeroCpf);

		resultadoEtapa.setNomeAprovado(nomeAprovado);

		resultadoEtapa
				.setNumeroClassificacaoAprovadoEtapa(numeroClassificacao);

		// The competence is a long here and is narrowed to int for the setter.
		resultadoEtapa.setCompetencia((int) competencia);

		return resultadoEtapa;
	}

	/**
	 * Name of the intermediate file that holds these records.
	 */
	public String getNomeArquivoIntermediario() {

		return RESULTADOETAPA;
	}

	/**
	 * Remittance-side checks are delegated without any processing here.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

		resultadoEtapaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {

		return resultadoEtapaBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {

		resultadoEtapaBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same query as getListaRegistro(), but for a competence given by the caller.
	 */
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		return resultadoEtapaBO.getLstResultadoEtapaCompetencia(competencia);
	}

	/**
	 * Builds the tipo quadro cache lazily, using the competence released at the moment of first
	 * use. Later calls return the same instance even if the competence changes.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO()
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {

		if (tipoQuadroPessoalBO == null) {

			String sessionID = super.getSessionID();

			Class classe;
			try {
				// The class is loaded by name. A ClassNotFoundException is rethrown as
				// NoClassDefFoundError, an Error, so it escapes the declared checked exceptions.
				classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}


			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe,
					super.getCompetenciaLiberada());

		}

		return tipoQuadroPessoalBO;
	}

}
