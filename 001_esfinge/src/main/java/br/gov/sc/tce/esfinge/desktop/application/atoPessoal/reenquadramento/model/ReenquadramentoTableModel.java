/*
 * Supplies reenquadramento records to a five-column table, and lets callers fetch the record for a
 * row or check whether it belongs to the current competência. Both constructors pass the column
 * header message keys and the current competência to the superclass. isCompenteniciaAtual later
 * compares each row against that competência.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reenquadramento.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Reenquadramento;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ReenquadramentoTableModel extends AbstractListTableModelCompetencia
{

    /**
     * Same five header keys as the other constructor, but no initial list is passed.
     */
    public ReenquadramentoTableModel(long competenciaAtual)
    {
        // cabecalhos das colunas
        super(new String[] { "ReenquadramentoTableModel.0", "ReenquadramentoTableModel.1",
                "ReenquadramentoTableModel.2", "ReenquadramentoTableModel.3", "ReenquadramentoTableModel.4" },
                competenciaAtual);
    }

    public ReenquadramentoTableModel(List data, long competenciaAtual)
    {
        // cabecalhos das colunas
        super(new String[] { "ReenquadramentoTableModel.0", "ReenquadramentoTableModel.1",
                "ReenquadramentoTableModel.2", "ReenquadramentoTableModel.3", "ReenquadramentoTableModel.4" },
                data, competenciaAtual);
    }

    /**
     * Deverá retornar o valor de acordo com o objeto na linha e coluna
     * especificadas da tabela.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {

        // Each element of data must be a Reenquadramento; an element of any other type makes this
        // cast throw ClassCastException.
        Reenquadramento reenquadramento = (Reenquadramento) data.get(rowIndex);
  
        switch (columnIndex)
        {
            case 0:
                return reenquadramento.getAtoPessoal().getNumeroAto();
            case 1:
                return reenquadramento.getAtoPessoal().getServidor().getNumeroMatricula();
            case 2:
                return reenquadramento.getAtoPessoal().getServidor().getNomeServidor();
            // Column 3 reads the cargo held on the reenquadramento itself, while column 4 reads
            // the cargo held on its ato pessoal.
            case 3:
                return reenquadramento.getCargo().getCodigoCargo();
            case 4:
                return reenquadramento.getAtoPessoal().getCargo().getCodigoCargo();
        }
        // Any column index outside 0 to 4 shows as an empty string.
        return "";

    }

    /**
     * Retorna um objeto de acordo com a linha passada.
     */
    public Reenquadramento getReenquadramento(int rowIndex)
    {
        return (Reenquadramento) data.get(rowIndex);
    }

	public boolean isCompenteniciaAtual(int row)
	{
		Reenquadramento reenquadramento = (Reenquadramento) data.get(row);
		// Delegates the comparison to Competencia.isAtual, using the row's competência and the
		// competenciaAtual value given at construction.
		return Competencia.isAtual( reenquadramento.getCompetencia(), this.competenciaAtual);
	}
    
}
