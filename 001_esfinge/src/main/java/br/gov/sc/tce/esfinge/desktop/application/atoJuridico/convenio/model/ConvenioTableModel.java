/*
 * Shows convenio records in a three-column table: the convenio number, the signature date
 * formatted by DateUtils, and the value formatted as currency. Rows come from the inherited data
 * list, and the current competencia is passed to the superclass. isCompenteniciaAtual uses that
 * competencia to tell whether a row belongs to it.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class ConvenioTableModel extends AbstractListTableModelCompetencia {

	public ConvenioTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public ConvenioTableModel(List data, long competenciaAtual) {
		// There are three header entries, one for each column that getValueAt handles.
		super(new String[] { "ConvenioTableModel.0", "ConvenioTableModel.1", "ConvenioTableModel.2" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Convenio convenio = (Convenio) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return convenio.getNumeroConvenio();
		case 1:
			return DateUtils.formatDate(convenio.getDataAssinatura());
		case 2:
			return Util.formataCurrency(convenio.getValorConvenio());
		default:
			// Any column index other than 0, 1 or 2 shows an empty string.
			return "";
		}
	}

	public Convenio getConvenio(int rowIndex) {
		return (Convenio) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		Convenio convenio = (Convenio) data.get(row);
		return Competencia.isAtual(convenio.getCompetencia(), competenciaAtual);
	}
}
