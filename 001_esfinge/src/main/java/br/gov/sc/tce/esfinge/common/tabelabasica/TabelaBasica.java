package br.gov.sc.tce.esfinge.common.tabelabasica;

import java.io.Serializable;
import java.util.Date;

/**
 * Linha de uma tabela básica: identificador, código, descrição e o período em que vale
 * (data de ativação e data de desativação; nula = sem limite).
 */
public class TabelaBasica implements Serializable {

	private int identificador;

	private int codigo;

	private String descricao;

	private Date dataAtivacao;

	private Date dataDesativacao;

	public TabelaBasica() {
	}

	public TabelaBasica(int identificador) {
		this.identificador = identificador;
	}

	/**
	 * Identificador da linha (o mesmo de getIdentificador), como as telas e as consultas o pedem.
	 */
	public long getId() {
		// Widens the int identifier; id and identificador are the same field.
		return identificador;
	}

	public void setId(long id) {
		// The cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE does not survive a
		// round trip.
		this.identificador = (int) id;
	}

	/**
	 * Colunas da lista de uma tabela básica: código e descrição.
	 */
	public String[] getColumnNamesForTable() {
		// Subclasses must return their values in this same order, code first and then description.
		return new String[] {"TabelaBasica.list.codigo", "TabelaBasica.list.descricao"};
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Date getDataAtivacao() {
		return dataAtivacao;
	}

	public void setDataAtivacao(Date dataAtivacao) {
		this.dataAtivacao = dataAtivacao;
	}

	public Date getDataDesativacao() {
		return dataDesativacao;
	}

	public void setDataDesativacao(Date dataDesativacao) {
		this.dataDesativacao = dataDesativacao;
	}
}
