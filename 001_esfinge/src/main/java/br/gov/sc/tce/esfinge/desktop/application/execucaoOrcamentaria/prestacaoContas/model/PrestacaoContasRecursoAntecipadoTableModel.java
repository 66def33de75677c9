/*
 * Table model that lists advance-resource accountability records, one per row, in a single column
 * showing each record's accountability date as dd/MM/yyyy text. Rows are read from the base
 * class's data list, and isCompenteniciaAtual lets callers check whether a row's competência is
 * the one given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContas.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

public class PrestacaoContasRecursoAntecipadoTableModel extends AbstractListTableModelCompetencia {

	/**
	 * Construtor.
	 */
	public PrestacaoContasRecursoAntecipadoTableModel(long competenciaAtual) {
		// Starts with no row list and keeps only the current competência.
		this(null,competenciaAtual);
	}

	/**
	 * Construtor.
	 * 
	 * @param dados de formação.
	 */
	public PrestacaoContasRecursoAntecipadoTableModel(List dados, long competenciaAtual) {
		// The single header entry is a message key, matching the one column (index 0) that
		// getValueAt fills.
		super(new String[] { "PrestacaoContasRecursoAntecipadoTableModel.0" }, dados,competenciaAtual);
	}

	/**
	 * Retorna um item PrestacaoContasRecursoAntecipado referente a linha passada por parâmetro.
	 * 
	 * @param rowIndex - Número da linha.
	 * @return Item - PrestacaoContasRecursoAntecipado.
	 */
	public PrestacaoContasRecursoAntecipado getPrestacaoContasRecursoAntecipado(int rowIndex) {
		return (PrestacaoContasRecursoAntecipado) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row){
		PrestacaoContasRecursoAntecipado prestacao = (PrestacaoContasRecursoAntecipado) data.get(row);
		// Compares the row's own competência with the competência passed to the constructor.
		return Competencia.isAtual(prestacao.getCompetencia(),competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		PrestacaoContasRecursoAntecipado prestacao = (PrestacaoContasRecursoAntecipado) data.get(rowIndex);
		// A new formatter is built on every call; the pattern gives two-digit day and month and a
		// four-digit year.
		SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
		switch (columnIndex) {

			case 0:
				return formatadorData.format(prestacao.getDataPrestacaoContas());
			default:
				// Any column other than 0 shows an empty string.
				return "";
		}
	}
}
