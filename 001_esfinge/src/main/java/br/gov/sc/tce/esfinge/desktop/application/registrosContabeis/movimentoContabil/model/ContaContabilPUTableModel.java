/*
 * Table model for the account list. Its column headers come from four message keys. Its columns
 * are the formatted code, the account name, the system code and the current-account types. The
 * one-argument getValueAt returns the whole ContaContabilPlanoUnico so selection handlers can work
 * with the bean.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.movimentoContabil.model;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ContaContabilPUTableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

	public ContaContabilPUTableModel(List data, long competenciaAtual) {
		super(new String[] { "PnlMovContabilPUPrincipal.table.1", "PnlMovContabilPUPrincipal.table.2", "PnlMovContabilPUPrincipal.table.3", "PnlMovContabilPUPrincipal.table.4" }, data,
				competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		ContaContabilPlanoUnico contacontabil = (ContaContabilPlanoUnico) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return contacontabil.getCodigoFormatado();
		case 1:
			return contacontabil.getNomeConta();
		case 2:
			// When no system is set the cell is an empty string, so a missing system never reaches
			// the renderer as null.
			return contacontabil.getSistemaContas() != null ? String.valueOf(contacontabil.getSistemaContas().getCodigoSistemaContas()) : "";
		case 3:
			// no sistema 'M' lista os tipos de conta corrente com sufixo F e P
			if (contacontabil.getSistemaContas() == null || contacontabil.getSistemaContas().getCodigoSistemaContas() != 'M') {
				return contacontabil.getTipoContaCorrente() != null ? String.valueOf(contacontabil.getTipoContaCorrente().getCodigo()) : "";
			} else {
				// In system 'M', the financial type takes suffix F and the patrimonial type takes
				// suffix P, joined by a comma. For example, codes 5 and 7 give "5F, 7P", and only
				// a patrimonial 7 gives "7P".
				String result = "";
				if (contacontabil.getTipoContaCorrente() != null)
					result += String.valueOf(contacontabil.getTipoContaCorrente().getCodigo()) + 'F';
				if (contacontabil.getTipoContaCorrentePatrimonial() != null) {
					if (result.length() > 0)
						result += ", ";
					result += String.valueOf(contacontabil.getTipoContaCorrentePatrimonial().getCodigo()) + 'P';
				}
				return result;
			}
		}

		// Columns beyond 3 show an empty string.
		return "";
	}

	public Object getValueAt(int rowIndex) {
		return (ContaContabilPlanoUnico) data.get(rowIndex);
	}

	/**
	 * Empty model, used when the listing action fails.
	 */
	public ContaContabilPUTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	/**
	 * Every row is reported as belonging to the current competência.
	 */
	public boolean isCompenteniciaAtual(int row) {
		return true;

	}

}
