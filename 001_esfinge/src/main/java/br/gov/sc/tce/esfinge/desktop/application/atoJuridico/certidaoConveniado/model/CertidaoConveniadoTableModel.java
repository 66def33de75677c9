/*
 * Shows a list of CertidaoConveniado rows as a table with three columns: the certificate number,
 * the formatted issue date and the formatted validity date. The three header strings and the
 * current competencia go to AbstractListTableModelCompetencia, and isCompenteniciaAtual tests a
 * row's competencia against that stored value.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoConveniado.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class CertidaoConveniadoTableModel extends AbstractListTableModelCompetencia{
		
	public CertidaoConveniadoTableModel( long competenciaAtual)
	{
		super(new String[]{"CertidaoConveniadosTableModel.0","CertidaoConveniadosTableModel.1", "CertidaoConveniadosTableModel.2"},competenciaAtual);
	}
	
	public CertidaoConveniadoTableModel( List data, long competenciaAtual) 
	{
		super(new String[]{"CertidaoConveniadosTableModel.0","CertidaoConveniadosTableModel.1", "CertidaoConveniadosTableModel.2"},data,competenciaAtual);
}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
	
		// rowIndex must lie within data, and each element must be a CertidaoConveniado or the cast
		// throws.
		CertidaoConveniado certidaoConveniado = (CertidaoConveniado) data.get(rowIndex);
		
		switch(columnIndex)
		{
			case 0: return certidaoConveniado.getNumeroCertidao();
			case 1: return DateUtils.formatDate(certidaoConveniado.getDataEmissaoCertidao());
			case 2: return DateUtils.formatDate(certidaoConveniado.getDataValidadeCertidao());
		}
		// Any column index outside 0 to 2 gives an empty string rather than null.
		return "";
	}
	public CertidaoConveniado getCertidaoConveniado(int rowIndex){
		
		return (CertidaoConveniado)data.get(rowIndex);		
		
	}
	
	public boolean isCompenteniciaAtual(int row){
			
			CertidaoConveniado certidaoConveniado = (CertidaoConveniado)data.get(row);
			// Compares this row's competencia with the competenciaAtual passed to the constructor,
			// through Competencia.isAtual.
			return Competencia.isAtual(certidaoConveniado.getCompetencia(), competenciaAtual);
	}	
	
}
