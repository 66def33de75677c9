/*
 * Shows a three-level master–detail browser of agreements, the participants of the selected
 * agreement, and the certificates of the selected participant. Building the panel creates every
 * widget through a chain of lazy getters and loads the agreement list at once. The other two
 * tables start with empty models, and postInitialize and desativaCampos keep their controls
 * disabled until a parent row is chosen. Selecting a row clears the levels below it and reloads
 * the next level. Each reload nulls the cached model so its getter fetches again through
 * executeAction, with a parameter taken from the parent row's selection. Each open button packs
 * the current selections into a Hashtable and passes a registration screen built from it to the
 * owning FrmConvenioPri's mudaTela.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKCertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoConveniado.FrmCadCertidaoConveniados;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.certidaoConveniado.model.CertidaoConveniadoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio.model.ConvenioTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio.FrmCadParticipantesConvenio;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio.model.ParticipantesConvenioTableModel;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Inner panel holding the three tables, their ID fields and open buttons, and the cached table
 * models that back the selection handlers.
 */
public class PnlConvenioPri extends PnlInner

{

	private static final long serialVersionUID = -5383529304621939690L;

	private JPanel pnlTabelas = null;

	private JPanel pnlContent = null;

	private JPanel pnlConvenio = null;

	private JPanel pnlParticipantesConvenio = null;

	private JPanel pnlCertidaoConveniados = null;

	// Campos de Texto
	private JTextField jtxtIdConvenio = null;

	private JTextField jtxtIdParticipantesConvenio = null;

	private JTextField jtxtIdCertidaoConveniados = null;

	// Botões
	private JButton jbtnAbrirConvenio = null;

	private JButton jbtnAbrirParticipantesConvenio = null;

	private JButton jbtnAbrirCertidaoConveniados = null;

	private JTableCompetencia jtblConvenio = null;

	private JTableCompetencia jtblParticipantesConvenio = null;

	private JTableCompetencia jtblCertidaoConveniados = null;

	private JScrollPane scrlPneTblConvenio = null;

	private JScrollPane scrlPneTblParticipantesConvenio = null;

	private JScrollPane scrlPneTblCertidaoConveniados = null;
	
	/**
	 * Cached unwrapped model for the agreement table. Selection handlers read rows from this
	 * field, while the table itself may be showing a TableSorter built on top of it. Setting the
	 * field to null makes getConvenioTableModel fetch the list again.
	 */
	private ConvenioTableModel convenioTableModel = null;
	
	/**
	 * Cached participant model. It stays null until a participant load happens, because the
	 * participant table is first built with a separate empty model.
	 */
	private ParticipantesConvenioTableModel participantesConvenioTableModel = null;
	
	/**
	 * Cached certificate model, filled only by getCertidaoConveniadoTableModel when a participant
	 * is selected.
	 */
	private CertidaoConveniadoTableModel certidaoConveniadoTableModel = null;
	
	/**
	 * Number of the released competence period read from the superclass. Every table model is
	 * constructed with it, including the empty ones.
	 */
	private long competenciaAtual;
	

	/**
	 * The superclass must be set up first, because initialize reads getCompetenciaLiberada from
	 * it.
	 */
	public PnlConvenioPri(FrmGeneric frmGeneric)

	{
		super(frmGeneric);

		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()

	{
		// Must be read before getPnlContent runs. That call goes through the getter chain down to
		// getConvenioTableModel, which already passes competenciaAtual to the model constructor.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		// Adding the content panel triggers the whole lazy build: content, then tables panel, then
		// the three titled panels, then fields, buttons, scroll panes and tables.
		add(getPnlContent(), null);
	}

	/**
	 * Wraps the tables panel in a BorderLayout so the grid of titled panels fills all available
	 * space.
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
	 * Lays out the titled panels in a grid whose shape depends on isMaiorIgual2011().
	 */
	private JPanel getPnlTabelas()

	{
		if (pnlTabelas == null)

		{
			pnlTabelas = new JPanel();

			GridLayout gridLayout = new GridLayout();

			pnlTabelas.setLayout(gridLayout);

			pnlTabelas.add(getPnlConvenio());

			pnlTabelas.add(getPnlParticipantesConvenio());

			// When isMaiorIgual2011() is true, only the agreement and participant panels are
			// shown, side by side in 1 row by 2 columns. Otherwise all three sit in a 2 by 2 grid,
			// with the fourth cell empty.
			if (isMaiorIgual2011())

			{
				gridLayout.setRows(1);

				gridLayout.setColumns(2);

				// The certificate panel is built without being added so that its field, button and
				// table exist. limpaCampos and desativaCampos dereference those fields on every
				// call and would fail if they were still null.
				getPnlCertidaoConveniados();
			}

			else
			{
				gridLayout.setRows(2);

				gridLayout.setColumns(2);

				pnlTabelas.add(getPnlCertidaoConveniados());
			}
		}

		return pnlTabelas;
	}

	/**
	 * Builds the agreement panel with the ID field at top left, the open button at top right and
	 * the table spanning both columns below.
	 */
	private JPanel getPnlConvenio()

	{
		// A new constraints object is created on every call, but it is only used the first time,
		// when the panel is still null.
		GridBagConstraints gbLayout = new GridBagConstraints();

		if (pnlConvenio == null)

		{
			pnlConvenio = new JPanel();

			pnlConvenio.setLayout(new GridBagLayout());

			pnlConvenio.setBorder(SwingUtils.getDefaultTitledBorder("PnlConvenioPrincipal.1"));

			// Top row weighty 20 against 80 for the table row means extra height is split 20:80.
			// For example, 100 spare pixels give 20 to the field row and 80 to the table.
			buildConstraints(gbLayout, 0, 0, 1, 1, 50, 20);

			gbLayout.fill = GridBagConstraints.NONE;

			gbLayout.anchor = GridBagConstraints.NORTHWEST;

			pnlConvenio.add(getJtxtIdConvenio(), gbLayout);

			// buildConstraints leaves fill alone, so the button inherits fill NONE from the
			// field's setup and keeps its preferred size.
			buildConstraints(gbLayout, 1, 0, 1, 1, 50, 0);

			gbLayout.anchor = GridBagConstraints.NORTHEAST;

			pnlConvenio.add(getJbtnAbrirConvenio(), gbLayout);

			// Grid width 2 makes the scroll pane span both header columns. Fill BOTH lets it take
			// the space its weights claim.
			buildConstraints(gbLayout, 0, 1, 2, 1, 100, 80);

			gbLayout.anchor = GridBagConstraints.NORTH;

			gbLayout.fill = GridBagConstraints.BOTH;

			pnlConvenio.add(getScrlPneTblConvenio(), gbLayout);
		}

		return pnlConvenio;
	}

	/**
	 * This method initializes pnlParticipantesConvenio
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlParticipantesConvenio()

	{
		GridBagConstraints gbLayout = new GridBagConstraints();

		if (pnlParticipantesConvenio == null)

		{
			pnlParticipantesConvenio = new JPanel();

			pnlParticipantesConvenio.setLayout(new GridBagLayout());

			pnlParticipantesConvenio.setBorder(SwingUtils.getDefaultTitledBorder("PnlConvenioPrincipal.2"));

			buildConstraints(gbLayout, 0, 0, 1, 1, 50, 20);

			gbLayout.fill = GridBagConstraints.NONE;

			gbLayout.anchor = GridBagConstraints.NORTHWEST;

			pnlParticipantesConvenio.add(getJtxtIdParticipantesConvenio(), gbLayout);

			buildConstraints(gbLayout, 1, 0, 1, 1, 50, 0);

			gbLayout.anchor = GridBagConstraints.NORTHEAST;

			pnlParticipantesConvenio.add(getJbtnAbrirParticipantesConvenio(), gbLayout);

			buildConstraints(gbLayout, 0, 1, 2, 1, 100, 80);

			gbLayout.anchor = GridBagConstraints.NORTH;

			gbLayout.fill = GridBagConstraints.BOTH;

			pnlParticipantesConvenio.add(getScrlPneTblParticipantesConvenio(), gbLayout);
		}

		return pnlParticipantesConvenio;
	}

	/**
	 * This method initializes pnlCertidaoConveniados
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPnlCertidaoConveniados()

	{
		GridBagConstraints gbLayout = new GridBagConstraints();

		if (pnlCertidaoConveniados == null)

		{
			pnlCertidaoConveniados = new JPanel();

			pnlCertidaoConveniados.setLayout(new GridBagLayout());

			pnlCertidaoConveniados.setBorder(SwingUtils.getDefaultTitledBorder("PnlConvenioPrincipal.3"));

			buildConstraints(gbLayout, 0, 0, 1, 1, 50, 20);

			gbLayout.fill = GridBagConstraints.NONE;

			gbLayout.anchor = GridBagConstraints.NORTHWEST;

			pnlCertidaoConveniados.add(getJtxtIdCertidaoConveniados(), gbLayout);

			buildConstraints(gbLayout, 1, 0, 1, 1, 50, 0);

			gbLayout.anchor = GridBagConstraints.NORTHEAST;

			pnlCertidaoConveniados.add(getJbtnAbrirCertidaoConveniados(), gbLayout);

			buildConstraints(gbLayout, 0, 1, 2, 1, 100, 80);

			gbLayout.anchor = GridBagConstraints.NORTH;

			gbLayout.fill = GridBagConstraints.BOTH;

			pnlCertidaoConveniados.add(getScrlPneTblCertidaoConveniados(), gbLayout);
		}

		return pnlCertidaoConveniados;
	}

	/**
	 * This method initializes jtxtIdConvenio
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdConvenio()

	{
		if (jtxtIdConvenio == null)

		{
			jtxtIdConvenio = new JTextField();

			jtxtIdConvenio.setPreferredSize(new java.awt.Dimension(130, 20));

			jtxtIdConvenio.setEditable(true);

			jtxtIdConvenio.addKeyListener(new KeyListener()

			{
				public void keyPressed(KeyEvent k)

				{
				}

				public void keyReleased(KeyEvent k)

				{
					// An emptied field deselects the agreement row and clears the lower levels.
					// Clearing the selection alone would not reset them, because the table's
					// selection listener ignores an empty selection.
					if (jtxtIdConvenio.getText().equals("") || jtxtIdConvenio.getText() == null)

					{
						jtxtIdConvenio.requestFocus();

						if (!jtblConvenio.getSelectionModel().isSelectionEmpty())
						{
							jtblConvenio.removeRowSelectionInterval(jtblConvenio.getSelectedRow(), jtblConvenio.getSelectedRow());
							// Mode 0 clears and disables both the participant and the certificate
							// tables, since neither has a parent agreement any more.
							limpaCampos(0);
						}
					}
				}

				public void keyTyped(KeyEvent k)

				{
				}
			});
		}

		return jtxtIdConvenio;
	}

	/**
	 * This method initializes jtxtIdParticipantesConvenio
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdParticipantesConvenio()

	{
		if (jtxtIdParticipantesConvenio == null)

		{
			jtxtIdParticipantesConvenio = new JTextField();

			jtxtIdParticipantesConvenio.setPreferredSize(new java.awt.Dimension(130, 20));

			jtxtIdParticipantesConvenio.setEditable(true);

			jtxtIdParticipantesConvenio.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}

				public void keyReleased(KeyEvent k) {
					if (jtxtIdParticipantesConvenio.getText().equals("") || jtxtIdParticipantesConvenio.getText() == null)

					{
						jtxtIdParticipantesConvenio.requestFocus();

						if (!jtblParticipantesConvenio.getSelectionModel().isSelectionEmpty()) {
							jtblParticipantesConvenio.removeRowSelectionInterval(jtblParticipantesConvenio.getSelectedRow(), jtblParticipantesConvenio.getSelectedRow());
							// Mode 1 resets only the certificate level. The agreement selection
							// and the participant list stay as they are.
							limpaCampos(1);
						}
					}
				}

				public void keyTyped(KeyEvent k) {
				}
			});
		}

		return jtxtIdParticipantesConvenio;
	}

	/**
	 * This method initializes jtxtIdCertidaoConveniados
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtIdCertidaoConveniados()

	{
		if (jtxtIdCertidaoConveniados == null)

		{
			jtxtIdCertidaoConveniados = new JTextField();

			jtxtIdCertidaoConveniados.setPreferredSize(new java.awt.Dimension(130, 20));

			jtxtIdCertidaoConveniados.setEditable(true);

			jtxtIdCertidaoConveniados.addKeyListener(new KeyListener()

			{
				public void keyPressed(KeyEvent k)

				{
				}

				public void keyReleased(KeyEvent k)

				{
					if (jtxtIdCertidaoConveniados.getText().equals("") || jtxtIdCertidaoConveniados.getText() == null)

					{
						jtxtIdCertidaoConveniados.requestFocus();

						if (!jtblCertidaoConveniados.getSelectionModel().isSelectionEmpty())
						{
							jtblCertidaoConveniados.removeRowSelectionInterval(jtblCertidaoConveniados.getSelectedRow(),
									jtblCertidaoConveniados.getSelectedRow());
						}
					}
				}

				public void keyTyped(KeyEvent k)

				{
				}
			});
		}

		return jtxtIdCertidaoConveniados;
	}

	/**
	 * Button that opens the agreement registration screen.
	 */
	public JButton getJbtnAbrirConvenio()

	{
		if (jbtnAbrirConvenio == null)

		{
			jbtnAbrirConvenio = new JButton(MessagesApplication.getString("PnlConvenioPrincipal.0"));

			jbtnAbrirConvenio.addActionListener(new java.awt.event.ActionListener()

			{
				// The open handlers cast the host frame to FrmConvenioPri, so this panel must be
				// hosted by that frame type or the click raises ClassCastException.
				public void actionPerformed(java.awt.event.ActionEvent e)

				{
					Hashtable parametros = new Hashtable();

					Convenio convenio = null;

					// An agreement goes into the parameters only when the field is non-blank and a
					// row is selected. Otherwise FrmCadConvenio receives an empty Hashtable.
					if (jtxtIdConvenio.getText().trim().equals("") || jtblConvenio.getSelectionModel().isSelectionEmpty())
					{
						convenio = null;
					}
					else
					{
						if (!jtblConvenio.getSelectionModel().isSelectionEmpty())

						{
							convenio = convenioTableModel.getConvenio(jtblConvenio.getSelectedRow());

							// The key "convenio" carries the whole Convenio object read from the
							// cached model at the selected row index.
							parametros.put("convenio", convenio);
						}
					}

					((FrmConvenioPri) PnlConvenioPri.super.getFrmGeneric()).mudaTela(new FrmCadConvenio(parametros));
				}
			});
		}

		return jbtnAbrirConvenio;
	}

	/**
	 * This method initializes jbtnAbrirParticipantesConvenio
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirParticipantesConvenio()

	{
		if (jbtnAbrirParticipantesConvenio == null)

		{
			jbtnAbrirParticipantesConvenio = new JButton(MessagesApplication.getString("PnlConvenioPrincipal.0"));

			jbtnAbrirParticipantesConvenio.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					long idParticipante = 0;

					Hashtable parameters = new Hashtable();

					// "idConvenio" is sent whenever an agreement row is selected, whatever the
					// participant field holds.
					if (!jtblConvenio.getSelectionModel().isSelectionEmpty()) {
						long idConvenio = convenioTableModel.getConvenio(jtblConvenio.getSelectedRow()).getId();
						
						parameters.put("idConvenio", new Long(idConvenio));
					}

					// "idParticipante" is added only for a non-blank field plus a selected row.
					// For example, with an agreement selected and the participant field blank, the
					// screen gets only idConvenio. The local idParticipante then stays 0 and is
					// not sent.
					if (jtxtIdParticipantesConvenio.getText().trim().equals("")) {
						idParticipante = 0;
					} else {
						if (!jtblParticipantesConvenio.getSelectionModel().isSelectionEmpty()) {
							idParticipante = participantesConvenioTableModel.getParticipantesConvenio(jtblParticipantesConvenio.getSelectedRow()).getId();
							parameters.put("idParticipante", new Long(idParticipante));
						}
					}

					((FrmConvenioPri) PnlConvenioPri.super.getFrmGeneric()).mudaTela(new FrmCadParticipantesConvenio(parameters));
				}
			});
		}

		return jbtnAbrirParticipantesConvenio;
	}

	/**
	 * This method initializes jbtnAbrirCertidaoConveniados
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getJbtnAbrirCertidaoConveniados()

	{
		if (jbtnAbrirCertidaoConveniados == null)
		{
			jbtnAbrirCertidaoConveniados = new JButton(MessagesApplication.getString("PnlConvenioPrincipal.0"));

			jbtnAbrirCertidaoConveniados.addActionListener(new java.awt.event.ActionListener()

			{
				public void actionPerformed(java.awt.event.ActionEvent e)

				{
					Hashtable params = new Hashtable();

					// The parent agreement and participant objects are passed independently, each
					// only if its table has a selection.
					if (!jtblConvenio.getSelectionModel().isSelectionEmpty())
						params.put("convenio", convenioTableModel.getConvenio(jtblConvenio.getSelectedRow()));

					if (!jtblParticipantesConvenio.getSelectionModel().isSelectionEmpty())
						params.put("participantesConvenio", participantesConvenioTableModel.getParticipantesConvenio(jtblParticipantesConvenio
								.getSelectedRow()));

					// A blank field or an empty certificate selection adds nothing. The
					// certificate object is sent only when both are present.
					if (jtxtIdCertidaoConveniados.getText().trim().equals("") || jtblCertidaoConveniados.getSelectionModel().isSelectionEmpty())
					{
					}
					else
					{
						if (!jtblCertidaoConveniados.getSelectionModel().isSelectionEmpty())

							params.put("certidaoConveniado", certidaoConveniadoTableModel.getCertidaoConveniado(jtblCertidaoConveniados
									.getSelectedRow()));
					}

					((FrmConvenioPri) PnlConvenioPri.super.getFrmGeneric()).mudaTela(new FrmCadCertidaoConveniados(params));
				}
			});
		}

		return jbtnAbrirCertidaoConveniados;
	}

	/**
	 * Scroll pane wrapping the agreement table. The populate methods swap models on the same
	 * table, so this pane is built once and never replaced.
	 */
	private JScrollPane getScrlPneTblConvenio()

	{
		if (scrlPneTblConvenio == null)

		{
			scrlPneTblConvenio = new JScrollPane();

			scrlPneTblConvenio.setViewportView(getJtblConvenio());

			scrlPneTblConvenio.setPreferredSize(new java.awt.Dimension(37, 100));
		}

		return scrlPneTblConvenio;
	}

	/**
	 * This method initializes scrlPneTblParticipantesConvenio
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblParticipantesConvenio()

	{
		if (scrlPneTblParticipantesConvenio == null)

		{
			scrlPneTblParticipantesConvenio = new JScrollPane();

			scrlPneTblParticipantesConvenio.setViewportView(getJtblParticipantesConvenio());

			scrlPneTblParticipantesConvenio.setPreferredSize(new java.awt.Dimension(367, 100));
		}

		return scrlPneTblParticipantesConvenio;
	}

	/**
	 * This method initializes scrlPneTblCertidaoConveniados
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrlPneTblCertidaoConveniados()

	{
		if (scrlPneTblCertidaoConveniados == null)

		{
			scrlPneTblCertidaoConveniados = new JScrollPane();

			scrlPneTblCertidaoConveniados.setViewportView(getJtblCertidaoConveniados());

			scrlPneTblCertidaoConveniados.setPreferredSize(new java.awt.Dimension(367, 100));
		}

		return scrlPneTblCertidaoConveniados;
	}

	/**
	 * This method initializes convenioTableModel
	 * 
	 * @return ConvenioTableModel
	 */
	private ConvenioTableModel getConvenioTableModel()

	{
		// Lazily fetches the agreement list with action PRI_LIST_CONVENIO and casts the result to
		// RetornoOKConvenio. If SfingeScreenException is thrown, the model is built from
		// competenciaAtual alone, so the screen still opens without data.
		if (convenioTableModel == null) {
			try {
				List lstLdo = ((RetornoOKConvenio)super.executeAction("PRI_LIST_CONVENIO")).getLstConvenio();
				convenioTableModel = new ConvenioTableModel(lstLdo, competenciaAtual);
			} catch (SfingeScreenException e) {
				convenioTableModel = new ConvenioTableModel(competenciaAtual);
			}
		}

		return convenioTableModel;
	}

	/**
	 * This method initializes participantesConvenioTableModel
	 * 
	 * @return ParticipantesConvenioTableModel
	 */
	private ParticipantesConvenioTableModel getParticipantesConvenioTableModel()

	{
		// Builds the participant model for the agreement selected in jtblConvenio. It is reached
		// from populaTblParticipantesConvenio, which the agreement selection listener calls only
		// while a row is selected.
		if (participantesConvenioTableModel == null) {

			try {
				
				// The selected agreement's id is registered as "idConvenio" before the action
				// runs, so the list query is tied to that agreement.
				super.addParameter("idConvenio", convenioTableModel.getConvenio(jtblConvenio.getSelectedRow()).getId());
				List lstParticipantesConvenio = ((RetornoOKParticipanteConvenio)super.executeAction("PRI_LIST_PARTICIPANTES_CONVENIO")).getListParticipantesConvenio();
				participantesConvenioTableModel = new ParticipantesConvenioTableModel(lstParticipantesConvenio, competenciaAtual);
			} catch (SfingeScreenException e) {
				// On a screen exception the table shows an empty model instead of propagating the
				// error.
				participantesConvenioTableModel = new ParticipantesConvenioTableModel(competenciaAtual);
			}
			
		}

		return participantesConvenioTableModel;
	}

	/**
	 * This method initializes certidaoConveniadoTableModel
	 * 
	 * @return CertidaoConveniadoTableModel
	 */
	private CertidaoConveniadoTableModel getCertidaoConveniadoTableModel()

	{

		// Same pattern one level down: the selected participant's id goes in as "idParticipante"
		// before PRI_LIST_CERTIDAO_CONVENIADO runs, with a model built from competenciaAtual alone
		// if an exception is thrown.
		if (certidaoConveniadoTableModel == null)

		{
			try {
				// Reads participantesConvenioTableModel and the participant selection, so it must
				// run after a participant load and while a participant row is selected. This holds
				// when it is called from the participant selection listener.
				super.addParameter("idParticipante", participantesConvenioTableModel.getParticipantesConvenio(jtblParticipantesConvenio.getSelectedRow()).getId());
				List lstCertidaoConveniado = ((RetornoOKCertidaoConveniado)super.executeAction("PRI_LIST_CERTIDAO_CONVENIADO")).getLstCertidaoConveniados();
				certidaoConveniadoTableModel = new CertidaoConveniadoTableModel(lstCertidaoConveniado, competenciaAtual);
			} catch (SfingeScreenException e) {
				certidaoConveniadoTableModel = new CertidaoConveniadoTableModel(competenciaAtual);
			}
			 
		}

		return certidaoConveniadoTableModel;
	}

	/**
	 * This method initializes jtblConvenio
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblConvenio()

	{
		if (jtblConvenio == null)

		{
			// Only the agreement table is built with fetched data. The other two tables start from
			// fresh empty models and fill in after a parent selection.
			jtblConvenio = new JTableCompetencia(getConvenioTableModel());

			DefaultTableCellRenderer rendere1 = new javax.swing.table.DefaultTableCellRenderer();

			DefaultTableCellRenderer rendere2 = new javax.swing.table.DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(SwingConstants.RIGHT);

			rendere2.setHorizontalAlignment(SwingConstants.CENTER);

			// Column 2 is right-aligned and column 1 centered. populaTblConvenio repeats this
			// setup after each model swap.
			jtblConvenio.getColumnModel().getColumn(2).setCellRenderer(rendere1);

			jtblConvenio.getColumnModel().getColumn(1).setCellRenderer(rendere2);

			jtblConvenio.getColumnModel().getColumn(0).setPreferredWidth(150);

			jtblConvenio.getColumnModel().getColumn(1).setPreferredWidth(130);

			jtblConvenio.getColumnModel().getColumn(2).setPreferredWidth(220);

			// Single selection lets every handler use getSelectedRow as the one chosen row.
			jtblConvenio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblConvenio.repaint();

			jtblConvenio.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener()

			{
				public void valueChanged(javax.swing.event.ListSelectionEvent e)

				{
					// Only the final, non-adjusting event of a selection change is handled, and
					// only when a row is selected, so mouse and keyboard selections both update
					// the field and load the participants.
					if (!e.getValueIsAdjusting() && !jtblConvenio.getSelectionModel().isSelectionEmpty())

					{
						// The ID field shows the agreement number, and select(0, 0) leaves the
						// caret at the start with no highlighted text.
						jtxtIdConvenio.setText(convenioTableModel.getConvenio(jtblConvenio.getSelectedRow()).getNumeroConvenio());

						jtxtIdConvenio.select(0, 0);

						// The lower levels are cleared and disabled first.
						// populaTblParticipantesConvenio then loads and re-enables only the
						// participant level, so certificates stay disabled until a participant is
						// picked.
						limpaCampos(0);

						desativaCampos();						

						populaTblParticipantesConvenio();

					}
				}
			});
		}

		return jtblConvenio;
	}

	/**
	 * This method initializes jtblParticipantesConvenio
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblParticipantesConvenio()

	{
		if (jtblParticipantesConvenio == null)

		{
			// Starts with a throwaway empty model that is not stored in
			// participantesConvenioTableModel. That field is only assigned when a real load runs.
			jtblParticipantesConvenio = new JTableCompetencia(new ParticipantesConvenioTableModel(competenciaAtual));

			jtblParticipantesConvenio.getColumnModel().getColumn(0).setPreferredWidth(180);

			jtblParticipantesConvenio.getColumnModel().getColumn(1).setPreferredWidth(320);

			jtblParticipantesConvenio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblParticipantesConvenio.repaint();

			jtblParticipantesConvenio.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener()

			{
				public void valueChanged(javax.swing.event.ListSelectionEvent e)

				{
					// Same non-adjusting rule as the agreement table. Selecting a participant
					// clears only the certificate table (limpaCampos(1)) and reloads it for that
					// participant.
					if (!e.getValueIsAdjusting() && !jtblParticipantesConvenio.getSelectionModel().isSelectionEmpty())

					{
						// Shows the participant's CNPJ code formatted by Util.formataCGC, not its
						// database id.
						jtxtIdParticipantesConvenio.setText(Util.formataCGC(participantesConvenioTableModel.getParticipantesConvenio(jtblParticipantesConvenio
								.getSelectedRow()).getCodigoCnpjParticipante()));

						limpaCampos(1);
						
						populaTblCertidaoConveniados();

						
					}
				}
			});
		}

		return jtblParticipantesConvenio;
	}

	/**
	 * This method initializes jtblCertidaoConveniados
	 * 
	 * @return JTableCompetencia
	 */
	public JTableCompetencia getJtblCertidaoConveniados()

	{
		if (jtblCertidaoConveniados == null)

		{
			// Starts empty like the participant table. Columns 1 and 2 are centered and the widths
			// are set to 200, 150 and 150.
			jtblCertidaoConveniados = new JTableCompetencia(new CertidaoConveniadoTableModel(competenciaAtual));

			DefaultTableCellRenderer rendere1 = new javax.swing.table.DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(SwingConstants.CENTER);

			jtblCertidaoConveniados.getColumnModel().getColumn(1).setCellRenderer(rendere1);

			jtblCertidaoConveniados.getColumnModel().getColumn(2).setCellRenderer(rendere1);

			jtblCertidaoConveniados.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblCertidaoConveniados.getColumnModel().getColumn(1).setPreferredWidth(150);

			jtblCertidaoConveniados.getColumnModel().getColumn(2).setPreferredWidth(150);

			jtblCertidaoConveniados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtblCertidaoConveniados.repaint();

			jtblCertidaoConveniados.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener()

			{
				public void valueChanged(javax.swing.event.ListSelectionEvent e)
				{
					// Selecting a certificate only fills its ID field, because no level below
					// certificates depends on it.
					if (!e.getValueIsAdjusting() && !jtblCertidaoConveniados.getSelectionModel().isSelectionEmpty())

					{
						jtxtIdCertidaoConveniados.setText(certidaoConveniadoTableModel.getCertidaoConveniado(jtblCertidaoConveniados
								.getSelectedRow()).getNumeroCertidao());

					}
				}
			});
		}

		return jtblCertidaoConveniados;
	}

	/* Funções de Carregar Tabelas */

	public void populaTblConvenio()

	{
		// Nulling the cache makes getConvenioTableModel run PRI_LIST_CONVENIO again instead of
		// returning the old list.
		convenioTableModel = null;
		
		// The selection is cleared before the swap. The listener ignores empty selections, so no
		// participant load is triggered by the old row.
		jtblConvenio.clearSelection();

		TableSorter sorter = new TableSorter(this.getConvenioTableModel());

		jtxtIdConvenio.setText("");

		jtxtIdConvenio.setEnabled(true);

		jtblConvenio.setEnabled(true);

		jbtnAbrirConvenio.setEnabled(true);

		// Swapping the model on a JTable with autoCreateColumnsFromModel on recreates the columns
		// and drops renderers and widths, so they are set again below.
		jtblConvenio.setModel(sorter);
		
		DefaultTableCellRenderer rendere1 = new javax.swing.table.DefaultTableCellRenderer();

		DefaultTableCellRenderer rendere2 = new javax.swing.table.DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(SwingConstants.RIGHT);

		rendere2.setHorizontalAlignment(SwingConstants.CENTER);

		jtblConvenio.getColumnModel().getColumn(2).setCellRenderer(rendere1);

		jtblConvenio.getColumnModel().getColumn(1).setCellRenderer(rendere2);

		jtblConvenio.getColumnModel().getColumn(0).setPreferredWidth(150);

		jtblConvenio.getColumnModel().getColumn(1).setPreferredWidth(130);

		jtblConvenio.getColumnModel().getColumn(2).setPreferredWidth(220);

		jtblConvenio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblConvenio.repaint();
	}

	/**
	 * Reloads participants for the selected agreement, wraps them in a TableSorter and re-enables
	 * the participant field, table and button.
	 */
	public void populaTblParticipantesConvenio()

	{
		participantesConvenioTableModel = null;
		
		// Clearing the participant selection first keeps the old participant row from driving a
		// certificate load against the new list.
		jtblParticipantesConvenio.clearSelection();
		
		TableSorter sorter = new TableSorter(this.getParticipantesConvenioTableModel());

		jtxtIdParticipantesConvenio.setText("");

		jtxtIdParticipantesConvenio.setEnabled(true);

		jtblParticipantesConvenio.setEnabled(true);

		jbtnAbrirParticipantesConvenio.setEnabled(true);

		jtblParticipantesConvenio.setModel(sorter);
		
		jtblParticipantesConvenio.getColumnModel().getColumn(0).setPreferredWidth(180);

		jtblParticipantesConvenio.getColumnModel().getColumn(1).setPreferredWidth(320);

		jtblParticipantesConvenio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblParticipantesConvenio.repaint();
	}

	/**
	 * Reloads certificates for the selected participant and re-enables the certificate controls.
	 * Renderers and widths are reapplied after the model swap.
	 */
	public void populaTblCertidaoConveniados()

	{
		certidaoConveniadoTableModel = null;
		
		// The certificate field is emptied before the fetch, so a stale number never stays beside
		// a freshly loaded list.
		jtxtIdCertidaoConveniados.setText("");
		
		TableSorter sorter = new TableSorter(this.getCertidaoConveniadoTableModel());

		jtxtIdCertidaoConveniados.setEnabled(true);

		jtblCertidaoConveniados.setEnabled(true);

		jbtnAbrirCertidaoConveniados.setEnabled(true);

		jtblCertidaoConveniados.setModel(sorter);

		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(SwingConstants.CENTER);

		jtblCertidaoConveniados.getColumnModel().getColumn(1).setCellRenderer(rendere1);

		jtblCertidaoConveniados.getColumnModel().getColumn(2).setCellRenderer(rendere1);

		jtblCertidaoConveniados.getColumnModel().getColumn(0).setPreferredWidth(200);

		jtblCertidaoConveniados.getColumnModel().getColumn(1).setPreferredWidth(150);

		jtblCertidaoConveniados.getColumnModel().getColumn(2).setPreferredWidth(150);

		jtblCertidaoConveniados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblCertidaoConveniados.repaint();
	}

	/*
	 * Metodos de enable/disable pnl e de permissão de acesso ao Pnl
	 */

	public void postInitialize() {
		// Puts the panel into its starting state, where only the agreement level is usable.
		desativaCampos();
	}

	
	/**
	 * Disables the participant and certificate controls and gives both tables new empty models. It
	 * is also called from the agreement selection listener right before participants are reloaded.
	 */
	public void desativaCampos()
	{
		jtxtIdParticipantesConvenio.setEnabled(false);

		jbtnAbrirParticipantesConvenio.setEnabled(false);

		jtblParticipantesConvenio.setEnabled(false);
		
		if (jtblParticipantesConvenio != null)

		{
			// Each empty model replacement is followed by resetting the column widths, because the
			// new model brings new columns.
			jtblParticipantesConvenio.setModel(new ParticipantesConvenioTableModel(competenciaAtual));

			jtblParticipantesConvenio.getColumnModel().getColumn(0).setPreferredWidth(180);
			
			jtblParticipantesConvenio.getColumnModel().getColumn(1).setPreferredWidth(320);
			
			jtblParticipantesConvenio.repaint();
		}
		

		jtxtIdCertidaoConveniados.setEnabled(false);

		jbtnAbrirCertidaoConveniados.setEnabled(false);

		jtblCertidaoConveniados.setEnabled(false);
		

		if (jtblCertidaoConveniados != null)

		{
			jtblCertidaoConveniados.setModel(new CertidaoConveniadoTableModel(competenciaAtual));

			jtblCertidaoConveniados.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblCertidaoConveniados.getColumnModel().getColumn(1).setPreferredWidth(150);

			jtblCertidaoConveniados.getColumnModel().getColumn(2).setPreferredWidth(150);

			jtblCertidaoConveniados.repaint();
		}
	}

	
	public GenericPnlInit getPnlInnerInit()

	{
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

	
	public void recieveObjectFromTable(IListTableObject listTableObject, String command)

	{
	}

	
	public void deselectObjectFromTable(String command)

	{
	}

	/**
	 * Sets only grid position, span and weights on the shared constraints object. Fill, anchor and
	 * insets carry over from the previous use, so callers set them again after each call.
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy)

	{
		gbc.gridx = gx;

		gbc.gridy = gy;

		gbc.gridwidth = gw;

		gbc.gridheight = gh;

		gbc.weightx = wx;

		gbc.weighty = wy;
	}

	
	/**
	 * Extends Container.removeAll so that tearing down the panel also passes every nested panel,
	 * field, button, table and scroll pane to SwingUtils.removeAllListeners and empties it.
	 */
	public void removeAll()

	{
		super.removeAll();

		// The getters return the instances built during construction. Only a component whose field
		// were still null would be created just to be emptied.
		SwingUtils.removeAllListeners(getPnlTabelas());

		SwingUtils.removeAllListeners(getPnlContent());

		SwingUtils.removeAllListeners(getPnlConvenio());

		SwingUtils.removeAllListeners(getPnlParticipantesConvenio());

		SwingUtils.removeAllListeners(getPnlCertidaoConveniados());

		getPnlTabelas().removeAll();

		getPnlContent().removeAll();

		getPnlConvenio().removeAll();

		getPnlParticipantesConvenio().removeAll();

		getPnlCertidaoConveniados().removeAll();

		SwingUtils.removeAllListeners(getJtxtIdConvenio());

		SwingUtils.removeAllListeners(getJtxtIdParticipantesConvenio());

		SwingUtils.removeAllListeners(getJtxtIdCertidaoConveniados());

		getJtxtIdConvenio().removeAll();

		getJtxtIdParticipantesConvenio().removeAll();

		getJtxtIdCertidaoConveniados().removeAll();

		SwingUtils.removeAllListeners(getJbtnAbrirConvenio());

		SwingUtils.removeAllListeners(getJbtnAbrirParticipantesConvenio());

		SwingUtils.removeAllListeners(getJbtnAbrirCertidaoConveniados());

		getJbtnAbrirConvenio().removeAll();

		getJbtnAbrirParticipantesConvenio().removeAll();

		getJbtnAbrirCertidaoConveniados().removeAll();

		SwingUtils.removeAllListeners(getJtblConvenio());

		SwingUtils.removeAllListeners(getJtblParticipantesConvenio());

		SwingUtils.removeAllListeners(getJtblCertidaoConveniados());

		getJtblConvenio().removeAll();

		getJtblParticipantesConvenio().removeAll();

		getJtblCertidaoConveniados().removeAll();

		SwingUtils.removeAllListeners(getScrlPneTblConvenio());

		SwingUtils.removeAllListeners(getScrlPneTblParticipantesConvenio());

		SwingUtils.removeAllListeners(getScrlPneTblCertidaoConveniados());

		getScrlPneTblConvenio().removeAll();

		getScrlPneTblParticipantesConvenio().removeAll();

		getScrlPneTblCertidaoConveniados().removeAll();

		// Scroll pane children and viewport children are removed separately, so each table is
		// detached from its viewport as well.
		getScrlPneTblConvenio().getViewport().removeAll();

		getScrlPneTblParticipantesConvenio().getViewport().removeAll();

		getScrlPneTblCertidaoConveniados().getViewport().removeAll();
	}

	/**
	 * Mode 0 resets both the participant and certificate levels. Any other value, such as 1 from
	 * the participant selection listener, resets only the certificate level.
	 */
	public void limpaCampos(int campos)
	{
		if (campos == 0)
		{
			jtxtIdParticipantesConvenio.setText("");

			jtxtIdParticipantesConvenio.setEnabled(false);

			jtblParticipantesConvenio.setEnabled(false);

			jbtnAbrirParticipantesConvenio.setEnabled(false);

			if (jtblParticipantesConvenio != null)

			{
				jtblParticipantesConvenio.setModel(new ParticipantesConvenioTableModel(competenciaAtual));

				jtblParticipantesConvenio.getColumnModel().getColumn(0).setPreferredWidth(180);
				
				jtblParticipantesConvenio.getColumnModel().getColumn(1).setPreferredWidth(320);
				
				jtblParticipantesConvenio.repaint();
			}
		}
		

		// This certificate reset runs for every mode value, so no call can leave certificates that
		// belong to a parent that is no longer selected.
		jtxtIdCertidaoConveniados.setText("");

		jtxtIdCertidaoConveniados.setEnabled(false);

		jtblCertidaoConveniados.setEnabled(false);

		jbtnAbrirCertidaoConveniados.setEnabled(false);

		if (jtblCertidaoConveniados != null)

		{
			jtblCertidaoConveniados.setModel(new CertidaoConveniadoTableModel(competenciaAtual));

			jtblCertidaoConveniados.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblCertidaoConveniados.getColumnModel().getColumn(1).setPreferredWidth(150);

			jtblCertidaoConveniados.getColumnModel().getColumn(2).setPreferredWidth(150);

			jtblCertidaoConveniados.repaint();
		}
	}
}
