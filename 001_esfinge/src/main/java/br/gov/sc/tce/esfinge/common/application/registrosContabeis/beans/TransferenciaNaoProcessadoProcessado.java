/*
 * A plain serializable bean holding an identifier, a date, a double value, an int competencia and
 * a link to one RestosAPagar. It also has an identificadorUnidadeGestora kept apart from the main
 * identifier. Unlike the basic-table classes beside it, it stores every field itself and has no
 * list-row methods.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.util.Date;

public class TransferenciaNaoProcessadoProcessado implements java.io.Serializable, IObjectIdentifier, INaoprocesparaproces{
	
	private int identificador;
	/**
	 * Typed as java.util.Date, while the sibling beans use java.sql.Date. A java.sql.Date can be
	 * stored here, but a value read back is typed as java.util.Date.
	 */
	private Date datatransferencia;
	private double valortransferencia;
	private int competencia;

	/**
	 * Null until it is set through a constructor or setRestosapagar; nothing here checks it.
	 */
	private RestosAPagar restosapagar = null;
	/**
	 * No constructor sets it, so it reads 0 until its setter runs.
	 */
	private int identificadorUnidadeGestora = 0;



	public TransferenciaNaoProcessadoProcessado() {
	}

	/**
	 * Leaves competencia at 0. Use the five-argument form to set it.
	 */
	public TransferenciaNaoProcessadoProcessado(
			int identificador,
			Date datatransferencia,
			double valortransferencia,
			RestosAPagar restosapagar) {
		this.setIdentificador(identificador);
		this.setDatatransferencia(datatransferencia);
		this.setValortransferencia(valortransferencia);
		this.setRestosapagar(restosapagar);
	}

	public TransferenciaNaoProcessadoProcessado(
			int identificador,
			Date datatransferencia,
			double valortransferencia,
			int competencia,
			RestosAPagar restosapagar) {
		this.setIdentificador(identificador);
		this.setDatatransferencia(datatransferencia);
		this.setValortransferencia(valortransferencia);
		this.setCompetencia(competencia);
		this.setRestosapagar(restosapagar);
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDatatransferencia() {
		return datatransferencia;
	}

	public void setDatatransferencia(Date datatransferencia) {
		this.datatransferencia = datatransferencia;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public RestosAPagar getRestosapagar() {
		return restosapagar;
	}

	public void setRestosapagar(RestosAPagar restosapagar) {
		this.restosapagar = restosapagar;
	}

	public double getValortransferencia() {
		return valortransferencia;
	}

	public void setValortransferencia(double valortransferencia) {
		this.valortransferencia = valortransferencia;
	}
	
	/**
	 * Names the field read by getIdentificador, not identificadorUnidadeGestora.
	 */
	public String getIdentificadorAttributeName(){
		return "identificador";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
}
