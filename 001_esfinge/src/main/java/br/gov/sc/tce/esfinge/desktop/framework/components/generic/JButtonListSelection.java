package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Botão de lista (componente 0): o clique executa a ação (actionCommand) pelo ouvinte, que
 * abre a lista de escolha da janela. O título é a dica do botão (chave de messages.properties
 * ou o próprio texto).
 */
public class JButtonListSelection extends JPanel
{
	private JButton jbtnLista = null;

	public JButtonListSelection(ListRequiredActionListener listener, String title, String actionCommand)
	{
		// No gaps, so the panel is exactly the size of the button.
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		jbtnLista = new JButton("...");
		jbtnLista.setMargin(new Insets(0, 2, 0, 2));
		jbtnLista.setPreferredSize(new Dimension(24, 20));
		jbtnLista.setToolTipText(getTexto(title));
		jbtnLista.setActionCommand(actionCommand);
		jbtnLista.addActionListener(listener);
		add(jbtnLista);
	}

	/**
	 * A key found in messages gives its text. A result starting with "!" is taken as not found and
	 * the title is used as is. A null title means no tooltip.
	 */
	static String getTexto(String title)
	{
		if (title == null)
		{
			return null;
		}
		String texto = MessagesApplication.getString(title);
		return texto.startsWith("!") ? title : texto;
	}

	/**
	 * JPanel does not pass setEnabled on to its children, so the button is switched here.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		jbtnLista.setEnabled(enabled);
	}

	public void requestFocusBotao()
	{
		jbtnLista.requestFocus();
	}
}
