/*
 * Provides the Swing form for entering or editing a disbursement linked to an empenho payment: the
 * user picks an accounting account from a list, types a value and, when the account has a conta
 * corrente type, fills conta corrente data handled by FacedeManipuladorPnlContasCorrentes. The
 * PagamentoEmpenho constructor opens an empty form; the DesembolsoPlanoUnico constructor opens
 * edit mode and loads the stored values through carregarDados. Both read the released competência,
 * create the facade and build the layout, in that order. List results come back through
 * recieveObjectFromTable and deselectObjectFromTable keyed by the list name, and other keys go to
 * the facade. The contaContabil field is the selection state that validateField checks and
 * getDesembolso copies into a freshly built bean.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.desembolso;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DesembolsoPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FacedeManipuladorPnlContasCorrentes;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.PnlCadBaseContasCorrentesPUView;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class PnlCadDesembolsoPU2009 extends PnlCadBaseContasCorrentesPUView
        implements IPnlCadDesembolsoPU {
     
    private PagamentoEmpenho pagamentoEmpenho;

    private DesembolsoPlanoUnico desembolso;

    private JPanel pnlDesembolso;

    private JPanel pnlCadastro;

    private JScrollPane paneContent;

    private JTextField jtxtCodigoContaContabil;

    private JNumberTextField jtxtValorDesembolso;

    private boolean isAlteracao;

    private JButtonListSelection btnListContaContabil;

    private JPanel pnlContaContabil;

    private JTextField jtxtContaContabil;

    private ContaContabilPlanoUnico contaContabil;
    
    private FacedeManipuladorPnlContasCorrentes facedePnlContasCorrentes;
    
    /**
     * Number of the released competência, read once at construction; it is passed to the facade
     * and used whenever a new account is picked.
     */
    private int competencia;
    

    public PnlCadDesembolsoPU2009(FrmGeneric frmGeneric,
            PagamentoEmpenho pagamentoEmpenho) {
    	
        super(frmGeneric);
        this.pagamentoEmpenho = pagamentoEmpenho;
        // Read only after super(frmGeneric), because getCompetenciaLiberada is inherited from the
        // base panel.
        this.competencia = getCompetenciaLiberada().getNumeroCompetencia();
        // The facade must exist before initialize, which calls
        // facedePnlContasCorrentes.visibleComponents and would otherwise fail.
        facedePnlContasCorrentes = new FacedeManipuladorPnlContasCorrentes(this, competencia);
        this.setAlteracao(false);
        this.initialize();
    }

    public PnlCadDesembolsoPU2009(FrmGeneric frmGeneric,
            DesembolsoPlanoUnico desembolso) {
        super(frmGeneric);
        this.desembolso = desembolso;
        this.pagamentoEmpenho = desembolso.getPagamentoEmpenho();
        // Presetting the account lets validateField and getDesembolso succeed in edit mode without
        // the user picking the account again.
        this.contaContabil = desembolso.getContaContabilPlanoUnico();
        this.competencia = getCompetenciaLiberada().getNumeroCompetencia();
        facedePnlContasCorrentes = new FacedeManipuladorPnlContasCorrentes(this,competencia);
        
        this.setAlteracao(true);
        this.initialize();
        // Runs after initialize so the text fields and the conta corrente panel it fills are
        // already built.
        this.carregarDados();
    }

    /**
     * In edit mode it copies the account name, formatted code and currency-formatted value into
     * the fields, and loads conta corrente data only for accounts that have a conta corrente type.
     * In new mode it only clears the form.
     */
    public void carregarDados() {

        if (this.isAlteracao) {
            getJtxtContaContabil().setText(
                    this.desembolso.getContaContabilPlanoUnico()
                            .getNomeConta());
            getJtxtCodigoContaContabil().setText(
                    this.desembolso.getContaContabilPlanoUnico()
                            .getCodigoFormatado());
            getJtxtValorDesembolso().setText(
            		Util.formataCurrency(this.desembolso
                            .getValorDesembolso()));
                                    
            if (this.contaContabil.getTipoContaCorrente() != null) {
            	
            	// Uses the competência stored on the desembolso, not the currently released one,
            	// so the conta corrente code matches the period of the saved record.
            	this.setContacontabil(desembolso.getContaContabilPlanoUnico(), desembolso.getCompetencia());
            	
                try {
                	facedePnlContasCorrentes.setContaCorrente(desembolso.getContaCorrente());
				} catch (SfingeApplicationException e) {
					 // A failed load is shown as an error dialog using the exception's error code,
					 // and the form stays open.
					 super.showErrorDialog(e.getErrorCode());
				}
            }
            
            // In edit mode the conta corrente block is locked whether or not the account has a
            // type; clearFields is what enables it again.
            facedePnlContasCorrentes.setEnabled(false);
        } else {
            this.clearFields();
        }

    }

    /**
     * Inicializa os componentes do painel.
     */
    private void initialize() {
    	// The base labels, texts and component rules are set up before the scroll pane is added,
    	// and visibleComponents then shows or hides the conta corrente inputs for the current
    	// state.
    	super.initializeLabel();
		super.initializeText();
        super.componentRule();

        this.add(this.getPaneContent());
        this.facedePnlContasCorrentes.visibleComponents();
    }

    /**
     * Only calls super: it builds no components and no facade, so the methods that use
     * facedePnlContasCorrentes need one of the other two constructors.
     */
    public PnlCadDesembolsoPU2009(FrmGeneric frmGeneric) {
        super(frmGeneric);
		 
    }

    public void postInitialize() {
		// Publishes the last day of the released competência as a year-month-day string under the
		// parameter name dataCompetencia.
		super.addParameter("dataCompetencia", new SimpleDateFormat("yyyy-MM-dd").format(super.getCompetenciaLiberada().getFinalCompetencia()));
    }
    
    public GenericPnlInit getPnlInnerInit() {
        /*
         * Construtor Inicia Informando botoes a seres exibidos de acordo com as
         * permissoes do usuário Botao Novo * Botao Incluir * Botao Alterar *
         * Botao Cancelar * Botao Excluir
         */
        return new GenericPnlInit("INCLUIR_DESEMBOLSO_PU",
                "ALTERAR_DESEMBOLSO_PU", "EXCLUIR_DESEMBOLSO_PU",
                "CANCELAR_DESEMBOLSO", "NOVO_DESEMBOLSO", this.isAlteracao);
    }

    public boolean isAlteracao() {
        return this.isAlteracao;
    }

    /*
     * C O M P O N E N T E S
     */

    private JScrollPane getPaneContent() {
        // Like the other component getters, it builds the component on first call and returns the
        // same instance afterwards.
        if (this.paneContent == null) {
            this.paneContent = new JScrollPane(this.getPnlDesembolso(),
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        return this.paneContent;
    }

    private JPanel getPnlDesembolso() {
        if (this.pnlDesembolso == null) {
            this.pnlDesembolso = new JPanel();
            this.pnlDesembolso.setLayout(new GridBagLayout());
            this.pnlDesembolso.add(this.getPnlCadastro()

            );

        }
        return this.pnlDesembolso;
    }

    private JPanel getPnlCadastro() {
        if (this.pnlCadastro == null) {
            JLabel jlblElencoContaPadrao = new JLabel(MessagesApplication
                    .getString("PnlCadDesembolso.4"));
            JLabel jlblContaContabil = new JLabel(MessagesApplication
                    .getString("PnlCadDesembolso.1"));
            JLabel jlblCodigoContaContabil = new JLabel(MessagesApplication
                    .getString("PnlCadDesembolso.2"));
            JLabel jlblValorDesembolso = new JLabel(MessagesApplication
                    .getString("PnlCadDesembolso.3"));

            // This one constraints object is changed and reused for each add, which works because
            // GridBagLayout keeps a copy of the constraints at each add call.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            GridBagConstraints constraintsContaContabil = new GridBagConstraints();
            this.pnlCadastro = new JPanel();
            this.pnlContaContabil = new JPanel();

            this.pnlCadastro.setLayout(new GridBagLayout());
            this.pnlContaContabil.setLayout(new GridBagLayout());

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 5, 5, 5);
            this.pnlCadastro.add(jlblElencoContaPadrao, gridBagConstraints);
            

            // Row 0, column 1 holds pnlContaContabil. Inside it, the name field and list button
            // use default constraints, so they sit side by side in the next free cells.
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            this.pnlContaContabil.add(this.getJtxtContaContabil(),
                    constraintsContaContabil);

            this.pnlContaContabil.add(this.getBtnListContaContabil(),
                    constraintsContaContabil);

            this.pnlCadastro.add(this.pnlContaContabil, gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 5, 5, 5);
            this.pnlCadastro.add(jlblCodigoContaContabil, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            this.pnlCadastro.add(this.getJtxtCodigoContaContabil(),
                    gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.insets = new Insets(0, 5, 5, 5);
            this.pnlCadastro.add(jlblValorDesembolso, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 2;
            gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
            this.pnlCadastro.add(this.getJtxtValorDesembolso(),
                    gridBagConstraints);

            
            // Moves to row 3 for the conta corrente block supplied by the base class, keeping the
            // west anchor and the 5-pixel insets set last.
            gridBagConstraints.gridy++;
  			super.setPnlContasCorrentes(pnlCadastro, gridBagConstraints);
        }
        

        return this.pnlCadastro;
    }

    public JTextField getJtxtCodigoContaContabil() {
        if (this.jtxtCodigoContaContabil == null) {
            this.jtxtCodigoContaContabil = new JTextField();
            this.jtxtCodigoContaContabil.setPreferredSize(new Dimension(150,
                    20));
            // Read-only: the code is only filled from the selected account, never typed.
            this.jtxtCodigoContaContabil.setEditable(false);
            this.jtxtCodigoContaContabil.setBackground(Color.white);
            this.jtxtCodigoContaContabil.setForeground(new Color(102, 102, 102));
            this.jtxtCodigoContaContabil.setText("");
        }
        return this.jtxtCodigoContaContabil;
    }

    public JNumberTextField getJtxtValorDesembolso() {
        if (this.jtxtValorDesembolso == null) {
            this.jtxtValorDesembolso = new JNumberTextField(4);
            this.jtxtValorDesembolso.setEnabled(true);
            this.jtxtValorDesembolso.setPreferredSize(new Dimension(150, 20));
            this.jtxtValorDesembolso.setText("");
        }
        return this.jtxtValorDesembolso;
    }

    public JButtonListSelection getBtnListContaContabil() {
        if (this.btnListContaContabil == null) {
            // The key given to the listener is the same string that recieveObjectFromTable and
            // deselectObjectFromTable compare against to route the selected account back to this
            // panel.
            this.btnListContaContabil = new JButtonListSelection(
                    super.getListRequiredActionListener(
                            "LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU",
                            new int[] {80, 320, 200, 20}
                            ),
                    MessagesApplication
                            .getString("PnlContaContabilCadastro.list.4.0"),
                    "LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU");

        }
        return this.btnListContaContabil;
    }

    protected JTextField getJtxtContaContabil() {
        if (this.jtxtContaContabil == null) {
            this.jtxtContaContabil = new JTextField();
            this.jtxtContaContabil.setPreferredSize(new Dimension(310, 20));
            this.jtxtContaContabil.setEditable(false);
            this.jtxtContaContabil.setBackground(Color.white);
            this.jtxtContaContabil.setForeground(new Color(102, 102, 102));
        }
        return this.jtxtContaContabil;
    }

    /**
     * Only the list button follows the flag; the value field keeps its state, and the facade just
     * refreshes which conta corrente inputs are visible.
     */
    public void enableComponents(boolean enable) {
        getBtnListContaContabil().setEnabled(enable);
        facedePnlContasCorrentes.visibleComponents();
    }

    public void editableComponents(boolean enable) {
    }

    /**
     * contaContabil is not reset here, so validateField still accepts the last picked account
     * after a clear. The facade is enabled again at the end, which undoes the lock set by
     * carregarDados in edit mode.
     */
    public void clearFields() {
        getJtxtContaContabil().setText("");
        getJtxtCodigoContaContabil().setText("");
        getJtxtValorDesembolso().setText("");
        facedePnlContasCorrentes.clearFields();
        clearPanelFields();
        facedePnlContasCorrentes.setEnabled(true);        
    }

    /**
     * A null account is ignored and the previous selection stays. Otherwise the facade gets the
     * account's conta corrente type and the given competência before its inputs are shown again.
     */
    private void setContacontabil(ContaContabilPlanoUnico contacontabil,
            int competenciaLcto) {
        if (contacontabil != null) {
            contaContabil = contacontabil;            
            
            facedePnlContasCorrentes.setCodContaCorrente(contacontabil.getTipoContaCorrente(),competenciaLcto);
            facedePnlContasCorrentes.visibleComponents();
            
        }
    }

    /**
     * Valida campos obrigatorios
     */
    public boolean validateField() throws SfingeValidateException {

        // Checks run in order, so a missing account is reported before an empty value, and the
        // facade validates conta corrente data only after both pass.
        if (contaContabil == null)
            throw new SfingeValidateException(20220);
        if (getJtxtValorDesembolso().getText().equalsIgnoreCase(""))
            throw new SfingeValidateException(51264);
        
        facedePnlContasCorrentes.validateField();        

        return true;
    }

    public void setDesembolso(DesembolsoPlanoUnico desembolso) {
        this.desembolso = desembolso;
        // Clearing the desembolso also drops the selected account, so validateField fails until a
        // new account is picked.
        if (this.desembolso == null) {
            this.contaContabil = null;
        }
    }

    public void setAlteracao(boolean isAlteracao) {
        this.isAlteracao = isAlteracao;
    }

    /**
     * @return Returns the pagamentoEmpenho.
     */
    public PagamentoEmpenho getPagamentoEmpenho() {
        return this.pagamentoEmpenho;
    }

    /**
     * @param pagamentoEmpenho
     *            The pagamentoEmpenho to set.
     */
    public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
        this.pagamentoEmpenho = pagamentoEmpenho;
    }

    public DesembolsoPlanoUnico getDesembolso() throws SfingeValidateException {

        // Each call returns a new bean built from the current form state, and nothing is written
        // back to the loaded desembolso.
        DesembolsoPlanoUnico desembolso = new DesembolsoPlanoUnico();

        if (this.isAlteracao) {
            // In edit mode the loaded identifier is carried over so the bean refers to the
            // existing record.
            desembolso.setIdentificador(this.desembolso.getIdentificador());
            desembolso.setPagamentoEmpenho(this.desembolso
                    .getPagamentoEmpenho());
        }
        // This runs in both modes and replaces any payment set above with the panel's own
        // pagamentoEmpenho field.
        desembolso.setPagamentoEmpenho(pagamentoEmpenho);
        desembolso.setContaContabilPlanoUnico(this.contaContabil);

        try{
            desembolso.setValorDesembolso(this.getJtxtValorDesembolso()
            		.getNumber().doubleValue());
        }catch (Exception e) {
            // If the number cannot be read, the value is set to 0 instead of raising an exception.
            desembolso.setValorDesembolso(0);            
        }
        
        // Uses the competência released now, not the one stored on a loaded desembolso.
        desembolso.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        
        // Requires a selected account: with contaContabil null this line throws, so validateField
        // should pass first.
        if (this.contaContabil.getTipoContaCorrente() != null) {
        	desembolso.setContaCorrente(facedePnlContasCorrentes.getContaCorrente());
        }

        return desembolso;
    }

    public void pocisionaFocusPosErro(long codigoErro) {
        // Only error code 51263 moves focus, to the account list button; any other code leaves the
        // focus where it is.
        if (codigoErro == 51263) {
            getBtnListContaContabil().requestFocus();

        }
    }

    public void pocisionaFocusInicial() {

    }

    public void deselectObjectFromTable(String nextFocus) {
        // Deselecting the account clears the account and both of its text fields but leaves the
        // facade's conta corrente state as it is.
        if (nextFocus.equals("LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU")) {
            this.contaContabil = null;
            getJtxtCodigoContaContabil().setText("");
            getJtxtContaContabil().setText("");

        } else {
        	facedePnlContasCorrentes.deselectObjectFromTable(nextFocus);
        }

    }

    public void recieveObjectFromTable(IListTableObject object, String nextFocus) {
        if (nextFocus.equals("LIST_CONTA_CONTABIL_TIPO_DESEMBOLSO_PU")) {

            // The cast expects the account list to return ContaContabilPlanoUnico objects for this
            // key.
            this.contaContabil = (ContaContabilPlanoUnico) object;
            getJtxtCodigoContaContabil().setText(
                    this.contaContabil.getCodigoFormatado());
            getJtxtContaContabil().setText(this.contaContabil.getNomeConta());
            // Moving the caret to position 0 makes a long account name show from its beginning.
            getJtxtContaContabil().select(0, 0);
            		
            // An account without a tipo de conta corrente clears the facade, so conta corrente
            // settings from an account picked before do not remain.
            if (this.contaContabil.getTipoContaCorrente() != null) {
                // The facade is set up with the released competência, not the competência of any
                // loaded desembolso.
                setContacontabil(contaContabil, competencia);
            } else {
                facedePnlContasCorrentes.clearFields();
                setContacontabil(contaContabil, competencia);
            }

        } else {
        	// Any other list key belongs to the conta corrente inputs and is handled entirely by
        	// the facade.
        	facedePnlContasCorrentes.recieveObjectFromTable(object, nextFocus);
        }
    }
    
}
