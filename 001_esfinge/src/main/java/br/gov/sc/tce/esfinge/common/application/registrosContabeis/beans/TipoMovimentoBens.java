/*
 * Represents one movement-type lookup entry. It reuses TabelaBasica's identifier, code and
 * description storage and exposes them under table-specific property names, so the XDoclet
 * @hibernate tags can map them to columns of tipomovimentobens. It adds an eagerly loaded
 * Tipooperacao reference and a one-to-many collection of MovimentoBens keyed by
 * identificadortipomovimentobens. getColumnNamesForTable and getValuesForTable supply matching
 * label and value arrays for a list view.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

/**
 * @hibernate.class table = "tipomovimentobens"
 *  
 */
public class TipoMovimentoBens extends TabelaBasica implements
		Serializable, IListTableObject, ITipomovimentoben {

	// Fields

	private Tipooperacao tipooperacao = null;

	/**
	 * Starts as an empty HashSet, so on a new instance the getter never returns null unless
	 * setMovimentobens is given null.
	 */
	private Collection movimentobens = new HashSet();

	// Constructors

	/** default constructor */
	public TipoMovimentoBens() {
	}

	/**
	 * Does not call setDataDesativacao. The date setters are inherited, since this class does not
	 * declare them.
	 */
	public TipoMovimentoBens(int identificador, int codigotipomovimentobens,
			String descricaotipomovimentobens, Date dataativacao,
			Tipooperacao tipooperacao) {
		setIdentificador(identificador);
		setCodigotipomovimentobens(codigotipomovimentobens);
		setDescricaotipomovimentobens(descricaotipomovimentobens);
		setDataAtivacao(dataativacao);
		setTipooperacao(tipooperacao);
	}

	/** full constructor */
	public TipoMovimentoBens(int identificador, int codigotipomovimentobens,
			String descricaotipomovimentobens, Date dataativacao,
			Date datadesativacao, Tipooperacao tipooperacao) {
		// Full constructor: same as the one above, but also passes the deactivation date to the
		// inherited setter.
		setIdentificador(identificador);
		setCodigotipomovimentobens(codigotipomovimentobens);
		setDescricaotipomovimentobens(descricaotipomovimentobens);
		setDataAtivacao(dataativacao);
		setDataDesativacao(datadesativacao);
		setTipooperacao(tipooperacao);
	}

	/**
	 * @hibernate.id column = "identificador" type = "int" generator-class = "increment"
	 *  
	 */
	public int getIdentificador() {
		// Overridden only to carry the id mapping tag; the value itself is held by TabelaBasica.
		return super.getIdentificador();
	}

	public void setIdentificador(int identificador) {
		super.setIdentificador(identificador);
	}

	/**
	 * @hibernate.property column = "codigotipomovimentobens" not-null =
	 *                     "true" unique = "true" length = "3"
	 *  
	 */
	public int getCodigotipomovimentobens() {
		// Reads the shared code held by TabelaBasica, so this getter and getCodigo return the same
		// value; the mapping declares it unique with length 3.
		return super.getCodigo();
	}

	public void setCodigotipomovimentobens(int codigotipomovimentobens) {
		super.setCodigo(codigotipomovimentobens);
	}

	/**
	 * @hibernate.property column = "descricaotipomovimentobens" not-null =
	 *                     "true" length = "30"
	 *  
	 */
	public String getDescricaotipomovimentobens() {
		// Also backed by TabelaBasica's description, so setDescricao and this property change the
		// same value.
		return super.getDescricao();
	}

	public void setDescricaotipomovimentobens(String descricaotipomovimentobens) {
		super.setDescricao(descricaotipomovimentobens);
	}

	/**
	 * @hibernate.collection-key column = "identificadortipomovimentobens"
	 * @hibernate.collection-one-to-many class =
	 *                                   "br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens"
	 */
	public Collection getMovimentobens() {
		return this.movimentobens;
	}

	public void setMovimentobens(Collection movimentobens) {
		this.movimentobens = movimentobens;
	}

	/**
	 * @hibernate.many-to-one lazy = "false" order-by = "identificador"
	 * @hibernate.column name="identificadortipooperacao" not-null =
	 *                   "true"
	 *  
	 */
	public Tipooperacao getTipooperacao() {
		return this.tipooperacao;
	}

	/**
	 * Its mapping declares the foreign key not-null, so a Tipooperacao must be set before the
	 * entry is persisted.
	 */
	public void setTipooperacao(Tipooperacao tipooperacao) {
		this.tipooperacao = tipooperacao;
	}

	/**
	 * Returns two labels in the same order as getValuesForTable: code, then description.
	 */
	public String[] getColumnNamesForTable() {
		final String[] result = new String[] {
				"PnlMovimentoBensCadastro.list.1.1",
				"PnlMovimentoBensCadastro.list.1.2"};
		return result;
	}

	/**
	 * Renders the code as a decimal string, so code 12 becomes "12"; the description is passed
	 * through unchanged.
	 */
	public String[] getValuesForTable() {
		final String[] result = new String[] {
				String.valueOf(this.getCodigotipomovimentobens()),
				this.getDescricaotipomovimentobens()};
		return result;
	}

	/**
	 * @see br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier#getIdentificadorAttributeName()
	 */
	public String getIdentificadorAttributeName() {
		return "identificador";
	}
}
