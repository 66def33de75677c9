/*
 * Shows ContaContabil records in a table whose header keys, row list and current competência go to
 * AbstractListTableModelCompetencia. getValueAt(row, col) turns fields into cell text and
 * getValueAt(row) returns the record. isCompenteniciaAtual compares each row's own competência
 * with the current one through Competencia.isAtual.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ContaContabilTableModel extends AbstractListTableModelCompetencia 
{
	
	public ContaContabilTableModel(List data, long competenciaAtual) 
	{
		super(new String[] {
		    "PnlContaContabilPrincipal.table.2", 
		    "PnlContaContabilPrincipal.table.1",
			"PnlContaContabilPrincipal.table.3",
			"PnlContaContabilPrincipal.table.4"
		}, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		ContaContabil contacontabil = (ContaContabil)data.get(rowIndex);
		switch (columnIndex) 
		{
		    case 0 : return String.valueOf(contacontabil.getDataanocriacao());
		    case 1 : return contacontabil.getCodigoconta();
		    case 2 : return contacontabil.getNomeconta();
		    // The padrão account is shown as its code and name joined by a slash, e.g. 100 and
		    // Caixa give "100/Caixa"; with no padrão account the cell is empty.
		    case 3 : return contacontabil.getElencocontapadrao() != null ? 
		    				new StringBuffer(String.valueOf(contacontabil.getElencocontapadrao().getCodigoconta())).append("/").
		    						append(contacontabil.getElencocontapadrao().getNomeconta()).toString()
		    					: "";
		    case 4 : return contacontabil.getDescricaoconta();
			default : return "";
		}
	}
	
	public Object getValueAt(int rowIndex) 
	{
		return (ContaContabil)data.get(rowIndex);
	}
	
	/**
	 * Builds the model with a null row list, which is passed to the base class as is.
	 */
	public ContaContabilTableModel(long competenciaAtual)
	{
		this(null, competenciaAtual);
	}
	
	public boolean isCompenteniciaAtual(int row)
	{
		ContaContabil contacontabil = (ContaContabil)data.get(row);
		return Competencia.isAtual(contacontabil.getCompetencia(), competenciaAtual);
	}
    
}
