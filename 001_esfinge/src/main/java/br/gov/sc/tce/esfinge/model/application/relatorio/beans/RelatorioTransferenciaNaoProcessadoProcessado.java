package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Report row for a transfer tied to an empenho and subempenho. Numeric keys default to 0 and the
 * date and amount to null, so a row built with the no-arg constructor reads as empty until its
 * setters run.
 */
public class RelatorioTransferenciaNaoProcessadoProcessado implements Serializable {

	private int						unidadeOrcamentaria					= 0;
	
	private int						anoEmpenho							= 0;
	
	private long					numeroEmpenho						= 0;
	
	private long					numeroSubempenho					= 0;
	
	private Date					dataTransferencia					= null;
	
	/**
	 * The amount is kept as a String, so it is carried already formatted and no arithmetic or
	 * numeric sorting is done on it here.
	 */
	private String					valorTransferencia					= null;

	
	
	public RelatorioTransferenciaNaoProcessadoProcessado() {
		
	}

	/**
	 * @param unidadeOrcamentaria
	 * @param anoEmpenho
	 * @param numeroEmpenho
	 * @param numeroSubempenho
	 * @param dataTransferencia
	 * @param valorTransferencia
	 */
	public RelatorioTransferenciaNaoProcessadoProcessado(
			int unidadeOrcamentaria,
			int anoEmpenho, 
			long numeroEmpenho,
			long numeroSubempenho, 
			Date dataTransferencia,
			String valorTransferencia) {

		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.anoEmpenho = anoEmpenho;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		// The Date reference is stored as given, so a caller that later mutates the same Date
		// object changes this row too.
		this.dataTransferencia = dataTransferencia;
		this.valorTransferencia = valorTransferencia;
	}
	
	
	/**
	 * @return Retorna o atributo anoEmpenho.
	 */
	public int getAnoEmpenho() {
		return anoEmpenho;
	}
	
	/**
	 * @param anoEmpenho O anoEmpenho a ser atribuído.
	 */
	public void setAnoEmpenho(int anoEmpenho) {
		this.anoEmpenho = anoEmpenho;
	}
	
	
	/**
	 * @return Retorna o atributo dataTransferencia.
	 */
	public Date getDataTransferencia() {
		return dataTransferencia;
	}
	
	/**
	 * @param dataTransferencia O dataTransferencia a ser atribuído.
	 */
	public void setDataTransferencia(Date dataTransferencia) {
		this.dataTransferencia = dataTransferencia;
	}
	
	
	/**
	 * @return Retorna o atributo numeroEmpenho.
	 */
	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}
	
	/**
	 * @param numeroEmpenho O numeroEmpenho a ser atribuído.
	 */
	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	
	
	/**
	 * @return Retorna o atributo numeroSubempenho.
	 */
	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}
	
	/**
	 * @param numeroSubempenho O numeroSubempenho a ser atribuído.
	 */
	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}
	
	
	/**
	 * @return Retorna o atributo unidadeOrcamentaria.
	 */
	public int getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}
	
	/**
	 * @param unidadeOrcamentaria O unidadeOrcamentaria a ser atribuído.
	 */
	public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}
	
	
	/**
	 * @return Retorna o atributo valorTransferencia.
	 */
	public String getValorTransferencia() {
		return valorTransferencia;
	}
	
	/**
	 * @param valorTransferencia O valorTransferencia a ser atribuído.
	 */
	public void setValorTransferencia(String valorTransferencia) {
		this.valorTransferencia = valorTransferencia;
	}

}
