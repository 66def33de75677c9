package br.gov.sc.tce.esfinge.desktop.framework.utils;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Painel que agrupa campos dentro de uma moldura.
 */
public class FieldSet extends JPanel
{
	public FieldSet()
	{
		super();
		// Etched frame with no title; a titled frame comes from SwingUtils.getDefaultTitledBorder.
		setBorder(BorderFactory.createEtchedBorder());
	}
}
