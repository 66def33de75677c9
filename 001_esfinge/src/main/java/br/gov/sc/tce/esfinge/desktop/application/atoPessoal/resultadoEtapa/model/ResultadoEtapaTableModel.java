/*
 * Provides a two-column table model for ResultadoEtapa rows: the stage classification number and
 * the approved candidate's name. It also tells, per row, whether the record belongs to the
 * competenciaAtual given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ResultadoEtapaTableModel extends AbstractListTableModelCompetencia {

	public ResultadoEtapaTableModel(long competenciaAtual) {
		super(new String[]{"ResultadoEtapaTableModel.0","ResultadoEtapaTableModel.1"}, competenciaAtual);
	}
	
	public ResultadoEtapaTableModel(List data, long competenciaAtual) {
		super(new String[]{"ResultadoEtapaTableModel.0","ResultadoEtapaTableModel.1"}, data, competenciaAtual);
	}

    /**
     * Column 0 converts the stage classification number to text, e.g. 12 becomes "12". Column 1
     * returns the name as stored, and other indexes give an empty string. A row that is not a
     * ResultadoEtapa fails the cast.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
    	ResultadoEtapa resultadoEtapa = (ResultadoEtapa)data.get(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return Long.toString(resultadoEtapa.getNumeroClassificacaoAprovadoEtapa());
            case 1:
                return resultadoEtapa.getNomeAprovado();
        }
        return "";
    }
    
    public ResultadoEtapa getResultadoEtapa(int rowIndex) {
    	return (ResultadoEtapa)data.get(rowIndex);
    }

	public boolean isCompenteniciaAtual(int row) {
		ResultadoEtapa resultadoEtapa = (ResultadoEtapa)data.get(row);
		return Competencia.isAtual(resultadoEtapa.getCompetencia(), competenciaAtual);
	}
}
