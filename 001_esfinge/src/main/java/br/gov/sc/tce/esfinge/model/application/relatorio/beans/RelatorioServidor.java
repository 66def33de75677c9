/*
 * Carries one record keyed by numeroMatricula, holding names, document numbers, a birth date and
 * two numeric codes, in a serializable bean with a getter and setter per field. The full
 * constructor routes every argument through the public setters instead of assigning fields
 * directly, so any logic later added to a setter also runs at construction.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioServidor implements Serializable{
	
	private String numeroMatricula		  = null;			
	private String nomeServidor			  = null;
	private Date dataNascimento			  = null;
	private String nomeMae 				  = null;
	private String nomePai				  = null;
	private String numeroCpf				  = null;
	private String numeroRegistroGeral	  = null;
	private String numeroTituloEleitoral	  = null;
	private String numeroCertificadoReservista  = null;
	/**
	 * numeroPisPasep is a long while the other document numbers are Strings, so it carries no
	 * leading zeros, and 0 is also what an unset instance returns.
	 */
	private long numeroPisPasep			  = 0;
	/**
	 * codigoSexo starts at 0, and the setter accepts any int value.
	 */
	private int codigoSexo				  = 0;

	public RelatorioServidor () {}
	
	public RelatorioServidor(String numeroMatricula, String nomeServidor,
			Date dataNascimento, String nomeMae, String nomePai, 
			String numeroCpf, String numeroRegistroGeral, 
			String numeroTituloEleitoral, String numeroCertificadoReservista, 
			long numeroPisPasep, int codigoSexo) 
	{
		// These setters are public and not final, so if a subclass overrides one, its version runs
		// here, before the subclass's own field initializers and constructor body.
		this.setNumeroMatricula(numeroMatricula);
		this.setNomeServidor(nomeServidor);
		this.setDataNascimento(dataNascimento);
		this.setNomeMae(nomeMae);
		this.setNomePai(nomePai);
		this.setNumeroCpf(numeroCpf);
		this.setNumeroRegistroGeral(numeroRegistroGeral);
		this.setNumeroTituloEleitoral(numeroTituloEleitoral);
		this.setNumeroCertificadoReservista(numeroCertificadoReservista);
		this.setNumeroPisPasep(numeroPisPasep);
		this.setCodigoSexo(codigoSexo);
	}
	
	public int getCodigoSexo() {
		return codigoSexo;
	}
	public void setCodigoSexo(int codigoSexo) {
		this.codigoSexo = codigoSexo;
	}
	public Date getDataNascimento() {
		return dataNascimento;
	}
	/**
	 * Stores the caller's Date reference as given, so later changes to that object show through
	 * getDataNascimento.
	 */
	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}
	public String getNomeMae() {
		return nomeMae;
	}
	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}
	public String getNomePai() {
		return nomePai;
	}
	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}
	public String getNomeServidor() {
		return nomeServidor;
	}
	public void setNomeServidor(String nomeServidor) {
		this.nomeServidor = nomeServidor;
	}
	public String getNumeroCertificadoReservista() {
		return numeroCertificadoReservista;
	}
	public void setNumeroCertificadoReservista(String numeroCertificadoReservista) {
		this.numeroCertificadoReservista = numeroCertificadoReservista;
	}
	public String getNumeroCpf() {
		return numeroCpf;
	}
	public void setNumeroCpf(String numeroCpf) {
		this.numeroCpf = numeroCpf;
	}
	public String getNumeroMatricula() {
		return numeroMatricula;
	}
	public void setNumeroMatricula(String numeroMatricula) {
		this.numeroMatricula = numeroMatricula;
	}
	public long getNumeroPisPasep() {
		return numeroPisPasep;
	}
	public void setNumeroPisPasep(long numeroPisPasep) {
		this.numeroPisPasep = numeroPisPasep;
	}
	public String getNumeroRegistroGeral() {
		return numeroRegistroGeral;
	}
	public void setNumeroRegistroGeral(String numeroRegistroGeral) {
		this.numeroRegistroGeral = numeroRegistroGeral;
	}
	public String getNumeroTituloEleitoral() {
		return numeroTituloEleitoral;
	}
	public void setNumeroTituloEleitoral(String numeroTituloEleitoral) {
		this.numeroTituloEleitoral = numeroTituloEleitoral;
	}
		
}
