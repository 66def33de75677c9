package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * Campo de texto com tamanho máximo.
 */
public class JLengthTextField extends JTextField
{
	/**
	 * A maxLength of 0 or less leaves the field without a limit (see LimitLengthDocument).
	 */
	public JLengthTextField(int maxLength)
	{
		super();
		setDocument(new LimitLengthDocument(maxLength));
	}

	/**
	 * @param enabled se o campo começa habilitado
	 * @param tamanho tamanho preferido do campo
	 */
	public JLengthTextField(int maxLength, boolean enabled, Dimension tamanho)
	{
		this(maxLength);
		setEnabled(enabled);
		setPreferredSize(tamanho);
	}
}
