package br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal;

import br.gov.sc.tce.esfinge.model.application.generico.impexp.TabelaNaoMantidaImpExpBO;

/**
 * Arquivo PUBLICIDADERELATORIOFISCAL.TXT (publicação dos relatórios fiscais), cuja tabela este programa não guarda.
 */
public class PublicidadeRelatorioFiscalImpExpBO extends TabelaNaoMantidaImpExpBO {

	public PublicidadeRelatorioFiscalImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// This name is returned by getNomeArquivoIntermediario and appears in the refusal message.
		super(sessionID, identificadorUnidadeGestora, "PUBLICIDADERELATORIOFISCAL.TXT");
	}
}
