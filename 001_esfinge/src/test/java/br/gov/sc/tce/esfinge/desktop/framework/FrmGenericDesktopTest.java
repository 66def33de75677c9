package br.gov.sc.tce.esfinge.desktop.framework;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.FrmCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.PnlCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlGenericListTable;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Uma tela do programa (cadastro de inidoneidade) aberta na área de trabalho: o botão de lista
 * manda a ação pelo SfingeDispatcher e a resposta aparece na lista da janela; um erro de
 * validação e um erro do gerente mostram o diálogo de erro (não modal) com o texto do código.
 * Precisa de uma tela (xvfb-run onde não houver).
 */
public class FrmGenericDesktopTest
{
	private static final long ESPERA = 15000;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		Constants.getConfiguracao().setProperty("banco.url", "jdbc:hsqldb:mem:desktop");
		MainClass.appMain = new MainClass();
		MainClass.appMain.iniciar();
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
					MainClass.appMain.getJFrame().dispose();
				}
			});
		}
	}

	/**
	 * Fecha os diálogos que outras telas deixaram abertos (os diálogos de mensagem não são
	 * modais), para que esperaDialogo ache o desta tela.
	 */
	private static void fechaDialogosAbertos() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Window[] janelas = Window.getWindows();
				for (int i = 0; i < janelas.length; i++)
				{
					if (janelas[i] instanceof JDialog && janelas[i].isShowing())
					{
						janelas[i].dispose();
					}
				}
			}
		});
	}

	private static FrmCadInidoneidade abreTela() throws Exception
	{
		fechaDialogosAbertos();
		final FrmCadInidoneidade[] frame = new FrmCadInidoneidade[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0] = new FrmCadInidoneidade();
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
	 * Espera o diálogo de mensagem (JOptionPane) aberto pela tela.
	 */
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

	private static JOptionPane painel(JDialog dialogo)
	{
		List paineis = new ArrayList();
		busca(dialogo, JOptionPane.class, paineis);
		return (JOptionPane) paineis.get(0);
	}

	private static void fechaDialogo(final JDialog dialogo) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				dialogo.dispose();
			}
		});
	}

	private static String textoEsperado(long codigo)
	{
		MensagemErro msg = MainClass.appMain.getMensagem(codigo);
		String acao = msg.getAcao() == null ? "" : msg.getAcao().trim();
		return acao.length() > 0 ? msg.getMensagem() + "\n" + msg.getAcao() : msg.getMensagem();
	}

	@Test
	public void botaoDeListaMostraARespostaDoGerente() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		assertTrue(frame.isShowing());
		assertTrue(frame.getTitle().startsWith(MessagesApplication.getString("CAD_INIDONEIDADE")));

		clica(botao(frame, "LIST_TIPO_INIDONEIDADE"));

		final JTable lista = frame.getPnlList().getJtblLista();
		assertTrue("a lista de tipos de inidoneidade veio vazia", lista.getRowCount() > 0);
		final String descricao = (String) lista.getValueAt(0, 1);
		assertNotNull(descricao);

		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lista.setRowSelectionInterval(0, 0);
			}
		});
		List paineis = new ArrayList();
		busca(frame, PnlGenericListTable.class, paineis);
		JTextField valor = (JTextField) ((PnlGenericListTable) paineis.get(0)).getComponent(0);
		assertEquals(descricao, valor.getText());
		fechaTela(frame);
	}

	@Test
	public void erroDeValidacaoMostraODialogoDeErro() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				((PnlCadInidoneidade) frame.getPnlInner()).getPnlCredor().getTxtCicCredor().setText("123.456.789-09");
			}
		});
		final AbstractButton incluir = botao(frame, "INCLUIR_INIDONEIDADE");
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				incluir.doClick();
			}
		});
		JDialog dialogo = esperaDialogo();
		JOptionPane painel = painel(dialogo);
		String texto = (String) painel.getMessage();
		int tipo = painel.getMessageType();
		String titulo = dialogo.getTitle();
		fechaDialogo(dialogo);

		// o nome do credor está vazio: Inidoneidade.validate() lança o código 51449
		assertEquals(textoEsperado(51449L), texto);
		assertEquals(JOptionPane.ERROR_MESSAGE, tipo);
		assertEquals(MessagesApplication.getString("DIALOGO_ERRO"), titulo);
		fechaTela(frame);
	}

	@Test
	public void erroDoGerenteChegaComoSfingeScreenException() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		final SfingeScreenException[] erro = new SfingeScreenException[1];
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					frame.executeAction("ACAO_QUE_NENHUM_GERENTE_ATENDE");
				}
				catch (SfingeScreenException e)
				{
					erro[0] = e;
				}
			}
		});
		JDialog dialogo = esperaDialogo();
		String texto = (String) painel(dialogo).getMessage();
		fechaDialogo(dialogo);
		long fim = System.currentTimeMillis() + ESPERA;
		while (erro[0] == null && System.currentTimeMillis() < fim)
		{
			Thread.sleep(50);
		}

		assertNotNull(erro[0]);
		// o SfingeDispatcher responde 1305 à ação sem gerente
		assertEquals(1305L, erro[0].getSfingeException().getErrorCode());
		assertEquals(textoEsperado(1305L), texto);
		fechaTela(frame);
	}
}
