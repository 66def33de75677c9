/*
 * Swing form panel for entering or viewing one special personnel expense record, which links an
 * empenho, an optional precatório, a free-text period description and a numeric amount. Each
 * component is built lazily by its getter and placed on a grid. Empenho and precatório are picked
 * through list buttons, and the picked objects come back through recieveObjectFromTable into
 * fields. numCompetencia stays 0 until postInitialize runs, and both
 * formataDespesaEspecialPessoal, which fills the form from a stored record, and
 * getDespesaEspecialPessoal, which builds and validates a new bean, read it. removeAll strips
 * listeners and children when the panel is discarded.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.despesaEspecialPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DespesaEspecialPessoal;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Precatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PnlCadDespesaEspecialPessoal extends PnlInner {

	/**
	 * Outer GridBagLayout panel whose only child is pnlCadastro; both are created on first getter
	 * call.
	 */
	private JPanel pnlDespesaEspecialPessoal = null;
	private JPanel pnlCadastro = null;
	
	private JTextField jtxtEmpenho = null;
	private JNumberTextField jtxtUnidadeOrcamentaria = null;
	private JButtonListSelection jbtnPesqEmpenho = null;
	private JTextField jtxtNumeroPrecatorio = null;
	private JButtonListSelection jbtnPesqNumeroPrecatorio = null;
	/**
	 * Holds the period description that getDespesaEspecialPessoal trims and stores; it is shown
	 * inside jscpPeriodoCompetencia.
	 */
	public JTextArea jtxaPeriodoCompetencia = null;
	private JScrollPane jscpPeriodoCompetencia = null;
	private JLengthTextField jtxtPeriodoCompetencia = null;
	private JNumberTextField jtxtValorPertencenteExercicio = null;

	/**
	 * Selected domain objects, null until picked from a list or loaded from a record; they go into
	 * the bean exactly as held.
	 */
	private Empenho empenho = null;
	private Precatorio precatorio = null;
	/**
	 * Number of the released competência; new beans are stamped with it and loaded records are
	 * compared against it to decide whether they are read-only.
	 */
	private int numCompetencia = 0;

	/**
	 * Mode flag handed to GenericPnlInit, so the frame knows whether the panel opened to edit or
	 * to insert.
	 */
	private boolean isAlteracao;

	/**
	 * Zero means the form holds no stored record, so getDespesaEspecialPessoal leaves the bean's
	 * id unset.
	 */
	private long idDespesaEspecialPessoal = 0;

	public PnlCadDespesaEspecialPessoal(FrmGeneric frmGeneric,
			boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		initialize();
	}

	private void initialize() {
		this.add(getPnlDespesaEspecialPessoal());

	}

	/**
	 * Must run before records are loaded or built; otherwise numCompetencia is still 0.
	 */
	public void postInitialize() {
		obtemCompetencia();
	}

	/**
	 * Supplies the action command names for include, alter, remove, cancel and new, plus the mode
	 * flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_DESPESA_ESPECIAL_PESSOAL",
				"ALTERAR_DESPESA_ESPECIAL_PESSOAL",
				"EXCLUIR_DESPESA_ESPECIAL_PESSOAL",
				"CANCELAR_DESPESA_ESPECIAL_PESSOAL",
				"NOVO_DESPESA_ESPECIAL_PESSOAL", isAlteracao);
	}

	/**
	 * Left empty, so components keep the enabled and editable states their getters set.
	 */
	@Override
	public void enableComponents(boolean enable) {
	}

	@Override
	public void editableComponents(boolean editable) {
	}

	/**
	 * Resets text and selections and sets the id to 0, so the next save is treated as a new
	 * record; it also re-enables the empenho button that protegeCampos turns off.
	 */
	@Override
	public void clearFields() {
		jtxtEmpenho.setText("");
		jtxtUnidadeOrcamentaria.setText("");
		jtxtNumeroPrecatorio.setText("");
		getJtxaPeriodoCompetencia().setText("");
		jtxtValorPertencenteExercicio.setText("");

		empenho = null;
		precatorio = null;
		idDespesaEspecialPessoal = 0;
		getJbtnPesqEmpenho().setEnabled(true);
	}

	/**
	 * Dispatches on the command string that the matching JButtonListSelection was built with, then
	 * casts the chosen row to that type. select(0, 0) puts the caret at the start of the filled
	 * field.
	 */
	@Override
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {

		if (command.equals("LIST_EMPENHO_DESPESA_ESPECIAL_PESSOAL")) {
			getJtxtUnidadeOrcamentaria().setText(
					String.valueOf(((Empenho) listTableObject)
							.getCodigoUnidadeOrcamentaria()));
			getJtxtEmpenho().setText(String.valueOf(((Empenho) listTableObject).getNumeroEmpenho()));
			empenho = (Empenho) listTableObject;
			getJtxtEmpenho().select(0, 0);
		} else if (command.equals("LIST_PRECATORIO")) {
			getJtxtNumeroPrecatorio().setText(((Precatorio) listTableObject).getNumeroPrecatorio());
			precatorio = (Precatorio) listTableObject;
			getJtxtNumeroPrecatorio().select(0, 0);
		}
	}

	/**
	 * Clears only the matching text and object; on an empenho deselection the unidade orçamentária
	 * field keeps its text.
	 */
	@Override
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_EMPENHO_DESPESA_ESPECIAL_PESSOAL")) {
			getJtxtEmpenho().setText("");
			empenho = null;
		} else if (command.equals("LIST_PRECATORIO")) {
			getJtxtNumeroPrecatorio().setText("");
			precatorio = null;
		}
	}

	private JPanel getPnlDespesaEspecialPessoal() {
		if (pnlDespesaEspecialPessoal == null) {
			pnlDespesaEspecialPessoal = new JPanel();
			pnlDespesaEspecialPessoal.setLayout(new GridBagLayout());
			pnlDespesaEspecialPessoal.add(getPnlCadastro());
		}
		return pnlDespesaEspecialPessoal;
	}

	/**
	 * Rows are empenho (0), unidade orçamentária (1), period (2), value (3) and precatório (4),
	 * with labels in column 0. One GridBagConstraints object is reused, so every setting carries
	 * over until it is changed.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			JLabel jlblEmpenho = new JLabel(
					MessagesApplication.getString("PnlCadDespesaEspecialPessoal.1"));
			JLabel jlblUnidadeOrcamentaria = new JLabel(
					MessagesApplication.getString("PnlCadDespesaEspecialPessoal.2"));
			JLabel jlblPeriodoCompetencia = new JLabel(
					MessagesApplication.getString("PnlCadDespesaEspecialPessoal.3"));

			JLabel jlblValorPertencenteExercicio = new JLabel(
					MessagesApplication.getString("PnlCadDespesaEspecialPessoal.4"));
			JLabel jlblNumeroPrecatorio = new JLabel(
					MessagesApplication.getString("PnlCadDespesaEspecialPessoal.5"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblUnidadeOrcamentaria, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			pnlCadastro.add(getJtxtUnidadeOrcamentaria(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			pnlCadastro.add(getJtxtEmpenho(), gridBagConstraints);

			// gridx ends at 1, so the search button shares the empenho field's cell, anchored EAST
			// with a 5-pixel right inset.
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(getJbtnPesqEmpenho(), gridBagConstraints);

			// Anchor and insets are restored here because the shared constraints still carry the
			// button's settings.
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblPeriodoCompetencia, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			pnlCadastro.add(getJscpjPeriodoCompetencia(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			pnlCadastro.add(jlblValorPertencenteExercicio, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			pnlCadastro.add(getJtxtValorPertencenteExercicio(),
					gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroPrecatorio, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			pnlCadastro.add(getJtxtNumeroPrecatorio(), gridBagConstraints);

			// Same cell-sharing as the empenho button: the precatório search button sits at the
			// east edge of cell (1, 4).
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			pnlCadastro.add(getJbtnPesqNumeroPrecatorio(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * Disabled because its text comes only from a list selection or a loaded record.
	 */
	public JTextField getJtxtEmpenho() {
		if (jtxtEmpenho == null) {
			jtxtEmpenho = new JTextField();
			jtxtEmpenho.setEnabled(false);
			jtxtEmpenho.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtEmpenho.setText("");
		}

		return jtxtEmpenho;
	}

	/**
	 * The list action uses the same command that recieveObjectFromTable checks, with
	 * Empenho.TAMANHO_COLUNA as its column widths.
	 */
	public JButtonListSelection getJbtnPesqEmpenho() {

		if (jbtnPesqEmpenho == null) {
			jbtnPesqEmpenho = new JButtonListSelection(
					super
							.getListRequiredActionListener(
									"LIST_EMPENHO_DESPESA_ESPECIAL_PESSOAL",
									Empenho.TAMANHO_COLUNA),
					"Pesquisa Empenho",
					"LIST_EMPENHO_DESPESA_ESPECIAL_PESSOAL");

		}
		return jbtnPesqEmpenho;
	}

	public JTextField getJtxtNumeroPrecatorio() {
		if (jtxtNumeroPrecatorio == null) {
			jtxtNumeroPrecatorio = new JTextField();
			jtxtNumeroPrecatorio.setEnabled(false);
			jtxtNumeroPrecatorio.setPreferredSize(new java.awt.Dimension(310,
					20));
			jtxtNumeroPrecatorio.setText("");
		}

		return jtxtNumeroPrecatorio;

	}

	public JButtonListSelection getJbtnPesqNumeroPrecatorio() {

		if (jbtnPesqNumeroPrecatorio == null) {
			// Precatório list columns use widths 200 and 800.
			jbtnPesqNumeroPrecatorio = new JButtonListSelection(
					super.getListRequiredActionListener("LIST_PRECATORIO",
							new int[] { 200, 800 }),
					"Pesquisa Precat\u00f3rio", "LIST_PRECATORIO");

		}
		return jbtnPesqNumeroPrecatorio;
	}

	public JLengthTextField getJtxtPeriodoCompetencia() {

		if (jtxtPeriodoCompetencia == null) {
			jtxtPeriodoCompetencia = new JLengthTextField(100);
			jtxtPeriodoCompetencia.setEnabled(true);
			jtxtPeriodoCompetencia
					.setPreferredSize(new java.awt.Dimension(150, 20));
			jtxtPeriodoCompetencia.setText("");
		}
		return jtxtPeriodoCompetencia;
	}

	public JTextArea getJtxaPeriodoCompetencia() {
		if (this.jtxaPeriodoCompetencia == null) {
			// Created with a length argument of 100; with line wrap on and the scroll pane below,
			// long text wraps instead of widening the form.
			jtxaPeriodoCompetencia = new JLengthTextArea(100);
			jtxaPeriodoCompetencia.setRows(2);
			jtxaPeriodoCompetencia.setColumns(46);
			jtxaPeriodoCompetencia.setText("");
			jtxaPeriodoCompetencia.setEditable(true);
			jtxaPeriodoCompetencia.setLineWrap(true);
		}
		return jtxaPeriodoCompetencia;
	}

	/**
	 * Vertical scrollbar always shown and horizontal never, to match the wrapping text area.
	 */
	private JScrollPane getJscpjPeriodoCompetencia() {
		if (this.jscpPeriodoCompetencia == null) {
			jscpPeriodoCompetencia = new JScrollPane(
					this.getJtxaPeriodoCompetencia(),
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		}
		return jscpPeriodoCompetencia;
	}

	public JNumberTextField getJtxtValorPertencenteExercicio() {

		if (jtxtValorPertencenteExercicio == null) {
			jtxtValorPertencenteExercicio = new JNumberTextField(4);
			jtxtValorPertencenteExercicio.setEnabled(true);
			jtxtValorPertencenteExercicio
					.setPreferredSize(new java.awt.Dimension(180, 20));
			jtxtValorPertencenteExercicio.setText("");
		}
		return jtxtValorPertencenteExercicio;
	}

	/**
	 * Disabled; it shows the code of the chosen empenho's unidade orçamentária.
	 */
	public JNumberTextField getJtxtUnidadeOrcamentaria() {
		if (jtxtUnidadeOrcamentaria == null) {
			jtxtUnidadeOrcamentaria = new JNumberTextField(5);
			jtxtUnidadeOrcamentaria.setEnabled(false);
			jtxtUnidadeOrcamentaria.setPreferredSize(new java.awt.Dimension(
					120, 20));
			jtxtUnidadeOrcamentaria.setHorizontalAlignment(JTextField.LEFT);
			jtxtUnidadeOrcamentaria.setText("");
		}
		return jtxtUnidadeOrcamentaria;
	}

	public void obtemCompetencia() {
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
	}

	public void setIdDespesaEspecialPessoal(long idDespesaEspecialPessoal) {
		this.idDespesaEspecialPessoal = idDespesaEspecialPessoal;
	}

	/**
	 * Precondition: the record's empenho must be non-null, since its number is read without a
	 * check, while precatório and description may be null. A stored value of 0.0 is shown blank,
	 * and a blank field is read back as 0.0, so the value survives a reload and save unchanged.
	 */
	public void formataDespesaEspecialPessoal(
			DespesaEspecialPessoal despesaEspecialPessoal) {

		idDespesaEspecialPessoal = despesaEspecialPessoal.getId();

		empenho = despesaEspecialPessoal.getEmpenho();
		getJtxtEmpenho().setText(String.valueOf(empenho.getNumeroEmpenho()));
		getJtxtUnidadeOrcamentaria().setText(
				String.valueOf(empenho.getCodigoUnidadeOrcamentaria()));

		precatorio = despesaEspecialPessoal.getPrecatorio();
		if (precatorio != null)
			getJtxtNumeroPrecatorio().setText(
					String.valueOf(precatorio.getNumeroPrecatorio()));

		if (despesaEspecialPessoal.getDescricaoPeriodoCompetencia() != null)
			getJtxaPeriodoCompetencia().setText(
					despesaEspecialPessoal.getDescricaoPeriodoCompetencia());
		else
			getJtxaPeriodoCompetencia().setText("");

		if (despesaEspecialPessoal.getValorPertencenteExercicioMovel() != 0.0)
			getJtxtValorPertencenteExercicio().setText(
					Util.formataCurrency(despesaEspecialPessoal
							.getValorPertencenteExercicioMovel()));
		else
			getJtxtValorPertencenteExercicio().setText("");

		// Locks the empenho choice for a loaded record; clearFields unlocks it.
		protegeCampos();

		// Registros de outra competencia ficam somente para consulta
		if (numCompetencia != despesaEspecialPessoal.getCompetencia()) {
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}

	public void protegeCampos() {

		getJbtnPesqEmpenho().setEnabled(false);
	}

	/**
	 * Builds a new bean from the form rather than editing the loaded one, then runs its validate,
	 * which may throw SfingeValidateException to the caller.
	 */
	public DespesaEspecialPessoal getDespesaEspecialPessoal()
			throws SfingeValidateException {
		DespesaEspecialPessoal despesaEspecialPessoal = new DespesaEspecialPessoal();

		if (idDespesaEspecialPessoal != 0)
			despesaEspecialPessoal.setId(idDespesaEspecialPessoal);

		despesaEspecialPessoal.setDescricaoPeriodoCompetencia(this
				.getJtxaPeriodoCompetencia().getText().trim());

		// A blank field is stored explicitly as 0.0. If the text does not parse, the exception is
		// printed and the value setter is skipped.
		if (this.getJtxtValorPertencenteExercicio().getText().trim().equals(""))
			despesaEspecialPessoal.setValorPertencenteExercicioMovel(0.0);
		else {
			try {
				despesaEspecialPessoal.setValorPertencenteExercicioMovel(this
						.getJtxtValorPertencenteExercicio().getNumber()
						.doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		despesaEspecialPessoal.setEmpenho(empenho);
		despesaEspecialPessoal.setPrecatorio(precatorio);

		// Every built bean gets the current competência, whatever the loaded record's competência
		// was.
		despesaEspecialPessoal.setCompetencia(numCompetencia);

		despesaEspecialPessoal.validate();

		return despesaEspecialPessoal;
	}

	/**
	 * getComponent(0) expects the list button to have at least one child. In edit mode focus
	 * starts on the precatório button, because the empenho button is disabled there.
	 */
	public void pocisionaFocusInicial(boolean isAlteracao) {
		if (isAlteracao)
			getJbtnPesqNumeroPrecatorio().getComponent(0).requestFocus();
		else
			getJbtnPesqEmpenho().getComponent(0).requestFocus();
	}

	/**
	 * Error code 5301 sends focus to the empenho button and 5303 to the period text area; any
	 * other code leaves focus where it is.
	 */
	public void pocisionaFocusPosErro(long codigoErro) {

		if (codigoErro == 5301)
			getJbtnPesqEmpenho().getComponent(0).requestFocus();
		else if (codigoErro == 5303) {
			getJtxaPeriodoCompetencia().requestFocus();
		}
	}

	/**
	 * Calls the superclass first, then removes listeners, then children. The getters used here
	 * create any component not yet built.
	 */
	@Override
	public void removeAll() {
		super.removeAll();

		SwingUtils.removeAllListeners(this);

		SwingUtils.removeAllListeners(getPnlDespesaEspecialPessoal());
		SwingUtils.removeAllListeners(getPnlCadastro());

		SwingUtils.removeAllListeners(getJtxtEmpenho());
		SwingUtils.removeAllListeners(getJbtnPesqEmpenho());

		SwingUtils.removeAllListeners(getJtxtUnidadeOrcamentaria());

		SwingUtils.removeAllListeners(getJtxtNumeroPrecatorio());
		SwingUtils.removeAllListeners(getJbtnPesqNumeroPrecatorio());

		SwingUtils.removeAllListeners(getJscpjPeriodoCompetencia());

		SwingUtils.removeAllListeners(getJtxtValorPertencenteExercicio());

		getPnlDespesaEspecialPessoal().removeAll();
		getPnlCadastro().removeAll();

		getJtxtEmpenho().removeAll();
		getJtxtUnidadeOrcamentaria().removeAll();
		getJbtnPesqEmpenho().removeAll();

		getJtxtNumeroPrecatorio().removeAll();
		getJbtnPesqNumeroPrecatorio().removeAll();

		getJscpjPeriodoCompetencia().removeAll();

		getJtxtValorPertencenteExercicio().removeAll();
	}
}
