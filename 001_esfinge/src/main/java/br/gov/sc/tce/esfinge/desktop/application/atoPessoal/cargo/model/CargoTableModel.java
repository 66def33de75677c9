/*
 * Adapts a list of Cargo records to a four-column table of type description, code, name and
 * status. Each row is cast from the inherited data list by index. isCompenteniciaAtual checks a
 * row's competência against the competenciaAtual value given at construction, using
 * Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Modelo tabela Cargo
 *
 */
public class CargoTableModel extends AbstractListTableModelCompetencia {
	/**
	 * Construtor da classe
	 */
	public CargoTableModel(long competenciaAtual){
		this(null,competenciaAtual);
	}
	
	/**
	 * Construtor da classe
	 * 
	 * @param dados
	 *            
	 */
	public CargoTableModel(List dados,long competenciaAtual) {
		// The four header keys are passed in the same order as the getValueAt columns 0 to 3. The
		// list and competenciaAtual go to the parent as they are.
		super(new String[] {"CargoTableModel.3", "CargoTableModel.0", "CargoTableModel.1",
		"CargoTableModel.2" }, dados,competenciaAtual);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Cargo cargo = (Cargo)data.get(rowIndex);
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String status = "Válido";
		// Status depends only on whether an end-of-validity date exists: any non-null date marks
		// the cargo "Extinto", so a cargo with no end date shows "Válido".
		if (cargo.getDataFimVigenciaCargo() != null) status = "Extinto";

		switch (columnIndex) {
		case 0:
			return ((Cargo) data.get(rowIndex)).getTipoCargo().getDescricaoTipoCargo();
		case 1:
			return ((Cargo) data.get(rowIndex)).getCodigoCargo();
		case 2:
			return ((Cargo) data.get(rowIndex)).getNomeCargo();
		case 3:
			return status;
		}
		// Any column index outside 0 to 3 yields an empty string rather than an error.
		return "";
	}
	
	public Cargo getCargo(int rowIndex){
		return (Cargo)data.get(rowIndex);
	}
	
	public boolean isCompenteniciaAtual(int row){
		Cargo cargo = (Cargo)data.get(row);
		// Uses the cargo's own competência, so rows from earlier periods return false here.
		return Competencia.isAtual(cargo.getCompetencia(), competenciaAtual);
	}
}
