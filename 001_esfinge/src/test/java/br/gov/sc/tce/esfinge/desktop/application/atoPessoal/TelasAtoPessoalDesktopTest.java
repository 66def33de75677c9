package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.PnlCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.FrmConcursoPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.FrmCadProventos;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos.PnlCadProventos;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas.FrmQuadroVagasPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmAtualizacaoServidorPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.vencimento.FrmVencimentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoJobTest;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * As telas de entrada dos cargos, vencimentos, quadro de vagas, concursos e servidores abrem
 * na área de trabalho com o título do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasAtoPessoalDesktopTest extends TelaTeste
{
	@Test
	public void telasDeEntrada() throws Exception
	{
		abreEFecha(FrmCargoPri.class, "CARGO_PRI");
		abreEFecha(FrmVencimentoPri.class, "MENU_VENCIMENTO");
		abreEFecha(FrmQuadroVagasPri.class, "MENU_QUADRO_VAGAS");
		abreEFecha(FrmConcursoPri.class, "CONCURSO_PRI");
		abreEFecha(FrmAtualizacaoServidorPri.class, "MENU_ATUALIZAR_SERVIDOR");
	}

	/**
	 * Um servidor sem matrícula: a tela mostra o diálogo com o texto do código 3013.
	 */
	@Test
	public void servidorSemMatriculaMostraAMensagem() throws Exception
	{
		// An array hands the frame built on the event thread back to the test thread.
		final FrmCadServidor[] frame = new FrmCadServidor[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame[0] = new FrmCadServidor("");
			}
		});
		abre(frame[0]);
		clicaDepois(botao(frame[0], "INCLUIR_SERVIDOR"));
		String texto = textoDoDialogo();
		fecha(frame[0]);
		MensagemErro msg = MainClass.appMain.getMensagem(3013L);
		// This pins the table text itself. Without it, a missing row would give the "!3013!"
		// placeholder on both sides and the check below would still pass.
		assertEquals("Informe a matrícula do servidor.", msg.getMensagem());
		assertTrue(texto, texto.startsWith(msg.getMensagem()));
	}

	/**
	 * Um cargo escolhido com o mouse e depois a linha de baixo com a seta (só um evento de fim
	 * de ajuste): o campo mostra o cargo da linha nova.
	 */
	@Test
	public void cargoEscolhidoPelaSetaApareceNoCampo() throws Exception
	{
		// Two cargos exist so the row below the first holds a different name.
		CargoJobTest.criarCargo("TS-1", "Agente de Teclado", "LEI-TS-1");
		CargoJobTest.criarCargo("TS-2", "Fiscal de Teclado", "LEI-TS-2");
		final FrmGeneric frame = abre(FrmCargoPri.class, null);
		final String[] textos = new String[2];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				PnlCargoPri pnl = (PnlCargoPri) frame.getPnlInner();
				JTable tabela = pnl.getJtblCargo();
				// clique: seleção ajustando até soltar o botão
				tabela.getSelectionModel().setValueIsAdjusting(true);
				tabela.changeSelection(0, 0, false, false);
				// The field is read only after the adjusting flag is cleared, as after a mouse
				// release.
				tabela.getSelectionModel().setValueIsAdjusting(false);
				textos[0] = pnl.getJtxtCargo().getText();
				// seta para baixo
				tabela.getActionMap().get("selectNextRow").actionPerformed(new ActionEvent(tabela, ActionEvent.ACTION_PERFORMED, "selectNextRow"));
				// This runs in the same event-thread task. The keyboard move sends a single
				// non-adjusting event, and the field must already show the new row.
				textos[1] = pnl.getJtxtCargo().getText();
			}
		});
		fecha(frame);
		assertFalse(textos[0], textos[0].equals(""));
		// The field must be non-empty and differ from the first row's text.
		assertFalse(textos[1], textos[1].equals("") || textos[1].equals(textos[0]));
	}

	/**
	 * Mês de referência dos proventos: um mês que não existe (00, 13) ou um ano de dois dígitos
	 * dá o erro 4007, antes dos outros campos; um mês válido passa a conferência da data.
	 */
	@Test
	public void proventosRecusaMesDeReferenciaImpossivel() throws Exception
	{
		FrmCadProventos frame = (FrmCadProventos) abre(FrmCadProventos.class, null);
		final PnlCadProventos pnl = (PnlCadProventos) frame.getPnlInner();
		// The order matches the assertions below. A text that raises nothing leaves its code at 0.
		final String[] textos = { "13/2024", "00/2024", "03/20", "03/2024" };
		final long[] codigos = new long[textos.length];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				for (int i = 0; i < textos.length; i++)
				{
					pnl.getJtxtAnoMesReferencia().setText(textos[i]);
					try
					{
						pnl.validateFields();
					}
					catch (SfingeValidateException e)
					{
						codigos[i] = e.getErrorCode();
					}
				}
			}
		});
		fecha(frame);
		assertEquals(4007L, codigos[0]);
		assertEquals(4007L, codigos[1]);
		assertEquals(4007L, codigos[2]);
		// 4001 shows the month passed and validation moved on to the date check.
		assertEquals(4001L, codigos[3]);
	}
}
