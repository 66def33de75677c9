/*
 * Lists ContaBancariaExt records in a table so one can be picked and opened in a detail screen.
 * The list is fetched once through executeAction and kept in a cached table model that is tied to
 * the released competência. Selecting a row copies that account's name into the text field, and
 * emptying the field drops the selection. The open button passes the selected account, if there is
 * one, to FrmCadContaBancariaExt through the owning FrmContaBancariaExt.
 * populaJtblContaBancariaExt throws away the cached model to reload the list, and removeAll strips
 * listeners and children from each panel and component built here.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaBancariaExt.model.ConsultarContaBancariaExtTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;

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

public class PnlContaBancariaExt extends PnlInner {

    private JPanel pnlTabelas = null;

    private JPanel pnlContent = null;

    private JPanel pnlContaBancariaExt = null;

    /**
     * Number of the released competência, read once in initialize and handed to every table model
     * built here, which uses it to decide which rows count as current.
     */
    private long competenciaAtual;

    private JTextField jtxtContaBancariaExt = null;

    private JButton jbtnAbrirContaBancariaExt = null;

    private JTableCompetencia jtblContaBancariaExt = null;

    private JScrollPane scrlPneTblContaBancariaExt = null;

    /**
     * Cached table model. Null means the next getContaBancariaExtTableModel call runs the list
     * action again, and populaJtblContaBancariaExt relies on that to reload.
     */
    private ConsultarContaBancariaExtTableModel ContaBancariaExtTableModel = null;

    public PnlContaBancariaExt(FrmGeneric frmGeneric) {
        super(frmGeneric);
        this.initialize();
    }

    private void initialize() {
        // This must run before the panel is built, because building it creates the table model,
        // and the model receives this competência.
        this.competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
        this.add(this.getPnlContent(), null);
    }

    private JPanel getPnlContent() {
        if (this.pnlContent == null) {
            this.pnlContent = new JPanel();
            this.pnlContent.setLayout(new BorderLayout());
            this.pnlContent.add(this.getPnlTabelas(), BorderLayout.CENTER);
        }
        return this.pnlContent;
    }

    public JPanel getPnlTabelas() {
        if (this.pnlTabelas == null) {
            this.pnlTabelas = new JPanel();
            this.pnlTabelas.setLayout(new GridLayout(1, 1));
            this.pnlTabelas.add(this.getPnlContaBancariaExt());
        }
        return this.pnlTabelas;
    }

    private JPanel getPnlContaBancariaExt() {
        // One constraints object is reused for all three cells. GridBagLayout copies it on add,
        // but fill and anchor are not reset by buildConstraints and carry over, so the button
        // keeps fill NONE from the text field.
        GridBagConstraints gbConstraints = new GridBagConstraints();
        if (this.pnlContaBancariaExt == null) {
            this.pnlContaBancariaExt = new JPanel();
            this.pnlContaBancariaExt.setLayout(new GridBagLayout());
            this.pnlContaBancariaExt.setBorder(SwingUtils.getDefaultTitledBorder("PnlContaBancariaExt.0"));

            // Spare width is split 50:50 between the two top cells. Row weight is the largest
            // weighty in the row, so the top row has 20 against the table row's 80, and the table
            // gets four fifths of any spare height.
            this.buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
            gbConstraints.fill = GridBagConstraints.NONE;
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            this.pnlContaBancariaExt.add(this.getJtxtContaBancariaExt(), gbConstraints);

            this.buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
            gbConstraints.anchor = GridBagConstraints.NORTHEAST;
            this.pnlContaBancariaExt.add(this.getJbtnAbrirContaBancariaExt(), gbConstraints);

            // Spans both columns so the table runs the full width under the field and the button.
            this.buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
            gbConstraints.anchor = GridBagConstraints.NORTH;
            gbConstraints.fill = GridBagConstraints.BOTH;
            this.pnlContaBancariaExt.add(this.getScrlPneTblContaBancariaExt(), gbConstraints);
        }
        return this.pnlContaBancariaExt;
    }

    public JTextField getJtxtContaBancariaExt() {
        if (this.jtxtContaBancariaExt == null) {
            this.jtxtContaBancariaExt = new JTextField();
            this.jtxtContaBancariaExt.setPreferredSize(new Dimension(130, 20));
            this.jtxtContaBancariaExt.setEditable(true);
            this.jtxtContaBancariaExt.addKeyListener(new KeyListener() {

                public void keyPressed(KeyEvent k) {
                }

                public void keyReleased(KeyEvent k) {

                    // When the field has been emptied, the table's row selection is removed, so
                    // the open button then behaves as if no account were chosen.
                    if (PnlContaBancariaExt.this.jtxtContaBancariaExt.getText().equals("")
                            || PnlContaBancariaExt.this.jtxtContaBancariaExt.getText() == null) {
                        PnlContaBancariaExt.this.jtxtContaBancariaExt.requestFocus();
                        // The table must already exist. It is built during layout right after this
                        // field, before any key can reach it.
                        if (!PnlContaBancariaExt.this.jtblContaBancariaExt.getSelectionModel().isSelectionEmpty()) {
                            PnlContaBancariaExt.this.jtblContaBancariaExt.removeRowSelectionInterval(
                                    PnlContaBancariaExt.this.jtblContaBancariaExt.getSelectedRow(),
                                    PnlContaBancariaExt.this.jtblContaBancariaExt.getSelectedRow());
                        }
                    }
                    // Column widths are reapplied after every key release, whether or not the
                    // field is empty.
                    PnlContaBancariaExt.this.setTamanhoColuna();
                }

                public void keyTyped(KeyEvent k) {
                }
            });
        }
        return this.jtxtContaBancariaExt;
    }

    public JButton getJbtnAbrirContaBancariaExt() {
        if (this.jbtnAbrirContaBancariaExt == null) {
            this.jbtnAbrirContaBancariaExt = new JButton(MessagesApplication.getString("PnlContaBancariaExt.1"));
            this.jbtnAbrirContaBancariaExt.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // With a selection, the chosen account goes into this map under the key
                    // ContaBancariaExt. Without one, the detail screen is given null rather than
                    // an empty map.
                    Hashtable params = new Hashtable();
                    // The selected view row is turned into the model row, so a sorted table opens
                    // the account the user chose.
                    if (!PnlContaBancariaExt.this.jtblContaBancariaExt.getSelectionModel().isSelectionEmpty()) {
                        params.put("ContaBancariaExt", PnlContaBancariaExt.this.ContaBancariaExtTableModel
                                .getContaBancariaExt(PnlContaBancariaExt.this.jtblContaBancariaExt.getJTableSelectedRow()));
                        ((FrmContaBancariaExt) PnlContaBancariaExt.super.getFrmGeneric())
                                .mudaTela(new FrmCadContaBancariaExt(params));
                    } else {
                        ((FrmContaBancariaExt) PnlContaBancariaExt.super.getFrmGeneric())
                                .mudaTela(new FrmCadContaBancariaExt(null));
                    }
                }
            });
        }
        return this.jbtnAbrirContaBancariaExt;
    }

    private JScrollPane getScrlPneTblContaBancariaExt() {
        if (this.scrlPneTblContaBancariaExt == null) {
            this.scrlPneTblContaBancariaExt = new JScrollPane();
            this.scrlPneTblContaBancariaExt.setViewportView(this.getJtblContaBancariaExt());
            this.scrlPneTblContaBancariaExt.setPreferredSize(new Dimension(367, 100));
        }
        return this.scrlPneTblContaBancariaExt;
    }

    public JTableSorter getJtblContaBancariaExt() {
        if (this.jtblContaBancariaExt == null) {
            // The table is built on the plain model here; populaJtblContaBancariaExt later swaps
            // in a TableSorter wrapper. setTamanhoColuna reads the field, so it has to come after
            // this assignment.
            this.jtblContaBancariaExt = new JTableCompetencia(this.getContaBancariaExtTableModel());
            this.setTamanhoColuna();
            // Single selection keeps the selected-row calls in both listeners pointing at exactly
            // one account.
            this.jtblContaBancariaExt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            this.jtblContaBancariaExt.repaint();
            this.jtblContaBancariaExt.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    // Only settled events (valueIsAdjusting not set) copy the name, so a mouse
                    // click and a selection made with the keyboard both fill the field.
                    if (!e.getValueIsAdjusting()
                            && !PnlContaBancariaExt.this.jtblContaBancariaExt.getSelectionModel().isSelectionEmpty()) {
                        PnlContaBancariaExt.this.jtxtContaBancariaExt
                                .setText(PnlContaBancariaExt.this.ContaBancariaExtTableModel
                                        .getContaBancariaExt(
                                                PnlContaBancariaExt.this.jtblContaBancariaExt.getJTableSelectedRow())
                                        .getNomeConta());
                        // After the name is filled in, the caret goes to the start and no text is
                        // left highlighted.
                        PnlContaBancariaExt.this.jtxtContaBancariaExt.select(0, 0);
                    }
                }
            });
        }
        return this.jtblContaBancariaExt;
    }

    /**
     * Assumes at least four columns, which the model's four headers supply. These are preferred
     * widths, 150+150+250+450 = 1000 pixels in all, which the table may still adjust to its actual
     * size.
     */
    private void setTamanhoColuna() {
        this.jtblContaBancariaExt.getColumnModel().getColumn(0).setPreferredWidth(150);
        this.jtblContaBancariaExt.getColumnModel().getColumn(1).setPreferredWidth(150);
        this.jtblContaBancariaExt.getColumnModel().getColumn(2).setPreferredWidth(250);
        this.jtblContaBancariaExt.getColumnModel().getColumn(3).setPreferredWidth(450);
    }

    private ConsultarContaBancariaExtTableModel getContaBancariaExtTableModel() {
        if (this.ContaBancariaExtTableModel == null) {
            try {
                // The action result is cast to RetornoOKContaBancariaExt, and its list becomes the
                // table's rows.
                List lstContaBancariaExt = ((RetornoOKContaBancariaExt) super.executeAction("LIST_CONTA_BANCARIA_EXT"))
                        .getListContaBancariaExt();
                this.ContaBancariaExtTableModel = new ConsultarContaBancariaExtTableModel(lstContaBancariaExt,
                        this.competenciaAtual);
            } catch (SfingeScreenException e) {
                // Falha na consulta: tabela vazia
                this.ContaBancariaExtTableModel = new ConsultarContaBancariaExtTableModel(this.competenciaAtual);
            }
        }
        return this.ContaBancariaExtTableModel;
    }

    /**
     * These PnlInner hooks are left empty by this panel, and getPnlInnerInit returns null.
     */
    public void postInitialize() {
    }

    public GenericPnlInit getPnlInnerInit() {
        return null;
    }

    public void enableComponents(boolean enable) {
    }

    public void editableComponents(boolean editable) {
    }

    public void clearFields() {
    }

    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
    }

    public void deselectObjectFromTable(String comando) {
    }

    public void populaJtblContaBancariaExt() {
        // Dropping the cache makes the getter below run LIST_CONTA_BANCARIA_EXT again.
        this.ContaBancariaExtTableModel = null;
        // The selection is cleared before the model is swapped. The selection listener does
        // nothing on an empty selection, so this does not refill the text field.
        this.jtblContaBancariaExt.clearSelection();
        TableSorter sorter = new TableSorter(this.getContaBancariaExtTableModel());
        // The text is reset after the selection is cleared, and the field, table and button are
        // all re-enabled.
        this.jtxtContaBancariaExt.setText("");
        this.jtxtContaBancariaExt.setEnabled(true);
        this.jtblContaBancariaExt.setEnabled(true);
        this.jbtnAbrirContaBancariaExt.setEnabled(true);
        this.jtblContaBancariaExt.setModel(sorter);
        this.jtblContaBancariaExt.repaint();
        // Column widths are applied again after the model is replaced.
        this.setTamanhoColuna();
    }

    /**
     * Sets only grid position, span and weights. Fill, anchor and the other fields keep whatever
     * the previous caller left in gbc.
     */
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
        gbc.gridx = gx;
        gbc.gridy = gy;
        gbc.gridwidth = gw;
        gbc.gridheight = gh;
        gbc.weightx = wx;
        gbc.weighty = wy;
    }

    @Override
    public void removeAll() {
        super.removeAll();
        SwingUtils.removeAllListeners(this.getPnlTabelas());
        SwingUtils.removeAllListeners(this.getPnlContent());
        SwingUtils.removeAllListeners(this.getPnlContaBancariaExt());
        this.getPnlTabelas().removeAll();
        this.getPnlContent().removeAll();
        this.getPnlContaBancariaExt().removeAll();

        SwingUtils.removeAllListeners(this.getJtxtContaBancariaExt());
        this.getJtxtContaBancariaExt().removeAll();

        SwingUtils.removeAllListeners(this.getJbtnAbrirContaBancariaExt());
        this.getJbtnAbrirContaBancariaExt().removeAll();

        SwingUtils.removeAllListeners(this.getJtblContaBancariaExt());
        this.getJtblContaBancariaExt().removeAll();

        SwingUtils.removeAllListeners(this.getScrlPneTblContaBancariaExt());
        this.getScrlPneTblContaBancariaExt().removeAll();
    }
}
