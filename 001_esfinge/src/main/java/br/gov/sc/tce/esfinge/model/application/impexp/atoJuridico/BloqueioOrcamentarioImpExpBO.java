/*
 * Maps budget-block records between BloqueioOrcamentario beans and fixed-width lines of an
 * import/export file, relying on the ImpExpConfigBO base for the field layout, line building and
 * value parsing. iniciar must run first: it creates the BloqueioOrcamentarioBO that every
 * forwarding method uses and registers the column layout. The column widths and one six-character
 * column depend on the liberated competencia and on the entity's sphere. On export, gerarLinha
 * writes a bean's values in that same column order. On import, gerarBean reads the parsed field
 * map, resolves each code through lazily built lookup caches and checks every lookup against the
 * error list, while rule checks, unique-key checks and inserts are passed to
 * BloqueioOrcamentarioBO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario.BloqueioOrcamentarioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.detalhamentoDestinacaoRecurso.DetalhamentoDestinacaoRecursoBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most public methods forward to bloqueioOrcamentarioBO, which stays null until iniciar runs, so
 * calling them earlier throws a NullPointerException.
 */
public class BloqueioOrcamentarioImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

	//Cache's BO
	//------------------------------------------------------//
	private TabelaBasicaCacheBO tipoAcaoBO;
	private TabelaBasicaCacheBO elementoDespesaBO;
	private TabelaBasicaCacheBO grupoNaturezaDespesaBO;
	private TabelaBasicaCacheBO categoriaEconomicaDespesaBO;
	private TabelaBasicaCacheBO modalidadeAplicacaoBO;
	private TabelaBasicaCacheBO indicadorUsoBO;
	private TabelaBasicaCacheBO especificacaoFonteRecursoBO;
	/**
	 * Holds the map returned by DetalhamentoDestinacaoRecursoBO.getCache for the entity's sphere
	 * and competencia; gerarBean looks entries up with an Integer key.
	 */
	private HashMap detalhamentoDestinacaoRecurso;
	private TabelaBasicaCacheBO grupoFontesRecursosBO;
	/**
	 * Bidding processes keyed by their number string, as looked up in gerarBean; this is the only
	 * cache that finalizar clears.
	 */
	private HashMap instanceProcessoLicitatorioBO;
	//-------------------------------------------------------//

	public static final String BLOQUEIOORCAMENTARIO = "BLOQUEIOORCAMENTARIO.TXT";
	//-------------------------NOME DAS CAMPOS POSSIVEIS--------------------------//
	private static final String CAMPO_NUMERO_SEQUENCIAL = "numeroSequencial";
	private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	private static final String CAMPO_CODIGO_TIPO_ACAO = "codigoTipoAcao";
	private static final String CAMPO_NUMERO_PROJETO_ATIVIDADE = "numeroProjetoAtividade";
	private static final String CAMPO_CODIGO_INDICADOR_USO = "codigoIndicadorUso";
	private static final String CAMPO_CODIGO_GRUPO_FONTE_RECURSO = "codigoGrupoFonteRecurso";
	private static final String CAMPO_CODIGO_ESPECIFICACAO_FONTE = "codigoEspecificacaoFonte";
	private static final String CAMPO_RESERVADO_TC = "reservadoTC";
	private static final String CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO = "codigoDetalhamentoDestinacaoRecurso";
	private static final String CAMPO_CODIGO_CATEGORIA_ECONOMICA = "codigoCategoriaEconomica";
	private static final String CAMPO_CODIGO_GRUPO_NATUREZA_DESPESA = "codigoGrupoNaturezaDespesa";
	private static final String CAMPO_CODIGO_MODALIDADE_APLICACAO = "codigoModadalidadeAplicacao";
	private static final String CAMPO_CODIGO_ELEMENTO_DESPESA = "codigoElementoDespesa";
	private static final String CAMPO_DATA_BLOQUEIO = "dataBloqueio";
	private static final String CAMPO_VALOR_BLOQUEADO = "ValorBloqueado";
	/**
	 * Created in iniciar; all listing, rule-check, unique-key and insert calls go through it.
	 */
	private BloqueioOrcamentarioBO bloqueioOrcamentarioBO;
	
	private ImpExpConfig impExpUnidOrcamentaria;//Essas variaveis foram criadas por causa do novo tamanho do campo
	private ImpExpConfig impExpNumProjetoAtividade;//a partir da competencia 200801

	//Classes
	//------------------------//
	static Class classeTipoAcao;
	static Class classeCategoriaEconomicaDespesa;
	static Class classeElementoDespesa;
	static Class classeEspecificacaoFonteRecurso;
	static Class classeGrupoFontesRecursos;
	static Class classeGrupoNaturezaDespesa;
	static Class classeIndicadorUso;
	static Class classeModalidadeAplicacao;
	//-----------------------//

	public BloqueioOrcamentarioImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() throws ImpExpException {
		bloqueioOrcamentarioBO = new BloqueioOrcamentarioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		//Se a competencia for maior ou igual a 200801,os campos relacionados ao novo tamanho deverao ser adicionados 
		//com o novo tamanho.
		if(super.isMaiorIgual2008()){
			// Keeping these two objects in fields lets gerarLinha resize the same instances that
			// are already registered in the layout, instead of rebuilding it.
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, false);
			impExpNumProjetoAtividade = new ImpExpConfig(CAMPO_NUMERO_PROJETO_ATIVIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false);
		} else {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false);
			impExpNumProjetoAtividade = new ImpExpConfig(CAMPO_NUMERO_PROJETO_ATIVIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, false);
		}

		// The order of the add calls sets the column order, and gerarLinha's addCampo calls follow
		// exactly this order. Summing the widths gives 2+16+5+2+6+1+1+2+6+1+1+2+2+8+16 = 71
		// characters from 2008 on, and 68 with the older 4 and 4 widths.
		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(impExpUnidOrcamentaria);//ALTERADO POR CAUSA DO TAMANHO
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_ACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(impExpNumProjetoAtividade);//ALTERADO POR CAUSA DO TAMANHO
		super.add(new ImpExpConfig(CAMPO_CODIGO_INDICADOR_USO, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO_FONTE_RECURSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ESPECIFICACAO_FONTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));

		// When the detalhamento column is left out, a reserved column of the same width takes its
		// place, so later columns keep their offsets. Example: with isMaiorIgual2007 and
		// isMaiorIgual2010 both true and a municipal sphere, the condition is false and the
		// reserved column is used; with isMaiorIgual2010 false, the detalhamento column is used.
		if (super.isMaiorIgual2007() && (!super.isMaiorIgual2010() || !isEsferaMunicipal())){
			super.add(new ImpExpConfig(CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, false));	
		} else {
			// Same six-character width as the detalhamento column, but typed as text.
			super.add(new ImpExpConfig(CAMPO_RESERVADO_TC, ImpExpConfig.TIPO_CARACTER, 6, false, false));	
		}

		super.add(new ImpExpConfig(CAMPO_CODIGO_CATEGORIA_ECONOMICA, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO_NATUREZA_DESPESA, ImpExpConfig.TIPO_VALOR_INTEIRO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_MODALIDADE_APLICACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ELEMENTO_DESPESA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_BLOQUEIO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_BLOQUEADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	/**
	 * Uses the liberated competencia; the overload further down takes the competencia as an
	 * argument.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,SfingeHibernateException,
											SfingeBusinessException {
		return bloqueioOrcamentarioBO.getBloqueioOrcamentarioPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * This method and the next two pass their arguments through unchanged; the bean-level and
	 * list-level rule checks share the caller's lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		bloqueioOrcamentarioBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return bloqueioOrcamentarioBO.verificarRegraIndividual();
	}
	
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		bloqueioOrcamentarioBO.verificarRegraNegocioRem(lstErro);
	}
	
	//------------------------------------------ GEZT IMP EXP METHODS ----------------------//
	public List getListaRegistro(int competencia) throws SfingeApplicationException,SfingeHibernateException,
															SfingeBusinessException {
		return bloqueioOrcamentarioBO.getBloqueioOrcamentarioPorCompetencia(competencia);
	}

	/**
	 * criarLinha starts a new line before any field is added. Each related object (process, tipo
	 * acao, indicador, fontes and so on) is dereferenced without a check, so a null one ends the
	 * call with a NullPointerException.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,SfingeBusinessException,SfingeHibernateException {
		BloqueioOrcamentario bloqueioOrcamentario = (BloqueioOrcamentario) bean;
		super.criarLinha();

		//ALTERAR CAMPO DA UNID ORCAMENTARIA E PROJETO ATIVIDADE
		//Se a competencia nao for maior ou igual a 200801, os campos deverao ser adicionados com o tamanho antigo.
		if(bloqueioOrcamentario.getCompetencia() >= 200801){
			impExpUnidOrcamentaria.setTamanho(5);
			impExpNumProjetoAtividade.setTamanho(6);
		} else {
			impExpUnidOrcamentaria.setTamanho(4);
			impExpNumProjetoAtividade.setTamanho(4);
		}
		
		super.addCampo(bloqueioOrcamentario.getNumeroSequencial());
		super.addCampo(bloqueioOrcamentario.getProcessoLicitatorio().getNumeroProcessoLicitatorio());
		super.addCampo(bloqueioOrcamentario.getCodigoUnidadeOrcamentaria());
		super.addCampo(bloqueioOrcamentario.getTipoAcao().getCodigo());
		super.addCampo(bloqueioOrcamentario.getCodigoProjetoAtividade());
		super.addCampo(bloqueioOrcamentario.getIndicadorUso().getCodigoIndicadorUso());
		super.addCampo(bloqueioOrcamentario.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos());
		super.addCampo(bloqueioOrcamentario.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso());

		// Three cases by the bean's competencia: before 200701 the column gets six spaces; from
		// 201001 for a municipal sphere it gets "000000"; otherwise the detalhamento code is
		// written. Example: 200905 in a non-municipal sphere writes the code, and 201002 in a
		// municipal sphere writes zeros. Both literals fill the six-character width.
		if(bloqueioOrcamentario.getCompetencia() >= 200701){
			if((bloqueioOrcamentario.getCompetencia() >= 201001) && isEsferaMunicipal()){
				super.addCampo("000000");
			} else {
				// getDetalhamentoDestinacaoRecurso() is dereferenced here, so a bean in this
				// branch must carry a detalhamento.
				super.addCampo(bloqueioOrcamentario.getDetalhamentoDestinacaoRecurso().getCodigoDetalhamentoDestinacaoRecurso());

			}
		} else {
			super.addCampo("      "); //CAMPO DETALHAMENTO DESTINACAO DO RECURSO RESERVADO PARA TC
		}

		super.addCampo(bloqueioOrcamentario.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica());
		super.addCampo(bloqueioOrcamentario.getGrupoNaturezaDespesa().getCodigoGrupoNatureza());
		super.addCampo(bloqueioOrcamentario.getModalidadeAplicacao().getCodigoModalidadeAplicacao());
		super.addCampo(bloqueioOrcamentario.getElementoDespesa().getCodigoElemento());
		// The date and money formats come from the base class addCampo overloads and the types
		// registered in iniciar.
		super.addCampo(bloqueioOrcamentario.getDataBloqueio());
		super.addCampo(bloqueioOrcamentario.getValorBloqueado());

		// Returns the line assembled since the matching criarLinha call.
		return super.getLinha();
	}

	/**
	 * Only the process map is dropped; the table caches and the sized layout objects stay on the
	 * instance.
	 */
	public void finalizar() throws ImpExpException {
		instanceProcessoLicitatorioBO = null;
	}

	public String getNomeArquivoIntermediario() {
		return BLOQUEIOORCAMENTARIO;
	}

	/**
	 * All field values are read first, then the codes are resolved, and each result is checked in
	 * turn against the same lstErro. The bean is returned even when lookups fail, with the failed
	 * references left as whatever the caches returned.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,SfingeHibernateException,
																SfingeBusinessException {
		BloqueioOrcamentario bloqueioOrcamentario = new BloqueioOrcamentario();
		int numeroSequencial = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL);
		String numeroProcessoLicitatorio = super.getValorString(map,CAMPO_NUMERO_PROCESSO_LICITATORIO);
		int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long codigoTipoAcao = super.getValorLong(map, CAMPO_CODIGO_TIPO_ACAO);
		int codigoProjetoAtividade = super.getValorInt(map, CAMPO_NUMERO_PROJETO_ATIVIDADE);
		long codigoIndicadorUso = super.getValorLong(map, CAMPO_CODIGO_INDICADOR_USO);
		long codigoGrupoFonteRecurso = super.getValorLong(map, CAMPO_CODIGO_GRUPO_FONTE_RECURSO);
		long codigoEspecificacaoFonte = super.getValorLong(map, CAMPO_CODIGO_ESPECIFICACAO_FONTE);

		// Stays 0 unless the layout has the detalhamento column; the condition repeats the one in
		// iniciar so that a value is read only when that column exists.
		int codigoDetalhamentoEspecificacao = 0;
		if (super.isMaiorIgual2007() && (!super.isMaiorIgual2010() || !isEsferaMunicipal())){
			codigoDetalhamentoEspecificacao = super.getValorInt(map, CAMPO_CODIGO_DETALHAMENTO_DESTINACAO_RECURSO);
		}

		long codigoCategoriaEconomica = super.getValorLong(map, CAMPO_CODIGO_CATEGORIA_ECONOMICA);
		long codigoGrupoNatureza = super.getValorLong(map, CAMPO_CODIGO_GRUPO_NATUREZA_DESPESA);
		long codigoModalidadeAplicacao = super.getValorLong(map, CAMPO_CODIGO_MODALIDADE_APLICACAO);
		long codigoElementoDespesa = super.getValorLong(map, CAMPO_CODIGO_ELEMENTO_DESPESA);
		Date dataBloqueio = super.getValorDate(map, CAMPO_DATA_BLOQUEIO);
		double valorBloqueado = super.getValorDouble(map, CAMPO_VALOR_BLOQUEADO);
		// The competencia stored on the bean comes from the liberated competencia, not from the
		// file line.
		long competencia = super.getCompetenciaLiberada();
		// The date is checked before any lookup, with "Bloqueio" passed as its label.
		super.verificarData(dataBloqueio, "Bloqueio", lstErro);

		//Criando beans correspondente ao identificador que sera usado no BO.
		TipoAcao tipoAcaoBean = (TipoAcao) getTipoAcaoCacheBO().get(codigoTipoAcao);
		ElementoDespesa elementoDespesaBean = (ElementoDespesa)getElementoDespesaCacheBO().get((int)codigoElementoDespesa);
		GrupoNaturezaDespesa grupoNaturezaDespesaBean = (GrupoNaturezaDespesa)getGrupoNaturezaDespesaCacheBO().get((int)codigoGrupoNatureza);
		CategoriaEconomicaDespesa categoriaEconomicaDespesaBean = (CategoriaEconomicaDespesa)getCategoriaEconomicaDespesaCacheBO().get((int)codigoCategoriaEconomica);
		ModalidadeAplicacao modalidadeAplicacaoBean = (ModalidadeAplicacao)getModalidadeAplicacaoCacheBO().get((int)codigoModalidadeAplicacao);
		IndicadorUso indicadorUso = (IndicadorUso)getIndicadorUsoCacheBO().get((int)codigoIndicadorUso);
		EspecificacaoFonteRecurso espec = (EspecificacaoFonteRecurso) getEspecificacaoFonteRecursoCacheBO().get((int) codigoEspecificacaoFonte);
		// A placeholder that is replaced by the cache lookup below when isMaiorIgual2007 holds;
		// otherwise it is never set on the bean.
		DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso = new DetalhamentoDestinacaoRecurso();
		GrupoFontesRecursos grupo = (GrupoFontesRecursos) getGrupoFontesRecursosCacheBO().get((int) codigoGrupoFonteRecurso);
		// The process is found by the number string exactly as getValorString returned it.
		ProcessoLicitatorio processoLicitatorioBean = (ProcessoLicitatorio)getProcessoLicitatorioBO().get(numeroProcessoLicitatorio);

		// Each lookup is paired with its own error code; the codes are passed on as they are.
		super.verificarBean(tipoAcaoBean, 25701L, lstErro);
		super.verificarBean(elementoDespesaBean, 21601L, lstErro);
		super.verificarBean(grupoNaturezaDespesaBean, 22401L, lstErro);
		super.verificarBean(categoriaEconomicaDespesaBean, 21201L, lstErro);
		super.verificarBean(modalidadeAplicacaoBean, 22601L, lstErro);
		super.verificarBean(indicadorUso, 22501L, lstErro);
		super.verificarBean(espec, 21801L, lstErro);
		super.verificarBean(grupo, 22301L, lstErro);
		super.verificarBean(processoLicitatorioBean, 1021L, lstErro);

		//Adicionando beans ao objeto.
		bloqueioOrcamentario.setCategoriaEconomicaDespesa(categoriaEconomicaDespesaBean);
		bloqueioOrcamentario.setElementoDespesa(elementoDespesaBean);
		bloqueioOrcamentario.setEspecificacaoFonteRecurso(espec);
		bloqueioOrcamentario.setGrupoFontesRecursos(grupo);
		bloqueioOrcamentario.setGrupoNaturezaDespesa(grupoNaturezaDespesaBean);
		bloqueioOrcamentario.setIndicadorUso(indicadorUso);
		bloqueioOrcamentario.setModalidadeAplicacao(modalidadeAplicacaoBean);
		bloqueioOrcamentario.setProcessoLicitatorio(processoLicitatorioBean);
		bloqueioOrcamentario.setTipoAcao(tipoAcaoBean);
		bloqueioOrcamentario.setCodigoProjetoAtividade(codigoProjetoAtividade);
		bloqueioOrcamentario.setCodigoUnidadeOrcamentaria(codigoUnidadeOrcamentaria);
		bloqueioOrcamentario.setDataBloqueio(dataBloqueio);
		bloqueioOrcamentario.setNumeroSequencial(numeroSequencial);
		bloqueioOrcamentario.setValorBloqueado(valorBloqueado);
		// Narrowed from long to int to fit the bean's setter.
		bloqueioOrcamentario.setCompetencia((int)competencia);

		// This lookup uses the boxed code. In the case where the read above was skipped (2007 and
		// 2010 flags both true, municipal sphere), the code is still 0, and 0 is the key looked up
		// and then checked.
		if(super.isMaiorIgual2007()){
			detalhamentoDestinacaoRecurso = (DetalhamentoDestinacaoRecurso)getDetalhamentoDestinacaoRecursoCacheBO().get(new Integer(codigoDetalhamentoEspecificacao));
			super.verificarBean(detalhamentoDestinacaoRecurso, 51302L, lstErro);
			bloqueioOrcamentario.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
		}

		return bloqueioOrcamentario;
	}

	/**
	 * The unique-key, import-rule and insert steps below all delegate to bloqueioOrcamentarioBO
	 * with the bean unchanged; failures come out as the exceptions declared here.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,SfingeHibernateException,
														SfingeUniqueKeyException{
		bloqueioOrcamentarioBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
																			SfingeApplicationException {
		bloqueioOrcamentarioBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException,SfingeHibernateException,SfingeBusinessException {
		bloqueioOrcamentarioBO.insereImportacao(bean);
	}
	//-------------------------------------------------------------------------------------------------/
	//-------------------------------- Outros BOs Para Manutenção do decode/encode --------------------/ 
	//-------------------------------------------------------------------------------------------------//
	public TabelaBasicaCacheBO getTipoAcaoCacheBO() throws SfingeHibernateException,SfingeApplicationException,
															SfingeBusinessException {
		// Built once per instance. The Class comes from the static field and is loaded by name
		// only while that field is null. A ClassNotFoundException is rethrown as
		// NoClassDefFoundError, an Error that the checked exceptions in the signature do not
		// cover. The cache keeps the competencia read at this moment.
		if (tipoAcaoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoAcao;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAcao");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeTipoAcao = classe;
			}

			tipoAcaoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return tipoAcaoBO;
	}

	/**
	 * Same lazy pattern as getTipoAcaoCacheBO, applied to CategoriaEconomicaDespesa.
	 */
	public TabelaBasicaCacheBO getCategoriaEconomicaDespesaCacheBO() throws SfingeHibernateException,
																			SfingeApplicationException,
																			SfingeBusinessException {
		if (categoriaEconomicaDespesaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeCategoriaEconomicaDespesa;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.CategoriaEconomicaDespesa");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeCategoriaEconomicaDespesa = classe;
			}

			categoriaEconomicaDespesaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return categoriaEconomicaDespesaBO;
	}

	public TabelaBasicaCacheBO getElementoDespesaCacheBO() throws SfingeHibernateException,SfingeApplicationException,
																		SfingeBusinessException {
		if (elementoDespesaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeElementoDespesa;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeElementoDespesa = classe;
			}

			elementoDespesaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return elementoDespesaBO;
	}

	/**
	 * Same lazy pattern; this cache resolves the especificacao code in gerarBean.
	 */
	public TabelaBasicaCacheBO getEspecificacaoFonteRecursoCacheBO() throws SfingeHibernateException,SfingeApplicationException,
																					SfingeBusinessException {
		if (especificacaoFonteRecursoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeEspecificacaoFonteRecurso;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeEspecificacaoFonteRecurso = classe;
			}

			especificacaoFonteRecursoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return especificacaoFonteRecursoBO;
	}

	/**
	 * Unlike the other getters, this returns a plain map built by DetalhamentoDestinacaoRecursoBO.
	 * The map is selected by the sphere identifier of the unit's ente and the liberated
	 * competencia, so the chain getUnidadeGestora().getEnte().getTipoEsfera() must be non-null on
	 * first use.
	 */
	public HashMap getDetalhamentoDestinacaoRecursoCacheBO() throws SfingeHibernateException,SfingeApplicationException,
																		SfingeBusinessException {
		if (detalhamentoDestinacaoRecurso == null) {
			DetalhamentoDestinacaoRecursoBO detalhamentoDestinacaoRecursoBO = new DetalhamentoDestinacaoRecursoBO(
																						super.getSessionID(),
																						getIdentificadorUnidadeGestora());
			
			detalhamentoDestinacaoRecurso = detalhamentoDestinacaoRecursoBO.getCache(
																				  getUnidadeGestora().getEnte().getTipoEsfera().getIdentificador(),
																				  super.getCompetenciaLiberada());
		}

		return detalhamentoDestinacaoRecurso;
	}

	/**
	 * Same lazy pattern; this cache resolves the grupo de fontes code in gerarBean.
	 */
	public TabelaBasicaCacheBO getGrupoFontesRecursosCacheBO() throws 	SfingeHibernateException,SfingeApplicationException,
																		SfingeBusinessException {
		if (grupoFontesRecursosBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeGrupoFontesRecursos;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeGrupoFontesRecursos = classe;
			}

			grupoFontesRecursosBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return grupoFontesRecursosBO;
	}

	public TabelaBasicaCacheBO getGrupoNaturezaDespesaCacheBO() throws SfingeHibernateException,
																		SfingeApplicationException,
																		SfingeBusinessException {
		if (grupoNaturezaDespesaBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeGrupoNaturezaDespesa;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.GrupoNaturezaDespesa");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeGrupoNaturezaDespesa = classe;
			}

			grupoNaturezaDespesaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return grupoNaturezaDespesaBO;
	}

	public TabelaBasicaCacheBO getIndicadorUsoCacheBO() throws SfingeHibernateException,SfingeApplicationException,
																	SfingeBusinessException {
		if (indicadorUsoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeIndicadorUso;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeIndicadorUso = classe;
			}

			indicadorUsoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return indicadorUsoBO;
	}

	/**
	 * Last of the lazily built table caches; it follows the same Class and competencia rules as
	 * the others.
	 */
	public TabelaBasicaCacheBO getModalidadeAplicacaoCacheBO() throws SfingeHibernateException,SfingeApplicationException,
																		SfingeBusinessException {
		if (modalidadeAplicacaoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeModalidadeAplicacao;
			if (classe == null) {
				try {
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeAplicacao");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				classeModalidadeAplicacao = classe;
			}

			modalidadeAplicacaoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}

		return modalidadeAplicacaoBO;
	}

	/**
	 * Fills the map from a fresh ProcessoLicitatorioBO's getCache on the first call, reading the
	 * inherited sessionID field directly. Once finalizar sets the field to null, the next call
	 * rebuilds the map.
	 */
	public HashMap getProcessoLicitatorioBO(){
		if(instanceProcessoLicitatorioBO == null){
			instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(
																		sessionID, 
																		super.getIdentificadorUnidadeGestora()).getCache();
		}
		
		return instanceProcessoLicitatorioBO;
	
	}
}
