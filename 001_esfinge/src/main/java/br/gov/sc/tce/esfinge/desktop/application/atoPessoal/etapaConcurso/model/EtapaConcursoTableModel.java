package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.etapaConcurso.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class EtapaConcursoTableModel extends AbstractListTableModelCompetencia{

	//Quando se instancia, o objeto vem pronto para ser usado
	public EtapaConcursoTableModel(long competenciaAtual) {
		// Two header keys, so getValueAt answers only columns 0 and 1.
		super(new String[]{"EtapaConcursoTableModel.0", 
                    "EtapaConcursoTableModel.1"}, 
                competenciaAtual);
	}
	
	//Quando se instancia, o objeto vem  já pronto para ser usado, chamar este construtor no memento em que vc ja tem os dados
	public EtapaConcursoTableModel(List data, long competenciaAtual){
		super(new String[]{"EtapaConcursoTableModel.0", 
                    "EtapaConcursoTableModel.1"}, data, competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		//Objeto sendo representado na linha.
		EtapaConcurso etapaConcurso = (EtapaConcurso)this.data.get(rowIndex);
		switch(columnIndex){
		case 0: //C?digo
			return Long.toString(etapaConcurso.getNumeroSequencialEtapa());
		case 1: //Descri??o
			return etapaConcurso.getDescricaoEtapa();
		}
		// Column indexes other than 0 and 1 render as an empty cell.
		return "";
	}
	
	//Para permitir que as telas consigam o objeto que esta na linha.
	public EtapaConcurso getEtapaConcurso(int rowIndex){
		return (EtapaConcurso) this.data.get(rowIndex);
	}

	/**
	 * True when the row's competencia matches the model's competenciaAtual; rows must be
	 * EtapaConcurso or the cast fails.
	 */
	public boolean isCompenteniciaAtual(int row) {
		EtapaConcurso etapaConcurso = (EtapaConcurso)this.data.get(row);
		return Competencia.isAtual(etapaConcurso.getCompetencia(), this.competenciaAtual);
	}
}
