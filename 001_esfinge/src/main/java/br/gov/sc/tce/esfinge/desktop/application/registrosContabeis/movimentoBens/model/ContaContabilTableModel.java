package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoBens.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * 
 * Classe representa o modelo de dados dos Contas Contabeis
 * 
 */
public class ContaContabilTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Column headers are message keys: creation year, account code, account name.
	 */
	public ContaContabilTableModel(List data, long competenciaAtual) {
		
		super(new String []  {"PnlMovContabilPrincipal.table.1",  //$NON-NLS-1$
                              "PnlMovContabilPrincipal.table.2",  //$NON-NLS-1$
                              "PnlMovContabilPrincipal.table.3"}, //$NON-NLS-1$
              data,competenciaAtual);        
		
	}

	/**
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Rows must be ContaContabil instances; any other element type throws ClassCastException.
		ContaContabil contacontabil = (ContaContabil) data.get(rowIndex);
        
        switch (columnIndex){

        case 0:
        	// The year is returned as text through String.valueOf.
        	return String.valueOf(contacontabil.getDataanocriacao());
        case 1:
        	return contacontabil.getCodigoconta();
        case 2:
            return contacontabil.getNomeconta();
        default:
            return ""; //$NON-NLS-1$
        
        }      
	}

	
	
	
	/**
	 * Método responsável por retornar o objeto ContaContabil na linha especificada,
	 * ou seja, irá providenciar o objeto referente a linha selecionada.
	 * @param rowIndex
	 */
	public Object getValueAt(int rowIndex){
		return (ContaContabil)data.get(rowIndex);
	}


	
	
	/**
	 * @param competenciaAtual Competência atual que a tabela está exibindo.
	 */
	public ContaContabilTableModel(long competenciaAtual) {
		// Creates a model with a null list, used when loading fails.
		this(null, competenciaAtual);
	}

	
	/**
	 * Verificar se a competência do objeto ContaContabil é a atual, ou seja, se o mesmo
	 * pertence a competência atual da tabela. 
	 * @param row
	 * @return
	 */
	public boolean isCompenteniciaAtual(int row){
		// Marks whether a row belongs to the competence the table is showing.
		ContaContabil contacontabil = (ContaContabil) data.get(row);	
		return Competencia.isAtual(contacontabil.getCompetencia(),
								   competenciaAtual);
	}	
	
}
