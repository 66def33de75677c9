package br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal;

import br.gov.sc.tce.esfinge.model.application.generico.impexp.TabelaNaoMantidaImpExpBO;

/**
 * Arquivo RESPONSABILIDADEFISCAL.TXT (responsáveis pela gestão fiscal), cuja tabela este programa não guarda.
 */
public class ResponsabilidadeFiscalImpExpBO extends TabelaNaoMantidaImpExpBO {

	public ResponsabilidadeFiscalImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// This name is returned by getNomeArquivoIntermediario and appears in the refusal message.
		super(sessionID, identificadorUnidadeGestora, "RESPONSABILIDADEFISCAL.TXT");
	}
}
