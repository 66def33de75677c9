/*
 * Describes a legal text of a unidade gestora: its number, ementa, type and nature. It also acts
 * as a row of a list table: getColumnNamesForTable gives three column labels and getValuesForTable
 * gives the type description, number and ementa, in the same order as the widths in
 * TAMANHO_COLUNAS. The id is kept as a long and is exposed as an int through the IObjectIdentifier
 * methods.
 */
package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoNatureza;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoTextoJuridico;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

/**
 * Texto jurídico (lei, decreto, edital, contrato...) de uma unidade gestora, a que os atos se
 * referem pelo número da legislação.
 */
public class TextoJuridico implements Serializable, IObjectIdentifier, IListTableObject
{
	/**
	 * Larguras das colunas da lista de textos jurídicos (tipo, número, ementa).
	 */
	public static final int[] TAMANHO_COLUNAS = { 300, 300, 400 };

	/**
	 * Stays 0 until an id is assigned; setIdentificador widens an int into it.
	 */
	private long id = 0;

	private String numeroLegislacao = null;

	private String ementa = null;

	private TipoTextoJuridico tipoTextoJuridico;

	private TipoNatureza tipoNatureza;

	private int identificadorUnidadeGestora = 0;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * The cast keeps only the low 32 bits, so an id of 4294967297 comes back as 1.
	 */
	public int getIdentificador() {
		return (int)id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getNumeroLegislacao() {
		return numeroLegislacao;
	}

	public void setNumeroLegislacao(String numeroLegislacao) {
		this.numeroLegislacao = numeroLegislacao;
	}

	public String getEmenta() {
		return ementa;
	}

	public void setEmenta(String ementa) {
		this.ementa = ementa;
	}

	public TipoTextoJuridico getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}

	public void setTipoTextoJuridico(TipoTextoJuridico tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}

	public TipoNatureza getTipoNatureza() {
		return tipoNatureza;
	}

	public void setTipoNatureza(TipoNatureza tipoNatureza) {
		this.tipoNatureza = tipoNatureza;
	}

	/**
	 * Same order and count as getValuesForTable and TAMANHO_COLUNAS, so changing one means
	 * changing the other two.
	 */
	public String[] getColumnNamesForTable() {
		return new String[] { "TextoJuridico.0", "TextoJuridico.1", "TextoJuridico.2" };
	}

	/**
	 * Tipo (descrição), número da legislação e ementa; um tipo ausente sai em branco.
	 */
	public String[] getValuesForTable() {
		// Only the type gets a fallback; numeroLegislacao and ementa are returned as stored, so
		// they can be null.
		return new String[] { this.tipoTextoJuridico == null ? "" : this.tipoTextoJuridico.getDescricao(),
				this.numeroLegislacao, this.ementa };
	}
}
