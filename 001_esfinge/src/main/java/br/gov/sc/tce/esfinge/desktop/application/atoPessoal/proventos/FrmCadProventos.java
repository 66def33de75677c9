/*
 * Runs the screen for entering a server's proventos under a pensão por morte, aposentadoria or
 * alteração de aposentadoria, with the fields kept in a PnlCadProventos built in loadPnlInner from
 * the frame's parameters. Include and alter validate the panel first. Include, alter and delete
 * then send a value under the "proventos" parameter through executeAction, store a clone of the
 * returned proventos in the panel, and update the table of the parent frame named by strChamador.
 * postInitialize reads pnlInner, so it relies on the panel already being built, and it locks
 * editing for proventos of another competência.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.proventos;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AlteracaoAposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Aposentadoria;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKProventos;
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

/**
 * Classe (GUI) que representa a tela de cadastro de proventos de um servidor,
 * seja de um ato de aposentadoria, pensão por morte, alteração de aposentadoria.
 */
public class FrmCadProventos extends FrmGeneric {
    /**
     * Existing proventos passed by the caller; when null, loadPnlInner builds the panel without
     * one.
     */
    private Proventos proventos;
    private PensaoMorte pensaoMorte;
    private Aposentadoria aposentadoria;
    private AlteracaoAposentadoria alteracaoAposentadoria;
    /**
     * Set in loadPnlInner to "pensaoMorte", "aposentadoria" or "alteracaoAposentadoria", or left
     * null when no parent object was passed. actionPerformed compares it with == against the same
     * literals, which match because Java interns string literals; when it is null, no parent table
     * is updated.
     */
    private String strChamador;

    public FrmCadProventos() {
        super("CAD_PROVENTOS");
    }

    public FrmCadProventos(Hashtable parameters) {
        super(parameters, "CAD_PROVENTOS");
    }

    @Override
    public void postInitialize() {
        //Realiza a inicialiação da competência
    	try{
        	// The competência date is read from the panel first. If the panel rejects it, error
        	// 1303 is shown and all five toolbar buttons are disabled.
        	super.addParameter("dataCompetencia", ((PnlCadProventos)pnlInner).getDataCompetencia());
        }catch(SfingeValidateException sve1){
			sve1.printStackTrace();
			super.showErrorDialog(1303L);

			//desabilita os botões
	    	desabilitaTodosBotoes();
		}

        if (((PnlCadProventos)pnlInner).isAlteracao()) {
            //Se a competência do provento difere da competência atual, desabilita a edição
            try {
            	// When editing a record whose competência number differs from the current one,
            	// include, alter, remove and cancel are turned off while Nova stays on. A
            	// validation error here is swallowed and leaves the buttons unchanged.
            	if (((PnlCadProventos)pnlInner).getNumcompetencia() != 
            	    ((PnlCadProventos)pnlInner).getProventos().getCompetencia()) {
            		this.setAlterarEnable(false);
            		this.setIncluirEnable(false);
            		this.setRemoverEnable(false);
            		this.setCancelarEnable(false);
            	}         
            } catch (SfingeValidateException ex){}
       }
    }

    @Override
    public void loadAdditionalButtons() {
	//			Adiciona botões adicionais à barra de botões caso seja necessário, fora os padrões
    }

    @Override
    protected PnlInner loadPnlInner() {

        // Parameters are read here under capitalised keys, while the actions send the record back
        // under the lowercase key "proventos".
        proventos = (Proventos) parameters.get("Proventos");
        pensaoMorte = (PensaoMorte) parameters.get("PensaoMorte");
        aposentadoria = (Aposentadoria) parameters.get("Aposentadoria");
        alteracaoAposentadoria = (AlteracaoAposentadoria) parameters.get("AlteracaoAposentadoria");

        // These checks run in order, so when several parent objects are passed the last non-null
        // one wins. For example, with both aposentadoria and alteracaoAposentadoria present,
        // strChamador ends as "alteracaoAposentadoria".
        if (pensaoMorte != null)setStrChamador("pensaoMorte");
        if (aposentadoria != null)setStrChamador("aposentadoria");
        if (alteracaoAposentadoria != null)setStrChamador("alteracaoAposentadoria");
        // The panel constructor depends on what was passed: an existing proventos with its
        // parents, only parent objects, or nothing at all.
        if (proventos != null)return new PnlCadProventos(this, proventos, 
                    pensaoMorte, aposentadoria, alteracaoAposentadoria);
        else if (pensaoMorte != null || aposentadoria != null || alteracaoAposentadoria != null) 
             return new PnlCadProventos(this, pensaoMorte, aposentadoria, alteracaoAposentadoria);
        else return new PnlCadProventos(this);
    }

    public void actionPerformed(ActionEvent e) {

        String actionCmd = e.getActionCommand();

        if (actionCmd.equals("INCLUIR_PROVENTOS")) {
        	
           // A field error stops the include before executeAction is called. On success the panel
           // switches to alteração and locks the reference month and the provento/desconto choice,
           // which NOVO unlocks again.
           try {
        	((PnlCadProventos)pnlInner).validateFields();
        		
            	super.addParameter("proventos", ((PnlCadProventos)pnlInner).getProventos());
            	// The returned proventos goes to the parent table as is, while the panel receives
            	// a clone of it.
            	Proventos retorno = ((RetornoOKProventos)super.executeAction(e)).getProventos();
                ((PnlCadProventos)pnlInner).setAlteracao(true);
                ((PnlCadProventos)pnlInner).getJtxtAnoMesReferencia().setEnabled(false);
                ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().setEnabled(false);
		
            ((PnlCadProventos)pnlInner).setProventos((Proventos)retorno.clone());
				
                super.buttIncluirClicked();
                ((PnlCadProventos)pnlInner).getJtxtValorProvento().requestFocus();			
				
		//Atualiza o objeto da tabela da tela respectiva
	        if (getStrChamador() == "pensaoMorte"){
	            // If the parent frame is not on the desktop, the FrameNotFoundException is only
	            // printed. The include still stands, and only the parent table is left without the
	            // new row.
	            try {
	    		FrmPensaoPri frmPensaoPri = (FrmPensaoPri)super.getFrameFromDesktop("FrmPensaoPri");
	                frmPensaoPri.insereObjTableProventos(retorno);
	            } catch (FrameNotFoundException e3) {
			e3.printStackTrace();
		    }
		}else if (getStrChamador() == "aposentadoria") {
	            try {
		FrmAposentadoriaPri frmAposentadoriaPri = (FrmAposentadoriaPri)super.getFrameFromDesktop("FrmAposentadoriaPri");
		frmAposentadoriaPri.insereObjTableProventos(retorno);
	    } catch (FrameNotFoundException e3) {
        	        e3.printStackTrace();
    	    }
        	}else if (getStrChamador() == "alteracaoAposentadoria") {
	            try {
        	    FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = 
					(FrmAlteracaoAposentadoriaPri)super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
	            frmAlteracaoAposentadoriaPri.insereObjTableProventos(retorno);
	            } catch (FrameNotFoundException e3) {
	        	e3.printStackTrace();
	    	    }
        	}
				
            } catch (SfingeValidateException e1){            	
                // The validation error code picks the dialog message and also tells the panel
                // which field to focus. resetButtons restores the toolbar after the failed
                // attempt.
                super.showErrorDialog(e1.getErrorCode());
                super.resetButtons();

                ((PnlCadProventos)pnlInner).setFocusErro(e1.getErrorCode());
                
            } catch (SfingeScreenException e2) {
            	// Screen errors from executeAction are only printed, and focus returns to the
            	// first option of the provento/desconto control.
            	e2.printStackTrace();
                super.resetButtons();
                //Caso ocorra o erro, volta o foco na primeira opção
                ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
           }

        }else if (actionCmd.equals("ALTERAR_PROVENTOS")) {
        	
            // Alteration follows the include path but leaves the reference fields as they are, and
            // asks the parent to replace its row through alteraObjTableProventos.
            try {
        	((PnlCadProventos)pnlInner).validateFields();

		super.addParameter("proventos", ((PnlCadProventos)pnlInner).getProventos());
		Proventos retorno = ((RetornoOKProventos)super.executeAction(e)).getProventos();

            	super.buttAlterarClicked();

	        ((PnlCadProventos)pnlInner).setProventos((Proventos)retorno.clone());
           		//Coloca o foco no jtxtValorProvento
                ((PnlCadProventos)pnlInner).getJtxtValorProvento().requestFocus();

				
		//Atualiza na table da tela da de origem
	        if (getStrChamador() == "pensaoMorte"){
		     try {
			FrmPensaoPri frmPensaoPri = (FrmPensaoPri)super.getFrameFromDesktop("FrmPensaoPri");
			frmPensaoPri.alteraObjTableProventos(retorno);
	            } catch (FrameNotFoundException e3) {
		    	e3.printStackTrace();
		    }
		}else if (getStrChamador() == "aposentadoria") {
		    try {
			FrmAposentadoriaPri frmAposentadoriaPri = (FrmAposentadoriaPri)super.getFrameFromDesktop("FrmAposentadoriaPri");
			frmAposentadoriaPri.alteraObjTableProventos(retorno);
		    } catch (FrameNotFoundException e3) {
        	        e3.printStackTrace();
    		    }
		}else if (getStrChamador() == "alteracaoAposentadoria") {
		    try {
        	    FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = 
					(FrmAlteracaoAposentadoriaPri)super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
		    frmAlteracaoAposentadoriaPri.alteraObjTableProventos(retorno);
		    } catch (FrameNotFoundException e3) {
        	    e3.printStackTrace();
		    }
		}

        	}catch (SfingeValidateException e1){
            		super.showErrorDialog(e1.getErrorCode());
            		super.resetButtons();
            		((PnlCadProventos)pnlInner).setFocusErro(e1.getErrorCode());
		}catch (SfingeScreenException e2) {
        	    e2.printStackTrace();
        	    super.resetButtons();
        	    //Caso ocorra o erro, volta o foco na primeira opção
        	    ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
        	}
        }else if (actionCmd.equals("EXCLUIR_PROVENTOS")) {
            try {
            	// Deletion skips validateFields and sends only the panel's id under the
            	// "proventos" key, not the whole record.
            	super.addParameter("proventos", ((PnlCadProventos)pnlInner).getId());

                Proventos retorno = ((RetornoOKProventos)super.executeAction(e)).getProventos();
					
		((PnlCadProventos)pnlInner).setProventos((Proventos)retorno.clone());
					
		// Limpa os campos da tela
		((PnlCadProventos)pnlInner).clearFields();
		
                ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
		// The panel is set from the returned record and then cleared before buttRemoverClicked
		// updates the toolbar.
		super.buttRemoverClicked();

                if (getStrChamador() == "pensaoMorte"){
		     try {
			FrmPensaoPri frmPensaoPri = 
				(FrmPensaoPri)super.getFrameFromDesktop("FrmPensaoPri");
			// removeObjTableProventos takes no argument, so the parent frame itself decides which
			// row to drop.
			frmPensaoPri.removeObjTableProventos();
		    } catch (FrameNotFoundException e3) {
		    	e3.printStackTrace();
            	    }
		}else if (getStrChamador() == "aposentadoria") {
		    try {
			FrmAposentadoriaPri frmAposentadoriaPri = 
				(FrmAposentadoriaPri)super.getFrameFromDesktop("FrmAposentadoriaPri");
			frmAposentadoriaPri.removeObjTableProventos();
		    } catch (FrameNotFoundException e3) {
        	        e3.printStackTrace();
		    }
        	}else if (getStrChamador() == "alteracaoAposentadoria") {
		    try {
                	FrmAlteracaoAposentadoriaPri frmAlteracaoAposentadoriaPri = 
					(FrmAlteracaoAposentadoriaPri)super.getFrameFromDesktop("FrmAlteracaoAposentadoriaPri");
                	frmAlteracaoAposentadoriaPri.removeObjTableProventos();
		    } catch (FrameNotFoundException e3) {
                	e3.printStackTrace();
		    }
        	}
	    } catch (SfingeScreenException e1) {
			//Caso ocorra o erro, volta o foco na primeira opção
                ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
		e1.printStackTrace();
	    }catch (SfingeValidateException e2) {
		super.showErrorDialog(e2.getErrorCode());
		((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
	    }

        }else if (actionCmd.equals("NOVO")) {
					
            ((PnlCadProventos)pnlInner).clearFields();
			
            // Sinaliza que não irá alterar
            ((PnlCadProventos)pnlInner).setAlteracao(false);

            //Ate que se faça a inclusão, não vai haver um objeto de Proventos
            ((PnlCadProventos)pnlInner).setProventos(null);

            // Reinicia o objeto respectivo
            ((PnlCadProventos)pnlInner).getDadPensaoMorte(pensaoMorte, aposentadoria, alteracaoAposentadoria);

            // By this point the panel has been cleared, its proventos dropped and the parent
            // object reloaded through getDadPensaoMorte. After the toolbar changes, the reference
            // month and provento/desconto fields that a successful include locked are opened
            // again.
            super.buttNovaClicked();
            ((PnlCadProventos)pnlInner).getJtxtAnoMesReferencia().setEnabled(true);
            ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().setEnabled(true);
		
           	// Colocar o foco na primeira opção do jbtnProventosDesconto
       	    ((PnlCadProventos)pnlInner).getJbtnProventosDesconto().getComponent(0).requestFocus();
		
        } else if (actionCmd.equals("CANCELA")) {
						
            ((PnlCadProventos)pnlInner).carregaDados();
            // The panel's data is reloaded before the toolbar is reset.
            super.buttCancelarClicked();
        }
    }

    //Desabilita todos os botões
    private void desabilitaTodosBotoes() {
	  // Unlike the lock in postInitialize, this also disables Nova, so no toolbar action is left,
	  // and it goes through getPnlGeneric rather than the frame's own setters.
	  super.getPnlGeneric().setIncluirEnable(false);
	  super.getPnlGeneric().setAlterarEnable(false);
	  super.getPnlGeneric().setRemoverEnable(false);
	  super.getPnlGeneric().setNovaEnable(false);
	  super.getPnlGeneric().setCancelarEnable(false);
    }
    
    /**
     * Retorna o objeto pensaoMorte pertencente ao ato pessoal em foco.
     * @return pensaoMorte
     */
    public PensaoMorte getPensaoMorte() {
        return pensaoMorte;
    }
    /**
     * Retorna o objeto proventos recebido como parâmetro da tela.
     * @return proventos
     */
    public Proventos getProventos() {
        // Returns the proventos as received in the parameters, not the one the panel holds after
        // later actions.
        return proventos;
    }

    /**
     * @return Returns the strChamador.
     */

    public String getStrChamador() {
        return strChamador;
    }
    /**
     * @param strChamador The strChamador to set.
     */

    public void setStrChamador(String strChamador) {
        this.strChamador = strChamador;
    }
  

}
