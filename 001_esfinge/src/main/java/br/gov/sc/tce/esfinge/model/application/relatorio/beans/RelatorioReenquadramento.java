/*
 * Carries one report row about an act: a registration number, plus a current and an earlier set of
 * quadro-type code, cargo code and cargo start date. A row is built either at once with the
 * ten-argument constructor, or empty and then filled through the setters. No field is checked
 * against another, so a row can hold any mix of current and earlier values, including ones left at
 * their defaults. Every field is a String, a Date or a long, so each stays serializable with the
 * class. The public no-argument constructor and the get/set pairs are what bean-property tools
 * need to fill and read an instance by name.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioReenquadramento  implements Serializable{
	
	private String numeroAto 									= null;
	private Date dataInicioVigenciaAto							= null;
	private Date dataPublicacao									= null;
	private String numeroMatricula								= null;
	/**
	 * codigoTipoQuadro and codigoTipoQuadroAnterior are primitive long, so an unset value reads as
	 * 0 rather than null.
	 */
	private long codigoTipoQuadro								= 0;
	private String codigoCargo									= null;
	private Date dataInicioVigenciaCargo						= null;
	private long codigoTipoQuadroAnterior						= 0;
	private String codigoCargoAnterior							= null; 
	/**
	 * Each Date field holds the caller's object itself. The setter stores the reference and the
	 * getter returns it, so a later change to that Date also changes this row.
	 */
	private Date dataInicioVigenciaCargoAnterior				= null;
	
	public RelatorioReenquadramento() {
		super();
	}
	/**
	 * The ten arguments are matched by position. codigoTipoQuadro and codigoTipoQuadroAnterior are
	 * both long, and current and earlier cargo codes and dates share types, so passing a current
	 * value in an earlier slot compiles and shows up only in the report.
	 */
	public RelatorioReenquadramento(String numeroAto,
			Date dataInicioVigenciaAto, Date dataPublicacao,
			String numeroMatricula, long codigoTipoQuadro,
			String codigoCargo, Date dataInicioVigenciaCargo,
			long codigoTipoQuadroAnterior, String codigoCargoAnterior,
			Date dataInicioVigenciaCargoAnterior) {
		super();
		this.numeroAto = numeroAto;
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
		this.dataPublicacao = dataPublicacao;
		this.numeroMatricula = numeroMatricula;
		this.codigoTipoQuadro = codigoTipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoTipoQuadroAnterior = codigoTipoQuadroAnterior;
		this.codigoCargoAnterior = codigoCargoAnterior;
		this.dataInicioVigenciaCargoAnterior = dataInicioVigenciaCargoAnterior;
	}
	public String getCodigoCargo() {
		return codigoCargo;
	}
	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}
	public String getCodigoCargoAnterior() {
		return codigoCargoAnterior;
	}
	public void setCodigoCargoAnterior(String codigoCargoAnterior) {
		this.codigoCargoAnterior = codigoCargoAnterior;
	}
	public long getCodigoTipoQuadro() {
		return codigoTipoQuadro;
	}
	public void setCodigoTipoQuadro(long codigoTipoQuadro) {
		this.codigoTipoQuadro = codigoTipoQuadro;
	}
	public long getCodigoTipoQuadroAnterior() {
		return codigoTipoQuadroAnterior;
	}
	public void setCodigoTipoQuadroAnterior(long codigoTipoQuadroAnterior) {
		this.codigoTipoQuadroAnterior = codigoTipoQuadroAnterior;
	}
	public Date getDataInicioVigenciaAto() {
		return dataInicioVigenciaAto;
	}
	public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
		this.dataInicioVigenciaAto = dataInicioVigenciaAto;
	}
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	public Date getDataInicioVigenciaCargoAnterior() {
		return dataInicioVigenciaCargoAnterior;
	}
	public void setDataInicioVigenciaCargoAnterior(
			Date dataInicioVigenciaCargoAnterior) {
		this.dataInicioVigenciaCargoAnterior = dataInicioVigenciaCargoAnterior;
	}
	public Date getDataPublicacao() {
		return dataPublicacao;
	}
	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}
	public String getNumeroAto() {
		return numeroAto;
	}
	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}
	public String getNumeroMatricula() {
		return numeroMatricula;
	}
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}
	
	
	
	
}
