/*
 * Converts contractor certificate records to and from lines of an intermediate text file,
 * following the same pattern as the other import/export BOs. iniciar must run first: it creates
 * the certificate BO and registers six fields, and the width of the certificate number depends on
 * which year rule the base class reports. On export, gerarLinha writes one line per certificate
 * and leaves the parent contract number empty when there is none. On import, gerarBean finds the
 * contract through its legal text, looked up by number and type 8L, optionally beneath a parent
 * contract. It also resolves the certificate type and collects errors in lstErro.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoContratado.CertidaoContratadoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.contrato.ContratoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCertidao.TipoCertidaoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CertidaoContratadoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	public static final String CERTIDAOCONTRATADO = "CERTIDAOCONTRATADO.TXT";

	private static final String CAMPO_NUMERO_CONTRATO = "numeroContrato";

	private static final String CAMPO_CODIGO_TIPO_CERTIDAO = "codigoTipoCertidao";

	private static final String CAMPO_NUMERO_CERTIDAO = "numeroCertidao";

	private static final String CAMPO_DATA_EMISSAO_CERTIDAO = "dataEmissaoCertidao";

	private static final String CAMPO_DATA_VALIDADE_CERTIDAO = "dataValidadeCertidao";

	private static final String CAMPO_NUMERO_CONTRATO_SUPERIOR = "numeroContratoSupeior";

	/**
	 * Created in iniciar; all delegating methods use it.
	 */
	private CertidaoContratadoBO certidaoContratadoBO;

	public CertidaoContratadoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public void iniciar() throws ImpExpException
	{
		this.certidaoContratadoBO = new CertidaoContratadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// The certificate number is 16 characters wide when is2005 holds and 25 when
		// isMaiorIgual2006 holds. If neither holds, pos stays 0 and the field is registered with
		// width 0.
		int pos = 0;

		if (super.is2005())
		{
			pos = 16;
		}
		else if (super.isMaiorIgual2006())
		{
			pos = 25;
		}

		super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_CERTIDAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO, ImpExpConfig.TIPO_CARACTER, pos, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_EMISSAO_CERTIDAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_VALIDADE_CERTIDAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		// This is the only field registered with the first flag false, and export writes an empty
		// value for it when there is no parent contract.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CONTRATO_SUPERIOR, ImpExpConfig.TIPO_CARACTER, 16, false, false));
	}

	@Override
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.certidaoContratadoBO.getCertidaoContratadoPorCompetencia(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.certidaoContratadoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.certidaoContratadoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.certidaoContratadoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.certidaoContratadoBO.getCertidaoContratadoPorCompetencia(competencia);
	}

	/**
	 * Fields are appended in layout order; a missing contract or certificate type throws
	 * NullPointerException in the chained getters.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		CertidaoContratado certidaoContratado = (CertidaoContratado) bean;
		super.criarLinha();
		super.addCampo(certidaoContratado.getContrato().getNumeroContrato());
		super.addCampo(certidaoContratado.getTipoCertidao().getCodigoTipoCertidao());
		super.addCampo(certidaoContratado.getNumeroCertidao());
		super.addCampo(certidaoContratado.getDataEmissaoCertidao());
		super.addCampo(certidaoContratado.getDataValidadeCertidao());
		// Writing "" rather than skipping the field keeps the line at six columns.
		if (certidaoContratado.getContrato().getContratoSuperior() != null) {
			super.addCampo(certidaoContratado.getContrato().getContratoSuperior().getNumeroContrato());
		} else {
			super.addCampo("");
		}
		return super.getLinha();
	}

	public void finalizar() throws ImpExpException
	{

	}

	public String getNomeArquivoIntermediario() {
		return CERTIDAOCONTRATADO;
	}

	/**
	 * As in the other import methods, lookup failures are recorded in lstErro and the bean is
	 * still returned, possibly with a null contract.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ContratoBO contratoBO = new ContratoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TipoCertidaoBO tipoCertidaoBO = new TipoCertidaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		CertidaoContratado certidaoContratado = new CertidaoContratado();
		TextoJuridico textoJuridicoBean;
		TextoJuridico textoJuridicoSuperiorBean;
		Contrato contratoBean;
		Contrato contratoSuperiorBean;
		TipoCertidao tipoCertidaoBean;

		String numeroCertidao = super.getValorString(map, CAMPO_NUMERO_CERTIDAO);
		String numeroContrato = super.getValorString(map, CAMPO_NUMERO_CONTRATO);
		Date dataEmissaoCertidao = super.getValorDate(map, CAMPO_DATA_EMISSAO_CERTIDAO);
		Date dataValidadeCertidao = super.getValorDate(map, CAMPO_DATA_VALIDADE_CERTIDAO);
		long codigoTipoCertidao = super.getValorLong(map, CAMPO_CODIGO_TIPO_CERTIDAO);
		String numeroContratoSuperior = super.getValorString(map, CAMPO_NUMERO_CONTRATO_SUPERIOR);
		long competencia = super.getCompetenciaLiberada();

		super.verificarData(dataEmissaoCertidao, "Emissão Certidão", lstErro);
		super.verificarData(dataValidadeCertidao, "Validade Certidão", lstErro);

		contratoBean = null;
		contratoSuperiorBean = null;

		// Both numbers are looked up as legal texts with the same type code; the parent lookup
		// runs even when its number is empty.
		textoJuridicoSuperiorBean = textoJuridicoBO.getChaveUnica(numeroContratoSuperior, 8L);
		textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroContrato, 8L);

		// Only the contract's own legal text is verified here. A missing parent text surfaces
		// later as a failed contract lookup under code 1025.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		try {
			// An empty parent number selects a top-level contract, with null as the parent.
			// Otherwise, for example with parent "A" and contract "B", the contract for A's text
			// is found first and B is then looked up beneath it.
			if (numeroContratoSuperior.equals("")) {
				contratoBean = contratoBO.getChaveUnica(textoJuridicoBean.getId(), null);
			} else {
				contratoSuperiorBean = contratoBO.getChaveUnica(textoJuridicoSuperiorBean.getId(), null);
				contratoBean = contratoBO.getChaveUnica(textoJuridicoBean.getId(), contratoSuperiorBean);
			}
		} catch (Exception e) {}

		super.verificarBean(contratoBean, 1025L, lstErro);

		// The certificate type is resolved independently of the contract, so both failures can be
		// reported for the same line.
		tipoCertidaoBean = tipoCertidaoBO.getChaveUnica(codigoTipoCertidao);

		super.verificarBean(tipoCertidaoBean, 1026L, lstErro);

		certidaoContratado.setNumeroCertidao(numeroCertidao);
		certidaoContratado.setDataEmissaoCertidao(dataEmissaoCertidao);
		certidaoContratado.setDataValidadeCertidao(dataValidadeCertidao);
		certidaoContratado.setContrato(contratoBean);
		certidaoContratado.setTipoCertidao(tipoCertidaoBean);
		// Competence is narrowed to int here, unlike the long passed in the participant
		// registration import.
		certidaoContratado.setCompetencia((int) competencia);

		return certidaoContratado;
	}

	/**
	 * Unique-key validation, import rules and insertion are all delegated to the certificate BO.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.certidaoContratadoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.certidaoContratadoBO.verificarRegraImportacao(bean, lstErro);

	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.certidaoContratadoBO.insereImportacao(bean);

	}

}
