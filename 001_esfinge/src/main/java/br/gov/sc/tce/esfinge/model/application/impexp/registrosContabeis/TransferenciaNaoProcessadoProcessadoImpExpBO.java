/*
 * Imports and exports fixed-width records of transfers of restos a pagar from non-processed to
 * processed, one record per line of the intermediate file named below. iniciar must run first: it
 * creates the delegate BO and registers six field layouts, and it keeps the unit-code layout so
 * that gerarLinha can change its width for each record. On export, getListaRegistro loads the
 * transfers of a competence and gerarLinha writes each one in layout order. On import, gerarBean
 * resolves the empenho, subempenho and restos a pagar from the parsed map. It then builds a new
 * transfer or, for state modular units, adds the value into an existing transfer with the same
 * restos a pagar and date; verificarChaveUnica accepts that duplicate and incluir persists the
 * bean through the delegate.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TransferenciaNaoProcessadoProcessado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.naoProcesParaProces.NaoProcesParaProcesBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TransferenciaNaoProcessadoProcessadoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	/**
	 * Public name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String TRANSFERENCIANAOPROCESSADOPROCESSADO = "TRANSFERENCIANAOPROCESSADOPROCESSADO.TXT";
	/**
	 * These keys name the field layouts in iniciar and are also the keys that gerarBean reads from
	 * the parsed map, so each pair must stay equal.
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	private static final String CAMPO_ANO_EMPENHO = "anoEmpenho";
	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
	private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
	private static final String CAMPO_DATA_TRANSFERENCIA = "dataTransferencia";
	private static final String CAMPO_VALOR_TRANSFERENCIA = "valorTransferencia";
	
	/**
	 * Created in iniciar and null before it, so every delegating method below depends on iniciar
	 * having run.
	 */
	private NaoProcesParaProcesBO naoProcesParaProcesBO;
	/**
	 * Holds the same object that iniciar adds to the layout, so a width set through this reference
	 * changes the registered field.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;
	
	public TransferenciaNaoProcessadoProcessadoImpExpBO(String sessionID, int identificadorUnidadeGestora) { 
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Uses the competence released in the base class; the overload below takes the competence
	 * explicitly.
	 */
	public List getListaRegistro() throws NumberFormatException,	SfingeApplicationException,	SfingeHibernateException, SfingeBusinessException {
		return naoProcesParaProcesBO.getListTransferenciaNaoProcessadoProcessoPorCompetencia(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		naoProcesParaProcesBO.verificarRegraNegocioRem(bean, lstErro);		
	}

	public boolean verificarRegraIndividual() {
		return naoProcesParaProcesBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException,	SfingeApplicationException {
		naoProcesParaProcesBO.verificarRegraNegocioRem(lstErro);		
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return naoProcesParaProcesBO.getListTransferenciaNaoProcessadoProcessoPorCompetencia(competencia);
	}

	/**
	 * Values are added in the same order the layouts are registered in iniciar. getRestosapagar
	 * must not be null, because every field except date and value reads it.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		TransferenciaNaoProcessadoProcessado naoprocesparaproces = (TransferenciaNaoProcessadoProcessado)bean;
		
		super.criarLinha();
		
		// The width is set per record on the shared layout, so it also holds for later lines.
		// Competence 200712 gives width 4 and 200801 gives width 5.
		if (naoprocesparaproces.getCompetencia() >= 200801) {
			impExpUnidOrcamentaria.setTamanho(5);
		} else {
			impExpUnidOrcamentaria.setTamanho(4);
		}
		
		// A linked empenho takes precedence; otherwise the unit code and number stored on the
		// restos a pagar itself are written.
		if (naoprocesparaproces.getRestosapagar().getEmpenho() != null) {
			super.addCampo(naoprocesparaproces.getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria());
		} else {
			super.addCampo(naoprocesparaproces.getRestosapagar().getCodigoUnidadeOrcamentaria());
		}
		
		super.addCampo(naoprocesparaproces.getRestosapagar().getAnoempenho());
		
		if (naoprocesparaproces.getRestosapagar().getEmpenho() != null) {
			super.addCampo(naoprocesparaproces.getRestosapagar().getEmpenho().getNumeroEmpenho());
		} else {
			super.addCampo(naoprocesparaproces.getRestosapagar().getNumeroEmpenho());
		}
		
		// Likewise, a linked subempenho supplies the number, with the restos a pagar's own
		// subempenho number as fallback.
		if (naoprocesparaproces.getRestosapagar().getSubempenho() != null) {
			super.addCampo(naoprocesparaproces.getRestosapagar().getSubempenho().getNumeroSubempenho());
		} else {
			super.addCampo(naoprocesparaproces.getRestosapagar().getNumeroSubempenho());
		}
		
		super.addCampo(naoprocesparaproces.getDatatransferencia());
		super.addCampo(naoprocesparaproces.getValortransferencia());
		return super.getLinha();
	}

	public void iniciar() throws ImpExpException {
		this.naoProcesParaProcesBO = new NaoProcesParaProcesBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		//Quando for menor que 2008 a UO tem tamanho 4
		//Quando for maior ou igual a 2008 a UO tem tamanho 5 
		if (super.isMaiorIgual2008()) {
			// This initial width follows the base class's year test, and gerarLinha may override
			// it per record on export.
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
		} else {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
		}
		super.add(impExpUnidOrcamentaria);
		super.add(new ImpExpConfig(CAMPO_ANO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
		super.add(new ImpExpConfig(CAMPO_DATA_TRANSFERENCIA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_VALOR_TRANSFERENCIA, ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO, 16, true, false));		
	}

	/**
	 * Nothing to release; the delegate holds no state that needs closing here.
	 */
	public void finalizar() throws ImpExpException {
		//Metodo nao implementado
	}

	public String getNomeArquivoIntermediario() {
		return TRANSFERENCIANAOPROCESSADOPROCESSADO;
	}
	
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		
		// The lookup BOs are built anew on each call with the same session and unit as this
		// object.
		RestosaPagarBO restosaPagarBO = new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		
		TransferenciaNaoProcessadoProcessado transfJaRealizada = null;
		TransferenciaNaoProcessadoProcessado naoprocesparaproces = new TransferenciaNaoProcessadoProcessado();

		int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		int anoEmpenho = super.getValorInt(map,CAMPO_ANO_EMPENHO);
		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
		long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		Date dataTransferencia = super.getValorDate(map, CAMPO_DATA_TRANSFERENCIA);
		double valorTransferencia = super.getValorDouble(map, CAMPO_VALOR_TRANSFERENCIA);
		long competencia = super.getCompetenciaLiberada();

		// Problems are appended to lstErro instead of thrown, so the remaining lookups still run
		// on bad input.
		super.verificarData(dataTransferencia, "Transferencia de restos a pagar não processado para processado", lstErro);

		Empenho empenhoBean = null;
		Subempenho subempenhoBean = null;
		RestosAPagar restosapagarBean = null;

		if (super.isUGEstadualModular()) {
			
			// Only empenhos from this year on are looked up, and only they report missing empenho
			// (1631) or subempenho (1632). Earlier years leave both beans null.
			int anoInicioSistema = 2009;

			if (anoEmpenho >= anoInicioSistema) {
				empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);
				super.verificarBean(empenhoBean, 1631L, lstErro);
				
				// A subempenho number of 0 means the record has none, so no lookup is made.
				if (empenhoBean != null && numeroSubempenho != 0) {
					subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());		
					super.verificarBean(subempenhoBean, 1632L, lstErro);
				}
			}
			
			// From 2009 the key numbers come from the found beans, or 0 when not found. Before
			// that the file's raw numbers are used: year 2008 with empenho 15 calls
			// getChaveUnica(2008, uo, null, null, 15, sub).
			if (anoEmpenho >= anoInicioSistema) {
				restosapagarBean = restosaPagarBO.getChaveUnica(
						anoEmpenho, 
						codigoUnidadeOrcamentaria, 
						empenhoBean, 
						subempenhoBean, 
						empenhoBean == null ? 0 : empenhoBean.getNumeroEmpenho(), 
						subempenhoBean == null ? 0 : subempenhoBean.getNumeroSubempenho());
			} else {
				restosapagarBean = restosaPagarBO.getChaveUnica(
						anoEmpenho, 
						codigoUnidadeOrcamentaria, 
						empenhoBean, 
						subempenhoBean, 
						numeroEmpenho, 
						numeroSubempenho);
			}
		
		} else {
			// For other units, empenho and subempenho are looked up for any year but not reported
			// when missing; only a missing restos a pagar is reported, below.
			empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);			
			if (empenhoBean != null && numeroSubempenho != 0) {
				subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
			}			
						
			if(empenhoBean != null){
				// When the empenho is found, its own unit code and number form the key instead of
				// the file values.
				restosapagarBean = restosaPagarBO.getChaveUnica(
						anoEmpenho, 
						empenhoBean.getCodigoUnidadeOrcamentaria(), 
						empenhoBean, 
						subempenhoBean, 
						empenhoBean.getNumeroEmpenho(), 
						subempenhoBean == null ? 0 : subempenhoBean.getNumeroSubempenho());
			}else {
				restosapagarBean = restosaPagarBO.getChaveUnica(
						anoEmpenho, 
						codigoUnidadeOrcamentaria, 
						empenhoBean, 
						subempenhoBean, 
						numeroEmpenho, 
						numeroSubempenho);
			}
		}

		// A missing restos a pagar is reported as 1629, and the bean is still built with a null
		// reference.
		super.verificarBean(restosapagarBean, 1629L, lstErro);		
		
		// Para UG estadual modular, transferencias do mesmo resto a pagar na mesma data acumulam o valor
		if (super.isUGEstadualModular() && restosapagarBean != null) {
			// Looks for a transfer already stored for the same restos a pagar and date.
			transfJaRealizada = naoProcesParaProcesBO.getChaveUnica(restosapagarBean.getIdentificador(), dataTransferencia);
		}

		// The file value is added to the stored one: 100.00 stored plus 50.00 read returns the
		// stored bean with 150.00. The new bean is dropped, and the stored competence is left as
		// it was.
		if (transfJaRealizada != null && super.isUGEstadualModular()) {
			transfJaRealizada.setValortransferencia(transfJaRealizada.getValortransferencia() + valorTransferencia);
			naoprocesparaproces = transfJaRealizada;
		} else {
			naoprocesparaproces.setRestosapagar(restosapagarBean);
			naoprocesparaproces.setDatatransferencia(dataTransferencia);
			naoprocesparaproces.setValortransferencia(valorTransferencia);
			// The competence is held as a long by the base class and narrowed to int for the bean.
			naoprocesparaproces.setCompetencia((int)competencia);		}
		
		return naoprocesparaproces;
	}

	/**
	 * For state modular units a duplicate key is expected, because gerarBean returned the stored
	 * transfer with the summed value. The exception is rethrown only for other units.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,	SfingeHibernateException, SfingeUniqueKeyException {
		
		try {
			naoProcesParaProcesBO.verificarChaveUnica(bean);
		} catch (SfingeUniqueKeyException e) {
			if (!super.isUGEstadualModular()) {
				throw e;
			}
		}
		
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		naoProcesParaProcesBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persistence is left wholly to the delegate; the bean is expected to have passed
	 * verificarChaveUnica and the import rules first.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		naoProcesParaProcesBO.insereImportacao(bean);
	}
}
