/*
 * Swing form for creating, changing and removing an AtualizacaoCargoGrupoReferenciaNivel record.
 * The constructor picks the starting objects from the parameter table, and loadPnlInner and
 * postInitialize build and fill the PnlCadCargoGrupoReferenciaNivel panel. actionPerformed routes
 * each button command. Saves and deletions place the record in the parameter table and then call
 * the inherited executeAction. The returned record is cached in the fields and sent to the cargo
 * list screen when the form was opened with a cargo, or to the update list screen otherwise.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAtualizacaoCargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.atualizarGrupoReferenciaNivel.FrmAtualizarGrupoReferenciaNivelPri;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.cargo.FrmCargoPri;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Clase principal para a manutenção da classe AtualizacaoCargoGrupoReferenciaNivel
 *
 */
public class FrmCadCargoGrupoReferenciaNivel extends FrmGeneric {

	/**
	 * Update type id read from the parameters in the constructor and handed to the panel in
	 * postInitialize.
	 */
	long idTipoAtualizacao = 0;
	
	/**
	 * True once a saved record is being edited: set from the parameters in loadPnlInner, set after
	 * a successful insert, and cleared by the new-record command.
	 */
	boolean isAlteracao;

	/**
	 * Decides which list screen receives inserts, updates and removals; it is true only when a
	 * cargo was passed directly in the parameters.
	 */
	boolean isFrmCargoPri;

	AtualizacaoCargoGrupoReferenciaNivel atualizacaoCargoGrupoReferenciaNivel = null;
	
	CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel = null;  
	
	Cargo cargo = null;

	/**
	 * Construtor da classe
	 * 
	 * @param parametros
	 *            Contem os parâmetros
	 * 
	 * @param title
	 *            Titulo da janela
	 */
	public FrmCadCargoGrupoReferenciaNivel(Hashtable parametros, String title) {
		super(parametros, title, "FrmCadCargoGrupoReferenciaNivel");
		// The idTipoAtualizacao parameter must be present, because unboxing a missing entry throws
		// NullPointerException.
		idTipoAtualizacao = (Long)this.parameters.get("idTipoAtualizacao");
		
		this.isFrmCargoPri = false;
		// The branches run in priority order: cargo, then the group record, then the update
		// record. Each later branch derives the cargo from the nested object. If none is present,
		// all three fields stay null.
		if (this.parameters.get("cargo")!=null){
			this.cargo = (Cargo)this.parameters.get("cargo");
			this.cargoGrupoReferenciaNivel = null;
			this.atualizacaoCargoGrupoReferenciaNivel = null;
			this.isFrmCargoPri = true;
		}else if (this.parameters.get("cargoGrupoReferenciaNivel")!=null){
			cargoGrupoReferenciaNivel = (CargoGrupoReferenciaNivel)this.parameters.get("cargoGrupoReferenciaNivel");
			this.cargo = cargoGrupoReferenciaNivel.getCargo();
			this.atualizacaoCargoGrupoReferenciaNivel = null;
		}else if (this.parameters.get("atualizacaoCargoGrupoReferenciaNivel")!=null){
			atualizacaoCargoGrupoReferenciaNivel = (AtualizacaoCargoGrupoReferenciaNivel)this.parameters.get("atualizacaoCargoGrupoReferenciaNivel");
			cargoGrupoReferenciaNivel = atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel();
			this.cargo = cargoGrupoReferenciaNivel.getCargo();
		}
	}

	public void postInitialize() {
		// Publishes the panel's competência date as a parameter, then passes the type id, then
		// fills the panel from the cached objects; a null update record gives the panel nothing
		// saved to show.
		this.addParameter("dataCompetencia",((PnlCadCargoGrupoReferenciaNivel) pnlInner).getDataCompetencia());
		((PnlCadCargoGrupoReferenciaNivel) pnlInner).setIdTipoAtualizacao(idTipoAtualizacao);
		
		((PnlCadCargoGrupoReferenciaNivel) pnlInner).formataAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel, cargoGrupoReferenciaNivel, cargo);
	}
	
	public void loadAdditionalButtons(){
		// Adds the button whose INC_TEXTO_JURIDICO command is handled at the end of
		// actionPerformed.
		super.includeButton("FrmCadCargoGrupoReferenciaNivel.1",
                "","INC_TEXTO_JURIDICO","Inclui Novo Texto Jurídico",  'C',false );
	}

		protected PnlInner loadPnlInner() {
			// Edit mode depends only on whether an existing update record was passed in, whatever
			// the cargo or group parameters hold.
			if (this.parameters.get("atualizacaoCargoGrupoReferenciaNivel") == null){
				isAlteracao = false;
				}else{
				isAlteracao = true;
			}
			
			return new PnlCadCargoGrupoReferenciaNivel(this,isAlteracao);
}
		
		@SuppressWarnings("unchecked")
		public void actionPerformed(java.awt.event.ActionEvent e) {
			String actionCmd = e.getActionCommand();
			// Each branch compares the command string exactly, and any command that matches none
			// of them does nothing.
			if (actionCmd.equals("INCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL")) {
				try{
				// The panel's current record must be in the parameter table before executeAction,
				// which is what the save reads.
				super.addParameter("atualizacaoCargoGrupoReferenciaNivel",((PnlCadCargoGrupoReferenciaNivel) pnlInner).getAtualizacaoCargoGrupoReferenciaNivel());
				// The cached record, group and cargo are replaced by the saved result, so later
				// change, delete and cancel commands work on the persisted version.
				atualizacaoCargoGrupoReferenciaNivel = ((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) super.executeAction(e)).getAtualizacaoCargoGrupoReferenciaNivel();
				cargoGrupoReferenciaNivel = atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel();
				cargo = cargoGrupoReferenciaNivel.getCargo();
				isAlteracao = true;
				
				// After the inherited include handling, the panel receives the new ids and its
				// search button is disabled, so a second save updates this record instead of
				// inserting another.
				super.buttIncluirClicked();
				((PnlCadCargoGrupoReferenciaNivel) pnlInner).setIdAtualizacaoCargoGrupo(atualizacaoCargoGrupoReferenciaNivel.getId());
				((PnlCadCargoGrupoReferenciaNivel) pnlInner).setIdCargoGrupo(atualizacaoCargoGrupoReferenciaNivel.getCargoGrupoReferenciaNivel().getId());
				((PnlCadCargoGrupoReferenciaNivel) pnlInner).getJbtnPesqGrupoReferenciaNivel().setEnabled(false);
					
					if (isFrmCargoPri){
						try{
							FrmCargoPri frmCargoPri =(FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
							frmCargoPri.insertObjTableGrupo(atualizacaoCargoGrupoReferenciaNivel);
						}catch(FrameNotFoundException e3){
							// A missing list screen is only logged; the record has already been
							// saved by this point.
							e3.printStackTrace();;
						}
					}else{
						// In the update list flow, the "new" action is disabled after each insert,
						// change or removal.
						super.setNovaEnable(false);
						try{
							FrmAtualizarGrupoReferenciaNivelPri frmAtualizacaoCargoGrupoReferenciaNivelPri = 
								(FrmAtualizarGrupoReferenciaNivelPri)super.getFrameFromDesktop("FrmAtualizarGrupoReferenciaNivelPri");
							frmAtualizacaoCargoGrupoReferenciaNivelPri.insertObjTableAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
						}catch(FrameNotFoundException e3){
							e3.printStackTrace();;
						}
					}
				} catch(SfingeValidateException e1){
					// Validation errors show a dialog and move focus to the field tied to the
					// error code; screen errors below only move focus.
					super.showErrorDialog(e1.getErrorCode());
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
				} catch (SfingeScreenException e2){
					e2.fillInStackTrace();
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());				}
			} else {
				if (actionCmd.equals("ALTERAR_CARGO_GRUPO_REFERENCIA_NIVEL")) {
					try{
						super.addParameter("atualizacaoCargoGrupoReferenciaNivel",((PnlCadCargoGrupoReferenciaNivel) pnlInner).getAtualizacaoCargoGrupoReferenciaNivel());
						// Unlike the insert branch, only the update record is refreshed here; the
						// cached group and cargo are left as they were.
						atualizacaoCargoGrupoReferenciaNivel = ((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) super.executeAction(e)).getAtualizacaoCargoGrupoReferenciaNivel();
						super.buttAlterarClicked();
						
						if (isFrmCargoPri){
							try{
								FrmCargoPri frmCargoPri =(FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
								frmCargoPri.updateObjTableGrupo(atualizacaoCargoGrupoReferenciaNivel);
							}catch(FrameNotFoundException e3){
								e3.printStackTrace();;
							}
						}else{
							super.setNovaEnable(false);
							try{
								FrmAtualizarGrupoReferenciaNivelPri frmAtualizacaoCargoGrupoReferenciaNivelPri= 
									(FrmAtualizarGrupoReferenciaNivelPri)super.getFrameFromDesktop("FrmAtualizarGrupoReferenciaNivelPri");
								frmAtualizacaoCargoGrupoReferenciaNivelPri.updateObjTableAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
							}catch(FrameNotFoundException e3){
								e3.printStackTrace();;
							}
						}
					} catch(SfingeValidateException e1){
						super.showErrorDialog(e1.getErrorCode());
						((PnlCadCargoGrupoReferenciaNivel) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
					} catch (SfingeScreenException e2){
						e2.fillInStackTrace();
						((PnlCadCargoGrupoReferenciaNivel) pnlInner).pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());				
					}					
				}else if (actionCmd.equals("EXCLUIR_CARGO_GRUPO_REFERENCIA_NIVEL")) {
					try{
						// Deletion sends the cached record, not the panel's fields, so it removes
						// what was last loaded or saved.
						super.addParameter("atualizacaoCargoGrupoReferenciaNivel",atualizacaoCargoGrupoReferenciaNivel);
						atualizacaoCargoGrupoReferenciaNivel = ((RetornoOKAtualizacaoCargoGrupoReferenciaNivel) super.executeAction(e)).getAtualizacaoCargoGrupoReferenciaNivel();
						super.buttRemoverClicked();
						if (isFrmCargoPri){
							try{
								FrmCargoPri frmCargoPri =(FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
								frmCargoPri.removerTableCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
							}catch(FrameNotFoundException e3){
								e3.printStackTrace();;
							}
						}else{
							super.setNovaEnable(false);
							try{
								FrmAtualizarGrupoReferenciaNivelPri frmAtualizacaoCargoGrupoReferenciaNivelPri = 
									(FrmAtualizarGrupoReferenciaNivelPri)super.getFrameFromDesktop("FrmAtualizarGrupoReferenciaNivelPri");
								frmAtualizacaoCargoGrupoReferenciaNivelPri.removeObjTableAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
								// Both list screens are updated inside one try, so if the first
								// screen is not found the cargo screen is not updated either.
								FrmCargoPri frmCargoPri =(FrmCargoPri)super.getFrameFromDesktop("FrmCargoPri");
								frmCargoPri.removerTableCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel);
							}catch(FrameNotFoundException e3){
								e3.printStackTrace();;
							}
						}
						((PnlCadCargoGrupoReferenciaNivel) pnlInner).clearFields();
						((PnlCadCargoGrupoReferenciaNivel) pnlInner).getJbtnPesqGrupoReferenciaNivel().setEnabled(true);
					} catch (SfingeScreenException e2){
						e2.fillInStackTrace();
						((PnlCadCargoGrupoReferenciaNivel) pnlInner).pocisionaFocusPosErro(e2.getSfingeException().getErrorCode());
					}
				}else if (actionCmd.equals("NOVO_CARGO_GRUPO_REFERENCIA_NIVEL")) {
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).getJbtnPesqGrupoReferenciaNivel().setEnabled(true);
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).setIdAtualizacaoCargoGrupo(0);
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).setIdCargoGrupo(0);
					super.buttNovaClicked();
					this.cargoGrupoReferenciaNivel = null;
					this.atualizacaoCargoGrupoReferenciaNivel = null;
					// The cargo stays cached, so a new record and a later cancel still refer to
					// the same cargo.
					this.isAlteracao = false;
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).clearFields();
				}else if (actionCmd.equals("CANCELAR_CARGO_GRUPO_REFERENCIA_NIVEL")) {
					super.buttCancelarClicked();
					((PnlCadCargoGrupoReferenciaNivel) pnlInner).formataAtualizacaoCargoGrupoReferenciaNivel(atualizacaoCargoGrupoReferenciaNivel, cargoGrupoReferenciaNivel, cargo);
				}else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
					Hashtable param = new Hashtable();
					// strTela names this screen to the legal text form opened next.
					param.put("strTela","FrmCadCargoGrupoReferenciaNivel");
	
					super.changeFrame(new FrmCadTextoJuridico(param),true);
				}
			}
		}
}
