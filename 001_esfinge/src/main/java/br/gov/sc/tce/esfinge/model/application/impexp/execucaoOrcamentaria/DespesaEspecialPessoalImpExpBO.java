package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.despesaEspecialPessoal.DespesaEspecialPessoalBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.precatorio.PrecatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe DespesaEspecialPessoalImpExpBO. Classe usada para a importacao/exportacao de despesas especiais de pessoal.
 *
 */
public class DespesaEspecialPessoalImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	// CONSTANTES DE STRING - FORMATO DO ARQUIVO TEXTO
	public static final String DESPESA_ESPECIAL_PESSOAL = "DESPESAESPECIALPESSOAL.TXT";
	
	// CONSTANTES
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	/**
	 * The constant name contains a zero ("NUMER0"), not the letter O. It is referenced by this
	 * exact name.
	 */
	private static final String CAMPO_NUMER0_EMPENHO = "numeroEmpenho";
	private static final String CAMPO_DESCRICAO_PERIODO_COMPETENCIA = "descricaoPeriodoCompetencia";
	private static final String CAMPO_VALOR_PERTENCENTE_EXERCICIO_MOVEL = "valorPertencenteExercicioMovel";
	private static final String CAMPO_NUMERO_PRECATORIO = "numeroPrecatorio";
		
	private DespesaEspecialPessoalBO despesaEspecialPessoalBO;
	private ImpExpConfig impExpUnidOrcamentaria;

	// Construtor
	public DespesaEspecialPessoalImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Metodo para preparar a classe para o uso
	 */
	public void iniciar() {
		
		// The business object is created here and not lazily, so every delegating method below
		// needs iniciar to have run first or it fails with a NullPointerException.
		this.despesaEspecialPessoalBO = new DespesaEspecialPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		//codigoUnidadeOrcamentaria -> campo_inteiro -> 5 casas (4 antes de 2008) -> obrigatório
		if (super.isMaiorIgual2008()) {
			// Kept in a field so gerarLinha can switch the field width between 4 and 5 digits for
			// each record.
			this.impExpUnidOrcamentaria = 
				new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
        } else {
        	this.impExpUnidOrcamentaria = 
				new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
        }
		super.add(this.impExpUnidOrcamentaria);
		
		//numeroEmpenho -> campo_inteiro -> 16 casas -> obrigatório
		super.add(new ImpExpConfig(CAMPO_NUMER0_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		
		//descricaoPeriodoCompetencia -> campo_caracter -> 100 casas -> obrigatorio
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_PERIODO_COMPETENCIA, ImpExpConfig.TIPO_CARACTER, 100, true, false));
			
		//valorPertencenteExercicioMovel -> campo_financeiro -> 16 casas -> não obrigatório
		super.add(new ImpExpConfig(CAMPO_VALOR_PERTENCENTE_EXERCICIO_MOVEL, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		
		//numeroPrecatório -> campo_caracter -> 16 casas -> não obrigatório
		super.add(new ImpExpConfig(CAMPO_NUMERO_PRECATORIO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
	}

	/**
	 * Metodo que verifica as regras de negocio da importacao para o bean informado.
	 * 
	 * @param bean -
	 *            bean a ser verificado
	 * @param lstErro -
	 *            lista de erros a ser usada no momento em que os atributos sao
	 *            verificados
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {		
		this.despesaEspecialPessoalBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Metodo que faz verificacao por chave unica. Verifica se o conteudo gerado
	 * para insercao ja existe no banco de dados.
	 * 
	 * @param bean -
	 *            bean a ser verificado
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeUniqueKeyException -
	 *             se ocorrer problema de chave unica no banco de dados
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {		
		this.despesaEspecialPessoalBO.verificarChaveUnica(bean);
	}

	/**
	 * Metodo para incluir os objetos no banco de dados - chamado pela importacao.
	 * 
	 * @param bean -
	 *            bean a ser inserido.
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeBusinessException -
	 *             caso ocorra alguma nao conformidade com as regras de
	 *             negocio do sistema SFINGE
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		this.despesaEspecialPessoalBO.insereImportacao(bean);
	}
	
	/**
	 * Metodo chamado apos o termino da importacao; nao faz nada nesta classe.
	 */
	public void finalizar() {
	}

	/**
	 * Metodo que gera o bean baseado nos dados existentes no HashMap cujas chaves
	 * foram definidas no metodo iniciar(). Este metodo verifica ainda se o empenho
	 * e o precatorio informados existem no banco de dados.
	 * 
	 * @param map -
	 *            map contendo os campos que estao na linha da importacao.
	 * @param lstErro -
	 *            lista de erros a ser usada no momento em que os atributos sao
	 *            verificados
	 * @return o objeto (bean) gerado pelo parâmetro map.
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeBusinessException -
	 *             caso ocorra alguma nao conformidade com as regras de
	 *             negocio do sistema SFINGE
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		PrecatorioBO precatorioBO = new PrecatorioBO(super.getSessionID(), 
			super.getIdentificadorUnidadeGestora());
		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), 
			super.getIdentificadorUnidadeGestora());
		
		DespesaEspecialPessoal despesaEspecialPessoal = new DespesaEspecialPessoal();
		
		int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMER0_EMPENHO);
		String descricaoPeriodoCompetencia = super.getValorString(map, CAMPO_DESCRICAO_PERIODO_COMPETENCIA);
		double valorPertencenteExercicioMovel = super.getValorDouble(map, CAMPO_VALOR_PERTENCENTE_EXERCICIO_MOVEL);
		String numeroPrecatorio = super.getValorString(map, CAMPO_NUMERO_PRECATORIO);
		
		//pega o ano atual
		long competencia = super.getCompetenciaLiberada();
		// The year is the first four digits of the competence, for example 200803 gives 2008. The
		// competence must therefore be at least four digits long.
		int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
		// The deprecated Date constructor takes year minus 1900 and a zero-based month, so this is
		// January 1 of the competence year. The commitment lookup uses it as the date part of its
		// key.
		Date dataEmpenho = new Date(anoCompetenciaAtual-1900, 0, 1);
		
		//verifica se é uma entrada válida
		Precatorio precatorioBean = precatorioBO.getPrecatorioPorNumero(numeroPrecatorio);
		// The commitment must exist for this budget unit in the competence year; when it does not,
		// verificarBean records error 1631.
		Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataEmpenho);
		if (numeroPrecatorio != null && !numeroPrecatorio.equals("")) {
			super.verificarBean(precatorioBean, 5620, lstErro);			
		}
		super.verificarBean(empenhoBean, 1631, lstErro);
		
		despesaEspecialPessoal.setPrecatorio(precatorioBean);
		despesaEspecialPessoal.setEmpenho(empenhoBean);
		despesaEspecialPessoal.setDescricaoPeriodoCompetencia(descricaoPeriodoCompetencia);
		despesaEspecialPessoal.setValorPertencenteExercicioMovel(valorPertencenteExercicioMovel);
		despesaEspecialPessoal.setCompetencia((int)competencia);
		
		return despesaEspecialPessoal;
	}

	/**
	 * Metodo para gerar o nome do arquivo a ser criado para os registros exportados
	 * 
	 * @return um String com o nome do arquivo que sera criado pelo SFINGE
	 */
	public String getNomeArquivoIntermediario() {
		return DESPESA_ESPECIAL_PESSOAL;
	}
	
	/**
	 * Metodo para retornar a lista de registros que serao exportados
	 * na competencia liberada.
	 * 
	 * @return uma lista de registros
	 * @throws NumberFormatException -
	 *             se ocorrerem problemas relacionados a formatacao de numeros
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeBusinessException -
	 *             caso ocorra alguma nao conformidade com as regras de
	 *             negocio do sistema SFINGE
	 */
	public List getListaRegistro() throws NumberFormatException, 
		SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.despesaEspecialPessoalBO.getListDespesaEspecialPessoalPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * Metodo que retorna uma lista (List) de registros a ser exportado - chamado pela 
	 * exportacao.
	 * 
	 * @param competencia -
	 *            a competencia desejada para exportar.
	 * @return List (Lista) de registros a ser exportado
	 * @throws NumberFormatException -
	 *             se ocorrerem problemas relacionados a formatacao de numeros
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeBusinessException -
	 *             caso ocorra alguma nao conformidade com as regras de
	 *             negocio do sistema SFINGE
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException, 
		SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.despesaEspecialPessoalBO.getListDespesaEspecialPessoalPorCompetencia(competencia);
	}

	/**
	 * Metodo que gera uma String de acordo com o bean contra o formato fixo 
	 * para a exportacao.
	 * @param bean o objeto a ser exportado para o arquivo
	 * @return a string correspondente a uma linha - de acordo com o objeto do parametro
	 * @throws SfingeApplicationException -
	 *             se ocorrerem problemas relacionados a camada de aplicacao
	 * @throws SfingeHibernateException -
	 *             se ocorrerem problemas relacionados ao Hibernamte
	 * @throws SfingeBusinessException -
	 *             caso ocorra alguma nao conformidade com as regras de
	 *             negocio do sistema SFINGE
	 */
	public String gerarLinha(Object bean) 
	throws SfingeApplicationException, SfingeBusinessException, 
	SfingeHibernateException {
		
		// casting DespesaEspecialPessoal
		DespesaEspecialPessoal despesaEspecialPessoal = (DespesaEspecialPessoal) bean;
		
		// criar linha
		super.criarLinha();
		
		// Records from before 200801 use a 4-digit budget unit code. This must be set before the
		// fields are added.
		if (despesaEspecialPessoal.getCompetencia() >= 200801) {
			this.impExpUnidOrcamentaria.setTamanho(5);
        } else {
        	this.impExpUnidOrcamentaria.setTamanho(4);
        }
		
		// adicionar campos
		super.addCampo(despesaEspecialPessoal.getEmpenho().getCodigoUnidadeOrcamentaria());
		super.addCampo(despesaEspecialPessoal.getEmpenho().getNumeroEmpenho());
		super.addCampo(despesaEspecialPessoal.getDescricaoPeriodoCompetencia());
		super.addCampo(despesaEspecialPessoal.getValorPertencenteExercicioMovel());
		if (despesaEspecialPessoal.getPrecatorio() != null) {
			super.addCampo(despesaEspecialPessoal.getPrecatorio().getNumeroPrecatorio());
		} else {
			// When there is no precatório, a null is written, leaving the formatting of the empty
			// field to addCampo.
			super.addCampo(null);
		}
		
		// retorna a linha
		return super.getLinha();
	}

	/**
	 * Metodo que faz a verificacao das regras de negocio - chamado pela remessa.
	 * 
	 * @param bean -
	 *            bean a ser verificado
	 * @param lstErro -
	 *            lista de erros a ser usada no momento em que os atributos sao
	 *            verificados
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.despesaEspecialPessoalBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Metodo que informa se a verificacao de regras de negocio entre os registros
	 * deve ser feita individualmente registro-a-registro ou em blocos. Chamado pela remessa.
	 * 
	 * @return true se as regras serao verificadas entre os registros um-a-um ou false
	 * 			se for para verificar em bloco atraves do metodo
	 * 			verificarRegraNegocioRem(List lstErro)
	 */	
	public boolean verificarRegraIndividual() {
		return despesaEspecialPessoalBO.verificarRegraIndividual();
	}

	/**
	 * Metodo que faz a verificacao das regras de negocio entre os registros e
	 * retorna uma lista de erros - chamado pela remessa.
	 * 
	 * @param lstErro -
	 *            lista de erros a ser usada no momento em que os atributos sao
	 *            verificados
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		this.despesaEspecialPessoalBO.verificarRegraNegocioRem(lstErro);
	}
}
