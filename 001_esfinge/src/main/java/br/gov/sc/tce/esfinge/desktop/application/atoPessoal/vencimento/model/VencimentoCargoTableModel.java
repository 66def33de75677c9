/*
 * Table model over a list of VencimentoCargo with five columns: group, level, reference, start
 * date and value. The header keys and the current competencia number go to the competencia-aware
 * base class. getValueAt formats the start date as dd/MM/yyyy and the value through
 * Util.formataCurrency. getVencimentoCargo returns the raw bean for a row. isCompenteniciaAtual
 * checks a row's competencia against the current one.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class VencimentoCargoTableModel extends AbstractListTableModelCompetencia {
	
	
	public VencimentoCargoTableModel(long competenciaAtual) {

		// Null data is what the panel passes after a failed or empty load.
		this(null,competenciaAtual);
	}

	public VencimentoCargoTableModel(List data, long competenciaAtual) {

		// Keys are given in column order, but key 2 heads column 1 and key 1 heads column 2.
		super(new String[] {
				"VencimentoCargoTableModel.0",
				"VencimentoCargoTableModel.2", "VencimentoCargoTableModel.1",
				"VencimentoCargoTableModel.3", "VencimentoCargoTableModel.4" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		VencimentoCargo vencimentoCargo = (VencimentoCargo) data
				.get(rowIndex);
		SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
		NumberFormat format = NumberFormat.getCurrencyInstance();

		switch (columnIndex) {

		case 0: // Grupo
			return vencimentoCargo.getCodigoGrupo();

		case 1: // Nível
			return vencimentoCargo.getCodigoNivel();

		case 2: // Referência
			return vencimentoCargo.getCodigoReferencia();

		case 3: // Início da vigência
			return formatadorData.format(vencimentoCargo
					.getDataInicioVigenciaVencimento());

		case 4: // Valor
			return Util.formataCurrency(vencimentoCargo
					.getValorVencimento());

		}
		// Any column index outside 0 to 4 shows an empty string.
		return "";
	}

	public VencimentoCargo getVencimentoCargo(int rowIndex) {
		return (VencimentoCargo) data.get(rowIndex);
	}
	
	
	public boolean isCompenteniciaAtual(int row){
		
		VencimentoCargo vencimentoCargo = (VencimentoCargo) data
				.get(row);

		// Competencia.isAtual compares the row's competencia with the number given to the
		// constructor.
		return Competencia.isAtual(vencimentoCargo.getCompetencia(), competenciaAtual);
	}

}
