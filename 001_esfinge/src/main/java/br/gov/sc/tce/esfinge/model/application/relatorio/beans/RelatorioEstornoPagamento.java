package br.gov.sc.tce.esfinge.model.application.relatorio.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * <p><b>Bean do relat?rio de estorno de pagamento. </b>
 *  <br>
 * 
 * <p><b>Estrutura do Registro:</b><br>
 *           <b>Campo</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;  <b> Significado</b>;
 * <br> <b> UNI_ORC_BRA</b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;                     1 - C?digo da unidade or?ament?ria; 
 * <br> <b> NR_EMP     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;        2 - N?mero do Empenho;  
 * <br> <b> DT_PAG     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 3 - Data do pagamento; 
 * <br> <b> DT_EST     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 4 - Data do estorno; 
 * <br> <b> NR_SBE     </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 5 - N?mero do sub-empenho; 
 * <br> <b> VL_EST_PAG </b> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; 6 - Valor do estorno;<p>
 */

public class RelatorioEstornoPagamento implements Serializable {
	
	/**
	 * Primitive fields default to 0, which is what the no-argument constructor leaves them at. The
	 * Date and String fields default to null.
	 */
	private int  uniOrc;          // UNI_ORC_BRA
	private long nrEmp;           // NR_EMP
	private Date dtPag = null;    // DT_PAG 
	private Date dtEst = null;    // DT_EST 
	private long nrSub;           // NR_SBE 
	/**
	 * The value is text and is never parsed in this class.
	 */
	private String vlEstPag = null; // VL_EST_PAG
	
	public RelatorioEstornoPagamento() {} 
	
	/**
	 * dtPag comes before dtEst, which matches the record layout. Both are Dates, so passing them
	 * in the wrong order still compiles.
	 */
	public RelatorioEstornoPagamento(int uniOrc, 
			                         long nrEmp, 
			                         Date  dtPag,
			                         Date  dtEst,
			                         long  nrSub,
			                         String vlEstPag)
	{
	  // Goes through the setters, so constructor values follow the same path as later updates.
	  this.setUniOrc(uniOrc);
	  this.setNrEmp(nrEmp);  
	  this.setDtPag(dtPag);
	  this.setDtEst(dtEst);
	  this.setNrSub(nrSub);
	  this.setVlEstPag(vlEstPag);
	}

	/**
	 * @return the dtEst
	 */
	public Date getDtEst() {
		return dtEst;
	}

	/**
	 * @param dtEst the dtEst to set
	 */
	public void setDtEst(Date dtEst) {
		this.dtEst = dtEst;
	}

	/**
	 * @return the dtPag
	 */
	public Date getDtPag() {
		return dtPag;
	}

	/**
	 * @param dtPag the dtPag to set
	 */
	public void setDtPag(Date dtPag) {
		this.dtPag = dtPag;
	}

	/**
	 * @return the nrEmp
	 */
	public long getNrEmp() {
		return nrEmp;
	}

	/**
	 * @param nrEmp the nrEmp to set
	 */
	public void setNrEmp(long nrEmp) {
		this.nrEmp = nrEmp;
	}

	/**
	 * @return the nrSub
	 */
	public long getNrSub() {
		return nrSub;
	}

	/**
	 * @param nrSub the nrSub to set
	 */
	public void setNrSub(long nrSub) {
		this.nrSub = nrSub;
	}

	/**
	 * @return the uniOrc
	 */
	public int getUniOrc() {
		return uniOrc;
	}

	/**
	 * @param uniOrc the uniOrc to set
	 */
	public void setUniOrc(int uniOrc) {
		this.uniOrc = uniOrc;
	}

	/**
	 * @return the vlEstPag
	 */
	public String getVlEstPag() {
		return vlEstPag;
	}

	/**
	 * @param vlEstPag the vlEstPag to set
	 */
	public void setVlEstPag(String vlEstPag) {
		this.vlEstPag = vlEstPag;
	}
	
}
