/*
 * Form that includes, alters and removes a TempoServico record. The record may stand alone or
 * belong to a pension, retirement or retirement-change record opened from another frame.
 * loadPnlInner reads the records passed in the parameters, picks the panel constructor and notes
 * which kind of frame called. postInitialize disables editing when the record's competence is not
 * the released one. actionPerformed sends the panel's record through executeAction, puts a clone
 * of the returned record back into the panel, and then updates the tempo-servico table of the
 * calling frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.tempoServico;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKTempoServico;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.alteracaoAposentadoria.FrmAlteracaoAposentadoriaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria.FrmAposentadoriaPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao.FrmPensaoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadTempoServico extends FrmGeneric {

	private TempoServico tempoServico;
	private PensaoMorte pensaoMorte;
	private Aposentadoria aposentadoria;
	private AlteracaoAposentadoria alteracaoAposentadoria;
	/**
	 * Set only in loadPnlInner, and compared in actionPerformed against the same three literals,
	 * to choose which open frame gets the result.
	 */
	private String strChamador;

	public FrmCadTempoServico() {
		super("CAD_TEMPO_SERVICO");
	}

	public FrmCadTempoServico(Hashtable parameters) {
		super(parameters, "CAD_TEMPO_SERVICO");
	}


	public void postInitialize() {
		try {
			// The competence date is published before the null check, so a new record with no
			// TempoServico also gets it.
			super.addParameter("dataCompetencia", ((PnlCadTempoServico)pnlInner).getDataCompetencia());

			// A new record has no competence to compare, so all buttons keep their state.
			if (tempoServico == null){
				return;
			}
			int competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
			// For example, if the released competence is 202 and the record's is 201, then
			// Alterar, Incluir, Remover and Cancelar are disabled, but Nova stays enabled.
			if (competenciaAtual != tempoServico.getCompetencia()){
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			}
		} catch (SfingeValidateException e) {
			e.printStackTrace();
			super.showErrorDialog(1303L);
			desabilitaTodosBotoes();
		}
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// All four values may be absent from parameters, which leaves the fields null.
		tempoServico = (TempoServico) parameters.get("TempoServico");
		pensaoMorte = (PensaoMorte) parameters.get("PensaoMorte");
		aposentadoria = (Aposentadoria) parameters.get("Aposentadoria");
		alteracaoAposentadoria = (AlteracaoAposentadoria) parameters.get("AlteracaoAposentadoria");

		// These checks run in order, so when several owner records are given the last non-null one
		// wins: alteracaoAposentadoria, then aposentadoria, then pensaoMorte.
		if (pensaoMorte != null)
			setStrChamador("pensaoMorte");
		if (aposentadoria != null)
			setStrChamador("aposentadoria");
		if (alteracaoAposentadoria != null)
			setStrChamador("alteracaoAposentadoria");

		// An existing record opens the edit panel with its owners. With no owner at all the panel
		// starts blank. Otherwise it starts a new record tied to the owner.
		if (tempoServico != null)
			return new PnlCadTempoServico(this, tempoServico, pensaoMorte,aposentadoria,alteracaoAposentadoria);

		if (pensaoMorte == null &&
			aposentadoria == null &&
			alteracaoAposentadoria == null)
			return new PnlCadTempoServico(this);
		else
			return new PnlCadTempoServico(this, pensaoMorte, aposentadoria,alteracaoAposentadoria);
	}

	public void actionPerformed(ActionEvent e) {
		FrmPensaoPri frmPensaoPri;
		FrmAposentadoriaPri frmAposentadoriaPri;
		FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri;

        String actionCmd = e.getActionCommand();
        if (actionCmd.equals("INCLUIR_TEMPO_SERVICO")) {
            try {
				// The panel's current record is placed under "tempoServico" before executeAction,
				// which reads it from the parameters.
				super.addParameter("tempoServico",  ((PnlCadTempoServico)pnlInner).getTempoServico());
				// The result of executeAction is cast to RetornoOKTempoServico, so any other
				// result type throws ClassCastException.
				TempoServico retorno = ((RetornoOKTempoServico) super.executeAction(e)).getTempoServico();
				((PnlCadTempoServico)pnlInner).setAlteracao(true);
				((PnlCadTempoServico)pnlInner).setTempoServico((TempoServico) retorno.clone());
				// Only after this step is the panel in alteration mode with the saved clone, and
				// focus then goes to the origin field.
				super.buttIncluirClicked();
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();

				// CAPTURA A REFERENCIA DO FORMULARIO E...
				if (getStrChamador() == "pensaoMorte"){ // RETORNA AO FRAME INICIAL
					try {
						// If the calling frame is no longer on the desktop, the exception is only
						// printed; the save is already done and the panel keeps the new record.
						frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
				    	frmPensaoPri.insereObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "aposentadoria"){
					try {
						frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
				    	frmAposentadoriaPri.insereObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "alteracaoAposentadoria"){
					try {
						frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
				    	frmAlteracaoAposentadoriaPri.insereObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
            }catch (SfingeValidateException e1){
            	// The error code drives both the dialog and which field setFocusErro focuses,
            	// after the buttons are reset.
            	super.showErrorDialog(e1.getErrorCode());
            	super.resetButtons();
            	((PnlCadTempoServico)pnlInner).setFocusErro(e1.getErrorCode());
			}catch (SfingeScreenException e2){
				// Screen errors are printed, the buttons are reset and focus returns to the origin
				// field without a dialog.
				e2.printStackTrace();
				super.resetButtons();
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
			}
        }else if (actionCmd.equals("ALTERAR_TEMPO_SERVICO")) {
            try {
				super.addParameter("tempoServico",  ((PnlCadTempoServico)pnlInner).getTempoServico());
				TempoServico retorno = ((RetornoOKTempoServico) super.executeAction(e)).getTempoServico();
				// Here the button state changes before the clone goes into the panel; in the
				// include path the clone is set first.
				super.buttAlterarClicked();
				((PnlCadTempoServico)pnlInner).setTempoServico((TempoServico) retorno.clone());
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();

				if (getStrChamador() == "pensaoMorte"){ //RETORNA AO FRAME INICIAL
					try {
						frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
				    	frmPensaoPri.alteraObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "aposentadoria"){
					try {
						frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
				    	frmAposentadoriaPri.alteraObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "alteracaoAposentadoria"){
					try {
						frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
				    	frmAlteracaoAposentadoriaPri.alteraObjTableTempoServico(retorno);
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
            }catch (SfingeValidateException e1){
            	super.showErrorDialog(e1.getErrorCode());
            	super.resetButtons();
            	((PnlCadTempoServico)pnlInner).setFocusErro(e1.getErrorCode());
			}catch (SfingeScreenException e2){
				e2.printStackTrace();
				super.resetButtons();
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
			}
        }else if (actionCmd.equals("EXCLUIR_TEMPO_SERVICO")) {
            try {
				super.addParameter("tempoServico",  ((PnlCadTempoServico)pnlInner).getTempoServico());
				// After removal the panel still holds a clone of the returned record while its
				// fields are cleared.
				TempoServico retorno = ((RetornoOKTempoServico) super.executeAction(e)).getTempoServico();
				((PnlCadTempoServico)pnlInner).setTempoServico((TempoServico) retorno.clone());
    			((PnlCadTempoServico)pnlInner).clearFields();
    			((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
            	// removeObjTableTempoServico takes no argument, so each caller frame decides which
            	// row to drop.
            	super.buttRemoverClicked();

            	if (getStrChamador() == "pensaoMorte"){ //RETORNA AO FRAME INICIAL
					try {
						frmPensaoPri = (FrmPensaoPri) super.getFrameFromDesktop("FrmPensaoPri");
				    	frmPensaoPri.removeObjTableTempoServico();
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "aposentadoria"){
					try {
						frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
				    	frmAposentadoriaPri.removeObjTableTempoServico();
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
				else if (getStrChamador() == "alteracaoAposentadoria"){
					try {
						frmAlteracaoAposentadoriaPri = (FrmAlteracaoAposentadoriaPri) super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
				    	frmAlteracaoAposentadoriaPri.removeObjTableTempoServico();
					} catch (FrameNotFoundException e3) {
				    	e3.printStackTrace();
					}
				}
			}catch (SfingeScreenException e1){
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
				e1.printStackTrace();
			}catch (SfingeValidateException e2){
				// A validation error on removal shows its code and refocuses the origin field, but
				// does not call resetButtons.
				super.showErrorDialog(e2.getErrorCode());
    			((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
			}
        }else if (actionCmd.equals("NOVO")) {
				((PnlCadTempoServico)pnlInner).clearFields();
				((PnlCadTempoServico)pnlInner).setAlteracao(false);
				((PnlCadTempoServico)pnlInner).setTempoServico(null);
				((PnlCadTempoServico)pnlInner).getDadPensaoMorte(pensaoMorte, aposentadoria,alteracaoAposentadoria);
				// Before this call the panel was emptied, left alteration mode and dropped its
				// record, then reloaded the owner data from the three owner fields kept since
				// loadPnlInner.
				super.buttNovaClicked();
				((PnlCadTempoServico)pnlInner).getJbtnOrigemTempoServico().getComponent(0).requestFocus();
        }else if (actionCmd.equals("CANCELA")) {
				((PnlCadTempoServico)pnlInner).carregaDados();
				// The panel reloads its data first, and then the button state is restored.
				super.buttCancelarClicked();
        }
	}

	/**
	 * Acts on the PnlGeneric buttons and includes Nova, which the competence check in
	 * postInitialize leaves enabled.
	 */
	private void desabilitaTodosBotoes(){
		super.getPnlGeneric().setIncluirEnable(false);
		super.getPnlGeneric().setAlterarEnable(false);
		super.getPnlGeneric().setRemoverEnable(false);
		super.getPnlGeneric().setNovaEnable(false);
		super.getPnlGeneric().setCancelarEnable(false);
	}


	public PensaoMorte getPensaoMorte() {
		return pensaoMorte;
	}



	public TempoServico getTempoServico() {
		return tempoServico;
	}

	public String getStrChamador() {
		return strChamador;
	}

	public void setStrChamador(String strChamador) {
		this.strChamador = strChamador;
	}

}
