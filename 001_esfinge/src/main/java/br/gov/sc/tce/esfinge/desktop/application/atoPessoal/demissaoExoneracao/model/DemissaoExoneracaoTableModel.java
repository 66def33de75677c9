/*
 * Table model that lists DemissaoExoneracao records in three columns: act number, servant
 * registration number and servant name, each read through the record's AtoPessoal. It hands the
 * column identifiers, the row list and the current competência to its superclass, and
 * isCompenteniciaAtual compares a row's competência with that stored value.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.demissaoExoneracao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * AbstractListTableModel especializado em Demissão/Exoneração.
 * 
 */
public class DemissaoExoneracaoTableModel extends AbstractListTableModelCompetencia {
    
    
    
    public DemissaoExoneracaoTableModel(long competenciaAtual) {
        // The row list passed on is null.
        this(null, competenciaAtual);
    }
    
    public DemissaoExoneracaoTableModel(List dados, long competenciaAtual) {
        // There are three column identifiers, one for each case in getValueAt, in the same order.
        super(new String[] {"ExoneracaoTableModel.0", "ExoneracaoTableModel.1", "ExoneracaoTableModel.2"}, dados, competenciaAtual);
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        DemissaoExoneracao exoneracao = (DemissaoExoneracao) data.get(rowIndex);

        switch (columnIndex) {
        case 0:
        	return exoneracao.getAtoPessoal().getNumeroAto();
        case 1:
        	return exoneracao.getAtoPessoal().getServidor().getNumeroMatricula();
        case 2:
        	return exoneracao.getAtoPessoal().getServidor().getNomeServidor();
        default:
            // Any column index other than 0 to 2 shows an empty string rather than failing.
            return "";
        }
    }
    
    /**
     * Retorna o elemento do modelo que se localiza na posição indicada
     * 
     * @param rowIndex posição
     * @return demissão/exoneração 
     */
    public DemissaoExoneracao getExoneracao(int rowIndex) {
        return (DemissaoExoneracao) data.get(rowIndex);
    }
    
    
    
    public boolean isCompenteniciaAtual(int row) {
        DemissaoExoneracao demissaoExoneracao = (DemissaoExoneracao) data.get(row);
        // The row's competência comes from its AtoPessoal. Competencia.isAtual decides whether it
        // matches the competência given when the model was built.
        return Competencia.isAtual(demissaoExoneracao.getAtoPessoal().getCompetencia(), competenciaAtual);
    }
}
