/*
 * Table model that shows one Servidor per row, with its registration number and name in two
 * columns whose header keys go to the superclass. It can also hand back the whole row object, and
 * it reports whether a row's competence matches the current one passed at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AtualizacaoServidorTableModel extends AbstractListTableModelCompetencia {
    public AtualizacaoServidorTableModel(List data, long competenciaAtual) {
        super(new String[]{"PnlServidor.3", "PnlServidor.4"}, data, competenciaAtual);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Servidor s = (Servidor)data.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return s.getNumeroMatricula();
            case 1:
                return s.getNomeServidor();
            default:
                // Any column index other than 0 or 1 shows an empty string rather than throwing.
                return "";
        }
    }

    /**
     * Unlike the two-argument form, this returns the whole Servidor of the row, not a single cell.
     */
    public Object getValueAt(int rowIndex) {
        return (Servidor)data.get(rowIndex);
    }

    public AtualizacaoServidorTableModel(long competenciaAtual) {
        // Delegates with a null list, so this model starts without row data of its own.
        this(null, competenciaAtual);
    }

    public boolean isCompenteniciaAtual(int row) {
        Servidor loadServidor = (Servidor) data.get(row);
        // Whether the row counts as current is decided by Competencia.isAtual from the row's
        // competence and the competence given at construction.
        return Competencia.isAtual(loadServidor.getCompetencia(), competenciaAtual);
    }


}
