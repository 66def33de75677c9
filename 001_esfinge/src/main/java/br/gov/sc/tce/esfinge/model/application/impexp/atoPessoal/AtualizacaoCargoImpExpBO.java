/*
 * Maps cargo-update records (AtualizacaoCargo) to and from the fixed field layout of
 * ATUALIZACAOCARGO.TXT. iniciar registers seventeen field specifications, and gerarLinha appends
 * values in that same sequence when exporting the records that getListaRegistro returns. On
 * import, gerarBean reads a parsed field map, resolves the lookup tables and the legal text, and
 * either builds a new Cargo or loads an existing one, depending on the update type; every problem
 * goes into the caller's lstErro. Uniqueness checks, business rules and persistence go to lazily
 * created AtualizacaoCargoBO and CargoBO instances that share this object's session and unit.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atualizacaoCargo.AtualizacaoCargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Uses the base class for field registration (add), line building (criarLinha, addCampo, getLinha)
 * and typed reads from the import map, and passes the remessa rule checks to AtualizacaoCargoBO.
 */
public class AtualizacaoCargoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Returned by getNomeArquivoIntermediario as the intermediate file name for this record type.
	 */
	public static final String ATUALIZACAOCARGO = "ATUALIZACAOCARGO.TXT";

	/**
	 * Each CAMPO_ constant serves as the registration name in iniciar and as the map key in
	 * gerarBean, so a field's name and its lookup stay in step.
	 */
	private static final String CAMPO_TIPO_ATUALIZACAO = "tipoAtualizacao";

	private static final String CAMPO_TIPO_TEXTO_JURIDICO = "tipoTextoJuridico";

	private static final String CAMPO_NUMERO_TEXTO_JURIDICO = "numeroTextoJuridico";

	private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";

	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_NOME_CARGO = "nomeCargo";

	private static final String CAMPO_DATA_FIM_VIGENCIA_CARGO = "dataFimVigenciaCargo";

	private static final String CAMPO_TIPO_CARGO = "tipoCargo";

	private static final String CAMPO_QUANTIDADE_FIXADA_LEI = "quantidadeFixadaLei";

	private static final String CAMPO_AUMENTO_VAGAS_FIXADAS_LEI = "aumentoVagasFixadasLei";

	private static final String CAMPO_REDUCAO_VAGAS_FIXADAS_LEI = "reducaoVagasFixadasLei";

	private static final String CAMPO_QUANTIDADE_VAGAS_OCUPADAS = "quantidadeVagasOcupadas";

	private static final String CAMPO_AUMENTO_VAGAS_OCUPADAS = "aumentoVagasOcupadas";

	private static final String CAMPO_REDUCAO_VAGAS_OCUPADAS = "reducaoVagasOcupadas";

	private static final String CAMPO_DESCRICAO_CARGA_HORARIA = "descricaoCargaHoraria";

	private static final String CAMPO_QUANTIDADE_CARGA_HORARIA = "quantidadeCargaHoraria";

	/**
	 * The BO fields start null and are created on first use by their getters, then reused for the
	 * life of this instance.
	 */
	private AtualizacaoCargoBO atualizacaoCargoBO = null;

	private CargoBO cargoBO = null;

	/**
	 * Each lookup cache is built once per instance, using the competence released when it is first
	 * requested; nothing in this class resets it afterwards.
	 */
	private TabelaBasicaCacheBO tipoAtualizacaoBO = null;

	private TabelaBasicaCacheBO tipoCargoBO = null;

	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

	/**
	 * Shared by all instances and filled by the cache getters, so later instances reuse the
	 * resolved Class instead of calling Class.forName again.
	 */
	static Class classeTipoAtualizacao;

	static Class classeTipoCargo;

	static Class classeTipoQuadroPessoal;

	/*** Contrutor da classe ***/
	public AtualizacaoCargoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// The getters read the session ID and unit identifier back from the base class to build
		// the collaborating BOs with the same context.
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Implementa os campos necessário da movimentação
	 */
	public void iniciar() throws ImpExpException {
		/** tipoAtualizacao, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_TIPO_ATUALIZACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
				true, true));
		/** tipoTextoJuridico, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_TIPO_TEXTO_JURIDICO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		/** numeroTextoJuridico, @TIPO_CARACTER **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_NUMERO_TEXTO_JURIDICO, ImpExpConfig.TIPO_CARACTER, 16,
				true, true));
		/** tipoQuadro, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(AtualizacaoCargoImpExpBO.CAMPO_TIPO_QUADRO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		/** codigoCargo, @TIPO_CARACTER **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER,
				16, true, true));
		/** dataInicioVigenciaCargo, @TIPO_VALOR_DATA **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_DATA_INICIO_VIGENCIA_CARGO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		/** nomeCargo, @TIPO_CARACTER **/
		super.add(new ImpExpConfig(AtualizacaoCargoImpExpBO.CAMPO_NOME_CARGO,
				ImpExpConfig.TIPO_CARACTER, 100, false, false));
		/** dataFimVigenciaCargo, @TIPO_VALOR_DATA, extingue cargo **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_DATA_FIM_VIGENCIA_CARGO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		/** tipoCargo, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(AtualizacaoCargoImpExpBO.CAMPO_TIPO_CARGO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		/** quantidadeFixadaLei, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_FIXADA_LEI,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** aumentoVagasFixadasLei, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_AUMENTO_VAGAS_FIXADAS_LEI,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** reducaoVagasFixadasLei, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_REDUCAO_VAGAS_FIXADAS_LEI,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** quantidadeVagasOcupadas, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_VAGAS_OCUPADAS,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** aumentoVagasOcupadas, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_AUMENTO_VAGAS_OCUPADAS,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** reducaoVagasOcupadas, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_REDUCAO_VAGAS_OCUPADAS,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 6, false, false));
		/** descricaoCargaHoraria, @TIPO_CARACTER **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_DESCRICAO_CARGA_HORARIA,
				ImpExpConfig.TIPO_CARACTER, 20, false, false));
		/** quantidadeCargaHoraria, @TIPO_VALOR_INTEIRO **/
		super.add(new ImpExpConfig(
				AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_CARGA_HORARIA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 7, false, false));
	}

	/**
	 * Verifica as regras de importação.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		// Import business rules are handled entirely by AtualizacaoCargoBO, which adds its errors
		// to the same lstErro.
		getAtualizacaoCargoBO().verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Verifica a Chave Única
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeUniqueKeyException {
		// The cargo key is checked before the update key; if CargoBO throws
		// SfingeUniqueKeyException, the second check does not run.
		getCargoBO().verificarChaveUnica(bean);
		getAtualizacaoCargoBO().verificarChaveUnica(bean);
	}

	/**
	 * Inclui uma atualização de cargos importada.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Only the update bean is passed in; any Cargo attached to it by gerarBean is handled
		// inside insereImportacao.
		getAtualizacaoCargoBO().insereImportacao(bean);
	}

	/**
	 * No post-processing is needed after the lines have been processed.
	 */
	public void finalizar() throws ImpExpException {
		/* Vazio */
	}

	/**
	 * Retorna a lista de Atualizações de Cargo da competência liberada.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Uses the competence currently released in the base class, while the overload below takes
		// an explicit competence.
		return getAtualizacaoCargoBO().getLstAtualizacaoCargoCompetencia(
				super.getCompetenciaLiberada());
	}

	/**
	 * Gera a linha de Atualizacao de Cargo
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// The bean must be an AtualizacaoCargo whose update type, legal text and cargo are all
		// non-null, because each one is dereferenced below.
		AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) bean;
		// criarLinha starts a new line, the addCampo calls fill it in the order iniciar registered
		// the fields, and getLinha returns it at the end.
		super.criarLinha();
		/** tipoAtualizacao, @TIPO_VALOR_INTEIRO, @req. 2 **/
		super.addCampo(atualizacaoCargo.getTipoAtualizacao().getCodigo());
		/** tipoTextoJuridico, @TIPO_VALOR_INTEIRO, @req. 2 **/
		super.addCampo(atualizacaoCargo.getTextoJuridico().getTipoTextoJuridico()
				.getTipoTextoJuridico());
		/** numeroTextoJuridico, @TIPO_CARACTER, @req. 16 **/
		super.addCampo(atualizacaoCargo.getTextoJuridico().getNumeroLegislacao());
		/** tipoQuadro, @TIPO_VALOR_INTEIRO, @req. 2 **/
		super.addCampo(atualizacaoCargo.getCargo().getTipoQuadroPessoal()
				.getCodigo());
		/** codigoCargo, @TIPO_CARACTER, @req. 16 **/
		super.addCampo(atualizacaoCargo.getCargo().getCodigoCargo());
		/** dataInicioVigenciaCargo, @TIPO_VALOR_DATA, @req. 8 **/
		super.addCampo(atualizacaoCargo.getCargo().getDataInicioVigenciaCargo());
		/** nomeCargo, @TIPO_CARACTER, opt. 100 **/
		super.addCampo(atualizacaoCargo.getCargo().getNomeCargo());
		/** dataFimVigenciaCargo, @TIPO_VALOR_DATA, opt. 8 **/
		if (atualizacaoCargo.getTipoAtualizacao().getCodigo() == 3L) {
			// The end date is written only for update type 3, the same type for which gerarBean
			// sets it; for other types null holds the field's place.
			super.addCampo(atualizacaoCargo.getCargo().getDataFimVigenciaCargo());
		} else
			super.addCampo(null);
		/** tipoCargo, @TIPO_VALOR_INTEIRO, 2 **/
		super.addCampo(atualizacaoCargo.getCargo().getTipoCargo().getCodigo());
		/** quantidadeFixadaLei, @TIPO_VALOR_INTEIRO, opt. 6 **/
		if (atualizacaoCargo.getTipoAtualizacao().getCodigo() == 1L) {
			// The fixed-by-law total is written only for type 1, where gerarBean builds a new
			// Cargo; for other types an empty value keeps the position.
			super.addCampo(atualizacaoCargo.getCargo().getQuantidadeFixadaLei());
		} else
			super.addCampo("");
		/** aumentoVagasFixadasLei, @TIPO_VALOR_INTEIRO, opt. 6 **/
		super.addCampo(atualizacaoCargo.getQuantidadeAumentoFixadaLei());
		/** reducaoVagasFixadasLei, @TIPO_VALOR_INTEIRO, opt. 6 **/
		super.addCampo(atualizacaoCargo.getQuantidadeReducaoFixadaLei());
		// From competence 201101 upward, the three occupied-vacancy fields are always written
		// blank, whatever the bean holds; the line still has all seventeen slots. For example,
		// competence 201012 takes the else branch, so a type 1 record writes the cargo's occupied
		// count.
		if (atualizacaoCargo.getCompetencia() >= 201101) {
			/**
			 * quantidadeVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 (Nao vai ser mais informado)
			 **/
			super.addCampo(null); /* Vazio */
			/**
			 * aumentoVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 (Nao vai ser mais informado)
			 **/
			super.addCampo(null); /* Vazio */
			/**
			 * reducaoVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 (Nao vai ser mais informado)
			 **/
			super.addCampo(null); /* Vazio */
		} else {
			/** quantidadeVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 **/
			if (atualizacaoCargo.getTipoAtualizacao().getCodigo() == 1L) {
				// Mirrors the fixed-by-law rule: the cargo's current occupied count is sent only
				// for type 1.
				super.addCampo(atualizacaoCargo.getCargo().getQuantidadeVagasOcupadas());
			} else
				super.addCampo("");
			/** aumentoVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 **/
			super.addCampo(atualizacaoCargo.getQuantidadeAumentoVagasOcupadas());
			/** reducaoVagasOcupadas, @TIPO_VALOR_INTEIRO, opt. 6 **/
			super.addCampo(atualizacaoCargo.getQuantidadeReducaoVagasOcupadas());
		}
		/** descricaoCargaHoraria, @TIPO_CARACTER, opt. 20 **/
		super.addCampo(atualizacaoCargo.getDescricaoCargaHoraria());
		/** quantidadeCargaHoraria, @TIPO_VALOR_INTEIRO, opt. 7 **/
		super.addCampo(atualizacaoCargo.getQuantidadeCargaHoraria());
		// The finished line contains every registered field, including the blank placeholders.
		return super.getLinha();
	}

	/**
	 * Método que efetua a consistência da linha do arquivo.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {

		// Unlike the cached BOs, a new TextoJuridicoBO is created on each call, with the same
		// session and unit.
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		// This bean is returned even when errors are found, but it is linked to its cargo and
		// legal text only if lstErro stays empty.
		AtualizacaoCargo atualizacaoCargo = new AtualizacaoCargo();
		/* Recuperar valores */
		/** tipoAtualizacao **/
		int tipoAtualizacao = super.getValorInt(map,
				AtualizacaoCargoImpExpBO.CAMPO_TIPO_ATUALIZACAO);
		/** tipoTextoJuridico **/
		int tipoTextoJuridico = super.getValorInt(map,
				AtualizacaoCargoImpExpBO.CAMPO_TIPO_TEXTO_JURIDICO);
		/** numeroTextoJuridico **/
		String numeroTextoJuridico = super.getValorString(map,
				AtualizacaoCargoImpExpBO.CAMPO_NUMERO_TEXTO_JURIDICO);
		/** tipoQuadro **/
		int tipoQuadro = super.getValorInt(map, AtualizacaoCargoImpExpBO.CAMPO_TIPO_QUADRO);
		/** codigoCargo **/
		String codigoCargo = super.getValorString(map,
				AtualizacaoCargoImpExpBO.CAMPO_CODIGO_CARGO);
		/** dataInicioVigenciaCargo **/
		Date dataInicioVigenciaCargo = super.getValorDate(map,
				AtualizacaoCargoImpExpBO.CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		/** nomeCargo **/
		String nomeCargo = super.getValorString(map,
				AtualizacaoCargoImpExpBO.CAMPO_NOME_CARGO);
		/** dataFimVigenciaCargo **/
		Date dataFimVigenciaCargo = super.getValorDate(map,
				AtualizacaoCargoImpExpBO.CAMPO_DATA_FIM_VIGENCIA_CARGO);
		/** tipoCargo **/
		int tipoCargo = super.getValorInt(map, AtualizacaoCargoImpExpBO.CAMPO_TIPO_CARGO);
		/** quantidadeFixadaLei **/
		int quantidadeFixadaLei = 0;
		// Only this field is guarded: if getValorInt throws for any reason, the total falls back
		// to 0 and the line keeps going, whereas the other reads let their exceptions propagate.
		try {
			quantidadeFixadaLei = super.getValorInt(map,
					AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_FIXADA_LEI);
		} catch (Exception e) {
			quantidadeFixadaLei = 0;
		}
		/** aumentoVagasFixadasLei **/
		long aumentoVagasFixadasLei = super.getValorLong(map,
				AtualizacaoCargoImpExpBO.CAMPO_AUMENTO_VAGAS_FIXADAS_LEI);
		/** reducaoVagasFixadasLei **/
		long reducaoVagasFixadasLei = super.getValorLong(map,
				AtualizacaoCargoImpExpBO.CAMPO_REDUCAO_VAGAS_FIXADAS_LEI);
		/** quantidadeVagasOcupadas **/
		int quantidadeVagasOcupadas = super.getValorInt(map,
				AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_VAGAS_OCUPADAS);
		/** aumentoVagasOcupadas **/
		long aumentoVagasOcupadas = super.getValorLong(map,
				AtualizacaoCargoImpExpBO.CAMPO_AUMENTO_VAGAS_OCUPADAS);
		/** reducaoVagasOcupadas **/
		long reducaoVagasOcupadas = super.getValorLong(map,
				AtualizacaoCargoImpExpBO.CAMPO_REDUCAO_VAGAS_OCUPADAS);
		/** descricaoCargaHoraria **/
		String descricaoCargaHoraria = super.getValorString(map,
				AtualizacaoCargoImpExpBO.CAMPO_DESCRICAO_CARGA_HORARIA);
		/** quantidadeCargaHoraria **/
		long quantidadeCargaHoraria = super.getValorLong(map,
				AtualizacaoCargoImpExpBO.CAMPO_QUANTIDADE_CARGA_HORARIA);
		// The competence is read as a long and later cast to int, both for the new Cargo (type 1)
		// and for the update bean.
		long competencia = super.getCompetenciaLiberada();
		/* Verificar datas */
		super.verificarData(dataInicioVigenciaCargo, "Inicio Vigência Cargo", lstErro);
		// Both dates are checked before any lookup, and each check receives lstErro, so parsing
		// carries on to collect further errors.
		super.verificarData(dataFimVigenciaCargo, "Fim Vigência Cargo", lstErro);
		// The legal text is looked up by its number and type; the result may be null, and then the
		// check below flags it.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(
				numeroTextoJuridico, tipoTextoJuridico);
		// The three lookup tables are queried by the integer codes from the line, through
		// per-instance caches.
		TipoAtualizacao tipoAtualizacaoBean = (TipoAtualizacao) getTipoAtualizacaoCacheBO()
				.get(tipoAtualizacao);
		TipoCargo tipoCargoBean = (TipoCargo) getTipoCargoCacheBO().get(tipoCargo);
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO()
				.get(tipoQuadro);
		/* UG estadual modular: cria um texto jurídico fictício quando não encontrado */
		if (isUGEstadualModular() && (textoJuridicoBean == null)) {
			// For a state modular unit, a missing legal text is created as a placeholder from the
			// parsed type and number, so the line is not rejected for that reason.
			textoJuridicoBean = textoJuridicoBO.incluirTextoFicticio(
					8, tipoTextoJuridico, numeroTextoJuridico, true);
		}
		// Each verificarBean call gets a looked-up object, a message code and lstErro; the quadro
		// check also passes the raw tipoQuadro code as message text.
		super.verificarBean(textoJuridicoBean, 7010L,
				lstErro);
		super.verificarBean(tipoAtualizacaoBean,
				26001L, lstErro);
		super.verificarBean(tipoCargoBean, 1015L,
				lstErro);
		super.verificarBean(tipoQuadroPessoalBean,
				2079L, lstErro,
				new String[] { new StringBuffer().append(tipoQuadro).toString() });
		// The cargo stays null when the update type was not resolved, and the record is then left
		// without a cargo.
		Cargo cargo = null;
		if (tipoAtualizacaoBean != null) {
			// Type 1 builds a new Cargo entirely from the line; types 2 and 3 load an existing one
			// instead.
			if (tipoAtualizacao == 1L) {
				cargo = new Cargo();
				cargo.setCompetencia((int) competencia);
				cargo.setCodigoCargo(codigoCargo);
				cargo.setDataInicioVigenciaCargo(dataInicioVigenciaCargo);
				cargo.setNomeCargo(nomeCargo);
				cargo.setQuantidadeFixadaLei(quantidadeFixadaLei);
				cargo.setQuantidadeVagasOcupadas(quantidadeVagasOcupadas);
				// The workload field is at most seven digits (9999999), so narrowing it to int
				// keeps the value intact.
				cargo.setCargaHoraria((int) quantidadeCargaHoraria);
				cargo.setPeriodoCargaHoraria(descricaoCargaHoraria);
				cargo.setTipoCargo(tipoCargoBean);
				cargo.setTipoQuadroPessoal(tipoQuadroPessoalBean);
				atualizacaoCargo.setQuantidadeCargaHoraria(quantidadeCargaHoraria);
				atualizacaoCargo.setDescricaoCargaHoraria(descricaoCargaHoraria);
			} else {
				/* Recuperar o código do Cargo pelo seu Código, Tipo Quadro e Data Início Vigência */
				if (tipoQuadroPessoalBean != null)
					try {
						// The existing cargo is found by code, quadro id and start date. The
						// lookup is skipped when the quadro did not resolve, and any exception
						// leaves cargo null so that the check below reports it.
						cargo = getCargoBO().getChaveUnica(codigoCargo,
								tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
					} catch (Exception e) {
						e.printStackTrace();
					} // fim Recuperar o ID do Cargo
				// The message argument joins the cargo code, a slash, the quadro code, " de " and
				// the formatted start date; for example, code C01 with quadro 2 gives "C01/2 de "
				// followed by the date.
				super.verificarBean(cargo, 3322L, lstErro,
						new String[] { new StringBuffer(String.valueOf(codigoCargo))
								.append("/").append(tipoQuadro).append(" de ")
								.append(Util.formataDataDDMMAAAA(dataInicioVigenciaCargo))
								.toString() });
				if (cargo != null) {
					// Type 2 records only the increases, reductions and workload on the update
					// bean, and leaves the loaded Cargo unchanged.
					if (tipoAtualizacao == 2L) {
						atualizacaoCargo.setQuantidadeAumentoFixadaLei(aumentoVagasFixadasLei);
						atualizacaoCargo.setQuantidadeReducaoFixadaLei(reducaoVagasFixadasLei);
						atualizacaoCargo
								.setQuantidadeAumentoVagasOcupadas(aumentoVagasOcupadas);
						atualizacaoCargo
								.setQuantidadeReducaoVagasOcupadas(reducaoVagasOcupadas);
						atualizacaoCargo.setQuantidadeCargaHoraria(quantidadeCargaHoraria);
						atualizacaoCargo.setDescricaoCargaHoraria(descricaoCargaHoraria);
					} else if (tipoAtualizacao == 3L) {
						// Type 3 needs an end date. Without one an error is added; otherwise the
						// date is set directly on the loaded Cargo object.
						if (dataFimVigenciaCargo == null)
							lstErro.add(new SfingeBusinessException(
									51252L));
						else
							cargo.setDataFimVigenciaCargo(dataFimVigenciaCargo);
					}
				}
			}
		}
		/* corresponder vínculo de objetos */
		if (lstErro.size() > 0)
			return atualizacaoCargo;
		// This point is reached only when lstErro is empty, so errors already in the list before
		// this call also stop the linking.
		atualizacaoCargo.setCargo(cargo);
		atualizacaoCargo.setTextoJuridico(textoJuridicoBean);
		atualizacaoCargo.setTipoAtualizacao(tipoAtualizacaoBean);
		// The competence stored here is the released competence, not a value from the line.
		atualizacaoCargo.setCompetencia((int) competencia);
		return atualizacaoCargo;
	}

	/**
	 * Retornar o nome do arquivo com a extensão correta
	 */
	public String getNomeArquivoIntermediario() {
		// Matches the ATUALIZACAOCARGO constant used for this record type's intermediate file.
		return AtualizacaoCargoImpExpBO.ATUALIZACAOCARGO;
	}

	/**
	 * Verifica a regra de negócio de remessa para um registro
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Checks a single record for the remessa; errors are added to lstErro by
		// AtualizacaoCargoBO.
		getAtualizacaoCargoBO().verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Verifica se foi implementado uma Regra Individual
	 */
	public boolean verificarRegraIndividual() {
		// The answer comes entirely from AtualizacaoCargoBO.
		return getAtualizacaoCargoBO().verificarRegraIndividual();
	}

	/**
	 * Verifica a regra de negócio de remessa
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException,
			SfingeApplicationException {
		// The remessa-wide check, with no bean, is also passed to AtualizacaoCargoBO.
		getAtualizacaoCargoBO().verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Busca a lista de Atualizações de Cargo da competência informada
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Unlike the no-argument overload, the caller chooses the competence here.
		return getAtualizacaoCargoBO().getLstAtualizacaoCargoCompetencia(competencia);
	}

	/*** Métodos gets ***/
	private CargoBO getCargoBO() {
		// Created on first use with this instance's session and unit, then reused.
		if (cargoBO == null)
			cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		return cargoBO;
	}

	private AtualizacaoCargoBO getAtualizacaoCargoBO() {
		// Created lazily, like cargoBO; all the delegating methods share this one instance.
		if (atualizacaoCargoBO == null)
			atualizacaoCargoBO = new AtualizacaoCargoBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());
		return atualizacaoCargoBO;
	}

	/*** Cache: Tipo de Atualização de Cargo ***/
	public TabelaBasicaCacheBO getTipoAtualizacaoCacheBO()
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		// A cache is built only when this instance has none. The Class comes from the static
		// holder, or from Class.forName on a literal name when the holder is empty, and a
		// ClassNotFoundException is rethrown as NoClassDefFoundError with the same message.
		if (tipoAtualizacaoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoAtualizacao;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtualizacao");
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				// Storing the resolved Class in the static field lets later instances skip the
				// reflective lookup.
				classeTipoAtualizacao = classe;
			}
			// The competence released at this moment is fixed into the cache for as long as this
			// instance lives.
			tipoAtualizacaoBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoAtualizacaoBO;
	}

	/*** Cache: Tipo de Cargo ***/
	public TabelaBasicaCacheBO getTipoCargoCacheBO() throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		// Same lazy pattern as the update-type cache, for the cargo-type table.
		if (tipoCargoBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoCargo;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo");
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipoCargo = classe;
			}
			tipoCargoBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoCargoBO;
	}

	/*** Cache: Tipo Quadro Pessoal ***/
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO()
			throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException {
		// Same lazy pattern again, for the staff-quadro table that gerarBean uses both for new
		// cargos and to find existing ones.
		if (tipoQuadroPessoalBO == null) {
			String sessionID = super.getSessionID();
			Class classe = classeTipoQuadroPessoal;
			if (classe == null) {
				try {
					classe = Class
							.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal");
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.lang.NoClassDefFoundError(e.getMessage());
				}
				classeTipoQuadroPessoal = classe;
			}
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(sessionID, classe, super
					.getCompetenciaLiberada());
		}
		return tipoQuadroPessoalBO;
	}
}
