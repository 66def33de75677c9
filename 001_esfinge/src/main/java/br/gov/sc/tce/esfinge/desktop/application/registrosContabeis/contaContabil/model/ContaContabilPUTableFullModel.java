/*
 * Adapts a list of ContaContabilPlanoUnico records to a seven-column table on top of
 * AbstractListTableModelCompetencia. The base class receives the header keys, the row list and the
 * current competência. getValueAt(row, col) renders each account field as text, and
 * getValueAt(row) hands back the whole record for callers that act on a selected row.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ContaContabilPUTableFullModel extends AbstractListTableModelCompetencia {

	
	public ContaContabilPUTableFullModel(List data, long competenciaAtual) 
	{
		super(new String[] {
				"PnlMovContabilPUFull.table.1",
				"PnlMovContabilPUFull.table.2", 
				"PnlMovContabilPUFull.table.3",
				"PnlMovContabilPUFull.table.4",
				"PnlMovContabilPUFull.table.5",
				"PnlMovContabilPUFull.table.6",
				"PnlMovContabilPUFull.table.7",
		}, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		ContaContabilPlanoUnico contacontabil = (ContaContabilPlanoUnico)data.get(rowIndex);
		switch (columnIndex) 
		{
		    case 0 : return contacontabil.getCodigoFormatado();
		    case 1 : return contacontabil.getNomeConta();
		    // A null natureza, sistema de contas or tipo de conta corrente renders as an empty
		    // cell instead of throwing.
		    case 2 : return contacontabil.getNaturezaSaldo() != null ? contacontabil.getNaturezaSaldo().getDescricao() : "";
		    case 3 : return contacontabil.getIndicativoContaAnalitica() ? "Sim" : "Não";
		    case 4 : return contacontabil.getSistemaContas() != null ? String.valueOf(contacontabil.getSistemaContas().getCodigoSistemaContas()) : "";
		    case 5 : return contacontabil.getTipoContaCorrente() != null ? String.valueOf(contacontabil.getTipoContaCorrente().getCodigo()) : "";
		    case 6 : return contacontabil.getStatus() == 1 ? "Ativada" : "Desativada";
			default : return "";
		}
	}
	
	public Object getValueAt(int rowIndex) 
	{
		return (ContaContabilPlanoUnico)data.get(rowIndex);
	}
	
	public ContaContabilPUTableFullModel(long competenciaAtual)
	{
		this(null, competenciaAtual);
	}
	
	/**
	 * Every row counts as current competência here, whatever the record itself holds.
	 */
	public boolean isCompenteniciaAtual(int row)
	{
		return true;
	}
    
}
