/*
 * Converts agreement records to and from lines of the fixed-column file CONVENIO.TXT. iniciar
 * registers the column layouts in order. gerarLinha writes a bean's values in that same order.
 * gerarBean reads a map of values keyed by column name back into a bean, looks up related records
 * and passes lstErro to every check. iniciar also creates the ConvenioBO that most other methods
 * delegate to, so it must run before them. Two columns, the parent agreement number and the
 * commitment number, exist only when isMaiorIgual2009 holds or when the record's competencia is at
 * least 200901.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoConvenio.TipoConvenioBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConvenioImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	public static final String CONVENIO = "CONVENIO.TXT";

	// Nome dos Campos
	private static final String CAMPO_NUMERO_CONVENIO = "numeroConvenio";
	/**
	 * Each name is used twice: as the layout name when iniciar registers a column, and as the map
	 * key gerarBean reads. A name changed in one place but not the other makes the read miss its
	 * column.
	 */
	private static final String CAMPO_NUMERO_CONVENIO_SUPERIOR = "numeroConvenioSuperior";
	private static final String CAMPO_CODIGO_TIPO_CONVENIO = "codigoTipoConvenio";
	private static final String CAMPO_DESCRICAO_OBJETO = "descricaoObjeto";
	private static final String CAMPO_NOME_RESPONSAVEL_JURIDICO = "nomeResponsavelJuridico";
	private static final String CAMPO_DATA_ASSINATURA = "dataAssinatura";
	private static final String CAMPO_DATA_FIM_VIGENCIA = "dataFimVigencia";
	private static final String CAMPO_VALOR_CONVENIO = "valorConvenio";
	private static final String CAMPO_DATA_AUTORIZACAO = "dataAutorizacao";
	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";

	// Businness Objects
	private ConvenioBO convenioBO;

	/**
	 * Only hands session and unit to the base class; convenioBO stays null until iniciar runs.
	 */
	public ConvenioImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	// Campos presentes apenas a partir de 2009
	private static final ImpExpConfig numeroConvenioSuperior = new ImpExpConfig(
			CAMPO_NUMERO_CONVENIO_SUPERIOR, ImpExpConfig.TIPO_CARACTER, 16,
			false, true);
	/**
	 * Both year-dependent layouts are static fields so gerarLinha can pass the same objects to
	 * super.remove that iniciar passed to super.add.
	 */
	private static final ImpExpConfig numeroEmpenho = new ImpExpConfig(
			CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_CARACTER, 100, false, false);

	/**
	 * The order of the add calls fixes the column order, and gerarLinha must append values in
	 * exactly this order. The arguments are name, type, width and two flags.
	 */
	public void iniciar() throws ImpExpException {
		convenioBO = new ConvenioBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(CAMPO_NUMERO_CONVENIO,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));
		// The parent agreement column sits directly after the agreement number, and only from 2009
		// on.
		if (this.isMaiorIgual2009()) {
			super.add(numeroConvenioSuperior);
		}
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_CONVENIO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_OBJETO,
				ImpExpConfig.TIPO_CARACTER, 255, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_RESPONSAVEL_JURIDICO,
				ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_ASSINATURA,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_FIM_VIGENCIA,
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_CONVENIO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_AUTORIZACAO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));

		// From 2009 on, the commitment number is the last column, matching the final addCampo in
		// gerarLinha.
		if (this.isMaiorIgual2009()) {
			super.add(numeroEmpenho);
		}
	}

	/**
	 * Lists the agreements of the released competencia that the base class holds.
	 */
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return convenioBO.getConvenioPorCompetencia(super
				.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		convenioBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return convenioBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		convenioBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return convenioBO.getConvenioPorCompetencia(competencia);
	}

	/**
	 * Starts a fresh line and appends one value per registered column, in iniciar's order. The
	 * year switch here uses the bean's own competencia. For example, 200812 is below 200901, so
	 * both 2009 columns are left out and their layouts are removed.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		Convenio convenio = (Convenio) bean;

		super.criarLinha();
		super.addCampo(convenio.getNumeroConvenio());
		if (convenio.getCompetencia() >= 200901) {
			Convenio convenioSuperior = convenio.getConvenioSuperior();
			// A missing parent agreement is written as an empty string, so the line still has the
			// column.
			super.addCampo((convenioSuperior != null ? convenioSuperior
					.getNumeroConvenio() : ""));
		} else {
			// Records from before 2009 carry no such column, so the layout is dropped to keep the
			// layouts in step with the values written.
			super.remove(numeroConvenioSuperior);
		}
		// getTipoConvenio must not be null here, or this call throws.
		super.addCampo(convenio.getTipoConvenio().getCodigoTipoConvenio());

		super.addCampo(convenio.getDescricaoObjeto());
		super.addCampo(convenio.getNomeResponsavelJuridico());
		super.addCampo(convenio.getDataAssinatura());
		super.addCampo(convenio.getDataFimVigencia());
		super.addCampo(convenio.getValorConvenio());
		super.addCampo(convenio.getDataAutorizacaoExecutivo());

		if (convenio.getCompetencia() >= 200901) {
			super.addCampo(convenio.getNumeroEmpenho());
		} else {
			super.remove(numeroEmpenho);
		}

		return super.getLinha();
	}

	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return CONVENIO;
	}

	/**
	 * New lookup BOs are built on every call. The method reads all values first, then checks dates
	 * and resolves references, fills the bean, and finally runs validate. Problems found along the
	 * way are reported through lstErro.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		TipoConvenioBO tipoConvenioBO = new TipoConvenioBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());

		Convenio convenio = new Convenio();

		String numeroConvenio = super.getValorString(map,
				CAMPO_NUMERO_CONVENIO);
		String numeroConvenioSuperior = null;
		// Before 2009 the parent number stays null and is never read from the map.
		if (this.isMaiorIgual2009()) {
			numeroConvenioSuperior = super.getValorString(map,
					CAMPO_NUMERO_CONVENIO_SUPERIOR);
		}
		String descricaoObjeto = super.getValorString(map,
				CAMPO_DESCRICAO_OBJETO);
		String nomeResponsavelJuridico = super.getValorString(map,
				CAMPO_NOME_RESPONSAVEL_JURIDICO);
		java.util.Date dataAssinatura = super.getValorDate(map,
				CAMPO_DATA_ASSINATURA);
		java.util.Date dataFimVigencia = super.getValorDate(map,
				CAMPO_DATA_FIM_VIGENCIA);
		double valorConvenio = super.getValorDouble(map, CAMPO_VALOR_CONVENIO);
		java.util.Date dataAutorizacaoExecutivo = super.getValorDate(map,
				CAMPO_DATA_AUTORIZACAO);
		int codigoTipoConvenio = super.getValorInt(map,
				CAMPO_CODIGO_TIPO_CONVENIO);
		// The competencia comes from the released period, not from the file.
		long competencia = super.getCompetenciaLiberada();
		String numeroEmpenho = null;

		if (this.isMaiorIgual2009()) {
			// trim is called directly on the result, so getValorString must not return null for a
			// registered column.
			numeroEmpenho = super.getValorString(map, CAMPO_NUMERO_EMPENHO)
					.trim();
		}

		super.verificarData(dataAssinatura, "Assinatura do convênio", lstErro);
		super.verificarData(dataFimVigencia, "Fim Vigência do convênio",
				lstErro);
		super.verificarData(dataAutorizacaoExecutivo, "Autorizacao Executivo",
				lstErro);

		TipoConvenio tipoConvenioBean = tipoConvenioBO
				.getChaveUnica(codigoTipoConvenio);

		// The legal text is found from the agreement number together with the type code 6L.
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(
				numeroConvenio, 6L);

		// Em UG estadual modular, cria um texto jurídico fictício quando não existe
		if (isUGEstadualModular() && textoJuridicoBean == null) {
			textoJuridicoBean = textoJuridicoBO.incluirTextoFicticio(12, 6,
					numeroConvenio, true);
		}
		// The check runs after the fallback above, so a text created there counts as found.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		Convenio convenioSuperiorBean = null;
		if (this.isMaiorIgual2009()) {

			// This lookup runs even when the parent number is null or blank.
			TextoJuridico textoJuridicoConvenioSuperior = textoJuridicoBO
					.getChaveUnica(numeroConvenioSuperior, 6L);

			// A blank parent number means the agreement has no parent, so error 1676 is raised
			// only when a number was given and no matching text exists.
			if (numeroConvenioSuperior != null
					&& !numeroConvenioSuperior.trim().equals("")) {
				super.verificarBean(textoJuridicoConvenioSuperior, 1676L,
						lstErro);
			}

			// If the text exists but no agreement is attached to it, the same error 1676 is
			// reported.
			if (textoJuridicoConvenioSuperior != null) {
				convenioSuperiorBean = convenioBO.getChaveUnica(
						textoJuridicoConvenioSuperior.getId(), null);
				super.verificarBean(convenioSuperiorBean, 1676L, lstErro);
			}

		}

		// A type code with no matching record is reported with error 1027.
		super.verificarBean(tipoConvenioBean, 1027L, lstErro);

		convenio.setDataAssinatura(dataAssinatura);
		convenio.setDataAutorizacaoExecutivo(dataAutorizacaoExecutivo);
		convenio.setDataFimVigencia(dataFimVigencia);
		convenio.setDescricaoObjeto(descricaoObjeto);
		convenio.setNomeResponsavelJuridico(nomeResponsavelJuridico);
		convenio.setNumeroConvenio(numeroConvenio);
		if (this.isMaiorIgual2009()) {
			convenio.setConvenioSuperior(convenioSuperiorBean);
		}
		convenio.setTextoJuridico(textoJuridicoBean);
		convenio.setTipoConvenio(tipoConvenioBean);
		convenio.setValorConvenio(valorConvenio);
		// The long competencia is narrowed to int for the bean.
		convenio.setCompetencia((int) competencia);

		if (this.isMaiorIgual2009()) {
			// A blank commitment number is stored as null, and any other value is stored trimmed.
			// For example, "  " becomes null and " 12 " becomes "12".
			convenio
					.setNumeroEmpenho((numeroEmpenho != null && !numeroEmpenho
							.trim().equals("")) ? numeroEmpenho.trim() : null);
		}

		// The start and end of the competencia are stored as yyyyMMdd dates. A validation failure
		// is turned into a business error in lstErro instead of propagating.
		try {
			FrameworkCompetencia fc = new FrameworkCompetencia(super
					.getCompetenciaLiberada());

			convenio.setDataCompetencia(Util.formataDataAAAAMMDD(fc
					.getFinalCompetencia()));
			convenio.setDataInicioCompetencia(Util.formataDataAAAAMMDD(fc
					.getInicioCompetencia()));
			convenio.setEsferaEnte(this.getCodigoTipoEsfera());

			convenio.validate();
		} catch (SfingeValidateException e) {
			lstErro.add(new SfingeBusinessException(e.getErrorCode()));
		}
		// The bean is returned even when errors were recorded, so callers must inspect lstErro
		// before using it.
		return convenio;
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		convenioBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		convenioBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persists the imported bean through ConvenioBO.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		convenioBO.insereImportacao(bean);
	}
}
