/*
 * A Swing form panel for recording a DesistenciaPosse against one ResultadoConcurso. The
 * constructor picks edit mode when an existing DesistenciaPosse is passed, otherwise insert mode,
 * and builds every component at once. postInitialize must run next: it fills the disabled display
 * fields from the ResultadoConcurso, then either loads the saved date or clears it.
 * getDesistenciaPosse later gathers the entered date, the ResultadoConcurso and the released
 * competence into a reused bean and can validate it. removeAll strips listeners and children from
 * every component when the panel is torn down.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * Inner panel hosted by a FrmGeneric; only the date can be edited, and every other field is
 * created disabled.
 */
public class PnlCadDesistenciaPosse extends PnlInner {

	/**
	 * Outer container, which holds pnlCadastro as its only child.
	 */
	private JPanel pnlDesistenciaPosse = null;

	private JPanel pnlCadastro = null;

	private JLengthTextField jtxtTextoJuridico = null;

	private JLengthTextArea jtxtEspecialidade = null;

	private JNumberTextField jtxtResultadoConcurso = null;

	/**
	 * Date input; the code casts child 0 to a JTextField and child 1 to a JButton, so it relies on
	 * that child order.
	 */
	private PnlDateChooser pnlDataDesistencia = null;

	private JTextArea jtxtCargo = null;

	private JTextField jtxtGrupo = null;

	private JNumberTextField jtxtNumeroInscricaoAprovado = null;

	/** Variavel de acesso a desistencia. */
	public DesistenciaPosse desistencia = null;

	/**
	 * Bean returned by getDesistenciaPosse, created on the first call and reused afterwards. The
	 * constructor parameter of the same name does not set this field; it goes to desistencia.
	 */
	private DesistenciaPosse desistenciaPosse = null;

	/**
	 * Source of every read-only value shown, and attached to each bean the panel builds.
	 */
	private ResultadoConcurso resultadoConcurso = null;

	/** Variavel de controle. */
	private boolean isAlteracao = false;

	/**
	 * Contrutor para ambientes de alteracao e inclusao.
	 */
	public PnlCadDesistenciaPosse(FrmGeneric frmGeneric, DesistenciaPosse desistenciaPosse,
			ResultadoConcurso resultadoConcurso) {

		super(frmGeneric);

		this.resultadoConcurso = resultadoConcurso;

		// Default bean so that desistencia is never null in insert mode.
		desistencia = new DesistenciaPosse();

		if (desistenciaPosse != null) {
			isAlteracao = true;
			desistencia = desistenciaPosse;
		} else {
			isAlteracao = false;
		}

		// Builds the components here, so later methods can use the fields directly without going
		// through their getters.
		this.initialize();
	}

	private void initialize() {

		this.add(getPnlDesistenciaPosse());
	}

	/**
	 * Walks the chains from resultadoConcurso through especialidade, concurso and cargo; every
	 * link must be non-null or this throws a NullPointerException.
	 */
	public void postInitialize() {

		jtxtTextoJuridico.setText(resultadoConcurso.getEspecialidade().getConcurso().getTextoJuridico()
				.getNumeroLegislacao());
		// String.valueOf turns a null description into the text "null" rather than failing.
		jtxtEspecialidade.setText(String.valueOf(resultadoConcurso.getEspecialidade().getDescricaoEspecialidade()));
		// Putting the caret at position 0 makes long wrapped text show from its start.
		jtxtEspecialidade.select(0, 0);
		jtxtNumeroInscricaoAprovado.setText(String.valueOf(resultadoConcurso.getNumeroInscricaoAprovado()));
		// Shows grupo, nivel and referencia in that order, joined by " / "; codes 3, 2 and 1 give
		// "3 / 2 / 1".
		getJtxtGrupo().setText(
				new StringBuffer(String.valueOf(
						resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(
						" / ").append(
						resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel()).append(
						" / ").append(
						resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia())
						.toString());
		jtxtGrupo.select(0, 0);
		// Shows the cargo code and name joined by " / "; code 15 with name X gives "15 / X".
		jtxtCargo.setText(new StringBuffer(String.valueOf(
				resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo()))
				.append(" / ").append(
						resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getNomeCargo())
				.toString());
		jtxtCargo.select(0, 0);
		// Edit mode shows the stored date; insert mode starts with an empty date.
		if (isAlteracao) {
			this.carregarDados();
		} else {
			this.clearFields();
		}
	}

	/**
	 * Gives the framework this panel's action command keys and the current mode; the empty key is
	 * paired with a false flag.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_DESISTENCIA_POSSE",
				"ALTERAR_DESISTENCIA_POSSE", "EXCLUIR_DESISTENCIA_POSSE", "", "CANCELAR_DESISTENCIA_POSSE",
				"NOVO_DESISTENCIA_POSSE", isAlteracao);
	}

	/**
	 * These framework hooks do nothing here, because the only editable input is the date chooser.
	 */
	public void enableComponents(boolean enable) {

	}

	public void editableComponents(boolean editable) {

	}

	/**
	 * Clears only the date text; the read-only fields keep the values set in postInitialize.
	 */
	public void clearFields() {

		((JTextField) pnlDataDesistencia.getComponent(0)).setText("");
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {

	}

	public void deselectObjectFromTable(String command) {

	}

	/**
	 * This method initializes pnlDesistenciaPosse
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlDesistenciaPosse() {

		// Built once on first access; later calls return the same panel.
		if (pnlDesistenciaPosse == null) {

			pnlDesistenciaPosse = new JPanel();
			pnlDesistenciaPosse.setLayout(new GridBagLayout());
			pnlDesistenciaPosse.add(getPnlCadastro());
		}
		return pnlDesistenciaPosse;
	}

	/**
	 * This method initializes pnlCadastro
	 * 
	 * @return javax.swing.JPanel
	 */

	private JPanel getPnlCadastro() {

		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			JLabel jlblTextoJuridico = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.1"));
			JLabel jlblEspecialidade = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.2"));
			JLabel jlblResultadoConcurso = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.3"));
			JLabel jlblDataDesistencia = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.4"));
			JLabel jlblCargoFuncao = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.5"));
			JLabel jlblGrupoRefNivel = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.6"));
			JLabel jlblNumeroInscricaoAprovado = new JLabel(MessagesApplication.getString("PnlCadDesistenciaPosse.7"));

			// One constraints object is reused for every cell. GridBagLayout copies the
			// constraints on each add, so any value not reset carries into the next cell. For
			// example, anchor WEST and 5-pixel insets apply to every cell until the last one.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblTextoJuridico, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(this.getJtxtTextoJuridico(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblCargoFuncao, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			// With line wrap on and horizontal scrolling disabled, long cargo text wraps and
			// scrolls only vertically.
			JScrollPaneTab jscrCargo = new JScrollPaneTab(this.getJtxtCargo(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jscrCargo, gridBagConstraints);

			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblGrupoRefNivel, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(this.getJtxtGrupo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblEspecialidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			JScrollPaneTab jscrEspecialidade = new JScrollPaneTab(this.getJtxtEspecialidade(), ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			pnlCadastro.add(jscrEspecialidade, gridBagConstraints);

			// Row 4 is left empty; gridwidth is not reset here, so this label keeps the width of 1
			// set for the row above.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;

			pnlCadastro.add(jlblNumeroInscricaoAprovado, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(this.getJtxtNumeroInscricaoAprovado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblDataDesistencia, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			// The date chooser gets smaller insets than the other cells.
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			pnlCadastro.add(this.getPnlDataDesistencia(), gridBagConstraints);
		}

		return pnlCadastro;
	}

	/**
	 * Metodo que retorna o objeto "jtxtNumeroInscricaoAprovado"
	 * 
	 * @return JNumberTextField numeroInscricaoAprovado
	 */
	public JNumberTextField getJtxtNumeroInscricaoAprovado() {

		if (jtxtNumeroInscricaoAprovado == null) {
			jtxtNumeroInscricaoAprovado = new JNumberTextField(6, 9);
			jtxtNumeroInscricaoAprovado.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroInscricaoAprovado.setText("");
			// The field is disabled in either mode, so the number is shown but never typed in.
			if (isAlteracao) {
				jtxtNumeroInscricaoAprovado.setEnabled(false);
			} else {
				jtxtNumeroInscricaoAprovado.setEnabled(false);
			}
			jtxtNumeroInscricaoAprovado.setHorizontalAlignment(JTextField.LEFT);
		}

		return jtxtNumeroInscricaoAprovado;
	}

	/**
	 * Metodo que retorna o objeto "jtxtCargo"
	 * 
	 * @return JTextArea cargo
	 */
	public JTextArea getJtxtCargo() {

		if (jtxtCargo == null) {

			// Two wrapped rows of 46 columns fit the "code / name" text built in postInitialize.
			jtxtCargo = new JTextArea();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setRows(2);
			jtxtCargo.setColumns(46);
			jtxtCargo.setLineWrap(true);
			jtxtCargo.setText("");
		}

		return jtxtCargo;
	}
	
	/**
	 * Metodo que retorna o objeto "jtxtGrupo"
	 * 
	 * @return JTextField grupo
	 */
	public JTextField getJtxtGrupo() {

		if (jtxtGrupo == null) {

			// Built disabled, so its text can only come from postInitialize.
			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(310, 20));
			jtxtGrupo.setText("");
			jtxtGrupo.setHorizontalAlignment(JTextField.LEFT);
			jtxtGrupo.select(0, 0);
		}

		return jtxtGrupo;
	}

	/**
	 * Metodo que retorna o objeto "jtxtTextoJuridico"
	 * 
	 * @return JLengthTextField textoJuridico
	 */
	public JLengthTextField getJtxtTextoJuridico() {

		if (jtxtTextoJuridico == null) {

			jtxtTextoJuridico = new JLengthTextField(16);
			jtxtTextoJuridico.setEnabled(false);
			jtxtTextoJuridico.setPreferredSize(new Dimension(110, 20));
			jtxtTextoJuridico.setText("");
		}

		return jtxtTextoJuridico;
	}

	/**
	 * Metodo que retorna o objeto "jtxtEspecialidade"
	 * 
	 * @return JLengthTextArea especialidade
	 */
	public JLengthTextArea getJtxtEspecialidade() {

		if (jtxtEspecialidade == null) {

			// A wrapping two-row area like the cargo field, because the description can be long.
			jtxtEspecialidade = new JLengthTextArea(100);
			jtxtEspecialidade.setEnabled(false);
			jtxtEspecialidade.setRows(2);
			jtxtEspecialidade.setColumns(46);
			jtxtEspecialidade.setLineWrap(true);
			jtxtEspecialidade.setText("");
		}

		return jtxtEspecialidade;
	}

	/**
	 * Metodo que retorna o objeto "jtxtResultadoConcurso"
	 * 
	 * @return JNumberTextField jtxtResultadoConcurso
	 */
	public JNumberTextField getJtxtResultadoConcurso() {

		if (jtxtResultadoConcurso == null) {

			// Set up like the other disabled displays, but getPnlCadastro never adds this field to
			// the layout.
			jtxtResultadoConcurso = new JNumberTextField(6);
			jtxtResultadoConcurso.setEnabled(false);
			jtxtResultadoConcurso.setPreferredSize(new Dimension(150, 20));
			jtxtResultadoConcurso.setHorizontalAlignment(JTextField.LEFT);
			jtxtResultadoConcurso.setText("");
		}

		return jtxtResultadoConcurso;
	}

	/**
	 * Metodo que retorna o objeto "pnlDataDesistencia"
	 * 
	 * @return PnlDateChooser dataDesistencia
	 */
	public PnlDateChooser getPnlDataDesistencia() {

		if (pnlDataDesistencia == null) {
			pnlDataDesistencia = new PnlDateChooser();
			// The typed-text part cannot take focus; posicionaFocus moves focus to the chooser's
			// button (child 1) instead.
			pnlDataDesistencia.getComponent(0).setFocusable(false);
		}

		return pnlDataDesistencia;
	}

	/**
	 * Metodo que preenche o objeto "DesistenciaPosse"
	 * 
	 * @param isConsiste
	 * @return DesistenciaPosse desistenciaPosse
	 * @throws SfingeValidateException
	 */
	public DesistenciaPosse getDesistenciaPosse(boolean isConsiste) throws SfingeValidateException {

		// The same instance is mutated on every call, so a caller that keeps an earlier result
		// sees it change.
		if (desistenciaPosse == null) {
			desistenciaPosse = new DesistenciaPosse();
		}

		// An id of 0 is not copied, so the bean keeps whatever id it already had.
		if (desistencia.getId() != 0) {
			desistenciaPosse.setId(desistencia.getId());
		}

		// Preenchendo data de desistencia.
		if (!((JTextField) pnlDataDesistencia.getComponent(0)).getText().trim().equals("")) {
			desistenciaPosse.setDataDesistencia(this.getPnlDataDesistencia().getDate());
		} else {
			desistenciaPosse.setDataDesistencia(null);
		}

		// Every built bean is tied to the panel's ResultadoConcurso and to the competence released
		// by the superclass.
		desistenciaPosse.setResultadoConcurso(resultadoConcurso);
		desistenciaPosse.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());

		// Validation runs only when the caller asks for it, and may throw SfingeValidateException.
		if (isConsiste) {
			desistenciaPosse.validate();
		}

		return desistenciaPosse;
	}

	/**
	 * Metodo que carrega e prepara os dados para serem mostrados em caso de alteracao
	 */
	public void carregarDados() {

		// Relies on the constructor having created pnlDataDesistencia.
		pnlDataDesistencia.setDate(desistencia.getDataDesistencia());
	}

	/**
	 * Metodo para posicionar o focus de acordo com o codigo de erro recebido.
	 * 
	 * @param codigoErro
	 */
	public void posicionaFocus(long codigoErro) {
		// Error codes 0, 4203 and 4204 move focus to the date chooser's button; any other code
		// leaves focus where it is.
		if (codigoErro == 0 || codigoErro == 4203 || codigoErro == 4204) {
			((JButton) pnlDataDesistencia.getComponent(1)).requestFocus();
		}
	}

	@Override
	public void removeAll() {

		// Detaches this panel's children first, then strips listeners; each getter builds a
		// component that does not exist yet before it is cleaned.
		super.removeAll();

		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlDesistenciaPosse());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJtxtTextoJuridico());
		SwingUtils.removeAllListeners(this.getJtxtEspecialidade());
		SwingUtils.removeAllListeners(this.getJtxtResultadoConcurso());
		SwingUtils.removeAllListeners(this.getPnlDataDesistencia());
		SwingUtils.removeAllListeners(this.getJtxtGrupo());
		SwingUtils.removeAllListeners(this.getJtxtEspecialidade());
		SwingUtils.removeAllListeners(this.getJtxtCargo());

		// Empties each container so that no child stays attached after teardown.
		this.getPnlDesistenciaPosse().removeAll();
		this.getPnlCadastro().removeAll();
		this.getJtxtTextoJuridico().removeAll();
		this.getJtxtEspecialidade().removeAll();
		this.getJtxtResultadoConcurso().removeAll();
		this.getPnlDataDesistencia().removeAll();
		this.getJtxtCargo().removeAll();
		this.getJtxtGrupo().removeAll();
		this.getJtxtEspecialidade().removeAll();
	}
}
