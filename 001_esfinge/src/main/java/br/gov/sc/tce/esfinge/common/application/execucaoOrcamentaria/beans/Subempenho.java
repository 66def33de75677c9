/*
 * Holds one Subempenho record: id, number, value, competencia, issue date, history text, an
 * Empenho reference and identificadorUnidadeGestora. The setters for number and value also raise
 * flags, so validate can tell an explicit zero from a field never set. The same id is exposed to
 * IObjectIdentifier as an int. IListTableObject gets two column keys paired with the number and
 * the formatted issue date. validate checks the required fields in a fixed order and throws
 * SfingeValidateException at the first failure.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class Subempenho implements Serializable, IListTableObject, IObjectIdentifier, ISubempenho {

    private long id;

    private long numeroSubempenho;

    private int competencia;

    private double valorSubempenho;

    private String descricaoHistorico = null;

    private Date dataEmissao = null;

    private Empenho empenho = null;

    private int identificadorUnidadeGestora;

    /**
     * Only setNumeroSubempenho sets this flag. A primitive long defaults to 0, so without the flag
     * validate could not tell a 0 set on purpose from a value never set.
     */
    private boolean setNumeroSubempenho = false;

    /**
     * This flag does the same for valorSubempenho: a Subempenho given setValorSubempenho(0.0)
     * passes validate, while one never given a value fails.
     */
    private boolean setValorSubempenho = false;

    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    public Date getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(Date dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public String getDescricaoHistorico() {
        return descricaoHistorico;
    }

    public void setDescricaoHistorico(String descricaoHistorico) {
        this.descricaoHistorico = descricaoHistorico;
    }

    public Empenho getEmpenho() {
        return empenho;
    }

    public void setEmpenho(Empenho empenho) {
        this.empenho = empenho;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNumeroSubempenho() {
        return numeroSubempenho;
    }

    public void setNumeroSubempenho(long numeroSubempenho) {
        this.numeroSubempenho = numeroSubempenho;
        this.setNumeroSubempenho = true;
    }

    public double getValorSubempenho() {
        return valorSubempenho;
    }

    public void setValorSubempenho(double valorSubempenho) {
        this.valorSubempenho = valorSubempenho;
        this.setValorSubempenho = true;
    }

    /**
     * Método definido pela interface IObjectIdentifier
     */
    public int getIdentificador() {
        // Narrows the long id to int, so ids above Integer.MAX_VALUE wrap; for example, 2147483648
        // becomes -2147483648.
        return (int) id;
    }

    /**
     * Método definido pela interface IObjectIdentifier
     */
    public void setIdentificador(int identificador) {
        // Widens the int into the same id field that setId writes.
        this.id = identificador;
    }

    /**
     * Método definido pela interface IObjectIdentifier
     */
    public String getIdentificadorAttributeName() {
        // Names the field that getIdentificador and setIdentificador read and write.
        return "id";
    }

    public int getIdentificadorUnidadeGestora() {
        return identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    /**
     * Método definido pela interface IListTableObject
     */
    public String[] getColumnNamesForTable() {
        // These keys line up by position with getValuesForTable: the first is the number and the
        // second is the issue date.
        return new String[] { "Subempenho.1", "Subempenho.2" };
    }

    /**
     * Método definido pela interface IListTableObject
     */
    public String[] getValuesForTable() {
        // dataEmissao is passed as is, so how a null date is formatted depends on
        // Util.formataDataDDMMAAAA.
        return new String[] { String.valueOf(this.getNumeroSubempenho()), Util.formataDataDDMMAAAA(this.getDataEmissao()) };
    }

    /**
     * The checks run in this order: number, value, history, presence of the date, then the date
     * checks. Only the first failure is reported.
     */
    public void validate() throws SfingeValidateException {
        if (setNumeroSubempenho == false) {
            throw new SfingeValidateException(MSG_NUMERO_SUBEMPENHO_OBRIGATORIO);
        } 
        if (setValorSubempenho == false) {
            throw new SfingeValidateException(MSG_VALOR_SUBEMPENHO_OBRIGATORIO);
        } 
        // An empty string counts as missing, but a string of spaces passes.
        if (descricaoHistorico == null || descricaoHistorico.equals("")) {
            throw new SfingeValidateException(MSG_CAMPO_DESCRICAO_HISTORICO_OBRIGATORIO);
        }
        if (dataEmissao == null) {
            throw new SfingeValidateException(MSG_DATA_EMISSAO_OBRIGATORIO);
        } 
        else {
            // Nothing this call returns is used, so any rejection must come as an exception; "Data
            // do Subempenho" is passed as the label.
            DateUtils.verificarData(dataEmissao, "Data do Subempenho");
            // Rejects a date that Util.verificaPeriodoCompetencia reports as outside competencia.
            // competencia is an int that stays 0 if never set, and no flag guards it.
            if (!Util.verificaPeriodoCompetencia(getCompetencia(), dataEmissao)) {
                throw new SfingeValidateException(MSG_DATA_EMISSAO_FORA_COMPETENCIA);
            }
        }
   }

}
