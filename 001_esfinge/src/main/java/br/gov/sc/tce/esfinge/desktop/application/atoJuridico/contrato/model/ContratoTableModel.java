/*
 * Shows a list of Contrato beans as a two-column table (contract number, then objective
 * description) and tells the base class whether a row's competence matches the current one given
 * at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ContratoTableModel extends AbstractListTableModelCompetencia {
	
	public ContratoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);		
	}

	public ContratoTableModel(List data, long competenciaAtual) {
		super(new String[] { "ContratoTableModel.0",
							 "ContratoTableModel.1" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Contrato contrato = (Contrato) data.get(rowIndex);
		switch (columnIndex) {		
		case 0:
            return (contrato.getNumeroContrato());
		case 1:
            return (contrato.getDescricaoObjetivo());	
		default:
			return "";
		}
	}

	public Contrato getContrato(int rowIndex) {
		// An empty list yields a fresh blank Contrato instead of an index error; a non-empty list
		// still needs rowIndex to be in range.
		if (data.size()>0){
			return (Contrato) data.get(rowIndex);
		} else {
			return new Contrato();
		}
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		Contrato contrato = (Contrato) data.get(row);
		return Competencia.isAtual(contrato.getCompetencia(), competenciaAtual);
	}
}
