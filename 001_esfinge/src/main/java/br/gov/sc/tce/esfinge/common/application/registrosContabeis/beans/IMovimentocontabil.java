/*
 * Contract for one accounting movement record: separate credit and debit amounts, the
 * ContaContabil and Tipomovimentocontabil it is filed under, the competencia and anomes period
 * fields, and the identificadorUnidadeGestora. Alongside the bean methods it carries long numeric
 * codes for rule-validation messages, which callers refer to by constant name. Implementations act
 * as plain data holders, and nothing here requires any order of calls.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

public interface IMovimentocontabil {

	// mensagens de validacao de regras
	public static final long MSG_VERIFICA_MOVIMENTO_CONTABIL = 51139;

	public static final long MSG_ERRO_VERIFICA_MOVIMENTO_CONTABIL = 51233;

	public static final long MSG_VERIFICA_BALANCEAMENTO_MOVIMENTO_CONTABIL_SISTEMA = 51120;

	public static final long MSG_ERRO_VERIFICA_BALANCEAMENTO = 51119;

	public static final long MSG_VERIFICA_CONTABILIZACAO_RECEITA_ARRECADADA = 51103;
	
	public static final long MSG_VERIFICA_CONTABILIZACAO_RECEITA_ARRECADADA_MUNICIPAL_2008 = 51323;

	public static final long MSG_ERRO_VERIFICA_CONTABILIZACAO_RECEITA_ARRECADADA = 51104;

	public static final long MSG_VERIFICA_APURACAO_RESULTADO_RECEITA = 51106;

	public static final long MSG_ERRO_VERIFICA_APURACAO_RESULTADO_RECEITA = 51105;

	public static final long MSG_VERIFICA_CONTABILIZACAO_DESPESA_EMPENHADA = 51108;

	public static final long MSG_ERRO_VERIFICA_CONTABILIZACAO_DESPESA_EMPENHADA = 51107;

	public static final long MSG_VERIFICA_APURACAO_RESULTADO_DESPESA_ORC = 51110;

	public static final long MSG_ERRO_VERIFICA_APURACAO_RESULTADO_DESPESA_ORC = 51109;

	public static final long MSG_VERIFICA_BALANCEAMENTO_ATIVO_PASSIVO = 51112;

	public static final long MSG_ERRO_VERIFICA_BALANCEAMENTO_ATIVO_PASSIVO = 51111;
	
	/**
	 * Two separate balancing codes exist, this one and
	 * MSG_VERIFICA_BALANCEAMENTO_MOVIMENTO_CONTABIL_SISTEMA. Their values differ, so a caller must
	 * pick the constant that matches the check it runs.
	 */
	public static final long MSG_VERIFICA_BALANCEAMENTO_MOVIMENTO_CONTABIL = 51335;

	public int getCompetencia();

	public void setCompetencia(int competencia);

	public ContaContabil getContacontabil();

	public void setContacontabil(ContaContabil contacontabil);

	public int getAnomes();

	public void setAnomes(int anomes);

	public int getIdentificador();

	public void setIdentificador(int identificador);

	public Tipomovimentocontabil getTipomovimentocontabil();

	public void setTipomovimentocontabil(Tipomovimentocontabil tipomovimentocontabil);

	/**
	 * Credit and debit are two independent double fields rather than one signed amount, so nothing
	 * stops a record from carrying both. Because they are double, summing many records can pick up
	 * floating-point rounding on decimal currency values.
	 */
	public double getValorcredito();

	public void setValorcredito(double valorcredito);

	public double getValordebito();

	public void setValordebito(double valordebito);
	
	/**
	 * Returns the key property's name as a string. LancamentoContabil in this package returns
	 * "identificador", the name of its key field.
	 */
	public String getIdentificadorAttributeName();

    public int getIdentificadorUnidadeGestora();
	
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

}
