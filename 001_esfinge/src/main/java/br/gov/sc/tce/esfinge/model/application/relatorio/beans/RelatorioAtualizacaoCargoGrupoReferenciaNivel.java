/*
 * A serializable holder for one update to a position's group, reference and level. It pairs an
 * update type and the legal text behind it (type and number) with the position identified by
 * tipoQuadro, codigoCargo and dataInicioVigenciaCargo. It is filled either by the nine-argument
 * constructor or by setters, and each getter returns the stored value unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioAtualizacaoCargoGrupoReferenciaNivel implements Serializable {

	/**
	 * tipoAtualizacao and tipoQuadro are longs but tipoTextoJuridico is an int. All of them
	 * default to 0, which is indistinguishable from an unset value.
	 */
	private long tipoAtualizacao = 0;	
	private int tipoTextoJuridico = 0;	
	private String numeroTextoJuridico = null;
	private long tipoQuadro = 0;
	/**
	 * These six position fields use the same names and types as the matching fields in
	 * RelatorioAposentadoria.
	 */
	private String codigoCargo = null;
	private Date dataInicioVigenciaCargo = null;
	private String codigoGrupo = null;
	private String codigoReferencia = null;
	private String codigoNivel = null;
	
	public RelatorioAtualizacaoCargoGrupoReferenciaNivel(){}
	
	/**
	 * Arguments are assigned in declaration order with no checks, so null strings or dates are
	 * kept as given.
	 */
	public RelatorioAtualizacaoCargoGrupoReferenciaNivel(long tipoAtualizacao, int tipoTextoJuridico, String numeroTextoJuridico,
							  				  			 long tipoQuadro, String codigoCargo, Date dataInicioVigenciaCargo,
							  				  			 String codigoGrupo, String codigoReferencia, String codigoNivel){
		this.tipoAtualizacao = tipoAtualizacao;
		this.tipoTextoJuridico = tipoTextoJuridico;
		this.numeroTextoJuridico = numeroTextoJuridico;
		this.tipoQuadro = tipoQuadro;
		this.codigoCargo = codigoCargo;
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
		this.codigoGrupo = codigoGrupo;
		this.codigoReferencia = codigoReferencia;
		this.codigoNivel = codigoNivel;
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
	/**
	 * The Date is neither copied on set nor on get, so the caller and this bean share the same
	 * object.
	 */
	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}
	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}
	public String getNumeroTextoJuridico() {
		return numeroTextoJuridico;
	}
	public void setNumeroTextoJuridico(String numeroTextoJuridico) {
		this.numeroTextoJuridico = numeroTextoJuridico;
	}
	public long getTipoAtualizacao() {
		return tipoAtualizacao;
	}
	public void setTipoAtualizacao(long tipoAtualizacao) {
		this.tipoAtualizacao = tipoAtualizacao;
	}
	public long getTipoQuadro() {
		return tipoQuadro;
	}
	public void setTipoQuadro(long tipoQuadro) {
		this.tipoQuadro = tipoQuadro;
	}
	/**
	 * The value comes back as the int it was stored as and is not widened to long like the other
	 * type codes.
	 */
	public int getTipoTextoJuridico() {
		return tipoTextoJuridico;
	}
	public void setTipoTextoJuridico(int tipoTextoJuridico) {
		this.tipoTextoJuridico = tipoTextoJuridico;
	}
}
