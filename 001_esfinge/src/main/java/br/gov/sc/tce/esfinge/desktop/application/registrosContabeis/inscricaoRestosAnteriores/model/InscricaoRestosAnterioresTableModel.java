/*
 * Shows RestosAPagar records in five columns: budget unit code, empenho year, empenho number, and
 * the processed and unprocessed amounts as currency text. The header message keys and the current
 * competence go to the superclass. PnlInscricaoRestosAnteriores reads whole records back through
 * the one-argument getValueAt.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.inscricaoRestosAnteriores.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.RestosAPagar;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class InscricaoRestosAnterioresTableModel extends AbstractListTableModelCompetencia
{
	public InscricaoRestosAnterioresTableModel(List data, long competenciaAtual)
	{
		super(new String[]
		{ "PnlInscricaoRestosPrincipal.table.1",
				"PnlInscricaoRestosPrincipal.table.5", "PnlInscricaoRestosPrincipal.table.2",
				"PnlInscricaoRestosPrincipal.table.3", "PnlInscricaoRestosPrincipal.table.4" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		RestosAPagar restosapagar = (RestosAPagar) data.get(rowIndex);

		switch (columnIndex)
		{
			case 0: // Código da Unidade Orçamentária
			{
				return String.valueOf(restosapagar.getCodigoUnidadeOrcamentaria());
			}
			case 1: // Ano do Empenho
			{
				return String.valueOf(restosapagar.getAnoempenho());
			}
			case 2: // Número do Empenho
			{
				return String.valueOf(restosapagar.getNumeroEmpenho());
			}
			case 3: // Valor Processado
			{
				return Util.formataCurrency(restosapagar.getValorprocessado());
			}
			case 4: // Valor Não Processado
			{
				return Util.formataCurrency(restosapagar.getValornaoprocessado());
			}
		}

		// Any column index outside 0 to 4 shows as an empty string.
		return "";
	}

	public Object getValueAt(int rowIndex)
	{
		// Returns the whole record rather than a cell. The panel uses it to read the empenho
		// number and to open the edit form.
		return (RestosAPagar) data.get(rowIndex);
	}

	public InscricaoRestosAnterioresTableModel(long competenciaAtual)
	{
		// Used when loading fails; passes a null list to the superclass.
		this(null, competenciaAtual);
	}

	public boolean isCompenteniciaAtual(int row)
	{
		RestosAPagar restosapagar = (RestosAPagar) data.get(row);

		// Compares the row's own competence with the one given at construction, through
		// Competencia.isAtual.
		return Competencia.isAtual(restosapagar.getCompetencia(), competenciaAtual);
	}
}
