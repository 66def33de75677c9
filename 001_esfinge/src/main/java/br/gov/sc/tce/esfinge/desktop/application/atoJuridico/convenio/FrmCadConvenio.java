/*
 * Runs the maintenance screen for a single Convenio. The panel built in loadPnlInner holds the
 * form, and actionPerformed turns each button command into a framework action that receives the
 * form's Convenio under the "convenio" parameter. After a successful include, change or delete,
 * the frame updates its mode and panel, and if the FrmConvenioPri list frame is open on the
 * desktop, it mirrors the change there. The isAlteracao flag and the convenio field record whether
 * a saved record is loaded and which one, so cancel can restore it.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Convenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.generico.textoJuridico.FrmCadTextoJuridico;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;

/**
 * Classe responsável pela criação e gerencia da janela de Manutenção de
 * Convênios do sistema.
 */
public class FrmCadConvenio extends FrmGeneric {
	/** Classe Convenio que é instanciada para manipulação de seus atributos */
	private Convenio convenio = null;

	/** Boleano correspondente as operações de atualização de Convenio */
	private boolean isAlteracao;
	
	/**
	 * Filled by getRemoveMessageParameters with a single entry, the participant relationship text.
	 */
	private String[] parametrosMensagens = null;

	/**
	 * Construtor do ABSTRACT FRAME DE MANUTENÇÃO DE Convênio Executa o construtor
	 * informando o nome da tela que a estende. No caso, FrmCadConvenio.
	 * 
	 * @param parametros
	 * 	parametros enviados pela Framework
	 */
	public FrmCadConvenio(Hashtable parametros) {
		// The edit flag is set only in loadPnlInner. If that runs during super(...), its value
		// survives because isAlteracao has no initializer, whereas convenio's null initializer
		// runs after super returns, so convenio has to be read here.
		super(parametros, "CAD_CONVENIO", "FrmCadConvenio");
		if (isAlteracao) {
			this.convenio = (Convenio) parameters.get("convenio");
		}
	} 
	
	public void postInitialize() {
		super.addParameter("dataCompetencia", ((PnlCadConvenio)pnlInner).getDataCompetencia());
		try {
			// A passed Convenio fills the form; without one, the form only gets the number of the
			// competence the framework reports as released. Any exception is only printed, so the
			// screen still opens with whatever was filled.
			if (parameters.get("convenio") != null) {
				((PnlCadConvenio)pnlInner).preencheDadosConvenio((Convenio)parameters.get("convenio"));
			} else {
				buscaCompetencia();
				buscaEnte();
			}
			if (isAlteracao) {
				((PnlCadConvenio)pnlInner).formataConvenio(convenio);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void buscaCompetencia() throws SfingeScreenException {
		((PnlCadConvenio) pnlInner).setNumCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
	}
	
	private void buscaEnte() throws SfingeScreenException	{
		
	}

	/**
	 * INC_TEXTO_JURIDICO is the command actionPerformed answers by opening the legal-text screen.
	 */
	public void loadAdditionalButtons() {
		super.includeButton("FrmCadConvenio.1", "", "INC_TEXTO_JURIDICO","Inclui Novo Texto Jurídico",
			'C', false);
	}

	/**
	 * Edit mode means a Convenio arrived in the parameters, and the panel is built in that mode.
	 */
	protected PnlInner loadPnlInner() {		
		if(parameters.get("convenio") == null){
			this.isAlteracao = false;
		}else{
			this.isAlteracao = true;
		}		
		
		return new PnlCadConvenio(this,isAlteracao);
	}

	public void actionPerformed(ActionEvent actionEvent) {
		String actionCmd = actionEvent.getActionCommand();
		// Include sends the panel's Convenio, makes the saved copy returned by the action the
		// current record and switches to edit mode, so a later cancel restores that record instead
		// of clearing the form.
		if (actionCmd.equals("INCLUIR_CONVENIO")) {
			try {
				super.addParameter("convenio", ((PnlCadConvenio) pnlInner).getConvenio(true));
				RetornoOKConvenio retornoConvenio = (RetornoOKConvenio) super
						.executeAction(actionEvent);
				this.convenio = retornoConvenio.getConvenio();
				this.isAlteracao = true;

				super.buttIncluirClicked();
				
				// Preenche ID do convenio
				((PnlCadConvenio) pnlInner).setIdConvenio(convenio.getId());
				// Deixa Campo Chave desabilitado
				((PnlCadConvenio) pnlInner).protegeCampoChave();
				// Posiciona o foco inicial
				((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
				
				// The list frame is optional: when it is not open, the exception is printed and
				// the include still counts as done.
				try {
					FrmConvenioPri FrmConvenioPri = (FrmConvenioPri)super.getFrameFromDesktop("FrmConvenioPri");
					FrmConvenioPri.insertObjTableConvenio(convenio);					
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(2214L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.setTitle(Util.formataTituloCompetencia(super.getTitle(), convenio.getCompetencia()));
			} catch (SfingeValidateException e1) {
				// Validation errors show the coded message and move focus to the field tied to
				// that code.
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadConvenio) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Other screen failures reset focus and pass the underlying error code to the
				// panel's own handling.
				e2.printStackTrace();
				((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
				((PnlCadConvenio) pnlInner).trataErro(e2.getSfingeException().getErrorCode());
			}
		} else if (actionCmd.equals("ALTERAR_CONVENIO")) {
			// Change follows the include flow, but the screen is already in edit mode. The form is
			// refilled from the returned record only inside the list-frame block, so it is not
			// refilled when that frame is closed.
			try {
				super.addParameter("convenio", ((PnlCadConvenio) pnlInner).getConvenio(true));
				RetornoOKConvenio retornoConvenio = (RetornoOKConvenio) super
						.executeAction(actionEvent);
				this.convenio = retornoConvenio.getConvenio();

				super.buttAlterarClicked();
				// Posiciona o foco inicial
				((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
				try {
					FrmConvenioPri FrmConvenioPri = (FrmConvenioPri)super.getFrameFromDesktop("FrmConvenioPri");
					FrmConvenioPri.updateObjTableConvenio(convenio);
					((PnlCadConvenio) pnlInner).preencheDadosConvenio(convenio);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(2216L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadConvenio) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Nao possui tratamento, sera executado o tratamento padrao
				e2.fillInStackTrace();
				((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("EXCLUIR_CONVENIO")) {
			// Delete passes getConvenio(false) rather than true; on success the screen returns to
			// insert mode with no current record and empty fields.
			try {
				super.addParameter("convenio", ((PnlCadConvenio) pnlInner).getConvenio(false));
				super.executeAction(actionEvent);
				this.isAlteracao = false;
				this.convenio = null;
				super.buttRemoverClicked();
				((PnlCadConvenio) pnlInner).clearFields();
				try {
					FrmConvenioPri FrmConvenioPri = (FrmConvenioPri)super.getFrameFromDesktop("FrmConvenioPri");
					FrmConvenioPri.removeObjTableConvenio();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(2217L);
				super.setInformationMessage(msg.getMensagem(),msg.getAcao());
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadConvenio) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// Nao possui tratamento, sera executado o tratamento padrao
				e2.fillInStackTrace();
				((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
			}
		} else if (actionCmd.equals("CANCELAR_CONVENIO")) {
			// Cancel restores the last saved record in edit mode, or blanks the form in insert
			// mode.
			super.buttCancelarClicked();
			if (this.isAlteracao) {
				((PnlCadConvenio) pnlInner).formataConvenio(convenio);
			} else {
				((PnlCadConvenio) pnlInner).clearFields();
			}
			((PnlCadConvenio) pnlInner).pocisionaFocusInicial();
		} else if (actionCmd.equals("NOVO_CONVENIO")) {
			this.isAlteracao = false;
			this.convenio = null;
			super.buttNovaClicked();
			((PnlCadConvenio) pnlInner).clearFields();
			
		} else if (actionCmd.equals("INC_TEXTO_JURIDICO")) {
			// The legal-text screen learns which screen opened it through the "strTela" parameter.
			Hashtable param = new Hashtable();
			param.put("strTela", "FrmCadConvenio");
			super.changeFrame(new FrmCadTextoJuridico (param), true);
		}
	}

	/**
	 * Runs MAP_RELACIONAMENTO_CONVENIO for the current Convenio and turns the returned map into
	 * one message parameter about participants. The record goes under the key "Convenio", not the
	 * lowercase key the other actions use. If the action fails, the error is printed and the array
	 * comes back holding null.
	 */
	public String[] getRemoveMessageParameters() {
		try {
			this.parametrosMensagens = new String[1];
			super.addParameter("Convenio", this.convenio);
			RetornoOKConvenio retornoOk =(RetornoOKConvenio) super.executeAction("MAP_RELACIONAMENTO_CONVENIO");
			Map mapConvenio = retornoOk.getRelacionamentoConvenio();
			
			this.parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem(ParticipanteConvenio.class, mapConvenio);	
			
			
		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		return this.parametrosMensagens;
	}
	
	public String[] getRemoveMessage() {
		return new String[] { "MSG_EXCLUIR_PARAM_PARTICIPANTECONVENIO" };
	}
	public String[] getRemoveMessageParametersSufixo(){
			return new String[]{"MSG_EXCLUIR_SUFIXO_CONVENIO"};
	}

}
