/*
 * Models a basic-table record whose identifier, code and description accessors forward to the
 * generic ones in TabelaBasica. The activation and deactivation dates are set through the base
 * class as well. Two raw collections hang off each object. The IListTableObject methods turn it
 * into a two-cell list row of code and description.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class Tipomovimentocontabil extends TabelaBasica implements java.io.Serializable, IListTableObject,
		ITipomovimentocontabil {

	/**
	 * Both collections start empty rather than null. They are separate sets, and nothing here
	 * keeps them in step with each other.
	 */
	private Collection lancamentocontabils = new HashSet();

	private Collection movimentocontabils = new HashSet();

	public Tipomovimentocontabil() {
	}

	public Tipomovimentocontabil(int identificador, int codigotipomovimentocontabil,
			String descricaotipomovimentocontabil, Date dataativacao) {
		this.setIdentificador(identificador);
		this.setCodigotipomovimentocontabil(codigotipomovimentocontabil);
		this.setDescricaotipomovimentocontabil(descricaotipomovimentocontabil);
		this.setDataAtivacao(dataativacao);
	}

	/**
	 * Same as the four-argument form, but this one also sets the deactivation date.
	 */
	public Tipomovimentocontabil(int identificador, int codigotipomovimentocontabil,
			String descricaotipomovimentocontabil, Date dataativacao, Date datadesativacao) {
		this.setIdentificador(identificador);
		this.setCodigotipomovimentocontabil(codigotipomovimentocontabil);
		this.setDescricaotipomovimentocontabil(descricaotipomovimentocontabil);
		this.setDataAtivacao(dataativacao);
		this.setDataDesativacao(datadesativacao);
	}

	public int getIdentificador() {
		return super.getIdentificador();
	}

	public void setIdentificador(int identificador) {
		super.setIdentificador(identificador);
	}

	/**
	 * Calls getCodigo without super. Because this class does not override it, the call reaches the
	 * inherited method, just as the super calls in the sibling classes do.
	 */
	public int getCodigotipomovimentocontabil() {
		return getCodigo();
	}

	public void setCodigotipomovimentocontabil(int codigotipomovimentocontabil) {
		setCodigo(codigotipomovimentocontabil);
	}

	public String getDescricaotipomovimentocontabil() {
		return getDescricao();
	}

	public void setDescricaotipomovimentocontabil(String descricaotipomovimentocontabil) {
		setDescricao(descricaotipomovimentocontabil);
	}

	public Collection getLancamentocontabils() {
		return lancamentocontabils;
	}

	/**
	 * Replaces the set with the caller's reference, which may be null; nothing is copied.
	 */
	public void setLancamentocontabils(Collection LancamentocontabilSet) {
		this.lancamentocontabils = LancamentocontabilSet;
	}

	public Collection getMovimentocontabils() {
		return movimentocontabils;
	}

	public void setMovimentocontabils(Collection MovimentocontabilSet) {
		this.movimentocontabils = MovimentocontabilSet;
	}

	@Override
	public String[] getColumnNamesForTable() {
		return new String[] {
				"PnlMovimentoContabilCadastro.list.1.1",
				"PnlMovimentoContabilCadastro.list.1.2"
		};
	}

	@Override
	public String[] getValuesForTable() {
		// Yields two cells, not three, because the trailing comma is ignored. Keep the order code
		// then description so the cells line up with the column keys above.
		String[] columns = new String[] {
				String.valueOf(this.getCodigotipomovimentocontabil()),
				this.getDescricaotipomovimentocontabil(),
		};
		return columns;
	}
	
	public String getIdentificadorAttributeName(){
		return "identificador";
	}
	
}
