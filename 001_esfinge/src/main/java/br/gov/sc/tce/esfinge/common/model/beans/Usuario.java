package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;

/**
 * Usuário que opera o programa; o nome vai nos registros de exportação e remessa.
 */
public class Usuario implements Serializable
{
	private String nome = null;

	public Usuario(String nome)
	{
		// The name is fixed at construction, since there is no setter, and null is accepted.
		this.nome = nome;
	}

	public String getNome()
	{
		return this.nome;
	}
}
