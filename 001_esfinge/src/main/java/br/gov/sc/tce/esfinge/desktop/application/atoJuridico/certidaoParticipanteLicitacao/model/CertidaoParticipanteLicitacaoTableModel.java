/*
 * Table model for a participant's certificates. It keeps CertidaoParticipanteLicitacao rows in the
 * inherited data list and shows one column, the certificate number, and it can test any row
 * against the current period.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoParticipanteLicitacao.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoParticipanteLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class CertidaoParticipanteLicitacaoTableModel extends AbstractListTableModelCompetencia {
	
	public CertidaoParticipanteLicitacaoTableModel(String columnNames[],List data,long competenciaAtual) {
		super(columnNames, data,competenciaAtual);
	}
	
	public CertidaoParticipanteLicitacaoTableModel(String columnNames[],long competenciaAtual) {
		super(columnNames,competenciaAtual);
	}

	/**
	 * True when Competencia.isAtual judges the row's competência current for competenciaAtual.
	 */
	public boolean isCompenteniciaAtual(int row){
		CertidaoParticipanteLicitacao certidao = (CertidaoParticipanteLicitacao) data.get(row);
		return Competencia.isAtual(certidao.getCompetencia(), competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		CertidaoParticipanteLicitacao certidao = (CertidaoParticipanteLicitacao) data.get(rowIndex);
		switch (columnIndex) {
			case 0:
				return certidao.getNumeroCertidao();
			// Any column after the first shows an empty string.
			default:
				return "";
		}
	}

	public CertidaoParticipanteLicitacao getCertidaoParticipanteLicitacao(int rowIndex) {
		return (CertidaoParticipanteLicitacao)data.get(rowIndex);
	}
}
