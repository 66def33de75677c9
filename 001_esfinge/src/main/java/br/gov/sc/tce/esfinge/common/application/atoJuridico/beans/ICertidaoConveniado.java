/*
 * Declares what an agreement participant's certificate record must offer. It has long constants
 * numbered 2506 to 2513 plus 2534 and 2535, get/set pairs for the linked ParticipanteConvenio,
 * certificate type, number, issue and validity dates, and identifiers, and validate. It is the
 * only certidão bean here with a String codigoUnidadeAux field.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;

/**
 * Bean que corresponde à classe de domínio CertidaoConveniado.
 * 
 * Gerencia os dados de uma certidão de conveniado
 * 
 */
public interface ICertidaoConveniado {

	/**
	 * 2508 to 2511 carry the same values and names as in ICertidaoParticipanteLicitacao, and 2508
	 * also matches ICertidaoContratado. These codes are shared across the interfaces, not unique
	 * to this one.
	 */
	public static final long MSG_CERTIDAOCONVENIADO_ERRO_UNICIDADE = 2506L;

	public static final long MSG_CERTIDAO_CONVENIADO_INSERIDO_SUCESSO = 2507L;

	public static final long MSG_DESCRICAO_TIPO_CERTIDAO_OBRIGATORIO = 2508L;

	public static final long MSG_NUMERO_CERTIDAO_OBRIGATORIO = 2509L;

	public static final long MSG_DATA_EMISSAO_CERTIDAO_OBRIGATORIA = 2510L;

	public static final long MSG_DATA_VALIDADE_CERTIDAO_OBRIGATORIA = 2511L;

	/**
	 * The two date-rule codes here refer to assinatura, while the matching ones in
	 * ICertidaoParticipanteLicitacao refer to abertura do certame. The codes differ even though
	 * the rule has the same form.
	 */
	public static final long MSG_DATA_EMISSAO_CERTIDAO_MAIOR_ASSINATURA = 2512L;

	public static final long MSG_DATA_VALIDADE_CERTIDAO_MENOR_ASSINATURA = 2513L;

	public static final long MSG_CERTIDAO_CONVENIADO_ALTERADO_SUCESSO = 2534L;

	public static final long MSG_CERTIDAO_CONVENIADO_EXCLUIDO_SUCESSO = 2535L;

	/*
	 * CodigoUnidadeAux
	 */
	public String getCodigoUnidadeAux();

	/**
	 * Typed as a String, unlike the int unit codes elsewhere in these beans.
	 */
	public void setCodigoUnidadeAux(String codigoUnidadeAux);

	/*
	 * Exercicio
	 */
	public int getCompetencia();

	public void setCompetencia(int competencia);

	/*
	 * DataEmissaoCertidao
	 */
	public java.util.Date getDataEmissaoCertidao();

	public void setDataEmissaoCertidao(java.util.Date dataEmissaoCertidao);

	/*
	 * DataValidadeCertidao
	 */
	public java.util.Date getDataValidadeCertidao();

	public void setDataValidadeCertidao(java.util.Date dataValidadeCertidao);

	/*
	 * Id
	 */
	public long getId();

	public void setId(long id);

	/*
	 * NumeroCertidao
	 */
	public String getNumeroCertidao();

	public void setNumeroCertidao(String numeroCertidao);

	/*
	 * ParticipanteConvenio
	 */
	public ParticipanteConvenio getParticipanteConvenio();

	/**
	 * Links the certificate to its agreement participant. ICertidaoParticipanteLicitacao uses
	 * ParticipanteLicitacao in this position, and ICertidaoContratado uses Contrato.
	 */
	public void setParticipanteConvenio(ParticipanteConvenio participanteConvenio);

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
	 * Takes no arguments and reports failure only through SfingeValidateException.
	 */
	public void validate() throws SfingeValidateException;
	
}
