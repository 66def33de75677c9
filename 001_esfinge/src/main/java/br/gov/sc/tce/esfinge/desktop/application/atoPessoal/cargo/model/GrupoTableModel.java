/*
 * Shows one AtualizacaoCargoGrupoReferenciaNivel per row, with group, level and reference codes
 * read from its nested CargoGrupoReferenciaNivel and the update type's description in the last
 * column. isCompenteniciaAtual tells whether a row belongs to the competência given at
 * construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class GrupoTableModel extends AbstractListTableModelCompetencia {
	
	public GrupoTableModel(long competenciaAtual) {
		this(null,competenciaAtual);
	}

	public GrupoTableModel(List data,long competenciaAtual) {
		// Header keys are listed as 0, 2, 1, 3, matching getValueAt, which returns level in column
		// 1 and reference in column 2.
		super(new String[] {"GrupoTableModel.0", "GrupoTableModel.2", "GrupoTableModel.1", "GrupoTableModel.3" }, data,competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		AtualizacaoCargoGrupoReferenciaNivel grupo = (AtualizacaoCargoGrupoReferenciaNivel) this.data.get(rowIndex);
		switch (columnIndex) {
			case 0:
				// Columns 0 to 2 all dereference getCargoGrupoReferenciaNivel(), so each row must
				// carry a non-null nested record.
				return grupo.getCargoGrupoReferenciaNivel().getCodigoGrupo();
			case 1:
				return grupo.getCargoGrupoReferenciaNivel().getCodigoNivel();
			case 2:
				return grupo.getCargoGrupoReferenciaNivel().getCodigoReferencia();
			case 3:
				return grupo.getTipoAtualizacao().getDescricaoTipoAtualizacao();
			}
		// Column indexes outside 0 to 3 fall through to an empty string.
		return "";
	}
	
	public AtualizacaoCargoGrupoReferenciaNivel getGrupo(int rowIndex){
		return (AtualizacaoCargoGrupoReferenciaNivel) this.data.get(rowIndex);
	}
	
	public boolean isCompenteniciaAtual(int row){
		AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = 
			(AtualizacaoCargoGrupoReferenciaNivel) data.get(row);
		// Compares the update record's own competência, not the nested record's, with the model's
		// current value.
		return Competencia.isAtual(atualizacaoCargoGrupoReferenciaNivel.getCompetencia(), 
				competenciaAtual);
	}
}
