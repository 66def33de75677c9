/*
 * Bank account kind codes: 1 for recurso próprio and 2 for recurso vinculado. CONTA_BANCARIA,
 * filled by init when the class loads, maps each Integer code to its label.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import java.util.HashMap;

public class ITipoContaBancaria {
	
	/** Recurso próprio. */	
	public static final int RECURSO_PROPRIO = 1;
	/** Recurso vinculado. */
	public static final int RECURSO_VINCULADO = 2;

	public static HashMap CONTA_BANCARIA = init();
	public static HashMap init() {
		 HashMap hm = new HashMap();
		 hm.put(new Integer(RECURSO_PROPRIO), "Recurso Próprio");
		 hm.put(new Integer(RECURSO_VINCULADO), "Recurso Vinculado");
	 return hm;
  }	
  
 private ITipoContaBancaria(){}
  
}
