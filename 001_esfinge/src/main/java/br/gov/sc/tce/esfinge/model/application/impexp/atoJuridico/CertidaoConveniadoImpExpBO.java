/*
 * Converts convenio participant certificate records to and from fixed-width lines of the
 * CERTIDAOCONVENIADO.TXT intermediate file. iniciar must run first: it creates the
 * CertidaoConveniadoBO that the query, rule, key and insert methods delegate to, and it builds the
 * ordered field layout that gerarLinha fills and gerarBean reads by field name. On export,
 * gerarLinha writes one line per certificate and adds or removes the superior convenio field
 * according to the convenio's competence. On import, gerarBean reads one map of values and
 * resolves certificate type, convenio, superior convenio and participant by their keys, recording
 * missing or inconsistent references as error codes in lstErro rather than throwing.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoConveniado.CertidaoConveniadoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convenio.ConvenioBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participantesConvenio.ParticipantesConvenioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCertidao.TipoCertidaoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CertidaoConveniadoImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	/**
	 * Intermediate file name, returned by getNomeArquivoIntermediario.
	 */
	public static final String CERTIDAOCONVENIADO = "CERTIDAOCONVENIADO.TXT"; // 1

	private static final String CAMPO_NUMERO_CONVENIO = "numeroConvenio";// 2

	/**
	 * The layout entry and the gerarBean lookup both use this constant, so the map key and the
	 * layout field always agree.
	 */
	private static final String CAMPO_NUMERO_CONVENIO_SUPERIOR = "numeroConvenioSupeior";// 3

	private static final String CAMPO_CODIGO_CNPJ_PARTICIPANTE = "codigoCnpjParticipante";// 4

	private static final String CAMPO_CODIGO_TIPO_CERTIDAO = "codigoTipoCertidao";// 5

	private static final String CAMPO_NUMERO_CERTIDAO = "numeroCertidao";// 6

	private static final String CAMPO_DATA_EMISSAO_CERTIDAO = "dataEmissaoCertidao";// 7

	private static final String CAMPO_DATA_VALIDADE_CERTIDAO = "dataValidadeCertidao";// 8

	/**
	 * The session ID and unit are kept by the superclass, and every BO built later reads them back
	 * through its getters.
	 */
	public CertidaoConveniadoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	/**
	 * A single static instance is shared by all objects of this class. It is added in iniciar,
	 * removed in gerarLinha by identity and put back at its place for the next newer convenio.
	 */
	private static final ImpExpConfig numeroConvenioSuperior = new ImpExpConfig( // 3
			CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CONVENIO_SUPERIOR,
			ImpExpConfig.TIPO_CARACTER, 16,
			false, true);

	/** The superior field was taken out of this layout by the line of an older convenio. */
	private boolean numeroConvenioSuperiorRemovido = false;

	/**
	 * Stays null until iniciar runs, so each delegating method below depends on iniciar having
	 * been called.
	 */
	private CertidaoConveniadoBO certidaoConveniadoBO;

	public void iniciar() throws ImpExpException {
		certidaoConveniadoBO = new CertidaoConveniadoBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Sets the width of the certificate number field: 16 for 2005 layouts and 25 for 2006 or
		// later. For any other year it stays 0.
		int pos =0;
		if (super.is2005()) {
			pos = 16;
		} else if (super.isMaiorIgual2006()) {
			pos = 25;
		}
		// The order of these add calls fixes the field order of each line. It must match the order
		// of addCampo calls in gerarLinha, and it puts the superior field at index 1, where
		// gerarLinha reinserts it.
		super.add(new ImpExpConfig(// 2
				CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CONVENIO,
				ImpExpConfig.TIPO_CARACTER, 16,
				true, true));
		if(this.isMaiorIgual2009()) {
			// Adds the shared static instance rather than a new one, because gerarLinha removes
			// and reinserts that same object.
			super.add(numeroConvenioSuperior); // 3
		}
		super.add(new ImpExpConfig(// 4
				CertidaoConveniadoImpExpBO.CAMPO_CODIGO_CNPJ_PARTICIPANTE,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 14,
				true, true));
		super.add(new ImpExpConfig(// 5
				CertidaoConveniadoImpExpBO.CAMPO_CODIGO_TIPO_CERTIDAO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2,
				true, true)); 
		super.add(new ImpExpConfig(// 6
				CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CERTIDAO,
				ImpExpConfig.TIPO_CARACTER, pos,
				true, true));
		// Both date fields are 8 wide, and their last flag is false where every other field passes
		// true.
		super.add(new ImpExpConfig(// 7
				CertidaoConveniadoImpExpBO.CAMPO_DATA_EMISSAO_CERTIDAO,
				ImpExpConfig.TIPO_VALOR_DATA,8,
				true, false));
		super.add(new ImpExpConfig(// 8
				CertidaoConveniadoImpExpBO.CAMPO_DATA_VALIDADE_CERTIDAO,
				ImpExpConfig.TIPO_VALOR_DATA,8,
				true, false));
	}

	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		// Uses the competence the superclass reports as released. The overload below takes an
		// explicit competence.
		return certidaoConveniadoBO.getConvenioPorCompetencia(super.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		certidaoConveniadoBO.verificarRegraNegocioRem(bean,lstErro);
	}

	public boolean verificarRegraIndividual() { 
		return certidaoConveniadoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		certidaoConveniadoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return certidaoConveniadoBO.getConvenioPorCompetencia(competencia);
	}

	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		CertidaoConveniado certidaoConveniado = (CertidaoConveniado)bean;
		// Starts a fresh line buffer. The addCampo calls that follow append to it, and getLinha
		// returns the finished text.
		super.criarLinha();
		Convenio convenio=certidaoConveniado.getParticipanteConvenio().getConvenio();
		super.addCampo(convenio.getNumeroConvenio());// 2
		// The superior field is written only for convenios of competence 200901 or later. Older
		// ones have it removed from the layout for their line; the next newer convenio puts it
		// back at its place (3).
		if(convenio.getCompetencia()>=200901){
			if(numeroConvenioSuperiorRemovido){
				super.getLstImpExpConfig().add(1, numeroConvenioSuperior);
				numeroConvenioSuperiorRemovido = false;
			}
			Convenio convenioSuperior= convenio.getConvenioSuperior();
			super.addCampo(convenioSuperior!=null ? convenioSuperior.getNumeroConvenio():"");//3
		} else if(super.getLstImpExpConfig().remove(numeroConvenioSuperior)){
			numeroConvenioSuperiorRemovido = true;
		}
		super.addCampo(certidaoConveniado.getParticipanteConvenio().getCodigoCnpjParticipante());//4
		super.addCampo(certidaoConveniado.getTipoCertidao().getCodigoTipoCertidao());//5
		super.addCampo(certidaoConveniado.getNumeroCertidao());//6
		super.addCampo(certidaoConveniado.getDataEmissaoCertidao());//7
		super.addCampo(certidaoConveniado.getDataValidadeCertidao());//8
		return super.getLinha();
	}

	/**
	 * Does nothing after processing; the BO and the layout are left as they are.
	 */
	public void finalizar() throws ImpExpException {

	}

	public String getNomeArquivoIntermediario() {
		return CERTIDAOCONVENIADO;
	}

	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TipoCertidaoBO tipoCertidaoBO = new TipoCertidaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ParticipantesConvenioBO participantesConvenioBO = new ParticipantesConvenioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ConvenioBO convenioBO = new ConvenioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		CertidaoConveniado certidaoConveniado = new CertidaoConveniado();
		
		String numeroConvenio = super.getValorString(map, CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CONVENIO);/*2*/
		// Stays null when the layout is older than 2009, and the superior checks below then skip
		// it.
		String numeroConvenioSuperior = null;
		if (isMaiorIgual2009()) {
			numeroConvenioSuperior = super.getValorString(map, //3
					CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CONVENIO_SUPERIOR);
		}
		long codigoCnpjParticipante=super.getValorLong(map, //4
				CertidaoConveniadoImpExpBO.CAMPO_CODIGO_CNPJ_PARTICIPANTE);
		long codigoTipoCertidao=super.getValorLong(map, //5
				CertidaoConveniadoImpExpBO.CAMPO_CODIGO_TIPO_CERTIDAO);
		String numeroCertidao=super.getValorString(map, //6
				CertidaoConveniadoImpExpBO.CAMPO_NUMERO_CERTIDAO);
		Date dataEmissaoCertidao=super.getValorDate(map, //7
				CertidaoConveniadoImpExpBO.CAMPO_DATA_EMISSAO_CERTIDAO);
		Date dataValidadeCertidao=super.getValorDate(map, //8
				CertidaoConveniadoImpExpBO.CAMPO_DATA_VALIDADE_CERTIDAO);
		// The record's competence comes from the released competence, not from a field of the
		// line.
		long competencia = super.getCompetenciaLiberada(); //1
		
		// Invalid dates are added to lstErro and do not stop the import.
		super.verificarData(dataEmissaoCertidao, "Emissão Certidão", lstErro);
		super.verificarData(dataValidadeCertidao, "Validade Certidão", lstErro);
		/*Fim importar*/
		/*Inicio verificar FK*/
		TipoCertidao tipoCertidaoBean = tipoCertidaoBO.getChaveUnica(codigoTipoCertidao);
		Convenio convenioBean = null;
		Convenio convenioSuperiorBean = null;

		// From 2009 on, each convenio number is first resolved to a TextoJuridico with the fixed
		// key 6L, and the convenio is then found by that text's id.
		if (isMaiorIgual2009()){
			TextoJuridico textoJuridicoSuperiorBean = textoJuridicoBO.getChaveUnica(numeroConvenioSuperior,6L);// 3
			TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroConvenio,6L);//2
			// A missing main text is reported as 7010. A missing superior text is reported as
			// 1676, but only when a non-blank superior number was given.
			super.verificarBean(textoJuridicoBean,7010L,lstErro);
			if (numeroConvenioSuperior != null && !numeroConvenioSuperior.trim().equals("")){
				super.verificarBean(textoJuridicoSuperiorBean,1676L,lstErro);
			}
			// Any exception raised here, such as getId on a text that was not found, is printed
			// and swallowed. The convenio beans then stay null, and the 1029 checks below report
			// them.
			try {
				// With an empty superior number, the convenio is looked up with a null superior.
				// Otherwise the superior convenio is resolved first and passed as the second key.
				if (numeroConvenioSuperior.equals("")){
					convenioBean = convenioBO.getChaveUnica(textoJuridicoBean.getId(), null);
				} else {
					convenioSuperiorBean = convenioBO.getChaveUnica(textoJuridicoSuperiorBean.getId(), null);
					convenioBean = convenioBO.getChaveUnica(textoJuridicoBean.getId(), convenioSuperiorBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Before 2009, the convenio is found directly by its number, with no superior.
			convenioBean = convenioBO.getChaveUnica(numeroConvenio,null);
		}
		super.verificarBean(convenioBean,1029L,lstErro);
		if (numeroConvenioSuperior != null && !numeroConvenioSuperior.trim().equals("")){
			super.verificarBean(convenioSuperiorBean,1029L,lstErro);
		}
		// When both convenios were found, the id of the convenio's own superior must equal the id
		// of the given superior; otherwise error 1676 is added.
		if(convenioBean!=null && convenioSuperiorBean!=null && convenioBean.getConvenioSuperior().getId()!=convenioSuperiorBean.getId()){//erro
			lstErro.add(new SfingeBusinessException(1676L));
		}
		ParticipanteConvenio participantesConvenioBean = null;
		// If no convenio was found, convenioBean.getId throws. The catch leaves the participant
		// null, and the check below adds 1030.
		try {
			participantesConvenioBean = participantesConvenioBO.getChaveUnica(codigoCnpjParticipante, convenioBean.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.verificarBean(participantesConvenioBean,1030L,lstErro);
		/*Fim verificar FK*/
		super.verificarBean(tipoCertidaoBean,1026L,lstErro);
		/* Incluir atualizar*/
		certidaoConveniado.setParticipanteConvenio(participantesConvenioBean);//4
		certidaoConveniado.setTipoCertidao(tipoCertidaoBean);//5
		certidaoConveniado.setNumeroCertidao(numeroCertidao);//6
		certidaoConveniado.setDataValidadeCertidao(dataValidadeCertidao);//8
		certidaoConveniado.setDataEmissaoCertidao(dataEmissaoCertidao);//7
		// The competence is read as a long and narrowed to int for the bean.
		certidaoConveniado.setCompetencia((int)competencia);//1		
		return certidaoConveniado;
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
        // Duplicate detection is done entirely by CertidaoConveniadoBO.
        certidaoConveniadoBO.verificarChaveUnica(bean);
    }

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		// Import rules are delegated to verificarRegraImportacao, which is separate from the
		// export checks in verificarRegraNegocioRem.
		certidaoConveniadoBO.verificarRegraImportacao(bean,lstErro);

	}

	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Persists the bean through the BO's import-specific insert.
		certidaoConveniadoBO.insereImportacao(bean);
	}

}
