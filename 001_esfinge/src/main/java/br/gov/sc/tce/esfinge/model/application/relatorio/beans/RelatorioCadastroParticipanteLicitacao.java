/*
 * Carries seven values for one report row, filled either all at once through the full constructor
 * or one at a time through the setters after the empty one. Nothing is computed or checked; each
 * getter returns what was last stored.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioCadastroParticipanteLicitacao implements Serializable {
	/**
	 * The String and Date fields start as null, including numCad, which has no initializer. tipPes
	 * starts at 0, so a bean from the no-argument constructor reports these values until its
	 * setters run.
	 */
	private String numProLic = null;
	private long tipPes;
	private String cic = null;
	private String nomOrgEmis = null;
	private String numCad;
	private Date dtCadastro = null;
	private Date dtValidade = null;
	
	public RelatorioCadastroParticipanteLicitacao() {		
	}
	
	/**
	 * Routes every argument through its setter instead of assigning the field. Any logic later
	 * added to a setter, or a subclass override of one, therefore also applies at construction.
	 * Arguments are stored as given, null included.
	 */
	public RelatorioCadastroParticipanteLicitacao(String numProLic, long tipPes, String cic, String nomOrgEmis, String numCad, Date dtCadastro, Date dtValidade) {
		
		setNumProLic(numProLic);
		setTipPes(tipPes);
		setCic(cic);
		setNomOrgEmis(nomOrgEmis);
		setNumCad(numCad);
		setDtCadastro(dtCadastro);
		setDtValidade(dtValidade);
	}
	
	public String getCic() {
		return cic;
	}
	public void setCic(String cic) {
		this.cic = cic;
	}
	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
	 * bean too.
	 */
	public Date getDtCadastro() {
		return dtCadastro;
	}
	public void setDtCadastro(Date dtCadastro) {
		this.dtCadastro = dtCadastro;
	}
	public Date getDtValidade() {
		return dtValidade;
	}
	public void setDtValidade(Date dtValidade) {
		this.dtValidade = dtValidade;
	}
	public String getNomOrgEmis() {
		return nomOrgEmis;
	}
	public void setNomOrgEmis(String nomOrgEmis) {
		this.nomOrgEmis = nomOrgEmis;
	}
	public String getNumCad() {
		return numCad;
	}
	public void setNumCad(String numCad) {
		this.numCad = numCad;
	}
	public String getNumProLic() {
		return numProLic;
	}
	public void setNumProLic(String numProLic) {
		this.numProLic = numProLic;
	}
	public long getTipPes() {
		return tipPes;
	}
	public void setTipPes(long tipPes) {
		this.tipPes = tipPes;
	}
	
}
