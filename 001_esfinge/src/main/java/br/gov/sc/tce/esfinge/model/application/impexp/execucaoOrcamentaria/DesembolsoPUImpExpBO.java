/*
 * Configures the fixed-width layout of the plano único desembolso text file and converts between
 * its lines and DesembolsoPlanoUnico beans. On import, gerarBean reads the parsed field map,
 * resolves the accounting account and matches the line to a stored empenho payment, then hands
 * validation and insertion to DesembolsoPUBO. On export, gerarLinha writes each listed bean in the
 * column order set by iniciar. The business objects and the payments map are created lazily and
 * kept per instance. iniciar must run before gerarLinha, which resizes the unidade orçamentária
 * column it created.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.desembolso.DesembolsoPUBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.util.date.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DesembolsoPUImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

	// CONSTANTES DE STRING - FORMATO DO ARQUIVO TEXTO
	public static final String DESEMBOLSO_PLANO_UNICO = "DESEMBOLSOPLANOUNICO.TXT"; 
	
	// CONSTANTES
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	private static final String CAMPO_NUMERO_EMPENHO 			  = "numeroEmpenho";
	private static final String CAMPO_NUMERO_SUBEMPENHO 		  = "numeroSubempenho";
	private static final String CAMPO_DATA_PAGAMENTO 			  = "dataPagamento";
	private static final String CAMPO_CODIGO_CONTA_CONTABIL       = "codigoContaContabil";
	private static final String CAMPO_CONTA_CORRENTE_CONTABIL      = "contaCorrenteContabil";
	private static final String CAMPO_VALOR_DESEMBOLSO 		      = "valorDesembolso";

	private DesembolsoPUBO desembolsoPUBO;
	private PagamentoEmpenhoBO pagamentoEmpenhoBO;
	private EmpenhoBO empenhoBO;
	private SubempenhoBO subEmpenhoBO;
	/**
	 * Kept as a field so gerarLinha can change this column's width per exported record; it stays
	 * null until iniciar runs.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;
	/**
	 * Cache read by gerarBean: Integer unidade orçamentária maps to a HashMap of payment Date to
	 * List of PagamentoEmpenho, loaded on first use.
	 */
	private HashMap pagamentosUnidadeOrcamentaria;
	

	// Construtor
	public DesembolsoPUImpExpBO(String sessionID, int identificadorUnidadeGestora){
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * The order of the add calls sets the column order of each line, and gerarLinha adds its
	 * values in the same order. The unidade orçamentária width chosen here depends on
	 * isMaiorIgual2008, while export sets it again for each record.
	 */
	public  void iniciar (){
			
		// codigoUnidadeOrcamentaria -> campo_inteiro -> 5 casas (4 antes de 2008) -> obrigatório
		if(super.isMaiorIgual2008()){
			impExpUnidOrcamentaria = 
				new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5,  true, true);
		}else{
			impExpUnidOrcamentaria = 
				new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4,  true, true);
		}
		super.add(impExpUnidOrcamentaria);

		// numeroEmpenho -> campo_inteiro -> 16 casas -> obrigatório
		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));

		// numeroSubempenho -> campo_inteiro -> 16 casas -> não obrigatório
		super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
		
		// dataPagamento -> campo_data -> 8 caracteres -> obrigatório 
		super.add(new ImpExpConfig(CAMPO_DATA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));

		// codigoContaContabil -> campo_texto -> 21 caracteres -> obrigatório
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 21, true, true));

		// contaCorrenteContabil -> campo_texto -> 50 caracteres -> não obrigatório
		super.add(new ImpExpConfig(CAMPO_CONTA_CORRENTE_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, false, true));

		// valorDesembolso -> campo_financeiro positivo -> 16 casas -> obrigatório
		super.add(new ImpExpConfig(CAMPO_VALOR_DESEMBOLSO, ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO, 16, true, false));
		
	}

	/**
	 * Import validation, unique-key checking and insertion are passed straight to the
	 * DesembolsoPUBO created on first use.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.getDesembolsoPUBO().verificarRegraImportacao(bean, lstErro);

	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException,
			SfingeHibernateException, SfingeUniqueKeyException {
		this.getDesembolsoPUBO().verificarChaveUnica(bean);		
	}

	public void incluir(Object bean)
			throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		this.getDesembolsoPUBO().insereImportacao(bean);
	}

	/**
	 * Nothing is held open by the import that needs releasing here.
	 */
	public void finalizar() {}

	/**
	 * Builds the bean in three lookups: the conta contábil by code, the payments of the unidade
	 * gestora for the competência year narrowed by unidade orçamentária and then by payment date,
	 * and finally the payment whose empenho and subempenho numbers match the line. Each failed
	 * lookup is reported through verificarBean with a message naming the missing level.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		DesembolsoPlanoUnico desembolsoPU = new DesembolsoPlanoUnico();
		
		int    codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long   numeroEmpenho 			 = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
		long   numeroSubempenho	 	 	 = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		Date   dataPagamento			 = super.getValorDate(map, CAMPO_DATA_PAGAMENTO);
		String codigoContaContabil		 = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		String contaCorrenteContabil	 = super.getRawString(map, CAMPO_CONTA_CORRENTE_CONTABIL);
		double valorDesembolso			 = super.getValorDouble(map, CAMPO_VALOR_DESEMBOLSO);
		
		// pegar a competencia
		long competencia = super.getCompetenciaLiberada();
		// pegar o ano da compententcia
		int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
		
		// buscar o plano_unico da conta contábil
		ContaContabilPlanoUnico contaContabilPU = 
				this.getDesembolsoPUBO().getContaContabilPlanoUnico(codigoContaContabil);
		super.verificarBean(contaContabilPU, 1640, lstErro, new String[]{"Desembolso"});
		
		// buscar os pagamentos e sub_empenhos da unidade gestora
		HashMap pagamentosUnidadeOrcamentaria = this.getPagamentosUnidadeOrcamentaria(anoCompetenciaAtual);
		
		//verifica se a unidade Gestora possui algum pagamento de sub_empenho
		super.verificarBean(pagamentosUnidadeOrcamentaria, 5820, lstErro, new String[]{""});
		
		// pegar os pagamentos por data daquela unidadeOrcamentária
		HashMap pagamentosData = null;
		// The key is boxed to Integer, so the cached map must be keyed by Integer for the lookup
		// to hit.
		if(pagamentosUnidadeOrcamentaria != null){
			pagamentosData = (HashMap)pagamentosUnidadeOrcamentaria.get(new Integer(codigoUnidadeOrcamentaria));
			super.verificarBean(pagamentosData, 5820, lstErro, new String[]{"para unidade orçamentária " + codigoUnidadeOrcamentaria});
		}

		// buscar pagamento na data
		PagamentoEmpenho pagamentoEmpenho = null;
		if(pagamentosData != null){
			List pagamentos = null;
			// Dates are matched with Date.equals, so the parsed payment date must equal the stored
			// key to the millisecond.
			pagamentos = (List)pagamentosData.get(dataPagamento);
			super.verificarBean(pagamentos, 5820, lstErro, new String[]{"para data " + DateUtils.formatDate(dataPagamento)});
			if(pagamentos != null){
				PagamentoEmpenho pagamento;
				Subempenho subempenho;
				for(Iterator it = pagamentos.iterator(); it.hasNext(); ){
					pagamento = (PagamentoEmpenho)it.next();
					subempenho = pagamento.getSubempenho();
					// A payment matches when the empenho numbers are equal and either the
					// subempenho numbers are equal or the payment has no subempenho and the line
					// gives 0. For example, empenho 120 with subempenho 0 matches a payment on
					// empenho 120 without a subempenho, while a payment with subempenho 3 needs 3
					// on the line. The first match in list order wins because of the break.
					if(pagamento.getEmpenho().getNumeroEmpenho() == numeroEmpenho
							 && ( (subempenho != null && subempenho.getNumeroSubempenho() == numeroSubempenho)
						        || (subempenho == null && numeroSubempenho == 0) ) ){
						pagamentoEmpenho = pagamento;
						break;
					}
				}
			}
			// pagamentoEmpenho is still null here when no payment on that date matched.
			super.verificarBean(pagamentoEmpenho, 5820, lstErro,
								new String[]{"para empenho " + numeroEmpenho + " e subempenho " + numeroSubempenho});
		}
		
		boolean hasContaCorrente = DesembolsoPUBO.hasContaCorrente(contaContabilPU);
		// For accounts that require a conta corrente, a null, empty or whitespace-only value
		// throws error 51315 and no bean is returned for the line.
		if(hasContaCorrente){
			if(contaCorrenteContabil == null || contaCorrenteContabil.trim().compareTo("") == 0){
				throw new SfingeBusinessException(51315, new String[]{"conta corrente"});
			}
		}	
		desembolsoPU.setPagamentoEmpenho(pagamentoEmpenho);
		desembolsoPU.setContaContabilPlanoUnico(contaContabilPU);
		DesembolsoPUBO dPUBO = this.getDesembolsoPUBO();
		if(hasContaCorrente){
			// The raw text is parsed against the account and the competência, checked, and then
			// stored as its toString text. Accounts without a conta corrente store an empty
			// string.
			ContaCorrente contaCorrente = 
				dPUBO.extraiContaCorrente(contaCorrenteContabil,
										  	contaContabilPU,
										  	(int)competencia);
			dPUBO.verificaContaCorrente(contaCorrente);
			desembolsoPU.setContaCorrente(contaCorrente.toString());
		}else{
			desembolsoPU.setContaCorrente("");			
		}
	
		desembolsoPU.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
		desembolsoPU.setValorDesembolso(valorDesembolso);
		// The competência is narrowed to int for the bean, for example 200803.
		desembolsoPU.setCompetencia((int)competencia);
		
		return desembolsoPU;
	}

	/**
	 * File name used for the intermediate text file of this record type.
	 */
	public String getNomeArquivoIntermediario() {
		return DESEMBOLSO_PLANO_UNICO;
	}
	
	/**
	 * Exports the records of the currently liberated competência. The overload below takes an
	 * explicit competência.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.getDesembolsoPUBO().listar(super.getCompetenciaLiberada());
	}
	
	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.getDesembolsoPUBO().listar(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		// casting DesembolsoPlanoUnico
		DesembolsoPlanoUnico desembolsoPU = (DesembolsoPlanoUnico)bean;
		
		// iniciar criação da linha
		super.criarLinha();
		
		// The width is set on the shared config before any field is added, because each record can
		// belong to a different year. For example, 200712 gives 4 digits and 200801 gives 5.
		if(desembolsoPU.getCompetencia() < 200801){
			impExpUnidOrcamentaria.setTamanho(4);
		}else{
			impExpUnidOrcamentaria.setTamanho(5);
		}
		
		// add campos
		super.addCampo(desembolsoPU.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria());
		super.addCampo(desembolsoPU.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho());
		if(desembolsoPU.getPagamentoEmpenho().getSubempenho() != null){
			super.addCampo(desembolsoPU.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho());
		}else{
			// A payment without a subempenho writes an empty subempenho column.
			super.addCampo(""); 
		}
		// The payment date comes from the linked payment, because the bean has no date of its own.
		super.addCampo(desembolsoPU.getPagamentoEmpenho().getDataPagamento());
		super.addCampo(desembolsoPU.getContaContabilPlanoUnico().getCodigoFormatado());
		super.addCampo(desembolsoPU.getContaCorrente());
		super.addCampo(desembolsoPU.getValorDesembolso());
				
		// retorna a linha
		return super.getLinha();
	}

	/**
	 * Remessa checks are delegated as well. verificarRegraIndividual tells the caller whether to
	 * check each record with this method or the whole block with the list-only overload.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.getDesembolsoPUBO().verificarRegraNegocioRem(bean, lstErro);		
	}

	public boolean verificarRegraIndividual() {
		return this.getDesembolsoPUBO().verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) {
		this.getDesembolsoPUBO().verificarRegraNegocioRem(lstErro);
	}

	
	/**
	 * Each business-object getter creates its object on first call with this instance's session
	 * and unidade gestora and reuses it afterwards.
	 */
	private PagamentoEmpenhoBO getPagamentoEmpenhoBO() {
		if(this.pagamentoEmpenhoBO == null){
			this.pagamentoEmpenhoBO = new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.pagamentoEmpenhoBO;
	}
	
	private EmpenhoBO getEmpenhoBO() {
		if(this.empenhoBO == null){
			this.empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.empenhoBO;
	}
	
	private SubempenhoBO getSubEmpenhoBO() {
		if(this.subEmpenhoBO == null){
			this.subEmpenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.subEmpenhoBO;
	}
	
	private DesembolsoPUBO getDesembolsoPUBO() {
		if(this.desembolsoPUBO == null){
			this.desembolsoPUBO = new DesembolsoPUBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.desembolsoPUBO;
	}
	
	/**
	 * anoCompetenciaAtual is the first four digits of the competência in gerarBean, for example
	 * 200803 gives 2008. Once loaded, the map is reused and later arguments are ignored. If the
	 * query returns null, the field stays null and the next call queries again.
	 */
	private HashMap getPagamentosUnidadeOrcamentaria(int anoCompetenciaAtual) throws SfingeHibernateException, SfingeApplicationException{
		if(this.pagamentosUnidadeOrcamentaria == null){
			this.pagamentosUnidadeOrcamentaria = 
				(HashMap)this.getPagamentoEmpenhoBO().mapPagamentosSubEmpenho((int)super.getUnidadeGestora().getId(), anoCompetenciaAtual);
		}
		return this.pagamentosUnidadeOrcamentaria;
	}
	
}
