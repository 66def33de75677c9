/*
 * Turns a list of ConvidadoLicitacao records into a one-column table that shows each guest's name.
 * The column header is a key passed to the competency-aware base model. Each row is read by index
 * from the inherited data list.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**                                          
 * Convidado for table model.                           
 */                                               
public class ConvidadoTableModel extends AbstractListTableModelCompetencia {
	
	public ConvidadoTableModel(long competenciaAtual) {
        super(new String[]{
        		"ConvidadoTableModel.1"}
        		, competenciaAtual);
		
    }
    
    public ConvidadoTableModel(List data, long competenciaAtual) {
        super(new String[]{
        		"ConvidadoTableModel.1"}
        		, data, competenciaAtual);
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
    	// Each element of data must be a ConvidadoLicitacao, or the cast fails; an out-of-range
    	// row fails in the list lookup.
    	ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) data.get(rowIndex);
        
        switch (columnIndex) {
            case 0:
               return convidadoLicitacao.getNomeConvidado();
            // Any column other than 0 gets an empty string instead of an error.
            default:
                return "";
        }
    }
    
    public ConvidadoLicitacao getConvidado(int rowIndex) {
        return (ConvidadoLicitacao) data.get(rowIndex);
    }
    
    /**
	 * Informa se o registro (Modificavel ?)
     */
    public boolean isCompenteniciaAtual(int row) {
    	ConvidadoLicitacao convidadoLicitacao = (ConvidadoLicitacao) data.get(row);
        // Compares the row's own competency with the one given at construction.
        return Competencia.isAtual(convidadoLicitacao.getCompetencia(),competenciaAtual);  
	}
}
