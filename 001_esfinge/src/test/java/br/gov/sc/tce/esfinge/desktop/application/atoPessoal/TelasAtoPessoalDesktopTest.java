package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas.FrmQuadroVagasPri;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmAtualizacaoServidorPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.FrmVencimentoPri;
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
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As telas de entrada dos cargos, vencimentos, quadro de vagas, concursos e servidores abrem
 * na área de trabalho com o título do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoPessoalDesktopTest
{
	@BeforeClass
	public static void iniciar() throws Exception
	{
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		Constants.getConfiguracao().setProperty("banco.url", "jdbc:hsqldb:mem:desktop");
		if (MainClass.appMain == null)
		{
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
					MainClass.appMain.getJFrame().dispose();
				}
			});
		}
	}

	private static void abreEFecha(final Class classe, String chaveTitulo) throws Exception
	{
		final FrmGeneric[] frame = new FrmGeneric[1];
		final Throwable[] erro = new Throwable[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					frame[0] = (FrmGeneric) classe.newInstance();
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
			throw new AssertionError(classe.getName() + ": " + erro[0]);
		}
		assertTrue(frame[0].isShowing());
		assertTrue(frame[0].getTitle(), frame[0].getTitle().startsWith(MessagesApplication.getString(chaveTitulo)));
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0].dispose();
			}
		});
	}

	@Test
	public void cargos() throws Exception
	{
		abreEFecha(FrmCargoPri.class, "CARGO_PRI");
	}

	@Test
	public void vencimentos() throws Exception
	{
		abreEFecha(FrmVencimentoPri.class, "MENU_VENCIMENTO");
	}

	@Test
	public void quadroDeVagas() throws Exception
	{
		abreEFecha(FrmQuadroVagasPri.class, "MENU_QUADRO_VAGAS");
	}

	@Test
	public void concursos() throws Exception
	{
		abreEFecha(FrmConcursoPri.class, "CONCURSO_PRI");
	}

	@Test
	public void servidores() throws Exception
	{
		abreEFecha(FrmAtualizacaoServidorPri.class, "MENU_ATUALIZAR_SERVIDOR");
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

	private static JDialog esperaDialogo() throws Exception
	{
		long fim = System.currentTimeMillis() + 15000;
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

	/**
	 * Um servidor sem matrícula: a tela mostra o diálogo com o texto do código 3013.
	 */
	@Test
	public void servidorSemMatriculaMostraAMensagem() throws Exception
	{
		final FrmCadServidor[] frame = new FrmCadServidor[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0] = new FrmCadServidor("");
				MainClass.appMain.showFrame(frame[0]);
			}
		});
		List botoes = new ArrayList();
		busca(frame[0], AbstractButton.class, botoes);
		AbstractButton incluir = null;
		for (int i = 0; i < botoes.size(); i++)
		{
			if ("INCLUIR_SERVIDOR".equals(((AbstractButton) botoes.get(i)).getActionCommand()))
			{
				incluir = (AbstractButton) botoes.get(i);
			}
		}
		assertTrue("botão INCLUIR_SERVIDOR", incluir != null);
		final AbstractButton botao = incluir;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				botao.doClick();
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
				frame[0].dispose();
			}
		});
		MensagemErro msg = MainClass.appMain.getMensagem(3013L);
		assertEquals("Informe a matrícula do servidor.", msg.getMensagem());
		assertTrue(texto, texto.startsWith(msg.getMensagem()));
	}
}
