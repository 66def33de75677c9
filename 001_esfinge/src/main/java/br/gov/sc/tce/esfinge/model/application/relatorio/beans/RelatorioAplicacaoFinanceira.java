/*
 * A serializable holder for one report row: account creation year and code, a period packed as a
 * yyyymm integer, three amounts kept as strings, and a checking-account value. The row is built
 * complete through the constructor and then read through getters. getAnoMesFormatado is the only
 * derived value: it turns anoMes into a "Mon/yyyy" label each time it is called, so a change made
 * through setAnoMes shows up on the next read.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioAplicacaoFinanceira implements Serializable{
	
	private int anoCriacaoConta;
	private String codigoConta;	
	
    private int anoMes;
    
    /**
     * The three amounts are stored and returned exactly as passed in, with no parsing or
     * formatting here.
     */
    private String valorAplicado;
    private String valorResgatado;
    private String valorRendimento;
    
    /**
     * No setter or constructor argument touches this field. It only caches the last label built by
     * getAnoMesFormatado, so it stays null until that getter is first called.
     */
    private String anoMesFormatado;
    private String contaCorrente;
    
	/**
	 * Every argument is stored as given, without validation, and the class has no no-argument
	 * constructor. The anoMes value is expected in yyyymm form because retornaMesAno splits it by
	 * digit position.
	 */
	public RelatorioAplicacaoFinanceira(int anoCriacaoConta,
			String codigoConta, int anoMes, String valorAplicado,
			String valorResgatado, String valorRendimento,
			String contaCorrente) {
		super();
		this.anoCriacaoConta = anoCriacaoConta;
		this.codigoConta = codigoConta;
		this.anoMes = anoMes;
		this.valorAplicado = valorAplicado;
		this.valorResgatado = valorResgatado;
		this.valorRendimento = valorRendimento;
		this.contaCorrente = contaCorrente;
	}
	
	/**
	 * The label is rebuilt from anoMes on every call instead of reusing the cached field. For
	 * example, anoMes 202403 returns "Mar/2024".
	 */
	public String getAnoMesFormatado(){
		this.anoMesFormatado = retornaMesAno(this.anoMes);
		return this.anoMesFormatado;
	}
	
	
	public int getAnoCriacaoConta() {
		return anoCriacaoConta;
	}
	public void setAnoCriacaoConta(int anoCriacaoConta) {
		this.anoCriacaoConta = anoCriacaoConta;
	}
	public int getAnoMes() {
		return anoMes;
	}
	public void setAnoMes(int anoMes) {
		this.anoMes = anoMes;
	}
	public String getCodigoConta() {
		return codigoConta;
	}
	public void setCodigoConta(String codigoConta) {
		this.codigoConta = codigoConta;
	}

	public String getValorAplicado() {
		return valorAplicado;
	}

	public void setValorAplicado(String valorAplicado) {
		this.valorAplicado = valorAplicado;
	}
	
	public String getValorRendimento() {
		return valorRendimento;
	}

	public void setValorRendimento(String valorRendimento) {
		this.valorRendimento = valorRendimento;
	}

	public String getValorResgatado() {
		return valorResgatado;
	}

	public void setValorResgatado(String valorResgatado) {
		this.valorResgatado = valorResgatado;
	}
	

	// Converte um valor no formato AAAAMM para "Mes/AAAA"; retorna vazio se o mes for invalido
	private String retornaMesAno(int anoMes) {
		String mes = String.valueOf(anoMes);
		String ano = String.valueOf(anoMes);
		String res = new String();
		
		// The first four characters are the year and everything after them is the month, so 202412
		// gives "2024" and "12". 20241 gives month "1", which matches no branch. A value with
		// fewer than four digits makes substring(4) throw StringIndexOutOfBoundsException.
		mes = mes.substring(4);
		ano = ano.substring(0,4);			
		
		// The month text must be exactly "01" to "12" to match a branch. The label is a
		// three-letter Portuguese abbreviation, a slash and the four-digit year.
		if (mes.equals("01"))
			res = new StringBuffer("Jan/").append(ano).toString();			
		else if (mes.equals("02"))
			res = new StringBuffer("Fev/").append(ano).toString();			
		else if (mes.equals("03"))
			res = new StringBuffer("Mar/").append(ano).toString();
		else if (mes.equals("04"))
			res = new StringBuffer("Abr/").append(ano).toString();
		else if (mes.equals("05"))
			res = new StringBuffer("Mai/").append(ano).toString();
		else if (mes.equals("06"))
			res = new StringBuffer("Jun/").append(ano).toString();
		else if (mes.equals("07"))
			res = new StringBuffer("Jul/").append(ano).toString();
		else if (mes.equals("08"))
			res = new StringBuffer("Ago/").append(ano).toString();
		else if (mes.equals("09"))
			res = new StringBuffer("Set/").append(ano).toString();
		else if (mes.equals("10"))
			res = new StringBuffer("Out/").append(ano).toString();
		else if (mes.equals("11"))
			res = new StringBuffer("Nov/").append(ano).toString();
		else if (mes.equals("12"))
			res = new StringBuffer("Dez/").append(ano).toString();		
		
		return res;
	}

	public String getContaCorrente() {
		return contaCorrente;
	}

	public void setContaCorrente(String contaCorrente) {
		this.contaCorrente = contaCorrente;
	}
	
	

}
