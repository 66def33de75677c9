package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tipo de conta-corrente de uma conta contábil do plano único (tabela TipoContaCorrente; o código
 * fica na coluna codigoTipoContaCorrente). Identificador, código e descrição vêm de TabelaBasica.
 */
public class TipoContaCorrente extends TabelaBasica
{
}
