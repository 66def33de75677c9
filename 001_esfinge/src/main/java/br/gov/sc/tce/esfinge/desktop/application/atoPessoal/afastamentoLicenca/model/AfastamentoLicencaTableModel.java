/*
 * Table model that shows a list of AfastamentoLicenca records in three columns: act number,
 * registration number and servant name, each read through the record's AtoPessoal. Each row is
 * cast to AfastamentoLicenca, so the list must hold only that type. getAfastamentoLicenca returns
 * the object behind a row. isCompenteniciaAtual compares the record's competencia with the
 * competenciaAtual value given to the constructor.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class AfastamentoLicencaTableModel extends AbstractListTableModelCompetencia
{
    /**
     * Construtor.
     */
    public AfastamentoLicencaTableModel(long competenciaAtual)
    {
        // Delegates with a null list; what happens with null is decided by the superclass.
        this(null, competenciaAtual);
    }

    /**
     * Construtor.
     *
     * @param data a lista de dados da tabela.
     */
    public AfastamentoLicencaTableModel(List data, long competenciaAtual)
    {
        // The order of these three header keys must match the case numbers in getValueAt.
        super(new String[]
                {
                        "AfastamentoLicencaTableModel.0",
                        "AfastamentoLicencaTableModel.1",
                        "AfastamentoLicencaTableModel.2"
                }, data, competenciaAtual);
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // List.get throws IndexOutOfBoundsException for a row outside the list, and the cast fails
        // for any element of another type.
        AfastamentoLicenca afastamentoLicenca = (AfastamentoLicenca) data.get(rowIndex);

        switch (columnIndex)
        {
            case 0:
                // Columns 1 and 2 also go through getServidor, so a record without AtoPessoal or
                // servidor throws NullPointerException here.
                return afastamentoLicenca.getAtoPessoal().getNumeroAto();
            case 1:
                return afastamentoLicenca.getAtoPessoal().getServidor().getNumeroMatricula();
            case 2:
                return afastamentoLicenca.getAtoPessoal().getServidor().getNomeServidor();
        }

        // Any column index other than 0, 1 or 2 shows an empty cell instead of failing.
        return "";
    }

    /**
     * Método para retornar um objeto da lista.
     */
    public AfastamentoLicenca getAfastamentoLicenca(int rowIndex)
    {
        return (AfastamentoLicenca) data.get(rowIndex);
    }

    /*
     * (non-Javadoc)
     *
     * @see br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia#isCompenteniciaAtual(int)
     */
    public boolean isCompenteniciaAtual(int row)
    {
        AfastamentoLicenca afastamento = (AfastamentoLicenca) data.get(row);
        // competenciaAtual is the inherited value passed through the constructor.
        return Competencia.isAtual(afastamento.getCompetencia(), competenciaAtual);
    }
}
