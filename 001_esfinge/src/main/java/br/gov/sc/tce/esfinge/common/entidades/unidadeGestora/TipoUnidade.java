/*
 * Plain bean for the kind of unidade gestora. TipoAplicacao reads its code and its representative
 * flag to pick the application type of a unit.
 */
package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import java.io.Serializable;

/**
 * Tipo da unidade gestora (prefeitura, câmara, autarquia, ...). O indicativo diz se a
 * unidade representa o poder ou o órgão.
 */
public class TipoUnidade implements Serializable
{
	private int identificador;

	/**
	 * In the municipal sphere, code 1 on a representative unit gives application type 4 in
	 * TipoAplicacao. Any other representative code gives 2.
	 */
	private int codigoTipoUnidade;

	private String descricaoTipoUnidade;

	/**
	 * TipoAplicacao reads this first: in the state sphere it picks 7 or 8, in the municipal sphere
	 * false gives 1.
	 */
	private boolean indicativoRepresentantePoderOrgao;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public int getCodigoTipoUnidade()
	{
		return this.codigoTipoUnidade;
	}

	public void setCodigoTipoUnidade(int codigoTipoUnidade)
	{
		this.codigoTipoUnidade = codigoTipoUnidade;
	}

	public String getDescricaoTipoUnidade()
	{
		return this.descricaoTipoUnidade;
	}

	public void setDescricaoTipoUnidade(String descricaoTipoUnidade)
	{
		this.descricaoTipoUnidade = descricaoTipoUnidade;
	}

	public boolean getIndicativoRepresentantePoderOrgao()
	{
		return this.indicativoRepresentantePoderOrgao;
	}

	public void setIndicativoRepresentantePoderOrgao(boolean indicativoRepresentantePoderOrgao)
	{
		this.indicativoRepresentantePoderOrgao = indicativoRepresentantePoderOrgao;
	}
}
