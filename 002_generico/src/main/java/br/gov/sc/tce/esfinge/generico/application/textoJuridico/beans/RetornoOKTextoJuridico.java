package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.Map;

/**
 * Retorno de sucesso do texto jurídico: o texto excluído ou o mapa classe -> quantidade dos
 * registros ligados a ele.
 */
public class RetornoOKTextoJuridico extends RetornoOK
{
	private TextoJuridico textoJuridico;

	/**
	 * Raw Map: nothing here checks the types of its keys or values.
	 */
	private Map relacionamentoTextoJuridico;

	/**
	 * messageCode is handed to RetornoOK as it is.
	 */
	public RetornoOKTextoJuridico(long messageCode) {
		super(messageCode);
	}

	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}

	public void setRelacionamentoTextoJuridico(Map relacionamentoTextoJuridico) {
		this.relacionamentoTextoJuridico = relacionamentoTextoJuridico;
	}
}
