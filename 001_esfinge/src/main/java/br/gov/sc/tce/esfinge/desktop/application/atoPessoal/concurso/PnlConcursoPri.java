/*
 * Shows six linked tables for Concurso records and their children, each with a key text field and
 * a button that opens a registration form. Selecting a row fills its text field and reloads the
 * dependent tables through executeAction, passing the parent id as a parameter: Concurso feeds
 * Especialidade and EtapaConcurso, Especialidade feeds ResultadoConcurso, Especialidade and
 * EtapaConcurso together feed ResultadoEtapa, and ResultadoConcurso feeds DesistenciaPosse. The
 * table-model fields are shared state read by listeners, loaders and buttons. The constructor
 * builds every component and loads the Concurso list, and postInitialize then empties and disables
 * every dependent panel until a Concurso row is chosen.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKDesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEspecialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKEtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKResultadoEtapa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cadastrarEtapaConcurso.FrmCadEtapaConcurso;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso.model.ConcursoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.FrmCadDesistenciaPosse;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.model.DesistenciaPosseTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade.FrmCadEspecialidades;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade.model.EspecialidadeTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.etapaConcurso.model.EtapaConcursoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso.FrmCadResultadoConcurso;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso.model.ResultadoConcursoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa.FrmCadResultadoEtapa;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa.model.ResultadoEtapaTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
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
import java.text.SimpleDateFormat;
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

/**
 * Inner panel hosted by a FrmGeneric. Every open-button handler casts getFrmGeneric() to
 * FrmConcursoPri before calling mudaTela, so this panel only works inside that frame type.
 */
public class PnlConcursoPri extends PnlInner {

	/**
	 * Grid that holds the six entity sub-panels; it is the only child of pnlContent.
	 */
	private JPanel pnlTabelas = null;
	private JPanel pnlContent = null;

	/**
	 * One titled sub-panel per entity, each holding a key text field and an open button on its
	 * first row and the scrollable table below them. All are created lazily by their getters and
	 * cached in these fields.
	 */
	private JPanel pnlConcurso = null;
	private JPanel pnlEspecialidade = null;
	private JPanel pnlEtapaConcurso = null;
	private JPanel pnlResultadoEtapa = null;
	private JPanel pnlResultadoConcurso = null;
	private JPanel pnlDesistenciaPosse = null;

	/**
	 * Each field shows a key of the row selected in its table: the legislation number, a numeric
	 * value, or a formatted date. The open buttons read these fields, and a blank field makes a
	 * handler leave that entity out of the parameters sent to the form, even when a table row is
	 * selected.
	 */
	private JTextField jtxtConcurso = null;
	private JNumberTextField jtxtEspecialidade = null;
	private JNumberTextField jtxtEtapaConcurso = null;
	private JNumberTextField jtxtResultadoEtapa = null;
	private JNumberTextField jtxtResultadoConcurso = null;
	private JTextField jtxtDesistenciaPosse = null;

	private JButton jbtnAbrirConcurso = null;
	private JButton jbtnAbrirEspecialidade = null;
	private JButton jbtnAbrirEtapaConcurso = null;
	private JButton jbtnAbrirResultadoEtapa = null;
	private JButton jbtnAbrirResultadoConcurso = null;
	private JButton jbtnAbrirDesistenciaPosse = null;

	/**
	 * Tables that show the entity lists. Their selection listeners drive the whole cascade of
	 * reloads, and the button handlers read their selected row indexes.
	 */
	private JTableCompetencia jtblConcurso = null;
	private JTableCompetencia jtblEspecialidade = null;
	private JTableCompetencia jtblEtapaConcurso = null;
	private JTableCompetencia jtblResultadoEtapa = null;
	private JTableCompetencia jtblResultadoConcurso = null;
	/**
	 * DesistenciaPosse is the only table built as a JTableSorter rather than a JTableCompetencia.
	 */
	private JTableSorter jtblDesistenciaPosse = null;

	private JScrollPane scrlPneTblConcurso = null;
	private JScrollPane scrlPneTblEspecialidade = null;
	private JScrollPane scrlPneTblEtapaConcurso = null;
	private JScrollPane scrlPneTblResultadoEtapa = null;
	private JScrollPane scrlPneTblResultadoConcurso = null;
	private JScrollPane scrlPneTblDesistenciaPosse = null;

	/**
	 * Models currently backing the tables. The populaTbl methods set a field to null so its loader
	 * fetches fresh data, and the selection listeners and button handlers call getters such as
	 * getConcurso(row) on these fields to obtain the selected entity. The TableSorter wrappers are
	 * installed on the tables, but these fields keep the unwrapped models.
	 */
	private ConcursoTableModel concursoTableModel = null;
	private EtapaConcursoTableModel etapaConcursoTableModel = null;
	private ResultadoEtapaTableModel resultadoEtapaTableModel = null;
	private ResultadoConcursoTableModel resultadoConcursoTableModel = null;
	private EspecialidadeTableModel especialidadeTableModel = null;
	private DesistenciaPosseTableModel desistenciaPosseTableModel = null;
	/**
	 * Number of the released competence period, read once from the base class at construction.
	 * Every JTableCompetencia model except DesistenciaPosse receives it when built, and it never
	 * changes afterwards.
	 */
	private long competenciaAtual;

	/**
	 * Builds the whole component tree at once. Building it runs the PRI_LIST_CONCURSO action, so
	 * the Concurso list is fetched during construction.
	 */
	public PnlConcursoPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		initialize();
	}

	private void initialize() {
		// Must be read before getPnlContent runs. Building the panels creates the Concurso table
		// and its model, and also the empty child models, and all of those constructors take
		// competenciaAtual. If this line came after, they would receive the default zero.
		competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		// Building the content panel cascades through every lazy getter: sub-panels, fields,
		// buttons, scroll panes and tables. After this line no component field is null.
		add(getPnlContent(), null);
	}

	/**
	 * Wraps the table grid in a BorderLayout so the grid takes the whole CENTER area and grows
	 * with the panel.
	 */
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
			// GridLayout fills its cells row by row. With three rows and two columns, Concurso and
			// Especialidade sit on the top row, EtapaConcurso and ResultadoEtapa in the middle,
			// and ResultadoConcurso and DesistenciaPosse at the bottom.
			pnlTabelas.setLayout(new GridLayout(3, 2));

			pnlTabelas.add(getPnlConcurso());
			pnlTabelas.add(getPnlEspecialidade());
			pnlTabelas.add(getPnlEtapaConcurso());
			pnlTabelas.add(getPnlResultadoEtapa());
			pnlTabelas.add(getPnlResultadoConcurso());
			pnlTabelas.add(getPnlDesistenciaPosse());
		}
		return pnlTabelas;
	}

	/**
	 * Lays out one sub-panel with GridBagLayout. The text field sits at the top left, the button
	 * at the top right, and the scroll pane spans both columns below them. The five other
	 * sub-panel getters repeat this layout with their own components and border keys.
	 */
	private JPanel getPnlConcurso() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlConcurso == null) {
			pnlConcurso = new JPanel();
			pnlConcurso.setLayout(new GridBagLayout());
			pnlConcurso.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.1"));

			// Row 0 gets weighty 20 from the text field, since the button on the same row adds 0.
			// Row 1 later gets 80 from the table, so extra vertical height is split 20 to 80 in
			// favour of the table.
			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlConcurso.add(getJtxtConcurso(), gbConstraints);

			// The button keeps its natural size because fill is NONE, and NORTHEAST pins it to the
			// right edge of its cell.
			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlConcurso.add(getJbtnAbrirConcurso(), gbConstraints);

			// gridwidth 2 lets the scroll pane span both columns under the field and the button.
			// BOTH fill makes the table area stretch in both directions.
			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlConcurso.add(getScrlPneTblConcurso(), gbConstraints);
		}
		return pnlConcurso;
	}

	/**
	 * Public counterpart of getPnlConcurso with the same layout. It creates the panel on first
	 * call, so calling it early from outside also builds the Especialidade field, button and
	 * table.
	 */
	public JPanel getPnlEspecialidade() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEspecialidade == null) {
			pnlEspecialidade = new JPanel();
			pnlEspecialidade.setLayout(new GridBagLayout());
			pnlEspecialidade.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.2"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlEspecialidade.add(getJtxtEspecialidade(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlEspecialidade.add(getJbtnAbrirEspecialidade(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEspecialidade.add(getScrlPneTblEspecialidade(), gbConstraints);
		}
		return pnlEspecialidade;
	}

	public JPanel getPnlEtapaConcurso() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlEtapaConcurso == null) {
			pnlEtapaConcurso = new JPanel();
			pnlEtapaConcurso.setLayout(new GridBagLayout());
			pnlEtapaConcurso.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.3"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlEtapaConcurso.add(getJtxtEtapaConcurso(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlEtapaConcurso.add(getJbtnAbrirEtapaConcurso(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlEtapaConcurso.add(getScrlPneTblEtapaConcurso(), gbConstraints);
		}
		return pnlEtapaConcurso;
	}

	public JPanel getPnlResultadoEtapa() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlResultadoEtapa == null) {
			pnlResultadoEtapa = new JPanel();
			pnlResultadoEtapa.setLayout(new GridBagLayout());
			pnlResultadoEtapa.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.4"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlResultadoEtapa.add(getJtxtResultadoEtapa(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlResultadoEtapa.add(getJbtnAbrirResultadoEtapa(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlResultadoEtapa.add(getScrlPneTblResultadoEtapa(), gbConstraints);
		}
		return pnlResultadoEtapa;
	}

	public JPanel getPnlResultadoConcurso() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlResultadoConcurso == null) {
			pnlResultadoConcurso = new JPanel();
			pnlResultadoConcurso.setLayout(new GridBagLayout());
			pnlResultadoConcurso.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.5"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlResultadoConcurso.add(getJtxtResultadoConcurso(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.NONE;
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			pnlResultadoConcurso.add(getJbtnAbrirResultadoConcurso(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlResultadoConcurso.add(getScrlPneTblResultadoConcurso(), gbConstraints);
		}
		return pnlResultadoConcurso;
	}

	public JPanel getPnlDesistenciaPosse() {
		GridBagConstraints gbConstraints = new GridBagConstraints();
		if (pnlDesistenciaPosse == null) {
			pnlDesistenciaPosse = new JPanel();
			pnlDesistenciaPosse.setLayout(new GridBagLayout());
			pnlDesistenciaPosse.setBorder(SwingUtils.getDefaultTitledBorder("PnlConcursoPri.6"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 32, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDesistenciaPosse.add(getJtxtDesistenciaPosse(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.anchor = GridBagConstraints.NORTHEAST;
			gbConstraints.fill = GridBagConstraints.NONE;
			pnlDesistenciaPosse.add(getJbtnAbrirDesistenciaPosse(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.anchor = GridBagConstraints.NORTH;
			gbConstraints.fill = GridBagConstraints.BOTH;
			pnlDesistenciaPosse.add(getScrlPneTblDesistenciaPosse(), gbConstraints);
		}
		return pnlDesistenciaPosse;
	}

	/**
	 * The Concurso key field is a plain JTextField, unlike the numeric fields below. Its text is
	 * replaced by the legislation number whenever a Concurso row is selected.
	 */
	public JTextField getJtxtConcurso() {
		if (jtxtConcurso == null) {
			jtxtConcurso = new JTextField();
			jtxtConcurso.setPreferredSize(new Dimension(130, 20));
			jtxtConcurso.setEditable(true);
		}
		return jtxtConcurso;
	}

	public JNumberTextField getJtxtEspecialidade() {
		if (jtxtEspecialidade == null) {
			// Numeric text field built with argument 6. The Especialidade selection listener fills
			// it with the value from getNumeroEspecialidade.
			jtxtEspecialidade = new JNumberTextField(6);
			jtxtEspecialidade.setPreferredSize(new Dimension(130, 20));
			jtxtEspecialidade.setEditable(true);
		}
		return jtxtEspecialidade;
	}

	public JNumberTextField getJtxtEtapaConcurso() {
		if (jtxtEtapaConcurso == null) {
			jtxtEtapaConcurso = new JNumberTextField(6);
			jtxtEtapaConcurso.setPreferredSize(new Dimension(130, 20));
			jtxtEtapaConcurso.setEditable(true);
		}
		return jtxtEtapaConcurso;
	}

	public JNumberTextField getJtxtResultadoEtapa() {
		if (jtxtResultadoEtapa == null) {
			jtxtResultadoEtapa = new JNumberTextField(6);
			jtxtResultadoEtapa.setPreferredSize(new Dimension(130, 20));
			jtxtResultadoEtapa.setEditable(true);
		}
		return jtxtResultadoEtapa;
	}

	public JNumberTextField getJtxtResultadoConcurso() {
		if (jtxtResultadoConcurso == null) {
			jtxtResultadoConcurso = new JNumberTextField(6);
			jtxtResultadoConcurso.setPreferredSize(new Dimension(130, 20));
			jtxtResultadoConcurso.setEditable(true);
		}
		return jtxtResultadoConcurso;
	}

	/**
	 * Plain JTextField, because the DesistenciaPosse listener writes a formatted date string into
	 * it rather than a number.
	 */
	public JTextField getJtxtDesistenciaPosse() {
		if (jtxtDesistenciaPosse == null) {
			jtxtDesistenciaPosse = new JTextField();
			jtxtDesistenciaPosse.setPreferredSize(new Dimension(130, 20));
			jtxtDesistenciaPosse.setEditable(true);
		}
		return jtxtDesistenciaPosse;
	}

	public JButton getJbtnAbrirConcurso() {
		if (jbtnAbrirConcurso == null) {
			// All six open buttons share the same label key, PnlConcursoPri.0.
			jbtnAbrirConcurso = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirConcurso.addActionListener(new ActionListener() {
				// Collects the selected Concurso into the parameter table and asks the hosting
				// frame to switch to FrmCadConcurso. With no Concurso key, the form receives an
				// empty Hashtable.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					Concurso concurso = null;
					// A blank field counts as no Concurso, whatever the table selection is. The
					// else branch still needs a selected row, so typed text with no row selected
					// also sends nothing.
					if (jtxtConcurso.getText().trim().equals("")) {
						concurso = null;
					} else {
						if (!jtblConcurso.getSelectionModel().isSelectionEmpty()) {
							// Reads the model field with the table's selected row index, so this
							// relies on the single-selection mode set in getJtblConcurso.
							concurso = concursoTableModel.getConcurso(jtblConcurso.getSelectedRow());
							parametros.put("Concurso", concurso);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadConcurso(parametros));
				}
			});
		}
		return jbtnAbrirConcurso;
	}

	public JButton getJbtnAbrirEspecialidade() {
		if (jbtnAbrirEspecialidade == null) {
			jbtnAbrirEspecialidade = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirEspecialidade.addActionListener(new ActionListener() {
				// Sends the parent Concurso under the key "Concurso" and the chosen Especialidade
				// under "Especialidade". Each key is added on its own, so the form can receive
				// both, either one, or neither.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					Especialidade especialidade = null;
					Concurso concurso = null;
					if (jtxtConcurso.getText().trim().equals("")) {
						concurso = null;
					} else {
						if (!jtblConcurso.getSelectionModel().isSelectionEmpty()) {
							concurso = concursoTableModel.getConcurso(jtblConcurso.getSelectedRow());
							parametros.put("Concurso", concurso);
						}
					}

					if (jtxtEspecialidade.getText().trim().equals("")) {
						especialidade = null;
					} else {
						if (!jtblEspecialidade.getSelectionModel().isSelectionEmpty()) {
							especialidade = especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow());
							parametros.put("Especialidade", especialidade);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadEspecialidades(parametros));
				}
			});
		}
		return jbtnAbrirEspecialidade;
	}

	public JButton getJbtnAbrirEtapaConcurso() {
		if (jbtnAbrirEtapaConcurso == null) {
			jbtnAbrirEtapaConcurso = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirEtapaConcurso.addActionListener(new ActionListener() {
				// Same pattern as the Especialidade button: Concurso as parent plus the selected
				// EtapaConcurso under "EtapaConcurso", before opening FrmCadEtapaConcurso.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					EtapaConcurso etapaConcurso = null;
					Concurso concurso = null;
					if (jtxtConcurso.getText().trim().equals("")) {
						concurso = null;
					} else {
						if (!jtblConcurso.getSelectionModel().isSelectionEmpty()) {
							concurso = concursoTableModel.getConcurso(jtblConcurso.getSelectedRow());
							parametros.put("Concurso", concurso);
						}
					}

					if (jtxtEtapaConcurso.getText().trim().equals("")) {
						etapaConcurso = null;
					} else {
						if (!jtblEtapaConcurso.getSelectionModel().isSelectionEmpty()) {
							etapaConcurso = etapaConcursoTableModel.getEtapaConcurso(jtblEtapaConcurso.getSelectedRow());
							parametros.put("EtapaConcurso", etapaConcurso);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadEtapaConcurso(parametros));
				}
			});
		}
		return jbtnAbrirEtapaConcurso;
	}

	public JButton getJbtnAbrirResultadoEtapa() {
		if (jbtnAbrirResultadoEtapa == null) {
			jbtnAbrirResultadoEtapa = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirResultadoEtapa.addActionListener(new ActionListener() {
				// ResultadoEtapa has two parents, so this handler sends EtapaConcurso and
				// Especialidade, not Concurso, plus the selected ResultadoEtapa. The three checks
				// are independent, so any mix of them may reach FrmCadResultadoEtapa.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					ResultadoEtapa resultadoEtapa = null;
					EtapaConcurso etapaConcurso = null;
					Especialidade especialidade = null;
					if (jtxtEtapaConcurso.getText().trim().equals("")) {
						etapaConcurso = null;
					} else {
						if (!jtblEtapaConcurso.getSelectionModel().isSelectionEmpty()) {
							etapaConcurso = etapaConcursoTableModel.getEtapaConcurso(jtblEtapaConcurso.getSelectedRow());
							parametros.put("EtapaConcurso", etapaConcurso);
						}
					}

					if (jtxtEspecialidade.getText().trim().equals("")) {
						especialidade = null;
					} else {
						if (!jtblEspecialidade.getSelectionModel().isSelectionEmpty()) {
							especialidade = especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow());
							parametros.put("Especialidade", especialidade);
						}
					}

					if (jtxtResultadoEtapa.getText().trim().equals("")) {
						resultadoEtapa = null;
					} else {
						if (!jtblResultadoEtapa.getSelectionModel().isSelectionEmpty()) {
							resultadoEtapa = resultadoEtapaTableModel.getResultadoEtapa(jtblResultadoEtapa.getSelectedRow());
							parametros.put("ResultadoEtapa", resultadoEtapa);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadResultadoEtapa(parametros));
				}
			});
		}
		return jbtnAbrirResultadoEtapa;
	}

	public JButton getJbtnAbrirResultadoConcurso() {
		if (jbtnAbrirResultadoConcurso == null) {
			jbtnAbrirResultadoConcurso = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirResultadoConcurso.addActionListener(new ActionListener() {
				// Sends the parent Especialidade and the selected ResultadoConcurso, which matches
				// the parameter that getResultadoConcursoTableModel uses to load that table.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					ResultadoConcurso resultadoConcurso = null;
					Especialidade especialidade = null;
					if (jtxtEspecialidade.getText().trim().equals("")) {
						especialidade = null;
					} else {
						if (!jtblEspecialidade.getSelectionModel().isSelectionEmpty()) {
							especialidade = especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow());
							parametros.put("Especialidade", especialidade);
						}
					}

					if (jtxtResultadoConcurso.getText().trim().equals("")) {
						resultadoConcurso = null;
					} else {
						if (!jtblResultadoConcurso.getSelectionModel().isSelectionEmpty()) {
							resultadoConcurso = resultadoConcursoTableModel.getResultadoConcurso(jtblResultadoConcurso.getSelectedRow());
							parametros.put("ResultadoConcurso", resultadoConcurso);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadResultadoConcurso(parametros));
				}
			});
		}
		return jbtnAbrirResultadoConcurso;
	}

	public JButton getJbtnAbrirDesistenciaPosse() {
		if (jbtnAbrirDesistenciaPosse == null) {
			jbtnAbrirDesistenciaPosse = new JButton(MessagesApplication.getString("PnlConcursoPri.0"));
			jbtnAbrirDesistenciaPosse.addActionListener(new ActionListener() {
				// Sends the parent ResultadoConcurso and the selected DesistenciaPosse, read from
				// desistenciaPosseTableModel through the JTableSorter's selected row.
				public void actionPerformed(ActionEvent e) {
					Hashtable parametros = new Hashtable();
					DesistenciaPosse desistenciaPosse = null;
					ResultadoConcurso resultadoConcurso = null;
					if (jtxtResultadoConcurso.getText().trim().equals("")) {
						resultadoConcurso = null;
					} else {
						if (!jtblResultadoConcurso.getSelectionModel().isSelectionEmpty()) {
							resultadoConcurso = resultadoConcursoTableModel.getResultadoConcurso(jtblResultadoConcurso.getSelectedRow());
							parametros.put("ResultadoConcurso", resultadoConcurso);
						}
					}

					if (jtxtDesistenciaPosse.getText().trim().equals("")) {
						desistenciaPosse = null;
					} else {
						if (!jtblDesistenciaPosse.getSelectionModel().isSelectionEmpty()) {
							desistenciaPosse = desistenciaPosseTableModel.getDesistenciaPosse(jtblDesistenciaPosse.getSelectedRow());
							parametros.put("DesistenciaPosse", desistenciaPosse);
						}
					}
					((FrmConcursoPri) getFrmGeneric()).mudaTela(new FrmCadDesistenciaPosse(parametros));
				}
			});
		}
		return jbtnAbrirDesistenciaPosse;
	}

	/**
	 * Each scroll-pane getter creates its table through the table's getter on first call. For
	 * Concurso this is where the PRI_LIST_CONCURSO load first runs. Every pane asks for 367 by 100
	 * pixels.
	 */
	private JScrollPane getScrlPneTblConcurso() {
		if (scrlPneTblConcurso == null) {
			scrlPneTblConcurso = new JScrollPane();
			scrlPneTblConcurso.setViewportView(getJtblConcurso());
			scrlPneTblConcurso.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblConcurso;
	}

	private JScrollPane getScrlPneTblEspecialidade() {
		if (scrlPneTblEspecialidade == null) {
			scrlPneTblEspecialidade = new JScrollPane();
			scrlPneTblEspecialidade.setViewportView(getJtblEspecialidade());
			scrlPneTblEspecialidade.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEspecialidade;
	}

	private JScrollPane getScrlPneTblEtapaConcurso() {
		if (scrlPneTblEtapaConcurso == null) {
			scrlPneTblEtapaConcurso = new JScrollPane();
			scrlPneTblEtapaConcurso.setViewportView(getJtblEtapaConcurso());
			scrlPneTblEtapaConcurso.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblEtapaConcurso;
	}

	private JScrollPane getScrlPneTblResultadoEtapa() {
		if (scrlPneTblResultadoEtapa == null) {
			scrlPneTblResultadoEtapa = new JScrollPane();
			scrlPneTblResultadoEtapa.setViewportView(getJtblResultadoEtapa());
			scrlPneTblResultadoEtapa.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblResultadoEtapa;
	}

	private JScrollPane getScrlPneTblResultadoConcurso() {
		if (scrlPneTblResultadoConcurso == null) {
			scrlPneTblResultadoConcurso = new JScrollPane();
			scrlPneTblResultadoConcurso.setViewportView(getJtblResultadoConcurso());
			scrlPneTblResultadoConcurso.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblResultadoConcurso;
	}

	private JScrollPane getScrlPneTblDesistenciaPosse() {
		if (scrlPneTblDesistenciaPosse == null) {
			scrlPneTblDesistenciaPosse = new JScrollPane();
			scrlPneTblDesistenciaPosse.setViewportView(getJtblDesistenciaPosse());
			scrlPneTblDesistenciaPosse.setPreferredSize(new Dimension(367, 100));
		}
		return scrlPneTblDesistenciaPosse;
	}

	/**
	 * Lazily loads the Concurso list once and caches the model. It sends no filter parameter. An
	 * empty result is passed to the model as null, and a SfingeScreenException falls back to the
	 * constructor that takes only competenciaAtual, so the screen still opens with an empty table.
	 */
	private ConcursoTableModel getConcursoTableModel() {
		if (concursoTableModel == null) {
			try {
				// executeAction returns a generic result that is cast to the RetornoOK type for
				// this action. getLstConcurso is then called on it without a null check.
				List lstConcurso = ((RetornoOKConcurso) super.executeAction("PRI_LIST_CONCURSO")).getLstConcurso();
				if (lstConcurso.size() == 0) {
					concursoTableModel = new ConcursoTableModel(null, competenciaAtual);
				} else {
					concursoTableModel = new ConcursoTableModel(lstConcurso, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				// Failure path: the exception is swallowed and an empty model is built, so the
				// user sees no rows and no message from this method.
				concursoTableModel = new ConcursoTableModel(competenciaAtual);
			}
		}
		return concursoTableModel;
	}

	/**
	 * Loads the Especialidade rows for the selected Concurso. Precondition: a Concurso row must be
	 * selected, because the id is read from concursoTableModel at jtblConcurso's selected row. It
	 * is only called from populaTblEspecialidade, which the Concurso listener runs after checking
	 * that the selection is not empty.
	 */
	private EspecialidadeTableModel getEspecialidadeTableModel() {
		if (especialidadeTableModel == null) {
			try {
				// The id has to be registered on the base class before executeAction runs, so the
				// action can see it. Swapping these two lines would run the query without the
				// parent id.
				super.addParameter("idConcurso", concursoTableModel.getConcurso(jtblConcurso.getSelectedRow()).getId());
				List lstEspecialidade = ((RetornoOKEspecialidade) super.executeAction("PRI_LIST_ESPECIALIDADE")).getLstEspecialidade();
				if (lstEspecialidade.size() == 0) {
					especialidadeTableModel = new EspecialidadeTableModel(null, competenciaAtual);
				} else {
					especialidadeTableModel = new EspecialidadeTableModel(lstEspecialidade, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				especialidadeTableModel = new EspecialidadeTableModel(competenciaAtual);
			}
		}
		return especialidadeTableModel;
	}

	/**
	 * Same caching and fallback rules as the other loaders. Unlike the Especialidade loader, it
	 * adds no parameter before running PRI_LIST_ETAPA_CONCURSO.
	 */
	private EtapaConcursoTableModel getEtapaConcursoTableModel() {
		if (etapaConcursoTableModel == null) {
			try {
				List lstEtapaConcurso = ((RetornoOKEtapaConcurso) super.executeAction("PRI_LIST_ETAPA_CONCURSO")).getLstEtapaConcurso();
				if (lstEtapaConcurso.size() == 0) {
					etapaConcursoTableModel = new EtapaConcursoTableModel(null, competenciaAtual);
				} else {
					etapaConcursoTableModel = new EtapaConcursoTableModel(lstEtapaConcurso, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				etapaConcursoTableModel = new EtapaConcursoTableModel(competenciaAtual);
			}
		}
		return etapaConcursoTableModel;
	}

	/**
	 * Loads ResultadoConcurso rows for the selected Especialidade, so a row in jtblEspecialidade
	 * must be selected. The Especialidade listener calls this through populaTblResultadoConcurso
	 * only after checking that its selection is not empty.
	 */
	private ResultadoConcursoTableModel getResultadoConcursoTableModel() {
		if (resultadoConcursoTableModel == null) {
			try {
				super.addParameter("idEspecialidade", especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow()).getId());
				List lstResultadoConcurso = ((RetornoOKResultadoConcurso) super.executeAction("PRI_LIST_RESULTADO_CONCURSO")).getLstResultadoConcurso();
				if (lstResultadoConcurso.size() == 0) {
					resultadoConcursoTableModel = new ResultadoConcursoTableModel(null, competenciaAtual);
				} else {
					resultadoConcursoTableModel = new ResultadoConcursoTableModel(lstResultadoConcurso, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				resultadoConcursoTableModel = new ResultadoConcursoTableModel(competenciaAtual);
			}
		}
		return resultadoConcursoTableModel;
	}

	/**
	 * Needs two selections, Especialidade and EtapaConcurso, because both ids are added before the
	 * action runs. populaTblResultadoEtapa only reaches this method when both tables have a
	 * selected row and both key fields are non-blank.
	 */
	private ResultadoEtapaTableModel getResultadoEtapaTableModel() {
		if (resultadoEtapaTableModel == null) {
			try {
				super.addParameter("idEspecialidade", especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow()).getId());
				super.addParameter("idEtapaConcurso", etapaConcursoTableModel.getEtapaConcurso(jtblEtapaConcurso.getSelectedRow()).getId());
				List lstResultadoEtapa = ((RetornoOKResultadoEtapa) super.executeAction("PRI_LIST_RESULTADO_ETAPA")).getLstResultadoEtapa();
				if (lstResultadoEtapa.size() == 0) {
					resultadoEtapaTableModel = new ResultadoEtapaTableModel(null, competenciaAtual);
				} else {
					resultadoEtapaTableModel = new ResultadoEtapaTableModel(lstResultadoEtapa, competenciaAtual);
				}
			} catch (SfingeScreenException e) {
				resultadoEtapaTableModel = new ResultadoEtapaTableModel(competenciaAtual);
			}
		}
		return resultadoEtapaTableModel;
	}

	/**
	 * Loads DesistenciaPosse rows for the selected ResultadoConcurso. Unlike the other models,
	 * these constructors take no competenciaAtual. Empty results become null and failures become
	 * the no-argument model.
	 */
	private DesistenciaPosseTableModel getDesistenciaPosseTableModel() {
		if (desistenciaPosseTableModel == null) {
			try {
				super.addParameter("idResultadoConcurso", resultadoConcursoTableModel.getResultadoConcurso(jtblResultadoConcurso.getSelectedRow()).getId());
				List lstDesistenciaPosse = ((RetornoOKDesistenciaPosse) super.executeAction("PRI_LIST_DESISTENCIA_POSSE")).getLstDesistenciaPosse();
				if (lstDesistenciaPosse.size() == 0) {
					desistenciaPosseTableModel = new DesistenciaPosseTableModel(null);
				} else {
					desistenciaPosseTableModel = new DesistenciaPosseTableModel(lstDesistenciaPosse);
				}
			} catch (SfingeScreenException e) {
				desistenciaPosseTableModel = new DesistenciaPosseTableModel();
			}
		}
		return desistenciaPosseTableModel;
	}

	/**
	 * The only table filled with real data at construction. The others start with empty models and
	 * are filled by the populaTbl methods when a parent row is selected.
	 */
	public JTableCompetencia getJtblConcurso() {
		if (jtblConcurso == null) {
			jtblConcurso = new JTableCompetencia(getConcursoTableModel());

			// Column 0 is left-aligned and column 1 is centred. Both get a preferred width of 500,
			// so they share the width evenly.
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();

			rendere2.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			jtblConcurso.getColumnModel().getColumn(0).setCellRenderer(rendere2);
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblConcurso.getColumnModel().getColumn(1).setCellRenderer(rendere1);

			jtblConcurso.getColumnModel().getColumn(0).setPreferredWidth(500);
			jtblConcurso.getColumnModel().getColumn(1).setPreferredWidth(500);
			// Single selection keeps getSelectedRow unambiguous for the listener and the button
			// handlers.
			jtblConcurso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Selecting a Concurso row starts the whole cascade of reloads. The listener is
			// registered on the selection model, so it stays attached when setModel later replaces
			// the table model.
			jtblConcurso.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// clearSelection and model replacement also fire this listener with an empty
					// selection. The guard stops those events from resetting the screen.
					if (!jtblConcurso.getSelectionModel().isSelectionEmpty()) {
						// Shows the legislation number of the Concurso's legal text, reached
						// through getTextoJuridico(). This non-blank text is what later lets the
						// open buttons include the Concurso.
						jtxtConcurso.setText(concursoTableModel.getConcurso(jtblConcurso.getSelectedRow()).getTextoJuridico().getNumeroLegislacao());
						// Puts the caret at position 0 with nothing highlighted.
						jtxtConcurso.select(0, 0);

						// Order matters here. desativaCampos first empties and disables all five
						// child panels, then the two direct children are reloaded for the new
						// Concurso. ResultadoEtapa, ResultadoConcurso and DesistenciaPosse stay
						// empty until a row is picked in their parent tables.
						desativaCampos();

						populaTblEspecialidade();
						populaTblEtapaConcurso();
					}
				}
			});
		}
		return jtblConcurso;
	}

	public JTableCompetencia getJtblEtapaConcurso() {
		if (jtblEtapaConcurso == null) {
			// Starts with an empty model. populaTblEtapaConcurso installs the loaded rows when a
			// Concurso is chosen.
			jtblEtapaConcurso = new JTableCompetencia(new EtapaConcursoTableModel(competenciaAtual));

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblEtapaConcurso.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblEtapaConcurso.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblEtapaConcurso.getColumnModel().getColumn(0).setPreferredWidth(280);
			jtblEtapaConcurso.getColumnModel().getColumn(1).setPreferredWidth(720);
			jtblEtapaConcurso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Choosing a stage fills the key field with the stage's sequential number and tries to
			// reload ResultadoEtapa. That reload only happens if an Especialidade is also
			// selected.
			jtblEtapaConcurso.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!jtblEtapaConcurso.getSelectionModel().isSelectionEmpty()) {
						jtxtEtapaConcurso.setText(Long.toString(etapaConcursoTableModel.getEtapaConcurso(jtblEtapaConcurso.getSelectedRow()).getNumeroSequencialEtapa()));
						// Unlike the other listeners, this one does not reset the caret with
						// select(0, 0).
						populaTblResultadoEtapa();
					}
				}
			});
		}
		return jtblEtapaConcurso;
	}

	public JTableCompetencia getJtblResultadoEtapa() {
		if (jtblResultadoEtapa == null) {
			// Starts empty and disabled after postInitialize. It only gets data once both of its
			// parents are selected.
			jtblResultadoEtapa = new JTableCompetencia(new ResultadoEtapaTableModel(competenciaAtual));

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblResultadoEtapa.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblResultadoEtapa.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblResultadoEtapa.getColumnModel().getColumn(0).setPreferredWidth(280);
			jtblResultadoEtapa.getColumnModel().getColumn(1).setPreferredWidth(720);
			jtblResultadoEtapa.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblResultadoEtapa.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!jtblResultadoEtapa.getSelectionModel().isSelectionEmpty()) {
						// A leaf table: selecting a row only fills the key field with the
						// classification number, and nothing below it is reloaded.
						jtxtResultadoEtapa.setText(Long.toString(resultadoEtapaTableModel.getResultadoEtapa(jtblResultadoEtapa.getSelectedRow()).getNumeroClassificacaoAprovadoEtapa()));
						jtxtResultadoEtapa.select(0, 0);
					}
				}
			});
		}
		return jtblResultadoEtapa;
	}

	public JTableCompetencia getJtblEspecialidade() {
		if (jtblEspecialidade == null) {
			jtblEspecialidade = new JTableCompetencia(new EspecialidadeTableModel(competenciaAtual));

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblEspecialidade.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblEspecialidade.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			jtblEspecialidade.getColumnModel().getColumn(2).setCellRenderer(rendere1);
			jtblEspecialidade.getColumnModel().getColumn(0).setPreferredWidth(60);
			jtblEspecialidade.getColumnModel().getColumn(1).setPreferredWidth(300);
			jtblEspecialidade.getColumnModel().getColumn(2).setPreferredWidth(640);
			jtblEspecialidade.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblEspecialidade.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!jtblEspecialidade.getSelectionModel().isSelectionEmpty()) {
						// Fills the key field with the Especialidade number, then reloads both
						// tables that depend on Especialidade.
						jtxtEspecialidade.setText(Long.toString(especialidadeTableModel.getEspecialidade(jtblEspecialidade.getSelectedRow()).getNumeroEspecialidade()));
						jtxtEspecialidade.select(0, 0);

						populaTblResultadoConcurso();
						// This succeeds only if an EtapaConcurso is already selected. Otherwise
						// populaTblResultadoEtapa leaves ResultadoEtapa as it was.
						populaTblResultadoEtapa();

						// The ResultadoConcurso selection was just cleared by the reload above, so
						// DesistenciaPosse is emptied and its field and button are disabled. They
						// are enabled again by populaTblDesistenciaPosse when a ResultadoConcurso
						// row is selected.
						getJtblDesistenciaPosse().setModel(new DesistenciaPosseTableModel());
						getJtblDesistenciaPosse().repaint();
						getJtxtDesistenciaPosse().setEnabled(false);
						getJtxtDesistenciaPosse().setText("");
						getJbtnAbrirDesistenciaPosse().setEnabled(false);
					}
				}
			});
		}
		return jtblEspecialidade;
	}

	public JTableCompetencia getJtblResultadoConcurso() {
		if (jtblResultadoConcurso == null) {
			jtblResultadoConcurso = new JTableCompetencia(new ResultadoConcursoTableModel(competenciaAtual));

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblResultadoConcurso.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			jtblResultadoConcurso.getColumnModel().getColumn(1).setCellRenderer(rendere1);
			jtblResultadoConcurso.getColumnModel().getColumn(0).setPreferredWidth(280);
			jtblResultadoConcurso.getColumnModel().getColumn(1).setPreferredWidth(720);
			jtblResultadoConcurso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblResultadoConcurso.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!jtblResultadoConcurso.getSelectionModel().isSelectionEmpty()) {
						// Fills the key field with the value from getNumeroInscricaoAprovado, then
						// reloads DesistenciaPosse for this row.
						jtxtResultadoConcurso.setText(Long.toString(resultadoConcursoTableModel.getResultadoConcurso(jtblResultadoConcurso.getSelectedRow()).getNumeroInscricaoAprovado()));
						jtxtResultadoConcurso.select(0, 0);

						populaTblDesistenciaPosse();
					}
				}
			});
		}
		return jtblResultadoConcurso;
	}

	public JTableSorter getJtblDesistenciaPosse() {
		if (jtblDesistenciaPosse == null) {
			// Starts with the no-argument DesistenciaPosse model. Column 0 is right-aligned.
			jtblDesistenciaPosse = new JTableSorter(new DesistenciaPosseTableModel());

			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblDesistenciaPosse.getColumnModel().getColumn(0).setCellRenderer(rendere1);
			rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			jtblDesistenciaPosse.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDesistenciaPosse.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!jtblDesistenciaPosse.getSelectionModel().isSelectionEmpty()) {
						// A new formatter is built on each event. The pattern gives a two-digit
						// day, a two-digit month and a four-digit year, separated by slashes.
						SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
						jtxtDesistenciaPosse.setText(formatadorData.format(desistenciaPosseTableModel.getDesistenciaPosse(jtblDesistenciaPosse.getSelectedRow()).getDataDesistencia()));
						jtxtDesistenciaPosse.select(0, 0);
					}
				}
			});
		}
		return jtblDesistenciaPosse;
	}

	/**
	 * Reloads the Especialidade table for the selected Concurso and enables its panel.
	 * Precondition: a Concurso row is selected, because getEspecialidadeTableModel reads it.
	 */
	public void populaTblEspecialidade() {
		// Discards the cached model so the getter below runs PRI_LIST_ESPECIALIDADE again instead
		// of returning the previous Concurso's rows.
		especialidadeTableModel = null;
		// Clearing the selection fires the listener with an empty selection, which its guard
		// ignores. So this step does not cascade into ResultadoConcurso or ResultadoEtapa.
		jtblEspecialidade.clearSelection();
		// The loaded model is wrapped in a TableSorter for the view. The field keeps the unwrapped
		// model, and the listener and button read from that field.
		TableSorter sorter = new TableSorter(getEspecialidadeTableModel());
		jtxtEspecialidade.setText("");
		jtxtEspecialidade.setEnabled(true);
		jtblEspecialidade.setEnabled(true);
		jbtnAbrirEspecialidade.setEnabled(true);
		// Renderers and widths are applied after setModel, because a JTable that auto-creates its
		// columns rebuilds its column model when given a new model. Settings made before this line
		// would be lost.
		jtblEspecialidade.setModel(sorter);

		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere2 = new DefaultTableCellRenderer();

		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		rendere2.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);

		jtblEspecialidade.getColumnModel().getColumn(0).setCellRenderer(rendere1);
		jtblEspecialidade.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblEspecialidade.getColumnModel().getColumn(2).setCellRenderer(rendere2);

		// These widths (150, 300, 550) replace the ones set when the table was created (60, 300,
		// 640). The sum stays 1000, so the columns keep the same total proportion.
		jtblEspecialidade.getColumnModel().getColumn(0).setPreferredWidth(150);
		jtblEspecialidade.getColumnModel().getColumn(1).setPreferredWidth(300);
		jtblEspecialidade.getColumnModel().getColumn(2).setPreferredWidth(550);

		jtblEspecialidade.repaint();
	}

	/**
	 * Reloads the EtapaConcurso table and enables its panel, following the same steps as
	 * populaTblEspecialidade. Column 0 is right-aligned and column 1 left-aligned, with widths 280
	 * and 720.
	 */
	public void populaTblEtapaConcurso() {
		etapaConcursoTableModel = null;
		jtblEtapaConcurso.clearSelection();
		TableSorter sorter = new TableSorter(getEtapaConcursoTableModel());
		jtxtEtapaConcurso.setText("");
		jtxtEtapaConcurso.setEnabled(true);
		jtblEtapaConcurso.setEnabled(true);
		jbtnAbrirEtapaConcurso.setEnabled(true);
		jtblEtapaConcurso.setModel(sorter);

		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

		rendere.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		jtblEtapaConcurso.getColumnModel().getColumn(0).setCellRenderer(rendere);
		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
		jtblEtapaConcurso.getColumnModel().getColumn(1).setCellRenderer(rendere1);
		jtblEtapaConcurso.getColumnModel().getColumn(0).setPreferredWidth(280);
		jtblEtapaConcurso.getColumnModel().getColumn(1).setPreferredWidth(720);

		jtblEtapaConcurso.repaint();
	}

	/**
	 * Reloads ResultadoConcurso for the selected Especialidade and enables its panel. Both columns
	 * are right-aligned, with widths 280 and 720.
	 */
	public void populaTblResultadoConcurso() {
		resultadoConcursoTableModel = null;
		jtblResultadoConcurso.clearSelection();
		TableSorter sorter = new TableSorter(getResultadoConcursoTableModel());
		jtxtResultadoConcurso.setText("");
		jtxtResultadoConcurso.setEnabled(true);
		jtblResultadoConcurso.setEnabled(true);
		jbtnAbrirResultadoConcurso.setEnabled(true);
		jtblResultadoConcurso.setModel(sorter);

		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();

		rendere.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		jtblResultadoConcurso.getColumnModel().getColumn(0).setCellRenderer(rendere);
		jtblResultadoConcurso.getColumnModel().getColumn(1).setCellRenderer(rendere);
		jtblResultadoConcurso.getColumnModel().getColumn(0).setPreferredWidth(280);
		jtblResultadoConcurso.getColumnModel().getColumn(1).setPreferredWidth(720);

		jtblResultadoConcurso.repaint();
	}

	/**
	 * Called from both the Especialidade and the EtapaConcurso listeners, so whichever parent is
	 * chosen second triggers the actual load.
	 */
	public void populaTblResultadoEtapa() {
		// Both parent keys must be filled and both parent rows selected. Otherwise the table keeps
		// its current content and the load is not attempted.
		if (!jtxtEspecialidade.getText().trim().equals("") && !jtxtEtapaConcurso.getText().trim().equals("")
				&& !jtblEspecialidade.getSelectionModel().isSelectionEmpty() && !jtblEtapaConcurso.getSelectionModel().isSelectionEmpty()) {
			// From here on the steps match the other populaTbl methods: drop the cached model,
			// clear the selection, load and wrap it, reset and enable the field, button and table,
			// then reapply the renderers after setModel.
			resultadoEtapaTableModel = null;
			jtblResultadoEtapa.clearSelection();
			TableSorter sorter = new TableSorter(getResultadoEtapaTableModel());
			jtxtResultadoEtapa.setText("");
			jtxtResultadoEtapa.setEnabled(true);
			jtblResultadoEtapa.setEnabled(true);
			jbtnAbrirResultadoEtapa.setEnabled(true);
			jtblResultadoEtapa.setModel(sorter);

			DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
			DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

			rendere.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			jtblResultadoEtapa.getColumnModel().getColumn(0).setCellRenderer(rendere);
			jtblResultadoEtapa.getColumnModel().getColumn(1).setCellRenderer(rendere);
			jtblResultadoEtapa.getColumnModel().getColumn(0).setPreferredWidth(280);
			jtblResultadoEtapa.getColumnModel().getColumn(1).setPreferredWidth(720);

			jtblResultadoEtapa.repaint();
		}
	}

	/**
	 * Reloads DesistenciaPosse for the selected ResultadoConcurso and re-enables the field, table
	 * and button that the Especialidade listener had disabled.
	 */
	public void populaTblDesistenciaPosse() {
		desistenciaPosseTableModel = null;
		jtblDesistenciaPosse.clearSelection();
		TableSorter sorter = new TableSorter(getDesistenciaPosseTableModel());
		jtxtDesistenciaPosse.setText("");
		jtxtDesistenciaPosse.setEnabled(true);
		jtblDesistenciaPosse.setEnabled(true);
		jbtnAbrirDesistenciaPosse.setEnabled(true);
		jtblDesistenciaPosse.setModel(sorter);

		DefaultTableCellRenderer rendere = new DefaultTableCellRenderer();
		DefaultTableCellRenderer rendere1 = new DefaultTableCellRenderer();

		rendere.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
		jtblDesistenciaPosse.getColumnModel().getColumn(0).setCellRenderer(rendere);
		// Only column 0 receives a renderer. rendere1 is configured but not attached to any
		// column.
		rendere1.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);

		jtblDesistenciaPosse.repaint();
	}

	/**
	 * Called by the framework after construction. It empties and disables every dependent panel,
	 * so only the Concurso panel can be used until a Concurso row is selected.
	 */
	@Override
	public void postInitialize() {
		desativaCampos();
	}

	/**
	 * Resets the five child panels. For each one it disables the field, button and table, clears
	 * the text, and swaps in an empty model so old rows disappear. It dereferences the component
	 * fields directly, so it relies on the constructor having already built them.
	 */
	public void desativaCampos() {

		jtxtEspecialidade.setEnabled(false);
		jbtnAbrirEspecialidade.setEnabled(false);
		jtblEspecialidade.setEnabled(false);
		jtxtEspecialidade.setText("");
		if (jtblEspecialidade != null) {
			// The fresh model holds no rows. The table's selection listener stays attached because
			// it is registered on the selection model, which setModel keeps.
			jtblEspecialidade.setModel(new EspecialidadeTableModel(competenciaAtual));
			jtblEspecialidade.repaint();
		}

		jtxtEtapaConcurso.setEnabled(false);
		jtxtEtapaConcurso.setText("");
		jbtnAbrirEtapaConcurso.setEnabled(false);
		jtblEtapaConcurso.setEnabled(false);
		if (jtblEtapaConcurso != null) {
			jtblEtapaConcurso.setModel(new EtapaConcursoTableModel(competenciaAtual));
			jtblEtapaConcurso.repaint();
		}

		jtxtResultadoEtapa.setEnabled(false);
		jtxtResultadoEtapa.setText("");
		jbtnAbrirResultadoEtapa.setEnabled(false);
		jtblResultadoEtapa.setEnabled(false);
		if (jtblResultadoEtapa != null) {
			jtblResultadoEtapa.setModel(new ResultadoEtapaTableModel(competenciaAtual));
			jtblResultadoEtapa.repaint();
		}

		jtxtResultadoConcurso.setEnabled(false);
		jtxtResultadoConcurso.setText("");
		jbtnAbrirResultadoConcurso.setEnabled(false);
		jtblResultadoConcurso.setEnabled(false);
		if (jtblResultadoConcurso != null) {
			jtblResultadoConcurso.setModel(new ResultadoConcursoTableModel(competenciaAtual));
			jtblResultadoConcurso.repaint();
		}

		jtxtDesistenciaPosse.setEnabled(false);
		jtxtDesistenciaPosse.setText("");
		jbtnAbrirDesistenciaPosse.setEnabled(false);
		jtblDesistenciaPosse.setEnabled(false);
		if (jtblDesistenciaPosse != null) {
			jtblDesistenciaPosse.setModel(new DesistenciaPosseTableModel());
			jtblDesistenciaPosse.repaint();
		}
	}

	/**
	 * This panel provides no GenericPnlInit. The no-op overrides below are likewise unused here,
	 * because state and editing are handled by the selection listeners and the separate
	 * registration forms.
	 */
	@Override
	public GenericPnlInit getPnlInnerInit() {
		return null;
	}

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

	/**
	 * Copies grid position, span and weights into the shared constraints object. Fill and anchor
	 * are left unchanged, so callers set them after each call. For example, buildConstraints(gbc,
	 * 0, 1, 2, 1, 100, 80) places a component at column 0, row 1, spanning two columns, with
	 * weights 100 and 80.
	 */
	void buildConstraints(final GridBagConstraints gbc, final int gx, final int gy, final int gw, final int gh, final int wx, final int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}

	/**
	 * Overrides Container.removeAll to tear down the whole screen. It first removes this panel's
	 * own children, then strips listeners and children from every sub-panel, field, button, table
	 * and scroll pane. The getters return the cached instances, since construction built them all,
	 * so no new data load runs here.
	 */
	public void removeAll() {
		super.removeAll();

		SwingUtils.removeAllListeners(getPnlTabelas());
		SwingUtils.removeAllListeners(getPnlContent());
		SwingUtils.removeAllListeners(getPnlConcurso());
		SwingUtils.removeAllListeners(getPnlEspecialidade());
		SwingUtils.removeAllListeners(getPnlEtapaConcurso());
		SwingUtils.removeAllListeners(getPnlResultadoEtapa());
		SwingUtils.removeAllListeners(getPnlResultadoConcurso());
		SwingUtils.removeAllListeners(getPnlDesistenciaPosse());
		getPnlTabelas().removeAll();
		getPnlContent().removeAll();
		getPnlConcurso().removeAll();
		getPnlEspecialidade().removeAll();
		getPnlResultadoEtapa().removeAll();
		getPnlResultadoConcurso().removeAll();
		getPnlDesistenciaPosse().removeAll();
		getPnlEtapaConcurso().removeAll();

		SwingUtils.removeAllListeners(getJtxtConcurso());
		SwingUtils.removeAllListeners(getJtxtEspecialidade());
		SwingUtils.removeAllListeners(getJtxtEtapaConcurso());
		SwingUtils.removeAllListeners(getJtxtResultadoEtapa());
		SwingUtils.removeAllListeners(getJtxtResultadoConcurso());
		SwingUtils.removeAllListeners(getJtxtDesistenciaPosse());
		getJtxtConcurso().removeAll();
		getJtxtEspecialidade().removeAll();
		getJtxtEtapaConcurso().removeAll();
		getJtxtResultadoEtapa().removeAll();
		getJtxtResultadoConcurso().removeAll();
		getJtxtDesistenciaPosse().removeAll();

		SwingUtils.removeAllListeners(getJbtnAbrirConcurso());
		SwingUtils.removeAllListeners(getJbtnAbrirEspecialidade());
		SwingUtils.removeAllListeners(getJbtnAbrirEtapaConcurso());
		SwingUtils.removeAllListeners(getJbtnAbrirResultadoEtapa());
		SwingUtils.removeAllListeners(getJbtnAbrirResultadoConcurso());
		SwingUtils.removeAllListeners(getJbtnAbrirDesistenciaPosse());
		getJbtnAbrirConcurso().removeAll();
		getJbtnAbrirEspecialidade().removeAll();
		getJbtnAbrirEtapaConcurso().removeAll();
		getJbtnAbrirResultadoEtapa().removeAll();
		getJbtnAbrirResultadoConcurso().removeAll();
		getJbtnAbrirDesistenciaPosse().removeAll();

		// Stripping the table listeners includes the selection-driven cascade, so table events
		// after this point no longer reload anything.
		SwingUtils.removeAllListeners(getJtblConcurso());
		SwingUtils.removeAllListeners(getJtblEspecialidade());
		SwingUtils.removeAllListeners(getJtblEtapaConcurso());
		SwingUtils.removeAllListeners(getJtblResultadoEtapa());
		SwingUtils.removeAllListeners(getJtblResultadoConcurso());
		SwingUtils.removeAllListeners(getJtblDesistenciaPosse());
		getJtblConcurso().removeAll();
		getJtblEspecialidade().removeAll();
		getJtblEtapaConcurso().removeAll();
		getJtblResultadoEtapa().removeAll();
		getJtblResultadoConcurso().removeAll();
		getJtblDesistenciaPosse().removeAll();

		SwingUtils.removeAllListeners(getScrlPneTblConcurso());
		SwingUtils.removeAllListeners(getScrlPneTblEspecialidade());
		SwingUtils.removeAllListeners(getScrlPneTblEtapaConcurso());
		SwingUtils.removeAllListeners(getScrlPneTblResultadoEtapa());
		SwingUtils.removeAllListeners(getScrlPneTblResultadoConcurso());
		SwingUtils.removeAllListeners(getScrlPneTblDesistenciaPosse());
		getScrlPneTblConcurso().removeAll();
		getScrlPneTblEspecialidade().removeAll();
		getScrlPneTblEtapaConcurso().removeAll();
		getScrlPneTblResultadoEtapa().removeAll();
		getScrlPneTblResultadoConcurso().removeAll();
		getScrlPneTblDesistenciaPosse().removeAll();

		// Emptying each viewport detaches the table from its scroll pane. The JScrollPane
		// removeAll above is a separate step.
		getScrlPneTblConcurso().getViewport().removeAll();
		getScrlPneTblEspecialidade().getViewport().removeAll();
		getScrlPneTblEtapaConcurso().getViewport().removeAll();
		getScrlPneTblResultadoEtapa().getViewport().removeAll();
		getScrlPneTblResultadoConcurso().getViewport().removeAll();
		getScrlPneTblDesistenciaPosse().getViewport().removeAll();
	}

	/**
	 * Returns the competence number captured at construction, the same value passed to the table
	 * models.
	 */
	public long getCompetenciaAtual() {
		return competenciaAtual;
	}

}
