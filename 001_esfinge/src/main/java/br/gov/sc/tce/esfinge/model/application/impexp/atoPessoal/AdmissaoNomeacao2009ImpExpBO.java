/*
 * Maps admission/appointment records (AdmissaoNomeacao with its AtoPessoal) to and from the
 * fixed-layout file ADMISSAONOMEACAO.TXT. iniciar registers the field layout, which changes for
 * files from 2011 on, and creates the AdmissaoNomeacaoBO that every delegating method uses, so it
 * must run before anything else. On export, getListaRegistro loads the beans of a competência and
 * gerarLinha writes each one in the layout's field order. On import, gerarBean reads a map of
 * field values, resolves each referenced record through lazily created BOs and lookup caches, and
 * collects validation errors in lstErro while building the bean. Validation, the unique-key check
 * and insertion are passed to AdmissaoNomeacaoBO.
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
import br.gov.sc.tce.esfinge.common.entidades.ente.ITipoEsfera;
import br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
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
 * Executa a Importação e/ou Exportação do arquivo de AdmissaoNomecao para o
 * sistema Esfinge.
 * 
 * 
 * @see br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao entity bean
 * 
 */
public class AdmissaoNomeacao2009ImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Created on first use by getCargoBO with this instance's session ID and unidade gestora; the
	 * other BO fields below follow the same pattern through their own getters.
	 */
	private CargoBO cargoBO;

	private ConcursoBO concursoBO;

	private ResultadoConcursoBO resultadoConcursoBO;

	private ServidorBO servidorBO;

	private TextoJuridicoBO textoJuridicoBO;

	private VencimentoCargoBO vencimentoCargoBO;

	private CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO;

	/**
	 * Lookup cache for TipoTextoJuridico codes, built once by getTipoTextoJuridicoCacheBO using
	 * the competência liberada at the time of that first call.
	 */
	private TabelaBasicaCacheBO tipoTextoJuridicoBO = null;

	/**
	 * Lookup cache for TipoEsfera codes, built by getTipoEsferaCacheBO only when an imported line
	 * declares a cargo acumulado.
	 */
	private TabelaBasicaCacheBO tipoEsferaBO = null;

	/**
	 * Lookup cache for TipoQuadroPessoal codes, built by getTipoQuadroPessoalCacheBO on the first
	 * imported line.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

	/**
	 * Filled once by getTipoAtoAdmissao and then reused for the AtoPessoal of every imported line.
	 */
	private TipoAtoPessoal tipoAtoPessoal = null;

	/**
	 * File name returned by getNomeArquivoIntermediario.
	 */
	public static final String ADMISSAONOMEACAO = "ADMISSAONOMEACAO.TXT";

	/**
	 * Map keys shared by iniciar, which registers each field under this name, and gerarBean, which
	 * reads the parsed value back with the same key.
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

	private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";

	private static final String CAMPO_DATA_DO_ATO = "datadoAto";

	private static final String CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE = "descricaoHabilitacaoEscolaridade";

	private static final String CAMPO_DATA_LAUDO_SAUDE = "dataLaudoSaude";

	private static final String CAMPO_INDICATIVO_APTIDAO = "indicativoAptidao";

	private static final String CAMPO_INDICATIVO_QUITACAO_ELEITORAL = "indicativoQuitacaoEleitoral";

	private static final String CAMPO_DATA_DECLARACAO_BENS = "dataDeclaracaoBens";

	private static final String CAMPO_INDICATIVO_ACUMULACAO_CARGO = "indicativoAcumulacaoCargo";

	private static final String CAMPO_NOME_CARGO_ACUMULADO = "nomeCargoAcumulado";

	private static final String CAMPO_TIPO_ESFERA = "tipoEsfera";

	private static final String CAMPO_DESCRICAO_CARGA_HORARIA = "descricaoCargaHoraria";

	private static final String CAMPO_QUANTIDADE_CARGA_HORARIA = "quantidadeCargaHoraria";
  
	/**
	 * Names the config held in the static indicativoParecerControleInternoImpExp, which iniciar
	 * adds only from 2011 and gerarLinha may remove again; remove must be given that same
	 * instance.
	 */
	private static final String CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO = "indicativoParecerControleInterno";

	// Campo presente somente a partir de 2011
	private static final ImpExpConfig indicativoParecerControleInternoImpExp = new ImpExpConfig(
			CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO, ImpExpConfig.TIPO_LOGICO, 1,
			false, false);
			
	/**
	 * Created in iniciar rather than lazily, so verificarRegraNegocioImp, incluir,
	 * getListaRegistro and the other delegating methods fail with a NullPointerException if called
	 * before iniciar.
	 */
	private AdmissaoNomeacaoBO admissaoNomeacaoBO;

	/**
	 * Only passes the session and unidade gestora to the superclass; no fields or BOs are created
	 * here.
	 */
	public AdmissaoNomeacao2009ImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Inicia a criação dos campos AdmissaoNomeacao, definindo seus tamanhos e
	 * regras de nulidade.
	 */
	public void iniciar() throws ImpExpException {
		// Every ImpExpConfig call passes field name, type, size and two flags; the order of the
		// add calls that follow sets the column order, and gerarLinha writes its values in exactly
		// that order.
		admissaoNomeacaoBO = new AdmissaoNomeacaoBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8,
				true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true,
				false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true,
				true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true,
				false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA,
				8, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true,
				false));

		super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, false));

		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 100, false,
				false));

		super.add(new ImpExpConfig(CAMPO_TIPO_EDITAL_CONCURSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
				false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO_APROVADO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		super.add(new ImpExpConfig(CAMPO_DATA_PRORROGACAO_POSSE, ImpExpConfig.TIPO_VALOR_DATA, 8,
				false, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO_ANTERIOR_OCUPADO,
				ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_DESLIGAMENTO_CARGO_ANTERIOR,
				ImpExpConfig.TIPO_CARACTER, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16,
				false, false));
		super.add(new ImpExpConfig(CAMPO_TIPO_TEXTO_JURIDICO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
				true, false));
		super
				.add(new ImpExpConfig(CAMPO_DATA_DO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		// Only the first flag differs between the branches: habilitação, laudo de saúde and
		// aptidão get false from 2011 on and true for earlier files. Type and size stay the same.
		if (isMaiorIgual2011()) {
			super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE,
					ImpExpConfig.TIPO_CARACTER, 100, false, false));
			super.add(new ImpExpConfig(CAMPO_DATA_LAUDO_SAUDE, ImpExpConfig.TIPO_VALOR_DATA, 8,
					false, false));
			super.add(new ImpExpConfig(CAMPO_INDICATIVO_APTIDAO, ImpExpConfig.TIPO_LOGICO, 1, false,
					false));
		} else {
			super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE,
					ImpExpConfig.TIPO_CARACTER, 100, true, false));
			super.add(new ImpExpConfig(CAMPO_DATA_LAUDO_SAUDE, ImpExpConfig.TIPO_VALOR_DATA, 8,
					true, false));
			super.add(new ImpExpConfig(CAMPO_INDICATIVO_APTIDAO, ImpExpConfig.TIPO_LOGICO, 1, true,
					false));
		}

		super.add(new ImpExpConfig(CAMPO_INDICATIVO_ACUMULACAO_CARGO, ImpExpConfig.TIPO_LOGICO, 1,
				true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_CARGO_ACUMULADO, ImpExpConfig.TIPO_CARACTER, 100,
				false, false));
		super.add(new ImpExpConfig(CAMPO_TIPO_ESFERA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false,
				false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGA_HORARIA, ImpExpConfig.TIPO_CARACTER, 20,
				false, false));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADE_CARGA_HORARIA, ImpExpConfig.TIPO_VALOR_INTEIRO,
				7, false, false));

		super.add(new ImpExpConfig(CAMPO_INDICATIVO_QUITACAO_ELEITORAL, ImpExpConfig.TIPO_LOGICO, 1,
				true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_DECLARACAO_BENS, ImpExpConfig.TIPO_VALOR_DATA, 8,
				true, false));

		// Indica se o ato possui parecer do Controle Interno
		if (isMaiorIgual2011()) {
			// Appended last, so in 2011 and later files this field is the final column; earlier
			// files have no such column.
			super.add(indicativoParecerControleInternoImpExp);
		}
	}

	/**
	 * Business rules for an imported bean are checked entirely in AdmissaoNomeacaoBO; errors go
	 * into the caller's lstErro.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		admissaoNomeacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeUniqueKeyException {
		admissaoNomeacaoBO.verificarChaveUnica(bean);
	}

	/**
	 * Stores a bean built by gerarBean through AdmissaoNomeacaoBO.insereImportacao.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		admissaoNomeacaoBO.insereImportacao(bean);
	}

	/**
	 * Nothing to release: the lazily created BOs and caches simply stay on the instance.
	 */
	public void finalizar() throws ImpExpException {
	}

	/**
	 * Recupera a lista de admissaoNomeacao
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Exports the records of the competência currently liberada; the overload taking an int
		// lets the caller choose another competência.
		return admissaoNomeacaoBO.getLstAdmissaoNomeacaoPorCompetencia(super
				.getCompetenciaLiberada());
	}

	/**
	 * Método necessário para exportação dados.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// Expects a bean whose AtoPessoal, Servidor, Cargo with TipoQuadroPessoal, VencimentoCargo
		// and TipoTextoJuridico are all set; only ResultadoConcurso and TipoEsfera are checked for
		// null here.
		AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) bean;
		super.criarLinha();
		super.addCampo(admissaoNomeacao.getAtoPessoal().getNumeroAto());
		// The ato's start date is kept in the AtoPessoal property dataInicioVigenciaCargo;
		// gerarBean stores the imported dataInicioVigenciaAto there, so both directions use the
		// same property.
		super.addCampo(admissaoNomeacao.getAtoPessoal().getDataInicioVigenciaCargo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getDataPublicacao());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula());

		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getTipoQuadroPessoal()
				.getCodigoTipoQuadro());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getCodigoCargo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getCargo().getDataInicioVigenciaCargo());

		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addCampo(admissaoNomeacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());

		super.addCampo(admissaoNomeacao.getAtoPessoal().getDescricaoLotacao());

		// With no concurso result the three concurso columns are written as 0, "" and 0. On
		// re-import an inscrição of 0 makes gerarBean skip the whole edital, concurso and result
		// lookup.
		if (admissaoNomeacao.getResultadoConcurso() == null) {
			super.addCampo(0);
			super.addCampo("");
			super.addCampo(0);

		} else {

			// Edital type and number are reached through especialidade, concurso and its texto
			// jurídico; the número da legislação is what gerarBean later looks up as numeroEdital.
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso()
					.getTipoEdital().getCodigoTipoEdital());
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getEspecialidade().getConcurso()
					.getTextoJuridico().getNumeroLegislacao());
			super.addCampo(admissaoNomeacao.getResultadoConcurso().getNumeroInscricaoAprovado());

		}

		super.addCampo(admissaoNomeacao.getDataPosse());
		super.addCampo(admissaoNomeacao.getDataProrrogacaoPosse());
		// Cargo anterior ocupado and data de desligamento are always written blank, matching
		// gerarBean, which always stores "" and null for them.
		super.addCampo("");
		super.addCampo("");
		super.addCampo(admissaoNomeacao.getValorVencimento());
		super.addCampo(admissaoNomeacao.getTipoTextoJuridico().getCodigo());
		super.addCampo(admissaoNomeacao.getDatadoAto());

		super.addCampo(admissaoNomeacao.getDescricaoHabilitacaoEscolaridade());
		super.addCampo(admissaoNomeacao.getDataLaudoSaude());
		super.addCampo(admissaoNomeacao.isIndicativoAptidao());

		super.addCampo(admissaoNomeacao.isIndicativoAcumulacaoCargo());
		super.addCampo(admissaoNomeacao.getNomeCargoAcumulado());
		// TipoEsfera is set only when a cargo acumulado was declared on import, so a missing one
		// is written as null instead of dereferenced.
		if (admissaoNomeacao.getTipoEsfera() != null) {
			super.addCampo(admissaoNomeacao.getTipoEsfera().getCodigo());
		} else {
			super.addCampo(null);
		}

		super.addCampo(admissaoNomeacao.getDescricaoCargaHoraria());
		super.addCampo(admissaoNomeacao.getQuantidadeCargaHoraria());
		super.addCampo(admissaoNomeacao.isIndicativoQuitacaoEleitoral());
		super.addCampo(admissaoNomeacao.getDataDeclaracaoBens());

		// For competências from 201101 on the parecer flag fills the last column. Earlier records
		// instead remove the static parecer config from the field set that iniciar registered, so
		// the line ends after data de declaração de bens.
		if (admissaoNomeacao.getCompetencia() >= 201101) {
			super.addCampo(admissaoNomeacao.isIndicativoParecerControleInterno());
		} else {
			super.remove(indicativoParecerControleInternoImpExp);
		}
		return super.getLinha();
	}

	/**
	 * Leitura de das linhas do arquivo de Importação.
	 * 
	 * Após importação, é criado um Objeto de AdmissaoNomeacao para serem
	 * salvos no sistema.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		// Reads every field first, then validates and resolves references, then fills the beans.
		// Lookup failures do not stop the method: each result, even null, is handed to
		// verificarBean with its own message code, and the bean is returned with null references,
		// leaving lstErro to decide whether it is rejected.
		AdmissaoNomeacao admissaoNomeacao = new AdmissaoNomeacao();
		AtoPessoal atoPessoal = new AtoPessoal();

		String numeroAto = super.getValorString(map, CAMPO_NUMERO_ATO);
		Date dataInicioVigenciaAto = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_ATO);
		Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		long tipoQuadro = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);

		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);

		String descricaoLotacao = super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);

		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		long numeroInscricaoAprovado = super.getValorLong(map, CAMPO_NUMERO_INSCRICAO_APROVADO);

		Date dataPosse = super.getValorDate(map, CAMPO_DATA_POSSE);
		Date dataProrrogacaoPosse = super.getValorDate(map, CAMPO_DATA_PRORROGACAO_POSSE);
		double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
		// The competência comes from the liberated period, not from the file; it is stored on both
		// beans and used to limit the dates checked below.
		long competencia = super.getCompetenciaLiberada();
		Date datadoAto = super.getValorDate(map, CAMPO_DATA_DO_ATO);

		Date dataLaudoSaude = super.getValorDate(map, CAMPO_DATA_LAUDO_SAUDE);
		Date dataDeclaracaoBens = super.getValorDate(map, CAMPO_DATA_DECLARACAO_BENS);
		int codigoTipoTextoJuridico = super.getValorInt(map, CAMPO_TIPO_TEXTO_JURIDICO);

		String descricaoHabilitacaoEscolaridade = super.getValorString(map,
				CAMPO_DESCRICAO_HABILITACAO_ESCOLARIDADE);

		// Aptidão is read as a Boolean object so that the value allowed to be empty from 2011 can
		// stay null, while quitação eleitoral and acumulação are read as primitive booleans.
		Boolean indicativoAptidao = super.getValorObjetoBoolean(map, CAMPO_INDICATIVO_APTIDAO);

		boolean indicativoQuitacaoEleitoral = super.getValorBoolean(map,
				CAMPO_INDICATIVO_QUITACAO_ELEITORAL);

		boolean indicativoAcumulacaoCargo = super.getValorBoolean(map,
				CAMPO_INDICATIVO_ACUMULACAO_CARGO);

		// These four values stay null unless the line declares a cargo acumulado.
		String nomeCargoAcumulado = null;
		ITipoEsfera tipoEsfera = null;
		String descricaoCargaHoraria = null;
		Integer quantidadeCargaHoraria = null;
		// Each date is passed to verificarData with a readable label used in its error message.
		super.verificarData(dataInicioVigenciaAto, "Inicio Vigência Ato", lstErro);
		super.verificarData(dataPublicacaoAto, "Publicação Ato", lstErro);
		super.verificarData(dataPosse, "Data da Posse", lstErro);
		super.verificarData(dataProrrogacaoPosse, "Prorrogacao Posse", lstErro);
		super.verificarData(datadoAto, "Data do Ato", lstErro);
		super.verificarData(dataLaudoSaude, "Laudo de Saúde", lstErro);
		super.verificarData(dataDeclaracaoBens, "Declaração de Bens", lstErro);
		// TipoQuadroPessoal is looked up in the cache by the int value of the code; a missing code
		// goes to verificarBean with 2079 and the code as argument.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) this
				.getTipoQuadroPessoalCacheBO().get(((int) tipoQuadro));
		super.verificarBean(tipoQuadroPessoalBean, 2079, lstErro, new String[] { String
				.valueOf(tipoQuadro) });

		// The salary grade is resolved from grupo, referência and nível as of the ato's start
		// date, not the cargo's; the message argument reads, for example, "G1/R2/N3".
		VencimentoCargo vencimentoCargoBean = getVencimentoCargoBO().getVencimentoCargoAtoPessoal(
				codigoGrupo, codigoReferencia, codigoNivel, dataInicioVigenciaAto);

		super.verificarBean(vencimentoCargoBean, 4413, lstErro, new String[] { codigoGrupo + "/"
				+ codigoReferencia + "/" + codigoNivel });

		Servidor servidorBean = getServidorBO().getChaveUnica(numeroMatricula);
		super.verificarBean(servidorBean, 3020, lstErro, new String[] { numeroMatricula });

		// The cargo lookup needs the TipoQuadroPessoal id, so it is skipped when that type was not
		// found. Any exception is printed and leaves cargoBean null, which is then handed to
		// verificarBean with 3322.
		Cargo cargoBean = null;
		if (tipoQuadroPessoalBean != null) {
			try {
				cargoBean = getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(),
						dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// From 2011, habilitação/escolaridade is required for any found cargo whose tipo code is
		// not 2; a null or empty value adds a SfingeBusinessException 51366 straight to lstErro.
		if ((cargoBean != null) && (isMaiorIgual2011())&&(cargoBean.getTipoCargo().getCodigo() != 2L)) {
			if ((descricaoHabilitacaoEscolaridade == null)
					|| (descricaoHabilitacaoEscolaridade.equalsIgnoreCase(""))) {
				lstErro.add(new SfingeBusinessException(51366));

			}
		}

		// The argument combines code, quadro and start date, for example code "123" and quadro 1
		// give "123/1 de " followed by the date as formatted by Util.formataDataDDMMAAAA.
		super.verificarBean(cargoBean, 3322, lstErro, new String[] { codigoCargo + "/"
				+ tipoQuadro + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });

		// verificação na tabela CargoGrupo
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
		if (cargoBean != null) {

			try {
				// This getChaveUnica takes nível before referência, unlike the
				// grupo/referência/nível order used in the message and elsewhere. It runs only
				// when a cargo was found, so a missing cargo produces no 2077 check.
				cargoGrupoReferenciaNivel = getCargoGrupoReferenciaNivelBO().getChaveUnica(
						codigoGrupo, codigoNivel, codigoReferencia, cargoBean.getId());
				super.verificarBean(cargoGrupoReferenciaNivel, 2077, lstErro, new String[] {
						codigoGrupo + "/" + codigoReferencia + "/" + codigoNivel + "/"
								+ cargoBean.getCodigoCargo() });
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		TextoJuridico textoJuridicoBean = null;
		Concurso concursoBean = null;
		ResultadoConcurso resultadoConcursoBean = null;
		// An inscrição of 0, as written by gerarLinha when there is no concurso, skips the chain.
		// Otherwise edital, concurso and result are resolved in turn, each only when the previous
		// step found something, and each missing step goes to verificarBean with its own code
		// (7010, 6806, 6808).
		if (numeroInscricaoAprovado != 0) {

			textoJuridicoBean = getTextoJuridicoBO().getChaveUnica(numeroEdital, 4L);
			super.verificarBean(textoJuridicoBean, 7010, lstErro);

			if (textoJuridicoBean != null) {
				try {
					concursoBean = getConcursoBO().getChaveUnica(textoJuridicoBean.getId());
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
			// Also reached when the texto jurídico was not found, in which case concursoBean is
			// still null and both 7010 and 6806 are passed to verificarBean.
			super.verificarBean(concursoBean, 6806, lstErro, new String[] { numeroEdital });

			if (concursoBean != null) {
				try {
					resultadoConcursoBean = getResultadoConcursoBO()
							.getResultadoConcursoAdmissaoNomeacao(numeroInscricaoAprovado,
									concursoBean.getId());
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			super.verificarBean(resultadoConcursoBean, 6808, lstErro, new String[] { numeroEdital
					+ "/" + numeroInscricaoAprovado });

		}
		TipoTextoJuridico tipoTextoJuridico = null;
		try {
			// The texto jurídico type comes from the cache keyed by its int code; a miss leaves
			// null and goes to verificarBean with 23101 and the code.
			tipoTextoJuridico = (TipoTextoJuridico) this.getTipoTextoJuridicoCacheBO().get(
					codigoTipoTextoJuridico);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		super.verificarBean(tipoTextoJuridico, 23101, lstErro, new String[] { new Integer(
				codigoTipoTextoJuridico).toString() });

		// Each of these three optional dates, when present, is tested with
		// Util.isDataMaiorFimPeriodoCompetencia against the liberated competência; a true result
		// calls verificarBean with a null bean and the date's own code (51369, 51370, 51368).
		if (dataDeclaracaoBens != null) {
			if (Util.isDataMaiorFimPeriodoCompetencia((int) competencia, dataDeclaracaoBens)) {
				super.verificarBean(null, 51369, lstErro);
			}
		}
     
		if (datadoAto != null) {
			if (Util.isDataMaiorFimPeriodoCompetencia((int) competencia, datadoAto)) {
				super.verificarBean(null, 51370, lstErro);
			}
		}

		if (dataLaudoSaude != null) {
			if (Util.isDataMaiorFimPeriodoCompetencia((int) competencia, dataLaudoSaude)) {
				super.verificarBean(null, 51368, lstErro);
			}
		}

		// Esfera, nome do cargo and carga horária are read only when acumulação is true; otherwise
		// the columns are ignored and the bean keeps nulls.
		if (indicativoAcumulacaoCargo) {
			String codigoTipoEsfera = super.getValorString(map, CAMPO_TIPO_ESFERA);

			// A non-numeric code throws NumberFormatException, which is printed and leaves
			// tipoEsfera null, so verificarBean receives null with 51367. An empty or missing code
			// goes to 51396 instead.
			if ((codigoTipoEsfera != null) && (!codigoTipoEsfera.equalsIgnoreCase(""))) {
				try {
					tipoEsfera = (TipoEsfera) this.getTipoEsferaCacheBO().get(
							Integer.parseInt(codigoTipoEsfera));
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				super.verificarBean(tipoEsfera, 51367, lstErro, new String[] { codigoTipoEsfera });
			} else {
				super.verificarBean(null, 51396, lstErro, new String[] { codigoTipoEsfera });
			}
			nomeCargoAcumulado = super.getValorString(map, CAMPO_NOME_CARGO_ACUMULADO);
			if ((nomeCargoAcumulado == null) || (nomeCargoAcumulado.equalsIgnoreCase(""))) {
				super.verificarBean(null, 51395, lstErro, new String[] { codigoTipoEsfera });
			}
			descricaoCargaHoraria = super.getValorString(map, CAMPO_DESCRICAO_CARGA_HORARIA);
			String strQuantidadeCargaHoraria = super.getValorString(map,
					CAMPO_QUANTIDADE_CARGA_HORARIA);

			// The Integer constructor throws NumberFormatException on null, empty or non-numeric
			// text, for example "40" gives 40 but "" leaves quantidadeCargaHoraria null.
			try {
				quantidadeCargaHoraria = new Integer(strQuantidadeCargaHoraria);
			} catch (NumberFormatException e) {
				e.printStackTrace();

			}

			// Carga horária description and quantity are required only for files before 2011; from
			// 2011 an empty value is simply stored as null.
			if (!isMaiorIgual2011()) {
				if ((descricaoCargaHoraria == null) || (descricaoCargaHoraria.equalsIgnoreCase(""))) {
					super.verificarBean(null, 51397, lstErro, new String[] { codigoTipoEsfera });
				}
				if ((strQuantidadeCargaHoraria == null) || (strQuantidadeCargaHoraria.equalsIgnoreCase(""))) {
					super.verificarBean(null, 51364, lstErro, new String[] { codigoTipoEsfera });
				}
			}

		}

		// Beans are filled even when lookups failed, so any reference here may be null. The ato's
		// start date goes into the dataInicioVigenciaCargo property, as gerarLinha expects.
		atoPessoal.setNumeroAto(numeroAto);
		atoPessoal.setDataInicioVigenciaCargo(dataInicioVigenciaAto);
		atoPessoal.setDataPublicacao(dataPublicacaoAto);
		atoPessoal.setDescricaoLotacao(null);
		// Every imported AtoPessoal gets the same cached TipoAtoPessoal from getTipoAtoAdmissao.
		atoPessoal.setTipoAtoPessoal(getTipoAtoAdmissao());
		atoPessoal.setVencimentoCargo(vencimentoCargoBean);
		atoPessoal.setServidor(servidorBean);
		atoPessoal.setCargo(cargoBean);
		atoPessoal.setCompetencia((int) competencia);
		atoPessoal.setDescricaoLotacao(descricaoLotacao);

		admissaoNomeacao.setDataPosse(dataPosse);
		admissaoNomeacao.setDataProrrogacaoPosse(dataProrrogacaoPosse);
		// Cargo anterior and desligamento are never imported; they are always set to "" and null,
		// whatever the file holds.
		admissaoNomeacao.setDescricaoCargoAnteriorOcupado("");
		admissaoNomeacao.setDataDesligamentoCargoAnterior(null);
		admissaoNomeacao.setResultadoConcurso(resultadoConcursoBean);
		admissaoNomeacao.setAtoPessoal(atoPessoal);
		admissaoNomeacao.setCompetencia((int) competencia);
		admissaoNomeacao.setValorVencimento(valorVencimento);
		admissaoNomeacao.setTipoTextoJuridico(tipoTextoJuridico);
		admissaoNomeacao.setDatadoAto(datadoAto);
		admissaoNomeacao.setDescricaoHabilitacaoEscolaridade(descricaoHabilitacaoEscolaridade);
		admissaoNomeacao.setDataLaudoSaude(dataLaudoSaude);
		admissaoNomeacao.setIndicativoAptidao(indicativoAptidao);

		admissaoNomeacao.setIndicativoQuitacaoEleitoral(indicativoQuitacaoEleitoral);
		admissaoNomeacao.setDataDeclaracaoBens(dataDeclaracaoBens);

		admissaoNomeacao.setIndicativoAcumulacaoCargo(indicativoAcumulacaoCargo);
		admissaoNomeacao.setNomeCargoAcumulado(nomeCargoAcumulado);
		admissaoNomeacao.setTipoEsfera((TipoEsfera) tipoEsfera);
		admissaoNomeacao.setDescricaoCargaHoraria(descricaoCargaHoraria);
		admissaoNomeacao.setQuantidadeCargaHoraria(quantidadeCargaHoraria);
		// The parecer column exists only in 2011 and later layouts, so earlier imports leave the
		// property at the bean's default.
		if (isMaiorIgual2011()) {
			admissaoNomeacao.setIndicativoParecerControleInterno(super.getValorObjetoBoolean(map,
					CAMPO_INDICATIVO_PARECER_CONTROLE_INTERNO));
		}
		return admissaoNomeacao;
	}

	/**
	 * Returns ADMISSAONOMEACAO.TXT, the name of the file this class reads and writes.
	 */
	public String getNomeArquivoIntermediario() {
		return ADMISSAONOMEACAO;
	}

	/**
	 * Remessa-level rule check for a single bean, done entirely in AdmissaoNomeacaoBO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		admissaoNomeacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return admissaoNomeacaoBO.verificarRegraIndividual();
	}

	/**
	 * Remessa-level checks over all records at once, done entirely in AdmissaoNomeacaoBO.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException,
			SfingeApplicationException {

		admissaoNomeacaoBO.verificarRegraNegocioRem(lstErro);

	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		return admissaoNomeacaoBO.getLstAdmissaoNomeacaoPorCompetencia(competencia);
	}

	/**
	 * Shared by all instances: once one instance has loaded the TipoQuadroPessoal class, the
	 * others reuse it instead of calling Class.forName again.
	 */
	static Class classeTipoQuadroPessoal;

	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {

		// Built once per instance with the competência liberada at the first call; a missing class
		// is rethrown as NoClassDefFoundError.
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoQuadroPessoal;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoQuadroPessoal = classe;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}

	/**
	 * Each private BO getter follows the same lazy pattern: create on first call with this
	 * instance's session ID and unidade gestora, then return the same object.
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
			cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());
		}
		return cargoGrupoReferenciaNivelBO;
	}

	private ResultadoConcursoBO getResultadoConcursoBO() {
		if (resultadoConcursoBO == null) {
			resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(), super
					.getIdentificadorUnidadeGestora());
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
			textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super
					.getIdentificadorUnidadeGestora());
		}
		return textoJuridicoBO;
	}

	static Class classeTipoTextoJuridico;

	/**
	 * Same lazy pattern as the TipoQuadroPessoal cache, including the static Class field and the
	 * NoClassDefFoundError, but declared synchronized.
	 */
	private synchronized TabelaBasicaCacheBO getTipoTextoJuridicoCacheBO()
			throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

		if (tipoTextoJuridicoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoTextoJuridico;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoTextoJuridico = classe;
			}
			tipoTextoJuridicoBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoTextoJuridicoBO;
	}

	static Class classeTipoEsfera;

	/**
	 * Same lazy pattern for TipoEsfera; called only from the acumulação branch of gerarBean, so
	 * imports with no cargo acumulado never build this cache.
	 */
	private synchronized TabelaBasicaCacheBO getTipoEsferaCacheBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {

		if (tipoEsferaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoEsfera;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.entidades.ente.TipoEsfera");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoEsfera = classe;
			}
			tipoEsferaBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoEsferaBO;
	}

	private VencimentoCargoBO getVencimentoCargoBO() {
		if (vencimentoCargoBO == null) {
			vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(), super
					.getIdentificadorUnidadeGestora());
		}
		return vencimentoCargoBO;
	}

	/**
	 * Recupera, uma única vez, o tipo de ato pessoal de admissão (código 1)
	 * e o guarda para ser atribuído ao objeto ATOPESSOAL.
	 * 
	 * @return TipoAtoPessoal.
	 * @throws SfingeHibernateException
	 */
	private TipoAtoPessoal getTipoAtoAdmissao() throws SfingeApplicationException,
			SfingeHibernateException {

		// The TipoAtoPessoalBO is local to this first call; later calls return the stored
		// TipoAtoPessoal without another lookup.
		if (tipoAtoPessoal == null) {
			TipoAtoPessoalBO tipoAtoPessoalBO = new TipoAtoPessoalBO(super.getSessionID(), super
					.getIdentificadorUnidadeGestora());
			tipoAtoPessoal = tipoAtoPessoalBO
					.getChaveUnica(1);

		}
		return tipoAtoPessoal;
	}

}
