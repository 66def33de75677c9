package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.aplicacaoFinanceira.AplicacaoFinanceiraPUBO;

import java.util.List;
import java.util.Map;

/**
 * Classe responsável por implementar metodos padrões de Importação e Exportação
 * para o objeto AplicacaoFinanceiraPlanoUnico; Estende ImExpConfigBO e implementa
 * IRemConfigBO; E também se baseia no bom funcionamento da classe
 * AplicacaoFinanceiraPUBO;
 */
public class AplicacaoFinanceiraPUImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	/** Constantes que determinam nome de arquivo */
	public static final String APLICACAO_FINANCEIRA_PLANO_UNICO = "APLICACAOFINANCEIRAPLANOUNICO.TXT";

	/** Atributos que sao os campos do arquivo Importado/Exportado */
	private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";
	private static final String CAMPO_CONTA_CORRENTE_CONTABIL = "contaCorrenteContabil";
	private static final String CAMPO_ANO_MES = "anoMes";
	private static final String CAMPO_VALOR_APLICADO = "valorAplicado";
	private static final String CAMPO_VALOR_RESGATADO = "valorResgatado";
	private static final String CAMPO_VALOR_RENDIMENTO = "valorRendimento";

	/** Atributos das classes de Negocio */
	private AplicacaoFinanceiraPUBO aplicacaoFinanceiraPUBO;

	/** Construtor padrão */
	public AplicacaoFinanceiraPUImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Método que instancia o arquivo das configurações (Configuração dos campos a serem 
	 * manipulados no arquivo txt)
	 */
	@Override
	public void iniciar() {
		// In this layout the account is identified by its code alone, up to 21 characters, with no
		// creation year. The fields are registered in the same order that gerarLinha writes them.
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 21, true, true));
		// The current account field is configured differently from the account code. Whether it is
		// needed depends on the account, and gerarBean checks that.
		super.add(new ImpExpConfig(CAMPO_CONTA_CORRENTE_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, false, true));
		super.add(new ImpExpConfig(CAMPO_ANO_MES, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));  // campo data
		super.add(new ImpExpConfig(CAMPO_VALOR_APLICADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_RESGATADO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_RENDIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	}
	
	/** Verifica a Regra de Negócio na importação */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// This goes through the lazy getter, so unlike the other class it works even if iniciar
		// did not create the business object.
		this.getAplicacaoFinanceiraPUBO().verificarRegraImportacao(bean, lstErro);
	}
	
	/** Verifica a Chave Unica do objeto */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.getAplicacaoFinanceiraPUBO().verificarChaveUnica(bean);
	}
	
	/** Método para inclusão do objeto na base de dados */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.getAplicacaoFinanceiraPUBO().insereImportacao(bean);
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
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU = new AplicacaoFinanceiraPlanoUnico();
		
		String  codigoContaContabil      = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		// Read with getRawString rather than getValorString. The blank check below uses trim, so a
		// value made only of spaces counts as missing.
		String  contaCorrenteContabil    = super.getRawString(map, CAMPO_CONTA_CORRENTE_CONTABIL);
		int     anoMes                   = super.getValorInt(map, CAMPO_ANO_MES);
		double  valorAplicado            = super.getValorDouble(map, CAMPO_VALOR_APLICADO);
		double  valorResgatado           = super.getValorDouble(map, CAMPO_VALOR_RESGATADO);
		double  valorRendimento          = super.getValorDouble(map, CAMPO_VALOR_RENDIMENTO);
		long    competencia              = super.getCompetenciaLiberada();
		
		// Error 1640 is added to lstErro when no account matches the code. The method goes on, so
		// contaContabilPU may be null here.
		ContaContabilPlanoUnico contaContabilPU = getAplicacaoFinanceiraPUBO().getContaContabilPlanoUnico(codigoContaContabil);
		super.verificarBean(contaContabilPU, 1640L, lstErro, new String[] {"Aplica\u00e7\u00e3o Financeira"});
		
		// Whether a current account is required is decided by the account itself, not by the file.
		boolean hasContaCorrente = AplicacaoFinanceiraPUBO.hasContaCorrente(contaContabilPU);
		// When the account needs a current account, a null, empty or all-space value stops this
		// line with business error 51315. It is not collected in lstErro.
		if (hasContaCorrente && (contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0)) {
			throw new SfingeBusinessException(51315L, new String[] {"conta corrente"});
		} 
		
		aplicacaoFinanceiraPU.setContaContabilPlanoUnico(contaContabilPU);
		// Verificacao de Conta Corrente
		AplicacaoFinanceiraPUBO afPUBO = getAplicacaoFinanceiraPUBO();
		if (hasContaCorrente) {
			// The current account is parsed against the account and the released competence, then
			// validated, before its text form is stored on the bean.
			ContaCorrente contaCorrente = afPUBO.extraiContaCorrente(contaCorrenteContabil, contaContabilPU, (int)competencia);
			afPUBO.verificaContaCorrente(contaCorrente);
			aplicacaoFinanceiraPU.setContaCorrente(contaCorrente.toString());
		} else {
			// Accounts without a current account get an empty string instead of null, so
			// gerarLinha always has a value to write in the second field.
			aplicacaoFinanceiraPU.setContaCorrente(""); // Evitar nulidade.
		}
		aplicacaoFinanceiraPU.setAnoMes(anoMes);
		// A zero amount is stored as null, and gerarLinha writes null back as 0.
		aplicacaoFinanceiraPU.setValorAplicado  ((valorAplicado   == 0) ? null : new Double(valorAplicado));
		aplicacaoFinanceiraPU.setValorResgatado ((valorResgatado  == 0) ? null : new Double(valorResgatado));
		aplicacaoFinanceiraPU.setValorRendimento((valorRendimento == 0) ? null : new Double(valorRendimento));
		aplicacaoFinanceiraPU.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());	
		
		// The released competence is narrowed from long to int for the bean.
		aplicacaoFinanceiraPU.setCompetencia((int)competencia);
		return aplicacaoFinanceiraPU;
	}
	
	//================================================================================================
	// Método para escrita no Arquivo
	//================================================================================================
	/**
	 * Metodo responsavel por retornar o nome do arquivo da exportacao
	 */
	public String getNomeArquivoIntermediario() {
		return APLICACAO_FINANCEIRA_PLANO_UNICO;
	}

	/**
	 * Obtém a lista de todos os registros da competência liberada.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Exports only the records of the competence released for this session.
		return getAplicacaoFinanceiraPUBO().listar(super.getCompetenciaLiberada());
	}
	
	/**
	 * Metodo responsavel por montar a lista com os registro
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return getAplicacaoFinanceiraPUBO().listar(competencia);
	}
	
	/**
	 * Metodo responsavel por gerar a linha do arquivo de exportacao
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
	SfingeBusinessException, SfingeHibernateException {
		// -- Efetua casting -----------------------------------------------------------------
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceiraPU = (AplicacaoFinanceiraPlanoUnico)bean;
		
		// -- Cria uma nova linha -------------------------------------------------------------
		super.criarLinha();
		
		// -- Recupera os valores da lista ----------------------------------------------------
		super.addCampo(aplicacaoFinanceiraPU.getContaContabilPlanoUnico().getCodigoFormatado());
		// Written exactly as stored. That is the text form of the current account, or an empty
		// string for accounts that have none.
		super.addCampo(aplicacaoFinanceiraPU.getContaCorrente());
		// Written as the yyyyMM integer, such as 202403 for March 2024.
		super.addCampo(aplicacaoFinanceiraPU.getAnoMes());  // campo data (formato yyyyMM)
		
		// Null amounts are written as 0, which mirrors the zero-to-null step in gerarBean.
		super.addCampo(aplicacaoFinanceiraPU.getValorAplicado()   != null ? aplicacaoFinanceiraPU.getValorAplicado()   : new Double(0));
		super.addCampo(aplicacaoFinanceiraPU.getValorResgatado()  != null ? aplicacaoFinanceiraPU.getValorResgatado()  : new Double(0));
		super.addCampo(aplicacaoFinanceiraPU.getValorRendimento() != null ? aplicacaoFinanceiraPU.getValorRendimento() : new Double(0));
		
		return super.getLinha();
	}
	
	//================================================================================================
	// Métodos para Crítica do Arquivo
	//================================================================================================
	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.getAplicacaoFinanceiraPUBO().verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public boolean verificarRegraIndividual() {
		return this.getAplicacaoFinanceiraPUBO().verificarRegraIndividual();
	}

	/**
	 * Metodo responsavel por checar as criticas de regra de negocio
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		this.getAplicacaoFinanceiraPUBO().verificarRegraNegocioRem(lstErro);
	}
	
	//================================================================================================
	// Métodos para instanciar objetos
	//================================================================================================
	private AplicacaoFinanceiraPUBO getAplicacaoFinanceiraPUBO() {
		// Created on first use, which lets any public method be called before or without iniciar.
		if (aplicacaoFinanceiraPUBO == null) {
			aplicacaoFinanceiraPUBO = new AplicacaoFinanceiraPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return aplicacaoFinanceiraPUBO;
	}	
	
}
