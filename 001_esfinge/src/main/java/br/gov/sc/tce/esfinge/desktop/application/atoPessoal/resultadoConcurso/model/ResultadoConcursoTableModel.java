/*
 * Provides a two-column table model for ResultadoConcurso rows: each approved candidate's
 * classification number and name. It also reports, per row, whether the record's competencia
 * matches the competenciaAtual held by the superclass.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ResultadoConcursoTableModel extends AbstractListTableModelCompetencia {

	public ResultadoConcursoTableModel(long competenciaAtual) {
		super(new String[]{"ResultadoConcursoTableModel.0","ResultadoConcursoTableModel.1"}, competenciaAtual);
	}
	
	public ResultadoConcursoTableModel(List data, long competenciaAtual) {
		super(new String[]{"ResultadoConcursoTableModel.0","ResultadoConcursoTableModel.1"}, data, competenciaAtual);
	}

    /**
     * Column 0 renders the classification number as text, e.g. 7 becomes "7". Column 1 returns the
     * name, and any other index yields an empty string. Each row must hold a ResultadoConcurso, or
     * the cast throws ClassCastException.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
    	ResultadoConcurso resultadoConcurso = (ResultadoConcurso)data.get(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return Long.toString(resultadoConcurso.getNumeroClassificacaoAprovado());
            case 1:
                return resultadoConcurso.getNomeAprovado();
        }
        return "";
    }
    
    public ResultadoConcurso getResultadoConcurso(int rowIndex) {
    	return (ResultadoConcurso)data.get(rowIndex);
    }

	public boolean isCompenteniciaAtual(int row) {
		ResultadoConcurso resultadoConcurso = (ResultadoConcurso)data.get(row);
		return Competencia.isAtual(resultadoConcurso.getCompetencia(), competenciaAtual);
	}

}
