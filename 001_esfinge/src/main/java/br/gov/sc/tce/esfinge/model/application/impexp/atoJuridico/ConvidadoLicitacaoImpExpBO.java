/*
 * Converts bidding-invitee records to and from lines of the fixed-column file
 * CONVIDADOLICITACAO.TXT. iniciar registers five columns and creates the ConvidadoLicitacaoBO that
 * the list, rule, key and insert methods delegate to, so it must run first. gerarLinha writes a
 * bean's values in column order. gerarBean rebuilds a bean from a map keyed by column name,
 * resolving the person type and the bidding process by their codes and passing lstErro to each
 * check. Unlike the agreement file, the layout does not depend on the year.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.convidadoLicitacao.ConvidadoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoPessoa.TipoPessoaBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConvidadoLicitacaoImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	public static final String CONVIDADOLICITACAO = "CONVIDADOLICITACAO.TXT";

	// Nome dos Campos
	private static final String CAMPO_CODIGO_TIPO_PESSOA = "codigoTipoPessoa";
	/**
	 * These names serve both as layout names in iniciar and as map keys in gerarBean, so the two
	 * uses must match.
	 */
	private static final String CAMPO_CODIGO_CIC_CONVIDADO = "codigoCicConvidado";
	private static final String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";
	private static final String CAMPO_NOME_CONVIDADO = "nomeConvidado";
	private static final String CAMPO_DATA_RECEBIMENTO_CONVITE = "dataRecebimentoConvite";

	// Busness Objects
	private ConvidadoLicitacaoBO convidadoLicitacaoBO;

	/**
	 * convidadoLicitacaoBO remains null until iniciar is called.
	 */
	public ConvidadoLicitacaoImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The column order set here must match the addCampo order in gerarLinha. The arguments are
	 * name, type, width and two flags.
	 */
	public void iniciar() throws ImpExpException {
		convidadoLicitacaoBO = new ConvidadoLicitacaoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_CODIGO_TIPO_PESSOA,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		// The invitee document number is a 14-wide integer column. It is read as a long, which
		// holds any 14-digit value, since a long reaches about 9.2 × 10^18.
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_CONVIDADO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO_LICITATORIO,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NOME_CONVIDADO,
				ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_RECEBIMENTO_CONVITE,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	/**
	 * Lists the invitees of the released competencia held by the base class.
	 */
	@SuppressWarnings("unchecked")
	public List getListaRegistro() throws NumberFormatException,
			SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return convidadoLicitacaoBO
				.getLstConvidadoLicitacaoCompetencia(super
						.getCompetenciaLiberada());
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		convidadoLicitacaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return convidadoLicitacaoBO.verificarRegraIndividual();
	}

	public void verificarRegraNegocioRem(List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		convidadoLicitacaoBO.verificarRegraNegocioRem(lstErro);
	}

	@SuppressWarnings("unchecked")
	public List getListaRegistro(int competencia)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		return convidadoLicitacaoBO
				.getLstConvidadoLicitacaoCompetencia(competencia);
	}

	/**
	 * Appends the five values in iniciar's order. The person type and the bidding process must
	 * both be non-null on the bean, or the calls on them throw.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) bean;

		super.criarLinha();
		super.addCampo(convidadoLicitacao.getTipoPessoa()
				.getCodigoTipoPessoa());
		super.addCampo(convidadoLicitacao.getCodigoCicConvidado());
		super.addCampo(convidadoLicitacao.getProcessoLicitatorio()
				.getNumeroProcessoLicitatorio());
		super.addCampo(convidadoLicitacao.getNomeConvidado());
		super.addCampo(convidadoLicitacao.getDataRecebimentoConvite());

		return super.getLinha();
	}

	public void finalizar() throws ImpExpException {
	}

	public String getNomeArquivoIntermediario() {
		return CONVIDADOLICITACAO;
	}

	/**
	 * Reads every value first, then checks the date and resolves the two references. Lookup BOs
	 * are built anew on each call.
	 */
	@SuppressWarnings("unchecked")
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		TipoPessoaBO tipoPessoaBO = new TipoPessoaBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		ProcessoLicitatorioBO processoLicitatorioBO = new ProcessoLicitatorioBO(
				super.getSessionID(), super.getIdentificadorUnidadeGestora());

		ConvidadoLicitacao convidadoLicitacao = new ConvidadoLicitacao();

		long codigoTipoPessoa = super.getValorLong(map,
				CAMPO_CODIGO_TIPO_PESSOA);
		long codigoCicConvidado = super.getValorLong(map,
				CAMPO_CODIGO_CIC_CONVIDADO);
		String numeroProcessoLicitatorio = super.getValorString(map,
				CAMPO_NUMERO_PROCESSO_LICITATORIO);
		String nomeConvidado = super.getValorString(map, CAMPO_NOME_CONVIDADO);
		java.util.Date dataRecebimentoConvite = super.getValorDate(map,
				CAMPO_DATA_RECEBIMENTO_CONVITE);
		// The competencia comes from the released period, not from the file.
		long competencia = super.getCompetenciaLiberada();

		super.verificarData(dataRecebimentoConvite,
				"Recebimento do Convite ", lstErro);

		TipoPessoa tipoPessoaBean = tipoPessoaBO
				.getChaveUnica(codigoTipoPessoa);

		// The bidding process is found by its number alone.
		ProcessoLicitatorio processoLicitatorioBean = processoLicitatorioBO
				.getChaveUnica(numeroProcessoLicitatorio);

		// A missing person type is reported with code 1651 and a missing bidding process with code
		// 1021.
		super.verificarBean(tipoPessoaBean, 1651L, lstErro);

		super.verificarBean(processoLicitatorioBean, 1021L, lstErro);

		// The bean is filled even when a lookup returned null, so it may carry null references.
		convidadoLicitacao.setTipoPessoa(tipoPessoaBean);
		convidadoLicitacao.setCodigoCicConvidado(codigoCicConvidado);
		convidadoLicitacao.setProcessoLicitatorio(processoLicitatorioBean);
		convidadoLicitacao.setNomeConvidado(nomeConvidado);
		convidadoLicitacao.setDataRecebimentoConvite(dataRecebimentoConvite);
		// The long competencia is narrowed to int for the bean.
		convidadoLicitacao.setCompetencia((int) competencia);
		// The bean is returned whether or not errors were added, so callers must check lstErro.
		return convidadoLicitacao;
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		convidadoLicitacaoBO.verificarChaveUnica(bean);
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		convidadoLicitacaoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * Persists the imported invitee through ConvidadoLicitacaoBO.
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		convidadoLicitacaoBO.insereImportacao(bean);
	}
}
