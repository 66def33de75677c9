/*
 * Panel that lists the servers of the released competence in a sortable table, with a matricula
 * text field and a button that opens FrmCadServidor. Components are built lazily by their getters,
 * which the constructor calls in order, so the server list is fetched during construction.
 * Selecting a row copies its matricula into the text field. The open button passes the selected
 * Servidor, or nothing when the form should open for a new record. populaTblServidor clears the
 * cached model so that the list is fetched again.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.model.AtualizacaoServidorTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableSorter;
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
import java.util.Hashtable;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

public class PnlAtualizacaoServidorPri extends PnlInner {

//	 tabela de servidor
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;
	private JPanel pnlServidor = null;
    private JTextField jtxtServidor = null;
    private JButton jbtnAbrirServidor = null;
    /**
     * Table whose selection listener and the open button both read servidorTableModel with the
     * selected row.
     */
    private JTableCompetencia jtblServidor = null;
    private JScrollPane scrlPneTblServidor = null;
    /**
     * Cached model. Null means the next getAtualizacaoServidorTableModel call fetches the list
     * from the server again.
     */
    private AtualizacaoServidorTableModel servidorTableModel = null;

    public PnlAtualizacaoServidorPri(FrmGeneric frmGeneric) {
		super( frmGeneric );
		initialize();
	}

    private void initialize() {
		this.add(getPnlContent(), null);
	}

	private JPanel getPnlContent() {
		if (pnlContent == null) {
			pnlContent = new JPanel();
			pnlContent.setLayout(new BorderLayout());
			pnlContent.add(getPnlTabelas(), "Center");
		}
		return pnlContent;
	}

	public JPanel getPnlTabelas() {
		if (pnlTabelas == null) {
			pnlTabelas = new JPanel();
			// A single cell that holds only the server panel, so that panel fills all the space.
			pnlTabelas.setLayout(new GridLayout(1,1));	// uma linha e uma coluna
			pnlTabelas.add(getPnlServidor(), null);
		}
		return pnlTabelas;
	}

	private JPanel getPnlServidor() {
		// One constraints object is reused for all three components. buildConstraints does not
		// reset fill or anchor, so fill NONE also applies to the button until BOTH is set for the
		// table.
		GridBagConstraints gbConstraints = new java.awt.GridBagConstraints(); // gridbagconstraints
		if (pnlServidor == null) {
			pnlServidor = new JPanel();
			pnlServidor.setLayout(new GridBagLayout());
			pnlServidor.setBorder(SwingUtils.getDefaultTitledBorder("PnlServidor.1"));
			// In row 0 the text field and button split extra width 50/50. The row's height weight
			// is 20, against 80 for the table row, so the table takes most of any extra height.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);		// Layout Textfield "jtxtServidor"
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlServidor.add(getJtxtServidor(), gbConstraints);			// ADICIONA jtxtServidor
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);			// Layout botão abrir
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlServidor.add(getJbtnAbrirServidor(), gbConstraints);		// ADICIONA botão	"jbtnAbrirServidor"
			// The table spans both columns, under the text field and the button.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);		// Layout da grade
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlServidor.add(getScrlPneTblServidor(), gbConstraints);	// ADICIONA "jscrlPneTblServidor"
		}
		return pnlServidor;
	}

    // get servidor
	public JTextField getJtxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			jtxtServidor.setPreferredSize(new Dimension(130, 20));
			jtxtServidor.setEditable(true);
		}
		return jtxtServidor;
	}

    // get botão abrir Servidor
	public JButton getJbtnAbrirServidor() {			// Monta o botão
		if (jbtnAbrirServidor == null) {
			jbtnAbrirServidor = new JButton(MessagesApplication.getString("PnlServidor.2"));
			jbtnAbrirServidor.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evento) {
					Hashtable parametros = new Hashtable();
					// Both checks must pass to send the selected record. With empty text or no
					// selection the parameters stay empty, and the form opens for a new Servidor.
					if (
							(!PnlAtualizacaoServidorPri.this.jtxtServidor.getText().trim().equals("")) &&
							(! PnlAtualizacaoServidorPri.this.jtblServidor.getSelectionModel().isSelectionEmpty())
					   )
					{
				    	parametros.put("Servidor",(Servidor)PnlAtualizacaoServidorPri.this.servidorTableModel.getValueAt(jtblServidor.getSelectedRow()));
					}
				    (( FrmAtualizacaoServidorPri )getFrmGeneric()).mudaTela(new FrmCadServidor(parametros));
				}
			});

		}
		return jbtnAbrirServidor;
	}

	// grade Servidor
    private JScrollPane getScrlPneTblServidor() {
		if (scrlPneTblServidor == null) {
			scrlPneTblServidor = new JScrollPane();
			scrlPneTblServidor.setViewportView(getJtblServidor());
			scrlPneTblServidor.setPreferredSize(new java.awt.Dimension(367, 100));
		}
		return scrlPneTblServidor;
	}

    private AtualizacaoServidorTableModel getAtualizacaoServidorTableModel() {
		if ( servidorTableModel == null )
		{
			try
			{
				// Fetches the list with the PRI_LIST_SERVIDOR action. The cast assumes the reply
				// is a RetornoOKServidor.
				RetornoOKServidor retornoServidor = (RetornoOKServidor)super.executeAction("PRI_LIST_SERVIDOR");
				List lstServidor = retornoServidor.getLstServidor();

				servidorTableModel = new AtualizacaoServidorTableModel( lstServidor, super.getCompetenciaLiberada().getNumeroCompetencia() );

			}
			catch (SfingeScreenException e)
			{
				// If the fetch fails, the model is built from the competence number alone, so the
				// panel still opens.
				servidorTableModel = new AtualizacaoServidorTableModel( super.getCompetenciaLiberada().getNumeroCompetencia() );
			}
		}
		return servidorTableModel;
	}

    public JTableSorter getJtblServidor() {
		if (jtblServidor == null) {
			jtblServidor = new JTableCompetencia( getAtualizacaoServidorTableModel() );
			// configura alinhamento centralizado
			DefaultTableCellRenderer rendererCent = new DefaultTableCellRenderer();
			rendererCent.setHorizontalAlignment(JTextField.CENTER);

			// Columns 0 and 1 are centred and get widths in a 300:700 ratio, so the model must
			// have at least two columns.
			jtblServidor.getColumnModel().getColumn(0).setCellRenderer(rendererCent);
			jtblServidor.getColumnModel().getColumn(1).setCellRenderer(rendererCent);
			jtblServidor.getColumnModel().getColumn(0).setPreferredWidth(300);
			jtblServidor.getColumnModel().getColumn(1).setPreferredWidth(700);
			// 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow always names the one
			// chosen row.
			jtblServidor.setSelectionMode(0);
			jtblServidor.getSelectionModel().addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(javax.swing.event.ListSelectionEvent e)
				{
					// Only reacts once the selection has settled, so the matricula is filled
					// after a mouse click, a keyboard move or a selection made from code.
					if (
							(!e.getValueIsAdjusting()) &&
							(! PnlAtualizacaoServidorPri.this.jtblServidor.getSelectionModel().isSelectionEmpty())

					   )
					{
						Servidor servidor = (Servidor)PnlAtualizacaoServidorPri.this.servidorTableModel.getValueAt(jtblServidor.getSelectedRow());
						PnlAtualizacaoServidorPri.this.jtxtServidor.setText(servidor.getNumeroMatricula());
						// Leaves the caret at the start with no text highlighted.
						PnlAtualizacaoServidorPri.this.jtxtServidor.select(0,0);
					}
				}
			});
		}
		return jtblServidor;
	}

    /**
     * These framework hooks do nothing here, because the panel has no form fields to fill, enable
     * or clear.
     */
    public void postInitialize() {
	}

	public GenericPnlInit getPnlInnerInit() {
		return null;
	}
	public void enableComponents(boolean isEnable) {
	}
	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String strCommand) { }
	public void deselectObjectFromTable(String acao) { }

    // posicionamento e espaçamento dos componentes
    void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy)
    {
    	// Sets only position, span and weights. The caller sets fill and anchor afterwards.
    	gbc.gridx = gx;
    	gbc.gridy = gy;
    	gbc.gridwidth = gw;
    	gbc.gridheight = gh;
    	gbc.weightx = wx;
    	gbc.weighty = wy;
    }

	public void populaTblServidor()
	{
		// Clears the cache so the next model request fetches a fresh list from the server.
		servidorTableModel = null;

		// limpa a selecao do registro e nao carrega os campos
		jtblServidor.clearSelection();

		// The new model is wrapped in a TableSorter before it is set on the table, which keeps the
		// columns sortable.
		TableSorter sorter = new TableSorter( getAtualizacaoServidorTableModel() );

		// The text field is emptied because no row is selected after the reload.
		jtxtServidor.setText("");
		jtxtServidor.setEnabled(true);

		jtblServidor.setEnabled( true );
		jbtnAbrirServidor.setEnabled( true );
		jtblServidor.setModel( sorter );
		jtblServidor.repaint();
	}

}
