/*
 * A Swing panel that lists records of liquidated but unpledged expenditure and opens the selected
 * one, or none, in an edit screen. The constructor builds the component tree through lazy getters,
 * and the first table access loads its rows by running the
 * PRI_LIST_DESPESA_LIQUIDADA_NAO_EMPENHADA action. Selecting a row writes its key into the text
 * field, and the button passes that row in a Hashtable to FrmCadDespesaLiquidadaNaoEmpenhada
 * through the owning FrmDespesaLiquidadaNaoEmpenhadaPri frame. postInitialize may lock the
 * controls afterwards, and populaTblDespesaLiquidadaNaoEmpenhada reloads the rows behind a
 * TableSorter.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDespesaLiquidadaNaoEmpenhada;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaLiquidadaNaoEmpenhada.model.DespesaLiquidadaNaoEmpenhadaTableModel;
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

public class PnlDespesaLiquidadaNaoEmpenhadaPri extends PnlInner {

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlDespesaLiquidadaNaoEmpenhada = null;

	private JLengthTextField jtxtIdDespesaLiquidadaNaoEmpenhada = null;

	private JButton jbtnAbrirDespesaLiquidadaNaoEmpenhada = null;

	private JTableCompetencia jtblDespesaLiquidadaNaoEmpenhada = null;

	private JScrollPane scrlPneTblDespesaLiquidadaNaoEmpenhada = null;

	private DespesaLiquidadaNaoEmpenhadaTableModel despesaLiquidadaNaoEmpenhadaTableModel = null;

	/**
	 * Field initializers run after the PnlInner constructor returns but before initialize() in
	 * this constructor's body, so the table model built during initialize() already sees this
	 * competence number.
	 */
	private long competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();

	public PnlDespesaLiquidadaNaoEmpenhadaPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		this.add(getPnlContent(), null);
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
			pnlTabelas.add(getPnlDespesaLiquidadaNaoEmpenhada());
		}
		return pnlTabelas;
	}

	/**
	 * Painel da Despesa Liquidada Não Empenhada
	 */
	private JPanel getPnlDespesaLiquidadaNaoEmpenhada() {
		// One constraints object is reused for all three children; buildConstraints resets only
		// position, span and weights, so fill and anchor carry over unless set again.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDespesaLiquidadaNaoEmpenhada == null) {
			pnlDespesaLiquidadaNaoEmpenhada = new JPanel();
			pnlDespesaLiquidadaNaoEmpenhada.setLayout(new GridBagLayout());
			pnlDespesaLiquidadaNaoEmpenhada.setBorder(SwingUtils.getDefaultTitledBorder("PnlDespesaLiquidadaNaoEmpenhadaPri.1"));

			// The weighty of 20 here and 80 for the table row send a fifth of any extra height to
			// the top row and four fifths to the table.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDespesaLiquidadaNaoEmpenhada.add(getJtxtIdDespesaLiquidadaNaoEmpenhada(), gbConstraints);

			// Fill stays NONE from the text field's constraints, so the button keeps its preferred
			// size in the right half.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlDespesaLiquidadaNaoEmpenhada.add(getJbtnAbrirDespesaLiquidadaNaoEmpenhada(), gbConstraints);

			// The text field and button are built before this call creates the table, so the
			// selection listener's references to them are already set.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlDespesaLiquidadaNaoEmpenhada.add(getScrlPneTblDespesaLiquidadaNaoEmpenhada(), gbConstraints);
		}

		return pnlDespesaLiquidadaNaoEmpenhada;
	}

	public JLengthTextField getJtxtIdDespesaLiquidadaNaoEmpenhada() {
		if (jtxtIdDespesaLiquidadaNaoEmpenhada == null) {
			jtxtIdDespesaLiquidadaNaoEmpenhada = new JLengthTextField(255);
			jtxtIdDespesaLiquidadaNaoEmpenhada.setPreferredSize(new Dimension(130, 20));
			jtxtIdDespesaLiquidadaNaoEmpenhada.setEditable(true);
			jtxtIdDespesaLiquidadaNaoEmpenhada.addKeyListener(new KeyListener() {

				@Override
				public void keyPressed(KeyEvent k) {
				}

				/**
				 * Deseleciona o objeto da tabela caso o textField esteja vazio
				 */
				@Override
				public void keyReleased(KeyEvent k) {
					// When the field is emptied, focus moves to the table and the selected row, if
					// any, is deselected, so the table no longer matches the cleared key.
					if (jtxtIdDespesaLiquidadaNaoEmpenhada.getText().equals("") || jtxtIdDespesaLiquidadaNaoEmpenhada.getText() == null) {
						jtblDespesaLiquidadaNaoEmpenhada.requestFocus();
						if (!jtblDespesaLiquidadaNaoEmpenhada.getSelectionModel().isSelectionEmpty()) {
							jtblDespesaLiquidadaNaoEmpenhada.removeRowSelectionInterval(jtblDespesaLiquidadaNaoEmpenhada.getSelectedRow(), jtblDespesaLiquidadaNaoEmpenhada.getSelectedRow());
						}
					}
				}

				@Override
				public void keyTyped(KeyEvent k) {
				}

			});
		}
		return jtxtIdDespesaLiquidadaNaoEmpenhada;
	}

	public JButton getJbtnAbrirDespesaLiquidadaNaoEmpenhada() {
		if (jbtnAbrirDespesaLiquidadaNaoEmpenhada == null) {
			jbtnAbrirDespesaLiquidadaNaoEmpenhada = new JButton(MessagesApplication.getString("PnlDespesaLiquidadaNaoEmpenhadaPri.0"));
			jbtnAbrirDespesaLiquidadaNaoEmpenhada.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The parameters stay empty when the field is blank or no row is selected, and
					// FrmCadDespesaLiquidadaNaoEmpenhada then receives no record under the
					// despesaLiquidadaNaoEmpenhada key.
					Hashtable parametros = new Hashtable();
					DespesaLiquidadaNaoEmpenhada despesaLiquidadaNaoEmpenhada = null;

					if (jtxtIdDespesaLiquidadaNaoEmpenhada.getText().trim().equals("")) {
						despesaLiquidadaNaoEmpenhada = null;
					} else if (!jtblDespesaLiquidadaNaoEmpenhada.getSelectionModel().isSelectionEmpty()) {
						// The selected row index is read straight from the model held in the
						// field.
						despesaLiquidadaNaoEmpenhada = despesaLiquidadaNaoEmpenhadaTableModel.getDespesaLiquidadaNaoEmpenhada(jtblDespesaLiquidadaNaoEmpenhada.getSelectedRow());
						parametros.put("despesaLiquidadaNaoEmpenhada", despesaLiquidadaNaoEmpenhada);
					}

					((FrmDespesaLiquidadaNaoEmpenhadaPri) getFrmGeneric()).mudaTela(new FrmCadDespesaLiquidadaNaoEmpenhada(parametros));
				}
			});
		}
		return jbtnAbrirDespesaLiquidadaNaoEmpenhada;
	}

	private JScrollPane getScrlPneTblDespesaLiquidadaNaoEmpenhada() {
		if (scrlPneTblDespesaLiquidadaNaoEmpenhada == null) {
			scrlPneTblDespesaLiquidadaNaoEmpenhada = new JScrollPane();
			scrlPneTblDespesaLiquidadaNaoEmpenhada.setViewportView(getJtblDespesaLiquidadaNaoEmpenhada());
			scrlPneTblDespesaLiquidadaNaoEmpenhada.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblDespesaLiquidadaNaoEmpenhada;
	}

	private DespesaLiquidadaNaoEmpenhadaTableModel getDespesaLiquidadaNaoEmpenhadaTableModel() {

		if (despesaLiquidadaNaoEmpenhadaTableModel == null) {
			try {
				// The action result is cast to RetornoOKDespesaLiquidadaNaoEmpenhada, and its list
				// feeds the model together with the current competence.
				List lstDespesaLiquidadaNaoEmpenhada = ((RetornoOKDespesaLiquidadaNaoEmpenhada) super.executeAction("PRI_LIST_DESPESA_LIQUIDADA_NAO_EMPENHADA")).getLstDespesaLiquidadaNaoEmpenhada();

				despesaLiquidadaNaoEmpenhadaTableModel = new DespesaLiquidadaNaoEmpenhadaTableModel(lstDespesaLiquidadaNaoEmpenhada, competenciaAtual);
			} catch (SfingeScreenException e) {
				// A failed action leaves a model built only from the competence, so the table
				// still gets created.
				despesaLiquidadaNaoEmpenhadaTableModel = new DespesaLiquidadaNaoEmpenhadaTableModel(competenciaAtual);
			}
		}

		return despesaLiquidadaNaoEmpenhadaTableModel;
	}

	public JTableCompetencia getJtblDespesaLiquidadaNaoEmpenhada() {
		if (jtblDespesaLiquidadaNaoEmpenhada == null) {
			// Columns 0 to 3 are configured below, so the model must expose at least four columns;
			// columns 0 and 3 are right-aligned.
			jtblDespesaLiquidadaNaoEmpenhada = new JTableCompetencia(getDespesaLiquidadaNaoEmpenhadaTableModel());
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.RIGHT);

			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(3).setCellRenderer(renderer);
			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(0).setPreferredWidth(100);
			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(1).setPreferredWidth(100);
			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(2).setPreferredWidth(500);
			jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(3).setPreferredWidth(300);
			// Ao selecionar uma row na tabela, preenche o campo id com o da
			// TableRowSelected
			jtblDespesaLiquidadaNaoEmpenhada.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDespesaLiquidadaNaoEmpenhada.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				@Override
				public void valueChanged(ListSelectionEvent e) {
					// Acts only once the selection event has finished adjusting, so mouse, keyboard
					// and programmatic selection changes all update the field.
					if (!e.getValueIsAdjusting()) {
						if (!jtblDespesaLiquidadaNaoEmpenhada.getSelectionModel().isSelectionEmpty()) {
							jtxtIdDespesaLiquidadaNaoEmpenhada.setText(despesaLiquidadaNaoEmpenhadaTableModel.getDespesaLiquidadaNaoEmpenhada(jtblDespesaLiquidadaNaoEmpenhada.getSelectedRow()).getAnoMesExibicao() + "/" + despesaLiquidadaNaoEmpenhadaTableModel.getDespesaLiquidadaNaoEmpenhada(jtblDespesaLiquidadaNaoEmpenhada.getSelectedRow()).getSequencial());
							// Collapsing the selection to position 0 leaves no highlighted text
							// after the programmatic update.
							jtxtIdDespesaLiquidadaNaoEmpenhada.select(0, 0);
							// The button is enabled on every non-empty selection.
							jbtnAbrirDespesaLiquidadaNaoEmpenhada.setEnabled(true);
						}
					}
				}
			});
		}
		return jtblDespesaLiquidadaNaoEmpenhada;
	}

	public void postInitialize() {
		// When Util.isBimestre(6, ...) is false for the released competence, the button and text
		// field are disabled after construction.
		if (!Util.isBimestre(6, super.getCompetenciaLiberada().getNumeroCompetencia())) {
			this.getJbtnAbrirDespesaLiquidadaNaoEmpenhada().setEnabled(false);
			this.getJtxtIdDespesaLiquidadaNaoEmpenhada().setEnabled(false);
		}
	}

	@Override
	public GenericPnlInit getPnlInnerInit() {
		// Returns no GenericPnlInit for this panel.
		return null;
	}

	/**
	 * The PnlInner hooks below are implemented as no-ops, so calls to them leave this panel
	 * unchanged.
	 */
	@Override
	public void enableComponents(boolean enable) {
	}

	@Override
	public void editableComponents(boolean editable) {

	}

	@Override
	public void clearFields() {

	}

	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	@Override
	public void deselectObjectFromTable(String command) {

	}

	// Constraints Auxiliar //
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {

		// Only these six fields are written; the caller sets fill and anchor itself.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;

	}

	// Método de Desalocamento //

	public void removeAll() {
		// The superclass call runs first and detaches pnlContent from this panel. Each nested
		// container and control then has its listeners and children removed. Every getter used
		// here returns the instance built in the constructor rather than creating a new one.
		super.removeAll();

		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlDespesaLiquidadaNaoEmpenhada());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlDespesaLiquidadaNaoEmpenhada().removeAll();

		SwingUtils.removeAllListeners(getJtxtIdDespesaLiquidadaNaoEmpenhada());
		getJtxtIdDespesaLiquidadaNaoEmpenhada().removeAll();
		SwingUtils.removeAllListeners(getJbtnAbrirDespesaLiquidadaNaoEmpenhada());
		getJbtnAbrirDespesaLiquidadaNaoEmpenhada().removeAll();
		SwingUtils.removeAllListeners(getJtblDespesaLiquidadaNaoEmpenhada());
		getJtblDespesaLiquidadaNaoEmpenhada().removeAll();
		SwingUtils.removeAllListeners(getScrlPneTblDespesaLiquidadaNaoEmpenhada());
		getScrlPneTblDespesaLiquidadaNaoEmpenhada().removeAll();
		// The scroll pane's viewport is emptied separately because the table sits inside the
		// viewport, not directly in the scroll pane.
		getScrlPneTblDespesaLiquidadaNaoEmpenhada().getViewport().removeAll();

	}

	public void populaTblDespesaLiquidadaNaoEmpenhada() {
		// Clearing the field makes getDespesaLiquidadaNaoEmpenhadaTableModel run the list action
		// again. This method reads the component fields directly, so it must run after the
		// constructor has built them.
		despesaLiquidadaNaoEmpenhadaTableModel = null;
		// The selection is cleared before the model is swapped, so the listener sees an empty
		// selection and leaves the text field alone.
		jtblDespesaLiquidadaNaoEmpenhada.clearSelection();

		// The sorter wraps the freshly loaded model, while the field keeps the unwrapped model
		// that the listeners read rows from.
		TableSorter sorter = new TableSorter(getDespesaLiquidadaNaoEmpenhadaTableModel());
		jtxtIdDespesaLiquidadaNaoEmpenhada.setText("");
		jtxtIdDespesaLiquidadaNaoEmpenhada.setEnabled(true);
		jtblDespesaLiquidadaNaoEmpenhada.setEnabled(true);
		// The text field, table and button are re-enabled, undoing any lock applied by
		// postInitialize.
		jbtnAbrirDespesaLiquidadaNaoEmpenhada.setEnabled(true);
		// TableSorter serve somente para ordenar a iteração com a tabela
		// e o model
		jtblDespesaLiquidadaNaoEmpenhada.setModel(sorter);

		// Tendo em vista o Sorter da tabela, é preciso setar o cellRenderer
		// novamente, não alocando ele no tableModel
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.RIGHT);

		// Setting a new model rebuilds the table's columns, which drops the renderers set when the
		// table was created, so columns 0 and 3 are right-aligned again here.
		jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblDespesaLiquidadaNaoEmpenhada.getColumnModel().getColumn(3).setCellRenderer(renderer);

		// Repainting shows the reloaded rows and the restored alignment at once.
		jtblDespesaLiquidadaNaoEmpenhada.repaint();
	}

}
