/*
 * Holds one publication of a TextoJuridico: the text it belongs to, its date and the unidade
 * gestora id, with a long id that the IObjectIdentifier methods read and write as an int.
 */
package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Publicação de um texto jurídico (tabela Publicidade, ligada ao texto por identificadorTextoJuridico).
 */
public class Publicidade implements Serializable, IObjectIdentifier
{
	/**
	 * Stays 0 until an id is assigned.
	 */
	private long id = 0;

	private TextoJuridico textoJuridico;

	private Date dataPublicacao = null;

	private int identificadorUnidadeGestora = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The cast keeps only the low 32 bits, so an id of 2147483648 comes back as -2147483648.
	 */
	public int getIdentificador() {
		return (int)id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Names the field that getId and setId read and write.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}

	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}

	public Date getDataPublicacao() {
		return dataPublicacao;
	}

	public void setDataPublicacao(Date dataPublicacao) {
		this.dataPublicacao = dataPublicacao;
	}
}
