/*
 * Result holder for falecimento operations extending RetornoOK. The message code is set at
 * construction, and a single Falecimento, a list and a relationship map can be attached
 * afterwards.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKFalecimento extends RetornoOK {
	
	private List lstFalecimento;
	
	private Falecimento falecimento;	
	
	/**
	 * Explicitly null, while the other two payloads are left at their defaults.
	 * getRelacionamentoFalecimento returns null until a map is set.
	 */
	private Map relacionamentoFalecimento = null;
	
	public RetornoOKFalecimento(long messageCode) {
		super(messageCode);	
	}
	
	public Falecimento getFalecimento() {
		return falecimento;		
	}	
	
	public void setFalecimento( Falecimento falecimento) {
		this.falecimento = falecimento;		
	}
	
	public List getLstFalecimento() {
		return lstFalecimento;
	}
	
	public void setLstFalecimento( List lstFalecimento) {
		this.lstFalecimento = lstFalecimento;
	}

	public Map getRelacionamentoFalecimento() {
		return relacionamentoFalecimento;
	}

	public void setRelacionamentoFalecimento(Map relacionamentoFalecimento) {
		this.relacionamentoFalecimento = relacionamentoFalecimento;
	}
}
