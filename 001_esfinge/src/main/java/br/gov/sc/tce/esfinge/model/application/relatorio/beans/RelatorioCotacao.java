/*
 * Carries one report row of eight values as a mutable Serializable bean. The full constructor sets
 * every field in one call, while the no-arg constructor leaves the defaults in place until setters
 * run. Getters and setters only read and write the fields, without checks.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioCotacao implements Serializable {

    /**
     * Declared long here, unlike the int tipoPessoa of RelatorioConvidadoLicitacao, so copying
     * this value into that bean's setter needs an explicit cast.
     */
    private long tipoPessoa = 0;

    private String codigoCICParticipante = null;

    private String numeroProcessoLicitatorio = null;

    private long numeroSequencialItem = 0;

    /**
     * The quantity and total value are kept as Strings, so this bean does no numeric parsing,
     * rounding or formatting; whatever text the caller supplies is reported unchanged.
     */
    private String quantidadeItemCotado = null;

    private String valorTotalCotadoItem = null;

    private String indicativoVencedor = null;

    /**
     * Defaults to 0 when set neither by the full constructor nor by setNumeroOrdemClassificacao.
     */
    private int numeroOrdemClassificacao = 0;

    public RelatorioCotacao() {
    }

    /**
     * Full constructor.
     */

    public RelatorioCotacao(long tipoPessoa, String codigoCICParticipante,
            String numeroProcessoLicitatorio, long numeroSequencialItem, String quantidadeItemCotado,
            String valorTotalCotadoItem, String indicativoVencedor,
            int numeroOrdemClassificacao) {

        // Arguments are stored in declaration order. Because tipoPessoa and numeroSequencialItem
        // are both long and four parameters are Strings, swapping two of them still compiles and
        // silently fills the wrong field.
        this.tipoPessoa = tipoPessoa;
        this.codigoCICParticipante = codigoCICParticipante;
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
        this.numeroSequencialItem = numeroSequencialItem;
        this.quantidadeItemCotado = quantidadeItemCotado;
        this.valorTotalCotadoItem = valorTotalCotadoItem;
        this.indicativoVencedor = indicativoVencedor;
        this.numeroOrdemClassificacao = numeroOrdemClassificacao;

    }

    public String getCodigoCICParticipante() {
        return codigoCICParticipante;
    }

    public void setCodigoCICParticipante(String codigoCICParticipante) {
        this.codigoCICParticipante = codigoCICParticipante;
    }

    public String getIndicativoVencedor() {
        return indicativoVencedor;
    }

    public void setIndicativoVencedor(String indicativoVencedor) {
        this.indicativoVencedor = indicativoVencedor;
    }

    public int getNumeroOrdemClassificacao() {
        return numeroOrdemClassificacao;
    }

    public void setNumeroOrdemClassificacao(int numeroOrdemClassificacao) {
        this.numeroOrdemClassificacao = numeroOrdemClassificacao;
    }

    public String getNumeroProcessoLicitatorio() {
        return numeroProcessoLicitatorio;
    }

    public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
        this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
    }

    public long getNumeroSequencialItem() {
        return numeroSequencialItem;
    }

    public void setNumeroSequencialItem(long numeroSequencialItem) {
        this.numeroSequencialItem = numeroSequencialItem;
    }

    public String getQuantidadeItemCotado() {
        return quantidadeItemCotado;
    }

    public void setQuantidadeItemCotado(String quantidadeItemCotado) {
        this.quantidadeItemCotado = quantidadeItemCotado;
    }

    public long getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(long tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getValorTotalCotadoItem() {
        return valorTotalCotadoItem;
    }

    public void setValorTotalCotadoItem(String valorTotalCotadoItem) {
        this.valorTotalCotadoItem = valorTotalCotadoItem;
    }

}
