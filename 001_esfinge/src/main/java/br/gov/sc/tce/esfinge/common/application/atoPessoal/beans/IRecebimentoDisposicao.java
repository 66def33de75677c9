/*
 * Contract for a record of a public servant received on disposition from another body: CPF, names
 * of the ceding and receiving bodies, originating act, start, end and publication dates, post,
 * lotacao, enrolment number and onus flag. Unlike most sibling interfaces, validate takes an
 * operation-type string, so each caller must say which operation it is validating. Failures are
 * reported through SfingeValidateException with the long codes declared at the top.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

/**
 * Interface de RecebimentoDisposicao.
 * 
 */
public interface IRecebimentoDisposicao {

	public static final long MSG_INSERIDO_SUCESSO = 3600;
	public static final long MSG_ERRO_UNICIDADE = 3601;

	public static final long MSG_CPF_OBRIGATORIO = 3602;
	public static final long MSG_CPF_INVALIDO = 3603;
	public static final long MSG_DATA_INICIO_DISPOSICAO_OBRIGATORIO = 3604;
	/**
	 * 3605 and 3606 name date-order rules: the start must not pass the competencia date, and the
	 * end must not fall before the start.
	 */
	public static final long MSG_DATA_INICIO_DISPOSICAO_MAIOR_DATA_COMPETENCIA = 3605;
	public static final long MSG_DATA_FIM_DISPOSICAO_MENOR_DATA_INICIO_DISPOSICAO = 3606;
	public static final long MSG_ALTERADO_SUCESSO = 3607;
	public static final long MSG_EXCLUIDO_SUCESSO = 3608;
	public static final long MSG_NOME_ORGAO_CEDENTE_OBRIGATORIO = 6727;
	public static final long MSG_NOME_ORGAO_CESSIONARIO_OBRIGATORIO = 6728;
	public static final long MSG_NUMERO_ATO_ORIGEM_OBRIGATORIO = 6729;
	public static final long MSG_DATA_PUBLICACAO_ATO_OBRIGATORIO = 6730;
	public static final long MSG_DESCRICAO_CARGO_OBRIGATORIO = 6731;
	public static final long MSG_NOME_SERVIDOR_OBRIGATORIO = 6732;
	public static final long MSG_NUMERO_MATRICULA_OBRIGATORIO = 6733;
	public static final long MSG_INDICATIVO_ONUS_ORIGEM_OBRIGATORIO = 6740;

	public int getIdentificador();

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificador(int idUnidadeGestora);

	public void setIdentificadorUnidadeGestora(int idUnidadeGestora);

	/**
	 * The CPF is held as a primitive long, so leading zeros are not kept and an unset value reads
	 * as zero.
	 */
	public long getCodigoCpf();

	public void setCodigoCpf(long codigoCpf);

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public Date getDataFimDisposicao();

	public void setDataFimDisposicao(Date dataFimDisposicao);

	public Date getDataInicioDisposicao();

	public void setDataInicioDisposicao(Date dataInicioDisposicao);

	public Date getDataPublicacaoAto();

	public void setDataPublicacaoAto(Date dataPublicacaoAto);

	public String getDescricaoCargo();

	public void setDescricaoCargo(String descricaoCargo);

	public String getDescricaoLotacao();

	public void setDescricaoLotacao(String descricaoLotacao);

	public long getId();

	public void setId(long id);

	public boolean isIndicativoOnusOrigem();

	public void setIndicativoOnusOrigem(boolean indicativoOnusOrigem);

	public String getNomeOrgaoCedente();

	public void setNomeOrgaoCedente(String nomeOrgaoCedente);

	public String getNomeOrgaoCessionario();

	public void setNomeOrgaoCessionario(String nomeOrgaoCessionario);

	public String getNomeServidor();

	public void setNomeServidor(String nomeServidor);

	public String getNumeroAtoOrigem();

	public void setNumeroAtoOrigem(String numeroAtoOrigem);

	public String getNumeroConvenio();

	public void setNumeroConvenio(String numeroConvenio);

	public String getNumeroMatricula();

	public void setNumeroMatricula(String numeroMatricula);

	/**
	 * Boolean pair exposed beside the long CPF; since the long has no null state, absence cannot
	 * be read from getCodigoCpf alone.
	 */
	public boolean isSetCodigoCpf();

	public void setSetCodigoCpf(boolean setCodigoCpf);

	public String getDescricaoAtoDisposicao();

	public void setDescricaoAtoDisposicao(String descricaoAtoDisposicao);
		
	/**
	 * The operation string goes straight to the implementation, and this interface does not fix
	 * its accepted values.
	 */
	public abstract void validate(String tipoOperacao) throws SfingeValidateException;
}
