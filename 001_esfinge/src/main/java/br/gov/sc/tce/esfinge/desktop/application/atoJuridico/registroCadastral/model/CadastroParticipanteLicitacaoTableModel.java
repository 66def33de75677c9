/*
 * Table model for a participant's registrations: each row of the inherited data list is a
 * CadastroParticipanteLicitacao, shown as registration number in column 0 and issuing body in
 * column 1. A row's competence can be compared against the competence given when the model was
 * built.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.registroCadastral.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CadastroParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class CadastroParticipanteLicitacaoTableModel extends AbstractListTableModelCompetencia  {
	
	public CadastroParticipanteLicitacaoTableModel(String[] columnNames, List data, long competenciaAtual){
		super(columnNames, data, competenciaAtual);
	}

	public CadastroParticipanteLicitacaoTableModel(String[] columnNames, long competenciaAtual){
		super(columnNames, competenciaAtual);
	}
	
	public boolean isCompenteniciaAtual(int row){
		CadastroParticipanteLicitacao cadastro  = (CadastroParticipanteLicitacao)data.get(row);
		// Delegates to Competencia.isAtual with the row's competence and the model's current
		// competence.
		return Competencia.isAtual(cadastro.getCompetencia(), competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		CadastroParticipanteLicitacao cadastro  = (CadastroParticipanteLicitacao)data.get(rowIndex);
		switch (columnIndex)
		{
			case 0: return cadastro.getNumeroCadastro();
			case 1: return cadastro.getNomeOrgaoEmisssor(); 
		}
		// Any column index other than 0 or 1 shows an empty string.
		return "";
	}
	
	public CadastroParticipanteLicitacao getCadastroParticipanteLicitacao(int rowIndex){
		return (CadastroParticipanteLicitacao)data.get(rowIndex);
	}
}
