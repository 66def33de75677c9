/*
 * Builds a scrollable Swing form for one Servidor record and converts between that record and the
 * form's fields. The constructor chooses between a new record and an existing one, and it lays out
 * every field through lazily created getters. postInitialize then calls carregaDados, which fills
 * the fields from the record or clears them. Sex is picked through a list button whose LIST_SEXO
 * command comes back through recieveObjectFromTable and deselectObjectFromTable, which keep idSexo
 * and descricaoSexo in step with the read-only sex field. getServidor reads the fields back into a
 * reused Servidor, maps blank inputs to null or 0, and validates the result; removeAll detaches
 * listeners and children on teardown.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.Sexo;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * clearFields, carregaDados, getDescSexo and pocisionaFocusPosErro use the component fields
 * directly rather than their getters, so they depend on the constructor having already built the
 * whole layout.
 */
public class PnlCadServidor extends PnlInner {

	/**
	 * Mask installed on the CPF field; each '#' accepts one digit, and unfilled positions show the
	 * default space placeholder around the fixed dots and dash.
	 */
	private MaskFormatter formato;

	private JPanel jPanel = null;
	private JPanel pnlCadastro = null;
	private JTextField jtxtNumeroMatricula = null;
	private JTextArea jtxaNomeServidor = null;
	private JScrollPane jscpNomeServidor = null;
	private JTextArea jtxaNomeMae = null;
	private JScrollPane jscpNomeMae = null;
	private JTextArea jtxaNomePai = null;
	private JScrollPane jscpNomePai = null;
	private JTextField jtxtSexo = null;
	private PnlDateChooser pnlDataNascimento = null;
	private JFormattedTextField jtxtNumCPF = null;
	private JTextField jtxtNumRG = null;
	private JTextField jtxtNumTituloEleitoral = null;
	private JTextField jtxtNumReservista = null;
	private JNumberTextField jtxtNumPIS = null;
	private JButtonListSelection jbtnSexo = null;
	/**
	 * Id of the chosen Sexo, where 0 means none. recieveObjectFromTable and carregaDados set it,
	 * clearFields and deselectObjectFromTable reset it, and getServidor copies it into the record
	 * it builds.
	 */
	private long idSexo = 0L;
	/**
	 * Either the record given to the constructor or a fresh one, so it is never null after
	 * construction. carregaDados reads everything from it, while getServidor takes only its id.
	 */
	public Servidor servidor = null;
	/**
	 * Description that matches idSexo, kept next to it so getServidor can pass both the id and the
	 * text.
	 */
	private String descricaoSexo = "";
	/**
	 * Public value copied unchanged into dtCompetencia of the Servidor that getServidor builds.
	 */
	public String strDataCompetencia = "";
	/**
	 * True only when the constructor received an existing Servidor; it is the last argument given
	 * to GenericPnlInit.
	 */
	private boolean isAlterar;
	/**
	 * Output of getServidor, created on its first call and reused after that, so every call
	 * returns the same instance with its fields overwritten.
	 */
	private Servidor serv = null;
	private JScrollPane scrollPanel = null;
	public String strNomeTela = "";

	/**
	 * A null argument starts a new, empty record with isAlterar false. Any other argument is
	 * edited in place. initialize runs here, so all components exist before postInitialize or any
	 * other method touches them.
	 */
	public PnlCadServidor(FrmGeneric frmGeneric, Servidor servidor) {
		super(frmGeneric);
		if (servidor == null) {
			this.servidor = new Servidor();
			isAlterar = false;
		} else {
			this.servidor = servidor;
			isAlterar = true;
		}
		initialize();
	}

	private void initialize() {
		this.add(getJScrollPanel(), null);
	}

	/**
	 * Fills the form only after construction, because carregaDados writes into components that
	 * initialize has already created.
	 */
	public void postInitialize() {
		carregaDados();
	}

	/**
	 * Passes six flags and six command names to GenericPnlInit. The fourth flag is false and the
	 * fourth command name is empty. The last argument, isAlterar, reflects whether an existing
	 * record was supplied.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true,
				"INCLUIR_SERVIDOR", "ALTERAR_SERVIDOR", "EXCLUIR_SERVIDOR", "",
				"CANCELAR_SERVIDOR", "NOVO_SERVIDOR", isAlterar);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Empties every input, including the date chooser's text child, and sets idSexo back to none.
	 * It then re-enables the registration number field, which carregaDados disables when editing,
	 * and gives that field focus.
	 */
	public void clearFields() {
		((JTextField) pnlDataNascimento.getComponent(0)).setText("");
		this.getJtxaNomeMae().setText("");
		this.getJtxaNomePai().setText("");
		jtxaNomeServidor.setText("");
		jtxtNumCPF.setText("");
		jtxtNumeroMatricula.setText("");
		jtxtNumPIS.setText("");
		jtxtNumReservista.setText("");
		jtxtNumRG.setText("");
		jtxtNumTituloEleitoral.setText("");
		jtxtSexo.setText("");
		idSexo = 0L;
		jtxtNumeroMatricula.setEnabled(true);
		jtxtNumeroMatricula.requestFocus();
	}

	/**
	 * Only the LIST_SEXO command is handled, and the object is cast to Sexo. Its description fills
	 * the read-only sex field, while its id and description are kept for getServidor. Any other
	 * command is ignored.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		if (command.equals("LIST_SEXO")) {
			this.getTxtSexo().setText(((Sexo) listTableObject).getDescricaoSexo());
			idSexo = ((Sexo) listTableObject).getId();
			descricaoSexo = ((Sexo) listTableObject).getDescricaoSexo();
		}
	}

	/**
	 * Undoes a LIST_SEXO selection: it clears the field, sets the id back to 0 and empties the
	 * description, so getServidor then sends a Sexo with id 0.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_SEXO")) {
			this.getTxtSexo().setText("");
			idSexo = 0L;
			descricaoSexo = "";
		}
	}

	/**
	 * Scrolls vertically only; the horizontal bar is never shown, so the form's width is not
	 * scrollable.
	 */
	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			scrollPanel = new JScrollPane(getJPanel(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPanel;
	}

	/**
	 * Outer GridBagLayout panel holding only pnlCadastro with default constraints, so the form
	 * keeps its preferred size inside the scroll pane instead of stretching.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getPnlCadastro());
		}
		return jPanel;
	}

	/**
	 * Lays the form out as rows 0 to 10, with labels in column 0 and inputs starting in column 1.
	 * Most inputs span two columns; the sex field and its search button share row 2 in columns 1
	 * and 2. Label texts come from MessagesApplication keys.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			JLabel jlblNumeroMatricula = new JLabel(MessagesApplication.getString("PnlCadServidor.1"));
			JLabel jlblNomeServidor = new JLabel(MessagesApplication.getString("PnlCadServidor.2"));
			JLabel jlblSexo = new JLabel(MessagesApplication.getString("PnlCadServidor.3"));
			JLabel jlblDataNascimento = new JLabel(MessagesApplication.getString("PnlCadServidor.5"));
			JLabel jlblNomeMae = new JLabel(MessagesApplication.getString("PnlCadServidor.6"));
			JLabel jlblNomePai = new JLabel(MessagesApplication.getString("PnlCadServidor.7"));
			JLabel jlblCPF = new JLabel(MessagesApplication.getString("PnlCadServidor.8"));
			JLabel jlblRG = new JLabel(MessagesApplication.getString("PnlCadServidor.9"));
			JLabel jlblTituloEleitoral = new JLabel(MessagesApplication.getString("PnlCadServidor.10"));
			JLabel jlblCertReservista = new JLabel(MessagesApplication.getString("PnlCadServidor.11"));
			JLabel jlblPIS = new JLabel(MessagesApplication.getString("PnlCadServidor.12"));

			// A single constraints object is reused for every add. GridBagLayout keeps its own
			// copy on each add, so any property not reassigned carries over from the component
			// added just before.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroMatricula, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumeroMatricula(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNomeServidor, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJscpjNomeServidor(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblSexo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtSexo(), gridBagConstraints);

			// gridwidth is not set here and stays 1 from the sex field, so the button sits alone
			// in column 2.
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJbtnSexo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataNascimento, gridBagConstraints);

			// The date chooser gets zero insets, and its gridwidth stays 1, inherited from the
			// label before it.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlCadastro.add(getPnlDataNascimento(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCPF, gridBagConstraints);

			// anchor is not reassigned here and stays WEST from the label; the same applies to the
			// father name area at row 10.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumCPF(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblRG, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumRG(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTituloEleitoral, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumTituloEleitoral(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCertReservista, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumReservista(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblPIS, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumPIS(), gridBagConstraints);

			// The mother and father name areas go in rows 9 and 10, below PIS, even though their
			// labels were created with the others above.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNomeMae, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJscpjNomeMae(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNomePai, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJscpjNomePai(), gridBagConstraints);
		}

		return pnlCadastro;
	}

	/**
	 * carregaDados disables this field when an existing record is loaded, and clearFields enables
	 * it again.
	 */
	private JTextField getTxtNumeroMatricula() {
		if (jtxtNumeroMatricula == null) {
			jtxtNumeroMatricula = new JLengthTextField(16);
			jtxtNumeroMatricula.setEnabled(true);
			jtxtNumeroMatricula.setPreferredSize(new java.awt.Dimension(120, 20));
			jtxtNumeroMatricula.setText("");
		}
		return jtxtNumeroMatricula;
	}
	/**
	 * Returns the text untrimmed; getServidor trims it and stores null when the result is empty.
	 */
	public String getNumeroMatricula() {
		return this.getTxtNumeroMatricula().getText();
	}

	/**
	 * Wrapping two-row, 46-column area, the same shape as the mother and father areas. It is
	 * placed in a scroll pane with an always-visible vertical bar and no horizontal bar.
	 */
	public JTextArea getJtxaNomeServidor() {
		if (jtxaNomeServidor == null) {
			jtxaNomeServidor = new JLengthTextArea(100);
			jtxaNomeServidor.setRows(2);
			jtxaNomeServidor.setColumns(46);
			jtxaNomeServidor.setText("");
			jtxaNomeServidor.setEditable(true);
			jtxaNomeServidor.setLineWrap(true);
		}
		return jtxaNomeServidor;
	}

	private JScrollPane getJscpjNomeServidor() {
		if (jscpNomeServidor == null) {
			jscpNomeServidor = new JScrollPaneTab(getJtxaNomeServidor(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		}
		return jscpNomeServidor;
	}

	/**
	 * Disabled, so its text can only come from a LIST_SEXO selection or from getDescSexo, never
	 * from typing.
	 */
	private JTextField getTxtSexo() {
		if (jtxtSexo == null) {
			jtxtSexo = new JTextField();
			jtxtSexo.setEnabled(false);
			jtxtSexo.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtSexo.setText("");
		}
		return jtxtSexo;
	}

	public String getSexo() {
		return this.getTxtSexo().getText();
	}

	/**
	 * Child 0 is made unfocusable, so keyboard focus for the date goes elsewhere.
	 * pocisionaFocusPosErro casts child 1 to JButton and focuses it.
	 */
	public PnlDateChooser getPnlDataNascimento() {
		if (pnlDataNascimento == null) {
			pnlDataNascimento = new PnlDateChooser();
			pnlDataNascimento.getComponent(0).setFocusable(false);
		}
		return pnlDataNascimento;
	}

	public JTextArea getJtxaNomeMae() {
		if (jtxaNomeMae == null) {
			jtxaNomeMae = new JLengthTextArea(100);
			jtxaNomeMae.setRows(2);
			jtxaNomeMae.setColumns(46);
			jtxaNomeMae.setText("");
			jtxaNomeMae.setEditable(true);
			jtxaNomeMae.setLineWrap(true);
		}
		return jtxaNomeMae;
	}

	private JScrollPane getJscpjNomeMae() {
		if (jscpNomeMae == null) {
			jscpNomeMae = new JScrollPaneTab(this.getJtxaNomeMae(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpNomeMae;
	}

	public JTextArea getJtxaNomePai() {
		if (jtxaNomePai == null) {
			jtxaNomePai = new JLengthTextArea(100);
			jtxaNomePai.setRows(2);
			jtxaNomePai.setColumns(46);
			jtxaNomePai.setText("");
			jtxaNomePai.setEditable(true);
			jtxaNomePai.setLineWrap(true);
		}
		return jtxaNomePai;
	}

	private JScrollPane getJscpjNomePai() {
		if (jscpNomePai == null) {
			jscpNomePai = new JScrollPaneTab(getJtxaNomePai(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpNomePai;
	}

	/**
	 * The mask is built and installed on first use; a ParseException from the MaskFormatter
	 * constructor is caught and ignored.
	 */
	private JFormattedTextField getTxtNumCPF() {
		if (jtxtNumCPF == null) {
			try {
				formato = new MaskFormatter("###.###.###-##");
			} catch (ParseException ex) {
			}
			jtxtNumCPF = new JFormattedTextField();
			formato.install(jtxtNumCPF);
			jtxtNumCPF.setEnabled(true);
			jtxtNumCPF.setPreferredSize(new java.awt.Dimension(120, 20));
			jtxtNumCPF.setText("");
		}
		return jtxtNumCPF;
	}

	/**
	 * For an untouched field the masked text is "   .   .   -  ", which trims to ".   .   -".
	 * getServidor treats exactly that string as no CPF.
	 */
	public String getNumCPF() {
		return this.getTxtNumCPF().getText().trim();
	}

	private JTextField getTxtNumRG() {
		if (jtxtNumRG == null) {
			jtxtNumRG = new JLengthTextField(16);
			jtxtNumRG.setEnabled(true);
			jtxtNumRG.setPreferredSize(new java.awt.Dimension(120, 20));
			jtxtNumRG.setText("");
		}
		return jtxtNumRG;
	}

	/**
	 * Trimmed text; getServidor compares it with the empty CPF mask pattern before storing it.
	 */
	public String getNumRG() {
		return this.getTxtNumRG().getText().trim();
	}

	private JTextField getTxtNumTituloEleitoral() {
		if (jtxtNumTituloEleitoral == null) {
			jtxtNumTituloEleitoral = new JLengthTextField(16);
			jtxtNumTituloEleitoral.setEnabled(true);
			jtxtNumTituloEleitoral.setPreferredSize(new java.awt.Dimension(120,20));
			jtxtNumTituloEleitoral.setText("");
		}
		return jtxtNumTituloEleitoral;
	}

	/**
	 * Trimmed text; getServidor treats a lone "/" as no voter title.
	 */
	public String getNumTituloEleitoral() {
		return getTxtNumTituloEleitoral().getText().trim();
	}

	private JTextField getTxtNumReservista() {
		if (jtxtNumReservista == null) {
			jtxtNumReservista = new JLengthTextField(16);
			jtxtNumReservista.setEnabled(true);
			jtxtNumReservista.setPreferredSize(new java.awt.Dimension(120, 20));
			jtxtNumReservista.setText("");
		}
		return jtxtNumReservista;
	}
	/**
	 * Returns untrimmed text; getServidor trims it and stores null when it is blank.
	 */
	public String getNumReservista() {
		return this.getTxtNumReservista().getText();
	}

	/**
	 * Left-aligned numeric field. getServidor parses its trimmed text with Long.parseLong, and
	 * carregaDados writes stored values back in plain decimal.
	 */
	private JNumberTextField getTxtNumPIS() {
		if (jtxtNumPIS == null) {
			jtxtNumPIS = new JNumberTextField(5, 11);
			jtxtNumPIS.setEnabled(true);
			jtxtNumPIS.setPreferredSize(new java.awt.Dimension(120, 20));
			jtxtNumPIS.setHorizontalAlignment(JNumberTextField.LEFT);
			jtxtNumPIS.setText("");
		}
		return jtxtNumPIS;
	}

	public String getNumPIS() {
		return this.getTxtNumPIS().getText();
	}

	/**
	 * The button fires the LIST_SEXO command, which is the one recieveObjectFromTable and
	 * deselectObjectFromTable react to.
	 */
	private JButtonListSelection getJbtnSexo() {
		if (jbtnSexo == null) {
			jbtnSexo = new JButtonListSelection(getListRequiredActionListener(),"Pesquisa Sexo", "LIST_SEXO");
		}
		return jbtnSexo;
	}

	/**
	 * Both values come from getCompetenciaLiberada, which is called twice. The returned string is
	 * the competence's final date formatted by Util.formataDataAAAAMMDD, and carregaDados
	 * registers it as the dataCompetencia parameter.
	 */
	public String getDataCompetencia() throws SfingeValidateException {
		String strData = "";
		// pega a competencia para alterar
		long competencia = getCompetenciaLiberada().getNumeroCompetencia();
		String strCompetencia = Long.toString(competencia);

		// pega o final da competencia e formata como AAAAMMDD
		strData = Util.formataDataAAAAMMDD(getCompetenciaLiberada().getFinalCompetencia());

		return strData;
	}

	/**
	 * Moves focus to the input linked to each recognised error code: 3013 to the registration
	 * number, 3014 to child 0 of the sex button, 3016 to the date chooser's button and 3017 to the
	 * reservist field. Any other code leaves focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 3013) {
			this.jtxtNumeroMatricula.requestFocus();
		}
		if (codigoErro == 3014) {
			jbtnSexo.getComponent(0).requestFocus();
		}
		if (codigoErro == 3016) {
			((JButton) pnlDataNascimento.getComponent(1)).requestFocus();
		}
		if (codigoErro == 3017) {
			jtxtNumReservista.requestFocus();
		}
	}

	/**
	 * Runs the LIST_SEXO action, copies its results into a list and searches it for the given id.
	 * The first match fills the sex field and descricaoSexo. Without a match, or if the action
	 * throws SfingeScreenException (which is swallowed), both stay unchanged. idSexo itself is not
	 * set here.
	 */
	public void getDescSexo(long identificador) {
		// busca a descricao do sexo a partir do id
		List list = new ArrayList();

		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK) executeAction("LIST_SEXO");

			for (Iterator it = retorno.getListResults().iterator(); it.hasNext();) {
				list.add(it.next());
			}

			for (int i = 0; i < list.size(); i++) {
				if (((Sexo) list.get(i)).getId() == identificador) {
					jtxtSexo.setText(((Sexo) list.get(i)).getDescricaoSexo());
					descricaoSexo = ((Sexo) list.get(i)).getDescricaoSexo();
					// Setting i to the list size ends the loop, so only the first matching id is
					// used.
					i = list.size();
				}
			}
		} catch (SfingeScreenException see) {
		}
	}

	/**
	 * Fills every field from servidor when its id is non-zero, trimming text and showing null
	 * strings as empty. An id of 0 clears the form instead. In both cases removal is enabled at
	 * the end.
	 */
	public void carregaDados() {
		if (servidor != null) {
			if (servidor.getId() != 0L) {
				// The competence date is registered before the fields are filled. If validation
				// fails, the stack trace is printed and loading carries on without that parameter.
				try {
					this.addParameter("dataCompetencia", getDataCompetencia());
				} catch (SfingeValidateException ex) {
					ex.printStackTrace();
				}

				jtxtNumeroMatricula.setText(servidor.getNumeroMatricula().trim());

				if (servidor.getNomeServidor() != null) {
					this.getJtxaNomeServidor().setText(servidor.getNomeServidor().trim());
				} else {
					this.getJtxaNomeServidor().setText("");
				}

				// Places the caret at offset 0, so the wrapped name area shows its first line
				// rather than the position setText left it at.
				this.getJtxaNomeServidor().select(0, 0);
				pnlDataNascimento.setDate(servidor.getDataNascimento());

				if (servidor.getNomeMae() != null) {
					this.getJtxaNomeMae().setText(servidor.getNomeMae().trim());
				} else {
					this.getJtxaNomeMae().setText("");
				}

				if (servidor.getNomePai() != null) {
					this.getJtxaNomePai().setText(servidor.getNomePai().trim());
				} else {
					this.getJtxaNomePai().setText("");
				}

				// A CPF of 0 or less leaves the field empty; 0 is what getServidor stores for an
				// untouched mask, so a blank CPF survives a load-and-save cycle.
				if (servidor.getNumeroCpf() > 0) {
					jtxtNumCPF.setText(Util.pegaValorNumericoCPF(servidor.getNumeroCpf()).trim());
				} else {
					jtxtNumCPF.setText("");
				}

				if (servidor.getNumeroRegistroGeral() != null) {
					jtxtNumRG.setText(servidor.getNumeroRegistroGeral().trim());
				} else {
					jtxtNumRG.setText("");
				}

				if (servidor.getNumeroTituloEleitoral() != null) {
					jtxtNumTituloEleitoral.setText(servidor.getNumeroTituloEleitoral().trim());
				} else {
					jtxtNumTituloEleitoral.setText("");
				}

				if (servidor.getNumeroCertificadoReservista() != null) {
					jtxtNumReservista.setText(servidor.getNumeroCertificadoReservista().trim());
				} else {
					jtxtNumReservista.setText("");
				}

				// A PIS of 0 or less shows as empty, mirroring getServidor, which stores 0 for a
				// blank PIS field.
				if (servidor.getNumeroPisPasep() > 0) {
					jtxtNumPIS.setText(Long.toString(servidor.getNumeroPisPasep()).trim());
				} else {
					jtxtNumPIS.setText("");
				}

				// The id is taken from the record, and the description is then looked up through
				// getDescSexo, which needs a LIST_SEXO round trip.
				idSexo = servidor.getIdentificadorSexo().getId();
				getDescSexo(idSexo);
				// The registration number cannot be changed while editing an existing record.
				this.jtxtNumeroMatricula.setEnabled(false);
			} else {
				clearFields();
			}
		}
		super.setRemoverEnable(true);

	}

	/**
	 * Builds the record from the form in field order and fills the public helper fields at the
	 * end. validate() runs last, so a SfingeValidateException reaches the caller only after every
	 * field has been copied. NumberFormatException from Long.parseLong is not caught here.
	 */
	public Servidor getServidor() throws SfingeValidateException {
		if (serv == null) {
			serv = new Servidor();
		}
		// The id is copied only for an existing record; when the id is 0, the id serv already
		// holds is left as it is.
		if (servidor.getId() != 0L) {
			serv.setId(servidor.getId());
		}
		Sexo sexo = new Sexo();
		
		// The Sexo sent carries only the id; an id of 0 means no sex was chosen.
		sexo.setId(idSexo);

		if (this.getNumeroMatricula().trim().equals(""))
			serv.setNumeroMatricula(null);
		else
			serv.setNumeroMatricula(this.getNumeroMatricula().trim());

		if (this.getJtxaNomeServidor().getText().trim().equals(""))
			serv.setNomeServidor(null);
		else
			serv.setNomeServidor(this.getJtxaNomeServidor().getText().trim());

		serv.setIdentificadorSexo(sexo);

		// The date chooser's text child decides emptiness: empty text gives a null date, otherwise
		// getDate() is used.
		if (((JTextField) pnlDataNascimento.getComponent(0)).getText().equals(""))
			serv.setDataNascimento(null);
		else
			serv.setDataNascimento(this.getPnlDataNascimento().getDate());

		if (this.getJtxaNomeMae().getText().trim().equals(""))
			serv.setNomeMae(null);
		else
			serv.setNomeMae(this.getJtxaNomeMae().getText().trim());

		if (this.getJtxaNomePai().getText().trim().equals(""))
			serv.setNomePai(null);
		else
			serv.setNomePai(this.getJtxaNomePai().getText().trim());

		// The trimmed empty-mask pattern ".   .   -" gives 0. Otherwise the text passes through
		// Util.pegaInteiro, and that result is parsed with Long.parseLong.
		if (this.getNumCPF().trim().equals(".   .   -"))
			serv.setNumeroCpf(0L);
		else
			serv.setNumeroCpf(Long.parseLong(Util.pegaInteiro(jtxtNumCPF.getText().trim())));
		
		// RG becomes null only when its trimmed text equals that same mask pattern; any other text
		// goes through Util.pegaInteiro.
		if(this.getNumRG().trim().equals(".   .   -"))
			serv.setNumeroRegistroGeral(null);
		else
			serv.setNumeroRegistroGeral(Util.pegaInteiro(jtxtNumRG.getText().trim()));

		// A trimmed "/" gives null; any other text, an empty one included, goes through
		// Util.pegaInteiro.
		if (this.getNumTituloEleitoral().trim().equals("/"))
			serv.setNumeroTituloEleitoral(null);
		else
			serv.setNumeroTituloEleitoral(Util.pegaInteiro(this.getNumTituloEleitoral().trim()));

		if (this.getNumReservista().trim().equals(""))
			serv.setNumeroCertificadoReservista(null);
		else
			serv.setNumeroCertificadoReservista(this.getNumReservista().trim());

		// A blank PIS becomes 0, the value carregaDados shows as an empty field.
		if (this.getNumPIS().trim().equals(""))
			serv.setNumeroPisPasep(0L);
		else
			serv.setNumeroPisPasep(Long.parseLong(this.getNumPIS().trim()));

		// The competence number comes from getCompetenciaLiberada, so it reflects the competence
		// at the time of the call, not the stored record.
		serv.setCompetencia(getCompetenciaLiberada().getNumeroCompetencia());

		// Public helper fields carry the raw form state: the sex id and description, the untrimmed
		// date text and strDataCompetencia.
		serv.idSexo = idSexo;
		serv.dtNascimento = ((JTextField) pnlDataNascimento.getComponent(0)).getText();
		serv.dtCompetencia = strDataCompetencia;
		serv.descricaoSexo = descricaoSexo;

		serv.validate();

		return serv;
	}

	/**
	 * Runs the parent's removeAll first, then strips listeners from this panel and from each
	 * component, and finally empties each component's children. The getters would create any
	 * component still missing, but the constructor has already built them all.
	 */
	public void removeAll() {
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		
		SwingUtils.removeAllListeners(getJtxaNomeMae());
		SwingUtils.removeAllListeners(getJtxaNomePai());
		SwingUtils.removeAllListeners(getJtxaNomeServidor());
		SwingUtils.removeAllListeners(getTxtNumCPF());
		SwingUtils.removeAllListeners(getTxtNumeroMatricula());
		SwingUtils.removeAllListeners(getTxtNumPIS());
		SwingUtils.removeAllListeners(getTxtNumReservista());
		SwingUtils.removeAllListeners(getTxtNumRG());
		SwingUtils.removeAllListeners(getTxtNumTituloEleitoral());
		SwingUtils.removeAllListeners(getTxtSexo());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getPnlDataNascimento());
		SwingUtils.removeAllListeners(getJPanel());
		SwingUtils.removeAllListeners(getJbtnSexo());
		
		getJtxaNomeMae().removeAll();
		getJtxaNomePai().removeAll();
		getJtxaNomeServidor().removeAll();
		getTxtNumCPF().removeAll();
		getTxtNumeroMatricula().removeAll();
		getTxtNumPIS().removeAll();
		getTxtNumReservista().removeAll();
		getTxtNumRG().removeAll();
		getTxtNumTituloEleitoral().removeAll();
		getTxtSexo().removeAll();
		getPnlCadastro().removeAll();
		getPnlDataNascimento().removeAll();
		getJPanel().removeAll();
		getJbtnSexo().removeAll();
		
	}
}
