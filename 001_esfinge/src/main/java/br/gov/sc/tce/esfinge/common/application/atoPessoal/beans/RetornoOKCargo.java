package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Retorno de sucesso das consultas de cargo: leva a lista de cargos encontrados.
 */
public class RetornoOKCargo extends RetornoOK {

	/**
	 * Stays null until setLstCargo; the given reference is stored as is, so changes the caller
	 * makes show through both getters.
	 */
	private List lstCargo;

	public RetornoOKCargo(long messageCode) {
		super(messageCode);
	}

	public List getLstCargo() {
		return lstCargo;
	}

	public void setLstCargo(List lstCargo) {
		this.lstCargo = lstCargo;
	}

	/**
	 * Lista dos cargos para o quadro de vagas: o gerente a grava com setLstCargo, por isso é a
	 * mesma lista.
	 */
	public List getLstCargoQuadroVagas() {
		return lstCargo;
	}

}
