/*
 * Stores ten values for one report row in a mutable Serializable bean. The values are set together
 * by the full constructor, or one at a time through setters after the no-arg constructor. Apart
 * from two Dates and three long numbers, the fields are Strings, and nothing is validated or
 * converted on the way in or out.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDesistenciaPosse implements Serializable {

    private String numeroEdital = null;

    private long numeroEspecialidade = 0;

    private long numeroInscricao = 0;

    private long tipoQuadro = 0;

    /**
     * codigoCargo is a String here, whereas RelatorioDemissaoExoneracao and RelatorioDesligamento
     * hold their codigoCargo as long, so values moving between these beans need explicit
     * conversion.
     */
    private String codigoCargo = null;

    /**
     * Both Date fields keep the caller's instance rather than a copy, so mutating that instance
     * elsewhere changes this bean.
     */
    private Date dataInicioVigenciaCargo = null;

    private String codigoGrupo = null;

    /**
     * codigoGrupo, codigoReferencia and codigoNivel are kept as text and default to null, so a
     * bean built empty reports null for each until it is set.
     */
    private String codigoReferencia = null;

    private String codigoNivel = null;

    private Date dataDesistencia = null;

    public RelatorioDesistenciaPosse() {
    }

    /**
     * Full constructor
     */
    public RelatorioDesistenciaPosse(String numeroEdital, long numeroEspecialidade, long numeroInscricao,
            long tipoQuadro, String codigoCargo, Date dataInicioVigenciaCargo, String codigoGrupo, String codigoReferencia,
            String codigoNivel, Date dataDesistencia) {

        // The constructor maps parameters to fields in order. Three long parameters and five
        // Strings sit among them, so transposed arguments of the same type compile and store
        // values in the wrong fields.
        this.numeroEdital = numeroEdital;
        this.numeroEspecialidade = numeroEspecialidade;
        this.numeroInscricao = numeroInscricao;
        this.tipoQuadro = tipoQuadro;
        this.codigoCargo = codigoCargo;
        this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
        this.codigoGrupo = codigoGrupo;
        this.codigoReferencia = codigoReferencia;
        this.codigoNivel = codigoNivel;
        this.dataDesistencia = dataDesistencia;

    }

    public String getCodigoCargo() {
        return codigoCargo;
    }

    public void setCodigoCargo(String codigoCargo) {
        this.codigoCargo = codigoCargo;
    }

    public String getCodigoGrupo() {
        return codigoGrupo;
    }

    public void setCodigoGrupo(String codigoGrupo) {
        this.codigoGrupo = codigoGrupo;
    }

    public String getCodigoNivel() {
        return codigoNivel;
    }

    public void setCodigoNivel(String codigoNivel) {
        this.codigoNivel = codigoNivel;
    }

    public String getCodigoReferencia() {
        return codigoReferencia;
    }

    public void setCodigoReferencia(String codigoReferencia) {
        this.codigoReferencia = codigoReferencia;
    }

    public Date getDataDesistencia() {
        return dataDesistencia;
    }

    public void setDataDesistencia(Date dataDesistencia) {
        this.dataDesistencia = dataDesistencia;
    }

    public Date getDataInicioVigenciaCargo() {
        return dataInicioVigenciaCargo;
    }

    public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
        this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
    }

    public String getNumeroEdital() {
        return numeroEdital;
    }

    public void setNumeroEdital(String numeroEdital) {
        this.numeroEdital = numeroEdital;
    }

    public long getNumeroEspecialidade() {
        return numeroEspecialidade;
    }

    public void setNumeroEspecialidade(long numeroEspecialidade) {
        this.numeroEspecialidade = numeroEspecialidade;
    }

    public long getNumeroInscricao() {
        return numeroInscricao;
    }

    public void setNumeroInscricao(long numeroInscricao) {
        this.numeroInscricao = numeroInscricao;
    }

    public long getTipoQuadro() {
        return tipoQuadro;
    }

    public void setTipoQuadro(long tipoQuadro) {
        this.tipoQuadro = tipoQuadro;
    }

}
