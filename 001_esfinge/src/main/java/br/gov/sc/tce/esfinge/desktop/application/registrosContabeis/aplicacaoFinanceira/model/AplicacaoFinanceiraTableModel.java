/*
 * Supplies a table model that shows a list of AplicacaoFinanceira records in four columns:
 * month/year, amount applied, amount redeemed and yield. Each cell is built from the bean found at
 * the row index of the inherited data list, and the one-argument getValueAt returns that bean
 * unformatted for callers that need the object. The current competency passed to the constructor
 * lives in the base class and is checked per row by isCompenteniciaAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.aplicacaoFinanceira.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.AplicacaoFinanceira;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AplicacaoFinanceiraTableModel extends AbstractListTableModelCompetencia{
	
	/**
	 * Header resource keys are listed in column order; data and competency are handed to the base
	 * class unchanged.
	 */
	public AplicacaoFinanceiraTableModel(List data, long competenciaAtual) {
		super(new String[]{"PnlCadAplicacao.table.1", 
						   "PnlCadAplicacao.table.2", 
						   "PnlCadAplicacao.table.3",
						   "PnlCadAplicacao.table.4" },	
						   data, competenciaAtual);
	}

	
	public Object getValueAt(final int rowIndex, final int columnIndex) {

		final AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira)data.get(rowIndex);
		
		
		// Amounts go through Util.formataCurrency only when present; a null amount, or a column
		// index past 3, gives an empty cell.
		switch (columnIndex) {

		case 0:
			return RetornaMesAno(aplicacaoFinanceira.getAnoMes());
		case 1:
			return aplicacaoFinanceira.getValorAplicado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorAplicado().doubleValue()) : "";
		case 2:
			return aplicacaoFinanceira.getValorResgatado() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorResgatado().doubleValue()) : "";
		case 3:
			return aplicacaoFinanceira.getValorRendimento() != null ? Util.formataCurrency(aplicacaoFinanceira.getValorRendimento().doubleValue()) : "";
		}
		return "";

	}
	
	public Object getValueAt(final int rowIndex) {
		return (AplicacaoFinanceira)data.get(rowIndex);

	}
	
	/**
	 * Creates the model with a null row list.
	 */
	public AplicacaoFinanceiraTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
	
	/**
	 * True when the row's competency counts as current for the model's competency according to
	 * Competencia.isAtual.
	 */
	public boolean isCompenteniciaAtual(int row) {
		AplicacaoFinanceira aplicacaoFinanceira = (AplicacaoFinanceira)data.get(row);
		return Competencia.isAtual(aplicacaoFinanceira.getCompetencia(), competenciaAtual);
	}
	/**
	 * Splits a yyyyMM number into year (first four digits) and month (the remainder) and returns a
	 * short Portuguese month name plus year, so 202311 becomes "Nov/2023". Month text outside 01
	 * to 12 leaves the result as the empty string.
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
