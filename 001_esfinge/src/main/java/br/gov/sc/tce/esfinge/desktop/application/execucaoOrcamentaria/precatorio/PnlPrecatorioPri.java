/*
 * Swing panel that lists precatórios in a table and opens the registration screen for one of them.
 * The table model is fetched lazily through the PRI_LIST_PRECATORIO action and is shared by the
 * table, the text field and the open button. Choosing a row copies its number into the field,
 * emptying the field deselects the row, and the button passes the selected record on to
 * FrmCadPrecatorio. Components are built lazily by their getters. populaTblPrecatorio reloads the
 * data and wraps the model in a TableSorter, and it reads the fields directly, so the panel must
 * already be built before it is called.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrecatorio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.precatorio.model.PrecatorioTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlPrecatorioPri extends PnlInner {
  private JPanel pnlTabelas = null;

  private JPanel pnlContent = null;

  private JPanel pnlPrecatorio = null;

  private JLengthTextField jtxtIdPrecatorio = null;

  private JButton jbtnAbrirPrecatorio = null;

  private JTableCompetencia jtblPrecatorio = null;

  private JScrollPane scrlPneTblPrecatorio = null;

  /**
   * Cached until populaTblPrecatorio sets it to null. Both listeners read records from it, so it
   * has to hold the same data the table is showing.
   */
  private PrecatorioTableModel precatorioTableModel = null;

  /**
   * Evaluated after PnlInner's constructor has run, and passed to every table model this panel
   * creates.
   */
  private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

  public PnlPrecatorioPri(FrmGeneric frmGeneric) {
    super(frmGeneric);
    initialize();
  }

  private void initialize() {
    add(getPnlContent(), null);
  }

  private JPanel getPnlContent() {
    if (pnlContent == null) {
      pnlContent = new JPanel();
      pnlContent.setLayout(new BorderLayout());
      pnlContent.add(getPnlTabelas(), BorderLayout.CENTER);
    }
    return pnlContent;
  }

  private JPanel getPnlTabelas() {
    if (pnlTabelas == null) {
      pnlTabelas = new JPanel();
      pnlTabelas.setLayout(new GridLayout(1, 2));
      pnlTabelas.add(getPnlPrecatorio());
    }
    return pnlTabelas;
  }

  private JPanel getPnlPrecatorio() {
    // One constraints object is reused for all three components. buildConstraints sets only
    // position, span and weights, so fill and anchor carry over from the previous add; for
    // example, the button keeps fill NONE from the field.
    GridBagConstraints gbConstraints = new GridBagConstraints();
    if (pnlPrecatorio == null) {
      pnlPrecatorio = new JPanel();
      pnlPrecatorio.setLayout(new GridBagLayout());
      pnlPrecatorio.setBorder(SwingUtils.getDefaultTitledBorder("PnlPrecatorioPri.1"));

      // Row weights are the largest weighty in each row: 20 for row 0 and 80 for row 1. Extra
      // height therefore splits 20:80 in favour of the table, and extra width splits 50:50 between
      // the two columns.
      buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
      gbConstraints.fill = GridBagConstraints.NONE;
      gbConstraints.anchor = GridBagConstraints.NORTHWEST;
      pnlPrecatorio.add(getJtxtIdPrecatorio(), gbConstraints);

      buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
      gbConstraints.anchor = GridBagConstraints.NORTHEAST;
      pnlPrecatorio.add(getJbtnAbrirPrecatorio(), gbConstraints);

      buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
      gbConstraints.anchor = GridBagConstraints.NORTH;
      gbConstraints.fill = GridBagConstraints.BOTH;
      pnlPrecatorio.add(getScrlPneTblPrecatorio(), gbConstraints);
    }
    return pnlPrecatorio;
  }

  public JLengthTextField getJtxtIdPrecatorio() {
    if (jtxtIdPrecatorio == null) {
      jtxtIdPrecatorio = new JLengthTextField(255);
      jtxtIdPrecatorio.setPreferredSize(new Dimension(130, 20));
      jtxtIdPrecatorio.setEditable(true);
      jtxtIdPrecatorio.addKeyListener(new KeyListener() {
        public void keyPressed(KeyEvent k) {
        }

        // Clearing the field also clears the table selection
        public void keyReleased(KeyEvent k) {
          // Runs after every key release, so deleting the last character is enough to trigger it.
          if (jtxtIdPrecatorio.getText().equals("") || jtxtIdPrecatorio.getText() == null) {
            // Focus moves to the table before the selection is dropped.
            jtblPrecatorio.requestFocus();
            if (!jtblPrecatorio.getSelectionModel().isSelectionEmpty()) {
              // The table allows only single selection, so removing the one selected row's
              // interval empties the selection.
              jtblPrecatorio.removeRowSelectionInterval(jtblPrecatorio.getSelectedRow(), jtblPrecatorio.getSelectedRow());
            }
          }
        }

        public void keyTyped(KeyEvent k) {
        }
      });
    }
    return jtxtIdPrecatorio;
  }

  public JButton getJbtnAbrirPrecatorio() {
    if (jbtnAbrirPrecatorio == null) {
      jbtnAbrirPrecatorio = new JButton(MessagesApplication.getString("PnlPrecatorioPri.0"));
      jbtnAbrirPrecatorio.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Hashtable parametros = new Hashtable();
          Precatorio precatorio = null;

          // A blank field leaves parametros empty, and so does a filled field with no selected
          // row. Only a filled field together with a selected row sends the record under the key
          // "precatorio".
          if (jtxtIdPrecatorio.getText().trim().equals("")) {
            precatorio = null;
          } else if (!jtblPrecatorio.getSelectionModel().isSelectionEmpty()) {
            precatorio = precatorioTableModel.getPrecatorio(jtblPrecatorio.getJTableSelectedRow());
            parametros.put("precatorio", precatorio);
          }
          ((FrmPrecatorioPri) PnlPrecatorioPri.super.getFrmGeneric()).mudaTela(new FrmCadPrecatorio(parametros));
        }
      });
    }
    return jbtnAbrirPrecatorio;
  }

  private JScrollPane getScrlPneTblPrecatorio() {
    if (scrlPneTblPrecatorio == null) {
      scrlPneTblPrecatorio = new JScrollPane();
      scrlPneTblPrecatorio.setViewportView(getJtblPrecatorio());
      scrlPneTblPrecatorio.setPreferredSize(new Dimension(367, 100));
    }
    return scrlPneTblPrecatorio;
  }

  private PrecatorioTableModel getPrecatorioTableModel() {
    if (precatorioTableModel == null) {
      try {
        // On SfingeScreenException the model is built without a data list, so the table still
        // appears instead of the panel failing to build.
        List lstPrecatorio = ((RetornoOKPrecatorio) super.executeAction("PRI_LIST_PRECATORIO")).getLstPrecatorio();
        precatorioTableModel = new PrecatorioTableModel(lstPrecatorio, competenciaAtual);
      } catch (SfingeScreenException e) {
        precatorioTableModel = new PrecatorioTableModel(competenciaAtual);
      }
    }
    return precatorioTableModel;
  }

  public JTableCompetencia getJtblPrecatorio() {
    if (jtblPrecatorio == null) {
      // At first the table sits directly on the raw model; populaTblPrecatorio later swaps in a
      // sorter.
      jtblPrecatorio = new JTableCompetencia(this.getPrecatorioTableModel());
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setHorizontalAlignment(SwingConstants.RIGHT);
      // Column 1 holds the currency-formatted value, so it is right-aligned.
      jtblPrecatorio.getColumnModel().getColumn(1).setCellRenderer(renderer);
      jtblPrecatorio.getColumnModel().getColumn(0).setPreferredWidth(400);
      jtblPrecatorio.getColumnModel().getColumn(1).setPreferredWidth(600);
      jtblPrecatorio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      jtblPrecatorio.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // Only the final, non-adjusting event copies the number into the field, so selections
          // made by mouse or keyboard both fill it.
          if (!e.getValueIsAdjusting()) {
            if (!jtblPrecatorio.getSelectionModel().isSelectionEmpty()) {
              jtxtIdPrecatorio.setText(precatorioTableModel.getPrecatorio(jtblPrecatorio.getJTableSelectedRow()).getNumeroPrecatorio());
              // Puts the caret at the start with no text highlighted.
              jtxtIdPrecatorio.select(0, 0);
            }
          }
        }
      });
    }
    return jtblPrecatorio;
  }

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

  public void deselectObjectFromTable(String command) {
  }

  /**
   * The int weights become doubles and only matter relative to the other weights in the same row
   * or column.
   */
  void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
  }

  /**
   * Each getter builds its component if it does not exist yet, so this can create the table and
   * run the list action before clearing it. Listeners are detached from every panel, the field,
   * the button, the table and the scroll pane, and then their children and the viewport contents
   * are removed.
   */
  public void removeAll() {
    super.removeAll();
    SwingUtils.removeAllListeners(this.getPnlTabelas());
    SwingUtils.removeAllListeners(this.getPnlContent());
    SwingUtils.removeAllListeners(this.getPnlPrecatorio());
    this.getPnlTabelas().removeAll();
    this.getPnlContent().removeAll();
    this.getPnlPrecatorio().removeAll();
    SwingUtils.removeAllListeners(this.getJtxtIdPrecatorio());
    this.getJtxtIdPrecatorio().removeAll();
    SwingUtils.removeAllListeners(this.getJbtnAbrirPrecatorio());
    this.getJbtnAbrirPrecatorio().removeAll();
    SwingUtils.removeAllListeners(this.getJtblPrecatorio());
    this.getJtblPrecatorio().removeAll();
    SwingUtils.removeAllListeners(this.getScrlPneTblPrecatorio());
    this.getScrlPneTblPrecatorio().removeAll();
    this.getScrlPneTblPrecatorio().getViewport().removeAll();
  }

  /**
   * Reads jtblPrecatorio, jtxtIdPrecatorio and jbtnAbrirPrecatorio directly, so those components
   * must already have been created through their getters.
   */
  public void populaTblPrecatorio() {
    // Setting the cache to null makes the getter below run PRI_LIST_PRECATORIO again.
    precatorioTableModel = null;

    // The selection is cleared before the model is replaced.
    jtblPrecatorio.clearSelection();
    TableSorter sorter = new TableSorter(this.getPrecatorioTableModel());
    // Setting the text programmatically produces no key events, so the field's listener does not
    // react to it.
    this.jtxtIdPrecatorio.setText("");
    this.jtxtIdPrecatorio.setEnabled(true);
    this.jtblPrecatorio.setEnabled(true);
    this.jbtnAbrirPrecatorio.setEnabled(true);

    // After this the table's model is the sorter, not precatorioTableModel, so the listeners
    // index precatorioTableModel with the selected row converted to the model's row.
    jtblPrecatorio.setModel(sorter);
    // setModel rebuilds the columns when they are auto-created from the model, dropping the
    // renderers set in getJtblPrecatorio, so both alignments are applied again.
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    renderer.setHorizontalAlignment(SwingConstants.LEFT);
    jtblPrecatorio.getColumnModel().getColumn(0).setCellRenderer(renderer);
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
    jtblPrecatorio.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

    jtblPrecatorio.repaint();
  }

}
