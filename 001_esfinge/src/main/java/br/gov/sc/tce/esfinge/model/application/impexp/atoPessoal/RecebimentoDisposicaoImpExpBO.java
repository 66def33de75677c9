/*
 * Converts records of servants received on loan (RecebimentoDisposicao) to and from lines of the
 * intermediate file RECEBIMENTODISPOSICAO.TXT. iniciar builds the RecebimentoDisposicaoBO and
 * registers the fourteen field layouts. On import, gerarBean turns a parsed field map into a bean,
 * and the rule, unique-key and insert methods pass it on to that BO. On export, getListaRegistro
 * fetches the beans of a competence and gerarLinha writes each one. Every method that delegates
 * reads recebimentoDisposicaoBO, which stays null until iniciar runs, so iniciar must be called
 * first.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RecebimentoDisposicao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.recebimentoDisposicao.RecebimentoDisposicaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class RecebimentoDisposicaoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Public name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String RECEBIMENTODISPOSICAO = "RECEBIMENTODISPOSICAO.TXT";

	/**
	 * These keys name the layout entries in iniciar and are the map keys gerarBean reads, so a key
	 * changed in one place must match the other.
	 */
	private static final String CAMPO_NUMERO_CPF = "numeroCpf";

	private static final String CAMPO_NUMERO_ATO_ORIGEM = "numeroAtoOrigem";

	private static final String CAMPO_DATA_INICIO_DISPOSICAO = "dataInicioDisposicao";

	private static final String CAMPO_DATA_PUBLICACAO_ATO = "dataPublicacaoAto";

	private static final String CAMPO_DESCRICAO_ATO_DISPOSICAO = "descricaoAtoDisposicao";

	private static final String CAMPO_NOME_SERVIDOR = "nomeServidor";

	private static final String CAMPO_NUMERO_MATRICULA = "numeroMatricula";

	private static final String CAMPO_DESCRICAO_LOTACAO = "descricaoLotacao";

	private static final String CAMPO_NOME_ORGAO_CEDENTE = "nomeOrgaoCedente";

	private static final String CAMPO_NOME_ORGAO_CESSIONARIO = "nomeOrgaoCessionario";

	private static final String CAMPO_INDICATIVO_ONUS_ORIGEM = "indicativoOnusOrigem";

	private static final String CAMPO_DESCRICAO_CARGO = "descricaoCargo";

	private static final String CAMPO_NUMERO_CONVENIO = "numeroConvenio";

	private static final String CAMPO_DATA_FIM_DISPOSICAO = "dataFimDisposicao";

	/**
	 * Assigned only in iniciar; every delegating method below dereferences it.
	 */
	private RecebimentoDisposicaoBO recebimentoDisposicaoBO;

	/**
	 * Only hands the session and unit identifiers to the superclass; the delegate BO is built
	 * later, in iniciar.
	 */
	public RecebimentoDisposicaoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The order of the add calls fixes the field order of a line, and gerarLinha appends values in
	 * this same order. Each entry gives a name, a value type, a length and two flags.
	 */
	public void iniciar() throws ImpExpException {
		recebimentoDisposicaoBO = new RecebimentoDisposicaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// The CPF and the disposition start date are the only entries with the second flag set.
		// Description of the act, lotacao, convenio and end date are the only ones with the first
		// flag cleared.
		super.add(new ImpExpConfig(CAMPO_NUMERO_CPF, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ATO_ORIGEM, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_DISPOSICAO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO_ATO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_ATO_DISPOSICAO, ImpExpConfig.TIPO_CARACTER, 255, false, false));
		super.add(new ImpExpConfig(CAMPO_NOME_SERVIDOR, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_MATRICULA, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_LOTACAO, ImpExpConfig.TIPO_CARACTER, 100, false, false));
		super.add(new ImpExpConfig(CAMPO_NOME_ORGAO_CEDENTE, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_NOME_ORGAO_CESSIONARIO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		// The on-loan cost indicator is the only logical field, with length 1, and gerarBean reads
		// it through getValorBoolean.
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_ONUS_ORIGEM, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_CARGO, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_NUMERO_CONVENIO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_FIM_DISPOSICAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
	}

	/**
	 * Runs the import-specific rules of the delegate, which add their findings to lstErro.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		recebimentoDisposicaoBO.verificarRegraImportacao(bean, lstErro);
	}

	/**
	 * The uniqueness check is done entirely by the delegate, which declares
	 * SfingeUniqueKeyException for a duplicate.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		recebimentoDisposicaoBO.verificarChaveUnica(bean);
	}

	/**
	 * Persists an imported bean through the delegate's insereImportacao.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		recebimentoDisposicaoBO.insereImportacao(bean);
	}

	public void finalizar() throws ImpExpException {
	}

	/**
	 * Uses the competence released in the superclass. The overload at the end of the class takes
	 * an explicit competence instead.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return recebimentoDisposicaoBO.getRecebimentoDisposicaoPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
	 * The cast fails with ClassCastException for any bean that is not a RecebimentoDisposicao. The
	 * fourteen values are appended in the layout order from iniciar, and the finished line comes
	 * from getLinha.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		RecebimentoDisposicao recebimentoDisposicao = (RecebimentoDisposicao) bean;
		super.criarLinha();
		// The value from getCodigoCpf fills the slot registered as numeroCpf.
		super.addCampo(recebimentoDisposicao.getCodigoCpf());
		super.addCampo(recebimentoDisposicao.getNumeroAtoOrigem());
		super.addCampo(recebimentoDisposicao.getDataInicioDisposicao());
		super.addCampo(recebimentoDisposicao.getDataPublicacaoAto());
		super.addCampo(recebimentoDisposicao.getDescricaoAtoDisposicao());
		super.addCampo(recebimentoDisposicao.getNomeServidor());
		super.addCampo(recebimentoDisposicao.getNumeroMatricula());
		super.addCampo(recebimentoDisposicao.getDescricaoLotacao());
		super.addCampo(recebimentoDisposicao.getNomeOrgaoCedente());
		super.addCampo(recebimentoDisposicao.getNomeOrgaoCessionario());
		// The boolean goes in the position of the one-character logical field.
		super.addCampo(recebimentoDisposicao.isIndicativoOnusOrigem());
		super.addCampo(recebimentoDisposicao.getDescricaoCargo());
		super.addCampo(recebimentoDisposicao.getNumeroConvenio());
		super.addCampo(recebimentoDisposicao.getDataFimDisposicao());
		return super.getLinha();
	}

	/**
	 * Reads every layout key from map with the getter that matches its registered type. The three
	 * date checks receive lstErro, and nothing below reads that list, so the bean is filled and
	 * returned even when errors have been recorded.
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		RecebimentoDisposicao recebimentoDisposicao = new RecebimentoDisposicao();
		long numeroCpf = super.getValorLong(map, CAMPO_NUMERO_CPF);
		String numeroAtoOrigem = super.getValorString(map, CAMPO_NUMERO_ATO_ORIGEM);
		Date dataInicioDisposicao = super.getValorDate(map, CAMPO_DATA_INICIO_DISPOSICAO);
		Date dataPublicacaoAto = super.getValorDate(map, CAMPO_DATA_PUBLICACAO_ATO);
		String descricaoAtoDisposicao = super.getValorString(map, CAMPO_DESCRICAO_ATO_DISPOSICAO);
		String nomeServidor = super.getValorString(map, CAMPO_NOME_SERVIDOR);
		String numeroMatricula = super.getValorString(map, CAMPO_NUMERO_MATRICULA);
		String descricaoLotacao = super.getValorString(map, CAMPO_DESCRICAO_LOTACAO);
		String nomeOrgaoCedente = super.getValorString(map, CAMPO_NOME_ORGAO_CEDENTE);
		String nomeOrgaoCessionario = super.getValorString(map, CAMPO_NOME_ORGAO_CESSIONARIO);
		boolean indicativoOnusOrigem = super.getValorBoolean(map, CAMPO_INDICATIVO_ONUS_ORIGEM);
		String descricaoCargo = super.getValorString(map, CAMPO_DESCRICAO_CARGO);
		String numeroConvenio = super.getValorString(map, CAMPO_NUMERO_CONVENIO);
		Date dataFimDisposicao = super.getValorDate(map, CAMPO_DATA_FIM_DISPOSICAO);
		// The competence comes from the superclass, not from the file line, so every imported bean
		// is stamped with the currently released competence.
		long competencia = super.getCompetenciaLiberada();
		// The label strings are what the checks use to describe the field, so editing them changes
		// how errors read.
		super.verificarData(dataInicioDisposicao, "Inicio Disposição", lstErro);
		super.verificarData(dataPublicacaoAto, "Publicação Ato", lstErro);
		super.verificarData(dataFimDisposicao, "Fim Disposição", lstErro);
		recebimentoDisposicao.setCodigoCpf(numeroCpf);
		recebimentoDisposicao.setNumeroAtoOrigem(numeroAtoOrigem);
		recebimentoDisposicao.setDataPublicacaoAto(dataPublicacaoAto);
		recebimentoDisposicao.setDescricaoAtoDisposicao(descricaoAtoDisposicao);
		recebimentoDisposicao.setDescricaoLotacao(descricaoLotacao);
		recebimentoDisposicao.setNumeroConvenio(numeroConvenio);
		recebimentoDisposicao.setNomeServidor(nomeServidor);
		recebimentoDisposicao.setNumeroMatricula(numeroMatricula);
		recebimentoDisposicao.setDescricaoCargo(descricaoCargo);
		recebimentoDisposicao.setDataInicioDisposicao(dataInicioDisposicao);
		recebimentoDisposicao.setNomeOrgaoCedente(nomeOrgaoCedente);
		recebimentoDisposicao.setNomeOrgaoCessionario(nomeOrgaoCessionario);
		recebimentoDisposicao.setIndicativoOnusOrigem(indicativoOnusOrigem);
		recebimentoDisposicao.setDataFimDisposicao(dataFimDisposicao);
		// Narrowing cast from long to int: a value above Integer.MAX_VALUE wraps, for example
		// 2147483648 becomes -2147483648.
		recebimentoDisposicao.setCompetencia((int) competencia);
		return recebimentoDisposicao;
	}

	public String getNomeArquivoIntermediario() {
		return RECEBIMENTODISPOSICAO;
	}

	/**
	 * Single-bean overload of the remittance rules; lstErro collects the delegate's findings.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		recebimentoDisposicaoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/**
	 * Result comes directly from the delegate.
	 */
	public boolean verificarRegraIndividual() {
		return recebimentoDisposicaoBO.verificarRegraIndividual();
	}

	/**
	 * List-only overload: runs the delegate's remittance rules without a specific bean.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		recebimentoDisposicaoBO.verificarRegraNegocioRem(lstErro);
	}

	/**
	 * Same lookup as the no-argument getListaRegistro, but for the competence the caller passes
	 * rather than the released one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return recebimentoDisposicaoBO.getRecebimentoDisposicaoPorCompetencia(competencia);
	}
}
