/*
 * One-row panel for choosing a revenue specification: a label, a disabled text field and a list
 * button that sends "LIST_ESPECIFICACAO_RECEITA" through a listener bound to the owning PnlInner.
 * The constructor creates the label, then the field and button, then disables the field;
 * makeLayout must be called afterwards to place them. Subclasses reuse the row and add their own
 * titled border.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.CodigoContaReceitaDespesa;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlContaBase extends JPanel {

	private JLabel cct_label2;

	private JTextField cct_txtEspecifReceita;

	private JButtonListSelection cct_btnEspecifReceita;

	private PnlInner pnlInner;

	protected ListRequiredActionListener listRequiredActionListener;	

	public PnlContaBase(PnlInner pnlInner) {
		this.pnlInner = pnlInner;
		// Order matters: componentRule dereferences the text field, so it must follow
		// initializeText.
		initializeLabel();
		initializeText();
		componentRule();
	}

	protected void initializeText() {
		// Disabled below, so its text changes only through code such as setTextoCampoRD from the
		// handler.
		cct_txtEspecifReceita = new JLengthTextField(170);
		cct_txtEspecifReceita.setPreferredSize(new Dimension(200, 20));
		// Column widths {200, 800} are registered on the shared listener under the same command
		// string the button carries; the two strings must match.
		cct_btnEspecifReceita = new JButtonListSelection( getListRequiredActionListener( "LIST_ESPECIFICACAO_RECEITA", new int[] { 200, 800 } ), "PnlReceitaArrecadadaCadastro.list.1.0", "LIST_ESPECIFICACAO_RECEITA" );
	}

	protected void initializeLabel() {
		cct_label2 = new JLabel( MessagesApplication.getString("PnlReceitaArrecadadaCadastro.label.1") );			
	}

	protected void componentRule() {
		// Keeps the user from typing a value; a specification can only come from the list button.
		cct_txtEspecifReceita.setEnabled( false );				
	}


	/**
	 * Lays out a single row: label in column 0 with 5-pixel insets, field in column 1 with the
	 * same insets, button in column 2.
	 */
	public void makeLayout( int linha ) {
		setLayout( new GridBagLayout() );

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);


		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;			
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add( cct_label2, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;			
		add( cct_txtEspecifReceita, gridBagConstraints );
		
		
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;			
		// The button gets only a 5-pixel right inset so it sits close to the field; GridBagLayout
		// copies the constraints on each add, so later changes do not affect earlier components.
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		add( cct_btnEspecifReceita, gridBagConstraints );
	}


	public JTextField getCct_txtEspecifReceita() {
		return cct_txtEspecifReceita;
	}


	/**
	 * Replaces only the reference; the component already added by makeLayout stays in the panel.
	 */
	public void setCct_txtEspecifReceita(JTextField cct_txtEspecifReceita) {
		this.cct_txtEspecifReceita = cct_txtEspecifReceita;
	}


	public JButtonListSelection getCct_btnEspecifReceita() {
		return cct_btnEspecifReceita;
	}

	/**
	 * Creates the panel's single listener on first use and returns the same instance afterwards.
	 */
	protected ListRequiredActionListener getListRequiredActionListener() {
		if ( listRequiredActionListener == null )
			listRequiredActionListener = new ListRequiredActionListener( pnlInner );
		return listRequiredActionListener;
	}

	protected ListRequiredActionListener getListRequiredActionListener( String action, int[] columnSize ) {
		// Shares the lazily created listener across buttons, registering each action's column
		// widths on it.
		if ( listRequiredActionListener == null )
			listRequiredActionListener = new ListRequiredActionListener( pnlInner );
		listRequiredActionListener.addColumnSize( action, columnSize );
		return listRequiredActionListener;
	}		
}
