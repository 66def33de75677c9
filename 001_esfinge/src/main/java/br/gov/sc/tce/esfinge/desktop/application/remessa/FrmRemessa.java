/*
 * Remessa screen for the released competence. Executar runs the background job and waits for
 * RemessaBO.ARQUIVO_LOG in the "remessa" subfolder of the text folder. Gerar pacote stores the
 * chosen folder, runs the action and adopts the competence it returns. It then refreshes the label
 * and points the extrato field at the competence just packaged. Extrato turns a six-character
 * yyyyBB text into the bimestre and ano parameters of the extract report. That report is shown
 * with FrmRelatorio's viewer.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.desktop.application.relatorio.FrmRelatorio;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.generico.application.importacao.beans.RetornoOkRemessa;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.RemessaBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;


/**
 * Remessa da competência liberada: Executar verifica as regras e escreve os arquivos (a tela
 * mostra os erros de regra); Gerar pacote junta os arquivos no pacote da pasta escolhida e libera a
 * competência seguinte (a tela mostra o caminho do pacote); Extrato mostra o extrato da remessa da
 * competência informada.
 */
@SuppressWarnings("serial")
public class FrmRemessa extends FrmTrabalhoRemessa {

	private JLabel jlblCompetencia = null;

	private JTextField jtxtPasta = null;

	private JTextField jtxtCompetenciaExtrato = null;

	public FrmRemessa() {
		super("FrmRemessa.titulo", "FrmRemessa");
		// Parameters appear in this order: competence label, package folder, and extrato
		// competence.
		getPnlTrabalho().getPnlParametros().add(getJlblCompetencia());
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmRemessa.pastaPacote")));
		getPnlTrabalho().getPnlParametros().add(getJtxtPasta());
		getPnlTrabalho().getPnlParametros().add(new JLabel(MessagesApplication.getString("FrmRemessa.competenciaExtrato")));
		getPnlTrabalho().getPnlParametros().add(getJtxtCompetenciaExtrato());
		pack();
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmRemessa.executar", "", "INICIA_REMESSA", "Verifica as regras e escreve os arquivos da remessa", 'R', true);
		super.includeButton("FrmRemessa.gerarPacote", "", "GERAR_PACOTE", "Gera o pacote da remessa", 'P', true);
		super.includeButton("FrmRemessa.extrato", "", "GERAR_RELATORIO", "Mostra o extrato da remessa", 'X', true);
	}

	private JLabel getJlblCompetencia() {
		if (jlblCompetencia == null) {
			jlblCompetencia = new JLabel();
			jlblCompetencia.setName("competencia");
			// atualizaCompetencia calls getJlblCompetencia again, but the field is already
			// assigned, so the call does not recurse.
			atualizaCompetencia();
		}
		return jlblCompetencia;
	}

	private void atualizaCompetencia() {
		// The competence is read from MainClass on each call, so the label follows changes after a
		// package is generated.
		getJlblCompetencia().setText(MessagesApplication.getString("FrmImportacao.competencia") + " " + MainClass.appMain.getCompetenciaLiberada());
	}

	private JTextField getJtxtPasta() {
		if (jtxtPasta == null) {
			// The starting folder comes from RemessaBO.getPastaRemessa.
			jtxtPasta = new JTextField(RemessaBO.getPastaRemessa(), 24);
			jtxtPasta.setName("pasta");
		}
		return jtxtPasta;
	}

	private JTextField getJtxtCompetenciaExtrato() {
		if (jtxtCompetenciaExtrato == null) {
			// The field defaults to the released competence in yyyyBB form and is six columns
			// wide.
			jtxtCompetenciaExtrato = new JTextField(String.valueOf(MainClass.appMain.getCompetenciaLiberada()), 6);
			jtxtCompetenciaExtrato.setName("competenciaExtrato");
		}
		return jtxtCompetenciaExtrato;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("INICIA_REMESSA")) {
			File log = new File(new File(getPastaTextos(), "remessa"), RemessaBO.ARQUIVO_LOG);
			executarEmSegundoPlano("INICIA_REMESSA", log, "FrmValidaRegra.nenhumErro");
		} else if (e.getActionCommand().equals("GERAR_PACOTE")) {
			gerarPacote(e);
		} else if (e.getActionCommand().equals("GERAR_RELATORIO")) {
			mostrarExtrato(e);
		}
	}

	/**
	 * Gera o pacote da competência liberada na pasta escolhida e mostra o seu caminho.
	 */
	private void gerarPacote(ActionEvent e) {
		// The competence is captured before the action because the package step replaces it. The
		// old value names the zip and goes into the extrato field.
		int competencia = MainClass.appMain.getCompetenciaLiberada();
		// The typed folder is stored under pasta.remessa before the action runs.
		Constants.getConfiguracao().setProperty("pasta.remessa", getJtxtPasta().getText().trim());
		RetornoOkRemessa retorno;
		try {
			retorno = (RetornoOkRemessa) super.executeAction(e);
		} catch (SfingeScreenException sfingeScreenException) {
			return;
		}
		mostrarRetorno(retorno);
		// The competence returned by the action becomes the application's released one.
		MainClass.appMain.setCompetencia(retorno.getCompetencia());
		atualizaCompetencia();
		getJtxtCompetenciaExtrato().setText(String.valueOf(competencia));
		List linhas = new ArrayList();
		linhas.add(MessagesApplication.getString("FrmRemessa.pacote"));
		// For a unit with sigla "ABC" and competence 202403, the path shown is ABC_202403.zip
		// inside the folder from getPastaRemessa.
		linhas.add(new File(RemessaBO.getPastaRemessa(), MainClass.appMain.getUnidadeGestora().getSiglaUnidade() + "_" + competencia + ".zip").getPath());
		getPnlTrabalho().setResultado(linhas);
	}

	/**
	 * Pede o extrato da remessa da competência informada e o mostra numa janela da área de trabalho.
	 */
	private void mostrarExtrato(ActionEvent e) {
		String competencia = getJtxtCompetenciaExtrato().getText().trim();
		// Only the length is tested here. A six-character text whose last two characters are not
		// digits makes Integer.parseInt below throw.
		if (competencia.length() != 6) {
			JOptionPane.showMessageDialog(this, MessagesApplication.getString("FrmRemessa.competenciaExtrato"), MessagesApplication.getString("DIALOGO_AVISO"), JOptionPane.WARNING_MESSAGE);
			return;
		}
		super.addParameter("boClass", "br.gov.sc.tce.esfinge.model.application.relatorio.RelatorioExtratoRemessaBO");
		// For 202403, substring(4) is "03" and parseInt turns it into "3", the same one-digit
		// bimestre the report screen sends, while ano is "2024".
		super.addParameter("bimestre", String.valueOf(Integer.parseInt(competencia.substring(4))));
		super.addParameter("ano", competencia.substring(0, 4));
		RetornoOKRelatorio retorno;
		try {
			retorno = (RetornoOKRelatorio) super.executeAction(e);
		} catch (SfingeScreenException sfingeScreenException) {
			return;
		}
		// A null print ends silently here, unlike FrmRelatorio, which shows an error dialog.
		if (retorno.getJasperPrint() == null) {
			return;
		}
		// The extract opens in the same desktop viewer window used by the report screen.
		FrmRelatorio.mostraRelatorio(MessagesApplication.getString("FrmRemessa.extrato"), retorno.getJasperPrint());
	}
}
