/*
 * Shows a list of MovimentoContabil beans as a table, one row per bean. Each row has four columns:
 * a month/year label, the movement type code, and the debit and credit formatted as currency. The
 * list and the current competence live in the inherited base class. isCompenteniciaAtual tells
 * callers which rows belong to that competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class MovimentoContabilTableModel extends AbstractListTableModelCompetencia{

	/**
	 * The four strings are header resource keys, matched by position to columns 0 to 3 of
	 * getValueAt.
	 */
	public MovimentoContabilTableModel(List data, long competenciaAtual) {
		super(new String [] {"PnlMovimentoContabilPrincipal.table.1",
			 				 "PnlMovimentoContabilPrincipal.table.2",
			 				 "PnlMovimentoContabilPrincipal.table.4",
			 				 "PnlMovimentoContabilPrincipal.table.5"
		},data,competenciaAtual);
	}

	
	public Object getValueAt(int rowIndex, int columnIndex) {
		
		// Each item in data is cast to MovimentoContabil, so any other type in the list fails here
		// with a ClassCastException.
		MovimentoContabil movimentocontabil = (MovimentoContabil) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return RetornaMesAno(movimentocontabil.getAnomes());
		case 1:
			return String.valueOf(movimentocontabil.getTipomovimentocontabil().getCodigotipomovimentocontabil());
		case 2:
			return Util.formataCurrency(movimentocontabil.getValordebito());
		case 3:
			return Util.formataCurrency(movimentocontabil.getValorcredito());
		}
		
		// A column index outside 0 to 3 shows an empty cell.
		return "";
	}
	
	public Object getValueAt(int rowIndex) {
		return (MovimentoContabil)data.get(rowIndex);
	}
	
	public MovimentoContabilTableModel(long competenciaAtual) {
		this(null,competenciaAtual);
	}
	
	public boolean isCompenteniciaAtual(int row){
		MovimentoContabil movimentocontabil = (MovimentoContabil)data.get(row);
		// Compares the row's own competence with the competenciaAtual value given to the
		// constructor.
		return Competencia.isAtual(movimentocontabil.getCompetencia(),competenciaAtual);
	}
	
	/**
	 * A six-digit value is read as year then month, so 202403 gives "Mar/2024". Any other length
	 * takes the first digit as the month and the next four as the year, so 32024 also gives
	 * "Mar/2024". A month that is not 01 to 12 returns the digits unchanged.
	 */
	public String RetornaMesAno(int mesano){
		String mesAnostr = String.valueOf(mesano);
		String mes;
		String ano;
		if (mesAnostr.length() == 6) {
			mes = mesAnostr.substring(4);
			ano = mesAnostr.substring(0,4);	
		}else {
			mes = new StringBuffer("0").append(mesAnostr.substring(0,1)).toString();
			ano = mesAnostr.substring(1,5);
		}
		
		if 		(mes.equals("01")) {mesAnostr = new StringBuffer("Jan/").append(ano).toString();}
		else if (mes.equals("02")) {mesAnostr = new StringBuffer("Fev/").append(ano).toString();}
		else if (mes.equals("03")) {mesAnostr = new StringBuffer("Mar/").append(ano).toString();}
		else if (mes.equals("04")) {mesAnostr = new StringBuffer("Abr/").append(ano).toString();}
		else if (mes.equals("05")) {mesAnostr = new StringBuffer("Mai/").append(ano).toString();}
		else if (mes.equals("06")) {mesAnostr = new StringBuffer("Jun/").append(ano).toString();}
		else if (mes.equals("07")) {mesAnostr = new StringBuffer("Jul/").append(ano).toString();}
		else if (mes.equals("08")) {mesAnostr = new StringBuffer("Ago/").append(ano).toString();}
		else if (mes.equals("09")) {mesAnostr = new StringBuffer("Set/").append(ano).toString();}
		else if (mes.equals("10")) {mesAnostr = new StringBuffer("Out/").append(ano).toString();}
		else if (mes.equals("11")) {mesAnostr = new StringBuffer("Nov/").append(ano).toString();}
		else if (mes.equals("12")) {mesAnostr = new StringBuffer("Dez/").append(ano).toString();}
		
		return mesAnostr;
	}
}
