/*
 * Table model that lists MembroDiretoriaEmpresa rows in three columns: CPF formatted by
 * Util.formataCPF, member name, and date of taking office as dd/MM/yyyy. It also returns the row
 * object and tells whether a row's competência is current, using Competencia.isAtual against the
 * competenciaAtual passed to the constructor.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoEmpresa.membroDiretoriaEmpresa.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans.MembroDiretoriaEmpresa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class MembroDiretoriaEmpresaTableModel extends
		AbstractListTableModelCompetencia {

	/**
	 * Builds the model with the same three column identifiers but without an initial row list.
	 */
	public MembroDiretoriaEmpresaTableModel(long competenciaAtual) {
		super(new String[] { "MembroDiretoriaEmpresaTableModel.0",
			"MembroDiretoriaEmpresaTableModel.1",
			"MembroDiretoriaEmpresaTableModel.2" }, competenciaAtual);
	}

	public MembroDiretoriaEmpresaTableModel(List data, long competenciaAtual) {
		super(new String[] { "MembroDiretoriaEmpresaTableModel.0",
				"MembroDiretoriaEmpresaTableModel.1",
				"MembroDiretoriaEmpresaTableModel.2" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) data
				.get(rowIndex);
		// A new formatter per call keeps formatter state out of the model.
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");

		switch (columnIndex) {
		case 0:
			return Util.formataCPF(membroDiretoriaEmpresa.getNumeroCpf());
		case 1:
			return membroDiretoriaEmpresa.getNomeMembro();
		case 2:
			// For example, a date of taking office of 1 January 2020 is shown as "01/01/2020".
			return formador.format(membroDiretoriaEmpresa.getDataPosse());
		// Column indexes outside 0 to 2 yield an empty string.
		default:
			return "";
		}

	}

	public MembroDiretoriaEmpresa getMembroDiretoriaEmpresa(int rowIndex) {
		return (MembroDiretoriaEmpresa) data.get(rowIndex);
	}

	/**
	 * True when Competencia.isAtual accepts the member's competência against the model's current
	 * competência.
	 */
	public boolean isCompenteniciaAtual(int row) {
		MembroDiretoriaEmpresa membroDiretoriaEmpresa = (MembroDiretoriaEmpresa) data.get(row);
		return Competencia.isAtual(membroDiretoriaEmpresa.getCompetencia(), competenciaAtual);
	}
}
