/*
 * Carries one RelatorioQuadroVagas record as a Serializable bean with five fields. Only
 * quantidadeFixadaLei has logic: it is held as a boxed Integer that may be null, but it is always
 * read back as an int, with null reported as 0.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

public class RelatorioQuadroVagas implements Serializable {
	
//	*****************************
//		Atributos

	private long tpQua;
	private String cdCargo = null;
	private Date dtIniVigCar = null;
	/**
	 * Boxed so it can hold null. Its getter turns null into 0, so setQuantidadeFixadaLei(null)
	 * followed by getQuantidadeFixadaLei() returns 0 instead of failing on unboxing.
	 */
	private Integer quantidadeFixadaLei = new Integer(0);
	private int quantidadeVagasOcupadas = 0;

//	*****************************
//		Construtores	

	public RelatorioQuadroVagas() {
		super();
	} // Cons. Vazio

	public RelatorioQuadroVagas(long tpQua, String cdCargo, Date dtIniVigCar,
			int quantidadeFixadaLei, int quantidadeVagasOcupadas) {
		super();
		this.setTpQua(tpQua);
		this.setCdCargo(cdCargo);
		this.setDtIniVigCar(dtIniVigCar);
		// The int argument is boxed here, so a bean built with this constructor never starts with
		// a null quantity.
		this.setQuantidadeFixadaLei(new Integer(quantidadeFixadaLei));
		this.setQuantidadeVagasOcupadas(quantidadeVagasOcupadas);
	} // Cons. Parâmetros		

//	**************************************************
//		Acess's & Mutat's

	public String getCdCargo() {
		return cdCargo;
	}

	public void setCdCargo(String cdCargo) {
		this.cdCargo = cdCargo;
	}

	public Date getDtIniVigCar() {
		return dtIniVigCar;
	}

	public void setDtIniVigCar(Date dtIniVigCar) {
		this.dtIniVigCar = dtIniVigCar;
	}

	public int getQuantidadeFixadaLei() {
		return (this.quantidadeFixadaLei == null) ? 0 : this.quantidadeFixadaLei.intValue();
	}

	public void setQuantidadeFixadaLei(Integer quantidadeFixadaLei) {
		this.quantidadeFixadaLei = quantidadeFixadaLei;
	}

	/**
	 * Widens the int field to long on the way out; the setter still takes an int, so stored values
	 * stay within int range.
	 */
	public long getQuantidadeVagasOcupadas() {
		return quantidadeVagasOcupadas;
	}

	public void setQuantidadeVagasOcupadas(int quantidadeVagasOcupadas) {
		this.quantidadeVagasOcupadas = quantidadeVagasOcupadas;
	}

	public long getTpQua() {
		return tpQua;
	}

	public void setTpQua(long tpQua) {
		this.tpQua = tpQua;
	}
	
}
