/*
 * Presents a list of PrestacaoContasRecursoAntecipado records as a one-column table of prestacao
 * de contas dates, and flags whether each row belongs to the current competencia.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.prestacaoContasAntecipado.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class PrestacaoContasAntecipadoTableModel extends AbstractListTableModelCompetencia {
	
	public PrestacaoContasAntecipadoTableModel(List data, long competenciaAtual) {
		super(new String[] {"PnlPrestacaoContasAntecipadoPrincipal.table.1"}, data, competenciaAtual);
	}

    public Object getValueAt(int rowIndex, int columnIndex) {
        
    	PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado = (PrestacaoContasRecursoAntecipado) data.get(rowIndex);
    	
        switch (columnIndex) {
            case 0:
                
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // Column 0 is the only column with data. The date is formatted as dd/MM/yyyy by a
                // formatter built on each call, and any other index yields an empty string.
                return sdf.format(prestacaocontasrecursoantecipado.getDataPrestacaoContas());
            default :
                return "";
        }
    }

	public Object getValueAt(int rowIndex) {

		return (PrestacaoContasRecursoAntecipado) data.get(rowIndex);
	}
	
	public PrestacaoContasAntecipadoTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	@Override
	public boolean isCompenteniciaAtual(int row) {
		PrestacaoContasRecursoAntecipado prestacaocontasantecipado = (PrestacaoContasRecursoAntecipado) data.get(row);
		// The row is current when Competencia.isAtual matches the record's competencia with the
		// competenciaAtual passed at construction.
		return Competencia.isAtual(prestacaocontasantecipado.getCompetencia(), competenciaAtual);
	}
}
