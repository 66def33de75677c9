/*
 * Shared inner panel of the remessa screens. Each screen adds its own labels and fields to a
 * left-flowing parameter panel at the top. Results go to a read-only, scrolling text area below
 * it. Screens fill that area through setResultado, one list element per line, and clearFields
 * empties it. The PnlInner hooks for enabling, editing and table selection do nothing, and
 * getPnlInnerInit returns null.
 */
package br.gov.sc.tce.esfinge.desktop.application.remessa;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Painel das telas da remessa: em cima, o que o trabalho pede (competência, pasta, chave); embaixo,
 * o que voltou dele (linhas recusadas, erros de regra, arquivos, pacote).
 */
@SuppressWarnings("serial")
public class PnlTrabalhoRemessa extends PnlInner {

	private JPanel pnlParametros = null;

	private JScrollPane scrlPneResultado = null;

	private JTextArea jtxtResultado = null;

	public PnlTrabalhoRemessa(FrmGeneric frmGeneric) {
		super(frmGeneric);
		this.setLayout(new BorderLayout());
		// Parameters sit NORTH and results CENTER, so extra height gained when the window grows
		// goes to the result area.
		this.add(getPnlParametros(), BorderLayout.NORTH);
		this.add(getScrlPneResultado(), BorderLayout.CENTER);
	}

	public JPanel getPnlParametros() {
		if (pnlParametros == null) {
			pnlParametros = new JPanel(new FlowLayout(FlowLayout.LEFT));
			pnlParametros.setBorder(SwingUtils.getDefaultTitledBorder("REMESSA_PARAMETROS"));
		}
		return pnlParametros;
	}

	private JScrollPane getScrlPneResultado() {
		if (scrlPneResultado == null) {
			scrlPneResultado = new JScrollPane(getJtxtResultado());
			scrlPneResultado.setBorder(SwingUtils.getDefaultTitledBorder("REMESSA_RESULTADO"));
			// The 640x300 preferred size gives pack() a usable result area even while it is still
			// empty.
			scrlPneResultado.setPreferredSize(new Dimension(640, 300));
		}
		return scrlPneResultado;
	}

	public JTextArea getJtxtResultado() {
		if (jtxtResultado == null) {
			jtxtResultado = new JTextArea();
			jtxtResultado.setName("resultado");
			jtxtResultado.setEditable(false);
		}
		return jtxtResultado;
	}

	/**
	 * Mostra as linhas no quadro do resultado.
	 */
	public void setResultado(List linhas) {
		StringBuffer texto = new StringBuffer();
		for (int i = 0; i < linhas.size(); i++) {
			// Each element goes through append(Object) and is followed by a newline: ["a", "b"]
			// becomes "a\nb\n", a null element shows as "null", and an empty list clears the area.
			texto.append(linhas.get(i)).append('\n');
		}
		getJtxtResultado().setText(texto.toString());
		// Puts the caret back at the start so the view scrolls to the first line instead of
		// staying at the end of the new text.
		getJtxtResultado().setCaretPosition(0);
	}

	public void postInitialize() {
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	public void clearFields() {
		getJtxtResultado().setText("");
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}
}
