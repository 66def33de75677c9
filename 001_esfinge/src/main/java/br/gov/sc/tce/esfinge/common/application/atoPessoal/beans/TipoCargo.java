package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

/**
 * Esta classe representa uma entidade de tipo de cargo
 */

public class TipoCargo
{
    /**
     * Construtor do Tipo de Cargo.
     */
    public TipoCargo()
    {
        // construtor default
    }	
}
