package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As telas de entrada da execução orçamentária abrem na área de trabalho com o título do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasExecucaoOrcamentariaDesktopTest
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
			{"execucaoOrcamentaria.empenhoSubempenhoPri.FrmEmpenhoSubempenhoPri", "EMPENHO_SUBEMPENHO_PRI"},
			{"execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri", "MENU_LIQUIDACAO_PAGAMENTO"},
			{"execucaoOrcamentaria.prestacaoContas.FrmPrestacaoContasPri", "MENU_PRESTACAO_CONTAS"},
			{"execucaoOrcamentaria.precatorio.FrmPrecatorioPri", "MENU_PRECATORIO"},
			{"execucaoOrcamentaria.despesaEspecialPessoal.FrmDespesaEspecialPessoalPri", "MENU_DESPESA_ESPECIAL_PESSOAL"},
			{"execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.FrmDespesaLiquidadaNaoEmpenhadaPri", "MENU_DESPESA_LIQUIDADA_NAO_EMPENHADA"}};
		for (int i = 0; i < telas.length; i++)
		{
			abreEFecha(Class.forName(pacote + telas[i][0]), telas[i][1]);
		}
	}
	/**
	 * Diálogos abertos durante a abertura de uma tela (mensagens de erro): fecha-os e guarda os
	 * títulos, para que um diálogo modal não prenda o teste.
	 */
	private static List fechaDialogos()
	{
		List titulos = new ArrayList();
		Window[] janelas = Window.getWindows();
		for (int i = 0; i < janelas.length; i++)
		{
			if (janelas[i] instanceof Dialog && janelas[i].isShowing())
			{
				titulos.add(((Dialog) janelas[i]).getTitle());
				janelas[i].dispose();
			}
		}
		return titulos;
	}

	/**
	 * As telas de cadastro que a tela principal abre para um registro novo (botão Abrir sem
	 * linha escolhida) abrem sem diálogo de erro.
	 */
	@Test
	public void telasDeCadastroDeRegistroNovo() throws Exception
	{
		String pacote = "br.gov.sc.tce.esfinge.desktop.application.";
		String[][] telas = {
			{"execucaoOrcamentaria.empenhos.FrmCadEmpenhos", "CAD_EMPENHOS"},
			{"execucaoOrcamentaria.precatorio.FrmCadPrecatorio", "CADASTRO_PRECATORIO"},
			{"execucaoOrcamentaria.despesaEspecialPessoal.FrmCadDespesaEspecialPessoal", "CAD_DESPESA_ESPECIAL_PESSOAL"},
			{"execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.FrmCadDespesaLiquidadaNaoEmpenhada", "CAD_DESPESA_LIQUIDADA_NAO_EMPENHADA"}};
		final boolean[] vigia = { true };
		final List dialogos = new ArrayList();
		Thread vigilante = new Thread()
		{
			public void run()
			{
				while (vigia[0])
				{
					try
					{
						Thread.sleep(300);
						SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								dialogos.addAll(fechaDialogos());
							}
						});
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		vigilante.start();
		try
		{
			for (int i = 0; i < telas.length; i++)
			{
				final Class classe = Class.forName(pacote + telas[i][0]);
				final FrmGeneric[] frame = new FrmGeneric[1];
				final Throwable[] erro = new Throwable[1];
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						try
						{
							frame[0] = (FrmGeneric) classe.getConstructor(new Class[] { Hashtable.class }).newInstance(new Object[] { new Hashtable() });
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
				Thread.sleep(700);
				assertTrue(classe.getName() + " " + dialogos, dialogos.isEmpty());
				assertTrue(frame[0].getTitle(), frame[0].getTitle().startsWith(MessagesApplication.getString(telas[i][1])));
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						frame[0].dispose();
					}
				});
			}
		}
		finally
		{
			vigia[0] = false;
		}
	}
}
