package br.gov.sc.tce.esfinge.common.entidades.ente;

import java.io.Serializable;

/**
 * Ente da federação (o estado ou um município) a que pertence a unidade gestora.
 */
public class Ente implements Serializable
{
	private int identificador;

	private String nomeEnte;

	/**
	 * May be null until set. TipoAplicacao reads getTipoEsfera().getTipoEsfera() with no check and
	 * would throw NullPointerException.
	 */
	private TipoEsfera tipoEsfera;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public String getNomeEnte()
	{
		return this.nomeEnte;
	}

	public void setNomeEnte(String nomeEnte)
	{
		this.nomeEnte = nomeEnte;
	}

	public TipoEsfera getTipoEsfera()
	{
		return this.tipoEsfera;
	}

	public void setTipoEsfera(TipoEsfera tipoEsfera)
	{
		this.tipoEsfera = tipoEsfera;
	}
}
