/*
 * Builds a scrollable Swing form inside a PnlInner for one ReintegracaoReadmissao record and its
 * AtoPessoal, and converts between that record and the form's fields. Selections from the lookups
 * for servidor, cargo, grupo referência nível, demissão/exoneração and tipo de decisão arrive
 * through recieveObjectFromTable, which stores the chosen objects in fields and registers query
 * parameters on the superclass; deselectObjectFromTable undoes the field side.
 * formataReintegracaoReadimissao fills the form from a stored record, while validateFields and
 * getReintegracaoReadimissao (through getAtoPessoal) read it back into new beans.
 * posicionaFocusPosErro then moves focus to the control that matches a validation code.
 * postInitialize has to run before a record is loaded or built, because the competence number it
 * stores is written into every built bean and compared when a record is loaded.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.reintegracaoReadimissao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReintegracaoReadmissao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDecisaoReintegracao;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Components are created lazily by their getters, which build on the first call and return the
 * same instance afterwards, so code should reach a component through its getter. clearFields and
 * posicionaFocusPosErro read several fields directly and rely on initialize having already built
 * them through getPnlCadastro.
 */
public class PnlCadReintegracaoReadimissao extends PnlInner {
	private JPanel pnlReintegracaoReadimissao = null;
	private JPanel pnlCadastro = null;

	private JScrollPane scrlPneReintegracaoReadimissao = null;

	/**
	 * Groups the two radio buttons so only one is selected; the selected one decides whether the
	 * new-servidor button or the servidor search button is shown in their shared grid cell.
	 */
	private ButtonGroup btgIndServidor = null;
	private JRadioButton jrdbCadServ = null;
	private JRadioButton jrdbSelServ = null;
	private JTextField jtxtMatricula = null;
	private JButton jbtnNovoServidor = null;

	private JButtonListSelection jbtnServidor = null;
	private JTextField jtxtServidor = null;

	private JTextField jtxtCargo = null;
	private JButtonListSelection jbtnPesqCargo = null;

	private JTextField jtxtGrupoReferencia = null;
	private JButtonListSelection jbtnPesqGrupoReferencia = null;

	private JLengthTextField jtxtNumeroAto = null;
	private PnlDateChooser pnlDataIniVigCargo = null;
	private PnlDateChooser pnlDataPublicacao = null;
	public JTextArea jtxaDescLotacao = null;
	private JScrollPane jscpDescLotacao = null;
	private JTextField jtxtDemissaoExoneracao = null;
	private JButtonListSelection jbtnPesqDemissaoExoneracao = null;

	private JTextField jtxtTipoDecisaoReintegracao = null;
	public JTextArea jtxaDescFundamentoLegal = null;
	private JScrollPane jscpDescFundamentoLegal = null;
	public JTextArea jtxaDescCargoAnteriorOcupado = null;

	private JScrollPane jscpDescCargoAnteriorOcupado = null;
	public JTextArea jtxaDescHabilitacao = null;

	private JScrollPane jscpDescHabilitacao = null;
	public JTextArea jtxaDescFatorMotivador = null;
	private JScrollPane jscpDescFatorMotivador = null;
	private JButtonListSelection jbtnPesqTipoDecisaoReintegracao = null;

	private JNumberTextField jtxtValorVencimento = null;
	/**
	 * Copied as the id of the TipoAtoPessoal in every AtoPessoal built by getAtoPessoal; it stays
	 * 0 unless setIdTipoAto is called.
	 */
	private long idTipoAto = 0; // Define o tipo de ato pessoal
	/**
	 * Set by obtemCompetencia from the released competence, narrowed to int when written into both
	 * built beans, and compared with a loaded act's competence to decide whether the action
	 * buttons are locked.
	 */
	private long numCompetencia = 0;
	private String dataCompetencia = null;
	/**
	 * These objects come from lookup selections or from a loaded record; the builders copy them
	 * into the beans as they are, so one still null here goes into the bean as null.
	 */
	private Servidor servidor = null;
	private Cargo cargo = null;
	private DemissaoExoneracao demissaoExoneracao = null;
	private TipoDecisaoReintegracao tipoDecisaoReintegracao = null;
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;
	/**
	 * Read when getPnlInnerInit builds its GenericPnlInit; clearFields resets it to false, so
	 * calls made after a clear see a new-record panel.
	 */
	private boolean isAlteracao = false;
	/**
	 * Zero marks a new record: the builders call setId only when these are non-zero.
	 * formataReintegracaoReadimissao and the public setters fill them for an edit, and clearFields
	 * zeroes them again.
	 */
	private long idReintegracaoReadimissao = 0;
	private long idAtoPessoal = 0;
	private JLabel jlblDemissaoExoneracao;
	private JLabel jlblTipoDecisaoReintegracao;

	/**
	 * Construtor
	 */
	public PnlCadReintegracaoReadimissao(FrmGeneric frmGeneric, boolean isAlteracao) {
		super(frmGeneric);
		this.isAlteracao = isAlteracao;
		// initialize builds the whole component tree at once through
		// getScrlPneReintegracaoReadimissao, so every component placed in the layout exists once
		// the constructor returns.
		initialize();
	}

	/**
	 * Método que inicializa os componentes da tela
	 */
	private void initialize() {
		setLayout(new BorderLayout());
		add(getScrlPneReintegracaoReadimissao(), BorderLayout.CENTER);
	}

	/**
	 * Método de post Initialize
	 */
	public void postInitialize() {
		obtemCompetencia();
	}

	public GenericPnlInit getPnlInnerInit() {
		// The five strings are the action commands passed to GenericPnlInit; isAlteracao is read
		// at the moment of this call, not at construction.
		return new GenericPnlInit("INCLUIR_REINTEGRACAO_READMISSAO", "ALTERAR_REINTEGRACAO_READMISSAO", "EXCLUIR_REINTEGRACAO_READMISSAO", "CANCELAR_REINTEGRACAO_READMISSAO", "NOVO_REINTEGRACAO_READMISSAO",
				isAlteracao);
	}

	public void enableComponents(boolean enable) {

	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Método que limpa todos os campos do formulário
	 */
	public void clearFields() {
		// Restores a fresh form: 'cadastrar servidor' selected with the new-servidor button shown
		// and the search button hidden, matching what the radio listeners would set. The date
		// choosers are emptied through their first child, which this class always casts to
		// JTextField; validation and the builders test that text for emptiness.
		jrdbCadServ.setEnabled(true);
		jrdbSelServ.setEnabled(true);
		jrdbCadServ.setSelected(true);
		jrdbSelServ.setSelected(false);
		jbtnServidor.setVisible(false);
		jbtnServidor.setEnabled(true);
		jbtnNovoServidor.setVisible(true);
		jbtnNovoServidor.setEnabled(true);

		((JTextField) pnlDataIniVigCargo.getComponent(0)).setText("");
		((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
		jtxtServidor.setText("");
		jtxtCargo.setText("");
		jtxtGrupoReferencia.setText("");
		jtxtNumeroAto.setText("");
		// The lotação text area is built only on the first getJtxaDescLotacao call, so this field
		// may still be null when the form is cleared.
		if (jtxaDescLotacao != null) {
			jtxaDescLotacao.setText("");
		}
		jtxtDemissaoExoneracao.setText("");
		jtxtTipoDecisaoReintegracao.setText("");
		jtxaDescFatorMotivador.setText("");
		jtxtValorVencimento.setText("");
		jtxaDescFundamentoLegal.setText("");
		jtxaDescCargoAnteriorOcupado.setText("");
		jtxaDescHabilitacao.setText("");
		// With no cargo chosen the grupo referência lookup stays disabled until a LIST_CARGO
		// selection or a loaded record enables it again.
		jbtnPesqGrupoReferencia.setEnabled(false);
		jtxtNumeroAto.setEnabled(true);

		// Dropping the ids and objects makes the next getReintegracaoReadimissao build a new
		// record instead of carrying the previous id or selections.
		idReintegracaoReadimissao = 0;
		idAtoPessoal = 0;
		servidor = null;
		cargo = null;
		demissaoExoneracao = null;
		tipoDecisaoReintegracao = null;
		cargoGrupoReferenciaNivel = null;
		isAlteracao = false;
	}

	/**
	 * Recebe um objeto de um component de seleção e ação associada
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// The command names which lookup produced listTableObject, and the object is cast to that
		// lookup's bean type; a command matching no branch changes nothing.
		if (command.equals("LIST_SERVIDOR")) {
			String servidor = ((Servidor) listTableObject).getNomeServidor();
			String matricula = ((Servidor) listTableObject).getNumeroMatricula();
			// Shown as matrícula/nome, so matrícula 123 and nome X give "123/X"; select(0, 0) puts
			// the caret at the start so the beginning of the text stays visible in the narrow
			// field.
			getJtxtServidor().setText(new StringBuffer(String.valueOf(matricula)).append("/").append(servidor).toString());
			getJtxtServidor().select(0, 0);
			this.servidor = (Servidor) listTableObject;
			// Stored as the superclass parameter servidor. Any demissão/exoneração picked earlier
			// is dropped so the form never keeps one that was chosen while another servidor was
			// set. deselectObjectFromTable clears the field and text but does not remove this
			// parameter.
			super.addParameter("servidor", this.servidor);

			// Remove o objeto DemissaoExoneracao selecionado
			this.demissaoExoneracao = null;
			getJtxtDemissaoExoneracao().setText("");
		} else if (command.equals("LIST_CARGO")) {
			// Shown as codigoCargo/nomeCargo, for example código 10 with nome Y gives "10/Y".
			getJtxtCargo().setText(new StringBuffer(String.valueOf(((Cargo) listTableObject).getCodigoCargo())).append("/").append(((Cargo) listTableObject).getNomeCargo()).toString());
			getJtxtCargo().select(0, 0);
			// A grupo referência nível belongs to the cargo it was chosen under, so it is cleared
			// only when a different cargo id replaces an existing one; choosing the same cargo
			// again keeps it, and a first choice has nothing to clear.
			if ((this.cargo != null) && (((Cargo) listTableObject).getId() != this.cargo.getId())) {
				getJtxtGrupoReferencia().setText("");
				this.cargoGrupoReferenciaNivel = null;
			}
			this.cargo = (Cargo) listTableObject;
			// The grupo referência lookup is enabled only here and when a record is loaded, so it
			// cannot be used before a cargo is set; the cargo id is registered as the superclass
			// parameter idCargo.
			getJbtnPesqGrupoReferencia().setEnabled(true);

			super.addParameter("idCargo", this.cargo.getId());
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			this.cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) listTableObject;
			// Shown as grupo/nível/referência, so grupo 1, nível 2 and referência 3 give "1/2/3".
			getJtxtGrupoReferencia().setText(new StringBuffer(String.valueOf(this.cargoGrupoReferenciaNivel.getCodigoGrupo())).append("/").append(this.cargoGrupoReferenciaNivel.getCodigoNivel()).append("/").append(
					this.cargoGrupoReferenciaNivel.getCodigoReferencia()).toString());
			getJtxtGrupoReferencia().select(0, 0);

		} else if (command.equals("LIST_TIPO_DECISAO_REINTEGRACAO")) {
			// Shown as "código - descrição", so código 4 gives "4 - " followed by the description
			// text.
			getJtxtTipoDecisaoReintegracao().setText(new StringBuffer(String.valueOf(((TipoDecisaoReintegracao) listTableObject).getCodigo())).append(" - ").append(
					((TipoDecisaoReintegracao) listTableObject).getDescricaoTipoDecisaoReintegracao()).toString());
			this.tipoDecisaoReintegracao = (TipoDecisaoReintegracao) listTableObject;

		} else if (command.equals("LIST_DEMISSAO_EXONERACAO")) {
			// Only the número do ato of the demissão/exoneração's own AtoPessoal is displayed; the
			// whole object is kept for getReintegracaoReadimissao.
			getJtxtDemissaoExoneracao().setText(String.valueOf(((DemissaoExoneracao) listTableObject).getAtoPessoal().getNumeroAto()));
			this.demissaoExoneracao = (DemissaoExoneracao) listTableObject;
		}
	}

	/**
	 * Desseleciona um objeto da tela, seja uma ação ou um componente de resultado da seleção
	 */
	public void deselectObjectFromTable(String command) {
		// Mirrors recieveObjectFromTable for each command by clearing the display text and the
		// stored object; parameters already registered on the superclass are left in place.
		if (command.equals("LIST_SERVIDOR")) {
			getJtxtServidor().setText("");
			this.servidor = null;
		} else if (command.equals("LIST_CARGO")) {
			// Removing the cargo also removes its grupo referência nível and disables that lookup,
			// so a grupo referência nível is never kept without a cargo.
			getJtxtCargo().setText("");
			this.cargo = null;
			getJbtnPesqGrupoReferencia().setEnabled(false);
			getJtxtGrupoReferencia().setText("");
			this.cargoGrupoReferenciaNivel = null;
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			this.cargoGrupoReferenciaNivel = null;
			getJtxtGrupoReferencia().setText("");

		} else if (command.equals("LIST_TIPO_DECISAO_REINTEGRACAO")) {
			getJtxtTipoDecisaoReintegracao().setText("");
			this.tipoDecisaoReintegracao = null;
		} else if (command.equals("LIST_DEMISSAO_EXONERACAO")) {
			getJtxtDemissaoExoneracao().setText("");
			this.demissaoExoneracao = null;
		}
	}

	/**
	 * Método que retorna um scroll pane primário
	 *
	 * @return
	 */
	private JScrollPane getScrlPneReintegracaoReadimissao() {
		if (this.scrlPneReintegracaoReadimissao == null) {
			// Root of the panel's component tree; its viewport holds the primary panel, which in
			// turn holds the cadastro panel with every field.
			this.scrlPneReintegracaoReadimissao = new JScrollPane();
			this.scrlPneReintegracaoReadimissao.setViewportView(getPnlReintegracaoReadimissao());
			this.scrlPneReintegracaoReadimissao.setPreferredSize(new Dimension(367, 100));
		}
		return this.scrlPneReintegracaoReadimissao;
	}

	/**
	 * Método que retorna um panel primário
	 *
	 * @return
	 */
	private JPanel getPnlReintegracaoReadimissao() {
		if (this.pnlReintegracaoReadimissao == null) {
			this.pnlReintegracaoReadimissao = new JPanel();
			this.pnlReintegracaoReadimissao.setLayout(new GridBagLayout());
			this.pnlReintegracaoReadimissao.add(getPnlCadastro());
		}
		return this.pnlReintegracaoReadimissao;
	}

	/**
	 * Método que retorna o panel de cadastro
	 *
	 * @return
	 */
	private JPanel getPnlCadastro() {
		if (this.pnlCadastro == null) {
			JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.1"));
			JLabel jlblMatricula = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.17"));
			JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.2"));
			JLabel jlblGrupoReferenciaTopo = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.3"));
			JLabel jlblGrupoReferenciaBase = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.4"));
			JLabel jlblNumeroAto = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.5"));
			JLabel jlblDataIniVigCargo = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.7"));
			JLabel jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.8"));
			new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.9"));
			JLabel jlblDescricaoFatorMotivacao = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.12"));
			JLabel jlblValorVencimento = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.13"));
			JLabel jlblDescricaoFundamentoLegal = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.14"));
			JLabel jlblDescricaoCargoAnteriorOcupado = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.15"));
			JLabel jlblDescricaoHabilitacao = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.16"));

			this.pnlCadastro = new JPanel();
			this.pnlCadastro.setLayout(new GridBagLayout());

			// One GridBagConstraints object is reused for every add, so gridwidth, gridheight,
			// anchor and insets carry over to later components until overwritten; when moving or
			// inserting a component, check every property left by the previous add.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblServidor, gridBagConstraints);

			// The two radio buttons live in their own nested panel, which is then placed at column
			// 1 of row 0 spanning three columns.
			JPanel pnlRadioButton = new JPanel();
			pnlRadioButton.setLayout(new GridBagLayout());
			this.btgIndServidor = new ButtonGroup();
			this.btgIndServidor.add(getJrdbCadServ());
			this.btgIndServidor.add(getJrdbSelServ());

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlRadioButton.add(getJrdbCadServ(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 10, 5, 5);
			pnlRadioButton.add(getJrdbSelServ(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(pnlRadioButton, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblMatricula, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtServidor(), gridBagConstraints);

			// The new-servidor button and the servidor search button occupy the same cell, column
			// 2 of row 1; the radio listeners and clearFields keep only one of them visible at a
			// time.
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnNovoServidor(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnServidor(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			this.pnlCadastro.add(jlblGrupoReferenciaTopo, gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			this.pnlCadastro.add(jlblGrupoReferenciaBase, gridBagConstraints);

			// gridheight 2 lets the field cover label rows 3 and 4; it is still 2 for the button
			// at row 3 and for every component at row 5, which therefore also covers row 6, and it
			// is reset to 1 only at row 7.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridheight = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJtxtGrupoReferencia(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqGrupoReferencia(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			this.pnlCadastro.add(getJlblDemissaoExoneracao(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.insets = new Insets(0, 5, 0, 5);
			this.pnlCadastro.add(getJtxtDemissaoExoneracao(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			this.pnlCadastro.add(getJbtnPesqDemissaoExoneracao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblNumeroAto, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			this.pnlCadastro.add(getJtxtNumeroAto(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			this.pnlCadastro.add(jlblDataIniVigCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getPnlDataIniVigCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDataPublicacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(getJlblTipoDecisaoReintegracao(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 10;
			this.pnlCadastro.add(getJtxtTipoDecisaoReintegracao(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.insets = new Insets(0, 0, 0, 5);
			this.pnlCadastro.add(getJbtnPesqTipoDecisaoReintegracao(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 11;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDescricaoFatorMotivacao, gridBagConstraints);

			// The text-area scroll panes span columns 1 and 2; gridwidth goes back to 1 for the
			// vencimento field placed between them.
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 11;
			gridBagConstraints.gridwidth = 2;
			this.pnlCadastro.add(getJscpjFatorMotivador(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 12;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblValorVencimento, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 12;
			gridBagConstraints.gridwidth = 1;
			this.pnlCadastro.add(getJtxtValorVencimento(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 13;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDescricaoFundamentoLegal, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 13;
			gridBagConstraints.gridwidth = 2;
			this.pnlCadastro.add(getJscpjFundamentoLegal(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 14;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDescricaoCargoAnteriorOcupado, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 14;
			gridBagConstraints.gridwidth = 2;
			this.pnlCadastro.add(getJscpjCargoAnteriorOcupado(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 15;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			this.pnlCadastro.add(jlblDescricaoHabilitacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 15;
			gridBagConstraints.gridwidth = 2;
			this.pnlCadastro.add(getJscpjHabilitacao(), gridBagConstraints);
		}
		return this.pnlCadastro;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JTextField getJtxtServidor() {
		// Display only: the field is disabled and filled only by a lookup or a loaded record, and
		// validateFields tests its text to decide whether a servidor was chosen.
		if (this.jtxtServidor == null) {
			this.jtxtServidor = new JTextField();
			this.jtxtServidor.setEnabled(false);
			this.jtxtServidor.setPreferredSize(new Dimension(200, 20));
			this.jtxtServidor.setText("");
		}
		return this.jtxtServidor;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JTextField getJtxtCargo() {
		if (this.jtxtCargo == null) {
			this.jtxtCargo = new JTextField();
			this.jtxtCargo.setEnabled(false);
			this.jtxtCargo.setPreferredSize(new Dimension(200, 20));
			this.jtxtCargo.setText("");
		}
		return this.jtxtCargo;
	}

	/**
	 * Método que retorna Button
	 *
	 * @return
	 */
	public JButtonListSelection getJbtnPesqCargo() {
		if (this.jbtnPesqCargo == null) {
			// LIST_CARGO is the same command string that recieveObjectFromTable and
			// deselectObjectFromTable branch on, so the two must stay equal.
			this.jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo", "LIST_CARGO");
		}
		return this.jbtnPesqCargo;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JTextField getJtxtGrupoReferencia() {
		if (this.jtxtGrupoReferencia == null) {
			this.jtxtGrupoReferencia = new JTextField();
			this.jtxtGrupoReferencia.setEnabled(false);
			this.jtxtGrupoReferencia.setPreferredSize(new Dimension(200, 20));
			this.jtxtGrupoReferencia.setText("");
		}
		return this.jtxtGrupoReferencia;
	}

	/**
	 * Método que retorna Button
	 *
	 * @return
	 */
	public JButtonListSelection getJbtnPesqGrupoReferencia() {
		if (this.jbtnPesqGrupoReferencia == null) {
			this.jbtnPesqGrupoReferencia = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Grupo Referência Nível do Cargo", "LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			// Starts disabled; only a chosen or loaded cargo enables it, and clearing or
			// deselecting the cargo disables it again.
			this.jbtnPesqGrupoReferencia.setEnabled(false);
		}
		return this.jbtnPesqGrupoReferencia;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JLengthTextField getJtxtNumeroAto() {
		if (this.jtxtNumeroAto == null) {
			// Editable for new records only: formataReintegracaoReadimissao disables it after
			// loading, and clearFields enables it again.
			this.jtxtNumeroAto = new JLengthTextField(16);
			this.jtxtNumeroAto.setEnabled(true);
			this.jtxtNumeroAto.setPreferredSize(new Dimension(120, 20));
			this.jtxtNumeroAto.setText("");
		}
		return this.jtxtNumeroAto;
	}

	/**
	 * Método que retorna o seletor de data
	 *
	 * @return
	 */
	public PnlDateChooser getPnlDataIniVigCargo() {
		if (this.pnlDataIniVigCargo == null) {
			this.pnlDataIniVigCargo = new PnlDateChooser();
			this.pnlDataIniVigCargo.getComponent(0).setFocusable(false); // Digitar a data somente pelo CALENDAR
		}
		return this.pnlDataIniVigCargo;
	}

	/**
	 * Método que retorna o seletor de data
	 *
	 * @return
	 */
	public PnlDateChooser getPnlDataPublicacao() {
		if (this.pnlDataPublicacao == null) {
			this.pnlDataPublicacao = new PnlDateChooser();
			this.pnlDataPublicacao.getComponent(0).setFocusable(false); // Digitar a data somente pelo CALENDAR
		}
		return this.pnlDataPublicacao;
	}

	/**
	 * Método que retorna uma Área de Texto
	 */
	private JTextArea getJtxaDescLotacao() {
		// Built on first use; getJtxaDescLotacao is called by the loader, by getAtoPessoal and by
		// removeAll, which all create the area if it does not exist yet.
		if (this.jtxaDescLotacao == null) {
			this.jtxaDescLotacao = new JLengthTextArea(100);
			this.jtxaDescLotacao.setRows(2);
			this.jtxaDescLotacao.setColumns(46);
			this.jtxaDescLotacao.setEditable(true);
			this.jtxaDescLotacao.setLineWrap(true);
			this.jtxaDescLotacao.setText("");
		}
		return this.jtxaDescLotacao;
	}

	/**
	 * Método que retorna um JScrollPane associado à um TextArea
	 *
	 * @return
	 */
	private JScrollPane getJscpjDescLotacao() {
		if (this.jscpDescLotacao == null) {
			this.jscpDescLotacao = new JScrollPane(getJtxaDescLotacao(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.jscpDescLotacao;
	}

	/**
	 * Método que retorna uma Área de Texto
	 */
	private JTextArea getJtxaDescCargoAnteriorOcupado() {
		if (this.jtxaDescCargoAnteriorOcupado == null) {
			this.jtxaDescCargoAnteriorOcupado = new JLengthTextArea(100);
			this.jtxaDescCargoAnteriorOcupado.setRows(2);
			this.jtxaDescCargoAnteriorOcupado.setColumns(46);
			this.jtxaDescCargoAnteriorOcupado.setEditable(true);
			this.jtxaDescCargoAnteriorOcupado.setLineWrap(true);
			this.jtxaDescCargoAnteriorOcupado.setText("");
		}
		return this.jtxaDescCargoAnteriorOcupado;
	}

	/**
	 * Método que retorna um JScrollPane associado à um TextArea
	 *
	 * @return
	 */
	private JScrollPane getJscpjCargoAnteriorOcupado() {
		if (this.jscpDescCargoAnteriorOcupado == null) {
			this.jscpDescCargoAnteriorOcupado = new JScrollPane(getJtxaDescCargoAnteriorOcupado(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.jscpDescCargoAnteriorOcupado;
	}

	/**
	 * Método que retorna uma Área de Texto
	 */
	private JTextArea getJtxaDescFundamentoLegal() {
		if (this.jtxaDescFundamentoLegal == null) {
			this.jtxaDescFundamentoLegal = new JLengthTextArea(255);
			this.jtxaDescFundamentoLegal.setRows(4);
			this.jtxaDescFundamentoLegal.setColumns(46);
			this.jtxaDescFundamentoLegal.setEditable(true);
			this.jtxaDescFundamentoLegal.setLineWrap(true);
			this.jtxaDescFundamentoLegal.setText("");
		}
		return this.jtxaDescFundamentoLegal;
	}

	/**
	 * Método que retorna um JScrollPane associado à um TextArea
	 *
	 * @return
	 */
	private JScrollPane getJscpjFundamentoLegal() {
		if (this.jscpDescFundamentoLegal == null) {
			this.jscpDescFundamentoLegal = new JScrollPane(getJtxaDescFundamentoLegal(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.jscpDescFundamentoLegal;
	}

	/**
	 * Método que retorna uma Área de Texto
	 */
	private JTextArea getJtxaDescFatorMotivador() {
		if (this.jtxaDescFatorMotivador == null) {
			this.jtxaDescFatorMotivador = new JLengthTextArea(255);
			this.jtxaDescFatorMotivador.setRows(4);
			this.jtxaDescFatorMotivador.setColumns(46);
			this.jtxaDescFatorMotivador.setEditable(true);
			this.jtxaDescFatorMotivador.setLineWrap(true);
			this.jtxaDescFatorMotivador.setText("");
		}
		return this.jtxaDescFatorMotivador;
	}

	/**
	 * Método que retorna um JScrollPane associado à um TextArea
	 *
	 * @return
	 */
	private JScrollPane getJscpjFatorMotivador() {
		if (this.jscpDescFatorMotivador == null) {
			this.jscpDescFatorMotivador = new JScrollPane(getJtxaDescFatorMotivador(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.jscpDescFatorMotivador;
	}

	/**
	 * Método que retorna uma Área de Texto
	 */
	private JTextArea getJtxaDescHabilitacao() {
		if (this.jtxaDescHabilitacao == null) {
			this.jtxaDescHabilitacao = new JLengthTextArea(100);
			this.jtxaDescHabilitacao.setRows(2);
			this.jtxaDescHabilitacao.setColumns(46);
			this.jtxaDescHabilitacao.setEditable(true);
			this.jtxaDescHabilitacao.setLineWrap(true);
			this.jtxaDescHabilitacao.setText("");
		}
		return this.jtxaDescHabilitacao;
	}

	/**
	 * Método que retorna um JScrollPane associado à um TextArea
	 *
	 * @return
	 */
	private JScrollPane getJscpjHabilitacao() {
		if (this.jscpDescHabilitacao == null) {
			this.jscpDescHabilitacao = new JScrollPane(getJtxaDescHabilitacao(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return this.jscpDescHabilitacao;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JTextField getJtxtDemissaoExoneracao() {
		if (this.jtxtDemissaoExoneracao == null) {
			this.jtxtDemissaoExoneracao = new JTextField();
			this.jtxtDemissaoExoneracao.setEnabled(false);
			this.jtxtDemissaoExoneracao.setPreferredSize(new Dimension(200, 20));
			this.jtxtDemissaoExoneracao.setText("");
		}
		return this.jtxtDemissaoExoneracao;
	}

	/**
	 * Método que retorna Button
	 *
	 * @return
	 */
	public JButtonListSelection getJbtnPesqDemissaoExoneracao() {
		if (this.jbtnPesqDemissaoExoneracao == null) {
			this.jbtnPesqDemissaoExoneracao = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Demissão Exoneração", "LIST_DEMISSAO_EXONERACAO");
		}
		return this.jbtnPesqDemissaoExoneracao;
	}

	/**
	 * Método que retorna TextField
	 *
	 * @return
	 */
	public JTextField getJtxtTipoDecisaoReintegracao() {
		if (this.jtxtTipoDecisaoReintegracao == null) {
			this.jtxtTipoDecisaoReintegracao = new JTextField();
			this.jtxtTipoDecisaoReintegracao.setEnabled(false);
			this.jtxtTipoDecisaoReintegracao.setPreferredSize(new Dimension(200, 20));
			this.jtxtTipoDecisaoReintegracao.setText("");
		}
		return this.jtxtTipoDecisaoReintegracao;
	}

	/**
	 * Método que retorna Button
	 *
	 * @return
	 */
	public JButtonListSelection getJbtnPesqTipoDecisaoReintegracao() {
		if (this.jbtnPesqTipoDecisaoReintegracao == null) {
			this.jbtnPesqTipoDecisaoReintegracao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_DECISAO_REINTEGRACAO", new int[] { 200, 800 }),
					"Pesquisa Tipo Decisão Reintegração", "LIST_TIPO_DECISAO_REINTEGRACAO");
		}
		return this.jbtnPesqTipoDecisaoReintegracao;
	}

	/**
	 * Método que retorna TextField numérico
	 *
	 * @return
	 */
	public JNumberTextField getJtxtValorVencimento() {
		if (this.jtxtValorVencimento == null) {
			this.jtxtValorVencimento = new JNumberTextField(4);
			this.jtxtValorVencimento.setEnabled(true);
			this.jtxtValorVencimento.setPreferredSize(new Dimension(180, 20));
			this.jtxtValorVencimento.setText("");
		}
		return this.jtxtValorVencimento;
	}

	/**
	 * Método que retorna um Radio Button para Cadastro de Servidor
	 *
	 * @return
	 */
	public JRadioButton getJrdbCadServ() {
		if (this.jrdbCadServ == null) {
			this.jrdbCadServ = new JRadioButton(MessagesApplication.getString("PnlCadAposentadoria.17"));
			this.jrdbCadServ.setSelected(true);
			this.jrdbCadServ.setEnabled(true);
			// Choosing 'cadastrar' shows the new-servidor button and hides the search button
			// sharing its cell, then moves focus to the shown button.
			this.jrdbCadServ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getJbtnNovoServidor().setVisible(jrdbCadServ.isSelected());
					getJbtnServidor().setVisible(!jrdbCadServ.isSelected());
					getJbtnNovoServidor().requestFocus();
				}
			});

		}
		return this.jrdbCadServ;
	}

	/**
	 * Método que retorna um Radio Button para Seleção de Servidor
	 *
	 * @return
	 */
	public JRadioButton getJrdbSelServ() {
		if (this.jrdbSelServ == null) {
			this.jrdbSelServ = new JRadioButton(MessagesApplication.getString("PnlCadAposentadoria.18"));
			this.jrdbSelServ.setEnabled(true);
			this.jrdbSelServ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getJbtnNovoServidor().setVisible(!jrdbSelServ.isSelected());
					// Focus goes to the inner JButton, the first child of the
					// JButtonListSelection, rather than to the wrapper.
					getJbtnServidor().setVisible(jrdbSelServ.isSelected());
					((JButton) getJbtnServidor().getComponent(0)).requestFocus();
				}
			});

		}
		return this.jrdbSelServ;
	}

	/**
	 * Método que retorna um Button
	 *
	 * @return
	 */
	public JButton getJbtnNovoServidor() {
		if (jbtnNovoServidor == null) {
			jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadAposentadoria.19"));
			jbtnNovoServidor.setVisible(true);
			jbtnNovoServidor.addActionListener(new ActionListener() {
				// The hosting frame must be a FrmCadReintegracaoReadimissao or this cast throws
				// ClassCastException; the frame then switches to a new FrmCadServidor screen.
				public void actionPerformed(ActionEvent e) {
					((FrmCadReintegracaoReadimissao) getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadAposentadoria"));
				}
			});
		}
		return jbtnNovoServidor;
	}

	/**
	 * Método que retorna Button
	 *
	 * @return
	 */
	private JButtonListSelection getJbtnServidor() {
		if (this.jbtnServidor == null) {
			this.jbtnServidor = new JButtonListSelection(super.getListRequiredActionListener("LIST_SERVIDOR", Servidor.TAMANHO_COLUNAS), "Pesquisa Servidor", "LIST_SERVIDOR");
			this.jbtnServidor.setVisible(false);
		}
		return this.jbtnServidor;
	}

	/**
	 * Método que obtém a competência liberada
	 */
	public void obtemCompetencia() {
		// Reads the released competence from the superclass: its number is kept for the beans and
		// the lock check, and its end date is formatted by Util.formataDataAAAAMMDD for
		// getDataCompetencia.
		this.numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		this.dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia()); // Mascara o formato da data
	}

	/**
	 * Returns null until obtemCompetencia has run.
	 */
	public String getDataCompetencia() {
		return dataCompetencia;
	}

	/**
	 * Método que grava o tipo de ato referente ao form
	 *
	 * @param idTipoAto
	 */
	public void setIdTipoAto(long idTipoAto) {
		this.idTipoAto = idTipoAto;
	}

	public void setIdReintegracaoReadimissao(long idReintegracaoReadimissao) {
		this.idReintegracaoReadimissao = idReintegracaoReadimissao;
	}

	public void setIdAtoPessoal(long idAtoPessoal) {
		this.idAtoPessoal = idAtoPessoal;
	}

	/**
	 * Método que formata ReintegracaoReadimissao
	 */
	@SuppressWarnings("unchecked")
	public void formataReintegracaoReadimissao(ReintegracaoReadmissao reintegracaoReadmissao) throws SfingeValidateException {

		// The loaded record must carry an AtoPessoal with servidor and cargo, plus a tipo de
		// decisão; these are dereferenced without checks and a missing one throws
		// NullPointerException, while the optional parts below are guarded by null checks.
		getJtxtServidor().setText(new StringBuffer(String.valueOf(reintegracaoReadmissao.getAtoPessoal().getServidor().getNumeroMatricula())).append("/").append(
				reintegracaoReadmissao.getAtoPessoal().getServidor().getNomeServidor()).toString());
		getJtxtServidor().select(0, 0);

		// Only the cargo name is shown here, whereas a LIST_CARGO selection shows
		// codigoCargo/nomeCargo.
		getJtxtCargo().setText(reintegracaoReadmissao.getAtoPessoal().getCargo().getNomeCargo());
		getJtxtCargo().select(0, 0);
		getJtxtNumeroAto().setText(reintegracaoReadmissao.getAtoPessoal().getNumeroAto());
		if (reintegracaoReadmissao.getAtoPessoal().getDataInicioVigenciaCargo() != null) {
			getPnlDataIniVigCargo().setDate(reintegracaoReadmissao.getAtoPessoal().getDataInicioVigenciaCargo());
		}
		if (reintegracaoReadmissao.getAtoPessoal().getDataPublicacao() != null) {
			getPnlDataPublicacao().setDate(reintegracaoReadmissao.getAtoPessoal().getDataPublicacao());
		}
		if (reintegracaoReadmissao.getAtoPessoal().getDescricaoLotacao() != null) {
			getJtxaDescLotacao().setText(reintegracaoReadmissao.getAtoPessoal().getDescricaoLotacao());
		}
		if (reintegracaoReadmissao.getDemissaoExoneracao() != null) {
			getJtxtDemissaoExoneracao().setText(String.valueOf(reintegracaoReadmissao.getDemissaoExoneracao().getAtoPessoal().getNumeroAto()));
		}
		getJtxtTipoDecisaoReintegracao().setText(reintegracaoReadmissao.getTipoDecisaoReintegracao().getDescricaoTipoDecisaoReintegracao());
		getJtxaDescFatorMotivador().setText(reintegracaoReadmissao.getDescricaoFatorMotivador());
		// A valor of exactly zero leaves the field blank, and getReintegracaoReadimissao saves a
		// blank field as 0.0, so a zero value survives loading and saving unchanged.
		if (reintegracaoReadmissao.getValorVencimento() != 0) {
			getJtxtValorVencimento().setText(Util.formataCurrency(reintegracaoReadmissao.getValorVencimento()));
		}
		if (reintegracaoReadmissao.getDescricaoFundamentoLegal() != null) {
			getJtxaDescFundamentoLegal().setText(reintegracaoReadmissao.getDescricaoFundamentoLegal());
		}
		if (reintegracaoReadmissao.getDescricaoCargoAnteriorOcupado() != null) {
			getJtxaDescCargoAnteriorOcupado().setText(reintegracaoReadmissao.getDescricaoCargoAnteriorOcupado());
		}
		if (reintegracaoReadmissao.getDescricaoHabilitacao() != null) {
			getJtxaDescHabilitacao().setText(reintegracaoReadmissao.getDescricaoHabilitacao());
		}
		// After setText, select(0, 0) returns each text area's caret to the start so the first
		// line is what the user sees.
		getJtxaDescFundamentoLegal().select(0, 0);
		getJtxaDescHabilitacao().select(0, 0);
		getJtxaDescLotacao().select(0, 0);
		getJtxaDescCargoAnteriorOcupado().select(0, 0);

		// 'SUBCONSULTA': CargoGrupoReferenciaNivel [INICIO]
		super.addParameter("codigoGrupo", reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
		// The act keeps grupo, referência and nível only inside its VencimentoCargo, so these
		// codes and the cargo id are registered as parameters and the
		// LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE action recovers the matching
		// CargoGrupoReferenciaNivel.
		super.addParameter("codigoReferencia", reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		super.addParameter("codigoNivel", reintegracaoReadmissao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
		super.addParameter("idCargo", reintegracaoReadmissao.getAtoPessoal().getCargo().getId());

		@SuppressWarnings("rawtypes")
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_CARGO_GRUPO_REFERENCIA_NIVEL_POR_UNIQUE");
			@SuppressWarnings("rawtypes")
			Iterator it = retorno.getListResults().iterator();
			// Only the first result is used. With no result the object is set to null and the
			// field text is left as it was; a failed action is only printed, keeping whatever
			// cargoGrupoReferenciaNivel was already stored.
			if (it.hasNext()) {
				list.add(it.next());
				this.cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel) list.get(0);
				// Shown here as grupo/referência/nível from the recovered object.
				getJtxtGrupoReferencia().setText(new StringBuffer(String.valueOf(this.cargoGrupoReferenciaNivel.getCodigoGrupo())).append("/").append(this.cargoGrupoReferenciaNivel.getCodigoReferencia()).append("/").append(
						this.cargoGrupoReferenciaNivel.getCodigoNivel()).toString());
			} else {
				this.cargoGrupoReferenciaNivel = null;
			}
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		// 'SUBCONSULTA' [FIM]

		// Seta as chaves primárias e objetos associados
		this.idReintegracaoReadimissao = reintegracaoReadmissao.getId();
		// The ids make the next getReintegracaoReadimissao update this record instead of creating
		// one, and the kept objects let a save without new lookups reuse the loaded servidor,
		// cargo, demissão/exoneração and tipo de decisão.
		this.idAtoPessoal = reintegracaoReadmissao.getAtoPessoal().getId();
		this.cargo = reintegracaoReadmissao.getAtoPessoal().getCargo();
		this.servidor = reintegracaoReadmissao.getAtoPessoal().getServidor();
		this.demissaoExoneracao = reintegracaoReadmissao.getDemissaoExoneracao();
		this.tipoDecisaoReintegracao = reintegracaoReadmissao.getTipoDecisaoReintegracao();
		// The cargo was dereferenced above, so one exists and its grupo referência lookup can be
		// offered.
		getJbtnPesqGrupoReferencia().setEnabled(true);

		// Desabilita o campo NUMERO DE ATO para alteração
		getJtxtNumeroAto().setEnabled(false);

		// Trava o botão de ação para a divergência de competência
		if (this.numCompetencia != reintegracaoReadmissao.getAtoPessoal().getCompetencia()) {
			// A record from a competence other than the released one opens read-only, with all
			// four action buttons disabled. If postInitialize has not run, numCompetencia is 0 and
			// any record with a non-zero competence is locked.
			super.setIncluirEnable(false);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
		}
	}

	/**
	 * Método que monta o objeto ReintegracaoReadmissao a partir da view dos campos
	 *
	 * @return
	 */
	public ReintegracaoReadmissao getReintegracaoReadimissao() throws SfingeValidateException {
		ReintegracaoReadmissao reintegracaoReadmissao = new ReintegracaoReadmissao();
		// A zero id means a new record, so no id is set on the bean.
		if (this.idReintegracaoReadimissao != 0) { // Atualiza
			reintegracaoReadmissao.setId(this.idReintegracaoReadimissao);
		}
		reintegracaoReadmissao.setDescricaoFatorMotivador(getJtxaDescFatorMotivador().getText().trim());

		// A blank vencimento is saved as 0.0; text that fails to parse is only printed and
		// setValorVencimento is not called for it.
		if ((!getJtxtValorVencimento().getText().trim().equals("")) && (getJtxtValorVencimento().getText() != null)) {
			try {
				reintegracaoReadmissao.setValorVencimento(getJtxtValorVencimento().getNumber().doubleValue());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			reintegracaoReadmissao.setValorVencimento(0.0);
		}
		// Blank descriptions are left unset instead of stored as empty strings, while fator
		// motivador above is set even when its trimmed text is empty.
		if (!getJtxaDescFundamentoLegal().getText().trim().equals("")) {
			reintegracaoReadmissao.setDescricaoFundamentoLegal(getJtxaDescFundamentoLegal().getText().trim());
		}

		if (!getJtxaDescCargoAnteriorOcupado().getText().trim().equals("")) {
			reintegracaoReadmissao.setDescricaoCargoAnteriorOcupado(getJtxaDescCargoAnteriorOcupado().getText().trim());
		}

		if (!getJtxaDescHabilitacao().getText().trim().equals("")) {
			reintegracaoReadmissao.setDescricaoHabilitacao(getJtxaDescHabilitacao().getText().trim());
		}

		// Seta os objetos associados
		reintegracaoReadmissao.setDemissaoExoneracao(this.demissaoExoneracao);
		reintegracaoReadmissao.setTipoDecisaoReintegracao(this.tipoDecisaoReintegracao);
		// getAtoPessoal may run the LIST_VENCIMENTO_CARGO action and registers superclass
		// parameters, so building this bean is not free of side effects.
		reintegracaoReadmissao.setAtoPessoal(getAtoPessoal());

		// Seta na regra de negócio a competência a ser gravada
		reintegracaoReadmissao.setCompetencia((int) this.numCompetencia);

		// Validações
		reintegracaoReadmissao.validate();
		// The bean is returned only when validate does not throw; a SfingeValidateException from
		// it reaches the caller unchanged.
		return reintegracaoReadmissao;
	}

	/**
	 * Método que monta o objeto AtoPessoal a partir da view dos campos
	 *
	 * @return atoPessoal
	 */
	@SuppressWarnings("unchecked")
	public AtoPessoal getAtoPessoal() throws SfingeValidateException {
		AtoPessoal atoPessoal = new AtoPessoal();
		VencimentoCargo vencimentoCargo = new VencimentoCargo();
		TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
		if (this.idAtoPessoal != 0) {
			atoPessoal.setId(this.idAtoPessoal);
		}
		tipoAtoPessoal.setId(this.idTipoAto);

		// 'SUBCONSULTA': VencimentoCargo [INICIO]
		if (this.cargoGrupoReferenciaNivel == null) {
			// vencimentoCargo ends in one of three states: null when no grupo referência nível is
			// chosen; the fresh empty VencimentoCargo when the publication date text is blank;
			// otherwise the first LIST_VENCIMENTO_CARGO result, or the fresh one with id 0 when
			// the action finds nothing or fails.
			vencimentoCargo = null;
		} else {
			if (!((JTextField) getPnlDataPublicacao().getComponent(0)).getText().equals("")) {
				String dtPublicacao = ((JTextField) getPnlDataPublicacao().getComponent(0)).getText();
				// Rebuilds the date text by position, joining characters 6 to 9, 3 to 4 and 0 to 1
				// with hyphens, so text laid out as DD/MM/YYYY becomes YYYY-MM-DD.
				dtPublicacao = new StringBuffer(String.valueOf(dtPublicacao.substring(6, 10))).append("-").append(dtPublicacao.substring(3, 5)).append("-").append(dtPublicacao.substring(0, 2)).toString();
				// These parameters, including the converted publication date, are registered on
				// the superclass before LIST_VENCIMENTO_CARGO runs; the grupo, referência and
				// nível come from the currently stored selection, not from the display text.
				super.addParameter("codigoGrupo", this.cargoGrupoReferenciaNivel.getCodigoGrupo());
				super.addParameter("codigoReferencia", this.cargoGrupoReferenciaNivel.getCodigoReferencia());
				super.addParameter("codigoNivel", this.cargoGrupoReferenciaNivel.getCodigoNivel());
				super.addParameter("dtPublicacao", dtPublicacao);

				@SuppressWarnings("rawtypes")
				List list = new ArrayList();
				try {
					ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
					@SuppressWarnings("rawtypes")
					Iterator it = retorno.getListResults().iterator();
					if (it.hasNext()) {
						list.add(it.next());
						vencimentoCargo = (VencimentoCargo) list.get(0);
					} else {
						vencimentoCargo.setId(0);
					}
				} catch (SfingeScreenException e) {
					vencimentoCargo.setId(0);
					e.printStackTrace();
				}
			}
		}
		// 'SUBCONSULTA' [FIM]

		atoPessoal.setNumeroAto(getJtxtNumeroAto().getText().trim());
		// An empty date text is stored as null without asking the chooser for its date; the
		// publication date below follows the same rule.
		if (((JTextField) getPnlDataIniVigCargo().getComponent(0)).getText().equals("")) {
			atoPessoal.setDataInicioVigenciaCargo(null);
		} else {
			atoPessoal.setDataInicioVigenciaCargo(getPnlDataIniVigCargo().getDate());
		}
		if (((JTextField) getPnlDataPublicacao().getComponent(0)).getText().equals("")) {
			atoPessoal.setDataPublicacao(null);
		} else {
			atoPessoal.setDataPublicacao(getPnlDataPublicacao().getDate());
		}
		// The lotação text area is created here if needed, so its trimmed text is always set, as
		// an empty string when nothing was entered.
		atoPessoal.setDescricaoLotacao(getJtxaDescLotacao().getText().trim());

		// Seta os objetos associados
		atoPessoal.setCompetencia((int) this.numCompetencia);
		// The TipoAtoPessoal carries only the id given to setIdTipoAto; no other property of it is
		// set here.
		atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
		atoPessoal.setVencimentoCargo(vencimentoCargo);
		// servidor and cargo come straight from lookups or a loaded record and can still be null
		// on an incomplete form, since validateFields checks only their display texts.
		atoPessoal.setServidor(this.servidor);
		atoPessoal.setCargo(this.cargo);

		return atoPessoal;
	}

	/**
	 * Método que posiciona o foco do componente de acordo com o erro encontrado
	 */
	public void posicionaFocusPosErro(long codigoErro) {
		// Codes map to checks in validateFields, plus 5011, which shares the publication-date
		// target with 3506. Code 3501 and any unlisted code, including 4618 and 5014 from
		// validateFields, leave focus where it is.
		if (codigoErro == 3501L) { // Servidor: sem reposicionamento de foco
		} else if (codigoErro == 3502L) {
			// For a lookup the focus goes to its first child, the inner button; for a date chooser
			// it goes to its second child, cast to JButton.
			getJbtnPesqCargo().getComponent(0).requestFocus();
		} else if (codigoErro == 3503L) {
			getJbtnPesqGrupoReferencia().getComponent(0).requestFocus();
		} else if (codigoErro == 3505L) {
			getJtxtNumeroAto().requestFocus();
		} else if (codigoErro == 3714L) {
			((JButton) pnlDataIniVigCargo.getComponent(1)).requestFocus();
		} else if ((codigoErro == 3506L) || (codigoErro == 5011L)) {
			((JButton) pnlDataPublicacao.getComponent(1)).requestFocus();
		} else if (codigoErro == 3507L) {
			getJbtnPesqDemissaoExoneracao().getComponent(0).requestFocus();
		} else if (codigoErro == 3508L) {
			getJbtnPesqTipoDecisaoReintegracao().getComponent(0).requestFocus();
		} else if (codigoErro == 6735L) {
			getJtxaDescCargoAnteriorOcupado().requestFocus();
		}
	}

	/**
	 * Método que posiciona o foco inicial do componente
	 */
	public void posicionaFocusInicial() {
		// The new-servidor button is the visible servidor control on a fresh or cleared form, so
		// focus starts there.
		getJbtnNovoServidor().requestFocus();
	}

	/**
	 * Método que destrói todos os componentes da tela
	 */
	public void removeAll() {
		// Clears listeners and then children of the panel and of each component; going through the
		// getters here also creates any component not built yet, such as the lotação text area,
		// before removing from it.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPnlReintegracaoReadimissao());
		SwingUtils.removeAllListeners(getScrlPneReintegracaoReadimissao());
		SwingUtils.removeAllListeners(getPnlCadastro());
		SwingUtils.removeAllListeners(getJtxtServidor());
		SwingUtils.removeAllListeners(getJtxtCargo());
		SwingUtils.removeAllListeners(getJbtnPesqCargo());
		SwingUtils.removeAllListeners(getJtxtGrupoReferencia());
		SwingUtils.removeAllListeners(getJbtnPesqGrupoReferencia());
		SwingUtils.removeAllListeners(getJtxtNumeroAto());
		SwingUtils.removeAllListeners(getPnlDataIniVigCargo());
		SwingUtils.removeAllListeners(getPnlDataPublicacao());
		SwingUtils.removeAllListeners(getJtxaDescLotacao());
		SwingUtils.removeAllListeners(getJtxtDemissaoExoneracao());
		SwingUtils.removeAllListeners(getJbtnPesqDemissaoExoneracao());
		SwingUtils.removeAllListeners(getJtxtTipoDecisaoReintegracao());
		SwingUtils.removeAllListeners(getJbtnPesqTipoDecisaoReintegracao());
		SwingUtils.removeAllListeners(getJtxaDescFatorMotivador());
		SwingUtils.removeAllListeners(getJtxtValorVencimento());
		SwingUtils.removeAllListeners(getJtxaDescFundamentoLegal());
		SwingUtils.removeAllListeners(getJtxaDescCargoAnteriorOcupado());
		SwingUtils.removeAllListeners(getJtxaDescHabilitacao());
		getPnlReintegracaoReadimissao().removeAll();
		getScrlPneReintegracaoReadimissao().removeAll();
		getPnlCadastro().removeAll();
		getJtxtServidor().removeAll();
		getJtxtCargo().removeAll();
		getJbtnPesqCargo().removeAll();
		getJtxtGrupoReferencia().removeAll();
		getJbtnPesqGrupoReferencia().removeAll();
		getJtxtNumeroAto().removeAll();
		getPnlDataIniVigCargo().removeAll();
		getPnlDataPublicacao().removeAll();
		getJtxaDescLotacao().removeAll();
		getJtxtDemissaoExoneracao().removeAll();
		getJbtnPesqDemissaoExoneracao().removeAll();
		getJtxtTipoDecisaoReintegracao().removeAll();
		getJbtnPesqTipoDecisaoReintegracao().removeAll();
		getJtxaDescFatorMotivador().removeAll();
		getJtxtValorVencimento().removeAll();
		getJtxaDescFundamentoLegal().removeAll();
		getJtxaDescCargoAnteriorOcupado().removeAll();
		getJtxaDescHabilitacao().removeAll();
	}

	/**
	 * Método que executa a validação da tela de cadastro
	 */
	public void validateFields() throws SfingeValidateException {
		// Checks run in a fixed order and the first failure throws, so a form with several gaps
		// reports only the earliest, and posicionaFocusPosErro uses that code to focus its
		// control. Only displayed texts are tested, never the stored objects.
		if ((getJtxtServidor().getText() == null) || (getJtxtServidor().getText().equals(""))) {
			throw new SfingeValidateException(3501L);
		} else if ((getJtxtCargo().getText() == null) || (getJtxtCargo().getText().equals(""))) {
			throw new SfingeValidateException(3502L);
		} else if ((getJtxtGrupoReferencia().getText() == null) || (getJtxtGrupoReferencia().getText().equals(""))) {
			throw new SfingeValidateException(3503L);
		} else if ((getJtxtDemissaoExoneracao().getText() == null) || (getJtxtDemissaoExoneracao().getText().equals(""))) {
			throw new SfingeValidateException(3507L);
		} else if ((getJtxtNumeroAto().getText() == null) || (getJtxtNumeroAto().getText().equals(""))) {
			throw new SfingeValidateException(3505L);
		} else if ((((JTextField) getPnlDataIniVigCargo().getComponent(0)).getText() == null) || (((JTextField) getPnlDataIniVigCargo().getComponent(0)).getText().equals(""))) {
			throw new SfingeValidateException(3714L);
		} else if ((((JTextField) getPnlDataPublicacao().getComponent(0)).getText() == null) || (((JTextField) getPnlDataPublicacao().getComponent(0)).getText().equals(""))) {
			throw new SfingeValidateException(3506L);
		} else if (getPnlDataPublicacao().getDate() == null) {
			throw new SfingeValidateException(4618L); // Data inválida
		} else if (Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), getPnlDataPublicacao().getDate())) {
			throw new SfingeValidateException(5014L);
		} else if ((getJtxtTipoDecisaoReintegracao().getText() == null) || (getJtxtTipoDecisaoReintegracao().getText().equals(""))) {
			throw new SfingeValidateException(3508L);
		} else if ((getJtxaDescCargoAnteriorOcupado().getText() == null) || (getJtxaDescCargoAnteriorOcupado().getText().equals(""))) {
			throw new SfingeValidateException(6735L);
		}
	}

	public JLabel getJlblTipoDecisaoReintegracao() {
		if (jlblTipoDecisaoReintegracao == null) {
			// Created lazily so alterarLabelDemissaoExoneracao can relabel it whether or not the
			// form has been built yet.
			jlblTipoDecisaoReintegracao = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.11"));
		}
		return jlblTipoDecisaoReintegracao;
	}

	public JLabel getJlblDemissaoExoneracao() {
		if (jlblDemissaoExoneracao == null) {
			jlblDemissaoExoneracao = new JLabel(MessagesApplication.getString("PnlCadReintegracaoReadimissao.10"));
		}
		return jlblDemissaoExoneracao;
	}

	/**
	 * Switches both labels between two message-key pairs: .18 and .19 when isReintegracao is true,
	 * otherwise back to .10 and .11, the same keys the labels are created with.
	 */
	public void alterarLabelDemissaoExoneracao(boolean isReintegracao) {
		if (isReintegracao) {
			getJlblDemissaoExoneracao().setText(MessagesApplication.getString("PnlCadReintegracaoReadimissao.18"));
			getJlblTipoDecisaoReintegracao().setText(MessagesApplication.getString("PnlCadReintegracaoReadimissao.19"));
		} else {
			getJlblDemissaoExoneracao().setText(MessagesApplication.getString("PnlCadReintegracaoReadimissao.10"));
			getJlblTipoDecisaoReintegracao().setText(MessagesApplication.getString("PnlCadReintegracaoReadimissao.11"));
		}
	}
}
