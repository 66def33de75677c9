package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Report bean for one stage of a public exam notice. The trailing comments give the source record
 * field for each member.
 */
public class RelatorioEtapaConcurso implements Serializable {
	
	private String numeroEdital = null;         //NUM_EDT
	/**
	 * An int, so a missing stage sequence reads as 0.
	 */
	private int numeroSequencialEtapa = 0;      //EAP
	private String descricaoEtapa = null;       //DES_ETD
	private Date dataHomologacao = null;        //DT_HMG
	
	public RelatorioEtapaConcurso() {
	}
	
	/**
	 * Assigns the fields directly. A null notice number or date is stored as it is.
	 */
	public RelatorioEtapaConcurso(String numeroEdital,int numeroSequencialEtapa, String descricaoEtapa,Date dataHomologacao) {
		
		this.numeroEdital = numeroEdital;
		this.numeroSequencialEtapa = numeroSequencialEtapa;
		this.descricaoEtapa = descricaoEtapa;
		this.dataHomologacao = dataHomologacao;
	}


	/**
	 * @return the dataHomologacao
	 */
	public Date getDataHomologacao() {
		// Returns the same Date reference that is stored, so changes made by a caller are visible
		// here.
		return dataHomologacao;
	}

	/**
	 * @param dataHomologacao
	 *            the dataHomologacao to set
	 */
	public void setDataHomologacao(Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}

	/**
	 * @return the descricaoEtapa
	 */
	public String getDescricaoEtapa() {
		return descricaoEtapa;
	}

	/**
	 * @param descricaoEtapa
	 *            the descricaoEtapa to set
	 */
	public void setDescricaoEtapa(String descricaoEtapa) {
		this.descricaoEtapa = descricaoEtapa;
	}

	/**
	 * @return the numeroEdital
	 */
	public String getNumeroEdital() {
		return numeroEdital;
	}

	/**
	 * @param numeroEdital
	 *            the numeroEdital to set
	 */
	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	}

	/**
	 * @return the numeroSequencialEtapa
	 */
	public int getNumeroSequencialEtapa() {
		return numeroSequencialEtapa;
	}

	/**
	 * @param numeroSequencialEtapa
	 *            the numeroSequencialEtapa to set
	 */
	public void setNumeroSequencialEtapa(int numeroSequencialEtapa) {
		this.numeroSequencialEtapa = numeroSequencialEtapa;
	}
}
