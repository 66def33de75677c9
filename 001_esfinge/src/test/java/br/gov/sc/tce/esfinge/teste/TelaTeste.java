package br.gov.sc.tce.esfinge.teste;

import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;

/**
 * Base dos testes das telas na área de trabalho: abre a janela principal sobre o banco em
 * memória "desktop" antes da classe e fecha-a no fim; abre, acha, clica e fecha telas,
 * botões e diálogos. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelaTeste
{
	/** Tempo máximo de espera por um diálogo ou uma resposta da tela (ms). */
	public static final long ESPERA = 30000;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		// Skips, rather than fails, the class when there is no display.
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		// appMain is static, created once and reused by every later screen test class in the JVM.
		if (MainClass.appMain == null)
		{
			// Set before MainClass is built, so the application opens on the "desktop" in-memory
			// database.
			Constants.getConfiguracao().setProperty("banco.url", "jdbc:hsqldb:mem:desktop");
			MainClass.appMain = new MainClass();
			MainClass.appMain.iniciar();
		}
		// Swing is touched only on the event thread, and invokeAndWait blocks until the window is
		// shown.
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
		// @AfterClass runs even when the assumption skipped the class, so the display check is
		// repeated. The frame is disposed, but appMain stays for the next class.
		if (MainClass.appMain != null && !GraphicsEnvironment.isHeadless())
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					MainClass.appMain.getJFrame().dispose();
				}
			});
		}
	}

	/**
	 * Cria a tela (construtor com Hashtable quando parametros vem, senão o vazio) e mostra-a na
	 * área de trabalho; um erro ao abrir falha com o nome da classe.
	 */
	public static FrmGeneric abre(final Class classe, final Hashtable parametros) throws Exception
	{
		// One-slot arrays carry the frame and any error out of the event-thread Runnable.
		final FrmGeneric[] frame = new FrmGeneric[1];
		final Throwable[] erro = new Throwable[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					if (parametros == null)
					{
						frame[0] = (FrmGeneric) classe.newInstance();
					}
					else
					{
						frame[0] = (FrmGeneric) classe.getConstructor(new Class[] { Hashtable.class }).newInstance(new Object[] { parametros });
					}
					MainClass.appMain.showFrame(frame[0]);
				}
				catch (Throwable t)
				{
					erro[0] = t;
				}
			}
		});
		if (erro[0] != null)
		{
			erro[0].printStackTrace();
			throw new AssertionError(classe.getName() + ": " + erro[0]);
		}
		return frame[0];
	}

	/**
	 * Mostra na área de trabalho uma tela já criada.
	 */
	public static void abre(final FrmGeneric frame) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				MainClass.appMain.showFrame(frame);
			}
		});
	}

	public static void fecha(final FrmGeneric frame) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame.dispose();
			}
		});
	}

	public static void fecha(final Window janela) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				janela.dispose();
			}
		});
	}

	/**
	 * Confere o título da tela aberta: começa pelo texto da chave (o do item do menu).
	 */
	public static void confereTitulo(FrmGeneric frame, String chaveTitulo)
	{
		// startsWith, since the title may carry more after the menu text.
		assertTrue(frame.getTitle(), frame.getTitle().startsWith(MessagesApplication.getString(chaveTitulo)));
	}

	/**
	 * Abre a tela, confere que aparece com o título da chave e fecha-a.
	 */
	public static void abreEFecha(Class classe, String chaveTitulo) throws Exception
	{
		FrmGeneric frame = abre(classe, null);
		assertTrue(classe.getName(), frame.isShowing());
		confereTitulo(frame, chaveTitulo);
		fecha(frame);
	}

	/**
	 * Todos os componentes do tipo dentro da raiz (em qualquer nível).
	 */
	public static void busca(Container raiz, Class tipo, List achados)
	{
		Component[] filhos = raiz.getComponents();
		for (int i = 0; i < filhos.length; i++)
		{
			if (tipo.isInstance(filhos[i]))
			{
				achados.add(filhos[i]);
			}
			// Descends into every container, so nested panels are searched at any depth.
			if (filhos[i] instanceof Container)
			{
				busca((Container) filhos[i], tipo, achados);
			}
		}
	}

	/**
	 * O componente do tipo cujo nome (o comando, num botão) é o informado.
	 */
	public static Component componente(Container raiz, Class tipo, String nome)
	{
		List achados = new ArrayList();
		busca(raiz, tipo, achados);
		for (int i = 0; i < achados.size(); i++)
		{
			Component componente = (Component) achados.get(i);
			// Buttons match on their action command, other components on getName. The first match,
			// depth first, wins, and a null name throws.
			if (nome.equals(componente instanceof AbstractButton ? ((AbstractButton) componente).getActionCommand() : componente.getName()))
			{
				return componente;
			}
		}
		// Nothing matched, so the test fails.
		throw new AssertionError(nome + " não encontrado");
	}

	public static AbstractButton botao(Container raiz, String command)
	{
		return (AbstractButton) componente(raiz, AbstractButton.class, command);
	}

	/**
	 * Clica e espera a ação acabar.
	 */
	public static void clica(final AbstractButton botao) throws Exception
	{
		// Blocks until the listener finishes. An action that opens a modal dialog would hang here,
		// so use clicaDepois for those.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				botao.doClick();
			}
		});
	}

	/**
	 * Clica sem esperar (a ação pode abrir um diálogo que o teste fecha).
	 */
	public static void clicaDepois(final AbstractButton botao)
	{
		// Returns at once; the click runs later on the event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				botao.doClick();
			}
		});
	}

	/**
	 * Espera o diálogo de mensagem (JOptionPane) aberto pela tela.
	 */
	public static JDialog esperaDialogo() throws Exception
	{
		// Polls every 100 ms for up to ESPERA (30 s).
		long fim = System.currentTimeMillis() + ESPERA;
		while (System.currentTimeMillis() < fim)
		{
			Window[] janelas = Window.getWindows();
			for (int i = 0; i < janelas.length; i++)
			{
				// Only a showing JDialog that holds a JOptionPane counts. Other dialogs are
				// ignored.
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

	public static JOptionPane painel(JDialog dialogo)
	{
		List paineis = new ArrayList();
		busca(dialogo, JOptionPane.class, paineis);
		// Takes the first pane found and assumes there is one.
		return (JOptionPane) paineis.get(0);
	}

	/**
	 * Espera o diálogo de mensagem, fecha-o e devolve o seu texto.
	 */
	public static String textoDoDialogo() throws Exception
	{
		JDialog dialogo = esperaDialogo();
		// The pane's message must be a String, or this cast fails.
		String texto = (String) painel(dialogo).getMessage();
		fecha(dialogo);
		return texto;
	}

	/**
	 * Fecha os diálogos abertos (os de mensagem não são modais) e devolve os seus títulos.
	 * Roda na linha de eventos.
	 */
	public static List fechaDialogos()
	{
		List titulos = new ArrayList();
		Window[] janelas = Window.getWindows();
		for (int i = 0; i < janelas.length; i++)
		{
			// Closes every showing Dialog, not only message dialogs.
			if (janelas[i] instanceof Dialog && janelas[i].isShowing())
			{
				titulos.add(((Dialog) janelas[i]).getTitle());
				janelas[i].dispose();
			}
		}
		return titulos;
	}

	/**
	 * Fecha, pela linha de eventos, os diálogos que outras telas deixaram abertos, para que
	 * esperaDialogo ache o desta tela.
	 */
	public static void fechaDialogosAbertos() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				fechaDialogos();
			}
		});
	}

	/**
	 * Vigia que fecha os diálogos abertos enquanto roda (até interrupt()) e guarda os títulos
	 * na lista, para que um diálogo modal não prenda o teste.
	 */
	public static Thread vigiaDialogos(final List titulos)
	{
		Thread vigia = new Thread()
		{
			public void run()
			{
				// Stops only on interrupt(). A caller that never interrupts leaves it running.
				while (!isInterrupted())
				{
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException e)
					{
						// An interrupt during the sleep ends the loop at once.
						return;
					}
					// Closing is queued on the event thread every 200 ms, so a modal dialog
					// blocking that thread's caller gets closed.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							titulos.addAll(fechaDialogos());
						}
					});
				}
			}
		};
		vigia.start();
		return vigia;
	}
}
