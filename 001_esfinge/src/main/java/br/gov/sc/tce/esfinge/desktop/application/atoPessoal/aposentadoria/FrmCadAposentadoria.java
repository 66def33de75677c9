/*
 * Edit frame for one retirement record. It wraps a PnlCadAposentadoria and sends its data to
 * action handlers chosen by action command: include, change, delete, new and cancel. It reads the
 * record under the "Aposentadoria" parameter and locks the buttons when the record's competence is
 * not the released one. After each successful save or delete, it mirrors the change in the
 * FrmAposentadoriaPri list frame if that frame is open. Before a delete, it runs a relationship
 * query so the removal message can name the related records.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.aposentadoria;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ReversaoAposentadoria;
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
import java.util.List;
import java.util.Map;

import javax.swing.JTextField;

/**
 * FrmCadAposentadoria.java<br/>
 */
public class FrmCadAposentadoria extends FrmGeneric {
	//Objeto que será manipulado pela tabela
	private Aposentadoria aposentadoria = null;
	//para criar a mensagem de erro
	private String[] parametrosMensagens = null;

	public FrmCadAposentadoria() {
		super("CAD_APOSENTADORIA", "FrmCadAposentadoria");
	}

	/**
	 * The given Hashtable is where loadPnlInner and postInitialize look up the record under the
	 * key "Aposentadoria".
	 */
	public FrmCadAposentadoria(Hashtable parameters) {
		super(parameters, "CAD_APOSENTADORIA", "FrmCadAposentadoria");
	}

	/**
	 * Reads pnlInner, so it depends on loadPnlInner having already built the panel.
	 */
	public void postInitialize() {
		try {
			// If getDataCompetencia throws, the parameter is not added and the rest of the setup
			// still runs.
			super.addParameter("dataCompetencia", ((PnlCadAposentadoria) pnlInner).getDataCompetencia());
		} catch (SfingeValidateException e) {
			e.printStackTrace();
		} 
		
		// Used below to decide whether the loaded record may still be edited.
		int competenciaAtual = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		aposentadoria = (Aposentadoria) parameters.get("Aposentadoria");
		//Para alterar o estado dos botões
		if (aposentadoria != null) {
			if (super.getPnlInner().isMaiorIgual2006()) {
				((PnlCadAposentadoria) pnlInner).getJrdbCadServ().setEnabled(false);
				((PnlCadAposentadoria) pnlInner).getJrdbSelServ().setEnabled(false);
				((PnlCadAposentadoria) pnlInner).getJbtnNovoServidor().setEnabled(false);
			}
			/* Para travar ou não os botões */
			if (competenciaAtual != aposentadoria.getCompetencia()) {
				// A record from another competence is read-only here: for example, a record with
				// competence 5 and a released competence of 6 disables all four buttons.
				super.setAlterarEnable(false);
				super.setIncluirEnable(false);
				super.setRemoverEnable(false);
				super.setCancelarEnable(false);
			} 
		} 
	}

	public void loadAdditionalButtons() {
	}

	protected PnlInner loadPnlInner() {
		// The same parameter value is kept in the field and handed to the panel, so both start
		// from one object.
		aposentadoria = (Aposentadoria) parameters.get("Aposentadoria");
		return new PnlCadAposentadoria(this, (Aposentadoria) parameters
				.get("Aposentadoria"));

	}

	public void actionPerformed(ActionEvent e) {
		String actionCmd = e.getActionCommand();
		List listaAposentadoria = new ArrayList();
		boolean achou = false;
		if (actionCmd.equals("INCLUIR_APOSENTADORIA")) {
				String dtPublicacao = ((JTextField) ((PnlCadAposentadoria) pnlInner).pnlDataPublicacao
					.getComponent(0)).getText();
			// Reorders the typed date from dd/mm/yyyy into yyyy-mm-dd, so 05/03/2007 becomes
			// 2007-03-05. The substring calls expect at least ten characters, and an empty field
			// sends no date at all.
			if (!dtPublicacao.equals("")) {
				dtPublicacao = new StringBuffer(String.valueOf(dtPublicacao.substring(6, 10)))
					.append("-").append(dtPublicacao.substring(3, 5)).append("-")
					.append(dtPublicacao.substring(0, 2)).toString();

				super.addParameter("dtPublicacao", dtPublicacao);
			}

			try {
				((PnlCadAposentadoria) pnlInner).validateFields();
				((PnlCadAposentadoria) pnlInner).getAposentadoria();
				// getAposentadoria is called once just before this for its
				// SfingeValidateException, which jumps to the catch before anything is sent. The
				// save then goes ahead only when getVencimentoCargo is true.
				if (((PnlCadAposentadoria) pnlInner).getVencimentoCargo()) {
					super.addParameter("aposentadoria", ((PnlCadAposentadoria) pnlInner).getAposentadoria());
					super.addParameter("atoPessoal", ((PnlCadAposentadoria) pnlInner).getAtoPessoal());
					// The returned record is stored both here and in the panel, so later actions
					// work on the saved object.
					this.aposentadoria = ((RetornoOKAposentadoria) super.executeAction(e)).getAposentadoria();
					((PnlCadAposentadoria) pnlInner).aposentadoria = this.aposentadoria;
					try {
						// When the list frame is not open, the exception is only printed, and the
						// success message and button reset still follow.
						FrmAposentadoriaPri frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
						frmAposentadoriaPri.insereObjTableAposentadoria(this.aposentadoria);
						((PnlCadAposentadoria) pnlInner).carregaDados();
					} catch (FrameNotFoundException e2) {
						e2.printStackTrace();
					}
					//Criar a mensagem de Informação
					MensagemErro msg = super.getMensagem(3414L);
					super.setInformationMessage(msg.getMensagem(),"");

					// Button state is reset only on the success path; a validation or screen error
					// leaves it unchanged.
					super.buttIncluirClicked();
				} else {
					super.showErrorDialog(51430L);
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadAposentadoria) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				//Criar o tratamento do erro !!!!!!!
				e3.fillInStackTrace();
			}

		} else if (actionCmd.equals("ALTERAR_APOSENTADORIA")) {
				String dtPublicacao = ((JTextField) ((PnlCadAposentadoria) pnlInner).pnlDataPublicacao
					.getComponent(0)).getText();
			// Same date reordering as for inclusion, for example 31/12/2010 to 2010-12-31.
			if (!dtPublicacao.equals("")) {
				dtPublicacao = new StringBuffer(String.valueOf(dtPublicacao.substring(6, 10)))
					.append("-").append(dtPublicacao.substring(3, 5)).append("-")
					.append(dtPublicacao.substring(0, 2)).toString();

				super.addParameter("dtPublicacao", dtPublicacao);
			}

			try {
				((PnlCadAposentadoria) pnlInner).validateFields();
				((PnlCadAposentadoria) pnlInner).getAposentadoria();
				if (((PnlCadAposentadoria) pnlInner).getVencimentoCargo()) {
					super.addParameter("aposentadoria", ((PnlCadAposentadoria) pnlInner).getAposentadoria());
					super.addParameter("atoPessoal", ((PnlCadAposentadoria) pnlInner).getAtoPessoal());
					this.aposentadoria = ((RetornoOKAposentadoria) super.executeAction(e)).getAposentadoria();
					((PnlCadAposentadoria) pnlInner).aposentadoria = this.aposentadoria;
					try {
						FrmAposentadoriaPri frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
						// Updates the selected list row, or refills the list when nothing is
						// selected there.
						frmAposentadoriaPri.atualizaObjTableAposentadoria(this.aposentadoria);
						((PnlCadAposentadoria) pnlInner).carregaDados();
					} catch (FrameNotFoundException e2) {
						e2.printStackTrace();
					}
					//Criar a mensagem de Informação
					MensagemErro msg = super.getMensagem(3415L);
					super.setInformationMessage(msg.getMensagem(),"");
					super.buttAlterarClicked();
				} else {
					super.showErrorDialog(51430L);
				}
			} catch (SfingeValidateException e1) {
				super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
				((PnlCadAposentadoria) pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e3) {
				//Criar o tratamento do erro !!!!!!!
				e3.fillInStackTrace();
			}
		} else if (actionCmd.equals("EXCLUIR_APOSENTADORIA")) {
				try {
					// Deletion uses the panel's getExcluir getters and skips validateFields and
					// the getVencimentoCargo check.
					super.addParameter("aposentadoria", ((PnlCadAposentadoria) pnlInner).getExcluirAposentadoria());
					super.addParameter("atoPessoal", ((PnlCadAposentadoria) pnlInner).getExcluirAtoPessoal());
					this.aposentadoria = ((RetornoOKAposentadoria) super.executeAction(e)).getAposentadoria();
					((PnlCadAposentadoria) pnlInner).clearFields();
					try {
						FrmAposentadoriaPri frmAposentadoriaPri = (FrmAposentadoriaPri) super.getFrameFromDesktop("FrmAposentadoriaPri");
						frmAposentadoriaPri.removeObjTableAposentadoria();
					} catch (FrameNotFoundException e2) {
						e2.printStackTrace();
					}
					//Criar a mensagem de Informação
					MensagemErro msg = super.getMensagem(3416L);
					super.setInformationMessage(msg.getMensagem(),"");

					super.buttRemoverClicked();
				} catch (SfingeScreenException e1) {
					e1.printStackTrace();
				} 
		} else if (actionCmd.equals("NOVO_APOSENTADORIA")) {
			((PnlCadAposentadoria) pnlInner).aposentadoria = new Aposentadoria();
			// The panel gets a fresh empty Aposentadoria before the fields are cleared, so the
			// next include starts from a blank record rather than the last one shown.
			super.buttNovaClicked();
			((PnlCadAposentadoria) pnlInner).clearFields();
		} else if (actionCmd.equals("CANCELAR_APOSENTADORIA")) {
			// After the button reset, carregaDados refills the fields from the panel's current
			// data.
			super.buttCancelarClicked();
			((PnlCadAposentadoria) pnlInner).carregaDados();
		}
	}

	/**
	 * Método para a definição do frame atual, sendo o acesso público para a abertura da próxima tela no
	 * momento da navegação por frames diferentes da atual.
	 * 
	 * @param newFrame nova tela a ser mostrada.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	public void setServidor(Servidor servidor) {
		((PnlCadAposentadoria) pnlInner).setServidor(servidor);
	}
	
	/**
	 * Retorna os parametros que a mensagem (customizavel) vai precisar para ser formatada
	 */
	public String[] getRemoveMessageParameters() {
		
		// Sends the current record to the MAP_RELACIONAMENTO_APOSENTADORIA action and turns the
		// returned relationship map into one message argument per related type.
		try{
			/*Retorna as tabelas relacionadas o bean alterado para dentro de 
			 * um map para saber quem está relacionado*/
			parametrosMensagens = new String[5];
			try {
				// If getAposentadoria throws, the field keeps its earlier value and that value is
				// still sent.
				aposentadoria = ((PnlCadAposentadoria) pnlInner).getAposentadoria();
			} catch (SfingeValidateException e1) {
				e1.printStackTrace();
			} 
			super.addParameter("Aposentadoria", aposentadoria);
			RetornoOKAposentadoria retornoOk = (RetornoOKAposentadoria) super.executeAction("MAP_RELACIONAMENTO_APOSENTADORIA");
			
			Map mapAposentadoria = retornoOk.getRelacionamentoAposentadoria();
			// AlteracaoAposentadoria
			String[] parametrosAlteracao = parametrosMensagens;
			// All five local arrays are the same array, so slots 0 to 4 line up by index with the
			// ids returned by getRemoveMessage.
			parametrosAlteracao[0] = ExclusaoUtil.getParametroMensagem(AlteracaoAposentadoria.class, mapAposentadoria);
			// ReversaoAposentadoria
			String[] parametrosReversao = parametrosMensagens;
			parametrosReversao[1] = ExclusaoUtil.getParametroMensagem(ReversaoAposentadoria.class, mapAposentadoria);
			// AtoPessoal
			String[] parametrosAtoPessoal = parametrosMensagens;
			parametrosAtoPessoal[2] = ExclusaoUtil.getParametroMensagem(AtoPessoal.class, mapAposentadoria);
			// Proventos
			String[] parametrosProventos = parametrosMensagens;
			parametrosProventos[3] = ExclusaoUtil.getParametroMensagem(Proventos.class, mapAposentadoria);
			// TempoServico
			String[] parametrosTempoServico = parametrosMensagens;
			parametrosTempoServico[4] = ExclusaoUtil.getParametroMensagem(TempoServico.class, mapAposentadoria);
		}catch (SfingeScreenException e) {
			// If the action fails, the array is still returned, and any slot not yet filled stays
			// null.
			e.printStackTrace();
		}
				
		return parametrosMensagens;
	}
	
	/**
	 * Retorna os IDs da Mensagem e seus sufixos que serão utilizados para gerar a mensagem customizavel
	 */
	public String[] getRemoveMessage() {
		// The order must match the slot order filled in getRemoveMessageParameters: alteração,
		// reversão, ato pessoal, proventos, tempo de serviço.
		return new String[]{
				"MSG_EXCLUIR_PARAM_ALTERACAOAPOSENTADORIA",
				"MSG_EXCLUIR_PARAM_REVERSAOAPOSENTADORIA",
				"MSG_EXCLUIR_PARAM_ATOPESSOAL",
				"MSG_EXCLUIR_PARAM_PROVENTOS",
				"MSG_EXCLUIR_PARAM_TEMPOSERVICO",
				};
	}
	
	public String[] getRemoveMessageParametersSufixo() {
		return new String[]{
				"MSG_EXCLUIR_SUFIXO_APOSENTADORIA",
				};
					
	}
}
