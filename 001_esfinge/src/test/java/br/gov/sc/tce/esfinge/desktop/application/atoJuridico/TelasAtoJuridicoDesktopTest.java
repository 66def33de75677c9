package br.gov.sc.tce.esfinge.desktop.application.atoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As telas de entrada dos atos jurídicos e das empresas abrem na área de trabalho com o título
 * do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoJuridicoDesktopTest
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
	public void telasDeEntrada() throws Exception
	{
		String pacote = "br.gov.sc.tce.esfinge.desktop.application.";
		String[][] telas = {
			{"atoJuridico.licitacao.FrmLicitacaoPri", "MENU_LICITACAO"},
			{"atoJuridico.comissao.FrmComissaoPri", "MENU_CONVENIOS"},
			{"atoJuridico.impugnacao.FrmImpugnacaoPri", "MENU_IMPUGNACAO"},
			{"atoJuridico.bloqueioOrcamentario.FrmBloqueioPri", "MENU_BLOQUEIO"},
			{"atoJuridico.contrato.FrmContratoPri", "MENU_CONTRATO"},
			{"atoJuridico.convenio.FrmConvenioPri", "CONVENIO_PRI"},
			{"atoJuridico.inidoneidade.FrmInidoneidadePri", "MENU_INIDONEIDADE"},
			{"atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri", "MENU_DIRETORIA_EMPRESA"}};
		for (int i = 0; i < telas.length; i++)
		{
			abreEFecha(Class.forName(pacote + telas[i][0]), telas[i][1]);
		}
	}

	/**
	 * Os botões Abrir das telas de entrada, sem registro escolhido, abrem as telas de cadastro
	 * ou avisam num diálogo (que o teste fecha); nenhum deixa exceção.
	 */
	@Test
	public void botoesAbrirDasTelasDeEntrada() throws Exception
	{
		String pacote = "br.gov.sc.tce.esfinge.desktop.application.";
		String[] telas = {"atoJuridico.licitacao.FrmLicitacaoPri", "atoJuridico.comissao.FrmComissaoPri", "atoJuridico.impugnacao.FrmImpugnacaoPri",
			"atoJuridico.bloqueioOrcamentario.FrmBloqueioPri", "atoJuridico.contrato.FrmContratoPri", "atoJuridico.convenio.FrmConvenioPri",
			"atoJuridico.inidoneidade.FrmInidoneidadePri", "atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri"};
		Thread fechaDialogos = new Thread()
		{
			public void run()
			{
				while (!isInterrupted())
				{
					Window[] janelas = Window.getWindows();
					for (int i = 0; i < janelas.length; i++)
					{
						if (janelas[i] instanceof JDialog && janelas[i].isShowing())
						{
							janelas[i].dispose();
						}
					}
					try
					{
						Thread.sleep(200);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		fechaDialogos.start();
		final Throwable[] erro = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
		{
			public void uncaughtException(Thread t, Throwable e)
			{
				erro[0] = e;
			}
		});
		try
		{
			for (int i = 0; i < telas.length; i++)
			{
				final Class classe = Class.forName(pacote + telas[i]);
				final String abrir = MessagesApplication.getString("PnlCargoPri.0");
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						try
						{
							FrmGeneric frame = (FrmGeneric) classe.newInstance();
							MainClass.appMain.showFrame(frame);
							List botoes = new ArrayList();
							botoes(frame.getContentPane(), abrir, botoes);
							assertTrue(classe.getName(), botoes.size() > 0);
							((JButton) botoes.get(0)).doClick();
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
			}
		}
		finally
		{
			fechaDialogos.interrupt();
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}

	private static void botoes(Container container, String texto, List botoes)
	{
		Component[] componentes = container.getComponents();
		for (int i = 0; i < componentes.length; i++)
		{
			if (componentes[i] instanceof JButton && texto.equals(((JButton) componentes[i]).getText()))
			{
				botoes.add(componentes[i]);
			}
			else if (componentes[i] instanceof Container)
			{
				botoes((Container) componentes[i], texto, botoes);
			}
		}
	}
}
