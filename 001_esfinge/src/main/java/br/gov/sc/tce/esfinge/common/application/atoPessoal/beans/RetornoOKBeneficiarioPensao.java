/*
 * Holds one BeneficiarioPensao and a list on top of the message code that the constructor passes
 * to RetornoOK; the getters return the stored references, or null before any set.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * RetornoOKBeneficiarioPensao entity.
 * 
 */
public class RetornoOKBeneficiarioPensao extends RetornoOK {

	/**
	 * Untyped list; callers cast its elements when reading.
	 */
	private List lstBeneficiarioPensao;
	private BeneficiarioPensao beneficiarioPensao;

    public RetornoOKBeneficiarioPensao(long codeMessage) {
    	super(codeMessage);
    }

	public BeneficiarioPensao getBeneficiarioPensao() {
		return beneficiarioPensao;
	}

	public void setBeneficiarioPensao(BeneficiarioPensao beneficiarioPensao) {
		this.beneficiarioPensao = beneficiarioPensao;
	}
	
	public List getLstBeneficiarioPensao() {
		return lstBeneficiarioPensao;
	}

	public void setLstBeneficiarioPensao(List lstBeneficiarioPensao) {
		this.lstBeneficiarioPensao = lstBeneficiarioPensao;
	}
}
