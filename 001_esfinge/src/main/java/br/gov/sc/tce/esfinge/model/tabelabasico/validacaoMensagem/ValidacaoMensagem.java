package br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem;

import java.io.Serializable;

/**
 * Linha da tabela de mensagens: o texto de um código de mensagem ({0}, {1}... marcam os
 * parâmetros) e a ação sugerida ao usuário.
 */
public class ValidacaoMensagem implements Serializable
{
	/**
	 * No constructor is declared, so the implicit no-argument one builds the object and the
	 * setters fill it. Until then the numbers are 0 and the strings are null.
	 */
	private int identificador;

	private long codigo;

	private String mensagem;

	private String acao;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public long getCodigo()
	{
		return this.codigo;
	}

	public void setCodigo(long codigo)
	{
		this.codigo = codigo;
	}

	public String getMensagem()
	{
		return this.mensagem;
	}

	public void setMensagem(String mensagem)
	{
		this.mensagem = mensagem;
	}

	public String getAcao()
	{
		return this.acao;
	}

	public void setAcao(String acao)
	{
		this.acao = acao;
	}
}
