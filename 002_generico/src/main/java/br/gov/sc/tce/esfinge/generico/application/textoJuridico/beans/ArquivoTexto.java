/*
 * Plain bean linking a file name and its NaturezaArquivoTexto to a TextoJuridico, tagged with a
 * competence and a management unit, with its long id exposed through the int-based
 * IObjectIdentifier methods.
 */
package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.NaturezaArquivoTexto;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Arquivo anexado a um texto jurídico, com a sua natureza e a competência em que foi informado.
 */
public class ArquivoTexto implements Serializable, IObjectIdentifier
{
	/**
	 * Primary key shared by getId and the int identificador accessors.
	 */
	private long id = 0;

	/**
	 * Owning legal text; null until set.
	 */
	private TextoJuridico textoJuridico;

	private String nomeArquivo = null;

	private NaturezaArquivoTexto naturezaArquivoTexto;

	private int competencia = 0;

	private int identificadorUnidadeGestora = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Narrows the long id to int, so the value survives a set and get only within int range.
	 */
	public int getIdentificador() {
		return (int)id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Names the long id field rather than the int view.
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

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public NaturezaArquivoTexto getNaturezaArquivoTexto() {
		return naturezaArquivoTexto;
	}

	public void setNaturezaArquivoTexto(NaturezaArquivoTexto naturezaArquivoTexto) {
		this.naturezaArquivoTexto = naturezaArquivoTexto;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}
}
