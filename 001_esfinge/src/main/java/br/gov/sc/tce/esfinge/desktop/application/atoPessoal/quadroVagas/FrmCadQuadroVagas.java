/*
 * Frame that creates, changes and removes one QuadroVagas entry through a PnlCadQuadroVagas panel,
 * reacting to that panel's button commands. For include and change, it reads the entity from the
 * panel and passes it as the "quadroVagas" parameter to executeAction. It then takes the saved
 * entity from the RetornoOKQuadroVagas result, warns if occupied vacancies exceed the legal
 * quantity, refreshes the FrmQuadroVagasPri list frame and updates the buttons. On a validation
 * failure it shows the error code and marks the matching field; any other failure is only printed.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKQuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadQuadroVagas extends FrmGeneric {
    
    private static final long serialVersionUID = 1L;

    public FrmCadQuadroVagas(Hashtable parametros, String titulo) {
        super(parametros, titulo, "FrmCadQuadroVagas");
    }

    /**
     * Lets the panel set the include, change and remove buttons from its edit mode and competence
     * once the frame is initialized.
     */
    public void postInitialize() {
        ((PnlCadQuadroVagas)pnlInner).validarCompetencia();
    }

    public void loadAdditionalButtons() {
    }

    public void actionPerformed(ActionEvent e) {
        
        if(e.getActionCommand().equals("INCLUIR_QUADRO_VAGAS")){
                try {
                    // The panel's getQuadroVagas validates the entity and can throw
                    // SfingeValidateException, in which case no action runs.
                    super.addParameter("quadroVagas",((PnlCadQuadroVagas)pnlInner).getQuadroVagas() );
                    QuadroVagas quadroVagas = ((RetornoOKQuadroVagas)super.executeAction(e)).getQuadroVagas();
                    
                    // This check runs only after executeAction has returned, so it can warn but
                    // does not stop the save.
                    validateFields(quadroVagas);
                    
                    ((FrmQuadroVagasPri)super.getFrameFromDesktop("FrmQuadroVagasPri")).updateObjTableQuadroVagas(quadroVagas);
                    super.buttIncluirClicked();
                } catch (SfingeValidateException e1) {
                    // The same error code picks the dialog message and tells the panel which field
                    // label to mark.
                    super.showErrorDialog(e1.getErrorCode());
                    ((PnlCadQuadroVagas)pnlInner).setFieldError(e1.getErrorCode());                
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            
        }else if(e.getActionCommand().equals("ALTERAR_QUADRO_VAGAS")){
                try {                    
                    super.addParameter("quadroVagas",((PnlCadQuadroVagas)pnlInner).getQuadroVagas() );
                    QuadroVagas quadroVagas = ((RetornoOKQuadroVagas)super.executeAction(e)).getQuadroVagas();
                    
                    validateFields(quadroVagas);
                    
                    ((FrmQuadroVagasPri)super.getFrameFromDesktop("FrmQuadroVagasPri")).updateObjTableQuadroVagas(quadroVagas);
                    super.buttAlterarClicked();
                } catch (SfingeValidateException e1) {
                    super.showErrorDialog(e1.getErrorCode());
                    ((PnlCadQuadroVagas)pnlInner).setFieldError(e1.getErrorCode());
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        else if(e.getActionCommand().equals("REMOVER_QUADRO_VAGAS")){
                try {
                    super.addParameter("quadroVagas",((PnlCadQuadroVagas)pnlInner).getQuadroVagas() );
                    // The removal result is not read; the list frame then drops the selected row
                    // or reloads, and the form is cleared.
                    super.executeAction(e) ;
                    ((FrmQuadroVagasPri)super.getFrameFromDesktop("FrmQuadroVagasPri")).removerObjTableQuadroVagas();
                    ((PnlCadQuadroVagas)pnlInner).clearFields();
                    super.buttRemoverClicked();
                }  
                catch (SfingeValidateException e1) {
                    super.showErrorDialog(e1.getErrorCode());
                    ((PnlCadQuadroVagas)pnlInner).setFieldError(e1.getErrorCode());                
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        else if(e.getActionCommand().equals("CANCELAR_QUADRO_VAGAS")){
                ((PnlCadQuadroVagas)pnlInner).configureFormForEditionOrNot();
        }
        else if(e.getActionCommand().equals("NOVO_QUADRO_VAGAS")){
                ((PnlCadQuadroVagas)pnlInner).clearFields();
                ((PnlCadQuadroVagas)pnlInner).enableCargoSelectionBtns();
                ((PnlCadQuadroVagas)pnlInner).makeFieldsEditable();
                super.buttNovaClicked();
        }
    }

    /**
     * Picks the panel constructor from the frame parameters: "cargo" opens an inclusion form for
     * that cargo, "quadroVagas" opens change mode, and with neither the panel gets no form;
     * "cargo" wins when both are present.
     */
    protected PnlInner loadPnlInner() {
        if(parameters.get("cargo") != null){
            return new PnlCadQuadroVagas(this,(Cargo)parameters.get("cargo"));
        }
        else if(parameters.get("quadroVagas") != null){
            return new PnlCadQuadroVagas(this,(QuadroVagas)parameters.get("quadroVagas"));
        }
        else{
            return new PnlCadQuadroVagas(this);
        }
    }
    
    /**
     * Applies only to non-temporary hiring: for example, 12 occupied against 10 fixed shows
     * message 51436. The fixed quantity must be non-null here, because intValue is called on it.
     */
    private void validateFields(QuadroVagas quadroVagas){
        if( !quadroVagas.isContratacaoTemporaria() ){
            if( quadroVagas.getQuantidadeVagasOcupadas() > quadroVagas.getQuantidadeFixadaLei().intValue() )
            	super.showMessage(51436L);
        }
    }

}
