/*
 * Table model for the precatório list, with column 0 showing the number and column 1 the
 * currency-formatted value. Rows are read from the superclass's data list, which must hold
 * Precatorio objects. The current competência is stored at construction and compared against each
 * row's own.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class PrecatorioTableModel extends AbstractListTableModelCompetencia {
  public PrecatorioTableModel(long competenciaAtual) {
    super(new String[] { "Precatorio.1", "Precatorio.2"}, competenciaAtual);
  }

  public PrecatorioTableModel(List data, long competenciaAtual) {
    super(new String[] { "Precatorio.1", "Precatorio.2" }, data, competenciaAtual);
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    // rowIndex is an index into the model's list, not a view row. An element that is not a
    // Precatorio throws ClassCastException.
    Precatorio precatorio = (Precatorio) data.get(rowIndex);
    switch (columnIndex) {
      case 0:
        return precatorio.getNumeroPrecatorio();
      case 1:
        return Util.formataCurrency(precatorio.getValorPrecatorio());
      default:
        // Any column index past 1 shows an empty cell.
        return "";
    }
  }

  public Precatorio getPrecatorio(int rowIndex) {
    return (Precatorio) data.get(rowIndex);
  }

  public boolean isCompenteniciaAtual(int row) {
    Precatorio precatorio = (Precatorio) data.get(row);
    // Delegates to Competencia.isAtual, passing the record's competência and the value given to
    // the constructor.
    return Competencia.isAtual(precatorio.getCompetencia(), competenciaAtual);
  }
}
