package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis;

import br.gov.sc.tce.esfinge.teste.TelaTeste;

import org.junit.Test;

/**
 * As telas de entrada dos registros contábeis II (aplicações financeiras, contas bancárias,
 * dívidas, restos a pagar, prestação de contas de adiantamento) abrem na área de trabalho com o
 * título do item do menu. Precisa de uma tela (xvfb-run onde não houver).
 */
public class TelasContabeisIIDesktopTest extends TelaTeste
{
	private static final String PACOTE = "br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.";

	@Test
	public void telasDeEntradaAbrem() throws Exception
	{
		final String[][] telas = { { "aplicacaoFinanceira.FrmAplicacaoFinanceira", "APLICACAO_FINANCEIRA" },
				{ "aplicacaoFinanceira.FrmAplicacaoFinanceiraPU", "APLICACAO_FINANCEIRA_PU" },
				{ "contaBancariaExt.FrmContaBancariaExt", "MENU_CONTA_BANCARIA" }, { "divida.FrmDivida", "DIVIDA" },
				{ "inscricaoRestos.FrmInscricaoRestos", "INCRICAO_RESTOS" },
				// prefeitura em 2011: a tela dos anteriores vira a de restos de outra unidade gestora
				{ "inscricaoRestosAnteriores.FrmInscricaoRestosAnteriores", "INSCRICAO_RESTOS_OUTRA_UG" },
				{ "movimentacaoRestos.FrmMovimentacaoRestos", "MOVIMENTACAO_RESTOS" },
				{ "prestacaoContasAntecipado.FrmPrestacaoContasAntecipado", "CAD_PRESTACAO_CONTAS_ANTECIPADO" } };
		for (int i = 0; i < telas.length; i++)
		{
			abreEFecha(Class.forName(PACOTE + telas[i][0]), telas[i][1]);
		}
	}
}
