package br.gov.sc.tce.esfinge.desktop.application.remessa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Telas do menu Remessa na área de trabalho: a validação mostra as regras quebradas com o texto
 * das mensagens; a volta de competência com chave mostra a recusa da chave.
 * Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasRemessaDesktopTest
{
	private static final long ESPERA = 30000;

	@BeforeClass
	public static void iniciar() throws Exception
	{
		Assume.assumeFalse("sem tela", GraphicsEnvironment.isHeadless());
		Constants.getConfiguracao().setProperty("banco.url", "jdbc:hsqldb:mem:desktop");
		MainClass.appMain = new MainClass();
		MainClass.appMain.iniciar();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				MainClass.appMain.getJFrame().setVisible(true);
			}
		});
	}

	@AfterClass
	public static void fechar() throws Exception
	{
		if (MainClass.appMain != null && !GraphicsEnvironment.isHeadless()) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					MainClass.appMain.getJFrame().dispose();
				}
			});
		}
	}

	private static void busca(Container raiz, Class tipo, List achados)
	{
		Component[] filhos = raiz.getComponents();
		for (int i = 0; i < filhos.length; i++) {
			if (tipo.isInstance(filhos[i])) {
				achados.add(filhos[i]);
			}
			if (filhos[i] instanceof Container) {
				busca((Container) filhos[i], tipo, achados);
			}
		}
	}

	private static Component componente(Container raiz, Class tipo, String nome)
	{
		List achados = new ArrayList();
		busca(raiz, tipo, achados);
		for (int i = 0; i < achados.size(); i++) {
			Component componente = (Component) achados.get(i);
			if (nome.equals(componente instanceof AbstractButton ? ((AbstractButton) componente).getActionCommand() : componente.getName())) {
				return componente;
			}
		}
		throw new AssertionError(nome + " não encontrado");
	}

	private static void abre(final FrmGeneric frame) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				MainClass.appMain.showFrame(frame);
			}
		});
	}

	private static void clicaDepois(final AbstractButton botao)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}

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
		clicaDepois((AbstractButton) componente(frame[0], AbstractButton.class, "INICIA_VALIDA_REGRA"));
		javax.swing.JTextArea resultado = frame[0].getPnlTrabalho().getJtxtResultado();
		long fim = System.currentTimeMillis() + ESPERA;
		while (resultado.getText().indexOf('\n') < 0 && System.currentTimeMillis() < fim) {
			Thread.sleep(100);
		}
		// Cada erro aparece como "ARQUIVO.TXT: texto da mensagem (código)".
		String primeira = resultado.getText().substring(0, resultado.getText().indexOf('\n'));
		long codigo = Long.parseLong(primeira.substring(primeira.lastIndexOf('(') + 1, primeira.lastIndexOf(')')));
		String inicioMensagem = MainClass.appMain.getMensagem(codigo).getMensagem();
		if (inicioMensagem.indexOf('{') >= 0) {
			inicioMensagem = inicioMensagem.substring(0, inicioMensagem.indexOf('{'));
		}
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
		clicaDepois((AbstractButton) componente(frame[0], AbstractButton.class, "INICIA_EXPORTACAO_VOLTA_COMPETENCIA"));
		JDialog dialogo = null;
		long fim = System.currentTimeMillis() + ESPERA;
		while (dialogo == null && System.currentTimeMillis() < fim) {
			Window[] janelas = Window.getWindows();
			for (int i = 0; i < janelas.length; i++) {
				if (janelas[i] instanceof JDialog && janelas[i].isShowing()) {
					dialogo = (JDialog) janelas[i];
				}
			}
			Thread.sleep(100);
		}
		assertTrue("diálogo não apareceu", dialogo != null);
		List paineis = new ArrayList();
		busca(dialogo, JOptionPane.class, paineis);
		String texto = (String) ((JOptionPane) paineis.get(0)).getMessage();
		final JDialog aberto = dialogo;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				aberto.dispose();
			}
		});
		MensagemErro recusa = MainClass.appMain.getMensagem(22120L);
		assertEquals(recusa.getMensagem().replace("{0}", "CHAVE-123") + "\n" + recusa.getAcao(), texto);
		frame[0].dispose();
	}
}
