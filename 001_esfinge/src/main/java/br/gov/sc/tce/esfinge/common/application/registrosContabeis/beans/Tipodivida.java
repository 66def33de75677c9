/*
 * Represents one debt-type lookup entry. It stores its id, code and description in TabelaBasica
 * and exposes them under table-specific names mapped by XDoclet @hibernate tags to the tipodivida
 * table. It also holds a one-to-many collection of Divida keyed by identificadortipodivida.
 * getColumnNamesForTable and getValuesForTable return matching two-element arrays for a list view.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

/**
 * @hibernate.class table = "tipodivida"
 *   
 */
public class Tipodivida extends TabelaBasica implements Serializable, IListTableObject, ITipodivida {

	// Fields

	private Collection dividas = new HashSet();

	// Constructors

	/** default constructor */
	public Tipodivida() {
	}

	/**
	 * Sets the activation date through the inherited setter and leaves the deactivation date
	 * alone.
	 */
	public Tipodivida(int identificador, int codigotipodivida,
			String descricaotipodivida, Date dataativacao) {
		
		setIdentificador(identificador);
		setCodigotipodivida(codigotipodivida);
		setDescricaotipodivida(descricaotipodivida);
		setDataAtivacao(dataativacao);
	}

	/** full constructor */
	public Tipodivida(int identificador, int codigotipodivida,
			String descricaotipodivida, Date dataativacao, Date datadesativacao) {
		// Full constructor: same as above, plus the deactivation date.
		setIdentificador(identificador);
		setCodigotipodivida(codigotipodivida);
		setDescricaotipodivida(descricaotipodivida);
		setDataAtivacao(dataativacao);
		setDataDesativacao(datadesativacao);
	}

	/**
	 * @hibernate.id column = "identificador" type = "int" generator-class = "increment"
	 * 
	 */
	public int getIdentificador() {
		// Overridden only to carry the id mapping tag; the value itself is kept by TabelaBasica.
		return super.getIdentificador();
	}

	public void setIdentificador(int identificador) {
		super.setIdentificador(identificador);
	}

	/**
	 * @hibernate.property column = "codigotipodivida" not-null = "true" unique =
	 *                     "true" length = "2"
	 * 
	 */
	public int getCodigotipodivida() {
		// Shares TabelaBasica's code, so it always equals getCodigo; the mapping declares it
		// unique with length 2.
		return super.getCodigo();
	}

	public void setCodigotipodivida(int codigotipodivida) {
		super.setCodigo(codigotipodivida);
	}

	/**
	 * @hibernate.property column = "descricaotipodivida" not-null = "true"
	 *                     length = "50"
	 * 
	 */
	public String getDescricaotipodivida() {
		return super.getDescricao();
	}

	public void setDescricaotipodivida(String descricaotipodivida) {
		super.setDescricao(descricaotipodivida);
	}

	/**
	 * @hibernate.collection-key column = "identificadortipodivida"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.Divida"
	 */
	public Collection getDividas() {
		// Starts as an empty HashSet; setDividas replaces the reference, so passing null makes
		// this getter return null.
		return this.dividas;
	}

	public void setDividas(Collection dividas) {
		this.dividas = dividas;
	}

	/**
	 * Returns two labels that pair by position with getValuesForTable: code, then description.
	 */
	public String[] getColumnNamesForTable() {
		final String[] result = new String[] { "PnlDividaCadastro.list.2.1",
				"PnlDividaCadastro.list.2.2" };
		return result;
	}

	/**
	 * Renders the code as a decimal string, so code 3 becomes "3"; the description is passed
	 * through unchanged.
	 */
	public String[] getValuesForTable() {
		final String[] result = new String[] {
				String.valueOf(this.getCodigotipodivida()),
				this.getDescricaotipodivida()};
		return result;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
	 */
	public String getIdentificadorAttributeName() {
		// Returns the literal id property name, matching getIdentificador/setIdentificador.
		return "identificador";
	}
}
