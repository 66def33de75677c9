/*
 * Holds one certidão attached to a Contrato: its TipoCertidao, number, issue and validity dates,
 * and competencia. Setters fill it, then validate checks type, number and each date in that order,
 * throwing SfingeValidateException with the first failing message. The id field backs both
 * getId/setId and the int IObjectIdentifier accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCertidao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class CertidaoContratado implements Serializable, IObjectIdentifier, ICertidaoContratado {
	private long id; 
	/**
	 * These explicit null starts equal Java's field defaults, so validate treats a fresh object as
	 * lacking its number and dates.
	 */
	private String numeroCertidao=null;
	private Date dataEmissaoCertidao=null;
	private Date dataValidadeCertidao=null;
	private int competencia;
	private Contrato contrato;
	private TipoCertidao tipoCertidao;
	private int identificadorUnidadeGestora;
	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Contrato getContrato() {
		return contrato;
	}

	public void setContrato(Contrato contrato) {
		this.contrato = contrato;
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
	 * contrato and competencia are not checked here. Only type, number and the two dates are
	 * required.
	 */
	public void validate() throws SfingeValidateException {
		
		// Only null is rejected, so a TipoCertidao whose id is 0 passes this check.
		if(this.tipoCertidao==null){
			throw new SfingeValidateException(MSG_TIPO_CERTIDAO_OBRIGATORIO);
		}
		
		// No trim is applied, so a number made only of spaces passes.
		if(this.numeroCertidao == null || this.numeroCertidao.equals(""))
			throw new SfingeValidateException(MSG_NUMERO_CERTIDAO_OBRIGATORIO);
		
		if (this.dataEmissaoCertidao == null)
			throw new SfingeValidateException(MSG_DATA_EMISSAO_OBRIGATORIO);
		if(this.dataEmissaoCertidao!=null){
			DateUtils.verificarData(dataEmissaoCertidao, "Emissão da certidão");
		}

		// The validity date is required and checked on its own, not compared with the issue date.
		if (this.dataValidadeCertidao == null)
			throw new SfingeValidateException(MSG_DATA_VALIDADE_OBRIGATORIO);
		if(this.dataValidadeCertidao!=null){
			DateUtils.verificarData(dataValidadeCertidao, "Validade Certidão");
		}

	}

	public TipoCertidao getTipoCertidao() {
		return tipoCertidao;
	}

	public void setTipoCertidao(TipoCertidao tipoCertidao) {
		this.tipoCertidao = tipoCertidao;
	}


}
