package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * 
 * Classe representa o modelo de dados dos MovimentoBens
 * 
 */
public class MovimentoBensTableModel extends AbstractListTableModelCompetencia {

	
	/**
	 * @param data
	 */
	public MovimentoBensTableModel(List data, long competenciaAtual) {
		
		// Headers use keys table.1, table.3 and table.2, in that order, matching period, type and
		// value.
		super(new String [] {"PnlMovimentoBensPrincipal.table.1",  //$NON-NLS-1$
			              "PnlMovimentoBensPrincipal.table.3",  //$NON-NLS-1$
                          "PnlMovimentoBensPrincipal.table.2"}, //$NON-NLS-1$
		      data,competenciaAtual);

	}

	
	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		MovimentoBens movimentoben = (MovimentoBens) data.get(rowIndex);

        switch (columnIndex) {
	        
        case 0:
        	// The same year-month plus "01" rule applies as in the PU model: 201012 becomes
        	// 20101201, shown as "Dez/2010".
        	return formataCompetencia(Long.valueOf(new StringBuffer().append(movimentoben.getAnomes()).append("01").toString())); //$NON-NLS-1$
        case 1:
            // A missing movement type throws NullPointerException here.
            return movimentoben.getTipomovimentoben().getDescricaotipomovimentobens();
        case 2:
        	return Util.formataCurrency(movimentoben.getValormovimento());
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
		return (MovimentoBens)data.get(rowIndex);
	}
	
	
	
	/**
	 * @param competenciaAtual Competência atual que a tabela está exibindo.
	 */
	public MovimentoBensTableModel(long competenciaAtual) {
		// Null data produces an empty model, used as the fallback when loading fails.
		this(null, competenciaAtual);
	}
	
	
	/**
	 * Verificar se a competência do objeto MovimentoBens é a atual, ou seja, se o mesmo
	 * pertence a competência atual da tabela. 
	 * @param row
	 * @return
	 */
	public boolean isCompenteniciaAtual(int row){
		MovimentoBens movimentoben = (MovimentoBens) data.get(row);	
		return Competencia.isAtual(movimentoben.getCompetencia(),
								   competenciaAtual);
	}
	
	/**
	 * Reads the month from characters 4–5 and the year from characters 0–3. An unmatched month
	 * leaves strMes null, so the text begins with "null".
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
		return new StringBuffer().append(strMes).append("/").append(strData.substring(0, 4)).toString(); //$NON-NLS-1$
	}
	
	
}
