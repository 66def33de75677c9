package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;

import java.util.List;
import java.util.Map;

/**
 * Classe responsável por implementar metodos padrões de Importação e Exportação
 * para o objeto AplicacaoFinanceira; Estende ImExpConfigBO e implementa
 * IRemConfigBO; E também se baseia no bom funcionamento das classes
 * AplicacaoFinanceiraBO, ContaContabilBO;
 */
public class AplicacaoFinanceiraImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	/** Constantes que determinam nome de arquivo */
	public static final String APLICACAO_FINANCEIRA = "APLICACAOFINANCEIRA.TXT";

	/** Atributos que sao os campos do arquivo Importado/Exportado */
	private static final String CAMPO_ANO_CRIACAO_CONTA_CONTABIL = "anoCriacaoContaContabil";
	private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";
	private static final String CAMPO_ANO_MES = "anoMes";
	private static final String CAMPO_VALOR_APLICADO = "valorAplicado";
	private static final String CAMPO_VALOR_RESGATADO = "valorResgatado";
	private static final String CAMPO_VALOR_RENDIMENTO = "valorRendimento";

	/** Atributos das classes de Negocio */
	private AplicacaoFinanceiraBO aplicacaoFinanceiraBO;
	private ContaContabilBO contaContabilBO;

	/** Construtor padrão */
	public AplicacaoFinanceiraImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Método que instancia a classe de negócio, além de instanciar o arquivo das configurações (Configuração dos campos a serem 
	 * manipulados no arquivo txt)
	 */
	@Override
	public void iniciar() {
		// The business object is created only here, and the other methods use the field directly,
		// so iniciar must run before any import, export or check, or those calls fail with a
		// NullPointerException.
		this.aplicacaoFinanceiraBO = new AplicacaoFinanceiraBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// The fields are registered in the order of the file layout, and gerarLinha writes them in
		// this same order. Adding, removing or moving a field means changing both places.
		super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO_CONTA_CONTABIL, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, true, true));
		// Year and month together as one integer in six digits, as yyyyMM. For example, March 2024
		// is 202403.
		super.add(new ImpExpConfig(CAMPO_ANO_MES, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));  // campo data
		// The three financial values are read with getValorDouble. A zero in the file becomes null
		// on the bean, as gerarBean shows.
		super.add(new ImpExpConfig(CAMPO_VALOR_APLICADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_RESGATADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_RENDIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	}
	
	/** Verifica a Regra de Negócio na importação */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.aplicacaoFinanceiraBO.verificarRegraImportacao(bean, lstErro);
	}
		
	/** Verifica a Chave Unica do objeto */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.aplicacaoFinanceiraBO.verificarChaveUnica(bean);
	}
	
	/** Método para inclusão do objeto na base de dados */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.aplicacaoFinanceiraBO.insereImportacao(bean);
	}
	
	/** Método para fechar arquivo ou desalocar objetos instanciados */
	public void finalizar() { }
	
	//================================================================================================
	// Métodos para leitura do Arquivo
	//================================================================================================
	/**
	 * Método que irá gerar o bean com valores do Arquivo. Além de instanciar a classe de Negócio específica
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		AplicacaoFinanceira aplicacaoFinanceira = new AplicacaoFinanceira();
		
		// All values are read before the ContaContabil lookup, so a bad account code is reported
		// through lstErro after the other fields were parsed.
		int     anoCriacaoContaContabil  = super.getValorInt(map, CAMPO_ANO_CRIACAO_CONTA_CONTABIL);
		String  codigoContaContabil      = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		int     anoMes                   = super.getValorInt(map, CAMPO_ANO_MES);
		double  valorAplicado            = super.getValorDouble(map, CAMPO_VALOR_APLICADO);
		double  valorResgatado           = super.getValorDouble(map, CAMPO_VALOR_RESGATADO);
		double  valorRendimento          = super.getValorDouble(map, CAMPO_VALOR_RENDIMENTO);
		long    competencia              = super.getCompetenciaLiberada();
		
		// The account is looked up by its creation year together with its code. The same code can
		// exist in different years, so both fields are part of the key.
		ContaContabil contaContabil = 
			getContaContabilBO().getChaveUnicaAnalitica(anoCriacaoContaContabil, codigoContaContabil, true);
		// Error 1640 is added to lstErro when the account is not found. Building the bean
		// continues, so contaContabil may be null on the returned object.
		super.verificarBean(contaContabil, 1640L, lstErro, new String[] {"Aplica\u00e7\u00e3o Financeira"});
		
		aplicacaoFinanceira.setContaContabil(contaContabil);
		aplicacaoFinanceira.setAnoMes(anoMes);
		// A zero amount is stored as null. gerarLinha writes null back as 0, so an import followed
		// by an export gives the same value.
		aplicacaoFinanceira.setValorAplicado  ((valorAplicado   == 0) ? null : new Double(valorAplicado));
		aplicacaoFinanceira.setValorResgatado ((valorResgatado  == 0) ? null : new Double(valorResgatado));
		aplicacaoFinanceira.setValorRendimento((valorRendimento == 0) ? null : new Double(valorRendimento));
		aplicacaoFinanceira.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());	
		
		// The released competence is a long but the bean takes an int, so it is narrowed here.
		// Competence values are expected to fit in an int.
		aplicacaoFinanceira.setCompetencia((int)competencia);
		return aplicacaoFinanceira;
	}
	
	//================================================================================================
	// Método para escrita no Arquivo
	//================================================================================================
	/**
	 * Metodo responsavel por retornar o nome do arquivo da exportacao
	 */
	public String getNomeArquivoIntermediario() {
		return APLICACAO_FINANCEIRA;
	}

	/**
	 * Obtém a lista de todos os registros da competência liberada.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Exports only the records of the competence released for this session.
		return aplicacaoFinanceiraBO.listar(super.getCompetenciaLiberada());
	}
	
	/**
	 * Metodo responsavel por montar a lista com os registro
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return aplicacaoFinanceiraBO.listar(competencia);
	}
	
	/**
	 * Metodo responsavel por gerar a linha do arquivo de exportacao
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// -- Efetua casting -----------------------------------------------------------------
		AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira)bean;
		
		// -- Cria uma nova linha -------------------------------------------------------------
		super.criarLinha();
		
		// -- Recupera os valores da lista ----------------------------------------------------
		super.addCampo(aplicacaoFinanceira.getContaContabil().getDataanocriacao());
		super.addCampo(aplicacaoFinanceira.getContaContabil().getCodigoconta());
		
		// Written as the yyyyMM integer read on import, such as 202403.
		super.addCampo(aplicacaoFinanceira.getAnoMes());  // campo data (formato yyyyMM)
		
		// Null amounts are written as 0, which mirrors the zero-to-null step in gerarBean.
		super.addCampo(aplicacaoFinanceira.getValorAplicado()   != null ? aplicacaoFinanceira.getValorAplicado()   : new Double(0));
		super.addCampo(aplicacaoFinanceira.getValorResgatado()  != null ? aplicacaoFinanceira.getValorResgatado()  : new Double(0));
		super.addCampo(aplicacaoFinanceira.getValorRendimento() != null ? aplicacaoFinanceira.getValorRendimento() : new Double(0));
		
		return super.getLinha();
	}
	
	//================================================================================================
	// Métodos para Crítica do Arquivo
	//================================================================================================
	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.aplicacaoFinanceiraBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public boolean verificarRegraIndividual() {
		return this.aplicacaoFinanceiraBO.verificarRegraIndividual();
	}

	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		this.aplicacaoFinanceiraBO.verificarRegraNegocioRem(lstErro);
	}
	
	//================================================================================================
	// Métodos para instanciar objetos
	//================================================================================================
	/** Retorna a classe de negócio relativa a ContaContabil */
	private ContaContabilBO getContaContabilBO() {
		// The account business object is created on first use, so it is built only when gerarBean
		// needs it.
		if (contaContabilBO == null) {
			contaContabilBO = new ContaContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return contaContabilBO;
	}
}
