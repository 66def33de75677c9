/*
 * Request bean that a screen sends to IRemoteManager.process. The function, session and unit are
 * fixed at construction; the user, the application type and the parameters are set afterwards.
 */
package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Requisição que a tela envia ao gerente: a função ("SUB_" + ação), a sessão,
 * a unidade gestora, o usuário e os parâmetros da ação.
 */
public class Entrada implements Serializable
{
	private String function = null;

	private String sessionID = null;

	private int identificadorUnidadeGestora = 0;

	/**
	 * Stays 0 until setTipoAplicacao is called; set values are the codes TipoAplicacao yields.
	 */
	private int tipoAplicacao = 0;

	private Usuario user = null;

	/**
	 * Hashtable refuses null keys and values, which is why addParameter removes on a null value
	 * instead of storing it.
	 */
	private Hashtable parameters = new Hashtable();

	public Entrada(String function, String sessionID, int identificadorUnidadeGestora)
	{
		this.function = function;
		this.sessionID = sessionID;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getFunction()
	{
		return this.function;
	}

	public String getSessionID()
	{
		return this.sessionID;
	}

	public int getIdentificadorUnidadeGestora()
	{
		return this.identificadorUnidadeGestora;
	}

	public int getTipoAplicacao()
	{
		return this.tipoAplicacao;
	}

	public void setTipoAplicacao(int tipoAplicacao)
	{
		this.tipoAplicacao = tipoAplicacao;
	}

	public Usuario getUser()
	{
		return this.user;
	}

	public void setUser(Usuario user)
	{
		this.user = user;
	}

	/**
	 * Guarda um parâmetro; um valor nulo retira o parâmetro.
	 */
	public void addParameter(String key, Object value)
	{
		if (value == null)
		{
			this.parameters.remove(key);
		}
		else
		{
			this.parameters.put(key, value);
		}
	}

	public Object getParameterObject(String key)
	{
		return this.parameters.get(key);
	}

	public String getParameterString(String key)
	{
		Object valor = this.parameters.get(key);
		return valor == null ? null : valor.toString();
	}

	public long getParameterLong(String key)
	{
		Object valor = this.parameters.get(key);
		if (valor instanceof Number)
		{
			return ((Number) valor).longValue();
		}
		// A Number is truncated (2.7 gives 2). A null or blank value gives 0. Any other value is
		// trimmed and parsed, so " 42 " gives 42, while "4.5" throws NumberFormatException.
		return valor == null || valor.toString().trim().length() == 0 ? 0 : Long.parseLong(valor.toString().trim());
	}

	public int getParameterInt(String key)
	{
		// Narrows the long, so a value outside the int range wraps around.
		return (int) getParameterLong(key);
	}

	public double getParameterDouble(String key)
	{
		Object valor = this.parameters.get(key);
		if (valor instanceof Number)
		{
			return ((Number) valor).doubleValue();
		}
		// Same rules as getParameterLong, except that "4.5" parses to 4.5.
		return valor == null || valor.toString().trim().length() == 0 ? 0 : Double.parseDouble(valor.toString().trim());
	}
}
