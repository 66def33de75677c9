/*
 * Accounting-movement type lookup with code and description, linked both to its
 * lancamentocontabils and to its movimentocontabils. It also provides table-rendering methods and
 * six consecutive long type codes, 1 through 6.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.util.Collection;

public interface ITipomovimentocontabil {

    public static final long ABERTURA_EXERCICIO = 1;

    public static final long MOVIMENTO_MENSAL = 2;

    public static final long ENCERRAMENTO_EXERCICIO = 3;

    public static final long MUDANCA_MOEDA = 4;

    public static final long MUDANCA_ORDENADOR = 5;

    public static final long RENDIMENTOS_APLIC_FINANCEIRAS = 6;

    public static final long MSG_TIPO_MOVIMENTO_NAO_ENCONTRADO = 1642;

    public int getIdentificador();

    public void setIdentificador(int identificador);

    public int getCodigotipomovimentocontabil();

    public void setCodigotipomovimentocontabil(int codigotipomovimentocontabil);

    public String getDescricaotipomovimentocontabil();

    public void setDescricaotipomovimentocontabil(String descricaotipomovimentocontabil);

    /**
     * One type is referenced from two record kinds, each exposed as its own raw Collection.
     * Elements must be cast on read, and the compiler does not stop the wrong record kind from
     * being placed in either collection.
     */
    public Collection getLancamentocontabils();

    public void setLancamentocontabils(Collection lancamentocontabils);

    public Collection getMovimentocontabils();

    public void setMovimentocontabils(Collection movimentocontabils);

    public String[] getColumnNamesForTable();

    public String[] getValuesForTable();
    
	public String getIdentificadorAttributeName();

}
