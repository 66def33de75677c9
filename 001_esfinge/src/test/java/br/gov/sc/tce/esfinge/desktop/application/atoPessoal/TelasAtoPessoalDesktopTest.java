package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas.FrmQuadroVagasPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmAtualizacaoServidorPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.FrmVencimentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.GraphicsEnvironment;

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
}
