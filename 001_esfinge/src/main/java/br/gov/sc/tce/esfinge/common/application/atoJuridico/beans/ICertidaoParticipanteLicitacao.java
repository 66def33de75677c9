/*
 * Declares what a bidder's certificate record must offer. It has long constants numbered 2508 to
 * 2517 plus 2536 and 2537, get/set pairs for the linked ParticipanteLicitacao, certificate type,
 * number, issue and validity dates, and identifiers, and validate. Its structure matches
 * ICertidaoConveniado, except for the participant type, the long competência and the absence of
 * codigoUnidadeAux.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;

public interface ICertidaoParticipanteLicitacao {

	/**
	 * 2514 and 2515 are specific to this interface. The 2508 to 2511 block below repeats
	 * ICertidaoConveniado's values exactly.
	 */
	public static final long MSG_CERTIDAO_PARTICIPANTE_LICITACAO_ERRO_UNICIDADE = 2514L;

	public static final long MSG_CERTIDAO_PARTICIPANTE_LICITACAO_INSERIDO_SUCESSO = 2515L;

	public static final long MSG_DESCRICAO_TIPO_CERTIDAO_OBRIGATORIO = 2508L;

	public static final long MSG_NUMERO_CERTIDAO_OBRIGATORIO = 2509L;

	public static final long MSG_DATA_EMISSAO_CERTIDAO_OBRIGATORIA = 2510L;

	public static final long MSG_DATA_VALIDADE_CERTIDAO_OBRIGATORIA = 2511L;

	/**
	 * These two date codes, 2516 and 2517, are the bidding counterparts of ICertidaoConveniado's
	 * 2512 and 2513.
	 */
	public static final long MSG_DATA_EMISSAO_CERTIDAO_MAIOR_ABERTURA_CERTAME = 2516L;

	public static final long MSG_DATA_VALIDADE_CERTIDAO_MENOR_ABERTURA_CERTAME = 2517L;

	public static final long MSG_CERTIDAO_PARTICIPANTE_LICITACAO_ALTERADO_SUCESSO = 2536L;

	public static final long MSG_CERTIDAO_PARTICIPANTE_LICITACAO_EXCLUIDO_SUCESSO = 2537L;

	/*
	 * Exercicio
	 */
	public long getCompetencia();

	/**
	 * Competência is a long here but an int in ICertidaoConveniado and ICertidaoContratado. Code
	 * handling both needs a cast.
	 */
	public void setCompetencia(long competencia);

	/*
	 * DataEmissaoCertidao
	 */
	public java.util.Date getDataEmissaoCertidao();

	public void setDataEmissaoCertidao(java.util.Date dataEmissaoCertidao);

	/*
	 * DataValidade
	 */
	public java.util.Date getDataValidadeCertidao();

	public void setDataValidadeCertidao(java.util.Date dataValidadeCertidao);

	/*
	 * id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * NumeroCertidao
	 */
	public String getNumeroCertidao();

	public void setNumeroCertidao(String numeroCertidao);

	/*
	 * ParticipanteLicitacao
	 */
	public ParticipanteLicitacao getParticipanteLicitacao();

	/**
	 * ParticipanteLicitacao is the same type that ICadastroParticipanteLicitacao links to, so a
	 * bidder can carry both registrations and certificates.
	 */
	public void setParticipanteLicitacao(ParticipanteLicitacao participanteLicitacao);

	/*
	 * TipoCertidao
	 */
	public TipoCertidao getTipoCertidao();

	public void setTipoCertidao(TipoCertidao tipoCertidao);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Has no parameters and reports failure only through SfingeValidateException.
	 */
	public void validate() throws SfingeValidateException;
	
}
