/*
 * Mutable holder for a single value of any type, which can be replaced after construction.
 */
package br.gov.sc.tce.esfinge.model.application.relatorio;

public class AltamenteGenerico {

	private Object objeto;
	
	public AltamenteGenerico(Object objeto) {
		this.objeto = objeto;
	}

	public Object getObjeto() {
		return objeto;
	}

	public void setObjeto(Object objeto) {
		this.objeto = objeto;
	}

}
