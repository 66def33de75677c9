/*
 * Carries one account line of a trial balance. It holds a code and description, an opening
 * balance, debit and credit movements up to and within the bimester, a closing balance,
 * closing-entry movements and the balance after those entries. Each of the three balances is a
 * double stored next to a separate String giving its type. Nothing here derives one value from
 * another, so whoever fills the object must supply figures that agree. It is built through the
 * fourteen-argument constructor, or the empty one plus setters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioBalanceteRazao implements Serializable {

	/**
	 * Java serialization checks this value on read; altering it makes earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = -1993203495730727877L;

	private String cdConta;

	private String descricao;

	/**
	 * The balance amount and its type label live in two independent fields, and no code links
	 * them, so setting only one can leave a pair that does not match.
	 */
	private double saldoInicial;

	private String tipoSaldoInicial;

	/**
	 * The "AteBimestre" and "NoBimestre" movements are four separate values. No code here checks
	 * that the in-bimester amounts fit inside the cumulative ones.
	 */
	private double movimentoDebitoAteBimestre;

	private double movimentoCreditoAteBimestre;

	private double movimentoDebitoNoBimestre;

	private double movimentoCreditoNoBimestre;

	/**
	 * Stored exactly as given. It is not recomputed from saldoInicial and the movements, so
	 * changing a movement through its setter leaves this value as it was.
	 */
	private double saldoFinal;

	private String tipoSaldoFinal;

	/**
	 * The closing-entry debit and credit, with the balance and type after them, form a second
	 * group whose values are likewise only stored, never calculated.
	 */
	private double movimentoDebitoEncerramento;

	private double movimentoCreditoEncerramento;

	private double saldoFinalLancamentoEncerrExercicio;

	private String tipoSaldoFinalLancamentoEncerrExercicio;

	public RelatorioBalanceteRazao() {
		super();
	}

	/**
	 * Parameters follow field declaration order. The runs of consecutive doubles (four movements,
	 * then two closing movements and a balance) let a swapped argument compile and land in the
	 * wrong column.
	 */
	public RelatorioBalanceteRazao(String cdConta, String descricao,
			double saldoInicial, String tipoSaldoInicial,
			double movimentoDebitoAteBimestre,
			double movimentoCreditoAteBimestre,
			double movimentoDebitoNoBimestre,
			double movimentoCreditoNoBimestre, double saldoFinal,
			String tipoSaldoFinal, double movimentoDebitoEncerramento,
			double movimentoCreditoEncerramento,
			double saldoFinalLancamentoEncerrExercicio,
			String tipoSaldoFinalLancamentoEncerrExercicio) {
		super();
		this.cdConta = cdConta;
		this.descricao = descricao;
		this.saldoInicial = saldoInicial;
		this.tipoSaldoInicial = tipoSaldoInicial;
		this.movimentoDebitoAteBimestre = movimentoDebitoAteBimestre;
		this.movimentoCreditoAteBimestre = movimentoCreditoAteBimestre;
		this.movimentoDebitoNoBimestre = movimentoDebitoNoBimestre;
		this.movimentoCreditoNoBimestre = movimentoCreditoNoBimestre;
		this.saldoFinal = saldoFinal;
		this.tipoSaldoFinal = tipoSaldoFinal;
		this.movimentoDebitoEncerramento = movimentoDebitoEncerramento;
		this.movimentoCreditoEncerramento = movimentoCreditoEncerramento;
		this.saldoFinalLancamentoEncerrExercicio = saldoFinalLancamentoEncerrExercicio;
		this.tipoSaldoFinalLancamentoEncerrExercicio = tipoSaldoFinalLancamentoEncerrExercicio;
	}

	public String getCdConta() {
		return cdConta;
	}

	public void setCdConta(String cdConta) {
		this.cdConta = cdConta;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public double getSaldoInicial() {
		return saldoInicial;
	}

	public void setSaldoInicial(double saldoInicial) {
		this.saldoInicial = saldoInicial;
	}

	public double getMovimentoDebitoAteBimestre() {
		return movimentoDebitoAteBimestre;
	}

	public void setMovimentoDebitoAteBimestre(double movimentoDebitoAteBimestre) {
		this.movimentoDebitoAteBimestre = movimentoDebitoAteBimestre;
	}

	public double getMovimentoCreditoAteBimestre() {
		return movimentoCreditoAteBimestre;
	}

	public void setMovimentoCreditoAteBimestre(
			double movimentoCreditoAteBimestre) {
		this.movimentoCreditoAteBimestre = movimentoCreditoAteBimestre;
	}

	public double getMovimentoDebitoNoBimestre() {
		return movimentoDebitoNoBimestre;
	}

	public void setMovimentoDebitoNoBimestre(double movimentoDebitoNoBimestre) {
		this.movimentoDebitoNoBimestre = movimentoDebitoNoBimestre;
	}

	public double getMovimentoCreditoNoBimestre() {
		return movimentoCreditoNoBimestre;
	}

	public void setMovimentoCreditoNoBimestre(double movimentoCreditoNoBimestre) {
		this.movimentoCreditoNoBimestre = movimentoCreditoNoBimestre;
	}

	public double getSaldoFinal() {
		return saldoFinal;
	}

	public void setSaldoFinal(double saldoFinal) {
		this.saldoFinal = saldoFinal;
	}

	public double getMovimentoDebitoEncerramento() {
		return movimentoDebitoEncerramento;
	}

	public void setMovimentoDebitoEncerramento(
			double movimentoDebitoEncerramento) {
		this.movimentoDebitoEncerramento = movimentoDebitoEncerramento;
	}

	public double getMovimentoCreditoEncerramento() {
		return movimentoCreditoEncerramento;
	}

	public void setMovimentoCreditoEncerramento(
			double movimentoCreditoEncerramento) {
		this.movimentoCreditoEncerramento = movimentoCreditoEncerramento;
	}

	public double getSaldoFinalLancamentoEncerrExercicio() {
		return saldoFinalLancamentoEncerrExercicio;
	}

	public void setSaldoFinalLancamentoEncerrExercicio(
			double saldoFinalLancamentoEncerrExercicio) {
		this.saldoFinalLancamentoEncerrExercicio = saldoFinalLancamentoEncerrExercicio;
	}

	/**
	 * Accessors for the three type labels come after the numeric ones. Their order in the class
	 * has no effect on behavior.
	 */
	public String getTipoSaldoInicial() {
		return tipoSaldoInicial;
	}

	public void setTipoSaldoInicial(String tipoSaldoInicial) {
		this.tipoSaldoInicial = tipoSaldoInicial;
	}

	public String getTipoSaldoFinal() {
		return tipoSaldoFinal;
	}

	public void setTipoSaldoFinal(String tipoSaldoFinal) {
		this.tipoSaldoFinal = tipoSaldoFinal;
	}

	public String getTipoSaldoFinalLancamentoEncerrExercicio() {
		return tipoSaldoFinalLancamentoEncerrExercicio;
	}

	public void setTipoSaldoFinalLancamentoEncerrExercicio(
			String tipoSaldoFinalLancamentoEncerrExercicio) {
		this.tipoSaldoFinalLancamentoEncerrExercicio = tipoSaldoFinalLancamentoEncerrExercicio;
	}

}
