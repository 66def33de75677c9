/*
 * Table model that shows a list of AtualizacaoCargoGrupoReferenciaNivel records in three columns:
 * legislation number, update-type description and job name. Rows live in the inherited data list
 * and are cast on each read. isCompenteniciaAtual tells whether a row belongs to the competencia
 * passed in at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AtualizarGrupoReferenciaNivelTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Starts with no rows. The three strings are the column identifiers handed to the superclass,
	 * and competenciaAtual is later read back as this.competenciaAtual.
	 */
	public AtualizarGrupoReferenciaNivelTableModel(long competenciaAtual) {
		super(new String[] {"AtualizarGrupoReferenciaNivelTableModel.0", //$NON-NLS-1$
                            "AtualizarGrupoReferenciaNivelTableModel.1", //$NON-NLS-1$
                            "AtualizarGrupoReferenciaNivelTableModel.2"}, //$NON-NLS-1$
              competenciaAtual);
	}

	public AtualizarGrupoReferenciaNivelTableModel(List data,
			long competenciaAtual) {
		super(new String[] {"AtualizarGrupoReferenciaNivelTableModel.0", //$NON-NLS-1$
                "AtualizarGrupoReferenciaNivelTableModel.1", //$NON-NLS-1$
                "AtualizarGrupoReferenciaNivelTableModel.2"}, //$NON-NLS-1$
				data, competenciaAtual);
	}

	/**
	 * Each column follows a getter chain from the row object, so every row needs a non-null texto
	 * juridico, tipo atualizacao and cargo. Any column index outside 0 to 2 yields an empty
	 * string.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return atualizacaoCargoGrupoReferenciaNivel.getTextoJuridico().getNumeroLegislacao();
		case 1:
			return atualizacaoCargoGrupoReferenciaNivel.getTipoAtualizacao().getDescricaoTipoAtualizacao();
		case 2:
			return atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getCargo().getNomeCargo();
		}
		return ""; //$NON-NLS-1$
	}

	public AtualizacaoCargoGrupoReferenciaNivel getAtualizacaoCargoGrupoReferenciaNivel(int rowIndex) {
		return (AtualizacaoCargoGrupoReferenciaNivel) data.get(rowIndex);
	}
	
	/**
	 * Passes the row's own competencia and the construction-time competencia to
	 * Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
		AtualizacaoCargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel) data.get(row);
		return Competencia.isAtual(cargoGrupoReferenciaNivel.getCompetencia(),this.competenciaAtual);
	}

}
