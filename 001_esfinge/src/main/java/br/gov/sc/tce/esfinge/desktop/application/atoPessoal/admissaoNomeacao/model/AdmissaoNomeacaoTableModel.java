/*
 * Feeds AdmissaoNomeacao beans into a table through a base list model that holds the header keys,
 * the row list and the current competência. Columns 0, 1 and 2 read the ato number, the servidor
 * matrícula and the servidor name through each bean's AtoPessoal. Rows can be fetched as beans or
 * checked against the competência given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.admissaoNomeacao.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AdmissaoNomeacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AdmissaoNomeacaoTableModel extends AbstractListTableModelCompetencia
{

	public AdmissaoNomeacaoTableModel(long competenciaAtual)
	{
		this(null,competenciaAtual);
	}

	public AdmissaoNomeacaoTableModel(List data,long competenciaAtual)
	{
		// Each of the three header keys lines up with column index 0, 1 or 2 in getValueAt.
		super(new String[] { "AdmissaoNomeacaoTableModel.0", "AdmissaoNomeacaoTableModel.1",
				"AdmissaoNomeacaoTableModel.3" },
				data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{

		AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) data.get(rowIndex);
		switch (columnIndex)
		{
			case 0:
				return admissaoNomeacao.getAtoPessoal().getNumeroAto();
			case 1:
				return admissaoNomeacao.getAtoPessoal().getServidor().getNumeroMatricula();
			case 2:
				return admissaoNomeacao.getAtoPessoal().getServidor().getNomeServidor();
			default:
				// Any column index outside 0 to 2 yields an empty string instead of an exception.
				return "";
		}
	}

	public AdmissaoNomeacao getAdmissaoNomeacao(int rowIndex)
	{
		return (AdmissaoNomeacao) data.get(rowIndex);
	}

	public boolean isCompenteniciaAtual(int row)
	{
		AdmissaoNomeacao admissaoNomeacao = (AdmissaoNomeacao) data.get(row);
		return Competencia.isAtual(admissaoNomeacao.getCompetencia(), competenciaAtual);
	}

}
