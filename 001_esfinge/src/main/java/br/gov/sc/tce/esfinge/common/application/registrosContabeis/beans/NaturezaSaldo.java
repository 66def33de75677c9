/*
 * Represents a balance-nature entry as a basic table row. Its identifier, code, description and
 * activation dates are stored in TabelaBasica, and this class maps its own getter and setter names
 * onto those inherited fields. It also supplies two parallel arrays for list display,
 * column-header keys and row values. It keeps a collection of related accounts.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

/**
 * Contains the naturezasaldo information. GENERICO TABELAS CONTAGEO
 */
public class NaturezaSaldo extends TabelaBasica implements Serializable,
        IListTableObject, INaturezasaldo {

    // REF_TO - ContaContabil
    private Collection contacontabils = new HashSet<>();

    public NaturezaSaldo() {
    }

    public NaturezaSaldo(int identificador, int codigonaturezasaldo,
        String descricaonaturezasaldo, Date dataativacao) {
        this.setIdentificador(identificador);
        this.setCodigonaturezasaldo(codigonaturezasaldo);
        this.setDescricaonaturezasaldo(descricaonaturezasaldo);
        this.setDataAtivacao(dataativacao);
    }

    /**
     * Same as the four-argument constructor but also sets the deactivation date.
     */
    public NaturezaSaldo(int identificador, int codigonaturezasaldo,
        String descricaonaturezasaldo, Date dataativacao, Date datadesativacao) {
        this.setIdentificador(identificador);
        this.setCodigonaturezasaldo(codigonaturezasaldo);
        this.setDescricaonaturezasaldo(descricaonaturezasaldo);
        this.setDataAtivacao(dataativacao);
        this.setDataDesativacao(datadesativacao);
    }

    /**
     * Only forwards to TabelaBasica, where the key is stored.
     */
    public int getIdentificador() {
        return super.getIdentificador();
    }

    public void setIdentificador(int identificador) {
        super.setIdentificador(identificador);
    }

    /* Simple Get&Set Methods */

    public int getCodigonaturezasaldo() {
        return super.getCodigo();
    }

    public void setCodigonaturezasaldo(int codigonaturezasaldo) {
        super.setCodigo(codigonaturezasaldo);
    }

    /*
     * Relationships Methods
     */
    public Collection getContacontabils() {
        // Returns the live collection, not a copy, so a caller's changes alter this object's set;
        // it starts as an empty HashSet and is null only if a caller sets null.
        return contacontabils;
    }

    public void setContacontabils(Collection contacontabils) {
        this.contacontabils = contacontabils;
    }

    public String getDescricaonaturezasaldo() {
        return super.getDescricao();
    }

    public void setDescricaonaturezasaldo(String descricaonaturezasaldo) {
        super.setDescricao(descricaonaturezasaldo);
    }

    /* METHODS FOR ILISTTABLEOBJECT */
    public String[] getColumnNamesForTable() {
        // Two column-header keys, in the same order as the values from getValuesForTable; adding a
        // column means extending both arrays together.
        return new String[] { "PnlContaContabilCadastro.list.1.1",
            "PnlContaContabilCadastro.list.1.2" };
    }

    public String[] getValuesForTable() {
        // The code is converted with String.valueOf, e.g. 3 becomes "3"; the description is
        // returned as stored and may be null.
        return new String[] {
            String.valueOf(this.getCodigonaturezasaldo()),
            this.getDescricaonaturezasaldo() };
    }

    public String getIdentificadorAttributeName() {
        return "identificador";
    }

}
