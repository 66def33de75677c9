/*
 * Table model that shows service-time records in two columns, the origin description and the day
 * count, over the row list held by the competence-aware base class. Rows are cast to TempoServico,
 * so the list must hold only that type. The column headers are message keys passed to the base
 * constructor.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

@SuppressWarnings("serial")
public class TempoServicoTableModel extends AbstractListTableModelCompetencia  {
	public TempoServicoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
	
	public TempoServicoTableModel(List data, long competenciaAtual) {
		super(new String[] { "TempoServicoTableModel.0", "TempoServicoTableModel.1" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		TempoServico tempoServico = (TempoServico) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return tempoServico.getOrigemTempoServico().getDescricaoOrigemTempoServico(); 
		case 1:
			return Integer.toString(tempoServico.getQuantidadeDias());
		}

		// Any column index other than 0 or 1 yields an empty string.
		return "";
	}
	
	public TempoServico getTempoServico(int rowIndex) {
		return (TempoServico)data.get(rowIndex);
	}
	
	/**
	 * True when the row's act competence is current according to Competencia.isAtual, checked
	 * against the competence given at construction.
	 */
	public boolean isCompenteniciaAtual(int row) {
		TempoServico tempoServico = (TempoServico)data.get(row); 
		return Competencia.isAtual(tempoServico.getAtoPessoal().getCompetencia(), this.competenciaAtual);
	}
}
