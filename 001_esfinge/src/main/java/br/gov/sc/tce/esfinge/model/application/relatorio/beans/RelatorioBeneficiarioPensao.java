/*
 * Carries one pension-beneficiary report record: an act number, a registration number, a quota
 * sequence number, a request date, the beneficiary's name and the quota value as text. It is
 * filled through the constructor or setters and read back unchanged through getters.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioBeneficiarioPensao implements Serializable {

	/**
	 * Reference fields start null and the quota sequence starts at zero; the empty constructor
	 * leaves them so.
	 */
	private String numeroAto = null;
	private String numeroMatricula = null;
	private int numeroSequencialCota = 0;
	/**
	 * The setter keeps the caller's Date object and the getter returns it, so later changes to
	 * that object show up in this record.
	 */
	private Date dataRequerimento = null;
	private String nomeBeneficiario = null;
	/**
	 * The value is text, so no numeric formatting or arithmetic happens here.
	 */
	private String valorCota = null;
	
	public RelatorioBeneficiarioPensao() { }
	
	/**
	 * numeroAto and numeroMatricula are adjacent Strings, so passing them swapped compiles without
	 * complaint.
	 */
	public RelatorioBeneficiarioPensao(String numeroAto,
			String numeroMatricula, int numeroSequencialCota,
			Date dataRequerimento, String nomeBeneficiario, String valorCota) {
		this.numeroAto = numeroAto;
		this.numeroMatricula = numeroMatricula;
		this.numeroSequencialCota = numeroSequencialCota;
		this.dataRequerimento = dataRequerimento;
		this.nomeBeneficiario = nomeBeneficiario;
		this.valorCota = valorCota;
	}

	public Date getDataRequerimento() {
		return dataRequerimento;
	}

	public void setDataRequerimento(Date dataRequerimento) {
		this.dataRequerimento = dataRequerimento;
	}

	public String getNomeBeneficiario() {
		return nomeBeneficiario;
	}

	public void setNomeBeneficiario(String nomeBeneficiario) {
		this.nomeBeneficiario = nomeBeneficiario;
	}

	public String getNumeroAto() {
		return numeroAto;
	}

	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}

	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}

	public int getNumeroSequencialCota() {
		return numeroSequencialCota;
	}

	public void setNumeroSequencialCota(int numeroSequencialCota) {
		this.numeroSequencialCota = numeroSequencialCota;
	}

	public String getValorCota() {
		return valorCota;
	}

	public void setValorCota(String valorCota) {
		this.valorCota = valorCota;
	}
}
