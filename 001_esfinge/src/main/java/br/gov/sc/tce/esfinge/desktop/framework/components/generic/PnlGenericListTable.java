package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Campo só de leitura com o valor escolhido na lista (setValue) e o botão que abre a lista.
 */
public class PnlGenericListTable extends JPanel
{
	private JTextField jtxtValor = null;

	private JButtonListSelection jbtnLista = null;

	public PnlGenericListTable(ListRequiredActionListener listener, String title, String actionCommand)
	{
		super(new BorderLayout(2, 0));
		jtxtValor = new JTextField(25);
		// The field is neither editable nor focusable. The value only comes from setValue, and TAB
		// goes straight to the button.
		jtxtValor.setEditable(false);
		jtxtValor.setFocusable(false);
		jbtnLista = new JButtonListSelection(listener, title, actionCommand);
		add(jtxtValor, BorderLayout.CENTER);
		add(jbtnLista, BorderLayout.EAST);
	}

	public void setValue(String valor)
	{
		jtxtValor.setText(valor);
	}

	/**
	 * Liga ou desliga só o campo: desligado, o valor só vem da lista.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		jtxtValor.setEnabled(enabled);
	}

	public void requestFocusBotao()
	{
		jbtnLista.requestFocusBotao();
	}
}
