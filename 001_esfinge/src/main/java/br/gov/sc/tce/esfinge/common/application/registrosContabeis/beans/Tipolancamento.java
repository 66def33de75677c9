/*
 * Models a basic-table record with an identifier, a code, a description and activation dates, all
 * stored in the TabelaBasica base class. The getters and setters named after this type only
 * forward to the base class's generic identifier, code and description accessors. The class also
 * keeps a raw collection named lancamentocontabils. Through IListTableObject it gives a two-column
 * row, code then description, for display in a list table.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

public class Tipolancamento extends TabelaBasica implements java.io.Serializable,IListTableObject,ITipolancamento{

    /**
     * Starts as an empty HashSet, so the getter returns a non-null collection until
     * setLancamentocontabils replaces it. Its elements are raw and unchecked.
     */
    private Collection lancamentocontabils = new HashSet();

    public Tipolancamento() {
    }

	public Tipolancamento(int id){
		setIdentificador(id);
	}

    public Tipolancamento(int identificador, int codigotipolancamento, String descricaotipolancamento, Date dataativacao) {
        this.setIdentificador(identificador);
        this.setCodigotipolancamento(codigotipolancamento);
        this.setDescricaotipolancamento(descricaotipolancamento);
        this.setDataAtivacao(dataativacao);
    }
    
    /**
     * Chains to the one-argument constructor to set the identifier, then sets only the code. The
     * description and dates stay unset here.
     */
    public Tipolancamento(int identificador, int codigotipolancamento) {
    	this(identificador);
        this.setCodigotipolancamento(codigotipolancamento);
    }

    public Tipolancamento(int identificador, int codigotipolancamento, String descricaotipolancamento, Date dataativacao, Date datadesativacao) {
        this.setIdentificador(identificador);
        this.setCodigotipolancamento(codigotipolancamento);
        this.setDescricaotipolancamento(descricaotipolancamento);
        this.setDataAtivacao(dataativacao);
        this.setDataDesativacao(datadesativacao);
    }

    public int getIdentificador() {
        return super.getIdentificador();
    }

    public void setIdentificador(int identificador) {
        super.setIdentificador(identificador);
    }

    public int getCodigotipolancamento() {
        return super.getCodigo();
    }

    public void setCodigotipolancamento(int codigotipolancamento) {
        super.setCodigo(codigotipolancamento);
    }

    public String getDescricaotipolancamento() {
        return super.getDescricao();
    }

    public void setDescricaotipolancamento(String descricaotipolancamento) {
        super.setDescricao(descricaotipolancamento);
    }
    public Collection getLancamentocontabils() {
        return lancamentocontabils;
    }

    /**
     * Stores the given reference as it is, so later changes made by the caller show through. A
     * null argument makes the getter return null.
     */
    public void setLancamentocontabils(Collection LancamentocontabilSet) {
        this.lancamentocontabils = LancamentocontabilSet;
    }

	@Override
	public String[] getColumnNamesForTable() {
		return new String[] {
			"PnlLancamentoContabilCadastro.list.1.1",
			"PnlLancamentoContabilCadastro.list.1.2"
   	   };
	}

	@Override
	public String[] getValuesForTable() {
		 // The trailing comma adds no element, so the row has two cells, code then description.
		 // These line up by position with the two keys from getColumnNamesForTable. For example,
		 // code 7 becomes "7".
		 String[] columns = new String[]
		    {
		    	String.valueOf(this.getCodigotipolancamento()),
		    	this.getDescricaotipolancamento(),
    	   };
		return columns ;
	}
	
	/**
	 * Returns the name of the property read by getIdentificador and written by setIdentificador.
	 */
	public String getIdentificadorAttributeName(){
		return "identificador";
	}
}
