/*
 * Presents a list of PensaoMorte entries as a three-column table of act number, registration
 * number and server name, each read through the entry's AtoPessoal and its Servidor. Rows are
 * fetched by index from the inherited data list, and a row counts as current when its act's
 * competência matches the value given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class PensaoMorteTableModel extends AbstractListTableModelCompetencia {

    public PensaoMorteTableModel(long competenciaAtual) {
        this(null, competenciaAtual);
    }

    public PensaoMorteTableModel(List data, long competenciaAtual) {
        // The three header keys map in order to columns 0, 1 and 2 of getValueAt.
        super (new String[] {"PensaoMorteTableModel.0", "PensaoMorteTableModel.1", "PensaoMorteTableModel.3"}, data, competenciaAtual);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Every row is cast to PensaoMorte, so the list must hold only that type or a
        // ClassCastException is thrown.
        PensaoMorte pensaoMorte = (PensaoMorte) data.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return pensaoMorte.getAtoPessoal().getNumeroAto();
            case 1:
                return pensaoMorte.getAtoPessoal().getServidor().getNumeroMatricula();
            case 2:
                return pensaoMorte.getAtoPessoal().getServidor().getNomeServidor();
            default:
                // Any column index past 2 yields an empty string rather than an error.
                return "";
        }
    }

    public PensaoMorte getPensaoMorte(int rowIndex) {
        return (PensaoMorte) data.get(rowIndex);
    }

    @Override
    public boolean isCompenteniciaAtual(int row) {
        PensaoMorte pensaoMorte = (PensaoMorte) data.get(row);

        // The competência checked is the act's, not one held by the pension itself.
        return (Competencia.isAtual(pensaoMorte.getAtoPessoal().getCompetencia(), 
                competenciaAtual));
    }
}
