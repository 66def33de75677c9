/*
 * Converts participant registration records to and from lines of an intermediate text file.
 * iniciar must run first: it creates the registration BO that most other methods forward to, and
 * registers seven field layouts whose order matches the values gerarLinha appends. On export,
 * getListaRegistro loads the records for a competence and gerarLinha writes each record's values
 * as one line. On import, gerarBean builds a record from a map of parsed field values. It resolves
 * the person type, the bidding process and the participant by their unique keys, and adds problems
 * to lstErro instead of throwing.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.cadastroParticipanteLicitacao.CadastroParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.participanteLicitacao.ParticipanteLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CadastroParticipanteLicitacaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * File name returned by getNomeArquivoIntermediario; the same name is exposed publicly as a
	 * constant.
	 */
	public static final String CADASTROPARTICIPANTELICITACAO = "CADASTROPARTICIPANTELICITACAO.TXT";

	/**
	 * These field names serve both as layout names in iniciar and as the keys gerarBean reads from
	 * the map, so a rename must stay consistent in both places.
	 */
	private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";

	private static final String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";

	private static final String CAMPO_CODIGO_CIC_PARTICIPANTE = "codigoCicParticipante";

	private static final String CAMPO_NOME_ORGAO_EMISSOR = "nomeOrgaoEmissor";

	private static final String CAMPO_NUMERO_CADASTRO = "numeroCadastro";

	private static final String CAMPO_DATA_CADASTRO = "dataCadastro";

	private static final String CAMPO_DATA_VALIDADE = "dataValidade";

	/**
	 * Stays null until iniciar runs; every forwarding method below dereferences it.
	 */
	private CadastroParticipanteLicitacaoBO cadastroParticipanteLicitacaoBO;

	public CadastroParticipanteLicitacaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The order of the add calls fixes the column order, and gerarLinha appends values in this
	 * same sequence. The widths are 16 characters for the process number, 2 and 14 digits for the
	 * type and CIC codes, 100 and 16 characters for issuer and registration number, and 8 for each
	 * date. The two dates differ from the other fields only in the last flag.
	 */
	public void iniciar() throws ImpExpException {
		this.cadastroParticipanteLicitacaoBO = new CadastroParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_PARTICIPANTE, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));
		super.add(new ImpExpConfig(CAMPO_NOME_ORGAO_EMISSOR, ImpExpConfig.TIPO_CARACTER, 100, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CADASTRO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_CADASTRO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_VALIDADE, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	/**
	 * Uses the competence released in the base class; the int overload below lets the caller
	 * choose the competence instead.
	 */
	@Override
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.cadastroParticipanteLicitacaoBO.getListaCadastroParticipanteLicitacaoPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * Checks a single record, while the list-only overload checks the records as a whole; both
	 * just forward.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.cadastroParticipanteLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.cadastroParticipanteLicitacaoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.cadastroParticipanteLicitacaoBO.verificarRegraNegocioRem(lstErro);
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.cadastroParticipanteLicitacaoBO.getListaCadastroParticipanteLicitacaoPorCompetencia(competencia);
	}

	/**
	 * The cast and the chained getters assume a fully linked record: a registration without a
	 * participant, process or person type throws NullPointerException here.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		CadastroParticipanteLicitacao cadastroParticipanteLicitacao = (CadastroParticipanteLicitacao) bean;
		super.criarLinha();
		super.addCampo(cadastroParticipanteLicitacao.getParticipanteLicitacao().getProcessoLicitatorio().getNumeroProcessoLicitatorio());
		super.addCampo(cadastroParticipanteLicitacao.getParticipanteLicitacao().getTipoPessoa().getCodigoTipoPessoa());
		super.addCampo(cadastroParticipanteLicitacao.getParticipanteLicitacao().getCodigoCicParticipante());
		super.addCampo(cadastroParticipanteLicitacao.getNomeOrgaoEmisssor());
		super.addCampo(cadastroParticipanteLicitacao.getNumeroCadastro());
		super.addCampo(cadastroParticipanteLicitacao.getDataCadastro());
		super.addCampo(cadastroParticipanteLicitacao.getDataValidade());
		return super.getLinha();
	}

	public void finalizar() throws ImpExpException
	{

	}

	public String getNomeArquivoIntermediario() {
		return CADASTROPARTICIPANTELICITACAO;
	}

	/**
	 * Lookup failures do not stop the method: it still returns a bean whose participant may be
	 * null, and the errors sit in lstErro for the caller to inspect.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		// Fresh lookup BOs are created on every call, bound to the same session and managing unit
		// as this object.
		ParticipanteLicitacaoBO participanteLicitacaoBO = new ParticipanteLicitacaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		CadastroParticipanteLicitacao cadastroParticipanteLicitacao = new CadastroParticipanteLicitacao();
		ParticipanteLicitacao participanteLicitacaoBean;
		TipoPessoa tipoPessoaBean;
		ProcessoLicitatorio processoLicitatorioBean;

		String numeroProcessoLicitatorio = super.getValorString(map, CAMPO_NUMERO_PROCESSO_LICITATORIO);
		long codigoTipoPessoa = super.getValorLong(map, CAMPO_CODIGO_TIPO_PESSOA);
		long codigoCicParticipante = super.getValorLong(map, CAMPO_CODIGO_CIC_PARTICIPANTE);
		String nomeOrgaoEmissor = super.getValorString(map, CAMPO_NOME_ORGAO_EMISSOR);
		String numeroCadastro = super.getValorString(map, CAMPO_NUMERO_CADASTRO);
		Date dataCadastro = super.getValorDate(map, CAMPO_DATA_CADASTRO);
		Date dataValidade = super.getValorDate(map, CAMPO_DATA_VALIDADE);
		// The record is stamped with the currently released competence, not with any value from
		// the file.
		long competencia = super.getCompetenciaLiberada();

		// The label passed with each date identifies which date failed in the resulting message.
		super.verificarData(dataCadastro, "Cadastro", lstErro);
		super.verificarData(dataValidade, "Validade da proposta", lstErro);

		tipoPessoaBean = tipoPessoaBO.getChaveUnica(codigoTipoPessoa);
		processoLicitatorioBean = processoLicitatorioBO.getChaveUnica(numeroProcessoLicitatorio);

		// Each lookup is checked with its own error code, so a missing type and a missing process
		// can be reported separately on the same line.
		super.verificarBean(tipoPessoaBean, 1651L, lstErro);
		super.verificarBean(processoLicitatorioBean, 1021L, lstErro);

		// If the type or process lookup returned null, getId() throws inside the try. The
		// exception is swallowed, so the participant stays null and is reported under code 1023
		// instead. Any exception from the participant lookup itself is handled the same way.
		participanteLicitacaoBean = null;
		try {
			participanteLicitacaoBean = participanteLicitacaoBO.getChaveUnica(codigoCicParticipante, processoLicitatorioBean.getId(), tipoPessoaBean.getId());
		} catch (Exception e) {

		}
		super.verificarBean(participanteLicitacaoBean, 1023L, lstErro);

		// The participant is the only link stored; the process and person type are reached through
		// it, as gerarLinha does.
		cadastroParticipanteLicitacao.setParticipanteLicitacao(participanteLicitacaoBean);
		cadastroParticipanteLicitacao.setNomeOrgaoEmisssor(nomeOrgaoEmissor);
		cadastroParticipanteLicitacao.setNumeroCadastro(numeroCadastro);
		cadastroParticipanteLicitacao.setDataCadastro(dataCadastro);
		cadastroParticipanteLicitacao.setDataValidade(dataValidade);
		cadastroParticipanteLicitacao.setCompetencia(competencia);

		return cadastroParticipanteLicitacao;
	}

	/**
	 * Unique-key, import-rule and insert steps are all handled by the registration BO on the bean
	 * built by gerarBean.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.cadastroParticipanteLicitacaoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.cadastroParticipanteLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.cadastroParticipanteLicitacaoBO.insereImportacao(bean);
	}
}
