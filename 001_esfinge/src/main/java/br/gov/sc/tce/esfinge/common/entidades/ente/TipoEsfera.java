package br.gov.sc.tce.esfinge.common.entidades.ente;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;

/**
 * Esfera de governo do ente: 1 = estadual, 2 = municipal. É uma tabela básica: o código é o
 * tipo da esfera, e a linha vale entre a ativação e a desativação.
 */
public class TipoEsfera extends TabelaBasica implements ITipoEsfera, IListTableObject, Serializable
{
	/**
	 * O tipo da esfera é o código da linha na tabela básica.
	 */
	public int getTipoEsfera()
	{
		return getCodigo();
	}

	public String[] getColumnNamesForTable()
	{
		// These are the same keys as TabelaBasica, and their order must match getValuesForTable.
		return new String[] { "TabelaBasica.list.codigo", "TabelaBasica.list.descricao" };
	}

	public String[] getValuesForTable()
	{
		// The code is shown unpadded, unlike the tabelabasico classes that format it.
		return new String[] { String.valueOf(getCodigo()), getDescricao() };
	}
}
