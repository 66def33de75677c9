package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/** Relatorio MembroComissaoLicitacao. */
public class RelatorioMembroComissaoLicitacao implements Serializable {

    /* Atributos */
    // Data da designação para a comissão de licitação.
    private Date dataDesignacaoComissao = null;

    // Número sequencial de designação para uma determinada comissão de licitação durante o exercício ao qual se refere.
    private long numeroSequencialComissao = 0;

    // Número de inscrição do membro de comissão de licitação no Cadastro de Pessoas Físicas - CPF.
    private String numeroCpfMembro = null;

    // Data de designação para a função de pregoeiro ou membro da equipe de apoio.
    private Date dataInicioDesignacao = null;

    // Nome do membro da comissão de licitação.
    private String nomeMembro = null;

    // Número da portaria ou instrumento legal de designação do membro da comissão de licitação.
    private String numeroPortariaDesignacao = null;

    // Data de exoneração da comissão de licitação.
    private Date dataFimDesignacao = null;

    // Data da homologação do pregoeiro pela autoridade competente do Órgão Estadual.
    private Date dataHomologacaoPregoeiroOrgaoEstadual = null;

    // Indicativo de Membro da comissão (0) ou Presidente (1)
    private String indicativoPresidencia;

    /* Construtores */
    /** Construtor. */
    public RelatorioMembroComissaoLicitacao() {

    }

    /**
     * Construtor.
     * 
     * @param dataDesignacaoComissao
     * @param numeroSequencialComissao
     * @param numeroCpfMembro
     * @param dataInicioDesignacao
     * @param nomeMembro
     * @param numeroPortariaDesignacao
     * @param dataFimDesignacao
     * @param dataHomologacaoPregoeiroOrgaoEstadual
     * @param indicativoPresidencia
     */
    public RelatorioMembroComissaoLicitacao(Date dataDesignacaoComissao, long numeroSequencialComissao,
            String numeroCpfMembro, Date dataInicioDesignacao, String nomeMembro, String numeroPortariaDesignacao,
            Date dataFimDesignacao, Date dataHomologacaoPregoeiroOrgaoEstadual, String indicativoPresidencia) {
        // Fields are assigned directly and not through the setters, so any rule later added to a
        // setter does not apply to this constructor.
        this.dataDesignacaoComissao = dataDesignacaoComissao;
        // numeroSequencialComissao is a primitive long, so zero is also what the empty constructor
        // leaves in it.
        this.numeroSequencialComissao = numeroSequencialComissao;
        // The CPF is kept as text, exactly as given, so its leading zeros and any mask are
        // preserved; it is not checked here.
        this.numeroCpfMembro = numeroCpfMembro;
        this.dataInicioDesignacao = dataInicioDesignacao;
        this.nomeMembro = nomeMembro;
        this.numeroPortariaDesignacao = numeroPortariaDesignacao;
        // Null means no end date was given.
        this.dataFimDesignacao = dataFimDesignacao;
        // Null when no homologation date was supplied.
        this.dataHomologacaoPregoeiroOrgaoEstadual = dataHomologacaoPregoeiroOrgaoEstadual;
        // Per the field comment, "0" marks a member and "1" the president; nothing here checks the
        // value, and null passes through.
        this.indicativoPresidencia = indicativoPresidencia;
    }

    /**
     * Retorna a dataDesignacaoComissao.
     * 
     * @return the dataDesignacaoComissao
     */
    public Date getDataDesignacaoComissao() {
        // Returns the stored Date reference itself.
        return this.dataDesignacaoComissao;
    }

    /**
     * Seta a dataDesignacaoComissao.
     * 
     * @param dataDesignacaoComissao the dataDesignacaoComissao to set
     */
    public void setDataDesignacaoComissao(Date dataDesignacaoComissao) {
        this.dataDesignacaoComissao = dataDesignacaoComissao;
    }

    /**
     * Retorna a dataFimDesignacao.
     * 
     * @return the dataFimDesignacao
     */
    public Date getDataFimDesignacao() {
        return this.dataFimDesignacao;
    }

    /**
     * Seta a dataFimDesignacao.
     * 
     * @param dataFimDesignacao the dataFimDesignacao to set
     */
    public void setDataFimDesignacao(Date dataFimDesignacao) {
        this.dataFimDesignacao = dataFimDesignacao;
    }

    /**
     * Retorna a dataHomologacaoPregoeiroOrgaoEstadual.
     * 
     * @return the dataHomologacaoPregoeiroOrgaoEstadual
     */
    public Date getDataHomologacaoPregoeiroOrgaoEstadual() {
        return this.dataHomologacaoPregoeiroOrgaoEstadual;
    }

    /**
     * Seta a dataHomologacaoPregoeiroOrgaoEstadual.
     * 
     * @param dataHomologacaoPregoeiroOrgaoEstadual the dataHomologacaoPregoeiroOrgaoEstadual to set
     */
    public void setDataHomologacaoPregoeiroOrgaoEstadual(Date dataHomologacaoPregoeiroOrgaoEstadual) {
        this.dataHomologacaoPregoeiroOrgaoEstadual = dataHomologacaoPregoeiroOrgaoEstadual;
    }

    /**
     * Retorna a dataInicioDesignacao.
     * 
     * @return the dataInicioDesignacao
     */
    public Date getDataInicioDesignacao() {
        return this.dataInicioDesignacao;
    }

    /**
     * Seta a dataInicioDesignacao.
     * 
     * @param dataInicioDesignacao the dataInicioDesignacao to set
     */
    public void setDataInicioDesignacao(Date dataInicioDesignacao) {
        this.dataInicioDesignacao = dataInicioDesignacao;
    }

    /**
     * Retorna a indicativoPresidencia.
     * 
     * @return the indicativoPresidencia
     */
    public String getIndicativoPresidencia() {
        // Returns the raw text; the report is responsible for mapping "0" and "1" to labels.
        return this.indicativoPresidencia;
    }

    /**
     * Seta a indicativoPresidencia.
     * 
     * @param indicativoPresidencia the indicativoPresidencia to set
     */
    public void setIndicativoPresidencia(String indicativoPresidencia) {
        this.indicativoPresidencia = indicativoPresidencia;
    }

    /**
     * Retorna a nomeMembro.
     * 
     * @return the nomeMembro
     */
    public String getNomeMembro() {
        return this.nomeMembro;
    }

    /**
     * Seta a nomeMembro.
     * 
     * @param nomeMembro the nomeMembro to set
     */
    public void setNomeMembro(String nomeMembro) {
        this.nomeMembro = nomeMembro;
    }

    /**
     * Retorna a numeroCpfMembro.
     * 
     * @return the numeroCpfMembro
     */
    public String getNumeroCpfMembro() {
        // The CPF is returned exactly as stored, with no formatting applied here.
        return this.numeroCpfMembro;
    }

    /**
     * Seta a numeroCpfMembro.
     * 
     * @param numeroCpfMembro the numeroCpfMembro to set
     */
    public void setNumeroCpfMembro(String numeroCpfMembro) {
        this.numeroCpfMembro = numeroCpfMembro;
    }

    /**
     * Retorna a numeroPortariaDesignacao.
     * 
     * @return the numeroPortariaDesignacao
     */
    public String getNumeroPortariaDesignacao() {
        return this.numeroPortariaDesignacao;
    }

    /**
     * Seta a numeroPortariaDesignacao.
     * 
     * @param numeroPortariaDesignacao the numeroPortariaDesignacao to set
     */
    public void setNumeroPortariaDesignacao(String numeroPortariaDesignacao) {
        this.numeroPortariaDesignacao = numeroPortariaDesignacao;
    }

    /**
     * Retorna a numeroSequencialComissao.
     * 
     * @return the numeroSequencialComissao
     */
    public long getNumeroSequencialComissao() {
        return this.numeroSequencialComissao;
    }

    /**
     * Seta a numeroSequencialComissao.
     * 
     * @param numeroSequencialComissao the numeroSequencialComissao to set
     */
    public void setNumeroSequencialComissao(long numeroSequencialComissao) {
        this.numeroSequencialComissao = numeroSequencialComissao;
    }

}
