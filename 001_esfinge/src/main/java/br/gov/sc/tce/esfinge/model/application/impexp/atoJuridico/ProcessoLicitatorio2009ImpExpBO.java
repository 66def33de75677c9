/*
 * Maps procurement process beans (ProcessoLicitatorio) to and from positional text lines, with a
 * column layout that changes by competencia. iniciar registers the ordered column list through the
 * inherited add, choosing at 2011 which of two columns carries the process number and adding five
 * more columns from 2011 on. gerarLinha writes one line by calling addCampo in exactly that column
 * order, leaving blank the columns dropped in 2011 or 2012. gerarBean reads a field map back,
 * turns codes into reference beans through the BOs built in the constructor, and collects
 * validation findings in the error list it is given. iniciar must run before gerarBean, because it
 * also sets the process-number key that gerarBean reads.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel.ResponsavelBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeLicitacao.ModalidadeLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao.TipoCotacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao.TipoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoObjetoLicitacao.TipoObjetoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoSituacaoLicitacao.TipoSituacaoLicitacaoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds one BO per reference table, all built with this instance's session ID and management unit,
 * so every lookup in gerarBean runs with those same two values.
 */
public class ProcessoLicitatorio2009ImpExpBO extends ProcessoLicitatorioImpExpBO
		implements IRemConfigBO {

	/**
	 * Map keys for the columns that gerarBean reads by name. Each must equal the name registered
	 * in iniciar, because the getValor calls find values by these strings.
	 */
	private static final String CAMPO_DATA_HOMOLOGACAO_PREGOEIRO = "dataHomologacaoPregoeiro";
	private static final String CAMPO_INDICATIVO_REGISTRO_PRECO = "indicativoRegistroPreco";
	private static final String CAMPO_INDICATIVO_AMBITO_INTERNACIONAL = "indicativoAmbitoInternacional";
	private static final String CAMPO_INDICATIVO_PARECER_JURIDICO = "indicativoParecerJuridico";
	private static final String CAMPO_INDICATIVO_PROPOSITURA_RECURSO = "indicativoProposituraRecurso";
	private static final String CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL = "indicativoProposituraImpugnacaoEdital";
	private static final String CAMPO_INDICATIVO_REALIZACAO_DESPESAS = "indicativoRealizacaoDespesas";
	private static final String CAMPO_TIPO_SITUACAO_LICITACAO = "tipoSituacaoLicitacao";

	private TipoCotacaoBO tipoCotacaoBO;
	private ComissaoLicitacaoBO comissaoLicitacaoBO;
	private TipoObjetoLicitacaoBO tipoObjetoLicitacaoBO;
	private ModalidadeLicitacaoBO modalidadeLicitacaoBO;
	private TipoLicitacaoBO tipoLicitacaoBO;
	private TextoJuridicoBO textoJuridicoBO;
	private ResponsavelBO responsavelBO;
	private TipoSituacaoLicitacaoBO tipoSituacaoLicitacaoBO;

	/**
	 * These five configs are kept as objects, not built inline, so gerarLinha can remove the very
	 * instances iniciar added. Being static, the same five objects are shared by every instance of
	 * this class.
	 */
	static final ImpExpConfig indicativoParecerJuridicoExpImp = new ImpExpConfig(
			CAMPO_INDICATIVO_PARECER_JURIDICO, ImpExpConfig.TIPO_LOGICO, 1,
			false, false);
	static final ImpExpConfig indicativoProposituraRecursoExpImp = new ImpExpConfig(
			CAMPO_INDICATIVO_PROPOSITURA_RECURSO, ImpExpConfig.TIPO_LOGICO, 1,
			false, false);
	static final ImpExpConfig indicativoProposituraImpugnacaoEditalExpImp = new ImpExpConfig(
			CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL,
			ImpExpConfig.TIPO_LOGICO, 1, false, false);
	static final ImpExpConfig indicativoRealizacaoDespesasExpImp = new ImpExpConfig(
			CAMPO_INDICATIVO_REALIZACAO_DESPESAS, ImpExpConfig.TIPO_LOGICO, 1,
			false, false);
	static final ImpExpConfig tipoSituacaoLicitacaoExpImp = new ImpExpConfig(
			CAMPO_TIPO_SITUACAO_LICITACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
			false, false);

	/**
	 * The pregoeiro CPF column name is changed only after the parent constructor has run. This way
	 * iniciar registers the column, and gerarBean reads it, under NumeroCPFResponsavel.
	 */
	public ProcessoLicitatorio2009ImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		this.CAMPO_NUMERO_CPF_PREGOEIRO = "NumeroCPFResponsavel";
		this.tipoCotacaoBO = new TipoCotacaoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		this.comissaoLicitacaoBO = new ComissaoLicitacaoBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());
		this.tipoObjetoLicitacaoBO = new TipoObjetoLicitacaoBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());
		this.modalidadeLicitacaoBO = new ModalidadeLicitacaoBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());
		this.tipoLicitacaoBO = new TipoLicitacaoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		this.textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		this.responsavelBO = new ResponsavelBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		this.tipoSituacaoLicitacaoBO = new TipoSituacaoLicitacaoBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());

	}

	/**
	 * Registers the columns in line order, which gerarLinha must follow value by value: 23 columns
	 * for every competencia, plus five more from 2011, for 28 in all.
	 */
	@Override
	public void iniciar() throws ImpExpException {
		// From 2011 the process-number key is renamed to numero_Edital and its two flags swap with
		// those of numeroEdital, so numeroEdital becomes the column registered with true flags.
		if (super.isMaiorIgual2011()) {
			this.CAMPO_NUMERO_PROCESSO_LICITATORIO = "numero_Edital";
			super.add(new ImpExpConfig(
					CAMPO_NUMERO_PROCESSO_LICITATORIO,
					ImpExpConfig.TIPO_CARACTER, 16, false, false));
			super.add(new ImpExpConfig("numeroEdital",
					ImpExpConfig.TIPO_CARACTER, 16, true, true));
		} else {
			super.add(new ImpExpConfig(
					CAMPO_NUMERO_PROCESSO_LICITATORIO,
					ImpExpConfig.TIPO_CARACTER, 16, true, true));
			super.add(new ImpExpConfig("numeroEdital"
					, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		}

		// Cotacao and comissao are optional columns. A 0 in them means absent, since gerarBean
		// skips the lookup for 0.
		super.add(new ImpExpConfig("codigoTipoCotacao",
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));
		super.add(new ImpExpConfig("numeroSequencialComissao",
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false));
		super.add(new ImpExpConfig("dataDesignacaoComissao",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig("codigoTipoObjeto",
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig("codigoModalidade",
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig("codigoTipoLicitacao",
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig("dataLimiteEntregaPropostas",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig("nomeResponsavelJuridico",
				ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig("dataAprovacao",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig("descricaoTipoObjetoLicitacao",
				ImpExpConfig.TIPO_CARACTER, 255, true, false));
		super.add(new ImpExpConfig("valorTotalPrevisto",
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig("dataAberturaCertame",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));

		super.add(new ImpExpConfig("dataPlanilhaCustos",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));

		// These two columns stay in the layout for every competencia. gerarLinha always writes
		// them empty, and gerarBean reads them only before 2009.
		super.add(new ImpExpConfig("dataPesquisa", ImpExpConfig.TIPO_CARACTER,
				8, false, false));
		super.add(new ImpExpConfig("descricaoOrgaoReferenciaPreco",
				ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig("dataHomologacao",
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig("valorGarantiaProposta",
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		// Registered under the name set in the constructor.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF_PREGOEIRO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 11, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO_PREGOEIRO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_REGISTRO_PRECO,
				ImpExpConfig.TIPO_LOGICO, 1, false, false));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_AMBITO_INTERNACIONAL,
				ImpExpConfig.TIPO_LOGICO, 1, false, false));

		// The five static configs are added only from 2011. gerarLinha takes them out again when
		// it writes an older bean.
		if (super.isMaiorIgual2011()) {
			super.add(indicativoParecerJuridicoExpImp);
			super.add(indicativoProposituraRecursoExpImp);
			super.add(indicativoProposituraImpugnacaoEditalExpImp);
			super.add(indicativoRealizacaoDespesasExpImp);
			super.add(tipoSituacaoLicitacaoExpImp);
		}
	}

	/**
	 * Casts the bean to ProcessoLicitatorio, so any other type fails with ClassCastException. It
	 * then fills a fresh line from criarLinha, with one addCampo per registered column, in
	 * registration order.
	 */
	@Override
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) bean;
		super.criarLinha();
		
		// competencia is compared as a yyyymm number. For example, 201012 writes the process
		// number here, while 201101 writes an empty string, because from 2011 gerarBean takes the
		// process number from numeroEdital.
		if( processoLicitatorio.getCompetencia() >= 201101 ){
			super.addCampo("");
		}else {
			super.addCampo(processoLicitatorio.getNumeroProcessoLicitatorio());
		}
		
		super.addCampo(processoLicitatorio.getNumeroEdital());

		// A missing cotacao is written as 0, the value gerarBean reads back as no cotacao.
		if (processoLicitatorio.getTipoCotacao() != null) {
			super
					.addCampo(processoLicitatorio.getTipoCotacao()
							.getCodigoTipoCotacao());
		} else {
			super.addCampo(0);
		}
		// Without a comissao, both of its columns are still written (0 and null) so later columns
		// keep their positions. gerarBean skips the comissao lookup when the sequence is 0.
		if (processoLicitatorio.getComissaoLicitacao() != null) {

			super.addCampo(processoLicitatorio.getComissaoLicitacao()
					.getNumeroSequencial());
			super.addCampo(processoLicitatorio.getComissaoLicitacao()
					.getDataDesignacaoComissao());
		} else {
			super.addCampo(0);
			super.addCampo(null);
		}

		// Objeto, modalidade and tipo licitacao are read with no null check, so the bean must
		// carry all three.
		super
				.addCampo(processoLicitatorio.getTipoObjetoLicitacao()
						.getCodigoTipoObjetoLicitacao());
		super.addCampo(processoLicitatorio.getModalidadeLicitacao()
				.getCodigoModalidade());
		super.addCampo(processoLicitatorio.getTipoLicitacao()
				.getCodigoTipoLicitacao());
		super.addCampo(processoLicitatorio.getDataLimiteEntregaPropostas());
		super.addCampo(processoLicitatorio.getNomeResponsavelJuridico());

		// From 2011 the assessoria juridica approval date is written as null in place of the
		// bean's value.
		if( processoLicitatorio.getCompetencia() >= 201101 ){
			super.addCampo(null);
		}else {
			super.addCampo(processoLicitatorio.getDataAprovacaoAcessoriaJuridica());
		}
		
		super.addCampo(processoLicitatorio.getDescricaoObjetoLicitacao());

		super.addCampo(processoLicitatorio.getValorTotalPrevisto());
		super.addCampo(processoLicitatorio.getDataAberturaCertame());
		
		// The cost spreadsheet date is blanked from 201201. This matches gerarBean, which reads it
		// only before 2012.
		if( processoLicitatorio.getCompetencia() >= 201201 ){
			super.addCampo(null);
		}else {
			super.addCampo(processoLicitatorio.getDataPlanilhaCustos());
		}
		
		// These two nulls fill the dataPesquisa and descricaoOrgaoReferenciaPreco columns, which
		// this method never exports.
		super.addCampo(null);
		super.addCampo(null);
		super.addCampo(processoLicitatorio.getDataHomologacao());
		
		// From 2011 the guarantee value, pregoeiro CPF and pregoeiro homologation date are all
		// written as null. Before 2011 a bean without a responsavel gets CPF 0, which gerarBean
		// reads as no pregoeiro.
		if( processoLicitatorio.getCompetencia() >= 201101 ){
			super.addCampo(null);
			super.addCampo(null);
			super.addCampo(null);
		}else {
			super.addCampo(processoLicitatorio.getValorGarantiaProposta());
			if (processoLicitatorio.getResponsavel() != null) {
				super.addCampo(processoLicitatorio.getResponsavel()
						.getNumeroCpf());
			} else {
				super.addCampo(0);
			}
			this.addCampo(processoLicitatorio.getDataHomologacaoPregoeiro());
		}

		// Both flags are written for every competencia, as columns 22 and 23.
		this.addCampo(processoLicitatorio.isIndicativoRegistroPreco());
		this.addCampo(processoLicitatorio.isIndicativoAmbitoInternacional());
		
		// Only 2011+ beans fill the five trailing columns, 24 to 28.
		if(processoLicitatorio.getCompetencia() >= 201101 ){
			// From 201201 four nulls are written. For that competencia they stand in for the
			// four indicators that gerarBean no longer reads.
			if(processoLicitatorio.getCompetencia() >= 201201 ){
				super.addCampo(null);
				super.addCampo(null);
				super.addCampo(null);
				super.addCampo(null);
			} else {
				this.addCampo(processoLicitatorio.getIndicativoParecerJuridico());
				this.addCampo(processoLicitatorio.getIndicativoProposituraRecurso());
				this.addCampo(processoLicitatorio.getIndicativoProposituraImpugnacaoEdital());
				this.addCampo(processoLicitatorio.getIndicativoRealizacaoDespesas());
			}
			// A 2011+ bean with no situation type is written as 0. gerarBean leaves it null when
			// the code read is 0.
			if (processoLicitatorio.getTipoSituacaoLicitacao() != null) {
				this.addCampo(processoLicitatorio.getTipoSituacaoLicitacao().getCodigo());
			} else {
				super.addCampo(0);
			}
		} else {
			// For an older bean, the line stops at column 23, so the five trailing configs are
			// removed from the layout to match. These are the same static objects iniciar added.
			super.remove(indicativoParecerJuridicoExpImp);
			super.remove(indicativoProposituraRecursoExpImp);
			super.remove(indicativoProposituraImpugnacaoEditalExpImp);
			super.remove(indicativoRealizacaoDespesasExpImp);
			super.remove(tipoSituacaoLicitacaoExpImp);
		}

		// Returns the line built by the addCampo calls since criarLinha.
		return super.getLinha();
	}

	/**
	 * Reads each column from map by its registered name, resolves codes into reference beans and
	 * returns a new ProcessoLicitatorio. Checks receive lstErro, and the registro preco rule adds
	 * its error to the list instead of throwing.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
		// For 2011 on, this key is numero_Edital, as set in iniciar, and the value read here is
		// replaced a few steps later.
		String numeroProcessoLicitatorio = super.getValorString(map,
				CAMPO_NUMERO_PROCESSO_LICITATORIO);
		String numeroEdital = super.getValorString(map, "numeroEdital");
		long codigoTipoCotacao = super.getValorInt(map, "codigoTipoCotacao");
		long numeroSequencialComissao = super.getValorInt(map,
				"numeroSequencialComissao");
		Date dataDesignacaoComissao = super.getValorDate(map,
				"dataDesignacaoComissao");
		long codigoTipoObjeto = super.getValorInt(map, "codigoTipoObjeto");
		long codigoTipoModalidade = super.getValorInt(map, "codigoModalidade");
		long codigoTipoLicitacao = super.getValorInt(map, "codigoTipoLicitacao");
		Date dataLimiteEntregaPropostas = super.getValorDate(map,
				"dataLimiteEntregaPropostas");
		String nomeResponsavel = super.getValorString(map, "nomeResponsavelJuridico");
		Date dataAprovacao = super.getValorDate(map, "dataAprovacao");
		String descricaoObjetoLicitacao = super.getValorString(map,
						"descricaoTipoObjetoLicitacao");
		double valorTotalPrevisto = super.getValorDouble(map,
				"valorTotalPrevisto");
		Date dataAberturaCertame = super.getValorDate(map, "dataAberturaCertame");

		// From 2011 the process number is the edital number. This mirrors gerarLinha, which writes
		// the process-number column empty for those competencias.
		if( super.isMaiorIgual2011() ){
			numeroProcessoLicitatorio = numeroEdital;
		}
		
		Date dataPlanilhaCustos = null;
		// The spreadsheet date is read only before 2012. From 2012 it stays null, and
		// verificarData is then called with null.
		if (!super.isMaiorIgual2012()) {
			dataPlanilhaCustos = super.getValorDate(map, "dataPlanilhaCustos");
		}
		Date dataPesquisa = null;
		String descricaoOrgaoReferenciaPreco = null;
		// Research date and reference organ are read only before 2009. From 2009 they stay null,
		// whatever the map holds.
		if (!super.isMaiorIgual2009()) {
			dataPesquisa = super.getValorDate(map, "dataPesquisa");
			descricaoOrgaoReferenciaPreco = super.getValorString(map,
					"descricaoOrgaoReferenciaPreco");
		}
		Date dataHomologacao = super.getValorDate(map, "dataHomologacao");
		double valorGarantiaProposto = super.getValorDouble(map,
				"valorGarantiaProposta");
		long numeroCpfPregoeiro = super.getValorLong(map,
				CAMPO_NUMERO_CPF_PREGOEIRO);
		// The bean's competencia comes from getCompetenciaLiberada, not from any column of the
		// line.
		long competencia = super.getCompetenciaLiberada();
		boolean indicaticoRegistroPreco = false;
		boolean indicaticoAmbitoInternacional = false;
		Date dataHomologacaoPregoeiro = null;
		// Before 2009 the pregoeiro homologation date stays null and both indicators stay false.
		if (super.isMaiorIgual2009()) {
			dataHomologacaoPregoeiro = super.getValorDate(map,
					CAMPO_DATA_HOMOLOGACAO_PREGOEIRO);
			indicaticoRegistroPreco = super.getValorBoolean(map,
					CAMPO_INDICATIVO_REGISTRO_PRECO);
			indicaticoAmbitoInternacional = super.getValorBoolean(map,
					CAMPO_INDICATIVO_AMBITO_INTERNACIONAL);
		}

		// The int casts cut the long codes read from the map down to the key type the BOs take.
		TipoObjetoLicitacao tipoObjetoLicitacaoBean = tipoObjetoLicitacaoBO
				.getChaveUnica((int) codigoTipoObjeto);
		ModalidadeLicitacao modalidadeLicitacaoBean = modalidadeLicitacaoBO
				.getChaveUnica((int) codigoTipoModalidade);
		TipoLicitacao tipoLicitacaoBean = tipoLicitacaoBO
				.getChaveUnica((int) codigoTipoLicitacao);

		// The legal text is looked up by process number with second key 4L, then with 12L if
		// nothing is found. Only the final result is checked, under 7010.
		TextoJuridico textoJuridicoBean = textoJuridicoBO
				.getChaveUnica(numeroProcessoLicitatorio, 4L);
		if (textoJuridicoBean == null) {
			textoJuridicoBean = textoJuridicoBO.getChaveUnica(
					numeroProcessoLicitatorio, 12L);
		}
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		ComissaoLicitacao comissaoLicitacaoBean = null;
		// Sequence 0 means no comissao: no lookup, no check, and the bean keeps a null comissao.
		// Otherwise the comissao is keyed by designation date plus sequence.
		if (numeroSequencialComissao != 0) {
			comissaoLicitacaoBean = comissaoLicitacaoBO.getChaveUnica(
					dataDesignacaoComissao, (int) numeroSequencialComissao);
			super.verificarBean(comissaoLicitacaoBean, 1017L, lstErro);
		}

		TipoCotacao tipoCotacaoBean = null;
		// Code 0 means no cotacao. Any other code is looked up and checked under 1016.
		if (codigoTipoCotacao != 0) {
			tipoCotacaoBean = tipoCotacaoBO.getChaveUnica((int) codigoTipoCotacao);
			super.verificarBean(tipoCotacaoBean, 1016L, lstErro);
		}

		// Each date is checked together with a label naming it, and the same lstErro is passed to
		// every check.
		super.verificarData(dataLimiteEntregaPropostas,
				"Data limite entrega da proposta ", lstErro);
		super.verificarData(dataAprovacao, "Data aprova\u00e7\u00e3o assessoria jur\u00eddica ",
				lstErro);
		super.verificarData(dataAberturaCertame, "Data abertura do certame ",
				lstErro);
		super.verificarData(dataPlanilhaCustos, "Data planilha de custos ",
				lstErro);
		super.verificarData(dataHomologacao, "Data de homologa\u00e7\u00e3o ",
				lstErro);
		// The three required references are checked after the optional ones, under 1018, 1019 and
		// 1020. Whatever each lookup returned is set on the bean unchanged.
		super.verificarBean(tipoObjetoLicitacaoBean, 1018L, lstErro);
		super.verificarBean(modalidadeLicitacaoBean, 1019L, lstErro);
		super.verificarBean(tipoLicitacaoBean, 1020L, lstErro);
		
		// For modalidade codes 3, 6 and 7 the registro preco column must be filled. The raw string
		// is tested because getValorBoolean returns a plain boolean, which cannot tell an empty
		// column from false. For example, modalidade 7 with an empty column adds error 51398.
		if(modalidadeLicitacaoBean != null && (modalidadeLicitacaoBean.getCodigo() == 3L || modalidadeLicitacaoBean.getCodigo() == 7L || modalidadeLicitacaoBean.getCodigo() == 6L) && getValorString(map, CAMPO_INDICATIVO_REGISTRO_PRECO).equals("")) {
			lstErro.add(new SfingeBusinessException(51398L));
		}

		Responsavel responsavel = null;
		// The pregoeiro is looked up only for a nonzero CPF and a known modalidade other than 3, 2
		// or 5. For example, modalidade 3 with a CPF present leaves responsavel null and reports
		// nothing.
		if (numeroCpfPregoeiro != 0
				&& modalidadeLicitacaoBean != null
				&& modalidadeLicitacaoBean.getCodigo() != 3L
				&& modalidadeLicitacaoBean.getCodigo() != 2L
				&& modalidadeLicitacaoBean.getCodigo() != 5L) {
			responsavel = responsavelBO.getChaveUnica(numeroCpfPregoeiro);
			super.verificarBean(responsavel, 6012L, lstErro);
		}

		Boolean indicativoParecerJuridico = null;
		Boolean indicativoProposituraRecurso = null;
		Boolean indicativoProposituraImpugnacaoEdital = null;
		Boolean indicativoRealizacaoDespesas = null;
		TipoSituacaoLicitacao tipoSituacaoLicitacao = null;
		// From 2012 the four indicators are null, whatever their columns hold. Only a 2011
		// competencia reads them, as Boolean objects, and before 2011 they also stay null.
		if (super.isMaiorIgual2012() == true) {
			indicativoParecerJuridico = null;
			indicativoProposituraRecurso = null;
			indicativoProposituraImpugnacaoEdital = null;
			indicativoRealizacaoDespesas = null;
		} else if (super.isMaiorIgual2011()) {
			indicativoParecerJuridico = super.getValorObjetoBoolean(map,
					CAMPO_INDICATIVO_PARECER_JURIDICO);
			indicativoProposituraRecurso = super.getValorObjetoBoolean(map,
					CAMPO_INDICATIVO_PROPOSITURA_RECURSO);
			indicativoProposituraImpugnacaoEdital = super
					.getValorObjetoBoolean(map,
							CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL);
			indicativoRealizacaoDespesas = super.getValorObjetoBoolean(map,
					CAMPO_INDICATIVO_REALIZACAO_DESPESAS);
		} 
		
		// A situation code of 0 means none and leaves the type null, which pairs with gerarLinha
		// writing 0 for a missing type. Any other code is looked up and checked under 51471.
		if( super.isMaiorIgual2011() ){			
			int codigoTipoSituacaoLicitacao = super.getValorInt(map, CAMPO_TIPO_SITUACAO_LICITACAO);
			tipoSituacaoLicitacao = null;
			if (codigoTipoSituacaoLicitacao != 0) {
				tipoSituacaoLicitacao = this.tipoSituacaoLicitacaoBO
						.getChaveUnica(codigoTipoSituacaoLicitacao);
				super.verificarBean(tipoSituacaoLicitacao, 51471L, lstErro);
			}
		}

		// Every value is set on the bean, including those left null or false by the competencia
		// rules above.
		processoLicitatorio
				.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
		processoLicitatorio.setNumeroEdital(numeroEdital);
		processoLicitatorio.setTipoCotacao(tipoCotacaoBean);
		processoLicitatorio.setComissaoLicitacao(comissaoLicitacaoBean);
		processoLicitatorio.setTipoObjetoLicitacao(tipoObjetoLicitacaoBean);
		processoLicitatorio.setModalidadeLicitacao(modalidadeLicitacaoBean);
		processoLicitatorio.setTipoLicitacao(tipoLicitacaoBean);
		processoLicitatorio.setDataLimiteEntregaPropostas(dataLimiteEntregaPropostas);
		processoLicitatorio.setNomeResponsavelJuridico(nomeResponsavel);
		processoLicitatorio.setDataAprovacaoAcessoriaJuridica(dataAprovacao);
		processoLicitatorio.setDescricaoObjetoLicitacao(descricaoObjetoLicitacao);
		processoLicitatorio.setValorTotalPrevisto(valorTotalPrevisto);
		processoLicitatorio.setDataAberturaCertame(dataAberturaCertame);
		processoLicitatorio.setDataPlanilhaCustos(dataPlanilhaCustos);
		processoLicitatorio.setDataPesquisa(dataPesquisa);
		processoLicitatorio.setDescricaoOrgaoReferenciaPreco(descricaoOrgaoReferenciaPreco);
		processoLicitatorio.setDataHomologacao(dataHomologacao);
		processoLicitatorio.setValorGarantiaProposta(valorGarantiaProposto);
		processoLicitatorio.setResponsavel(responsavel);
		processoLicitatorio.setTextoJuridico(textoJuridicoBean);
		// The competencia is narrowed from long to int for the bean.
		processoLicitatorio.setCompetencia((int) competencia);
		processoLicitatorio.setDataHomologacaoPregoeiro(dataHomologacaoPregoeiro);
		processoLicitatorio.setIndicativoRegistroPreco(indicaticoRegistroPreco);
		processoLicitatorio.setIndicativoAmbitoInternacional(indicaticoAmbitoInternacional);
		processoLicitatorio.setIndicativoParecerJuridico(indicativoParecerJuridico);
		processoLicitatorio.setIndicativoProposituraRecurso(indicativoProposituraRecurso);
		processoLicitatorio.setIndicativoProposituraImpugnacaoEdital(indicativoProposituraImpugnacaoEdital);
		processoLicitatorio.setIndicativoRealizacaoDespesas(indicativoRealizacaoDespesas);
		processoLicitatorio.setTipoSituacaoLicitacao(tipoSituacaoLicitacao);
		
		return processoLicitatorio;
	}
}
