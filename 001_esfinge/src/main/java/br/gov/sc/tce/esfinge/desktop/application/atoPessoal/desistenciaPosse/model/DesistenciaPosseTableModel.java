/*
 * Table model that shows a list of DesistenciaPosse beans in one column: each row's
 * getDataDesistencia date, formatted as day/month/year text. The single header string goes to
 * AbstractListTableModel, and rows are read by index from its inherited data list.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class DesistenciaPosseTableModel extends AbstractListTableModel {

    public DesistenciaPosseTableModel() {
        // Delegates with a null list, so the model starts without data rows.
        this(null);
    }

    public DesistenciaPosseTableModel(List data) {
        super(
                new String[]{
                    "DesistenciaPosseTableModel.1"
                },
                data);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        DesistenciaPosse desistenciaPosse = (DesistenciaPosse) data.get(rowIndex);
        // A new formatter is built on each call, so no formatter instance is shared between calls.
        SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
        switch (columnIndex) {
            case 0:
                // For example, 5 March 2021 becomes "05/03/2021"; any other column index falls
                // through to an empty string.
                return formatadorData.format(desistenciaPosse.getDataDesistencia());
        }
        return "";
    }

    public DesistenciaPosse getDesistenciaPosse(int rowIndex) {
        return (DesistenciaPosse) data.get(rowIndex);
    }
}
