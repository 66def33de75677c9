/*
 * Reads and writes the DESPESALIQUIDADANAOEMPENHADA.TXT layout. iniciar registers eleven field
 * layouts. gerarBean turns a parsed field map into a DespesaLiquidadaNaoEmpenhada by resolving
 * four coded references, and gerarLinha writes a bean back out field by field in the same order.
 * Import rules, unique-key checks, insertion, listing by competencia and remessa rules are all
 * handed to a DespesaLiquidadaNaoEmpenhadaBO. iniciar creates that BO with the same session and
 * unit, so iniciar has to run before any of the delegating methods.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ElementoDespesa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Funcao;
import br.gov.sc.tce.esfinge.common.tabelabasico.SubFuncao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.DespesaLiquidadaNaoEmpenhadaBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.elementoDespesa.ElementoDespesaBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.funcao.FuncaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.subFuncao.SubFuncaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.List;
import java.util.Map;

/**
 * Classe Business Object de Importação / Exportação do arquivo DespesaLiquidadaNaoEmpenhada
 */
public class DespesaLiquidadaNaoEmpenhadaImpExpBO extends ImpExpConfigBO implements IRemConfigBO {



	/**
	 * Name returned by getNomeArquivoIntermediario as the intermediate file for this layout.
	 */
	public static final String DESPESA_LIQUIDADA_NAO_EMPENHADA = "DESPESALIQUIDADANAOEMPENHADA.TXT";
	/**
	 * Map keys used both by the layouts registered in iniciar and by the reads in gerarBean. A key
	 * changed in only one of those places leaves gerarBean reading a field under a name that was
	 * never registered.
	 */
	private static final String CAMPO_DATA_ANO_MES            = "dataAnoMes";
	private static final String CAMPO_SEQUENCIAL             = "sequencial";	
	private static final String CAMPO_TIPO_PESSOA_CREDOR    = "tipoPessoaCredor";
	private static final String CAMPO_CODIGO_CIC_CREDOR     = "codigoCicCredor";
	private static final String CAMPO_NOME_CREDOR           = "nomeCredor";
	private static final String CAMPO_INDICATIVO_DESPESA_PESSOAL  = "indicaticoDespesaPessoal";	
	private static final String CAMPO_DESCRICAO_DESPESA           = "descricaoDespesa";
	private static final String CAMPO_VALOR_DESPESA             = "valorDespesa";
	private static final String CAMPO_CODIGO_ELEMENTO             = "codigoElemento";
	private static final String CAMPO_CODIGO_FUNCAO               = "codigoFuncao";
	private static final String CAMPO_CODIGO_SUBFUNCAO               = "codigoSubFuncao";
	
	
	// Acesso a Business Object necess?ria para 
	// Valida??o
	private DespesaLiquidadaNaoEmpenhadaBO despesaLiquidadaNaoEmpenhadaBO;

	/**
	 * Construtor
	 *
	 * @param  sessionID
	 * @param  identificadorUnidadeGestora
	 */
	public DespesaLiquidadaNaoEmpenhadaImpExpBO( String sessionID, int identificadorUnidadeGestora ) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() {

		// The delegate is created here rather than in the constructor. Until iniciar runs, every
		// method that forwards to it finds this field null and fails with a NullPointerException.
		despesaLiquidadaNaoEmpenhadaBO = new DespesaLiquidadaNaoEmpenhadaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		// Lines are assembled by position, so the order of these add calls must match the addCampo
		// order in gerarLinha. The third argument is the field size, for example 6 for dataAnoMes
		// and 255 for descricaoDespesa. The last flag is true only for dataAnoMes and sequencial.
		super.add(new ImpExpConfig(CAMPO_DATA_ANO_MES,         ImpExpConfig.TIPO_VALOR_INTEIRO, 6,true, true));
		super.add(new ImpExpConfig(CAMPO_SEQUENCIAL,          ImpExpConfig.TIPO_VALOR_INTEIRO, 4,true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA_CREDOR, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_CREDOR,  ImpExpConfig.TIPO_CARACTER, 14,true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_CREDOR,        ImpExpConfig.TIPO_CARACTER, 100,true, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_DESPESA_PESSOAL,    ImpExpConfig.TIPO_LOGICO, 1,true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_DESPESA,                 ImpExpConfig.TIPO_CARACTER, 255,true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_DESPESA,                      ImpExpConfig.TIPO_VALOR_FINACEIRO, 16,true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_ELEMENTO,                  ImpExpConfig.TIPO_VALOR_INTEIRO, 2,true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_FUNCAO,                    ImpExpConfig.TIPO_VALOR_INTEIRO, 2,true, false));
		super.add(new ImpExpConfig(CAMPO_CODIGO_SUBFUNCAO,                  ImpExpConfig.TIPO_VALOR_INTEIRO, 3,true, false));
		
	}

	/**
	 * Left empty: the delegate and the registered layouts are not torn down here.
	 */
	public void finalizar() {

	}

	/**
	 * Import-time rules are checked only by the delegate, which receives the caller's lstErro.
	 */
	public void verificarRegraNegocioImp( Object bean, List lstErro ) throws SfingeHibernateException, SfingeApplicationException {
		despesaLiquidadaNaoEmpenhadaBO.verificarRegraImportacao(bean, lstErro);

		
	}	

	/**
	 * Uniqueness is decided by the delegate and reported through SfingeUniqueKeyException, not
	 * through an error list.
	 */
	public void verificarChaveUnica( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		despesaLiquidadaNaoEmpenhadaBO.verificarChaveUnica(bean);
	}

	/**
	 * Persists a bean produced by gerarBean through the delegate.
	 */
	public void incluir( Object bean ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		despesaLiquidadaNaoEmpenhadaBO.insereImportacao(bean);
		
		
	}

	/**
	 * Builds one record from a parsed line. Each coded reference is looked up through its own BO,
	 * created on every call from the current session and unit. Each result is then passed to
	 * verificarBean with a distinct error code: 21601 elemento, 22201 função, 25001 subfunção,
	 * 1651 tipo de pessoa. This method never branches on those checks and sets each looked-up bean
	 * as returned, so lstErro is where the outcome shows.
	 */
	public Object gerarBean( Map map, List lstErro ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
        ElementoDespesaBO elementoDespesaBO = new ElementoDespesaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        FuncaoBO funcaoBO = new FuncaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        SubFuncaoBO subFuncaoBO = new SubFuncaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        
        DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = new DespesaLiquidadaNaoEmpenhada();
		
		// dataAnoMes and sequencial are read as int; the coded references below are read as long.
		int dataAnoMes  = super.getValorInt( map, CAMPO_DATA_ANO_MES );
		int sequencial  = super.getValorInt( map, CAMPO_SEQUENCIAL );
		
		long tipoPessoaCredor = super.getValorLong( map, CAMPO_TIPO_PESSOA_CREDOR );
		long codigoCicCredor = super.getValorLong( map, CAMPO_CODIGO_CIC_CREDOR );
		
		String  nomeCredor   = super.getValorString( map, CAMPO_NOME_CREDOR);
		boolean   indicativoDespesaPessoal   = super.getValorBoolean( map, CAMPO_INDICATIVO_DESPESA_PESSOAL );
		String  descricaoDespesa   = super.getValorString( map, CAMPO_DESCRICAO_DESPESA);
		double  valorDespesa   = super.getValorDouble( map, CAMPO_VALOR_DESPESA);
		
		long codigoElemento = super.getValorLong( map, CAMPO_CODIGO_ELEMENTO );
		long codigoFuncao = super.getValorLong( map, CAMPO_CODIGO_FUNCAO );
		long codigoSubFuncao = super.getValorLong( map, CAMPO_CODIGO_SUBFUNCAO );
		
		
		 // The competencia comes from the base class, not from the line, so every record built in
		 // one run gets the same value. It is narrowed to int when set below.
		 long competencia = super.getCompetenciaLiberada();
		 
		 // codigoElemento is narrowed to int for this lookup, while the função, subfunção and tipo
		 // pessoa lookups take the long value directly.
		 ElementoDespesa elementoDespesaBean = elementoDespesaBO.getChaveUnica( ( int ) codigoElemento );
		 super.verificarBean( elementoDespesaBean, 21601L, lstErro );
		 
		 Funcao funcaoBean = funcaoBO.getChaveUnica(codigoFuncao);
		 super.verificarBean( funcaoBean, 22201L, lstErro );
		 
		 SubFuncao subFuncaoBean = subFuncaoBO.getChaveUnica(codigoSubFuncao);
		 super.verificarBean( subFuncaoBean, 25001L, lstErro );
		 
		 TipoPessoa tipoPessoaBean = tipoPessoaBO.getChaveUnica(tipoPessoaCredor);
		 super.verificarBean( tipoPessoaBean, 1651L, lstErro );
		
		 // MontaBean
		 despesaLiquidadaNaoEmpenhada.setElementoDespesa(elementoDespesaBean);
		 despesaLiquidadaNaoEmpenhada.setFuncao(funcaoBean);
		 despesaLiquidadaNaoEmpenhada.setSubFuncao(subFuncaoBean);
		 despesaLiquidadaNaoEmpenhada.setTipoPessoa(tipoPessoaBean);
		 
		 // These scalar values are copied from the map unchanged. Only the four references above
		 // went through a lookup.
		 despesaLiquidadaNaoEmpenhada.setDataAnoMes(dataAnoMes);
		 despesaLiquidadaNaoEmpenhada.setSequencial(sequencial);
		 despesaLiquidadaNaoEmpenhada.setCodigoCicCredor(codigoCicCredor);
		 despesaLiquidadaNaoEmpenhada.setNomeCredor(nomeCredor);
		 despesaLiquidadaNaoEmpenhada.setIndicativoDespesaPessoal(indicativoDespesaPessoal);
		 despesaLiquidadaNaoEmpenhada.setDescricaoDespesa(descricaoDespesa);
		 despesaLiquidadaNaoEmpenhada.setValorDespesa(valorDespesa);
		 despesaLiquidadaNaoEmpenhada.setCompetencia( ( int ) competencia );
		 
		
		return despesaLiquidadaNaoEmpenhada;
	}

	public String getNomeArquivoIntermediario() {
		return DESPESA_LIQUIDADA_NAO_EMPENHADA;
	}

	/**
	 * Lists records for the base class's released competencia; the overload below takes an
	 * explicit one instead. Both need the delegate created in iniciar.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return despesaLiquidadaNaoEmpenhadaBO.getListDespesaLiquidadaNaoEmpenhadaPorCompetencia(super.getCompetenciaLiberada());
	}

	public List getListaRegistro( int competencia ) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return despesaLiquidadaNaoEmpenhadaBO.getListDespesaLiquidadaNaoEmpenhadaPorCompetencia(competencia);
	}
	
	/**
	 * Writes the fields in the same order and count as iniciar registered them. Tipo pessoa,
	 * elemento, função and subfunção are written as their codes, so the bean must have all four
	 * references set, as gerarBean does.
	 */
	public String gerarLinha( Object bean ) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = ( DespesaLiquidadaNaoEmpenhada ) bean;

		// criarLinha is called before the first addCampo and getLinha after the last, so each call
		// produces exactly one line.
		super.criarLinha();
		super.addCampo(despesaLiquidadaNaoEmpenhada.getDataAnoMes());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getSequencial());
		// The code is written, not the looked-up bean, mirroring how gerarBean read
		// tipoPessoaCredor from the line.
		super.addCampo(despesaLiquidadaNaoEmpenhada.getTipoPessoa().getCodigoTipoPessoa());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getCodigoCicCredor());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getNomeCredor());
		super.addCampo(despesaLiquidadaNaoEmpenhada.isIndicativoDespesaPessoal());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getDescricaoDespesa());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getValorDespesa());
		
		super.addCampo(despesaLiquidadaNaoEmpenhada.getElementoDespesa().getCodigoElemento());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getFuncao().getCodigoFuncao());
		super.addCampo(despesaLiquidadaNaoEmpenhada.getSubFuncao().getCodigoSubFuncao());
		
		
		return super.getLinha();

	}

	/**
	 * One overload takes a single bean and the other only the error list. Both, like
	 * verificarRegraIndividual, simply forward to the delegate.
	 */
	public void verificarRegraNegocioRem( Object bean, List lstErro ) {
		despesaLiquidadaNaoEmpenhadaBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return despesaLiquidadaNaoEmpenhadaBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem( List lstErro ) {
		despesaLiquidadaNaoEmpenhadaBO.verificarRegraNegocioRem( lstErro );
	}

}
