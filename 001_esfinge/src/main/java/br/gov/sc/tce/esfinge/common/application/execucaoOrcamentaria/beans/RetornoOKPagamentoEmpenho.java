/*
 * Extends RetornoOK to return PagamentoEmpenho results as a raw List, one PagamentoEmpenho and a
 * raw Map. Each is stored and returned by reference through plain setters and getters, and each is
 * null until set.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKPagamentoEmpenho extends RetornoOK {

    private List lstPagamentoEmpenho;
    
    private PagamentoEmpenho pagamentoEmpenho;
    
    /**
     * The setter keeps the caller's own Map instance, so later changes the caller makes show
     * through the getter.
     */
    private Map relacionamentoPagamentoEmpenho;

    public Map getRelacionamentoPagamentoEmpenho() {
	return relacionamentoPagamentoEmpenho;
    }

    public void setRelacionamentoPagamentoEmpenho(Map relacionamentoPagamentoEmpenho) {
	this.relacionamentoPagamentoEmpenho = relacionamentoPagamentoEmpenho;
    }

    /**
     * This is the only constructor, so every instance needs a message code, which is passed
     * straight to RetornoOK.
     */
    public RetornoOKPagamentoEmpenho(long messageCode) {
        super(messageCode);
    }

    public PagamentoEmpenho getPagamentoEmpenho() {
        return pagamentoEmpenho;
    }

    public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
        this.pagamentoEmpenho = pagamentoEmpenho;
    }

    public List getLstPagamentoEmpenho() {
        return lstPagamentoEmpenho;
    }

    public void setLstPagamentoEmpenho(List lstPagamentoEmpenho) {
        this.lstPagamentoEmpenho = lstPagamentoEmpenho;
    }

}
