/*
 * Shows a list of Proventos records as four table columns: the formatted reference month and year,
 * the type description, the sequence number as text, and the amount formatted as currency. The
 * column header keys and the current competence number go to the competence-aware base class. Each
 * row lookup casts the inherited data list element to Proventos, so every element must be one.
 * isCompenteniciaAtual reports whether a row's competence matches the competence given at
 * construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ProventosTableModel extends AbstractListTableModelCompetencia{

    public ProventosTableModel(long competenciaAtual) {
        super(new String[]{"ProventosTableModel.0","ProventosTableModel.1","ProventosTableModel.2","ProventosTableModel.3"} , competenciaAtual);
    }
    
    public ProventosTableModel(List data, long competenciaAtual) {
        super(new String[]{"ProventosTableModel.0","ProventosTableModel.1","ProventosTableModel.2","ProventosTableModel.3"} , data, competenciaAtual);
    }
    

    public Object getValueAt(int rowIndex, int columnIndex) {
        Proventos proventos = (Proventos) data.get(rowIndex);
        
        switch (columnIndex) {
            case 0:
                return Util.formataMesAno( proventos.getAnoMesReferencia() );
            case 1:
                return proventos.getTipoProventosDesconto().getDescricaoTipoProventoDesconto();
            case 2:
                return String.valueOf( proventos.getSequencialProventoDesconto() );
            case 3:
                return Util.formataCurrency( proventos.getValorProventoDesconto() );
        }
    	// A column index outside 0 to 3 falls through and shows an empty string instead of
    	// failing.
    	return "";
    }
    
	public Proventos getProventos(int rowIndex){
        return (Proventos) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		Proventos proventos = (Proventos) data.get(row);
		return Competencia.isAtual(proventos.getCompetencia(), competenciaAtual);
	}
}
