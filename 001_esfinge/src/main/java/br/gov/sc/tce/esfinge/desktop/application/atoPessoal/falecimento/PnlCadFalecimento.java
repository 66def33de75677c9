/*
 * Builds and runs a Swing form that registers or edits a servant's death record. The form is a
 * single GridBagLayout panel inside a vertical scroll pane. The getters create the components
 * lazily, and all of them are built once when the constructor calls initialize. postInitialize
 * then fills them from the given Falecimento through carregaDados, which also fetches related
 * descriptions through the base panel's executeAction. Picks from list dialogs come back through
 * recieveObjectFromTable and deselectObjectFromTable, which keep the id fields in step with the
 * read-only text fields. On save, getFalecimento reads the screen into a reused Falecimento,
 * builds its AtoPessoal through getAtoPessoal and then calls validate, so the ids and
 * numcompetencia must already hold the values set by those earlier calls.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKVencimentoCargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.interfaces.IEstadoCivil;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.EstadoCivil;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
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

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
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
import javax.swing.ScrollPaneConstants;

/**
 * Extends PnlInner, whose addParameter, executeAction and getCompetenciaLiberada supply every
 * server value this form shows or saves; list results come back as ListTableRetornoOK.
 */
public class PnlCadFalecimento extends PnlInner {

	private static final long serialVersionUID = 1L;

	/**
	 * Competência number last read by getDataCompetencia, for example 202403; it stays 0 until
	 * that method runs, and getAtoPessoal copies it into the ato pessoal as it stands.
	 */
	public long numcompetencia;

	private JPanel jPanel = null;

	private JPanel pnlCadastro = null;

	// para apenas conter o servidor
	private JTextField jtxtServidor = null;

	private JTextField jtxtEstadoCivil = null;

	private JTextField jtxtCargo = null;

	private JTextField jtxtGrupoCargo = null;

	private JTextField jtxtNumeroAto = null;

	private JTextField jtxtDescricaoLotacao = null;

	private JTextField jtxtCertidaoObito = null;

	private JTextArea jtxtDescricaoCausaMortis = null;

	private JNumberTextField jtxtValorRemuneracao = null;

	private PnlDateChooser pnlDataInicioVigencia = null;

	/**
	 * Created lazily by getPnlDataPublicacao and not placed in the layout; pocisionaFocusPosErro
	 * focuses its second child.
	 */
	public PnlDateChooser pnlDataPublicacao = null;

	/**
	 * Record being edited, or a fresh empty one in insert mode; carregaDados uses its id to choose
	 * between loading and clearing, and getFalecimento copies that id into falecim.
	 */
	public Falecimento falecimento = null;
	
    /**
     * Object returned by getFalecimento; it is created on the first call and then reused, so each
     * save overwrites the same instance.
     */
    private Falecimento falecim = null;

	/**
	 * Ato pessoal filled by getAtoPessoal, also created once and reused on every later call.
	 */
	private AtoPessoal atPessoal = null;
	
	/**
	 * Always the empty AtoPessoal created in the constructor; getExcluirAtoPessoal returns it and
	 * no other code here writes to it.
	 */
	private AtoPessoal atoPessoal = null;

	private JButtonListSelection jbtnPesqServidor = null;

	private JButtonListSelection jbtnEstadoCivil = null;

	private JButtonListSelection jbtnCargo = null;

	private JButtonListSelection jbtnGrupo = null;

	private JRadioButton jrdbSim = null;

	private JRadioButton jrdbNao = null;

	private JScrollPane scrollPanel = null;

	private JScrollPane jscrDescricaoCausaMortis = null;

	/**
	 * These ids mirror the choices shown in the read-only text fields, and 0 means nothing is
	 * chosen. recieveObjectFromTable sets them, deselectObjectFromTable and clearFields set them
	 * back to 0, and the save methods build the related objects from them.
	 */
	private long idServidor = 0;

	private long idEstadoCivil = 0;

	private long idCargo = 0;

	private long idGrupoCargo = 0;

	/**
	 * Id of the vencimento row. When it is 0 and Sim is selected, getAtoPessoal queries one and
	 * stores its id here, so a second save reuses that value.
	 */
	private long idVencimentoCargo = 0;

	/**
	 * True when the constructor received an existing record; it is passed on to GenericPnlInit.
	 */
	private boolean isAlterar;

	/**
	 * True only after setServidor supplies a servidor; a list pick, clearFields or carregaDados
	 * sets it back to false.
	 */
	private boolean isNovoServidor = false;

	/**
	 * Servidor attached to the ato pessoal on save; a list pick, setServidor or carregaDados sets
	 * it, and deselection sets it to null.
	 */
	private Servidor servidor;

	private JButton jbtnNovoServidor = null;

	private JRadioButton jrdbCadServ = null;

	private JRadioButton jrdbSelServ = null;

	/**
	 * Keeps the new-servidor and select-servidor radios mutually exclusive.
	 */
	private ButtonGroup bgrpServidor = null;

	/**
	 * Groups Sim and Nao; clearFields removes both and adds them back so that neither stays
	 * selected.
	 */
	private ButtonGroup bgrpIndicativo = null;

	/**
	 * A null record puts the panel in insert mode with an empty Falecimento; otherwise the given
	 * record is edited. initialize builds every component here, which carregaDados needs later
	 * because it writes to the component fields directly.
	 */
	public PnlCadFalecimento(FrmGeneric frmGeneric, Falecimento falecimento) {
		super(frmGeneric);
		// The field is always null at this point, so this branch always runs.
		if (this.atoPessoal == null) {
			this.atoPessoal = new AtoPessoal();
		}
		if (falecimento == null) {
			this.falecimento = new Falecimento();
			this.isAlterar = false;
		} else {
			this.falecimento = falecimento;
			this.isAlterar = true;
		}

		initialize();
	}
	
	/**
	 * Adding the scroll pane runs the getter chain getJScrollPanel, getJPanel, getPnlCadastro,
	 * which creates every component on the form.
	 */
	private void initialize() {
		this.add(getJScrollPanel(), null);
	}
	
	/**
	 * Loads the record into the components already built; it must run after the constructor.
	 */
	public void postInitialize() {
		carregaDados();
	}
	
	/**
	 * Gives the base frame this screen's action command names and whether the panel is in insert
	 * or edit mode.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_FALECIMENTO", "ALTERAR_FALECIMENTO", 
				"EXCLUIR_FALECIMENTO", "", "CANCELAR_FALECIMENTO", "NOVO_FALECIMENTO", isAlterar);
	}

	/**
	 * Both hooks are empty, so enabled and editable states stay as the getters, clearFields and
	 * carregaDados set them.
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * Returns the form to its blank insert state. Texts and ids are cleared, the grupo search is
	 * disabled until a cargo is picked, and numero do ato is enabled again after carregaDados
	 * disabled it. The new-servidor mode is selected, with its button shown and the search button
	 * hidden.
	 */
	public void clearFields() {
		((JTextField) pnlDataInicioVigencia.getComponent(0)).setText("");
		jtxtCargo.setText("");
		jtxtDescricaoCausaMortis.setText("");
		jtxtEstadoCivil.setText("");
		jtxtGrupoCargo.setText("");
		jtxtNumeroAto.setText("");
		jtxtServidor.setText("");
		jtxtValorRemuneracao.setText("");
		idServidor = 0;
		idEstadoCivil = 0;
		idCargo = 0;
		idGrupoCargo = 0;
		idVencimentoCargo = 0;
		jrdbSim.setSelected(true);
		jbtnGrupo.setEnabled(false);
		jtxtNumeroAto.setEnabled(true);

		jrdbCadServ.setEnabled(true);
		jrdbCadServ.setSelected(true);
		jrdbSelServ.setEnabled(true);
		jbtnNovoServidor.setEnabled(true);
		jbtnNovoServidor.setVisible(true);
		jbtnPesqServidor.setVisible(false);

		isNovoServidor = false;
		
		// A ButtonGroup does not let all of its buttons become unselected, so both radios are
		// taken out, deselected and put back. The result is that neither Sim nor Nao is selected,
		// which getFalecimento records as an unfilled indicative.
		getBgrpIndicativo().remove(getRdbSim());
		getBgrpIndicativo().remove(getRdbNao());
		
		getRdbSim().setSelected(false);
		getRdbNao().setSelected(false);

		getBgrpIndicativo().add(getRdbSim());
		getBgrpIndicativo().add(getRdbNao());
		
	}

	/**
	 * Receives the object picked in a list dialog; the command string names the list it came from
	 * and decides which text and id are updated. Each branch casts without a type check, so the
	 * object must match the command.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command) {
		if (command.equals("LIST_SERVIDOR")) {

			String matricula = ((Servidor) listTableObject).getNumeroMatricula();

			String servidor = ((Servidor) listTableObject).getNomeServidor();

			// Shown as matricula, slash, name; for matricula 4521 the text starts with "4521 / ".
			this.getJtxtServidor().setText(
					new StringBuffer(String.valueOf(matricula)).append(" / ")
							.append(servidor).toString());

			// Moving the selection to 0,0 puts the caret at the start, so a long text shows its
			// beginning.
			this.getJtxtServidor().select(0, 0);

			this.idServidor = ((Servidor) listTableObject).getId();
			
			this.servidor = (Servidor) listTableObject;
			
			isNovoServidor = false;
		}

		if (command.equals("LIST_ESTADO_CIVIL")) {

			this.getTxtEstadoCivil().setText(
					new StringBuffer(
							String.valueOf(((EstadoCivil) listTableObject)
									.getCodigoEstadoCivil())).append(" - ")
							.append(
									((EstadoCivil) listTableObject)
											.getDescricaoEstadoCivil())
							.toString());

			this.getTxtEstadoCivil().select(0, 0);

			this.idEstadoCivil = ((EstadoCivil) listTableObject).getId();
		}

		if (command.equals("LIST_CARGO")) {

			this.getTxtCargo().setText(
					new StringBuffer(String.valueOf(((Cargo) listTableObject)
							.getCodigoCargo())).append(" / ").append(
							((Cargo) listTableObject).getNomeCargo())
							.toString());

			this.getTxtCargo().select(0, 0);

			this.idCargo = ((Cargo) listTableObject).getId();
			
			// Registers the cargo id through addParameter so that later actions run by this panel
			// can use it.
			super.addParameter("idCargo", idCargo);
			
			// A new cargo makes the earlier grupo invalid, so its id and text are cleared. The
			// grupo search is enabled again only while Sim is selected, which matches the rule in
			// the radio listeners.
			this.idGrupoCargo = 0;
			
			this.getTxtGrupoCargo().setText("");
			
			if (getRdbSim().isSelected()) {
				this.jbtnGrupo.setEnabled(true);
			}
		}

		if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {

			this.getTxtGrupoCargo().setText(
					new StringBuffer(
							String.valueOf(((CargoGrupoReferenciaNivel) listTableObject)
									.getCodigoGrupo())).append(" / ").append(
							((CargoGrupoReferenciaNivel) listTableObject)
									.getCodigoNivel()).append(" / ").append(
							((CargoGrupoReferenciaNivel) listTableObject)
									.getCodigoReferencia()).toString());

			this.getTxtGrupoCargo().select(0, 0);

			this.idGrupoCargo = ((CargoGrupoReferenciaNivel) listTableObject).getId();
			// The vencimento is looked up again for the new grupo.
			this.idVencimentoCargo = 0;
			
			// The grupo, referência and nível codes are registered as parameters for later
			// actions.
			super.addParameter("codigoGrupo", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoGrupo());
			super.addParameter("codigoReferencia", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoReferencia());
			super.addParameter("codigoNivel", ((CargoGrupoReferenciaNivel) listTableObject).getCodigoNivel());
		}

	}

	/**
	 * Undoes one selection. Clearing the cargo also clears the grupo and disables its search,
	 * because the grupo list depends on the cargo.
	 */
	public void deselectObjectFromTable(String command) {

		if (command.equals("LIST_SERVIDOR")) {

			this.getJtxtServidor().setText("");
			this.idServidor = 0;
			this.servidor = null;

		} else if (command.equals("LIST_ESTADO_CIVIL")) {
			this.getTxtEstadoCivil().setText("");
			this.idEstadoCivil = 0;
		} else if (command.equals("LIST_CARGO")) {
			this.getTxtCargo().setText("");
			this.idCargo = 0;
			this.idGrupoCargo = 0;
			this.getTxtGrupoCargo().setText("");
			
			this.jbtnGrupo.setEnabled(false);
		} else if (command.equals("LIST_CARGO_GRUPO_REFERENCIA_NIVEL")) {
			this.getTxtGrupoCargo().setText("");
			this.idGrupoCargo = 0;
		}

	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.add(this.getPnlCadastro());
		}
		return jPanel;
	}

	/**
	 * This method initializes pnlCadastro
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlCadastro() {
		// Builds the form grid once. One GridBagConstraints object is reused for every add;
		// GridBagLayout copies it on each add, so a field set for one component, such as
		// gridwidth, carries over to the next until it is reset.
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);

		constraints.gridy = 0;
		constraints.gridx = 0;

		if (pnlCadastro == null) {

			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			JLabel jlblServidor = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.1")); //$NON-NLS-1$ 

			JLabel jlblEstadoCivil = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.2")); //$NON-NLS-1$ 

			JLabel jlblCargo = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.3")); //$NON-NLS-1$ 

			JLabel jlblGrupoCargo = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.4")); //$NON-NLS-1$ 

			JLabel jlblNumCertidao = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.10")); //$NON-NLS-1$ 

			JLabel jlblDescMortis = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.11")); //$NON-NLS-1$ 

			JLabel jlblValorRemuneracao = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.12")); //$NON-NLS-1$ 

			JLabel jlblIndicador = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.13")); //$NON-NLS-1$ 

			JLabel jlblMatricula = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.19")); //$NON-NLS-1$ 
			
			JLabel jlblDataFalecimento = new JLabel(MessagesApplication
					.getString("PnlCadFalecimento.20")); //$NON-NLS-1$ 

			// Sim and Nao are grouped before they are placed in row 2.
			getBgrpIndicativo().add(getRdbSim());
			getBgrpIndicativo().add(getRdbNao());
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();

			// LINHA 0
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;

			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblServidor, gridBagConstraints);
			
			// The two servidor-mode radios sit in their own nested grid so they can span three
			// columns of the main grid as one unit.
			JPanel pnlRadioButton = new JPanel();
			pnlRadioButton.setLayout(new GridBagLayout());
			
			getBgrpServidor().add(getJrdbCadServ());
			getBgrpServidor().add(getJrdbSelServ());
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlRadioButton.add(getJrdbCadServ(), gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlRadioButton.add(getJrdbSelServ(), gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblServidor, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			
			pnlCadastro.add(pnlRadioButton, gridBagConstraints);
			
			// LINHA 1
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJtxtServidor(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblMatricula, gridBagConstraints);

			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			// The new-servidor and search buttons share one cell, and the servidor-mode radios
			// keep only one of them visible at a time.
			pnlCadastro.add(getJbtnNovoServidor(), gridBagConstraints);
			
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getJbtnPesqServidor(), gridBagConstraints);
			
			// LINHA 2
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblIndicador, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			// Sim and Nao share one cell; the WEST and CENTER anchors place them apart inside it.
			pnlCadastro.add(getRdbSim(), gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(getRdbNao(), gridBagConstraints);

			// LINHA 3
			
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 5, 0);
			pnlCadastro.add(jlblCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getTxtCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getJbtnCargo(), gridBagConstraints);


			// LINHA 4

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(jlblGrupoCargo, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getTxtGrupoCargo(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getJbtnGrupo(), gridBagConstraints);
			
			

			// LINHA 5
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblNumCertidao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(this.getTxtNumeroAto(), gridBagConstraints);

			// LINHA 7
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(jlblDataFalecimento, gridBagConstraints);
			
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 7;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			// The chooser placed next to the death-date label is pnlDataInicioVigencia, and
			// getAtoPessoal saves its value as the ato's cargo start date.
			pnlCadastro.add(this.getPnlDataInicioVigencia(), gridBagConstraints);

			// LINHA 8
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(jlblEstadoCivil, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getTxtEstadoCivil(), gridBagConstraints);

			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(this.getJbtnEstadoCivil(), gridBagConstraints);

			// LINHA 9
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			pnlCadastro.add(jlblValorRemuneracao, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 0, 0);
			pnlCadastro.add(this.getTxtValorRemuneracao(), gridBagConstraints);

			// LINHA 10
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			pnlCadastro.add(jlblDescMortis, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 10;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(10, 5, 5, 5);
			// The cause-of-death text area is added through its scroll pane, not directly.
			pnlCadastro.add(this.jscrDescricaoCausaMortis(),
					gridBagConstraints);

		}

		return pnlCadastro;
	}

	/**
	 * The vertical bar is always shown and there is no horizontal bar; the text area wraps at word
	 * boundaries, so it never needs to scroll sideways.
	 */
	public JScrollPane jscrDescricaoCausaMortis() {
		if (jscrDescricaoCausaMortis == null) {
			jscrDescricaoCausaMortis = new JScrollPane(
					ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jscrDescricaoCausaMortis.getViewport().add(
					this.getTxtDescricaoCausaMortis());
		}
		return jscrDescricaoCausaMortis;
	}

	/**
	 * Starts selected, so the form opens in new-servidor mode with the search button hidden.
	 */
	public JRadioButton getJrdbCadServ() {
		if (jrdbCadServ == null) {
			jrdbCadServ = new JRadioButton(MessagesApplication
					.getString("PnlCadFalecimento.16"));
			jrdbCadServ.setSelected(true);
			jrdbCadServ.setEnabled(true);
			jrdbCadServ.addActionListener(new ActionListener() {

				// Uses both servidor buttons directly; getPnlCadastro creates them in the same
				// build pass, before the form can be clicked.
				public void actionPerformed(ActionEvent e) {
					jbtnNovoServidor.setVisible(true);
					jbtnPesqServidor.setVisible(false);
					jbtnNovoServidor.requestFocus();	
				}

			});
		}
		return jrdbCadServ;
	}

	public JRadioButton getJrdbSelServ() {
		if (jrdbSelServ == null) {
			jrdbSelServ = new JRadioButton(MessagesApplication
					.getString("PnlCadFalecimento.17"));
			jrdbSelServ.setEnabled(true);
			jrdbSelServ.addActionListener(new ActionListener() {

				// The list button is a composite whose first child is the clickable JButton, so
				// that child receives the focus.
				public void actionPerformed(ActionEvent e) {
					jbtnNovoServidor.setVisible(false);
					jbtnPesqServidor.setVisible(true);
					((JButton) jbtnPesqServidor.getComponent(0)).requestFocus();
				}

			});
		}
		return jrdbSelServ;
	}

	/**
	 * Read-only display. The chosen servidor itself is held in servidor and idServidor, and the
	 * save methods only test whether this text is empty.
	 */
	public JTextField getJtxtServidor() {

		if (jtxtServidor == null) {
			jtxtServidor = new JTextField();
			jtxtServidor.setPreferredSize(new java.awt.Dimension(310, 20));
			jtxtServidor.setEnabled(false);
			jtxtServidor.setText("");
		}

		return jtxtServidor;
	}

	/**
	 * Opens the servidor registration screen inside the current frame. The cast requires the host
	 * frame to be a FrmCadFalecimento and throws ClassCastException otherwise.
	 */
	public JButton getJbtnNovoServidor() {
		if (jbtnNovoServidor == null) {
			jbtnNovoServidor = new JButton(MessagesApplication
					.getString("PnlCadFalecimento.18")); //$NON-NLS-1$ 
			jbtnNovoServidor.setVisible(true);
			jbtnNovoServidor.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					((FrmCadFalecimento)getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadFalecimento"));
				}

			});
			
		}
		return jbtnNovoServidor;
		
	}
	
	/**
	 * Opens the LIST_SERVIDOR list using TempoServico column widths. It stays hidden until the
	 * select-servidor radio is chosen, and the picked row returns through recieveObjectFromTable.
	 */
	public JButtonListSelection getJbtnPesqServidor() {
		if (jbtnPesqServidor == null) {
			jbtnPesqServidor = new JButtonListSelection(super
					.getListRequiredActionListener("LIST_SERVIDOR",
							TempoServico.TAMANHO_COLUNAS), "Pesquisa Servidor",
					"LIST_SERVIDOR");

			jbtnPesqServidor.setVisible(false);
		}

		return jbtnPesqServidor;
	}

	/**
	 * Read-only; filled by the estado civil list pick or by getDescrEstadoCivil.
	 */
	private JTextField getTxtEstadoCivil() {
		if (jtxtEstadoCivil == null) {
			this.jtxtEstadoCivil = new JTextField();
			this.jtxtEstadoCivil = new JLengthTextField(50);
			this.jtxtEstadoCivil.setEnabled(false);
			this.jtxtEstadoCivil.setPreferredSize(new java.awt.Dimension(310,
					20));
			this.jtxtEstadoCivil.setText("");
		}
		return this.jtxtEstadoCivil;
	}

	public String getEstadoCivil() {
		return this.getTxtEstadoCivil().getText();
	}

	private JTextField getTxtCargo() {
		if (jtxtCargo == null) {
			this.jtxtCargo = new JTextField();
			this.jtxtCargo.setEnabled(false);
			this.jtxtCargo.setPreferredSize(new java.awt.Dimension(310, 20));
			this.jtxtCargo.setText("");
		}
		return this.jtxtCargo;
	}

	public String getCargo() {
		return this.getTxtCargo().getText();
	}

	private JTextField getTxtGrupoCargo() {
		if (jtxtGrupoCargo == null) {
			this.jtxtGrupoCargo = new JTextField();
			this.jtxtGrupoCargo.setEnabled(false);
			this.jtxtGrupoCargo
					.setPreferredSize(new java.awt.Dimension(310, 20));
			this.jtxtGrupoCargo.setText("");
		}
		return this.jtxtGrupoCargo;
	}

	public String getGrupoCargo() {
		return this.getTxtGrupoCargo().getText();
	}

	/**
	 * Editable in insert mode; carregaDados disables it when an existing record is loaded, and
	 * clearFields enables it again.
	 */
	private JTextField getTxtNumeroAto() {
		if (jtxtNumeroAto == null) {
			this.jtxtNumeroAto = new JLengthTextField(32);
			this.jtxtNumeroAto.setEnabled(true);
			this.jtxtNumeroAto.setPreferredSize(new java.awt.Dimension(220, 20));
			this.jtxtNumeroAto.setText("");
		}
		return this.jtxtNumeroAto;
	}

	public String getNumeroAto() {
		return this.getTxtNumeroAto().getText();
	}

	/**
	 * The chooser's text part, child 0, is made unfocusable, so keyboard focus skips it.
	 */
	public PnlDateChooser getPnlDataInicioVigencia() {
		if (pnlDataInicioVigencia == null) {
			pnlDataInicioVigencia = new PnlDateChooser();
			pnlDataInicioVigencia.getComponent(0).setFocusable(false);
		}
		return pnlDataInicioVigencia;
	}

	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
			pnlDataPublicacao.getComponent(0).setFocusable(false);
		}
		return pnlDataPublicacao;
	}

	private JTextField getTxtDescricaoLotacao() {
		if (jtxtDescricaoLotacao == null) {
			this.jtxtDescricaoLotacao = new JLengthTextField(255);
			this.jtxtDescricaoLotacao.setEnabled(true);
			this.jtxtDescricaoLotacao.setPreferredSize(new java.awt.Dimension(
					250, 20));
			this.jtxtDescricaoLotacao.setText("");
		}
		return this.jtxtDescricaoLotacao;
	}

	public String getDescricaoLotacao() {
		return this.getTxtDescricaoLotacao().getText();
	}

	/**
	 * Not placed in the layout; carregaDados writes the loaded certidão into it.
	 */
	private JTextField getTxtCertidaoObito() {
		if (jtxtCertidaoObito == null) {
			this.jtxtCertidaoObito = new JLengthTextField(16);
			this.jtxtCertidaoObito.setEnabled(true);
			this.jtxtCertidaoObito
					.setPreferredSize(new java.awt.Dimension(120, 20));
			this.jtxtCertidaoObito.setText("");
		}
		return this.jtxtCertidaoObito;
	}

	public String getCertidaoObito() {
		return this.getTxtCertidaoObito().getText();
	}

	private JTextArea getTxtDescricaoCausaMortis() {
		if (jtxtDescricaoCausaMortis == null) {
			this.jtxtDescricaoCausaMortis = new JLengthTextArea(255);
			this.jtxtDescricaoCausaMortis.setRows(4);
			this.jtxtDescricaoCausaMortis.setColumns(46);
			this.jtxtDescricaoCausaMortis.setLineWrap(true);
			this.jtxtDescricaoCausaMortis.setWrapStyleWord(true);
			this.jtxtDescricaoCausaMortis.setEnabled(true);
			this.jtxtDescricaoCausaMortis.setText("");
		}
		return this.jtxtDescricaoCausaMortis;
	}

	public String getDescricaoCausa() {
		return this.getTxtDescricaoCausaMortis().getText();
	}

	/**
	 * getFalecimento reads this field with getNumber and saves 0 when that throws ParseException.
	 */
	private JNumberTextField getTxtValorRemuneracao() {
		if (jtxtValorRemuneracao == null) {
			this.jtxtValorRemuneracao = new JNumberTextField(4);
			this.jtxtValorRemuneracao.setEnabled(true);
			this.jtxtValorRemuneracao
					.setPreferredSize(new java.awt.Dimension(180, 20));
			this.jtxtValorRemuneracao.setText("");
		}
		return this.jtxtValorRemuneracao;
	}

	public String getValorRemuneracao() {
		return this.getTxtValorRemuneracao().getText();
	}

	private JButtonListSelection getJbtnEstadoCivil() {
		if (jbtnEstadoCivil == null) {
			jbtnEstadoCivil = new JButtonListSelection(super
					.getListRequiredActionListener("LIST_ESTADO_CIVIL",
							IEstadoCivil.TAMANHO_COLUNAS),
					"Pesquisa Estado Civil", "LIST_ESTADO_CIVIL");
		}
		return jbtnEstadoCivil;
	}

	private JButtonListSelection getJbtnCargo() {
		if (jbtnCargo == null) {
			jbtnCargo = new JButtonListSelection(super
					.getListRequiredActionListener(), "Pesquisa Cargo",
					"LIST_CARGO");
		}
		return jbtnCargo;
	}

	/**
	 * Created disabled. It becomes usable once a cargo is chosen while Sim is selected, or when an
	 * existing record is loaded.
	 */
	private JButtonListSelection getJbtnGrupo() {
		if (jbtnGrupo == null) {
			jbtnGrupo = new JButtonListSelection(super
					.getListRequiredActionListener(),
					"Pesquisa Grupo Referência Nível do Cargo",
					"LIST_CARGO_GRUPO_REFERENCIA_NIVEL");
			jbtnGrupo.setEnabled(false);
		}
		return jbtnGrupo;
	}

	/**
	 * The listener uses mouseClicked, so it runs only for mouse clicks and not for keyboard
	 * selection or setSelected. A click enables the grupo search again when a cargo text is
	 * present.
	 */
	private JRadioButton getRdbSim() {
		if (jrdbSim == null) {
			jrdbSim = new JRadioButton(MessagesApplication
					.getString("PnlCadFalecimento.14"), true);
			jrdbSim.setEnabled(true);
			jrdbSim.addMouseListener(new MouseListener() {

				public void mouseClicked(MouseEvent e) {
					if (!(getTxtCargo()).getText().equals("")) {
						jbtnGrupo.setEnabled(true);
					}
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}
			});
		}
		return jrdbSim;
	}

	private JRadioButton getRdbNao() {
		if (jrdbNao == null) {
			jrdbNao = new JRadioButton(MessagesApplication
					.getString("PnlCadFalecimento.15"));
			jrdbNao.setEnabled(true);
			jrdbNao.addMouseListener(new MouseListener() {

				// Choosing Nao by mouse disables the grupo search and clears the displayed grupo
				// text.
				public void mouseClicked(MouseEvent e) {
					jbtnGrupo.setEnabled(false);
					getTxtGrupoCargo().setText("");
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}
			});
		}
		return jrdbNao;
	}
	
	/**
	 * Outer wrapper with vertical scrolling only, so the form must fit its width.
	 */
	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			scrollPanel = new JScrollPane(this.getJPanel(),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}

		return scrollPanel;
	}

	 /**
	  * Turns the released competência into the last day of its two-month period, formatted
	  * yyyy-MM-dd. The first four digits are the year and the next two are the period number, 01
	  * to 06; for 202403 it returns 2024-06-30, and any other period gives an empty string. A
	  * number with fewer than six digits makes substring throw. It also stores the number in
	  * numcompetencia, which getAtoPessoal reads later.
	  */
	 public String getDataCompetencia() throws SfingeValidateException
    {
        String strData = ""; //$NON-NLS-1$
                
        numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
        String competencia = Long.toString(super.getCompetenciaLiberada().getNumeroCompetencia());
        String anoCompetencia = competencia.substring(0, 4);
        
        competencia = competencia.substring(4, 6);
        
        // Period 01 ends in February: 2024 gives 2024-02-29 and 2023 gives 2023-02-28.
        if ("01".equals(competencia))  //$NON-NLS-1$
        {
            //verifica se ano é bissexto
            if ((Integer.parseInt(anoCompetencia) % 4 == 0 ) ||
                (Integer.parseInt(anoCompetencia) % 100 == 0 ) ||
                (Integer.parseInt(anoCompetencia) % 400 == 0 ))
            {
                strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-02-29").toString(); //$NON-NLS-1$
            }
            else
            {
                strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-02-28").toString(); //$NON-NLS-1$
            }
            
        }
        else if ("02".equals(competencia)) //$NON-NLS-1$
        {
            strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-04-30").toString(); //$NON-NLS-1$
        }
        else if ("03".equals(competencia)) //$NON-NLS-1$
        {
            strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-06-30").toString(); //$NON-NLS-1$
        }
        else if ("04".equals(competencia)) //$NON-NLS-1$
        {
            strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-08-31").toString(); //$NON-NLS-1$
        }
        else if ("05".equals(competencia)) //$NON-NLS-1$
        {
            strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-10-31").toString(); //$NON-NLS-1$
        }
        else if ("06".equals(competencia)) //$NON-NLS-1$
        {
            strData = new StringBuffer(String.valueOf(anoCompetencia)).append("-12-31").toString(); //$NON-NLS-1$
        }
        return strData;
    }
	
	
	/**
	 * Returns true when the LIST_VENCIMENTO action yields at least one result, and false when it
	 * yields none or the action fails; the result itself is not passed back to the caller.
	 */
	public boolean getVencimentoCargo()
    {
        
        List list =new ArrayList();
        
        try
        {
            
            ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_VENCIMENTO"); //$NON-NLS-1$
            
            Iterator it = retorno.getListResults().iterator();
            
            if (it.hasNext())
            {
                list.add(it.next());
                return true;
            }
            else
            {
                return false;
            }
            
        }
        catch (SfingeScreenException e)
        {
            e.printStackTrace();
            return false;
        }
    }


     /**
      * When an existing record belongs to a competência other than the released one, disables
      * include, alter, remove and cancel and returns false. New records, and records in the
      * released competência, return true.
      */
     public boolean getAnoCompetencia() throws SfingeValidateException
    {
        if ((falecimento != null)
            && (falecimento.getId() != 0)
            && (falecimento.getAtoPessoal().getCompetencia() != super.getCompetenciaLiberada().getNumeroCompetencia()))
        {
            super.setIncluirEnable(false);
            super.setAlterarEnable(false);
            super.setRemoverEnable(false);
            super.setCancelarEnable(false);
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Moves focus to the control tied to a validation error code. 3405 goes to the servidor button
     * of the current mode; 3406, 3407 and 3408 go to the estado civil, cargo and grupo searches;
     * 3409 goes to the second child of the publication date chooser; 3410 and 3411 go to numero do
     * ato. Any other code leaves focus where it is.
     */
    public void pocisionaFocusPosErro(long codigoErro) {
		if(codigoErro == 3405L)
			if(jrdbCadServ.isSelected())
				getJbtnNovoServidor().requestFocus();
			else
				((JButton)getJbtnPesqServidor().getComponent(0)).requestFocus();
		if(codigoErro == 3406L)
			jbtnEstadoCivil.getComponent(0).requestFocus();
		if(codigoErro == 3407L)
			jbtnCargo.getComponent(0).requestFocus();			
		if(codigoErro == 3408L)	
			jbtnGrupo.getComponent(0).requestFocus();
		if(codigoErro == 3409L)	
			((JButton)getPnlDataPublicacao().getComponent(1)).requestFocus();
		if(codigoErro == 3410L)
			jtxtNumeroAto.requestFocus();
		if(codigoErro == 3411L)
			getTxtNumeroAto().requestFocus();
	
	}

	/**
	 * Reloads the whole servidor list and shows the first entry whose id matches, overwriting the
	 * earlier text. If nothing matches or the action fails, the text stays as it was.
	 */
	public void getNomeServidor(long identificador) {
		List list = new ArrayList();
		try {
			ListTableRetornoOK retorno = (ListTableRetornoOK) super
					.executeAction("LIST_SERVIDOR");
			Iterator it = retorno.getListResults().iterator();

			while (it.hasNext()) {
				list.add(it.next());
			}
			for (int i = 0; i < list.size(); i++) {
				if (((Servidor) list.get(i)).getId() == identificador) {
					jtxtServidor.setText(new StringBuffer(String
							.valueOf(((Servidor) list.get(i))
									.getNumeroMatricula())).append(" / ")
							.append(((Servidor) list.get(i)).getNomeServidor())
							.toString());
					jtxtServidor.select(0, 0);
					// Setting i to the list size ends the loop after the first match.
					i = list.size();
				}
			}
			return;
		} catch (SfingeScreenException e) {
		}
	}
	
	/**
	 * Same lookup pattern as getNomeServidor, applied to the estado civil list and shown as code -
	 * description.
	 */
	public void getDescrEstadoCivil(long identificador) {
		        
        List list =new ArrayList();
        
        try
        {
            
            ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_ESTADO_CIVIL"); //$NON-NLS-1$
            
            Iterator it = retorno.getListResults().iterator();
            
            while(it.hasNext())
            {
                list.add(it.next());
            }
            for(int i = 0; i < list.size() ; i++)
            {
               if(((EstadoCivil)list.get(i)).getId() == identificador)
               {
                   jtxtEstadoCivil.setText(
                               new StringBuffer(String.valueOf(((EstadoCivil)list.get(i)).getCodigoEstadoCivil())).append(" - ")
                                                  .append(((EstadoCivil)list.get(i)).getDescricaoEstadoCivil()).toString());
                   jtxtEstadoCivil.select(0, 0);
                   i = list.size();
               }
            }
            return;
        }
        catch (SfingeScreenException e)
        {
        }
        
    }
		
	/**
	 * On a match it also registers idCargo, as a list pick would, so the grupo parameters that
	 * follow refer to this cargo.
	 */
	public void getDescCargo(long identificador) {
		        
        List list =new ArrayList();
        
        try
        {
            
            ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_CARGO"); //$NON-NLS-1$
            
            Iterator it = retorno.getListResults().iterator();
            
            while(it.hasNext())
            {
                list.add(it.next());
            }
            for(int i = 0; i < list.size() ; i++)
            {
               if(((Cargo)list.get(i)).getId() == identificador)
               {
                   jtxtCargo.setText(
                               new StringBuffer(String.valueOf(((Cargo)list.get(i)).getCodigoCargo())).append(" / ")
                                                  .append(((Cargo)list.get(i)).getNomeCargo()).toString());
                   jtxtCargo.select(0, 0);
                   super.addParameter("idCargo", identificador);
                   i = list.size();
               }
            }
            return;
        }
        catch (SfingeScreenException e)
        {
        }
        
    }
	
	/**
	 * Fetches through LIST_VENCIMENTO_CARGO_POR_ID, which depends on the identificador parameter
	 * that carregaDados sets beforehand. A null result leaves the grupo text unchanged, and a
	 * failed action is ignored.
	 */
	public void getDescGrupoCargo(long identificador) {
		RetornoOKVencimentoCargo retorno;
		try {
			retorno = (RetornoOKVencimentoCargo) super
					.executeAction("LIST_VENCIMENTO_CARGO_POR_ID"); //$NON-NLS-1$

			VencimentoCargo vencimentoCargo = retorno.getVencimentoCargo();

			if (vencimentoCargo != null) {

					jtxtGrupoCargo.setText(new StringBuffer(String
							.valueOf(vencimentoCargo.getCodigoGrupo()))
							.append(" / ").append(
									vencimentoCargo.getCodigoNivel()).append(
									" / ").append(
									vencimentoCargo.getCodigoReferencia())
							.toString());

					jtxtGrupoCargo.select(0, 0);

					super.addParameter("codigoGrupo", vencimentoCargo
							.getCodigoGrupo());
					super.addParameter("codigoReferencia", vencimentoCargo
							.getCodigoReferencia());
					super.addParameter("codigoNivel", vencimentoCargo
							.getCodigoNivel());
			}
		} catch (SfingeScreenException e) {
		}

	}
	
	/**
	 * Fills the form from an existing record, clears it when the id is 0, and does nothing for a
	 * null record. It writes to components through their fields, so the form must already be
	 * built. Each related entity is shown first from the record, then refreshed by the lookup
	 * methods after dataCompetencia and identificador have been registered.
	 */
	public void carregaDados()
    {

        if (falecimento != null)
        {
            if (falecimento.getId() != 0)
            {
            	try
                {
                    // This call also sets numcompetencia, which a later save uses.
                    super.addParameter("dataCompetencia", this.getDataCompetencia()); //$NON-NLS-1$
                }
                catch (SfingeValidateException e)
                {
                    e.printStackTrace();
                }

                this.servidor = falecimento.getAtoPessoal().getServidor();
                this.idEstadoCivil = falecimento.getEstadoCivil().getId();
                this.idCargo = falecimento.getAtoPessoal().getCargo().getId();

                // A record without a vencimento gets 0, so a save with Sim selected will query
                // one.
                this.idVencimentoCargo = (falecimento.getAtoPessoal()
                                                     .getVencimentoCargo() != null) ? falecimento.getAtoPessoal()
                                                                                                 .getVencimentoCargo()
                                                                                                 .getId()
                                                    : 0;
                // The grupo shown from the vencimento counts as chosen.
                this.idGrupoCargo = this.idVencimentoCargo;
                
                // identificador is set here so that getDescGrupoCargo, called below, fetches this
                // vencimento.
                this.idServidor = falecimento.getAtoPessoal().getServidor().getId();
                super.addParameter("identificador",this.idVencimentoCargo);
                
                this.jtxtServidor.setText(
                		new StringBuffer(String.valueOf(falecimento.getAtoPessoal().getServidor().getNumeroMatricula())).append(" / ")
                		.append(falecimento.getAtoPessoal().getServidor().getNomeServidor()).toString());                
                this.jtxtServidor.select(0, 0);
                
                if (falecimento.getAtoPessoal().getDataInicioVigenciaCargo() == null)
                {
                    ((JTextField) this.pnlDataInicioVigencia.getComponent(0)).setText(""); //$NON-NLS-1$
                }
                else
                {
                    pnlDataInicioVigencia.setDate(falecimento.getAtoPessoal()
                                                             .getDataInicioVigenciaCargo());
                }

                this.getTxtCertidaoObito().setText(falecimento.getNumeroCertidaoObito().trim());
                
                if (falecimento.getDescricaoCausaMortis() == null)
                {
                    this.jtxtDescricaoCausaMortis.setText(""); //$NON-NLS-1$
                }
                else    
                {
                    this.jtxtDescricaoCausaMortis.setText(falecimento.getDescricaoCausaMortis().trim());
                 }   
                this.jtxtDescricaoCausaMortis.select(0, 0);
                
                // Setting the radio directly does not run the Sim and Nao mouse listeners, and the
                // grupo button is enabled further down in either case.
                if (falecimento.getIndicativoSituacaoAtivo() == true)
                {
                    this.jrdbSim.setSelected(true);
                }
                else
                {
                    this.jrdbNao.setSelected(true);
                }
                
                // Util.formataCurrency formats the stored value for display in the number field.
                this.jtxtValorRemuneracao.setText(Util.formataCurrency(
                        falecimento.getValorRemuneracaoServidor()));
                		
                // Enabled for an existing record whichever radio is selected.
                this.jbtnGrupo.setEnabled(true);
                
                this.getNomeServidor(idServidor);
                this.getDescrEstadoCivil(idEstadoCivil);
                this.getDescCargo(idCargo);
                this.getDescGrupoCargo(idVencimentoCargo);
                
                this.getTxtNumeroAto().setText(falecimento.getAtoPessoal().getNumeroAto());
                // Numero do ato cannot be changed once a record exists; clearFields enables it
                // again.
                this.jtxtNumeroAto.setEnabled(false);
                this.isNovoServidor = false;
            }
            else
            {
                this.clearFields();
            }
        }
    }

	/**
	 * Both getters serve the delete action: one returns the loaded record, the other the empty ato
	 * pessoal built in the constructor.
	 */
	public Falecimento getExcluirFalecimento(){
		return this.falecimento;
	}
	public AtoPessoal getExcluirAtoPessoal(){
		
		return this.atoPessoal;
	}

	/**
	 * Copies the screen into the reused atPessoal. It keeps the existing ato id, sets a fixed type
	 * id, and attaches the servidor, cargo, date, lotação, competência and vencimento. The
	 * vencimento is attached only while Sim is selected; with Nao selected, or with neither, it is
	 * set to null.
	 */
	public AtoPessoal getAtoPessoal() throws SfingeValidateException {

		if (atPessoal == null) {
			atPessoal = new AtoPessoal();
		}

		if ((falecimento.getAtoPessoal() != null)
				&& (falecimento.getAtoPessoal().getId() != 0)) {
			atPessoal.setId(falecimento.getAtoPessoal().getId());
		}

		TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
		tipoAtoPessoal.setId(7);// TIPO AtoPessoal = Falecimento
		
		VencimentoCargo vencimentoCargo = null;
		
		if (jrdbSim.isSelected())
        {
            // Without a chosen vencimento, the first one returned for the cargo at the competência
            // end date is used. An empty result list throws IndexOutOfBoundsException. If the
            // action fails, vencimentoCargo stays null and no id is stored.
            if (idVencimentoCargo == 0)
            {
                try
                {
                    // dtPublicacao is the period end date, for example 2024-06-30 for 202403, and
                    // this call also refreshes numcompetencia.
                    super.addParameter("dtPublicacao", this.getDataCompetencia()); //$NON-NLS-1$
                    ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_VENCIMENTO_CARGO"); //$NON-NLS-1$
                    
                    List list = retorno.getListResults();
                    
                    vencimentoCargo = (VencimentoCargo)list.get(0);
                    idVencimentoCargo = vencimentoCargo.getId();
                }
                catch (SfingeScreenException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // A chosen vencimento is sent as a bare object that carries only its id.
                vencimentoCargo = new VencimentoCargo();
                vencimentoCargo.setId(idVencimentoCargo);   
            }
        }

		atPessoal.setServidor(servidor); // Relacao com Servidor

		Cargo cargo = new Cargo();
		cargo.setId(idCargo);

		// An empty date text means no date; otherwise the chooser's date is stored.
		if (((JTextField) this.pnlDataInicioVigencia.getComponent(0)).getText()
				.equals("")) {
			atPessoal.setDataInicioVigenciaCargo(null);
		} else {
			atPessoal.setDataInicioVigenciaCargo(this
					.getPnlDataInicioVigencia().getDate());
		}
		
		// A blank or whitespace-only lotação is stored as null rather than as an empty string.
		if (this.getDescricaoLotacao().trim().equals("")) {
			atPessoal.setDescricaoLotacao(null);
		} else {
			atPessoal.setDescricaoLotacao(this.getDescricaoLotacao().trim());
		}

		// Converting through a string throws NumberFormatException when the value exceeds the int
		// range; if numcompetencia is still 0, it stores 0.
		atPessoal.setCompetencia(Integer.parseInt(Long.toString(numcompetencia)));
		atPessoal.setTipoAtoPessoal(tipoAtoPessoal);
		atPessoal.setVencimentoCargo(vencimentoCargo);

		// idServidor on the record is a presence flag, 1 when the servidor text is filled and 0
		// when it is blank, not the servidor's id.
		if (this.getJtxtServidor().getText().trim().equals("")) {
			falecimento.idServidor = 0;
		} else {
			falecimento.idServidor = 1;
		}

		atPessoal.setCargo(cargo);
		atPessoal.setNumeroAto(this.getNumeroAto());

		return this.atPessoal;
	}

	/**
	 * Builds the record to save from the screen and calls validate last, so the ato pessoal and
	 * every flag are in place before the check. A SfingeValidateException from validate or from
	 * getAtoPessoal passes on to the caller.
	 */
	public Falecimento getFalecimento() throws SfingeValidateException {
		
		if (falecim == null) {
			falecim = new Falecimento();
		}
		
		if (falecimento.getId() != 0) {
			falecim.setId(falecimento.getId());
		}
		// Stays 0 when the remuneração text cannot be parsed.
		double valorRemuneracao = 0;
		EstadoCivil estadoCivil = new EstadoCivil();
		estadoCivil.setId(idEstadoCivil); // Relação com a classe EstadoCivil
	
		if (this.getDescricaoCausa().trim().equals("")) {
			falecim.setDescricaoCausaMortis(null);
		} else {
			falecim.setDescricaoCausaMortis(this.getDescricaoCausa().trim());
		}

			
			try {
				valorRemuneracao = this.getTxtValorRemuneracao().getNumber().doubleValue();
			} catch (ParseException e) {			
			}
	
		falecim.setValorRemuneracaoServidor(valorRemuneracao);
		// The filled flag tells whether either radio is selected. The value defaults to true when
		// neither is selected, so only the flag tells an unanswered indicative apart from Sim.
		falecim.setIndicativoSituacaoAtivoPreenchido(this.jrdbNao.isSelected() || this.jrdbSim.isSelected());
		
		if( this.jrdbNao.isSelected() ){
			falecim.setIndicativoSituacaoAtivo(false);
		}else{
			falecim.setIndicativoSituacaoAtivo(true);
		}
		falecim.setEstadoCivil(estadoCivil); // Relação com EstadoCivil
		
		if (this.getJtxtServidor().getText().trim().equals("")) {
			falecim.idServidor = 0;
		} else {
			falecim.idServidor = 1;
		}

		// The raw ids are also copied into plain fields of the record, next to the related
		// objects.
		falecim.idEstadoCivil = this.idEstadoCivil;
		falecim.idCargo = this.idCargo;
		falecim.idGrupoReferenciaCargo = this.idGrupoCargo;
		
		falecim.numeroAto = this.getNumeroAto().trim();

	
        falecim.setAtoPessoal(getAtoPessoal());
        // The record's competência comes straight from the released competência, while the ato's
        // comes from numcompetencia.
        falecim.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		falecim.setNumeroCertidaoObito(this.getNumeroAto().trim());
		
		falecim.validate();
		
		return falecim;
	}
	
	/**
	 * Detaches listeners from this panel and its components, then empties their children. Each
	 * getter creates its component if it is missing, so this also runs on a partly built form.
	 */
	public void removeAll() {
		
		super.removeAll();
		
		SwingUtils.removeAllListeners(this);
		
		SwingUtils.removeAllListeners(this.getTxtCargo());
		SwingUtils.removeAllListeners(this.getTxtCertidaoObito());
		SwingUtils.removeAllListeners(this.getTxtDescricaoCausaMortis());
		SwingUtils.removeAllListeners(this.getTxtDescricaoLotacao());
		SwingUtils.removeAllListeners(this.getTxtEstadoCivil());
		SwingUtils.removeAllListeners(this.getTxtGrupoCargo());
		SwingUtils.removeAllListeners(this.getTxtNumeroAto());
		SwingUtils.removeAllListeners(this.getJtxtServidor());
		SwingUtils.removeAllListeners(this.getTxtValorRemuneracao());
		SwingUtils.removeAllListeners(this.getJbtnCargo());
		SwingUtils.removeAllListeners(this.getJbtnEstadoCivil());
		SwingUtils.removeAllListeners(this.getJbtnGrupo());
		SwingUtils.removeAllListeners(this.getJbtnPesqServidor());
		SwingUtils.removeAllListeners(this.getJPanel());
		SwingUtils.removeAllListeners(this.getJScrollPanel());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigencia());
		SwingUtils.removeAllListeners(this.getJrdbCadServ());
		SwingUtils.removeAllListeners(this.getJrdbSelServ());
		SwingUtils.removeAllListeners(this.getJbtnNovoServidor());
		
		this.getTxtCargo().removeAll();
		this.getTxtCertidaoObito().removeAll();
		this.getTxtDescricaoCausaMortis().removeAll();
		this.getTxtDescricaoLotacao().removeAll();
		this.getTxtEstadoCivil().removeAll();
		this.getTxtGrupoCargo().removeAll();
		this.getTxtNumeroAto().removeAll();
		this.getJtxtServidor().removeAll();
		this.getTxtValorRemuneracao().removeAll();
		this.getJbtnCargo().removeAll();
		this.getJbtnEstadoCivil().removeAll();
		this.getJbtnGrupo().removeAll();
		this.getJbtnPesqServidor().removeAll();
		this.getJPanel().removeAll();
		this.getJScrollPanel().removeAll();
		this.getPnlCadastro().removeAll();
		this.getPnlDataInicioVigencia().removeAll();
		this.getJrdbCadServ().removeAll();
		this.getJrdbCadServ().removeAll();
		this.getJbtnNovoServidor().removeAll();
	}
	
	/**
	 * Takes a servidor supplied from outside the list dialog, marks it as new and shows it as
	 * matricula / name; idServidor is left as it was. A null argument throws NullPointerException.
	 */
	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
		this.isNovoServidor = true;
		this.getJtxtServidor().setText(
				new StringBuffer(String.valueOf(servidor.getNumeroMatricula()))
				.append(" / ").append(servidor.getNomeServidor()).toString());
	}

	/**
	 * Requires the record to have an ato pessoal with a servidor; the other fields are not shown
	 * until carregaDados runs.
	 */
	public void setFalecimento(Falecimento falecimento) {
		this.falecimento = falecimento;
		this.setServidor(falecimento.getAtoPessoal().getServidor());
	}

	/**
	 * Both button groups are created on first use and then reused for the life of the panel.
	 */
	private ButtonGroup getBgrpServidor() {
		if (bgrpServidor == null) {
			bgrpServidor = new ButtonGroup();
		}
		return bgrpServidor;
	}

	private ButtonGroup getBgrpIndicativo() {
		if (bgrpIndicativo == null) {
			bgrpIndicativo = new ButtonGroup();
		}
		return bgrpIndicativo;
	}
}
