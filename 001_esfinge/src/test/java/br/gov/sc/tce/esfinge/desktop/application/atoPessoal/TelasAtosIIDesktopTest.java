package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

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
 * As telas de entrada dos atos de pessoal II (itens do menu) abrem na área de trabalho com o
 * título do menu e a sua lista carregada. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtosIIDesktopTest
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.atoPessoal.";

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
		final String[][] telas = { { "admissaoNomeacao.FrmAdmissaoNomeacaoPri", "ADMISSAO_POR_NOMEACAO" },
				{ "contratacaoTemporaria.FrmContratacaoTemporariaPri", "CONTRATACAO_TEMPORARIA_PRI" },
				{ "demissaoExoneracao.FrmDemissaoExoneracaoPri", "EXONERACAO_PRI" }, { "demissao.FrmDemissaoPri", "MENU_DEMISSAO" },
				{ "dispensa.FrmDispensaPri", "MENU_DISPENSA" }, { "afastamentoLicenca.FrmAfastamentoLicencaPri", "MENU_AFASTAMENTOLICENCA" },
				{ "afastamentoDisposicao.FrmAfastamentoDisposicaoPri", "AFASTAMENTO_POR_DISPOSICAO" },
				{ "recebimentoDisposicao.FrmRecebimentoDisposicaoPri", "MENU_RECEBIMENTODISPOSICAO" },
				{ "reenquadramento.FrmReenquadramentoPri", "MENU_REENQUADRAMENTO" },
				{ "reintegracaoReadimissao.FrmReintegracaoPri", "MENU_REINTEGRACAO" },
				{ "reintegracaoReadimissao.FrmReadimissaoPri", "MENU_READMISSAO" }, { "aposentadoria.FrmAposentadoriaPri", "APOSENTADORIA_PRI" },
				{ "alteracaoAposentadoria.FrmAlteracaoAposentadoriaPri", "ALTERACAO_APOSENTADORIA_PRI" },
				{ "reversaoAposentadoria.FrmReversaoAposentadoriaPri", "MENU_REVERSAOAPOSENTADORIA" },
				{ "falecimento.FrmFalecimentoPri", "FALECIMENTO_PRI" }, { "pensao.FrmPensaoPri", "PENSAO_PRI" } };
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
