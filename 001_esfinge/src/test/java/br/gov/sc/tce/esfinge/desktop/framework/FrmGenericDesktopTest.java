package br.gov.sc.tce.esfinge.desktop.framework;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.FrmCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.PnlCadInidoneidade;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlGenericListTable;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
public class FrmGenericDesktopTest extends TelaTeste
{
	private static FrmCadInidoneidade abreTela() throws Exception
	{
		// Leftover dialogs are closed so esperaDialogo and textoDoDialogo find the one this test
		// opens.
		fechaDialogosAbertos();
		return (FrmCadInidoneidade) abre(FrmCadInidoneidade.class, null);
	}

	private static String textoEsperado(long codigo)
	{
		MensagemErro msg = MainClass.appMain.getMensagem(codigo);
		// A null or blank action gives the message alone. Otherwise the text is the message, a
		// newline and the untrimmed action; an action of "  " gives the message only.
		String acao = msg.getAcao() == null ? "" : msg.getAcao().trim();
		return acao.length() > 0 ? msg.getMensagem() + "\n" + msg.getAcao() : msg.getMensagem();
	}

	@Test
	public void botaoDeListaMostraARespostaDoGerente() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		assertTrue(frame.isShowing());
		confereTitulo(frame, "CAD_INIDONEIDADE");

		clica(botao(frame, "LIST_TIPO_INIDONEIDADE"));

		final JTable lista = frame.getPnlList().getJtblLista();
		assertTrue("a lista de tipos de inidoneidade veio vazia", lista.getRowCount() > 0);
		// Column 1 holds the description. Selecting row 0 must copy it into the first field of the
		// first PnlGenericListTable.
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
		fecha(frame);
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
		clicaDepois(botao(frame, "INCLUIR_INIDONEIDADE"));
		// The dialog is read and closed before any assertion, so a failing assert does not leave
		// it open.
		JDialog dialogo = esperaDialogo();
		JOptionPane painel = painel(dialogo);
		String texto = (String) painel.getMessage();
		int tipo = painel.getMessageType();
		String titulo = dialogo.getTitle();
		fecha(dialogo);

		// o nome do credor está vazio: Inidoneidade.validate() lança o código 51449
		assertEquals(textoEsperado(51449L), texto);
		assertEquals(JOptionPane.ERROR_MESSAGE, tipo);
		assertEquals(MessagesApplication.getString("DIALOGO_ERRO"), titulo);
		fecha(frame);
	}

	@Test
	public void erroDoGerenteChegaComoSfingeScreenException() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		final SfingeScreenException[] erro = new SfingeScreenException[1];
		// invokeLater runs the action on the event thread while the test thread stays free to read
		// the dialog. The exception comes back through erro[0].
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
		String texto = textoDoDialogo();
		// This waits up to ESPERA ms for the Runnable to store the exception; if it never does,
		// assertNotNull fails.
		long fim = System.currentTimeMillis() + ESPERA;
		while (erro[0] == null && System.currentTimeMillis() < fim)
		{
			Thread.sleep(50);
		}

		assertNotNull(erro[0]);
		// o SfingeDispatcher responde 1305 à ação sem gerente
		assertEquals(1305L, erro[0].getSfingeException().getErrorCode());
		assertEquals(textoEsperado(1305L), texto);
		fecha(frame);
	}

	/**
	 * A linha de mensagens tem a largura toda da janela, numa linha abaixo dos botões.
	 */
	@Test
	public void linhaDeMensagensTemALarguraDaJanela() throws Exception
	{
		final FrmCadInidoneidade frame = abreTela();
		JLabel informacao = (JLabel) componente(frame, JLabel.class, "informacao");
		assertEquals(frame.getContentPane().getWidth(), informacao.getWidth());
		fecha(frame);
	}
}
