package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

/**
 * Esta classe representa o tipo de um quadro pessoal
 */

public class TipoQuadroPessoal
{
    /**
     * Construtor da classe tipo quadro pessoal
     */
    public TipoQuadroPessoal()
    {
        // construtor default
    }	
}
