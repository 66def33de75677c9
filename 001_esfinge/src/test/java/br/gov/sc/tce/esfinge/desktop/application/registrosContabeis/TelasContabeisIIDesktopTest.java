package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis;

import static org.junit.Assert.assertTrue;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import java.awt.GraphicsEnvironment;
import javax.swing.SwingUtilities;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As telas de entrada dos registros contábeis II (aplicações financeiras, contas bancárias,
 * dívidas, restos a pagar, prestação de contas de adiantamento) abrem na área de trabalho com o
 * título do item do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasContabeisIIDesktopTest
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.";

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

	@Test
	public void telasDeEntradaAbrem() throws Exception
	{
		final String[][] telas = { { "aplicacaoFinanceira.FrmAplicacaoFinanceira", "APLICACAO_FINANCEIRA" },
				{ "aplicacaoFinanceira.FrmAplicacaoFinanceiraPU", "APLICACAO_FINANCEIRA_PU" },
				{ "contaBancariaExt.FrmContaBancariaExt", "MENU_CONTA_BANCARIA" }, { "divida.FrmDivida", "DIVIDA" },
				{ "inscricaoRestos.FrmInscricaoRestos", "INCRICAO_RESTOS" },
				// prefeitura em 2011: a tela dos anteriores vira a de restos de outra unidade gestora
				{ "inscricaoRestosAnteriores.FrmInscricaoRestosAnteriores", "INSCRICAO_RESTOS_OUTRA_UG" },
				{ "movimentacaoRestos.FrmMovimentacaoRestos", "MOVIMENTACAO_RESTOS" },
				{ "prestacaoContasAntecipado.FrmPrestacaoContasAntecipado", "CAD_PRESTACAO_CONTAS_ANTECIPADO" } };
		for (int i = 0; i < telas.length; i++)
		{
			final String classe = PACOTE + telas[i][0];
			final FrmGeneric[] frame = new FrmGeneric[1];
			final Throwable[] erro = new Throwable[1];
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					try
					{
						frame[0] = (FrmGeneric) Class.forName(classe).newInstance();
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
				throw new AssertionError(classe + ": " + erro[0]);
			}
			assertTrue(classe, frame[0].isShowing());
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
}
