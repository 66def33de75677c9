package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ReforcoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.reforcoEmpenho.ReforcoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Classe BO utilizada na importação/exportação de ReforçoEmpenho
 */
public class ReforcoEmpenhoImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	// ------------------------------------------------------
	// Propriedades
	// ------------------------------------------------------
	/**
	 * Nome do arquivo de Reforco de Empenho
	 */
	public static final String REFORCO_EMPENHO = "REFORCOEMPENHO.TXT";

	/**
	 * campo Codigo da Unidade Orcamentaria
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA =
		"codigoUnidadeOrcamentaria";

	/**
	 * campo Número do Empenho
	 */
	private static final String CAMPO_NUMER0_EMPENHO =
		"numeroEmpenho";

	/**
	 * campo Número do Reforço
	 */
	private static final String CAMPO_NUMERO_REFORCO =
		"numeroReforco";

	/**
	 * campo Data do Reforço
	 */
	private static final String CAMPO_DATA_REFORCO =
		"dataReforco";

	/**
	 * campo Descrição do Motivo do Reforço
	 */
	private static final String CAMPO_DESCRICAO_MOTIVO_REFORCO =
		"descricaoMotivoReforco";

	/**
	 * campo Valor do Reforço
	 */
	private static final String CAMPO_VALOR_REFORCO =
		"valorReforco";

	/**
	 * obj BO
	 */
	private ReforcoEmpenhoBO reforcoEmpenhoBO;

	/**
	 * Configuração do ImpExp do Código da Unidade Orcamentária.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;

	/**
	 * Construtor da classe.
	 * 
	 * @param sessionId - Código relacionado a sessão
	 * @param identificadorUnidadeGestora - Código relacionado a Unidade Gestora
	 */
	public ReforcoEmpenhoImpExpBO(String sessionId,
			int identificadorUnidadeGestora) {
		super(sessionId, identificadorUnidadeGestora);
	}

	/**
	 * Inicia os objetos.
	 */
	public void iniciar() {

		// Must run before any other method, since every delegating method below dereferences this
		// BO and gerarLinha dereferences impExpUnidOrcamentaria; both stay null until here.
		this.reforcoEmpenhoBO = new ReforcoEmpenhoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		// CAMPO: Código da Unidade Orçamentária
		this.impExpUnidOrcamentaria = new ImpExpConfig(
			CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO,
			5, true, true);
		// Fields are registered in file column order: unit code, empenho number, reforço number,
		// date, motive, value. gerarLinha adds values in the same order, so any reordering here
		// must be mirrored there.
		super.add(this.impExpUnidOrcamentaria);

		// CAMPO: Número do Empenho
		super.add(new ImpExpConfig(CAMPO_NUMER0_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));

		// CAMPO: Número do Reforço
		super.add(new ImpExpConfig(CAMPO_NUMERO_REFORCO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));

		// CAMPO: Data do Reforço
		super.add(new ImpExpConfig(
			CAMPO_DATA_REFORCO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		// CAMPO: Descrição do Motivo do Reforço
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_REFORCO,
				ImpExpConfig.TIPO_CARACTER, 255, true, false));

		// CAMPO: Valor do Reforço
		super.add(new ImpExpConfig(CAMPO_VALOR_REFORCO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
	}

	/**
	 * Verifica as regras de negocio específicas da importação.
	 * 
	 * @param bean - bean Populando
	 * @param lstErro - Lista de exceções
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
		throws SfingeHibernateException, SfingeApplicationException {
		// Delegando a verificação de regras de negócio
		this.reforcoEmpenhoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Verifica se os valores não estão duplicados pela Chave Única.
	 * 
	 * @param bean - bean a ser incluido/alterado na base de dados
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeUniqueKeyException Exceção sfinge relacionada a chave unica
	 */
	public void verificarChaveUnica(Object bean)
		throws SfingeApplicationException, SfingeHibernateException,
		SfingeUniqueKeyException {
		// Delegando a verificação de regras de negócio por chave única
		this.reforcoEmpenhoBO.verificarChaveUnica(bean);
	}

	/**
	 * Insere um registro na base de dados.
	 * 
	 * @param bean - Bean a ser incluido/alterado na base de dados
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 */
	public void incluir(Object bean)
		throws SfingeApplicationException, SfingeHibernateException,
		SfingeBusinessException {
		this.reforcoEmpenhoBO.insereImportacao(bean);
	}

	public void finalizar() {
	};

	/**
	 * Preenche um Objeto Java (Bean) com os dados informados no parâmetro map.
	 * 
	 * @param map - Informações a serem        populadas ao do objeto e bean
	 * @param lstErro - Lista de exceções
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		// A fresh EmpenhoBO is built per record with this session and unit, used only to look up
		// the parent empenho.
		final EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		final ReforcoEmpenho reforcoEmpenho = new ReforcoEmpenho();

		// Auxiliares
		int codigoUnidadeOrcamentaria;
		long numeroEmpenho;
		long numeroReforco;
		Date dataReforco;
		String descricaoMotivoReforco;
		double valorReforco;
		// The released competência is read as a long whose first four digits are the year, e.g.
		// 200803 gives year 2008.
		long competencia;
		Empenho empenhoBean;

		Date dataEmpenho;
		int anoCompetenciaAtual;

		// Atribuir valor aos campos

		// Código da Unidade Orçamentária
		codigoUnidadeOrcamentaria = super.getValorInt(map,
				CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		// Número do Empenho
		numeroEmpenho = super.getValorLong(map, CAMPO_NUMER0_EMPENHO);
		// Número do Reforço
		numeroReforco = super.getValorLong(map, CAMPO_NUMERO_REFORCO);
		// Data do Reforço
		dataReforco = super.getValorDate(map, CAMPO_DATA_REFORCO);
		// Descrição do Motivo do Reforço
		descricaoMotivoReforco = super.getValorString(map,
				CAMPO_DESCRICAO_MOTIVO_REFORCO);
		// Valor do Reforço
		valorReforco = super.getValorDouble(map, CAMPO_VALOR_REFORCO);
		// Competência
		competencia = super.getCompetenciaLiberada();

		// Definir uma data valida para pegar a chave única de empenho
		anoCompetenciaAtual = Integer.parseInt(String.valueOf(
			competencia).substring(0, 4));

		// Primeira data do ano com a tempo zerado
		dataEmpenho = new Date(anoCompetenciaAtual - 1900, 0, 1);

		// Date and parent checks append to lstErro instead of throwing, so parsing carries on and
		// the bean is still returned with any errors collected.
		super.verificarData(dataReforco, "Data do Reforço", lstErro);

		// Verificar se o Bean existe base

		// Chave única de Empenho para pegar o objeto
		empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho,
				codigoUnidadeOrcamentaria, dataEmpenho);

		/*
		 * O código referenciado para este registro (ReforcoEmpenho) nao possui
		 * registro no Empenho. [cod.:1631]
		 */
		super.verificarBean(empenhoBean, 1631L, lstErro);
		
		//Reforço 0 do Estadual Modular
		if(isUGEstadualModular() && (numeroReforco==0) && (empenhoBean!=null)){
			try {
				// For a state modular unit, reforço number 0 in the file is replaced by one more
				// than the highest number already stored for this empenho. With stored numbers 0,
				// 1 and 3, the record becomes 4.
				List reforcos = reforcoEmpenhoBO.getInstanceDAO().getReforcoEmpenho(empenhoBean.getIdentificador(), getIdentificadorUnidadeGestora());
				// Starts below any valid number so an empty list leaves it at -1, and then the
				// value 0 from the file is kept.
				long ultimoReforco = -1;
				for(Iterator i = reforcos.iterator(); i.hasNext(); ){
					ReforcoEmpenho e = (ReforcoEmpenho)i.next();
					if(e.getNumeroReforco()>ultimoReforco){
						ultimoReforco = e.getNumeroReforco();
					}
				}
				
				if(ultimoReforco>=0){
					numeroReforco = ultimoReforco + 1;
				}
			}		
			catch (HibernateException ex) {
				// A lookup failure does not abort the record; error 1303 is queued and
				// numeroReforco stays as read.
				ex.printStackTrace();		
				lstErro.add(new SfingeBusinessException(1303L));
			}
		}

		// empenhoBean may be null when the lookup failed; the bean is still filled and error 1631
		// is already in lstErro.
		reforcoEmpenho.setEmpenho(empenhoBean);
		reforcoEmpenho.setNumeroReforco(numeroReforco);
		reforcoEmpenho.setDataReforco(dataReforco);
		reforcoEmpenho.setDescricaoMotivoReforco(descricaoMotivoReforco);
		reforcoEmpenho.setValorReforco(valorReforco);
		// Narrowing cast; a competência such as 200803 fits easily in an int.
		reforcoEmpenho.setCompetencia((int) competencia);

		return reforcoEmpenho;
	}

	/**
	 * Gera o nome o qual será utilizado no arquivo temporário.
	 * 
	 * @return Nome do arquivo temporário utilizado para remessa dos dados.
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *     .IRemConfigBO
	 *      #getNomeArquivoIntermediario()
	 */
	public String getNomeArquivoIntermediario() {
		return REFORCO_EMPENHO;
	}

	/**
	 * gera a lista do retorno para remessa.
	 * 
	 * @return lst - Lista que representa o registro da tabela.
	 * @throws NumberFormatException Exceção de conversão numérica
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *     .IRemConfigBO#getListaRegistro()
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		List lst;
		lst = this.reforcoEmpenhoBO.getListReforcoEmpenhoPorCompetencia(super
				.getCompetenciaLiberada());
		return lst;
	}

	/**
	 * gera a lista do retorno para remessa.
	 * 
	 * @return lst - Lista que representa o registro da tabela
	 * @throws NumberFormatException Exceção de conversão numérica
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 * @param competencia - competencia desejada
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *     .IRemConfigBO#getListaRegistro(int)
	 */
	public List getListaRegistro(int competencia)
			throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		List lst;
		lst = this.reforcoEmpenhoBO
				.getListReforcoEmpenhoPorCompetencia(competencia);
		return lst;
	}

	/**
	 * monta os campos de acordo com a sequencia de comandos.
	 * 
	 * @param bean - class bean com Formato do objeto utilizado no sistema, para
	 *            realização do filtro de pesquisa.
	 * @throws SfingeApplicationException Exceção sfinge aplicacao
	 * @throws SfingeBusinessException Exceção sfinge de negocio
	 * @throws SfingeHibernateException Exceção sfinge relacionada ao hibernate
	 * @return String : strLinha
	 * @see
	 *     br.gov.sc.tce.esfinge.model.application.generico.remessa.core
	 *         .IRemConfigBO
	 *         #gerarLinha(java.lang.Object)
	 */
	public String gerarLinha(Object bean)
			throws SfingeApplicationException,
				SfingeBusinessException, SfingeHibernateException {

		final ReforcoEmpenho reforcoEmpenho = (ReforcoEmpenho) bean;
		super.criarLinha();

		// Pins the unit code width to 5 on every export line, matching the width set in iniciar.
		this.impExpUnidOrcamentaria.setTamanho(5);

		// Values must follow the field order registered in iniciar. getEmpenho() is dereferenced,
		// so a bean without an empenho raises NullPointerException here.
		super.addCampo(
			reforcoEmpenho.getEmpenho().getCodigoUnidadeOrcamentaria());
		super.addCampo(reforcoEmpenho.getEmpenho().getNumeroEmpenho());
		super.addCampo(reforcoEmpenho.getNumeroReforco());
		super.addCampo(reforcoEmpenho.getDataReforco());
		super.addCampo(reforcoEmpenho.getDescricaoMotivoReforco());
		super.addCampo(reforcoEmpenho.getValorReforco());

		return super.getLinha();
	}

	/**
	 * Este metodo sem uso e overridado
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.
	 *     core.IRemConfigBO
	 *     #verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 * @param bean - Formato do objeto e bean
	 * @param lstErro - Lista de exceção
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}
	
	/**
	 * Delegates to the entity BO. The remessa caller decides from this value whether to validate
	 * record by record or use the list form.
	 */
	public boolean verificarRegraIndividual(){
		return this.reforcoEmpenhoBO.verificarRegraIndividual();
	}
	
	/**
	 * List-level remessa validation is delegated, while the per-bean overload above does nothing.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		this.reforcoEmpenhoBO.verificarRegraNegocioRem(lstErro);
	}

}
