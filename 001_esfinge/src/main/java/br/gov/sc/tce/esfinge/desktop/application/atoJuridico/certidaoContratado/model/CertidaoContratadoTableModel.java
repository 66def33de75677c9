/*
 * Adapts the inherited data list of CertidaoContratado beans to a two-column table showing each
 * certificate's number and type description. It also tells whether a row's certificate belongs to
 * the competence value given when the model was built.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoContratado.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class CertidaoContratadoTableModel extends AbstractListTableModelCompetencia {
	
	public CertidaoContratadoTableModel(long competenciaAtual) {
		// Both constructors pass the same two header keys, so the column count is fixed at two;
		// the second constructor also starts the model with rows.
		super(new String[] {"CertidaoContratadoTableModel.0", "CertidaoContratadoTableModel.1"}, competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public CertidaoContratadoTableModel(List data, long competenciaAtual) {
		super(new String[] {"CertidaoContratadoTableModel.0", "CertidaoContratadoTableModel.1"}, data, competenciaAtual); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Any column index other than 0 or 1 yields an empty string rather than an error.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
        CertidaoContratado certidaoContratado = (CertidaoContratado) data.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return certidaoContratado.getNumeroCertidao();                
	        case 1:
	            return certidaoContratado.getTipoCertidao().getDescricaoTipoCertidao();
            default:
                return "";
        }
    }
	
	public CertidaoContratado getCertidaoContratado (int rowIndex) {
	    return (CertidaoContratado) data.get(rowIndex);
	}

	/**
	 * A row counts as current only if Competencia.isAtual accepts its competence against
	 * competenciaAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
        CertidaoContratado certidaoContratado = (CertidaoContratado)data.get(row);
        return Competencia.isAtual(certidaoContratado.getCompetencia(), competenciaAtual);
    }
}
