package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Processo Licitatório table model.
 */
public class ProcessoLicitatorioTableModel extends AbstractListTableModelCompetencia {
    
    /**
     * Construtor do objeto.
     * 
     * @param competenciaAtual
     *            competencia atual
     */
    public ProcessoLicitatorioTableModel(long competenciaAtual) {
        // Delegates with null data, so the empty model depends on the superclass accepting a null
        // list.
        this(null, competenciaAtual);
    }
    
    /**
     * Construtor do objeto.
     * 
     * @param data
     *            dados para popular a tabela
     * @param competenciaAtual
     *            competencia atual
     */
    public ProcessoLicitatorioTableModel(List data, long competenciaAtual) {
        // Two columns, number and description of the object; the header keys must stay in step
        // with the cases in getValueAt.
        super(new String[] {"ProcessoLicitatorioTableModel.0", "ProcessoLicitatorioTableModel.1"}, data, competenciaAtual);
    }
    
    
    /**
     * Returns the value for the cell that sits in column columnIndex and row rowIndex.
     * 
     * @param rowIndex
     *            The row whose value to be queried.
     * @param columnIndex
     *            The column whose value to be queried.
     * 
     * @return Object The value of the cell.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Every element of data must be a ProcessoLicitatorio, or the cast fails when the cell is
        // rendered.
        ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) data.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return processoLicitatorio.getNumeroProcessoLicitatorio();
            case 1:
                return processoLicitatorio.getDescricaoObjetoLicitacao();
            default:
                // Columns past the two defined ones render as an empty string.
                return "";
        }
    }
    
    /**
     * Retorna objeto ProcessoLicitatorio.
     * 
     * @param rowIndex
     *            linha do item selecionado
     * @return objeto selecionado
     */
    public ProcessoLicitatorio getProcessoLicitatorio(int rowIndex) {
        return (ProcessoLicitatorio) data.get(rowIndex);
    }
    
    /**
     * Informa se o registro (Modificavel ?)
     */
    public boolean isCompenteniciaAtual(int row) {
        ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) data.get(row);
        // Rows from a competencia other than the current one are reported as not current, which
        // callers can use to block edits on past-year processos.
        return Competencia.isAtual(processoLicitatorio.getCompetencia(), competenciaAtual);
    }
    
    
}
