/*
 * Maps cancellations of restos a pagar between the fixed-layout text file
 * CANCELAMENTORESTOSPAGAR.TXT and CancelamentoRestosAPagar beans. Lookups, rule checks and inserts
 * are handed to CancelaRestosBO. iniciar must run first: it creates that CancelaRestosBO and
 * registers the eight field layouts that the other methods rely on. On export, records are listed
 * for a competência and gerarLinha writes each one as a line. On import, gerarBean turns each
 * parsed field map into a bean, and that bean is what verificarChaveUnica,
 * verificarRegraNegocioImp and incluir receive. For state modular units, a second cancellation of
 * the same restos on the same date is merged into the first instead of being rejected.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.CancelamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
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
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.cancelaRestos.CancelaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class CancelamentoRestosAPagarImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{	
	public final static String CANCELAMENTORESTOSAPAGAR = "CANCELAMENTORESTOSPAGAR.TXT";

	/**
	 * Field names, used as keys into the parsed map in gerarBean and as the names of the layouts
	 * registered in iniciar.
	 */
	private final static String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";

	private final static String CAMPO_ANO_EMPENHO = "anoEmpenho";

	private final static String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

	private final static String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";

	private final static String CAMPO_DATA_CANCELAMENTO = "dataCancelamento";

	private final static String CAMPO_DESCRICAO_MOTIVO_CANCELAMENTO = "descricaoMotivoCancelamento";

	private final static String CAMPO_VALOR_PROCESSADO = "valorProcessado";

	private final static String CAMPO_VALOR_NAO_PROCESSADO = "valorNaoProcessado";

	/**
	 * Created in iniciar and null before it. It serves the export lists, rule checks, duplicate
	 * lookups and inserts.
	 */
	private CancelaRestosBO cancelaRestosBO = null;

	/**
	 * Layout of the unit code field, kept so that gerarLinha can change its width per record. It
	 * is null until iniciar runs.
	 */
	private ImpExpConfig impExpUnidOrcamentaria = null;

	public CancelamentoRestosAPagarImpExpBO(String sessionID,
			int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		return cancelaRestosBO.getLstCancelamentoPorCompetencia(super
				.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		cancelaRestosBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual()
	{
		return cancelaRestosBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException
	{
		cancelaRestosBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		return cancelaRestosBO.getLstCancelamentoPorCompetencia(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException

	{
		CancelamentoRestosAPagar cancelarestos = (CancelamentoRestosAPagar) bean;

		// Values are appended in the same order as the layouts registered in iniciar.
		super.criarLinha();

		// The unit code width follows the record's competência in yyyymm form: 200801 or later
		// gives 5 digits, while 200712 gives 4. The layout object is shared, so every line sets
		// the width again before writing the field.
		if (cancelarestos.getCompetencia()>=200801){
			impExpUnidOrcamentaria.setTamanho(5);
		}else {
			impExpUnidOrcamentaria.setTamanho(4);
		}
		
		// The unit code and empenho number come from the linked empenho when there is one.
		// Otherwise the restos' own stored values are written.
		if (cancelarestos.getRestosapagar().getEmpenho() != null)
		{
			super.addCampo(cancelarestos.getRestosapagar().getEmpenho()
					.getCodigoUnidadeOrcamentaria());
		}
		else
		{
			super.addCampo(cancelarestos.getRestosapagar()
					.getCodigoUnidadeOrcamentaria());
		}
		super.addCampo(cancelarestos.getRestosapagar().getAnoempenho());
		if (cancelarestos.getRestosapagar().getEmpenho() != null)
		{
			super.addCampo(cancelarestos.getRestosapagar().getEmpenho()
					.getNumeroEmpenho());
		}
		else
		{
			super.addCampo(cancelarestos.getRestosapagar().getNumeroEmpenho());
		}
		// Same rule for the subempenho number: the linked subempenho is preferred over the value
		// stored on the restos.
		if (cancelarestos.getRestosapagar().getSubempenho() != null)
		{
			super.addCampo(cancelarestos.getRestosapagar().getSubempenho()
					.getNumeroSubempenho());
		}
		else
		{
			super
					.addCampo(cancelarestos.getRestosapagar()
							.getNumeroSubempenho());
		}
		super.addCampo(cancelarestos.getDatacancelamento());
		super.addCampo(cancelarestos.getDescricaomotivocancelamento());
		super.addCampo(cancelarestos.getValorprocessado());
		super.addCampo(cancelarestos.getValornaoprocessado());

		return super.getLinha();
	}

	public void iniciar() throws ImpExpException
	{
		cancelaRestosBO = new CancelaRestosBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		
		// The starting unit code width is 5 digits when isMaiorIgual2008 holds and 4 otherwise. On
		// export, gerarLinha may still change it per record.
		if (super.isMaiorIgual2008()){
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
		}else {
		impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
		}
		super.add(impExpUnidOrcamentaria);
		super.add(new ImpExpConfig(CAMPO_ANO_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
		super.add(new ImpExpConfig(CAMPO_DATA_CANCELAMENTO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_CANCELAMENTO,
				ImpExpConfig.TIPO_CARACTER, 255, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_PROCESSADO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_NAO_PROCESSADO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
	}

	public void finalizar() throws ImpExpException
	{

	}

	public String getNomeArquivoIntermediario()
	{
		return CancelamentoRestosAPagarImpExpBO.CANCELAMENTORESTOSAPAGAR;
	}

	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		// Helper BOs are created on each call, using this instance's session and unit.
		RestosaPagarBO restosaPagarBO = new RestosaPagarBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());

		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());

		SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		CancelamentoRestosAPagar cancelamentoJaRegistrado = null;
		CancelamentoRestosAPagar cancelarestos = new CancelamentoRestosAPagar();

		int codigoUnidadeOrcamentaria = super.getValorInt(map,
				CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		int anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);
		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
		long numeroSubempenho = super.getValorLong(map,
				CAMPO_NUMERO_SUBEMPENHO);


		Date dataCancelamento = super.getValorDate(map,
				CAMPO_DATA_CANCELAMENTO);

		String descricaoMotivoCancelamento = super.getValorString(map,
				CAMPO_DESCRICAO_MOTIVO_CANCELAMENTO);
		double valorProcessado = super.getValorDouble(map,
				CAMPO_VALOR_PROCESSADO);
		double valorNaoProcessado = super.getValorDouble(map,
				CAMPO_VALOR_NAO_PROCESSADO);

		long competencia = super.getCompetenciaLiberada();
		int anoCompetencia = Integer.parseInt(String.valueOf(
				super.getCompetenciaLiberada()).substring(0, 4));

		GregorianCalendar dataCompetencia = new GregorianCalendar(
				anoCompetencia, 1, 1);

		// Problems with the cancellation date are added to lstErro through verificarData.
		super.verificarData(dataCancelamento, "Cancelamento Restos a Pagar",
				lstErro);


		Empenho empenhoBean = null;
		Subempenho subempenhoBean = null;
		RestosAPagar restosapagarBean = null;

		// For state modular units, empenho and subempenho are looked up only for years from 2009.
		// For an earlier year such as 2008, no empenho bean exists and the restos is matched by
		// the raw numbers from the file.
		if (isUGEstadualModular())
		{
			int anoInicioSistema = 2009;
			
			if (anoEmpenho >= anoInicioSistema){
				empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho,
						codigoUnidadeOrcamentaria, anoEmpenho);
				// The empenho result is checked with code 1631. The subempenho is looked up and
				// checked with code 1632 only when the empenho was found and the file gives a
				// nonzero subempenho number.
				super.verificarBean(empenhoBean, 1631L, lstErro);

				if (empenhoBean != null && numeroSubempenho != 0)
				{
					subempenhoBean = subempenhoBO.getChaveUnica(
							numeroSubempenho, empenhoBean.getId());

					super.verificarBean(subempenhoBean, 1632L, lstErro);
				}
			}
			
			
			if(anoEmpenho >= anoInicioSistema){
				// From 2009 on, the key numbers come from the beans that were found. 0 is passed
				// for a null bean, so a missing empenho gives empenho number 0.
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho,
						codigoUnidadeOrcamentaria, empenhoBean,
						subempenhoBean, (empenhoBean == null ? 0
								: empenhoBean.getNumeroEmpenho()),
						(subempenhoBean == null ? 0 : subempenhoBean
								.getNumeroSubempenho()));
			}else{
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho,
						codigoUnidadeOrcamentaria, empenhoBean,
						subempenhoBean, numeroEmpenho,numeroSubempenho);
			}
							
		}
		else
		{
			// Other units look up the same beans without checking them, so a missing empenho only
			// surfaces through the restos check below.
			empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho,
					codigoUnidadeOrcamentaria, anoEmpenho);

			if (empenhoBean != null && numeroSubempenho != 0)
			{
				subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho,
						empenhoBean.getId());
			}
			
			if(empenhoBean != null){
				// When the empenho exists, its own unit code and number are used for the restos
				// key instead of the values in the file.
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho,
						empenhoBean.getCodigoUnidadeOrcamentaria(),
						empenhoBean, subempenhoBean, 
						empenhoBean.getNumeroEmpenho(), (subempenhoBean == null?0:subempenhoBean
								.getNumeroSubempenho()));
			}else{
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho,
						codigoUnidadeOrcamentaria, empenhoBean,
						subempenhoBean, numeroEmpenho,numeroSubempenho);
				
			}
			
		}

		// The restos lookup is checked with code 1629.
		super.verificarBean(restosapagarBean, 1629L, lstErro);


		// Only modular units look for an earlier cancellation of the same restos on the same date.
		if (isUGEstadualModular() && restosapagarBean != null)
		{
			cancelamentoJaRegistrado = cancelaRestosBO.getChaveUnica(
					restosapagarBean.getIdentificador(), dataCancelamento);
		}
		// Cancelamento já registrado na mesma data: os valores são somados ao existente
		if (cancelamentoJaRegistrado != null && isUGEstadualModular())
		{
			// Example: an existing processed value of 100.00 plus 50.00 from the file gives
			// 150.00. The existing description and competência are kept.
			cancelamentoJaRegistrado
					.setValornaoprocessado(cancelamentoJaRegistrado
							.getValornaoprocessado()
							+ valorNaoProcessado);
			cancelamentoJaRegistrado
					.setValorprocessado(cancelamentoJaRegistrado
							.getValorprocessado()
							+ valorProcessado);

			cancelarestos = cancelamentoJaRegistrado;
		}
		else
		{
			// Otherwise a new cancellation is filled from the file, stamped with the released
			// competência narrowed to int.
			cancelarestos.setRestosapagar(restosapagarBean);
			cancelarestos.setDatacancelamento(dataCancelamento);
			cancelarestos.setDescricaomotivocancelamento(descricaoMotivoCancelamento);
			cancelarestos.setValorprocessado(valorProcessado);
			cancelarestos.setValornaoprocessado(valorNaoProcessado);
			cancelarestos.setCompetencia((int) competencia);
		}

		return cancelarestos;
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException
	{
		// For modular units a unique key violation is swallowed. This matches gerarBean, which for
		// those units returns the existing cancellation with summed values. For other units the
		// exception is rethrown.
		try
		{
			this.cancelaRestosBO.verificarChaveUnica(bean);
		}
		catch (SfingeUniqueKeyException e)
		{
			if (!isUGEstadualModular()){
				throw e;
			}
		}
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException
	{
		this.cancelaRestosBO.verificarRegraImportacao( bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException
	{	
		cancelaRestosBO.insereImportacao(bean);
	}
}
