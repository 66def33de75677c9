package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable report bean with no declared serialVersionUID, so changing its fields breaks
 * existing serialized copies.
 */
public class RelatorioEstornoSubEmpenho implements Serializable {
	
	private int unidadeOrcamentaria = 0;
	private long numeroEmpenho = 0;
	private long numeroSubempenho = 0;
	/**
	 * Identifies the reversal within its sub-empenho. A value of 0 is also the default when no
	 * value is set.
	 */
	private long numeroEstornoSubempenho = 0;
	private Date dataEstornoSubempenho = null;
	private String descricaoMotivoEstorno = null;
	/**
	 * Stored as text, so any numeric work on it needs parsing first.
	 */
	private String valorEstornoSubempenho = null;
	
	public RelatorioEstornoSubEmpenho() {
	}
	
	/**
	 * Three long parameters appear in a row, so passing empenho, sub-empenho and reversal numbers
	 * in the wrong order still compiles.
	 */
	public RelatorioEstornoSubEmpenho(int unidadeOrcamentaria,
									  long numeroEmpenho,
									  long numeroSubempenho,
									  long numeroEstornoSubempenho,
									  Date dataEstornoSubempenho,
									  String descricaoMotivoEstorno,
									  String valorEstornoSubempenho) {
		
		// Assigns the fields directly and does not go through the setters.
		this.unidadeOrcamentaria = unidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroSubempenho = numeroSubempenho;
		this.numeroEstornoSubempenho = numeroEstornoSubempenho;
		this.dataEstornoSubempenho = dataEstornoSubempenho;
		this.descricaoMotivoEstorno = descricaoMotivoEstorno;
		this.valorEstornoSubempenho = valorEstornoSubempenho;
	}


	/**
	 * @return the dataEstornoSubempenho
	 */
	public Date getDataEstornoSubempenho() {
		// Returns the stored Date itself, not a copy.
		return dataEstornoSubempenho;
	}


	/**
	 * @param dataEstornoSubempenho the dataEstornoSubempenho to set
	 */
	public void setDataEstornoSubempenho(Date dataEstornoSubempenho) {
		this.dataEstornoSubempenho = dataEstornoSubempenho;
	}


	/**
	 * @return the descricaoMotivoEstorno
	 */
	public String getDescricaoMotivoEstorno() {
		return descricaoMotivoEstorno;
	}


	/**
	 * @param descricaoMotivoEstorno the descricaoMotivoEstorno to set
	 */
	public void setDescricaoMotivoEstorno(String descricaoMotivoEstorno) {
		this.descricaoMotivoEstorno = descricaoMotivoEstorno;
	}

	/**
	 * @return the numeroEmpenho
	 */
	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	/**
	 * @param numeroEmpenho the numeroEmpenho to set
	 */
	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	/**
	 * @return the numeroEstornoSubempenho
	 */
	public long getNumeroEstornoSubempenho() {
		return numeroEstornoSubempenho;
	}

	/**
	 * @param numeroEstornoSubempenho the numeroEstornoSubempenho to set
	 */
	public void setNumeroEstornoSubempenho(long numeroEstornoSubempenho) {
		this.numeroEstornoSubempenho = numeroEstornoSubempenho;
	}

	/**
	 * @return the numeroSubempenho
	 */
	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	/**
	 * @param numeroSubempenho the numeroSubempenho to set
	 */
	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

	/**
	 * @return the unidadeOrcamentaria
	 */
	public int getUnidadeOrcamentaria() {
		return unidadeOrcamentaria;
	}

	/**
	 * @param unidadeOrcamentaria the unidadeOrcamentaria to set
	 */
	public void setUnidadeOrcamentaria(int unidadeOrcamentaria) {
		this.unidadeOrcamentaria = unidadeOrcamentaria;
	}

	/**
	 * @return the valorEstornoSubempenho
	 */
	public String getValorEstornoSubempenho() {
		return valorEstornoSubempenho;
	}

	/**
	 * @param valorEstornoSubempenho the valorEstornoSubempenho to set
	 */
	public void setValorEstornoSubempenho(String valorEstornoSubempenho) {
		this.valorEstornoSubempenho = valorEstornoSubempenho;
	}
}
