/*
 * A plain serializable bean that keeps its own identifier, code, description and activation and
 * deactivation dates in fields, rather than in TabelaBasica like the classes around it. It also
 * carries two raw collections, tipomovimentodividas and tipomovimentobens. Tipomovimentodivida
 * points back to this class, but nothing here keeps the two sides in sync. It does not implement
 * IListTableObject, so it has no list-row methods.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class Tipooperacao implements Serializable, ITipooperacao {

	/**
	 * Fields default to 0 and null. An object built with the no-argument constructor reports
	 * identifier 0 and code 0 until they are set.
	 */
	private int identificador;
	private int codigotipooperacao;
	private String descricaotipooperacao;
	private Date dataativacao;
	private Date datadesativacao;
	private Collection tipomovimentodividas = new HashSet();
	private Collection tipomovimentobens = new HashSet();

	public Tipooperacao() { }
	
	/**
	 * Leaves datadesativacao null. Use the five-argument form to set it.
	 */
	public Tipooperacao(int identificador,int codigotipooperacao, String descricaotipooperacao, Date dataativacao) { 
		this.setIdentificador(identificador);
		this.setCodigotipooperacao(codigotipooperacao);
		this.setDescricaotipooperacao(descricaotipooperacao);
		this.setDataativacao(dataativacao);
		
	}

	public Tipooperacao(int identificador,
						int codigotipooperacao,
						String descricaotipooperacao,
						Date dataativacao,
						Date datadesativacao) {
		this.setIdentificador(identificador);
		this.setCodigotipooperacao(codigotipooperacao);
		this.setDescricaotipooperacao(descricaotipooperacao);
		this.setDataativacao(dataativacao);
		this.setDatadesativacao(datadesativacao);
	}

	public int getCodigotipooperacao() {
		return codigotipooperacao;
	}

	public void setCodigotipooperacao(int codigotipooperacao) {
		this.codigotipooperacao = codigotipooperacao;
	}

	public Date getDataativacao() {
		return dataativacao;
	}

	/**
	 * The accessors use lower-case "ativacao", unlike setDataAtivacao on the TabelaBasica
	 * subclasses, so the two kinds of class do not share date accessor names.
	 */
	public void setDataativacao(Date dataativacao) {
		this.dataativacao = dataativacao;
	}

	public Date getDatadesativacao() {
		return datadesativacao;
	}

	public void setDatadesativacao(Date datadesativacao) {
		this.datadesativacao = datadesativacao;
	}

	public String getDescricaotipooperacao() {
		return descricaotipooperacao;
	}

	public void setDescricaotipooperacao(String descricaotipooperacao) {
		this.descricaotipooperacao = descricaotipooperacao;
	}

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public Collection getTipomovimentobens() {
		return tipomovimentobens;
	}

	public void setTipomovimentobens(Collection tipomovimentobens) {
		this.tipomovimentobens = tipomovimentobens;
	}

	/**
	 * Returns the live set; changes made through it alter this object.
	 */
	public Collection getTipomovimentodividas() {
		return tipomovimentodividas;
	}

	public void setTipomovimentodividas(Collection tipomovimentodividas) {
		this.tipomovimentodividas = tipomovimentodividas;
	}

	/**
	 * Names the field that holds the identifier here, the same property name the basic-table
	 * classes report.
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
	}
}
