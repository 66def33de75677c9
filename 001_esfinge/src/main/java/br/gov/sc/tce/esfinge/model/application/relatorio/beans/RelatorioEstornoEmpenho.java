/*
 * Carries one reversal of an empenho: budget unit code, empenho number, reversal number, date,
 * reason text and amount. The six-argument constructor writes the fields directly, the empty one
 * leaves the defaults for setter-based filling, and nothing is validated.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioEstornoEmpenho implements Serializable {
	
	/**
	 * Trailing column codes such as UNI_ORC_BRA tie each field to its record column; keep them in
	 * step when renaming a field.
	 */
	private int codigoUnidadeOrcamentaria = 0;      //UNI_ORC_BRA
	private long numeroEmpenho = 0;                 //NR_EMP
	private int numeroEstorno = 0; 					//NR_EST
	private Date dataEstorno = null; 				//DT_EST
	private String descricaoMotivoEstorno = null;	//MOT_EST
	/**
	 * The amount is kept as a String, so no arithmetic or rounding happens here; it stays null
	 * until set.
	 */
	private String valorEstorno = null; 			//VL_EST

	public RelatorioEstornoEmpenho() {
	}
	
	public RelatorioEstornoEmpenho(int codigoUnidadeOrcamentaria,
								   long numeroEmpenho,
								   int numeroEstorno,
								   Date dataEstorno,
								   String descricaoMotivoEstorno,
								   String valorEstorno) {
		
		// Assigns fields directly, so a subclass overriding a setter is not called during
		// construction.
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
		this.numeroEmpenho = numeroEmpenho;
		this.numeroEstorno = numeroEstorno;
		this.dataEstorno = dataEstorno;
		this.descricaoMotivoEstorno = descricaoMotivoEstorno;
		this.valorEstorno = valorEstorno;
	}
	
	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}
	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}
	/**
	 * Returns the stored Date reference, not a copy.
	 */
	public Date getDataEstorno() {
		return dataEstorno;
	}
	public void setDataEstorno(Date dataEstorno) {
		this.dataEstorno = dataEstorno;
	}
	public String getDescricaoMotivoEstorno() {
		return descricaoMotivoEstorno;
	}
	public void setDescricaoMotivoEstorno(String descricaoMotivoEstorno) {
		this.descricaoMotivoEstorno = descricaoMotivoEstorno;
	}
	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}
	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}
	public int getNumeroEstorno() {
		return numeroEstorno;
	}
	public void setNumeroEstorno(int numeroEstorno) {
		this.numeroEstorno = numeroEstorno;
	}
	public String getValorEstorno() {
		return valorEstorno;
	}
	public void setValorEstorno(String valorEstorno) {
		this.valorEstorno = valorEstorno;
	}
}
