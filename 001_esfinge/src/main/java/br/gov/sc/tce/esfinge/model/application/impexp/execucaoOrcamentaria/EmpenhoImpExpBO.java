/*
 * Converts budget commitment (empenho) records between fixed-width text lines and Empenho beans,
 * in both directions. iniciar builds the ordered column layout in the inherited config list,
 * choosing widths and columns by competence year and sphere, and creates the EmpenhoBO that the
 * check, insert and listing methods delegate to, so it must run before them. On import, gerarBean
 * reads each field from a parsed map, resolves codes through lookup maps and BOs that are built
 * lazily and held in instance fields, and records each failed lookup in the caller's error list.
 * On export, gerarLinha writes one bean per line and reshapes the shared layout to match that
 * record's competencia. finalizar drops most of the lazily built lookups so the next use rebuilds
 * them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.categoriaEconomicaDespesa.CategoriaEconomicaDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoElementoDespesa.DetalhamentoElementoDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.elementoDespesa.ElementoDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.grupoFontesRecursos.GrupoFontesRecursosBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.grupoNaturezaDespesa.GrupoNaturezaDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.indicadorUso.IndicadorUsoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeAplicacao.ModalidadeAplicacaoBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-instance layout and cache state, and the superior convenio column config is static and
 * shared by every instance, so the column list an instance sees depends on the calls made before
 * it.
 */
public class EmpenhoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Name of the intermediate file that getNomeArquivoIntermediario reports for this record type.
	 */
	public static final String EMPENHO = "EMPENHO.TXT";

	/**
	 * Each CAMPO_ string is both the key a column is registered under in iniciar and the key
	 * gerarBean reads from the parsed map, so the two uses must keep the same text.
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";

	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

	private static final String CAMPO_CODIGO_CATEGORIA_ECONOMICA = "codigoCategoriaEconomica";

	private static final String CAMPO_CODIGO_GRUPO_NATUREZA = "codigoGrupoNatureza";

	private static final String CAMPO_CODIGO_MODALIDADE_APLICACAO = "codigoModalidadeAplicacao";

	private static final String CAMPO_CODIGO_ELEMENTO = "codigoElemento";
	
	private static final String CAMPO_DETALHE_ELEMENTO = "codigoDetalhamentoElemento";

	private static final String CAMPO_CODIGO_IDUSO = "codigoIduso";

	private static final String CAMPO_CODIGO_GRUPO_FONTES = "codigoGrupoFontes";

	private static final String CAMPO_CODIGO_ESPECIFICACAO_FONTES = "codigoEspecificacaoFontes";

	private static final String CAMPO_RESERVADO_TC = "reservadoTC";

	private static final String CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO = "codigoDetalhamentoDestinacaoRecurso";

	private static final String CAMPO_TIPO_ACAO = "tipoAcao";

	private static final String CAMPO_NUMERO_PROJETO_ATIVIDADE = "numeroProjetoAtividade";

	private static final String CAMPO_VALOR_EMPENHO = "valorEmpenho";

	private static final String CAMPO_DESCRICAO_HISTORICO = "descricaoHistorico";

	private static final String CAMPO_TIPO_EMPENHO = "tipoEmpenho";

	private static final String CAMPO_DATA_EMPENHO = "dataEmpenho";

	/**
	 * Not constant: iniciar sets it to "numeroEdital" from 2011 and to "numeroProcessoLicitatorio"
	 * before, and it stays null until iniciar has run.
	 */
	private String CAMPO_NUMERO_PROCESSO_LICITATORIO;

	private static final String CAMPO_NUMERO_CONTRATO = "numeroContrato";

	private static final String CAMPO_NUMERO_CONVENIO = "numeroConvenio";

	private static final String CAMPO_TIPO_PESSOA_CREDOR = "tipoPessoaCredor";

	private static final String CAMPO_CODIGO_CIC_CREDOR = "codigoCicCredor";

	private static final String CAMPO_NOME_CREDOR = "nomeCredor";

	private static final String CAMPO_INDICATIVO_PRESTACAO_CONTAS = "indicativcoPrestacaoContas";

	private static final String CAMPO_INDICATIVO_REGULARIZACAO_ORCAMENTARIA = "indicativoRegularizacaoOrcamentaria";

	private static final String CAMPO_NUMERO_EMPENHO_REGULARIZADO = "numeroEmpenhoRegularizado";

	private static final String CAMPO_NUMERO_CONTRATO_SUPERIOR = "numeroContratoSupeior";

	private static final String CAMPO_NUMERO_CONVENIO_SUPERIOR = "numeroConvenioSupeior";

	/**
	 * Optional 16-character text column, added in iniciar only from 2009, and removed and re-added
	 * by gerarLinha depending on each record's competencia; because it is static, those changes
	 * reach every instance.
	 */
	private static final ImpExpConfig numeroConvenioSuperior = 
		new ImpExpConfig(CAMPO_NUMERO_CONVENIO_SUPERIOR, ImpExpConfig.TIPO_CARACTER, 16,
			false, false);

	//	Cells com valores default
	private static final String SEM_LICITACAO = "Sem Licitação";
	
	/**
	 * gerarBean compares the process number case-insensitively with both this and SEM_LICITACAO,
	 * so either text means the record has no licitação.
	 */
	private static final String SEM_LICITACAO_ACENTO = "Sem Licitacao";

	private static final String SEM_CONTRATO = "Sem Contrato";

	/**
	 * Empty text written by gerarLinha when a contract has no superior contract or there is no
	 * contract.
	 */
	private static final String SEM_CONTRATO_SUPERIOR = "";

	private static final String SEM_CONVENIO = "Sem Convênio";

	private static final String SEM_CONVENIO_SUPERIOR = "";
	
	/**
	 * Accepted in gerarBean, as SEM_CONVENIO is, as meaning the record has no convênio; either
	 * match gives convenioVazio.
	 */
	private static final String SEM_CONVENIO_ACENTO = "Sem Convenio";

	/**
	 * Lazily built lookups: each getter below fills its field on first call and returns the same
	 * object afterwards, and finalizar nulls most of them.
	 */
	private TextoJuridicoBO instanceTextoJuridicoBO = null;

	private TabelaBasicaCacheBO instanceTipoPessoaBO;

	private ProcessoLicitatorioBO instanceProcessoLicitatorioBO = null;

	private ConvenioBO instanceConvenioBO = null;

	private ContratoBO instanceContratoBO = null;

	private TabelaBasicaCacheBO instanceTipoEmpenhoBO;

	private TabelaBasicaCacheBO instanceTipoAcaoBO;

	private TabelaBasicaCacheBO instanceEspecificacaoFonteRecursoBO = null;

	/**
	 * Maps returned by the table BOs' getCache, read in gerarBean with Integer keys made by
	 * casting the long codes to int.
	 */
	private HashMap instanceDetalhamentoDestinacaoRecursoBO = null;

	private HashMap instanceGrupoFontesRecursosBO = null;

	private HashMap instanceIndicadorUsoBO = null;

	private HashMap instanceCategoriaEconomicaDespesaBO = null;
	
	private HashMap instanceGrupoNaturezaDespesaBO = null;
	
	private HashMap instanceModalidadeAplicacaoBO = null;
	
	private HashMap instanceElementoDespesaBO = null;
	
	private HashMap instanceDetalhamentoElementoDespesaBO;
	
	private EmpenhoBO empenhoBO;
	
	/**
	 * Kept in fields so that gerarLinha can change their widths per record after iniciar has added
	 * them to the layout.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;
	
	private ImpExpConfig impExpNumProjetoAtividade;
	
	/**
	 * Created in iniciar even when it is not added to the layout, so gerarLinha always has it to
	 * put back in place.
	 */
	private ImpExpConfig impExpDetalheElemento;
	
	/**
	 * Loaded once in the constructor; when that load throws it stays null, and both detail getters
	 * then fall back to empty maps.
	 */
	private IUnidadeGestora unidadeGest;

	/**
	 * Placeholder beans assigned in gerarBean when the file says there is no licitação, contract
	 * or convênio; their numbers are the same default texts, so exporting them writes those texts
	 * back.
	 */
	private ProcessoLicitatorio processoVazio;

	private Contrato contratoVazio;
	
	private Convenio convenioVazio;

	/**
	 * Placeholder process with id -1 and a fixed label, built in the constructor.
	 */
	private ProcessoLicitatorio processoOutraUG;
	
	// Classes das tabelas básicas, carregadas por nome sob demanda
	static Class classeEspecificacaoFonteRecurso;

	static Class classeTipoAcao;

	static Class classeTipoEmpenho;

	static Class classeTipoPessoa;
	
	
	/**
	 * Builds the placeholder beans and loads the managing unit for the given identifier; a
	 * SfingeSuperException during that load is only printed, so construction never fails on it.
	 */
	public EmpenhoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		processoVazio = new ProcessoLicitatorio();
		processoVazio.setNumeroProcessoLicitatorio(SEM_LICITACAO);

		contratoVazio = new Contrato();
		contratoVazio.setNumeroContrato(SEM_CONTRATO);

		convenioVazio = new Convenio();
		convenioVazio.setNumeroConvenio(SEM_CONVENIO);

		processoOutraUG = new ProcessoLicitatorio();
		processoOutraUG.setId(-1L);
		processoOutraUG.setNumeroProcessoLicitatorio("Licitação oriunda de outra UG");
		
		try {
			this.unidadeGest =getUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
		} catch (SfingeSuperException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Column order in the file is the order of the super.add calls below, and gerarBean and
	 * gerarLinha read and write fields in that same sequence. It also creates empenhoBO, which
	 * every delegating method needs.
	 */
	public void iniciar() {
		this.empenhoBO = new EmpenhoBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());

		if (super.isMaiorIgual2011()) {
			CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroEdital";
		} else {
			CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
		}
		
		// From 2008 the unit code is 5 digits and the project or activity number 6; earlier both
		// are 4 digits, and gerarLinha switches these widths per record with setTamanho.
		if(super.isMaiorIgual2008()){
			impExpUnidOrcamentaria = new ImpExpConfig(
						CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
						ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
			
			impExpNumProjetoAtividade = new ImpExpConfig(
						CAMPO_NUMERO_PROJETO_ATIVIDADE,
						ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false);
		}else{
			impExpUnidOrcamentaria = new ImpExpConfig(
						CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
						ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
			
			impExpNumProjetoAtividade = new ImpExpConfig(
						CAMPO_NUMERO_PROJETO_ATIVIDADE,
						ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false);
		}
		
		super.add(impExpUnidOrcamentaria);
		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CATEGORIA_ECONOMICA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO_NATUREZA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		// Only the first boolean differs between the two branches, for modalidade de aplicação
		// here and for the element detail below.
		if(isMaiorIgual2009()){
			super.add(new ImpExpConfig(CAMPO_CODIGO_MODALIDADE_APLICACAO,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));			
		}else{
			super.add(new ImpExpConfig(CAMPO_CODIGO_MODALIDADE_APLICACAO,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		}
		super.add(new ImpExpConfig(CAMPO_CODIGO_ELEMENTO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		
		if(isMaiorIgual2009()){
			impExpDetalheElemento = new ImpExpConfig(CAMPO_DETALHE_ELEMENTO,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false);
		}else{
			impExpDetalheElemento = new ImpExpConfig(CAMPO_DETALHE_ELEMENTO,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false);
		}
		// Before 2008 the element detail column is left out, so the element code is followed
		// directly by the uso indicator.
		if(isMaiorIgual2008()){
			super.add(impExpDetalheElemento);
		}
		
		
		super.add(new ImpExpConfig(CAMPO_CODIGO_IDUSO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO_FONTES,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ESPECIFICACAO_FONTES,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		// A 6-character text column is used before 2007, and also for the municipal sphere from
		// 2010; every other case gets a 6-digit detail code. For example, 2006 gives reservadoTC,
		// a state unit in 2008 gives the detail code, and a municipal unit in 2010 gives
		// reservadoTC again.
		if(!super.isMaiorIgual2007() || (super.isMaiorIgual2010() && isEsferaMunicipal())){
			super.add(new ImpExpConfig(CAMPO_RESERVADO_TC,
			ImpExpConfig.TIPO_CARACTER, 6, false, false));
		}else{
			super.add(new ImpExpConfig(CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false));
		}
		
		super.add(new ImpExpConfig(CAMPO_TIPO_ACAO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		
		super.add(impExpNumProjetoAtividade);
		
		super.add(new ImpExpConfig(CAMPO_VALOR_EMPENHO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_HISTORICO,
				ImpExpConfig.TIPO_CARACTER, 640, true, false));
		super.add(new ImpExpConfig(CAMPO_TIPO_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_EMPENHO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		// Its key is the name chosen above by year, so gerarBean reads the process number under
		// "numeroEdital" from 2011.
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO,
				ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO,
				ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CONVENIO,
				ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA_CREDOR,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_CREDOR,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_CREDOR,
				ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_PRESTACAO_CONTAS,
				ImpExpConfig.TIPO_LOGICO, 1, true, false));
		// Municipal and other spheres get the same one-character logical column; only the first
		// boolean of the config differs.
		if (this.isEsferaMunicipal()) {
			super.add(new ImpExpConfig(CAMPO_INDICATIVO_REGULARIZACAO_ORCAMENTARIA,
					ImpExpConfig.TIPO_LOGICO, 1, false, false));
		} else {
			super.add(new ImpExpConfig(CAMPO_INDICATIVO_REGULARIZACAO_ORCAMENTARIA,
					ImpExpConfig.TIPO_LOGICO, 1, true, false));
		}

		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO_REGULARIZADO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, false));

		super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO_SUPERIOR,
				ImpExpConfig.TIPO_CARACTER, 16, false, false));

		// The shared static config is added last, so from 2009 the superior convenio is the final
		// column.
		if (this.isMaiorIgual2009()) {
			super.add(numeroConvenioSuperior);
		}

	}

	private UnidadeGestoraDAO getUnidadeGestoraDAO() throws SfingeHibernateException, SfingeApplicationException {
		UnidadeGestoraDAO dao = new UnidadeGestoraDAO(super
				.getSessionID());
		return dao;
	}

	/**
	 * Import-time business rules are checked by EmpenhoBO, which adds its findings to the same
	 * list that gerarBean fills.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.empenhoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Duplicate detection is done by EmpenhoBO, which signals it with SfingeUniqueKeyException.
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		this.empenhoBO.verificarChaveUnica(bean);
	}

	/**
	 * Persists a bean built by gerarBean through EmpenhoBO.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		this.empenhoBO.insereImportacao(bean);
	}

	/**
	 * Nulling these fields makes the next getter call build a fresh lookup; the grupo natureza
	 * despesa and detalhamento elemento despesa maps are not cleared here and survive until the
	 * instance is discarded.
	 */
	public void finalizar() {
		this.instanceCategoriaEconomicaDespesaBO = null;
		this.instanceContratoBO = null;
		this.instanceConvenioBO = null;
		this.instanceElementoDespesaBO = null;
		this.instanceEspecificacaoFonteRecursoBO = null;
		this.instanceDetalhamentoDestinacaoRecursoBO = null;
		this.instanceGrupoFontesRecursosBO = null;
		this.instanceIndicadorUsoBO = null;
		this.instanceModalidadeAplicacaoBO = null;
		this.instanceProcessoLicitatorioBO = null;
		this.instanceTextoJuridicoBO = null;
		this.instanceTipoAcaoBO = null;
		this.instanceTipoEmpenhoBO = null;
		this.instanceTipoPessoaBO = null;
	}

	/**
	 * The cache map comes from a new CategoriaEconomicaDespesaBO built with the inherited
	 * sessionID field and the unit identifier, once per instance; the getters below follow the
	 * same pattern for their own tables.
	 */
	public HashMap getCategoriaEconomicaDespesaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceCategoriaEconomicaDespesaBO == null) {
			this.instanceCategoriaEconomicaDespesaBO = new CategoriaEconomicaDespesaBO(
					sessionID, super.getIdentificadorUnidadeGestora())
					.getCache();
		}
		return this.instanceCategoriaEconomicaDespesaBO;
	}
	
	public HashMap getGrupoNaturezaDespesaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceGrupoNaturezaDespesaBO == null) {
			this.instanceGrupoNaturezaDespesaBO = new GrupoNaturezaDespesaBO(
					sessionID, super.getIdentificadorUnidadeGestora())
					.getCache();
		}
		return this.instanceGrupoNaturezaDespesaBO;
	}

	public HashMap getModalidadeAplicacaoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceModalidadeAplicacaoBO == null) {
			this.instanceModalidadeAplicacaoBO = new ModalidadeAplicacaoBO(
					sessionID, super.getIdentificadorUnidadeGestora())
					.getCache();
		}
		return this.instanceModalidadeAplicacaoBO;
	}
	
		public HashMap getElementoDespesaBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceElementoDespesaBO == null) {
				this.instanceElementoDespesaBO = new ElementoDespesaBO(
						sessionID, super.getIdentificadorUnidadeGestora())
						.getCache();
			}
			return this.instanceElementoDespesaBO;
		}

		public HashMap getIndicadorUsoBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceIndicadorUsoBO == null) {
				this.instanceIndicadorUsoBO = new IndicadorUsoBO(
						sessionID, super.getIdentificadorUnidadeGestora())
						.getCache();
			}
			return this.instanceIndicadorUsoBO;
		}
		
		public HashMap getGrupoFontesRecursosBO() throws SfingeApplicationException, SfingeHibernateException {
			if (this.instanceGrupoFontesRecursosBO == null) {
				this.instanceGrupoFontesRecursosBO = new GrupoFontesRecursosBO(
						sessionID, super.getIdentificadorUnidadeGestora())
						.getCache();
			}
			return this.instanceGrupoFontesRecursosBO;
		}

		/**
		 * The table class is loaded by name, and a ClassNotFoundException becomes
		 * NoClassDefFoundError, which callers do not declare. The cache BO is tied to the released
		 * competência, so a later change of competência on this instance is not seen until
		 * finalizar clears the field.
		 */
		public TabelaBasicaCacheBO getEspecificacaoFonteRecursoBO()
		throws SfingeHibernateException, SfingeApplicationException,
		SfingeBusinessException {
			if (this.instanceEspecificacaoFonteRecursoBO == null) {
				String sessionID = super.getSessionID();

				Class c = classeEspecificacaoFonteRecurso;

				if (c == null) {
					try {
						c = Class
								.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}

					classeEspecificacaoFonteRecurso = c;
				}

				this.instanceEspecificacaoFonteRecursoBO = new TabelaBasicaCacheBO(
						sessionID, c, super.getCompetenciaLiberada());
			}

			return this.instanceEspecificacaoFonteRecursoBO;
		}

	/**
	 * The map depends on the unit's ente sphere and the released competência. When the unit failed
	 * to load, an empty map is stored, so every lookup in gerarBean returns null and is reported
	 * under 51302.
	 */
	public HashMap getDetalhamentoDestinacaoRecursoBO()
	throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (this.instanceDetalhamentoDestinacaoRecursoBO == null) {
			if(unidadeGest!=null)
			this.instanceDetalhamentoDestinacaoRecursoBO = new DetalhamentoDestinacaoRecursoBO(
					sessionID, super
					.getIdentificadorUnidadeGestora()).getCache(unidadeGest.getEnte().getTipoEsfera().getIdentificador(),
							this.getCompetenciaLiberada());
			else
				this.instanceDetalhamentoDestinacaoRecursoBO =  new HashMap();
		}

		return this.instanceDetalhamentoDestinacaoRecursoBO;
	}

	/**
	 * Same lazy reflective pattern as the fonte de recurso getter, for the tipo de ação table.
	 */
	public TabelaBasicaCacheBO getTipoAcaoCacheBO()
	throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (this.instanceTipoAcaoBO == null) {
			String sessionID = super.getSessionID();

			Class c = classeTipoAcao;

			if (c == null) {
				try {
					c = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				classeTipoAcao = c;
			}

			this.instanceTipoAcaoBO = new TabelaBasicaCacheBO(sessionID, c,
					super.getCompetenciaLiberada());
		}

		return this.instanceTipoAcaoBO;
	}

	/**
	 * Same lazy reflective pattern, for the tipo de empenho table that gerarBean queries with an
	 * int code.
	 */
	public TabelaBasicaCacheBO getTipoEmpenhoCacheBO()
	throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (this.instanceTipoEmpenhoBO == null) {
			String sessionID = super.getSessionID();

			Class c = classeTipoEmpenho;

			if (c == null) {
				try {
					c = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoEmpenho");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				classeTipoEmpenho = c;
			}

			this.instanceTipoEmpenhoBO = new TabelaBasicaCacheBO(sessionID, c,
					super.getCompetenciaLiberada());
		}

		return this.instanceTipoEmpenhoBO;
	}

	/**
	 * Lazily created per instance and used for both contract and superior contract lookups in
	 * gerarBean; finalizar clears it.
	 */
	public ContratoBO getContratoBO() {
		if (this.instanceContratoBO == null) {
			this.instanceContratoBO = new ContratoBO(sessionID,
					super.getIdentificadorUnidadeGestora());
		}
		return this.instanceContratoBO;
	}

	public ConvenioBO getConvenioBO() {
		if (this.instanceConvenioBO == null) {
			this.instanceConvenioBO = new ConvenioBO(sessionID,
					super.getIdentificadorUnidadeGestora());
		}
		return this.instanceConvenioBO;
	}

	public ProcessoLicitatorioBO getProcessoLicitatorioBO() {
		if (this.instanceProcessoLicitatorioBO == null) {
			this.instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(
					sessionID, super.getIdentificadorUnidadeGestora());
		}

		return this.instanceProcessoLicitatorioBO;
	}

	/**
	 * Same lazy reflective pattern, for the credor person-type table.
	 */
	public TabelaBasicaCacheBO getTipoPessoaCacheBO()
	throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (this.instanceTipoPessoaBO == null) {
			String sessionID = super.getSessionID();

			Class c = classeTipoPessoa;

			if (c == null) {
				try {
					c = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				classeTipoPessoa = c;
			}

			this.instanceTipoPessoaBO = new TabelaBasicaCacheBO(sessionID, c,
					super.getCompetenciaLiberada());
		}

		return this.instanceTipoPessoaBO;
	}

	/**
	 * Resolves contract and convênio numbers to texto jurídico records in gerarBean, with 8 as the
	 * second argument for contracts and 6 for convênios.
	 */
	public TextoJuridicoBO getTextoJuridicoBO() {
		if (this.instanceTextoJuridicoBO == null) {
			this.instanceTextoJuridicoBO = new TextoJuridicoBO(sessionID,
					super.getIdentificadorUnidadeGestora());
		}

		return this.instanceTextoJuridicoBO;
	}

	/**
	 * Reads every field first, then resolves each code to its bean and passes the result with an
	 * error code to verificarBean, which collects problems in lstErro. Only after all lookups does
	 * it fill the Empenho, so a failed lookup leaves a null reference in the bean.
	 */
	public Object gerarBean(Map map, List lstErro)
	throws SfingeApplicationException, SfingeHibernateException,
	SfingeBusinessException {
		Empenho empenho = new Empenho();

		int codigoUnidadeOrcamentaria =  super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
		long codigoCategoriaEconomica = super.getValorLong(map, CAMPO_CODIGO_CATEGORIA_ECONOMICA);
		long codigoGrupoNatureza = super.getValorLong(map, CAMPO_CODIGO_GRUPO_NATUREZA);
		long codigoModalidadeAplicacao = super.getValorLong(map, CAMPO_CODIGO_MODALIDADE_APLICACAO);
		long codigoElemento = super.getValorLong(map, CAMPO_CODIGO_ELEMENTO);
		long codigoIduso = super.getValorLong(map, CAMPO_CODIGO_IDUSO);
		long codigoGrupoFontes = super.getValorLong(map, CAMPO_CODIGO_GRUPO_FONTES);
		long codigoEspecificacaoFontes = super.getValorLong(map, CAMPO_CODIGO_ESPECIFICACAO_FONTES);
		// reservadoTC is read only before 2007. From 2007 the detail code is read, except for
		// municipal units from 2010, where it stays 0; that 0 is still looked up later.
		String reservadoTC = null; 
		long codigoDetalhamentoDestinacaoRecurso = 0L;
		if(super.isMaiorIgual2007()){
			if(!(super.isMaiorIgual2010() && isEsferaMunicipal())){
				codigoDetalhamentoDestinacaoRecurso = 
					super.getValorLong(map,CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO);
			}
		}else{
			reservadoTC = super.getValorString(map, CAMPO_RESERVADO_TC);
		}
		
		// Stays 0 before 2008, matching iniciar, which adds no element detail column then.
		int codigoDetalheElemento = 0;
		if(super.isMaiorIgual2008()){
			codigoDetalheElemento = super.getValorInt(map, CAMPO_DETALHE_ELEMENTO);
		}
		long tipoAcao = super.getValorLong(map, CAMPO_TIPO_ACAO);
		int numeroProjetoAtividade = super.getValorInt(map,
		CAMPO_NUMERO_PROJETO_ATIVIDADE);
		double valorEmpenho = super.getValorDouble(map, CAMPO_VALOR_EMPENHO);
		String descricaoHistorico = super.getValorString(map,
		CAMPO_DESCRICAO_HISTORICO);
		long tipoEmpenho = super.getValorLong(map, CAMPO_TIPO_EMPENHO);
		Date dataEmpenho = super.getValorDate(map, CAMPO_DATA_EMPENHO);
		String numeroProcessoLicitatorio = super.getValorString(map,
				CAMPO_NUMERO_PROCESSO_LICITATORIO);
		String numeroContrato = super.getValorString(map,
		CAMPO_NUMERO_CONTRATO);
		String numeroConvenio = super.getValorString(map, CAMPO_NUMERO_CONVENIO);
		long tipoPessoaCredor = super
		.getValorLong(map, CAMPO_TIPO_PESSOA_CREDOR);
		long codigoCicCredor = super
		.getValorLong(map, CAMPO_CODIGO_CIC_CREDOR);
		String nomeCredor = super.getValorString(map, CAMPO_NOME_CREDOR);
		boolean indicaticoPrestacaoContas = super.getValorBoolean(map,
		CAMPO_INDICATIVO_PRESTACAO_CONTAS);
		boolean indicaticoRegularizacaoOrcamentaria = super.getValorBoolean(map,
		CAMPO_INDICATIVO_REGULARIZACAO_ORCAMENTARIA);
		int numeroEmpenhoRegularizado = super.getValorInt(map,
		CAMPO_NUMERO_EMPENHO_REGULARIZADO);

		String numeroContratoSuperior = super.getValorString(map,
		CAMPO_NUMERO_CONTRATO_SUPERIOR);
		
		// Stays null before 2009, because the column is only in the layout from then on.
		String numeroConvenioSuperior = null;
		if(this.isMaiorIgual2009()){
			numeroConvenioSuperior = super.getValorString(map, 
			CAMPO_NUMERO_CONVENIO_SUPERIOR);
		}
		// The competência stored in the bean is the released one for the session, not one taken
		// from the record's date.
		long competencia = super.getCompetenciaLiberada();
		super.verificarData(dataEmpenho, "Data do empenho",lstErro);
		TextoJuridico textoJuridicoBean = null;

		// The contract's texto jurídico is checked under 7010 and 1025, except for state units
		// from 2011, where only the lookup is kept for the contract step below.
		if (!numeroContrato.equalsIgnoreCase(SEM_CONTRATO)) {
			textoJuridicoBean = getTextoJuridicoBO().getChaveUnica(numeroContrato, 8);
			if (!isMaiorIgual2011() || !isUGEstadual()) {
				super.verificarBean(textoJuridicoBean, 7010, lstErro);

				if (textoJuridicoBean == null) {
					super.verificarBean(null, 1025, lstErro);
				}
			}
		}
		/**
		* Validar se o Contrato Superior já foi cadastrado
		*/
		TextoJuridico textoJuridicoSuperiorBean = null;
		
		// An empty superior number skips the lookup, and contratoSuperiorBean then stays null.
		if (!numeroContratoSuperior.equals("")) {
			textoJuridicoSuperiorBean = getTextoJuridicoBO().getChaveUnica(numeroContratoSuperior, 8);
		}
		
		Contrato contratoSuperiorBean = null;
		// The superior contract is resolved through its texto jurídico id and then passed to the
		// contract lookup, so the contract is searched under that superior, or with null when
		// there is none.
		if(textoJuridicoSuperiorBean != null){
			contratoSuperiorBean = getContratoBO().getChaveUnica(textoJuridicoSuperiorBean.getId(), null);

			super.verificarBean(contratoSuperiorBean, 6810, lstErro);
		}
		
		Contrato contratoBean = null;
		// Any exception from the contract lookup leaves contratoBean null, so the record is
		// reported under 1025 like a contract that was not found.
		if (!numeroContrato.equalsIgnoreCase(SEM_CONTRATO)) {
			if (textoJuridicoBean != null) {
				try {
					contratoBean = getContratoBO()
							.getChaveUnica(textoJuridicoBean.getId(), contratoSuperiorBean);
				} catch(Exception e) {
				}
			}

			super.verificarBean(contratoBean, 1025, lstErro);
		} else {
			contratoBean = this.contratoVazio;
		}

		// The long codes are cast to int and boxed, because these maps are keyed by Integer; a
		// code of 3 looks up new Integer(3), and a missing key returns null, which is reported
		// under that table's code.
		CategoriaEconomicaDespesa categoriaEconomicaDespesaBean = (CategoriaEconomicaDespesa) this
				.getCategoriaEconomicaDespesaBO().get(
						new Integer((int) codigoCategoriaEconomica));

		super.verificarBean(categoriaEconomicaDespesaBean, 21201, lstErro);
		
		GrupoNaturezaDespesa grupoNaturezaDespesaBean = (GrupoNaturezaDespesa) this
				.getGrupoNaturezaDespesaBO().get(
						new Integer((int) codigoGrupoNatureza));

		super.verificarBean(grupoNaturezaDespesaBean, 22401, lstErro);
		ModalidadeAplicacao modalidadeAplicacaoBean = (ModalidadeAplicacao) this
				.getModalidadeAplicacaoBO().get(
						new Integer((int) 	codigoModalidadeAplicacao));

		super.verificarBean(modalidadeAplicacaoBean, 22601, lstErro);
		
		ElementoDespesa elementoDespesaBean = (ElementoDespesa) this
		.getElementoDespesaBO().get(
				new Integer((int) 	codigoElemento));

		super.verificarBean(elementoDespesaBean, 21601, lstErro);
		IndicadorUso indicadorUsoBean = (IndicadorUso) this
		.getIndicadorUsoBO().get(
				new Integer((int) 	codigoIduso));

		super.verificarBean(indicadorUsoBean, 22501, lstErro);
		
		GrupoFontesRecursos grupoFontesRecursosBean = (GrupoFontesRecursos) this
		.getGrupoFontesRecursosBO().get(
				new Integer((int) 	codigoGrupoFontes));

		super.verificarBean(grupoFontesRecursosBean, 22301, lstErro);
		EspecificacaoFonteRecurso especificacaoFonteRecursoBean = (EspecificacaoFonteRecurso) this
		.getEspecificacaoFonteRecursoBO().get(codigoEspecificacaoFontes);

		super.verificarBean(especificacaoFonteRecursoBean, 21801, lstErro);
		// Starts as an empty bean and is replaced by the map lookup from 2007 on; before 2007 the
		// empty bean is not stored in the Empenho.
		DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecursoBean = 
			new DetalhamentoDestinacaoRecurso(); 
		
		TipoAcao tipoAcaoBean = (TipoAcao)this.getTipoAcaoCacheBO().get(tipoAcao);
		super.verificarBean(tipoAcaoBean, 25701, lstErro);	
		
		TipoEmpenho tipoEmpenhoBean = (TipoEmpenho) this
		.getTipoEmpenhoCacheBO().get((int) tipoEmpenho);

		super.verificarBean(tipoEmpenhoBean, 27201, lstErro);
		
		Convenio convenioBean = null;

		// From 2009 both the convênio and its superior are resolved through texto jurídico with 6
		// as the second argument. An empty superior number means the convênio is searched without
		// a superior; otherwise the superior convênio is resolved first and used to narrow the
		// search. Before 2009 the convênio is looked up by its number directly.
		if (!numeroConvenio.equalsIgnoreCase(SEM_CONVENIO)
				&& !numeroConvenio.equalsIgnoreCase(SEM_CONVENIO_ACENTO)) {
			//Encontra a partir do numero
			if (this.isMaiorIgual2009()) {
				Convenio convenioSuperiorBean = null;
				// Reuses the variable that held the contract's superior texto jurídico, which is
				// no longer needed because contratoSuperiorBean has already been resolved.
				textoJuridicoSuperiorBean = getTextoJuridicoBO()
				.getChaveUnica(numeroConvenioSuperior, 6);
				textoJuridicoBean =  getTextoJuridicoBO()
				.getChaveUnica(numeroConvenio, 6);
				if (textoJuridicoBean != null) {
					super.verificarBean(textoJuridicoBean, 7010, lstErro);
					try {
						if (numeroConvenioSuperior.equals("")) {
							convenioBean = getConvenioBO().getChaveUnica(
									textoJuridicoBean.getId(), null);
						} else {
							convenioSuperiorBean = getConvenioBO().getChaveUnica(
									textoJuridicoSuperiorBean.getId(), null);

							convenioBean = getConvenioBO().getChaveUnica(
									textoJuridicoBean.getId(), convenioSuperiorBean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				convenioBean = this.getConvenioBO().getChaveUnica(numeroConvenio,
						null);
			}

			super.verificarBean(convenioBean, 1029, lstErro);
		} else {
			convenioBean = this.convenioVazio;
		}
		String numeroProcessoLicitatorioOutraUG = null;
		ProcessoLicitatorio processoLicitatorioBean = null;
		if (!numeroProcessoLicitatorio.equalsIgnoreCase(SEM_LICITACAO) && 
				!numeroProcessoLicitatorio.equalsIgnoreCase(SEM_LICITACAO_ACENTO)) {
			// From 2010, numbers accepted by
			// Contrato.verificaSePossuiJogoVelhaProcessoLicitatorioOutraUG are processes of
			// another unit. A valid one is kept only as text, with no bean. A failed one is
			// reported under 51327 when the unit part is invalid, otherwise under 1021 for a
			// 6-character number and 51326 for any other length.
			if(this.isMaiorIgual2010()){
				if(Contrato.verificaSePossuiJogoVelhaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)){
					if(Contrato.validaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)){
						numeroProcessoLicitatorioOutraUG = numeroProcessoLicitatorio;
					}else{
						if(Contrato.UGinvalidaParaProcessoLicitatorioOutraUG(numeroProcessoLicitatorio)){
							lstErro.add(new SfingeBusinessException(51327));
						}else{
							if (numeroProcessoLicitatorio.length()==6 )
								lstErro.add(new SfingeBusinessException(1021));
							else
								lstErro.add(new SfingeBusinessException(51326));
						}
					}
				}else{
						// Numbers without that form are searched as a local process and reported
						// under 1021 when not found.
						processoLicitatorioBean = getProcessoLicitatorioBO()
						.getChaveUnica(numeroProcessoLicitatorio);
						super.verificarBean(processoLicitatorioBean, 1021, lstErro);
				}
			}else{
				processoLicitatorioBean = getProcessoLicitatorioBO()
						.getChaveUnica(numeroProcessoLicitatorio);
				super.verificarBean(processoLicitatorioBean, 1021, lstErro);
			}
		} else {
			processoLicitatorioBean = this.processoVazio;
		}

		TipoPessoa tipoPessoaBean = (TipoPessoa) this.getTipoPessoaCacheBO()
				.get(tipoPessoaCredor);

		super.verificarBean(tipoPessoaBean, 1651, lstErro);

		Empenho empenhoRegularizadoBean = null;

		// A regularized empenho number of 0 means none. Any other number is looked up by number,
		// unit code and the empenho date, and reported under 51336 when missing.
		if (numeroEmpenhoRegularizado != 0) {
			empenhoRegularizadoBean = empenhoBO.getChaveUnica(
					numeroEmpenhoRegularizado, codigoUnidadeOrcamentaria,dataEmpenho);

			
			super.verificarBean(empenhoRegularizadoBean, 51336, lstErro);
		}

		empenho.setCategoriaEconomicaDespesa(categoriaEconomicaDespesaBean);
		empenho.setGrupoNaturezaDespesa(grupoNaturezaDespesaBean);
		empenho.setModalidadeAplicacao(modalidadeAplicacaoBean);
		empenho.setElementoDespesa(elementoDespesaBean);
		empenho.setIndicadorUso(indicadorUsoBean);
		empenho.setGrupoFontesRecursos(grupoFontesRecursosBean);
		empenho.setEspecificacaoFonteRecurso(especificacaoFonteRecursoBean);
		empenho.setTipoAcao(tipoAcaoBean);
		empenho.setTipoEmpenho(tipoEmpenhoBean);
		empenho.setContrato(contratoBean);
		empenho.setConvenio(convenioBean);
		empenho.setProcessoLicitatorio(processoLicitatorioBean);
		empenho.setProcessoLicitatorioOutraUG(numeroProcessoLicitatorioOutraUG);
		empenho.setTipoPessoa(tipoPessoaBean);
		empenho.setEmpenho(empenhoRegularizadoBean);
		empenho.setCodigoUnidadeOrcamentaria(codigoUnidadeOrcamentaria);
		empenho.setNumeroEmpenho(numeroEmpenho);
		// reservadoTC is stored as the fonte de recurso detail, and is null for competências from
		// 2007.
		empenho.setDetalhamentoFonteRecurso(reservadoTC);
		empenho.setNumeroProjetoAtividade(numeroProjetoAtividade);
		empenho.setValorEmpenho(valorEmpenho);
		empenho.setDescricaoHistorico(descricaoHistorico);
		empenho.setDataEmpenho(dataEmpenho);
		empenho.setCodigoCicCredor(codigoCicCredor);
		empenho.setNomeCredor(nomeCredor);
		empenho.setIndicativoPrestacaoContas(indicaticoPrestacaoContas);
		empenho
				.setIndicativoRegularizacaoOrcamentaria(indicaticoRegularizacaoOrcamentaria);
		empenho.setIndPrestacaoContrasSelecionado(true);
		// The long competência is narrowed to int for the bean.
		empenho.setCompetencia((int) competencia);
		
		// The lookup also runs when the detail code was left at 0, for municipal units from 2010,
		// so those records go through the 51302 check with key 0.
		if(super.isMaiorIgual2007()){
			detalhamentoDestinacaoRecursoBean = (DetalhamentoDestinacaoRecurso)this
			.getDetalhamentoDestinacaoRecursoBO().get(
					new Integer((int) codigoDetalhamentoDestinacaoRecurso)); 	
			
			super.verificarBean(detalhamentoDestinacaoRecursoBean, 51302, lstErro);
			empenho.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecursoBean);
		}
		
		if(isMaiorIgual2008()){
			
			// The map is two-level: element code to an inner map of detail codes. When an element
			// has no entry, the detail is null.
			HashMap detalhamentos = (HashMap) this.getDetalhamentoElementoDespesaBO().get(new Integer((int) codigoElemento));
			DetalhamentoElementoDespesa detalheElementoBean = (DetalhamentoElementoDespesa) (detalhamentos != null ? detalhamentos.get(new Integer(codigoDetalheElemento)) : null);
			
			// Modular state units always have the detail checked. Other units are checked only
			// when the element is 11 or the modality is 71 and a detail above 0 was given. For
			// example, element 11 with detail 0 passes and stores a null detail.
			if(this.isUGEstadualModular()){
				verificarBean(detalheElementoBean, 51311, lstErro);
			} else if (codigoElemento == 11L || codigoModalidadeAplicacao == 71L){	
				if(codigoDetalheElemento > 0)
					verificarBean(detalheElementoBean, 51311, lstErro);
			}
			
			empenho.setDetalhamentoElementoDespesa(detalheElementoBean);
		}

		return empenho;
	}

	public String getNomeArquivoIntermediario() {
		return EMPENHO;
	}

	/**
	 * Lists the stored empenhos of the released competência, the records gerarLinha then writes
	 * out.
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return empenhoBO.getLstEmpenhoCompetencia(super
				.getCompetenciaLiberada());
	}

	/**
	 * Same listing for an explicit competência instead of the released one.
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return empenhoBO.getLstEmpenhoCompetencia(competencia);
	}

	/**
	 * The layout is chosen from each record's own competência, not from the session year. The
	 * thresholds 200701, 200801, 200901, 201001 and 201101 mirror the year checks in iniciar and
	 * gerarBean. The widths and columns set here persist after the call, so each line depends on
	 * this reset being done first.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		Empenho empenho = (Empenho) bean;

		super.criarLinha();

		// For example, competência 200712 takes the else branch: no element detail column, and
		// 4-digit unit and project widths.
		if(empenho.getCompetencia() >= 200801){			
			// An older record before this one may have taken the element detail column out; it is
			// put back at its place (seventh, after the element code, as iniciar adds it).
			super.remove(impExpDetalheElemento);
			super.getLstImpExpConfig().add(6, impExpDetalheElemento);
			impExpUnidOrcamentaria.setTamanho(5);
			impExpNumProjetoAtividade.setTamanho(6);
		}else{
			super.remove(impExpDetalheElemento);
			impExpUnidOrcamentaria.setTamanho(4);
			impExpNumProjetoAtividade.setTamanho(4);
		}
		
		super.addCampo(empenho.getCodigoUnidadeOrcamentaria());
		super.addCampo(empenho.getNumeroEmpenho());
		super.addCampo(empenho.getCategoriaEconomicaDespesa()
				.getCodigoCategoriaEconomica());
		super.addCampo(empenho.getGrupoNaturezaDespesa()
				.getCodigoGrupoNatureza());
		super.addCampo(empenho.getModalidadeAplicacao()
				.getCodigoModalidadeAplicacao());
		super.addCampo(empenho.getElementoDespesa()
				.getCodigoElemento());	
		// From 200801 the element detail column is always written, with 0 when the bean has no
		// detail.
		if(empenho.getCompetencia() >= 200801){
			if (empenho.getDetalhamentoElementoDespesa() != null) {
				super.addCampo(empenho.getDetalhamentoElementoDespesa().getCodigo());	
			} else {
				super.addCampo(0);
			}
		}
		super.addCampo(empenho.getIndicadorUso()
				.getCodigoIndicadorUso());
		super.addCampo(empenho.getGrupoFontesRecursos()
				.getCodigoGrupoFontesRecursos());

		super.addCampo(empenho.getEspecificacaoFonteRecurso()
				.getCodigoEspecificacaoFonteRecurso());
		// Examples: 200612 writes an empty text, a municipal unit at 201003 writes "000000", and a
		// state unit at 200905 writes the stored detail code.
		if(empenho.getCompetencia()>=200701){
			if(empenho.getCompetencia() >= 201001 && this.isEsferaMunicipal()){
				super.addCampo("000000");
			} else {
				super.addCampo(empenho.getDetalhamentoDestinacaoRecurso()
				.getCodigoDetalhamentoDestinacaoRecurso());
			}
		}else{
			super.addCampo("");
		}
		super.addCampo(empenho.getTipoAcao().getCodigo());
		super.addCampo(empenho.getNumeroProjetoAtividade());
		super.addCampo(empenho.getValorEmpenho());
		super.addCampo(empenho.getDescricaoHistorico());
		super.addCampo(empenho.getTipoEmpenho().getCodigoTipoEmpenho());
		super.addCampo(empenho.getDataEmpenho());
		ProcessoLicitatorio processoLicitatorio = empenho.getProcessoLicitatorio();
		// From 201101 a null process means either a process of another unit, written as its stored
		// text, or no licitação; earlier records fall back to SEM_LICITACAO only.
		if (empenho.getCompetencia() >= 201101) {
			if (processoLicitatorio == null) {
				String processoLicitatorioOutraUG = empenho.getProcessoLicitatorioOutraUG();
				if (processoLicitatorioOutraUG != null && !"".equals(processoLicitatorioOutraUG)) {
					super.addCampo(processoLicitatorioOutraUG);
				} else {
					super.addCampo(SEM_LICITACAO);	
				}
			} else {
				super.addCampo(processoLicitatorio.getNumeroProcessoLicitatorio());
			}
		} else {
			super.addCampo((processoLicitatorio != null) ? processoLicitatorio.getNumeroProcessoLicitatorio() 
					: SEM_LICITACAO);
		}
		// A null contract or convênio is written as the default text that gerarBean reads back as
		// "none".
		Contrato contrato = empenho.getContrato();
		super.addCampo((contrato != null) ? contrato.getNumeroContrato()
				: SEM_CONTRATO);

		Convenio convenio = empenho.getConvenio();
		super.addCampo((convenio != null) ? convenio.getNumeroConvenio()
				: SEM_CONVENIO);
		super.addCampo(empenho.getTipoPessoa().getCodigoTipoPessoa());
		super.addCampo(empenho.getCodigoCicCredor());
		super.addCampo(empenho.getNomeCredor());
		super.addCampo(empenho.isIndicativoPrestacaoContas());
		super.addCampo(empenho.isIndicativoRegularizacaoOrcamentaria());

		// 0 is written when there is no regularized empenho, the same value gerarBean treats as
		// none.
		Empenho empenhoRegularizado = empenho.getEmpenho();
		super.addCampo(
				((empenhoRegularizado != null) ? empenhoRegularizado.getNumeroEmpenho() : 0L));
	
		Contrato contratoSuperior = null;
		// Writes the superior contract's number, or an empty text when there is no contract or no
		// superior.
		super.addCampo((contrato != null) ?
						((contratoSuperior = contrato.getContratoSuperior()) != null ? contratoSuperior.getNumeroContrato()
								: SEM_CONTRATO_SUPERIOR) : SEM_CONTRATO_SUPERIOR);
		// The superior convenio column exists only from 200901. Before that the shared static
		// config is taken out of the layout for this line; a later record from 200901 puts it back
		// as the last column.
		if (empenho.getCompetencia() >= 200901) {
			
			// Removing before adding keeps the shared config from appearing twice, and puts it
			// back at the end even if an earlier record had taken it out.
			super.remove(numeroConvenioSuperior);
			super.add(numeroConvenioSuperior);
			Convenio convenioSuperior = null;
			super.addCampo((convenio != null) ? 
							((convenioSuperior = convenio.getConvenioSuperior())!=null?convenioSuperior.getNumeroConvenio():SEM_CONVENIO_SUPERIOR):SEM_CONVENIO_SUPERIOR);
		} else {
			super.remove(numeroConvenioSuperior);
		}

		// The line is assembled by the superclass from the fields added since criarLinha.
		return super.getLinha();
	}

	/**
	 * Remittance-time checks for one bean, delegated to EmpenhoBO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.empenhoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Whether individual rule checks apply is decided by EmpenhoBO.
	 */
	public boolean verificarRegraIndividual(){
		return empenhoBO.verificarRegraIndividual();
	}

	/**
	 * Remittance-time checks that take only the error list, delegated to EmpenhoBO.
	 */
	public void verificarRegraNegocioRem(List lstErro){	
		this.empenhoBO.verificarRegraNegocioRem(lstErro);
	}
	
	/**
	 * Builds the two-level element detail map for the unit's sphere and the released competência.
	 * An empty map is used when the unit did not load. An exception is printed and leaves the
	 * field null, so the next call tries again and this call returns null.
	 */
	public HashMap getDetalhamentoElementoDespesaBO() {
		if (this.instanceDetalhamentoElementoDespesaBO == null) {
			try {
				if(unidadeGest!=null){
					this.instanceDetalhamentoElementoDespesaBO = new DetalhamentoElementoDespesaBO(
							sessionID, super.getIdentificadorUnidadeGestora())
							.getCache(unidadeGest.getEnte().getTipoEsfera().getIdentificador(), 
								super.getCompetenciaLiberada(), null);
				}
				
				else
					this.instanceDetalhamentoElementoDespesaBO =  new HashMap();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return this.instanceDetalhamentoElementoDespesaBO;
	}
}
