/*
 * Supplies a table model that shows a list of AplicacaoFinanceiraPlanoUnico records in four
 * columns: month/year, formatted current account, amount applied and amount redeemed. Rows are
 * read by index from the inherited data list, cast to the bean type and turned into display
 * strings, while the one-argument getValueAt hands back the bean itself. The competency given to
 * the constructor is kept by the base class and compared against each row by isCompenteniciaAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceiraPlanoUnico;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AplicacaoFinanceiraPUTableModel extends AbstractListTableModelCompetencia{
	
	/**
	 * The four strings are resource keys for the column headers in column order; the row list and
	 * the current competency go straight to the base class.
	 */
	public AplicacaoFinanceiraPUTableModel(List data, long competenciaAtual) {
		super(new String[]{"PnlCadAplicacaoPU.table.1", 
						   "PnlCadAplicacaoPU.table.2", 
						   "PnlCadAplicacaoPU.table.3",
						   "PnlCadAplicacaoPU.table.4" },	
						   data, competenciaAtual);
	}

	
	public Object getValueAt(final int rowIndex, final int columnIndex) {

		final AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico)data.get(rowIndex);

		// A null amount shows as an empty cell rather than a formatted zero, and any column index
		// outside 0 to 3 also yields the empty string.
		switch (columnIndex) {

		case 0:
			return RetornaMesAno(aplicacaoFinanceira.getAnoMes());
		case 1:
			return aplicacaoFinanceira.getContaCorrenteFormatada();
		case 2:
			return aplicacaoFinanceira.getValorAplicado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorAplicado().doubleValue()) : "";
		case 3:
			return aplicacaoFinanceira.getValorResgatado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorResgatado().doubleValue()) : "";
		}
		return "";

	}
	
	public Object getValueAt(final int rowIndex) {
		return (AplicacaoFinanceiraPlanoUnico)data.get(rowIndex);

	}
	
	/**
	 * Builds the model with no row list, passing null as the data.
	 */
	public AplicacaoFinanceiraPUTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
	
	/**
	 * Compares the row's own competency with the model's current one through Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
		AplicacaoFinanceiraPlanoUnico aplicacaoFinanceira = (AplicacaoFinanceiraPlanoUnico)data.get(row);
		return Competencia.isAtual(aplicacaoFinanceira.getCompetencia(), competenciaAtual);
	}
	/**
	 * Expects a yyyyMM number: the first four digits become the year and the rest the month, so
	 * 202403 gives "Mar/2024". A month part that is not exactly 01 to 12, such as "1" from 20241,
	 * matches no branch and the empty string is returned.
	 */
	private String RetornaMesAno(int anoMes){
		String Mes = String.valueOf(anoMes);
		String Ano = String.valueOf(anoMes);
		String retorno = new String();
		Mes = Mes.substring(4);
		Ano = Ano.substring(0,4);
		if (Mes.equals("01")) {
			retorno = new StringBuffer("Jan/").append(Ano).toString();
		} else if (Mes.equals("02")){
			retorno = new StringBuffer("Fev/").append(Ano).toString();
		} else if (Mes.equals("03")){
			retorno = new StringBuffer("Mar/").append(Ano).toString();
		} else if (Mes.equals("04")){
			retorno = new StringBuffer("Abr/").append(Ano).toString();
		} else if (Mes.equals("05")){
			retorno = new StringBuffer("Mai/").append(Ano).toString();
		} else if (Mes.equals("06")){
			retorno = new StringBuffer("Jun/").append(Ano).toString();
		} else if (Mes.equals("07")){
			retorno = new StringBuffer("Jul/").append(Ano).toString();
		} else if (Mes.equals("08")){
			retorno = new StringBuffer("Ago/").append(Ano).toString();
		} else if (Mes.equals("09")){
			retorno = new StringBuffer("Set/").append(Ano).toString();
		} else if (Mes.equals("10")){
			retorno = new StringBuffer("Out/").append(Ano).toString();
		} else if (Mes.equals("11")){
			retorno = new StringBuffer("Nov/").append(Ano).toString();
		} else if (Mes.equals("12")){
			retorno = new StringBuffer("Dez/").append(Ano).toString();
		}
		return retorno;
	}
}
