/*
 * Lays out one JRadioButton for each label key of the given map in a single GridBagLayout row, and
 * remembers which value each button stands for. It does not use a Swing ButtonGroup: the selected
 * field alone tracks the current choice, and every change goes through clear() so that at most one
 * button stays selected. A click on the selected button deselects it, leaving no value. getValue
 * turns the current button back into its mapped value.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Classe que representa um grupo de <code>JRadioButton</code>
 */
public class PanelRadioButton extends JPanel {

	private static final long serialVersionUID = -8847727356242003327L;

	private GridBagConstraints gridBagConstraints;
	/**
	 * Holds the buttons in creation order; setEnabled walks this list.
	 */
	private ArrayList buttonGroup; 
	private JRadioButton selected;
	/**
	 * Maps each button back to the value its label had in the constructor map.
	 */
	private Map buttonValues;
	
	public PanelRadioButton(Map labelValues){
		setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		// The constraints object is reused for every add call; GridBagLayout copies it, so each
		// button lands in the next relative cell with 5 pixels of space on its right.
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		buildGroup( labelValues );		
	}
	
	private void buildGroup( Map labelValues ){
		this.buttonGroup = new ArrayList(labelValues.size());
		this.buttonValues = new HashMap(); 
		
		// Buttons follow the iteration order of the caller's map, so the on-screen order is only
		// fixed if that map keeps an order.
		Iterator labelIterator = labelValues.keySet().iterator();
		while(labelIterator.hasNext()){
			String label = (String)labelIterator.next();
			JRadioButton radioButton = new JRadioButton( label );
			Object value = labelValues.get(label);
			 
			radioButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					setSelected( (JRadioButton)e.getSource() );  
				}

			});

			this.buttonGroup.add(radioButton);
			add(radioButton, this.gridBagConstraints);
			this.buttonValues.put(radioButton, value);			
		}
		
	}
	
	public Object getValue(){
		if ( selected != null )
			return buttonValues.get(selected);
		else
			return null;
	}
	
	public void clear() {
		if ( selected != null) {
			selected.setSelected(false);
			selected = null;
		}
	}
	
	public JRadioButton getSelectedButton() {
		return selected;
	}
	
	/**
	 * Clears first, then selects the first button whose mapped value equals newValue; with no
	 * match nothing stays selected. setSelected(true) does not fire action listeners, so the field
	 * is assigned here directly.
	 */
	public void setValue( Object newValue ){
	    clear();
	    
		Iterator iterator = this.buttonValues.keySet().iterator();
		while(iterator.hasNext()){
			JRadioButton button = (JRadioButton)iterator.next();
			Object value = this.buttonValues.get(button);
			// Calls equals on the stored value, so a null value in the constructor map throws
			// here.
			if (value.equals(newValue)) {
				button.setSelected(true);
				selected = button;
				break;
			}
		}
	}
	
	/**
	 * Passes the enabled state on to every button, since disabling the panel alone would leave the
	 * buttons clickable.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (Iterator it = buttonGroup.iterator(); it.hasNext(); ) {
			((AbstractButton) it.next()).setEnabled(enabled);
		}
	}
	
	// Clicar no botao ja selecionado desfaz a selecao
	private void setSelected( JRadioButton button ) {
		// By the time this runs, the click has already changed the clicked button's own state, so
		// this code only keeps the field and the previous button in line.
		if (selected != null && selected == button) {
			clear();
		}
		else {
	        clear();
			selected = button;
		}
	}
	
	public JRadioButton getSelected() {
	    return selected;
	}
	
}
