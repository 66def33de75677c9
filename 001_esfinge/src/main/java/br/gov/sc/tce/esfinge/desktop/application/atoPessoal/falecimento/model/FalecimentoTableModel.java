/*
 * Table model over a list of Falecimento rows with three columns, each read through the row's
 * AtoPessoal: numeroAto, the servidor's numeroMatricula and nomeServidor. For each row it also
 * reports whether the act's competencia is the current one, compared with the competenciaAtual
 * given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.NumberFormat;
import java.util.List;

/**Classe: FalecimentoTableModel
 * Pacote: br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento.model
 */
public class FalecimentoTableModel extends AbstractListTableModelCompetencia{
	
	
	/**
	 * construtor da classe que cria uma tabela vazia
	 * @param competenciaAtual 
	 */
	public FalecimentoTableModel(long competenciaAtual){
		this(null,competenciaAtual);
	}
	
	public FalecimentoTableModel(List data, long competenciaAtual) {
		super(new String[] { "FalecimentoTableModel.0" , "FalecimentoTableModel.1", "FalecimentoTableModel.3"}, data,competenciaAtual);
	}
	
	
	/**
	 * Any column index other than 0 to 2 yields an empty string. The row must exist in data and
	 * hold a Falecimento, or get or the cast throws.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Falecimento falecimento =(Falecimento) data.get(rowIndex);
		NumberFormat nf = null;
		nf = NumberFormat.getCurrencyInstance();
		switch (columnIndex) {
		    case 0:
		    	return falecimento.getAtoPessoal().getNumeroAto();
		    case 1:
		    	return  falecimento.getAtoPessoal().getServidor().getNumeroMatricula();
		    case 2:
		    	return falecimento.getAtoPessoal().getServidor().getNomeServidor();
		default:
			return "";
		}
	}
	
	public Falecimento getFalecimento(int rowIndex){
		return (Falecimento)data.get(rowIndex);
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia#isCompenteniciaAtual(int)
	 */
	public boolean isCompenteniciaAtual(int row) {
        Falecimento falecimento =(Falecimento) data.get(row);
        // True when Competencia.isAtual accepts the act's competencia as current against
        // competenciaAtual.
        return Competencia.isAtual(falecimento.getAtoPessoal().getCompetencia(),competenciaAtual);
    }

}
