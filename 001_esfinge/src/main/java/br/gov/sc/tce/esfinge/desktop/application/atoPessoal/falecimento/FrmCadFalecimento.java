/*
 * Drives the form for creating, changing and deleting a death record (Falecimento) and its
 * personnel act. Button commands arrive in actionPerformed, which reads the record from the
 * PnlCadFalecimento panel, puts it into the frame's parameters and runs the matching server
 * action. The returned Falecimento is kept in both this frame and the panel. If the
 * FrmFalecimentoPri list frame is open it is then refreshed, and a confirmation message is shown.
 * postInitialize locks the controls of a record opened from another competence.
 * getRemoveMessageParameters asks the server which related records exist, so the delete
 * confirmation can name them.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKFalecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Tela de casdastro do Ato Pessoal -> Falecimento
 */
public class FrmCadFalecimento extends FrmGeneric {

	/**
	 * Record currently shown. It is set from the opening parameters and then replaced by each
	 * server reply, so after a save it holds the server's version rather than the one typed in.
	 */
	private Falecimento falecimento = null;
	/**
	 * Filled anew on each call of getRemoveMessageParameters, with one entry per key returned by
	 * getRemoveMessage.
	 */
	private String[] parametrosMensagens = null;
	
	/**
	 * Class tokens cached lazily by getRemoveMessageParameters; each is set on its first use and
	 * shared by all instances.
	 */
	static Class classPensaoMorte;
	static Class classBeneficiarioPensao;
	static Class classAtoPessoal;
	static Class classProventos;
	static Class classTempoServico;

	public FrmCadFalecimento() {
		super("CAD_FALECIMENTO", "FrmCadFalecimento");
	}

	/**
	 * Used when opening an existing record: the table may carry a Falecimento under the key
	 * "Falecimento", which loadPnlInner and postInitialize read back through the parameters field.
	 */
	public FrmCadFalecimento(Hashtable parameters) {
		super(parameters, "CAD_FALECIMENTO", "FrmCadFalecimento");
	}
	
	public void postInitialize() {
		
		try {
			// Published first so the competence date is available as a parameter to later actions;
			// a validation failure here is only printed and initialisation goes on.
			super.addParameter("dataCompetencia", ((PnlCadFalecimento) pnlInner)
				.getDataCompetencia());
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		}
		
		int competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();	
		
		falecimento = ((Falecimento)parameters.get("Falecimento"));
		
		// Null means a new record, which keeps every control enabled.
		if(falecimento != null){
			
			// When isMaiorIgual2006 is true, the three servant controls are disabled so the linked
			// servant stays fixed.
			if(super.getPnlInner().isMaiorIgual2006()){
				((PnlCadFalecimento) pnlInner).getJrdbCadServ().setEnabled(false);
				((PnlCadFalecimento) pnlInner).getJrdbSelServ().setEnabled(false);
				((PnlCadFalecimento) pnlInner).getJbtnNovoServidor().setEnabled(false);
			}
			
			// Records outside the currently released competence become read-only; for example,
			// released competence 5 and record competence 4 disables change, include, remove and
			// cancel.
			if(competenciaAtual != falecimento.getCompetencia()){
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			}
		}
		
	}

	public void loadAdditionalButtons() {
	}

	/**
	 * Builds the panel with the Falecimento passed in the parameters, or with null for a new
	 * record.
	 */
	protected PnlInner loadPnlInner() {
		return new PnlCadFalecimento(this, (Falecimento) parameters
				.get("Falecimento"));
	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		boolean achou;
		ArrayList<String> erros = new ArrayList<>();
		achou = false;

		// Commands are matched by exact string, and an unknown command does nothing.
		if (actionCmd.equals("INCLUIR_FALECIMENTO")) {
			try {
				((PnlCadFalecimento) pnlInner).getFalecimento();
				
				// When getVencimentoCargo returns false nothing is sent, and error 5011 is shown
				// instead.
				if(((PnlCadFalecimento) pnlInner).getVencimentoCargo()){
					super.addParameter("falecimento", ((PnlCadFalecimento) pnlInner)
							.getFalecimento());
					super.addParameter("atoPessoal", ((PnlCadFalecimento) pnlInner)
							.getAtoPessoal());

					// Both parameters must be set before executeAction, whose reply is cast to
					// RetornoOKFalecimento; the reply's record is copied into the panel so later
					// edits start from the saved state.
					falecimento = ((RetornoOKFalecimento) super.executeAction(e))
							.getFalecimento();
					((PnlCadFalecimento) pnlInner).falecimento = falecimento;
					try {
						// If the list frame is not open on the desktop, the exception is only
						// printed, carregaDados is skipped and the confirmation below is still
						// shown.
						FrmFalecimentoPri frmFalecimentoPri = ((FrmFalecimentoPri) super
								.getFrameFromDesktop("FrmFalecimentoPri"));
						frmFalecimentoPri.insereObjTableFalecimento(
								falecimento);
						((PnlCadFalecimento) pnlInner).carregaDados();
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					/* toda vez que é feita a gravação no servidor de algum dados da tela
					 * deve-se exibir a mensagem ERRO ou INFO */
					MensagemErro msg = super.getMensagem(3401L);						
					super.setInformationMessage(msg.getMensagem(), "");
					// Reached only after a successful save; a validation failure jumps to the
					// catch, which shows the error and moves focus to the offending field.
					super.buttIncluirClicked();
				}else{
					super.showErrorDialog(5011L);
				}
			} catch (SfingeValidateException e1) {
				/* quando ocorre uma criticada, deve-se exibir a mensagem de ERRO e posicionar o focus */
				super.showErrorDialog(e1.getErrorCode(), e1
						.getMessageParameters());
				((PnlCadFalecimento) pnlInner).pocisionaFocusPosErro(e1
						.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("ALTERAR_FALECIMENTO")){
			try {
				((PnlCadFalecimento) pnlInner).getFalecimento();
				if(((PnlCadFalecimento) pnlInner).getVencimentoCargo()){
					
					super.addParameter("falecimento", ((PnlCadFalecimento) pnlInner)
						.getFalecimento());
					super.addParameter("atoPessoal", ((PnlCadFalecimento) pnlInner)
						.getAtoPessoal());
				
					falecimento = ((RetornoOKFalecimento) super.executeAction(e))
					.getFalecimento();
					((PnlCadFalecimento) pnlInner).falecimento = falecimento;
					try {
						FrmFalecimentoPri frmFalecimentoPri = ((FrmFalecimentoPri) super
								.getFrameFromDesktop("FrmFalecimentoPri"));
						frmFalecimentoPri.updateObjTableFalecimento(
								falecimento);
						((PnlCadFalecimento) pnlInner).carregaDados();
					} catch (FrameNotFoundException e3) {
						e3.printStackTrace();
					}
					MensagemErro msg = super.getMensagem(3425L);	
					super.setInformationMessage(msg.getMensagem(), "");
					super.buttAlterarClicked();
				}else{
					super.showErrorDialog(5011L);
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadFalecimento) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("EXCLUIR_FALECIMENTO")) {
			try {
				super.addParameter("falecimento", ((PnlCadFalecimento) pnlInner)
						.getExcluirFalecimento());
				super.addParameter("atoPessoal", ((PnlCadFalecimento) pnlInner)
						.getExcluirAtoPessoal());
				
				falecimento = ((RetornoOKFalecimento) super.executeAction(e)).getFalecimento();
				try {
					FrmFalecimentoPri frmFalecimentoPri = ((FrmFalecimentoPri) super
							.getFrameFromDesktop("FrmFalecimentoPri"));
					frmFalecimentoPri.removeObjTableFalecimento();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				MensagemErro msg = super.getMensagem(3426L);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttRemoverClicked();
				((PnlCadFalecimento) pnlInner).clearFields();
			} catch (SfingeScreenException e1) {
				e1.printStackTrace();
			}
		} else if (actionCmd.equals("NOVO_FALECIMENTO")) {
			((PnlCadFalecimento) pnlInner).falecimento = new Falecimento();
			// A fresh Falecimento is placed in the panel before the buttons switch and the fields
			// clear, so later reads start from an empty record.
			super.buttNovaClicked();
			((PnlCadFalecimento) pnlInner).clearFields();
		} else if (actionCmd.equals("CANCELAR_FALECIMENTO")) {
			// Restores the form from the panel's current falecimento, which is the last one saved
			// or loaded.
			super.buttCancelarClicked();
			((PnlCadFalecimento) pnlInner).carregaDados();
		}
	}

	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	public void setServidor(Servidor servidor) {
		((PnlCadFalecimento) pnlInner).setServidor(servidor);
	}

	/**
	 * Asks the server which records depend on the current Falecimento and turns the answer into
	 * one message parameter per related type.
	 */
	public String[] getRemoveMessageParameters() {
		try {
			this.parametrosMensagens = new String[5];
			try {
				// If validation fails, the error is only printed and the previously held
				// falecimento is sent instead.
				falecimento = ((PnlCadFalecimento) pnlInner).getFalecimento();
			} catch (SfingeValidateException e1) {
				e1.printStackTrace();
			}
			// The key here is the capitalised "Falecimento", unlike the lowercase key used by the
			// save actions.
			super.addParameter("Falecimento", this.falecimento);
			RetornoOKFalecimento retornoOk = (RetornoOKFalecimento) super.executeAction("MAP_RELACIONAMENTO_FALECIMENTO");
			Map mapFalecimento = retornoOk.getRelacionamentoFalecimento();
			// Order matches getRemoveMessage index by index: pension, beneficiary, personnel act,
			// earnings, service time.
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem((classPensaoMorte == null ? classPensaoMorte = PensaoMorte.class : classPensaoMorte), mapFalecimento);
			parametrosMensagens[1] = ExclusaoUtil.getParametroMensagem((classBeneficiarioPensao == null ? classBeneficiarioPensao = BeneficiarioPensao.class : classBeneficiarioPensao), mapFalecimento);
			parametrosMensagens[2] = ExclusaoUtil.getParametroMensagem((classAtoPessoal == null ? classAtoPessoal = AtoPessoal.class : classAtoPessoal), mapFalecimento);
			parametrosMensagens[3] = ExclusaoUtil.getParametroMensagem((classProventos == null ? classProventos = Proventos.class : classProventos), mapFalecimento);
			parametrosMensagens[4] = ExclusaoUtil.getParametroMensagem((classTempoServico == null ? classTempoServico = TempoServico.class : classTempoServico), mapFalecimento);
		} catch (SfingeScreenException e) {
			// On a server error the array is still returned, with its unfilled entries left null.
			e.printStackTrace();
		}
		return parametrosMensagens;
	}
	
	/**
	 * Message keys, in the same order as the parameters built in getRemoveMessageParameters.
	 */
	@Override
	public String[] getRemoveMessage(){
		return new String[]{
			"MSG_EXCLUIR_PARAM_PENSAOMORTE",
			"MSG_EXCLUIR_PARAM_BENEFICIARIOPENSAO",
			"MSG_EXCLUIR_PARAM_ATOPESSOAL",
			"MSG_EXCLUIR_PARAM_PROVENTOS",
			"MSG_EXCLUIR_PARAM_TEMPOSERVICO"
		};
	}

    /**
     * Suffix message key used with the delete confirmation of a Falecimento.
     */
    @Override
    public String[] getRemoveMessageParametersSufixo(){
        return new String[]{
            "MSG_EXCLUIR_SUFIXO_FALECIMENTO"
        };
    }
    
}
