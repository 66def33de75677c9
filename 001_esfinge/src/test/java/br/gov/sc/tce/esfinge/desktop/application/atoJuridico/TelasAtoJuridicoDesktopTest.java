package br.gov.sc.tce.esfinge.desktop.application.atoJuridico;

import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import org.junit.Test;

/**
 * As telas de entrada dos atos jurídicos e das empresas abrem na área de trabalho com o título
 * do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoJuridicoDesktopTest extends TelaTeste
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.";

	/** Tela de entrada e a chave do seu título. */
	private static final String[][] TELAS = {
		{"atoJuridico.licitacao.FrmLicitacaoPri", "MENU_LICITACAO"},
		{"atoJuridico.comissao.FrmComissaoPri", "MENU_CONVENIOS"},
		{"atoJuridico.impugnacao.FrmImpugnacaoPri", "MENU_IMPUGNACAO"},
		{"atoJuridico.bloqueioOrcamentario.FrmBloqueioPri", "MENU_BLOQUEIO"},
		{"atoJuridico.contrato.FrmContratoPri", "MENU_CONTRATO"},
		{"atoJuridico.convenio.FrmConvenioPri", "CONVENIO_PRI"},
		{"atoJuridico.inidoneidade.FrmInidoneidadePri", "MENU_INIDONEIDADE"},
		{"atoEmpresa.diretoriaEmpresa.FrmDiretoriaEmpresaPri", "MENU_DIRETORIA_EMPRESA"}};

	@Test
	public void telasDeEntrada() throws Exception
	{
		for (int i = 0; i < TELAS.length; i++)
		{
			abreEFecha(Class.forName(PACOTE + TELAS[i][0]), TELAS[i][1]);
		}
	}

	/**
	 * Os botões Abrir das telas de entrada, sem registro escolhido, abrem as telas de cadastro
	 * ou avisam num diálogo (que o teste fecha); nenhum deixa exceção.
	 */
	@Test
	public void botoesAbrirDasTelasDeEntrada() throws Exception
	{
		Thread vigia = vigiaDialogos(new ArrayList());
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
			String abrir = MessagesApplication.getString("PnlCargoPri.0");
			for (int i = 0; i < TELAS.length; i++)
			{
				FrmGeneric frame = abre(Class.forName(PACOTE + TELAS[i][0]), null);
				List botoes = new ArrayList();
				busca(frame.getContentPane(), JButton.class, botoes);
				AbstractButton botao = null;
				for (int j = 0; j < botoes.size() && botao == null; j++)
				{
					if (abrir.equals(((JButton) botoes.get(j)).getText()))
					{
						botao = (JButton) botoes.get(j);
					}
				}
				assertTrue(TELAS[i][0], botao != null);
				clica(botao);
				if (erro[0] != null)
				{
					throw new AssertionError(TELAS[i][0] + ": " + erro[0]);
				}
			}
		}
		finally
		{
			vigia.interrupt();
			Thread.setDefaultUncaughtExceptionHandler(null);
		}
	}
}
