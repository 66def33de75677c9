/*
 * Feeds a table of agreement participants, where each row is a ParticipanteConvenio read from the
 * inherited data list. Column 0 shows the participant's CNPJ formatted by Util.formataCGC, and
 * column 1 shows the name. isCompenteniciaAtual checks a row's competence against the
 * competenciaAtual value held by the superclass.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ParticipantesConvenioTableModel extends AbstractListTableModelCompetencia{

	
	public ParticipantesConvenioTableModel(long competenciaAtual) {
		super( new String[] { "ParticipacaoConvenioTableModel.0",
				"ParticipacaoConvenioTableModel.1" }, competenciaAtual);
	}

	public ParticipantesConvenioTableModel( List data, long competenciaAtual ) {
		super( new String[] { "ParticipacaoConvenioTableModel.0",
				"ParticipacaoConvenioTableModel.1" }, data, competenciaAtual);
	}

	/**
	 * Any column index other than 0 or 1 yields an empty string instead of an exception.
	 */
	public Object getValueAt( int rowIndex, int columnIndex ) {
		ParticipanteConvenio participantesConvenio = (ParticipanteConvenio) data.get( rowIndex );

		switch ( columnIndex ) {
			case 0: return Util.formataCGC(participantesConvenio.getCodigoCnpjParticipante());
			case 1: return participantesConvenio.getNomeParticipante();
			default: return "";
		}

	}

	public ParticipanteConvenio getParticipantesConvenio( int rowIndex ) {
		return (ParticipanteConvenio) data.get( rowIndex );
    }

	
	/**
	 * Delegates to Competencia.isAtual, passing the row's own competence and the competence the
	 * model was built with.
	 */
	public boolean isCompenteniciaAtual(int row) {
		ParticipanteConvenio participantesConvenio = (ParticipanteConvenio) data.get(row);
		return Competencia.isAtual(participantesConvenio.getCompetencia(), competenciaAtual);
	}
}
