/*
 * Turns a list of QuadroVagas records into a three-column table of competência, quantity fixed by
 * law and occupied positions, returning each cell as text. isCompenteniciaAtual marks whether a
 * row's competência matches the one passed at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class QuadroVagasTableModel extends AbstractListTableModelCompetencia {
	 
	private static final long serialVersionUID = -6547616050691248515L;

	public QuadroVagasTableModel(long competenciaAtual) {
		this(null,competenciaAtual);
	}

	public QuadroVagasTableModel(List data,long competenciaAtual) {
		super(new String[] { "PnlQuadroVagas01", "PnlQuadroVagas02",
				"PnlQuadroVagas03" }, data,competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		QuadroVagas register = (QuadroVagas) this.data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			// Appending to a fresh StringBuffer converts the competência to its text form whatever
			// its type.
			return new StringBuffer().append(register.getCompetencia())
					.toString();
		case 1:
			// A missing quantity fixed by law shows as an empty cell instead of throwing on
			// toString.
			return register.getQuantidadeFixadaLei() != null ? register.getQuantidadeFixadaLei().toString() : "";
		case 2:
			return new StringBuffer().append(register.getQuantidadeVagasOcupadas())
					.toString();
		}
		// Indexes beyond column 2 produce an empty string.
		return "";
	}

	public QuadroVagas getQuadroVagas(int rowIndex) {
		return (QuadroVagas) this.data.get(rowIndex);
	}
	
	public boolean isCompenteniciaAtual(int row){
		QuadroVagas quadroVagas = (QuadroVagas) data.get(row);
		// Same check as the other competência models, applied to this row's QuadroVagas.
		return Competencia.isAtual(quadroVagas.getCompetencia(), competenciaAtual);
	}
}
