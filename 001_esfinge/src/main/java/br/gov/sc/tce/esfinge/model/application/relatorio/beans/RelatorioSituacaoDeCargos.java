/*
 * Holds a codigo and descricao pair and two long counts for one report line. No difference, ratio
 * or check between the counts is computed here.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioSituacaoDeCargos implements Serializable {
	/**
	 * The text fields default to the empty string instead of null, so a no-argument instance
	 * returns "" from getCodigo and getDescricao. The constructor and setters still accept null.
	 */
	private String codigo			= "";
	private String descricao 		= "";
	private long qtdVagasFixadasLei = 0;
	private long qtdVagasOcupadas	= 0;

	public RelatorioSituacaoDeCargos () {}
	
	/**
	 * Fills the fields through the setters and does not compare the counts, so qtdVagasOcupadas
	 * may exceed qtdVagasFixadasLei or be negative.
	 */
	public RelatorioSituacaoDeCargos(String codigo, String descricao, 
									 long qtdVagasFixadasLei,
								     long qtdVagasOcupadas) 
	{
		this.setCodigo(codigo);
		this.setDescricao(descricao);
		this.setQtdVagasFixadasLei(qtdVagasFixadasLei);
		this.setQtdVagasOcupadas(qtdVagasOcupadas);
	}
	
	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public long getQtdVagasFixadasLei() {
		return qtdVagasFixadasLei;
	}
	public void setQtdVagasFixadasLei(long qtdVagasFixadasLei) {
		this.qtdVagasFixadasLei = qtdVagasFixadasLei;
	}
	public long getQtdVagasOcupadas() {
		return qtdVagasOcupadas;
	}
	public void setQtdVagasOcupadas(long qtdVagasOcupadas) {
		this.qtdVagasOcupadas = qtdVagasOcupadas;
	}
	
}
