package br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A tela do texto jurídico na área de trabalho, aberta como as telas de cargo, concurso e
 * convênio a abrem: tipo e natureza escolhidos nas listas, número, ementa e data digitados, e o
 * botão Incluir grava o texto com a sua publicação. Precisa de uma tela (xvfb-run onde não houver).
 */
public class FrmCadTextoJuridicoDesktopTest
{
	private static final long ESPERA = 15000;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		if (MainClass.appMain == null)
		{
			Constants.getConfiguracao().setProperty("banco.url", "jdbc:hsqldb:mem:desktop");
			MainClass.appMain = new MainClass();
			MainClass.appMain.iniciar();
		}
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				MainClass.appMain.getJFrame().setVisible(true);
			}
		});
	}

	@AfterClass
	public static void fechar() throws Exception
	{
		if (MainClass.appMain != null && !GraphicsEnvironment.isHeadless())
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					MainClass.appMain.getJFrame().setVisible(false);
				}
			});
		}
	}

	private static FrmCadTextoJuridico abreTela() throws Exception
	{
		return abreTela(null);
	}

	private static FrmCadTextoJuridico abreTela(final TextoJuridico textoLegal) throws Exception
	{
		final FrmCadTextoJuridico[] frame = new FrmCadTextoJuridico[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Hashtable param = new Hashtable();
				param.put("strTela", "FrmCadCargo");
				if (textoLegal != null)
				{
					param.put("textoLegal", textoLegal);
				}
				frame[0] = new FrmCadTextoJuridico(param);
				MainClass.appMain.showFrame(frame[0]);
			}
		});
		return frame[0];
	}

	private static void fechaTela(final FrmGeneric frame) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame.dispose();
			}
		});
	}

	private static void busca(Container raiz, Class tipo, List achados)
	{
		Component[] filhos = raiz.getComponents();
		for (int i = 0; i < filhos.length; i++)
		{
			if (tipo.isInstance(filhos[i]))
			{
				achados.add(filhos[i]);
			}
			if (filhos[i] instanceof Container)
			{
				busca((Container) filhos[i], tipo, achados);
			}
		}
	}

	private static AbstractButton botao(Container raiz, String command)
	{
		List botoes = new ArrayList();
		busca(raiz, AbstractButton.class, botoes);
		for (int i = 0; i < botoes.size(); i++)
		{
			AbstractButton botao = (AbstractButton) botoes.get(i);
			if (command.equals(botao.getActionCommand()))
			{
				return botao;
			}
		}
		throw new AssertionError("botão " + command + " não encontrado");
	}

	private static void clica(final AbstractButton botao) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				botao.doClick();
			}
		});
	}

	/**
	 * Abre a lista do botão e escolhe a linha cujo código (1ª coluna) é o informado.
	 */
	private static void escolheNaLista(FrmGeneric frame, String command, String codigo) throws Exception
	{
		clica(botao(frame, command));
		final JTable lista = frame.getPnlList().getJtblLista();
		int linha = -1;
		for (int i = 0; i < lista.getRowCount(); i++)
		{
			if (codigo.equals(lista.getValueAt(i, 0)))
			{
				linha = i;
			}
		}
		assertTrue("o código " + codigo + " não está na lista " + command, linha >= 0);
		final int escolhida = linha;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lista.setRowSelectionInterval(escolhida, escolhida);
			}
		});
	}

	private static JDialog esperaDialogo() throws Exception
	{
		long fim = System.currentTimeMillis() + ESPERA;
		while (System.currentTimeMillis() < fim)
		{
			Window[] janelas = Window.getWindows();
			for (int i = 0; i < janelas.length; i++)
			{
				if (janelas[i] instanceof JDialog && janelas[i].isShowing())
				{
					List paineis = new ArrayList();
					busca((JDialog) janelas[i], JOptionPane.class, paineis);
					if (!paineis.isEmpty())
					{
						return (JDialog) janelas[i];
					}
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("diálogo não apareceu");
	}

	private static String getInformacao(FrmGeneric frame)
	{
		List rotulos = new ArrayList();
		busca(frame, JLabel.class, rotulos);
		for (int i = 0; i < rotulos.size(); i++)
		{
			if ("informacao".equals(((JLabel) rotulos.get(i)).getName()))
			{
				return ((JLabel) rotulos.get(i)).getText();
			}
		}
		throw new AssertionError("rótulo de informação não encontrado");
	}

	@Test
	public void incluiTextoJuridicoComPublicacao() throws Exception
	{
		final FrmCadTextoJuridico frame = abreTela();
		assertTrue(frame.getTitle().startsWith(MessagesApplication.getString("CADASTRO_TEXTO_JURIDICO")));

		escolheNaLista(frame, "LIST_TIPO_TEXTO", "01");
		escolheNaLista(frame, "LIST_TIPO_NATUREZA", "01");
		final PnlCadTextoJuridico pnl = (PnlCadTextoJuridico) frame.getPnlInner();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				pnl.getJtxtNumeroLegislacao().setText("LEI-77/2011");
				pnl.getJtxtEmenta().setText("Cria cargos no quadro de pessoal.");
				((JTextField) pnl.getPnlDataPublicacao().getComponent(0)).setText("05/01/2011");
			}
		});
		clica(botao(frame, "INCLUIR_TEXTOJURIDICO"));

		assertEquals(MainClass.appMain.getMensagem(FrmCadTextoJuridico.MSG_INCLUIDO).getMensagem(), getInformacao(frame).trim());
		TextoJuridico gravado = new TextoJuridicoBO(MainClass.appMain.getSessionID(), MainClass.appMain.getIdentificadorUnidadeGestora()).getChaveUnica("LEI-77/2011", 1);
		assertNotNull(gravado);
		assertEquals("Cria cargos no quadro de pessoal.", gravado.getEmenta());
		assertEquals(1, gravado.getTipoNatureza().getCodigo());
		assertTrue(botao(frame, "ALTERAR_TEXTOJURIDICO").isEnabled());
		fechaTela(frame);

		// Aberta com o texto gravado ("textoLegal"), a tela mostra os seus dados e a publicação.
		FrmCadTextoJuridico alteracao = abreTela(gravado);
		PnlCadTextoJuridico pnlAlteracao = (PnlCadTextoJuridico) alteracao.getPnlInner();
		assertEquals("LEI-77/2011", pnlAlteracao.getJtxtNumeroLegislacao().getText());
		assertEquals("05/01/2011", ((JTextField) pnlAlteracao.getPnlDataPublicacao().getComponent(0)).getText());
		assertTrue(botao(alteracao, "ALTERAR_TEXTOJURIDICO").isEnabled());
		assertTrue(!botao(alteracao, "INCLUIR_TEXTOJURIDICO").isEnabled());
		fechaTela(alteracao);
	}

	@Test
	public void semTipoMostraOErroDoCampo() throws Exception
	{
		final FrmCadTextoJuridico frame = abreTela();
		final AbstractButton incluir = botao(frame, "INCLUIR_TEXTOJURIDICO");
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				incluir.doClick();
			}
		});
		final JDialog dialogo = esperaDialogo();
		List paineis = new ArrayList();
		busca(dialogo, JOptionPane.class, paineis);
		String texto = (String) ((JOptionPane) paineis.get(0)).getMessage();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				dialogo.dispose();
			}
		});
		assertTrue(texto.startsWith(MainClass.appMain.getMensagem(PnlCadTextoJuridico.ERRO_TIPO).getMensagem()));
		fechaTela(frame);
	}
}
