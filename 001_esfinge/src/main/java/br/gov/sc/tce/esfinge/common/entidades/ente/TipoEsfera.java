package br.gov.sc.tce.esfinge.common.entidades.ente;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;

/**
 * Esfera de governo do ente: 1 = estadual, 2 = municipal. O código da esfera é o próprio
 * tipo (getCodigo() devolve getTipoEsfera()).
 */
public class TipoEsfera implements ITipoEsfera, IListTableObject, Serializable
{
	private int identificador;

	private int tipoEsfera;

	private String descricao;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public int getTipoEsfera()
	{
		return this.tipoEsfera;
	}

	public void setTipoEsfera(int tipoEsfera)
	{
		this.tipoEsfera = tipoEsfera;
	}

	public int getCodigo()
	{
		return this.tipoEsfera;
	}

	public String getDescricao()
	{
		return this.descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public String[] getColumnNamesForTable()
	{
		return new String[] { "TabelaBasica.list.codigo", "TabelaBasica.list.descricao" };
	}

	public String[] getValuesForTable()
	{
		return new String[] { String.valueOf(getCodigo()), getDescricao() };
	}
}
