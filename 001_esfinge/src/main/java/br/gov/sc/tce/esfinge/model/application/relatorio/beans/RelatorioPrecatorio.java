/*
 * Holds one row for a report built from eleven values: three Strings (nrPre, vlPre, vlOrc), one
 * long (tpAcao) and seven ints. The full constructor sets them through the public setters, or the
 * empty constructor leaves defaults for later setter calls. Getters return the stored values
 * unchanged.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;

public class RelatorioPrecatorio implements Serializable {
	
	/**
	 * The int and long fields have no initializer, so the language sets them to 0; only the three
	 * String fields are explicitly null.
	 */
	private int anoOrc;
	private String nrPre = null;
	private String vlPre = null;
	private String vlOrc = null;
	private int uniOrc;
	private long tpAcao;
	private int nrProAti;
	private int caEco;
	private int grNatDes;
	private int moApli;
	private int ele;

	public RelatorioPrecatorio() {
	}

	/**
	 * anoOrc is declared first but is the last constructor parameter. From uniOrc onward every
	 * parameter is an int or a long, so swapped arguments compile silently, and an int passed for
	 * tpAcao widens to long without warning.
	 */
	public RelatorioPrecatorio(String nrPre, String vlPre, String vlOrc, int uniOrc, long tpAcao, int nrProAti, int caEco,
			                  int grNatDes, int moApli, int ele, int anoOrc) {
		this.setNrPre(nrPre);
		this.setVlPre(vlPre);
		this.setVlOrc(vlOrc);
		this.setUniOrc(uniOrc);
		this.setTpAcao(tpAcao);
		this.setNrProAti(nrProAti);
		this.setCaEco(caEco);
		this.setGrNatDes(grNatDes);
		this.setMoApli(moApli);
		this.setEle(ele);
		this.setAnoOrc(anoOrc);
	}

	public int getAnoOrc() {
		return anoOrc;
	}

	public void setAnoOrc(int anoOrc) {
		this.anoOrc = anoOrc;
	}
 
	public int getCaEco() {
		return caEco;
	}

	public void setCaEco(int caEco) {
		this.caEco = caEco;
	}

	public int getEle() {
		return ele;
	}

	public void setEle(int ele) {
		this.ele = ele;
	}

	public int getGrNatDes() {
		return grNatDes;
	}

	public void setGrNatDes(int grNatDes) {
		this.grNatDes = grNatDes;
	}

	public int getMoApli() {
		return moApli;
	}

	public void setMoApli(int moApli) {
		this.moApli = moApli;
	}

	public String getNrPre() {
		return nrPre;
	}

	public void setNrPre(String nrPre) {
		this.nrPre = nrPre;
	}

	public int getNrProAti() {
		return nrProAti;
	}

	public void setNrProAti(int nrProAti) {
		this.nrProAti = nrProAti;
	}

	public long getTpAcao() {
		return tpAcao;
	}

	public void setTpAcao(long tpAcao) {
		this.tpAcao = tpAcao;
	}

	public int getUniOrc() {
		return uniOrc;
	}

	public void setUniOrc(int uniOrc) {
		this.uniOrc = uniOrc;
	}

	public String getVlOrc() {
		return vlOrc;
	}

	public void setVlOrc(String vlOrc) {
		this.vlOrc = vlOrc;
	}

	public String getVlPre() {
		return vlPre;
	}

	public void setVlPre(String vlPre) {
		this.vlPre = vlPre;
	}
	
}
