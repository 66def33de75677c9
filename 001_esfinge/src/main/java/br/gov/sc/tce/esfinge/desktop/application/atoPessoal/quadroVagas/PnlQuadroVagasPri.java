/*
 * Builds a Swing panel with two tables side by side: the left lists cargos loaded once by the
 * LIST_CARGO_QUADRO_VAGAS_PRI action, and the right lists quadro de vagas records loaded by
 * LIST_QUADRO_VAGAS_PRI for whatever Cargo the cargo field holds. Selecting a cargo row stores
 * that cargo in the field and calls populaTblGrupo, which drops the right-hand model and fetches
 * it again. Selecting a grupo row shows its cargo name in a read-only text field and enables the
 * open button. The button switches the frame to FrmCadQuadroVagas, passing either the selected
 * quadro de vagas or, when no grupo row is selected, the selected cargo. Components are created
 * lazily by their getters, and the constructor builds the whole tree at once through
 * getPnlContent.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKQuadroVagas;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model.CargoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.model.QuadroVagasTableModel;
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
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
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

/**
 * Classe PnlQuadroVagasPri
 */
public class PnlQuadroVagasPri extends PnlInner
{
    private static final long        serialVersionUID  = 1L;
    /**
     * This method initializes
     * 
     * @param frmGeneric
     */
    public PnlQuadroVagasPri(FrmGeneric frmGeneric)
    {
        // Field initializers, including competenciaAtual, run after this super call returns and
        // before the next line, so the competência number is already set when the table models are
        // built.
        super(frmGeneric);
        // Builds every component in one pass: content, tables panel, then the cargo side (which
        // loads the cargo list), then the grupo side (which loads quadro de vagas for the still
        // empty Cargo in the cargo field).
        add(getPnlContent(), null);
    }
    
    /*Painel principal*/
    private JPanel                   pnlContent        = null;
    
    /*Painel das tabelas*/
    private JPanel                   pnlTabelas        = null;
    
    /*Paineis Cargo e Grupo*/
    private JPanel                   pnlCargo          = null;
    private JPanel                   pnlGrupo          = null;
    private JTextField               jtxtGrupo         = null;
    private JButton                  jbtnAbrirGrupo    = null;
    private JTableCompetencia        jtblCargo         = null;
    private JTableCompetencia        jtblGrupo         = null;
    private JScrollPane              scrlPneTblCargo   = null;
    private JScrollPane              scrlPneTblGrupo   = null;
    private CargoTableModel          cargoTableModel   = null;
    /**
     * Replaced on each populaTblGrupo call; the grupo selection listener and the open button read
     * rows from whichever model this field holds at that moment.
     */
    private QuadroVagasTableModel    quadroVagasTableModel   = null;
    /**
     * Set only by the open button, to the object taken from the selected grupo row just before it
     * is passed to the form.
     */
    private QuadroVagas              quadroVagas 		= null;
    /**
     * Shared state: the cargo selection listener sets it to the selected row, the open button
     * overwrites it, and getGrupoTableModel sends it as the filter parameter, so the first grupo
     * load runs with this empty Cargo.
     */
    private Cargo                    cargo             = new Cargo();
    /**
     * Read once when the panel is created; both table models receive this number, and later grupo
     * reloads reuse the same value.
     */
    private long competenciaAtual = super.getCompetenciaLiberada()
			.getNumeroCompetencia();
	
    
    
    /**
     * Has no body, like the other overrides down to clearFields, so calling any of them changes
     * nothing on this panel.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command)
    {
        
    }
    
    public void deselectObjectFromTable(String command)
    {
        
    }
    
    public void postInitialize()
    {
        
    }
    
    public GenericPnlInit getPnlInnerInit()
    {
        // Callers receive null, since no init object is built for this panel.
        return null;
    }
    
    public void enableComponents(boolean enable)
    {

        
    }
    
    public void editableComponents(boolean editable)
    {

    }
    
    public void clearFields()
    {
        
    }
    
    /**
     * Carrega o painel Content
     * 
     * @return pnlContent
     */
    private JPanel getPnlContent()
    {
        if (pnlContent == null)
        {
        	pnlContent = new JPanel();
        	pnlContent.setLayout(new BorderLayout());
            pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
        }
        return pnlContent;
    }
    
    /**
     * Carrega o painel das tabelas
     * 
     * @return pnlTabelas
     */
    private JPanel getPnlTabelas()
    {
        if (pnlTabelas == null)
        {
            pnlTabelas = new JPanel();
            // One row with two equal columns: the cargo panel on the left, the grupo panel on the
            // right; the cargo side is added first, so its model loads before the grupo model.
            pnlTabelas.setLayout(new GridLayout(1, 2));
            pnlTabelas.add(getPnlCargo());
            pnlTabelas.add(getPnlGrupo());
        }
        return pnlTabelas;
    }
    
    /**
     * Carrega o painel Cargo
     * 
     * @return pnlCargo
     */
    private JPanel getPnlCargo()
    {
        // A fresh constraints object is made on every call even when the panel already exists; it
        // is only used on the first build.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlCargo == null)
        {
            pnlCargo = new JPanel();
            pnlCargo.setLayout(new GridBagLayout());
            pnlCargo.setBorder(SwingUtils.getDefaultTitledBorder("PnlCargoPri.1"));

            // Cell (0,1) spanning two columns, with weights 100 and 80 and fill BOTH, so the
            // scroll pane takes all spare room in the panel.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            pnlCargo.add(getScrlPneTblCargo(), gbConstraints);
        }
        return pnlCargo;
    }
    
    /**
     * Carrega o painel Grupo
     * 
     * @return pnlGrupo
     */
    public JPanel getPnlGrupo()
    {
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (pnlGrupo == null)
        {
            pnlGrupo = new JPanel();
            pnlGrupo.setLayout(new GridBagLayout());
            pnlGrupo.setBorder(SwingUtils.getDefaultTitledBorder("PnlQuadroVagas05"));

            // Row 0, column 0: fill NONE keeps the text field at its 130x20 preferred size,
            // anchored top-left, with half of the horizontal weight.
            buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 0);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnlGrupo.add(getJtxtGrupo(), gbConstraints);

            // The same constraints object is reused, so fill is still NONE; GridBagLayout copies
            // the constraints on add, so changing the object afterwards does not move the text
            // field.
            buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            pnlGrupo.add(getJbtnAbrirGrupo(), gbConstraints);

            // Row 1 spans both columns and holds all the vertical weight, so the table grows while
            // the top row keeps its preferred height.
            buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;

            pnlGrupo.add(getScrlPneTblGrupo(), gbConstraints);
        }
        return pnlGrupo;
    }
    
    /**
     * @return jtxtGrupo
     */
    public JTextField getJtxtGrupo()
    {
        if (jtxtGrupo == null)
        {
            jtxtGrupo = new JTextField();
            jtxtGrupo.setPreferredSize(new Dimension(130, 20));
            // Read-only: its text is set only by the two table selection listeners and by
            // populaTblGrupo.
            jtxtGrupo.setEditable(false);
            // Only keyReleased acts; the other two callbacks are empty.
            jtxtGrupo.addKeyListener(new java.awt.event.KeyListener()
            {
                public void keyPressed(KeyEvent event)
                {
                }
                
                public void keyTyped(KeyEvent event)
                {
                }
                
                public void keyReleased(KeyEvent event)
                {
                    // When the field holds no text, the field and button are enabled, focus moves
                    // to the button and the selected grupo row is deselected; jbtnAbrirGrupo and
                    // jtblGrupo are created by getPnlGrupo right after this field, before any key
                    // can arrive.
                    if (jtxtGrupo.getText().equals(""))
                    {
                        jtxtGrupo.setEnabled(true);
                        jbtnAbrirGrupo.setEnabled(true);
                        jbtnAbrirGrupo.requestFocus();
                        jtblGrupo.removeRowSelectionInterval(jtblGrupo.getSelectedRow(), jtblGrupo.getSelectedRow());
                    }
                }
                
            });
        }
        return jtxtGrupo;
    }
    
    /**
     * @return jbtnAbrirGrupo
     */
    public JButton getJbtnAbrirGrupo()
    {
        if (jbtnAbrirGrupo == null)
        {
            jbtnAbrirGrupo = new JButton(MessagesApplication.getString("PnlCargoPri.0"));
            jbtnAbrirGrupo.addActionListener(new java.awt.event.ActionListener()
            {
                
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    // Both fields are reset on every click so an object from an earlier click is
                    // not sent again.
                    cargo = new Cargo();
                    quadroVagas = new QuadroVagas();				
                    Hashtable params = new Hashtable();
                    // With no grupo row selected or a blank name, the form gets the cargo of the
                    // selected cargo row plus idTipoAtualizacao 1; otherwise it gets only the
                    // selected quadro de vagas.
                    if (jtxtGrupo.getText().trim().equals("") || jtblGrupo.getSelectionModel().isSelectionEmpty()){
                    	cargo = cargoTableModel.getCargo(jtblCargo.getSelectedRow());
                        params.put("cargo", cargo);
                        params.put("idTipoAtualizacao", new Long(1));
                    	((FrmQuadroVagasPri) getFrmGeneric()).mudaTela(
                                new FrmCadQuadroVagas(params,"CAD_QUADRO_VAGAS"));
                    }else{       
	                    // The selected row index is looked up in the quadroVagasTableModel field,
	                    // which is the model loaded by the latest populaTblGrupo.
	                    quadroVagas = quadroVagasTableModel.getQuadroVagas(jtblGrupo.getSelectedRow());
                        params.put("quadroVagas", quadroVagas);
                        ((FrmQuadroVagasPri) getFrmGeneric()).mudaTela(
                                new FrmCadQuadroVagas(params,"CAD_QUADRO_VAGAS"));
                    }
                }
            });            
            // Starts disabled; it is enabled by a grupo row selection, by populaTblGrupo when
            // temRegistroCompetenciaAtual returns true, by a key release on an empty name field,
            // or by desativaCampos.
            jbtnAbrirGrupo.setEnabled(false);
        }
        return jbtnAbrirGrupo;
    }
    
    /**
     * @return scrlPneTblCargo
     */
    private JScrollPane getScrlPneTblCargo()
    {
        if (scrlPneTblCargo == null)
        {
            scrlPneTblCargo = new JScrollPane();
            scrlPneTblCargo.setViewportView(getJtblCargo());
            scrlPneTblCargo.setPreferredSize(new java.awt.Dimension(367, 100));
        }
        return scrlPneTblCargo;
    }
    
    /**
     * @return scrlPneTblGrupo
     */
    private JScrollPane getScrlPneTblGrupo()
    {
        if (scrlPneTblGrupo == null)
        {
            scrlPneTblGrupo = new JScrollPane();
            scrlPneTblGrupo.setViewportView(getJtblGrupo());
            scrlPneTblGrupo.setPreferredSize(new java.awt.Dimension(367, 100));
        }
        return scrlPneTblGrupo;
    }
    
    /**
     * @return cargoTableModel
     */
    private CargoTableModel getCargoTableModel()
    {
        // Built only once and never reset here, so the cargo list is not reloaded while the panel
        // lives.
        if (cargoTableModel == null)
        {
            try
            {
                List lstLdo = ((RetornoOKCargo) super.executeAction("LIST_CARGO_QUADRO_VAGAS_PRI"))
                        .getLstCargoQuadroVagas();
                // An empty list is passed on as null, and a SfingeScreenException leaves a model
                // built from competenciaAtual alone, so the table is still created when loading
                // fails.
                if (lstLdo.size() == 0)
                    cargoTableModel = new CargoTableModel(null,competenciaAtual);
                else
                    cargoTableModel = new CargoTableModel(lstLdo,competenciaAtual);
            }
            catch (SfingeScreenException e)
            {
                cargoTableModel = new CargoTableModel(competenciaAtual);
            }
        }
        return cargoTableModel;
    }        
    /**
     * @return quadroVagasTableModel
     */    
	private QuadroVagasTableModel getGrupoTableModel() {
		if (quadroVagasTableModel == null) {
			try {
				// The current cargo field is added as the action parameter before the call, so the
				// returned list belongs to that cargo; the model stays cached until populaTblGrupo
				// sets the field back to null.
				super.addParameter("cargo", cargo);
				List lstLdo = ((RetornoOKQuadroVagas) super.executeAction("LIST_QUADRO_VAGAS_PRI"))
						.getLstQuadroVagas();
				// Same handling as the cargo model: an empty list becomes null, and a
				// SfingeScreenException gives a model with only competenciaAtual.
				if (lstLdo.size() == 0)
					quadroVagasTableModel = new QuadroVagasTableModel(null,competenciaAtual);
				else
					quadroVagasTableModel = new QuadroVagasTableModel(lstLdo,competenciaAtual);
			} catch (SfingeScreenException e) {
				quadroVagasTableModel = new QuadroVagasTableModel(competenciaAtual);
			}
		}
		return quadroVagasTableModel;
	}
    
    /**
     * @return jtblCargo
     */
    public JTableCompetencia getJtblCargo()
    {
        if (jtblCargo == null)
        {
            jtblCargo = new JTableCompetencia(getCargoTableModel());
            // Column alignments left, right, left, center and preferred widths 320, 150, 480 and
            // 100 assume the cargo model has at least four columns; getColumn fails for a missing
            // index.
            DefaultTableCellRenderer firstColumn = new DefaultTableCellRenderer();
            firstColumn.setHorizontalAlignment(SwingConstants.LEFT);
            jtblCargo.getColumnModel().getColumn(0).setCellRenderer(firstColumn);

            DefaultTableCellRenderer secondColumn = new DefaultTableCellRenderer();
            secondColumn.setHorizontalAlignment(SwingConstants.RIGHT);
            jtblCargo.getColumnModel().getColumn(1).setCellRenderer(secondColumn);

            DefaultTableCellRenderer thirdColumn = new DefaultTableCellRenderer();
            thirdColumn.setHorizontalAlignment(SwingConstants.LEFT);
            jtblCargo.getColumnModel().getColumn(2).setCellRenderer(thirdColumn);

            DefaultTableCellRenderer fourthColumn = new DefaultTableCellRenderer();
            fourthColumn.setHorizontalAlignment(SwingConstants.CENTER);
            jtblCargo.getColumnModel().getColumn(3).setCellRenderer(fourthColumn);
            
            jtblCargo.getColumnModel().getColumn(0).setPreferredWidth(320);
            jtblCargo.getColumnModel().getColumn(1).setPreferredWidth(150);
            jtblCargo.getColumnModel().getColumn(2).setPreferredWidth(480);
            jtblCargo.getColumnModel().getColumn(3).setPreferredWidth(100);
            // Single selection, so getSelectedRow names the one row the listener reads.
            jtblCargo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtblCargo.getSelectionModel().addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    // Work is done once getValueIsAdjusting is false and a row is selected, so a
                    // selection changed from the mouse, the keyboard or from code refreshes the
                    // grupo table.
                    if (!e.getValueIsAdjusting() && !jtblCargo.getSelectionModel().isSelectionEmpty())
                    {
                        // Shows the selected cargo name with the caret at position 0, so the start
                        // of a long name stays visible.
                        jtxtGrupo.setText(cargoTableModel.getCargo(jtblCargo.getSelectedRow()).getNomeCargo());
                        jtxtGrupo.select(0, 0); //seta o mais a esquerda
                        // The cargo field must be set before populaTblGrupo, because
                        // getGrupoTableModel sends it as the parameter of the grupo load.
                        cargo = null;
                        
                        if (!jtblCargo.getSelectionModel().isSelectionEmpty())
                            cargo = cargoTableModel.getCargo(jtblCargo.getSelectedRow());
                        // populaTblGrupo then clears the text set above, so after a cargo change
                        // the name field is blank until a grupo row is picked.
                        populaTblGrupo();
                    }
                }
            });
        }
        return jtblCargo;
    }    
    
    /**
     * @return jtblGrupo
     */    
	public JTableCompetencia getJtblGrupo() {
		if (jtblGrupo == null) {
			// First built with the model loaded for the initial empty Cargo.
			jtblGrupo = new JTableCompetencia(getGrupoTableModel());

			// All three columns are right-aligned; populaTblGrupo sets the same renderers again
			// after each model swap.
			DefaultTableCellRenderer secondColumn = new DefaultTableCellRenderer();
			secondColumn.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(0).setCellRenderer(secondColumn);

			DefaultTableCellRenderer thirdColumn = new DefaultTableCellRenderer();
			thirdColumn.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(1).setCellRenderer(thirdColumn);
			
			DefaultTableCellRenderer fourthColumn = new DefaultTableCellRenderer();
			fourthColumn.setHorizontalAlignment(SwingConstants.RIGHT);
			jtblGrupo.getColumnModel().getColumn(2).setCellRenderer(fourthColumn);

			jtblGrupo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblGrupo.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						public void valueChanged(ListSelectionEvent e) {
							// An empty selection, such as the one made by clearSelection in
							// populaTblGrupo, is ignored, so no row is read from a model that is
							// being replaced.
							if (!e.getValueIsAdjusting()
									&& !jtblGrupo.getSelectionModel()
											.isSelectionEmpty()) {
								jtxtGrupo.setText(quadroVagasTableModel.getQuadroVagas(
										jtblGrupo.getSelectedRow()).getCargo().getNomeCargo());
								jtxtGrupo.select(0, 0); // seta o mais a esquerda
								jbtnAbrirGrupo.setEnabled(true);			
							}
						}
					});
		}
		return jtblGrupo;
	}
	
    /**
     * Carregar tabela grupo
     */
    public void populaTblGrupo()
    {
        // Clearing the cached model forces getGrupoTableModel to run LIST_QUADRO_VAGAS_PRI again
        // with the current cargo; the local variable below refers to the same new model that is
        // stored back in the field.
        quadroVagasTableModel = null;
        // The selection is cleared before the model swap, so the grupo listener sees an empty
        // selection and does nothing.
        jtblGrupo.clearSelection();
        QuadroVagasTableModel quadroVagasTableModel = getGrupoTableModel();        
        TableSorter sorter = new TableSorter(quadroVagasTableModel);
        jtxtGrupo.setText("");
        jtxtGrupo.setEnabled(true);
        jtblGrupo.setEnabled(true);
        // Example: rows flagged false, false give true and enable the button; rows flagged false,
        // true give false and disable it; an empty list gives true and enables it.
        if(temRegistroCompetenciaAtual(quadroVagasTableModel)){
        	jbtnAbrirGrupo.setEnabled(true);
        }else{
        	jbtnAbrirGrupo.setEnabled(false);
        }        
        // The table shows the model through a TableSorter wrapper; setting a new model can make
        // JTable rebuild its columns, which drops custom renderers, so they are set again below.
        jtblGrupo.setModel(sorter);
        DefaultTableCellRenderer secondColumn = new DefaultTableCellRenderer();
        secondColumn.setHorizontalAlignment(SwingConstants.RIGHT);
        jtblGrupo.getColumnModel().getColumn(0).setCellRenderer(secondColumn);

        DefaultTableCellRenderer thirdColumn = new DefaultTableCellRenderer();
        thirdColumn.setHorizontalAlignment(SwingConstants.RIGHT);
        jtblGrupo.getColumnModel().getColumn(1).setCellRenderer(thirdColumn);
        
        DefaultTableCellRenderer fourthColumn = new DefaultTableCellRenderer();
        fourthColumn.setHorizontalAlignment(SwingConstants.RIGHT);
        jtblGrupo.getColumnModel().getColumn(2).setCellRenderer(fourthColumn);

        jtblGrupo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jtblGrupo.repaint();
    }
    
    /**
     * Returns false as soon as any row reports isCompenteniciaAtual, and true when none does,
     * including when the model has no rows.
     */
    private boolean temRegistroCompetenciaAtual(QuadroVagasTableModel quadroVagasTableModel){
    	for(int i = 0; i < quadroVagasTableModel.getRowCount(); i++){
    		if(quadroVagasTableModel.isCompenteniciaAtual(i))
    			return false;
    	}
		return true;
    	
    }
    
    /**
     * Remove todos os listener de todos os componentes desta classe
     */
    public void removeAll()
    {
        // Clears this panel's own children first, then strips listeners and children from every
        // sub-panel, field, button, table and scroll pane; the getters return existing instances
        // because the constructor already built them all.
        super.removeAll();
        
        /*Removendo listeners*/
        SwingUtils.removeAllListeners(getPnlTabelas());
        SwingUtils.removeAllListeners(getPnlContent());
        SwingUtils.removeAllListeners(getPnlCargo());
        SwingUtils.removeAllListeners(getPnlGrupo());
        getPnlTabelas().removeAll();
        getPnlContent().removeAll();
        getPnlCargo().removeAll();
        getPnlGrupo().removeAll();
        
        SwingUtils.removeAllListeners(getJtxtGrupo());
        getJtxtGrupo().removeAll();
        SwingUtils.removeAllListeners(getJbtnAbrirGrupo());
        getJbtnAbrirGrupo().removeAll();
        
        SwingUtils.removeAllListeners(getJtblCargo());
        SwingUtils.removeAllListeners(getJtblGrupo());
        getJtblCargo().removeAll();
        getJtblGrupo().removeAll();
        SwingUtils.removeAllListeners(getScrlPneTblCargo());
        SwingUtils.removeAllListeners(getScrlPneTblGrupo());
        getScrlPneTblCargo().removeAll();
        getScrlPneTblGrupo().removeAll();
        // Viewport children are removed as well, detaching each table from its scroll pane.
        getScrlPneTblCargo().getViewport().removeAll();
        getScrlPneTblGrupo().getViewport().removeAll();
    }

    /**
     * Sets only grid position, span and weights; anchor and fill keep their previous values, so
     * callers set them after each call.
     */
    private void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh,
            int wx, int wy)
	{
    	gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
	}

	/**
	 * Enables both the name field and the open button whatever the current selection is.
	 */
	public void desativaCampos()
	{
		jtxtGrupo.setEnabled(true);
		jbtnAbrirGrupo.setEnabled(true);
	}
}
