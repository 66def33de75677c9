/*
 * Holds one certidão for a ParticipanteConvenio: type, number, issue and validity dates,
 * competencia and an auxiliary unit code string. Setters fill it, then validate checks type,
 * number and the two dates in that order, throwing SfingeValidateException with the first failing
 * message. The long id also serves the int-based IObjectIdentifier accessors through a narrowing
 * cast.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class CertidaoConveniado implements Serializable, IObjectIdentifier, ICertidaoConveniado {
	private long id;
	private String numeroCertidao;	
	private Date dataEmissaoCertidao;
	private Date dataValidadeCertidao;
	private int competencia;
	
	private ParticipanteConvenio participanteConvenio;
	/**
	 * Fully qualified, but it names the same TipoCertidao class that is imported, so the getter
	 * and setter use this field unchanged.
	 */
	private br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao tipoCertidao;
	
	private int identificadorUnidadeGestora;
	
	/**
	 * Starts null and is reached only through its getter and setter. validate ignores it.
	 */
	private String codigoUnidadeAux=null;

	public String getCodigoUnidadeAux() {
		return codigoUnidadeAux;
	}

	public void setCodigoUnidadeAux(String codigoUnidadeAux) {
		this.codigoUnidadeAux = codigoUnidadeAux;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataEmissaoCertidao() {
		return dataEmissaoCertidao;
	}

	public void setDataEmissaoCertidao(Date dataEmissaoCertidao) {
		this.dataEmissaoCertidao = dataEmissaoCertidao;
	}

	public Date getDataValidadeCertidao() {
		return dataValidadeCertidao;
	}

	public void setDataValidadeCertidao(Date dataValidadeCertidao) {
		this.dataValidadeCertidao = dataValidadeCertidao;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumeroCertidao() {
		return numeroCertidao;
	}

	public void setNumeroCertidao(String numeroCertidao) {
		this.numeroCertidao = numeroCertidao;
	}

	public ParticipanteConvenio getParticipanteConvenio() {
		return participanteConvenio;
	}

	public void setParticipanteConvenio(ParticipanteConvenio participanteConvenio) {
		this.participanteConvenio = participanteConvenio;
	}

	public TipoCertidao getTipoCertidao() {
		return tipoCertidao;
	}

	public void setTipoCertidao(TipoCertidao tipoCertidao) {
		this.tipoCertidao = tipoCertidao;
	}

	/**
	 * Casting the long id to int wraps values beyond the int range.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * participanteConvenio, competencia and codigoUnidadeAux are not checked. Only the first
	 * failing rule is reported.
	 */
	public void validate() throws SfingeValidateException {
		
		// A null type and a type with id 0 get the same message. The else keeps getId from running
		// on null.
		if (this.tipoCertidao == null)
			throw new SfingeValidateException(MSG_DESCRICAO_TIPO_CERTIDAO_OBRIGATORIO);
		else if (this.tipoCertidao.getId() == 0)
			throw new SfingeValidateException(MSG_DESCRICAO_TIPO_CERTIDAO_OBRIGATORIO);
		
		// No trim is applied, so a number such as "   " passes.
		if (this.numeroCertidao==null || this.numeroCertidao.equals(""))
			throw new SfingeValidateException(MSG_NUMERO_CERTIDAO_OBRIGATORIO);

		if (this.dataEmissaoCertidao == null)
			throw new SfingeValidateException(MSG_DATA_EMISSAO_CERTIDAO_OBRIGATORIA);
		if(this.dataEmissaoCertidao!=null){
			DateUtils.verificarData(dataEmissaoCertidao, "Emissão Certidão");
		}

		// Required and checked independently of the issue date. The two dates are not compared
		// with each other.
		if (this.dataValidadeCertidao == null)
			throw new SfingeValidateException(MSG_DATA_VALIDADE_CERTIDAO_OBRIGATORIA);
		if(this.dataValidadeCertidao!=null){
			DateUtils.verificarData(dataValidadeCertidao, "Validade Certidão");
		}	
	}	
}
