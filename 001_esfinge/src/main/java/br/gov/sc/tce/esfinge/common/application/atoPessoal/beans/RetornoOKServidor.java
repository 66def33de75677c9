package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Retorno de sucesso do servidor: leva o servidor gravado ou a lista de servidores.
 */
public class RetornoOKServidor extends RetornoOK {

	/**
	 * Null until set; servidor and lstServidor are independent, so a response may carry either,
	 * both or neither.
	 */
	private List lstServidor;

	private Servidor servidor;

	public RetornoOKServidor(long messageCode) {
		super(messageCode);
	}

	public Servidor getServidor() {
		return servidor;
	}

	public void setServidor(Servidor servidor) {
		this.servidor = servidor;
	}

	public List getLstServidor() {
		return lstServidor;
	}

	public void setLstServidor(List lstServidor) {
		this.lstServidor = lstServidor;
	}

}
