/*
 * Shows contracts and contractor certificates in two tables of a PnlContratoPri, and offers
 * methods that other forms call after a successful action to keep those tables in step.
 * FrmCadastroContrato, for example, looks this frame up by the name "FrmContratoPri" and then
 * calls insereObjTableContrato, atualizaObjTableContrato or removeObjTableContrato. The update and
 * remove methods change the selected row when one exists, and reload the whole table from the
 * panel when none does. Every method resets or refills the matching id text field.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.contrato;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.CertidaoContratado;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Contrato;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

/**
 *Frame que possui o principal para o Contrato
 * 
 * @see FrmGeneric
 */
public class FrmContratoPri extends FrmGeneric {
	
	private static final long serialVersionUID = 622200735016826327L;

	
    public FrmContratoPri() {
        // "FrmContratoPri" is the name under which other forms find this frame on the desktop.
        super("MENU_CONTRATO", "FrmContratoPri");
    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {

        return new PnlContratoPri(this);
    }

    public void postInitialize() {

    }


    /**
     * Left empty, since this frame handles no commands of its own.
     */
    public void actionPerformed(ActionEvent evento) {

    }
    

    public void mudaTela(FrmGeneric newFrame) {
        super.changeFrame(newFrame, true);
    }

    /**
     * @param certidaoContratado insere um objeto na tabela
     */
    public void insertObjTableCertidaoContratado(CertidaoContratado certidaoContratado) {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        pane.getJtblCertidoesdeContratados().insertObject(certidaoContratado);
        // After the insert, the selection on the currently selected row is cleared (both ends use
        // the same index), and the id field is emptied.
        pane.getJtblCertidoesdeContratados().removeRowSelectionInterval(pane.getJtblCertidoesdeContratados().getSelectedRow(), pane.getJtblCertidoesdeContratados().getSelectedRow());
        pane.getJtxtIdCertidoesdeContratados().setText("");
       
    }

    /**
     * metodo que remove um objeto na table
     */
    public void removeObjTableCertidaoContratado() {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        // With no row selected, the table is repopulated from the panel instead of removing a row.
        if (pane.getJtblCertidoesdeContratados().getSelectionModel().isSelectionEmpty()) {
            pane.populaTblCertidoesdeContratados();
        } else {
            pane.getJtblCertidoesdeContratados().removeObjectSelected();
        }
        pane.getJtxtIdCertidoesdeContratados().setText("");
    }

    /**
     * metodo que atualiza um objeto na table
     */
    public void updateObjTableCertidaoContratado(CertidaoContratado certidaoContratado) {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        if (pane.getJtblCertidoesdeContratados().getSelectionModel().isSelectionEmpty()) {
            pane.populaTblCertidoesdeContratados();
            pane.getJtxtIdCertidoesdeContratados().setText("");
        } else {
            pane.getJtblCertidoesdeContratados().updateObjectSelected(certidaoContratado);
            // The id field then shows the updated certificate's number.
            pane.getJtxtIdCertidoesdeContratados().setText(certidaoContratado.getNumeroCertidao());

        }
    }
    
    /**
     * Insere Contrato.
     * 
     * @param contrato - inserido.
     */
    public void insereObjTableContrato(Contrato contrato) {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        pane.getJtblContratos().insertObject(contrato);
        // As with certificates, the selected row is deselected after inserting, and the panel's
        // fields are cleared through limpaCampos.
        pane.getJtblContratos().removeRowSelectionInterval(pane.getJtblContratos().getSelectedRow(), pane.getJtblContratos().getSelectedRow());
        pane.getJtxtIdContratos().setText("");
        pane.limpaCampos();
    }

    /**
     * Remove Contrato.
     */
    public void removeObjTableContrato() {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        if (pane.getJtblContratos().getSelectionModel().isSelectionEmpty()) {
            pane.populaTblContratos();
        } else {
            pane.getJtblContratos().removeObjectSelected();
        }
        pane.getJtxtIdContratos().setText("");
        // limpaCampos runs after removal just as after insertion, but not after an update.
        pane.limpaCampos();
    }

    /**
     * Atualiza Contrato.
     * 
     * @param contrato - atualizado.
     */
    public void atualizaObjTableContrato(Contrato contrato) {
        PnlContratoPri pane = (PnlContratoPri) getPnlInner();
        if (pane.getJtblContratos().getSelectionModel().isSelectionEmpty()) {
            pane.populaTblContratos();
            pane.getJtxtIdContratos().setText("");
        } else {
            pane.getJtblContratos().updateObjectSelected(contrato);
            // The id field shows number and objective, so contract 12 with objective "Obras" shows
            // "12 / Obras".
            pane.getJtxtIdContratos().setText(new StringBuffer(String.valueOf(contrato.getNumeroContrato())).append(" / ").append(contrato.getDescricaoObjetivo()).toString());
        }
    }
   
}
