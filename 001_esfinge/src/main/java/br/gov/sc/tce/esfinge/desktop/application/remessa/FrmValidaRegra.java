/*
 * Screen for checking the remessa rules of the released competência: its parameter panel shows the
 * competência as fixed text, and its single extra button starts the check in the background
 * through the parent's executarEmSegundoPlano.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.ValidarRegraBO;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JLabel;

/**
 * Validação das regras da remessa na competência liberada: a tela mostra o que quebra uma regra.
 */
@SuppressWarnings("serial")
public class FrmValidaRegra extends FrmTrabalhoRemessa {

	public FrmValidaRegra() {
		super("FrmValidaRegra.titulo", "FrmValidaRegra");
		// The competência text is read once, when the screen is built, and is not refreshed
		// afterwards.
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmImportacao.competencia") + " "
				+ MainClass.appMain.getCompetenciaLiberada()));
		pack();
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmValidaRegra.validar", "", "INICIA_VALIDA_REGRA", "Verifica as regras da remessa", 'V', true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("INICIA_VALIDA_REGRA")) {
			// Passes the command, the ValidarRegraBO.ARQUIVO_LOG file inside getPastaTextos() and
			// the message key for a run with no errors; other commands are ignored.
			executarEmSegundoPlano("INICIA_VALIDA_REGRA", new File(getPastaTextos(), ValidarRegraBO.ARQUIVO_LOG), "FrmValidaRegra.nenhumErro");
		}
	}
}
