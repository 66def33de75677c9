/*
 * Form panel that edits one QuadroVagas: its cargo name, the quantity fixed by law and the number
 * of occupied vacancies. The Cargo constructor creates a new entity, the QuadroVagas constructor
 * edits the given one in change mode, and the plain constructor leaves it null and adds no form.
 * postInitialize stores the released competence number, which getQuadroVagas writes into the
 * entity and validarCompetencia compares against. For temporary hiring, enableComponents,
 * editableComponents and clearFields leave the occupied-vacancies field alone, and the
 * fixed-by-law field is kept read-only.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCadQuadroVagas extends PnlInner {

    private static final long serialVersionUID = 1L;

    private JTextField txtNomeCargo = null;

    private JButtonListSelection cargoSelectionBtns;

    private JNumberTextField txtQuantidadeFixadaLei = null;

    private JNumberTextField txtQuantidadeVagasOcupadas = null;

    /**
     * Entity under edit, held for the panel's lifetime; many methods dereference it without a null
     * check.
     */
    private QuadroVagas quadroVagas = null;

    /**
     * Released competence number, set in postInitialize and zero until then.
     */
    private int numCompetencia;
    
    /**
     * True only when built from an existing QuadroVagas; it selects change mode in
     * configureFormForEditionOrNot and validarCompetencia.
     */
    private boolean isAlteracao = false;

    public PnlCadQuadroVagas(FrmGeneric frmGeneric) {
        super(frmGeneric);
    }

    /**
     * Construtor para inclusão a partir de um cargo
     * @param frmGeneric
     * @param cargo
     */
    public PnlCadQuadroVagas(FrmGeneric frmGeneric, Cargo cargo) {
        super(frmGeneric);
        this.quadroVagas = new QuadroVagas();
        this.quadroVagas.setCargo(cargo);
        add(getForm());
    }
    
    /**
     * Construtor para alteração
     * @param frmGeneric
     * @param quadroVagas
     */
    public PnlCadQuadroVagas(FrmGeneric frmGeneric, QuadroVagas quadroVagas) {
        super(frmGeneric);
        this.quadroVagas = quadroVagas;
        add(getForm());
        // Set after the form is built, so getForm runs in inclusion state; it must be true before
        // the fields are filled from the entity.
        this.isAlteracao = true;
        configureFormForEditionOrNot();
    }

    public void postInitialize() {
        this.numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    public void enableComponents(boolean enable) {
        this.txtQuantidadeFixadaLei.setEnabled(enable);
        if( !this.quadroVagas.isContratacaoTemporaria() )
        	this.txtQuantidadeVagasOcupadas.setEnabled(enable);
    }

    public void editableComponents(boolean editable) {
        this.txtQuantidadeFixadaLei.setEditable(editable);
        if( !this.quadroVagas.isContratacaoTemporaria() )
        	this.txtQuantidadeVagasOcupadas.setEditable(editable);        
    }

    public void clearFields() {
        this.getTxtQuantidadeFixadaLei().setText("");
        this.getTxtNomeCargo().setText("");
        if( !this.quadroVagas.isContratacaoTemporaria() )
        	this.getTxtQuantidadeVagasOcupadas().setText("");           
    }

    /**
     * Takes the cargo picked from the cargo search list, and ignores other commands. Editability
     * of the fixed-by-law field is recomputed once the new cargo is set.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        if (command == "LIST_CARGO_VAGAS_NAO_CADASTRADAS") {
            Cargo cargo = (Cargo) listTableObject;
            quadroVagas.setCargo(cargo);
            validateTxtQuantidadeFixadaLei();
            txtNomeCargo.setText(cargo.getNomeCargo());
        }
    }
    
    /**
     * Clearing the selection leaves the entity without a cargo.
     */
    public void deselectObjectFromTable(String command) {
        quadroVagas.setCargo(null);
        this.txtNomeCargo.setText("");
    }

    /**
     * Enables the inputs and tells the framework which command each standard button fires; the
     * fourth command is empty.
     */
    public GenericPnlInit getPnlInnerInit() {
        enableComponents(true);
        return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_QUADRO_VAGAS", "ALTERAR_QUADRO_VAGAS", "REMOVER_QUADRO_VAGAS", "", "CANCELAR_QUADRO_VAGAS", "NOVO_QUADRO_VAGAS", false);
    }

    /**
     * Used at construction and on cancel. In change mode it copies the entity into the fields,
     * loading the fixed-by-law number only when the cargo type code differs from 4. Otherwise it
     * clears the inputs and restores only the cargo name.
     */
    public void configureFormForEditionOrNot() {
        if (isAlteracao) {
            this.getTxtNomeCargo().setText(this.quadroVagas.getCargo().getNomeCargo());
            this.getTxtQuantidadeVagasOcupadas().setNumber(new Integer(this.quadroVagas.getQuantidadeVagasOcupadas()));
            if( this.quadroVagas.getCargo().getTipoCargo().getCodigoTipoCargo() != 4L )
            	this.getTxtQuantidadeFixadaLei().setNumber( this.quadroVagas.getQuantidadeFixadaLei() );
        }
        else {
        	clearFields();
        	this.getTxtNomeCargo().setText(this.quadroVagas.getCargo().getNomeCargo());
        }
    }

    /**
     * Chooses among three button states. An existing entry whose competence differs from the
     * released one becomes read-only with only New enabled; for example, released 5 against stored
     * 4. An existing entry in the current competence allows change and remove, and a new entry
     * allows only include. It depends on postInitialize having set numCompetencia.
     */
    public void validarCompetencia() {
        if (isAlteracao && this.quadroVagas != null && this.numCompetencia != this.quadroVagas.getCompetencia()) {
        	super.setAlterarEnable(false);
            super.setIncluirEnable(false);
            super.setRemoverEnable(false);
            super.setNovaEnable(true);
            this.getTxtNomeCargo().setEditable(false);
            this.getTxtQuantidadeVagasOcupadas().setEditable(false);
            if( !this.quadroVagas.isContratacaoTemporaria() )
            	this.getTxtQuantidadeFixadaLei().setEditable(false);
        }
        else if (isAlteracao) {
        	super.setAlterarEnable(true);
            super.setIncluirEnable(false);
            super.setRemoverEnable(true);
        }
        else {
        	super.setAlterarEnable(false);
        	super.setIncluirEnable(true);
        	super.setRemoverEnable(false);
        }
    }

    /**
     * Of the two codes handled here, each marks its field's label as an error and moves focus to
     * that input; any other code changes nothing.
     */
    public void setFieldError(long codError) {
        if (codError == 51434L) {
            setLabelError(this.getLblQuantidadeFixadaLei());
            this.getTxtQuantidadeFixadaLei().requestFocus();
        }
        else if (codError == 51435L) {
            setLabelError(this.getLblQuantidadeVagasOcupadas());
            this.getTxtQuantidadeVagasOcupadas().requestFocus();
        }
    }

    /**
     * Copies the competence, the logged unit and both numbers into the held entity, then validates
     * it; the same instance is returned.
     */
    public QuadroVagas getQuadroVagas() throws SfingeValidateException, Exception {
        this.quadroVagas.setCompetencia(this.numCompetencia);
        this.quadroVagas.setIdentificadorUnidadeGestora(super.getUnidadeGestoraIdentificadorLogado());
        try{
            // If reading this number throws any exception, the quantity is set to null.
            this.quadroVagas.setQuantidadeFixadaLei( new Integer( this.getTxtQuantidadeFixadaLei().getNumber().intValue() ) ); 
        }
        catch(Exception e){
            this.quadroVagas.setQuantidadeFixadaLei( null );
        }
        try{
            // An unparsable occupied count becomes 0; only ParseException is caught here, unlike
            // the field above.
            this.quadroVagas.setQuantidadeVagasOcupadas(this.getTxtQuantidadeVagasOcupadas().getNumber().intValue());
        }
        catch(ParseException pe){
            this.quadroVagas.setQuantidadeVagasOcupadas( 0 );
        }
        // If validate throws, the error labels are left as they were and the frame marks the
        // failing field.
        this.quadroVagas.validate();
        clearFieldError();
        return this.quadroVagas;
    }

    public void enableCargoSelectionBtns() {
        this.cargoSelectionBtns.setEnabled(true);
    }

    public void makeFieldsEditable() {
        this.getTxtQuantidadeFixadaLei().setEditable(true);
        this.getTxtQuantidadeVagasOcupadas().setEditable(true);
        this.getTxtNomeCargo().setEditable(true);
    }
    
    /**
     * Lays out three grid rows: the cargo name with its search buttons, then the fixed-by-law
     * quantity, then the occupied vacancies. Labels sit right-aligned in column 0 and inputs
     * left-aligned in column 1. Without an entity that has a cargo, it returns an empty panel. The
     * fixed-by-law field starts read-only and becomes editable unless the entry is temporary
     * hiring.
     */
    private JPanel getForm() {    	
        int linha = 0;
        JPanel mainPanel = new JPanel();
        
        if( this.quadroVagas != null && this.quadroVagas.getCargo() != null ){
            mainPanel.setLayout( new GridBagLayout() );
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.insets = new Insets( 2, 2, 2, 2 );
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            mainPanel.add( new JLabel( MessagesApplication.getString("PnlQuadroVagas04") ),gridBagConstraints );        
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            mainPanel.add(getTxtNomeCargo(),gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // The search buttons exist only once this runs, so cargoSelectionBtns stays null when
            // the form is empty.
            initCargoSelectionBtns();
            mainPanel.add( this.cargoSelectionBtns, gridBagConstraints );
            gridBagConstraints.gridx = 0;
            linha++;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            mainPanel.add( getLblQuantidadeFixadaLei(), gridBagConstraints );
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            mainPanel.add( getTxtQuantidadeFixadaLei(), gridBagConstraints );
            getTxtQuantidadeFixadaLei().setEditable(false);
            gridBagConstraints.gridx = 0;
            linha++;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.EAST;        
            mainPanel.add( getLblQuantidadeVagasOcupadas(), gridBagConstraints );
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            mainPanel.add( getTxtQuantidadeVagasOcupadas(), gridBagConstraints );
            validateTxtQuantidadeFixadaLei();
        }
        return mainPanel;
    }
    
    private void initCargoSelectionBtns(){
        // Starts disabled until the New command enables it; its command string is the one
        // recieveObjectFromTable checks.
        this.cargoSelectionBtns = new JButtonListSelection(super.getListRequiredActionListener(), "Pesquisa Cargo", "LIST_CARGO_VAGAS_NAO_CADASTRADAS");
        this.cargoSelectionBtns.setEnabled( false );
    }
    
    private JLabel getLblQuantidadeFixadaLei(){
        // Builds a new label on every call rather than reusing one.
        JLabel label = new JLabel(MessagesApplication.getString("PnlQuadroVagas02"));
        super.setRequiredLabel(label, true);
        return label;                
    }
    
    private JNumberTextField getTxtQuantidadeFixadaLei(){        
        // Created on first use and reused afterwards.
        if (txtQuantidadeFixadaLei == null) {
            txtQuantidadeFixadaLei = new JNumberTextField(5, 8);
            txtQuantidadeFixadaLei.setColumns( 8 );
        }
        return txtQuantidadeFixadaLei;
    }
    
    private JLabel getLblQuantidadeVagasOcupadas(){
        JLabel label = new JLabel(MessagesApplication.getString("PnlQuadroVagas03"));
        super.setRequiredLabel(label, true);
        return label;    
    }
    
    private JNumberTextField getTxtQuantidadeVagasOcupadas() {
        if (txtQuantidadeVagasOcupadas == null) {
            txtQuantidadeVagasOcupadas = new JNumberTextField(5, 8);
            txtQuantidadeVagasOcupadas.setColumns( 8 );
        }
        return txtQuantidadeVagasOcupadas;
    }

    private void validateTxtQuantidadeFixadaLei(){
        if( !this.quadroVagas.isContratacaoTemporaria() ){
        	this.getTxtQuantidadeFixadaLei().setEditable(true);
        }
        else{    	
        	this.getTxtQuantidadeFixadaLei().setEditable(false);
        }
    }
    
    private JTextField getTxtNomeCargo() {
        // Disabled for direct typing and sized to the cargo name's length; the first call needs an
        // entity with a cargo.
        if (txtNomeCargo == null) {
            txtNomeCargo = new JTextField();
            txtNomeCargo.setEnabled(false);
            txtNomeCargo.setColumns( this.quadroVagas.getCargo().getNomeCargo().length() );
            txtNomeCargo.setText( this.quadroVagas.getCargo().getNomeCargo().toUpperCase() );
        }
        return txtNomeCargo;
    }
    
    private void clearFieldError(){  
        // Resets at most one label from red to black, checking the fixed-by-law label first.
        if( this.getLblQuantidadeFixadaLei().getForeground() == Color.RED){
            this.getLblQuantidadeFixadaLei().setForeground(Color.BLACK);
        }
        else if( this.getLblQuantidadeVagasOcupadas().getForeground() == Color.RED ){
            this.getLblQuantidadeVagasOcupadas().setForeground(Color.BLACK);
        }
    }
}
