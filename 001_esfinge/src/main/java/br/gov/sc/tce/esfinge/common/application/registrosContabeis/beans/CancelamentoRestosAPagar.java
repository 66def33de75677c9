/*
 * Serializable bean for the cancellation of a RestosAPagar entry, holding the date, a reason text,
 * processed and unprocessed amounts, a period and the owning management unit. Both constructors
 * take a java.sql.Date and pass every value through the setters. They differ only in whether the
 * period is set: the shorter one leaves it at zero.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class CancelamentoRestosAPagar implements Serializable, IObjectIdentifier, ICancelamentoRestosAPagar {

	private int identificador;
	private Date datacancelamento;
	private String descricaomotivocancelamento;
	private double valorprocessado;
	private double valornaoprocessado;
	private int competencia;
	private RestosAPagar restosapagar        = null;
	/**
	 * Defaults to 0 and no constructor sets it; callers assign it through the setter.
	 */
	private int identificadorUnidadeGestora = 0;

	public CancelamentoRestosAPagar() {		
	}

  public CancelamentoRestosAPagar(int identifi, java.sql.Date datacancel,
	  String descrmotivocancel, double valorproce,
	  double ovalorproce, RestosAPagar     restos) {
	super();
	setIdentificador(identifi);
	setDatacancelamento(datacancel);
	setDescricaomotivocancelamento(descrmotivocancel);
	setValorprocessado(valorproce);
	setValornaoprocessado(ovalorproce);
	setRestosapagar(restos);
  }

  public CancelamentoRestosAPagar(int identificador,
	  java.sql.Date datacancelamento, String descricaomotivocancelamento,
	  double valorprocessado, double valornaoprocessado, int competencia,
	  RestosAPagar restosapagar) {
	super();
	setIdentificador(identificador);
	setDatacancelamento(datacancelamento);
	setDescricaomotivocancelamento(descricaomotivocancelamento);
	setValorprocessado(valorprocessado);
	setValornaoprocessado(valornaoprocessado);
	setCompetencia(competencia);
	setRestosapagar(restosapagar);
  	}


public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * Declared as java.util.Date, but it returns whatever object was stored, which is a
	 * java.sql.Date when either constructor was used.
	 */
	public Date getDatacancelamento() {
		return datacancelamento;
	}

	
	//Datas do tipo java.sql.Date sao armazenadas
	public void setDatacancelamento(java.sql.Date datacancelamento) {
			this.datacancelamento = datacancelamento;
	}

	/**
	 * Overload for a plain java.util.Date. Because java.sql.Date extends it, overload resolution
	 * picks the java.sql.Date version only when the argument's static type is java.sql.Date, and
	 * both versions store into the same field.
	 */
	public void setDatacancelamento(Date datacancelamento) {
			this.datacancelamento = datacancelamento;
	}

	public String getDescricaomotivocancelamento() {
		return descricaomotivocancelamento;
	}

	public void setDescricaomotivocancelamento(String descricaomotivocancelamento) {
		this.descricaomotivocancelamento = descricaomotivocancelamento;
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

	public double getValornaoprocessado() {
		return valornaoprocessado;
	}

	public void setValornaoprocessado(double valornaoprocessado) {
		this.valornaoprocessado = valornaoprocessado;
	}

	public double getValorprocessado() {
		return valorprocessado;
	}

	public void setValorprocessado(double valorprocessado) {
		this.valorprocessado = valorprocessado;
	}

	/**
	 * Names the int key field, the same name the other identificador-keyed beans return.
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}




}
