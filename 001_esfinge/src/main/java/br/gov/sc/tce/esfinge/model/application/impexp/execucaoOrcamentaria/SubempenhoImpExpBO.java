package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe BO utilizada para importação de Subempenho.
 */
public class SubempenhoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	// ------------------------------------------------------
	// Propriedades
	// ------------------------------------------------------
	/**
	 * Nome do arquivo de Subempenho
	 */
	public static final String SUBEMPENHO = "SUBEMPENHO.TXT";

	/**
	 * Constante correspondente ao campo: Codigo da Unidade Orçamentária
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA =
		"codigoUnidadeOrcamentaria";

	/**
	 * Constante correspondente a tag Número do Empenho
	 */
	private static final String CAMPO_NUMERO_EMPENHO =
		"numeroEmpenho";

	/**
	 * campo Número do Subempenho
	 */
	private static final String CAMPO_NUMERO_SUBEMPENHO =
		"numerosSubempenho";

	/**
	 * campo Valor do Subempenho
	 */
	private static final String CAMPO_VALOR_SUBEMPENHO =
		"valorSubempenho";

	/**
	 * campo Descrição do Histórico
	 */
	private static final String CAMPO_DESCRICAO_HISTORICO =
		"descricaoHistorico";

	/**
	 * campo Data de Emissão
	 */
	private static final String CAMPO_DATA_EMISSAO =
		"dataEmissao";

	/**
	 * obj BO
	 */
	private SubempenhoBO subempenhoBO;

	/**
	 * Configuração do ImpExp do Código da Unidade Orcamentária.</br>
	 * O tamanho é 5 nas Competências maiores ou iguais a 200801
	 * e 4 nas anteriores.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;

	/**
	 * Construtor da Classe, é inicializado por meio de
	 * uma String de identificação da Sessão e um Inteiro referente
	 * a Unidade Gestora.
	 * 
	 * @param sessionId
	 *            - Código relacionado a sessão
	 * @param identificadorUnidadeGestora
	 *            - Código relacionado a Unidade Gestora
	 */
	public SubempenhoImpExpBO(String sessionId,
			int identificadorUnidadeGestora) {
		super(sessionId, identificadorUnidadeGestora);
	}

	/**
	 * Inicia os objetos e bean.
	 */
	public void iniciar() {

		// Must run before any other method, since the delegating methods below depend on this BO
		// and on impExpUnidOrcamentaria.
		this.subempenhoBO =
			new SubempenhoBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());

		// The unit code column is 5 digits wide for competências from 2008 on and 4 before that.
		// The field object is kept so gerarLinha can resize it for each record.
		if(super.isMaiorIgual2008()){
			this.impExpUnidOrcamentaria =
				new ImpExpConfig(
					CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
		}else{
			this.impExpUnidOrcamentaria =
				new ImpExpConfig(
					CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
		}

		// Fields are registered in file column order: unit code, empenho number, subempenho
		// number, value, history, emission date. This differs from the reforço layout, and
		// gerarLinha must add values in this same order.
		super.add(this.impExpUnidOrcamentaria);

		// CAMPO: Número do Empenho
		super.add(new ImpExpConfig(
			CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16,
			true, true));

		// CAMPO: Número do Subempenho
		super.add(new ImpExpConfig(
			CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16,
			true, true));

		// CAMPO: Valor do Subempenho
		super.add(new ImpExpConfig(
			CAMPO_VALOR_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16,
			true, false));

		// CAMPO: Descrição do Histórico
		super.add(new ImpExpConfig(
			CAMPO_DESCRICAO_HISTORICO, ImpExpConfig.TIPO_CARACTER, 255,
			true, false));

		// CAMPO: Data de Emissão
		super.add(new ImpExpConfig(
			CAMPO_DATA_EMISSAO, ImpExpConfig.TIPO_VALOR_DATA,
			8, true, false));
	}

	/**
	 * Verifica as regras de negocio, o bean e o mapeamento.
	 * 
	 * @param bean - bean Populado
	 * @param lstErro - Lista de exceções
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
		throws SfingeHibernateException,
		SfingeApplicationException {
		// Delegando a verificação de regra de negócio
		this.subempenhoBO
			.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Verifica se os valores não estão duplicados pela Chave Única.
	 * @throws SfingeApplicationException - Exceção sfinge de aplicacao
	 * @throws SfingeHibernateException - Exceção sfinge relacionada a sessão
	 * @throws SfingeUniqueKeyException - Exceção de chave unica
	 * @param bean
	 *            - bean a ser incluido/alterado na base de dados
	 */
	public void verificarChaveUnica(Object bean)
		throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		// Delegando a verificação de regra de negócio
		this.subempenhoBO.verificarChaveUnica(bean);
	}

	/**
	 * Insere o registro na base de dados.
	 * @throws SfingeApplicationException - Exceção de sfinge aplicacao
	 * @throws SfingeHibernateException - Exceção relacionada ao hibernate
	 * @throws SfingeBusinessException - Exceção sfinge de negocio
	 * @param bean - Bean a ser incluido/alterado na base de dados
	 */
	public void incluir(Object bean)
		throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		this.subempenhoBO.insereImportacao(bean);
	}

	/**
	 * Fim do processo de Importação.
	 * Método não implementado
	 */
	public void finalizar() {
	};

	/**
	 * Gera bean populado de acordo com arquivo e bean.
	 * @throws SfingeApplicationException Exceção sfinge de aplicacao 
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 * @param map
	 *  - Informações a serem      populadas ao do objeto e bean
	 * @param lstErro - Lista de exceções
	 */
	public Object gerarBean(Map map, List lstErro)
		throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		// A fresh EmpenhoBO is built per record with this session and unit, used only to look up
		// the parent empenho.
		final EmpenhoBO empenhoBO =
			new EmpenhoBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());
		final Subempenho subempenho = new Subempenho();

		// Auxiliares
		int codigoUnidadeOrcamentaria;
		long numeroEmpenho;
		long numeroSubempenho;
		double valorSubempenho;
		String descricaoHistorico;
		Date dataEmissao;
		// The released competência is a long whose first four digits are the year, e.g. 200801
		// gives year 2008.
		long competencia;

		// The empenho key is looked up with January 1 of the competência year, so an empenho from
		// an earlier year is not found.
		Date dataEmpenho;
		Empenho empenhoBean;
		int anoCompetenciaAtual;

		// Populando bean

		// Campo: Código da Unidade Orçamentária
		codigoUnidadeOrcamentaria = super.getValorInt(map,
				CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);

		// Campo: Número do Empenho
		numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);

		// Campo: Número do Subempenho
		numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);

		// Campo: Valor do Subempenho
		valorSubempenho = super.getValorDouble(map, CAMPO_VALOR_SUBEMPENHO);

		// Campo: Descrição do Histórico
		descricaoHistorico =
			super.getValorString(map, CAMPO_DESCRICAO_HISTORICO);

		// Campo: Data de Emissão
		dataEmissao = super.getValorDate(map, CAMPO_DATA_EMISSAO);

		// Competência
		competencia = super.getCompetenciaLiberada();

		// Definir uma data valida para pegar a chave única de empenho
		anoCompetenciaAtual =
			Integer.parseInt(String.valueOf(competencia).substring(0, 4));

		// Primeira data do ano com a tempo zerado
		dataEmpenho = new Date(anoCompetenciaAtual - 1900, 0, 1);

		// Date and parent checks append to lstErro instead of throwing; the bean is returned even
		// when they fail.
		super.verificarData(dataEmissao, "Data do Subempenho", lstErro);

		// Verificar se o Bean existe base

		// Chave única de Empenho para pegar o objeto
		empenhoBean =
			empenhoBO.getChaveUnica(numeroEmpenho,
					codigoUnidadeOrcamentaria, dataEmpenho);
		
		/*
		 * O código referenciado para este registro (Subempenho)
		 * nao possui registro no Empenho. [cod.:1631]
		 */
		super.verificarBean(empenhoBean, 1631L, lstErro);

		// empenhoBean may be null when no parent was found; error 1631 is already recorded in
		// lstErro.
		subempenho.setEmpenho(empenhoBean);
		subempenho.setNumeroSubempenho(numeroSubempenho);
		subempenho.setValorSubempenho(valorSubempenho);
		subempenho.setDescricaoHistorico(descricaoHistorico);
		subempenho.setDataEmissao(dataEmissao);
		// Narrowing cast; a six-digit competência such as 200801 fits in an int.
		subempenho.setCompetencia((int) competencia);

		return subempenho;
	}

	/**
	 * Monta o nome do arquivo intermediário utilizado na geração da remessa.
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *      .IRemConfigBO
	 *      #getNomeArquivoIntermediario()
	 * @return Nome o qual será utilizado para gravar
	 *         os valores do arquivo
	 */
	public String getNomeArquivoIntermediario() {
		return SUBEMPENHO;
	}

	/**
	 * Gera a lista do retorno para remessa.
	 * 
	 * @return lst - Lista que representa o registro da tabela
	 * @throws NumberFormatException Exceção referente ao formato numérico
	 * @throws SfingeApplicationException Exceção do sistema Sfinge
	 * @throws SfingeHibernateException Exceção relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção de negocio
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *      .IRemConfigBO#getListaRegistro()
	 */
	public List getListaRegistro()
		throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		List lst;
		lst =
			this.subempenhoBO.getLstSubempenhoCompetencia(super
					.getCompetenciaLiberada());
		return lst;
	}

	/**
	 * Gera a lista do retorno para remessa.
	 * 
	 * @return lst - Lista que representa o registro da tabela
	 * @param competencia
	 *            - competencia desejada
	 * @throws NumberFormatException Exceção numérica
	 * @throws SfingeApplicationException Exceção do sistema Sfinge
	 * @throws SfingeHibernateException Exceção relacionada ao hibernate
	 * @throws SfingeBusinessException - Exceção de negocio
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *      .IRemConfigBO
	 *      #getListaRegistro(int)
	 */
	public List getListaRegistro(int competencia)
		throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		List lst;
		lst = this.subempenhoBO.getLstSubempenhoCompetencia(competencia);
		return lst;
	}

	/**
	 * Monta os campos de acordo com a sequência de comandos.
	 * @throws SfingeApplicationException - Exceção de aplicacao
	 * @throws SfingeBusinessException - Exceção de negocio
	 * @throws SfingeHibernateException - Exceção relacionada ao hibernate 
	 * @param bean - class bean com Formato do objeto utilizado
	 *            no sistema, para realização do filtro de pesquisa.
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *      .IRemConfigBO#gerarLinha(java.lang.Object)
	 * @return que representa o registro da tabela
	 */
	public String gerarLinha(Object bean)
		throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		final Subempenho subempenho = (Subempenho) bean;
		super.criarLinha();

		// The width is chosen from the record's own competência, not the released one, so older
		// records export with 4 digits. Because the field object is shared, the width must be
		// reset for every line.
		if(subempenho.getCompetencia() >= 200801){
			this.impExpUnidOrcamentaria.setTamanho(5);
		}else{
			this.impExpUnidOrcamentaria.setTamanho(4);
		}

		// getEmpenho() is dereferenced, so a subempenho without an empenho raises
		// NullPointerException here.
		super.addCampo(subempenho.getEmpenho().getCodigoUnidadeOrcamentaria());
		super.addCampo(subempenho.getEmpenho().getNumeroEmpenho());
		super.addCampo(subempenho.getNumeroSubempenho());
		super.addCampo(subempenho.getValorSubempenho());
		super.addCampo(subempenho.getDescricaoHistorico());
		super.addCampo(subempenho.getDataEmissao());

		return super.getLinha();
	}

	/**
	 * Metodo deste BO foi delegado.
	 * @param bean  - Objeto e informações do que foi gerado
	 * @param lstErro  - Lista de Exceção
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.
	 *      core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Unlike the reforço class, per-record remessa validation is delegated to the entity BO
		// here.
		this.subempenhoBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/**
	 * Delegates to the entity BO. The remessa caller decides from this value whether to validate
	 * record by record or use the list form.
	 */
	public boolean verificarRegraIndividual(){
		return this.subempenhoBO.verificarRegraIndividual();
	}
	
	public void verificarRegraNegocioRem(List lstErro) {
		this.subempenhoBO.verificarRegraNegocioRem(lstErro);
	}

}
