package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
