package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import java.awt.KeyboardFocusManager;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Rolagem de uma área de texto em que TAB e Shift+TAB passam ao campo seguinte ou anterior
 * em vez de escrever uma tabulação.
 */
public class JScrollPaneTab extends JScrollPane
{
	public JScrollPaneTab(JTextArea area, int vsbPolicy, int hsbPolicy)
	{
		super(area, vsbPolicy, hsbPolicy);
		// Null makes the area inherit the container's traversal keys, so TAB moves focus instead
		// of typing.
		area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}
}
