/*
 * Bundles ten values of one report row into a mutable Serializable bean, built either in one step
 * by the full constructor or empty and then filled through setters. Three fields are Dates, two
 * are booleans, and the numeric codes are long or int. Getters hand back the stored values
 * unchanged. Its field set equals that of RelatorioDesligamento minus codigoTipoDesligamento.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDemissaoExoneracao implements Serializable {

    /**
     * Null until assigned; the bean never checks that its text fields are non-null or non-empty.
     */
    private String numeroAto = null;

    /**
     * Each of the three Date fields keeps the caller's instance rather than a copy. Mutating a
     * Date after passing it in, or after reading it back, changes what this bean reports.
     */
    private Date dataInicioVigenciaAto = null;

    private Date dataPublicacaoAto = null;

    private String numeroMatricula = null;

    private long tipoQuadro = 0;

    private long codigoCargo = 0;

    private Date dataInicioVigenciaCargo = null;

    /**
     * Both flags default to false, so a bean from the no-arg constructor reports false for each
     * until its setter runs.
     */
    private boolean indicativoDebitoAdministracaoPublica = false;

    private boolean indicativoRespondendoProcessoAdministrativo = false;

    private int codigoMotivoDesligamento = 0;

    public RelatorioDemissaoExoneracao() {
    }

    /**
     * Full constructor.
     */
    public RelatorioDemissaoExoneracao(String numeroAto, Date dataInicioVigenciaAto,
            Date dataPublicacaoAto, String numeroMatricula, long tipoQuadro, long codigoCargo,
            Date dataInicioVigenciaCargo, boolean indicativoDebitoAdministracaoPublica,
            boolean indicativoRespondendoProcessoAdministrativo, int codigoMotivoDesligamento) {

        // Parameters map one to one onto fields in declaration order. The three Date parameters,
        // the two long codes and the two booleans share types, so a swapped argument compiles and
        // goes unnoticed.
        this.numeroAto = numeroAto;
        this.dataInicioVigenciaAto = dataInicioVigenciaAto;
        this.dataPublicacaoAto = dataPublicacaoAto;
        this.numeroMatricula = numeroMatricula;
        this.tipoQuadro = tipoQuadro;
        this.codigoCargo = codigoCargo;
        this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
        this.indicativoDebitoAdministracaoPublica = indicativoDebitoAdministracaoPublica;
        this.indicativoRespondendoProcessoAdministrativo = indicativoRespondendoProcessoAdministrativo;
        this.codigoMotivoDesligamento = codigoMotivoDesligamento;

    }

    public long getCodigoCargo() {
        return codigoCargo;
    }

    public void setCodigoCargo(long codigoCargo) {
        this.codigoCargo = codigoCargo;
    }

    public int getCodigoMotivoDesligamento() {
        return codigoMotivoDesligamento;
    }

    public void setCodigoMotivoDesligamento(int codigoMotivoDesligamento) {
        this.codigoMotivoDesligamento = codigoMotivoDesligamento;
    }

    public Date getDataInicioVigenciaAto() {
        return dataInicioVigenciaAto;
    }

    public void setDataInicioVigenciaAto(Date dataInicioVigenciaAto) {
        this.dataInicioVigenciaAto = dataInicioVigenciaAto;
    }

    public Date getDataInicioVigenciaCargo() {
        return dataInicioVigenciaCargo;
    }

    public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
        this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
    }

    public Date getDataPublicacaoAto() {
        return dataPublicacaoAto;
    }

    public void setDataPublicacaoAto(Date dataPublicacaoAto) {
        this.dataPublicacaoAto = dataPublicacaoAto;
    }

    /**
     * The boolean read accessors use the get prefix rather than is, so callers reaching them by
     * name must use getIndicativoDebitoAdministracaoPublica and
     * getIndicativoRespondendoProcessoAdministrativo.
     */
    public boolean getIndicativoDebitoAdministracaoPublica() {
        return indicativoDebitoAdministracaoPublica;
    }

    public void setIndicativoDebitoAdministracaoPublica(boolean indicativoDebitoAdministracaoPublica) {
        this.indicativoDebitoAdministracaoPublica = indicativoDebitoAdministracaoPublica;
    }

    public boolean getIndicativoRespondendoProcessoAdministrativo() {
        return indicativoRespondendoProcessoAdministrativo;
    }

    public void setIndicativoRespondendoProcessoAdministrativo(boolean indicativoRespondendoProcessoAdministrativo) {
        this.indicativoRespondendoProcessoAdministrativo = indicativoRespondendoProcessoAdministrativo;
    }

    public String getNumeroAto() {
        return numeroAto;
    }

    public void setNumeroAto(String numeroAto) {
        this.numeroAto = numeroAto;
    }

    public String getNumeroMatricula() {
        return numeroMatricula;
    }

    public void setNumeroMatricula(String numeroMatricula) {
        this.numeroMatricula = numeroMatricula;
    }

    public long getTipoQuadro() {
        return tipoQuadro;
    }

    public void setTipoQuadro(long tipoQuadro) {
        this.tipoQuadro = tipoQuadro;
    }

}
