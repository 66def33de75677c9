/*
 * Holds one report record as a mutable, serializable bean with no behaviour of its own. It can be
 * made empty and filled through setters, or filled in one call through the eleven-argument
 * constructor, and neither path checks or converts its input. The year-month value and the amount
 * are kept as strings, so any parsing, rounding or formatting is left to the code that fills or
 * reads the bean.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioDespesaLiquidadaNaoEmpenhada implements Serializable {

	/**
	 * Object fields start as null and numeric ones as 0 or false, so a bean built with the no-arg
	 * constructor reports those values for anything not yet set, and a reader cannot tell them
	 * from values set on purpose.
	 */
	private String anoMes = null;
	private int sequencial = 0;
	private long tipoPessoaCredor = 0;
	private String codigoCicCredor = null;
	private String nomeCredor = null;
	private boolean indicativoDespesaPessoal = false;
	private String descricaoDespesa = null;
	private String valorDespesa = null;
	/**
	 * Declared int here, while the field of the same name in RelatorioEmpenho is long, so copying
	 * a value from that bean into this one needs a narrowing cast.
	 */
	private int codigoElemento = 0;
	private long codigoFuncao = 0;
	private long codigoSubFuncao = 0;

	public RelatorioDespesaLiquidadaNaoEmpenhada() {
		super();
	}

	/**
	 * Arguments are assigned in declaration order with no validation, so nulls and zeros are
	 * stored as given. Neighbouring parameters share types (int, long, long, then runs of String
	 * and long), so arguments passed in the wrong order still compile and only show up as wrong
	 * values.
	 */
	public RelatorioDespesaLiquidadaNaoEmpenhada(String anoMes, int sequencial,
			long tipoPessoaCredor, String codigoCicCredor, String nomeCredor,
			boolean indicativoDespesaPessoal, String descricaoDespesa,
			String valorDespesa, int codigoElemento, long codigoFuncao,
			long codigoSubFuncao) {
		super();
		this.anoMes = anoMes;
		this.sequencial = sequencial;
		this.tipoPessoaCredor = tipoPessoaCredor;
		this.codigoCicCredor = codigoCicCredor;
		this.nomeCredor = nomeCredor;
		this.indicativoDespesaPessoal = indicativoDespesaPessoal;
		this.descricaoDespesa = descricaoDespesa;
		this.valorDespesa = valorDespesa;
		this.codigoElemento = codigoElemento;
		this.codigoFuncao = codigoFuncao;
		this.codigoSubFuncao = codigoSubFuncao;
	}

	public String getAnoMes() {
		return anoMes;
	}

	public void setAnoMes(String anoMes) {
		this.anoMes = anoMes;
	}

	public String getCodigoCicCredor() {
		return codigoCicCredor;
	}

	public void setCodigoCicCredor(String codigoCicCredor) {
		this.codigoCicCredor = codigoCicCredor;
	}

	public int getCodigoElemento() {
		return codigoElemento;
	}

	public void setCodigoElemento(int codigoElemento) {
		this.codigoElemento = codigoElemento;
	}

	public long getCodigoFuncao() {
		return codigoFuncao;
	}

	public void setCodigoFuncao(long codigoFuncao) {
		this.codigoFuncao = codigoFuncao;
	}

	public long getCodigoSubFuncao() {
		return codigoSubFuncao;
	}

	public void setCodigoSubFuncao(long codigoSubFuncao) {
		this.codigoSubFuncao = codigoSubFuncao;
	}

	public String getDescricaoDespesa() {
		return descricaoDespesa;
	}

	public void setDescricaoDespesa(String descricaoDespesa) {
		this.descricaoDespesa = descricaoDespesa;
	}

	/**
	 * Uses the is prefix that the JavaBeans convention gives boolean properties, so introspection
	 * exposes the property as indicativoDespesaPessoal.
	 */
	public boolean isIndicativoDespesaPessoal() {
		return indicativoDespesaPessoal;
	}

	public void setIndicativoDespesaPessoal(boolean indicativoDespesaPessoal) {
		this.indicativoDespesaPessoal = indicativoDespesaPessoal;
	}

	public String getNomeCredor() {
		return nomeCredor;
	}

	public void setNomeCredor(String nomeCredor) {
		this.nomeCredor = nomeCredor;
	}

	public int getSequencial() {
		return sequencial;
	}

	public void setSequencial(int sequencial) {
		this.sequencial = sequencial;
	}

	public long getTipoPessoaCredor() {
		return tipoPessoaCredor;
	}

	public void setTipoPessoaCredor(long tipoPessoaCredor) {
		this.tipoPessoaCredor = tipoPessoaCredor;
	}

	public String getValorDespesa() {
		return valorDespesa;
	}

	public void setValorDespesa(String valorDespesa) {
		this.valorDespesa = valorDespesa;
	}

}
