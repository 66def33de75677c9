/*
 * Plain document that cuts inserted text so its total length never passes maxLength; a maxLength
 * of zero or less turns the limit off.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento que não aceita mais caracteres que o tamanho máximo.
 */
public class LimitLengthDocument extends PlainDocument
{
	private int maxLength = 0;

	public LimitLengthDocument(int maxLength)
	{
		super();
		this.maxLength = maxLength;
	}

	public int getMaxLength()
	{
		return this.maxLength;
	}

	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
	{
		if (str == null)
		{
			return;
		}
		if (this.maxLength > 0 && getLength() + str.length() > this.maxLength)
		{
			// Only the part that still fits is kept: with a limit of 10 and 8 characters present,
			// inserting "abcd" stores "ab", and a full document drops the insert.
			int resto = this.maxLength - getLength();
			if (resto <= 0)
			{
				return;
			}
			str = str.substring(0, resto);
		}
		super.insertString(offset, str, attr);
	}
}
