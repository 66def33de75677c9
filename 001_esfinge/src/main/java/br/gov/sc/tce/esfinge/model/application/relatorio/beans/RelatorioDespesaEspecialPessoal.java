/*
 * Keeps five values of one report row in a mutable Serializable bean, set together through the
 * full constructor or one by one after the no-arg constructor. Numbers stay as int or long, while
 * descriptions and amounts stay as Strings that pass through unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioDespesaEspecialPessoal implements Serializable {

    /**
     * Numeric fields start at 0 and String fields at null, which is what a bean built empty
     * reports until setters run.
     */
    private int unidadeOrcamentaria = 0;

    private long numeroEmpenho = 0;

    private String descricaoPeriodoCompetencia = null;

    /**
     * Held as a String, so this bean applies no arithmetic or decimal formatting to it.
     */
    private String valorPertencenteExercicioMovel = null;

    private String numeroPrecatorio = null;

    public RelatorioDespesaEspecialPessoal() {
    }

    /**
     * Full constructor.
     */
    public RelatorioDespesaEspecialPessoal(int unidadeOrcamentaria,
            long numeroEmpenho, String descricaoPeriodoCompetencia,
            String valorPertencenteExercicioMovel, String numeroPrecatorio) {

        // Parameters are stored in declaration order. The three String parameters are adjacent, so
        // mixing up their order compiles and stores text in the wrong field.
        this.unidadeOrcamentaria = unidadeOrcamentaria;
        this.numeroEmpenho = numeroEmpenho;
        this.descricaoPeriodoCompetencia = descricaoPeriodoCompetencia;
        this.valorPertencenteExercicioMovel = valorPertencenteExercicioMovel;
        this.numeroPrecatorio = numeroPrecatorio;
    }

    public String getDescricaoPeriodoCompetencia() {
        return descricaoPeriodoCompetencia;
    }

    public void setDescricaoPeriodoCompetencia(
            String descricaoPeriodoCompetencia) {
        this.descricaoPeriodoCompetencia = descricaoPeriodoCompetencia;
    }

    public long getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(long numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    public String getNumeroPrecatorio() {
        return numeroPrecatorio;
    }

    public void setNumeroPrecatorio(String numeroPrecatorio) {
        this.numeroPrecatorio = numeroPrecatorio;
    }

    public int getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
        this.unidadeOrcamentaria = unidadeOrcamentaria;
    }

    public String getValorPertencenteExercicioMovel() {
        return valorPertencenteExercicioMovel;
    }

    public void setValorPertencenteExercicioMovel(
            String valorPertencenteExercicioMovel) {
        this.valorPertencenteExercicioMovel = valorPertencenteExercicioMovel;
    }

}
