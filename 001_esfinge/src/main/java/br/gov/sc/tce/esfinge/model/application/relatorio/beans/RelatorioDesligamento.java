/*
 * Holds eleven values for one report row as a mutable Serializable bean. The full constructor
 * fills them all, or the no-arg constructor leaves defaults that setters then replace. Its fields
 * are those of RelatorioDemissaoExoneracao plus codigoTipoDesligamento, with the same types, so a
 * row of that bean can be copied here field by field and the extra code set separately. The
 * accessors only read and write fields.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioDesligamento implements Serializable {

    /**
     * Text and Date fields start as null, so callers reading a bean built with the no-arg
     * constructor must handle null.
     */
    private String numeroAto = null;

    /**
     * The Date references passed in or set are stored as is, and the getters return those same
     * objects, so a change made to one of them elsewhere shows up here.
     */
    private Date dataInicioVigenciaAto = null;

    private Date dataPublicacaoAto = null;

    private String numeroMatricula = null;

    private long tipoQuadro = 0;

    private long codigoCargo = 0;

    private Date dataInicioVigenciaCargo = null;

    /**
     * Both boolean flags default to false, so false is also what an unset flag reports.
     */
    private boolean indicativoDebitoAdministracaoPublica = false;

    private boolean indicativoRespondendoProcessoAdministrativo = false;

    /**
     * Both int codes default to 0, and nothing restricts their range.
     */
    private int codigoMotivoDesligamento = 0;

    /**
     * The only field this bean has beyond those of RelatorioDemissaoExoneracao; it is 0 unless set
     * by the full constructor or setCodigoTipoDesligamento.
     */
    private int codigoTipoDesligamento = 0;

    public RelatorioDesligamento() {
    }

    /**
     * Full constructor.
     */
    public RelatorioDesligamento(String numeroAto, Date dataInicioVigenciaAto, Date dataPublicacaoAto,
            String numeroMatricula, long tipoQuadro, long codigoCargo, Date dataInicioVigenciaCargo,
            boolean indicativoDebitoAdministracaoPublica, boolean indicativoRespondendoProcessoAdministrativo,
            int codigoMotivoDesligamento, int codigoTipoDesligamento) {

        // Assignments follow parameter order. With three Dates, two longs, two booleans and two
        // ints among the parameters, arguments swapped within a type compile and land in the wrong
        // field.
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
        this.codigoTipoDesligamento = codigoTipoDesligamento;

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
     * The boolean read accessors use the get prefix, not is, so callers must use these exact
     * names.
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

    public int getCodigoTipoDesligamento() {
        return codigoTipoDesligamento;
    }

    public void setCodigoTipoDesligamento(int codigoTipoDesligamento) {
        this.codigoTipoDesligamento = codigoTipoDesligamento;
    }

}
