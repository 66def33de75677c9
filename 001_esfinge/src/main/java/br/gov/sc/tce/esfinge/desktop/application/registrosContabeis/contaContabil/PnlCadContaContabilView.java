/*
 * Builds an abstract Swing data-entry form for an accounting-account record: a scrollable grid of
 * labelled text fields, two wrapping text areas, a yes/no radio pair, four list-selection buttons
 * with read-only display fields, two clear buttons and a titled bank-details sub-panel. The
 * constructor runs one fixed chain: labels, text components, panels/buttons/group, the initial
 * enabled and editable rules, listener registration, and finally layout inside a lazily built
 * scroll pane. Each later step reads fields created by an earlier one, so the order cannot change.
 * Listeners only forward events to abstract handlers, and protected getters let subclasses read
 * and drive every widget.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.contaContabil;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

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
 * Subclasses must implement the six abstract handlers below, which are called from the listeners
 * wired in addEvents. They also get the panel's widgets through the protected getters, because the
 * fields themselves are private (apart from the two text areas).
 */
public abstract class PnlCadContaContabilView extends PnlInner {

    protected JTextField getTxtAnoCriacao() {
        return txtAnoCriacao;
    }

    protected JTextField getTxtCodAgenciaBancaria() {
        return txtCodAgenciaBancaria;
    }

    protected JTextField getTxtCodBanco() {
        return txtCodBanco;
    }

    protected JTextField getTxtCodConta() {
        return txtCodConta;
    }

    protected JTextField getTxtCodContaBancaria() {
        return txtCodContaBancaria;
    }

    protected JTextArea getTxaDescricaoConta() {
        return jtxaDescricaoConta;
    }

    protected JTextArea getTxaNomeConta() {
        return jtxaNomeConta;
    }

    protected JTextField getTxtNrNivel() {
        return txtNrNivel;
    }

    protected JButtonListSelection getBtnListCntSuperior() {
        return btnListCntSuperior;
    }

    protected JButtonListSelection getBtnListEleContaPadrao() {
        return btnListEleContaPadrao;
    }

    protected JButtonListSelection getBtnListNatSaldo() {
        return btnListNatSaldo;
    }

    protected JButtonListSelection getBtnListTpCntContabil() {
        return btnListTpCntContabil;
    }

    protected JButton getBtnClearCntSuperior() {
        return btnClearCntSuperior;
    }

    protected JPanel getCadPanel() {
        return cadPanel;
    }

    /**
     * Returns competenciaAtual, which is initialised to 0L. Nothing in this class assigns it
     * afterwards.
     */
    protected long getCompetenciaAtual() {
        return competenciaAtual;
    }

    protected ButtonGroup getGrpIndConta() {
        return grpIndConta;
    }

    protected JPanel getMainPanel() {
        return mainPanel;
    }

    protected JPanel getPnlCntSuperior() {
        return pnlCntSuperior;
    }

    protected JPanel getPnlEleContaPadrao() {
        return pnlEleContaPadrao;
    }

    protected JPanel getPnlIndiConta() {
        return pnlIndiConta;
    }

    protected JPanel getPnlNatSaldo() {
        return pnlNatSaldo;
    }

    protected JPanel getPnlTpCntContabil() {
        return pnlTpCntContabil;
    }

    protected JRadioButton getRdBtnIndiContaNao() {
        return rdBtnIndiContaNao;
    }

    protected JRadioButton getRdBtnIndiContaSim() {
        return rdBtnIndiContaSim;
    }

    protected JTextField getTxtCntSuperior() {
        return txtCntSuperior;
    }

    protected JTextField getTxtEleContaPadrao() {
        return txtEleContaPadrao;
    }

    protected JTextField getTxtNatSaldo() {
        return txtNatSaldo;
    }

    protected JTextField getTxtTpCntContabil() {
        return txtTpCntContabil;
    }

    /**
     * Called for every action event on the clear button beside the parent-account field. The
     * subclass decides what clearing means, because this class never touches the field's text
     * itself.
     */
    protected abstract void btnClearCntSuperiorPerformed(java.awt.event.ActionEvent ev);

    /**
     * Called for every action event on the clear button beside the standard-account-list field,
     * forwarded unchanged from the listener in addEvents.
     */
    protected abstract void btnClearEleContaPadraoPerformed(java.awt.event.ActionEvent ev);

    /**
     * Runs each time the level field loses focus. The matching focusGained callback is empty, so
     * this is the only focus hook offered to subclasses.
     */
    protected abstract void txtNrNivelFocusLost(java.awt.event.FocusEvent e);

    /**
     * Forwarded from keyReleased rather than keyPressed or keyTyped. By the time it runs, the
     * field's text already includes the character just entered.
     */
    protected abstract void txtNrNivelKeyListener(KeyEvent keyEvent);

    /**
     * Called when the "yes" radio button fires an action event. The ButtonGroup has already
     * deselected the "no" button by then.
     */
    protected abstract void rdBtnIndiContaSimPerformed(java.awt.event.ActionEvent ev);

    protected abstract void rdBtnIndiContaNaoPerformed(java.awt.event.ActionEvent ev);

    public void editableComponents(boolean editable) {
    }

    /**
     * Enable components in this frame
     *
     */
    public void enableComponents(boolean enable) {
        // Applies the same flag to every input, list button and clear button, but leaves labels
        // and panels alone. Passing true therefore overrides componentRule's initial state: the
        // bank fields and the parent-account list button become enabled as well. A subclass that
        // wants them kept off must disable them again after calling this.
        txtNrNivel.setEnabled(enable);
        txtAnoCriacao.setEnabled(enable);
        txtCodConta.setEnabled(enable);
        jtxaNomeConta.setEnabled(enable);
        jtxaDescricaoConta.setEnabled(enable);
        txtCodBanco.setEnabled(enable);
        txtCodAgenciaBancaria.setEnabled(enable);
        txtCodContaBancaria.setEnabled(enable);
        
        // These four fields are enabled or disabled here, but they stay non-editable whatever the
        // flag is, because componentRule set their editable state separately.
        txtNatSaldo.setEnabled(enable);
        txtEleContaPadrao.setEnabled(enable);
        txtTpCntContabil.setEnabled(enable);
        txtCntSuperior.setEnabled(enable);
        
        rdBtnIndiContaSim.setEnabled(enable);
        rdBtnIndiContaNao.setEnabled(enable);

        // list selection buttons
        btnListNatSaldo.setEnabled(enable);
        btnListEleContaPadrao.setEnabled(enable);
        btnListTpCntContabil.setEnabled(enable);
        btnListCntSuperior.setEnabled(enable);

        btnClearEleContaPadrao.setEnabled(enable);
        btnClearCntSuperior.setEnabled(enable);
    }

    /**
     * Registers the component listeners
     *
     */
    private void addEvents() {
        // Each anonymous listener only delegates to an abstract method. addEvents runs once from
        // initialize; calling it again would register a second listener, and each event would then
        // reach the handler twice.
        btnClearCntSuperior.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                btnClearCntSuperiorPerformed(ev);
            }
        });

        btnClearEleContaPadrao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                btnClearEleContaPadraoPerformed(ev);
            }
        });

        // Only focusLost is forwarded. focusGained is left empty.
        txtNrNivel.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                
            }

            @Override
            public void focusLost(FocusEvent e) {
                txtNrNivelFocusLost(e);
            }
        });

        // Of the three key callbacks, only keyReleased does anything.
        txtNrNivel.addKeyListener(new KeyListener() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
            }

            @Override
            public void keyReleased(KeyEvent keyEvent) {
                txtNrNivelKeyListener(keyEvent);
            }

            @Override
            public void keyTyped(KeyEvent keyEvent) {
            }
        });

        rdBtnIndiContaSim.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                rdBtnIndiContaSimPerformed(ev);
            }
        });

        rdBtnIndiContaNao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                rdBtnIndiContaNaoPerformed(ev);
            }
        });
    }

    private void componentRule() {

        // Putting both radio buttons in one ButtonGroup lets only one stay selected at a time.
        // Neither is selected to begin with, because nothing here calls setSelected.
        grpIndConta.add(rdBtnIndiContaSim);
        grpIndConta.add(rdBtnIndiContaNao); // only one can be selected!

        //Disable some components (data comes from list selection!)
        Color colorGray = new Color(102, 102, 102);

        txtNatSaldo.setEditable(false);
        txtNatSaldo.setBackground(Color.white);
        txtNatSaldo.setForeground(colorGray);

        txtEleContaPadrao.setEditable(false);
        txtEleContaPadrao.setBackground(Color.white);
        txtEleContaPadrao.setForeground(colorGray);

        txtTpCntContabil.setEditable(false);
        txtTpCntContabil.setBackground(Color.white);
        txtTpCntContabil.setForeground(colorGray);

        txtCntSuperior.setEditable(false);
        txtCntSuperior.setBackground(Color.white);
        txtCntSuperior.setForeground(colorGray);

        // DESABILITA CAMPOS QUE SERÃO HABILITADOS QUANDO HOUVER CONTA BANCÁRIA
        txtCodBanco.setEnabled(false);
        txtCodAgenciaBancaria.setEnabled(false);
        txtCodContaBancaria.setEnabled(false);

        // DESABILITA A LISTA DE CONTA CONTÁBIL
        btnListCntSuperior.setEnabled(false);
    }

    /**
     * Lays out rows 0 to 9 in a four-column grid: labels in column 0, inputs from column 1. One
     * constraints object c is reused for every add, so each setting carries over until it is
     * changed. That is why gridwidth is set back to 1 before each label that follows a 3-wide
     * input. For example, txtCodConta in row 1 uses width 3, and lbl3 in row 2 then resets it to
     * 1.
     */
    private JPanel componentPosition() {

        // PANEL
        GridBagLayout gridBagLayout = new GridBagLayout();
        this.mainPanel = new JPanel(gridBagLayout);

        // INSETS
        Insets ins = new Insets(5, 5, 5, 5);
        ins.left = 5;
        ins.bottom = 5;
        ins.right = 5;
        ins.top = 5;

        // GRID BAG CONSTRAINTS
        GridBagConstraints c = new GridBagConstraints();
        c.insets = ins;
        // WEST anchoring holds for every cell, because c is reused and anchor is never changed
        // afterwards.
        c.anchor = GridBagConstraints.WEST;

        // Correspondente ao label de Ano
        c.gridx = 0;
        c.gridy = 0;
        this.mainPanel.add(lbl1, c);

        // ano de criação
        c.gridx = 1;
        c.gridy = 0;
        this.mainPanel.add(txtAnoCriacao, c);

        // código da conta contábil
        c.gridx = 0;
        c.gridy = 1;
        this.mainPanel.add(lbl2, c);

        // código da conta contábil
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 3;
        this.mainPanel.add(txtCodConta, c);

        // nome conta contábil
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth = 1;
        this.mainPanel.add(lbl3, c);

        // nome conta contábil
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = 3;
        this.mainPanel.add(jscpNomeConta, c);

        // descrição conta contábil
        c.gridx = 0;
        c.gridy = 3;
        c.gridwidth = 1;
        this.mainPanel.add(lbl4, c);

        // descrição conta contábil
        c.gridx = 1;
        c.gridy = 3;
        c.gridwidth = 3;
        this.mainPanel.add(jscpDescricaoConta, c);

        // indicação conta
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = 1;
        this.mainPanel.add(lbl5, c);

        // indicação conta (sim ou não) e nível
        c.gridx = 1;
        // gridwidth is still 1 from lbl5, so the radio panel takes column 1 alone. That leaves
        // columns 2 and 3 of row 4 free for the level label and field.
        c.gridy = 4;

        // INSETS para o do painel interno
        Insets insSec = new Insets(0, 0, 0, 0);
        insSec.left = 0;
        insSec.bottom = 0;
        insSec.right = 5;
        insSec.top = 0;

        // GRID BAG CONSTRAINTS
        GridBagConstraints cSec = new GridBagConstraints();
        // cSec keeps the default RELATIVE gridx and gridy, so each component added with it lands
        // just to the right of the one before. This lines up a field, its list button and its
        // clear button in a single row. The right inset of 5 spaces them apart, and the same cSec
        // is shared by all five sub-panels.
        cSec.insets = insSec;
        this.pnlIndiConta.add(rdBtnIndiContaSim, cSec);
        this.pnlIndiConta.add(rdBtnIndiContaNao, cSec);
        this.mainPanel.add(pnlIndiConta, c);

        // nivel
        c.gridx = 2;
        // gridwidth is still 1 here, so the level label and field each fill a single column.
        c.gridy = 4;
        this.mainPanel.add(lbl6, c);

        // nível
        c.gridx = 3;
        c.gridy = 4;
        this.mainPanel.add(txtNrNivel, c);

        // conta superior
        c.gridx = 0;
        c.gridy = 5;
        this.mainPanel.add(lbl7, c);

        // conta superior
        c.gridx = 1;
        c.gridy = 5;
        // From here on each input row spans columns 1 to 3 inside its own sub-panel. The gridwidth
        // of 3 carries over until the bank row changes it.
        c.gridwidth = 3;
        this.pnlCntSuperior.add(txtCntSuperior, cSec);
        this.pnlCntSuperior.add(btnListCntSuperior, cSec);
        this.pnlCntSuperior.add(btnClearCntSuperior, cSec);
        this.mainPanel.add(this.pnlCntSuperior, c);

        // natureza saldo
        c.gridx = 0;
        c.gridy = 6;
        this.mainPanel.add(lbl8, c);

        // natureza saldo
        c.gridx = 1;
        c.gridy = 6;
        c.gridwidth = 3;
        // Only a display field and list button are added to this sub-panel, unlike the
        // parent-account and standard-list rows, which also get a clear button.
        this.pnlNatSaldo.add(txtNatSaldo, cSec);
        this.pnlNatSaldo.add(btnListNatSaldo, cSec);
        this.mainPanel.add(this.pnlNatSaldo, c);

        // Elenco de conta padrao
        c.gridx = 0;
        c.gridy = 7;
        this.mainPanel.add(lbl9, c);

        // Elenco de conta padrao
        c.gridx = 1;
        c.gridy = 7;
        c.gridwidth = 3;
        this.pnlEleContaPadrao.add(txtEleContaPadrao, cSec);
        this.pnlEleContaPadrao.add(btnListEleContaPadrao, cSec);
        this.pnlEleContaPadrao.add(btnClearEleContaPadrao, cSec);
        this.mainPanel.add(this.pnlEleContaPadrao, c);

        // Tipo de Conta Contabil
        c.gridx = 0;
        c.gridy = 8;
        this.mainPanel.add(lbl10, c);

        // Tipo de Conta Contabil
        c.gridx = 1;
        c.gridy = 8;
        c.gridwidth = 3;
        this.pnlTpCntContabil.add(txtTpCntContabil, cSec);
        this.pnlTpCntContabil.add(btnListTpCntContabil, cSec);
        this.mainPanel.add(this.pnlTpCntContabil, c);

        // Conta Bancária
        // Banco, Agência e N. Conta
        c.gridx = 0;
        c.gridy = 9;
        // The bank panel starts at column 0 and spans 5 columns. It therefore sits under both the
        // label column and the input columns, instead of being paired with a label.
        c.gridwidth = 5;
        this.mainPanel.add(this.getPnlCntBancaria(), c);

        return this.mainPanel;
    }

    // GETS DECLARATIONS
    private JPanel pnlCntBancaria = null;
    /**
     * Built on the first call and cached in pnlCntBancaria, so later calls return the same panel
     * without re-adding components. It lays out three label/field pairs in one row across columns
     * 0 to 5, using one constraints object whose anchor and insets are set once and carry over to
     * every cell.
     */
    private JPanel getPnlCntBancaria() {
        if (pnlCntBancaria == null) { 
            GridBagConstraints gridBagConstraints = new GridBagConstraints();  

            pnlCntBancaria = new JPanel();
            pnlCntBancaria.setLayout(new GridBagLayout());
            
            gridBagConstraints.gridx = 0; 
            gridBagConstraints.gridy = 0; 
            gridBagConstraints.gridwidth = 1; 
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);
            pnlCntBancaria.add(lbl11, gridBagConstraints); 
            
            gridBagConstraints.gridx = 1; 
            gridBagConstraints.gridy = 0;
            pnlCntBancaria.add(txtCodBanco, gridBagConstraints); 
            
            
            gridBagConstraints.gridx = 2; 
            gridBagConstraints.gridy = 0; 
            pnlCntBancaria.add(lbl12, gridBagConstraints); 
            
            gridBagConstraints.gridx = 3; 
            gridBagConstraints.gridy = 0; 
            pnlCntBancaria.add(txtCodAgenciaBancaria, gridBagConstraints);
            
            gridBagConstraints.gridx = 4; 
            gridBagConstraints.gridy = 0; 
            pnlCntBancaria.add(lbl13, gridBagConstraints); 
            
            gridBagConstraints.gridx = 5; 
            gridBagConstraints.gridy = 0; 
            pnlCntBancaria.add(txtCodContaBancaria, gridBagConstraints); 

            // The border title comes from a message key resolved by SwingUtils, not from literal
            // text.
            pnlCntBancaria.setBorder( SwingUtils.getDefaultTitledBorder( "PnlContaContabilCadastro.border.5" ));
        }
        return pnlCntBancaria;
    }

    /**
     * Creates the sub-panels, the radio group and the buttons. componentPosition later adds
     * components into these panels, and addEvents and componentRule call methods on them, so all
     * of them must exist first.
     */
    private void initializeOther() {
        this.pnlIndiConta = new JPanel(new GridBagLayout());

        this.pnlNatSaldo = new JPanel(new GridBagLayout());
        this.pnlEleContaPadrao = new JPanel(new GridBagLayout());
        this.pnlTpCntContabil = new JPanel(new GridBagLayout());
        this.pnlCntSuperior = new JPanel(new GridBagLayout());

        this.grpIndConta = new ButtonGroup();
        this.rdBtnIndiContaSim = new JRadioButton(MessagesApplication.getString("PnlContaContabilCadastro.radio.1"));
        this.rdBtnIndiContaNao = new JRadioButton(MessagesApplication.getString("PnlContaContabilCadastro.radio.2"));

        // LISTS
        this.btnListNatSaldo = new JButtonListSelection(
                super.getListRequiredActionListener("LIST_NATUREZA_SALDO",new int[]{200, 800}),
                MessagesApplication.getString("PnlContaContabilCadastro.list.1.0"),
                "LIST_NATUREZA_SALDO");

        // Each list button is given a listener from the superclass together with the same list
        // identifier string used for that listener. The per-list int arrays differ in length from
        // list to list.
        this.btnListEleContaPadrao = new JButtonListSelection(
                super.getListRequiredActionListener("LIST_ELENCO_CONTA_PADRAO",new int[]{80, 170, 320, 80, 350}),
                MessagesApplication.getString("PnlContaContabilCadastro.list.2.0"),
                "LIST_ELENCO_CONTA_PADRAO");

        this.btnListTpCntContabil =new JButtonListSelection(
                super.getListRequiredActionListener("LIST_TIPO_CONTA_CONTABIL",new int[]{200, 800}),
                MessagesApplication.getString("PnlContaContabilCadastro.list.3.0"),
                "LIST_TIPO_CONTA_CONTABIL");

        this.btnListCntSuperior = new JButtonListSelection(
                super.getListRequiredActionListener("LIST_CONTA_CONTABIL_PARENT",new int[]{50, 250, 350, 50, 100, 150, 50}),
                MessagesApplication.getString("PnlContaContabilCadastro.list.4.0"),
                "LIST_CONTA_CONTABIL_PARENT");

        // botões para limpar a seleção
        this.btnClearEleContaPadrao = SwingUtils.getDefaultIconOnlyJButton();
        this.btnClearEleContaPadrao.setIcon(SwingUtils.loadImageIcon("Delete16.gif"));
        this.btnClearEleContaPadrao.setToolTipText(MessagesApplication.getString("PnlContaContabilCadastro.tooltip.1"));

        this.btnClearCntSuperior = SwingUtils.getDefaultIconOnlyJButton();
        this.btnClearCntSuperior.setIcon(SwingUtils.loadImageIcon("Delete16.gif"));
        this.btnClearCntSuperior.setToolTipText(MessagesApplication.getString("PnlContaContabilCadastro.tooltip.2"));
    }

    /**
     * Only the text components are created here. The list-fed display fields are plain
     * JTextFields, because their content is filled from list selection rather than typed with
     * length or number limits.
     */
    private void initializeText() {
        //Code Conta Contábil
        this.txtCodConta = new JLengthTextField(50);
        this.txtCodConta.setPreferredSize( new Dimension(310, 20));

        // Nome da conta contábil
        jtxaNomeConta = new JLengthTextArea(100);
        jtxaNomeConta.setRows(2);
        jtxaNomeConta.setColumns(46);
        jtxaNomeConta.setEditable(true);
        jtxaNomeConta.setLineWrap(true);
        jtxaNomeConta.setText("");
        // The name area is laid out through this scroll pane, not directly. With line wrap on and
        // horizontal scrolling off, long text wraps within the fixed 46 columns. The vertical bar
        // is always shown, even when the two rows are not full.
        jscpNomeConta = new JScrollPane(
                jtxaNomeConta,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Descrição da conta contábil
        jtxaDescricaoConta = new JLengthTextArea(255);
        jtxaDescricaoConta.setRows(4);
        jtxaDescricaoConta.setColumns(46);
        jtxaDescricaoConta.setEditable(true);
        jtxaDescricaoConta.setLineWrap(true);
        jtxaDescricaoConta.setText("");
        // Works the same way as the name area but shows 4 rows.
        jscpDescricaoConta = new JScrollPane(
                jtxaDescricaoConta,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // OUTROS TEXT FIELDS
        this.txtNrNivel = new JNumberTextField(6,2);
        this.txtNrNivel.setPreferredSize( new Dimension(110, 20) );

        this.txtAnoCriacao = new JNumberTextField(6, 4);
        this.txtAnoCriacao.setPreferredSize(new Dimension(110, 20));

        this.txtCodBanco = new JNumberTextField(6, 4);
        this.txtCodBanco.setPreferredSize(new Dimension(110, 20));

        this.txtCodAgenciaBancaria = new JNumberTextField(6, 6);
        this.txtCodAgenciaBancaria.setPreferredSize(new Dimension(110, 20));

        this.txtCodContaBancaria = new JLengthTextField(10);
        this.txtCodContaBancaria.setPreferredSize(new Dimension(110, 20));

        this.txtNatSaldo = new JTextField();
        this.txtNatSaldo.setPreferredSize( new Dimension(310, 20));

        this.txtEleContaPadrao = new JTextField();
        this.txtEleContaPadrao.setPreferredSize(new Dimension(310, 20));

        this.txtTpCntContabil = new JTextField();
        this.txtTpCntContabil.setPreferredSize(new Dimension(310, 20));

        this.txtCntSuperior = new JTextField();
        this.txtCntSuperior.setPreferredSize(new Dimension(310, 20));
    }

    /**
     * The label texts are resolved from message keys. lbl11 to lbl13 go into the bank sub-panel,
     * and the rest go into the main grid.
     */
    private void initializeLabel() {
        lbl1 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.1"));
        lbl2 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.2"));
        lbl3 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.3"));
        lbl4 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.4"));
        lbl5 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.5"));
        lbl6 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.6"));
        lbl7 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.7"));
        lbl8 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.8"));
        lbl9 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.9"));
        lbl10 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.10"));
        lbl11 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.11"));
        lbl12 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.12"));
        lbl13 = new JLabel( MessagesApplication.getString("PnlContaContabilCadastro.label.13"));
    }

    /**
     * The order matters. componentRule and addEvents call methods on fields created by the three
     * initialize methods, and componentPosition adds all of them to panels. Moving any step
     * earlier would hit a null field and throw NullPointerException.
     */
    private void initialize() {
        initializeLabel();
        initializeText();
        initializeOther();
        componentRule();
        addEvents();
        // FINALLY POSITION EVERYTHING!
        this.add(this.getJScrollPanel(), null);
    }

    /**
     * Lazily created: componentPosition runs only on the first call. A second run would replace
     * mainPanel and add the same components into the sub-panels again.
     */
    private JScrollPane getJScrollPanel() {
        if (scrollPanel == null){
            scrollPanel = new JScrollPane(
                    this.componentPosition(),
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }

    /**
     * Constructor *
     */
    public PnlCadContaContabilView(FrmGeneric frame) {
        // The field initializers such as "= null" run after super(frame) returns and before
        // initialize(). The components assigned in initialize() are therefore not overwritten. The
        // superclass is also fully built before initializeOther calls its
        // getListRequiredActionListener.
        super(frame);
        initialize();
    }

    // Obtém a competência atual
    private long competenciaAtual = 0L;

    private JPanel mainPanel = null;
    private JPanel cadPanel = null;  //  @jve:decl-index=0:visual-constraint="23,42"
    private JPanel pnlIndiConta = null;
    private JPanel pnlNatSaldo = null;
    private JPanel pnlEleContaPadrao = null;
    private JPanel pnlTpCntContabil = null;
    private JPanel pnlCntSuperior = null;

    private JLabel lbl1 = null;
    private JLabel lbl2 = null;
    private JLabel lbl3 = null;
    private JLabel lbl4 = null;
    private JLabel lbl5 = null;
    private JLabel lbl6 = null;
    private JLabel lbl7 = null;
    private JLabel lbl8 = null;
    private JLabel lbl9 = null;
    private JLabel lbl10 = null;
    // BANCÁRIA
    private JLabel lbl11 = null;
    private JLabel lbl12 = null;
    private JLabel lbl13 = null;

    //text input
    private JTextField txtNrNivel = null;  //  @jve:decl-index=0:visual-constraint="207,365"
    private JTextField txtAnoCriacao = null;  // @jve:decl-index=0:visual-constraint="207,176"
    private JLengthTextField txtCodConta = null;  // @jve:decl-index=0:visual-constraint="207,200"
    /**
     * Public as well as exposed through getTxaNomeConta, so code outside the class hierarchy can
     * reach this text area directly.
     */
    public JTextArea jtxaNomeConta = null;   //  @jve:decl-index=0:
    private JScrollPane jscpNomeConta = null;  //  @jve:decl-index=0:visual-constraint="368,229"
    /**
     * Public in the same way as the name area, and also returned by getTxaDescricaoConta.
     */
    public JTextArea jtxaDescricaoConta = null;  //  @jve:decl-index=0:
    private JScrollPane jscpDescricaoConta = null;  //  @jve:decl-index=0:visual-constraint="230,415"

    private JTextField txtCodBanco = null;  //  @jve:decl-index=0:visual-constraint="207,733"
    private JTextField txtCodAgenciaBancaria = null;  //  @jve:decl-index=0:visual-constraint="207,757"
    private JTextField txtCodContaBancaria = null;  //  @jve:decl-index=0:visual-constraint="207,780"

    //other components
    private JTextField txtNatSaldo = null;  //  @jve:decl-index=0:	visual-constraint="207,287"
    private JTextField txtEleContaPadrao = null;  //  @jve:decl-index=0:	visual-constraint="231,311"
    private JTextField txtTpCntContabil = null;  //  @jve:decl-index=0:	visual-constraint="207,311"
    private JTextField txtCntSuperior = null;  //  @jve:decl-index=0:	visual-constraint="207,237"

    /**
     * Created in initializeOther. componentRule later adds both radio buttons to it, and
     * subclasses can reach it through getGrpIndConta.
     */
    private ButtonGroup grpIndConta = null;  //  @jve:decl-index=0:visual-constraint="426,542"
    private JRadioButton rdBtnIndiContaSim = null;  // @jve:decl-index=0:visual-constraint="207,542"
    private JRadioButton rdBtnIndiContaNao = null;  // @jve:decl-index=0:visual-constraint="204,562"

    private JButtonListSelection btnListNatSaldo = null;
    private JButtonListSelection btnListEleContaPadrao = null;  // @jve:decl-index=0:
    private JButtonListSelection btnListTpCntContabil = null;
    private JButtonListSelection btnListCntSuperior = null;
    private JButton btnClearEleContaPadrao = null;
    private JButton btnClearCntSuperior = null;

    /**
     * Stays null until getJScrollPanel first runs, which happens at the end of initialize.
     */
    private JScrollPane scrollPanel = null;
    
    @Override
    public void postInitialize() {
    }
}
