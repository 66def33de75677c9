/*
 * Holds one report row as four string properties, a code, a description and two amounts, in a
 * mutable serializable bean. Unlike the other beans in this package, every field starts as the
 * empty string rather than null, so an unset field reads as "".
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioDespesaPorNatureza implements Serializable {

	private String codigo = "";
	private String descricao = "";
	private String vlEmpenhadoNoMes = "";
	private String vlEmpenhadoAteMes = "";

	public RelatorioDespesaPorNatureza() {
		super();
	}

	public RelatorioDespesaPorNatureza(String codigo, String descricao,
			String vlEmpenhadoNoMes, String vlEmpenhadoAteMes) {
		super();
		// Goes through the setters rather than assigning fields directly, so any logic later added
		// to a setter also runs at construction; a null argument still replaces the empty-string
		// default.
		this.setCodigo(codigo);
		this.setDescricao(descricao);
		this.setVlEmpenhadoNoMes(vlEmpenhadoNoMes);
		this.setVlEmpenhadoAteMes(vlEmpenhadoAteMes);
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

	public String getVlEmpenhadoAteMes() {
		return vlEmpenhadoAteMes;
	}

	public void setVlEmpenhadoAteMes(String vlEmpenhadoAteMes) {
		this.vlEmpenhadoAteMes = vlEmpenhadoAteMes;
	}

	public String getVlEmpenhadoNoMes() {
		return vlEmpenhadoNoMes;
	}

	public void setVlEmpenhadoNoMes(String vlEmpenhadoNoMes) {
		this.vlEmpenhadoNoMes = vlEmpenhadoNoMes;
	}

}
