/*
 * Declares what a contractor's certificate record must offer. It has long constants mostly
 * numbered 2901 to 2909, get/set pairs for the linked Contrato, the certificate type, number,
 * issue and validity dates, and identifiers, and validate. The Contrato reference ties each
 * certificate to one contract; the same shape is repeated for agreement participants and bidders
 * in the next two interfaces.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;

/**
 * Bean que corresponde à classe de domínio CertidaoContratado.
 * 
 * gerencia os dados de uma certidão de contratado
 * 
 */
public interface ICertidaoContratado {

	public static final long MSG_NUMERO_CERTIDAO_OBRIGATORIO = 2901L;

	public static final long MSG_DATA_EMISSAO_OBRIGATORIO = 2902L;

	public static final long MSG_DATA_VALIDADE_OBRIGATORIO = 2903L;

	public static final long MSG_DATA_ASSINATURA_INVALIDO = 2904L;

	public static final long MSG_CERTIDAO_CONTRATADO_INSERIDO_SUCESSO = 2905L;

	public static final long MSG_CERTIDAO_CONTRATADO_ERRO_UNICIDADE = 2906L;

	public static final long MSG_ALTERADO_SUCESSO = 2907L;

	public static final long MSG_EXCLUIDO_SUCESSO = 2908L;

	public static final long MSG_DATA_VALIDADE_MENOR_DATA_ASSINATURA = 2909L;

	/**
	 * 2508 sits outside this interface's 2901 to 2909 run. It equals the tipo-certidão constant in
	 * ICertidaoConveniado and ICertidaoParticipanteLicitacao, so changing it here alone would
	 * split a value the three now share.
	 */
	public static final long MSG_TIPO_CERTIDAO_OBRIGATORIO = 2508L;


	/*
	 * Exercicio
	 */
	public int getCompetencia();

	/**
	 * Competência is an int here, as in ICertidaoConveniado, but a long in
	 * ICertidaoParticipanteLicitacao.
	 */
	public void setCompetencia(int competencia);

	/*
	 * Contrato
	 */
	public Contrato getContrato();

	public void setContrato(Contrato contrato);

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
	 * TipoCertidao
	 */
	public TipoCertidao getTipoCertidao();

	/**
	 * TipoCertidao comes from the tabelabasico reference classes, the same type used by the other
	 * two certidão interfaces.
	 */
	public void setTipoCertidao(TipoCertidao tipoCertidao);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public String getIdentificadorAttributeName();

	public int getIdentificadorUnidadeGestora();

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Has no parameters and signals failure only by throwing SfingeValidateException.
	 */
	public void validate() throws SfingeValidateException;
	
}
