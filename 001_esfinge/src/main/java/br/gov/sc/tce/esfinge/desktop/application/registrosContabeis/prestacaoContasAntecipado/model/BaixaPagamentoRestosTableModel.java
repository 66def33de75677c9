/*
 * Presents a list of BaixaPagamentoRestosAPagar records as a five-column table whose headers are
 * message keys. Each cell comes from the record's restos a pagar data or from its baixa date.
 * getValueAt(row) returns the whole record, and isCompenteniciaAtual tells the inherited model
 * whether a row is in the current competencia.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class BaixaPagamentoRestosTableModel extends AbstractListTableModelCompetencia {
	
	public BaixaPagamentoRestosTableModel(List data, long competenciaAtual) {
		super(new String[] {"PnlPrestacaoContasAntecipadoPrincipal.table.2", "PnlPrestacaoContasAntecipadoPrincipal.table.3",
				"PnlPrestacaoContasAntecipadoPrincipal.table.4","PnlPrestacaoContasAntecipadoPrincipal.table.5","PnlPrestacaoContasAntecipadoPrincipal.table.6" }, data, competenciaAtual);
	}

    public Object getValueAt(int rowIndex, int columnIndex) {
    	BaixaPagamentoRestosAPagar baixarestos = (BaixaPagamentoRestosAPagar) data.get(rowIndex);
    	// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    	// calls. Only column 4 uses it.
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    	
        switch (columnIndex) {
            case 0:
                return String.valueOf(baixarestos.getRestosapagar().getCodigoUnidadeOrcamentaria());
            case 1:
            	return String.valueOf(baixarestos.getRestosapagar().getAnoempenho());
            case 2:
            	// With no linked empenho, the number stored on the restos record is shown;
            	// otherwise the linked empenho's own number is shown.
            	if (baixarestos.getRestosapagar().getEmpenho() == null){
            		return String.valueOf(baixarestos.getRestosapagar().getNumeroEmpenho());
            	}else{
            		return String.valueOf(baixarestos.getRestosapagar().getEmpenho().getNumeroEmpenho());
            	}
            case 3:
            	if (baixarestos.getRestosapagar().getEmpenho() == null){
            		// Same split as column 2. A stored subempenho number of 0 shows as an empty
            		// cell and 7 shows as "7". A linked empenho without a subempenho also gives an
            		// empty cell.
            		if (baixarestos.getRestosapagar().getNumeroSubempenho() == 0){
	            		return ("");
            		}else{
            			return String.valueOf(baixarestos.getRestosapagar().getNumeroSubempenho());
            		}
            	}else{
            		if (baixarestos.getRestosapagar().getSubempenho() == null){
            			return ("");
            		}else{
            			return String.valueOf(baixarestos.getRestosapagar().getSubempenho().getNumeroSubempenho());
            		}
            	}
            case 4:
            	// dd/MM/yyyy gives a two-digit day and month and a four-digit year, separated by
            	// slashes.
            	return sdf.format(baixarestos.getDatabaixa());
            default :
                return "";
        }
    }

	/**
	 * Returns the row's entire record rather than one cell.
	 */
	public Object getValueAt(int rowIndex) {

		return (BaixaPagamentoRestosAPagar) data.get(rowIndex);
	}
	
	public BaixaPagamentoRestosTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		BaixaPagamentoRestosAPagar baixarestos = (BaixaPagamentoRestosAPagar) data.get(row);
		// The row is current when Competencia.isAtual matches its competencia against the
		// competenciaAtual given to the constructor.
		return Competencia.isAtual(baixarestos.getCompetencia(), competenciaAtual);
	}
}
