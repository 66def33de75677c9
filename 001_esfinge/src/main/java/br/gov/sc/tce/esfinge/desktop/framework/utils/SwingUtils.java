/*
 * Static helpers for the screens: stripping listeners from a component before its screen is
 * discarded, titled borders whose text comes from MessagesApplication, a fixed 22x22 icon-only
 * button, and icons loaded from the classpath image folder.
 */
package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Utilitários de Swing usados pelas telas.
 */
public class SwingUtils
{
	/** Pasta das imagens no classpath. */
	public static final String PASTA_IMAGENS = "/br/gov/sc/tce/esfinge/desktop/images/";

	/**
	 * Retira do componente os ouvintes de ação, item, foco e teclado, para que a tela
	 * fechada possa ser liberada.
	 */
	public static void removeAllListeners(Component componente)
	{
		// Null is accepted and ignored, so callers can pass optional fields without checking them
		// first.
		if (componente == null)
		{
			return;
		}
		// Only buttons, text fields and combo boxes lose their action listeners, and only buttons
		// and combos lose item listeners; other components skip to the focus and key removal
		// below.
		if (componente instanceof AbstractButton)
		{
			AbstractButton botao = (AbstractButton) componente;
			// The listener array is taken before the loop, so removing entries while iterating
			// skips none.
			ActionListener[] acoes = botao.getActionListeners();
			for (int i = 0; i < acoes.length; i++)
			{
				botao.removeActionListener(acoes[i]);
			}
			ItemListener[] itens = botao.getItemListeners();
			for (int i = 0; i < itens.length; i++)
			{
				botao.removeItemListener(itens[i]);
			}
		}
		else if (componente instanceof JTextField)
		{
			JTextField texto = (JTextField) componente;
			ActionListener[] acoes = texto.getActionListeners();
			for (int i = 0; i < acoes.length; i++)
			{
				texto.removeActionListener(acoes[i]);
			}
		}
		else if (componente instanceof JComboBox)
		{
			JComboBox combo = (JComboBox) componente;
			ActionListener[] acoes = combo.getActionListeners();
			for (int i = 0; i < acoes.length; i++)
			{
				combo.removeActionListener(acoes[i]);
			}
			ItemListener[] itens = combo.getItemListeners();
			for (int i = 0; i < itens.length; i++)
			{
				combo.removeItemListener(itens[i]);
			}
		}
		// Focus and key listeners are removed from every component, whichever branch above ran.
		FocusListener[] focos = componente.getFocusListeners();
		for (int i = 0; i < focos.length; i++)
		{
			componente.removeFocusListener(focos[i]);
		}
		KeyListener[] teclas = componente.getKeyListeners();
		for (int i = 0; i < teclas.length; i++)
		{
			componente.removeKeyListener(teclas[i]);
		}
	}

	/**
	 * Moldura com título; o título é uma chave de messages.properties.
	 */
	public static Border getDefaultTitledBorder(String key)
	{
		// A key missing from messages.properties gives the title !key!, as getString returns.
		return BorderFactory.createTitledBorder(MessagesApplication.getString(key));
	}

	/**
	 * Botão pequeno que só mostra um ícone.
	 */
	public static JButton getDefaultIconOnlyJButton()
	{
		JButton botao = new JButton();
		botao.setPreferredSize(new Dimension(22, 22));
		botao.setFocusPainted(false);
		return botao;
	}

	/**
	 * Ícone da pasta de imagens.
	 */
	public static Icon loadImageIcon(String arquivo)
	{
		// The file must exist under PASTA_IMAGENS: otherwise getResource returns null and the
		// ImageIcon constructor throws.
		return new ImageIcon(SwingUtils.class.getResource(PASTA_IMAGENS + arquivo));
	}
}
