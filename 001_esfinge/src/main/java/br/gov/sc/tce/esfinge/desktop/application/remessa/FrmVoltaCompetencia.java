/*
 * Screen that moves the released competência back to an earlier one. Three fields collect the
 * current competência, the target competência and a key. The button's command sends them as
 * parameters to the parent's executeAction. On success, the returned competência is handed to the
 * application and shown both in the current field and in the result area. When executeAction
 * throws SfingeScreenException, the handler returns before any of that happens.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.common.entidades.chave.RetornoOKChave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Volta da competência liberada para uma anterior: o usuário informa a competência atual, a de
 * retorno e a chave de retorno (o tipo de aplicação 9 volta sem chave).
 */
@SuppressWarnings("serial")
public class FrmVoltaCompetencia extends FrmTrabalhoRemessa {

	private JTextField jtxtCompetenciaAtual = null;

	private JTextField jtxtCompetenciaRetorno = null;

	private JTextField jtxtChave = null;

	public FrmVoltaCompetencia() {
		super("FrmVoltaCompetencia.titulo", "FrmVoltaCompetencia");
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmVoltaCompetencia.atual")));
		getPnlTrabalho().getPnlParametros().add(getJtxtCompetenciaAtual());
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmVoltaCompetencia.retorno")));
		getPnlTrabalho().getPnlParametros().add(getJtxtCompetenciaRetorno());
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmVoltaCompetencia.chave")));
		getPnlTrabalho().getPnlParametros().add(getJtxtChave());
		pack();
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmVoltaCompetencia.voltar", "", "INICIA_EXPORTACAO_VOLTA_COMPETENCIA", "Volta para a competência de retorno", 'V', true);
	}

	private JTextField getJtxtCompetenciaAtual() {
		if (jtxtCompetenciaAtual == null) {
			// Prefilled with the released competência and six columns wide; the user can still
			// edit it before sending.
			jtxtCompetenciaAtual = new JTextField(String.valueOf(MainClass.appMain.getCompetenciaLiberada()), 6);
			jtxtCompetenciaAtual.setName("competenciaAtual");
		}
		return jtxtCompetenciaAtual;
	}

	private JTextField getJtxtCompetenciaRetorno() {
		if (jtxtCompetenciaRetorno == null) {
			jtxtCompetenciaRetorno = new JTextField(6);
			jtxtCompetenciaRetorno.setName("competenciaRetorno");
		}
		return jtxtCompetenciaRetorno;
	}

	private JTextField getJtxtChave() {
		if (jtxtChave == null) {
			jtxtChave = new JTextField(16);
			jtxtChave.setName("chave");
			// Disabled only when getTipoAplicacao() returns 9; even then the field's text is still
			// sent as the chave parameter.
			jtxtChave.setEnabled(MainClass.appMain.getTipoAplicacao() != 9);
		}
		return jtxtChave;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("INICIA_EXPORTACAO_VOLTA_COMPETENCIA")) {
			// Both competência values are trimmed before being added, but the key is added exactly
			// as typed.
			super.addParameter("competenciaAtual", getJtxtCompetenciaAtual().getText().trim());
			super.addParameter("competenciaRetorno", getJtxtCompetenciaRetorno().getText().trim());
			super.addParameter("chave", getJtxtChave().getText());
			RetornoOKChave retorno;
			try {
				retorno = (RetornoOKChave) super.executeAction(e);
			} catch (SfingeScreenException sfingeScreenException) {
				return;
			}
			mostrarRetorno(retorno);
			MainClass.appMain.setCompetencia(retorno.getCompetencia());
			// Refilled from getCompetenciaLiberada() after setCompetencia, so it shows what the
			// application now reports rather than what was typed.
			getJtxtCompetenciaAtual().setText(String.valueOf(MainClass.appMain.getCompetenciaLiberada()));
			List linhas = new ArrayList();
			linhas.add(MessagesApplication.getString("FrmImportacao.competencia") + " " + MainClass.appMain.getCompetenciaLiberada());
			getPnlTrabalho().setResultado(linhas);
		}
	}
}
