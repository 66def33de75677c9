/*
 * Export screen. On construction, the combo asks the LISTA_COMPETENCIA action for the competences
 * to offer. The export button sends the selected one as the competencia parameter and shows the
 * return message. It then lists the .TXT files in the unit's text folder, each with its line
 * count.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Exportação de uma competência: o usuário escolhe a competência e exporta; a tela mostra os
 * arquivos escritos na pasta dos textos da unidade.
 */
@SuppressWarnings("serial")
public class FrmExportacao extends FrmTrabalhoRemessa {

	private JComboBox jcmbCompetencia = null;

	public FrmExportacao() {
		super("FrmExportacao.titulo", "FrmExportacao");
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmExportacao.competencia")));
		// Building the combo here runs LISTA_COMPETENCIA while the frame is constructed, before
		// pack.
		getPnlTrabalho().getPnlParametros().add(getJcmbCompetencia());
		pack();
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmExportacao.exportar", "", "INICIA_EXPORTACAO", "Exporta a competência escolhida", 'E', true);
	}

	private JComboBox getJcmbCompetencia() {
		if (jcmbCompetencia == null) {
			jcmbCompetencia = new JComboBox();
			jcmbCompetencia.setName("competencia");
			// If the listing action fails, the combo stays empty. The export button then does
			// nothing, because no item is selected.
			try {
				List competencias = ((ListTableRetornoOK) super.executeAction("LISTA_COMPETENCIA")).getListResults();
				for (int i = 0; i < competencias.size(); i++) {
					jcmbCompetencia.addItem(competencias.get(i));
				}
			} catch (SfingeScreenException e) {
			}
		}
		return jcmbCompetencia;
	}

	public void actionPerformed(ActionEvent e) {
		// The null check keeps the action from running with no competence chosen.
		if (e.getActionCommand().equals("INICIA_EXPORTACAO") && getJcmbCompetencia().getSelectedItem() != null) {
			super.addParameter("competencia", getJcmbCompetencia().getSelectedItem());
			RetornoOK retorno;
			try {
				retorno = super.executeAction(e);
			} catch (SfingeScreenException sfingeScreenException) {
				return;
			}
			mostrarRetorno(retorno);
			// The folder is listed only after the action returns, so the counts reflect the files
			// just written.
			mostrarArquivos(new File(getPastaTextos()));
		}
	}

	/**
	 * Lista os arquivos .TXT da pasta com o número de linhas de cada um.
	 */
	private void mostrarArquivos(File pasta) {
		List linhas = new ArrayList();
		linhas.add(pasta.getPath());
		// File.list gives null when the folder is missing or unreadable, leaving only the path
		// line.
		String[] nomes = pasta.list();
		if (nomes != null) {
			Arrays.sort(nomes);
			for (int i = 0; i < nomes.length; i++) {
				// The suffix test is case-sensitive, so a name ending in ".txt" is not listed.
				if (nomes[i].endsWith(".TXT")) {
					linhas.add("  " + nomes[i] + ": " + contarLinhas(new File(pasta, nomes[i])) + " " + MessagesApplication.getString("FrmExportacao.registros"));
				}
			}
		}
		getPnlTrabalho().setResultado(linhas);
	}

	private int contarLinhas(File arquivo) {
		try {
			// ISO-8859-1 maps every byte to a character, so any file content decodes and only an
			// I/O failure yields 0.
			return java.nio.file.Files.readAllLines(arquivo.toPath(), java.nio.charset.Charset.forName("ISO-8859-1")).size();
		} catch (java.io.IOException e) {
			return 0;
		}
	}
}
