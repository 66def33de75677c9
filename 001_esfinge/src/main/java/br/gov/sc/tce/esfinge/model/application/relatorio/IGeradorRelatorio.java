package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;

/**
 * Gerador de um relatório do sistema. RelatorioBO escolhe o gerador pelo nome da classe
 * e o constrói com (String sessionID, int identificadorUnidadeGestora).
 */
public interface IGeradorRelatorio
{
	/**
	 * Gera o relatório da competência informada (aaaaBB).
	 */
	RetornoOKRelatorio geraRelatorio(long competencia);
}
