package br.gov.sc.tce.esfinge.common.application.registrosContabeis.retornoOk;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.Map;

/**
 * Retorno de sucesso da conta contábil: leva o registro gravado (nulo quando não informado)
 * e, na consulta de relacionamentos, o mapa classe -> quantidade de registros ligados à conta.
 */
public class ContacontabilRetornoOk extends RetornoOK {

	/**
	 * Null unless setContacontabil is called.
	 */
	private ContaContabil contacontabil;

	/**
	 * A raw Map stored as given; this class checks neither its keys nor its values, and it stays
	 * null unless set.
	 */
	private Map relacionamentosContaContabil;

	public ContacontabilRetornoOk(long messageCode) {
		super(messageCode);
	}

	public ContaContabil getContacontabil() {
		return contacontabil;
	}

	public void setContacontabil(ContaContabil contacontabil) {
		this.contacontabil = contacontabil;
	}

	public Map getRelacionamentosContaContabil() {
		return relacionamentosContaContabil;
	}

	public void setRelacionamentosContaContabil(Map relacionamentosContaContabil) {
		this.relacionamentosContaContabil = relacionamentosContaContabil;
	}

}
