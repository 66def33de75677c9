/*
 * Holds one report row made of a code, a description and two amounts, and only stores and returns
 * these values. The amounts are kept as String, so whatever text the caller formatted comes back
 * unchanged and no arithmetic or rounding happens here.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioReceitaPorNatureza implements Serializable{

	/**
	 * A primitive int, so an unset code reads as 0 and cannot be told apart from a code that
	 * really is 0.
	 */
	private int codigoEspecificacaoReceita = 0;
	private String descricaoEspecificacaoReceita = null;
	/**
	 * Both amount fields start as null, and the no-argument constructor leaves them null until a
	 * setter runs.
	 */
	private String valorArrecadadoNoMes = null;
	private String valorArrecadadoAteNoMes = null;
	
	public RelatorioReceitaPorNatureza() {
		super();
	}
	
	/**
	 * Arguments are matched by position only, and the two amounts are adjacent String parameters,
	 * so swapping them still compiles.
	 */
	public RelatorioReceitaPorNatureza(int codigoEspecificacaoReceita,
			String descricaoEspecificacaoReceita, String valorArrecadadoNoMes,
			String valorArrecadadoAteNoMes) {
		super();
		this.codigoEspecificacaoReceita = codigoEspecificacaoReceita;
		this.descricaoEspecificacaoReceita = descricaoEspecificacaoReceita;
		this.valorArrecadadoNoMes = valorArrecadadoNoMes;
		this.valorArrecadadoAteNoMes = valorArrecadadoAteNoMes;
	}
	public int getCodigoEspecificacaoReceita() {
		return codigoEspecificacaoReceita;
	}
	public void setCodigoEspecificacaoReceita(int codigoEspecificacaoReceita) {
		this.codigoEspecificacaoReceita = codigoEspecificacaoReceita;
	}
	public String getDescricaoEspecificacaoReceita() {
		return descricaoEspecificacaoReceita;
	}
	public void setDescricaoEspecificacaoReceita(
			String descricaoEspecificacaoReceita) {
		this.descricaoEspecificacaoReceita = descricaoEspecificacaoReceita;
	}
	public String getValorArrecadadoAteNoMes() {
		return valorArrecadadoAteNoMes;
	}
	public void setValorArrecadadoAteNoMes(String valorArrecadadoAteNoMes) {
		this.valorArrecadadoAteNoMes = valorArrecadadoAteNoMes;
	}
	public String getValorArrecadadoNoMes() {
		return valorArrecadadoNoMes;
	}
	public void setValorArrecadadoNoMes(String valorArrecadadoNoMes) {
		this.valorArrecadadoNoMes = valorArrecadadoNoMes;
	}
	
}
