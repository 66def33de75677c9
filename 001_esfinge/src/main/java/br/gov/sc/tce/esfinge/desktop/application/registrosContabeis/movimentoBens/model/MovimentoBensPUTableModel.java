package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBensPlanoUnico;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * 
 * Classe representa o modelo de dados dos MovimentoBens do Modelo Plano Único
 * 
 */
public class MovimentoBensPUTableModel extends AbstractListTableModelCompetencia {

	/**
	 * @param data
	 */
	public MovimentoBensPUTableModel(List data, long competenciaAtual) {
		// Column headers are message keys for period, movement type and value, in the order
		// getValueAt returns them.
		super(new String [] {"PnlMovimentoBensPrincipalPU.table.1",  //$NON-NLS-1$
			              "PnlMovimentoBensPrincipalPU.table.3",  //$NON-NLS-1$
                          "PnlMovimentoBensPrincipalPU.table.4"}, //$NON-NLS-1$
		      data,competenciaAtual);
	}

	
	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico) data.get(rowIndex);

        switch (columnIndex) {
	        
        case 0:
        	// The year-month value has "01" appended so formataCompetencia can read the month from
        	// positions 4–5. For example, 201003 becomes 20100301, which shows as "Mar/2010".
        	return formataCompetencia(Long.valueOf(new StringBuffer().append(movimentoben.getAnoMes()).append("01").toString())); //$NON-NLS-1$
        case 1:
            // Throws NullPointerException if the movement has no type; the panel's selection
            // handler catches RuntimeException in that case.
            return movimentoben.getTipoMovimentoBens().getDescricaotipomovimentobens();
        case 2:
        	return Util.formataCurrency(movimentoben.getValorMovimento());
        default:
            return ""; //$NON-NLS-1$
        
        }		
	}
	
	
	/**
	 * Método responsável por retornar o objeto MovimentoBens na linha especificada,
	 * ou seja, irá providenciar o objeto referente a linha selecionada.
	 * @param rowIndex
	 */
	public Object getValueAt(int rowIndex){
		return (MovimentoBensPlanoUnico)data.get(rowIndex);
	}
	
	
	
	/**
	 * @param competenciaAtual Competência atual que a tabela está exibindo.
	 */
	public MovimentoBensPUTableModel(long competenciaAtual) {
		// Creates a model with a null list, used when the movement list cannot be loaded.
		this(null, competenciaAtual);
	}
	
	
	/**
	 * Verificar se a competência do objeto MovimentoBens é a atual, ou seja, se o mesmo
	 * pertence a competência atual da tabela. 
	 * @param row
	 * @return
	 */
	public boolean isCompenteniciaAtual(int row){
		MovimentoBensPlanoUnico movimentoben = (MovimentoBensPlanoUnico) data.get(row);	
		return Competencia.isAtual(movimentoben.getCompetencia(),
								   competenciaAtual);
	}
	
	/**
	 * Expects at least 6 digits, year then month, as in 20100301. A month outside 01–12 produces
	 * "null/2010", and a value shorter than 6 digits makes substring throw.
	 */
	public String formataCompetencia(long data){
		String strMes = null;
		String strData = String.valueOf(data);			
		if(strData.substring(4,6).trim().equals("01")){strMes = "Jan";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("02")){strMes = "Fev";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("03")){strMes = "Mar";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("04")){strMes = "Abr";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("05")){strMes = "Mai";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("06")){strMes = "Jun";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("07")){strMes = "Jul";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("08")){strMes = "Ago";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("09")){strMes = "Set";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("10")){strMes = "Out";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("11")){strMes = "Nov";}else if //$NON-NLS-1$ //$NON-NLS-2$
		   (strData.substring(4,6).trim().equals("12")){strMes = "Dez";}         //$NON-NLS-1$ //$NON-NLS-2$
		// Output takes the form "Mmm/yyyy" with Portuguese month abbreviations.
		return new StringBuffer().append(strMes).append("/").append(strData.substring(0, 4)).toString(); //$NON-NLS-1$
	}
	
	
}
