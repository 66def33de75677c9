/*
 * Adapts the inherited data list of MembroComissaoLicitacao beans to a two-column table: the
 * member's name, and whether the member holds the presidency, shown as "SIM" or "NÃO". The column
 * header keys and the current competência go to the superclass. isCompenteniciaAtual checks a
 * row's competência against that value through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.membroComissaoLicitacao.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.MembroComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.NumberFormat;
import java.util.List;

public class MembroComissaoLicitacaoTableModel extends AbstractListTableModelCompetencia {

	public MembroComissaoLicitacaoTableModel(long competenciaAtual) {
		super(new String[] { "MembroComissaoLicitacaoTableModel.0", "MembroComissaoLicitacaoTableModel.1" }, competenciaAtual);
	}

	@SuppressWarnings("rawtypes")
	public MembroComissaoLicitacaoTableModel(List data, long competenciaAtual) {
		super(new String[] { "MembroComissaoLicitacaoTableModel.0", "MembroComissaoLicitacaoTableModel.1" }, data, competenciaAtual);
	}

	/**
	 * Any column index other than 0 or 1 yields an empty string; a rowIndex outside the data list
	 * makes List.get throw.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) data.get(rowIndex);

		NumberFormat.getCurrencyInstance();
		switch (columnIndex) {
		case 0:
			return membroComissaoLicitacao.getNomeMembro();
		case 1:
			return membroComissaoLicitacao.isIndicativoPresidencia() ? "SIM" : "NÃO";
		default:
			return "";
		}
	}

	public MembroComissaoLicitacao getMembroComissaoLicitacao(int rowIndex) {
		return (MembroComissaoLicitacao) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		MembroComissaoLicitacao membroComissaoLicitacao = (MembroComissaoLicitacao) data.get(row);
		return Competencia.isAtual(membroComissaoLicitacao.getCompetencia(), competenciaAtual);
	}
}
