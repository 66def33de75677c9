package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class EspecialidadeTableModel  extends AbstractListTableModelCompetencia{

	//Quamdto se instancia, o objeto vem pronto para ser usado
	public EspecialidadeTableModel(long numCompetencia) {
		// The three keys name the column headers in order, and getValueAt must return one value
		// per key for columns 0, 1 and 2.
		super(new String[]{"EspecialidadeTableModel.0",
                "EspecialidadeTableModel.1",
                "EspecialidadeTableModel.2"}, 
                    numCompetencia);
	}
	
	//Quamdto se instancia, o objeto vem  já pronto para ser usado, chamar este construtor no memento em que vc ja tem os dados
	public EspecialidadeTableModel(List data, long numCompetencia) {
		super(new String[]{"EspecialidadeTableModel.0",
                "EspecialidadeTableModel.1",
                "EspecialidadeTableModel.2"}
                    , data, numCompetencia);
	}

	/**
	 * Each row holds an Especialidade, and the cast fails if data holds any other type.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {

		//Objeto sendo representado na linha.
		Especialidade especialidade = (Especialidade) data.get(rowIndex);

		switch (columnIndex) {
		case 0: // C?digo
			return Long.toString(especialidade.getNumeroEspecialidade());
		case 1: // Classifica??o
			return especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();
		case 2: // Codigo do grupo / C?digo do n?vel / C?digo da Refer?ncia
			// Joins group, level and reference as "group / level / reference"; a group code of 7
			// with level A and reference 3 gives "7 / A / 3".
			return new StringBuffer(String.valueOf(especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString();

		}
		// Any column index outside 0 to 2 shows as an empty cell instead of throwing.
		return "";
	}

	//Para permitir que as telas consigam o objeto que esta na linha.
	public Especialidade getEspecialidade(int rowIndex){
		return (Especialidade) this.data.get(rowIndex);
	}
	
	/**
	 * Compares the row's competencia with the one the model was built with, so a screen can tell
	 * current-period rows from older ones.
	 */
	public boolean isCompenteniciaAtual(int row) {
		Especialidade especialidade = (Especialidade)this.data.get(row);
		return Competencia.isAtual(especialidade.getCompetencia(), this.competenciaAtual);
	}
	

}
