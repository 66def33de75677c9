/*
 * Supplies a Swing table with one row per ReintegracaoReadmissao in the inherited data list,
 * showing three columns read from the row's AtoPessoal and its servidor. It also reports whether a
 * row's competência matches the competenciaAtual given at construction, so callers can treat rows
 * from other periods differently.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ReintegracaoReadimissaoTableModel extends AbstractListTableModelCompetencia{

	public ReintegracaoReadimissaoTableModel(long competenciaAtual) {
		// The three strings are handed to the superclass as the column identifiers, in the same
		// order as the column indexes used by getValueAt.
		super(new String[]{"ReintegracaoReadimissaoTableModel.0","ReintegracaoReadimissaoTableModel.1","ReintegracaoReadimissaoTableModel.2"},competenciaAtual);
	}

	public ReintegracaoReadimissaoTableModel(List data,long competenciaAtual) {
		super(new String[]{"ReintegracaoReadimissaoTableModel.0","ReintegracaoReadimissaoTableModel.1","ReintegracaoReadimissaoTableModel.2"}, data,competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		ReintegracaoReadmissao reintegracaoReadimissao = (ReintegracaoReadmissao)data.get(rowIndex);		
		switch (columnIndex)
		{
			case 0:	return reintegracaoReadimissao.getAtoPessoal().getNumeroAto();
			case 1: return reintegracaoReadimissao.getAtoPessoal().getServidor().getNumeroMatricula();
			case 2: return reintegracaoReadimissao.getAtoPessoal().getServidor().getNomeServidor();
		}
		// Any column index other than 0, 1 or 2 shows as an empty cell instead of failing.
		return "";
	}
	
	public ReintegracaoReadmissao getReintegracaoReadimissao(int rowIndex) {
		return (ReintegracaoReadmissao)data.get(rowIndex);	
	}
	
	public boolean isCompenteniciaAtual(int row)
	{
		ReintegracaoReadmissao reintegracaoReadimissao = (ReintegracaoReadmissao)data.get(row);
		// The row's own competência comes from its AtoPessoal and is compared with the
		// competenciaAtual field inherited from the superclass.
		boolean isAtual = Competencia.isAtual(reintegracaoReadimissao.getAtoPessoal().getCompetencia(), competenciaAtual);		
		return isAtual;
	}
}
