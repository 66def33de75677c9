/*
 * Provides the rows and columns of a two-column table of ParticipanteLicitacao objects held in the
 * inherited data list. getValueAt casts the row to ParticipanteLicitacao and builds each cell,
 * while getParticipanteLicitacao and isCompenteniciaAtual give callers the object and its
 * competencia check for a row.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participanteLicitacao.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ParticipanteLicitacaoTableModel extends AbstractListTableModelCompetencia 
{

	/**
	 * Both constructors pass the same two column-name strings to the superclass, along with the
	 * current competencia number; this one does so without an initial row list.
	 */
	public ParticipanteLicitacaoTableModel (long competenciaAtual)
	{

		super (new String[] {
						"ParticipanteLicitacaoTableModel.0",
						"ParticipanteLicitacaoTableModel.1"
						}, competenciaAtual);

	}	

	public ParticipanteLicitacaoTableModel (List data, long competenciaAtual)
	{

		super (new String[] {
						"ParticipanteLicitacaoTableModel.0",
						"ParticipanteLicitacaoTableModel.1"
						}, data, competenciaAtual);

	}	

	public Object getValueAt (int rowIndex, int columnIndex)
	{
		// A row that is not a ParticipanteLicitacao fails here with ClassCastException; rowIndex
		// out of range fails in the list.
		ParticipanteLicitacao participanteLicitacao  = (ParticipanteLicitacao) data.get (rowIndex);

		switch (columnIndex)
		{
			case 0:
				// The number is formatted by person-type code: code 1 goes through
				// Util.formataCPF, code 2 through Util.formataCGC, and any other code gives the
				// plain number.
				if (participanteLicitacao.getTipoPessoa().getCodigoTipoPessoa() == 1L)
				{
					return Util.formataCPF(participanteLicitacao.getCodigoCicParticipante());
				}
	
				else if (participanteLicitacao.getTipoPessoa().getCodigoTipoPessoa() == 2L)
				{
					return Util.formataCGC(participanteLicitacao.getCodigoCicParticipante());
				}
				else
				{
					return String.valueOf(participanteLicitacao.getCodigoCicParticipante());
				}
				
			case 1:
				return participanteLicitacao.getNomeParticipante();

			// Any column beyond the two declared ones shows an empty string.
			default:
				return "";
		}
	}
	
	public ParticipanteLicitacao getParticipanteLicitacao (int rowIndex) 
	{
		return (ParticipanteLicitacao) data.get (rowIndex);
	}
	
	public boolean isCompenteniciaAtual(int row)
	{
		ParticipanteLicitacao participanteLicitacao = (ParticipanteLicitacao) data.get (row);
		// Compares the row's own competencia with the competenciaAtual kept by the superclass.
		return Competencia.isAtual(participanteLicitacao.getCompetencia(),competenciaAtual);
	}
}
