/*
 * Carries the values of one RelatorioProcessoLicitatorio report record as a Serializable bean with
 * twenty-one private fields, each with a public getter and setter. The empty constructor leaves
 * every field at its Java default (null or 0). The full constructor takes all twenty-one values
 * positionally and hands each one to its setter. No method derives, checks or converts anything,
 * so a getter returns exactly what the last setter or constructor call stored. Amounts and
 * identifiers are kept as text and codes as int, so the code that fills or reads the bean does any
 * parsing or formatting.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable lets instances go through Java object serialization; every field is a String, Date
 * or int, and all three types are serializable themselves, so no field needs special handling.
 */
public class RelatorioProcessoLicitatorio implements Serializable {


//  *****************************
//      Atributos

    private String numeroProcessoLicitatorio = null;
    /**
     * The explicit null and 0 initializers match the defaults Java assigns anyway, so keeping or
     * dropping them changes nothing at runtime.
     */
    private String numeroEdital = null;
    /**
     * Codes like this are plain ints, and the class enforces no allowed range; a bean built with
     * the empty constructor reports 0, so a reader cannot tell an unset code from a stored 0.
     */
    private int tipoCotacao = 0;
    private int numeroSequencialComissao = 0;
    /**
     * Date fields keep the exact reference the caller passed, with no copy, so changing that Date
     * object afterwards also changes what the getter returns.
     */
    private Date dataDesignacaoComissao = null;
    private int tipoObjeto = 0;
    private int codigoModalidade = 0;
    private Date dataLimiteEntregaPropostas = null;
    private String nomeResponsavelJuridico = null;
    private Date dataAprovacaoAssessoriaJuridica = null;
    private String descricaoObjetoLicitacao = null;
    /**
     * Amounts are stored as whatever text the caller gives, with no numeric check, so "10.00" and
     * "10" stay different values here, and sorting or summing needs parsing first.
     */
    private String valorTotalPrevisto = null;
    private Date dataAberturaCertame = null;
    private Date dataPlanilhaCustos = null;
    private Date dataHomologacao = null;
    private String valorGarantiaProposta = null;
    /**
     * Held as a String, so any leading zeros in the number survive; an int field would drop them.
     */
    private String numeroCpfResponsavel = null;
    private int tipoLicitacao = 0;
    /**
     * These three have no initializer, unlike the fields above, but as object references they
     * still start as null.
     */
    private Date dataHomologacaoPregoeiro;
    private String indicativoRegistroPreco;
    private String indicativoAmbitoInternacional;

    /**
     * Returns null until a setter or the full constructor stores a date.
     */
    public Date getDataHomologacaoPregoeiro() {
        return dataHomologacaoPregoeiro;
    }

    public void setDataHomologacaoPregoeiro(Date dataHomologacaoPregoeiro) {
        this.dataHomologacaoPregoeiro = dataHomologacaoPregoeiro;
    }

    public String getIndicativoAmbitoInternacional() {
        return indicativoAmbitoInternacional;
    }

    /**
     * Accepts any text, including null, and stores it exactly as given.
     */
    public void setIndicativoAmbitoInternacional(
            String indicativoAmbitoInternacional) {
        this.indicativoAmbitoInternacional = indicativoAmbitoInternacional;
    }

    public String getIndicativoRegistroPreco() {
        return indicativoRegistroPreco;
    }

    public void setIndicativoRegistroPreco(String indicativoRegistroPreco) {
        this.indicativoRegistroPreco = indicativoRegistroPreco;
    }
//  *****************************
//      Construtores

    public RelatorioProcessoLicitatorio() {
        super();
    } // Cons. Vazio    

    /**
     * Arguments are positional. Several neighbours share a type, such as the three Dates
     * dataAberturaCertame, dataPlanilhaCustos and dataHomologacao, so swapping two of them
     * compiles and silently stores values in the wrong fields.
     */
    public RelatorioProcessoLicitatorio(String numeroProcessoLicitatorio,
            String numeroEdital, int tipoCotacao,
            int numeroSequencialComissao, Date dataDesignacaoComissao,
            int tipoObjeto, int codigoModalidade,
            Date dataLimiteEntregaPropostas, String nomeResponsavelJuridico,
            Date dataAprovacaoAssessoriaJuridica,
            String descricaoObjetoLicitacao, String valorTotalPrevisto,
            Date dataAberturaCertame, Date dataPlanilhaCustos,
            Date dataHomologacao, String valorGarantiaProposta,
            String numeroCpfResponsavel, int tipoLicitacao,Date dataHomologacaoPregoeiro,
            String indicativoRegistroPreco, String indicativoAmbitoInternacional) {
        super();
        // Every value goes through its public setter rather than a direct assignment, so a
        // subclass that overrides a setter has its override run during construction, before the
        // subclass's own fields are initialized.
        this.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
        this.setNumeroEdital(numeroEdital);
        this.setTipoCotacao(tipoCotacao);
        this.setNumeroSequencialComissao(numeroSequencialComissao);
        this.setDataDesignacaoComissao(dataDesignacaoComissao);
        this.setTipoObjeto(tipoObjeto);
        this.setCodigoModalidade(codigoModalidade);
        this.setDataLimiteEntregaPropostas(dataLimiteEntregaPropostas);
        this.setNomeResponsavelJuridico(nomeResponsavelJuridico);
        this.setDataAprovacaoAssessoriaJuridica(dataAprovacaoAssessoriaJuridica);
        this.setDescricaoObjetoLicitacao(descricaoObjetoLicitacao);
        this.setValorTotalPrevisto(valorTotalPrevisto);
        this.setDataAberturaCertame(dataAberturaCertame);
        this.setDataPlanilhaCustos(dataPlanilhaCustos);
        this.setDataHomologacao(dataHomologacao);
        this.setValorGarantiaProposta(valorGarantiaProposta);
        this.setNumeroCpfResponsavel(numeroCpfResponsavel);
        this.setTipoLicitacao(tipoLicitacao);
        // These last three arguments come after tipoLicitacao in the parameter list, even though
        // their fields and accessors are declared ahead of the constructor.
        this.setDataHomologacaoPregoeiro(dataHomologacaoPregoeiro);
        this.setIndicativoRegistroPreco(indicativoRegistroPreco);
        this.setIndicativoAmbitoInternacional(indicativoAmbitoInternacional);
    } // Cons. Parametros

//  **************************************************
//      Acess's & Mutat's
    public int getCodigoModalidade() {
        return codigoModalidade;
    }

    /**
     * Setters do no validation: any int, including 0 or a negative value, is stored as is.
     */
    public void setCodigoModalidade(int codigoModalidade) {
        this.codigoModalidade = codigoModalidade;
    }

    public Date getDataAberturaCertame() {
        return dataAberturaCertame;
    }

    /**
     * Each date is stored independently; nothing checks, for example, that the opening date falls
     * before the homologation date, and any of them may be null.
     */
    public void setDataAberturaCertame(Date dataAberturaCertame) {
        this.dataAberturaCertame = dataAberturaCertame;
    }

    public Date getDataAprovacaoAssessoriaJuridica() {
        return dataAprovacaoAssessoriaJuridica;
    }

    public void setDataAprovacaoAssessoriaJuridica(Date dataAprovacaoAssessoriaJuridica) {
        this.dataAprovacaoAssessoriaJuridica = dataAprovacaoAssessoriaJuridica;
    }

    public Date getDataDesignacaoComissao() {
        return dataDesignacaoComissao;
    }

    public void setDataDesignacaoComissao(Date dataDesignacaoComissao) {
        this.dataDesignacaoComissao = dataDesignacaoComissao;
    }

    public Date getDataHomologacao() {
        return dataHomologacao;
    }

    public void setDataHomologacao(Date dataHomologacao) {
        this.dataHomologacao = dataHomologacao;
    }

    public Date getDataLimiteEntregaPropostas() {
        return dataLimiteEntregaPropostas;
    }

    public void setDataLimiteEntregaPropostas(Date dataLimiteEntregaPropostas) {
        this.dataLimiteEntregaPropostas = dataLimiteEntregaPropostas;
    }

    public Date getDataPlanilhaCustos() {
        return dataPlanilhaCustos;
    }

    public void setDataPlanilhaCustos(Date dataPlanilhaCustos) {
        this.dataPlanilhaCustos = dataPlanilhaCustos;
    }

    public String getDescricaoObjetoLicitacao() {
        return descricaoObjetoLicitacao;
    }

    public void setDescricaoObjetoLicitacao(String descricaoObjetoLicitacao) {
        this.descricaoObjetoLicitacao = descricaoObjetoLicitacao;
    }

    public String getNomeResponsavelJuridico() {
        return nomeResponsavelJuridico;
    }

    public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
        this.nomeResponsavelJuridico = nomeResponsavelJuridico;
    }

    public String getNumeroCpfResponsavel() {
        return numeroCpfResponsavel;
    }

    public void setNumeroCpfResponsavel(String numeroCpfResponsavel) {
        this.numeroCpfResponsavel = numeroCpfResponsavel;
    }

    public String getNumeroEdital() {
        return numeroEdital;
    }

    public void setNumeroEdital(String numeroEdital) {
        this.numeroEdital = numeroEdital;
    }

    public String getNumeroProcessoLicitatorio() {
        return numeroProcessoLicitatorio;
    }

    public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
    }

    public int getNumeroSequencialComissao() {
        return numeroSequencialComissao;
    }

    public void setNumeroSequencialComissao(int numeroSequencialComissao) {
        this.numeroSequencialComissao = numeroSequencialComissao;
    }

    public int getTipoCotacao() {
        return tipoCotacao;
    }

    public void setTipoCotacao(int tipoCotacao) {
        this.tipoCotacao = tipoCotacao;
    }

    public int getTipoLicitacao() {
        return tipoLicitacao;
    }

    public void setTipoLicitacao(int tipoLicitacao) {
        this.tipoLicitacao = tipoLicitacao;
    }

    public int getTipoObjeto() {
        return tipoObjeto;
    }

    public void setTipoObjeto(int tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    public String getValorGarantiaProposta() {
        return valorGarantiaProposta;
    }

    public void setValorGarantiaProposta(String valorGarantiaProposta) {
        this.valorGarantiaProposta = valorGarantiaProposta;
    }

    public String getValorTotalPrevisto() {
        return valorTotalPrevisto;
    }

    public void setValorTotalPrevisto(String valorTotalPrevisto) {
        // Like every setter here, this replaces the previous value outright and accepts null.
        this.valorTotalPrevisto = valorTotalPrevisto;
    }

} // Classe
