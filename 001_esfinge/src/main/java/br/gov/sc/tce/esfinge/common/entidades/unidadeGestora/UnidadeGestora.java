/*
 * Bean of a unidade gestora with its code, name, acronym, type and ente. TipoAplicacao walks
 * tipoUnidade and ente to derive what the unit uses.
 */
package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.entidades.ente.Ente;

import java.io.Serializable;

/**
 * Unidade gestora: o órgão ou a entidade de um ente que presta as contas.
 */
public class UnidadeGestora implements IUnidadeGestora, Serializable
{
	/**
	 * Kept as long, but getIdentificador exposes it as int.
	 */
	private long id;

	private int codigoUnidade;

	private String nomeUnidade;

	private String siglaUnidade;

	/**
	 * Must be set before a TipoAplicacao is built from this unit, or that constructor throws
	 * NullPointerException.
	 */
	private TipoUnidade tipoUnidade;

	/**
	 * Its TipoEsfera is read by TipoAplicacao, so a null ente or a null esfera also makes that
	 * constructor throw.
	 */
	private Ente ente;

	public long getId()
	{
		return this.id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * O identificador da unidade como int (o mesmo valor de getId()).
	 */
	public int getIdentificador()
	{
		// The cast keeps the low 32 bits of id, so the two getters agree only while id fits in an
		// int.
		return (int) this.id;
	}

	public int getCodigoUnidade()
	{
		return this.codigoUnidade;
	}

	public void setCodigoUnidade(int codigoUnidade)
	{
		this.codigoUnidade = codigoUnidade;
	}

	public String getNomeUnidade()
	{
		return this.nomeUnidade;
	}

	public void setNomeUnidade(String nomeUnidade)
	{
		this.nomeUnidade = nomeUnidade;
	}

	public String getSiglaUnidade()
	{
		return this.siglaUnidade;
	}

	public void setSiglaUnidade(String siglaUnidade)
	{
		this.siglaUnidade = siglaUnidade;
	}

	public TipoUnidade getTipoUnidade()
	{
		return this.tipoUnidade;
	}

	public void setTipoUnidade(TipoUnidade tipoUnidade)
	{
		this.tipoUnidade = tipoUnidade;
	}

	public Ente getEnte()
	{
		return this.ente;
	}

	public void setEnte(Ente ente)
	{
		this.ente = ente;
	}
}
