/*
 * Holds one account row of a balance listing: codigoConta and nomeConta plus eight amounts, a
 * Devedor and a Credor value for each of four columns (saldoExercicioAnterior, noMes,
 * acumuladoAteMes, saldoAtual). All ten values are Strings, so the object only carries text
 * supplied by its caller. It adds no totals and does not check that saldoAtual agrees with the
 * earlier columns.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioSaldosContabeis implements Serializable{

	/**
	 * All ten fields start at null, so a row made with the no-argument constructor returns null
	 * from each getter until its setter is called.
	 */
	private String codigoConta = null;
	private String nomeConta = null;
	private String saldoExercicioAnteriorDevedor = null;
	private String saldoExercicioAnteriorCredor = null;
	private String noMesDevedor = null;
	private String noMesCredor = null;
	private String acumuladoAteMesDevedor = null;
	private String acumuladoAteMesCredor = null;
	private String saldoAtualDevedor = null;
	private String saldoAtualCredor = null;
	
	
	public RelatorioSaldosContabeis(){
		
	}
	
	/**
	 * The parameters come in Devedor-then-Credor pairs, column by column, and all share the String
	 * type. Passing a pair in the opposite order still compiles but puts, for example, the Credor
	 * amount into saldoAtualDevedor, and no check here catches it.
	 */
	public RelatorioSaldosContabeis(
									 String codigoConta, String nomeConta, String saldoExercicioAnteriorDevedor, String saldoExercicioAnteriorCredor,
									 String noMesDevedor, String noMesCredor, String acumuladoAteMesDevedor,
									 String acumuladoAteMesCredor, String saldoAtualDevedor, String saldoAtualCredor
									){
		this.codigoConta = codigoConta;
		this.nomeConta = nomeConta;
		this.saldoExercicioAnteriorDevedor = saldoExercicioAnteriorDevedor;
		this.saldoExercicioAnteriorCredor = saldoExercicioAnteriorCredor;
		this.noMesDevedor = noMesDevedor;
		this.noMesCredor = noMesCredor;
		this.acumuladoAteMesDevedor = acumuladoAteMesDevedor;
		this.acumuladoAteMesCredor = acumuladoAteMesCredor;
		this.saldoAtualDevedor = saldoAtualDevedor;
		this.saldoAtualCredor = saldoAtualCredor;
	}
	
	public String getAcumuladoAteMesCredor() {
		return acumuladoAteMesCredor;
	}

	public void setAcumuladoAteMesCredor(String acumuladoAteMesCredor) {
		this.acumuladoAteMesCredor = acumuladoAteMesCredor;
	}

	public String getAcumuladoAteMesDevedor() {
		return acumuladoAteMesDevedor;
	}

	public void setAcumuladoAteMesDevedor(String acumuladoAteMesDevedor) {
		this.acumuladoAteMesDevedor = acumuladoAteMesDevedor;
	}

	public String getNomeConta() {
		return nomeConta;
	}

	public void setNomeConta(String nomeConta) {
		this.nomeConta = nomeConta;
	}

	public String getNoMesCredor() {
		return noMesCredor;
	}

	public void setNoMesCredor(String noMesCredor) {
		this.noMesCredor = noMesCredor;
	}

	public String getNoMesDevedor() {
		return noMesDevedor;
	}

	public void setNoMesDevedor(String noMesDevedor) {
		this.noMesDevedor = noMesDevedor;
	}

	public String getSaldoAtualCredor() {
		return saldoAtualCredor;
	}

	public void setSaldoAtualCredor(String saldoAtualCredor) {
		this.saldoAtualCredor = saldoAtualCredor;
	}

	public String getSaldoAtualDevedor() {
		return saldoAtualDevedor;
	}

	public void setSaldoAtualDevedor(String saldoAtualDevedor) {
		this.saldoAtualDevedor = saldoAtualDevedor;
	}

	public String getSaldoExercicioAnteriorCredor() {
		return saldoExercicioAnteriorCredor;
	}

	public void setSaldoExercicioAnteriorCredor(String saldoExercicioAnteriorCredor) {
		this.saldoExercicioAnteriorCredor = saldoExercicioAnteriorCredor;
	}

	public String getSaldoExercicioAnteriorDevedor() {
		return saldoExercicioAnteriorDevedor;
	}

	public void setSaldoExercicioAnteriorDevedor(
			String saldoExercicioAnteriorDevedor) {
		this.saldoExercicioAnteriorDevedor = saldoExercicioAnteriorDevedor;
	}

	public String getCodigoConta() {
		return codigoConta;
	}

	public void setCodigoConta(String codigoConta) {
		this.codigoConta = codigoConta;
	}
	
	
	
}
