/*
 * Table model that shows each DiretoriaEmpresa row as two date columns, start of management and
 * date of taking office, both formatted as dd/MM/yyyy. It also hands back the row object and
 * reports whether the row's competência is current by comparing it with the competenciaAtual given
 * at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.diretoriaEmpresa.model;

import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.DiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class DiretoriaEmpresaTableModel extends
		AbstractListTableModelCompetencia {

	public DiretoriaEmpresaTableModel(long competenciaAtual) {
		// Delegates to the full constructor with no initial row list.
		this(null, competenciaAtual);
	}

	public DiretoriaEmpresaTableModel(List data, long competenciaAtual) {
		super(new String[] { "DiretoriaEmpresaTableModel.0",
				"DiretoriaEmpresaTableModel.1" }, data, competenciaAtual);
	}

	/**
	 * Looks up the row's object first, so the row index must be within the list before any column
	 * is read.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) data
				.get(rowIndex);
		// A missing date of taking office is shown as an empty cell instead of being formatted.
		String dataPosse = "";
		// Each call builds its own formatter, so no formatter state is shared between calls.
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");
		if (diretoriaEmpresa.getDataPosse() != null) {
			dataPosse = formador.format(diretoriaEmpresa.getDataPosse());
		}

		switch (columnIndex) {
		case 0:
			// For example, a start date of 5 March 2021 is shown as "05/03/2021".
			return formador.format(diretoriaEmpresa.getDataInicioGestao());
		case 1:
			return dataPosse;

		// Any column index other than 0 or 1 yields an empty string.
		default:
			return "";
		}

	}

	public DiretoriaEmpresa getDiretoriaEmpresa(int rowIndex) {
		return (DiretoriaEmpresa) data.get(rowIndex);
	}

	/**
	 * True when Competencia.isAtual accepts the row's competência against the current one held by
	 * the model.
	 */
	public boolean isCompenteniciaAtual(int row) {
		DiretoriaEmpresa diretoriaEmpresa = (DiretoriaEmpresa) data.get(row);
		return Competencia.isAtual(diretoriaEmpresa.getCompetencia(), competenciaAtual);
	}

}
