/*
 * Panel that lists temporary hirings in a table, mirrors the selected row in a text field and
 * opens the registration screen for it. The table model is fetched lazily through the
 * LIST_CONTRATACAO_PRI action and cached in contratacaoTableModel, and populaTblContratacao drops
 * that cache to force a new fetch. Components are built on the first call to their getters, and
 * initialize builds the whole tree once, so the listeners can use the fields directly. Selecting a
 * row fills the text field, and the open button passes the selected record, if any, to
 * FrmCadContratacaoTemporaria through the owning frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKContratacao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria.model.ContratacaoTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorterCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlContratacaoTemporariaPri extends PnlInner {

	private JPanel 		 pnlContent 			=	null;
	
	private JPanel 		 pnlTabelas 			= 	null;
	
	private JPanel 		 pnlContratacao 		= 	null;
	
	private JTextField   jtxtContratacao 		= 	null;
	
	private JButton 	 jbtnAbrirContratacao 	= 	null;
	
	private JTableCompetencia jtblContratacao 		= 	null;
	
	private JScrollPane  scrlPneTblContratacao 	= 	null; 
	
	/**
	 * Cached model. While it is null, the next getContratacaoTableModel call fetches the list
	 * again.
	 */
	private ContratacaoTableModel contratacaoTableModel			=	null;
	
	@SuppressWarnings("unused")
	private long idContratacao = 0;
	
	/**
	 * Number of the released competência, handed to every table model built here.
	 */
	private long competenciaAtual;

	/**
	 * Construtor da classe.
	 * 
	 * @param frmGeneric
	 */
	public PnlContratacaoTemporariaPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() { 		
		// This must be read before the content is built, because building the table creates the
		// model that needs this value.
		this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();		
		this.add(getPnlContent(), null);
	}

	/**
	 * @return Retorna o painel pnlContent.
	 */
	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
		}
		return pnlContent;
	}

	/**
	 * @return Retorna o painel pnlTabelas
	 */
	private JPanel getPnlTabelas() {
		if(pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// One row and two columns; only the contratação panel is placed in it.
			pnlTabelas.setLayout(new GridLayout(1, 2));
			
			pnlTabelas.add(getPnlContratacao());
		}
		return pnlTabelas;
	}

	private JPanel getPnlContratacao() {
		GridBagConstraints gbConstraints = new GridBagConstraints();  	
		if (pnlContratacao == null) {			
			pnlContratacao = new JPanel();
			pnlContratacao.setLayout(new GridBagLayout());
			pnlContratacao.setBorder(SwingUtils.getDefaultTitledBorder("PnlContratacaoTemporariaPri.1"));
			
			// Row 0 holds the text field and the button with equal horizontal weight 50. The
			// field's vertical weight of 20 against the table's 80 gives the table most of the
			// spare height.
			this.buildConstraints(gbConstraints,0, 0, 1, 1, 50, 20);  
			gbConstraints.fill = GridBagConstraints.NONE; 
			gbConstraints.anchor = GridBagConstraints.NORTHWEST; 				
			pnlContratacao.add(getJtxtContratacao(), gbConstraints);  
			
			// The constraints object is reused, so the button keeps fill NONE from the previous
			// step; only its cell, weights and anchor change.
			this.buildConstraints(gbConstraints,1, 0, 1, 1, 50, 0);  
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;  							
			pnlContratacao.add(getJbtnAbrirContratacao(), gbConstraints);  
			
			// The table spans both columns of row 1 and fills its cell in both directions.
			this.buildConstraints(gbConstraints,0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;  
			gbConstraints.fill = GridBagConstraints.BOTH;  
			pnlContratacao.add(getScrlPneTblContratacao(), gbConstraints);
		}
		return pnlContratacao;
	}

	/**
     * @return Retorna a jTextField jtxtContratacao.
     */
    public JTextField getJtxtContratacao() {
		if(jtxtContratacao == null) {
			jtxtContratacao = new JTextField();
			jtxtContratacao.setPreferredSize(new Dimension(130, 20));
			jtxtContratacao.setEditable(true); 
			jtxtContratacao.addKeyListener(new KeyListener(){ 
				public void keyPressed(KeyEvent k) {} 
	
				public void keyReleased(KeyEvent k) {
					// Once the user empties the field, the button is re-enabled and focused and
					// the table row is deselected. Opening then finds an empty selection and
					// starts the registration screen with no Contratacao parameter.
					if(jtxtContratacao.getText().equals("")|| //$NON-NLS-1$
					   jtxtContratacao.getText() == null ) {				     
						
						jtxtContratacao.setEnabled(true); 
						jbtnAbrirContratacao.setEnabled(true);
						jbtnAbrirContratacao.requestFocus();	
						jtblContratacao.removeRowSelectionInterval(jtblContratacao.getSelectedRow(),jtblContratacao.getSelectedRow());
					}				
				} 				
				
				public void keyTyped(KeyEvent k) {} 
			});
			
		}
		return jtxtContratacao;
	}
   
    /**
     * @return Retorna o botao jbtnAbrirContratacao.
     */
    public JButton getJbtnAbrirContratacao() {
		if(jbtnAbrirContratacao == null) {
			jbtnAbrirContratacao = new JButton(MessagesApplication.getString("PnlContratacaoTemporariaPri.0")); //$NON-NLS-1$
			jbtnAbrirContratacao.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					Contratacao contratacao = null;
					// The "Contratacao" key is put only when a row is selected. Otherwise
					// FrmCadContratacaoTemporaria receives an empty table.
					Hashtable params = new Hashtable(); 
					if (!jtblContratacao.getSelectionModel().isSelectionEmpty()) {						
						contratacao = contratacaoTableModel.getContratacao(jtblContratacao.getSelectedRow());
						params.put("Contratacao", contratacao); //$NON-NLS-1$					
					}
					((FrmContratacaoTemporariaPri)getFrmGeneric()).mudaTela(new FrmCadContratacaoTemporaria(params));
				}
			});
		}
		return jbtnAbrirContratacao;
	}
	
    /**
     * @return Retorna o scroll pane scrlPneTblContratacao.
     */
    private JScrollPane getScrlPneTblContratacao(){
		if(scrlPneTblContratacao == null) {   
			scrlPneTblContratacao = new JScrollPane();
			scrlPneTblContratacao.setViewportView(getJtblContratacao());
			scrlPneTblContratacao.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblContratacao;
	}
	
    /**
     * Retorna o modelo da tabela.
     * 
     * @return contratacaoTableModel
     */
    private ContratacaoTableModel getContratacaoTableModel(){
		if(this.contratacaoTableModel == null) {
			try {
			    RetornoOKContratacao retornoOKLDOPri	= (RetornoOKContratacao)super.executeAction("LIST_CONTRATACAO_PRI"); //$NON-NLS-1$ 						
			    List lstLdo 		=	retornoOKLDOPri.getLstContratacao();

				// An empty list is passed as null data, and a failed action
				// (SfingeScreenException) builds the model with the constructor that takes no
				// data. In every case the model gets competenciaAtual.
				if(lstLdo.size() == 0)
					this.contratacaoTableModel = new ContratacaoTableModel(null, this.competenciaAtual);
				else 
					this.contratacaoTableModel = new ContratacaoTableModel(lstLdo, this.competenciaAtual);
			} catch (SfingeScreenException e) {
				this.contratacaoTableModel = new ContratacaoTableModel(this.competenciaAtual);
			}
		}
		return this.contratacaoTableModel;
	}
  
	/**
	 * @return Retorna a tabela jtblContratacao.
	 */
	public JTableSorter getJtblContratacao() {
		if(jtblContratacao == null) {			
			// The model getter runs here, so creating the table triggers the first fetch.
			jtblContratacao	= new JTableCompetencia(getContratacaoTableModel()); 
			
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
		
			// Columns 0 and 1 are left aligned and column 2 is centred. This needs a model with at
			// least three columns, or getColumn fails.
			jtblContratacao.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();
			rendere2.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			
			jtblContratacao.getColumnModel().getColumn(1).setCellRenderer(rendere2);
			
			DefaultTableCellRenderer rendere3 = new DefaultTableCellRenderer();
			rendere3.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			
			jtblContratacao.getColumnModel().getColumn(2).setCellRenderer(rendere3);

			// With preferred widths of 200, 200 and 600, the third column takes 60% of a table
			// laid out at its full preferred width.
			jtblContratacao.getColumnModel().getColumn(0).setPreferredWidth(200);
			jtblContratacao.getColumnModel().getColumn(1).setPreferredWidth(200);
			jtblContratacao.getColumnModel().getColumn(2).setPreferredWidth(600);
			

			// Single selection keeps getSelectedRow meaningful for the field text and for the open
			// button.
			jtblContratacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblContratacao.getSelectionModel().addListSelectionListener(new ListSelectionListener() { 
				
				public void valueChanged(ListSelectionEvent e) {
					
					// The field is filled once the selection has settled, whether it was changed by
					// mouse, keyboard or code.
					if(!e.getValueIsAdjusting() && !jtblContratacao.getSelectionModel().isSelectionEmpty()) {
						// Builds "number / name" from the selected record's ato pessoal. For
						// example, act number 42 gives "42 / " followed by the servant's name.
						jtxtContratacao.setText(new StringBuffer(String.valueOf(contratacaoTableModel.getContratacao(jtblContratacao.getSelectedRow()).getAtoPessoal().getNumeroAto()))
								.append(" / ") 
								.append(contratacaoTableModel.getContratacao(jtblContratacao.getSelectedRow()).getAtoPessoal().getServidor().getNomeServidor())
								.toString());
						// Puts the caret, with an empty selection, at position 0 so that the start
						// of the text stays in view in the 130-pixel field.
						jtxtContratacao.select(0, 0);
						// Enables the field and moves focus to the open button, ready to open the
						// selected record.
						desativaCampos();
					}
				}
			});			
		}		
		return jtblContratacao;
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#enableComponents(boolean)
	 */
	public void enableComponents(boolean enable) {
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#editableComponents(boolean)
	 */
	public void editableComponents(boolean editable) {
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#clearFields()
	 */
	public void clearFields() { 
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) { 

	}

	/**
	 * Habilita o campo de contratação e coloca o foco
	 * no botão abrir.
	 *
	 */
	public void desativaCampos() {		
		jtxtContratacao.setEnabled(true);
		jbtnAbrirContratacao.requestFocus();
	}

    /**
     * Recarrega a tabela de contratações.
     */
    public void populaTblContratacao() {										
    	contratacaoTableModel = null; // força uma nova busca por itens para mostrar
		jtblContratacao.clearSelection(); // desmarca a tabela
		// getContratacaoTableModel refetches here because the cache was just cleared. The new
		// model is wrapped in a TableSorterCompetencia before it replaces the table's model.
		TableSorterCompetencia sorter = new TableSorterCompetencia(getContratacaoTableModel());
		// The selection was cleared first, so the listener finds an empty selection and does not
		// refill the field; the text is then emptied here.
		jtxtContratacao.setText(""); //$NON-NLS-1$
		jtblContratacao.setModel(sorter);
		jtblContratacao.repaint();
	}
	

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#getPnlInnerInit()
	 */
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() { 
		// Once the frame has finished setting up, the field is enabled and focus goes to the open
		// button.
		desativaCampos();
	}

	/*
	 * (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String command) {

	}
	
	/**
	 * Preenche a posição, o tamanho e os pesos do GridBagConstraints.
	 * 
	 * @param gbc
	 * @param gx
	 * @param gy
	 * @param gw
	 * @param gh
	 * @param wx
	 * @param wy
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw,
			int gh, int wx, int wy) {

		// The integer weights are widened into the double weight fields. GridBagLayout uses only
		// their relative sizes to share spare space.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;

	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#removeAll()
	 */
	public void removeAll() {
		// The parent's children are removed first. Then each container and component of this panel
		// is stripped of listeners and children through its getter. Because initialize already
		// built them all, the getters return those same instances rather than creating new ones.
		super.removeAll();
		
		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlContratacao());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlContratacao().removeAll();
		
		SwingUtils.removeAllListeners(getJtxtContratacao());
		getJtxtContratacao().removeAll();
		
		SwingUtils.removeAllListeners(getJbtnAbrirContratacao());
		getJbtnAbrirContratacao().removeAll();
		
		SwingUtils.removeAllListeners(getJtblContratacao());
		getJtblContratacao().removeAll();
		
		SwingUtils.removeAllListeners(getScrlPneTblContratacao());
		getScrlPneTblContratacao().removeAll();
		// The viewport is cleared separately because the table sits inside the viewport, not
		// directly in the scroll pane.
		getScrlPneTblContratacao().getViewport().removeAll();
	}	
}
