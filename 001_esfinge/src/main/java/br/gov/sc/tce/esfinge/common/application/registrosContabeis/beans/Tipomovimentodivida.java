/*
 * Models a basic-table record whose identifier, code and description forward to TabelaBasica.
 * Unlike its siblings, it also points to one Tipooperacao, which both full constructors take as
 * their last argument. It holds a raw collection named movimentodividas. The list-row methods
 * expose code and description in two columns.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class Tipomovimentodivida extends TabelaBasica implements java.io.Serializable, IListTableObject,
		ITipomovimentodivida {

	/**
	 * Stays null after the no-argument constructor, and the setter accepts null. Setting it does
	 * not add this object to the Tipooperacao's own tipomovimentodividas collection. A caller that
	 * wants both sides to agree must update each one.
	 */
	private Tipooperacao tipooperacao = null;
	private Collection movimentodividas = new HashSet();

	public Tipomovimentodivida() {
	}

	/**
	 * Each setter writes its own field, so the order of these calls has no effect on the result.
	 */
	public Tipomovimentodivida(
			int identificador,
			int codigotipomovimentodivida,
			String descricaotipomovimentodivida,
			Date dataativacao,
			Tipooperacao tipooperacao) {
		this.setIdentificador(identificador);
		this.setCodigotipomovimentodivida(codigotipomovimentodivida);
		this.setDescricaotipomovimentodivida(descricaotipomovimentodivida);
		this.setDataAtivacao(dataativacao);
		this.setTipooperacao(tipooperacao);
	}

	/**
	 * Only this constructor sets the deactivation date. The other one leaves it unset.
	 */
	public Tipomovimentodivida(
			int identificador,
			int codigotipomovimentodivida,
			String descricaotipomovimentodivida,
			Date dataativacao,
			Date datadesativacao,
			Tipooperacao tipooperacao) {
		this.setIdentificador(identificador);
		this.setCodigotipomovimentodivida(codigotipomovimentodivida);
		this.setDescricaotipomovimentodivida(descricaotipomovimentodivida);
		this.setDataAtivacao(dataativacao);
		this.setDataDesativacao(datadesativacao);
		this.setTipooperacao(tipooperacao);
	}

	public int getIdentificador() {
		return super.getIdentificador();
	}

	public void setIdentificador(int identificador) {
		super.setIdentificador(identificador);
	}

	public int getCodigotipomovimentodivida() {
		return super.getCodigo();
	}

	public void setCodigotipomovimentodivida(int codigotipomovimentodivida) {
		super.setCodigo(codigotipomovimentodivida);
	}

	public String getDescricaotipomovimentodivida() {
		return super.getDescricao();
	}

	public void setDescricaotipomovimentodivida(String descricaotipomovimentodivida) {
		super.setDescricao(descricaotipomovimentodivida);
	}

	/**
	 * Returns the live set, not a copy, so adding to it changes this object's state.
	 */
	@SuppressWarnings("unchecked")
	public Collection getMovimentodividas() {
		return movimentodividas;
	}

	public void setMovimentodividas(Collection movimentodividas) {
		this.movimentodividas = movimentodividas;
	}

	public Tipooperacao getTipooperacao() {
		return tipooperacao;
	}

	public void setTipooperacao(Tipooperacao tipooperacao) {
		this.tipooperacao = tipooperacao;
	}

	@Override
	public String[] getColumnNamesForTable() {
		return new String[] {
				"PnlDividaCadastro.list.1.1",
				"PnlDividaCadastro.list.1.2"
		};
	}

	@Override
	public String[] getValuesForTable() {
		// Two cells: the code turned into text with String.valueOf (12 becomes "12"), then the
		// description. The trailing comma adds nothing.
		String[] columns = new String[] {
				String.valueOf(this.getCodigotipomovimentodivida()),
				this.getDescricaotipomovimentodivida(),
		};
		return columns;
	}
	
	public String getIdentificadorAttributeName(){
		return "identificador";
	}
}
