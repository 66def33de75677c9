/*
 * Swing form panel for entering or editing one invitee of a bidding process: the process number, a
 * person type, a document number whose input mask follows that type, a name and an invitation
 * date. The constructor reads the parameter table to choose between new and edit mode, then builds
 * every widget through lazy getters, so later methods can use the fields directly. Before
 * getConvidadoLicitacao is called, the owner must set idProcessoLicitatorio and run
 * getNumProcessoLicitatorio and getCompetencia, which fill the process number, the opening date
 * and the competence values used in validation. setStatus, cancela and clearFields switch between
 * the two modes, and recieveObjectFromTable takes the person type chosen from the lookup list.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convidadoLicitacao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ConvidadoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.processoLicitatorio.PnlCadProcessoLicitatorio;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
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

public class PnlCadConvidadoLicitacao extends PnlInner {

	private static final long serialVersionUID = 5230290692669284294L;
	/**
	 * Competence number filled by getCompetencia and copied into each built record, where it is
	 * narrowed to int.
	 */
	public long numcompetencia;
	/**
	 * Identifier of the owning process. The caller must set it before getConvidadoLicitacao runs,
	 * and before getNumProcessoLicitatorio runs when no process object was passed in.
	 */
	public long idProcessoLicitatorio;
	public long idConvidadoLicitacao;

	private JPanel jPanel = null;
	private JPanel pnlCadastro = null;
	public  JTextField jtxtNumProcesso = null;
	private JTextField jtxtTipoPessoa = null;
	private JTextArea jtxtNomeConvidado = null;
	private JScrollPane scrollPaneNomeConvidado = null;
	private PnlDateChooser pnlDataConvite = null;
	private JButtonListSelection jbtnTipoPessoa = null;
	/**
	 * Reset to 0 when the type is cleared and set from the loaded record's type id in
	 * preencheDadosConvidadoLicitacao; clearFields uses its 0 to build a blank type that selects
	 * the fallback mask.
	 */
	private long identificadorTipoPessoa = 0;
	/**
	 * Opening date of the process as yyyy-MM-dd text, or empty. It stays null until
	 * getNumProcessoLicitatorio runs, and getConvidadoLicitacao trims it, so that call must come
	 * first.
	 */
	private String dtAberturaCertame = null;
	/**
	 * Final date of the released competence, formatted by getCompetencia; empty until that call.
	 */
	private String strData = "";
	private JFormattedTextField jftxtCPFCGC = null;
	/**
	 * One formatter is reused for every mask change. It is created inside getJtxtCPFCGC, so
	 * formataMaskaraCIC works only after that getter has run.
	 */
	private MaskFormatter maskFormatter;
	/**
	 * Person type currently chosen; null after clearing or deselection, and copied as is into the
	 * built record.
	 */
	private TipoPessoa idTipoPessoa;
	/**
	 * True in edit mode; decides whether the built record carries the existing id and what cancela
	 * restores.
	 */
	private boolean isAlteracao = false;
	/**
	 * Process passed in by the caller; when present, its number and opening date are used without
	 * running a query.
	 */
	private ProcessoLicitatorio processo;

	public PnlCadConvidadoLicitacao(FrmGeneric frmGeneric, Hashtable parameters) {
		super(frmGeneric);
		// Only the presence of the key matters here; the edited record itself is later read from
		// the owning form.
		if (parameters.get("convidadoLicitacao") != null) {
			isAlteracao = true;
		}
		if (parameters.get("processoLicitatorio") != null) {
			this.processo = (ProcessoLicitatorio) parameters.get("processoLicitatorio");
		}
		// initialize builds every widget, which also creates the mask formatter, so it must run
		// before any method that touches the fields.
		initialize();
	}

	private void initialize() {
		this.add(getJPanel());
	}

	public void postInitialize() {

	}

	/**
	 * Hands the button flags, the action command names and the current edit flag to
	 * GenericPnlInit.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_CONVIDADO_LICITACAO", "ALTERAR_CONVIDADO_LICITACAO", "REMOVER_CONVIDADO_LICITACAO", "", "CANCELAR", "NOVO", isAlteracao);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
		jtxtTipoPessoa.setText("");
		jftxtCPFCGC.setText("");
		jtxtNomeConvidado.setText("");
		// Resets the type id and the stored type, then clears the date chooser's first child, its
		// text field, whose empty text getConvidadoLicitacao reads as no date.
		identificadorTipoPessoa = 0;
		this.idTipoPessoa = null;
		((JTextField) pnlDataConvite.getComponent(0)).setText("");
		// A type with code 0 matches neither known code, so the fallback mask of 14 digits is
		// applied; afterwards the competence part is removed from the window title.
		TipoPessoa tp = new TipoPessoa();
		tp.setCodigoTipoPessoa(identificadorTipoPessoa);
		formataMaskaraCIC(tp);
		((FrmCadConvidadoLicitacao) super.getFrmGeneric()).setTitle(Util.retiraTituloCompetencia(((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getTitle()));
	}

	/**
	 * Handles the type picked in the list opened by jbtnTipoPessoa; other commands are ignored.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_TIPO_PESSOA")) {
			// Shows "code - description"; for example, a type with code 2 appears as "2 - "
			// followed by its description.
			this.getTxtTipoPessoa().setText(new StringBuffer(String.valueOf(((TipoPessoa) listTableObject).getCodigoTipoPessoa())).append(" - ").append(((TipoPessoa) listTableObject).getDescricaoTipoPessoa()).toString());
			this.idTipoPessoa = (TipoPessoa) listTableObject;
			this.getJtxtCPFCGC().requestFocus();
			// Reapplies the mask for the new type, so code 1 gives ###.###.###-## and code 2 gives
			// ##.###.###/####-##.
			formataMaskaraCIC((TipoPessoa) listTableObject);
		}
	}

	/**
	 * Undoes a selection: clears the text and the stored type, then resets the mask from a blank
	 * TipoPessoa.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_PESSOA")) {
			this.getTxtTipoPessoa().setText("");
			identificadorTipoPessoa = 0;
			this.idTipoPessoa = null;
			formataMaskaraCIC(new TipoPessoa());
		}
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(getPnlCadastro());
		}
		return jPanel;
	}

	/**
	 * Builds the grid with labels in column 0 and inputs across columns 1 to 4. The person-type
	 * field spans three columns so that its lookup button sits in column 4 of the same row.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			JLabel jlblNumProcesso = null;
			// The label text comes from one of two message keys, chosen by the inherited
			// isMaiorIgual2011 check.
			if (this.isMaiorIgual2011()){
				jlblNumProcesso = new JLabel(MessagesApplication.getString("LabelEditalProcessoLicitatorio"));
			} else {
				jlblNumProcesso = new JLabel(MessagesApplication.getString("PnlCadConvidadoLicitacao.1"));
			}
			JLabel jlblTipoPessoa = new JLabel(MessagesApplication.getString("PnlCadConvidadoLicitacao.2"));
			JLabel jlblCPFCGC = new JLabel(MessagesApplication.getString("PnlCadConvidadoLicitacao.3"));
			JLabel jlblDataConvite = new JLabel(MessagesApplication.getString("PnlCadConvidadoLicitacao.4"));
			JLabel jlblNomeConvidado = new JLabel(MessagesApplication.getString("PnlCadConvidadoLicitacao.5"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlCadastro.add(jlblNumProcesso, gridBagConstraints);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtNumProcesso(), gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTipoPessoa, gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getTxtTipoPessoa(), gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 4;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			pnlCadastro.add(getJbtnTipoPessoa(), gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblCPFCGC, gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtCPFCGC(), gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNomeConvidado, gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJScrollPaneNomeConvidado(), gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDataConvite, gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			pnlCadastro.add(getPnlDataConvite(), gridBagConstraints);
		}
		return pnlCadastro;

	}

	private JTextField getTxtNumProcesso() {
		if (jtxtNumProcesso == null) {
			// Disabled, so it only displays the number that getNumProcessoLicitatorio writes.
			jtxtNumProcesso = new JLengthTextField(50);
			jtxtNumProcesso.setEnabled(false);
			jtxtNumProcesso.setPreferredSize(new Dimension(310, 20));
			jtxtNumProcesso.setText("");
		}
		return jtxtNumProcesso;
	}

	public String getNumProcesso() {
		return this.getTxtNumProcesso().getText();
	}

	private JTextField getTxtTipoPessoa() {
		if (jtxtTipoPessoa == null) {
			jtxtTipoPessoa = new JLengthTextField(50);
			// Disabled, so the type can be set only through the lookup button and the
			// record-loading methods.
			jtxtTipoPessoa.setEnabled(false);
			jtxtTipoPessoa.setPreferredSize(new Dimension(310, 20));
			jtxtTipoPessoa.setText("");
		}
		return jtxtTipoPessoa;
	}

	public String getTipoPessoa() {
		return this.getTxtTipoPessoa().getText();
	}

	public PnlDateChooser getPnlDataConvite() {
		if (pnlDataConvite == null) {
			// The chooser's first child, its typing field, is made unfocusable, so a date is
			// entered through the chooser's button, which the name field's Tab handler targets.
			pnlDataConvite = new PnlDateChooser();
			((JTextField) pnlDataConvite.getComponent(0)).setFocusable(false);
		}
		return pnlDataConvite;
	}

	private JScrollPane getJScrollPaneNomeConvidado() {
		if (scrollPaneNomeConvidado == null) {
			// The vertical scrollbar is always shown and the horizontal never, which together with
			// line wrap keeps long names inside the 46-column width.
			scrollPaneNomeConvidado = new JScrollPane(getTxtNomeConvidado(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPaneNomeConvidado;
	}

	public JTextArea getTxtNomeConvidado() {
		if (jtxtNomeConvidado == null) {
			jtxtNomeConvidado = new JLengthTextArea(100);
			jtxtNomeConvidado.setEnabled(true);
			jtxtNomeConvidado.setRows(2);
			jtxtNomeConvidado.setColumns(46);
			jtxtNomeConvidado.setLineWrap(true);
			jtxtNomeConvidado.setWrapStyleWord(true);
			jtxtNomeConvidado.setText("");
			jtxtNomeConvidado.addKeyListener(new KeyListener() {

				public void keyPressed(KeyEvent e) {
					// Key code 9 is KeyEvent.VK_TAB. A JTextArea would otherwise insert a tab
					// character, so focus moves to the date chooser's button, its second child.
					if (e.getKeyCode() == 9) {
						((JButton) pnlDataConvite.getComponent(1)).requestFocus();
					}
				}

				public void keyReleased(KeyEvent e) {

				}

				public void keyTyped(KeyEvent e) {

				}
			});
		}
		return jtxtNomeConvidado;
	}

	public String getNomeConvidado() {
		return this.getTxtNomeConvidado().getText();
	}

	/**
	 * Creates the field, then the formatter, then applies the default mask. formataMaskaraCIC
	 * calls back into this getter, which then returns the already assigned field instead of
	 * recursing.
	 */
	public JFormattedTextField getJtxtCPFCGC() {
		if (jftxtCPFCGC == null) {
			jftxtCPFCGC = new JFormattedTextField();
			jftxtCPFCGC.setEnabled(true);
			jftxtCPFCGC.setPreferredSize(new Dimension(130, 20));
			jftxtCPFCGC.setText("");

			maskFormatter = new MaskFormatter();
			formataMaskaraCIC(new TipoPessoa());
		}
		return jftxtCPFCGC;
	}

	/**
	 * Chooses the mask by person-type code: 1 gives 11 digits with dots and a dash, 2 gives 14
	 * digits with dots, a slash and a dash, and any other code gives 14 bare digits. In
	 * MaskFormatter each # accepts one digit. A mask that fails to parse is only printed, and
	 * installing the formatter applies the mask to the field.
	 */
	public void formataMaskaraCIC(TipoPessoa tipoPessoa) {
		if (tipoPessoa.getCodigoTipoPessoa() == 1) {
			try {
				maskFormatter.setMask("###.###.###-##");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else if (tipoPessoa.getCodigoTipoPessoa() == 2) {
			try {
				maskFormatter.setMask("##.###.###/####-##");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			try {
				maskFormatter.setMask("##############");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		maskFormatter.install(this.getJtxtCPFCGC());
	}

	/**
	 * Trimmed text, still holding the mask's literal characters, as read by getConvidadoLicitacao.
	 */
	public String getNumCPFCGC() {
		return this.getJtxtCPFCGC().getText().trim();
	}

	public JButtonListSelection getJbtnTipoPessoa() {
		if (jbtnTipoPessoa == null) {
			// Uses the same command string, LIST_TIPO_PESSOA, that recieveObjectFromTable and
			// deselectObjectFromTable check.
			jbtnTipoPessoa = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PESSOA", new int[] { 200, 800 }), "Pesquisa Tipo de Pessoa", "LIST_TIPO_PESSOA");
		}
		return jbtnTipoPessoa;
	}

	/**
	 * Returns nothing; it fills the process-number field and dtAberturaCertame. With a passed-in
	 * process, both come from that process. Otherwise it runs LIST_PROCESSO_LICITATORIO with
	 * idProcessoLicitatorio. Dates are formatted as yyyy-MM-dd, so 5 March 2012 becomes
	 * "2012-03-05", and a missing date becomes "".
	 */
	public void getNumProcessoLicitatorio() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (this.processo != null) {
			dtAberturaCertame = (processo.getDataAberturaCertame() == null ? "" : sdf.format(processo.getDataAberturaCertame()));
			jtxtNumProcesso.setText(processo.getNumeroProcessoLicitatorio());
		} else {
			List list = new ArrayList();
			try {
				super.addParameter("identificador", idProcessoLicitatorio);
				ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_PROCESSO_LICITATORIO");

				// Only the first result is used; the query is expected to return at least one
				// process.
				Iterator it = retorno.getListResults().iterator();
				list.add((it.next()));
				jtxtNumProcesso.setText(((ProcessoLicitatorio) list.get(0)).getNumeroProcessoLicitatorio());

				FrmCadConvidadoLicitacao frmGeneric = (FrmCadConvidadoLicitacao) this.getFrmGeneric();
				// When the form has an owner panel, the date shown in that process panel's
				// opening-date chooser is used instead of the stored one, and an empty chooser
				// text gives "".
				if (frmGeneric.getPnlOwner() != null) {
					String dtAberturaCertameTxt = ((JTextField) ((PnlCadProcessoLicitatorio) frmGeneric.getPnlOwner()).getPnlDataAberturaCertame().getComponent(0)).getText();
					dtAberturaCertame = (dtAberturaCertameTxt == null || dtAberturaCertameTxt.equals("") ? ""
					        : sdf.format(((PnlCadProcessoLicitatorio) frmGeneric.getPnlOwner()).getPnlDataAberturaCertame().getDate()));
				} else {
					dtAberturaCertame = (((ProcessoLicitatorio) list.get(0)).getDataAberturaCertame() == null ? "" : sdf.format(((ProcessoLicitatorio) list.get(0)).getDataAberturaCertame()));
				}

			} catch (SfingeScreenException e) {
				// On a failed action the error is only printed and the opening date is left empty,
				// so validation runs without it.
				e.printStackTrace();
				dtAberturaCertame = "";
			}
		}
	}

	/**
	 * Needs a record with a non-null person type. The mask is installed before the number is
	 * written so that the digits land in the right slots. For codes 2 and 1, the stored number
	 * passes through the Util CGC and CPF helpers; any other code shows it as plain digits. The
	 * title then gains the record's competence.
	 */
	public void preencheDadosConvidadoLicitacao(ConvidadoLicitacao convidadoLicitacao) {
		jtxtNomeConvidado.setText(convidadoLicitacao.getNomeConvidado());
		pnlDataConvite.setDate(convidadoLicitacao.getDataRecebimentoConvite());
		this.idTipoPessoa = convidadoLicitacao.getTipoPessoa();
		identificadorTipoPessoa = idTipoPessoa.getId();
		jtxtTipoPessoa.setText(new StringBuffer(String.valueOf(idTipoPessoa.getCodigoTipoPessoa())).append(" - ").append(idTipoPessoa.getDescricaoTipoPessoa()).toString());
		formataMaskaraCIC(idTipoPessoa);
		if (idTipoPessoa.getCodigoTipoPessoa() == 2) {
			jftxtCPFCGC.setText(Util.pegaValorNumericoCGC(convidadoLicitacao.getCodigoCicConvidado()));
		} else if (idTipoPessoa.getCodigoTipoPessoa() == 1) {
			jftxtCPFCGC.setText(Util.pegaValorNumericoCPF(convidadoLicitacao.getCodigoCicConvidado()));
		} else {
			jftxtCPFCGC.setText(String.valueOf(convidadoLicitacao.getCodigoCicConvidado()));
		}
		((FrmCadConvidadoLicitacao) super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getTitle(), convidadoLicitacao.getCompetencia()));
	}

	/**
	 * Returns nothing; it stores the released competence number and that competence's final date
	 * as text for later validation.
	 */
	public void getCompetencia() {
		numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
	}
	
	/**
	 * Builds a record from the fields and validates it, throwing SfingeValidateException when a
	 * rule fails. The process is referenced only by its id. An empty document number is stored as
	 * 0; otherwise it is parsed as a long after Util.pegaInteiro. An empty date text gives a null
	 * date.
	 */
	public ConvidadoLicitacao getConvidadoLicitacao() throws SfingeValidateException {
		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
		processoLicitatorio.setId(idProcessoLicitatorio);

		ConvidadoLicitacao convidadoLicitacao = new ConvidadoLicitacao();
		// In edit mode the id comes from the record held by the owning form, so the result refers
		// to that same record.
		if (isAlteracao) {
			convidadoLicitacao.setId(((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getConvidadoLicitacao().getId());
		}
		convidadoLicitacao.setTipoPessoa(idTipoPessoa);
		convidadoLicitacao.setCompetencia(Integer.parseInt(Long.toString(numcompetencia)));
		convidadoLicitacao.setNomeConvidado(this.getNomeConvidado().trim());
		if (this.getNumCPFCGC().trim().equals("")) {
			convidadoLicitacao.setCodigoCicConvidado(0L);
		} else {
			convidadoLicitacao.setCodigoCicConvidado(Long.parseLong(Util.pegaInteiro(this.getNumCPFCGC().trim())));
		}
		if (((JTextField) pnlDataConvite.getComponent(0)).getText().equals("")) {
			convidadoLicitacao.setDataRecebimentoConvite(null);
		} else {
			convidadoLicitacao.setDataRecebimentoConvite(this.getPnlDataConvite().getDate());
		}
		convidadoLicitacao.setProcessoLicitatorio(processoLicitatorio);
		// Validation receives three texts: the competence end date, the opening date in yyyy-MM-dd
		// form and the raw invitation-date text.
		String dtCompetencia = strData.trim();
		String dtAberturaCertame = this.dtAberturaCertame.trim();
		String dtConvite = ((JTextField) pnlDataConvite.getComponent(0)).getText().trim();

		convidadoLicitacao.validate(dtCompetencia, dtAberturaCertame, dtConvite);

		return convidadoLicitacao;
	}

	/**
	 * Moves focus to the field tied to an error code. Code 3001 goes to the type button; 3002,
	 * 2407 and 3007 go to the number field; 3003, 3009 and 3010 go to the date button; 3004 goes
	 * to the name. Any other code leaves focus unchanged.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		if (codigoErro == 3001) {
			((JButton) jbtnTipoPessoa.getComponent(0)).requestFocus();
		}
		if (codigoErro == 3002 || codigoErro == 2407 || codigoErro == 3007) {
			jftxtCPFCGC.requestFocus();
		}
		if (codigoErro == 3003 || codigoErro == 3010 || codigoErro == 3009) {
			((JButton) pnlDataConvite.getComponent(1)).requestFocus();
		}
		if (codigoErro == 3004) {
			jtxtNomeConvidado.requestFocus();
		}
	}

	public long getNumcompetencia() {
		return this.numcompetencia;
	}

	/**
	 * "NOVO" clears the form and unlocks the type and number. "ALTERACAO" locks them, so an edited
	 * invitee keeps its type and number, and adds the record's competence to the title. Any other
	 * value does nothing.
	 */
	public void setStatus(String status) {
		if (status.equals("NOVO")) {
			this.clearFields();
			this.getJtxtCPFCGC().setEnabled(true);
			this.getJbtnTipoPessoa().setEnabled(true);
			isAlteracao = false;
		} else if (status.equals("ALTERACAO")) {
			this.getJtxtCPFCGC().setEnabled(false);
			this.getJbtnTipoPessoa().setEnabled(false);
			this.isAlteracao = true;
			((FrmCadConvidadoLicitacao) super.getFrmGeneric()).setTitle(Util.formataTituloCompetencia(((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getTitle(), ((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getConvidadoLicitacao().getCompetencia()));
		}
	}

	/**
	 * Discards edits: a new entry is cleared, and an edited one is reloaded from the form's stored
	 * record and locked again.
	 */
	public void cancela() {
		if (!isAlteracao) {
			this.setStatus("NOVO");
		} else {
			this.preencheDadosConvidadoLicitacao(((FrmCadConvidadoLicitacao) super.getFrmGeneric()).getConvidadoLicitacao());
			this.setStatus("ALTERACAO");
		}

	}

	/**
	 * Detaches listeners and children from this panel and each widget. The getters return the
	 * existing widgets here because initialize created them all.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getTxtNomeConvidado());
		SwingUtils.removeAllListeners(this.getJtxtCPFCGC());
		SwingUtils.removeAllListeners(this.getTxtNumProcesso());
		SwingUtils.removeAllListeners(this.getTxtTipoPessoa());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJPanel());
		SwingUtils.removeAllListeners(this.getJbtnTipoPessoa());
		SwingUtils.removeAllListeners(this.getPnlDataConvite());
		this.getTxtNomeConvidado().removeAll();
		this.getJtxtCPFCGC().removeAll();
		this.getTxtNumProcesso().removeAll();
		this.getTxtTipoPessoa().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJPanel().removeAll();
		this.getJbtnTipoPessoa().removeAll();
		this.getPnlDataConvite().removeAll();
	}

}
