package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Retorno de sucesso da cotação: leva a cotação gravada ou a lista de cotações.
 */
public class RetornoOKCotacao extends RetornoOK {

	private List listCotacao;

	private Cotacao cotacao;

	/**
	 * Forwards messageCode to RetornoOK; cotacao and listCotacao stay null until set and are
	 * independent of each other.
	 */
	public RetornoOKCotacao(long messageCode) {
		super(messageCode);
	}

	public Cotacao getCotacao() {
		return cotacao;
	}

	public void setCotacao(Cotacao cotacao) {
		this.cotacao = cotacao;
	}

	public List getListCotacao() {
		return listCotacao;
	}

	public void setListCotacao(List listCotacao) {
		this.listCotacao = listCotacao;
	}

}
