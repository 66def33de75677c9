/*
 * Supplies Contratacao objects to a table, one row per element of the inherited data list, showing
 * the act number, the servant's registration number and the servant's name. It also reports, per
 * row, whether that row's competencia matches the competenciaAtual fixed at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.util.List;

public class ContratacaoTableModel extends AbstractListTableModelCompetencia {

	public ContratacaoTableModel(long competenciaAtual) {
		this (null, competenciaAtual);
	}
	
	public ContratacaoTableModel(List dados, long competenciaAtual) {
		  // The three strings are the header keys, one for each case handled in getValueAt.
		  super(new String[]{
				  "ContratacaoTableModel.0", "ContratacaoTableModel.1", "ContratacaoTableModel.2"}, dados, competenciaAtual);
	    }

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
        // Each element of data must be a Contratacao, or the cast throws ClassCastException; the
        // column cases then read through getAtoPessoal and getServidor, so a null at either level
        // throws NullPointerException.
        Contratacao contratacao = (Contratacao) data.get(rowIndex);
        
        String dtContrato = "";
		if(contratacao.getDataContrato() != null){
			dtContrato = DateUtils.formatDate(contratacao.getDataContrato()); 			
		}
		
		
		switch (columnIndex) {
		case 0:
			return contratacao.getAtoPessoal().getNumeroAto();
		case 1:
			return contratacao.getAtoPessoal().getServidor().getNumeroMatricula();
		case 2:
			return contratacao.getAtoPessoal().getServidor().getNomeServidor();
		// Any column index above 2 yields an empty string instead of failing.
		default:
			return "";
		}
	}
	
	public Contratacao getContratacao(int rowIndex) {
        return (Contratacao) data.get(rowIndex);
    }
	
	@Override
	public boolean isCompenteniciaAtual(int row){
		Contratacao contratacao = (Contratacao) data.get(row);
		
		// Compares the row's own competencia with the competenciaAtual held by the superclass,
		// going through Competencia.isAtual rather than a direct equality check.
		return Competencia.isAtual(contratacao.getCompetencia(), competenciaAtual);
	}

}
