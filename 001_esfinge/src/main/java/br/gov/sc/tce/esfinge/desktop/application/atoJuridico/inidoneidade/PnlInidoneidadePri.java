/*
 * Swing panel that lists inidoneidade records in a table, under a text field and an open button.
 * Each component is built lazily by its getter, and the constructor builds the whole tree, so
 * later listeners and methods can use the fields directly. Selecting a row copies its credor code
 * into the text field. The button then opens FrmCadInidoneidade either blank or with the selected
 * record. populaTblGrupo reloads the list through the LIST_INIDONEIDADE_PRI action and resets the
 * field and button state.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKInidoneidade;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.model.InidoneidadeTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlInidoneidadePri extends PnlInner {

	private static final long serialVersionUID = 8931866137519431219L;

	public PnlInidoneidadePri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// Field initializers have already run at this point, after super returned, so
		// competenciaAtual is set before the table model built inside this call reads it.
		this.add(getPnlContent(), null);
		
	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		
	}

	@Override
	public void deselectObjectFromTable(String command) {

	}

	
	/**
	 * Campos das telas de Inidoneidade 
	 */
	private JPanel pnlContent = null;
	private JPanel pnlInidoneidade = null;
	private JTextField jtxtGrupo = null; 
    private JButton jbtnAbrir = null;
    private JTableCompetencia tblInidoneidade = null;
    private JScrollPane scrlPneTblGrupo = null;
    private InidoneidadeTableModel inidoneidadeTableModel = null;
    /**
     * Read once when the panel is created; every table model built later, including reloads in
     * populaTblGrupo, uses this same value.
     */
    private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

	
	@Override
	public void postInitialize() {

	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

	@Override
	public void enableComponents(boolean value) {

	}

	@Override
	public void editableComponents(boolean value) {

	}

	@Override
	public void clearFields() {

	}

	

	/**
	 * This method initializes pnlContent	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getPnlContent() {
		// Lazy creation means repeated calls, such as those in removeAll, return the same panel
		// instead of building a new one.
		if (pnlContent == null) {
			pnlContent = new JPanel();
			
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlInidoneidade(), java.awt.BorderLayout.CENTER);
		} 
		return pnlContent;
	}
	
	
	
	
	
	/**
	 * This method initializes pnlInidoneidade	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	public JPanel getPnlInidoneidade() {
		// GridBagLayout clones the constraints on each add, so one object can be reused and
		// changed between adds.
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlInidoneidade == null) {
			pnlInidoneidade = new JPanel();
			pnlInidoneidade.setLayout(new GridBagLayout());
			pnlInidoneidade.setBorder(SwingUtils.getDefaultTitledBorder("MENU_INIDONEIDADE"));
			
			/**
			 * Mapeamento do Layout da Tela que contem uma caixa de texto,
			 * o botao Abrir/Detalhar e a tabela com o resultado da consulta.  
			 */
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlInidoneidade.add(getJtxtGrupo(), gbConstraints);
			// fill is still NONE from the text field, because buildConstraints only sets position,
			// span and weights.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlInidoneidade.add(getJbtnAbrirGrupo(), gbConstraints);
			
			// The table spans both columns and gets all extra vertical space, since row 0 has
			// weighty 0.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlInidoneidade.add(getScrlPneTblGrupo(), gbConstraints);
		}
		return pnlInidoneidade;
	}
	
	/**
	 * This method initializes jtxtGrupo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJtxtGrupo() {
		if (jtxtGrupo == null) {
			
			jtxtGrupo = new JTextField();
			jtxtGrupo.setPreferredSize(new Dimension(130, 20));
			jtxtGrupo.setEditable(true);
			
			jtxtGrupo.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) { }
				public void keyReleased(KeyEvent k) {
					// Clearing the field also clears the table selection, so a following button
					// press takes the new-record branch.
					if(jtxtGrupo.getText().equals("")){
						jtxtGrupo.setEnabled(true);
						jbtnAbrir.setEnabled(true);
						jbtnAbrir.requestFocus();
						// The button and table exist by the time a key event arrives, because
						// getPnlInidoneidade creates them right after this field.
						if (tblInidoneidade.getSelectedRow() >= 0) {
							tblInidoneidade.removeRowSelectionInterval(tblInidoneidade.getSelectedRow(), tblInidoneidade.getSelectedRow());
						}
					}
				}
				public void keyTyped(KeyEvent k) { }
			});
		}
		
		return jtxtGrupo;
	}
	    
	/** 
	 * This method initializes jbtnAbrir	
	 * 	
	 * @return javax.swing.JButton	
	 */    
	public JButton getJbtnAbrirGrupo() {
		if (jbtnAbrir == null) {
			jbtnAbrir = new JButton(MessagesApplication.getString("PnlCargoPri.0"));
			jbtnAbrir.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
				
					// With no text (after trim) or no selected row, a blank form opens. Otherwise
					// the record at the selected row goes to the form under the key inidoneidade.
					// For example, "123" typed with row 2 selected opens the form for row 2's
					// record.
					if (jtxtGrupo.getText().trim().equals("") || tblInidoneidade.getSelectionModel().isSelectionEmpty()) {
						((FrmInidoneidadePri) getFrmGeneric()).mudaTela(new FrmCadInidoneidade());
					} else {
						Hashtable params = new Hashtable();
						params.put("inidoneidade", inidoneidadeTableModel.getInidoneidade(tblInidoneidade.getSelectedRow()));
						
						((FrmInidoneidadePri) getFrmGeneric()).mudaTela(new FrmCadInidoneidade(params));
					}
				}
			});
			jbtnAbrir.setEnabled(true);
		}
		return jbtnAbrir;
	}

	
	

	/** 
	 * This method initializes scrlPneTblGrupo	
	 * @return javax.swing.JScrollPane	
	 */    
	private JScrollPane getScrlPneTblGrupo() {
		if (scrlPneTblGrupo == null) {
			scrlPneTblGrupo = new JScrollPane();
			scrlPneTblGrupo.setViewportView(getTblInidoneidade());
			scrlPneTblGrupo.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblGrupo;
	}
	
	/**
	 * This method initializes inidoneidadeTableModel	
	 * 	
	 * @return br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade.model.InidoneidadeTableModel	
	 */    
	private InidoneidadeTableModel getInidoneidadeTableModel() {
		
		if (inidoneidadeTableModel == null) {
			
				try {
					// An empty result is handed to the model as null. If the action throws
					// SfingeScreenException, the model is built with no data, so the screen still
					// opens.
					List lstInidoneidade =  ((RetornoOKInidoneidade) super.executeAction( "LIST_INIDONEIDADE_PRI")).getLstInidoneidade();
					if(lstInidoneidade.isEmpty())
						inidoneidadeTableModel = new InidoneidadeTableModel(null, competenciaAtual);
					else
						inidoneidadeTableModel = new InidoneidadeTableModel(lstInidoneidade, competenciaAtual);
				
				} catch (SfingeScreenException e) {
					inidoneidadeTableModel = new InidoneidadeTableModel(competenciaAtual);
				}
		}
		return inidoneidadeTableModel;
	}

	/** 
	 * This method initializes tblInidoneidade	
	 * @return JTableCompetencia	
	 */    
	public JTableCompetencia getTblInidoneidade() {
		if (tblInidoneidade == null) {
			
			// This first call to getInidoneidadeTableModel is what triggers the initial data load.
			tblInidoneidade = new JTableCompetencia(getInidoneidadeTableModel());
			
			// alinhamento das colunas da tabela
			DefaultTableCellRenderer rendererEsq = new DefaultTableCellRenderer();
			rendererEsq.setHorizontalAlignment(SwingConstants.RIGHT);
			tblInidoneidade.getColumnModel().getColumn(0).setCellRenderer(rendererEsq);
			
			DefaultTableCellRenderer rendererCTR = new DefaultTableCellRenderer();
			rendererCTR.setHorizontalAlignment(SwingConstants.CENTER);
			tblInidoneidade.getColumnModel().getColumn(1).setCellRenderer(rendererCTR);
			
			DefaultTableCellRenderer rendererDir = new DefaultTableCellRenderer();
			rendererDir.setHorizontalAlignment(SwingConstants.LEFT);
			tblInidoneidade.getColumnModel().getColumn(2).setCellRenderer(rendererDir);
			
			DefaultTableCellRenderer renderer04 = new DefaultTableCellRenderer();
			renderer04.setHorizontalAlignment(SwingConstants.CENTER);
			tblInidoneidade.getColumnModel().getColumn(3).setCellRenderer(renderer04);
			
			DefaultTableCellRenderer renderer05 = new DefaultTableCellRenderer();
			renderer05.setHorizontalAlignment(SwingConstants.LEFT);
			tblInidoneidade.getColumnModel().getColumn(4).setCellRenderer(renderer05);
			
			// Single selection keeps getSelectedRow equal to the one row the button and listener
			// act on.
			tblInidoneidade.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tblInidoneidade.getSelectionModel().addListSelectionListener(new ListSelectionListener(){

				public void valueChanged(ListSelectionEvent e) {
					// Only the final, non-adjusting event of a selection copies the code, so mouse
					// and keyboard selections both fill the text field.
					if(!e.getValueIsAdjusting() && !tblInidoneidade.getSelectionModel().isSelectionEmpty()){
						// The unformatted numeric code is copied, not the masked text shown in
						// column 0. select(0,0) leaves the caret at the start with nothing
						// highlighted.
						jtxtGrupo.setText(""+inidoneidadeTableModel.getInidoneidade(tblInidoneidade.getSelectedRow()).getCodigoCicCredor());
						jtxtGrupo.select(0,0);
						jbtnAbrir.setEnabled(true);
					}
				}
				
			});
			
		}
		return tblInidoneidade;
	}
	
	

	/**
	 * Metodo que fara a populacao da tabela de acordo com a pesquisa
	 * 
	 */
	public void populaTblGrupo() {
		
		// Nulling the cached model makes the getter run the list action again. Requires the table
		// to exist already, which the constructor ensures.
		inidoneidadeTableModel = null;
		// Clearing first fires valueChanged with an empty selection, so the listener does not
		// write into the field that is reset just below.
		tblInidoneidade.clearSelection();
		InidoneidadeTableModel inidoneidadeTableModelTemp = getInidoneidadeTableModel();
		TableSorter sorter = new TableSorter(inidoneidadeTableModelTemp);
		jtxtGrupo.setText("");
		jtxtGrupo.setEnabled(true);
		tblInidoneidade.setEnabled(true);
		
		// With no rows the button is the only way to create a record. With rows it stays off until
		// a row is selected or the field is emptied.
		if (inidoneidadeTableModelTemp.getRowCount() == 0)
			jbtnAbrir.setEnabled(true);
		else
			jbtnAbrir.setEnabled(false);
			
		// The table shows the sorter, while the inidoneidadeTableModel field still holds the
		// unwrapped model that the listeners index with getSelectedRow.
		tblInidoneidade.setModel(sorter);
		tblInidoneidade.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		tblInidoneidade.repaint();
	}
	
	/**
	 * Metodo que remove todos os listeners dos componentes de acordo com o framework
	 * do sistema
	 */
	public void removeAll() {
		// Listeners are detached before children are removed. The scroll pane's viewport is
		// emptied as well, because the table sits there and not among the scroll pane's direct
		// children.
		super.removeAll();
		
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlInidoneidade());
		getPnlContent().removeAll();
		getPnlInidoneidade().removeAll();
		
		SwingUtils.removeAllListeners(getJtxtGrupo());
		getJtxtGrupo().removeAll();
		SwingUtils.removeAllListeners(getJbtnAbrirGrupo());
		getJbtnAbrirGrupo().removeAll();
		SwingUtils.removeAllListeners(getTblInidoneidade());
		getTblInidoneidade().removeAll();
		SwingUtils.removeAllListeners(getScrlPneTblGrupo());
		getScrlPneTblGrupo().removeAll();
		getScrlPneTblGrupo().getViewport().removeAll();
	}
	
	/**
     * Metodo para gerar as Constraints para a tela
     * 
     * @param gbc
     * @param gx
     * @param gy
     * @param gw
     * @param gh
     * @param wx
     * @param wy
     */
    private void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
    
            // fill and anchor are left untouched, so callers must set them after each call when
            // they need a different value.
            gbc.gridx = gx;
            gbc.gridy = gy;
            gbc.gridwidth = gw;
            gbc.gridheight = gh;
            gbc.weightx = wx;
            gbc.weighty = wy;
    }
	
	
	public void desativaCampos() {
		jtxtGrupo.setEnabled(true);
		jbtnAbrir.setEnabled(true);
	}
	
}
