/*
 * Maps the ESTORNOPAGAMENTO.TXT fixed-width file to EstornoPagamento beans on import, and turns
 * beans back into text lines on export. iniciar must run first. It creates the EstornoPagamentoBO
 * that most other methods delegate to, and it registers the column layout. The layout's unit-code
 * width and its final 12-character column depend on the competence year and on whether the unit is
 * a state unit. On import, gerarBean reads one parsed row, finds the empenho, the optional
 * subempenho and the payment it refers to, and collects problems in lstErro. On export, gerarLinha
 * writes one record per line and adjusts the unit-code and note column settings for each record.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoPagamento;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoPagamento.EstornoPagamentoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Esfinge P - Importação - Estorno Pagamento
 * 
 */
public class EstornoPagamentoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Intermediate file name handed back by getNomeArquivoIntermediario.
	 */
	public static final String ESTORNO_PAGAMENTO = "ESTORNOPAGAMENTO.TXT";

	/*
	 * CAMPOS DO ARQUIVO
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	/**
	 * Each constant is both the layout column name and the key gerarBean reads from the parsed
	 * map, so the two always agree.
	 */
	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
	private static final String CAMPO_DATA_PAGAMENTO = "dataPagamento";
	private static final String CAMPO_DATA_ESTORNO = "dataEstorno";
	private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
	private static final String CAMPO_VALOR_ESTORNO_PAGAMENTO = "valorEstornoPagamento";
	private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";
	/**
	 * Name of the 12-character column used by non-state units from 2011 on; gerarBean never reads
	 * it.
	 */
	private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";
	
	

	/**
	 * Created in iniciar; every delegating method dereferences it, so none of them may be called
	 * before iniciar.
	 */
	private EstornoPagamentoBO estornoPagamentoBO;
	/**
	 * Kept as a field so gerarLinha can change this column's width per record after iniciar has
	 * registered it.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;
	/**
	 * Starts as the reserved column so the field is not null even when iniciar leaves it untouched
	 * (competence before 2011); gerarLinha removes and re-adds this same object.
	 */
	private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false,false);

	public EstornoPagamentoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #iniciar ()
	 */
	public void iniciar() {
		// From 2011, state units get the note column with both flags true; other units get a
		// reserved column of the same width with both flags false, and gerarBean reads the note
		// only for state units.
		if(isMaiorIgual2011()){
			if (isUGEstadual()) {
				notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
			}
			else{
				notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
			}
		}
		estornoPagamentoBO = new EstornoPagamentoBO(getSessionID(), getIdentificadorUnidadeGestora());
		// The unit code is 5 digits from 2008 on and 4 before; gerarLinha repeats this choice
		// using each record's own competence.
		if (isMaiorIgual2008()) {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO,5, true, true);
		} else {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO,4, true, true);
		}
		// Columns are added in the order gerarLinha writes their values: unit, empenho, payment
		// date, reversal date, subempenho, amount, then the 2011 column.
		add(impExpUnidOrcamentaria);
		add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		add(new ImpExpConfig(CAMPO_DATA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		add(new ImpExpConfig(CAMPO_DATA_ESTORNO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		// Subempenho is the only base column whose first flag is false; gerarLinha writes an empty
		// string for it when the payment has no subempenho.
		add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO,16, false, true));
		add(new ImpExpConfig(CAMPO_VALOR_ESTORNO_PAGAMENTO,ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		
		// Appended last and only from 2011, so earlier layouts end at the amount.
		if(isMaiorIgual2011())
			add(notaLiquidacaoImpExp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #verificarRegraNegocioImp(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		// Delegates the import rule checks to the BO, passing lstErro along.
		estornoPagamentoBO.verificarRegraImportacao(bean, lstErro);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #verificarChaveUnica(java.lang.Object)
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// For modular state units a duplicate key is not passed on; instead, the new reversal is
		// merged into the stored one that has the same reversal date and payment.
		try {
			estornoPagamentoBO.verificarChaveUnica(bean);
		} 
		catch (SfingeUniqueKeyException e) {
			// All other units get the duplicate-key exception unchanged.
			if (!isUGEstadualModular()) {
				throw e;
			} 
			else {
				EstornoPagamento novoEstorno = (EstornoPagamento) bean;
				EstornoPagamento estornoPagamento = estornoPagamentoBO.getChaveUnica(novoEstorno.getDataEstorno(),
						novoEstorno.getPagamentoEmpenho().getIdentificador());
				// The new bean takes the stored record's id, identifier, unit and competence, so
				// from here on it carries that record's identity.
				novoEstorno.setId(estornoPagamento.getId());
				novoEstorno.setIdentificador(estornoPagamento.getIdentificador());
				novoEstorno.setIdentificadorUnidadeGestora(estornoPagamento.getIdentificadorUnidadeGestora());
				novoEstorno.setCompetencia(estornoPagamento.getCompetencia());			
				// Amounts are summed: a stored 100.00 plus 50.00 from the file leaves 150.00 on
				// the bean.
				novoEstorno.setValorEstornoPagamento(novoEstorno.getValorEstornoPagamento() + estornoPagamento.getValorEstornoPagamento());
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #incluir(java.lang.Object)
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// The bean must be an EstornoPagamento, as gerarBean builds it; any other type fails the
		// cast.
		estornoPagamentoBO.insereImportacao((EstornoPagamento) bean);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #finalizar()
	 */
	public void finalizar() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #gerarBean (java.util.Map, java.util.List)
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Helper BOs are created fresh on each call, bound to this object's session and unit.
		PagamentoEmpenhoBO pagamentoEmpenhoBO = 
			new PagamentoEmpenhoBO(getSessionID(), getIdentificadorUnidadeGestora());
		EmpenhoBO empenhoBO = new EmpenhoBO(getSessionID(), getIdentificadorUnidadeGestora());
		SubempenhoBO subempenhoBO = new SubempenhoBO(getSessionID(),getIdentificadorUnidadeGestora());
		EstornoPagamento estornoPagamento = new EstornoPagamento();		
		/*
		 * Buscando atributos da instancia do estorno de pagamento
		 */
		int codigoUnidadeOrcamentaria = getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long numeroEmpenho = getValorLong(map, CAMPO_NUMERO_EMPENHO);
		Date dataPagamento = getValorDate(map, CAMPO_DATA_PAGAMENTO);
		Date dataEstorno = getValorDate(map, CAMPO_DATA_ESTORNO);
		long numeroSubempenho = getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		double valorEstornoPagamento = getValorDouble(map,CAMPO_VALOR_ESTORNO_PAGAMENTO);	
		// The note stays null unless the unit is a state unit and the year is 2011 or later; in
		// that case null is what the payment lookup receives.
		String notaLiquidacao = null;
		if(isMaiorIgual2011() && isUGEstadual()){
			notaLiquidacao = getValorString(map,CAMPO_NOTA_LIQUIDACAO);
			// A blank note records error 51463 but does not stop the method, so the bean is still
			// built and returned.
			if(notaLiquidacao == null ||notaLiquidacao.trim().equals(""))
				lstErro.add(new SfingeBusinessException(51463L));
		}
		
		/*
		 * Obtendo a competencia liberada
		 */
		long competencia = getCompetenciaLiberada();
		
		/* 
		 * Obtendo o ano da competencia atual
		 */
		int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
		/*
		 * Obtendo o ano do empenho
		 */
		Date dataEmpenho = new Date(anoCompetenciaAtual - 1900,0,1);
		
		/*
		 * Verificando datas 
		 */
		verificarData(dataEstorno, "Data do Estorno do Pagamento", lstErro);
				
		/*
		 * Verificando Empenho
		 */
		Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho,codigoUnidadeOrcamentaria, dataEmpenho);
		// The empenho lookup above used 1 January of the competence year. For example, competence
		// 201105 gives "2011", and new Date(2011 - 1900, 0, 1) is 2011-01-01, because this
		// deprecated constructor counts years from 1900 and months from 0.
		verificarBean(empenhoBean, 1631L,lstErro);
		
		/*
		 * Verificando Subempenho
		 */		
		Subempenho subempenhoBean = null;
		// When empenhoBean is null, subempenhoBean stays null; a failing lookup is not swallowed.
		if (empenhoBean != null) {
			// Whenever subempenhoBean ends up null, the payment lookup below takes its branch
			// without a subempenho.
			subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
		}

		/*
		 * Verificando pagamento
		 */
		PagamentoEmpenho pagamentoEmpenhoBean = null;
		// Any exception from either lookup is caught and leaves pagamentoEmpenhoBean null. This
		// includes the exception thrown when no empenho was found and empenhoBean.getId() is
		// called.
		try {
			if(subempenhoBean != null)
				pagamentoEmpenhoBean =   pagamentoEmpenhoBO.getChaveUnica(dataPagamento, new Long(empenhoBean.getId()), 
					new Long(subempenhoBean.getId()), notaLiquidacao);
			else
				pagamentoEmpenhoBean = pagamentoEmpenhoBO.getChaveUnica(dataPagamento, new Long(empenhoBean.getId()), 
					null, notaLiquidacao);	
		} catch (Exception e) {}
		// A missing payment is checked with code 5820 and one empty-string argument.
		verificarBean(pagamentoEmpenhoBean, 5820L, lstErro, new String[] {""});
		

		/*
		 * Setando as variaveis no estorno de pagamento
		 */
		estornoPagamento.setPagamentoEmpenho(pagamentoEmpenhoBean);
		// The bean is built even when the payment was not found, and then holds a null payment.
		estornoPagamento.setDataEstorno(dataEstorno);
		estornoPagamento.setValorEstornoPagamento(valorEstornoPagamento);
		// The competence is stored as an int, e.g. 201105.
		estornoPagamento.setCompetencia((int)competencia);
		return estornoPagamento;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #getNomeArquivoIntermediario()
	 */
	public String getNomeArquivoIntermediario() {
		return ESTORNO_PAGAMENTO;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #getListaRegistro ()
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Lists records of the currently released competence; the int overload below takes the
		// competence explicitly.
		return estornoPagamentoBO.getListaEstornoPagamentoPorCompetencia(getCompetenciaLiberada());
	}
	
	public List getListaRegistro(int competencia) 
	throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return estornoPagamentoBO.getListaEstornoPagamentoPorCompetencia(competencia);
	}

	/**
	 * The bean must carry a payment that has an empenho; only the subempenho may be absent.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		EstornoPagamento estornoPagamento = (EstornoPagamento) bean;

		criarLinha();

		// The width follows the record's own competence, not the session's: 200712 writes a
		// 4-digit unit code and 200801 a 5-digit one.
		if (estornoPagamento.getCompetencia() >= 200801L) {
			impExpUnidOrcamentaria.setTamanho(5);
		} else {
			impExpUnidOrcamentaria.setTamanho(4);
		}

		addCampo(estornoPagamento.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria());
		addCampo(estornoPagamento.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho());
		addCampo(estornoPagamento.getPagamentoEmpenho().getDataPagamento());
		addCampo(estornoPagamento.getDataEstorno());
		// Without a subempenho, an empty string fills the column.
		if (estornoPagamento.getPagamentoEmpenho().getSubempenho() != null) {
			addCampo(estornoPagamento.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho());
		} else {
			addCampo("");
		}

		addCampo(estornoPagamento.getValorEstornoPagamento());
		
		// The note column is written only for competences from 201101 on. For earlier ones the
		// note field is removed from the layout so that the line ends after the amount; a later
		// record from 201101 puts it back.
		if  (estornoPagamento.getCompetencia() >= 201101L){
			remove(notaLiquidacaoImpExp);
			add(notaLiquidacaoImpExp);
			addCampo(estornoPagamento.getPagamentoEmpenho().getNotaLiquidacao());
			}
		else{
			remove(notaLiquidacaoImpExp);
			}
		
		return getLinha();		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Single-bean IRemConfigBO rule check, delegated to the BO; the list-only overload below
		// also delegates.
		estornoPagamentoBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
	 */
	public boolean verificarRegraIndividual() {
		// Returns the BO's answer unchanged.
		return estornoPagamentoBO.verificarRegraIndividual();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		estornoPagamentoBO.verificarRegraNegocioRem(lstErro);
	}

}
