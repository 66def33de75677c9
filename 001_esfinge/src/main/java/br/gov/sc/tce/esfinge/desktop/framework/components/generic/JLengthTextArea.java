/*
 * Text area backed by a LimitLengthDocument, so typed, pasted and initial text is cut to
 * maxLength; zero means unlimited.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import javax.swing.JTextArea;

/**
 * Área de texto com tamanho máximo.
 */
public class JLengthTextArea extends JTextArea
{
	public JLengthTextArea(int maxLength)
	{
		super();
		setDocument(new LimitLengthDocument(maxLength));
	}

	public JLengthTextArea(String texto, int maxLength)
	{
		this(maxLength);
		setText(texto);
	}
}
