/*
 * Presents a list of quotation records as a three-column table for one reporting period: quoted
 * quantity, total quoted value and a winner or loser label. It also gives row-level access to the
 * underlying record and checks whether a row belongs to the current period.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.cotacao.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Cotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class CotacaoTableModel extends AbstractListTableModelCompetencia {

	public CotacaoTableModel(long competenciaAtual) {
		super(new String[] { 	"CotacaoTableModel.0",
								"CotacaoTableModel.1",
								"CotacaoTableModel.2"}, competenciaAtual);
	}	
	
	public CotacaoTableModel(List cotacoes, long competenciaAtual) {
		super(new String[] { 	"CotacaoTableModel.0",
				"CotacaoTableModel.1",
				"CotacaoTableModel.2"}, cotacoes, competenciaAtual);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		Cotacao cotacao = (Cotacao) data.get(rowIndex);
		
		switch (columnIndex) {
		case 0:
			return Util.formataDouble(cotacao.getQuantidadeItemCotado(), 4);
		case 1:
			return Util.formataCurrency(cotacao.getValorTotalCotadoItem());
		case 2:
			// Only an indicator of exactly 1 reads as a winner; any other value, 0 included, shows
			// as a loser.
			return cotacao.getIndicativoVencedor() == 1 ? "Vencedor" : "Perdedor";
		default:
			return "";
		}
	}

	public Cotacao getCotacao(int rowIndex) {
		return (Cotacao) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row) {
		Cotacao cotacao = (Cotacao) data.get(row);
		// The row's own period is compared with the one given at construction, and
		// Competencia.isAtual decides whether they match.
		return Competencia.isAtual(cotacao.getCompetencia(), competenciaAtual);
	}

}
