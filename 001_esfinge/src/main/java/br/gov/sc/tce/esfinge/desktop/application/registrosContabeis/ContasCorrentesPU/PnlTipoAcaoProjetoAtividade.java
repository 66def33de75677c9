/*
 * Builds a titled form section with two labelled inputs: a TipoAcao text field the user cannot
 * edit, paired with a list-selection button, and a numeric ProjetoAtividade field. In the
 * constructor, the fields must exist before componentRule touches them. pnlInner must also be
 * assigned first, because creating the button builds the shared ListRequiredActionListener from
 * it. makeLayout places the rows on a GridBag grid, and getInteiros reports only the
 * ProjetoAtividade text, so the TipoAcao value is in no returned map.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlTipoAcaoProjetoAtividade extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;

    protected ListRequiredActionListener listRequiredActionListener;

    private JTextField cct_txtTipoAcao;

    private JButtonListSelection cct_btnTipoAcao;

    private JLabel cct_label2;

    private JLabel cct_label3;

    private JTextField cct_txtProjetoAtividade;

    private PnlInner pnlInner;

    // Map responsáveis por manter os objetos textfield's inteiros
    private Map inteiros;

    public PnlTipoAcaoProjetoAtividade(PnlInner pnlInner) {
	this.pnlInner = pnlInner;
	initializeLabel();
	initializeText();
	componentRule();
	inteiros = new HashMap();
    }

    protected void initializeLabel() {
	cct_label2 = new javax.swing.JLabel(MessagesApplication.getString("PnlCadEmpenhos.9"));
	cct_label3 = new javax.swing.JLabel(MessagesApplication.getString("PnlCadEmpenhos.10"));
    }

    protected void componentRule() {
	// Disabled so the TipoAcao value cannot be typed in directly.
	cct_txtTipoAcao.setEnabled(false);
	cct_txtProjetoAtividade.setEditable(true);
    }

    protected void initializeText() {
	cct_txtTipoAcao = new JTextField();
	cct_txtTipoAcao.setPreferredSize(new Dimension(200, 20));
	// The listener is requested for action LIST_TIPO_ACAO with column widths 200 and 800, which
	// registers those widths on the shared listener before the button is built.
	cct_btnTipoAcao = new JButtonListSelection(getListRequiredActionListener("LIST_TIPO_ACAO", new int[] { 200, 800 }),
		"PnlCadBaseContasCorrentesPU.Despesa.list.1.0", "LIST_TIPO_ACAO");

	cct_txtProjetoAtividade = new JNumberTextField(6, 6);
	cct_txtProjetoAtividade.setPreferredSize(new Dimension(110, 20));
    }

    public void makeLayout(int linha) {
	setLayout(new GridBagLayout());
	GridBagConstraints gridBagConstraints = new GridBagConstraints();

	// insere os componentes ***************************************

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
	gridBagConstraints.gridwidth = 1;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
	gridBagConstraints.anchor = GridBagConstraints.WEST;
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	this.add(cct_label2, gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 1;
	this.add(cct_txtTipoAcao, gridBagConstraints);

	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 1;
	// The button sits flush against the text field and keeps only 5 pixels on its right.
	gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
	this.add(cct_btnTipoAcao, gridBagConstraints);

	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 2;
	// Insets must be reset here because the button's zero insets would otherwise carry over to the
	// remaining row through the reused constraints object.
	gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
	this.add(cct_label3, gridBagConstraints);

	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 2;
	this.add(cct_txtProjetoAtividade, gridBagConstraints);

	// setando a borda
	this.setBorder(SwingUtils.getDefaultTitledBorder("PnlTipoAcaoProjetoAtividade.label.0"));
    }

    public JTextField getCct_txtTipoAcao() {
	return cct_txtTipoAcao;
    }

    public void setCct_txtTipoAcao(JTextField cct_txtTipoAcao) {
	this.cct_txtTipoAcao = cct_txtTipoAcao;
    }

    public JButtonListSelection getCct_btnTipoAcao() {
	return cct_btnTipoAcao;
    }

    public JTextField getCct_txtProjetoAtividade() {
	return cct_txtProjetoAtividade;
    }

    public void setCct_txtProjetoAtividade(JTextField cct_txtProjetoAtividade) {
	this.cct_txtProjetoAtividade = cct_txtProjetoAtividade;
    }

    /**
     * Creates the listener lazily on first use and reuses it afterwards, so every action
     * registered here shares one listener bound to pnlInner. Each call adds the given column sizes
     * for its action before returning the listener.
     */
    protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize) {
	if (listRequiredActionListener == null) {
	    listRequiredActionListener = new ListRequiredActionListener(pnlInner);
	}
	listRequiredActionListener.addColumnSize(action, columnSize);
	return listRequiredActionListener;
    }

    public PnlInner getPnlInner() {
	return pnlInner;
    }

    public Map getInteiros() {
	// Only the ProjetoAtividade text is reported, as raw text under txtProjetoAtividade, into the
	// same map instance on every call.
	inteiros.put("txtProjetoAtividade", cct_txtProjetoAtividade.getText());
	return inteiros;
    }

    public Map getStrings() {
	// Returns null rather than an empty map, so callers must check for null before reading it.
	return null;
    }

}
