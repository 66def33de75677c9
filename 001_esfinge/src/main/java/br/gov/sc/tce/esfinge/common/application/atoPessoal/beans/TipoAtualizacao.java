package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

/**
 * Esta classe representa uma entidade de TIPO_ATUALIZACAO
 */

public class TipoAtualizacao
{
    /**
     * Construtor da classe TipoAtualizacao.
     */
    public TipoAtualizacao()
    {
        // construtor default
    }	
}
