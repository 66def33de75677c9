/*
 * Holds one cancellation entry for a report row: a unidadeOrcamentaria code, the empenho year,
 * number and sub-number, the cancellation date, a reason text and two amounts kept as strings.
 * Values arrive either all at once through the full constructor, which forwards each one to its
 * setter, or piecemeal through the setters after the no-argument constructor. Nothing is derived
 * or validated.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioCancelamentoRestosAPagar implements Serializable {
		
	/**
	 * Numeric fields default to 0 and object fields to null. A zero here can therefore mean either
	 * a value that was never set or a real zero, and the bean offers no way to tell the two apart.
	 */
	private int unidadeOrcamentaria = 0;
	private int anoEmpenho = 0;
	private long numeroEmpenho = 0;
	private long numeroSubEmpenho = 0;
	private Date dataCancelamento = null;
	private String descricaoMotivoCancelamento = null;
	/**
	 * Both amounts are held as text, so any formatting the caller applied is kept as it is. No
	 * arithmetic can be done on them here without first parsing them.
	 */
	private String valorProcessado = null;
	private String valorNaoProcessado = null;
	
	public RelatorioCancelamentoRestosAPagar() {} 
		
	public RelatorioCancelamentoRestosAPagar(int unidadeOrcamentaria, int anoEmpenho, long numeroEmpenho, long numeroSubEmpenho, Date dataCancelamento, String descricaoMotivoCancelamento, String valorProcessado, String valorNaoProcessado)
			{
		// The explicit super() only runs Object's constructor, the same as leaving it out. The
		// setters that follow store each argument unchanged, in declaration order.
		super();

		setUnidadeOrcamentaria(unidadeOrcamentaria);
		setAnoEmpenho(anoEmpenho);
		setNumeroEmpenho(numeroEmpenho);
		setNumeroSubEmpenho(numeroSubEmpenho);
		setDataCancelamento(dataCancelamento);
		setDescricaoMotivoCancelamento(descricaoMotivoCancelamento);
		setValorProcessado(valorProcessado);
		setValorNaoProcessado(valorNaoProcessado);

	}

	public int getAnoEmpenho() {
		return anoEmpenho;
	}

	public void setAnoEmpenho(int anoEmpenho) {
		this.anoEmpenho = anoEmpenho;
	}

	public Date getDataCancelamento() {
		return dataCancelamento;
	}

	public void setDataCancelamento(Date dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}

	public String getDescricaoMotivoCancelamento() {
		return descricaoMotivoCancelamento;
	}

	public void setDescricaoMotivoCancelamento(String descricaoMotivoCancelamento) {
		this.descricaoMotivoCancelamento = descricaoMotivoCancelamento;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	public long getNumeroSubEmpenho() {
		return numeroSubEmpenho;
	}

	public void setNumeroSubEmpenho(long numeroSubEmpenho) {
		this.numeroSubEmpenho = numeroSubEmpenho;
	}

	public int getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	public String getValorNaoProcessado() {
		return valorNaoProcessado;
	}

	public void setValorNaoProcessado(String valorNaoProcessado) {
		this.valorNaoProcessado = valorNaoProcessado;
	}

	public String getValorProcessado() {
		return valorProcessado;
	}

	public void setValorProcessado(String valorProcessado) {
		this.valorProcessado = valorProcessado;
	}
	
	
}
