/*
 * Table model that shows ContaBancariaExt records in four columns and reports which rows belong to
 * the current competência. Both constructors pass the same four header strings to
 * AbstractListTableModelCompetencia, one with no rows and one with a given list. Rows are read
 * from the inherited data list by index.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ConsultarContaBancariaExtTableModel extends AbstractListTableModelCompetencia {

    public ConsultarContaBancariaExtTableModel(long competenciaAtual) {
        super(new String[] { "ContaBancariaExtTableModel.2", "ContaBancariaExtTableModel.3",
                "ContaBancariaExtTableModel.4", "ContaBancariaExtTableModel.5" }, competenciaAtual);
    }

    public ConsultarContaBancariaExtTableModel(List data, long competenciaAtual) {
        super(new String[] { "ContaBancariaExtTableModel.2", "ContaBancariaExtTableModel.3",
                "ContaBancariaExtTableModel.4", "ContaBancariaExtTableModel.5" }, data, competenciaAtual);
    }

    /**
     * Returns the row object directly from the data list; an index outside the list fails with the
     * list's own exception.
     */
    public ContaBancariaExt getContaBancariaExt(int rowIndex) {
        return (ContaBancariaExt) this.data.get(rowIndex);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        ContaBancariaExt contaBancariaExt = (ContaBancariaExt) this.data.get(rowIndex);
        switch (columnIndex) {
        case 0:
            // Numeric codes are shown as plain decimal text, so a bank code of 1 appears as "1"
            // with no padding.
            return new Integer(contaBancariaExt.getCodigoBanco()).toString();
        case 1:
            return new Integer(contaBancariaExt.getCodigoAgenciaBancaria()).toString();
        case 2:
            // The account code is trimmed, so " 0123 " appears as "0123".
            return contaBancariaExt.getCodigoContaBancaria().trim();
        case 3:
            return contaBancariaExt.getNomeConta();
        // Any column index past 3 shows an empty string.
        default:
            return "";
        }
    }

    @Override
    public boolean isCompenteniciaAtual(int row) {
        // A row counts as current when Competencia.isAtual accepts the row's own competência
        // against the one given at construction.
        ContaBancariaExt contaBancariaExt = (ContaBancariaExt) this.data.get(row);
        return Competencia.isAtual(contaBancariaExt.getCompetencia(), competenciaAtual);
    }
}
