/*
 * Builds three rows in a GridBagLayout, each row a label followed by a text field. Large right and
 * bottom insets keep the fields narrow and packed toward the top-left of the 635 by 437 panel. The
 * fields are created lazily by their getters, which initialize calls once each in row order.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel with three labels and three text fields laid out in a grid.
 */
public class SwingTest extends JPanel {
	private JTextField jTextField = null;
	private JTextField jTextField1 = null;
	private JTextField jTextField2 = null;

	/**
	 * Constructor
	 */
	public SwingTest() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Each component gets its own constraints object, so settings from one cell never leak
		// into another.
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		JLabel jLabel2 = new JLabel();
		JLabel jLabel1 = new JLabel();
		JLabel jLabel = new JLabel();
		this.setLayout(new GridBagLayout());
		this.setSize(635, 437);
		jLabel.setText("JLabel");
		jLabel1.setText("JLabel");
		jLabel2.setText("JLabel");
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.ipadx = 30;
		// The -1 ipady makes the first label one pixel shorter than its natural height.
		gridBagConstraints3.ipady = -1;
		gridBagConstraints3.insets = new Insets(10, 12, 6, 2);
		gridBagConstraints4.gridx = 1;
		gridBagConstraints4.gridy = 0;
		// The field spans columns 1 and 2 and takes all extra width with weightx 1.0, but the 431
		// right inset keeps that much space empty beside it.
		gridBagConstraints4.gridwidth = 2;
		gridBagConstraints4.weightx = 1.0D;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.ipadx = 117;
		gridBagConstraints4.insets = new Insets(7, 1, 4, 431);
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.ipadx = 31;
		gridBagConstraints5.insets = new Insets(8, 13, 2, 0);
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.gridwidth = 2;
		gridBagConstraints6.weightx = 1.0D;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.ipadx = 116;
		gridBagConstraints6.insets = new Insets(5, 1, 1, 432);
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.gridy = 2;
		// In the third row the label spans columns 0 and 1, and the field sits alone in column 2.
		gridBagConstraints7.gridwidth = 2;
		gridBagConstraints7.ipadx = 32;
		// A 359 bottom inset on both third-row cells takes up the lower space and pushes all rows
		// upward.
		gridBagConstraints7.insets = new Insets(5, 14, 359, 0);
		gridBagConstraints8.gridx = 2;
		gridBagConstraints8.gridy = 2;
		gridBagConstraints8.weightx = 1.0D;
		gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints8.ipadx = 111;
		gridBagConstraints8.insets = new Insets(1, 1, 359, 435);
		this.add(jLabel, gridBagConstraints3);
		this.add(getJTextField(), gridBagConstraints4);
		this.add(jLabel1, gridBagConstraints5);
		this.add(getJTextField1(), gridBagConstraints6);
		this.add(jLabel2, gridBagConstraints7);
		this.add(getJTextField2(), gridBagConstraints8);
	}

	/**
	 * This method initializes jTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField() {
		// Creates the field on first call and returns the same instance afterward, so layout adds
		// one field per getter.
		if (jTextField == null) {
			jTextField = new JTextField();
		}
		return jTextField;
	}

	/**
	 * This method initializes jTextField1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField1() {
		if (jTextField1 == null) {
			jTextField1 = new JTextField();
		}
		return jTextField1;
	}

	/**
	 * This method initializes jTextField2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJTextField2() {
		if (jTextField2 == null) {
			jTextField2 = new JTextField();
		}
		return jTextField2;
	}

}
