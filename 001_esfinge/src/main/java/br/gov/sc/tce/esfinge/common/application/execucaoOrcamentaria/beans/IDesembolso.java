/*
 * Declares the contract for a disbursement linked to a PagamentoEmpenho: its amount, competencia,
 * common accounting account, conta corrente and int identifier. It also holds long message codes
 * named for insert, update and delete results and for validation outcomes.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.IContaContabilComum;

public interface IDesembolso {
    public static final long MSG_DESEMBOLSO_INSERIDO_SUCESSO = 51259L;
    public static final long MSG_DESEMBOLSO_ALTERADO_SUCESSO = 51260L;
    public static final long MSG_DESEMBOLSO_EXCLUIDO_SUCESSO = 51261L;
    public static final long MSG_ANO_CRIACAO_CONTA_OBRIGATORIO = 51262L;
    public static final long MSG_CODIGO_CONTA_OBRIGATORIO = 51263L;
    public static final long MSG_VALOR_DESEMBOLSO_OBRIGATORIO = 51264L;
    public static final long MSG_CONTA_CONTABIL_ANALITICA = 51265L;
    public static final long MSG_DESEMBOLSO_ERRO_UNICIDADE = 51266L;

    /**
     * Names a rule that the amount be above zero, kept separate from the required-amount code
     * above.
     */
    public static final long MSG_VALOR_DESEMBOLSO_DEVE_SER_MAIOR_ZERO = 51286L;

    
	public double getValorDesembolso();

	public void setValorDesembolso(double valorDesembolso);
	
	public int getCompetencia();

	public IContaContabilComum getContaContabilComun();
	
	public int getIdentificador();

    public void setIdentificador(int identificador);

    PagamentoEmpenho getPagamentoEmpenho();

    void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);

	public String getContaCorrente();
}
