package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;

/**
 * Texto de uma mensagem por código e a ação sugerida ao usuário.
 */
public class MensagemErro implements Serializable
{
	private String mensagem = null;

	/**
	 * Both texts stay null until set.
	 */
	private String acao = null;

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
