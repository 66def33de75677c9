/*
 * Builds and drives a Swing form for entering a leave or absence personnel act: a servant, a
 * position, a leave reason, an act number, three dates and two free-text descriptions. Servant,
 * position and reason are picked through list-selection buttons. The picked objects come back
 * through recieveObjectFromTable and are held in fields next to read-only text that displays them.
 * setStatus chooses insert mode (clearFields) or edit mode (loading the record held by the owning
 * FrmCadAfastamentoLicenca), then unlocks or locks fields by comparing the record's competencia
 * with the one released by the superclass. validateFields and getAfastamentoLicenca turn the
 * screen into numbered SfingeValidateException errors or an AfastamentoLicenca bean, and
 * setFocusPosErro maps those numbers back to the control at fault.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.afastamentoLicenca;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AfastamentoLicenca;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.IServidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.interfaces.IMotivoLicenca;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.MotivoLicenca;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.servidor.FrmCadServidor;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Relies on PnlInner for getListRequiredActionListener (list dialogs), getFrmGeneric (the owning
 * frame, cast here to FrmCadAfastamentoLicenca) and getCompetenciaLiberada (the competencia used
 * for locking and for the publication-date check).
 */
public class PnlCadAfastamentoLicenca extends PnlInner {

    /**
     * Created lazily by getPaneContent and wraps jpnlDetalhe. Because the constructor builds it,
     * every component field below exists before any listener, setStatus or removeAll runs.
     */
    private JScrollPane paneContent = null;  
    private JPanel jpnlDetalhe = null;  
    /**
     * Holds every grid row of the form; jpnlDetalhe only wraps it.
     */
    private JPanel jpnlPanelAux = null;  
    private JPanel jpnlButtonServidor = null;  
    private JTextField jtxtServidor = null;  
    private JTextField jtxtCargo = null;  
    private JTextField jtxtNumeroAto = null;  
    private JTextField jtxtDescricaoLotacao = null;  
    private JTextField jtxtMotivoLicenca = null;  
    private JLengthTextArea jtxtDescricaoFundamentoLegal = null;  
    private JLengthTextArea jtxtDescricaoMotivoLicenca = null;  
    /**
     * Shares one grid cell with jbtnNovoServidor. The two radio buttons decide which of the two is
     * visible, so only one of them shows at a time.
     */
    private JButtonListSelection jbtnServidor = null;  
    private JButtonListSelection jbtnCargo = null;  
    private JButtonListSelection jbtnMotivoLicenca = null;  
    private PnlDateChooser pdtcDataInicioVigencia = null;  
    private PnlDateChooser pdtcDataPublicacao = null;  
    private PnlDateChooser pdtcDataFimPrevistoLicenca = null;  
	private JRadioButton jrdbCadServ = null;
	private JRadioButton jrdbSelServ = null;
	private ButtonGroup bgrpServidor = null;
	private JButton jbtnNovoServidor = null;

    /**
     * The objects chosen for the act. recieveObjectFromTable and deselectObjectFromTable set each
     * one together with its display text field, and validateFields checks that text rather than
     * these fields.
     */
    private Servidor servidor = null;
    private Cargo cargo = null;
    private MotivoLicenca motivoLicenca = null;

    /**
     * True when an existing record is being edited. It starts from the constructor, setStatus
     * replaces it, and getPnlInnerInit, getAfastamentoLicenca and cancela read it.
     */
    private boolean isAlteracao = false;
	/**
	 * Becomes true only through setServidor. Choosing a servant from the list, clearFields and
	 * loading a record all set it back to false.
	 */
	private boolean isNovoServidor = false;
    
	/**
	 * Copied into both the AtoPessoal and the AfastamentoLicenca. setStatus treats 0 as "not set",
	 * so fields stay unlocked. In edit mode it is overwritten from the loaded record.
	 */
	private int competencia;

    /**
     * Cria a tela de cadastro de afastamento/licença.
     */
    public PnlCadAfastamentoLicenca(FrmGeneric frmGeneric, boolean isAlteracao){
        // The frame must be passed to the superclass first, because the layout built next asks the
        // superclass for list listeners.
        super(frmGeneric);
        
        this.isAlteracao = isAlteracao;
        
        // Builds the whole component tree now, through getPaneContent and getJpnlDetalhe, instead
        // of on first display.
        this.add(getPaneContent());
    }
    

	public void postInitialize() {
	}

	public GenericPnlInit getPnlInnerInit() {
		// Hands the framework the action command names for include, alter, remove, cancel and new,
		// plus the current isAlteracao flag.
		return new GenericPnlInit (true,
								   true, 
                                   true, 
                                   false, 
				                   true, 
				                   true,
				                   "INCLUIR_AFASTAMENTO_LICENCA",
			  	                   "ALTERAR_AFASTAMENTO_LICENCA",
			                       "REMOVER_AFASTAMENTO_LICENCA",
				                   "",
				                   "CANCELAR",
				                   "NOVO",
				                   this.isAlteracao);
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
		// Puts the servant section back into "register new servant" mode: that radio is selected,
		// the new-servant button is shown and the list button is hidden, matching how the
		// components are first created.
		getJrdbCadServ().setEnabled(true);
	    getJrdbSelServ().setEnabled(true);
		getJrdbCadServ().setSelected(true);
	    getJrdbSelServ().setSelected(false);
	    getJbtnNovoServidor().setEnabled(true);
		getJbtnNovoServidor().setVisible(true);
		getJbtnServidor().setVisible(false);
        getJtxtServidor().setText("");
        getJtxtCargo().setText("");
        getJtxtNumeroAto().setText("");
        ((JTextField)getPdtcDataInicioVigencia().getComponent(0)).setText("");
        ((JTextField)getPdtcDataPublicacao().getComponent(0)).setText("");
        getJtxtDescricaoLotacao().setText("");
        getJtxtMotivoLicenca().setText("");
        getJtxtDescricaoFundamentoLegal().setText("");
        getJtxtDescricaoMotivoLicenca().setText("");
        ((JTextField)getPdtcDataFimPrevistoLicenca().getComponent(0)).setText("");
	    getJrdbCadServ().setSelected(true);
	    getJbtnNovoServidor().setVisible(true);		
		getJbtnServidor().setVisible(false);
        // Dropping the objects means the next getAfastamentoLicenca sends null servant, position
        // and reason. competencia is not reset here, so setStatus keeps comparing the value it
        // last held.
        servidor = null;
        cargo = null;
        motivoLicenca = null;
		isNovoServidor = false;
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	    // The command strings match those given to the three JButtonListSelection buttons. Any
	    // other command is ignored, and each cast assumes the list returned the matching bean
	    // type.
	    if( command.equals("LIST_SERVIDOR")){
        	servidor = (Servidor) listTableObject;
            getJtxtServidor().setText(servidor.getNumeroMatricula() + " / " + servidor.getNomeServidor());
            // select(0,0) leaves the caret at the start with nothing selected, so the field shows
            // the beginning of the matricula and name.
            getJtxtServidor().select(0,0);
            // Focus moves on to the next field the user must fill, following the form's order.
            getJtxtNumeroAto().requestFocus();
    		isNovoServidor = false;
        } else if(command.equals("LIST_CARGO")){
            cargo = (Cargo) listTableObject;
            getJtxtCargo().setText(cargo.getCodigoCargo() + " / " + cargo.getNomeCargo());
            getJtxtCargo().select(0,0);
            getPdtcDataFimPrevistoLicenca().requestFocus();
        } else if (command.equals("LIST_MOTIVO_LICENCA")) {
          	motivoLicenca = (MotivoLicenca) listTableObject;
            getJtxtMotivoLicenca().setText(motivoLicenca.getCodigoMotivoLicenca() + " - " + motivoLicenca.getDescricaoMotivoLicenca());
            getJtxtMotivoLicenca().select(0,0);
            getJtxtDescricaoMotivoLicenca().requestFocus();
        }
	}


	/**
	 * Clears both the object and its text. validateFields checks the text, so a cleared servant,
	 * position or reason is reported as missing.
	 */
	public void deselectObjectFromTable(String command) {
	    
        if (command.equals("LIST_SERVIDOR")) {
           	servidor = null;
        	getJtxtServidor().setText("");           
        }
        else if (command.equals("LIST_CARGO")) {
           	cargo = null;
            getJtxtCargo().setText("");            
        }
        else if (command.equals("LIST_MOTIVO_LICENCA")) {
         	motivoLicenca = null;
            getJtxtMotivoLicenca().setText("");            
        }	
	
	}

	/**
	 * Used when the servant comes from the new-servant screen instead of the list. The servant
	 * must not be null, because its matricula and name are read at once.
	 */
	public void setServidor(Servidor servidor){
		this.servidor = servidor;
		isNovoServidor = true;  
		getJtxtServidor().setText(servidor.getNumeroMatricula() + " / " + servidor.getNomeServidor());
        getJtxtServidor().select(0,0);
	}

	/**
	 * Pane principal desta tela.
	 * @return
	 */
	private JScrollPane getPaneContent() {
		// Created once. Scrollbars appear in both directions only when the form is larger than the
		// visible area.
		if (paneContent == null){
			paneContent = new JScrollPane(getJpnlDetalhe(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		}
		return paneContent;
	}

	/**
	 * Pane detalhe com os campos do afastamento/licença.
	 * @return
	 */
	private JPanel getJpnlDetalhe() {
		// Builds new panels and reassigns jpnlDetalhe and jpnlPanelAux on every call, so only the
		// lazy getPaneContent calls it. linha++ hands each block the next grid row, starting at 0.
		int linha = 0;
		jpnlDetalhe = new JPanel(new GridBagLayout());
		jpnlPanelAux = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		
		// Grouping the two radio buttons lets only one be selected, and their listeners rely on
		// that to switch the two servant buttons.
		getBgrpServidor().add(getJrdbCadServ());
		getBgrpServidor().add(getJrdbSelServ());
		
		constraints.gridy = linha++;
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);
		jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.1"), constraints);
		constraints.gridx = 1;
		// The radio-button panel spans three columns. Since the same constraints object is reused
		// for every cell, gridwidth is set back to 1 for the next row.
		constraints.gridwidth = 3;
		constraints.insets = new Insets(0,0,0,0);
		jpnlPanelAux.add(getJpnlButtonServidor(), constraints);
		
		constraints.gridy = linha++;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5,5,5,5);		
		jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.15"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(8,5,8,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getJtxtServidor(), constraints);
        constraints.gridx = 2;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,5,0,5);
        // Both servant buttons go into column 2 of the same row. The right inset of 45 on the list
        // button lines it up within the shared cell.
        jpnlPanelAux.add(getJbtnNovoServidor(), constraints);		
        constraints.gridx = 2;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,45);
        jpnlPanelAux.add(getJbtnServidor(), constraints);		
        
        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.3"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getJtxtNumeroAto(), constraints);

        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.5"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getPdtcDataInicioVigencia(), constraints);

        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(3,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.6"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getPdtcDataPublicacao(), constraints);
        
        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.2"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getJtxtCargo(), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,5);
        constraints.gridx = 2;
        jpnlPanelAux.add(getJbtnCargo(), constraints);
        
        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.10"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getPdtcDataFimPrevistoLicenca(), constraints);

        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.8"), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 1;
        jpnlPanelAux.add(getJtxtMotivoLicenca(), constraints);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0,0,0,5);
        constraints.gridx = 2;
        jpnlPanelAux.add(getJbtnMotivoLicenca(), constraints);
        
        constraints.gridy = linha++;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,5,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.11"), constraints);
        // The description area is wrapped in a vertical-only scroll pane and spans two columns,
        // the text column and the button column. The next row sets gridwidth back to 1 before its
        // label.
        JScrollPaneTab jscpDescricaoMotivoLicenca = new JScrollPaneTab(getJtxtDescricaoMotivoLicenca(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,3,5);
        constraints.gridx = 1;
        constraints.gridwidth = 2;
        jpnlPanelAux.add(jscpDescricaoMotivoLicenca, constraints);

        constraints.gridy = linha++;
        constraints.gridwidth = 1;
		constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,3,5);
        constraints.gridx = 0;
        jpnlPanelAux.add(getJLabel("PnlCadAfastamentoLicenca.9"), constraints);
        JScrollPaneTab jscpDescricaoFundamentoLegal = new JScrollPaneTab(getJtxtDescricaoFundamentoLegal(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(5,5,3,5);
        constraints.gridx = 1;
        constraints.gridwidth = 2;
        jpnlPanelAux.add(jscpDescricaoFundamentoLegal, constraints);
        
        // jpnlPanelAux is added with default GridBag constraints, so the form sits centered inside
        // jpnlDetalhe.
        jpnlDetalhe.add(jpnlPanelAux);
		return jpnlDetalhe;
	}

    /**
     * Label default.
     * @return
     */
    private JLabel getJLabel(String idLabel){
        // Each call creates a new label, with text looked up by its message key.
        return new JLabel(MessagesApplication.getString(idLabel));
    }
	
	/**
	 * Selected and enabled when first built. Its listener shows the new-servant button and hides
	 * the list button. The listener uses the fields directly; they exist by the time of any click
	 * because the constructor's layout creates both.
	 */
	public JRadioButton getJrdbCadServ(){
		if( jrdbCadServ == null ) {
			jrdbCadServ = new JRadioButton(MessagesApplication.getString("PnlCadAfastamentoLicenca.12"));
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

	public JRadioButton getJrdbSelServ(){
		if( jrdbSelServ == null ) {
			jrdbSelServ = new JRadioButton(MessagesApplication.getString("PnlCadAfastamentoLicenca.13"));
			jrdbSelServ.setEnabled(true);
			// Reverses the other radio: the list button is shown and focus goes to the JButton
			// held at index 0 inside the JButtonListSelection.
			jrdbSelServ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    jbtnNovoServidor.setVisible(false);
					jbtnServidor.setVisible(true);
				    ((JButton)jbtnServidor.getComponent(0)).requestFocus();
				}
			});
		}
		return jrdbSelServ;
	}

	/**
     * Aciona tela de Consulta de cargo.
     * @return jbtnCargo
     */
    public JButtonListSelection getJbtnCargo(){
        if( jbtnCargo == null ){
            // The superclass listener opens the list for this command with Cargo's column widths.
            // The same command string comes back to recieveObjectFromTable when a row is chosen or
            // cleared.
            jbtnCargo = new JButtonListSelection(super.getListRequiredActionListener("LIST_CARGO",Cargo.TAMANHO_COLUNAS),"Pesquisa Cargo", "LIST_CARGO");
        }
        return jbtnCargo;
    }

    /**
     * Aciona tela de Consulta de Motivo Licença.
     * @return jbtnMotivoLicenca
     */
    public JButtonListSelection getJbtnMotivoLicenca(){
        if( jbtnMotivoLicenca == null ){
        	jbtnMotivoLicenca = new JButtonListSelection(super.getListRequiredActionListener("LIST_MOTIVO_LICENCA",IMotivoLicenca.TAMANHO_COLUNAS),"Pesquisa Motivo Licen\u00e7a", "LIST_MOTIVO_LICENCA");
        }
        return jbtnMotivoLicenca;
    }

    /**
     * Repassa para a tela de servidor.
     * @return
     */
    public JButton getJbtnNovoServidor(){
        if( jbtnNovoServidor == null ){
            jbtnNovoServidor = new JButton(MessagesApplication.getString("PnlCadAfastamentoLicenca.14"));
            jbtnNovoServidor.setVisible(true);
            jbtnNovoServidor.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
			        ((FrmCadAfastamentoLicenca) PnlCadAfastamentoLicenca.super.getFrmGeneric()).mudaTela(new FrmCadServidor("FrmCadAfastamentoLicenca"));
                }
            });     
        }
        return jbtnNovoServidor;
    }	
	
    /**
     * Aciona tela de Consulta de Servidor.
     * @return jbtnServidor
     */
    public JButtonListSelection getJbtnServidor(){
        if( jbtnServidor == null ){
            jbtnServidor = new JButtonListSelection(super.getListRequiredActionListener("LIST_SERVIDOR",IServidor.TAMANHO_COLUNAS),"Pesquisa Servidor", "LIST_SERVIDOR");
            // Hidden at creation to match the "register new servant" radio, which starts selected.
            jbtnServidor.setVisible(false);
        }
        return jbtnServidor;
    }

    /**
     * TextField do Cargo.
     * @return
     */
    public JTextField getJtxtCargo(){
        if( jtxtCargo == null ){
            // Disabled display field. Its text changes only through list selection, deselection,
            // clearing or loading a record.
            jtxtCargo = new JTextField();
            jtxtCargo.setPreferredSize(new Dimension(310,20));
            jtxtCargo.setEnabled(false);
            jtxtCargo.setText("");
        }
        return jtxtCargo;
    }

    /**
     * TextField da Descricao Fundamento Legal.
     * @return jtxtDescricaoFundamentoLegal
     */
    public JLengthTextArea getJtxtDescricaoFundamentoLegal(){
        if( jtxtDescricaoFundamentoLegal == null ){
            // Multi-line area 46 columns wide and 4 rows high, with line wrap. Horizontal
            // scrolling is never needed because its scroll pane disables it.
            jtxtDescricaoFundamentoLegal = new JLengthTextArea(255);
            jtxtDescricaoFundamentoLegal.setEnabled(true);
            jtxtDescricaoFundamentoLegal.setText("");
            jtxtDescricaoFundamentoLegal.setColumns(46);
            jtxtDescricaoFundamentoLegal.setRows(4);
            jtxtDescricaoFundamentoLegal.setLineWrap(true);
        }
        return jtxtDescricaoFundamentoLegal;
    }

    /**
     * TextField da Descricao Lotação.
     * @return
     */
    public JTextField getJtxtDescricaoLotacao(){
        if( jtxtDescricaoLotacao == null ){
            jtxtDescricaoLotacao = new JLengthTextField(255);
            jtxtDescricaoLotacao.setPreferredSize(new Dimension(250,20));
            jtxtDescricaoLotacao.setEnabled(true);
            jtxtDescricaoLotacao.setText("");
        }
        return jtxtDescricaoLotacao;
    }

    /**
     * TextField do Motivo Licença.
     * @return
     */
    public JTextField getJtxtMotivoLicenca(){
        if( jtxtMotivoLicenca == null ){
        	jtxtMotivoLicenca = new JTextField();
        	jtxtMotivoLicenca.setPreferredSize(new Dimension(310,20));
        	jtxtMotivoLicenca.setEnabled(false);
        	jtxtMotivoLicenca.setText("");
        }
        return jtxtMotivoLicenca;
    }

    /**
     * TextField do Número Ato.
     * @return
     */
    public JTextField getJtxtNumeroAto(){
        if( jtxtNumeroAto == null ){
        	// The act number is typed in. setStatus disables it in edit mode, so it can only be
        	// entered for a new record.
        	jtxtNumeroAto = new JLengthTextField(16);
        	jtxtNumeroAto.setPreferredSize(new Dimension(110,20));
        	jtxtNumeroAto.setEnabled(true);
        	jtxtNumeroAto.setText("");
        }
        return jtxtNumeroAto;
    }

    /**
     * TextField da Servidor.
     * @return
     */
    public JTextField getJtxtServidor(){
        if( jtxtServidor == null ){
        	jtxtServidor = new JTextField();
        	jtxtServidor.setPreferredSize(new Dimension(310,20));
        	jtxtServidor.setEnabled(false);
        	jtxtServidor.setText("");
        }
        return jtxtServidor;
    }

    /**
     * TextField da Descricao Motivo Licenca.
     * @return
     */
    public JLengthTextArea getJtxtDescricaoMotivoLicenca(){
        if( jtxtDescricaoMotivoLicenca == null ){
        	jtxtDescricaoMotivoLicenca = new JLengthTextArea(255);
        	jtxtDescricaoMotivoLicenca.setEnabled(true);
        	jtxtDescricaoMotivoLicenca.setText("");
        	jtxtDescricaoMotivoLicenca.setColumns(46);
        	jtxtDescricaoMotivoLicenca.setRows(4);
        	jtxtDescricaoMotivoLicenca.setLineWrap(true);
        }
        return jtxtDescricaoMotivoLicenca;
    }

    /**
     * Data Fim Previsto Licença.
     * @return
     */
    public PnlDateChooser getPdtcDataFimPrevistoLicenca(){
    	if( pdtcDataFimPrevistoLicenca == null ){
    		pdtcDataFimPrevistoLicenca = new PnlDateChooser();
    		 // The chooser's text field at index 0 cannot take focus, so keyboard focus reaches
    		 // the date through the chooser's button at index 1. setFocusPosErro relies on this.
    		 pdtcDataFimPrevistoLicenca.getComponent(0).setFocusable(false);
    	}
    	return pdtcDataFimPrevistoLicenca;
    }

    /**
     * Data Inicio Vigencia.
     * @return
     */
    public PnlDateChooser getPdtcDataInicioVigencia(){
    	if( pdtcDataInicioVigencia == null ){
        	pdtcDataInicioVigencia = new PnlDateChooser();
        	pdtcDataInicioVigencia.getComponent(0).setFocusable(false);
    	}
    	return pdtcDataInicioVigencia;
    }

    /**
     * Data Publicação.
     * @return
     */
    public PnlDateChooser getPdtcDataPublicacao(){
    	if( pdtcDataPublicacao == null ){
        	pdtcDataPublicacao = new PnlDateChooser();
        	pdtcDataPublicacao.getComponent(0).setFocusable(false);
    	}
    	return pdtcDataPublicacao;
    }

	public int getCompetencia() {
		return competencia;
	}
	
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

    /**
     * Monta o AfastamentoLicenca a partir dos campos da tela.
     * @return AfastamentoLicenca
     * @throws SfingeValidateException se alguma validacao falhar.
     */
    public AfastamentoLicenca getAfastamentoLicenca()throws SfingeValidateException{

        // In insert mode the act keeps whatever id a new AtoPessoal has. In edit mode it takes the
        // id of the act in the record held by the owning frame.
        AtoPessoal atoPessoal = new AtoPessoal();
        
        if(isAlteracao){
        	FrmCadAfastamentoLicenca frame = (FrmCadAfastamentoLicenca)super.getFrmGeneric();
        	atoPessoal.setId(frame.getAfastamentoLicenca().getAtoPessoal().getId());
        }
    
        TipoAtoPessoal tipoAtoPessoal = new TipoAtoPessoal();
        // Every act built by this screen gets the fixed type id 11.
        tipoAtoPessoal.setId(11L);
         
        atoPessoal.setTipoAtoPessoal(tipoAtoPessoal);
        // Servant and position are passed through as they are, possibly null. The bean's validate
        // call at the end decides whether that is accepted.
        atoPessoal.setServidor(servidor);
        atoPessoal.setCargo(cargo);
        
        atoPessoal.setNumeroAto(getJtxtNumeroAto().getText().trim());

        // getDate is called only when the chooser's text is non-blank. A blank date leaves the
        // bean property unset instead of storing what the chooser returns for empty text.
        if(!((JTextField)getPdtcDataInicioVigencia().getComponent(0)).getText().trim().equals(""))        
        	atoPessoal.setDataInicioVigenciaCargo(getPdtcDataInicioVigencia().getDate());

        if(!((JTextField)getPdtcDataPublicacao().getComponent(0)).getText().trim().equals(""))        
        	atoPessoal.setDataPublicacao(getPdtcDataPublicacao().getDate());

        atoPessoal.setDescricaoLotacao(getJtxtDescricaoLotacao().getText().trim());
        atoPessoal.setCompetencia(this.competencia);
        AfastamentoLicenca afastamentoLicenca = new AfastamentoLicenca();
        // The leave record carries the same id as its act, so in edit mode both point at the
        // existing record.
        afastamentoLicenca.setId(atoPessoal.getId());
        afastamentoLicenca.setAtoPessoal(atoPessoal);

        afastamentoLicenca.setMotivoLicenca(motivoLicenca);                
        afastamentoLicenca.setDescricaoFundamentoLegal(getJtxtDescricaoFundamentoLegal().getText().trim());
        afastamentoLicenca.setDescricaoMotivoLicenca(getJtxtDescricaoMotivoLicenca().getText().trim());

        if(!((JTextField)getPdtcDataFimPrevistoLicenca().getComponent(0)).getText().trim().equals(""))        
        	afastamentoLicenca.setDataFimLicenca(getPdtcDataFimPrevistoLicenca().getDate());

        afastamentoLicenca.setCompetencia(this.competencia);
        
        // Bean-level validation may throw SfingeValidateException. In that case no object is
        // returned, and the caller can pass the error number to setFocusPosErro.
        afastamentoLicenca.validate();
        
        return afastamentoLicenca;
    }
    
    
    /**
     * Copies a stored record onto the screen. The servant and position must be non-null because
     * their fields are read directly. The reason and the three dates may be null and then leave
     * their fields empty.
     */
    private void preencheDadosAfastamentoLicenca (AfastamentoLicenca afastamentoLicenca){
    	
    	servidor = afastamentoLicenca.getAtoPessoal().getServidor();
    	cargo = afastamentoLicenca.getAtoPessoal().getCargo();
		motivoLicenca = afastamentoLicenca.getMotivoLicenca();
		
		isNovoServidor = false;
		
		getJtxtServidor().setText(servidor.getNumeroMatricula() + " / " + servidor.getNomeServidor());
        getJtxtServidor().select(0,0);
		
        getJtxtCargo().setText(cargo.getCodigoCargo() + " / " + cargo.getNomeCargo());
        getJtxtCargo().select(0,0);
        
        getJtxtNumeroAto().setText(afastamentoLicenca.getAtoPessoal().getNumeroAto());
        
        // A null date clears the chooser's text instead of calling setDate, so a date from the
        // previous record does not stay visible.
        if(afastamentoLicenca.getAtoPessoal().getDataInicioVigenciaCargo() != null){
            getPdtcDataInicioVigencia().setDate(afastamentoLicenca.getAtoPessoal().getDataInicioVigenciaCargo());        
        }else{
            ((JTextField)getPdtcDataInicioVigencia().getComponent(0)).setText("");
        }
        
        if(afastamentoLicenca.getAtoPessoal().getDataPublicacao() != null){
            getPdtcDataPublicacao().setDate(afastamentoLicenca.getAtoPessoal().getDataPublicacao());        
        }else{
            ((JTextField)getPdtcDataPublicacao().getComponent(0)).setText("");
        }

        getJtxtDescricaoLotacao().setText(afastamentoLicenca.getAtoPessoal().getDescricaoLotacao());

		if(motivoLicenca != null){
	        getJtxtMotivoLicenca().setText(motivoLicenca.getCodigoMotivoLicenca()+ " - " + motivoLicenca.getDescricaoMotivoLicenca());
	        getJtxtMotivoLicenca().select(0,0);
		}else{
            getJtxtMotivoLicenca().setText("");		
		}

        getJtxtDescricaoFundamentoLegal().setText(afastamentoLicenca.getDescricaoFundamentoLegal());
        getJtxtDescricaoFundamentoLegal().select(0,0);
        
        if(afastamentoLicenca.getDataFimLicenca() != null){
            getPdtcDataFimPrevistoLicenca().setDate(afastamentoLicenca.getDataFimLicenca());
        } else{
            ((JTextField)getPdtcDataFimPrevistoLicenca().getComponent(0)).setText("");        	
        }
        
        getJtxtDescricaoMotivoLicenca().setText(afastamentoLicenca.getDescricaoMotivoLicenca());
        getJtxtDescricaoMotivoLicenca().select(0,0);
    	
        // competencia is taken from the record last, and setStatus compares it right after this
        // method returns.
        competencia = afastamentoLicenca.getCompetencia();
          
    }	
	
    /**
     * Desabilita os campos de data e as descrições do motivo e do fundamento legal.
     */
    private void desabilitaCampos(){
        ((JTextField)getPdtcDataPublicacao().getComponent(0)).setEnabled(false);
        ((JTextField)getPdtcDataInicioVigencia().getComponent(0)).setEnabled(false);
        ((JTextField)getPdtcDataFimPrevistoLicenca().getComponent(0)).setEnabled(false);
        // Only the text fields inside the date choosers and the two description areas are
        // affected. The servant, position and reason controls and the act number keep their state.
        getJtxtDescricaoMotivoLicenca().setEnabled(false);
        getJtxtDescricaoFundamentoLegal().setEnabled(false);
    }

    /**
     * Habilita os campos de data e as descrições do motivo e do fundamento legal.
     */
    private void habilitaCampos(){
        ((JTextField)getPdtcDataPublicacao().getComponent(0)).setEnabled(true);
        ((JTextField)getPdtcDataInicioVigencia().getComponent(0)).setEnabled(true);
        ((JTextField)getPdtcDataFimPrevistoLicenca().getComponent(0)).setEnabled(true);
        getJtxtDescricaoMotivoLicenca().setEnabled(true);
        getJtxtDescricaoFundamentoLegal().setEnabled(true);
    }

    /**
     * The order matters: the fields are cleared or loaded first, because loading sets competencia,
     * and only then is the locking decision made.
     */
    public void setStatus(boolean isAlteracao) {
    	
	    if(!isAlteracao){
	        clearFields();
	    }
	    else{
	        FrmCadAfastamentoLicenca frame = (FrmCadAfastamentoLicenca)super.getFrmGeneric();
       		preencheDadosAfastamentoLicenca(frame.getAfastamentoLicenca());
	    }
        // The act number can be edited only when a new record is being entered.
        getJtxtNumeroAto().setEnabled(!isAlteracao);
        getJbtnServidor().getComponent(0).requestFocus();
        this.isAlteracao = isAlteracao;  
        
       	//Bloqueia os campos quando o registro é de outra competência
        long competenciaatual = super.getCompetenciaLiberada().getNumeroCompetencia();
        if(this.competencia != competenciaatual && this.competencia != 0) {
            desabilitaCampos(); 
        } else {
            habilitaCampos();
        }        
    }

    /**
     * Chama método setStatus para desbloquear campos.
     */
    public void cancela() {
        // Re-runs setStatus in the current mode. In insert mode that empties the form; in edit
        // mode it reloads the frame's stored record, dropping unsaved edits and re-applying the
        // lock.
        this.setStatus(isAlteracao);
    }    
    
    /**
     * Posiciona o foco no campo relacionado ao código de erro.
     */
    public void setFocusPosErro(long erro){
        
        // Each error number moves focus to the control that failed. For 5103 (no servant) focus
        // goes to whichever servant button is visible.
        if(erro == 5103L){
            if(getJbtnServidor().isVisible())
                getJbtnServidor().getComponent(0).requestFocus();
            else{
            	getJbtnNovoServidor().requestFocus();
            }              	
        }else if(erro == 5104L){
            getJbtnCargo().getComponent(0).requestFocus();
        }else if(erro == 5105L ||
        		erro == 3402L){
            // 5105 from validateFields and 3402 both point at the act number. Date errors below
            // (5106, 5108, 3714) focus the chooser's button at index 1, because the text field at
            // index 0 is not focusable.
            getJtxtNumeroAto().requestFocus();
        }else if(erro == 5111L){
            getJbtnMotivoLicenca().getComponent(0).requestFocus();
        }else if(erro == 5106L){
            ((JButton)getPdtcDataFimPrevistoLicenca().getComponent(1)).requestFocus(); 
        }else if(erro == 5108L){
            ((JButton)getPdtcDataPublicacao().getComponent(1)).requestFocus();  
        }else if(erro == 3714L){
            ((JButton)getPdtcDataInicioVigencia().getComponent(1)).requestFocus();          	
        }else if(erro == 5107L){
            getJtxtDescricaoMotivoLicenca().requestFocus();
        }else{
            // Any number not listed, such as 4618 or 1311 from validateFields, falls back to the
            // servant list button.
            getJbtnServidor().getComponent(0).requestFocus();
        }
    }

	/**
	 * Overrides the container's removeAll. After the panel's own children are removed, listeners
	 * are stripped from the panel and from every component it built, and then their children are
	 * removed. This assumes the constructor has already created all of them.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(getPaneContent().getViewport());
		SwingUtils.removeAllListeners(getPaneContent());
		SwingUtils.removeAllListeners(jpnlDetalhe);
		SwingUtils.removeAllListeners(jpnlPanelAux);
		SwingUtils.removeAllListeners(jtxtServidor);
		SwingUtils.removeAllListeners(jtxtCargo);
		SwingUtils.removeAllListeners(jtxtNumeroAto);
		SwingUtils.removeAllListeners(jtxtDescricaoLotacao);
		SwingUtils.removeAllListeners(jtxtMotivoLicenca);
		SwingUtils.removeAllListeners(jtxtDescricaoFundamentoLegal);
		SwingUtils.removeAllListeners(jbtnServidor);
		SwingUtils.removeAllListeners(jbtnCargo);
		SwingUtils.removeAllListeners(jbtnMotivoLicenca);
		SwingUtils.removeAllListeners(pdtcDataInicioVigencia);
		SwingUtils.removeAllListeners(pdtcDataPublicacao);
		SwingUtils.removeAllListeners(pdtcDataFimPrevistoLicenca);
		SwingUtils.removeAllListeners(jtxtDescricaoMotivoLicenca);
		SwingUtils.removeAllListeners(jrdbCadServ);
		SwingUtils.removeAllListeners(jrdbSelServ);
		SwingUtils.removeAllListeners(jbtnNovoServidor);
		SwingUtils.removeAllListeners(getJpnlButtonServidor());
		
		
		// Child removal comes after listener stripping, working from the scroll pane's viewport
		// inward to each field.
		getPaneContent().getViewport().removeAll();
		getPaneContent().removeAll();
		jpnlDetalhe.removeAll();
		jpnlPanelAux.removeAll();
		jtxtServidor.removeAll();
		jtxtCargo.removeAll();
		jtxtNumeroAto.removeAll();
		jtxtDescricaoLotacao.removeAll();
		jtxtMotivoLicenca.removeAll();
		jtxtDescricaoFundamentoLegal.removeAll();
		jbtnServidor.removeAll();
		jbtnCargo.removeAll();
		jbtnMotivoLicenca.removeAll();
		pdtcDataInicioVigencia.removeAll();
		pdtcDataPublicacao.removeAll();
		pdtcDataFimPrevistoLicenca.removeAll();
		jtxtDescricaoMotivoLicenca.removeAll();
		jrdbCadServ.removeAll();
		jrdbSelServ.removeAll();
		jbtnNovoServidor.removeAll();
		getJpnlButtonServidor().removeAll();		

	}
	/**
	 * Created once. It places the two servant radio buttons side by side in one grid row.
	 */
	private JPanel getJpnlButtonServidor() {
		if(jpnlButtonServidor == null){
			jpnlButtonServidor = new JPanel();
			jpnlButtonServidor.setLayout(new GridBagLayout());
			GridBagConstraints gridBagConstraints = new GridBagConstraints();			
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			jpnlButtonServidor.add(getJrdbCadServ(), gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.insets = new Insets(5,5,5,5);			
			jpnlButtonServidor.add(getJrdbSelServ(), gridBagConstraints);				
		}
		return jpnlButtonServidor;		
	}

	/**
	 * Created once, so both radio buttons join the same group.
	 */
	private ButtonGroup getBgrpServidor() {
		if(bgrpServidor == null)
			bgrpServidor = new ButtonGroup();		
		return bgrpServidor;
	}


	/**
	 * The checks run in a fixed order and the first one that fails throws. For example, with a
	 * servant chosen but the act number empty, 5105 is thrown and the dates are never checked.
	 */
	public void validateFields() throws SfingeValidateException {
        if(this.getJtxtServidor().getText() == null || this.getJtxtServidor().getText().equals(""))
            throw new SfingeValidateException(5103L);
        if(this.getJtxtNumeroAto().getText() == null || this.getJtxtNumeroAto().getText().equals(""))
            throw new SfingeValidateException(5105L);
        if(((JTextField)this.getPdtcDataInicioVigencia().getComponent(0)).getText() == null || ((JTextField)this.getPdtcDataInicioVigencia().getComponent(0)).getText().equals(""))
            throw new SfingeValidateException(3714L);
        if(((JTextField)this.getPdtcDataPublicacao().getComponent(0)).getText() == null || ((JTextField)this.getPdtcDataPublicacao().getComponent(0)).getText().equals(""))
			throw new SfingeValidateException(5108L);
		// The publication text can be non-empty while the chooser still returns no date. That case
		// is reported as 4618, separately from the empty-text case 5108.
		if(this.getPdtcDataPublicacao().getDate() == null)
			throw new SfingeValidateException(4618L);
		// The publication date must satisfy Util.verificaPeriodoCompetencia for the superclass's
		// released competencia, otherwise 1311 is thrown.
		if(!Util.verificaPeriodoCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia(), this.getPdtcDataPublicacao().getDate()))
			throw new SfingeValidateException(1311L);
		// Position and reason are checked through their read-only display text. Only list
		// selection or loading a record fills that text.
		if(this.getJtxtCargo().getText() == null || this.getJtxtCargo().getText().equals(""))
            throw new SfingeValidateException(5104L);
        if(this.getJtxtMotivoLicenca().getText() == null || this.getJtxtMotivoLicenca().getText().equals(""))
            throw new SfingeValidateException(5111L);
        if(this.getJtxtDescricaoMotivoLicenca().getText() == null || this.getJtxtDescricaoMotivoLicenca().getText().equals(""))
            throw new SfingeValidateException(5107L);
    }
}
