/*
 * Holds one report row about an empenho and its subempenho: the year, a unit code, the two
 * numbers, a person-type code, codigocic, the credor name, an indicator and two amounts kept as
 * text. No field has an initializer, so an instance built with the no-argument constructor holds 0
 * for the numbers and null for the Strings until a setter runs. Apart from storing and returning
 * these values, the class does nothing. Because it is Serializable, every field must stay a
 * primitive or a serializable type.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioRestosAPagar implements Serializable{
	/**
	 * Property names come from the getters, and several of them are all lowercase (getAnoempenho
	 * gives anoempenho, getCodigocic gives codigocic). Any template or expression naming these
	 * properties must use exactly these spellings.
	 */
	private int anoempenho;
	
	private int codigoUnidadeOrcamentaria;
	
	/**
	 * numeroEmpenho and numeroSubempenho are long, while the year and unit are int. A value above
	 * 2147483647 fits only in the long fields.
	 */
	private long numeroEmpenho;
	
	private long numeroSubempenho;
	
	private long codigoTipoPessoa;
	
	/**
	 * Kept as a String, so the text is stored exactly as passed, with no numeric conversion.
	 */
	private String codigocic;
	
	private String nomecredor;
	
	private String indicativoprestacaocontas;
	
	/**
	 * Both amounts are text, so totals across rows need parsing first.
	 */
	private String valorprocessado;
	
	private String valornaoprocessado;

	public RelatorioRestosAPagar() {
		super();
	}

	/**
	 * Arguments are positional. numeroEmpenho, numeroSubempenho and codigoTipoPessoa are three
	 * consecutive longs, so a swap among them compiles without error.
	 */
	public RelatorioRestosAPagar(int anoempenho, int codigoUnidadeOrcamentaria,
			long numeroEmpenho, long numeroSubempenho, long codigoTipoPessoa,
			String codigocic, String nomecredor,
			String indicativoprestacaocontas, String valorprocessado,
			String valornaoprocessado) {
		super();
		this.anoempenho = anoempenho;
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.codigoTipoPessoa = codigoTipoPessoa;
		this.codigocic = codigocic;
		this.nomecredor = nomecredor;
		this.indicativoprestacaocontas = indicativoprestacaocontas;
		this.valorprocessado = valorprocessado;
		this.valornaoprocessado = valornaoprocessado;
	}

	public int getAnoempenho() {
		return anoempenho;
	}

	public void setAnoempenho(int anoempenho) {
		this.anoempenho = anoempenho;
	}

	public String getCodigocic() {
		return codigocic;
	}

	public void setCodigocic(String codigocic) {
		this.codigocic = codigocic;
	}

	public long getCodigoTipoPessoa() {
		return codigoTipoPessoa;
	}

	public void setCodigoTipoPessoa(long codigoTipoPessoa) {
		this.codigoTipoPessoa = codigoTipoPessoa;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	public String getIndicativoprestacaocontas() {
		return indicativoprestacaocontas;
	}

	public void setIndicativoprestacaocontas(String indicativoprestacaocontas) {
		this.indicativoprestacaocontas = indicativoprestacaocontas;
	}

	public String getNomecredor() {
		return nomecredor;
	}

	public void setNomecredor(String nomecredor) {
		this.nomecredor = nomecredor;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

	public String getValornaoprocessado() {
		return valornaoprocessado;
	}

	public void setValornaoprocessado(String valornaoprocessado) {
		this.valornaoprocessado = valornaoprocessado;
	}

	public String getValorprocessado() {
		return valorprocessado;
	}

	public void setValorprocessado(String valorprocessado) {
		this.valorprocessado = valorprocessado;
	}
	
	
}
