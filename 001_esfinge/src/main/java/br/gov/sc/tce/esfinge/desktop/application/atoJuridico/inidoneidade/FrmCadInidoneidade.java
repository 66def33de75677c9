/*
 * Edit frame for a single inidoneidade record that sends include, alter and remove commands
 * through the framework's executeAction and keeps the list frame "FrmInidoneidadePri" in step. Its
 * inner panel, PnlCadInidoneidade, builds and validates the record. actionPerformed passes that
 * record as the "inidoneidade" parameter before each action, then writes the returned record back
 * into both the panel and the list frame's table. A validation failure shows an error dialog and
 * marks the offending field by error code; any other exception is only printed.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoJuridico.inidoneidade;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.Inidoneidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.RetornoOKInidoneidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadInidoneidade extends FrmGeneric  {

        private static final long serialVersionUID = -2276835885380955858L;

        public FrmCadInidoneidade() {
            super("CAD_INIDONEIDADE");
        }

        public FrmCadInidoneidade(Hashtable parametros) {
            super(parametros, "CAD_INIDONEIDADE");
        }

        /**
         * Needs pnlInner already built by loadPnlInner, since it calls validarCompetencia on it.
         * It then adds the end of the released competence, formatted by Util.formataDataAAAAMMDD,
         * as the "dataCompetencia" parameter.
         */
        public void postInitialize(){
            ((PnlCadInidoneidade)pnlInner).validarCompetencia();
            super.addParameter("dataCompetencia",Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia()));
        }

        public void loadAdditionalButtons() {
        }

        /**
         * With an "inidoneidade" parameter the panel opens in alteration mode with that record
         * loaded, because its constructor sets alteracao from a non-null record; otherwise it
         * opens empty for a new entry.
         */
        protected PnlInner loadPnlInner() {
            if (parameters.get("inidoneidade") != null) {
                return new PnlCadInidoneidade(this, (Inidoneidade)parameters.get("inidoneidade"));
            }
            return new PnlCadInidoneidade(this);
        }

        public void actionPerformed(ActionEvent e) {
            PnlCadInidoneidade pnlCadInidoneidade = (PnlCadInidoneidade)getPnlInner();
            // getInidoneidade validates before anything is sent, so a SfingeValidateException
            // there skips executeAction entirely and only marks the field.
            if (e.getActionCommand().equals("INCLUIR_INIDONEIDADE")) {
                try {
                    super.addParameter("inidoneidade", pnlCadInidoneidade.getInidoneidade());
                    // The returned record replaces the one held by the panel. Later alter and
                    // remove calls therefore send its identifier, which getInidoneidade copies
                    // while in alteration mode.
                    Inidoneidade inidoneidade = ((RetornoOKInidoneidade)super.executeAction(e)).getInidoneidade();
                    // A row still selected from a record opened before would be overwritten: with
                    // none selected the list is reloaded and shows the new record.
                    ((PnlInidoneidadePri)super.getFrameFromDesktop("FrmInidoneidadePri").getPnlInner()).getTblInidoneidade().clearSelection();
                    ((FrmInidoneidadePri)super.getFrameFromDesktop("FrmInidoneidadePri")).updateObjTableInidoneidade(inidoneidade);
                    // After a successful include the panel switches to alteration mode with its
                    // key fields locked, so the next save alters this record instead of inserting
                    // it again.
                    pnlCadInidoneidade.setInidoneidade(inidoneidade);
                    pnlCadInidoneidade.setAlteracao(true);
                    pnlCadInidoneidade.protegeCamposChave();
                    super.buttIncluirClicked();
                } catch (SfingeValidateException e1) {
                    super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                    pnlCadInidoneidade.setFieldError(e1.getErrorCode());
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (e.getActionCommand().equals("ALTERAR_INIDONEIDADE")) {
                try {
                    super.addParameter("inidoneidade", pnlCadInidoneidade.getInidoneidade());
                    Inidoneidade inidoneidade = ((RetornoOKInidoneidade)super.executeAction(e)).getInidoneidade();
                    ((FrmInidoneidadePri)super.getFrameFromDesktop("FrmInidoneidadePri")).updateObjTableInidoneidade(inidoneidade);
                    pnlCadInidoneidade.setInidoneidade(inidoneidade);
                    super.buttAlterarClicked();
                } catch (SfingeValidateException e1) {
                    super.showErrorDialog(e1.getErrorCode(), e1.getMessageParameters());
                    pnlCadInidoneidade.setFieldError(e1.getErrorCode());
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (e.getActionCommand().equals("REMOVER_INIDONEIDADE")) {
                try {
                    super.addParameter("inidoneidade", pnlCadInidoneidade.getInidoneidade());
                    // The result of executeAction is not read here; success is signalled only by
                    // the absence of an exception.
                    super.executeAction(e);
                    ((FrmInidoneidadePri)super.getFrameFromDesktop("FrmInidoneidadePri")).removerObjTableInidoneidade();
                    // Leaving alteration mode before setForm makes setForm clear the fields and
                    // unlock the key fields, ready for a fresh entry.
                    pnlCadInidoneidade.setAlteracao(false);
                    pnlCadInidoneidade.setForm();
                    super.buttRemoverClicked();
                } catch (SfingeValidateException e1) {
                    super.showErrorDialog(e1.getErrorCode());
                    pnlCadInidoneidade.setFieldError(e1.getErrorCode());
                } catch (SfingeScreenException e1) {
                    e1.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (e.getActionCommand().equals("CANCELAR_INIDONEIDADE")) {
                // setForm restores the fields from the held record while in alteration mode, or
                // clears them otherwise.
                pnlCadInidoneidade.setForm();
                super.buttCancelarClicked();
            } else if (e.getActionCommand().equals("NOVA_INIDONEIDADE")) {
                // The flag is cleared first, so setForm empties the form instead of reloading the
                // previous record.
                pnlCadInidoneidade.setAlteracao(false);
                pnlCadInidoneidade.setForm();
                super.buttNovaClicked();
            }
        }
    }
