/*
 * Success result that passes its message code to RetornoOK and additionally holds one arbitrary
 * object and a raw relacionamento map.
 */
package br.gov.sc.tce.esfinge.common.application.classUtil;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.Map;

public abstract class AbstractSavedRetornoOk extends RetornoOK {
	
	private Object object;
	/**
	 * Raw Map type: entries are untyped, so readers must cast them.
	 */
	private Map relacionamento;

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public AbstractSavedRetornoOk(long messageCode) {
		super(messageCode);
	}

	public Map getRelacionamento() {
		return relacionamento;
	}

	public void setRelacionamento(Map relacionamento) {
		this.relacionamento = relacionamento;
	}

}
