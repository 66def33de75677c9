/*
 * Runs a Swing form for entering and editing one ReceitaArrecadada record: lookup tables fill the
 * selected objects held in fields through recieveObjectFromTable, and deselectObjectFromTable
 * clears them. loadObjectToForm copies the current record into the widgets and locks them, while
 * loadFormToObject builds a new record from the fields and the chosen period. validateField throws
 * SfingeValidateException with a numeric field code, and sendCursorToInvalidField maps that same
 * code back to a widget to focus. The fields for detalhamento and tipo de dedução only take part
 * when isMaiorIgual2007 or isMaiorIgual2008 hold. Every load starts with clearFields, so the
 * widgets never keep values from a previous record.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.receitaArrecadada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoReceita;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDeducaoReceita;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.swingDefault.PanelObjectSave;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JButton;

public class PnlCadReceitaArrecadada extends PnlCadReceitaArrecadadaView implements PanelObjectSave {

    /**
     * The panel keeps no reference or main object: this getter returns null and the two setters
     * below ignore their argument.
     */
    public Object getReferenceObject() {
        return null;
    }

    public void setReferenceObject(Object referenceObject) {
    }

    public void setMainObject(Object mainObject) {
    }

    public Object getMainObject() {
        return null;
    }

    /**
     * The old record is the snapshot that loadOldToForm restores.
     */
    public ReceitaArrecadada getOldReceitaarrecadada() {
        return oldReceitaarrecadada;
    }

    public void setOldReceitaarrecadada(ReceitaArrecadada oldReceitaarrecadada) {
        this.oldReceitaarrecadada = oldReceitaarrecadada;
    }

    /**
     * A null argument is ignored. Otherwise the same object becomes both the current and the old
     * record, alteracao is set to true for getPnlInnerInit, and the form is refilled.
     */
    public void setReceitaarrecadada(ReceitaArrecadada receitaarrecadada) {
        if (receitaarrecadada != null) {
            this.receitaarrecadada = receitaarrecadada;
            this.oldReceitaarrecadada = this.receitaarrecadada;
            alteracao = true;
            loadObjectToForm();
        }
    }

    public ReceitaArrecadada getReceitaarrecadada() {
        return receitaarrecadada;
    }

    /**
     * After a save, the saved object becomes both the current and the old record, so a later
     * loadOldToForm restores the saved state rather than the one loaded before.
     */
    public void completeSaveProcess(Object cadObject, long saveCode) {
        ReceitaArrecadada receitaarrecadada = (ReceitaArrecadada) cadObject;
        this.receitaarrecadada = receitaarrecadada;
        this.oldReceitaarrecadada = this.receitaarrecadada;
        loadObjectToForm();
    }

    /**
     * Uses the same codes that validateField throws. List buttons get focus through their first
     * child component, and the period gets focus on its first radio button.
     */
    public void sendCursorToInvalidField(long fieldCode) {
        try {
            // Narrows to int for the switch. Every code handled here fits in an int.
            int i = new Long(fieldCode).intValue();
            switch (i) {
                case 20470:
                    this.getBtnListEspecReceita().getComponent(0).requestFocus();
                    break;
                case 20480:
                    this.getBtnListIndicadorUso().getComponent(0).requestFocus();
                    break;
                case 20490:
                    this.getBtnListEspecFnRecur().getComponent(0).requestFocus();
                    break;
                case 20500:
                    this.getBtnListGrpFontesRecur().getComponent(0).requestFocus();
                    break;
                case 20501:
                    this.getBtnListDetalhamentoDestRecur().getComponent(0).requestFocus();
                    break;
                case 20510:
                    this.getJrdoTipo()[0].requestFocus();
                    break;
                case 20520:
                    this.getTxtValorArrecadado().requestFocus();
                    break;
                // A code with no case here, such as 51314 from validateField, ends up in this
                // branch; the catch below prints the exception and focus does not move.
                default:
                    throw new SfingeScreenException("Invalid object code to set focus: " + String.valueOf(fieldCode) + ". Imposible to set focus.");
            }
        } catch (SfingeScreenException e) {
            e.printStackTrace();
        }

    }

    /**
     * The checks run in a fixed order and stop at the first failure. With no period chosen and no
     * especificação selected, only 20510 is reported.
     */
    public boolean validateField() throws SfingeValidateException {
        if (!this.getJrdoTipo()[0].isSelected() && !this.getJrdoTipo()[1].isSelected()) {
            throw new SfingeValidateException(20510L);
        }
        if (especificacaoReceita == null) {
            throw new SfingeValidateException(20470L);
        }
        if (indicadorUso == null) {
            throw new SfingeValidateException(20480L);
        }
        if (grupoFontesRecursos == null) {
            throw new SfingeValidateException(20500L);
        }
        // The detalhamento is only required when isMaiorIgual2007 holds, which matches
        // loadFormToObject copying it only in that case.
        if (super.isMaiorIgual2007()) {
            if (detalhamentoDestinacaoRecurso == null) {
                throw new SfingeValidateException(20501L);
            }
        }
        if (especificacaoFonteRecurso == null) {
            throw new SfingeValidateException(20490L);
        }

        // The check runs on the raw text, not on getNumber, so text that passes here can still
        // fail to parse in loadFormToObject.
        if (!Util.validateStrDouble(this.getTxtValorArrecadado().getText())) {
            throw new SfingeValidateException(20520L);
        }

        // A deduction type is only required for 2008 onward, and only when deducaoSim is selected.
        if (isMaiorIgual2008()) {
            if (deducaoSim.isSelected()) {
                if (tipoDeducaoReceita == null) {
                    throw new SfingeValidateException(51314L);
                }
            }
        }

        // Failure is only reported by exception, so this method returns true whenever it returns.
        return true;
    }

    /**
     * If there is no old record, the form stays cleared and receitaarrecadada is left as it was.
     */
    public void loadOldToForm() {
        clearFields();

        if (oldReceitaarrecadada != null) {
            especificacaoReceita = null;
            indicadorUso = null;
            especificacaoFonteRecurso = null;
            grupoFontesRecursos = null;
            if (super.isMaiorIgual2007()) {
                detalhamentoDestinacaoRecurso = null;
            }
            if (isMaiorIgual2008()) {
                tipoDeducaoReceita = null;
            }
            // Makes the snapshot the current record again, so the next loadFormToObject copies its
            // identificador.
            receitaarrecadada = oldReceitaarrecadada;
            loadObjectToForm();
        }
    }

    /**
     * The title goes through Util.retiraTituloCompetencia here and Util.formataTituloCompetencia
     * in loadObjectToForm, so each load starts from the title as this step leaves it.
     */
    public void clearFields() {
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
        especificacaoReceita = null;
        indicadorUso = null;
        especificacaoFonteRecurso = null;
        grupoFontesRecursos = null;

        this.getTxtEspecFnRecur().setText("");
        this.getTxtEspecReceita().setText("");
        this.getTxtGrpFontesRecur().setText("");
        this.getTxtIndicadorUso().setText("");
        if (super.isMaiorIgual2007()) {
            detalhamentoDestinacaoRecurso = null;
            this.getTxtDetalhamentoDestRecur().setText("");
            this.getBtnListDetalhamentoDestRecur().setEnabled(true);
        }
        // The deduction choice resets to "não", and the deduction-type button stays disabled.
        if (isMaiorIgual2008()) {
            tipoDeducaoReceita = null;
            getTxtTipoDeducao().setText("");
            deducaoSim.setEnabled(true);
            deducaoNao.setEnabled(true);
            deducaoNao.setSelected(true);
            getJButtonTipoDeducao().setEnabled(false);
        }

        // A ButtonGroup ignores setSelected(false) on its selected member. The radios are taken
        // out of the group so both can be cleared, then put back to restore mutual exclusion.
        this.getButtonGroup().remove(this.getJrdoTipo()[0]);
        this.getButtonGroup().remove(this.getJrdoTipo()[1]);
        this.getJrdoTipo()[0].setSelected(false);
        this.getJrdoTipo()[1].setSelected(false);
        this.getButtonGroup().add(this.getJrdoTipo()[0]);
        this.getButtonGroup().add(this.getJrdoTipo()[1]);

        this.getTxtValorArrecadado().setText("");

        // Unlocks the lookup buttons that loadObjectToForm disables for a loaded record. The value
        // field is not re-enabled here, so desabilitaCampos leaves it disabled.
        this.getBtnListGrpFontesRecur().setEnabled(true);
        this.getBtnListEspecFnRecur().setEnabled(true);
        this.getBtnListEspecReceita().setEnabled(true);
        this.getBtnListIndicadorUso().setEnabled(true);

        this.getJrdoTipo()[0].setEnabled(true);
        this.getJrdoTipo()[1].setEnabled(true);
    }

    /**
     * The two period radios are labelled with the start and end of the record's competência and
     * then disabled, so an existing record cannot move to another period.
     */
    public void loadObjectToForm() {
        clearFields();

        if (receitaarrecadada != null) {
            this.getJrdoTipo()[0].setText(formataCompetencia(Util.getInicioCompetencia(receitaarrecadada.getCompetencia())));
            this.getJrdoTipo()[1].setText(formataCompetencia(Util.getFimCompetencia(receitaarrecadada.getCompetencia())));

            this.getJrdoTipo()[0].setEnabled(false);
            this.getJrdoTipo()[1].setEnabled(false);

            // Each lookup follows the same pattern: copy it into its field, show "code -
            // description", move the caret to the start with select(0,0), and lock its list
            // button.
            especificacaoReceita = receitaarrecadada.getEspecificacaoreceita();
            if (especificacaoReceita != null) {
                this.getTxtEspecReceita().setText(Util.formataNatureza(especificacaoReceita.getCodigoEspecificacaoReceita()) + " - " + especificacaoReceita.getDescricaoEspecificacaoReceita());
                this.getTxtEspecReceita().select(0, 0);
                this.getBtnListEspecReceita().setEnabled(false);
            }

            indicadorUso = receitaarrecadada.getIndicadoruso();
            if (indicadorUso != null) {
                this.getTxtIndicadorUso().setText(indicadorUso.getCodigoIndicadorUso() + " - " + indicadorUso.getDescricaoIndicadorUso());
                this.getTxtIndicadorUso().select(0, 0);
                this.getBtnListIndicadorUso().setEnabled(false);
            }

            especificacaoFonteRecurso = receitaarrecadada.getEspecificacaofonterecurso();
            if (especificacaoFonteRecurso != null) {
                this.getTxtEspecFnRecur().setText(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado() + " - " + especificacaoFonteRecurso.getDescricaoEspecificacaoFonteRecurso());
                this.getTxtEspecFnRecur().select(0, 0);
                this.getBtnListEspecFnRecur().setEnabled(false);
            }

            grupoFontesRecursos = receitaarrecadada.getGrupofontesrecurso();
            if (grupoFontesRecursos != null) {
                this.getTxtGrpFontesRecur().setText(grupoFontesRecursos.getCodigoGrupoFontesRecursos() + " - " + grupoFontesRecursos.getDescricaoGrupoFontesRecursos());
                this.getTxtGrpFontesRecur().select(0, 0);
                this.getBtnListGrpFontesRecur().setEnabled(false);
            }

            if (super.isMaiorIgual2007()) {
                detalhamentoDestinacaoRecurso = receitaarrecadada.getDetalhamentoDestinacaoRecurso();
                if (detalhamentoDestinacaoRecurso != null) {
                    this.getTxtDetalhamentoDestRecur().setText(detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado() + " - " + detalhamentoDestinacaoRecurso.getDescricaoDetalhamentoDestinacaoRecurso());
                    this.getTxtDetalhamentoDestRecur().select(0, 0);
                    this.getBtnListDetalhamentoDestRecur().setEnabled(false);
                }

            }
            // When the record has a deduction type, the especificação text is rebuilt to carry the
            // deduction wording and "sim" is selected. The deduction controls are locked either
            // way.
            if (isMaiorIgual2008()) {
                tipoDeducaoReceita = receitaarrecadada.getTipoDeducaoReceita();
                if (tipoDeducaoReceita != null) {
                    this.getTxtTipoDeducao().setText(tipoDeducaoReceita.getCodigoFormatado() + " - " + tipoDeducaoReceita.getDescricao());
                    this.getTxtTipoDeducao().select(0, 0);
                    this.getTxtEspecReceita().setText(this.montaTextoEspecificacao());
                    this.getTxtEspecReceita().select(0, 0);
                    deducaoSim.setSelected(true);
                }

                getJButtonTipoDeducao().setEnabled(false);
                deducaoNao.setEnabled(false);
                deducaoSim.setEnabled(false);
            }

            // Picks the radio whose label matches the formatted anomes. If neither matches,
            // neither is selected and validateField rejects with 20510.
            if (formataMesAno(receitaarrecadada.getAnomes()).trim().equals(this.getJrdoTipo()[0].getText())) {
                this.getJrdoTipo()[0].setSelected(true);
            } else if (formataMesAno(receitaarrecadada.getAnomes()).trim().equals(this.getJrdoTipo()[1].getText())) {
                this.getJrdoTipo()[1].setSelected(true);
            }

            this.getTxtValorArrecadado().setText(Util.formataCurrency(receitaarrecadada.getValorarrecadado()));

            // Adds the record's competência to the frame title. clearFields removes it again on
            // the next load.
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), receitaarrecadada.getCompetencia()));
        }
    }

    /**
     * Builds a fresh object instead of changing receitaarrecadada, and carries over only the
     * identificador. A form with no current record therefore yields an object with no
     * identificador set.
     */
    public Object loadFormToObject() {
        int anoMes = 0;
        ReceitaArrecadada cntTmp = new ReceitaArrecadada();

        if (receitaarrecadada != null) {
            cntTmp.setIdentificador(receitaarrecadada.getIdentificador());
        }

        cntTmp.setGrupofontesrecurso(grupoFontesRecursos);

        // On earlier years these setters are skipped, leaving those properties as the new object's
        // defaults.
        if (super.isMaiorIgual2007()) {
            cntTmp.setDetalhamentoDestinacaoRecurso(detalhamentoDestinacaoRecurso);
        }
        if (isMaiorIgual2008()) {
            cntTmp.setTipoDeducaoReceita(tipoDeducaoReceita);
        }

        cntTmp.setEspecificacaoreceita(especificacaoReceita);
        cntTmp.setEspecificacaofonterecurso(especificacaoFonteRecurso);
        cntTmp.setIndicadoruso(indicadorUso);
        SimpleDateFormat formatador = new SimpleDateFormat("yyyyMM");

        // anoMes is the yyyyMM form of the released competência's start or end date. For example,
        // a start date in March 2009 formats as "200903" and parses to 200903. When the first
        // radio is not selected, the end date is used, including when neither radio is selected.
        if (this.getJrdoTipo()[0].isSelected()) {
            anoMes = Integer.parseInt(formatador.format(super.getCompetenciaLiberada().getInicioCompetencia()));
        } else {
            anoMes = Integer.parseInt(formatador.format(super.getCompetenciaLiberada().getFinalCompetencia()));
        }
        cntTmp.setAnomes(anoMes);
        // The competência number comes from the released competência, not from the loaded record.
        cntTmp.setCompetencia(super.getCompetenciaLiberada().getNumeroCompetencia());
        // If the value cannot be parsed, the setter is skipped and the object is returned without
        // a value set.
        try {
            cntTmp.setValorarrecadado(this.getTxtValorArrecadado().getNumber().doubleValue());
        } catch (ParseException e) {

        }
        return cntTmp;
    }

    /**
     * Passes the five action keys and the alteracao flag. Only setReceitaarrecadada sets that
     * flag, and nothing shown here sets it back to false.
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit("RECEITA_ARRECADADA_INCLUIR", "RECEITA_ARRECADADA_ALTERAR", "RECEITA_ARRECADADA_EXCLUIR", "RECEITA_ARRECADADA_CANCELAR", "RECEITA_ARRECADADA_NOVO", alteracao);
    }

    /**
     * The method string picks which lookup to fill, and the object is cast to that lookup's type.
     * A string that matches no branch changes nothing.
     */
    public void recieveObjectFromTable(IListTableObject objectFromList, String method) {

        // The especificação text goes through montaTextoEspecificacao, so a deduction type that is
        // already chosen stays shown in it.
        if (method.equals("LIST_ESPECIFICACAO_RECEITA")) {
            especificacaoReceita = (EspecificacaoReceita) objectFromList;
            this.getTxtEspecReceita().setText(montaTextoEspecificacao());
            this.getTxtEspecReceita().select(0, 0);
        } else if (method.equals("LIST_INDICADOR_USO")) {
            indicadorUso = (IndicadorUso) objectFromList;
            this.getTxtIndicadorUso().setText(indicadorUso.getCodigoIndicadorUso() + " - " + indicadorUso.getDescricaoIndicadorUso());
            this.getTxtIndicadorUso().select(0, 0);
        } else if (method.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
            especificacaoFonteRecurso = (EspecificacaoFonteRecurso) objectFromList;
            this.getTxtEspecFnRecur().setText(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado() + " - " + especificacaoFonteRecurso.getDescricaoEspecificacaoFonteRecurso());
            this.getTxtEspecFnRecur().select(0, 0);
        } else if (method.equals("LIST_GRUPO_FONTE_RECURSO")) {
            grupoFontesRecursos = (GrupoFontesRecursos) objectFromList;
            this.getTxtGrpFontesRecur().setText(grupoFontesRecursos.getCodigoGrupoFontesRecursos() + " - " + grupoFontesRecursos.getDescricaoGrupoFontesRecursos());
            this.getTxtGrpFontesRecur().select(0, 0);
        } else if (method.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")) {
            detalhamentoDestinacaoRecurso = (DetalhamentoDestinacaoRecurso) objectFromList;
            this.getTxtDetalhamentoDestRecur().setText(detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado() + " - " + detalhamentoDestinacaoRecurso.getDescricaoDetalhamentoDestinacaoRecurso());
            this.getTxtDetalhamentoDestRecur().select(0, 0);
        } else if (method.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
            // Choosing a deduction type also rebuilds the especificação text to add the deduction
            // wording, then moves focus to the deduction button's first child.
            tipoDeducaoReceita = (TipoDeducaoReceita) objectFromList;
            this.getTxtTipoDeducao().setText(tipoDeducaoReceita.getCodigoFormatado() + " - " + tipoDeducaoReceita.getDescricao());
            this.getTxtTipoDeducao().select(0, 0);
            this.getTxtEspecReceita().setText(this.montaTextoEspecificacao());
            this.getTxtEspecReceita().select(0, 0);
            ((JButton) this.getJButtonTipoDeducao().getComponent(0)).requestFocus();
        }
    }

    /**
     * Undoes the matching branch of recieveObjectFromTable. A string that matches no branch is
     * ignored.
     */
    public void deselectObjectFromTable(String method) {

        if (method.equals("LIST_ESPECIFICACAO_RECEITA")) {
            especificacaoReceita = null;
            this.getTxtEspecReceita().setText("");
        } else if (method.equals("LIST_INDICADOR_USO")) {
            indicadorUso = null;
            this.getTxtIndicadorUso().setText("");
        } else if (method.equals("LIST_ESPECIFICACAO_FONTE_RECURSO")) {
            especificacaoFonteRecurso = null;
            this.getTxtEspecFnRecur().setText("");
        } else if (method.equals("LIST_GRUPO_FONTE_RECURSO")) {
            grupoFontesRecursos = null;
            this.getTxtGrpFontesRecur().setText("");
        } else if (method.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO")) {
            detalhamentoDestinacaoRecurso = null;
            this.getTxtDetalhamentoDestRecur().setText("");
        } else if (method.equals("LIST_TIPO_DEDUCAO_RECEITA")) {
            this.getTxtTipoDeducao().setText("");
            // The type must be set to null before montaTextoEspecificacao runs, because that
            // method reads it to decide whether to add the deduction wording.
            tipoDeducaoReceita = null;
            this.getTxtEspecReceita().setText(montaTextoEspecificacao());
            this.getTxtEspecReceita().select(0, 0);
        }
    }

    private void addEvents() {
    }

    /**
     * The superclass builds the widgets that every getter here returns. addEvents adds nothing.
     */
    public PnlCadReceitaArrecadada(FrmGeneric frmGeneric) {
        super(frmGeneric);
        addEvents();
    }

    /**
     * Locks every input, including the value field. clearFields re-enables the lookups and radios
     * but not the value field.
     */
    public void desabilitaCampos() {
        this.getBtnListEspecFnRecur().setEnabled(false);
        this.getBtnListEspecReceita().setEnabled(false);
        this.getBtnListGrpFontesRecur().setEnabled(false);
        if (super.isMaiorIgual2007()) {
            this.getBtnListDetalhamentoDestRecur().setEnabled(false);
        }
        if (super.isMaiorIgual2008()) {
            this.getJButtonTipoDeducao().setEnabled(false);
            deducaoNao.setEnabled(false);
            deducaoSim.setEnabled(false);
        }
        this.getBtnListIndicadorUso().setEnabled(false);
        this.getJrdoTipo()[0].setEnabled(false);
        this.getJrdoTipo()[1].setEnabled(false);
        this.getTxtValorArrecadado().setEnabled(false);
    }

    /**
     * Gives an empty string when no especificação is chosen, "code - description" when no
     * deduction type is chosen, and "code - Deducao da Receita - description" when both are
     * chosen.
     */
    protected String montaTextoEspecificacao() {
        if (especificacaoReceita == null) {
            return "";
        } else if (tipoDeducaoReceita == null) {
            return Util.formataNatureza(especificacaoReceita.getCodigoEspecificacaoReceita()) + " - " + especificacaoReceita.getDescricaoEspecificacaoReceita();
        } else {
            return Util.formataNatureza(especificacaoReceita.getCodigoEspecificacaoReceita()) + " - Deducao " + "da Receita" + " - " + especificacaoReceita.getDescricaoEspecificacaoReceita();
        }
    }

    /**
     * The record shown in the form; loadFormToObject takes only its identificador.
     */
    private ReceitaArrecadada receitaarrecadada = null;
    /**
     * The snapshot restored by loadOldToForm. The setters and completeSaveProcess point it at the
     * same object as receitaarrecadada.
     */
    private ReceitaArrecadada oldReceitaarrecadada = null;
    /**
     * The selected lookups. They are filled by loading or by the lookup tables, read by
     * validateField, and copied by loadFormToObject.
     */
    private EspecificacaoReceita especificacaoReceita = null;
    private IndicadorUso indicadorUso = null;
    private EspecificacaoFonteRecurso especificacaoFonteRecurso = null;
    private GrupoFontesRecursos grupoFontesRecursos = null;
    private DetalhamentoDestinacaoRecurso detalhamentoDestinacaoRecurso = null;
    /**
     * Has no initializer but starts as null like the others. It is only read and written on the
     * paths gated by isMaiorIgual2008, apart from the table callbacks.
     */
    private TipoDeducaoReceita tipoDeducaoReceita;
    /**
     * Passed to GenericPnlInit and set to true once a record is loaded through
     * setReceitaarrecadada.
     */
    private boolean alteracao = false;
}
