package br.gov.sc.tce.esfinge.model.application.generico.relatorio.extratoRemessa;

import java.util.List;

/**
 * Uma linha do extrato da remessa. Sem bean é o título de uma seção; com bean, a quantidade de
 * registros da tabela na competência e, quando há campoValor, a soma desse campo. A quantidade e
 * o valor são preenchidos por ExtratoRemessaBO.executa; a linha é o registro do relatório
 * RelatorioExtratoRemessa.
 */
public class ExtratoConfig
{
	private String bean;

	private String titulo;

	private String campoValor;

	private String tituloValor;

	private List tiposAplicacao;

	/**
	 * Null until ExtratoRemessaBO.executa counts the line; section lines keep it null.
	 */
	private Integer quantidade;

	/**
	 * Set only when campoValor is given; counting-only lines and sections keep null.
	 */
	private Double valor;

	/**
	 * @param bean entidade (nome da classe no HQL); null para o título de uma seção
	 * @param titulo texto da linha
	 * @param campoValor propriedade somada; null para só contar os registros
	 * @param tituloValor texto do valor somado
	 * @param tiposAplicacao tipos de aplicação (Integer) em que a linha aparece
	 */
	public ExtratoConfig(String bean, String titulo, String campoValor, String tituloValor, List tiposAplicacao)
	{
		this.bean = bean;
		this.titulo = titulo;
		this.campoValor = campoValor;
		this.tituloValor = tituloValor;
		this.tiposAplicacao = tiposAplicacao;
	}

	public String getBean()
	{
		return bean;
	}

	public String getTitulo()
	{
		return titulo;
	}

	public String getCampoValor()
	{
		return campoValor;
	}

	public String getTituloValor()
	{
		return tituloValor;
	}

	public List getTiposAplicacao()
	{
		return tiposAplicacao;
	}

	/**
	 * Linha de título de seção.
	 */
	public boolean isSecao()
	{
		return bean == null;
	}

	public boolean isTipoAplicacao(int tipoAplicacao)
	{
		// A line with no list of tipos never appears. The list must hold Integer, as
		// addTipoAplicacao builds it, because contains compares with equals.
		return tiposAplicacao != null && tiposAplicacao.contains(new Integer(tipoAplicacao));
	}

	public Integer getQuantidade()
	{
		return quantidade;
	}

	public void setQuantidade(Integer quantidade)
	{
		this.quantidade = quantidade;
	}

	public Double getValor()
	{
		return valor;
	}

	public void setValor(Double valor)
	{
		this.valor = valor;
	}
}
