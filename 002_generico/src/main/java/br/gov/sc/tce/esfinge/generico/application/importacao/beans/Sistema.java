package br.gov.sc.tce.esfinge.generico.application.importacao.beans;

import java.io.Serializable;

/**
 * Sistema a que pertencem as tabelas da importação.
 */
public class Sistema implements Serializable
{
	/**
	 * Stays 0 until set.
	 */
	private long id = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
