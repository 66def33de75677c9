/*
 * Holds one report record of seven properties in a mutable, serializable bean: five strings, an
 * int code and one Date. The amounts are kept as strings, so the bean neither parses nor rounds
 * them, and comparisons or totals must convert them first. It is built either empty and filled by
 * setters or in one call through the full constructor.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDivida implements Serializable {

	private String numeroContrato = null;
	private String numeroCnpjContratado = null;
	/**
	 * Defaults to 0 when left unset, so a bean made with the no-arg constructor cannot tell an
	 * explicit 0 from a missing value.
	 */
	private int tipoDivida = 0;
	private String numeroLeiAutorizativa = null;
	private Date dataLeiAutorizativa = null;
	private String valorAutorizado = null;
	private String valorContratado = null;

	public RelatorioDivida() {
		super();
	}

	/**
	 * Assigns each of its seven arguments directly with no null or format checks. The last two
	 * parameters are adjacent Strings, so swapping them compiles silently.
	 */
	public RelatorioDivida(String numeroContrato, String numeroCnpjContratado,
			int tipoDivida, String numeroLeiAutorizativa,
			Date dataLeiAutorizativa, String valorAutorizado,
			String valorContratado) {
		super();
		this.numeroContrato = numeroContrato;
		this.numeroCnpjContratado = numeroCnpjContratado;
		this.tipoDivida = tipoDivida;
		this.numeroLeiAutorizativa = numeroLeiAutorizativa;
		this.dataLeiAutorizativa = dataLeiAutorizativa;
		this.valorAutorizado = valorAutorizado;
		this.valorContratado = valorContratado;
	}

	public Date getDataLeiAutorizativa() {
		return dataLeiAutorizativa;
	}

	/**
	 * Stores the caller's Date instance itself, not a copy, so later changes to that object show
	 * up here as well.
	 */
	public void setDataLeiAutorizativa(Date dataLeiAutorizativa) {
		this.dataLeiAutorizativa = dataLeiAutorizativa;
	}

	public String getNumeroCnpjContratado() {
		return numeroCnpjContratado;
	}

	public void setNumeroCnpjContratado(String numeroCnpjContratado) {
		this.numeroCnpjContratado = numeroCnpjContratado;
	}

	public String getNumeroContrato() {
		return numeroContrato;
	}

	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}

	public String getNumeroLeiAutorizativa() {
		return numeroLeiAutorizativa;
	}

	public void setNumeroLeiAutorizativa(String numeroLeiAutorizativa) {
		this.numeroLeiAutorizativa = numeroLeiAutorizativa;
	}

	public int getTipoDivida() {
		return tipoDivida;
	}

	public void setTipoDivida(int tipoDivida) {
		this.tipoDivida = tipoDivida;
	}

	public String getValorAutorizado() {
		return valorAutorizado;
	}

	public void setValorAutorizado(String valorAutorizado) {
		this.valorAutorizado = valorAutorizado;
	}

	public String getValorContratado() {
		return valorContratado;
	}

	public void setValorContratado(String valorContratado) {
		this.valorContratado = valorContratado;
	}

}
