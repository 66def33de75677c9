/*
 * Converts licitation items to and from a fixed-layout line for the intermediate file
 * ITEMLICITACAO.TXT, with columns that depend on the competencia. iniciar creates the
 * ItemLicitacaoBO and registers the field layout, so it must run before any method that uses that
 * BO; listing, rule checks, the key check and insertion all delegate to it. gerarLinha writes a
 * bean's fields in layout order and blanks or drops the later fields according to competencia.
 * gerarBean rebuilds a bean from a parsed line map and links it to the ProcessoLicitatorio found
 * by its number.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ItemLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.itemLicitacao.ItemLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ItemLicitacaoImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	public static final String ITEMLICITACAO = "ITEMLICITACAO.TXT";

	/**
	 * Campô número processo licitatório
	 */
	private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";

	/**
	 * Campô número sequêncial item
	 */
	private static final String CAMPO_NUMERO_SEQUENCIAL_ITEM = "numeroSequencialItem";

	/**
	 * Campô descriçãoo item licitação
	 */
	private static final String CAMPO_DESCRICAO_ITEM_LICITACAO = "descricaoItemLicitacao";

	/**
	 * Campô data homologação
	 */
	private static final String CAMPO_DATA_HOMOLOGACAO = "dataHomologacaoItem";

	/**
	 * Campô quantidade item licitado
	 */
	private static final String CAMPO_QUANTIDADE_ITEM_LICITACAO = "quantidadeItemLicitacao";

	/**
	 * Campô número lote
	 */
	private static final String CAMPO_NUMERO_LOTE = "numeroLote";

	/**
	 * Campô descrição unidade de medida
	 */
	private static final String CAMPO_DESCRICAO_UNIDADE_MEDIDA = "descricaoUnidadeMedida";

	/**
	 * Key of the optional last column, which is registered only when isMaiorIgual2011 holds.
	 */
	private static final String CAMPO_VALOR_ESTIMADO_POR_ITEM = "valorEstimadoPorItem";

	public ItemLicitacaoImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}

	/**
	 * Being static, one config object is shared by all instances; iniciar adds this same object,
	 * and gerarLinha may pass it to remove.
	 */
	private static final ImpExpConfig valorEstimadoPorItemImpExp = new ImpExpConfig(
			CAMPO_VALOR_ESTIMADO_POR_ITEM, ImpExpConfig.TIPO_VALOR_FINACEIRO,
			16, false, false);

	private ItemLicitacaoBO itemLicitacaoBO;

	/**
	 * The field order here is the line order that gerarLinha follows: process number, item
	 * sequence, description, homologation date, quantity, lot, unit of measure, and then the
	 * estimated value only when isMaiorIgual2011 holds.
	 */
	public void iniciar() throws ImpExpException {
		// Created here rather than in the constructor, so getListaRegistro, the rule checks,
		// verificarChaveUnica and incluir need iniciar to have run first.
		this.itemLicitacaoBO = new ItemLicitacaoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		super
				.add(new ImpExpConfig(
						CAMPO_NUMERO_PROCESSO_LICITATORIO,
						ImpExpConfig.TIPO_CARACTER,
						16,
						true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_ITEM,
				ImpExpConfig.TIPO_VALOR_INTEIRO,
				5, true, true));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_ITEM_LICITACAO,
				ImpExpConfig.TIPO_CARACTER,
				100, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_QUANTIDADE_ITEM_LICITACAO,
				ImpExpConfig.TIPO_VALOR_QUANTIDADE,
				16, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_LOTE,
				ImpExpConfig.TIPO_VALOR_INTEIRO,
				5, false, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_UNIDADE_MEDIDA,
				ImpExpConfig.TIPO_CARACTER,
				50, false, false));
		if (isMaiorIgual2011()) {
			super.add(valorEstimadoPorItemImpExp);
		}
	}

	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		return this.itemLicitacaoBO
				.getListaItemLicitacaoPorCompetencia(super
						.getCompetenciaLiberada());
	}

	/**
	 * This check and the two below pass their arguments unchanged to ItemLicitacaoBO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.itemLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);

	}

	public boolean verificarRegraIndividual() {
		return this.itemLicitacaoBO.verificarRegraIndividual();

	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		this.itemLicitacaoBO.verificarRegraNegocioRem(lstErro);

	}

	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		return this.itemLicitacaoBO
				.getListaItemLicitacaoPorCompetencia(competencia);
	}

	/**
	 * Needs a bean whose processoLicitatorio is set, because its number is the first field. The
	 * competencia decides the date and value fields: from 201201 both are written as null; from
	 * 201101 up to below 201201 both real values are written; below 201101 the date is written and
	 * the value config is removed rather than filled. For example, 201105 writes both values and
	 * 201203 writes null for both.
	 */
	@SuppressWarnings("deprecation")
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		ItemLicitacao itemLicitacao = (ItemLicitacao) bean;

		super.criarLinha();
		super.addCampo(itemLicitacao.getProcessoLicitatorio()
				.getNumeroProcessoLicitatorio());
		super.addCampo(itemLicitacao.getNumeroSequencialItem());
		super.addCampo(itemLicitacao.getDescricaoItemLicitacao());
		if (itemLicitacao.getCompetencia() >= 201201) {
			super.addCampo(null);
		} else {
			super.addCampo(itemLicitacao.getDataHomologacaoItem());
		}
		super.addCampo(itemLicitacao.getQuantidadeItemLicitado());
		super.addCampo(itemLicitacao.getNumeroLote());
		super.addCampo(itemLicitacao.getDescricaoUnidadeMedida());
		// These three branches cover every competencia; for example, 200912 reaches remove, so no
		// eighth addCampo call is made.
		if (itemLicitacao.getCompetencia() >= 201201) {
			super.addCampo(null);
		} else if (itemLicitacao.getCompetencia() >= 201101) {
			super.addCampo(itemLicitacao.getValorEstimadoPorItem());
		} else {
			super.remove(valorEstimadoPorItemImpExp);
		}
		return super.getLinha();

	}

	public void finalizar() throws ImpExpException {

	}

	public String getNomeArquivoIntermediario() {

		return ITEMLICITACAO;
	}

	/**
	 * Fills the bean from the line map using the keys set in iniciar and reports problems through
	 * lstErro, returning the bean even after errors were added. A new ProcessoLicitatorioBO is
	 * built on each call to look up the process by its number.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public Object gerarBean(Map mapLinha, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());

		ProcessoLicitatorio processoLicitatorioBean;

		ItemLicitacao itemLicitacao = new ItemLicitacao();

		String numeroProcessoLicitatorio = super.getValorString(mapLinha,
				CAMPO_NUMERO_PROCESSO_LICITATORIO);
		long numeroSequencialItem = super.getValorLong(mapLinha,
				CAMPO_NUMERO_SEQUENCIAL_ITEM);
		String descricaoItemLicitacao = super.getValorString(mapLinha,
				CAMPO_DESCRICAO_ITEM_LICITACAO);
		double quantidadeItemLicitado = super.getValorDouble(mapLinha,
				CAMPO_QUANTIDADE_ITEM_LICITACAO);
		int numeroLote = super.getValorInt(mapLinha, CAMPO_NUMERO_LOTE);
		String descricaoUnidadeMedida = super.getValorString(mapLinha,
				CAMPO_DESCRICAO_UNIDADE_MEDIDA);
		// Taken from the parent's released competencia, not from the line.
		long competencia = super.getCompetenciaLiberada();
		double valorEstimadoPorItem = 0;
		// The estimated value is read only when isMaiorIgual2011 holds and isMaiorIgual2012 does
		// not, and in that case a value of 0 adds error 51462L. In every other case it stays 0.
		if (!isMaiorIgual2012()) {
			if (isMaiorIgual2011()) {
				valorEstimadoPorItem = super.getValorDouble(mapLinha,CAMPO_VALOR_ESTIMADO_POR_ITEM);

				if (valorEstimadoPorItem == 0) {
					lstErro.add(new SfingeBusinessException(

					51462L));
				}
			}
		}
		Date dataHomologacaoItem;
		// When isMaiorIgual2012 holds, the homologation date is neither read nor checked and the
		// bean receives null.
		if (!isMaiorIgual2012()) {
			dataHomologacaoItem = super.getValorDate(mapLinha,
					CAMPO_DATA_HOMOLOGACAO);
			super.verificarData(dataHomologacaoItem, "Homologação do item ",
					lstErro);
		} else {
			dataHomologacaoItem = null;
		}
		// Setando Processo Licitatorio
		processoLicitatorioBean = processoLicitatorioBO
				.getChaveUnica(numeroProcessoLicitatorio);
		// The looked-up process goes to verificarBean with error code 1021L and lstErro, and
		// unless that call throws, it is set on the item below.
		super.verificarBean(
				processoLicitatorioBean,
				1021L, lstErro);
        // Setando dados do Bean
		itemLicitacao.setProcessoLicitatorio(processoLicitatorioBean);
		itemLicitacao.setNumeroSequencialItem(numeroSequencialItem);
		itemLicitacao.setDescricaoItemLicitacao(descricaoItemLicitacao);
		itemLicitacao.setDataHomologacaoItem(dataHomologacaoItem);
		itemLicitacao.setQuantidadeItemLicitado(quantidadeItemLicitado);
		itemLicitacao.setNumeroLote(numeroLote);
		itemLicitacao.setCompetencia(competencia);
		itemLicitacao.setDescricaoUnidadeMedida(descricaoUnidadeMedida);
		// When isMaiorIgual2011 holds the value is set even if the read was skipped, so an item
		// for which isMaiorIgual2012 also holds gets 0.0; otherwise the setter is not called.
		if (isMaiorIgual2011())
			itemLicitacao.setValorEstimadoPorItem(new Double(
					valorEstimadoPorItem));
		return itemLicitacao;
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {

		this.itemLicitacaoBO.verificarChaveUnica(bean);

	}

	/**
	 * Delegates to verificarRegraImportacao, the import-time check, which is separate from the
	 * verificarRegraNegocioRem delegates above.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {

		this.itemLicitacaoBO.verificarRegraImportacao(bean, lstErro);

	}

	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		this.itemLicitacaoBO.insereImportacao(bean);

	}

}
