/*
 * Feeds a table of AtualizacaoCargo rows, each taken from the inherited data list by row index.
 * getValueAt maps five columns to the legislation number, the update type description, the
 * position name, and the start and end validity dates as day/month/year. Both constructors pass
 * the same five column keys, and one also passes an initial list. A row can be fetched whole, or
 * checked against the competence given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizacaoCargo.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class AtualizacaoCargoTableModel extends AbstractListTableModelCompetencia {
	public AtualizacaoCargoTableModel(long competenciaAtual) {
		super(new String[] {"AtualizacaoCargoTableModel.0", "AtualizacaoCargoTableModel.1",
				"AtualizacaoCargoTableModel.2", "AtualizacaoCargoTableModel.3",
				"AtualizacaoCargoTableModel.4"}, competenciaAtual);
	}

	public AtualizacaoCargoTableModel(List data, long competenciaAtual) {
		super(new String[] {"AtualizacaoCargoTableModel.0", "AtualizacaoCargoTableModel.1",
				"AtualizacaoCargoTableModel.2", "AtualizacaoCargoTableModel.3",
				"AtualizacaoCargoTableModel.4"}, data,competenciaAtual);
	}

	/**
	 * rowIndex must lie within data, and the cast fails at run time if the list holds another
	 * type. A fresh formatter is built on every call.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) data.get(rowIndex);
		SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

		switch (columnIndex) {
			case 0 :
				return atualizacaoCargo.getTextoJuridico().getNumeroLegislacao();
			case 1 :
				return atualizacaoCargo.getTipoAtualizacao().getDescricaoTipoAtualizacao();
			case 2 :
				return atualizacaoCargo.getCargo().getNomeCargo();
			case 3 :
				// A missing start date shows as an empty string, not as a formatted placeholder.
				return atualizacaoCargo.getCargo().getDataInicioVigenciaCargo() == null
						? ""
						: formatador.format(atualizacaoCargo.getCargo().getDataInicioVigenciaCargo());
			// The null check runs before the type check, so a missing end date always gives an
			// empty string. For example, type code 2 with an end date set also shows an empty
			// string.
			case 4 :
				// the end date is only shown for updates of type 3 (legal extinction)
				return atualizacaoCargo.getCargo().getDataFimVigenciaCargo() == null
						? ""
						: atualizacaoCargo.getTipoAtualizacao().getCodigo() != 3
								? ""
								: formatador.format(atualizacaoCargo.getCargo().getDataFimVigenciaCargo());
			default :
				return "";
		}
	}

	public AtualizacaoCargo getAtualizacaoCargo(int rowIndex) {
		return (AtualizacaoCargo) data.get(rowIndex);
	}
	
	/**
	 * Passes this row's own competence and competenciaAtual from construction to
	 * Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
		AtualizacaoCargo atualizacaoCargo = (AtualizacaoCargo) data.get(row);				
		return Competencia.isAtual(atualizacaoCargo.getCompetencia(), competenciaAtual);
	}
}
