/*
 * Keeps the main pension frame's tables in step with saves made elsewhere; FrmCadPensaoMorte looks
 * this frame up on the desktop after each successful insert, change or delete and calls the
 * matching pension-table method. Every method reaches a table or text field of PnlPensaoPri
 * through getPnlInner and acts on the appended or currently selected row. The beneficiary methods
 * reload that table from the panel when no row is selected. The frame's own actionPerformed and
 * postInitialize do nothing.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.pensao;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.BeneficiarioPensao;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Proventos;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.TempoServico;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;

public class FrmPensaoPri extends FrmGeneric {

    public FrmPensaoPri() {
        super("PENSAO_PRI", "FrmPensaoPri");
    }

    public void loadAdditionalButtons() {
    }

    protected PnlInner loadPnlInner() {
        return new PnlPensaoPri(this);
    }

    public void postInitialize() {

    }

    public void actionPerformed(ActionEvent e) {

    }

    /**
     * Appends the pension, shows its act number, and selects the last row. It then disables fields
     * and reloads the beneficiary, service-time and earnings tables so that they follow the new
     * selection.
     */
    public void insereObjTablePensaoMorte(PensaoMorte pensaoMorte) {
        
        ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().insertObject(pensaoMorte);

        ((PnlPensaoPri) getPnlInner()).getJtxtIdPensaoPorMorte().setText(
            pensaoMorte.getAtoPessoal().getNumeroAto());


        // The last row index is the row count minus one; with 4 rows after the insert, the
        // interval 3..3 selects a single row.
        int numRows =
            ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().getRowCount() -
            1;
        ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().getSelectionModel().setSelectionInterval(
            numRows, numRows);

        ((PnlPensaoPri) this.pnlInner).desativaCampos();
        ((PnlPensaoPri) this.pnlInner).populaTblBeneficiarioPensao();
        ((PnlPensaoPri) this.pnlInner).populaTblTempoServico();
        ((PnlPensaoPri) this.pnlInner).populaTblProventos();
    }

    /**
     * Replaces whichever row is selected, so it depends on the edited pension still being the
     * selected row.
     */
    public void alteraObjTablePensaoMorte(PensaoMorte pensaoMorte) {

        ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().updateObjectSelected(pensaoMorte);
    }

    /**
     * Clears the id field before removing the selected row, then repaints the table and disables
     * fields.
     */
    public void removeObjTablePensaoMorte() {

        ((PnlPensaoPri) getPnlInner()).getJtxtIdPensaoPorMorte().setText("");

        ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().removeObjectSelected();
        ((PnlPensaoPri) getPnlInner()).getJtblPensaoPorMorte().repaint();
        ((PnlPensaoPri) this.pnlInner).desativaCampos();
    }

    /**
     * Rebuilds the whole beneficiary table from the panel rather than inserting the given bean
     * into it.
     */
    public void insereObjTableBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao) {

        ((PnlPensaoPri) this.pnlInner).populaTblBeneficiarioPensao();
    }

    public void atualizaObjTableBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao) {

        // With no selected row there is nothing to update in place, so the table is reloaded
        // instead; in both cases the id field is blanked.
        if (((PnlPensaoPri) getPnlInner()).getJtblBeneficiarioPensao().getSelectionModel().isSelectionEmpty()) {
            ((PnlPensaoPri) this.pnlInner).populaTblBeneficiarioPensao();

        } else {
            ((PnlPensaoPri) this.getPnlInner()).getJtblBeneficiarioPensao().updateObjectSelected(beneficiarioPensao);
        }

        ((PnlPensaoPri) this.getPnlInner()).getJtxtIdBeneficiarioPensao().setText("");
    }

    public void excluiObjTableBeneficiarioPensao() {


        // Deletion follows the same rule: it reloads the table when no row is selected and removes
        // the selected row otherwise.
        if (((PnlPensaoPri) getPnlInner()).getJtblBeneficiarioPensao().getSelectionModel().isSelectionEmpty()) {
            ((PnlPensaoPri) this.pnlInner).populaTblBeneficiarioPensao();

        } else {
            ((PnlPensaoPri) getPnlInner()).getJtblBeneficiarioPensao().removeObjectSelected();
        }

        ((PnlPensaoPri) this.getPnlInner()).getJtxtIdBeneficiarioPensao().setText("");
    }

    /**
     * Same append-and-select pattern as the pension insert, but it does not disable fields or
     * reload other tables.
     */
    public void insereObjTableTempoServico(TempoServico tempoServico) {
        ((PnlPensaoPri) getPnlInner()).getJtblTempoServico().insertObject(tempoServico);

        ((PnlPensaoPri) getPnlInner()).getJtxtIdTempoServico().setText(
            tempoServico.getAtoPessoal().getNumeroAto());


        int numRows =
            ((PnlPensaoPri) getPnlInner()).getJtblTempoServico().getRowCount() -
            1;
        ((PnlPensaoPri) getPnlInner()).getJtblTempoServico().getSelectionModel().setSelectionInterval(
            numRows, numRows);
    }

    public void alteraObjTableTempoServico(TempoServico tempoServico) {
        ((PnlPensaoPri) getPnlInner()).getJtblTempoServico().updateObjectSelected(tempoServico);
    }

    public void removeObjTableTempoServico() {
        ((PnlPensaoPri) getPnlInner()).getJtblTempoServico().removeObjectSelected();

        ((PnlPensaoPri) getPnlInner()).getJtxtIdTempoServico().setText("");
    }

    public void insereObjTableProventos(Proventos proventos) {
        ((PnlPensaoPri) getPnlInner()).getJtblProventos().insertObject(proventos);

        ((PnlPensaoPri) getPnlInner()).getJtxtIdProventos().setText(
            proventos.getAtoPessoal().getNumeroAto());


        int numRows =
            ((PnlPensaoPri) getPnlInner()).getJtblProventos().getRowCount() -
            1;
        ((PnlPensaoPri) getPnlInner()).getJtblProventos().getSelectionModel().setSelectionInterval(
            numRows, numRows);
    }

    public void alteraObjTableProventos(Proventos proventos) {
        ((PnlPensaoPri) getPnlInner()).getJtblProventos().updateObjectSelected(proventos);
    }

    public void removeObjTableProventos() {
        ((PnlPensaoPri) getPnlInner()).getJtblProventos().removeObjectSelected();

        ((PnlPensaoPri) getPnlInner()).getJtxtIdProventos().setText("");

    }

    /**
     * Swaps this frame for the given one by calling changeFrame with true.
     */
    public void mudaTela(FrmGeneric FrmNovaTela) {
        super.changeFrame(FrmNovaTela, true);
    }

}
