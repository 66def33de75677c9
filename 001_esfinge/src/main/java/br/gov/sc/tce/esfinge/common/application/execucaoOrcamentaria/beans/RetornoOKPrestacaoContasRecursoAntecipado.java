/*
 * Extends RetornoOK to return PrestacaoContasRecursoAntecipado results as a raw List and a single
 * object. Both fields start null and have plain getters and setters, and there is no Map field
 * here.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

public class RetornoOKPrestacaoContasRecursoAntecipado extends RetornoOK {

    /**
     * This is a raw List, so element types are not checked and callers cast items to the type they
     * expect.
     */
    private List lstPrestacaoContasRecursoAntecipado;

    private PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado;

    /**
     * This is the only constructor, and it passes the message code unchanged to RetornoOK.
     */
    public RetornoOKPrestacaoContasRecursoAntecipado(long messageCode) {
        super(messageCode);
    }

    public List getLstPrestacaoContasRecursoAntecipado() {
        return lstPrestacaoContasRecursoAntecipado;
    }

    public void setLstPrestacaoContasRecursoAntecipado(List lstPrestacaoContasRecursoAntecipado) {
        this.lstPrestacaoContasRecursoAntecipado = lstPrestacaoContasRecursoAntecipado;
    }

    public PrestacaoContasRecursoAntecipado getPrestacaoContasRecursoAntecipado() {
        return prestacaoContasRecursoAntecipado;
    }

    public void setPrestacaoContasRecursoAntecipado(PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado) {
        this.prestacaoContasRecursoAntecipado = prestacaoContasRecursoAntecipado;
    }

}
