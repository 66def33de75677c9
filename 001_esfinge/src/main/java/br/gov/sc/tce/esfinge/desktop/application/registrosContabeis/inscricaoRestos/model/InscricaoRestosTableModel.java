package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestos.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Table model of RestosAPagar rows, each row showing unidade orçamentária, empenho number and the
 * processed and unprocessed values.
 */
public class InscricaoRestosTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Construtor
	 * @param list
	 * @param competenciaAtual
	 */
	public InscricaoRestosTableModel(List<?> list, long competenciaAtual) {
		super(new String[] { 
				"PnlInscricaoRestosPrincipal.table.1",
				"PnlInscricaoRestosPrincipal.table.2",
				"PnlInscricaoRestosPrincipal.table.3",
				"PnlInscricaoRestosPrincipal.table.4",}, 
				list, 
				competenciaAtual);
	}
	
	/**
	 * Retorna o objeto da linha informada
	 * @param rowIndex
	 */
	public Object getValueAt(int rowIndex) {
    	// Returns the whole row object so callers can read fields not shown in the columns.
    	return (RestosAPagar)data.get(rowIndex);
    }
   
    public Object getValueAt(int rowIndex, int columnIndex) {
    	RestosAPagar restosapagar = (RestosAPagar) data.get(rowIndex);

		switch (columnIndex) {

		case 0: return String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria());
		case 1: return String.valueOf(restosapagar.getEmpenho().getNumeroEmpenho());
		case 2: return Util.formataCurrency(restosapagar.getValorprocessado());
		case 3: return Util.formataCurrency(restosapagar.getValornaoprocessado());
		}
		// Any column index outside 0 to 3 shows as an empty cell.
		return "";
	}
	
	/**
	 * 
	 * @param competenciaAtual
	 */
	public InscricaoRestosTableModel(long competenciaAtual) {
		// Used when loading fails; the null list is handed to the superclass as the row data.
		this(null, competenciaAtual);
	}
	
	/**
	 * Este metodo verifica se a competencia do "row" selecionado (em data[]) eh a competenciaAtual
	 * @param row - row selecionado da lista
	 * @return (boolean) resultado de Competencia.isAtual para a competencia da linha
	 */
	public boolean isCompenteniciaAtual(int row) {
		RestosAPagar restosapagar = (RestosAPagar) data.get(row);
		// Decides whether the row belongs to the released competência passed at construction.
		return Competencia.isAtual(restosapagar.getCompetencia(), competenciaAtual);
	}
	
}
