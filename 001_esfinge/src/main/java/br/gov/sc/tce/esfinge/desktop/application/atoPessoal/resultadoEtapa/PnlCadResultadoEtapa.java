/*
 * Builds and drives a form for recording one approved candidate in a competition stage, and
 * converts between that form and a ResultadoEtapa bean. The constructor builds the whole Swing
 * tree through lazy getters, and postInitialize then checks the released competence. carregaCampos
 * fills the read-only header (concurso, especialidade, cargo, grupo, etapa) for a new entry, while
 * carregaTela also fills the candidate fields from an existing record. getResultadoEtapa turns the
 * screen back into a bean, copying the held especialidade and etapaConcurso objects, and
 * setFocusPosErro maps validation error codes back to fields. idResultadoEtapa is shared by these
 * methods and tells a new record (0) from an edit.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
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

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

/**
 * Panel que contem o cadastro de um Resultado Etapa de um edital.
 */
public class PnlCadResultadoEtapa extends PnlInner {

	private JPanel pnlCadastro;

	private JPanel pnlResultadoEtapa;

	private JTextField jtxtConcurso;

	private JLengthTextArea jtxtEspecialidade;

	private JTextField jtxtEtapaConcurso;

	private JTextField jtxtCargo;

	private JTextField jtxtGrupo;

	private JTextField jtxtNumeroEtapa;

	/**
	 * Receives the candidate's inscription number; carregaTela disables it for an existing record
	 * and clearFields enables it again.
	 */
	public JNumberTextField jtxtNumeroInscricaoAprovado;

	private JFormattedTextField jtxtCpfAprovado;

	private JLengthTextArea jtxtNomeAprovado;

	private JNumberTextField jtxtNumeroClassificacaoAprovado;

	/**
	 * Mask installed on jtxtCpfAprovado; it is kept as a field but is only read inside
	 * getJtxtCpfAprovado.
	 */
	private MaskFormatter formatoCPF;

	/**
	 * Number of the released competence, read in obtemCompetencia and stamped on every bean that
	 * getResultadoEtapa builds with validation.
	 */
	private int numCompetencia;

	private Concurso concurso;

	/**
	 * Holder filled in place by carregaCampos and carregaTela; getResultadoEtapa copies its values
	 * into a fresh Especialidade rather than handing out this instance.
	 */
	private Especialidade especialidade;

	/**
	 * Holder filled in place by carregaCampos and carregaTela, then copied field by field in
	 * getResultadoEtapa, in the same way as especialidade.
	 */
	private EtapaConcurso etapaConcurso;

	/**
	 * Record shown on screen; obtemCompetencia compares its competence with the released one to
	 * decide whether editing must be locked.
	 */
	private ResultadoEtapa resultadoEtapa;

	private String dataCompetencia;

	/**
	 * Passed unchanged to GenericPnlInit in getPnlInnerInit.
	 */
	private boolean isAlteracao;

	/**
	 * Id of the record being edited, or 0 for a new one; it decides whether getResultadoEtapa sets
	 * an id and which field pocisionaFocusInicial focuses.
	 */
	private long idResultadoEtapa;

	/**
	 * Construtor da classe.
	 * 
	 * @param frmGeneric
	 *            Frame geral.
	 * @param isAlteracao
	 *            Indica se eh uma alteracao.
	 */
	public PnlCadResultadoEtapa(FrmGeneric frmGeneric, boolean isAlteracao) {

		super(frmGeneric);

		// All components start null so that each lazy getter builds its widget on first call.
		numCompetencia = 0;
		dataCompetencia = null;
		pnlCadastro = null;
		pnlResultadoEtapa = null;
		jtxtConcurso = null;
		jtxtEspecialidade = null;
		jtxtEtapaConcurso = null;
		jtxtCargo = null;
		jtxtGrupo = null;
		jtxtNumeroEtapa = null;
		jtxtNumeroInscricaoAprovado = null;
		jtxtCpfAprovado = null;
		jtxtNomeAprovado = null;
		jtxtNumeroClassificacaoAprovado = null;

		this.isAlteracao = isAlteracao;

		// The three holders are created up front because carregaCampos and carregaTela call
		// setters on them without null checks.
		if (especialidade == null) {

			especialidade = new Especialidade();

		}

		if (etapaConcurso == null) {

			etapaConcurso = new EtapaConcurso();

		}

		if (resultadoEtapa == null) {

			resultadoEtapa = new ResultadoEtapa();

		}

		idResultadoEtapa = 0;

		// Must run last, after the holders exist; it builds every text field, so later direct
		// field accesses such as jtxtConcurso.setText do not hit null.
		initialize();

	}

	private void initialize() {

		this.add(getPnlResultadoEtapa(), null);

	}

	/**
	 * Runs the competence check; for the lock to apply to a loaded record, carregaTela has to run
	 * before this, because the check reads resultadoEtapa.
	 */
	public void postInitialize() {

		obtemCompetencia();

	}

	/**
	 * The five command keys and the alteration flag are handed to GenericPnlInit as given.
	 */
	public GenericPnlInit getPnlInnerInit() {

		return new GenericPnlInit("INCLUIR_RESULTADO_ETAPA", "ALTERAR_RESULTADO_ETAPA", "EXCLUIR_RESULTADO_ETAPA",
				"CANCELAR_RESULTADO_ETAPA", "NOVO_RESULTADO_ETAPA", isAlteracao);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Only the candidate fields are cleared; the concurso, especialidade, cargo, grupo and etapa
	 * stay, so several candidates can be entered under the same header. Resetting the id to 0
	 * makes the next getResultadoEtapa produce a bean without an id.
	 */
	public void clearFields() {

		jtxtNumeroInscricaoAprovado.setText("");
		jtxtCpfAprovado.setText("");
		jtxtNomeAprovado.setText("");
		jtxtNumeroClassificacaoAprovado.setText("");
		idResultadoEtapa = 0;
		jtxtNumeroInscricaoAprovado.setEnabled(true);

	}

	/**
	 * A new record (id 0) starts at the inscription number; for an edit, that field is disabled by
	 * carregaTela, so focus goes to the CPF instead.
	 */
	public void pocisionaFocusInicial() {

		if (idResultadoEtapa == 0) {

			jtxtNumeroInscricaoAprovado.requestFocus();

		} else {

			jtxtCpfAprovado.requestFocus();

		} /* fim do bloco else do if */

	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}

	/**
	 * This method initializes pnlResultadoEtapa
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlResultadoEtapa() {

		// The outer panel only wraps pnlCadastro inside a GridBagLayout, and building it is what
		// triggers creation of every field.
		if (pnlResultadoEtapa == null) {

			pnlResultadoEtapa = new JPanel();
			pnlResultadoEtapa.setLayout(new GridBagLayout());
			pnlResultadoEtapa.add(getPnlCadastro());

		} /* fim do bloco do if */

		return pnlResultadoEtapa;

	}

	/**
	 * This method initializes pnlCadastro
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlCadastro() {

		if (pnlCadastro == null) {

			JLabel jlblNumeroEdital = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.1"));
			JLabel jlblNumeroSequencial = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.2"));
			JLabel jlblCargoFuncao = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.3"));
			JLabel jlblGrupoRefNivel = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.4"));
			JLabel jlblEspecialidade = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.5"));
			JLabel jlblNumeroInscricaoAprovado = new JLabel(
					MessagesApplication.getString("PnlCadResultadoEtapa.6"));
			JLabel jlblCPF = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.7"));
			JLabel jlblNomeAprovado = new JLabel(MessagesApplication.getString("PnlCadResultadoEtapa.8"));
			JLabel jlblNumeroClassificacaoAprovado = new JLabel(
					MessagesApplication.getString("PnlCadResultadoEtapa.9"));

			// One constraints object is reused for every add; GridBagLayout keeps its own copy at
			// each add, so changing it afterwards does not move earlier components.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			// The layout has labels in column 0 with width 1 and inputs in column 1 with width 2,
			// rows 0 to 8. Anchor and insets are set only here and carry over to all later adds.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumeroEdital, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtConcurso(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblNumeroSequencial, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumeroEtapa(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblCargoFuncao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblGrupoRefNivel, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtGrupo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblEspecialidade, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;
			// The especialidade text area is added inside a scroll pane, not directly; the nome
			// text area below is handled the same way.
			JScrollPaneTab jscrEspecialidade = new JScrollPaneTab(getJtxtEspecialidade(), 22, 31);
			pnlCadastro.add(jscrEspecialidade, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblNumeroInscricaoAprovado, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumeroInscricaoAprovado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblCPF, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 6;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtCpfAprovado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblNomeAprovado, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridwidth = 2;
			JScrollPaneTab jscrNomeAprovado = new JScrollPaneTab(getJtxtNomeAprovado(), 22, 31);
			pnlCadastro.add(jscrNomeAprovado, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridwidth = 1;
			pnlCadastro.add(jlblNumeroClassificacaoAprovado, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridwidth = 2;
			pnlCadastro.add(getJtxtNumeroClassificacaoAprovado(), gridBagConstraints);

		} /* fim do bloco do if */

		return pnlCadastro;

	}

	/**
	 * This method initializes jtxtConcurso
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtConcurso() {

		if (jtxtConcurso == null) {

			// Header fields such as this one are created disabled because their values only come
			// from carregaCampos or carregaTela.
			jtxtConcurso = new JTextField();
			jtxtConcurso.setEnabled(false);
			jtxtConcurso.setPreferredSize(new Dimension(110, 20));
			jtxtConcurso.setHorizontalAlignment(SwingConstants.LEFT);
			jtxtConcurso.setText("");

		} /* fim do bloco do if */

		return jtxtConcurso;

	}

	/**
	 * This method initializes jtxtEspecialidade
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JLengthTextArea getJtxtEspecialidade() {

		if (jtxtEspecialidade == null) {

			// Read-only text area whose content is set by carregaCampos or carregaTela;
			// getResultadoEtapa only checks whether it is empty to decide if an especialidade is
			// attached.
			jtxtEspecialidade = new JLengthTextArea(100);
			jtxtEspecialidade.setEnabled(false);
			jtxtEspecialidade.setRows(2);
			jtxtEspecialidade.setColumns(46);
			jtxtEspecialidade.setLineWrap(true);
			jtxtEspecialidade.setText("");

		} /* fim do bloco do if */

		return jtxtEspecialidade;

	}

	/**
	 * This method initializes jtxtEtapaConcurso
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtEtapaConcurso() {

		if (jtxtEtapaConcurso == null) {

			jtxtEtapaConcurso = new JTextField();
			jtxtEtapaConcurso.setEnabled(false);
			jtxtEtapaConcurso.setPreferredSize(new Dimension(150, 20));
			jtxtEtapaConcurso.setText("");

		} /* fim do bloco do if */

		return jtxtEtapaConcurso;

	}

	/**
	 * This method initializes jtxtCargo
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtCargo() {

		if (jtxtCargo == null) {

			jtxtCargo = new JTextField();
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310, 20));
			jtxtCargo.setHorizontalAlignment(JTextField.LEFT);
			jtxtCargo.setText("");

		} /* fim do bloco do if */

		return jtxtCargo;

	}

	/**
	 * This method initializes jtxtGrupo
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtGrupo() {

		if (jtxtGrupo == null) {

			jtxtGrupo = new JTextField();
			jtxtGrupo.setEnabled(false);
			jtxtGrupo.setPreferredSize(new Dimension(310, 20));
			jtxtCargo.setHorizontalAlignment(JTextField.LEFT);
			jtxtGrupo.setText("");

		} /* fim do bloco do if */

		return jtxtGrupo;

	}

	/**
	 * This method initializes jtxtNumeroEtapa
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJtxtNumeroEtapa() {

		if (jtxtNumeroEtapa == null) {

			jtxtNumeroEtapa = new JTextField();
			jtxtNumeroEtapa.setEnabled(false);
			jtxtNumeroEtapa.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroEtapa.setText("");

		} /* fim do bloco do if */

		return jtxtNumeroEtapa;

	}

	/**
	 * This method initializes jtxtNumeroInscricaoAprovado
	 * 
	 * @return javax.swing.JTextField
	 */
	public JNumberTextField getJtxtNumeroInscricaoAprovado() {

		if (jtxtNumeroInscricaoAprovado == null) {

			// Unlike the header fields, this is created enabled so that a new entry can be typed;
			// carregaTela later disables it for edits.
			jtxtNumeroInscricaoAprovado = new JNumberTextField(6, 7);
			jtxtNumeroInscricaoAprovado.setEnabled(true);
			jtxtNumeroInscricaoAprovado.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroInscricaoAprovado.setHorizontalAlignment(SwingConstants.LEFT);
			jtxtNumeroInscricaoAprovado.setText("");

		} /* fim do bloco do if */

		return jtxtNumeroInscricaoAprovado;

	}

	/**
	 * This method initializes jtxtCpfAprovado
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getJtxtCpfAprovado() {

		if (jtxtCpfAprovado == null) {

			try {

				// Each # in the mask accepts one digit, which gives 11 digit slots plus the fixed
				// dots and dash.
				formatoCPF = new MaskFormatter("###.###.###-##");

			} catch (ParseException pe) {

			} /* fim do bloco try/catch */

			jtxtCpfAprovado = new JFormattedTextField();
			// The mask is installed on a freshly created field, so getText returns the masked
			// text, punctuation included.
			formatoCPF.install(jtxtCpfAprovado);
			jtxtCpfAprovado.setEnabled(true);
			jtxtCpfAprovado.setPreferredSize(new Dimension(110, 20));
			jtxtCpfAprovado.setText("");

		} /* fim do bloco do if */

		return jtxtCpfAprovado;

	}

	/**
	 * Retorna o cpf do aprovado na tela.
	 * 
	 * @return Cpf do aprovado.
	 */
	public String getCpfAprovado() {

		// Returns the raw masked text; getResultadoEtapa passes it through Util.pegaInteiro before
		// parsing it as a long.
		return getJtxtCpfAprovado().getText();

	}

	/**
	 * This method initializes jtxtNomeAprovado
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JLengthTextArea getJtxtNomeAprovado() {

		if (jtxtNomeAprovado == null) {

			jtxtNomeAprovado = new JLengthTextArea(100);
			jtxtNomeAprovado.setEnabled(true);

			jtxtNomeAprovado.setRows(2);
			jtxtNomeAprovado.setColumns(46);
			jtxtNomeAprovado.setLineWrap(true);
			jtxtNomeAprovado.setText("");

		} /* fim do bloco do if */

		return jtxtNomeAprovado;

	}

	/**
	 * This method initializes jtxtNumeroClassificacaoAprovado
	 * 
	 * @return javax.swing.JTextField
	 */
	public JNumberTextField getJtxtNumeroClassificacaoAprovado() {

		if (jtxtNumeroClassificacaoAprovado == null) {

			jtxtNumeroClassificacaoAprovado = new JNumberTextField(6, 7);
			jtxtNumeroClassificacaoAprovado.setEnabled(true);
			jtxtNumeroClassificacaoAprovado.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroClassificacaoAprovado.setHorizontalAlignment(SwingConstants.LEFT);
			jtxtNumeroClassificacaoAprovado.setText("");

		} /* fim do bloco do if */

		return jtxtNumeroClassificacaoAprovado;

	}

	/**
	 * Obtem a competencia liberada e bloqueia a edicao quando o resultado
	 * etapa pertence a outra competencia.
	 */
	public void obtemCompetencia() {

		// The competence number is a long turned into a string and then parsed as an int, so a
		// value outside the int range throws NumberFormatException; for example, 42 simply becomes
		// 42.
		numCompetencia = Integer.parseInt(Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia()));

		// The lock applies only to a record with a nonzero id whose competence differs from the
		// released one; a new entry, or one in the current competence, stays editable.
		if (resultadoEtapa.getId() != 0 && numCompetencia != resultadoEtapa.getCompetencia()) {

			super.setAlterarEnable(false);
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);

			// Besides the framework buttons, the three editable candidate fields are disabled. The
			// inscription field is left alone because carregaTela has already disabled it for
			// records with an id.
			getJtxtCpfAprovado().setEnabled(false);
			getJtxtNomeAprovado().setEnabled(false);
			getJtxtNumeroClassificacaoAprovado().setEnabled(false);

		} /* fim do bloco do if */

	}

	/**
	 * Seta o id do resultado etapa.
	 * 
	 * @param idResultadoEtapa
	 */

	public void setIdResultadoEtapa(long idResultadoEtapa) {

		// Called by carregaTela; callers can also set it directly, so getResultadoEtapa treats the
		// record as an edit.
		this.idResultadoEtapa = idResultadoEtapa;
	}

	/**
	 * Remove todos os componentes de tela.
	 */
	public void removeAll() {

		// The container's own children are removed first. Then listeners are stripped and each
		// child's subcomponents cleared, through getters that return the existing instances once
		// they are built.
		super.removeAll();

		// listeners
		SwingUtils.removeAllListeners(this);
		// Listeners are stripped from the panels and the input fields that are on screen; the
		// cargo and grupo fields are not in this list.
		SwingUtils.removeAllListeners(getPnlResultadoEtapa());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtConcurso());
		SwingUtils.removeAllListeners(getJtxtEspecialidade());
		SwingUtils.removeAllListeners(getJtxtNumeroEtapa());
		SwingUtils.removeAllListeners(getJtxtNumeroInscricaoAprovado());
		SwingUtils.removeAllListeners(getJtxtCpfAprovado());
		SwingUtils.removeAllListeners(getJtxtNomeAprovado());
		SwingUtils.removeAllListeners(getJtxtNumeroClassificacaoAprovado());

		// componentes
		getPnlResultadoEtapa().removeAll();
		getPnlCadastro().removeAll();
		getJtxtConcurso().removeAll();
		getJtxtEspecialidade().removeAll();
		getJtxtNumeroEtapa().removeAll();
		getJtxtNumeroInscricaoAprovado().removeAll();
		getJtxtCpfAprovado().removeAll();
		getJtxtNomeAprovado().removeAll();
		getJtxtNumeroClassificacaoAprovado().removeAll();

	}

	/**
	 * Retorna um objeto ResultadoEtapa a partir dos campos da tela.
	 * 
	 * @param isValidacao
	 *            Indica se os campos devem ser lidos e validados
	 * @return ResultadoEtapa
	 * @throws SfingeValidateException
	 */
	public ResultadoEtapa getResultadoEtapa(boolean isValidacao) throws SfingeValidateException {

		// These locals shadow the fields of the same names, so inside this method
		// this.especialidade and this.etapaConcurso are the held data, and the unqualified names
		// are the new copies.
		ResultadoEtapa resultadoEtapa;
		EtapaConcurso etapaConcurso;
		Especialidade especialidade;

		int numeroInscricaoAprovado;
		int numeroClassificacaoAprovado;

		etapaConcurso = new EtapaConcurso();
		resultadoEtapa = new ResultadoEtapa();

		numeroInscricaoAprovado = 0;
		numeroClassificacaoAprovado = 0;

		// The id is set even when isValidacao is false, so with validation off the result is a
		// fresh bean that carries only the id, or nothing when the id is 0.
		if (idResultadoEtapa != 0) {

			// Seta o id se for uma alteracao

			resultadoEtapa.setId(idResultadoEtapa);

		} /* fim do bloco do if */

		// All field reading, bean assembly and validation happen only in this branch.
		if (isValidacao) {

			// Monta o objeto Especialidade
			if (!getJtxtEspecialidade().getText().trim().equals("")) {

				// The fresh copy is taken from the held especialidade, not from the text area; the
				// text area only decides between a copy and null.
				especialidade = new Especialidade();

				especialidade.setId(this.especialidade.getId());
				especialidade.setNumeroEspecialidade(this.especialidade.getNumeroEspecialidade());
				especialidade.setDescricaoEspecialidade(this.especialidade.getDescricaoEspecialidade());
				especialidade.setQuantidadeVagasVencimento(this.especialidade.getQuantidadeVagasVencimento());
				especialidade.setDataHomologacao(this.especialidade.getDataHomologacao());
				especialidade.setValorPrevisaoVencimento(this.especialidade.getValorPrevisaoVencimento());
				especialidade.setDescricaoHabilitacaoExigida(this.especialidade.getDescricaoHabilitacaoExigida());
				especialidade.setCompetencia(this.especialidade.getCompetencia());
				especialidade.setCargoGrupoReferenciaNivel(this.especialidade.getCargoGrupoReferenciaNivel());
				especialidade.setConcurso(this.especialidade.getConcurso());

				resultadoEtapa.setEspecialidade(especialidade);

			} else {

				resultadoEtapa.setEspecialidade(null);

			} /* fim do bloco else do if */

			// Monta o objeto EtapaConcurso
			if (!getJtxtNumeroEtapa().getText().trim().equals("")) {

				// As with the especialidade, the numero etapa field only gates the copy, and the
				// values come from this.etapaConcurso.
				etapaConcurso = new EtapaConcurso();

				etapaConcurso.setId(this.etapaConcurso.getId());
				etapaConcurso.setNumeroSequencialEtapa(this.etapaConcurso.getNumeroSequencialEtapa());
				etapaConcurso.setDescricaoEtapa(this.etapaConcurso.getDescricaoEtapa());
				etapaConcurso.setDataHomologacao(this.etapaConcurso.getDataHomologacao());
				etapaConcurso.setCompetencia(this.etapaConcurso.getCompetencia());
				etapaConcurso.setConcurso(this.etapaConcurso.getConcurso());

				resultadoEtapa.setEtapaConcurso(etapaConcurso);

			} else {

				resultadoEtapa.setEtapaConcurso(null);

			} /* fim do bloco else do if */

			if (!getJtxtNumeroInscricaoAprovado().getText().trim().equals("")) {

				// If parsing fails the value stays 0, the same as an empty field; validate then
				// sees 0 instead of an exception.
				try {

					numeroInscricaoAprovado = getJtxtNumeroInscricaoAprovado().getNumber().intValue();

				} catch (ParseException pe) {
				} /* fim do bloco try/catch */

			} /* fim do bloco do if */

			// The CPF is always parsed, even when empty. If Util.pegaInteiro returns a string that
			// is not a number, Long.parseLong throws NumberFormatException, which is not
			// SfingeValidateException.
			resultadoEtapa.setNumeroCpfAprovado(Long.parseLong(Util.pegaInteiro(getCpfAprovado().trim())));

			if (!getJtxtNomeAprovado().getText().trim().equals("")) {

				resultadoEtapa.setNomeAprovado(getJtxtNomeAprovado().getText().trim());

			} else {

				resultadoEtapa.setNomeAprovado(null);

			} /* fim do bloco else do if */

			// Handled like the inscription number: empty input or a ParseException leaves 0.
			if (!getJtxtNumeroClassificacaoAprovado().getText().trim().equals("")) {

				try {

					numeroClassificacaoAprovado = getJtxtNumeroClassificacaoAprovado().getNumber().intValue();

				} catch (ParseException pe) {
				} /* fim do bloco try/catch */

			} /* fim do bloco do if */

			resultadoEtapa.setNumeroInscricaoAprovado(numeroInscricaoAprovado);
			resultadoEtapa.setNumeroClassificacaoAprovadoEtapa(numeroClassificacaoAprovado);

			// The record is always stamped with the released competence from obtemCompetencia, so
			// postInitialize must have run before this, or 0 is used.
			resultadoEtapa.setCompetencia(numCompetencia);

			// Throws SfingeValidateException for invalid data; its error code can be passed to
			// setFocusPosErro to focus the matching field.
			resultadoEtapa.validate();

		} /* fim do bloco do if */

		// Returns a new object on every call; it never returns the held resultadoEtapa field.
		return resultadoEtapa;

	}

	/**
	 * Seta o foco para o devido componente conforme o erro ocorrido.
	 * 
	 * @param codErro
	 *            Codigo de erro
	 */
	public void setFocusPosErro(long codErro) {

		// Each error code maps to one input: 5405 to the inscription number, 5406 and 5407 to the
		// CPF, 5408 to the name and 5409 to the classification. Any other code leaves the focus
		// unchanged.
		if (codErro == 5405) {

			getJtxtNumeroInscricaoAprovado().requestFocus();

		} else if ((codErro == 5406) || (codErro == 5407)) {

			getJtxtCpfAprovado().requestFocus();

		} else if (codErro == 5408) {

			getJtxtNomeAprovado().requestFocus();

		} else if (codErro == 5409) {

			getJtxtNumeroClassificacaoAprovado().requestFocus();

		} /* fim do bloco do if */

	}

	/**
	 * Carrega os campos da tela de acordo com o Resultado etapa selecionado.
	 * 
	 * @param resultadoEtapa
	 *            Objeto que contem os dados do Resultado Etapa.
	 */
	public void carregaTela(ResultadoEtapa resultadoEtapa) {

		StringBuffer sbrTemp;

		String strGrupo;

		// especialidade
		especialidade.setId(resultadoEtapa.getEspecialidade().getId());
		// The incoming especialidade is copied into the held instance, so a later
		// getResultadoEtapa with validation sees these values. A null especialidade or etapa in
		// the record throws NullPointerException here.
		especialidade.setNumeroEspecialidade(resultadoEtapa.getEspecialidade().getNumeroEspecialidade());
		especialidade.setDescricaoEspecialidade(resultadoEtapa.getEspecialidade().getDescricaoEspecialidade());
		especialidade.setQuantidadeVagasVencimento(resultadoEtapa.getEspecialidade().getQuantidadeVagasVencimento());
		especialidade.setDataHomologacao(resultadoEtapa.getEspecialidade().getDataHomologacao());
		especialidade.setValorPrevisaoVencimento(resultadoEtapa.getEspecialidade().getValorPrevisaoVencimento());
		especialidade.setDescricaoHabilitacaoExigida(resultadoEtapa.getEspecialidade().getDescricaoHabilitacaoExigida());
		especialidade.setCompetencia(resultadoEtapa.getEspecialidade().getCompetencia());
		especialidade.setCargoGrupoReferenciaNivel(resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel());
		especialidade.setConcurso(resultadoEtapa.getEspecialidade().getConcurso());

		// etapaConcurso
		etapaConcurso.setId(resultadoEtapa.getEtapaConcurso().getId());
		// The etapa is copied into the held instance in the same way as the especialidade above.
		etapaConcurso.setNumeroSequencialEtapa(resultadoEtapa.getEtapaConcurso().getNumeroSequencialEtapa());
		etapaConcurso.setDescricaoEtapa(resultadoEtapa.getEtapaConcurso().getDescricaoEtapa());
		etapaConcurso.setDataHomologacao(resultadoEtapa.getEtapaConcurso().getDataHomologacao());
		etapaConcurso.setCompetencia(resultadoEtapa.getEtapaConcurso().getCompetencia());
		etapaConcurso.setConcurso(resultadoEtapa.getEtapaConcurso().getConcurso());

		// resultadoEtapa
		this.resultadoEtapa.setId(resultadoEtapa.getId());
		// These copies into the existing bean are replaced at the end of the method, where the
		// field is pointed at the parameter itself.
		this.resultadoEtapa.setNumeroInscricaoAprovado(resultadoEtapa.getNumeroInscricaoAprovado());
		this.resultadoEtapa.setNumeroCpfAprovado(resultadoEtapa.getNumeroCpfAprovado());
		this.resultadoEtapa.setNomeAprovado(resultadoEtapa.getNomeAprovado());
		this.resultadoEtapa.setNumeroClassificacaoAprovadoEtapa(resultadoEtapa.getNumeroClassificacaoAprovadoEtapa());
		this.resultadoEtapa.setCompetencia(resultadoEtapa.getCompetencia());
		this.resultadoEtapa.setEspecialidade(resultadoEtapa.getEspecialidade());
		this.resultadoEtapa.setEtapaConcurso(resultadoEtapa.getEtapaConcurso());

		// concurso
		jtxtConcurso.setText(resultadoEtapa.getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());

		// especialidade
		jtxtEspecialidade.setText(resultadoEtapa.getEspecialidade().getDescricaoEspecialidade());
		// Setting the selection to 0,0 moves the caret to the start, so long text is shown from
		// its beginning.
		jtxtEspecialidade.select(0, 0);

		// cargo
		jtxtCargo.setText(resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo()
				.getCodigoCargo()
				+ " / "
				+ resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getNomeCargo());
		// The cargo is shown as code and name, for example code 12 and name Analista give "12 /
		// Analista".
		jtxtCargo.select(0, 0);

		// grupo
		sbrTemp = new StringBuffer();
		// The grupo text is grupo/nivel/referencia; for example, codes A, 3 and 7 give "A/3/7".
		sbrTemp.append(resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo());
		sbrTemp.append("/").append(resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel());
		sbrTemp.append("/").append(resultadoEtapa.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia());

		strGrupo = sbrTemp.toString();
		jtxtGrupo.setText(strGrupo);

		// The sequence number of the etapa is written as plain decimal text.
		jtxtNumeroEtapa.setText(Integer.toString(resultadoEtapa.getEtapaConcurso().getNumeroSequencialEtapa()));

		jtxtNumeroInscricaoAprovado.setText(Integer.toString(resultadoEtapa.getNumeroInscricaoAprovado()));

		// A CPF of 0 leaves the field as it was and does not write "0" into the mask; after
		// clearFields that means empty.
		if (Long.toString(resultadoEtapa.getNumeroCpfAprovado()).equals("0")) {

			// Nao seta pois serah nulo.

		} else {

			getJtxtCpfAprovado().setText(Util.pegaValorNumericoCPF(resultadoEtapa.getNumeroCpfAprovado()));
			getJtxtCpfAprovado();

		} /* fim do bloco do if e else */

		if (resultadoEtapa.getNomeAprovado() != null) {

			jtxtNomeAprovado.setText(resultadoEtapa.getNomeAprovado().trim());
			jtxtNomeAprovado.select(0, 0);

		} /* fim do bloco do if */

		// A classification of 0 leaves the field untouched, in the same way as the CPF above.
		if (Integer.toString(resultadoEtapa.getNumeroClassificacaoAprovadoEtapa()).equals("0")) {

			// Nao seta pois serah nulo.

		} else {

			getJtxtNumeroClassificacaoAprovado().setText(
					Integer.toString(resultadoEtapa.getNumeroClassificacaoAprovadoEtapa()));

		} /* fim do bloco do if e else */

		// Recording the id makes getResultadoEtapa emit an edit and makes pocisionaFocusInicial go
		// to the CPF.
		setIdResultadoEtapa(resultadoEtapa.getId());

		// The inscription number cannot be changed on an existing record; clearFields is the only
		// place here that enables it again.
		jtxtNumeroInscricaoAprovado.setEnabled(false);

		// From here on the field refers to the caller's object, so obtemCompetencia checks the
		// loaded record's id and competence.
		this.resultadoEtapa = resultadoEtapa;

	}

	/**
	 * Carrega os campos da tela com os dados da especialidade e da etapa do concurso.
	 * 
	 * @param especialidade
	 *            Objeto que contem os dados da Especialidade.
	 * @param etapaConcurso
	 *            Objeto que contem os dados da EtapaConcurso.
	 */
	public void carregaCampos(Especialidade especialidade, EtapaConcurso etapaConcurso) {

		StringBuffer sbrTemp;

		String strGrupo;

		// Copies into the held instances instead of keeping the references, so getResultadoEtapa
		// later builds its beans from these values.
		this.especialidade.setId(especialidade.getId());
		this.especialidade.setNumeroEspecialidade(especialidade.getNumeroEspecialidade());
		this.especialidade.setDescricaoEspecialidade(especialidade.getDescricaoEspecialidade());
		this.especialidade.setQuantidadeVagasVencimento(especialidade.getQuantidadeVagasVencimento());
		this.especialidade.setDataHomologacao(especialidade.getDataHomologacao());
		this.especialidade.setValorPrevisaoVencimento(especialidade.getValorPrevisaoVencimento());
		this.especialidade.setDescricaoHabilitacaoExigida(especialidade.getDescricaoHabilitacaoExigida());
		this.especialidade.setCompetencia(especialidade.getCompetencia());
		this.especialidade.setCargoGrupoReferenciaNivel(especialidade.getCargoGrupoReferenciaNivel());
		this.especialidade.setConcurso(especialidade.getConcurso());

		// The etapa values go into the held instance as well; only numeroSequencialEtapa is shown
		// on screen.
		this.etapaConcurso.setId(etapaConcurso.getId());
		this.etapaConcurso.setNumeroSequencialEtapa(etapaConcurso.getNumeroSequencialEtapa());
		this.etapaConcurso.setDescricaoEtapa(etapaConcurso.getDescricaoEtapa());
		this.etapaConcurso.setDataHomologacao(etapaConcurso.getDataHomologacao());
		this.etapaConcurso.setCompetencia(etapaConcurso.getCompetencia());
		this.etapaConcurso.setConcurso(etapaConcurso.getConcurso());

		// A null concurso, texto juridico, cargoGrupoReferenciaNivel or cargo in the argument
		// throws NullPointerException here or below.
		jtxtConcurso.setText(especialidade.getConcurso().getTextoJuridico().getNumeroLegislacao());

		jtxtEspecialidade.setText(especialidade.getDescricaoEspecialidade());

		// Unlike carregaTela, only the cargo name is shown here, without the code.
		jtxtCargo.setText(especialidade.getCargoGrupoReferenciaNivel().getCargo().getNomeCargo());

		// grupo
		sbrTemp = new StringBuffer();
		// Here the grupo text is grupo/referencia/nivel, read from the held copy; for example,
		// codes A, 7 and 3 give "A/7/3".
		sbrTemp.append(this.especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo());
		sbrTemp.append("/").append(this.especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia());
		sbrTemp.append("/").append(this.especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel());

		strGrupo = sbrTemp.toString();
		jtxtGrupo.setText(strGrupo);

		jtxtNumeroEtapa.setText(Integer.toString(this.etapaConcurso.getNumeroSequencialEtapa()));

		// The numero etapa field is created disabled already; this keeps it disabled after being
		// filled.
		jtxtNumeroEtapa.setEnabled(false);

	}

} /* @jve:decl-index=0:visual-constraint="10,10" */
