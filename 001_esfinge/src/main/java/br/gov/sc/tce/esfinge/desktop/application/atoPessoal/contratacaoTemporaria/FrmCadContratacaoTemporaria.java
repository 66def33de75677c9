/*
 * Runs the desktop form that inserts, updates and removes a temporary hiring record (Contratacao)
 * together with the AtoPessoal record it wraps. The form opens in edit mode when a "Contratacao"
 * entry is present in the parameters, and in insert mode otherwise. postInitialize copies that
 * record into the panel through carregaDados and makes the form read-only when the record belongs
 * to a different competence than the released one. actionPerformed dispatches the toolbar
 * commands: it builds a fresh record from the panel with getContratacaoGravacao and getAtoPessoal,
 * runs the framework action, and then mirrors the change into the list frame
 * FrmContratacaoTemporariaPri when that frame is open. The fields alteracao and contratacao hold
 * the saved record between commands.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.contratacaoTemporaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Contratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKContratacao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoAtoPessoal;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JTextField;

public class FrmCadContratacaoTemporaria extends FrmGeneric {

	private static final long serialVersionUID = 1L;
	/**
	 * True while the form shows a record that has already been saved; CANCELAR_CONTRATACAO uses it
	 * to choose between reloading that record and clearing the panel.
	 */
	private boolean  alteracao = false;
	/**
	 * Last saved record. Its ids are copied into every record built for saving, so an update or
	 * removal targets the same row; null in insert mode.
	 */
	private Contratacao contratacao = null;
	/**
	 * Cached by getCompetenciaAtual, which refreshes it from the framework on each call.
	 */
	private ICompetencia competenciaAtual = null;
	/**
	 * Typed reference to the inner panel, assigned in postInitialize; carregaDados and the builder
	 * methods dereference it, so they must not run before that assignment.
	 */
	private PnlCadContratacaoTemporaria pnlPrincipal = null;
	
	/**
	 * The "Contratacao" entry of the parameters, when present, is the record to edit.
	 */
	public FrmCadContratacaoTemporaria(Hashtable paramters) {
		super(paramters, "CADASTRO_CONTRATACAO_TEMPORARIA", "FrmCadContratacaoTemporaria");
	}
	
	public void loadAdditionalButtons() {
		
	}

	/**
	 * Chooses the mode from the same parameter that postInitialize reads later, so the panel and
	 * the form agree on insert or edit.
	 */
	protected PnlInner loadPnlInner() {
		this.alteracao = parameters.get("Contratacao") == null ? false : true;
		return new PnlCadContratacaoTemporaria(this, (Contratacao) parameters.get("Contratacao"), this.alteracao);
	}
	
	public void postInitialize(){
		this.contratacao = (Contratacao) parameters.get("Contratacao");
// Grabs the panel created by loadPnlInner so the later steps can reach its widgets directly.
this.pnlPrincipal = (PnlCadContratacaoTemporaria)super.getPnlInner();
		
		competenciaAtual = getCompetenciaAtual();

		if (this.contratacao != null){
		 
			carregaDados();
			
			//verifica se o ato foi gerado na competencia atual
			if(competenciaAtual.getNumeroCompetencia() != this.contratacao.getAtoPessoal().getCompetencia()){
				// A record from another competence stays visible but frozen: every toolbar action
				// and every input is disabled, so nothing can be saved against the current
				// competence.
				setIncluirEnable(false);
				setAlterarEnable(false);
				setRemoverEnable(false);
				setCancelarEnable(false);
				pnlPrincipal.getJtxtCargo().setEditable(false);
				pnlPrincipal.getJbtnListGrupo().setEnabled(false);
				pnlPrincipal.getJtxtNumAto().setEnabled(false);
				pnlPrincipal.getPnlDtIniVigencia().setEnabled(false);
				pnlPrincipal.getPnlDtPublicacao().setEnabled(false);
				pnlPrincipal.getJtxtResultadoDoConcurso().setEditable(false);
				pnlPrincipal.getJtxtEdital().setEditable(false);
				pnlPrincipal.getJtxtTipoEdital().setEditable(false);
				pnlPrincipal.getJtxtDescLotacao().setEditable(false);
				pnlPrincipal.getJtxtNumCartTrabalho().setEditable(false);
				pnlPrincipal.getJtxtSerieCartTrabalho().setEditable(false);
				pnlPrincipal.getJtxtDescricaoFundamentoLegal().setEditable(false);
				pnlPrincipal.getJtxtVencimento().setEditable(false);
				pnlPrincipal.getJbtnPesqConcurso().setEnabled(false);
				pnlPrincipal.getJbtnListCargo().setEnabled(false);
				pnlPrincipal.getPnlDtContrato().setEnabled(false);
				pnlPrincipal.getPnlDtFimContrato().setEnabled(false);
				pnlPrincipal.getPnlDtIniVigencia().setEnabled(false);
				pnlPrincipal.getJtxtDescLotacao().setEditable(false);
				
				// Panels for 2009 onward carry the extra legal-text, health, asset and
				// accumulation inputs, and those are locked as well.
				if (pnlPrincipal.isMaiorIgual2009()){
					
					pnlPrincipal.getJtxtTipoTextoJuridico().setEditable(false);
					pnlPrincipal.getJtxtTipoEsfera().setEditable(false);
					pnlPrincipal.getPnlDatadoAto().setEnabled(false);
					pnlPrincipal.getPnlDataLaudoSaude().setEnabled(false);
					pnlPrincipal.getPnlDataDeclaracaoBens().setEnabled(false);
					pnlPrincipal.getJtxtDescricaoHabilitacaoEscolaridade().setEditable(false);
					pnlPrincipal.getJtxtNomeCargoAcumulado().setEditable(false);
					pnlPrincipal.getJtxtDescricaoCargaHoraria().setEditable(false);
					pnlPrincipal.getJtxtQuantidadeCargaHoraria().setEditable(false);
					
					pnlPrincipal.getJrdbAptidaoS().setEnabled(false);
					pnlPrincipal.getJrdbAptidaoN().setEnabled(false);
					pnlPrincipal.getJrdbQuitacaoEleitoralS().setEnabled(false);
					pnlPrincipal.getJrdbQuitacaoEleitoralN().setEnabled(false);
					pnlPrincipal.getJrdbAcumulacaoCargoS().setEnabled(false);
					pnlPrincipal.getJrdbAcumulacaoCargoN().setEnabled(false);
					pnlPrincipal.getJbtnTipoTextoJuridico().setEnabled(false);
					pnlPrincipal.getJbtnTipoEsfera().setEnabled(false);
					
				}else{
					
					// Older panels show the previous-post fields, and here they are blanked and
					// the date panel's inner text field is emptied directly, so no stale values
					// stay visible.
					pnlPrincipal.getJtxtDescCargoAnt().setText("");
					((JTextField) pnlPrincipal.getPnlDtDesligCargoAnt().getComponent(0)).setText("");
					pnlPrincipal.getPnlDtDesligCargoAnt().setEnabled(false);
					
				}
				
				// Only panels for 2011 onward have the internal-control opinion input.
				if (pnlPrincipal.isMaiorIgual2011()){
					pnlPrincipal.getPnlParecerControleInterno().setEnabled(false);
				}
			}
		}
	}

	/**
	 * Each command reads the panel and then calls the framework action. Validation failures show
	 * the error dialog and move focus to the offending field. Screen failures move focus to the
	 * new-servant option. A list frame that is not open is only logged.
	 */
	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();
		// Local variable that shadows the field; each branch copies it to the field once the
		// action has succeeded.
		Contratacao contratacao = null;
		
		if(actionCmd.equals("INCLUIR_CONTRATACAO")){
			try{
				((PnlCadContratacaoTemporaria)pnlInner).validateFields();
				super.addParameter("contratacao", getContratacaoGravacao());
				// The insert result carries the stored record, ids included, and keeping it lets a
				// later update or removal point at the row just created.
				RetornoOKContratacao retorno = (RetornoOKContratacao) super.executeAction(e);
				contratacao = retorno.getContratacao();
				alteracao = true;
				// After a successful insert the servant choice is locked, because the record is
				// now tied to that servant.
				super.buttIncluirClicked();
				((PnlCadContratacaoTemporaria)pnlInner).getJtxtNumAto().setEnabled(false);
				((PnlCadContratacaoTemporaria)pnlInner).getJbtnNovoServidor().setVisible(false);
				((PnlCadContratacaoTemporaria)pnlInner).getJbtnListServidor().setVisible(false);
				((PnlCadContratacaoTemporaria)pnlInner).getJrdbNovoServidor().setEnabled(false);
				((PnlCadContratacaoTemporaria)pnlInner).getJrdbSelServidor().setEnabled(false);
				((PnlCadContratacaoTemporaria)pnlInner).getJbtnListCargo().getComponent(0).requestFocus();
				// Assigned only after the action succeeded, so a failed insert leaves the previous
				// state untouched.
				this.contratacao = contratacao;
				try {
					// The list frame is optional; when it is open it receives the new row, and
					// when it is closed the insert still stands.
					FrmContratacaoTemporariaPri frmContratacao = (FrmContratacaoTemporariaPri)super.getFrameFromDesktop("FrmContratacaoTemporariaPri");
					frmContratacao.insertObjTableContratacao(contratacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			}catch (SfingeValidateException e1) {
				// The error code drives both the message text and which field receives focus.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadContratacaoTemporaria)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e2) {
				// The exception is discarded apart from refilling its stack trace; the user just
				// gets focus back on the form.
				e2.fillInStackTrace();
				((PnlCadContratacaoTemporaria)pnlInner).getJrdbNovoServidor().requestFocus();
			}
		}else if(actionCmd.equals("ALTERAR_CONTRATACAO")){
			try{
				((PnlCadContratacaoTemporaria)pnlInner).validateFields();
				// Built once and reused, so the object sent to the action is the same one stored
				// and pushed to the list frame.
				contratacao = getContratacaoGravacao();
				super.addParameter("contratacao", contratacao);
				super.executeAction(e);
				// Only the framework's update-button handler runs here; alteracao is already true
				// from the load or the insert.
				super.buttAlterarClicked();
				((PnlCadContratacaoTemporaria)pnlInner).getJbtnListCargo().getComponent(0).requestFocus();
				this.contratacao = contratacao;
				try {
					FrmContratacaoTemporariaPri frmContratacao = (FrmContratacaoTemporariaPri)super.getFrameFromDesktop("FrmContratacaoTemporariaPri");
					frmContratacao.updateObjTableContratacao(this.contratacao);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				// Message code 5002 is read from the framework's message catalogue and shown as
				// the information line.
				MensagemErro msg = super.getMensagem(5002L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
			}catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadContratacaoTemporaria)pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadContratacaoTemporaria)pnlInner).getJrdbNovoServidor().requestFocus();
			}
		}else if(actionCmd.equals("EXCLUIR_CONTRATACAO")){
			try{
				// Sends the saved record, not a record rebuilt from the panel, so unsaved edits do
				// not affect which row is removed.
				super.addParameter("contratacao", this.contratacao);
				super.executeAction(e);
				alteracao = false;
				// Clearing the record and the flag returns the form to insert mode, so a later
				// cancel clears the panel instead of reloading.
				this.contratacao = null;
				super.buttRemoverClicked();
				((PnlCadContratacaoTemporaria)pnlInner).clearFields();
				((PnlCadContratacaoTemporaria)pnlInner).getJbtnListCargo().getComponent(0).requestFocus();
				try {
					FrmContratacaoTemporariaPri frmContratacao = (FrmContratacaoTemporariaPri)super.getFrameFromDesktop("FrmContratacaoTemporariaPri");
					// The list frame removes its own current row; no record is passed to it.
					frmContratacao.removeObjTableContratacao();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(5003L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
			}catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadContratacaoTemporaria)pnlInner).getJrdbNovoServidor().requestFocus();
			}
		}else if(actionCmd.equals("CANCELAR_CONTRATACAO")){
			//verifica se esta em alteracao/inclusao ou no painel principal
		
			if (alteracao){
				// Reloads from the saved record, discarding any edits made since the last save.
				carregaDados();
			}else{
				((PnlCadContratacaoTemporaria)pnlInner).clearFields();
			}
			((PnlCadContratacaoTemporaria)pnlInner).getJbtnListCargo().getComponent(0).requestFocus();
			super.buttCancelarClicked();
		}else if(actionCmd.equals("NOVO_CONTRATACAO")){
			// The stored record is cleared so the new record is built without the previous ids.
			alteracao = false;
			this.contratacao = null;
			super.buttNovaClicked();
			((PnlCadContratacaoTemporaria)pnlInner).clearFields();
			((PnlCadContratacaoTemporaria)pnlInner).getJrdbNovoServidor().requestFocus();
		}
	}

	/**
	 * Listeners are stripped as well as components, so handlers attached to this form do not
	 * outlive its children.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
	}
	
	/**
	 * Copies the saved record into the panel and switches to edit mode. It requires contratacao
	 * with its AtoPessoal, servant and post to be non-null, because all of them are dereferenced
	 * without checks. The servant selector is locked because an existing record keeps its servant.
	 */
	public void carregaDados(){
		alteracao = true;
		
		pnlPrincipal.getJrdbNovoServidor().setEnabled(false);
		pnlPrincipal.getJrdbSelServidor().setEnabled(false);
		pnlPrincipal.getJbtnNovoServidor().setVisible(false);
		pnlPrincipal.getJbtnListServidor().setVisible(false);
		// The servant shows as "registration / name", for example "1234 / Maria", and the caret is
		// moved to the start so the text is not left selected.
		pnlPrincipal.getJtxtServidor().setText(new StringBuffer(String.valueOf(this.contratacao.getAtoPessoal().getServidor().getNumeroMatricula()))
				.append(" / ").append(this.contratacao.getAtoPessoal().getServidor().getNomeServidor()).toString());
		pnlPrincipal.getJtxtServidor().select(0,0);
		
		pnlPrincipal.setServidor(this.contratacao.getAtoPessoal().getServidor());

		// The salary group is optional; when present it shows as "group / reference / level" and
		// is also handed to the panel as a CargoGrupoReferenciaNivel so a save sends it back.
		if (this.contratacao.getAtoPessoal().getVencimentoCargo() != null){
			pnlPrincipal.getJtxtGrupo().setText(new StringBuffer(String.valueOf(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo()))
				.append(" / ").append(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia())
				.append(" / ").append(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel())
				.toString());	
			
			// A new object is filled with just the three codes taken from the record's
			// VencimentoCargo.
			CargoGrupoReferenciaNivel cargoGrupo = new CargoGrupoReferenciaNivel();
			cargoGrupo.setCodigoGrupo(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoGrupo());
			cargoGrupo.setCodigoNivel(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoNivel());
			cargoGrupo.setCodigoReferencia(this.contratacao.getAtoPessoal().getVencimentoCargo().getCodigoReferencia());
		
			pnlPrincipal.setGrupo(cargoGrupo);
		}

		pnlPrincipal.getJtxtCargo().setText(this.contratacao.getAtoPessoal().getCargo().getNomeCargo());
		pnlPrincipal.setCargo(this.contratacao.getAtoPessoal().getCargo());
		
		// Group and contest lookups stay enabled in edit mode, but the act number stays locked
		// because it identifies the act.
		pnlPrincipal.getJbtnListGrupo().setEnabled(true);
		pnlPrincipal.getJtxtNumAto().setText(this.contratacao.getAtoPessoal().getNumeroAto());
		pnlPrincipal.getJtxtNumAto().setEnabled(false);
		pnlPrincipal.getPnlDtIniVigencia().setDate(this.contratacao.getAtoPessoal().getDataInicioVigenciaCargo());
		pnlPrincipal.getPnlDtPublicacao().setDate(this.contratacao.getAtoPessoal().getDataPublicacao());
		pnlPrincipal.getJtxtDescLotacao().setText(this.contratacao.getAtoPessoal().getDescricaoLotacao());
		// The contest link is optional. When it is present the code walks specialty, contest,
		// legal text and notice type, so those must be non-null too.
		if (this.contratacao.getResultadoConcurso() != null){
			pnlPrincipal.getJtxtConcurso().setText(Long.toString(this.contratacao.getResultadoConcurso().getNumeroInscricaoAprovado()));
			pnlPrincipal.setResultadoConcurso(this.contratacao.getResultadoConcurso());
			pnlPrincipal.getJtxtEdital().setText(this.contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
			pnlPrincipal.getJtxtTipoEdital().setText(this.contratacao.getResultadoConcurso().getEspecialidade().getConcurso().getTipoEdital().getDescricaoTipoEdital());
			pnlPrincipal.getJtxtResultadoDoConcurso().setText(String.valueOf(this.contratacao.getResultadoConcurso().getNumeroInscricaoAprovado()));
		}
		pnlPrincipal.getJbtnPesqConcurso().setEnabled(true);
		pnlPrincipal.getJtxtNumCartTrabalho().setText(this.contratacao.getNumeroCarteiraTrabalho());
		pnlPrincipal.getJtxtSerieCartTrabalho().setText(this.contratacao.getNumeroSerieCarteiraTrabalho());
		pnlPrincipal.getPnlDtFimContrato().setDate(this.contratacao.getDataFimContrato());
		pnlPrincipal.getPnlDtContrato().setDate(this.contratacao.getDataContrato());
		pnlPrincipal.getJtxtDescHabilitacao().setText(this.contratacao.getDescricaoHabilitacao());
		pnlPrincipal.getJtxtDescCargoAnt().setText(this.contratacao.getDescricaoCargoAnteriorOcupado());
		pnlPrincipal.getPnlDtDesligCargoAnt().setDate(this.contratacao.getDataDesligamentoCargoAnterior());
		pnlPrincipal.getJtxtDescricaoFundamentoLegal().setText(this.contratacao.getDescricaoFundamentoLegal());
		pnlPrincipal.getJtxtVencimento().setText(Util.formataCurrency(this.contratacao.getValorVencimento()));

		// Moves each caret to the start so long loaded values display from their first character.
		pnlPrincipal.getJtxtConcurso().select(0,0);
		pnlPrincipal.getJtxtTipoEdital().select(0,0);
		pnlPrincipal.getJtxtEdital().select(0,0);
		pnlPrincipal.getJtxtCargo().select(0,0);		

		// Fields added for 2009 onward are loaded only when the panel has them.
		if (pnlPrincipal.isMaiorIgual2009()){
			pnlPrincipal.setTipoTextoJuridico(this.contratacao.getTipoTextoJuridico());

			if (this.contratacao.getTipoTextoJuridico() != null){
				pnlPrincipal.getJtxtTipoTextoJuridico().setText(this.contratacao.getTipoTextoJuridico().getDescricao());
				pnlPrincipal.getJtxtTipoTextoJuridico().select(0,0);
			}else{
				pnlPrincipal.getJtxtTipoTextoJuridico().setText("");
			}
			
			
			pnlPrincipal.getPnlDatadoAto().setDate(this.contratacao.getDatadoAto());
			pnlPrincipal.getPnlDataLaudoSaude().setDate(this.contratacao.getDataLaudoSaude());
			pnlPrincipal.getPnlDataDeclaracaoBens().setDate(this.contratacao.getDataDeclaracaoBens());
			pnlPrincipal.getJtxtDescricaoHabilitacaoEscolaridade().setText(this.contratacao.getDescricaoHabilitacaoEscolaridade());
			
			//aptidao
			if (this.contratacao.isIndicativoAptidao()){
				// Each yes/no pair is set explicitly on both buttons, so the panel always reflects
				// the stored flag whatever was selected before.
				pnlPrincipal.getJrdbAptidaoS().setSelected(true);
				pnlPrincipal.getJrdbAptidaoN().setSelected(false);
			}else{
				pnlPrincipal.getJrdbAptidaoS().setSelected(false);
				pnlPrincipal.getJrdbAptidaoN().setSelected(true);
			}
			
			//IndicativoQuitacaoEleitoral
			if (this.contratacao.isIndicativoQuitacaoEleitoral()){
				pnlPrincipal.getJrdbQuitacaoEleitoralS().setSelected(true);
				pnlPrincipal.getJrdbQuitacaoEleitoralN().setSelected(false);
			}else{
				pnlPrincipal.getJrdbQuitacaoEleitoralS().setSelected(false);
				pnlPrincipal.getJrdbQuitacaoEleitoralN().setSelected(true);
			}
			
			//IndicativoAcumulacaoCargo
			if (this.contratacao.isIndicativoAcumulacaoCargo()){
				pnlPrincipal.getJrdbAcumulacaoCargoS().setSelected(true);
				pnlPrincipal.getJrdbAcumulacaoCargoN().setSelected(false);	
				
				// When the servant holds another post, the accumulation inputs become editable and
				// are filled; a null sphere or null workload shows as empty text.
				pnlPrincipal.getJtxtNomeCargoAcumulado().setEditable(true);
				pnlPrincipal.getJbtnTipoEsfera().setEnabled(true);
				pnlPrincipal.getJtxtTipoEsfera().setEditable(true);
				pnlPrincipal.getJtxtDescricaoCargaHoraria().setEditable(true);
				pnlPrincipal.getJtxtQuantidadeCargaHoraria().setEditable(true);
				
				pnlPrincipal.setTipoEsfera(this.contratacao.getTipoEsfera());
				if (this.contratacao.getTipoEsfera() != null){
					pnlPrincipal.getJtxtTipoEsfera().setText(this.contratacao.getTipoEsfera().getDescricao());
					pnlPrincipal.getJtxtTipoEsfera().select(0,0);
				}else{
					pnlPrincipal.getJtxtTipoEsfera().setText("");
				}				
				pnlPrincipal.getJtxtNomeCargoAcumulado().setText(this.contratacao.getNomeCargoAcumulado());
				pnlPrincipal.getJtxtDescricaoCargaHoraria().setText(this.contratacao.getDescricaoCargaHoraria());
				if (this.contratacao.getQuantidadeCargaHoraria() != null){
				pnlPrincipal.getJtxtQuantidadeCargaHoraria().setText(this.contratacao.getQuantidadeCargaHoraria().toString());
				}else {
					pnlPrincipal.getJtxtQuantidadeCargaHoraria().setText("");
				}
				
			}else{
				// Without accumulation the related inputs are locked and blanked, so no old values
				// are sent on the next save.
				pnlPrincipal.getJrdbAcumulacaoCargoS().setSelected(false);
				pnlPrincipal.getJrdbAcumulacaoCargoN().setSelected(true);
				
				pnlPrincipal.getJtxtNomeCargoAcumulado().setEditable(false);
				pnlPrincipal.getJbtnTipoEsfera().setEnabled(false);
				pnlPrincipal.getJtxtTipoEsfera().setEditable(false);
				pnlPrincipal.getJtxtDescricaoCargaHoraria().setEditable(false);
				pnlPrincipal.getJtxtQuantidadeCargaHoraria().setEditable(false);
			
				pnlPrincipal.getJtxtTipoEsfera().setText("");
				pnlPrincipal.getJtxtNomeCargoAcumulado().setText("");
				pnlPrincipal.getJtxtDescricaoCargaHoraria().setText("");
				pnlPrincipal.getJtxtQuantidadeCargaHoraria().setText("");
				
			}
			
		}
		
		// The opinion widget is enabled, and it is set only when the record holds a value, so a
		// null flag leaves its current value in place.
		if (pnlPrincipal.isMaiorIgual2011()){	
			pnlPrincipal.getPnlParecerControleInterno().setEnabled(true);		
			
			if (this.contratacao.isIndicativoParecerControleInterno() != null){
				 pnlPrincipal.getPnlParecerControleInterno().setValue(this.contratacao.isIndicativoParecerControleInterno());
			}	
				
		}
		
	}
	
	/**
	 * Builds a new record from the panel instead of changing the saved one, so a failed validation
	 * leaves contratacao intact. It ends with validate(), which throws SfingeValidateException
	 * when the rules fail.
	 */
	public Contratacao getContratacaoGravacao()throws SfingeValidateException{
		Contratacao contratacaoGravacao = new Contratacao();
		// Carrying the saved id lets the update action hit the existing row; in insert mode the id
		// is simply not set.
		if (this.contratacao != null){
			contratacaoGravacao.setId(this.contratacao.getId());			
		}
		// Empty work-card fields are skipped rather than stored as empty strings.
		if(!pnlPrincipal.getJtxtNumCartTrabalho().getText().equals("")){
			contratacaoGravacao.setNumeroCarteiraTrabalho(pnlPrincipal.getJtxtNumCartTrabalho().getText());
		}
		if(!pnlPrincipal.getJtxtSerieCartTrabalho().getText().equals("")){
			contratacaoGravacao.setNumeroSerieCarteiraTrabalho(pnlPrincipal.getJtxtSerieCartTrabalho().getText());
		}
		contratacaoGravacao.setDataFimContrato(pnlPrincipal.getPnlDtFimContrato().getDate());
		contratacaoGravacao.setDataContrato(pnlPrincipal.getPnlDtContrato().getDate());
		contratacaoGravacao.setDescricaoHabilitacao(pnlPrincipal.getJtxtDescHabilitacao().getText());
		contratacaoGravacao.setDescricaoCargoAnteriorOcupado(pnlPrincipal.getJtxtDescCargoAnt().getText());
		contratacaoGravacao.setDataDesligamentoCargoAnterior(pnlPrincipal.getPnlDtDesligCargoAnt().getDate());
		contratacaoGravacao.setResultadoConcurso(pnlPrincipal.getResultadoConcurso());
		contratacaoGravacao.setDescricaoFundamentoLegal(pnlPrincipal.getJtxtDescricaoFundamentoLegal().getText());
		
		contratacaoGravacao.setGrupo(pnlPrincipal.getGrupo());

		
		// getAtoPessoal may run an extra server query for the salary scale, so building a record
		// can trigger a call.
		contratacaoGravacao.setAtoPessoal(getAtoPessoal());

		// Unparseable salary text is saved as 0.0 rather than failing the save.
		try{
			contratacaoGravacao.setValorVencimento(new Double(pnlPrincipal.getJtxtVencimento().getNumber().doubleValue()));
			}catch (ParseException e) {
			contratacaoGravacao.setValorVencimento(new Double(0));
		}
			
		// Each optional date is checked through its panel's inner text field: empty text gives
		// null, and any other text is read through the date panel.
		if (((JTextField) pnlPrincipal.getPnlDatadoAto().getComponent(0)).getText().equals("")){
			contratacaoGravacao.setDatadoAto(null);				
		}else{
			contratacaoGravacao.setDatadoAto(pnlPrincipal.getPnlDatadoAto().getDate());
		}
		
		if (((JTextField) pnlPrincipal.getPnlDataLaudoSaude().getComponent(0)).getText().equals("")){
			contratacaoGravacao.setDataLaudoSaude(null);				
		}else{
			contratacaoGravacao.setDataLaudoSaude(pnlPrincipal.getPnlDataLaudoSaude().getDate());
		}
		
		if (((JTextField) pnlPrincipal.getPnlDataDeclaracaoBens().getComponent(0)).getText().equals("")){
			contratacaoGravacao.setDataDeclaracaoBens(null);				
		}else{
			contratacaoGravacao.setDataDeclaracaoBens(pnlPrincipal.getPnlDataDeclaracaoBens().getDate());
		}
		contratacaoGravacao.setDescricaoHabilitacaoEscolaridade(pnlPrincipal.getJtxtDescricaoHabilitacaoEscolaridade().getText());
				
		//IndicativoAptidao			
		if(pnlPrincipal.getJrdbAptidaoS().isSelected()){
			contratacaoGravacao.setIndicativoAptidao(true);
		}else {		
			contratacaoGravacao.setIndicativoAptidao(false);
		}
		
		//IndicativoQuitacaoEleitoral			
		if(pnlPrincipal.getJrdbQuitacaoEleitoralS().isSelected()){
			contratacaoGravacao.setIndicativoQuitacaoEleitoral(true);
		}else {		
			contratacaoGravacao.setIndicativoQuitacaoEleitoral(false);
		}
		
		//IndicativoAcumulacaoCargo
		if(pnlPrincipal.getJrdbAcumulacaoCargoS().isSelected()){
			// With accumulation the workload is read as an integer, and unparseable text becomes
			// null; without it, the sphere, workload, post name and description are cleared.
			contratacaoGravacao.setIndicativoAcumulacaoCargo(true);
			contratacaoGravacao.setTipoEsfera(pnlPrincipal.getTipoEsfera());
			
			try{
				contratacaoGravacao.setQuantidadeCargaHoraria(new Integer(pnlPrincipal.getJtxtQuantidadeCargaHoraria().getNumber().intValue()));
				}catch (ParseException e) {
				contratacaoGravacao.setQuantidadeCargaHoraria(null);
			}
			
			contratacaoGravacao.setNomeCargoAcumulado(pnlPrincipal.getJtxtNomeCargoAcumulado().getText());
			contratacaoGravacao.setDescricaoCargaHoraria(pnlPrincipal.getJtxtDescricaoCargaHoraria().getText());
		}else {		
			contratacaoGravacao.setIndicativoAcumulacaoCargo(false);
			contratacaoGravacao.setTipoEsfera(null);
			contratacaoGravacao.setQuantidadeCargaHoraria(null);
			contratacaoGravacao.setNomeCargoAcumulado("");
			contratacaoGravacao.setDescricaoCargaHoraria("");
		}		
		
		contratacaoGravacao.setTipoTextoJuridico(pnlPrincipal.getTipoTextoJuridico());
		// The competence is the currently released one, not the one on the loaded record.
		contratacaoGravacao.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
		
		contratacaoGravacao.setIndicativoParecerControleInterno((Boolean) pnlPrincipal.getPnlParecerControleInterno().getValue());
		
		// Validation runs on the assembled record, so errors are raised only after every field has
		// been read.
		contratacaoGravacao.validate();
		return contratacaoGravacao;
	}
	
	/**
	 * Builds the act part of the record from the panel, reusing the saved act id in edit mode. Its
	 * salary scale is looked up only when a group has been chosen.
	 */
	public AtoPessoal getAtoPessoal() throws SfingeValidateException{
		AtoPessoal ato = new AtoPessoal();
		TipoAtoPessoal tipo = new TipoAtoPessoal();
		
		if (this.contratacao != null){
			ato.setId(this.contratacao.getAtoPessoal().getId());
		}
		// The act type is a fixed id set here on every act this form builds.
		tipo.setId(2L);
		
		ato.setServidor(pnlPrincipal.getServidor());
		ato.setCargo(pnlPrincipal.getCargo());
		ato.setNumeroAto(pnlPrincipal.getJtxtNumAto().getText());
		ato.setDataInicioVigenciaCargo(pnlPrincipal.getPnlDtIniVigencia().getDate());
		ato.setDataPublicacao(pnlPrincipal.getPnlDtPublicacao().getDate());
		ato.setDescricaoLotacao(pnlPrincipal.getJtxtDescLotacao().getText());
		ato.setTipoAtoPessoal(tipo);
		
		//utilizando  grupo
		if (pnlPrincipal.getGrupo()!=null){
			// getVencimentoCargo reads the group without a null check, so it is only called from
			// inside this guard.
			ato.setVencimentoCargo(getVencimentoCargo());
		}
	
		// Calls getCompetenciaAtual, which also refreshes the cached field.
		ato.setCompetencia(getCompetenciaAtual().getNumeroCompetencia());
		
		return ato;
	}	
	
	/**
	 * Queries the salary scale for the chosen group, reference and level on the publication date.
	 * It returns the first match, or null when the list is empty or the action fails.
	 */
	private VencimentoCargo getVencimentoCargo(){
		
		VencimentoCargo vcto = null;
		try {
			StringBuffer dtPub = new StringBuffer();
			
			Date date = pnlPrincipal.getPnlDtPublicacao().getDate();
			
			// Without a publication date the date parameter is sent as an empty buffer.
			if(date != null){
				// Reorders the formatted date by fixed positions: characters 6 to 10, then 3 to 5,
				// then 0 to 2, joined by dashes. For a text like "25/03/2010" this gives
				// "2010-03-25".
				dtPub.append(DateUtils.formatDate(date).substring(6, 10));
				dtPub.append(new StringBuffer("-").append(DateUtils.formatDate(pnlPrincipal.getPnlDtPublicacao().getDate()).substring(3, 5)).toString());				
				dtPub.append(new StringBuffer("-").append(DateUtils.formatDate(pnlPrincipal.getPnlDtPublicacao().getDate()).substring(0, 2)).toString());	
			}			
			
			super.addParameter("codigoGrupo", pnlPrincipal.getGrupo().getCodigoGrupo());
			super.addParameter("codigoReferencia", pnlPrincipal.getGrupo().getCodigoReferencia());
			super.addParameter("codigoNivel", pnlPrincipal.getGrupo().getCodigoNivel());
			super.addParameter("dtPublicacao", dtPub);
			
			// Parameters are added to the form's shared set before the named action runs, so they
			// must be in place before this call.
			ListTableRetornoOK retorno = (ListTableRetornoOK) super.executeAction("LIST_VENCIMENTO_CARGO");
			List lstVcto = retorno.getListResults();
			// When several rows match, only the first is used.
			if (lstVcto.size() != 0) 
				vcto = (VencimentoCargo) lstVcto.get(0);
				
		}catch (SfingeScreenException e) {
		}
		// Stays null when the query raised SfingeScreenException, which is swallowed, so the act
		// is then saved without a salary scale.
		return vcto;
	}
	
	/**
	 * Re-reads the released competence on every call and caches it in the field as well.
	 */
	public ICompetencia getCompetenciaAtual(){
		competenciaAtual = super.getCompetenciaLiberada();
		return competenciaAtual;
	}
	
	/**
	 * Stores the chosen servant, shows it as "registration / name" and enables the contest search,
	 * which then has a servant to work with.
	 */
	public void setServidor(Servidor servidor){
		pnlPrincipal.setServidor(servidor);
		pnlPrincipal.getJtxtServidor().setText(new StringBuffer(String.valueOf(servidor.getNumeroMatricula())).append(" / ").append(servidor.getNomeServidor()).toString());
		pnlPrincipal.getJbtnPesqConcurso().setEnabled(true);
	}
}
