package br.gov.sc.tce.esfinge.model.application.generico.relatorio;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;

/**
 * Gerador de um relatório da parte genérica (extrato da remessa).
 */
public interface IGeradorRelatorio extends br.gov.sc.tce.esfinge.model.application.relatorio.IGeradorRelatorio
{
	/**
	 * Gera o relatório da competência informada (aaaaBB).
	 */
	RetornoOKRelatorio geraRelatorio(long competencia);
}
