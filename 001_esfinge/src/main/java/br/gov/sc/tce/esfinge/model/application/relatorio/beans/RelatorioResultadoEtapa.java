/*
 * Carries one row of a per-stage result listing as a plain serializable value object: thirteen
 * fields, a no-argument constructor that leaves them at their defaults, a constructor that fills
 * them all at once, and a getter and setter pair per field. Nothing is computed, validated or
 * copied. Values go in through the constructor or the setters and come back unchanged through the
 * getters. Every field is a String, Date, int or long, so standard Java serialization can write
 * whole instances.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioResultadoEtapa implements Serializable{
	
	/**
	 * numeroLegislacao has no initializer but still starts as null, the default for object fields,
	 * just like the String fields that are set to null explicitly.
	 */
	private String numeroLegislacao;
	private int numeroSequencialEtapa = 0;
	private long numeroEspecialidade = 0;
	/**
	 * The identifier contains the letter ç, and so do its getter and setter names, so any code
	 * that refers to the property by name must use that exact spelling.
	 */
	private int numeroInscriçaoAprovado = 0;
	private long codigoTipoQuadro = 0;
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	private String numeroCpfAprovado = null; 
	private String nomeAprovado = null;
	private int numeroClassificacaoAprovadoEtapa = 0;
	
	/**
	 * Leaves the numbers at 0 and the Strings and Date at null, so a reader of a fresh instance
	 * must handle nulls.
	 */
	public RelatorioResultadoEtapa(){
		
	}
	
	/**
	 * Assigns each argument to the field of the same name, with no checks. The six String
	 * parameters after the Date are adjacent and share a type, so a swap still compiles: passing
	 * nomeAprovado before numeroCpfAprovado makes getNumeroCpfAprovado return the name.
	 */
	public RelatorioResultadoEtapa( String numeroLegislacao, int numeroSequencialEtapa, long numeroEspecialidade,
									int numeroInscriçaoAprovado, long codigoTipoQuadro, String codigoCargo, 
									Date dataInicioVigenciaCargo, String codigoGrupo, String codigoReferencia,
									String codigoNivel, String numeroCpfAprovado, String nomeAprovado, 
									int numeroClassificacaoAprovadoEtapa){
		
		this.numeroLegislacao = numeroLegislacao;
		this.numeroSequencialEtapa = numeroSequencialEtapa;
		this.numeroEspecialidade = numeroEspecialidade;
		this.numeroInscriçaoAprovado = numeroInscriçaoAprovado;
		this.codigoTipoQuadro = codigoTipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
		this.numeroCpfAprovado = numeroCpfAprovado;
		this.nomeAprovado = nomeAprovado;
		this.numeroClassificacaoAprovadoEtapa = numeroClassificacaoAprovadoEtapa;
		
	}

	public String getNomeAprovado() {
		return nomeAprovado;
	}

	public void setNomeAprovado(String nomeAprovado) {
		this.nomeAprovado = nomeAprovado;
	}
	
	public String getCodigoCargo() {
		return codigoCargo;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public String getCodigoGrupo() {
		return codigoGrupo;
	}

	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public String getCodigoNivel() {
		return codigoNivel;
	}

	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}

	public String getCodigoReferencia() {
		return codigoReferencia;
	}

	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}

	public long getCodigoTipoQuadro() {
		return codigoTipoQuadro;
	}

	public void setCodigoTipoQuadro(long codigoTipoQuadro) {
		this.codigoTipoQuadro = codigoTipoQuadro;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it, for example with
	 * setTime, changes this bean's value as well.
	 */
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}

	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}

	public int getNumeroClassificacaoAprovadoEtapa() {
		return numeroClassificacaoAprovadoEtapa;
	}

	public void setNumeroClassificacaoAprovadoEtapa(
			int numeroClassificacaoAprovadoEtapa) {
		this.numeroClassificacaoAprovadoEtapa = numeroClassificacaoAprovadoEtapa;
	}

	public String getNumeroCpfAprovado() {
		return numeroCpfAprovado;
	}

	public void setNumeroCpfAprovado(String numeroCpfAprovado) {
		this.numeroCpfAprovado = numeroCpfAprovado;
	}

	public long getNumeroEspecialidade() {
		return numeroEspecialidade;
	}

	public void setNumeroEspecialidade(long numeroEspecialidade) {
		this.numeroEspecialidade = numeroEspecialidade;
	}

	public int getNumeroInscriçaoAprovado() {
		return numeroInscriçaoAprovado;
	}

	public void setNumeroInscriçaoAprovado(int numeroInscriçaoAprovado) {
		this.numeroInscriçaoAprovado = numeroInscriçaoAprovado;
	}

	public String getNumeroLegislacao() {
		return numeroLegislacao;
	}

	public void setNumeroLegislacao(String numeroLegislacao) {
		this.numeroLegislacao = numeroLegislacao;
	}

	public int getNumeroSequencialEtapa() {
		return numeroSequencialEtapa;
	}

	public void setNumeroSequencialEtapa(int numeroSequencialEtapa) {
		this.numeroSequencialEtapa = numeroSequencialEtapa;
	}

}
