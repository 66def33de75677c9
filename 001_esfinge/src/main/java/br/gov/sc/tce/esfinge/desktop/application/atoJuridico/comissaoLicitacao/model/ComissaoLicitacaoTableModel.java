/*
 * Supplies a two-column table model over a list of ComissaoLicitacao rows, rendering the
 * designation date and the end-of-term date as dd/MM/yyyy text. Callers can also fetch a row's
 * object or ask whether a row belongs to the competencia given at construction, which the parent
 * keeps along with the data list.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.comissaoLicitacao.model;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * <code>TableModel</code> da tabela de ComissaoLicitacao.
 * 
 */
public class ComissaoLicitacaoTableModel extends AbstractListTableModelCompetencia {

    /**
     * Starts with a null list and delegates to the two-argument constructor.
     */
    public ComissaoLicitacaoTableModel(long competenciaAtual) {
        this(null, competenciaAtual);
    }

    public ComissaoLicitacaoTableModel(List data, long competenciaAtual) {
        // The two keys are the column headers, in the same order as the columns served by
        // getValueAt.
        super(new String[] {"ComissaoLicitacaoTableModel.1", "ComissaoLicitacaoTableModel.2"}, data, competenciaAtual);

    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        ComissaoLicitacao comissaoLicitacao = (ComissaoLicitacao) data.get(rowIndex);
        // A new formatter is built on each call, so a designation on 5 March 2021 renders as
        // "05/03/2021".
        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");

        switch (columnIndex) {
            case 0:
                return formatador.format(comissaoLicitacao.getDataDesignacaoComissao());
            case 1:
                // A missing end date shows as empty text instead of being formatted.
                return comissaoLicitacao.getDataFimPrazoDesignacao() == null ? "" : formatador.format(comissaoLicitacao.getDataFimPrazoDesignacao());
            default:
                return "";
        }
    }

    public ComissaoLicitacao getComissaoLicitacao(int rowIndex) {
        return (ComissaoLicitacao) data.get(rowIndex);
    }

    /**
     * Compares the row's competencia with the competenciaAtual passed to the constructor, through
     * Competencia.isAtual.
     */
    public boolean isCompenteniciaAtual(int row) {
        ComissaoLicitacao comissaoLicitacao = (ComissaoLicitacao) data.get(row);
        return Competencia.isAtual(comissaoLicitacao.getCompetencia(), competenciaAtual);
    }
}
