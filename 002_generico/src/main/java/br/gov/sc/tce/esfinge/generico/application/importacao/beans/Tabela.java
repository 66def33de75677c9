/*
 * Holds one table's id, name, precedence number, basic-table flag and owning Sistema; each field
 * starts at zero, null or false until it is set.
 */
package br.gov.sc.tce.esfinge.generico.application.importacao.beans;

import java.io.Serializable;

/**
 * Tabela do sistema que entra na importação e na exportação, na ordem de numeroPrecedencia;
 * indicativoBasica marca as tabelas básicas.
 */
public class Tabela implements Serializable
{
	private long id = 0;

	private String nome = null;

	/**
	 * Defaults to 0, so tables that are never given a precedence share the same position in that
	 * ordering.
	 */
	private int numeroPrecedencia = 0;

	private boolean indicativoBasica = false;

	/**
	 * Owning system; null until set.
	 */
	private Sistema sistema;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getNumeroPrecedencia() {
		return numeroPrecedencia;
	}

	public void setNumeroPrecedencia(int numeroPrecedencia) {
		this.numeroPrecedencia = numeroPrecedencia;
	}

	public boolean isIndicativoBasica() {
		return indicativoBasica;
	}

	public void setIndicativoBasica(boolean indicativoBasica) {
		this.indicativoBasica = indicativoBasica;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public void setSistema(Sistema sistema) {
		this.sistema = sistema;
	}
}
