/*
 * Models a basic-table record whose identifier, code and description accessors forward to
 * TabelaBasica, with dates set through the base class. Besides the list-row methods, it implements
 * IObjectIdentifier. It adds an identificadorUnidadeGestora field of its own and a raw collection
 * named baixapagamentorestosapagars. Both constructors fill only the base-class fields, so the
 * extra field and the collection keep their defaults until their setters run.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;

public class Tiporecursoantecipado extends TabelaBasica implements java.io.Serializable,IListTableObject, IObjectIdentifier, ITiporecursoantecipado {

	/**
	 * Starts as an empty HashSet. The setter swaps in the caller's collection as it is, null
	 * included.
	 */
	private Collection baixapagamentorestosapagars = new HashSet();
	/**
	 * No constructor sets this, so it stays 0 until setIdentificadorUnidadeGestora is called. It
	 * lives in this class, not in TabelaBasica, and is separate from getIdentificador.
	 */
	private int identificadorUnidadeGestora = 0;


    public Tiporecursoantecipado() {
    }

    public Tiporecursoantecipado(int identificador, int codigotiporecursoantecipado, String descricaotiporecursoantecipado, Date dataativacao) {
        this.setIdentificador(identificador);
        this.setCodigotiporecursoantecipado(codigotiporecursoantecipado);
        this.setDescricaotiporecursoantecipado(descricaotiporecursoantecipado);
        this.setDataAtivacao(dataativacao);
    }

    /**
     * Only this constructor sets the deactivation date. The four-argument one leaves it unset.
     */
    public Tiporecursoantecipado(int identificador, int codigotiporecursoantecipado, String descricaotiporecursoantecipado, Date dataativacao, Date datadesativacao) {
        this.setIdentificador(identificador);
        this.setCodigotiporecursoantecipado(codigotiporecursoantecipado);
        this.setDescricaotiporecursoantecipado(descricaotiporecursoantecipado);
        this.setDataAtivacao(dataativacao);
        this.setDataDesativacao(datadesativacao);
    }

    public int getIdentificador() {
        return super.getIdentificador();
    }

    public void setIdentificador(int identificador) {
        super.setIdentificador(identificador);
    }

    public Collection getBaixapagamentorestosapagars() {
        return baixapagamentorestosapagars;
    }

    public void setBaixapagamentorestosapagars(Collection BaixapagamentorestosapagarSet) {
        this.baixapagamentorestosapagars = BaixapagamentorestosapagarSet;
    }

    public int getCodigotiporecursoantecipado() {
        return super.getCodigo();
    }

    public void setCodigotiporecursoantecipado(int codigotiporecursoantecipado) {
        super.setCodigo(codigotiporecursoantecipado);
    }

    public String getDescricaotiporecursoantecipado() {
        return super.getDescricao();
    }

    public void setDescricaotiporecursoantecipado(String descricaotiporecursoantecipado) {
        super.setDescricao(descricaotiporecursoantecipado);
    }

	@Override
	public String[] getColumnNamesForTable() {
		return new String[] {
			"PnlMovimentacaoRestosCadastro.list.1.1",
			"PnlMovimentacaoRestosCadastro.list.1.2"
   	   };
	}

	@Override
	public String[] getValuesForTable() {
		 // Two cells: the code as text (for example, 3 becomes "3"), then the description. The
		 // trailing comma adds no third element, so the count still matches the two column keys.
		 String[] columns = new String[]
		    {
		    	String.valueOf(this.getCodigotiporecursoantecipado()),
		    	this.getDescricaotiporecursoantecipado(),
    	   };
		return columns ;
	}
	
	/**
	 * Names the identifier property kept in the base class through getIdentificador, not the unit
	 * field below.
	 */
	public String getIdentificadorAttributeName(){
		return "identificador";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

}
