/*
 * Swing desktop frame for creating, changing and deleting an EstornoLiquidacao that belongs to a
 * Liquidacao. The frame reads both objects from its parameters and builds a
 * PnlCadEstornoLiquidacao panel around them. It then routes the panel's button commands. For
 * include, alter and exclude, it copies the panel's objects into the parameters and runs
 * executeAction, which returns a RetornoOKEstornoLiquidacao. It then updates the panel and the
 * buttons. If a FrmLiqPagamentoPri frame is open, it also mirrors the change into that frame's
 * table and shows an information message.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.estornoLiquidacao;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Liquidacao;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKEstornoLiquidacao;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.liquidacaoPagamento.FrmLiqPagamentoPri;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadEstornoLiquidacao extends FrmGeneric
{
    /**
     * Set only by loadPnlInner; actionPerformed declares a local with the same name, so this field
     * keeps the value the panel was built with.
     */
    private EstornoLiquidacao estornoLiquidacao = null;
    private Liquidacao liquidacao = null;

    public FrmCadEstornoLiquidacao()
    {
        super( "CAD_ESTORNO_LIQUIDACAO" );
    }

    public FrmCadEstornoLiquidacao( Hashtable parameters )
    {
        super( parameters, "CAD_ESTORNO_LIQUIDACAO" );
    }

    public void postInitialize()
    {
        PnlCadEstornoLiquidacao pnlDetalhe = ( PnlCadEstornoLiquidacao ) pnlInner;
        // An id other than 0 marks a record that is already stored. The && means testaCompetencia
        // runs only for such records. When it also returns true, the frame turns off alter,
        // remove, include and cancel, so the record can only be viewed.
        if( ( ( PnlCadEstornoLiquidacao ) pnlInner ).getEstornoLiquidacaoObjeto().getId() != 0 && ( ( PnlCadEstornoLiquidacao ) pnlInner ).testaCompetencia() )
        {
            //Sobrecarrega o comportamento da tela para que este nÃ£o permita alterar, remover, nem incluir
            super.setAlterarEnable( false );
            super.setRemoverEnable( false );
            super.setIncluirEnable( false );
            super.setCancelarEnable( false );
            // Only when the years also differ is the new-record button turned off too.
            if( ( ( PnlCadEstornoLiquidacao ) pnlInner ).isCompAnosDiferentes() )
            {
                super.setNovaEnable( false );
            }
        }
    }

    /**
     * No buttons are added beyond those FrmGeneric supplies.
     */
    public void loadAdditionalButtons()
    {
    }

    protected PnlInner loadPnlInner()
    {
        // A missing key yields null, which is handed to the panel unchanged. A value of another
        // type makes the cast throw ClassCastException.
        estornoLiquidacao = ( EstornoLiquidacao ) parameters.get( "estornoLiquidacao" );
        liquidacao = ( Liquidacao ) parameters.get( "liquidacao" );
        return new PnlCadEstornoLiquidacao( this, estornoLiquidacao, liquidacao );
    }

    public void actionPerformed( ActionEvent e )
    {
        // Each branch matches one command string exactly; any other command does nothing.
        String actionCmd = e.getActionCommand();
        EstornoLiquidacao estornoLiquidacao = null;
        if( actionCmd.equals( "INCLUIR_ESTORNO_LIQUIDACAO" ) )
        {
            try
            {
                // The panel's current objects must be in the parameters before executeAction,
                // because that call reads them from there.
                super.addParameter( "estornoLiquidacao", ( ( PnlCadEstornoLiquidacao ) pnlInner ).getEstornoLiquidacao() );
                super.addParameter( "liquidacao", ( ( PnlCadEstornoLiquidacao ) pnlInner ).getLiquidacao() );
                estornoLiquidacao = ( ( RetornoOKEstornoLiquidacao ) super.executeAction( e ) ).getEstornoLiquidacao();
                // This runs only if executeAction returned normally; a thrown exception skips the
                // button change and every panel update below it.
                super.buttIncluirClicked();
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).setEstornoLiquidacao( estornoLiquidacao );
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).protegeCampos();
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).getJtxaDescricaoMotivo().requestFocus();
         
                // Updating the other frame is separate from the save: if FrmLiqPagamentoPri is not
                // on the desktop, the stack trace is printed and message 2549 is skipped, but the
                // panel already shows the saved record.
                try
                {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = ( FrmLiqPagamentoPri ) super.getFrameFromDesktop( "FrmLiqPagamentoPri" );
                    frmLiqPagamentoPri.insereObjTableEstornoLiquidacao( estornoLiquidacao );
                    MensagemErro msg = super.getMensagem( 2549 );
                    super.setInformationMessage( msg.getMensagem(), msg.getAcao() );
                }
                catch( FrameNotFoundException e3 )
                {
                    e3.printStackTrace();
                }
            }
            catch ( SfingeScreenException e1 )
            {
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).pocisionaFocusPosErro( e1.getSfingeException().getErrorCode() );
                // After a screen error, focus moves to the field tied to the error code and the
                // buttons are reset.
                e1.printStackTrace();
                super.resetButtons();
            }
            catch( SfingeValidateException e2 )
            {
                // Validation errors show a dialog filled with the exception's message parameters,
                // then move focus to the field in error.
                super.showErrorDialog( e2.getErrorCode(), e2.getMessageParameters() );
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).pocisionaFocusPosErro( e2.getErrorCode() );
            }
        }
        else if( actionCmd.equals( "ALTERAR_ESTORNO_LIQUIDACAO" ) )
        {
            try
            {
                super.addParameter( "estornoLiquidacao", ( ( PnlCadEstornoLiquidacao ) pnlInner ).getEstornoLiquidacao() );
                super.addParameter( "liquidacao", ( ( PnlCadEstornoLiquidacao ) pnlInner ).getLiquidacao() );
                // Follows the same steps as include, but the panel's fields are not locked
                // afterwards.
                estornoLiquidacao = ( ( RetornoOKEstornoLiquidacao ) super.executeAction( e ) ).getEstornoLiquidacao();
                super.buttAlterarClicked();
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).setEstornoLiquidacao( estornoLiquidacao );
                
                try
                {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = ( FrmLiqPagamentoPri ) super.getFrameFromDesktop( "FrmLiqPagamentoPri" );
                    frmLiqPagamentoPri.alteraObjTableEstornoLiquidacao( estornoLiquidacao );
                    MensagemErro msg = super.getMensagem( 2550 );
                    super.setInformationMessage( msg.getMensagem(), msg.getAcao() );
                }
                catch( FrameNotFoundException e3 )
                {
                    e3.printStackTrace();
                }
            }
            catch( SfingeValidateException e1 )
            {
                // Unlike include, this dialog is shown without message parameters.
                super.showErrorDialog( e1.getErrorCode() );
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).pocisionaFocusPosErro( e1.getErrorCode() );
            }
            catch( SfingeScreenException e3 )
            {
                // In this branch a screen error only refills the stack trace: no dialog is shown,
                // focus stays where it is and the buttons are not reset.
                e3.fillInStackTrace();
            }
        }
        else if( actionCmd.equals( "EXCLUIR_ESTORNO_LIQUIDACAO" ) )
        {
            try
            {
                // Deletion sends only the stored object, not the liquidacao.
                super.addParameter( "estornoLiquidacao", ( ( PnlCadEstornoLiquidacao ) pnlInner ).getEstornoLiquidacaoObjeto() );
                estornoLiquidacao = ( ( RetornoOKEstornoLiquidacao ) super.executeAction( e ) ).getEstornoLiquidacao();
                super.buttRemoverClicked();
                ( ( PnlCadEstornoLiquidacao ) pnlInner ).clearFields();
                
                try
                {
                    FrmLiqPagamentoPri frmLiqPagamentoPri = ( FrmLiqPagamentoPri ) super.getFrameFromDesktop( "FrmLiqPagamentoPri" );
                    // No record is passed, so the FrmLiqPagamentoPri frame decides which row to
                    // remove.
                    frmLiqPagamentoPri.removeObjTableEstornoLiquidacao();
                    MensagemErro msg = super.getMensagem( 2551 );
                    super.setInformationMessage( msg.getMensagem(), msg.getAcao() );
                }
                catch( FrameNotFoundException e3 )
                {
                    e3.printStackTrace();
                }
            }
            catch( SfingeScreenException e3 )
            {
                e3.fillInStackTrace();
            }
        }
        else if( actionCmd.equals( "NOVO_REGISTRO" ) )
        {
            // No server call is made here: the panel gets a fresh empty object, its fields are
            // cleared and unlocked, and focus goes to the first field.
            super.buttNovaClicked();
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).setEstornoLiquidacao( new EstornoLiquidacao() );
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).clearFields();
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).desprotegeCampos();
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).posicionaFocusInicial();
        }
        else if( actionCmd.equals( "CANCELAR_ESTORNO_LIQUIDACAO" ) )
        {
            // After the buttons are restored, carregarDados reloads the panel so that unsaved
            // edits are discarded.
            super.buttCancelarClicked();
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).posicionaFocusInicial();
            ( ( PnlCadEstornoLiquidacao ) pnlInner ).carregarDados();
        }
    }
    
    public void removeAll()
    {
        super.removeAll();
        // After the superclass removes the components, the listeners still registered on this
        // frame are detached as well.
        SwingUtils.removeAllListeners( this );
    }
}
