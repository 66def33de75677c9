/*
 * Serializable bean that pairs one Servidor with one Cargo under a long id; the setters store the
 * references as given, without checks, so either side may be null.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;

/**
 * Vínculo de um servidor com um cargo (tabela Vinculo: identificadorServidor, identificadorCargo).
 */
public class Vinculo implements Serializable
{
	/**
	 * Stays zero until setId is called.
	 */
	private long id = 0;

	private Servidor servidor;

	private Cargo cargo;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Servidor getServidor() {
		return servidor;
	}

	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}
}
