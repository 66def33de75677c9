/*
 * Represents one accounting-account-type lookup entry. It stores its id, code and description in
 * TabelaBasica and exposes them under table-specific names that the XDoclet @hibernate tags map to
 * the tipocontacontabil table. It also holds a one-to-many collection of ContaContabil keyed by
 * identificadortipocontacontabil. The two table methods return a label array and a value array
 * that line up by position.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

/**
 * @hibernate.class table = "tipocontacontabil"
 *   
 */
public class Tipocontacontabil extends TabelaBasica implements Serializable,
		IListTableObject, ITipocontacontabil {

	// Fields

	private Collection contacontabils = new HashSet();

	// Constructors

	/** default constructor */
	public Tipocontacontabil() {
	}

	/**
	 * Sets the activation date but not the deactivation date; both date setters are inherited,
	 * since this class does not declare them.
	 */
	public Tipocontacontabil(int identificador, int codigotipocontacontabil,
			String descricaotipocontacontabil, Date dataativacao) {
		setIdentificador(identificador);
		setCodigotipocontacontabil(codigotipocontacontabil);
		setDescricaotipocontacontabil(descricaotipocontacontabil);
		setDataAtivacao(dataativacao);
	}

	/** full constructor */
	public Tipocontacontabil(int identificador, int codigotipocontacontabil,
			String descricaotipocontacontabil, Date dataativacao,
			Date datadesativacao) {
		
		// Same steps as the shorter constructor, plus the deactivation date.
		setIdentificador(identificador);
		setCodigotipocontacontabil(codigotipocontacontabil);
		setDescricaotipocontacontabil(descricaotipocontacontabil);
		setDataAtivacao(dataativacao);
		setDataDesativacao(datadesativacao);
	}

	/**
	 * @hibernate.id column = "identificador" type = "int" generator-class = "increment"
	 *  
	 */
	public int getIdentificador() {
		// Overridden only to carry the id mapping tag; the value itself lives in TabelaBasica.
		return super.getIdentificador();
	}

	public void setIdentificador(int identificador) {
		super.setIdentificador(identificador);
	}

	/**
	 * @hibernate.property column = "codigotipocontacontabil" not-null =
	 *                     "true" unique = "true" length = "2"
	 * 
	 */
	public int getCodigotipocontacontabil() {
		// Shares TabelaBasica's code, so it always matches getCodigo; the mapping declares it
		// unique with length 2.
		return super.getCodigo();
	}

	public void setCodigotipocontacontabil(int codigotipocontacontabil) {
		super.setCodigo(codigotipocontacontabil);
	}

	/**
	 * @hibernate.collection-key column = "identificadortipocontacontabil"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil"
	 */
	public Collection getContacontabils() {
		// Starts as an empty HashSet; setContacontabils replaces the reference rather than adding
		// to it.
		return this.contacontabils;
	}

	public void setContacontabils(Collection contacontabils) {
		this.contacontabils = contacontabils;
	}

	/**
	 * @hibernate.property column = "descricaotipocontacontabil" not-null =
	 *                     "true" length = "50"
	 * 
	 */
	public String getDescricaotipocontacontabil() {
		// Backed by TabelaBasica's description; its mapping column is declared not-null with
		// length 50.
		return super.getDescricao();
	}

	public void setDescricaotipocontacontabil(String descricaotipocontacontabil) {
		super.setDescricao(descricaotipocontacontabil);
	}

	/**
	 * Returns two labels that pair by position with getValuesForTable: code, then description.
	 */
	public String[] getColumnNamesForTable() {
		final String[] result = new String[] {
				"PnlContaContabilCadastro.list.3.1",
				"PnlContaContabilCadastro.list.3.2" };
		return result;
	}

	/**
	 * Renders the code as a decimal string, so code 7 becomes "7"; the description is passed
	 * through unchanged.
	 */
	public String[] getValuesForTable() {
		final String[] result = new String[] {
				String.valueOf(this.getCodigotipocontacontabil()),
				this.getDescricaotipocontacontabil()};
		return result;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
	 */
	public String getIdentificadorAttributeName() {
		// Returns the literal id property name, matching the overridden
		// getIdentificador/setIdentificador.
		return "identificador";
	}
}
