/*
 * Builds a Swing form for a creditor: a wrapped name area, a disabled person-type field with a
 * JButtonListSelection search button, and a masked identifier field. The constructor stores the
 * PegaButtonList, and initialize nests pnlCadastro in jPanel in this panel, creating each
 * component once through its getter. setTipoPessoa drives the identifier field: a non-null type
 * enables it, clears it and swaps its MaskFormatter and width by the type's code, while null
 * disables and empties it. getNomeCredor, getCicCredor and getLongCicCredor read values back, and
 * clearFields resets the name and the type.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlCredor extends JPanel {


	private static final long serialVersionUID = -4554832517142352494L;

	private PegaButtonList pegaButton = null;
	
	private JPanel jPanel = null;

	private JPanel pnlCadastro = null;

	private JLabel jlblNomeCredor = null;

	private JLengthTextArea jtxaNomeCredor = null;
	
	private JLabel jlblTipoPessoa = null;

	
	private JTextField jtxtTipoPessoa = null;
	
	private JButtonListSelection jbtnTipoPessoa = null;

	private JFormattedTextField jtxtCicCredor = null;
	
	/**
	 * The formatter currently installed on the identifier field; setFormat(String) uninstalls it
	 * before installing a new one, so only one mask is attached at a time.
	 */
	private MaskFormatter formato = null;
	
	private JLabel jlblCicCredor = null;
	
	/**
	 * The last value passed to setTipoPessoa, returned unchanged by getTipoPessoa; it may be null.
	 */
	private TipoPessoa tipoPessoa;
		
		
	
	/**
	 * This is the default constructor
	 */
	public PnlCredor(PegaButtonList pegaButtonList) {
		super();
		// Assigned before initialize because building the layout calls getJbtnTipoPessoa, which
		// reads pegaButton.
		this.pegaButton = pegaButtonList;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.add(getJPanel());
	}
	
	public void postInitialize(){
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();			
			jPanel.add(getPnlCadastro());				
		}
		return jPanel;
	}

	/**
	 * This method initializes pnlCadastro
	 * 
	 * @return javax.swing.JPanel 
	 */
	public JPanel getPnlCadastro() {
		int linha = 0;
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			pnlCadastro.setBorder(SwingUtils.getDefaultTitledBorder(""));
			GridBagConstraints gridBagConstraints;
  
			// the same constraints object is reused, so gridy carries over within a row
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getLblNomeCredor(), gridBagConstraints);

			// The scroll pane always shows a vertical bar and never a horizontal one; together
			// with line wrap on the area, long names wrap onto new lines instead of scrolling
			// sideways.
			JScrollPaneTab jscpNomeCredor = new JScrollPaneTab(getTxtNomeCredor(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			gridBagConstraints.gridx = 1;
			// The name spans four columns starting at column 1, while the lower rows use one
			// column per component.
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(jscpNomeCredor, gridBagConstraints);
			
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getLblTipoPessoa(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getTxtTipoPessoa(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getJbtnTipoPessoa(), gridBagConstraints);
			
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getJlblCicCredor(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(2, 2, 2, 2);
			pnlCadastro.add(getTxtCicCredor(), gridBagConstraints);
			
		}
		return pnlCadastro;
	}
	
	/**
	 * This method initializes jlblTipoPessoa
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLblTipoPessoa() {
		if (jlblTipoPessoa == null) {
			jlblTipoPessoa = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.6"));
		}
		return jlblTipoPessoa;
	}

	/**
	 * This method initializes jlblNomeCredor
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLblNomeCredor() {
		if (jlblNomeCredor == null) {
			jlblNomeCredor = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.5"));
		}
		return jlblNomeCredor;
	}

	/**
	 * This method initializes jtxaNomeCredor
	 * 
	 * @return JLengthTextArea
	 */
	public JLengthTextArea getTxtNomeCredor() {
		if (jtxaNomeCredor == null) {
			// Two rows of 50 columns with line wrap; the number 100 is passed to JLengthTextArea
			// as given.
			jtxaNomeCredor = new JLengthTextArea(100);
			jtxaNomeCredor.setEnabled(true);
			jtxaNomeCredor.setText("");
			jtxaNomeCredor.setRows(2);
			jtxaNomeCredor.setColumns(50);
			jtxaNomeCredor.setLineWrap(true);
		}
		return jtxaNomeCredor;
	}
	
	public String getNomeCredor(){
		return getTxtNomeCredor().getText();
	}
	
	/**
	 * This method initializes jtxtTipoPessoa
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getTxtTipoPessoa() {
		if (jtxtTipoPessoa == null) {
			jtxtTipoPessoa = new JTextField();
			jtxtTipoPessoa.setEnabled(false);
			jtxtTipoPessoa.setPreferredSize(new Dimension(310,20));
			jtxtTipoPessoa.setText("");
		}
		return jtxtTipoPessoa;
	}

	public String getCicCredor(){
		return getTxtCicCredor().getText();
	}
	
	public void setPnlCadastro(JPanel newPnlCadastro) {
		pnlCadastro = newPnlCadastro;
	}
	
	public void removeAll(){
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getTxtCicCredor());
		SwingUtils.removeAllListeners(getTxtNomeCredor());
		SwingUtils.removeAllListeners(getTxtTipoPessoa());
		SwingUtils.removeAllListeners(getJbtnTipoPessoa());
		SwingUtils.removeAllListeners(getJPanel());
		SwingUtils.removeAllListeners(getPnlCadastro());
		getTxtCicCredor().removeAll();
		getTxtNomeCredor().removeAll();
		getTxtTipoPessoa().removeAll();
		getJbtnTipoPessoa().removeAll();
		getJPanel().removeAll();
		getPnlCadastro().removeAll();
	}
	
	
	public JButtonListSelection getJbtnTipoPessoa() {
		if (jbtnTipoPessoa == null) {
			jbtnTipoPessoa = new JButtonListSelection(
					pegaButton.getButtonList("LIST_TIPO_PESSOA_EMPENHO", new int[]{200,800}),"Pesquisa Tipo Pessoa","LIST_TIPO_PESSOA_EMPENHO");

		}
		return jbtnTipoPessoa;
	}
	
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}
	
	public void clearFields(){
		// Calling setTipoPessoa(null) also empties the type description and empties and disables
		// the identifier, so this resets all three inputs. It uses jtxaNomeCredor directly, which
		// the constructor has already created.
		jtxaNomeCredor.setText("");
		this.setTipoPessoa(null);
	}

	/**
	 * This method initializes jtxtCicCredor
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getTxtCicCredor() {
		if (jtxtCicCredor == null) {
			//FORMATA CAMPO
			try {
				// The field starts with this mask and disabled; only setTipoPessoa with a non-null
				// type enables it.
				formato = new MaskFormatter("###.###.###-##");
			} catch (ParseException e) {
				
			}
			
			jtxtCicCredor = new JFormattedTextField();
			formato.install(jtxtCicCredor);
			jtxtCicCredor.setColumns(15);
			jtxtCicCredor.setText("");
			jtxtCicCredor.setEnabled(false);
		}
		return jtxtCicCredor;
	}

	/**
	 * Installs the given formatter without storing it in formato, and widens the field to 25
	 * columns.
	 */
	public void setFormat(MaskFormatter formatadorMascara) { 
		formatadorMascara.install(getTxtCicCredor()); 
		getTxtCicCredor().setColumns(25); 
		getTxtCicCredor().repaint(); 
	}
	
	public void setFormat(String mask) { 
		try {
			// The old mask is detached from the field before the new one is built; if parsing the
			// new mask throws, the stack trace is printed and no new mask is installed.
			formato.uninstall();
			formato = new MaskFormatter(mask);
			formato.install(getTxtCicCredor());
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method initializes jlblCicCredor
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getJlblCicCredor() {
		if (jlblCicCredor == null) {
			jlblCicCredor = new JLabel(MessagesApplication.getString("PnlCadEmpenhos.7"));
		}
		return jlblCicCredor;
	}
	
	public void setTipoPessoa(TipoPessoa tipoPessoa) {
		this.tipoPessoa = tipoPessoa;		
		if (tipoPessoa!=null) {
			 jtxtCicCredor.setEnabled(true);
			 this.getTxtTipoPessoa().setText(tipoPessoa.getDescricaoTipoPessoa());
			 
			 // By code: 2 gives mask ##.###.###/####-## and 19 columns, 1 gives ###.###.###-## and
			 // 14 columns, and any other code gives fourteen # and 14 columns. Each branch first
			 // empties the text, so no old digits are carried over under the new mask.
			 if (tipoPessoa.getCodigo()==2){
				 this.getTxtCicCredor().setText("");
				 this.getTxtCicCredor().setColumns(19);
				 this.setFormat("##.###.###/####-##");
			 } else if (tipoPessoa.getCodigo()==1){	
				 this.getTxtCicCredor().setText("");
				 this.setFormat("###.###.###-##");
				 this.getTxtCicCredor().setColumns(14);
			 } else {
				 this.getTxtCicCredor().setText("");
				 this.setFormat("##############");
				 this.getTxtCicCredor().setColumns(14);
			 }
			 // Selecting all and requesting focus puts the cursor in the identifier field, ready
			 // for typing.
			 this.getTxtCicCredor().selectAll();
			 this.getTxtCicCredor().requestFocus();
		} else { 
			 this.getTxtTipoPessoa().setText("");
			 jtxtCicCredor.setEnabled(false);
			 jtxtCicCredor.setText("");
		} 
	}

	public TipoPessoa getTipoPessoa() {
		return tipoPessoa;
	}
	
	public long getLongCicCredor(){
		// Long.parseLong throws NumberFormatException if the string it receives from
		// Util.pegaInteiro is empty or not a valid long.
		return Long.parseLong(Util.pegaInteiro(this.getCicCredor().trim()));
	}

}
