/*
 * Maps payments that write off restos a pagar to and from the fixed-width lines of the
 * intermediate file BAIXAPAGAMENTORESTOSPAGAR.TXT. iniciar must run first: it creates the
 * BaixaRestosBO that listing, rule checks, key checks and inserts delegate to, and it registers
 * the column configs that gerarLinha fills on export. On import, gerarBean reads the same field
 * identifiers from the map and resolves the empenho, subempenho, restos a pagar and
 * advance-resource type. The layout depends on the released period and on the kind of unidade
 * gestora, and gerarLinha adjusts the unit-code width and the liquidation-note column per bean.
 * For modular state units, repeated import lines for the same write-off are merged by adding their
 * values.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.restosaPagar.RestosaPagarBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoRecursoAntecipado.TipoRecursoAntecipadoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class BaixaPagamentoRestosAPagarImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String BAIXAPAGAMENTORESTOSAPAGAR = "BAIXAPAGAMENTORESTOSPAGAR.TXT";

	/**
	 * The field identifiers below name the column configs added in iniciar and are also the keys
	 * gerarBean reads from the map, so each must stay the same in both places.
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";

	private static final String CAMPO_ANO_EMPENHO = "anoEmpenho";

	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

	private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";

	private static final String CAMPO_TIPO_RECURSO_ANTECIPADO = "codigoTipoRecursoAntecipado";

	private static final String CAMPO_DATA_LIMITE_PRESTACAO_CONTAS = "dataLimitePrestacaoContas";

	private static final String CAMPO_DATA_BAIXA_PAGAMENTO = "dataBaixa";

	private static final String CAMPO_VALOR_BAIXA_PAGAMENTO = "valorBaixa";

	private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";

	private BaixaRestosBO baixaRestosBO;

	/**
	 * Kept as a field so gerarLinha can change its width per bean after iniciar has registered it.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;

	/**
	 * The default config is optional and unformatted; iniciar replaces it for state units from
	 * 2011 on, and gerarLinha removes and re-adds this same instance, so it must be the one that
	 * was registered.
	 */
	private ImpExpConfig notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER,
			12, false, false);

	/**
	 * True while gerarLinha has removed the note column for a pre-2011 bean and must add it back
	 * before the next bean from 201101 on.
	 */
	private boolean notaLiquidacaoRemovida = false;

	public BaixaPagamentoRestosAPagarImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lists the write-offs of the released period; baixaRestosBO is only set once iniciar has run.
	 */
	public List getListaRegistro()
			throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		return baixaRestosBO.getLstBaixaRestos(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		baixaRestosBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		baixaRestosBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same listing for a period given by the caller, e.g. 201103.
	 */
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return baixaRestosBO.getLstBaixaRestos(competencia);
	}

	/**
	 * Builds one export line; the addCampo calls must follow the order of the configs registered
	 * in iniciar.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		BaixaPagamentoRestosAPagar baixarestos = (BaixaPagamentoRestosAPagar) bean;
		super.criarLinha();

		// Width follows the bean's own period, not the released one: a bean of 200712 gets a
		// 4-digit unit code, one of 200801 or later gets 5.
		if (baixarestos.getCompetencia() >= 200801L) {
			impExpUnidOrcamentaria.setTamanho(5);
		} else {
			impExpUnidOrcamentaria.setTamanho(4);

		}
		// Unit code and empenho number come from the linked Empenho when there is one, otherwise
		// from the copies stored on the RestosAPagar; the subempenho number is chosen the same
		// way.
		if (baixarestos.getRestosapagar().getEmpenho() != null) {
			super.addCampo(baixarestos.getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria());
		} else {
			super.addCampo(baixarestos.getRestosapagar().getCodigoUnidadeOrcamentaria());
		}
		super.addCampo(baixarestos.getRestosapagar().getAnoempenho());
		if (baixarestos.getRestosapagar().getEmpenho() != null) {
			super.addCampo(baixarestos.getRestosapagar().getEmpenho().getNumeroEmpenho());
		} else {
			super.addCampo(baixarestos.getRestosapagar().getNumeroEmpenho());
		}
		if (baixarestos.getRestosapagar().getSubempenho() != null) {
			super.addCampo(baixarestos.getRestosapagar().getSubempenho().getNumeroSubempenho());
		} else {
			super.addCampo(baixarestos.getRestosapagar().getNumeroSubempenho());
		}
		if (baixarestos.getTiporecursoantecipado() != null) {
			super.addCampo(baixarestos.getTiporecursoantecipado().getCodigo());
		} else {
			// An empty value keeps the column in place when there is no advance-resource type.
			super.addCampo("");
		}
		super.addCampo(baixarestos.getDatalimiteprestacaocontas());
		super.addCampo(baixarestos.getDatabaixa());
		super.addCampo(baixarestos.getValorbaixa());
		
		// The liquidation note column only exists from competence 201101; for older beans its
		// config is removed so the line has no trailing field, and it is restored for later beans.
		if (baixarestos.getCompetencia() >= 201101L) {
			if (notaLiquidacaoRemovida) {
				super.add(notaLiquidacaoImpExp);
				notaLiquidacaoRemovida = false;
			}
			super.addCampo(baixarestos.getNotaLiquidacao());
		} else {
			super.remove(notaLiquidacaoImpExp);
			// The flag takes isMaiorIgual2011 so the column is re-added only when iniciar had
			// registered it; with a pre-2011 release it never comes back.
			notaLiquidacaoRemovida = super.isMaiorIgual2011();
		}
		return super.getLinha();
	}

	/**
	 * Must run before any other method, since it creates baixaRestosBO and the configs that
	 * gerarLinha changes.
	 */
	public void iniciar() throws ImpExpException {

		// For state units from 2011 the note column becomes mandatory and formatted; other units
		// keep the optional default.
		if (super.isMaiorIgual2011() && super.isUGEstadual()) {
			notaLiquidacaoImpExp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, true, true);
		}

		baixaRestosBO = new BaixaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// The starting unit-code width follows the released period; gerarLinha may still change it
		// per bean.
		if (super.isMaiorIgual2008()) {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
		} else {
			impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);

		}

		super.add(impExpUnidOrcamentaria);

		// indentificador campo, tipo caracter, tamanho, obrigatorio, formato
		super.add(new ImpExpConfig(CAMPO_ANO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_RECURSO_ANTECIPADO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_LIMITE_PRESTACAO_CONTAS, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_BAIXA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_VALOR_BAIXA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
		// The note column is appended last and only from 2011, so older layouts end with the
		// value.
		if (super.isMaiorIgual2011()) {
			super.add(notaLiquidacaoImpExp);
		}
	}

	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return BAIXAPAGAMENTORESTOSAPAGAR;
	}

	/**
	 * Turns one parsed line into a bean; problems are added to lstErro rather than thrown, so a
	 * bean is returned even when lookups fail, and its references may then be null.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Helper BOs are built anew on every call with the same session and unit.
		RestosaPagarBO restosaPagarBO = new RestosaPagarBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TipoRecursoAntecipadoBO tipoRecursoAntecipadoBO = new TipoRecursoAntecipadoBO(super.getSessionID());
		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		BaixaPagamentoRestosAPagar baixaJaRealizada = null;

		BaixaPagamentoRestosAPagar baixarestos = new BaixaPagamentoRestosAPagar();
		// captura os dados
		int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);

		int anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);

		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);

		long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		int tipoRecursoAntecipado = super.getValorInt(map, CAMPO_TIPO_RECURSO_ANTECIPADO);
		Date dataLimitePrestacaoContas = super.getValorDate(map, CAMPO_DATA_LIMITE_PRESTACAO_CONTAS);
		Date dataBaixa = super.getValorDate(map, CAMPO_DATA_BAIXA_PAGAMENTO);

		double valorBaixa = super.getValorDouble(map, CAMPO_VALOR_BAIXA_PAGAMENTO);

		// Competence stamped on new beans is the released period, not a value taken from the line.
		long competencia = super.getCompetenciaLiberada();
		String notaLiquidacao = null;
		// From 2011 an empty or blank note is reported with code 51463, but the line is still
		// processed.
		if (super.isMaiorIgual2011()) {
			notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);

			// Verificar se a nota de liquidacao foi preenchida ja que eh obrigatoria
			if ((notaLiquidacao == null) || (notaLiquidacao.trim().equals(""))) {
				lstErro.add(new SfingeBusinessException(51463L));
			}
		}

		super.verificarData(dataLimitePrestacaoContas, "Data Limite prestação de contas", lstErro);
		super.verificarData(dataBaixa, "Data da Baixa por pagamento restos a pagar", lstErro);

		Empenho empenhoBean = null;
		Subempenho subempenhoBean = null;
		RestosAPagar restosapagarBean = null;
		TipoRecursoAntecipado tipoRecursoAntecipadoBean = null;

		// For modular state units, empenho years from 2009 have the empenho and subempenho looked
		// up and checked with codes 1631 and 1632, and the restos a pagar key uses the found
		// numbers, or 0 when missing. For earlier years no empenho is looked up, so a 2008 line
		// searches with null beans and the raw numbers from the line.
		if (isUGEstadualModular()) {
			// Serve para verifica se eh pra usar o CAMPO_NUMERO_EMPENHO_original, ou o novo
			// que sera o ID do empenho
			int anoInicioSistema = 2009;

			if (anoEmpenho >= anoInicioSistema) {
				empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);
				super.verificarBean(empenhoBean, 1631L, lstErro);

				if (empenhoBean != null) {
					// A subempenho number of 0 means the line names none, so no lookup or check is
					// done.
					if (numeroSubempenho != 0L) {
						subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
						super.verificarBean(subempenhoBean, 1632L, lstErro);
					}
				}
			}

			// Se a data do empenho for de um ano antes de 2009, entao busca a chave do
			// RestosaPagar de forma diferente.

			if (anoEmpenho >= anoInicioSistema) {

				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenhoBean,
						subempenhoBean,
						empenhoBean == null ? 0L : empenhoBean.getNumeroEmpenho(),
						subempenhoBean == null ? 0L : subempenhoBean.getNumeroSubempenho());
			} else {
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria, empenhoBean,
						subempenhoBean, numeroEmpenho, numeroSubempenho);

			}

		} else {
			// Other units look up the empenho for any year without reporting it missing; only a
			// missing restos a pagar is checked below.
			empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);
			if (empenhoBean != null) {
				if (numeroSubempenho != 0L) {
					subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
				}
			}
			if (empenhoBean != null) {
				// With an empenho found, its own unit code and number form the key instead of the
				// values from the line.
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho,
						empenhoBean.getCodigoUnidadeOrcamentaria(),
						empenhoBean,
						subempenhoBean,
						empenhoBean.getNumeroEmpenho(),
						subempenhoBean == null ? 0L : subempenhoBean.getNumeroSubempenho());
			} else {
				// Se nao houver empenho, entao o restos a pagar para ser encontrado tem que ter
				// o identificador de empenho igual a nulo e tambem o identificador de
				// subempenho igual a nulo.
				restosapagarBean = restosaPagarBO.getChaveUnica(anoEmpenho, codigoUnidadeOrcamentaria,
						empenhoBean, subempenhoBean,
						numeroEmpenho, numeroSubempenho);
			}

		}

		// verifica se o restosapagarBean eh null
		super.verificarBean(restosapagarBean, 1629L, lstErro);
		// verifica os Tipos de Recursos Antecipados

		tipoRecursoAntecipadoBean = tipoRecursoAntecipadoBO.getChaveUnica(tipoRecursoAntecipado);

		// A verificacao de tipo de recursos antecipados nulo so sera realizada quando o
		// empenho existir e indicar que tem prestacao de contas
		if (empenhoBean != null) {
			// Code 1630 applies only when the empenho exists and has the accountability indicator;
			// without an empenho a missing type raises no error.
			if (empenhoBean.isIndicativoPrestacaoContas()) {
				super.verificarBean(tipoRecursoAntecipadoBean, 1630L, lstErro);
			}
		}

		// Only modular units search for an existing write-off, keyed by payment date, liquidation
		// note and the restos a pagar identifier.
		if (isUGEstadualModular()) {
			if (restosapagarBean != null) {
				// Primeiro, ve se existe uma baixa ja realizada
				baixaJaRealizada = baixaRestosBO.getChaveUnica(dataBaixa, notaLiquidacao,
						restosapagarBean.getIdentificador());
			}
		}

		// The line's value is added to the stored write-off, e.g. 100.00 stored plus 40.00 gives
		// 140.00, and that existing bean is returned, so its other fields keep their stored
		// values.
		if ((baixaJaRealizada != null) && (isUGEstadualModular())) {

			baixaJaRealizada.setValorbaixa(baixaJaRealizada.getValorbaixa() + valorBaixa);
			baixarestos = baixaJaRealizada;

		} else {
			// caso nao exista, uma nova baixa eh adicionada
			baixarestos.setRestosapagar(restosapagarBean);
			baixarestos.setTiporecursoantecipado(tipoRecursoAntecipadoBean);
			baixarestos.setDatalimiteprestacaocontas(dataLimitePrestacaoContas);
			baixarestos.setDatabaixa(dataBaixa);
			baixarestos.setValorbaixa(valorBaixa);
			baixarestos.setCompetencia((int) competencia);
			baixarestos.setNotaLiquidacao(notaLiquidacao);
		}

		// REGRA = tipo recurso e data prestacao so eh obrigatoria quando o empenho
		// tenah indicativo de prestacao de contas
		if (empenhoBean != null) {
			if (!empenhoBean.isIndicativoPrestacaoContas()) {
				// Clearing applies to a merged existing write-off as well as to a new one.
				baixarestos.setTiporecursoantecipado(null);
				baixarestos.setDatalimiteprestacaocontas(null);
			}
		} else if (restosapagarBean != null) {
			// Without an empenho the restos a pagar's own indicator decides; with neither bean,
			// both fields keep the values read from the line.
			if (!restosapagarBean.isIndicativoprestacaocontas()) {
				baixarestos.setTiporecursoantecipado(null);
				baixarestos.setDatalimiteprestacaocontas(null);
			}
		}

		return baixarestos;
	}

	/**
	 * Ignoring the clash for modular units matches gerarBean, which returns the stored write-off
	 * when it merges; other units still get the exception.
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		try {
			baixaRestosBO.verificarChaveUnica(bean);
		} catch (SfingeUniqueKeyException e) {
			// Se a UG NAO for do tipo modular, o comportamento eh o tradicional. Todavia se a
			// UG for do tipo modular entao a ocorrencia de CHAVE UNICA eh NORMAL e a
			// excecao eh ignorada.
			if (!isUGEstadualModular()) {
				throw e;
			}
		}
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		// Import-specific rule checks are delegated to baixaRestosBO.
		baixaRestosBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * For a merged line this receives the already stored write-off carrying the summed value.
	 */
	public void incluir(Object bean)
			throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		baixaRestosBO.insereImportacao(bean);
	}
}
