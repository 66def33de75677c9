package br.gov.sc.tce.esfinge.generico.application.importacao.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Retorno do fim da exportação: só o código da mensagem.
 */
public class RetornoOKExportacao extends RetornoOK
{
	/**
	 * It carries no data beyond the message code.
	 */
	public RetornoOKExportacao(long messageCode) {
		super(messageCode);
	}
}
