/*
 * Swing form panel that captures one dismissal record: the servidor, cargo, act number,
 * start-of-validity and publication dates, a motivo, two yes/no indicators and, when
 * isMaiorIgual2006 holds, a tipo de desligamento. The constructors build the whole widget tree
 * through lazy getters, and postInitialize then either fills it from a saved record (nonzero id,
 * edit mode) or leaves it blank, and reads the released competence. Lookups arrive through
 * recieveObjectFromTable, which keeps each choice as display text plus an id field, and
 * deselectObjectFromTable undoes them. getDemissaoExoneracao turns that state into new
 * DemissaoExoneracao and AtoPessoal objects and runs their validation. validateField checks the
 * widgets in a fixed order, and pocisionaFocusPosErro moves focus to the widget that matches a
 * thrown error code.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.exoneracao;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DemissaoExoneracao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ICargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.interfaces.IMotivoDesligamento;
import br.gov.sc.tce.esfinge.common.interfaces.ITipoDesligamento;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoDesligamento;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDesligamento;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Relies on PnlInner for the released competence (getCompetenciaLiberada), the isMaiorIgual2006
 * switch, the list-selection action listeners and the owning frame.
 */
public class PnlCadExoneracao extends PnlInner {
    
    /**
     * Scroll pane wrapping jPanel; it is the only child that initialize adds to this panel.
     */
    private JScrollPane paneContent = null;
    private JPanel jPanel = null;
    private JPanel pnlOpcaoServidor = null;
    private JTextField jtxtServidor = null;
    private JButtonListSelection jbtnPesqServidor = null;
    private JTextField jtxtCargo = null;
    private JButtonListSelection jbtnPesqCargo = null;
    /**
     * The only input that protegeCampos and desprotegeCampos toggle, so in edit mode the act
     * number is the one field locked.
     */
    private JLengthTextField jtxtNumeroAto = null;
    /**
     * Both date choosers are read elsewhere in this class through child 0, cast to JTextField, and
     * child 1, cast to JButton.
     */
    private PnlDateChooser pnlDataInicioVigenciaCargo = null;
    private PnlDateChooser pnlDataPublicacao = null;
    private JTextField jtxtMotivoDesligamento = null;
    
    private JButtonListSelection jbtnPesqMotivoDesligamento = null;
    private JRadioButton jrdbIndicativoDebitoSim = null;
    private JRadioButton jrdbIndicativoDebitoNao = null;
    private JRadioButton jrdbIndicativoRespondendoSim = null;
    private JRadioButton jrdbIndicativoRespondendoNao = null;
    private JButton jbtnNovoServidor = null;
    private JButtonListSelection jbtnListServidor = null;
    /**
     * buttonGroup1 pairs the debit Sim/Nao buttons and buttonGroup2 the respondendo pair; both are
     * created in getPnlDetalhe, so clearFields needs the layout built first.
     */
    private ButtonGroup buttonGroup1 = null;
    private ButtonGroup buttonGroup2 = null;
    private JRadioButton jrdbNovoServidor = null;
    private JRadioButton jrdbSelServidor = null;
    /**
     * Makes the novo/selecionar servidor choice exclusive, while the two radios' listeners swap
     * which servidor button is visible.
     */
    private ButtonGroup btnGroupServidor = null;
    /**
     * Set only by obtemCompetencia, which postInitialize calls; until then it stays 0, and that 0
     * would be written into built records and compared in testaCompetencia.
     */
    private long numCompetencia = 0;
    /**
     * Becomes the id of the TipoAtoPessoal in every AtoPessoal built by getAtoPessoal; it stays 0
     * with the one-argument constructor.
     */
    private long tipoCadastro = 0;
    private String dataCompetencia = null;
    private String NumeroAto;
    /**
     * Ids of the current lookups, set by recieveObjectFromTable, setServidor or preencheTela and
     * reset to 0 on deselect or clear; getDemissaoExoneracao copies them into the built record.
     */
    private long idServidor = 0;
    private long idCargo = 0;
    private long idMotivoDesligamento = 0;
    private long idTipoDesligamento = 0;
    /**
     * Set true only in setServidor; a table selection of a servidor leaves it unchanged.
     */
    private boolean isNovoServidor = false;
    /**
     * Record being edited; its id decides edit versus new mode in postInitialize and
     * carregarDados, and the same id is copied into each record built here.
     */
    private DemissaoExoneracao demissaoExoneracao = null;
    private AtoPessoal atoPessoal = null;
    /**
     * Full Servidor object, unlike cargo and motivo, which are kept only as id and text;
     * getAtoPessoal puts this object into the AtoPessoal it builds.
     */
    private Servidor servidor = null;
    /**
     * Full object kept for getDemissaoExoneracao, which reads its id when isMaiorIgual2006 holds,
     * so it has to be set by the constructor or by a LIST_TIPO_DESLIGAMENTO choice before a build.
     */
    private TipoDesligamento tipoDesligamento = null;
    /**
     * True after postInitialize finds a saved record; getPnlInnerInit passes whatever value it has
     * at call time.
     */
    boolean isAlterar;
    private JTextField jtxtTipoDesligamento = null;
    private JButtonListSelection jbtnPesqTipoDesligamento = null;

    /**
     * This is the default constructor
     */
    public PnlCadExoneracao(FrmGeneric frmGeneric) {
        super(frmGeneric);
        // Field initializers run right after super returns, so both fields are null here and fresh
        // empty objects are always created before the layout is built.
        if (atoPessoal == null) {
			this.atoPessoal = new AtoPessoal();
		}
        if (demissaoExoneracao == null) {
			this.demissaoExoneracao = new DemissaoExoneracao();
		}
        // Builds every widget; loading a record waits for postInitialize.
        initialize();
    }

    /**
     * Este construtor utilizado para poder utilizar o evento seguinda da tabela para carregar os dados.
     * @param frmGeneric JFrame
     * @param tipoCadastro Para saber qual o tipo de cadastro ATO PESSOAL  
     */
    public PnlCadExoneracao(FrmGeneric frmGeneric, DemissaoExoneracao demissaoExoneracao, long tipoCadastro) {
        super(frmGeneric);
        // A null record is accepted and replaced below by an empty one, which postInitialize then
        // judges by its id.
        this.demissaoExoneracao = demissaoExoneracao;
        this.tipoCadastro = tipoCadastro;
        // servidor and tipoDesligamento are taken from the record so that saving an edit without
        // new lookups still has them; this calls getAtoPessoal() on the record, so a non-null
        // record must carry its AtoPessoal.
        if(demissaoExoneracao!=null){
        	this.servidor = demissaoExoneracao.getAtoPessoal().getServidor();
            this.tipoDesligamento = demissaoExoneracao.getTipoDesligamento();    	
        }

        if (atoPessoal == null) {
			this.atoPessoal = new AtoPessoal();
		}
        if (demissaoExoneracao == null) {
			this.demissaoExoneracao = new DemissaoExoneracao();
		}
        initialize();
    }
    

    /**
     * This method initializes this
     */
    private void initialize() {
        // The scroll pane wraps jPanel and every field, so after this call the widgets that
        // clearFields and preencheTela use directly all exist, except the tipo desligamento row
        // when isMaiorIgual2006 is false.
        this.add(getPaneContent());
    }
    /**
     * A nonzero id loads the record and switches to edit mode, while zero keeps new mode; either
     * way the competence is read last, so numCompetencia is 0 before this runs. Example: a record
     * with id 15 leads to carregarDados, isAlterar true, then obtemCompetencia.
     */
    public void postInitialize() {
        if (this.demissaoExoneracao.getId() != 0) {
            this.carregarDados();
            isAlterar = true;
        } else {
            isAlterar = false;
        }
        obtemCompetencia();
    }
    
    /**
     * Receives a servidor from the new-servidor frame. The text uses the same "matricula/nome"
     * format as the list selection. The id and the servidor are both stored.
     */
    public void setServidor(Servidor servidor) {
        this.servidor = servidor;
        this.idServidor = servidor.getId();
        // Only this path marks the servidor as newly created; the text set below matches what a
        // LIST_SERVIDOR choice shows.
        this.isNovoServidor = true;
        this.getJtxtServidor().setText(new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append("/").append(servidor.getNomeServidor()).toString());
        this.getJtxtServidor().select(0, 0);
    }

    /**
     * The flags and action keys go to GenericPnlInit unchanged, with the empty string filling one
     * key slot; isAlterar is read now, so a call before postInitialize passes false.
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit(
            true,
            true,
            true,
            false,
            true,
            true,
            "INCLUIR_DEMISSAO_EXONERACAO", 
            "ALTERAR_DEMISSAO_EXONERACAO",
            "EXCLUIR_DEMISSAO_EXONERACAO", 
            "", 
            "CANCELAR_DEMISSAO_EXONERACAO",
            "NOVO_REGISTRO",
            isAlterar);
    }
    /**
     * No-op; enabled state in this panel is handled by protegeCampos, desprotegeCampos and
     * clearFields.
     */
    public void enableComponents(boolean enable) {
    }
    /**
     * Also a no-op; nothing here changes editability.
     */
    public void editableComponents(boolean editable) {
    }
    
    /**
     * Returns the form to new-record state: novo servidor chosen with its button shown and the
     * list button hidden, every text field, id, stored object and date text emptied, and both
     * indicator pairs left with nothing selected. It uses fields directly, so the layout must
     * already exist.
     */
    public void clearFields() {
        this.jrdbNovoServidor.setSelected(true);
        this.jrdbSelServidor.setSelected(false);
        this.jrdbNovoServidor.setEnabled(true);
        this.jrdbSelServidor.setEnabled(true);
        this.jbtnNovoServidor.setVisible(true);
        this.jbtnNovoServidor.setEnabled(true);
        this.jbtnListServidor.setVisible(false);
        // The tipo desligamento widgets exist only when isMaiorIgual2006 is true, so they are
        // touched only under the same test.
        if(super.isMaiorIgual2006()){
            this.jbtnPesqTipoDesligamento.setEnabled(true);
            this.jtxtTipoDesligamento.setText("");
        }
        this.jtxtServidor.setText("");
        this.jtxtCargo.setText("");
        this.jtxtNumeroAto.setText("");
        this.jtxtMotivoDesligamento.setText("");
        // A ButtonGroup ignores setSelected(false) on its selected button, so each pair is taken
        // out of its group, deselected and put back; otherwise one answer would stay checked and
        // getAtoPessoal could not detect a missing answer.
        this.buttonGroup1.remove(this.getJrdbIndicativoDebitoNao());
        this.buttonGroup1.remove(this.getJrdbIndicativoDebitoSim());
        this.jrdbIndicativoDebitoNao.setSelected(false);
        this.jrdbIndicativoDebitoSim.setSelected(false);
        this.buttonGroup1.add(this.getJrdbIndicativoDebitoNao());
        this.buttonGroup1.add(this.getJrdbIndicativoDebitoSim());
        this.buttonGroup2.remove(this.getJrdbIndicativoRespondendoNao());
        this.buttonGroup2.remove(this.getJrdbIndicativoRespondendoSim());
        this.jrdbIndicativoRespondendoNao.setSelected(false);
        this.jrdbIndicativoRespondendoSim.setSelected(false);
        this.buttonGroup2.add(this.getJrdbIndicativoRespondendoNao());
        this.buttonGroup2.add(this.getJrdbIndicativoRespondendoSim());
        // Ids and objects go back to 0 and null so a later build does not reuse the cleared
        // lookups; after this the text fields inside both date choosers (child 0) are emptied.
        this.idServidor = 0;
        this.servidor = null;
        tipoDesligamento = null;
        this.idCargo = 0;
        this.idMotivoDesligamento = 0;
        this.idTipoDesligamento = 0;
        ((JTextField) pnlDataInicioVigenciaCargo.getComponent(0)).setText("");
        ((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
    }

    
    /**
     * Dispatches on the command string given to each JButtonListSelection and casts the chosen row
     * to the matching bean; an unknown command does nothing. Each branch writes display text,
     * stores the id and puts the caret at position 0 with no selection.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        // Servidor text is matricula, slash, name: matricula 1234 with name N gives "1234/N". The
        // full object is kept as well.
        if (command.equals("LIST_SERVIDOR")) {
            this.getJtxtServidor().setText(new StringBuffer(String.valueOf(((Servidor) listTableObject).getNumeroMatricula())).append("/").append(((Servidor) listTableObject).getNomeServidor()).toString());
            this.idServidor = ((Servidor) listTableObject).getId();
            this.getJtxtServidor().select(0, 0);
            servidor = (Servidor) listTableObject;

        } else if (command.equals("LIST_CARGO")) {
            // Only the id is kept for cargo; the "codigo/nome" text is later copied whole into the
            // Cargo that getAtoPessoal builds.
            this.getJtxtCargo().setText(new StringBuffer(String.valueOf(((Cargo) listTableObject).getCodigoCargo())).append("/").append(((Cargo) listTableObject).getNomeCargo()).toString());
            this.idCargo = ((Cargo) listTableObject).getId();
            this.getJtxtCargo().select(0, 0);

        } else if (command.equals("LIST_MOTIVO_DESLIGAMENTO")) {
            // Motivo uses " - " as separator: code 3 with description D gives "3 - D".
            this.getJtxtMotivoDesligamento().setText(new StringBuffer(String.valueOf(((MotivoDesligamento) listTableObject).getCodigoMotivoDesligamento())).append(" - ").append(((MotivoDesligamento) listTableObject).getDescricaoMotivoDesligamento()).toString());
            this.idMotivoDesligamento = ((MotivoDesligamento) listTableObject).getId();
            this.getJtxtMotivoDesligamento().select(0, 0);
        
        } else if (command.equals("LIST_TIPO_DESLIGAMENTO")) {
            this.getJtxtTipoDesligamento().setText(new StringBuffer(String.valueOf(((TipoDesligamento) listTableObject).getCodigoTipoDesligamento())).append(" - ").append(((TipoDesligamento) listTableObject).getDescricaoTipoDesligamento()).toString());
            this.idTipoDesligamento = ((TipoDesligamento) listTableObject).getId();
            this.getJtxtTipoDesligamento().select(0, 0);
            // The object is kept because getDemissaoExoneracao reads the tipo from it, not from
            // idTipoDesligamento.
            tipoDesligamento = (TipoDesligamento) listTableObject;
        }
    }

    /**
     * Reverses one lookup: text emptied, id back to 0 and, for servidor and tipo, the stored
     * object dropped; an unknown command does nothing.
     */
    public void deselectObjectFromTable(String command) {
        if (command.equals("LIST_SERVIDOR")) {
            this.getJtxtServidor().setText("");
            this.idServidor = 0;
            this.servidor=null;

        } else if (command.equals("LIST_CARGO")) {
            this.getJtxtCargo().setText("");
            this.idCargo = 0;

        } else if (command.equals("LIST_MOTIVO_DESLIGAMENTO")) {
            this.getJtxtMotivoDesligamento().setText("");
            this.idMotivoDesligamento = 0;
        
        } else if (command.equals("LIST_TIPO_DESLIGAMENTO")) {
            this.getJtxtTipoDesligamento().setText("");
            this.idTipoDesligamento = 0;
            this.tipoDesligamento=null;
        }
    }
    /**
     * Selected by default; on click it shows the novo servidor button and hides the list button.
     * Both buttons sit in the same grid cell, so only one is visible at a time.
     */
    public JRadioButton getJrdbNovoServidor() {
        if (jrdbNovoServidor == null) {
        	jrdbNovoServidor = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.14"));
        	jrdbNovoServidor.setSelected(true);
        	jrdbNovoServidor.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	getJbtnNovoServidor().setVisible((jrdbNovoServidor.isSelected()));
                	getJbtnListServidor().setVisible(!(jrdbNovoServidor.isSelected()));
                }
            });
        }
        return jrdbNovoServidor;
    }
    /**
     * Mirror of the novo radio: selecting it shows the list button and hides the novo button.
     */
    public JRadioButton getJrdbSelServidor() {
        if (jrdbSelServidor == null) {
        	jrdbSelServidor = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.13"));
        	jrdbSelServidor.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	getJbtnNovoServidor().setVisible(!(jrdbSelServidor.isSelected()));
                	getJbtnListServidor().setVisible((jrdbSelServidor.isSelected()));
                }
            });
        }
        return jrdbSelServidor;
    }
    /**
     * This method initializes jScrollPane
     * 
     * @return JScrollPane
     */
    private JScrollPane getPaneContent() {
        if (paneContent == null) {
            paneContent = new JScrollPane(getJPanel(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        return paneContent;
    }
    /**
     * This method initializes jPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel() {
        // GridBagLayout with a single child, the detail panel.
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new GridBagLayout());
            jPanel.add(getPnlDetalhe());
        }
        return jPanel;
    }

    /**
     * Builds a new grid on each call, one label/field row per item in this order: servidor choice,
     * matricula, cargo, act number, two dates, motivo, the two indicator rows and the optional
     * tipo row. It also creates buttonGroup1 and buttonGroup2.
     */
    private JPanel getPnlDetalhe() {
		JLabel jlblServidor = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.1"));
		JLabel jlblMatricula = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.2"));
		JLabel jlblCargo = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.3"));
		JLabel jlblNumeroAto = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.4"));
		JLabel jlblDataInicioVigenciaCargo = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.5"));
		JLabel jlblDataPublicacao = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.6"));
		JLabel jlblMotivoDesligamento = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.7"));
		JLabel jlblIndicativoDebitoAdministracaoPublica = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.8"));
		JLabel jlblRespondendoProcessoAdministrativo = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.9"));
		JLabel jlblTipoDesligamento = new JLabel(MessagesApplication.getString("PnlCadastroExoneracao.17"));

		// One constraints object is reused: GridBagLayout keeps its own copy per add, and any
		// property not reset carries over to the next add, such as anchor WEST.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		JPanel pnlPrincipal = new JPanel();
		pnlPrincipal.setLayout(new GridBagLayout());
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblServidor, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getPnlOpcaoServidor(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblMatricula, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJtxtServidor(), gridBagConstraints);
		// The list and novo servidor buttons share column 2 of row 1; the radio listeners keep
		// just one of them visible.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlPrincipal.add(this.getJbtnListServidor(), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlPrincipal.add(this.getJbtnNovoServidor(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblCargo, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJtxtCargo(), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlPrincipal.add(this.getJbtnPesqCargo(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblNumeroAto, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJtxtNumeroAto(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblDataInicioVigenciaCargo, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlPrincipal.add(this.getPnlDataInicioVigenciaCargo(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblDataPublicacao, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 5);
		pnlPrincipal.add(this.getPnlDataPublicacao(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblMotivoDesligamento, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJtxtMotivoDesligamento(), gridBagConstraints);
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlPrincipal.add(this.getJbtnPesqMotivoDesligamento(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblIndicativoDebitoAdministracaoPublica, gridBagConstraints);

		// The indicator groups are created here, so clearFields and the radio selection in
		// preencheTela depend on this having run.
		buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(this.getJrdbIndicativoDebitoSim());
        buttonGroup1.add(this.getJrdbIndicativoDebitoNao());
		buttonGroup2 = new ButtonGroup();
        buttonGroup2.add(this.getJrdbIndicativoRespondendoSim());
        buttonGroup2.add(this.getJrdbIndicativoRespondendoNao());
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJrdbIndicativoDebitoSim(), gridBagConstraints);
		// Nao shares the Sim cell; the 100 pixel left inset moves it to the right of Sim instead
		// of on top of it.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 100, 5, 5);
		pnlPrincipal.add(this.getJrdbIndicativoDebitoNao(), gridBagConstraints);
		
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(jlblRespondendoProcessoAdministrativo, gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 10, 5, 5);
		pnlPrincipal.add(this.getJrdbIndicativoRespondendoSim(), gridBagConstraints);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.insets = new Insets(5, 100, 5, 5);
		pnlPrincipal.add(this.getJrdbIndicativoRespondendoNao(), gridBagConstraints);
		
		// Row 9 is added only when isMaiorIgual2006 is true; otherwise the tipo widgets are not
		// built here.
		if (super.isMaiorIgual2006()) {
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 10, 5, 5);
			pnlPrincipal.add(jlblTipoDesligamento, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(5, 10, 5, 5);
			pnlPrincipal.add(this.getJtxtTipoDesligamento(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 9;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlPrincipal.add(this.getJbtnPesqTipoDesligamento(), gridBagConstraints);				
		}	

		
		return pnlPrincipal;
	}

	/**
	 * Builds a fresh panel and ButtonGroup on each call and places the novo and selecionar radios
	 * side by side; the radios come from the lazy getters, so the same two buttons are reused.
	 */
	public JPanel getPnlOpcaoServidor() {
		pnlOpcaoServidor = new JPanel();
		pnlOpcaoServidor.setLayout(new GridBagLayout());
		GridBagConstraints gbConstraints = new GridBagConstraints();

        btnGroupServidor = new ButtonGroup();
        btnGroupServidor.add(this.getJrdbNovoServidor());
        btnGroupServidor.add(this.getJrdbSelServidor());
		
		gbConstraints.gridx = 2;
		gbConstraints.gridy = 0;
		gbConstraints.gridwidth = 1;
		gbConstraints.insets = new Insets(5, 10, 5, 5);
		pnlOpcaoServidor.add(this.getJrdbNovoServidor(), gbConstraints);

		gbConstraints.gridx = 3;
		gbConstraints.gridy = 0;
		gbConstraints.gridwidth = 1;
		gbConstraints.insets = new Insets(0, 0, 0, 0);
		pnlOpcaoServidor.add(this.getJrdbSelServidor(), gbConstraints);
		
	    return pnlOpcaoServidor;
	}
		
    /**
     * Disabled, display-only field whose text changes through a selection, setServidor,
     * preencheTela or clearing; validateField treats empty text as no servidor.
     */
    public JTextField getJtxtServidor() {
        if (jtxtServidor == null) {
        	jtxtServidor = new JTextField();
        	jtxtServidor.setEnabled(false);
        	jtxtServidor.setPreferredSize(new Dimension(310, 20));
        	jtxtServidor.setText("");
        }
        return jtxtServidor;
    }

    /**
     * Uses PnlInner's no-argument list listener with command LIST_SERVIDOR, the same command as
     * the list button.
     */
    public JButtonListSelection getJbtnPesqServidor() {
        if (jbtnPesqServidor == null) {
        	jbtnPesqServidor = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Numero de Matricula do Servidor", "LIST_SERVIDOR");
        }
        return jbtnPesqServidor;
    }

    /**
     * Display-only; its text comes from a LIST_CARGO choice or preencheTela.
     */
    public JTextField getJtxtCargo() {
        if (jtxtCargo == null) {
        	jtxtCargo = new JTextField();
        	jtxtCargo.setEnabled(false);
        	jtxtCargo.setPreferredSize(new Dimension(310, 20));
        	jtxtCargo.setText("");
        	jtxtCargo.select(0, 0);
        }
        return jtxtCargo;
    }

    /**
     * Passes the command and ICargo.TAMANHO_COLUNAS to PnlInner's listener; LIST_CARGO is the
     * string recieveObjectFromTable tests for.
     */
    public JButtonListSelection getJbtnPesqCargo() {
        if (jbtnPesqCargo == null) {
        	jbtnPesqCargo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO", ICargo.TAMANHO_COLUNAS), "Pesquisa Codigo do Cargo", "LIST_CARGO");
        }
        return jbtnPesqCargo;
    }
    
    /**
     * Same pattern with ITipoDesligamento.TAMANHO_COLUNAS and the LIST_TIPO_DESLIGAMENTO command.
     */
    public JButtonListSelection getJbtnPesqTipoDesligamento() {
        if (jbtnPesqTipoDesligamento == null) {
            jbtnPesqTipoDesligamento = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_DESLIGAMENTO", ITipoDesligamento.TAMANHO_COLUNAS), "Pesquisa Tipo Desligamento", "LIST_TIPO_DESLIGAMENTO");
        }
        return jbtnPesqTipoDesligamento;
    }    

    /**
     * Built with 16 as the JLengthTextField argument and left enabled for typing; protegeCampos
     * disables it in edit mode.
     */
    public JLengthTextField getJtxtNumeroAto() {
        if (jtxtNumeroAto == null) {
        	jtxtNumeroAto = new JLengthTextField(16);
        	jtxtNumeroAto.setEnabled(true);
        	jtxtNumeroAto.setPreferredSize(new Dimension(160, 20));
        	jtxtNumeroAto.setText("");
        }
        return jtxtNumeroAto;
    }

    /**
     * The chooser's child 0 is made non-focusable, which is why focus after a date error goes to
     * child 1 instead.
     */
    public PnlDateChooser getPnlDataInicioVigenciaCargo() {
        if (pnlDataInicioVigenciaCargo == null) {
        	pnlDataInicioVigenciaCargo = new PnlDateChooser();
        	pnlDataInicioVigenciaCargo.getComponent(0).setFocusable(false);
        }
        return pnlDataInicioVigenciaCargo;
    }

    /**
     * Same setup as the start-of-validity chooser.
     */
    public PnlDateChooser getPnlDataPublicacao() {
        if (pnlDataPublicacao == null) {
        	pnlDataPublicacao = new PnlDateChooser();
        	pnlDataPublicacao.getComponent(0).setFocusable(false);
        }
        return pnlDataPublicacao;
    }

    /**
     * Display-only; the motivo text comes from a LIST_MOTIVO_DESLIGAMENTO choice or preencheTela.
     */
    public JTextField getJtxtMotivoDesligamento() {
        if (jtxtMotivoDesligamento == null) {
        	jtxtMotivoDesligamento = new JTextField();
        	jtxtMotivoDesligamento.setEnabled(false);
        	jtxtMotivoDesligamento.setPreferredSize(new Dimension(310, 20));
        	jtxtMotivoDesligamento.setText("");
        	jtxtMotivoDesligamento.select(0, 0);
        }
        return jtxtMotivoDesligamento;
    }

    public JButtonListSelection getJbtnPesqMotivoDesligamento() {
        if (jbtnPesqMotivoDesligamento == null) {
        	jbtnPesqMotivoDesligamento = new JButtonListSelection(super.getListRequiredActionListener("LIST_MOTIVO_DESLIGAMENTO", IMotivoDesligamento.TAMANHO_COLUNAS), "Pesquisa Motivo Desligamento", "LIST_MOTIVO_DESLIGAMENTO");
        }
        return jbtnPesqMotivoDesligamento;
    }

    /**
     * Sim half of the debit pair; neither button starts selected, so getAtoPessoal throws 2572
     * until one is chosen.
     */
    public JRadioButton getJrdbIndicativoDebitoSim() {
        if (jrdbIndicativoDebitoSim == null) {
        	jrdbIndicativoDebitoSim = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.10"));
        	jrdbIndicativoDebitoSim.setSelected(false);
        	jrdbIndicativoDebitoSim.setEnabled(true);
        }
        return jrdbIndicativoDebitoSim;
    }

    public JRadioButton getJrdbIndicativoDebitoNao() {
        if (jrdbIndicativoDebitoNao == null) {
        	jrdbIndicativoDebitoNao = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.11"));
        	jrdbIndicativoDebitoNao.setEnabled(true);
        }
        return jrdbIndicativoDebitoNao;
    }

    /**
     * The respondendo pair uses the same two label keys as the debit pair; with neither selected,
     * getAtoPessoal throws 2571.
     */
    public JRadioButton getJrdbIndicativoRespondendoSim() {
        if (jrdbIndicativoRespondendoSim == null) {
        	jrdbIndicativoRespondendoSim = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.10"));
        	jrdbIndicativoRespondendoSim.setSelected(false);
        	jrdbIndicativoRespondendoSim.setEnabled(true);
        }
        return jrdbIndicativoRespondendoSim;
    }

    public JRadioButton getJrdbIndicativoRespondendoNao() {
        if (jrdbIndicativoRespondendoNao == null) {
        	jrdbIndicativoRespondendoNao = new JRadioButton(MessagesApplication.getString("PnlCadastroExoneracao.11"));
        	jrdbIndicativoRespondendoNao.setEnabled(true);
        }
        return jrdbIndicativoRespondendoNao;
    }
    
    /**
     * Built by getPnlDetalhe only when isMaiorIgual2006 is true, or later by any call to this
     * getter.
     */
    public JTextField getJtxtTipoDesligamento() {
        if (jtxtTipoDesligamento == null) {
            jtxtTipoDesligamento = new JTextField();
            jtxtTipoDesligamento.setEnabled(false);
            jtxtTipoDesligamento.setPreferredSize(new Dimension(310, 20));
            jtxtTipoDesligamento.setText("");
            jtxtTipoDesligamento.select(0, 0);
        }
        return jtxtTipoDesligamento;
    }
    /**
     * Edit mode locks only the act number; every other input keeps its state.
     */
    public void protegeCampos() {
        jtxtNumeroAto.setEnabled(false);
    }
    public void desprotegeCampos() {
        jtxtNumeroAto.setEnabled(true);
    }

    /**
     * Nonzero id: locks the act number and fills the form; otherwise clears it. postInitialize
     * calls this only for a nonzero id.
     */
    public void carregarDados() {
        if (this.demissaoExoneracao.getId() != 0) {
            this.protegeCampos();
            preencheTela();
        } else {
            this.clearFields();
        }
    }
    
    /**
     * Copies the record into the widgets using the same text formats recieveObjectFromTable uses,
     * then sets the ids, so a save without new lookups keeps the stored ones. It assumes the
     * record has an AtoPessoal with servidor and cargo, a motivo and, when isMaiorIgual2006 holds,
     * a tipo.
     */
    public void preencheTela(){  
    	new SimpleDateFormat("dd/MM/yyyy");
        this.jtxtServidor.setText(new StringBuffer(String.valueOf(this.demissaoExoneracao.getAtoPessoal().getServidor().getNumeroMatricula())).append("/").append(this.demissaoExoneracao.getAtoPessoal().getServidor().getNomeServidor()).toString());
        this.jtxtServidor.select(0, 0);
        this.jtxtCargo.setText(new StringBuffer(String.valueOf(this.demissaoExoneracao.getAtoPessoal().getCargo().getCodigoCargo())).append("/").append(this.demissaoExoneracao.getAtoPessoal().getCargo().getNomeCargo()).toString());
        this.jtxtCargo.select(0, 0);
        this.jtxtNumeroAto.setText(this.demissaoExoneracao.getAtoPessoal().getNumeroAto());
        this.pnlDataInicioVigenciaCargo.setDate(this.demissaoExoneracao.getAtoPessoal().getDataInicioVigenciaCargo());
        this.pnlDataPublicacao.setDate(this.demissaoExoneracao.getAtoPessoal().getDataPublicacao());
        this.jtxtMotivoDesligamento.setText(new StringBuffer(String.valueOf(this.demissaoExoneracao.getMotivoDesligamento().getCodigoMotivoDesligamento())).append(" - ").append(this.demissaoExoneracao.getMotivoDesligamento().getDescricaoMotivoDesligamento()).toString());
        this.jtxtMotivoDesligamento.select(0, 0);
        if (super.isMaiorIgual2006()) {
        	
        	// Text is "codigo - descricao", matching what a LIST_TIPO_DESLIGAMENTO choice shows.
        	String codigoTipoDesligamento = String.valueOf(this.demissaoExoneracao.getTipoDesligamento().getCodigoTipoDesligamento());
        	String separador = " - ";
        	String descricaoTipoDesligamento = this.demissaoExoneracao.getTipoDesligamento().getDescricaoTipoDesligamento();
        	String textoTipoDesligamento = new StringBuffer(String.valueOf(codigoTipoDesligamento)).append(separador).append(descricaoTipoDesligamento).toString();        	
        	this.jtxtTipoDesligamento.setText(textoTipoDesligamento);
            this.jtxtTipoDesligamento.select(0, 0);		
		}	
        // Exactly one button of each pair ends selected, so a loaded record passes the indicator
        // checks in getAtoPessoal.
        if (this.demissaoExoneracao.isIndicativoDebitoAdministracaoPublica()) {
            this.jrdbIndicativoDebitoSim.setSelected(true);
        } else {
            this.jrdbIndicativoDebitoNao.setSelected(true);
        }
        if (this.demissaoExoneracao.isIndicativoRespondendoProcessoAdministrativo()) {
            this.jrdbIndicativoRespondendoSim.setSelected(true);
        } else {
            this.jrdbIndicativoRespondendoNao.setSelected(true);
        }
        // idTipoDesligamento is loaded only under the same isMaiorIgual2006 test as its widget.
        this.idServidor = this.demissaoExoneracao.getAtoPessoal().getServidor().getId();
        this.idCargo = this.demissaoExoneracao.getAtoPessoal().getCargo().getId();
        this.idMotivoDesligamento = this.demissaoExoneracao.getMotivoDesligamento().getId();
        if (super.isMaiorIgual2006()) {        	
            this.idTipoDesligamento = this.demissaoExoneracao.getTipoDesligamento().getId();  
		}        
	}
    
    /**
     * numCompetencia feeds the competencia of built records and testaCompetencia; dataCompetencia
     * holds the released competence's final date as formatted by Util.formataDataAAAAMMDD.
     */
    public void obtemCompetencia() {
        numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
        dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
    }

	/**
	 * Read straight from the widget without trimming; getDemissaoExoneracao trims it.
	 */
	public String getNumeroAto() {
		return getJtxtNumeroAto().getText();
	}
	
	public String getDataCompetencia() {
		return dataCompetencia;
	}
	
	/**
	 * Builds a new AtoPessoal from widget state rather than changing the stored record: id from
	 * the stored record, tipo from tipoCadastro, the stored servidor, a Cargo with idCargo and the
	 * whole cargo text as its code, and the competence. The indicator checks come after building,
	 * so a missing answer discards the object and throws 2572 for debit first, then 2571 for
	 * respondendo.
	 */
	public AtoPessoal getAtoPessoal() throws SfingeValidateException {
        AtoPessoal atoPessoal = new AtoPessoal();
        if (this.demissaoExoneracao != null) {
            atoPessoal.setId(this.demissaoExoneracao.getAtoPessoal().getId());
        }
        TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
        tipoAtoPessoal.setId(this.tipoCadastro);
        Cargo cargo = new Cargo();
        cargo.setId(idCargo);
        cargo.setCodigoCargo(this.getJtxtCargo().getText());
        atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
        atoPessoal.setServidor(servidor);
        atoPessoal.setCargo(cargo);
        // numCompetencia is narrowed from long to int here.
        atoPessoal.setCompetencia((int) this.numCompetencia);
        // A blank or whitespace-only act number is stored as "", otherwise the trimmed text.
        if (!this.jtxtNumeroAto.getText().trim().equals("")) {
            atoPessoal.setNumeroAto(this.jtxtNumeroAto.getText().trim());
        } else {
			atoPessoal.setNumeroAto("");
		}
        // Blank date text gives null without calling getDate: text of only spaces trims to empty
        // and sets null.
        if (!((JTextField) this.pnlDataInicioVigenciaCargo.getComponent(0)).getText().trim().equals("")) {
            atoPessoal.setDataInicioVigenciaCargo(this.pnlDataInicioVigenciaCargo.getDate());
        } else {
			atoPessoal.setDataInicioVigenciaCargo(null);
		}
        if (!((JTextField) this.pnlDataPublicacao.getComponent(0)).getText().trim().equals("")) {
            atoPessoal.setDataPublicacao(this.pnlDataPublicacao.getDate());
        } else {
			atoPessoal.setDataPublicacao(null);
		}
		if (!this.getJrdbIndicativoDebitoSim().isSelected() && !this.getJrdbIndicativoDebitoNao().isSelected()) {
			throw new SfingeValidateException(2572);
		}
		if (!this.getJrdbIndicativoRespondendoSim().isSelected() && !this.getJrdbIndicativoRespondendoNao().isSelected()) {
			throw new SfingeValidateException(2571);
		}
        return atoPessoal;
    }
	
	/**
	 * Assembles a new record from this panel: the stored id, a MotivoDesligamento holding
	 * idMotivoDesligamento and the full motivo text as description, the tipo object when
	 * isMaiorIgual2006 holds, both indicators, the ids, the trimmed act number, the competence and
	 * the AtoPessoal from getAtoPessoal. validate runs after all fields are set, and validate2006
	 * runs only once validate passes and only under isMaiorIgual2006.
	 */
	public DemissaoExoneracao getDemissaoExoneracao() throws SfingeValidateException {
        DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
        if (this.demissaoExoneracao != null) {
        	demissaoExoneracao.setId(this.demissaoExoneracao.getId());
        }

        MotivoDesligamento motivoDesligamento = new MotivoDesligamento();
        motivoDesligamento.setId(idMotivoDesligamento);
        motivoDesligamento.setDescricaoMotivoDesligamento(this.getJtxtMotivoDesligamento().getText());
        
        if (super.isMaiorIgual2006()) {  
        	// Reads the tipo object, not idTipoDesligamento, so a tipo must have come from the
        	// constructor or a selection.
        	demissaoExoneracao.idTipoDesligamento = this.tipoDesligamento.getId();
        	demissaoExoneracao.setTipoDesligamento(this.tipoDesligamento);
		}          
        demissaoExoneracao.setMotivoDesligamento(motivoDesligamento);
        // If neither button of a pair is selected the flag is left unset here, but getAtoPessoal
        // below then throws.
        if (jrdbIndicativoDebitoSim.isSelected()) {
        	demissaoExoneracao.setIndicativoDebitoAdministracaoPublica(true);
        } else if (jrdbIndicativoDebitoNao.isSelected()) {
        	demissaoExoneracao.setIndicativoDebitoAdministracaoPublica(false);
        }
        if (jrdbIndicativoRespondendoSim.isSelected()) {
        	demissaoExoneracao.setIndicativoRespondendoProcessoAdministrativo(true);
        } else if (jrdbIndicativoRespondendoNao.isSelected()) {
        	demissaoExoneracao.setIndicativoRespondendoProcessoAdministrativo(false);
        }
        demissaoExoneracao.idServidor = this.idServidor;
        demissaoExoneracao.idCargo = this.idCargo;
        demissaoExoneracao.idMotivoDesligamento = this.idMotivoDesligamento;
        // The act number is trimmed, so " 123 " becomes "123".
        demissaoExoneracao.numeroAto=this.getNumeroAto().trim();
        demissaoExoneracao.setCompetencia((int) this.numCompetencia);
        // getAtoPessoal's indicator checks run before validate; any SfingeValidateException
        // propagates and no record is returned.
        demissaoExoneracao.setAtoPessoal(this.getAtoPessoal());
        demissaoExoneracao.validate();
        if (super.isMaiorIgual2006()) {
			demissaoExoneracao.validate2006();
		}
        return demissaoExoneracao;
    }
	
    /**
     * Hidden at creation unless selecionar is chosen; the radio listeners switch its visibility
     * afterwards.
     */
    public JButtonListSelection getJbtnListServidor() {
        if (jbtnListServidor == null) {
        	jbtnListServidor = new JButtonListSelection(super.getListRequiredActionListener(), "Lista de Servidores", "LIST_SERVIDOR");
        	jbtnListServidor.setVisible(getJrdbSelServidor().isSelected());
        }
        return jbtnListServidor;
    }
    /**
     * Visible at creation when novo is chosen. A click casts the owning frame to FrmCadExoneracao
     * and calls its changeFrame with a new FrmCadServidor built with "FrmCadExoneracao", and true.
     */
    public JButton getJbtnNovoServidor() {
        if (jbtnNovoServidor == null) {
        	jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadastroExoneracao.14"));
        	jbtnNovoServidor.setVisible(getJrdbNovoServidor().isSelected());
        	
        	jbtnNovoServidor.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
    				((FrmCadExoneracao) PnlCadExoneracao.super.getFrmGeneric()).changeFrame(new FrmCadServidor("FrmCadExoneracao"), true);
                }
            });
        }
        return jbtnNovoServidor;
    }
    /**
     * Maps error codes to widgets: 2528 the servidor list button, 2529 cargo, 2530 act number,
     * 2531 motivo, 2575 tipo, 2569 the start date, and 4111, 1311 and 2574 the publication date.
     * Date errors focus child 1 of the chooser because child 0 is non-focusable, lookup errors
     * focus child 0 of the selection button, and any other code leaves focus unchanged.
     */
    public void pocisionaFocusPosErro(long codigoErro) {
        if (codigoErro == 2528) {
			getJbtnListServidor().getComponent(0).requestFocus();
		} else if (codigoErro == 2529) {
			getJbtnPesqCargo().getComponent(0).requestFocus();
		} else if (codigoErro == 2530) {
			getJtxtNumeroAto().requestFocus();
		} else if (codigoErro == 2531) {
			getJbtnPesqMotivoDesligamento().getComponent(0).requestFocus();
		} else if (codigoErro == 2575) {
			getJbtnPesqTipoDesligamento().getComponent(0).requestFocus();
		} else if (codigoErro == 4111) {
			((JButton) getPnlDataPublicacao().getComponent(1)).requestFocus();
        } else if (codigoErro == 1311) {
            ((JButton) getPnlDataPublicacao().getComponent(1)).requestFocus();
		} else if (codigoErro == 2569) {
			((JButton) getPnlDataInicioVigenciaCargo().getComponent(1)).requestFocus();
		} else if (codigoErro == 2574) {
			((JButton) getPnlDataPublicacao().getComponent(1)).requestFocus();
		}
    }
    /**
     * Initial focus goes to the novo servidor button, which matches the radio selected by default.
     */
    public void posicionaFocusInicial() {
        getJbtnNovoServidor().requestFocus();
    }
	@Override
	public void removeAll() {
		// Tears the form down: super.removeAll first, then every listener on this panel, the
		// scroll pane and each widget, then each widget's children. Each getter builds its widget
		// if it does not yet exist, so these calls can create widgets only to strip them.
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPaneContent().getViewport());
		SwingUtils.removeAllListeners(this.getPaneContent());
		SwingUtils.removeAllListeners(this.getJrdbNovoServidor());
		SwingUtils.removeAllListeners(this.getJrdbSelServidor());
		SwingUtils.removeAllListeners(this.getJtxtServidor());
		SwingUtils.removeAllListeners(this.getJbtnListServidor());
		SwingUtils.removeAllListeners(this.getJbtnNovoServidor());
		SwingUtils.removeAllListeners(this.getJbtnPesqServidor());
		SwingUtils.removeAllListeners(this.getJtxtCargo());
		SwingUtils.removeAllListeners(this.getJbtnPesqCargo());
		SwingUtils.removeAllListeners(this.getJtxtNumeroAto());
		SwingUtils.removeAllListeners(this.getPnlDataInicioVigenciaCargo());
		SwingUtils.removeAllListeners(this.getPnlDataPublicacao());
		SwingUtils.removeAllListeners(this.getJtxtMotivoDesligamento());
		SwingUtils.removeAllListeners(this.getJtxtTipoDesligamento());
		SwingUtils.removeAllListeners(this.getJbtnPesqMotivoDesligamento());
		SwingUtils.removeAllListeners(this.getJbtnPesqTipoDesligamento());
		SwingUtils.removeAllListeners(this.getJrdbIndicativoDebitoSim());
		SwingUtils.removeAllListeners(this.getJrdbIndicativoDebitoNao());
		SwingUtils.removeAllListeners(this.getJrdbIndicativoRespondendoSim());
		SwingUtils.removeAllListeners(this.getJrdbIndicativoRespondendoNao());
		SwingUtils.removeAllListeners(this.getJPanel());
		
		this.getPaneContent().getViewport().removeAll();
		this.getPaneContent().removeAll();
		this.getJrdbNovoServidor().removeAll();
		this.getJrdbSelServidor().removeAll();
		this.getJtxtServidor().removeAll();
		this.getJbtnListServidor().removeAll();
		this.getJbtnNovoServidor().removeAll();
		this.getJbtnPesqServidor().removeAll();
		this.getJtxtCargo().removeAll();
		this.getJbtnPesqCargo().removeAll();
		this.getJtxtNumeroAto().removeAll();
		this.getPnlDataInicioVigenciaCargo().removeAll();
		this.getPnlDataPublicacao().removeAll();
		this.getJtxtMotivoDesligamento().removeAll();
		this.getJtxtTipoDesligamento().removeAll();
		this.getJrdbIndicativoDebitoSim().removeAll();
		this.getJrdbIndicativoDebitoNao().removeAll();
		this.getJrdbIndicativoRespondendoSim().removeAll();
		this.getJrdbIndicativoRespondendoNao().removeAll();
		this.getJPanel().removeAll();
	}
	/**
	 * Este metodo e responsavel por retornar o tipoCadastro a que este objeto pertence. 
	 * @return long
	 */
	public long getTipoCadastro(){
		return this.tipoCadastro;
	}
	/**
	 * Replaces the stored record without touching the widgets; the form changes only when
	 * carregarDados or preencheTela runs next.
	 */
	public void setDemissaoExoneracao(DemissaoExoneracao demissaoExoneracao) {
		this.demissaoExoneracao = demissaoExoneracao;
	}
	/**
	 * Returns the stored record itself, unlike getDemissaoExoneracao, which builds a new one from
	 * the widgets; the two names differ only by letter case.
	 */
	public DemissaoExoneracao getdemissaoExoneracao() {
		return demissaoExoneracao;
	}
    /**
     * True when the stored record's AtoPessoal competence differs from the released one: stored 5
     * with current 6 gives true, equal values give false. numCompetencia is 0 until postInitialize
     * has read it.
     */
    public boolean testaCompetencia(){
        if(demissaoExoneracao.getAtoPessoal().getCompetencia()!=this.numCompetencia){
            return true;
        }
        return false;
    }
    
    /**
     * Record holding only the stored id, with nothing else set; needs a non-null stored record.
     */
    public DemissaoExoneracao getDemissaoExoneracaoID()throws SfingeValidateException{
        DemissaoExoneracao demissaoExoneracao = new DemissaoExoneracao();
        demissaoExoneracao.setId(this.demissaoExoneracao.getId());
        return demissaoExoneracao;
    }
    
    /**
     * AtoPessoal holding only the id of the stored record's AtoPessoal.
     */
    public AtoPessoal getAtoPessoalID() throws SfingeValidateException {
        AtoPessoal atoPessoal = new AtoPessoal();
        atoPessoal.setId(this.demissaoExoneracao.getAtoPessoal().getId());
        return atoPessoal;
    }
    
    /**
     * Checks in a fixed order and throws at the first failure, so it never returns false: servidor
     * 2528, cargo 2529, act number 2530, start-date text 2569, missing publication date 4111,
     * publication date past the competence end 2574, motivo 2531, and tipo 2575 when
     * isMaiorIgual2006 holds. Example: servidor filled and cargo empty throws 2529 before anything
     * later is checked.
     */
    public boolean validateField() throws SfingeValidateException {
        if (this.getJtxtServidor().getText() == null || this.getJtxtServidor().getText().equals("")) {
            throw new SfingeValidateException(2528);
        } else if (this.getJtxtCargo().getText() == null || this.getJtxtCargo().getText().equals("")) {
            throw new SfingeValidateException(2529);
        } else if (this.getJtxtNumeroAto().getText() == null || this.getJtxtNumeroAto().getText().equals("")) {
            throw new SfingeValidateException(2530);
        } else if (((JTextField) this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText() == null || ((JTextField) this.getPnlDataInicioVigenciaCargo().getComponent(0)).getText().equals("")) {
            throw new SfingeValidateException(2569);
        } else if (this.getPnlDataPublicacao().getDate() == null) {
            throw new SfingeValidateException(4111);
        } else if (Util.isDataMaiorFimPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), this.getPnlDataPublicacao().getDate())) {
			throw new SfingeValidateException(2574);
        } else if (this.getJtxtMotivoDesligamento().getText() == null || this.getJtxtMotivoDesligamento().getText().equals("")) {
            throw new SfingeValidateException(2531);
        } else if (super.isMaiorIgual2006() && (this.getJtxtTipoDesligamento().getText() == null || this.getJtxtTipoDesligamento().getText().equals(""))) {
			throw new SfingeValidateException(2575);
		}
        return true;
    }    
}
