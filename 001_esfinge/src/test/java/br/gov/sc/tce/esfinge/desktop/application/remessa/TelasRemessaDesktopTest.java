/*
 * Runs two Remessa screens. Validation must list its broken rules, and the test parses the first
 * line's code from its last parentheses and checks that the message text follows a ".TXT: " file
 * name. Going back to a competence with a key must show the refusal with code 22120. The key is
 * inserted at {0}, and the action text comes after a newline.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.teste.TelaTeste;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Telas do menu Remessa na área de trabalho: a validação mostra as regras quebradas com o texto
 * das mensagens; a volta de competência com chave mostra a recusa da chave.
 * Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasRemessaDesktopTest extends TelaTeste
{
	@Test
	public void validacaoMostraRegrasQuebradas() throws Exception
	{
		final FrmValidaRegra[] frame = new FrmValidaRegra[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame[0] = new FrmValidaRegra();
			}
		});
		abre(frame[0]);
		// The click goes through clicaDepois, and the validation then writes its result in the
		// background.
		clicaDepois(botao(frame[0], "INICIA_VALIDA_REGRA"));
		javax.swing.JTextArea resultado = frame[0].getPnlTrabalho().getJtxtResultado();
		// Waits up to ESPERA for the first complete line. Without that line, the substring below
		// throws.
		long fim = System.currentTimeMillis() + ESPERA;
		while (resultado.getText().indexOf('\n') < 0 && System.currentTimeMillis() < fim) {
			Thread.sleep(100);
		}
		// Cada erro aparece como "ARQUIVO.TXT: texto da mensagem (código)".
		String primeira = resultado.getText().substring(0, resultado.getText().indexOf('\n'));
		// The code comes from the last parentheses, so a parenthesis inside the message text does
		// not confuse it: "A.TXT: text (x) (5509)" gives 5509.
		long codigo = Long.parseLong(primeira.substring(primeira.lastIndexOf('(') + 1, primeira.lastIndexOf(')')));
		String inicioMensagem = MainClass.appMain.getMensagem(codigo).getMensagem();
		// Placeholders are already filled with values in the result, so only the text before the
		// first { is compared.
		if (inicioMensagem.indexOf('{') >= 0) {
			inicioMensagem = inicioMensagem.substring(0, inicioMensagem.indexOf('{'));
		}
		// The position must be greater than 0, so a file name has to come before ".TXT: ".
		assertTrue(primeira, primeira.indexOf(".TXT: " + inicioMensagem) > 0);
		frame[0].dispose();
	}

	@Test
	public void voltaComChaveMostraARecusa() throws Exception
	{
		final FrmVoltaCompetencia[] frame = new FrmVoltaCompetencia[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame[0] = new FrmVoltaCompetencia();
				((JTextField) componente(frame[0], JTextField.class, "competenciaRetorno")).setText("201006");
				((JTextField) componente(frame[0], JTextField.class, "chave")).setText("CHAVE-123");
			}
		});
		abre(frame[0]);
		// Dialogs left over from earlier tests are closed first, so that the dialog read is this
		// screen's refusal.
		fechaDialogosAbertos();
		clicaDepois(botao(frame[0], "INICIA_EXPORTACAO_VOLTA_COMPETENCIA"));
		String texto = textoDoDialogo();
		MensagemErro recusa = MainClass.appMain.getMensagem(22120L);
		// Expected dialog text: the message with {0} replaced by the typed key, then a newline and
		// the action.
		assertEquals(recusa.getMensagem().replace("{0}", "CHAVE-123") + "\n" + recusa.getAcao(), texto);
		frame[0].dispose();
	}
}
