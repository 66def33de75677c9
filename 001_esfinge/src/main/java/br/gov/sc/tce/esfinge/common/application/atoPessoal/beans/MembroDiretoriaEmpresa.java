/*
 * Holds one board member's data (CPF, name, office, term dates, three money amounts) and its link
 * to a DiretoriaEmpresa, and checks that data in validate. validate needs setDataCompetencia to
 * have been called first with a date string in year-month-day order. It converts the dates to
 * yyyyMMdd numbers so that comparing longs follows calendar order. The checks stop at the first
 * failure, and each failure throws SfingeValidateException with one of the class constants.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.text.SimpleDateFormat;
import java.util.Date;

import java.io.Serializable;

/**
 * Membro da diretoria de uma empresa.
 */
public class MembroDiretoriaEmpresa implements Serializable {
	
	private long id;	
	private long numeroCpf;
	private Date dataPosse;
	private Date dataRenunciaTerminoMandato;
	private String nomeMembro;
	private String descricaoCargo;
	private double valorHonorarios;
	private double valorVerbaRepresentacao;
	private double valorOutrasVantagens;
	/**
	 * A numeric competence; validate does not read it and uses the dataCompetencia string instead.
	 */
	private long competencia;
	private DiretoriaEmpresa diretoriaEmpresa;
	/**
	 * A text date with no getter; validate reads characters 0-3, 5-6 and 8-9 of it, so it needs at
	 * least ten characters in year, separator, month, separator, day order.
	 */
	private String dataCompetencia;
	
	/** Erro de unicidade na tabela membro diretoria empresa */
	public static final long MSG_MEMBRO_DIRETORIA_EMPRESA_ERRO_UNICIDADE			= 2518L;
	public static final long MSG_MEMBRO_DIRETORIA_EMPRESA_INSERIDO_SUCESSO 			= 2519L;
	public static final long MSG_DATA_POSSE_OBRIGATORIA 				    		= 2520L;
	public static final long MSG_NUMERO_CPF_OBRIGATORIO				        		= 2521L;
	public static final long MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE		 		= 2522L;
	public static final long MSG_DATA_POSSE_MENOR_DATA_INICIO_GESTAO 				= 2523L;
	public static final long MSG_DATA_POSSE_MENOR_MES_COMPETENCIA 					= 2524L;
	public static final long MSG_NUMERO_CPF_INVALIDO 								= 2525L;

	public MembroDiretoriaEmpresa() {
		
	}
	
	public long getCompetencia() {
		return competencia;
	}
	
	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	public Date getDataPosse() {
		return dataPosse;
	}

	public void setDataPosse(Date dataPosse) {
		this.dataPosse = dataPosse;
	}

	public Date getDataRenunciaTerminoMandato() {
		return dataRenunciaTerminoMandato;
	}

	public void setDataRenunciaTerminoMandato(Date dataRenunciaTerminoMandato) {
		this.dataRenunciaTerminoMandato = dataRenunciaTerminoMandato;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	/**
	 * Lazily creates an empty DiretoriaEmpresa, so callers never get null here, but the first call
	 * replaces a null field with a new object.
	 */
	public DiretoriaEmpresa getDiretoriaEmpresa() {
	    if (this.diretoriaEmpresa == null) {
	        diretoriaEmpresa = new DiretoriaEmpresa();
	    }
		return diretoriaEmpresa;
	}

	public void setDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) {
		this.diretoriaEmpresa = diretoriaEmpresa;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNomeMembro() {
		return nomeMembro;
	}

	public void setNomeMembro(String nomeMembro) {
		this.nomeMembro = nomeMembro;
	}

	public long getNumeroCpf() {
		return numeroCpf;
	}

	public void setNumeroCpf(long numeroCpf) {
		this.numeroCpf = numeroCpf;
	}

	public double getValorHonorarios() {
		return valorHonorarios;
	}

	public void setValorHonorarios(double valorHonorarios) {
		this.valorHonorarios = valorHonorarios;
	}

	public double getValorOutrasVantagens() {
		return valorOutrasVantagens;
	}

	public void setValorOutrasVantagens(double valorOutrasVantagens) {
		this.valorOutrasVantagens = valorOutrasVantagens;
	}

	public double getValorVerbaRepresentacao() {
		return valorVerbaRepresentacao;
	}

	public void setValorVerbaRepresentacao(double valorVerbaRepresentacao) {
		this.valorVerbaRepresentacao = valorVerbaRepresentacao;
	}

	//---------------------------------------------------------------------

	public void setDataCompetencia(String dataCompetencia)
	{
		this.dataCompetencia = dataCompetencia;
	}
	
	/**
	 * The order matters: a missing possession date is reported before any CPF problem, and the
	 * competence string is only parsed after all the other checks pass.
	 */
	public void validate() throws SfingeValidateException {
		
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
		
		// validacao data de posse
		if( this.dataPosse == null )
			throw new SfingeValidateException( MSG_DATA_POSSE_OBRIGATORIA );		

		// Formatting as yyyyMMdd and parsing as a long turns, for example, 5 March 2008 into
		// 20080305; this drops the time of day, and numeric order then matches date order.
		long dtPosse = Long.parseLong( formatador.format( this.dataPosse ) ); 
		
		//validacao numero cpf
		if( this.numeroCpf == 0)
			throw new SfingeValidateException( MSG_NUMERO_CPF_OBRIGATORIO );
		
		// String.valueOf drops leading zeros, so a CPF that begins with 0 reaches Util.validaCPF
		// with fewer than eleven digits.
		if( !Util.validaCPF( String.valueOf(this.numeroCpf) ) )
			throw new SfingeValidateException( MSG_NUMERO_CPF_INVALIDO );		

		// The end-of-term date is optional; when present it may equal the possession date but not
		// fall before it.
		if (this.dataRenunciaTerminoMandato != null)
		{
			long dtRenunciaTerminoMandato = Long.parseLong( formatador.format( this.dataRenunciaTerminoMandato ) );
			if (dtRenunciaTerminoMandato < dtPosse )
			{
				throw new SfingeValidateException( MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE );		
			}
		}
		
		// Rebuilds the competence text as yyyyMMdd by skipping the separators, e.g. "2008-03-01"
		// becomes "20080301"; a null or shorter string throws a runtime exception instead of
		// SfingeValidateException.
		String dtCompetencia = new StringBuffer(
				String.valueOf(this.dataCompetencia.substring(0,4))).append(
						this.dataCompetencia.substring(5,7)).append(
						this.dataCompetencia.substring(8,10) )
					.toString();
		
		// With a competence of 20080301, a possession date of 20080228 throws, while 20080301 or
		// later passes.
		if ( dtPosse < Long.parseLong(dtCompetencia) )
		{
			throw new SfingeValidateException( MSG_DATA_POSSE_MENOR_MES_COMPETENCIA );
		}
		
	}
}
