/*
 * Extends RetornoOK to return Precatorio results as a raw List, one Precatorio and a raw Map. Each
 * is held by reference, stays null until its setter runs, and is returned unchanged.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKPrecatorio extends RetornoOK{
	
    private List lstPrecatorio;
    
    private Precatorio precatorio;
    
	private Map relacionamentoPrecatorio;
	
	public Map getRelacionamentoPrecatorio() {
		return relacionamentoPrecatorio;
	}

	public void setRelacionamentoPrecatorio(Map relacionamentoPrecatorio) {
		this.relacionamentoPrecatorio = relacionamentoPrecatorio;
	}

	/**
	 * This is the sole constructor. The message code goes straight to RetornoOK and is not kept in
	 * this class.
	 */
	public RetornoOKPrecatorio(long messageCode) {    	
		super(messageCode);
    }

    public List getLstPrecatorio() {
        return lstPrecatorio;
    }
    public void setLstPrecatorio(List lstPrecatorio) {
        this.lstPrecatorio = lstPrecatorio;
    }
    public Precatorio getPrecatorio() {
        return precatorio;
    }
    public void setPrecatorio(Precatorio precatorio) {
        this.precatorio = precatorio;
    }
}
