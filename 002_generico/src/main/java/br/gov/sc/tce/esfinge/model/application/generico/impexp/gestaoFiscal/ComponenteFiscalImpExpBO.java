package br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal;

import br.gov.sc.tce.esfinge.model.application.generico.impexp.TabelaNaoMantidaImpExpBO;

/**
 * Arquivo COMPONENTEFISCAL.TXT (componentes da gestão fiscal), cuja tabela este programa não guarda.
 */
public class ComponenteFiscalImpExpBO extends TabelaNaoMantidaImpExpBO {

	public ComponenteFiscalImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		// This name is what getNomeArquivoIntermediario returns and what the error message shows.
		super(sessionID, identificadorUnidadeGestora, "COMPONENTEFISCAL.TXT");
	}
}
