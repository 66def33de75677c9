/*
 * Converts bid-participant certificate records to and from fixed-width lines of the
 * CERTIDAOPARTICIPANTELICITACAO.TXT file. iniciar must run before anything else: it creates the
 * CertidaoParticipanteLicitacaoBO and registers seven field layouts, in the same order that
 * gerarLinha appends values. On export, getListaRegistro loads the beans for a competencia and
 * gerarLinha turns each one into a line. On import, gerarBean reads a parsed field map, resolves
 * codes to beans through lazily built caches and collects problems in lstErro. The checks and
 * inserts are passed on to the domain BO, and finalizar drops the two map caches.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.certidaoParticipanteLicitacao.CertidaoParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCertidao.TipoCertidaoBO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertidaoParticipanteLicitacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{

	/**
	 * Lazily built cache of the person-type table, created on first use by getTipoPessoaCacheBO
	 * for the competencia that is released at that moment.
	 */
	private TabelaBasicaCacheBO tipoPessoaBO;

	/**
	 * Lazily built cache of the certificate-type table, created by getTipoCertidaoCacheBO.
	 */
	private TabelaBasicaCacheBO tipoCertidaoBO;

	/**
	 * Process map taken from ProcessoLicitatorioBO.getCache() and looked up by process number in
	 * gerarBean. It is cleared by finalizar.
	 */
	private HashMap instanceProcessoLicitatorioBO;

	/**
	 * Participant map taken from ParticipanteLicitacaoBO.getCache(), keyed by
	 * "cic.processId.personTypeId". It is cleared by finalizar.
	 */
	private HashMap instanceParticipanteLicitacaoBO;

	/**
	 * Returned by getNomeArquivoIntermediario as the name of the intermediate file.
	 */
	public final static String CERTIDAOPARTICIPANTELICITACAO = "CERTIDAOPARTICIPANTELICITACAO.TXT";

	private final static String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";

	private final static String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";

	private final static String CAMPO_CODIGO_CIC_PARTICIPANTE = "codigoCicParticipante";

	private final static String CAMPO_CODIGO_TIPO_CERTIDAO = "codigoTipoCertidao";

	private final static String CAMPO_NUMERO_CERTIDAO = "NumeroCertidao";

	private final static String CAMPO_DATA_EMISSAO_CERTIDAO = "dataEmissaoCertidao";

	private final static String CAMPO_DATA_VALIDADE_CERTIDAO = "dataValidadeCertidao";

	private CertidaoParticipanteLicitacaoBO certidaoParticipanteLicitacaoBO;

	// classes das tabelas básicas, carregadas sob demanda
	static Class tipoPessoaClass;

	/**
	 * Static, so the Class resolved once is shared by every instance.
	 */
	static Class tipoCertidaoClass;

	public CertidaoParticipanteLicitacaoImpExpBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Must be called before gerarLinha, gerarBean or any delegating method, because it creates
	 * certidaoParticipanteLicitacaoBO, which those methods dereference.
	 */
	public void iniciar() throws ImpExpException
	{
		certidaoParticipanteLicitacaoBO = new CertidaoParticipanteLicitacaoBO(super.getSessionID(), super
				.getIdentificadorUnidadeGestora());

		// Width of the certificate-number column, chosen by layout year. For example, a 2005
		// layout gives 16 and a 2006-or-later layout gives 25. Any other case keeps 0.
		int pos = 0;
		if (super.is2005())
		{
			pos = 16;
		}
		else if (super.isMaiorIgual2006())
		{
			pos = 25;
		}

		// The order of these add calls matches the order of the addCampo calls in gerarLinha.
		// Reordering one without the other misaligns the columns.
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_PARTICIPANTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_CERTIDAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CERTIDAO, ImpExpConfig.TIPO_CARACTER, pos, true, true));
		// The two date fields differ from the five fields above only in the last constructor flag,
		// which is false here.
		super.add(new ImpExpConfig(CAMPO_DATA_EMISSAO_CERTIDAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_VALIDADE_CERTIDAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	/**
	 * Exports the records of the competencia currently released by the base class.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		return certidaoParticipanteLicitacaoBO.getListCertidaoParticipanteLicitacaoPorCompetencia(super
				.getCompetenciaLiberada());
	}

	/**
	 * The rule and uniqueness methods of this class hold no logic of their own and are all passed
	 * straight to certidaoParticipanteLicitacaoBO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		certidaoParticipanteLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual()
	{
		return certidaoParticipanteLicitacaoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException
	{
		certidaoParticipanteLicitacaoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		return certidaoParticipanteLicitacaoBO.getListCertidaoParticipanteLicitacaoPorCompetencia(competencia);
	}

	/**
	 * Walks from the certificate through its participant to the process and the person type. A
	 * bean with a null participant, process, person type or certificate type throws
	 * NullPointerException here.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException
	{

		CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = (CertidaoParticipanteLicitacao) bean;

		// criarLinha starts a new line before the fields are appended, and getLinha returns it
		// once all seven have been added.
		super.criarLinha();
		super.addCampo(certidaoParticipanteLicitacao.getParticipanteLicitacao().getProcessoLicitatorio()
				.getNumeroProcessoLicitatorio());
		super.addCampo(certidaoParticipanteLicitacao.getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa());
		super.addCampo(certidaoParticipanteLicitacao.getParticipanteLicitacao().getCodigoCicParticipante());
		super.addCampo(certidaoParticipanteLicitacao.getTipoCertidao().getCodigoTipoCertidao());
		super.addCampo(certidaoParticipanteLicitacao.getNumeroCertidao());
		super.addCampo(certidaoParticipanteLicitacao.getDataEmissaoCertidao());
		super.addCampo(certidaoParticipanteLicitacao.getDataValidadeCertidao());
		return super.getLinha();
	}

	/**
	 * Releases only the two HashMap caches. The table caches and the static Class fields are kept.
	 */
	public void finalizar() throws ImpExpException
	{
		instanceProcessoLicitatorioBO = null;
		instanceParticipanteLicitacaoBO = null;
	}

	public String getNomeArquivoIntermediario()
	{
		return CERTIDAOPARTICIPANTELICITACAO;
	}

	/**
	 * Builds an unsaved bean from one parsed line. Missing references do not stop the method: they
	 * are recorded in lstErro and the bean is still returned with null links.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		new TipoCertidaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		CertidaoParticipanteLicitacao certidaoParticipanteLicitacao = new CertidaoParticipanteLicitacao();

		String numeroProcessoLicitatorio = super
				.getValorString(map, CertidaoParticipanteLicitacaoImpExpBO.CAMPO_NUMERO_PROCESSO_LICITATORIO);
		long codigoTipoPessoa = super.getValorLong(map, CertidaoParticipanteLicitacaoImpExpBO.CAMPO_CODIGO_TIPO_PESSOA);
		long codigoCicParticipante = super
				.getValorLong(map, CertidaoParticipanteLicitacaoImpExpBO.CAMPO_CODIGO_CIC_PARTICIPANTE);
		long codigoTipoCertidao = super.getValorLong(map,
				CertidaoParticipanteLicitacaoImpExpBO.CAMPO_CODIGO_TIPO_CERTIDAO);
		String numeroCertidao = super.getValorString(map, CertidaoParticipanteLicitacaoImpExpBO.CAMPO_NUMERO_CERTIDAO);
		java.util.Date dataEmissaoCertidao = super.getValorDate(map,
				CertidaoParticipanteLicitacaoImpExpBO.CAMPO_DATA_EMISSAO_CERTIDAO);
		java.util.Date dataValidadeCertidao = super.getValorDate(map,
				CertidaoParticipanteLicitacaoImpExpBO.CAMPO_DATA_VALIDADE_CERTIDAO);
		// The competencia is not read from the line. It comes from the period currently released.
		long competencia = super.getCompetenciaLiberada();

		super.verificarData(dataEmissaoCertidao, "Emissão da certidão ", lstErro);
		super.verificarData(dataValidadeCertidao, "Validade da certidão ", lstErro);

		// Lookups by code through the table caches and by process number through the process map.
		// Each lookup may yield null when no entry matches.
		TipoCertidao tipoCertidaoBean = (TipoCertidao) getTipoCertidaoCacheBO().get(codigoTipoCertidao);
		TipoPessoa tipoPessoaBean = (TipoPessoa) getTipoPessoaCacheBO().get(codigoTipoPessoa);
		ProcessoLicitatorio processoLicitatorioBean = (ProcessoLicitatorio) getProcessoLicitatorioBO().get(
				numeroProcessoLicitatorio);
		ParticipanteLicitacao participanteLicitacaoBean = null;
		try
		{
			// Key example: cic 12345678901, process id 7 and person-type id 2 give
			// "12345678901.7.2". If the process or person-type lookup returned null, the call to
			// getId() throws, the catch ignores it, and the participant stays null.
			participanteLicitacaoBean = (ParticipanteLicitacao) getParticipanteLicitacaoBO().get(
					new StringBuffer(String.valueOf(codigoCicParticipante)).append(".").append(
							processoLicitatorioBean.getId()).append(".").append(tipoPessoaBean.getId()).toString());
		}
		catch (Exception e)
		{
		}

		// Each looked-up bean is passed to verificarBean with its own code and lstErro, in the
		// order person type, process, participant, certificate type.
		super.verificarBean(tipoPessoaBean, 1651L, lstErro);
		super.verificarBean(processoLicitatorioBean, 1021L, lstErro);
		super.verificarBean(participanteLicitacaoBean, 1023L, lstErro);
		super.verificarBean(tipoCertidaoBean, 1026L, lstErro);

		// The person type and the process are not set directly; they are reached only through the
		// participant.
		certidaoParticipanteLicitacao.setParticipanteLicitacao(participanteLicitacaoBean);
		certidaoParticipanteLicitacao.setTipoCertidao(tipoCertidaoBean);
		certidaoParticipanteLicitacao.setNumeroCertidao(numeroCertidao);
		certidaoParticipanteLicitacao.setDataEmissaoCertidao(dataEmissaoCertidao);
		certidaoParticipanteLicitacao.setDataValidadeCertidao(dataValidadeCertidao);
		certidaoParticipanteLicitacao.setCompetencia(competencia);
		return certidaoParticipanteLicitacao;
	}

	/**
	 * Instancia sob demanda da variável tipoPessoaCacheBO
	 */
	public TabelaBasicaCacheBO getTipoPessoaCacheBO() throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException
	{
		// Builds the cache only once per instance. Later calls return the same object, even if the
		// released competencia has changed since.
		if (tipoPessoaBO == null)
		{
			String sessionID = super.getSessionID();
			Class classe = tipoPessoaClass;
			// The Class is resolved through reflection only when the static field is still empty,
			// and is then stored for all instances.
			if (classe == null)
			{
				try
				{
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa");
				}
				catch (ClassNotFoundException e)
				{
					// A missing class is rethrown as an Error rather than as one of the checked
					// exceptions this method declares.
					throw new NoClassDefFoundError(e.getMessage());
				}
				tipoPessoaClass = classe;
			}
			tipoPessoaBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoPessoaBO;
	}

	/**
	 * Instancia sob demanda da variável tipoCertidaoCacheBO
	 */
	public TabelaBasicaCacheBO getTipoCertidaoCacheBO() throws SfingeHibernateException, SfingeApplicationException,
			SfingeBusinessException
	{
		// Same lazy pattern as getTipoPessoaCacheBO, applied to the certificate-type table.
		if (tipoCertidaoBO == null)
		{
			String sessionID = super.getSessionID();
			Class classe = tipoCertidaoClass;
			if (classe == null)
			{
				try
				{
					classe = Class.forName("br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}
				tipoCertidaoClass = classe;
			}
			tipoCertidaoBO = new TabelaBasicaCacheBO(sessionID, classe, super.getCompetenciaLiberada());
		}
		return tipoCertidaoBO;
	}

	/**
	 * Creates a ProcessoLicitatorioBO only to take its cache map. The map is kept until finalizar
	 * sets it back to null.
	 */
	public HashMap getProcessoLicitatorioBO()
	{
		if (instanceProcessoLicitatorioBO == null)
			instanceProcessoLicitatorioBO = new ProcessoLicitatorioBO(sessionID, super
					.getIdentificadorUnidadeGestora()).getCache();
		return instanceProcessoLicitatorioBO;
	}

	/**
	 * Same pattern for participants. Its keys must follow the format built in gerarBean.
	 */
	public HashMap getParticipanteLicitacaoBO()
	{
		if (instanceParticipanteLicitacaoBO == null)
			instanceParticipanteLicitacaoBO = new ParticipanteLicitacaoBO(sessionID, super
					.getIdentificadorUnidadeGestora()).getCache();
		return instanceParticipanteLicitacaoBO;
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException
	{
		certidaoParticipanteLicitacaoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
			SfingeApplicationException
	{
		certidaoParticipanteLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException
	{
		// Persistence of an imported bean is left entirely to the domain BO.
		certidaoParticipanteLicitacaoBO.insereImportacao(bean);
	}

}
