/*
 * Drives the legal-text screen as other screens open it: tipo and natureza are picked from their
 * lists, the fields are typed, and Incluir is pressed. The test then checks the information line,
 * the stored row and which buttons are enabled. Opening the screen again with the saved text under
 * "textoLegal" must show its data in edit mode. The empty form must show the tipo error dialog.
 */
package br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A tela do texto jurídico na área de trabalho, aberta como as telas de cargo, concurso e
 * convênio a abrem: tipo e natureza escolhidos nas listas, número, ementa e data digitados, e o
 * botão Incluir grava o texto com a sua publicação. Precisa de uma tela (xvfb-run onde não houver).
 */
public class FrmCadTextoJuridicoDesktopTest extends TelaTeste
{
	private static FrmCadTextoJuridico abreTela() throws Exception
	{
		return abreTela(null);
	}

	private static FrmCadTextoJuridico abreTela(final TextoJuridico textoLegal) throws Exception
	{
		final FrmCadTextoJuridico[] frame = new FrmCadTextoJuridico[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				Hashtable param = new Hashtable();
				// "strTela" names the screen that opens this one, as the cargo screen does.
				param.put("strTela", "FrmCadCargo");
				if (textoLegal != null)
				{
					// Only when a text is given does the frame open with it loaded.
					param.put("textoLegal", textoLegal);
				}
				// Swing components are built on the event thread, and invokeAndWait returns only
				// when the frame exists.
				frame[0] = new FrmCadTextoJuridico(param);
			}
		});
		abre(frame[0]);
		return frame[0];
	}

	/**
	 * Abre a lista do botão e escolhe a linha cujo código (1ª coluna) é o informado.
	 */
	private static void escolheNaLista(FrmGeneric frame, String command, String codigo) throws Exception
	{
		clica(botao(frame, command));
		final JTable lista = frame.getPnlList().getJtblLista();
		// If no row's first column equals the code, linha stays -1 and the assertion below fails
		// with the list's command.
		int linha = -1;
		for (int i = 0; i < lista.getRowCount(); i++)
		{
			if (codigo.equals(lista.getValueAt(i, 0)))
			{
				linha = i;
			}
		}
		assertTrue("o código " + codigo + " não está na lista " + command, linha >= 0);
		// A final copy is needed so the anonymous Runnable can read the row.
		final int escolhida = linha;
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				lista.setRowSelectionInterval(escolhida, escolhida);
			}
		});
	}

	private static String getInformacao(FrmGeneric frame)
	{
		return ((JLabel) componente(frame, JLabel.class, "informacao")).getText();
	}

	@Test
	public void incluiTextoJuridicoComPublicacao() throws Exception
	{
		final FrmCadTextoJuridico frame = abreTela();
		confereTitulo(frame, "CADASTRO_TEXTO_JURIDICO");

		// Both lists are expected to hold an entry with code "01".
		escolheNaLista(frame, "LIST_TIPO_TEXTO", "01");
		escolheNaLista(frame, "LIST_TIPO_NATUREZA", "01");
		final PnlCadTextoJuridico pnl = (PnlCadTextoJuridico) frame.getPnlInner();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				pnl.getJtxtNumeroLegislacao().setText("LEI-77/2011");
				pnl.getJtxtEmenta().setText("Cria cargos no quadro de pessoal.");
				((JTextField) pnl.getPnlDataPublicacao().getComponent(0)).setText("05/01/2011");
			}
		});
		clica(botao(frame, "INCLUIR_TEXTOJURIDICO"));

		// The label may be padded, hence the trim.
		assertEquals(MainClass.appMain.getMensagem(FrmCadTextoJuridico.MSG_INCLUIDO).getMensagem(), getInformacao(frame).trim());
		// The saved row is read back by its number and type 1 through the business object, not
		// through the screen.
		TextoJuridico gravado = new TextoJuridicoBO(MainClass.appMain.getSessionID(), MainClass.appMain.getIdentificadorUnidadeGestora()).getChaveUnica("LEI-77/2011", 1);
		assertNotNull(gravado);
		assertEquals("Cria cargos no quadro de pessoal.", gravado.getEmenta());
		assertEquals(1, gravado.getTipoNatureza().getCodigo());
		assertTrue(botao(frame, "ALTERAR_TEXTOJURIDICO").isEnabled());
		fecha(frame);

		// Aberta com o texto gravado ("textoLegal"), a tela mostra os seus dados e a publicação.
		FrmCadTextoJuridico alteracao = abreTela(gravado);
		PnlCadTextoJuridico pnlAlteracao = (PnlCadTextoJuridico) alteracao.getPnlInner();
		assertEquals("LEI-77/2011", pnlAlteracao.getJtxtNumeroLegislacao().getText());
		assertEquals("05/01/2011", ((JTextField) pnlAlteracao.getPnlDataPublicacao().getComponent(0)).getText());
		assertTrue(botao(alteracao, "ALTERAR_TEXTOJURIDICO").isEnabled());
		assertTrue(!botao(alteracao, "INCLUIR_TEXTOJURIDICO").isEnabled());
		fecha(alteracao);
	}

	@Test
	public void semTipoMostraOErroDoCampo() throws Exception
	{
		final FrmCadTextoJuridico frame = abreTela();
		// Dialogs left over from earlier tests are closed, so that textoDoDialogo reads the one
		// raised here.
		fechaDialogosAbertos();
		clicaDepois(botao(frame, "INCLUIR_TEXTOJURIDICO"));
		String texto = textoDoDialogo();
		// startsWith is used because an action text may follow the message.
		assertTrue(texto.startsWith(MainClass.appMain.getMensagem(PnlCadTextoJuridico.ERRO_TIPO).getMensagem()));
		fecha(frame);
	}
}
