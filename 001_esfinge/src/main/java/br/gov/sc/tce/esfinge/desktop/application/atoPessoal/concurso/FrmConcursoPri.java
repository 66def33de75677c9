/*
 * Keeps the concurso list screen in step with edits made on other screens, through a
 * PnlConcursoPri panel. After FrmCadConcurso saves, changes or deletes a concurso, it looks this
 * frame up on the desktop and calls the matching insere, altera or remove method. Each insere
 * method adds the object, shows one of its key values in the matching text field and selects the
 * last row. The altera and remove methods act on the currently selected row, so they rely on that
 * selection still pointing at the record just edited. Removing a parent record also clears and
 * disables the detail tables that hang off it, while actionPerformed and postInitialize are left
 * empty.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.model.DesistenciaPosseTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoConcurso.model.ResultadoConcursoTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.resultadoEtapa.model.ResultadoEtapaTableModel;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;

public class FrmConcursoPri extends FrmGeneric {

    /**
     * Construtor.
     */
    public FrmConcursoPri() {
        // The second argument must match the name FrmCadConcurso passes to getFrameFromDesktop; if
        // they differ, that lookup throws FrameNotFoundException, which is only printed, and this
        // list is not updated.
        super("CONCURSO_PRI", "FrmConcursoPri");
    }
    
    /**
     * Adiciona os bot?es JBButtons extras na barra de bot?es JBToolBar.
     * <br>
     * <b>Por padr?o este m?todo n?o faz nada.</b>
     * <br>
     * Para incluir bot?es em uma tela deve-se reescrever este m?todo.
     */
    public void loadAdditionalButtons() {
    }

    /**
     * Carrega o painel da tela que conter? os componentes visuais relacionados
     * ? funcionalidade da tela em quest?o.
     */
    protected PnlInner loadPnlInner() {
       // Every method below casts getPnlInner() to PnlConcursoPri, so the panel returned here must
       // stay of that type or those casts fail at runtime.
       return new PnlConcursoPri(this);
    }

    /**
     * M?todo preparado para receber os ActionCommands especificados no arquivo de
     * propriedades da tela. Estas a??es podem ser de navega??o ou execu??o de
     * opera??es.
     * @param arg0 ActionEvent.
     */
    public void actionPerformed(ActionEvent arg0) {

    }
    
    /**
     * Sobrescreve o m?todo postInitialize para n?o efetuar nada.
     */
    public void postInitialize() {
    }

    /**
     * The concurso must carry a textoJuridico, because its legislation number is read directly to
     * fill the text field.
     */
    public void insereObjTableConcurso(Concurso concurso) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblConcurso().insertObject(concurso);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtConcurso().setText(concurso.getTextoJuridico().getNumeroLegislacao());
        // Selects the last row: with three rows after the insert, numRows is 2. This selects the
        // new record only if insertObject put it at the end.
        int numRows = ((PnlConcursoPri) super.getPnlInner()).getJtblConcurso().getRowCount() - 1;
        ((PnlConcursoPri) super.getPnlInner()).getJtblConcurso().getSelectionModel().setSelectionInterval(numRows,numRows);
    }
    
    /**
     * Replaces whatever row is selected, so the selection made on insert or by the user must still
     * be the edited concurso.
     */
    public void alteraObjTableConcurso(Concurso concurso) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblConcurso().updateObjectSelected(concurso);
    }
    
    /**
     * Called after a successful deletion on the edit screen; besides dropping the selected row, it
     * clears the field and disables the detail area, since no concurso is selected any more.
     */
    public void removeObjTableConcurso() {
        /*
         * Removendo o concurso
         */
        ((PnlConcursoPri) super.getPnlInner()).getJtblConcurso().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtConcurso().setText("");
        /*
         * Desativando os campos do details.
         */
        ((PnlConcursoPri) super.getPnlInner()).desativaCampos();
    }
    
    /**
     * Shows the especialidade number as text through Long.toString.
     */
    public void insereObjTableEspecialidade(Especialidade especialidade) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblEspecialidade().insertObject(especialidade);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtEspecialidade().setText(Long.toString(especialidade.getNumeroEspecialidade()));
        // Same selection rule as for concursos: the last index, row count minus one, is selected.
        int numRows = ((PnlConcursoPri) super.getPnlInner()).getJtblEspecialidade().getRowCount() - 1;
        ((PnlConcursoPri) super.getPnlInner()).getJtblEspecialidade().getSelectionModel().setSelectionInterval(numRows,numRows);
    }
    
    public void alteraObjTableEspecialidade(Especialidade especialidade) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblEspecialidade().updateObjectSelected(especialidade);
    }
    
    /**
     * Deleting an especialidade invalidates its dependent results and desistencias, so each
     * dependent table gets a fresh model instead of having rows removed one by one. Two of those
     * models are built with the panel's current competencia. The related text fields and open
     * buttons are disabled until a new parent is chosen.
     */
    public void removeObjTableEspecialidade() {
        /* Removendo a especialidade  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblEspecialidade().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtEspecialidade().setText("");

        /* Limpando o resultadoEtapa  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().setModel(new ResultadoEtapaTableModel(((PnlConcursoPri) super.getPnlInner()).getCompetenciaAtual()));
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().repaint();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setEnabled(false);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJbtnAbrirResultadoEtapa().setEnabled(false);

        /* Limpando o resultadoConcurso  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().setModel(new ResultadoConcursoTableModel(((PnlConcursoPri) super.getPnlInner()).getCompetenciaAtual()));
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().repaint();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoConcurso().setEnabled(false);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoConcurso().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJbtnAbrirResultadoConcurso().setEnabled(false);
       
        /* Limpando a desistenciaPosse  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().setModel(new DesistenciaPosseTableModel());
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().repaint();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setEnabled(false);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJbtnAbrirDesistenciaPosse().setEnabled(false);
    }
    
    
    /**
     * M?todo que ir? remover todos os objetos da tabela <code>jtblResultadoConcurso</code>.
     */
    public void removeAllObjTableResultadoConcurso() {
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoConcurso().setText("");
        // max is read once before the loop and row 0 is removed each time because the count
        // shrinks as rows go: with 3 rows, row 0 is removed three times. Removing row i instead
        // would skip rows.
        for (int i=0,max=((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().getRowCount(); i < max; i++)
            ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().removeObject(0);
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().repaint();
    }
    
    /**
     * M?todo que ir? remover todos os objetos da tabela <code>jtblResultadoEtapa</code>.
     */
    public void removeAllObjTableResultadoEtapa() {
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setText("");
        // Same rule as the resultadoConcurso loop: a fixed count, always removing index 0.
        for (int i=0,max=((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().getRowCount(); i < max; i++)
            ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().removeObject(0);
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().repaint();
    }
    
    
    /* Etapas */
    public void insereObjTableEtapaConcurso(EtapaConcurso etapaConcurso) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblEtapaConcurso().insertObject(etapaConcurso);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtEtapaConcurso().setText(Long.toString(etapaConcurso.getNumeroSequencialEtapa()));
        // Selects the inserted etapa by taking the last row index.
        int numRows = ((PnlConcursoPri) super.getPnlInner()).getJtblEtapaConcurso().getRowCount() - 1;
        ((PnlConcursoPri) super.getPnlInner()).getJtblEtapaConcurso().getSelectionModel().setSelectionInterval(numRows,numRows);
    }
    
    /**
     * Relies on the selected row being the etapa that was changed.
     */
    public void alteraObjTableEtapaConcurso(EtapaConcurso etapaConcurso) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblEtapaConcurso().updateObjectSelected(etapaConcurso);
    }
    
    /**
     * Only the resultadoEtapa table depends on an etapa, so unlike an especialidade removal the
     * resultadoConcurso and desistenciaPosse tables are left as they are.
     */
    public void removeObjTableEtapaConcurso() {
        /* Removendo a etapa  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblEtapaConcurso().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtEtapaConcurso().setText("");
        
        /* Limpando o resultadoEtapa  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().setModel(new ResultadoEtapaTableModel(((PnlConcursoPri) super.getPnlInner()).getCompetenciaAtual()));
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().repaint();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setEnabled(false);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJbtnAbrirResultadoEtapa().setEnabled(false);
    }
    
    /**
     * Shows the approved candidate's inscription number in the text field.
     */
    public void insereObjTableResultadoEtapa(ResultadoEtapa resultadoEtapa) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().insertObject(resultadoEtapa);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setText(Long.toString(resultadoEtapa.getNumeroInscricaoAprovado()));
        // As with the other tables, the last row, count minus one, is selected after the insert.
        int numRows = ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().getRowCount() - 1;
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().getSelectionModel().setSelectionInterval(numRows,numRows);
    }
    
    /**
     * Updates the selected row, so the selection must still be on the changed resultadoEtapa.
     */
    public void alteraObjTableResultadoEtapa(ResultadoEtapa resultadoEtapa) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().updateObjectSelected(resultadoEtapa);
    }
    
    /**
     * Nothing depends on a resultadoEtapa here, so only the row and its text field are cleared.
     */
    public void removeObjTableResultadoEtapa() {
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoEtapa().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoEtapa().setText("");
    }
    
    
    /* Resultado do Concurso */
    public void insereObjTableResultadoConcurso(ResultadoConcurso resultadoConcurso) {
        ((PnlConcursoPri) super.getPnlInner()).populaTblResultadoConcurso();
    }
    
    /**
     * Updates the selected row in place; inserts instead reload the whole table through
     * populaTblResultadoConcurso.
     */
    public void alteraObjTableResultadoConcurso(ResultadoConcurso resultadoConcurso) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().updateObjectSelected(resultadoConcurso);
    }
    
    /**
     * Removing a resultadoConcurso disables the desistenciaPosse field and button, but the
     * desistenciaPosse table keeps its current model and rows.
     */
    public void removeObjTableResultadoConcurso() {
        /*
         * Removendo o resultadoConcurso
         */
        ((PnlConcursoPri) super.getPnlInner()).getJtblResultadoConcurso().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtResultadoConcurso().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setEnabled(false);
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setText("");
        ((PnlConcursoPri) super.getPnlInner()).getJbtnAbrirDesistenciaPosse().setEnabled(false);
    }
    
    
    /* Desistencia Posse */
    public void insereObjTableDesistenciaPosse(DesistenciaPosse desistenciaPosse) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().insertObject(desistenciaPosse);
		// A new formatter is built on each call, so no formatter state is shared; it gives a
		// two-digit day and month and a four-digit year, separated by slashes.
		SimpleDateFormat formatadorData = new SimpleDateFormat("dd/MM/yyyy");
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setText(formatadorData.format(desistenciaPosse.getDataDesistencia()));
        // Selects the newly added desistencia by taking the last row index.
        int numRows = ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().getRowCount() - 1;
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().getSelectionModel().setSelectionInterval(numRows,numRows);
    }
    
    /**
     * Replaces the selected desistencia row with the given object.
     */
    public void alteraObjTableDesistenciaPosse(DesistenciaPosse desistenciaPosse) {
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().updateObjectSelected(desistenciaPosse);
    }
    
    /**
     * Clears the text field together with the row, so it no longer shows the removed date.
     */
    public void removeObjTableDesistenciaPosse() {
        /* Removendo a desistenciaPosse  */
        ((PnlConcursoPri) super.getPnlInner()).getJtblDesistenciaPosse().removeObjectSelected();
        ((PnlConcursoPri) super.getPnlInner()).getJtxtDesistenciaPosse().setText("");
    }
    
    /**
     * Lets other code move the desktop to another frame through this frame, passing true to
     * changeFrame as FrmCadConcurso does when it opens the legal-text screen.
     */
    public void mudaTela(FrmGeneric newFrame){
    	super.changeFrame(newFrame, true);
    }
}
