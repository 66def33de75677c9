/*
 * Panel that shows a JTableCompetencia in a scroll pane, optionally topped by a row holding a text
 * field and a button the caller supplies. The constructor stores the flags and the model, then
 * initialize builds the border, the top row when showTopPane is set, and the scroll pane with its
 * table, in that order. rebuildTable swaps in a new model by discarding the table and building
 * another inside the same scroll pane, so row listeners must be added again each time. The text
 * and button toggles act only when the top row exists.
 */
package br.gov.sc.tce.esfinge.desktop.application.swingDefault;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class PnlListBtnOpen extends JPanel
{
    private     long        competenciaAtual = 0;

    	private JPanel pnlTop = null;
    private JScrollPane scrlPnTable = null;
    private JTextField txtTopText = null;
    private JButton openButton = null;
    private JTableCompetencia  tblDataViewCompetencia = null;
    private AbstractListTableModelCompetencia tblModelCompetencia = null;
    private int textSize = 130;
    private boolean showTopPane 	= false;
    private boolean textReadOnly 	= false;
    private boolean disabledButton 	= false;
    /**
     * These flags are read only when components are built. disableTable does not update
     * disabledTable, so a table rebuilt later starts enabled again unless disabledTable was set in
     * the constructor.
     */
    private boolean disabledTable 	= false;
    private String  borderLabel    	= "";
    private String  buttonLabel    	= "";
    
    /**
     * Destroi a tabela criada para freeMemory
     */
    private void destroyTable() {
    	// Detaches listeners and children before dropping the reference. Until
    	// constructTblDataViewCompetencia runs again, the field is null.
    	SwingUtils.removeAllListeners(tblDataViewCompetencia);
    	tblDataViewCompetencia.removeAll();
    	tblDataViewCompetencia = null;
    }
    
    
    /**
     * Destroi a tabela anterior e recria com os parametros
     * 
     * @param tableModel
     * @param listener
     */
    public void rebuildTable(TableModel tableModel, ListSelectionListener listener) {
    	destroyTable();
    	
        // The model must be an AbstractListTableModelCompetencia, or the cast throws
        // ClassCastException.
        tblModelCompetencia = (AbstractListTableModelCompetencia) tableModel;
        // Reuses the scroll pane built in initialize and replaces only its viewport.
        scrlPnTable.setViewportView(constructTblDataViewCompetencia());

        // The listener goes on the new table's selection model; listeners on the discarded table
        // do not carry over.
        addTableRowListener (listener);
    }

    /**
     * Adiciona listener na selecao de linhas da tabela
     * 
     * @param listener
     */
    public void addTableRowListener (ListSelectionListener listener) {
		// Needs a built table, because the listener is attached to that table's current selection
		// model.
		ListSelectionModel rowSM = tblDataViewCompetencia.getSelectionModel();
		rowSM.addListSelectionListener(listener);
    }
    
    public void enableTable()  {getTblDataViewCompetencia().setEnabled(true);}
    
    public void disableTable() {getTblDataViewCompetencia().setEnabled(false);}

    /**
     * The top-row fields are null when showTopPane is false, so the guard keeps these calls from
     * failing.
     */
    public void removeTextReadOnly()  {if (showTopPane) getTxtTopText().setEnabled(true);}

    public void addTextReadOnly() {if (showTopPane)getTxtTopText().setEnabled(false);}

    public void enableButton()  {if (showTopPane) getOpenButton().setEnabled(true);}

    public void disableButton() {if (showTopPane) getOpenButton().setEnabled(false);}

    public long getCompetenciaAtual() {return competenciaAtual;}

    public JButton getOpenButton() {return openButton;}

    public JPanel getPnlTop() {return pnlTop;}

    public JScrollPane getScrlPnTable() {return scrlPnTable;}

    public JTableCompetencia getTblDataViewCompetencia() {return tblDataViewCompetencia;}

    public AbstractListTableModelCompetencia getTblModelCompetencia() {return tblModelCompetencia;}

    public JTextField getTxtTopText() {return txtTopText;}

    private JScrollPane constructScrlPnTable(){
        scrlPnTable = new JScrollPane();
        scrlPnTable.setViewportView(constructTblDataViewCompetencia());
        return scrlPnTable;
    }

    private JTable constructTblDataViewCompetencia(){
        // Each new table takes its enabled state from disabledTable, including tables made by
        // rebuildTable.
        tblDataViewCompetencia = new JTableCompetencia(getTblModelCompetencia());
        tblDataViewCompetencia.setEnabled(!disabledTable);
        return tblDataViewCompetencia;
    }

    /**
     * The weights are ints widened to double; for example, 50 and 50 across the two top cells
     * split extra width evenly.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy){
      gbc.gridx = gx;
      gbc.gridy = gy;
      gbc.gridwidth = gw;
      gbc.gridheight = gh;
      gbc.weightx = wx;
      gbc.weighty = wy;
    }

     private JPanel constructPnlTop(){
         GridBagConstraints gbConstraints = new GridBagConstraints();
         pnlTop = new JPanel();
         pnlTop.setLayout(new GridBagLayout());
         txtTopText = new JTextField();
         // The field's preferred size is fixed at 130 by 20.
         txtTopText.setPreferredSize(new Dimension(130,20));
         txtTopText.setEnabled(!textReadOnly);
         
         // openButton comes from the caller and must be non-null whenever the top row is shown.
         if (showTopPane) openButton.setEnabled(!disabledButton);
         
         // The text cell at column 0 takes vertical weight 20 and the button cell at column 1
         // takes 0. The two cells are anchored to the top-left and top-right corners.
         buildConstraints(gbConstraints,0, 0, 1, 1, 50, 20);
         gbConstraints.fill = GridBagConstraints.NONE;
         gbConstraints.anchor = GridBagConstraints.NORTHWEST;
         pnlTop.add(getTxtTopText(),gbConstraints);
         buildConstraints(gbConstraints,1, 0, 1, 1, 50, 0);
         gbConstraints.anchor = GridBagConstraints.NORTHEAST;
         pnlTop.add(getOpenButton(),gbConstraints);
         return pnlTop;
     }

     private void initialize() {
         setLayout(new BorderLayout());
         // A null label leaves the panel without a border, while an empty string still gives a
         // titled border with no text.
         if (borderLabel!=null) {
        	 setBorder(BorderFactory.createTitledBorder(null, borderLabel, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
         }
         if (showTopPane)
        	 this.add(constructPnlTop(), BorderLayout.NORTH);
         this.add(constructScrlPnTable(), BorderLayout.CENTER);
     }

    public PnlListBtnOpen(AbstractListTableModelCompetencia tblModelCompetencia, JButton openButton, 
    		boolean showTopPane, int textSize, boolean textReadOnly, boolean disabledButton, boolean disabledTable, String borderLabel) {
        // Every field is set before initialize, because the construct methods read the model, the
        // button and the flags.
        this.tblModelCompetencia    = tblModelCompetencia;
        this.showTopPane            = showTopPane;
        this.openButton 			= openButton;
        this.textReadOnly 			= textReadOnly;
        this.disabledButton 		= disabledButton;
        this.disabledTable 			= disabledTable;
        this.borderLabel            = borderLabel;
        
        initialize();
    }

}
