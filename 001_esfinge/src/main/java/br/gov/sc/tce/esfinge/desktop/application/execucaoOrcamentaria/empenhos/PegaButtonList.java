/*
 * Exposes a ListRequiredActionListener, either a default one or one built from a name and column
 * indexes.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;

public interface PegaButtonList {
    public ListRequiredActionListener getButtonList();
    public ListRequiredActionListener getButtonList(String nome, int[] colunas);
}
