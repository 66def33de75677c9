/*
 * Builds and runs a Swing form for one afastamento-para-disposição record and its AtoPessoal. The
 * constructor lays out every component once through lazy getters, then postInitialize either fills
 * the fields from a stored record or clears them. Servidor and cargo are picked through list
 * buttons; recieveObjectFromTable keeps each pick as an id plus a request parameter. On save,
 * validateFields checks the screen field by field, pocisionaFocusPosErro moves focus to the field
 * behind an error code, and getAfastamentoDisposicao builds fresh record objects from the screen.
 * In this class only getDataCompetencia assigns numcompetencia, and both record builders copy that
 * value.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoDisposicao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoDisposicao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ICargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.IServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JScrollPaneTab;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * <b> Caso de Uso: </b> manter cadastro de Afastamento para Disposição do servidor
 * 
 * <b> Descrição da classe: </b> formulário para cadastro de Afastamento para Disposição do servidor
 * 
 */
public class PnlCadAfastamentoDisposicao extends PnlInner {

	/**
	 * Number of the liberated competence. In this class only getDataCompetencia assigns it, so it
	 * stays 0 until that method has run; getAfastamentoDisposicao and getAtoPessoal convert it to
	 * int for the records.
	 */
	public long numcompetencia;

	// panel principal
	private JPanel jPanel = null;
	/**
	 * Grid of labels and inputs, built once by getPnlAfastamentoDisposicao. Building it creates
	 * every input component, so the component fields below are non-null only after the
	 * constructor's initialize call.
	 */
	private JPanel pnlAfastamentoDisposicao = null;
	private JPanel pnlButtonServidor = null;
	private JPanel pnlButtonIndicativoOnusOrigem = null;

	/**
	 * Read-only display of the chosen servidor as 'matrícula / nome'. validateFields only checks
	 * that it is non-empty; the id itself lives in idServidor.
	 */
	private JTextField jtxtServidor = null;
	private JTextField jtxtCargo = null;
	private JTextField jtxtNumeroAto = null;
	private PnlDateChooser pnlDataInicioVigencia = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private JLengthTextArea jtxaDescricaoLotacao = null;
	private JLengthTextArea jtxaNomeOrgaoCedente = null;
	private JLengthTextArea jtxaNomeOrgaoCessionario = null;
	private JLengthTextArea jtxaDescricaoFundamentoLegal = null;
	private JTextField jtxtNumeroConvenio = null;

	private JRadioButton jrdbCadServ = null;
	private JRadioButton jrdbSelServ = null;

	/**
	 * Groups for the two servidor radio buttons and for Sim/Não, both filled inside
	 * getPnlAfastamentoDisposicao.
	 */
	private ButtonGroup bgrpServidor = null;
	private ButtonGroup bgrpIndicativoOnusOrigem = null;

	private JButton jbtnNovoServidor = null;
	/**
	 * Record the form edits: the one passed to the constructor, or a fresh one for a new entry.
	 * Saving reads its ids but never overwrites it.
	 */
	public AfastamentoDisposicao afastamentoDisposicao = null;
	/**
	 * Rebuilt from the screen on every getAfastamentoDisposicao call; getAtoPessoal validates it
	 * again.
	 */
	public AfastamentoDisposicao afastamento = null;
	private AtoPessoal atoPessoal = null;
	/**
	 * AtoPessoal built alongside afastamento. getAfastamentoDisposicao creates it and
	 * getAtoPessoal fills it, so getAtoPessoal needs that call to have run first.
	 */
	private AtoPessoal atPessoal = null;

	// Botões
	private JButtonListSelection jbtnServidor = null;
	private JButtonListSelection jbtnCargo = null;

	private JRadioButton jrdbSim = null;
	private JRadioButton jrdbNao = null;

	private PnlDateChooser pnlDataFimPrevistoDisposicao = null;

	private JScrollPane scrollPanel = null;
	/**
	 * True when the constructor received an existing record. It is passed to GenericPnlInit as the
	 * edit flag, and it makes getAfastamentoDisposicao also fill atPessoal.
	 */
	public boolean isAlterar = false;

	private boolean isNovoServidor = false;

	/**
	 * Ids of the chosen servidor and cargo, where 0 means none. List picks and carregaDados set
	 * them; clearFields and deselectObjectFromTable reset them.
	 */
	private long idServidor = 0;
	private long idCargo = 0;

	private long idVencimentoCargo = 0;

	private String compAux;

	/**
	 * Servidor object from the last list pick or from the loaded record. getAtoPessoal puts it on
	 * the act; setServidor leaves it unchanged.
	 */
	private Servidor servidor;

	/**
	 * Construtor da classe com parâmetros
	 */
	public PnlCadAfastamentoDisposicao(FrmGeneric frmGeneric, AfastamentoDisposicao afastamentoDisposicao) {
		super(frmGeneric);
		// The field initializer leaves atoPessoal null, so this branch always creates a new
		// AtoPessoal.
		if (atoPessoal == null) {
			atoPessoal = new AtoPessoal();
		}
		// A null record means a new entry and gets an empty AfastamentoDisposicao. carregaDados
		// treats an id of 0 as new and clears the form instead of loading it.
		if (afastamentoDisposicao == null) {
			this.isAlterar = false;
			this.afastamentoDisposicao = new AfastamentoDisposicao();
		} else {
			this.isAlterar = true;
			this.afastamentoDisposicao = afastamentoDisposicao;
		}
		// Builds the whole component tree now, so every field exists before postInitialize and
		// clearFields use those fields directly.
		initialize();
	}

	private void initialize() {
		this.add(getJScrollPanel(), null);
	}

	/**
	 * Método executado em PnlInner após a montagem da tela
	 */
	public void postInitialize() {
		this.carregaDados();
	}

	/**
	 * Método que fixa os botões de ação para cada frame.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// Six booleans, then six command names; the fourth flag is false and the fourth name
		// empty. isAlterar goes last so the frame knows whether a stored record is being edited.
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_AFASTAMENTO_DISPOSICAO",
				"ALTERAR_AFASTAMENTO_DISPOSICAO", "EXCLUIR_AFASTAMENTO_DISPOSICAO", "", "CANCELAR_AFASTAMENTO_DISPOSICAO",
				"NOVO_AFASTAMENTO_DISPOSICAO", isAlterar);
	}

	/**
	 * Método para habilitar ou desabilitar os componentes.
	 */
	public void enableComponents(boolean enable) {
	}

	/**
	 * Método para fixar os componentes como read only
	 */
	public void editableComponents(boolean editable) {
	}

	/**
	 * Método deve colocar todos os componentes do formulário no estado inicial, para inclusão de um novo registro.
	 */
	public void clearFields() {
		// Resets the servidor choice to 'register new': the new-servidor button shown and the list
		// button hidden, matching what the jrdbCadServ listener does on a click.
		getJrdbCadServ().setEnabled(true);
		getJrdbSelServ().setEnabled(true);
		getJrdbCadServ().setSelected(true);
		getJrdbSelServ().setSelected(false);

		getJbtnNovoServidor().setEnabled(true);
		getJbtnNovoServidor().setVisible(true);
		getJbtnServidor().setVisible(false);

		((JTextField) this.pnlDataInicioVigencia.getComponent(0)).setText("");
		((JTextField) this.pnlDataPublicacao.getComponent(0)).setText("");
		((JTextField) this.pnlDataFimPrevistoDisposicao.getComponent(0)).setText("");

		// The fields are used directly here rather than through their getters, so the layout must
		// already be built, which the constructor ensures.
		jtxtServidor.setText("");
		jtxtCargo.setText("");
		jtxtNumeroAto.setText("");
		this.jtxaDescricaoLotacao.setText("");
		this.jtxaNomeOrgaoCedente.setText("");
		this.jtxaNomeOrgaoCessionario.setText("");
		this.jtxaDescricaoFundamentoLegal.setText("");
		this.jtxtNumeroConvenio.setText("");

		jrdbCadServ.setSelected(true);

		jbtnNovoServidor.setVisible(true);
		jbtnServidor.setVisible(false);

		// Clearing the ids keeps a later save from carrying over an earlier pick. The servidor
		// object and the request parameters are not reset here.
		idServidor = 0;
		idCargo = 0;

		// In Swing, setSelected(false) does not clear a button that belongs to a ButtonGroup. So
		// both buttons leave the group, are deselected and rejoin it, leaving neither Sim nor Não
		// selected. validateFields then reports 51101 until the user chooses one.
		this.getBgrpIndicativoOnusOrigem().remove(this.getRdbSim());
		this.getBgrpIndicativoOnusOrigem().remove(this.getRdbNao());
		this.getRdbSim().setSelected(false);
		this.getRdbNao().setSelected(false);
		this.getBgrpIndicativoOnusOrigem().add(this.getRdbSim());
		this.getBgrpIndicativoOnusOrigem().add(this.getRdbNao());

	}

	/**
	 * Método para receber o objeto da pesquisa
	 * 
	 * @param listTableObject
	 * @param command
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Recebe a acao da lista
		if (command.equals("LIST_SERVIDOR")) {
			// The pick is shown as 'matrícula / nome'; for example, matrícula 123 with nome X
			// gives '123 / X'.
			Servidor servidor = (Servidor) listTableObject;
			this.getTxtServidor().setText(
					new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append(" / ").append(
							servidor.getNomeServidor()).toString());
			// Moves the caret to the start, so a long text shows its beginning rather than its
			// end.
			this.getTxtServidor().select(0, 0);
			idServidor = ((Servidor) listTableObject).getId();
			this.servidor = ((Servidor) listTableObject);
			// The id is also stored as the idServidor parameter for the actions this panel
			// executes.
			super.addParameter("idServidor", idServidor);
		}

		// This is not an else-if, but the two commands are distinct strings, so at most one branch
		// runs. For cargo, only the id is kept, not the Cargo object.
		if (command.equals("LIST_CARGO")) {
			Cargo cargo = (Cargo) listTableObject;
			this.getTxtCargo().setText(
					new StringBuffer(String.valueOf(cargo.getCodigoCargo())).append(" / ").append(cargo.getNomeCargo())
							.toString());
			this.getTxtCargo().select(0, 0);
			idCargo = ((Cargo) listTableObject).getId();
			super.addParameter("idCargo", idCargo);
		}
	}

	/**
	 * Método para limpar o conteúdo de um campo
	 * 
	 * @param command
	 */
	public void deselectObjectFromTable(String command) {

		// Only the text and the id are cleared. The parameter set by recieveObjectFromTable stays,
		// and so does the servidor object for the servidor case.
		if (command.equals("LIST_SERVIDOR")) {
			this.getTxtServidor().setText("");
			idServidor = 0;
		} else if (command.equals("LIST_CARGO")) {
			this.getTxtCargo().setText("");
			idCargo = 0;
		}

	}

	/***
	 * Método para retornar o objeto para a exclusão lógica
	 * 
	 * @return Afastamento Disposição
	 */
	public AfastamentoDisposicao getExcluirAfastamentoDisposicao() {
		// Returns the record as loaded or passed in, not one rebuilt from the screen, so unsaved
		// screen edits do not affect what is removed.
		return this.afastamentoDisposicao;
	}

	// ----------------------------------------------
	// INICIO COMPONENTES
	// ----------------------------------------------

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			// JPanel's default FlowLayout ignores the BorderLayout.NORTH constraint; the form grid
			// is simply centred at the top of the scroll pane.
			jPanel.add(this.getPnlAfastamentoDisposicao(), BorderLayout.NORTH);
		}
		return jPanel;
	}

	/**
	 * Builds the whole form once. The labels are local variables; only the inputs are fields, and
	 * each input is created here through its getter.
	 */
	private JPanel getPnlAfastamentoDisposicao() {
		if (pnlAfastamentoDisposicao == null) {
			// linha is the next free grid row. Each row block starts with gridy = linha++, giving
			// thirteen rows from the servidor choice down to fundamento legal.
			int linha = 0;
			pnlAfastamentoDisposicao = new JPanel();
			pnlAfastamentoDisposicao.setLayout(new GridBagLayout());
			JLabel jlblServidor = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.1"));
			JLabel jlblCargo = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.2"));
			JLabel jlblNumeroAto = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.3"));
			JLabel jlblDataVigencia = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.5"));
			JLabel jlblDataPublicacao = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.6"));
			JLabel jlblDescricaoLotacao = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.7"));
			JLabel jlblNomeOrgaoCedente = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.8"));
			JLabel jlblNomeOrgaoCessionario = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.9"));
			JLabel jlblIndicativoOnusOrigem = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.10"));
			JLabel jlblDataFimPrevistoDisposicao = new JLabel(
					MessagesApplication
							.getString("PnlCadAfastamentoDisposicao.11"));
			JLabel jlblDescricaoFundamentoLegal = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.14"));
			JLabel jlblNumeroConvenio = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.15"));
			JLabel jlblMatricula = new JLabel(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.19"));

			// One GridBagConstraints object is reused for every add. GridBagLayout copies it on
			// each add, but values set for one cell stay in the object for the next, so each block
			// resets the anchor, insets and width it needs.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			// Grouping the radio buttons here, before they are shown, makes Sim/Não and the two
			// servidor choices mutually exclusive. clearFields relies on bgrpIndicativoOnusOrigem
			// being this same group.
			this.getBgrpIndicativoOnusOrigem().add(this.getRdbSim());
			this.getBgrpIndicativoOnusOrigem().add(this.getRdbNao());

			this.getBgrpServidor().add(this.getJrdbCadServ());
			this.getBgrpServidor().add(this.getJrdbSelServ());

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblServidor, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao
					.add(getPnlButtonServidor(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;

			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblMatricula, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(8, 5, 8, 5);

			pnlAfastamentoDisposicao.add(this.getTxtServidor(),
					gridBagConstraints);

			// The new-servidor button and the list button share column 3 of this row. Only one is
			// visible at a time, switched by the servidor radio buttons, and GridBagLayout gives
			// no space to the hidden one.
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao.add(this.getJbtnNovoServidor(),
					gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 35);

			pnlAfastamentoDisposicao.add(getJbtnServidor(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblNumeroAto, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(this.getTxtNumeroAto(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblDataVigencia, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao.add(this.getPnlDataInicioVigencia(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblDataPublicacao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;

			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao.add(this.getPnlDataPublicacao(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(this.getTxtCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao.add(this.getJbtnCargo(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblDescricaoLotacao,
					gridBagConstraints);

			// Each multi-line area sits in a JScrollPaneTab with vertical scrolling as needed and
			// horizontal scrolling never. Together with line wrap, long text grows downwards
			// within the grid width.
			JScrollPaneTab jscpDescricaoLotacao = new JScrollPaneTab(this
					.getTxtDescricaoLotacao(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao
					.add(jscpDescricaoLotacao, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblNomeOrgaoCedente,
					gridBagConstraints);

			JScrollPaneTab jscpNomeOrgaoCedente = new JScrollPaneTab(this
					.getTxtNomeOrgaoCedente(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jscpNomeOrgaoCedente,
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblNomeOrgaoCessionario,
					gridBagConstraints);

			JScrollPaneTab jscpNomeOrgaoCessionario = new JScrollPaneTab(this
					.getTxtNomeOrgaoCessionario(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jscpNomeOrgaoCessionario,
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblIndicativoOnusOrigem,
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(this
					.getPnlButtonIndicativoOnusOrigem(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblDataFimPrevistoDisposicao,
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlAfastamentoDisposicao.add(
					this.getPnlDataFimPrevistoDisposicao(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblNumeroConvenio,
					gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(this.getTxtNumeroConvenio(),
					gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jlblDescricaoFundamentoLegal,
					gridBagConstraints);

			JScrollPaneTab jscpDescricaoFundamentoLegal = new JScrollPaneTab(
					this.getTxtDescricaoFundamentoLegal(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlAfastamentoDisposicao.add(jscpDescricaoFundamentoLegal,
					gridBagConstraints);

		}
		return pnlAfastamentoDisposicao;
	}

	/**
	 * Este método inicializa JRadioButton jrdbCadServ.
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbCadServ() {
		// Clicking 'register new' brings jbtnNovoServidor back and hides the list button. The
		// listener reads the button fields, which the layout has created before any click can
		// happen.
		if (jrdbCadServ == null) {
			jrdbCadServ = new JRadioButton(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.16"));
			// Selected from the start, which is why getJbtnServidor creates the list button
			// hidden.
			jrdbCadServ.setSelected(true);
			jrdbCadServ.setEnabled(true);
			jrdbCadServ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jbtnNovoServidor.setVisible(true);
					jbtnServidor.setVisible(false);
					jbtnNovoServidor.requestFocus();
				}
			});
		}
		return jrdbCadServ;
	}

	/**
	 * Este método inicializa JRadioButton jrdbSelServ.
	 * 
	 * @return JRadioButton
	 */
	public JRadioButton getJrdbSelServ() {
		if (jrdbSelServ == null) {
			jrdbSelServ = new JRadioButton(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.17"));
			jrdbSelServ.setEnabled(true);
			// Choosing 'select existing' shows the list button and moves focus to its first child,
			// the JButton inside the JButtonListSelection.
			jrdbSelServ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jbtnNovoServidor.setVisible(false);
					jbtnServidor.setVisible(true);
					((JButton) jbtnServidor.getComponent(0)).requestFocus();
				}
			});
		}
		return jrdbSelServ;
	}

	/**
	 * Este método inicializa JButton jbtnNovoServidor.
	 * 
	 * @return JButton
	 */
	public JButton getJbtnNovoServidor() {
		if (jbtnNovoServidor == null) {
			jbtnNovoServidor = new JButton(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.18"));
			jbtnNovoServidor.setVisible(true);
			// Switches the host frame to a new FrmCadServidor, passing this frame's class name as
			// a string. The cast requires this panel to sit inside a FrmCadAfastamentoDisposicao.
			jbtnNovoServidor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					((FrmCadAfastamentoDisposicao) getFrmGeneric())
							.mudaTela(new FrmCadServidor(
									"FrmCadAfastamentoDisposicao"));
				}
			});
		}
		return jbtnNovoServidor;
	}

	/**
	 * Método para receber o valor do campo Servidor
	 * 
	 * @return JTextField
	 */
	private JTextField getTxtServidor() {
		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			// Disabled, so the user cannot type here. The text changes only through a list pick,
			// carregaDados, setServidor or the clear methods.
			jtxtServidor.setEnabled(false);
			jtxtServidor.setPreferredSize(new Dimension(310, 20));
			jtxtServidor.setText("");
		}
		return jtxtServidor;
	}

	/**
	 * Método para receber o valor do campo Servidor de acordo com a View
	 * 
	 * @return String
	 */
	public String getServidor() {
		return this.getTxtServidor().getText();
	}

	/**
	 * Método para receber o valor do campo Cargo
	 * 
	 * @return JTextField
	 */
	private JTextField getTxtCargo() {
		if (jtxtCargo == null) {
			jtxtCargo = new JTextField();
			// Disabled like the servidor field, so the text comes only from the cargo list,
			// getDescCargo or the clear methods.
			jtxtCargo.setEnabled(false);
			jtxtCargo.setPreferredSize(new Dimension(310, 20));
			jtxtCargo.setText("");
		}
		return jtxtCargo;
	}

	/**
	 * Método para receber o valor do campo Cargo de acordo com a View
	 * 
	 * @return String
	 */
	public String getCargo() {
		return this.getTxtCargo().getText();
	}

	/**
	 * Método para receber o valor do campo número do Ato
	 * 
	 * @return JTextField
	 */
	public JTextField getTxtNumeroAto() {
		if (jtxtNumeroAto == null) {
			jtxtNumeroAto = new JLengthTextField(16);
			jtxtNumeroAto.setEnabled(true);
			jtxtNumeroAto.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroAto.setText("");
		}
		return this.jtxtNumeroAto;
	}

	/**
	 * Método para receber o valor do campo Número Ato de acordo com a View
	 * 
	 * @return String
	 */
	public String getNumeroAto() {
		return this.getTxtNumeroAto().getText();
	}

	/**
	 * Método para receber o valor do campo data de início de vigência
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataInicioVigencia() {
		if (pnlDataInicioVigencia == null) {
			pnlDataInicioVigencia = new PnlDateChooser();
			// The date text is made unfocusable, so keyboard focus goes to the chooser's button
			// (component 1). That button is also what pocisionaFocusPosErro focuses for date
			// errors.
			pnlDataInicioVigencia.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigencia;
	}

	/**
	 * Método para receber o valor do campo data de publicação
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
			pnlDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDataPublicacao;
	}

	/**
	 * Método para receber o campo descrição da lotação
	 * 
	 * @return JLengthTextArea
	 */
	private JLengthTextArea getTxtDescricaoLotacao() {
		if (jtxaDescricaoLotacao == null) {
			// The lotação, cedente and cessionário areas are built alike: argument 100, two rows
			// of 46 columns, line wrap. Only fundamento legal differs, with 255 and four rows.
			jtxaDescricaoLotacao = new JLengthTextArea(100);
			jtxaDescricaoLotacao.setEnabled(true);
			jtxaDescricaoLotacao.setText("");
			jtxaDescricaoLotacao.setColumns(46);
			jtxaDescricaoLotacao.setRows(2);
			jtxaDescricaoLotacao.setLineWrap(true);
		}
		return jtxaDescricaoLotacao;
	}

	/**
	 * Método para receber o valor do campo descrição da lotação de acordo com a View
	 * 
	 * @return String
	 */
	public String getDescricaoLotacao() {
		return this.getTxtDescricaoLotacao().getText();
	}

	/**
	 * Método para receber o campo nome do Orgão cedente
	 * 
	 * @return JLengthTextArea
	 */
	private JLengthTextArea getTxtNomeOrgaoCedente() {
		if (jtxaNomeOrgaoCedente == null) {
			jtxaNomeOrgaoCedente = new JLengthTextArea(100);
			jtxaNomeOrgaoCedente.setEnabled(true);
			jtxaNomeOrgaoCedente.setText("");
			jtxaNomeOrgaoCedente.setColumns(46);
			jtxaNomeOrgaoCedente.setRows(2);
			jtxaNomeOrgaoCedente.setLineWrap(true);
		}
		return jtxaNomeOrgaoCedente;
	}

	/**
	 * Método para receber o valor do campo nome do Orgão cedente de acordo com a View
	 * 
	 * @return String
	 */
	public String getNomeOrgaoCedente() {
		return this.getTxtNomeOrgaoCedente().getText();
	}

	/**
	 * Método para receber o campo nome do Orgão cessionário
	 * 
	 * @return JLengthTextArea
	 */
	private JLengthTextArea getTxtNomeOrgaoCessionario() {
		if (jtxaNomeOrgaoCessionario == null) {
			jtxaNomeOrgaoCessionario = new JLengthTextArea(100);
			jtxaNomeOrgaoCessionario.setEnabled(true);
			jtxaNomeOrgaoCessionario.setText("");
			jtxaNomeOrgaoCessionario.setColumns(46);
			jtxaNomeOrgaoCessionario.setRows(2);
			jtxaNomeOrgaoCessionario.setLineWrap(true);
		}
		return jtxaNomeOrgaoCessionario;
	}

	/**
	 * Método para receber o valor do campo nome do Orgão cessionário de acordo com a View
	 * 
	 * @return String
	 */
	public String getNomeOrgaoCessionario() {
		return this.getTxtNomeOrgaoCessionario().getText();
	}

	/**
	 * Método para receber o campo descrição Fundamento Legal
	 * 
	 * @return JLengthTextArea
	 */
	private JLengthTextArea getTxtDescricaoFundamentoLegal() {
		if (jtxaDescricaoFundamentoLegal == null) {
			jtxaDescricaoFundamentoLegal = new JLengthTextArea(255);
			jtxaDescricaoFundamentoLegal.setEnabled(true);
			jtxaDescricaoFundamentoLegal.setText("");
			jtxaDescricaoFundamentoLegal.setColumns(46);
			jtxaDescricaoFundamentoLegal.setRows(4);
			jtxaDescricaoFundamentoLegal.setLineWrap(true);
		}
		return jtxaDescricaoFundamentoLegal;
	}

	/**
	 * Método para receber o valor do campo descrição Fundamento Legal de acordo com a View
	 * 
	 * @return String
	 */
	public String getDescricaoFundamentoLegal() {
		return this.getTxtDescricaoFundamentoLegal().getText();
	}

	/**
	 * Método para receber o campo número convenio
	 * 
	 * @return JTextField
	 */
	public JTextField getTxtNumeroConvenio() {
		if (jtxtNumeroConvenio == null) {
			jtxtNumeroConvenio = new JLengthTextField(16);
			jtxtNumeroConvenio.setEnabled(true);
			jtxtNumeroConvenio.setPreferredSize(new Dimension(110, 20));
			jtxtNumeroConvenio.setText("");
		}
		return this.jtxtNumeroConvenio;
	}

	/**
	 * Método para receber o valor do campo número convenio de acordo com a View
	 * 
	 * @return String
	 */
	public String getNumeroConvenio() {
		return this.getTxtNumeroConvenio().getText();
	}

	/**
	 * Este método inicializa JButtonListSelection jbtnServidor.
	 * 
	 * @return JButtonListSelection
	 */
	private JButtonListSelection getJbtnServidor() {
		if (jbtnServidor == null) {
			// Uses the same command string, LIST_SERVIDOR, for the listener and the button;
			// recieveObjectFromTable and deselectObjectFromTable test that same string, so all of
			// them must stay equal.
			jbtnServidor = new JButtonListSelection(
					this.getListRequiredActionListener("LIST_SERVIDOR",
							IServidor.TAMANHO_COLUNAS), "Pesquisa Servidor", "LIST_SERVIDOR");
			// Hidden at start because 'register new' is selected by default. The radio listeners
			// and clearFields toggle it afterwards.
			jbtnServidor.setVisible(false);
		}
		return jbtnServidor;
	}

	/**
	 * Este método inicializa JButtonListSelection jbtnCargo.
	 * 
	 * @return JButtonListSelection
	 */
	private JButtonListSelection getJbtnCargo() {
		if (jbtnCargo == null) {
			jbtnCargo = new JButtonListSelection(this
					.getListRequiredActionListener("LIST_CARGO", ICargo.TAMANHO_COLUNAS),
					"Pesquisa Cargo", "LIST_CARGO");
			jbtnCargo.setEnabled(true);
		}
		return jbtnCargo;
	}

	/**
	 * Este método inicializa JRadioButton jrdbSim.
	 * 
	 * @return JRadioButton
	 */
	private JRadioButton getRdbSim() {
		if (jrdbSim == null) {
			// Constructed selected, so Sim is the initial state until clearFields deselects both
			// buttons or carregaDados applies the stored value.
			jrdbSim = new JRadioButton(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.12"), true);
			jrdbSim.setEnabled(true);
		}
		return jrdbSim;
	}

	/**
	 * Este método inicializa JRadioButton jrdbNao.
	 * 
	 * @return JRadioButton
	 */
	private JRadioButton getRdbNao() {
		if (jrdbNao == null) {
			jrdbNao = new JRadioButton(MessagesApplication
					.getString("PnlCadAfastamentoDisposicao.13"));
			jrdbNao.setEnabled(true);
		}
		return jrdbNao;
	}

	/**
	 * Método para inicializar o componente
	 * 
	 * @return PnlDateChooser
	 */
	public PnlDateChooser getPnlDataFimPrevistoDisposicao() {
		if (pnlDataFimPrevistoDisposicao == null) {
			pnlDataFimPrevistoDisposicao = new PnlDateChooser();
			pnlDataFimPrevistoDisposicao.getComponent(0).setFocusable(false);
		}
		return pnlDataFimPrevistoDisposicao;
	}

	/**
	 * Painel com scroll que contém o painel principal
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			// Only vertical scrolling is allowed, so the form grid has to fit the frame's width.
			scrollPanel = new JScrollPane(getJPanel(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPanel;

	}

	/**
	 * Método para receber a data final da competência liberada
	 * 
	 * @throws SfingeValidateException
	 * @return String
	 */
	public String getDataCompetencia() throws SfingeValidateException {
		String strData = "";
		// Stores the competence number as a side effect, then returns the competence's end
		// formatted by Util.formataDataAAAAMMDD. Call this before getAfastamentoDisposicao, or the
		// records get competence 0.
		numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		strData = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada()
				.getFinalCompetencia());
		Long.toString(super.getCompetenciaLiberada()
				.getNumeroCompetencia());
		return strData;
	}

	/**
	 * Método para posicionar o focus do componente de acordo com o erro de validação
	 * 
	 * @param codigoErro
	 */
	public void pocisionaFocusPosErro(long codigoErro) {
		// Maps an error code to the component the user must fix. Codes not listed here, such as
		// 4618, 1311, 51101 and 6740, leave focus where it is.
		if (codigoErro == 3405L) {
			// For a missing servidor, focus goes to whichever of the two servidor buttons is
			// currently visible.
			if (this.jbtnServidor.isVisible()) {
				this.jbtnServidor.getComponent(0).requestFocus();
			} else {
				jbtnNovoServidor.requestFocus();
			}
		}
		if (codigoErro == 3407L) {
			this.jbtnCargo.getComponent(0).requestFocus();
		}
		if (codigoErro == 3410L) {
			this.jtxtNumeroAto.requestFocus();
		}
		if (codigoErro == 3714L) {
			((JButton) this.pnlDataInicioVigencia.getComponent(1))
					.requestFocus();
		}
		if (codigoErro == 3409L) {
			((JButton) this.pnlDataPublicacao.getComponent(1)).requestFocus();
		}
		// A missing end date (2025) and an end date before the start (2026) both lead to the
		// end-date chooser button.
		if (codigoErro == 2025L) {
			((JButton) this.pnlDataFimPrevistoDisposicao.getComponent(1))
					.requestFocus();
		}
		if (codigoErro == 2026L) {
			((JButton) this.pnlDataFimPrevistoDisposicao.getComponent(1))
					.requestFocus();
		}
		if (codigoErro == 2068L) {
			this.jtxaNomeOrgaoCedente.requestFocus();
		}
		if (codigoErro == 2069L) {
			this.jtxaNomeOrgaoCessionario.requestFocus();
		}
		// 4111 uses the same publication-date target as 3409.
		if (codigoErro == 4111L) {
			((JButton) this.pnlDataPublicacao.getComponent(1)).requestFocus();
		}
	}

	/**
	 * Método para validar o caso de ser re-aberto o conteudo da interface, e estar em outra competencia. Nesse caso os botões de ação
	 * são desabilitados.
	 * 
	 * @throws SfingeValidateException
	 */
	public boolean getAnoCompetencia() throws SfingeValidateException {

		if (afastamentoDisposicao != null) {
			// Only stored records (id not 0) are checked, and their AtoPessoal must be non-null.
			// If its competence differs from the liberated one, the four action buttons are
			// disabled and false is returned; new records always return true.
			if (afastamentoDisposicao.getId() != 0) {
				if (afastamentoDisposicao.getAtoPessoal().getCompetencia() != super.getCompetenciaLiberada()
						.getNumeroCompetencia()) {
					this.setIncluirEnable(false);
					this.setAlterarEnable(false);
					this.setRemoverEnable(false);
					this.setCancelarEnable(false);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Método para retornar o nome do servidor de acordo com o seu identificador
	 * 
	 * @param identificador
	 */
	public void getNomeServidor(long identificador) {

		ListTableRetornoOK retorno = null;
		List list = new ArrayList<Servidor>();

		try {
			// Runs LIST_SERVIDOR and copies every result into a list. A SfingeScreenException is
			// caught and leaves the text unchanged.
			retorno = (ListTableRetornoOK) super.executeAction("LIST_SERVIDOR");
			Iterator it = retorno.getListResults().iterator();
			while (it.hasNext()) {
				list.add(it.next());
			}
			// A linear scan over the whole returned list, looking for the given id; if no servidor
			// matches, the text field keeps its current value.
			for (int i = 0; i < list.size(); i++) {
				if (((Servidor) list.get(i)).getId() == identificador) {
					this.jtxtServidor.setText(new StringBuffer(String
							.valueOf(((Servidor) list.get(i))
									.getNumeroMatricula())).append(" / ")
							.append(((Servidor) list.get(i)).getNomeServidor())
							.toString());
					this.jtxtServidor.select(0, 0);
					// Setting i to the list size ends the loop after the first match.
					i = list.size();
				}
			}
		} catch (SfingeScreenException e) {

		}
	}

	/**
	 * Método para retornar a descrição do cargo de acordo com o seu identificador
	 * 
	 * @param identificador
	 */
	public void getDescCargo(long identificador) {

		RetornoOKCargo retorno = null;
		List list = new ArrayList<Cargo>();

		try {
			// The id is set as the idCargo parameter before LIST_CARGO_POR_ID runs.
			super.addParameter("idCargo", identificador);
			retorno = (RetornoOKCargo) super.executeAction("LIST_CARGO_POR_ID");
			list = retorno.getLstCargo();
			// Only the first cargo returned is shown. An empty result or a SfingeScreenException
			// leaves the field as it was.
			if (list.size() > 0) {
				this.jtxtCargo.setText(new StringBuffer(String.valueOf(
						((Cargo) list.get(0)).getCodigoCargo())).append(" / ")
						.append(((Cargo) list.get(0)).getNomeCargo())
						.toString());
				this.jtxtCargo.select(0, 0);
			}
		} catch (SfingeScreenException e) {

		}
	}

	/**
	 * Método para receber os dados do Afastamento ao caso de uma alteração
	 */
	public void carregaDados() {
		if (afastamentoDisposicao != null) {

			// An id of 0 marks a new record and gets clearFields. Otherwise every field is filled
			// from the record and its AtoPessoal, whose servidor and cargo must be non-null.
			if (afastamentoDisposicao.getId() != 0) {

				// The ids are read first because the lookups below need them to find the display
				// texts.
				this.servidor = afastamentoDisposicao.getAtoPessoal().getServidor();
				this.idServidor = afastamentoDisposicao.getAtoPessoal().getServidor().getId();
				this.idCargo = afastamentoDisposicao.getAtoPessoal().getCargo().getId();

				this.getNomeServidor(idServidor);
				this.getDescCargo(idCargo);

				this.getTxtNumeroAto().setText(
						afastamentoDisposicao.getAtoPessoal().getNumeroAto());
				this.getTxtNumeroConvenio().setText(afastamentoDisposicao.getNumeroConvenio());

				// A null date blanks the chooser's text field directly instead of calling setDate,
				// so validateFields will see that date as empty.
				if (afastamentoDisposicao.getAtoPessoal()
						.getDataInicioVigenciaCargo() == null) {
					((JTextField) this.pnlDataInicioVigencia.getComponent(0))
							.setText("");
				} else {
					pnlDataInicioVigencia.setDate(afastamentoDisposicao
							.getAtoPessoal().getDataInicioVigenciaCargo());
				}
				if (afastamentoDisposicao.getAtoPessoal().getDataPublicacao() == null) {
					((JTextField) this.pnlDataPublicacao.getComponent(0))
							.setText("");
				} else {
					pnlDataPublicacao.setDate(afastamentoDisposicao
							.getAtoPessoal().getDataPublicacao());
				}
				if (afastamentoDisposicao.getAtoPessoal().getDescricaoLotacao() == null) {
					this.getTxtDescricaoLotacao().setText("");
				} else {
					this.getTxtDescricaoLotacao().setText(
							afastamentoDisposicao.getAtoPessoal()
									.getDescricaoLotacao());
				}
				if (afastamentoDisposicao.getNomeOrgaoCedente() == null) {
					this.getTxtNomeOrgaoCedente().setText("");
				} else {
					this.getTxtNomeOrgaoCedente().setText(
							afastamentoDisposicao.getNomeOrgaoCedente());
				}
				if (afastamentoDisposicao.getNomeOrgaoCessionario() == null) {
					this.getTxtNomeOrgaoCessionario().setText("");
				} else {
					this.getTxtNomeOrgaoCessionario().setText(
							afastamentoDisposicao.getNomeOrgaoCessionario());
				}
				if (afastamentoDisposicao.getDescricaoFundamentoLegal() == null) {
					this.getTxtDescricaoFundamentoLegal().setText("");
				} else {
					this.getTxtDescricaoFundamentoLegal().setText(
							afastamentoDisposicao.getDescricaoFundamentoLegal());
				}
				// Moves the caret to the start of the fundamento legal area after it has been
				// filled.
				this.getTxtDescricaoFundamentoLegal().select(0, 0);
				// Selecting one button of the group clears the other, so a stored record ends with
				// exactly one of Sim/Não selected.
				if (afastamentoDisposicao.getIndicativoOnusOrigem() == true) {
					this.getRdbSim().setSelected(true);
				} else {
					this.getRdbNao().setSelected(true);
				}
				if (afastamentoDisposicao.getDataFimPrevistoDisposicao() == null) {
					((JTextField) this.pnlDataFimPrevistoDisposicao
							.getComponent(0)).setText("");
				} else {
					pnlDataFimPrevistoDisposicao
							.setDate(afastamentoDisposicao
									.getDataFimPrevistoDisposicao());
				}
			} else {
				this.clearFields();
			}
		}
	}

	/**
	 * Método para receber o ato pessoal
	 * 
	 * @return AtoPessoal
	 * @throws SfingeValidateException
	 */
	public AtoPessoal getAtoPessoal() throws SfingeValidateException {

		TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
		// The act type is fixed to id 12 for every act built here.
		tipoAtoPessoal.setId(12);

		VencimentoCargo vencimentoCargo = new VencimentoCargo();
		vencimentoCargo.setId(idVencimentoCargo);

		Cargo cargo = new Cargo();
		cargo.setId(idCargo);

		// Writes into the atPessoal and afastamento created by getAfastamentoDisposicao, which
		// must therefore have run first.
		this.atPessoal.setNumeroAto(this.getNumeroAto().trim());

		// A blank or whitespace-only lotação is stored as null rather than as an empty string.
		if (this.getDescricaoLotacao().trim().equals("")) {
			this.atPessoal.setDescricaoLotacao(null);
		} else {
			this.atPessoal.setDescricaoLotacao(this.getDescricaoLotacao()
					.trim());
		}

		// The long goes through its decimal text into an int: 12345 becomes "12345", then 12345. A
		// value outside the int range throws NumberFormatException.
		this.atPessoal.setCompetencia(Integer.parseInt(Long
				.toString(numcompetencia)));
		this.atPessoal.setTipoAtoPessoal(tipoAtoPessoal);
		this.atPessoal.setVencimentoCargo(null);
		// The act gets the whole servidor object from the last list pick or from carregaDados, not
		// just idServidor.
		this.atPessoal.setServidor(this.servidor);
		this.atPessoal.setCargo(cargo);

		// Validates afastamento, not the act, so calling this method runs the record's validation
		// once more; failures arrive as SfingeValidateException.
		this.afastamento.validate();

		return this.atPessoal;
	}

	/**
	 * Método para receber o objeto Afastamento
	 * 
	 * @return AfastamentoDisposicao
	 * @throws SfingeValidateException
	 */
	public AfastamentoDisposicao getAfastamentoDisposicao()
			throws SfingeValidateException {

		// Builds fresh objects on every call, so nothing from an earlier failed attempt carries
		// over. Ids are copied only when the loaded record is stored, so an edit saves over that
		// record, while a new entry gets no id set.
		this.atPessoal = new AtoPessoal();

		if ((this.afastamentoDisposicao.getAtoPessoal() != null)
				&& (this.afastamentoDisposicao.getAtoPessoal().getId() != 0)) {
			this.atPessoal.setId(this.afastamentoDisposicao.getAtoPessoal().getId());
		}

		this.afastamento = new AfastamentoDisposicao();

		if (afastamentoDisposicao.getId() != 0) {
			this.afastamento.setId(afastamentoDisposicao.getId());
		}

		// Text areas are trimmed, and blank ones become null.
		if (this.getNomeOrgaoCedente().trim().equals("")) {
			this.afastamento.setNomeOrgaoCedente(null);
		} else {
			this.afastamento.setNomeOrgaoCedente(this.getNomeOrgaoCedente()
					.trim());
		}

		if (this.getNomeOrgaoCessionario().trim().equals("")) {
			this.afastamento.setNomeOrgaoCessionario(null);
		} else {
			this.afastamento.setNomeOrgaoCessionario(this
					.getNomeOrgaoCessionario().trim());
		}

		if (this.getDescricaoFundamentoLegal().trim().equals("")) {
			this.afastamento.setDescricaoFundamentoLegal(null);
		} else {
			this.afastamento.setDescricaoFundamentoLegal(this
					.getDescricaoFundamentoLegal().trim());
		}

		// Não selected gives false; any other state gives true. That includes neither button
		// selected, which the 6740 check further down rejects.
		if (this.jrdbNao.isSelected()) {
			this.afastamento.setIndicativoOnusOrigem(false);
		} else {
			this.afastamento.setIndicativoOnusOrigem(true);
		}

		// A blank start date gives a null Date and an empty string. A filled one gives both the
		// chooser's Date and a yyyyMMdd string.
		if (((JTextField) this.pnlDataInicioVigencia.getComponent(0)).getText()
				.equals("")) {
			this.atPessoal.setDataInicioVigenciaCargo(null);
			this.afastamento.setDtInicioVigencia("");
		} else {
			String strDivc = "";
			this.atPessoal.setDataInicioVigenciaCargo(this
					.getPnlDataInicioVigencia().getDate());
			strDivc = ((JTextField) this.pnlDataInicioVigencia.getComponent(0))
					.getText();
			// Reads the day, month and four-digit year at positions 0, 3 and 6, so DD/MM/YYYY
			// becomes YYYYMMDD. Text shorter than ten characters throws
			// StringIndexOutOfBoundsException.
			this.afastamento
					.setDtInicioVigencia(new StringBuffer(String.valueOf(strDivc
							.substring(6, 10))).append(strDivc.substring(3, 5))
							.append(strDivc.substring(0, 2)).toString());
		}

		if (((JTextField) this.pnlDataPublicacao.getComponent(0)).getText()
				.equals("")) {
			// A blank publication date is stored as null in both forms, unlike the start date's
			// empty string.
			atPessoal.setDataPublicacao(null);
			afastamento.setDtPublicacao(null);
		} else {
			atPessoal.setDataPublicacao(this.getPnlDataPublicacao().getDate());
			// Converted to yyyyMMdd like the start date, the form the validation reads.
			String strDp = ((JTextField) this
					.getPnlDataPublicacao().getComponent(0)).getText().trim();
			afastamento.setDtPublicacao(new StringBuffer(strDp.substring(6, 10))
					.append(strDp.substring(3, 5)).append(strDp.substring(0, 2)).toString());
		}
		if (((JTextField) this.pnlDataFimPrevistoDisposicao.getComponent(0))
				.getText().equals("")) {
			this.afastamento.setDataFimPrevistoDisposicao(null);
		} else {
			String strDfpd = "";
			this.afastamento
					.setDataFimPrevistoDisposicao(this
							.getPnlDataFimPrevistoDisposicao().getDate());
			strDfpd = ((JTextField) this.pnlDataFimPrevistoDisposicao
					.getComponent(0)).getText();
			// The end date is kept both as a Date, through the setter, and as a yyyyMMdd string
			// written straight into the public field.
			this.afastamento.dtFimPrevistoDisposicao = new StringBuffer(String.valueOf(strDfpd
							.substring(6, 10))).append(strDfpd.substring(3, 5))
							.append(strDfpd.substring(0, 2)).toString();
		}

		// Ids and trimmed texts are copied straight into the record's public fields; cargo is the
		// displayed 'código / nome' text.
		this.afastamento.idServidor = this.idServidor;
		this.afastamento.idCargo = this.idCargo;
		this.afastamento.numeroAto = this.getNumeroAto().trim();
		this.afastamento.cargo = this.getCargo().trim();
		this.afastamento.numeroConvenio = this.getNumeroConvenio().trim();

		this.afastamento.setCompetencia(Integer.parseInt(Long
				.toString(numcompetencia)));

		// Checked only after the record is built, but before the record's own validation, so it is
		// the error a caller sees when neither onus option is selected.
		if (!this.getRdbSim().isSelected() && !this.getRdbNao().isSelected()) {
			throw new SfingeValidateException(6740L);
		}

		// Only edits rebuild the act. The return value is not used here; the call fills atPessoal
		// and validates the record once more.
		if (isAlterar) {
			this.getAtoPessoal();
		}
		// Final validation of the rebuilt record. On failure the exception propagates and no
		// record is returned.
		this.afastamento.validate();
		return this.afastamento;

	}

	/**
	 * remover todos os listener
	 */
	public void removeAll() {
		// Overrides Container.removeAll. After the standard removal it strips listeners from the
		// panel and from each component, then empties each container; the getters return the
		// components the layout already created.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getTxtServidor());
		SwingUtils.removeAllListeners(this.getTxtCargo());
		SwingUtils.removeAllListeners(this.getTxtNumeroAto());
		SwingUtils.removeAllListeners(this.getTxtDescricaoLotacao());
		SwingUtils.removeAllListeners(this.getTxtNomeOrgaoCedente());
		SwingUtils.removeAllListeners(this.getTxtNomeOrgaoCessionario());
		SwingUtils.removeAllListeners(this.getTxtDescricaoFundamentoLegal());
		SwingUtils.removeAllListeners(this.getTxtNumeroConvenio());
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigencia());
		SwingUtils.removeAllListeners(this.getPnlDataPublicacao());
		SwingUtils.removeAllListeners(this.getPnlDataFimPrevistoDisposicao());
		SwingUtils.removeAllListeners(this.getJbtnServidor());
		SwingUtils.removeAllListeners(this.getJbtnCargo());
		SwingUtils.removeAllListeners(this.getJbtnNovoServidor());
		SwingUtils.removeAllListeners(this.getJrdbCadServ());
		SwingUtils.removeAllListeners(this.getJrdbSelServ());
		SwingUtils.removeAllListeners(this.getRdbSim());
		SwingUtils.removeAllListeners(this.getRdbNao());
		SwingUtils.removeAllListeners(this.getJPanel());
		SwingUtils.removeAllListeners(this.getPnlAfastamentoDisposicao());
		SwingUtils.removeAllListeners(this.getPnlButtonServidor());
		SwingUtils
				.removeAllListeners(this.getPnlButtonIndicativoOnusOrigem());

		this.getTxtServidor().removeAll();
		this.getTxtCargo().removeAll();
		this.getTxtNumeroAto().removeAll();
		this.getTxtDescricaoLotacao().removeAll();
		this.getTxtNomeOrgaoCedente().removeAll();
		this.getTxtNomeOrgaoCessionario().removeAll();
		this.getTxtDescricaoFundamentoLegal().removeAll();
		this.getTxtNumeroConvenio().removeAll();
		this.getJbtnCargo().removeAll();
		this.getJbtnServidor().removeAll();
		this.getJbtnNovoServidor().removeAll();
		this.getJrdbCadServ().removeAll();
		this.getJrdbSelServ().removeAll();
		this.getRdbSim().removeAll();
		this.getRdbNao().removeAll();
		this.getJPanel().removeAll();
		this.getPnlAfastamentoDisposicao().removeAll();
		this.getPnlButtonServidor().removeAll();
		this.getPnlButtonIndicativoOnusOrigem().removeAll();
	}

	/**
	 * Método para definir o servidor
	 * 
	 * @param servidor
	 */
	public void setServidor(Servidor servidor) {
		// Unlike a list pick, this shows only the matrícula, not 'matrícula / nome', and does not
		// set this.servidor, so getAtoPessoal still uses the earlier servidor object.
		this.idServidor = servidor.getId();
		super.addParameter("idServidor", this.idServidor);
		this.getTxtServidor().setText(servidor.getNumeroMatricula());
	}

	/**
	 * Este método inicializa JPanel pnlButtonServidor.
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlButtonServidor() {
		if (pnlButtonServidor == null) {
			pnlButtonServidor = new JPanel();
			pnlButtonServidor.setLayout(new GridBagLayout());
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			// The two servidor radio buttons sit side by side in a single row.
			pnlButtonServidor.add(this.getJrdbCadServ(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);

			pnlButtonServidor.add(this.getJrdbSelServ(), gridBagConstraints);

		}
		return pnlButtonServidor;
	}

	/**
	 * Este método inicializa JPanel pnlButtonIndicativoOnusOrigem.
	 * 
	 * @return JPanel
	 */
	private JPanel getPnlButtonIndicativoOnusOrigem() {
		if (pnlButtonIndicativoOnusOrigem == null) {
			pnlButtonIndicativoOnusOrigem = new JPanel();
			pnlButtonIndicativoOnusOrigem.setLayout(new GridBagLayout());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			pnlButtonIndicativoOnusOrigem.add(getRdbSim(), gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			// Não sits to the right of Sim with a 20-pixel gap.
			gridBagConstraints.insets = new Insets(0, 20, 0, 0);

			pnlButtonIndicativoOnusOrigem.add(getRdbNao(), gridBagConstraints);
		}
		return pnlButtonIndicativoOnusOrigem;
	}

	/**
	 * Este método inicializa ButtonGroup bgrpServidor.
	 * 
	 * @return ButtonGroup
	 */
	private ButtonGroup getBgrpServidor() {
		if (bgrpServidor == null) {
			bgrpServidor = new ButtonGroup();
		}
		return bgrpServidor;
	}

	/**
	 * Este método inicializa ButtonGroup bgrpIndicativoOnusOrigem.
	 * 
	 * @return ButtonGroup
	 */
	private ButtonGroup getBgrpIndicativoOnusOrigem() {
		if (bgrpIndicativoOnusOrigem == null) {
			bgrpIndicativoOnusOrigem = new ButtonGroup();
		}
		return bgrpIndicativoOnusOrigem;
	}

	// -------------------------------------------------------------------------
	// VALIDAÇÃO DE CAMPOS
	// -------------------------------------------------------------------------

	/**
	 * método de validação de campos
	 * 
	 * @throws SfingeValidateException
	 *             erro de validação de campos
	 */
	public void validateFields() throws SfingeValidateException {
		// Checks run in a fixed order and the first failure throws, so the user sees one error at
		// a time. Only exactly empty text fails; whitespace passes here and is trimmed later.
		// Lotação, convênio and fundamento legal are not required.
		if (this.getTxtServidor().getText() == null
				|| this.getTxtServidor().getText().equals("")) {
			throw new SfingeValidateException(3405L);
		} else if (this.getTxtNumeroAto().getText() == null
				|| this.getTxtNumeroAto().getText().equals("")) {
			throw new SfingeValidateException(3410L);
		} else if ((((JTextField) this.getPnlDataInicioVigencia().getComponent(0)).getText() == null
				|| ((JTextField) this.getPnlDataInicioVigencia().getComponent(0)).getText().equals(""))) {
			throw new SfingeValidateException(3714L);
		} else if ((((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText() == null
				|| ((JTextField) this.getPnlDataPublicacao().getComponent(0)).getText().equals(""))) {
			throw new SfingeValidateException(3409L);
		} else if (this.getPnlDataPublicacao().getDate() == null) {
			throw new SfingeValidateException(4618L);
		} else if (!Util.verificaPeriodoCompetencia(super
				.getCompetenciaLiberada().getNumeroCompetencia(),
				this.getPnlDataPublicacao().getDate())) {
			throw new SfingeValidateException(1311L);
		} else if (this.getTxtCargo().getText() == null
				|| this.getTxtCargo().getText().equals("")) {
			throw new SfingeValidateException(3407L);
		} else if (this.getTxtNomeOrgaoCedente().getText() == null
				|| this.getTxtNomeOrgaoCedente().getText().equals("")) {
			throw new SfingeValidateException(2068L);
		} else if (this.getTxtNomeOrgaoCessionario().getText() == null
				|| this.getTxtNomeOrgaoCessionario().getText().equals("")) {
			throw new SfingeValidateException(2069L);
		} else if ((!this.getRdbSim().isSelected() && !this.getRdbNao()
				.isSelected())) {
			throw new SfingeValidateException(51101L);
		} else if (((JTextField) this.getPnlDataFimPrevistoDisposicao().getComponent(0))
				.getText() == null
				|| ((JTextField) this.getPnlDataFimPrevistoDisposicao().getComponent(0))
						.getText().equals("")) {
			throw new SfingeValidateException(2025L);
		} else if (!(((JTextField) this.getPnlDataInicioVigencia().getComponent(0)).getText() == null
				&& ((JTextField) this.getPnlDataInicioVigencia().getComponent(0)).getText().equals(""))) {
			if (this.getPnlDataFimPrevistoDisposicao().getDate().before(
					this.getPnlDataInicioVigencia().getDate())) {
				throw new SfingeValidateException(2026L);
			}
		}
	}

}
