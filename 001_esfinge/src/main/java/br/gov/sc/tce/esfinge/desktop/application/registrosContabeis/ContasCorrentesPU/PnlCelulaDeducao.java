/*
 * Deduction variant of the account cell panel that puts a deduction-type row above the shared rows
 * of PnlCelulaBase. Each overridden hook creates or disables its own components and then calls the
 * base version, so all of them are built inside the base constructor's initializeLabel,
 * initializeText and componentRule sequence. makeLayout installs GridBagLayout, places the
 * deduction row at row 0, has the base fill the rows from 1 on, and sets a titled border.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaDeducao extends PnlCelulaBase {
	
	/**
	 * Declared without initializers, so the values assigned by the hooks during the base
	 * constructor are kept. An explicit "= null" here would run after the base constructor and
	 * erase them.
	 */
	private JTextField cct_txtTipoDeducao;
	private JButtonListSelection cct_btnTipoDeducao;
	private JLabel cct_label1;

	public PnlCelulaDeducao(PnlInner pnlInner) {
		super(pnlInner);
	}

	public JTextField getCct_txtTipoDeducao() {
		return cct_txtTipoDeducao;
	}

	public void setCct_txtTipoDeducao(JTextField cct_txtTipoDeducao) {
		this.cct_txtTipoDeducao = cct_txtTipoDeducao;
	}

	public JButtonListSelection getCct_btnTipoDeducao() {
		return cct_btnTipoDeducao;
	}
	
	@Override
	protected void initializeLabel() {
		cct_label1 = new JLabel(MessagesApplication.getString("PnlReceitaArrecadadaCadastro.label.10"));
		super.initializeLabel();
	}
	
	@Override
	protected void componentRule() {
		// cct_txtTipoDeducao already exists here, because the base constructor ran initializeText
		// before componentRule.
		cct_txtTipoDeducao.setEnabled(false);
		super.componentRule();
	}
	
	@Override
	protected void initializeText() {
		cct_txtTipoDeducao = new JTextField();
		cct_txtTipoDeducao.setPreferredSize(new Dimension(200, 20));
		
		// Registered in the same shared listener as the base buttons, with widths 200 and 800
		// under its own action key.
		cct_btnTipoDeducao = new JButtonListSelection(
				super.getListRequiredActionListener("LIST_TIPO_DEDUCAO_RECEITA",
						new int[] { 200, 800 }), "PnlReceitaArrecadadaCadastro.list.6.0",
				"LIST_TIPO_DEDUCAO_RECEITA");
		super.initializeText();
	}

	@Override
	public void makeLayout(int linha) {

		// Installing GridBagLayout here is what makes the constraints used below and in the base
		// makeLayout take effect.
		setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Label Tipo Deduçao
		gridBagConstraints.gridx = 0;
		// The linha argument is not used; the deduction row always takes row 0.
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label1, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		add(cct_txtTipoDeducao, gridBagConstraints);
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add(cct_btnTipoDeducao, gridBagConstraints);

		// The base rows then occupy rows 1 to 3, plus row 4 when the competence number is below
		// 201001.
		super.makeLayout(1);

		setBorder(SwingUtils.getDefaultTitledBorder("PnlContaContabilCadastro.border.8"));
	}

	@Override
	public Map getInteiros() {
		return null;
	}

	@Override
	public Map getStrings() {
		return null;
	}
}
