/*
 * Import screen with a fixed competence label, a folder field and a browse button. The import
 * button stores the folder in the configuration and hands the job to executarEmSegundoPlano. That
 * method waits for ImportacaoBO.ARQUIVO_LOG in that same folder and shows its lines, or the
 * nenhumaRecusada text when the file is empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.application.generico.importacao.core.ImportacaoBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Importação dos arquivos intermediários de uma pasta para a competência liberada: o usuário
 * escolhe a pasta e importa; a tela mostra as linhas recusadas com as mensagens.
 */
@SuppressWarnings("serial")
public class FrmImportacao extends FrmTrabalhoRemessa {

	private JTextField jtxtPasta = null;

	private JButton jbtnPasta = null;

	public FrmImportacao() {
		super("FrmImportacao.titulo", "FrmImportacao");
		// The label is built once from the released competence and is not refreshed afterwards.
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmImportacao.competencia") + " "
				+ MainClass.appMain.getCompetenciaLiberada()));
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("REMESSA_PASTA")));
		getPnlTrabalho().getPnlParametros().add(getJtxtPasta());
		getPnlTrabalho().getPnlParametros().add(getJbtnPasta());
		pack();
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmImportacao.importar", "", "INICIA_IMPORTACAO", "Importa os arquivos da pasta", 'I', true);
	}

	private JTextField getJtxtPasta() {
		if (jtxtPasta == null) {
			// The field starts from the pasta.importacao property, with the unit's text folder
			// passed as the fallback.
			jtxtPasta = new JTextField(Constants.getPropriedade("pasta.importacao", getPastaTextos()), 30);
			jtxtPasta.setName("pasta");
		}
		return jtxtPasta;
	}

	private JButton getJbtnPasta() {
		if (jbtnPasta == null) {
			jbtnPasta = new JButton("...");
			jbtnPasta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The chooser opens at the folder typed in the field and accepts only
					// directories.
					JFileChooser escolha = new JFileChooser(getJtxtPasta().getText());
					escolha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
					if (escolha.showOpenDialog(FrmImportacao.this) == JFileChooser.APPROVE_OPTION) {
						getJtxtPasta().setText(escolha.getSelectedFile().getPath());
					}
				}
			});
		}
		return jbtnPasta;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("INICIA_IMPORTACAO")) {
			String pasta = getJtxtPasta().getText().trim();
			// The folder is saved before the job starts, so the next import screen starts from it.
			Constants.getConfiguracao().setProperty("pasta.importacao", pasta);
			// The result log is expected in the chosen folder, not in the text folder, and is
			// deleted before the job runs.
			executarEmSegundoPlano("INICIA_IMPORTACAO", new File(pasta, ImportacaoBO.ARQUIVO_LOG), "FrmImportacao.nenhumaRecusada");
		}
	}
}
