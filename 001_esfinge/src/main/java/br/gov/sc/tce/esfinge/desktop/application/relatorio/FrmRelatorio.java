package br.gov.sc.tce.esfinge.desktop.application.relatorio;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.main.MainClass;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/**
 * Tela dos relatórios: o usuário escolhe o relatório, o bimestre e o ano; o botão Gerar pede
 * o relatório ao gerente dos relatórios e o mostra numa janela da área de trabalho.
 */
@SuppressWarnings("serial")
public class FrmRelatorio extends FrmGeneric {

	public FrmRelatorio() {
		super("RELATORIOS", "FrmRelatorio");
	}

	public void loadAdditionalButtons() {
		super.includeButton("FrmRelatorio.gerar", "", "GERAR_RELATORIO", "Gera o relatório escolhido", 'G', true);
	}

	protected PnlInner loadPnlInner() {
		return new PnlRelatorio(this);
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent e) {
		// The command must match the one given to includeButton in loadAdditionalButtons.
		if (e.getActionCommand().equals("GERAR_RELATORIO")) {
			gerarRelatorio(e);
		}
	}

	/**
	 * Envia ao gerente a classe geradora do relatório escolhido, o bimestre e o ano, e mostra o
	 * relatório devolvido. Os erros do gerente já foram mostrados por executeAction.
	 */
	private void gerarRelatorio(ActionEvent e) {
		PnlRelatorio pnlRelatorio = (PnlRelatorio) getPnlInner();
		ItemRelatorio itemRelatorio = pnlRelatorio.getRelatorioSelecionado();
		// With nothing selected, the user is warned and nothing is asked of the manager.
		if (itemRelatorio == null) {
			JOptionPane.showMessageDialog(this, MessagesApplication.getString("FrmRelatorio.escolha"),
					MessagesApplication.getString("DIALOGO_AVISO"), JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Field texts go trimmed; an empty field goes as an empty string.
		super.addParameter("boClass", itemRelatorio.getBoClass());
		super.addParameter("bimestre", pnlRelatorio.getJtxtBimestre().getText().trim());
		super.addParameter("ano", pnlRelatorio.getJtxtAno().getText().trim());
		RetornoOKRelatorio retorno;
		try {
			retorno = (RetornoOKRelatorio) super.executeAction(e);
		} catch (SfingeScreenException sfingeScreenException) {
			// executeAction has already shown the error.
			return;
		}
		// A return without a print means no report was built; the user is told instead of getting
		// an empty viewer.
		if (retorno.getJasperPrint() == null) {
			JOptionPane.showMessageDialog(this, MessagesApplication.getString("FrmRelatorio.naoGerado"),
					MessagesApplication.getString("DIALOGO_ERRO"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		MensagemErro mensagem = super.getMensagem(retorno.getMessageCode());
		super.setInformationMessage(mensagem.getMensagem(), mensagem.getAcao());
		mostraRelatorio(itemRelatorio.toString(), retorno.getJasperPrint());
	}

	/**
	 * Mostra o relatório numa janela da área de trabalho, do tamanho da área.
	 */
	public static void mostraRelatorio(String titulo, JasperPrint jasperPrint) {
		// Resizable, closable, maximizable and iconifiable; DISPOSE_ON_CLOSE frees the viewer when
		// the window closes.
		JInternalFrame frmVisualizador = new JInternalFrame(titulo, true, true, true, true);
		frmVisualizador.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		frmVisualizador.getContentPane().add(new JRViewer(jasperPrint));
		Dimension area = MainClass.appMain.getJDesktopPane().getSize();
		// Before the desktop is laid out its size is 0, so 800 by 600 is used instead.
		frmVisualizador.setSize(area.width > 0 ? area.width : 800, area.height > 0 ? area.height : 600);
		MainClass.appMain.getJDesktopPane().add(frmVisualizador);
		frmVisualizador.setVisible(true);
		try {
			// A vetoed selection leaves the window open, just not selected.
			frmVisualizador.setSelected(true);
		} catch (PropertyVetoException propertyVetoException) {
		}
	}
}
