/*
 * Drives the screen for adding, changing and removing a participant of a convenio, with the form
 * fields held in a PnlCadParticipantesConvenio panel. postInitialize loads the convenio into the
 * panel and, when an idParticipante parameter was given, loads that participant. It locks the
 * screen if the participant belongs to another competencia. actionPerformed dispatches on the
 * action command, copies panel values into frame parameters, runs executeAction and mirrors the
 * result into an open FrmConvenioPri table. The getRemove* methods supply the message keys and
 * parameters for the delete confirmation, found by querying the participant's relationships.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.participantesConvenio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoConveniado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.RetornoOKParticipanteConvenio;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.desktop.application.atoJuridico.convenio.FrmConvenioPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class FrmCadParticipantesConvenio extends FrmGeneric 
{	

	/**
	 * Holds the participant returned by the last action, or read from the panel; both
	 * actionPerformed and getRemoveMessageParameters overwrite it.
	 */
	private ParticipanteConvenio participanteConvenio = null;
    private long idParticipanteConvenio = 0;
	
	/**
	 * Rebuilt on every call of getRemoveMessageParameters, always with one slot.
	 */
	private String []parametrosMensagens = null;
	
	public FrmCadParticipantesConvenio (Hashtable parameters) 
	{
		super (parameters, "CAD_PARTICIPANTES_CONVENIO");
		
	}
	
	
	public void loadAdditionalButtons () 
	{
	}

	public void postInitialize () 
	{
		try 
		{
			// The competencia is read from the panel and published as a parameter before any data
			// is loaded. The convenio id must be set on the panel before getConvenio runs.
			String strDataCompetencia = ((PnlCadParticipantesConvenio) pnlInner).getCompetencia();
			
			super.addParameter ("dataCompetencia",strDataCompetencia);
			
			((PnlCadParticipantesConvenio) pnlInner).identificadorConvenio = (Long) parameters.get("idConvenio");
			((PnlCadParticipantesConvenio) pnlInner).getConvenio();


			// A given idParticipante means an existing record: its id is set on the panel's bean,
			// the record is fetched, and the key field is locked.
			if (parameters.get("idParticipante") != null)
			{
				super.addParameter ("idParticipante", ((Long) parameters.get("idParticipante")).longValue());
				((PnlCadParticipantesConvenio) pnlInner).getparticipanteConvenio().setId ((Long) parameters.get("idParticipante"));
				((PnlCadParticipantesConvenio) pnlInner).buscaParticipanteConvenio();
				((PnlCadParticipantesConvenio) pnlInner).protegeCampoChave();
				
			}
		} 
		catch (SfingeValidateException e) 
		{
			// A validation failure is only printed; the lock check below still runs on whatever
			// the panel holds.
			e.printStackTrace();
		}
		
		// A saved participant (id not 0) whose competencia number differs from the panel's current
		// one is read-only. For example, competencia 3 against current 5 disables all five buttons
		// and protects the fields.
		if ( ((PnlCadParticipantesConvenio) pnlInner).getparticipanteConvenio().getId() != 0 &&
			 ((PnlCadParticipantesConvenio) pnlInner).getNumCompetenciaParticipante() != ((PnlCadParticipantesConvenio) pnlInner).getNumcompetencia())
		{
			super.setNovaEnable (false);
			super.setAlterarEnable (false);	
			super.setRemoverEnable (false);
			super.setIncluirEnable (false);
			super.setCancelarEnable (false);
			((PnlCadParticipantesConvenio) pnlInner).protegeCampos();
		}
		

	}
	
	protected PnlInner loadPnlInner () 
	{
		// The panel is built in edit mode (true) only when an idParticipante parameter was passed
		// in.
		if (parameters.get("idParticipante") != null)
		{
			return new PnlCadParticipantesConvenio (this, true);
		}
		else
		{
			return new PnlCadParticipantesConvenio (this, false);
		}
	}

	public void actionPerformed (ActionEvent e) 
	{
		String actionCmd = e.getActionCommand ();
		ArrayList<ParticipanteConvenio> pConvenio = new ArrayList<ParticipanteConvenio>();
		
		
		boolean achou = false;
		// Stays 0 when the value field cannot be parsed, so 0 is what gets sent.
		double valorParticipacao = 0;
		
		
		if (actionCmd.equals ("INCLUIR_PARTICIPANTES_CONVENIO")) 
		{
			try 
			{
				
					// The panel values, convenio id and convenio value are placed as parameters
					// before executeAction, which sends them with the event.
					super.addParameter ("participantesConvenio", ((PnlCadParticipantesConvenio)pnlInner).getParticipantesConvenio());
					super.addParameter ("idConvenio", ((PnlCadParticipantesConvenio)pnlInner).identificadorConvenio);
					super.addParameter ("valorConvenio", ((PnlCadParticipantesConvenio)pnlInner).valorConvenio);					
					try 
					{
						valorParticipacao = ((PnlCadParticipantesConvenio) pnlInner).jtxtValorParticipacao.getNumber().doubleValue();
					} 
					catch (ParseException e1) 
					{
					}
					super.addParameter ("valorParticipacao",valorParticipacao);
					
					
					// The result is cast to RetornoOKParticipanteConvenio; the saved participant
					// it carries is pushed back into the panel.
					participanteConvenio = ((RetornoOKParticipanteConvenio)super.executeAction (e)).getParticipantesConvenio();
					((PnlCadParticipantesConvenio)pnlInner).setParticipantesConvenio (participanteConvenio);
					// Storing the new id makes later actions on this screen target the saved
					// record, and the key field is locked against change.
					super.addParameter ("idParticipante",participanteConvenio.getId());
					((PnlCadParticipantesConvenio)pnlInner).protegeCampoChave();
					super.buttIncluirClicked();
					try 
					{
						// If FrmConvenioPri is not open, the exception is only printed; the record
						// is already saved.
						FrmConvenioPri frmConvenioPri = (FrmConvenioPri) super.getFrameFromDesktop ("FrmConvenioPri");
						frmConvenioPri.insertObjTableParticipanteConvenio (participanteConvenio);
			
					} catch (FrameNotFoundException e3) 
					{
						e3.printStackTrace ();
					}
			
					MensagemErro msg = super.getMensagem (2013L);
					super.setInformationMessage (msg.getMensagem (), "");
					
					// The title gains the saved participant's competencia.
					super.setTitle (Util.formataTituloCompetencia (super.getTitle (), participanteConvenio.getCompetencia ()));
				
				

			} 
			catch (SfingeValidateException e1) 
			{
				// The error code both picks the dialog text and tells the panel which field gets
				// focus.
				super.showErrorDialog (e1.getErrorCode ());
				((PnlCadParticipantesConvenio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e3) 
			{
				e3.printStackTrace ();
			}
			
		} 
		else if (actionCmd.equals ("ALTERAR_PARTICIPANTES_CONVENIO")) 
		{
			try 
			{
				super.addParameter ("participantesConvenio", ((PnlCadParticipantesConvenio)pnlInner).getParticipantesConvenio());
				super.addParameter ("idConvenio", ((PnlCadParticipantesConvenio)pnlInner).identificadorConvenio);	
				super.addParameter ("valorConvenio", ((PnlCadParticipantesConvenio)pnlInner).valorConvenio);
				try 
				{
					valorParticipacao = ((PnlCadParticipantesConvenio) pnlInner).jtxtValorParticipacao.getNumber().doubleValue();
				} 
				catch (ParseException e1) 
				{
				}
				super.addParameter ("valorParticipacao",valorParticipacao);
				// Unlike inclusion, alteration also sends the panel's valorObjeto.
				super.addParameter ("valorObjeto", ((PnlCadParticipantesConvenio)pnlInner).valorObjeto);
				
				
				participanteConvenio = ((RetornoOKParticipanteConvenio)super.executeAction (e)).getParticipantesConvenio();
				
				super.buttAlterarClicked();
				try 
				{
					FrmConvenioPri frmConvenioPri = (FrmConvenioPri) super.getFrameFromDesktop ("FrmConvenioPri");
					frmConvenioPri.updateObjTableParticipanteConvenio (participanteConvenio);
		
				} catch (FrameNotFoundException e3) 
				{
					e3.printStackTrace ();
				}
		
				MensagemErro msg = super.getMensagem (2031L);
				super.setInformationMessage (msg.getMensagem (), "");
				
				super.setTitle (Util.formataTituloCompetencia (super.getTitle (), participanteConvenio.getCompetencia ()));
				
				
			}catch (SfingeValidateException e1) 
			{
				super.showErrorDialog (e1.getErrorCode ());
				((PnlCadParticipantesConvenio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e3) 
			{
				e3.printStackTrace ();
			}
		} 
		else if (actionCmd.equals ("EXCLUIR_PARTICIPANTES_CONVENIO")) 
		{
			try 
			{
				// Exclusion sends only the object from getParticipanteConvenioID, not the full
				// form values.
				super.addParameter ("participantesConvenio", ((PnlCadParticipantesConvenio)pnlInner).getParticipanteConvenioID());
				
				participanteConvenio = ((RetornoOKParticipanteConvenio)super.executeAction (e)).getParticipantesConvenio();
				
				// After a removal the form is cleared and the parent table is told to drop its
				// row; removeObjTableParticipanteConvenio takes no argument.
				super.buttRemoverClicked();
				((PnlCadParticipantesConvenio)pnlInner).clearFields();
				
				try 
				{
					FrmConvenioPri frmConvenioPri = (FrmConvenioPri) super.getFrameFromDesktop ("FrmConvenioPri");
					frmConvenioPri.removeObjTableParticipanteConvenio();
		
				} catch (FrameNotFoundException e3) 
				{
					e3.printStackTrace ();
				}
				
				
				
				MensagemErro msg = super.getMensagem (2032L);
				super.setInformationMessage (msg.getMensagem (), "");
				
				
				
			} catch (SfingeValidateException e1) 
			{
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadParticipantesConvenio)pnlInner).pocisionaFocusPosErro(e1.getErrorCode());
			}catch (SfingeScreenException e3) 
			{
				e3.printStackTrace ();
			}
		}else if (actionCmd.equals ("NOVO_REGISTRO"))	 
		{
			// A fresh ParticipanteConvenio replaces the panel's bean before the fields are enabled
			// and cleared, so no old id survives.
			super.buttNovaClicked();
			((PnlCadParticipantesConvenio)pnlInner).setParticipantesConvenio(new ParticipanteConvenio());
			((PnlCadParticipantesConvenio)pnlInner).habilitaCampos();
			((PnlCadParticipantesConvenio)pnlInner).clearFields();
			
		} else if (actionCmd.equals ("CANCELAR_PARTICIPANTES_CONVENIO"))	 
		{
			// Cancelling reloads the panel's data.
			super.buttCancelarClicked();
			((PnlCadParticipantesConvenio)pnlInner).carregarDados();
		}

	}
	
	/**
	 * Reads the participant from the panel and runs "MAP_RELACIONAMENTO_PARTICIPANTECONVENIO" to
	 * get its relationship map. ExclusaoUtil turns the map into one message parameter for
	 * CertidaoConveniado. If reading the panel fails, the previously held participant is sent
	 * instead. If the action fails, the returned array holds one null entry.
	 */
	@Override
	/**
	 * Método utilizado para adicionar as parametrizações na mensage (entrada) de exclusão em banco, quando existir.
	 */
	public String[] getRemoveMessageParameters() {
		
		try {
			parametrosMensagens = new String[1];
			try {
				participanteConvenio = ((PnlCadParticipantesConvenio)pnlInner).getParticipantesConvenio();
			} catch (SfingeValidateException e1) {
				e1.printStackTrace();
			}
			super.addParameter ("ParticipanteConvenio", participanteConvenio);
			
			RetornoOKParticipanteConvenio retornoOk = (RetornoOKParticipanteConvenio)super.executeAction ("MAP_RELACIONAMENTO_PARTICIPANTECONVENIO");
			Map mapParticipanteConvenio =  retornoOk.getRelacionamentoParticipanteConvenio();
			
			
			parametrosMensagens[0] = ExclusaoUtil.getParametroMensagem (CertidaoConveniado.class, mapParticipanteConvenio);

		} catch (SfingeScreenException e) {
			e.printStackTrace();
		}
		
		return parametrosMensagens;
	}
	
	/**
	 * Gives the single message key that the parameter from getRemoveMessageParameters fills in.
	 */
	@Override
	/**
	 * Método utilizado para escolher as chaves referentes à mensagem de saída da exclusão em banco
	 */
	public String[] getRemoveMessage() {
		return new String[] {"MSG_EXCLUIR_PARAM_CERTIDAOCONVENIADO"};
	}
	
	/**
	 * Gives the key of the suffix used to end the removal message.
	 */
	@Override
    /**
     * Método utilizado para verificar o último caracter que deve ser retornado na mensagem. Caso exista item, deverá ser sobreescrito este método e alterado
     * passando corretamente o último caracter para o retorno desejado (TABELA_TRATAMENTO_MENSAGEM).
     */ 
    public String[] getRemoveMessageParametersSufixo() {
		return new String[] {
                  "MSG_EXCLUIR_SUFIXO_PARTICIPANTECONVENIO" };
    }

}
