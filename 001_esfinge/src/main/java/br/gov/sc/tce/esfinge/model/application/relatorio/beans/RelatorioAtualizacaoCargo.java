package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Report row for a position update, with its type codes, validity dates and counts. Fields left
 * without an initializer still start at 0 or null, exactly like the explicitly initialized ones,
 * so a no-arg instance reports 0 and null everywhere until set.
 */
public class RelatorioAtualizacaoCargo implements Serializable {

	private long tpAtu;
	private int tpTexJur;
	private String nrTexJur = null;
	private long tpQua;
	private String cdCargo = null;
	/**
	 * Both Date fields are stored and returned by reference; changing a Date that was passed in or
	 * returned by a getter alters this bean.
	 */
	private Date dtIniVigCar = null;
	private String noCargo = null;
	private Date dtFimVigCargo = null;
	private long tipoCargo = 0;
	/**
	 * qdFixLei is an int while auVagasFixLei and reVagasFixLei are long, so a long value has to be
	 * narrowed before it reaches setQdFixLei.
	 */
	private int qdFixLei;
	private long auVagasFixLei;
	private long reVagasFixLei;
	private long quantidadeVagasOcupadas = 0;	
	private long aumentoVagasOcupadas = 0;
	private long reducaoVagasOcupadas = 0;	
	private String deCarHor = null;
	private long qdCarHor;
	
	public RelatorioAtualizacaoCargo(){}
	
	/**
	 * Arguments go through the public setters, so a subclass that overrides a setter has it run
	 * during construction, before the subclass's own fields are initialized. Parameter dtIniVigCa
	 * is stored as dtIniVigCar.
	 */
	public RelatorioAtualizacaoCargo(long tpAtu, int tpTexJur, String nrTexJur,	long tpQua,	
							  		String cdCargo, Date dtIniVigCa, String noCargo, Date dtFimVigCargo,
							  		long tipoCargo, int qdFixLei, long auVagasFixLei, long reVagasFixLei,
							  		long quantidadeVagasOcupadas, long aumentoVagasOcupadas, long reducaoVagasOcupadas, 
							  		String deCarHor, long qdCarHor){
		
		setTpAtu(tpAtu);					  			
		setTpTexJur(tpTexJur);
		setNrTexJur(nrTexJur);
		setTpQua(tpQua);
		setCdCargo(cdCargo);
		setDtIniVigCar(dtIniVigCa);
		setNoCargo(noCargo);
		setDtFimVigCargo(dtFimVigCargo);
		setTipoCargo(tipoCargo);
		setQdFixLei(qdFixLei);
		setAuVagasFixLei(auVagasFixLei);
		setReVagasFixLei(reVagasFixLei);
		setQuantidadeVagasOcupadas(quantidadeVagasOcupadas);
		setAumentoVagasOcupadas(aumentoVagasOcupadas);
		setReducaoVagasOcupadas(reducaoVagasOcupadas);
		setDeCarHor(deCarHor);
		setQdCarHor(qdCarHor);
		
	}

	
	
	/**
	 * @return the aumentoVagasOcupadas
	 */
	public long getAumentoVagasOcupadas() {
		return aumentoVagasOcupadas;
	}

	/**
	 * @param aumentoVagasOcupadas the aumentoVagasOcupadas to set
	 */
	public void setAumentoVagasOcupadas(long aumentoVagasOcupadas) {
		this.aumentoVagasOcupadas = aumentoVagasOcupadas;
	}

	/**
	 * @return the auVagasFixLei
	 */
	public long getAuVagasFixLei() {
		return auVagasFixLei;
	}

	/**
	 * @param auVagasFixLei the auVagasFixLei to set
	 */
	public void setAuVagasFixLei(long auVagasFixLei) {
		this.auVagasFixLei = auVagasFixLei;
	}

	/**
	 * @return the cdCargo
	 */
	public String getCdCargo() {
		return cdCargo;
	}

	/**
	 * @param cdCargo the cdCargo to set
	 */
	public void setCdCargo(String cdCargo) {
		this.cdCargo = cdCargo;
	}

	/**
	 * @return the deCarHor
	 */
	public String getDeCarHor() {
		return deCarHor;
	}

	/**
	 * @param deCarHor the deCarHor to set
	 */
	public void setDeCarHor(String deCarHor) {
		this.deCarHor = deCarHor;
	}

	/**
	 * @return the dtFimVigCargo
	 */
	public Date getDtFimVigCargo() {
		return dtFimVigCargo;
	}

	/**
	 * @param dtFimVigCargo the dtFimVigCargo to set
	 */
	public void setDtFimVigCargo(Date dtFimVigCargo) {
		this.dtFimVigCargo = dtFimVigCargo;
	}

	/**
	 * @return the dtIniVigCar
	 */
	public Date getDtIniVigCar() {
		return dtIniVigCar;
	}

	/**
	 * @param dtIniVigCar the dtIniVigCar to set
	 */
	public void setDtIniVigCar(Date dtIniVigCar) {
		this.dtIniVigCar = dtIniVigCar;
	}

	/**
	 * @return the noCargo
	 */
	public String getNoCargo() {
		return noCargo;
	}

	/**
	 * @param noCargo the noCargo to set
	 */
	public void setNoCargo(String noCargo) {
		this.noCargo = noCargo;
	}

	/**
	 * @return the nrTexJur
	 */
	public String getNrTexJur() {
		return nrTexJur;
	}

	/**
	 * @param nrTexJur the nrTexJur to set
	 */
	public void setNrTexJur(String nrTexJur) {
		this.nrTexJur = nrTexJur;
	}

	/**
	 * @return the qdCarHor
	 */
	public long getQdCarHor() {
		return qdCarHor;
	}

	/**
	 * @param qdCarHor the qdCarHor to set
	 */
	public void setQdCarHor(long qdCarHor) {
		this.qdCarHor = qdCarHor;
	}

	/**
	 * @return the qdFixLei
	 */
	public int getQdFixLei() {
		return qdFixLei;
	}

	/**
	 * @param qdFixLei the qdFixLei to set
	 */
	public void setQdFixLei(int qdFixLei) {
		this.qdFixLei = qdFixLei;
	}

	/**
	 * @return the quantidadeVagasOcupadas
	 */
	public long getQuantidadeVagasOcupadas() {
		return quantidadeVagasOcupadas;
	}

	/**
	 * @param quantidadeVagasOcupadas the quantidadeVagasOcupadas to set
	 */
	public void setQuantidadeVagasOcupadas(long quantidadeVagasOcupadas) {
		this.quantidadeVagasOcupadas = quantidadeVagasOcupadas;
	}

	/**
	 * @return the reducaoVagasOcupadas
	 */
	public long getReducaoVagasOcupadas() {
		return reducaoVagasOcupadas;
	}

	/**
	 * @param reducaoVagasOcupadas the reducaoVagasOcupadas to set
	 */
	public void setReducaoVagasOcupadas(long reducaoVagasOcupadas) {
		this.reducaoVagasOcupadas = reducaoVagasOcupadas;
	}

	/**
	 * @return the reVagasFixLei
	 */
	public long getReVagasFixLei() {
		return reVagasFixLei;
	}

	/**
	 * @param reVagasFixLei the reVagasFixLei to set
	 */
	public void setReVagasFixLei(long reVagasFixLei) {
		this.reVagasFixLei = reVagasFixLei;
	}

	/**
	 * @return the tipoCargo
	 */
	public long getTipoCargo() {
		return tipoCargo;
	}

	/**
	 * @param tipoCargo the tipoCargo to set
	 */
	public void setTipoCargo(long tipoCargo) {
		this.tipoCargo = tipoCargo;
	}

	/**
	 * @return the tpAtu
	 */
	public long getTpAtu() {
		return tpAtu;
	}

	/**
	 * @param tpAtu the tpAtu to set
	 */
	public void setTpAtu(long tpAtu) {
		this.tpAtu = tpAtu;
	}

	/**
	 * @return the tpQua
	 */
	public long getTpQua() {
		return tpQua;
	}

	/**
	 * @param tpQua the tpQua to set
	 */
	public void setTpQua(long tpQua) {
		this.tpQua = tpQua;
	}

	/**
	 * @return the tpTexJur
	 */
	public int getTpTexJur() {
		return tpTexJur;
	}

	/**
	 * @param tpTexJur the tpTexJur to set
	 */
	public void setTpTexJur(int tpTexJur) {
		this.tpTexJur = tpTexJur;
	}
	
}
