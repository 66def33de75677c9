package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Campo que só aceita números. O formato diz o tipo do número:
 * NUMERO_TEXTO (0) e INTEIRO (5, 6) só dígitos; DECIMAL (2) com as casas decimais pedidas;
 * VALOR (4, 7) valor em reais com duas casas. Os decimais usam a vírgula.
 */
public class JNumberTextField extends JTextField
{
	public static final int NUMERO_TEXTO = 0;

	public static final int DECIMAL = 2;

	public static final int VALOR = 4;

	public static final int INTEIRO = 5;

	public static final int CODIGO = 6;

	public static final int VALOR_MONETARIO = 7;

	private int formato = CODIGO;

	private int casasDecimais = 0;

	private LimitLengthDocument documento = null;

	public JNumberTextField()
	{
		this(CODIGO, 0);
	}

	public JNumberTextField(int formato)
	{
		this(formato, 0);
	}

	public JNumberTextField(int formato, int maxLength)
	{
		// Decimal formats default to two places, others to none. A maxLength of 0 means no length
		// limit.
		this(formato, maxLength, formato == VALOR || formato == VALOR_MONETARIO || formato == DECIMAL ? 2 : 0);
	}

	public JNumberTextField(int formato, int maxLength, int casasDecimais)
	{
		super();
		this.formato = formato;
		this.casasDecimais = casasDecimais;
		this.documento = new LimitLengthDocument(maxLength)
		{
			// Characters outside the format are dropped, not rejected, so pasting "12a3" inserts
			// "123". The filtered text then still passes through the length limit.
			public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
			{
				if (str == null)
				{
					return;
				}
				StringBuffer aceito = new StringBuffer();
				for (int i = 0; i < str.length(); i++)
				{
					char c = str.charAt(i);
					// Comma, point and minus pass only in decimal formats, at any position; the
					// number is checked when the field loses focus.
					if (Character.isDigit(c) || (isDecimal() && (c == ',' || c == '.' || c == '-')))
					{
						aceito.append(c);
					}
				}
				super.insertString(offset, aceito.toString(), attr);
			}
		};
		setDocument(this.documento);
		// Decimals align right and are rewritten in the mask when the field loses focus.
		setHorizontalAlignment(isDecimal() ? JTextField.RIGHT : JTextField.LEFT);
		if (isDecimal())
		{
			addFocusListener(new FocusAdapter()
			{
				public void focusLost(FocusEvent e)
				{
					formataTexto();
				}
			});
		}
	}

	/**
	 * @param enabled se o campo começa habilitado
	 * @param tamanho tamanho preferido do campo
	 */
	public JNumberTextField(int formato, boolean enabled, Dimension tamanho)
	{
		this(formato, 0);
		setEnabled(enabled);
		setPreferredSize(tamanho);
	}

	private boolean isDecimal()
	{
		return this.formato == DECIMAL || this.formato == VALOR || this.formato == VALOR_MONETARIO;
	}

	private DecimalFormat getFormatoDecimal()
	{
		// The mask grows with the decimal places. Two places give "#,##0.00", and with pt-BR
		// symbols 1234.5 shows as "1.234,50".
		StringBuffer mascara = new StringBuffer("#,##0");
		if (this.casasDecimais > 0)
		{
			mascara.append('.');
			for (int i = 0; i < this.casasDecimais; i++)
			{
				mascara.append('0');
			}
		}
		return new DecimalFormat(mascara.toString(), new DecimalFormatSymbols(new Locale("pt", "BR")));
	}

	private void formataTexto()
	{
		try
		{
			// The text is parsed and written back in the mask, so "1234,5" becomes "1.234,50".
			setText(getFormatoDecimal().format(getNumber().doubleValue()));
		}
		catch (ParseException e)
		{
			// campo vazio ou sem número: fica como está
		}
	}

	/**
	 * Muda o tamanho máximo do campo.
	 */
	public void setLength(int maxLength)
	{
		this.documento.setMaxLength(maxLength);
	}

	/**
	 * O número do campo, lido no formato do campo (decimais com vírgula): Double nos decimais,
	 * Long nos demais.
	 * @throws ParseException se o campo está vazio ou não tem um número
	 */
	public Number getNumber() throws ParseException
	{
		String texto = getText().trim();
		if (isDecimal())
		{
			// Decimals are parsed with the same pt-BR mask, so the comma is the decimal separator.
			return new Double(getFormatoDecimal().parse(texto).doubleValue());
		}
		ParsePosition posicao = new ParsePosition(0);
		// The whole text must be consumed. A leftover character or an empty field throws at the
		// error index, or at the point where parsing stopped.
		Number numero = NumberFormat.getIntegerInstance(new Locale("pt", "BR")).parse(texto, posicao);
		if (numero == null || posicao.getIndex() < texto.length())
		{
			throw new ParseException(texto, posicao.getErrorIndex() < 0 ? posicao.getIndex() : posicao.getErrorIndex());
		}
		return new Long(numero.longValue());
	}

	public void setNumber(Number numero)
	{
		if (numero == null)
		{
			setText("");
		}
		else if (isDecimal())
		{
			setText(getFormatoDecimal().format(numero.doubleValue()));
		}
		else
		{
			// Integer formats keep only the long value, dropping any fraction.
			setText(String.valueOf(numero.longValue()));
		}
	}
}
